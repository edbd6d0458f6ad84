/*
 * Reads configuration into a fixed set of config root objects, publishes each one in a static
 * field, then installs a config that also carries the roots' declared defaults. readConfig builds
 * a SmallRyeConfig, and fillRoots hands each root to root, which picks its quarkus. prefix. fill
 * then walks the root's fields by reflection and asks value for each key. value recurses into
 * groups, maps and optionals, and converts leaf values through converter. While filling, value
 * records each annotated default in DEFAULTS, so fillRoots must run before the second build that
 * passes DEFAULTS to the builder.
 */
package io.quarkus.runtime.generated;

import io.quarkus.infinispan.client.runtime.InfinispanClientRuntimeConfig;
import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.qute.runtime.QuteConfig;
import io.quarkus.qute.runtime.QuteRuntimeConfig;
import io.quarkus.runtime.ApplicationConfig;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.ConfigurationRuntimeConfig;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.graphql.client.runtime.GraphQLClientsConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.Converter;

/**
 * The config roots the recorded steps read, filled from application.properties, system properties and the environment:
 * once at static init, and again by the runtime config step before any runtime step reads them.
 */
public final class Config {
    /**
     * Set only by createBootstrapConfig. The read at class initialization uses a throwaway
     * instance and leaves this field as it is.
     */
    public static volatile Config INSTANCE;
    /**
     * Each root field gets a new, fully filled object on every fillRoots run. A reader holding an
     * earlier reference keeps seeing the earlier values.
     */
    public static volatile ApplicationConfig ApplicationConfig;
    public static volatile BannerRuntimeConfig BannerRuntimeConfig;
    public static volatile ConfigurationRuntimeConfig ConfigurationRuntimeConfig;
    public static volatile ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static volatile GraphQLClientsConfig GraphQLClientsConfig;
    public static volatile HttpBuildTimeConfig HttpBuildTimeConfig;
    public static volatile HttpConfiguration HttpConfiguration_2;
    public static volatile InfinispanClientRuntimeConfig InfinispanClientRuntimeConfig_2;
    public static volatile LiveReloadConfig LiveReloadConfig_2;
    public static volatile LogBuildTimeConfig LogBuildTimeConfig;
    public static volatile LogConfig LogConfig;
    public static volatile OidcConfig OidcConfig;
    public static volatile QuteConfig QuteConfig;
    public static volatile QuteRuntimeConfig QuteRuntimeConfig;
    public static volatile ShutdownConfig ShutdownConfig;
    public static volatile ThreadPoolConfig ThreadPoolConfig;
    public static volatile TlsConfig TlsConfig;
    public static volatile VertxConfiguration VertxConfiguration;

    /**
     * Maps each full property key, such as quarkus.x.y, to its default text. It is shared by all
     * reads and never cleared, so a later read overwrites keys that repeat and keeps the rest.
     */
    private static final Map<String, String> DEFAULTS = new HashMap<>();

    static {
        // The first initialization of the class runs the whole read, so any first use of Config
        // fills every root. The sources list passed here is empty.
        new Config().readConfig(List.of());
    }

    private Config() {
    }

    /**
     * Empty body: calling it forces class initialization, and with it the static block's read, if
     * that has not happened yet.
     */
    public static void ensureInitialized() {
    }

    public static Config createBootstrapConfig() {
        INSTANCE = new Config();
        return INSTANCE;
    }

    public void readBootstrapConfig() {
    }

    public void readConfig(List sources) {
        // This first config has no DEFAULTS. Unset items therefore fall back to the annotation
        // defaults that value converts itself, and this same pass fills DEFAULTS.
        SmallRyeConfig config = builder().build();
        fillRoots(config);
        // the defaults of the roots are visible to every reader of the config, as the recorded build's defaults are
        config = builder().withDefaultValues(DEFAULTS).build();
        QuarkusConfigFactory.setConfig(config);
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        try {
            // Releases whatever config the resolver reports now. An IllegalStateException from
            // getting or releasing it is swallowed, so readConfig still returns normally.
            resolver.releaseConfig(resolver.getConfig());
        } catch (IllegalStateException ignored) {
        }
    }

    private static SmallRyeConfigBuilder builder() {
        SmallRyeConfigBuilder builder = ConfigUtils.configBuilder(true, LaunchMode.NORMAL);
        builder.withSources(new HttpHostConfigSource(Integer.MIN_VALUE));
        return builder;
    }

    private static void fillRoots(SmallRyeConfig config) {
        ApplicationConfig = root(config, new ApplicationConfig());
        BannerRuntimeConfig = root(config, new BannerRuntimeConfig());
        ConfigurationRuntimeConfig = root(config, new ConfigurationRuntimeConfig());
        ConsoleRuntimeConfig = root(config, new ConsoleRuntimeConfig());
        GraphQLClientsConfig = root(config, new GraphQLClientsConfig());
        HttpBuildTimeConfig = root(config, new HttpBuildTimeConfig());
        HttpConfiguration_2 = root(config, new HttpConfiguration());
        InfinispanClientRuntimeConfig_2 = root(config, new InfinispanClientRuntimeConfig());
        LiveReloadConfig_2 = root(config, new LiveReloadConfig());
        LogBuildTimeConfig = root(config, new LogBuildTimeConfig());
        LogConfig = root(config, new LogConfig());
        OidcConfig = root(config, new OidcConfig());
        QuteConfig = root(config, new QuteConfig());
        QuteRuntimeConfig = root(config, new QuteRuntimeConfig());
        ShutdownConfig = root(config, new ShutdownConfig());
        ThreadPoolConfig = root(config, new ThreadPoolConfig());
        TlsConfig = root(config, new TlsConfig());
        VertxConfiguration = root(config, new VertxConfiguration());
    }

    private static <T> T root(SmallRyeConfig config, T root) {
        // The root class must carry ConfigRoot. For the hyphenated marker, the name comes from the
        // simple class name minus a trailing Config or Configuration. ThreadPoolConfig becomes
        // thread-pool with prefix quarkus.thread-pool, and VertxConfiguration becomes vertx.
        String name = root.getClass().getAnnotation(ConfigRoot.class).name();
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            name = hyphenate(root.getClass().getSimpleName().replaceAll("Config(uration)?$", ""));
        }
        fill(config, "quarkus." + name, root);
        return root;
    }

    private static void fill(SmallRyeConfig config, String prefix, Object group) {
        try {
            for (Field field : fields(group.getClass())) {
                // Static, final and synthetic fields are never set. Fields without ConfigItem are
                // still read, under their hyphenated name.
                if (field.isSynthetic() || Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                ConfigItem item = field.getAnnotation(ConfigItem.class);
                String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
                // A PARENT item reuses the group's prefix, so its contents sit at the same level
                // as the group's own items. Otherwise a field maxSize under quarkus.x is read at
                // quarkus.x.max-size.
                String key = name.equals(ConfigItem.PARENT) ? prefix : prefix + "." + itemName(field, name);
                String defaultValue = item == null || item.defaultValue().equals(ConfigItem.NO_DEFAULT) ? null
                        : item.defaultValue();
                Object value = value(config, key, field, field.getGenericType(), defaultValue,
                        name.equals(ConfigItem.PARENT) ? itemNames(group.getClass()) : Set.of());
                // A null value leaves the field as constructed, so a primitive stays 0 or false.
                // The single-value case gives null when there is neither a property nor a default.
                if (value != null) {
                    field.set(group, value);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read the configuration under " + prefix, e);
        }
    }

    private static String itemName(Field field, String name) {
        // ELEMENT_NAME keeps the field name as written (maxSize), and the hyphenated marker gives
        // max-size. Any other value is used verbatim.
        return name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? hyphenate(field.getName())
                : name.equals(ConfigItem.ELEMENT_NAME) ? field.getName() : name;
    }

    // the names a map at a group's own level can't take: the group's items and those of the groups at the same level
    private static Set<String> itemNames(Class<?> type) {
        Set<String> names = new HashSet<>();
        for (Field field : fields(type)) {
            ConfigItem item = field.getAnnotation(ConfigItem.class);
            String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
            if (!name.equals(ConfigItem.PARENT)) {
                names.add(itemName(field, name));
            } else if (field.getType().isAnnotationPresent(ConfigGroup.class)) {
                // A PARENT field of group type adds its group's names recursively, since those
                // items also sit at this level. A PARENT field of any other type adds nothing.
                names.addAll(itemNames(field.getType()));
            }
        }
        return names;
    }

    private static List<Field> fields(Class<?> type) {
        // Superclass fields come first. The recursion stops at a class whose superclass is Object,
        // so type must be a class and not an interface.
        List<Field> fields = type.getSuperclass() == Object.class ? new ArrayList<>() : fields(type.getSuperclass());
        fields.addAll(List.of(type.getDeclaredFields()));
        return fields;
    }

    private static Object value(SmallRyeConfig config, String key, Field field, Type type, String defaultValue,
            Set<String> parentItems) throws ReflectiveOperationException {
        // The default is recorded before the type dispatch, so it lands in DEFAULTS even when the
        // property is set.
        if (defaultValue != null) {
            DEFAULTS.put(key, defaultValue);
        }
        Class<?> raw = raw(type);
        // The checks run in a fixed order: group first, then Map, Optional, the primitive
        // optionals, List or Set, and last a single converted value.
        if (raw.isAnnotationPresent(ConfigGroup.class)) {
            Object group = raw.getDeclaredConstructor().newInstance();
            fill(config, key, group);
            return group;
        }
        if (raw == Map.class) {
            Map<String, Object> map = new HashMap<>();
            Type valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
            // a group's entry is named by the segment before one of its items
            int segments = raw(valueType).isAnnotationPresent(ConfigGroup.class) ? 2 : 1;
            Set<String> items = segments == 2 ? itemNames(raw(valueType)) : Set.of();
            // Collects entry names from every property under key. Take key quarkus.x.m with a
            // group value that has an item url: quarkus.x.m.a.url splits to [a, url] and gives
            // entry a. quarkus.x.m."a.b".url splits to ["a.b", url], with the quotes still on.
            for (String property : config.getPropertyNames()) {
                // the dots inside a quoted name don't part it
                String[] names = property.startsWith(key + ".")
                        ? property.substring(key.length() + 1).split("\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")
                        : new String[0];
                String mapKey = names.length >= segments && (segments == 1 || items.contains(names[1])) ? names[0] : null;
                if (mapKey != null && !parentItems.contains(mapKey.replace("\"", ""))) {
                    // At this point the map serves only as a set of entry names, and putIfAbsent
                    // keeps one entry however many properties share it.
                    map.putIfAbsent(mapKey, null);
                }
            }
            // Iterates over a copy because entries are removed and re-added. Each entry is read
            // with no default and no parent exclusions, though the field's ConvertWith still
            // applies. With no matching property the result is an empty map, not null.
            for (String mapKey : new ArrayList<>(map.keySet())) {
                // a quoted key is read under its quotes and named without them
                Object entry = value(config, key + "." + mapKey, field, valueType, null, Set.of());
                map.remove(mapKey);
                map.put(mapKey.replace("\"", ""), entry);
            }
            return map;
        }
        if (raw == Optional.class) {
            Type inner = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (raw(inner).isAnnotationPresent(ConfigGroup.class)) {
                // an optional group is there when a property under it is set
                boolean set = java.util.stream.StreamSupport.stream(config.getPropertyNames().spliterator(), false)
                        .anyMatch(property -> property.startsWith(key + "."));
                return set ? Optional.of(value(config, key, field, inner, null, parentItems)) : Optional.empty();
            }
            // An empty list or set becomes Optional.empty. A Map is not a Collection, so an empty
            // map stays present.
            return Optional.ofNullable(value(config, key, field, inner, defaultValue, parentItems))
                    .filter(value -> !(value instanceof java.util.Collection) || !((java.util.Collection<?>) value).isEmpty());
        }
        if (raw == OptionalInt.class || raw == OptionalLong.class || raw == OptionalDouble.class) {
            Optional<String> value = config.getOptionalValue(key, String.class).or(() -> Optional.ofNullable(defaultValue));
            return converter(config, field, raw).convert(value.orElse(""));
        }
        if (raw == List.class || raw == Set.class) {
            Converter<?> converter = converter(config, field, ((ParameterizedType) type).getActualTypeArguments()[0]);
            Optional<String> value = config.getOptionalValue(key, String.class).or(() -> Optional.ofNullable(defaultValue));
            List<Object> list = new ArrayList<>();
            // SmallRye's collection converter splits the one string into elements and converts
            // each of them. A Set is built from the list, so duplicates collapse. When the key is
            // unset and there is no default, the result is an empty collection.
            value.ifPresent(v -> list.addAll(Converters.newCollectionConverter(converter, ArrayList::new).convert(v)));
            return raw == List.class ? list : new HashSet<>(list);
        }
        Converter<?> converter = converter(config, field, type);
        Optional<?> value = config.getOptionalValue(key, converter);
        if (value.isPresent()) {
            return value.get();
        }
        return defaultValue == null ? null : converter.convert(expand(config, defaultValue));
    }

    private static String expand(SmallRyeConfig config, String value) {
        // Replaces each ${name} or ${name:fallback} with the config value, else the fallback, else
        // an empty string. With HOST unset, ${HOST:localhost}:8080 becomes localhost:8080.
        // quoteReplacement keeps $ and backslashes in values literal.
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\\$\\{([^:}]+)(?::([^}]*))?}").matcher(value);
        StringBuffer expanded = new StringBuffer();
        while (matcher.find()) {
            String found = config.getOptionalValue(matcher.group(1), String.class)
                    .orElse(matcher.group(2) == null ? "" : matcher.group(2));
            matcher.appendReplacement(expanded, java.util.regex.Matcher.quoteReplacement(found));
        }
        return matcher.appendTail(expanded).toString();
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Converter<?> converter(SmallRyeConfig config, Field field, Type type)
            throws ReflectiveOperationException {
        // ConvertWith on the field wins for every type asked of it, including list elements and
        // map values. A new converter is built on each call.
        ConvertWith convertWith = field.getAnnotation(ConvertWith.class);
        if (convertWith != null) {
            return convertWith.value().getDeclaredConstructor().newInstance();
        }
        Class<?> raw = raw(type);
        if (raw.isEnum()) {
            return new HyphenateEnumConverter(raw);
        }
        // Primitives are boxed first (int becomes Integer), and the boxed class is the one looked
        // up.
        Class<?> boxed = raw.isPrimitive() ? MethodType.methodType(raw).wrap().returnType() : raw;
        return config.getConverter(boxed).orElseThrow(() -> new IllegalStateException("No converter for " + type));
    }

    private static Class<?> raw(Type type) {
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }

    private static String hyphenate(String name) {
        // The first replacement splits between a lowercase letter or digit and a capital. The
        // second splits between a capital and a capital-plus-lowercase run. HttpBuildTime becomes
        // http-build-time, and HTTPServer becomes http-server.
        return name.replaceAll("([a-z0-9])([A-Z])", "$1-$2").replaceAll("([A-Z])([A-Z][a-z])", "$1-$2").toLowerCase();
    }
}
