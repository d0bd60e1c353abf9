/*
 * Prepares rollback segments in a new tablespace and undoes that work on revert. execute creates
 * the optional tablespace and stops if an undo tablespace was created. Otherwise it takes every
 * existing non-SYSTEM segment offline, creates each requested segment that is missing, brings the
 * requested ones online and registers those statements as set-up SQL on the Database. execute also
 * prepares the offline statements that postExecute(StepContext) runs before it drops the
 * tablespace and unregisters the set-up SQL. The no-argument postExecute only returns the same
 * cleanup as script text.
 */
package oracle.sysman.assistants.dbma.backend.storage;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.util.SQLRunner;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class RollbackSegment {

  private boolean m_bRevert;

  private String[] m_rollbackSegments;

  private Tablespace m_newTablespace;
  private SQLRunner m_rbsQueries;
  private SQLRunner m_rbsOfflineQueries;
  /**
   * The count query returns one row. A value of "0" means no online PUBLIC segment exists in
   * SYSTEM, which triggers creation of the temporary ODMA_TEMP_RBS01.
   */
  private static final String sCHECK_PUBLIC_RBS_IN_SYSTEM = "select count(*) from dba_rollback_segs where tablespace_name='SYSTEM' and owner='PUBLIC' and status='ONLINE';";
  private static final String sCREATE_PUBLIC_RBS_IN_SYSTEM = "CREATE PUBLIC ROLLBACK SEGMENT ODMA_TEMP_RBS01 TABLESPACE SYSTEM;";
  private static final String sALTER_PUBLIC_RBS_ONLINE = "alter rollback segment ODMA_TEMP_RBS01 online;";
  private static final String sALTER_PUBLIC_RBS_OFFLINE = "alter rollback segment ODMA_TEMP_RBS01 offline;";
  private static final String sDROP_PUBLIC_RBS_IN_SYSTEM = "DROP ROLLBACK SEGMENT ODMA_TEMP_RBS01;";

  /**
   * Wraps a segment name in double quotes and rejects null or any name containing a double quote,
   * which would end the quoted identifier early. Quoted names keep their case in Oracle SQL.
   */
  private static String quoteIdentifier(String name) {
      if (name == null || name.indexOf('"') != -1) {
          throw new IllegalArgumentException("Invalid rollback segment name: " + name);
      }
      return "\"" + name + "\"";
  }

  public RollbackSegment(String[] rollbackSegments, Tablespace newTablespace,
  boolean bRevert) {

      m_bRevert = bRevert;

      m_rollbackSegments = rollbackSegments;
      // A null list becomes empty so that every loop over the requested names runs without null
      // checks.
      if (m_rollbackSegments == null) {
        m_rollbackSegments = new String[0];
      }

      m_newTablespace = newTablespace;
  }

  public void execute(StepContext stepContext) throws
  InterruptedException, SQLFatalErrorException, IOException{

      StepSQLInterface sqlEngine = stepContext.getStepSQLInterface();
      StepErrorHandler errHandler = stepContext.getStepErrorHandler();
      boolean m_temp_rbs = false; 
 
      if (m_newTablespace != null)
      {
          m_newTablespace.createTableSpace(stepContext);
          Trace.out("Tablespace Created");
      }
      else
          Trace.out("Tablespace not specified by user.");
     
      // With an undo tablespace, no segments are handled, so m_rbsQueries and m_rbsOfflineQueries
      // stay null and postExecute skips them.
      if(m_newTablespace!= null && m_newTablespace.isUndoTablespaceCreated())
      {
          Trace.out("UndoTablespace Present");
          return;
      }
   



      String[] rollNames = sqlEngine.executeQuery("select segment_name from dba_rollback_segs where segment_name <> 'SYSTEM';");

      Vector rollNamesVect = new Vector();
      for (int i=0; i<rollNames.length; i++) {
            rollNamesVect.addElement(rollNames[i]);
      }
      // Slots below rollNames.length hold offline statements for the existing segments, and slot
      // rollNames.length + i holds the online statement for requested segment i. For example, 3
      // existing and 2 requested names give 5 slots, with online statements at 3 and 4.
      String[] queryToExecute = new String[rollNames.length + m_rollbackSegments.length];

      String[] ignoreErrors = new String[2];
      ignoreErrors[0] = "ORA-01598";
      ignoreErrors[1] = "ORA-01636";

      String[] fatalErrors = new String[0];

      // construct sql before all rollback segment creation
      Trace.out("Making all rbs offline");
      if(rollNames.length > 0)
      {
           for (int i=0; i<rollNames.length; i++){
              queryToExecute[i] = "alter rollback segment " + quoteIdentifier(rollNames[i]) + " offline;";
              Trace.out("Queries:" + queryToExecute[i]);
           }
      }
      // Requested segments are processed only when a new tablespace exists to hold them.
      for (int i=0; i<m_rollbackSegments.length && m_newTablespace!= null ; i++){
          Trace.out("User wants to create rollback segment: "+ m_rollbackSegments[i]);
	  // Names that already exist are not created again, but they still get an online statement
	  // below.
	  if (!rollNamesVect.contains(m_rollbackSegments[i])) {

                /**
                 * check if we have a public rbs in system and has online. If not, we 
                 * need to create one and create any other rbs in user tablespace
                 */

                String[] publicRbs = sqlEngine.executeQuery(sCHECK_PUBLIC_RBS_IN_SYSTEM);
                if(publicRbs != null && publicRbs.length > 0) {
                    Trace.out("count of public rollback sgs:=" + publicRbs[0]);
                    if(publicRbs[0].equals("0")) {
                        sqlEngine.executeSql(sCREATE_PUBLIC_RBS_IN_SYSTEM);
                        sqlEngine.executeSql(sALTER_PUBLIC_RBS_ONLINE);
                        m_temp_rbs = true;
                    }
                }


		// Only the segment name is quoted; the tablespace name goes in exactly as getName returns
		// it.
		sqlEngine.executeSql("CREATE PUBLIC ROLLBACK SEGMENT " + quoteIdentifier(m_rollbackSegments[i]) +
                             " TABLESPACE " + m_newTablespace.getName() + ";");

                // Now drop the temp rbs
                
                if(m_temp_rbs) {
                 // The temporary segment is dropped right after each creation and the flag is
                 // cleared, so the next requested name repeats the check.
                 sqlEngine.executeSql(sALTER_PUBLIC_RBS_OFFLINE);
                 sqlEngine.executeSql(sDROP_PUBLIC_RBS_IN_SYSTEM);
                 m_temp_rbs = false;
                }
                 
	  }
          queryToExecute[rollNames.length + i] = "alter rollback segment " + quoteIdentifier(m_rollbackSegments[i]) + " online;";
           Trace.out("Queries:" + queryToExecute[rollNames.length + i]);
      }
      if ( queryToExecute.length > 0) {
          // The statements run once now and are also handed to the Database as set-up SQL.
          // stepContext must be a CompManager for the cast to succeed.
          m_rbsQueries = new SQLRunner(queryToExecute, ignoreErrors, fatalErrors);
          m_rbsQueries.runSQL(sqlEngine, errHandler);          
	  Database database = ((CompManager) stepContext).getDatabase();
	  database.addSetUpSql(m_rbsQueries);
      }

      // construct sql to take the requested rollback segments offline on revert (one query per rbs)
      String[] sqlArray = new String[m_rollbackSegments.length];
      for (int i = 0; i<sqlArray.length; i++) {
          sqlArray[i] = "alter rollback segment " + quoteIdentifier(m_rollbackSegments[i]) + " offline;";
      }

      // The runner ignores only ORA-01598 here, and it stays null when no segments were requested.
      if (sqlArray.length > 0 ) {
          String[] ignoreOfflineErrors = new String[1];
          ignoreOfflineErrors[0] = "ORA-01598";
   
          String[] fatalOfflineErrors = new String[0];
          m_rbsOfflineQueries = new SQLRunner(sqlArray, ignoreOfflineErrors, fatalOfflineErrors);
      }
      

  }

  /**
   * Returns the new tablespace's validation message, or null when it passes or when no tablespace
   * was given.
   */
  public String validate(StepContext stepContext) throws InterruptedException, SQLFatalErrorException, IOException{
    Trace.out("Validate of Tablespace");
    String errMessg = null;
      
    if(m_newTablespace != null) {  
        if((errMessg = m_newTablespace.getValidateMsg(stepContext)) != null)
        {
            Trace.out("Validation of Tablespace failed due to:=" + errMessg);
            return errMessg;
        }
    }
    
    return null;
  }

  public void postExecute(StepContext stepContext) throws
      InterruptedException, SQLFatalErrorException, IOException {

        if (!m_bRevert) {
            return;
        }

      StepSQLInterface sqlEngine = stepContext.getStepSQLInterface();
      StepErrorHandler errHandler = stepContext.getStepErrorHandler();

      Trace.out("Making all rbs offline");
      // This runner is null when execute stopped at an undo tablespace or when no names were
      // requested; in that case nothing is taken offline.
      if(m_rbsOfflineQueries != null)
      {
          m_rbsOfflineQueries.runSQL(sqlEngine, errHandler);
          Trace.out("All the rbs created by ODMA made offline");
      }

      if (m_newTablespace != null)
      {
          m_newTablespace.dropTableSpace(sqlEngine);
          Trace.out("Tablespace Dropped and datafile deleted");
      }

          // drop hooks to original rollback segment creation sql
      if (m_rbsQueries != null) {
	  // Removing the registered set-up SQL and clearing the field stops a repeated revert from
	  // removing it twice.
	  Database database = ((CompManager) stepContext).getDatabase();
	  database.removeSetUpSql(m_rbsQueries);
          m_rbsQueries = null;
      }

  }

  /**
   * Builds the revert as newline-separated statements without running them: one offline line per
   * requested segment, a drop tablespace line, then the localized POST_MIG_DEL_DATAFILE message
   * filled with the datafile name. It returns an empty string when there is no tablespace, and it
   * does not check m_bRevert.
   */
  public String postExecute (){
    StringBuffer sbuf = new StringBuffer();
    if (m_newTablespace != null)
    {
        for (int i = 0; i < m_rollbackSegments.length; i++)
        {
              sbuf.append("alter rollback segment " + quoteIdentifier(m_rollbackSegments[i]) +
            " offline;\n");
            Trace.out("Rollback segment ="+ m_rollbackSegments[i]+ " made offline");
        }
    
        sbuf.append("drop tablespace " + m_newTablespace.getName() +
        " including contents;\n");
        Trace.out("Tablespace ="+ m_newTablespace.getName() +" dropped");
        ResourceBundle sbundle = BackendResource.getBackendResource().
        getStringResource();
        sbuf.append(MessageFormat.format(sbundle.getString(
          "POST_MIG_DEL_DATAFILE"),
          new String[]{m_newTablespace.getDatafileName()}));
        sbuf.append("\n");
    }
      return sbuf.toString();
  }

}
