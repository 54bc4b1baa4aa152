package org.apache.polaris.core.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * The outcome of one production-readiness check: the configuration problems it found, if any. The
 * service logs every problem at startup and refuses to start on severe ones (unless told to ignore
 * them).
 */
public record ProductionReadinessCheck(List<Error> errors) {

  /** A check that found no problem. */
  public static final ProductionReadinessCheck OK = new ProductionReadinessCheck(List.of());

  public ProductionReadinessCheck {
    errors = List.copyOf(errors);
  }

  public static ProductionReadinessCheck ok() {
    return OK;
  }

  public static ProductionReadinessCheck of(Error... errors) {
    return errors.length == 0 ? OK : new ProductionReadinessCheck(Arrays.asList(errors));
  }

  public static ProductionReadinessCheck of(Iterable<? extends Error> errors) {
    List<Error> list = new ArrayList<>();
    errors.forEach(list::add);
    return list.isEmpty() ? OK : new ProductionReadinessCheck(list);
  }

  public List<Error> getErrors() {
    return errors;
  }

  /** Whether the check found no problem. */
  public boolean ready() {
    return errors.isEmpty();
  }

  /**
   * A configuration problem.
   *
   * @param message what is wrong
   * @param offendingProperty the configuration property to change
   * @param severe whether the problem is a security risk serious enough to refuse to start
   */
  public record Error(String message, String offendingProperty, boolean severe) {
    public Error {
      Objects.requireNonNull(message, "message");
      Objects.requireNonNull(offendingProperty, "offendingProperty");
    }

    public static Error of(String message, String offendingProperty) {
      return new Error(message, offendingProperty, false);
    }

    public static Error ofSevere(String message, String offendingProperty) {
      return new Error(message, offendingProperty, true);
    }
  }
}
