/*
 * Manages one link between this process and a remote agent, with out, file and in connections told
 * apart by connType_, and sends the agent RPCs through the native calls it inherits. Opening and
 * tearing down a connection is handed to VdgListenThread: the caller sets a pending state, queues
 * itself, and blocks on waitObj until a listen-thread callback such as onOutConnCreComplete or
 * onConnDestroyCompleted signals it. Most RPC wrappers run the same loop: prepare the connection,
 * make the native call, let processNativeException_ drop, re-register or throw, then sleep and try
 * again, marking the connection stale once the attempts run out. The retry count, retry delay, job
 * output limit and listen addresses are static, shared by all instances, and keep their field
 * defaults until init sets them.
 */
package oracle.sysman.vdg.vdgConn;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Locale;

import oracle.sysman.vdg.VdgAgentGatewayImpl;
import oracle.sysman.vdg.VdgDebug;
import oracle.sysman.vdg.VdgException;
import oracle.sysman.vdg.VdgNativeMethodException;
import oracle.sysman.vdg.VdgV1EventInfo;
import oracle.sysman.vxx.VxxConst;
import oracle.sysman.vxx.VxxHost;
import oracle.sysman.vxx.VxxNLSLocale;
import oracle.sysman.vxx.VxxPortComputer;
import oracle.sysman.vxx.VxxVersion;

/**
* VdgConnection wraps the native agent communication calls in thread safe
* methods and keeps the data of one connection: its state, the job and event
* context and a timestamp of the last time the connection was used.
*   <p>
* <b>VdgConnection States</b>
*   <p>
* UNINITIALIZED_STATE: no connection is set up, or the connection was destroyed.
* OUTCONNCRE_START_PENDING_STATE: an out connection is requested and waits to be picked up by the listen thread.
* OUTCONNCRE_STARTED_STATE: the listen thread has started creating the out connection.
* CONNECTED_STATE: the out connection is established, or the in connection is listening or connected.
* CONN_DSTRY_PENDING_STATE: the connection waits to be destroyed by the listen thread.
* STALE_STATE: the connection is bad and can no longer be used.
**/
public class VdgConnection extends VdgnRPC
{
        // agent version numbers
        public static String AGENT_9I_RPC_VER = "2.0";
        /**
         * Agent RPC versions are compared to these two as strings by isAgentPre9i and
         * isAgentPost815; for example an agent reporting "1.3" counts as both pre-9i and post-815.
         */
        public static String AGENT_POST_815_RPC_VER = "1.3";
 
      // default port#
        public static final int DEFAULT_OUT_PORT_NO    = 1748;
        public static final int DEFAULT_FILE_PORT_NO   = 1754;
        public static final int DEFAULT_IN_PORT     = -1;

	// listen port number i.e. for the in connection
	private static int    listenPort_;

	// configuration property names
	static final String AGENT_OUT_PORT_PROP = "oms.vdg.agent_rpc_port";
	/**
	 * DISABLE_AGW_PROP and the two agent-list keys are read with Boolean.getBoolean or
	 * System.getProperty in the constructor, so each instance checks them when it is created.
	 */
	static final String AGENT_FILE_PORT_PROP = "oms.vdg.agent_discovery_port";
	static final String DISABLE_AGW_PROP = "oms.vdg.disable_conns";
	static final String AGENT_LIST_TRACING_PROP_KEY = "oms.vdg.agent_list.trace_enabled";
	static final String AGENT_LIST_TRACE_FILE_PROP_KEY = "oms.vdg.agent_list.trace_file";
	static final String DEFAULT_AGENT_LIST_TRACE_FILE = "agent_list.trc";
	/**
	 * System property for the native layer timeout in seconds; init falls back to 180 when it is
	 * unset and raises values below 1 to 1.
	 */
	private static final String CONN_TIMEOUT_NAME = "oms.vdg.conn_timeout";
	private static final int DEFAULT_CONN_TIMEOUT_VALUE = 180;

	// client data 
	private int    connectionNum_ = -1;
	private Integer connNumInt_;// created once just so we avoid creating it on every poll
	/**
	 * Number of callers currently using an out connection; inUse is true while it is above zero,
	 * and decrUseCount stamps timeStamp_ as each user finishes.
	 */
	private int    inuseCnt_;
	/**
	 * Milliseconds since the epoch of the last use; set at construction and refreshed by
	 * decrUseCount and unlock.
	 */
	private long   timeStamp_;
	/**
	 * Set only by markForDeletion and never cleared here; toString shows it for out and file
	 * connections.
	 */
	private boolean markDelete_;
	/**
	 * Plain flag for in connections, not a thread lock; unlock also refreshes timeStamp_.
	 */
	private boolean locked_;

	// agent data
	private String agentName_;
	/**
	 * Agent port; together with agentName_ it forms agentTNSAddress_, which setAddressInfo
	 * rebuilds whenever either one changes.
	 */
	private int     port_;


	/**
	 * Notification tokens stored by setNotifInfo and cleared by processNotificationClose; the job
	 * and event accessors read these same fields.
	 */
	private String notifHeaderToken_;  
	private String notifOutputToken_;
	private int    notifNumOutputTokens_;
 	private String notifMesgToken_;


	/**
	 * Type of the last notification, -1 until setNotifInfo stores one.
	 */
	private int notificationType = -1;

	private int agentJobId = -1; // holds the agent job id on a submitJob
	private int timeZone = -1;   // holds the time zone (in agent format - negative of what java expects)
     /**
      * Schedule time stored by setJobInfo, an empty string until then.
      */
     private String scheduledTimeStamp_ = "";

        // version of agent - contains date/prod release stamp
        private          String    agentProdVer_;
 
        // version of agent RPC - used to determine compatability
        private          String    agentRPCVer_;
 
// TNS Address in compliance with Oracle Networking tools
	private String agentTNSAddress_;
 
// TNS Address of this oms
	private static String listenAddress_ = "";
	/**
	 * listenAddress_ and listenAddressWithIP_ differ only when MULTI_NIC.ENABLED is true, where
	 * the first carries the canonical host name and this one the local IP; listenIP_ is the bare
	 * IP that establishCryptoCtx sends.
	 */
	private static String listenAddressWithIP_ = "";
	private static String listenIP_ = "";
 
	// State of conn
	private int state_;
	/**
	 * Transitions happen in the setup, destroy and callback methods; the predicates below and
	 * toString only read the state.
	 */
	private final static int UNINITIALIZED_STATE = 1;
	private final static int OUTCONNCRE_START_PENDING_STATE = 2;
	private final static int OUTCONNCRE_STARTED_STATE = 3;
	private final static int CONNECTED_STATE = 4;
	private final static int CONN_DSTRY_PENDING_STATE = 5;
	private final static int STALE_STATE = 6;

	// n-tries of a conn
	private static int connRetries_ = 1;  // Contains no of conn attempts,
	/**
	 * connRetries_ counts extra attempts: the retry loops run while nRetries <= connRetries_, so
	 * the default of 1 allows two attempts in all.
	 */
	private static String CONN_RETRIES_NAME = "oms.vdg.conn_retries";
	private static int DEFAULT_CONN_RETRIES_VALUE = 1;

	// time interval between connection retries
	private static String CONN_RETRIES_DELAY_NAME = "oms.vdg.conn_retries_delay";
	private static int DEFAULT_CONN_RETRIES_DELAY = 5;
	/**
	 * Held in milliseconds once init has converted it; before init it is 0, so retryDelay_ does
	 * not pause.
	 */
	private static long delayBetweenRetries_;

	/**
	 * Boolean property read by init and handed to the native layer setup.
	 */
	private static String ANO_ENABLE_NAME = "oms.vdg.enable_ano";

        // maximum job output
        private static final long MINIMUM_OUTPUT_SIZE = 131072L;
        /**
         * Bounds for the job output limit in bytes: 131072 is 128k, 2097152 is 2M, and 262144 is
         * the 256k default that S_DEFAULT_OUTPUT_SIZE spells out.
         */
        private static final long MAXIMUM_OUTPUT_SIZE = 2097152L;
        private static final long DEFAULT_OUTPUT_SIZE = 262144L;
        private static final String S_DEFAULT_OUTPUT_SIZE = "256k";
        /**
         * Limit passed to each native submitJob call; init derives it from
         * oms.vdg.job_output_maxsize.
         */
        private static long maxJobOutputSize_;

	// type of this conn
	private int connType_ = -1;
	/**
	 * Connection kinds stored in connType_; equals, toString and the version getters branch on
	 * them.
	 */
	final static int OUT_CONN = 1;
	final static int FILE_CONN = 2;
	final static int IN_CONN = 3;

    /**
     * Set from DISABLE_AGW_PROP at construction; when true, setupOutConnection and
     * acceptInConnection throw and pollForConnectionEvents returns false without polling.
     */
    private boolean connectionsDisabled_;

 
   /**
     * VdgConnection - Constructor.
     */
        public VdgConnection(int connNum, int port,
                             String agentName,
			     int connType)
	{
	  connectionNum_ = connNum;
	  connNumInt_ = new Integer(connectionNum_);
	  port_ = port;
	  agentName_ = agentName;

	  // A new object starts unconnected; the first RPC wrapper or listen call moves it on.
	  state_ = UNINITIALIZED_STATE;

    	  connType_ = connType;

	  inuseCnt_ = 0;

	  timeStamp_ = System.currentTimeMillis(); // set

	  markDelete_ = false;

	  locked_ = false;

	  // create local address in TNS format
	  agentTNSAddress_ = FmtTNSAddress_(agentName_,port_);


	  // could have been disabled via a config option
	  if (Boolean.getBoolean(DISABLE_AGW_PROP)) {
		VdgDebug.trace("VdgConnection: connections are disabled");
	    connectionsDisabled_ = true;
	  }


	   // check whether agent list tracing should be enabled
	   if (Boolean.getBoolean(AGENT_LIST_TRACING_PROP_KEY)) {
	   // get ORACLE_HOME path
	   m_agent_list_trace_file = System.getProperty("ORACLE_HOME");
	   // now append sysman/log/<trace file> to the path
	   m_agent_list_trace_file = m_agent_list_trace_file + VxxConst.FILE_SEPARATOR;
	   m_agent_list_trace_file = m_agent_list_trace_file + "sysman";
	   m_agent_list_trace_file = m_agent_list_trace_file + VxxConst.FILE_SEPARATOR;
	   m_agent_list_trace_file = m_agent_list_trace_file + "log";
	   m_agent_list_trace_file = m_agent_list_trace_file + VxxConst.FILE_SEPARATOR;
	   m_agent_list_trace_file = m_agent_list_trace_file + System.getProperty(AGENT_LIST_TRACE_FILE_PROP_KEY, DEFAULT_AGENT_LIST_TRACE_FILE);
	   // From here on traceAgentOperation appends one line per agent operation to that file.
	   m_trace_agent_list = true;
	   VdgDebug.trace("VdgConnection: agent list tracing enabled. trace file = " + m_agent_list_trace_file);

	   }
	   VdgDebug.trace(" VdgConnection::constructor() " + this);
	}

   /**
     * FmtTNSAddress_ - construct TNS style agent addresses.
     */
        private static String FmtTNSAddress_(String machine, int port)
	{
	 // For machine "hostA" and port 1748 this returns
	 // (ADDRESS=(PROTOCOL=tcp)(HOST=hostA)(PORT=1748)).
	 StringBuffer sBuf = new StringBuffer("(ADDRESS=(PROTOCOL=tcp)(HOST=");
	 sBuf.append(machine);
	 sBuf.append(")(PORT=");
	 sBuf.append(port);
	 sBuf.append("))");
	 return(sBuf.toString());
	}

    /**
     * toString  - Print the connection settings
     */
	public String toString()
	{
	  // Compact form used in the trace lines, for example (t:O hostA c#3 p#1748 s:C u#0 ts#...
	  // d:U); an unknown type or state adds no letter.
	  StringBuffer sBuf = new StringBuffer("(t:");

	  if(connType_ == OUT_CONN)
	    sBuf.append("O");
	  else if(connType_ == FILE_CONN)
	    sBuf.append("F");
	  else if(connType_ == IN_CONN)
	    sBuf.append("I");

	  sBuf.append(" ");
	  sBuf.append(agentName_);
	  sBuf.append(" c#");
	  sBuf.append(connectionNum_);
	  sBuf.append(" p#");
	  sBuf.append(port_);

          sBuf.append(" s:");
          if(state_ == UNINITIALIZED_STATE)
	    sBuf.append("U");
	  else if(state_ == OUTCONNCRE_START_PENDING_STATE)
	    sBuf.append("WS");
	  else if(state_ == OUTCONNCRE_STARTED_STATE)
	    sBuf.append("WC");
          else if(state_ == CONNECTED_STATE)
	    sBuf.append("C");
	  else if(state_ == CONN_DSTRY_PENDING_STATE)
	    sBuf.append("WD");
	  else if(state_ == STALE_STATE)
	    sBuf.append("B");

	  // in connections show the lock, others the use count
	  if(connType_ == IN_CONN)
	  {
	    sBuf.append(" l:");
	    if(locked_)
		sBuf.append("L");
	    else
		sBuf.append("U");
	  }
	  else
	  {
	    sBuf.append(" u#");
	    sBuf.append(inuseCnt_);
	  }

	  sBuf.append(" ts#");
	  sBuf.append(timeStamp_);

	  // The deletion mark is shown only for out and file connections, the same ones that show a
	  // use count above.
	  if(connType_ != IN_CONN)
	  {
	    sBuf.append(" d:");
	    if(markDelete_)
	      sBuf.append("D");
	    else
	      sBuf.append("U");
	  }

	  sBuf.append(")");
	  return(sBuf.toString());
	}

    /**
     * equals- check 2 conn objects
     */
	public boolean equals(Object o)
	{
	  VdgConnection connObj = (VdgConnection)o;

	  // Connections of different kinds never match.
	  if(connType_ != connObj.getType())
	    return(false);

	  // Out connections match by agent name and in connections by connection number; file
	  // connections compare unequal to every object, themselves included.
	  if(connType_ == OUT_CONN)
	     return(agentName_.equals(connObj.getAgentName()));
	  else if(connType_ == IN_CONN)
	     return(connectionNum_ == connObj.getConnectionNum());
	  else
	     return(false);
	}

	   int getType()
	    {
	      return connType_;
	    }

	 public int getConnectionNum()
	 {
	   return(connectionNum_);
	 }

	/**
	 * Returns the Integer cached in the constructor, so repeated calls give the same object.
	 */
	public Integer getConnectionNumInt()
	{
	   return connNumInt_;
	 }

	public String getAgentName()
	{
       return(agentName_);
	}
	
	public int getAgentPort()
	{
	   return port_;
	}

	public String getAgentAddress()
	{
       return(agentTNSAddress_);
	}


	// error code reported for the pending connection request
	private int errCode = 0;

	/**
	 * errCode is written by setErrorInfo and the listen-thread callbacks, and read by
	 * setupOutConnection and destroyConnection after their wait ends.
	 */
	public int getErrCode()
	{
		return errCode;
	}

	int getUseCount()
	{
	  return(inuseCnt_);
	}


	 long getTimeStamp()
	{
	   return(timeStamp_);
	}

	void setTimeStamp(long timeStamp)
	{
    	   timeStamp_ = timeStamp;
	}

	boolean inUse()
	{
	 return(inuseCnt_ > 0);
	}

	void incrUseCount()
	{
       inuseCnt_++;
	}

	void decrUseCount()
	{
	 inuseCnt_--;
	  // Refreshes the last-use time as each user releases the connection.
	  setTimeStamp(System.currentTimeMillis());
	}

	boolean isBad()
	{
	 // A stale connection is refused by prepareOutConnection and the in-connection methods until a
	 // teardown resets the state to UNINITIALIZED.
	 return (state_ == STALE_STATE);
	}

	boolean isConnected()
	{
	 return (state_ == CONNECTED_STATE);
	}

	boolean isMarkedForDeletion()
	{
       return(markDelete_);
	}

	void markForDeletion()
	{
	 markDelete_ = true;
	}


   /**
     * init- static initializer
     */

	protected static boolean init(int connInitLevel, String
		omsVersion)
	{

	  // Sets the static settings shared by all connections, then the native layers; returns false
	  // if a host lookup or the native setup fails.
	  boolean success = true;

	  // inititalize the native method error codes
	  VdgNativeMethodException.init();


	  // setup max job size
	  try
	  {
			// Parses the size string and clamps it to 128k..2M: "512k" gives 524288 unchanged,
			// "64k" is raised to 131072, and "4M" is lowered to 2097152.
			maxJobOutputSize_ = parseOpSizeProperty(System.getProperty("oms.vdg.job_output_maxsize",S_DEFAULT_OUTPUT_SIZE));
			maxJobOutputSize_ =
				Math.max(maxJobOutputSize_, MINIMUM_OUTPUT_SIZE);
			maxJobOutputSize_ =
				Math.min(maxJobOutputSize_, MAXIMUM_OUTPUT_SIZE);
	  }
	  catch (Exception ex)
	  {
		// Any parse failure, such as an empty or non-numeric value, falls back to 256k.
		VdgDebug.traceCode("VdgConnection::init() Exception occured. Setting default max size" + DEFAULT_OUTPUT_SIZE);
			maxJobOutputSize_ = DEFAULT_OUTPUT_SIZE; /* 256k */
	  }
		VdgDebug.traceCode("VdgConnection::init() Maximum job output size " + maxJobOutputSize_ + " bytes");


	  // setup the conn retries
	  connRetries_ = Integer.getInteger(CONN_RETRIES_NAME,
                         DEFAULT_CONN_RETRIES_VALUE).intValue();

	  // Values below 1 are raised to 1, so each retry loop allows at least two attempts.
	  connRetries_ = Math.max(1,connRetries_);
	  VdgDebug.traceCode("VdgConnection::init() retries#="+connRetries_);

	  // setup the retry delay
	  delayBetweenRetries_ = Integer.getInteger(CONN_RETRIES_DELAY_NAME,
                          DEFAULT_CONN_RETRIES_DELAY).intValue();

	  // Delays under 5 seconds are raised to 5; for example a setting of 2 becomes 5, which is
	  // stored below as 5000 ms.
	  if(delayBetweenRetries_ < DEFAULT_CONN_RETRIES_DELAY)
		 delayBetweenRetries_ = DEFAULT_CONN_RETRIES_DELAY;

	  VdgDebug.traceCode("VdgConnection::init()  retry delay="+
                        ( delayBetweenRetries_) + " seconds");

	  // delay is maintained in MilliSeconds
	  delayBetweenRetries_ = delayBetweenRetries_*1000;

	  // The gateway port from VxxPortComputer, raised to at least 1, is the port of both listen
	  // addresses.
	  listenPort_ = VxxPortComputer.getGatewayPort();
	  listenPort_ = Math.max(1, listenPort_);

         boolean initSuccess = false;

	  try
	  {
		// With MULTI_NIC.ENABLED the name-based and IP-based addresses differ; otherwise both use
		// the IP that oem.BootHost resolves to.
		if (Boolean.getBoolean("MULTI_NIC.ENABLED")==true)
		{
			listenAddress_ = FmtTNSAddress_(VxxHost.GetCanonicalHostName(), listenPort_);
			listenAddressWithIP_ = FmtTNSAddress_(VxxHost.GetLocalIPAddress(), listenPort_);
			listenIP_ = VxxHost.GetLocalIPAddress();
		}
		else
		{
			String bootHostIP = VxxHost.GetHostAddress(System.getProperty("oem.BootHost"));
			listenAddressWithIP_ = FmtTNSAddress_(bootHostIP, listenPort_);
			listenAddress_ = listenAddressWithIP_;
			listenIP_ = bootHostIP;
		}

		// Reached only if no lookup threw UnknownHostException.
		initSuccess=true;
	  }
	  catch(UnknownHostException e)
	  {
	     e.printStackTrace();
	     VdgDebug.error("VdgConnection::init() : " + e.getMessage());
	  }
	  finally
	  {
		// Returning from finally ends init with false after a failed lookup, so initLayers is not
		// called.
		if(!initSuccess)
			return(initSuccess);
		 }

	  // Timeout in seconds handed to initLayers, at least 1.
	  int timeoutSec = Integer.getInteger(CONN_TIMEOUT_NAME,
                          DEFAULT_CONN_TIMEOUT_VALUE).intValue();

	  timeoutSec = Math.max(1,timeoutSec);


	  boolean ano_enable = Boolean.getBoolean(ANO_ENABLE_NAME);

	  try {
		// The native layers get the NLS string from getNLS_LANG_, the product version and an NLS
		// message; a native failure makes init return false.
		success = VdgnRPC.initLayers(connInitLevel,timeoutSec,
			ano_enable,omsVersion,getNLS_LANG_(), VxxVersion.getProductVersion(),
			getNlsMessage("4039",""));
	  } catch ( VdgNativeMethodException vnme ) {
		success = false;
		VdgDebug.error("VdgConnection::initLayers() : " + vnme.getMessage());
	  }

	  return(success);
	}


   private static String getNLS_LANG_() {

	// Falls back to English with the US country when VxxNLSLocale has no mapping for the default
	// locale.
	VxxNLSLocale nlsLocale = VxxNLSLocale.getInstance();
	Locale locale = Locale.getDefault();

	// fall back to American English if the default locale has no NLS mapping
	if (nlsLocale.getNLSLocale(locale) == null)
		locale = new Locale(Locale.ENGLISH.getLanguage(), Locale.US.getCountry());

	// Asks VxxNLSLocale for the locale-and-charset string, using UTF8 as the charset.
	return(nlsLocale.getNLSLocaleAndCharset(locale,"UTF8"));
   }

// called from listen conn establishment thread

    int getListenPort() {
	return listenPort_;
    }

/**
* establish an outgoing connection to an agent. If successful, update connection state
 */
   synchronized void setupOutConnection() 
		throws VdgNativeMethodException
   {
     // Local copy, so the field can be reset before throwing; errMesg stays null, so the exception
     // carries only the code.
     int errCode = 0;
     String errMesg = null;

     VdgDebug.trace("VdgConnection::setupOutConnection() " + this);

     // A disabled gateway fails here with native code 4, before any request is queued.
     if(connectionsDisabled_) {
     	VdgDebug.trace("VdgConnection::setupOutConnection(): disabled");
	// connections disabled
	throw new VdgNativeMethodException(4);
     }
     // Agent List Testing
     traceAgentOperation("setupOutConnection");


     try {
	  // cause conn start using listen thread
	  state_ = OUTCONNCRE_START_PENDING_STATE;
	  // The pending state is set before the request is queued, so it is already in place when the
	  // listen thread picks this object up.
	  VdgListenThread.instance().addOutConnCreRequest(this);

	  // Now wait for the result, signalled by VdgConnection::onOutConnCreXXX()
	  waitWithTimeout();

	  VdgDebug.trace("VdgConnection::setupOutConnection() : Woke up.. connreq completed with errCode = " + this.errCode);

	  // A non-zero errCode left by setErrorInfo means the request failed; the field is cleared so
	  // the next request starts at 0, and destroyConnection runs before the throw, which leaves
	  // the state UNINITIALIZED.
	  if(this.errCode != 0)
	  {
		// As the conn request is failed
		errCode = this.errCode;
		this.errCode = 0;

    	      destroyConnection();

		throw new VdgNativeMethodException(errCode,errMesg);
	  }

	 // Sets CONNECTED again after the wait; onOutConnCreComplete already does so on the listen
	 // thread.
	 state_ = CONNECTED_STATE;
     
     } catch (VdgNativeMethodException vnme) {
	// Only traced and rethrown; prepareOutConnection and pingAgent decide what a setup failure
	// means to their callers.
	VdgDebug.trace("VdgConnection::setupOutConnection() : " + vnme.getMessage());
       	throw vnme;
     }
   }


// called by VdgListenThread when conn creation is started
   public void onOutConnCreStarted() {

	     VdgDebug.trace("VdgConnection::onOutConnCreStarted() : conn#=" + getConnectionNum() + " agentAddr=" + getAgentAddress());
	     // Runs on the listen thread without taking this object's monitor, which
	     // setupOutConnection still holds while it waits on waitObj.
	     state_ = this.OUTCONNCRE_STARTED_STATE;
	     errCode = 0;
   } 

// called by VdgListenThread when conn creation is success
   public void  onOutConnCreComplete() {

	   VdgDebug.trace("VdgConnection::onOutConnCreComplete() : conn#=" + getConnectionNum() + " agentAddr=" + getAgentAddress());
	   state_ = this.CONNECTED_STATE;
	   errCode = 0;
	   // Wakes the thread blocked in waitWithTimeout inside setupOutConnection.
	   notifyWaitCompletion();
   }

// called by VdgListenThread when conn creation request fails

   public void  onConnRqstFailure() {

	   VdgDebug.trace("VdgConnection::onConnRqstFailure() : conn#=" + getConnectionNum() + " agentAddr=" + getAgentAddress());
	   // Leaves errCode as setErrorInfo set it and only wakes the waiter, so setupOutConnection
	   // can read the code.
	   notifyWaitCompletion();
   }

	// Below two fns are used to make the async events synchronous.


   public void waitWithTimeout() {

	   // Waiting on waitObj and not on this lets the listen thread signal completion while a
	   // synchronized method of this object is blocked here.
	   synchronized(waitObj) {

		try {
			// There is no timeout; the wait returns once completion has been signalled, or on
			// interrupt.
			while (!waitDone_)
				waitObj.wait();
		} catch (InterruptedException ie) { }
		// Clearing the flag makes the next wait block again; if the signal came before the wait
		// began, the loop finds waitDone_ already true and returns at once. An interrupt also ends
		// the wait and clears the flag.
		waitDone_ = false;
	   }
         }

   /**
    * Monitor used only for the completion handshake between the calling thread and the listen
    * thread.
    */
   private Object waitObj = new Object();
   /**
    * Set by notifyWaitCompletion and cleared by waitWithTimeout, so each signal is consumed by the
    * wait that sees it.
    */
   private boolean waitDone_ = false;

   public void notifyWaitCompletion() {

	   synchronized (waitObj) {
			   // Setting the flag under the same lock before notifyAll keeps a signal sent before
			   // the wait starts from being lost.
			   waitDone_ = true;
			   waitObj.notifyAll();
		   }
	}


/**
* prepareOutConnection:
* prepare an outgoing connection before doing a request. If the connection hasnt been already setup, this will establish conn.
 */
   synchronized void prepareOutConnection()
		throws VdgException
   {
     	VdgDebug.trace("VdgConnection::prepareOutConnection() " + this);

	 // An object that is already connected needs no setup.
	 if (isConnected()) {
		VdgDebug.trace("VdgConnection::prepareOutConnection() conn is already setup");
		 return;
	}

	// A stale connection is not set up again; callers get 4009 at once.
	if (isBad()) {
		VdgDebug.trace("VdgConnection::prepareOutConnection() conn is bad");
		throw new VdgException("4009", "");
	}

	 // Every setup failure is reported as 4009, and the native code is dropped.
	 try {
		// calls setup outgoing conn
	    	setupOutConnection();
	 } catch (VdgNativeMethodException vnme)
	 {
	   throw new VdgException("4009", "");
	 }
   }


/**
destroyOutConnection: destroys an out connection
 */
   synchronized void destroyOutConnection()
   {
	VdgDebug.traceCode("VdgConnection::destroyOutConnection() " + this);

	// Nothing to tear down when no connection was set up.
	if (state_ == UNINITIALIZED_STATE)
		return;
	destroyConnection();

   }

   private synchronized void destroyConnection() {

		VdgDebug.traceCode("VdgConnection::destroyConnection()");

	    // Agent List Testing
	    traceAgentOperation("destroyConnection");

	     try {
		     // Same queue-and-wait handshake as setup: the listen thread performs the teardown and
		     // calls onConnDestroyCompleted.
		     state_ = this.CONN_DSTRY_PENDING_STATE;
		     VdgListenThread.instance().addConnDestroyRequest(this);

		     // Now wait for the result, signalled by VdgConnection::onConnDestroyCompleted()
		     waitWithTimeout();

		     VdgDebug.trace("VdgConnection::destroyConnection() : Woke up.. destroy conn completed with errCode = " + this.errCode);

		     // Code 7 starts a gateway restart instead of an exception; any other non-zero code is
		     // cleared and thrown, then caught below and only logged, so callers never see a
		     // teardown failure.
		     if(this.errCode != 0)
		     {

				if(this.errCode == 7) {
					VdgAgentGatewayImpl.initiateExitAndRestart();
				}
				else {
					int errCode = this.errCode;
					this.errCode = 0;
					throw new VdgNativeMethodException(errCode,"");
				}
		     }

	     } catch (VdgNativeMethodException vnme)
	     {
     		VdgDebug.error("VdgConnection::destroyConnection() : " + vnme.getMessage());
	     }
	     finally {
		      // Runs on every path, so a caller that wants STALE has to set it after this method
		      // returns, as acceptInConnection and the notification methods do.
		      state_ = this.UNINITIALIZED_STATE;

               }
   }


   /**
    * Tears the connection down directly, without going through the listen thread.
    */
   private synchronized void destroyConnectionImmediate() {

		VdgDebug.traceCode("VdgConnection::destroyConnectionImmediate()");

	    // Agent List Testing
	    traceAgentOperation("destroyConnectionImmediate");

	     try {
		     // Calls the native teardown on the current thread, without queuing a request for the
		     // listen thread or waiting on waitObj; a failure is logged and the state still
		     // becomes UNINITIALIZED.
		     super.tearDownAgentConnection(connectionNum_);
	     } catch (VdgNativeMethodException vnme)
	     {
     		VdgDebug.error("VdgConnection::destroyConnectionImmediate() : " + vnme.getMessage());
	     }
		finally {
			state_ = this.UNINITIALIZED_STATE;
		}
   }


// This method is called by VdgListenThread when teardown request is success

   public void  onConnDestroyCompleted() {

	     VdgDebug.trace("VdgConnection::onConnDestroyCompleted() : conn#=" + getConnectionNum() + " agentAddr=" + getAgentAddress());
	     // Marks the teardown done and clears errCode before waking the waiter in
	     // destroyConnection.
	     state_ = this.UNINITIALIZED_STATE;
	     errCode = 0;
	     notifyWaitCompletion();
  }

/**
* registers this oms with the agent
 */
    public synchronized void registerUser()
	throws VdgException
    {
	// Registers this process with the agent by sending listenAddressWithIP_.
	int nRetries=0;

	VdgDebug.traceCode("VdgConnection::registerUser() " + this);
        traceAgentOperation("registerUser");

  	// Runs at most connRetries_ + 1 times; a failed setup inside prepareOutConnection throws
  	// VdgException and leaves the loop at once.
  	while(nRetries <= connRetries_) {

        if(nRetries > 0)
	    VdgDebug.traceCode("VdgConnection::registerUser() retry#="+nRetries);

	    prepareOutConnection();

	    if(!isConnected()) {
		++nRetries;
                retryDelay_();
            }
	    else {
		try {
		  super.registerUser(connectionNum_, listenAddressWithIP_);

		} catch(VdgNativeMethodException vmne) {

		    VdgDebug.error("VdgConnection::registerUser : " + vmne.getMessage());

		    // May drop the connection for the next pass, register again, or throw for codes it
		    // does not handle, which ends the loop without marking the connection stale.
		    processNativeException_(vmne);
		    ++nRetries;
		    retryDelay_();
		    continue;
                }

		break;
            }
	} // retries

	// With every attempt used up, the connection is marked stale so later calls fail fast in
	// prepareOutConnection.
	if(nRetries > connRetries_) {
	    state_ = STALE_STATE;
	    throw new VdgException("4009", "");

        }

   }

    // ping test. Should use register user
    public synchronized void pingAgent()
	throws VdgException {

    	int nRetries=0;
	// Code reported when the attempts run out; a failed setup replaces it with that failure's VNI
	// code.
	String errCode= "4009";
	VdgDebug.traceCode("VdgConnection::pingAgent() : " + this);

	// Agent List Testing
	traceAgentOperation("pingAgent");

	// sleep for a desired time, if property is set
	int opSleepTime = Integer.getInteger("oms.vdg.test."+agentName_+".sleep_before_ping_time", 0).intValue();
	if(opSleepTime > 0) {
		VdgDebug.traceCode("VdgConnection::pingAgent() : agent = " + agentName_
			+ " sleep Time = " + opSleepTime);
		try {
			Thread.currentThread().sleep(opSleepTime);
		} catch (Exception e) {
		}
	}

	while (nRetries <= connRetries_) {

		if(nRetries > 0)
		    VdgDebug.traceCode("VdgConnection::pingAgent() retry#="+nRetries);
		    
		// setup a connection, if not already done
		try {
		    // Unlike the other wrappers, this calls setupOutConnection directly, so a setup
		    // failure counts as one attempt instead of ending the call.
		    if(!isConnected())
				setupOutConnection();
		}catch (VdgNativeMethodException vnme) {
			errCode = vnme.getVniErrorCode();
		}
		    
		if(!isConnected()) {
                    ++nRetries;
		   retryDelay_();
		   }
		else {
		   try {
		     // Registering the user serves as the ping; success leaves the loop.
		     super.registerUser(connectionNum_, listenAddressWithIP_);
		     break;
		  } catch(VdgNativeMethodException vmne) {
		     // a send failure is retried, any other error is thrown
		     VdgDebug.trace("VdgConnection::pingAgent  registerUser() failure : " + vmne.getMessage());
		     // The connection is dropped before the code is checked, so a retry starts with a
		     // fresh setup.
		     destroyConnection();
		     if(vmne.getErrorCode() != 2) {
			throw new VdgException(vmne.getVniErrorCode(), "");
		    	}
		    	else {
				++nRetries;
                    		retryDelay_();
		    	}
		   }

		}	    

	} // retries
		
		// Marks the connection stale and throws the last setup code, or 4009 when no setup ever
		// failed.
		if(nRetries > connRetries_) {
			state_ = STALE_STATE;
			throw new VdgException(errCode, "");
		}
    }
	
/**
* handles a native error of an RPC so that it can be retried, or throws it on
 */
   private void processNativeException_(VdgNativeMethodException vnme)
		throws VdgException
   {
	// Codes 2, 112 and 211 return normally so the caller can retry; any other code is thrown as a
	// VdgException carrying the VNI code and message.
	int nativeErrCode = vnme.getErrorCode();

	// send failure: drop the connection, the retry creates a new one
	if(nativeErrCode == 2){
		// After the drop, the caller's next attempt goes through prepareOutConnection, which sets
		// the connection up again.
		destroyConnection();
	}
	// the agent needs a registerUser before further RPCs
	else if(nativeErrCode == 112 ||
		nativeErrCode == 211){

	    VdgDebug.traceCode("VdgConnection::processNativeException_() : " + nativeErrCode +
                         " Ping agent before doing any RPCs!");
	    // Calls the synchronized registerUser on the same thread, which already holds this
	    // monitor, so it re-enters; the caller still counts an attempt and retries its own RPC
	    // afterwards.
	    registerUser();
		      }
        else
  	   throw new VdgException(vnme.getVniErrorCode(), vnme.getErrorMesg());
          }


   /**
    * submitJob  - submit a job  to the agent.
     */

public synchronized void submitJob(String jobName,
                                     String userName,
                                     String command,
                                     String description,
                                     String notifArgs,
                                     String[] jobArgs,
                                     String workingDir,
                                     int timeOut,
                                     String classElementName,
                                     boolean restrictKeys)
                                   throws VdgException
 {
	    int nRetries=0;

	    VdgDebug.traceCode("VdgConnection::submitJob() : " + this);

           // Agent List Testing
           traceAgentOperation("submitJob");

	    // Same retry pattern as registerUser; each native failure goes through
	    // processNativeException_ before the next attempt.
	    while(nRetries <= connRetries_) {
            if(nRetries > 0)
	    		  VdgDebug.traceCode("VdgConnection::submitJob() retry#="+nRetries);
	    	prepareOutConnection();

	    	if(!isConnected()) {
		  		++nRetries;
				retryDelay_();
           	} else {
		   	try {
			 		 // Passes maxJobOutputSize_ from init as the output limit.
			 		 super.submitJob(connectionNum_, jobName, userName,
		               command, description, notifArgs, jobArgs, workingDir, timeOut,
			classElementName,
			 restrictKeys, maxJobOutputSize_);
			} catch(VdgNativeMethodException vmne) {
		          VdgDebug.error("VdgConnection::submitJob : " + vmne.getMessage());
		     processNativeException_(vmne);
		     ++nRetries;
		     retryDelay_();
			   continue;
                }

		break;
            }
	} // retries

	   // Attempts exhausted: stale and 4009, before any time zone conversion.
	   if(nRetries > connRetries_) {
		   state_ = STALE_STATE;
		   throw new VdgException("4009", "");

           }
	// convert the agent time zone to java format
	   timeZone = cvtAgent2JavaTZ(timeZone);

		 VdgDebug.traceCode(" VdgConnection::Agent timeZone:" +timeZone);
}

    static int cvtAgent2JavaTZ(int agentTZ)
    {
      // Agent offsets are in seconds with the opposite sign to Java's; for example 18000 becomes
      // -18000000 ms and -3600 becomes 3600000 ms.
      int ms = agentTZ * 1000;
      return -ms;
    }

    public int getAgentJobId()
    {
	  // -1 until setJobInfo stores the agent's id.
	  return(agentJobId);
    }

    public int getAgentTimeZone()
    {
      // After submitJob returns this is in Java form, in milliseconds.
      return(timeZone);
    }

   /**
    * cancelJob - cancel a scheduled job
     */

public synchronized void cancelJob(boolean restrictKeys,
                                     int AgentJobId) throws VdgException {
	int nRetries=0;

	VdgDebug.traceCode("VdgConnection::cancelJob() : " + this);

        // Agent List Testing
        traceAgentOperation("cancelJob");

	// Same retry pattern as submitJob, for cancelling the given agent job id.
	while(nRetries <= connRetries_) {
		if(nRetries > 0)
		    VdgDebug.traceCode("VdgConnection::cancelJob() retry#="+nRetries);

		prepareOutConnection();

		if(!isConnected()) {
				++nRetries;
				 retryDelay_();
		}
		else {
           try {
			 super.cancelJob(connectionNum_,
	                 restrictKeys, AgentJobId);
		    } catch(VdgNativeMethodException vmne) {
			VdgDebug.error("VdgConnection::cancelJob : " + vmne.getMessage());
			processNativeException_(vmne);

			++nRetries;
			retryDelay_();
			continue;
		    }

		break;
            }
	} // retries

	   if(nRetries > connRetries_) {
		   state_ = STALE_STATE;
		   throw new VdgException("4009", "");
	   }
    }	


   /**
     * registerEvent   - register a  event in the agent
     */

public synchronized void registerEvent(VdgV1EventInfo vdgEventInfo)
                                      throws VdgException {
	int nRetries=0;

	VdgDebug.traceCode("VdgConnection::registerEvent() : " + this);

        // Agent List Testing
        traceAgentOperation("registerEvent");

	while(nRetries <= connRetries_) {
	     if(nRetries > 0)
		 VdgDebug.traceCode("VdgConnection::registerEvent() retry#="+nRetries);

	     prepareOutConnection();

	     if(!isConnected()) {
			++nRetries;
	    		 retryDelay_();
         	} else {
		    try {
		    	// Sends one event description per call; modifyEvent sends an array in a single
		    	// call.
		    	super.registerEvent(connectionNum_, vdgEventInfo);
			} catch(VdgNativeMethodException vmne) {
			    VdgDebug.error("VdgConnection::registerEvent : " + vmne.getMessage());
			    processNativeException_(vmne);

			    ++nRetries;
			    retryDelay_();
			    continue;

            }

		break;
            }
	} // retries

	   if(nRetries > connRetries_) {
		   state_ = STALE_STATE;
		   throw new VdgException("4009", "");
	   }
   }

   /**
     * modify event
     */

public synchronized void modifyEvent(VdgV1EventInfo[] vdgEventInfo)
                                      throws VdgException {
	int nRetries=0;

	VdgDebug.traceCode("VdgConnection::modifyEvent() : " + this);

        //AgentList Testing
        traceAgentOperation("modifyEvent");

	while(nRetries <= connRetries_) {
	     if(nRetries > 0)
		 VdgDebug.traceCode("VdgConnection::modifyEvent() retry#="+nRetries);

	     prepareOutConnection();

	     if(!isConnected()) {
			++nRetries;
	    		 retryDelay_();
         } else {
		    try {
		    	// Same retry and error handling as registerEvent.
		    	super.modifyEvent(connectionNum_, vdgEventInfo);
			} catch(VdgNativeMethodException vmne) {
			    VdgDebug.error("VdgConnection::modifyEvent : " + vmne.getMessage());
			    processNativeException_(vmne);
			    ++nRetries;
			    retryDelay_();
			    continue;
                }
		break;
            }
	} // retries

	   if(nRetries > connRetries_) {
		   state_ = STALE_STATE;
		   throw new VdgException("4009", "");
	   }

    }

   /**
    * unRegisterEvent - unregister a  event in the agent.
     */

public synchronized void unRegisterEvent(int eventRegnId) 

		throws VdgException {
	int nRetries=0;

	VdgDebug.traceCode("VdgConnection::unRegisterEvent() " + this);

        // Agent List Testing
        traceAgentOperation("unRegisterEvent");

	while(nRetries <= connRetries_) {
	     if(nRetries > 0)
		 VdgDebug.traceCode("VdgConnection::unRegisterEvent() retry#="+nRetries);

	     prepareOutConnection();

	     if(!isConnected()) {
		++nRetries;
		retryDelay_();
	     } else {
		 try {
		    	// Same retry pattern, keyed by the registration id.
		    	super.unRegisterEvent(connectionNum_, eventRegnId);
		     } catch(VdgNativeMethodException vmne) {
			    VdgDebug.error("VdgConnection::unRegisterEvent : " + vmne.getMessage());
			    processNativeException_(vmne);

			    ++nRetries;
			    retryDelay_();
			    continue;
			}
		break;
            }
	} // retries

	   if(nRetries > connRetries_) {
		   state_ = STALE_STATE;
		   throw new VdgException("4009", "");
	   }
      }	

	public synchronized int[] getEventRegnIds() throws VdgException {

		int nRetries=0;
	    	int[] regnIdList=null;


	VdgDebug.traceCode("VdgConnection::getEventRegnIds() " + this);

	       // AgentList Testing
	       traceAgentOperation("getEventRegnIds");

	    while(nRetries <= connRetries_) {

		if(nRetries > 0)
	    		VdgDebug.traceCode("VdgConnection::getEventRegnIds() retry#="+nRetries);

	    	prepareOutConnection();

	    	if(!isConnected()) {
		  		++nRetries;
	    		  	retryDelay_();
         	} else {
		   		try {
			 		   // May be null; the trace below allows for that, and the method returns the
			 		   // value unchanged.
			 		   regnIdList = super.getEventRegnIds(connectionNum_);

		   		} catch(VdgNativeMethodException vmne) {
			    		VdgDebug.error("VdgConnection::getEventRegnIds : " + vmne.getMessage());
			  	        processNativeException_(vmne);
			    		++nRetries;
			    		retryDelay_();
			    		continue;
                		}
		break;
            }
	} // retries

	  if(nRetries > connRetries_) {
		  state_ = STALE_STATE;
		  throw new VdgException("4009", "");
	  }

	  // Traces the ids, for example "VdgConnection::getEventRegnIds : Events regs with hostA { 4 7
	  // }".
	  StringBuffer strBuf = new StringBuffer("VdgConnection::getEventRegnIds : Events regs with ");
     	strBuf.append(agentName_);
	  strBuf.append(" { ");

	  if (regnIdList != null) {
		for (int jj=0; jj < regnIdList.length; ++jj )  strBuf.append(regnIdList[jj]+" ");
	  }
	  strBuf.append("}");
	  VdgDebug.traceCode(strBuf.toString());
	  return regnIdList;
        }

   public synchronized boolean establishCryptoCtx(String transferId, int cipherType)
		throws VdgException {

	boolean establishedCryptoCtx = false;
	int nRetries=0;

	VdgDebug.traceCode("VdgConnection::establishCryptoCtx() : " + this);

        // Agent List Testing
        traceAgentOperation("establishCryptoCtx");

	while(nRetries <= connRetries_) {
		if(nRetries > 0)
	  		VdgDebug.traceCode("VdgConnection::establishCryptoCtx() retry#="+nRetries);

		 prepareOutConnection();

		if(!isConnected()) {
                        ++nRetries;
		    	retryDelay_();
		} else {
		  	  try {
			  	// Sends listenIP_ from init, not a full TNS address, with the cipher type.
			  	establishedCryptoCtx = super.establishCryptoCtx(connectionNum_, listenIP_, cipherType);
			  } catch(VdgNativeMethodException vmne) {
		    	     VdgDebug.error("VdgConnection::establishCryptoCtx:" + vmne.getMessage());
			    	  processNativeException_(vmne);
			    	  ++nRetries;
			    	  retryDelay_();
			    	  continue;
               		 }

          	     break;
           	 }

	} // retries

	if(nRetries > connRetries_) {
		state_ = STALE_STATE;
		throw new VdgException("4009", "");
	}

	// The native result of the successful call, or false if it reported no context.
	return(establishedCryptoCtx);
  }


// fetch a file from the agent
    
	 public synchronized void getFile(String remoteFileName,
	                                    String localFileName) throws VdgException
	     {
	          int nRetries=0;

		VdgDebug.traceCode("VdgConnection::getFile() " + this);

	        // Agent List Testing
	        traceAgentOperation("getFile");

	         while(nRetries <= connRetries_) {
		  		if(nRetries > 0)
			    		VdgDebug.traceCode("VdgConnection::getFile() retry#="+nRetries);

		  		prepareOutConnection();

		  		if(!isConnected()) {
		     		++nRetries;
		     		retryDelay_();
		  		} else {
		     			try {
		       				  // Copies remoteFileName on the agent to localFileName here, with the
		       				  // same retry and error handling.
		       				  super.getFile(connectionNum_, remoteFileName,
		                         localFileName);
		     } catch(VdgNativeMethodException vmne) {
			VdgDebug.error("VdgConnection::getFile : " + vmne.getMessage());
			processNativeException_(vmne);
			++nRetries;
			retryDelay_();
			continue;
                     }
		   		     break;
           		      }
	          } // retries

	  			if(nRetries > connRetries_) {
		    		state_ = STALE_STATE;
			 	throw new VdgException("4009", "");
	   			 }
  	  }


	 void lock()
	 {
	      // Only sets a flag and takes no monitor; the synchronized methods are what keep native
	      // calls on this object one at a time.
	      locked_ = true;
	 }

	  boolean isLocked()
	 {
	    return(locked_);
	  }

	void unlock()
	{
	   // Releasing the lock also counts as a use for timeStamp_.
	   locked_ = false;
	   setTimeStamp(System.currentTimeMillis());
	}
     //////////////////////////////////////////////////////////////
    //// Connection Manager Methods
	//////////////////////////////////////////////////////////////


synchronized void listenForInConnections()
		throws VdgException
{
	  VdgDebug.trace("VdgConnection::listenForConnections() " + this);

	  if(isBad()) {
		VdgDebug.trace("VdgConnection::listenForInConnections() conn is bad");
                   throw new VdgException("4009","conn is bad");
	  }


	  try {
		// Uses listenAddress_, which under MULTI_NIC carries the host name, while polling uses the
		// IP form.
		super.listenForInConnections(connectionNum_, listenAddress_);
	          state_ = CONNECTED_STATE;

	  } catch (VdgNativeMethodException vmne)
	    {
		// Any native failure leaves the listening connection stale and reports its native code.
		state_ = STALE_STATE;
		VdgDebug.error("VdgConnection::listenForConnections  : " + vmne.getMessage());
		throw new VdgException(vmne.getErrorCode(),"failed on listenForConnections");
	    }
}

 synchronized boolean pollForConnectionEvents(int connLimit, VdgConnection[] connArr)
                          throws VdgException
  {

	if(connectionsDisabled_) {
		VdgDebug.trace("VdgConnection::pollForInConnection(): disabled");
		// A disabled gateway reports no events instead of failing.
		return(false);
	}

	  if(isBad()) {
		VdgDebug.trace("VdgConnection::pollForInConnection() conn is bad");
                   throw new VdgException("4009","conn is bad");
	  }

	int nRetries=0;
	boolean success;

	try {
	   // connLimit and connArr go straight to the native call; on success the state is set to
	   // CONNECTED.
	   success = super.pollForConnectionEvents(connectionNum_, connLimit, listenAddressWithIP_, connArr);

	   if(success)
	       state_ = CONNECTED_STATE;

		return(success);
	} catch(VdgNativeMethodException vmne)
	{
		// Code 7 starts a gateway restart, but the connection is still torn down and the error
		// still thrown.
		if(vmne.getErrorCode() == 7) {
			VdgAgentGatewayImpl.initiateExitAndRestart();
		}
		// Uses the direct teardown, which neither queues a request for the listen thread nor waits
		// for it.
		destroyConnectionImmediate();
		state_ = STALE_STATE;
		VdgDebug.error("VdgConnection::pollForInConnection errCode: " + vmne.getErrorCode() + " error: " + vmne.getMessage());
		throw new VdgException(vmne.getErrorCode(),"failed on pollForInConnection");
	}

  }

 synchronized void acceptInConnection()
		throws VdgException
  {
	  VdgDebug.traceCode("VdgConnection::acceptInConnection() " + this);

	  if(connectionsDisabled_) {
		VdgDebug.trace("VdgConnection::acceptInConnection(): disabled");
                   throw new VdgException("4009","disabled");
	  }

	  if(isBad()) {
		VdgDebug.trace("VdgConnection::acceptInConnection() conn is bad");
                   throw new VdgException("4009","conn is bad");
	  }

	  // accept the connection - destroy conn if fails
	  try {
		super.acceptInConnection(connectionNum_);
	  } catch(VdgNativeMethodException vmne)
	  {
		// This teardown goes through the listen thread and resets the state, which is why STALE is
		// set after it.
		destroyConnection();

		state_ = STALE_STATE;
		VdgDebug.error("VdgConnection::acceptInConnection() : " + vmne.getMessage());
		throw new VdgException(vmne.getErrorCode(),"failed on acceptInConnection");
	  }
  }

  synchronized void rejectInConnection()
		throws VdgException
  {
	  VdgDebug.traceCode("VdgConnection::rejectInConnection() " + this);

	  if(isBad()) {
		VdgDebug.trace("VdgConnection::rejectInConnection() conn is bad");
                   throw new VdgException("4009","conn is bad");
	  }

	  // reject the connection - destroy conn if fails
	  try {
		  super.rejectInConnection(connectionNum_);
	  } catch(VdgNativeMethodException vmne)
	  {
		// Same failure handling as acceptInConnection: queued teardown, then stale.
		destroyConnection();
		state_ = STALE_STATE;
	 VdgDebug.error("VdgConnection::rejectInConnection() : " + vmne.getMessage());
		throw new VdgException(vmne.getErrorCode(),"failed on rejectInConnection");
	  }
  }

  synchronized void destroyInConnection()
  {
      VdgDebug.traceCode("VdgConnection::destroyInConnection() " + this);

	// Only a connected in connection is torn down; any other state is left as it is.
	if (state_ != CONNECTED_STATE)
		return;

     destroyConnection();
  }

  synchronized void destroyInConnectionImmediate()
  {
      VdgDebug.traceCode("VdgConnection::destroyInConnectionImmediate() " + this);
      // Same check as destroyInConnection, but the teardown runs directly on this thread.
      if (state_ != CONNECTED_STATE)
		return;

    destroyConnectionImmediate();
  }


     //////////////////////////////////////////////////////////////
    //// Notification Methods
	//////////////////////////////////////////////////////////////

  synchronized boolean pollForNotification() 
		 throws VdgException
  {
		if(isBad()) {
		VdgDebug.trace("VdgConnection::pollForNotification() conn is bad");
                   throw new VdgException("4009","conn is bad");
	  }

	int nRetries=0;
	try {
	    // Returns the native result directly; on failure the connection is torn down immediately
	    // and marked stale.
	    return(super.pollForNotification(connectionNum_));
	} catch(VdgNativeMethodException vmne)
	{
		destroyConnectionImmediate();
		state_ = STALE_STATE;
		VdgDebug.trace("VdgConnection::pollForNotification() : " + vmne.getMessage());
		throw new VdgException(vmne.getErrorCode(),"failed on pollForNotification");
	}
  }

  synchronized void processNotification()
		 throws VdgException
  {
	  VdgDebug.traceCode("VdgConnection::processNotification() " + this);

    // AgentList Testing
    traceAgentOperation("processNotification");

	  if(isBad()) {
		VdgDebug.trace("VdgConnection::processNotification() conn is bad");
                   throw new VdgException("4009","conn is bad");
	  }

	// process the notification  - destroy conn if fails 
	try {
		// On failure the queued teardown runs first, then the connection is marked stale.
		super.processNotification(connectionNum_);

	} catch(VdgNativeMethodException vmne)
	{
		destroyConnection();
		state_ = STALE_STATE;
		VdgDebug.error("VdgConnection::processNotification() : " + vmne.getMessage());
		throw new VdgException(vmne.getErrorCode(),"failed on processNotification");
	}
  }

  /*  In case of failure, the conn is destroyed and marked bad; no exception is thrown.
  */

  synchronized void processNotificationClose(boolean purgeReply)
  {

     VdgDebug.traceCode("VdgConnection::processNotificationClose() " + this);

    // AgentList Testing
    traceAgentOperation("processNotificationClose");

	// reset/nullify old field values
	notifHeaderToken_ = null;
        // Clearing the tokens before the bad-state check means the accessors return null or 0
        // afterwards, even when this method returns early.
        notifOutputToken_ = null;
        notifNumOutputTokens_ = 0; 
 	notifMesgToken_ = null;

	if(isBad()) {
		VdgDebug.trace("VdgConnection::processNotificationClose() conn is bad");
         return;
	}
	try
	{
		// purgeReply goes straight to the native call.
		super.processNotificationClose(purgeReply, connectionNum_);
	} catch (VdgNativeMethodException vmne)
	{ 
		destroyConnection();
		state_ = STALE_STATE;
		VdgDebug.error("failed on processNotificationClose() : " + vmne.getMessage());
	} 
  }

	// Accessor's


    String getJobNotifHeader()
    {
		return(notifHeaderToken_);
    }

    String getJobNotifOutput()
    {
		return(notifOutputToken_);
    }

    String getJobNotifMesg()
    {
		return(notifMesgToken_);
    }

    /**
     * Job and event accessors share the same fields, so both return whatever setNotifInfo stored
     * last.
     */
    String getEventNotifHeader()
    {
		return(notifHeaderToken_);
	}
	String getEventNotifOutput()
	{
		return(notifOutputToken_);
	}

	String getEventNotifMesg()
	{
		return(notifMesgToken_);
	}

	int getNoOfEventResults()
	{
		// Count of output tokens from the last setNotifInfo, reset to 0 by
		// processNotificationClose.
		return(notifNumOutputTokens_);
	}
    public String getScheduledTimeStamp()
    {
	return(scheduledTimeStamp_);
    }

    // submitjob results
    public void setJobInfo(int agentJobId,
                           int timeZone,
                           String scheduledTimeStamp)
    {
	this.agentJobId = agentJobId;
    // timeZone is stored in agent form here; submitJob converts it once the RPC succeeds.
    this.timeZone = timeZone;
    this.scheduledTimeStamp_ = scheduledTimeStamp ;
    }

    public void setAddressInfo(String machine,
                           int port)
    {
	// Rebuilds agentTNSAddress_ below so it stays in step with the new host and port; equals for
	// out connections also follows agentName_.
	this.agentName_ = machine;
    this.port_ = port;
 // create local address in TNS format
	agentTNSAddress_ = FmtTNSAddress_(agentName_,port_);
    }

    public void setErrorInfo(int errCode)
    {
	// The setup or destroy call that is waiting reads this code after it wakes; 0 means success.
	this.errCode = errCode; 
	}

	//////////////////////////////////////////////////////////////
	//// Version methods 
	//////////////////////////////////////////////////////////////

	// establishing connection is not required if already up or done
    private void establishConn_() 
    	throws VdgException
    {
	int nRetries=0;

	VdgDebug.traceCode("VdgConnection::establishConn_() " + this);

	// Retries setup only, with no RPC; a setup failure inside prepareOutConnection throws straight
	// out.
	while(nRetries <= connRetries_) {
	     if(nRetries > 0)
		 VdgDebug.traceCode("VdgConnection::establishConn_() retry#="+nRetries);

	     prepareOutConnection();

	     if(isConnected()) {
		break;
	     }
	     ++nRetries;
	     retryDelay_();
	}

	if(nRetries > connRetries_) {
		state_ = STALE_STATE;
		throw new VdgException("4009", "");
	}
    }

    public String getAgentProdVer()
	throws VdgException
    {
	// Only out connections carry agent versions; other kinds get an unchecked RuntimeException.
	if(this.connType_ != OUT_CONN)
		throw new RuntimeException("version available only for out connections");

       // conn in not established, do establish

	establishConn_();
    	// Returns whatever setVersionInfo or setOutConnVersionInfo stored, or null if neither has
    	// run.
    	return(agentProdVer_);
    }

    public String getAgentRPCVer()
	throws VdgException
    {
	if(this.connType_ != OUT_CONN)
		throw new RuntimeException("version available only for out connections");

     // conn in not established, do establish

	establishConn_();
	return(agentRPCVer_);
    }

    public static boolean isAgentPre9i(String agentVersion)
    {
        // Plain string comparison after trimming: " 1.3 " gives true because "1.3" sorts before
        // "2.0".
        return((agentVersion.trim()).compareTo(AGENT_9I_RPC_VER) < 0);
    }

    public static boolean isAgentPost815(String agentVersion)
    {
	    // True for versions that sort at or after "1.3", for example "2.0".
	    return((agentVersion.trim()).compareTo(AGENT_POST_815_RPC_VER) >= 0);
    }

    public void setVersionInfo(String agentProdVer, String agentRPCVer)
    {
	 this.agentProdVer_ = agentProdVer;
    	 this.agentRPCVer_ = agentRPCVer;	
    }

    int getNotificationType()
    {
	return notificationType;
    }


    public void setNotifInfo(int notificationType,
                             String notifHeaderToken,
                             String notifOutputToken,
                             int notifNumOutputTokens,
                             String notifMesgToken)
    {
	this.notificationType = notificationType;

	this.notifHeaderToken_ = notifHeaderToken;

        this.notifOutputToken_ = notifOutputToken;

        this.notifNumOutputTokens_ = notifNumOutputTokens; 

 	this.notifMesgToken_ = notifMesgToken;
    }

  boolean isConnCreStartPending() {
	// True from the moment setupOutConnection queues its request until onOutConnCreStarted moves
	// the state on.
	return(state_ == OUTCONNCRE_START_PENDING_STATE);
  }

  boolean isConnDestroyPending() {
	// True from the start of destroyConnection until the callback or its finally block changes the
	// state.
	return(state_ == CONN_DSTRY_PENDING_STATE);
  }

  public void setConnected() {

		// Sets CONNECTED without touching errCode or waking any waiter.
		state_ = CONNECTED_STATE;
  }


  public void setOutConnVersionInfo(String agentProdVer, String agentRPCVer)
  {
         this.agentProdVer_ = agentProdVer;
         this.agentRPCVer_ = agentRPCVer;
         // Unlike setVersionInfo, this also marks the connection connected.
         state_ = VdgConnection.CONNECTED_STATE;
  }


// Internationalization
  static String getNlsMessage(String msgNumber, String arg1)
  {
        // Message lookup is delegated to VdgAgentGatewayImpl.
        return(VdgAgentGatewayImpl.getNlsMessage(msgNumber, arg1));

  }

 private static long parseOpSizeProperty(String sizeStr)
        throws IllegalArgumentException, NumberFormatException
  {
        long value;
        int multiplier;

        // Null and blank strings throw IllegalArgumentException, which init turns into the 256k
        // default.
        if(sizeStr == null) {
                throw new IllegalArgumentException();
        }

        sizeStr = sizeStr.trim();

        if(sizeStr.length() == 0) {
                throw new IllegalArgumentException();
        }

        // Upper-casing lets both k and K, and m and M, act as suffixes.
        sizeStr = sizeStr.toUpperCase();

        if( sizeStr.endsWith("M") ) {
                multiplier = 1024 * 1024;

                // The digits must fit an int; the product is computed in long because value is
                // long, so "3m" gives 3 * 1048576 = 3145728.
                value = Integer.valueOf(sizeStr.substring(0,sizeStr.length()-1)).intValue();
        } else if( sizeStr.endsWith("K") ) {
                multiplier = 1024;

                value = Integer.valueOf(sizeStr.substring(0,sizeStr.length()-1)).intValue();
        } else {
                multiplier = 1;

                // A bare number is taken as bytes; for example "200000" gives 200000 before init
                // clamps it.
                value = Integer.valueOf(sizeStr).intValue();
        }

        return value * multiplier;
  }

    // hold off before a retry if an error was encountered 
   private void retryDelay_()
  {
     try
     {
        // sleep is static, so this pauses the calling thread for delayBetweenRetries_ ms; an
        // interrupt cuts the pause short and is only logged.
        Thread.currentThread().sleep(this.delayBetweenRetries_);
     } catch(InterruptedException e) {
        VdgDebug.warn("VdgConnection::retryDelay_() : Caught InterruptedException while waiting between retries");
      }

   }
   /*
   * for agent operation tracing
   */

   private boolean m_trace_agent_list = false;
   /**
    * Path built in the constructor; null unless agent-list tracing was enabled there.
    */
   private String  m_agent_list_trace_file = null;
 
   private void traceAgentOperation(String oper) {
	   FileWriter fileWriter = null;

		 BufferedWriter buffWriter = null;
		 String timeString = null;
		 // Does nothing unless tracing was turned on in the constructor.
		 if(m_trace_agent_list) {
			 try {
				// Opened in append mode, so each call adds a line after the earlier ones; closing
				// the BufferedWriter in finally flushes it.
				fileWriter = new FileWriter(m_agent_list_trace_file, true); // writes at end of file - if file exists
																			   // else create one
				buffWriter = new BufferedWriter(fileWriter);
		   
				// get time stamp
				Calendar rightNow = Calendar.getInstance();
				// Fields are not zero-padded and the month is shifted from Calendar's zero-based
				// value, so month index 2 is written as 3 and 9:07 shows as 9:7.
				timeString = rightNow.get(Calendar.YEAR) + "-"+ (rightNow.get(Calendar.MONTH) +1) + "-" + rightNow.get(Calendar.DATE) + ":" + rightNow.get(Calendar.HOUR_OF_DAY) + ":" + rightNow.get(Calendar.MINUTE) + ":" + rightNow.get(Calendar.SECOND) + ":" + rightNow.get(Calendar.MILLISECOND);

				buffWriter.write(timeString + " ");
				buffWriter.write(agentName_ + " ");
				// Each line holds the time, the agent name and the operation, separated by spaces.
				buffWriter.write(oper + "\n");
				
				   
			 } catch (IOException ie) {
				VdgDebug.error("IOException caught while writing/opening file - " + m_agent_list_trace_file);
				ie.printStackTrace();
			 }
			 finally {
					 if(buffWriter != null) {
						 try {
							 buffWriter.close();
						 } catch (IOException ie1) {
						 }
					 }
			 }
	 
		 }
   }
}
