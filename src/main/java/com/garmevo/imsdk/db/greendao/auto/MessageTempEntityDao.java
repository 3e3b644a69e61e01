/*
 * Maps MessageTempEntity objects to the two-column "messageTemp" table through greenDAO's
 * AbstractDao, keyed by the String FP column. createTable, both bindValues overloads and both
 * readEntity methods use the same order, CHAT_ID then FP. Statement slot 1 and cursor offset+0
 * therefore hold chatId, and slot 2 and offset+1 hold fp.
 */
package com.garmevo.imsdk.db.greendao.auto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garmevo.imsdk.db.greendao.MessageTempEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class MessageTempEntityDao extends AbstractDao<MessageTempEntity, String> {

    public static final String TABLENAME = "messageTemp";

    /**
     * Properties of entity MessageTempEntity.
     */
    public static class Properties {
        public final static Property ChatId = new Property(0, String.class, "chatId", false, "CHAT_ID");
        /**
         * FP is the primary key, so a plain insert of a second entity with the same fp fails the
         * primary-key constraint.
         */
        public final static Property Fp = new Property(1, String.class, "fp", true, "FP");
    }


    public MessageTempEntityDao(DaoConfig daoHolder) {
        super(daoHolder);
    }
    
    public MessageTempEntityDao(DaoConfig daoHolder, DaoSession daoSession) {
        super(daoHolder, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Only the table depends on ifNotExists; this table has no index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"messageTemp\" (" + //
                "\"CHAT_ID\" TEXT," + // 0: chatId
                "\"FP\" TEXT PRIMARY KEY NOT NULL );"); // 1: fp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"messageTemp\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MessageTempEntity entity) {
        // Clearing the bindings first stops a null chatId or fp from inheriting the previous
        // entity's value when the statement is reused. Unbound slots are NULL.
        stmt.clearBindings();
 
        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(1, chatId);
        }
 
        String fp = entity.getFp();
        if (fp != null) {
            stmt.bindString(2, fp);
        }
    }

    /**
     * Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement; the two overloads
     * must stay identical.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, MessageTempEntity entity) {
        stmt.clearBindings();
 
        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(1, chatId);
        }
 
        String fp = entity.getFp();
        if (fp != null) {
            stmt.bindString(2, fp);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // fp is the second column, so the key is read at offset + 1, and a NULL gives null.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public MessageTempEntity readEntity(Cursor cursor, int offset) {
        MessageTempEntity entity = new MessageTempEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // chatId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // fp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MessageTempEntity entity, int offset) {
        entity.setChatId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFp(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(MessageTempEntity entity, long rowId) {
        // The key is fp, supplied by the entity itself, so the row id of the insert is not used.
        return entity.getFp();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MessageTempEntity entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getFp();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public boolean hasKey(MessageTempEntity entity) {
        // An entity whose fp is null counts as having no key.
        return entity.getFp() != null;
    }
    
}
