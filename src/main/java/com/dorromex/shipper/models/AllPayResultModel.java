/*
 * Holds the result of a full settlement as plain strings and makes it Parcelable, so Android can
 * pack it into a Parcel and rebuild it. The Parcel constructor and writeToParcel form one pair:
 * writeToParcel writes the fields in a fixed order and the constructor reads them back in that
 * same order. CREATOR is the entry point Android uses to run that constructor. Apart from
 * parceling, it is a getter/setter holder with no logic.
 */
package com.dorromex.shipper.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 全部结算
 */
public class AllPayResultModel implements Parcelable {

    /**
     * Every field is a String, including total_freight, so no number parsing or rounding happens
     * here and callers get each value exactly as it was set.
     */
    private String res_status;
    private String res_msg;
    private String plate_number;
    private String total_freight;
    private String vehicle_real_name;
    private String transport_no;
    private String source_company_name;
    private String destination_company_name;

    /**
     * A Parcel carries no field names, so these reads must match the write order in writeToParcel
     * one for one; adding a field in one method but not at the same position in the other shifts
     * every later value into the wrong field.
     */
    protected AllPayResultModel(Parcel in) {
        res_status = in.readString();
        res_msg = in.readString();
        plate_number = in.readString();
        total_freight = in.readString();
        vehicle_real_name = in.readString();
        transport_no = in.readString();
        source_company_name = in.readString();
        destination_company_name = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray only allocates an array of
     * the given size with every slot null.
     */
    public static final Creator<AllPayResultModel> CREATOR = new Creator<AllPayResultModel>() {
        @Override
        public AllPayResultModel createFromParcel(Parcel in) {
            return new AllPayResultModel(in);
        }

        @Override
        public AllPayResultModel[] newArray(int size) {
            return new AllPayResultModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, and the matching readString returns null, so unset
        // fields survive the round trip as null.
        dest.writeString(res_status);
        dest.writeString(res_msg);
        dest.writeString(plate_number);
        dest.writeString(total_freight);
        dest.writeString(vehicle_real_name);
        dest.writeString(transport_no);
        dest.writeString(source_company_name);
        dest.writeString(destination_company_name);
    }

    public String getRes_status() {
        return res_status;
    }

    public void setRes_status(String res_status) {
        this.res_status = res_status;
    }

    public String getRes_msg() {
        return res_msg;
    }

    public void setRes_msg(String res_msg) {
        this.res_msg = res_msg;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getTotal_freight() {
        return total_freight;
    }

    public void setTotal_freight(String total_freight) {
        this.total_freight = total_freight;
    }

    public String getVehicle_real_name() {
        return vehicle_real_name;
    }

    public void setVehicle_real_name(String vehicle_real_name) {
        this.vehicle_real_name = vehicle_real_name;
    }

    public String getTransport_no() {
        return transport_no;
    }

    public void setTransport_no(String transport_no) {
        this.transport_no = transport_no;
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
