package oracle.sysman.vbo;

import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

import org.omg.CORBA.IntHolder;

/**
 * The base interface for all VBO database object implementations.
 * It defines getters and setters for all VBO database objects
 * and methods for executing queries and setting the session.
 */
  public interface VboDBObjectOperations extends VboObjectOperations
{
      
      String getSQLText()
        throws VboInsufficientInitException;
        /**
         * Returns the text for the object as it would be created, not the pending change SQL.
         */
        String getDefinitionText()// text fragment of the defined (implied to be created) object
        throws VboInsufficientInitException;

    public String getDBName();
    public String getDBUsername();
    public String getDBVersion()
        throws VdbSQLException, VdbLostConnectionException;
    public int compareDBVersionTo(String toVersionText)
        throws VdbSQLException, VdbLostConnectionException;

    public boolean getDBProductOption(String option)
        throws VdbSQLException, VdbLostConnectionException;

   /**
    * A list of more than one name switches batch update mode on.
    */
   void setObjectList(String[] objList);
   boolean isBatchUpdateMode();   
   
   String[][] executeQuery(java.lang.String p)
        throws VdbSQLException,
		       VdbLostConnectionException;
	String[][] executeQueryWithBinds (String sqlQuery, String[] paramList)
        throws VdbSQLException,
		       VdbLostConnectionException;	         

   void doValidate() throws VboValidateException;
   
   public boolean isOptionSupported(short opt) throws VdbSQLException,VdbLostConnectionException;
    
   public int userHasSYSDBAPrivilege();
   
   public boolean hasAdditionalDbappsPrivs();
   
   /**
    * contentLength is an out holder that callers pass in; the base implementation does not fill
    * it.
    */
   public String generateReport(int generateSubObjList, int formatType,
           String newLine, IntHolder contentLength)
     throws VboInitFailureException;
   
   void setSession(VboServer tieDBServer, VdbCORBASession tieSession);
   VdbCORBASession getCORBASession() throws SessionNotFoundException;  
   
}
