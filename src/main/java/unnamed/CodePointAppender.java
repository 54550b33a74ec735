/*
 * Consumes code points one at a time while text is split into words. Word characters are copied to
 * the output buffer together with source offsets, and any other character makes
 * WordTokenizer.flushWord close the current word. The start and end lists grow in step, one entry
 * each per UTF-16 char.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.IntConsumer;
import kotlin.jvm.internal.Ref;

public final class CodePointAppender implements IntConsumer
{
    public final ArrayList startOffsets;
    public final Ref.IntRef cursor;
    public final ArrayList endOffsets;
    public final ArrayList deferred;
    public final StringBuilder output;
    public final int length;

    public CodePointAppender(StringBuilder sb, ArrayList startOffsets, Ref.IntRef cursor, ArrayList endOffsets, int length, ArrayList deferred)
    {
        output = sb;
        this.startOffsets = startOffsets;
        this.cursor = cursor;
        this.endOffsets = endOffsets;
        this.length = length;
        this.deferred = deferred;
    }

    @Override
    public final void accept(int i)
    {
        int type = Character.getType(i);
        ArrayList startOffsets = this.startOffsets;
        ArrayList endOffsets = this.endOffsets;
        StringBuilder output = this.output;
        if (WordTokenizer.wordCharTypes.contains(type))
        {
            // A supplementary code point has two chars, so it adds two offset pairs; with cursor 5
            // and length 3 each pair is start 5, end 7, since the cursor is only read here.
            int codePointCount = Character.charCount(i);
            for (int j = 0; j < codePointCount; j++)
            {
                Ref.IntRef position = cursor;
                startOffsets.add(Integer.valueOf(position.element));
                endOffsets.add(Integer.valueOf((position.element + length) - 1));
            }
            output.appendCodePoint(i);
            return;
        }
        WordTokenizer.flushWord(output, deferred, startOffsets, endOffsets);
    }
}
