/*
 * A single function object whose byte mode selects one of many unrelated conversions: modes 0 to
 * 28 each have a case, and any other value takes the default. Cases 0 to 2 run SQL on the
 * recentBookSearch table, and case 4 builds a content transition for a changing digit. Most of the
 * rest rebuild text-style values from saved lists or boxed primitives, passing nested entries to
 * the restore functions held in SaverRegistry. In those list cases, Boolean.FALSE or null in a
 * slot usually stands for an absent value. Any throwable raised inside invoke, including a
 * ClassCastException from a wrong input type, is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class TypeConverter implements ValueFunction {
    // Selects which conversion invoke performs.
    public final byte mode;

    public TypeConverter(byte mode) {
        this.mode = mode;
    }

    /**
     * The tag argument is not read; this constructor always sets mode 5.
     */
    public TypeConverter(ConverterTag tag) {
        this.mode = 5;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 0: {
                    SqlConnection connection = (SqlConnection) obj;
                    // The statement is closed in finally, so it is released even if step throws.
                    SqlStatement statement = connection.prepare("DELETE FROM recentBookSearch");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return UnitValue.INSTANCE;
                }
                case 1: {
                    SqlConnection connection = (SqlConnection) obj;
                    // Descending rowid returns the most recently inserted terms first; an empty
                    // table yields an empty list.
                    SqlStatement statement = connection.prepare("SELECT searchTerm FROM recentBookSearch ORDER BY rowid DESC");
                    ArrayList terms;
                    try {
                        terms = new ArrayList<>();
                        while (statement.step()) {
                            terms.add(statement.getText(0));
                        }
                    } finally {
                        statement.close();
                    }
                    return terms;
                }
                case 2: {
                    SqlConnection connection = (SqlConnection) obj;
                    // Same query as case 1 in ascending rowid order, so the oldest terms come
                    // first.
                    SqlStatement statement = connection.prepare("SELECT searchTerm FROM recentBookSearch ORDER BY rowid");
                    ArrayList terms;
                    try {
                        terms = new ArrayList<>();
                        while (statement.step()) {
                            terms.add(statement.getText(0));
                        }
                    } finally {
                        statement.close();
                    }
                    return terms;
                }
                case 3: {
                    DefaultStyle receiver = (DefaultStyle) obj;
                    return new StyleSpec();
                }
                case 4: {
                    ContentTransitionScope scope = (ContentTransitionScope) obj;
                    char initial = (Character) scope.initialState();
                    char target = (Character) scope.targetState();
                    // upward is false only when both characters are digits and the change is 0 to
                    // 9 or a non-increase other than 9 to 0. For example, '3' to '4' and the wrap
                    // '9' to '0' give true, while '4' to '3', '0' to '9' and '5' to '5' give
                    // false.
                    boolean upward = false;
                    if (!Character.isDigit(initial) || !Character.isDigit(target)
                            || initial == '9' && target == '0'
                            || (initial != '0' || target != '9') && target > initial) {
                        upward = true;
                    }
                    // Enter and exit each join a slide with a fade, and both slides receive the
                    // same upward flag, so the old and new characters move in matching directions.
                    EnterAnimation enter = TransitionFactory.slideIn(new SlideOffset((byte) 9, upward))
                            .plus(TransitionFactory.fadeIn(null, 3));
                    ExitAnimation exit = TransitionFactory.slideOut(new SlideOffset((byte) 10, upward))
                            .plus(TransitionFactory.fadeOut(null, 3));
                    return scope.using(new TransitionPair(enter, exit), WidgetSupport.createCompositeFlag(2, true));
                }
                case 5: {
                    PendingInput input = (PendingInput) obj;
                    throw new NotImplementedFailure(0);
                }
                case 6: {
                    BuilderScope builder = (BuilderScope) obj;
                    return UnitValue.INSTANCE;
                }
                case 7: {
                    Map entries = (Map) obj;
                    // The incoming map is passed straight to MapSnapshot.
                    return new MapSnapshot(entries);
                }
                case 8: {
                    List parts = (List) obj;
                    // Cases 8 and 9 both wrap the list's first element; they differ only in the
                    // byte passed to PayloadWrapper, 0 here and 1 below.
                    Payload payload = (Payload) ListExtensions.firstOf(parts);
                    return new PayloadWrapper(payload, (byte) 0);
                }
                case 9: {
                    List parts = (List) obj;
                    Payload payload = (Payload) ListExtensions.firstOf(parts);
                    return new PayloadWrapper(payload, (byte) 1);
                }
                case 10:
                    // Mode 10 returns its input unchanged.
                    return obj;
                case 11: {
                    List values = (List) obj;
                    // The list must hold at least four slots, or get throws
                    // IndexOutOfBoundsException. A slot holding Boolean.FALSE or null becomes a
                    // null style; any other value goes through spanStyleSaver.restore. For
                    // example, [FALSE, s1, null, s2] yields LinkStyles(null, style1, null,
                    // style2).
                    Object first = values.get(0);
                    ValueFunction restore = (ValueFunction) SaverRegistry.spanStyleSaver.restore;
                    Boolean absent = Boolean.FALSE;
                    TextSpanStyle firstStyle = !Checks.areEqual(first, absent) && first != null ? (TextSpanStyle) restore.invoke(first) : null;
                    Object second = values.get(1);
                    TextSpanStyle secondStyle = !Checks.areEqual(second, absent) && second != null ? (TextSpanStyle) restore.invoke(second) : null;
                    Object third = values.get(2);
                    TextSpanStyle thirdStyle = !Checks.areEqual(third, absent) && third != null ? (TextSpanStyle) restore.invoke(third) : null;
                    Object fourth = values.get(3);
                    TextSpanStyle fourthStyle = !Checks.areEqual(fourth, absent) && fourth != null ? (TextSpanStyle) restore.invoke(fourth) : null;
                    return new LinkStyles(firstStyle, secondStyle, thirdStyle, fourthStyle);
                }
                case 12: {
                    List values = (List) obj;
                    // Slot 1 holds the saved annotations, where FALSE or null means none. Slot 0
                    // holds the text, which must be a non-null String, or requireNonNull throws.
                    Object second = values.get(1);
                    ValueSaver annotationsSaver = SaverRegistry.annotationsSaver;
                    List annotations = !Checks.areEqual(second, Boolean.FALSE) && second != null
                            ? (List) ((ValueFunction) annotationsSaver.restore).invoke(second) : null;
                    Object first = values.get(0);
                    String text = null;
                    if (first != null) {
                        text = (String) first;
                    }
                    Objects.requireNonNull(text);
                    return new AnnotatedText(annotations, text);
                }
                case 13: {
                    // Cases 13, 16, 20, 22, 23, 25 and 26 unbox an Integer and wrap it; a null
                    // input throws NullPointerException during unboxing.
                    int value = (Integer) obj;
                    return new TextAlignValue(value);
                }
                case 14: {
                    List values = (List) obj;
                    // Any Number is accepted in either slot and narrowed to float.
                    float first = ((Number) values.get(0)).floatValue();
                    float second = ((Number) values.get(1)).floatValue();
                    return new GeometricTransform(first, second);
                }
                case 15: {
                    List values = (List) obj;
                    Object first = values.get(0);
                    // Both slots must hold non-null saved units, each restored through
                    // textUnitSaver; a null slot leads to NullPointerException when its
                    // packedValue is read.
                    ValueFunction restore = SaverRegistry.textUnitSaver.restore;
                    Boolean absent = Boolean.FALSE;
                    Checks.areEqual(first, absent);
                    TextUnitValue firstUnit;
                    if (first != null) {
                        firstUnit = (TextUnitValue) restore.invoke(first);
                    } else {
                        firstUnit = null;
                    }
                    long firstValue = firstUnit.packedValue;
                    Object second = values.get(1);
                    Checks.areEqual(second, absent);
                    TextUnitValue secondUnit = null;
                    if (second != null) {
                        secondUnit = (TextUnitValue) restore.invoke(second);
                    }
                    long secondValue = secondUnit.packedValue;
                    return new TextIndentValue(firstValue, secondValue);
                }
                case 16: {
                    int value = (Integer) obj;
                    return new FontWeightValue(value);
                }
                case 17: {
                    float value = (Float) obj;
                    return new BaselineShiftValue(value);
                }
                case 18: {
                    List values = (List) obj;
                    Object first = values.get(0);
                    Number start;
                    if (first != null) {
                        start = (Integer) first;
                    } else {
                        start = null;
                    }
                    // Start and end must both be non-null Integers; packRange folds them into the
                    // single long that SelectionRange holds.
                    int startValue = start.intValue();
                    Object second = values.get(1);
                    Integer end = null;
                    if (second != null) {
                        end = (Integer) second;
                    }
                    long packed = SegmentedWheelSupport.packRange(startValue, end.intValue());
                    return new SelectionRange(packed);
                }
                case 19: {
                    List values = (List) obj;
                    Object first = values.get(0);
                    Boolean absent = Boolean.FALSE;
                    Checks.areEqual(first, absent);
                    ColorConstants color;
                    if (first != null) {
                        // In slot 0, Boolean.FALSE gives the unspecified color, and an Integer is
                        // read as ARGB and converted through fromArgb. Slot 1 is a saved offset
                        // and slot 2 the blur radius as a Float.
                        if (Checks.areEqual(first, Boolean.FALSE)) {
                            long unspecified = ColorConstants.UNSPECIFIED;
                            color = new ColorConstants(unspecified);
                        } else {
                            long argb = ColorUtils.fromArgb((Integer) first);
                            color = new ColorConstants(argb);
                        }
                    } else {
                        color = null;
                    }
                    long colorValue = color.value;
                    Object second = values.get(1);
                    NonNullSaver offsetSaver = SaverRegistry.offsetSaver;
                    Checks.areEqual(second, absent);
                    PackedOffset offset;
                    if (second != null) {
                        offset = (PackedOffset) offsetSaver.restore.invoke(second);
                    } else {
                        offset = null;
                    }
                    long offsetValue = offset.packedValue;
                    Object third = values.get(2);
                    Float blur = null;
                    if (third != null) {
                        blur = (Float) third;
                    }
                    float blurRadius = blur.floatValue();
                    return new ShadowValue(colorValue, offsetValue, blurRadius);
                }
                case 20: {
                    int value = (Integer) obj;
                    return new TextDirectionValue(value);
                }
                case 21: {
                    List values = (List) obj;
                    Object first = values.get(0);
                    String url;
                    if (first != null) {
                        url = (String) first;
                    } else {
                        url = null;
                    }
                    // The URL in slot 0 is required; a missing or FALSE styles entry in slot 1
                    // yields a link with null styles.
                    Objects.requireNonNull(url);
                    Object second = values.get(1);
                    ValueSaver linkStylesSaver = SaverRegistry.linkStylesSaver;
                    LinkStyles styles = !Checks.areEqual(second, Boolean.FALSE) && second != null
                            ? (LinkStyles) ((ValueFunction) linkStylesSaver.restore).invoke(second) : null;
                    return new LinkAnnotationValue(url, styles);
                }
                case 22: {
                    int value = (Integer) obj;
                    return new TextDecorationValue(value);
                }
                case 23: {
                    int value = (Integer) obj;
                    return new LineBreakValue(value);
                }
                case 24: {
                    List values = (List) obj;
                    // Each saved range is restored in order, so the output has the input's size
                    // and order; a FALSE or null entry makes requireNonNull throw.
                    ArrayList ranges = new ArrayList<>(values.size());
                    int size = values.size();
                    for (int index = 0; index < size; index++) {
                        Object item = values.get(index);
                        ValueSaver rangeSaver = SaverRegistry.annotationRangeSaver;
                        AnnotationRange range;
                        if (!Checks.areEqual(item, Boolean.FALSE) && item != null) {
                            range = (AnnotationRange) ((ValueFunction) rangeSaver.restore).invoke(item);
                        } else {
                            range = null;
                        }
                        Objects.requireNonNull(range);
                        ranges.add(range);
                    }
                    return ranges;
                }
                case 25: {
                    int value = (Integer) obj;
                    return new FontStyleValue(value);
                }
                case 26: {
                    int value = (Integer) obj;
                    return new FontSynthesisValue(value);
                }
                case 27: {
                    Boolean absent = Boolean.FALSE;
                    // A bare Boolean.FALSE input stands for an unspecified unit. Otherwise the
                    // list holds the Float amount and the saved unit type, whose bits
                    // TextUnitMath.pack combines with the amount.
                    if (Checks.areEqual(obj, absent)) {
                        long unspecified = TextUnitValue.UNSPECIFIED;
                        return new TextUnitValue(unspecified);
                    }
                    List values = (List) obj;
                    Object first = values.get(0);
                    Number amount;
                    if (first != null) {
                        amount = (Float) first;
                    } else {
                        amount = null;
                    }
                    float floatValue = amount.floatValue();
                    Object second = values.get(1);
                    NonNullSaver typeSaver = SaverRegistry.textUnitTypeSaver;
                    Checks.areEqual(second, absent);
                    TextUnitType type = null;
                    if (second != null) {
                        type = (TextUnitType) typeSaver.restore.invoke(second);
                    }
                    long packed = TextUnitMath.pack(type.bits, floatValue);
                    return new TextUnitValue(packed);
                }
                case 28:
                    // Integer 0 and 1 each map to a fixed nonzero bit value; any other input,
                    // including null, gives type bits 0.
                    return Checks.areEqual(obj, Integer.valueOf(0)) ? new TextUnitType(8589934592L)
                            : Checks.areEqual(obj, Integer.valueOf(1)) ? new TextUnitType(4294967296L) : new TextUnitType(0L);
                default: {
                    // A bare Boolean.FALSE input returns a fixed packed constant; otherwise the
                    // list holds x and y as non-null Floats.
                    if (Checks.areEqual(obj, Boolean.FALSE)) {
                        return new PackedOffset(9205357640488583168L);
                    }
                    List values = (List) obj;
                    Object first = values.get(0);
                    Number x;
                    if (first != null) {
                        x = (Float) first;
                    } else {
                        x = null;
                    }
                    float xValue = x.floatValue();
                    Object second = values.get(1);
                    Float y = null;
                    if (second != null) {
                        y = (Float) second;
                    }
                    float yValue = y.floatValue();
                    // Both floats packed into one long: x in the high half, y in the low half.
                    long packed = (long) Float.floatToRawIntBits(xValue) << 32
                            | Float.floatToRawIntBits(yValue) & 0xffffffffL;
                    // For x = 1.0f and y = -1.0f the raw bits are 0x3F800000 and 0xBF800000,
                    // giving 0x3F800000BF800000. The 0xffffffffL mask keeps the negative y bits
                    // from sign-extending over the x half.
                    return new PackedOffset(packed);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; its only effect is to
            // show the compiler that invoke ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed. The
        // cast to T is unchecked and erased, so the original throwable, checked or not, propagates
        // unchanged.
        throw (T) thrown;
    }
}
