/*
 * Sets autoextend on every datafile of one tablespace to a given setting and, when revert is
 * requested, flips that setting back on the same files. execute looks up the files and stores them
 * in m_datafiles, and postExecute reuses that list, so it must run after execute. The revert
 * changes the shared Autoextend object in place, so whoever passed it in sees the flipped flag.
 */
package oracle.sysman.assistants.dbma.backend.storage;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

public class Datafile {
    private boolean m_bRevert;
    private String m_tablespace;
    private Autoextend m_autoExtend;
    private String[] m_datafiles;

    public Datafile(String tablespace, Autoextend autoExtend, boolean bRevert) {
        m_bRevert = bRevert;
        m_tablespace = tablespace;
        m_autoExtend = autoExtend;
    }


    public void execute(oracle.sysman.assistants.util.step.StepContext stepContext)
            throws oracle.sysman.assistants.util.step.StepExecutionException, java.lang.InterruptedException, java.io.IOException, SQLFatalErrorException {

  oracle.sysman.assistants.util.step.StepSQLInterface sqlEngine = stepContext.getStepSQLInterface();

        // single quotes are doubled so the name stays inside the SQL literal
        m_datafiles = sqlEngine.executeQuery("Select FILE_NAME from dba_data_files where TABLESPACE_NAME = '" + (m_tablespace == null ? null : m_tablespace.replace("'", "''")) + "';");

        // The file list is kept for postExecute. An empty result issues no statements and writes
        // no trace.
        if (m_datafiles.length > 0){
            for (int i=0; i<m_datafiles.length; i++){
                sqlEngine.executeSql("alter database datafile '" + m_datafiles[i] +"'" + m_autoExtend.toString() + ";");        
            }            
            Trace.out("Autoexted made for all the system datafiles");
        }
    }

    public void postExecute (oracle.sysman.assistants.util.step.StepContext appContext) 
            throws java.lang.InterruptedException, SQLFatalErrorException, IOException {
        
        if (!m_bRevert) {
            return;
        }


   oracle.sysman.assistants.util.step.StepSQLInterface sqlEngine = appContext.getStepSQLInterface();

        // toString contains OFF only when the flag is false, so this test inverts the current
        // flag. For example, a setting that was ON becomes OFF before the same files are altered
        // again.
        int indexOf = m_autoExtend.toString().indexOf("OFF");
        if (indexOf !=-1 ) {// was off
            m_autoExtend.setAutoExtend(true);
        } else {//it was On
            m_autoExtend.setAutoExtend(false);
        }

        
        if (m_datafiles.length > 0){
            for (int i=0; i<m_datafiles.length; i++){
                sqlEngine.executeSql("alter database datafile '" + m_datafiles[i] +"'" + m_autoExtend.toString() + ";");        
            }            
            Trace.out("Autoextend reverted for all the datafiles");
        }


    }
    /**
     * Returns an error message when the tablespace name is null or empty, and null otherwise.
     */
    public String validate() {

        String errMessg = null;

        if ((m_tablespace == null) || (m_tablespace.equals("")))
        {
            errMessg = "Auxiliary rollback tablespace not provided.";
        }

        return errMessg;
    }

}
