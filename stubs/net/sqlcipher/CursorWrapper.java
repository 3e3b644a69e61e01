/* Stand-in for SQLCipher for Android (net.sqlcipher), whose work is native code that can't load here: only the members the app and greenDAO call, handing on to Android's SQLite (the file is not encrypted; the key is checked). */
package net.sqlcipher;

/** An Android cursor as a SQLCipher one. */
public class CursorWrapper extends android.database.CursorWrapper implements Cursor {

    public CursorWrapper(android.database.Cursor cursor) {
        super(cursor);
    }
}
