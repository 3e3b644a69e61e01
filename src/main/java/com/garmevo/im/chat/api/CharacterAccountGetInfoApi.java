/*
 * Describes one request for an account's info on the translate account path. The caller sets
 * userUid through a chained setter. The HTTP library takes the path from getApi and sends the body
 * as JSON. The nested Response class holds the reply's id, username, grade, term and term_used,
 * all as strings.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * 角色名称信息
 */
public class CharacterAccountGetInfoApi implements IRequestApi, IRequestType {

    /**
     * Can only be set through setUserUid and has no getter, so its value leaves this object only
     * as request content.
     */
    private String userUid;

    @Override
    public @NonNull String getApi() {
        return ApiPath.characterAccountGetInfo;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    /**
     * Returns this so a call can be chained, e.g. new CharacterAccountGetInfoApi().setUserUid(uid)
     * handed straight to the request builder.
     */
    public CharacterAccountGetInfoApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public static class Response {

        /**
         * Every field, grade and term included, is kept as a String. A field the reply does not
         * fill stays null.
         */
        private String id;
        private String username;
        private String grade;
        private String term_used;
        private String term;

        public String getTerm() {
            return term;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getGrade() {
            return grade;
        }

        public String getTerm_used() {
            return term_used;
        }

        public String getUsername() {
            return username;
        }

        public void setTerm_used(String term_used) {
            this.term_used = term_used;
        }

        /**
         * Prints all five fields, with unset ones shown as the text null, so a parsed reply can be
         * logged in one line.
         */
        @Override
        public String toString() {
            return "Response{" +
                    "id='" + id + '\'' +
                    ", username='" + username + '\'' +
                    ", grade='" + grade + '\'' +
                    ", term_used='" + term_used + '\'' +
                    ", term='" + term + '\'' +
                    '}';
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getId() {
            return id;
        }

    }

}
