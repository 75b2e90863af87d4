/*
 * Runs SalePrintReport's stock statement and GST detail layouts, and checks how it handles a row
 * that fails. setUp gives two parties in different states, a sales account, a three-decimal unit,
 * one item group and two items with their HSN codes. row builds a sale line of quantity 10 at rate
 * 20 with 5 percent tax. print runs one report type and reads the opened window back as text
 * lines.
 */
package com.lanriza;

import static com.lanriza.Reports.*;
import static org.junit.Assert.*;

import com.as.common.SaleRow;
import com.as.common.Unit;
import com.as.common.messages.Hsn;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;

import com.as.report.ReportViewer;

import java.awt.EventQueue;
import java.awt.Window;
import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;

import org.junit.Before;
import org.junit.Test;

public class SalePrintReportTest
{
    @Before
    public void setUp()
    {
        resetSession();
        // State 27 equals the company's state id and 7 differs. The expected GST detail rows split
        // party 1's tax in halves but put party 2's tax whole in another column.
        account(1, "Kapoor Stores").getAddress().setStateId(27);
        account(2, "Mehta Traders").getAddress().setStateId(7);
        account(9, "Sales A/c");
        Unit kg = new Unit();
        kg.setUnitName("Kg");
        kg.setDecimals(3);
        SESSION.getUnitMap().put(1L, kg);
        ItemGroup grains = new ItemGroup();
        grains.setName("Grains");
        SESSION.getItemGroupMap().put(1L, grains);
        for (long id = 1; id <= 2; id++)
        {
            Hsn hsn = new Hsn();
            hsn.setCode("100" + id);
            SESSION.getHsnMap().put(id, hsn);
            Item item = new Item();
            item.setItemName(id == 1 ? "Wheat" : "Rice");
            item.setUnitId(1);
            item.setGroupId(1);
            item.setHsnId(id);
            SESSION.getItemMap().put(id, item);
        }
    }

    private static SaleRow row(long partyId, long itemId, long billNo, String taxable, String gst) throws Exception
    {
        SaleRow row = new SaleRow();
        row.setPartyId(partyId);
        row.setItemId(itemId);
        row.setBillNo(billNo);
        row.setBillDate(date("05/12/2026"));
        row.setSalesAccountId(9);
        row.setQuantity(amount("10"));
        row.setRate(amount("20"));
        row.setAmount(amount(taxable));
        row.setTaxableAmount(amount(taxable));
        row.setGstAmount(amount(gst));
        row.setCessAmount(BigDecimal.ZERO);
        row.setTaxRate(amount("5"));
        return row;
    }

    private static List<String> print(SalePrintReport report, int type) throws Exception
    {
        report.setTitle("Sales");
        report.setReportType(type);
        report.printReport();
        return lines(shown("Sales : www.ledgerapp.example"));
    }

    @Test
    public void stockStatementPrintsEachItemRowOfAnAccountSale() throws Exception
    {
        Vector rows = new Vector(List.of(row(2, 2, 6, "200", "36"), row(1, 0, 5, "1", "0")));
        // The first vector's row for bill 5 has item 0. The expected rows show it replaced by the
        // item row from the second vector, with the rows ordered by bill number, 5 then 6, not by
        // input order.
        List<String> lines = print(new SalePrintReport(rows, new Vector(List.of(row(1, 1, 5, "200", "18.05"))), "AccountSale"), 0);
        assertEquals(List.of("AC", "Kapoor Stores | 5 | Wheat | Kg | 10.000 | 20.00 | 200.00 | 0.00 | 200.00 | Grains",
                "Mehta Traders | 6 | Rice | Kg | 10.000 | 20.00 | 200.00 | 0.00 | 200.00 | Grains"), lines.subList(5, lines.size()));
        lines = print(new SalePrintReport(new Vector(List.of(row(2, 2, 6, "200", "36"))), "AccountSale"), 4);
        assertEquals("Mehta Traders | 6 | Rice | Kg | 10.000 | 20.00 | 200.00 | 0.00 | 200.00 | Grains | Remarks:", lines.get(6));
    }

    @Test
    public void gstDetailSplitsGstInStateAndMergesHsnLinesOfABill() throws Exception
    {
        SaleRow cess = row(1, 1, 5, "200", "18.05");
        cess.setCessAmount(amount("5"));
        List<String> lines = print(new SalePrintReport(new Vector(List.of(cess, row(2, 2, 6, "200", "36"))), "CashSale"), 1);
        // For party 1, 18.05 / 2 = 9.025 rounds half up to 9.03. Then 205.00 is taxable 200 plus
        // cess 5, and 223.05 = 200 + 18.05 + 5. Party 2 gets all 36.00 in one column, and 459.05
        // totals both bills.
        assertEquals(List.of("CH", "5 | 05/12/2026 | Kapoor Stores | 27-Maharashtra | Sales A/c | Wheat | 1001 | 200.00 | 9.03 | 0 | 5 | 0.00 | 205.00 | 223.05",
                "6 | 05/12/2026 | Mehta Traders | 07-Delhi | Sales A/c | Rice | 1002 | 200.00 | 0 | 36.00 | 0 | 0.00 | 200.00 | 236.00", "459.05"), lines.subList(5, lines.size()));
        // Type 2 merges rows of one bill that share an HSN code: 200 + 100 = 300.00 taxable and
        // 18.05 + 5 = 23.05 GST, halved to 11.53. The 1002 row is expected first.
        lines = print(new SalePrintReport(new Vector(List.of(row(1, 1, 5, "200", "18.05"), row(1, 1, 5, "100", "5"), row(1, 2, 5, "50", "2.50"))), "CashSale"), 2);
        assertEquals(List.of("5 | 05/12/2026 | Kapoor Stores | 27-Maharashtra | 1002 | 5 | 50.00 | 1.25 | 0 | 0 | 2.50 | 52.50",
                "5 | 05/12/2026 | Kapoor Stores | 27-Maharashtra | 1001 | 5 | 300.00 | 11.53 | 0 | 0.00 | 23.05 | 323.05", "375.55"), lines.subList(6, lines.size()));
    }

    @Test(timeout = 60000)
    public void aRowThatFailsStopsTheReportAndTellsTheUser() throws Exception
    {
        // The second row names item 3, which setUp never adds to the item map, and it is the row
        // expected to fail.
        SalePrintReport report = new SalePrintReport(new Vector(List.of(row(1, 1, 5, "200", "18.05"), row(1, 3, 5, "50", "2.50"))), "CashSale");
        report.setTitle("Sales");
        // Run on the event thread, as the client's screens do, so that closing the message ends its modal loop.
        EventQueue.invokeLater(report::printReport);
        Window message = null;
        // Busy-waits until a showing dialog other than a report window appears. The test's timeout
        // ends the run if no such dialog ever appears.
        while (message == null)
            for (Window window : Window.getWindows())
                if (window instanceof JDialog && !(window instanceof ReportViewer) && window.isShowing())
                    message = window;
        EventQueue.invokeAndWait(message::dispose);
        // This empty task is queued after the dispose, so it returns only once earlier
        // event-thread work has run. Whatever printReport does after the message closes is
        // therefore done before the check.
        EventQueue.invokeAndWait(() -> {});
        // No report window may be open once the message is closed.
        assertThrows(AssertionError.class, () -> shown("Sales : www.ledgerapp.example"));
    }
}
