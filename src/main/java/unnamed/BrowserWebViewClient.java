/*
 * Configures a WebView for the in-app browser and relays between the page and the host activity.
 * File picking and permission prompts each span two steps: the chrome client starts an activity or
 * a system dialog and keeps its callback in a field, and onActivityResult2 or
 * onRequestPermissionsResult later answers that callback and clears the field. At most one chooser
 * callback and one permission request wait at a time. The remaining overrides pass navigation
 * calls straight to the view.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-app browser: web pages (http/https) open in the view, other schemes go to the system;
 * the page's progress and title show in the screen's bar; the page may pick files and ask for the
 * camera and microphone.
 */
public class BrowserWebViewClient extends WebHelper {

    /**
     * Request codes the result methods compare against, to ignore results that belong to other
     * screens.
     */
    public static final int REQUEST_FILE_CHOOSER = 1001;
    public static final int REQUEST_PERMISSION = 1002;

    private final WebView webView;
    private final ProgressBar progressBar;
    private final TextView titleView;
    /**
     * Not final: setupWebView replaces it, and the clients below read the field when they run, so
     * they use the latest activity.
     */
    private Activity activity;
    /**
     * The page's pending chooser callback, or null; the page expects exactly one answer per
     * callback.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private PermissionRequest pendingRequest;

    public BrowserWebViewClient(WebView webView, ProgressBar progressBar, TextView titleView, Activity activity) {
        this.webView = webView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.activity = activity;
    }

    @Override
    public void setupWebView(Activity activity) {
        this.activity = activity;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String scheme = uri.getScheme();
                // Returning false lets the view load http and https itself; any other scheme, e.g.
                // tel: or mailto:, goes to the system while the view stays on its page, even when
                // no app can open it.
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    return false;
                }
                try {
                    BrowserWebViewClient.this.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // Hidden at 100; onPageFinished hides it as well.
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleView != null) {
                    titleView.setText(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // A chooser still waiting is answered with null first, so the page's earlier
                // callback is not left open.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                try {
                    BrowserWebViewClient.this.activity.startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER);
                } catch (ActivityNotFoundException e) {
                    // With no app to pick files, the callback is dropped and false tells the view
                    // no chooser opened.
                    filePathCallback = null;
                    return false;
                }
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                List<String> missing = new ArrayList<>();
                for (String resource : request.getResources()) {
                    // Resources other than the camera and microphone map to null and need no app
                    // permission.
                    String permission = toPermission(resource);
                    if (permission != null && ContextCompat.checkSelfPermission(BrowserWebViewClient.this.activity,
                            permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                // When every needed permission is already held, the page is answered at once.
                if (missing.isEmpty()) {
                    grant(request);
                } else if (pendingRequest != null) {
                    // one system dialog at a time: the request already waiting gets its answer
                    request.deny();
                } else {
                    // Kept until onRequestPermissionsResult answers it.
                    pendingRequest = request;
                    ActivityCompat.requestPermissions(BrowserWebViewClient.this.activity,
                            missing.toArray(new String[0]), REQUEST_PERMISSION);
                }
            }
        });
    }

    private static String toPermission(String resource) {
        if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
            return android.Manifest.permission.CAMERA;
        }
        if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
            return android.Manifest.permission.RECORD_AUDIO;
        }
        return null;
    }

    /** grants the camera and microphone that the user allowed the app; any other resource is denied */
    private static void grant(PermissionRequest request) {
        // Only video and audio capture are passed on: a request for video capture plus protected
        // media ID grants video alone, and one for protected media ID alone is denied.
        List<String> allowed = new ArrayList<>();
        for (String resource : request.getResources()) {
            if (toPermission(resource) != null) {
                allowed.add(resource);
            }
        }
        if (allowed.isEmpty()) {
            request.deny();
        } else {
            request.grant(allowed.toArray(new String[0]));
        }
    }

    @Override
    public void loadUrl2(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        webView.loadData(data, mimeType, encoding);
    }

    @Override
    public void refresh() {
        webView.reload();
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public void goBack() {
        webView.goBack();
    }

    @Override
    public String getUrl() {
        String url = webView.getUrl();
        // Before any page loads the view has no URL; callers get an empty string instead.
        return url == null ? "" : url;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes, or with no request waiting, are ignored.
        if (requestCode != REQUEST_PERMISSION || pendingRequest == null) {
            return;
        }
        // An empty result array, as when the dialog is interrupted, counts as refused; otherwise
        // every entry must be granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            grant(pendingRequest);
        } else {
            pendingRequest.deny();
        }
        // Cleared in both branches so the next page request can open its own dialog.
        pendingRequest = null;
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        // parseResult gives null when the user cancels, which tells the page nothing was picked.
        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        // Dropped after its single answer, so a later result with the same code does nothing.
        filePathCallback = null;
    }
}
