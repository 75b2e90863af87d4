/*
 * Carries one ledger report request from the caller to the printer: entries, dates, report name
 * and agent.
 */
package com.as.common.messages;

import java.util.Date;
import java.util.Vector;

/** A ledger report request: its entries, period, report name and the agent it is limited to. */
public class LedgerRequest
{
    /**
     * A raw Vector that starts empty, so callers add rows through getEntries(), as the ageing test
     * does; setEntries replaces it.
     */
    private Vector entries = new Vector();
    private Date fromDate, toDate;
    private String reportName;
    /**
     * 0 until set; the ageing test passes 0 with dtAgeingV and 20 with dtAgeing.
     */
    private long agentId;

    public Vector getEntries() { return entries; }
    public void setEntries(Vector entries) { this.entries = entries; }
    public Date getFromDate() { return fromDate; }
    public void setFromDate(Date fromDate) { this.fromDate = fromDate; }
    public Date getToDate() { return toDate; }
    public void setToDate(Date toDate) { this.toDate = toDate; }
    public String getReportName() { return reportName; }
    public void setReportName(String reportName) { this.reportName = reportName; }
    public long getAgentId() { return agentId; }
    public void setAgentId(long agentId) { this.agentId = agentId; }
}
