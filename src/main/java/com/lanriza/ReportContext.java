package com.lanriza;

/** The owner that a caller hands to LedgerDataSource2: it gives the data source the session. */
public final class ReportContext
{
    final AppContext appContext = AppContext.getInstance();
}
