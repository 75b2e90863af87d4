package com.lanriza;

import java.util.Vector;

/** Prints the stock ledger: LedgerEntry rows of items labelled "I", "O" or "B". */
public final class StockLedgerReport
{
    final AppContext context = AppContext.getInstance();

    public final void printReport(Vector entries, String title)
    {
        context.showReport("/com/as/lanriza/objects/StockLedger.rep", title, new StockDataSource(this, entries));
    }
}
