/*
 * Builds a request to /biz/message/messageForwardPrecheck. Its JSON body carries a list of target
 * dialogs, the sender's userUid and a forward count. The caller fills it through chainable setters
 * and hands it to the HTTP library, which takes the path from getApi and the encoding from
 * getBodyType. Body describes one target dialog. Response pairs the same four dialog fields with a
 * record holding a code and two messages.
 */
package com.garmevo.imsdk.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

/**
 * Every setter returns this, so a request can be built in one chained expression. Fields that are
 * never set stay null, except forwardCount, which stays 0.
 */
public class MessageForwardPreCheckApi implements IRequestApi, IRequestType {
    private List<Body> dialogs;
    private String userUid;
    /**
     * forwardCount is a primitive int, so it holds 0 until setForwardCount is called.
     */
    private int forwardCount;

    public MessageForwardPreCheckApi() {

    }

    public MessageForwardPreCheckApi setForwardCount(int forwardCount) {
        this.forwardCount = forwardCount;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        // Only the path is given here; the host comes from the HTTP library's server
        // configuration.
        return "/biz/message/messageForwardPrecheck";
    }

    public MessageForwardPreCheckApi setDialogs(List<Body> dialogs) {
        // Stores the caller's list itself, not a copy, so entries added to that list before the
        // request is serialized are sent too.
        this.dialogs = dialogs;
        return this;
    }

    public MessageForwardPreCheckApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        // JSON encoding lets the list of Body objects go out as a nested array instead of flat
        // form fields.
        return BodyType.JSON;
    }

    /**
     * Response model whose expected JSON shape is shown in the field comment below; dialogInfo
     * names a dialog and exceptionInfo carries a code with two message strings.
     */
    public static final class Response {

        /**
         * dialogInfo : {"avatar":"","dialogId":"","dialogType":0,"nickname":""}
         * exceptionInfo : {"code":0,"codeMsg":"","message":""}
         */

        private DialogInfoDTO dialogInfo;
        private ExceptionInfoDTO exceptionInfo;

        public void setDialogInfo(DialogInfoDTO dialogInfo) {
            this.dialogInfo = dialogInfo;
        }

        public ExceptionInfoDTO getExceptionInfo() {
            return exceptionInfo;
        }

        public DialogInfoDTO getDialogInfo() {
            return dialogInfo;
        }

        public void setExceptionInfo(ExceptionInfoDTO exceptionInfo) {
            this.exceptionInfo = exceptionInfo;
        }

        /**
         * Has the same four fields as Body, but its setters return void, so it cannot be filled in
         * one chained expression.
         */
        public static class DialogInfoDTO {
            /**
             * avatar :
             * dialogId :
             * dialogType : 0
             * nickname :
             */

            private String avatar;
            private String dialogId;
            /**
             * Primitive int, so a reply that leaves out dialogType reads as 0.
             */
            private int dialogType;
            private String nickname;

            public int getDialogType() {
                return dialogType;
            }

            public void setDialogId(String dialogId) {
                this.dialogId = dialogId;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setDialogType(int dialogType) {
                this.dialogType = dialogType;
            }

            public String getDialogId() {
                return dialogId;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getNickname() {
                return nickname;
            }
        }

        /**
         * code is a primitive int, so an absent code reads as 0, the same as the sample value.
         * codeMsg and message stay null when absent.
         */
        public static class ExceptionInfoDTO {
            /**
             * code : 0
             * codeMsg :
             * message :
             */

            private int code;
            private String codeMsg;
            private String message;

            public void setCodeMsg(String codeMsg) {
                this.codeMsg = codeMsg;
            }

            public String getCodeMsg() {
                return codeMsg;
            }

            public String getMessage() {
                return message;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public int getCode() {
                return code;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
    }

    /**
     * One target dialog for the pre-check. Its setters return the Body so each list entry can be
     * built inline, for example new Body().setDialogId(id).setDialogType(type).
     */
    public static final class Body {
        private String avatar;
        private String dialogId;
        /**
         * Stays 0 until setDialogType is called.
         */
        private int dialogType;
        private String nickname;

        public int getDialogType() {
            return dialogType;
        }

        public String getDialogId() {
            return dialogId;
        }

        public Body setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public Body setDialogType(int dialogType) {
            this.dialogType = dialogType;
            return this;
        }

        public Body setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Body setDialogId(String dialogId) {
            this.dialogId = dialogId;
            return this;
        }
    }
}
