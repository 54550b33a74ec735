/*
 * Tracks which scopes read which state objects and derived values, and turns a set of changed
 * objects into the set of scopes that must be invalidated. link records a read: it stores a
 * per-scope tag in that scope's read map and adds the scope to observers on its first read. For a
 * derived value read under a new tag, link also caches the current result and registers the value
 * in listeners under each of its dependencies. recordInvalidation adds the direct observers of
 * each changed object to changedSet; for derived values listening on that object, it invalidates
 * their observers only when the equality policy says the result moved. Derived values that compare
 * equal are queued and re-linked under the current snapshot's tag at the end of the outermost
 * call. unlink and removeMatching undo links, and a derived value left with no observers also
 * loses its listener entries and cached result.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

public final class DependencyTracker {
    public final TrackerHost host;
    public int generation;
    /**
     * Multimap from each read object to the scope or scopes reading it. A value is either a single
     * scope or a HashObjectSet of scopes, and every reader below handles both forms.
     */
    public final HashObjectMap observers;
    /**
     * Maps each scope to a HashObjectIntMap from every object it read to the tag last passed to
     * link. recordInvalidation creates these maps on demand and removeMatching removes them.
     */
    public final HashObjectMap deferred;
    /**
     * Collects the scopes invalidated by recordInvalidation; the code here only adds to it.
     */
    public final HashObjectSet changedSet;
    /**
     * Derived values found equivalent during listener evaluation. They are drained and cleared at
     * the end of a recordInvalidation call that runs while dispatching is false.
     */
    public final ObjectVector dirtyQueue;
    public final TrackerCallback dispatcher;
    /**
     * Multimap from a dependency to the derived value or values whose current record reads it.
     * link fills it; unlink drops a derived value's entries once nothing observes that value.
     */
    public final HashObjectMap listeners;
    /**
     * Result of each derived value as of the last time link saw a new tag for it.
     * recordInvalidation compares the current result against this to decide whether observers are
     * invalidated.
     */
    public final HashMap cachedValues;
    public HashObjectIntMap lastNode;
    /**
     * While this is greater than zero, link records nothing at all; zero or a negative value
     * records normally.
     */
    public int suspendDepth;
    /**
     * Set while the listener entries of one changed value are being evaluated. A nested
     * recordInvalidation during that time skips listener evaluation and leaves dirtyQueue for the
     * outer call to drain.
     */
    public boolean dispatching;
    public Object tag;

    public DependencyTracker(TrackerHost host) {
        this.host = host;
        this.generation = -1;
        this.observers = MultiMaps.create();
        this.deferred = new HashObjectMap();
        this.changedSet = new HashObjectSet();
        this.dirtyQueue = new ObjectVector(0, new DerivedValue[16]);
        this.dispatcher = new TrackerCallback(this, (byte) 1);
        this.listeners = MultiMaps.create();
        this.cachedValues = new HashMap();
    }

    /**
     * Adds the scopes observing the changed values (and derived values whose result changed) to
     * changedSet. Returns whether any scope was added.
     */
    public final boolean recordInvalidation(Set changedDeps) {
        // Used for any derived value whose policy field is null.
        EqualityPolicy defaultPolicy = Policies.DEFAULT;
        // WrappedHashSet inputs are scanned through their backing HashObjectSet instead of an
        // iterator; both branches apply the same per-value logic.
        boolean isWrapped = changedDeps instanceof WrappedHashSet;
        ObjectVector dirtyQueue = this.dirtyQueue;
        HashObjectMap listeners = this.listeners;
        HashMap cachedValues = this.cachedValues;
        HashObjectMap observers = this.observers;
        HashObjectSet changedSet = this.changedSet;
        // Becomes true as soon as any add to changedSet is made in this call.
        boolean changed;
        if (isWrapped) {
            // Walk the backing hash set directly: metadata holds one byte per slot, 8 slots per word,
            // and a byte below 0x80 marks a full slot
            HashObjectSet backing = ((WrappedHashSet) changedDeps).backing;
            Object[] elements = backing.elements;
            long[] metadata = backing.metadata;
            // The walk stops at lastIndex, so the final metadata word is never read. A 3-word
            // array gives lastIndex 1; a length below 2 makes lastIndex negative and the whole
            // walk is skipped.
            int lastIndex = metadata.length - 2;
            if (lastIndex >= 0) {
                int index = 0;
                changed = false;
                while (true) {
                    long word = metadata[index];
                    // Skip words whose slots are all empty or deleted
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // Each word covers 8 slots except the last one scanned, which covers 7.
                        // For index below lastIndex, ~(index - lastIndex) is non-negative and
                        // shifts to 0, giving 8; at index == lastIndex it is ~0 = -1, which shifts
                        // to 1, giving 7.
                        int slotCount = 8 - (~(index - lastIndex) >>> 31);
                        int slot = 0;
                        while (slot < slotCount) {
                            // The low byte of word belongs to the current slot; a value below 128
                            // means the slot holds an element.
                            if ((word & 0xffL) < 128L) {
                                // Element position is word index times 8 plus the byte position;
                                // for example, index 2 and slot 3 give element 19.
                                Object value = elements[(index << 3) + slot];
                                // A tracked state object is considered only if isReadIn(2) is
                                // true, and link calls recordReadIn(2) on tracked objects it
                                // registers. Objects that are not TrackedStateObjects are always
                                // considered.
                                if (!(value instanceof TrackedStateObject) || ((TrackedStateObject) value).isReadIn(2)) {
                                    // Example: state s changed, derived value d is listed under s
                                    // in listeners, scope A observes d and scope B observes s. d's
                                    // current result is compared with its cached result and A is
                                    // added only if they differ; B is added either way.
                                    if (!dispatching && listeners.containsKey(value)) {
                                        dispatching = true;
                                        try {
                                            // The listeners entry is either a single DerivedValue
                                            // or a HashObjectSet of them, handled by the two
                                            // branches below.
                                            Object derived = listeners.get(value);
                                            if (derived != null) {
                                                if (derived instanceof HashObjectSet) {
                                                    HashObjectSet derivedSet = (HashObjectSet) derived;
                                                    Object[] derivedElements = derivedSet.elements;
                                                    long[] derivedMetadata = derivedSet.metadata;
                                                    int derivedLast = derivedMetadata.length - 2;
                                                    if (derivedLast >= 0) {
                                                        int derivedIndex = 0;
                                                        while (true) {
                                                            long derivedWord = derivedMetadata[derivedIndex];
                                                            if ((~derivedWord << 7 & derivedWord & 0x8080808080808080L)
                                                                    != -9187201950435737472L) {
                                                                int derivedCount = 8 - (~(derivedIndex - derivedLast) >>> 31);
                                                                for (int derivedSlot = 0; derivedSlot < derivedCount; derivedSlot++) {
                                                                    if ((derivedWord & 0xffL) < 128L) {
                                                                        // Every element of a listeners set is a
                                                                        // DerivedValue, since link adds only derived values
                                                                        // there.
                                                                        DerivedValue derivedValue = (DerivedValue) derivedElements[(derivedIndex << 3) + derivedSlot];
                                                                        // baseline is the result cached by link, or null
                                                                        // when nothing is cached for this value; the policy
                                                                        // decides how null compares.
                                                                        Object baseline = cachedValues.get(derivedValue);
                                                                        EqualityPolicy policy = derivedValue.policy;
                                                                        // A null policy field falls back to
                                                                        // Policies.DEFAULT.
                                                                        if (policy == null) {
                                                                            policy = defaultPolicy;
                                                                        }
                                                                        // A result that is not equivalent invalidates every
                                                                        // observer of the derived value. An equivalent
                                                                        // result sends the value to dirtyQueue to be linked
                                                                        // again later.
                                                                        if (!policy.equivalent(derivedValue.currentRecord().result, baseline)) {
                                                                            // These are the observers of the derived value, not
                                                                            // of the changed value.
                                                                            Object scopes = observers.get(derivedValue);
                                                                            if (scopes != null) {
                                                                                if (scopes instanceof HashObjectSet) {
                                                                                    HashObjectSet scopeSet = (HashObjectSet) scopes;
                                                                                    Object[] scopeElements = scopeSet.elements;
                                                                                    long[] scopeMetadata = scopeSet.metadata;
                                                                                    int scopeLast = scopeMetadata.length - 2;
                                                                                    if (scopeLast >= 0) {
                                                                                        int scopeIndex = 0;
                                                                                        while (true) {
                                                                                            long scopeWord = scopeMetadata[scopeIndex];
                                                                                            if ((~scopeWord << 7 & scopeWord & 0x8080808080808080L)
                                                                                                    != -9187201950435737472L) {
                                                                                                int scopeCount = 8 - (~(scopeIndex - scopeLast) >>> 31);
                                                                                                for (int scopeSlot = 0; scopeSlot < scopeCount; scopeSlot++) {
                                                                                                    if ((scopeWord & 0xffL) < 128L) {
                                                                                                        changedSet.add(scopeElements[(scopeIndex << 3) + scopeSlot]);
                                                                                                        // changed becomes true even when the scope was
                                                                                                        // already present in changedSet.
                                                                                                        changed = true;
                                                                                                    }
                                                                                                    // Shifts the next slot's byte into the low position
                                                                                                    // so the same mask test applies.
                                                                                                    scopeWord >>= 8;
                                                                                                }
                                                                                                // A count below 8 means the last word was just
                                                                                                // scanned, so the walk ends here.
                                                                                                if (scopeCount != 8) {
                                                                                                    break;
                                                                                                }
                                                                                            }
                                                                                            // This is reached for a word skipped as empty or
                                                                                            // deleted, or for a full 8-slot word; the walk stops
                                                                                            // after lastIndex.
                                                                                            if (scopeIndex == scopeLast) {
                                                                                                break;
                                                                                            }
                                                                                            scopeIndex++;
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    // A single observing scope is stored directly rather
                                                                                    // than in a set.
                                                                                    changedSet.add(scopes);
                                                                                    changed = true;
                                                                                }
                                                                            }
                                                                        } else {
                                                                            // Equal results still get linked again so link can
                                                                            // re-cache the result and re-register the
                                                                            // dependencies of the current record under the new
                                                                            // tag.
                                                                            dirtyQueue.add(derivedValue);
                                                                        }
                                                                    }
                                                                    derivedWord >>= 8;
                                                                }
                                                                if (derivedCount != 8) {
                                                                    break;
                                                                }
                                                            }
                                                            if (derivedIndex == derivedLast) {
                                                                break;
                                                            }
                                                            derivedIndex++;
                                                        }
                                                    }
                                                } else {
                                                    // A lone DerivedValue is stored directly in
                                                    // listeners rather than in a set; it gets the same
                                                    // comparison as the set case.
                                                    DerivedValue derivedValue = (DerivedValue) derived;
                                                    Object baseline = cachedValues.get(derivedValue);
                                                    EqualityPolicy policy = derivedValue.policy;
                                                    if (policy == null) {
                                                        policy = defaultPolicy;
                                                    }
                                                    if (!policy.equivalent(derivedValue.currentRecord().result, baseline)) {
                                                        Object scopes = observers.get(derivedValue);
                                                        if (scopes != null) {
                                                            if (scopes instanceof HashObjectSet) {
                                                                HashObjectSet scopeSet = (HashObjectSet) scopes;
                                                                Object[] scopeElements = scopeSet.elements;
                                                                long[] scopeMetadata = scopeSet.metadata;
                                                                int scopeLast = scopeMetadata.length - 2;
                                                                if (scopeLast >= 0) {
                                                                    int scopeIndex = 0;
                                                                    while (true) {
                                                                        long scopeWord = scopeMetadata[scopeIndex];
                                                                        if ((~scopeWord << 7 & scopeWord & 0x8080808080808080L)
                                                                                != -9187201950435737472L) {
                                                                            int scopeCount = 8 - (~(scopeIndex - scopeLast) >>> 31);
                                                                            for (int scopeSlot = 0; scopeSlot < scopeCount; scopeSlot++) {
                                                                                if ((scopeWord & 0xffL) < 128L) {
                                                                                    changedSet.add(scopeElements[(scopeIndex << 3) + scopeSlot]);
                                                                                    changed = true;
                                                                                }
                                                                                scopeWord >>= 8;
                                                                            }
                                                                            if (scopeCount != 8) {
                                                                                break;
                                                                            }
                                                                        }
                                                                        if (scopeIndex == scopeLast) {
                                                                            break;
                                                                        }
                                                                        scopeIndex++;
                                                                    }
                                                                }
                                                            } else {
                                                                changedSet.add(scopes);
                                                                changed = true;
                                                            }
                                                        }
                                                    } else {
                                                        dirtyQueue.add(derivedValue);
                                                    }
                                                }
                                            }
                                        } finally {
                                            // Reset even when a policy or currentRecord throws, so
                                            // later calls are not left skipping listener
                                            // evaluation.
                                            dispatching = false;
                                        }
                                    }
                                    // The changed value's own observers are invalidated whether or
                                    // not listener evaluation ran.
                                    Object scopes = observers.get(value);
                                    if (scopes != null) {
                                        if (scopes instanceof HashObjectSet) {
                                            HashObjectSet scopeSet = (HashObjectSet) scopes;
                                            Object[] scopeElements = scopeSet.elements;
                                            long[] scopeMetadata = scopeSet.metadata;
                                            int scopeLast = scopeMetadata.length - 2;
                                            if (scopeLast >= 0) {
                                                int scopeIndex = 0;
                                                while (true) {
                                                    long scopeWord = scopeMetadata[scopeIndex];
                                                    if ((~scopeWord << 7 & scopeWord & 0x8080808080808080L) != -9187201950435737472L) {
                                                        int scopeCount = 8 - (~(scopeIndex - scopeLast) >>> 31);
                                                        for (int scopeSlot = 0; scopeSlot < scopeCount; scopeSlot++) {
                                                            if ((scopeWord & 0xffL) < 128L) {
                                                                changedSet.add(scopeElements[(scopeIndex << 3) + scopeSlot]);
                                                                changed = true;
                                                            }
                                                            scopeWord >>= 8;
                                                        }
                                                        if (scopeCount != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (scopeIndex == scopeLast) {
                                                        break;
                                                    }
                                                    scopeIndex++;
                                                }
                                            }
                                        } else {
                                            changedSet.add(scopes);
                                            changed = true;
                                        }
                                    }
                                }
                            }
                            slot++;
                            word >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            } else {
                // A backing set with fewer than 2 metadata words has no slots, so nothing is
                // invalidated here, though the queue drain below still runs.
                changed = false;
            }
        } else {
            changed = false;
            // Any other Set is walked with its iterator, applying the same filter, listener
            // evaluation and observer invalidation as the wrapped branch.
            for (Object value : changedDeps) {
                if (!(value instanceof TrackedStateObject) || ((TrackedStateObject) value).isReadIn(2)) {
                    // As in the wrapped branch, a call made while dispatching is true only
                    // invalidates direct observers.
                    if (!dispatching && listeners.containsKey(value)) {
                        dispatching = true;
                        try {
                            Object derived = listeners.get(value);
                            if (derived != null) {
                                if (derived instanceof HashObjectSet) {
                                    HashObjectSet derivedSet = (HashObjectSet) derived;
                                    Object[] derivedElements = derivedSet.elements;
                                    long[] derivedMetadata = derivedSet.metadata;
                                    // A negative derivedLast means the listener set has no slots,
                                    // and no derived value is evaluated.
                                    int derivedLast = derivedMetadata.length - 2;
                                    if (derivedLast >= 0) {
                                        int derivedIndex = 0;
                                        while (true) {
                                            long derivedWord = derivedMetadata[derivedIndex];
                                            if ((~derivedWord << 7 & derivedWord & 0x8080808080808080L) != -9187201950435737472L) {
                                                int derivedCount = 8 - (~(derivedIndex - derivedLast) >>> 31);
                                                int derivedSlot = 0;
                                                while (derivedSlot < derivedCount) {
                                                    if ((derivedWord & 0xffL) < 128L) {
                                                        DerivedValue derivedValue = (DerivedValue) derivedElements[(derivedIndex << 3) + derivedSlot];
                                                        Object baseline = cachedValues.get(derivedValue);
                                                        EqualityPolicy policy = derivedValue.policy;
                                                        if (policy == null) {
                                                            policy = defaultPolicy;
                                                        }
                                                        if (!policy.equivalent(derivedValue.currentRecord().result, baseline)) {
                                                            Object scopes = observers.get(derivedValue);
                                                            if (scopes != null) {
                                                                if (scopes instanceof HashObjectSet) {
                                                                    HashObjectSet scopeSet = (HashObjectSet) scopes;
                                                                    Object[] scopeElements = scopeSet.elements;
                                                                    long[] scopeMetadata = scopeSet.metadata;
                                                                    int scopeLast = scopeMetadata.length - 2;
                                                                    if (scopeLast >= 0) {
                                                                        int scopeIndex = 0;
                                                                        while (true) {
                                                                            long scopeWord = scopeMetadata[scopeIndex];
                                                                            if ((~scopeWord << 7 & scopeWord & 0x8080808080808080L)
                                                                                    != -9187201950435737472L) {
                                                                                int scopeCount = 8 - (~(scopeIndex - scopeLast) >>> 31);
                                                                                for (int scopeSlot = 0; scopeSlot < scopeCount; scopeSlot++) {
                                                                                    if ((scopeWord & 0xffL) < 128L) {
                                                                                        changedSet.add(scopeElements[(scopeIndex << 3) + scopeSlot]);
                                                                                        changed = true;
                                                                                    }
                                                                                    scopeWord >>= 8;
                                                                                }
                                                                                if (scopeCount != 8) {
                                                                                    break;
                                                                                }
                                                                            }
                                                                            if (scopeIndex == scopeLast) {
                                                                                break;
                                                                            }
                                                                            scopeIndex++;
                                                                        }
                                                                    }
                                                                } else {
                                                                    changedSet.add(scopes);
                                                                    changed = true;
                                                                }
                                                            }
                                                        } else {
                                                            // dirtyQueue is a vector, so a derived value
                                                            // listening on several changed objects can be queued
                                                            // more than once. The repeat link finds the tag
                                                            // unchanged and skips the cache work.
                                                            dirtyQueue.add(derivedValue);
                                                        }
                                                    }
                                                    derivedSlot++;
                                                    derivedWord >>= 8;
                                                }
                                                if (derivedCount != 8) {
                                                    break;
                                                }
                                            }
                                            if (derivedIndex == derivedLast) {
                                                break;
                                            }
                                            derivedIndex++;
                                        }
                                    }
                                } else {
                                    // A lone listening DerivedValue is stored directly rather than
                                    // in a set.
                                    DerivedValue derivedValue = (DerivedValue) derived;
                                    Object baseline = cachedValues.get(derivedValue);
                                    EqualityPolicy policy = derivedValue.policy;
                                    if (policy == null) {
                                        policy = defaultPolicy;
                                    }
                                    if (!policy.equivalent(derivedValue.currentRecord().result, baseline)) {
                                        Object scopes = observers.get(derivedValue);
                                        if (scopes != null) {
                                            if (scopes instanceof HashObjectSet) {
                                                HashObjectSet scopeSet = (HashObjectSet) scopes;
                                                Object[] scopeElements = scopeSet.elements;
                                                long[] scopeMetadata = scopeSet.metadata;
                                                int scopeLast = scopeMetadata.length - 2;
                                                if (scopeLast >= 0) {
                                                    int scopeIndex = 0;
                                                    while (true) {
                                                        long scopeWord = scopeMetadata[scopeIndex];
                                                        if ((~scopeWord << 7 & scopeWord & 0x8080808080808080L)
                                                                != -9187201950435737472L) {
                                                            int scopeCount = 8 - (~(scopeIndex - scopeLast) >>> 31);
                                                            for (int scopeSlot = 0; scopeSlot < scopeCount; scopeSlot++) {
                                                                if ((scopeWord & 0xffL) < 128L) {
                                                                    changedSet.add(scopeElements[(scopeIndex << 3) + scopeSlot]);
                                                                    changed = true;
                                                                }
                                                                scopeWord >>= 8;
                                                            }
                                                            if (scopeCount != 8) {
                                                                break;
                                                            }
                                                        }
                                                        if (scopeIndex == scopeLast) {
                                                            break;
                                                        }
                                                        scopeIndex++;
                                                    }
                                                }
                                            } else {
                                                changedSet.add(scopes);
                                                changed = true;
                                            }
                                        }
                                    } else {
                                        dirtyQueue.add(derivedValue);
                                    }
                                }
                            }
                        } finally {
                            dispatching = false;
                        }
                    }
                    // The value's own observers are added regardless of whether its listeners were
                    // evaluated.
                    Object scopes = observers.get(value);
                    if (scopes != null) {
                        if (scopes instanceof HashObjectSet) {
                            HashObjectSet scopeSet = (HashObjectSet) scopes;
                            Object[] scopeElements = scopeSet.elements;
                            long[] scopeMetadata = scopeSet.metadata;
                            int scopeLast = scopeMetadata.length - 2;
                            if (scopeLast >= 0) {
                                int scopeIndex = 0;
                                while (true) {
                                    long scopeWord = scopeMetadata[scopeIndex];
                                    if ((~scopeWord << 7 & scopeWord & 0x8080808080808080L) != -9187201950435737472L) {
                                        int scopeCount = 8 - (~(scopeIndex - scopeLast) >>> 31);
                                        for (int scopeSlot = 0; scopeSlot < scopeCount; scopeSlot++) {
                                            if ((scopeWord & 0xffL) < 128L) {
                                                changedSet.add(scopeElements[(scopeIndex << 3) + scopeSlot]);
                                                changed = true;
                                            }
                                            scopeWord >>= 8;
                                        }
                                        if (scopeCount != 8) {
                                            break;
                                        }
                                    }
                                    if (scopeIndex == scopeLast) {
                                        break;
                                    }
                                    scopeIndex++;
                                }
                            }
                        } else {
                            changedSet.add(scopes);
                            changed = true;
                        }
                    }
                }
            }
        }
        // Derived values whose result did not change are linked again under the current snapshot
        if (!dispatching) {
            // Runs only at the outermost level; a nested call leaves its queued values for the
            // caller. For example, with 2 queued values both are linked, then the queue is
            // cleared.
            int queued = dirtyQueue.size;
            if (queued != 0) {
                Object[] items = dirtyQueue.content;
                for (int i = 0; i < queued; i++) {
                    DerivedValue derivedValue = (DerivedValue) items[i];
                    // The tag is the hash of the current snapshot's id and is recomputed for each
                    // queued value. Linking again within the same snapshot gives the same tag, so
                    // link skips re-caching.
                    int snapshotHash = Long.hashCode(Snapshots.current().id());
                    Object scopes = observers.get(derivedValue);
                    // A derived value with no observers left is dropped from the queue without
                    // being linked.
                    if (scopes != null) {
                        boolean isSet = scopes instanceof HashObjectSet;
                        HashObjectMap deferred = this.deferred;
                        if (isSet) {
                            HashObjectSet scopeSet = (HashObjectSet) scopes;
                            Object[] scopeElements = scopeSet.elements;
                            long[] scopeMetadata = scopeSet.metadata;
                            int scopeLast = scopeMetadata.length - 2;
                            if (scopeLast >= 0) {
                                int scopeIndex = 0;
                                while (true) {
                                    long scopeWord = scopeMetadata[scopeIndex];
                                    if ((~scopeWord << 7 & scopeWord & 0x8080808080808080L) != -9187201950435737472L) {
                                        int scopeCount = 8 - (~(scopeIndex - scopeLast) >>> 31);
                                        for (int scopeSlot = 0; scopeSlot < scopeCount; scopeSlot++) {
                                            if ((scopeWord & 0xffL) < 128L) {
                                                Object scope = scopeElements[(scopeIndex << 3) + scopeSlot];
                                                // Each observing scope's read map in deferred is
                                                // created on first use; the derived value is then
                                                // linked into it.
                                                HashObjectIntMap reads = (HashObjectIntMap) deferred.get(scope);
                                                if (reads == null) {
                                                    reads = new HashObjectIntMap();
                                                    deferred.set(scope, reads);
                                                }
                                                // link compares this tag with the one stored in
                                                // reads for the derived value; only a different tag
                                                // re-caches the result and re-registers
                                                // dependencies.
                                                link(derivedValue, snapshotHash, scope, reads);
                                            }
                                            scopeWord >>= 8;
                                        }
                                        if (scopeCount != 8) {
                                            break;
                                        }
                                    }
                                    if (scopeIndex == scopeLast) {
                                        break;
                                    }
                                    scopeIndex++;
                                }
                            }
                        } else {
                            // A single observing scope gets the same treatment as each member of a
                            // set.
                            HashObjectIntMap reads = (HashObjectIntMap) deferred.get(scopes);
                            if (reads == null) {
                                reads = new HashObjectIntMap();
                                deferred.set(scopes, reads);
                            }
                            link(derivedValue, snapshotHash, scopes, reads);
                        }
                    }
                }
                // Cleared only after every queued value is linked, so a throw from link leaves the
                // queue intact.
                dirtyQueue.clear();
            }
        }
        // Reflects additions to changedSet only; the relinking above does not affect it.
        return changed;
    }

    /**
     * Records that the scope join read then, tagged with nodeId. A derived value read under a new
     * tag has its result cached and its dependencies registered again.
     */
    public final void link(Object then, int nodeId, Object join, HashObjectIntMap jobId) {
        // Nothing is recorded while suspendDepth is positive.
        if (this.suspendDepth <= 0) {
            // findInsertIndex gives the slot of an existing key, or the complement of the slot to
            // insert at when the key is absent. For example, -6 means insert at slot 5.
            int slot = jobId.findInsertIndex(then);
            int oldNodeId;
            if (slot < 0) {
                slot ^= 0xffffffff;
                // -1 stands for a first read, so a stored tag of -1 is treated the same way as a
                // missing entry.
                oldNodeId = -1;
            } else {
                oldNodeId = jobId.values[slot];
            }

            // Key and tag are written in place whether or not the entry existed, so the stored tag
            // becomes nodeId.
            jobId.keys[slot] = then;
            jobId.values[slot] = nodeId;
            // Derived bookkeeping is refreshed only when the tag changes, so repeated reads under
            // one tag cost a single map update.
            if (then instanceof DerivedValue && oldNodeId != nodeId) {
                DerivedRecord slotIdx = ((DerivedValue) then).currentRecord();
                // Caches the result that recordInvalidation later compares against.
                this.cachedValues.put(then, slotIdx.result);
                // Each key of the current record's dependency map is registered in listeners with
                // then as its value; the map's int values are not used here.
                HashObjectIntMap dependencies = slotIdx.dependencies;
                HashObjectMap listeners = this.listeners;
                // MultiMaps.removeAll is applied to then before the current dependencies are
                // registered under it.
                MultiMaps.removeAll(listeners, then);
                Object[] keys = dependencies.keys;
                long[] metadata = dependencies.metadata;
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    int index = 0;

                    while (true) {
                        long word = metadata[index];
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            int slotCount = 8 - (~(index - lastIndex) >>> 31);

                            for (int keySlot = 0; keySlot < slotCount; keySlot++) {
                                if ((word & 0xffL) < 128L) {
                                    // Keys must be StateObjects; a key of another type fails the
                                    // cast.
                                    StateObject dependency = (StateObject) keys[(index << 3) + keySlot];
                                    // Marks tracked dependencies so that recordInvalidation's
                                    // isReadIn(2) filter lets them through.
                                    if (dependency instanceof TrackedStateObject) {
                                        ((TrackedStateObject) dependency).recordReadIn(2);
                                    }
                                    MultiMaps.add(listeners, dependency, then);
                                }

                                word >>= 8;
                            }

                            if (slotCount != 8) {
                                break;
                            }
                        }

                        if (index == lastIndex) {
                            break;
                        }

                        index++;
                    }
                }
            }

            // Only the first read by this scope adds it to observers; later reads just update the
            // tag.
            if (oldNodeId == -1) {
                if (then instanceof TrackedStateObject) {
                    ((TrackedStateObject) then).recordReadIn(2);
                }

                // join becomes an observer of then, so a later change to then adds join to
                // changedSet.
                MultiMaps.add(this.observers, then, join);
            }
        }
    }

    /** Removes the scope then from the observers of slot, dropping derived bookkeeping once unobserved. */
    public final void unlink(Object then, Object slot) {
        HashObjectMap observers = this.observers;
        // In this method then is the scope being removed, and slot is the observed object whose
        // entry it leaves.
        MultiMaps.removeValue(observers, slot, then);
        // Once no scope observes a derived value, its listener entries and cached result are
        // dropped; a non-derived object only loses the observer.
        if (slot instanceof DerivedValue && !observers.containsKey(slot)) {
            MultiMaps.removeAll(this.listeners, slot);
            this.cachedValues.remove(slot);
        }
    }

    /** Unlinks and removes every deferred scope for which mutated returns true. */
    public final void removeMatching(ObjectFunction mutated) {
        HashObjectMap deferred = this.deferred;
        long[] metadata = deferred.metadata;
        // Same slot walk as in recordInvalidation, over the metadata of the deferred map.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int index = 0;

            while (true) {
                long word = metadata[index];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(index - lastIndex) >>> 31);
                    int slot = 0;

                    while (slot < slotCount) {
                        if ((word & 0xffL) < 128L) {
                            // entry indexes both the keys and the values arrays of deferred.
                            int entry = (index << 3) + slot;
                            Object watching = deferred.keys[entry];
                            HashObjectIntMap reads = (HashObjectIntMap) deferred.values[entry];
                            // mutated must return a non-null Boolean; the result is cast and then
                            // unboxed.
                            Boolean matches = (Boolean) mutated.invoke(watching);
                            // For a matching scope, every object it read is unlinked from it,
                            // which can also drop derived bookkeeping through unlink.
                            if (matches) {
                                Object[] readKeys = reads.keys;
                                int[] readValues = reads.values;
                                long[] readMetadata = reads.metadata;
                                int readLast = readMetadata.length - 2;
                                if (readLast >= 0) {
                                    int readIndex = 0;

                                    while (true) {
                                        long readWord = readMetadata[readIndex];
                                        if ((~readWord << 7 & readWord & 0x8080808080808080L) != -9187201950435737472L) {
                                            int readCount = 8 - (~(readIndex - readLast) >>> 31);

                                            for (int readSlot = 0; readSlot < readCount; readSlot++) {
                                                if ((readWord & 0xffL) < 128L) {
                                                    int readEntry = (readIndex << 3) + readSlot;
                                                    Object watched = readKeys[readEntry];
                                                    int readToken = readValues[readEntry];
                                                    // The read object loses this scope as an observer.
                                                    this.unlink(watching, watched);
                                                }

                                                readWord >>= 8;
                                            }

                                            if (readCount != 8) {
                                                break;
                                            }
                                        }

                                        if (readIndex == readLast) {
                                            break;
                                        }

                                        readIndex++;
                                    }
                                }
                            }

                            // The scope's entry is removed only after all of its reads are
                            // unlinked.
                            if (matches) {
                                deferred.removeValueAt(entry);
                            }
                        }

                        slot++;
                        word >>= 8;
                    }

                    if (slotCount != 8) {
                        // Reaching the shorter last word ends the scan.
                        return;
                    }
                }

                if (index == lastIndex) {
                    return;
                }

                index++;
            }
        }
    }
}
