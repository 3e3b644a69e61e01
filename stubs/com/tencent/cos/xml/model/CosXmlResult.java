/* Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml, com.tencent.qcloud.core), which no registry here serves: only the members the app calls; a simple upload is a signed PUT on OkHttp. */
package com.tencent.cos.xml.model;

/** The answer: HTTP status and message, and the object's URL. */
public class CosXmlResult {

    public int httpCode;
    public String httpMessage;
    public String accessUrl;
}
