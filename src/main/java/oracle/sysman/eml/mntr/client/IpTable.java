package oracle.sysman.eml.mntr.client;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * IP statistics table java bean
 */

public class IpTable extends BaseTable
{

    private static final Category m_log =
            Category.getInstance("eml.mntr.client.IpTable");

    private String[] m_colNames = null;

    /**
     * Nine display columns; the order here must match the header order in getColumnNames and the
     * setDataAt order in initIpData.
     */
    private static final int[] m_colTypes = {100, // Client Node
                                             107, // User Name
                                             107, // IP Address
                                             1, // Network Latency
                                             1, // Network Throughput
                                             1, // Clock Speed
                                             1, // Total Memory
                                             1, // % Used Disk Space
                                             1, // Free Disk Space
    };

    /**
     * Default constructor.
     */
    public IpTable()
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
     * Returns final column headers for this table
     */
    public String[] getColumnNames()
    {
        // Lazy fill: the bundle is read only once per instance.
        if (m_colNames == null)
        {
            m_colNames = new String[m_colTypes.length];
            int i = 0;
            m_colNames[i++] = getBundle().getString("COL_CLIENT_NODE"); // host
                                                                        // node
                                                                        // name
            m_colNames[i++] = getBundle().getString("COL_USER");
            m_colNames[i++] = getBundle().getString("COL_IP_ADDRESS");
            m_colNames[i++] = getBundle().getString("COL_NET_LATENCY");
            m_colNames[i++] = getBundle().getString("COL_NET_THROUGHPUT");
            m_colNames[i++] = getBundle().getString("COL_CLOCK_SPEED");
            m_colNames[i++] = getBundle().getString("COL_TOTAL_MEMORY");
            m_colNames[i++] = getBundle().getString("COL_USED_DISK_SPACE");
            m_colNames[i++] = getBundle().getString("COL_FREE_DISK_SPACE");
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
     * Initialize the table from the IP statistics records.
     *
     * @param pageInfo
     */
    public void init(PageInfo pageInfo)
    {
        super.init(pageInfo);
        // Base init must come first because initIpData reads the application, group and search
        // values it sets up.
        initIpData();
    }

    /*
     * Initialize the IP data
     */
    private void initIpData()
    {
        Connection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;

        // Get the application bind
        String bndApplication = getApplicationBind(getApplication());

        // Get the binds for the group selector (within the application)
        String bndGroup = getGroup();
        String bndGroupType = getGroupType();

        // Get the binds for the table selectors (within the search criteria)
        String bndSearchClientNode = getSearchClientNode();
        String bndSearchOsUserid = getSearchOsUserid();
        String bndSearchIPAddress = getSearchIPAddress();

        // Check if the table is cached
        String cacheName =
                ClientUtil.getCleanFilename(getPageInfo().getFileName() +
                        "ipTableCache" + bndApplication + bndGroup +
                        bndGroupType + bndSearchClientNode +
                        bndSearchOsUserid + bndSearchIPAddress);
        ServletContext context = getPageInfo().getServletContext();
        CacheManager cacheMgr = (CacheManager)
                ServiceUtil.getService(context, CacheManager.class.getName());
        HttpSession session = getRequest().getSession();
        TableUIDataSourceImpl cacheData = (TableUIDataSourceImpl)
                cacheMgr.getCachedObject(session, cacheName);
        // A cache hit skips the database entirely, so rows reflect the data as of when the entry
        // was stored, until its timeout.
        if (cacheData != null)
        {
            // Set the cached table and return
            setTable(cacheData);
            return;
        }

        ConnectionService connSrv = (ConnectionService)
                ServiceUtil.getService(getRequest().getSession().
                                       getServletContext(),
                                       ConnectionService.class.getName());
        try
        {
            // Open DB connection
            conn = connSrv.getConnection(getRequest());

            // Get the ip stats
            String query = "begin em_client_config.getIpStats(?,?,?,?,?,?,?); end; ";
            stmt = (OracleCallableStatement) conn.prepareCall(query);

            // Initialize the binds
            stmt.clearParameters();
            // Bind order must match em_client_config.getIpStats: application, group, group type,
            // search client node, search OS user, search IP, then the cursor at index 7.
            int iBind = 1;
            stmt.setString(iBind, bndApplication); // application
            ++iBind;
            stmt.setString(iBind, bndGroup); // group
            ++iBind;
            stmt.setString(iBind, bndGroupType); // group type
            ++iBind;
            stmt.setString(iBind, bndSearchClientNode); // client node
            ++iBind;
            stmt.setString(iBind, bndSearchOsUserid); // os user id
            ++iBind;
            stmt.setString(iBind, bndSearchIPAddress); // ip address
            ++iBind;
            stmt.registerOutParameter(iBind, OracleTypes.CURSOR);

            stmt.execute();
            result = (ResultSet) stmt.getCursor(iBind);

            // Display the table data
            HttpServletRequest request = getRequest();
            String destPage =
                    ClientUtil.getFullPath(request, "monitoring/client/clientOverview");
            Hashtable params = new Hashtable();
            // One Hashtable is reused for every row; each put below overwrites the previous row's
            // values before the link is built.
            params.put("statType", "HostStatType");
            int irow = 0;
            while (result.next())
            {
                getTable().addRows(1);
                // Cursor columns are read by position; the cursor yields eleven columns in this
                // order, and only nine are displayed.
                int idx = 1;
                String host = result.getString(idx++); // host node name
                String ip = result.getString(idx++); // ip address
                String osuser = result.getString(idx++); // client/os user
                String curuser = result.getString(idx++); // current user
                String latency = result.getString(idx++); // network latency
                String throughput = result.getString(idx++); // network throughput
                String clockspeed = result.getString(idx++); // CPU clock speed
                String totalmemory = result.getString(idx++); // total memory
                String freediskspace =
                        result.getString(idx++); // free disk space (% used on right side)
                // The percent sign is appended even when the value is null, giving "null%".
                String pctuseddiskspace =
                        result.getString(idx++) + "%"; // % used disk space
                String visitcount =
                        result.getString(idx++); // visit count (not needed)

                int icol = 0;
                putParam(params, "clientNode", host);
                putParam(params, "ip", ip);
                putParam(params, "osUserid", osuser);
                putParam(params, "group", getGroup());
                putParam(params, "groupType", getGroupType());
                putParam(params, "application", getApplication());
                // Only the first column (client node) gets a link, pointing to the client overview
                // with HostStatType for this host.
                getTable().setUrlAt(PageUtil.getDestination(destPage, null,
                                                            params),
                                    irow, icol);
                getTable().setDataAt(irow, icol++, host);
                getTable().setDataAt(irow, icol++, osuser);
                getTable().setDataAt(irow, icol++, ip);
                getTable().setDataAt(irow, icol++, latency);
                getTable().setDataAt(irow, icol++, throughput);
                getTable().setDataAt(irow, icol++, clockspeed);
                getTable().setDataAt(irow, icol++, totalmemory);
                // Display order swaps the cursor order: percent used is shown before free space,
                // matching the headers.
                getTable().setDataAt(irow, icol++, pctuseddiskspace);
                getTable().setDataAt(irow, icol++, freediskspace);
                irow++;
            }
            stmt.close();
        }
        catch(SQLException sqlEx)
        {
            // Errors are logged and the table is not cached.
            if (m_log.isEnabledFor(Priority.ERROR))
            {
                m_log.error("SQLException: " + sqlEx.toString());
            }
            return;
        }
        catch(Throwable Ex)
        {
            if (m_log.isEnabledFor(Priority.ERROR))
            {
                m_log.error("Exception:" + Ex.toString());
            }
        }
        finally
        {
            JDBCUtil.close(conn, stmt, result);
        }

        // Cache the table
        cacheMgr.setCachedObject(session, cacheName, getTable(),
                                 ClientUtil.getCacheTimeoutMS(context));
    }

    /*
     * Put a link parameter, or drop the key when the value is null
     */
    private static void putParam(Hashtable params, String key, Object value)
    {
        if (value == null)
        {
            params.remove(key);
        }
        else
        {
            params.put(key, value);
        }
    }
}
