/*
 * Stands in for DefaultDateTimeCoercing wherever it is injected, forwarding each coercing call to
 * the instance the application context holds for the bean. The context is looked up once at
 * construction and each call resolves the delegate through it, so the proxy carries no coercion
 * state of its own. When bean is null the calls fall back to the inherited code on the proxy
 * itself.
 */
package org.kie.kogito.index.graphql;

import graphql.schema.CoercingParseLiteralException;
import graphql.schema.CoercingSerializeException;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.time.ZonedDateTime;
import java.util.Map;

public class DefaultDateTimeCoercing_ClientProxy extends DefaultDateTimeCoercing implements ClientProxy {
  private final DefaultDateTimeCoercing_Bean bean;

  private final InjectableContext context;

  public DefaultDateTimeCoercing_ClientProxy(DefaultDateTimeCoercing_Bean bean) {
      this.bean = bean;
      // The ArC container must be running when the proxy is built, since its active context is
      // fetched here.
      this.context = Arc.container().getActiveContext(bean.getScope());
  }

  private DefaultDateTimeCoercing arc$delegate() {
    // Resolved on every call, so the delegate is created through the bean's create on first use
    // and reused afterward.
    return (DefaultDateTimeCoercing) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  public Object arc_contextualInstance() {
      return arc$delegate();
  }

  public InjectableBean arc_bean() {
      return bean;
  }

  public Object parseLiteral(Object input, Map<String, Object> variables) throws CoercingParseLiteralException {
    // The bean field is still null if the superclass constructor calls this method before the
    // field is set, so the inherited code runs then.
    if (bean!= null) {
    return arc$delegate().parseLiteral(input,variables);
    }
    return super.parseLiteral(input,variables);
  }

  public Object parseValue(Object input) {
    if (bean!= null) {
    return arc$delegate().parseValue(input);
    }
    return super.parseValue(input);
  }

  public String formatDateTime(ZonedDateTime time) {
    if (bean!= null) {
    return arc$delegate().formatDateTime(time);
    }
    return super.formatDateTime(time);
  }

  public String toString() {
    if (bean!= null) {
    // Forwarded too, so the proxy prints as the underlying instance.
    return arc$delegate().toString();
    }
    return super.toString();
  }

  public String serialize(Object input) throws CoercingSerializeException {
    if (bean!= null) {
    return arc$delegate().serialize(input);
    }
    return super.serialize(input);
  }

  /**
   * The one-argument overload is forwarded on its own, apart from the two-argument form.
   */
  public Object parseLiteral(Object input) {
    if (bean!= null) {
    return arc$delegate().parseLiteral(input);
    }
    return super.parseLiteral(input);
  }
}
