/*
 * Runs one database action for a DAO and returns its result, for callers that hand it to Room's
 * coroutine executor. statementIds 0 to 3 are writes: each runs in its own transaction and inserts
 * a chapter, book content or bookmark through that DAO's insertion adapter, or deletes a bookmark
 * by id. Any other statementId runs a prepared bookmark query and maps every row into a Bookmark.
 * The caller must pair statementId with the right DAO and argument types, or a cast in call or
 * execute fails.
 */
package voice.data.repo.internals.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.Instant;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import voice.app.scanner.MediaAnalyzer;
import voice.common.BookId;
import voice.data.BookContent;
import voice.data.Bookmark;
import voice.data.Chapter;
import voice.data.ChapterId;

/**
 * Shared callable: statementId 0-3 run write transactions, anything else loads bookmarks.
 */
public final class ChapterDao_Impl$2 implements Callable<Object> {
    /**
     * Chooses the branch in call and then again in execute.
     */
    public final int statementId;
    public final Object dao;
    /**
     * Either the entity or id to write, or a RoomSQLiteQuery that this callable releases once the
     * read has finished.
     */
    public final Object query;

    /**
     * The type of query depends on statementId: 0 a Chapter, 1 a BookContent, 2 a Bookmark, 3 a
     * Bookmark.Id, anything else a RoomSQLiteQuery. dao must match as well: ChapterDao_Impl for 0,
     * BookContentDao_Impl for 1, BookmarkDao_Impl otherwise.
     */
    public ChapterDao_Impl$2(Object dao, int statementId, Object query) {
        this.statementId = statementId;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Each write id goes to execute, which switches on statementId again and returns
        // Unit.INSTANCE.
        switch(this.statementId) {
            case 0:
                Unit unit = execute();
                return unit;
            case 1:
                Unit unit_2 = execute();
                return unit_2;
            case 2:
                Unit unit_3 = execute();
                return unit_3;
            case 3:
                Unit unit_4 = execute();
                return unit_4;

            default:
                BookmarkDao_Impl bookmarkDao = (BookmarkDao_Impl) this.dao;
                RoomDatabase db = bookmarkDao.__db;
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.query;
                // Runs the query on the DAO's database; the cursor and the pooled query are both
                // freed in the finally block.
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    // Columns are looked up by name, so the SELECT may order them freely, but a
                    // missing column throws before any row is read.
                    int columnIndexOrThrow =
                            CursorUtil.getColumnIndexOrThrow(
                                    cursor,
                                    "bookId");
                    int columnIndexOrThrow2 =
                            CursorUtil.getColumnIndexOrThrow(
                                    cursor,
                                    "chapterId");
                    int columnIndexOrThrow3 =
                            CursorUtil.getColumnIndexOrThrow(
                                    cursor,
                                    "title");
                    int columnIndexOrThrow4 =
                            CursorUtil.getColumnIndexOrThrow(
                                    cursor,
                                    "time");
                    int columnIndexOrThrow5 =
                            CursorUtil.getColumnIndexOrThrow(
                                    cursor,
                                    "addedAt");
                    int columnIndexOrThrow6 =
                            CursorUtil.getColumnIndexOrThrow(
                                    cursor,
                                    "setBySleepTimer");
                    int columnIndexOrThrow7 =
                            CursorUtil.getColumnIndexOrThrow(
                                    cursor,
                                    "id");
                    // The list capacity comes from the row count, so a query with no rows returns
                    // an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string =
                                cursor.isNull(columnIndexOrThrow)
                                        ? null
                                        : cursor.getString(columnIndexOrThrow);

                        bookmarkDao.__converters.getClass();
                        // A NULL bookId column makes this check throw, which aborts the whole
                        // read; the same holds for chapterId and id below.
                        Intrinsics.checkNotNullParameter(string, "value");
                        BookId bookId = new BookId(string);
                        String string1 =
                                cursor.isNull(columnIndexOrThrow2)
                                        ? null
                                        : cursor.getString(columnIndexOrThrow2);

                        bookmarkDao.__converters.getClass();
                        Intrinsics.checkNotNullParameter(string1, "value");
                        ChapterId chapterId = new ChapterId(string1);
                        String string2 =
                                cursor.isNull(columnIndexOrThrow3)
                                        ? null
                                        : cursor.getString(columnIndexOrThrow3);

                        // A NULL time column is read by getLong as 0.
                        long j = cursor.getLong(columnIndexOrThrow4);
                        String string3 =
                                cursor.isNull(columnIndexOrThrow5)
                                        ? null
                                        : cursor.getString(columnIndexOrThrow5);

                        bookmarkDao.__converters.getClass();
                        Instant instant = MediaAnalyzer.toInstant(string3);
                        // Undoes the 1/0 encoding, for example 1 gives true and 0 gives false.
                        boolean setBySleepTimer = cursor.getInt(columnIndexOrThrow6) != 0;
                        String string4 =
                                cursor.isNull(columnIndexOrThrow7)
                                        ? null
                                        : cursor.getString(columnIndexOrThrow7);

                        bookmarkDao.__converters.getClass();
                        Intrinsics.checkNotNullParameter(string4, "value");
                        arrayList.add(
                                new Bookmark(
                                        bookId,
                                        chapterId,
                                        string2,
                                        j,
                                        instant,
                                        setBySleepTimer,
                                        new Bookmark.Id(UUID.fromString(string4))));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
        }
    }

    /**
     * Performs one write and returns Unit.INSTANCE for every statementId.
     */
    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        int planNumber = this.statementId;

        Object obj = query;
        Object obj2 = dao;
        switch (planNumber) {
            case 0:
                ChapterDao_Impl chapterDao = (ChapterDao_Impl) obj2;
                RoomDatabase db = chapterDao.__db;
                // Only if the insert returns does setTransactionSuccessful run; if it throws,
                // endTransaction rolls the insert back and the exception reaches the caller.
                db.beginTransaction();
                try {
                    chapterDao.__insertionAdapterOfChapter.insert((Chapter) obj);
                    chapterDao.__db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return unit;

            case 1:
                BookContentDao_Impl contentDao = (BookContentDao_Impl) obj2;
                RoomDatabase db_3 = contentDao.__db;
                db_3.beginTransaction();
                try {
                    contentDao.__insertionAdapterOfBookContent.insert((BookContent) obj);
                    contentDao.__db.setTransactionSuccessful();
                    return unit;
                } finally {
                    db_3.endTransaction();
                }

            case 2:
                BookmarkDao_Impl bookmarkDao = (BookmarkDao_Impl) obj2;
                RoomDatabase db_2 = bookmarkDao.__db;
                db_2.beginTransaction();
                try {
                    bookmarkDao.__insertionAdapterOfBookmark.insert((Bookmark) obj);
                    bookmarkDao.__db.setTransactionSuccessful();
                    return unit;
                } finally {
                    db_2.endTransaction();
                }

            case 3:
                BookmarkDao_Impl bookmarkDao_4 = (BookmarkDao_Impl) obj2;
                // A shared prepared statement is reused between calls, so each acquire must be
                // paired with the release in the finally block below.
                SharedSQLiteStatement stmt = bookmarkDao_4.__preparedStmtOfDeleteBookmark;

                SupportSQLiteStatement acquire = stmt.acquire();
                Bookmark.Id id = (Bookmark.Id) obj;
                bookmarkDao_4.__converters.getClass();
                Intrinsics.checkNotNullParameter(id, "id");
                String idString = id.value.toString();
                Intrinsics.checkNotNullExpressionValue(idString, "id.value.toString()");
                // The bookmark id is bound as UUID text at index 1, the same form the insertion
                // adapter writes to the id column.
                acquire.bindString(1, idString);

                RoomDatabase db_4 = bookmarkDao_4.__db;
                db_4.beginTransaction();
                try {
                    // The delete commits only if executeUpdateDelete returns normally; an id with
                    // no row deletes nothing and does not fail.
                    acquire.executeUpdateDelete();
                    bookmarkDao_4.__db.setTransactionSuccessful();
                    return unit;
                } finally {
                    db_4.endTransaction();
                    // The statement goes back to the shared slot only after the transaction has
                    // ended.
                    stmt.release(acquire);
                }
        }
        // A statementId outside 0 to 3 does nothing here.
        return unit;
    }
}
