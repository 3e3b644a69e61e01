/*
 * Presents one CursorWindow as a read-only Cursor that supports only moving between rows and
 * reading typed cell values. The row count is captured at construction. The move methods check
 * targets against that count and update one shared position, and every value getter reads the
 * window at that position and the given column. Column metadata, type queries, observers, extras
 * and lifecycle calls throw UnsupportedOperationException, and getNotificationUri returns null.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

public final class CursorWindowAdapter implements Cursor {

    public final CursorWindow window;

    /**
     * Row count taken once at construction. The bounds checks in moveToPosition, moveToLast and
     * isLast rely on it, while getCount reads the window again on each call.
     */
    public final int count;
    /**
     * Current row. It starts at 0 by default, so the getters read the first row even before any
     * move call.
     */
    public int position;

    public CursorWindowAdapter(CursorWindow window) {
        this.window = window;
        this.count = window.getNumRows();
    }

    @Override
    public int getCount() {
        return window.getNumRows();
    }

    @Override
    public boolean moveToPosition(int position) {
        // Out-of-range targets return false and leave the position unchanged. For example, with
        // count 3, moveToPosition(3) fails and the cursor stays where it was.
        if (position < 0 || position >= count) {
            return false;
        }

        this.position = position;
        return true;
    }

    @Override
    public boolean move(int offset) {
        // Relative move: from position 2, move(-1) asks for row 1 and passes through the same
        // bounds check.
        return moveToPosition(position + offset);
    }

    @Override
    public boolean moveToFirst() {
        // Sets position to 0 even when the window is empty; only the return value tells whether a
        // first row exists.
        position = 0;
        return count > 0;
    }

    @Override
    public boolean moveToLast() {
        // With count 0 this asks for row -1, so it returns false without moving.
        return moveToPosition(count - 1);
    }

    @Override
    public boolean moveToNext() {
        // At the last row this asks for row count, which fails the check, so a moveToNext loop
        // ends without moving past the last row.
        return moveToPosition(position + 1);
    }

    @Override
    public boolean moveToPrevious() {
        return moveToPosition(position - 1);
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public boolean isFirst() {
        return position == 0;
    }

    @Override
    public boolean isLast() {
        return position == count - 1;
    }

    @Override
    public boolean isNull(int columnIndex) {
        // Each value getter passes the current position and the column straight to the window, so
        // column bounds and type conversion are left to CursorWindow.
        return window.isNull(position, columnIndex);
    }

    @Override
    public String getString(int columnIndex) {
        return window.getString(position, columnIndex);
    }

    @Override
    public short getShort(int columnIndex) {
        return window.getShort(position, columnIndex);
    }

    @Override
    public int getInt(int columnIndex) {
        return window.getInt(position, columnIndex);
    }

    @Override
    public long getLong(int columnIndex) {
        return window.getLong(position, columnIndex);
    }

    @Override
    public float getFloat(int columnIndex) {
        return window.getFloat(position, columnIndex);
    }

    @Override
    public double getDouble(int columnIndex) {
        return window.getDouble(position, columnIndex);
    }

    @Override
    public byte[] getBlob(int columnIndex) {
        return window.getBlob(position, columnIndex);
    }

    @Override
    public String getColumnName(int columnIndex) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String[] getColumnNames() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getColumnCount() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getColumnIndex(String columnName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getColumnIndexOrThrow(String columnName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isClosed() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getType(int columnIndex) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isBeforeFirst() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isAfterLast() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void registerContentObserver(ContentObserver observer) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void unregisterContentObserver(ContentObserver observer) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNotificationUri(ContentResolver cr, Uri uri) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Uri getNotificationUri() {
        // The only unsupported feature that returns instead of throwing; it reports that there is
        // no notification URI.
        return null;
    }

    @Override
    public boolean getWantsAllOnMoveCalls() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void deactivate() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean requery() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setExtras(Bundle extras) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle getExtras() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle respond(Bundle extras) {
        throw new UnsupportedOperationException();
    }

}
