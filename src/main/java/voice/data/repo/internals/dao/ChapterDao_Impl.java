/*
 * Reads and writes chapters in the chapters2 table through Room. Each query method builds a bound
 * RoomSQLiteQuery and runs it through CoroutinesRoom.execute with a ChapterDao_Impl$3 reader.
 * insert runs a ChapterDao_Impl$2 write that uses the insertion adapter inside a transaction.
 */
package voice.data.repo.internals.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import voice.app.scanner.MediaAnalyzer;
import kotlin.coroutines.Continuation;

import voice.data.Chapter;
import voice.data.ChapterId;

public final class ChapterDao_Impl implements ChapterDao {
    /**
     * Shared by every statement of this DAO for timestamp conversion and, through its
     * ffProbeAnalyze field, for the JSON of mark data.
     */
    public final MediaAnalyzer __converters = new MediaAnalyzer(1);

    public final RoomDatabase __db;

    /**
     * Built once with statementId 0, so it always writes to chapters2.
     */
    public final ChapterDao_Impl$1 __insertionAdapterOfChapter;

    public ChapterDao_Impl(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfChapter = new ChapterDao_Impl$1(this, database, 0);
    }

    public final Object chapters(List<? extends ChapterId> ids, Continuation<? super List<Chapter>> continuation) {
        // One placeholder is added per id; for example three ids give SELECT * FROM chapters2
        // WHERE id IN (?,?,?).
        StringBuilder stringBuilder = StringUtil.newStringBuilder().append("SELECT * FROM chapters2 WHERE id IN (");
        int N = ids.size();
        StringUtil.appendPlaceholders(stringBuilder, N);
        stringBuilder.append(")");
        // The argument count must equal the number of placeholders, here N.
        RoomSQLiteQuery queryStatement = RoomSQLiteQuery.acquire(stringBuilder.toString(), N + 0);
        int argIndex = 1;

        Iterator<? extends ChapterId> iterator = ids.iterator();
        while(iterator.hasNext()) {
            ChapterId value = iterator.next();
            MediaAnalyzer converter = __converters;
            converter.getClass();

            Intrinsics.checkNotNullParameter(value, "id");
            // Arguments are bound from index 1 in iteration order, so the k-th id fills the k-th
            // placeholder.
            if (value.value == null) {
                queryStatement.bindNull(argIndex);
            } else {
                queryStatement.bindString(argIndex, value.value);
            }
            argIndex++;
        }

        CancellationSignal connCancellationSignal = new CancellationSignal();
        // statementId 1 selects the list branch of ChapterDao_Impl$3.
        Callable callable = new ChapterDao_Impl$3(this, queryStatement, 1);
        return CoroutinesRoom.execute(__db, false, connCancellationSignal, callable, continuation);
    }

    public final Object chapter(ChapterId id, Continuation<? super Chapter> continuation) {
        RoomSQLiteQuery queryStatement = RoomSQLiteQuery.acquire("SELECT * FROM chapters2 WHERE id = ?", 1);
        queryStatement.bindString(1, id.value);
        // statementId 0 maps only the first row, giving null when no chapter has that id.
        Callable callable = new ChapterDao_Impl$3(this, queryStatement, 0);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), callable, continuation);
    }

    public final Object insert(Chapter chapter, Continuation continuation) {
        // The true flag asks Room to run the callable as a write in a transaction, and statementId
        // 0 makes it insert through __insertionAdapterOfChapter.
        return CoroutinesRoom.execute(__db, true, new ChapterDao_Impl$2(this, 0, chapter), continuation);
    }
}
