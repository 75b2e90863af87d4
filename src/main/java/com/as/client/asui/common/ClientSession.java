/*
 * Holds one process-wide session object, with id-keyed maps and settings that the screens fill and
 * the helpers read. AmountUtils.getGroupName looks up voucher types, HsnCache looks up HSN codes,
 * and StringUtils looks up item and account names. The maps must be filled before those look-ups
 * run, because an absent id gives a blank name or no group suffix rather than an error.
 */
package com.as.client.asui.common;

import com.as.common.Unit;
import com.as.common.messages.Account;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.Company;
import com.as.common.messages.Hsn;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.VoucherType;

import java.awt.Image;
import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in session's data. The client's screens hand it in: they set the company, print
 * settings and logo, and put accounts, groups, items, units, item groups, voucher types and HSN
 * codes into the maps under their ids. Every look-up of the reports reads these.
 */
public final class ClientSession
{
    /**
     * Created eagerly when the class loads, so every caller of getInstance gets this same object.
     */
    private static final ClientSession INSTANCE = new ClientSession();

    /**
     * Each getter returns the map itself, not a copy, so callers fill and clear these maps in
     * place; the session never replaces them.
     */
    private final Map<Long, Account> accountMap = new HashMap<>();
    private final Map<Long, AccountGroup> groupMap = new HashMap<>();
    private final Map<Long, Item> itemMap = new HashMap<>();
    private final Map<Long, Unit> unitMap = new HashMap<>();
    private final Map<Long, ItemGroup> itemGroupMap = new HashMap<>();
    private final Map<Long, VoucherType> voucherTypeMap = new HashMap<>();
    private final Map<Long, Hsn> hsnMap = new HashMap<>();
    /**
     * Built with this while the session is still being constructed; StringUtils only stores the
     * reference, so its later look-ups see whatever the maps hold at call time.
     */
    private final StringUtils stringUtils = new StringUtils(this);
    /**
     * Starts as an empty Company, so the name and address getters work before setCompany; passing
     * null to setCompany would make them throw.
     */
    private Company company = new Company();
    private PrintSettings printSettings = new PrintSettings();
    /**
     * Null until setLogo is called.
     */
    private Image logo;

    private ClientSession() {}

    public static ClientSession getInstance() { return INSTANCE; }

    public Map<Long, Account> getAccountMap() { return accountMap; }
    public Map<Long, AccountGroup> getGroupMap() { return groupMap; }
    public Map<Long, Item> getItemMap() { return itemMap; }
    public Map<Long, Unit> getUnitMap() { return unitMap; }
    public Map<Long, ItemGroup> getItemGroupMap() { return itemGroupMap; }
    public Map<Long, VoucherType> getVoucherTypeMap() { return voucherTypeMap; }
    public Map<Long, Hsn> getHsnMap() { return hsnMap; }
    public StringUtils getStringUtils() { return stringUtils; }
    public Company getCompany() { return company; }
    public void setCompany(Company company) { this.company = company; }
    public String getCompanyName() { return company.getName(); }
    public String getCompanyAddress() { return company.getAddress(); }
    public PrintSettings getPrintSettings() { return printSettings; }
    public void setPrintSettings(PrintSettings printSettings) { this.printSettings = printSettings; }
    public Image getLogo() { return logo; }
    public void setLogo(Image logo) { this.logo = logo; }
}
