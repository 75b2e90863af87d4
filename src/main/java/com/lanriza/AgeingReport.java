package com.lanriza;

import com.as.common.messages.LedgerRequest;

/**
 * Prints the ageing of ledger balances: the criteria carry the report name, the agent the report
 * is limited to (0 for none) and the LedgerEntry rows, labelled by age.
 */
public final class AgeingReport
{
    final AppContext context = AppContext.getInstance();
    LedgerRequest criteria;

    public final void printReport(LedgerRequest criteria, String title)
    {
        this.criteria = criteria;
        context.showReport("/com/as/lanriza/objects/Ageing.rep", title, new LedgerDataSource(this, criteria.getEntries()));
    }
}
