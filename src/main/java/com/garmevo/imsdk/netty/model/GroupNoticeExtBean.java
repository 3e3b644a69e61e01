/*
 * Carries a group notice's extension data as one raw string, plus a nested holder pairing content
 * with its translation; neither type parses or fills the other.
 */
package com.garmevo.imsdk.netty.model;

public class GroupNoticeExtBean {
    String extra;

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * A standalone pair: setting it does not touch the outer extra string.
     */
    public static class GroupNoticeExtInnerBean {
        private String content;
        private String translateContent;

        public void setContent(String content) {
            this.content = content;
        }

        public String getTranslateContent() {
            return translateContent;
        }

        public String getContent() {
            return content;
        }

        public void setTranslateContent(String translateContent) {
            this.translateContent = translateContent;
        }
    }
}
