/*
 * Runs GstReportBuilder's four report types and its VAT19 print over one small set of transaction
 * lines, then compares the text read back from the opened window. setUp fills the shared session
 * with the books, party, tax ledger and voucher type that those lines point to by id. sample
 * builds the lines, and generate runs one report type over one month. Rows are compared by index
 * after the header lines, so a change in header length moves every index.
 */
package com.lanriza;

import static com.lanriza.Reports.*;
import static org.junit.Assert.*;

import com.as.client.asui.common.AmountUtils;
import com.as.common.TransactionLine;
import com.as.common.messages.Account;
import com.as.common.messages.VoucherType;

import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class GstReportBuilderTest
{
    @Before
    public void setUp()
    {
        resetSession();
        account(1, "Sales Book");
        account(2, "Purchase Book");
        Account party = account(3, "Kapoor Stores");
        party.setCity("Pune");
        party.getTaxRegistration().setNumber("27AAAPK1111B1Z2");
        account(4, "CGST Output");
        VoucherType retail = new VoucherType();
        retail.setName("Retail");
        // Key 7 is the voucher type id that every sample line carries, and the expected rows show
        // its name in "Sale - Retail".
        SESSION.getVoucherTypeMap().put(7L, retail);
    }

    private static TransactionLine line(int type, long bookId, String date, String taxable, String cgst, String code) throws Exception
    {
        TransactionLine line = new TransactionLine();
        line.setType(type);
        line.setBookId(bookId);
        // Every line posts to ledger 4 and party 3. CGST and SGST both take the cgst argument, and
        // the code kept in oldName is what the category report splits.
        line.setLedgerId(4);
        line.setPartyId(3);
        line.setVoucherTypeId(7);
        line.setDate(date(date));
        line.setNarration("Bill " + date);
        line.setTaxableAmount(amount(taxable));
        line.setCgst(amount(cgst));
        line.setSgst(amount(cgst));
        line.setIgst(BigDecimal.ZERO);
        line.setCess(BigDecimal.ZERO);
        line.setOldName(code);
        return line;
    }

    /** Two sales, a purchase and a sale return. */
    private static Vector<TransactionLine> sample() throws Exception
    {
        Vector<TransactionLine> lines = new Vector<>();
        lines.add(line(AmountUtils.SALE, 1, "02/11/2026", "100", "9", "ABC-1"));
        lines.add(line(AmountUtils.PURCHASE, 2, "03/11/2026", "200", "6", "00"));
        // This line is listed after a later sale but is expected before it in the type 0 rows, so
        // row order follows the date rather than the input order.
        lines.add(line(AmountUtils.SALE, 1, "01/11/2026", "300", "27", "ABC-1"));
        lines.add(line(AmountUtils.SALE_RETURN, 1, "04/11/2026", "50", "4.5", "ABC-1"));
        return lines;
    }

    private static List<String> generate(GstReportBuilder builder, int type) throws Exception
    {
        builder.setFromDate(date("01/11/2026"));
        builder.setToDate(date("30/11/2026"));
        builder.setTitle("GSTR 3B");
        builder.setReportType(type);
        builder.generateReport();
        return lines(shown("GSTR 3B : www.ledgerapp.example"));
    }

    @Test
    public void gst3bPrintsReturnsNegativeGroupedAsSaleOrPurchaseWithOpeningAmounts() throws Exception
    {
        // The openings 1 to 4 are expected back as 2.00, 1.00, 3.00, 4.00, so the second one comes
        // first. The return is expected under Sale with its amounts negated, so 50 shows as -50.
        List<String> lines = generate(new GstReportBuilder(sample(), amount("1"), amount("2"), amount("3"), amount("4")), 0);
        assertEquals(List.of("2.00", "1.00", "3.00", "4.00"), lines.subList(6, 10));
        assertEquals(List.of("Purchase | Purchase - Retail | Purchase Book | 200 | 6 | 6 | 0 | 0",
                "Sale | Sale - Retail | Sales Book | 300 | 27 | 27 | 0 | 0",
                "Sale | Sale - Retail | Sales Book | 100 | 9 | 9 | 0 | 0",
                "Sale | Sale Return - Retail | Sales Book | -50 | -4.5 | -4.5 | 0 | 0"), lines.subList(10, lines.size()));
    }

    @Test
    public void categoryReportSumsSignedAmountsPerCodeAndSplitsTheCode() throws Exception
    {
        // ABC-1 sums to 300 + 100 - 50 = 350.00 taxable and 27 + 9 - 4.5 = 31.50 CGST. The code is
        // shown as the part after the dash, then the part before it. The code 00 has no dash and
        // fills both cells.
        List<String> lines = generate(new GstReportBuilder(sample()), 2);
        assertEquals(List.of("00 | 00 | Purchase | Purchase - Retail | 200 | 6.00 | 6.00 | 0.00 | 0.00",
                "1 | ABC | Sale | Sale - Retail | 350.00 | 31.50 | 31.50 | 0.00 | 0.00"), lines.subList(10, lines.size()));
    }

    @Test
    public void detailReportShowsParticularsAndPercentageReportEachLinesGstRate() throws Exception
    {
        assertEquals("Sale | Sale - Retail | Sale | Sales Book@ 01/11/2026@ Bill 01/11/2026 | 300 | 27 | 27 | 0 | 0", generate(new GstReportBuilder(sample()), 1).get(11));
        List<String> lines = generate(new GstReportBuilder(sample()), 3);
        // The rate is CGST plus SGST over taxable. Here that is (6 + 6) / 200 = 6.00 percent, and
        // for the return (4.5 + 4.5) / 50 = 18.00.
        assertEquals("Purchase | Purchase | Purchase Book | 6.00 | 200 | 6 | 6 | 0 | 0", lines.get(10));
        assertEquals("Sale | Sale Return | Sales Book | 18.00 | -50 | -4.5 | -4.5 | 0 | 0", lines.get(13));
    }

    @Test
    public void formVat19PrintsEachLineUnderTheCompany() throws Exception
    {
        Vector<TransactionLine> lines = sample();
        // Reference 7 is expected padded to 007, and the purchase's IGST of 12 leaves its 6.00 tax
        // cell unchanged.
        lines.get(0).setReference("7");
        lines.get(1).setIgst(amount("12"));
        SESSION.getAccountMap().get(4L).setDescription("Tax");
        GstReportBuilder builder = new GstReportBuilder(lines);
        builder.setFromDate(date("01/11/2026"));
        builder.setToDate(date("30/11/2026"));
        builder.setTitle("Form VAT19");
        builder.printReport();
        List<String> printed = lines(shown("Form VAT19 : www.ledgerapp.example"));
        assertEquals(List.of("Lanriza Traders", "27AAACL1234A1Z5", "Maharashtra", "01/11/2026", "30/11/2026"), printed.subList(0, 5));
        assertEquals(List.of("CGST Output | 007 | Kapoor Stores | Pune | 27AAAPK1111B1Z2 | 02/11/2026 { Bill 02/11/2026 } | 9.00 |  | ",
                "CGST Output - Tax |  | Kapoor Stores | Pune | 27AAAPK1111B1Z2 | 03/11/2026 { Bill 03/11/2026 } | 6.00 |  | "), printed.subList(6, 8));
        assertEquals(4, printed.size() - 6);
    }
}
