/*
 * Feeds stock-ledger rows from a vector of LedgerEntry objects into a JasperReports fill. next()
 * advances through the vector, and getFieldValue() answers by trimmed field name through the
 * StockLedgerReport's context. A row's label "I", "O" or "B" chooses whether its in, out or
 * balance quantity is shown, along with the matching caption.
 */
package com.lanriza;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
     * Used to Show Data for StockLedger Report
     */
    final class StockDataSource implements  JRDataSource
    {
         private com.as.common.messages.LedgerEntry currentRow;
         /**
          * StockLedgerReport supplying the context for item, group and quantity-decimal lookups.
          */
         private StockLedgerReport proxy;
         /**
         * Iterator over the report rows
         */
        private Iterator<com.as.common.messages.LedgerEntry> iterator;


        public StockDataSource(StockLedgerReport proxy,Vector rows)
        {
            this.proxy=proxy;
           iterator=rows.iterator(); 
        }
    
        public Object getFieldValue(JRField jrf) 
        {
            if(jrf.getName().trim().equals("item"))
            {
                // Item name without variant or batch, both passed as 0.
                return proxy.context.session.getStringUtils().formatItemName(currentRow.getItemId(), 0L, 0L);
            }
            else if(jrf.getName().trim().equals("itemGroup"))
            {
                // Expects the row's group id to resolve to an item group.
                return proxy.context.getItemGroup(currentRow.getGroupId()).getName();
            }
             else if(jrf.getName().trim().equals("Qty"))
            {
                 // Quantities use the item's own decimal places. A label other than I, O or B
                 // falls through to null.
                 if(currentRow.getLabel().trim().equals("I"))
                {
                    return  proxy.context.session.getStringUtils().formatQuantity(proxy.context.getQuantityDecimals(currentRow.getItemId()), currentRow.getInQty());
                }
                else if(currentRow.getLabel().trim().equals("O"))
                {
                    // Out rows also write their out quantity to standard error.
                    System.err.println("Out put"+currentRow.getOutQty());
                    return  proxy.context.session.getStringUtils().formatQuantity(proxy.context.getQuantityDecimals(currentRow.getItemId()), currentRow.getOutQty());
                }
                else if(currentRow.getLabel().trim().equals("B"))
                {
                    return proxy.context.session.getStringUtils().formatQuantity(proxy.context.getQuantityDecimals(currentRow.getItemId()), currentRow.getBalance());
                }
             }
            else if(jrf.getName().trim().equals("qtyType"))
            {
                 // Caption matching the quantity shown for the same label.
                 if(currentRow.getLabel().trim().equals("I"))
                {
                   return "In Qty";
                }
                else if(currentRow.getLabel().trim().equals("O"))
                {
                    return  "Out Qty";
                }
                else if(currentRow.getLabel().trim().equals("B"))
                {
                    return "Bal Qty";
                }
             }
            // Unmatched field names and unmatched labels return null.
            return null;
         }


        public boolean next()
        {
            // Returns false once the rows are used up, ending the fill.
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
