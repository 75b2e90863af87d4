/*
 * Gathers one sale line's raw ids and amounts together with the printable texts derived from them,
 * so the print step can read everything from one object. Ids and amounts are set first, and the
 * texts and tax split are set afterwards. Until then those fields are null, so reading them early
 * gives null, not a blank.
 */
package com.as.common;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One sale line. The caller fills the ids, bill, quantity and amounts; SalePrintReport fills the
 * texts (names, bill and quantity texts, place of supply) and the tax split before printing.
 */
public class SaleRow
{
    /**
     * Ids start at 0 until set. StringUtils.formatItemName accepts variantId and batchId, but its
     * result depends only on itemId, and looking up an id the session lacks yields a blank name
     * rather than an error.
     */
    private long itemId, partyId, variantId, batchId, salesAccountId, billNo;
    /**
     * Each text sits beside the raw value it is made from, such as quantityText beside quantity
     * and billDateText beside billDate, so formatting can change without touching the raw figures.
     * billPrefix stays apart from the numeric billNo; StringUtils.joinText takes such a pair, and
     * for prefix "A" and number 12 gives "A12", or "12A" with prefixAfter.
     */
    private String billPrefix, partyName, itemName, unitName, quantityText, billNoText, billDateText,
            userName, salesAccountName, placeOfSupply;
    /**
     * A null billDate formats as blank through StringUtils.toDateString but as today's date
     * through toDisplayDate, so the choice of formatter matters.
     */
    private Date billDate;
    /**
     * Every amount starts null and none is derived from another here. taxableAmount, gstAmount,
     * cessAmount and the cgst and igst parts are stored as set, so their sums are whatever the
     * filler makes them.
     */
    private BigDecimal quantity, rate, amount, discount, taxableAmount, cessAmount, gstAmount, taxRate,
            adjustment, cgstAmount, igstAmount, netTotal;

    public long getItemId() { return itemId; }
    public void setItemId(long itemId) { this.itemId = itemId; }
    public long getPartyId() { return partyId; }
    public void setPartyId(long partyId) { this.partyId = partyId; }
    public long getVariantId() { return variantId; }
    public void setVariantId(long variantId) { this.variantId = variantId; }
    public long getBatchId() { return batchId; }
    public void setBatchId(long batchId) { this.batchId = batchId; }
    public long getSalesAccountId() { return salesAccountId; }
    public void setSalesAccountId(long salesAccountId) { this.salesAccountId = salesAccountId; }
    public long getBillNo() { return billNo; }
    public void setBillNo(long billNo) { this.billNo = billNo; }
    public String getBillPrefix() { return billPrefix; }
    public void setBillPrefix(String billPrefix) { this.billPrefix = billPrefix; }
    public String getPartyName() { return partyName; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
    public String getItemName() { return itemName; }
    public void setItemName(String itemName) { this.itemName = itemName; }
    public String getUnitName() { return unitName; }
    public void setUnitName(String unitName) { this.unitName = unitName; }
    public String getQuantityText() { return quantityText; }
    public void setQuantityText(String quantityText) { this.quantityText = quantityText; }
    public String getBillNoText() { return billNoText; }
    public void setBillNoText(String billNoText) { this.billNoText = billNoText; }
    public String getBillDateText() { return billDateText; }
    public void setBillDateText(String billDateText) { this.billDateText = billDateText; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getSalesAccountName() { return salesAccountName; }
    public void setSalesAccountName(String salesAccountName) { this.salesAccountName = salesAccountName; }
    public String getPlaceOfSupply() { return placeOfSupply; }
    public void setPlaceOfSupply(String placeOfSupply) { this.placeOfSupply = placeOfSupply; }
    public Date getBillDate() { return billDate; }
    public void setBillDate(Date billDate) { this.billDate = billDate; }
    public BigDecimal getQuantity() { return quantity; }
    public void setQuantity(BigDecimal quantity) { this.quantity = quantity; }
    public BigDecimal getRate() { return rate; }
    public void setRate(BigDecimal rate) { this.rate = rate; }
    public BigDecimal getAmount() { return amount; }
    public void setAmount(BigDecimal amount) { this.amount = amount; }
    public BigDecimal getDiscount() { return discount; }
    public void setDiscount(BigDecimal discount) { this.discount = discount; }
    public BigDecimal getTaxableAmount() { return taxableAmount; }
    public void setTaxableAmount(BigDecimal taxableAmount) { this.taxableAmount = taxableAmount; }
    public BigDecimal getCessAmount() { return cessAmount; }
    public void setCessAmount(BigDecimal cessAmount) { this.cessAmount = cessAmount; }
    public BigDecimal getGstAmount() { return gstAmount; }
    public void setGstAmount(BigDecimal gstAmount) { this.gstAmount = gstAmount; }
    public BigDecimal getTaxRate() { return taxRate; }
    public void setTaxRate(BigDecimal taxRate) { this.taxRate = taxRate; }
    public BigDecimal getAdjustment() { return adjustment; }
    public void setAdjustment(BigDecimal adjustment) { this.adjustment = adjustment; }
    public BigDecimal getCgstAmount() { return cgstAmount; }
    public void setCgstAmount(BigDecimal cgstAmount) { this.cgstAmount = cgstAmount; }
    public BigDecimal getIgstAmount() { return igstAmount; }
    public void setIgstAmount(BigDecimal igstAmount) { this.igstAmount = igstAmount; }
    public BigDecimal getNetTotal() { return netTotal; }
    public void setNetTotal(BigDecimal netTotal) { this.netTotal = netTotal; }
}
