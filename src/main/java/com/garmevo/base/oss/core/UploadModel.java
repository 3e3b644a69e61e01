/*
 * Carries everything one upload needs: a provider type code, local file path, remote object path,
 * a tag, access key pair and security token, endpoint, bucket, region, expiry, a cname flag, a
 * second endpoint and free-form extra parameters. RealBaseUploader reads the type to choose a
 * subclass, the tag to name and cache the task, and five fields to decide whether parameters are
 * missing. Instances come from the nested Builder, but every field also has a chained setter, so a
 * model stays mutable after build.
 */
package com.garmevo.base.oss.core;

import com.garmevo.base.oss.core.internal.OssType;

import java.util.HashMap;
import java.util.Map;

public class UploadModel {
    /**
     * Type code switched on in RealBaseUploader.newUploader; unlike Builder.type, setOssType
     * accepts null or empty values.
     */
    private String ossType;

    private String filePath;
    private String ossPath;
    /**
     * Identifies the task: worker thread name, finder cache key and first argument to onFail.
     */
    private String tag;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endPoint;
    private String bucket;
    private String region;
    private String expiration;
    private boolean cname;
    /**
     * Filled by Builder.getEndpoint, independently of endPoint.
     */
    private String getEndPoint;

    /**
     * Arbitrary key-value extras; the model holds the same map object the builder filled.
     */
    private Map<String, Object> penetrateParams;

    public String ossType() {
        return ossType;
    }

    public UploadModel setOssType(String ossType) {
        this.ossType = ossType;
        return this;
    }

    public String filePath() {
        return filePath;
    }

    public UploadModel setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public String ossPath() {
        return ossPath;
    }

    public UploadModel setOssPath(String ossPath) {
        this.ossPath = ossPath;
        return this;
    }

    public String tag() {
        return tag;
    }

    public UploadModel setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String accessKeyId() {
        return accessKeyId;
    }

    public UploadModel setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
        return this;
    }

    public String accessKeySecret() {
        return accessKeySecret;
    }

    public UploadModel setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
        return this;
    }

    public String securityToken() {
        return securityToken;
    }

    public UploadModel setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
        return this;
    }

    public String endPoint() {
        return endPoint;
    }

    public UploadModel setEndPoint(String endPoint) {
        this.endPoint = endPoint;
        return this;
    }

    public String bucket() {
        return bucket;
    }

    public UploadModel setBucket(String bucket) {
        this.bucket = bucket;
        return this;
    }

    public String region() {
        return region;
    }

    public UploadModel setRegion(String region) {
        this.region = region;
        return this;
    }


    public String expiration() {
        return expiration;
    }

    public UploadModel setExpiration(String expiration) {
        this.expiration = expiration;
        return this;
    }

    public boolean cname() {
        return cname;
    }

    public UploadModel setCname(boolean cname) {
        this.cname = cname;
        return this;
    }

    public String getEndPoint() {
        return getEndPoint;
    }

    public UploadModel setGetEndPoint(String getEndPoint) {
        this.getEndPoint = getEndPoint;
        return this;
    }

    public Map<String, Object> penetrateParams() {
        return penetrateParams;
    }

    /**
     * Copies each builder field by reference, so a later addPenetrateParams on the same builder
     * also changes this model's map, and models built from one builder share it.
     */
    public UploadModel(Builder builder) {
        this.ossType = builder.ossType;
        this.filePath = builder.filePath;
        this.ossPath = builder.ossPath;
        this.tag = builder.tag;
        this.accessKeyId = builder.accessKeyId;
        this.accessKeySecret = builder.accessKeySecret;
        this.securityToken = builder.securityToken;
        this.endPoint = builder.endPoint;
        this.bucket = builder.bucket;
        this.region = builder.region;
        this.expiration = builder.expiration;
        this.cname = builder.cname;
        this.getEndPoint = builder.getEndPoint;
        this.penetrateParams = builder.penetrateParams;
    }

    public static class Builder {
        @OssType
        private String ossType;

        private String filePath;
        private String ossPath;
        private String tag;
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        private String endPoint;
        private String bucket;
        private String region;
        private String expiration;
        private boolean cname;
        private String getEndPoint;

        private Map<String, Object> penetrateParams;


        /**
         * Defaults the type to "0", which newUploader routes to its default branch, and gives each
         * builder its own empty map.
         */
        public Builder() {
            this.penetrateParams = new HashMap<>();
            ossType = "0";
        }


        public Builder(UploadModel model) {
        }

        public UploadModel build() {
            return new UploadModel(this);
        }

        /**
         * Rejects null with NullPointerException and an empty string with
         * IllegalArgumentException; the fixed-code helpers below all pass through it.
         */
        private Builder type(@OssType String type) {
            if (type == null) {
                throw new NullPointerException("type == null");
            }
            if (type.length() == 0) {
                throw new IllegalArgumentException("type.length() == 0");
            }

            this.ossType = type;
            return this;
        }

        /**
         * Sets code "3"; the three helpers after it set "1", "2" and "4" in the same way.
         */
        public Builder qCloud() {

            return type("3");
        }

        public Builder aliOss() {

            return type("1");
        }

        public Builder minioS3() {

            return type("2");
        }

        public Builder huawei() {

            return type("4");
        }

        /**
         * Public route to type, so any caller-supplied code goes through the same null and empty
         * checks.
         */
        public Builder ossType(@OssType String ossType) {

            type(ossType);
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder ossPath(String ossPath) {
            this.ossPath = ossPath;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder accessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
            return this;
        }

        public Builder accessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
            return this;
        }

        public Builder securityToken(String securityToken) {
            this.securityToken = securityToken;
            return this;
        }

        public Builder endPoint(String endPoint) {
            this.endPoint = endPoint;
            return this;
        }

        public Builder bucket(String bucket) {
            this.bucket = bucket;
            return this;
        }

        public Builder region(String region) {
            this.region = region;
            return this;
        }

        public Builder expiration(String expiration) {
            this.expiration = expiration;
            return this;
        }

        public Builder cname(boolean cname) {
            this.cname = cname;
            return this;
        }

        /**
         * Fills getEndPoint, not endPoint, despite the parameter name.
         */
        public Builder getEndpoint(String endPoint) {
            this.getEndPoint = endPoint;
            return this;
        }

        /**
         * Follows HashMap rules: a repeated key replaces the earlier value, and null keys or
         * values are accepted.
         */
        public Builder addPenetrateParams(String key, Object value) {
            penetrateParams.put(key, value);
            return this;
        }
    }
}
