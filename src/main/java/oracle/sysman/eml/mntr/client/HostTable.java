/*
 * Builds a two-column name/value table of host properties for one client node, filled by the
 * PL/SQL call em_client_config.getHostProperties. init opens a connection, binds the application,
 * client node, OS user id, group and group type, and reads a cursor back. Each column of the
 * cursor's first record becomes one table row and one entry in m_propertymap. The page header and
 * the client node bind both use m_clientNode, so setClientNode must be called before init and
 * getPageHeader to take effect; getPropertyMap only holds data after init.
 */
package oracle.sysman.eml.mntr.client;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Host properties table java bean
 */

public class HostTable extends BaseTable
{

    private static final Category m_log =
            Category.getInstance("eml.mntr.client.HostTable");

    private String[] m_colNames = null;

    /**
     * Two entries, so getColumnNames builds exactly two header strings and the table has two
     * columns: property name at index 0 and value at index 1.
     */
    private static final int[] m_colTypes = {107, // Property Name
                                             107  // Property Value
    };

    private String m_ip = "";

    private String m_clientNode = "";

    private String m_osUserid = "";

    private HashMap m_propertymap = new HashMap();

    /**
     * Default constructor.
     */
    public HostTable()
    {
    }

    /**
     * Returns the table header
     */
    public String getTableHeader()
    {
        return getPageHeader();
    }

    /**
     * Returns the page header
     */
    public String getPageHeader()
    {
        // m_clientNode defaults to the empty string, so without setClientNode the header is
        // formatted with an empty node name.
        String[] args = {getClientNode()}; // clientNode
        return MessageFormat.format(getBundle().getString("HOST_MAIN_HEADER"),
                                    args);
    }

    /**
     * Returns final column headers for this table
     */
    public String[] getColumnNames()
    {
        // Names are loaded from the bundle once per instance and cached; later calls return the
        // same array.
        if (m_colNames == null)
        {
            m_colNames = new String[m_colTypes.length];
            int i = 0;

            // Host Table
            m_colNames[i++] = getBundle().getString("COL_PROPERTY_NAME");
            m_colNames[i++] = getBundle().getString("COL_PROPERTY_VALUE");
        }
        return m_colNames;
    }

    /**
     * Gets the data types for each column
     */
    public int[] getColumnTypes()
    {
        return m_colTypes;
    }

    /**
     * Initialize the table.
     *
     * @param pageInfo
     */
    public void init(PageInfo pageInfo)
    {
        super.init(pageInfo);

        Connection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;
        ConnectionService connSrv = (ConnectionService)
                ServiceUtil.getService(getRequest().getSession().
                                       getServletContext(),
                                       ConnectionService.class.getName());
        try
        {
            // Open DB connection
            conn = connSrv.getConnection(getRequest());

            // Get the host properties
            String query = "begin em_client_config.getHostProperties(?,?,?,?,?,?); end; ";
            stmt = (OracleCallableStatement) conn.prepareCall(query);

            // Initialize the binds
            stmt.clearParameters();
            // Bind positions 1 to 5 are inputs and position 6 is the cursor out parameter, so
            // iBind still equals 6 when getCursor(iBind) reads it.
            int iBind = 1;
            stmt.setString(iBind, getApplicationBind(getApplication()));
            ++iBind;
            stmt.setString(iBind, getClientNode());
            ++iBind;
            stmt.setString(iBind, getOsUserid());
            ++iBind;
            stmt.setString(iBind, getGroup());
            ++iBind;
            stmt.setString(iBind, getGroupType());
            ++iBind;
            stmt.registerOutParameter(iBind, OracleTypes.CURSOR);

            stmt.execute();
            result = (ResultSet) stmt.getCursor(iBind);

            // Display the table data: one row per column of the first record
            ResultSetMetaData metaData = result.getMetaData();
            int nCols = metaData.getColumnCount();
            int irow = 0;
            // Only the first record is read, and its columns become rows. For example, a record
            // with columns OS and MEMORY gives row 0 = (OS, its value) and row 1 = (MEMORY, its
            // value). An empty cursor leaves both the table and the map empty.
            if (result.next())
            {

                for (int icol = 0; icol < nCols; icol++)
                {
                    getTable().addRows(1);
                    String propName = metaData.getColumnName(icol + 1);
                    String propVal = result.getString(icol + 1);
                    getTable().setDataAt(irow, 0, propName); // col name
                    getTable().setDataAt(irow, 1, propVal); // col value
                    // If two columns share a name, the table keeps both rows but the map holds
                    // only the later value.
                    m_propertymap.put(propName, propVal); // col name/value map
                    irow++;
                }
            }
            stmt.close();

        }
        catch(SQLException e)
        {
            // Errors are only logged. Rows added before the failure stay in the table, and the
            // finally block still releases the resources.
            m_log.error("SQLException message: " + e.getMessage(), e);
            return;
        }
        catch(Throwable e)
        {
            m_log.error("Exception message: " + e.getMessage(), e);
            return;
        }
        finally
        {
            JDBCUtil.close(conn, stmt, result);
        }
    }

    /**
     * Sets the ip
     *
     * @param ip ip being viewed
     */
    public void setIp(String ip)
    {
        this.m_ip = ip;
    }

    public String getIp()
    {
        return m_ip;
    }

    public void setClientNode(String clientNode)
    {
        this.m_clientNode = clientNode;
    }

    public String getClientNode()
    {
        return m_clientNode;
    }

    public void setOsUserid(String osUserid)
    {
        this.m_osUserid = osUserid;
    }

    public String getOsUserid()
    {
        return m_osUserid;
    }

    /**
     * Returns the instance's own map, which init fills.
     */
    public HashMap getPropertyMap()
    {
        return m_propertymap;
    }

}
