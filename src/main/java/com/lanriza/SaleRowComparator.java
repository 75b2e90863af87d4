/*
 * Builds the whole sale-row ordering once in the constructor and hands each comparison to it.
 */
package com.lanriza;

import com.as.client.asui.common.StringUtils;
import com.as.common.SaleRow;

import java.util.Comparator;

/**
 * Orders the rows of a sale report by party, bill date, bill number and item, ascending or
 * descending.
 */
final class SaleRowComparator implements Comparator<SaleRow>
{
    private final Comparator<SaleRow> order;

    SaleRowComparator(SalePrintReport report, boolean ascending)
    {
        Comparator<SaleRow> byParty = (first, second) -> StringUtils.compareText(first.getPartyName(), second.getPartyName());
        // Null bill dates sort before any date, and bill numbers compare as longs.
        Comparator<SaleRow> rows = byParty
                .thenComparing(SaleRow::getBillDate, Comparator.nullsFirst(Comparator.naturalOrder()))
                .thenComparingLong(SaleRow::getBillNo)
                .thenComparing((first, second) -> StringUtils.compareText(first.getItemName(), second.getItemName()));
        // reversed() flips the whole chain, so descending order also reverses the party order and
        // puts null dates last.
        order = ascending ? rows : rows.reversed();
    }

    public int compare(SaleRow first, SaleRow second)
    {
        return order.compare(first, second);
    }
}
