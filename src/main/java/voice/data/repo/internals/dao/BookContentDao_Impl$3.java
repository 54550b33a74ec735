/*
 * Runs a prepared Room query on the owning DAO's database and turns the resulting cursor into a
 * list: full BookContent objects when the selector is 0, bare BookIds otherwise. The DAO supplies
 * the database and the converter holder whose Json instance decodes each row's chapter list. The
 * cursor is walked once, and each row becomes one list element. The cursor and the statement are
 * released when the call ends, whether it returns or throws.
 */
package voice.data.repo.internals.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.io.File;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;


import unnamed.BookMetadata;
import voice.app.scanner.MediaAnalyzer;
import voice.common.BookId;
import voice.data.BookContent;
import voice.data.ChapterId;

public final class BookContentDao_Impl$3 implements Callable {

  // 0 loads whole book rows, any other value loads only the book ids.
  public final /* synthetic */ int $r8$classId;

  /**
   * The prepared query to run; call() releases it in its finally block, so one instance serves a
   * single run.
   */
  public final RoomSQLiteQuery val$_statement;

  public final /* synthetic */ BookContentDao_Impl this$0;

  /**
   * Only stores the owning DAO, the statement and the selector; nothing touches the database until
   * call().
   */
  public BookContentDao_Impl$3(
      BookContentDao_Impl bookContentDao_Impl, RoomSQLiteQuery roomSQLiteQuery, int i) {
    this.$r8$classId = i;
    this.this$0 = bookContentDao_Impl;
    this.val$_statement = roomSQLiteQuery;
  }

  @Override
  public final Object call() {
    switch (this.$r8$classId) {
      case 0:
        BookContentDao_Impl bookContentDao_Impl = this.this$0;
        RoomDatabase roomDatabase = bookContentDao_Impl.__db;
        MediaAnalyzer converters = bookContentDao_Impl.__converters;
        RoomSQLiteQuery roomSQLiteQuery = this.val$_statement;
        // Passing false asks Room not to copy the cursor into memory, and null means the query
        // runs without a cancellation signal.
        Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
          // Column positions are looked up by name once, before the loop; a missing column throws
          // here, before any row is read.
          int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
          int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "playbackSpeed");
          int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "skipSilence");
          int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
          int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "lastPlayedAt");
          int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "author");
          int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "name");
          int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "addedAt");
          int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "chapters");
          int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "currentChapter");
          int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "positionInChapter");
          int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "cover");
          int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "gain");
          // The list is presized to the row count, so adding rows never makes it grow.
          ArrayList arrayList = new ArrayList(query.getCount());
          while (query.moveToNext()) {
            String idValue =
                query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
            // A NULL id aborts the whole load with an exception, because BookId is built from a
            // non-null value; the chapters and currentChapter columns below are checked the same
            // way.
            Intrinsics.checkNotNullParameter(idValue, "value");
            BookId id = new BookId(idValue);
            float playbackSpeed = query.getFloat(columnIndexOrThrow2);
            // Booleans are stored as integers: 0 reads as false, and any other value, such as 1 or
            // 2, reads as true.
            boolean skipSilence = query.getInt(columnIndexOrThrow3) != 0;
            boolean isActive = query.getInt(columnIndexOrThrow4) != 0;
            Instant lastPlayedAt =
                MediaAnalyzer.toInstant(
                    query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
            String author =
                query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
            String name =
                query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
            Instant addedAt =
                MediaAnalyzer.toInstant(
                    query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
            String chaptersJson =
                query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
            Intrinsics.checkNotNullParameter(chaptersJson, "string");
            // The chapters column holds a JSON array, decoded through the DAO's Json instance into
            // a list of ChapterId in stored order.
            List chapters =
                (List)
                    ((Json) converters.ffProbeAnalyze)
                        .decodeFromString(
                            BuiltinSerializersKt.ListSerializer(ChapterId.Companion.serializer()), chaptersJson);
            String currentChapterValue =
                query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
            Intrinsics.checkNotNullParameter(currentChapterValue, "value");
            ChapterId currentChapter = new ChapterId(currentChapterValue);
            long positionInChapter = query.getLong(columnIndexOrThrow11);
            String coverPath =
                query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
            // A NULL cover column gives a null File; otherwise the stored path goes through
            // MediaAnalyzer.toFile.
            File cover = coverPath == null ? null : MediaAnalyzer.toFile(coverPath);
            float gain = query.getFloat(columnIndexOrThrow13);
            // Only name, author and cover reach BookMetadata; its other slots stay null because
            // this query's columns do not supply them.
            arrayList.add(
                new BookContent(
                    id,
                    playbackSpeed,
                    skipSilence,
                    isActive,
                    lastPlayedAt,
                    addedAt,
                    chapters,
                    currentChapter,
                    positionInChapter,
                    gain,
                    new BookMetadata(name, author, null, null, null, null, null, null, cover, null)));
          }
          return arrayList;
        } finally {
          // The cursor is closed and the statement released even when a decode or a null check
          // throws, so the pooled query is always handed back.
          query.close();
          roomSQLiteQuery.release();
        }
      default:
        BookContentDao_Impl bookContentDao_Impl2 = this.this$0;
        RoomDatabase roomDatabase2 = bookContentDao_Impl2.__db;
        RoomSQLiteQuery roomSQLiteQuery2 = this.val$_statement;
        Cursor query2 = DBUtil.query(roomDatabase2, roomSQLiteQuery2, false, null);
        try {
          ArrayList arrayList2 = new ArrayList(query2.getCount());
          while (query2.moveToNext()) {
            // This branch reads the id by position 0, not by name, so its query must return the
            // book id as the first column.
            String value = query2.isNull(0) ? null : query2.getString(0);
            Intrinsics.checkNotNullParameter(value, "value");
            arrayList2.add(new BookId(value));
          }
          return arrayList2;
        } finally {
          query2.close();
          roomSQLiteQuery2.release();
        }
    }
  }
}
