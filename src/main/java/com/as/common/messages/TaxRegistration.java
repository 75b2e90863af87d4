package com.as.common.messages;

/** The tax registration (GSTIN) of a company or an account. */
public class TaxRegistration
{
    private String number;

    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
}
