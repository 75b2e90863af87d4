package com.as.common.messages;

import java.math.BigDecimal;

/**
 * One ledger line: an account's balance under a label (an ageing bucket, a day, or "I", "O", "B"
 * for the in, out and balance quantity of an item in the stock ledger).
 */
public class LedgerEntry
{
    private long accountId, itemId, groupId;
    private String label;
    private BigDecimal balance, inQty, outQty;

    public long getAccountId() { return accountId; }
    public void setAccountId(long accountId) { this.accountId = accountId; }
    public long getItemId() { return itemId; }
    public void setItemId(long itemId) { this.itemId = itemId; }
    public long getGroupId() { return groupId; }
    public void setGroupId(long groupId) { this.groupId = groupId; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public BigDecimal getBalance() { return balance; }
    public void setBalance(BigDecimal balance) { this.balance = balance; }
    public BigDecimal getInQty() { return inQty; }
    public void setInQty(BigDecimal inQty) { this.inQty = inQty; }
    public BigDecimal getOutQty() { return outQty; }
    public void setOutQty(BigDecimal outQty) { this.outQty = outQty; }
}
