/*
 * Holds six texts and three amounts for one printed line, set by the code that builds the report
 * and read back through the getters; nothing here checks or computes a value.
 */
package com.as.common;

import java.math.BigDecimal;

/** One printed line of form VAT19, read by the layout through its bean properties. */
public class ReportRow
{
    /**
     * The getter names fix the bean property names the layout reads, so renaming a field's
     * accessors changes what the layout must ask for.
     */
    private String ledgerName, reference, partyName, city, partyTaxNo, particulars;
    /**
     * The three amounts are kept separately and start null; no relation between tax, gross and net
     * is enforced here.
     */
    private BigDecimal taxAmount, grossAmount, netAmount;

    public String getLedgerName() { return ledgerName; }
    public void setLedgerName(String ledgerName) { this.ledgerName = ledgerName; }
    public String getReference() { return reference; }
    public void setReference(String reference) { this.reference = reference; }
    public String getPartyName() { return partyName; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getPartyTaxNo() { return partyTaxNo; }
    public void setPartyTaxNo(String partyTaxNo) { this.partyTaxNo = partyTaxNo; }
    public String getParticulars() { return particulars; }
    public void setParticulars(String particulars) { this.particulars = particulars; }
    public BigDecimal getTaxAmount() { return taxAmount; }
    public void setTaxAmount(BigDecimal taxAmount) { this.taxAmount = taxAmount; }
    public BigDecimal getGrossAmount() { return grossAmount; }
    public void setGrossAmount(BigDecimal grossAmount) { this.grossAmount = grossAmount; }
    public BigDecimal getNetAmount() { return netAmount; }
    public void setNetAmount(BigDecimal netAmount) { this.netAmount = netAmount; }
}
