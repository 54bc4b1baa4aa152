package org.apache.polaris.service.task;

import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.StatusCode;
import io.opentelemetry.api.trace.Tracer;
import io.opentelemetry.context.Scope;
import io.quarkus.runtime.Startup;
import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.time.Clock;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntityConstants;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.TaskEntity;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.dao.entity.DropEntityResult;
import org.apache.polaris.core.persistence.dao.entity.EntityResult;
import org.apache.polaris.service.events.AfterTaskAttemptedEvent;
import org.apache.polaris.service.events.BeforeTaskAttemptedEvent;
import org.apache.polaris.service.events.PolarisEventListener;
import org.apache.polaris.service.logging.LoggingMDCFilter;
import org.apache.polaris.service.tracing.TracingFilter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;

/**
 * Runs task entities asynchronously on the {@code task-executor} executor (whose concurrency and
 * queue are bounded by {@code polaris.tasks.max-concurrent-tasks} / {@code max-queued-tasks}).
 *
 * <p>A task scheduled with {@link #addTaskHandlerContext} is loaded from the metastore of its
 * realm and given to the first registered {@link TaskHandler} that can handle it. If the handler
 * succeeds, the task entity is deleted; if it reports failure, the entity is kept (it can be
 * leased again later through {@code loadTasks}). An attempt that throws is retried, up to {@value
 * #MAX_ATTEMPTS} attempts in all, after {@value #TASK_RETRY_DELAY_MILLIS} ms times the attempt
 * number. Each attempt emits {@link BeforeTaskAttemptedEvent}/{@link AfterTaskAttemptedEvent} and
 * runs in its own span {@value #TASK_SPAN_NAME}.
 */
@ApplicationScoped
public class TaskExecutorImpl implements TaskExecutor {

  private static final Logger LOGGER = LoggerFactory.getLogger(TaskExecutorImpl.class);

  /** Attempts made to run a task whose handler throws. */
  public static final int MAX_ATTEMPTS = 3;

  /** Base delay before a retry; the n-th retry waits n times this. */
  public static final long TASK_RETRY_DELAY_MILLIS = 1000L;

  /** Name of the span of a task attempt. */
  public static final String TASK_SPAN_NAME = "polaris.task";

  /** Span attribute holding the task entity id. */
  public static final String TASK_ENTITY_ID_ATTRIBUTE = "polaris.task.entity.id";

  /** Span attribute holding the attempt number. */
  public static final String TASK_ATTEMPT_ATTRIBUTE = "polaris.task.attempt";

  private final Executor executor;
  private final Clock clock;
  private final MetaStoreManagerFactory metaStoreManagerFactory;
  private final TaskFileIOSupplier fileIOSupplier;
  private final PolarisEventListener polarisEventListener;
  private final Tracer tracer;
  private final List<TaskHandler> taskHandlers = new CopyOnWriteArrayList<>();

  /** For client proxies only. */
  protected TaskExecutorImpl() {
    this(null, null, null, null, null, null);
  }

  @Inject
  public TaskExecutorImpl(
      @Identifier("task-executor") Executor executor,
      Clock clock,
      MetaStoreManagerFactory metaStoreManagerFactory,
      TaskFileIOSupplier fileIOSupplier,
      PolarisEventListener polarisEventListener,
      Tracer tracer) {
    this.executor = executor;
    this.clock = clock;
    this.metaStoreManagerFactory = metaStoreManagerFactory;
    this.fileIOSupplier = fileIOSupplier;
    this.polarisEventListener = polarisEventListener;
    this.tracer = tracer;
  }

  /**
   * Called once at startup ({@code @Startup}: a synthetic {@code StartupEvent} observer), which
   * also creates this bean eagerly: registers the handler of the cleanup tasks of dropped entities.
   */
  @Startup
  public void init() {
    addTaskHandler(new TableCleanupTaskHandler(fileIOSupplier));
    LOGGER.debug("Task executor started with {} task handler(s)", taskHandlers.size());
  }

  /** The supplier of the FileIO tasks work with, for handlers created by this executor's users. */
  public TaskFileIOSupplier fileIOSupplier() {
    return fileIOSupplier;
  }

  /** Registers a handler; handlers are tried in registration order. */
  public void addTaskHandler(TaskHandler taskHandler) {
    taskHandlers.add(taskHandler);
  }

  /**
   * Schedules the task. The call context is copied first: the original one is request-scoped and
   * ends with the request, while the task runs later on another thread.
   */
  @Override
  public void addTaskHandlerContext(long taskEntityId, CallContext callContext) {
    CallContext taskCallContext = callContext.copy();
    tryHandleTask(taskEntityId, taskCallContext, null, 1);
  }

  private CompletableFuture<Void> tryHandleTask(
      long taskEntityId, CallContext callContext, Throwable lastFailure, int attempt) {
    if (attempt > MAX_ATTEMPTS) {
      LOGGER.error(
          "Giving up task entity id {} in realm {} after {} attempts",
          taskEntityId,
          realmId(callContext),
          MAX_ATTEMPTS,
          lastFailure);
      return CompletableFuture.failedFuture(lastFailure);
    }
    Executor attemptExecutor =
        attempt == 1
            ? executor
            : CompletableFuture.delayedExecutor(
                TASK_RETRY_DELAY_MILLIS * (attempt - 1), TimeUnit.MILLISECONDS, executor);
    CompletableFuture<Void> result;
    try {
      result =
          CompletableFuture.runAsync(
              () -> handleTaskWithTracing(taskEntityId, callContext, attempt), attemptExecutor);
    } catch (RejectedExecutionException e) {
      LOGGER.warn(
          "Task entity id {} could not be scheduled (attempt {}): {}",
          taskEntityId,
          attempt,
          e.getMessage());
      return CompletableFuture.failedFuture(e);
    }
    return result.exceptionallyCompose(
        failure -> {
          if (failure instanceof RejectedExecutionException
              || failure.getCause() instanceof RejectedExecutionException) {
            // the executor is shutting down (or saturated): the task entity stays for later
            LOGGER.warn("Task entity id {} rejected by the task executor", taskEntityId);
            return CompletableFuture.failedFuture(failure);
          }
          LOGGER.warn(
              "Attempt {} of task entity id {} failed", attempt, taskEntityId, failure);
          return tryHandleTask(taskEntityId, callContext, failure, attempt + 1);
        });
  }

  /** Runs one attempt of the task in a span of its own. */
  public void handleTaskWithTracing(long taskEntityId, CallContext callContext, int attempt) {
    if (tracer == null) {
      handleTask(taskEntityId, callContext, attempt);
      return;
    }
    Span span =
        tracer
            .spanBuilder(TASK_SPAN_NAME)
            .setAttribute(TracingFilter.REALM_ID_ATTRIBUTE, realmId(callContext))
            .setAttribute(TASK_ENTITY_ID_ATTRIBUTE, taskEntityId)
            .setAttribute(TASK_ATTEMPT_ATTRIBUTE, attempt)
            .startSpan();
    try (Scope ignored = span.makeCurrent()) {
      handleTask(taskEntityId, callContext, attempt);
    } catch (RuntimeException | Error e) {
      span.recordException(e);
      span.setStatus(StatusCode.ERROR);
      throw e;
    } finally {
      span.end();
    }
  }

  /**
   * Runs one attempt of the task: loads the task entity, runs its handler and deletes the entity if
   * the handler succeeded. Throws if the task entity cannot be loaded or the handler throws.
   */
  public void handleTask(long taskEntityId, CallContext callContext, int attempt) {
    polarisEventListener.onBeforeTaskAttempted(
        new BeforeTaskAttemptedEvent(taskEntityId, callContext, attempt));
    boolean success = false;
    String realmId = realmId(callContext);
    String previousRealmId = MDC.get(LoggingMDCFilter.REALM_ID_KEY);
    MDC.put(LoggingMDCFilter.REALM_ID_KEY, realmId);
    try {
      LOGGER.debug("Handling task entity id {} (attempt {})", taskEntityId, attempt);
      PolarisCallContext polarisCallContext = callContext.getPolarisCallContext();
      PolarisMetaStoreManager metaStoreManager =
          metaStoreManagerFactory.getOrCreateMetaStoreManager(callContext.getRealmContext());
      EntityResult loaded =
          metaStoreManager.loadEntity(
              polarisCallContext,
              PolarisEntityConstants.NULL_ID,
              taskEntityId,
              PolarisEntityType.TASK);
      PolarisBaseEntity entity = loaded.isSuccess() ? loaded.getEntity() : null;
      if (entity == null) {
        throw new IllegalStateException(
            "Cannot load task entity id "
                + taskEntityId
                + " in realm "
                + realmId
                + ": "
                + loaded.getReturnStatus());
      }
      if (entity.getType() != PolarisEntityType.TASK) {
        throw new IllegalArgumentException(
            "Entity id " + taskEntityId + " is a " + entity.getType() + ", not a task");
      }
      TaskEntity task = TaskEntity.of(entity);
      Optional<TaskHandler> handler =
          taskHandlers.stream().filter(h -> h.canHandleTask(task)).findFirst();
      if (handler.isEmpty()) {
        LOGGER.warn(
            "No handler for task entity id {} of type {}", taskEntityId, task.getTaskType());
        return;
      }
      long start = clock.millis();
      success = handler.get().handleTask(task, callContext);
      if (success) {
        LOGGER.debug(
            "Task entity id {} handled in {} ms",
            taskEntityId,
            clock.millis() - start);
        DropEntityResult dropped =
            metaStoreManager.dropEntityIfExists(polarisCallContext, null, entity, Map.of(), false);
        if (!dropped.isSuccess()) {
          LOGGER.warn(
              "Task entity id {} was handled but could not be deleted: {}",
              taskEntityId,
              dropped.getReturnStatus());
        }
      } else {
        LOGGER.warn(
            "Handler could not complete task entity id {} of type {}; the task is kept",
            taskEntityId,
            task.getTaskType());
      }
    } finally {
      if (previousRealmId == null) {
        MDC.remove(LoggingMDCFilter.REALM_ID_KEY);
      } else {
        MDC.put(LoggingMDCFilter.REALM_ID_KEY, previousRealmId);
      }
      polarisEventListener.onAfterTaskAttempted(
          new AfterTaskAttemptedEvent(taskEntityId, callContext, attempt, success));
    }
  }

  private static String realmId(CallContext callContext) {
    return callContext.getRealmContext().getRealmIdentifier();
  }
}
