/*
 * Registers an application-scoped synthetic bean of type SecurityCheckStorage whose instance comes
 * from SecurityCheckRecorder.getStorage rather than a constructor. get returns one lazily built
 * client proxy, and the application context calls create to obtain the real storage. The bean
 * advertises only SecurityCheckStorage, not Object. Its params map is empty, and equality is by
 * identifier string.
 */
package io.quarkus.security.spi.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.security.runtime.SecurityCheckRecorder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class SecurityCheckStorage_84cbd2ae13479f83a9da8fc62d01e9160ab03322_Synthetic_Bean implements InjectableBean, Supplier {
  private final Set types;

  /**
   * Lazily created by proxy(); volatile so a thread reading it sees a fully built proxy, and a
   * racing first call may build a second one, with the later write kept.
   */
  private volatile SecurityCheckStorage_84cbd2ae13479f83a9da8fc62d01e9160ab03322_Synthetic_ClientProxy proxy;

  /**
   * Always empty here; set once in the constructor.
   */
  private final Map params;

  /**
   * Reads the field once so the null check and the return use the same object.
   */
  private SecurityCheckStorage_84cbd2ae13479f83a9da8fc62d01e9160ab03322_Synthetic_ClientProxy proxy() {
    SecurityCheckStorage_84cbd2ae13479f83a9da8fc62d01e9160ab03322_Synthetic_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      proxy = new SecurityCheckStorage_84cbd2ae13479f83a9da8fc62d01e9160ab03322_Synthetic_ClientProxy(this);
      this.proxy = proxy;
    }
    return proxy;
  }

  public SecurityCheckStorage_84cbd2ae13479f83a9da8fc62d01e9160ab03322_Synthetic_Bean() {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      Set set = new HashSet();
      Class class_ = Class.forName("io.quarkus.security.spi.runtime.SecurityCheckStorage", true, classLoader);
      set.add(class_);
      // Read-only, so callers of getTypes cannot change the advertised type.
      this.types = Collections.unmodifiableSet(set);
      this.params = Collections.emptyMap();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public String getIdentifier() {
    return "84cbd2ae13479f83a9da8fc62d01e9160ab03322";
  }

  public Object get() {
    return this;
  }

  public SecurityCheckStorage create(CreationalContext creationalContext) {
    // The storage is whatever the recorder holds at creation time; nothing is constructed or
    // injected here.
    return SecurityCheckRecorder.getStorage();
  }

  /**
   * Returns the proxy; the caller's context is ignored, and create is reached only through the
   * application context.
   */
  public SecurityCheckStorage get(CreationalContext creationalContext) {
    return proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return SecurityCheckStorage.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.SYNTHETIC;
  }

  /**
   * Beans with the same identifier compare equal, consistent with the fixed hashCode.
   */
  public boolean equals(Object object) {
    if (this == object)
      return true;
    if (object == null)
      return false;
    if (object instanceof InjectableBean)
      return "84cbd2ae13479f83a9da8fc62d01e9160ab03322".equals(((InjectableBean)object).getIdentifier());
    return false;
  }

  public int hashCode() {
    return 1428079739;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T)throwable;
  }
}
