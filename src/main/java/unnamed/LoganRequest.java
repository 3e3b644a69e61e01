/*
 * Settings built once and handed to LoganCore.init. The Builder collects each value through
 * chained setters, and build passes the builder to the private constructor, which copies the
 * values into final fields. The fields are package-private so LoganCore reads them directly.
 * Values never set stay null. A null fileHeader means new day files get no header line. filePath
 * is needed, because init makes a File from it.
 */
package unnamed;

/**
 * How LoganCore writes: the app id, the folder of the day files, the key and the header line
 * each new file starts with.
 */
public class LoganRequest {

    final String appId;
    final String filePath;
    final byte[] encryptKey;
    final byte[] iv;
    final String fileHeader;

    private LoganRequest(Builder builder) {
        appId = builder.appId;
        filePath = builder.filePath;
        encryptKey = builder.encryptKey;
        iv = builder.iv;
        fileHeader = builder.fileHeader;
    }

    public static class Builder {
        private String appId;
        private String filePath;
        private byte[] encryptKey;
        private byte[] iv;
        private String fileHeader;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder encryptKey(byte[] encryptKey) {
            this.encryptKey = encryptKey;
            return this;
        }

        public Builder iv(byte[] iv) {
            this.iv = iv;
            return this;
        }

        public Builder fileHeader(String fileHeader) {
            this.fileHeader = fileHeader;
            return this;
        }

        /**
         * The byte arrays are assigned, not copied, so the request shares them with whoever passed
         * them in.
         */
        public LoganRequest build() {
            return new LoganRequest(this);
        }
    }
}
