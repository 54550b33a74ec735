/*
 * A set of save and merge functions chosen by the kind byte. Kinds 0 through 24 turn a value into
 * a storable form, either a plain value or a list that nests results of SaverRegistry.save. Kind
 * 25 reads an IntegerHolder, kinds 26 to 28 merge two values, and any other kind throws. Saved
 * lists are positional, since each entry is identified only by its index, so the order written
 * here is the stored layout. Compound saves pass their QueryKey on to every nested save.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SaverDispatch implements Function2 {
    public final byte kind;

    public SaverDispatch(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        boolean isUnsetSentinel;
        // Each case casts arg1 and arg2 to the types that kind expects, so a wrong pairing of kind
        // and value throws ClassCastException.
        switch (this.kind) {
            case 0:
                QueryKey queryKey = (QueryKey) arg1;
                // Kind 0 stores the holder's value directly, with no nested saver.
                return ((TextHolder) arg2).value;
            case 1:
                QueryKey queryKey2 = (QueryKey) arg1;
                TimeValue timeValue = (TimeValue) arg2;
                // A TimeValue equal to TimeValue.UNSET is stored as Boolean.FALSE rather than a
                // list, which keeps the unset case apart from every real value.
                isUnsetSentinel = timeValue != null && TimeValue.equalsValue(timeValue.value, TimeValue.UNSET);
                // Otherwise the list is [first component, saved PackedValue built from the second
                // component].
                return isUnsetSentinel != false ? Boolean.FALSE : ObjectsCompose.newArrayListOf(TimeValue.firstComponent(timeValue.value), SaverRegistry.save(new PackedValue(TimeValue.secondComponent(timeValue.value)), SaverRegistry.packedSaver, queryKey2));
            case 2:
                QueryKey queryKey3 = (QueryKey) arg1;
                ClickableNode clickableNode = (ClickableNode) arg2;
                return ObjectsCompose.newArrayListOf(clickableNode.value, SaverRegistry.save(clickableNode.inner, SaverRegistry.innerSaver, queryKey3));
            case 3:
                QueryKey queryKey4 = (QueryKey) arg1;
                long value = ((PackedValue) arg2).packed;
                // The first mask is tested before the second, so a value matching both saves as 0,
                // a value matching only the second saves as 1, and a value matching neither gives
                // Boolean.FALSE.
                return PackedValue.hasBits(value, 8589934592L) ? Integer.valueOf(0) : PackedValue.hasBits(value, 4294967296L) ? (Object) Integer.valueOf(1) : Boolean.FALSE;
            case 4:
                QueryKey queryKey5 = (QueryKey) arg1;
                Alignment alignment = (Alignment) arg2;
                // An alignment equal to the sentinel constant saves as Boolean.FALSE. Otherwise
                // the packed long splits into two Floats, the high 32 bits first and the low 32
                // bits second, each read with Float.intBitsToFloat.
                return (alignment != null && Alignment.equalsPacked(alignment.packed, 9205357640488583168L)) != false ? Boolean.FALSE : ObjectsCompose.newArrayListOf(Float.valueOf(Float.intBitsToFloat((int) (alignment.packed >> 32))), Float.valueOf(Float.intBitsToFloat((int) (alignment.packed & 0xffffffffL))));
            case 5:
                QueryKey queryKey6 = (QueryKey) arg1;
                AnnotatedEntry annotatedEntry = (AnnotatedEntry) arg2;
                Object obj = annotatedEntry.value;
                // The first matching instanceof test picks the kind, and a value of none of these
                // types is logged and saved as null.
                EntryKind entryKind = obj instanceof ParagraphNode ? EntryKind.Paragraph : obj instanceof SpanNode ? EntryKind.Span : obj instanceof VerbatimNode ? EntryKind.VerbatimTts : obj instanceof UrlNode ? EntryKind.Url : obj instanceof LinkNode ? EntryKind.Link : obj instanceof ClickableNode ? EntryKind.Clickable : obj instanceof StringNode ? EntryKind.String : null;
                if (entryKind == null) {
                    Logger2.logUnknownEntry();
                    return null;
                }
                // Ordinals 0 to 6 each select a cast and saver, so these cases depend on
                // EntryKind's constants being declared as Paragraph, Span, VerbatimTts, Url, Link,
                // Clickable, String. Each result is [kind, saved value, start, end, tag], except
                // that a StringNode stores its raw value instead of a nested save.
                switch (entryKind.ordinal()) {
                    case 0:
                        return ObjectsCompose.newArrayListOf(entryKind, SaverRegistry.save((ParagraphNode) obj, SaverRegistry.paragraphSaver, queryKey6), annotatedEntry.start, annotatedEntry.end, annotatedEntry.tag);
                    case 1:
                        return ObjectsCompose.newArrayListOf(entryKind, SaverRegistry.save((SpanNode) obj, SaverRegistry.spanSaver, queryKey6), annotatedEntry.start, annotatedEntry.end, annotatedEntry.tag);
                    case 2:
                        return ObjectsCompose.newArrayListOf(entryKind, SaverRegistry.save((VerbatimNode) obj, SaverRegistry.verbatimSaver, queryKey6), annotatedEntry.start, annotatedEntry.end, annotatedEntry.tag);
                    case 3:
                        return ObjectsCompose.newArrayListOf(entryKind, SaverRegistry.save((UrlNode) obj, SaverRegistry.urlSaver, queryKey6), annotatedEntry.start, annotatedEntry.end, annotatedEntry.tag);
                    case 4:
                        return ObjectsCompose.newArrayListOf(entryKind, SaverRegistry.save((LinkNode) obj, SaverRegistry.linkSaver, queryKey6), annotatedEntry.start, annotatedEntry.end, annotatedEntry.tag);
                    case 5:
                        return ObjectsCompose.newArrayListOf(entryKind, SaverRegistry.save((ClickableNode) obj, SaverRegistry.clickableSaver, queryKey6), annotatedEntry.start, annotatedEntry.end, annotatedEntry.tag);
                    case 6:
                        return ObjectsCompose.newArrayListOf(entryKind, ((StringNode) obj).value, annotatedEntry.start, annotatedEntry.end, annotatedEntry.tag);
                    default:
                        Logger2.logUnknownKind();
                        return null;
                }
            case 6:
                QueryKey queryKey7 = (QueryKey) arg1;
                List list = ((ListNode) arg2).items;
                // Pre-sized to the item count. An empty list saves as an empty ArrayList, and
                // saved locales keep their original order.
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    LocaleHolder holder = (LocaleHolder) list.get(i);
                    arrayList.add(SaverRegistry.save(holder, SaverRegistry.localeSaver, queryKey7));
                }
                return arrayList;
            case 7:
                QueryKey queryKey8 = (QueryKey) arg1;
                // Stored as the language tag string of the holder's locale.
                return ((LocaleHolder) arg2).locale.toLanguageTag();
            case 8:
                QueryKey queryKey9 = (QueryKey) arg1;
                SpacingNode spacingNode = (SpacingNode) arg2;
                // Three entries, amount, count and extra, each wrapped before saving so that its
                // own saver handles it.
                return ObjectsCompose.newArrayListOf(SaverRegistry.save(new FloatWrapper(spacingNode.amount), SaverRegistry.floatSaver, queryKey9), SaverRegistry.save(new IndexWrapper(spacingNode.count), SaverRegistry.indexSaver, queryKey9), SaverRegistry.save(new CountWrapper(spacingNode.extra), SaverRegistry.countSaver, queryKey9));
            case 9:
                QueryKey queryKey10 = (QueryKey) arg1;
                // Unwraps the single stored value, as kinds 10, 11, 12, 14, 18, 19 and 21 do for
                // their own types.
                return ((FloatWrapper) arg2).value;
            case 10:
                QueryKey queryKey11 = (QueryKey) arg1;
                return ((IndexWrapper) arg2).value;
            case 11:
                QueryKey queryKey12 = (QueryKey) arg1;
                return ((CountWrapper) arg2).value;
            case 12:
                QueryKey queryKey13 = (QueryKey) arg1;
                return ((VerbatimNode) arg2).value;
            case 13:
                QueryKey queryKey14 = (QueryKey) arg1;
                ParagraphNode paragraphNode = (ParagraphNode) arg2;
                Object save = SaverRegistry.save(new IdValue(paragraphNode.index), SaverRegistry.idSaver, queryKey14);
                Object save2 = SaverRegistry.save(new DepthValue(paragraphNode.depth), SaverRegistry.depthSaver, queryKey14);
                Object save3 = SaverRegistry.save(new TimeValue(paragraphNode.duration), SaverRegistry.timeSaver, queryKey14);
                StyleHolder styleHolder = StyleHolder.DEFAULT;
                SpacingNode spacingDefault = SpacingNode.DEFAULT;
                // Nine entries in this order: id, depth, duration, style, text, spacing, weight,
                // level and extras, each saved through its own saver.
                return ObjectsCompose.newArrayListOf(save, save2, save3, SaverRegistry.save(paragraphNode.style, SaverRegistry.styleHolderSaver, queryKey14), SaverRegistry.save(paragraphNode.text, Utils.textSaver, queryKey14), SaverRegistry.save(paragraphNode.spacing, SaverRegistry.spacingSaver, queryKey14), SaverRegistry.save(new WeightValue(paragraphNode.weight), Utils.wrapSaver, queryKey14), SaverRegistry.save(new LevelValue(paragraphNode.level), SaverRegistry.levelSaver, queryKey14), SaverRegistry.save(paragraphNode.extras, Utils.attrSaver, queryKey14));
            case 14:
                QueryKey queryKey15 = (QueryKey) arg1;
                return ((UrlNode) arg2).value;
            case 15:
                QueryKey queryKey16 = (QueryKey) arg1;
                SpanNode spanNode = (SpanNode) arg2;
                BoundsSpec boundsDefault = BoundsSpec.DEFAULT;
                ListNode childrenDefault = ListNode.EMPTY;
                CursorSpec cursorDefault = CursorSpec.DEFAULT;
                // Fourteen entries, of which the sixth is always the constant -1 and the seventh
                // is the raw label, while the rest go through savers. Time and duration share the
                // time saver, and color and offset share the color saver, so only their positions
                // tell them apart.
                return ObjectsCompose.newArrayListOf(SaverRegistry.save(new ColorConstants(spanNode.color.packed()), SaverRegistry.colorSaver, queryKey16), SaverRegistry.save(new TimeValue(spanNode.time), SaverRegistry.timeSaver, queryKey16), SaverRegistry.save(spanNode.bounds, SaverRegistry.boundsSaver, queryKey16), SaverRegistry.save(spanNode.weight, SaverRegistry.weightSaver, queryKey16), SaverRegistry.save(spanNode.style, SaverRegistry.styleSaver, queryKey16), Integer.valueOf(-1), spanNode.label, SaverRegistry.save(new TimeValue(spanNode.duration), SaverRegistry.timeSaver, queryKey16), SaverRegistry.save(spanNode.shape, SaverRegistry.shapeSaver, queryKey16), SaverRegistry.save(spanNode.tag, SaverRegistry.tagSaver, queryKey16), SaverRegistry.save(spanNode.children, SaverRegistry.listSaver, queryKey16), SaverRegistry.save(new ColorConstants(spanNode.offset), SaverRegistry.colorSaver, queryKey16), SaverRegistry.save(spanNode.enabled, SaverRegistry.boolSaver, queryKey16), SaverRegistry.save(spanNode.cursor, SaverRegistry.cursorSaver, queryKey16));
            case 16:
                QueryKey queryKey17 = (QueryKey) arg1;
                SpanGroup spanGroup = (SpanGroup) arg2;
                // Four entries, each span saved with spanSaver in first-to-fourth order.
                return ObjectsCompose.newArrayListOf(SaverRegistry.save(spanGroup.first, SaverRegistry.spanSaver, queryKey17), SaverRegistry.save(spanGroup.second, SaverRegistry.spanSaver, queryKey17), SaverRegistry.save(spanGroup.third, SaverRegistry.spanSaver, queryKey17), SaverRegistry.save(spanGroup.fourth, SaverRegistry.spanSaver, queryKey17));
            case 17:
                QueryKey queryKey18 = (QueryKey) arg1;
                EmojiPair emojiPair = (EmojiPair) arg2;
                SaverSpec defaultSaver = SaverRegistry.defaultSaver;
                // Saved as [raw value, saved EmojiSupportMatch built from count].
                return ObjectsCompose.newArrayListOf(emojiPair.value, SaverRegistry.save(new EmojiSupportMatch(emojiPair.count), Utils.matchSaver, queryKey18));
            case 18:
                QueryKey queryKey19 = (QueryKey) arg1;
                return ((EmojiSupportMatch) arg2).value;
            case 19:
                QueryKey queryKey20 = (QueryKey) arg1;
                return ((WeightValue) arg2).value;
            case 20:
                QueryKey queryKey21 = (QueryKey) arg1;
                IndexedItem indexedItem = (IndexedItem) arg2;
                // Saved as [saved index, item], with the item stored as given.
                return ObjectsCompose.newArrayListOf(SaverRegistry.save(new IndexValue(indexedItem.index), Utils.sizeSaver, queryKey21), indexedItem.item);
            case 21:
                QueryKey queryKey22 = (QueryKey) arg1;
                return ((IndexValue) arg2).value;
            case 22:
                QueryKey queryKey23 = (QueryKey) arg1;
                // Stores the value obtained by resolving the LazyValue at the moment of saving.
                return ((LazyValue) arg2).value.resolve();
            case 23:
                QueryKey queryKey24 = (QueryKey) arg1;
                FloatTriple floatTriple = (FloatTriple) arg2;
                // Three resolved values, in x, y, z order.
                return ObjectsCompose.listOfVarargs(floatTriple.x.resolve(), floatTriple.y.resolve(), floatTriple.z.resolve());
            case 24:
                QueryKey queryKey25 = (QueryKey) arg1;
                DualSlider dualSlider = (DualSlider) arg2;
                float floatValue = ((Number) dualSlider.start.holder.valueState.getValue()).floatValue();
                Float valueOf = Float.valueOf(0.0f);
                // Both slider values pass through MathUtils.clamp with bounds 0 and 1, start
                // before end.
                return ObjectsCompose.listOfVarargs(Float.valueOf(MathUtils.clamp(floatValue, valueOf.floatValue(), 1.0f)), Float.valueOf(MathUtils.clamp(((Number) dualSlider.end.holder.valueState.getValue()).floatValue(), valueOf.floatValue(), 1.0f)));
            case 25:
                ((Integer) arg1).getClass();
                return ((IntegerHolder) arg2).content.value;
            case 26:
                List pending = (List) arg1;
                List incoming = (List) arg2;
                // Merges through ListExtensions.plus, with a null pending list replaced by
                // EmptyList.empty.
                return ListExtensions.plus(pending == null ? EmptyList.empty : pending, incoming);
            case 27:
                List pending2 = (List) arg1;
                List incoming2 = (List) arg2;
                // With no pending list the incoming list itself is returned. Otherwise a fresh
                // ArrayList holds pending followed by incoming, leaving pending unmodified, so [a]
                // and [b, c] give [a, b, c].
                if (pending2 == null) {
                    return incoming2;
                }
                ArrayList arrayList2 = new ArrayList(pending2);
                arrayList2.addAll(incoming2);
                return arrayList2;
            case 28:
                Float incoming3 = (Float) arg1;
                ((Float) arg2).getClass();
                return incoming3;
            default:
                Unit parentValue = (Unit) arg1;
                Unit childValue = (Unit) arg2;
                // Every kind not handled above lands here and always throws, so this property can
                // never be merged.
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
        }
    }
}
