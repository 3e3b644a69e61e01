package unnamed;

/**
 * The end of recommending a friend card to others.
 */
public interface RecommendCallback {
    void onSuccess();

    void onFail(int code, String message);
}
