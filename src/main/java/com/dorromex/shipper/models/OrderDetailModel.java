/*
 * Holds the full detail of one transport order as flat String fields, each with a getter and
 * setter and no other logic. The fields fall into groups: page state, bank card details, order and
 * vehicle identifiers, source and destination parties with their addresses, goods and freight,
 * pickup and unload records, status codes, and text, image or URL companions for several of them.
 * A new instance starts with every field null. Nothing ties a code field to its companion, so
 * whatever fills the object must set both. No value is parsed, checked or formatted here.
 */
package com.dorromex.shipper.models;

public class OrderDetailModel {
    /**
     * The four page_ fields are stored separately from the order's own status fields such as
     * transport_status, and the class does not link the two sets.
     */
    private String page_image_path;
    private String page_status;
    private String page_status_text;
    private String page_turn;

    /**
     * Bank card details for the order sit together here. bank_name, declared further down, is a
     * separate field with its own accessor.
     */
    private String branch_name;
    private String unit_freight_text;
    private String bankcard_url;
    /**
     * total_freight_value and total_freight, declared further down, are two separate fields;
     * neither is computed from the other, so they can hold different strings.
     */
    private String total_freight_value;
    /**
     * Identifiers are Strings, so an id such as "1024" must be parsed by the caller before any
     * numeric use, and leading zeros or non-digit characters pass through unchanged.
     */
    private String transport_id;
    private String company_id;
    private String source_merge_id;
    private String destination_merge_id;
    private String transport_no;
    private String driver_phone;
    private String plate_number;
    private String vehicle_real_name;
    private String bankcard_id;
    private String bankcard_is_owner;
    private String bank_card_no;

    /**
     * The source and destination parties use parallel field sets (real name, phone, province,
     * city, district, address) with matching accessor names, so code written for one side maps
     * field by field onto the other.
     */
    private String source_real_name;
    private String source_phone;
    private String source_province;

    private String source_city;
    private String source_district;
    private String source_address;
    private String destination_real_name;
    private String destination_phone;
    private String destination_province;
    private String destination_city;
    private String destination_district;
    private String destination_address;
    /**
     * Goods fields pair a code with a title: goods_category_id with goods_category_title, and
     * goods_unit_type with goods_unit_type_title, declared later; each is set on its own.
     */
    private String goods_category_id;
    private String goods_category_title;
    private String goods_unit_type;
    private String create_time;
    /**
     * Freight fields are raw strings checked against nothing. A unit_freight of "50" and a
     * pickup_number of "20" do not make total_freight "1000" here; any such product must be
     * computed by callers.
     */
    private String unit_freight;
    private String freight_pay_status;
    private String total_freight;
    private String remarks;
    private String is_insure;
    private String premium;
    /**
     * Pickup and unload each have a matching trio of number, time and pound list, all stored and
     * returned exactly as given.
     */
    private String pickup_number;
    private String pickup_time;
    private String pickup_pound_list;
    private String unload_number;
    private String unload_time;
    private String unload_pound_list;
    /**
     * transport_status and contract_status hold codes whose text forms are separate fields below;
     * no method here maps a code to its text.
     */
    private String transport_status;
    private String contract_status;
    private String company_name;
    private String source_company_name;
    private String destination_company_name;

    /**
     * The fields from here down are text, URL or image companions named after earlier fields. Each
     * has its own setter, so updating create_time, for example, leaves create_time_text unchanged.
     */
    private String create_time_text;
    private String insure_text;
    private String insure_url;
    private String bank_name;
    private String goods_unit_type_title;
    private String pickup_number_text;
    private String unload_number_text;
    private String contract_url;

    private String contract_status_text;
    private String is_insure_text;
    private String transport_status_text;
    /**
     * Stored alongside transport_status and transport_status_text; all three must be set together
     * by whoever fills the object if they are to agree.
     */
    private String transport_status_image;

    /**
     * The accessors for total_freight_value and the page_ fields come first, in a different order
     * from the field declarations; method order has no effect on behavior.
     */
    public String getTotal_freight_value() {
        return total_freight_value;
    }

    public void setTotal_freight_value(String total_freight_value) {
        this.total_freight_value = total_freight_value;
    }

    public String getPage_image_path() {
        return page_image_path;
    }

    public void setPage_image_path(String page_image_path) {
        this.page_image_path = page_image_path;
    }

    public String getPage_status() {
        return page_status;
    }

    public void setPage_status(String page_status) {
        this.page_status = page_status;
    }

    public String getPage_status_text() {
        return page_status_text;
    }

    public void setPage_status_text(String page_status_text) {
        this.page_status_text = page_status_text;
    }

    public String getPage_turn() {
        return page_turn;
    }

    public void setPage_turn(String page_turn) {
        this.page_turn = page_turn;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getUnit_freight_text() {
        return unit_freight_text;
    }

    public void setUnit_freight_text(String unit_freight_text) {
        this.unit_freight_text = unit_freight_text;
    }

    public String getBankcard_url() {
        return bankcard_url;
    }

    public void setBankcard_url(String bankcard_url) {
        this.bankcard_url = bankcard_url;
    }

    public String getTransport_id() {
        return transport_id;
    }

    public void setTransport_id(String transport_id) {
        this.transport_id = transport_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getSource_merge_id() {
        return source_merge_id;
    }

    public void setSource_merge_id(String source_merge_id) {
        this.source_merge_id = source_merge_id;
    }

    public String getDestination_merge_id() {
        return destination_merge_id;
    }

    public void setDestination_merge_id(String destination_merge_id) {
        this.destination_merge_id = destination_merge_id;
    }

    public String getTransport_no() {
        return transport_no;
    }

    public void setTransport_no(String transport_no) {
        this.transport_no = transport_no;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getVehicle_real_name() {
        return vehicle_real_name;
    }

    public void setVehicle_real_name(String vehicle_real_name) {
        this.vehicle_real_name = vehicle_real_name;
    }

    public String getBankcard_id() {
        return bankcard_id;
    }

    public void setBankcard_id(String bankcard_id) {
        this.bankcard_id = bankcard_id;
    }

    /**
     * Returned as stored text with no boolean conversion, so callers must compare it as a string.
     */
    public String getBankcard_is_owner() {
        return bankcard_is_owner;
    }

    public void setBankcard_is_owner(String bankcard_is_owner) {
        this.bankcard_is_owner = bankcard_is_owner;
    }

    /**
     * The card number is returned as stored; this class applies no masking or formatting.
     */
    public String getBank_card_no() {
        return bank_card_no;
    }

    public void setBank_card_no(String bank_card_no) {
        this.bank_card_no = bank_card_no;
    }

    public String getSource_real_name() {
        return source_real_name;
    }

    public void setSource_real_name(String source_real_name) {
        this.source_real_name = source_real_name;
    }

    public String getSource_phone() {
        return source_phone;
    }

    public void setSource_phone(String source_phone) {
        this.source_phone = source_phone;
    }

    public String getSource_province() {
        return source_province;
    }

    public void setSource_province(String source_province) {
        this.source_province = source_province;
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

    public String getSource_address() {
        return source_address;
    }

    public void setSource_address(String source_address) {
        this.source_address = source_address;
    }

    public String getDestination_real_name() {
        return destination_real_name;
    }

    public void setDestination_real_name(String destination_real_name) {
        this.destination_real_name = destination_real_name;
    }

    public String getDestination_phone() {
        return destination_phone;
    }

    public void setDestination_phone(String destination_phone) {
        this.destination_phone = destination_phone;
    }

    public String getDestination_province() {
        return destination_province;
    }

    public void setDestination_province(String destination_province) {
        this.destination_province = destination_province;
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

    public String getDestination_address() {
        return destination_address;
    }

    public void setDestination_address(String destination_address) {
        this.destination_address = destination_address;
    }

    public String getGoods_category_id() {
        return goods_category_id;
    }

    public void setGoods_category_id(String goods_category_id) {
        this.goods_category_id = goods_category_id;
    }

    public String getGoods_category_title() {
        return goods_category_title;
    }

    public void setGoods_category_title(String goods_category_title) {
        this.goods_category_title = goods_category_title;
    }

    public String getGoods_unit_type() {
        return goods_unit_type;
    }

    public void setGoods_unit_type(String goods_unit_type) {
        this.goods_unit_type = goods_unit_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUnit_freight() {
        return unit_freight;
    }

    public void setUnit_freight(String unit_freight) {
        this.unit_freight = unit_freight;
    }

    public String getFreight_pay_status() {
        return freight_pay_status;
    }

    public void setFreight_pay_status(String freight_pay_status) {
        this.freight_pay_status = freight_pay_status;
    }

    /**
     * Independent of total_freight_value; setting one never updates the other.
     */
    public String getTotal_freight() {
        return total_freight;
    }

    public void setTotal_freight(String total_freight) {
        this.total_freight = total_freight;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * is_insure, is_insure_text and insure_text are three separate fields, each changed only
     * through its own setter.
     */
    public String getIs_insure() {
        return is_insure;
    }

    public void setIs_insure(String is_insure) {
        this.is_insure = is_insure;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getPickup_number() {
        return pickup_number;
    }

    public void setPickup_number(String pickup_number) {
        this.pickup_number = pickup_number;
    }

    public String getPickup_time() {
        return pickup_time;
    }

    public void setPickup_time(String pickup_time) {
        this.pickup_time = pickup_time;
    }

    /**
     * A single String rather than a collection type; this class does not split it into items.
     */
    public String getPickup_pound_list() {
        return pickup_pound_list;
    }

    public void setPickup_pound_list(String pickup_pound_list) {
        this.pickup_pound_list = pickup_pound_list;
    }

    public String getUnload_number() {
        return unload_number;
    }

    public void setUnload_number(String unload_number) {
        this.unload_number = unload_number;
    }

    public String getUnload_time() {
        return unload_time;
    }

    public void setUnload_time(String unload_time) {
        this.unload_time = unload_time;
    }

    public String getUnload_pound_list() {
        return unload_pound_list;
    }

    public void setUnload_pound_list(String unload_pound_list) {
        this.unload_pound_list = unload_pound_list;
    }

    /**
     * Only the code is returned here; its display text and image come from
     * getTransport_status_text and getTransport_status_image.
     */
    public String getTransport_status() {
        return transport_status;
    }

    public void setTransport_status(String transport_status) {
        this.transport_status = transport_status;
    }

    public String getContract_status() {
        return contract_status;
    }

    public void setContract_status(String contract_status) {
        this.contract_status = contract_status;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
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

    public String getCreate_time_text() {
        return create_time_text;
    }

    public void setCreate_time_text(String create_time_text) {
        this.create_time_text = create_time_text;
    }

    public String getInsure_text() {
        return insure_text;
    }

    public void setInsure_text(String insure_text) {
        this.insure_text = insure_text;
    }

    public String getInsure_url() {
        return insure_url;
    }

    public void setInsure_url(String insure_url) {
        this.insure_url = insure_url;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getGoods_unit_type_title() {
        return goods_unit_type_title;
    }

    public void setGoods_unit_type_title(String goods_unit_type_title) {
        this.goods_unit_type_title = goods_unit_type_title;
    }

    public String getPickup_number_text() {
        return pickup_number_text;
    }

    public void setPickup_number_text(String pickup_number_text) {
        this.pickup_number_text = pickup_number_text;
    }

    public String getUnload_number_text() {
        return unload_number_text;
    }

    public void setUnload_number_text(String unload_number_text) {
        this.unload_number_text = unload_number_text;
    }

    /**
     * A URL stored as a plain String; it is not checked for format or null before being returned.
     */
    public String getContract_url() {
        return contract_url;
    }

    public void setContract_url(String contract_url) {
        this.contract_url = contract_url;
    }

    public String getContract_status_text() {
        return contract_status_text;
    }

    public void setContract_status_text(String contract_status_text) {
        this.contract_status_text = contract_status_text;
    }

    public String getIs_insure_text() {
        return is_insure_text;
    }

    public void setIs_insure_text(String is_insure_text) {
        this.is_insure_text = is_insure_text;
    }

    public String getTransport_status_text() {
        return transport_status_text;
    }

    public void setTransport_status_text(String transport_status_text) {
        this.transport_status_text = transport_status_text;
    }

    public String getTransport_status_image() {
        return transport_status_image;
    }

    public void setTransport_status_image(String transport_status_image) {
        this.transport_status_image = transport_status_image;
    }
}
