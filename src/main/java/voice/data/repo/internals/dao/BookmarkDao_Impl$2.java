package voice.data.repo.internals.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The bookmark DAO's prepared statement that deletes one bookmark by its id.
 */
public final class BookmarkDao_Impl$2 extends SharedSQLiteStatement {
    public final BookmarkDao_Impl dao;

    public BookmarkDao_Impl$2(BookmarkDao_Impl dao, RoomDatabase database, int statementId) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM bookmark2 WHERE id = ?";
    }
}
