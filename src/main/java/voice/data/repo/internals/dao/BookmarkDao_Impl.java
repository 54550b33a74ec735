/*
 * Builds Room queries for bookmarks and runs them as suspending calls on the given database. The
 * read binds each chapter id into an IN list and runs outside a transaction with a cancellation
 * signal. Adding and deleting a bookmark run inside a transaction. Each operation is a
 * ChapterDao_Impl$2 callable built around this DAO.
 */
package voice.data.repo.internals.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import voice.app.scanner.MediaAnalyzer;
import voice.data.Bookmark;
import voice.data.ChapterId;

public final class BookmarkDao_Impl implements BookmarkDao {
    public final MediaAnalyzer __converters;
    public final RoomDatabase __db;
    public final ChapterDao_Impl$1 __insertionAdapterOfBookmark;
    public final BookmarkDao_Impl$2 __preparedStmtOfDeleteBookmark;

    /**
     * Creates the converter holder, the insertion adapter and the delete statement once, so every
     * later call reuses them.
     */
    public BookmarkDao_Impl(RoomDatabase database) {
        this.__converters = new MediaAnalyzer(1);
        this.__db = database;
        this.__insertionAdapterOfBookmark = new ChapterDao_Impl$1(this, database, 2);
        this.__preparedStmtOfDeleteBookmark = new BookmarkDao_Impl$2(this, database, 0);
    }

    public final Object allForChapters(List chapterIds, Continuation continuation) {
        StringBuilder stringBuilderM = StringUtil.newStringBuilder().append("SELECT * FROM bookmark2 WHERE chapterId IN(");
        // SQLite bind indices start at 1
        int i = 1;
        // appendPlaceholders writes one comma-separated ? per id, so three ids give IN(?,?,?), and
        // the query is then acquired with exactly three arguments.
        StringUtil.appendPlaceholders(stringBuilderM, chapterIds.size());
        stringBuilderM.append(")");
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire(stringBuilderM.toString(), chapterIds.size() + 0);
        Iterator it = chapterIds.iterator();
        while (it.hasNext()) {
            ChapterId chapterId = (ChapterId) it.next();
            this.__converters.getClass();
            Intrinsics.checkNotNullParameter(chapterId, "id");
            String str = chapterId.value;
            // A null id value binds SQL NULL, which never matches a row in an IN list.
            if (str == null) {
                roomSQLiteQueryAcquire.bindNull(i);
            } else {
                roomSQLiteQueryAcquire.bindString(i, str);
            }
            i++;
        }
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        CancellationSignal cancellationSignal = new CancellationSignal();
        ChapterDao_Impl$2 chapterDaoCallable = new ChapterDao_Impl$2(this, 4, roomSQLiteQueryAcquire);
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, chapterDaoCallable, continuation);
    }

    public final Object addBookmark(Bookmark bookmark, Continuation continuation) {
        // Passing true runs the insert inside a database transaction.
        return CoroutinesRoom.execute(this.__db, true, new ChapterDao_Impl$2(this, 2, bookmark), continuation);
    }

    public final Object deleteBookmark(Bookmark.Id id, Continuation continuation) {
        // The delete also runs inside a transaction, with the bookmark id handed to the callable.
        return CoroutinesRoom.execute(this.__db, true, new ChapterDao_Impl$2(this, 3, id), continuation);
    }
}
