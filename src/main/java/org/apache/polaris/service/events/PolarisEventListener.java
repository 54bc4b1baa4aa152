package org.apache.polaris.service.events;

/**
 * Receives the events of the service. All methods do nothing by default; a listener overrides the
 * ones it is interested in. The listener is chosen with {@code polaris.event-listener.type} among
 * the beans with that {@code @Identifier}.
 *
 * <p>Methods are called synchronously on the request thread; exceptions thrown from the {@code
 * onBefore*} methods abort the operation.
 */
public abstract class PolarisEventListener {

  /** Before a request is rejected by the rate limiter. */
  public void onBeforeRequestRateLimited(BeforeRequestRateLimitedEvent event) {}

  /** Before table metadata is committed. */
  public void onBeforeTableCommited(BeforeTableCommitedEvent event) {}

  /** After table metadata was committed. */
  public void onAfterTableCommited(AfterTableCommitedEvent event) {}

  /** Before table metadata is loaded. */
  public void onBeforeTableRefreshed(BeforeTableRefreshedEvent event) {}

  /** After table metadata was loaded. */
  public void onAfterTableRefreshed(AfterTableRefreshedEvent event) {}

  /** Before view metadata is committed. */
  public void onBeforeViewCommited(BeforeViewCommitedEvent event) {}

  /** After view metadata was committed. */
  public void onAfterViewCommited(AfterViewCommitedEvent event) {}

  /** Before view metadata is loaded. */
  public void onBeforeViewRefreshed(BeforeViewRefreshedEvent event) {}

  /** After view metadata was loaded. */
  public void onAfterViewRefreshed(AfterViewRefreshedEvent event) {}

  /** Before an attempt to run a task. */
  public void onBeforeTaskAttempted(BeforeTaskAttemptedEvent event) {}

  /** After an attempt to run a task. */
  public void onAfterTaskAttempted(AfterTaskAttemptedEvent event) {}
}
