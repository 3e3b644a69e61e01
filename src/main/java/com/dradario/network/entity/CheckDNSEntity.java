/*
 * Adds a list of NavigationNodeEntity DNS results to the base check's success flag and step list.
 */
package com.dradario.network.entity;

import java.util.List;

public class CheckDNSEntity extends CheckBaseEntity {
  private List<NavigationNodeEntity> dnsResult;

  public void setDnsResult(List<NavigationNodeEntity> dnsResult) {
    this.dnsResult = dnsResult;
  }

  public List<NavigationNodeEntity> getDnsResult() {
    return dnsResult;
  }
}
