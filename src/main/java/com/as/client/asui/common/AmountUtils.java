package com.as.client.asui.common;

import com.as.common.TransactionLine;
import com.as.common.messages.VoucherType;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/** Transaction type codes, their names and signs, and the GST rate of a line. */
public final class AmountUtils
{
    public static final int SALE = 1, PURCHASE = 2, SALE_RETURN = 3, PURCHASE_RETURN = 4;
    private static final String[] TYPE_NAMES = {"", "Sale", "Purchase", "Sale Return", "Purchase Return"};
    private static final AmountUtils INSTANCE = new AmountUtils();

    private AmountUtils() {}

    public static AmountUtils getInstance() { return INSTANCE; }

    /** The name of a type code; blank for an unknown code. */
    public static String getTypeName(int type)
    {
        return type > 0 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : "";
    }

    /** The amount negated for the return types, so that returns reduce their group. */
    public static BigDecimal signedAmount(BigDecimal amount, int type)
    {
        return amount != null && (type == SALE_RETURN || type == PURCHASE_RETURN) ? amount.negate() : amount;
    }

    /**
     * The type's name, followed by the voucher type's when the session knows it, so a group always
     * starts with "Sale" for sales and sale returns.
     */
    public static String getGroupName(int type, long voucherTypeId)
    {
        VoucherType voucherType = ClientSession.getInstance().getVoucherTypeMap().get(voucherTypeId);
        return getTypeName(type) + (voucherType == null ? "" : " - " + voucherType.getName());
    }

    /**
     * The line's GST (CGST + SGST + IGST, and cess when withCess) as a percentage of its taxable
     * amount, rounded to two decimals when rounded; zero when there is no taxable amount.
     */
    public BigDecimal getGstPercentage(TransactionLine line, boolean withCess, boolean rounded)
    {
        BigDecimal taxable = StringUtils.nullToZero(line.getTaxableAmount());
        if (taxable.signum() == 0)
            return BigDecimal.ZERO;
        BigDecimal tax = StringUtils.nullToZero(line.getCgst()).add(StringUtils.nullToZero(line.getSgst())).add(StringUtils.nullToZero(line.getIgst()));
        if (withCess)
            tax = tax.add(StringUtils.nullToZero(line.getCess()));
        BigDecimal percentage = tax.multiply(BigDecimal.valueOf(100)).divide(taxable, MathContext.DECIMAL64);
        return rounded ? percentage.setScale(2, RoundingMode.HALF_UP) : percentage;
    }
}
