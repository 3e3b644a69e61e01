/*
 * Defines steps that receive a chain, read its model and call proceed to continue.
 */
package com.garmevo.base.oss.core;

import java.io.IOException;

public interface UploadInterceptor {

    void intercept(UploadChain chain) throws IOException;

    interface UploadChain {
        UploadModel model();

        void proceed(UploadModel model) throws IOException;
    }
}
