/*
 * Runtime RegistryType annotation wrapping one MetricRegistry.Type, so a RegistryType qualifier
 * for a chosen registry type can be built in code.
 */
package org.eclipse.microprofile.metrics.annotation;

import javax.enterprise.util.AnnotationLiteral;

import org.eclipse.microprofile.metrics.MetricRegistry;

public class RegistryType_Shared_AnnotationLiteral extends AnnotationLiteral<RegistryType> implements RegistryType {
    private final MetricRegistry.Type type;

    public RegistryType_Shared_AnnotationLiteral(MetricRegistry.Type type) {
        this.type = type;
    }

    public MetricRegistry.Type type() {
        return type;
    }
}
