/*
 * Keeps one shared settings object, made when the class loads, whose currency symbol stays null
 * until the client sets it.
 */
package com.as.common.utils;

/** Application-wide settings that the client sets at start-up. */
public final class AppSettings
{
    private static final AppSettings INSTANCE = new AppSettings();
    private String currencySymbol;

    private AppSettings() {}

    public static AppSettings getInstance() { return INSTANCE; }

    public String getCurrencySymbol() { return currencySymbol; }
    public void setCurrencySymbol(String currencySymbol) { this.currencySymbol = currencySymbol; }
}
