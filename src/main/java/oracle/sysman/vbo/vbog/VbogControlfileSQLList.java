package oracle.sysman.vbo.vbog;

import oracle.sysman.vdb.VdbSQLList;

/**
 * This is a common list of all SQL statements used by VBOG_Controlfile
 * implementation.  This implements the singleton pattern to ensure that only
 * one copy of the object exists in the JVM.
 */
public class VbogControlfileSQLList extends VdbSQLList
{
    //Singleton object for VbogControlfileSQLList
    static final VbogControlfileSQLList sqlList = new VbogControlfileSQLList();
    
    /**
     * Hiding the constructor to not allow new instances of this class to be created.
     */
    private VbogControlfileSQLList()
    {
        // Keys given here must exactly match the names passed to getSQLItem in
        // VbogControlfileImpl.
        addSQLItem( "ControlfileImagesInfo", "SELECT name, status FROM v$controlfile" );

        addSQLItem( "ControlfileInfo80",
                    "SELECT DBID, CONTROLFILE_TYPE, CONTROLFILE_CREATED, " +
                    "CONTROLFILE_SEQUENCE#, CONTROLFILE_CHANGE#, CONTROLFILE_TIME " +
                    "FROM v$database" );

        // The type filter lists the same eight sections as typeArray; the two lists must be kept
        // in step.
        addSQLItem( "ControlfileRecSecInfo80", 
                    "SELECT TYPE, RECORD_SIZE, RECORDS_TOTAL, RECORDS_USED " +
                    "FROM v$controlfile_record_section " +
                    "WHERE TYPE like 'DATABASE' " +
                    "OR TYPE like 'CKPT PROGRESS' " +
                    "OR TYPE like 'REDO THREAD' " +
                    "OR TYPE like 'REDO LOG' " +
                    "OR TYPE like 'DATAFILE' " +
                    "OR TYPE like 'FILENAME' " +
                    "OR TYPE like 'TABLESPACE' " +
                    "OR TYPE like 'LOG HISTORY'");
        
    }
}
