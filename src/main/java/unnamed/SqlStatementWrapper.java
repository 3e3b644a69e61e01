/*
 * Wraps one SQLCipher SQLiteStatement so greenDAO's DatabaseStatement code can bind values to it,
 * run it and close it; the wrapper holds no state except that statement.
 */
package unnamed;

import net.sqlcipher.database.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Adapts a SQLCipher statement to DatabaseStatement. Every call is passed straight to the wrapped
 * statement.
 */
public class SqlStatementWrapper  implements DatabaseStatement {

    public final SQLiteStatement statement;

    /**
     * The statement is stored as given, so a null one fails only on first use.
     */
    public SqlStatementWrapper(SQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public void close() {
        this.statement.close();
    }

    @Override
    public void execute() {
        this.statement.execute();
    }

    @Override
    public void bindString(int index, String value) {
        // Bind indexes follow SQLite and start at 1.
        this.statement.bindString(index, value);
    }

    @Override
    public void bindNull(int index) {
        this.statement.bindNull(index);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.statement.bindBlob(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        this.statement.bindDouble(index, value);
    }

    @Override
    public void clearBindings() {
        this.statement.clearBindings();
    }

    @Override
    public long executeInsert() {
        return this.statement.executeInsert();
    }

    @Override
    public void bindLong(int index, long value) {
        this.statement.bindLong(index, value);

    }

    @Override
    public long simpleQueryForLong() {
        return this.statement.simpleQueryForLong();

    }

    @Override
    public Object getRawStatement() {
        // Hands back the SQLCipher statement itself for callers that need its own API.
        return this.statement;
    }
}
