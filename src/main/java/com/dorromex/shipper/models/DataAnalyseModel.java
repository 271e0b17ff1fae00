/*
 * Wraps the entries of one analysis block in a single list.
 */
package com.dorromex.shipper.models;

import java.util.List;

/**
 * 数据分析：汇总、重量走势或排行中的一块
 */
public class DataAnalyseModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One shape serves summary, trend and ranking entries, so fields a block does not send stay
     * null.
     */
    public static class ListBean {
        private String title;
        private String value;
        private String unit;
        /**
         * data_list and day_list arrive as separate lists; pairing them by index relies on the
         * server keeping them aligned.
         */
        private List<Float> data_list;
        private List<String> day_list;
        private String company_name;
        private String number;
        /**
         * The only primitive field, so it reads as 0 rather than null when absent.
         */
        private float scale;
        private String color;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }

        public List<Float> getData_list() {
            return data_list;
        }

        public List<String> getDay_list() {
            return day_list;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getNumber() {
            return number;
        }

        public float getScale() {
            return scale;
        }

        public String getColor() {
            return color;
        }
    }
}
