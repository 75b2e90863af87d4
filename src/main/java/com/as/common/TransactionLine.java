/*
 * Carries one GST line's type, ids, texts and tax amounts for the reports, which read them through
 * the getters. AmountUtils turns the type into a name and a sign, and the amounts into a GST
 * percentage.
 */
package com.as.common;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One GST transaction line. type is one of AmountUtils' type codes; oldName holds the category
 * code that the category report splits into typeVersion and userName.
 */
public class TransactionLine
{
    /**
     * Starts at 0, which is not one of the four codes: AmountUtils.getTypeName gives a blank for
     * it, and signedAmount leaves the amount unsigned, since only 3 and 4 negate.
     */
    private int type;
    /**
     * AmountUtils.getGroupName looks voucherTypeId up in the session's voucher-type map; an id not
     * found there leaves the group name as the type name alone.
     */
    private long bookId, ledgerId, partyId, voucherTypeId;
    private Date date;
    private String narration, reference, oldName, userName, typeVersion;
    /**
     * Each amount may stay null, and getGstPercentage reads a null tax part as zero. For example,
     * taxableAmount 1000 with cgst 90 and sgst 90 gives 18.00 when rounded, while a zero or null
     * taxableAmount gives zero.
     */
    private BigDecimal taxableAmount, cgst, sgst, igst, cess, grossAmount, netAmount;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public long getBookId() { return bookId; }
    public void setBookId(long bookId) { this.bookId = bookId; }
    public long getLedgerId() { return ledgerId; }
    public void setLedgerId(long ledgerId) { this.ledgerId = ledgerId; }
    public long getPartyId() { return partyId; }
    public void setPartyId(long partyId) { this.partyId = partyId; }
    public long getVoucherTypeId() { return voucherTypeId; }
    public void setVoucherTypeId(long voucherTypeId) { this.voucherTypeId = voucherTypeId; }
    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }
    public String getNarration() { return narration; }
    public void setNarration(String narration) { this.narration = narration; }
    public String getReference() { return reference; }
    public void setReference(String reference) { this.reference = reference; }
    public String getOldName() { return oldName; }
    public void setOldName(String oldName) { this.oldName = oldName; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getTypeVersion() { return typeVersion; }
    public void setTypeVersion(String typeVersion) { this.typeVersion = typeVersion; }
    public BigDecimal getTaxableAmount() { return taxableAmount; }
    public void setTaxableAmount(BigDecimal taxableAmount) { this.taxableAmount = taxableAmount; }
    public BigDecimal getCgst() { return cgst; }
    public void setCgst(BigDecimal cgst) { this.cgst = cgst; }
    public BigDecimal getSgst() { return sgst; }
    public void setSgst(BigDecimal sgst) { this.sgst = sgst; }
    public BigDecimal getIgst() { return igst; }
    public void setIgst(BigDecimal igst) { this.igst = igst; }
    public BigDecimal getCess() { return cess; }
    public void setCess(BigDecimal cess) { this.cess = cess; }
    public BigDecimal getGrossAmount() { return grossAmount; }
    public void setGrossAmount(BigDecimal grossAmount) { this.grossAmount = grossAmount; }
    public BigDecimal getNetAmount() { return netAmount; }
    public void setNetAmount(BigDecimal netAmount) { this.netAmount = netAmount; }
}
