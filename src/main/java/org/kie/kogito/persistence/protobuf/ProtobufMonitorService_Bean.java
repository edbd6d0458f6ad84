/*
 * Registers ProtobufMonitorService as an application-scoped bean. The constructor builds providers
 * for the two config-property fields and keeps the supplier for the service dependency. create()
 * makes a new instance and fills its monitor, protoFiles and protobufService fields through those
 * providers. get(CreationalContext) instead returns one lazily built client proxy. Two beans are
 * equal only by their identifier string.
 */
package org.kie.kogito.persistence.protobuf;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;

import java.util.Collections;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class ProtobufMonitorService_Bean implements InjectableBean, Supplier {

    /**
     * Immutable set holding Object and ProtobufMonitorService, returned as-is by getTypes.
     */
    private final Set types;
    /**
     * Each of these supplies the provider for one field, in declaration order: monitor,
     * protoFiles, protobufService.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;

    /**
     * Volatile, so a proxy stored by one thread is visible to others reading it in proxy().
     */
    private volatile ProtobufMonitorService_ClientProxy proxy;

    private ProtobufMonitorService_ClientProxy proxy() {
        // The field is read once into a local, so the null check and the return use the same
        // reference.
        ProtobufMonitorService_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new ProtobufMonitorService_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public ProtobufMonitorService_Bean(Supplier monitorProviderSupplier, Supplier protoFilesProviderSupplier, Supplier protobufServiceSupplier) {
        // class loading failures are rethrown unchecked
        try {
            // The thread context class loader resolves every Class.forName lookup below.
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Set qualifiers = new HashSet();
            Set bindings;
            // The watch property carries "false" as its default value for the Boolean monitor
            // field.
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("false", "kogito.protobuf.watch"));

            // The bindings add @Inject to the qualifier, describing the annotations the field
            // carries.
            bindings = new HashSet();
            bindings.add(InjectLiteral.INSTANCE);
            bindings.add(new ConfigProperty_Shared_AnnotationLiteral("false", "kogito.protobuf.watch"));
            this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, monitorProviderSupplier, Class.forName("java.lang.Boolean", true, tccl), qualifiers, bindings, Reflections.findField(ProtobufMonitorService.class, "monitor"), -1));

            qualifiers = new HashSet();
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "kogito.protobuf.folder"));

            bindings = new HashSet();
            bindings.add(InjectLiteral.INSTANCE);
            bindings.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "kogito.protobuf.folder"));
            // The type is built as Optional<String> rather than plain Optional, so resolution
            // matches the field's generic type.
            this.injectProviderSupplier2 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, protoFilesProviderSupplier, new ParameterizedTypeImpl(Class.forName("java.util.Optional", true, tccl), Class.forName("java.lang.String", true, tccl)), qualifiers, bindings, Reflections.findField(ProtobufMonitorService.class, "protoFiles"), -1));
            // The service dependency is kept as passed, without wrapping it in an injection-point
            // provider as the config fields are.
            this.injectProviderSupplier3 = protobufServiceSupplier;

            Set types = new HashSet();
            types.add(Class.forName("java.lang.Object", true, tccl));
            types.add(Class.forName("org.kie.kogito.persistence.protobuf.ProtobufMonitorService", true, tccl));

            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "199e1ef672227e3191325cca858144fc2a0575c0";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public ProtobufMonitorService create(CreationalContext creationalContext) {
        ProtobufMonitorService instance;

        // Fields are set one after another on a no-arg instance. A failure stops the later
        // injections and is wrapped in a message naming that field.
        instance = new ProtobufMonitorService();
        try {
            InjectableReferenceProvider provider1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
            // Each value is obtained through a child of the caller's creational context, so any
            // dependents made for the field are tracked under it.
            instance.monitor = (Boolean) provider1.get(CreationalContextImpl.child(provider1, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting java.lang.Boolean org.kie.kogito.persistence.protobuf.ProtobufMonitorService.monitor", e);
        }
        try {
            InjectableReferenceProvider provider2 = (InjectableReferenceProvider) injectProviderSupplier2.get();
            instance.protoFiles = (Optional<java.lang.String>) provider2.get(CreationalContextImpl.child(provider2, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting java.util.Optional<java.lang.String> org.kie.kogito.persistence.protobuf.ProtobufMonitorService.protoFiles", e);
        }
        try {
            InjectableReferenceProvider provider3 = (InjectableReferenceProvider) injectProviderSupplier3.get();
            instance.protobufService = (ProtobufService) provider3.get(CreationalContextImpl.child(provider3, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting org.kie.kogito.persistence.protobuf.ProtobufService org.kie.kogito.persistence.protobuf.ProtobufMonitorService.protobufService", e);
        }
        return instance;
    }

    @Override
    public ProtobufMonitorService get(CreationalContext creationalContext) {
        // No create() call here: every caller receives the same shared proxy once it has been
        // built.
        return (ProtobufMonitorService) proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return ProtobufMonitorService.class;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        } else if (obj instanceof InjectableBean) {
            // Any InjectableBean reporting this identifier counts as equal, whatever its class.
            return  "199e1ef672227e3191325cca858144fc2a0575c0".equals(((InjectableBean) obj).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A fixed value, so every instance of this class hashes alike, in line with equality by
        // identifier.
        return -271940364;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
