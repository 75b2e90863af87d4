package com.lanriza;

import com.as.client.asui.common.StringUtils;
import com.as.common.messages.Account;
import com.as.common.messages.LedgerEntry;

import java.util.Comparator;

/**
 * Orders agent-ledger entries by agent (the account's parent) and then by the account's display
 * name. Accounts without an agent come first.
 */
final class AgentLedgerComparator implements Comparator<LedgerEntry>
{
    private final LedgerReportPrinter printer;

    AgentLedgerComparator(LedgerReportPrinter printer)
    {
        this.printer = printer;
    }

    public int compare(LedgerEntry first, LedgerEntry second)
    {
        int byAgent = StringUtils.compareText(agentName(printer, first.getAccountId()), agentName(printer, second.getAccountId()));
        if (byAgent != 0)
            return byAgent;
        return StringUtils.compareText(printer.getAccountDisplayName(first.getAccountId()), printer.getAccountDisplayName(second.getAccountId()));
    }

    /** The name of the account's agent, its parent account; blank when it has none. */
    static String agentName(LedgerReportPrinter printer, long accountId)
    {
        Account agent = printer.getParentAccount(accountId);
        return agent == null ? "" : agent.getAccountName();
    }
}
