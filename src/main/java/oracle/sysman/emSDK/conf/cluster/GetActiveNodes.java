/*
 * Command-line tool that reads the global installation inventory, finds the Oracle home whose
 * location equals the given path, and reports its cluster nodes and their host names.
 * getActiveNodes does the lookup and fills a two-slot array with node and host name arrays that
 * line up by index. printActiveNodes prints those arrays. getLocalHost and getLocalNode resolve
 * each host name and pick the entry whose address equals this machine's. Results print a numeric
 * status line first and then the data; each checked failure prints its code and a message and
 * exits the process with that code.
 */
package oracle.sysman.emSDK.conf.cluster;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.sysman.oii.oiic.OiicDetachedInventorySession;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInstallXMLStreamReader;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterOps;
import oracle.sysman.oii.oiip.oiipg.OiipgPropertyLoader;

/**
 *  This class provides a command-lined interface for getting the active node names from the oracle inventory files.
 *
 *  This class can be invoked with the following parameters:
 *  <p>
 *  Example:
 *  <PRE>
 *      GetActiveNodes ORACLE_HOME
 *      GetActiveNodes getLocalHost
 *      GetActiveNodes getLocalNode
 *  </PRE>
 */
public class GetActiveNodes
{
    /**
     * Exit codes; each is printed as the first stdout line before the process exits with it, and
     * NO_ERROR precedes normal output.
     */
    private static int NO_ERROR = 0;
    private static int ERROR_LOCK = 1;
    private static int ERROR_MASTER_ACCESS = 2;
    private static int ERROR_NO_INSTALLED_OH = 3;
    private static int ERROR_NO_SUCH_OH = 4;
    private static int ERROR_NO_NODES = 5;
    private static int ERROR_GETTING_LOCAL_NODE_NAME = 6;
    private static int ERROR_GETTING_LOCAL_HOST_NAME = 7;
    private static int ERROR_WRONG_ARGUMENTS = 8;
    private static int ERROR_GETTING_HOST_NAME_LIST = 9;
    private static int ERROR_UNKNOWN = 99;

    public GetActiveNodes()
    {
    }

    /**
     *  main method
     *  @param arguments the command-line arguments
     */
    public static void main( String[] arguments )
    {
        parseArguments( arguments );
    }

    /**
     * The first argument selects the mode: getLocalHost and getLocalNode match case-insensitively,
     * and any other value is taken as an Oracle home location whose nodes are listed.
     */
    static void parseArguments( String[] arguments )
    {
          // check arguments
        if ((arguments != null) && (arguments.length <= 0))
        {
            System.out.println(ERROR_WRONG_ARGUMENTS);
            System.out.println("Invalid set of arguments");
            System.exit(ERROR_WRONG_ARGUMENTS);
        }
        else if (arguments[0].equalsIgnoreCase("getLocalHost"))
        {
            printLocalHost();
        }
        else if (arguments[0].equalsIgnoreCase("getLocalNode"))
        {
            printLocalNode();
        }
        else
        {
            printActiveNodes(arguments);
        }
    }

    static void printActiveNodes(String[] arguments)
    {
        // Slot 0 receives the node names and slot 1 the host names; getActiveNodes either fills
        // both slots or exits the process.
        String[][] nodeHostListArray = new String[2][];

        String oracleHome = arguments[0];
        getActiveNodes(oracleHome, nodeHostListArray);

        String nodeList = "", hostList = "";

        String[] nodeNameArray = nodeHostListArray[0];
        String[] hostNameArray = nodeHostListArray[1];

        int nodeListIndex = 0, hostListIndex = 1;

        // Builds comma-separated lists in matching order; for nodes n1, n2 with hosts h1, h2 the
        // output is 0, then n1,n2, then h1,h2.
        for (int cntr = 0; cntr < nodeNameArray.length; cntr++)
        {
            nodeList = nodeList.equals("") ? nodeNameArray[cntr] : nodeList + "," + nodeNameArray[cntr];
            String hostName = hostNameArray[cntr];

            hostList = hostList.equals("") ? hostName : hostList + "," + hostName;
        }

        System.out.println( NO_ERROR);
        System.out.println( nodeList);
        System.out.println( hostList);
        System.exit(NO_ERROR);
    }

    /**
     * Fills nodeHostListArray for the first inventory home whose location matches oracleHome and
     * then returns; each failure it checks for ends in System.exit instead of a return.
     */
    static void getActiveNodes(String oracleHome, String[][] nodeHostListArray)
    {
        int exceptionSignal = NO_ERROR;

          // create an Oiic session
        String installLocation = "";

        OiicDetachedInventorySession session = new OiicDetachedInventorySession("getActiveNodes", "10.1.0.3.0");
        session.initSession();

          // create an Install Inventory object
        OiiiInstallInventory inventory = session.createInstallInventory();
          // locate the inventory
        try
        {
            // The property loader supplies the inventory directory. A null or empty result, or an
            // IOException, only records ERROR_MASTER_ACCESS here, so loading is still attempted
            // below.
            installLocation = new OiipgPropertyLoader().getLocationFileLoc();
    
            // check to see if attempt to locate inventory failed.
            if (installLocation == null || installLocation.length() == 0)

            {
                System.out.println( ERROR_MASTER_ACCESS);
                System.out.println( "Attempt to locate inventory failed.  No inventory location available." );
                exceptionSignal = ERROR_MASTER_ACCESS;
            }
        }
        catch (IOException e)
        {
            System.out.println( ERROR_MASTER_ACCESS);
            System.out.println( "Attempt to locate inventory failed: " + e.getMessage());

            exceptionSignal = ERROR_MASTER_ACCESS;
        }

        File invDir = new File(installLocation);
        invDir = new File(invDir, "ContentsXML");
        File invFile = new File(invDir, "inventory.xml");

        Vector home_list = null;

          // load the inventory from the file
        try
        {
            FileInputStream fis = new FileInputStream(invFile);

            home_list = inventory.loadHomesFromStream(fis, OiiiInstallXMLStreamReader.getReader() );
        }
        catch (FileNotFoundException e)
        {
            String error = e.getMessage();
            System.out.println( error + "\n" + installLocation );

            exceptionSignal = ERROR_MASTER_ACCESS;
        }
        catch (IOException e)
        {
            String error = e.getMessage();
            System.out.println( error + "\n" + installLocation );

            exceptionSignal = ERROR_MASTER_ACCESS;
        }

        // Failures from locating and from loading are checked together here, so both messages may
        // be printed before the single exit with ERROR_MASTER_ACCESS.
        if(exceptionSignal > 0)
        {
            System.exit(exceptionSignal);
        }

          // no installed products found
        if ( home_list == null )
        {
            System.out.println( ERROR_NO_INSTALLED_OH);
            System.out.println( "Oracle global inventory found but no installed products detected." );
            System.exit(ERROR_NO_INSTALLED_OH);
        }

        session.endSession();
          // now find the target Oracle home from the inventory
        OiiiOracleHomeInfo target_detail = null;
        int home_id_number = 0;
        String home_name = null;

        Enumeration entries = home_list.elements();

        while ( entries.hasMoreElements() )
        {
            OiiiOracleHomeInfo detail = (OiiiOracleHomeInfo)entries.nextElement();
            String location = detail.getLocation();

            // The location must equal oracleHome apart from letter case, with no path
            // normalization: /u01/oh and /U01/OH match, but /u01/oh/ does not.
            int difference = location.compareToIgnoreCase(oracleHome);
            if(difference == 0)
            {
                Vector activeNodes = detail.getNodeList();

                Enumeration nodes = activeNodes.elements();
                ArrayList nodeListArray = new ArrayList();
                      // get the first available cluster node. Could be RAC or Non-RAC

                String nodeName = "";

                // A matching home with an empty node list exits with ERROR_NO_NODES; otherwise
                // every node, the first included, is collected as its toString value.
                if (nodes.hasMoreElements())
                {
                    nodeName = (nodes.nextElement()).toString();
                    nodeListArray.add(nodeName);
                }
                else
                {
                    System.out.println( ERROR_NO_NODES);
                    System.out.println("Possibly Non-RAC. No Cluster nodes found in " + oracleHome);
                    System.exit(ERROR_NO_NODES);
                }
                      // get the other active nodes from  the list and append it to the listArray
                while (nodes.hasMoreElements())
                {
                    nodeName = (nodes.nextElement()).toString();
                    nodeListArray.add(nodeName);
                }

                String[] hostNameList = null;

                String[] nodeNameList = new String[nodeListArray.size()];
                nodeListArray.toArray(nodeNameList);

                try
                {
                    // Host names come from OiipgClusterOps for the same node names; getLocalNode
                    // relies on hostNameList[i] belonging to nodeNameList[i].
                    hostNameList = OiipgClusterOps.getHostNames(nodeNameList);
                }
                catch(ClusterInfoException cie)
                {
                    System.out.println(ERROR_GETTING_HOST_NAME_LIST);
                    System.out.println("Unable to get the HostNameList");
                    System.out.println(cie.getLocalizedMessage());
                    System.out.println(cie.toString());

                    System.exit(ERROR_GETTING_HOST_NAME_LIST);
                }

                  // now set the parameters of the nodeHostListArray
                nodeHostListArray[0] = nodeNameList;
                nodeHostListArray[1] = hostNameList;

                return;
            }
        }

        System.out.println( ERROR_NO_SUCH_OH);
        System.out.println( "Cannot locate entries for " + oracleHome );
        System.exit(ERROR_NO_SUCH_OH);
    }

    static String getLocalHost()
    {
        String localHostName = null;

        String[][] nodeHostListArray = new String[2][];

        // ORACLE_HOME is read as a Java system property, set with -D, not as an environment
        // variable.
        String oracleHome = System.getProperty("ORACLE_HOME");
        getActiveNodes(oracleHome, nodeHostListArray);

        String[] nodeNameArray = nodeHostListArray[0];
        String[] hostNameArray = nodeHostListArray[1];

        String localNodeName = null;

        try
        {
            // Each listed host is resolved and compared with the local address using
            // InetAddress.equals, which compares IP addresses; the first match wins.
            InetAddress inetLocalHost = InetAddress.getLocalHost();
            for (int cntr = 0; cntr < hostNameArray.length; cntr++)
            {
                InetAddress inetHost = InetAddress.getByName(hostNameArray[cntr]);
                  // check if the inetLocalHost is the same as inetHost
                if (inetLocalHost.equals(inetHost))
                {
                    localHostName = hostNameArray[cntr];
                    break;
                }
            }
        }
        catch ( Exception ex )
        {
              // just return null;
        }


        // Any exception, such as one host name that fails to resolve, abandons the search, so null
        // is returned even if a later host would have matched.
        return localHostName;
    }

    static void printLocalHost()
    {
        String localHostName = getLocalHost();

        // A null or empty name exits with ERROR_GETTING_LOCAL_HOST_NAME; on success the method
        // prints NO_ERROR and the name, and returns without calling System.exit.
        if (localHostName == null ||  localHostName.length() <= 0)
        {
            System.out.println(ERROR_GETTING_LOCAL_HOST_NAME);
            System.out.println("Unable to get the localHostName");
            System.exit(ERROR_GETTING_LOCAL_HOST_NAME);
        }

        System.out.println( NO_ERROR);
        System.out.println( localHostName);
    }


    /**
     * Runs the same search as getLocalHost but returns the node name at the index of the first
     * host whose address matches the local one; the result is null when none matches or resolution
     * throws.
     */
    static String getLocalNode()
    {
        String[][] nodeHostListArray = new String[2][];

        String oracleHome = System.getProperty("ORACLE_HOME");
        getActiveNodes(oracleHome, nodeHostListArray);

        String[] nodeNameArray = nodeHostListArray[0];
        String[] hostNameArray = nodeHostListArray[1];

        String localNodeName = null;

        try
        {
            InetAddress inetLocalHost = InetAddress.getLocalHost();
            for (int cntr = 0; cntr < hostNameArray.length; cntr++)
            {
                InetAddress inetHost = InetAddress.getByName(hostNameArray[cntr]);
                  // check if the inetLocalHost is the same as inetHost
                if (inetLocalHost.equals(inetHost))
                {
                    localNodeName = nodeNameArray[cntr];
                    break;
                }
            }
        }
        catch ( Exception ex )
        {
              // just return null;
        }


        return localNodeName;
    }

    static void printLocalNode()
    {
        String localNodeName = getLocalNode();

        // A null or empty node name exits with ERROR_GETTING_LOCAL_NODE_NAME; on success the
        // method prints NO_ERROR and the node name and returns normally.
        if(localNodeName == null ||  localNodeName.length() <= 0)
        {
            System.out.println(ERROR_GETTING_LOCAL_NODE_NAME);
            System.out.println("Unable to get the localNodeName");
            System.exit(ERROR_GETTING_LOCAL_NODE_NAME);
        }

        System.out.println(NO_ERROR);
        System.out.println(localNodeName);

    }
}
