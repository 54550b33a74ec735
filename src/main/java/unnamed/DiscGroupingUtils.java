/*
 * Sorts a folder's audio subfolders into ones with disc-style names and others, then summarises
 * them as an album group. getNumberedTracks picks the candidate subfolders, isDiscNumbered tests
 * one name against DISC_PATTERN, and buildAlbumGroup counts both sets into a FolderInfo together
 * with the folder's own audio count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class DiscGroupingUtils {
    // matches names such as "CD 1", "disc-02", "Side 3" or "vol. 4"
    public static final Regex DISC_PATTERN;

    static {
        // Matching is case-insensitive and the name must end in one to three digits, with an
        // optional keyword prefix. Example: "Disc 2" matches through the disc keyword, a bare "12"
        // matches because the prefix is optional, and "1234" fails because only three digits may
        // end the name.
        DISC_PATTERN = new Regex("(?i)^((.*[\\s._-])?(cd|disc|disk|tape|side)|part|teil|vol\\.?|volume)?[\\s._-]*\\d{1,3}$");
    }

    public static final ArrayList getNumberedTracks(final FileNode folder) {
        final Iterable children = folder.getChildren();
        final ArrayList result = new ArrayList();
        final Iterator<Object> iterator = children.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final FileNode child = (FileNode)next;
            final boolean directory = child.isDirectory();
            // Only directories with at least one audio file, as counted by AudioFileCounter, are
            // kept; plain files and empty subfolders are skipped.
            if (directory && AudioFileCounter.count(child) > 0) {
                result.add(next);
            }
        }
        return result;
    }

    public static final boolean isDiscNumbered(final FileNode folder) {
        String name;
        // A null name becomes empty, which cannot match because the pattern needs at least one
        // digit.
        if ((name = folder.getName()) == null) {
            name = "";
        }
        final String trimmed = StringsKt.trim(name).toString();
        final Regex discPattern = DiscGroupingUtils.DISC_PATTERN;
        boolean matches = true;
        if (!discPattern.matches(trimmed)) {
            matches = false;
        }
        return matches;
    }

    public static final AlbumGroup buildAlbumGroup(final FileNode folder, final String s) {
        final List<FileNode> numberedTracks = (List<FileNode>)getNumberedTracks(folder);
        final ArrayList list = new ArrayList();
        final ArrayList list2 = new ArrayList();
        // Each candidate goes to exactly one list: disc-style names into list, all others into
        // list2.
        for (final FileNode element : numberedTracks) {
            final boolean discNumbered = isDiscNumbered(element);
            if (discNumbered) {
                list.add(element);
            }
            else {
                list2.add(element);
            }
        }
        final String displayName = StringUtils.displayNameOf(folder);
        final int audioFileCount = AudioFileCounter.count(folder);
        final int size = list.size();
        final int size2 = list2.size();
        final Integer value = size2;
        Integer otherCount;
        // Example: zero or one non-disc subfolders give an other-count of 0, three give 3; a
        // single stray subfolder is not counted.
        if (size2 <= 1) {
            otherCount = null;
        }
        else {
            otherCount = value;
        }
        return new AlbumGroup(folder, new FolderInfo(displayName, s, audioFileCount, size, (otherCount != null) ? otherCount : 0, null, false));
    }
}
