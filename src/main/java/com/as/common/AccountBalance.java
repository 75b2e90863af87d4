/*
 * Carries an account id and two amounts through plain setters and getters with no calculation;
 * both amounts stay null until set, and the id starts at 0.
 */
package com.as.common;

import java.math.BigDecimal;

/** One account's opening and closing balance for the account-group report. */
public class AccountBalance
{
    private long accountId;
    private BigDecimal opening, closing;

    public long getAccountId() { return accountId; }
    public void setAccountId(long accountId) { this.accountId = accountId; }
    public BigDecimal getOpening() { return opening; }
    public void setOpening(BigDecimal opening) { this.opening = opening; }
    public BigDecimal getClosing() { return closing; }
    public void setClosing(BigDecimal closing) { this.closing = closing; }
}
