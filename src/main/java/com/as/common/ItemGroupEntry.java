/*
 * Carries an account id and four amounts through plain setters and getters with no calculation.
 * Every amount stays null until set and the id starts at 0, so readers must handle a null amount
 * themselves, as StringUtils.nullToZero does by taking it as zero.
 */
package com.as.common;

import java.math.BigDecimal;

/** One account's item-group figures for the item-group consolidated report. */
public class ItemGroupEntry
{
    private long accountId;
    private BigDecimal opening, closing, discount, loss;

    public long getAccountId() { return accountId; }
    public void setAccountId(long accountId) { this.accountId = accountId; }
    public BigDecimal getOpening() { return opening; }
    public void setOpening(BigDecimal opening) { this.opening = opening; }
    public BigDecimal getClosing() { return closing; }
    public void setClosing(BigDecimal closing) { this.closing = closing; }
    public BigDecimal getDiscount() { return discount; }
    public void setDiscount(BigDecimal discount) { this.discount = discount; }
    public BigDecimal getLoss() { return loss; }
    public void setLoss(BigDecimal loss) { this.loss = loss; }
}
