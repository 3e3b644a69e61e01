/*
 * Holds one role's configuration (roleId, roleName, enName and a showRoleName flag), set either
 * through the four-argument constructor or through the no-arg constructor plus setters.
 */
package com.garmevo.imsdk.db.greendao;

import androidx.annotation.Keep;

@Keep
public class RoleConfigEntity {
    private String enName;

    /**
     * Boxed Integer, so it stays null until set. Compare it with equals, because == on Integer
     * compares references outside the cached range of -128 to 127.
     */
    private Integer roleId;

    private String roleName;

    /**
     * Boxed Boolean, so it stays null until set. Unboxing getShowRoleName() into a boolean, as in
     * an if test, throws NullPointerException when it is null.
     */
    private Boolean showRoleName;

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public Boolean getShowRoleName() {
        return this.showRoleName;
    }

    public RoleConfigEntity(String enName, Integer roleId, String roleName, Boolean showRoleName) {
        this.enName = enName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.showRoleName = showRoleName;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public Integer getRoleId() {
        return this.roleId;
    }

    public RoleConfigEntity() {

    }

    public String getEnName() {
        return this.enName;
    }

    public void setShowRoleName(Boolean showRoleName) {
        this.showRoleName = showRoleName;
    }

    public String getRoleName() {
        return this.roleName;
    }

    private static final String TAG = "RoleConfigEntity";

}
