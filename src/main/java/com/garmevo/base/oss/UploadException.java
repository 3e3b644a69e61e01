/*
 * An unchecked exception that carries a media error type string next to its message, so listeners
 * can tell failure kinds apart.
 */
package com.garmevo.base.oss;

public class UploadException extends IllegalStateException {

    public String getMediaErrorType() {
        return mediaErrorType;
    }

    private final String mediaErrorType;

    public UploadException(String detailMessage, String mediaErrorType) {
        super(detailMessage);
        this.mediaErrorType = mediaErrorType;
    }


}
