package com.as.report;

import java.io.InputStream;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperReport;

/** Loads a report layout (.rep, JRXML text) and compiles it. */
public class ReportLoader
{
    public JasperReport loadReport(InputStream layout) throws JRException
    {
        return JasperCompileManager.compileReport(layout);
    }

    /** Loads the layout at a class-path resource path. */
    public JasperReport loadReportResource(String path) throws JRException
    {
        return loadReport(getClass().getResourceAsStream(path));
    }
}
