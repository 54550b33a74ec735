/*
 * compare rejects nulls, returns 0 for equal strings, and otherwise walks both strings in
 * compareNatural with a Collator kept per thread in a ThreadLocal. Runs of digits with leading
 * spaces and zeros are compared by numeric value first and by padding second. Other characters go
 * through compareChars. A hyphen is compared as if it were an underscore, except against an
 * underscore itself.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;

// Orders strings naturally: digit runs compare by numeric value, letters through a collator.
public final class NaturalOrderComparator implements Comparator<String> {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();
    public static final ThreadLocal<Collator> collatorHolder = ThreadLocal.withInitial(Collator::getInstance);

    public static int compareChars(Collator collator, char c, char c2) {
        // Letters are ordered by the collator first. If the collator calls them equal, or either
        // character is not a letter, the lowercase difference decides. That difference is used
        // only when the uppercase forms differ, so 'a' and 'A' tie at 0. Example: '1' versus '5'
        // gives -4.
        if (Character.isLetter(c) && Character.isLetter(c2)) {
            int collated = collator.compare(String.valueOf(c), String.valueOf(c2));
            if (collated != 0) {
                return collated;
            }
        }
        if (Character.toUpperCase(c) - Character.toUpperCase(c2) != 0) {
            int lowerCaseDiff = Character.toLowerCase(c) - Character.toLowerCase(c2);
            if (lowerCaseDiff != 0) {
                return lowerCaseDiff;
            }
        }
        return 0;
    }

    public static int compareNatural(Collator collator, String text, String text2, int length, int length2, boolean retry) {
        int pos = 0;
        int pos2 = 0;
        while (pos < length) {
            if (pos2 >= length2) {
                return 1;
            }
            char ch = text.charAt(pos);
            char ch2 = text2.charAt(pos2);
            // Both characters are digits or spaces: leading spaces and then zeros are skipped, and
            // the rest of the digit run is measured.
            if (((ch >= '0' && ch < ':') || ch == ' ') && ((ch2 >= '0' && ch2 < ':') || ch2 == ' ')) {
                int numberStart = skipChars('0', skipChars(' ', pos, length, text), length, text);
                int numberStart2 = skipChars('0', skipChars(' ', pos2, length2, text2), length2, text2);
                int numberEnd;
                for (numberEnd = numberStart; numberEnd < length; numberEnd++) {
                    char numberChar = text.charAt(numberEnd);
                    if (numberChar < '0' || numberChar >= ':') {
                        break;
                    }
                }
                int numberEnd2;
                for (numberEnd2 = numberStart2; numberEnd2 < length2; numberEnd2++) {
                    char numberChar2 = text2.charAt(numberEnd2);
                    if (numberChar2 < '0' || numberChar2 >= ':') {
                        break;
                    }
                }
                // A longer significant run is the larger number. Example: "file9" versus "file10"
                // compares run lengths 1 and 2 and returns -1.
                int lengthDiff = (numberEnd - numberStart) - (numberEnd2 - numberStart2);
                if (lengthDiff != 0) {
                    return lengthDiff;
                }
                int digit = numberStart;
                int digit2 = numberStart2;
                int digitDiff;
                // With runs of equal length, the first differing digit decides. Example: "42"
                // versus "47" gives '2' minus '7', which is -5.
                while (true) {
                    if (digit >= numberEnd) {
                        digitDiff = 0;
                        break;
                    }
                    digitDiff = text.charAt(digit) - text2.charAt(digit2);
                    if (digitDiff != 0) {
                        break;
                    }
                    digit++;
                    digit2++;
                }
                if (digitDiff != 0) {
                    return digitDiff;
                }
                // With equal values, more skipped padding sorts later. Example: "7" versus "007"
                // gives 1 - 3 = -2.
                int paddingDiff = (numberEnd - pos) - (numberEnd2 - pos2);
                if (paddingDiff != 0) {
                    return paddingDiff;
                }
                int prefixDiff;
                // With equal padding lengths, the padding characters themselves decide, so a space
                // sorts before a zero.
                while (true) {
                    if (pos >= numberStart) {
                        prefixDiff = 0;
                        break;
                    }
                    prefixDiff = text.charAt(pos) - text2.charAt(pos2);
                    if (prefixDiff != 0) {
                        break;
                    }
                    pos++;
                    pos2++;
                }
                if (prefixDiff != 0) {
                    return prefixDiff;
                }
                // Both positions move to the last digit, so the shared increment below steps past
                // the run. After equal lengths and padding, the two positions stay aligned.
                pos = numberEnd - 1;
                pos2 = numberEnd2 - 1;
            } else if (ch != ch2) {
                int charDiff;
                // A hyphen facing any character other than an underscore is compared as if it were
                // an underscore.
                if (ch == '-' && ch2 != '_') {
                    charDiff = compareChars(collator, '_', ch2);
                } else if (ch2 == '-' && ch != '_') {
                    charDiff = compareChars(collator, ch, '_');
                } else {
                    charDiff = compareChars(collator, ch, ch2);
                }
                if (charDiff != 0) {
                    return charDiff;
                }
            }
            pos++;
            pos2++;
        }
        // text ran out first while text2 still has characters, so text sorts first.
        if (pos2 < length2) {
            return -1;
        }
        if (length != length2) {
            return length - length2;
        }
        if (retry) {
            return compareNatural(collator, text, text2, length, length2, false);
        }
        return 0;
    }

    /**
     * Returns the first index in [startIdx, endIdx) whose character is not ch, or endIdx when
     * every character matches.
     */
    public static int skipChars(char ch, int startIdx, int endIdx, String text) {
        while (startIdx < endIdx) {
            if (text.charAt(startIdx) != ch) {
                return startIdx;
            }
            startIdx++;
        }
        return startIdx;
    }

    @Override
    public final int compare(String text, String text2) {
        text.getClass();
        text2.getClass();
        if (text.equals(text2)) {
            return 0;
        }
        Collator collator = collatorHolder.get();
        collator.getClass();
        return compareNatural(collator, text, text2, text.length(), text2.length(), true);
    }
}
