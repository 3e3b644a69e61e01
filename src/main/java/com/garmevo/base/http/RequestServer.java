/*
 * Supplies the EasyHttp base host and JSON body type for requests, adding an https scheme to bare
 * hosts and starting remote certificate setup when it is built.
 */
package com.garmevo.base.http;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;
import com.dradario.network.https.HttpsManager;

import com.hjq.http.config.IRequestServer;
import unnamed.AppLogger;

public class RequestServer implements IRequestServer {

  private String mBaseUrl;

  public RequestServer(String mBaseUrl) {
    if (!mBaseUrl.startsWith("http")){
      mBaseUrl = "https://" + mBaseUrl;
    }

    try {
      HttpsManager httpsManager = HttpsManager.getInstance();
      httpsManager.initRemoteCertificate();
    } catch (Exception e){
      AppLogger.log("RequestServer initHttpsConfig failed, host= " + mBaseUrl + ", exception= "  + e);
    }

    this.mBaseUrl = mBaseUrl;
  }
  @NonNull
  @Override
  public String getHost() {
    return mBaseUrl;
  }

  @NonNull
  @Override
  public BodyType getBodyType() {
    return BodyType.JSON;
  }

}
