/*
 * Holds the settings and shared pieces that every uploader made from it uses: one dispatcher, the
 * interceptor and callback lists, two timeouts, a retry count and an ExchangeFinder. newUploader
 * hands this client to RealBaseUploader.newUploader, which reads these back through the accessors.
 * Settings come from the nested Builder, whose defaults also serve the no-argument constructor.
 */
package com.garmevo.base.oss.core;

import com.garmevo.base.oss.core.internal.ExchangeFinder;
import com.garmevo.base.oss.core.internal.UploadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UploadClient {
    private UploadDispatcher dispatcher;
    private List<UploadInterceptor> interceptors;
    private int connectionTimeout;
    private int socketTimeout;
    private int retryTimes;
    private List<UploadCallback> callbacks;


    public UploadClient() {
        this(new Builder());
    }


    private ExchangeFinder finder;

    public ExchangeFinder finder() {

        return finder;
    }


    public List<UploadCallback> callbacks() {
        return callbacks;
    }

    /**
     * Also caches the new uploader in this client's finder as a side effect.
     */
    public Uploader newUploader(UploadModel model) {

        return RealBaseUploader.newUploader(this, model);
    }


    public List<UploadInterceptor> interceptors() {
        return interceptors;
    }

    public int retryTimes() {

        return retryTimes;
    }

    public int connectionTimeout() {
        return connectionTimeout;

    }

    public int socketTimeout() {
        return socketTimeout;
    }

    /**
     * Keeps the builder's own list objects rather than copies, so interceptors added to the
     * builder after build() also reach this client; each client gets a fresh ExchangeFinder.
     */
    public UploadClient(Builder builder) {
        dispatcher = builder.dispatcher;
        connectionTimeout = builder.connectionTimeout;
        socketTimeout = builder.socketTimeout;
        retryTimes = builder.retryTimes;
        interceptors = builder.interceptors;
        callbacks = builder.callbacks;
        finder = new ExchangeFinder();
    }

    public UploadDispatcher dispatcher() {
        return dispatcher;
    }

    public static class Builder {
        private UploadDispatcher dispatcher;
        private int connectionTimeout;
        private int socketTimeout;
        private int retryTimes;
        private List<UploadInterceptor> interceptors;
        private List<UploadCallback> callbacks;


        /**
         * Defaults are 10000 for both timeouts, 3 retries, a new dispatcher with a lazily built
         * pool, and a copy-on-write callback list whose iterators see a snapshot while other
         * threads add.
         */
        public Builder() {
            dispatcher = new UploadDispatcher();
            connectionTimeout = 10000;
            socketTimeout = 10000;
            retryTimes = 3;
            interceptors = new ArrayList<>();

            callbacks = new CopyOnWriteArrayList<>();
        }

        public Builder setConnectionTimeout(int connectionTimeout) {
            this.connectionTimeout = connectionTimeout;
            return this;
        }

        public UploadClient build() {
            return new UploadClient(this);
        }

        public Builder addInterceptor(UploadInterceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder setRetryTimes(int retryTimes) {
            this.retryTimes = retryTimes;
            return this;
        }

        public Builder setSocketTimeout(int socketTimeout) {
            this.socketTimeout = socketTimeout;
            return this;
        }
    }
}
