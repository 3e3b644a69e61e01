package unnamed;

import net.sqlcipher.database.SQLiteStatement;

/**
 * Adapts a SQLCipher statement to SqlStatement. Every call is passed straight to the wrapped
 * statement.
 */
public class SqlStatementWrapper  implements SqlStatement {

    public final SQLiteStatement statement;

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
        this.statement.bindString(index, value);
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
    public Object getStatement() {
        // Returns the wrapped SQLiteStatement typed as Object, so callers cast it back.
        return this.statement;
    }
}
