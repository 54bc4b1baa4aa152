/*
 * Stands in for the application-scoped TestPolarisEventListener bean by forwarding each call to
 * the contextual instance obtained from the bean's context at call time. The bean and its context
 * are looked up once, in the constructor, by bean identifier. Every overridden method has the same
 * shape: it forwards when bean is set, and otherwise runs the inherited code on this object
 * itself.
 */
package org.apache.polaris.service.events;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;
import java.util.Optional;

public class TestPolarisEventListener_ClientProxy extends TestPolarisEventListener implements ClientProxy {

  private final InjectableBean bean;
  private final InjectableContext context;

  /**
   * The identifier must name a registered bean, since its scope is read at once; the first context
   * of that scope is kept.
   */
  public TestPolarisEventListener_ClientProxy(String beanIdentifier) {
    super();
    ArcContainer container = Arc.container();
    InjectableBean bean = container.bean(beanIdentifier);
    this.bean = bean;
    InjectableContext context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    this.context = context;
  }

  /**
   * No instance is cached here; each call asks the stored context for the bean's current instance.
   */
  private TestPolarisEventListener arc$delegate() {
    InjectableBean bean = this.bean;
    return (TestPolarisEventListener) ClientProxies.getApplicationScopedDelegate(context, bean);
  }

  @Override
  public Object arc_contextualInstance() {
    return arc$delegate();
  }

  @Override
  public InjectableBean arc_bean() {
    return bean;
  }

  /**
   * Prints the delegate, so the proxy reads like the listener it stands for.
   */
  public String toString() {
    if (bean != null) {
      return arc$delegate().toString();
    }
    return super.toString();
  }

  /**
   * The proxy's own inherited history stays unused while bean is set, because recorded events live
   * only in the delegate.
   */
  @Override
  public List<PolarisEvent> getEvents() {
    if (bean != null) {
      return arc$delegate().getEvents();
    }
    return super.getEvents();
  }

  @Override
  public <T extends PolarisEvent> Optional<T> findLatest(Class<T> type) {
    if (bean != null) {
      return arc$delegate().findLatest(type);
    }
    return super.findLatest(type);
  }

  /**
   * Forwarded whole, so findLatest and its locking run on the delegate and not on this proxy.
   */
  @Override
  public <T extends PolarisEvent> T getLatest(Class<T> type) {
    if (bean != null) {
      return arc$delegate().getLatest(type);
    }
    return super.getLatest(type);
  }

  /**
   * Clears the delegate's history; the return keeps the inherited clear from running as well.
   */
  @Override
  public void clear() {
    if (bean != null) {
      arc$delegate().clear();
      return;
    }
    super.clear();
  }

  /**
   * Each event callback forwards to the delegate and returns, so the event is recorded once, in
   * the delegate's history.
   */
  @Override
  public void onBeforeRequestRateLimited(BeforeRequestRateLimitedEvent event) {
    if (bean != null) {
      arc$delegate().onBeforeRequestRateLimited(event);
      return;
    }
    super.onBeforeRequestRateLimited(event);
  }

  @Override
  public void onBeforeTableCommited(BeforeTableCommitedEvent event) {
    if (bean != null) {
      arc$delegate().onBeforeTableCommited(event);
      return;
    }
    super.onBeforeTableCommited(event);
  }

  @Override
  public void onAfterTableCommited(AfterTableCommitedEvent event) {
    if (bean != null) {
      arc$delegate().onAfterTableCommited(event);
      return;
    }
    super.onAfterTableCommited(event);
  }

  @Override
  public void onBeforeTableRefreshed(BeforeTableRefreshedEvent event) {
    if (bean != null) {
      arc$delegate().onBeforeTableRefreshed(event);
      return;
    }
    super.onBeforeTableRefreshed(event);
  }

  @Override
  public void onAfterTableRefreshed(AfterTableRefreshedEvent event) {
    if (bean != null) {
      arc$delegate().onAfterTableRefreshed(event);
      return;
    }
    super.onAfterTableRefreshed(event);
  }

  @Override
  public void onBeforeViewCommited(BeforeViewCommitedEvent event) {
    if (bean != null) {
      arc$delegate().onBeforeViewCommited(event);
      return;
    }
    super.onBeforeViewCommited(event);
  }

  @Override
  public void onAfterViewCommited(AfterViewCommitedEvent event) {
    if (bean != null) {
      arc$delegate().onAfterViewCommited(event);
      return;
    }
    super.onAfterViewCommited(event);
  }

  @Override
  public void onBeforeViewRefreshed(BeforeViewRefreshedEvent event) {
    if (bean != null) {
      arc$delegate().onBeforeViewRefreshed(event);
      return;
    }
    super.onBeforeViewRefreshed(event);
  }

  @Override
  public void onAfterViewRefreshed(AfterViewRefreshedEvent event) {
    if (bean != null) {
      arc$delegate().onAfterViewRefreshed(event);
      return;
    }
    super.onAfterViewRefreshed(event);
  }

  @Override
  public void onBeforeTaskAttempted(BeforeTaskAttemptedEvent event) {
    if (bean != null) {
      arc$delegate().onBeforeTaskAttempted(event);
      return;
    }
    super.onBeforeTaskAttempted(event);
  }

  /**
   * Forwards like the other callbacks; the super call runs only when bean is null.
   */
  @Override
  public void onAfterTaskAttempted(AfterTaskAttemptedEvent event) {
    if (bean != null) {
      arc$delegate().onAfterTaskAttempted(event);
      return;
    }
    super.onAfterTaskAttempted(event);
  }
}
