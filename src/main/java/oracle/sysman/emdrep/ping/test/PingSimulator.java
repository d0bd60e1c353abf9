package oracle.sysman.emdrep.ping.test;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Vector;

import oracle.jdbc.OracleConnection;

/**
 * This class is used to perform all the methods which will make up
 * the pingSimulator
 */
public class PingSimulator
{  
    /**
     * nodeList is an array of names of nodes, which 
     * are members of the cluster
     */
    private String[] m_hostNames = null;

    /**
     * repository host-name
     */
    private String m_rep_host = null;

    /**
     * repository port-number
     */
    private String m_rep_port = null;

    /**
     * repository SID 
     */
    private String m_rep_sid = null;

    /**
     * repository username
     */
    private String m_rep_user = null;    

    /**
     * repository password
     */
    private String m_rep_passwd = null;

    /**
     * servlet hostname
     */
    private String m_svlt_host = null;

    /**
     * Constructor to initialize the necessary variables
     */
    PingSimulator()
    {
        m_rep_host   = "rephost.example"; 
        m_rep_port   = "1521";
        m_rep_sid    = "repdb";
        m_rep_user   = "SYSMAN";
        m_rep_passwd = "<password>";
        m_svlt_host  = "servlethost.example"; 
    }

    /**
     * This function loads the hostnames of all the members in the 
     * cluster to m_hostNames
     * Input: File name which contains the hostnames, one hostname 
     * per line
     */
    public int loadNodeList(String fileName)
    {
        int retVal = 0;
        FileReader fr = null;
        BufferedReader br = null;
        String lineRead = null;
        Vector hostVec = new Vector();

        try 
        {
            br = new BufferedReader(new FileReader(fileName));

            // Read the input file one line at a time
            while((lineRead = br.readLine()) != null)
            {
                System.out.println("Line Read = " + lineRead);
                // Surrounding whitespace is stripped and blank lines are skipped. Duplicate host
                // names are kept, so they get duplicate rows and threads.
                lineRead = lineRead.trim();

                if ((lineRead != null) && (lineRead.length() > 0))
                {
                    hostVec.addElement(lineRead.trim());
                }
            }

            // Copy the Vector contents to the 
            // m_hostNames string array
            m_hostNames = new String[hostVec.size()];
            hostVec.copyInto(m_hostNames);
        }
        catch(FileNotFoundException fnfe)
        {
            System.out.println("File " + fileName + " cannot be opened");
            retVal = -1;
        } 
        catch(IOException io)
        {
            System.out.println("IOException caught..." + io.getMessage());
            retVal = -1;
        }
        finally
        {
            try
            {
                if (br != null)
                {
                    br.close();
                }
                if (fr != null)
                {
                    fr.close();
                }
            }
            catch(IOException ioe)
            {
                // Do Nothing
            }
        }
            
        // Returns 0 on success and -1 if the file could not be opened or read.
        return retVal;
    }

    /**
     * This function inserts rows for 
     *  - Target
     *  - Metric
     * for each of the target (node) in the list into the repository
     */
    public int setupRepository()
    {
        int rtnVal = 0;
        OracleConnection conn = null;

        conn = getConnection(m_rep_host, m_rep_port, m_rep_sid, m_rep_user, m_rep_passwd);
        if (conn == null)
        {
            return -1;
        }

        // Requires a successful loadNodeList first. If the load failed, m_hostNames is still null.
        // An empty host file gives a zero-length array, so nothing is inserted.
        for (int i = 0; i < m_hostNames.length; i++)
        {
            insertTargetRow(conn, m_hostNames[i]);
            // Each host gets two metric rows under "Response": one with a single-blank column and
            // one with the "Status" column.
            insertMetricRow(conn, m_hostNames[i], "Response", " ");
            insertMetricRow(conn, m_hostNames[i], "Response", "Status");
        }

        return rtnVal;
    }

    /**
     * Gets a connection to oracle
     * Input:  hostName 
     *         portNum 
     *         SID 
     *         userName
     *         password 
     * @return Oracle Connection
     */
    private OracleConnection getConnection(String hostName, String portNum, String SID, String userName, String password)
    {
        // Thin-driver URL of the form host:port:SID, e.g.
        // "jdbc:oracle:thin:@rephost.example:1521:repdb".
        String connectString = "jdbc:oracle:thin:@"+hostName+":"+portNum+":"+SID;
        OracleConnection rtnConn = null;

        try
        {
            // Loading the driver class lets it register itself with DriverManager before
            // getConnection is called.
            Class.forName("oracle.jdbc.driver.OracleDriver");

            rtnConn = (OracleConnection)DriverManager.getConnection(connectString, userName, password);
            // The password is masked in the log line.
            System.out.println("Connected to " + userName + "/****@" + connectString);
        }
        catch(ClassNotFoundException e)
        {
            System.out.println("Could not load jdbc drivers.");
        }
        catch(Exception e)
        {
            System.out.println("Exception caught: " + e.getMessage());
        }

        // Returns null if loading the driver or connecting fails.
        return rtnConn;
    }

    /**
     * Inserts a row for the host in the mgmt_targets table
     * Input: oracle connection                                            
     *        hostName:: name for which the target needs to be added           
     */
    private int insertTargetRow(OracleConnection conn, String hostName)
    {
        int rtnVal = 0;

        String sql_insertTarget =
            "INSERT INTO MGMT_TARGETS ( " +
            "   TARGET_NAME, TARGET_TYPE, TARGET_GUID, LOAD_TIMESTAMP, "+
            "    TIMEZONE_DELTA, DISPLAY_NAME, TYPE_DISPLAY_NAME, "+
            "    SERVICE_TYPE, HOST_NAME, EMD_URL, LAST_LOAD_TIME "+
            " ) VALUES (" +
            "    ?, 'host', SYS_GUID(), SYSDATE, " +
            "    -480, ?, 'Solaris Host', " +
            "    ' ',  ?, ?, SYSDATE)";

        PreparedStatement stmt_insert = null;

        System.out.println("Insert Target SQL = " + sql_insertTarget);
        try
        {
            stmt_insert = conn.prepareStatement(sql_insertTarget);
            // The host name is bound rather than pasted into the SQL text
            stmt_insert.setString(1, hostName);
            stmt_insert.setString(2, hostName);
            stmt_insert.setString(3, hostName);
            stmt_insert.setString(4, "http://"+hostName+":1810/emd/main/");
            stmt_insert.execute();
            // Each row is committed on its own, so a failed insert for one host does not roll back
            // rows already written for earlier hosts.
            conn.commit();
        }
        catch(SQLException sqle)
        {
            System.out.println("SQLException caught: " + sqle.getMessage());
        }
        finally
        {
            try
            {
                if (stmt_insert != null)
                {
                    stmt_insert.close();
                }
            }
            catch(SQLException sqle)
            {
                // Do Nothing
            }
        }

        return rtnVal;

    }

    /**
     * Inserts a row for the host in the mgmt_metrics table
     * Input: oracle connection                                            
     *        hostName:: name for which the metric needs to be added           
     *        metricName:: name for the metric
     *        metricColumn:: the column in metricName
     */
    private int insertMetricRow(OracleConnection conn, String hostName, String metricName, 
	        	        String metricColumn)
    {
        int rtnVal = 0;

        String sql_insertMetric = "INSERT INTO MGMT_METRICS ( " +
                                 "   target_type, " +
                                 "    metric_name, metric_type, metric_guid, " +
                                 "    metric_column, key_column, " +
                                 "    description, unit, short_name, is_for_summary "+
                                 " ) VALUES (" +
                                 "    'host', " +
                                 "    '"+metricName+"', 2, SYS_GUID(), " +
                                 "    '"+metricColumn+"', ' ', " +
                                 "    ' ', ' ', NULL, 0)";
        PreparedStatement stmt_insert = null;

        System.out.println("Insert Metric SQL = " + sql_insertMetric);
        try
        {
            stmt_insert = conn.prepareStatement(sql_insertMetric);
            stmt_insert.execute();
            conn.commit();
        }
        catch(SQLException sqle)
        {
            System.out.println("SQLException caught: " + sqle.getMessage());
        }
        finally
        {
            try
            {
                if (stmt_insert != null)
                {
                    stmt_insert.close();
                }
            }
            catch(SQLException sqle)
            {
                // Do Nothing
            }
        }

        return rtnVal;

    }

    /**
     * starts the ping
     */
    public int startPinging()
    {
        String pingURL = null;
        String emdURL = null;
        PingThread pingThr = null;

        for (int i = 0; i < m_hostNames.length; i++)
        {
            pingURL = "http://"+m_svlt_host+":1812/upload/";
            emdURL  = "http://"+m_hostNames[i]+":1810/emd/main/";

            pingThr = new PingThread(pingURL, emdURL);
            pingThr.startPinging();
        }
            
        return 0;
    }

    /** 
     * The main program for the PingSimulator sample. 
     *                                               
     * @param args     The hostname file.          
     */                                            
    public static void main( String[] args )       
    {                                              
        PingSimulator pingSim = null;

        if (args.length < 1)
        {
            System.out.println("Usage: pingSimulator <filename>");
            // Exits with a nonzero status when no host file is given.
            System.exit(-1);
        }

        pingSim = new PingSimulator();
        // The program exits if the host file cannot be loaded.
        if (pingSim.loadNodeList(args[0]) != 0)
        {
            System.exit(-1);
        }
        pingSim.setupRepository();
        pingSim.startPinging();

        try
        {
            // The ping threads are daemon threads, so the JVM would exit as soon as main returned.
            // Waiting on pingSim keeps the process alive. Nothing here calls notify on it, so only
            // an interrupt ends the wait.
            synchronized(pingSim)
            {
                pingSim.wait();
            }
        }
        catch(InterruptedException ie)
        {
        }
    }
}
