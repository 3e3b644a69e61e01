/*
 * A WebView whose constructors all pass the context through wrapContext before the platform
 * constructor.
 */
package com.garmevo.base.view.web;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyWebView extends WebView {
    public MyWebView(Context context) {
        super(wrapContext(context));
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapContext(context), attrs, defStyleAttr);
    }

    public static Context wrapContext(Context context) {


        // Below API 23 the view is built on a configuration context made from an empty
        // Configuration; newer versions keep the caller's context unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            return context.createConfigurationContext(new Configuration());
        }
        return context;


    }

}
