/*
 * Reads chapter rows for ChapterDao_Impl and turns them into Chapter objects, either the first row
 * only or every row as a list. ChapterDao_Impl builds and binds the RoomSQLiteQuery, wraps it in
 * this callable and passes it to Room's coroutine executor, which calls call. Each row maps id to
 * ChapterId, converts fileLastModified with MediaAnalyzer.toInstant and decodes markData from JSON
 * with the DAO's converter. Both branches release the query after use, so an instance can be
 * called only once.
 */
package voice.data.repo.internals.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;


import voice.app.scanner.MediaAnalyzer;
import voice.data.Chapter;
import voice.data.ChapterId;
import voice.data.MarkData;

/**
 * Chapter query callable: statementId 0 loads a single chapter, anything else a list of chapters.
 */
public final class ChapterDao_Impl$3 implements Callable<Object> {
    /**
     * Selects the branch in call: 0 for a single chapter, anything else for a list.
     */
    public final int statementId;
    public final ChapterDao_Impl dao;
    /**
     * A pooled query, already bound, that this callable releases in either branch.
     */
    public final RoomSQLiteQuery statement;

    public ChapterDao_Impl$3(ChapterDao_Impl dao, RoomSQLiteQuery statement, int planNumber) {
        this.statementId = planNumber;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        RoomSQLiteQuery statement = this.statement;
        ChapterDao_Impl dao = this.dao;
        switch (this.statementId) {
            case 0:
                RoomDatabase db = dao.__db;
                MediaAnalyzer converter = dao.__converters;

                // Runs the query without a cancellation signal on the DAO's database.
                Cursor queryResult = DBUtil.query(db, statement, false, null);
                try {
                    // Columns are found by name, so a result missing any of these five columns
                    // throws before any row is read.
                    int idId =
                            CursorUtil.getColumnIndexOrThrow(
                                    queryResult,
                                    "id");
                    int nameId =
                            CursorUtil.getColumnIndexOrThrow(
                                    queryResult,
                                    "name");
                    int durationId =
                            CursorUtil.getColumnIndexOrThrow(
                                    queryResult,
                                    "duration");
                    int fileLastModifiedId =
                            CursorUtil.getColumnIndexOrThrow(
                                    queryResult,
                                    "fileLastModified");
                    int markDataId =
                            CursorUtil.getColumnIndexOrThrow(
                                    queryResult,
                                    "markData");
                    // Only the first row is mapped; further rows, if the query returns any, are
                    // ignored.
                    if (queryResult.moveToFirst()) {
                        String idString =
                                queryResult.isNull(idId)
                                        ? null
                                        : queryResult.getString(idId);

                        converter.getClass();
                        // A NULL id column makes this check throw instead of producing a Chapter
                        // with no id.
                        Intrinsics.checkNotNullParameter(idString, "value");
                        ChapterId id = new ChapterId(idString);
                        String name =
                                queryResult.isNull(nameId)
                                        ? null
                                        : queryResult.getString(nameId);

                        // A NULL duration would be read by getLong as 0.
                        long duration = queryResult.getLong(durationId);
                        String timestamp =
                                queryResult.isNull(fileLastModifiedId)
                                        ? null
                                        : queryResult.getString(fileLastModifiedId);

                        // The stored timestamp text is converted back with the same converter
                        // class that wrote it.
                        Instant fileLastModified = MediaAnalyzer.toInstant(timestamp);
                        String markDataJson =
                                queryResult.isNull(markDataId)
                                        ? null
                                        : queryResult.getString(markDataId);

                        // A NULL markData column throws here; an empty mark list is stored as []
                        // and decodes to an empty list.
                        Intrinsics.checkNotNullParameter(markDataJson, "string");

                        Json converter_2 = (Json) converter.ffProbeAnalyze;
                        // The JSON is decoded as a list of MarkData; text that does not match that
                        // shape makes decodeFromString throw.
                        List markData =
                                (List) converter_2.decodeFromString(
                                                BuiltinSerializersKt.ListSerializer(
                                                        MarkData.Companion.serializer()),
                                            markDataJson);
                        return new Chapter(id, name, duration, fileLastModified, markData);
                    }
                    // With no matching row the result is null, so callers must handle a missing
                    // chapter.
                    return null;
                } finally {
                    // Closes the cursor and releases the pooled query even when mapping throws.
                    queryResult.close();
                    statement.release();
                }

            default:
                RoomDatabase db_2 = dao.__db;
                MediaAnalyzer converter_3 = dao.__converters;

                Cursor queryResult_2 = DBUtil.query(db_2, statement, false, null);
                try {
                    int idId_2 =
                            CursorUtil.getColumnIndexOrThrow(
                                    queryResult_2,
                                    "id");
                    int nameId_2 =
                            CursorUtil.getColumnIndexOrThrow(
                                    queryResult_2,
                                    "name");
                    int durationId_2 =
                            CursorUtil.getColumnIndexOrThrow(
                                    queryResult_2,
                                    "duration");
                    int fileLastModifiedId_2 =
                            CursorUtil.getColumnIndexOrThrow(
                                    queryResult_2,
                                    "fileLastModified");
                    int markDataId_2 =
                            CursorUtil.getColumnIndexOrThrow(
                                    queryResult_2,
                                    "markData");
                    // Sized from the row count; with no rows the result is an empty list.
                    ArrayList arrayList = new ArrayList(queryResult_2.getCount());
                    // Rows are added in the order the cursor returns them, and SQL IN gives no
                    // order, so the list does not follow the order of the ids passed in.
                    while (queryResult_2.moveToNext()) {
                        String idString_2 =
                                queryResult_2.isNull(idId_2)
                                        ? null
                                        : queryResult_2.getString(idId_2);

                        converter_3.getClass();
                        Intrinsics.checkNotNullParameter(idString_2, "value");
                        ChapterId id_2 = new ChapterId(idString_2);
                        String name_2 =
                                queryResult_2.isNull(nameId_2)
                                        ? null
                                        : queryResult_2.getString(nameId_2);

                        long duration_2 = queryResult_2.getLong(durationId_2);
                        String timestamp_2 =
                                queryResult_2.isNull(fileLastModifiedId_2)
                                        ? null
                                        : queryResult_2.getString(fileLastModifiedId_2);

                        Instant fileLastModified_2 = MediaAnalyzer.toInstant(timestamp_2);
                        String markDataJson_2 =
                                queryResult_2.isNull(markDataId_2)
                                        ? null
                                        : queryResult_2.getString(markDataId_2);

                        Intrinsics.checkNotNullParameter(markDataJson_2, "string");

                        Json converter_4 = (Json) converter_3.ffProbeAnalyze;

                        List markData_2 =
                                (List) converter_4.decodeFromString(
                                    BuiltinSerializersKt.ListSerializer(
                                            MarkData.Companion.serializer()),
                                            markDataJson_2);

                        // Each row is mapped exactly as in the single-row branch, with the same
                        // null checks and the same JSON decoding.
                        arrayList.add(new Chapter(
                                id_2,
                                name_2,
                                duration_2,
                                fileLastModified_2,
                                markData_2));
                    }
                    return arrayList;
                } finally {
                    // Freed in the same order as the single-row branch: cursor first, then the
                    // pooled query.
                    queryResult_2.close();
                    statement.release();
                }
        }
    }
}
