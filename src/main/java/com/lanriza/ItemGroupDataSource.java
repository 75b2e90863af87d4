package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.ItemGroupEntry;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Serves one line per display name of the item-group consolidated report. It gets the raw
 * entries and serves only the first entry of each display name, which the printer's cache holds
 * as that group's accumulator of opening, closing and discount.
 */
final class ItemGroupDataSource implements JRDataSource
{
    private final LedgerReportPrinter printer;
    private final Iterator rowIterator;
    private ItemGroupEntry currentRow;

    ItemGroupDataSource(LedgerReportPrinter printer, Vector rows)
    {
        this.printer = printer;
        this.rowIterator = rows.iterator();
    }

    public Object getFieldValue(JRField f)
    {
        switch (f.getName())
        {
            case "name":
                return printer.getAccountDisplayName(currentRow.getAccountId());
            case "opening":
                return AdcNumberFormatter.getDefault().setAmount(currentRow.getOpening());
            case "closing":
                return AdcNumberFormatter.getDefault().setAmount(currentRow.getClosing());
            case "discount":
                return AdcNumberFormatter.getDefault().setAmount(currentRow.getDiscount());
            default:
                return null;
        }
    }

    public boolean next()
    {
        while (rowIterator.hasNext())
        {
            currentRow = (ItemGroupEntry) rowIterator.next();
            if (printer.cache.getValue(printer.getAccountDisplayName(currentRow.getAccountId())) == currentRow)
                return true;
        }
        return false;
    }
}
