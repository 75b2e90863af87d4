/*
 * Stand-in for the outside number-formatting library adcnumberformatter, which no package registry
 * serves. Written from its callers in com.lanriza: only the members they call.
 */
package adcnumberformatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Brings every amount to two decimals, half up, before it is summed, stored or printed. A null
 * amount comes back as zero, so results can always be added.
 */
public final class AdcNumberFormatter
{
    private static final AdcNumberFormatter DEFAULT = new AdcNumberFormatter();

    public static AdcNumberFormatter getDefault()
    {
        return DEFAULT;
    }

    public BigDecimal setAmount(BigDecimal amount)
    {
        return (amount == null ? BigDecimal.ZERO : amount).setScale(2, RoundingMode.HALF_UP);
    }
}
