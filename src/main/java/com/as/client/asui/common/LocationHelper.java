package com.as.client.asui.common;

/** Formats the places printed on the reports. */
public final class LocationHelper
{
    private static final LocationHelper INSTANCE = new LocationHelper();

    private LocationHelper() {}

    public static LocationHelper getInstance() { return INSTANCE; }

    /** The account's city text, trimmed; the session holds no city table to look cityId up in. */
    public String formatCity(long cityId, String city)
    {
        return city == null ? "" : city.trim();
    }

    /**
     * The GST place of supply, "<code>-<state name>": the state code is the account's state, or
     * else the first two digits of its GSTIN. Blank when neither gives a known state.
     */
    public String formatPlaceOfSupply(long stateId, String gstin)
    {
        String code = stateId > 0 ? String.valueOf(stateId) : gstin != null && gstin.length() >= 2 ? gstin.substring(0, 2) : "";
        StateRegistry.State state = StateRegistry.getInstance().getState(code);
        return state == null ? "" : state.getCode() + "-" + state.getStateName();
    }
}
