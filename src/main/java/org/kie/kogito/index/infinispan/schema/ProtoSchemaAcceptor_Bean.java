/*
 * Describes the application-scoped ProtoSchemaAcceptor bean to the ArC container. The constructor
 * builds its bean types and a provider for the configured storageType string. create builds a
 * fresh instance and injects that string. get hands out one lazily built client proxy instead of
 * the instance, and the container's application context calls create when a real object is needed.
 * Equality and hashing rest only on the fixed identifier.
 */
package org.kie.kogito.index.infinispan.schema;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class ProtoSchemaAcceptor_Bean implements InjectableBean, Supplier {
	private final Set types;
	/**
	 * Built on first call of proxy() and reused afterwards; volatile so a proxy stored by one
	 * thread is visible to others.
	 */
	private volatile ProtoSchemaAcceptor_ClientProxy proxy;
	private final Supplier storageTypeSupplier;

	private ProtoSchemaAcceptor_ClientProxy proxy() {
		ProtoSchemaAcceptor_ClientProxy proxy = this.proxy;
		if (proxy == null) {
			proxy = new ProtoSchemaAcceptor_ClientProxy(this);
			this.proxy = proxy;
		}
		return proxy;
	}

	public ProtoSchemaAcceptor_Bean(Supplier declaringProviderSupplier) {
		try {
			ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
			HashSet qualifiers = new HashSet();
			// The first set holds the qualifiers the value is looked up by; the second lists every
			// annotation on the field, which is why it also carries @Inject.
			ConfigProperty_Shared_AnnotationLiteral configProperty = new ConfigProperty_Shared_AnnotationLiteral(
					"org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "kogito.persistence.type");
			qualifiers.add(configProperty);
			HashSet injectionQualifiers = new HashSet();
			ConfigProperty_Shared_AnnotationLiteral injectionConfigProperty = new ConfigProperty_Shared_AnnotationLiteral(
					"org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "kogito.persistence.type");
			injectionQualifiers.add(injectionConfigProperty);
			injectionQualifiers.add(InjectLiteral.INSTANCE);
			Field field = Reflections.findField(ProtoSchemaAcceptor.class, "storageType");
			Class clazz = Class.forName("java.lang.String", true, contextClassLoader);
			CurrentInjectionPointProvider storageTypeProvider = new CurrentInjectionPointProvider(this,
					declaringProviderSupplier, clazz, qualifiers, injectionQualifiers, field, -1);
			this.storageTypeSupplier = new FixedValueSupplier(storageTypeProvider);
			// Bean types the container matches injection points against: SchemaAcceptor, Object
			// and ProtoSchemaAcceptor, loaded through the context class loader.
			HashSet types = new HashSet();
			Class type = Class.forName("org.kie.kogito.persistence.api.schema.SchemaAcceptor", true,
					contextClassLoader);
			types.add(type);
			type = Class.forName("java.lang.Object", true, contextClassLoader);
			types.add(type);
			type = Class.forName("org.kie.kogito.index.infinispan.schema.ProtoSchemaAcceptor", true,
					contextClassLoader);
			types.add(type);
			this.types = Collections.unmodifiableSet(types);
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	public String getIdentifier() {
		return "07ace115764a71807bf143e68d92bc6177c4ccb4";
	}

	public Object get() {
		return this;
	}

	/**
	 * Each call makes a new object, and the storageType lookup runs in a child creational context
	 * tied to it. A RuntimeException is wrapped with the field's name, while checked exceptions
	 * pass through rethrowUnchecked unchanged.
	 */
	public ProtoSchemaAcceptor create(CreationalContext creationalContext) {
		try {
			ProtoSchemaAcceptor instance = new ProtoSchemaAcceptor();

			try {
				Object provider = this.storageTypeSupplier.get();
				CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider,
						creationalContext);
				instance.storageType = (String) ((InjectableReferenceProvider) provider).get(childContext);
			} catch (RuntimeException e) {
				throw new RuntimeException(
						"Error injecting java.lang.String org.kie.kogito.index.infinispan.schema.ProtoSchemaAcceptor.storageType",
						e);
			}

			return instance;
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Ignores the creational context and returns the shared proxy, so every caller gets the same
	 * object.
	 */
	public ProtoSchemaAcceptor get(CreationalContext creationalContext) {
		return this.proxy();
	}

	public Set getTypes() {
		return this.types;
	}

	public Class getScope() {
		return ApplicationScoped.class;
	}

	public Class getBeanClass() {
		return ProtoSchemaAcceptor.class;
	}

	/**
	 * Any InjectableBean whose identifier matches counts as equal even if it is another object;
	 * the constant hashCode keeps hashing consistent with that.
	 */
	public boolean equals(Object other) {
		if (this != other) {
			if (other != null) {
				if (other instanceof InjectableBean) {
					InjectableBean bean = (InjectableBean) other;
					return "07ace115764a71807bf143e68d92bc6177c4ccb4".equals(bean.getIdentifier());
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	public int hashCode() {
		return -393112799;
	}

	/**
	 * T is inferred as RuntimeException at each call, so any Throwable, checked or not, is
	 * rethrown unchanged; the return type only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable)
            throws T {
		throw (T) throwable;
	}
}
