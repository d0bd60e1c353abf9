/*
 * Reads the structure and settings of an existing database through an auto-commit SQL session and
 * copies them into the host's attribute holders: selected options, init parameters, character
 * sets, archive mode, tablespaces, datafiles, control files, rollback segments and redo log
 * groups. The no-argument getConnection() must run first, because the loader methods all query
 * m_session. releaseSession() then writes the storage attributes back to the host and closes the
 * session. Most loaders list object names with one query, ask the server object factory for the
 * existing object under each name, take its current attributes and store them in
 * StorageAttributes. When the host's OFA-in-template flag is set, file paths are replaced by
 * variable-marked folders, and getSpFile turns a server parameter file path into the same variable
 * form.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.util.Locale;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileImpl;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogDatafileImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentAttributes;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentImpl;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vbo.vbog._tie_VbogControlfile;
import oracle.sysman.vbo.vbog._tie_VbogDatafile;
import oracle.sysman.vbo.vbog._tie_VbogRedoLogGroup;
import oracle.sysman.vbo.vbog._tie_VbogRollbackSegment;
import oracle.sysman.vbo.vbog._tie_VbogTablespace;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxTargetCredentials;

public class DatabaseAttributes
{
  /**
   * Class names passed to getExistingObject; each loader casts the returned object to the matching
   * _tie_ wrapper, so a constant and the cast that follows its use must name the same type.
   */
  private static final String TABLESPACE_CLASS = "oracle.sysman.vbo.vbog.VbogTablespace";
  private static final String DATAFILE_CLASS = "oracle.sysman.vbo.vbog.VbogDatafile";
  private static final String ROLLBACKSEGMENT_CLASS = "oracle.sysman.vbo.vbog.VbogRollbackSegment";
  private static final String REDOLOGGROUP_CLASS = "oracle.sysman.vbo.vbog.VbogRedoLogGroup";
  private static final String CONTROLFILE_CLASS = "oracle.sysman.vbo.vbog.VbogControlfile";
  /**
   * Static, so every new instance replaces the SQL engine seen by all instances, including
   * sessions opened later by older ones.
   */
  protected static VdbSessionFactory m_sqlEngine;
  /**
   * Stays null until the no-argument getConnection() assigns it; bounceParameter reassigns it once
   * for each instance it visits.
   */
  protected VdbAutoCommitSession m_session = null;
  /**
   * Role sent with the host's stored credentials by the no-argument getConnection(); the empty
   * default is passed through unchanged.
   */
  private String m_role = "";
  private ServerObjectFactory m_vboServer;
  protected Host m_host;
  /**
   * Taken from the host at construction and handed back to it in releaseSession(); the loaders add
   * tablespaces, datafiles and keyed attributes to this object.
   */
  private StorageAttributes m_storageAttributes;


  /**
   * Captures the factory's SQL engine into the shared static field and the host's current storage
   * attributes, so the storage object must be set on the host before construction.
   */
  public DatabaseAttributes(ServerObjectFactory vboServer, Host host)
  {
    m_vboServer = vboServer;
    m_sqlEngine = m_vboServer.getSqlEngine();
    m_host = host;
    m_storageAttributes = host.getStorageAtributes();
  }


  public void setRole(String role)
  {
    m_role = role;
  }


  public StorageAttributes getStorageAttributes()
  {
    return m_storageAttributes;
  }


  /**
   * Writes the storage attributes back to the host before anything else, even when no session was
   * opened. Lost-connection and SQL errors raised on close go to the host's message handler and
   * are not rethrown.
   */
  public void releaseSession()
  {
    m_host.setStorageAtributes(m_storageAttributes);

    try
    {
      if (m_session != null)
      {
        m_session.close();
      }
    }
    catch (VdbLostConnectionException e)
    {
      m_host.getMessageHandler().showMessage(e.reason);
    }
    catch (VdbSQLException e)
    {
      m_host.getMessageHandler().showMessage(e.reason);
    }
  }


  /**
   * Opens a separate session from explicit credentials and the default locale string, without
   * touching m_session; the caller owns the returned session and must close it.
   */
  public VdbAutoCommitSession getConnection(String userName, String password, String role, String service) throws VdbLostConnectionException, VdbSQLException
  {
    VxxTargetCredentials credentials = new VxxTargetCredentials(userName, password, service, role, Locale.getDefault().toString());
    VdbAutoCommitSession session = m_sqlEngine.getAutoCommitSession(credentials);
    return session;
  }


  /**
   * Builds credentials from the host's stored user, password and service plus m_role, replaces
   * m_session, and reports whether the engine returned a session.
   */
  public boolean getConnection() throws VdbLostConnectionException, VdbSQLException
  {
    VxxTargetCredentials cred = new VxxTargetCredentials(m_host.getCredUser(), m_host.getCredPw(), m_host.getCredService(), m_role, Locale.getDefault().toString());
    m_session = m_sqlEngine.getAutoCommitSession(cred);

    if (m_session != null)
    {
      return true;
    }
    return false;
  }


  /**
   * For each option known to the step manager, records whether it is installed and, if so, which
   * tablespace it uses. The detection SQL depends on the server version: generateDetectOption for
   * 8.1.5 or later, generateDetectOption0 below that. When an option yields no detection query,
   * its selection flag is left as it was before this call and is still used for the tablespace
   * lookup.
   */
  public void getDBOptionAttributes() throws VdbLostConnectionException, VdbSQLException
  {

    DatabaseOption[] dbOptions = m_host.getStepManager().getAllOptions();
    DBOptionAttributes attr = m_host.getDBOptionAttributes();

    for (int i = 0; i < dbOptions.length; i++)
    {
      String sqlQuery;

      // detect if an option is selected

      if (m_session.compareDatabaseProductVersionTo("8.1.5") >= 0)
      {
        sqlQuery = dbOptions[i].generateDetectOption();
      }
      else
      {
        sqlQuery = dbOptions[i].generateDetectOption0();
      }

      if (sqlQuery != null)
      {
        try
        {
          String[][] result = m_session.executeQuery(sqlQuery);
          boolean selected = false;

          // The option counts as selected when the first cell is anything but "0". For example, a
          // count of "3" selects it, while "0" or an empty result leaves it unselected.
          if ((result != null) && (result.length > 0) && (result[0].length > 0))
          {
            if (!result[0][0].equals("0"))
            {
              selected = true;
            }
          }

          attr.setOptionSelected(selected, dbOptions[i].getID());
        }
        catch (VdbSQLException e)
        {
          // A failing detection query marks the option unselected instead of aborting the scan of
          // the remaining options.
          attr.setOptionSelected(false, dbOptions[i].getID());
        }
      }

      // detect tablespace names

      if (attr.isOptionSelected(dbOptions[i].getID()))
      {

        // Only the first cell of the tablespace query is kept; errors from this query are ignored
        // and leave the option tablespace unset.
        sqlQuery = dbOptions[i].getTablespaceNameSQLQuery();

        if (sqlQuery != null)
        {
          try
          {
            String[][] result = m_session.executeQuery(sqlQuery);

            if ((result != null) && (result.length > 0) && (result[0].length > 0))
            {
              m_storageAttributes.setOptionTablespace(dbOptions[i].getID(), result[0][0]);
            }
          }
          catch (VdbSQLException e)
          {
          }
        }
      }
    }
  }


  public void getInitParamAttributes() throws VdbLostConnectionException, VdbSQLException
  {
    // Read once and reused below for the dump destinations and the archive and recovery
    // destinations.
    boolean bOFAEnabled = m_host.isOFAInTemplateEnabed();

    //  Obtain all the Oracle Init Parameters from V$PARAMETER table

    String sqlQuery = (m_host.isOPS()) ? "SELECT substr(name, 0, 512), substr(value, 0, 512) FROM v$parameter WHERE isdefault='FALSE' AND name!='local_listener' AND " +
        "name!='ifile' AND name!='spfile' AND name!='control_files' AND name!='instance_name' AND " +
        "name!='service_names' AND name!='event' ORDER BY name" :
        "SELECT substr(name, 0, 512), substr(value, 0, 512) FROM v$parameter WHERE isdefault='FALSE' AND " +
        "name!='local_listener' AND name!='ifile' AND name!='spfile' AND name!='control_files' AND " +
        "name!='db_name' AND name!='instance_name' AND name!='service_names' AND " +
        "name!='db_domain' AND name!='db_unique_name' AND name!='event' " +
            "ORDER BY name";
    // Both queries return only non-default parameters, with names and values cut to 512
    // characters, and skip listener, ifile, spfile, control files, instance name, service names
    // and event. The cluster (OPS) form keeps db_name, db_domain and db_unique_name, while the
    // single-instance form drops them too.
    String[][] result = m_session.executeQuery(sqlQuery);

    InitParamAttributes initAtributes = m_host.getInitParamAttributes();

    // Cleared before the rows are applied; local_listener is excluded from both queries, so no row
    // here turns the flag back on.
    initAtributes.setLocalListenerEntry(false);
    CommonAttributes commAttr = m_host.getCommonAttributes();
    DBParameter param = null;

    if ((result != null) && (result.length > 0) && (result[0].length > 0))
    {
      for (int i = 0; i < result.length; i++)
      {
        // Only names that InitParamAttributes already knows are updated; rows for unknown
        // parameters are skipped.
        param = initAtributes.getDBParameter(result[i][0]);

        if (param != null)
        {
          // In cluster mode the per-instance parameters are excluded from the shared set; their
          // values are loaded per instance further down in this method.
          if (m_host.isOPS())
          {
            if (param.getName().equalsIgnoreCase("thread") ||
                param.getName().equalsIgnoreCase("instance_name") ||
                param.getName().equalsIgnoreCase("instance_number") ||
                param.getName().equalsIgnoreCase("local_listener") ||
                param.getName().equalsIgnoreCase("undo_tablespace"))
            {
              param.setInclude(false);
            }
            else if (param.getName().equalsIgnoreCase("rollback_segments"))
            {
              param.setInclude(false);
            }
          }

          // The value is parsed even for parameters just excluded, so the stored value still
          // reflects the database.
          param.parseNsetValue(result[i][1]);

          // With OFA, the four dump and audit destinations are replaced by variable-marked folders
          // rather than the source database's paths.
          if (bOFAEnabled == true)
          {
            if (param.getName().equalsIgnoreCase("user_dump_dest"))
            {
              param.setValue(m_host.getCommonAttributes().getUDumpFolderInVars());
            }
            else
              if (param.getName().equalsIgnoreCase("background_dump_dest"))
              {
                param.setValue(m_host.getCommonAttributes().getBDumpFolderInVars());
              }
              else
                if (param.getName().equalsIgnoreCase("core_dump_dest"))
                {
                  param.setValue(m_host.getCommonAttributes().getCDumpFolderInVars());
                }
                else
                  if (param.getName().equalsIgnoreCase("audit_file_dest"))
                  {
                    param.setValue(m_host.getCommonAttributes().getADumpFolderInVars());
                  }
          }
        }
      }
    }

    // Per-instance values come from v$spparameter rows whose sid is not '*' when an SPFILE is
    // used, and otherwise from gv$parameter joined to gv$instance for six instance-specific names.
    // Column 0 is the instance identifier, 1 the name and 2 the value. A pair not known to
    // InitParamAttributes is added as a new OPS parameter.
    if (m_host.isOPS())
    {
      if (initAtributes.useSPFile())
      {
        Trace.out("sqlQuery=SELECT unique substr(sid, 0, 512),  substr(name, 0, 512) name, substr(value, 0, 512) FROM v$spparameter WHERE sid!='*' ORDER BY name");
        result = m_session.executeQuery("SELECT unique substr(sid, 0, 512),  substr(name, 0, 512) name, substr(value, 0, 512) FROM v$spparameter WHERE sid!='*' ORDER BY name");
      }
      else
      {
        Trace.out("sqlQuery=SELECT substr(instance_name, 0, 512), substr(name, 0, 512), substr(value, 0, 512) FROM gv$parameter, gv$instance WHERE name in('thread','instance_name','instance_number', 'rollback_segments','local_listener','undo_tablespace') AND isdefault='FALSE' and gv$instance.inst_id = gv$parameter.inst_id ORDER BY name");
        result = m_session.executeQuery("SELECT substr(instance_name, 0, 512), substr(name, 0, 512), substr(value, 0, 512) FROM gv$parameter, gv$instance WHERE name in('thread','instance_name','instance_number', 'rollback_segments','local_listener','undo_tablespace') AND isdefault='FALSE' and gv$instance.inst_id = gv$parameter.inst_id ORDER BY name");
      }

      if ((result != null) && (result.length > 0) && (result[0].length > 0))
      {
        for (int i = 0; i < result.length; i++)
        {
          param = initAtributes.getDBParameter(result[i][0], result[i][1]);

          if (param != null)
          {
            param.setValue(result[i][2]);
          }
          else
          {
            initAtributes.addOPSParameter(result[i][0], result[i][1], result[i][2]);
          }

          Trace.out("----setting the value of " + result[i][0] + "." + result[i][1] + " to " + result[i][2]);
        }
      }
    }

    // route the XDB dispatchers entry through variables

    if (initAtributes.isMTSForXDBConfigured())
    {

      // Rewrites the dispatchers value through variables; this path expects the dispatchers
      // parameter to exist whenever MTS for XDB is configured.
      param = initAtributes.getDBParameter("dispatchers");

      String varDisp = commAttr.getXDBDispatcherInVars(param.getStringValue());
      param.setValue(varDisp);
    }

    // An included db_block_buffers entry is swapped for db_cache_size in megabytes. For example, a
    // buffer cache that getBufferCacheInMB reports as 64 leaves db_block_buffers excluded and
    // db_cache_size included with the value 64 and unit MB.
    param = initAtributes.getDBParameter("db_block_buffers");

    if (param.isInclude())
    {
      int buffCache = initAtributes.getBufferCacheInMB();

      param.setInclude(false);

      param = initAtributes.getDBParameter("db_cache_size");
      param.setUnit(DBParameter.UNIT_MB);
      param.setValue(buffCache);
      param.setInclude(true);
    }

    // If OFA is selected then the archive destination entries
    // should point to variable controlled entries

    if (bOFAEnabled == true)
    {

      // LOG_ARCHIVE_DEST_1,...,LOG_ARCHIVE_DEST_n

      for (int i = 0; i < initAtributes.m_nTotalArchiveDests; i++)
      {
        // Each included archive destination keeps only the last component of its location, placed
        // under the datafile folder variable. For example, a location of /u01/arch/orcl becomes
        // 'LOCATION=' plus the folder variable plus orcl, with the quotes kept.
        param = initAtributes.getDBParameter(InitParamAttributes.getArchiveDestName(i));

        if (param != null)
        {
          if (param.isInclude())
          {
            String value = InitParamAttributes.getArchDestinationFromParam(param.getStringValue());

            if (value != null)
            {
              File dir = new File(value);
              param.setValue("'LOCATION=" + commAttr.getDatafileFolderInVars() + dir.getName() + "'");
            }
          }
        }
      }

      // LOG_ARCHIVE_DEST

      param = initAtributes.getDBParameter("log_archive_dest");

      if ((param != null) && (param.isInclude()))
      {
        // Same last-component rewrite for the single archive destination, without the LOCATION=
        // wrapper or quotes.
        File dir = new File(param.getStringValue());
        param.setValue(commAttr.getDatafileFolderInVars() + dir.getName());
      }

      // LOG_ARCHIVE_DUPLEX_DEST

      param = initAtributes.getDBParameter("log_archive_duplex_dest");

      if ((param != null) && (param.isInclude()))
      {
        // Same rewrite for the duplex archive destination.
        File dir = new File(param.getStringValue());
        param.setValue(commAttr.getDatafileFolderInVars() + dir.getName());
      }

      // database area and recovery area

      param = initAtributes.getDBParameter("db_create_file_dest");

      if ((param != null) && (param.isInclude()))
      {
        File dir = new File(param.getStringValue());
        // The whole database area path is replaced by the database area variable; nothing of the
        // original path is kept.
        param.setValue(commAttr.getDatabaseAreaInVars());
      }

      param = initAtributes.getDBParameter("db_recovery_file_dest");

      if ((param != null) && (param.isInclude()))
      {
        File dir = new File(param.getStringValue());
        // The recovery area path is likewise replaced entirely by its variable.
        param.setValue(commAttr.getRecoveryAreaInVars());
      }
    }

    // Get NLS_CHARACTERSET from the sys.props$ properties table

    sqlQuery = "SELECT name, value$ from sys.props$";
    // Scans every property row and keeps only the two character set entries; any other property is
    // ignored.
    result = m_session.executeQuery(sqlQuery);

    if ((result != null) && (result.length > 0) && (result[0].length > 0))
    {
      for (int i = 0; i < result.length; i++)
      {
        if (result[i][0].equals("NLS_CHARACTERSET"))
        {
          m_host.getInitParamAttributes().setCharacterSet(result[i][1]);
        }
        else
        {
          if (result[i][0].equals("NLS_NCHAR_CHARACTERSET"))
          {
            m_host.getInitParamAttributes().setNationalCharacterSet(result[i][1]);
          }
        }
      }
    }

    //Detect if the database is running in Archivelog mode

    sqlQuery = "select LOG_MODE from v$database";
    // Archive mode becomes true if any row reads ARCHIVELOG; an empty result or any other mode,
    // such as NOARCHIVELOG, gives false.
    result = m_session.executeQuery(sqlQuery);
    boolean bArchMode = false;

    if ((result != null) && (result.length > 0) && (result[0].length > 0))
    {
      for (int i = 0; i < result.length; i++)
      {
        if (result[i][0].equals("ARCHIVELOG"))
        {
          bArchMode = true;
        }
      }
    }
    m_host.getInitParamAttributes().setArchiveMode(bArchMode);
  }


  /**
   * Loads every tablespace listed in dba_tablespaces in name order and copies the host's OMF mode
   * into each one's attributes before adding it to storage. With OFA, every datafile of the
   * tablespace is moved under the datafile folder variable and keeps only its base file name.
   */
  public void getTablespaceAttributes() throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    boolean bOFAEnabled = m_host.isOFAInTemplateEnabed();

    String sqlQuery = "SELECT tablespace_name FROM sys.dba_tablespaces ORDER BY 1";
    String[][] result = m_session.executeQuery(sqlQuery);

    VboDBObject obj = null;
    VboAttributesObject attr = null;

    if ((result != null) && (result.length > 0) && (result[0].length > 0))
    {
      boolean bOMFMode = m_host.getInitParamAttributes().isOMFMode();
      Trace.out("bOMFMode=" + bOMFMode);

      for (int i = 0; i < result.length; i++)
      {
        obj = m_vboServer.getExistingObject(TABLESPACE_CLASS, m_session, result[i][0], -1);
        attr = ((VbogTablespaceImpl) ((_tie_VbogTablespace) obj)._delegate()).getCurrent();

        VbogTablespaceAttributes attributes = (VbogTablespaceAttributes) attr;
        attributes.OMFMode = bOMFMode;

        // check to see if we need to change the path of datafile
        if (bOFAEnabled == true)
        {
          String fileDestination = m_host.getCommonAttributes().getDatafileFolderInVars();

          for (int j = 0; j < attributes.datafilesList.size(); j++)
          {
            VbogTablespaceDatafileAttributes datafileAttr = (VbogTablespaceDatafileAttributes) attributes.datafilesList.elementAt(j);

            // Both slash kinds are turned into the local separator so File.getName finds the base
            // name even for paths from another platform. For example, D:\oradata\ORCL\SYSTEM01.DBF
            // read on a Unix host gives SYSTEM01.DBF.
            String fileName = datafileAttr.name.replace('\\', File.separatorChar);
            fileName = fileName.replace('/', File.separatorChar);
            File file = new File(fileName);

            datafileAttr.name = fileDestination + file.getName();
            datafileAttr.filepath = fileDestination;
          }
        }

        // Added after the OFA rewrite, so the stored tablespace carries the rewritten datafile
        // names and paths.
        m_storageAttributes.addTablespace(attributes);
      }
    }
  }


  /**
   * Loads the tablespace named by the undo_tablespace parameter and stores it under the DBCA
   * tablespace key with its own name, instead of going through addTablespace.
   */
  public void getUndoTablespaceAttributes() throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    boolean bOFAEnabled = m_host.isOFAInTemplateEnabed();

    String sqlQuery = "SELECT value FROM v$parameter WHERE name = 'undo_tablespace'";
    String[][] result = m_session.executeQuery(sqlQuery);

    VboDBObject obj = null;
    VboAttributesObject attr = null;

    if ((result != null) && (result.length > 0) && (result[0].length > 0))
    {
      boolean bOMFMode = m_host.getInitParamAttributes().isOMFMode();
      Trace.out("bOMFMode=" + bOMFMode);

      for (int i = 0; i < result.length; i++)
      {
        obj = m_vboServer.getExistingObject(TABLESPACE_CLASS, m_session, result[i][0], -1);
        attr = ((VbogTablespaceImpl) ((_tie_VbogTablespace) obj)._delegate()).getCurrent();

        VbogTablespaceAttributes attributes = (VbogTablespaceAttributes) attr;
        attributes.OMFMode = bOMFMode;

        // Stored before the OFA rewrite below; the rewrite changes fields of this same attributes
        // object.
        m_storageAttributes.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", result[i][0], attributes);

        // check to see if we need to change the path of datafile

        if (bOFAEnabled == true)
        {
          String fileDestination = m_host.getCommonAttributes().getDatafileFolderInVars();

          for (int j = 0; j < attributes.datafilesList.size(); j++)
          {
            VbogTablespaceDatafileAttributes datafileAttr = (VbogTablespaceDatafileAttributes) attributes.datafilesList.elementAt(j);

            // Here the raw name is given to File without separator normalisation, and only the
            // name field is changed; filepath keeps its value.
            File file = new File(datafileAttr.name);
            datafileAttr.name = fileDestination + file.getName();
          }
        }
      }
    }
  }


  /**
   * Loads each control file listed in v$controlfile, sets fixed maximum values, and stores it in
   * storage. With OFA, every image of the control file gets the datafile folder variable as its
   * path, and afterwards the control_files parameter is rebuilt from the storage attributes.
   */
  public void getControlfileAttributes() throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    boolean bOFAEnabled = m_host.isOFAInTemplateEnabed();

    String sqlQuery = "SELECT name FROM v$controlfile";
    String[][] result = m_session.executeQuery(sqlQuery);

    VboDBObject obj = null;
    VboAttributesObject attr = null;

    if ((result != null) && (result.length > 0) && (result[0].length > 0))
    {
      for (int i = 0; i < result.length; i++)
      {
        obj = m_vboServer.getExistingObject(CONTROLFILE_CLASS, m_session, result[i][0], -1);
        attr = ((VbogControlfileImpl) ((_tie_VbogControlfile) obj)._delegate()).getCurrent();

        // add dummy values for maximum number of entities
        // should normally be queried from the DB itself

        ((VbogControlfileAttributes) attr).maxDatafiles = 100;
        ((VbogControlfileAttributes) attr).maxLogfiles = 16;
        ((VbogControlfileAttributes) attr).maxLogMembers = 3;
        ((VbogControlfileAttributes) attr).maxInstances = 8;
        ((VbogControlfileAttributes) attr).maxLogHistory = 1;

        // Every row is stored under the single key StorageAttributes.CONTROL_FILE_NAME rather than
        // under its own file name.
        m_storageAttributes.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", StorageAttributes.CONTROL_FILE_NAME, (VbogControlfileAttributes) attr);

        if (bOFAEnabled == true)
        {
          String fileDestination = m_host.getCommonAttributes().getDatafileFolderInVars();

          // Only each image's path is replaced; image names are left as read.
          for (int j = 0; j < ((VbogControlfileAttributes) attr).images.size(); j++)
          {
            VbogControlfileImage image = ((VbogControlfileAttributes) attr).images.imageAtIndex(j);
            image.filepath = fileDestination;
          }
        }
      }
    }

    if (bOFAEnabled == true)
    {
      // Runs after the loop, so control_files reflects whatever the storage attributes hold at
      // this point; this expects a control_files parameter to exist.
      DBParameter param = m_host.getInitParamAttributes().getDBParameter("control_files");
      param.setValue(m_storageAttributes.getControlFiles());
    }
  }


  /**
   * Loads every datafile and stores it with addDatafile; with OFA, each name is reduced to its
   * base name under the datafile folder variable, and filepath is set to that folder.
   */
  public void getDatafileAttributes() throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    boolean bOFAEnabled = m_host.isOFAInTemplateEnabed();

    String sqlQuery;

    //Getting datafile attributes

    if (m_session.compareDatabaseProductVersionTo("8.1.5") >= 0)
    {
      //Include TEMPFILES in version 8.1.5 and later

      sqlQuery = "SELECT file_name FROM sys.dba_data_files UNION SELECT file_name FROM sys.dba_temp_files";
    }
    else
    {
      sqlQuery = "SELECT file_name FROM sys.dba_data_files ORDER BY 1";
    }

    String[][] result = m_session.executeQuery(sqlQuery);

    VboDBObject obj = null;
    VboAttributesObject attr = null;

    if ((result != null) && (result.length > 0) && (result[0].length > 0))
    {
      for (int i = 0; i < result.length; i++)
      {
        obj = m_vboServer.getExistingObject(DATAFILE_CLASS, m_session, result[i][0], -1);
        attr = ((VbogDatafileImpl) ((_tie_VbogDatafile) obj)._delegate()).getCurrent();

        VbogDatafileAttributes attributes = (VbogDatafileAttributes) attr;

        if (bOFAEnabled == true)
        {
          String fileDestination = m_host.getCommonAttributes().getDatafileFolderInVars();

          // Both slash kinds become the local separator before getName, as in
          // getTablespaceAttributes.
          String fileName = attributes.name.replace('\\', File.separatorChar);
          fileName = fileName.replace('/', File.separatorChar);
          File file = new File(fileName);

          attributes.name = fileDestination + file.getName();
          attributes.filepath = fileDestination;
        }

        m_storageAttributes.addDatafile(attributes);
      }
    }
  }


  public void getRollbackSegmentAttributes() throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    // Keeps only rollback segments that also exist as ROLLBACK segments in dba_segments, excluding
    // SYSTEM, and stores each one by its segment name.
    String sqlQuery = "select s.segment_name from sys.dba_rollback_segs r , sys.dba_segments s where s.segment_type='ROLLBACK' " +
        "and s.segment_name!='SYSTEM' and r.segment_name =s.segment_name ORDER BY 1";
    String[][] result = m_session.executeQuery(sqlQuery);

    VboDBObject obj = null;
    VboAttributesObject attr = null;

    if ((result != null) && (result.length > 0) && (result[0].length > 0))
    {
      for (int i = 0; i < result.length; i++)
      {
        obj = m_vboServer.getExistingObject(ROLLBACKSEGMENT_CLASS, m_session, result[i][0], -1);
        attr = ((VbogRollbackSegmentImpl) ((_tie_VbogRollbackSegment) obj)._delegate()).getCurrent();

        m_storageAttributes.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", result[i][0], (VbogRollbackSegmentAttributes) attr);
      }
    }
  }


  public void getRollbackSegmentAttributes(String instNumber) throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    // Limits the list to one instance's segments; instNumber is placed into the SQL text as is, so
    // it must be a numeric literal.
    String sqlQuery = "SELECT segment_name FROM sys.dba_rollback_segs where segment_name !='SYSTEM' and instance_num = " + instNumber + " ORDER BY 1";
    String[][] result = m_session.executeQuery(sqlQuery);

    VboDBObject obj = null;
    VboAttributesObject attr = null;

    if ((result != null) && (result.length > 0) && (result[0].length > 0))
    {
      for (int i = 0; i < result.length; i++)
      {
        obj = m_vboServer.getExistingObject(ROLLBACKSEGMENT_CLASS, m_session, result[i][0], -1);
        attr = ((VbogRollbackSegmentImpl) ((_tie_VbogRollbackSegment) obj)._delegate()).getCurrent();

        m_storageAttributes.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", result[i][0], (VbogRollbackSegmentAttributes) attr);
      }
    }
  }


  /**
   * Loads every redo log group in v$log, copies the OMF mode into its attributes and stores it by
   * group number; with OFA, each member's path becomes the datafile folder variable. The folder is
   * read before the query whether or not OFA is set.
   */
  public void getRedoLogGroupAttributes() throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    boolean bOFAEnabled = m_host.isOFAInTemplateEnabed();

    String fileDestination = m_host.getCommonAttributes().getDatafileFolderInVars();

    String sqlQuery = "SELECT group# FROM v$log";
    String[][] result = m_session.executeQuery(sqlQuery);

    VboDBObject obj = null;
    VboAttributesObject attr = null;

    if ((result != null) && (result.length > 0) && (result[0].length > 0))
    {
      boolean bOMFMode = m_host.getInitParamAttributes().isOMFMode();
      Trace.out("bOMFMode=" + bOMFMode);

      for (int i = 0; i < result.length; i++)
      {
        obj = m_vboServer.getExistingObject(REDOLOGGROUP_CLASS, m_session, result[i][0], -1);
        attr = ((VbogRedoLogGroupImpl) ((_tie_VbogRedoLogGroup) obj)._delegate()).getCurrent();

        VbogRedoLogGroupAttributes attribute = (VbogRedoLogGroupAttributes) attr;
        attribute.OMFMode = bOMFMode;

        m_storageAttributes.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", result[i][0], attribute);

        if (bOFAEnabled == true)
        {
          for (int j = 0; j < attribute.members.size(); j++)
          {
            VbogRedoLogMember member = attribute.members.memberAtIndex(j);
            member.filepath = fileDestination;
          }
        }
      }
    }
  }


  /**
   * Finds the thread of the named instance in V$THREAD and loads only that thread's redo log
   * groups. When no thread row is found the method returns without storing anything, and only the
   * first thread row is used.
   */
  public void getRedoLogGroupAttributes(String instName) throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    boolean bOFAEnabled = m_host.isOFAInTemplateEnabed();

    String fileDestination = m_host.getCommonAttributes().getDatafileFolderInVars();

    // instName is placed between quotes in the SQL text, so it must not itself contain a quote.
    String sqlQuery = "SELECT THREAD# FROM V$THREAD WHERE INSTANCE = '" + instName + "'";
    Trace.out("thread query SQL = " + sqlQuery);

    String[][] threadNum = m_session.executeQuery(sqlQuery);

    if ((threadNum != null) && (threadNum.length > 0) && (threadNum[0].length > 0))
    {
      Trace.out(instName + "==>" + threadNum[0][0]);
    }
    else
    {
      return;
    }

    // If the thread query returns no rows, the method has already returned above without loading
    // any redo log groups.
    sqlQuery = "SELECT GROUP# FROM V$LOG WHERE THREAD# = " + threadNum[0][0];

    String[][] result = m_session.executeQuery(sqlQuery);

    VboDBObject obj = null;
    VboAttributesObject attr = null;

    if ((result != null) && (result.length > 0) && (result[0].length > 0))
    {
      for (int i = 0; i < result.length; i++)
      {
        obj = m_vboServer.getExistingObject(REDOLOGGROUP_CLASS, m_session, result[i][0], -1);
        attr = ((VbogRedoLogGroupImpl) ((_tie_VbogRedoLogGroup) obj)._delegate()).getCurrent();

        m_storageAttributes.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", result[i][0], (VbogRedoLogGroupAttributes) attr);

        if (bOFAEnabled == true)
        {
          VbogRedoLogGroupAttributes attribute = (VbogRedoLogGroupAttributes) attr;

          for (int j = 0; j < attribute.members.size(); j++)
          {
            VbogRedoLogMember member = attribute.members.memberAtIndex(j);
            // Member paths are rewritten unless the host has the add-instance and delete-instance
            // modes both set at once.
            if (!(m_host.isModeSet(Host.ADD_INSTANCE_MODE) && m_host.isModeSet(Host.DELETE_INSTANCE_MODE)))
            member.filepath = fileDestination;
          }
        }
      }
    }
  }


  /**
   * Returns the highest group number plus one as text; for groups 1, 2 and 3 it returns "4". A
   * result with no rows raises VdbSQLException.
   */
  public String getNextRedoLogGroup() throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    String sqlQuery = "SELECT MAX(group#) + 1 FROM v$log";

    Trace.out("Trying to execute sqlQuery = " + sqlQuery);
    String[][] result = m_session.executeQuery(sqlQuery);

    if ((result != null) && (result.length > 0))
    {
      Trace.out("Next Redo Log Group = " + result[0][0]);
      return result[0][0];
    }
    else
    {
      Trace.out("Could not get Next Redo Log Group");
      throw new VdbSQLException();
    }
  }


  /**
   * For each instance name, resolves its net service alias, points the host's credential service
   * at it, connects, reads the parameter's current value and sets it again with ALTER SYSTEM.
   * Returns true if at least one instance succeeded, and false for a null or empty list. Errors
   * for one instance are traced and the loop moves on; the host keeps the last alias that was
   * resolved.
   */
  public boolean bounceParameter(String[] instances, String param)
  {
    boolean status = false;

    if ((instances == null) || (instances.length == 0))
    {
      return status;
    }

    String aliasValue = null, sqlQuery1 = "SELECT VALUE FROM V$PARAMETER WHERE NAME = '" + param + "'";
    String sqlQuery2 = null;
    String[][] result = null;

    for (int i = 0; i < instances.length; i++)
    {
      try
      {
        aliasValue = m_host.getNetworkUtil().getNetServiceNameValue(instances[i]);

        if (aliasValue != null)
        {
          Trace.out("bounceParameter: url = " + aliasValue);
          m_host.setCredService(aliasValue);
          getConnection();

          Trace.out("Connected to instance = " + instances[i]);

          Trace.out("Trying to execute sqlQuery = " + sqlQuery1);
          result = m_session.executeQuery(sqlQuery1);

          if ((result != null) && (result.length > 0))
          {
            // The value is inserted unquoted; for example, open_cursors with value 300 gives ALTER
            // SYSTEM SET open_cursors = 300.
            sqlQuery2 = "ALTER SYSTEM SET " + param + " = " + result[0][0];
            Trace.out("Trying to execute sqlQuery = " + sqlQuery2);
            m_session.executeDDL(sqlQuery2);
            status = true;
          }
        }
      }
      catch (Exception e)
      {
        Trace.out(e);
      }
      finally
      {
        // Runs for every instance, including ones whose alias was null, so the storage attributes
        // are written back to the host on each pass.
        releaseSession();
      }
    }

    return status;
  }


  /**
   * Sets the SPFILE name and turns SPFILE use on only when the spfile parameter has a non-blank
   * value that getSpFile can map; a failing query is traced and treated as no SPFILE.
   */
  public void updateSPFileInfo() throws VxxClassNotFoundException, VxxInstantiationException, VxxIllegalAccessException, VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    String[][] result = null;

    try
    {
      result = m_session.executeQuery("select value from v$parameter where name='spfile'");
    }
    catch (Exception e)
    {
      Trace.out("Got an exception: " + e.getMessage());
      Trace.out(e);
    }

    boolean bUseSpFile = false;
    CommonAttributes commAttr = m_host.getCommonAttributes();
    InitParamAttributes initAttr = m_host.getInitParamAttributes();

    if ((result != null) && (result.length > 0) && (result[0].length > 0) && (result[0][0].trim().length() > 0))
    {
      String name = getSpFile(result[0][0], commAttr, m_host.isOFAInTemplateEnabed());

      if (name != null)
      {
        initAttr.setSPFile(name);
        bUseSpFile = true;
      }
    }

    initAttr.setUseSPFile(bUseSpFile);
  }


  /**
   * Turns a server parameter file path into variable form. A leading ? becomes the ORACLE_HOME
   * marker, and a lone ? gives null. The first @ becomes the SID marker. For example,
   * ?/dbs/spfile@.ora becomes the ORACLE_HOME marker, then /dbs/spfile, the SID marker and .ora.
   * With OFA, the mapped path is discarded and replaced by ORACLE_HOME, the OS default init
   * directory and spfile plus the SID marker plus .ora.
   */
  public static String getSpFile(String name, CommonAttributes commAttr, boolean bUseOFA)
  {
    if (name == null)
    {
      return name;
    }

    name = name.trim();

    if (name.startsWith("?"))
    {
      if (name.length() > 1)
      {
        name = CommonAttributes.getVariableWithMarkers("ORACLE_HOME") + name.substring(1);
      }
      else
      {
        name = null;
      }
    }

    if (name != null)
    {
      int sidIndex = name.indexOf('@');

      if (sidIndex != -1)
      {
        // Both branches put the SID marker in place of the @; the else branch covers an @ that is
        // the last character.
        if ((name.length() - 1) != sidIndex)
        {
          name = name.substring(0, sidIndex) + CommonAttributes.getVariableWithMarkers("SID") +
              name.substring(sidIndex + 1);
        }
        else
        {
          name = name.substring(0, sidIndex) + CommonAttributes.getVariableWithMarkers("SID");
        }
      }

      if (bUseOFA == true)
      {
        File file = new File(name);
        OsUtils osUtil = OsUtilsBase.getOsUtils();
        name = CommonAttributes.getVariableWithMarkers("ORACLE_HOME") +
            CommonAttributes.FILE_SEPARATOR +
            osUtil.getDefaultInitDirName() +
            CommonAttributes.FILE_SEPARATOR +
            "spfile" + CommonAttributes.getVariableWithMarkers("SID") + ".ora";
      }
    }

    return name;
  }
}
