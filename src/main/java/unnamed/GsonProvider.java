/*
 * Builds a single Gson on first use with double-checked locking; get is simply an alias for
 * getGson.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * The one shared Gson instance.
 */
public class GsonProvider {

    /**
     * volatile, so a thread passing the unlocked first check never sees a half-built instance.
     */
    private static volatile Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            synchronized (GsonProvider.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }
        return gson;
    }

    public static Gson get() {
        return getGson();
    }
}
