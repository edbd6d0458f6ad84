package io.quarkus.smallrye.graphql.client.runtime;

import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;

import java.util.Map;
import java.util.Optional;

@ConfigGroup
public class GraphQLClientConfig {

    /**
     * URL of a GraphQL endpoint
     */
    @ConfigItem
    public Optional<String> url;

    /**
     * Headers indexed by their names
     */
    @ConfigItem(name = "header")
    public Map<String, String> headers;
}
