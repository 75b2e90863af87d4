/*
 * Supplies Account rows to a JasperReports fill, one per call to next, and maps report field names
 * to values of the current account. The mode given to the constructor changes how the name and
 * description fields are built. Several amount columns come from string fields of Account,
 * formatted through the owner's StringUtils.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.messages.Account;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class LedgerDataSource2 implements JRDataSource{

    private ReportContext owner;
    private Iterator rowIterator;
    private Account currentAccount;

    private int mode;

    /**
     * Call this only after next has returned true. Unknown field names yield null.
     */
    public final Object getFieldValue(JRField f)
    {
        switch(f.getName())
        {
           // Mode 10 appends the route in braces when it is set, so name "A" with route "R" gives
           // "A { R }".
           case "name":
               return currentAccount.getAccountName()+
                       (((mode == 10) && (currentAccount.getRoute()!=null))?
                           (" { "+currentAccount.getRoute()+ " }"):"");
           // Null parts are dropped and the result is trimmed: a null description with mobile
           // "123" and city "X" gives "M : 123 X". These modes need a non-null address. Other
           // modes return the description as it is, possibly null.
           case "description":
               // Modes 2, 4 and 8 append mobile and city to the description
               if(mode == 4 || mode == 2 || mode == 8 )
                 return ((        (currentAccount.getDescription()==null?"":currentAccount.getDescription()))+
                        (        (currentAccount.getAddress().getMobile()==null?"":(" M : "+currentAccount.getAddress().getMobile()))) +
                        (        (currentAccount.getCity()==null?"":(" "+currentAccount.getCity())))).trim();
               else
                 return currentAccount.getDescription();

           // The debit, credit, opening and balance columns all pass through
           // AdcNumberFormatter.setAmount.
           case "debit":
               return AdcNumberFormatter.getDefault().setAmount(currentAccount.getDebit());
           case "credit":
               return AdcNumberFormatter.getDefault().setAmount(currentAccount.getCredit());
           case "GroupName":
               return currentAccount.getGroupName();
           case "group_id":
               return currentAccount.getGroupId();
           // The amt, cash, bank and comBal columns read the account's oldName, failMessage,
           // flagMessage and userName strings and format them with formatAmountText.
           case "amt":
               return owner.appContext.session.getStringUtils().formatAmountText(currentAccount.getOldName());
           case "mobile":
               return currentAccount.getAddress().getMobile();
           case "city":
               return currentAccount.getCity();
           case "rec_Dt":
               return owner.appContext.session.getStringUtils().toDateString(currentAccount.getReceiptDate());
           case "opening":
               return AdcNumberFormatter.getDefault().setAmount(currentAccount.getOpening());
           case "balance":
               return AdcNumberFormatter.getDefault().setAmount(currentAccount.getBalance());
           case "address":
               return currentAccount.getAddress();
           case "cash":
               return owner.appContext.session.getStringUtils().formatAmountText(currentAccount.getFailMessage());
           case "bank":
               return owner.appContext.session.getStringUtils().formatAmountText(currentAccount.getFlagMessage());
           case "saleperson":
               return currentAccount.getMsg_key();
           case "comBal":
               return owner.appContext.session.getStringUtils().formatAmountText(currentAccount.getUserName());
            default:
               return null;
        }
    }

    public final boolean next()
    {
        if (rowIterator.hasNext())
        {
              currentAccount=(Account) rowIterator.next();
              return true;
        }
        else return false;
    }

    /**
     * The iterator is taken once here, so the vector must not be changed while the report fills.
     */
    public LedgerDataSource2(ReportContext owner, Vector rows, int mode)
    {
       this.owner=owner;
       this.mode = mode;
       this.rowIterator=rows.listIterator();
    }

}
