/*
 * Picks the OIDC tenant per request: a normalized path starting with the configured GraphQL UI
 * path (default /graphiql) gets the configured UI tenant (default web-app), and any other path
 * gets null.
 */
package org.kie.kogito.index.auth;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;

import io.quarkus.oidc.TenantResolver;
import io.vertx.ext.web.RoutingContext;

@ApplicationScoped
public class MultiTenantResolver implements TenantResolver {

    @Inject
    @ConfigProperty(name = "kogito.data-index.vertx-graphql.ui.path", defaultValue = "/graphiql")
    String graphUIPath;

    @Inject
    @ConfigProperty(name = "kogito.data-index.vertx-graphql.ui.tenant", defaultValue = "web-app")
    String graphUITenant;

    @Override
    public String resolve(RoutingContext context) {
        // This is a plain prefix test, so /graphiqlx also matches the default path.
        return context.normalizedPath().startsWith(graphUIPath) ? graphUITenant : null;
    }
}
