/*
 * Runs LedgerReportPrinter's agent ledger and item group consolidation over a session of two
 * agents, both described North, and three stores whose parent is an agent. Each helper prints a
 * report, reads the opened window back as text lines and drops the header, leaving only the rows
 * that are compared.
 */
package com.lanriza;

import static com.lanriza.Reports.*;
import static org.junit.Assert.*;

import com.as.common.ItemGroupEntry;
import com.as.common.messages.LedgerEntry;
import com.as.common.messages.LedgerRequest;

import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class LedgerReportPrinterTest
{
    @Before
    public void setUp()
    {
        resetSession();
        account(10, "Ravi Agent").setDescription("North");
        account(20, "Anil Agent").setDescription("North");
        account(11, "Zeta Stores").setParentId(10);
        account(12, "Alpha Mart").setParentId(10);
        account(21, "Beta Traders").setParentId(20);
    }

    private static Vector<LedgerEntry> agentEntries()
    {
        Vector<LedgerEntry> entries = new Vector<>();
        // The ids go in as 11, 21, 12, which matches neither agent order nor name order. Label and
        // balance come from the id, so 11 gives 011 and 111.
        for (long id : new long[] {11, 21, 12})
        {
            LedgerEntry entry = new LedgerEntry();
            entry.setAccountId(id);
            entry.setLabel("0" + id);
            entry.setBalance(amount("1" + id));
            entries.add(entry);
        }
        return entries;
    }

    private static List<String> agentLedger(LedgerReportPrinter printer, int subMode) throws Exception
    {
        printer.printAgentLedger(agentEntries(), "Agents", subMode);
        List<String> lines = lines(shown("Agent Wise Ledger Details"));
        return lines.subList(5, lines.size());
    }

    @Test
    public void agentLedgerOrdersByAgentAndAccountAndDayWiseKeepsTheOrderWithoutAgents() throws Exception
    {
        LedgerReportPrinter printer = new LedgerReportPrinter();
        List<String> byAgent = List.of("Anil Agent | Beta Traders | 021 | 121.00", "Ravi Agent | Alpha Mart | 012 | 112.00", "Ravi Agent | Zeta Stores | 011 | 111.00");
        assertEquals(byAgent, agentLedger(printer, 0));
        assertEquals(List.of("011 | Zeta Stores | 111.00", "021 | Beta Traders | 121.00", "012 | Alpha Mart | 112.00"), agentLedger(printer, 3));
        // Running mode 0 again, after mode 3 on the same printer, must give the same order as the
        // first run.
        assertEquals(byAgent, agentLedger(printer, 0));
    }

    private static List<String> itemGroups(int subMode) throws Exception
    {
        LedgerRequest request = new LedgerRequest();
        request.setFromDate(date("01/11/2026"));
        request.setToDate(date("01/12/2026"));
        // The columns are account, opening, closing, discount and loss. Account 11 appears twice
        // with the same opening and closing.
        String[][] figures = {{"11", "100", "60", "10", "5"}, {"11", "100", "60", "4", "1"}, {"12", "50", "20", "0", "0"}, {"21", "70", "30", "6", "2"}};
        for (String[] f : figures)
        {
            ItemGroupEntry entry = new ItemGroupEntry();
            entry.setAccountId(Long.parseLong(f[0]));
            entry.setOpening(amount(f[1]));
            entry.setClosing(amount(f[2]));
            entry.setDiscount(amount(f[3]));
            entry.setLoss(amount(f[4]));
            request.getEntries().add(entry);
        }
        new LedgerReportPrinter().printItemGroupConsolidate(request, subMode);
        List<String> lines = lines(shown("Item Group Wise Consolidtae Report"));
        // The header is expected to end one day before the request's to date.
        assertEquals("Item Group Wise Consolidate Report from 01/11/2026 to 30/11/2026", lines.get(2));
        // Opening 100 + 50 + 70 = 220 counts account 11 once, while discount 10 + 4 + 0 + 6 = 20
        // counts both of its rows. The last total, 138.00, equals closing 110 plus discount 20
        // plus losses 5 + 1 + 0 + 2 = 8.
        assertEquals(List.of("220.00", "110.00", "20.00", "138.00"), lines.subList(lines.size() - 4, lines.size()));
        return lines.subList(5, lines.size() - 4);
    }

    @Test
    public void itemGroupsCountAnAccountOnceButEveryDiscountAndGroupByTheMode() throws Exception
    {
        assertEquals(List.of("Zeta Stores | 100.00 | 60.00 | 14.00", "Alpha Mart | 50.00 | 20.00 | 0.00", "Beta Traders | 70.00 | 30.00 | 6.00"), itemGroups(0));
        // Mode 1 sums per parent agent, prefixed by its description, so Ravi Agent gets 100 + 50 =
        // 150 and 60 + 20 = 80. Mode 2 sums per description, which gives one North row.
        assertEquals(List.of("North Ravi Agent | 150.00 | 80.00 | 14.00", "North Anil Agent | 70.00 | 30.00 | 6.00"), itemGroups(1));
        assertEquals(List.of("North | 220.00 | 110.00 | 20.00"), itemGroups(2));
    }
}
