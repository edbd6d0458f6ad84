/*
 * Provides a runtime MetricsBinding annotation instance built on AnnotationLiteral, which supplies
 * equals, hashCode and annotationType.
 */
package io.smallrye.metrics.interceptors;

import javax.enterprise.util.AnnotationLiteral;

public class MetricsBinding_Shared_AnnotationLiteral extends AnnotationLiteral<MetricsBinding> implements MetricsBinding {
    public MetricsBinding_Shared_AnnotationLiteral() {
    }
}
