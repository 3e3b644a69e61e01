/*
 * Describes one paged request for the member list served by the getGroupHairUserList endpoint, and
 * the shape of its paged reply. A caller chains the setters on a new instance to add the paging
 * values and the user, label and task filters, then hands it to the HTTP library. The library
 * posts it to the path from getApi as a JSON body, because getBodyType returns JSON. The nested
 * Result mirrors the reply, and each element of its records list is one Records entry.
 */
package com.garmevo.im.chat.api;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

import java.util.List;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

public class GroupSendMembersApi implements IRequestApi, IRequestType {
    /**
     * The three paging fields are ints, so any that are never set stay 0. Nothing here checks that
     * the page size is positive or that the start and number agree.
     */
    private int pageSize;
    private int pageNumber;
    private int pageStart;
    /**
     * userUid, labelId and taskId stay null until their setters run.
     */
    private String userUid;
    private String labelId;
    private String taskId;

    /**
     * Each setter stores its value and returns this, so calls chain, e.g. new
     * GroupSendMembersApi().setUserUid(uid).setPageSize(20).setPageNumber(1).
     */
    public GroupSendMembersApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/biz/groupHair/getGroupHairUserList";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }

    public GroupSendMembersApi setUserUid(String s) {
        this.userUid = s;
        return this;
    }

    public GroupSendMembersApi setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public GroupSendMembersApi setPageStart(int pageStart) {
        this.pageStart = pageStart;
        return this;
    }

    public GroupSendMembersApi setLabelId(String id) {
        this.labelId = id;
        return this;
    }

    public GroupSendMembersApi setTaskId(String id) {
        this.taskId = id;
        return this;
    }

    /**
     * Paged reply. Its counters are plain ints, so any the server omits read as 0, and the two
     * lists read as null when absent.
     */
    public static class Result {

        private int current;
        /**
         * hitCount and searchCount are ints here, while the Result in GroupSendMessagesApi holds
         * booleans under the same names.
         */
        private int hitCount;
        /**
         * orders has no element type, so whoever reads its entries must cast them.
         */
        private List<?> orders;
        private int pages;
        private List<Records> records;
        private int searchCount;
        private int size;
        private int total;

         

        public List<GroupSendMembersApi.Result.Records> getRecords() {
            return records;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<GroupSendMembersApi.Result.Records> records) {
            this.records = records;
        }

        public void setSearchCount(int searchCount) {
            this.searchCount = searchCount;
        }

         

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

         

        public int getPages() {
            return pages;
        }

         

        public void setTotal(int total) {
            this.total = total;
        }

         

        public int getSearchCount() {
            return searchCount;
        }

         

        public List<?> getOrders() {
            return orders;
        }

         

        public int getCurrent() {
            return current;
        }

         

        public void setCurrent(int current) {
            this.current = current;
        }

         

        public void setHitCount(int hitCount) {
            this.hitCount = hitCount;
        }

         

        public int getHitCount() {
            return hitCount;
        }

         

        public int getTotal() {
            return total;
        }

         

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        /**
         * One entry of the records list. Its id, labelId and memberUid are strings and chatType is
         * an int that defaults to 0.
         */
        public static class Records {

            private int chatType;
            private String id;
            private String labelId;
            private String memberUid;

            public String getId() {
                return id;
            }

             

            public void setMemberUid(String memberUid) {
                this.memberUid = memberUid;
            }

             

            public String getMemberUid() {
                return memberUid;
            }

             

            public void setChatType(int chatType) {
                this.chatType = chatType;
            }

             

            public int getChatType() {
                return chatType;
            }

             

            public void setLabelId(String labelId) {
                this.labelId = labelId;
            }

             

            public void setId(String id) {
                this.id = id;
            }

             

            public String getLabelId() {
                return labelId;
            }

             
        }
    }

}
