/*
 * Records SQL statements in the repository table SMP_LOG_SQL as a rolling log of at most m_maxRows
 * rows: saveToRepository is the entry point, logToRepository builds an INSERT or, once the table
 * is full, an UPDATE of the oldest row, and getRowCount decides which. A repository session is
 * taken from VdbRepSessionPool in the constructor or on demand, used for both the count and the
 * write, then released and cleared at the end of every logToRepository call. Errors are traced and
 * swallowed, so logging never throws to the caller.
 */
package oracle.sysman.vdb;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * VdbSQLLogger  
 * Used to store() the last n Sql statements in the SMP_LOG_SQL table.
 *              
 */

public class VdbSQLLogger 
{
     // repository table used by the VdbSQLLogger object
     public static final String repositoryTable     = "SMP_LOG_SQL";
     public static final String oemUserNameCol     = "OEMUSERNAME";
     public static final String serviceCol         = "SERVICE";
     public static final String dbUserNameCol      = "DBUSERNAME";
     public static final String sqlCol             = "SQL";
     public static final String timeStampCol       = "TIMESTAMP";

     // data type of the columns   
     public static final String oemUserNameColType = "VARCHAR2";
     public static final String serviceColType     = "VARCHAR2";
     public static final String dbUserNameColType  = "VARCHAR2";
     public static final String sqlColType         = "VARCHAR2";
     public static final String timeStampColType   = "DATE"; 


     // maximum length of the sql statment and service to be inserted into columns SQL and SERVICE of table SMP_LOG_SQL
     private static final int maxSqlLength         = 2000;
     private static final int maxServiceLength     = 128;

     private VdbRepSessionPool m_repSessionPool = null;
     private VdbAutoCommitSession m_repositorySession = null;     

      private String m_repName;
      private int m_maxRows = 20;
      /**
       * Only read back through getSqlType in this class.
       */
      private int m_sqlType = 3;

      public static final int SKIP_STATEMENT = 0x01; // not used
      public static final int FIXUP_SQL = 0x02;
      /**
       * Bit set of options; only FIXUP_SQL is tested, in logToRepository.
       */
      private int m_loggingOptions = 0x00;

      public VdbSQLLogger(VdbRepSessionPool repSessionPool, int maxRows, int sqlType) 
      {
         m_repSessionPool = repSessionPool;
         m_maxRows = maxRows;
         m_sqlType = sqlType;

         // This object is enabled when this VdbSQLLogger() object is created
         m_repositorySession = m_repSessionPool.getRepositorySession( true );
      }
      
      public void setOemUserName(String oemUserName) 
      {
         m_repName  = oemUserName;
      }
      
      public int getSqlType()
      {
	      return m_sqlType;
      }

      public void setLoggingOptions( int loggingOptions )
      { 
	m_loggingOptions = loggingOptions; 
      }

      /**
       * Logs sql with the service from the given session's credentials. If the first write fails
       * with oracleError 1401, it retries once after cutting sql to its first 2000 characters and
       * service to its first 128; any other failure, and a failed retry, is only traced.
       */
      public void saveToRepository (VdbAutoCommitSession session, String sql) 
      {
        try 
        {
          logToRepository(session, session.getCredentials().service, sql);
        }
        catch (VdbLostConnectionException e) 
        { 
            VxxtTRACE.stackTrace (e); 
        }
        catch (VdbSQLException sqle) 
        {
          if (sqle.oracleError == 1401) {
            // May be a service name > (maxServiceLength - 1).  If yes, then try with trimmed service name
            String service = session.getCredentials().service;
            // if( SQL > (maxSqlLength - 1)) truncate the sql statment
            if (sql.length() > maxSqlLength) {
              sql = sql.substring(0, maxSqlLength);
            }
            // if( Service > (maxServiceLength - 1)) truncate the service name
            if (service.length() > maxServiceLength) {
              service = service.substring(0, maxServiceLength);
            }
            try {
              logToRepository(session, service, sql);
            } catch(VdbSQLException e) {
              VxxtTRACE.stackTrace (sqle);
            } catch(VdbLostConnectionException e) {
              VxxtTRACE.stackTrace (sqle);
            }
          } else {
            VxxtTRACE.stackTrace (sqle);
          }
        }
      }
      
      private void logToRepository (VdbAutoCommitSession session, String service, String sql)
         throws  VdbLostConnectionException, VdbSQLException 
      {
        try {

        String recordThisSQLStmt;
        int rowCount;

        // The session is cleared after each call, so every call after the first takes a new one
        // here; with none available nothing is logged.
        if( m_repositorySession == null )
          m_repositorySession = m_repSessionPool.getRepositorySession( true );

        if( m_repositorySession == null )
        {
          return;
        }

	// With FIXUP_SQL set, statements containing SKIPDataGuard are not logged and the rest are
	// reduced to the text fixupSQL extracts.
	if( (m_loggingOptions & FIXUP_SQL) != 0 )
  	{
          if( sql.indexOf("SKIPDataGuard") != -1 )
          {
            return;
          }

          sql = fixupSQL( sql ); // "/*DataGuard ...*/"
        }
        
        rowCount = getRowCount();

        DateFormat.getDateTimeInstance(DateFormat.LONG , DateFormat.MEDIUM, Locale.getDefault()).format(new Date());

        // The check is rowCount >= m_maxRows: with the default of 20, a count of 19 inserts and a
        // count of 20 overwrites the row with the smallest TIMESTAMP. A count of 0 from a failed
        // query leads to an INSERT.
        if ( rowCount > m_maxRows - 1 )
        {
            // Table already has m_maxRows rows, we want to remove the oldest statment and store the new one 
            // oldest(Min Timestamp) row gets overwritten
            recordThisSQLStmt = "UPDATE "
                + repositoryTable + " SET "                 
                + oemUserNameCol + "= '" + VdbSQLItem.fixQuotes( m_repName ) + "', "
                + serviceCol + "= '" + VdbSQLItem.fixQuotes( service ) + "', "
                + dbUserNameCol + "= '" + VdbSQLItem.fixQuotes( session.getCredentials().username.toUpperCase() ) + "', "
                + timeStampCol + "= SYSDATE, "
                + sqlCol + "= '" + insertSign( sql, '\'' ,'\'' ) +"'"
                + " where "
                + timeStampCol + "=( SELECT MIN(" + timeStampCol + ") FROM "
                + repositoryTable + ")"
                + " AND ROWNUM = ( SELECT MIN(ROWNUM) from "
                + repositoryTable + " )";
        }
        else
        {
            // Values are given with no column list, in the order OEM user, service, database user,
            // timestamp, SQL, so they map to the table's columns by position. A null m_repName is
            // concatenated as the text null.
            recordThisSQLStmt = "INSERT INTO "
                + repositoryTable + " VALUES ( "
                + "'" + VdbSQLItem.fixQuotes( m_repName ) + "',"
                + "'" + VdbSQLItem.fixQuotes( service ) + "',"
                + "'" + VdbSQLItem.fixQuotes( session.getCredentials().username.toUpperCase() ) + "', SYSDATE, "
                + "'" + insertSign( sql, '\'' ,'\'' ) + "')";
        }
             
        m_repositorySession.executeSQLLoggerDML(recordThisSQLStmt);
       }
       finally {
         // Runs on every exit, including the early returns, so the pooled session is always handed
         // back and the field is cleared for the next call.
         if( m_repositorySession != null )
         {
           m_repSessionPool.releaseRepositorySession( m_repositorySession );
           m_repositorySession = null;
         }
       }
      }

      /**********************************************************************
       * Extracts the text between the "DataGuard" keyword and the following
       * comment end; returns the SQL unchanged if either is missing.
       * @param sql sql
       * @return String
       **********************************************************************/
       private String fixupSQL(String sql)
       {
           
           String tmpStr = formatText( sql );
          
           String startStr = "DataGuard";
           String endStr = "*/";
           int startPos = 0;
           int endpos = 0;
	       startPos = tmpStr.indexOf( "DataGuard" );
           if( startPos == -1 )
	           return sql;

           startPos = startPos + startStr.length();
           endpos = tmpStr.indexOf( endStr, startPos );

           if( endpos == -1 )
           {
              return sql;
           }
           tmpStr = tmpStr.substring( startPos, endpos );
           
           return tmpStr;
   }
   
   /**
    * Copies every character except '\n' and '\r', joining lines with nothing between them.
    */
   private String formatText(String comment) 
   {
        StringBuffer textbuf = new StringBuffer();
        int i = 0;
        char c = ' ';
        String textarea;

        for (i = 0; i < comment.length(); i++) 
        {
            c = comment.charAt(i);
            if ( c != '\n' && c != '\r' )
                textbuf.append(c);
        }
        textarea = new String(textbuf);
        return textarea;
    }
    
    /**
     * Inserts new_c after each occurrence of c, with count shifting the insert position by the
     * characters already added: for "a'b'c" the quotes at 1 and 3 give inserts at 2 and 5,
     * producing "a''b''c".
     */
    private String insertSign(String preStr, char c, char new_c) 
    {        
      int startIndex = 0;
      int position = 0;
      int count = 0;
      StringBuffer resultBuffer = new StringBuffer(preStr);
      while ((startIndex < preStr.length()) && (position = preStr.indexOf(c, startIndex)) >= 0) 
      {
          count = count + 1;
          resultBuffer.insert(position+count, new_c);
          startIndex = position + 1;
      }
      return resultBuffer.toString();
    }

      /**
       * Counts the rows in SMP_LOG_SQL with the current repository session, taking the first cell
       * of the result; no session, an empty result or a traced query failure gives 0.
       */
      private int getRowCount()
      {
         if( m_repositorySession == null )
           return 0;

         int nRows = 0;
         String sql = "SELECT COUNT(*) FROM " + repositoryTable;
         try
         {
             String[][] s =  m_repositorySession.executeQuery( sql );
             if(s!= null && s.length > 0 )
             {
       	       nRows = (new Integer(s[0][0])).intValue();
             }
         }
         catch (VdbLostConnectionException e) {
          VxxtTRACE.stackTrace(e);
        }
        catch (VdbSQLException e) {
          VxxtTRACE.stackTrace(e);
        }
       
        return nRows;
       }

 }
