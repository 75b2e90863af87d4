/*
 * Mirrors an e-way bill's fields as plain properties: identity and validity, sender and receiver,
 * the document and its values, the transporter, and arrays of item lines and part-B vehicles.
 * Nothing is parsed or checked here, so callers convert the texts themselves.
 */
package com.as.common.gstMessages;

/**
 * An e-way bill as the GST e-way bill system returns it. Dates are text such as
 * "05/12/2026 11:15:00 AM"; state codes are the GST state codes; vehicles are part B.
 */
public class EwayBill
{
    /**
     * Dates, day counts and distances are kept as the returned text; a caller that needs a date or
     * number must parse it, and a null stays null.
     */
    private String ewbNo, ewayBillDate, validUpto, noValidDays, actualDist, transactionType;
    /**
     * The state codes are text; StateRegistry.getState accepts such text and pads a one-digit
     * code, so "7" and "07" find the same state.
     */
    private String fromGstin, fromTrdName, fromPlace, fromStateCode, fromPincode;
    /**
     * actToStateCode is stored beside toStateCode with no link between them, so the two may differ
     * or be null.
     */
    private String toGstin, toTrdName, toAddr1, toAddr2, toPlace, toStateCode, actToStateCode, toPincode;
    /**
     * totInvValue is text; StringUtils.parseDecimal reads such text with thousands commas removed
     * and gives zero when it is blank or unreadable.
     */
    private String docNo, docDate, totInvValue, transporterId, transporterName;
    /**
     * A double kept separate from the text totInvValue; nothing here keeps the two equal, and a
     * double can't hold every decimal amount exactly.
     */
    private double totalValue;
    /**
     * Both arrays are stored and returned as the same reference, with no copy, so a change a
     * caller makes to an element shows through this bill; they are null until set.
     */
    private EwayBillItem[] itemList;
    private VehicleDetail[] vehiclListDetails;

    public String getEwbNo() { return ewbNo; }
    public void setEwbNo(String ewbNo) { this.ewbNo = ewbNo; }
    public String getEwayBillDate() { return ewayBillDate; }
    public void setEwayBillDate(String ewayBillDate) { this.ewayBillDate = ewayBillDate; }
    public String getValidUpto() { return validUpto; }
    public void setValidUpto(String validUpto) { this.validUpto = validUpto; }
    public String getNoValidDays() { return noValidDays; }
    public void setNoValidDays(String noValidDays) { this.noValidDays = noValidDays; }
    public String getActualDist() { return actualDist; }
    public void setActualDist(String actualDist) { this.actualDist = actualDist; }
    public String getTransactionType() { return transactionType; }
    public void setTransactionType(String transactionType) { this.transactionType = transactionType; }
    public String getFromGstin() { return fromGstin; }
    public void setFromGstin(String fromGstin) { this.fromGstin = fromGstin; }
    public String getFromTrdName() { return fromTrdName; }
    public void setFromTrdName(String fromTrdName) { this.fromTrdName = fromTrdName; }
    public String getFromPlace() { return fromPlace; }
    public void setFromPlace(String fromPlace) { this.fromPlace = fromPlace; }
    public String getFromStateCode() { return fromStateCode; }
    public void setFromStateCode(String fromStateCode) { this.fromStateCode = fromStateCode; }
    public String getFromPincode() { return fromPincode; }
    public void setFromPincode(String fromPincode) { this.fromPincode = fromPincode; }
    public String getToGstin() { return toGstin; }
    public void setToGstin(String toGstin) { this.toGstin = toGstin; }
    public String getToTrdName() { return toTrdName; }
    public void setToTrdName(String toTrdName) { this.toTrdName = toTrdName; }
    public String getToAddr1() { return toAddr1; }
    public void setToAddr1(String toAddr1) { this.toAddr1 = toAddr1; }
    public String getToAddr2() { return toAddr2; }
    public void setToAddr2(String toAddr2) { this.toAddr2 = toAddr2; }
    public String getToPlace() { return toPlace; }
    public void setToPlace(String toPlace) { this.toPlace = toPlace; }
    public String getToStateCode() { return toStateCode; }
    public void setToStateCode(String toStateCode) { this.toStateCode = toStateCode; }
    public String getActToStateCode() { return actToStateCode; }
    public void setActToStateCode(String actToStateCode) { this.actToStateCode = actToStateCode; }
    public String getToPincode() { return toPincode; }
    public void setToPincode(String toPincode) { this.toPincode = toPincode; }
    public String getDocNo() { return docNo; }
    public void setDocNo(String docNo) { this.docNo = docNo; }
    public String getDocDate() { return docDate; }
    public void setDocDate(String docDate) { this.docDate = docDate; }
    public String getTotInvValue() { return totInvValue; }
    public void setTotInvValue(String totInvValue) { this.totInvValue = totInvValue; }
    public String getTransporterId() { return transporterId; }
    public void setTransporterId(String transporterId) { this.transporterId = transporterId; }
    public String getTransporterName() { return transporterName; }
    public void setTransporterName(String transporterName) { this.transporterName = transporterName; }
    public double getTotalValue() { return totalValue; }
    public void setTotalValue(double totalValue) { this.totalValue = totalValue; }
    public EwayBillItem[] getItemList() { return itemList; }
    public void setItemList(EwayBillItem[] itemList) { this.itemList = itemList; }
    /**
     * These accessors, spelled as they are, define the bean property name vehiclListDetails, and
     * code that fills the bill by property name depends on that spelling.
     */
    public VehicleDetail[] getVehiclListDetails() { return vehiclListDetails; }
    public void setVehiclListDetails(VehicleDetail[] vehiclListDetails) { this.vehiclListDetails = vehiclListDetails; }
}
