/*
 * Each proceed wraps the next index in a new chain and passes it, with the possibly changed model,
 * to the interceptor at the current index. Interceptors therefore run in list order as nested
 * calls, and past the end proceed just returns.
 */
package com.garmevo.base.oss.core.internal;

import com.garmevo.base.oss.core.UploadInterceptor;
import com.garmevo.base.oss.core.UploadModel;

import java.io.IOException;
import java.util.List;

/**
 * Hands the model from one interceptor to the next; the last one starts the upload.
 */
public class RealUploadInterceptorChain implements UploadInterceptor.UploadChain {

    private final List<UploadInterceptor> interceptors;
    private final int index;
    private final UploadModel model;

    public RealUploadInterceptorChain(List<UploadInterceptor> interceptors, int index, UploadModel model) {
        this.interceptors = interceptors;
        this.index = index;
        this.model = model;
    }

    @Override
    public UploadModel model() {
        return model;
    }

    @Override
    public void proceed(UploadModel model) throws IOException {
        if (index >= interceptors.size()) {
            return;
        }
        // For example, with two interceptors a chain at index 0 runs the first with a chain at 1,
        // whose proceed runs the second with a chain at 2; an interceptor that skips proceed ends
        // the walk.
        interceptors.get(index).intercept(new RealUploadInterceptorChain(interceptors, index + 1, model));
    }
}
