/*
 * Feeds LedgerEntry rows of the agent ledger to a JasperReports fill, one row per next() call, and
 * looks up each field value through the printer.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.messages.LedgerEntry;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Serves LedgerEntry rows of the agent ledger: the agent (the account's parent), the account's
 * display name, the label and the amount. Unknown field names yield null.
 */
final class AgentLedgerDataSource implements JRDataSource
{
    private final LedgerReportPrinter printer;
    private final Iterator rowIterator;
    private LedgerEntry currentRow;

    AgentLedgerDataSource(LedgerReportPrinter printer, Vector rows)
    {
        this.printer = printer;
        // The iterator is taken once here, so the vector must not change while the report fills.
        this.rowIterator = rows.iterator();
    }

    /**
     * Valid only after next() has returned true; before that, currentRow is null.
     */
    public Object getFieldValue(JRField f)
    {
        switch (f.getName())
        {
            case "agent":
                // Uses the comparator's helper, so the printed agent matches the one the rows are
                // sorted by.
                return AgentLedgerComparator.agentName(printer, currentRow.getAccountId());
            case "account":
                return printer.getAccountDisplayName(currentRow.getAccountId());
            case "label":
                return currentRow.getLabel();
            case "amount":
                return AdcNumberFormatter.getDefault().setAmount(currentRow.getBalance());
            default:
                return null;
        }
    }

    public boolean next()
    {
        if (!rowIterator.hasNext())
            return false;
        currentRow = (LedgerEntry) rowIterator.next();
        return true;
    }
}
