/*
 * Holds the two task handler limits read through SmallRye Config. The mapping constructor builds
 * each property name in kebab case under the current prefix, reads it as an Integer and stores it.
 * getProperties exposes both keys with a default of -1, and equals and hashCode compare the two
 * limits.
 */
package org.apache.polaris.service.task;

import io.smallrye.config.ConfigMapping.NamingStrategy;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class TaskHandlerConfiguration$$CMImpl
  implements TaskHandlerConfiguration
{
  private int maxConcurrentTasks;

  private int maxQueuedTasks;

  /**
   * Maps each property key to its default value. The map is sized for three entries and holds two.
   */
  private static final Map<String, String> PROPERTIES = new HashMap<>(3);

  static {
    PROPERTIES.put("max-concurrent-tasks", "-1");
    PROPERTIES.put("max-queued-tasks", "-1");
  }

  public TaskHandlerConfiguration$$CMImpl(final ConfigMappingContext mappingContext) {
    // len records the prefix length, so each property can append its own suffix and then cut back
    // to the prefix.
    StringBuilder sb = mappingContext.getNameBuilder(); int len = sb.length();
    mappingContext.applyNamingStrategy(NamingStrategy.KEBAB_CASE);
    mappingContext.applyBeanStyleGetters(false); Function nameFunction = mappingContext.propertyName();
    // With the prefix task, this yields task.max-concurrent-tasks. With an empty prefix no dot is
    // added, and the name is just max-concurrent-tasks.
    try { if (sb.length() != 0) sb.append(Character.valueOf('.'));
      sb.append(nameFunction.apply("maxConcurrentTasks"));
      // A read failure, including a null that fails unboxing, is reported to the mapping context
      // instead of thrown, and the field stays 0.
      this.maxConcurrentTasks = (Integer) ObjectCreator.value(mappingContext, sb.toString(), Integer.class, null);
    } catch (RuntimeException runtimeException) { mappingContext.reportProblem(runtimeException); }
    // Restores the prefix before the next key. For example, length 4 turns
    // task.max-concurrent-tasks back into task.
    sb.setLength(len);

    try { if (sb.length() != 0) sb.append(Character.valueOf('.'));
      sb.append(nameFunction.apply("maxQueuedTasks"));
      this.maxQueuedTasks = (Integer) ObjectCreator.value(mappingContext, sb.toString(), Integer.class, null);
    } catch (RuntimeException runtimeException) { mappingContext.reportProblem(runtimeException); }
    sb.setLength(len);
  }

  /**
   * No values are read here, so both limits stay 0.
   */
  public TaskHandlerConfiguration$$CMImpl() {}

  public int maxConcurrentTasks() {
    return this.maxConcurrentTasks;
  }

  public int maxQueuedTasks() {
    return this.maxQueuedTasks;
  }

  public static Map<String, String> getProperties() {
    return PROPERTIES;
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    TaskHandlerConfiguration$$CMImpl impl = (TaskHandlerConfiguration$$CMImpl)o;
    // Compares by exact class, so only two instances of this class can be equal, and only when
    // both limits match.
    return (maxConcurrentTasks() == impl.maxConcurrentTasks() && maxQueuedTasks() == impl.maxQueuedTasks());
  }

  public int hashCode() {
    return Objects.hash(new Object[] { Integer.valueOf(this.maxConcurrentTasks), Integer.valueOf(this.maxQueuedTasks) });
  }
}
