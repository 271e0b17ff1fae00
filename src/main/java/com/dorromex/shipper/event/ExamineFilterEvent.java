/*
 * Carries the review list filters (search text, an id, and a start and end date) as Strings set
 * once in the constructor. Nothing is parsed or checked, so receivers must handle null or empty
 * values.
 */
package com.dorromex.shipper.event;

/**
 * 审核列表筛选条件
 */
public class ExamineFilterEvent {
    private String searchContent;
    private String id;
    private String startDate;
    private String endDate;

    public ExamineFilterEvent(String searchContent, String id, String startDate, String endDate) {
        this.searchContent = searchContent;
        this.id = id;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public String getId() {
        return id;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
