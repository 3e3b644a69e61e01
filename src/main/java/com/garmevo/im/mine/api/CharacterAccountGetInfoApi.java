/*
 * Queries the bound account for one user uid at ApiPath.characterAccountGetInfo. It also defines
 * Response, a plain holder of five String values, each with a getter and setter, plus a toString
 * that prints them all.
 */
package com.garmevo.im.mine.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class CharacterAccountGetInfoApi implements IRequestApi, IRequestType {
    private String userUid;

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public CharacterAccountGetInfoApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return ApiPath.characterAccountGetInfo;
    }


    /**
     * Every value is a String, including grade and the two term fields, so any numeric use needs
     * parsing by the caller.
     */
    public static class Response {

        private String id;
        private String username;
        private String grade;
        /**
         * Keeps the underscore in its name, so a mapper binding by field name expects the key
         * term_used, and the accessors are getTerm_used and setTerm_used.
         */
        private String term_used;
        private String term;

        public void setId(String id) {
            this.id = id;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUsername() {
            return username;
        }

        public void setTerm_used(String term_used) {
            this.term_used = term_used;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        @Override
        public String toString() {
            // Wraps each value in single quotes, so a null shows as 'null' and an empty string as
            // ''.
            return "Response{" +
                    "id='" + id + '\'' +
                    ", username='" + username + '\'' +
                    ", grade='" + grade + '\'' +
                    ", term_used='" + term_used + '\'' +
                    ", term='" + term + '\'' +
                    '}';
        }

        public String getGrade() {
            return grade;
        }

        public String getTerm_used() {
            return term_used;
        }

        public String getId() {
            return id;
        }

        public String getTerm() {
            return term;
        }
    }

}
