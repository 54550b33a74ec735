/*
 * Runs both calls through CoroutinesRoom.execute on the database given to the constructor. The
 * read runs outside a transaction and the insert inside one.
 */
package voice.data.repo.internals.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

import kotlin.coroutines.Continuation;

import voice.app.scanner.MediaAnalyzer;
import voice.data.BookContent;

/**
 * The book content DAO over the table content2. Its row mapping is BookContentDao_Impl$3, its
 * insert statement ChapterDao_Impl$1 (statement 1) and its write transaction ChapterDao_Impl$2.
 */
public final class BookContentDao_Impl implements BookContentDao {
    public final MediaAnalyzer __converters = new MediaAnalyzer(1);

    public final RoomDatabase __db;

    public final ChapterDao_Impl$1 __insertionAdapterOfBookContent;

    public BookContentDao_Impl(RoomDatabase database) {
        __db = database;
        // The adapter is built once per DAO instance.
        __insertionAdapterOfBookContent = new ChapterDao_Impl$1(this, database, 1);
    }

    @Override
    public final Object all(Continuation<? super List<BookContent>> continuation) {
        // The query has no bound arguments and selects every content2 row for the mapping
        // callable.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM content2", 0);
        // false means no transaction. The CancellationSignal lets a cancelled coroutine cancel the
        // running query.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new BookContentDao_Impl$3(this, statement, 0), continuation);
    }

    @Override
    public final Object insert(BookContent content, Continuation continuation) {
        // true means the write runs inside a transaction.
        return CoroutinesRoom.execute(__db, true, new ChapterDao_Impl$2(this, 1, content), continuation);
    }
}
