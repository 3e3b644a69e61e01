package unnamed;

/**
 * How many messages of a group a batch change touched.
 */
public interface BatchCallback {
    void onComplete(int count);
}
