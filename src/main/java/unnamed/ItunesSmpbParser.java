package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ItunesSmpbParser {

    /**
     * The line must start with a space. The first eight-digit hex field is skipped, and the next
     * two are captured as delay and padding. Text after the third field is ignored, so " 00000000
     * 00000840 000001CA 0000000000000000" gives delay 2112 and padding 458.
     */
    public static final Pattern SMPB_PATTERN =
            Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");

    /**
     * Both stay -1 until a line parses with a nonzero delay or padding. A search that finds
     * nothing leaves them untouched.
     */
    public int encoderDelay = -1;
    public int encoderPadding = -1;

    /**
     * Looks for iTunSMPB comment frames first, then for iTunSMPB private frames owned by
     * com.apple.iTunes, and takes the values from the first one that parses.
     * Assigns values to fields if the relevant tag is found.
     *
     * @param metadata the metadata to search
     */
    public void findGaplessTag(final m34 metadata) {
        k34[] entries = metadata.a;
        cv2 comments = gv2.k();
        for (k34 entry : entries) {
            if (tx0.class.isAssignableFrom(entry.getClass()) && ((tx0) entry).c.equals("iTunSMPB")) {
                comments.c(entry);
            }
        }
        // Comment frames take priority: private frames are examined only when no comment value
        // parsed.
        for (k2 commentIterator = comments.f().listIterator(0); commentIterator.hasNext();) {
            k34 comment = (k34) commentIterator.next();
            if (parseSmpbLine(((tx0) comment).d)) {
                return;
            }
        }

        cv2 privComments = gv2.k();
        for (k34 entry : entries) {
            if (h03.class.isAssignableFrom(entry.getClass())) {
                h03 privFrame = (h03) entry;
                if (privFrame.b.equals("com.apple.iTunes") && privFrame.c.equals("iTunSMPB")) {
                    privComments.c(entry);
                }
            }
        }
        for (k2 privIterator = privComments.f().listIterator(0); privIterator.hasNext();) {
            k34 privComment = (k34) privIterator.next();
            if (parseSmpbLine(((h03) privComment).d)) {
                return;
            }
        }
    }

    /**
     * Parse a line of SMPB tag description, writing the delay and padding values if the line was successfully parsed.
     *
     * @return True if the line was successfully parsed. False otherwise.
     */
    public boolean parseSmpbLine(String smpbValue) {
        Matcher matcher = SMPB_PATTERN.matcher(smpbValue);
        if (matcher.find()) {
            try {
                String encoderDelayHex = matcher.group(1);
                String key = xv6.a;
                // Eight hex digits can exceed the int range. A field such as FFFFFFFF makes
                // parseInt throw, and that line is rejected like a non-match.
                int encoderDelay = Integer.parseInt(encoderDelayHex, 16);
                int encoderPadding = Integer.parseInt(matcher.group(2), 16);
                // A line whose delay and padding are both zero counts as not found, so the search
                // moves on to the next frame.
                if (encoderDelay > 0 || encoderPadding > 0) {
                    this.encoderDelay = encoderDelay;
                    this.encoderPadding = encoderPadding;
                    return true;
                }
            } catch (NumberFormatException exception) {
                // Ignored.
            }
        }
        return false;
    }
}
