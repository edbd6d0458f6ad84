/*
 * Runtime instance of the BossEventLoopGroup annotation, for passing that qualifier as an object.
 */
package io.quarkus.netty;

import javax.enterprise.util.AnnotationLiteral;

public class BossEventLoopGroup_Shared_AnnotationLiteral extends AnnotationLiteral<BossEventLoopGroup> implements BossEventLoopGroup {
    public BossEventLoopGroup_Shared_AnnotationLiteral() {
    }
}
