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
        int byAgent = StringUtils.compareText(agentName(first), agentName(second));
        if (byAgent != 0)
            return byAgent;
        return StringUtils.compareText(printer.getAccountDisplayName(first.getAccountId()), printer.getAccountDisplayName(second.getAccountId()));
    }

    private String agentName(LedgerEntry entry)
    {
        Account agent = printer.getParentAccount(entry.getAccountId());
        return agent == null ? "" : agent.getAccountName();
    }
}
