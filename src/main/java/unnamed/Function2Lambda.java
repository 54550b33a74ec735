/*
 * Runs one of thirty bodies, chosen by the tag byte fixed at construction; each body casts target
 * and the two call arguments to the types it needs. Ten bodies take a ji2 and an Integer bitmask,
 * ask S whether to do any work, and otherwise call V to skip. Six bodies only forward target to a
 * helper with a fixed rk4.W value. The rest react to a changed Set (three of them under a lock),
 * build keys or strings, check that an emitted element's job descends from the collecting job,
 * find delimiters, or pick a settled value from anchors.
 */
package unnamed;

import android.content.Intent;
import android.view.textclassifier.TextClassification;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import voice.app.MainActivity;

// Two-argument lambda whose body is selected by tag; target is the captured value.
public final class Function2Lambda implements mh2 {
    /**
     * Chooses the case that l runs; any value outside 0 to 28 falls to the TextClassification
     * body.
     */
    public final byte tag;
    /**
     * Cast to a different type in each case, so target must match the tag it was built with or the
     * cast throws ClassCastException.
     */
    public final Object target;

    /**
     * Arguments come in the order target, then tag.
     */
    public Function2Lambda(Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Returns iu6.a from most cases; cases 3, 6, 16, 27, 28 and the default return computed
     * values, and case 27 returns null when no delimiter is found.
     */
    @Override
    public final Object l(Object first, Object second) {
        byte selected = tag;
        // Shared scratch locals: only one case runs per call, so result and signal stay null until
        // that case sets them, and index is still 0 where cases 0, 4, 24 and 28 use it as the
        // false value, while case 11 counts with it.
        String label = null;
        ap0 signal = null;
        Object result = null;
        int index = 0;
        switch (selected) {
            case 0: {
                qv0 owner = (qv0) target;
                q01 composer = (q01) first;
                int changed = (Integer) second;
                // shouldRun is 1 unless the low two bits of changed are exactly 2: changed 2 or 6
                // gives 0, while 0, 1 or 3 give 1; S weighs it with the low bit in forceFlag to
                // choose between emitting and skipping through V.
                int shouldRun = (changed & 3) != 2 ? 1 : index;
                int forceFlag = changed & 1;
                ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(forceFlag, shouldRun != 0)) {
                    ju2 textStyle = n07.b;
                    zq3 typography = ar3.a;
                    // Emits with n07.b and zq3.N(), passing owner.H and owner.s; every other
                    // argument is fixed.
                    c02.j(textStyle, zq3.N(), owner.H, owner.s, null, 0.0F, 0.0F, composerImpl, 0, 112);
                } else {
                    composerImpl.V();
                }
                return iu6.a;
            }
            case 1: {
                h07 hint = (h07) target;
                eo2 prependHolder = (eo2) first;
                eo2 appendHolder = (eo2) second;
                // Each holder is checked on its own, PREPEND against the first and APPEND against
                // the second; when e62.D accepts hint for that direction the holder stores it in a
                // and hands it to b.j, so one hint can update both holders.
                if (e62.D(hint, prependHolder.a, jl3.PREPEND)) {
                    prependHolder.a = hint;
                    prependHolder.b.j(hint);
                }
                if (e62.D(hint, appendHolder.a, jl3.APPEND)) {
                    appendHolder.a = hint;
                    appendHolder.b.j(hint);
                }
                return iu6.a;
            }
            case 2: {
                oj3 content = (oj3) target;
                q01 composer = (q01) first;
                // Forwards target with rk4.W(1) as the integer argument; cases 5, 10, 14 and 26
                // follow the same shape with their own helpers.
                kk0.q(content, composer, rk4.W(1));
                return iu6.a;
            }
            case 3: {
                BrowseKey browseKey = (BrowseKey) target;
                // The first argument is not read; the key joins type and id with dashes, so a type
                // printing as T and id 42 gives browse-T-42.
                BrowseRequest browseRequest = (BrowseRequest) second;
                mj0 type = browseKey.type;
                String id = browseRequest.id;
                return "browse-" + type + "-" + id;
            }
            case 4: {
                SearchViewModel viewModel = (SearchViewModel) target;
                q01 composer = (q01) first;
                int changed = (Integer) second;
                int shouldRun = (changed & 3) != 2 ? 1 : index;
                int forceFlag = changed & 1;
                ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(forceFlag, shouldRun != 0)) {
                    // Reuses the callback cached in the slot read by N unless i reports viewModel
                    // changed or the slot still holds the p01.a marker; only then is a new zv1
                    // bound to onClearRecentSearches made and stored with m0.
                    boolean viewModelChanged = composerImpl.i(viewModel);
                    Object onClear = composerImpl.N();
                    if (viewModelChanged || onClear == p01.a) {
                        zv1 reference = new zv1(0, viewModel, SearchViewModel.class, "onClearRecentSearches",
                                "onClearRecentSearches()V", 0, (byte) 4);
                        composerImpl.m0(reference);
                        onClear = reference;
                    }
                    wh0.v((wg2) (xh2) onClear, null, false, null, null, null, z03.h, composerImpl, 805306368, 510);
                } else {
                    composerImpl.V();
                }
                return iu6.a;
            }
            case 5: {
                yw2 content = (yw2) target;
                q01 composer = (q01) first;
                content.a(rk4.W(1), composer);
                return iu6.a;
            }
            case 6: {
                yg2 factory = (yg2) target;
                fa3 input = (fa3) first;
                // The second argument is ignored; the result of factory.b is cast to rl2, so a
                // value of another type throws here.
                return (rl2) factory.b(input);
            }
            case 7: {
                fq6 owner = (fq6) target;
                q01 composer = (q01) first;
                int changed = (Integer) second;
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(forceFlag, shouldRun)) {
                    // Reads owner.v's current value and passes only its a field on.
                    ji3.g(((hv0) owner.v.getValue()).a, composerImpl, 0);
                } else {
                    composerImpl.V();
                }
                return iu6.a;
            }
            case 8: {
                me6 receiver = (me6) target;
                qw4 scope = (qw4) first;
                // Only the second argument's a value is used; scope is cast but not read.
                receiver.e(((qg4) second).a);
                return iu6.a;
            }
            case 9: {
                MainActivity activity = (MainActivity) target;
                q01 composer = (q01) first;
                int changed = (Integer) second;
                iu6 unit = iu6.a;
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(forceFlag, shouldRun)) {
                    // The slot read here holds the start steps; they are computed only while it
                    // still holds p01.a and are then cached with m0, so the intent and provider
                    // lookups run once rather than on every pass through this body.
                    Object startSteps = composerImpl.N();
                    xl0 empty = p01.a;
                    if (startSteps == empty) {
                        StartDestinationProvider provider = activity.startDestinationProvider;
                        if (provider == null) {
                            // A null provider is reported by name through a13.o0; the throw null
                            // ends this path if that call returns.
                            a13.o0("startDestinationProvider");
                            throw null;
                        }
                        Intent intent = activity.getIntent();
                        p36 onboardingCheck = new p36(provider, null, (byte) 2);
                        wx1 context = wx1.m;
                        Collection collection;
                        // Picks start steps in order: if the p36 tag 2 check, run through d77.E0
                        // with wx1.m, is true, only nl1; else the book and current-book branches
                        // below; else only vk1.
                        if ((Boolean) d77.E0(context, onboardingCheck)) {
                            collection = wh0.R(nl1.INSTANCE);
                        } else {
                            k90 book;
                            // The book lookup runs only when the niGotoBook extra is true, and a
                            // null book falls through to the playCurrent test; a found book yields
                            // vk1 followed by ql1 of that book.
                            if (intent.getBooleanExtra("niGotoBook", false)
                                    && (book = (k90) d77.E0(context, new p36(provider, null, (byte) 0))) != null) {
                                ql1 bookStep = new ql1(book);
                                collection = wh0.S(new al1[]{vk1.INSTANCE, bookStep});
                            } else {
                                k90 currentBook;
                                // The action must equal playCurrent and the current-book lookup
                                // must return non-null; only then is provider.p given nj3.App
                                // before the same two-step list is built.
                                if (a13.x(intent.getAction(), "playCurrent")
                                        && (currentBook = (k90) d77.E0(context, new p36(provider, null, (byte) 1))) != null) {
                                    ((uv4) provider.p).f(nj3.App);
                                    ql1 bookStep = new ql1(currentBook);
                                    collection = wh0.S(new al1[]{vk1.INSTANCE, bookStep});
                                } else {
                                    collection = wh0.R(vk1.INSTANCE);
                                }
                            }
                        }
                        // Converts the chosen list to an al1 array and caches it; for example, a
                        // found book gives a two-element array of vk1 then ql1.
                        startSteps = (al1[]) collection.toArray(new al1[0]);
                        composerImpl.m0(startSteps);
                    }
                    al1[] steps = (al1[]) startSteps;
                    // The copy is what i compares, so a new ng2 initializer is made only when the
                    // steps differ from the last pass or the slot is empty.
                    al1[] stepsCopy = Arrays.copyOf(steps, steps.length);
                    Object[] inputs = new Object[0];
                    sa4 saver = new sa4(new gb4(), (byte) 0);
                    boolean stepsChanged = composerImpl.i(stepsCopy);
                    Object initializer = composerImpl.N();
                    if (stepsChanged || initializer == empty) {
                        initializer = new ng2(stepsCopy, (byte) 27);
                        composerImpl.m0(initializer);
                    }
                    wg2 init = (wg2) initializer;
                    xd5 saveScope = xd5.b;
                    // Pairs a save and a restore object, both wrapping saver with xd5.b, into a
                    // vu3 that c02.M uses with the cached init and no inputs to produce the back
                    // stack.
                    ki2 save = new ki2(saver, saveScope, (byte) 26);
                    hy4 restore = new hy4(saver, saveScope, (byte) 11);
                    vu3 stateSaver = new vu3(save, restore, (byte) 12);
                    ra4 backStack = (ra4) c02.M(Arrays.copyOf(inputs, 0), stateSaver, init, composerImpl, 384);
                    // The effect is keyed on zu0.A0 of the back stack and handed to p20.h with
                    // that key.
                    Object effectKey = zu0.A0(backStack);
                    // The non-short-circuit | makes both i and g run on every pass; the effect is
                    // rebuilt when either reports a change.
                    boolean effectChanged = composerImpl.i(activity) | composerImpl.g(backStack);
                    Object effect = composerImpl.N();
                    if (effectChanged || effect == empty) {
                        effect = new rv(activity, backStack, null, (byte) 17);
                        composerImpl.m0(effect);
                    }
                    p20.h(composerImpl, (mh2) effect, effectKey);
                    ThemeModeStore themeModeStore = activity.themeModeStore;
                    // Each store below is checked for null the same way as the provider.
                    if (themeModeStore == null) {
                        a13.o0("themeModeStore");
                        throw null;
                    }
                    // Each store's c is read through t02.q with the same fixed arguments, and its
                    // current value is cast to the matching type.
                    gk6 themeMode = (gk6) t02.q(themeModeStore.store.c, null, null, composerImpl, 48, 2).getValue();
                    ThemeColorSchemeStore themeColorSchemeStore = activity.themeColorSchemeStore;
                    if (themeColorSchemeStore == null) {
                        a13.o0("themeColorSchemeStore");
                        throw null;
                    }
                    dk6 colorScheme = (dk6) t02.q(themeColorSchemeStore.store.c, null, null, composerImpl, 48, 2).getValue();
                    PureBlackStore pureBlackStore = activity.pureBlackStore;
                    if (pureBlackStore == null) {
                        a13.o0("pureBlackStore");
                        throw null;
                    }
                    Boolean pureBlack = (Boolean) t02.q(pureBlackStore.store.c, null, null, composerImpl, 48, 2).getValue();
                    CoverColorsStore coverColorsStore = activity.coverColorsStore;
                    if (coverColorsStore == null) {
                        a13.o0("coverColorsStore");
                        throw null;
                    }
                    Boolean coverColors = (Boolean) t02.q(coverColorsStore.store.c, null, null, composerImpl, 48, 2).getValue();
                    Boolean initialReady = Boolean.FALSE;
                    boolean activityChanged = composerImpl.i(activity);
                    Object producer = composerImpl.N();
                    if (activityChanged || producer == empty) {
                        producer = new ad1((byte) 18, null, activity);
                        composerImpl.m0(producer);
                    }
                    // ready starts as false and comes from the ad1 producer, which is rebuilt only
                    // when activity changes.
                    boolean ready = (Boolean) c02.I(composerImpl, (mh2) producer, initialReady).getValue();
                    // Nothing more is emitted until all four store values are non-null and ready
                    // is true; for example, a null themeMode ends this pass after the effect
                    // above.
                    if (themeMode != null && colorScheme != null && pureBlack != null && coverColors != null && ready) {
                        boolean activityChangedAgain = composerImpl.i(activity);
                        Object disposable = composerImpl.N();
                        if (activityChangedAgain || disposable == empty) {
                            disposable = new ng2(activity, (byte) 15);
                            composerImpl.m0(disposable);
                        }
                        // Registers the cached ng2 built from activity through p20.n before the
                        // themed content.
                        p20.n((wg2) disposable, composerImpl);
                        // Hands theme mode, color scheme and pure black to y07.b, with content
                        // made by hs6.L under key 135788716 from a k5 holding activity, backStack
                        // and coverColors.
                        y07.b(themeMode, colorScheme, pureBlack,
                                hs6.L(135788716, new k5(activity, backStack, coverColors, (byte) 17), composerImpl),
                                composerImpl, 3072);
                    }
                } else {
                    composerImpl.V();
                }
                return unit;
            }
            case 10: {
                u44 content = (u44) target;
                q01 composer = (q01) first;
                content.a(rk4.W(1), composer);
                return iu6.a;
            }
            case 11: {
                o74 observer = (o74) target;
                Set changedSet = (Set) first;
                g06 snapshot = (g06) second;
                // Gathers entries during the walk; their w calls run after it, still inside the
                // lock on observer.b.
                p65 pending = new p65();
                synchronized (observer.b) {
                    z84 scopes = observer.c;
                    m visitor = new m(changedSet, observer, pending, (byte) 25);
                    // hs6.s receives 1 and the visitor before the table walk, and the walk then
                    // hands the visitor each stored element of observer.c.
                    hs6.s(1, visitor);
                    Object[] elements = scopes.b;
                    long[] metadata = scopes.a;
                    int lastGroup = metadata.length - 2;
                    // Walks the occupied slots of the hash set's metadata groups.
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // Skips a group only when all eight of its metadata bytes have the top
                            // bit set and the lowest bit clear; the constant on the right is
                            // 0x8080808080808080L written in decimal.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // Eight slots per group except the last, which gets seven: with
                                // lastGroup 2, group 0 gives ~(-2)>>>31 = 0 and so 8 slots, while
                                // group 2 gives ~0>>>31 = 1 and so 7.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A byte below 128 has its top bit clear and marks a filled
                                    // slot, whose element sits at group*8+slot.
                                    if ((slots & 0xffL) < 128L) {
                                        visitor.b(elements[(group << 3) + slot]);
                                    }
                                    slots >>= 8;
                                }
                                // Only the last group scans fewer than eight slots, so this ends
                                // the walk there; because lastGroup is metadata.length minus 2,
                                // the final long of metadata is never read.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // pending.m is read as a List that may be null, and each entry's w is called
                    // with iu6.a.
                    List pendingList = (List) pending.m;
                    if (pendingList != null) {
                        int size = pendingList.size();
                        for (; index < size; index++) {
                            ((hn5) pendingList.get(index)).w(iu6.a);
                        }
                    }
                }
                return iu6.a;
            }
            case 12: {
                // The cast needs a jl4, though only ef5's c() is used; beyond that the body
                // matches case 13.
                ef5 owner = (jl4) target;
                q01 composer = (q01) first;
                int changed = (Integer) second;
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(forceFlag, shouldRun)) {
                    owner.c().l(composerImpl, 0);
                } else {
                    composerImpl.V();
                }
                return iu6.a;
            }
            case 13: {
                ef5 owner = (ef5) target;
                q01 composer = (q01) first;
                int changed = (Integer) second;
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(forceFlag, shouldRun)) {
                    owner.c().l(composerImpl, 0);
                } else {
                    composerImpl.V();
                }
                return iu6.a;
            }
            case 14: {
                dx4 content = (dx4) target;
                q01 composer = (q01) first;
                content.a(rk4.W(1), composer);
                return iu6.a;
            }
            case 15: {
                e65 recomposer = (e65) target;
                Set changedSet = (Set) first;
                g06 snapshot = (g06) second;
                synchronized (recomposer.d) {
                    // Changes are recorded only while recomposer.w's value orders at or above
                    // c65.Idle under compareTo; otherwise result stays null and nothing is
                    // resumed.
                    if (((c65) recomposer.w.getValue()).compareTo(c65.Idle) >= 0) {
                        a94 invalidated = recomposer.i;
                        // A df5 set is walked through its backing a94 table with the same group
                        // scan as case 11, bypassing its iterator; any other Set is iterated
                        // normally.
                        if (changedSet instanceof df5) {
                            a94 backing = ((df5) changedSet).m;
                            Object[] elements = backing.b;
                            long[] metadata = backing.a;
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long slots = metadata[group];
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            if ((slots & 0xffL) < 128L) {
                                                Object element = elements[(group << 3) + slot];
                                                // An element is added to recomposer.i unless it is
                                                // an m46 whose f(1) returns false; the plain loop
                                                // below applies the same filter.
                                                if (!(element instanceof m46) || ((m46) element).f(1)) {
                                                    invalidated.a(element);
                                                }
                                            }
                                            slots >>= 8;
                                        }
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            for (Object element : changedSet) {
                                if (element instanceof m46 && !((m46) element).f(1)) {
                                    continue;
                                }
                                invalidated.a(element);
                            }
                        }
                        // C() is called inside the lock, but its result is passed to f only after
                        // the lock on recomposer.d is released.
                        result = recomposer.C();
                    }
                }
                if (result != null) {
                    iu6 unit = iu6.a;
                    ((wn0) result).f(unit);
                }
                return iu6.a;
            }
            case 16: {
                zc5 collector = (zc5) target;
                int count = (Integer) first;
                x61 element = (x61) second;
                y61 key = element.getKey();
                // Looks up the same key in collector.q, so element is compared with what the
                // collecting context holds.
                x61 collectElement = collector.q.E(key);
                // For the xj1.z key, climbs from element through parent handles until it reaches
                // collectJob or a job that is not tf5; a tf5 without a parent handle ends the
                // climb with result null.
                if (key == xj1.z) {
                    d23 collectJob = (d23) collectElement;
                    d23 job = (d23) element;
                    while (job != null) {
                        if (job == collectJob || !(job instanceof tf5)) {
                            result = job;
                            break;
                        }
                        tf5 scopeJob = (tf5) job;
                        // The parent handle is read as a volatile object field through pr.a at
                        // offset n23.m.
                        hs0 parentHandle = (hs0) pr.a.getObjectVolatile(scopeJob, n23.m);
                        if (parentHandle != null) {
                            job = parentHandle.getParent();
                            continue;
                        }
                        job = null;
                    }
                    // Throws unless the climb stopped on collectJob; for example, a job that is
                    // neither collectJob nor tf5 stops the climb and triggers the exception.
                    if (result != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + result + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // Counts this key only when the collecting context has a job of its own.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // Any other key whose element is not the same instance as the collector's
                    // returns Integer.MIN_VALUE, while a matching one adds one, so count 3 becomes
                    // 4.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
            case 17: {
                qd0 row = (qd0) target;
                q01 composer = (q01) first;
                int changed = (Integer) second;
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(forceFlag, shouldRun)) {
                    sc0 type = row.a;
                    // Opens a group with one of two c0 keys depending on whether row.a is null,
                    // and r(false) closes it right after.
                    if (type == null) {
                        composerImpl.c0(1432360744);
                    } else {
                        composerImpl.c0(-230889479);
                        label = r45.Q(type, composerImpl);
                        result = label;
                    }
                    composerImpl.r(false);
                    // Falls back to gz3.o for the label when row.a is null or r45.Q returned null;
                    // otherwise an empty group with its own key is opened and closed, so both
                    // branches leave a group here.
                    if (result == null) {
                        label = gz3.o(composerImpl, -230889078, 2131755278, composerImpl, false);
                        result = label;
                    } else {
                        composerImpl.c0(-230889853);
                        composerImpl.r(false);
                    }
                    wi6.b(label, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0,
                            262142);
                    // A 6.0F spacer from kw5.o separates the label from the text of row.b.
                    z32.l(composerImpl, kw5.o(a54.m, 6.0F));
                    wi6.b(String.valueOf(row.b), null, 0L, null, 0L, pe2.s, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composerImpl, 1572864, 0, 262078);
                } else {
                    composerImpl.V();
                }
                return iu6.a;
            }
            case 18: {
                o65 receiver = (o65) target;
                qw4 scope = (qw4) first;
                qg4 offset = (qg4) second;
                // scope.a() is called before offset.a is stored into receiver.m.
                scope.a();
                receiver.m = offset.a;
                return iu6.a;
            }
            case 19: {
                vu3 content = (vu3) target;
                q01 composer = (q01) first;
                // Uses rk4.W(9) rather than the rk4.W(1) of the other forwarding cases.
                xt5.d(content, composer, rk4.W(9));
                return iu6.a;
            }
            case 20: {
                fv5 owner = (fv5) target;
                q01 composer = (q01) first;
                int changed = (Integer) second;
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(forceFlag, shouldRun)) {
                    owner.b.a(0, composerImpl);
                } else {
                    composerImpl.V();
                }
                return iu6.a;
            }
            case 21: {
                uv5 watcher = (uv5) target;
                Set changedSet = (Set) first;
                g06 snapshot = (g06) second;
                synchronized (watcher.b) {
                    a94 watched = watcher.e;
                    // With no watched table, zu0.p0 applied to changedSet and watcher.c decides
                    // whether to signal.
                    if (watched == null) {
                        if (zu0.p0((Iterable) changedSet, watcher.c)) {
                            signal = watcher.g;
                            result = signal;
                        }
                    } else {
                        Object[] elements = watched.b;
                        long[] metadata = watched.a;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            scan: while (true) {
                                long slots = metadata[group];
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // Stops at the first filled slot whose element changedSet
                                        // contains, so watcher.g is signalled at most once per
                                        // call.
                                        if ((slots & 0xffL) < 128L && changedSet.contains(elements[(group << 3) + slot])) {
                                            signal = watcher.g;
                                            result = signal;
                                            break scan;
                                        }
                                        slots >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                }
                // signal.w runs after the lock on watcher.b is released.
                if (result != null) {
                    signal.w(iu6.a);
                }
                return iu6.a;
            }
            case 22: {
                dy5 owner = (dy5) target;
                q01 composer = (q01) first;
                int changed = (Integer) second;
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(forceFlag, shouldRun)) {
                    qs2.a(n07.n, dx5.d(owner.a, 0, composerImpl), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.V();
                }
                return iu6.a;
            }
            case 23: {
                fy5 owner = (fy5) target;
                ms1 drawScope = (ms1) first;
                qg4 offset = (qg4) second;
                ly5 defaults = ly5.a;
                long color = owner.b;
                long center = offset.a;
                // Passes owner.b and the offset's a value along with half of m0(4.0F), which is 4
                // when m0 returns 8.
                ms1.o0(drawScope, color, drawScope.m0(4.0F) / 2.0F, center, null, 0, 120);
                return iu6.a;
            }
            case 24: {
                oz5 owner = (oz5) target;
                q01 composer = (q01) first;
                int changed = (Integer) second;
                int shouldRun = (changed & 3) != 2 ? 1 : index;
                int forceFlag = changed & 1;
                ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(forceFlag, shouldRun != 0)) {
                    wi6.b(owner.a.a, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0,
                            262142);
                } else {
                    composerImpl.V();
                }
                return iu6.a;
            }
            case 25: {
                c16 observer = (c16) target;
                Set changedSet = (Set) first;
                g06 snapshot = (g06) second;
                // Merges changedSet into observer.b: null becomes changedSet itself, a Set becomes
                // a list of that set and changedSet, and a List gets changedSet appended through
                // zu0.E0.
                AtomicReference pendingChanges = observer.b;
                retry: while (true) {
                    Object current = pendingChanges.get();
                    Collection collection;
                    if (current == null) {
                        collection = (Collection) changedSet;
                    } else if (current instanceof Set) {
                        collection = wh0.S(new Set[]{(Set) current, changedSet});
                    } else {
                        if (!(current instanceof List)) {
                            // Any other stored type is reported through u01.b and ve1.d; if those
                            // return, the call returns null.
                            u01.b("Unexpected notification");
                            ve1.d();
                            return result;
                        }
                        collection = zu0.E0((Collection) current, wh0.R(changedSet));
                    }
                    // compareAndSet is retried while the stored value is still current, and the
                    // whole merge restarts once another thread has replaced it, so a concurrent
                    // merge is not overwritten.
                    while (!pendingChanges.compareAndSet(current, collection)) {
                        if (pendingChanges.get() != current) {
                            continue retry;
                        }
                    }
                    // After publishing, observer.c() decides whether a pb5 for the observer is
                    // passed to observer.a.b.
                    if (observer.c()) {
                        observer.a.b(new pb5(observer, (byte) 11));
                    }
                    result = iu6.a;
                    return result;
                }
            }
            case 26: {
                ek2 content = (ek2) target;
                q01 composer = (q01) first;
                l32.f(content, composer, rk4.W(1));
                return iu6.a;
            }
            case 27: {
                char[] delimiters = (char[]) target;
                CharSequence sequence = (CharSequence) first;
                int startIndex = (Integer) second;
                // Searches sequence for any delimiter from startIndex through v56.L0 with false; a
                // hit at 5 returns jo4(5, 1), and no hit returns null.
                int foundIndex = v56.L0(sequence, delimiters, startIndex, false);
                if (foundIndex >= 0) {
                    Integer start = foundIndex;
                    Integer length = 1;
                    result = new jo4(start, length);
                }
                return result;
            }
            case 28: {
                ja6 owner = (ja6) target;
                jz2 layoutSize = (jz2) first;
                j31 constraints = (j31) second;
                // Anchors come from a q26 wrapping layoutSize; constraints is not read.
                pf1 anchors = a13.l(new q26(layoutSize, (byte) 1));
                ub state = owner.a;
                // dragging is 1 when state.i().c is positive.
                int dragging = state.i().c > 0 ? 1 : index;
                ka6 value = (ka6) ((kp4) state.c).getValue();
                ka6 targetValue = (ka6) ((ik1) state.g).getValue();
                // Keeps the current value only when not dragging and anchors contains it;
                // otherwise uses targetValue if anchors contains that, else ka6.Settled, so
                // dragging with targetValue absent gives Settled.
                if (dragging != 0 || !anchors.c(value)) {
                    if (anchors.c(targetValue)) {
                        value = targetValue;
                    } else {
                        value = ka6.Settled;
                    }
                }
                return new jo4(anchors, value);
            }
            default: {
                TextClassification classification = (TextClassification) target;
                q01 composer = (q01) first;
                ji2 composerImpl = (ji2) composer;
                // Opens a group with key 950061013 around reading the label and closes it with
                // r(false); String.valueOf turns a null label into the string null.
                composerImpl.c0(950061013);
                String classificationLabel = String.valueOf(classification.getLabel());
                composerImpl.r(false);
                return classificationLabel;
            }
        }
    }

    /**
     * Behaves like the two-argument constructor; the int argument is not stored.
     */
    public Function2Lambda(Object target, int unused, byte tag) {
        this.tag = tag;
        this.target = target;
    }
}
