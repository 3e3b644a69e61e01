package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * What an in-app browser screen asks of its web view helper.
 */
public abstract class WebHelper {

    public abstract void setupWebView(Activity activity);

    public abstract void loadUrl2(String url);

    public abstract void loadData(String data, String mimeType, String encoding);

    public abstract void refresh();

    public abstract boolean canGoBack();

    public abstract void goBack();

    /**
     * The address shown now, "" before anything loaded.
     */
    public abstract String getUrl();

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public abstract void onActivityResult2(int requestCode, int resultCode, Intent data);
}
