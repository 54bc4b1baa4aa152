/*
 * Tests how TaskExecutorImpl ends a task, on an in-memory metastore, by what its single handler
 * does. The handler accepts every task and branches on the task name: done succeeds, fails returns
 * false, throws throws. Each task is stored as an entity, then given to the executor with a call
 * context. The test polls the attempt counts until the throwing task reaches MAX_ATTEMPTS, then
 * expects the succeeded task deleted, the failed one kept after one attempt, and the throwing one
 * kept after MAX_ATTEMPTS attempts.
 */
package org.apache.polaris.service.task;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Clock;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.PolarisDefaultDiagServiceImpl;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.AsyncTaskType;
import org.apache.polaris.core.entity.PolarisEntityConstants;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.TaskEntity;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.service.events.NoOpPolarisEventListener;
import org.apache.polaris.service.persistence.InMemoryPolarisMetaStoreManagerFactory;
import org.junit.jupiter.api.Test;

/** How the task executor ends a task, by what its handler does, on an in-memory realm. */
class TaskExecutorImplTest {
  private final RealmContext realm = () -> "test";
  /**
   * JUnit builds a new instance for each test method, so each test gets a fresh in-memory realm.
   */
  private final MetaStoreManagerFactory factory =
      new InMemoryPolarisMetaStoreManagerFactory(Clock.systemUTC(), new PolarisDefaultDiagServiceImpl(), null);
  private final PolarisMetaStoreManager ms = factory.getOrCreateMetaStoreManager(realm);
  private final PolarisCallContext ctx =
      new PolarisCallContext(realm, factory.getOrCreateSession(realm), new PolarisDefaultDiagServiceImpl());
  /**
   * The handler writes these counts and the polling loop reads them; ConcurrentHashMap keeps
   * merges consistent across threads.
   */
  private final Map<String, Integer> attempts = new ConcurrentHashMap<>();

  @Test
  void handledTasksAreDeletedFailedOnesKeptAndThrowingOnesRetried() throws Exception {
    // Runnable::run does submitted work on the thread that submits it, with no pool of its own.
    TaskExecutorImpl executor =
        new TaskExecutorImpl(Runnable::run, Clock.systemUTC(), factory, null, new NoOpPolarisEventListener(), null);
    executor.addTaskHandler(
        new TaskHandler() {
          @Override
          public boolean canHandleTask(TaskEntity task) {
            return true;
          }

          @Override
          public boolean handleTask(TaskEntity task, CallContext callContext) {
            // merge starts a name at 1 and adds 1 per call, so the map records every invocation,
            // including ones that throw.
            attempts.merge(task.getName(), 1, Integer::sum);
            if (task.getName().equals("throws")) {
              throw new IllegalStateException("storage unreachable");
            }
            // Only done reports success; fails returns false without throwing, so it takes the
            // failure path and is not retried.
            return task.getName().equals("done");
          }
        });
    // The names double as the handler's switch, so each task takes exactly one branch.
    long done = task("done"), fails = task("fails"), throwing = task("throws");
    executor.addTaskHandlerContext(done, ctx);
    executor.addTaskHandlerContext(fails, ctx);
    executor.addTaskHandlerContext(throwing, ctx);
    // Polling stops once the throwing task has had MAX_ATTEMPTS attempts, or after at most 100
    // rounds of 100 ms, about 10 s.
    for (int i = 0; i < 100 && attempts.getOrDefault("throws", 0) < TaskExecutorImpl.MAX_ATTEMPTS; i++) {
      Thread.sleep(100); // retries wait 1 s, then 2 s
    }
    // The extra wait lets the final attempt finish before counts and entities are read.
    Thread.sleep(200);
    // Exact map equality also shows that no task ran more often than expected.
    assertEquals(Map.of("done", 1, "fails", 1, "throws", TaskExecutorImpl.MAX_ATTEMPTS), attempts);
    assertEquals(false, exists(done));
    assertEquals(true, exists(fails));
    assertEquals(true, exists(throwing));
  }

  /**
   * Creates a task entity with an id from the metastore's generator and returns the id of the
   * stored entity.
   */
  private long task(String name) {
    TaskEntity task =
        new TaskEntity.Builder()
            .setId(ms.generateNewEntityId(ctx).getId())
            .setName(name)
            .withTaskType(AsyncTaskType.ENTITY_CLEANUP_SCHEDULER)
            .build();
    return ms.createEntityIfNotExists(ctx, null, task).getEntity().getId();
  }

  private boolean exists(long id) {
    // Looks up the entity as a task under NULL_ID; the load fails once the executor has deleted
    // it.
    return ms.loadEntity(ctx, PolarisEntityConstants.NULL_ID, id, PolarisEntityType.TASK).isSuccess();
  }
}
