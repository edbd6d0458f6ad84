/*
 * Describes the application-scoped ProtoSchemaManager bean to ArC. The constructor stores the
 * suppliers passed in for four dependencies and builds a fifth, for the Template qualified by
 * location kogito-cache-default.xml. create then makes a new ProtoSchemaManager and fills its five
 * fields from those suppliers in a fixed order, each through a child creational context. get
 * returns one lazily built client proxy, and the application context calls create when a real
 * instance is needed. The fixed identifier drives equality and is also named by the
 * SchemaRegisteredEvent observer as its declaring bean.
 */
package org.kie.kogito.index.infinispan.schema;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.qute.Location_Shared_AnnotationLiteral;
import io.quarkus.qute.Template;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.infinispan.client.hotrod.RemoteCacheManager;
import org.kie.kogito.index.DataIndexStorageService;
import org.kie.kogito.persistence.infinispan.cache.ProtobufCacheService;

public class ProtoSchemaManager_Bean implements InjectableBean, Supplier {
	private final Set types;
	/**
	 * Created on first call of proxy() and reused afterwards; volatile so other threads see the
	 * stored proxy.
	 */
	private volatile ProtoSchemaManager_ClientProxy proxy;
	private final Supplier schemaAcceptorSupplier;
	private final Supplier cacheTemplateSupplier;
	private final Supplier managerSupplier;
	private final Supplier cacheManagerSupplier;
	private final Supplier protobufCacheServiceSupplier;

	private ProtoSchemaManager_ClientProxy proxy() {
		ProtoSchemaManager_ClientProxy proxy = this.proxy;
		if (proxy == null) {
			proxy = new ProtoSchemaManager_ClientProxy(this);
			this.proxy = proxy;
		}
		return proxy;
	}

	/**
	 * Failures such as ClassNotFoundException leave the constructor unwrapped through
	 * rethrowUnchecked.
	 */
	public ProtoSchemaManager_Bean(Supplier cacheManagerSupplier, Supplier declaringProviderSupplier,
			Supplier managerSupplier, Supplier protobufCacheServiceSupplier, Supplier schemaAcceptorSupplier) {
		try {
			ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
			this.cacheManagerSupplier = cacheManagerSupplier;
			HashSet qualifiers = new HashSet();
			Location_Shared_AnnotationLiteral location = new Location_Shared_AnnotationLiteral("kogito-cache-default.xml");
			qualifiers.add(location);
			// Unlike the lookup qualifiers above, this set lists the annotations as written on the
			// field, so it also holds @Inject.
			HashSet injectionQualifiers = new HashSet();
			Location_Shared_AnnotationLiteral injectionLocation = new Location_Shared_AnnotationLiteral(
					"kogito-cache-default.xml");
			injectionQualifiers.add(injectionLocation);
			injectionQualifiers.add(InjectLiteral.INSTANCE);
			Field field = Reflections.findField(ProtoSchemaManager.class, "cacheTemplate");
			Class clazz = Class.forName("io.quarkus.qute.Template", true, contextClassLoader);
			CurrentInjectionPointProvider cacheTemplateProvider = new CurrentInjectionPointProvider(this,
					declaringProviderSupplier, clazz, qualifiers, injectionQualifiers, field, -1);
			this.cacheTemplateSupplier = new FixedValueSupplier(cacheTemplateProvider);
			this.managerSupplier = managerSupplier;
			this.protobufCacheServiceSupplier = protobufCacheServiceSupplier;
			this.schemaAcceptorSupplier = schemaAcceptorSupplier;
			// Only ProtoSchemaManager and Object are bean types, so the bean cannot be injected
			// through any interface it might implement.
			HashSet types = new HashSet();
			Class type = Class.forName("org.kie.kogito.index.infinispan.schema.ProtoSchemaManager", true,
					contextClassLoader);
			types.add(type);
			type = Class.forName("java.lang.Object", true, contextClassLoader);
			types.add(type);
			this.types = Collections.unmodifiableSet(types);
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	public String getIdentifier() {
		return "0dddfbb64f872503de386c2eae092b3b6691007e";
	}

	public Object get() {
		return this;
	}

	/**
	 * Fields are injected in the order cacheManager, cacheTemplate, manager, protobufCacheService,
	 * schemaAcceptor. The first failing lookup stops the rest, and its RuntimeException is wrapped
	 * with the field's name, while checked exceptions pass through unchanged.
	 */
	public ProtoSchemaManager create(CreationalContext creationalContext) {
		try {
			ProtoSchemaManager instance = new ProtoSchemaManager();

			try {
				Object provider = this.cacheManagerSupplier.get();
				CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider,
						creationalContext);
				// The cast is to DataIndexStorageService, so the supplier given as
				// cacheManagerSupplier must yield that type, or the resulting ClassCastException
				// is reported as an injection error.
				instance.cacheManager = (DataIndexStorageService) ((InjectableReferenceProvider) provider).get(childContext);
			} catch (RuntimeException e) {
				throw new RuntimeException(
						"Error injecting org.kie.kogito.index.DataIndexStorageService org.kie.kogito.index.infinispan.schema.ProtoSchemaManager.cacheManager",
						e);
			}

			try {
				Object provider = this.cacheTemplateSupplier.get();
				CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider,
						creationalContext);
				instance.cacheTemplate = (Template) ((InjectableReferenceProvider) provider).get(childContext);
			} catch (RuntimeException e) {
				throw new RuntimeException(
						"Error injecting io.quarkus.qute.Template org.kie.kogito.index.infinispan.schema.ProtoSchemaManager.cacheTemplate",
						e);
			}

			try {
				Object provider = this.managerSupplier.get();
				CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider,
						creationalContext);
				instance.manager = (RemoteCacheManager) ((InjectableReferenceProvider) provider).get(childContext);
			} catch (RuntimeException e) {
				throw new RuntimeException(
						"Error injecting org.infinispan.client.hotrod.RemoteCacheManager org.kie.kogito.index.infinispan.schema.ProtoSchemaManager.manager",
						e);
			}

			try {
				Object provider = this.protobufCacheServiceSupplier.get();
				CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider,
						creationalContext);
				instance.protobufCacheService = (ProtobufCacheService) ((InjectableReferenceProvider) provider).get(childContext);
			} catch (RuntimeException e) {
				throw new RuntimeException(
						"Error injecting org.kie.kogito.persistence.infinispan.cache.ProtobufCacheService org.kie.kogito.index.infinispan.schema.ProtoSchemaManager.protobufCacheService",
						e);
			}

			try {
				Object provider = this.schemaAcceptorSupplier.get();
				CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider,
						creationalContext);
				// If this supplier gives ProtoSchemaAcceptor_Bean, its get returns the shared
				// client proxy, so the field holds a proxy rather than a new acceptor.
				instance.schemaAcceptor = (ProtoSchemaAcceptor) ((InjectableReferenceProvider) provider).get(childContext);
			} catch (RuntimeException e) {
				throw new RuntimeException(
						"Error injecting org.kie.kogito.index.infinispan.schema.ProtoSchemaAcceptor org.kie.kogito.index.infinispan.schema.ProtoSchemaManager.schemaAcceptor",
						e);
			}

			return instance;
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	/**
	 * Ignores the creational context and returns the one shared proxy.
	 */
	public ProtoSchemaManager get(CreationalContext creationalContext) {
		return this.proxy();
	}

	public Set getTypes() {
		return this.types;
	}

	public Class getScope() {
		return ApplicationScoped.class;
	}

	public Class getBeanClass() {
		return ProtoSchemaManager.class;
	}

	/**
	 * Any InjectableBean with the same identifier is equal to this one; the constant hashCode
	 * keeps hashing consistent with that.
	 */
	public boolean equals(Object other) {
		if (this != other) {
			if (other != null) {
				if (other instanceof InjectableBean) {
					InjectableBean bean = (InjectableBean) other;
					return "0dddfbb64f872503de386c2eae092b3b6691007e".equals(bean.getIdentifier());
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
		return 1807125779;
	}

	/**
	 * T is inferred as RuntimeException at each call site, letting checked exceptions escape
	 * unwrapped; the return type only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable)
            throws T {
		throw (T) throwable;
	}
}
