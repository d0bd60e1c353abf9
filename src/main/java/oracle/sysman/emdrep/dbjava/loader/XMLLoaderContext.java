package oracle.sysman.emdrep.dbjava.loader;

import java.io.File;
import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emdrep.receiver.FxferRecv;
import oracle.sysman.emdrep.util.LRUCache;
import oracle.sysman.emdrep.util.LRUCacheEventListener;
import oracle.sysman.eml.app.Console;
import oracle.sysman.util.crypt.Crypt;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.healthMonitor.TaskCallback;
import oracle.sysman.util.healthMonitor.TaskRegistration;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * This class holds the the environment that is needed by an instance of the
 * XMLLoader.  It maintains the connection, prepared statements, callable
 * statements and other related information to efficiently process load files.  
 */
public class XMLLoaderContext implements TaskCallback, LRUCacheEventListener
{

	public static final String EMD_LOADER_TIMEOUT_INITPROP =
		"oracle.sysman.eml.mntr.emdLoaderTimeout";
	public static final int DEFAULT_TIMEOUT = 900;
	public static final int MIN_TIMEOUT = 300;

	public static final String COMMIT_INTERVAL_INITPROP = "CommitInterval";
	public static final int DEFAULT_COMMIT_INTERVAL = 500;

	public static final String METADATA_COMMIT_INTERVAL_INITPROP =
		"MetadataCommitInterval";
	public static final int METADATA_COMMIT_INTERVAL = 50;

	public static final String ENABLE_BATCHING_INITPROP =
		"em.loader.enableBatching";

	public static final String ENABLE_METADATA_CACHE_INITPROP =
		"em.loader.enableMetadataCache";

	public static final String BATCH_UPDATE_SIZE_INITPROP =
		"BatchUpdateSize";
	public static final int DEFAULT_BATCH_SIZE = 14;
	public static final int MIN_BATCH_SIZE = 1;
    private static final int MAX_FILE_ERRORS = 50;

	public static final int METADATA_FILE_LOADER = 1;
	public static final int STATE_FILE_LOADER = 2;
	public static final int UPLOAD_ON_DEMAND_LOADER = 3;
	public static final int DATA_FILE_LOADER = 4;

	public static final int ERROR_TYPE_OTHER = 0;
	public static final int ERROR_TYPE_REPOS = 1;
	public static final int ERROR_TYPE_XML = 2;

	public static final String NLS_DATE_FORMAT = "YYYY-MM-DD HH24:MI:SS";

	private static final String SET_SESSION_PARAMS_SQL =
		"begin  execute immediate   'alter session set NLS_DATE_FORMAT=''"
							+ NLS_DATE_FORMAT + "''';"
							+ "end;";

	private static final String LOG_ERROR_SQL =
		"BEGIN MGMT_LOG.LOG_ERROR(?,?,?,NULL,?,?,?); END;";

	private static final String LOG_MODULE_NAME = "LOADER";

	private static final String LOG_PERFORMANCE_SQL =
		"BEGIN MGMT_LOG.LOG_PERFORMANCE(?,?,NULL,?,?,?,?,NULL,?,?); END;";

	private static final String GET_PRIMARY_KEY_SQL =
		"select utc.column_name, utc.data_type, utc.data_default,        ucc.position                                        from user_tab_columns utc, user_constraints uc,               user_cons_columns ucc                              where utc.table_name = upper(?)                            and uc.table_name      = utc.table_name                  and uc.constraint_type = 'P'                             and ucc.table_name      = utc.table_name                 and ucc.constraint_name = uc.constraint_name             and ucc.column_name     = utc.column_name              order by ucc.position                                   ";

	private static final String LOAD_DIRECTORY = "loaderDirectory";
	private static final String LOAD_FILE_COUNT = "loaderFileCount";
	private static final String OLDEST_FILE = "loaderOldestFile";
	private static final String UPLOAD_PORT = "upload_port";
	private static final String SECURE_UPLOAD_PORT = "secure_upload_port";

	private static final String INIT_LOADER_PARAMS_SQL =
		"BEGIN EMD_LOADER.INIT_LOADER_PARAMS(?, ?); END;";

	private static final String UPDATE_LOADER_PARAMS_SQL =
		"BEGIN EMD_LOADER.UPDATE_LOADER_PARAMS(?, ?); END;";

	private static final String GET_METADATA_SETS_SQL =
		"BEGIN EMD_LOADER.GET_LOADED_METADATA_SETS(?); END;";

	private static final String END_METADATA_SET_SQL =
		"BEGIN EMD_LOADER.END_METADATA_SET(?, ?, ?); END;";

	private static final String SMP_EMD_NVPAIR_ARRAY =
		"SMP_EMD_NVPAIR_ARRAY";
	private static final int SMP_EMD_NVPAIR_REC_SIZE = 2;

	private static final String GET_OMS_PARAM_SQL =
		"SELECT value FROM mgmt_oms_parameters " +
		" WHERE name=?";

	private static Hashtable m_tableCache = new Hashtable(50);
	private static HashMap s_metadataCache = null;
	private static Object s_lckMetadataCache = new Object();

	public static final Category m_log =
		Category.getInstance("emdrep.XMLLoaderContext");
	private int m_loaderID = -1;
	private int m_loaderType = METADATA_FILE_LOADER;
	private String m_omsName = null;
	private String m_recvDir = null;
	private String m_uploadPort = "";
	private String m_secureUploadPort = "";
	private ServletContext m_svltCtxt = null;
	private TaskRegistration m_taskRegistry = null;
	private long m_pingTime = 0;
	private int m_loaderTimeout = 0;

	private ConnectionService m_connSvc = null;
	private Connection m_conn = null;
	private LRUCache m_tableStmtList = new LRUCache(100);
	private HashMap m_callableStmtList = new HashMap(5);
	private int m_commitInterval = 0;
	private boolean m_batchingEnabled = true;
	private boolean m_metadataCacheEnabled = true;
	private XMLDocumentSplitter m_splitter = null;
	private MultiTableInsertHandler m_handler = null;
	private File m_loadFile = null;
	private InputStream m_inpStream = null;
	private boolean m_fileHasErrors = false;
	private int m_fileErrorCnt = 0;
	private String m_debugHang = null;

	/**
	 * Internal crypt object to decrypt credentials
	 */
	private static final Crypt s_crypt = new Crypt();

	/**
	 * Create a new instance having the given context and type.
	 *
	 * @param sCtxt	the servlet context.
	 * @param loaderType	the type of loader, should be one of 
	 * METADATA_FILE_LOADER,
	 * STATE_FILE_LOADER,
	 * UPLOAD_ON_DEMAND_LOADER  or
	 * DATA_FILE_LOADER
	 * @param loaderID	the unique identifier for this loader.
	 */
	public XMLLoaderContext(
		ServletContext sCtxt,
		int loaderType,
		int loaderID)
	{
		m_svltCtxt = sCtxt;
		m_loaderType = loaderType;
		m_loaderID = loaderID;
		m_tableStmtList.addEventListener(this);
		m_omsName = Console.getOmsName(m_svltCtxt);
		ConfigManager mgr;

		mgr = ConfigManager.getInstance(m_svltCtxt);
		m_recvDir = mgr.getProperty("ReceiveDir");
		m_uploadPort = 
				mgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerPort");
		m_secureUploadPort = 
				mgr.getProperty(
					"oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort");
		if((m_recvDir == null) || m_recvDir.equals(""))
		{
			String ohome = System.getProperty("ORACLE_HOME");
			m_recvDir = new StringBuffer()
						.append(ohome)
						.append(File.separator)
						.append("sysman")
						.append(File.separator)
						.append("recv")
						.toString();
		}
		if(m_uploadPort == null)
		{
			m_uploadPort = "";
		}
		if(m_secureUploadPort == null)
		{
			m_secureUploadPort = "";
		}

		Boolean enableBatching =
			mgr.getBooleanProperty(
				ENABLE_BATCHING_INITPROP,
				Boolean.TRUE);
		m_batchingEnabled = enableBatching.booleanValue();

		Boolean enableMetadataCache =
			mgr.getBooleanProperty(
				ENABLE_METADATA_CACHE_INITPROP,
				Boolean.FALSE);
		m_metadataCacheEnabled = enableMetadataCache.booleanValue();

		if(loaderType == METADATA_FILE_LOADER)
		{
			m_commitInterval =
				mgr.getIntProperty(
					METADATA_COMMIT_INTERVAL_INITPROP,
					METADATA_COMMIT_INTERVAL);
		} else
		{
			m_commitInterval =
				mgr.getIntProperty(
					COMMIT_INTERVAL_INITPROP,
					DEFAULT_COMMIT_INTERVAL);
		}

		m_loaderTimeout =
			mgr.getIntProperty(
				EMD_LOADER_TIMEOUT_INITPROP,
				DEFAULT_TIMEOUT,
				new Integer(MIN_TIMEOUT),
				null);

	} //end XMLLoaderContext(ServletContext, int, int)

	/**
	 * Get The ID of this loader,
	 *
	 * @return the ID of this loader.
	 */
	public int getLoaderID()
	{
		return m_loaderID;
	} //end getLoaderID()

	/**
	 * Get the full loader name.  This string is used in logging and health
	 * monitoring.
	 *
	 * @return the loader name.
	 */
	public String getLoaderName()
	{
		String loaderName = null;

		switch(m_loaderType)
		{
			case METADATA_FILE_LOADER:
				loaderName = "Metadata";
				break;

			case STATE_FILE_LOADER:
				loaderName = "Severity";
				break;

			case UPLOAD_ON_DEMAND_LOADER:
				loaderName = "UploadonDemand";
				break;

			case DATA_FILE_LOADER:
				loaderName = "XMLLoader" + m_loaderID;
				break;

			default:
				loaderName = "Unknown type loader";
				break;
		}

		return loaderName;
	} //end getLoaderName()

	/**
	 * Get the upload type, should be one of "metadata", "data",
	 * "severity", or "uploadondemand".
	 *
	 * @return the upload type being processed.
	 */
	public String getUploadType()
	{
		String uploadType = null;

		switch(m_loaderType)
		{
			case METADATA_FILE_LOADER:
				uploadType = "metadata";
				break;

			case STATE_FILE_LOADER:
				uploadType = "severity";
				break;

			case UPLOAD_ON_DEMAND_LOADER:
				uploadType = "uploadondemand";
				break;

			case DATA_FILE_LOADER:
				uploadType =
					(m_splitter == null)
						? null
						: m_splitter.getUploadType();
				if(uploadType == null)
					uploadType = "data";
				break;

			default:
				uploadType = "data";
				break;
		}

		return uploadType;
	} //end getUploadType()

	/**
	 * Get the directory where files to load are received.
	 *
	 * @return the receive directory.
	 */
	public String getReceiveDirectory()
	{
		return m_recvDir;
	}

	/**
	 * Get the interval at which the loader will commit rows to the database
	 * while loading a single file.
	 *
	 * @return the number of rows to insert before commiting.
	 */
	public int getCommitInterval()
	{
		return m_commitInterval;
	} //end getCommitInterval()

	/**
	 * Get the timeout period for loading of a single load file.
	 *
	 * @return the time out period for a single load file.
	 */
	public int getLoaderTimeout()
	{
		return m_loaderTimeout;
	}

	/**
	 * Get the file currently being loaded, will be null if using a direct
	 * connection (yech!)
	 *
	 * @return the load file currently being processed.
	 */
	public File getLoadFile()
	{
		return m_loadFile;
	} //end getLoadFile()

	/**
	 * Get the name of the file currently being loaded, 
	 * will be "Direct" if using a direct connection (yech!)
	 *
	 * @return the name of the load file currently being processed.
	 */
	public String getLoadFileName()
	{
		return (m_loadFile == null)
					? "Direct"
					: m_loadFile.getAbsolutePath();
	} //end getLoadFileName()

	/**
	 * Return the document splitter being used.
	 *
	 * @return the document splitter being used to load the current file.
	 */
	public XMLDocumentSplitter getDocumentSplitter()
	{
		return m_splitter;
	} //end getDocumentSplitter()

	/**
	 * Return the EMD URL for agent uploads, this method is only valid for
	 * loaders of type DATA_FILE_LOADER.
	 *
	 * @return the EMD url of this loader, will be null for other loader types.
	 */
	public String getEMDURL()
	{
		return (m_splitter == null)
					? null
					: m_splitter.getEMDURL();
	} //end getEMDURL()

	/**
	 * Return true if the last file processed had any errors, false if not.
	 *
	 * @return true if last file processed had any errors, false if not.
	 */
	public boolean loadHasErrors()
	{
		return m_fileHasErrors;
	}

    /**
     * returns the debug string, used for Testing purposes
     */
	public String getDebgugString()
    {
       return m_debugHang;
    }

    /**
     *  if the debug string is set to HANG, then retunr true..this wil be 
     *  used for testing
     */
	public boolean isHangTestEnabled()
    {
        boolean retVal = false;
        if(m_debugHang != null && "HANG".equals(m_debugHang)) 
        {
            retVal = true;
        }
        return retVal;
    }
    /**
     *  if the debug string is set to HANG_DIRECT, then retunr true..this wil be 
     *  used for testing
     */
	public boolean isDirectLoadHangTestEnabled()
    {
        boolean retVal = false;
        if(m_debugHang != null && "HANG_DIRECT".equals(m_debugHang)) 
        {
            retVal = true;
        }
        return retVal;
    }
    /**
     *  if the debug string is set to OUT_OF_MEM, then retunr true..this wil be 
     *  used for testing
     */
	public boolean isOutOfMemoryTestEnabled()
    {
        boolean retVal = false;
        if(m_debugHang != null && "OUT_OF_MEM".equals(m_debugHang)) 
        {
            retVal = true;
        }
        return retVal;
    }

	/**
	 * LRUCache event listener interface
	 */
	public void objectRemoved(Object key, Object value)
	{
		//close the statements associated with this table.
		TableStatements tblStmt = (TableStatements)m_tableStmtList.get(key);
		if(tblStmt != null)
		{
			closeTableStatements(tblStmt);
		}
	} //end objectRemoved(Object, Object)

	/**
	 * Register the loader context with the health monitoring system.
	 */
	public void register()
	{
		//If it has not yet been registered, register with the health monitor.
		if(m_taskRegistry == null)
		{
			m_taskRegistry =
				HealthMonitor.registerTask(m_loaderTimeout, true, this);
		}
	} //end register()

	/**
	 * De-register the loader context with the health monitoring system.
	 */
	public void deregister()
	{
		//de-register from the health monitor.
		if(m_taskRegistry != null)
		{
			HealthMonitor.deregisterTask(m_taskRegistry);
			m_taskRegistry = null;
		}
	} //end deregister()

	//TaskCallback interface methods
	/**
	 * Ping the health monitor if the last ping is old enough and update the
	 * loader parameters.
	 *
	 * @return true if a ping was done, false if not.
	 */
	public boolean keepAlive()
	{
		boolean retVal = false;
		long thisTime = System.currentTimeMillis();

		//ping at most once every five minutes
		if((m_taskRegistry != null)
			&& ((thisTime - m_pingTime) > 300000L))
		{
			m_taskRegistry.ping();
			m_pingTime = System.currentTimeMillis();
			retVal = true;

			try
			{
				int fileCount =
					FxferRecv.getAggregateCount()
							- LoadCoordinator.getAggregateCount();
				float oldestFile =
					LoadCoordinator.getOldestLoadFileAgeMinutes();
				logLoaderParameters(fileCount, oldestFile);
			} catch(Exception e)
			{
			}
		}

		return retVal;
	} //end keepAlive()

	/**
	 * Called by the HealthMonitor when ping is past due.  It requests a
	 * restart through the health monitor.
	 *
	 * @return 0
	 */
	public int pingPastDue()
	{
		m_log.error("Entry - aborting process");
		String fileName = null;

		if(m_loadFile != null)
		{
			fileName = getLoadFileName();
		} else
		{
			fileName = "Severity";
		}
		String errMsg =
			new StringBuffer()
						.append("XMLLoader processing file ")
						.append(fileName)
						.append(" timed out.")
						.toString();
		HealthMonitor.restart("XMLLoader", errMsg);
		return 0;
	} //end pingPastDue()

	/**
	 * Get the connection service
	 *
	 * @return the connection service instance.
	 */
	public ConnectionService getConnectionService()
	{
		if(m_connSvc == null)
		{
			m_connSvc =
				(ConnectionService)
					ServiceUtil.getService(
						m_svltCtxt,
						ConnectionService
							.class
							.getName());
		}

		return m_connSvc;
	} //end getConnectionService()

	/**
	 * Get the connection for this loader.  If the connection does not yet
	 * exist the service will be fetched to create it.
	 *
	 * @return the connection.
	 * @throws SQLException if it occurs during creation.
	 */
	public Connection getConnection() throws SQLException
	{
		ConnectionService connSvc = null;

		if(m_conn == null)
		{
			connSvc = getConnectionService();
			if(m_loaderType == DATA_FILE_LOADER)
			{
				m_conn = connSvc.getSystemConnection();
			} else
			{
				m_conn = connSvc.getPrivateConnectionNoWait();
			}
			m_conn.setAutoCommit(false);
			setSessionNLSParams();
			if(m_loaderType == DATA_FILE_LOADER)
			{
				setDBMSApplication(getLoaderName());
			}
		}

		return m_conn;
	} //end getConnection()

	/**
	 * Retrieve the table specific statements needed to process rows.  If the
	 * particular statements are not in the cache they are prepared, saved in
	 * the cache, and returned.
	 *
	 * @param tableName	the table needed.
	 * @param columnValueList	the column value list.
	 * @return the table specific statements needed for processing.
	 * @throws SQLException if it occurs while preparing the statements.
	 */
	public TableStatements getTableStatements(
		String tableName,
		HashMap columnValueList)
		throws SQLException
	{
		//Since we want to share/re-use the statements across loads and
		//clients, we look the statements up by table name.
		//However, if the columns in the statement to load do not match
		//the entry in the cache we will keep only the stmts for the last
		//columns to come in. (mainly because we don't want the cache
		//to blow up).

		//There are cases where we can have a column list that is completely
		//populated with metric specific keys, key_value, value, string_value
		//for MGMT_METRICS_RAW and short_name for MGMT_METRICS.
		if(tableName.equalsIgnoreCase("MGMT_METRICS_RAW"))
		{
			if(!columnValueList.containsKey("KEY_VALUE"))
			{
				columnValueList.put("KEY_VALUE", new String(" "));
			}
			if(!columnValueList.containsKey("STRING_VALUE"))
			{
				columnValueList.put("STRING_VALUE", new String(""));
			}
			if(!columnValueList.containsKey("VALUE"))
			{
				columnValueList.put("VALUE", new String(""));
			}
		} else if(tableName.equalsIgnoreCase("MGMT_METRICS"))
		{
			if(!columnValueList.containsKey("SHORT_NAME"))
			{
				columnValueList.put("SHORT_NAME", new String(""));
			}
			if(!columnValueList.containsKey("KEYS_FROM_MULT_COLLS"))
			{
				columnValueList.put("KEYS_FROM_MULT_COLLS", new String("0"));
			}
		}

		ArrayList sortedCurrColumnList =
			new ArrayList(columnValueList.keySet());
		Collections.sort(sortedCurrColumnList);

		//see if we have it already
		TableStatements tblStmt = (TableStatements)m_tableStmtList.get(tableName);

		if((tblStmt == null)
			|| !sortedCurrColumnList.equals(tblStmt.sortedColumnList))
		{

			//Make sure the old statements are closed.
			closeTableStatements(tblStmt);

			//Need to build them
			tblStmt = new TableStatements();
			tblStmt.tableName = tableName;
			tblStmt.sortedColumnList = sortedCurrColumnList;
			tblStmt.executeCount = 0;

			generateInsertStatement(tblStmt);
			generateUpdateStatement(tblStmt);

			try
			{
				Connection conn = getConnection();
				tblStmt.insertPS =
					conn.prepareStatement(tblStmt.insertString);
				if(tblStmt.isUpdatePossible)
				{
					tblStmt.updatePS =
						conn.prepareStatement(tblStmt.updateString);
				}
			} finally
			{
				if(m_log.isDebugEnabled())
				{
					m_log.debug(
						new StringBuffer()
									.append("Created SQL for table: ")
									.append(tableName)
									.toString());
				}
			}

			m_tableStmtList.put(tableName, tblStmt);
		}

		return tblStmt;
	} //end getTableStatements(String, HashMap)

	public void setStatementsBatchSize(
		TableStatements tblStmt,
		int executeBatchSize)
		throws SQLException
	{
		PreparedStatement insertPS = null;
		PreparedStatement updatePS = null;

		insertPS = tblStmt.insertPS;
		((OraclePreparedStatement)insertPS)
			.setExecuteBatch(executeBatchSize);
		if(tblStmt.isUpdatePossible)
		{
			updatePS = tblStmt.updatePS;
			((OraclePreparedStatement)updatePS)
				.setExecuteBatch(executeBatchSize);
		}
	}

	/**
	 * Send all pending batched rows of the cached statements to the database.
	 *
	 * @throws SQLException if it occurs while sending the batches.
	 */
	public void flushAllStatements() throws SQLException
	{
		OraclePreparedStatement ops = null;
		TableStatements tStmt = null;
		int insertRowsSent = 0, updateRowsSent = 0;

		if((m_tableStmtList == null) || (m_tableStmtList.keySet() == null))
		{
			return;
		}

		ArrayList tableNameList = new ArrayList(m_tableStmtList.keySet());
		Iterator tblList = tableNameList.iterator();

		while(tblList.hasNext())
		{
			String tableName = (String)tblList.next();
			tStmt = (TableStatements)m_tableStmtList.get(tableName);
			ops = (OraclePreparedStatement)tStmt.insertPS;
			insertRowsSent = ops.sendBatch();
			if(tStmt.isUpdatePossible)
			{
				ops = (OraclePreparedStatement)tStmt.updatePS;
				updateRowsSent = ops.sendBatch();
			}
			if(m_log.isDebugEnabled()
				&& ((insertRowsSent > 0) || (updateRowsSent > 0)))
			{
				m_log.debug(
					new StringBuffer()
								.append(
						"Rows updated during flushing for table ")
								.append(tableName)
								.append(" insert = ")
								.append(insertRowsSent)
								.append(" update = ")
								.append(updateRowsSent)
								.toString());
			}
		}
	} //end flushAllStatements()
	
	/**
	 * Return a Callable statement to execute the sql given.
	 *
	 * @param sql	the sql string to prepare.
	 * @return an OracleCallableStatement to execute the given sql.
	 * @throws SQLException if it occurs during preparation.
	 */
	public OracleCallableStatement getCallableStatement(String sql) throws SQLException
	{
			OracleCallableStatement cstmt = 
				(OracleCallableStatement)m_callableStmtList.get(sql);
			if(cstmt == null)
			{
				cstmt = prepareCallableStatement(sql);
				m_callableStmtList.put(sql,cstmt);
			}
			return cstmt;
	}


	/**
	 * Prepare a Callable statement to execute the sql given.
	 *
	 * @param sql	the sql string to prepare.
	 * @return an OracleCallableStatement to execute the given sql.
	 * @throws SQLException if it occurs during preparation.
	 */
	private OracleCallableStatement prepareCallableStatement(String sql) throws SQLException
	{
		OracleCallableStatement cstmt = null;

		try
		{
				Connection conn = getConnection();
				cstmt =(OracleCallableStatement)conn.prepareCall(sql);
		} finally
		{
			if(m_log.isDebugEnabled())
			{
				m_log.debug(
					new StringBuffer()
								.append("Created Callable Statement for : ")
								.append(sql)
								.toString());
			}
		}
		return cstmt;
	} //end prepareCallableStatement(String)


	/**
	 * Close all currently cached statements so that they can be gc'd.
	 */
	public void closeAllStatements()
	{
		TableStatements tStmt = null;

		if((m_tableStmtList != null) && (m_tableStmtList.keySet() != null))
		{
			ArrayList tableNameList = new ArrayList(m_tableStmtList.keySet());
			Iterator tblList = tableNameList.iterator();
		
			while(tblList.hasNext())
			{
				String tableName = (String)tblList.next();
				tStmt = (TableStatements)m_tableStmtList.get(tableName);
				closeTableStatements(tStmt);
			}
		}

		//close all callable statements as well.
		OracleCallableStatement cStmt = null;
		
		if(m_callableStmtList != null)
		{
			ArrayList callStmtList = new ArrayList(m_callableStmtList.keySet());
			Iterator  csList = callStmtList.iterator();

			while(csList.hasNext())
			{
				String csSql = (String)csList.next();
				cStmt = (OracleCallableStatement)m_callableStmtList.get(csSql);
				JDBCUtil.close(cStmt);
				m_callableStmtList.remove(csSql);
				if(m_log.isDebugEnabled())
				{
					m_log.debug("Closing callable statement for SQL - "+csSql);
				}
			}
		}
	} //end closeAllStatements()

	/**
	 * Close the given TableStatements object.
	 *
	 * @param tblStmt	the tablestatements to close.
	 * 
	 */
	private void closeTableStatements(TableStatements tblStmt)
	{

		if(tblStmt != null)
		{
			if(m_log.isDebugEnabled())
			{
				m_log.debug(
					new StringBuffer()
								.append("Closing Statements for table: ")
								.append(tblStmt.tableName)
								.append(" executions done = ")
								.append(tblStmt.executeCount)
								.toString());
			}
			JDBCUtil.close(tblStmt.insertPS);
			if(tblStmt.isUpdatePossible)
			{
					JDBCUtil.close(tblStmt.updatePS);
			}
			m_tableStmtList.remove(tblStmt.tableName);		
		}	
	} //end closeTableStatements


	/**
	 * Close all statements, and clear the connection.
	 * 
	 */
	public void resetConnection()
	{

	    try{
			closeAllStatements();
	        // reset DBMS_APPLICATION_INFO
	        clearDBMSApplication();
	    }
	    catch(SQLException sqle)
	    {
	    	// eat this one.
	    	m_log.warn("SQLException caught while resetting connection "+sqle.getMessage());
	    }
		finally
        {
		    JDBCUtil.close(m_conn);
		    m_conn = null;
       }
	}

	/**
	 * Force a rollback on the current connection's transaction.
	 */
	public void forceRollback()
	{
	   if(m_conn != null){
		     JDBCUtil.forceTransactionRollback(m_conn);		 
	   }
	}
	
	/**
	 * Do a rollback on the current connection's transaction.
	 * 1) call tx->rollback() if the transaction was not done.
	 * 
	 * @param txnDone if true then the rollback is not done.
	 */
	private void rollbackTransaction (boolean txnDone)
	{
		if(!txnDone)
				forceRollback();
	}
	
	/**
	 * Call clearBatch() on all statements to flush any pending operations.
	 *
	 */
	public void clearAllStatements() throws SQLException
	{
		OraclePreparedStatement ops = null;
		TableStatements tStmt = null;

		if((m_tableStmtList == null) || (m_tableStmtList.keySet() == null))
		{
			return;
		}

		ArrayList tableNameList = new ArrayList(m_tableStmtList.keySet());
		Iterator tblList = tableNameList.iterator();

		while(tblList.hasNext())
		{
			String tableName = (String)tblList.next();
			tStmt = (TableStatements)m_tableStmtList.get(tableName);
			ops = (OraclePreparedStatement)tStmt.insertPS;
			ops.clearBatch();
			if(tStmt.isUpdatePossible)
			{
				ops = (OraclePreparedStatement)tStmt.updatePS;
				ops.clearBatch();
			}
		}
	} //end clearAllStatements()

	/**
	 * called by the loader before starting the loading of a file.
	 *
	 */
	public void setupForLoading() throws SAXException, SQLException
	{
		//create handler and XML splitter
		m_handler = new MultiTableInsertHandler(this, m_commitInterval);
		m_splitter = new XMLDocumentSplitter(this);
	} //end setupForLoading()

	/**
	 * Load the given file and stream
	 *
	 */
	public void loadFromStream(File fileName, InputStream inStream, int executeBatchSize) throws RetryLoadException, Exception
	{

		int rowsProcessed =0;
		long startTime = System.currentTimeMillis();
		long totalTimeInMillis = 0;
		Connection conn = null;

		//save the load file and stream for logging
		m_loadFile = fileName;
		m_inpStream = inStream;		
		m_fileHasErrors = false;
		m_fileErrorCnt = 0;
		boolean noErrors = true;

		try
		{
			//initialize the connection set the batch Value.
			conn = getConnection();
	
			if(m_batchingEnabled)
			{
				((OracleConnection)conn).setDefaultExecuteBatch(
					executeBatchSize);
			}

			//initialize the handler and splitter
			m_handler.init();

			//Now call the splitter
			m_splitter.split(inStream, executeBatchSize);			
			
		} catch(RetryLoadException rle)
		{
			// not reporting the error here.
			noErrors = false;
			throw rle;
		} catch(Exception ex)
		{
			noErrors = false;
			if(!XMLLoader.isRecoverable(ex))
			{
				try
				{
					m_splitter.onEndUpload();
				} finally
				{
					m_log.error(
						new StringBuffer()
									.append("Error while loading : ")
									.append(ex.toString())
									.toString(),
						ex);
					logLoadError(ex, "");
				}
			}
			throw ex;
		} finally
		{
			if(conn != null)
			{
				if(noErrors)
					conn.commit();
				else
				{
					this.clearAllStatements();
					conn.rollback();			
				}
			}
			rowsProcessed = m_handler.getRowsProcessed();
			totalTimeInMillis = System.currentTimeMillis() - startTime;
			if(m_log.isInfoEnabled())
			{
					m_log.info(
					new StringBuffer()
						.append("Finished loading ")
						.append(getLoadFileName())
						.append(" batch size : ")
						.append(executeBatchSize)
						.append(" rows processed : ")
						.append(rowsProcessed)
						.append(" Time Spent in Loading(ms):")
						.append(totalTimeInMillis)
						.toString());
			}

			if(noErrors)
			{
				//Log Performance record for the load.
				logLoadStats(rowsProcessed, totalTimeInMillis);
			}
		}
	} //end loadFromStream(File, InputStream, int)
	
	private void preProcessValues(String tableName, HashMap columnValueList)
	{
	    if(tableName.equalsIgnoreCase("MGMT_CREDENTIALS2"))
	    {
			String credGuid = (String)columnValueList.get("CREDENTIAL_GUID");
		    String credValue = (String)columnValueList.get("CREDENTIAL_VALUE");
		    if(credValue!=null)
		    {
			    credValue = new Crypt().decrypt(credValue, credGuid);
			    columnValueList.put("CREDENTIAL_VALUE", credValue);
		    }
	    }
	}

	/**
	 * Handle the document as sent by the splitter.
	 *
	 */
	public void handleSubDocument(String version, String tableName, int executeBatchSize, HashMap columnValueList)
		throws RetryLoadException, SQLException,Exception
	{
		TableStatements tblStmt = null;
		PreparedStatement insertStatement = null;
		ArrayList sortedColumnList = null;

		//For the given parameters get or build the needed table statements.
		tblStmt = getTableStatements(tableName, columnValueList);

		//Based on executeBatchSize, set the statement's batch size
		if(m_batchingEnabled)
		{
			setStatementsBatchSize(tblStmt, executeBatchSize);
		}
	
		sortedColumnList = new ArrayList(columnValueList.keySet());
		Collections.sort(sortedColumnList);

		//For the given statements bind the passed in values.
		preProcessValues(tableName, columnValueList);
		bindInsertValues(
			tableName,
			tblStmt.insertPS,
			columnValueList,
			sortedColumnList);

		//bind update values.
		if(tblStmt.isUpdatePossible)
		{
			bindUpdateValues(
				tableName,
				tblStmt.updatePS,
				columnValueList,
				sortedColumnList);
		}

		tblStmt.executeCount++;
		//call the handler
		m_handler.handleDocument(version,tableName,executeBatchSize);
	} //END handleSubDocument()

	/**
	 * Generate the Insert Statement for the given table.
	 *
	 * @param tStmt		the table statement container for the table .
	 */
	private void generateInsertStatement(TableStatements tStmt)
		throws SQLException
	{
		TableObject to = getTableObject(tStmt.tableName);
		generateInsertStatement(tStmt, to);
	}

	/**
	 * Generate the Insert Statement for the given table.
	 *
	 * @param tStmt	the table statement container for the given table .
	 * @param to	the table object for the given table.
	 */
	private void generateInsertStatement(TableStatements tStmt, TableObject to)
	{

		boolean firstIteration = true;

		StringBuffer insertString = new StringBuffer();
		StringBuffer columnNameList = new StringBuffer();
		StringBuffer columnValueList = new StringBuffer();
		TableColumnObject tco = null;

		Iterator columnList = tStmt.sortedColumnList.iterator();

		while(columnList.hasNext())
		{
			String columnName = (String)columnList.next();

			if(!firstIteration)
			{
				columnNameList.append(", ");
				columnValueList.append(",");
			}

			//append to columnNameList
			columnNameList.append(quoteIdentifier(columnName));

			//check to see if this column is part of the pk
			if(to.pkColumnList.containsKey(columnName.toUpperCase()))
			{
				tco = (TableColumnObject)to.pkColumnList.get(columnName.toUpperCase());
				if((tco.defaultValue != null) && !("NULL".equalsIgnoreCase(tco.defaultValue)))
				{
					columnValueList.append(
						new StringBuffer()
							.append(" NVL(?, ")
							.append(tco.defaultValue)
							.append(")")
							.toString());
				} else
				{
					columnValueList.append(" ?");
				}
			} else
			{
				columnValueList.append(" ?");
			}
			firstIteration = false;
		}

		insertString
				.append("INSERT INTO ")
				.append(quoteIdentifier(tStmt.tableName))
				.append("(")
				.append(columnNameList)
				.append(")")
				.append(" VALUES ")
				.append("(")
				.append(columnValueList)
				.append(")");

		tStmt.insertString = insertString.toString();

	} //end generateInsertStatement(TableStatements, TableObject)

	/**
	 * Return the given table or column name as an upper case quoted
	 * identifier.
	 *
	 * @param name	the table or column name.
	 * @return the quoted identifier.
	 */
	private static String quoteIdentifier(String name)
	{
		if((name == null) || (name.length() == 0)
			|| (name.indexOf('"') >= 0) || (name.indexOf('\u0000') >= 0))
		{
			throw new IllegalArgumentException(
				"Invalid identifier: " + name);
		}
		return "\"" + name.toUpperCase() + "\"";
	} //end quoteIdentifier(String)

	/**
	 * Generate the Update Statement for the given table.
	 *
	 * @param tStmt	the table statement container for the given table .
	 */
	private void generateUpdateStatement(TableStatements tStmt)
		throws SQLException
	{
		TableObject to = getTableObject(tStmt.tableName);
		generateUpdateStatement(tStmt, to);
	}

	/**
	 * Generate the Update Statement for the given table.
	 *
	 * @param tStmt	the table statement container for the given table .
	 * @param to	the table object for the given table.
	 */
	private void generateUpdateStatement(TableStatements tStmt, TableObject to)
	{

		boolean setClauseStart = false;
		boolean whereClauseStart = false;

		StringBuffer updateString = new StringBuffer("UPDATE ");
		StringBuffer whereClause = new StringBuffer(" WHERE ");
		StringBuffer setClause = new StringBuffer(" SET ");
		StringBuffer columnList = new StringBuffer();

		Iterator carray = tStmt.sortedColumnList.iterator();

		//set cluase.
		while(carray.hasNext())
		{
			String columnName = (String)carray.next();
			if(!to.pkColumnList.containsKey(columnName.toUpperCase()))
			{
				if(setClauseStart)
				{
					setClause.append(", ");
				}
				setClause.append(quoteIdentifier(columnName));
				setClause.append("= ? ");
				setClauseStart = true;
			}
		}


		//where clause.
		Iterator keys = to.pkColumnList.keySet().iterator();
		while(keys.hasNext())
		{
			String keyName = (String)keys.next();
			TableColumnObject tco =
				(TableColumnObject)to.pkColumnList.get(keyName);
			if(whereClauseStart)
			{
				whereClause.append("AND ");
			}
			whereClause.append(quoteIdentifier(keyName));
			if(tco.columnType.equalsIgnoreCase("RAW"))
			{
				whereClause.append("= HEXTORAW(?) ");
			} else if((tco.defaultValue != null) && !("NULL".equalsIgnoreCase(tco.defaultValue)))
			{
				whereClause.append("= NVL(?, "+tco.defaultValue+") ");
			}			
			else
			{
				whereClause.append("= ? ");
			}
			whereClauseStart = true;
		}

		updateString.append(quoteIdentifier(tStmt.tableName));
		updateString.append(setClause);
		updateString.append(whereClause);

		if(!setClauseStart || !whereClauseStart)
		{
			tStmt.isUpdatePossible = false;
			tStmt.updateString = updateString.toString();
		} else
		{
			tStmt.isUpdatePossible = true;
			tStmt.updateString = updateString.toString();
		}
	} //end generateUpdateStatement(TableStatements, TableObject)

	/**
	 * Return a table object for the given table from the internal cache.
	 *
	 */
	public static TableObject _getTableObject(String tableName)
	{
		return (TableObject)m_tableCache.get(tableName);
	} //END _getTableObject(String)

	/**
	 * Put a table object into the given internal cache.
	 */
	public static void _setTableObject(String tableName, TableObject to)
	{
		m_tableCache.put(tableName, to);
	} //END _setTableObject(String, TableObject)

	/**
	 * Return a table object for the given table.  If it does not exist it will
	 * be created with the primary key information for the table and put it into
	 * the cache.
	 *
	 */
	public TableObject getTableObject(String tableName) throws SQLException
	{
		TableObject to = null;
		HashMap pkCols = null;

		//See if we already have this table in the cache.
		if((to = _getTableObject(tableName)) == null)
		{
			pkCols = getPKDetailsFromDB(tableName);
			to = new TableObject();
			to.tableName = tableName;
			to.pkColumnList = pkCols;

			_setTableObject(tableName, to);
		}

		return to;
	} //end getTableObject(String)

	/**
	 * Return a the primary key information for the given table.
	 *
	 */
	public HashMap getPKDetailsFromDB(String tableName) throws SQLException
	{

		PreparedStatement stmt = null;
		ResultSet result = null;
		HashMap pkCols = new HashMap();
		TableObject to = null;
		TableColumnObject tco = null;

        try {
			Connection conn = getConnection();
			stmt = conn.prepareStatement(GET_PRIMARY_KEY_SQL);
			stmt.clearParameters();
			stmt.setString(1, tableName);
			result = stmt.executeQuery();
			m_log.debug("Getting the primary key for table - "+tableName);

			while(result.next())
			{
				tco = new TableColumnObject();
				tco.columnName = result.getString(1);
				tco.columnType = result.getString(2);
				tco.defaultValue = result.getString(3);
				tco.pkOrder = result.getInt(4);
				if(m_log.isDebugEnabled())
				{
					m_log.debug(
						new StringBuffer()
							.append("COL NAME -")
							.append(tco.columnName)
							.append("- Type -")
							.append(tco.columnType)
							.append("- Dflt Val -")
							.append(tco.defaultValue)
							.append("- pkPos -")
							.append(tco.pkOrder)
							.append("-")
							.toString());
				}
				pkCols.put(tco.columnName, tco);
			}
		} catch(SQLException sqle)
		{
			m_log.debug(
				new StringBuffer()
							.append("SQLError while fetching Primary key for table ")
							.append(tableName)
							.append(" Error -")
							.append(sqle.getMessage())
							.toString());
			throw sqle;
		} finally
		{
			JDBCUtil.close(stmt, result);
		}

		return pkCols;
	} //end getPKDetailsFromDB(String)

	/**
	 * bind the values in the column values to the prepared statements for the
	 * the insert statement.
	 */
	private void bindInsertValues(
		String tableName,
		PreparedStatement insertStatement,
		HashMap columnValueList,
		ArrayList sortedColumnList)
		throws SQLException
	{

		int paramIndex = 1;

		insertStatement.clearParameters();
		Iterator columnList = sortedColumnList.iterator();

		while(columnList.hasNext())
		{
			String columnName = (String)columnList.next();
			insertStatement.setString(
				paramIndex,
				(String)columnValueList.get(columnName));
			paramIndex++;
		}
	} //end bindInsertValues(String, PreparedStatement, HashMap, ArrayList)

	/**
	 * bind the values in the column values to the prepared statements for the
	 * the update statement.
	 */
	private void bindUpdateValues(
		String tableName,
		PreparedStatement updateStatement,
		HashMap columnValueList,
		ArrayList sortedColumnList)
		throws SQLException
	{

		int paramIndex = 1;
		TableObject to = getTableObject(tableName);

		updateStatement.clearParameters();
		Iterator columnList = sortedColumnList.iterator();

		while(columnList.hasNext())
		{
			String columnName = (String)columnList.next();
			if(!to.pkColumnList.containsKey(columnName.toUpperCase()))
			{
				updateStatement.setString(
					paramIndex,
					(String)columnValueList.get(columnName));
				paramIndex++;
			}
		}

		Iterator keys = to.pkColumnList.keySet().iterator();
		while(keys.hasNext())
		{
			String columnName = (String)keys.next();
			String keyValue = (String)columnValueList.get(columnName);
			if(keyValue == null)
			{
				updateStatement.setNull(paramIndex, Types.VARCHAR);
			} else
			{
				updateStatement.setString(paramIndex, keyValue);
			}
			paramIndex++;
		}
	} //end bindUpdateValues(String, PreparedStatement, HashMap, ArrayList)

	/**
	 * Check the cache for the metadata rowset e.g.targetType=host,
	 * metaVersion=1.2, rowsetName=MGMT_METRIC_COLLECTION has already been
	 * processed for this targetType and metadaVersion then it's loaded this
	 * returns tableName, else returns null for this rowset.
	 *
	 * @param targetType	the target type to check for
	 * @param typeMetaVer	the type metaVersion to check for.
	 * @param tableName	the tableName of the rowset.
	 * @return String	an indicator that the metadata rowset has been processed.
	 * 		returns tableName, else returns null for this rowset.
	 * @throws SQLException if it occurs during processing.
	 */
	public String checkMetadataCache(String targetType, String typeMetaVer, String tableName)
		throws SQLException
	{

		String cacheKey = null;
		HashMap metadataCache = getMetadataCache();
	
		if(m_metadataCacheEnabled && metadataCache != null)
		{	
			cacheKey = (String)metadataCache.get(
					buildMetadataCacheKey(targetType, typeMetaVer, tableName));
		}
		return cacheKey;
	}

	/**
	 * Return the metadata cache, if it is null it will be fetched and then
	 * returned.
	 *
	 * @return the metadata cache.
	 * @throws SQLException if it occurs while fetching the cache from the db.
	 */
	public HashMap getMetadataCache() throws SQLException
	{
		if(s_metadataCache == null)
		{
			synchronized(s_lckMetadataCache)
			{
				if(s_metadataCache == null)
				{
					s_metadataCache = _fetchMetadataCache();
				}
			} //end synchronized
		}

		return s_metadataCache;
	} //end getMetadataCache()

	/**
	 * Add the metadata rowset being processed into the metadata cache.  This
	 * method will be called after successfully loading a metadata rowset.
	 *
	 * @param targetType	the target type to add.
	 * @param typeMetaVer	the type metaVersion to add.
	 * @param tableName	the tableName of the rowset.
	 * @throws SQLException if it occurs during processing.
	 */
	public void addToMetadataCache(String targetType, String typeMetaVer, String tableName)
		throws SQLException
	{

		if(checkMetadataCache(targetType, typeMetaVer, tableName) == null)
		{
			// put in DB
			_addToMDCacheDB(targetType, typeMetaVer, tableName);

			if(!"host".equals(targetType))
			{
				String cacheKey = buildMetadataCacheKey(targetType, typeMetaVer, tableName);
				synchronized(s_lckMetadataCache)
				{
					s_metadataCache.put(cacheKey, cacheKey);
				}
			}
		}
	} //end addToMetadataCache(String, String, String)

	/**
	 * Build a metadata cache string from the given parameters.
	 *
	 * @param targetType	the target type to add.
	 * @param typeMetaVer	the type metaVersion to add.
	 * @param tableName	the tableName of the rowset.
	 * @return the metadata cache key with the given parameters.
	 */
	private static String buildMetadataCacheKey(String targetType, String typeMetaVer, String tableName)
	{
		StringBuffer strBuf = new StringBuffer(targetType);
		strBuf.append("_").append(typeMetaVer);
		strBuf.append("_").append(tableName);
		return strBuf.toString();
	} //end buildMetadataCacheKey(String, String, String)

	/**
	 * Fetch a list of metadata rowsets that have been loaded for the given
	 * tableName for the given targetType and metaVerson.  If a rowset is
	 * already processed it should not be re-processed.
	 *
	 * returns cache key	
	 * @throws SQLException if it occurs while fetching the cache from the db.
	 */
	private HashMap _fetchMetadataCache() throws SQLException
	{
		Connection conn = null;
		OracleCallableStatement cStmt = null;
		boolean txnDone = false;
		ResultSet metadataRs = null;
		long startTime = 0;
		
		HashMap metadataRowsets = new HashMap(20);
		String tgtType = null, typMetaVer = null, rowsetName = null, hashKey=null;

		try
		{
			
			startTime = System.currentTimeMillis();
			conn = getConnection();

			cStmt = getCallableStatement(GET_METADATA_SETS_SQL);
			cStmt.clearParameters();
			cStmt.registerOutParameter(1,OracleTypes.CURSOR);
			cStmt.execute();
			metadataRs = (ResultSet)cStmt.getCursor(1);
			while(metadataRs.next())
			{
				tgtType = metadataRs.getString(1);
				typMetaVer = metadataRs.getString(2);
				rowsetName = metadataRs.getString(3);
				hashKey = buildMetadataCacheKey(tgtType, typMetaVer, rowsetName);
				metadataRowsets.put(hashKey, hashKey);
			}
			txnDone = true;
		} catch(SQLException se)
		{
			if(m_log.isDebugEnabled())
			{
				StringBuffer infoBuf = new StringBuffer();
				infoBuf.append(
					new StringBuffer()
								.append("Error in fetchMetadataRowsets ")
								.append(se.getMessage())
								.toString());
				infoBuf.append(
					new StringBuffer()
								.append(" loadFile = ")
								.append(getLoadFile())
								.toString());
				m_log.debug(infoBuf.toString());
			}
			throw se;
		} finally
		{
			rollbackTransaction(txnDone);
			JDBCUtil.close(metadataRs);
			if(m_log.isInfoEnabled())
			{
				StringBuffer iMsg = new StringBuffer();
				iMsg
					.append("DONE Fetching the rowsets.")
					.append(" Rowset count = ")
					.append(metadataRowsets.size())
					.append(" Time taken = ")
					.append((System.currentTimeMillis() - startTime))
					.append(" ms");
				m_log.info(iMsg.toString());
				if(m_log.isDebugEnabled()
					&& (metadataRowsets != null)
					&& (metadataRowsets.keySet() != null))
				{
					Iterator itr = metadataRowsets.keySet().iterator();
					while(itr.hasNext())
					{
						m_log.debug(
							new StringBuffer()
										.append("Rowset = ")
										.append(((String)itr.next()))
										.toString());
					}
				}
			}
		}

		return metadataRowsets;
	} //end _fetchMetadataCache()

	/**
	 * Add the metadata rowset just processed to the db.
	 *
	 * @throws SQLException if it occurs while fetching the cache from the db.
	 */
	private void _addToMDCacheDB(String targetType, String typeMetaVer, String tableName)
		throws SQLException
	{
		Connection conn = null;
		OracleCallableStatement cStmt = null;
		boolean txnDone = false;
		long startTime = 0;

		try
		{
			
			startTime = System.currentTimeMillis();
			conn = getConnection();

			cStmt = getCallableStatement(END_METADATA_SET_SQL);
			cStmt.setString(1, targetType);
			cStmt.setString(2, typeMetaVer);
			cStmt.setString(3, tableName);
            cStmt.execute();
			conn.commit();
			txnDone = true;
		} catch(SQLException se)
		{
			if(m_log.isDebugEnabled())
			{
				StringBuffer infoBuf = new StringBuffer();
				infoBuf.append(
					new StringBuffer()
								.append("Error in onEndMetadatRowset ")
								.append(se.getMessage())
								.toString());
				infoBuf.append(
					new StringBuffer()
								.append(" loadFile = ")
								.append(getLoadFile())
								.toString());
				m_log.debug(infoBuf.toString());
			}
			throw se;
		} finally
		{
			rollbackTransaction(txnDone);
			if(m_log.isDebugEnabled())
			{
				StringBuffer iMsg = new StringBuffer();
				iMsg
					.append("DONE _addToMDCacheDB")
					.append(" Target Type = ")
					.append(targetType)
					.append(" Type Meta Ver = ")
					.append(typeMetaVer)
					.append(" Table Name = ")
					.append(tableName)
					.append(" Time taken = ")
					.append((System.currentTimeMillis() - startTime))
					.append(" ms");
				m_log.debug(iMsg.toString());
			}
		}
	} //end _addToMDCacheDB(String, String, String)

	/**
	 * Set the session NLS date format.
	 *
	 * @throws SQLException if it occurs while fetching a connection to set the
	 * session parameters.
	 */
	private void setSessionNLSParams() throws SQLException{
        
        Connection conn = null;
		CallableStatement cs = null;
	
		try
		{
            conn = getConnection();
			cs = conn.prepareCall(SET_SESSION_PARAMS_SQL);			
			cs.execute();
			conn.commit();
		} catch(SQLException e)
		{
			m_log.error(e.getMessage(),e);
			throw e;
		} finally
		{
			JDBCUtil.close(cs);
		}

	}
	/**
	 * Set the DBMS_APPLICATION_INFO so that the loader actions can be traced
	 * in the V$SESSION view.
	 *
	 * @param actionString	the string to put as the ACTION text.
	 */
	public void setDBMSApplication(String actionString) throws SQLException {
		EMConnection conn = (EMConnection)getConnection();
		String[] e2eMetrics = {
			EMConnection.E2E_METRIC_NOCHANGE,
			actionString,
			EMConnection.E2E_METRIC_NOCHANGE,
			EMConnection.E2E_METRIC_NOCHANGE};
		conn.setE2EMetrics(e2eMetrics);
	}

	/**
	 * Clear the DBMS_APPLICATION_INFO ACTION so that the monitoring process
	 * can be traced in the V$SESSION view.
	 */
	public void clearDBMSApplication() throws SQLException {
		EMConnection conn = (EMConnection)getConnection();
		String[] e2eMetrics = {
			EMConnection.E2E_METRIC_NOCHANGE,
			"",
			EMConnection.E2E_METRIC_NOCHANGE,
			EMConnection.E2E_METRIC_NOCHANGE};
		conn.setE2EMetrics(e2eMetrics);
	}

	/**
	 * private method used to track the XMLLoader performance .
	 *
	 */
	private void logLoadStats(
			long rowsProcessed,
			long	TotalTimeInMilliseconds
	          )
		throws SQLException
	{
		Connection conn = null;
		CallableStatement cs = null;
		String fileName = null;
			
		fileName = getLoadFileName();
		try
		{
			conn = getConnection();
			cs = getCallableStatement(LOG_PERFORMANCE_SQL);

			//Set the values collected from the stats.
			cs.setString(1, LOG_MODULE_NAME);
			cs.setLong(2, TotalTimeInMilliseconds);
			cs.setString(3, "Y");
			cs.setString(4, "RECORDS");
			cs.setString(5, Long.toString( rowsProcessed));
			cs.setString(6, getLoaderName());
			cs.setString(7, fileName);
			cs.setString(8, m_omsName);

			cs.executeUpdate();
			conn.commit();
		} catch(SQLException e)
		{
			m_log.error(e.getMessage(),e);
			throw e;
		} 
	}

	/**
	 * Logs errors that occur during uploading/reading/loading to the repository.
	 *
	 * @param ex the excpetion that occurred
	 * @param errorString the error string that occurred.
	 */
	public void logLoadError(Exception ex, String errorString)
		throws SQLException
	{

		StringBuffer errorText = new StringBuffer();
		String emdURL = getEMDURL();
		int errorType = ERROR_TYPE_OTHER;
		Connection conn = null;

		//set error occurred so we can delete/archive the file later.
		m_fileHasErrors = true;
		m_fileErrorCnt++;

		if(ex != null)
		{
			errorText.append(ex.toString());
		}
		if(errorString != null)
		{
			errorText.append(errorString);
		}

		// reduce none DB errors to PARSE ERROR, regardless of state of recover

		if(ex != null)
		{
			//add line number for SAX Exceptions
			if(ex instanceof SAXParseException)
			{
				//ADD lineNumber and column
				// reclassify as a parsing error
				errorType = ERROR_TYPE_XML;
				SAXParseException spx = (SAXParseException)ex;
				errorText.append(" SAX error at line: ");
				errorText.append(spx.getLineNumber());
				errorText.append(" column: ");
				errorText.append(spx.getColumnNumber());
			} else if(ex instanceof SAXException)
			{
				// reclassify as a parsing error
				errorType = ERROR_TYPE_XML;
				errorText
					.append(" Error occured at line : ")
					.append(m_splitter.getLineCount());
			} else if(ex instanceof SQLException)
			{
				errorType = ERROR_TYPE_REPOS;
				errorText
					.append(" Error occured at line : ")
					.append(m_splitter.getLineCount());
			}
		}

		conn = getConnection();
		XMLLoader.logLoadError(
			conn,
			errorType,
			m_loadFile,
			errorText.toString(),
			m_omsName,
			emdURL,
			"ERROR");
	} //end logLoadError(Exception, String)

	/**
	 * Initialize the loader parameters for the OMS that uses this loader.
	 *
	 */
	public void initLoaderParameters() throws Exception
	{

		Connection conn = null;
		OracleCallableStatement cStmt = null;
		ArrayDescriptor nvPairDesc = null;
		ARRAY paramArray = null;
		Object[][] paramArr = new Object[5][2];

		PreparedStatement getParamStmt = null;
		ResultSet getParamRS = null;

		try
		{	
			conn = getConnection();

			cStmt = (OracleCallableStatement)conn.prepareCall(INIT_LOADER_PARAMS_SQL);
			cStmt.clearParameters();

			nvPairDesc =
				ArrayDescriptor.createDescriptor(
					SMP_EMD_NVPAIR_ARRAY,
					conn);

			if(m_omsName.length() > 0)
			{
				paramArr[0] = new Object[2];
				paramArr[0][0] = LOAD_DIRECTORY;
				paramArr[0][1] = m_recvDir;

				paramArr[1] = new Object[2];
				paramArr[1][0] = LOAD_FILE_COUNT;
				paramArr[1][1] = "0";

				paramArr[2] = new Object[2];
				paramArr[2][0] = OLDEST_FILE;
				paramArr[2][1] = "0";

				paramArr[3] = new Object[2];
				paramArr[3][0] = UPLOAD_PORT;
				paramArr[3][1] = m_uploadPort;

				paramArr[4] = new Object[2];
				paramArr[4][0] = SECURE_UPLOAD_PORT;
				paramArr[4][1] = m_secureUploadPort;

				paramArray = new ARRAY(nvPairDesc, conn, paramArr);
				cStmt.setString(1, m_omsName);
				cStmt.setARRAY(2, paramArray);

				cStmt.execute();
				conn.commit();

			//get the hang loader paremeters so we can determine if we need
			//to hang the loader for testing purposes.
			getParamStmt = conn.prepareStatement(GET_OMS_PARAM_SQL);
			getParamStmt.setString(1,"HANG_LOADER");
			getParamRS = getParamStmt.executeQuery();
			while (getParamRS != null && getParamRS.next()) {
				m_debugHang = getParamRS.getString(1);
				if(m_log.isDebugEnabled()){
					m_log.debug("Found debug string "+m_debugHang);
				}
			}
			}
		} catch(Exception e)
		{
			m_log.error(e.getMessage(),e);
			throw e;
		} finally
		{
			JDBCUtil.close(cStmt);
			JDBCUtil.close(getParamStmt,getParamRS);
		}
	} //end initLoaderParameters()

	/**
	 * Update the loader parameters for the OMS that uses this loader.
	 *
	 */
	public void logLoaderParameters(int fileCount, float oldestFile)
		throws Exception
	{
		Connection conn = null;
		OracleCallableStatement cStmt = null;
		ArrayDescriptor nvPairDesc = null;
		ARRAY paramArray = null;
		Object[][] paramArr = new Object[2][2];
		NumberFormat numFormat = NumberFormat.getNumberInstance();

		numFormat.setMinimumFractionDigits(2);
		numFormat.setMaximumFractionDigits(2);
		String oldFile = numFormat.format(oldestFile);

		try
		{
			conn = getConnection();

			cStmt = getCallableStatement(UPDATE_LOADER_PARAMS_SQL);
			cStmt.clearParameters();

			nvPairDesc =
				ArrayDescriptor.createDescriptor(
					SMP_EMD_NVPAIR_ARRAY,
					conn);

			paramArr[0] = new Object[2];
			paramArr[0][0] = LOAD_FILE_COUNT;
			paramArr[0][1] = new Integer(fileCount).toString();

			paramArr[1] = new Object[2];
			paramArr[1][0] = OLDEST_FILE;
			paramArr[1][1] = oldFile;

			paramArray = new ARRAY(nvPairDesc, conn, paramArr);
			cStmt.setString(1, m_omsName);
			cStmt.setARRAY(2, paramArray);

			cStmt.execute();
			conn.commit();

		} catch(Exception e)
		{
			m_log.error(e.getMessage(),e);
			throw e;
		} finally
		{
			if(m_log.isDebugEnabled())
			{
				StringBuffer infoMsg =
					new StringBuffer("Updated OMS Params for ");
				infoMsg
					.append("host_url =")
					.append(m_omsName)
					.append(" PARAMS(");
				infoMsg
					.append(LOAD_FILE_COUNT)
					.append(" = ")
					.append(fileCount)
					.append("), (");
				infoMsg
					.append(OLDEST_FILE)
					.append(" = ")
					.append(oldFile)
					.append(")");
				m_log.debug(infoMsg.toString());
			}
		}
		
	}

	/**
	 * return an array of strings representing a target's target_name and
	 * target_type based on the target_guid being passed in.
	 *
	 */
	public String[] getTargetNameType(String targetGuid) throws SQLException
	{
		Connection conn = getConnection();
		PreparedStatement pStmt = null;
		ResultSet result = null;
		String[] targetNameType = new String[2];

		try
		{
			pStmt = conn.prepareStatement(GET_TARGET_INFO);
			pStmt.setString(1, targetGuid);
			result = pStmt.executeQuery();
			while(result.next())
			{
				targetNameType[0] = result.getString(1);
				targetNameType[1] = result.getString(2);
			}
		} finally
		{
			JDBCUtil.close(pStmt, result);
		}

		return targetNameType;
	} //end getTargetNameType(String)
	
	private static final String GET_TARGET_INFO =
		"SELECT target_name," +
		" target_type" +
		" FROM mgmt_targets" +
		" WHERE target_guid = HEXTORAW(?)";

	/**
	 * Tell the Agent to discard state files associated with the given
	 * targetGUID.  This method will take the target's target_name and
	 * target_type and request the Agent to discard all related files.
	 *
	 * @param targetGUID	the target ID of the target to discard state.
	 */
	public void discardState(String targetGUID) throws Exception
	{

		String emdURL = getEMDURL();
		EMDClient emdClnt = EMDClient.createRemoteEMDClient(emdURL);

		try
		{
			String[] targetNameType = getTargetNameType(targetGUID);
			m_log.warn(
				new StringBuffer()
							.append("Requesting a discard of state from agent '")
							.append(emdURL)
							.append("' for target '")
							.append(targetNameType[0])
							.append("/")
							.append(targetNameType[1])
							.append("'.")
							.toString());
			emdClnt.discardState(
				targetNameType[1],
				targetNameType[0],
				false,
				null);
		} catch(SQLException e)
		{
			m_log.error("Failed fetching target name/type.", e);
			throw e;
		} catch(Exception e)
		{
			m_log.error("Failed discarding state on agent...", e);
			throw e;
		}
	} //end discardState(String)

} //end XMLLoaderContext
