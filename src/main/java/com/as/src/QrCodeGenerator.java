/*
 * Turns text into a QR code image with ZXing.
 */
package com.as.src;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;

public final class QrCodeGenerator
{
    private QrCodeGenerator() {}

    /** The QR code of the text, as an image. */
    public static BufferedImage generate(String text)
    {
        try
        {
            // Encodes at 200 by 200 pixels and renders the bit matrix as a black-and-white image.
            return MatrixToImageWriter.toBufferedImage(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200));
        }
        catch (WriterException e)
        {
            // Rethrows the error unchecked, with the text in the message, so callers need not
            // declare WriterException.
            throw new IllegalArgumentException("Cannot encode QR code: " + text, e);
        }
    }
}
