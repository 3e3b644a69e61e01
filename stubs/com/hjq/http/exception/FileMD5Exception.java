/* Stand-in for EasyHttp (com.hjq.http, 11.x API), which no registry here serves: only the members the app calls. */
package com.hjq.http.exception;

public class FileMD5Exception extends HttpException {

    private final String mMd5;

    public FileMD5Exception(String message, String md5) {
        super(message);
        mMd5 = md5;
    }

    public String getMd5() {
        return mMd5;
    }
}
