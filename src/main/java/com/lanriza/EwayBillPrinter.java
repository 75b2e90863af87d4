/*
 * Turns one EwayBill into a printed e-way bill and shows it in a report viewer. printEwayBill
 * calls buildReport, which loads the E_wayBill.rep layout from the classpath. buildReport then
 * puts bill data into a parameter map and fills the layout with no data source. The map holds
 * validity text, QR code text and image, supplier, dispatch and delivery addresses, goods value,
 * HSN codes, transaction type and, when present, the first vehicle's Part B details. parseDate and
 * formatValidUpto turn the bill's date strings into the forms shown.
 */
package com.lanriza;

import com.as.client.asui.common.ClientSession;
import com.as.client.asui.common.DialogUtils;
import com.as.client.asui.common.StateRegistry;
import com.as.client.asui.common.StringUtils;
import com.as.common.gstMessages.EwayBill;
import com.as.common.gstMessages.EwayBillItem;
import com.as.common.gstMessages.VehicleDetail;
import com.as.common.utils.DateUtils;
import com.as.interfaces.UiFiles.ReportImages;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import com.as.src.QrCodeGenerator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

import javax.swing.ImageIcon;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.openide.util.Exceptions;

public final class EwayBillPrinter
{
    /**
     * Taken from the shared AppContext instance at construction; supplies the session, the parent
     * frame and the frame icon.
     */
    private final AppContext context;
    /**
     * The session's StringUtils, used here for int parsing, amount formatting and the print
     * timestamp.
     */
    private final StringUtils formatter;

    public EwayBillPrinter()
    {
        this.context = AppContext.getInstance();
        formatter = context.session.getStringUtils();
    }

    public void printEwayBill(final EwayBill ewayBill)
    {
        // buildReport returns null when the layout fails to fill, and then no window opens.
        JasperPrint jasperPrint = buildReport(ewayBill);
        if(jasperPrint == null)
            return;
        ReportViewer viewer = new ReportViewer(context.getParentFrame("V"), context.getFrameIcon("V"), jasperPrint);
        viewer.setTitle("E - Way Bill Print :");
        viewer.setVisible(true);
    }

    private JasperPrint buildReport(final EwayBill ewayBill)
    {
        JasperPrint jasperPrint = null;

        try
        {
            // A fresh ReportLoader reads the layout from the classpath resource on every print.
            JasperReport jasperReport = new ReportLoader().loadReport(getClass().getResourceAsStream("/com/as/lanriza/objects/E_wayBill.rep"));
            System.out.println("Creating print....");
            HashMap map = new HashMap();
            map.put("invoice_heading", "E - WAY BILL SYSTEM");
            map.put("UniqueNo", ewayBill.getEwbNo());
            map.put("EnterDate", ewayBill.getEwayBillDate());
            map.put("enterBy", (new StringBuilder()).append(ewayBill.getFromGstin()).append(" - ").append(ewayBill.getFromTrdName()).toString());
            // The valid-from text is valid-upto moved back by the number of valid days, plus a
            // distance suffix such as " [ 120 Kms ]" for an actual distance of 120. The valid-to
            // text is the raw valid-upto string.
            if(ewayBill.getValidUpto() != null && !ewayBill.getValidUpto().isEmpty())
            {
                map.put("ValidFrom", (new StringBuilder()).append(formatValidUpto(ewayBill.getValidUpto(), ClientSession.getInstance().getStringUtils().toInt(ewayBill.getNoValidDays()))).append(ewayBill.getActualDist() != null ? (new StringBuilder()).append(" [ ").append(ewayBill.getActualDist()).append(" Kms ]").toString() : "").toString());
                map.put("ValidTo", ewayBill.getValidUpto());
            } else
            {
                // With no valid-upto, both validity parameters carry the Part B message, and the
                // distance suffix is still appended.
                map.put("ValidFrom", (new StringBuilder()).append("Not Valid for Movement as Part B is not entered.").append(ewayBill.getActualDist() != null ? (new StringBuilder()).append(" [ ").append(ewayBill.getActualDist()).append(" Kms ]").toString() : "").toString());
                map.put("ValidTo", "Not Valid for Movement as Part B is not entered.");
            }
            try
            {
                // QR text is ewbNo/fromGstin/bill date, with the date re-formatted through
                // DateUtils. If the date string fails to parse, the raw string is used instead.
                map.put("qrCode", (new StringBuilder()).append(ewayBill.getEwbNo()).append("/").append(ewayBill.getFromGstin()).append("/").append(DateUtils.getDateFormat().format(parseDate(ewayBill.getEwayBillDate()))).toString());
            }
            catch(ParseException ex)
            {
                map.put("qrCode", (new StringBuilder()).append(ewayBill.getEwbNo()).append("/").append(ewayBill.getFromGstin()).append("/").append(ewayBill.getEwayBillDate()).toString());
            }
            // The image is built from the QR text stored just above and is added only when
            // ImageIcon yields an image.
            ImageIcon icon = new ImageIcon(QrCodeGenerator.generate(map.get("qrCode").toString()));
            if(icon.getImage() != null)
                map.put("qrImage", icon.getImage());
            map.put("Gst_supp", (new StringBuilder()).append(ewayBill.getFromGstin()).append(", ").append(ewayBill.getFromTrdName()).toString());
            map.put("placeofDispatch", (new StringBuilder()).append(ewayBill.getFromPlace()).append(", ").append(StateRegistry.getInstance().getState(ewayBill.getFromStateCode()).getStateName()).append(" - ").append(ewayBill.getFromPincode()).toString());
            // The actual to-state code is used when set, otherwise the to-state code. The two
            // address lines are joined with no separator.
            map.put("placeofDelivery", (new StringBuilder()).append(ewayBill.getToAddr1()).append(ewayBill.getToAddr2()).append(", ").append(ewayBill.getToPlace()).append(" ").append(StateRegistry.getInstance().getState(ewayBill.getActToStateCode() != null ? ewayBill.getActToStateCode() : ewayBill.getToStateCode()).getStateName()).append(" - ").append(ewayBill.getToPincode()).toString());
            map.put("gstofRecipient", (new StringBuilder()).append(ewayBill.getToGstin()).append(" , ").append(ewayBill.getToTrdName()).toString());
            map.put("docNo", ewayBill.getDocNo());
            map.put("docDate", ewayBill.getDocDate());
            // If the total invoice value parses to zero, the total value formatted as an amount is
            // shown instead. Otherwise the parsed decimal itself goes into the map.
            map.put("valofGoods", StringUtils.parseDecimal(ewayBill.getTotInvValue()).doubleValue() == 0.0D ? formatter.toAmount(ewayBill.getTotalValue()) : StringUtils.parseDecimal(ewayBill.getTotInvValue()));
            map.put("hsnCode", joinHsnCodes(ewayBill.getItemList()));
            map.put("reasonofTransport", "Outward - Supply");
            map.put("Transport", (new StringBuilder()).append(ewayBill.getTransporterId()).append(" - ").append(ewayBill.getTransporterName()).toString());
            map.put("printTime", formatter.formatDateTime(3, new Date(), 0L));
            map.put("satyamevjayte", ReportImages.getSatyamevJayteImage());
            map.put("1Nation", ReportImages.getOneNationImage());
            if(ewayBill.getTransactionType() != null)
            {
                // Codes 1 to 4 get their own labels, and any other number shows as "Regular". With
                // a null type, no trantype parameter is set.
                switch(formatter.toInt(ewayBill.getTransactionType()))
                {
                case 1:
                    map.put("trantype", "Regular");
                    break;

                case 2:
                    map.put("trantype", "Bill To - Ship To");
                    break;

                case 3:
                    map.put("trantype", "Bill From - Dispatch Fr");
                    break;

                case 4:
                    map.put("trantype", "Combination of 2 and 3");
                    break;

                default:
                    map.put("trantype", "Regular");
                    break;
                }
            }
            // Only the first vehicle entry is read. partB, mode and the vehicle fields are set
            // only when that entry exists and is non-null.
            if(ewayBill.getVehiclListDetails() != null && ewayBill.getVehiclListDetails().length > 0)
            {
                VehicleDetail vehicle = ewayBill.getVehiclListDetails()[0];
                if(vehicle != null)
                {
                    map.put("partB", true);
                    // Modes 1 to 4 map to Road, Rail, Air and Ship; any other code prints as Road.
                    switch(formatter.toInt(vehicle.getTransMode()))
                    {
                    case 1:
                        map.put("mode", "Road");
                        break;

                    case 2:
                        map.put("mode", "Rail");
                        break;

                    case 3:
                        map.put("mode", "Air");
                        break;

                    case 4:
                        map.put("mode", "Ship");
                        break;

                    default:
                        map.put("mode", "Road");
                        break;
                    }
                    map.put("vehicleTran", vehicle.getVehicleNo());
                    map.put("from", vehicle.getFromPlace());
                    map.put("enteredDt", vehicle.getEnteredDate());
                    map.put("enteredBy", vehicle.getUserGSTINTransin());
                }
            }
            // Fills with parameters only, so every value the layout shows must be in the map.
            jasperPrint = JasperFillManager.fillReport(jasperReport, map);
        }
        catch(JRException ex)
        {
            // On a fill or load failure the error is logged, and the null result tells
            // printEwayBill not to open a viewer.
            System.out.println((new StringBuilder()).append("Exception in Jasper creating ").append(ex).toString());
            Exceptions.printStackTrace(ex);
        }
        return jasperPrint;
    }

    /**
     * Collects the distinct HSN codes into a HashSet and returns its bracketed toString: codes
     * 1001, 1001 and 2002 give "[1001, 2002]" in set order. Returns "" for a null or empty array.
     */
    private static String joinHsnCodes(final EwayBillItem items[])
    {
        if(items != null && items.length > 0)
        {
            HashSet codes = new HashSet();
            for(EwayBillItem item : items)
                codes.add(item.getHsnCode());

            return codes.toString();
        } else
        {
            return "";
        }
    }

    /**
     * Subtracts noOfDays days from the valid-upto date and formats the result. Any failure shows a
     * dialog and returns "".
     */
    private String formatValidUpto(final String validUpto, final int noOfDays)
    {
        try
        {
           Date vdt;
            // addToDate with a negative count and "D" moves the date back that many days; for
            // noOfDays 3 the result is three days before valid-upto.
            if(validUpto != null && (vdt = parseDate(validUpto)) != null)
                return DateUtils.getDateFormat().format(DateUtils.addToDate(vdt, -noOfDays, "D"));
            else
                return "";
        }
        catch(Exception ex)
        {
            // Any exception here shows this message, and the method then falls through to return
            // "".
            DialogUtils.showMessage(null, "Date Format not as per Dd/MM/YYY HH:MM:SS");
        }
        return "";
    }

    private static Date parseDate(String dateStr) throws ParseException
    {
        Date date = null;
        if(dateStr != null)
        {
            // Pattern uses hh with a trailing space. A string that does not match throws
            // ParseException, and a null input returns null without parsing.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss ");
            date = dateFormat.parse(dateStr);
        }
        return date;
    }

}
