package unnamed;

import android.util.SparseArray;
import android.view.View;

import com.garmevo.im.chat.viewholder.BaseMessageHolder;

/**
 * The holder creators of the message list by view type; a holder registers its creator when the
 * first holder of its type is built, and the list builds the later ones through it.
 */
public class ViewTypeRegistry {

    private static final SparseArray<Creator> CREATORS = new SparseArray<>();

    public interface Creator {
        BaseMessageHolder create(View itemView, boolean isSelf);
    }

    public static synchronized boolean contains(int viewType) {
        return CREATORS.indexOfKey(viewType) >= 0;
    }

    public static synchronized void register(int viewType, Creator creator) {
        CREATORS.put(viewType, creator);
    }

    public static synchronized Creator get(int viewType) {
        return CREATORS.get(viewType);
    }
}
