/*
 * Feeds JasperReports one TransactionLine at a time: next advances an iterator over the vector
 * given to the constructor, and getFieldValue maps each report field name to a value of the
 * current row. Account names and date text come through the owning GstReportBuilder's appContext,
 * and the amount fields pass through AmountUtils.signedAmount with the row's type.
 */
package com.lanriza;

import com.as.client.asui.common.AmountUtils;
import com.as.common.TransactionLine;
import com.as.common.messages.Account;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class GstDataSource implements JRDataSource{

    private GstReportBuilder owner;
    private Iterator rowIterator;
    private TransactionLine currentRow;

    /**
     * Call this only after next has returned true, because currentRow is null until then. Unknown
     * field names yield null.
     */
    public final Object getFieldValue(JRField f)
    {
        switch(f.getName())
        {
           // For report type 2, GstReportBuilder.generateReport puts the part of oldName before
           // its last two characters into userName and the last character into typeVersion; these
           // two fields read them back.
           case "version":
               return currentRow.getUserName();
           case "typ_ver":
               return currentRow.getTypeVersion();
           case "type":
               return AmountUtils.getTypeName(currentRow.getType());
           case "gstPer":
               return AmountUtils.getInstance().getGstPercentage(currentRow, false, true);
           case "book":
               return owner.appContext.getAccount(currentRow.getBookId()).getAccountName();
           case "particulars":
           {
                Account acc = owner.appContext.getAccount(currentRow.getBookId());
                // The account name, display date and narration are joined with "@ " between each
                // pair.
                return acc.getAccountName()+ "@ "+owner.appContext.session.getStringUtils().toDisplayDate(currentRow.getDate())+ "@ " + currentRow.getNarration();
           }
           case "Amt":
               return AmountUtils.signedAmount(currentRow.getTaxableAmount(), currentRow.getType());
           case "cgst":
               return AmountUtils.signedAmount(currentRow.getCgst(), currentRow.getType());
           case "sgst":
               return AmountUtils.signedAmount(currentRow.getSgst(), currentRow.getType());
           case "igst":
               return AmountUtils.signedAmount(currentRow.getIgst(), currentRow.getType());
            case "cess":
               return AmountUtils.signedAmount(currentRow.getCess(), currentRow.getType());
           case "Group":
               return AmountUtils.getGroupName(currentRow.getType(), currentRow.getVoucherTypeId());
           case "OuterGroup":
               // Reduces the group name to two buckets: any name starting with "Sale" gives
               // "Sale", every other name gives "Purchase".
               return (AmountUtils.getGroupName(currentRow.getType(), currentRow.getVoucherTypeId())).startsWith("Sale")?"Sale":"Purchase";

            default:
               return null;
        }
    }

    /**
     * Moves the next row into currentRow. Returning false once the vector is exhausted ends the
     * fill.
     */
    public final boolean next()
    {
        if (rowIterator.hasNext())
        {
              currentRow=(TransactionLine) rowIterator.next();
              return true;
        }
        else return false;
    }

    public GstDataSource(GstReportBuilder owner, Vector rows)
    {
       this.owner=owner;
       this.rowIterator=rows.listIterator();
    }

}
