package oracle.sysman.emcp.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.emcp.IEMCAConstants;
import oracle.sysman.emcp.exception.PortManagerException;
import oracle.sysman.emcp.resource.ResourceBundleManager;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Class for finding and modifying ports used by the program
 *
 * This class is designed for use by any program that needs to
 * dynamically keep track of and provide unused ports.
 */
public class PortManager
{
    /**
     * Every collection here is static, so ports marked by one instance are seen by all others for
     * the life of the JVM. Entries are kept as strings, so "080" and "80" count as different
     * ports.
     */
    private static Logger m_logger = EMCALogManager.getLogger();
    private static Vector usedPorts = new Vector();
    private static Vector configuredPorts = new Vector();
    private static Vector currentdbcPorts = new Vector();
    private static Properties m_emcaProps;

    /**
     * Loads the port defaults and ranges once, from the props file under the ORACLE_HOME system
     * property. If that file cannot be read, built-in values are used instead.
     */
    static
    {
        String emcaPropsLoc = new StringBuffer().append(System.getProperty("ORACLE_HOME"))
                                                .append(File.separator).append(IEMCAConstants.EMCA_PROPS).toString();
        m_emcaProps = FileUtil.getProperties(emcaPropsLoc);
        if(m_emcaProps == null)
        {
            m_logger.log(Level.WARNING, ResourceBundleManager.getString("EMCA_PROP_FILE_NOT_FOUND"),
                         new String[] {emcaPropsLoc });
            // A default of -1 fails isPortValid, so JMS and RMI skip the default and go straight
            // to their ranges. Agent and HTTP have real defaults that are tried first.
            m_emcaProps = new Properties();
            m_emcaProps.setProperty("JMS_PORT_MAX", Integer.toString(5559));
            m_emcaProps.setProperty("JMS_PORT_MIN", Integer.toString(5540));
            m_emcaProps.setProperty("JMS_PORT_DEFAULT", Integer.toString(-1));

            m_emcaProps.setProperty("RMI_PORT_MAX", Integer.toString(5539));
            m_emcaProps.setProperty("RMI_PORT_MIN", Integer.toString(5520));
            m_emcaProps.setProperty("RMI_PORT_DEFAULT", Integer.toString(-1));

            m_emcaProps.setProperty("AGENT_PORT_MAX", Integer.toString(1849));
            m_emcaProps.setProperty("AGENT_PORT_MIN", Integer.toString(1830));
            m_emcaProps.setProperty("AGENT_PORT_DEFAULT", Integer.toString(3938));

            m_emcaProps.setProperty("DBCONTROL_HTTP_PORT_MAX", Integer.toString(5519));
            m_emcaProps.setProperty("DBCONTROL_HTTP_PORT_MIN", Integer.toString(5500));
            m_emcaProps.setProperty("DBCONTROL_HTTP_PORT_DEFAULT", Integer.toString(1158));
        }
    }

    /**
     * Finds the first unused port in the given range.
     *
     * @param beginrange Beginning of the port range to search.
     * @param endrange End of the port range to search.
     * @return String representation of first found usable port between beginrange
     * and endrange, inclusive. If one cannot be found an empty string is returned.
     */
    public String getFreePortInRange(int beginrange, int endrange)
    {
        return getFreePortInRange(beginrange, endrange, null);
    }

    /**
     * Finds the first unused port in the given range for the given node list.
     *
     * @param beginrange Beginning of the port range to search.
     * @param endrange End of the port range to search.
     * @param nodeList The nodelist string array to check the port against.
     * @return String representation of first found usable port between beginrange
     * and endrange, inclusive. If one cannot be found an empty string is returned.
     */
    public String getFreePortInRange(int beginrange, int endrange, String nodeList[])
    {
        // An empty string means no port was found; callers test for it rather than for null.
        if((beginrange < 0) || (endrange > 65536) || (beginrange > endrange))
        {
            return "";
        }

        // Both ends of the range are inclusive. For example, 5540..5559 checks 20 ports.
        for(int i = beginrange; i <= endrange; i++)
        {

            // Ports from earlier searches or from config files are skipped without a bind test.
            if(usedPorts.contains(Integer.toString(i)))
            {
                continue;
            }
            if(isPortFree(i, nodeList))
            {
                markPortUsed(Integer.toString(i));
                return Integer.toString(i);
            }
            else
            {
                // A port that fails the bind test is also marked, so later searches in the same
                // run skip it and do not probe it again.
                markPortUsed(Integer.toString(i));
            }
        }
        return "";
    }

    /**
     * Finds the used ports from the given file using the given separator.
     *
     * Example: If the format of linestosearch is "jms-ip-address = 203.0.113.92"
     * seperator would be "=" and all used ports would be counted from this.
     *
     * @param file Full path to file to search.
     * @param separator What character or text used to separate the port from the
     * rest of the line that is irrelevant for purposes of what ports are being used.
     */
    public boolean findUsedPortsFromFile(String file, String separator)
    {
        String line = null;
        String port = null;
        BufferedReader br = null;
        FileReader fr = null;
        int index = 0;
        try
        {
            fr = new FileReader(file);
            br = new BufferedReader(fr);

            while((line = br.readLine()) != null)
            {
                // The port is taken as everything after the last occurrence of the separator, and
                // only one character is skipped. With "=", the line "JMS_PORT = 5540" yields
                // "5540".
                index = line.lastIndexOf(separator);
                if(index != -1)
                {
                    port = line.substring(index + 1);
                    port = port.trim();
                    // Stops at the first value that is not a number and returns false. Ports from
                    // earlier lines stay marked.
                    if(!markPortUsed(port))
                    {
                        return false;
                    }
                }
            }
        }
        catch(Exception e)
        {
            m_logger.log(Level.CONFIG,
                         new StringBuffer().append("Could not find or correctly parse file ").append(
                                 file).append(" with separator ").append(separator).toString());
            return false;
        }
        finally
        {
            try
            {
                if(br != null)
                {
                    br.close();
                }
            }
            catch(Exception e)
            {}
            try
            {
                if(fr != null)
                {
                    fr.close();
                }
            }
            catch(Exception e)
            {}
        }
        return true;
    }

    /**
     * Marks the provided port as used so that getFreePortInRange will not return this
     * port. This method will retain all information from prior searches(such as
     * results from findUsedPortsFromFile and prior calls to markPortUsed).
     *
     * @param port Port to mark as used
     * @return False is port is not valid and true otherwise
     */
    public boolean markPortUsed(String port)
    {
        return markPortUsed(port, false);
    }

    /**
     * Every valid port goes into usedPorts. A port that belongs to the DBConsole being configured
     * goes into currentdbcPorts; any other port goes into configuredPorts. isPortInUse depends on
     * this split.
     */
    public boolean markPortUsed(String port, boolean isCurDbcPort)
    {

        // Null, empty and non-numeric values are rejected without being recorded. Callers pass
        // lookup results straight in, and those may be null.
        if(port == null || port.length() == 0)
        {
            return false;
        }
        if(!GeneralUtil.isANumber(port))
        {
            return false;
        }
        // The contains checks keep each vector free of duplicates.
        if(!usedPorts.contains(port))
        {
            usedPorts.addElement(port);
        }
        if(isCurDbcPort)
        {
            if(!currentdbcPorts.contains(port))
            {
                currentdbcPorts.addElement(port);
            }
        }
        else
        {
            if(!configuredPorts.contains(port))
            {
                configuredPorts.addElement(port);
            }
        }
        return true;
    }


    /**
     * Looks through the given XML file for usage of the given attribute inside the given tag.
     * @param file The XML file to search
     * @param tag The XML tag to look for within the above file
     * @param attribute The attribute within the above tag to check for in order to find ports used.
     */
    public String findUsedPortsFromXML(String file, String tag, String attribute)
    {
        FileReader fr = null;
        String port = null;
        try
        {

            // Create a non-validating XML parser
            DOMParser parser = new DOMParser();
            // Validation is off, so the file is parsed without loading a DTD or schema.
            parser.setValidationMode(0);
            parser.setAttribute("oracle.xml.parser.XMLParser.Standalone", Boolean.TRUE);

            fr = new FileReader(file);
            parser.parse(fr);
            XMLDocument doc = parser.getDocument();
            // The "//" prefix matches the tag at any depth in the document.
            NodeList nodes = doc.selectNodes(new StringBuffer().append("//").append(tag).toString());
            for(int i = 0; i < nodes.getLength(); i++)
            {
                Node n = nodes.item(i);
                NamedNodeMap attrMap = n.getAttributes();
                if(attrMap != null && attrMap.getNamedItem(attribute) != null)
                {
                    port = attrMap.getNamedItem(attribute).getNodeValue().trim();
                    if(GeneralUtil.isANumber(port))
                    {
                        return port;
                    }
                }
            }
            return null;
        }
        catch(Exception e)
        {
            m_logger.log(Level.CONFIG,
                         new StringBuffer().append("Could not find or correctly parse file ").append(
                                 file).append(" in searching for tag ").append(tag).append(
                                 " with attribute ").append(attribute).toString(), e);
        }
        finally
        {
            try
            {
                if(fr != null)
                {
                    fr.close();
                }
            }
            catch(Exception e)
            {}
        }
        return null;
    }

    /**
     * Displays used ports, both checked and a result of marking.
     *
     */
    public void printUsedPorts()
    {
        for(int i = 0; i < usedPorts.size(); i++)
        {
            System.out.println(usedPorts.elementAt(i));
        }
    }

    /**
     * Checks if a port is currently in use based on whether it is possible
     * to bind to the provided port on the computer the program is being run on.
     *
     * @param port Port to be tested.
     * @return True if the port is free and false if it is not.
     */
    public boolean isPortFree(String port)
    {
        return isPortFree(port, null);
    }

    /**
     * Checks if a port is currently in use based on whether it is possible
     * to bind to the provided port on the computer the program is being run on,
     * or on the given nodes if a node list is given.
     *
     * @param port Port to be tested.
     * @param nodeList The nodelist string array to check the port against.
     * @return True if the port is free and false if it is not.
     */
    public boolean isPortFree(String port, String nodeList[])
    {
        if(!isPortValid(port))
        {
            return false;
        }
        return isPortFree(Integer.parseInt(port), nodeList);
    }

    /**
     * Checks if a port is currently in use based on whether it is possible
     * to bind to the provided port on the computer the program is being run on.
     *
     * @param port Port to be tested.
     * @return True if the port is free and false if it is not.
     */
    protected boolean isPortFree(int port)
    {
        return isPortFree(port, null);
    }

    /**
     * Checks if a port is currently in use based on whether it is possible
     * to bind to the provided port on the computer the program is being run on,
     * or on the given nodes if a node list is given.
     *
     * @param port Port to be tested.
     * @param nodeList The nodelist string array to check the port against.
     * @return True if the port is free and false if it is not.
     */
    protected boolean isPortFree(int port, String nodeList[])
    {
        ServerSocket s = null;
        InetAddress[] allHostInetAddresses = null;
        InetAddress localInetAddress = null;

        // With a node list, the check is left entirely to ClusterUtil and no local bind is tried.
        if(nodeList != null && nodeList.length > 0)
        {
            return ClusterUtil.isPortAvailable(nodeList, String.valueOf(port));
        }

        try
        {
            localInetAddress = InetAddress.getLocalHost();
            String hostName = localInetAddress.getHostName();
            allHostInetAddresses = InetAddress.getAllByName(hostName);
            localInetAddress = InetAddress.getByName("127.0.0.1");
        }
        catch(UnknownHostException uhe)
        {
            m_logger.log(Level.CONFIG, "Cannot determine IP address");
        }

        try
        {
            if(allHostInetAddresses != null)
            {
                for(int i = 0; i < allHostInetAddresses.length; i++)
                {
                    s = new ServerSocket(port, 0, allHostInetAddresses[i]);
                    s.close();
                    s = null;
                }
            }
            if(localInetAddress != null)
            {
                s = new ServerSocket(port, 0, localInetAddress);
                s.close();
                s = null;
            }
            s = new ServerSocket(port);
            s.close();
            s = null;
            return true;
        }
        catch(IOException ioe)
        {
            return false;
        }
    }

    /**
     * Checks if a port fits within the mathematical range for
     * a port number.
     *
     * @param port Port to be tested.
     * @return True if the port is in a valid range and false if it is not.
     */
    public boolean isPortValid(String port)
    {
        if(port == null || port.length() == 0)
        {
            return false;
        }
        // Accepts 1 through 65535. Port 0 is rejected.
        return GeneralUtil.isANumber(port) && Integer.parseInt(
                port) > 0 && Integer.parseInt(port) < 65536;
    }

    /**
     * Gathers all the configured EM ports by retrieving them from the relevant files then
     * and loading them into a map.
     *
     * @param oracleHome Full path of the ORACLE_HOME that uses the given ip to be checked.
     * @param localHost The local host.
     * @param node the node.
     * @param sid System Identifier for the database.
     * @param map Ports already known by the caller; missing ones are read from the config files.
     * @param portsFile The ports file to load if the map holds none of the ports.
     * @return Map with the configured ports.
     */
    public Map getConfiguredPorts(String oracleHome, String localHost, String node, String sid,
                                  Map map, String portsFile) throws PortManagerException
    {
        File emconfigdir = new File(FileUtil.getStateDir(oracleHome, localHost, node, sid));
        File oc4jconfigdir = new File(FileUtil.getOC4JDir(oracleHome, localHost, node, sid));

        if(emconfigdir.isDirectory() && oc4jconfigdir.isDirectory())
        {

            if(map == null)
            {
                map = new HashMap();
            }

            // The ports file is read only when the map has none of the four ports.
            map = loadPortsFileInMapIfReqd(portsFile, map);
            String jms_port = (String)map.get("JMS_PORT");
            String rmi_port = (String)map.get("RMI_PORT");
            String http_port = (String)map.get("DBCONTROL_HTTP_PORT");
            String agent_port = (String)map.get("AGENT_PORT");

            // Get all the ports from the provided files, else use the map
            // provided by caller
            if(jms_port == null || jms_port.length() == 0)
            {
                jms_port = findUsedPortsFromXML(new StringBuffer().append(oc4jconfigdir).append(
                        File.separator).append(IEMCAConstants.JMS_XML_RELATIVE_PATH).toString(),
                                                "jms-server", "port");
            }

            if(rmi_port == null || rmi_port.length() == 0)
            {
                rmi_port = findUsedPortsFromXML(new StringBuffer().append(oc4jconfigdir).append(
                        File.separator).append(IEMCAConstants.RMI_XML_RELATIVE_PATH).toString(),
                                                "rmi-server", "port");
            }

            if(http_port == null || http_port.length() == 0)
            {
                http_port = findUsedPortsFromXML(new StringBuffer().append(oc4jconfigdir).append(
                        File.separator).append(IEMCAConstants.HTTP_WEB_SITE_XML_RELATIVE_PATH).toString(),
                                                 "web-site",
                                                 "port");
            }

            if(agent_port == null || agent_port.length() == 0)
            {

                // this function will not throw exception if parsing fails
                agent_port = getAgentPort(new StringBuffer().append(emconfigdir).append(
                        File.separator).append(IEMCAConstants.EMD_PROPS).toString());
            }

            HashMap resultMap = new HashMap();
            String errmsg;
            // The checks are nested in the order JMS, RMI, HTTP, agent. The exception names the
            // file of the first port that is missing, even if later ports are missing too.
            if(jms_port != null && jms_port.length() != 0)
            {
                resultMap.put("JMS_PORT", jms_port);
                if(rmi_port != null && rmi_port.length() != 0)
                {
                    resultMap.put("RMI_PORT", rmi_port);
                    if(http_port != null && http_port.length() != 0)
                    {
                        resultMap.put("DBCONTROL_HTTP_PORT", http_port);
                        if(agent_port != null && agent_port.length() != 0)
                        {
                            resultMap.put("AGENT_PORT", agent_port);
                        }
                        else
                        {
                            errmsg = ResourceBundleManager.getString("ERROR_INCOMPLETE_EM_CONFIG",
                                                                     new String[] {
                                                                         new StringBuffer().append(
                                                                                 emconfigdir)
                                                                                           .append(
                                                                                           File.separator)
                                                                                           .append(
                                                                                           IEMCAConstants.EMD_PROPS)
                                                                                           .toString() });
                            m_logger.log(Level.CONFIG, errmsg);
                            throw new PortManagerException(errmsg);
                        }
                    }
                    else
                    {
                        errmsg = ResourceBundleManager.getString("ERROR_INCOMPLETE_EM_CONFIG",
                                                                 new String[] {
                                                                     new StringBuffer().append(
                                                                             oc4jconfigdir).append(
                                                                             File.separator).append(
                                                                             IEMCAConstants.HTTP_WEB_SITE_XML_RELATIVE_PATH)
                                                                                       .toString() });
                        m_logger.log(Level.CONFIG, errmsg);
                        throw new PortManagerException(errmsg);
                    }
                }
                else
                {
                    errmsg = ResourceBundleManager.getString("ERROR_INCOMPLETE_EM_CONFIG",
                                                             new String[] {
                                                                 new StringBuffer().append(
                                                                         oc4jconfigdir).append(
                                                                         File.separator).append(
                                                                         IEMCAConstants.RMI_XML_RELATIVE_PATH)
                                                                                   .toString() });
                    m_logger.log(Level.CONFIG, errmsg);
                    throw new PortManagerException(errmsg);
                }
            }
            else
            {
                errmsg = ResourceBundleManager.getString("ERROR_INCOMPLETE_EM_CONFIG",
                                                         new String[] {
                                                             new StringBuffer().append(
                                                                     oc4jconfigdir).append(
                                                                     File.separator).append(
                                                                     IEMCAConstants.JMS_XML_RELATIVE_PATH)
                                                                               .toString() });
                m_logger.log(Level.CONFIG, errmsg);
                throw new PortManagerException(errmsg);
            }
            // The log line has the form oracleHome:localHost:node:sid:inputMap:portsFile:result.
            m_logger.log(Level.CONFIG,
                         new StringBuffer().append(oracleHome).append(":").append(localHost).append(
                                 ":").append(node).append(":").append(sid).append(":").append(map.toString())
                                           .append(":").append(portsFile).append(":").append(
                                 resultMap).toString());
            return resultMap;
        }
        else
        {
            throw new PortManagerException("EM not Configured");
        }
    }

    /**
     * Retrieves the agent port from the given EM config file.
     *
     * @param path Full path of the EM Config settings file
     * @return String representation of the Agent port, if it is found in the file. If
     * it is not found, or the file is not found or readable null is returned.
     */
    public String getAgentPort(String path)
    {
        String port = null;
        Properties emdprops = FileUtil.getProperties(path, false);
        if(emdprops != null)
        {
            String emd_url = emdprops.getProperty("EMD_URL");
            if(emd_url != null && emd_url.length() != 0)
            {
                String[] results = emd_url.split(":");
                if(results.length >= 3)
                {
                    int index = results[2].indexOf('/');
                    // If the third piece has no '/', no port is taken and null is returned.
                    if(index != -1)
                    {
                        port = results[2].substring(0, index);
                    }
                }
            }
        }
        if(port == null || !GeneralUtil.isANumber(port))
        {
            m_logger.log(Level.CONFIG, "Cannot parse EMD_URL correctly. No port identified");
            return null;
        }
        return port;
    }


    /**
     * Finds all currently used ports, calls the getFree*Port methods and returns a map with all the
     * properties required to run DBConsole.
     *
     * @param oraHome Full path of the ORACLE_HOME that uses the given ip to be checked.
     * @param localHost The localHost .
     * @param localNode The localNode .
     * @param sid System Identifier for the database.
     * @param map Ports requested by the caller.
     * @param portsFile The ports file to load if the map holds none of the ports.
     *
     * @throws PortManagerException When ports cannot be found.
     *
     * @return Map with currently existing, and new used ports as outlined above.
     */
    public Map getFreePorts(String oraHome, String localHost, String localNode, String sid,
                            Map map, String portsFile) throws PortManagerException
    {
        return getFreePorts(oraHome, localHost, localNode, sid, map, portsFile, null);
    }


    /**
     * Finds all currently used ports, calls the getFree*Port methods and returns a map with all the
     * properties required to run DBConsole.
     *
     * @param oraHome Full path of the ORACLE_HOME that uses the given ip to be checked.
     * @param localHost The localHost .
     * @param localNode The localNode .
     * @param sid System Identifier for the database.
     * @param map Ports requested by the caller.
     * @param portsFile The ports file to load if the map holds none of the ports.
     * @param nodeList Nodelist string array.
     *
     * @throws PortManagerException When ports cannot be found.
     *
     * @return Map with currently existing, and new used ports as outlined above.
     */
    public Map getFreePorts(String oraHome, String localHost, String localNode, String sid,
                            Map map, String portsFile,
                            String nodeList[]) throws PortManagerException
    {
        // Marks every port already configured in all known homes before choosing any new port, so
        // the ranges skip them.
        markAllUsedPorts(oraHome, localHost, localNode, sid);

        // Retrieve ports defined in the ports file
        if(map == null)
        {
            map = new HashMap();
        }
        map = loadPortsFileInMapIfReqd(portsFile, map);

        HashMap resultMap = new HashMap();
        ArrayList errorList = new ArrayList();

        // Each port type is tried separately and every failure is collected. One exception then
        // lists all port types that could not be assigned.
        try
        {
            // The order matters: an earlier choice is marked used before the later searches run.
            resultMap.put("JMS_PORT", getFreeJMSPort(map, nodeList));
        }
        catch(PortManagerException pme)
        {
            errorList.add(pme.getLocalizedMessage());
        }

        try
        {
            resultMap.put("RMI_PORT", getFreeRMIPort(map, nodeList));
        }
        catch(PortManagerException pme)
        {
            errorList.add(pme.getLocalizedMessage());
        }

        try
        {
            resultMap.put("DBCONTROL_HTTP_PORT", getFreeDBControlPort(map, nodeList));
        }
        catch(PortManagerException pme)
        {
            errorList.add(pme.getLocalizedMessage());
        }

        try
        {
            resultMap.put("AGENT_PORT", getFreeAgentPort(map, nodeList));
        }
        catch(PortManagerException pme)
        {
            errorList.add(pme.getLocalizedMessage());
        }

        if(errorList.size() > 0)
        {
            String err[] = new String[errorList.size()];
            errorList.toArray(err);
            String errmsg = GeneralUtil.convertArrayToString(err);
            throw new PortManagerException(ResourceBundleManager.getString("ERROR_GETTING_FREE_PORTS",
                                                                           new String[] {
                                                                               errmsg }));
        }

        m_logger.log(Level.CONFIG,
                     new StringBuffer().append(oraHome).append(":").append(localHost).append(":").append(
                             localNode).append(":").append(sid).append(":").append(map.toString()).append(":")
                                       .append(portsFile).append(":").append(resultMap).toString());
        return resultMap;
    }


    /**
     * Checks for a JMS port in the given map. If one is found it is marked as used and
     * returned. Otherwise the default port from emca.props is used if it is valid and
     * not in use, else the first free port in the configured JMS port range.
     *
     * @param map Map to check for a known value of the port, if it should exist.
     *
     * @return String representation of the port to be used.
     *
     * @throws PortManagerException When a free port could not be found.
     */
    public String getFreeJMSPort(Map map, String nodeList[]) throws PortManagerException
    {
        if(map != null)
        {
            String port = (String)map.get("JMS_PORT");
            if(port != null && port.length() != 0)
            {
                isPortInUse(port, nodeList);
                markPortUsed(port);
                return port;
            }
        }

        // No port given by the caller: try the configured default,
        // then the configured range
        int ianaJMSPort = -1;
        String value = null;
        if(m_emcaProps != null)
        {
            value = (String)m_emcaProps.get("JMS_PORT_DEFAULT");
            if(GeneralUtil.isANumber(value))
            {
                ianaJMSPort = Integer.parseInt(value);
            }
        }
        String port = Integer.toString(ianaJMSPort);
        if(isPortValid(port))
        {
            // showWarn is false here: a busy default is expected and simply leads on to the range
            // search.
            if(!isPortInUse(port, nodeList, false))
            {
                markPortUsed(port);
                return port;
            }
        }

        // These fallbacks match the built-in defaults in the static block and apply only when the
        // props lack numeric values.
        int min = 5540;
        int max = 5559;

        value = null;
        if(m_emcaProps != null)
        {
            value = (String)m_emcaProps.get("JMS_PORT_MIN");
            if(GeneralUtil.isANumber(value))
            {
                min = Integer.parseInt(value);
            }
            value = (String)m_emcaProps.get("JMS_PORT_MAX");
            if(GeneralUtil.isANumber(value))
            {
                max = Integer.parseInt(value);
            }
        }

        // getFreePortInRange marks the returned port itself, so there is no markPortUsed call
        // here.
        port = getFreePortInRange(min, max, nodeList);
        if(port == null || port.length() == 0)
        {
            // The message gives only the range searched, for example "JMS [5540-5559]".
            String errorMsg = new StringBuffer().append("JMS [").append(min).append("-").append(
                    max).append("]").toString();
            throw new PortManagerException(errorMsg);
        }
        return port;
     }

    /**
     * Checks for a RMI port in the given map. If one is found it is marked as used and
     * returned. Otherwise the default port from emca.props is used if it is valid and
     * not in use, else the first free port in the configured RMI port range.
     *
     * @param map Map to check for a known value of the port, if it should exist.
     *
     * @return String representation of the port to be used.
     *
     * @throws PortManagerException When port could not be found.
     */
    public String getFreeRMIPort(Map map, String nodeList[]) throws PortManagerException
    {
        if(map != null)
        {
            String port = (String)map.get("RMI_PORT");
            if(port != null && port.length() != 0)
            {
                // As for JMS, a port given in the map is kept. The in-use check only logs a
                // warning.
                isPortInUse(port, nodeList);
                markPortUsed(port);
                return port;
            }
        }
        // No port given by the caller: try the configured default,
        // then the configured range
        int ianaRMIPort = -1;
        String value = null;
        if(m_emcaProps != null)
        {
            value = (String)m_emcaProps.get("RMI_PORT_DEFAULT");
            if(GeneralUtil.isANumber(value))
            {
                ianaRMIPort = Integer.parseInt(value);
            }
        }
        String port = Integer.toString(ianaRMIPort);
        if(isPortValid(port))
        {
            if(!isPortInUse(port, nodeList, false))
            {
                markPortUsed(port);
                return port;
            }
        }

        int min = 5520;
        int max = 5539;
        value = null;
        if(m_emcaProps != null)
        {
            value = (String)m_emcaProps.get("RMI_PORT_MIN");
            if(GeneralUtil.isANumber(value))
            {
                min = Integer.parseInt(value);
            }

            value = (String)m_emcaProps.get("RMI_PORT_MAX");
            if(GeneralUtil.isANumber(value))
            {
                max = Integer.parseInt(value);
            }
        }


        port = getFreePortInRange(min, max, nodeList);
        if(port == null || port.length() == 0)
        {
            String errorMsg = new StringBuffer().append("RMI [").append(min).append("-").append(
                    max).append("]").toString();
            throw new PortManagerException(errorMsg);
        }
        return port;
    }

    /**
     * Checks for a EM Agent port in the given map. If one is found it is marked as used and
     * returned. Otherwise the default port from emca.props is used if it is valid and
     * not in use, else the first free port in the configured Agent port range.
     *
     * @param map Map to check for a known value of the port, if it should exist.
     *
     * @return String representation of the port to be used.
     *
     * @throws PortManagerException When port could not be found.
     */
    public String getFreeAgentPort(Map map, String nodeList[]) throws PortManagerException
    {
        if(map != null)
        {
            String port = (String)map.get("AGENT_PORT");
            if(port != null && port.length() != 0)
            {
                // As for JMS, a port given in the map is kept. The in-use check only logs a
                // warning.
                isPortInUse(port, nodeList);
                markPortUsed(port);
                return port;
            }
        }
        // No port given by the caller: try the configured default,
        // then the configured range

        int ianaAgentPort = 3938; // Default value to pick up
        String value = null;
        if(m_emcaProps != null)
        {
            value = (String)m_emcaProps.get("AGENT_PORT_DEFAULT");
            if(GeneralUtil.isANumber(value))
            {
                ianaAgentPort = Integer.parseInt(value);
            }
        }
        String port = Integer.toString(ianaAgentPort);
        if(isPortValid(port))
        {
            if(!isPortInUse(port, nodeList, false))
            {
                markPortUsed(port);
                return port;
            }
        }

        int min = 1830;
        int max = 1849;
        value = null;
        if(m_emcaProps != null)
        {
            value = (String)m_emcaProps.get("AGENT_PORT_MIN");
            if(GeneralUtil.isANumber(value))
            {
                min = Integer.parseInt(value);
            }
            value = (String)m_emcaProps.get("AGENT_PORT_MAX");
            if(GeneralUtil.isANumber(value))
            {
                max = Integer.parseInt(value);
            }
        }
        port = getFreePortInRange(min, max, nodeList);
        if(port == null || port.length() == 0)
        {
            // The message shows the default that was tried as well as the range, for example "EM
            // Agent [3938] | [1830-1849]".
            String errorMsg = new StringBuffer().append("EM Agent [").append(
                    ianaAgentPort).append("] | [").append(min).append("-").append(max).append(
                    "]").toString();
            throw new PortManagerException(errorMsg);
        }
        return port;
    }


    /**
     * Checks for a DBConsole HTTP port in the given map. If one is found it is marked as used
     * and returned. Otherwise the default port from emca.props is used if it is valid and
     * not in use, else the first free port in the configured HTTP port range.
     *
     * @param map Map to check for a known value of the port, if it should exist.
     *
     * @return String representation of the port to be used.
     *
     * @throws PortManagerException When port could not be found.
     */
    public String getFreeDBControlPort(Map map, String nodeList[]) throws PortManagerException
    {
        if(map != null)
        {
            String port = (String)map.get("DBCONTROL_HTTP_PORT");
            if(port != null && port.length() != 0)
            {
                // As for JMS, a port given in the map is kept. The in-use check only logs a
                // warning.
                isPortInUse(port, nodeList);
                markPortUsed(port);
                return port;
            }
        }
        // No port given by the caller: try the configured default,
        // then the configured range

        int ianaDBCPort = 1158; // Default value to pick up
        String value = null;
        if(m_emcaProps != null)
        {
            value = (String)m_emcaProps.get("DBCONTROL_HTTP_PORT_DEFAULT");
            if(GeneralUtil.isANumber(value))
            {
                ianaDBCPort = Integer.parseInt(value);
            }
        }
        String port = Integer.toString(ianaDBCPort);
        if(isPortValid(port))
        {
            if(!isPortInUse(port, nodeList, false))
            {
                markPortUsed(port);
                return port;
            }
        }

        int min = 5500;
        int max = 5519;
        value = null;
        if(m_emcaProps != null)
        {
            value = (String)m_emcaProps.get("DBCONTROL_HTTP_PORT_MIN");
            if(GeneralUtil.isANumber(value))
            {
                min = Integer.parseInt(value);
            }
            value = (String)m_emcaProps.get("DBCONTROL_HTTP_PORT_MAX");
            if(GeneralUtil.isANumber(value))
            {
                max = Integer.parseInt(value);
            }
        }
        port = getFreePortInRange(min, max, nodeList);
        if(port == null || port.length() == 0)
        {
            String errorMsg = new StringBuffer().append("Database Control [").append(min).append(
                    "-").append(max).append("]").toString();
            throw new PortManagerException(errorMsg);
        }
        return port;
    }

    /**
     * Writes a port entry to the given ports file, replacing existing entries for it.
     *
     * @param fileName The ports file.
     * @param portEntryName Name of the port entry.
     * @param portValue Port value to write.
     */
    public boolean addPortEntries(String fileName, String portEntryName, String portValue)
    {
        FileReader in;
        FileWriter out;
        BufferedReader bi;
        BufferedWriter bw;
        String portlist = fileName;
        String portlist_tmp = new StringBuffer().append(portlist).append(".emca.util.tmp").toString();
        m_logger.log(Level.CONFIG, ResourceBundleManager.getString("UPDATE_FILE",
                                                                   new String[] { portlist }));
        // If the first copy fails, the original file is left unchanged.
        if(!FileUtil.backupFile(portlist, portlist_tmp))
        {
            return false;
        }

        // Remove old entries of given entry
        String s = null;
        String portEntry = null;
        in = null;
        out = null;
        bi = null;
        bw = null;
        try
        {
            in = new FileReader(portlist);
            out = new FileWriter(portlist_tmp);
            bi = new BufferedReader(in);
            bw = new BufferedWriter(out);
            while((s = bi.readLine()) != null)
            {
                // This is a plain prefix match: "JMS_PORT" also drops a line such as "JMS_PORT_X =
                // 1". removePortEntries matches on "name = " instead.
                if(s.startsWith(portEntryName))
                {
                    m_logger.log(Level.CONFIG,
                                 new StringBuffer().append("Removing existing entries from portlist.ini ").append(
                                         s).toString());
                    continue;
                }
                else
                {
                    bw.write(s, 0, s.length());
                    bw.newLine();
                }
            }
            m_logger.log(Level.CONFIG, "Writing the selected ports to portlist.ini");

            portEntry = new StringBuffer().append(portEntryName).append(" = ").append(
                    portValue).toString();

            bw.write(portEntry, 0, portEntry.length());
            bw.newLine();
        }
        catch(Exception e)
        {
            m_logger.log(Level.CONFIG,
                         ResourceBundleManager.getString("ERROR_UPDATE", new String[] { portlist }));
            return false;
        }
        finally
        {
            try
            {
                if(bi != null)
                {
                    bi.close();
                }
            }
            catch(Exception ex)
            {}
            try
            {
                if(bw != null)
                {
                    bw.close();
                }
            }
            catch(Exception ex)
            {}
            try
            {
                if(in != null)
                {
                    in.close();
                }
            }
            catch(Exception ex)
            {}
            try
            {
                if(out != null)
                {
                    out.close();
                }
            }
            catch(Exception ex)
            {}
            in = null;
            out = null;
            bi = null;
            bw = null;
        }
        try
        {
            // The original is replaced only after the new copy is fully written and closed. The
            // temporary file is deleted only when this copy succeeds; on any earlier failure it is
            // left on disk.
            FileUtil.copyFile(portlist_tmp, portlist, null, false);

            m_logger.log(Level.CONFIG,
                         ResourceBundleManager.getString("UPDATE_COMPLETE", new String[] { portlist }));
        }
        catch(Exception e)
        {
            m_logger.log(Level.CONFIG,
                         ResourceBundleManager.getString("ERROR_WRITE_FILE", new String[] { portlist }),
                         e);
            return false;
        }
        File tmp = new File(portlist_tmp);
        tmp.delete();
        return true;
    }

    /**
     * Removes the entry of the given port from the given ports file.
     *
     * @param fileName The ports file.
     * @param portEntryName PortName
     */
    public boolean removePortEntries(String fileName, String portEntryName)
    {
        FileReader in;
        FileWriter out;
        BufferedReader bi;
        BufferedWriter bw;
        String portlist = fileName;
        String portlist_tmp = new StringBuffer().append(portlist).append(".emca.util.tmp").toString();

        // Remove old entries of given entry
        String s = null;
        in = null;
        out = null;
        bi = null;
        bw = null;
        try
        {
            in = new FileReader(portlist);
            out = new FileWriter(portlist_tmp);
            bi = new BufferedReader(in);
            bw = new BufferedWriter(out);
            while((s = bi.readLine()) != null)
            {
                // Only lines that start exactly with "name = " are dropped, so any other spacing
                // around "=" is kept.
                if(s.startsWith(new StringBuffer().append(portEntryName).append(" = ").toString()))
                {
                    m_logger.log(Level.CONFIG,
                                 new StringBuffer().append("Removing entry from portlist.ini for ").append(
                                         portEntryName).toString());
                    continue;
                }
                else
                {
                    bw.write(s, 0, s.length());
                    bw.newLine();
                }
            }
        }
        catch(Exception e)
        {
            m_logger.log(Level.CONFIG,
                         ResourceBundleManager.getString("ERROR_UPDATE", new String[] { portlist }));
            return false;
        }
        finally
        {
            try
            {
                if(bi != null)
                {
                    bi.close();
                }
            }
            catch(Exception ex)
            {}
            try
            {
                if(bw != null)
                {
                    bw.close();
                }
            }
            catch(Exception ex)
            {}
            try
            {
                if(in != null)
                {
                    in.close();
                }
            }
            catch(Exception ex)
            {}
            try
            {
                if(out != null)
                {
                    out.close();
                }
            }
            catch(Exception ex)
            {}
            in = null;
            out = null;
            bi = null;
            bw = null;
        }
        try
        {
            FileUtil.copyFile(portlist_tmp, portlist, null, false);
            m_logger.log(Level.CONFIG,
                         ResourceBundleManager.getString("UPDATE_COMPLETE", new String[] { portlist }));
        }
        catch(Exception e)
        {
            m_logger.log(Level.CONFIG,
                         ResourceBundleManager.getString("ERROR_WRITE_FILE", new String[] { portlist }),
                         e);
            return false;
        }
        File tmp = new File(portlist_tmp);
        tmp.delete();
        return true;
    }

    /**
     * Helper method used to load the ports from the ports file into the map
     * when the map holds none of the EM ports.
     */
    public Map loadPortsFileInMapIfReqd(String portsFile, Map map)
    {
        boolean loadPortsFile = false;
        if(map == null)
        {
            map = new HashMap();
            loadPortsFile = true;
        }
        else
        {
            String jms_port = (String)map.get("JMS_PORT");
            String rmi_port = (String)map.get("RMI_PORT");
            String http_port = (String)map.get("DBCONTROL_HTTP_PORT");
            String agent_port = (String)map.get("AGENT_PORT");

            if((jms_port == null || jms_port.length() == 0) &&
               (rmi_port == null || rmi_port.length() == 0) &&
               (agent_port == null || agent_port.length() == 0) &&
               (http_port == null || http_port.length() == 0))
            {
                loadPortsFile = true;
            }
        }
        if(!loadPortsFile)
        {
            return map;
        }

        if(portsFile == null || portsFile.length() == 0)
        {

            // Use the default location
            portsFile = new StringBuffer().append(System.getProperty("ORACLE_HOME")).append(
                    File.separator).append(IEMCAConstants.STATIC_PORT_FILE).toString();
        }
        Properties props = FileUtil.getProperties(portsFile, false);
        if(props != null)
        {
            // Every property in the file is copied into the map, not only the four ports, and file
            // values replace any empty entries already in the map.
            map.putAll(props);
            m_logger.log(Level.CONFIG,
                         new StringBuffer().append("Ports loaded from portsFile: ").append(
                                 portsFile).append(" : ").append(map.toString()).toString());
        }


        return map;
    }

    /**
     * Goes through the ORACLE_HOME directories and search all the EM
     * files to find the ports used by DBConsole.
     *
     * @param oraHome Full path of the ORACLE_HOME that uses the given ip to be checked.
     * @param localHost The local host.
     * @param localNode The local node.
     * @param sid System Identifier for the database.
     */
    void markAllUsedPorts(String oraHome, String localHost, String localNode, String sid)
    {
        Vector oracleHomes = null;
        try
        {
            oracleHomes = OUIInventoryUtil.getAllOracleHomeLoc(oraHome);
        }
        catch(Exception e)
        {
            m_logger.log(Level.CONFIG, "Failed to retrieve ORACLE_HOME's from inventory");
            oracleHomes = new Vector();
            oracleHomes.add(oraHome);
        }

        if(oracleHomes == null)
        {
            m_logger.log(Level.CONFIG, "Failed to retrieve ORACLE_HOME's from inventory");
            oracleHomes = new Vector();
            oracleHomes.add(oraHome);
        }
        Iterator it = oracleHomes.iterator();
        boolean addCurOh = true;
        while(it.hasNext())
        {
            String ohLoc = (String)it.next();
            // The current home is added to the list if no inventory entry points to the same path.
            if(FileUtil.arePathSame(ohLoc, oraHome))
            {
                addCurOh = false;
                break;
            }
        }
        // Add the current ORACLE_HOME
        if(addCurOh)
        {
            m_logger.log(Level.CONFIG,
                         new StringBuffer().append("Current ORACLE_HOME:").append(
                                 oraHome).append(" not included in ORACLE_HOMEs' from inventory.").toString());
            oracleHomes.add(oraHome);
        }
        m_logger.log(Level.CONFIG,
                     new StringBuffer().append("Homes to scan for used ports: ").append(
                             oracleHomes).toString());
        String localStateDir = FileUtil.getStateDir(oraHome, localHost, localNode, sid);
        String localOC4JDir = FileUtil.getOC4JDir(oraHome, localHost, localNode, sid);

        // Visit all ORACLE_HOMEs and gather port info
        for(Enumeration e = oracleHomes.elements(); e.hasMoreElements();)
        {
            String oracleHome = (String)e.nextElement();
            m_logger.log(Level.CONFIG,
                         new StringBuffer().append("Searching all DBConsole instances for used ports under ORACLE_HOME ").append(
                                 oracleHome).toString());

            String path = new StringBuffer().append(oracleHome).append(File.separator).append(IEMCAConstants.OC4J_RELATIVE_PATH).toString();

            // search and mark ports for all oc4j configurations
            File oc4jdir = new File(path);
            if(!oc4jdir.exists())
            {
            }
            File oh = new File(oracleHome);
            if(oh.isDirectory())
            {
                // get the list of oc4j configurations
                if(oc4jdir.isDirectory())
                {
                    String[] oc4jdirfiles = oc4jdir.list();
                    if(oc4jdirfiles != null)
                    {

                        for(int i = 0; i < oc4jdirfiles.length; i++)
                        {
                            if(oc4jdirfiles[i].startsWith("OC4J_DBConsole"))
                            {
                                boolean isCurDbcPort = false;
                                String instanceDir =
                                    new StringBuffer().append(path).append(File.separator).append(
                                            oc4jdirfiles[i]).toString();
                                // Ports from the instance being configured go into
                                // currentdbcPorts. isPortInUse then lets them be reused even while
                                // they are bound.
                                if(FileUtil.arePathSame(instanceDir, localOC4JDir))
                                {
                                    isCurDbcPort = true;
                                }

                                String dir =
                                    new StringBuffer().append(oc4jdir.getAbsolutePath()).append(File.separator).append(
                                            oc4jdirfiles[i]).toString();
                                File oc4jinstance = new File(dir);

                                if(oc4jinstance.isDirectory())
                                {
                                    String port =
                                        findUsedPortsFromXML(new StringBuffer().append(dir).append(File.separator).append(
                                        IEMCAConstants.JMS_XML_RELATIVE_PATH).toString(),
                                                             "jms-server",
                                                             "port");
                                    // The lookup may return null; markPortUsed ignores null
                                    // without raising an error.
                                    markPortUsed(port, isCurDbcPort);
                                    m_logger.log(Level.CONFIG,
                                                 new StringBuffer().append("Marking JMS port: ").append(
                                                         port).append(" from ").append(dir).toString());
                                    port =
                                        findUsedPortsFromXML(new StringBuffer().append(dir).append(File.separator).append(
                                        IEMCAConstants.RMI_XML_RELATIVE_PATH).toString(),
                                                             "rmi-server",
                                                             "port");
                                    markPortUsed(port, isCurDbcPort);
                                    m_logger.log(Level.CONFIG,
                                                 new StringBuffer().append("Marking RMI port: ").append(
                                                         port).append(" from ").append(dir).toString());
                                    port =
                                        findUsedPortsFromXML(new StringBuffer().append(dir).append(File.separator).append(
                                        IEMCAConstants.HTTP_WEB_SITE_XML_RELATIVE_PATH).toString(),
                                                             "web-site",
                                                             "port");
                                    markPortUsed(port, isCurDbcPort);
                                    m_logger.log(Level.CONFIG,
                                                 new StringBuffer().append("Marking HTTP port: ").append(
                                                         port).append(" from ").append(dir).toString());
                                }
                            }
                        }
                    }
                }

                // search and mark ports for all emd configurations

                String[] ohdirfiles = oh.list();
                String port = "";
                if(ohdirfiles != null)
                {
                    for(int j = 0; j < ohdirfiles.length; j++)
                    {
                        // State directories are found by a name prefix: the local host name or, if
                        // one is given, the node name.
                        if(ohdirfiles[j].startsWith(localHost) ||
                           ((localNode != null && localNode.length() != 0) &&
                            ohdirfiles[j].startsWith(localNode)))
                        {
                            boolean isCurDbcPort = false;
                            String stateDir =
                                new StringBuffer().append(oracleHome).append(File.separator).append(
                                        ohdirfiles[j]).toString();
                            if(FileUtil.arePathSame(stateDir, localStateDir))
                            {
                                isCurDbcPort = true;
                            }
                            String configpath =
                                new StringBuffer().append(oh.getAbsolutePath()).append(File.separator).append(
                                        ohdirfiles[j]).append(File.separator).append(
                                        IEMCAConstants.EMD_PROPS).toString();

                            port = getAgentPort(configpath);
                            m_logger.log(Level.CONFIG,
                                         new StringBuffer().append("Marking Agent port: ").append(
                                                 port).append(" from ").append(configpath).toString());
                            if(!markPortUsed(port, isCurDbcPort))
                            {
                                m_logger.log(Level.CONFIG,
                                             "Cannnot parse EMD_URL correctly. No port identified");
                            }
                        }
                    }
                }

                // mark the agent port from the emd.properties file directly under the ORACLE_HOME
                // if it exists; this might be redundant with the host directories above, but it
                // ensures that at least the port of this ORACLE_HOME will be added to the list
                String emconfigdir = new StringBuffer().append(oracleHome).append(
                        File.separator).append(IEMCAConstants.EMD_PROPS).toString();

                port = getAgentPort(emconfigdir);
                m_logger.log(Level.CONFIG,
                             new StringBuffer().append("Marking Agent port: ").append(port).append(
                                     " from ").append(emconfigdir).toString());
                // This agent port is always recorded as configured, never as current.
                if(!markPortUsed(port))
                {
                    m_logger.log(Level.CONFIG,
                                 "Cannnot parse EMD_URL correctly. No port identified");
                }
            }
        }
    }


    /**
     * Checks if a port is currently in use based on whether the port is on
     * configuredPorts and if it is possible to bind to the provided port on the
     * computer the program is being run on.
     *
     * @param port Port to be tested.
     * @return True if the port is in use and false if it is not.
     */
    boolean isPortInUse(String port)
    {
        return isPortInUse(port, null);
    }


    boolean isPortInUse(String port, String nodeList[])
    {
        return isPortInUse(port, nodeList, true);
    }

    boolean isPortInUse(String port, boolean showWarn)
    {
        return isPortInUse(port, null, showWarn);
    }

    /**
     * Checks if a port is currently in use based on whether the port is on
     * configuredPorts and if it is possible to bind to the provided port on the
     * computer the program is being run on.
     *
     * @param port Port to be tested.
     * @return True if the port is in use and false if it is not.
     */
    boolean isPortInUse(String port, String nodeList[], boolean showWarn)
    {
        boolean isPortFree;

        if(!GeneralUtil.isANumber(port))
        {
            return false;
        }

        boolean isPortInConfiguredPorts = configuredPorts.contains(port);
        boolean isPortInCurrentDbcPorts = currentdbcPorts.contains(port);
        isPortFree = isPortFree(Integer.parseInt(port), nodeList);

        if((!isPortInConfiguredPorts) &&
           (isPortFree || isPortInCurrentDbcPorts))
        {
            return false;
        }
        else
        {
            if(showWarn)
            {
                m_logger.log(Level.WARNING,
                             ResourceBundleManager.getString("PORT_IN_USE", new String[] { port }));
            }

            return true;
        }
    }
}
