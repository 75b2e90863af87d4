package com.as.client.asui.common;

import java.util.Objects;
import java.util.Vector;

public final class RowUtils
{
    private RowUtils() {}

    /** A new vector of the rows to print, empty entries left out; the caller's vector is kept. */
    public static Vector prepareRows(Vector rows)
    {
        Vector prepared = new Vector(rows);
        prepared.removeIf(Objects::isNull);
        return prepared;
    }
}
