/* Stand-in for SQLCipher for Android (net.sqlcipher), whose work is native code that can't load here: only the members the app and greenDAO call, handing on to Android's SQLite (the file is not encrypted; the key is checked). */
package net.sqlcipher;

/** A query's rows. */
public interface Cursor extends android.database.Cursor {
}
