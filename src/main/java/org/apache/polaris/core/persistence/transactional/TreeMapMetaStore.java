package org.apache.polaris.core.persistence.transactional;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;
import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisGrantRecord;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.policy.PolarisPolicyMappingRecord;

/**
 * In-memory backing store of one realm. Holds the tables (entities by id, name index, grant
 * records indexed by securable and by grantee, principal secrets by client id, policy mappings
 * indexed by target and by policy) and serializes access through one re-entrant lock. Writes made
 * inside {@link #runInTransaction} are recorded in an undo log and reverted if the transaction
 * fails or is rolled back.
 */
public class TreeMapMetaStore {

  /** Key of the entity table. */
  record EntityKey(long catalogId, long id) {}

  /** Key of the name index; a null name sorts after all names (upper bound of range scans). */
  record NameKey(long catalogId, long parentId, int typeCode, String name) {}

  private static final Comparator<NameKey> NAME_ORDER =
      Comparator.comparingLong(NameKey::catalogId)
          .thenComparingLong(NameKey::parentId)
          .thenComparingInt(NameKey::typeCode)
          .thenComparing(NameKey::name, Comparator.nullsLast(Comparator.naturalOrder()));

  final Map<EntityKey, PolarisBaseEntity> entities = new HashMap<>();
  final NavigableMap<NameKey, Long> names = new TreeMap<>(NAME_ORDER);
  final NavigableSet<PolarisGrantRecord> grantsBySecurable = new TreeSet<>(PolarisGrantRecord.BY_SECURABLE);
  final NavigableSet<PolarisGrantRecord> grantsByGrantee = new TreeSet<>(PolarisGrantRecord.BY_GRANTEE);
  final Map<String, PolarisPrincipalSecrets> principalSecrets = new HashMap<>();
  final NavigableSet<PolarisPolicyMappingRecord> mappingsByTarget =
      new TreeSet<>(PolarisPolicyMappingRecord.BY_TARGET);
  final NavigableSet<PolarisPolicyMappingRecord> mappingsByPolicy =
      new TreeSet<>(PolarisPolicyMappingRecord.BY_POLICY);

  private final PolarisDiagnostics diagnostics;
  private final AtomicLong nextId = new AtomicLong(1); // 0 is the root container
  private final ReentrantLock lock = new ReentrantLock();
  private Deque<Runnable> undoLog; // non-null inside a transaction; guarded by lock

  public TreeMapMetaStore(PolarisDiagnostics diagnostics) {
    this.diagnostics = diagnostics;
  }

  public PolarisDiagnostics getDiagnostics() {
    return diagnostics;
  }

  long nextId() {
    return nextId.getAndIncrement();
  }

  /**
   * Runs {@code body} holding the store lock. The outermost call opens a transaction: if the body
   * throws, everything it wrote is undone. Nested calls join the enclosing transaction.
   */
  public <T> T runInTransaction(Supplier<T> body) {
    lock.lock();
    boolean outermost = undoLog == null;
    if (outermost) {
      undoLog = new ArrayDeque<>();
    }
    try {
      return body.get();
    } catch (RuntimeException | Error e) {
      if (outermost) {
        rollback();
      }
      throw e;
    } finally {
      if (outermost) {
        undoLog = null;
      }
      lock.unlock();
    }
  }

  /** Reverts every write of the current transaction so far. */
  public void rollback() {
    diagnostics.check(lock.isHeldByCurrentThread() && undoLog != null, "rollback_outside_transaction");
    while (!undoLog.isEmpty()) {
      undoLog.pop().run();
    }
  }

  private void logUndo(Runnable undo) {
    diagnostics.check(lock.isHeldByCurrentThread(), "store_write_without_lock");
    if (undoLog != null) {
      undoLog.push(undo);
    }
  }

  <K, V> void put(Map<K, V> map, K key, V value) {
    V old = map.put(key, value);
    logUndo(
        () -> {
          if (old == null) {
            map.remove(key);
          } else {
            map.put(key, old);
          }
        });
  }

  <K, V> void remove(Map<K, V> map, K key) {
    V old = map.remove(key);
    if (old != null) {
      logUndo(() -> map.put(key, old));
    }
  }

  /** Adds {@code element}, replacing an element that compares equal to it. */
  <E> void put(NavigableSet<E> set, E element) {
    E old = find(set, element);
    if (old != null) {
      set.remove(old);
    }
    set.add(element);
    logUndo(
        () -> {
          set.remove(element);
          if (old != null) {
            set.add(old);
          }
        });
  }

  <E> void remove(NavigableSet<E> set, E element) {
    E old = find(set, element);
    if (old != null) {
      set.remove(old);
      logUndo(() -> set.add(old));
    }
  }

  /** The element of {@code set} comparing equal to {@code probe}, or null. */
  static <E> E find(NavigableSet<E> set, E probe) {
    E floor = set.floor(probe);
    return floor != null && set.comparator().compare(floor, probe) == 0 ? floor : null;
  }

  /** Empties all tables (id generation continues). */
  void clear() {
    new ArrayList<>(entities.keySet()).forEach(k -> remove(entities, k));
    new ArrayList<>(names.keySet()).forEach(k -> remove(names, k));
    new ArrayList<>(grantsBySecurable).forEach(g -> remove(grantsBySecurable, g));
    new ArrayList<>(grantsByGrantee).forEach(g -> remove(grantsByGrantee, g));
    new ArrayList<>(principalSecrets.keySet()).forEach(k -> remove(principalSecrets, k));
    new ArrayList<>(mappingsByTarget).forEach(m -> remove(mappingsByTarget, m));
    new ArrayList<>(mappingsByPolicy).forEach(m -> remove(mappingsByPolicy, m));
  }
}
