/*
 * Holds one ledger account for the reports: text fields, the ids of its group, agent and parent,
 * four BigDecimal amounts and a receipt date, with an Address and a TaxRegistration nested inside.
 * The nested objects are created with the account, so callers can set their fields at once, as the
 * tests do with getAddress().setMobile. The ids stay 0 and the amounts and date stay null until
 * set; nothing here fills a default.
 */
package com.as.common.messages;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A ledger account as the session holds it. parentId and agentId are the ids of other accounts;
 * oldName, failMessage, flagMessage and userName carry amounts as text for the account lists.
 */
public class Account
{
    private String accountName, description, route, city, groupName, gstin, msg_key;
    private String oldName, failMessage, flagMessage, userName;
    /**
     * agentId holds another account's id; in the ageing test, agent 10 is printed by that
     * account's name next to the party.
     */
    private long groupId, agentId, parentId;
    /**
     * Created eagerly so getAddress() has a target before any setter runs; after setAddress(null),
     * a later getAddress().setMobile call would throw.
     */
    private Address address = new Address();
    private TaxRegistration taxRegistration = new TaxRegistration();
    /**
     * No zero default: reading these before they are set gives null, not zero.
     */
    private BigDecimal debit, credit, opening, balance;
    private Date receiptDate;

    public String getAccountName() { return accountName; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getRoute() { return route; }
    public void setRoute(String route) { this.route = route; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getGstin() { return gstin; }
    public void setGstin(String gstin) { this.gstin = gstin; }
    public String getMsg_key() { return msg_key; }
    public void setMsg_key(String msg_key) { this.msg_key = msg_key; }
    public String getOldName() { return oldName; }
    public void setOldName(String oldName) { this.oldName = oldName; }
    public String getFailMessage() { return failMessage; }
    public void setFailMessage(String failMessage) { this.failMessage = failMessage; }
    public String getFlagMessage() { return flagMessage; }
    public void setFlagMessage(String flagMessage) { this.flagMessage = flagMessage; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    /**
     * The group report test maps group 5 to Sundry Debtors in the session's group map and expects
     * that name on the account's line.
     */
    public long getGroupId() { return groupId; }
    public void setGroupId(long groupId) { this.groupId = groupId; }
    public long getAgentId() { return agentId; }
    public void setAgentId(long agentId) { this.agentId = agentId; }
    public long getParentId() { return parentId; }
    public void setParentId(long parentId) { this.parentId = parentId; }
    /**
     * Returns the held object itself, so changes made through it change this account.
     */
    public Address getAddress() { return address; }
    public void setAddress(Address address) { this.address = address; }
    public TaxRegistration getTaxRegistration() { return taxRegistration; }
    public void setTaxRegistration(TaxRegistration taxRegistration) { this.taxRegistration = taxRegistration; }
    public BigDecimal getDebit() { return debit; }
    public void setDebit(BigDecimal debit) { this.debit = debit; }
    public BigDecimal getCredit() { return credit; }
    public void setCredit(BigDecimal credit) { this.credit = credit; }
    public BigDecimal getOpening() { return opening; }
    public void setOpening(BigDecimal opening) { this.opening = opening; }
    public BigDecimal getBalance() { return balance; }
    public void setBalance(BigDecimal balance) { this.balance = balance; }
    public Date getReceiptDate() { return receiptDate; }
    public void setReceiptDate(Date receiptDate) { this.receiptDate = receiptDate; }
}
