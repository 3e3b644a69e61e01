/* Stand-in for EasyHttp (com.hjq.http, 11.x API), which no registry here serves: only the members the app calls. */
package com.hjq.http;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.hjq.http.request.HttpRequest;

/** Request logging through android.util.Log, when the global settings enable it. */
public final class EasyLog {

    private EasyLog() {
    }

    private static boolean enabled() {
        try {
            return EasyConfig.getInstance().isLogEnabled();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public static void printLog(HttpRequest<?> request, String log) {
        if (!enabled() || log == null) {
            return;
        }
        Log.d(EasyConfig.getInstance().getLogTag(), request != null ? request.getTag() + " " + log : log);
    }

    /** Prints JSON text indented; other text as it is. */
    public static void printJson(HttpRequest<?> request, String json) {
        if (!enabled() || json == null) {
            return;
        }
        String text = json;
        String trimmed = json.trim();
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            try {
                text = new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(trimmed));
            } catch (RuntimeException ignored) {
                // not JSON after all: printed as it is
            }
        }
        printLog(request, text);
    }

    public static void printThrowable(HttpRequest<?> request, Throwable throwable) {
        if (!enabled() || throwable == null) {
            return;
        }
        Log.e(EasyConfig.getInstance().getLogTag(), request != null ? request.getTag() : "", throwable);
    }
}
