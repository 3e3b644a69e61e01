/*
 * Gives the Tencent COS SDK session credentials built from the upload model's key id, secret and
 * token. They are valid from now until an expiry parsed from the model's expiration text.
 */
package com.garmevo.base.oss.core.internal.qcloud;

import android.text.TextUtils;

import com.garmevo.base.oss.core.UploadModel;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * COS session credentials from the STS answer the upload carries: key id, secret, token, and the
 * expiry (epoch seconds or milliseconds, or an ISO-8601 UTC time).
 */
public class MySessionCredentialProvider extends BasicLifecycleCredentialProvider {

    private final UploadModel model;

    public MySessionCredentialProvider(UploadModel model) {
        this.model = model;
    }

    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() {
        // Both the start and the expiry are epoch seconds.
        long now = System.currentTimeMillis() / 1000;
        return new SessionQCloudCredentials(model.accessKeyId(), model.accessKeySecret(), model.securityToken(),
                now, expirySeconds(model.expiration(), now));
    }

    private static long expirySeconds(String expiration, long now) {
        if (TextUtils.isEmpty(expiration)) {
            // With no expiration text, the credentials last 30 minutes.
            return now + 1800;
        }
        if (TextUtils.isDigitsOnly(expiration)) {
            long value = Long.parseLong(expiration);
            // Values above 1e11 are taken as milliseconds: 1700000000000 becomes 1700000000, while
            // 1700000000 stays as it is.
            return value > 100000000000L ? value / 1000 : value;
        }
        // Only text of the form year-month-dayThour:minute:secondZ, read as UTC, parses;
        // fractional seconds or an offset fail the parse and fall back to 30 minutes.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(expiration).getTime() / 1000;
        } catch (ParseException e) {
            return now + 1800;
        }
    }
}
