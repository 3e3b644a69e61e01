/* Stand-in for the Tencent CLS Android producer (com.tencentcloudapi.cls.android.producer), which no registry here serves: only the members the app calls; logs are posted as JSON on OkHttp. */
package com.tencentcloudapi.cls.android.producer.common;

import java.util.LinkedHashMap;
import java.util.Map;

/** One log: its time and its key-value fields. */
public class LogItem {

    public long mLogTime = System.currentTimeMillis() / 1000;
    public final Map<String, String> mContents = new LinkedHashMap<>();

    public void PushBack(String key, String value) {
        mContents.put(key, value);
    }
}
