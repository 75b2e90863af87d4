package com.as.report;

import java.awt.Frame;
import java.awt.Image;

import javax.swing.JDialog;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;

/** A report window: the filled print in a JRViewer, over the owner's window when one is given. */
public class ReportViewer extends JDialog
{
    public ReportViewer(Frame owner, Image icon, JasperPrint print)
    {
        super(owner);
        setIconImage(icon);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        add(new JRViewer(print));
        setSize(900, 700);
        setLocationRelativeTo(owner);
    }

    public ReportViewer(JasperPrint print)
    {
        this(null, null, print);
    }
}
