package com.lanriza;

import com.as.client.asui.common.ClientSession;
import com.as.client.asui.common.DialogUtils;
import com.as.common.Unit;
import com.as.common.messages.Account;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.VoucherType;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.awt.Frame;
import java.awt.Image;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperFillManager;

/**
 * What the report printers share: the session and its look-ups, and the client's module windows
 * ("V" vouchers, "R" reports) that report viewers open over.
 */
public final class AppContext
{
    private static final AppContext INSTANCE = new AppContext();

    final ClientSession session = ClientSession.getInstance();
    private final Map<String, Frame> frames = new HashMap<>();

    private AppContext() {}

    public static AppContext getInstance() { return INSTANCE; }

    /** The account of the id in the session's data; null when the session does not hold it. */
    public Account getAccount(long id)
    {
        return session.getAccountMap().get(id);
    }

    /** Loads the account of the id from the session's data, where the calling program put it. */
    public Account loadAccount(long id)
    {
        return getAccount(id);
    }

    public Item getItem(long id) { return session.getItemMap().get(id); }

    public Unit getUnit(long id) { return session.getUnitMap().get(id); }

    public ItemGroup getItemGroup(long id) { return session.getItemGroupMap().get(id); }

    public VoucherType getVoucherType(long id) { return session.getVoucherTypeMap().get(id); }

    /** The decimals of the item's unit, with which its quantities print. */
    public int getQuantityDecimals(long itemId)
    {
        return getUnit(getItem(itemId).getUnitId()).getDecimals();
    }

    /** The client registers the window of a module, over which that module's reports open. */
    public void registerFrame(String module, Frame frame)
    {
        frames.put(module, frame);
    }

    /** The registered window of the module; null when none is, and the viewer opens on its own. */
    public Frame getParentFrame(String module)
    {
        return frames.get(module);
    }

    /** The icon of the module's window, which its report viewers take. */
    public Image getFrameIcon(String module)
    {
        Frame frame = getParentFrame(module);
        return frame == null ? null : frame.getIconImage();
    }

    /**
     * Fills the layout at the resource path with the company name, the title and the rows, and
     * opens it in a report viewer. Any exception is shown as a message dialog.
     */
    void showReport(String layout, String title, JRDataSource rows)
    {
        try
        {
            HashMap parameters = new HashMap();
            parameters.put("compname", session.getCompanyName());
            parameters.put("RTitle", title);
            ReportViewer rv = new ReportViewer(JasperFillManager.fillReport(new ReportLoader().loadReportResource(layout), parameters, rows));
            rv.setVisible(true);
            rv.setTitle(title);
        }
        catch (Exception e)
        {
            DialogUtils.showMessage(null, e.getMessage());
        }
    }
}
