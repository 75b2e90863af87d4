/*
 * Shared test helpers that load the client session singleton with a company, accounts and parsed
 * values, then find the report window a job opened and turn its JasperPrint into text lines.
 * Because the session is global, each test must call resetSession before filling it, or data from
 * an earlier test stays behind.
 */
package com.lanriza;

import com.as.client.asui.common.ClientSession;
import com.as.client.asui.common.PrintSettings;
import com.as.common.messages.Account;
import com.as.common.messages.Company;
import com.as.common.utils.DateUtils;
import com.as.report.ReportViewer;

import java.awt.Window;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;

/** Test support: the session data that the client's screens would hand in, and the report windows the jobs open. */
final class Reports
{
    /**
     * One instance is shared by every test class, and what one test puts in it stays until the
     * next resetSession.
     */
    static final ClientSession SESSION = ClientSession.getInstance();

    /** Empties the session and gives it a company in Maharashtra (state 27). */
    static void resetSession()
    {
        SESSION.getAccountMap().clear();
        SESSION.getGroupMap().clear();
        SESSION.getItemMap().clear();
        SESSION.getUnitMap().clear();
        SESSION.getItemGroupMap().clear();
        SESSION.getVoucherTypeMap().clear();
        SESSION.getHsnMap().clear();
        Company company = new Company();
        company.setName("Lanriza Traders");
        company.setAddress("MG Road, Pune");
        company.setCurrency("INR");
        company.setState("Maharashtra");
        company.setStateId(27);
        company.getTaxRegistration().setNumber("27AAACL1234A1Z5");
        SESSION.setCompany(company);
        SESSION.setPrintSettings(new PrintSettings());
    }

    static Account account(long id, String name)
    {
        // A new Account replaces any account under the same id. It is returned so that callers can
        // set further fields on it.
        Account account = new Account();
        account.setAccountName(name);
        SESSION.getAccountMap().put(id, account);
        return account;
    }

    static BigDecimal amount(String value)
    {
        // The scale follows the text, so "4.5" keeps one decimal and "200" keeps none.
        return new BigDecimal(value);
    }

    static Date date(String text) throws Exception
    {
        return DateUtils.getDateFormat().parse(text);
    }

    /** The print of the open report window with this title; the window is disposed. */
    static JasperPrint shown(String title) throws Exception
    {
        // Only displayable windows match, and the matching window is disposed. So each report
        // window is read once, and a later call with the same title throws unless a new window has
        // opened.
        for (Window window : Window.getWindows())
            if (window instanceof ReportViewer && window.isDisplayable() && title.equals(((ReportViewer) window).getTitle()))
            {
                JRViewer viewer = (JRViewer) ((ReportViewer) window).getContentPane().getComponent(0);
                // JRViewer keeps its controller in a private field, which is read here through
                // reflection.
                Field context = JRViewer.class.getDeclaredField("viewerContext");
                context.setAccessible(true);
                window.dispose();
                return ((JRViewerController) context.get(viewer)).getJasperPrint();
            }
        throw new AssertionError("no report window titled " + title);
    }

    /** The lines of the print: a text's own lines, and the texts that share a line, left to right, joined by " | ". */
    static List<String> lines(JasperPrint print)
    {
        List<String> lines = new ArrayList<>();
        // Holds the Y of the previous text. A text at that same Y extends the last line instead of
        // starting a new one.
        int y = -1;
        for (JRPrintPage page : print.getPages())
            for (JRPrintElement element : page.getElements())
                if (element instanceof JRPrintText)
                {
                    String text = ((JRPrintText) element).getFullText();
                    // The -1 limit in the split below keeps trailing empty pieces, so "a\n" yields
                    // "a" and an empty line.
                    if (element.getY() == y)
                        lines.set(lines.size() - 1, lines.get(lines.size() - 1) + " | " + text);
                    else
                        lines.addAll(List.of(text.split("\n", -1)));
                    y = element.getY();
                }
        return lines;
    }
}
