// Stands in for Room's StringUtil.appendPlaceholders under the invented name SqlPlaceholders.
package unnamed;

import androidx.room.util.StringUtil;

public final class SqlPlaceholders {
    private SqlPlaceholders() {
    }

    public static void appendPlaceholders(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
