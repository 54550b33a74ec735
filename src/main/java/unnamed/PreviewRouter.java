/*
 * Answers one two-argument callback, l, with one of thirty behaviours picked by the kind byte
 * fixed at construction. Kinds 0 to 23 treat the arguments as a composer and an int flag word,
 * then either emit fixed content or call V. Kinds 24 to 27 apply the second argument to a
 * LayoutNode2, kind 28 merges an element into a context, and any other kind returns the first
 * argument. Branches that do not return on their own end at the shared iu6.a result.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class PreviewRouter implements mh2 {
    /**
     * Picks the branch taken by l. It is final and set only in the constructor, so one instance
     * always behaves the same way.
     */
    public final byte kind;

    
    public PreviewRouter(byte kind) {
        this.kind = kind;
    }
    /**
     * Each kind casts p0 and p1 to the types it expects, so arguments of the wrong type throw
     * ClassCastException at the first cast.
     */
    @Override
    public final Object l(Object p0, Object p1) {
        byte kind = this.kind;
        // Compared by identity with what composerImpl.N() returns, to tell a slot with nothing
        // stored yet from a stored value (kinds 3 and 11).
        final EmptyMarker emptyMarker = ComposerHelper.emptyMarker;
        // Shared by the icon-size calls of kinds 4 and 16.
        final SizeUnit sizeUnit = SizeUnit.unit;
        // Returned after the switch by every kind whose branch does not return a value itself.
        final iu6 unit = iu6.a;
        // Arrow cases never fall through, so exactly one branch runs per call.
        switch (kind) {
            // Kinds 0 to 23 share this preamble: the low two bits of intValue decide shouldRun,
            // and bit 0 becomes flags. For example, 2 gives shouldRun false and flags 0, 3 gives
            // true and 1, and 6 also gives false because 6 & 3 is 2.
            case 0 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                // Only the value 2 in the low two bits clears shouldRun; 0, 1 and 3 all set it.
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                // The content call runs only when S returns true; otherwise V is the only thing
                // done in this branch.
                if (composerImpl.S(flags, shouldRun)) {
                        // Only the resource id and composerImpl vary here; the other arguments are
                        // nulls, zeros and false, passed together with a fixed trailing int. Kinds
                        // 1, 2, 8, 18 and 19 repeat this exact call with other resource ids.
                        wi6.b(ClockSource.stringResource(2131755271, composerImpl), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.V();
                }
            }
            case 1 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(flags, shouldRun)) {
                        wi6.b(ClockSource.stringResource(2131755469, composerImpl), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.V();
                }
            }
            case 2 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(flags, shouldRun)) {
                        wi6.b(ClockSource.stringResource(2131755444, composerImpl), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.V();
                }
            }
            case 3 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(flags, shouldRun)) {
                        // Reuse the remembered callback, creating it on first composition
                        Object callback = composerImpl.N();
                        // The stored object is never replaced here, so later passes keep the first
                        // SampleCallback built.
                        if (callback == emptyMarker) {
                            callback = new SampleCallback((byte) 4);
                            composerImpl.m0(callback);
                        }
                        // The remembered value is cast to yg2, so whatever sits in that slot must
                        // be of that type. The sample schedule and the padding are built again on
                        // every pass that reaches this line.
                        ColorUtils.s(DemoDataProvider.buildSampleSchedule(), StringUtils.paddingOf(2,16.0f), (yg2) callback, null, composerImpl, 432);
                } else {
                    composerImpl.V();
                }
            }
            case 4 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(flags, shouldRun)) {
                        // Draws icon n07.O at size 24 through SizeUtils.j. Kind 16 does the same
                        // with n07.n at size 18.
                        IconsKt.a(n07.O, null, SizeUtils.j(sizeUnit, 24.0f), 0L, composerImpl, 48, 8);
                } else {
                    composerImpl.V();
                }
            }
            case 5 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(flags, shouldRun)) {
                        // Three fixed strings and four AuthorEntry values with fixed numbers are
                        // rebuilt on each pass. They are wrapped as a TagFilter around an
                        // AuthorList made with SortOrder.q and SortOrder.Authors.
                        List tags = ListUtils.S(new String[]{"king", "hail mary", "kate reading"});
                        List authors = ListUtils.S(new AuthorEntry[]{new AuthorEntry("Brandon Sanderson", 4, 1, 0), new AuthorEntry("Stephen King", 2, 0, 1), new AuthorEntry("Patrick Rothfuss", 2, 0, 0), new AuthorEntry("Susanna Clarke", 1, 1, 0)});

                        // Passes equal padding of 12 on all four sides.
                        ChipRow.c(new TagFilter(tags, new AuthorList(SortOrder.q, SortOrder.Authors, authors)), new EdgeInsets(12.0f, 12.0f, 12.0f, 12.0f), TaskScheduler.L, null, composerImpl, 48);
                } else {
                    composerImpl.V();
                }
            }
            case 6 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(flags, shouldRun)) {
                        // composerImpl.k is called twice with the same TextStyleKey.b, once to
                        // read field j and once for k. Kind 7 repeats this with n07.t0,
                        // TypeRef.a.F() and fields f and g.
                        c02.j(n07.z, TypeRef.a.H(), ((TextStyleBundle) composerImpl.k(TextStyleKey.b)).a.j, ((TextStyleBundle) composerImpl.k(TextStyleKey.b)).a.k, null, 0.0f, 0.0f, composerImpl, 0, 112);
                } else {
                    composerImpl.V();
                }
            }
            case 7 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(flags, shouldRun)) {
                        c02.j(n07.t0, TypeRef.a.F(), ((TextStyleBundle) composerImpl.k(TextStyleKey.b)).a.f, ((TextStyleBundle) composerImpl.k(TextStyleKey.b)).a.g, null, 0.0f, 0.0f, composerImpl, 0, 112);
                } else {
                    composerImpl.V();
                }
            }
            case 8 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(flags, shouldRun)) {
                        wi6.b(ClockSource.stringResource(2131755477, composerImpl), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.V();
                }
            }
            case 9 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(flags, shouldRun)) {
                        // Calls f on the shared TaskScheduler.M instance with null and zero
                        // arguments plus the composer.
                        TaskScheduler.M.f(null, 0.0f, 0.0f, null, 0L, composerImpl, 196608);
                } else {
                    composerImpl.V();
                }
            }
            case 10 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                // Kinds 10, 12 to 15, 22 and 23 emit nothing when S returns true. Only the false
                // branch acts, by calling V.
                if (!composerImpl.S(flags, shouldRun)) {
                    composerImpl.V();
                }
            }
            case 11 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(flags, shouldRun)) {
                        // Both actions are remembered, created only on first composition
                        Object firstAction = composerImpl.N();
                        if (firstAction == emptyMarker) {
                            // The two remembered actions are both ClickAction instances and differ
                            // only in their byte: 9 for the first parameter, 10 for the second.
                            firstAction = new ClickAction((byte) 9);
                            composerImpl.m0(firstAction);
                        }
                        wg2 onFirst = (wg2) firstAction;
                        Object secondAction = composerImpl.N();
                        if (secondAction == emptyMarker) {
                            secondAction = new ClickAction((byte) 10);
                            composerImpl.m0(secondAction);
                        }
                        // The tag object is built again on each pass from a fixed string and true.
                        // Padding comes from StringUtils.paddingOf(3, 0f).
                        ListUtils.p(new DragonlanceTag("dragonlance", true), StringUtils.paddingOf(3,0f), onFirst, (wg2) secondAction, null , composerImpl,3504);
                } else {
                    composerImpl.V();
                }
            }
            case 12 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (!composerImpl.S(flags, shouldRun)) {
                    composerImpl.V();
                }
            }
            case 13 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (!composerImpl.S(flags, shouldRun)) {
                    composerImpl.V();
                }
            }
            case 14 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (!composerImpl.S(flags, shouldRun)) {
                    composerImpl.V();
                }
            }
            case 15 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (!composerImpl.S(flags, shouldRun)) {
                    composerImpl.V();
                }
            }
            case 16 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(flags, shouldRun)) {
                        IconsKt.a(n07.n, null, SizeUtils.j(sizeUnit, 18.0f), 0L, composerImpl, 48, 8);
                } else {
                    composerImpl.V();
                }
            }
            case 17 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(flags, shouldRun)) {
                    // Passes only the composer, with a null first argument and 0.
                    vp5.a(null, composerImpl, 0);
                } else {
                    composerImpl.V();
                }
            }
            case 18 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(flags, shouldRun)) {
                        wi6.b(ClockSource.stringResource(2131755443, composerImpl), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.V();
                }
            }
            case 19 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(flags, shouldRun)) {
                        wi6.b(ClockSource.stringResource(2131755481, composerImpl), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.V();
                }
            }
            case 20 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(flags, shouldRun)) {
                        // Unlike kinds 4 and 16, the icon gets a resource string as its second
                        // argument and no size. Kind 21 does the same with n07.a and another
                        // resource id.
                        IconsKt.a(n07.g0, ClockSource.stringResource(2131755417, composerImpl), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.V();
                }
            }
            case 21 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (composerImpl.S(flags, shouldRun)) {
                        IconsKt.a(n07.a, ClockSource.stringResource(2131755418, composerImpl), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.V();
                }
            }
            case 22 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (!composerImpl.S(flags, shouldRun)) {
                    composerImpl.V();
                }
            }
            case 23 -> {
                q01 composer = (q01) p0;
                int intValue = (Integer) p1;
                boolean shouldRun;
                if ((intValue & 3) != 2) {
                    shouldRun = true;
                } else {
                    shouldRun = false;
                }
                int flags = intValue & 1;
                final ji2 composerImpl = (ji2) composer;
                if (!composerImpl.S(flags, shouldRun)) {
                    composerImpl.V();
                }
            }
            // Hands the value straight to the node's f0. Kind 26 does the same through e0 with a
            // yr3.
            case 24 -> {
                LayoutNode2 n = (LayoutNode2) p0;
                d54 model= (d54) p1;
                n.f0(model);
            }
            case 25 -> {
                LayoutNode2 n = (LayoutNode2) p0;
                l11 locals = (l11) p1;
                // The locals are stored on the node first. Every value below is then read from
                // them through ColorUtils.i0 with a ModuleRegistry key.
                n.N = locals;
                // chain is captured once and used twice: for the node walk after a policy change
                // and for the flag traversal at the end.
                yh chain= n.R;
                n.b0((TransformContext) ColorUtils.i0((DefaultStyle) locals, ModuleRegistry.h));
                MeasurePolicyHolder policy= (MeasurePolicyHolder) ColorUtils.i0((DefaultStyle) locals, ModuleRegistry.n);
                // The comparison is by identity. The follow-up work runs only when a different
                // MeasurePolicyHolder instance arrives, so passing the same instance again skips
                // it.
                if (n.L != policy) {
                    n.L = policy;
                    n.G();
                    // If v returns a node, E is called on it. With no node, the node's own View is
                    // invalidated instead, and only when it is present.
                    LayoutNode2 v=n.v();
                    if (v != null) {
                        v.E();
                    } else {
                        View view= n.A;
                        if (view != null) {
                            view.invalidate();
                        }
                    }
                    n.F();
                    // Calls Y on every node reachable from chain.s through r, stopping at the
                    // first null.
                    ModifierNode node = (ModifierNode) chain.s;
                    while (node != null) {
                        node.Y();
                        node=node.r;
                    }
                }
                // g0 runs on every call, whether or not the policy changed.
                n.g0((Clock2) ColorUtils.i0((DefaultStyle) locals, ModuleRegistry.u));
                // Visit every node flagged 0x8000, descending into delegates
                ModifierNode node =(ModifierNode) chain.s;
                // If the first node's p lacks bit 0x8000, the whole traversal is skipped.
                if ((node.p & 32768) != 0) {
                    while (node != null) {
                        // A node whose own o lacks the bit is passed over, and the walk moves on
                        // to the next node.
                        if ((node.o & 32768) != 0) {
                            ModifierNode tailnode= node;
                            NodeList list= null;
                            // tailnode and list together form a work stack. tailnode holds the
                            // current node, and list holds further pending nodes. list is created,
                            // with room for 16, only when a second flagged delegate turns up.
                            while (tailnode != null) {
                                // For a PointerNode the work is done on its m node:
                                // ModifierUtils.c runs when z is set, otherwise v is set to true.
                                if (tailnode instanceof PointerNode) {
                                    ModifierNode modifierNode = tailnode.m;
                                    if (modifierNode.z) {
                                        ModifierUtils.c(modifierNode);
                                    } else {
                                        modifierNode.v = true;
                                    }
                                } else if ((tailnode.o & 32768) != 0 && tailnode instanceof aj1) {
                                    // Example: delegates D1 flagged, D2 not, D3 flagged. At D1
                                    // count is 1 and tailnode becomes D1. At D3 count is 2, so
                                    // list is created, D1 is moved into it, tailnode is cleared
                                    // and D3 is added. Because count ends at 2, the next node is
                                    // then taken from list.
                                    int count=0;
                                    ModifierNode delegatenode = ((aj1) tailnode).B;
                                    while (delegatenode != null) {
                                        if ((delegatenode.o & 32768) != 0) {
                                            count++;
                                            if (count == 1) {
                                                tailnode=delegatenode;
                                            } else {
                                                if (list == null) {
                                                    ModifierNode[] array=new ModifierNode[16];
                                                    list= new NodeList(0,array);
                                                }
                                                if (tailnode != null) {
                                                    list.add(tailnode);
                                                    tailnode=null;
                                                }
                                                list.add(delegatenode);
                                            }
                                        }
                                        delegatenode = delegatenode.r;
                                    }
                                    // With exactly one flagged delegate no list is needed:
                                    // continue re-enters the loop with tailnode already set to
                                    // that delegate.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // This line is reached after a PointerNode, after any other node
                                // type, or after zero or several flagged delegates. The next node
                                // is taken off list; list is still null if no second match was
                                // ever found.
                                tailnode=WidgetSupport.popOrNull(list);
                            }
                        }
                        // The walk stops at the first node whose p lacks the bit, so nodes further
                        // along are never visited, whatever their o holds.
                        if ((node.p & 32768) == 0) {
                            break;
                        }
                        node = node.r;
                    }
                }

            }
            case 26 -> {
                LayoutNode2 n = (LayoutNode2) p0;
                yr3 policy = (yr3) p1;
                n.e0(policy);
            }
            case 27 -> {
                // Only the argument types are checked; nothing is applied
                LayoutNode2 n = (LayoutNode2) p0;
                int position = (Integer) p1;
            }
            // remaining is what context.o returns for the element's key. When remaining is wx1.m
            // by identity, the element alone is returned.
            case 28 -> {
                z61 context = (z61) p0;
                x61 element = (x61) p1;
                z61 result = element;
                z61 remaining = context.o(element.getKey());
                wx1 empty = wx1.m;
                // An element found under the TaskScheduler.j0 key ends up outermost
                if (remaining != empty) {
                    TaskScheduler feature = TaskScheduler.j0;
                    c71 dispatcher = (c71) remaining.E(feature);
                    // With nothing under j0 in remaining, the result pairs element with remaining.
                    if (dispatcher == null) {
                        result = new hx0(element, remaining);
                    } else {
                        z61 otherContext = remaining.o(feature);
                        // Example: if remaining holds a dispatcher D under j0 and remaining.o(j0)
                        // gives wx1.m, the result is hx0(D, element). If it gives some other
                        // context R, the result is hx0(D, hx0(element, R)).
                        if (otherContext == empty) {
                            result = new hx0(dispatcher, result);
                        } else {
                            hx0 combined = new hx0(element, otherContext);
                            result = new hx0(dispatcher, combined);
                        }
                    }
                }
                return result;
            }
            // Any kind above 28 returns p0 unchanged. element is only cast, so a wrong type still
            // throws.
            default -> {
                boolean pendingCleanup = (Boolean) p0;
                x61 element = (x61) p1;
                return pendingCleanup;
            }
        }
        // Reached by kinds 0 to 27, whose branches end without returning; kind 28 and the default
        // return before this.
        return unit;
    }
}
