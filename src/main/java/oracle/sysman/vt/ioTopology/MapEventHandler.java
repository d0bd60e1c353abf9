package oracle.sysman.vt.ioTopology;

import java.awt.Cursor;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Runs a command on the database's storage map (DBMS_STORAGE_MAP) in a session: build or refresh
 * the whole map (MAP_ALL, at most 10000 elements a file) or drop it (DROP_ALL). A failure is shown
 * in an alert over the frame.
 */
public class MapEventHandler
{
    /** Builds the map of all the database's files anew. */
    public static final int REFRESH_MAP = 2;
    /** Drops the whole map. */
    public static final int DROP_MAP = 5;

    /**
     * The argument limits the mapping to at most 10000 elements per file.
     */
    private static final String MAP_ALL = "BEGIN DBMS_STORAGE_MAP.MAP_ALL(10000); END;";
    private static final String DROP_ALL = "BEGIN DBMS_STORAGE_MAP.DROP_ALL(0); END;";

    private VdbIDLSession m_session;
    private BufferedFrame m_frame;
    private ImageLoader m_imageLoader;
    /**
     * REFRESH_MAP is the default, so runMap builds the map unless setMapType chose another type.
     */
    private int m_mapType = REFRESH_MAP;

    public MapEventHandler(VdbIDLSession session, BufferedFrame frame, ImageLoader imageLoader)
    {
        m_session = session;
        m_frame = frame;
        m_imageLoader = imageLoader;
    }

    public void setMapType(int mapType)
    {
        m_mapType = mapType;
    }

    public int getMapType()
    {
        return m_mapType;
    }

    /** Runs the command of the map type; false when it failed (shown in an alert). */
    public boolean runMap()
    {
        String block;
        if (m_mapType == REFRESH_MAP)
            block = MAP_ALL;
        else if (m_mapType == DROP_MAP)
            block = DROP_ALL;
        else
            return false;
        // The wait cursor is reset in the finally block, on success and on failure alike.
        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, m_frame);
        try
        {
            m_session.executeDDL(block);
            return true;
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
            // Without a frame the failure is only traced and no alert is shown.
            if (m_frame != null)
                new ExceptionAlert(m_frame, e).runAlert();
            return false;
        }
        finally
        {
            VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, m_frame);
        }
    }
}
