/*
 * Registers DefaultDateTimeCoercing with the Quarkus ArC container as an application-scoped
 * default bean: it reports the bean's types, scope and class, makes plain instances through
 * create, and hands out one lazily built client proxy through get. The proxy calls back into this
 * bean to find the live instance in the active context, so create supplies the real object while
 * get supplies the proxy.
 */
package org.kie.kogito.index.graphql;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class DefaultDateTimeCoercing_Bean
    implements InjectableBean,
               Supplier {
  private final Set types;

  /**
   * Volatile so a proxy written by one thread is seen by others; racing threads may each build
   * one, but every proxy resolves the same instance through the context.
   */
  private volatile DefaultDateTimeCoercing_ClientProxy proxy;

  private DefaultDateTimeCoercing_ClientProxy proxy() {
    DefaultDateTimeCoercing_ClientProxy result = proxy;
    if(result == null) {
      result = new DefaultDateTimeCoercing_ClientProxy(this);
      proxy = result;
    }
    return result;
  }

  public DefaultDateTimeCoercing_Bean() {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      Set<Type> types = new HashSet<>();
      // Registered as the parameterized Coercing<Object, String> so injection points of that
      // generic type match this bean.
      types.add(new ParameterizedTypeImpl(Class.forName("graphql.schema.Coercing", true, contextClassLoader),new Type[] { Class.forName("java.lang.Object", true, contextClassLoader),Class.forName("java.lang.String", true, contextClassLoader) }));
      types.add(Class.forName("org.kie.kogito.index.graphql.DefaultDateTimeCoercing", true, contextClassLoader));
      types.add(Class.forName("org.kie.kogito.index.graphql.DateTimeCoercing", true, contextClassLoader));
      types.add(Class.forName("java.lang.Object", true, contextClassLoader));
      // Wrapped as unmodifiable so callers of getTypes cannot change what the container matches
      // against.
      this.types = Collections.unmodifiableSet(types);
    } catch (Throwable t) {
      // A checked ClassNotFoundException from Class.forName escapes the constructor unwrapped
      // through rethrow.
      throw rethrow(t);
    }
  }

  public String getIdentifier() {
    return "03af05e5f6880bcc8c5dad37c17e9b3c3c697b0c";
  }

  public Object get() {
    return this;
  }

  public DefaultDateTimeCoercing create(CreationalContext creationalContext) {
    return new DefaultDateTimeCoercing();
  }

  /**
   * Returns the shared proxy, not a new object; the instance from create is reached through the
   * proxy's context lookup.
   */
  public DefaultDateTimeCoercing get(CreationalContext creationalContext) {
    return proxy();
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return DefaultDateTimeCoercing.class;
  }

  public boolean isDefaultBean() {
    return true;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof InjectableBean)) {
      return false;
    }
    // Equality rests only on the identifier, so any bean reporting the same identifier counts as
    // equal.
    return "03af05e5f6880bcc8c5dad37c17e9b3c3c697b0c".equals(((InjectableBean)other).getIdentifier());
  }

  public int hashCode() {
    // A fixed value keeps equal beans, which share the identifier, at equal hash codes.
    return -1660175642;
  }

  /**
   * The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
   * return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T)t;
  }
}
