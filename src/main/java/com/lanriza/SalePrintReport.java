/*
 * Prints sale statements from SaleRow objects. The constructors store the rows and the sale type,
 * and setTitle and setReportType set the heading and layout before printReport. printReport
 * prepares the rows, or merges them by HSN for type 2, and skips rows without an item. It fills
 * names, units and formatted amounts, plus GST columns for types 1 and 2. It then sorts the result
 * with SaleRowComparator and fills a layout chosen by type; layouts exist for types 0, 1, 2 and 4.
 * Errors while preparing rows show a dialog and stop before any report.
 */
package com.lanriza;

import com.as.client.asui.common.DialogUtils;
import com.as.client.asui.common.HsnCache;
import com.as.client.asui.common.LocationHelper;
import com.as.client.asui.common.RowUtils;
import com.as.client.asui.common.StringUtils;
import com.as.common.Unit;
import com.as.common.messages.Account;
import com.as.common.messages.Item;
import com.as.common.utils.AppSettings;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class SalePrintReport{
   private AppContext context;   
   /**
    * Holds the caller's first vector itself, never null after construction. Appending the second
    * vector therefore also adds to the caller's vector.
    */
   private java.util.Vector rows;
   private String title;
   /**
    * Set when the trimmed type is "AccountSale"; selects the acname parameter value.
    */
   private boolean isAccountSale=false;
   private final com.as.client.asui.common.StringUtils formatter;
   /**
    * Rebuilt on each printReport from the rows that have a positive item id.
    */
   private java.util.Vector sortedRows=null;
   /**
    * 0 by default; picks the layout and, for 1 and 2, the extra GST columns.
    */
   private int reportType=0;
    /**
     * Creates a new sale print report
     */
    public SalePrintReport(Vector v,Vector v2,String inType)
    {
        rows=v;
        if(rows==null)
        {
            rows=new Vector();
        }
        // The second vector is appended only when it is non-empty.
        if(v2!=null && v2.size()>0)  rows.addAll(v2);
        this.context=AppContext.getInstance();
        formatter=context.session.getStringUtils();
        if(inType.trim().equals("AccountSale"))
        {
            isAccountSale=true;
        }
    }
    
    public final void printReport()
    {
        sortedRows=new Vector();
        try
        {
            // For type 2, merged raw rows replace the prepared ones, so merged rows skip
            // prepareRows.
            Vector rs = RowUtils.prepareRows(rows);
            if(reportType ==2)
                rs = mergeRows(rows);
            for(int i=0;i<rs.size();i++)
            {
                com.as.common.SaleRow row=(com.as.common.SaleRow)rs.elementAt(i);
                // Rows with an item id of zero or less never reach the report.
                if(row.getItemId()>0)
                {
                    Item item=context.getItem(row.getItemId());
                    if (row.getPartyId()>0)
                    {
                        row.setPartyName(context.getAccount(row.getPartyId()).getAccountName());
                    } 
                    row.setItemName(formatter.formatItemName(row.getItemId(),row.getVariantId(), row.getBatchId()));
                    Unit unit=context.getUnit(item.getUnitId());
                    row.setUnitName(unit.getUnitName());
                    row.setQuantityText(formatter.formatQuantity(unit.getDecimals(), row.getQuantity()));
                    // Rate, amount, discount and taxable amount are each run through
                    // AdcNumberFormatter.setAmount before any of the sums below.
                    row.setRate(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(row.getRate()));
                    row.setAmount(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(row.getAmount()));
                    row.setDiscount(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(row.getDiscount()));
                    row.setTaxableAmount(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(row.getTaxableAmount()));
                       row.setBillNoText(StringUtils.joinText(row.getBillNo(),row.getBillPrefix(),false));
                        // The userName column carries the item group name in these layouts.
                        row.setUserName(context.getItemGroup(item.getGroupId()).getName());
                    if(reportType ==1 || reportType ==2)
                    {
                        row.setBillDateText(formatter.formatBillDate(row.getBillDate()));

                        if(item!=null && item.getHsnId()>0)
                        {
                            // For GST layouts the quantity text column carries the item's HSN code
                            // instead of a quantity.
                            row.setQuantityText( item.getHsnId()>0?HsnCache.getInstance().find(Long.valueOf(item.getHsnId())).getCode():"");
                        }
                        Account account=context.getAccount(row.getSalesAccountId());
                        if (account!=null)
                           row.setSalesAccountName(account.getAccountName()); 
                          // Adjustment is formatted (taxable + cess + GST) minus (amount + cess)
                          // minus GST, with nulls as zero. Taxable 100, cess 0, GST 18 and amount
                          // 100.4 give 118 - 100.4 - 18 = -0.4.
                          BigDecimal adjustment = row.getTaxableAmount().add(row.getCessAmount()).add(row.getGstAmount());
                          adjustment = StringUtils.nullToZero(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(adjustment)).subtract(StringUtils.nullToZero(row.getAmount()).add(StringUtils.nullToZero(row.getCessAmount()))).subtract(StringUtils.nullToZero(row.getGstAmount()));
                          row.setAdjustment(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(adjustment));
                          // Amount is then overwritten with taxable plus cess, so the adjustment
                          // uses the earlier amount.
                          row.setAmount(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(row.getTaxableAmount()).add(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(row.getCessAmount())));
                        account=context.getAccount(row.getPartyId());
                        if(account!=null)
                        {
                             row.setPlaceOfSupply(LocationHelper.getInstance().formatPlaceOfSupply(account.getAddress().getStateId(), account.getGstin()));
                             // Same state as the company: split the GST, otherwise it goes to the other column
                             if(context.session.getCompany().getStateId() == account.getAddress().getStateId())
                             {
                                  // GST 18.05 halves to 9.025 and rounds HALF_UP at 2 places to
                                  // 9.03.
                                  row.setCgstAmount(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(row.getGstAmount()).divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP));
                                  row.setIgstAmount(BigDecimal.ZERO);
                                  
                             }
                            else
                             {
                                 row.setIgstAmount(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(row.getGstAmount()));
                                 row.setCgstAmount(BigDecimal.ZERO);
                             }

                        }
                       // Net total is taxable + cess + GST, formatted; for the example above, 118.
                       row.setNetTotal(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(row.getTaxableAmount().add(row.getCessAmount()).add(row.getGstAmount())));
                    }
                    sortedRows.add(row);
                }
            }
        }
        catch (Exception exception)
        {
            // A failure ends the loop; the user is told and no partial report is shown.
            exception.printStackTrace(); 
            DialogUtils.showMessage(null, exception.getMessage());
            return;
        }
        // Checks the input rows, not sortedRows, so the report opens even if every row was
        // skipped.
        if(rows.size()>0)
        {
            try
            {
                // Sorting happens after all rows are filled, since the comparator gets this report
                // and sees the completed rows.
                Collections.sort(sortedRows,new SaleRowComparator(this,true)); 
                com.as.report.VectorDataSource rds = new com.as.report.VectorDataSource(sortedRows);
                JasperReport jasperReport=null;
                if(reportType == 0)   
                  jasperReport=new com.as.report.ReportLoader().loadReport(getClass().getResourceAsStream("/com/as/lanriza/objects/SaleStockStatementAcWise.rep")); 
                else if(reportType == 1)
                    jasperReport =new com.as.report.ReportLoader().loadReport(getClass().getResourceAsStream("/com/as/lanriza/objects/GST_sale_Detail_Report.rep")); 
                else if (reportType == 2)
                      jasperReport =new com.as.report.ReportLoader().loadReport(  getClass().getResourceAsStream("/com/as/lanriza/objects/GST_sale_Detail_hsnWise.rep"));   
                else if(reportType ==4)
                      jasperReport =new com.as.report.ReportLoader().loadReport(  getClass().getResourceAsStream("/com/as/lanriza/objects/SaleStockstmt_With_Remarks.rep"));   
                   HashMap map=new HashMap();
                   // Company name and address are passed only when the print settings do not hide
                   // the header.
                   if(!context.session.getPrintSettings().isHeaderHidden())
                   {
                        map.put("CompName", context.session.getCompanyName());
                        map.put("CompAddress", context.session.getCompanyAddress());
                   }
                   map.put("Seprator", context.session.getPrintSettings().getSeparator());
                   map.put("RTitle",title);
                    if(!isAccountSale)
                    {
                        map.put("acname","CH");
                    }
                    else
                    {
                       map.put("acname","AC");
                    }
                    map.put("curr",  AppSettings.getInstance().getCurrencySymbol());
                    map.put("Purbook",true);
                    // Fills the chosen layout with the sorted rows as its data source.
                    JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport,map,rds);
                    com.as.report.ReportViewer viewer=new  com.as.report.ReportViewer(context.getParentFrame("R"),context.getFrameIcon("R"),jasperPrint);
                    viewer.setTitle(title+" : www.ledgerapp.example");
                    viewer.setVisible(true);

            }
            catch (JRException ex)
            {
                 // Fill or load failures are only printed; no viewer opens.
                 ex.printStackTrace();
            }
        }

    }

    public final void setTitle(String title)
    {
        this.title=title;
    }
    
    public final void setReportType(int reportType)
    {
        this.reportType=reportType;
    }

    /**
     * Same setup as the other constructor, without a second vector; the type is compared after
     * trimming.
     */
    public SalePrintReport(java.util.Vector v, String inType)
    {
        rows=v;
        if(rows==null)
        {
            rows=new Vector();
        }
        this.context=AppContext.getInstance();
        formatter=context.session.getStringUtils();
        if(inType.trim().equals("AccountSale"))
            isAccountSale=true;
        else
            isAccountSale=false;

    }

    /**
     * Groups rows by HSN, bill, party, sales account and tax rate, summing their amounts.
     */
    private Vector mergeRows(Vector source)
    {
        // Key joins HSN id, bill number and bill date with no separator between them, then party,
        // sales account and tax rate. The first row of each key is kept and changed in place. Each
        // later row adds its formatted taxable, cess and GST amounts, so taxable 50 then 70 gives
        // 120. Rows whose item is not found are dropped.
        Vector fnRow = new Vector();
        Hashtable allRows = new Hashtable();
        for(Iterator iterator1 = source.iterator(); iterator1.hasNext();)
        {
            com.as.common.SaleRow row = (com.as.common.SaleRow)iterator1.next();
            Item item = context.getItem(row.getItemId());
            if(item != null)
            {
                String accKey = (new StringBuilder()).append(item.getHsnId()).append(";").append(row.getBillNo()).append(row.getBillDate()).append(";").append(row.getPartyId()).append(";").append(row.getSalesAccountId()).append(";").append(row.getTaxRate()).append(";").toString();
                com.as.common.SaleRow mRow = (com.as.common.SaleRow)allRows.get(accKey);
                if(mRow != null)
                {
                    mRow.setTaxableAmount(mRow.getTaxableAmount().add(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(row.getTaxableAmount())));
                    mRow.setCessAmount(mRow.getCessAmount().add(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(row.getCessAmount())));
                    mRow.setGstAmount(mRow.getGstAmount().add(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(row.getGstAmount())));
                } else
                {
                    allRows.put(accKey, row);
                }
            }
        }

        // The result follows Hashtable enumeration order, not input order.
        for(Enumeration en = allRows.elements(); en.hasMoreElements(); fnRow.add(en.nextElement()));
        return fnRow;
    }
    

}
