// Holds the app's displayNameOf (the name a folder is shown by) under the invented name StringUtils.
package unnamed;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * The name a folder is shown by: its own name, else the last segment of its uri.
     */
    public static String displayNameOf(FileNode node) {
        String name = node.getName();
        return name != null ? name : String.valueOf(node.getFile().getUri().getLastPathSegment());
    }
}
