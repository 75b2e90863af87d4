/*
 * Checks the account reports by printing through AgeingReport, AccountGroupReport and
 * StockLedgerReport and reading back the lines of the report shown under each title, and checks
 * LedgerDataSource2 field by field. setUp resets the session and builds two agent accounts, 10 and
 * 20, plus party 1 with agent 10, group 5 and a mobile number.
 */
package com.lanriza;

import static com.lanriza.Reports.*;
import static org.junit.Assert.*;

import com.as.common.AccountBalance;
import com.as.common.Unit;
import com.as.common.messages.Account;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerEntry;
import com.as.common.messages.LedgerRequest;

import java.util.List;
import java.util.Vector;

import net.sf.jasperreports.engine.design.JRDesignField;

import org.junit.Before;
import org.junit.Test;

public class AccountReportsTest
{
    @Before
    public void setUp()
    {
        resetSession();
        account(10, "Ravi Agent");
        account(20, "Anil Agent");
        Account party = account(1, "Kapoor Stores");
        party.setDescription("Retail");
        party.setCity("Pune");
        party.setRoute("North");
        party.setAgentId(10);
        party.setGroupId(5);
        party.getAddress().setMobile("98220");
        AccountGroup debtors = new AccountGroup();
        debtors.setName("Sundry Debtors");
        SESSION.getGroupMap().put(5L, debtors);
    }

    @Test
    public void accountGroupReportPrintsBalancesAsDrCr() throws Exception
    {
        AccountBalance balance = new AccountBalance();
        balance.setAccountId(1);
        balance.setOpening(amount("200"));
        balance.setClosing(amount("-100"));
        new AccountGroupReport().printReport(new Vector(List.of(balance)), "Debtors");
        // Opening 200 prints as 200.00 Dr and closing -100 as 100.00 Cr; the movement between
        // them, -100 - 200 = -300, prints as 300.00 Cr and as -300 in the last column.
        assertEquals("Kapoor Stores | Retail M : 98220 | 200.00 Dr | 100.00 Cr | 300.00 Cr | Sundry Debtors | -300", lines(shown("Debtors")).get(2));
    }

    private static List<String> ageing(String reportName, long agentId) throws Exception
    {
        LedgerRequest criteria = new LedgerRequest();
        criteria.setReportName(reportName);
        criteria.setAgentId(agentId);
        // Account 99 is not in the session, so its line must print with blank account fields.
        for (long id : new long[] {1, 99})
        {
            LedgerEntry entry = new LedgerEntry();
            entry.setAccountId(id);
            entry.setLabel("0-30");
            entry.setBalance(amount("1500"));
            criteria.getEntries().add(entry);
        }
        new AgeingReport().printReport(criteria, "Ageing");
        List<String> lines = lines(shown("Ageing"));
        return lines.subList(2, lines.size());
    }

    @Test
    public void ageingQualifiesLedgersByAgentForTheNamedReportsAndPrefersTheCriteriaAgent() throws Exception
    {
        // With dtAgeingV and no criteria agent, the name carries the account's own agent in
        // brackets; the unknown account prints blanks and a trailing 0.
        assertEquals(List.of("Kapoor Stores [Ravi Agent] | Ravi Agent | Pune | 98220 | Retail | 0-30 | 1500.00 | ", "     |  |  |  |  | 0-30 | 1500.00 | 0"), ageing("dtAgeingV", 0));
        // With dtAgeing and criteria agent 20, the agent column shows agent 20 instead of the
        // account's agent 10, and the name stays plain.
        assertEquals("Kapoor Stores | Anil Agent | Pune | 98220 | Retail | 0-30 | 1500.00 | ", ageing("dtAgeing", 20).get(0));
    }

    @Test
    public void stockLedgerPrintsQuantitiesInTheUnitsDecimals() throws Exception
    {
        Unit kg = new Unit();
        kg.setDecimals(3);
        SESSION.getUnitMap().put(1L, kg);
        ItemGroup grains = new ItemGroup();
        grains.setName("Grains");
        SESSION.getItemGroupMap().put(1L, grains);
        Item wheat = new Item();
        wheat.setItemName("Wheat");
        wheat.setUnitId(1);
        SESSION.getItemMap().put(1L, wheat);
        Vector<LedgerEntry> entries = new Vector<>();
        for (String label : new String[] {"I", "O", "B"})
        {
            LedgerEntry entry = new LedgerEntry();
            entry.setItemId(1);
            entry.setGroupId(1);
            entry.setLabel(label);
            entry.setInQty(amount("10"));
            entry.setOutQty(amount("4"));
            entry.setBalance(amount("6"));
            entries.add(entry);
        }
        new StockLedgerReport().printReport(entries, "Stock");
        // Each row reads inQty for I, outQty for O and balance for B, so 10, 4 and 6 print with
        // the unit's 3 decimals as 10.000, 4.000 and 6.000.
        assertEquals(List.of("Wheat | Grains | In Qty | 10.000", "Wheat | Grains | Out Qty | 4.000", "Wheat | Grains | Bal Qty | 6.000"), lines(shown("Stock")).subList(2, 5));
    }

    private static Object field(LedgerDataSource2 source, String name)
    {
        JRDesignField field = new JRDesignField();
        field.setName(name);
        // Asks the source for one field the way a report fill does, by a field that carries only
        // its name.
        return source.getFieldValue(field);
    }

    @Test
    public void accountListAddsTheRouteInMode10AndMobileAndCityInMode4() throws Exception
    {
        Vector accounts = new Vector(List.of(SESSION.getAccountMap().get(1L)));
        // Mode 10 adds the route in braces to the name; mode 4 instead adds the mobile after M :
        // and the city to the description.
        LedgerDataSource2 source = new LedgerDataSource2(new ReportContext(), accounts, 10);
        assertTrue(source.next());
        assertEquals("Kapoor Stores { North }", field(source, "name"));
        assertEquals("Retail", field(source, "description"));
        source = new LedgerDataSource2(new ReportContext(), accounts, 4);
        assertTrue(source.next());
        assertEquals("Kapoor Stores", field(source, "name"));
        assertEquals("Retail M : 98220 Pune", field(source, "description"));
    }
}
