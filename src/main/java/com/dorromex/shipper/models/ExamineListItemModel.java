/*
 * Models one page of a pending-audit list: a TotalBean with summary figures and a list of ListBean
 * rows, one per transport record. Both nested classes are static, so they can be created without
 * an outer instance. Every value inside them is a String, so counts, freight amounts, times and
 * status codes are stored unparsed, and any arithmetic or comparison happens in callers. A fresh
 * instance has total and list both null, so readers must handle a missing summary or list as well
 * as an empty one.
 */
package com.dorromex.shipper.models;

import java.util.List;

/**
 * Description: 待审核 审核列表
 */
public class ExamineListItemModel {

    /**
     * A summary for the whole list, set independently of list, so nothing here checks that
     * data_count matches the number of rows.
     */
    private TotalBean total;
    /**
     * getList returns this same reference rather than a copy, so changes made through it change
     * this model.
     */
    private List<ListBean> list;

    public TotalBean getTotal() {
        return total;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * data_count, pickup_number and total_freight are kept as text, so a total such as "1200.50"
     * is returned exactly as set and is never rounded or summed here.
     */
    public static class TotalBean {

        private String data_count;
        private String pickup_number;
        private String total_freight;

        public String getData_count() {
            return data_count;
        }

        public void setData_count(String data_count) {
            this.data_count = data_count;
        }

        public String getPickup_number() {
            return pickup_number;
        }

        public void setPickup_number(String pickup_number) {
            this.pickup_number = pickup_number;
        }

        public String getTotal_freight() {
            return total_freight;
        }

        public void setTotal_freight(String total_freight) {
            this.total_freight = total_freight;
        }
    }

    /**
     * One transport row. Several field names match those in OrderDetailModel, such as
     * transport_id, transport_no, plate_number and the source and destination city and district.
     * The two classes share no code, so a change to one does not carry over to the other.
     */
    public static class ListBean {

        private String transport_id;
        private String transport_no;
        private String company_id;
        private String plate_number;
        private String source_city;
        private String source_district;
        private String destination_city;
        private String destination_district;
        /**
         * The status fields that follow are independent Strings with their own accessors; no
         * method here derives one status from another.
         */
        private String freight_status;
        private String audit_button_status;
        private String freight_pay_status;
        private String agent_freight_status;
        private String vehicle_status;
        private String transport_status;

        /**
         * These two accompany transport_status but are stored apart from it, so setting a new
         * status code alone leaves the old text and color in place.
         */
        private String transport_status_text;
        private String transport_status_color;

        /**
         * The remaining fields up to destination_company_name are pass-through strings with no
         * validation; a null or empty value is returned as is.
         */
        private String freight_pay_type;
        private String create_time;
        private String driver_phone;
        private String use_status;
        private String source_company_name;
        private String destination_company_name;

        public String getTransport_id() {
            return transport_id;
        }

        public void setTransport_id(String transport_id) {
            this.transport_id = transport_id;
        }

        public String getTransport_no() {
            return transport_no;
        }

        public void setTransport_no(String transport_no) {
            this.transport_no = transport_no;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getPlate_number() {
            return plate_number;
        }

        public void setPlate_number(String plate_number) {
            this.plate_number = plate_number;
        }

        public String getSource_city() {
            return source_city;
        }

        public void setSource_city(String source_city) {
            this.source_city = source_city;
        }

        public String getSource_district() {
            return source_district;
        }

        public void setSource_district(String source_district) {
            this.source_district = source_district;
        }

        public String getDestination_city() {
            return destination_city;
        }

        public void setDestination_city(String destination_city) {
            this.destination_city = destination_city;
        }

        public String getDestination_district() {
            return destination_district;
        }

        public void setDestination_district(String destination_district) {
            this.destination_district = destination_district;
        }

        public String getFreight_status() {
            return freight_status;
        }

        public void setFreight_status(String freight_status) {
            this.freight_status = freight_status;
        }

        public String getFreight_pay_status() {
            return freight_pay_status;
        }

        public void setFreight_pay_status(String freight_pay_status) {
            this.freight_pay_status = freight_pay_status;
        }

        public String getAgent_freight_status() {
            return agent_freight_status;
        }

        public void setAgent_freight_status(String agent_freight_status) {
            this.agent_freight_status = agent_freight_status;
        }

        public String getVehicle_status() {
            return vehicle_status;
        }

        public void setVehicle_status(String vehicle_status) {
            this.vehicle_status = vehicle_status;
        }

        public String getTransport_status() {
            return transport_status;
        }

        public void setTransport_status(String transport_status) {
            this.transport_status = transport_status;
        }

        public String getFreight_pay_type() {
            return freight_pay_type;
        }

        public void setFreight_pay_type(String freight_pay_type) {
            this.freight_pay_type = freight_pay_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDriver_phone() {
            return driver_phone;
        }

        public void setDriver_phone(String driver_phone) {
            this.driver_phone = driver_phone;
        }

        public String getUse_status() {
            return use_status;
        }

        public void setUse_status(String use_status) {
            this.use_status = use_status;
        }

        public String getSource_company_name() {
            return source_company_name;
        }

        public void setSource_company_name(String source_company_name) {
            this.source_company_name = source_company_name;
        }

        public String getDestination_company_name() {
            return destination_company_name;
        }

        public void setDestination_company_name(String destination_company_name) {
            this.destination_company_name = destination_company_name;
        }

        /**
         * Accessors for audit_button_status and the two transport status display fields come last,
         * out of step with the field order, which has no effect on behavior.
         */
        public String getAudit_button_status() {
            return audit_button_status;
        }

        public void setAudit_button_status(String audit_button_status) {
            this.audit_button_status = audit_button_status;
        }

        public String getTransport_status_text() {
            return transport_status_text;
        }

        public void setTransport_status_text(String transport_status_text) {
            this.transport_status_text = transport_status_text;
        }

        public String getTransport_status_color() {
            return transport_status_color;
        }

        public void setTransport_status_color(String transport_status_color) {
            this.transport_status_color = transport_status_color;
        }
    }
}
