package com.as.report;

import java.util.Vector;

import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/** Serves the rows of a vector to a report; each field is the row's bean property of that name. */
public class VectorDataSource extends JRBeanCollectionDataSource
{
    public VectorDataSource(Vector rows)
    {
        super(rows);
    }
}
