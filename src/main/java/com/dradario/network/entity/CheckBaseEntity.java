/*
 * Reports a connectivity check as one overall success flag plus a list of per-step results. Each
 * ConnectCheckResultEntity records one step: its type code, its success, and an optional url,
 * status code and time taken. The subclasses of this class add the payload each check produced.
 */
package com.dradario.network.entity;

import java.util.List;

public class CheckBaseEntity {

  private boolean success;
  private List<ConnectCheckResultEntity> resultList;

  public List<ConnectCheckResultEntity> getResultList() {
    return resultList;
  }

  public boolean isSuccess() {
    return success;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  public void setResultList(List<ConnectCheckResultEntity> resultList) {
    this.resultList = resultList;
  }

  @Override
  public String toString() {
    return "CheckBaseEntity{" +
      "success=" + success +
      ", resultList=" + resultList +
      '}';
  }

  /**
   * The type codes group by their top hex digit: 0x1 for network, 0x2 for DNS, 0x3 for navigation
   * and 0x4 for server. In the network, DNS and navigation groups, codes 0x?00? are successes and
   * 0x?01? are failures. For example, 0x2011 is TYPE_DNS_FAIL_MAIN.
   */
  public static class ConnectCheckResultEntity {
    public static int TYPE_NETWORK_SUCCESS_PERMISSIONS = 0x1001;
    public static int TYPE_NETWORK_SUCCESS_INTERNET = 0x1002;
    public static int TYPE_NETWORK_SUCCESS_CONNECT = 0x1003;
    public static int TYPE_NETWORK_FAIL_PERMISSIONS = 0x1011;
    public static int TYPE_NETWORK_FAIL_INTERNET = 0x1012;
    public static int TYPE_NETWORK_FAIL_CONNECT = 0x1013;
    public static int TYPE_DNS_SUCCESS_MAIN = 0x2001;
    public static int TYPE_DNS_SUCCESS_BACKUP = 0x2002;
    public static int TYPE_DNS_FAIL_MAIN = 0x2011;
    public static int TYPE_DNS_FAIL_BACKUP = 0x2012;
    public static int TYPE_NAV_SUCCESS_NORMAL = 0x3001;
    public static int TYPE_NAV_SUCCESS_FALLBACK = 0x3002;
    public static int TYPE_NAV_FAIL_NORMAL_TIMEOUT = 0x3012;
    /**
     * The navigation failure codes are declared out of numeric order: DISABLED is 0x3011 and
     * 0x3014, TIMEOUT is 0x3012 and 0x3015, and STATE_CODE is 0x3013 and 0x3016.
     */
    public static int TYPE_NAV_FAIL_NORMAL_DISABLED = 0x3011;
    public static int TYPE_NAV_FAIL_NORMAL_STATE_CODE = 0x3013;
    public static int TYPE_NAV_FAIL_FALLBACK_TIMEOUT = 0x3015;
    public static int TYPE_NAV_FAIL_FALLBACK_DISABLED = 0x3014;
    public static int TYPE_NAV_FAIL_FALLBACK_STATE_CODE = 0x3016;
    /**
     * The server codes run 0x4001 to 0x4003 with no 0x401x failure range, so for these the success
     * field carries the outcome separately from the type.
     */
    public static int TYPE_SERVER_SUCCESS = 0x4001;
    public static int TYPE_SERVER_UNCONNECT = 0x4002;
    public static int TYPE_SERVER_KEY = 0x4003;
    private boolean success;
    private int type;
    private String url;
    /**
     * The status code is held as a String, not a number.
     */
    private String statusCode;
    private long timeConsuming;

    public String getStatusCode() {
      return statusCode;

    }

    public void setSuccess(boolean success) {
      this.success = success;
    }

    public void setType(int type) {
      this.type = type;
    }

    public boolean isSuccess() {
      return success;
    }

    public String getUrl() {
      return url;
    }

    public long getTimeConsuming() {
      return timeConsuming;
    }

    public void setUrl(String url) {
      this.url = url;
    }

    public void setStatusCode(String statusCode) {
      this.statusCode = statusCode;
    }

    /**
     * Sets only success and type. url and statusCode stay null and timeConsuming stays 0 until
     * their setters run.
     */
    public ConnectCheckResultEntity(boolean success, int type) {
      this.success = success;
      this.type = type;
    }

    public int getType() {
      return type;
    }

    /**
     * Leaves success false and type 0, and 0 matches none of the TYPE_ constants.
     */
    public ConnectCheckResultEntity() {
    }

    @Override
    public String toString() {
      return "ConnectCheckResultEntity{" +
        "type=" + type +
        ", success=" + success +
        ", url='" + url + '\'' +
        ", statusCode='" + statusCode + '\'' +
        ", timeConsuming=" + timeConsuming +
        '}';
    }

    public void setTimeConsuming(long timeConsuming) {
      this.timeConsuming = timeConsuming;
    }
  }
}
