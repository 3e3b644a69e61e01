/*
 * A plain holder for a role: its id, Chinese and English names, and a flag for whether the role
 * name is shown.
 */
package com.garmevo.imsdk.contact.model;

import androidx.annotation.Keep;

@Keep
public class RoleConfigEntity {
    private final static String TAG = "RoleConfigEntity";

    /**角色英文名称**/
    private String enName;
    /**角色ID**/
    private Integer roleId;
    /**角色中文名称**/
    private String roleName;
    /**是否显示掉角色名称**/
    private Boolean showRoleName;

    public RoleConfigEntity() {
    }

    /**
     * Every field is boxed and stored as given, so any of them may be null.
     */
    public RoleConfigEntity(String enName, Integer roleId, String roleName, Boolean showRoleName) {
        this.enName = enName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.showRoleName = showRoleName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * Returns the boxed value; a caller that unboxes it directly will throw when it was never set.
     */
    public Boolean getShowRoleName() {
        return showRoleName;
    }

    public void setShowRoleName(Boolean showRoleName) {
        this.showRoleName = showRoleName;
    }
}
