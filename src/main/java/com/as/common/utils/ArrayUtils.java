package com.as.common.utils;

import java.util.List;

public final class ArrayUtils
{
    private ArrayUtils() {}

    /** True when the list holds at least one of the values. */
    public static boolean containsAny(List list, Object[] values)
    {
        for (Object value : values)
            if (list.contains(value))
                return true;
        return false;
    }
}
