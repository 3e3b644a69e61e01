/*
 * A mutable record describing one server node by its id and address, with a success count, an
 * accumulated request time and a flag for recent availability. It has no logic beyond getters,
 * setters and a readable toString.
 */
package com.garmevo.base.dynamic.model;

public class NodeModel {
  // 逻辑id，logic_id
  private String serverId;
  // api node地址 ，region
  private String nodeAddress;
  // 成功次数
  private int successTimes;
  // 请求总时长
  private long totalTime;
  // 最近是否有可用的
  private boolean recentAvailable;

  public String getServerId() {
    return serverId;
  }

  public void setServerId(String serverId) {
    this.serverId = serverId;
  }

  /**
   * Prints every field, including the counters, so a node's full state can be logged in one line.
   */
  @Override
  public String toString() {
    return "NodeModel{" +
        "serverId='" + serverId + '\'' +
        ", nodeAddress='" + nodeAddress + '\'' +
        ", successTimes=" + successTimes +
        ", totalTime=" + totalTime +
        ", recentAvailable=" + recentAvailable +
        '}';
  }

  /**
   * Holds whatever count a caller sets; nothing here increments it.
   */
  public int getSuccessTimes() {
    return successTimes;
  }

  public void setSuccessTimes(int successTimes) {
    this.successTimes = successTimes;
  }

  /**
   * Returned as a long, the same width as the field, so large accumulated durations are not
   * truncated.
   */
  public long getTotalTime() {
    return totalTime;
  }

  public void setNodeAddress(String nodeAddress) {
    this.nodeAddress = nodeAddress;
  }

  public String getNodeAddress() {
    return nodeAddress;
  }

  public void setRecentAvailable(boolean recentAvailable) {
    this.recentAvailable = recentAvailable;
  }

  public boolean isRecentAvailable() {
    return recentAvailable;
  }

  public void setTotalTime(long totalTime) {
    this.totalTime = totalTime;
  }
}
