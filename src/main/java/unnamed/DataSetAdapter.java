package unnamed;

import android.database.DataSetObserver;

/** The data of a wheel: its item count, and observers told when the data changes. */
public interface DataSetAdapter {

    int getCount();

    boolean isEmpty();

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
