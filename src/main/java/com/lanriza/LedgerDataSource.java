/*
 * Feeds ageing-ledger rows from a vector of LedgerEntry objects into a JasperReports fill. next()
 * advances through the vector, and getFieldValue() switches on the trimmed field name. Most fields
 * look up the row's account through the AgeingReport's context. The report's criteria decide how
 * the ledger name is formatted and which agent is shown.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientSession;
import com.as.client.asui.common.LocationHelper;
import com.as.common.messages.Account;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

 /*
     * This class is used to show Data for Ledger Report
     */
    final class LedgerDataSource implements  JRDataSource
    {
        private com.as.common.messages.LedgerEntry currentRow;
        /**
         * AgeingReport supplying context for account lookups and criteria for report name and
         * agent id.
         */
        private AgeingReport proxy;
         /**
         * Iterator over the report rows
         */
       private Iterator<com.as.common.messages.LedgerEntry> iterator;

         public LedgerDataSource(AgeingReport proxy,Vector rows)
         {
             this.proxy=proxy;
            iterator=rows.iterator();
         }
    
         public Object getFieldValue(JRField jrf) 
         {
             if(jrf.getName().trim().equals("ledger"))
             {
                Account a=proxy.context.getAccount(currentRow.getAccountId());
                if(a!=null)
                {
                    // For these two report names, the ledger name is formatted with an agent. The
                    // criteria agent is used when positive, otherwise the account's own agent.
                    if(proxy.criteria.getReportName().trim().equals("dtAgeingV") || proxy.criteria.getReportName().trim().equals("dtAgeingProv"))
                    {
                       return proxy.context.session.getStringUtils().formatAgentLedgerName(proxy.criteria.getAgentId() >0? proxy.criteria.getAgentId():proxy.context.getAccount(currentRow.getAccountId()).getAgentId(), currentRow.getAccountId());
                    }
                    else
                    {
                        return proxy.context.session.getStringUtils().formatLedgerName(currentRow.getAccountId(),null);
                    }
                }
                else
                {
                    // An account that cannot be found prints as four spaces rather than null.
                    return "    ";
                }
             }   
             else if(jrf.getName().trim().equals("agent"))
             {
                 // A positive criteria agent overrides the row account's agent for every row.
                 if(proxy.criteria.getAgentId()>0)
                 {
                     return proxy.context.getAccount(proxy.criteria.getAgentId()).getAccountName();
                 }
                 try
                 {
                    // Accounts without a positive agent id give "". A failed lookup inside the try
                    // is logged and yields null.
                    if(proxy.context.getAccount(currentRow.getAccountId())!=null && proxy.context.getAccount(currentRow.getAccountId()).getAgentId()>0)
                    {
                        return proxy.context.getAccount(proxy.context.getAccount(currentRow.getAccountId()).getAgentId()).getAccountName();
                    }
                    else
                   {
                     return "";  
                   }
                 }
                 catch(Exception e)
                 {
                     System.out.println("Agent not Found for"+currentRow.getAccountId());
                     return null;
                 }
             }
             else if(jrf.getName().trim().equals("Amount"))
             {
                 // The row balance passes through AdcNumberFormatter before it is shown.
                 return AdcNumberFormatter.getDefault().setAmount(currentRow.getBalance());
             }
             else if(jrf.getName().trim().equals("days"))
             {
                 return currentRow.getLabel();
             }
             else if(jrf.getName().trim().equals("c_bal"))
             {
                 // The account's current balance, not the ageing row's; zero when the account is
                 // unknown.
                 Account a=proxy.context.getAccount(currentRow.getAccountId());
                 if(a!=null)
                 {
                     return a.getBalance();
                 }
                 else
                 {
                     return BigDecimal.ZERO;
                 }
             }
             else if(jrf.getName().trim().equals("city"))
             {
               // Reads the ClientSession account map rather than the proxy context. An unknown
               // account falls through to the final null.
               final Account account = ClientSession.getInstance().getAccountMap().get(currentRow.getAccountId());
                if(account!=null)
                {
                    return LocationHelper.getInstance().formatCity(account.getAddress().getCityId(),account.getCity());
                }
             }
             else if(jrf.getName().trim().equals("mobile"))
             {
                 Account a=proxy.context.getAccount(currentRow.getAccountId());
                 if(a!=null)
                 {
                     return a.getAddress().getMobile();
                 }
                 else
                 {
                      return "";
                 }
             }
             else if(jrf.getName().trim().equals("desc"))
             {
                 Account a=proxy.context.getAccount(currentRow.getAccountId());
                 if(a!=null)
                 {
                     return a.getDescription();
                 }
                 else
                 {
                     return "";
                 }
             }
                 
             // Field names not matched above, and a city with no account, return null.
             return null;
         }


        public boolean next()
        {
            // Returns false once the rows are used up; currentRow then keeps the last entry.
            if(iterator.hasNext())
            {
                currentRow=iterator.next();
                return true;
            }
            else
            {
                return false;
            }
        }  
    }
