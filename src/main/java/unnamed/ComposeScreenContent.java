/*
 * Renders one of several list rows, or forwards to another composable function, as chosen by the
 * kind byte fixed at construction, each time the composer calls invoke with itself and an Integer
 * of change flags. Depending on kind, the index field serves as a list position, a number to
 * format or change flags to forward, and data holds the object that kind's branch casts to. Kinds
 * 2 and 8 build their rows node by node: each node is opened with startNode, created or reused,
 * given its measure policy, locals, composite key and modifier, and later closed by
 * endGroup(true), innermost first. Kinds 3 to 5 resolve an interval and call its content; the rest
 * hand off to other functions.
 */
package unnamed;

import android.content.res.Configuration;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class ComposeScreenContent implements TwoArgFunction {
    /**
     * Branch selector for invoke: 0 to 8 each have a case, while 9 or any other value lands in the
     * default branch, which expects data to be a String.
     */
    public final byte kind;
    public final int index;
    public final Object data;

    /**
     * Builds kind 9, which the default branch draws as an avatar from the String and index.
     */
    public ComposeScreenContent(int index, int flags, String data) {
        this.kind = (byte) 9;
        this.data = data;
        this.index = index;
    }

    /**
     * Builds kind 2, the row showing initials, a title and a count summary for the PluralInfo.
     */
    public ComposeScreenContent(int index, PluralInfo data) {
        this.kind = (byte) 2;
        this.index = index;
        this.data = data;
    }

    /**
     * Builds kind 6, which forwards the FlowSource and index to DispatchHelper.render.
     */
    public ComposeScreenContent(int index, int flags, FlowSource data) {
        this.kind = (byte) 6;
        this.index = index;
        this.data = data;
    }

    /**
     * General form: the caller picks kind and must supply data of the type that kind's branch
     * casts to, or invoke fails with a ClassCastException.
     */
    public ComposeScreenContent(Object data, int index, byte kind) {
        this.kind = kind;
        this.data = data;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer0, Object intFlag1) {
        byte kind = this.kind;
        // Shared by the nodes that the row branches emit: setter goes to createNode when the
        // composer is inserting, and emptyModifier is the base of each size, padding and spacer
        // modifier.
        LayoutNodeSetter setter = LayoutNode2.FACTORY;
        UiModifier emptyModifier = UiModifier.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        int index = this.index;
        Object data = this.data;

        switch (kind) {
            case 0: {
                DownloadError error = (DownloadError) data;
                UiComposer composer = (UiComposer) composer0;
                int intFlag = (Integer) intFlag1;
                // Here index is not a position: it is OR'd with 1 and turned into the change flags
                // passed to errorContent.
                DownloadScreenKt.errorContent(error, composer, CoroutineSingletons2.changedFlags(index | 1));
                return unit;
            }
            case 1: {
                NumberFormat format = (NumberFormat) data;
                UiComposerImpl composer = (UiComposerImpl) composer0;
                int intFlag = (Integer) intFlag1;
                // Bit 0 of the flags, and whether the low two bits differ from 2, go to shouldRun;
                // when it returns false, skipToGroupEnd is called and nothing is emitted. Kinds 1
                // to 5 and 8 follow the same pattern.
                if (composer.shouldRun(intFlag & 1, (intFlag & 3) != 2)) {
                    String label = ClockSource.getString(2131755111, composer);
                    // index is formatted as a number by the supplied NumberFormat, so its digits
                    // and grouping follow that format; the getClass call on the result acts as a
                    // null check.
                    String value = format.format(index);
                    value.getClass();
                    Utils.labelValue(label, value, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                PreviewRouter modifier = TaskScheduler.SET_MODIFIER;
                PreviewRouter compositeKeyHash = TaskScheduler.SET_COMPOSITE_KEY;
                PreviewRouter density2 = TaskScheduler.SET_LOCALS;
                PreviewRouter measureBlocks = TaskScheduler.SET_MEASURE_POLICY;
                PluralInfo info = (PluralInfo) data;
                UiComposerImpl composer = (UiComposerImpl) composer0;
                int intFlag = (Integer) intFlag1;
                if (composer.shouldRun(intFlag & 1, (intFlag & 3) != 2)) {
                    // Outer row node with padding(12, 10), holding a coloured box with initials, a
                    // spacer, a text column and a trailing icon.
                    FlowSource layoutModifier = StringUtils.padding(emptyModifier, 12.0f, 10.0f);
                    ModifierPair measurePolicy = DefaultModifiers.rowPolicy(
                        Arrangements.ROW_ARRANGEMENT,
                        TaskScheduler.ROW_ALIGNMENT,
                        composer,
                        48
                    );
                    // Key hash, current locals and the materialized modifier are captured before
                    // startNode, so that they can be written into the node as soon as it is
                    // created or reused.
                    int compositeKeyHashCode = Long.hashCode(composer.compositeKey);
                    DefaultStyle density = composer.currentLocals();
                    FlowSource compositeKeyHashCode2 = Remember.materialize(composer, layoutModifier);
                    ComposeTrace.INSTANCE.getClass();
                    // Every startNode must be balanced by an endGroup(true); this one closes at
                    // the end of the branch, after the icon.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(setter);
                    } else {
                        composer.useNode();
                    }
                    // Except for kind 8's outer row, every node in this file receives its setters
                    // in the same order: measure policy, locals, composite key hash, then
                    // modifier.
                    MathUtils.setValue(composer, measureBlocks, measurePolicy);
                    MathUtils.setValue(composer, density2, density);
                    MathUtils2.setCompositeHash(compositeKeyHashCode, composer, compositeKeyHash, composer);
                    MathUtils.setValue(composer, modifier, compositeKeyHashCode2);

                    // Background and content colours rotate through three variants by index
                    ColorPalette palette = ((ThemeValues) composer.consume(ThemeLocals.THEME)).colors;
                    // Example: index 4 gives variant 1 and the second pair, and index 6 gives
                    // variant 0 and the first. A negative index leaves a negative remainder, which
                    // is neither 0 nor 1, so it takes the third pair.
                    int variant = index % 3;
                    ValuePair colorPair;
                    if (variant != 0) {
                        if (variant != 1) {
                            colorPair = new ValuePair(new ColorValue(palette.thirdBackground), new ColorValue(palette.thirdContent));
                        } else {
                            colorPair = new ValuePair(new ColorValue(palette.secondBackground), new ColorValue(palette.secondContent));
                        }
                    } else {
                        colorPair = new ValuePair(new ColorValue(palette.firstBackground), new ColorValue(palette.firstContent));
                    }
                    // first becomes the box background and second the colour of the initials text.
                    long first = ((ColorValue) colorPair.first).value;
                    long second = ((ColorValue) colorPair.second).value;

                    FlowSource composeScreenContent = Sizes.size(emptyModifier, 44.0f);
                    List<Feature> colors = FeatureList.ITEMS;
                    // The 44-sized box gets the background colour and a value resolved from the
                    // FeatureList.ITEMS entry at index modulo the list size; with four items,
                    // index 5 picks item 1.
                    FlowSource composeScreenContent2 = Modifiers.background(composeScreenContent, first, BundleUtils.resolve(colors.get(index % colors.size()), composer, 0));
                    BoxPolicy composeScreenContent3 = Layouts.boxPolicy(TaskScheduler.BOX_ALIGNMENT, false);
                    int composeScreenContent4 = Long.hashCode(composer.compositeKey);
                    DefaultStyle composeScreenContent5 = composer.currentLocals();
                    FlowSource composeScreenContent6 = Remember.materialize(composer, composeScreenContent2);
                    // Inner box node holding only the initials text; the endGroup(true) after that
                    // text closes it.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(setter);
                    } else {
                        composer.useNode();
                    }
                    MathUtils.setValue(composer, measureBlocks, composeScreenContent3);
                    MathUtils.setValue(composer, density2, composeScreenContent5);
                    MathUtils2.setCompositeHash(composeScreenContent4, composer, compositeKeyHash, composer);
                    MathUtils.setValue(composer, modifier, composeScreenContent6);

                    // Initials: first characters of up to two words that start with a letter or digit
                    String name = info.title;
                    // Pieces are split on spaces; any empty piece has no first character and is
                    // dropped, as is a word starting with punctuation, so "#tag Rock Pop" keeps
                    // only "Rock" and "Pop".
                    Iterable iterable = TextUtils2.split(name, new char[]{' '});
                    ArrayList words = new ArrayList<>();
                    for (Object part : iterable) {
                        String word = (String) part;
                        word.getClass();
                        Character leading;
                        if (word.length() == 0) {
                            leading = null;
                        } else {
                            leading = word.charAt(0);
                        }
                        if (leading != null && Character.isLetterOrDigit(leading.charValue())) {
                            words.add(part);
                        }
                    }
                    // At most the first two kept words are joined with no separator, each mapped
                    // through the TransformFunction of kind 2.
                    String initials = ListExtensions.joinToString(ListExtensions.take(words, 2), "", null, null, new TransformFunction((byte) 2), 30);

                    // Fallback when no word qualifies: the title's first code point, upper-cased
                    // in Locale.ROOT, so "#1" gives "#". offsetByCodePoints keeps a surrogate pair
                    // whole, and an empty title yields offset 0 and therefore empty initials.
                    if (initials.length() == 0) {
                        initials = info.title;
                        int endCodepoint = info.title.offsetByCodePoints(
                            0,
                            Math.min(1, info.title.length())
                        );
                        initials = TextUtils2.prefix(initials, endCodepoint).toUpperCase(Locale.ROOT);
                        initials.getClass();
                    }
                    LocalKey themeKey = ThemeLocals.THEME;
                    TextPainter.text(
                        initials, null, second,
                        null, 0L, null, 0L,
                        null, 0L, 0, false,
                        0, 0, null,
                        ((ThemeValues) composer.consume(themeKey)).typography.initialsStyle,
                        composer, 0, 0, 131066
                    );
                    // Closes the box node opened before the initials text.
                    composer.endGroup(true);

                    // 16-wide spacer between the box and the text column.
                    Preconditions3.spacer(composer, Sizes.width(emptyModifier, 16.0f));

                    // Middle column node holding the title and the count line; its modifier comes
                    // from FlexParams(1.0f, true) rather than from a padding.
                    FlexParams flexParams = new FlexParams(1.0f, true);
                    ColumnPolicy alignment = Alignments.columnPolicy(
                        Arrangements.COLUMN_ARRANGEMENT,
                        TaskScheduler.COLUMN_ALIGNMENT,
                        composer,
                        0
                    );
                    int compositeKeyHash2 = Long.hashCode(composer.compositeKey);
                    DefaultStyle localMap = composer.currentLocals();
                    FlowSource flexParams2 = Remember.materialize(composer, flexParams);
                    ComposeTrace.INSTANCE.getClass();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(setter);
                    } else {
                        composer.useNode();
                    }
                    MathUtils.setValue(composer, measureBlocks, alignment);
                    MathUtils.setValue(composer, density2, localMap);
                    MathUtils2.setCompositeHash(compositeKeyHash2, composer, compositeKeyHash, composer);
                    MathUtils.setValue(composer, modifier, flexParams2);

                    TextPainter.text(
                        info.title,
                        null, 0L,
                        null, 0L, null, 0L, null, 0L,
                        2,
                        false, 1, 0,
                        null,
                        TextColors.emphasize(
                            ((ThemeValues) composer.consume(themeKey)).typography.titleStyle),
                        composer,
                        0, 24960, 110590
                    );

                    // Building the count list gets its own group. In both branches, each optional
                    // count below opens a group with a distinct key, so the composer sees a
                    // different group when a count appears or disappears.
                    composer.startGroup(-1152486211);
                    ItemList list = ObjectsCompose.newListBuilder();
                    int songCount = info.primaryCount;
                    // The primary count is always listed, even when zero, and the other two only
                    // when greater than zero. Each uses a plural resource, with the count serving
                    // as both the quantity and the format argument.
                    list.add(ClockSource.getQuantityString(2131623950, songCount, new Object[]{songCount}, composer));
                    int artistCount = info.secondaryCount;
                    if(artistCount > 0) {
                        composer.startGroup(-8139549);
                        list.add(ClockSource.getQuantityString(2131623952, artistCount, new Object[]{artistCount}, composer));
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-7952154);
                        composer.endGroup(false);
                    }
                    int albumCount = info.tertiaryCount;
                    if(albumCount > 0) {
                        composer.startGroup(-7912598);
                        list.add(ClockSource.getQuantityString(2131623951, albumCount, new Object[]{albumCount}, composer));
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-7731930);
                        composer.endGroup(false);
                    }
                    ItemList items = ObjectsCompose.build(list);
                    composer.endGroup(false);

                    // Example: primary 3, secondary 0 and tertiary 2 give two strings joined by a
                    // space, a middle dot and a space.
                    String value = ListExtensions.joinToString(items, " \u00b7 ", null, null, null, 62);

                    TextStyleSpec subtitleStyle = ((ThemeValues) composer.consume(themeKey)).typography.subtitleStyle;
                    TextPainter.text(
                        value,
                        null, ((ThemeValues) composer.consume(themeKey)).colors.mutedContent,
                        null, 0L, null, 0L, null,
                        0L,
                        2, false, 1, 0,
                        null, subtitleStyle,
                        composer,
                        0, 24960, 110586
                    );
                    // Closes the text column; the icon that follows belongs to the outer row.
                    composer.endGroup(true);
                    IconKt.icon(
                        IconSet.TRAILING,
                        null, null, ((ThemeValues) composer.consume(themeKey)).colors.mutedContent,
                        composer, 48, 4
                    );
                    // Closes the outer row node opened at the start of this branch.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                AdapterHolder holder = (AdapterHolder) data;
                UiComposerImpl composer = (UiComposerImpl) composer0;
                int intFlag = (Integer) intFlag1;
                if (composer.shouldRun(intFlag & 1, (intFlag & 3) != 2)) {
                    // Finds the interval that holds the absolute index and converts it to a
                    // relative position: an interval starting at 10 turns index 13 into 3. The
                    // content receives that position, the adapter scope and flags 6.
                    ComposerHelperEntry entry = holder.provider.intervals.intervalAt(index);
                    int relIndex = index - entry.startIndex;
                    ComposableBlock lambda = ((BoundKeyEntry) entry.value).content;
                    lambda.invoke(AdapterConstants.SCOPE, relIndex, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                SlotGroup slot = (SlotGroup) data;
                UiComposerImpl composer = (UiComposerImpl) composer0;
                int intFlag = (Integer) intFlag1;
                if (composer.shouldRun(intFlag & 1, (intFlag & 3) != 2)) {
                    // Same lookup as kind 5, but the content receives the holder's own scope and
                    // flags 0.
                    ComposerHelperEntry entry = slot.provider.intervals.intervalAt(index);
                    int relIndex = index - entry.startIndex;
                    SlotEntry slotEntry = (SlotEntry) entry.value;
                    slotEntry.content.invoke(slot.scope, relIndex, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                SlotHolder holder = (SlotHolder) data;
                UiComposerImpl composer = (UiComposerImpl) composer0;
                int intFlag = (Integer) intFlag1;
                if (composer.shouldRun(intFlag & 1, (intFlag & 3) != 2)) {
                    // Same lookup again, this time over intervalList, with the fixed SlotConstants
                    // scope and flags 6.
                    ComposerHelperEntry entry = holder.provider.intervalList.intervalAt(index);
                    int relIndex = index - entry.startIndex;
                    SlotContent slotContent = (SlotContent) entry.value;
                    slotContent.content.invoke(SlotConstants.SCOPE, relIndex, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                UiComposerImpl composer = (UiComposerImpl) composer0;
                int intFlag = (Integer) intFlag1;
                if (composer.shouldRun(intFlag & 1, (intFlag & 3) != 2)) {
                    // Row with padding(16, 12) holding a leading indicator or avatar, a text
                    // column and an optional badge.
                    FlowSource layoutModifier = StringUtils.padding(emptyModifier, 16.0f, 12.0f);
                    ModifierPair measurePolicy = DefaultModifiers.rowPolicy(
                        Arrangements.ROW_ARRANGEMENT,
                        TaskScheduler.ROW_ALIGNMENT,
                        composer,
                        48
                    );
                    int compositeKeyHashCode = Long.hashCode(composer.compositeKey);
                    DefaultStyle density = composer.currentLocals();
                    FlowSource compositeKeyHashCode2 = Remember.materialize(composer, layoutModifier);
                    ComposeTrace.INSTANCE.getClass();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(setter);
                    } else {
                        composer.useNode();
                    }
                    PreviewRouter measureBlocks = TaskScheduler.SET_MEASURE_POLICY;
                    MathUtils.setValue(composer, measureBlocks, measurePolicy);
                    PreviewRouter density2 = TaskScheduler.SET_LOCALS;
                    MathUtils.setValue(composer, density2, density);
                    PreviewRouter compositeKeyHash = TaskScheduler.SET_COMPOSITE_KEY;
                    // Unlike the other nodes, this row writes the composite key hash through
                    // setValue and then calls applyPending before the modifier is set.
                    MathUtils.setValue(composer, compositeKeyHash, compositeKeyHashCode);
                    MathUtils.applyPending(composer);
                    PreviewRouter modifier = TaskScheduler.SET_MODIFIER;
                    MathUtils.setValue(composer, modifier, compositeKeyHashCode2);

                    DownloadItemState state = (DownloadItemState) data;

                    // While inProgress, a 44-sized Divider.show replaces the avatar. The two
                    // branches use distinct group keys, so a switch between them is seen as a
                    // change of group.
                    if (state.inProgress) {
                        composer.startGroup(-1975738249);
                        Divider.show(
                            Sizes.size(emptyModifier, 44.0f), 0L,
                            null, composer, 6, 6);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1975676559);
                        Label.avatar(state.title, index, composer, 0);
                        composer.endGroup(false);
                    }

                    // 16-sized spacer between the leading element and the column.
                    Preconditions3.spacer(composer, Sizes.size(emptyModifier, 16.0f));

                    FlexParams flexParams = new FlexParams(1.0f, true);
                    ColumnPolicy alignment = Alignments.columnPolicy(
                        Arrangements.COLUMN_ARRANGEMENT,
                        TaskScheduler.COLUMN_ALIGNMENT,
                        composer,
                        0
                    );
                    int compositeKeyHash2 = Long.hashCode(composer.compositeKey);
                    DefaultStyle localMap = composer.currentLocals();
                    FlowSource flexParams2 = Remember.materialize(composer, flexParams);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(setter);
                    } else {
                        composer.useNode();
                    }
                    MathUtils.setValue(composer, measureBlocks, alignment);
                    MathUtils.setValue(composer, density2, localMap);
                    MathUtils2.setCompositeHash(compositeKeyHash2, composer, compositeKeyHash, composer);
                    MathUtils.setValue(composer, modifier, flexParams2);

                    LocalKey themeKey = ThemeLocals.THEME;
                    TextPainter.text(
                        state.title,
                        null, 0L,
                        null, 0L, null, 0L, null, 0L,
                        2,
                        false, 2, 0,
                        null,
                        TextColors.emphasize(
                            ((ThemeValues) composer.consume(themeKey)).typography.titleStyle),
                        composer,
                        0, 24960, 110590
                    );

                    String duration = null;
                    // Without a duration, an empty group is emitted and duration stays null, so it
                    // drops out of the subtitle.
                    if (state.duration == null) {
                        composer.startGroup(850185724);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(850185725);
                        long duration2 = state.duration.rawValue;
                        // Takes the first locale of the current Configuration; composer.changed
                        // records it, so a change of locale forces a new formatter.
                        Locale locale = ((Configuration) composer.consume(ConfigurationLocals.CONFIGURATION)).getLocales().get(0);
                        boolean isPassed = composer.changed(locale);

                        Object value = composer.rememberedValue();
                        // The MeasureFormat is cached in the composer's remembered slot. It is
                        // built on first use (the EMPTY marker) or when the locale changed, and
                        // reused otherwise.
                        if (isPassed || value == ComposerMarkers.EMPTY) {
                            value = MeasureFormat.getInstance(
                                locale,
                                MeasureFormat.FormatWidth.SHORT
                            );
                            composer.updateRememberedValue(value);
                        }

                        MeasureFormat format = (MeasureFormat) value;

                        DurationCompanion companion = Duration2.COMPANION;
                        // Hours are whole hours, and minutes are whole minutes modulo 60. For
                        // example, 90 minutes gives 1 and 30, two measures; exactly 2 hours gives
                        // only the hour measure; 45 minutes gives only minutes.
                        long hoursPart = Duration2.inWholeUnits(duration2, TimeUnitKind.HOURS);
                        long minutesPart = Duration2.inWholeUnits(duration2, TimeUnitKind.MINUTES) % 60;
                        List<Measure> measures;
                        if (hoursPart > 0) {
                            if (minutesPart > 0) {
                                measures = ObjectsCompose.listOfAll(new Measure[]{new Measure(hoursPart, MeasureUnit.HOUR), new Measure(minutesPart, MeasureUnit.MINUTE)});
                            } else {
                                measures = ObjectsCompose.listOfOne(new Measure(hoursPart, MeasureUnit.HOUR));
                            }
                        } else {
                            if (minutesPart > 0) {
                                measures = ObjectsCompose.listOfOne(new Measure(minutesPart, MeasureUnit.MINUTE));
                            } else {
                                // Below one minute, the total whole seconds are shown, so 40
                                // seconds stays 40; a zero duration gives 0 seconds.
                                long secondsPart = Duration2.inWholeUnits(duration2, TimeUnitKind.SECONDS);
                                measures = ObjectsCompose.listOfOne(new Measure(secondsPart, MeasureUnit.SECOND));
                            }
                        }
                        Measure[] measureArray = measures.toArray(new Measure[0]);
                        // formatMeasures joins the measures using the SHORT width of the
                        // remembered locale's format.
                        duration = format.formatMeasures(Arrays.copyOf(measureArray, measureArray.length));
                        duration.getClass();

                        composer.endGroup(false);
                    }

                    // The count string is always built; partCount adds a second plural string only
                    // when it is above 1.
                    String songCount = ClockSource.getQuantityString(2131623946, state.count, new Object[]{state.count}, composer);
                    String trackPos;
                    if (state.partCount <= 1) {
                        composer.startGroup(850416178);
                        composer.endGroup(false);
                        trackPos = null;
                    } else {
                        composer.startGroup(-942401438);
                        trackPos = ClockSource.getQuantityString(2131623943, state.partCount, new Object[]{state.partCount}, composer);
                        composer.endGroup(false);
                    }

                    TextStyleSpec subtitleStyle = ((ThemeValues) composer.consume(themeKey)).typography.subtitleStyle;
                    // Null parts are removed before joining, so with no subtitle, no duration and
                    // partCount 1, the line holds only the count string.
                    TextPainter.text(
                        ListExtensions.joinToString(
                            ArrayHelpers.filterNotNull(new String[]{state.subtitle, duration, songCount, trackPos}),
                            " \u00b7 ", null, null, null, 62
                        ),
                        null, ((ThemeValues) composer.consume(themeKey)).colors.mutedContent,
                        null, 0L, null, 0L, null, 0L,
                        2, false, 2, 0,
                        null, subtitleStyle,
                        composer,
                        0, 24960, 110586
                    );

                    // Closes the text column.
                    composer.endGroup(true);

                    // A 12-sized spacer and the badge appear only for a positive badgeCount; zero
                    // or a negative value leaves an empty group.
                    if (state.badgeCount > 0) {
                        composer.startGroup(-1975071377);
                        Preconditions3.spacer(composer, Sizes.size(emptyModifier, 12.0f));
                        Label.badge(state.badgeCount, 0, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1974979121);
                        composer.endGroup(false);
                    }

                    // Closes the outer row.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Reached for kind 9 and for any kind without its own case: data must be a String,
            // which is drawn as an avatar with index, and the change flags are fixed at 1.
            default: {
                String section = (String) data;
                UiComposer composer = (UiComposer) composer0;
                int intFlag = (Integer) intFlag1;
                Label.avatar(section, index, composer, CoroutineSingletons2.changedFlags(1));
                return unit;
            }
            case 7: {
                ActionHolder holder = (ActionHolder) data;
                UiComposer composer = (UiComposer) composer0;
                int intFlag = (Integer) intFlag1;
                // As in kind 0, index is OR'd with 1 and converted into the change flags passed to
                // the holder.
                holder.compose(CoroutineSingletons2.changedFlags(index | 1), composer);
                return unit;
            }
            case 6: {
                FlowSource resourceState = (FlowSource) data;
                UiComposer composer = (UiComposer) composer0;
                int intFlag = (Integer) intFlag1;
                // Here index is passed as a plain value, with the change flags fixed at 1.
                DispatchHelper.render(index, CoroutineSingletons2.changedFlags(1), composer, resourceState);
                return unit;
            }
        }
    }
}
