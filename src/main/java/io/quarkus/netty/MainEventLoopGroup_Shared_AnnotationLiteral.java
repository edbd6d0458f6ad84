/*
 * Runtime instance of the MainEventLoopGroup annotation, for passing that qualifier as an object.
 */
package io.quarkus.netty;

import javax.enterprise.util.AnnotationLiteral;

public class MainEventLoopGroup_Shared_AnnotationLiteral extends AnnotationLiteral<MainEventLoopGroup> implements MainEventLoopGroup {
    public MainEventLoopGroup_Shared_AnnotationLiteral() {
    }
}
