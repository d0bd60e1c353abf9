/*
 * Gathers information from a V1 agent by copying its dbsnmp.ver and services.ora files into a
 * local temp directory and parsing them, and translates target type names between V1 and V2
 * spellings. One shared instance from Instance() holds two lookup tables that mirror each other.
 * getAgentVersionInfo asks the connection for the versions over RPC and falls back to fetching
 * dbsnmp.ver. The product version it returns is then passed to getTargetList, which fetches and
 * parses services.ora.
 */
package oracle.sysman.vdg;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.vdg.vdgConn.VdgConnection;
import oracle.sysman.vdg.vdgConn.VdgConnectionManager;
import oracle.sysman.vdn.VdnTargetItem;
import oracle.sysman.vxx.VxxConst;

/* ---------------------------------------------------------------------+
|                                                                       |
| FILENAME                                                              |
|  VdgV1DiscoveryAdapter.java
|                                                                       |
| PURPOSE                                                               |
|  Convert Gateway V1 discovery info to Gateway V2 discovery info       |
|                                                                       |
+---------------------------------------------------------------------  */
class VdgV1DiscoveryAdapter
{
    /**
     * v1typeMap_ maps upper-case V1 names to lower-case V2 names, and v2typeMap_ maps them back.
     * The constructor fills both with the same five pairs, so a new type must be added to both.
     */
    private Hashtable v1typeMap_;
    private Hashtable v2typeMap_;
    private static VdgV1DiscoveryAdapter instance_ = null;

    private static final String V1_AGENT_VERSION_FILENAME_ = "dbsnmp.ver";
    private static final String V1_AGENT_DISCOVERY_FILENAME_ = "services.ora";

    private static String V1_TYPE_ORACLE_DATABASE = "ORACLE_DATABASE";
    private static String V1_TYPE_ORACLE_LISTENER = "ORACLE_LISTENER";
    private static String V1_TYPE_ORACLE_NODE = "ORACLE_NODE";
    private static String V1_TYPE_OPS_DATABASE  = "OPS_DATABASE"; 
    private static String V1_TYPE_OPS_INSTANCE = "OPS_INSTANCE";

    private VdgV1DiscoveryAdapter()
    {
	v1typeMap_ = new Hashtable();
	v2typeMap_ = new Hashtable();

	v1typeMap_.put(V1_TYPE_ORACLE_DATABASE, 
		       "oracle_sysman_database");
	v1typeMap_.put(V1_TYPE_ORACLE_LISTENER, 
		       "oracle_sysman_listener");
	v1typeMap_.put(V1_TYPE_ORACLE_NODE, 
		       "oracle_sysman_node");
	v1typeMap_.put(V1_TYPE_OPS_DATABASE, 
		       "oracle_sysman_ops");
	v1typeMap_.put(V1_TYPE_OPS_INSTANCE, 
		       "oracle_sysman_opsinst");

	v2typeMap_.put("oracle_sysman_database",
		       V1_TYPE_ORACLE_DATABASE);
	v2typeMap_.put("oracle_sysman_listener",
		       V1_TYPE_ORACLE_LISTENER);
	v2typeMap_.put("oracle_sysman_node",
		       V1_TYPE_ORACLE_NODE);
	v2typeMap_.put("oracle_sysman_ops",
		       V1_TYPE_OPS_DATABASE);
	v2typeMap_.put("oracle_sysman_opsinst",
		       V1_TYPE_OPS_INSTANCE);
    }


    /**
     * Creates the instance on the first call, synchronized so that two first callers cannot build
     * two. If construction throws, the trace is printed and null is returned; instance_ stays
     * null, so the next call tries again.
     */
    public static synchronized VdgV1DiscoveryAdapter Instance()
    {
	if(instance_ == null)
	    try
	    {
		instance_ =  new VdgV1DiscoveryAdapter();
	    }
	catch(Exception e)
	{
	    e.printStackTrace();
	}
	return instance_;
    }


    /**
     * Maps a V2 target type to its V1 name; unknown types are returned unchanged.
     */
    public String mapV2ToV1TargetType(String type)
    {
	// Keys are lower case, so the lookup ignores case: "ORACLE_SYSMAN_NODE" gives "ORACLE_NODE",
	// while an unknown type comes back in its original case.
	String v2 = (String) v2typeMap_.get(type.toLowerCase());

	if (v2 == null)
	    return type;
	else
	    return v2;
    }

    /**
     * Maps a V1 target type to its V2 name; unknown types are returned unchanged.
     */
    public String mapV1ToV2TargetType(String type)
    {
	// The input is upper-cased before the lookup, so "ops_instance" gives "oracle_sysman_opsinst".
	String v1 = (String) v1typeMap_.get(type.toUpperCase());

	if (v1 == null)
	    return type;
	else
	    return v1;
    }

    /**
     * Fetches services.ora from the agent and parses the discovered targets.
     */
    public synchronized VdnTargetItem[] getTargetList(VdgConnection 
					       fileOutConnection,
					       String prodVer,
					       String[] agentName)
	throws VdgException
    {
	// The method is synchronized on the shared instance, so two calls for the same agent cannot
	// write or delete the same temp file at once.
	String rawFileFullPath="";
	File tempFile;
	String  v1AgentName = (fileOutConnection.getAgentName());
	VdgDebug.traceCode("<:VdgV1DiscoveryAdapter: getTargetList()>");

        rawFileFullPath = System.getProperty("oms.vdg.temp_dir") +
                      VxxConst.FILE_SEPARATOR +
                      v1AgentName + "." +
                      V1_AGENT_DISCOVERY_FILENAME_;

        tempFile = new File(rawFileFullPath);
        // A leftover copy is removed first so the parser does not read a stale file; if it cannot
        // be removed, the call fails with 4026 before any transfer.
        if (tempFile.exists())
	{
	    boolean status = tempFile.delete();

	    if (status == false)
	    {
		VdgDebug.error("VdgV1DiscoveryAdapter::getTargetList() : "
			 + "Error while removing " + rawFileFullPath);
		throw new VdgException("4026",
			 "Error while removing " + rawFileFullPath);
	    }
	}
	try
	{
	    fileOutConnection.getFile(rawFileFullPath, 
				      V1_AGENT_DISCOVERY_FILENAME_);
	}
	catch(VdgException e)
	{
	    // Every transfer failure becomes 4026, and the original code survives only in the message.
	    throw new VdgException("4026",
                        "Error while transferring " +
                        V1_AGENT_DISCOVERY_FILENAME_ +
                        " from agent : " +
                        e.intValue);
	}
	ServicesOraParser fileParser = new ServicesOraParser(v1AgentName, 
							     prodVer);
	// agentName is an out-parameter: the caller passes an array of at least one element, and slot
	// 0 receives the node name the parser took from the file.
	Vector agentTargets = fileParser.readFile(rawFileFullPath );
	// Return the name of the node as reported by the agent.
	agentName[0] = fileParser.v1AgentName;
                
        // The copy is removed after parsing; failing to remove it also raises 4026, and the
        // targets already read are discarded.
        tempFile = new File(rawFileFullPath);
        if (tempFile.exists())
	{
	    boolean status = tempFile.delete();

	    if (status == false)
	    {
		VdgDebug.error("VdgV1DiscoveryAdapter::getTargetList() : "
				 + "Error while removing " + rawFileFullPath);
		throw new VdgException("4026",
				 "Error while removing " + rawFileFullPath);
	    }
	}
	// An empty Vector gives an empty array.
	VdnTargetItem[] targets = new VdnTargetItem[agentTargets.size()];

	agentTargets.copyInto(targets);
	return targets;
    }

    /**
     * Returns { rpc version, product version } of the agent.
     */
    public String[] 
		getAgentVersionInfo(VdgConnection defaultConn)
      throws VdgException
    {
	String prodVer = null;
	String rpcVer = null;
	VdgConnection fileOutConnection = null;
	VdgV1DbsnmpVer v1DbsnmpVer = null;
	String agentName = defaultConn.getAgentName();
	String[] versionInfo = { "", "" };

	try
	{
	    // First attempt retreiving dbsnmp.ver using RPC
	    rpcVer = defaultConn.getAgentRPCVer();
	    prodVer = defaultConn.getAgentProdVer();

	    // A null or empty RPC level from the connection triggers the file fallback, which replaces
	    // both values together; otherwise the product version is taken from the connection as it
	    // is.
	    if ((rpcVer == null) || (rpcVer.length() == 0))
	    {
		// We did not get it from existing RPC; try the hard way
		fileOutConnection = VdgConnectionManager.instance().
		   getFileOutConnection(agentName);
		v1DbsnmpVer = getAgentVersionInfo_(fileOutConnection);
		prodVer = v1DbsnmpVer.m_agentVersion;
		rpcVer = v1DbsnmpVer.m_rpcVersion;
	    }
	    versionInfo[0] = rpcVer;
	    versionInfo[1] = prodVer;
	}
	catch(VdgException ve)
	{
	    // Code 4009 is rethrown without a stack trace; any other VdgException is printed and then
	    // rethrown unchanged.
	    if( ! ve.intValue.equalsIgnoreCase("4009"))
		ve.printStackTrace();
	    throw ve;
	}
	finally
	{
	    // A failure while releasing is logged and swallowed, so it never replaces the try block's
	    // result or exception.
	    try
	    {
		if (fileOutConnection != null)
		{
		    VdgConnectionManager.instance().
			releaseFileOutConnection(fileOutConnection);
		}
	    }
	    catch(Exception e)
	    {
		e.printStackTrace();
		VdgDebug.error("VdgAgentGatewayImpl::getAgentVersionInfo() : " + e);
	    }
	}
	return versionInfo;
    }

    /**
     * Fetches dbsnmp.ver, reads the product and RPC versions from it, and deletes the copy.
     * Failures surface as VdgException code 4041, except a transfer failure coded 4009, which
     * keeps its code.
     */
    private VdgV1DbsnmpVer getAgentVersionInfo_(VdgConnection fileOutConnection)
	throws VdgException
    {
	String rawFileFullPath="";
	File tempFile;
	String prodVer="";
	String rpcVer="";
	String        line;

	String  v1AgentName = (fileOutConnection.getAgentName());

        rawFileFullPath = System.getProperty("oms.vdg.temp_dir") +
                      VxxConst.FILE_SEPARATOR +
                      v1AgentName + "." +
                      V1_AGENT_VERSION_FILENAME_;

        tempFile = new File(rawFileFullPath);
        if (tempFile.exists())
	{
	    boolean status = tempFile.delete();

	    if (status == false)
	    {
		VdgDebug.error("VdgV1DiscoveryAdapter::getAgentVersionInfo_() : "
				 + "Error while removing " + rawFileFullPath);
		throw new VdgException("4041",
				"Error while removing " + rawFileFullPath);
	    }
	}
	try
	{
	    fileOutConnection.getFile(rawFileFullPath, 
				      V1_AGENT_VERSION_FILENAME_);
	}
	catch(VdgException e)
	{
	    VdgException ve;
	    String intValue;

	    intValue = e.intValue;
	    if( ! intValue.equals( "4009" ))
		intValue = "4041";
	    ve = new VdgException( intValue,
				   "Error while transferring " +
				   V1_AGENT_VERSION_FILENAME_ +
				   " from agent : " +
				   e.intValue );
	    throw ve;				    
	}

	BufferedReader reader = null;
	String restLine = "";
        final String str_Version = "Version";
        // offset_Version is the length of "Version", so the value starts right after that word;
        // prodVerLen is the length of a five-part version such as 8.1.7.0.0.
        final int offset_Version = 7;
        final int prodVerLen = 9;

	final String str_rpcVer = "rpc_level_cur=";
	final int offset_rpcVer = str_rpcVer.length();

        try 
	{
	    reader = new BufferedReader
                        (new InputStreamReader
                            (new FileInputStream(rawFileFullPath)));
	
	    int pos;

	    while ((line = reader.readLine()) != null) 
	    {
		/* We are looking for two lines as follows -- the first line
		 * tells us the version of dbsnmp, the second tells us the
		 * dbsnmp RPC version.
                 * product= Oracle dbsnmp 8.2.0.0.0
                 * rpc_level_cur= 2.0 */
		// skip trailing blanks
		line = line.trim(); 
		if(line.length() == 0)
		{
		    // If line is empty, skip it.
		    continue;
		}

		// A product line counts only if it also contains "Version" with that exact case. For
		// "product= Oracle dbsnmp Version 8.1.7.0.0 - Production", restLine is "8.1.7.0.0 -
		// Production" and prodVer becomes "8.1.7.0.0".
		if(line.indexOf("product") != -1 &&
		   (pos = line.indexOf(str_Version)) != -1)
		{
		    restLine = line.substring(pos + offset_Version).trim();
		    // A value shorter than 9 characters is kept whole and is rejected by the parse
		    // check below.
		    prodVer = restLine.substring(0, Math.min(prodVerLen, restLine.length()));
		}
		else if((pos = line.indexOf(str_rpcVer)) != -1)
		{
		    // "rpc_level_cur= 2.0" gives rpcVer "2.0". The test below compares Strings
		    // lexicographically, so "2.1" passes and "1.5" does not. Lines are read in file order,
		    // so a product line after the rpc line overwrites the forced value.
		    rpcVer = line.substring(pos+offset_rpcVer).trim();

		    // For rpc level 2.0 and later, set prodVer to 8.2.0.0.0
		    // irrespective of what the actual value is.
		    if ( rpcVer.compareTo(new String("2.0")) >= 0 )
		    {
			prodVer = new String("8.2.0.0.0");
		    }
		}
	    }
	} catch(IOException e) {
		    VdgDebug.error("VdgV1DiscoveryAdapter::getAgentVersionInfo_() : " + e);
		    throw new VdgException( "4041",
					    "Error while accessing " + rawFileFullPath);
        } finally {
		// Closing and deleting run in finally, so the temp copy is removed whether reading ended
		// normally or with an IOException; an error while closing throws before the delete runs.
		try {
		    if (reader != null) {
			reader.close();
		    }
		} catch(IOException e) {
		    VdgDebug.error("VdgV1DiscoveryAdapter::getAgentVersionInfo_() : " + e);
		    throw new VdgException( "4041",
					    "Error while closing " + rawFileFullPath);
		}
	        tempFile = new File(rawFileFullPath);
	        if (tempFile.exists())
		{
		    boolean status = tempFile.delete();

		    if (status == false)
		    {
			VdgDebug.error("VdgV1DiscoveryAdapter::getTargetList() : "
					 + "Error while removing " + rawFileFullPath);
			throw new VdgException("4041",
					"Error while removing " + rawFileFullPath);
		    }
		}
	}

	// Both values must be present: a product version shorter than 9 characters or a missing RPC
	// level fails with 4041. So a file whose product line lacks "Version" passes only when its RPC
	// level compares at or above "2.0".
	if( prodVer == null || prodVer.length() < prodVerLen ||
	    rpcVer == null || rpcVer.length() == 0 )
	{
	    VdgDebug.error("VdgV1DiscoveryAdapter::getAgentVersionInfo_() : "
			   + "Error while parsing " + rawFileFullPath);
	    throw new VdgException("4041",
				   "Error while parsing " + rawFileFullPath);
	}
	return new VdgV1DbsnmpVer( prodVer, rpcVer );
    }


    public static void main( String [] args )
    {
	// Expects a domain name and a node name; any other number of arguments prints the usage and
	// exits with -1.
	if( args.length != 2) {
	    System.out.println("Usage is java oracle.sysman.vdg.VdgV1DiscoveryAdapter <domainName> <nodeName>");
	    System.exit(-1);
	}
	String domainName, nodeName;
	VdgConnection rpcOutConn = null;
	VdgConnection fileOutConn = null;
	VdgV1DiscoveryAdapter v1da = null;

	try
	{
	    domainName = args[0];
	    nodeName = args[1];
	    v1da = VdgV1DiscoveryAdapter.Instance();

	    // We must initialize the connection manager
	    VdgConnectionManager.init( domainName );

	    /* Get an RPC */
	    rpcOutConn = VdgConnectionManager.instance().
		getRPCOutConnection(nodeName);

	    /* Get version information using RPC */
	    String [] ver = v1da.getAgentVersionInfo( rpcOutConn );

	    /* Now get a remote file handle */
	    fileOutConn = VdgConnectionManager.instance().
		getFileOutConnection(nodeName);

	    // getTargetList fills this one-element holder with the node name reported by the agent;
	    // ver[1], the product version from the RPC step, is passed on to the services.ora parser.
	    String [] agentName = new String[1];

	    /* Now get the discovery data */
	    VdnTargetItem [] items = v1da.getTargetList(fileOutConn, ver[1],
					       agentName);

	    System.out.println("\nNode name as reported by agent: " + agentName[0]);
	    System.out.println("\nDiscovered targets are: ");
	    for( int i = 0 ; i < items.length ; i++ )
		System.out.println(items[i].toString());
	}
	catch(Exception e)
	{
	    e.printStackTrace();
	}
	finally
	{
	    // Both connections are released whether or not discovery succeeded; either may still be
	    // null if an earlier step failed.
	    if (rpcOutConn != null)
	    {
		VdgConnectionManager.instance().
		    releaseRPCOutConnection(rpcOutConn);
	    }
	    if (fileOutConn != null)
	    {
		VdgConnectionManager.instance().
		    releaseFileOutConnection(fileOutConn);
	    }
	}
    }
}
