package oracle.sysman.emdrep.receiver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UTFDataFormatException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emdrep.dbjava.loader.JLoadFileUtils;
import oracle.sysman.emdrep.dbjava.loader.LoadCoordinator;
import oracle.sysman.emdrep.dbjava.loader.TargetDirectLoader;
import oracle.sysman.emdrep.dbjava.loader.XMLLoader;
import oracle.sysman.emdrep.ping.PingHeartBeatRecorder;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

//--------------------------------------------------------------
// Receives XML data posted by HTTP clients.  Each file is stored
// and the lower-level loader process is notified
//
// ----------------------------------------------------------------------------- 
public class FxferRecv
  extends HttpServlet 
{
  /**
   * Logger for this class.
   */
  private static final Category m_log = 
    Category.getInstance("eml.FxferRecv");  

  // receive data errors
  static final int MAX_RESPONSE_MESSAGE_LEN = 4096; // max length of response message
  
  // Constants
  public  static final String DIRECT_LOAD = "DirectLoad";

  // em.loader.threadPoolSize invokes a deamon with <em.loader.threadPoolSize> loading threads
  public  static final String BG_LOAD_THREADS = "em.loader.threadPoolSize";
  
   // em.loader.maxMetadataThreads is max metadata upload threads
  public  static final String MAX_METADATA_THREADS = "em.loader.maxMetadataThreads";

  // NoLoader set prohitbits the instantiaion of the Loader Deamon
  public  static final String NO_LOADER = "NoLoader";

  // NoHeartbeatRecorder is bound to HB recorder similar to NoLoader
  public  static final String NO_HEARTBEAT_RECORDER = "NoHeartbeatRecorder";




  //Directory that the loader uses to find files
  public  static final String RECEIVER_DIR = "ReceiveDir";

  public static final String TYPE_STRING = "type";
  public static final String METADATA_STRING = "metadata";
  public static final String SEVERITY_STRING = "severity";
  public static final String UPLOAD_ON_DEMAND_STRING = "uploadondemand";
  public static final String DATA_STRING = "data";
  public static final String UPLOAD_ON_FETCH_STRING = "uploadonfetch";
  public static final String METADATA_SUB_TYPE = "metadata_subtype";
  public static final String METADATA_SUB_TYPE_ADD_TARGET= "metadata_add_target";
  public static final String UPDATE_ON_DUP = "update_on_dup";

  public static final String EMDURLSQL_STRING = "SELECT EMD_URL " + 
                                      "FROM MGMT_TARGETS " + 
                     "GROUP BY EMD_URL " + 
                     "ORDER BY MIN(LOAD_TIMESTAMP), " + 
                     "MIN(TARGET_GUID)";

  
  // String which includes the load designators we use to mark files.
  // This is used to distribute the load (no more than one Loader thread
  // works on files created from a single agent) We use digits as the load designators
  // but we could use letters of hex values here instead..

  public static final String LOAD_DESIGNATORS = "0123456789";
  private final static int MIN_LOADERS = 1;                  // define minimum loading threads
  private static final int MAX_LOADERS = LOAD_DESIGNATORS.length();
  private static final int DEFAULT_LOADERS =1;               // default loading threads

  private static final char METADATA_LOAD_DESIGNATOR = 'A';
  public  static final String METADATA_FILE_PREFIX = 
    String.valueOf(METADATA_LOAD_DESIGNATOR);
  public  static final String TEMP_FILE_PREFIX = "T";

  private static final char SEVERITY_LOAD_DESIGNATOR = 'B';
  public  static final String SEVERITY_FILE_PREFIX = 
    String.valueOf(SEVERITY_LOAD_DESIGNATOR);

  // error descriptors are used by other Servlets to
  // return correct message on status value
  public  static final String ERROR_HEADER = "ERROR-";
  public  static final String FATAL_ERROR_HEADER = "FATAL_ERROR::";
  public  static final String XML_ERROR_HEADER = "XML_ERROR::";
  public  static final String SUCCESS_HEADER = "SUCCESS";

  // FxferRecv error codes
  static final int SERVER_INTERNAL_ERROR = 100; // error during server processing
  static final int INVALID_XML_ERROR  = 200;    // not well-formed XML errors
  static final int SERVER_CONFIG_ERROR = 300;   // server error related to configuration
  static final int DIRECT_LOAD_ERROR = 400;     // error during direct load
  static final int FATAL_XML_ERROR = 500;       // not well-formed XML errors cause by eg.
                                                // invalid char incompatible with NLS_LANG 
  private final static int PACKAGE_SIZE = 4096;
    
  private static final String XML_EXTENSION  = ".xml";
  private static final String DAT_EXTENSION = ".dat";
  private static final String LOCK_EXTENSION = ".lk";
  public  static final String L_FILE = "L";
  
  // Counters
  //
  // The loader will receive files from multiple clients and
  // distribute the load between different threads using the designator.
  // Since up to MAX_LOADER load designators can be generated 
  // file counters are maintanied per each designator letter.
  // In addition there is the m_aggregateCount which track the total number
  // of files at any one time.  If the loader cannot keep up, then the aggregate
  // count is a good indication of the load on the system.
  //
  private static int m_aggregateCount = 0;
  private static int[] m_counters = null; // one counter per loading thread
  private static Object m_counterLocks[] = null; // for synching on counters above
  private static Hashtable m_currentFiles = new Hashtable(); // list of unopened files
  // Counter for metadata filename sequence. 
  private static int m_md_counter = 0;
  private static Object m_md_counterLock = null;
  // Counter for severity filename sequence.
  private static int m_sd_counter = 0;
  private static Object m_sd_counterLock = null;
  //
  // Static config variables
  //
  static final String COUNTER_FILE_PREFIX = "receiver";
  static final String COUNTER_FILE_SUFFIX = ".cnt";
  public  static final String  COUNTERS_DIRECTORY = "counters";
  private static File m_recvDir = null; // receive directory
  private static String m_errMsg = null; // generic error message
  
  private static ServletConfig m_svltCfg = null; // servlet config info
  private static PingHeartBeatRecorder m_pingHeartBeatRecorder = null;

  // Metadata upload throttling
  private static Integer m_metadataUploadThreadsObject = new Integer(0);
  private static int m_metadataUploadThreads = 0;
  // maximum number of concurrent metadata upload threads
  private static int m_maxMetadataThreads = 0;
  // default maximum number of concurrent metadata upload threads
  private static final int DEFAULT_MAX_METADATA_THREADS = 10;


  // Direct load of metadata and severity input files.
  // The default max size is set to 5M
  public  static final String MAX_DIRECT_LOAD_FILE_SZ = "em.loader.maxDirectLoadFileSz";
  public  static final int    DEF_MAX_DIRECT_LOAD_FILE_SZ = 5242880; // i.e. 5M

  static final DecimalFormat m_format = new DecimalFormat("0000000000");
  public static final int MAX_DIGITS_IN_FILE = 10; // digits used for file id

  //
  // Constants for handshake and heartbeat messages
  //
  private static final String ACTION_NAME = "ACTION";
  private static final String EMDURL_NAME = "EMD_URL";
  private static final String HEARTBEAT_TIME_NAME = "HEARTBEAT_TIME";
  private static final String OUTSTANDING_SEVS_NAME = "OUTSTANDING_SEVS";
  private static final String STATUS_SENT_UPTO_NAME = "OLDEST_COLL_TIME";
  private static final String EMD_UPTIME_NAME = "EMD_UPTIME";
  private static final String ACTION_HEARTBEAT = "HEARTBEAT";
  private static final String ACTION_FIRST_HEARTBEAT = "FIRST_HEARTBEAT";

  private static final int DEFAULT_HEARTBEAT_INTERVAL = 60; // default heartbeat

  public  static final String PING_RESPONSE_HEADER_NAME = "EM_PING_NOTIF_RESPONSE";
  private static final String UPLOAD_RESPONSE_HEADER_NAME = "EM_UPLOAD_NOTIF_RESPONSE";


  //
  // Array which will hold a list of agents and associated loading agents
  //
  private static HashMap m_EMDURLList = new HashMap();

  // A flag to deem whether we are running in standalone mode.
  private static boolean m_standaloneMode = false;

  // Upload exceptions
  private static final int VALUE_TOO_LARGE_PRE_10G = 1401;
  private static final int VALUE_TOO_LARGE = 12899;

  // Direct load relate initialization
  private static int m_maxDirectLoadFileSz = DEF_MAX_DIRECT_LOAD_FILE_SZ;
   
  //
  // Init -- initialize the configuration
  // ----------------------------------------------------------------------------- 
  public void init(ServletConfig config)
    throws ServletException 
  {
    super.init(config);
    m_svltCfg  = config;
  }    
  
  // ----------------------------------------------------------------------------- 
  /**
   * Reads the receiver configuration, recovers the file counters and starts
   * the loader and heartbeat recorder threads.
   */
  public static void init(ServletContext sContext) {

    ConfigManager mgr = ConfigManager.getInstance(sContext); 
    String recvDir = mgr.getProperty(RECEIVER_DIR);
    String directLoad = mgr.getProperty(DIRECT_LOAD);
    String noLoader = mgr.getProperty(NO_LOADER);
    String noHBRecorder = mgr.getProperty(NO_HEARTBEAT_RECORDER);
    String msg;
      
    if (m_log.isInfoEnabled())
    {
      m_log.info("Loader directory is: " + recvDir);
      m_log.info("Direct load value is: " + directLoad);
      m_log.info("Shutoff loader value is: " + noLoader);
      m_log.info("Shutoff Heartbeat Recorder value is: " + noHBRecorder);
    }

    // If RECEIVER_DIR not set try default location
    if (recvDir == null || recvDir.equals(""))
    {
      String ohome = System.getProperty("EMSTATE", null);
      if(ohome==null || ohome.length()<=0)
        ohome = System.getProperty("ORACLE_HOME");

      recvDir = ohome + File.separator + "sysman" + 
        File.separator + "recv";
    }

    m_recvDir = new File(recvDir);
    if (!m_recvDir.exists()) {
      msg = 
        "ERROR: " + m_recvDir.getAbsolutePath() + " does not exist!";
      m_errMsg = msg;
      m_log.error(msg);
      m_recvDir = null;
      return;
    }
    if (!m_recvDir.isDirectory()) {
      msg = 
        "ERROR: Receive directory: " + m_recvDir.getAbsolutePath() + 
        " is not a directory";
      m_errMsg = msg;
      m_log.error(msg);
      m_recvDir = null;
      return;
    }

    JLoadFileUtils.cleanupRecvDir(m_recvDir.getAbsolutePath());
    m_standaloneMode = EMServletUtil.isEmbeddedDBConsoleMode(sContext);
    if(m_log.isInfoEnabled())
      m_log.info("Running in DBStandalone mode");
    // The counters must exist before loader threads start, because they read the load counters and
    // the files named from them.
    recoverCounters(); // must be done before starting the daemon!


    ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(sContext, ConnectionService.class.getName());

    // Start the loader deamon with em.loader.threadPoolSize
    if(!"TRUE".equalsIgnoreCase(noLoader))
    {
      m_maxMetadataThreads = mgr.getIntProperty(MAX_METADATA_THREADS, 0, null, null);
      // With no explicit limit, a third of the data-load connection pool is used; for example 30
      // connections allow 10 metadata threads. If that is also 0, 10 is used.
      if (0 == m_maxMetadataThreads) {
	m_maxMetadataThreads = mgr.getIntProperty("oracle.sysman.emRep.dbConn.maxConnForDataLoad", 0, null, null)/3;
      }
      if (0 == m_maxMetadataThreads) {
	m_maxMetadataThreads = DEFAULT_MAX_METADATA_THREADS;
      }


      // em.loader.threadPoolSize invokes a deamon with threadPoolSize loading threads
      int l_BGLoadThreads = 
       mgr.getIntProperty(BG_LOAD_THREADS, MIN_LOADERS, new Integer(MIN_LOADERS),new Integer(MAX_LOADERS));

      m_maxDirectLoadFileSz = 
         mgr.getIntProperty(MAX_DIRECT_LOAD_FILE_SZ, DEF_MAX_DIRECT_LOAD_FILE_SZ);

      //
      // If consoleManaged mode we resort to a single thread.
      //

      if(EMServletUtil.isEmbeddedDBConsoleMode(sContext))
         l_BGLoadThreads = 1;

      if(m_log.isInfoEnabled())
        m_log.info("Background Loaders to start: " + l_BGLoadThreads);

      for(int i=0; i<l_BGLoadThreads; i++)
        {
          try
            {
              XMLLoader xmlLoader = new XMLLoader(sContext, i);
              m_log.info("Starting loader thread: " + i);
              xmlLoader.startLoading();
            }
          catch(Exception e)
            {
              m_log.error("Starting loader thread: " + e.getMessage());
              throw new RuntimeException(e.getMessage());
            }
        }
    }

    // If this is DBConsole we get the heartBeatRecorder service that
    // was started in ConsoleManager ..
    if(EMServletUtil.isEmbeddedDBConsoleMode(sContext))
      {
        m_pingHeartBeatRecorder = (PingHeartBeatRecorder) 
          ServiceUtil.getService(sContext, PingHeartBeatRecorder.class.getName());
      }
    else
      {                 
        // In Non-DBConsole mode we start the heartBeatRecorder local ..
        // Start the heartbeat recorder for the agent

        if(!"TRUE".equalsIgnoreCase(noHBRecorder))
        {
          if(m_log.isInfoEnabled())
            m_log.info("Starting heartbeat recorder thread..");
	  
          try
            {
              m_pingHeartBeatRecorder = new PingHeartBeatRecorder(sContext, connSrc);
              m_pingHeartBeatRecorder.startRecording();                
            }
          catch(Exception e)
            {
              m_log.error("Starting heartbeat recorder thread: " + e.getMessage());
              m_log.debug(e,e);
              throw new RuntimeException(e.getMessage());          
            }
        }
    }

  }
  
  // ----------------------------------------------------------------------------- 
  // recoverCounters -- move load and rec counters over to 
  // instinstitial memory structures so that file names can be
  // generated correctly
  // ----------------------------------------------------------------------------- 
  private static void recoverCounters() {
    int i;
    int[] loadCounters;

    m_counters = new int[MAX_LOADERS];
    loadCounters = new int[MAX_LOADERS];

    JLoadFileUtils.recoverCounters(m_recvDir, LOAD_DESIGNATORS, m_counters, 
                                   loadCounters);

    LoadCoordinator.initLoadCounters(loadCounters);

    // Also record the the M/S seqno when ever we recover counter locks.
    m_md_counter  = 0 ;  m_md_counterLock = new Object();
    m_sd_counter  = 0 ;  m_sd_counterLock = new Object();

    // also initial the the loadCounters

    m_counterLocks = new Object[MAX_LOADERS];
    for(i = 0; i < MAX_LOADERS; i++) {
      m_counterLocks[i] = new Object();
      // Rebuilds the aggregate from the recovered per-designator counts; it is added to, not
      // reset, so a second call would double it.
      m_aggregateCount += m_counters[i];
      
      if (m_log.isDebugEnabled()) {
        m_log.debug("Recovered counters for " + LOAD_DESIGNATORS.charAt(i) + 
                    "; recv counter = " + m_counters[i] + 
                    "; load counter = " + loadCounters[i]);
      }
    }
  }
  
  public static synchronized void recoverCounterForSAMode() {
    if(isStandaloneMode()) {
      int[] loadCounters = LoadCoordinator.getLoadCounters();

      // Cheat: we need only the first element of array.
      int [] counters = JLoadFileUtils.recoverCounter(m_recvDir, LOAD_DESIGNATORS.charAt(0));

      // Only designator '0' is refreshed, because standalone mode always runs a single loader
      // thread.
      loadCounters[0] = counters[0];
      m_counters[0] = counters[1] ;
    }
    // reinitialize M/S seqno when in S/A mode.
    m_sd_counter  = 0 ;  m_sd_counterLock = new Object();
  }

  // ----------------------------------------------------------------------------- 
  // Boolean to tell the StandAlone mode.
  // ----------------------------------------------------------------------------- 
  public static boolean isStandaloneMode() {
    return m_standaloneMode;
  }  
  // ----------------------------------------------------------------------------- 
  // Accessor functions
  // ----------------------------------------------------------------------------- 
  public static int getAggregateCount() {
    return m_aggregateCount;
  }
  
  public static int getCurrentCount(char loadDesignator) {
    // should check index range
    int idx = LOAD_DESIGNATORS.indexOf(loadDesignator);
    // Throws if the designator is not a digit in LOAD_DESIGNATORS.
    return m_counters[idx];
  }

  // Returns the receive file for the given designator and counter.
  public static File getFileForDesignator(char loadDesignator, int counter) {
    return new File(m_recvDir, 
                    new Character(loadDesignator).toString() + 
                    m_format.format(counter) + XML_EXTENSION);
  }
  
  public static boolean isFileReady(String fileName) {
    if (m_currentFiles.get(fileName) == null) return true;
    return false;
  }
  
  // ----------------------------------------------------------------------------- 
  // Get Next Counter -- returns the next counter associated with the designator
  // ----------------------------------------------------------------------------- 
  private static int getNextCounter(char loadDesignator) {
    // Metadata and severity files use their own sequences and are not added to m_currentFiles or
    // the aggregate count; only the numeric designators are tracked per loader.
    if (loadDesignator == METADATA_LOAD_DESIGNATOR) {
      synchronized(m_md_counterLock) {
          return ++m_md_counter;
      }
    }
    if (loadDesignator == SEVERITY_LOAD_DESIGNATOR) {
      synchronized(m_sd_counterLock) {
        return ++m_sd_counter;
      }
    }
    // indexOf returns -1 for a character outside LOAD_DESIGNATORS, and indexing the lock array
    // with it throws; callers pass only 'A', 'B' or a digit from getLoadDesignator.
    int idx = LOAD_DESIGNATORS.indexOf(loadDesignator);
    File f = null;
    synchronized(m_counterLocks[idx])
      {
        m_aggregateCount++;
        m_counters[idx]++;

        // add this file to the list of pending files
        f = getFileForDesignator(loadDesignator, m_counters[idx]);

        if (m_log.isDebugEnabled()) {
          m_log.debug("Adding " + f.getName() + " to current list being created");
        }
        // The name stays in m_currentFiles until processFile finishes, so isFileReady reports
        // false while the file is still being written or renamed.
        m_currentFiles.put(f.getName(), Boolean.TRUE);
        return m_counters[idx];
      }
  }

    
  // ----------------------------------------------------------------------------- 
  // Adds the message as response header, truncated to MAX_RESPONSE_MESSAGE_LEN
  // ----------------------------------------------------------------------------- 
  private void writeResponse(HttpServletResponse response, String responseHeader,
                             String message) 
  {
    // The header value is cut to 4096 characters so long error text cannot grow the response
    // header without bound.
    if(message.length() > MAX_RESPONSE_MESSAGE_LEN) {
      message = message.substring(0, MAX_RESPONSE_MESSAGE_LEN);
    }

    response.addHeader(responseHeader, message);
  }
  
  // ----------------------------------------------------------------------------- 
  // doGet -- handles heartbeat messages or reports that the servlet is active
  // ----------------------------------------------------------------------------- 
  public void doGet(HttpServletRequest request, HttpServletResponse response) 
    throws ServletException, IOException 
  {
    String queryStr = null;
    String actionStr = null;
    String emdUrlStr = null;
    String HBTimeStr = null;
    String outStandingSevsStr = null;
    String statusSentUptoStr = null;
    String emdUptimeStr = null;

    // Heartbeat or Handshake message

    
    queryStr = request.getQueryString();
    if(queryStr != null)
      {
        // We received some tags to parse
      
        // This call has to be made to check whether we can get all previously
        // UnCleared Severities from the current EMD
      
        if(!OMSHandshake.instance(m_svltCfg.getServletContext()).handshake(request, response))
          {
            return;
          }
      
        actionStr = request.getParameter(ACTION_NAME);
        emdUrlStr = request.getParameter(EMDURL_NAME);
        HBTimeStr = request.getParameter(HEARTBEAT_TIME_NAME);
        outStandingSevsStr = request.getParameter(OUTSTANDING_SEVS_NAME);
        statusSentUptoStr = request.getParameter(STATUS_SENT_UPTO_NAME);
        emdUptimeStr = request.getParameter(EMD_UPTIME_NAME);
      }
    
    if(m_log.isInfoEnabled())
      m_log.info("Parameters received are  " +
                 ACTION_NAME + " = " + actionStr + " " +
                 EMDURL_NAME + " = " + emdUrlStr + " " +
                 HEARTBEAT_TIME_NAME + " = " + HBTimeStr + " " +
                 OUTSTANDING_SEVS_NAME + " = " + outStandingSevsStr + " " +
                 STATUS_SENT_UPTO_NAME + " = " + statusSentUptoStr + " " + 
                 EMD_UPTIME_NAME + " = " + emdUptimeStr );
    
    if(actionStr != null && 
       (actionStr.equals(ACTION_HEARTBEAT) || actionStr.equals(ACTION_FIRST_HEARTBEAT))
       )
      {
        String isFirstHBStr;

        if(ACTION_FIRST_HEARTBEAT.equals(actionStr))
          isFirstHBStr = "Y";
        else
          isFirstHBStr =  "N";

        String isCleanHBStr;
        if("FALSE".equals(outStandingSevsStr))
          isCleanHBStr = "Y";
        else
          isCleanHBStr = "N";

      // A first heartbeat is always reported as not clean, whatever the agent said about
      // outstanding severities.
      if("Y".equals(isFirstHBStr)) // first heartbeat is considered ..
         isCleanHBStr = "N"; // as an unclean shutdown ..

        int waitTime = 
          m_pingHeartBeatRecorder.addAgentForHeartBeat(emdUrlStr, 
                                                       HBTimeStr,
                                                       isFirstHBStr,
                                                       isCleanHBStr,
                                                       statusSentUptoStr,
                                                       emdUptimeStr,
                                                       request.getRequestURL().toString());  
        // A zero wait from the recorder is replaced with the 60-second default so the agent never
        // gets a zero interval.
        if(waitTime == 0)
          waitTime = DEFAULT_HEARTBEAT_INTERVAL;
        
        writeResponse(response, PING_RESPONSE_HEADER_NAME, 
                      Integer.toString(waitTime));
      }
    else
      {
        // This is done to test to see if the servlet is up.
        String title = "Http XML File receiver";
        response.setContentType("text/html");
        PrintWriter out = null;
        try {
          out = response.getWriter();
          out.println("<HTML><HEAD><TITLE>");
          out.println(title);
          out.println("</TITLE></HEAD><BODY bgcolor=\"#FFFFFF\">");
          out.println("<H1>"+title+"</H1>");
          out.println("<H2> Http Recceiver Servlet active!</h2>");
          out.println("</BODY></HTML>");
        } 
        finally {
          if(out != null)
            out.close();
        }
      }
    
  }

  // ----------------------------------------------------------------------------- 
  // doPost -- call receive file to read data
  // ----------------------------------------------------------------------------- 
  public void doPost(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException 
  {
    boolean useCache = true;
    String msg = null;

    // Metadata uploads skip the cached handshake result.
    if(METADATA_STRING.equalsIgnoreCase(request.getParameter(TYPE_STRING)))
      useCache = false;
    
    // Reject calls from any client whose handshake does not succeed
    if(!OMSHandshake.instance(m_svltCfg.getServletContext()).handshake(request, response, useCache))  
    {
      msg = "OMS HandShake failed while processing request from " + request.getRemoteHost() +
            "(" + request.getRemoteAddr() + ")";
      m_log.error(msg);
      return; // hand shake with calling client was not successful.
    }


    // process call
    InputStream in = null;
    try {

      // Set before the stream is read; after reading it has no effect.
      request.setCharacterEncoding("UTF-8");

      in = request.getInputStream();

      receiveFile(request, in);

      writeResponse(response, UPLOAD_RESPONSE_HEADER_NAME, SUCCESS_HEADER);      

    }
    catch (ReceiveException e) {
      String errmsg = e.getMessage();
      m_log.error("Upload repsonse header :-" + errmsg + "-");
      writeResponse(response, UPLOAD_RESPONSE_HEADER_NAME, errmsg);

    }
    catch(OutOfMemoryError e) {
      // The error is not rethrown and no response header is written; the health monitor handles
      // the restart.
      HealthMonitor.restartOnOutOfMemory("FxferRecv");
    }
    catch (Throwable t) {
      m_log.error(t,t);
      throw new ServletException(t.getMessage());
    } 
    finally {
      if (in  != null) in.close();
    }
  }

  /**
   * Delete the file locally. If we could not delete, then record the failure
   * together with the filename and EMD_URL through JLoadFileUtils.
   * @param f The file to delete.
   * @param emdURL The EMD URL.
   */
  public void deleteFile(File f, String emdURL) {

    if (!f.delete())
    {
      Connection conn = null;
      try {
        conn = getConnectionService().getPrivateConnectionNoWait();
        JLoadFileUtils.logDeleteFileError(conn, f, emdURL);
      }
      catch (Exception e) {
        m_log.warn("Could not log file deletion error", e);
      } finally {
        JDBCUtil.close(conn);
      }
    }
  }

  private File getXMLFile(String typeStr, char loadDesignator) {
    String prefix = null;
    if (typeStr != null && (typeStr.equalsIgnoreCase(METADATA_STRING) 
      || typeStr.equalsIgnoreCase(UPLOAD_ON_DEMAND_STRING)) ) 
    {
      prefix = METADATA_FILE_PREFIX;
    } else if (typeStr != null && typeStr.equalsIgnoreCase(SEVERITY_STRING)) {
      prefix = SEVERITY_FILE_PREFIX;
    } else {
      prefix = new Character(loadDesignator).toString();
    }
    // Since we use counters for metdata and severity files first attempt should 
    // suffice except when the counter has been incorrectly maintained (eg. disk error)
    int counter = 0;
    String nextCounter = null;
    File xmlFile = null;
    // Infinite loop is ok here. In the unexpected case a countermiscalculation causes a data file duplicate
    // we just continue and try again until we find a distinct one.
    while (true) {
      // The counter always follows loadDesignator, but the prefix can differ: for a metadata type
      // the prefix is 'A' even if the caller passed a digit.
      counter = getNextCounter(loadDesignator);
      nextCounter = m_format.format(counter);
      xmlFile = new File(m_recvDir, prefix + nextCounter + XML_EXTENSION);
      if (!xmlFile.exists()) {
        break;
      } else {
        m_log.warn("File already exists " + xmlFile.getName() +
           "; will retry with a different filename ");
        m_currentFiles.remove(xmlFile.getName());
      }
    }   
    return xmlFile;
  }
  /**
   * Method for direct loading of metadata and severities
   * @param req
   * @param typeStr
   * @param xmlFile
   * @param inStream
   * @throw ReceiveException
   */
  private boolean DirectLoad(HttpServletRequest req, String typeStr, File xmlFile, InputStream inStream) throws ReceiveException {

    boolean cleanLoad = true;
    try {
      ServletContext svltCtx = m_svltCfg.getServletContext();
      if (METADATA_STRING.equalsIgnoreCase(typeStr)
          && METADATA_SUB_TYPE_ADD_TARGET.equalsIgnoreCase(req.getParameter(METADATA_SUB_TYPE))) {
        if (m_log.isDebugEnabled()) {
          m_log.debug("Target direct loading");
        }
        String updateOnDup = req.getParameter(UPDATE_ON_DUP);
        cleanLoad = TargetDirectLoader.directLoad(svltCtx, updateOnDup, xmlFile, inStream);
      } else {
        // Direct Load the metadata or severities.
        cleanLoad = XMLLoader.DirectLoad(svltCtx, typeStr, xmlFile, inStream, 1);

      }
    } catch (SAXParseException spe) {
      m_log.error(spe, spe);
      throw new ReceiveException(INVALID_XML_ERROR, spe.getMessage());
    } catch (UTFDataFormatException spe) {
      m_log.error(spe, spe);
      throw new ReceiveException(FATAL_XML_ERROR, spe.getMessage());
    } catch (SAXException se) {

      m_log.error(se, se);
      Exception e = (se.getException() != null) ? se.getException() : se;

      // Errors 12899 and 1401 mean a value too large for its column and are reported as fatal XML
      // errors rather than load errors.
      if ( (e instanceof SQLException)
          && ((((SQLException) e).getErrorCode() == VALUE_TOO_LARGE)
              || (((SQLException) e).getErrorCode() == VALUE_TOO_LARGE_PRE_10G)) ) {
        throw new ReceiveException(FATAL_XML_ERROR, e.getMessage());

      } else {
        throw new ReceiveException(DIRECT_LOAD_ERROR, e.getMessage());
      }
    } catch (Throwable e) {
      m_log.error(e, e);
      throw new ReceiveException(DIRECT_LOAD_ERROR, e.getMessage());
    }
    return cleanLoad;
  }

  /**
   * This method marks the file as Error by calling the corresponding methods in XMLLoader.java. A little better error handling
   * to take care of the errors such as db errors.
   */
  private void markFileAsError(int errorType, File loadFile, String errorMsg, 
                       String omsURL, String emdURL) {

    try {
      Connection conn = null;
      try {
         conn = getConnectionService().getPrivateConnectionNoWait();
        XMLLoader.markFileAsError(conn, errorType, loadFile, errorMsg, omsURL, emdURL);
      } catch (Exception ex) {
        m_log.info("Couldn't record log error in DB: " + errorMsg);
        m_log.info("Renaming file anyway...");
	JLoadFileUtils.renameLoadFile(loadFile);

      } finally {
        JDBCUtil.close(conn);
      }
    } catch (Exception ex) {
      // error recording as well, don't let this break the load coord from continuing
      
      m_log.error("Unexpected exception while moving file to error.");
    }
  }
  /**
   *
   * @param req
   * @param in
   * @param typeStr
   * @param emdURLStr
   * @throws ReceiveException
   * @throws Throwable
   */
  private void loadSeverities(HttpServletRequest req, InputStream in,
                              String typeStr, String emdURLStr) throws ReceiveException, Throwable {
    
    boolean cleanLoad = false;
    FileOutputStream fileOut = null;
    ByteArrayOutputStream out = null;
    InputStream inFile = null;
    String errStr;

    byte[] buff = new byte[PACKAGE_SIZE];
    File xmlFile = null, destFile = null;
    int size;
    int totSize=0;
    Thread curThread = Thread.currentThread();

    String originalThreadName = curThread.getName();
    try {
      // Direct Load the severities from an in-memory copy of the upload.

      out = new ByteArrayOutputStream(PACKAGE_SIZE);

      // Change thread name to prevent multiple loads for this agent
      curThread.setName("SeverityLoad " + emdURLStr);
      if (m_log.isInfoEnabled())
        {
          m_log.info("Loading severties (old thread name: " + originalThreadName + ")");
        }

      // Reading continues past the limit only to count the total; bytes beyond the first chunk
      // that crosses m_maxDirectLoadFileSz are discarded, so the buffer holds at most about the
      // limit plus one 4096-byte package.
      while((size = in.read(buff)) > 0) {
	if(totSize < m_maxDirectLoadFileSz) // keep data only while totSize < max.. 
	 out.write(buff, 0, size);
        totSize += size;

      }
      out.close();

      // The check is on the full upload size, so an upload of exactly the limit is also rejected.
      if(totSize >= m_maxDirectLoadFileSz)
        {
          m_errMsg =
            "Data will be rejected for upload from agent '" + emdURLStr + "', max size limit " +
            "for direct load exceeded [" + totSize + "/" + m_maxDirectLoadFileSz + "]";
          m_log.error(m_errMsg);
          throw new ReceiveException(DIRECT_LOAD_ERROR, m_errMsg);
        }

      inFile = new ByteArrayInputStream(out.toByteArray());

      if (m_log.isInfoEnabled())
      {
        m_log.info("Calling Direct Load");
      }

      // A null file is passed because severities are loaded from memory; a file is written only in
      // the finally block when the load was not clean.
      cleanLoad = DirectLoad(req, typeStr, null, inFile );

      if (m_log.isInfoEnabled())
        {
          m_log.info("Successfully completed direct load ");
        }
    } finally {
      if (inFile != null) {
        try {inFile.close();} catch(Exception e){}
      }
      // cleanLoad is still false when DirectLoad throws or the size check fails, so the buffered
      // bytes are then saved and marked as an error as well.
      if(out != null && !cleanLoad) {
          try {
            destFile = File.createTempFile(TEMP_FILE_PREFIX + SEVERITY_LOAD_DESIGNATOR + "_",DAT_EXTENSION, m_recvDir);

            fileOut = new FileOutputStream(destFile);
            out.writeTo(fileOut);
            fileOut.close();
            fileOut = null;

            //Load failed, move to error directory
            xmlFile = getXMLFile(typeStr, SEVERITY_LOAD_DESIGNATOR);
            // If the rename fails, the temporary file is itself marked as the error file.
            if(!destFile.renameTo(xmlFile)){
              // Keep on trying even if the we failed to rename the file...
              m_log.error("Could not rename file " + destFile);
              xmlFile = destFile;
            }
            destFile = null;

            errStr = "Failed to load " + xmlFile.getName() + " because of errors; moving to errors directory";
            markFileAsError(2, xmlFile, errStr, null, emdURLStr);
            // Cleared after a successful mark so the finally block does not delete the file that
            // was just moved to errors.
            xmlFile = null;
          } catch(Exception e) {
            m_log.error("Caught exception!",e);
          } finally {
            if (fileOut != null) fileOut.close();
            if (xmlFile != null) deleteFile(xmlFile, emdURLStr);
            if (destFile != null) deleteFile(destFile, emdURLStr);
          }

      }
      // change back thread name
      curThread.setName(originalThreadName);
    }
  }
  /**
   *
   * @param req
   * @param in
   * @param typeStr
   * @param emdURLStr
   * @throws ReceiveException
   * @throws Throwable
   */

  private void processFile(HttpServletRequest req, InputStream in,
                           String typeStr, String emdURLStr)
                           throws ReceiveException, Throwable {

    char loadDesignator;
    File destFile = null;
    File xmlFile = null;
    OutputStream out = null;
    InputStream inFile = null;
    byte[] buff = new byte[PACKAGE_SIZE];
    int size;
    int totSize=0;
    boolean cleanLoad = false;
    Thread curThread = Thread.currentThread();
    String originalThreadName = curThread.getName();
    Connection conn = null;
    
    //  Get load designator, just use A for metadata or uploadOnDemand
    if(METADATA_STRING.equalsIgnoreCase(typeStr) ||
       UPLOAD_ON_DEMAND_STRING.equalsIgnoreCase(typeStr))
      loadDesignator = METADATA_LOAD_DESIGNATOR;

    else
      loadDesignator = getLoadDesignator(emdURLStr);
    
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Load designator is: " + loadDesignator);
    }
    
    try {
      destFile = 
        File.createTempFile(TEMP_FILE_PREFIX + loadDesignator + "_", 
                            DAT_EXTENSION, m_recvDir);
      
      out = new FileOutputStream(destFile);
      totSize = 0;
      while((size = in.read(buff)) > 0) {
        out.write(buff, 0, size);
        totSize += size;
      }
        out.close(); out = null;
      
      //Receipt successful -- set MATA_DATA filename to XXXX.ddd and 
      //set MAIN_DATA filename to <designator>XXXX.ddd
      //MATA-DATA takes precedence over MAIN_DATA to be loaded up in recv dir
      xmlFile = getXMLFile(typeStr, loadDesignator);
      
      if(METADATA_STRING.equalsIgnoreCase(typeStr))
      {
        // Change thread name to prevent multiple loads for this agent
        curThread.setName("MetadataLoad " + emdURLStr + ":" + xmlFile.getName());
        
	// The upload is written to disk in full before the size is checked; metadata and
	// upload-on-demand are rejected above the limit because they are loaded directly on this
	// request thread.
	if(totSize >= m_maxDirectLoadFileSz)
	{
	  m_errMsg =
            "Data will be rejected for upload from agent '" + emdURLStr + "', max size limit " +
            "for direct load exceeded [" + totSize + "/" + m_maxDirectLoadFileSz + "]";
	  m_log.error(m_errMsg);
	  deleteFile(destFile, emdURLStr);
	  throw new ReceiveException(DIRECT_LOAD_ERROR, m_errMsg);
	}
        
        if (m_log.isInfoEnabled())
        {
          m_log.info("Loading metadata (old thread name: " + originalThreadName + ")");
        }
      }
      else if(UPLOAD_ON_DEMAND_STRING.equalsIgnoreCase(typeStr))
      {
        // Change thread name to prevent multiple loads for this agent
        curThread.setName("UploadOnDemand " + emdURLStr + ":" + xmlFile.getName());
        
	if(totSize >= m_maxDirectLoadFileSz)
	{
	  m_errMsg =
            "Data will be rejected, max size limit for direct load exceeded [" + totSize + "/" + m_maxDirectLoadFileSz + "]";
	  m_log.error(m_errMsg);
	  deleteFile(destFile, emdURLStr);
	  throw new ReceiveException(DIRECT_LOAD_ERROR, m_errMsg);
	}
        
        
        if (m_log.isInfoEnabled())
        {
          m_log.info("Loading uploadOnDemand (old thread name: " + originalThreadName + ")");
        }
      }
      else
      {
        // Change thread name to prevent multiple loads for this agent
        curThread.setName("Receive " + emdURLStr + ":" + xmlFile.getName());

        if (m_log.isInfoEnabled())
        {
          m_log.info("Receiving file (old thread name: " + originalThreadName + ")");
        }

      }
      // Writing to a temporary ".dat" name first and renaming to ".xml" only when complete means
      // the loader never picks up a partial file.
      if (!destFile.renameTo(xmlFile)) {
        throw new ReceiveException(DIRECT_LOAD_ERROR, "Could not rename file " + destFile);
      }
      
      
      // If METADATA, then just direct load file on this thread
      // Otherwise, just finish up: everything will be picked up by central loader
      //Feedback to agent will be handled through the heartbeat
      if(METADATA_STRING.equalsIgnoreCase(typeStr) ||
         UPLOAD_ON_DEMAND_STRING.equalsIgnoreCase(typeStr))
      {
        // Guard against high metadata upload volume
        if (m_metadataUploadThreads >= m_maxMetadataThreads) {
	  deleteFile(xmlFile, emdURLStr);
          m_log.warn("Maximum of " + m_maxMetadataThreads + " metadata loader threads has been reached. Agent should retry later.");
          throw new ReceiveException(DIRECT_LOAD_ERROR, "Maximum of " + m_maxMetadataThreads + " metadata loader threads has been reached.");
        }
	try
	{
	  // The lock object is a fixed Integer instance reused for locking; the counter itself is a
	  // separate int field.
	  synchronized(m_metadataUploadThreadsObject)
	  {
	    m_metadataUploadThreads++;
	  }
          inFile = new FileInputStream(xmlFile);

	  if (m_log.isInfoEnabled())
	  {
	    m_log.info("Calling Direct Load");
	  }
          
          cleanLoad = DirectLoad(req, typeStr, xmlFile, inFile );
          
	}
	finally
	{
	  synchronized(m_metadataUploadThreadsObject)
	  {
	    m_metadataUploadThreads--;
	  }

	  if (inFile != null) {
	    try {inFile.close();} catch(Exception e){}
	  }  
         // Good direct load so delete
          if(cleanLoad) {
	    if (m_log.isInfoEnabled())
	    {
	      m_log.info("Successfully direct loaded file: " + xmlFile.getAbsolutePath() +
	                 ", size = " + xmlFile.length());
	    }

            deleteFile(xmlFile, emdURLStr);

          }
          else {

            String errStr;
            try {
              //Load failed, move to error directory
              errStr = "Failed to load " + xmlFile.getName() + " because of errors; moving to errors directory";
              markFileAsError(2, xmlFile, errStr, null, emdURLStr);
            } catch(Exception e) {;}

          }
        }
      }
      else
      {

	if (m_log.isInfoEnabled())
	{
	  m_log.info("Successfully received file: " + xmlFile.getAbsolutePath() +
	             ", size = " + xmlFile.length());
	}
      }
    } finally {
      try {
        if (out     != null) try{out.close();}     catch(Exception e){}
        // Still exists only if the rename did not happen, for example on a failure before or
        // during the rename.
        if (destFile != null && destFile.exists()) deleteFile(destFile, emdURLStr);
        // Releases the pending mark added in getNextCounter in every outcome, including failures.
        if (xmlFile != null) m_currentFiles.remove(xmlFile.getName());
      } finally {
        // change back thread name to reflect idle state
        curThread.setName(originalThreadName);
      }
    }
  }
  
  // ----------------------------------------------------------------------------- 
  // receiveFile reads the request parameters and then stores or loads the data
  // ----------------------------------------------------------------------------- 
  private void receiveFile(HttpServletRequest req, InputStream in) 
    throws ReceiveException{
    String queryStr = null;
    String typeStr  = null;
    String emdURLStr     = null;

    // Null when init found the receive directory missing or not a directory; m_errMsg then holds
    // the reason.
    if (m_recvDir == null) {
      throw new ReceiveException(SERVER_CONFIG_ERROR, "Servlet not configured properly: " + m_errMsg);
    }

    // Get parameters from our request query

    queryStr = req.getQueryString();

    if(queryStr != null) {
      typeStr  = req.getParameter(TYPE_STRING);
      emdURLStr     =   req.getParameter("EMD_URL");

      if (m_log.isInfoEnabled())
      {
        m_log.info("EMDURL is: " + emdURLStr);
      }
    }

    try {

      // copy input stream to a local file
      if (SEVERITY_STRING.equalsIgnoreCase(typeStr))
        loadSeverities(req, in, typeStr, emdURLStr);

	else
    processFile(req, in, typeStr, emdURLStr);

    } catch (ReceiveException re) {
      throw re;
    } catch (Throwable e) {
      m_log.error(e,e);
      throw new ReceiveException(SERVER_INTERNAL_ERROR, e.getMessage());
    } 
  }

  
  // ----------------------------------------------------------------------------- 
  // ConnService
  // ----------------------------------------------------------------------------- 
  public static ConnectionService getConnectionService()
  {
    ServletContext svltCtx = m_svltCfg.getServletContext();
    
    return (ConnectionService) ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
  }
  
  // ----------------------------------------------------------------------------- 
  // ReceiveException
  // ----------------------------------------------------------------------------- 
  class ReceiveException 
    extends Exception {
    int errCode = SERVER_INTERNAL_ERROR;
    String errMsg = null;
    
    ReceiveException(int errorcode, String msg) {
      this.errCode = errorcode;
      this.errMsg = msg;
    }
    
    public String toString() {
      String retVal;
      
      // The prefix tells the agent the error class: XML_ERROR for malformed XML, FATAL_ERROR for
      // character or value-size failures, otherwise ERROR-. For example, code 200 with message m
      // gives "XML_ERROR::200|m".
      if (errCode == INVALID_XML_ERROR) {
        retVal = XML_ERROR_HEADER + errCode + "|" + errMsg;
      } else if (errCode == FATAL_XML_ERROR) {
        retVal = FATAL_ERROR_HEADER + errCode + "|" + errMsg;
      } else {
        retVal = ERROR_HEADER + errCode + "|" + errMsg;
      }
      
      return retVal;
    }
    
    public String getMessage() {
      return toString();
    }
    
    public int getErrorCode() {
      return errCode;
    }
  }   


  // -----------------------------------------------------------------------------
  // Generate MD5 hashcode from the parameter
  // ----------------------------------------------------------------------------- 
  private static int getMD5HashCode(String str) {

    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      byte[] dbytes = md.digest(str.getBytes());
      String retVal = 
        StringUtil.byteArrayToAsciiString(dbytes).toUpperCase();
      // The hash of the upper-cased digest string, not the raw digest bytes, decides the
      // designator, so changing this conversion moves agents to other loader threads.
      return Math.abs(retVal.hashCode());
    } catch (NoSuchAlgorithmException nae) {
      m_log.error("Received the following exception when computing MD5 hash for " + 
                  str + "; Using string hashcode instead: " + nae.getMessage());
    }
    // Reached only when MD5 is unavailable; the String hash then spreads agents instead.
    return Math.abs(str.hashCode());
  } 

  // ----------------------------------------------------------------------------- 
  // getLoadDesignator
  // ----------------------------------------------------------------------------- 
  private char getLoadDesignator(String EMDURL) {
    Character loadDesignator = null;

    // The map is read and written while holding the map's own lock.
    synchronized(m_EMDURLList)
    {
    loadDesignator = (Character)m_EMDURLList.get(EMDURL);
    if(loadDesignator == null)
    {
      // Math.abs keeps the hash non-negative except for Integer.MIN_VALUE, so the modulo normally
      // yields 0..MAX_LOADERS-1, one slot of LOAD_DESIGNATORS. With ten designators a hash of
      // 1234567 gives index 7, so designator '7'. The same agent URL always maps to the same
      // designator, which keeps one agent's files on a single loader thread.
      int designator = getMD5HashCode(EMDURL) % MAX_LOADERS;
      loadDesignator = new Character(LOAD_DESIGNATORS.charAt(designator));
      m_EMDURLList.put(EMDURL, loadDesignator);
      if (m_log.isInfoEnabled())
        m_log.info("Designator for " + EMDURL + " is <" + designator + ">");
    }
    }
    return loadDesignator;
  }
}
