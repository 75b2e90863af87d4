package com.as.client.asui.common;

import com.as.common.messages.Hsn;

/** Finds HSN codes by id among those the session holds. */
public final class HsnCache
{
    private static final HsnCache INSTANCE = new HsnCache();

    private HsnCache() {}

    public static HsnCache getInstance() { return INSTANCE; }

    public Hsn find(Long id)
    {
        return ClientSession.getInstance().getHsnMap().get(id);
    }
}
