/*
 * Two-argument function whose opcode byte picks one of many unrelated operations. Opcodes 15 to 28
 * and the default take a QueryKey and a value and return a saveable form, often a list built from
 * nested Savers.save calls. Opcode 14 saves the states of a registry's holders, 13 and 0 count, 10
 * to 12 set LayoutConfig fields, 7 to 9 read or convert colors, 3 to 6 forward to a Measurable, 2
 * emits an icon row and 1 splits modifier elements into two chains.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TypedBinaryOperator implements SuspendFunction2
{
    public final byte opcode;
    
    public TypedBinaryOperator(final int marker) {
        // Builds opcode 2, the icon row operation, whatever the argument.
        this.opcode = 2;
    }
    
    public TypedBinaryOperator(final byte opcode) {
        this.opcode = opcode;
    }
    
    @Override
    public final Object apply(final Object o, final Object o2) {
        final byte opcode = this.opcode;
        switch (opcode) {
            default: {
                final QueryKey queryKey = (QueryKey)o;
                // Any opcode not listed below, including values above 28, returns the font style's
                // raw value.
                return ((FontStyleValue)o2).value;
            }
            case 28: {
                final QueryKey queryKey = (QueryKey)o;
                return ((LocaleValue)o2).tag;
            }
            case 27: {
                final QueryKey queryKey = (QueryKey)o;
                return ((TextAlignValue)o2).value;
            }
            case 26: {
                final QueryKey queryKey = (QueryKey)o;
                return ((TextDecorationValue)o2).mask;
            }
            case 25: {
                // Saves a shadow as [color, offset, blurRadius]: color and offset go through their
                // own savers, while the blur radius is stored as is.
                final Object[] array = new Object[3];
                final QueryKey queryKey = (QueryKey)o;
                final ShadowSpec shadow = (ShadowSpec)o2;
                final long color = shadow.color;
                array[0] = Savers.save(new ColorConstants(color), Savers.colorSaver, queryKey);
                final long offset = shadow.offset;
                array[1] = Savers.save(new OffsetValue(offset), Savers.offsetSaver, queryKey);
                array[2] = shadow.blurRadius;
                return ObjectsCompose.newArrayListOf(array);
            }
            case 24: {
                final QueryKey queryKey = (QueryKey)o;
                final Integer[] bounds = new Integer[2];
                final PackedRange range = (PackedRange)o2;
                // two ints packed into one long
                bounds[0] = (int)(range.packed >> 32);
                // The first bound came from the high 32 bits; this masks the low 32 for the
                // second. Example: packed 0x0000000500000009 yields [5, 9].
                bounds[1] = (int)(range.packed & 0xFFFFFFFFL);
                return ObjectsCompose.newArrayListOf(bounds);
            }
            case 23: {
                final QueryKey queryKey = (QueryKey)o;
                final List list = (List)o2;
                // Each range is saved in input order with the range saver, so the result has the
                // same size as the input.
                final ArrayList saved = new ArrayList<>(list.size());
                final int size = list.size();
                for (int i = 0; i < size; i++) {
                    saved.add(Savers.save((AnnotationRange)list.get(i), Savers.rangeSaver, queryKey));
                }
                return saved;
            }
            case 22: {
                final QueryKey queryKey = (QueryKey)o;
                return ((BaselineShiftValue)o2).multiplier;
            }
            case 21: {
                final Object[] array = new Object[2];
                final QueryKey queryKey = (QueryKey)o;
                final StyledValue styledValue = (StyledValue)o2;
                array[0] = styledValue.value;
                // The plain value is kept as is and only the style goes through the style saver.
                array[1] = Savers.save(styledValue.style, Savers.styleSaver, queryKey);
                return ObjectsCompose.newArrayListOf(array);
            }
            case 20: {
                final QueryKey queryKey = (QueryKey)o;
                return ((FontWeightValue)o2).weight;
            }
            case 19: {
                final Object[] array2 = new Object[2];
                final QueryKey queryKey2 = (QueryKey)o;
                final TextIndentation indentation = (TextIndentation)o2;
                final long firstLine = indentation.firstLine;
                final TextUnitValue firstLineValue = new TextUnitValue(firstLine);
                final StateSaver saver = Savers.textUnitSaver;
                // Both indents use the same text-unit saver, the first line's indent first and the
                // rest lines' indent second.
                array2[0] = Savers.save(firstLineValue, saver, queryKey2);
                final long restLine = indentation.restLine;
                array2[1] = Savers.save(new TextUnitValue(restLine), saver, queryKey2);
                return ObjectsCompose.newArrayListOf(array2);
            }
            case 18: {
                final QueryKey queryKey3 = (QueryKey)o;
                final Float[] array3 = new Float[2];
                final TextTransform transform = (TextTransform)o2;
                // scaleX comes first and skewX second, boxed as Floats.
                array3[0] = transform.scaleX;
                array3[1] = transform.skewX;
                return ObjectsCompose.newArrayListOf(array3);
            }
            case 17: {
                final QueryKey queryKey = (QueryKey)o;
                return ((LineHeightStyle)o2).value;
            }
            case 16: {
                final Object[] array4 = new Object[2];
                final QueryKey queryKey = (QueryKey)o;
                final AnnotatedText text = (AnnotatedText)o2;
                array4[0] = text.text;
                // The text is kept raw and only the annotations go through the annotations saver.
                array4[1] = Savers.save(text.annotations, Savers.annotationsSaver, queryKey);
                return ObjectsCompose.newArrayListOf(array4);
            }
            case 15: {
                final QueryKey queryKey = (QueryKey)o;
                // Returns the value unchanged.
                return o2;
            }
            case 14: {
                final QueryKey queryKey = (QueryKey)o;
                // Saves each holder's state into registry.savedStates by walking the holders map's
                // metadata words, each packing eight one-byte slot markers in a group.
                final StateRegistry registry = (StateRegistry)o2;
                final Map saved = registry.savedStates;
                final HolderMap holders = registry.holders;
                final Object[] keys = holders.keys;
                final Object[] values = holders.values;
                final long[] metadata = holders.metadata;
                // lastGroup is the index of the last metadata word that has slots to scan; a
                // metadata array shorter than 2 gives -1 and the walk is skipped.
                final int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // each metadata byte below 0x80 marks an occupied slot; skip groups without one
                        if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                            // Groups before the last scan 8 slots and the last group scans 7.
                            // Example: with lastGroup 2, groups 0 and 1 scan 8 slots and group 2
                            // scans 7.
                            final int slots = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slots; ++slot) {
                                if ((0xFFL & word) < 128L) {
                                    // The slot index is group times 8 plus the slot, shared by the
                                    // keys and values arrays.
                                    final int index = (group << 3) + slot;
                                    final Object key = keys[index];
                                    final Map state = ((StateHolder)values[index]).saveState();
                                    // An empty state removes the key, so a holder with nothing to
                                    // save leaves no entry behind.
                                    if (state.isEmpty()) {
                                        saved.remove(key);
                                    }
                                    else {
                                        saved.put(key, state);
                                    }
                                }
                                // Shifts the next slot's marker byte into the low 8 bits.
                                word >>= 8;
                            }
                            // Only the last group scans fewer than 8 slots, so the walk ends after
                            // it.
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // An empty result is returned as null rather than as an empty map.
                return saved.isEmpty() ? null : saved;
            }
            case 13: {
                final int count = (Integer)o;
                final CountedItem item = (CountedItem)o2;
                // Adds one per call, whatever the item. Example: count 4 gives 5.
                return count + 1;
            }
            // Opcodes 12, 11 and 10 each write the second argument into one LayoutConfig field and
            // return Unit.
            case 12: {
                ((LayoutConfig)o).primary = ((PrimaryOption)o2).value;
                return Unit.INSTANCE;
            }
            case 11: {
                ((LayoutConfig)o).secondary = ((SecondaryOption)o2).value;
                return Unit.INSTANCE;
            }
            case 10: {
                ((LayoutConfig)o).modifier = (Modifier)o2;
                return Unit.INSTANCE;
            }
            case 9: {
                final RgbSpace space = (RgbSpace)o;
                final ColorSource source = (ColorSource)o2;
                space.getClass();
                source.getClass();
                // A ColorValue converts straight to the space; any other source is turned into a
                // color first. Opcodes 8 and 9 run the same steps.
                if (source instanceof ColorValue) {
                    return ((ColorValue)source).convertTo(space);
                }
                return source.toColor().convertTo(space);
            }
            case 8: {
                final RgbSpace space2 = (RgbSpace)o;
                final ColorSource source2 = (ColorSource)o2;
                space2.getClass();
                source2.getClass();
                if (source2 instanceof ColorValue) {
                    return ((ColorValue)source2).convertTo(space2);
                }
                return source2.toColor().convertTo(space2);
            }
            case 7: {
                final RgbSpace space3 = (RgbSpace)o;
                final ColorSource source3 = (ColorSource)o2;
                space3.getClass();
                source3.getClass();
                // Both arguments are null-checked, then the source's components are returned
                // without any conversion to the space.
                return source3.getComponents();
            }
            case 6: {
                // Opcodes 3 to 6 each pass the integer to a different Measurable method and return
                // its result.
                return ((Measurable)o).c((Integer)o2);
            }
            case 5: {
                return ((Measurable)o).U((Integer)o2);
            }
            case 4: {
                return ((Measurable)o).u((Integer)o2);
            }
            case 3: {
                return ((Measurable)o).s((Integer)o2);
            }
            case 2: {
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                // The integer argument is only checked for null; the row is emitted with
                // CoroutineSingletons2.fromInt(1).
                ReaderScreens.IconRow(CoroutineSingletons2.fromInt(1), composer);
                return Unit.INSTANCE;
            }
            case 1: {
                final SplitModifiers split = (SplitModifiers)o;
                final ModifierElement element = (ModifierElement)o2;
                // Transform, layer, shadow and alpha elements join the outer chain, and every
                // other element joins the inner one, keeping order within each. Example: an alpha,
                // then a plain element, then a transform applied in turn give outer alpha then
                // transform, and inner the plain element.
                if (!(element instanceof TransformElement) && !(element instanceof LayerElement) && !(element instanceof ShadowElement) && !(element instanceof AlphaElement)) {
                    return new SplitModifiers(split.outer, split.inner.then(element));
                }
                return new SplitModifiers(split.outer.then(element), split.inner);
            }
            case 0: {
                // Counts MarkerElement entries; any other element leaves the count as it was.
                // Example: count 2 with a marker gives 3.
                final int intValue = (int)o;
                final ModifierElement element2 = (ModifierElement)o2;
                if (element2 instanceof MarkerElement) {
                    return intValue + 1;
                }
                return intValue;
            }
        }
    }
}
