package com.as.common.gstMessages;

/** One item line of an e-way bill. */
public class EwayBillItem
{
    private String hsnCode;

    public String getHsnCode() { return hsnCode; }
    public void setHsnCode(String hsnCode) { this.hsnCode = hsnCode; }
}
