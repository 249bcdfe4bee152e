/*
 * One page of system messages as a data list. Each entry keeps its content, index, time, type and
 * sender id read-only. Only read_status has a setter, so a screen can change an item between read
 * (1) and unread (2) locally without reloading the page.
 */
package com.dallavia.love.data.entity;

import java.util.List;

/**
 * 系统消息列表的一页(message/notify)
 */
public class SystemMessageBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * read_status: 1 已读, 2 未读
         */
        private int read_status;
        private String content;
        private String index;
        private String created_at;
        private int type;
        private String from_uid;

        public int getRead_status() {
            return read_status;
        }

        public void setRead_status(int read_status) {
            this.read_status = read_status;
        }

        public String getContent() {
            return content;
        }

        public String getIndex() {
            return index;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getType() {
            return type;
        }

        public String getFrom_uid() {
            return from_uid;
        }
    }
}
