/*
 * Runnable example that puts a company and two books into the client session, builds two sales and
 * one purchase, and opens a GSTR 3B report for one month.
 */
package example;

import com.as.client.asui.common.AmountUtils;
import com.as.client.asui.common.ClientSession;
import com.as.common.TransactionLine;
import com.as.common.messages.Account;
import com.as.common.messages.Company;
import com.as.common.utils.DateUtils;
import com.lanriza.GstReportBuilder;

import java.math.BigDecimal;
import java.util.Vector;

/** Fills the session as the client's screens do, then opens the GST3B report of three lines. */
public class Gst3bExample
{
    public static void main(String[] args) throws Exception
    {
        ClientSession session = ClientSession.getInstance();
        Company company = new Company();
        company.setName("Lanriza Traders");
        company.setAddress("MG Road, Pune");
        session.setCompany(company);
        // Keys 1 and 2 are the book ids that the lines below refer to.
        session.getAccountMap().put(1L, account("Sales Book"));
        session.getAccountMap().put(2L, account("Purchase Book"));

        Vector<TransactionLine> lines = new Vector<>();
        // Each tax is 9 percent of the taxable amount (90 of 1000, 225 of 2500, 72 of 800), so
        // each line carries 18 percent in CGST plus SGST.
        lines.add(line(AmountUtils.SALE, 1, "01/11/2026", "1000.00", "90.00"));
        lines.add(line(AmountUtils.SALE, 1, "05/11/2026", "2500.00", "225.00"));
        lines.add(line(AmountUtils.PURCHASE, 2, "07/11/2026", "800.00", "72.00"));

        GstReportBuilder builder = new GstReportBuilder(lines);
        builder.setFromDate(DateUtils.getDateFormat().parse("01/11/2026"));
        builder.setToDate(DateUtils.getDateFormat().parse("30/11/2026"));
        builder.setTitle("GSTR 3B November 2026");
        // This opens the report window, and nothing here reads or closes it.
        builder.generateReport();
    }

    /**
     * This only builds the account; main puts it into the map under its id.
     */
    private static Account account(String name)
    {
        Account account = new Account();
        account.setAccountName(name);
        return account;
    }

    /** A line whose CGST and SGST are each the given tax. */
    private static TransactionLine line(int type, long bookId, String date, String taxable, String tax) throws Exception
    {
        TransactionLine line = new TransactionLine();
        line.setType(type);
        line.setBookId(bookId);
        line.setDate(DateUtils.getDateFormat().parse(date));
        line.setTaxableAmount(new BigDecimal(taxable));
        line.setCgst(new BigDecimal(tax));
        line.setSgst(new BigDecimal(tax));
        return line;
    }
}
