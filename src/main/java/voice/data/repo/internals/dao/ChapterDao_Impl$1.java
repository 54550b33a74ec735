/*
 * Turns chapter, book-content and bookmark objects into the arguments of a prepared INSERT OR
 * REPLACE statement. Room's insertion machinery calls createQuery for the SQL and then bind for
 * each entity, which fills the placeholders in the same column order as that SQL. Timestamps
 * become strings through MediaAnalyzer.fromInstant, and list fields become JSON through the Json
 * instance held in the converter's ffProbeAnalyze field. One statementId picks both the SQL and
 * the binding branch, so one instance only ever writes one table.
 */
package voice.data.repo.internals.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;


import voice.app.scanner.MediaAnalyzer;
import voice.data.BookContent;
import voice.data.Bookmark;
import voice.data.Chapter;
import voice.data.ChapterId;
import voice.data.MarkData;

/**
 * Shared insertion adapter: statementId 0 inserts chapters, 1 book contents, anything else bookmarks.
 */
public final class ChapterDao_Impl$1 extends EntityInsertionAdapter {
    /**
     * Fixed at construction, so createQuery and bind always take the matching branch for the same
     * table.
     */
    public final int statementId;
    /**
     * Cast in bind to ChapterDao_Impl for 0, BookContentDao_Impl for 1 and BookmarkDao_Impl
     * otherwise; a DAO that does not match statementId fails with ClassCastException on the first
     * bind.
     */
    public final Object dao;

    public ChapterDao_Impl$1(Object dao, RoomDatabase db, int statementId) {
        super(db);
        this.statementId = statementId;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, SQLite deletes a row that conflicts on a unique or primary key before
        // inserting, so saving an existing entity overwrites it instead of failing.
        switch (statementId) {
            case 0:
                return "INSERT OR REPLACE INTO `chapters2` (`id`,`name`,`duration`,`fileLastModified`,`markData`) VALUES (?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `content2` (`id`,`playbackSpeed`,`skipSilence`,`isActive`,`lastPlayedAt`,`author`,`name`,`addedAt`,`chapters`,`currentChapter`,`positionInChapter`,`cover`,`gain`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `bookmark2` (`bookId`,`chapterId`,`title`,`time`,`addedAt`,`setBySleepTimer`,`id`) VALUES (?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Indexes are 1-based and passed before the value. Each index must equal its placeholder's
        // position in the matching createQuery statement.
        switch (statementId) {
            case 0: {
                Chapter value = (Chapter) entity;
                ChapterDao_Impl chapterDao = (ChapterDao_Impl) dao;
                MediaAnalyzer converter = chapterDao.__converters;
                converter.getClass();
                // checkNotNullParameter throws when the ChapterId itself is null; only a null
                // inner value becomes SQL NULL in column 1.
                Intrinsics.checkNotNullParameter(value.id, "id");
                if (value.id.value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.id.value);
                }

                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                statement.bindLong(3, value.duration);

                MediaAnalyzer converter_2 = chapterDao.__converters;
                converter_2.getClass();
                // The modification time is stored as the text that fromInstant returns, and the
                // read path turns it back with MediaAnalyzer.toInstant.
                String instantLong = MediaAnalyzer.fromInstant(value.fileLastModified);
                statement.bindString(4, instantLong);

                Intrinsics.checkNotNullParameter(value.markData, "data");
                Json json = (Json) converter_2.ffProbeAnalyze;
                // The whole mark list is stored as one JSON string in column 5, so an empty list
                // is written as [] rather than NULL.
                String data = json.encodeToString(BuiltinSerializersKt.ListSerializer(MarkData.Companion.serializer()), value.markData);
                statement.bindString(5, data);
                return;
            }
            case 1: {
                BookContent content = (BookContent) entity;
                BookContentDao_Impl contentDao = (BookContentDao_Impl) dao;
                MediaAnalyzer converter = contentDao.__converters;
                converter.getClass();
                Intrinsics.checkNotNullParameter(content.id, "id");
                if (content.id.value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, content.id.value);
                }
                statement.bindDouble(2, content.playbackSpeed);
                // SQLite has no boolean type, so true is stored as 1 and false as 0; the same
                // holds for isActive in column 4.
                statement.bindLong(3, content.skipSilence ? 1 : 0);
                statement.bindLong(4, content.isActive ? 1 : 0);

                MediaAnalyzer converter_2 = contentDao.__converters;
                converter_2.getClass();
                statement.bindString(5, MediaAnalyzer.fromInstant(content.lastPlayedAt));

                if (content.metadata.author == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, content.metadata.author);
                }
                if (content.metadata.name == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, content.metadata.name);
                }
                // lastPlayedAt and addedAt go through the same fromInstant conversion, in columns
                // 5 and 8.
                statement.bindString(8, MediaAnalyzer.fromInstant(content.addedAt));

                Intrinsics.checkNotNullParameter(content.chapters, "list");
                Json json = (Json) converter_2.ffProbeAnalyze;
                // The chapter ids are kept as one JSON array in column 9, and their order in the
                // array is the order of content.chapters.
                String chapters = json.encodeToString(BuiltinSerializersKt.ListSerializer(ChapterId.Companion.serializer()), (List<ChapterId>) content.chapters);
                statement.bindString(9, chapters);

                ChapterId currentChapter = content.currentChapter;
                Intrinsics.checkNotNullParameter(currentChapter, "id");
                // currentChapter must be non-null, but its string value may be null and is then
                // bound as NULL.
                if (currentChapter.value == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, currentChapter.value);
                }
                statement.bindLong(11, content.positionInChapter);

                File cover = content.metadata.cover;
                String coverPath;
                // With no cover file, column 12 is NULL; otherwise the file's absolute path is
                // stored, so a relative File is resolved against the working directory when it is
                // written.
                if (cover == null) {
                    coverPath = null;
                } else {
                    coverPath = cover.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(coverPath, "file.absolutePath");
                }
                if (coverPath == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, coverPath);
                }
                statement.bindDouble(13, content.gain);
                return;
            }
            default: {
                Bookmark bookmark = (Bookmark) entity;
                BookmarkDao_Impl bookmarkDao = (BookmarkDao_Impl) dao;
                MediaAnalyzer converter = bookmarkDao.__converters;
                converter.getClass();
                Intrinsics.checkNotNullParameter(bookmark.bookId, "id");
                // The book and chapter ids are unwrapped to their string values in the same way as
                // in the other branches, with NULL for a null value.
                if (bookmark.bookId.value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, bookmark.bookId.value);
                }

                bookmarkDao.__converters.getClass();
                Intrinsics.checkNotNullParameter(bookmark.chapterId, "id");
                if (bookmark.chapterId.value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, bookmark.chapterId.value);
                }

                if (bookmark.title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, bookmark.title);
                }
                statement.bindLong(4, bookmark.time);
                statement.bindString(5, MediaAnalyzer.fromInstant(bookmark.addedAt));
                // Stored as 1 or 0; the read path treats any non-zero value as true.
                statement.bindLong(6, bookmark.setBySleepTimer ? 1 : 0);

                Bookmark.Id id = bookmark.id;
                Intrinsics.checkNotNullParameter(id, "id");
                // The UUID goes into the last column as its standard hyphenated text, which the
                // read path parses back with UUID.fromString.
                String idString = id.value.toString();
                Intrinsics.checkNotNullExpressionValue(idString, "id.value.toString()");
                statement.bindString(7, idString);
                return;
            }
        }
    }
}
