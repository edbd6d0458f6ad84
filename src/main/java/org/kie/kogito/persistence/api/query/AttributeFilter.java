package org.kie.kogito.persistence.api.query;

public class AttributeFilter<T> {

    private String attribute;
    private FilterCondition condition;
    private T value;

    public AttributeFilter(String attribute, FilterCondition condition, T value) {
        this.attribute = attribute;
        this.condition = condition;
        this.value = value;
    }

    public String getAttribute() {
        return attribute;
    }

    public FilterCondition getCondition() {
        return condition;
    }

    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "AttributeFilter{attribute='" + attribute + "', condition=" + condition + ", value=" + value + "}";
    }
}
