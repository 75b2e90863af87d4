/*
 * Holds the open company's name, address, currency, state name and state code, with a
 * TaxRegistration nested inside that exists from construction.
 */
package com.as.common.messages;

/** The company whose books are open; stateId is its GST state code. */
public class Company
{
    private String name, address, currency, state;
    /**
     * Stays 0 until set, and it is separate from the state name held in state; nothing here keeps
     * the two in step.
     */
    private long stateId;
    /**
     * Created eagerly, as in Account, so getTaxRegistration().setNumber works without a prior
     * setTaxRegistration.
     */
    private TaxRegistration taxRegistration = new TaxRegistration();

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public long getStateId() { return stateId; }
    public void setStateId(long stateId) { this.stateId = stateId; }
    public TaxRegistration getTaxRegistration() { return taxRegistration; }
    public void setTaxRegistration(TaxRegistration taxRegistration) { this.taxRegistration = taxRegistration; }
}
