/*
 * One page of records as a data list. Each DataBean holds one user entry: profile fields, a
 * matching rate, an effort number, an order number and a status code. Every field is read through
 * getters only, so an entry stays exactly as it was filled. Lists are not checked for null here;
 * callers such as RecordDataFragment test getData() themselves.
 */
package com.dallavia.love.data.entity;

import java.util.List;

/**
 * 心动记录、来往记录列表的一页
 */
public class RecordBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String user_avatar;
        private String created_at;
        private String matching_rate;
        private String base_live_place;
        private String base_health_height;
        private String base_age;
        private String base_nickname;
        /**
         * effort is the only int field. All other values, including base_age, base_health_height,
         * matching_rate and the status code, are strings, so status must be compared as text such
         * as "4".
         */
        private int effort;
        /**
         * 0=>待同意, 1=>已通过, 2=>已失效, 3=>已拒绝, 4=>待支付, 5=>已过期
         */
        private String status;
        private String order_no;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getMatching_rate() {
            return matching_rate;
        }

        public String getBase_live_place() {
            return base_live_place;
        }

        public String getBase_health_height() {
            return base_health_height;
        }

        public String getBase_age() {
            return base_age;
        }

        public String getBase_nickname() {
            return base_nickname;
        }

        public int getEffort() {
            return effort;
        }

        public String getStatus() {
            return status;
        }

        public String getOrder_no() {
            return order_no;
        }
    }
}
