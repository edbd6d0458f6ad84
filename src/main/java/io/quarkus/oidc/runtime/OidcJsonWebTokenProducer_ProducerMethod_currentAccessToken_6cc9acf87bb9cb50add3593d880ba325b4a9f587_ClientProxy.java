/*
 * Client proxy for the JsonWebToken produced by currentAccessToken. Every JsonWebToken method,
 * plus toString, equals and hashCode, is forwarded to the token instance that the bean's context
 * holds at call time. The class implements the interface instead of extending a class, so no
 * superclass constructor runs before bean is set, and no method needs the null bean check that the
 * other proxies make.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Optional;
import java.util.Set;

import javax.security.auth.Subject;

import org.eclipse.microprofile.jwt.Claims;
import org.eclipse.microprofile.jwt.JsonWebToken;

public class OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_ClientProxy implements ClientProxy, JsonWebToken {

    private final OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_Bean bean;

    public OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_ClientProxy(OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_Bean bean) {
        this.bean = bean;
    }

    private JsonWebToken arc$delegate() {
        // Resolved on every call, so a proxy kept across requests reads the token of whichever
        // context is current when it is called.
        return (JsonWebToken) ClientProxies.getDelegate(this.bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public String toString() {
        return arc$delegate().toString();
    }

    @Override
    public boolean implies(Subject subject) {
        return arc$delegate().implies(subject);
    }

    @Override
    public <T> T getClaim(String claimName) {
        // T is inferred at the call site and is not checked here; a wrong T surfaces as a
        // ClassCastException where the caller uses the result.
        return arc$delegate().getClaim(claimName);
    }

    @Override
    public <T> Optional<T> claim(String claimName) {
        return arc$delegate().claim(claimName);
    }

    @Override
    public String getSubject() {
        return arc$delegate().getSubject();
    }

    @Override
    public String getIssuer() {
        return arc$delegate().getIssuer();
    }

    @Override
    public long getIssuedAtTime() {
        return arc$delegate().getIssuedAtTime();
    }

    @Override
    public Set<String> getClaimNames() {
        return arc$delegate().getClaimNames();
    }

    @Override
    public String getName() {
        return arc$delegate().getName();
    }

    @Override
    public String getTokenID() {
        return arc$delegate().getTokenID();
    }

    @Override
    public long getExpirationTime() {
        return arc$delegate().getExpirationTime();
    }

    @Override
    public <T> Optional<T> claim(Claims claim) {
        // The Claims-enum overloads are forwarded in the same way as the string overloads.
        return arc$delegate().claim(claim);
    }

    @Override
    public Set<String> getAudience() {
        return arc$delegate().getAudience();
    }

    @Override
    public String getRawToken() {
        return arc$delegate().getRawToken();
    }

    @Override
    public int hashCode() {
        // hashCode and equals come from the delegate, so the proxy hashes and compares the way the
        // current token does, and the proxy object itself plays no part.
        return arc$delegate().hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return arc$delegate().equals(other);
    }

    @Override
    public Set<String> getGroups() {
        return arc$delegate().getGroups();
    }

    @Override
    public <T> T getClaim(Claims claim) {
        return arc$delegate().getClaim(claim);
    }

    @Override
    public boolean containsClaim(String claimName) {
        return arc$delegate().containsClaim(claimName);
    }
}
