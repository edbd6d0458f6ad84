/*
 * Registers X509IdentityProvider with the ArC container as a singleton bean. The advertised types
 * include the generic IdentityProvider of CertificateAuthenticationRequest, so injection points
 * asking for that parameterized type resolve here. get asks the active singleton context for the
 * instance, and that context calls create, which only runs the no-argument constructor. No client
 * proxy is involved.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class X509IdentityProvider_Bean implements InjectableBean, Supplier {
    private final Set types;

    public X509IdentityProvider_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types$builder = new HashSet();
            // A ParameterizedTypeImpl is needed because a raw IdentityProvider class would not
            // match an injection point declared with the CertificateAuthenticationRequest type
            // argument.
            types$builder.add(new ParameterizedTypeImpl(Class.forName("io.quarkus.security.identity.IdentityProvider", true, classLoader),
                    new Type[] { Class.forName("io.quarkus.security.identity.request.CertificateAuthenticationRequest", true, classLoader) }));
            types$builder.add(Class.forName("io.quarkus.security.runtime.X509IdentityProvider", true, classLoader));
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "9da2729e68d675a9ef5ce0d8a7169968b3905185";
    }

    public Object get() {
        return this;
    }

    /**
     * Nothing is injected; the constructor alone builds the instance.
     */
    public X509IdentityProvider create(CreationalContext creationalContext) {
        return new X509IdentityProvider();
    }

    public X509IdentityProvider get(CreationalContext creationalContext) {
        // The singleton context returns its stored instance, or builds one through create on the
        // first request. A new CreationalContextImpl owned by this bean is passed each time, and
        // the caller's context is not used.
        return (X509IdentityProvider) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return X509IdentityProvider.class;
    }

    /**
     * Identity rests on the identifier string, matching the constant hashCode.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            if (other instanceof InjectableBean)
                return "9da2729e68d675a9ef5ce0d8a7169968b3905185".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return -451584263;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
