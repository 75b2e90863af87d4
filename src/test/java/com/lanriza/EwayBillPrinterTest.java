/*
 * Prints a two-item e-way bill through EwayBillPrinter and checks the printed text, the QR code it
 * carries, and the notice that replaces the validity when validUpto is empty.
 */
package com.lanriza;

import static com.lanriza.Reports.*;
import static org.junit.Assert.*;

import com.as.common.gstMessages.EwayBill;
import com.as.common.gstMessages.EwayBillItem;
import com.as.common.gstMessages.VehicleDetail;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayInputStream;
import java.util.List;

import javax.imageio.ImageIO;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintImage;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.renderers.DataRenderable;

import org.junit.Before;
import org.junit.Test;

public class EwayBillPrinterTest
{
    /**
     * Expected in place of the dates when no validity is given.
     */
    private static final String NOTICE = "Not Valid for Movement as Part B is not entered.";

    @Before
    public void setUp()
    {
        resetSession();
    }

    private static JasperPrint print(String validUpto) throws Exception
    {
        EwayBill bill = new EwayBill();
        bill.setEwbNo("331001234567");
        bill.setEwayBillDate("05/12/2026 11:15:00 AM");
        bill.setFromGstin("27AAACL1234A1Z5");
        bill.setFromTrdName("Lanriza Traders");
        bill.setFromPlace("Pune");
        // State codes print as state names: 27 as Maharashtra here, and 7 as Delhi for the
        // receiver.
        bill.setFromStateCode("27");
        bill.setFromPincode("411001");
        bill.setToGstin("07AAAPK1111B1Z2");
        bill.setToTrdName("Kapoor Stores");
        bill.setToAddr1("12 Main Bazar");
        // The second address line is appended as given, so its own leading comma separates it from
        // the first.
        bill.setToAddr2(", Karol Bagh");
        bill.setToPlace("New Delhi");
        bill.setToStateCode("7");
        bill.setToPincode("110005");
        bill.setValidUpto(validUpto);
        bill.setNoValidDays("2");
        // The distance prints after the date part of the bill date, as 05/12/2026 [ 1450 Kms ].
        bill.setActualDist("1450");
        EwayBillItem wheat = new EwayBillItem(), rice = new EwayBillItem();
        wheat.setHsnCode("1001");
        rice.setHsnCode("2002");
        // The HSN codes of all items print together as one list, [1001, 2002].
        bill.setItemList(new EwayBillItem[] {wheat, rice});
        VehicleDetail truck = new VehicleDetail();
        // Transport mode 1 prints as Road.
        truck.setTransMode("1");
        truck.setVehicleNo("MH12AB1234");
        bill.setVehiclListDetails(new VehicleDetail[] {truck});
        new EwayBillPrinter().printEwayBill(bill);
        return shown("E - Way Bill Print :");
    }

    @Test
    public void printsTheBillWithItsValidityVehicleAndQrCode() throws Exception
    {
        JasperPrint print = print("07/12/2026 11:59:00 PM");
        List<String> lines = lines(print);
        assertTrue(lines.toString(), lines.containsAll(List.of("331001234567", "05/12/2026 11:15:00 AM", "05/12/2026 [ 1450 Kms ]", "07/12/2026 11:59:00 PM",
                "27AAACL1234A1Z5, Lanriza Traders", "Pune, Maharashtra - 411001", "12 Main Bazar, Karol Bagh, New Delhi Delhi - 110005",
                "07AAAPK1111B1Z2 , Kapoor Stores", "[1001, 2002]", "Road", "MH12AB1234")));
        // Takes the first image element on the first page as the QR code.
        JRPrintElement qr = print.getPages().get(0).getElements().stream().filter(e -> e instanceof JRPrintImage).findFirst().get();
        byte[] png = ((DataRenderable) ((JRPrintImage) qr).getRenderer()).getData(DefaultJasperReportsContext.getInstance());
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(ImageIO.read(new ByteArrayInputStream(png)))));
        // The QR text joins the bill number, the sender's GSTIN and the date part of the bill date
        // with slashes.
        assertEquals("331001234567/27AAACL1234A1Z5/05/12/2026", new MultiFormatReader().decode(bitmap).getText());
    }

    @Test
    public void withoutValidUptoBothValidityFieldsSayPartBIsNotEntered() throws Exception
    {
        List<String> lines = lines(print(""));
        // The notice fills both validity lines, and the distance is still appended to the first
        // one.
        assertEquals(NOTICE + " [ 1450 Kms ]", lines.get(4));
        assertEquals(NOTICE, lines.get(5));
    }
}
