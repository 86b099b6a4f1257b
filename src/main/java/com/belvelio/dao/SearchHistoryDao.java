/*
 * Maps SearchHistory objects to SEARCH_HISTORY rows for greenDAO. Properties fixes the column
 * order from 0 to 3, bindValues writes an entity into a statement, readEntity reads a cursor row
 * back, and the key methods track the Long _id. The column order in Properties, createTable, the
 * bind indices and the cursor offsets must all stay in step.
 */
package com.belvelio.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belvelio.home.search.model.SearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO access to the SEARCH_HISTORY table (SearchHistory).
 */
public class SearchHistoryDao extends AbstractDao<SearchHistory, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    public static class Properties {
        /**
         * Ordinal 0 is the primary key. Each ordinal matches the cursor offset that readEntity
         * uses for that column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StaffId = new Property(1, String.class, "staffId", false, "STAFF_ID");
        public final static Property SearchText = new Property(2, String.class, "searchText", false, "SEARCH_TEXT");
        public final static Property UpdateTime = new Property(3, String.class, "updateTime", false, "UPDATE_TIME");
    }

    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // AUTOINCREMENT stops SQLite from reusing ids of deleted rows. The three text columns
        // accept null.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"SEARCH_HISTORY\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"STAFF_ID\" TEXT,\"SEARCH_TEXT\" TEXT,\"UPDATE_TIME\" TEXT);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        // Clearing first leaves a null field's slot as NULL rather than a value left from the
        // previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns one on insert.
        if (id != null) stmt.bindLong(1, id);
        // Statement slots are 1-based and slot 1 is the id, so index i + 2 places staffId in slot
        // 2, searchText in 3 and updateTime in 4.
        String[] texts = {entity.getStaffId(), entity.getSearchText(), entity.getUpdateTime()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) stmt.bindString(i + 2, texts[i]);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        String[] texts = {entity.getStaffId(), entity.getSearchText(), entity.getUpdateTime()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) stmt.bindString(i + 2, texts[i]);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives a null Long rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected SearchHistory readEntity(Cursor cursor, int offset) {
        SearchHistory entity = new SearchHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        // offset is where this entity's columns begin in the row, so each column is read relative
        // to it, from offset for the id up to offset + 3 for updateTime.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setStaffId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSearchText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // Writes the new row id back into the entity after an insert, so later updates and deletes
        // can find the row by its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(SearchHistory entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean hasKey(SearchHistory entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
