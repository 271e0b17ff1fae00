/*
 * Carries the settlement filters as six Strings set once in the constructor; nothing is parsed or
 * checked, so null or empty values reach the receiver as given.
 */
package com.dorromex.shipper.event;

/**
 * 结算筛选条件
 */
public class SettlementFilterEvent {
    private String searchContent;
    private String id;
    private String startAuditDate;
    private String endAuditDate;
    private String startDate;
    private String endDate;

    /**
     * All six parameters are Strings, so the compiler cannot catch a swap; the audit start and end
     * dates come before the other start and end dates.
     */
    public SettlementFilterEvent(String searchContent, String id, String startAuditDate, String endAuditDate, String startDate, String endDate) {
        this.searchContent = searchContent;
        this.id = id;
        this.startAuditDate = startAuditDate;
        this.endAuditDate = endAuditDate;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public String getId() {
        return id;
    }

    public String getStartAuditDate() {
        return startAuditDate;
    }

    public String getEndAuditDate() {
        return endAuditDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
