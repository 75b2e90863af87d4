/*
 * Feeds account balances into a JasperReports fill, one row per balance, in the order of the
 * vector passed to the constructor. next() moves to the following balance, and getFieldValue()
 * answers by field name. Each answer looks up the row's account in the owning report's session
 * account map. Raw opening and closing values come from the balance row, while names, descriptions
 * and group data come from the account. If the account is missing from the map, every field is
 * null.
 */
package com.lanriza;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class AccountGroupDataSource implements JRDataSource
{
    /**
     * Set only by next(), so a true next() must come before any getFieldValue() call.
     */
    private com.as.common.AccountBalance    currentAccount;
    private Iterator  iterator;
    /**
     * Owning report; its context session supplies the account and group maps read for every field.
     */
    private AccountGroupReport report;

    public Object getFieldValue(JRField field)
    {
        com.as.common.messages.Account account = report.context.session.getAccountMap().get(currentAccount.getAccountId());
        if(account != null)
        {
            if(field.getName().equals("name"))
                return account.getAccountName();
            // A non-blank description gets " M : " and the mobile appended when a mobile exists,
            // then is trimmed: "Main road" with mobile "98" gives "Main road M : 98". A blank or
            // null description falls back to the mobile alone, or null.
            if(field.getName().equals("description"))
                return account.getDescription() != null && account.getDescription().trim().length() > 0 ? (account.getDescription() + (account.getAddress().getMobile() == null ? "" : (new StringBuilder()).append(" M : ").append(account.getAddress().getMobile()).toString())).trim() : account.getAddress().getMobile() != null ? account.getAddress().getMobile() : null;
            if(field.getName().equals("opning"))
                return currentAccount.getOpening();
            if(field.getName().equals("closing"))
                return currentAccount.getClosing();
            // Null opening or closing counts as zero: opening 100 and closing 250 give 150.
            if(field.getName().equals("balance"))
                return com.as.client.asui.common.StringUtils.nullToZero(currentAccount.getClosing()).subtract(com.as.client.asui.common.StringUtils.nullToZero(currentAccount.getOpening()));
            if(field.getName().equals("opn"))
            {
                return com.as.client.asui.common.StringUtils.formatDrCr(currentAccount.getOpening());
            } else
            {
                if(field.getName().equals("cls"))
                    return com.as.client.asui.common.StringUtils.formatDrCr(currentAccount.getClosing());
                if(field.getName().equals("bal"))
                    return com.as.client.asui.common.StringUtils.formatDrCr(com.as.client.asui.common.StringUtils.nullToZero(currentAccount.getClosing()).subtract(com.as.client.asui.common.StringUtils.nullToZero(currentAccount.getOpening())));
                if(field.getName().equals("groupname"))
                {
                    // Expects the account's group id to be present in the session group map.
                    return report.context.session.getGroupMap().get(account.getGroupId()).getName();
                } else
                {
                    // Any field name not matched in this chain returns null.
                    if(field.getName().equals("group_id"))
                        return new Long(account.getGroupId());
                    else
                        return null;
                }
            }
        } else {
            return null;
        }
    }

    public boolean next()
    {
        // False once the iterator is exhausted, which ends the report; the current row keeps its
        // last value.
        if(iterator.hasNext())
        {
            currentAccount = (com.as.common.AccountBalance)iterator.next();
            return true;
        } else
        {
            return false;
        }
    }

    public AccountGroupDataSource(AccountGroupReport owner, Vector balances)
    {
        report = owner;
        // listIterator walks the vector from index 0 upward and is not reset, so each instance
        // serves one fill.
        iterator = balances.listIterator();
    }
}
