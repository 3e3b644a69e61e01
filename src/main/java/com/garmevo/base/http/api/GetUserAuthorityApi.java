/*
 * Asks whether a user holds one kind of permission. It posts the user id and an authority type as
 * JSON to the path held in Api.getUserAuthority. AuthorityType collects the type strings, and its
 * Type annotation lets lint flag any other string where the annotation is applied.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.hjq.http.model.BodyType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class GetUserAuthorityApi implements IRequestApi, IRequestType {

    private String userUid;
    private String authorityType;
    @NonNull
    @Override
    public String getApi() {
        return Api.getUserAuthority;
    }

    /**
     * Takes a plain String; the AuthorityType constants are the values listed for this field, and
     * the setter returns this for chaining.
     */
    public GetUserAuthorityApi setAuthorityType(String authorityType) {
        this.authorityType = authorityType;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public GetUserAuthorityApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public static class AuthorityType {

        /**
         * 添加好友
         */

        public final static String TYPE_ADD_FRIEND = "ADDFRIEND";

        /**
         * 创建群聊的权限
         */
        public final static String TYPE_CREATE_GROUP = "CREATEGROUP";

        /**
         * 上传文件的权限
         */
        public final static String TYPE_UPLOAD_FILE = "UPFILE";

        /**
         * 上传图片或视频的权限
         */
        public final static String TYPE_UPLOAD_IMAGEVIDEO = "UPIMAGEVIDEOFILE";

        /**
         * With SOURCE retention the annotation exists only for compile-time and lint checks and
         * leaves no trace in the compiled class.
         */
        @StringDef({
                AuthorityType.TYPE_ADD_FRIEND,
                AuthorityType.TYPE_CREATE_GROUP,
                AuthorityType.TYPE_UPLOAD_FILE,
                AuthorityType.TYPE_UPLOAD_IMAGEVIDEO
        })
        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {
        }
    }


}
