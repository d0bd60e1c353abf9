/*
 * Reads and updates rows of the repository's node list table, which the ping cycle uses to track
 * each node's agent. Every method except setAgentTimeZone takes an autocommit session from the
 * VdgDbConnection singleton, creates one statement, binds values in the order of the query's ?
 * markers, executes it, and in finally closes the statement and releases the session. SQL and
 * lost-connection errors are logged and rethrown as VniAgentException carrying the failure's
 * reason. markStartPing and markEndPing bracket a ping: the first stamps the row and fills
 * processing, the second clears processing and records status. isAgentPost816 compares agent
 * version strings part by part as numbers.
 */
package oracle.sysman.vdg.vdgStore;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdg.VdgDebug;
import oracle.sysman.vni.VniAgentException;

/**
 * Interface to the Node management table.  
 * 
 */
public class VdgNodeStore {
	
	/**
	 * Created by the first instance() call and returned by every later one; the class holds no
	 * per-object fields, so every method works only on its arguments and the static query strings.
	 */
	private static VdgNodeStore singleton_ = null;
	/*name of node table*/
	private static final String nodeTableName_ = "SMP_VDG_NODE_LIST";
	
	/**
	 * Table name spliced into s_GetV1AgentName; the other queries spell the same name out in their
	 * own text.
	 */
	private static final String s_NodeListTable = "SMP_VDG_NODE_LIST";
	
	public static final int AGENT_STATE_BAD_ERR=-2;
	
	/**
	 * Baseline for isAgentPost816; a version equal to it counts as post-8.1.6.
	 */
	public static final String AGENT_VERSION_817 = "8.1.7";
	
	private VdgNodeStore() {
		VdgDebug.traceCode ("VdgNodeStore::constructor");
	}
	
	/**
	 * Lazily builds the single instance on first use and hands back that same object afterwards.
	 */
	public static VdgNodeStore instance() {
		if ( singleton_ == null ) {
			singleton_ = new VdgNodeStore();
		}
		return (singleton_);
	}
	
	
	// list of nodes to be pinged
	private static String GET_PING_NODES_QUERY = 	
		"select nodename, status, processing, agentstate, agenttz,"+
		"        (sysdate-timestamp)*24*60*60 as pingingSince,"+
		"        agentname, agentversion from smp_vdg_node_list where" +
		"   (nodename IN"+
		"     (select node from smp_vdp_node_oms_map where oms = ?))"+
		" and"+
		"   (agentstate != 'BAD')"+
		" order by (sysdate-timestamp) desc";

	/**
	 * lower() on both sides makes the node name match case-insensitive. sysdate-timestamp is a day
	 * count, and *24*60*60 turns it into seconds, so half a day gives 43200. The eight columns are
	 * in the order the VdgNodeRowInfo constructor takes them.
	 */
	private static String GET_NODE_INFO_QUERY = 
	    	"select nodename, status, processing, agentstate, agenttz, "+
		"       (sysdate-timestamp)*24*60*60 as pingingSince, "+
		"       agentname, agentversion from smp_vdg_node_list where (" +
		"lower" + "(nodename) = " + 
		"lower" + "(?))";
	
	/**
	 * One bind, the node name; sets timestamp to now and copies the row's own gatewayname column
	 * into processing.
	 */
	private static String MARK_START_PING_QUERY = 
		"update smp_vdg_node_list" +
		" set timestamp = sysdate, processing = gatewayname" +
		" where (" +  "lower" + 
		"(nodename) = " + "lower" + "(?))";
	
	/**
	 * Two binds in order: the new status, then the node name; processing is set back to null.
	 */
	private static String MARK_END_PING_QUERY = 
		"update smp_vdg_node_list" +
		" set timestamp = sysdate, processing = null, status = ?" +
		" where (" +  "lower" + "(nodename) = " +
			"lower" + 
		"(?))";
	
	/**
	 * Two binds in order: the agent time zone value, then the node name.
	 */
	private static String SET_AGENT_TZ_QUERY = 
		"update smp_vdg_node_list" +
		" set agenttz = ?" +
		" where (" +  "lower" + 
			"(nodename) = " +  "lower" + "(?))";
	
	/**
	 * The first bind must equal agentname exactly (ignoring case); the second is a LIKE pattern.
	 * With "host" and "host.%" bound, rows for "host" and "host.domain" both match. Any '_' or '%'
	 * in the name also acts as a LIKE wildcard in the second bind.
	 */
	private static final String NODENAME_REVERSE_LOOKUP_QUERY = 
		"select nodename, status, processing, agentstate, agenttz, "+
		"       (sysdate-timestamp)*24*60*60 as pingingSince, "+
		"       agentname, agentversion from smp_vdg_node_list where (" + 
		"lower" + "(agentname) = " + 
		"lower" + "(?)) " + 
		"or" + 
		"       (" + "lower" + "(agentname) like " + 
		"lower" + 
			"(?))";
	
	/**
	 * Two binds in order: the state text, then the node name.
	 */
	private static final String SET_AGENT_STATE_QUERY=
		"update smp_vdg_node_list set agentstate = ? where" +
		" (" + "lower" + "(nodename) = "+
		"lower" + "(?))";

	
	/**
	 * Null or empty version gives false. "8.1.7" compares equal to the baseline and gives true.
	 */
	public static boolean isAgentPost816(String version){
		boolean retval = false;
		
		if(version != null && version.length() != 0) {
			// Each dot-separated part is compared by its number, so "8.1.6" is below "8.1.7" and
			// "9.0" and "10.1" are above it.
			retval = compareVersions(version, AGENT_VERSION_817) >= 0;
		}
		
		return retval;
	}

	private static int compareVersions(String version, String base) {
		StringTokenizer v = new StringTokenizer(version, ".");
		StringTokenizer b = new StringTokenizer(base, ".");
		while (v.hasMoreTokens() && b.hasMoreTokens()) {
			int diff = leadingNumber(v.nextToken()) - leadingNumber(b.nextToken());
			if (diff != 0) {
				return diff;
			}
		}
		return v.hasMoreTokens() ? 1 : (b.hasMoreTokens() ? -1 : 0);
	}

	/**
	 * Reads only the digits at the start of the trimmed part and stops at the first non-digit, so
	 * "7a" gives 7 and "beta" gives 0. A digit run too long for an int wraps around, as int
	 * arithmetic does.
	 */
	private static int leadingNumber(String part) {
		String s = part.trim();
		int n = 0;
		for (int i = 0; i < s.length() && Character.isDigit(s.charAt(i)); i++) {
			n = n * 10 + (s.charAt(i) - '0');
		}
		return n;
	}


	/**
	 * Mark in the database that a ping for the given node is being attempted .
	 * 
	 * @return true if sucessful, false otherwise
	 */  
	public boolean markStartPing( String nodeName ) throws VniAgentException
	{
		VdgDebug.traceCode ("VdgNodeStore::markStartPing PARMS [" + nodeName + "]");
	
		VdbAutoCommitSession autocommitSession = null;
		VdbStatement markStartPing = null; 
        
		int numrowsupdated = 0;
		
		// Fetched before the try so a null session is rejected without the finally block releasing
		// it.
		autocommitSession = VdgDbConnection.instance().getRepositoryAutoSession();
		
		if ( autocommitSession == null )
		{
			VdgDebug.error( "VdgNodeStore::markStartPing() : COULD NOT OBTAIN AUTOCOMMIT SESSION!!" );
			throw new VniAgentException(Integer.parseInt("4033"),
				new String("COULDNOT OBTAIN REPOSITORY SESSION!!"));
		}
		try {
		
			markStartPing = autocommitSession.createStatement(
				MARK_START_PING_QUERY);

			markStartPing.bindParameter( nodeName );
            
			/*execute this statement*/
			numrowsupdated = autocommitSession.executeDML(markStartPing);
            
			// Zero rows (unknown node) or several rows (names differing only by case) are only
			// logged here; the caller still gets a result.
			if (numrowsupdated!=1) {
				VdgDebug.warn ("VdgNodeStore::markStartPing() : Updated rows#=" +
					numrowsupdated + " for " + nodeName); 
			}
		} 
		catch (VdbSQLException se) {
			VdgDebug.error ("VdgNodeStore::markStartPing() : " + se.reason);
			se.printStackTrace();
			// Both database failures surface as the same VniAgentException built from the reason
			// text; the original exception is not attached.
			throw new VniAgentException(Integer.parseInt("4033"),se.reason);
		} 
		catch (VdbLostConnectionException le) {
			VdgDebug.error("VdgNodeStore::markStartPing() : " + le.reason);
			le.printStackTrace();
			throw new VniAgentException(Integer.parseInt("4033"),le.reason);
		}
		finally {
			// Runs on success and on every rethrow, so the statement is closed and the session
			// returned to VdgDbConnection in every case.
			Vdb.forceStatementClose(markStartPing);
			VdgDbConnection.instance().releaseSession(autocommitSession);
		}

		VdgDebug.traceCode ("VdgNodeStore::markStartPing returns [ " + (numrowsupdated > 0) + " ]");
		
		// True whenever at least one row changed, so an update of two rows also returns true.
		return numrowsupdated > 0;
	}
	/**
	 * Mark in the database that a ping for the given node has completed
	 * 
	 */  
	public void markEndPing( String nodeName, String pingStatus )
	throws VniAgentException
	{
		VdgDebug.traceCode ("VdgNodeStore::markEndPing Enter PARMS nodeName = [" + nodeName +
			"] pingStatus = [" + pingStatus + "]" );

		VdbAutoCommitSession autocommitSession = null;
		VdbStatement markEndPing = null;

		int numrowsupdated = 0;

		autocommitSession = VdgDbConnection.instance().getRepositoryAutoSession();
		
		if ( autocommitSession == null )
		{
			VdgDebug.error( "VdgNodeStore::markEndPing() : COULD NOT OBTAIN AUTOCOMMIT SESSION!!" );
			throw new VniAgentException(Integer.parseInt("4033"),
				new String("COULDNOT OBTAIN REPOSITORY SESSION!!"));
		}
		try {
		
			markEndPing = autocommitSession.createStatement(
				MARK_END_PING_QUERY);

			// Order matters: status fills the first marker, the node name the second; swapping
			// them would write the node name into status.
			markEndPing.bindParameter( pingStatus );
            
			markEndPing.bindParameter( nodeName );
            
			/*execute this statement*/
			numrowsupdated = autocommitSession.executeDML(markEndPing);
            
			// Nothing is returned, so a node missing from the table is visible only in this
			// warning.
			if (numrowsupdated!=1) {
				VdgDebug.warn ("VdgNodeStore::markEndPing() : Updated rows#=" +
					numrowsupdated + " for " + nodeName); 
			}
		} 
		catch (VdbSQLException se) {
			VdgDebug.error ("VdgNodeStore::markEndPing() : " + se.reason);
			se.printStackTrace();
			throw new VniAgentException(Integer.parseInt("4033"),se.reason);
		} 
		catch (VdbLostConnectionException le) {
			VdgDebug.error("VdgNodeStore::markEndPing() : " + le.reason);
			le.printStackTrace();
			throw new VniAgentException(Integer.parseInt("4033"),le.reason);
		}
		finally {
			Vdb.forceStatementClose(markEndPing);
			VdgDbConnection.instance().releaseSession(autocommitSession);
		}
		VdgDebug.traceCode ("VdgNodeStore::markEndPing Exit");
	}
	

	/**
	 * Finds which nodes need to be pinged
	 * 
	 * @return Array of rows describing the nodes
	 */  
	public VdgNodeRowInfo[]  getPingNodes( String gatewayName, long tzInterval )
	throws VniAgentException
	{
		VdgDebug.traceCode ("VdgNodeStore::getPingNodes Enter PARMS gwName = [" +
			gatewayName + "] interval = [" + tzInterval + "]");
		
		VdbAutoCommitSession autocommitSession = null;
		VdbStatement getPingNodes = null;

		VdbResultSet rs = null;
		// Rows are collected here because their number is known only once the result set is
		// exhausted.
		Vector outRows = new Vector();

		autocommitSession = VdgDbConnection.instance().getRepositoryAutoSession();

		if ( autocommitSession == null )
		{
			VdgDebug.error( "VdgNodeStore::getPingNodes() : COULD NOT OBTAIN AUTOCOMMIT SESSION!!" );
			throw new VniAgentException(Integer.parseInt("4033"),
				new String("COULDNOT OBTAIN REPOSITORY SESSION!!"));
		}
		try {
		
			getPingNodes = autocommitSession.createStatement(
				GET_PING_NODES_QUERY);

			// Binds the oms subquery: only nodes mapped to this gateway in smp_vdp_node_oms_map
			// come back, longest-unpinged first. Since agentstate != 'BAD' is not true for a NULL
			// in SQL, rows with no agentstate are left out too.
			getPingNodes.bindParameter( gatewayName );
            
			rs = autocommitSession.executeQuery(getPingNodes);

			while (rs.next()) {

				// Column positions 1 to 8 follow the select list; agenttz and pingingSince are
				// read as ints.
				VdgNodeRowInfo aRow = new VdgNodeRowInfo( 
					rs.getString( 1 ),
					rs.getString( 2 ),
					rs.getString( 3 ),
					rs.getString( 4 ),
					rs.getInt( 5 ),
					rs.getInt( 6 ),
					rs.getString( 7 ),
					rs.getString( 8 ) 	);
						
				outRows.addElement( aRow );
			}
		}
		catch (VdbSQLException se) {
			VdgDebug.error ("VdgNodeStore::getPingNodes() : " + se.reason);
			se.printStackTrace();
			throw new VniAgentException(Integer.parseInt("4033"),se.reason);
		} 
		catch (VdbLostConnectionException le) {
			VdgDebug.error("VdgNodeStore::getPingNodes() : " + le.reason);
			le.printStackTrace();
			throw new VniAgentException(Integer.parseInt("4033"),le.reason);
		}
		finally {
			Vdb.forceStatementClose(getPingNodes);
			VdgDbConnection.instance().releaseSession(autocommitSession);
		}

		// An empty result yields a zero-length array, never null.
		VdgNodeRowInfo[] returnedRows = new VdgNodeRowInfo[ outRows.size() ];
		outRows.copyInto( returnedRows );
		
		VdgDebug.traceCode ("VdgNodeStore::getPingNodes Exit returns outRows size = " + outRows.size());
			
		return( returnedRows );
	}
	

	/**
	 * Get the V1.x version style agent name for this node.
	 */
	final static String s_GetV1AgentName = 
		"SELECT agentname FROM "+s_NodeListTable+" "+
		"WHERE ("+"lower"+"(nodename) = "+
		"lower"+
		"(?)) ";

	

	public String getV1AgentName(String hostname)throws VniAgentException {
		// Starts as the input name, so when no row matches the caller gets the host name back and
		// the miss is only logged.
		String retval=hostname;
		VdbAutoCommitSession autocommitSession = null;
		VdbStatement getV1AgentNames = null;

		VdbResultSet rs = null;
		
		VdgDebug.traceCode ("VdgNodeStore::getV1AgentName Enter PARMS nodeName = [" + hostname + "]");
		
		autocommitSession = VdgDbConnection.instance().getRepositoryAutoSession();


		if ( autocommitSession == null )
		{
			VdgDebug.error( "VdgNodeStore::getV1AgentName() : COULD NOT OBTAIN AUTOCOMMIT SESSION!!" );
			throw new VniAgentException(Integer.parseInt("4033"),
				new String("COULDNOT OBTAIN REPOSITORY SESSION!!"));
		}
		try{
        
			getV1AgentNames = autocommitSession.createStatement(s_GetV1AgentName);
			getV1AgentNames.bindParameter( hostname );
            
			rs = autocommitSession.executeQuery(getV1AgentNames);
                     
			// If several rows match because names differ only by case, only the first one read is
			// used.
			if ( rs.next() ){
                               
				retval= rs.getString( 1 );
			}
			else{			
                 		VdgDebug.error("VdgNodeStore::getV1AgentName() for <"+hostname+">"+" failed");
			}
                                         	
		}
		catch (VdbSQLException se) {
			VdgDebug.error ("VdgNodeStore::getV1AgentName() : " + se.reason);
			se.printStackTrace();
			throw new VniAgentException(Integer.parseInt("4033"),se.reason);
		} 
		catch (VdbLostConnectionException le) {
			VdgDebug.error("VdgNodeStore::getV1AgentName() : " + le.reason);
			le.printStackTrace();
			throw new VniAgentException(Integer.parseInt("4033"),le.reason);
		}
		finally {
			Vdb.forceStatementClose(getV1AgentNames);
			VdgDbConnection.instance().releaseSession(autocommitSession);
		}
		VdgDebug.traceCode ("VdgNodeStore::getV1AgentName returns [ " + retval + " ]");
		
		return retval;
	}

	/**
	 * For cleanup, lookup node row info based on partial agent name
	 */
	public VdgNodeRowInfo[] getNodenameFromAgentname( String agentname )
	throws VniAgentException{
		Vector outRows = new Vector( 1 );

		VdgDebug.traceCode ("VdgNodeStore::getNodenameFromAgentname Enter PARMS agentName = [" + agentname + "]");

		String tmpAgentname;
		int period;

		// A null agentname throws NullPointerException at indexOf, before any session is taken.
		tmpAgentname = agentname;
		/*if user passed in hostname or hostname.domain, just use hostname*/
		period = agentname.indexOf( '.' );
		// Keeps only the part before the first dot: "host.domain" becomes "host", and "host" is
		// kept as is.
		if ( period != -1 )
		{
			tmpAgentname = agentname.substring( 0, period );
		}
		
		VdbAutoCommitSession autocommitSession = null;


		VdbStatement NodenameReverseLookup = null;
		VdbResultSet rsNodenameReverseLookup = null;
        
		autocommitSession = VdgDbConnection.instance().getRepositoryAutoSession();
		if ( autocommitSession == null )
		{
			VdgDebug.error( "VdgNodeStore::getNodenameFromAgentname() : COULD NOT OBTAIN AUTOCOMMIT SESSION!!" );
			throw new VniAgentException(Integer.parseInt("4033"),
				new String("COULDNOT OBTAIN REPOSITORY SESSION!!"));
		}
		
		try{
			NodenameReverseLookup = autocommitSession.createStatement(NODENAME_REVERSE_LOOKUP_QUERY);

			NodenameReverseLookup.bindParameter(tmpAgentname);
			// The exact name goes to the first marker and the "name.%" pattern to the second,
			// matching the query's two conditions.
			NodenameReverseLookup.bindParameter(tmpAgentname+".%");
			rsNodenameReverseLookup = autocommitSession.executeQuery(NodenameReverseLookup);

            while ( rsNodenameReverseLookup.next( ) )
            {
                VdgNodeRowInfo aRow = new VdgNodeRowInfo( 
                    rsNodenameReverseLookup.getString( 1 ),
                    rsNodenameReverseLookup.getString( 2 ),
                    rsNodenameReverseLookup.getString( 3 ),
                    rsNodenameReverseLookup.getString( 4 ),
                    rsNodenameReverseLookup.getInt( 5 ),
                    rsNodenameReverseLookup.getInt( 6 ),
                    rsNodenameReverseLookup.getString( 7 ),
                    rsNodenameReverseLookup.getString( 8 ) 
                    );
                outRows.addElement( aRow );
            }
		}
		catch (VdbSQLException se) {
			VdgDebug.error ("VdgNodeStore::getNodenameFromAgentname() : " + se.reason);
			se.printStackTrace();
			throw new VniAgentException(Integer.parseInt("4033"),se.reason);
		} 
		catch (VdbLostConnectionException le) {
			VdgDebug.error("VdgNodeStore::getNodenameFromAgentname() : " + le.reason);
			le.printStackTrace();
			throw new VniAgentException(Integer.parseInt("4033"),le.reason);
		}
		finally {
			Vdb.forceStatementClose(NodenameReverseLookup);
			VdgDbConnection.instance().releaseSession(autocommitSession);
		}
		
		VdgDebug.traceCode ("VdgNodeStore::getNodenameFromAgentname for <"+tmpAgentname+"> returned  "+outRows);
      
        /*copy the vector contents into your array for return.*/
        VdgNodeRowInfo[] retnodeinfo = new VdgNodeRowInfo[ outRows.size() ];
		// Both branches return a zero-length array for no rows; copyInto is skipped only because
		// there is nothing to copy.
		if ( retnodeinfo.length > 0 )
		{
			outRows.copyInto( retnodeinfo );
		}
		
		VdgDebug.traceCode ("VdgNodeStore::getNodenameFromAgentname Exit returns array of size " + outRows.size());

	return( retnodeinfo );

	}

 /**
  * Unlike the other writers, runs inside the caller's transaction: the statement is created on the
  * given session and executed through the given transaction. Nothing here commits, rolls back or
  * releases the session, so the caller owns all of that; only the statement is closed here.
  * Transaction failures are mapped to VniAgentException as well.
  */
 public void setAgentTimeZone(VdbTransactionSession transSession, VdbReadWriteTransaction transaction,
   String nodeName, int tzInterval)throws VniAgentException
	{
		VdgDebug.traceCode ("VdgNodeStore::setAgentTimeZone Enter PARMS nodeName = [" +
			nodeName + "] timezone = [" + tzInterval + "]");

		VdbStatement setAgentTimeZone = null;

		int numrowsupdated = 0;

		try {
		
			setAgentTimeZone = 
				transSession.createStatement(SET_AGENT_TZ_QUERY);
		

			// The int time zone value fills the first marker and the node name the second.
			setAgentTimeZone.bindParameter( tzInterval );
            
			setAgentTimeZone.bindParameter( nodeName );
            
			numrowsupdated = 
				transaction.executeDML(setAgentTimeZone);
            
			if (numrowsupdated!=1) {
				VdgDebug.warn ("VdgNodeStore::setAgentTimeZone() : Updated rows#=" +
					numrowsupdated + " for " + nodeName); 
			}
		} 
		catch (VdbSQLException se) {
			VdgDebug.error ("VdgNodeStore::setAgentTimeZone() : " + se.reason);
			se.printStackTrace();
			throw new VniAgentException(Integer.parseInt("4033"),se.reason);
		} 
		catch (VdbTransactionException te) {
			VdgDebug.error ("VdgNodeStore::setAgentTimeZone() : " + te.reason);
			te.printStackTrace();
			throw new VniAgentException(Integer.parseInt("4033"),te.reason);
		} 
		catch (VdbLostConnectionException le) {
			VdgDebug.error("VdgNodeStore::setAgentTimeZone() : " + le.reason);
			le.printStackTrace();
			throw new VniAgentException(Integer.parseInt("4033"),le.reason);
		}
		finally {
			Vdb.forceStatementClose(setAgentTimeZone);
		}
		VdgDebug.traceCode ("VdgNodeStore::setAgentTimeZone Exit");
	}

	/**
	 * Mark in the database that an agent has generated an unexpected error.
	 * 
	 */  
	public void setAgentState( String nodeName, 
		String agentStatus )throws VniAgentException
		{
			// Writes any state text given; a node set to 'BAD' is afterwards left out of
			// getPingNodes.
			VdgDebug.traceCode ("VdgNodeStore::setAgentState Enter PARMS nodeName = [" + nodeName +
				"] agentState = [" + agentStatus + "]" );


			VdbAutoCommitSession autocommitSession = null;
			VdbStatement setAgentState = null;

			int numrowsupdated = 0;

			autocommitSession = VdgDbConnection.instance().getRepositoryAutoSession();

			if ( autocommitSession == null )
			{
				VdgDebug.error( "VdgNodeStore::setAgentState() : COULD NOT OBTAIN AUTOCOMMIT SESSION!!" );
				throw new VniAgentException(Integer.parseInt("4033"),
					new String("COULDNOT OBTAIN REPOSITORY SESSION!!"));
			}
		
			try {
		
				setAgentState = autocommitSession.createStatement(SET_AGENT_STATE_QUERY);

				// The state fills the first marker and the node name the second.
				setAgentState.bindParameter( agentStatus );
            
				setAgentState.bindParameter( nodeName );
            
				/*execute this statement*/
				numrowsupdated = autocommitSession.executeDML(setAgentState);
            
				if (numrowsupdated!=1) {
					VdgDebug.warn ("VdgNodeStore::setAgentState() : Updated rows#=" +
						numrowsupdated + " for " + nodeName); 
				}
			} 
			catch (VdbSQLException se) {
				VdgDebug.error ("VdgNodeStore::setAgentState() : " + se.reason);
				se.printStackTrace();
				throw new VniAgentException(Integer.parseInt("4033"),se.reason);
			} 
			catch (VdbLostConnectionException le) {
				VdgDebug.error("VdgNodeStore::setAgentState() : " + le.reason);
				le.printStackTrace();
				throw new VniAgentException(Integer.parseInt("4033"),le.reason);
			}
			finally {
				Vdb.forceStatementClose(setAgentState);
				VdgDbConnection.instance().releaseSession(autocommitSession);
			}
			VdgDebug.traceCode ("VdgNodeStore::setAgentState Exit");
		}
    /**
	 * Locates the row which describes the named node (if it exists)
	 * 
	 * @param nodeName - name of the node
	 * @return -  A row info object of the node.  Null if not in repository
	 */  
	public VdgNodeRowInfo getNodeInfo( String nodeName )
	throws VniAgentException
	{
		// Stays null when no row matches, which is how callers learn the node is not in the
		// repository.
		VdgNodeRowInfo aRow = null;
		VdgDebug.traceCode ("VdgNodeStore::getNodeInfo Enter PARMS nodeName = [" + nodeName + "]" );

		VdbAutoCommitSession autocommitSession = null;
		/*if there is a single node found, return info of that...*/
		VdbStatement getNodeInfo = null;
		VdbResultSet rsGetNodeInfo = null;
		
		autocommitSession = VdgDbConnection.instance().getRepositoryAutoSession();

		if ( autocommitSession == null )
		{
			VdgDebug.error( "VdgNodeStore::getNodeInfo() : COULD NOT OBTAIN AUTOCOMMIT SESSION!!" );
			throw new VniAgentException(Integer.parseInt("4033"),
				new String("COULDNOT OBTAIN REPOSITORY SESSION!!"));
		}
		
		try {
		
			getNodeInfo = autocommitSession.createStatement(GET_NODE_INFO_QUERY);

			getNodeInfo.bindParameter( nodeName );
            
			rsGetNodeInfo = autocommitSession.executeQuery(getNodeInfo);

			// Only the first matching row is read; others matching case-insensitively are ignored.
			if ( rsGetNodeInfo.next() )
			{
				aRow = new VdgNodeRowInfo( 
					rsGetNodeInfo.getString( 1 ),
					rsGetNodeInfo.getString( 2 ),
					rsGetNodeInfo.getString( 3 ),
					rsGetNodeInfo.getString( 4 ),
					rsGetNodeInfo.getInt( 5 ),
					rsGetNodeInfo.getInt( 6 ),
					rsGetNodeInfo.getString( 7 ),
					rsGetNodeInfo.getString( 8 ) 	);
			}
		}
		catch (VdbSQLException se) {
			VdgDebug.error ("VdgNodeStore::getNodeInfo() : " + se.reason);
			se.printStackTrace();
			throw new VniAgentException(Integer.parseInt("4033"),se.reason);
		} 
		catch (VdbLostConnectionException le) {
			VdgDebug.error("VdgNodeStore::getNodeInfo() : " + le.reason);
			le.printStackTrace();
			throw new VniAgentException(Integer.parseInt("4033"),le.reason);
		}
		finally {
			Vdb.forceStatementClose(getNodeInfo);
			VdgDbConnection.instance().releaseSession(autocommitSession);
		}
		VdgDebug.traceCode ("VdgNodeStore::getNodeInfo Exit returns [ " + aRow + " ]" );
		
		return aRow;
	}


}
