/*
 * Company id and name pair, either built directly through the constructor or filled by Gson from
 * matching keys.
 */
package com.dorromex.shipper.models;

/**
 * 所属公司
 */
public class CompanyIndexModel {
    private String company_id;
    private String company_name;

    public CompanyIndexModel(String company_id, String company_name) {
        this.company_id = company_id;
        this.company_name = company_name;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }
}
