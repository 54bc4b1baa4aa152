package org.apache.polaris.core.persistence.transactional;

import java.util.function.Supplier;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.persistence.BasePersistence;

/**
 * A {@link BasePersistence} able to group calls into atomic transactions. A transaction commits
 * when its body returns and is rolled back when the body throws or calls {@link #rollback()}.
 * Transactions nest: an inner call joins the enclosing transaction.
 */
public interface TransactionalPersistence extends BasePersistence {

  <T> T runInTransaction(PolarisCallContext callCtx, Supplier<T> transactionCode);

  void runActionInTransaction(PolarisCallContext callCtx, Runnable transactionCode);

  <T> T runInReadTransaction(PolarisCallContext callCtx, Supplier<T> transactionCode);

  void runActionInReadTransaction(PolarisCallContext callCtx, Runnable transactionCode);

  /** Undoes all writes of the current transaction so far (the body then returns normally). */
  void rollback();
}
