package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.util.Vector;

import oracle.ewt.painter.Painter;
import oracle.ewt.popup.ToolTipClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;

/**
 * What an EMMultiColumnWidget shows: the query and the session it runs in, the column headers,
 * widths and painters, how a row names its object (id columns joined with ".", after the prefix)
 * and the object type of the rows (a column, or the same type for all).
 */
public class EMMCWProperty
{
    public String dataSourceSQL;
    public VdbIDLSession idlSession;
    /** The session the selections carry, when it differs from the query's. */
    public VdbIDLSession m_selectionSession = null;
    /** Data attached to each selection. */
    public Object selectionData = null;
    public int[] defaultColumnWidths = null;
    public int[] idColumns = null;
    public String idPrefix = null;
    public String type = null;
    /** The column holding each row's type, or -1 when every row has the type above. */
    public int typeColumn = -1;
    public boolean useTimestampFormat = false;

    private String[] m_columnHeaders = null;
    /**
     * Kept in step with m_painters: the column at an index goes with the painter at that index.
     */
    private final Vector m_painterColumns = new Vector();
    private final Vector m_painters = new Vector();
    private ToolTipClient m_toolTipClient = null;

    /** The query and the session (a VdbIDLSession; anything else, such as null, is none). */
    public EMMCWProperty(String sql, Object session)
    {
        dataSourceSQL = sql;
        // Any other object, null included, leaves the session null rather than failing.
        idlSession = (session instanceof VdbIDLSession) ? (VdbIDLSession)session : null;
    }

    public String[] getColumnHeaders()
    {
        return m_columnHeaders;
    }

    public void setColumnHeaders(String[] headers)
    {
        m_columnHeaders = headers;
    }

    /** The headers are the messages of the ids in the facility's message bundle. */
    public void setColumnHeaderMsgID(String facility, String[] msgIds)
    {
        MessageBundle mb = MessageBundle.getMessageBundle(facility);
        // One header for each id, in the same order.
        String[] headers = new String[msgIds.length];
        for (int i = 0; i < msgIds.length; i++)
            headers[i] = mb.getMessage(msgIds[i], false);
        m_columnHeaders = headers;
    }

    public void addPainterForColumn(int column, Painter painter)
    {
        // The column and the painter go in at the same index of the two lists. A column added
        // twice makes two pairs.
        m_painterColumns.addElement(Integer.valueOf(column));
        m_painters.addElement(painter);
    }

    /** The painters added, or null when there are none. */
    public Vector getColumnPainterList()
    {
        // Null rather than empty, so callers must check for null. Otherwise this is the live list,
        // not a copy.
        return m_painters.isEmpty() ? null : m_painters;
    }

    public int getColumnPainterNumElements()
    {
        return m_painters.size();
    }

    public int getColumnPainterColumnIndex(int i)
    {
        // i counts painters in the order they were added, not grid columns. For example, one
        // painter for column 4 gives 4 at index 0.
        return ((Integer)m_painterColumns.elementAt(i)).intValue();
    }

    public Painter getColumnPainter(int i)
    {
        return (Painter)m_painters.elementAt(i);
    }

    /** Every column shows. */
    public boolean isColumnVisible(int column)
    {
        return true;
    }

    /** Whether each part of an id is quoted. */
    public boolean isSpecialParsing()
    {
        return false;
    }

    public ToolTipClient getToolTipClient()
    {
        return m_toolTipClient;
    }

    public void setToolTipClient(ToolTipClient client)
    {
        m_toolTipClient = client;
    }
}
