/*
 * Adds a region string to the base check's success flag and step list.
 */
package com.dradario.network.entity;

public class CheckNetworkEntity extends CheckBaseEntity {

  private String region;

  public void setRegion(String region) {
    this.region = region;
  }

  public String getRegion() {
    return region;
  }
}
