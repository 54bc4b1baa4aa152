package org.apache.polaris.service.events;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Records every event, for tests ({@code polaris.event-listener.type=test}). Not meant for
 * production: the history grows without bound until {@link #clear()} is called.
 */
@ApplicationScoped
@Identifier("test")
public class TestPolarisEventListener extends PolarisEventListener {
  private final List<PolarisEvent> history = new ArrayList<>();

  /** All events recorded so far, oldest first. */
  public synchronized List<PolarisEvent> getEvents() {
    return List.copyOf(history);
  }

  /** The most recent event of the given type, if any was recorded. */
  public synchronized <T extends PolarisEvent> Optional<T> findLatest(Class<T> type) {
    for (int i = history.size() - 1; i >= 0; i--) {
      if (type.isInstance(history.get(i))) {
        return Optional.of(type.cast(history.get(i)));
      }
    }
    return Optional.empty();
  }

  /**
   * The most recent event of the given type.
   *
   * @throws IllegalStateException if no such event was recorded
   */
  public <T extends PolarisEvent> T getLatest(Class<T> type) {
    return findLatest(type)
        .orElseThrow(() -> new IllegalStateException("No event of type " + type.getSimpleName() + " recorded"));
  }

  /** Forgets all recorded events. */
  public synchronized void clear() {
    history.clear();
  }

  private synchronized void record(PolarisEvent event) {
    history.add(event);
  }

  @Override
  public void onBeforeRequestRateLimited(BeforeRequestRateLimitedEvent event) {
    record(event);
  }

  @Override
  public void onBeforeTableCommited(BeforeTableCommitedEvent event) {
    record(event);
  }

  @Override
  public void onAfterTableCommited(AfterTableCommitedEvent event) {
    record(event);
  }

  @Override
  public void onBeforeTableRefreshed(BeforeTableRefreshedEvent event) {
    record(event);
  }

  @Override
  public void onAfterTableRefreshed(AfterTableRefreshedEvent event) {
    record(event);
  }

  @Override
  public void onBeforeViewCommited(BeforeViewCommitedEvent event) {
    record(event);
  }

  @Override
  public void onAfterViewCommited(AfterViewCommitedEvent event) {
    record(event);
  }

  @Override
  public void onBeforeViewRefreshed(BeforeViewRefreshedEvent event) {
    record(event);
  }

  @Override
  public void onAfterViewRefreshed(AfterViewRefreshedEvent event) {
    record(event);
  }

  @Override
  public void onBeforeTaskAttempted(BeforeTaskAttemptedEvent event) {
    record(event);
  }

  @Override
  public void onAfterTaskAttempted(AfterTaskAttemptedEvent event) {
    record(event);
  }
}
