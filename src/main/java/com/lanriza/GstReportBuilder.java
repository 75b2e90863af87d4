/*
 * Builds and shows GST report previews from a vector of TransactionLine rows. printReport turns
 * each row into a ReportRow and fills the form_vat19 layout. generateReport sorts the rows, merges
 * them into one row per category for report type 2, picks a layout by reportType, and fills it
 * through GstDataSource, which reads rows and appContext back from this object. Call the title,
 * date and report-type setters before either print method, since both read those fields when
 * building report parameters.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AmountUtils;
import com.as.client.asui.common.DialogUtils;
import com.as.client.asui.common.StringUtils;
import com.as.common.ReportRow;
import com.as.common.TransactionLine;
import com.as.common.messages.Account;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import com.as.report.VectorDataSource;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.openide.util.Exceptions;

public final class GstReportBuilder {

    /**
     * This is the Vector the caller passed in, not a copy, so the sorting and category merging in
     * generateReport change it for the caller too.
     */
    private Vector<TransactionLine> rows;
    private Date fromDate;
    private Date toDate;
    /**
     * Only the five-argument constructor sets these. Otherwise they stay null and reach the report
     * as null oCgst, oSgst, oIgst and oCess parameters.
     */
    private BigDecimal cgstTotal = null, sgstTotal = null, igstTotal = null, cessTotal = null;
    /**
     * Package-visible so that GstDataSource can resolve account names and date formatting through
     * it.
     */
    AppContext appContext;
    private String title;
    private int reportType;
    private StringUtils stringUtils;
    
    public GstReportBuilder(Vector<TransactionLine> rows)
    {
        this.rows=rows;
        appContext = AppContext.getInstance();
        stringUtils = appContext.session.getStringUtils();
    }

    /**
     * The parameters arrive in the order sgst, cgst, igst, cess, and each one passes through
     * AdcNumberFormatter.setAmount before it is stored.
     */
    public GstReportBuilder(Vector<TransactionLine> rows, BigDecimal sgst, BigDecimal cgst, BigDecimal igst, BigDecimal cess)
    {
        this.rows=rows;
        appContext = AppContext.getInstance();
        stringUtils = appContext.session.getStringUtils();
        cessTotal = AdcNumberFormatter.getDefault().setAmount(cess);
        cgstTotal = AdcNumberFormatter.getDefault().setAmount(cgst);
        sgstTotal = AdcNumberFormatter.getDefault().setAmount(sgst);
        igstTotal = AdcNumberFormatter.getDefault().setAmount(igst);
    }

    public final void printReport()
    {
        Vector reportRows=new Vector();
        // Produces one ReportRow per TransactionLine, in the vector's current order; nothing is
        // sorted here.
        for(int i=0; i<rows.size(); i++)
        {
            TransactionLine rec = rows.elementAt(i);
            ReportRow row = new ReportRow();
            appContext.loadAccount(rec.getLedgerId());
            Account party = appContext.getAccount(rec.getPartyId());
            // A row with a positive ledger id gets describeLedger's text when compareAmounts of
            // its IGST against null returns 1, and the plain ledger account name otherwise. A row
            // without a ledger falls back to its voucher type's name.
            row.setLedgerName(rec.getLedgerId()>0L?(StringUtils.compareAmounts(rec.getIgst(),null)==1?appContext.session.getStringUtils().describeLedger(rec.getLedgerId(), 0L, 0L):appContext.getAccount(rec.getLedgerId()).getAccountName()):appContext.getVoucherType(rec.getVoucherTypeId()).getName());
            row.setReference(appContext.session.getStringUtils().formatValue(3, rec.getReference()));
            row.setPartyName(party.getAccountName());
            row.setCity(party.getCity());
            row.setPartyTaxNo(party.getTaxRegistration().getNumber());
            row.setParticulars((appContext.session.getStringUtils().toDateString(rec.getDate())+" { "+rec.getNarration()+" }"));
            // The tax column carries the CGST amount alone.
            row.setTaxAmount(AdcNumberFormatter.getDefault().setAmount(rec.getCgst()));
            row.setGrossAmount(rec.getGrossAmount());
            row.setNetAmount(rec.getNetAmount());
            reportRows.add(row);
        }
        // An exception from loading, filling or showing the report is printed and its message
        // shown in a dialog, so it does not leave this method.
        try
        {
            VectorDataSource jrds=new VectorDataSource(reportRows);

            JasperReport rep = new ReportLoader().loadReport(getClass().getResourceAsStream("/com/as/lanriza/objects/form_vat19.rep"));
            HashMap h=new HashMap();
            h.put("comp_name", appContext.session.getCompany().getName());
            h.put("comp_vat_no", appContext.session.getCompany().getTaxRegistration().getNumber());
            h.put("comp_state", appContext.session.getCompany().getState());
            h.put("fdt", appContext.session.getStringUtils().toDisplayDate(fromDate));
            h.put("tdt", appContext.session.getStringUtils().toDisplayDate(toDate));
            h.put("print_date", appContext.session.getStringUtils().toDisplayDate(null));

            JasperPrint jv=JasperFillManager.fillReport(rep,h,jrds);
            ReportViewer rv=new ReportViewer(appContext.getParentFrame("R"),
                    appContext.getFrameIcon("R"),jv);

            rv.setTitle(title+" : www.ledgerapp.example");
            rv.setVisible(true);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            DialogUtils.showMessage(null, e.getMessage());
        }
    }

    public final void setTitle(String title)
    {
        this.title=title;
    }


    public final void setFromDate(Date fromDate)
    {
        this.fromDate=fromDate;
    }

    public final void setToDate(Date toDate)
    {
        this.toDate = toDate;
    }

    public final void generateReport()
    {
        try
        {
            // Orders rows by type name, then by the toDateString text compared with
            // StringUtils.compareText. Rows with equal type and date text keep their relative
            // order, because Collections.sort is stable.
            Collections.sort(rows, (TransactionLine o1, TransactionLine o2) -> {
                if(AmountUtils.getTypeName(o1.getType()).compareTo( AmountUtils.getTypeName(o2.getType())) == 0)
                    return StringUtils.compareText(stringUtils.toDateString(o1.getDate()),stringUtils.toDateString(o2.getDate()));
                else
                    return AmountUtils.getTypeName(o1.getType()).compareTo( AmountUtils.getTypeName(o2.getType()));
            });

            // Report type 2 merges the rows by their category code, held in oldName, before
            // filling.
            if(reportType == 2)
            {
                // Split the stored category code into version and type
                for(int index = 0; index < rows.size(); index++)
                {
                    TransactionLine rec = rows.elementAt(index);
                    // A row with a null oldName is left untouched here, but it is still grouped
                    // under the null key below, which HashMap allows.
                    if(rec.getOldName() != null) {
                       if(!rec.getOldName().equals("00")) {
                          // Worked example: oldName "AB-5" gives version "5" (the last character)
                          // and type "AB" (everything before the last two characters). The code
                          // "00" is copied into both fields as it is.
                          String ver = rec.getOldName().substring(rec.getOldName().length() - 1);
                          String typ = rec.getOldName().substring(0, rec.getOldName().length() - 2);
                          if(ver != null)
                              rec.setTypeVersion(ver);
                          rec.setUserName(typ);
                       }
                       else {
                           rec.setTypeVersion("00");
                           rec.setUserName("00");
                       }
                    }
                }

                // Sum the signed amounts of all rows sharing a category
                HashMap<String,TransactionLine> map = new HashMap<>();
                // The first row seen for a category becomes the accumulator, and its amounts are
                // replaced by their signed values. Each later row of that category adds its own
                // signed amounts and is then dropped: a first signed CGST of 9 plus a later -3
                // leaves 6.
                for (int index = 0; index < rows.size(); index++){
                    TransactionLine rec = rows.elementAt(index);
                    String category = rec.getOldName();
                    TransactionLine categoryEntry = map.get(category);
                    if (categoryEntry != null) {
                        // Each incoming amount is signed with that incoming row's type before it
                        // is added to the stored total.
                        categoryEntry.setIgst(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(categoryEntry.getIgst()).add(AmountUtils.signedAmount(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(rec.getIgst()),rec.getType())));
                        categoryEntry.setCgst(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(categoryEntry.getCgst()).add(AmountUtils.signedAmount(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(rec.getCgst()),rec.getType())));
                        categoryEntry.setSgst(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(categoryEntry.getSgst()).add(AmountUtils.signedAmount(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(rec.getSgst()),rec.getType())));
                        categoryEntry.setTaxableAmount(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(categoryEntry.getTaxableAmount()).add(AmountUtils.signedAmount(rec.getTaxableAmount(),rec.getType())));
                        categoryEntry.setCess(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(categoryEntry.getCess()).add(AmountUtils.signedAmount(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(rec.getCess()),rec.getType())));
                    }
                    else {
                        rec.setIgst(AmountUtils.signedAmount(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(rec.getIgst()),rec.getType()));
                        rec.setCgst(AmountUtils.signedAmount(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(rec.getCgst()),rec.getType()));
                        rec.setSgst(AmountUtils.signedAmount(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(rec.getSgst()),rec.getType()));
                        rec.setTaxableAmount(AmountUtils.signedAmount(rec.getTaxableAmount(),rec.getType()));
                        rec.setCess(AmountUtils.signedAmount(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(rec.getCess()),rec.getType()));
                        map.put(category, rec);
                    }
                }
                // The vector is emptied and refilled with one row per category. HashMap iteration
                // order is unspecified, which is why the sort below follows.
                rows.clear();
                map.entrySet().forEach(entry -> {
                    rows.add(entry.getValue());
                });

                // Orders the categories by userName (the type part), then by the full oldName.
                Collections.sort(rows, (TransactionLine o1, TransactionLine o2) -> {
                    if(StringUtils.compareText(o1.getUserName(),o2.getUserName()) == 0)
                        return StringUtils.compareText(o1.getOldName(), o2.getOldName());
                    else
                        return StringUtils.compareText(o1.getUserName(), o2.getUserName());
                });

            }

            // GstDataSource iterates this same vector while fillReport runs.
            GstDataSource jrds = new GstDataSource(this, rows);
            JasperReport rep;
            // Types 1, 2 and 3 pick their own layouts. Any other value, including the default 0
            // when setReportType was never called, falls back to GST3B.rep.
            switch(reportType)
            {
                case 1: 
                        rep = new ReportLoader().loadReportResource("/com/as/report/objects/GST3BDetails.rep");
                        break;

                case 2 :
                        rep = new ReportLoader().loadReportResource("/com/as/report/objects/GST3B_Category.rep");
                        break;
                case 3: 
                        rep = new ReportLoader().loadReportResource("/com/as/report/objects/GST3B_PercentageWise.rep");
                        break;
                default:
                        rep = new ReportLoader().loadReportResource("/com/as/report/objects/GST3B.rep");
                        break;

            }

            // These keys are looked up by name as parameters of the loaded layout, so spellings
            // such as "Seprator" and "frmDate" must stay as they are.
            HashMap h = new HashMap();
            h.put("logo", appContext.session.getLogo());
            h.put("compname", appContext.session.getCompany().getName());
            h.put("compaddress", appContext.session.getCompanyAddress());
            h.put("frmDate", appContext.session.getStringUtils().toDisplayDate(fromDate));
            h.put("toDate", appContext.session.getStringUtils().toDisplayDate(toDate));
            h.put("title", title);
            h.put("Seprator", appContext.session.getPrintSettings().getSeparator());
            h.put("oCgst", cgstTotal);
            h.put("oSgst", sgstTotal);
            h.put("oIgst", igstTotal);
            h.put("oCess", cessTotal);
            JasperPrint jv = JasperFillManager.fillReport(rep, h, jrds);
            ReportViewer rv = new ReportViewer(appContext.getParentFrame("R"), appContext.getFrameIcon("R"), jv);
            rv.setTitle(title + " : www.ledgerapp.example");
            rv.setVisible(true);
        }
        catch(JRException e)
        {
            // Only JRException is caught and logged through the org.openide Exceptions utility;
            // other runtime exceptions propagate to the caller.
            Exceptions.printStackTrace(e);
        }
    }

    /**
     * Chooses both the layout and, for the value 2, the category merge in generateReport, so it
     * must be set before that call.
     */
    public final void setReportType(int reportType) {
        this.reportType = reportType;
    }


}
