// Stands in for Room's androidx.room.util.StringUtil.appendPlaceholders, which the DAOs call under the name _JvmPlatformKt.
package voice.data.repo.internals.dao;

import androidx.room.util.StringUtil;

final class _JvmPlatformKt {
    private _JvmPlatformKt() {
    }

    static void appendPlaceholders(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
