/*
 * Client detail as parsed from the server response: plain fields with getters only. Every value is
 * kept as a String, including ids, the region code and phone numbers, so any numeric use needs
 * parsing by the caller.
 */
package com.dorromex.shipper.models;

/**
 * 客户详情
 */
public class ClientDetailModel {
    /**
     * Field names must match the snake_case JSON keys for Gson to fill them; renaming a field
     * leaves it null after parsing.
     */
    private String company_name;
    private String company_id;
    private String customer_name;
    private String contact_realname;
    private String contact_phone;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Kept as text; a key absent from the response leaves this null rather than empty.
     */
    private String country_subdivision_code;
    private String goods;
    private String customer_type;
    private String customer_type_text;
    private String sale_realname;
    private String sale_phone;
    private String location;

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getContact_realname() {
        return contact_realname;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry_subdivision_code() {
        return country_subdivision_code;
    }

    public String getGoods() {
        return goods;
    }

    public String getCustomer_type() {
        return customer_type;
    }

    public String getCustomer_type_text() {
        return customer_type_text;
    }

    public String getSale_realname() {
        return sale_realname;
    }

    public String getSale_phone() {
        return sale_phone;
    }

    public String getLocation() {
        return location;
    }
}
