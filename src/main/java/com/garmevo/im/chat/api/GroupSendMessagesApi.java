/*
 * Describes the paged request for the getMessageList endpoint and the types its reply and message
 * bodies are read into. The caller sets paging and the user id through chained setters, and the
 * HTTP library posts the object as JSON. Result carries the page counters and a list of
 * RecordsBean entries. FileBody, VideoBody, ImageBody and TextBody are separate value holders with
 * plain getters and setters; nothing in this file links them to RecordsBean.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.io.Serializable;
import java.util.List;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * Every nested type also declares Serializable. A request or reply built from these classes can
 * therefore go through Java serialization whole, for example inside an Android Bundle, without a
 * non-serializable member type breaking it.
 */
public class GroupSendMessagesApi implements IRequestType, IRequestApi, Serializable {
    /**
     * Paging fields default to 0 when their setters are never called; userUid defaults to null.
     */
    private int pageSize;
    private int pageNumber;
    private int pageStart;
    private String userUid;

    /**
     * Setters return this for chaining; the order of the calls does not matter because each writes
     * only its own field.
     */
    public GroupSendMessagesApi setPageStart(int pageStart) {
        this.pageStart = pageStart;
        return this;
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public GroupSendMessagesApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GroupSendMessagesApi setUserUid(String s) {
        this.userUid = s;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/groupHair/getMessageList";
    }

    public GroupSendMessagesApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * Holds file metadata. size is a long, so lengths beyond the int range, over about 2 GB, still
     * fit.
     */
    public static class FileBody implements Serializable {

        /**
         * ext, name, path and type are plain strings stored as given; nothing here derives ext
         * from name or path.
         */
        private String ext;
        private String name;
        private String path;
        private long size;
        private String type;

         

        public String getType() {
            return type;
        }

         

        public void setPath(String path) {
            this.path = path;
        }

         

        public void setName(String name) {
            this.name = name;
        }

         

        public String getExt() {
            return ext;
        }

         

        public String getName() {
            return name;
        }

         

        public String getPath() {
            return path;
        }

         

        public void setExt(String ext) {
            this.ext = ext;
        }

         

        public long getSize() {
            return size;
        }

         

        public void setType(String type) {
            this.type = type;
        }

         

        public void setSize(long size) {
            this.size = size;
        }
    }

    /**
     * Holds video metadata. The accessor names keep each field's lowercase c prefix, so cImg is
     * read with getcImg and cWidth with getcWidth.
     */
    public static class VideoBody implements Serializable {

        private int cHeight;
        private String cImg;
        private int cWidth;
        private String ext;
        /**
         * length is a long that defaults to 0; its unit is not stated here.
         */
        private long length;
        private String name;

         

        public String getcImg() {
            return cImg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public long getLength() {
            return length;
        }

        public void setcWidth(int cWidth) {
            this.cWidth = cWidth;
        }

        public String getName() {
            return name;
        }

        public int getcWidth() {
            return cWidth;
        }

        public int getcHeight() {
            return cHeight;
        }

        public void setcImg(String cImg) {
            this.cImg = cImg;
        }

        public void setLength(long length) {
            this.length = length;
        }

        public String getExt() {
            return ext;
        }

        public void setcHeight(int cHeight) {
            this.cHeight = cHeight;
        }
    }

    /**
     * Holds image metadata. width and height are ints and size is a long; iImg is read with
     * getiImg, which keeps the field's lowercase i.
     */
    public static class ImageBody implements Serializable {

        private String ext;
        private int height;
        private String iImg;
        private String name;
        private long size;
        private int width;

         

        public int getWidth() {
            return width;
        }

        public void setiImg(String iImg) {
            this.iImg = iImg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getExt() {
            return ext;
        }

         

        public int getHeight() {
            return height;
        }

         

        public void setWidth(int width) {
            this.width = width;
        }

         

        public long getSize() {
            return size;
        }

         

        public String getiImg() {
            return iImg;
        }

         

        public void setExt(String ext) {
            this.ext = ext;
        }

         

        public String getName() {
            return name;
        }

         

        public void setSize(long size) {
            this.size = size;
        }
    }

    /**
     * Holds text content plus an ext string, both null until set.
     */
    public static class TextBody implements Serializable {

        private String content;
        private String ext;

        public String getContent() {
            return content;
        }

         

        public void setExt(String ext) {
            this.ext = ext;
        }

         

        public String getExt() {
            return ext;
        }

         

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Paged reply. Unlike the int counters beside them, hitCount and searchCount are booleans here
     * and are read with isHitCount and isSearchCount.
     */
    public static class Result implements Serializable {

        private int current;
        private boolean hitCount;
        /**
         * orders has no element type, so callers must cast its entries.
         */
        private List<?> orders;
        private int pages;
        /**
         * records is null if the reply has no such field. Callers should guard against null before
         * iterating it.
         */
        private List<RecordsBean> records;
        private boolean searchCount;
        private int size;
        private int total;

         

        public void setPages(int pages) {
            this.pages = pages;
        }

         

        public boolean isSearchCount() {
            return searchCount;
        }

         

        public void setTotal(int total) {
            this.total = total;
        }

         

        public int getTotal() {
            return total;
        }

         

        public List<?> getOrders() {
            return orders;
        }

         

        public boolean isHitCount() {
            return hitCount;
        }

         

        public int getPages() {
            return pages;
        }

         

        public List<RecordsBean> getRecords() {
            return records;
        }

         

        public void setSize(int size) {
            this.size = size;
        }

         

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

         

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

         

        public int getCurrent() {
            return current;
        }

         

        public int getSize() {
            return size;
        }

         

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

         

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

         

        public void setCurrent(int current) {
            this.current = current;
        }

        /**
         * One entry of the records list. Its counters are plain ints and its ids are longs, so
         * absent values read as 0, while its strings and lists read as null.
         */
        public static class RecordsBean implements Serializable {

            /**
             * body is kept as a raw String. Nothing in this class turns it into one of the body
             * types above.
             */
            private String body;
            private int errorCount;
            /**
             * groupUidList and userUidList are separate string lists, each null when the reply
             * leaves it out.
             */
            private List<String> groupUidList;
            /**
             * id and labelId are longs here, while the request classes in this package take label
             * ids as String. Reusing one there needs a conversion such as
             * String.valueOf(getLabelId()).
             */
            private long id;
            private String label;
            private long labelId;
            /**
             * mtype, status, errorCount and totalCount are plain ints. The meaning of each mtype
             * and status value comes from the server and is not encoded here.
             */
            private int mtype;
            /**
             * sendTime stays the text the server sent; it is not parsed into a date type.
             */
            private String sendTime;
            private int status;
            private int totalCount;
            private List<String> userUidList;

            public List<String> getGroupUidList() {
                return groupUidList;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public void setMtype(int mtype) {
                this.mtype = mtype;
            }

            public long getLabelId() {
                return labelId;
            }

             

            public String getBody() {
                return body;
            }

             

            public void setUserUidList(List<String> userUidList) {
                this.userUidList = userUidList;
            }

             

            public void setLabelId(long labelId) {
                this.labelId = labelId;
            }

             

            public int getStatus() {
                return status;
            }

             

            public int getMtype() {
                return mtype;
            }

             

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

             

            public int getTotalCount() {
                return totalCount;
            }

             

            public List<String> getUserUidList() {
                return userUidList;
            }

             

            public void setLabel(String label) {
                this.label = label;
            }

             

            public long getId() {
                return id;
            }

             

            public void setGroupUidList(List<String> groupUidList) {
                this.groupUidList = groupUidList;
            }

             

            public int getErrorCount() {
                return errorCount;
            }

             

            public String getLabel() {
                return label;
            }

             

            public void setErrorCount(int errorCount) {
                this.errorCount = errorCount;
            }

             

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

             

            public String getSendTime() {
                return sendTime;
            }

             
        }
    }

}
