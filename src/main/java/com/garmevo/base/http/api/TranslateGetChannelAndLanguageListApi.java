/*
 * Requests the translation channels available to a user together with each channel's language
 * table. The request carries the user id set through setUserUid and the app language code read
 * when the object is built. getApi and getBodyType give the path from the Api constants and a JSON
 * body. Each returned channel is a Response whose lang_table lists LangTableDTO entries, and a
 * Response's identity rests on its id alone.
 */
package com.garmevo.base.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.util.List;
import java.util.Objects;

import unnamed.MultiLanguageManager;
import com.hjq.http.config.IRequestType;
import com.hjq.http.config.IRequestApi;

public class TranslateGetChannelAndLanguageListApi implements IRequestApi, IRequestType {
    
    private String userUid;
    /**
     * Read once from the MultiLanguageManager singleton when the request object is constructed. A
     * language switch after construction is not seen by this instance, and there is no setter to
     * change it.
     */
    private String currentLang = MultiLanguageManager.getInstance().getLanguageCode();
    @NonNull
    @Override
    public String getApi() {
        return Api.translateGetChannelAndLanguageList;
    }
    
    public TranslateGetChannelAndLanguageListApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
    
    public  static class Response {
        private int qps;
        private String id;
        private String name;
        private List<LangTableDTO> lang_table;
        
        /**
         * hashCode and equals both use only id, which keeps them consistent. Two responses with id
         * "a" but a different name or qps are equal and share a hash, so a HashSet keeps just one
         * of them. A null id hashes to 0 and equals another response whose id is null.
         */
        @Override
        public int hashCode() {
            return id != null ? id.hashCode() : 0;
        }
        public List<LangTableDTO> getLang_table() {
            return lang_table;
        }
        public int getQps() {
            return qps;
        }
        public void setName(String name) {
            this.name = name;
        }
        public String getId() {
            return id;
        }
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Response response = (Response) o;
            return Objects.equals(id, response.id);
        }
        public String getName() {
            return name;
        }
        public void setQps(int qps) {
            this.qps = qps;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setLang_table(List<LangTableDTO> lang_table) {
            this.lang_table = lang_table;
        }
        public static class LangTableDTO {
            private String inner;
            private boolean target;
            private String name;
            private boolean popular;
            private String slug;
            public boolean isTarget() {
                return target;
            }
            public String getInner() {
                return inner;
            }
            public void setPopular(boolean popular) {
                this.popular = popular;
            }
            public String getSlug() {
                return slug;
            }
            public void setTarget(boolean target) {
                this.target = target;
            }
            public boolean isPopular() {
                return popular;
            }
            public void setSlug(String slug) {
                this.slug = slug;
            }
            public void setInner(String inner) {
                this.inner = inner;
            }
            public String getName() {
                return name;
            }
            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
