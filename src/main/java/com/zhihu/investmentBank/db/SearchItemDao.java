/*
 * greenDAO mapping between SearchItem and SEARCH_ITEM. Column _id holds the auto-increment key and
 * CONTENT holds the text. Both bindValues overloads write the same two statement slots, and the
 * read methods take the columns back starting at a cursor offset. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity, so later updates and deletes find
 * the row.
 */
package com.zhihu.investmentBank.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zhihu.investmentBank.base.SearchItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_ITEM": the search history.
 */
public class SearchItemDao extends AbstractDao<SearchItem, Long> {

    public static final String TABLENAME = "SEARCH_ITEM";

    public static class Properties {
        /**
         * The ordinals 0 and 1 must match the column order in createTable and the bind slots 1 and
         * 2; SQL binds count from 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
    }

    public SearchItemDao(DaoConfig config) {
        super(config);
    }

    public SearchItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With AUTOINCREMENT, SQLite does not reuse the ids of deleted rows, so a new entry gets a
        // higher id than any earlier one.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CONTENT\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_ITEM\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchItem entity) {
        // Clearing first leaves a null field's slot as NULL instead of a value from an earlier
        // bind on a reused statement. A null id inserts NULL, and SQLite then assigns the next
        // key.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchItem entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of _id; a NULL column gives a null key rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SearchItem readEntity(Cursor cursor, int offset) {
        // offset + 1 is CONTENT, because the columns follow the Properties order.
        return new SearchItem(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, SearchItem entity, int offset) {
        // Fills an existing entity in place with the same column layout as the method above.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchItem entity, long rowId) {
        // The row id returned by the insert becomes the entity's key, so the same object can later
        // be updated or deleted.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchItem entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SearchItem entity) {
        // A null id marks the entity as not yet saved.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update() write changed rows back.
        return true;
    }
}
