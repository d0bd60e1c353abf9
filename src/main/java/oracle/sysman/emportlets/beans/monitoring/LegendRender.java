package oracle.sysman.emportlets.beans.monitoring;

import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emportlets.beans.util.PortletUtil;
import oracle.sysman.emportlets.beans.util.StyleMap;
import oracle.sysman.emportlets.beans.util.converter.HTMLConverter;
import oracle.sysman.emportlets.beans.util.converter.TableRender;
import oracle.sysman.emportlets.beans.util.dataSource.CellContainer;
import oracle.sysman.emportlets.beans.util.dataSource.ImageCellData;
import oracle.sysman.emportlets.beans.util.dataSource.TableTwoDDataSource;
import oracle.sysman.emportlets.beans.util.dataSource.TextCellData;
import oracle.sysman.emportlets.beans.util.html.HTMLImage;
import oracle.sysman.resources.emportlets.PortletMsg;

/**
 * Class to render legend for various objects .
 */
public class LegendRender
{   
    ResourceBundle m_rb;
    HttpServletRequest m_req;
    
    /**
     * Constructor
     * @param req current http servlet's request 
     */
	public LegendRender(HttpServletRequest req)
    {
        m_rb = PortletUtil.getBundle(PortletMsg.class.getName(),req);
        m_req = req;
    }
    
    /**
     * Returns legend for availability icons
     * @return HTML table reperesenting the legend.
     */
    public String getAvailabilityLegend()
    {
        return getAvailabilityLegend(false);
    }
    
    /**
     * Returns legend for availability icons
     * @return HTML table reperesenting the legend.
     */
    public String getAvailabilityLegend(boolean vert)
    {
        // Six availability states, each shown as a 10x10 bar image; the order here is the order
        // they appear in the legend.
        CellContainer cc[] = new CellContainer[6];
        HTMLImage hi = new HTMLImage(ImageFilenames.getFilePath("bar_up.gif",m_req));
        hi.setProperty("width", "10");
        hi.setProperty("height","10");
        // The number passed to getAvailabilityLabel selects the state label and must match the bar
        // image created just above it.
        cc[0] = getCell(MetricUtil.getAvailabilityLabel(m_req,1),hi);
        hi = new HTMLImage(ImageFilenames.getFilePath("bar_down.gif",m_req));
        hi.setProperty("width", "10");
        hi.setProperty("height","10");
        cc[1] = getCell(MetricUtil.getAvailabilityLabel(m_req,0),hi);
        hi = new HTMLImage(ImageFilenames.getFilePath("bar_blackout.gif",m_req));
        hi.setProperty("width", "10");
        hi.setProperty("height","10");
        cc[2] = getCell(MetricUtil.getAvailabilityLabel(m_req,5),hi);
        hi = new HTMLImage(ImageFilenames.getFilePath("bar_agent_down.gif",m_req));
        hi.setProperty("width", "10");
        hi.setProperty("height","10");
        cc[3] = getCell(MetricUtil.getAvailabilityLabel(m_req,3),hi);
        hi = new HTMLImage(ImageFilenames.getFilePath("bar_unknown.gif",m_req));
        hi.setProperty("width", "10");
        hi.setProperty("height","10");
        cc[4] = getCell(MetricUtil.getAvailabilityLabel(m_req,6),hi);
        hi = new HTMLImage(ImageFilenames.getFilePath("bar0.gif",m_req));
        hi.setProperty("width", "10");
        hi.setProperty("height","10");
        cc[5] = getCell(MetricUtil.getAvailabilityLabel(m_req,2),hi);
        return getHTMLLegend(PortletUtil.getString(m_rb,"AVAILABILITY_LEGEND_COLON"),cc,vert);
    }

    
    /**
     * Returns legend for target status (up/bp/etc.) icons
     * @return HTML table reperesenting the legend.
     */
    public String getCurrentStatusLegend()
    {
        return getCurrentStatusLegend(false);
    }    

    /**
     * Returns legend for target status (up/bp/etc.) icons
     * @return HTML table reperesenting the legend.
     */
    public String getCurrentStatusLegend(boolean vert)
    {
        // Seven status entries, each using the short icon that MetricUtil maps to the same code as
        // its label, so label and icon always agree.
        CellContainer cc[] = new CellContainer[7];
        cc[0] = getCell(MetricUtil.getAvailabilityLabel(m_req,1),
                ImageFilenames.getFilePath(MetricUtil.getAvailShortIconSource(1),m_req,""));
cc[1] = getCell(MetricUtil.getAvailabilityLabel(m_req,0),
                ImageFilenames.getFilePath(MetricUtil.getAvailShortIconSource(0),m_req, ""));
cc[2] = getCell(MetricUtil.getAvailabilityLabel(m_req,6),
                ImageFilenames.getFilePath(MetricUtil.getAvailShortIconSource(6),m_req, ""));
cc[3] = getCell(MetricUtil.getAvailabilityLabel(m_req,2),
                ImageFilenames.getFilePath(MetricUtil.getAvailShortIconSource(2),m_req, ""));
cc[4] = getCell(MetricUtil.getAvailabilityLabel(m_req,3),
                ImageFilenames.getFilePath(MetricUtil.getAvailShortIconSource(3),m_req, ""));
cc[5] = getCell(MetricUtil.getAvailabilityLabel(m_req,4),
                ImageFilenames.getFilePath(MetricUtil.getAvailShortIconSource(4),m_req, ""));
cc[6] = getCell(MetricUtil.getAvailabilityLabel(m_req,5),
                ImageFilenames.getFilePath(MetricUtil.getAvailShortIconSource(5),m_req, ""));
        
        return getHTMLLegend(PortletUtil.getString(m_rb,"CURRENT_STATUS_LEGEND_COLON"),cc,vert);
    }    
    
    /**
     * Returns table containing the HTML <img> of the severity and the HTML text for various severity levels
     * @return HTML table reperesenting the legend. The severity levels default to 15, 20 and 25.
     */
    public String getAlertSeverityLegend()
    {
        // Default legend shows only the three codes 15, 20 and 25, laid out horizontally.
        int iSev[] = new int[3];
        int idx = 0;
        iSev[idx++] = 15;
        iSev[idx++] = 20;
        iSev[idx++] = 25;
        return getAlertSeverityLegend(iSev,false);
    }
    
    /**
     * Returns table containing the HTML <img> of the severity and the HTML text for various severity levels
     * @param iSev array of severity levels to be rendered in the HTML table
     * @return HTML table reperesenting the legend.
     */
    public String getAlertSeverityLegend(int iSev[])
    {
        return getAlertSeverityLegend(iSev,false);
    }

    /**
     * Returns table containing the HTML <img> of the severity and the HTML text for various severity levels
     * @param iSev array of severity levels to be rendered in the HTML table
     * @param vert flag, when true, causes each entry to be rendered in its own row
     * @return HTML table reperesenting the legend.
     */
    public String getAlertSeverityLegend(int iSev[],boolean vert)
    {
        ArrayList vCells = new ArrayList();
        for (int idx = 0; idx < iSev.length; idx++)
        {
            String label,image;
            int iSeverity = iSev[idx];
            // Some severity codes take their label from the availability labels
            if (iSeverity == 225)
            {
                label = MetricUtil.getAvailabilityLabel(m_req,5);
            }
            else if (iSeverity == 125)
            {
                label = MetricUtil.getAvailabilityLabel(m_req,4);

            }
            else if (iSeverity == 325)
            {
                label = MetricUtil.getAvailabilityLabel(m_req,2);
            }
            else
            {
                label = MetricUtil.getSeverityLabel(m_req,iSeverity);
            }
            // The icon is looked up by the severity code itself, even for the codes whose label
            // was taken from the availability labels.
            image = ImageFilenames.getFilePath(MetricUtil.getSeverityIconSource(iSeverity), m_req, "");
            CellContainer cell = getCell(label,image);
            vCells.add(cell);
        }
        // Copies the list into an array of the same size and order for getHTMLLegend; an empty
        // iSev gives a legend with only the title.
        CellContainer[] cc = new CellContainer[vCells.size()];
        for (int i = 0; i < vCells.size(); i++)
        {
            cc[i] = (CellContainer)vCells.get(i);
        }
        return getHTMLLegend(PortletUtil.getString(m_rb,"ALERTS_SEVERITY_LEGEND_COLON"),cc,vert);
    }

    /**
     * Returns table representing the legend for various severity levels colors
     * @return HTML table reperesenting the legend.
     */
    public String getAlertSeverityLegend(boolean vert ,boolean bIncludeClear)
    {
        // Five codes are always present; 15 is added in front only when bIncludeClear is true,
        // giving six.
        int sevCnt = 5;
        if (bIncludeClear)
            sevCnt++;
        int[] iSev = new int[sevCnt];
        int idx = 0;
        if (bIncludeClear)
            iSev[idx++] = 15;
        iSev[idx++] = 20;
        iSev[idx++] = 25;
        iSev[idx++] = 225;
        iSev[idx++] = 125;
        iSev[idx++] = 325;
        // The vert argument is not passed on here, so this overload always renders horizontally.
        return getAlertSeverityLegend(iSev);
        
    }
    
    /**
     * Create a CellContainer from a description string and HTMLImage.
     */
    public CellContainer getCell(String desc, HTMLImage hi)
    {
        CellContainer cc = new CellContainer();
        ImageCellData tmpicd = new ImageCellData(hi);
        cc.addData(tmpicd);
        // Text is padded with a leading space and a trailing non-breaking space to keep entries
        // apart when they share a single row.
        TextCellData tmptcd = new TextCellData(" "+desc+" &nbsp;");
        cc.addData(tmptcd);
        return cc;
    }
    
    /**
     * Create a CellContainer from a description string and HTMLImage file path
     */
    public CellContainer getCell(String desc, String filename)
    {
        CellContainer cc = new CellContainer();
        ImageCellData tmpicd = new ImageCellData(filename);
        cc.addData(tmpicd);
        TextCellData tmptcd = new TextCellData(" "+desc+" &nbsp;");
        cc.addData(tmptcd);
        return cc;
    }

    
    /**
     * Create an HTML table with the title followed by the cells; when vert is true
     * each one is placed in its own row, otherwise all are placed in a single row
     */
    public String getHTMLLegend(String title, CellContainer[] cc, boolean vert)
    {
        TableTwoDDataSource ttdds = new TableTwoDDataSource();
        ArrayList al = new ArrayList();
        // The title cell always comes first, wrapped in the HEADER_2 style and followed by a
        // non-breaking space.
        al.add(new CellContainer("<FONT CLASS=\""+StyleMap.HEADER_2+"\">"+title+"</FONT>&nbsp;"));
        // In vertical mode the title gets its own row, and each cell then goes into a fresh row.
        if (vert)
        {
            ttdds.addDataRow(al);
            al = new ArrayList();
        }
        for (int i=0; i<cc.length; i++)
        {
            al.add(cc[i]);
            if (vert)
            {
                ttdds.addDataRow(al);
                al = new ArrayList();
            }
        }
        // In horizontal mode the title and every cell go into one row, added only after the loop.
        if (!vert)
        {
            ttdds.addDataRow(al);
        }
        return TableRender.createTable(new HTMLConverter(),ttdds);
    }    
}
