/*
 * Fills and shows two ledger reports, an agent-wise ledger and an item-group consolidation.
 * printItemGroupConsolidate stores its subMode in mode, and mode drives getAccountDisplayName and
 * formatAccountName, so the display name used as the grouping key depends on that call. The
 * GroupedMap cache holds one merged ItemGroupEntry per display name, labelled with a
 * comma-separated list of the account ids already counted. Both print methods pass this object to
 * their data source or comparator.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.DialogUtils;
import com.as.client.asui.common.StringUtils;
import com.as.common.ItemGroupEntry;
import com.as.common.messages.Account;
import com.as.common.messages.LedgerRequest;
import com.as.common.utils.ArrayUtils;
import com.as.common.utils.DateUtils;
import com.as.lib.collections.GroupedMap;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.openide.util.Exceptions;

public final class LedgerReportPrinter {

    AppContext appContext;
    StringUtils stringUtils;

    /**
     * Set by each agent-ledger call: true for a day-wise call, which passes isAgent as false.
     */
    boolean dayWise = false;

    private int mode=0;

    /**
     * Rebuilt on every printItemGroupConsolidate call and keyed by display name, with the counted
     * account ids as its label.
     */
    GroupedMap<String,String,ItemGroupEntry> cache = null;

    public LedgerReportPrinter(){
        appContext = AppContext.getInstance();
        stringUtils = appContext.session.getStringUtils();
    }

    public final void printAgentLedger(Vector ledgerEntries, String rTitle, int subMode)
    {
        try
        {
            // subMode 3 skips sorting and uses the day-wise layout; any other value sorts with
            // AgentLedgerComparator first.
            dayWise = subMode == 3;

            if(subMode != 3)
               Collections.sort(ledgerEntries, new AgentLedgerComparator(this));

            AgentLedgerDataSource jrdatasource = new AgentLedgerDataSource(this, ledgerEntries);
            JasperReport report;
            if(subMode == 3)
                report = new ReportLoader().loadReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AgentWiseLedgerDetailsDayWise.rep"));
            else 
                report = new ReportLoader().loadReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AgentWiseLedgerDetails.rep"));
            HashMap parameters = new HashMap();
            parameters.put("compname",appContext.session.getCompanyName());
            parameters.put("compaddress",appContext.session.getCompanyAddress());
            parameters.put("isAgent", !dayWise);
            parameters.put("RTitle", rTitle);
            parameters.put("curr", appContext.session.getCompany().getCurrency());
            parameters.put("Seprator", appContext.session.getPrintSettings().getSeparator());
            JasperPrint jv=JasperFillManager.fillReport(report, parameters, jrdatasource);
            ReportViewer rv=new ReportViewer( jv);
            rv.setVisible(true);

            rv.setTitle("Agent Wise Ledger Details");
        }
        catch(Exception e)
        {
            // Any failure is reported only as its message in a dialog, and no stack trace is
            // printed.
            DialogUtils.showMessage(null, e.getMessage());
        }
    }

    public final void printItemGroupConsolidate(LedgerRequest ledgerRequest, int subMode)
    {
        try
        {
            mode = subMode;
            Vector rec = ledgerRequest.getEntries();
            cache = new GroupedMap();
            BigDecimal sumOpBal = BigDecimal.ZERO, sumClBal = BigDecimal.ZERO, sumDisc = BigDecimal.ZERO;
            // The first entry for a display name becomes the group's accumulator, so that element
            // of the request's vector is itself changed and ItemGroupDataSource later reads the
            // merged values. Example: account 5 (opening 100, discount 10), account 5 again
            // (opening 100, discount 4) and account 7 (opening 50, discount 1), all under one
            // name, end with opening 150, discount 15 and label "5,7,".
            for (ItemGroupEntry ige : (Vector<ItemGroupEntry>)rec) {
                String accName = getAccountDisplayName(ige.getAccountId());
                ItemGroupEntry geGroup = cache.getValue(accName);
                String countedIds = cache.getLabel(accName);
                if(geGroup == null) {
                    geGroup = ige;
                    countedIds = ige.getAccountId() + ",";
                }
                else {
                    // Opening and closing are added only once per account
                    if(countedIds == null || !(ArrayUtils.containsAny(Arrays.asList(countedIds.split(",")),new String[]{ige.getAccountId()+""})))
                    {
                        // The id test splits the label on commas and matches whole ids, so id 5 is
                        // not mistaken for 15.
                        geGroup.setOpening(AdcNumberFormatter.getDefault().setAmount(geGroup.getOpening()).add(AdcNumberFormatter.getDefault().setAmount(ige.getOpening())));
                        geGroup.setClosing(AdcNumberFormatter.getDefault().setAmount(geGroup.getClosing()).add(AdcNumberFormatter.getDefault().setAmount(ige.getClosing())));
                        countedIds += ige.getAccountId() + ",";
                    }
                    // Unlike opening and closing, the discount is added for every entry.
                    geGroup.setDiscount(AdcNumberFormatter.getDefault().setAmount(geGroup.getDiscount()).add(AdcNumberFormatter.getDefault().setAmount(ige.getDiscount())));
                }
                cache.put(accName, countedIds, geGroup);
            }

            BigDecimal sumTotal = BigDecimal.ZERO;
            BigDecimal sumLoss = BigDecimal.ZERO;
            // Sums opening, closing and discount over the merged groups. Loss was not merged
            // above, so it is summed from the raw entries whose display name matches each group.
            // Because display names are distinct keys, each entry is counted once.
            for(int index = 0; index < cache.values().size(); index++)
            {
                ItemGroupEntry ige = cache.values().elementAt(index);
                sumOpBal = sumOpBal.add(AdcNumberFormatter.getDefault().setAmount(ige.getOpening()));
                sumClBal = sumClBal.add(AdcNumberFormatter.getDefault().setAmount(ige.getClosing()));
                sumDisc = sumDisc.add(AdcNumberFormatter.getDefault().setAmount(ige.getDiscount()));

                for (ItemGroupEntry ige2 : (Vector<ItemGroupEntry>)rec) {
                     if(getAccountDisplayName(ige.getAccountId()).equals(getAccountDisplayName(ige2.getAccountId())))
                         sumLoss = sumLoss.add(AdcNumberFormatter.getDefault().setAmount(ige2.getLoss()));
                }

                // The total is built only on the last pass, once every sum is complete, as opening
                // + discount - closing + loss: 150 + 15 - 120 + 5 = 50. With no entries the loop
                // never runs and the total stays zero.
                if(cache.values().size() - 1 == index) {
                    sumTotal = sumTotal.add((sumOpBal.add(sumDisc)).subtract(sumClBal).add(sumLoss));
                }
            }

            JasperReport report = new ReportLoader().loadReport(getClass().getResourceAsStream("/com/as/lanriza/objects/Item_Group_Consolidate.rep"));
            HashMap parameters = new HashMap();
            parameters.put("compname",appContext.session.getCompanyName());
            parameters.put("compaddress",appContext.session.getCompanyAddress());
            // The end date shown is one day before the request's to-date.
            parameters.put("title", "Item Group Wise Consolidate Report from "+ stringUtils.toDateString(ledgerRequest.getFromDate())+" to "+stringUtils.toDisplayDate(DateUtils.addToDate(ledgerRequest.getToDate(), -1, "D")));
            parameters.put("curr",appContext.session.getCompany().getCurrency());
            parameters.put("opTotal", AdcNumberFormatter.getDefault().setAmount(sumOpBal));
            parameters.put("clTotal", AdcNumberFormatter.getDefault().setAmount(sumClBal));
            parameters.put("discTotal", AdcNumberFormatter.getDefault().setAmount(sumDisc));
            parameters.put("total", AdcNumberFormatter.getDefault().setAmount(sumTotal));
            parameters.put("Seprator", appContext.session.getPrintSettings().getSeparator());
            ItemGroupDataSource jrdatasource = new ItemGroupDataSource(this, rec);
            JasperPrint jv=JasperFillManager.fillReport(report, parameters, jrdatasource);
            ReportViewer rv=new ReportViewer( jv);
            rv.setVisible(true);

            rv.setTitle("Item Group Wise Consolidtae Report");
        }
        catch(JRException e)
        {
            Exceptions.printStackTrace(e);
        }
    }

    /**
     * Returns the parent only when both the id and that account's parent id are positive;
     * otherwise it returns null.
     */
    public final Account getParentAccount(long id)
    {
        if(id>0L)
            if(appContext.getAccount(id).getParentId()>0L)
                return appContext.getAccount(appContext.getAccount(id).getParentId());
            else
                return null;
        else
            return null;
    }

    /**
     * Mode 1 gives the description followed by the name, mode 2 the description alone, and any
     * other mode an empty string. A null description counts as empty.
     */
    private String formatAccountName(long id)
    {
        Account cur=appContext.getAccount(id);
        if(mode == 1)
            return ((cur.getDescription() != null ? cur.getDescription():"")+" "+cur.getAccountName()).trim();
        else if(mode == 2)
          return (cur.getDescription() != null ? cur.getDescription():"");
        else
          return "";
    }

    /**
     * With mode 0 or less, formatAccountName returns "", so the result is just the account's own
     * name. With a positive mode the parent's formatted name is returned. An account without a
     * parent, or an id with no account, gives "N.A.".
     */
    public final String getAccountDisplayName(long id)
    {
        Account cur=null;
        if((cur= appContext.getAccount(id))!=null)
        if(mode <= 0) {
            return ((cur.getParentId() > 0L ? formatAccountName(cur.getParentId()):"") + " " + cur.getAccountName()).trim();
        }
        else if(cur.getParentId() > 0L) {
            return formatAccountName(cur.getParentId());
        }

        return "N.A.";
    }


}
