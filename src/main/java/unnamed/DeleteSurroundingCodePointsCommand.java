package unnamed;

/**
 * A command that deletes the [lengthBeforeCursor] code points before and [lengthAfterCursor] code
 * points after the cursor or selection.
 *
 * If the range surrounding the cursor includes lone surrogate characters, one code point is
 * removed for each lone surrogate character, however the surrogate pair is deleted as a single
 * code point.
 *
 * @property lengthBeforeCursor the number of code points before the cursor to be deleted
 * @property lengthAfterCursor the number of code points after the cursor to be deleted
 */
public final class DeleteSurroundingCodePointsCommand implements TextEditCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // Zero is allowed and deletes nothing on that side. Negative lengths are rejected.
        if (!(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0)) {
            Preconditions.fail("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were "
                    + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    @Override
    public final void apply(EditingBuffer ops) {
        int beforeLength = 0;
        // Each pass counts one code point. A high surrogate followed by a low surrogate adds 2
        // chars, and any other char, including a lone surrogate, adds 1.
        for (int i = 0; i < this.lengthBeforeCursor; ++i) {
            int next = beforeLength + 1;
            int selectionStart = ops.selectionStart;
            // This clamps at the start of the text, so every char before the selection is deleted.
            // It also keeps the look-back index below at 0 or more.
            if (selectionStart <= next) {
                beforeLength = selectionStart;
                break;
            }

            // These are the two chars just before the part already counted.
            char high = ops.charAt(selectionStart - next - 1);
            char low = ops.charAt(ops.selectionStart - next);
            if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                beforeLength += 2;
            } else {
                beforeLength = next;
            }
        }

        int afterLength = 0;
        for (int j = 0; j < this.lengthAfterCursor; ++j) {
            int next = afterLength + 1;
            int selectionEnd = ops.selectionEnd;
            // This is the same clamp at the end of the text, and it keeps selectionEnd + next in
            // range for charAt.
            if (selectionEnd + next >= ops.text.length()) {
                afterLength = ops.text.length() - ops.selectionEnd;
                break;
            }

            char high = ops.charAt(ops.selectionEnd + next - 1);
            char low = ops.charAt(ops.selectionEnd + next);
            if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                afterLength += 2;
            } else {
                afterLength = next;
            }
        }

        // The part after the selection is removed first, so the positions before it are
        // unaffected. selectionStart is read again after that delete.
        int selectionEnd = ops.selectionEnd;
        ops.delete(selectionEnd, afterLength + selectionEnd);
        int selectionStart = ops.selectionStart;
        ops.delete(selectionStart - beforeLength, selectionStart);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteSurroundingCodePointsCommand)) {
            return false;
        }
        DeleteSurroundingCodePointsCommand command = (DeleteSurroundingCodePointsCommand) other;
        if (this.lengthBeforeCursor != command.lengthBeforeCursor) {
            return false;
        }
        return this.lengthAfterCursor == command.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        // For example, lengths 2 and 3 hash to 2 * 31 + 3 = 65.
        int result = this.lengthBeforeCursor * 31;
        result += this.lengthAfterCursor;
        return result;
    }

    @Override
    public final String toString() {
        return "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor="
                + this.lengthBeforeCursor + ", lengthAfterCursor="
                + this.lengthAfterCursor + ")";
    }


}
