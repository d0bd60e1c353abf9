package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.bali.share.sort.Sort;
import oracle.bali.share.sort.StringComparator;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.RawDeviceException;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.asm.DiskGroup;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileImagesList;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vbo.vbog.VbogRedoLogMemberList;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * Stateless apart from the Host reference, its message bundle and one flag. Each public check can
 * be called on its own, and each shows its own messages rather than returning them, except the
 * get...Error methods, which return the text for the caller to show.
 */
public class Verifier
{
  /**
  * Refernce to Host object.
  */
  private Host m_host;

  /**
  * Message resource
  */
  private ResourceBundle m_rbundle = null;

  /**
   * Set through setValidateInitParam. When it is false, validateInitParam still runs the
   * non-default block size check that comes before the flag test, but skips the memory minimums
   * and the shared-memory kernel check.
   */
  private boolean m_bValidateInitParams = true;

  /**
   * Database name bitmask flag
   */
  public static final long DB_NAME  = 1L;

  /**
   * Database SID/Instance name bitmask
   */
  public static final long DB_SID = 2L;

  /**
   * Database domain name bitmask flag.
   */
  public static final long DB_DOMAIN = 3L;

  /**
   * Compound flag for user info which is values
   * that can change during a create database
   * operation.
   */
  public static final long CREATION_ITEMS =
                                  (DB_DOMAIN);

  /**
   * Delimiter used by getFiles to split mapping-file values such as "a,b,c" into separate file
   * names.
   */
  private static final String SEPARATOR = new String(",");

  /**
   * Extra kilobytes added to every drive's requirement in validateFiles, together with the total
   * control file size. For example, 3 control files give 6144 KB, so a drive needing 500000 KB is
   * tested against 500000 + 6144 + 1024 = 507168 KB.
   */
  private final static long BUFFER_SPACE_LOG_FILES = 1024L;
  private final static long BUFFER_SPACE_CONTROL_FILES = 2048L;

  /**
   * A literal MessageFormat pattern, not a resource key. {0} receives the tablespace name or redo
   * key (such as "redo1_2") that has no entry in the mapping.
   */
  private final static String RAW_DEVICE_PROPERTY_MISSING = "{0} property not set in mapping file";
  /**
   * Constructor.
   * @param host Host, Reference to Host object
   */
  Verifier(Host host)
    {
      super();

      // The host is the only source of attributes and of the message handler. The message bundle
      // is fetched once and used for every message key in this class, except validateASMDiskSpace,
      // which fetches its own reference.
      m_host = host;
      m_rbundle = BackendResource.getBackendResource().getMessageResource();

    } /* constructor */



  /**
  * Get user name error message if user name is not valid. Returns null
  * if the user name is valid.
  * @return String, Error message if the input user name is not valid.
  */

  public String getUserNameError(String userName)
    {
      // Whitespace-only names count as missing because the check uses the trimmed length. Returns
      // the resource text for the caller to combine, or null when the name is acceptable.
      String strRetValue = null;  // Return value

      if ((userName == null) || (userName.trim().length() == 0))
      {
        strRetValue = m_rbundle.getString("NO_USER_NAME");
      }

      return strRetValue;
    }  // getUserNameError


  /**
   * Get the password error.
   * @param password         String
   * @return  Get user password error if password is not valid.
   * Returns null if the password is valid.
   */

  public String getPswdError(String password)
    {
      // Same rule as the user name check: null, empty or blank input yields the NO_PSWD text,
      // anything else yields null. The content of the password is not checked here.
      String strRetValue = null;  // Returns value

      if ((password == null) || (password.trim().length() == 0))
      {
        strRetValue = m_rbundle.getString("NO_PSWD");
      }

      return strRetValue;
    }


  /**
   * Get service name error.
   * @param service         String
   * @return  Get service name error if the name is not valid.
   * Returns null if the name is valid.
   */

  public String getServiceError(String service)
    {
      // Only called for remote validation, where a service name is needed to reach the source
      // database.
      String strRetValue = null;  // Return value

      if ((service == null) || (service.trim().length() == 0))
      {
        strRetValue = m_rbundle.getString("NO_SERVICE");
      }

      return strRetValue;
    }

    public boolean validateCredentials(String userName,
                                     String password, String role,
                                     String service,
                                     boolean bRemote)
    {
      // Starts false and becomes true only after a connection succeeds. All field errors are
      // gathered into msgs first, so the user sees every missing field in one message instead of
      // one at a time.
      boolean bRetvalue = false;
      StringBuffer msgs = new StringBuffer();
      String err = getUserNameError(userName);

      Trace.out("Verifier: service = " + service);
      Trace.out("Verifier: bRemote = " + bRemote);
      Trace.out("Verifier: err after calling getUserNameError function  = " + err );

      if (err != null)
      {
        msgs.append(err + "\n");
      }

      err = getPswdError(password);
      Trace.out("Verifier: err after calling getPswdError function = " + err );
      if (err != null)
      {
        msgs.append(err + "\n");
      }

      // A service name is required only for remote connections. The local path connects without it
      // and uses the service only to fill the cluster message at the end.
      if(bRemote)
      {
        err = getServiceError(service);
        Trace.out("Verifier: err after calling getServiceError function = " + err );
        if(err != null)
        {
          msgs.append(err + "\n");
        }
      }


      // Any missing field ends the check here with false, before a connection is attempted, so no
      // credentials are sent when a field is blank.
      if (msgs.length() != 0)
      {
        m_host.getMessageHandler().showMessage(msgs.toString(), 3);
        return(bRetvalue);
      }

      if(bRemote)
      {
        // Remote check: success means the connection opened. The session is only a probe and is
        // closed in the finally block. An error from close is appended to msgs, so it is reported
        // by the final block below.
        DatabaseAttributes dbAttr = new DatabaseAttributes(m_host.getObjectServer(), m_host);
        VdbAutoCommitSession session = null;

        try
        {
          session = dbAttr.getConnection(userName, password, role, service);
          bRetvalue = true;
        }
        catch(VdbLostConnectionException e)
        {
          // Vdb exceptions carry their own reason text, which is shown as is. Any other exception
          // is reported with the generic SOURCE_DB_USAGE text instead of its own message.
          msgs.append(e.reason + "\n");
        }
        catch(VdbSQLException e)
        {
          msgs.append(e.reason + "\n");
        }
        catch(Exception e)
        {
          msgs.append(m_rbundle.getString("SOURCE_DB_USAGE") + "\n");
        }
        finally
        {

          try
          {
            if(session != null)
              session.close();
          }
          catch (Exception e)
          {
            msgs.append(e.getMessage() + "\n");
          }
        }
      }
      else // not remote
      {
        StepSQLInterface sqlInterface = null;
        try
        {
          // Local check through a step SQL interface. If the host returns no interface, nothing is
          // tried, msgs stays empty and the method returns false without a message.
          sqlInterface = m_host.createStepSQLInterface();
          if(sqlInterface != null)
          {
            // When a role is given, the first attempt connects with it. If that fails fatally, the
            // code falls back to a plain connection and asks the password file whether the user
            // holds SYSDBA. A failure of the plain connection propagates to the outer
            // SQLFatalErrorException handler.
            if(role != null)
            {
              try
              {
                sqlInterface.connect(userName, password, role);
              }
              catch(SQLFatalErrorException e)
              {
                  try
                  {
                    sqlInterface.connect(userName, password);
                    // Single quotes in the user name are doubled so the name stays inside the SQL
                    // literal. Both sides are compared in upper case; for example, user "sys" is
                    // matched as 'SYS'.
                    String query = "select sysdba from v$pwfile_users where upper(username)='" +
                            userName.toUpperCase().replace("'", "''") + "';";
                    Trace.out("SQL query=" + query);
                    String[] result = sqlInterface.executeQuery(query);


                    // Only an explicit "false" in the first row rejects the user. An empty result
                    // or any other value falls through to the exit and counts as success. On
                    // rejection the session is ended before returning false, and the finally block
                    // still calls done().
                    if (result.length > 0 &&  result[0].equalsIgnoreCase("false"))
                    {
                      String[] values = new String[1];
                      values[0] = userName;
                      m_host.getMessageHandler().showMessage(MessageFormat.format(
                        m_rbundle.getString("NON_SYSDBA_USER"), values ) , 3);
                      sqlInterface.executeSql("exit");
                      return false;
                    }

                  }
                  catch (InterruptedException ie)
                  {
                    //ignore the exception
                  }

              }
            }
            else
            {
              sqlInterface.connect(userName, password);
            }

            // Sends "exit" to end the SQL session cleanly. Success is recorded only after the
            // connect call (and any fallback query) has completed without an exception.
            sqlInterface.executeSql("exit");
            bRetvalue = true;
          }

        }
        catch(IOException e)
        {
          msgs.append(e.getMessage() + "\n");
        }
        catch(SQLFatalErrorException e)
        {
          msgs.append(e.getMessage() + "\n");
        }
        catch(InterruptedException e)
        {
        //ignore the exception that wait for the SQL
        }
        finally
        {
          // Runs on every path, including the early return for a non-SYSDBA user, so the interface
          // is always released. An IOException from done() is ignored.
          if(sqlInterface != null)
          {
            try
            {
              sqlInterface.done();
            }
            catch(IOException e)
            {
            }
          }
        }
      }//not remote

      // Connection errors get a closing hint. In cluster mode the whole text becomes a
      // MessageFormat pattern: {0} in the INVALID_CREDS_OPS text takes the service and {1} takes
      // the user name.
      if (msgs.length() != 0)
      {

        if (m_host.isOPS())
        {
          String[] values = new String[2];
          values[0] = service;
          values[1] = userName;
          msgs.append("\n" + m_rbundle.getString("INVALID_CREDS_OPS"));

          m_host.getMessageHandler().showMessage(
              MessageFormat.format(msgs.toString(), values),
              3);
        }
        else
        {

          msgs.append("\n" + m_rbundle.getString("INVALID_CREDS"));
          m_host.getMessageHandler().showMessage(
              msgs.toString(), 3);
        }

      }

      return(bRetvalue);
    }


    // Validates credentials for a local connection.
    public boolean validateCredentials(String userName,
                                     String password, String role, String service)
    {
     // Local variant: the service is passed through but only used in the cluster message, because
     // bRemote is false.
     return validateCredentials( userName, password,  role,  service, false) ;
    }

    public boolean validateCredentials()
    {
      // The host mode chooses the check. Template generation from an existing database connects
      // remotely, using SYSDBA only for the SYS user and an empty role for others. Clone template,
      // delete and configure modes connect locally as SYSDBA, passing the SID in the service slot.
      // Any other mode returns false.
      if (m_host.isModeSet(Host.FROM_DB_TEMPLATE_GEN_MODE))
      {
        if ("SYS".equalsIgnoreCase(m_host.getCredUser()))
        {
          return(validateCredentials(m_host.getCredUser(),
                                     m_host.getCredPw(), "SYSDBA",m_host.getCredService(), true));
        }
        else
        {
          return(validateCredentials(m_host.getCredUser(),
                                     m_host.getCredPw(), "",m_host.getCredService(), true));
        }
      }

      if (m_host.isModeSet(Host.CLONE_TEMPLATE_GEN_MODE))
      {
        return(validateCredentials(m_host.getCredUser(),
                                   m_host.getCredPw(), "SYSDBA", m_host.getCommonAttributes().getSID(), false));
      }

      if( m_host.isModeSet(Host.DELETE_DATABASE_MODE) ||
         m_host.isModeSet(Host.CONFIG_DATABASE_MODE)
       )
      {
          return(validateCredentials(m_host.getCredUser(),
                                   m_host.getCredPw(), "SYSDBA", m_host.getCommonAttributes().getSID(), false));
      }

      return(false);
    }


  /**
   * Perform validation of info.
   * @return boolean, True if all fields are valid.
   */
   public boolean validate()
   {
     // Creation mode runs the name checks, then init parameters, then storage. Each step returns
     // false at the first failure, so later checks never show messages once an earlier one has
     // failed.
     if(m_host.isDBCreationMode())
     {
       // CREATION_ITEMS equals 3, which has both low bits set. In validate(long) it therefore
       // passes the DB_NAME, DB_SID and DB_DOMAIN tests, so the name, SID and domain are all
       // checked.
       if(!validate(CREATION_ITEMS))
         return false;

       if(!validateInitParam())
         return false;

       return validateTemplate();
     }

     // Configure mode runs the template checks only when the storage attributes contain
     // tablespaces. processRawConfigFile runs first so the mapped device names are in place; its
     // result is only traced and does not change bStatus.
     if(m_host.isModeSet(Host.CONFIG_DATABASE_MODE))
     {
       boolean bStatus = validateInitParam();
       if(bStatus && m_host.getStorageAtributes().getNames(
            "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace").length > 0)
       {
         Trace.out("processRawConfigFile=" + processRawConfigFile());
         bStatus = validateTemplate();
         Trace.out("validateTemplate=" + bStatus);
       }
       return bStatus;
     }

     // Modes other than creation and configure have nothing to validate here.
     return(true);

   } // validate


  /**
   * Perform validation of info. The passed information is validated for validness.
   * @param items The items to validate. Addition of various bit constants that designates
   * which items to perform validation upon.
   * @return boolean, True if the fields designated by the input mask are valid.
   */
   public boolean validate(long items)
   {
     // Each bit test uses a bitwise AND with the mask. For example, items = 1 checks only the
     // name, items = 2 only the SID, and items = 3 all three. Errors are collected and shown
     // together with the single-argument showMessage.
     boolean bRetvalue = false;
     StringBuffer msgs = new StringBuffer();
     String err = null;

     if ((items & DB_NAME) > 0L)
     {
       err = getDbNameError();
       if (err != null)
       {
         msgs.append(err + "\n");
       }
     }

     if ((items & DB_SID) > 0L)
     {
       err = getSIDError();
       if (err != null)
       {
         msgs.append(err + "\n");
       }
     }

     if ((items & DB_DOMAIN) > 0L)
     {
       err = getDbDomainError();
       if (err != null)
       {
         msgs.append(err + "\n");
       }
     }

     if (msgs.length() != 0)
     {
       m_host.getMessageHandler().showMessage(msgs.toString());
     }
     else
       bRetvalue = true;

     return(bRetvalue);
   } // validate

    /**
   * Get database domain name error message if name is not valid. Returns null
   * if the database domain name is valid.
   * @return String, Error message if the input database domain name is not valid.
   */
  public String getDbDomainError()
  {
    // An empty or null domain is allowed and yields null. Otherwise the trimmed length must be at
    // most 128, and characters may be letters, digits or _ $ # . -; the first character outside
    // that set ends the scan with DB_DOMAIN_VALID_CHARS.
    String strRetValue = null;  // Return value
    String dbDomain = m_host.getCommonAttributes().getDBDomain();

    if ((dbDomain == null) || (dbDomain.trim().length() == 0))
    {
      strRetValue = null;
    }
    else if (dbDomain.trim().length() > 128)
    {
      strRetValue = m_rbundle.getString("DB_DOMAIN_LENGTH");
    }
    else
    {
      for (int i=1; i< dbDomain.length(); i++ )
      {
        char ch = dbDomain.charAt(i);

        if (!Character.isLetterOrDigit(dbDomain.charAt(i)))
        {
          if (ch != '_' && ch != '$'&& ch != '#'&& ch != '.'&& ch != '-')
          {
            strRetValue = m_rbundle.getString("DB_DOMAIN_VALID_CHARS");
            break;
          }
        }
      }
    }

    return strRetValue;

  } // getDbDomainError

   /**
   * Validate memory
   * @return ValidateMemory, boolean
   */
  public boolean validateMemory()
  {
    // Compares the configured total memory with physical memory after dividing physical memory by
    // 1024 and the total by 1024*1024. For example, a total of 536870912 becomes 512. When the
    // total exceeds what is available, the user is asked, and only a reply of 4 continues.
    long avaliable = OsUtilsBase.getOsUtils().getAvailablePhysicalMemory()/1024;
    MemParams memParams = getMemoryParameters();
    long allotted = MemoryCalculator.getTotalMemory(memParams) / (1024*1024);

    boolean retVal = true;
    if(allotted > avaliable)
    {
      String[] values = new String[2];
      values[0] = String.valueOf(allotted);
      values[1] = String.valueOf(avaliable);

      String msg = MessageFormat.format(m_rbundle.getString("VALIDATE_MEMORY_WARNING"), values);
      int result = m_host.getMessageHandler().showMessage(msg,
                                                          1,
                                                          3,
                                                          4);
      if(result == 4)
        retVal = true;
      else
        retVal = false;
    }
    return retVal;

  } // validateMemory


  public void setValidateInitParam(boolean bVal)
  {
    // Lets callers turn off the memory-minimum and kernel checks of validateInitParam; the block
    // size cache check is not affected.
    m_bValidateInitParams = bVal;
  }

  /**
  * Validate Initialization parameters.
  * The memory validation is performed only if the flag is true.
  * @return boolean, true if the initialization parameters are accepted
  */
  public boolean validateInitParam()
  {
    // Runs only outside configure mode and for templates that are not clones. A tablespace with a
    // block size other than the database default needs a matching buffer cache parameter, or the
    // tablespace could not be used.
    if (!m_host.isModeSet(Host.CONFIG_DATABASE_MODE) &&
      !m_host.getTemplateManager().getCurrentTemplate().isClone())
    {
      VboAttributesObject[] tablespaces = m_host.getStorageAtributes().getAttributeList(
          "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
      for (int i=0; i < tablespaces.length; i++)
      {
        VbogTablespaceAttributes tablespaceAttr = (VbogTablespaceAttributes)tablespaces[i];
        // Tablespaces whose blockSize is -1 or equals the default block size are skipped.
        if (tablespaceAttr.blockSize != -1 && tablespaceAttr.blockSize != m_host.getInitParamAttributes().getDefaultBlockSize() )
        {
          // The parameter name comes from the block size in KB. For example, blockSize 16384 gives
          // 16384/1024 = 16 and so "db_16k_cache_size".
          String paramName  = "db_" + tablespaceAttr.blockSize / 1024 + "k_cache_size";
          int paramVal = 0;
          DBParameter dbnCacheParam = m_host.getInitParamAttributes().getDBParameter(paramName);
          if (dbnCacheParam.isInclude())
          {
            try
            {
              // If the stored value is not a plain integer, the value is re-parsed from its string
              // form through parseNsetValue and read again. If that also fails, paramVal stays 0
              // and the tablespace is rejected below.
              paramVal = dbnCacheParam.getIntValue();

            }
            catch(NumberFormatException e)
            {
              dbnCacheParam.parseNsetValue(dbnCacheParam.getStringValue());
              try
              {
                paramVal = dbnCacheParam.getIntValue();
              }
              catch(Exception e1)
              {
                //ignore the exception
              }
            }

          }
          // A missing or zero cache size stops validation with a message naming the tablespace,
          // its block size and the parameter to set.
          if (!dbnCacheParam.isInclude() || paramVal == 0)
          {
            String[] args = new String[3];
            args[0] = tablespaceAttr.name;
            args[1] = String.valueOf(tablespaceAttr.blockSize);
            args[2] = paramName;
            m_host.getMessageHandler().showMessage(
              MessageFormat.format(m_rbundle.getString("SET_DBNK_CACHE_SIZE"),args), 3);
            return false;
          }

        }
      }

    }
    //Skip the Initparam validation when it is turned off
    if(!m_bValidateInitParams)
    {
      // The flag is tested only after the block size loop, so that check still applies when the
      // memory checks are turned off.
      return true;
    }

    // The Java pool minimum is enforced only when the JServer option is selected.
    boolean bJServerSelected = m_host.getDBOptionAttributes().isOptionSelected(StepID.JSERVER);
    boolean bSeed = false;
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    MemParams memParams = null;
    StringBuffer msgs = new StringBuffer();

    // Configure mode reads the live values from the running instance; other modes read the
    // template's init parameters. bSeed, which lowers the minimums, is set only outside configure
    // mode.
    if (m_host.isModeSet(Host.CONFIG_DATABASE_MODE))
    {
      memParams = getMemoryParametersFromDB();
    } else
    {
      bSeed = m_host.getTemplateManager().getCurrentTemplate().isClone();
      memParams = getMemoryParameters();
    }

    // check sga
    String[] values = new String[1];
    // Maps each parameter that falls below its minimum to the minimum in bytes, as a string. The
    // table is applied only if the user accepts the warning below.
    Hashtable paramsTable = new Hashtable(4);
    // A positive SGA target means automatic memory sizing, so only the SGA total is checked:
    // 167772160 = 160*1024*1024. Otherwise the individual pools are checked in the else branch.
    if(memParams.sga > 0)
    {
      if(memParams.sga < 167772160L)
      {
        values[0] = String.valueOf(160);
        msgs.append(MessageFormat.format(m_rbundle.getString("MIN_SGA"), values));
        msgs.append("\n");
        paramsTable.put("sga_target", String.valueOf(167772160));
      }
    } else // do shared pool, java pool and buffer cache checks.
    {
      // The shared pool minimum is 41943040 bytes (40 MB) for clone templates and 83886080 bytes
      // (80 MB) otherwise. A value of -1 skips the check, and the message shows the minimum
      // divided by 1024*1024.
      int MIN_SHARED_POOL = 0;
      if(bSeed)
        MIN_SHARED_POOL = 41943040;
      else
        MIN_SHARED_POOL = 83886080;
        
      if(memParams.sharedPool != -1 && memParams.sharedPool < MIN_SHARED_POOL)
      {
        values[0] = String.valueOf(MIN_SHARED_POOL / (1024 * 1024));
        msgs.append(MessageFormat.format(m_rbundle.getString("MIN_SHARED_POOL"), values));
        msgs.append("\n");
        paramsTable.put("shared_pool_size", String.valueOf(MIN_SHARED_POOL));
      }

      if(bJServerSelected)
      {
        // The Java pool minimum is 20971520 bytes (20 MB) for clone templates and 50331648 bytes
        // (48 MB) otherwise, again skipped when the value is -1.
        int MIN_JAVA_POOL = 0;
        if(bSeed)
          MIN_JAVA_POOL = 20971520;
        else
          MIN_JAVA_POOL = 50331648;
        
        if(memParams.javaPool != -1 && memParams.javaPool < MIN_JAVA_POOL)
        {
          values[0] = String.valueOf(MIN_JAVA_POOL / (1024 * 1024));
          msgs.append(MessageFormat.format(m_rbundle.getString("MIN_JAVA_POOL"), values));
          msgs.append("\n");
          paramsTable.put("java_pool_size", String.valueOf(MIN_JAVA_POOL));
        }
      }

      // The buffer cache minimum is 16777216 bytes (16 MB), skipped when the value is -1.
      if(memParams.bufferCache != -1 && memParams.bufferCache < 16777216L)
      {
        values[0] = String.valueOf(16);
        msgs.append(MessageFormat.format(m_rbundle.getString("MIN_BUFFER_CACHE"), values));
        msgs.append("\n");
        paramsTable.put("db_cache_size", String.valueOf(16777216));
      }
      
    }
    // The PGA check sits outside the SGA branch, so it applies under both automatic and manual SGA
    // sizing.
    if(memParams.pga != -1 && memParams.pga < 16777216L)
      {
        values[0] = String.valueOf(16);
        msgs.append(MessageFormat.format(m_rbundle.getString("MIN_PGA"), values));
        msgs.append("\n");
        paramsTable.put("pga_aggregate_target", String.valueOf(16777216));
      }
    

    // All shortfalls are shown in one warning with the arguments 1, 3, 4. Only a reply of 4 raises
    // the parameters. Any other reply leaves them unchanged, and validation still goes on to the
    // kernel check.
    if(msgs.toString().trim().length() != 0)
    {
      msgs.append("\n" +
                  m_rbundle.getString("CONFIGURE_INSUFFICIENT_SGA_MSG"));
      String msg = m_rbundle.getString("MIN_PARAM_REQUIREMENT_WARNING") +
                   "\n\n" + msgs.toString();
      int result = m_host.getMessageHandler().showMessage(msg,
                                                          1,
                                                          3,
                                                          4);
      if(result == 4)
      {
        // Each raised value is converted from bytes to whole MB and stored with the MB unit. For
        // example, "167772160" becomes 160. In configure mode a clone of the parameter is also
        // registered through addConfigureDBParameter.
        for(Enumeration dbParams = paramsTable.keys(); dbParams.hasMoreElements(); )
        {
          String paramName = (String)dbParams.nextElement();
          String paramVal = (String)paramsTable.get(paramName);

          DBParameter dbParam = initParamAttrib.getDBParameter(paramName);
          dbParam.setValue(Integer.parseInt(paramVal)/(1024 * 1024));
          dbParam.setUnit(DBParameter.UNIT_MB);


          if(m_host.isModeSet(Host.CONFIG_DATABASE_MODE))
          {
            dbParam = (DBParameter)dbParam.clone();
            initParamAttrib.addConfigureDBParameter(dbParam);
          }
        }
      }
    }

    // The result of validateInitParam is the kernel check's result once the minimums have been
    // handled.
    return validateKernelParams(memParams);
  }

  /**
   * Validate kernel parameters. give warning if shmmax is low | caller: validateInitParam
   */
  public boolean validateKernelParams(MemParams memParams)
  {
    // Skipped in configure mode. When the OS reports a SHMMAX value smaller than the total SGA
    // computed from memParams, the user is warned with the arguments 1, 2, 3. A reply of 3
    // rejects; any other reply keeps true.
    boolean retVal = true;
    if(!m_host.isModeSet(Host.CONFIG_DATABASE_MODE))
    {
      Long shmmaxValue = (Long) OsUtilsBase.getOsUtils().getKernelParam(OsUtilsBase.SHMMAX_NAME);
      if(shmmaxValue != null && shmmaxValue < MemoryCalculator.getTotalSGA(memParams))
      {
        String[] values = new String[1];
        values[0] = String.valueOf(shmmaxValue.longValue());
        int result = m_host.getMessageHandler().showMessage
                     (
                        MessageFormat.format(m_rbundle.getString("SHMMAX_VALIDATE"), values),
                        1,
                        2,
                        3
                     );
        if(result == 3)
        {
          retVal = false;
        }
      }
    }
    return retVal;
  }

  /**
  * get the Memory settings for initilization parameters.
  * @return memParams, MemParams
  */
  public MemParams getMemoryParameters()
  {
    // Builds byte values from the template's init parameters. Each included parameter is read as a
    // long and scaled by its unit. For example, 200 with UNIT_MB gives 200*1024*1024 = 209715200,
    // and 200 with UNIT_KB gives 204800. Any other unit is taken as bytes. A value that does not
    // parse leaves the field as constructed.
    MemParams memParams = new MemParams();

    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

    // do memory related params
    DBParameter param = initParamAttrib.getDBParameter("sga_target");
    if(param.isInclude())
    {
      try
      {
        memParams.sga = param.getLongValue();
        short unit = param.getUnit();
        if(unit == DBParameter.UNIT_MB)
          memParams.sga = memParams.sga * 1024 * 1024;
        else
          if(unit == DBParameter.UNIT_KB)
            memParams.sga = memParams.sga * 1024;
      } catch(NumberFormatException e)
        {
          // don't do any thing
        }
    }

    param = initParamAttrib.getDBParameter("shared_pool_size");
    if(param.isInclude())
    {
      try
      {
        memParams.sharedPool = param.getLongValue();
        short unit = param.getUnit();
        if(unit == DBParameter.UNIT_MB)
          memParams.sharedPool = memParams.sharedPool * 1024 * 1024;
        else
          if(unit == DBParameter.UNIT_KB)
            memParams.sharedPool = memParams.sharedPool * 1024;
      } catch(NumberFormatException e)
        {
          // don't do any thing
        }
    }

    param = initParamAttrib.getDBParameter("java_pool_size");
    if(param.isInclude())
    {
      try
      {
        memParams.javaPool = param.getLongValue();

        short unit = param.getUnit();
        if(unit == DBParameter.UNIT_MB)
          memParams.javaPool = memParams.javaPool * 1024 * 1024;
        else
          if(unit == DBParameter.UNIT_KB)
          {
            memParams.javaPool = memParams.javaPool * 1024;
          }
      } catch(NumberFormatException e)
        {
          // don't do any thing
        }
    }

    // The buffer cache is always taken from getBufferCacheInMB and converted to bytes, whether or
    // not a cache parameter is included.
    memParams.bufferCache = initParamAttrib.getBufferCacheInMB() * 1024L * 1024L;

    // pga_aggregate_target
    param = initParamAttrib.getDBParameter("pga_aggregate_target");
    if(param.isInclude())
    {
      try
      {
        memParams.pga = param.getLongValue();

        short unit = param.getUnit();
        if(unit == DBParameter.UNIT_MB)
          memParams.pga = memParams.pga * 1024 * 1024;
        else
          if(unit == DBParameter.UNIT_KB)
            memParams.pga = memParams.pga * 1024;
      } catch(NumberFormatException e)
        {
          // don't do any thing
        }
    }

    // large_pool_size
    param = initParamAttrib.getDBParameter("large_pool_size");
    if(param.isInclude())
    {
      try
      {
        memParams.largePool = param.getLongValue();

        short unit = param.getUnit();
        if(unit == DBParameter.UNIT_MB)
          memParams.largePool = memParams.largePool * 1024 * 1024;
        else
          if(unit == DBParameter.UNIT_KB)
            memParams.largePool = memParams.largePool * 1024;
      } catch(NumberFormatException e)
        {
          // don't do any thing
        }
    }
    return memParams;
  } // getMemoryParameters

  /**
   * Get memory related information from the database.
   */
  public MemParams getMemoryParametersFromDB()
  {
    // Reads the memory settings of the running database as SYSDBA with the host's stored
    // credentials. Values from v$parameter are already in bytes and are stored without scaling.
    // PGA and large pool are not read here and stay as constructed.
    MemParams memParams = new MemParams();

    StepSQLInterface sqlInterface = null;
    try
    {
      sqlInterface = m_host.createStepSQLInterface();
      if(sqlInterface != null)
      {
        sqlInterface.connect(m_host.getCredUser(), m_host.getCredPw(), "SYSDBA");

        // get sga_target
        String query = "select value from v$parameter where name='sga_target'";
        // Only the first row is used. A non-numeric value leaves the field unchanged.
        String result[] = sqlInterface.executeQuery(query);
        if(result.length > 0)
        {
          try
          {
            memParams.sga = (new Long(result[0])).longValue();
            memParams.sga = memParams.sga;
          } catch(NumberFormatException ne)
            {
              // do nothing.
            }
        }

        // get shared pool
        query = "select value from v$parameter where name='shared_pool_size'";
        result = sqlInterface.executeQuery(query);
        if(result.length > 0)
        {
          try
          {
            memParams.sharedPool = (new Long(result[0])).longValue();
            memParams.sharedPool = memParams.sharedPool;
          } catch(NumberFormatException ne)
            {
              // do nothing.
            }
        }

        // get java pool
        query = "select value from v$parameter where name='java_pool_size'";
        result = sqlInterface.executeQuery(query);
        if(result.length > 0)
        {
          try
          {
            memParams.javaPool = (new Long(result[0])).longValue();
            memParams.javaPool = memParams.javaPool;
          } catch(NumberFormatException ne)
            {
              // do nothing.
            }
        }

        // db_cache_size
        query = "select ISDEFAULT from v$parameter where name='db_cache_size'";
        // When db_cache_size is still at its default, the cache size is derived from the older
        // block-buffer setting instead of being read directly.
        result = sqlInterface.executeQuery(query);
        if(result.length > 0)
        {

          if(result[0].trim().equals("TRUE"))
          {
            // calculate db cache size = blocksize * num.buffers
            // first get block size
            long nBlockSize = 0;
            long nBlockBuffer = 0;

            query = "select value from v$parameter where name='db_block_size'";
            result = sqlInterface.executeQuery(query);
            if (result.length > 0)
            {
              try
              {
                nBlockSize = (new Long(result[0])).longValue();
              }
              catch (NumberFormatException ex)
              {
              }
            }
           query =  "select value from v$parameter where name='db_block_buffers'";
            result = sqlInterface.executeQuery(query);
            if (result.length > 0)
            {
              try
              {
                nBlockBuffer = (new Long(result[0])).longValue();
              }
              catch (NumberFormatException ex)
              {
              }

            }

            memParams.bufferCache = nBlockBuffer * nBlockSize;
          }
          else
          {
            query = "select value from v$parameter where name='db_cache_size'";
            result = sqlInterface.executeQuery(query);
            if (result.length > 0)
            {
              try
              {
                memParams.bufferCache = (new Long(result[0])).longValue();
                memParams.bufferCache = memParams.bufferCache;
              } catch (NumberFormatException ne)
              {
                // do nothing.
              }
            }

          }

        } // end of buffer cache

     }

    } catch(Exception e)
      {
        // Any failure, including a failed connect, is shown with its message, and the partly
        // filled memParams is still returned.
        m_host.getMessageHandler().showMessage(
            e.getMessage());
      } finally
        {
          // The interface is released on every path. An IOException from done() is ignored.
          if(sqlInterface != null)
          {
            try
            {
              sqlInterface.done();
            } catch(IOException e)
              {
              }
          }
        }

    return memParams;
  }

  /**
   * Get database name error message if name is not valid. Returns null
   * if the database name is valid.
   * @return String, Error message if the input database name is not valid.
   */

  public String getDbNameError()
  {
    // Checks the database unique name, not the plain database name.
    String strRetValue = null;  // Return value
    CommonAttributes comnAttr = m_host.getCommonAttributes();
    String dbname = comnAttr.getDBUniqueName();

    // The trimmed length must be between 1 and 30.
    if ((dbname == null) || (dbname.trim().length() == 0) || (dbname.trim().length() > 30))
    {
      strRetValue = m_rbundle.getString("DB_NAME_LENGTH");
    }
    else
    {
      // The scan covers the untrimmed string, so leading or trailing spaces fail the character
      // check even though the length test trims them. For example, "orcl db" fails at the space.
      // Letters, digits, _ $ and # are accepted.
      for (int i=0; i< dbname.length(); i++ )
      {
        char ch = dbname.charAt(i);

        if ( !Character.isLetterOrDigit(ch)
              && ch != '_'
              && ch != '$'
              && ch != '#'
          )
        {
            strRetValue = m_rbundle.getString("DB_NAME_VALID_CHARS");
            return strRetValue;
        }

      } // end of for

      // In cluster mode an existing cluster database with the same global unique name is reported.
      // The message shows the plain unique name.
      if(m_host.isOPS())
      {
        ClusterDatabaseUtils clustdbUtils = new ClusterDatabaseUtils( comnAttr.getGlobalDBUniqueName(),
                                                                      m_host.getClusterUtils());

        if(clustdbUtils.isExists())
        {
          String []values = new String[1];
          values[0] = comnAttr.getDBUniqueName();
          return ( MessageFormat.format(m_rbundle.getString("CLUSTER_DB_EXISTS"), values) );
        }
      }
    }

    return strRetValue;

  } // getDbNameError

  /**
   * Get SID error message if name is not valid. Returns null
   * if the name is valid. This method is targeted to use for CommonAttributes.
   * @return String, Error message if the input SID name is not valid.
   */

  public String getSIDError()
  {
    // Checks the SID stored in the common attributes.
    return getSIDError(m_host.getCommonAttributes().getSID());
  } // end of getSIDError

  /**
   * Get SID error message if name is not valid. Returns null
   * if the name is valid.
   * @return String, Error message if the input SID name is not valid.
   */
  public String getSIDError(String sid)
  {
    // Returns the first problem found, or null.
    String strRetValue = null;  // Return value
    int len = 0;

    // A null SID is treated as length 0. Every length branch below rejects 0, so the character
    // loop never sees null.
    if(sid == null)
    {
      len = 0;
    } else
    {
      len = sid.trim().length();
    }

    // Unix limits: 8 characters when creating a cluster database, otherwise 12. For example,
    // "orclprod1" (9 characters) fails in cluster creation but passes elsewhere. The other branch
    // allows 61 for cluster creation and 64 otherwise.
    if (OsUtilsBase.isUnix())
    {
      if(m_host.isOPS())
      {
        if(m_host.isDBCreationMode())
        {
          if ( (len == 0) || (len > 8) )
          {
            strRetValue = m_rbundle.getString("CLUSTDB_SID_LENGTH_UNIX");
            return strRetValue;
          }
        }
      }
      if ( (len == 0) || (len > 12) )
      {
        strRetValue = m_rbundle.getString("SID_LENGTH_UNIX");
        return strRetValue;
      }
    }
    else //For NT
    {
      if(m_host.isOPS())
      {
        if(m_host.isDBCreationMode())
        {
          if ( (len == 0) || (len > 61) )
          {
            strRetValue = m_rbundle.getString("CLUSTDB_SID_LENGTH_NT");
            return strRetValue;
          }
        }
      }
      if ( (len == 0) || (len > 64) )
      {
        strRetValue = m_rbundle.getString("SID_LENGTH_NT");
        return strRetValue;
      }
    }

    // Only letters and digits are allowed; unlike database names, _ $ and # are rejected.
    for (int i=0; i< sid.length(); i++ )
    {
      if (!Character.isLetterOrDigit(sid.charAt(i)))
      {
        strRetValue = m_rbundle.getString("SID_LENGTH_VALID_CHARS");
        return strRetValue;
      }
    }

    // added the check, to allow skiping of the oratab entry for cmd line.
    // for not checking a given SID name against the current list.

    // also no need to check incase of opss
    if(!m_host.isOPS() && !m_host.getCommandLineArguments().m_noOratabEntry)
    {
      // Checks whether the SID is already registered for this Oracle home. This is skipped in
      // cluster mode and when the command line asked not to make an instance entry. If the entry
      // list cannot be read, the SID is accepted without a message.
      try
      {
        InstanceEntryManipulator insanceEntryObj =
                 InstanceEntryManager.getInstanceEntryManipulator(m_host.getCommonAttributes().getOracleHome());
        if (insanceEntryObj.isSIDPresent(sid))
        {
          String[] values = new String[1];
          values[0] = sid;
          strRetValue = MessageFormat.format(m_rbundle.getString("SID_EXISTS"), values);
        }
      }
      catch(InstanceAccessException e)
      {
        // called when we are trying to detect a SID
        // should not show error.
      }
    }
    return strRetValue;
  }

  /**
   * This validates the various template specific settings.
   *
   * @return boolean, True is the info is valid.
   */
  public boolean validateTemplate()
  {
    // Checks storage for creation, add-instance and configure modes; other modes pass at once. ASM
    // storage is accepted without checks. For file-system storage, single instance passes and
    // cluster databases must have shared folders. Otherwise the raw-device checks run on the
    // SPFile, control files, data files, undo or rollback counts, redo logs, and redo groups per
    // thread.
    StorageAttributes attrib = null;
    CommonAttributes commonAttr = m_host.getCommonAttributes();
    Trace.out("StorageType == " + m_host.getStorageType());

    if( !m_host.isDBCreationMode() && !m_host.isModeSet(Host.ADD_INSTANCE_MODE)
          && !m_host.isModeSet(Host.CONFIG_DATABASE_MODE) )
      return true;

   // ASM storage needs no check here
   if(m_host.getStorageType() == StepContext.ASM_STORAGE)
     return true;

   /**
    **  Cluster File System Storage
    **/

   if(m_host.getStorageType() == StepContext.FILE_SYSTEM)
   {
     // A file system needs checks only for cluster databases, where every node must see the same
     // folders. Each mode that reaches here returns inside the try, so file-system storage never
     // reaches the raw-device checks below.
     if(!m_host.isOPS())
       return true;

    // If the location of the oradata is shared. We need only the common shared storage
     // check.
     try
     {
       String []folders = m_host.getFolders(false);
       String[]  nodeList = ( (CommonOPSAttributes) commonAttr.getOPSAttributes()).getNodeNames();
       if(m_host.isDBCreationMode() || m_host.isModeSet(Host.CONFIG_DATABASE_MODE))
       {
         return ClusterUtils.isShared(folders, nodeList);
       }
       else if( m_host.isModeSet(Host.ADD_INSTANCE_MODE))
       {
         // For add-instance the new node is appended to the existing node list. For example, nodes
         // [n1, n2] plus the modified node n3 give [n1, n2, n3].
         String[] updatedNodeList = new String[nodeList.length + 1];
         for(int i=0;i<nodeList.length;i++)
           updatedNodeList[i] = nodeList[i];
         updatedNodeList[nodeList.length] = ((CommonOPSAttributes)
                                             commonAttr.getOPSAttributes()).getModifiedNodeName();
         return ClusterUtils.isShared(folders, updatedNodeList);
       }
     }
     catch (VariableFormatException e)
     {
       m_host.getMessageHandler().showMessage(e.getMessage());
       return false;
     }
     catch (VariableNotFoundException e)
     {
       m_host.getMessageHandler().showMessage(e.getMessage());
       return false;
     }
     catch(SharedDeviceException e)
     {
       m_host.getMessageHandler().showMessage(e.getMessage());

       return false;
     }
   }

    /**
    **  RAW_DEVICE STORAGE
    **/

  Trace.out("StorageType: RAW = "+m_host.useRawDevices());

  // For raw storage in a cluster, an active recovery area (included and not commented out) must
  // also be shared by all nodes, after variable substitution in its path.
  if(m_host.isOPS())
  {

    DBParameter param = m_host.getInitParamAttributes().getDBParameter("db_recovery_file_dest");
    if ((param != null) && (param.isInclude()) && (!param.isCommented()))
    {
      try
      {
        boolean isRAShared = true;
        String[] folders = {commonAttr.replaceVariables(param.getStringValue())};
        String[] nodeList = ((CommonOPSAttributes)commonAttr.getOPSAttributes()).getNodeNames();

        if( m_host.isDBCreationMode() || m_host.isModeSet(Host.CONFIG_DATABASE_MODE))
        {
          isRAShared = ClusterUtils.isShared(folders, nodeList);
        }
        else if( m_host.isModeSet(Host.ADD_INSTANCE_MODE))
        {
          String[] updatedNodeList = new String[nodeList.length + 1];
          for(int i=0;i<nodeList.length;i++)
            updatedNodeList[i] = nodeList[i];
          updatedNodeList[nodeList.length] = ((CommonOPSAttributes)
                                              commonAttr.getOPSAttributes()).getModifiedNodeName();
           isRAShared = ClusterUtils.isShared(folders, updatedNodeList);
        }

        Trace.out("isRAShared = "+isRAShared);

        // An unshared recovery area stops validation without a message from this method.
        if (!isRAShared)
        {
          return(false);
        }
      }
      catch (VariableFormatException e)
      {
        m_host.getMessageHandler().showMessage(e.getMessage());
        return false;
      }
      catch (VariableNotFoundException e)
      {
        m_host.getMessageHandler().showMessage(e.getMessage());
        return false;
      }
      catch(SharedDeviceException e)
      {
        m_host.getMessageHandler().showMessage(e.getMessage());

        return false;

      }
    }
  }
    // The values array is reused for message arguments: [0] is the file kind label, [1] is the
    // expanded path and [2] is the exception text.
    String []values = new String[3];
    ResourceBundle strBundle = BackendResource.getBackendResource().getStringResource();
    attrib = m_host.getStorageAtributes();

    String inputFiles ="";


    // validate the spfile and control files on raw devices
    if (m_host.isDBCreationMode())
    {

      // The server parameter file is checked only when running non-interactively with an SPFile in
      // use: it must be a raw device of the size given by 5 with unit 4.
      if( !m_host.getCommandLineArguments().isInteractive() && m_host.getInitParamAttributes().useSPFile())
      {
       values[0] = strBundle.getString ("SPFILE");
       inputFiles = m_host.getInitParamAttributes().getSPFile();
       Trace.out("The SPFILE="+inputFiles);
        try
        {
          inputFiles = commonAttr.replaceVariables(inputFiles);

          if (ClusterUtils.validateRawDevice(inputFiles.trim()))
          {
            Trace.out("The SPFILE " + inputFiles + " is on a valid raw device");
            if(!m_host.validateRawDeviceSize(inputFiles, 5L, (short) 4))
            {
              return (false);
            }
          }
          else
          {
            Trace.out("The SPFILE " + inputFiles + " is NOT on a valid raw device");
            values[1] = inputFiles;
            m_host.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("RAW_DEVICE_INVALID_FILE"), values));
            return (false);
          }
        }
        catch (RawDeviceException e)
        {
          values[1] = inputFiles;
          values[2] = e.getMessage();
          m_host.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("CANNOT_VALIDATE_RAW_DEVICE"), values));
          return (false);
        }
        catch (VariableFormatException formatEx)
        {
          m_host.getMessageHandler().showMessage(formatEx.getMessage());
          return (false);
        }
        catch (VariableNotFoundException notDefEx)
        {
          m_host.getMessageHandler().showMessage(notDefEx.getMessage());
          return (false);
        }

      }


     // Each control file image with a non-empty name must be a raw device of the size given by
     // 2048 with unit 1. Images with null or empty names are skipped but still count toward the
     // minimum of two checked below.
     VbogControlfileAttributes controlAttr =
          (VbogControlfileAttributes) attrib.getAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile",
                                                              StorageAttributes.CONTROL_FILE_NAME);
      values[0] = strBundle.getString("CONTROLFILE");
      if (controlAttr == null)
      {
        m_host.getMessageHandler().showMessage(
        MessageFormat.format(m_rbundle.getString("RAW_DEVICE_NO_FILE_ENTERED"),
          values));
        return (false);
      }

      VbogControlfileImagesList imageList = controlAttr.images;


      for (int i = 0; i < imageList.size(); i++)
      {
        VbogControlfileImage image = (VbogControlfileImage) imageList.elementAt(i);
        if ( (image.name != null) && !image.name.equals(""))
        {
          try
          {
            inputFiles = image.filepath + image.name;
            inputFiles = commonAttr.replaceVariables(inputFiles);
            if (ClusterUtils.validateRawDevice(inputFiles))
            {
              Trace.out("The control file " + inputFiles + " is on a valid raw device");
              if(!m_host.validateRawDeviceSize(inputFiles, 2048L, (short) 1))
               return (false);


            }
            else
            {
              values[1] = inputFiles;
              m_host.getMessageHandler().showMessage(
              MessageFormat.format(m_rbundle.getString(
                "RAW_DEVICE_INVALID_FILE"), values));
              return (false);
            }
          }
          catch (RawDeviceException e)
          {
            values[1] = inputFiles;
            values[2] = e.getMessage();
            m_host.getMessageHandler().showMessage(
            MessageFormat.format(m_rbundle.getString("CANNOT_VALIDATE_RAW_DEVICE"),
              values));
            return (false);
          }
          catch (VariableFormatException formatEx)
          {
            m_host.getMessageHandler().showMessage(formatEx.getMessage());
            return(false);
          }
          catch (VariableNotFoundException notDefEx)
          {
            m_host.getMessageHandler().showMessage(notDefEx.getMessage());
            return(false);
          }

        }
      }
      // For example, a template with one control file image reports 1 here, regardless of its
      // name.
      if (imageList.size() < 2)
      {
        // need min 2 control files
        values[0] = String.valueOf(imageList.size());
        m_host.getMessageHandler().showMessage(MessageFormat.format(
          m_rbundle.getString("CONTROL_FILE_COUNT_INVALID"), values));
        return (false);
      }



    } // for the creation mode.
      values[0] = strBundle.getString("DATAFILE");
      String[] objects = attrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

      // A cluster database being created needs one undo tablespace per instance. Otherwise one is
      // enough.
      int undoTbsCount = 0;
      int instCount;
      int i, j;
      if ((m_host.isOPS() && m_host.isDBCreationMode()))
      {
        instCount = m_host.getCommonAttributes().getOPSAttributes().getInstanceNames().length;
      }
      else
      {
        instCount = 1;
      }

      SQLEngine engine = null;

      // In add-instance mode a SYSDBA session is opened so that new files, rollback segments and
      // redo groups can be checked against the existing database. The host's current interface is
      // reused if present. A connect failure is only traced.
      if(m_host.isModeSet(Host.ADD_INSTANCE_MODE))
      {
        try
        {
          engine = (SQLEngine) m_host.getStepSQLInterface();
          if (engine == null)
            engine = (SQLEngine)m_host.createStepSQLInterface();

          engine.connect(m_host.getCredUser(), m_host.getCredPw(), "SYSDBA");
          Trace.out("Connected to the database ");
        }
        catch(Exception e)
        {
          Trace.out(e);
        }

      }

     // With no tablespaces in the storage attributes the template is a clone. Its datafiles,
     // tempfiles and transportable datafiles are each checked in turn: the name must be set, must
     // expand to a raw device, and the device must hold the file's size with unit 2.
     if ((objects.length == 0) )
      {
        // No tablespaces in the template: validate the clone files
        values[0] = strBundle.getString("DATAFILE");
        objects = attrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile");
        CloneAttributes cloneAttr = m_host.getCloneAttributes();
        Trace.out("#of clone datafiles ="+cloneAttr.m_datafiles.size());
        for(int df=0;df<cloneAttr.m_datafiles.size();df++)
        {
          CloneDatafileAttributes dfAttr = (CloneDatafileAttributes) cloneAttr.m_datafiles.elementAt(df);
          String datafile = dfAttr.getName();

          if (datafile == null)
          {
            m_host.getMessageHandler().showMessage(
            MessageFormat.format(m_rbundle.getString("RAW_DEVICE_NO_FILE_ENTERED"), values));
            return (false);
          }
          try
          {
              Trace.out("datafile name ="+datafile);
              inputFiles = commonAttr.replaceVariables(datafile);
            if (ClusterUtils.validateRawDevice(inputFiles))
            {
              Trace.out("The data file " + inputFiles + " IS on a valid raw device");
              if(!m_host.validateRawDeviceSize(inputFiles, dfAttr.getSize(), (short) 2))
               return (false);
            }
            else
            {
              values[1] = inputFiles;
              m_host.getMessageHandler().showMessage(
              MessageFormat.format(m_rbundle.getString("RAW_DEVICE_INVALID_FILE"), values));
              return (false);
            }
          }
          catch (RawDeviceException e)
          {
            values[1] = inputFiles;
            values[2] = e.getMessage();
            m_host.getMessageHandler().showMessage(
            MessageFormat.format(m_rbundle.getString("CANNOT_VALIDATE_RAW_DEVICE"),
              values));
            return (false);
          }
          catch (VariableFormatException formatEx)
          {
            m_host.getMessageHandler().showMessage(formatEx.getMessage());
            return(false);
          }
          catch (VariableNotFoundException notDefEx)
          {
            m_host.getMessageHandler().showMessage(notDefEx.getMessage());
            return(false);
          }
        }//for loop for Clone Datafiles
        // Tempfiles are checked with the same rules as the clone datafiles above.
        for(int tf=0;tf<cloneAttr.m_tempfiles.size();tf++)
        {
          CloneTempfileAttributes tfAttr = (CloneTempfileAttributes) cloneAttr.m_tempfiles.elementAt(tf);
          String datafile = tfAttr.getName();

          if (datafile == null)
          {
            m_host.getMessageHandler().showMessage(
            MessageFormat.format(m_rbundle.getString("RAW_DEVICE_NO_FILE_ENTERED"), values));
            return (false);
          }
          try
          {
              Trace.out("datafile name ="+datafile);
              inputFiles = commonAttr.replaceVariables(datafile);
            if (ClusterUtils.validateRawDevice(inputFiles))
            {
              Trace.out("The data file " + inputFiles + " IS on a valid raw device");
              if(!m_host.validateRawDeviceSize(inputFiles, tfAttr.getSize(), (short) 2))
               return (false);
            }
            else
            {
              values[1] = inputFiles;
              m_host.getMessageHandler().showMessage(
              MessageFormat.format(m_rbundle.getString("RAW_DEVICE_INVALID_FILE"), values));
              return (false);
            }
          }
          catch (RawDeviceException e)
          {
            values[1] = inputFiles;
            values[2] = e.getMessage();
            m_host.getMessageHandler().showMessage(
            MessageFormat.format(m_rbundle.getString("CANNOT_VALIDATE_RAW_DEVICE"),
              values));
            return (false);
          }
          catch (VariableFormatException formatEx)
          {
            m_host.getMessageHandler().showMessage(formatEx.getMessage());
            return(false);
          }
          catch (VariableNotFoundException notDefEx)
          {
            m_host.getMessageHandler().showMessage(notDefEx.getMessage());
            return(false);
          }
        }//for loop for Clone Tempfiles
        // Transportable datafiles are checked the same way, as the last group of clone files.
        for(int df=0;df<cloneAttr.m_transportableDatafiles.size();df++)
        {
          CloneDatafileAttributes dfAttr = (CloneDatafileAttributes) cloneAttr.m_transportableDatafiles.elementAt(df);
          String datafile = dfAttr.getName();

          if (datafile == null)
          {
            m_host.getMessageHandler().showMessage(
            MessageFormat.format(m_rbundle.getString("RAW_DEVICE_NO_FILE_ENTERED"), values));
            return (false);
          }
          try
          {
              Trace.out("datafile name ="+datafile);
              inputFiles = commonAttr.replaceVariables(datafile);
            if (ClusterUtils.validateRawDevice(inputFiles))
            {
              Trace.out("The data file " + inputFiles + " IS on a valid raw device");
              if(!m_host.validateRawDeviceSize(inputFiles, dfAttr.getSize(), (short) 2))
               return (false);
            }
            else
            {
              values[1] = inputFiles;
              m_host.getMessageHandler().showMessage(
              MessageFormat.format(m_rbundle.getString("RAW_DEVICE_INVALID_FILE"), values));
              return (false);
            }
          }
          catch (RawDeviceException e)
          {
            values[1] = inputFiles;
            values[2] = e.getMessage();
            m_host.getMessageHandler().showMessage(
            MessageFormat.format(m_rbundle.getString("CANNOT_VALIDATE_RAW_DEVICE"),
              values));
            return (false);
          }
          catch (VariableFormatException formatEx)
          {
            m_host.getMessageHandler().showMessage(formatEx.getMessage());
            return(false);
          }
          catch (VariableNotFoundException notDefEx)
          {
            m_host.getMessageHandler().showMessage(notDefEx.getMessage());
            return(false);
          }
        }//for loop for transportable Datafiles
      }//If of the datafiles count is zero then check the template file
      else
      {
        // validate the raw device
        for (i = 0; i < objects.length; i++)
        {
          // Template path: each tablespace counts toward the undo total when it is an undo
          // tablespace, then each of its data files must be a raw device large enough for its own
          // size and unit. Null entries in the data file list are skipped.
          VbogTablespaceImpl tableSpc =
            (VbogTablespaceImpl) (Object) m_host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", objects[i]);
          try
          {
            if (tableSpc.isUndo())
            {
              undoTbsCount++;
            }
          }
          catch (VboInsufficientInitException e)
          {
            // If the undo flag cannot be read, the tablespace is not counted as undo and the data
            // file checks still run.
            Trace.out(e);
          }
          VbogTablespaceAttributes current =
              (VbogTablespaceAttributes) tableSpc.getCurrent();
          if (current == null)
          {
            m_host.getMessageHandler().showMessage(
                MessageFormat.format(m_rbundle.getString("RAW_DEVICE_NO_FILE_ENTERED"),
                                     
                                     values));
            return (false);
          }
          
          Trace.out("Datafile list size="+current.datafilesList.size());
          for (j = 0; j < current.datafilesList.size(); j++)
          {
            VbogTablespaceDatafileAttributes tempAtr =
                (VbogTablespaceDatafileAttributes) current.datafilesList.elementAt(j);
            if (tempAtr == null)
            {
              continue;
            }
            try
            {
              inputFiles = commonAttr.replaceVariables(tempAtr.name);
              if (ClusterUtils.validateRawDevice(inputFiles))
              {
                Trace.out("The table space file " + inputFiles +
                          " IS on a valid raw device");
                if (!m_host.validateRawDeviceSize(inputFiles, tempAtr.size, tempAtr.sizeUnit))
                {
                  return (false);
                }
                // Check if the user is creating a database at a loaction which is being used by
                // the other datafiles.
                if(m_host.isModeSet(Host.ADD_INSTANCE_MODE) && engine != null)
                {
                  // Single quotes in the path are doubled for the SQL literal. If the query fails
                  // or is interrupted, result stays null and the file is treated as unused.
                  String sql = "SELECT file_name FROM sys.dba_data_files where file_name = '" + inputFiles.replace("'", "''") +"'";
                  Trace.out("SQL stmt = "+sql);
                  String[] result = null;
                  try
                  {
                    result = engine.executeQuery(sql);
                  }
                  catch (SQLFatalErrorException ex)
                  {
                  }
                  catch (InterruptedException e)
                  {
                    //ignore the exception that wait for the SQL
                  }

                  if (result != null && result.length > 0 )
                  {
                    values[0] = inputFiles;
                    values[1] = m_host.getCommonAttributes().getDBName();

                    String msg  = MessageFormat.format(m_rbundle.getString("RAW_DATAFILE_EXISTS"), values);
                    m_host.getMessageHandler().showMessage( msg);
                    return false;
                  }
                }
              }
              else
              {
                // In configure mode the invalid-device message gets a hint naming the device or
                // link that was expected for this tablespace.
                values[1] = inputFiles;
                String msg  = MessageFormat.format(m_rbundle.getString("RAW_DEVICE_INVALID_FILE"), values);
                if(m_host.isModeSet(Host.CONFIG_DATABASE_MODE))
                   msg += getDatafileErrorMsg(objects[i]);

                m_host.getMessageHandler().showMessage( msg);
                return (false);
              }
            }
            catch (RawDeviceException e)
            {
              values[1] = inputFiles;
              values[2] = e.getMessage();

              String msg  = MessageFormat.format(m_rbundle.getString("CANNOT_VALIDATE_RAW_DEVICE"), values);
              if(m_host.isModeSet(Host.CONFIG_DATABASE_MODE))
                msg += getDatafileErrorMsg(objects[i]);

              m_host.getMessageHandler().showMessage(msg);

              return (false);
            }
            catch (VariableFormatException formatEx)
            {
              m_host.getMessageHandler().showMessage(formatEx.getMessage());
              return(false);
            }
            catch (VariableNotFoundException notDefEx)
            {
              m_host.getMessageHandler().showMessage(notDefEx.getMessage());
              return(false);
            }
          } // end of for- datafiles for each tablespace
        } // end of for - validate the raw device for each tablespace
        // Adding an instance needs at least one undo tablespace with automatic undo. With manual
        // undo it needs at least two rollback segments, none of which may already exist in the
        // database.
        if(m_host.isModeSet(Host.ADD_INSTANCE_MODE))
        {
          if(m_host.getInitParamAttributes().getUndoManagement())
          {
            if(undoTbsCount == 0)
            {
              values[0] = String.valueOf(1);
              values[1] = String.valueOf(undoTbsCount);
              String msg = MessageFormat.format(m_rbundle.getString("UNDOTBS_COUNT_INVALID"), values);
              m_host.getMessageHandler().showMessage(msg);
              return (false);
            }
          }
          else
          {
            objects = attrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment");

            if(objects.length < 2)
            {
              values[0] = String.valueOf(objects.length);
              m_host.getMessageHandler().showMessage(MessageFormat.format(
                                       m_rbundle.getString ("RBS_ERROR_MESSAGE"), values));

              return (false);
            }

            String[] result = null;

            for(i=0; i<objects.length; i++)
            {
              // Looks up each segment by its exact name in DBA_ROLLBACK_SEGS. A query error leaves
              // result as it was and is otherwise ignored.
              StringBuffer sbRbs = new StringBuffer("SELECT SEGMENT_NAME FROM DBA_ROLLBACK_SEGS WHERE SEGMENT_NAME = '");
              sbRbs.append(objects[i]);
              sbRbs.append("'");
              Trace.out("Rollback segment nameSQL = "+sbRbs.toString());

              try
              {
                result = engine.executeQuery(sbRbs.toString());
              }
              catch (SQLFatalErrorException ex)
              {
              }
              catch (InterruptedException e)
              {
                //ignore the exception that wait for the SQL
              }

              if (result != null && result.length > 0 )
              {
                values[0] = objects[i];
                values[1] = m_host.getCommonAttributes().getDBName();
                m_host.getMessageHandler().showMessage( MessageFormat.format(m_rbundle.getString("RBS_EXISTS"), values));
                return false;
              }
            }

          }

        }
        else
        {
          // For example, creating a 2-instance cluster database with one undo tablespace shows
          // UNDOTBS_COUNT_INVALID with 2 and 1.
          if (m_host.isDBCreationMode() && undoTbsCount < instCount)
          {
            //need one undo tablespace per instance
            values[0] = String.valueOf(instCount);
            values[1] = String.valueOf(undoTbsCount);
            String msg = MessageFormat.format(m_rbundle.getString("UNDOTBS_COUNT_INVALID"), values);
            m_host.getMessageHandler().showMessage(msg);
            return (false);
          }
        }
      } // end else ... check raw device needs to List tablespace

    // Configure mode does not change redo logs, so their checks are skipped.
    if(m_host.isModeSet(Host.CONFIG_DATABASE_MODE))
    {
      return true;
    }

      // Each redo group's members must be raw devices large enough for the group's file size and
      // unit. In add-instance mode neither the group number nor any member path may already be in
      // use by the database.
      values[0] = strBundle.getString("REDOLOG");
      objects = attrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
      VbogRedoLogGroupImpl redoLogGr = null;
      for (i = 0; i < objects.length; i++)
      {
        redoLogGr =
          (VbogRedoLogGroupImpl) (Object) m_host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", objects[i]);

        // We must validate this when we have redo log groups to add
        if(m_host.isModeSet(Host.ADD_INSTANCE_MODE) && engine != null)
        {
          // The group name is compared with GROUP# in V$LOGFILE. A hit means the group number is
          // already in use.
          StringBuffer sbRedoGr = new StringBuffer("SELECT GROUP# FROM V$LOGFILE WHERE GROUP# = '");
          sbRedoGr.append(redoLogGr.getName());
          sbRedoGr.append("'");
          Trace.out("Redo Group# SQL = "+sbRedoGr.toString());

          String[] result = null;
          try
          {
            result = engine.executeQuery(sbRedoGr.toString());
          }
          catch (SQLFatalErrorException ex)
          {
          }
          catch (InterruptedException e)
          {
            //ignore the exception that wait for the SQL
          }

          if (result != null && result.length > 0 )
          {
            values[0] = redoLogGr.getName();
            values[1] = m_host.getCommonAttributes().getDBName();
            m_host.getMessageHandler().showMessage( MessageFormat.format(m_rbundle.getString("REDO_GROUP_EXISTS"), values));
            return false;
          }
        }

        try
        {
          VbogRedoLogMember members[] = redoLogGr.getMembers();
          for (j = 0; j < members.length; j++)
          {
            try
            {
              // The member's path and name are trimmed in place before being joined, so the
              // trimmed values stay on the member.
              members[j].filepath = members[j].filepath.trim();
              members[j].memberName = members[j].memberName.trim();
              inputFiles = members[j].filepath + members[j].memberName;
              inputFiles = commonAttr.replaceVariables(inputFiles);
              Trace.out("redo log file : " + inputFiles);

              // An empty joined name means no device was entered for this member.
              if(inputFiles.compareTo("") == 0)
              {
                m_host.getMessageHandler().showMessage(
                MessageFormat.format(m_rbundle.getString("RAW_DEVICE_NO_FILE_ENTERED"),
                  values));
                return (false);
              }
              if (ClusterUtils.validateRawDevice(inputFiles))
              {
                Trace.out("The REDO_LOG file " + inputFiles + " IS on a valid raw device");

                if(!m_host.validateRawDeviceSize(inputFiles, redoLogGr.getFileSize(), redoLogGr.getFileSizeUnit()))
                      return (false);

                // We must validate this when we have redo log files to add
                if(m_host.isModeSet(Host.ADD_INSTANCE_MODE) && engine != null)
                {
                  String sql = "SELECT member FROM v$logfile where member = '" + inputFiles.replace("'", "''") +"'";
                  Trace.out("SQL stmt = "+sql);

                  String[] result = null;
                  try
                  {
                    result = engine.executeQuery(sql);
                  }
                  catch (SQLFatalErrorException ex)
                  {
                  }
                  catch (InterruptedException e)
                  {
                    //ignore the exception that wait for the SQL
                  }

                  if (result != null && result.length > 0 )
                  {
                    values[0] = inputFiles;
                    values[1] = m_host.getCommonAttributes().getDBName();

                    String msg  = MessageFormat.format(m_rbundle.getString("RAW_REDO_LOGFILE_EXISTS"), values);
                    m_host.getMessageHandler().showMessage( msg);
                    return false;
                  }

                }

              }
              else
              {
                values[1] = inputFiles;
                m_host.getMessageHandler().showMessage(
                MessageFormat.format(m_rbundle.getString("RAW_DEVICE_INVALID_FILE"),
                  values));
                return (false);
              }
            }
            catch (RawDeviceException e)
            {
              values[1] = inputFiles;
              values[2] = e.getMessage();
              m_host.getMessageHandler().showMessage(
              MessageFormat.format(m_rbundle.getString("CANNOT_VALIDATE_RAW_DEVICE"),
                values));
              return (false);
            }
            catch (VariableFormatException formatEx)
            {
              m_host.getMessageHandler().showMessage(formatEx.getMessage());
              return(false);
            }
            catch (VariableNotFoundException notDefEx)
            {
              m_host.getMessageHandler().showMessage(notDefEx.getMessage());
              return(false);
            }
          } // for-validate all members of redoGroup (i)
        } // try
        catch (VboInsufficientInitException e)
        {
          m_host.getMessageHandler().showMessage(e.getMessage());
          return (false);
        }
      } // for-redolog group loop
      // Ends the add-instance session once the redo checks are done.
      if (m_host.isModeSet(Host.ADD_INSTANCE_MODE) && engine != null)
      {
        try
        {
          engine.done();
        }
        catch(IOException	e)
        {

        }
      }

    // validate the 2 log files per thread
    Hashtable threadToGroupMap = attrib.getThreadToGroupMap();
    // Each redo thread needs at least two groups. For example, thread "2" mapped to ["3"] shows
    // REDOLOG_COUNT_INVALID with 2, 2 and 1.
    for (Enumeration enumeration = threadToGroupMap.keys(); enumeration.hasMoreElements(); )
    {
      String threadNum = ((String) (enumeration.nextElement()));
      Trace.out("threadNum:" + threadNum);
      String[] redoLogGrNames = (String[]) attrib.getThreadToGroupMap().get(threadNum);
      if (redoLogGrNames.length < 2)
      {
        values = new String[3];
        values[0] = threadNum;
        values[1] = String.valueOf(2);
        values[2] = String.valueOf(redoLogGrNames.length);
        String msg = MessageFormat.format(m_rbundle.getString("REDOLOG_COUNT_INVALID"), values);
        m_host.getMessageHandler().showMessage(msg);
        return (false);
      }
    } // for -per thread loop

    return(true);

  } // validateTemplate

  /**
   * Calculates the file paths and sizes for the various tablespaces
   * @param allDrives An array containing the name of the drives
   * @param availableSpace An array containing the available space on the drives in KB
   * @param requiredSpace An array containing the space occupied by the files on the various drives in KB
   * @param existingFiles A vector containing Files which already exist
   * @return boolean, True if successful
   */
  private boolean calculateDatafilePathsAndSizes(String[] allDrives, long[] availableSpace, long[] requiredSpace, Vector existingFiles)
  {
    // Adds each template data file's size to the drive that holds it. The drives are sorted and
    // end with a separator or are upper case, as prepared by validateFiles. Existing files are
    // collected so validateFiles can warn about overwriting them and credit their space.
    int i, j, k;
    try
    {
      StorageAttributes storageAttr = m_host.getStorageAtributes();
      CommonAttributes commonAtr = m_host.getCommonAttributes();
      OsUtils osUtil = OsUtilsBase.getOsUtils();
      String[] tablespaceNames = storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

      for (k=0; k<tablespaceNames.length; k++)
      {
        // For each tablespace
        VbogTablespaceImpl tablespace = (VbogTablespaceImpl) (Object) m_host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", tablespaceNames[k]);
        VbogDatafileItem[] datafileItems = tablespace.getAllDatafileItems();

        for(j=0; j<datafileItems.length; j++)
        {
          // For each datafile
          String filepath = commonAtr.replaceVariables(datafileItems[j].filepath + datafileItems[j].name);

          // Drive names are upper-cased in validateFiles on Windows, so the path is upper-cased to
          // keep the prefix match below case-insensitive.
          if(OsUtilsBase.isWindows())
          {
            filepath = filepath.toUpperCase();
          }

          File dataFile = new File(filepath);
          if (dataFile.exists())
          {
            existingFiles.addElement(dataFile);
          }
          String canonicalPath = "";
          // Climbs from the file to its nearest existing ancestor, because only an existing path
          // can be made canonical and matched to a mounted volume. Running out of parents means
          // not even the drive exists, so the path is rejected.
          while(!dataFile.exists() && filepath.indexOf(File.separator)!=-1)
          {
            // If even the drive does not exist throw and error
            String parent = dataFile.getParent();
            if(parent == null)
            {
              String[] values = new String[1];
              values[0] = filepath;
              m_host.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("INVALID_PATH"), values));
              return(false);
            }
            dataFile = new File(parent);
          }
          try
          {
            canonicalPath = dataFile.getCanonicalPath();
          }
          catch(IOException ioe)
          {
            // If the canonical form cannot be resolved, the unresolved path is used for matching.
            canonicalPath = filepath;
          }

          if(!canonicalPath.endsWith(File.separator))
            canonicalPath = canonicalPath + File.separator;

          Trace.out("canonicalPath="+canonicalPath);
          // The drive list is sorted ascending, so searching from the end finds the longest
          // matching prefix first. For example, with ["/", "/u01/"] and "/u01/oradata/db/",
          // "/u01/" matches before "/".
          for(i=allDrives.length-1; i>=0; i--)
          {
            if(canonicalPath.startsWith(allDrives[i]))
            {
              long size = datafileItems[j].size;
              // A size unit of 4 is multiplied by 1024 before being added. Free space is fetched
              // once per drive, the first time the drive is used, because 0 marks it as not yet
              // read.
              if(4 == datafileItems[j].sizeUnit)
              {
                size *= 1024;
              }
              requiredSpace[i] += size;
              if(availableSpace[i] == 0)
                availableSpace[i] = osUtil.getFreeDiskSpaceInKB(allDrives[i]);
              break;
            }
          }
        }
      }
    }
    catch (VboInsufficientInitException e)
    {
      Trace.out(e);
      m_host.getMessageHandler().showMessage(e.toString());
      return(false);
    }
    catch (VariableFormatException formatEx)
    {
      m_host.getMessageHandler().showMessage(formatEx.getMessage());
      return(false);
    }
    catch (VariableNotFoundException notDefEx)
    {
      m_host.getMessageHandler().showMessage(notDefEx.getMessage());
      return(false);
    }
    return(true);
  }

  /**
   * Calculates the file paths and sizes for the clone datafiles and tempfiles
   * @param allDrives An array containing the name of the drives
   * @param availableSpace An array containing the available space on the drives in KB
   * @param requiredSpace An array containing the space occupied by the files on the various drives in KB
   * @param existingFiles A vector containing Files which already exist
   * @return boolean, True if successful
   */
  private boolean calculateCloneDatafilePathsAndSizes(String[] allDrives, long[] availableSpace, long[] requiredSpace, Vector existingFiles)
  {
    // Same drive accounting for clone templates. One index covers datafiles first and then
    // tempfiles. For example, with 5 datafiles and 2 tempfiles, j = 6 selects tempfile 1. Sizes
    // come from getSize() with no unit scaling, and transportable datafiles are not counted here.
    int i, j;
    try
    {
      CloneAttributes cloneAttr = m_host.getCloneAttributes();
      CommonAttributes commonAtr = m_host.getCommonAttributes();
      OsUtils osUtil = OsUtilsBase.getOsUtils();

      int numFiles = (cloneAttr.m_datafiles.size()+cloneAttr.m_tempfiles.size());
      for(j=0; j<numFiles; j++)
      {
        // For each datafile in clone
        String id = null;
        String path = "";
        long   size = 0;
        if(j < cloneAttr.m_datafiles.size())
        {
          CloneDatafileAttributes cloneData = (CloneDatafileAttributes) cloneAttr.m_datafiles.elementAt(j);
          id = cloneData.m_ID;
          path = cloneData.m_filepath + cloneData.m_name;
          size = cloneData.getSize();
        }
        else
        {
          CloneTempfileAttributes cloneTempData = (CloneTempfileAttributes) cloneAttr.m_tempfiles.elementAt(j - cloneAttr.m_datafiles.size());
          id = cloneTempData.m_ID;
          path = cloneTempData.m_filepath + cloneTempData.m_name;
          size = cloneTempData.getSize();
        }
        String filepath = commonAtr.replaceVariables(path);

        if(OsUtilsBase.isWindows())
        {
          filepath = filepath.toUpperCase();
        }

        File dataFile = new File(filepath);
        if (dataFile.exists())
        {
          existingFiles.addElement(dataFile);
        }
        String canonicalPath = "";
        while(!dataFile.exists() && filepath.indexOf(File.separator)!=-1)
        {
          // If even the drive does not exist throw and error
          String parent = dataFile.getParent();
          if(parent == null)
          {
            String[] values = new String[1];
            values[0] = filepath;
            m_host.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("INVALID_PATH"), values));
            return(false);
          }
          dataFile = new File(parent);
        }
        try
        {
          canonicalPath = dataFile.getCanonicalPath();
        }
        catch(IOException ioe)
        {
          canonicalPath = filepath;
        }

        if(!canonicalPath.endsWith(File.separator))
          canonicalPath = canonicalPath + File.separator;

        Trace.out("canonicalPath="+canonicalPath);
        for(i=allDrives.length-1; i>=0; i--)
        {
          if(canonicalPath.startsWith(allDrives[i]))
          {
            requiredSpace[i] += size;
            if(availableSpace[i] == 0)
              availableSpace[i] = osUtil.getFreeDiskSpaceInKB(allDrives[i]);
            break;
          }
        }
      }
    }
    catch (VariableFormatException formatEx)
    {
      m_host.getMessageHandler().showMessage(formatEx.getMessage());
      return(false);
    }
    catch (VariableNotFoundException notDefEx)
    {
      m_host.getMessageHandler().showMessage(notDefEx.getMessage());
      return(false);
    }
    return(true);
  }

  /**
   * Total control file space in KB: each image counts 2048, so 3 images give 6144. Used by
   * validateFiles for every drive with a requirement.
   */
  private long getControlfFileSizes()
  {
    StorageAttributes storageAttr = m_host.getStorageAtributes();
    VbogControlfileAttributes controlAttr =
        (VbogControlfileAttributes) (storageAttr.getAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", StorageAttributes.CONTROL_FILE_NAME));

    VbogControlfileImagesList imageList = controlAttr.images;
    int noOfControlFiles = imageList.size();
    long nControlFileSizeInKB = noOfControlFiles * 2048L  ;
    Trace.out("No. of Control files:=" + imageList.size());
    return nControlFileSizeInKB;
  }

  /**
   * Calculates the file paths and sizes for the various REDO log files
   * @param allDrives An array containing the name of the drives
   * @param availableSpace An array containing the available space on the drives in KB
   * @param requiredSpace An array containing the space occupied by the files on the various drives in KB
   * @param existingFiles A vector containing Files which already exist
   * @return boolean, True if successful
   */
  private boolean calculateRedoLogGroupFileSizes(String[] allDrives, long[] availableSpace, long[] requiredSpace, Vector existingFiles)
    throws VboInsufficientInitException, VariableFormatException, VariableNotFoundException
  {
    // Adds every redo log member to its drive. The group's size is multiplied by 1024 when its
    // unit is 4, and each member of a group adds the full group size. For example, 2 members of a
    // 50-unit group add 51200 each.
    int i, j, k;
    StorageAttributes storageAttr = m_host.getStorageAtributes();
    CommonAttributes commonAttr = m_host.getCommonAttributes();
    commonAttr.getOracleHome();
    OsUtils osUtil = OsUtilsBase.getOsUtils();

    VboAttributesObject [] attrRedoObjs =
    storageAttr.getAttributeList("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");

    for (i = 0; i < attrRedoObjs.length; i++)
    {
      VbogRedoLogGroupAttributes redoAttr =
      (VbogRedoLogGroupAttributes)attrRedoObjs[i];
      long fileSize = redoAttr.fileSize;
      if(4 == redoAttr.fileSizeUnit)
        fileSize *= 1024;
      VbogRedoLogGroupImpl redoLogGr =
      (VbogRedoLogGroupImpl) (Object) m_host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoAttr.name);

      // For Each Redo Log File
      VbogRedoLogMember members[] = redoLogGr.getMembers();
      for (j = 0; j < members.length; j++)
      {
        // Only the directory part is expanded and, on Windows, upper-cased; the member name is
        // appended afterwards as stored.
        String filepath = commonAttr.replaceVariables(members[j].filepath);
        if(OsUtilsBase.isWindows())
        {
          filepath = filepath.toUpperCase();
        }
        filepath = filepath + members[j].memberName;
        File redoFile = new File(filepath);
        if (redoFile.exists())
        {
          existingFiles.addElement(redoFile);
        }
        String canonicalPath = "";

        // As in the datafile loop, a missing drive is reported as an invalid path.
        while(!redoFile.exists() && filepath.indexOf(File.separator)!=-1)
        {
          String parent = redoFile.getParent();
          if(parent == null)
          {
            String[] values = new String[1];
            values[0] = filepath;
            m_host.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("INVALID_PATH"), values));
            return(false);
          }
          redoFile = new File(parent);
        }
        try
        {
          canonicalPath = redoFile.getCanonicalPath();
        }
        catch(IOException ioe)
        {
          canonicalPath = filepath;
        }

        if(!canonicalPath.endsWith(File.separator))
          canonicalPath = canonicalPath + File.separator;

        Trace.out("canonicalPath="+canonicalPath);
        for(k=allDrives.length-1; k>=0; k--)
        {
          if(canonicalPath.startsWith(allDrives[k]))
          {
            requiredSpace[k] += fileSize;
            if(availableSpace[k] == 0)
              availableSpace[k] = osUtil.getFreeDiskSpaceInKB(allDrives[k]);
            break;
          }
        }
      }
    }
    return true;
  } // end of calculateRedoLogGroupFileSizes

  /**
   * Validates the various files like datafiles, control files and logfiles
   * @return boolean, True if successful
   */
  public boolean validateFiles()
  {
    // Checks that every local volume used by the template has room for its files. Requirements are
    // summed per drive, the user is warned about files that would be overwritten, and each drive's
    // requirement plus control files and buffer is compared with its free space, with an option to
    // retry.
    int i, j;
    boolean retVal = true;
    m_host.getCommonAttributes();
    OsUtils osUtil = OsUtilsBase.getOsUtils();
    String[] allDrives = osUtil.getVolumeList();
    // If the OS reports no volumes, there is nothing to compare and the check passes.
    if(allDrives.length == 0)
      return true;

    // Sorting makes the longest-prefix search from the end of the list work in the calculate
    // methods and the existing-file loop below.
    Sort.qSort( allDrives, allDrives.length, new StringComparator( Collator.getInstance()) );

    long [] availableSpace = new long[allDrives.length];
    long [] requiredSpace = new long[allDrives.length];

    Vector existingFiles = new Vector(10);
    for(i=0; i<allDrives.length; i++)
    {
      // On Unix every mount point gets a trailing separator, so "/u01/" does not match a path
      // under "/u010". On Windows drive names are upper-cased to match the upper-cased file paths.
      if (OsUtilsBase.isUnix())
      {
        if (!allDrives[i].endsWith(CommonAttributes.FILE_SEPARATOR))
        {
          allDrives[i] = allDrives[i] + CommonAttributes.FILE_SEPARATOR;
        }
      }
      else if(OsUtilsBase.isWindows())
      {
        allDrives[i] = allDrives[i].toUpperCase();
      }

      requiredSpace[i] = 0;
      availableSpace[i] = 0;
    }

    try
    {
      // Clone creation counts the clone files and template creation counts the tablespaces; other
      // modes count neither. Redo logs are always counted. Any of these steps can stop validation
      // with its own message.
      if( m_host.isModeSet(Host.CLONE_DB_CREATION_MODE))
      {
        if(!calculateCloneDatafilePathsAndSizes(allDrives, availableSpace, requiredSpace, existingFiles))
          return false;
      }
      else
      {
        if(m_host.isModeSet(Host.CREATION_MODE))
        {
          if(!calculateDatafilePathsAndSizes(allDrives, availableSpace, requiredSpace, existingFiles))
            return false;
        }
      }
      if (!calculateRedoLogGroupFileSizes(allDrives, availableSpace, requiredSpace, existingFiles))
        return false;
    } catch(VboInsufficientInitException e)
    {
      Trace.out(e);
      m_host.getMessageHandler().showMessage(e.toString());
      return(false);
    } catch(VariableFormatException formatEx)
    {
      m_host.getMessageHandler().showMessage(formatEx.getMessage());
      return(false);
    } catch(VariableNotFoundException notDefEx)
    {
      m_host.getMessageHandler().showMessage(notDefEx.getMessage());
      return(false);
    }

    String mesg = "";
    // Files that already exist will be overwritten, so their size (bytes / 1024) is added back to
    // their drive's free space before the comparison.
    for(i=0; i<existingFiles.size(); i++)
    {
      File file = (File) existingFiles.elementAt(i);
      String path = file.getPath();
      mesg = mesg + "\n " + path;
      for(j=allDrives.length-1; j>=0; j--)
      {
        if(path.startsWith(allDrives[j]))
        {
          availableSpace[j] += (file.length()/1024);
          break;
        }
      }
    }
    if(!mesg.equals("") )
    {
      mesg = m_rbundle.getString("OVERWRITE_WARNING") + mesg + "\n \n" + m_rbundle.getString("CONTINUE_CONFIRM");
      // The overwrite warning lists every existing file. Only a reply of 4 continues; any other
      // reply returns false.
      int result = m_host.getMessageHandler().showMessage(mesg,
                                                          1,
                                                          3,
                                                          5);
      if(result != 4)
      {
        return false;
      }
    }

    mesg = "";
    for(i=0; i<allDrives.length; i++)
    {
      // A drive fails when requirement + control files + 1024 is at least its free space, so an
      // exact fit fails too. Drives with no requirement are never reported. For example, 500000 +
      // 6144 + 1024 = 507168 against 507168 free is reported.
      if((requiredSpace[i] != 0)  &&  (requiredSpace[i] + getControlfFileSizes() + BUFFER_SPACE_LOG_FILES >= availableSpace[i]) )
      {
        retVal = false;
        String [] values = new String[3];
        values[0] = allDrives[i];
        values[1] = Long.toString(requiredSpace[i]+getControlfFileSizes()+ BUFFER_SPACE_LOG_FILES);
        values[2] = Long.toString(availableSpace[i]);

        if(mesg.equals(""))
          mesg = m_rbundle.getString("INSUFFICIENT_DISK_SPACE");
        mesg = mesg + "\n" + MessageFormat.format(m_rbundle.getString("INSUFFICIENT_SPACE_BY_VOLUME"), values);
      }
    }

    if(!mesg.equals("") )
    {
      mesg = mesg + "\n \n" + m_rbundle.getString("ASK_MORE_SPACE");
      // A reply of 3 rejects and 2 accepts despite the shortage. A reply of 6 runs the whole check
      // again, so a space change made meanwhile is seen. Any other reply keeps the false already
      // set.
      int result = m_host.getMessageHandler().showMessage(mesg,
                                                          1,
                                                          12,
                                                          3);
      if(result == 3)
        retVal = false;

      if(result == 2)
        retVal = true;

      if(result == 6)
        retVal = validateFiles();
    }

    return retVal;
  }

  /**
   * Get a hashtable of all settings for datafiles.
   * @return Properties Hashtable containing raw device mappings.
   */
  public Properties getDatafileSetting()
  {
    // Returns the raw-device mapping used by processRawConfigFile, or null when raw devices are
    // not used or no mapping is found.
    Properties props = null;

    // In add-instance mode the storage type is first detected from the control files, so
    // useRawDevices reflects the existing database.
    if(m_host.isModeSet(Host.ADD_INSTANCE_MODE))
    {
      // Determine the storage type from the control files
      setDatafileType();
      if(!m_host.useRawDevices())
        return null;
    }
    if(m_host.useRawDevices())
    {
      String rawMapfile = m_host.getRawConfigFile();
      Trace.out("rawMapfile="+rawMapfile);

      // Windows falls back to detected symbolic links when the mapping file is missing, empty or
      // unreadable.
      Properties defProps = loadRawConfig(rawMapfile);
      if(defProps == null && OsUtilsBase.isWindows())
      {
        defProps = getSymLinks();
      }

      if(defProps != null)
      {
        // The loaded entries become defaults of the result, and each key is also stored in lower
        // case. Tablespace lookups by lower-cased name then succeed, and the result is non-empty
        // whenever defProps is.
        Enumeration  e = defProps.propertyNames();
        props = new Properties(defProps);
        while (e.hasMoreElements())
        {
          String propName = (String) e.nextElement(); // name of property

          // get corresponding value
          String propValue = defProps.getProperty(propName);
          // store it under the lower case name as well
          props.setProperty(propName.toLowerCase(), propValue);
        }
      }
    }
    return props;
  } // getDatafileSetting


  /**
   * Validate raw config file/datafile mapping file
   * @param configFile The name of the mapping file
   * @return boolean, true if the mapping file exists and is readable.
   */
  public boolean validateRawConfigFile(String configFile)
  {
    // Checks the mapping file path after variable substitution. Messages show the name as given,
    // and only an existing, readable file is accepted.
    if ( (configFile == null) || (configFile.length() == 0))
    {
      return false;
    }

    String rawFile = configFile;

    try
    {
      rawFile = m_host.getCommonAttributes().replaceVariables(configFile);
    }
    catch (VariableFormatException formatEx)
    {
      Trace.out(formatEx.getMessage());
     m_host.getMessageHandler().showMessage(formatEx.getMessage());
      return (false);
    }
    catch (VariableNotFoundException notDefEx)
    {
      Trace.out(notDefEx.getMessage());
     m_host.getMessageHandler().showMessage(notDefEx.getMessage());
      return (false);
    }

    String[] args = {configFile};
    File rawConfigFile = new File(rawFile);
    if (!rawConfigFile.exists())
    {
      m_host.getMessageHandler().showMessage(
        MessageFormat.format(m_rbundle.getString("DATAFILE_MAPPING_LOC_DOESNOT_EXIST"),
          args));
      return (false);
    }

    if (!rawConfigFile.canRead())
    {
      m_host.getMessageHandler().showMessage(
        MessageFormat.format(m_rbundle.getString("CANNOT_READ_DATATFILE_MAPPING_LOC"),
          args));
      return (false);
    }
    // The expanded path is recorded on the command-line arguments only after it passes both
    // checks.
    m_host.getCommandLineArguments().m_datafileMappingLoc = rawFile;
    return true;
  } // end of validateRawConfigFile


  /**
   * load raw device mappings.
   * @param configFile The name of the mapping file
   * @return Properties Hashtable containing raw device mappings.
   */
  private Properties loadRawConfig(String configFile)
  {
    // The path is used as given, with no variable substitution. Keys and values are trimmed.
    // Returns null for an empty file or when the file cannot be read; read errors are also shown.
    if ( (configFile == null) || (configFile.length() == 0))
    {
      return null;
    }

    Properties props = null;
    FileInputStream fis = null;

    try
    {
      fis = new FileInputStream(configFile);
      Properties localProps = new Properties();
      localProps.load(fis);

      Enumeration  e = localProps.propertyNames();

      while (e.hasMoreElements())
      {
        if(props == null)
        {
          props = new Properties();
        }
        String propName = (String) e.nextElement(); // name of property

        Trace.out("propName="+propName);
        // get corresponding value
        String propValue = localProps.getProperty(propName);

        Trace.out("propValue="+propValue);
        if ((propName != null) && (propValue != null))
          props.setProperty(propName.trim(), propValue.trim());
      }
    }
    catch (FileNotFoundException e)
    {
      Trace.out(e);
      m_host.getMessageHandler().showMessage(e.getMessage());
    }
    catch (IOException e)
    {
      Trace.out(e);
      m_host.getMessageHandler().showMessage(e.getMessage());
    }
    finally
    {
      if(fis != null)
      {
        try
        {
          fis.close();
          fis = null;
        }
        catch(IOException e)
        {
          fis = null;
        }
      }
    }

    return props;
  } // end of loadRawConfig


  /**
   * process raw device mappings.
   * This is called after it has been validated by validateRawConfigFile.
   * Once validated, it is assumed to be read-able and it is assumed that the
   * attributes passed to this function has the required length.
   * @return true if the mappings were applied
   */
  public boolean processRawConfigFile()
  {
    // Maps template files to raw devices. Outside creation mode the storage type is detected
    // first. In creation mode it maps the SPFile, the password file on Unix and the control files.
    // It then maps tablespace or clone data files in all modes and redo members outside configure
    // mode. Returns false when raw devices are not used or no mapping is found.
    if (!m_host.isDBCreationMode())
    {
      setDatafileType();
    }

    Trace.out("StorageType == " + m_host.getStorageType());

    // A file-system data file destination given in silent or progress-only creation is applied
    // here, before the raw-device test, so it takes effect even though the method then returns
    // false.
    if(m_host.getStorageType() == StepContext.FILE_SYSTEM 
            && m_host.isDBCreationMode() &&
            m_host.getCommandLineArguments().m_datafileDest != null &&
            (m_host.getCommandLineArguments().isSilent() ||
             m_host.getCommandLineArguments().isProgressOnly()))
    {
      setOradataDest(m_host.getCommandLineArguments().m_datafileDest);
    }

    if(!m_host.useRawDevices())
    {
      return false;
    }

    Trace.out("Verifier->processRawConfigFile: useRawDevices = " + m_host.useRawDevices());
    Properties props = getDatafileSetting();
    Trace.out("Verifier->processRawConfigFile: props = " + props);

    // An empty or absent mapping means nothing can be rewritten.
    if ( (props == null) || props.isEmpty())
    {
      return false;
    }

    CommonAttributes commonAttr = m_host.getCommonAttributes();
    InitParamAttributes initAttr = m_host.getInitParamAttributes();
    StorageAttributes attrib = m_host.getStorageAtributes();
    String spfile;
    String pwdfile;
    String controlfile;
    String logfileProp;


    if (m_host.isDBCreationMode())
    {
      if( initAttr.useSPFile())
      {
         // The SPFile entry is used only when the template uses an SPFile; a missing entry leaves
         // it unchanged.
         spfile = (String) props.get("spfile");
         Trace.out("processRawConfigFile: new spfile value = "+spfile);
         if (spfile != null)
            initAttr.setSPFile( spfile.trim() );
      }

     if (OsUtilsBase.isUnix())
      {
          pwdfile = (String) props.get("pwdfile");
          Trace.out("processRawConfigFile: pwdfile value = "+pwdfile);
          if (pwdfile != null)
              commonAttr.setPasswordFile(pwdfile.trim());
      }

      VbogControlfileAttributes controlAttr =
         (VbogControlfileAttributes) attrib.getAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile",
                                                           StorageAttributes.CONTROL_FILE_NAME);

      VbogControlfileImagesList imageList = controlAttr.images;
      controlfile = props.getProperty("controlfiles");
      Trace.out("controlfiles property = "+controlfile);

      // A single "controlfiles" entry lists all devices separated by commas. Otherwise separate
      // "control1", "control2"... entries are used.
      if(controlfile != null)
      {
          String[] ctlFiles = getFiles(controlfile);
        // Walks backwards so removing an image does not shift the indexes still to be visited. For
        // example, three images and "a,b" map images 0 and 1 and remove image 2.
        for (int i = imageList.size() - 1; i >= 0; i--)
        {
          VbogControlfileImage image = (VbogControlfileImage) imageList.elementAt(i);

          if(i < ctlFiles.length)
            controlfile = ctlFiles[i];
          else
            controlfile = null;

          Trace.out("Controlfile"+ (i+1) +" ==> got file="+controlfile);
          if (controlfile == null)
          {
            // The first two images are kept even without a mapped device, so the minimum of two
            // control files still holds for validateTemplate.
            if ( i > 1)
            {
              Trace.out("Removing Controlfile" + (i+1));
              Trace.out("Removing Controlfile: path="+image.filepath+" name="+image.name);
              imageList.removeElementAt(i);
            }
            continue;
          }

          // The device is split after its last separator into path and name, so "/dev/raw/raw1"
          // gives "/dev/raw/" and "raw1". A name without a separator gets an empty path.
          int pathIdx = controlfile.lastIndexOf(File.separator);
          if (pathIdx >= 0)
          {
              image.filepath = controlfile.substring(0, pathIdx+1);
              image.name = controlfile.substring(pathIdx+1);
          }
          else
          {
            image.filepath = "";
            image.name = controlfile;
          }

          imageList.setElementAt(image, i);
        }
      }
      else
      {
        // Per-image keys are numbered from 1, so image i reads "control" + (i + 1). The same
        // removal rule keeps images 0 and 1.
        for (int i = imageList.size() - 1; i >= 0; i--)
        {
          VbogControlfileImage image = (VbogControlfileImage) imageList.elementAt(i);

          controlfile = props.getProperty("control" + (i+1));
          Trace.out("Controlfile"+ (i+1) +" ==> got file="+controlfile);
          if (controlfile == null)
          {
            if ( i > 1)
            {
            Trace.out("Removing Controlfile" + (i+1));
            Trace.out("Removing Controlfile: path="+image.filepath+" name="+image.name);
              imageList.removeElementAt(i);

            }
            continue;
          }
          controlfile.trim();
          int pathIdx = controlfile.lastIndexOf(File.separator);
          if (pathIdx >= 0)
          {
              image.filepath = controlfile.substring(0, pathIdx+1);
              image.name = controlfile.substring(pathIdx+1);
          }
          else
          {
            image.filepath = "";
            image.name = controlfile;
          }

          imageList.setElementAt(image, i);
        }
      }
    }

    String[] tablespaceNames = attrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

    int undoTbsCount = 0;
    VbogTablespaceDatafileAttributes dfAttr;
    int i, j, k;

    Trace.out("#of tablespaces ="+tablespaceNames.length);
    // Clone templates keep their files in the clone attributes, grouped by tablespace. Each group
    // is looked up by lower-cased name first, then exact name.
    if (tablespaceNames.length ==0)//means we are in clone mode
    {
      CloneAttributes cloneAttr = m_host.getCloneAttributes();
      Trace.out("#of clone datafiles ="+cloneAttr.m_datafiles.size());

      tablespaceNames = cloneAttr.getTablespaceNames();
      for (k = 0; k < tablespaceNames.length; k++)
      {
        // For each tablespace
        Trace.out("TBS="+tablespaceNames[k]);
        String dfProp = props.getProperty(tablespaceNames[k].toLowerCase());
        if (dfProp == null)
          dfProp = props.getProperty(tablespaceNames[k]);
        if (dfProp == null)
        {
          Trace.out(tablespaceNames[k] + " property is not set");
          String[] args = {tablespaceNames[k]};
          m_host.getMessageHandler().showMessage(
                  MessageFormat.format(RAW_DEVICE_PROPERTY_MISSING, args));
        }
        else
        {
          String datafiles[] = getFiles(dfProp);

          CloneDatafileAttributes[] dfAttrs = cloneAttr.getDatafileAttributes(tablespaceNames[k]);
          // Only as many files as both lists hold are renamed. For example, 3 mapped devices for 2
          // datafiles rename 2; extra devices are ignored.
          int size = (datafiles.length < dfAttrs.length)?datafiles.length: dfAttrs.length;
          for (j = 0; j < size; j++)
          {
            Trace.out("Datafile = "+dfAttrs[j].getName() +" ==> got raw device ="+datafiles[j]);
            dfAttrs[j].setName(datafiles[j]);
            cloneAttr.setDatafileAttributes(dfAttrs[j]);
          }

        }
      } // tablespaces for datafiles

      tablespaceNames = cloneAttr.getTempTablespaceNames();
      for (k = 0; k < tablespaceNames.length; k++)
      {
        // For each tablespace
        Trace.out("TBS="+tablespaceNames[k]);
        String dfProp = props.getProperty(tablespaceNames[k].toLowerCase());
        if (dfProp == null)
          dfProp = props.getProperty(tablespaceNames[k]);
        if (dfProp == null)
        {
          Trace.out(tablespaceNames[k] + " property is not set");
          String[] args = {tablespaceNames[k]};
          m_host.getMessageHandler().showMessage(
                  MessageFormat.format(RAW_DEVICE_PROPERTY_MISSING, args));
        }
        else
        {
          String datafiles[] = getFiles(dfProp);

          CloneTempfileAttributes[] dfAttrs = cloneAttr.getTempfileAttributes(tablespaceNames[k]);
          int size = (datafiles.length < dfAttrs.length)?datafiles.length: dfAttrs.length;
          for (j = 0; j < size; j++)
          {
            Trace.out("Datafile = "+dfAttrs[j].getName() +" ==> got raw device ="+datafiles[j]);
            dfAttrs[j].setName(datafiles[j]);
            cloneAttr.setTempfileAttributes(dfAttrs[j]);
          }

        }
      } // tablespaces for tempfiles

      tablespaceNames = cloneAttr.getTransportableTablespaceNames();
      for (k = 0; k < tablespaceNames.length; k++)
      {
        // For each tablespace
        Trace.out("TBS="+tablespaceNames[k]);
        String dfProp = props.getProperty(tablespaceNames[k].toLowerCase());
        if (dfProp == null)
          dfProp = props.getProperty(tablespaceNames[k]);
        if (dfProp == null)
        {
          Trace.out(tablespaceNames[k] + " property is not set");
          String[] args = {tablespaceNames[k]};
          m_host.getMessageHandler().showMessage(
                  MessageFormat.format(RAW_DEVICE_PROPERTY_MISSING, args));
        }
        else
        {
          String datafiles[] = getFiles(dfProp);

          CloneDatafileAttributes[] dfAttrs = cloneAttr.getTransportableDatafileAttributes(tablespaceNames[k]);
          int size = (datafiles.length < dfAttrs.length)?datafiles.length: dfAttrs.length;
          for (j = 0; j < size; j++)
          {
            Trace.out("Datafile = "+dfAttrs[j].getName() +" ==> got raw device ="+datafiles[j]);
            dfAttrs[j].setName(datafiles[j]);
            cloneAttr.setTransportableDatafileAttributes(dfAttrs[j]);
          }

        }
      } // tablespaces for transportable datafiles

    }
    else // non-clone mode
    {
      // Template tablespaces are looked up by lower-cased name, then exact name. A missing entry
      // is reported and the tablespace keeps its current files.
      for (k = 0; k < tablespaceNames.length; k++)
      {
        // For each tablespace
        VbogTablespaceImpl tablespace = (VbogTablespaceImpl) (Object) m_host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", tablespaceNames[k]);
        Trace.out("TBS="+tablespace.getName());

        String dfProp = null;

        if (tablespace.getName() !=null)
        {
          dfProp = props.getProperty(tablespace.getName().toLowerCase());
          if (dfProp == null)
          {
            dfProp = props.getProperty(tablespace.getName());
          }
        }
        if (dfProp == null)
        {
          Trace.out(tablespace.getName() + " property is not set");
          String[] args = {tablespace.getName()};
          m_host.getMessageHandler().showMessage(
                  MessageFormat.format(RAW_DEVICE_PROPERTY_MISSING,
                  args));
          continue;
        }

        Trace.out("TBS="+tablespace.getName()+" dfProp ="+dfProp);

        String [] datafiles = getFiles(dfProp);

        Trace.out("TBS="+tablespace.getName()+" expected datafiles="+datafiles.length);
        VbogTablespaceAttributes current =
            (VbogTablespaceAttributes) tablespace.getCurrent();
        Trace.out("1.TBS="+tablespace.getName()+" current datafilesList.size="+
            current.datafilesList.size());
        // Add datafile entries so that every mapped file has one
        if (current.datafilesList.size() < datafiles.length)
        {
          // When more devices are mapped than the tablespace has files, clones are appended. For
          // example, 1 file and 3 devices gives 2 clones, made from entries 0 and 1 and named with
          // the suffix 0 and 1, so every device has an entry.
          int nMissing = datafiles.length - current.datafilesList.size();
          for (i = 0; i < nMissing; i++)
          {
            dfAttr = (VbogTablespaceDatafileAttributes) current.datafilesList.elementAt(i);
            VbogTablespaceDatafileAttributes cloneAttr = (VbogTablespaceDatafileAttributes) dfAttr.clone();
            cloneAttr.name = cloneAttr.name + i;
            current.datafilesList.addElement(cloneAttr);
          }
          Trace.out("2.TBS="+tablespace.getName()+" current datafilesList.size="+
                    current.datafilesList.size());
        }

        // Each of the first datafiles.length entries gets an empty path and the device as its
        // name, written through updateDatafileAttr with the original entry.
        for (i = 0; i < datafiles.length; i++)
        {
          dfAttr = (VbogTablespaceDatafileAttributes) current.datafilesList.elementAt(i);
          Trace.out("i="+i+"  ORIG dfAttr file path = "+dfAttr.filepath + " name= " +dfAttr.name);
          VbogTablespaceDatafileAttributes cloneAttr = (VbogTablespaceDatafileAttributes) dfAttr.clone();
          cloneAttr.filepath = "";
          cloneAttr.name =    datafiles[i];
          attrib.updateDatafileAttr(cloneAttr, dfAttr);
        }

      } // for-all tablespaces
    }

    // Configure mode leaves redo logs as they are.
    if(m_host.isModeSet(Host.CONFIG_DATABASE_MODE))
    {
      return true;
    }

    attrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
    VbogRedoLogGroupImpl redoLogGroup=null;
    int instCount;
    // Extra redo groups are removed only when creating a single-instance database, so this count
    // limits the removal rule below.
    if ((m_host.isOPS() && m_host.isDBCreationMode()))
    {
      instCount = m_host.getCommonAttributes().getOPSAttributes().getInstanceNames().length;
    }
    else
    {
      instCount = 1;
    }


    // map the redo log files of each thread
    Hashtable threadGrpMap = attrib.getThreadToGroupMap();
    // Redo keys are named by thread and position within the thread. For example, the second group
    // of thread 1 reads "redo1_2".
    for (Enumeration enumeration = threadGrpMap.keys(); enumeration.hasMoreElements(); )
    {
      int threadNum = Integer.parseInt((String) enumeration.nextElement());
      String[] thrdGroupNames = (String[])threadGrpMap.get(String.valueOf(threadNum));

      for(j=0; j<thrdGroupNames.length; j++)
      {
        String redoLogName = new StringBuffer().append("redo").append(String.valueOf(threadNum)).append("_").append(String.valueOf(j+1)).toString();

        logfileProp = props.getProperty(redoLogName);
        Trace.out( "RedoGrp  "+redoLogName+" ==> file="+logfileProp);

        if (logfileProp == null)
        {
          // When creating a single-instance database, an unmapped group numbered above 2 is
          // dropped, leaving groups 1 and 2. Other unmapped groups are reported and kept
          // unchanged.
          if (m_host.isDBCreationMode() && instCount == 1 && Integer.parseInt(thrdGroupNames[j]) > 2)
          {
            Trace.out("Removing redolog" + thrdGroupNames[j]);
            attrib.removeAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", thrdGroupNames[j]);
            continue;
          }

          Trace.out(redoLogName + " property is not set");
          String[] args = {redoLogName};
          m_host.getMessageHandler().showMessage(
              MessageFormat.format(RAW_DEVICE_PROPERTY_MISSING,
                                   args));
          continue;
        }

        String logMemberFiles[] = getFiles(logfileProp);
        redoLogGroup =
            (VbogRedoLogGroupImpl) (Object) m_host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", thrdGroupNames[j]);
        Trace.out("thrdGroupName:" + thrdGroupNames[j] + " = "+redoLogGroup.getName());

        VbogRedoLogGroupAttributes current = (VbogRedoLogGroupAttributes)redoLogGroup.getCurrent();
        VbogRedoLogMemberList members = current.members;

        Trace.out("1. members.size()="+members.size());
        // Add members so that every mapped file has one
        if (members.size() < logMemberFiles.length)
        {
          // As with data files, missing members are added by copying existing ones until every
          // mapped device has a member.
          int nMissing = logMemberFiles.length - members.size();
          for(i = 0; i < nMissing; i++)
          {

            VbogRedoLogMember member = members.memberAtIndex(i);
            VbogRedoLogMember memberClone = new VbogRedoLogMember();

            memberClone.ordinal = member.ordinal;
            memberClone.memberName = member.memberName;
            memberClone.filepath = member.filepath;
            memberClone.isNew = member.isNew;
            members.addElement(memberClone);
          }
        }
 Trace.out("2. members.size()="+members.size());

        for( i = 0; i < logMemberFiles.length; i++ )
        {
          VbogRedoLogMember member = members.memberAtIndex(i);

          // Same path and name split as for control files.
          int pathIdx = logMemberFiles[i].lastIndexOf(File.separator);
          if (pathIdx >= 0)
          {
              member.filepath = logMemberFiles[i].substring(0, pathIdx+1);
              member.memberName = logMemberFiles[i].substring(pathIdx+1);
          }
          else
          {
            member.filepath = "";
            member.memberName = logMemberFiles[i];
          }
          Trace.out("new file name " + member.memberName);

          members.setMemberAt(member, i);
        }

        Trace.out("redoLogGrNames["+j+"]="+thrdGroupNames[j]+" <==> "+redoLogGroup.getName());
        // Writes the updated attributes back under the group's name so later steps read the new
        // member paths.
        attrib.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup",
                       redoLogGroup.getName(),
                       current);
      } // redoLog grp per thread
    } // thread

    return(true);
  } // end of processRawConfigFile


  /**
   * This method returns the set of configured symbolic files
   * on windows based on the selected datafiles in the template.
   @return Properties containing the symbolic links, if any.
   */
  private Properties getSymLinks()
  {
    // Windows only: builds mapping entries for raw links named "\\.\<dbname>_<key>". For example,
    // database "orcl" and tablespace SYSTEM give "\\.\orcl_system", stored upper-cased as
    // "\\.\ORCL_SYSTEM" under key "system" if isRaw accepts it.
    if(OsUtilsBase.isUnix()) return null;

    ClusterUtils cUtls = m_host.getClusterUtils();

    String dbName = m_host.getCommonAttributes().getDBName();
    String prefix = new StringBuffer().append("\\\\.\\").append(dbName).append("_").toString();

    Properties props = new Properties();
    String spfile;
    String pwdfile;
    String controlfile;
    StorageAttributes attrib = m_host.getStorageAtributes();


    // As in processRawConfigFile, the SPFile, password file and control file keys apply only to
    // creation mode.
    if( m_host.isDBCreationMode() )
    {
      InitParamAttributes initAttr = (InitParamAttributes) m_host.getInitParamAttributes();

      if( initAttr.useSPFile() )
      {
         spfile = new StringBuffer().append(prefix).append("spfile").toString();
         if(cUtls.isRaw(spfile))
         {
          props.put("spfile", spfile.toUpperCase());
         }
      }

      pwdfile = new StringBuffer().append(prefix).append("pwdfile").toString();
      if(cUtls.isRaw(pwdfile))
      {
        props.put("pwdfile", pwdfile.toUpperCase());
      }

      VbogControlfileAttributes controlAttr =
         (VbogControlfileAttributes) attrib.getAttribute(
            "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile",
            StorageAttributes.CONTROL_FILE_NAME);

      VbogControlfileImagesList imageList = controlAttr.images;
      for (int i = 0; i < imageList.size(); i++)
      {
        VbogControlfileImage image = (VbogControlfileImage) imageList.elementAt(i);
        controlfile = new StringBuffer().append(prefix).append("control").append(i+1).toString();
        if (cUtls.isRaw(controlfile))
          props.put("control"+(i+1), controlfile.toUpperCase());
      }
    }

    String[] tablespaceNames = attrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

    int j, k;

    Trace.out("#of tablespaces ="+tablespaceNames.length);
    // Clone templates contribute one key per tablespace of their datafiles, tempfiles and
    // transportable datafiles. Repeated tablespaces overwrite the same key.
    if (tablespaceNames.length ==0)//means we are in clone mode
    {
       CloneAttributes cloneAttr = m_host.getCloneAttributes();
       Trace.out("#of clone datafiles ="+cloneAttr.m_datafiles.size());
       for(int df=0;df<cloneAttr.m_datafiles.size();df++)
        {
          CloneDatafileAttributes dfAttr = (CloneDatafileAttributes) cloneAttr.m_datafiles.elementAt(df);
          String datafile = null;
          String tbsName = null;

          if (dfAttr.m_tblSpace != null)
          {
            tbsName = dfAttr.m_tblSpace.toLowerCase();
            Trace.out("Trying to get data file for tbsName ="+tbsName);
            datafile = new StringBuffer().append(prefix).append(tbsName).toString();

            if (cUtls.isRaw(datafile))
            {
              props.put(tbsName, datafile.toUpperCase());
            }
          }
        }

       for(int tf=0;tf<cloneAttr.m_tempfiles.size();tf++)
        {
          CloneTempfileAttributes tfAttr = (CloneTempfileAttributes) cloneAttr.m_tempfiles.elementAt(tf);
          String datafile = null;
          String tbsName = null;

          if (tfAttr.m_tblSpace != null)
          {
            tbsName = tfAttr.m_tblSpace.toLowerCase();
            datafile = new StringBuffer().append(prefix).append(tbsName).toString();

            if (cUtls.isRaw(datafile))
            {
              props.put(tbsName, datafile.toUpperCase());
            }
          }
        }
        for(int df=0;df<cloneAttr.m_transportableDatafiles.size();df++)
        {
          CloneDatafileAttributes dfAttr = (CloneDatafileAttributes) cloneAttr.m_transportableDatafiles.elementAt(df);
          String datafile = null;
          String tbsName = null;

          if (dfAttr.m_tblSpace != null)
          {
            tbsName = dfAttr.m_tblSpace.toLowerCase();
            Trace.out("Trying to get data file for tbsName ="+tbsName);
            datafile = new StringBuffer().append(prefix).append(tbsName).toString();

            if (cUtls.isRaw(datafile))
            {
              props.put(tbsName, datafile.toUpperCase());
            }
          }
        }


    }
    else
    {
      // Template tablespaces are keyed by lower-cased name, matching the lower-case lookup in
      // processRawConfigFile.
      for (k = 0; k < tablespaceNames.length; k++)
      {
        // For each tablespace
        VbogTablespaceImpl tablespace = (VbogTablespaceImpl) (Object) m_host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", tablespaceNames[k]);
        Trace.out("TBS="+tablespace.getName());

        String datafile = null;
        String tbsName = null;
        if (tablespace.getName() != null)
        {
          tbsName = tablespace.getName().toLowerCase();
          datafile = new StringBuffer().append(prefix).append(tbsName).toString();

          if (cUtls.isRaw(datafile))
          {
            props.put(tbsName, datafile.toUpperCase());
          }
        }
      }
    }

    // look up the redo log files of each thread
    Hashtable threadGrpMap = attrib.getThreadToGroupMap();
    // Redo keys follow the same "redo<thread>_<n>" scheme that processRawConfigFile reads.
    for (Enumeration enumeration = threadGrpMap.keys(); enumeration.hasMoreElements(); )
    {
      int threadNum = Integer.parseInt((String) enumeration.nextElement());
      String[] thrdGroupNames = (String[])threadGrpMap.get(String.valueOf(threadNum));

      for(j=0; j<thrdGroupNames.length; j++)
      {
        String redoLogName = new StringBuffer().append("redo").append(String.valueOf(threadNum)).append("_").append(String.valueOf(j+1)).toString();
        String datafile = new StringBuffer().append(prefix).append(redoLogName).toString();
        Trace.out("Redo "+redoLogName+" ==> file="+datafile);
        if (cUtls.isRaw(datafile))
        {
          props.put(redoLogName, datafile.toUpperCase());
        }

      } // redoLog grp per thread
    } // thread

    // No links found is reported as null, the same as a missing mapping file, so
    // getDatafileSetting returns null.
    if( props.isEmpty() )
       props = null;

    return props;
  } // end of getSymLinks


   public boolean checkDaemons(String [] nodeNames)
   {
      // Checks that the listed cluster nodes are usable, using the host's cluster utilities or the
      // shared instance when the host has none. An empty list returns false with no message; a
      // ClusterException is shown.
      if( (nodeNames == null) || (nodeNames.length == 0) )
          return false;

      ClusterUtils clustUtils = m_host.getClusterUtils();

      if( clustUtils == null )
        clustUtils = ClusterUtils.getInstance();

     try
     {
       clustUtils.validateNodes( nodeNames );
     }
     catch( ClusterException e)
     {
         m_host.getMessageHandler().showMessage( e.getMessage() );
         return false;
     }

     return true;
   }


   public void setOradataDest( String dfDest )
   {
     // Applies a data file destination to the template. For cluster databases the canonical form
     // is also stored as the shared destination, falling back to the absolute path when it cannot
     // be resolved.
     if(dfDest == null)
     {
       return;
     }
     Trace.out("setOradataDest:dfDest="+dfDest);
     m_host.getTemplateManager().updateDatafileDestination( m_host, dfDest );
     if(m_host.isOPS())
     {

       File dfPath = new File(dfDest);
       while(!dfPath.exists() && dfPath.getName().indexOf(File.separator)!=-1)
       {
         dfPath = new File(dfPath.getParent());
       }
       String canonicalPath = "";
       try
       {
          canonicalPath = dfPath.getCanonicalPath();
       }
       catch( java.io.IOException e)
       {
          canonicalPath = dfPath.getAbsolutePath();
       }
       Trace.out("oradataDest = "+canonicalPath);
       ((CommonOPSAttributes) m_host.getCommonAttributes().getOPSAttributes()).setOradataDest(canonicalPath);
     }

   }

   public void setDatafileType()
   {
      // Detects storage from the control_files parameter in add-instance, delete-instance,
      // delete-database and configure modes. The first control file decides: a "+" prefix means
      // ASM, a raw device means raw storage, otherwise file system. Other modes leave the type
      // unchanged.
      String [] controlfiles = null;
      DBParameter dbParam = null;

      if(m_host.isModeSet(Host.ADD_INSTANCE_MODE) ||
            m_host.isModeSet(Host.DELETE_INSTANCE_MODE) ||
            m_host.isModeSet(Host.DELETE_DATABASE_MODE) ||
            m_host.isModeSet(Host.CONFIG_DATABASE_MODE))
      {
        dbParam =  m_host.getInitParamAttributes().getDBParameter("control_files");
        controlfiles = dbParam.getValueInArray();
        Trace.out("setDatafileType:controlfiles="+controlfiles.length);
        ClusterUtils cUtils = m_host.getClusterUtils();

        boolean bSet = false;
        for (int i = 0; i < controlfiles.length; i++)
        {
            Trace.out("setDatafileType:controlfiles["+i+"]="+controlfiles[i]);
            if (controlfiles[i].startsWith("+"))
            {
              m_host.setStorageType(StepContext.ASM_STORAGE);
              bSet = true;
              break;
            }
            else if (cUtils.isRaw(controlfiles[i]))
            {
              m_host.setStorageType(StepContext.RAW_DEVICES);
              bSet = true;
              break;
            }
        }
        if (!bSet)
        {
          m_host.setStorageType(StepContext.FILE_SYSTEM);

          // With file-system storage, the folder of an existing file is stored as the shared
          // destination and validateShared(true) runs on it. The command-line data file
          // destination is saved and restored around that call so the check leaves it as it was.
          if( m_host.isModeSet(Host.ADD_INSTANCE_MODE) ||
              m_host.isModeSet(Host.CONFIG_DATABASE_MODE))
          {
            CommandLineArguments cmdArgs = m_host.getCommandLineArguments();
            StorageAttributes storageAttributes = (StorageAttributes) m_host.getStorageAtributes();
            String[] tablespaceNames = storageAttributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

            // For each tablespace
            for (int k = 0; k < tablespaceNames.length; k++)
            {
              VbogTablespaceAttributes tbsAttr = (VbogTablespaceAttributes) (storageAttributes.getAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", tablespaceNames[k]));

              // Use the first datafile of the datafile list
              for(int j = 0; j<tbsAttr.datafilesList.size(); j++)
              {
                VbogTablespaceDatafileAttributes dfAttr = (VbogTablespaceDatafileAttributes) tbsAttr.datafilesList.elementAt(j);

                // Only the first data file found is used: the inner and outer breaks stop after
                // one tablespace that has any files.
                java.io.File name = new java.io.File(dfAttr.name);
                Trace.out("oradataDest = "+name.getParent());
                String oldOradata = cmdArgs.m_datafileDest;
                ((CommonOPSAttributes) m_host.getCommonAttributes().getOPSAttributes()).setOradataDest(name.getParent());
                m_host.validateShared(true);
                cmdArgs.m_datafileDest = oldOradata;
                bSet = true;
                break;
              }

              if(bSet == true)
                break;
            }

            // With no data files, an instance being added uses redo members instead. The break
            // ends only the member loop, so the first member of every group is checked.
            if(bSet != true && m_host.isModeSet(Host.ADD_INSTANCE_MODE))
            {
              String[] redoLogGrNames = storageAttributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");

              // For each redo log group
              for(int k =0; k < redoLogGrNames.length; k++)
              {
                VbogRedoLogGroupImpl redoLogGroup = (VbogRedoLogGroupImpl) (Object) m_host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoLogGrNames[k] );
                VbogRedoLogGroupAttributes current = (VbogRedoLogGroupAttributes)redoLogGroup.getCurrent();
                VbogRedoLogMemberList members = current.members;
                for(int m = 0; m<members.size(); m++)
                {
                  VbogRedoLogMember member = members.memberAtIndex(m);
                  Trace.out("oradataDest = "+member.filepath);
                  String oldOradata = cmdArgs.m_datafileDest;
                  ((CommonOPSAttributes) m_host.getCommonAttributes().getOPSAttributes()).setOradataDest(member.filepath);
                  m_host.validateShared(true);
                  cmdArgs.m_datafileDest = oldOradata;
                  break;
                }
              }
            }
          }
        }
      }
      Trace.out("setDatafileType:="+m_host.getStorageType());
   }

   private String getDatafileErrorMsg(String tbsName)
   {
     // Builds a hint that starts with two line separators for appending to an invalid-device
     // message. On Unix it names the tablespace. Elsewhere it names the expected link, for example
     // "ORCL_USERS" for database orcl and tablespace users.
     String msg = CommonAttributes.LINE_SEPARATOR+CommonAttributes.LINE_SEPARATOR;

     String []args = new String[1];

     if(OsUtilsBase.isUnix())
     {
       args[0] = tbsName;
       msg += MessageFormat.format(m_rbundle.getString("NO_DATAFILE_RAWDEVICE"), args);
     }
     else
     {
       args[0] = new StringBuffer().append(m_host.getCommonAttributes().getDBName().toUpperCase()).append("_").append(tbsName.toUpperCase()).toString();
       msg += MessageFormat.format( m_rbundle.getString("NO_DATAFILE_SYMLINK"), args);
     }

     return msg;

   }

   public boolean updateLocalInstance(String originalSID )
   {
    //If  Local SID is not one of these:
    // a. original SID
    // b. The SID service that was used for connection.
    // c. Or not a running instance
    // validate for other local instance.

    CommonAttributes commonAttr = (m_host.getCommonAttributes());
    // Picks a local instance that accepts the stored credentials. Finding the original SID among
    // the local instances marks success. Otherwise each running local instance is tried in turn,
    // and the first that passes becomes the local instance. On failure the original SID is
    // restored, and true is returned only for a usable instance.
    CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();

    Trace.out("1.updateLocalInstance: originalSID="+originalSID+" localSID="+opsAttr.getLocalInstanceName());

    boolean bValid = false;

    ClusterDatabaseUtils clustdbUtils = opsAttr.getClustdbUtils();
    try
    {
         String [] localInstances = clustdbUtils.getInstances(opsAttr.getLocalNodeName());
         for(int i= 0; i< localInstances.length; i++ )
         {
           // Check this, if you have found original instance running?!
           if((originalSID != null) && originalSID.equalsIgnoreCase(localInstances[i]))
           {
             bValid = true;
           }
           else
           {
             // otherwise Check other local running instances?!
             try
             {
                 // The SID is switched to the candidate before the credential check and stays at
                 // that value unless the restore below runs. An instance whose state cannot be
                 // read is skipped.
                 if(clustdbUtils.isRunning(localInstances[i]))
                 {
                   //also check this instance for credentials.
                   commonAttr.setSID(localInstances[i]);
                   bValid = validateCredentials(m_host.getCredUser(), m_host.getCredPw(),
                                                "SYSDBA", m_host.getCredService(), false );

                   if(bValid)
                   {
                     opsAttr.setLocalInstanceName(localInstances[i]);
                     break;
                   }
                 }
             }
             catch(DatabaseException e)
             {
             }
           }
         }
    }
    catch (ConfigurationException e)
    {
      Trace.out(e);
    }

    // Restores both the SID and the local instance name, so a failed search does not leave them
    // pointing at the last candidate tried.
    if(!bValid && (originalSID !=null))
    {
       commonAttr.setSID(originalSID);
       opsAttr.setLocalInstanceName(originalSID);
    }

    Trace.out("2.updateLocalInstance: SID="+commonAttr.getSID()+" localSID="+opsAttr.getLocalInstanceName());

   return bValid;
 } // end of updateLocalInstance


  private String[] getFiles(String list )
  {
    // make it generic so that it can return all the files from the line.
    StringTokenizer st = new StringTokenizer(list, SEPARATOR);
    // Splits on commas and trims each token. Empty tokens are dropped by StringTokenizer, so
    // "a,,b" gives ["a", "b"] and an empty string gives an empty array.
    String [] files = new String[st.countTokens()];
    for(int i=0; st.hasMoreTokens(); i++)
    {
     files[i] = st.nextToken().trim();
    }
    return files;
  } // end of getFiles

  public boolean validateSPFile(String spFile, boolean bShow)
  {
      // Checks the SPFile location after variable substitution. On raw storage, or when the path
      // itself is raw, it must be a valid raw device of the size given by 5 with unit 4. Single
      // instance on a file system passes. A cluster needs more than one node and a folder shared
      // by all of them. Messages are shown only when bShow is true.
      Trace.out("The SPFILE=" + spFile);
      try
      {
        String file = m_host.getCommonAttributes().replaceVariables(spFile);
        if (m_host.useRawDevices() ||  m_host.getClusterUtils().isRaw(file.trim()) )
        {

          if (ClusterUtils.validateRawDevice(file.trim()))
          {
            Trace.out("The SPFILE " + file + " is on a valid raw device");
            if (!m_host.validateRawDeviceSize(file, 5L, (short) 4))
            {
              return (false);
            }
          }
          else
          {
            Trace.out("The SPFILE " + file + " is NOT on a valid raw device");
            if( bShow )
            {
                String [] args = {BackendResource.getBackendResource().getStringResource().getString ("SPFILE"),
                                  file};

                m_host.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("RAW_DEVICE_INVALID_FILE"), args));
            }
            return (false);
          }
        }
        else
        {
            if(!m_host.isOPS())
            {
              return true;
            }

            File f = new File(file);
            String[] folders = new String[1];
            folders[0] = f.getParent();

            String[] nodeNames = ((CommonOPSAttributes) m_host.getCommonAttributes().getOPSAttributes()).getNodeNames();

            // A node list of one entry returns false without a message. A null list goes on to the
            // shared-folder check.
            if(nodeNames != null && nodeNames.length <= 1)
            {
              Trace.out("Nodelist length=1, shared spfile = false");
              return false;
            }
            else
            {
              // Spfile is shared for cluster file system only
              boolean bSPShared = true;

              // check if sp file is shared.
              bSPShared = ClusterUtils.isShared(folders, nodeNames);
              Trace.out("SP file=" + folders[0] + ", shared = " + bSPShared);
              return bSPShared;
            }
        }
      }
      catch (SharedDeviceException e)
      {
          if( bShow )
          {
              String [] args = {spFile,
                                e.getMessage() };

              m_host.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("INVALID_SPFILE_LOCATION"), args));
          }
          return (false);
      }
      catch (RawDeviceException e)
      {
        if( bShow )
        {
            String [] args = {BackendResource.getBackendResource().getStringResource().getString ("SPFILE"),
                              spFile, e.getMessage()};


            m_host.getMessageHandler().showMessage(MessageFormat.format(m_rbundle.getString("CANNOT_VALIDATE_RAW_DEVICE"), args));
        }
        return (false);
      }
      catch (VariableFormatException formatEx)
      {
        if( bShow )
            m_host.getMessageHandler().showMessage(formatEx.getMessage());
        return(false);
      }
      catch (VariableNotFoundException notDefEx)
      {
        if( bShow )
            m_host.getMessageHandler().showMessage(notDefEx.getMessage());
        return(false);
      }
      return true;
  }

  public void updateRequiredSpace( Hashtable spaceMap, String path, long size, short fileSizeUnit)
  {
      // Only ASM paths, starting with "+", are counted. The disk group name runs from after the
      // "+" to the first "/", so "+DATA/orcl/x.dbf" gives "DATA".
      if( (path != null) && path.startsWith("+") )
      {
        String dgName = null;
        int pathSep = path.indexOf("/");
        if(pathSep != -1)
        {
          dgName = path.substring(1, pathSep);
        }
        else
        {
          dgName = path.substring(1);
        }
        // Normalize the required space to MB, so that bigger
        // sizes does not overflow the size field and cause failure in validation.
        long sizeInMB = 0;
        // Sizes with unit 4 are added unchanged; others are divided by 1024 with integer division.
        // For example, 2048 becomes 2 and 1000 becomes 0.
        if(fileSizeUnit == 4)
        {
          sizeInMB = size;
        }
        else
        {
          sizeInMB = size/1024;
        }
        Long currSize = (Long)spaceMap.get( dgName );
        if(currSize == null)
        {
            currSize = new Long(sizeInMB);
        }
        else
        {
          currSize = new Long( currSize.longValue() + sizeInMB );
        }
        spaceMap.put( dgName, currSize );
      }
  }

  public boolean validateASMDiskSpace()
  {
      // Totals the space each ASM disk group needs for control files (outside add-instance), data
      // files (clone or template) and redo members. Each total is compared with the group's free
      // size, and a shortage triggers a prompt with the same reply handling as validateFiles.
      boolean retVal = true;

      StorageAttributes storageAtributes = (StorageAttributes) m_host.getStorageAtributes();
      Hashtable diskSpaceMap = new Hashtable(3);
      ASMInstance asmInstance = ASMInstance.getInstance(m_host);

      if(!m_host.isModeSet(Host.ADD_INSTANCE_MODE))
      {
        VbogControlfileAttributes controlAttr =
        (VbogControlfileAttributes) storageAtributes.getAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile",
                                                                  StorageAttributes.CONTROL_FILE_NAME);

        VbogControlfileImagesList imageList = controlAttr.images;
        for (int i = 0; i < imageList.size(); i++)
        {
          VbogControlfileImage image = (VbogControlfileImage) imageList.elementAt(i);
          // Just using 5 here as we need just disk group and not size of file
          updateRequiredSpace(diskSpaceMap, image.diskgroup, 5L, (short) 4);
        }

      }
      // For clone templates add the clone files
      if(m_host.isModeSet(Host.CLONE_DB_CREATION_MODE))
      {
        CloneAttributes cloneAttr = m_host.getCloneAttributes();
        for(int i =0; i<cloneAttr.m_datafiles.size(); i++)
        {
          CloneDatafileAttributes datafile = (CloneDatafileAttributes)cloneAttr.m_datafiles.elementAt(i);
          // Clone sizes are converted through BigDecimal and passed with unit 4, so they are added
          // without scaling.
          updateRequiredSpace(diskSpaceMap, datafile.m_filepath, (new BigDecimal(datafile.m_size)).longValue(), (short) 4);
        }
        for(int i =0; i<cloneAttr.m_tempfiles.size(); i++)
        {
          CloneTempfileAttributes tempfile = (CloneTempfileAttributes)cloneAttr.m_tempfiles.elementAt(i);
          updateRequiredSpace(diskSpaceMap, tempfile.m_filepath, (new BigDecimal(tempfile.m_size)).longValue(), (short) 4);
        }
        for(int i =0; i<cloneAttr.m_transportableDatafiles.size(); i++)
        {
          CloneDatafileAttributes datafile = (CloneDatafileAttributes)cloneAttr.m_transportableDatafiles.elementAt(i);
          updateRequiredSpace(diskSpaceMap, datafile.m_filepath, (new BigDecimal(datafile.m_size)).longValue(), (short) 4);
        }
      }
      else
      {

        storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile");

        // Template data files contribute their own size and unit, and only when their disk group
        // path starts with "+".
        VboAttributesObject [] dataFileObjs =
        storageAtributes.getAttributeList("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile");

          for (int i = 0; i < dataFileObjs.length; i++)
          {
            VbogDatafileAttributes dataFile =
                (VbogDatafileAttributes)dataFileObjs[i];


            Trace.out("name="+dataFile.name+"diskgroup ="+dataFile.diskgroup+" size="+dataFile.size+" unit="+dataFile.sizeUnit);

            updateRequiredSpace( diskSpaceMap, dataFile.diskgroup, dataFile.size, dataFile.sizeUnit );
          }
      }

      VboAttributesObject [] attrRedoObjs =
      storageAtributes.getAttributeList("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");

      for (int i = 0; i < attrRedoObjs.length; i++)
      {
        VbogRedoLogGroupAttributes redoAttr =
        (VbogRedoLogGroupAttributes)attrRedoObjs[i];

        try
        {
        VbogRedoLogGroupImpl redoLogGr =
        (VbogRedoLogGroupImpl) (Object) m_host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoAttr.name);

           VbogRedoLogMember members[] = redoLogGr.getMembers();
           Trace.out("members.length = " + members.length);


        for (int j = 0; j < members.length; j++)
        {

            Trace.out("members["+j+"]="+members[j].diskgroup + " size=" + redoAttr.fileSize + " unit=" + redoAttr.fileSizeUnit);

            updateRequiredSpace( diskSpaceMap, members[j].diskgroup, redoAttr.fileSize, redoAttr.fileSizeUnit);
          }
        }
        catch (VboInsufficientInitException e1)
        {
          // A redo group whose implementation is not ready adds nothing and the loop moves on.
          continue;
        }
      }

    // Now verify if sufficient space exists or not.
    Enumeration enumDGs = diskSpaceMap.keys();
       String mesg = "";
       ResourceBundle rbundle = BackendResource.getBackendResource().
                          getMessageResource();
    while( enumDGs.hasMoreElements() )
    {
      String dgName = (String)enumDGs.nextElement();

      long requiredSpace = ((Long)diskSpaceMap.get( dgName )).longValue();

      // Disk groups not found in the ASM instance's map are skipped, so only known groups can be
      // reported short.
      DiskGroup dg =  (DiskGroup)asmInstance.m_diskGroupMap.get( dgName );

      if(dg != null)
      {
        long availableSpace = dg.getFreeSize().longValue();

        Trace.out("availableSpace=" + availableSpace + " requiredSpace=" + requiredSpace);

        if(availableSpace < requiredSpace)
        {

          String [] values = new String[3];
          values[0] = dgName;
          values[1] = Long.toString(requiredSpace);
          values[2] = Long.toString(availableSpace);

          if(mesg.equals(""))
          {
             mesg = rbundle.getString("INSUFFICIENT_DISK_SPACE");
          }
          mesg = mesg + "\n" + MessageFormat.format( rbundle.getString("INSUFFICIENT_SPACE_BY_DISKGROUP"), values);
        }
      }
    } // two options here: ask space allocation again.

        if(!mesg.equals("") )
        {
          mesg = mesg + "\n \n" + rbundle.getString("ASK_MORE_DISKGROUP_SPACE");
          // A reply of 3 rejects and 2 accepts. A reply of 6 reloads the disk groups and runs the
          // whole check again, so space added meanwhile is seen. Any other reply keeps true.
          int result = m_host.getMessageHandler().showMessage(mesg,
                                                              1,
                                                              12,
                                                              3);
          if(result == 3)
            retVal = false;

          if(result == 2)
            retVal = true;

          if(result == 6)
          {
            asmInstance.loadDiskGroups();
            retVal = validateASMDiskSpace();
          }
        }

        return retVal;
  } // end of asm calculation

}
