/*
 * Gives a DataSetAdapter its observer handling: registration and removal go straight to one shared
 * DataSetObservable, notifyDataSetChanged tells every registered observer that the data changed,
 * and isEmpty is derived from getCount.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class BaseDataSetAdapter implements DataSetAdapter {

    public final DataSetObservable observable = new DataSetObservable();

    public abstract String getItemText(int position);

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }


    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }
}
