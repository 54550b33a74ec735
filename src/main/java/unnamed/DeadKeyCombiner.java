/*
 * Combines an accent (dead) key with the key pressed after it. A dead key is stored and yields
 * null; the next event is combined with it through KeyCharacterMap.getDeadChar, falling back to
 * the plain character when the pair has no composed form.
 */
package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

public final class DeadKeyCombiner
{
    public Integer pendingDeadKey;
    
    public final Integer combine(final KeyEvent keyEvent) {
        final int unicodeChar = keyEvent.getUnicodeChar();
        // the high bit marks a dead (combining) key
        if ((Integer.MIN_VALUE & unicodeChar) != 0x0) {
            // Clearing the high bit leaves the accent character that getDeadChar expects.
            final int pendingDeadKey = unicodeChar & Integer.MAX_VALUE;
            this.pendingDeadKey = pendingDeadKey;
            return null;
        }
        final Integer pendingDeadKey2 = this.pendingDeadKey;
        if (pendingDeadKey2 != null) {
            // Cleared before combining, so a dead key affects only the very next press.
            this.pendingDeadKey = null;
            final Integer deadChar = KeyCharacterMap.getDeadChar((int)pendingDeadKey2, unicodeChar);
            final Integer n = deadChar;
            Integer n2;
            // getDeadChar returns 0 when the pair does not compose, which maps to null here.
            if (deadChar.intValue() == 0) {
                n2 = null;
            }
            else {
                n2 = n;
            }
            if (n2 != null) {
                return n2;
            }
            return unicodeChar;
        }
        else {
            return unicodeChar;
        }
    }
}
