package oracle.sysman.vdb;

public class VdbJdbcExt{

    /*== Constants for login modes ==== */

	public static final int NORMAL_LOGIN 			= 0x0;
	/**
	 * Login modes are bit values that the native calls receive as int arguments.
	 */
	public static final int LOGIN_AS_SYSDBA			= 0x8;
	public static final int LOGIN_AS_SYSOPER		= 0x10;
		
	/*	=== Constants for Startup modes =====*/
	public static final int STARTUP					= 0x1;
    /**
     * Startup and shutdown codes share values, for example MOUNT and IMMEDIATE are both 2, so a
     * code only has meaning together with the call it is passed to.
     */
    public static final int MOUNT                   = 0x2;
    public static final int OPEN                    = 0x4;
	/**
	 * NORMAL and OPEN share the value 4.
	 */
	public static final int NORMAL					= 0x4;
	
	/*=== Constants for Shutdown modes ===  */
    public static final int IMMEDIATE				= 0x2;
    public static final int ABORT					= 0x40;
    public static final int TRANSACTIONAL			= 0x80;
    public static final int SHUTDOWN				= 0x1;
    public static final int CLOSE					= 0x2;
    public static final int DISMOUNT				= 0x4;
    public static final int STOP					= 0x8;
	
  /* == Error variables ====  */

	public int errorId = 0;
	public String errorMsg = "";
	public String state="";
	
  /* === Public variable for database version ===*/

	public int versionNum;
	public int releaseNum;
	public int updateNum;
	public String banner;

  /* === Constants for Archive details ===       */
	
	public static final int ARCHIVE_PARAMS	= 6;
	public static final int ARCHIVE_MODE	= 0;
	public static final int AUTO_ARCHIVE	= 1;
	public static final int DESTINATION		= 2;
	public static final int OLDEST_LOG_FILE	= 3;
	public static final int CURRENT_LOG_FILE= 4;
	public static final int NEXT_LOG_FILE	= 5;

  /* === Public variables for Archive details ===        */

	public boolean archiveMode;
	public boolean autoArchive;
	public String destination;
	public int oldestLogFile;
	public int currentLogFile;
	public int nextLogFile;

	static {
        // Runs when the class is first initialized; if the native library cannot be found,
        // UnsatisfiedLinkError is thrown and every native method here is unusable.
        System.loadLibrary("VdbJdbcExt");
    }

	    /*   === Methods for startup/shutdown ===    */
                /*   === General startup ===      */
	public synchronized native void startupDB(String user, String passwd, String service) throws Exception;

			    /*   ===== Startup with startup mode ==== */
	public synchronized native void startupDB(String user, String passwd, String service, int dbMode) throws
																			IllegalArgumentException, Exception;
	
	                /*   ==== Startup with Restrict option, force option and pfile ===  */
		                        
	public synchronized native void startupDB(String user, String passwd, String service, int dbMode, 
                            		String pfilename, boolean restrict, boolean force) throws IllegalArgumentException, Exception;
    
                    /*   ==== Startup with Restrict option, force option,  init timeout and pfile === */
	public synchronized native void startupDB(String user, String passwd, String service, int dbMode, 
                            		String pfilename, boolean restrict, boolean force, int timeout) throws 
															IllegalArgumentException, Exception;

                    /* === Shutdown the database    */
												
	public native void shutdownDB(String user, String passwd, String service) throws Exception;
                
                    /* === Shutdown with dbMode option    */

	public native void shutdownDB(String user, String passwd, String service, int dbMode) 
																throws IllegalArgumentException, Exception;
                    /* == Shutdown with dbMode and force options == */
                            		
	public native void shutdownDB(String user, String passwd, String service, int dbMode , int force ) 
														throws IllegalArgumentException, Exception;
		/* === Shutdown with dbMode, force and timeout options  */					
  public native void shutdownDB(String user, String passwd, String service, int dbMode , int force ,  
                            				int timeout) throws IllegalArgumentException, Exception;

  /* === Methods for getting database details ===        */

	public synchronized native void getDatabaseDetails(String service) throws Exception;

  /* === Methods for getting the archive details ===    */
	                /* === Get archive details with user and password ===  */

	public synchronized native void getArchiveDetails(String user, String passwd, String serverService) throws Exception;
	
	              /*=== Get archive details with user, password and an extra int option */
	
  public synchronized native void getArchiveDetails(String user, String passwd, String serverService, int filemap) 
																				throws IllegalArgumentException, Exception;
  
  /*==== Methods for getting the database status ==== */
  
  public synchronized native void getDatabaseStatus(String user, String passwd, String service, int level);
  
  /**
   * Not synchronized, so it can run while a synchronized call on this object is still in progress.
   */
  public native void cancel(String user, String passwd, String service, int conntimeout);
    
  /**
   * Private and unused in Java, so it is reachable only from native code, which uses it to raise
   * IllegalArgumentException.
   */
  private void illegalArgumentExceptionCallback() throws IllegalArgumentException {
        throw new IllegalArgumentException();
    }
  
  /**
   * Lets the native code raise a checked Exception whose message is s.
   */
  private void exceptionCallback(String s) throws Exception{
  		throw new Exception(s);
  }
}
