package org.kie.kogito.persistence.api.query;

public class AttributeSort {

    private String attribute;
    private SortDirection sort;

    public AttributeSort(String attribute, SortDirection sort) {
        this.attribute = attribute;
        this.sort = sort;
    }

    public String getAttribute() {
        return attribute;
    }

    public SortDirection getSort() {
        return sort;
    }

    @Override
    public String toString() {
        return "AttributeSort{attribute='" + attribute + "', sort=" + sort + "}";
    }
}
