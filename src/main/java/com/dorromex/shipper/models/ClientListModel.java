/*
 * One page of the client list: the count as sent by the server, plus the rows in list.
 */
package com.dorromex.shipper.models;

import java.util.List;

/**
 * 我的客户：总数与当前页
 */
public class ClientListModel {
    /**
     * A String, so it must be parsed before being compared with the list size; null when the key
     * is absent.
     */
    private String count;
    private List<ListBean> list;

    public String getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One client row; every field, including status and create_time, stays in the raw string form
     * the server sends, and keys the server omits stay null.
     */
    public static class ListBean {
        private String cc_id;
        private String status;
        private String customer_name;
        private String customer_type_text;
        private String company_name;
        private String contact_realname;
        private String contact_phone;
        private String create_time;

        public String getCc_id() {
            return cc_id;
        }

        public String getStatus() {
            return status;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getCustomer_type_text() {
            return customer_type_text;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getContact_realname() {
            return contact_realname;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
