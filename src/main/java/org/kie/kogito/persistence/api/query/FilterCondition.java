/*
 * Operators a query filter can carry. OR, AND and NOT wrap nested filters, and
 * InfinispanQuery.condition renders every constant as an Ickle expression.
 */
package org.kie.kogito.persistence.api.query;

public enum FilterCondition {
    EQUAL,
    IN,
    LIKE,
    IS_NULL,
    NOT_NULL,
    GT,
    GTE,
    LT,
    LTE,
    BETWEEN,
    CONTAINS,
    CONTAINS_ALL,
    CONTAINS_ANY,
    OR,
    AND,
    NOT
}
