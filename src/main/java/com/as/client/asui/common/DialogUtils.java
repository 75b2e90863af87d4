package com.as.client.asui.common;

import java.awt.Component;

import javax.swing.JOptionPane;

public final class DialogUtils
{
    private DialogUtils() {}

    /** Shows the message in a dialog over the parent, or centred when the parent is null. */
    public static void showMessage(Component parent, String message)
    {
        JOptionPane.showMessageDialog(parent, message);
    }
}
