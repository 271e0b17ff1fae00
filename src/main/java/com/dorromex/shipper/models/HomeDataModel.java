/*
 * Wraps the home entries; each ListBean carries a mark, a title, an image path, a web URL and a
 * number, all as Strings straight from the response.
 */
package com.dorromex.shipper.models;

import java.util.List;

/**
 * 首页：一组功能入口或轮播图
 */
public class HomeDataModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String mark;
        private String title;
        private String image_path;
        private String web_url;
        private String number;

        public String getMark() {
            return mark;
        }

        public String getTitle() {
            return title;
        }

        public String getImage_path() {
            return image_path;
        }

        public String getWeb_url() {
            return web_url;
        }

        public String getNumber() {
            return number;
        }
    }
}
