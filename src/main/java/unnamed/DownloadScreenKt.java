/*
 * Draws one download entry as nested layouts: a header with cover, title, optional subtitle,
 * optional error line, progress bar and percent text, then a row of three status tiles, then an
 * optional row of action buttons and an optional delete button. DownloadItem is the entry point
 * and calls DownloadItemHeader, DownloadStatusRow and DownloadActionButton, while
 * DownloadItemHeader calls DownloadStatusMessage and DownloadStatusRow calls DownloadStatusTile;
 * actionStyle picks the shape and colors for every button. Each function builds an int of flag
 * bits, one pair per parameter. It then passes shifted parts of that int to the functions it
 * calls, so a callee reads a parameter's flags in its own bit positions. Button order comes from
 * downloadActionTypes, and tile order comes from downloadStatuses. Every function ends by giving
 * the object returned from composerImpl.u() a new object that holds the function's arguments.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static members, so it is declared abstract and is never instantiated.
 */
public abstract class DownloadScreenKt {
    // Actions shown as a row of buttons, in display order.
    public static final List downloadActionTypes = wh0.S(new DownloadAction[]{DownloadAction.Download,
            DownloadAction.StopDownload, DownloadAction.RetryDownload, DownloadAction.RemoveDownload,
            DownloadAction.Edit, DownloadAction.InternetCover, DownloadAction.FileCover});
    /**
     * Order of the status tiles in DownloadStatusRow. A tile is marked selected only when its
     * entry is the same enum constant as the current state, so a current state outside this list
     * leaves every tile unselected.
     */
    public static final List downloadStatuses = wh0.S(new DownloadState[]{DownloadState.NOT_STARTED,
            DownloadState.CURRENT, DownloadState.FINISHED});

    /**
     * Draws one action button and its content. The changed and defaults ints control which
     * parameters are compared and which get default values. Bit 0x20 of defaults replaces
     * actionLabelColor with a theme color, 0x40 sets the label to null, and 0x80 sets the progress
     * to null. Callers in this file pass 32 for the list buttons and 192 for the delete button.
     */
    public static final void DownloadActionButton(DownloadAction item, ActionStyle style, dc5 shape, wg2 onClick,
            d54 modifier, long actionLabelColor, String actionLabel, Float progress, q01 composer, int changed,
            int defaults) {
        ji2 composerImpl = (ji2) composer;
        composerImpl.e0(-2141421636);
        // Each parameter sets one of two bits: item sets 4 when composerImpl.e reports true and 2
        // otherwise, style 32/16, shape 256/128, onClick 2048/1024 and modifier 16384/8192. The
        // item pair is computed only when the caller has not already put bits in mask 6 of
        // changed. For the other parameters, the caller's bits are combined with OR.
        int dirty = ((changed & 6) == 0 ? changed | (composerImpl.e(item.ordinal()) ? 4 : 2) : changed)
                | (composerImpl.i(style) ? 32 : 16) | (composerImpl.g(shape) ? 256 : 128)
                | (composerImpl.i(onClick) ? 2048 : 1024) | (composerImpl.g(modifier) ? 16384 : 8192);
        int colorBits;
        // When bit 0x20 of defaults is set, the color is not checked and 65536 is recorded. The
        // color is replaced later anyway, so its value does not matter.
        if ((defaults & 0x20) == 0 && composerImpl.f(actionLabelColor)) {
            colorBits = 131072;
        } else {
            colorBits = 65536;
        }
        int dirtyWithColor = dirty | colorBits;
        int labelDefault = defaults & 0x40;
        int dirtyWithLabel;
        String label;
        // With label defaulting, 0x180000 is recorded without calling g on the label, because the
        // passed label is discarded later.
        if (labelDefault != 0) {
            dirtyWithLabel = dirtyWithColor | 0x180000;
            label = actionLabel;
        } else {
            label = actionLabel;
            dirtyWithLabel = dirtyWithColor | (composerImpl.g(actionLabel) ? 1048576 : 524288);
        }
        int progressDefault = defaults & 0x80;
        int dirtyAll;
        Float progressValue;
        // The progress flags follow the same pattern at 0xc00000. The progress is not checked when
        // defaulting, because it becomes null below.
        if (progressDefault != 0) {
            dirtyAll = dirtyWithLabel | 0xc00000;
            progressValue = progress;
        } else {
            progressValue = progress;
            dirtyAll = dirtyWithLabel | (composerImpl.g(progress) ? 8388608 : 4194304);
        }
        if (composerImpl.S(dirtyAll & 1, (0x492493 & dirtyAll) != 4793490)) {
            composerImpl.X();
            // When bit 1 of changed is set and composerImpl.A() is false, defaults are not
            // resolved, so the caller's label and progress stay as passed. Only the color's flag
            // bits are cleared when that default is active.
            if ((changed & 1) != 0 && !composerImpl.A()) {
                composerImpl.V();
                if ((defaults & 0x20) != 0) {
                    dirtyAll &= ~0x70000;
                }
            } else {
                // This branch resolves defaults. For example, DownloadItem passes 0L as the color
                // with defaults 32, so the 0L is replaced by field q of the theme colors. The
                // delete button passes 192, so it keeps its own color, and its null label and
                // progress are set to null again.
                if ((defaults & 0x20) != 0) {
                    actionLabelColor = ((cr3) composerImpl.k(fr3.b)).a.q;
                    dirtyAll &= ~0x70000;
                }
                if (labelDefault != 0) {
                    label = null;
                }
                if (progressDefault != 0) {
                    progressValue = null;
                }
            }
            composerImpl.s();
            Object rememberedSource = composerImpl.N();
            // The interaction source comes from composerImpl.N() unless that returns p01.a, in
            // which case gz3.h builds one. The pressed state read from it drives the rotation
            // below.
            g84 interactionSource = (g84) (rememberedSource == p01.a ? gz3.h(composerImpl) : rememberedSource);
            // The icon turns while the button is pressed.
            b46 rotation = ui.b(
                    ((Boolean) q62.k(interactionSource, composerImpl, 6).getValue()).booleanValue() ? 45.0F : 0.0F,
                    cz3.x(0.4F, 400.0F, null, 4), "actionIconRotation", composerImpl, 3120, 20);
            // The flag int given to t96.c is built from dirtyAll by shifting. Shifting right by 9
            // and masking with 0xe moves onClick's pair 2048/1024 to 4/2. Shifting left by 3 and
            // masking with 0x1c00 moves shape's pair 256/128 to 2048/1024. The g70 content
            // receives the item, style, resolved progress, rotation animation, color and label.
            t96.c(onClick, modifier.B(kw5.a), false, shape, ((cr3) composerImpl.k(fr3.b)).a.G, 0L, 0.0F, null,
                    interactionSource,
                    hs6.L(1535935953, new g70(item, style, progressValue, rotation, actionLabelColor, label),
                            composerImpl),
                    composerImpl, dirtyAll >> 9 & 0xe | 0x30000000 | dirtyAll << 3 & 0x1c00, 484);
        } else {
            composerImpl.V();
        }
        // The object stored in scope.d gets the label and progress after default resolution,
        // together with the caller's original changed and defaults ints.
        y55 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new h70(item, style, shape, onClick, modifier, actionLabelColor, label, progressValue, changed,
                    defaults);
        }
    }

    /**
     * Lays out one download entry top to bottom and sends button presses to onAction with the
     * pressed action. State tiles report through onStateClick. The availableActions list chooses
     * which buttons exist, but their order comes from downloadActionTypes. DeleteBook is handled
     * on its own after the row. The modifier argument is not read when the body runs.
     */
    public static final void DownloadItem(DownloadItemData info, DownloadError error, DownloadInfo progress, long size,
            DownloadState status, List availableActions, yg2 onAction, yg2 onStateClick, d54 modifier, q01 composer,
            int changed) {
        qz0 setModifier = vu0.Z;
        qz0 setKeyHash = vu0.c0;
        qz0 setLocals = vu0.a0;
        qz0 setMeasurePolicy = vu0.b0;
        a60 startAlignment = vu0.F;
        ji2 composerImpl = (ji2) composer;
        composerImpl.e0(-786355685);
        // Flag pairs by position: info 4/2, error 32/16, progress 256/128, size 2048/1024, status
        // 16384/8192, availableActions 131072/65536, onAction 1048576/524288 and onStateClick
        // 8388608/4194304. 0x6000000 is always set for the modifier slot, without a check.
        int dirty = 0x6000000 | (changed | (composerImpl.g(info) ? 4 : 2) | (composerImpl.g(error) ? 32 : 16)
                | (composerImpl.g(progress) ? 256 : 128) | (composerImpl.f(size) ? 2048 : 1024)
                | (composerImpl.e(status.ordinal()) ? 16384 : 8192)
                | (composerImpl.g(availableActions) ? 131072 : 65536) | (composerImpl.i(onAction) ? 1048576 : 524288)
                | (composerImpl.i(onStateClick) ? 8388608 : 4194304));
        d54 restartModifier;
        if (composerImpl.S(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            // itemOrder is shared by every child. The header uses order 0 and the status row uses
            // 1. Action buttons use 2 and up, and the delete button uses the number after the last
            // action button.
            tz1 itemOrder = sz1.I(false, composerImpl, 1);
            d54 columnModifier = a13.d0(
                    a13.b0(wv6.o0(kw5.a, wv6.i0(composerImpl), false, 14), 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F,
                    24.0F, 7);
            xw0 columnPolicy = ww0.a(rd.d, startAlignment, composerImpl, 0);
            // Every layout in this file follows the same order. It reads the key hash, locals and
            // materialized modifier before g0(). It then calls l(nodeFactory) when composerImpl.S
            // is set or p0() otherwise, and writes measure policy, locals, key hash and modifier
            // in that order.
            int hashCode = Long.hashCode(composerImpl.T);
            ds4 locals = composerImpl.m();
            d54 materialized = rt.O(composerImpl, columnModifier);
            composerImpl.g0();
            boolean inserting = composerImpl.S;
            j73 nodeFactory = p73.c0;
            if (inserting) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.p0();
            }
            a62.b0(composerImpl, setMeasurePolicy, columnPolicy);
            a62.b0(composerImpl, setLocals, locals);
            gz3.u(hashCode, composerImpl, setKeyHash, composerImpl);
            a62.b0(composerImpl, setModifier, materialized);
            a54 baseModifier = a54.m;
            // dirty & 0x7e passes the info pair (4/2) and error pair (32/16) unchanged, which are
            // the positions DownloadItemHeader reads them from.
            DownloadItemHeader(info, error, a13.b0(sz1.q(baseModifier, itemOrder, 0), 8.0F, 0.0F, 2), composerImpl,
                    dirty & 0x7e);
            z32.l(composerImpl, kw5.e(baseModifier, 24.0F));
            // Shifting moves the flags into DownloadStatusRow's positions. For status, 16384/8192
            // >> 12 gives 4/2 under mask 0xe. For onStateClick, 8388608/4194304 >> 18 gives 32/16
            // under mask 0x70.
            DownloadStatusRow(status, onStateClick, sz1.q(baseModifier, itemOrder, 1), composerImpl,
                    dirty >> 12 & 0xe | dirty >> 18 & 0x70);
            // The list is filtered in downloadActionTypes order, with one entry per type at most,
            // whatever order or duplicates availableActions has. For example, availableActions
            // [Edit, Download, Edit] gives [Download, Edit]. DeleteBook is not in the type list,
            // so it never appears here.
            ArrayList shownActions = new ArrayList<>();
            Iterator iterator = DownloadScreenKt.downloadActionTypes.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (availableActions.contains((DownloadAction) next)) {
                    shownActions.add(next);
                }
            }
            boolean empty = shownActions.isEmpty();
            xl0 emptyValue = p01.a;
            // With no shown actions, neither the 20-unit spacer nor the button row is emitted, and
            // the layout goes straight to the delete check.
            if (!empty) {
                composerImpl.c0(2118325535);
                z32.l(composerImpl, kw5.e(baseModifier, 20.0F));
                // The action row is a column layout built with a 2.0F spacing value. Each button
                // is drawn in list order.
                xw0 actionsPolicy = ww0.a(new yq(2.0F, new f((byte) 6)), startAlignment, composerImpl, 6);
                int actionsHashCode = Long.hashCode(composerImpl.T);
                ds4 actionsLocals = composerImpl.m();
                d54 actionsModifier = rt.O(composerImpl, baseModifier);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.p0();
                }
                a62.b0(composerImpl, setMeasurePolicy, actionsPolicy);
                a62.b0(composerImpl, setLocals, actionsLocals);
                gz3.u(actionsHashCode, composerImpl, setKeyHash, composerImpl);
                a62.b0(composerImpl, setModifier, actionsModifier);
                composerImpl.c0(-841142064);
                int count = shownActions.size();
                int index = 0;
                int position = 0;
                while (position < count) {
                    Object element = shownActions.get(position);
                    position++;
                    // nextIndex saves the position before index is changed by 2 below, and index
                    // is restored from it at the end of the pass. The index < 0 check ends the
                    // loop through wh0.b0() and a throw only if the int has overflowed.
                    int nextIndex = index + 1;
                    if (index < 0) {
                        wh0.b0();
                        throw null;
                    }
                    DownloadAction action = (DownloadAction) element;
                    ActionStyle style = actionStyle(action, composerImpl);
                    // The shape is taken from the button's position and the list size before index
                    // is raised by 2. For example, with three buttons the shapes come from
                    // s12.z(0,3), s12.z(1,3) and s12.z(2,3).
                    dc5 shape = s12.z(index, shownActions.size());
                    // (dirty & 0x380000) == 1048576 holds when the onAction check returned true.
                    // Either that or a changed action ordinal rebuilds the j5 handler. Otherwise
                    // the handler object from N() is reused.
                    boolean handlerChanged = (dirty & 0x380000) == 1048576 | composerImpl.e(action.ordinal());
                    Object rememberedHandler = composerImpl.N();
                    if (handlerChanged || rememberedHandler == emptyValue) {
                        rememberedHandler = new j5(onAction, action, (byte) 17);
                        composerImpl.m0(rememberedHandler);
                    }
                    wg2 onClick = (wg2) rememberedHandler;
                    // The header and status row take the first two slots.
                    index += 2;
                    d54 actionModifier = sz1.q(baseModifier, itemOrder, index);
                    composerImpl.c0(1775166276);
                    // The Context is needed only by Formatter.formatShortFileSize in the label
                    // branches below.
                    Context context = (Context) composerImpl.k(sd.b);
                    int ordinal = action.ordinal();
                    String label;
                    // The ordinal decides the caption: ordinal 3 shows the size, 4 the live
                    // progress, 5 a fixed string and 6 the finished size. Every other ordinal gets
                    // no caption.
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                if (ordinal != 6) {
                                    composerImpl.c0(47556953);
                                    composerImpl.r(false);
                                    label = null;
                                } else {
                                    composerImpl.c0(47411316);
                                    CompletedDownloadInfo completed;
                                    // The finished size comes from progress only when it is a
                                    // CompletedDownloadInfo. Otherwise the label stays null even
                                    // for this ordinal.
                                    if (progress instanceof CompletedDownloadInfo) {
                                        completed = (CompletedDownloadInfo) progress;
                                    } else {
                                        completed = null;
                                    }
                                    if (completed == null) {
                                        composerImpl.c0(47411315);
                                        composerImpl.r(false);
                                        label = null;
                                    } else {
                                        composerImpl.c0(47411316);
                                        Object[] formatArgs = new Object[1];
                                        formatArgs[0] = Formatter.formatShortFileSize(context, completed.size);
                                        label = qz1.A0(2131755072, formatArgs, composerImpl);
                                        composerImpl.r(false);
                                    }
                                    composerImpl.r(false);
                                }
                            } else {
                                // Ordinal 5 always gets the same string resource, with no
                                // arguments.
                                label = gz3.o(composerImpl, 832808952, 2131755095, composerImpl, false);
                            }
                            composerImpl.r(false);
                        } else {
                            composerImpl.c0(46538666);
                            ActiveDownloadInfo active;
                            // The live-progress caption needs an ActiveDownloadInfo. Any other
                            // progress object, or null, leaves the label null.
                            if (progress instanceof ActiveDownloadInfo) {
                                active = (ActiveDownloadInfo) progress;
                            } else {
                                active = null;
                            }
                            if (active == null) {
                                composerImpl.r(false);
                                composerImpl.r(false);
                                label = null;
                            } else {
                                long totalBytes = active.totalBytes;
                                DownloadWaitReason waitReason = active.waitReason;
                                int waitIndex;
                                if (waitReason == null) {
                                    waitIndex = -1;
                                } else {
                                    // A null waitReason maps to -1. Otherwise the switch-map table
                                    // turns the reason's ordinal into 1 or 2, each naming its own
                                    // string resource. Any other value leads to the throw from
                                    // g85.e.
                                    waitIndex = m70.$SwitchMap$unnamed$wd0[waitReason.ordinal()];
                                }
                                if (waitIndex != -1) {
                                    int groupKey;
                                    int textRes;
                                    if (waitIndex != 1) {
                                        if (waitIndex != 2) {
                                            throw g85.e(composerImpl, 832788024, false);
                                        }
                                        groupKey = 832792424;
                                        textRes = 2131755100;
                                    } else {
                                        groupKey = 832789346;
                                        textRes = 2131755101;
                                    }
                                    label = gz3.o(composerImpl, groupKey, textRes, composerImpl, false);
                                } else {
                                    composerImpl.c0(832795456);
                                    // While no wait reason applies, a known total gives a
                                    // two-argument string of downloaded and total sizes. A total
                                    // of zero or less falls back to a percent of active.progress.
                                    if (totalBytes > 0L) {
                                        composerImpl.c0(46883324);
                                        Object[] formatArgs = new Object[2];
                                        formatArgs[0] = Formatter.formatShortFileSize(context, active.downloadedBytes);
                                        formatArgs[1] = Formatter.formatShortFileSize(context, totalBytes);
                                        label = qz1.A0(2131755096, formatArgs, composerImpl);
                                        composerImpl.r(false);
                                    } else {
                                        composerImpl.c0(47139818);
                                        composerImpl.r(false);
                                        // getPercentInstance multiplies by 100 and uses the
                                        // default locale. For example, a progress of 0.42F formats
                                        // as "42%" in an English locale.
                                        label = NumberFormat.getPercentInstance().format(Float.valueOf(active.progress));
                                    }
                                    composerImpl.r(false);
                                }
                                composerImpl.r(false);
                                composerImpl.r(false);
                            }
                        }
                    } else {
                        composerImpl.c0(46431468);
                        composerImpl.r(false);
                        // A size of zero or less gives no caption, because formatting 0 bytes
                        // would show a zero size. A positive size is formatted with
                        // formatShortFileSize.
                        Number knownSize = size;
                        if (size <= 0L) {
                            knownSize = null;
                        }
                        label = knownSize != null ? Formatter.formatShortFileSize(context, knownSize.longValue()) : null;
                        composerImpl.r(false);
                    }
                    ActiveDownloadInfo running;
                    if (progress instanceof ActiveDownloadInfo) {
                        running = (ActiveDownloadInfo) progress;
                    } else {
                        running = null;
                    }
                    // Only the stop button shows the running progress.
                    Float actionProgress;
                    if (running != null) {
                        actionProgress = running.progress;
                        if (action != DownloadAction.StopDownload) {
                            actionProgress = null;
                        }
                    } else {
                        actionProgress = null;
                    }
                    // The color 0L together with defaults 32 makes DownloadActionButton use the
                    // theme color. changed 0 makes it compare every parameter itself.
                    DownloadActionButton(action, style, shape, onClick, actionModifier, 0L, label, actionProgress,
                            composerImpl, 0, 32);
                    // Restores the position counter that was saved before the order value was
                    // computed.
                    index = nextIndex;
                }
                gz3.z(composerImpl, false, true, false);
            } else {
                composerImpl.c0(2118927121);
                composerImpl.r(false);
            }
            DownloadAction deleteAction = DownloadAction.DeleteBook;
            // The delete button appears only when DeleteBook is in availableActions. It uses a
            // fixed 24-unit rounded shape from ec5.b instead of a position-based one.
            if (availableActions.contains(deleteAction)) {
                composerImpl.c0(2118984781);
                z32.l(composerImpl, kw5.e(baseModifier, 12.0F));
                ActionStyle deleteStyle = actionStyle(deleteAction, composerImpl);
                dc5 deleteShape = ec5.b(24.0F);
                // Only a changed onAction rebuilds the k70 handler, because the handler needs
                // nothing else.
                int onActionChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
                Object deleteHandler = composerImpl.N();
                if (onActionChanged != 0 || deleteHandler == emptyValue) {
                    deleteHandler = new k70(onAction, (byte) 0);
                    composerImpl.m0(deleteHandler);
                }
                // The order value shownActions.size() + 2 follows the last action button. For
                // example, with three buttons the delete button gets 5. changed 6 tells the callee
                // the item's flags are already set, and defaults 192 nulls label and progress
                // while keeping the passed theme color field w.
                DownloadActionButton(deleteAction, deleteStyle, deleteShape, (wg2) deleteHandler,
                        sz1.q(baseModifier, itemOrder, shownActions.size() + 2),
                        ((cr3) composerImpl.k(fr3.b)).a.w, null, null, composerImpl, 6, 192);
                composerImpl.r(false);
            } else {
                composerImpl.c0(2119357649);
                composerImpl.r(false);
            }
            composerImpl.r(true);
            restartModifier = baseModifier;
        } else {
            composerImpl.V();
            restartModifier = modifier;
        }
        // The object stored in scope.d gets baseModifier when the body ran and the caller's
        // modifier when it was skipped.
        y55 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new l70(info, error, progress, size, status, availableActions, onAction, onStateClick,
                    restartModifier, changed);
        }
    }

    /**
     * Draws the header row: an 88-unit cover image, then a column with the title, an optional
     * subtitle, an optional error line, a progress bar and a row with the percent and detail text.
     * The caller's modifier is applied to the outer row.
     */
    public static final void DownloadItemHeader(DownloadItemData info, DownloadError error, d54 modifier,
            q01 composer, int changed) {
        ji2 composerImpl = (ji2) composer;
        composerImpl.e0(-1685930180);
        int dirty;
        // info uses bits 4/2. error uses 32/16 and is checked with g or i depending on bit 0x40 of
        // changed. modifier uses 256/128. Each is checked only when the caller left its slot
        // empty.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(info) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composerImpl.g(error) : composerImpl.i(error)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(modifier) ? 256 : 128;
        }
        if (composerImpl.S(dirty & 1, (dirty & 0x93) != 146)) {
            vu1 themeLocal = fr3.b;
            qv0 colors = ((cr3) composerImpl.k(themeLocal)).a;
            // The percent formatter is created only when N() returns p01.a and is reused
            // afterward. Its locale is therefore the default at creation time.
            Object rememberedFormat = composerImpl.N();
            xl0 emptyValue = p01.a;
            if (rememberedFormat == emptyValue) {
                rememberedFormat = NumberFormat.getPercentInstance();
                composerImpl.m0(rememberedFormat);
            }
            NumberFormat format = (NumberFormat) rememberedFormat;
            b60 rowAlignment = vu0.D;
            vq rowArrangement = rd.b;
            pc5 rowPolicy = oc5.a(rowArrangement, rowAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            ds4 locals = composerImpl.m();
            d54 rowModifier = rt.O(composerImpl, modifier);
            composerImpl.g0();
            boolean inserting = composerImpl.S;
            j73 nodeFactory = p73.c0;
            if (inserting) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.p0();
            }
            qz0 setMeasurePolicy = vu0.b0;
            a62.b0(composerImpl, setMeasurePolicy, rowPolicy);
            qz0 setLocals = vu0.a0;
            a62.b0(composerImpl, setLocals, locals);
            Integer keyHash = hashCode;
            qz0 setKeyHash = vu0.c0;
            a62.b0(composerImpl, setKeyHash, keyHash);
            a62.Y(composerImpl);
            qz0 setModifier = vu0.Z;
            a62.b0(composerImpl, setModifier, rowModifier);
            a54 baseModifier = a54.m;
            d54 coverModifier = wv6.M(kw5.j(baseModifier, 88.0F), m80.a);
            // The cover comes from info.cover through wo0.z and is drawn into the size-88 box with
            // colors.H and the drawable resource from c02.H.
            w52.d(wo0.z(0, composerImpl, info.cover), null, coverModifier, new kv0(colors.H),
                    c02.H(2131165268, composerImpl), null, null, q41.a, composerImpl, 36912, 64480);
            z32.l(composerImpl, kw5.o(baseModifier, 16.0F));
            d54 textColumnModifier = qc5.a();
            xw0 columnPolicy = ww0.a(rd.d, vu0.F, composerImpl, 0);
            int columnHashCode = Long.hashCode(composerImpl.T);
            ds4 columnLocals = composerImpl.m();
            d54 columnModifier = rt.O(composerImpl, textColumnModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.p0();
            }
            a62.b0(composerImpl, setMeasurePolicy, columnPolicy);
            a62.b0(composerImpl, setLocals, columnLocals);
            gz3.u(columnHashCode, composerImpl, setKeyHash, composerImpl);
            a62.b0(composerImpl, setModifier, columnModifier);
            wi6.b(info.title, null, 0L, null, 0L, null, 0L, null, 0L, 2, false, 2, 0, null,
                    z07.a(((cr3) composerImpl.k(themeLocal)).b.v), composerImpl, 0, 24960, 110590);
            // A null subtitle emits no subtitle text and no space for it.
            if (info.subtitle != null) {
                composerImpl.c0(1484970658);
                String subtitle = info.subtitle;
                tj6 subtitleStyle = z07.a(((cr3) composerImpl.k(themeLocal)).b.k);
                wi6.b(subtitle, null, colors.s, null, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, subtitleStyle,
                        composerImpl, 0, 24960, 110586);
                composerImpl.r(false);
            } else {
                composerImpl.c0(1485191936);
                composerImpl.r(false);
            }
            // The error line and its 4-unit spacer appear only for a non-null error. Shifting
            // dirty right by 3 turns error's pair 32/16 into 4/2 for DownloadStatusMessage.
            if (error != null) {
                composerImpl.c0(1485221014);
                z32.l(composerImpl, kw5.e(baseModifier, 4.0F));
                DownloadStatusMessage(error, composerImpl, dirty >> 3 & 0xe);
                composerImpl.r(false);
            } else {
                composerImpl.c0(1485292128);
                composerImpl.r(false);
            }
            z32.l(composerImpl, kw5.e(baseModifier, 10.0F));
            // The i70 progress provider is rebuilt when the info check returned true (info bits
            // equal 4). Otherwise the stored provider, built from an earlier info, is reused.
            int infoChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedProgress = composerImpl.N();
            if (infoChanged != 0 || rememberedProgress == emptyValue) {
                rememberedProgress = new i70(info, (byte) 0);
                composerImpl.m0(rememberedProgress);
            }
            wg2 progressProvider = (wg2) rememberedProgress;
            e72 fillWidth = kw5.a;
            long primaryColor = colors.a;
            // The bar's track color is the primary color passed through hv0.c with 0.2F.
            long trackColor = hv0.c(primaryColor, 0.2F);
            Object rememberedStroke = composerImpl.N();
            if (rememberedStroke == emptyValue) {
                rememberedStroke = new cq((byte) 16);
                composerImpl.m0(rememberedStroke);
            }
            x17.a(progressProvider, fillWidth, primaryColor, trackColor, null, null, 0.0F, 0.0F,
                    (yg2) rememberedStroke, 0.0F, 0.0F, composerImpl, 100663344, 1776);
            z32.l(composerImpl, kw5.e(baseModifier, 6.0F));
            pc5 detailsPolicy = oc5.a(rowArrangement, vu0.C, composerImpl, 0);
            int detailsHashCode = Long.hashCode(composerImpl.T);
            ds4 detailsLocals = composerImpl.m();
            d54 detailsModifier = rt.O(composerImpl, baseModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.p0();
            }
            a62.b0(composerImpl, setMeasurePolicy, detailsPolicy);
            a62.b0(composerImpl, setLocals, detailsLocals);
            gz3.u(detailsHashCode, composerImpl, setKeyHash, composerImpl);
            a62.b0(composerImpl, setModifier, detailsModifier);
            d54 percentModifier = qc5.a();
            Object[] percentArgs = new Object[1];
            // info.progress goes through the percent formatter before being inserted into a string
            // resource. For example, 0.5 becomes "50%".
            percentArgs[0] = format.format(info.progress);
            String percentText = qz1.A0(2131755404, percentArgs, composerImpl);
            tj6 percentStyle = ((cr3) composerImpl.k(themeLocal)).b.C;
            wi6.b(percentText, percentModifier, colors.a, null, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
                    percentStyle, composerImpl, 0, 24960, 110584);
            z32.l(composerImpl, kw5.o(baseModifier, 8.0F));
            // info.detail is passed as the only format argument of its string resource. The style
            // comes from tj6.a applied to text style n.
            String detailText = qz1.A0(2131755405, new Object[]{info.detail}, composerImpl);
            tj6 detailStyle = tj6.a(((cr3) composerImpl.k(themeLocal)).b.n, 0L, 0L, null, null, 0L, 0L, null,
                    16777151);
            wi6.b(detailText, null, colors.s, null, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, detailStyle,
                    composerImpl, 0, 28032, 102394);
            gz3.z(composerImpl, true, true, true);
        } else {
            composerImpl.V();
        }
        y55 scope = composerImpl.u();
        if (scope != null) {
            // The scope object gets tag 5 and the same arguments this call received.
            scope.d = new he((byte) 5, changed, info, error, modifier);
        }
    }

    /**
     * Shows one icon-and-text line for an error. ErrorKind.INSTANCE gets a fixed string with icon
     * n07.o0. A ServerEntry gets icon n07.z and its own message. Any other error type leads to the
     * throw from g85.e.
     */
    public static final void DownloadStatusMessage(DownloadError error, q01 composer, int changed) {
        ji2 composerImpl = (ji2) composer;
        composerImpl.e0(1827158533);
        int dirty;
        // Bit 8 of changed decides whether the error is checked with g or with i. Either way the
        // result sets 4 or 2.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composerImpl.g(error) : composerImpl.i(error)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composerImpl.S(dirty & 1, (dirty & 3) != 2)) {
            jo4 iconAndText;
            if (a13.x(error, ErrorKind.INSTANCE)) {
                composerImpl.c0(-742270608);
                ju2 icon = n07.o0;
                String text = qz1.z0(2131755106, composerImpl);
                iconAndText = new jo4(icon, text);
                composerImpl.r(false);
            } else {
                if (!(error instanceof ServerEntry)) {
                    throw g85.e(composerImpl, -742271643, false);
                }
                composerImpl.c0(-742267152);
                ju2 icon = n07.z;
                ServerEntry serverError = (ServerEntry) error;
                String message = serverError.message;
                // For a ServerEntry, kind ordinal 0 shows the raw message, and ordinal 1 wraps it
                // in a string resource as the single argument. Any other ordinal leads to a throw.
                int ordinal = serverError.kind.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw g85.e(composerImpl, -742266594, false);
                    }
                    composerImpl.c0(-742263345);
                    message = qz1.A0(2131755107, new Object[]{message}, composerImpl);
                    composerImpl.r(false);
                } else {
                    composerImpl.c0(-742264663);
                    composerImpl.r(false);
                }
                iconAndText = new jo4(icon, message);
                composerImpl.r(false);
            }
            // The icon and text travel together in a jo4 and are read back from its m and n
            // fields, so both branches feed the same row code.
            ju2 icon = (ju2) iconAndText.m;
            String text = (String) iconAndText.n;
            b60 rowAlignment = vu0.D;
            pc5 rowPolicy = oc5.a(rd.b, rowAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            ds4 locals = composerImpl.m();
            a54 baseModifier = a54.m;
            d54 rowModifier = rt.O(composerImpl, baseModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(p73.c0);
            } else {
                composerImpl.p0();
            }
            a62.b0(composerImpl, vu0.b0, rowPolicy);
            a62.b0(composerImpl, vu0.a0, locals);
            Integer keyHash = hashCode;
            a62.b0(composerImpl, vu0.c0, keyHash);
            a62.Y(composerImpl);
            a62.b0(composerImpl, vu0.Z, rowModifier);
            vu1 themeLocal = fr3.b;
            long tint = ((cr3) composerImpl.k(themeLocal)).a.s;
            // The 16-unit icon and the text both use theme color s, so they share one tint.
            qs2.a(icon, null, kw5.j(baseModifier, 16.0F), tint, composerImpl, 432, 0);
            z32.l(composerImpl, kw5.o(baseModifier, 6.0F));
            tj6 textStyle = ((cr3) composerImpl.k(themeLocal)).b.n;
            wi6.b(text, null, ((cr3) composerImpl.k(themeLocal)).a.s, null, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    null, textStyle, composerImpl, 0, 24960, 110586);
            composerImpl.r(true);
        } else {
            composerImpl.V();
        }
        y55 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new f70(error, changed, (byte) 0);
        }
    }

    /**
     * Lays out one tile per entry of downloadStatuses in a row with 8.0F spacing, and marks the
     * tile that matches the current state.
     */
    public static final void DownloadStatusRow(DownloadState status, yg2 onStateClick, d54 modifier, q01 composer,
            int changed) {
        ji2 composerImpl = (ji2) composer;
        composerImpl.e0(1052663794);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.e(status.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(onStateClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(modifier) ? 256 : 128;
        }
        boolean selected = false;
        if (composerImpl.S(dirty & 1, (dirty & 0x93) != 146)) {
            // The state holder from u02.Q is rebuilt from the status argument only when the status
            // check returned true (bits equal 4). Otherwise the existing holder and its value are
            // kept, and that holder is passed to every tile handler.
            int statusChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedState = composerImpl.N();
            xl0 emptyValue = p01.a;
            if (statusChanged != 0 || rememberedState == emptyValue) {
                rememberedState = u02.Q(status);
                composerImpl.m0(rememberedState);
            }
            b46 currentStatus = (f94) rememberedState;
            // The haptics object is read once per run and handed to every tile's handler.
            bn2 haptics = (bn2) composerImpl.k(q11.l);
            d54 rowModifier = w52.O(dp4.D(modifier.B(kw5.a)));
            pc5 rowPolicy = oc5.a(new yq(8.0F, new f((byte) 6)), vu0.C, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.T);
            ds4 locals = composerImpl.m();
            d54 materialized = rt.O(composerImpl, rowModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(p73.c0);
            } else {
                composerImpl.p0();
            }
            a62.b0(composerImpl, vu0.b0, rowPolicy);
            a62.b0(composerImpl, vu0.a0, locals);
            Integer keyHash = hashCode;
            a62.b0(composerImpl, vu0.c0, keyHash);
            a62.Y(composerImpl);
            a62.b0(composerImpl, vu0.Z, materialized);
            composerImpl.c0(1655470445);
            // Each tile is compared by identity with the current value. Because selected is reset
            // after each tile, at most one tile per run is drawn selected.
            for (DownloadState option : (List<DownloadState>) DownloadScreenKt.downloadStatuses) {
                if (option == (DownloadState) currentStatus.getValue()) {
                    selected = true;
                }
                // Each tile's k handler is rebuilt when the option's ordinal, the state holder or
                // haptics report a change. It is also rebuilt when the onStateClick flags equal
                // 32, the true result of its check.
                boolean handlerChanged = composerImpl.e(option.ordinal()) | composerImpl.g(currentStatus)
                        | composerImpl.i(haptics) | (dirty & 0x70) == 32;
                Object rememberedHandler = composerImpl.N();
                if (handlerChanged || rememberedHandler == emptyValue) {
                    rememberedHandler = new k(option, haptics, onStateClick, currentStatus, (byte) 2);
                    composerImpl.m0(rememberedHandler);
                }
                // Every tile gets the same modifier, built from i93(1.0F, true) through kw5.c, and
                // changed 0, so it checks all its parameters itself.
                DownloadStatusTile(option, selected, (wg2) rememberedHandler, kw5.c(new i93(1.0F, true), 1.0F),
                        composerImpl, 0);
                selected = false;
            }
            composerImpl.r(false);
            composerImpl.r(true);
        } else {
            composerImpl.V();
        }
        y55 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new he((byte) 4, changed, status, onStateClick, modifier);
        }
    }

    /**
     * Draws one status tile: a 52-unit box with a shape-morphing blob, an icon and a label below
     * it. The blob and colors animate toward the style for the tile's state when it is selected,
     * and the tile scales down while pressed.
     */
    public static final void DownloadStatusTile(DownloadState status, boolean selected, wg2 onClick, d54 modifier,
            q01 composer, int changed) {
        ji2 composerImpl = (ji2) composer;
        composerImpl.e0(-959898729);
        // The flag pairs are status 4/2, selected 32/16, onClick 256/128 and modifier 2048/1024.
        // All four are always checked, whatever changed holds.
        int dirty = changed | (composerImpl.e(status.ordinal()) ? 4 : 2) | (composerImpl.h(selected) ? 32 : 16)
                | (composerImpl.i(onClick) ? 256 : 128) | (composerImpl.g(modifier) ? 2048 : 1024);
        if (composerImpl.S(dirty & 1, (dirty & 0x493) != 1170)) {
            vu1 themeLocal = fr3.b;
            qv0 colors = ((cr3) composerImpl.k(themeLocal)).a;
            int statusBits = dirty & 0xe;
            qv0 statusColors = ((cr3) composerImpl.k(themeLocal)).a;
            int ordinal = status.ordinal();
            StatusStyle style;
            // Ordinals 0, 1 and 2 each pick their own icon, shape and three theme colors. Any
            // other ordinal calls f.a() and returns at once, which also skips the scope step at
            // the end.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        f.a();
                        return;
                    }
                    ju2 icon = n07.n;
                    fc5 shape = ar3.a.M();
                    long containerColor = statusColors.l;
                    long accentColor = statusColors.j;
                    long contentColor = statusColors.k;
                    style = new StatusStyle(containerColor, accentColor, contentColor, icon, shape);
                } else {
                    ju2 icon = n07.P;
                    fc5 shape = ar3.a.G();
                    long containerColor = statusColors.h;
                    long accentColor = statusColors.f;
                    long contentColor = statusColors.g;
                    style = new StatusStyle(containerColor, accentColor, contentColor, icon, shape);
                }
            } else {
                ju2 icon = n07.M;
                zq3 shapes = ar3.a;
                fc5 shape = zq3.O();
                long containerColor = statusColors.c;
                long accentColor = statusColors.a;
                long contentColor = statusColors.b;
                style = new StatusStyle(containerColor, accentColor, contentColor, icon, shape);
            }
            fc5 targetShape = style.shape;
            boolean shapeChanged = composerImpl.g(targetShape);
            Object rememberedMorph = composerImpl.N();
            xl0 emptyValue = p01.a;
            // The p54 morph is rebuilt only when the target shape changes. It always starts from
            // zq3.C().
            if (shapeChanged || rememberedMorph == emptyValue) {
                fc5 startShape = zq3.C();
                rememberedMorph = new p54(startShape, targetShape);
                composerImpl.m0(rememberedMorph);
            }
            p54 morph = (p54) rememberedMorph;
            float restingScale = 1.0F;
            // The morph fraction animates to 1 when selected and to 0 otherwise. For example,
            // unselecting a tile moves it from 1.0F back toward 0.0F.
            float morphTarget = selected ? 1.0F : 0.0F;
            b46 morphProgress = ui.b(morphTarget, cz3.x(0.5F, 400.0F, null, 4), "statusMorph", composerImpl, 3120, 20);
            // Each of the three colors animates between the style color when selected and a
            // neutral theme color (G, H or s) when not.
            b46 tileColor = vv5.a(selected ? style.tileColor : colors.G, null, "statusTile", composerImpl, 384, 10);
            b46 blobColor = vv5.a(selected ? style.blobColor : colors.H, null, "statusBlob", composerImpl, 384, 10);
            b46 iconColor = vv5.a(selected ? style.iconColor : colors.s, null, "statusIcon", composerImpl, 384, 10);
            b21 layer = z11.b(composerImpl);
            // The four palette colors come from theme fields a, f, j and l in that order. They are
            // handed to the l draw object together with the layer from z11.b.
            hv0[] palette = new hv0[4];
            long primary = colors.a;
            palette[0] = new hv0(primary);
            long secondColor = colors.f;
            palette[1] = new hv0(secondColor);
            long thirdColor = colors.j;
            palette[2] = new hv0(thirdColor);
            long fourthColor = colors.l;
            palette[3] = new hv0(fourthColor);
            List paletteList = wh0.S(palette);
            // The press scale is created once with value 1.0F and reused on later runs. The scope
            // from p20.w below is handled the same way.
            Object rememberedScale = composerImpl.N();
            if (rememberedScale == emptyValue) {
                rememberedScale = dp4.b(1.0F);
                composerImpl.m0(rememberedScale);
            }
            si pressScale = (si) rememberedScale;
            Object rememberedScope = composerImpl.N();
            if (rememberedScope == emptyValue) {
                rememberedScope = p20.w(composerImpl);
                composerImpl.m0(rememberedScope);
            }
            j71 coroutineScope = (j71) rememberedScope;
            Object rememberedSource = composerImpl.N();
            g84 interactionSource = (g84) (rememberedSource == emptyValue ? gz3.h(composerImpl) : rememberedSource);
            // The tile shrinks slightly while pressed.
            b46 pressTarget = ui.b(
                    ((Boolean) q62.k(interactionSource, composerImpl, 6).getValue()).booleanValue() ? 0.94F
                            : restingScale,
                    cz3.x(0.5F, 1500.0F, null, 4), "statusPress", composerImpl, 3120, 20);
            boolean scaleChanged = composerImpl.g(pressTarget) | composerImpl.i(pressScale);
            Object rememberedScaleLayer = composerImpl.N();
            // The j70 object links the stored press scale to the pressed-target animation. It is
            // rebuilt when either of them changes.
            if (scaleChanged || rememberedScaleLayer == emptyValue) {
                rememberedScaleLayer = new j70(pressScale, pressTarget, (byte) 0);
                composerImpl.m0(rememberedScaleLayer);
            }
            d54 tileModifier = wo0.h(f97.b0(modifier, (yg2) rememberedScaleLayer),
                    ((hv0) tileColor.getValue()).a, ec5.b(24.0F));
            kb5 role = new kb5(3);
            // (dirty & 0x380) == 256 holds when the onClick check returned true, and statusBits ==
            // 4 does the same for status. A change in either, or in the layer, scope or press
            // scale, rebuilds the ng click object.
            boolean clickChanged = (dirty & 0x380) == 256 | statusBits == 4 | composerImpl.g(layer)
                    | composerImpl.i(coroutineScope) | composerImpl.i(pressScale);
            Object rememberedClick = composerImpl.N();
            if (clickChanged || rememberedClick == emptyValue) {
                rememberedClick = new ng(onClick, status, layer, coroutineScope, pressScale);
                composerImpl.m0(rememberedClick);
            }
            d54 clickableModifier = a13.a0(rt.T(tileModifier, selected, interactionSource, null, true, role,
                    (wg2) rememberedClick), 8.0F, 14.0F);
            a60 centerAlignment = vu0.G;
            xw0 columnPolicy = ww0.a(rd.d, centerAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            ds4 locals = composerImpl.m();
            d54 columnModifier = rt.O(composerImpl, clickableModifier);
            composerImpl.g0();
            boolean inserting = composerImpl.S;
            j73 nodeFactory = p73.c0;
            if (inserting) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.p0();
            }
            qz0 setMeasurePolicy = vu0.b0;
            a62.b0(composerImpl, setMeasurePolicy, columnPolicy);
            qz0 setLocals = vu0.a0;
            a62.b0(composerImpl, setLocals, locals);
            Integer keyHash = hashCode;
            qz0 setKeyHash = vu0.c0;
            a62.b0(composerImpl, setKeyHash, keyHash);
            a62.Y(composerImpl);
            qz0 setModifier = vu0.Z;
            a62.b0(composerImpl, setModifier, columnModifier);
            a54 baseModifier = a54.m;
            d54 boxSize = kw5.j(baseModifier, 52.0F);
            boolean drawChanged = composerImpl.g(layer) | composerImpl.g(paletteList);
            Object rememberedDraw = composerImpl.N();
            if (drawChanged || rememberedDraw == emptyValue) {
                rememberedDraw = new l(layer, paletteList, (byte) 1);
                composerImpl.m0(rememberedDraw);
            }
            // The box is 52 units. Its draw object is rebuilt when the layer or the palette list
            // changes.
            d54 boxModifier = rd.z(boxSize, (yg2) rememberedDraw);
            yr3 boxPolicy = ki0.c(vu0.x, false);
            int boxHashCode = Long.hashCode(composerImpl.T);
            ds4 boxLocals = composerImpl.m();
            d54 boxMaterialized = rt.O(composerImpl, boxModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.p0();
            }
            a62.b0(composerImpl, setMeasurePolicy, boxPolicy);
            a62.b0(composerImpl, setLocals, boxLocals);
            gz3.u(boxHashCode, composerImpl, setKeyHash, composerImpl);
            a62.b0(composerImpl, setModifier, boxMaterialized);
            d54 blobBase = vi0.a.b();
            boolean morphChanged = composerImpl.g(morphProgress);
            Object rememberedRotation = composerImpl.N();
            // The c7 object reads the morph animation and is rebuilt only when that animation
            // object changes.
            if (morphChanged || rememberedRotation == emptyValue) {
                rememberedRotation = new c7(morphProgress, (byte) 6);
                composerImpl.m0(rememberedRotation);
            }
            d54 blobModifier = f97.b0(blobBase, (yg2) rememberedRotation);
            long blobValue = ((hv0) blobColor.getValue()).a;
            float morphValue = ((Number) morphProgress.getValue()).floatValue();
            // q54 gets the morph and the current animated fraction, so the blob's outline follows
            // morphProgress while its fill follows blobColor.
            ki0.a(wo0.h(blobModifier, blobValue, new q54(morph, morphValue)), composerImpl, 0);
            long iconTint = ((hv0) iconColor.getValue()).a;
            d54 iconModifier = kw5.j(baseModifier, 24.0F);
            qs2.a(style.icon, null, iconModifier, iconTint, composerImpl, 432, 0);
            composerImpl.r(true);
            z32.l(composerImpl, kw5.e(baseModifier, 8.0F));
            // The label comes from the state's own labelRes, so every state must carry one.
            String label = qz1.z0(status.labelRes, composerImpl);
            tj6 textStyle;
            long textColor;
            // The selected label uses text style B and theme color q. Otherwise it uses style m
            // and color s.
            if (selected) {
                composerImpl.c0(693631317);
                textStyle = ((cr3) composerImpl.k(themeLocal)).b.B;
                composerImpl.r(false);
                textColor = colors.q;
            } else {
                composerImpl.c0(693632939);
                textStyle = ((cr3) composerImpl.k(themeLocal)).b.m;
                composerImpl.r(false);
                textColor = colors.s;
            }
            wi6.b(label, kw5.a, textColor, null, 0L, null, 0L, new fd6(3), 0L, 2, false, 2, 0, null, textStyle,
                    composerImpl, 48, 24960, 109560);
            composerImpl.r(true);
        } else {
            composerImpl.V();
        }
        y55 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new pi5(status, selected, onClick, modifier, changed, (byte) 1);
        }
    }

    /**
     * Maps a DownloadAction ordinal to a shape and a container/content color pair from the theme.
     * Ordinals 3 to 5 share one style, and 8 to 10 share another. Any ordinal above 10 calls f.a()
     * and returns null. DownloadItem calls this once for each shown action and once for
     * DeleteBook.
     */
    public static final ActionStyle actionStyle(DownloadAction action, q01 composer) {
        vu1 themeLocal = fr3.b;
        qv0 colors = ((cr3) ((ji2) composer).k(themeLocal)).a;
        // Ordinals 0, 1 and 2 each get their own shape from ar3.a and their own color pair.
        // Ordinal 6 reuses the neutral H and s colors that ordinals 8 to 10 also use, but with the
        // zq3.O() shape.
        switch (action.ordinal()) {
            case 0:
                {
                    fc5 shape = ar3.a.K();
                    long container = colors.h;
                    long content = colors.i;
                    return new ActionStyle(shape, container, content);
                }
            case 1:
                {
                    fc5 shape = ar3.a.D();
                    long container = colors.l;
                    long content = colors.m;
                    return new ActionStyle(shape, container, content);
                }
            case 2:
                {
                    fc5 shape = ar3.a.F();
                    long container = colors.c;
                    long content = colors.d;
                    return new ActionStyle(shape, container, content);
                }
            case 3:
            case 4:
            case 5:
                {
                    zq3 shapes = ar3.a;
                    fc5 shape = zq3.O();
                    long container = colors.c;
                    long content = colors.d;
                    return new ActionStyle(shape, container, content);
                }
            case 6:
                {
                    zq3 shapes = ar3.a;
                    fc5 shape = zq3.O();
                    long container = colors.H;
                    long content = colors.s;
                    return new ActionStyle(shape, container, content);
                }
            case 7:
                {
                    zq3 shapes = ar3.a;
                    fc5 shape = zq3.H();
                    long container = colors.y;
                    long content = colors.z;
                    return new ActionStyle(shape, container, content);
                }
            case 8:
            case 9:
            case 10:
                {
                    zq3 shapes = ar3.a;
                    fc5 shape = zq3.C();
                    long container = colors.H;
                    long content = colors.s;
                    return new ActionStyle(shape, container, content);
                }
            default:
                f.a();
                return null;
        }
    }
}
