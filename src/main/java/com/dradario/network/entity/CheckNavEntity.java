/*
 * Adds a navigation result, an IMServerListEntity, to the base check's success flag and step list.
 */
package com.dradario.network.entity;

public class CheckNavEntity extends CheckBaseEntity {

  private IMServerListEntity navResult;

  public void setNavResult(IMServerListEntity navResult) {
    this.navResult = navResult;
  }

  public IMServerListEntity getNavResult() {
    return navResult;
  }
}
