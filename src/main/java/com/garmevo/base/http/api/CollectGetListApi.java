/*
 * Pages through a user's collected messages at Api.collectList. The request carries pageNumber,
 * pageStart and pageSize plus userUid, each set through a chained setter and sent as a JSON body.
 * Response holds one page of ItemsDTO entries along with totalCount, currentPage, pageSize and
 * pages as the server reports them. ItemsDTO identifies an entry by collectId alone for equality
 * and hashing, and picks a display name from friendRemark or nick.
 */
package com.garmevo.base.http.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.util.List;
import java.util.Objects;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

public class CollectGetListApi implements IRequestApi, IRequestType {

    @Override
    public @NonNull String getApi() {
        return Api.collectList;
    }

    /**
     * pageNumber and pageStart are both sent, and nothing here keeps them consistent with each
     * other; all three paging ints are 0 unless set.
     */
    private int pageNumber;
    private int pageSize;
    private int pageStart;
    private String userUid;

    public CollectGetListApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public CollectGetListApi setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public CollectGetListApi setPageStart(int pageStart) {
        this.pageStart = pageStart;
        return this;
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }

    public CollectGetListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }


    /**
     * {@link CollectGetListApi}
     */
    public static class Response {

        /**
         * Items and counts are stored as received: nothing checks that items.size() is at most
         * pageSize or that currentPage is within pages, and items is null until setItems runs.
         */
        private List<ItemsDTO> items;
        private int totalCount;
        private int currentPage;
        private int pageSize;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public List<ItemsDTO> getItems() {
            return items;
        }

        public int getPages() {
            return pages;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * Prints items through List.toString, which calls ItemsDTO.toString for each entry, so the
         * output grows with the page.
         */
        @Override
        public String toString() {
            return "Response{" +
                    "items=" + items +
                    ", totalCount=" + totalCount +
                    ", currentPage=" + currentPage +
                    ", pageSize=" + pageSize +
                    ", pages=" + pages +
                    '}';
        }

        /**
         * Declared after the methods that use it; field order has no effect on the getters,
         * setters or toString.
         */
        private int pages;

        public static class ItemsDTO {
            /**
             * A String, as CollectDetailApi.setCollectId expects, so a value from this list can be
             * passed there as is.
             */
            private String collectId;
            private String createTime;
            private String body;
            private int ctype;
            private String friendRemark;
            private String fromUid;
            private String icon;
            private int mtype;
            private String nick;

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCtype(int ctype) {
                this.ctype = ctype;
            }

            public String getIcon() {
                return icon;
            }

            public void setFromUid(String fromUid) {
                this.fromUid = fromUid;
            }

            public void setCollectId(String collectId) {
                this.collectId = collectId;
            }

            @Override
            public int hashCode() {
                // Objects.hash wraps the one field in an array, giving 31 plus
                // collectId.hashCode(), or 31 for a null collectId; this matches equals, so equal
                // items always hash alike.
                return Objects.hash(collectId);
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public int getCtype() {
                return ctype;
            }

            /**
             * Two entries with the same collectId are equal even if nick, body or times differ, so
             * a HashSet, contains or remove treats them as one, and two entries with null
             * collectId are also equal. The getClass check means a subclass instance never equals
             * an ItemsDTO.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                ItemsDTO itemsDTO = (ItemsDTO) o;
                return Objects.equals(collectId, itemsDTO.collectId);
            }

            public int getMtype() {
                return mtype;
            }

            public String getFromUid() {
                return fromUid;
            }

            public String getNick() {
                return nick;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            @Override
            public String toString() {
                return "ItemsDTO{" +
                        "collectId=" + collectId +
                        ", fromUid=" + fromUid +
                        ", nick='" + nick + '\'' +
                        ", friendRemark='" + friendRemark + '\'' +
                        ", icon='" + icon + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", body='" + body + '\'' +
                        ", ctype=" + ctype +
                        ", mtype=" + mtype +
                        '}';
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setFriendRemark(String friendRemark) {
                this.friendRemark = friendRemark;
            }

            public String getBody() {
                return body;
            }

            /**
             * TextUtils.isEmpty is true for null and for "", so the remark wins only when it has
             * at least one character. Remark "boss" with nick "n1" gives "boss", while a null or
             * empty remark gives "n1", which may itself be null.
             */
            public String getNickNameOrRemark() {
                return TextUtils.isEmpty(friendRemark) ? nick : friendRemark;
            }

            public String getFriendRemark() {
                return friendRemark;
            }

            public String getCollectId() {
                return collectId;
            }

            public void setMtype(int mtype) {
                this.mtype = mtype;
            }

            /**
             * Holds file-like details, namely path, name, size, ext and type; ItemsDTO stores body
             * as a String, not as this type.
             */
            public static class Body {

                private String path;
                private String name;
                /**
                 * An int, so sizes beyond Integer.MAX_VALUE cannot be represented.
                 */
                private int size;
                private String ext;
                private String type;

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }

                public String getName() {
                    return name;
                }

                public void setSize(int size) {
                    this.size = size;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setExt(String ext) {
                    this.ext = ext;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getExt() {
                    return ext;
                }

                public int getSize() {
                    return size;
                }

                public String getType() {
                    return type;
                }
            }
        }
    }
}
