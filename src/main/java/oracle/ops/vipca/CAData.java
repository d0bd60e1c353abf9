/*
 * Keeps one lazily created, shared instance holding the state a configuration wizard collects.
 * That state is the discovered NetworkInterface objects, a duplicate-free list of interface names,
 * the sorted node list, and per-node VIPAddress entries and interface arrays. It also holds
 * counts, per-node "added" lists and summary text for four node applications. Most accessors are
 * synchronized on the instance; the m_oh, run-status, summary and trace-path accessors are not.
 * setNodeList must run before the first setNodeAppAddedForNode, which sizes its lists from the
 * node count.
 */
package oracle.ops.vipca;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.rawdevice.NetworkInterface;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.wizardext.OutputHandler;

/**
 * Class CAData is a singleton class that stores information relating to the cluster application
 * as a whole as well as per-node specific information like VIP addresses and configured interfaces.
 *
 */

class CAData
{
   /**
    * Used by getRACGDumpFile to join path parts; it is "/" on Unix-like systems and "\" on
    * Windows.
    */
   public static final String FILE_SEPARATOR = System.getProperty("file.separator");

   /**
    * Two result codes; the four codes after them select a node application in the switch methods
    * below, and any other value falls to each switch's default.
    */
   public static final int FAILURE   = -1;
   public static final int SUCCESS   = 0;
   public static final int VIP       = 1;
   public static final int GSD       = 2;
   public static final int OEM       = 3;
   public static final int ONS       = 4;

   public static final String CFG_LOG_DIR_NAME   = "cfgtoollogs";
   public static final String VIPCA_LOG_FOLDER   = "vipca";
   /**
    * The concatenation evaluates to the fixed name "vipca.log".
    */
   public static final String VIPCA_LOG_FILE_NAME = "vipca" + ".log";

   /**
    * Created on the first getInstance call and never replaced afterwards.
    */
   private static CAData s_instance;


   // We need to keep track of the list of all interfaces
   // so we can display them to the user
   private NetworkInterface[] m_networkInterfaces;

   // interface names
   private Vector m_interfaceList;

   // hashtable used to store VIP configuration for each node
   private Hashtable m_nodeVIPMap;

   // hashtable used to store configured interface names for
   // each node
   private Hashtable m_nodeIFsMap;

   // node names
   private String[] m_nodelist;

   // Our handle for output
   private OutputHandler m_outputHandler;

   // Summary information for the final page
   private int m_vipsNeeded;
   /**
    * These counts are stored as given by the callers, with no range check.
    */
   private int m_gsdNodeAppsNeeded;
   private int m_oemNodeAppsNeeded;
   private int m_onsNodeAppsNeeded;

    /**
     * If setOracleHome was never called, getRACGDumpFile appends the text "null" as its first path
     * part, because StringBuffer.append writes a null String that way.
     */
    private String m_oh;
    /**
     * Starts at 0, the same value as SUCCESS, until setRunStatus is called.
     */
    private int    m_result;

   private String m_traceLogFilePath;
   
   /**
    * Each list stays null until setNodeAppAddedForNode first records that application, and
    * isNodeAppAddedForNode reads null as "no node added". Repeated adds are not filtered, so a
    * node can appear twice.
    */
   private Vector m_vipAddedForNodes         = null;
   private Vector m_gsdAddedForNodes       = null;
   private Vector m_oemAddedForNodes       = null;
   private Vector m_onsAddedForNodes       = null;
   /**
    * Each buffer collects messages, each one ending in "<br>", and getSummaryText returns the
    * collected text.
    */
   private StringBuffer m_vipSummary;
   private StringBuffer m_gsdSummary;
   private StringBuffer m_oemSummary;
   private StringBuffer m_onsSummary;      


   /**
    * Starts with empty maps and lists and zero counts; the node list and the four "added" lists
    * start as null.
    */
   private CAData()
   {
       m_interfaceList = new Vector();
       m_nodeVIPMap = new Hashtable();
       m_nodeIFsMap = new Hashtable();
       m_vipsNeeded = 0;
       m_gsdNodeAppsNeeded = 0;
       m_oemNodeAppsNeeded = 0;
       m_onsNodeAppsNeeded = 0;
       m_vipSummary = new StringBuffer();
       m_gsdSummary = new StringBuffer();
       m_oemSummary = new StringBuffer();
       m_onsSummary = new StringBuffer();
   }


   /**
    * Synchronized on the class, so two threads that call it first at the same moment cannot create
    * two instances.
    */
   static synchronized CAData getInstance()
   {
      if (s_instance == null)
         s_instance = new CAData();
      return(s_instance);
   }


   // Storage and retrieval of our own member variables
   // =================================================

   synchronized void setOutputHandler(OutputHandler outputHandler)
   {
       m_outputHandler = outputHandler;
   }

   
   synchronized OutputHandler getOutputHandler()
   {
       return m_outputHandler;
   }
   
   /**
    * Copies the element references into a new array, then rebuilds the name list through
    * setInterfaces, which drops duplicate names. For example, names eth0, eth1, eth0 keep three
    * NetworkInterface entries but only two names, so getNumInterfaces can be smaller than this
    * array.
    */
   synchronized void setNetworkInterfaces(NetworkInterface[] netIFs)
   {
       m_networkInterfaces = new NetworkInterface[netIFs.length];
       String[] ifNames = new String[netIFs.length];
       for (int i = 0; i < netIFs.length; i++ ){
           m_networkInterfaces[i] = netIFs[i];
           ifNames[i] = netIFs[i].getName();
       }
       setInterfaces(ifNames);
   }
   
   
   /**
    * Returns the stored array itself, so changes to its elements show through.
    */
   synchronized NetworkInterface[] getNetworkInterfaces()
   {
       return m_networkInterfaces;
   }

   
   /**
    * Clears the list before adding, so each call replaces the earlier names; a null array leaves
    * the list empty.
    */
   synchronized void setInterfaces(String[] ifNames)
   {
      m_interfaceList.removeAllElements();
      if (ifNames != null)
      {
         for(int i = 0; i < ifNames.length; i++)
            addInterface(ifNames[i]);
      }
   }


   /**
    * Keeps insertion order and skips null or already-present names; the match is equals, so it is
    * case-sensitive.
    */
   synchronized void addInterface(String ifName)
   {
      if ((ifName != null) && (!m_interfaceList.contains(ifName)))
      {
         m_interfaceList.addElement(ifName);
      }
   }


   synchronized int getNumInterfaces()
   {
      return(m_interfaceList.size());
   }


   /**
    * The index runs over the duplicate-free list, from 0 to getNumInterfaces() - 1.
    */
   synchronized String getInterface(int index)
   {
      return(String)m_interfaceList.elementAt(index);
   }


   /**
    * Builds a fresh array, so later changes to the list do not affect an array already returned.
    */
   synchronized String[] getInterfaces()
   {
      int len = m_interfaceList.size();
      String ifs[] = new String[len];

      for (int i=0; i<len; i++)
      {
         ifs[i] = (String)m_interfaceList.elementAt(i);
      }

      return(ifs);
   }


   /**
    * Per-node entries live apart from the shared name list; a new put replaces the node's earlier
    * array.
    */
   synchronized void setInterfaces(String node, String[] ifs)
   {
      m_nodeIFsMap.put(node, ifs);
   }


   /**
    * Returns null for a node that has no stored entry.
    */
   synchronized String[] getInterfaces(String node)
   {
      return(String[])(m_nodeIFsMap.get(node));
   }


   /**
    * Checks only the shared name list, not the per-node arrays.
    */
   synchronized boolean isValidInterface(String ifName)
   {
	   if(m_interfaceList.contains(ifName))
		   return true;
	   return false;
   }
   

   synchronized void setVipsNeeded(int count)
   {
      m_vipsNeeded = count;
   }


   synchronized int getVipsNeeded()
   {
      return m_vipsNeeded;
   }


   synchronized void setGSDNodeAppsNeeded(int count)
   {
      m_gsdNodeAppsNeeded = count;
   }


   synchronized int getGSDNodeAppsNeeded()
   {
      return m_gsdNodeAppsNeeded;
   }


   synchronized void setOEMNodeAppsNeeded(int count)
   {
      m_oemNodeAppsNeeded = count;
   }


   synchronized int getOEMNodeAppsNeeded()
   {
      return m_oemNodeAppsNeeded;
   }


   synchronized void setONSNodeAppsNeeded(int count)
   {
      m_onsNodeAppsNeeded = count;
   }


   synchronized int getONSNodeAppsNeeded()
   {
      return m_onsNodeAppsNeeded;
   }


   synchronized void setNodeList(String[] nodeList)
   {
      // The caller's array is sorted in place, so the caller sees the new order too.
      // NumericPartComparator orders by the digits in each name, e.g. "node2" before "node10".
      m_nodelist = nodeList;
      // A null list is stored as is, and getNumNodes then reports 0.
      if ( m_nodelist != null ){
    	  Arrays.sort(m_nodelist, new NumericPartComparator());
      }
   }

   synchronized String[] getNodeList()
   {
      return m_nodelist;
   }

   synchronized int getNumNodes()
   {
      return m_nodelist == null ? 0 : m_nodelist.length;
   }


   /**
    * A linear, exact, case-sensitive match; it expects setNodeList to have stored a non-null list.
    */
   synchronized boolean isValidNodeName(String node)
   {
       boolean bValid = false;
       
       
       for ( int i=0; i<m_nodelist.length; i++ ){
           if ( m_nodelist[i].equals(node) ){
               bValid = true;
               break;
           }
       }
      return (bValid);
   }


    void setOracleHome(String oh)
    {
        m_oh = oh;
    }

   
    String getOracleHome()
    {
        return m_oh;
    }

    
   /**
    * True only when the node has an entry and that entry's isTaken reports true; an unknown node
    * gives false.
    */
   synchronized boolean isVIPConfigured(String node)
   {
      VIPAddress vipAddress = (VIPAddress)m_nodeVIPMap.get(node);
      if ( vipAddress != null )
      {
          return vipAddress.isTaken();
      }
      return false;
   }
   
   
   /**
    * One entry per node; a second call for the same node replaces the first.
    */
   synchronized void setVIPAddress(String node, VIPAddress vipAddress)
   {
       m_nodeVIPMap.put(node, vipAddress);
   }
   
   synchronized VIPAddress getVIPAddress(String node)
   {
       VIPAddress vipAddress = (VIPAddress)m_nodeVIPMap.get(node);
       return (vipAddress);
   }
   
   /**
    * Scans every stored entry, including the node's own, matching ipAddress against each entry's
    * address string or VIP name. A match counts as used only if that entry's address differs from
    * the node's own, so the node needs its own entry. For example, if node A holds X and node B
    * holds Y, checking A with Y returns true, while checking A with X returns false.
    */
   synchronized boolean isIPAlreadyUsed(String node, String ipAddress)
   {
       VIPAddress vipAddress = null;
       boolean bUsed = false;
       
       Enumeration vipAddrs = m_nodeVIPMap.elements();
       while ( vipAddrs.hasMoreElements() ){
           vipAddress = (VIPAddress)vipAddrs.nextElement();
           if (vipAddress.getAddressAsString().equals(ipAddress) ||
               vipAddress.getVIPName().equals(ipAddress))
           {
        	   VIPAddress vipaddr = getVIPAddress(node);
        	   Trace.out("Host Address for node " + node + " = " + vipaddr.getAddressAsString() );
        	   Trace.out("Host Address = " + vipAddress.getAddressAsString() );
        	   if ( !vipaddr.getAddressAsString().equals(vipAddress.getAddressAsString()) ){
        		   bUsed = true;
        		   break;
        	   }
           }
       }
       return bUsed;
   }

   /**
    * This and the next two getters return null for a node with no entry.
    */
   synchronized String getIPName(String node)
   {
      VIPAddress vipAddress = (VIPAddress)m_nodeVIPMap.get(node);
      if ( vipAddress != null )
      {
          return vipAddress.getVIPName();
      }
      return null;
   }

      
   synchronized String getIPAddress(String node)
   {
      VIPAddress vipAddress = (VIPAddress)m_nodeVIPMap.get(node);
      if ( vipAddress != null )
      {
          return vipAddress.getAddressAsString();
      }
      return null;
   }

   
   synchronized String getIPNetmask(String node)
   {
      VIPAddress vipAddress = (VIPAddress)m_nodeVIPMap.get(node);
      if ( vipAddress != null )
      {
          return vipAddress.getNetmask();
      }
      return null;
   }
   

    /**
     * Not synchronized, unlike most accessors here.
     */
    public void setRunStatus(int result)
    {
        m_result = result;
    }

    
    public int getRunStatus()
    {
        return(m_result);
    }


    /**
     * Creates each list on its first use, with capacity equal to the node count; an unknown code
     * records nothing.
     */
    synchronized void setNodeAppAddedForNode(int nodeAppName, String node)
    {
        switch (nodeAppName){
            case VIP:
                if (m_vipAddedForNodes == null) {
                    m_vipAddedForNodes = new Vector(m_nodelist.length);
                }
                m_vipAddedForNodes.addElement(node);
                break;
                
            case GSD:
                if ( m_gsdAddedForNodes == null ){
                    m_gsdAddedForNodes = new Vector(m_nodelist.length);
                }
                m_gsdAddedForNodes.addElement(node);
                break;
                
            case OEM:
                if ( m_oemAddedForNodes == null ){
                    m_oemAddedForNodes = new Vector(m_nodelist.length);
                }
                m_oemAddedForNodes.addElement(node);
                break;
                
            case ONS:
                if ( m_onsAddedForNodes == null ){
                    m_onsAddedForNodes = new Vector(m_nodelist.length);
                }
                m_onsAddedForNodes.addElement(node);
                break;
        }
    }
    
    
    /**
     * Each case returns from the switch, so only an unknown code reaches the final false.
     */
    synchronized boolean isNodeAppAddedForNode(int nodeAppName, String node)
    {
        switch (nodeAppName){
            case VIP:
                // no vips added
                if (m_vipAddedForNodes == null) {
                    return (false);
                } else if (m_vipAddedForNodes.contains(node)){
                    // vip already added for node
                    return (true);
                } else {
                    // vip not added for node
                    return false;
                }
                
                
            case GSD:
                // no gsd added
                if (m_gsdAddedForNodes == null) {
                    return (false);
                } else if (m_gsdAddedForNodes.contains(node)){
                    // gsd already added for node
                    return (true);
                } else {
                    // gsd not added for node
                    return false;
                }
                
            case OEM:
                // no oem added
                if (m_oemAddedForNodes == null) {
                    return (false);
                } else if (m_oemAddedForNodes.contains(node)){
                    // oem already added for node
                    return (true);
                } else {
                    // oem not added for node
                    return false;
                }
                
            case ONS:
                // no ons added
                if (m_onsAddedForNodes == null) {
                    return (false);
                } else if (m_onsAddedForNodes.contains(node)) {
                    // ons already added for node
                    return (true);
                } else {
                    // ons not added for node
                    return false;
                }
        }
        return (false);
    }
    

  
    /**
     * Adds "<br>" after each message; for example, VIP messages "a" then "b" give "a<br>b<br>". An
     * unknown code drops the message.
     */
    void addSummaryText(int nodeAppName, String message)
    {
        switch (nodeAppName) {
            case VIP:
                m_vipSummary.append(message + "<br>");
                break;
            case GSD:
                m_gsdSummary.append(message + "<br>");
                break;
            case OEM:
                m_oemSummary.append(message + "<br>");
                break;
            case ONS:
                m_onsSummary.append(message + "<br>");
                break;
        }
    }

    
    /**
     * A code with no messages yet returns an empty string; an unknown code returns "<br>".
     */
    String getSummaryText(int nodeAppName) 
    {
        switch (nodeAppName){
            case VIP:
                return m_vipSummary.toString();
            case GSD:
                return m_gsdSummary.toString();
            case OEM:
                return m_oemSummary.toString();
            case ONS:
                return m_onsSummary.toString();
        }
        return new String("<br>");
    }
    

    /**
     * Matches the four codes VIP through ONS, whose values run from 1 to 4.
     */
    int getNumNodeApps()
    {
       return 4;
    }

    
    /**
     * An unknown code gives an empty string.
     */
    String getNodeAppName(int nodeApp)
    {
       switch (nodeApp)
       {
          case VIP:
             return "VIP";
          case GSD:
             return "GSD";
          case OEM:
             return "OEM";
          case ONS:
             return "ONS";
       }
       
       return "";
    }

	// Methods used for our trace file
	public void setTraceLogFile(String traceLogFilePath)
	{
		// Stored as given, with no check that the path exists.
		m_traceLogFilePath = traceLogFilePath;
	}

	public String getTraceLogFile()
	{
		return m_traceLogFilePath;
	}

	/**
	 * Builds m_oh/log/nodeName/racg/resourceName.log with the platform separator; for example,
	 * m_oh "/h", node "n1" and resource "r" give "/h/log/n1/racg/r.log" on Unix.
	 */
	public String getRACGDumpFile(String nodeName, String resourceName)
	{
		return(new StringBuffer().append(m_oh).append(FILE_SEPARATOR).
				append("log").append(FILE_SEPARATOR).
				append(nodeName).append(FILE_SEPARATOR).append("racg").
				append(FILE_SEPARATOR).append(resourceName).append(".log").
				toString());
	}
}
