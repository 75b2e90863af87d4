package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.messages.Account;
import com.as.common.messages.Item;
import com.as.common.utils.DateUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.util.Date;

/**
 * Text, number and date formatting for the reports. The name formatters look their ids up in the
 * session that owns this instance.
 */
public final class StringUtils
{
    private final ClientSession session;

    StringUtils(ClientSession session)
    {
        this.session = session;
    }

    public static BigDecimal nullToZero(BigDecimal value)
    {
        return value == null ? BigDecimal.ZERO : value;
    }

    /** A balance with two decimals and its side: "500.00 Dr" when positive or zero, "300.00 Cr" when negative. */
    public static String formatDrCr(BigDecimal value)
    {
        BigDecimal amount = nullToZero(value);
        return amount.abs().setScale(2, RoundingMode.HALF_UP).toPlainString() + (amount.signum() < 0 ? " Cr" : " Dr");
    }

    /** The number in the text, thousands commas allowed; zero for blank or unreadable text. */
    public static BigDecimal parseDecimal(String text)
    {
        try
        {
            return new BigDecimal(text.replace(",", "").trim());
        }
        catch (RuntimeException e)
        {
            return BigDecimal.ZERO;
        }
    }

    /** A bill number with its prefix before it, or after it when prefixAfter is true. */
    public static String joinText(long number, String prefix, boolean prefixAfter)
    {
        String text = prefix == null ? "" : prefix.trim();
        return prefixAfter ? number + text : text + number;
    }

    /** Compares two amounts, a null taken as zero: 1 when the first is greater, -1 when less, else 0. */
    public static int compareAmounts(BigDecimal first, BigDecimal second)
    {
        return nullToZero(first).compareTo(nullToZero(second));
    }

    /** Compares two texts, a null taken as empty. */
    public static int compareText(String first, String second)
    {
        return (first == null ? "" : first).compareTo(second == null ? "" : second);
    }

    /** The date in the application's format; a null date gives today's, as on a print date. */
    public String toDisplayDate(Date date)
    {
        return DateUtils.getDateFormat().format(date == null ? new Date() : date);
    }

    /** The date in the application's format; blank for a null date. */
    public String toDateString(Date date)
    {
        return date == null ? "" : DateUtils.getDateFormat().format(date);
    }

    public String formatBillDate(Date date)
    {
        return toDateString(date);
    }

    /** The date and time in a DateFormat style (3 is SHORT), moved by offsetMillis. */
    public String formatDateTime(int style, Date date, long offsetMillis)
    {
        return DateFormat.getDateTimeInstance(style, style).format(new Date(date.getTime() + offsetMillis));
    }

    /** The whole number in the text; zero for null, blank or unreadable text. */
    public int toInt(String text)
    {
        try
        {
            return Integer.parseInt(text.trim());
        }
        catch (RuntimeException e)
        {
            return 0;
        }
    }

    public BigDecimal toAmount(double value)
    {
        return AdcNumberFormatter.getDefault().setAmount(BigDecimal.valueOf(value));
    }

    /** An amount held as text, printed with two decimals; blank text stays blank. */
    public String formatAmountText(String text)
    {
        return text == null || text.isBlank() ? "" : AdcNumberFormatter.getDefault().setAmount(parseDecimal(text)).toPlainString();
    }

    /** The trimmed text; a number shorter than width is padded with leading zeros. */
    public String formatValue(int width, String text)
    {
        if (text == null)
            return "";
        String value = text.trim();
        return value.matches("\\d+") && value.length() < width ? "0".repeat(width - value.length()) + value : value;
    }

    public String formatQuantity(int decimals, BigDecimal quantity)
    {
        return nullToZero(quantity).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The item's name, blank for an unknown item. The session holds no variants or batches, so
     * their ids add nothing to it.
     */
    public String formatItemName(long itemId, long variantId, long batchId)
    {
        Item item = session.getItemMap().get(itemId);
        return item == null ? "" : item.getItemName();
    }

    /** The account's name; the account is looked up by id when none is given. Blank when unknown. */
    public String formatLedgerName(long accountId, Account account)
    {
        Account ledger = account != null ? account : session.getAccountMap().get(accountId);
        return ledger == null ? "" : ledger.getAccountName();
    }

    /** The account's name followed by its agent's in brackets, or alone when the agent is unknown. */
    public String formatAgentLedgerName(long agentId, long accountId)
    {
        Account agent = session.getAccountMap().get(agentId);
        return formatLedgerName(accountId, null) + (agent == null ? "" : " [" + agent.getAccountName() + "]");
    }

    /** The ledger's name, qualified by its agent and parent when their ids are above zero, and its description. */
    public String describeLedger(long ledgerId, long agentId, long parentId)
    {
        Account ledger = session.getAccountMap().get(ledgerId);
        String description = ledger == null ? null : ledger.getDescription();
        String name = (parentId > 0 ? formatLedgerName(parentId, null) + " / " : "") + formatAgentLedgerName(agentId, ledgerId);
        return description == null || description.isBlank() ? name : name + " - " + description.trim();
    }
}
