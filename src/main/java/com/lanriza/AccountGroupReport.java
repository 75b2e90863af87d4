package com.lanriza;

import java.util.Vector;

/** Prints account balances (AccountBalance rows) with their account-group details. */
public final class AccountGroupReport
{
    final AppContext context = AppContext.getInstance();

    public final void printReport(Vector balances, String title)
    {
        context.showReport("/com/as/lanriza/objects/AccountGroup.rep", title, new AccountGroupDataSource(this, balances));
    }
}
