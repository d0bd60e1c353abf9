/*
 * Runs prerequisite checks and looks up properties of a local database instance for configuration
 * work, through one SYSDBA SQL connection that checkDbAvailability opens on first use and every
 * query method then reuses. Most public getters first read a cached value from ParamsManager,
 * query the data dictionary or v$ views only when that value is empty, and write what they find
 * back to ParamsManager. With the "-view" flag set, several lookups avoid the database or tolerate
 * it being unavailable. The static credential check is independent of any instance and opens its
 * own connections.
 */
package oracle.sysman.emcp;

import java.io.File;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.emcp.exception.DatabaseUnavailableException;
import oracle.sysman.emcp.exception.EMConfigException;
import oracle.sysman.emcp.resource.ResourceBundleManager;
import oracle.sysman.emcp.util.EMCALogManager;
import oracle.sysman.emcp.util.GeneralUtil;

public class DatabaseChecks
{
  private static Logger s_logger = EMCALogManager.getLogger();

  private String m_sid;
  private String m_oracleHome;
  private String m_sysPwd;
  /**
   * Each detection flag is set only after its query returns without an exception, so a failed
   * detection is retried on the next call.
   */
  private boolean m_isClusterDbDone;
  private boolean m_isASMDbDone;
  /**
   * Set before the connection is attempted, so after one failed connection checkDbAvailability
   * keeps throwing without reconnecting.
   */
  private boolean m_isDbAvailChkDone;
  private boolean m_isDbAvail;
  /**
   * Per-instance cache: once non-empty, getDbServiceName returns it without looking at
   * ParamsManager or the database.
   */
  private String  m_serviceName = null;
  /**
   * Created by checkDbAvailabilityImpl; the private repository helpers use it without checking, so
   * they depend on their caller having called checkDbAvailability first.
   */
  private SQLEngine m_engine;

  public DatabaseChecks(String oracleHome, String sid)
  {
    // Instances built this way hand a null SYS password to initSQLEngine when they connect.
    this(oracleHome,sid, null);
  }

  public DatabaseChecks(String oracleHome, String sid, String sysPwd)
  {
    m_oracleHome = oracleHome;
    m_sid = sid;
    m_sysPwd = sysPwd;
  }

  /**
   * Requires a non-empty Oracle home and SID, connects as SYS with the SYSDBA role, and runs a
   * trivial query to prove the instance answers; every failure path ends in
   * DatabaseUnavailableException.
   */
  void checkDbAvailabilityImpl() throws DatabaseUnavailableException
  {
    String[] result = null;

    if (m_oracleHome != null && m_oracleHome.length() != 0 &&
        m_sid != null && m_sid.length() != 0)
    {
      m_isDbAvailChkDone = true;
      m_engine = GeneralUtil.initSQLEngine(m_oracleHome, m_sid, "SYS", m_sysPwd,"SYSDBA");
      if (m_engine != null)
      {
        try
        {
          // A null or empty result counts as unavailable; the exception thrown inside this try is
          // caught by the catch below, logged, and replaced by a new one with the same message.
          result = m_engine.executeQuery("select 1 from dual");
          if (result == null || result.length == 0)
          {
            throwDBUnavailableException();
          }
          // The only place m_isDbAvail becomes true, and only after the test query returned a row.
          m_isDbAvail = true;
        }
        catch(Exception e)
        {
          s_logger.log(Level.CONFIG, e.getMessage(), e);
          throwDBUnavailableException();
        }
      }
      else
      {
        throwDBUnavailableException();
      }
    }
    else
    {
      throwDBUnavailableException();
    }
  }

  /**
   * Never returns normally; the message text comes from the resource bundle.
   */
  void throwDBUnavailableException()throws DatabaseUnavailableException
  {
    //Database unavailable
    String errMsg = ResourceBundleManager.getString("DATABASE_UNAVAILABLE");
    throw new DatabaseUnavailableException(errMsg);
  }

  /**
   * Runs the real check at most once per instance, except that an empty home or SID throws before
   * the done-flag is set and is therefore retried. Example: a first call whose connection fails
   * leaves done true and available false, so every later call throws at once.
   */
  public void checkDbAvailability() throws DatabaseUnavailableException
  {
    if (m_isDbAvailChkDone == false)
      checkDbAvailabilityImpl();
    if (m_isDbAvail == false)
      throwDBUnavailableException();
  }

  /**
   * Throws EMConfigException if the SYSMAN repository's presence contradicts the "create" flag,
   * logs a warning for a small shared pool, and collects job-queue and, with "-backup",
   * recovery-area problems into one message thrown at the end.
   */
  public void performReposChecks() throws EMConfigException, DatabaseUnavailableException
  {
    //check db availability
    checkDbAvailability();
    String[] result = null;
    String errMsg = null;
    String value = null;

    try
    {
      // A failing query is only logged, leaving result null, which the checks below treat the same
      // as no SYSMAN user.
      result = m_engine.executeQuery("select user_id from sys.dba_users where username='SYSMAN'");
    }
    catch(Exception e)
    {
      s_logger.log(Level.CONFIG, e.getMessage(), e);
    }

    //Validate repository for new installation
    if(!ParamsManager.getFlag("create"))
    {
      //if repository is not present
      if(result == null || result.length == 0)
      {
        errMsg =  new StringBuffer().append(ResourceBundleManager.getString("ERROR_REPOS_DOESNOT_EXIST")).append(" ").append(ResourceBundleManager.getString("ERROR_RUN_EMCA")).toString();
          s_logger.log(Level.SEVERE, errMsg);
        throw new EMConfigException(errMsg);
      }
    }
    // Validate repository for Repository Creation
    else
    {
      //if repository is present
      if(result != null && result.length > 0)
      {
        errMsg =  new StringBuffer().append(ResourceBundleManager.getString("ERROR_REPOS_EXISTS")).append("  ").append(ResourceBundleManager.getString("ERROR_RUN_EMCA")).toString();
          s_logger.log(Level.SEVERE, errMsg);
        throw new EMConfigException(errMsg);
      }
    }

    result = null;
    value = null;
    // The shared-pool check only warns and never adds to the error message.
    String msg = new StringBuffer().append(ResourceBundleManager.getString("ERROR_SHARED_POOL_SIZE")).append("  ").toString();
    try
    {
      result = m_engine.executeQuery("select current_size from V$SGA_DYNAMIC_COMPONENTS where component like 'shared pool'");
    }
    catch(Exception e)
    {
      s_logger.log(Level.CONFIG, e.getMessage(), e);
    }

    if(result == null || result.length == 0)
    {
        s_logger.log(Level.WARNING, msg);
    }
    else
    {
      value = result[0];
      try
      {
        // Example: "67108864" is below 80000000 and logs the warning, as does a missing row or a
        // non-numeric value; "100663296" passes silently.
        if(Double.parseDouble(value) < 80000000)
        {
            s_logger.log(Level.WARNING, msg);
        }
      }
      catch(NumberFormatException nfe)
      {
        //just a warning, so ignore except generating warning
          s_logger.log(Level.WARNING, msg);
      }
    }

    // errMsg now starts as an empty accumulator; each failed check below appends its message, and
    // the text is thrown only at the end.
    errMsg = "";
    msg = new StringBuffer().append(ResourceBundleManager.getString("ERROR_JOB_QUEUE")).append("  ").toString();
    result = null;
    value = null;
    try
    {
      result = m_engine.executeQuery("select value from v$parameter where name='job_queue_processes'");
    }
    catch(Exception e)
    {
      s_logger.log(Level.CONFIG, e.getMessage(), e);
    }

    if(result == null || result.length == 0)
    {
      errMsg =  new StringBuffer().append(errMsg).append(msg).toString();
    }
    else
    {
      value = result[0];
      try
      {
        // Example: "0" appends the job-queue message, "10" passes, and a missing row or
        // non-numeric value also appends it.
        if(Integer.parseInt(value) < 1)
        {
          errMsg =  new StringBuffer().append(errMsg).append(msg).toString();
        }
      }
      catch(NumberFormatException nfe)
      {
        errMsg =  new StringBuffer().append(errMsg).append(msg).toString();
      }
    }

    // The recovery-area checks run only when the "-backup" flag is set.
    if(ParamsManager.getFlag("-backup"))
    {
      result = null;
      value = null;
      msg = new StringBuffer().append(ResourceBundleManager.getString("ERROR_DB_RECOVERY_FILE_DEST")).append("  ").toString();

      try
      {
        result = m_engine.executeQuery("select value from v$parameter where name='db_recovery_file_dest'");
      }
      catch(Exception e)
      {
     	  s_logger.log(Level.CONFIG, e.getMessage(), e);
      }

      if(result == null || result.length == 0)
      {
        errMsg =  new StringBuffer().append(errMsg).append(msg).toString();
      }
      else
      {
        value = result[0];
        // A value starting with "+" is accepted without a file-system check; any other value must
        // exist as a path on the machine running this code.
        if(!value.startsWith("+"))
        {
          File dest = new File(value);
          if(!dest.exists())
          {
            errMsg =  new StringBuffer().append(errMsg).append(msg).toString();
          }
        }
      }

      msg = new StringBuffer().append(ResourceBundleManager.getString("ERROR_DB_RECOVERY_FILE_SIZE")).append("  ").toString();
      result = null;
      value = null;
      try
      {
        result = m_engine.executeQuery("select value from v$parameter where name='db_recovery_file_dest_size'");
      }
      catch(Exception e)
      {
    	  s_logger.log(Level.CONFIG, e.getMessage(), e);
      }

      if(result == null || result.length == 0)
      {
        errMsg =  new StringBuffer().append(errMsg).append(msg).toString();
      }
      else
      {
        value = result[0];
        try
        {
          // Example: "0" or a non-numeric value appends the size message; "2147483648" passes.
          if(Double.parseDouble(value) <= 0)
          {
            errMsg =  new StringBuffer().append(errMsg).append(msg).toString();
          }
        }
        catch(NumberFormatException nfe)
        {
          errMsg =  new StringBuffer().append(errMsg).append(msg).toString();
        }
      }
    }

    // Example: job queue "0" and recovery size "0" give the job-queue message, two spaces, the
    // size message, two spaces, then ERROR_RUN_EMCA, all in one exception.
    if(errMsg != null && errMsg.length() != 0)
    {
      errMsg = new StringBuffer().append(errMsg).append(ResourceBundleManager.getString("ERROR_RUN_EMCA")).toString();
      s_logger.log(Level.SEVERE, errMsg);
      throw new EMConfigException(errMsg);
    }
  }

  /**
   * Returns the cached DB_UNIQUE_NAME when set, without touching the database; otherwise it reads
   * db_unique_name from v$parameter, falls back to db_name, and caches the non-empty result.
   */
  public String getDbUniqueName() throws DatabaseUnavailableException
  {
      String errMsg = null;

      String uniqueName = ParamsManager.getParam("DB_UNIQUE_NAME");
      if (uniqueName == null || uniqueName.length() == 0) {
          checkDbAvailability();
          s_logger.log(Level.CONFIG, "No Database unique name available. Will try to retrieve it from DB itself");
          try {
              String[] result = m_engine.executeQuery("select value from v$parameter where name='db_unique_name'");
              if (result == null || result.length == 0) {
                  result = m_engine.executeQuery("select value from v$parameter where name='db_name'");
                  if (result == null || result.length == 0) {
                      // Neither parameter row exists, so null is returned and nothing is cached.
                      return null;
                  }
                  else {
                      uniqueName = result[0];
                  }
              }
              else {
                  uniqueName = result[0];
              }
          }
          catch (Exception e) {
              s_logger.log(Level.CONFIG, e.getMessage(), e);
              // Any query failure yields null instead of an exception, and nothing is cached.
              return null;
          }
          if (uniqueName != null && uniqueName.length() != 0) {
              ParamsManager.setParam("DB_UNIQUE_NAME", uniqueName);
          }
      }

      return uniqueName;

  }

  /**
   * Returns the cached GLOBAL_DB_UNIQUE_NAME, or builds it as unique name plus "." plus domain and
   * caches it; example: "orcl" with domain "example.com" gives "orcl.example.com".
   */
  public String getGlobalDbUniqueName()
  {
    String errMsg = null;
    String globalDbUniqueName = ParamsManager.getParam("GLOBAL_DB_UNIQUE_NAME");

    if (globalDbUniqueName != null && globalDbUniqueName.length() != 0)
      return globalDbUniqueName;

    try
    {
      if ( globalDbUniqueName == null || globalDbUniqueName.length() == 0 )
      {
          s_logger.log(Level.CONFIG, "No Global database unique name available. Will try to retrieve it from DB itself");
          globalDbUniqueName  = getDbUniqueName();
      }

      if (globalDbUniqueName == null || globalDbUniqueName.length() == 0)
          return null;

      // Only a name not yet cached as GLOBAL_DB_UNIQUE_NAME reaches this path, gets the domain
      // appended, and is then stored.
      checkDbAvailability();

      String dbDomain = getDbDomain();

      if(dbDomain != null && dbDomain.length() != 0)
          globalDbUniqueName = new StringBuffer().append(globalDbUniqueName).append(".").append(dbDomain).toString();
    }
    catch(DatabaseUnavailableException due)
    {
        // In "-view" mode unavailability is swallowed, and whatever name has been gathered so far
        // (possibly the unique name without a domain) is cached and returned.
        if(!ParamsManager.getFlag("-view"))
          throw due;
    }
    catch(Exception e)
    {
        s_logger.log(Level.CONFIG, e.getMessage(), e);
       return null;
    }
    
    if (globalDbUniqueName != null && globalDbUniqueName.length() != 0)
    {
      ParamsManager.setParam("GLOBAL_DB_UNIQUE_NAME", globalDbUniqueName);
    }

    return globalDbUniqueName;
  }
  
  /**
   * Returns the cached DB_DOMAIN or queries db_domain and caches a non-empty answer; an empty
   * domain is returned as is and not cached, so it is queried again next time.
   */
  public String getDbDomain() throws DatabaseUnavailableException
  {
    String errMsg = null;
    String dbDomain = ParamsManager.getParam("DB_DOMAIN");

    // In "-view" mode the parameter is returned as it stands, possibly null, with no database
    // access.
    if(ParamsManager.getFlag("-view"))
        return dbDomain;

    if(dbDomain == null || dbDomain.length() == 0)
    {
      s_logger.log(Level.CONFIG, "No db domain available. Will query db for db_domain parameter");
      checkDbAvailability();
      
      try
      {
      
        String[] result = m_engine.executeQuery("select value from v$parameter where name='db_domain'");

        if(result != null && result.length != 0)
        {
          dbDomain = result[0];
        }
       
      }
      catch(Exception e)
      {
    	  s_logger.log(Level.CONFIG, e.getMessage(), e);
 	    // A query failure returns null even though the method could otherwise throw only for
 	    // unavailability.
 	    return null;
      }
    }
    if(dbDomain != null && dbDomain.length() != 0)
    {
      ParamsManager.setParam("DB_DOMAIN", dbDomain);
    }
    return dbDomain;
  }

  /**
   * Returns the cached DBID, or reads it from v$database when empty and caches a non-empty value.
   */
  public String getDbid() throws DatabaseUnavailableException
  {
      String dbid = ParamsManager.getParam("DBID");

      try
      {
          if(dbid == null || dbid.length() == 0)
          {
            s_logger.log(Level.CONFIG, "No dbid available. Will query db to extract it.");
            checkDbAvailability();
            
            try
            {
              // Only these two exceptions are handled here; a DatabaseUnavailableException from
              // checkDbAvailability goes to the outer catch.
              String[] result = m_engine.executeQuery("select dbid from v$database");

              if(result != null && result.length != 0)
              {
                dbid = result[0];
              }
            }
            catch(SQLFatalErrorException sfee)
     	    {
              s_logger.log(Level.CONFIG, sfee.getMessage(), sfee);
              return null;
     	    } 
     	    catch (InterruptedException ie)
     	    {
              s_logger.log(Level.CONFIG, ie.getMessage(), ie);
              return null;
     	    }
          }
      }
      catch(DatabaseUnavailableException due)
      {
          // In "-view" mode the unavailable database is tolerated and the still-empty dbid is
          // returned.
          if (!ParamsManager.getFlag("-view"))
              throw due;
      }
      
      if(dbid != null && dbid.length() != 0)
      {
          ParamsManager.setParam("DBID", dbid);
      }

      return dbid;
  }
  
  /**
   * Builds the service name in order of preference: database unique name plus domain, then the
   * first entry of service_names, then the global database name; the first non-empty result is
   * cached in the field and stored as SERVICE_NAME.
   */
  public String getDbServiceName() throws DatabaseUnavailableException
  {
      String errMsg = null;

      if (m_serviceName != null && (m_serviceName.length() != 0))
          return m_serviceName;

      try
      {
          s_logger.log(Level.CONFIG, "No service name available. Will try to set db_unique_name.db_domain");
          checkDbAvailability();

            // Temporarily clear DB_UNIQUE_NAME so that getDbUniqueName() reads it from the database
            String tempDBUniqueName = null;
            try
            {
                tempDBUniqueName = ParamsManager.getParam("DB_UNIQUE_NAME");

                // Only a non-empty original is cleared and later restored; if it was empty, the
                // value getDbUniqueName fetches and stores stays in ParamsManager.
                if (tempDBUniqueName != null && tempDBUniqueName.length() != 0)
                    ParamsManager.setParam("DB_UNIQUE_NAME", "");

                String dbUniqueName = getDbUniqueName();
                if (dbUniqueName != null && dbUniqueName.length() != 0)
                {
                    m_serviceName = dbUniqueName;
                    // Assuming that getDbUniqueName() not returning domain name
                    String dbDomain = getDbDomain();
                    if (dbDomain != null && dbDomain.length() != 0)
                        m_serviceName = new StringBuffer().append(m_serviceName).append(".").append(dbDomain).toString();
                }
            }
            catch (Exception e)
            {
                s_logger.log(Level.SEVERE, e.getMessage());
                s_logger.log(Level.CONFIG, "Stack Trace: ", e);
                return null;
            }

            finally            // restore the original DB_UNIQUE_NAME
            {
                if (tempDBUniqueName != null && tempDBUniqueName.length() != 0)
                ParamsManager.setParam("DB_UNIQUE_NAME", tempDBUniqueName);
            }

          if(m_serviceName == null || m_serviceName.length() == 0)
          {
            s_logger.log(Level.CONFIG, "No service name available. Will query db for service_names parameter");
            try
            {
                String[] result = m_engine.executeQuery("select value from v$parameter where name = 'service_names'");

                if( result != null && result.length > 0 &&
                    result[0] != null && result[0].length() > 0)
                {
                    // Keeps only the first entry of a comma-separated list; example:
                    // "orcl.example.com,orcl_svc" gives "orcl.example.com", with no trimming of
                    // spaces.
                    int idx = result[0].indexOf(",");
                    if(idx != -1)
                    {
                        m_serviceName = result[0].substring(0, idx);
                    }
                    else
                    {
                        m_serviceName = result[0];
                    }
                }
            }
            catch(Exception e)
          	{
          	    s_logger.log(Level.SEVERE, e.getMessage());
          	    s_logger.log(Level.CONFIG, "Stack Trace: ", e);
          	  return null;
          	}
          }

          if(m_serviceName == null || m_serviceName.length() == 0)
          {
            s_logger.log(Level.CONFIG, "No service name available. Will assign globalDbName if possible");
            // Last fallback; a DatabaseUnavailableException from getGlobalDbName reaches the outer
            // catch below.
            String globalDbName = getGlobalDbName();
            if(globalDbName != null && globalDbName.length() != 0)
            {
                m_serviceName = globalDbName;
            }
          }

          if(m_serviceName != null && (m_serviceName.length() != 0))
          {
              // The stored parameter is not read back by this method, which relies on
              // m_serviceName alone.
              ParamsManager.setParam("SERVICE_NAME", m_serviceName);
          }
      }
      catch(DatabaseUnavailableException due)
      {
        if(!ParamsManager.getFlag("-view"))
          throw due;
      }


      return m_serviceName;
  }

  /**
   * Reports whether the RAC component is registered, and caches the answer in the "-cluster" flag;
   * in "-view" mode or after one detection it just returns that flag.
   */
  public boolean isClusterDb() throws DatabaseUnavailableException
  {
    boolean isCluster = false;
    if (m_isClusterDbDone == false && !ParamsManager.getFlag("-view"))
    {
      try
      {
        checkDbAvailability();
        String[] result = m_engine.executeQuery("select count (*) from dba_registry where comp_id='RAC'");
        m_isClusterDbDone = true;
        if(result != null && result.length > 0)
        {
          // Example: a count of "1" gives true, "0" gives false; a non-numeric count throws, is
          // caught below and returns false, while the done-flag is already set.
          isCluster = (Integer.parseInt(result[0]) == 1)?true:false;
          ParamsManager.setFlag("-cluster", isCluster);
        }
      }
      catch(Exception e)
      {
        s_logger.log(Level.CONFIG, e.getMessage(), e);
        return false;
      }
    }
    else
    {
      // The flag may have been set elsewhere, so in "-view" mode its value is returned as found.
      isCluster = ParamsManager.getFlag("-cluster");
    }

    return isCluster;
  }

  /**
   * Treats the database as using ASM when v$asm_client returns at least one row, caching the
   * answer in the "asm_db" flag.
   */
  public boolean isASMDb() throws DatabaseUnavailableException
  {
    boolean isASM = false;
    if (m_isASMDbDone == false && !ParamsManager.getFlag("-view"))
    {
      try
      {
        checkDbAvailability();
        String[] result = m_engine.executeQuery("select instance_name from v$asm_client");
        m_isASMDbDone = true;
        if(result != null && result.length > 0)
        {
          isASM = true;
        }
        // Set whether or not rows came back, so later calls reading "asm_db" see the detected
        // value.
        ParamsManager.setFlag("asm_db", isASM);
      }
      catch(Exception e)
      {
    	  s_logger.log(Level.CONFIG, e.getMessage(), e);
        return false;
      }
    }
    else
    {
      isASM = ParamsManager.getFlag("asm_db");
    }

    return isASM;
  }
  
  /**
   * Returns the cached GLOBAL_DB_NAME, or reads the first global_name row, falling back to db_name
   * plus "." plus domain; a non-empty result is cached.
   */
  public String getGlobalDbName() throws DatabaseUnavailableException
  {
    String errMsg = null;

    String globalDbName = ParamsManager.getParam("GLOBAL_DB_NAME");

    if (globalDbName == null || globalDbName.length() == 0)
    {
      checkDbAvailability();
      try{
    	  String []result = m_engine.executeQuery("select * from global_name");
    	  if(result != null && result.length != 0){
    		  globalDbName = result[0];
    	  }
    	  else{
    	      result = m_engine.executeQuery("select value from v$parameter where name = 'db_name'");
    	      String db_name = result[0];
    	      if(result != null && result.length != 0){
    	          globalDbName = result[0];
                  try
                  {
                      // A failed domain lookup is only logged, and the bare db_name is used.
                      String dbDomain = getDbDomain();
                      if(dbDomain != null && dbDomain.length() != 0)
                          globalDbName = new StringBuffer().append(globalDbName).append(".").append(dbDomain).toString();
                  }
                  catch(Exception e)
                  {
                      s_logger.log(Level.CONFIG, "Unable to get the db_domain",e);
                  }    	          
    	      }
    	  }
      }
      catch(Exception e)
      {
    	  s_logger.log(Level.SEVERE, e.getMessage());
    	  s_logger.log(Level.CONFIG, "Stack Trace: ", e);
    	  // Any other failure returns null and leaves GLOBAL_DB_NAME uncached.
    	  return null;
      }

      if(globalDbName != null && globalDbName.length() != 0)
      {
        ParamsManager.setParam("GLOBAL_DB_NAME", globalDbName);
      }
    }
    return globalDbName;
  }

  /**
   * True only if MGMT_VERSIONS has exactly two rows and each STATUS parses to an integer of at
   * least 1; example: {"1","1"} is ready, {"1","0"} or three rows is not.
   */
  private boolean isDBCRepositoryReady()
  {
    try
    {
      String[] result = m_engine.executeQuery("select STATUS from SYSMAN.MGMT_VERSIONS");
      if(result != null && result.length == 2)
      {
        for (int i = 0; i < 2; i++)
        {
          String value = result[i];
          try
          {
            if ( Integer.parseInt(value) < 1 )
            {
              return false;
            }
          }
          catch(NumberFormatException nfe)
          {
    	      s_logger.log(Level.CONFIG, new StringBuffer().append("Invalid repository STATUS value: ").append(value).toString(), nfe);
            return false;
          }
        }

        return true;
      }
      else
      {
    	  s_logger.log(Level.CONFIG, ResourceBundleManager.getString("ERROR_REPOS_INCORRECT_COMPS"));
        return false;
      }
    }
    catch(Exception e)
    {
      s_logger.log(Level.SEVERE, e.getMessage());
      s_logger.log(Level.CONFIG, "Stack Trace: ", e);
      return false;
    }
  }

  /**
   * True only for exactly two components named DB and CORE, where neither has COMPONENT_MODE
   * "CENTRAL".
   */
  private boolean isRepositoryDBC()
  {
    try
    {
      String[] result = m_engine.executeQuery("select COMPONENT_NAME from SYSMAN.MGMT_VERSIONS");
      if(result != null && result.length == 2)
      {
        // Both orders are accepted because the query sets no row order.
        if((result[0].equalsIgnoreCase("DB") && result[1].equalsIgnoreCase("CORE")) ||
           (result[0].equalsIgnoreCase("CORE") && result[1].equalsIgnoreCase("DB")))
        {
          result = null;
          result = m_engine.executeQuery("select COMPONENT_MODE from SYSMAN.MGMT_VERSIONS");
          if(result != null && result.length == 2)
          {
            for(int i = 0; i < 2; i++)
            {
              String value = result[i];
              // One CENTRAL row is enough to reject the repository.
              if (value.equalsIgnoreCase("CENTRAL"))
              {
            	  s_logger.log(Level.CONFIG, "Existing repository is for Grid Control");
                return false;
              }
            }
          
            return true;
          }
          else
          {
        	  s_logger.log(Level.CONFIG, ResourceBundleManager.getString("ERROR_REPOS_INCORRECT_COMPS"));
            return false;
          }
        }
        else
        {
        	s_logger.log(Level.CONFIG, new StringBuffer().append("Invalid component names: ").append(GeneralUtil.convertArrayToString(result)).toString());
          return false;
        }
      }
      else
      {
    	  s_logger.log(Level.CONFIG, ResourceBundleManager.getString("ERROR_REPOS_INCORRECT_COMPS"));
        return false;
      }
    }
    catch(Exception e)
    {
      s_logger.log(Level.SEVERE, e.getMessage());
      s_logger.log(Level.CONFIG, "Stack Trace: ", e);
      return false;
    }
  }

  /**
   * Each wrapper fixes the version prefix passed to isDBCRepositoryOfVersion.
   */
  private boolean isDBCRepository10gR1()
  {
    return isDBCRepositoryOfVersion("10.1");
  }

  private boolean isDBCRepository10gR2()
  {
    return isDBCRepositoryOfVersion("10.2");
  }

  /**
   * Uses the same "10.2" prefix as isDBCRepository10gR2, so both give the same answer.
   */
  private boolean isDBCRepositoryCurrentVersion()
  {
    return isDBCRepositoryOfVersion("10.2");
  }

  /**
   * Checks that the DB component's VERSION starts with the given prefix; the CORE row's version is
   * ignored.
   */
  private boolean isDBCRepositoryOfVersion(String version)
  {
    try
    {
      String[] result = m_engine.executeQuery("select VERSION from SYSMAN.MGMT_VERSIONS");
      // Rows of the two queries are paired by index, which relies on both returning the rows in
      // the same order.
      String[] names = m_engine.executeQuery("select COMPONENT_NAME from SYSMAN.MGMT_VERSIONS");
      if(result != null && result.length == 2 && names != null && names.length == 2)
      {
        for (int i = 0; i < 2; i++)
        {
          // Prefix match: "10.2" accepts "10.2.0.1.0" and rejects "10.1.0.4.0".
          if (names[i].equalsIgnoreCase("DB") && !(result[i].startsWith(version)))
          {
            s_logger.log(Level.CONFIG, new StringBuffer().append("Non-").append(version).append(" repository version detected: ").append(result[i]).toString());
            return false;
          }
        }

        return true;
      }
      else
      {
        s_logger.log(Level.CONFIG, ResourceBundleManager.getString("ERROR_REPOS_INCORRECT_COMPS"));
        return false;
      }
    }
    catch(Exception e)
    {
      s_logger.log(Level.SEVERE, e.getMessage());
      s_logger.log(Level.CONFIG, "Stack Trace: ", e);
      return false;
    }
  }

  /**
   * Tries to log in with the given credentials; a non-SYS user who cannot log in gets a repair
   * attempt through a SYS connection made with sysPwd, and then one more login attempt.
   */
  public static boolean validateUserCredentials(String oracleHome,
		  String sid,
		  String userName,
		  String password,
		  String sysPwd)
  {
	  if( oracleHome != null && oracleHome.length() != 0 &&
			  sid != null && sid.length() != 0 &&
			  userName != null && userName.length() != 0
	  )
	  {
		  // In "-view" mode the credentials are accepted without any connection.
		  if(ParamsManager.getFlag("-view"))
			  return true;

		  String role = "";
		  if(userName.equalsIgnoreCase("SYS"))
			  role = "SYSDBA";
		  // SYS connects with SYSDBA; other users connect with an empty role string.
		  SQLEngine engine = GeneralUtil.initSQLEngine(oracleHome,sid,userName,password,role);
		  if(engine != null)
			  return true;
		  else
		  {
			  // A failed SYS login is final, since no other account could repair it.
			  if(userName.equalsIgnoreCase("SYS"))
				  return false;
			  else
			  {
				  // Repair path: connect as SYS, unlock the account or reset an expired password,
				  // then retry.
				  engine = GeneralUtil.initSQLEngine(oracleHome,sid,"SYS", sysPwd, "SYSDBA");

				  if(engine == null)
					  return false;
				  
				  try{
					  updateAccountStatus(engine, userName, password);
				  } catch (Exception ex){
                      s_logger.log(Level.CONFIG, "Failed to update account status.", ex);
					  return false;
				  }
				  
				  // The retry uses the four-argument form of initSQLEngine, which takes no role.
				  engine = GeneralUtil.initSQLEngine(oracleHome,sid,userName,password);
				  if(engine != null)
					  return true;
				  else
					  return false;
			  }
		  }
	  }
	  else
	  {
          s_logger.log(Level.CONFIG, "Invalid arguments.");
		  return false;
	  }
  }

  /**
   * Reads the user's account_status and, unless it contains "OPEN", issues one ALTER USER that may
   * reset the password and unlock the account; a failure of either statement is thrown to the
   * caller.
   */
  static void updateAccountStatus(SQLEngine engine, String username, String passwd) throws Exception
  {
	  String query = null;
	  String[] accountStatus = null;

	 	// escape single quotes so the user name stays inside the string literal
	 	query = new StringBuffer()
	 		.append("select account_status from sys.dba_users where upper(username) = upper('")
	 		.append(username == null ? null : username.replace("'", "''")).append("')")
	 		.toString();
	 	// The lookup compares both sides in upper case, so the user name's case does not matter.
	 	accountStatus = engine.executeQuery(query);
	 	query = null;
	 	if((accountStatus != null ) && (accountStatus.length != 0))
	 	{
	 		// Any status containing "OPEN" leaves the account untouched.
	 		if(accountStatus[0].indexOf("OPEN") == -1)
	 		{
		 		// The name is upper-cased with an English locale so that the quoted identifier
		 		// matches the stored upper-case name even under locales with special case rules.
		 		query = new StringBuffer()
		 			.append("alter user ").append(quoteIdentifier(username.toUpperCase(Locale.ENGLISH))).append(" ")
		 			.toString();
		 		String pwdMsg = null;
		 		String unlockMsg = null;
	
		 		// Example: status "EXPIRED & LOCKED" with password "secret" for user appuser
		 		// builds: alter user "APPUSER" identified by "secret" account unlock.
		 		if( (accountStatus[0].indexOf("EXPIRED") != -1) &&
		 				(passwd != null) && (passwd.length() != 0) )
		 		{
		 			query = new StringBuffer()
		 				.append(query)
		 				.append("identified by ")
		 				.append(quoteIdentifier(passwd)).append(" ")
		 				.toString();
	
		 			pwdMsg = new StringBuffer()
		 				.append(username).append(" password modified")
		 				.toString();
		 		}
		 		
		 		if(accountStatus[0].indexOf("LOCKED") != -1)
		 		{
		 			query = new StringBuffer()
		 				.append(query)
		 				.append("account unlock ")
		 				.toString();
		 			unlockMsg = new StringBuffer()
		 				.append("Unlocked ").append(username).append(" account")
		 				.toString();
		 		}
	
		 		// The log messages follow the statement, so they appear only when it did not
		 		// throw.
		 		engine.executeSql(query);
	
		 		if(pwdMsg != null)
		 			s_logger.log(Level.CONFIG, pwdMsg);
		 		if(unlockMsg != null)
		 			s_logger.log(Level.CONFIG, unlockMsg);
	 		}
	 	}	
  }

  /**
   * Wraps the value in double quotes for use as an identifier, and rejects values containing a
   * double quote or NUL with IllegalArgumentException.
   */
  private static String quoteIdentifier(String value)
  {
    if (value.indexOf('"') != -1 || value.indexOf('\0') != -1)
      throw new IllegalArgumentException("Invalid character in identifier");
    return new StringBuffer().append('"').append(value).append('"').toString();
  }
  
  /**
   * Returns true only when the database is reachable and the repository has DB and CORE components
   * with no CENTRAL mode, every STATUS at least 1, and a DB version starting with the given
   * prefix; any exception, unavailability included, yields false.
   */
  public boolean checkIfRepositoryUpgraded(String version)
  {
    boolean successful = false;
    try
    {
      // Opens m_engine, which the three private helpers below use without a check of their own.
      checkDbAvailability();
      if (!isRepositoryDBC())
      {
        successful = false;
      }
      else if (!isDBCRepositoryReady())
      {
        successful = false;
      }
      else if (!isDBCRepositoryOfVersion(version))
      {
        successful = false;
      }
      else
      {
        successful = true;
        s_logger.log(Level.CONFIG, new StringBuffer().append("Passed check: DBC repository successfully upgraded to version ").append(version).toString());
      }
    }
    catch (Exception e)
    {
      s_logger.log(Level.SEVERE, e.getMessage());
      s_logger.log(Level.CONFIG, "Stack Trace: ", e);
    }

    return successful;
  }
}
