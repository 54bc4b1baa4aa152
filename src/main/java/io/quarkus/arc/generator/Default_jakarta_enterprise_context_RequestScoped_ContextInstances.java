/*
 * Keeps up to 44 ContextInstanceHandle values in fixed fields _0 to _43, one per bean identifier
 * string, instead of in a map. Each public method maps an identifier to its slot through a string
 * switch and throws IllegalArgumentException for any identifier it does not list. computeIfAbsent
 * fills an empty slot by double-checked locking: a volatile read comes first, then a per-slot
 * ReentrantLock, which is itself installed on first need by a compare-and-set through a static
 * field updater. getIfPresent and getAllPresent read the volatile fields without locking. remove
 * and removeEach clear a slot under the same per-slot lock that creation holds while its supplier
 * runs. Lock fields are never reset, so each slot keeps one lock for the life of the object.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.ContextInstanceHandle;
import io.quarkus.arc.impl.ContextInstances;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class Default_jakarta_enterprise_context_RequestScoped_ContextInstances
        implements ContextInstances {

    /**
     * Slot 0's handle, or null before creation and after removal. It is volatile so that a handle
     * written by c0 under the lock is seen by the lock-free reads in c0's first check,
     * getIfPresent and getAllPresent.
     */
    private volatile ContextInstanceHandle _0;
    /**
     * Guards creation and removal for slot 0. It starts null and lazy0l installs it once, so an
     * instance never allocates locks for slots it does not use.
     */
    private volatile Lock _0l;
    /**
     * Performs the compare-and-set on _0l for every instance and is assigned in the static block.
     * newUpdater rejects a field that is missing, not volatile or not of type Lock, so renaming
     * _0l without changing the string passed to it fails class initialisation.
     */
    private static final AtomicReferenceFieldUpdater LAZY_0L_UPDATER;
    /**
     * This trio and every one after it repeat slot 0's pattern. The numeric suffix is the slot
     * index shared by the cN, rN and lazyNl methods with the same number.
     */
    private volatile ContextInstanceHandle _1;
    private volatile Lock _1l;
    private static final AtomicReferenceFieldUpdater LAZY_1L_UPDATER;
    private volatile ContextInstanceHandle _2;
    private volatile Lock _2l;
    private static final AtomicReferenceFieldUpdater LAZY_2L_UPDATER;
    private volatile ContextInstanceHandle _3;
    private volatile Lock _3l;
    private static final AtomicReferenceFieldUpdater LAZY_3L_UPDATER;
    private volatile ContextInstanceHandle _4;
    private volatile Lock _4l;
    private static final AtomicReferenceFieldUpdater LAZY_4L_UPDATER;
    private volatile ContextInstanceHandle _5;
    private volatile Lock _5l;
    private static final AtomicReferenceFieldUpdater LAZY_5L_UPDATER;
    private volatile ContextInstanceHandle _6;
    private volatile Lock _6l;
    private static final AtomicReferenceFieldUpdater LAZY_6L_UPDATER;
    private volatile ContextInstanceHandle _7;
    private volatile Lock _7l;
    /**
     * Unlike most updaters, this one is set at its declaration. Java requires each static final
     * field to be assigned exactly once, so it must not also be assigned in the static block.
     */
    private static final AtomicReferenceFieldUpdater LAZY_7L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                    Lock.class, "_7l");

    private volatile ContextInstanceHandle _8;
    private volatile Lock _8l;
    private static final AtomicReferenceFieldUpdater LAZY_8L_UPDATER;
    private volatile ContextInstanceHandle _9;
    private volatile Lock _9l;
    private static final AtomicReferenceFieldUpdater LAZY_9L_UPDATER;
    private volatile ContextInstanceHandle _10;
    private volatile Lock _10l;
    private static final AtomicReferenceFieldUpdater LAZY_10L_UPDATER;
    private volatile ContextInstanceHandle _11;
    private volatile Lock _11l;
    private static final AtomicReferenceFieldUpdater LAZY_11L_UPDATER;
    private volatile ContextInstanceHandle _12;
    private volatile Lock _12l;
    private static final AtomicReferenceFieldUpdater LAZY_12L_UPDATER;
    private volatile ContextInstanceHandle _13;
    private volatile Lock _13l;
    private static final AtomicReferenceFieldUpdater LAZY_13L_UPDATER;
    private volatile ContextInstanceHandle _14;
    private volatile Lock _14l;
    private static final AtomicReferenceFieldUpdater LAZY_14L_UPDATER;
    private volatile ContextInstanceHandle _15;
    private volatile Lock _15l;
    private static final AtomicReferenceFieldUpdater LAZY_15L_UPDATER;
    private volatile ContextInstanceHandle _16;
    private volatile Lock _16l;
    private static final AtomicReferenceFieldUpdater LAZY_16L_UPDATER;
    private volatile ContextInstanceHandle _17;
    private volatile Lock _17l;
    private static final AtomicReferenceFieldUpdater LAZY_17L_UPDATER;
    private volatile ContextInstanceHandle _18;
    private volatile Lock _18l;
    private static final AtomicReferenceFieldUpdater LAZY_18L_UPDATER;
    private volatile ContextInstanceHandle _19;
    private volatile Lock _19l;
    private static final AtomicReferenceFieldUpdater LAZY_19L_UPDATER;
    private volatile ContextInstanceHandle _20;
    private volatile Lock _20l;
    private static final AtomicReferenceFieldUpdater LAZY_20L_UPDATER;
    private volatile ContextInstanceHandle _21;
    private volatile Lock _21l;
    private static final AtomicReferenceFieldUpdater LAZY_21L_UPDATER;
    private volatile ContextInstanceHandle _22;
    private volatile Lock _22l;
    private static final AtomicReferenceFieldUpdater LAZY_22L_UPDATER;
    private volatile ContextInstanceHandle _23;
    private volatile Lock _23l;
    private static final AtomicReferenceFieldUpdater LAZY_23L_UPDATER;
    private volatile ContextInstanceHandle _24;
    private volatile Lock _24l;
    private static final AtomicReferenceFieldUpdater LAZY_24L_UPDATER;
    private volatile ContextInstanceHandle _25;
    private volatile Lock _25l;
    private static final AtomicReferenceFieldUpdater LAZY_25L_UPDATER;
    private volatile ContextInstanceHandle _26;
    private volatile Lock _26l;
    /**
     * Slot 26's updater is also set at its declaration rather than in the static block; it behaves
     * the same either way.
     */
    private static final AtomicReferenceFieldUpdater LAZY_26L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                    Lock.class, "_26l");

    private volatile ContextInstanceHandle _27;
    private volatile Lock _27l;
    private static final AtomicReferenceFieldUpdater LAZY_27L_UPDATER;
    private volatile ContextInstanceHandle _28;
    private volatile Lock _28l;
    /**
     * Set at its declaration, like the slot 7 and slot 26 updaters, and so absent from the static
     * block.
     */
    private static final AtomicReferenceFieldUpdater LAZY_28L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                    Lock.class, "_28l");

    private volatile ContextInstanceHandle _29;
    private volatile Lock _29l;
    /**
     * The fourth and last updater set at its declaration; the static block assigns the remaining
     * 40.
     */
    private static final AtomicReferenceFieldUpdater LAZY_29L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                    Lock.class, "_29l");

    private volatile ContextInstanceHandle _30;
    private volatile Lock _30l;
    private static final AtomicReferenceFieldUpdater LAZY_30L_UPDATER;
    private volatile ContextInstanceHandle _31;
    private volatile Lock _31l;
    private static final AtomicReferenceFieldUpdater LAZY_31L_UPDATER;
    private volatile ContextInstanceHandle _32;
    private volatile Lock _32l;
    private static final AtomicReferenceFieldUpdater LAZY_32L_UPDATER;
    private volatile ContextInstanceHandle _33;
    private volatile Lock _33l;
    private static final AtomicReferenceFieldUpdater LAZY_33L_UPDATER;
    private volatile ContextInstanceHandle _34;
    private volatile Lock _34l;
    private static final AtomicReferenceFieldUpdater LAZY_34L_UPDATER;
    private volatile ContextInstanceHandle _35;
    private volatile Lock _35l;
    private static final AtomicReferenceFieldUpdater LAZY_35L_UPDATER;
    private volatile ContextInstanceHandle _36;
    private volatile Lock _36l;
    private static final AtomicReferenceFieldUpdater LAZY_36L_UPDATER;
    private volatile ContextInstanceHandle _37;
    private volatile Lock _37l;
    private static final AtomicReferenceFieldUpdater LAZY_37L_UPDATER;
    private volatile ContextInstanceHandle _38;
    private volatile Lock _38l;
    private static final AtomicReferenceFieldUpdater LAZY_38L_UPDATER;
    private volatile ContextInstanceHandle _39;
    private volatile Lock _39l;
    private static final AtomicReferenceFieldUpdater LAZY_39L_UPDATER;
    private volatile ContextInstanceHandle _40;
    private volatile Lock _40l;
    private static final AtomicReferenceFieldUpdater LAZY_40L_UPDATER;
    private volatile ContextInstanceHandle _41;
    private volatile Lock _41l;
    private static final AtomicReferenceFieldUpdater LAZY_41L_UPDATER;
    private volatile ContextInstanceHandle _42;
    private volatile Lock _42l;
    private static final AtomicReferenceFieldUpdater LAZY_42L_UPDATER;
    private volatile ContextInstanceHandle _43;
    private volatile Lock _43l;
    /**
     * Last slot. Adding a slot takes a new handle, lock and updater trio, a case in each of the
     * three switches, new cN, rN and lazyNl methods, and entries in getAllPresent and removeEach.
     */
    private static final AtomicReferenceFieldUpdater LAZY_43L_UPDATER;

    private Lock lazy7l() {
        // One volatile read. A non-null value is final for this instance, because no code sets a
        // lock field back to null.
        Lock lock = _7l;
        if (lock == null) {
            // Several racing threads may each build a ReentrantLock here. Only the lock that wins
            // the compare-and-set is ever used; the others are dropped.
            Lock newLock = new ReentrantLock();
            // compareAndSet succeeds only while _7l is still null. On failure another thread has
            // installed its lock, so re-reading _7l returns that non-null lock and every caller
            // shares one lock. Example: threads A and B both see null, A's CAS wins and returns
            // A's lock, B's CAS fails and B returns A's lock read from _7l.
            return LAZY_7L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _7l;
        }
        return lock;
    }

    /**
     * Gives c26 and r26 their shared lock for slot 26, creating it on the first call. Its updater
     * is set at its declaration rather than in the static block, which changes nothing here.
     */
    private Lock lazy26l() {
        Lock lock = _26l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_26L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _26l;
        }
        return lock;
    }

    /**
     * Slot 28's lock accessor. After the first successful compare-and-set, every call takes the
     * early return with a single volatile read of _28l.
     */
    private Lock lazy28l() {
        Lock lock = _28l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_28L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _28l;
        }
        return lock;
    }

    /**
     * Installs _29l once. If two threads race, the loser's new ReentrantLock is never locked by
     * anyone and is simply discarded.
     */
    private Lock lazy29l() {
        Lock lock = _29l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_29L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _29l;
        }
        return lock;
    }

    /**
     * Returns _6l, creating it only when c6 reaches its slow path or r6 finds _6 non-null. An
     * instance that never touches slot 6 keeps _6l null.
     */
    private Lock lazy6l() {
        Lock lock = _6l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_6L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _6l;
        }
        return lock;
    }

    /**
     * Lock for slot 8. The re-read of _8l after a failed compare-and-set cannot see null: the
     * failure means the field already held a lock, and no code clears lock fields.
     */
    private Lock lazy8l() {
        Lock lock = _8l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_8L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _8l;
        }
        return lock;
    }

    /**
     * Installs and returns slot 1's ReentrantLock. c1 and r1 each lock it once and unlock it once,
     * so the hold count returns to zero.
     */
    private Lock lazy1l() {
        Lock lock = _1l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_1L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _1l;
        }
        return lock;
    }

    /**
     * Lock accessor for slot 22. It neither blocks nor locks anything; it only hands back the
     * object that c22 and r22 then lock.
     */
    private Lock lazy22l() {
        Lock lock = _22l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_22L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _22l;
        }
        return lock;
    }

    /**
     * Returns the lock for slot 36, publishing a new one through LAZY_36L_UPDATER when _36l is
     * null. The updater writes with volatile semantics, so other threads see the fully built lock.
     */
    private Lock lazy36l() {
        Lock lock = _36l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_36L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _36l;
        }
        return lock;
    }

    /**
     * Lock for slot 0, used by c0 and r0. Example: on a fresh instance the first call sees null,
     * builds lock L, wins the compare-and-set and returns L; every later call reads _0l = L and
     * returns it directly.
     */
    private Lock lazy0l() {
        Lock lock = _0l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_0L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _0l;
        }
        return lock;
    }

    /**
     * Slot 3's lock. The method returns whichever lock is in _3l after the race, so callers never
     * hold different locks for the same slot; c3's re-check depends on this.
     */
    private Lock lazy3l() {
        Lock lock = _3l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_3L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _3l;
        }
        return lock;
    }

    /**
     * Gives slot 11 its lock on demand. Nothing here depends on other slots, and the methods of
     * this class never take two slot locks at once themselves.
     */
    private Lock lazy11l() {
        Lock lock = _11l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_11L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _11l;
        }
        return lock;
    }

    /**
     * Returns _12l or installs a fresh ReentrantLock into it. The no-argument constructor makes a
     * non-fair lock, so threads waiting in c12 or r12 are not served in arrival order.
     */
    private Lock lazy12l() {
        Lock lock = _12l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_12L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _12l;
        }
        return lock;
    }

    /**
     * Lock for slot 35. The local copy keeps the fast path to one volatile read, and returning
     * that copy avoids reading the field a second time.
     */
    private Lock lazy35l() {
        Lock lock = _35l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_35L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _35l;
        }
        return lock;
    }

    /**
     * Slot 34's lazily created lock. A thread pays one ReentrantLock allocation and one
     * compare-and-set only when it finds the field null.
     */
    private Lock lazy34l() {
        Lock lock = _34l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_34L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _34l;
        }
        return lock;
    }

    /**
     * Hands c15 and r15 the lock for slot 15. The compare-and-set goes through LAZY_15L_UPDATER,
     * which the static block binds to the field named _15l.
     */
    private Lock lazy15l() {
        Lock lock = _15l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_15L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _15l;
        }
        return lock;
    }

    /**
     * Returns the slot 24 lock. If _24l were assigned directly instead of by compare-and-set, two
     * racing threads could each get their own lock and both run c24's supplier at once.
     */
    private Lock lazy24l() {
        Lock lock = _24l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_24L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _24l;
        }
        return lock;
    }

    /**
     * Lock for slot 16, installed once. The ternary returns the new lock only when this thread's
     * compare-and-set stored it; otherwise it returns the winner's lock from _16l.
     */
    private Lock lazy16l() {
        Lock lock = _16l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_16L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _16l;
        }
        return lock;
    }

    /**
     * Slot 41's lock accessor. It takes no lock itself, so calling it while another slot's lock is
     * held cannot block here.
     */
    private Lock lazy41l() {
        Lock lock = _41l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_41L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _41l;
        }
        return lock;
    }

    /**
     * Returns _13l after making sure it is set. No path returns null, which c13 and r13 rely on
     * when they call lock() on the result at once.
     */
    private Lock lazy13l() {
        Lock lock = _13l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_13L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _13l;
        }
        return lock;
    }

    /**
     * Lock for slot 4. Like every lazyNl method, it is private and reached only through c4 and r4.
     */
    private Lock lazy4l() {
        Lock lock = _4l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_4L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _4l;
        }
        return lock;
    }

    /**
     * Install-once lock for slot 2. Example: threads A and B both read null; B's compare-and-set
     * stores lock LB first, A's fails, and A returns LB read back from _2l.
     */
    private Lock lazy2l() {
        Lock lock = _2l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_2L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _2l;
        }
        return lock;
    }

    /**
     * Slot 14's lock. The field starts null and only compare-and-set writes it, so a null read
     * means no caller on this instance has needed slot 14's lock yet.
     */
    private Lock lazy14l() {
        Lock lock = _14l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_14L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _14l;
        }
        return lock;
    }

    /**
     * Returns the lock that serialises c32's supplier call and r32's read-and-clear for slot 32.
     */
    private Lock lazy32l() {
        Lock lock = _32l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_32L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _32l;
        }
        return lock;
    }

    /**
     * Lock accessor for slot 18. The raw updater type makes compareAndSet take Object arguments,
     * so the types are checked only because the updater was built for the _18l field of type Lock.
     */
    private Lock lazy18l() {
        Lock lock = _18l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_18L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _18l;
        }
        return lock;
    }

    /**
     * Slot 19's lock. The lock survives r19 clearing _19, so a removal followed by a new
     * computeIfAbsent for this slot reuses the same lock.
     */
    private Lock lazy19l() {
        Lock lock = _19l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_19L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _19l;
        }
        return lock;
    }

    /**
     * Returns the lock for slot 23. Exactly one lock is installed per instance, and callers after
     * installation never allocate.
     */
    private Lock lazy23l() {
        Lock lock = _23l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_23L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _23l;
        }
        return lock;
    }

    /**
     * Lock for slot 31. Only the compare-and-set writes _31l, so once one call has returned a
     * lock, no later call returns a different one.
     */
    private Lock lazy31l() {
        Lock lock = _31l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_31L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _31l;
        }
        return lock;
    }

    /**
     * Slot 39's lazily installed lock, shared by c39 and r39. getIfPresent and getAllPresent read
     * _39 without ever calling this.
     */
    private Lock lazy39l() {
        Lock lock = _39l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_39L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _39l;
        }
        return lock;
    }

    /**
     * Returns _40l, creating and publishing a lock the first time. A losing thread pays for one
     * unused allocation but still gets the shared lock.
     */
    private Lock lazy40l() {
        Lock lock = _40l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_40L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _40l;
        }
        return lock;
    }

    /**
     * Lock for slot 9. The winner's compare-and-set publishes the lock, and the loser's re-read of
     * the volatile _9l sees it.
     */
    private Lock lazy9l() {
        Lock lock = _9l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_9L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _9l;
        }
        return lock;
    }

    /**
     * Slot 21's lock accessor. Its logic matches the other lazyNl methods and differs only in
     * field and updater, so a change to one belongs in all 44.
     */
    private Lock lazy21l() {
        Lock lock = _21l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_21L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _21l;
        }
        return lock;
    }

    /**
     * Returns the lock guarding slot 30. The early return covers every call after installation,
     * including calls from r30 during removeEach.
     */
    private Lock lazy30l() {
        Lock lock = _30l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_30L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _30l;
        }
        return lock;
    }

    /**
     * Lock for slot 5, created only when needed. r5 skips this call when _5 is null.
     */
    private Lock lazy5l() {
        Lock lock = _5l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_5L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _5l;
        }
        return lock;
    }

    /**
     * Installs slot 20's ReentrantLock through LAZY_20L_UPDATER and returns it, or returns the one
     * already present.
     */
    private Lock lazy20l() {
        Lock lock = _20l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_20L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _20l;
        }
        return lock;
    }

    /**
     * Slot 25's lock. The compare-and-set expects null, so it can never replace a lock that
     * another thread may already hold.
     */
    private Lock lazy25l() {
        Lock lock = _25l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_25L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _25l;
        }
        return lock;
    }

    /**
     * Returns _37l. The null check and the compare-and-set together mean the field goes from null
     * to one lock and then never changes.
     */
    private Lock lazy37l() {
        Lock lock = _37l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_37L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _37l;
        }
        return lock;
    }

    /**
     * Lock accessor for slot 38, used on the slow path of c38 and by r38 when the slot is
     * non-null.
     */
    private Lock lazy38l() {
        Lock lock = _38l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_38L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _38l;
        }
        return lock;
    }

    /**
     * Returns the slot 42 lock, installing it atomically on first need.
     */
    private Lock lazy42l() {
        Lock lock = _42l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_42L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _42l;
        }
        return lock;
    }

    /**
     * Lock for the last slot, 43. The new lock is returned only if this thread installed it.
     */
    private Lock lazy43l() {
        Lock lock = _43l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_43L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _43l;
        }
        return lock;
    }

    /**
     * Slot 10's lock accessor. c10 holds the returned lock across the whole supplier call, so
     * other creators of slot 10 wait for as long as that call takes.
     */
    private Lock lazy10l() {
        Lock lock = _10l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_10L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _10l;
        }
        return lock;
    }

    /**
     * Returns slot 33's lock or installs a new one; it never blocks and never returns null.
     */
    private Lock lazy33l() {
        Lock lock = _33l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_33L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _33l;
        }
        return lock;
    }

    /**
     * Lock for slot 27, installed through LAZY_27L_UPDATER, which the static block assigns near
     * its end.
     */
    private Lock lazy27l() {
        Lock lock = _27l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_27L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _27l;
        }
        return lock;
    }

    /**
     * Returns the lock for slot 17, whose updater is the last one the static block assigns. Class
     * initialisation completes before any instance can call this.
     */
    private Lock lazy17l() {
        Lock lock = _17l;
        if (lock == null) {
            Lock newLock = new ReentrantLock();
            return LAZY_17L_UPDATER.compareAndSet(this, null, newLock) ? newLock : _17l;
        }
        return lock;
    }

    /**
     * Maps the identifier to its slot's cN method, which returns the stored handle or creates one
     * with the supplier. Identifiers outside the 44 cases throw IllegalArgumentException.
     */
    @Override
    public ContextInstanceHandle computeIfAbsent(String beanIdentifier,
            Supplier supplier) {
        // A String switch matches on hashCode and then equals, so matching is exact and
        // case-sensitive. A null identifier throws NullPointerException before any case is tried.
        switch (beanIdentifier) {
            // Each identifier maps to one slot, and the same mapping appears in getIfPresent and
            // remove; change all three switches together.
            case "sWZqDWBDW0Y5Zxg5NIdiBIscCkM":
                return c26(supplier);
            case ("hHxEWK21saEfAIeg18RZfF0gibE"):
                return c1(supplier);
            case ("iQiM98kmeOw55mb2gDl1IeNWKPw"):
                return c25(supplier);
            case ("jERUcZHTfCJqY_ybaNsfhH2VA0g"):
                return c9(supplier);
            case ("xq8jD9ebo4RSg5aQMondWY6ixu4"):
                return c8(supplier);
            case ("zg1Styii6gmWgbiS0RoJFyO8Hbo"):
                return c0(supplier);
            case ("aqrlVKLOXX76sGCBcY1BgxfDVfU"):
                return c23(supplier);
            case ("ZtFVdpMUfnd3NWhkV4XB2LDTrsM"):
                return c27(supplier);
            case ("d_9Vr1fnSfpJiIP5D0v9GtCddj4"):
                return c31(supplier);
            case ("U3fuB4yO9MSr82V2xU36xFn98dk"):
                return c5(supplier);
            case ("0_6n6EmChCiiDdd8HelptG_A0AE"):
                return c2(supplier);
            case ("vBsDY_heAUS_wZFQqrhPSyLJ46s"):
                return c17(supplier);
            case ("RIWEAoap1MQUU6WtRV1x2fqofrI"):
                return c42(supplier);
            case ("STwB-T3BVQuxmWiSFw64MOHy_VY"):
                return c43(supplier);
            case ("nZWHTpdga23ErI5qMHgZLdt0vLs"):
                return c41(supplier);
            case ("X7wOr4uXIEYeXP5XcnBfHUjDwbE"):
                return c20(supplier);
            case ("e3Up-8mh9ECuKONGocTZtxOZUpY"):
                return c4(supplier);
            case ("WnkgpHuZZBZHmw2iXPu5gYgHv6o"):
                return c29(supplier);
            case ("LqVHhTnbV-0Ps8_5mJZ6BRvwEWU"):
                return c28(supplier);
            case ("yF5iZNbBCg-wIXiZOV9eYxCdFx8"):
                return c15(supplier);
            case ("wRPCeCCaL7RuFoQRt1wu0bN68Qw"):
                return c12(supplier);
            case ("dWD4WWGtODHxkJPYvlZdybJEmg8"):
                return c33(supplier);
            case ("kk2KpNuPyRF3jYXRPsTACEYNfS0"):
                return c14(supplier);
            case ("_vVsoaaWmEedbV5ZuCIFPREtr-A"):
                return c6(supplier);
            case ("wZmMvDNp9vnHCVrJyoFLskLkz8A"):
                return c34(supplier);
            case ("0rtXUUxCMM1kUq4qmmyNh34AaNg"):
                return c37(supplier);
            case ("5BXOao1wqULdTByipBo427xZKio"):
                return c40(supplier);
            case ("87hoxhqxD9Aub_JE_Fq5ncOhhO4"):
                return c13(supplier);
            case ("MO3M2YC4moMX-dI8_NPMTWGfSRo"):
                return c21(supplier);
            case ("zShSSCb_GVTp-1Cz-ARk_dkYFww"):
                return c35(supplier);
            case ("bmt2wmxibUZCUgXM_CM_po8jOhI"):
                return c32(supplier);
            case ("Wdm44muBTQJxPdizdlubrxuLUcs"):
                return c7(supplier);
            case ("V5K1EO2JY9r4ydcnBmw5DLDRuaw"):
                return c24(supplier);
            case ("5WfXb3Nc500F4-GvYjerVHkLK2I"):
                return c39(supplier);
            case ("GIZzIgbdqFmrRr41GjGPlhqHf6I"):
                return c30(supplier);
            case ("pwr7MjvQ1QYWdzd4BKqKSEDHiyo"):
                return c22(supplier);
            case ("qqpjKw_IGybuFcj0RdqnWquPB6g"):
                return c38(supplier);
            case ("19-WWJwMxu-K53sqmsxz-5Mm-RI"):
                return c10(supplier);
            case ("0LA6l9Lmb_OAwFXgP3jaR5JpDEk"):
                return c16(supplier);
            case ("edXVAv9L07ejlQAegCKhY_UoHkU"):
                return c18(supplier);
            case ("DRhkhO1UeaaPPV7ZO8tMvp_7Pe8"):
                return c11(supplier);
            case ("vWz4BXHoIOg1X3Iv2NhmN2WHfXs"):
                return c36(supplier);
            case ("g-MGDMECk-DoYwRwCRQWyv8hLl4"):
                return c3(supplier);
            case ("nIqBOUXWg1EeIoKeHengggjAiPY"):
                return c19(supplier);
        }
        // Reached only when no case matched. The helper throws, and the throw keyword in front
        // lets the compiler treat this path as ending, so no return is needed.
        throw Throwable(new IllegalArgumentException("Unknown bean identifier"));
    }

    /**
     * Returns slot 0's handle, creating it with the supplier if the slot is empty. Only one thread
     * at a time runs the supplier for this slot.
     */
    private ContextInstanceHandle c0(Supplier supplier) {
        // Fast path: one volatile read. Once the slot is filled, later calls return it without
        // touching the lock or the supplier.
        ContextInstanceHandle inst = _0;
        if (inst == null) {
            // The lock is fetched only on the slow path, and lazy0l creates it on the first such
            // call.
            Lock lock = lazy0l();
            lock.lock();
            // Second check under the lock. A thread that waited while another ran the supplier now
            // sees that thread's handle and returns it instead of calling the supplier again.
            inst = _0;
            if (inst == null) {
                try {
                    // The supplier runs with the lock held. A result that is not a
                    // ContextInstanceHandle throws ClassCastException here. A null result leaves
                    // _0 empty, so the next call runs the supplier again.
                    inst = (ContextInstanceHandle) supplier.get();
                    // Stored before unlock, so a thread blocked on the lock sees the handle in its
                    // re-check.
                    _0 = inst;
                } finally {
                    // Releases the lock even when the supplier or the cast throws. The exception
                    // then propagates and _0 stays null.
                    lock.unlock();
                }
            } else {
                // Another thread filled the slot while this one waited, so only the lock needs
                // releasing.
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Returns slot 1's handle, creating it under _1l if empty. Example: with _1 null, threads A
     * and B both miss the fast path. A locks first, runs the supplier, stores H and unlocks; B
     * then locks, re-reads _1 = H and unlocks without calling its supplier, so both return H.
     */
    private ContextInstanceHandle c1(Supplier supplier) {
        ContextInstanceHandle inst = _1;
        if (inst == null) {
            Lock lock = lazy1l();
            lock.lock();
            inst = _1;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _1 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 2's get-or-create. When _2 already holds a handle the supplier is never used, so a null
     * supplier fails with NullPointerException only on the slow path.
     */
    private ContextInstanceHandle c2(Supplier supplier) {
        ContextInstanceHandle inst = _2;
        if (inst == null) {
            Lock lock = lazy2l();
            lock.lock();
            inst = _2;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _2 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Get-or-create for slot 3. If the supplier throws, finally releases the lock, _3 stays null
     * and the exception reaches the caller; the next call tries the supplier again.
     */
    private ContextInstanceHandle c3(Supplier supplier) {
        ContextInstanceHandle inst = _3;
        if (inst == null) {
            Lock lock = lazy3l();
            lock.lock();
            inst = _3;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _3 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 4's handle stays stored until r4 clears _4. After that, the next call runs a supplier
     * again and stores a new handle.
     */
    private ContextInstanceHandle c4(Supplier supplier) {
        ContextInstanceHandle inst = _4;
        if (inst == null) {
            Lock lock = lazy4l();
            lock.lock();
            inst = _4;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _4 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Returns _5 or creates it. A supplier returning null leaves _5 null and returns null, so
     * later calls keep taking the slow path until one returns a handle.
     */
    private ContextInstanceHandle c5(Supplier supplier) {
        ContextInstanceHandle inst = _5;
        if (inst == null) {
            Lock lock = lazy5l();
            lock.lock();
            inst = _5;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _5 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Get-or-create for slot 6. The supplier runs while _6l is held, so other threads calling c6
     * on the empty slot block until it finishes; other slots are not affected.
     */
    private ContextInstanceHandle c6(Supplier supplier) {
        ContextInstanceHandle inst = _6;
        if (inst == null) {
            Lock lock = lazy6l();
            lock.lock();
            inst = _6;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _6 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 7's get-or-create, sharing lazy7l's lock with r7. The cast sits inside try, so a
     * supplier returning another type still has the lock released.
     */
    private ContextInstanceHandle c7(Supplier supplier) {
        ContextInstanceHandle inst = _7;
        if (inst == null) {
            Lock lock = lazy7l();
            lock.lock();
            inst = _7;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _7 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Returns slot 8's handle. The unlocked first read sees either null or a handle the supplier
     * already returned, because _8 is volatile and written only after the supplier call.
     */
    private ContextInstanceHandle c8(Supplier supplier) {
        ContextInstanceHandle inst = _8;
        if (inst == null) {
            Lock lock = lazy8l();
            lock.lock();
            inst = _8;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _8 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 9: the supplier is called only by a thread that finds _9 null while holding _9l.
     * Example: ten concurrent callers on an empty slot whose supplier returns a handle cause one
     * supplier call; the other nine return that result after their re-check.
     */
    private ContextInstanceHandle c9(Supplier supplier) {
        ContextInstanceHandle inst = _9;
        if (inst == null) {
            Lock lock = lazy9l();
            lock.lock();
            inst = _9;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _9 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Get-or-create for slot 10. Only the slow path touches the lock; once the slot is filled, a
     * call costs one volatile read.
     */
    private ContextInstanceHandle c10(Supplier supplier) {
        ContextInstanceHandle inst = _10;
        if (inst == null) {
            Lock lock = lazy10l();
            lock.lock();
            inst = _10;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _10 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 11. Each branch after lock() unlocks exactly once, through finally on the create path
     * or the else on the filled path.
     */
    private ContextInstanceHandle c11(Supplier supplier) {
        ContextInstanceHandle inst = _11;
        if (inst == null) {
            Lock lock = lazy11l();
            lock.lock();
            inst = _11;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _11 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Returns slot 12's handle, calling the supplier only when _12 is null under the lock. The
     * value returned is the stored one, so all callers share one object.
     */
    private ContextInstanceHandle c12(Supplier supplier) {
        ContextInstanceHandle inst = _12;
        if (inst == null) {
            Lock lock = lazy12l();
            lock.lock();
            inst = _12;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _12 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 13's get-or-create. The local inst is the return value on all three paths: the
     * fast-path read, the re-read under the lock and the supplier's result.
     */
    private ContextInstanceHandle c13(Supplier supplier) {
        ContextInstanceHandle inst = _13;
        if (inst == null) {
            Lock lock = lazy13l();
            lock.lock();
            inst = _13;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _13 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 14. _14l is reentrant, so a supplier that calls back into computeIfAbsent for this same
     * slot on the same thread is not blocked by the lock it holds, and that inner call sees _14
     * still null.
     */
    private ContextInstanceHandle c14(Supplier supplier) {
        ContextInstanceHandle inst = _14;
        if (inst == null) {
            Lock lock = lazy14l();
            lock.lock();
            inst = _14;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _14 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Get-or-create for slot 15. If the supplier throws, _15 stays null and the lock is released.
     */
    private ContextInstanceHandle c15(Supplier supplier) {
        ContextInstanceHandle inst = _15;
        if (inst == null) {
            Lock lock = lazy15l();
            lock.lock();
            inst = _15;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _15 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 16. The re-read after lock() is required: without it, a thread that waited while
     * another created the handle would call its own supplier and overwrite the first handle.
     */
    private ContextInstanceHandle c16(Supplier supplier) {
        ContextInstanceHandle inst = _16;
        if (inst == null) {
            Lock lock = lazy16l();
            lock.lock();
            inst = _16;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _16 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Returns _17 or builds it with the supplier under _17l. computeIfAbsent reaches it only for
     * the identifier mapped to slot 17.
     */
    private ContextInstanceHandle c17(Supplier supplier) {
        ContextInstanceHandle inst = _17;
        if (inst == null) {
            Lock lock = lazy17l();
            lock.lock();
            inst = _17;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _17 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 18 get-or-create. The store to _18 comes before the release. Example: A stores H and
     * unlocks; B acquires, re-reads H and returns it.
     */
    private ContextInstanceHandle c18(Supplier supplier) {
        ContextInstanceHandle inst = _18;
        if (inst == null) {
            Lock lock = lazy18l();
            lock.lock();
            inst = _18;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _18 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 19, reached by the last case of computeIfAbsent's switch. The order of cases has no
     * effect on which slot an identifier reaches; only the case labels do.
     */
    private ContextInstanceHandle c19(Supplier supplier) {
        ContextInstanceHandle inst = _19;
        if (inst == null) {
            Lock lock = lazy19l();
            lock.lock();
            inst = _19;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _19 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Get-or-create for slot 20. Concurrent getIfPresent calls for this slot return null until the
     * supplier returns and _20 is written, then return the new handle.
     */
    private ContextInstanceHandle c20(Supplier supplier) {
        ContextInstanceHandle inst = _20;
        if (inst == null) {
            Lock lock = lazy20l();
            lock.lock();
            inst = _20;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _20 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 21. lock() waits without a timeout and does not respond to interrupts, so a slow
     * supplier holds up every other creator of this slot for as long as it runs.
     */
    private ContextInstanceHandle c21(Supplier supplier) {
        ContextInstanceHandle inst = _21;
        if (inst == null) {
            Lock lock = lazy21l();
            lock.lock();
            inst = _21;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _21 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Returns slot 22's handle. The raw Supplier returns Object, so the cast checks the type only
     * at run time.
     */
    private ContextInstanceHandle c22(Supplier supplier) {
        ContextInstanceHandle inst = _22;
        if (inst == null) {
            Lock lock = lazy22l();
            lock.lock();
            inst = _22;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _22 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 23 get-or-create. Other slots' cN methods take their own locks, so this method never
     * waits on a supplier running for another slot.
     */
    private ContextInstanceHandle c23(Supplier supplier) {
        ContextInstanceHandle inst = _23;
        if (inst == null) {
            Lock lock = lazy23l();
            lock.lock();
            inst = _23;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _23 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 24. If another thread fills the slot between this thread's fast-path read and its
     * lock(), the else branch releases the lock and returns that thread's handle.
     */
    private ContextInstanceHandle c24(Supplier supplier) {
        ContextInstanceHandle inst = _24;
        if (inst == null) {
            Lock lock = lazy24l();
            lock.lock();
            inst = _24;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _24 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Get-or-create for slot 25. The method keeps no state beyond _25 and _25l, so each instance
     * of this class holds its own handle for this slot.
     */
    private ContextInstanceHandle c25(Supplier supplier) {
        ContextInstanceHandle inst = _25;
        if (inst == null) {
            Lock lock = lazy25l();
            lock.lock();
            inst = _25;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _25 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 26, mapped from the first case of each switch. Creation and removal of this slot both
     * lock through lazy26l.
     */
    private ContextInstanceHandle c26(Supplier supplier) {
        ContextInstanceHandle inst = _26;
        if (inst == null) {
            Lock lock = lazy26l();
            lock.lock();
            inst = _26;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _26 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Returns _27, calling the supplier under the lock only while the slot is still empty.
     */
    private ContextInstanceHandle c27(Supplier supplier) {
        ContextInstanceHandle inst = _27;
        if (inst == null) {
            Lock lock = lazy27l();
            lock.lock();
            inst = _27;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _27 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 28 get-or-create. Example: while _28 holds H, every caller returns H at the fast path,
     * whatever supplier it passes.
     */
    private ContextInstanceHandle c28(Supplier supplier) {
        ContextInstanceHandle inst = _28;
        if (inst == null) {
            Lock lock = lazy28l();
            lock.lock();
            inst = _28;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _28 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 29. The try covers only the supplier call, cast and store. lock() stays outside it, so
     * a failure in lock() never reaches an unlock() of a lock not held.
     */
    private ContextInstanceHandle c29(Supplier supplier) {
        ContextInstanceHandle inst = _29;
        if (inst == null) {
            Lock lock = lazy29l();
            lock.lock();
            inst = _29;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _29 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Get-or-create for slot 30. Once stored, the handle stays until r30 clears it, through remove
     * or removeEach.
     */
    private ContextInstanceHandle c30(Supplier supplier) {
        ContextInstanceHandle inst = _30;
        if (inst == null) {
            Lock lock = lazy30l();
            lock.lock();
            inst = _30;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _30 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 31. A supplier that returns an object already stored in another slot is accepted;
     * nothing here compares it with other slots.
     */
    private ContextInstanceHandle c31(Supplier supplier) {
        ContextInstanceHandle inst = _31;
        if (inst == null) {
            Lock lock = lazy31l();
            lock.lock();
            inst = _31;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _31 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Returns slot 32's handle. The second null check under _32l keeps two creators from both
     * storing.
     */
    private ContextInstanceHandle c32(Supplier supplier) {
        ContextInstanceHandle inst = _32;
        if (inst == null) {
            Lock lock = lazy32l();
            lock.lock();
            inst = _32;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _32 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 33's get-or-create. The supplier runs on the calling thread while that thread holds
     * _33l.
     */
    private ContextInstanceHandle c33(Supplier supplier) {
        ContextInstanceHandle inst = _33;
        if (inst == null) {
            Lock lock = lazy33l();
            lock.lock();
            inst = _33;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _33 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 34 has three outcomes: the fast path returns the stored handle, the locked re-check
     * returns one stored meanwhile, or the supplier's result is stored and returned.
     */
    private ContextInstanceHandle c34(Supplier supplier) {
        ContextInstanceHandle inst = _34;
        if (inst == null) {
            Lock lock = lazy34l();
            lock.lock();
            inst = _34;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _34 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Get-or-create for slot 35. If the supplier throws, nothing is stored, so getIfPresent and
     * getAllPresent keep reporting slot 35 as empty.
     */
    private ContextInstanceHandle c35(Supplier supplier) {
        ContextInstanceHandle inst = _35;
        if (inst == null) {
            Lock lock = lazy35l();
            lock.lock();
            inst = _35;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _35 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 36. lazy36l runs before lock(), so the first slow-path call on an instance also
     * installs the lock.
     */
    private ContextInstanceHandle c36(Supplier supplier) {
        ContextInstanceHandle inst = _36;
        if (inst == null) {
            Lock lock = lazy36l();
            lock.lock();
            inst = _36;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _36 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Returns _37 or creates it under _37l. Example: r37 empties the slot; a later call here runs
     * the supplier and stores a new handle, which getIfPresent then returns.
     */
    private ContextInstanceHandle c37(Supplier supplier) {
        ContextInstanceHandle inst = _37;
        if (inst == null) {
            Lock lock = lazy37l();
            lock.lock();
            inst = _37;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _37 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 38 get-or-create. Holding the lock across the supplier call means only one creation
     * runs for this slot, and waiting threads do no work of their own.
     */
    private ContextInstanceHandle c38(Supplier supplier) {
        ContextInstanceHandle inst = _38;
        if (inst == null) {
            Lock lock = lazy38l();
            lock.lock();
            inst = _38;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _38 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 39. The result is null only when the slot was empty and the supplier itself returned
     * null.
     */
    private ContextInstanceHandle c39(Supplier supplier) {
        ContextInstanceHandle inst = _39;
        if (inst == null) {
            Lock lock = lazy39l();
            lock.lock();
            inst = _39;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _39 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Get-or-create for slot 40, reached only through computeIfAbsent. No path stores into a slot
     * without a supplier.
     */
    private ContextInstanceHandle c40(Supplier supplier) {
        ContextInstanceHandle inst = _40;
        if (inst == null) {
            Lock lock = lazy40l();
            lock.lock();
            inst = _40;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _40 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Slot 41: the locked section writes _41 at most once per slow-path entry, and only after the
     * re-check found it null.
     */
    private ContextInstanceHandle c41(Supplier supplier) {
        ContextInstanceHandle inst = _41;
        if (inst == null) {
            Lock lock = lazy41l();
            lock.lock();
            inst = _41;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _41 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Returns slot 42's handle. The fast path takes no lock, so it does not wait for an r42
     * running at the same time.
     */
    private ContextInstanceHandle c42(Supplier supplier) {
        ContextInstanceHandle inst = _42;
        if (inst == null) {
            Lock lock = lazy42l();
            lock.lock();
            inst = _42;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _42 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Get-or-create for the last slot, 43. Its fields, lock accessor and remover share the number
     * 43.
     */
    private ContextInstanceHandle c43(Supplier supplier) {
        ContextInstanceHandle inst = _43;
        if (inst == null) {
            Lock lock = lazy43l();
            lock.lock();
            inst = _43;
            if (inst == null) {
                try {
                    inst = (ContextInstanceHandle) supplier.get();
                    _43 = inst;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return inst;
    }

    /**
     * Returns the slot's current handle, or null if it was never created or has been removed,
     * without locking or creating anything. Unknown identifiers throw as in computeIfAbsent.
     */
    @Override
    public ContextInstanceHandle getIfPresent(String beanIdentifier) {
        // Same identifier-to-slot mapping as computeIfAbsent; a creation still running its
        // supplier is seen as null here.
        switch (beanIdentifier) {
            case "sWZqDWBDW0Y5Zxg5NIdiBIscCkM":
                return _26;
            case ("hHxEWK21saEfAIeg18RZfF0gibE"):
                return _1;
            case ("iQiM98kmeOw55mb2gDl1IeNWKPw"):
                return _25;
            case ("jERUcZHTfCJqY_ybaNsfhH2VA0g"):
                return _9;
            case ("xq8jD9ebo4RSg5aQMondWY6ixu4"):
                return _8;
            case ("zg1Styii6gmWgbiS0RoJFyO8Hbo"):
                return _0;
            case ("aqrlVKLOXX76sGCBcY1BgxfDVfU"):
                return _23;
            case ("ZtFVdpMUfnd3NWhkV4XB2LDTrsM"):
                return _27;
            case ("d_9Vr1fnSfpJiIP5D0v9GtCddj4"):
                return _31;
            case ("U3fuB4yO9MSr82V2xU36xFn98dk"):
                return _5;
            case ("0_6n6EmChCiiDdd8HelptG_A0AE"):
                return _2;
            case ("vBsDY_heAUS_wZFQqrhPSyLJ46s"):
                return _17;
            case ("RIWEAoap1MQUU6WtRV1x2fqofrI"):
                return _42;
            case ("STwB-T3BVQuxmWiSFw64MOHy_VY"):
                return _43;
            case ("nZWHTpdga23ErI5qMHgZLdt0vLs"):
                return _41;
            case ("X7wOr4uXIEYeXP5XcnBfHUjDwbE"):
                return _20;
            case ("e3Up-8mh9ECuKONGocTZtxOZUpY"):
                return _4;
            case ("WnkgpHuZZBZHmw2iXPu5gYgHv6o"):
                return _29;
            case ("LqVHhTnbV-0Ps8_5mJZ6BRvwEWU"):
                return _28;
            case ("yF5iZNbBCg-wIXiZOV9eYxCdFx8"):
                return _15;
            case ("wRPCeCCaL7RuFoQRt1wu0bN68Qw"):
                return _12;
            case ("dWD4WWGtODHxkJPYvlZdybJEmg8"):
                return _33;
            case ("kk2KpNuPyRF3jYXRPsTACEYNfS0"):
                return _14;
            case ("_vVsoaaWmEedbV5ZuCIFPREtr-A"):
                return _6;
            case ("wZmMvDNp9vnHCVrJyoFLskLkz8A"):
                return _34;
            case ("0rtXUUxCMM1kUq4qmmyNh34AaNg"):
                return _37;
            case ("5BXOao1wqULdTByipBo427xZKio"):
                return _40;
            case ("87hoxhqxD9Aub_JE_Fq5ncOhhO4"):
                return _13;
            case ("MO3M2YC4moMX-dI8_NPMTWGfSRo"):
                return _21;
            case ("zShSSCb_GVTp-1Cz-ARk_dkYFww"):
                return _35;
            case ("bmt2wmxibUZCUgXM_CM_po8jOhI"):
                return _32;
            case ("Wdm44muBTQJxPdizdlubrxuLUcs"):
                return _7;
            case ("V5K1EO2JY9r4ydcnBmw5DLDRuaw"):
                return _24;
            case ("5WfXb3Nc500F4-GvYjerVHkLK2I"):
                return _39;
            case ("GIZzIgbdqFmrRr41GjGPlhqHf6I"):
                return _30;
            case ("pwr7MjvQ1QYWdzd4BKqKSEDHiyo"):
                return _22;
            case ("qqpjKw_IGybuFcj0RdqnWquPB6g"):
                return _38;
            case ("19-WWJwMxu-K53sqmsxz-5Mm-RI"):
                return _10;
            case ("0LA6l9Lmb_OAwFXgP3jaR5JpDEk"):
                return _16;
            case ("edXVAv9L07ejlQAegCKhY_UoHkU"):
                return _18;
            case ("DRhkhO1UeaaPPV7ZO8tMvp_7Pe8"):
                return _11;
            case ("vWz4BXHoIOg1X3Iv2NhmN2WHfXs"):
                return _36;
            case ("g-MGDMECk-DoYwRwCRQWyv8hLl4"):
                return _3;
            case ("nIqBOUXWg1EeIoKeHengggjAiPY"):
                return _19;
        }
        // Reached only for an identifier that no case lists; a valid identifier with an empty slot
        // returns null above instead.
        throw Throwable(new IllegalArgumentException("Unknown bean identifier"));
    }

    /**
     * Clears the slot for the identifier and returns the handle it held, or null if it was empty.
     * Unknown identifiers throw IllegalArgumentException.
     */
    @Override
    public ContextInstanceHandle remove(String beanIdentifier) {
        switch (beanIdentifier) {
            case "sWZqDWBDW0Y5Zxg5NIdiBIscCkM":
                return r26();
            case ("hHxEWK21saEfAIeg18RZfF0gibE"):
                return r1();
            case ("iQiM98kmeOw55mb2gDl1IeNWKPw"):
                return r25();
            case ("jERUcZHTfCJqY_ybaNsfhH2VA0g"):
                return r9();
            case ("xq8jD9ebo4RSg5aQMondWY6ixu4"):
                return r8();
            case ("zg1Styii6gmWgbiS0RoJFyO8Hbo"):
                return r0();
            case ("aqrlVKLOXX76sGCBcY1BgxfDVfU"):
                return r23();
            case ("ZtFVdpMUfnd3NWhkV4XB2LDTrsM"):
                return r27();
            case ("d_9Vr1fnSfpJiIP5D0v9GtCddj4"):
                return r31();
            case ("U3fuB4yO9MSr82V2xU36xFn98dk"):
                return r5();
            case ("0_6n6EmChCiiDdd8HelptG_A0AE"):
                return r2();
            case ("vBsDY_heAUS_wZFQqrhPSyLJ46s"):
                return r17();
            case ("RIWEAoap1MQUU6WtRV1x2fqofrI"):
                return r42();
            case ("STwB-T3BVQuxmWiSFw64MOHy_VY"):
                return r43();
            case ("nZWHTpdga23ErI5qMHgZLdt0vLs"):
                return r41();
            case ("X7wOr4uXIEYeXP5XcnBfHUjDwbE"):
                return r20();
            case ("e3Up-8mh9ECuKONGocTZtxOZUpY"):
                return r4();
            case ("WnkgpHuZZBZHmw2iXPu5gYgHv6o"):
                return r29();
            case ("LqVHhTnbV-0Ps8_5mJZ6BRvwEWU"):
                return r28();
            case ("yF5iZNbBCg-wIXiZOV9eYxCdFx8"):
                return r15();
            case ("wRPCeCCaL7RuFoQRt1wu0bN68Qw"):
                return r12();
            case ("dWD4WWGtODHxkJPYvlZdybJEmg8"):
                return r33();
            case ("kk2KpNuPyRF3jYXRPsTACEYNfS0"):
                return r14();
            case ("_vVsoaaWmEedbV5ZuCIFPREtr-A"):
                return r6();
            case ("wZmMvDNp9vnHCVrJyoFLskLkz8A"):
                return r34();
            case ("0rtXUUxCMM1kUq4qmmyNh34AaNg"):
                return r37();
            case ("5BXOao1wqULdTByipBo427xZKio"):
                return r40();
            case ("87hoxhqxD9Aub_JE_Fq5ncOhhO4"):
                return r13();
            case ("MO3M2YC4moMX-dI8_NPMTWGfSRo"):
                return r21();
            case ("zShSSCb_GVTp-1Cz-ARk_dkYFww"):
                return r35();
            case ("bmt2wmxibUZCUgXM_CM_po8jOhI"):
                return r32();
            case ("Wdm44muBTQJxPdizdlubrxuLUcs"):
                return r7();
            case ("V5K1EO2JY9r4ydcnBmw5DLDRuaw"):
                return r24();
            case ("5WfXb3Nc500F4-GvYjerVHkLK2I"):
                return r39();
            case ("GIZzIgbdqFmrRr41GjGPlhqHf6I"):
                return r30();
            case ("pwr7MjvQ1QYWdzd4BKqKSEDHiyo"):
                return r22();
            case ("qqpjKw_IGybuFcj0RdqnWquPB6g"):
                return r38();
            case ("19-WWJwMxu-K53sqmsxz-5Mm-RI"):
                return r10();
            case ("0LA6l9Lmb_OAwFXgP3jaR5JpDEk"):
                return r16();
            case ("edXVAv9L07ejlQAegCKhY_UoHkU"):
                return r18();
            case ("DRhkhO1UeaaPPV7ZO8tMvp_7Pe8"):
                return r11();
            case ("vWz4BXHoIOg1X3Iv2NhmN2WHfXs"):
                return r36();
            case ("g-MGDMECk-DoYwRwCRQWyv8hLl4"):
                return r3();
            case ("nIqBOUXWg1EeIoKeHengggjAiPY"):
                return r19();
        }
        // Reached only when no case matched; a valid but empty slot returns null from its rN
        // method instead.
        throw Throwable(new IllegalArgumentException("Unknown bean identifier"));
    }

    /**
     * Removes and returns slot 0's handle, or returns null when the slot is empty.
     */
    private ContextInstanceHandle r0() {
        // Unlocked check: an empty slot returns null at once and, if its lock was never created,
        // does not create it.
        if (_0 != null) {
            Lock lock = lazy0l();
            // Holding the lock makes the read and the clear one step with respect to other holders
            // of _0l. Of two concurrent removals, only one returns the handle; the other reads the
            // null left by the first.
            lock.lock();
            // Re-read under the lock, since another remover may have cleared the slot after the
            // unlocked check; v is then null and null is returned.
            ContextInstanceHandle v = _0;
            // Only the handle is cleared. _0l keeps its lock, so a later c0 reuses it and lazy0l
            // does no further compare-and-set.
            _0 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Clears and returns slot 1's handle. Example: _1 holds H; r1 locks, copies H, sets _1 to
     * null, unlocks and returns H; a second call then sees null at the unlocked check and returns
     * null.
     */
    private ContextInstanceHandle r1() {
        if (_1 != null) {
            Lock lock = lazy1l();
            lock.lock();
            ContextInstanceHandle v = _1;
            _1 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Removes slot 2's handle. An empty slot returns null without calling lazy2l, so removal on a
     * fresh instance allocates nothing.
     */
    private ContextInstanceHandle r2() {
        if (_2 != null) {
            Lock lock = lazy2l();
            lock.lock();
            ContextInstanceHandle v = _2;
            _2 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Slot 3 removal. With _3 null at the unlocked check, this returns null at once, even while c3
     * is running a supplier for the slot.
     */
    private ContextInstanceHandle r3() {
        if (_3 != null) {
            Lock lock = lazy3l();
            lock.lock();
            ContextInstanceHandle v = _3;
            _3 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Removes slot 4. Between lock() and unlock() there are only a field read and a field write,
     * so every path reaches unlock() without a finally block.
     */
    private ContextInstanceHandle r4() {
        if (_4 != null) {
            Lock lock = lazy4l();
            lock.lock();
            ContextInstanceHandle v = _4;
            _4= null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Slot 5 remover. After it returns, getIfPresent for slot 5 yields null until c5 stores a new
     * handle.
     */
    private ContextInstanceHandle r5() {
        if (_5 != null) {
            Lock lock = lazy5l();
            lock.lock();
            ContextInstanceHandle v = _5;
            _5 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Removes slot 6. With two concurrent calls on a filled slot, the first to lock returns the
     * handle and the second re-reads null under the lock and returns null.
     */
    private ContextInstanceHandle r6() {
        if (_6 != null) {
            Lock lock = lazy6l();
            lock.lock();
            ContextInstanceHandle v = _6;
            _6 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Slot 7 removal, locking through lazy7l. It only detaches the handle from the slot and leaves
     * anything else about the handle to the caller.
     */
    private ContextInstanceHandle r7() {
        if (_7 != null) {
            Lock lock = lazy7l();
            lock.lock();
            ContextInstanceHandle v = _7;
            _7 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Removes and returns slot 8's handle, or null if the slot is empty. Called by remove for slot
     * 8's identifier and by removeEach.
     */
    private ContextInstanceHandle r8() {
        if (_8 != null) {
            Lock lock = lazy8l();
            lock.lock();
            ContextInstanceHandle v = _8;
            _8 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Slot 9: the unlocked check is only a shortcut. The value returned is the one read under the
     * lock, not the one first seen.
     */
    private ContextInstanceHandle r9() {
        if (_9 != null) {
            Lock lock = lazy9l();
            lock.lock();
            ContextInstanceHandle v = _9;
            _9 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Removes slot 10. _10l stays in place, so the lock outlives the handle and later creation
     * reuses it.
     */
    private ContextInstanceHandle r10() {
        if (_10 != null) {
            Lock lock = lazy10l();
            lock.lock();
            ContextInstanceHandle v = _10;
            _10 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Slot 11 remover. The result can be null even when the first check saw a handle, if another
     * remover cleared it before this thread locked.
     */
    private ContextInstanceHandle r11() {
        if (_11 != null) {
            Lock lock = lazy11l();
            lock.lock();
            ContextInstanceHandle v = _11;
            _11 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Removes slot 12's handle and returns it. The remove switch returns whatever this yields, so
     * null there means the slot was empty.
     */
    private ContextInstanceHandle r12() {
        if (_12 != null) {
            Lock lock = lazy12l();
            lock.lock();
            ContextInstanceHandle v = _12;
            _12 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Slot 13 removal. If another r13 holds _13l, this call waits, then reads the null that call
     * left and returns null.
     */
    private ContextInstanceHandle r13() {
        if (_13 != null) {
            Lock lock = lazy13l();
            lock.lock();
            ContextInstanceHandle v = _13;
            _13 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Removes slot 14. After this, c14 finds the slot empty and calls its supplier again, so
     * removal is how a slot gets a new handle.
     */
    private ContextInstanceHandle r14() {
        if (_14 != null) {
            Lock lock = lazy14l();
            lock.lock();
            ContextInstanceHandle v = _14;
            _14 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Slot 15 remover. It reads _15 twice, once unlocked and once locked, and writes it once.
     */
    private ContextInstanceHandle r15() {
        if (_15 != null) {
            Lock lock = lazy15l();
            lock.lock();
            ContextInstanceHandle v = _15;
            _15 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Removes slot 16's handle. Example on an empty slot: the check sees null and returns null,
     * and neither lazy16l nor the lock runs.
     */
    private ContextInstanceHandle r16() {
        if (_16 != null) {
            Lock lock = lazy16l();
            lock.lock();
            ContextInstanceHandle v = _16;
            _16 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Slot 17 removal. It returns the cleared handle so that the caller, such as removeEach's
     * consumer, can act on it after it has left the slot.
     */
    private ContextInstanceHandle r17() {
        if (_17 != null) {
            Lock lock = lazy17l();
            lock.lock();
            ContextInstanceHandle v = _17;
            _17 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Removes and returns _18. Writing null is a volatile write, so getIfPresent and getAllPresent
     * see the slot as empty afterwards.
     */
    private ContextInstanceHandle r18() {
        if (_18 != null) {
            Lock lock = lazy18l();
            lock.lock();
            ContextInstanceHandle v = _18;
            _18 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Slot 19 remover, mapped from the last case of remove's switch and called twentieth by
     * removeEach.
     */
    private ContextInstanceHandle r19() {
        if (_19 != null) {
            Lock lock = lazy19l();
            lock.lock();
            ContextInstanceHandle v = _19;
            _19 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Removes slot 20. The lock makes the copy and the clear one step for other threads that hold
     * _20l.
     */
    private ContextInstanceHandle r20() {
        if (_20 != null) {
            Lock lock = lazy20l();
            lock.lock();
            ContextInstanceHandle v = _20;
            _20 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Slot 21 removal: returns null for an empty slot and the previous handle otherwise.
     */
    private ContextInstanceHandle r21() {
        if (_21 != null) {
            Lock lock = lazy21l();
            lock.lock();
            ContextInstanceHandle v = _21;
            _21 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Removes slot 22's handle. c22 may refill the slot right after this returns, and the returned
     * handle and the new one then both exist.
     */
    private ContextInstanceHandle r22() {
        if (_22 != null) {
            Lock lock = lazy22l();
            lock.lock();
            ContextInstanceHandle v = _22;
            _22 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Slot 23 remover. It takes the same _23l that c23 holds while running its supplier.
     */
    private ContextInstanceHandle r23() {
        if (_23 != null) {
            Lock lock = lazy23l();
            lock.lock();
            ContextInstanceHandle v = _23;
            _23 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Removes slot 24. A filled slot costs a lazy24l call, a lock and an unlock; an empty one
     * costs only the volatile read.
     */
    private ContextInstanceHandle r24() {
        if (_24 != null) {
            Lock lock = lazy24l();
            lock.lock();
            ContextInstanceHandle v = _24;
            _24 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Slot 25 removal. Only c25 stores a non-null _25, and it calls lazy25l first, so for a filled
     * slot lazy25l takes its early return here.
     */
    private ContextInstanceHandle r25() {
        if (_25 != null) {
            Lock lock = lazy25l();
            lock.lock();
            ContextInstanceHandle v = _25;
            _25 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Removes slot 26, the slot named by the first case of remove's switch.
     */
    private ContextInstanceHandle r26() {
        if (_26 != null) {
            Lock lock = lazy26l();
            lock.lock();
            ContextInstanceHandle v = _26;
            _26 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Slot 27 remover. It returns v, the copy taken under the lock, because _27 is already null by
     * the time of the return.
     */
    private ContextInstanceHandle r27() {
        if (_27 != null) {
            Lock lock = lazy27l();
            lock.lock();
            ContextInstanceHandle v = _27;
            _27 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Removes slot 28's handle and leaves _28l installed.
     */
    private ContextInstanceHandle r28() {
        if (_28 != null) {
            Lock lock = lazy28l();
            lock.lock();
            ContextInstanceHandle v = _28;
            _28 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Slot 29 removal. Without the lock, two removers could both read the handle before either
     * cleared it, and both would return it.
     */
    private ContextInstanceHandle r29() {
        if (_29 != null) {
            Lock lock = lazy29l();
            lock.lock();
            ContextInstanceHandle v = _29;
            _29 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Removes slot 30. Returning null for an empty slot lets remove report an empty slot without
     * an exception.
     */
    private ContextInstanceHandle r30() {
        if (_30 != null) {
            Lock lock = lazy30l();
            lock.lock();
            ContextInstanceHandle v = _30;
            _30 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Slot 31 remover. It touches only _31 and _31l, so removing slot 31 never disturbs another
     * slot.
     */
    private ContextInstanceHandle r31() {
        if (_31 != null) {
            Lock lock = lazy31l();
            lock.lock();
            ContextInstanceHandle v = _31;
            _31 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Removes and returns slot 32's handle. After the unlock, c32's fast path reads null and takes
     * the locked slow path.
     */
    private ContextInstanceHandle r32() {
        if (_32 != null) {
            Lock lock = lazy32l();
            lock.lock();
            ContextInstanceHandle v = _32;
            _32 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Slot 33 removal. The read and the clear are two statements, made indivisible for other lock
     * holders by holding _33l.
     */
    private ContextInstanceHandle r33() {
        if (_33 != null) {
            Lock lock = lazy33l();
            lock.lock();
            ContextInstanceHandle v = _33;
            _33 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Removes slot 34. Example: c34 stored H1, r34 returns H1, c34 then stores H2; a later r34
     * returns H2, never H1 again.
     */
    private ContextInstanceHandle r34() {
        if (_34 != null) {
            Lock lock = lazy34l();
            lock.lock();
            ContextInstanceHandle v = _34;
            _34 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Slot 35 remover. getAllPresent calls that start after it returns no longer include the
     * removed handle.
     */
    private ContextInstanceHandle r35() {
        if (_35 != null) {
            Lock lock = lazy35l();
            lock.lock();
            ContextInstanceHandle v = _35;
            _35 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Removes slot 36's handle, taking _36l only when the unlocked read saw a handle.
     */
    private ContextInstanceHandle r36() {
        if (_36 != null) {
            Lock lock = lazy36l();
            lock.lock();
            ContextInstanceHandle v = _36;
            _36 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Slot 37 removal. With the slot empty, the method touches neither the lock field nor the
     * lock.
     */
    private ContextInstanceHandle r37() {
        if (_37 != null) {
            Lock lock = lazy37l();
            lock.lock();
            ContextInstanceHandle v = _37;
            _37 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Removes slot 38 and returns the prior value read under _38l.
     */
    private ContextInstanceHandle r38() {
        if (_38 != null) {
            Lock lock = lazy38l();
            lock.lock();
            ContextInstanceHandle v = _38;
            _38 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Slot 39 remover. _39 is cleared before unlock, so a c39 that read the null and waits on the
     * lock also sees null in its re-check and creates a new handle.
     */
    private ContextInstanceHandle r39() {
        if (_39 != null) {
            Lock lock = lazy39l();
            lock.lock();
            ContextInstanceHandle v = _39;
            _39 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Removes slot 40. Like every rN method it is private and reached only through remove or
     * removeEach.
     */
    private ContextInstanceHandle r40() {
        if (_40 != null) {
            Lock lock = lazy40l();
            lock.lock();
            ContextInstanceHandle v = _40;
            _40 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Slot 41 removal. It returns null both when the slot was never filled and when it was already
     * removed, so the result cannot tell those cases apart.
     */
    private ContextInstanceHandle r41() {
        if (_41 != null) {
            Lock lock = lazy41l();
            lock.lock();
            ContextInstanceHandle v = _41;
            _41 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Removes slot 42's handle under its lock and hands it back to the caller.
     */
    private ContextInstanceHandle r42() {
        if (_42 != null) {
            Lock lock = lazy42l();
            lock.lock();
            ContextInstanceHandle v = _42;
            _42 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Slot 43 remover, the last one removeEach calls before it starts calling the consumer.
     */
    private ContextInstanceHandle r43() {
        if (_43 != null) {
            Lock lock = lazy43l();
            lock.lock();
            ContextInstanceHandle v = _43;
            _43 = null;
            lock.unlock();
            return v;
        } else {
            return null;
        }
    }

    /**
     * Returns a new HashSet of every non-null slot, taken without any lock, so slots may be read
     * at slightly different moments. Example: with slots 3 and 7 filled the set holds two handles;
     * with all slots empty it is empty.
     */
    @Override
    public Set getAllPresent() {
        // Each volatile field is read once into a local, so the null test and the add below use
        // the same read even if another thread changes the slot in between.
        var v7 = _7;
        var v26 = _26;
        var v28 = _28;
        var v29 = _29;
        var v6 = _6;
        var v8 = _8;
        var v1 = _1;
        var v22 = _22;
        var v36 = _36;
        var v0 = _0;
        var v3 = _3;
        var v11 = _11;
        var v12 = _12;
        var v35 = _35;
        var v34 = _34;
        var v15 = _15;
        var v24 = _24;
        var v16 = _16;
        var v41 = _41;
        var v13 = _13;
        var v4 = _4;
        var v2 = _2;
        var v14 = _14;
        var v32 = _32;
        var v18 = _18;
        var v19 = _19;
        var v23 = _23;
        var v31 = _31;
        var v39 = _39;
        var v40 = _40;
        var v9 = _9;
        var v21 = _21;
        var v30 = _30;
        var v5 = _5;
        var v20 = _20;
        var v25 = _25;
        var v37 = _37;
        var v38 = _38;
        var v42 = _42;
        var v43 = _43;
        var v10 = _10;
        var v33 = _33;
        var v27 = _27;
        var v17 = _17;
        // HashSet keeps one of any handles that are equal by equals and hashCode. The set is new
        // on each call, and changing it does not affect the slots.
        Set all = new HashSet();
        // Empty slots are skipped. The order of adds does not matter, because HashSet keeps no
        // insertion order.
        if (v7 != null) {
            all.add(v7);
        }
        if (v26 != null) {
            all.add(v26);
        }
        if (v28 != null) {
            all.add(v28);
        }
        if (v29 != null) {
            all.add(v29);
        }
        if (v6 != null) {
            all.add(v6);
        }
        if (v8 != null) {
            all.add(v8);
        }
        if (v1 != null) {
            all.add(v1);
        }
        if (v22 != null) {
            all.add(v22);
        }
        if (v36 != null) {
            all.add(v36);
        }
        if (v0 != null) {
            all.add(v0);
        }
        if (v3 != null) {
            all.add(v3);
        }
        if (v11 != null) {
            all.add(v11);
        }
        if (v12 != null) {
            all.add(v12);
        }
        if (v35 != null) {
            all.add(v35);
        }
        if (v34 != null) {
            all.add(v34);
        }
        if (v15 != null) {
            all.add(v15);
        }
        if (v24 != null) {
            all.add(v24);
        }
        if (v16 != null) {
            all.add(v16);
        }
        if (v41 != null) {
            all.add(v41);
        }
        if (v13 != null) {
            all.add(v13);
        }
        if (v4 != null) {
            all.add(v4);
        }
        if (v2 != null) {
            all.add(v2);
        }
        if (v14 != null) {
            all.add(v14);
        }
        if (v32 != null) {
            all.add(v32);
        }
        if (v18 != null) {
            all.add(v18);
        }
        if (v19 != null) {
            all.add(v19);
        }
        if (v23 != null) {
            all.add(v23);
        }
        if (v31 != null) {
            all.add(v31);
        }
        if (v39 != null) {
            all.add(v39);
        }
        if (v40 != null) {
            all.add(v40);
        }
        if (v9 != null) {
            all.add(v9);
        }
        if (v21 != null) {
            all.add(v21);
        }
        if (v30 != null) {
            all.add(v30);
        }
        if (v5 != null) {
            all.add(v5);
        }
        if (v20 != null) {
            all.add(v20);
        }
        if (v25 != null) {
            all.add(v25);
        }
        if (v37 != null) {
            all.add(v37);
        }
        if (v38 != null) {
            all.add(v38);
        }
        if (v42 != null) {
            all.add(v42);
        }
        if (v43 != null) {
            all.add(v43);
        }
        if (v10 != null) {
            all.add(v10);
        }
        if (v33 != null) {
            all.add(v33);
        }
        if (v27 != null) {
            all.add(v27);
        }
        if (v17 != null) {
            all.add(v17);
        }
        // The caller gets a mutable snapshot; handles created or removed after the reads above are
        // not reflected in it.
        return all;
    }

    /**
     * Empties every slot, then passes each removed handle to the consumer in slot order 0 to 43.
     */
    @Override
    public void removeEach(Consumer consumer) {
        // All 44 removals run before any consumer call. The consumer therefore never receives a
        // handle still stored in a slot, and an exception from the consumer cannot leave later
        // slots filled.
        ContextInstanceHandle i0 = r0();
        ContextInstanceHandle i1 = r1();
        ContextInstanceHandle i2 = r2();
        ContextInstanceHandle i3 = r3();
        ContextInstanceHandle i4 = r4();
        ContextInstanceHandle i5 = r5();
        ContextInstanceHandle i6 = r6();
        ContextInstanceHandle i7 = r7();
        ContextInstanceHandle i8 = r8();
        ContextInstanceHandle i9 = r9();
        ContextInstanceHandle i10 = r10();
        ContextInstanceHandle i11 = r11();
        ContextInstanceHandle i12 = r12();
        ContextInstanceHandle i13 = r13();
        ContextInstanceHandle i14 = r14();
        ContextInstanceHandle i15 = r15();
        ContextInstanceHandle i16 = r16();
        ContextInstanceHandle i17 = r17();
        ContextInstanceHandle i18 = r18();
        ContextInstanceHandle i19 = r19();
        ContextInstanceHandle i20 = r20();
        ContextInstanceHandle i21 = r21();
        ContextInstanceHandle i22 = r22();
        ContextInstanceHandle i23 = r23();
        ContextInstanceHandle i24 = r24();
        ContextInstanceHandle i25 = r25();
        ContextInstanceHandle i26 = r26();
        ContextInstanceHandle i27 = r27();
        ContextInstanceHandle i28 = r28();
        ContextInstanceHandle i29 = r29();
        ContextInstanceHandle i30 = r30();
        ContextInstanceHandle i31 = r31();
        ContextInstanceHandle i32 = r32();
        ContextInstanceHandle i33 = r33();
        ContextInstanceHandle i34 = r34();
        ContextInstanceHandle i35 = r35();
        ContextInstanceHandle i36 = r36();
        ContextInstanceHandle i37 = r37();
        ContextInstanceHandle i38 = r38();
        ContextInstanceHandle i39 = r39();
        ContextInstanceHandle i40 = r40();
        ContextInstanceHandle i41 = r41();
        ContextInstanceHandle i42 = r42();
        ContextInstanceHandle i43 = r43();
        // With a null consumer this just clears the slots and drops the handles.
        if (consumer != null) {
            if (i0 != null) {
                // Empty slots are skipped, so the consumer receives only non-null handles. If
                // accept throws, the remaining handles are already removed but are not passed on.
                consumer.accept(i0);
            }
            if (i1 != null) {
                consumer.accept(i1);
            }
            if (i2 != null) {
                consumer.accept(i2);
            }
            if (i3 != null) {
                consumer.accept(i3);
            }
            if (i4 != null) {
                consumer.accept(i4);
            }
            if (i5 != null) {
                consumer.accept(i5);
            }
            if (i6 != null) {
                consumer.accept(i6);
            }
            if (i7 != null) {
                consumer.accept(i7);
            }
            if (i8 != null) {
                consumer.accept(i8);
            }
            if (i9 != null) {
                consumer.accept(i9);
            }
            if (i10 != null) {
                consumer.accept(i10);
            }
            if (i11 != null) {
                consumer.accept(i11);
            }
            if (i12 != null) {
                consumer.accept(i12);
            }
            if (i13 != null) {
                consumer.accept(i13);
            }
            if (i14 != null) {
                consumer.accept(i14);
            }
            if (i15 != null) {
                consumer.accept(i15);
            }
            if (i16 != null) {
                consumer.accept(i16);
            }
            if (i17 != null) {
                consumer.accept(i17);
            }
            if (i18 != null) {
                consumer.accept(i18);
            }
            if (i19 != null) {
                consumer.accept(i19);
            }
            if (i20 != null) {
                consumer.accept(i20);
            }
            if (i21 != null) {
                consumer.accept(i21);
            }
            if (i22 != null) {
                consumer.accept(i22);
            }
            if (i23 != null) {
                consumer.accept(i23);
            }
            if (i24 != null) {
                consumer.accept(i24);
            }
            if (i25 != null) {
                consumer.accept(i25);
            }
            if (i26 != null) {
                consumer.accept(i26);
            }
            if (i27 != null) {
                consumer.accept(i27);
            }
            if (i28 != null) {
                consumer.accept(i28);
            }
            if (i29 != null) {
                consumer.accept(i29);
            }
            if (i30 != null) {
                consumer.accept(i30);
            }
            if (i31 != null) {
                consumer.accept(i31);
            }
            if (i32 != null) {
                consumer.accept(i32);
            }
            if (i33 != null) {
                consumer.accept(i33);
            }
            if (i34 != null) {
                consumer.accept(i34);
            }
            if (i35 != null) {
                consumer.accept(i35);
            }
            if (i36 != null) {
                consumer.accept(i36);
            }
            if (i37 != null) {
                consumer.accept(i37);
            }
            if (i38 != null) {
                consumer.accept(i38);
            }
            if (i39 != null) {
                consumer.accept(i39);
            }
            if (i40 != null) {
                consumer.accept(i40);
            }
            if (i41 != null) {
                consumer.accept(i41);
            }
            if (i42 != null) {
                consumer.accept(i42);
            }
            if (i43 != null) {
                consumer.accept(i43);
            }
        }
    }

    static {
        // Binds 40 of the 44 lock updaters; slots 7, 26, 28 and 29 have theirs set at declaration.
        // The order here differs from slot order and does not matter, since each statement assigns
        // a different field.
        final AtomicReferenceFieldUpdater lock6lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_6l");
        // Assigning through a local has the same effect as assigning directly. Each
        // LAZY_NL_UPDATER must be assigned exactly once, here or at its declaration, or the class
        // does not compile.
        LAZY_6L_UPDATER = lock6lUpdater;
        final AtomicReferenceFieldUpdater lock8lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_8l");
        LAZY_8L_UPDATER = lock8lUpdater;
        final AtomicReferenceFieldUpdater lock1lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_1l");
        LAZY_1L_UPDATER = lock1lUpdater;
        final AtomicReferenceFieldUpdater lock22lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_22l");
        LAZY_22L_UPDATER = lock22lUpdater;
        final AtomicReferenceFieldUpdater lock36lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_36l");
        LAZY_36L_UPDATER = lock36lUpdater;
        // Slot 0's updater. Each updater is shared by all instances and acts on the instance
        // passed to compareAndSet.
        final AtomicReferenceFieldUpdater lock0lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_0l");
        // Binds LAZY_0L_UPDATER, which lazy0l uses in its compare-and-set.
        LAZY_0L_UPDATER = lock0lUpdater;
        final AtomicReferenceFieldUpdater lock3lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_3l");
        LAZY_3L_UPDATER = lock3lUpdater;
        final AtomicReferenceFieldUpdater lock11lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_11l");
        LAZY_11L_UPDATER = lock11lUpdater;
        final AtomicReferenceFieldUpdater lock12lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_12l");
        LAZY_12L_UPDATER = lock12lUpdater;
        final AtomicReferenceFieldUpdater lock35lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_35l");
        LAZY_35L_UPDATER = lock35lUpdater;
        final AtomicReferenceFieldUpdater lock34lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_34l");
        LAZY_34L_UPDATER = lock34lUpdater;
        final AtomicReferenceFieldUpdater lock15lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_15l");
        LAZY_15L_UPDATER = lock15lUpdater;
        final AtomicReferenceFieldUpdater lock24lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_24l");
        LAZY_24L_UPDATER = lock24lUpdater;
        final AtomicReferenceFieldUpdater lock16lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_16l");
        LAZY_16L_UPDATER = lock16lUpdater;
        final AtomicReferenceFieldUpdater lock41lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_41l");
        LAZY_41L_UPDATER = lock41lUpdater;
        final AtomicReferenceFieldUpdater lock13lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_13l");
        LAZY_13L_UPDATER = lock13lUpdater;
        final AtomicReferenceFieldUpdater lock4lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_4l");
        LAZY_4L_UPDATER = lock4lUpdater;
        final AtomicReferenceFieldUpdater lock2lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_2l");
        LAZY_2L_UPDATER = lock2lUpdater;
        final AtomicReferenceFieldUpdater lock14lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_14l");
        LAZY_14L_UPDATER = lock14lUpdater;
        // The field name string must match the declared field exactly; newUpdater looks the field
        // up by reflection when the class initialises.
        final AtomicReferenceFieldUpdater lock32lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_32l");
        LAZY_32L_UPDATER = lock32lUpdater;
        final AtomicReferenceFieldUpdater lock18lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_18l");
        LAZY_18L_UPDATER = lock18lUpdater;
        final AtomicReferenceFieldUpdater lock19lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_19l");
        LAZY_19L_UPDATER = lock19lUpdater;
        final AtomicReferenceFieldUpdater lock23lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_23l");
        LAZY_23L_UPDATER = lock23lUpdater;
        final AtomicReferenceFieldUpdater lock31lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_31l");
        LAZY_31L_UPDATER = lock31lUpdater;
        final AtomicReferenceFieldUpdater lock39lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_39l");
        LAZY_39L_UPDATER = lock39lUpdater;
        final AtomicReferenceFieldUpdater lock40lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_40l");
        LAZY_40L_UPDATER = lock40lUpdater;
        final AtomicReferenceFieldUpdater lock9lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_9l");
        LAZY_9L_UPDATER = lock9lUpdater;
        final AtomicReferenceFieldUpdater lock21lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_21l");
        LAZY_21L_UPDATER = lock21lUpdater;
        final AtomicReferenceFieldUpdater lock30lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_30l");
        LAZY_30L_UPDATER = lock30lUpdater;
        final AtomicReferenceFieldUpdater lock5lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_5l");
        LAZY_5L_UPDATER = lock5lUpdater;
        final AtomicReferenceFieldUpdater lock20lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_20l");
        LAZY_20L_UPDATER = lock20lUpdater;
        final AtomicReferenceFieldUpdater lock25lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_25l");
        LAZY_25L_UPDATER = lock25lUpdater;
        final AtomicReferenceFieldUpdater lock37lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_37l");
        LAZY_37L_UPDATER = lock37lUpdater;
        final AtomicReferenceFieldUpdater lock38lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_38l");
        LAZY_38L_UPDATER = lock38lUpdater;
        final AtomicReferenceFieldUpdater lock42lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_42l");
        LAZY_42L_UPDATER = lock42lUpdater;
        // Slot 43's updater. Missing it would leave a static final unassigned, which the compiler
        // rejects.
        final AtomicReferenceFieldUpdater lock43lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_43l");
        LAZY_43L_UPDATER = lock43lUpdater;
        final AtomicReferenceFieldUpdater lock10lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_10l");
        LAZY_10L_UPDATER = lock10lUpdater;
        final AtomicReferenceFieldUpdater lock33lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_33l");
        LAZY_33L_UPDATER = lock33lUpdater;
        final AtomicReferenceFieldUpdater lock27lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_27l");
        LAZY_27L_UPDATER = lock27lUpdater;
        final AtomicReferenceFieldUpdater lock17lUpdater = AtomicReferenceFieldUpdater
                .newUpdater(
                        Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class,
                        Lock.class, "_17l");
        // Last assignment. Once the static block completes, all 44 updaters are set, before any
        // instance method can run.
        LAZY_17L_UPDATER = lock17lUpdater;
    }

    // Throws the given throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException Throwable(Throwable t) throws T {
        // The cast to T is unchecked and erased, so the given throwable is thrown unchanged. At
        // the call sites T is inferred as RuntimeException, so no throws clause is needed; the
        // RuntimeException return type lets callers write throw in front of the call.
        throw (T) t;
    }

}
