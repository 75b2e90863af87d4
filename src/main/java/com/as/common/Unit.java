package com.as.common;

/** A unit of measure; decimals is the number of decimals its quantities print with. */
public class Unit
{
    private String unitName;
    private int decimals;

    public String getUnitName() { return unitName; }
    public void setUnitName(String unitName) { this.unitName = unitName; }
    public int getDecimals() { return decimals; }
    public void setDecimals(int decimals) { this.decimals = decimals; }
}
