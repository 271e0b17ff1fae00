/*
 * Holds one transport-order row, the element type of the list that ApiService.transport_index
 * returns. Every value is kept as a String, including ids, statuses and the creation time. Each
 * getter and setter only reads or writes its matching field and does no checking, conversion or
 * derivation, so an unset field stays null. Field names are snake_case, and the accessors keep
 * that spelling, for example getTransport_id.
 */
package com.dorromex.shipper.models;

public class OrderListModel {
    /**
     * transport_id and transport_no are separate fields; nothing here links them, so each has to
     * be set on its own.
     */
    private String transport_id;
    private String transport_no;
    private String company_id;
    private String plate_number;
    /**
     * The route is stored as four independent strings, a city and a district for each end; no
     * combined label is built here.
     */
    private String source_city;
    private String source_district;
    private String destination_city;
    private String destination_district;

    /**
     * The four status values are strings, so a caller testing them must compare text, for example
     * with equals, not numbers.
     */
    private String freight_status;
    private String freight_pay_status;
    private String agent_freight_status;
    private String vehicle_status;

    /**
     * transport_status_text and transport_status_color sit beside transport_status but are not
     * computed from it. A row shows whatever text and colour were set, even when they disagree
     * with the status.
     */
    private String transport_status;
    private String transport_status_text;
    private String transport_status_color;

    private String freight_pay_type;
    /**
     * create_time is text, so sorting rows by it orders them character by character rather than by
     * a parsed time.
     */
    private String create_time;
    private String driver_phone;
    private String use_status;
    private String source_company_name;
    private String destination_company_name;
    /**
     * edit_button_status is a plain string like the others; this class gives its values no
     * meaning.
     */
    private String edit_button_status;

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

    /**
     * Stores the value only; transport_status_text and transport_status_color are left unchanged.
     */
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

    public String getEdit_button_status() {
        return edit_button_status;
    }

    public void setEdit_button_status(String edit_button_status) {
        this.edit_button_status = edit_button_status;
    }

    /**
     * The accessors for the status text and colour come last, away from the other getters, but
     * they behave the same way.
     */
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
