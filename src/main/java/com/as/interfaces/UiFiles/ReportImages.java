/*
 * Placeholder art: the emblem images that the e-way bill prints are missing, so each is a blank
 * image of the same role.
 */
package com.as.interfaces.UiFiles;

import java.awt.Image;
import java.awt.image.BufferedImage;

public final class ReportImages
{
    private ReportImages() {}

    public static Image getSatyamevJayteImage() { return blank(); }

    public static Image getOneNationImage() { return blank(); }

    private static Image blank()
    {
        return new BufferedImage(60, 60, BufferedImage.TYPE_INT_ARGB);
    }
}
