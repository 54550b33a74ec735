// Stands in for Room's androidx.room.util.StringUtil.newStringBuilder followed by append, which the DAOs call under an R8 synthetic name.
package voice.data.repo.internals.dao;

import androidx.room.util.StringUtil;

final class ResultKt$$ExternalSyntheticCheckNotZero0 {
    private ResultKt$$ExternalSyntheticCheckNotZero0() {
    }

    static StringBuilder m(String start) {
        return StringUtil.newStringBuilder().append(start);
    }
}
