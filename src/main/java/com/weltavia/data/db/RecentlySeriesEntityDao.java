/*
 * Maps RecentlySeriesEntity to the RECENTLY_SERIES_ENTITY table for greenDAO. Static methods
 * create and drop the table, bindValues writes an entity into an insert or update statement,
 * readKey and readEntity build one back from a cursor row, and updateKeyAfterInsert stores the new
 * row id. All of them rely on one column order: a property's ordinal is its column position, its
 * bind index is the ordinal plus one, and its cursor index is offset plus the ordinal. For
 * example, title is ordinal 7, bound at 8 and read at offset + 7.
 */
package com.weltavia.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

// In the form greenDAO's generator writes; written by hand.
/**
 * DAO for table "RECENTLY_SERIES_ENTITY".
 */
public class RecentlySeriesEntityDao extends AbstractDao<RecentlySeriesEntity, Long> {

    public static final String TABLENAME = "RECENTLY_SERIES_ENTITY";

    /**
     * Properties of entity RecentlySeriesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only PK_ID is the primary key (the true flag). Changing an ordinal here means changing
         * createTable, both bindValues methods and both readEntity methods to match.
         */
        public final static Property PkId = new Property(0, Long.class, "pkId", true, "PK_ID");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property BookCount = new Property(2, int.class, "bookCount", false, "BOOK_COUNT");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        /**
         * ORDER is an SQL keyword; it works as a column name only because every name is
         * double-quoted in the SQL.
         */
        public final static Property Order = new Property(4, int.class, "order", false, "ORDER");
        public final static Property Price = new Property(5, int.class, "price", false, "PRICE");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property TotalBookCount = new Property(8, int.class, "totalBookCount", false, "TOTAL_BOOK_COUNT");
        public final static Property CoverImageUrl = new Property(9, String.class, "coverImageUrl", false, "COVER_IMAGE_URL");
        public final static Property SubTitle = new Property(10, String.class, "subTitle", false, "SUB_TITLE");
    }


    public RecentlySeriesEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession uses this form, which gives the DAO its session.
     */
    public RecentlySeriesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, an existing table is left as it is, and its columns are not checked.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PK_ID is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert without a key gets a new id
        // that is never reused, even after rows are deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"RECENTLY_SERIES_ENTITY\" (" + //
                "\"PK_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: pkId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"BOOK_COUNT\" INTEGER NOT NULL ," + // 2: bookCount
                "\"DESCRIPTION\" TEXT ," + // 3: description
                "\"ORDER\" INTEGER NOT NULL ," + // 4: order
                "\"PRICE\" INTEGER NOT NULL ," + // 5: price
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"TITLE\" TEXT ," + // 7: title
                "\"TOTAL_BOOK_COUNT\" INTEGER NOT NULL ," + // 8: totalBookCount
                "\"COVER_IMAGE_URL\" TEXT ," + // 9: coverImageUrl
                "\"SUB_TITLE\" TEXT);"); // 10: subTitle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECENTLY_SERIES_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecentlySeriesEntity entity) {
        // Statements are reused, so the bindings are cleared first. A null field then stays
        // unbound and is written as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long pkId = entity.getPkId();
        // An unsaved entity leaves the key NULL, and SQLite fills it with the next autoincrement
        // id.
        if (pkId != null) {
            stmt.bindLong(1, pkId);
        }
        // int fields are always bound, so their NOT NULL columns never receive a null.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getBookCount());

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
        stmt.bindLong(5, entity.getOrder());
        stmt.bindLong(6, entity.getPrice());
        stmt.bindLong(7, entity.getStatus());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
        stmt.bindLong(9, entity.getTotalBookCount());

        String coverImageUrl = entity.getCoverImageUrl();
        if (coverImageUrl != null) {
            stmt.bindString(10, coverImageUrl);
        }

        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(11, subTitle);
        }
    }

    /**
     * Does the same for an Android SQLiteStatement and must bind the same values at the same
     * indexes as the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RecentlySeriesEntity entity) {
        stmt.clearBindings();

        Long pkId = entity.getPkId();
        if (pkId != null) {
            stmt.bindLong(1, pkId);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getBookCount());

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
        stmt.bindLong(5, entity.getOrder());
        stmt.bindLong(6, entity.getPrice());
        stmt.bindLong(7, entity.getStatus());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
        stmt.bindLong(9, entity.getTotalBookCount());

        String coverImageUrl = entity.getCoverImageUrl();
        if (coverImageUrl != null) {
            stmt.bindString(10, coverImageUrl);
        }

        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(11, subTitle);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, at offset, and is null when that column is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RecentlySeriesEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and each field reads
        // offset plus its ordinal. Strings are null-checked because their columns allow NULL,
        // while ints are read directly.
        RecentlySeriesEntity entity = new RecentlySeriesEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pkId
            cursor.getInt(offset + 1), // id
            cursor.getInt(offset + 2), // bookCount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.getInt(offset + 4), // order
            cursor.getInt(offset + 5), // price
            cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
            cursor.getInt(offset + 8), // totalBookCount
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // coverImageUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // subTitle
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RecentlySeriesEntity entity, int offset) {
        // Refreshes an existing object in place from the same columns, so anyone holding that
        // object sees the new values.
        entity.setPkId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setBookCount(cursor.getInt(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrder(cursor.getInt(offset + 4));
        entity.setPrice(cursor.getInt(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTotalBookCount(cursor.getInt(offset + 8));
        entity.setCoverImageUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSubTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(RecentlySeriesEntity entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, the insert's rowId is the key itself, so it is copied
        // into pkId, and hasKey then counts the entity as saved.
        entity.setPkId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RecentlySeriesEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getPkId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecentlySeriesEntity entity) {
        return entity.getPkId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update() write changed entities back.
        return true;
    }

}
