/*
 * Carries one bank card's details as strings and implements Serializable, so a whole card can be
 * passed through Java serialization. It has no logic: each getter returns its field as stored and
 * each setter replaces it. A new instance starts with every field null. show_status and
 * show_status_text are declared among the methods, which does not change how they behave.
 */
package com.dorromex.shipper.models;

import java.io.Serializable;

public class BankCardModel implements Serializable {

    /**
     * Every field is a String, so default serialization covers all of them without custom
     * writeObject code; values such as is_owner and default_status stay as text, and any
     * comparison against them is left to callers.
     */
    private String branch_name;
    private String bankcard_id;
    private String bankcard_text;
    private String card_no;
    private String bank_name;
    private String bank_icon;
    private String background_image;
    private String realname;

    /**
     * This second group is declared apart from the first but is serialized and accessed in the
     * same way.
     */
    private String bank_id;
    private String id_number;
    private String is_owner;
    private String default_status;
    private String expire_time;

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(String is_owner) {
        this.is_owner = is_owner;
    }

    public String getDefault_status() {
        return default_status;
    }

    public void setDefault_status(String default_status) {
        this.default_status = default_status;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getBankcard_id() {
        return bankcard_id;
    }

    public void setBankcard_id(String bankcard_id) {
        this.bankcard_id = bankcard_id;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_icon() {
        return bank_icon;
    }

    public void setBank_icon(String bank_icon) {
        this.bank_icon = bank_icon;
    }

    public String getBackground_image() {
        return background_image;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    /**
     * Declared between methods; where a field sits in the source does not affect access or
     * serialization.
     */
    private String show_status;

    public String getShow_status() {
        return show_status;
    }

    public void setShow_status(String show_status) {
        this.show_status = show_status;
    }

    public String getShow_status_text() {
        return show_status_text;
    }

    public void setShow_status_text(String show_status_text) {
        this.show_status_text = show_status_text;
    }

    /**
     * Text companion of show_status; the two have separate setters, so nothing here keeps them
     * consistent.
     */
    private String show_status_text;

    public String getBankcard_text() {
        return bankcard_text;
    }

    public void setBankcard_text(String bankcard_text) {
        this.bankcard_text = bankcard_text;
    }
}
