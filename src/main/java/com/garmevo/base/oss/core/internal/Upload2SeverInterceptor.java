/*
 * Ends the chain without calling proceed: it looks up the exchange cached under the model's tag
 * and starts its uploader on the current thread.
 */
package com.garmevo.base.oss.core.internal;

import com.garmevo.base.oss.core.UploadClient;
import com.garmevo.base.oss.core.UploadInterceptor;

import java.io.IOException;

/**
 * The last interceptor: starts the uploader made for the model's tag.
 */
public class Upload2SeverInterceptor implements UploadInterceptor {

    private final UploadClient client;

    public Upload2SeverInterceptor(UploadClient client) {
        this.client = client;
    }

    @Override
    public void intercept(UploadChain chain) throws IOException {
        Exchange exchange = client.finder().find(chain.model().tag());
        // The exchange must be cached under the tag before the chain runs; otherwise the walk
        // fails with an IOException that names the tag.
        if (exchange == null) {
            throw new IOException("no uploader for " + chain.model().tag());
        }
        exchange.uploader().start();
    }
}
