/*
 * Finds the listener in a listener.ora file that serves a given TCP port and returns it as a
 * ListenerTarget. getListenerTarget walks each listener's endpoints through getMatchingAddress and
 * ranks every port match with hostMatches. A match on the VIP returns at once; otherwise the first
 * match on the given host is used, then the first match on any other host. getTarget builds the
 * result and falls back to the caller's host and port where the address lacks them. Failures and
 * the no-match case are thrown as EMConfigException with an Error element as text.
 */
package oracle.sysman.emcp.target;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Stack;

import oracle.net.config.AddressConfig;
import oracle.net.config.AddressListConfig;
import oracle.net.config.Config;
import oracle.net.config.DescriptionConfig;
import oracle.net.config.DescriptionListConfig;
import oracle.net.config.Listener;
import oracle.net.config.SchemaObjectConfig;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emcp.exception.EMConfigException;

public class ListenerTargetDiscovery extends TargetDiscovery
{

  public static TargetInstance getTarget() throws Exception
  {
    return null;
  }

  public static ListenerTarget getListenerTarget(String port, 
                                                 String tnsAdmin, 
                                                 String oracleHome, 
                                                 String hostName) throws EMConfigException
  {
    // Passes no VIP, so only host matches and plain port matches can be chosen.
    return getListenerTarget(port, tnsAdmin, oracleHome, hostName, null);
  }

  public static ListenerTarget getListenerTarget(String port, 
                                                 String tnsAdmin, 
                                                 String oracleHome, 
                                                 String hostName, 
                                                 String vip) throws EMConfigException
  {
    Properties props = System.getProperties();
    // Each line of the error text built below ends with this separator.
    String lineSeparator = props.getProperty("line.separator");
    String listener_ora = 
      tnsAdmin + File.separator + "listener.ora";


    // First port match whose host is neither the VIP nor the given host; it is used only when no
    // better match is found.
    AddressConfig lastMatchingAddress = null;
    String lastListenerMatch = null;
    // First port match on the given host; it beats lastMatchingAddress but loses to any VIP match,
    // even one found in a later listener.
    AddressConfig hostMatchingAddress = null;
    String hostListenerMatch = null;
    
    try
    {
      Config config = new Config(null, 1, null);
      // point the configuration at the listener.ora file
      config.setFilename(3, listener_ora);
      String[] listenerNames = Listener.enumListeners(config);

      InetAddress ipAddress = null;
      InetAddress vipIP = null;
      // A lookup failure is swallowed and leaves the variable null, so hostMatches returns false
      // for it. If hostName fails, the VIP lookup is skipped as well, so vipIP also stays null.
      try
      {
        ipAddress = InetAddress.getByName(hostName);
        if (vip != null)
          vipIP = InetAddress.getByName(vip);
      }
      catch (UnknownHostException e)
      {
      }
    
      for (int i = 0; i < listenerNames.length; i++)
      {
        // construct a listener configuration object
        Listener listener = new Listener(config, listenerNames[i]);

        AddressConfig matchingAddress = null;

        // Gets every TCP address of this listener whose PORT equals port, including addresses
        // nested in description and address lists.
        ArrayList matchingAddressList = getMatchingAddress(listener.enumEndpoints(), port);
        for (int j=0; j < matchingAddressList.size(); j++)
        {
          matchingAddress = (AddressConfig)matchingAddressList.get(j);

          //the address element already has a port that matches the one passed in
          if (matchingAddress != null)
          {
            //check if the host matches the IP address of the VIP or the given host
            if (vipIP != null && hostMatches(vipIP, matchingAddress))
            {
              // A VIP match ends the whole search, ahead of any host or fallback match already
              // remembered.
              return getTarget(listenerNames[i], oracleHome, matchingAddress, hostName, port);
            }
            else if (hostMatches(ipAddress, matchingAddress))
            {
              //remember the first host match; a later VIP match still wins
              if (null == hostMatchingAddress)
              {
                hostMatchingAddress = matchingAddress;
                hostListenerMatch = listenerNames[i];
              }
            }
            else
            {
              //remember the first port match in the listener.ora as a fallback
              if (null == lastMatchingAddress)
              {
                lastMatchingAddress = matchingAddress;
                lastListenerMatch = listenerNames[i];
              }
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      // Any exception from the configuration calls or the loop is rethrown with its class and
      // message inside an Error element.
      StringBuffer exceptionMessage = new StringBuffer();
      exceptionMessage.append("<Error CONTEXT=\"" + e.getClass() + "\" >" + lineSeparator);
      exceptionMessage.append(e.getMessage() + lineSeparator);
      exceptionMessage.append("</Error>" + lineSeparator);
      throw new EMConfigException(exceptionMessage.toString());
    }
    
    // After the loop the host match is tried first, then the fallback; each is paired with the
    // listener it was found in.
    if (hostMatchingAddress != null)
    {
      return getTarget(hostListenerMatch, oracleHome, hostMatchingAddress, hostName, port);
    }

    if (lastMatchingAddress != null)
    {
      return getTarget(lastListenerMatch, oracleHome, lastMatchingAddress, hostName, port);
    }

    // No address in any listener had the port, so the error names the file and the port.
    StringBuffer noTargetMessage = new StringBuffer();
    noTargetMessage.append("<Error CONTEXT=\"NoListener\" >" + lineSeparator);
    noTargetMessage.append("No listener found in \"" + listener_ora + 
                           "\" which is listening on port \"" + port + "\"" + lineSeparator);
    noTargetMessage.append("</Error>" + lineSeparator);
    throw new EMConfigException(noTargetMessage.toString());
  }

  /**
   * Walks the endpoint tree depth-first. The stack holds one enumeration per open level, and the
   * top one is advanced on each pass. A description list, description or address list pushes its
   * children, and an exhausted enumeration is popped. Addresses are collected in the order the
   * enumerations yield them, and endpoint kinds other than these four are skipped.
   */
  public static ArrayList getMatchingAddress(Enumeration endpoints, String port)
  {
    SchemaObjectConfig endpoint = null;
    AddressConfig address = null;
    Stack endPointsStack = new Stack();
    //hold address matching in parameter port
    ArrayList list = new ArrayList();

    endPointsStack.push(endpoints);

    while (!endPointsStack.empty())
    {
      endpoints = (Enumeration)endPointsStack.peek();
      if (endpoints.hasMoreElements())
      {
        endpoint = (SchemaObjectConfig)endpoints.nextElement();
        // address
        if (endpoint.isA() == 0)
        {
          address = (AddressConfig)endpoint;

          // Protocol is compared without case, but the port is compared as an exact string, so
          // "01521" does not match "1521".
          if (address.prot.equalsIgnoreCase("TCP")&& 
              address.getProtocolParam("PORT").equals(port))
          {
            list.add(address);
          }      
        }
        // description list
        else if (endpoint.isA() == 3)
        {
          DescriptionListConfig descList = (DescriptionListConfig)endpoint;
          endpoints = descList.children.elements();
          endPointsStack.push(endpoints);
        }
        // description
        else if (endpoint.isA() == 2)
        {
          DescriptionConfig desc = (DescriptionConfig)endpoint;
          endpoints = desc.children.elements();
          endPointsStack.push(endpoints);
        }
        // address list
        else if (endpoint.isA() == 1)
        {
          AddressListConfig address_list = (AddressListConfig)endpoint;
          endpoints = address_list.children.elements();
          endPointsStack.push(endpoints);
        }
      }
      else
      {
        // Popping the root enumeration empties the stack, which ends the walk.
        endPointsStack.pop();
        if (endPointsStack.empty())
          break;
      }
    }
    return list;
  }

  public static String getHostNameFromParam(String hostParam, String hostName)
  {
    if (hostParam.length() == 0 ||hostParam.equalsIgnoreCase("localhost")
        ||hostParam.equalsIgnoreCase("127.0.0.1"))
    {
      return hostName;
    }
    return hostParam;
  }

  /**
   * Resolves the address's HOST, with loopback forms mapped to hostIp's own name, and compares the
   * result to hostIp. A null hostIp, a null or empty HOST, or any lookup failure gives false.
   */
  public static boolean hostMatches(InetAddress hostIp, AddressConfig address)
  {
    try
    {
      String addrHost = address.getProtocolParam("HOST");
      if (hostIp == null || addrHost == null || addrHost.length() == 0)
        return false;

      //get the host names from the host parameter in address
      String hostParam = getHostNameFromParam(addrHost, hostIp.getHostName());
      // The comparison is by resolved address, so a host name and its IP literal in listener.ora
      // both match the same hostIp.
      InetAddress hostParamIPAddress = InetAddress.getByName(hostParam);
      if (!hostParamIPAddress.equals(hostIp))
        return false;
      else
        return true;
    }
    catch(Exception e)
    {
      return false;
    }
  }

  public static ListenerTarget getTarget(String listenerName, 
                                         String oracleHome, 
                                         AddressConfig matchingAddress, 
                                         String hostName,
                                         String port)
  {
    // When HOST is present, trim is applied before the loopback check.
    String addrHost = matchingAddress.getProtocolParam("HOST");
    String hostParam = (addrHost == null) ? null :
      getHostNameFromParam(addrHost.trim(), hostName);
    String discovered_port = 
      matchingAddress.getProtocolParam("PORT");
    // An absent or empty HOST falls back to hostName, and an absent or empty PORT falls back to
    // the requested port. For example, no HOST with PORT "1522" and hostName "db1" gives machine
    // "db1" and port "1522".
    if (hostParam == null || hostParam.length() == 0)
      hostParam = hostName;
    if (discovered_port == null || discovered_port.length() == 0)
      discovered_port = port;
    // The caller's hostName becomes the host name, and the resolved HOST value becomes the machine
    // name.
    return new ListenerTarget(listenerName, hostName, hostParam, oracleHome, discovered_port);

  }

  /**
   * Value holder for a found listener; its fields are package-visible and are set in the
   * constructor.
   */
  public static class ListenerTarget
  {
    String m_name = null;
    String m_port = null;
    String m_machineName = null;
    String m_hostName = null;
    String m_oracleHome = null;

    public ListenerTarget(String name, String hostName, String machineName, String oracleHome, String port)
    {
      m_name = name;
      m_port = port;
      m_hostName = hostName;
      m_machineName = machineName;
      m_oracleHome = oracleHome;
    }

    public String getOracleHome()
    {
      return m_oracleHome;
    }

    public String getListenerName()
    {
      return m_name;
    }

    public String getListenerPort()
    {
      return m_port;
    }

    public String getHostName()
    {
      return m_hostName;
    }

    public String getMachineName()
    {
      return m_machineName;
    }

    public String getTargetName()
    {
      // Joins listener name and host name with an underscore; for example, LISTENER and db1 give
      // LISTENER_db1.
      return m_name + "_" + m_hostName;
    }
  }
}
