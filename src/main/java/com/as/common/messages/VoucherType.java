package com.as.common.messages;

/** A voucher type, known by its name. */
public class VoucherType
{
    private String name;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
