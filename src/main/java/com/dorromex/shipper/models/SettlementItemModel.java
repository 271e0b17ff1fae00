/*
 * Holds one settlement row, the element type of the list that ApiService.pay_list returns, as
 * fourteen String fields with plain getters and setters. The money and quantity fields are text
 * too, so no arithmetic happens here; any sum or product has to parse them first.
 */
package com.dorromex.shipper.models;

public class SettlementItemModel {

    private String company_id;
    private String transport_id;
    private String transport_no;
    private String plate_number;
    /**
     * unit_freight, unload_number and total_freight are stored separately. total_freight is not
     * recomputed from the other two, so setting one leaves the others as they were.
     */
    private String unit_freight;
    private String unload_number;
    /**
     * create_time and freight_audit_time are two independent text timestamps; nothing here orders
     * or compares them.
     */
    private String create_time;
    private String freight_audit_time;
    private String use_status;
    private String source_company_name;
    private String destination_company_name;
    private String total_freight;
    /**
     * page_status_text and page_status_color form a display pair, but each setter changes only its
     * own field, so callers must keep the two consistent.
     */
    private String page_status_text;
    private String page_status_color;

    /**
     * The page-status and total_freight accessors come before the others, out of field order;
     * behaviour is unaffected.
     */
    public String getPage_status_text() {
        return page_status_text;
    }

    public void setPage_status_text(String page_status_text) {
        this.page_status_text = page_status_text;
    }

    public String getPage_status_color() {
        return page_status_color;
    }

    public void setPage_status_color(String page_status_color) {
        this.page_status_color = page_status_color;
    }

    public String getTotal_freight() {
        return total_freight;
    }

    public void setTotal_freight(String total_freight) {
        this.total_freight = total_freight;
    }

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

    public String getUnit_freight() {
        return unit_freight;
    }

    public void setUnit_freight(String unit_freight) {
        this.unit_freight = unit_freight;
    }

    public String getUnload_number() {
        return unload_number;
    }

    public void setUnload_number(String unload_number) {
        this.unload_number = unload_number;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getFreight_audit_time() {
        return freight_audit_time;
    }

    public void setFreight_audit_time(String freight_audit_time) {
        this.freight_audit_time = freight_audit_time;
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
}
