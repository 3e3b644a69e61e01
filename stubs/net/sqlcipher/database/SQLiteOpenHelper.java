/* Stand-in for SQLCipher for Android (net.sqlcipher), whose work is native code that can't load here: only the members the app and greenDAO call, handing on to Android's SQLite (the file is not encrypted; the key is checked). */
package net.sqlcipher.database;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Opens (creating or upgrading) a database under a key. The key's SHA-256 is kept beside the
 * database when it is created, and a later open with another key fails as SQLCipher does.
 */
public abstract class SQLiteOpenHelper {

    private final Context context;
    private final String name;
    private final int version;
    private SQLiteDatabase database;

    /**
     * The factory argument is ignored here; SQLCipher opens the database with it.
     */
    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        if (version < 1) {
            throw new IllegalArgumentException("Version must be >= 1, was " + version);
        }
        this.context = context;
        this.name = name;
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onOpen(SQLiteDatabase db) {
    }

    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        return open(password);
    }

    public synchronized SQLiteDatabase getWritableDatabase(char[] password) {
        return open(new String(password));
    }

    /**
     * Opens writable here; SQLCipher, like Android's helper, falls back to a read-only open when
     * the writable one fails.
     */
    public synchronized SQLiteDatabase getReadableDatabase(String password) {
        return open(password);
    }

    public synchronized SQLiteDatabase getReadableDatabase(char[] password) {
        return open(new String(password));
    }

    public synchronized void close() {
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = null;
    }

    private SQLiteDatabase open(String password) {
        if (database != null && database.isOpen()) {
            return database;
        }
        android.database.sqlite.SQLiteDatabase db;
        if (name == null) {
            db = android.database.sqlite.SQLiteDatabase.create(null);
        } else {
            File file = context.getDatabasePath(name);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            // Here an existing database with no key file takes the given key as its own, whereas
            // SQLCipher rejects any key that does not decrypt the file.
            checkKey(file.exists(), new File(file.getPath() + "-key"), password);
            db = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        SQLiteDatabase wrapped = new SQLiteDatabase(db);
        int current = db.getVersion();
        if (current != version) {
            db.beginTransaction();
            try {
                if (current == 0) {
                    onCreate(wrapped);
                } else {
                    onUpgrade(wrapped, current, version);
                }
                db.setVersion(version);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        onOpen(wrapped);
        database = wrapped;
        return wrapped;
    }

    private static void checkKey(boolean databaseExists, File keyFile, String password) {
        String digest = sha256(password != null ? password : "");
        try {
            if (databaseExists && keyFile.exists()) {
                String stored = new String(Files.readAllBytes(keyFile.toPath()), StandardCharsets.UTF_8);
                if (!stored.equals(digest)) {
                    throw new SQLiteException("file is not a database");
                }
            } else {
                Files.write(keyFile.toPath(), digest.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new SQLiteException("unable to open database key: " + e.getMessage());
        }
    }

    private static String sha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
