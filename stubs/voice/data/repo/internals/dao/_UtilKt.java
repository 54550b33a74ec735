// Stands in for Room's androidx.room.util.DBUtil.query and CursorUtil.getColumnIndexOrThrow, which the DAOs call under the name _UtilKt.
package voice.data.repo.internals.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

final class _UtilKt {
    private _UtilKt() {
    }

    static Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }

    static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
