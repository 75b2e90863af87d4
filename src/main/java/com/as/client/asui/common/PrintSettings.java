package com.as.client.asui.common;

/** How reports print: the separator line text and whether the company header is left out. */
public class PrintSettings
{
    private String separator;
    private boolean headerHidden;

    public String getSeparator() { return separator; }
    public void setSeparator(String separator) { this.separator = separator; }
    public boolean isHeaderHidden() { return headerHidden; }
    public void setHeaderHidden(boolean headerHidden) { this.headerHidden = headerHidden; }
}
