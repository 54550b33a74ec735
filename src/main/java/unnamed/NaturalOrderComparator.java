package unnamed;

import java.text.Collator;
import java.util.Comparator;

// Orders strings naturally: digit runs compare by numeric value, letters through a collator.
public final class NaturalOrderComparator implements Comparator<String> {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();
    /**
     * One Collator per thread, so concurrent comparisons never share an instance.
     */
    public static final ThreadLocal<Collator> collatorHolder = ThreadLocal.withInitial(Collator::getInstance);

    /**
     * Two letters go through the collator first. A collator tie, or a pair that is not both
     * letters, falls back to case-folded code differences, so 'a' and 'A' give 0.
     */
    public static int compareChars(Collator collator, char c, char c2) {
        if (Character.isLetter(c) && Character.isLetter(c2)) {
            int iCompare = collator.compare(String.valueOf(c), String.valueOf(c2));
            if (iCompare != 0) {
                return iCompare;
            }
        }
        if (Character.toUpperCase(c) - Character.toUpperCase(c2) != 0) {
            int lowerCase = Character.toLowerCase(c) - Character.toLowerCase(c2);
            if (lowerCase != 0) {
                return lowerCase;
            }
        }
        return 0;
    }

    /**
     * Walks both strings in step. A run of digits or spaces on both sides is compared as one
     * number.
     */
    public static int compareNatural(Collator collator, String str, String str2, int length, int length2, boolean retry) {
        int pos = 0;
        int pos2 = 0;
        while (pos < length) {
            if (pos2 >= length2) {
                return 1;
            }
            char cCharAt = str.charAt(pos);
            char cCharAt2 = str2.charAt(pos2);
            // ':' follows '9', so this tests for a digit.
            if (((cCharAt >= '0' && cCharAt < ':') || cCharAt == ' ') && ((cCharAt2 >= '0' && cCharAt2 < ':') || cCharAt2 == ' ')) {
                // Leading spaces, then leading zeros, are skipped before the digits.
                int numberStart = skipChars('0', skipChars(' ', pos, length, str), length, str);
                int numberStart2 = skipChars('0', skipChars(' ', pos2, length2, str2), length2, str2);
                int numberEnd;
                for (numberEnd = numberStart; numberEnd < length; numberEnd++) {
                    char cCharAt3 = str.charAt(numberEnd);
                    if (cCharAt3 < '0' || cCharAt3 >= ':') {
                        break;
                    }
                }
                int numberEnd2;
                for (numberEnd2 = numberStart2; numberEnd2 < length2; numberEnd2++) {
                    char cCharAt4 = str2.charAt(numberEnd2);
                    if (cCharAt4 < '0' || cCharAt4 >= ':') {
                        break;
                    }
                }
                // A longer digit run is the larger number, e.g. "10" after "9".
                int lengthDiff = (numberEnd - numberStart) - (numberEnd2 - numberStart2);
                if (lengthDiff != 0) {
                    return lengthDiff;
                }
                int digit = numberStart;
                int digit2 = numberStart2;
                int digitDiff;
                while (true) {
                    if (digit >= numberEnd) {
                        digitDiff = 0;
                        break;
                    }
                    // For runs of equal length, the first differing digit decides.
                    digitDiff = str.charAt(digit) - str2.charAt(digit2);
                    if (digitDiff != 0) {
                        break;
                    }
                    digit++;
                    digit2++;
                }
                if (digitDiff != 0) {
                    return digitDiff;
                }
                // For equal values, more padding sorts later, e.g. "007" after "7".
                int paddingDiff = (numberEnd - pos) - (numberEnd2 - pos2);
                if (paddingDiff != 0) {
                    return paddingDiff;
                }
                int prefixDiff;
                // Equal padding lengths are then compared character by character.
                while (true) {
                    if (pos >= numberStart) {
                        prefixDiff = 0;
                        break;
                    }
                    prefixDiff = str.charAt(pos) - str2.charAt(pos2);
                    if (prefixDiff != 0) {
                        break;
                    }
                    pos++;
                    pos2++;
                }
                if (prefixDiff != 0) {
                    return prefixDiff;
                }
                // Steps back one because the loop end advances both positions.
                pos = numberEnd - 1;
                pos2 = numberEnd2 - 1;
            } else if (cCharAt != cCharAt2) {
                int charDiff;
                // '-' is compared as if it were '_', unless the other character is '_'.
                if (cCharAt == '-' && cCharAt2 != '_') {
                    charDiff = compareChars(collator, '_', cCharAt2);
                } else if (cCharAt2 == '-' && cCharAt != '_') {
                    charDiff = compareChars(collator, cCharAt, '_');
                } else {
                    charDiff = compareChars(collator, cCharAt, cCharAt2);
                }
                if (charDiff != 0) {
                    return charDiff;
                }
            }
            pos++;
            pos2++;
        }
        // A string that is a prefix of the other sorts first.
        if (pos2 < length2) {
            return -1;
        }
        if (length != length2) {
            return length - length2;
        }
        if (retry) {
            return compareNatural(collator, str, str2, length, length2, false);
        }
        return 0;
    }

    /**
     * Returns the first index in [startIdx, endIdx) whose character differs from ch, or endIdx if
     * none does.
     */
    public static int skipChars(char ch, int startIdx, int endIdx, String str) {
        while (startIdx < endIdx) {
            if (str.charAt(startIdx) != ch) {
                return startIdx;
            }
            startIdx++;
        }
        return startIdx;
    }

    @Override
    public final int compare(String str, String str2) {
        // Null arguments throw NullPointerException.
        str.getClass();
        str2.getClass();
        // Strings differing only in case can still compare as 0 below, so 0 does not imply
        // equality.
        if (str.equals(str2)) {
            return 0;
        }
        Collator collator = collatorHolder.get();
        collator.getClass();
        return compareNatural(collator, str, str2, str.length(), str2.length(), true);
    }
}
