/*
 * GraphQL scalar coercing that turns Object values into a String serialized form.
 */
package org.kie.kogito.index.graphql;

import graphql.schema.Coercing;

public interface DateTimeCoercing extends Coercing<Object, String> {

}
