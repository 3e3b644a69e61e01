/* Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core), which no registry here serves: only the members the app calls; a simple upload is a signed PUT on OkHttp. */
package com.tencent.cos.xml;

/** Region, scheme and (accelerated) host of the COS service. */
public class CosXmlServiceConfig {

    private final String region;
    private final boolean https;
    private final boolean accelerate;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        https = builder.https;
        accelerate = builder.accelerate;
    }

    public String getRegion() {
        return region;
    }

    public String getProtocol() {
        return https ? "https" : "http";
    }

    /** The host of a bucket: bucket.cos.region.myqcloud.com, or bucket.cos.accelerate.myqcloud.com. */
    public String getHost(String bucket) {
        return bucket + (accelerate ? ".cos.accelerate.myqcloud.com" : ".cos." + region + ".myqcloud.com");
    }

    public static class Builder {
        private String region;
        private boolean https = true;
        private boolean accelerate;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder setAccelerate(boolean accelerate) {
            this.accelerate = accelerate;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
