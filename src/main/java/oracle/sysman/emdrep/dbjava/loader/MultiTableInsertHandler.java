/*
 * Loads one split XML document per call into a repository table through insert and update
 * statements that the loader context prepares and caches. handleDocument is the entry point: it
 * calls handle, counts the document, and at each commit interval flushes all pending statements
 * and commits the context connection. handle tries the insert first and routes its SQL error code
 * to one of four outcomes: discarding the target's state, signalling a retry, running the update,
 * or classifying the error through processInsertException or processUpdateException. Key errors on
 * batched statements clear all statements, roll back and raise RetryLoadException to the caller.
 * init resets the document count.
 */
package oracle.sysman.emdrep.dbjava.loader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Category;

public class MultiTableInsertHandler
{
    private XMLLoaderContext m_ctxt = null;    
    /**
     * Documents between commits; must be nonzero, because handleDocument takes the count modulo
     * this value and zero would throw ArithmeticException.
     */
    private int m_commitInterval;
    /**
     * Documents handled since construction or the last init; it drives the commit cadence and is
     * what getRowsProcessed returns.
     */
    private int m_rowsProcessed = 0;
    
    /**
     * Static so the static exception classifiers below can log through the same category.
     */
    public final static Category m_log = Category.getInstance("eml.XMLLoader.Handler");   //logger
   	
    public MultiTableInsertHandler(XMLLoaderContext ctxt,
                                   int commitInt)
    {
        m_ctxt = ctxt;
        m_commitInterval = commitInt;
    }
    
    public void init()
    {
        m_rowsProcessed = 0;
    }
    
    public void handleDocument(String version, /* EMD_METADATA version */
                               String tableName,      /* could be ELEMENT or object type */
                               int executeBatchSize
                               ) throws RetryLoadException, Exception
    {
        Connection conn = null;
        
	try {
            conn = m_ctxt.getConnection();

	    handle(version, tableName);

	    m_rowsProcessed++;

	    // With an interval of 100, the 100th, 200th and later documents trigger the commit;
	    // flushing first sends batched rows to the database so the commit covers them.
	    if (m_rowsProcessed % m_commitInterval == 0) 
	    {
               m_ctxt.flushAllStatements();
               m_ctxt.getConnection().commit(); 
      	    }
	} 
        catch (SQLException ex) 
        {
	    int sql_errcode = ex.getErrorCode();

            // Catches errors that handle did not already convert, as well as errors from the flush
            // or the commit. With a caller batch size above one, codes 1 and 20601, which the log
            // calls PK errors, become RetryLoadException.
            if (executeBatchSize > 1 && 
                ( sql_errcode == 1 || sql_errcode == 20601))
            {
                if (m_log.isInfoEnabled())
                {
                    m_log.info("PK Error returned on batch larger than 1. " +
                               "Exception is: " + ex.toString());
                }
                
                throw new RetryLoadException("PK Error returned on batch larger than 1.", 
                                             ex);                 
            }
            else
            {
                throw ex;
            }
        }
        catch (RetryLoadException rle) 
        {
            throw rle;
        } 
        catch (Exception ex) 
        {
            m_log.error(ex.getMessage(), ex);
            throw ex;
        }
    }
	
    /**
     * The update statement runs only when the insert fails with code 20617, or with code 1 or
     * 20601 on a batch size of one; a successful insert never touches it.
     */
    private void handle(String version, /* EMD_METADATA version */
                        String tableName      /* could be ELEMENT or object type */
                        ) throws RetryLoadException, Exception
    {
        TableStatements  tblStmt = null;
        
        PreparedStatement insertStatement = null;
        PreparedStatement updateStatement = null;
        int rowsUpdated = 0;
        Connection conn = m_ctxt.getConnection();
        
        XMLDocumentSplitter splitter = m_ctxt.getDocumentSplitter();
        
        //get the statements
        tblStmt = m_ctxt.getTableStatements(tableName, splitter.getColumnValueList());
        
        //get insert statement
        insertStatement = tblStmt.insertPS;
        
        //get update statement
        if (tblStmt.isUpdatePossible)
            updateStatement = tblStmt.updatePS;
        
        try
        {
            rowsUpdated = insertStatement.executeUpdate();
        }
        catch(SQLException ex )
        {
            // Batch size comes from the Oracle statement itself, so a key error is escalated only
            // when this statement really batches.
            int batch_size = ((OraclePreparedStatement)insertStatement).getExecuteBatch();
            int sql_errcode = ex.getErrorCode();

            switch(sql_errcode)
            {
                case 20617:
                    String targetGuid = (String)splitter.getColumnValueList().get("TARGET_GUID");
                    
                    m_log.warn("Severity received out of sequence. Requesting discard state.");
                    
                    // After discarding state, break leads to the update step after the switch.
                    m_ctxt.discardState(targetGuid);
                    break;
                case 1:
                case 20601:
                    // On a batch of one, break goes on to the update after the switch; larger
                    // batches drop all pending statements and roll back before signalling a retry.
                    if (batch_size > 1)
                    {
                        if (m_log.isInfoEnabled())
                        {
                            m_log.info("PK Error returned on batch larger than 1. " +
                                       "Exception is: " + ex.toString());
                        }

                        m_ctxt.clearAllStatements();
                        conn.rollback();
                        
                        m_log.debug("RetryLoadException thrown from MultitableInsertHandler...");
                        throw new RetryLoadException("PK Error returned on batch larger than 1.", 
                                                     ex);
                    } 
                    break;

                // For any other code, a failure that processInsertException does not handle
                // re-runs the insert once; a second unhandled failure clears statements, rolls
                // back and rethrows.
                default:
                // There was an error in insert ...
                // process the exception and exit
                if (!processInsertException(m_ctxt, ex, tableName))
                {
                    // exception not processed, may be transient, try to run again
                    try
                    {
                        rowsUpdated = insertStatement.executeUpdate();
                    }
                    catch(SQLException ex1)
                    {
                        // give one more shot
                        if (!processInsertException(m_ctxt, ex1, tableName))
                        {
                            m_ctxt.clearAllStatements();
                            conn.rollback();
                            throw ex1;
                        }
                    }
                }
                // Returns without trying the update, whether the error was handled, the re-run
                // succeeded or its second error was handled.
                return;
            }

            if (tblStmt.isUpdatePossible)    // update possible 
            {
                // Dont have to process any errors here - If it fails, it gets processed
                // in the catch of the update.
                try
                {
                    // A count of zero means no row matched; it is only reported, and the load
                    // continues.
                    rowsUpdated = updateStatement.executeUpdate();
                    if (rowsUpdated == 0)
                    {
                        StringBuffer errMsg = new StringBuffer("Zero Rows Updated for SQL = " );
                        errMsg.append(updateStatement.toString());
                        if (m_log.isDebugEnabled())
                        {
                            m_log.error(errMsg.toString());
                        }
                    }
                }
                catch(SQLException ex2)
                {
                    int updateBatchSize = ((OraclePreparedStatement)insertStatement).getExecuteBatch();
                    int updateErrorCode = ex2.getErrorCode();

                    if (m_log.isDebugEnabled())
                    {
                        m_log.debug("SQLException received on UPDATE : " + 
                            " batch_size = " + updateBatchSize +
                            " sql error = " + updateErrorCode + 
                            " sql msg = " + ex2.toString() +
                            " update SQL = " + updateStatement.toString());
                    }
                    
                    // Same handle-or-retry-once pattern as the insert: an unhandled error re-runs
                    // the update, and a second unhandled error rolls back and is rethrown.
                    if (!processUpdateException(m_ctxt, ex2, tableName))
                    {
                        // could not process the exception, may be transient, try to run again
                        try
                        {
                            rowsUpdated = updateStatement.executeUpdate();
                            if (rowsUpdated == 0)
                            {
                                StringBuffer errMsg = new StringBuffer("Zero Rows Updated for SQL = " );
                                errMsg.append(updateStatement.toString());
                                if (m_log.isDebugEnabled())
                                {
                                    m_log.error(errMsg.toString());
                                }
                            }
                        }
                        catch(SQLException ex11)
                        {
                            // give one more shot
                            if (!processUpdateException(m_ctxt, ex11, tableName))
                            {
                                m_ctxt.clearAllStatements();
                                conn.rollback();

                                throw ex11;
                            }
                        }
                    }
                }
            }
        }
    }
    
    
    /**
     * Returns true when the error counts as handled and false when it may be transient. For codes
     * above 20000, a duplicate-target error records the target and counts it on the splitter, a
     * deletion-in-progress error returns false, a fatal application error is logged, and any other
     * code still returns true. For codes up to 20000, fatal errors are logged and all others
     * return false.
     */
    private static boolean processInsertException(XMLLoaderContext ctxt,
                                                  SQLException ex, 
                                                  String tableName)  throws Exception
    {
        boolean retVal = true;
        int errorCode = ex.getErrorCode();
        XMLDocumentSplitter splitter = ctxt.getDocumentSplitter();
        // The URL comes from the splitter here, while the update classifier takes it from the
        // context.
        String emdUrl = splitter.getEMDURL();
        
        if (m_log.isDebugEnabled())
        {
            StringBuffer infoBuf = new StringBuffer();
            infoBuf.append("Process Insert SQL Exception " + ex.getMessage());
            infoBuf.append(" loadFile = " + ctxt.getLoadFile()); 
            infoBuf.append(" emdURL = " + ctxt.getEMDURL());
            
            m_log.debug(infoBuf.toString());
        }
                
        // check for table specific exceptions
        if (ex.getErrorCode() > 20000)
        {
            if (XMLLoader.isDuplicateTargetError(tableName, errorCode))
            {
                XMLLoader.insertDuplicateTarget(ctxt.getConnection(), emdUrl, splitter.getColumnValueList());
                splitter.addDuplicateTarget();
            }
            else if (XMLLoader.isTargetDeletionInProgressError(tableName, errorCode))
            {
                //do nothing, just deferring
                retVal = false;
            }
            else if (XMLLoader.isFatalApplicationError(ex.getErrorCode()))
            {
                ctxt.logLoadError(ex, null);
            }
        }
        else    // Oracle errors
        {
            if (XMLLoader.isFatalOracleError(ex.getErrorCode()))
            {
                 ctxt.logLoadError(ex, null);
            }
            else
            {
                retVal = false;
            }
        }
        
        return retVal;
    }
    
    /**
     * Classifies errors like processInsertException but has no deletion-in-progress check, so such
     * a code above 20000 returns true unless it is fatal.
     */
    private static boolean processUpdateException(XMLLoaderContext ctxt,
                                                  SQLException ex, 
                                                  String tableName)  throws Exception
    {
        boolean retVal = true;
        XMLDocumentSplitter splitter = ctxt.getDocumentSplitter();
        String emdUrl = ctxt.getEMDURL(); //always take from context
        
        if (m_log.isDebugEnabled())
        {
            StringBuffer infoBuf = new StringBuffer();
            infoBuf.append("Process Update SQL Exception " + ex.getMessage());
            infoBuf.append(" loadFile = " + ctxt.getLoadFile()); 
            infoBuf.append(" emdURL = " + ctxt.getEMDURL());
            
            m_log.debug(infoBuf.toString());
        }
        
        // check for table specific exceptions
        if (ex.getErrorCode() > 20000)
        {
            if (XMLLoader.isDuplicateTargetError(tableName, ex.getErrorCode()))
            {
                XMLLoader.insertDuplicateTarget(ctxt.getConnection(), emdUrl, splitter.getColumnValueList());
                splitter.addDuplicateTarget();
            }
            else if (XMLLoader.isFatalApplicationError(ex.getErrorCode()))
            {
                ctxt.logLoadError(ex, null);
            }
        }
        else    // Oracle errors
        {
            if (XMLLoader.isFatalOracleError(ex.getErrorCode()))
            {
                 ctxt.logLoadError(ex, null);
            }
            else
            {
                retVal = false;
            }
        }
        
        return retVal;
    }
    
    public int getRowsProcessed()
    {
        return m_rowsProcessed;
    }
    
    private Timestamp toTimestamp(String tsString)
    {
        return Timestamp.valueOf(tsString + ".000000000");
    }
}
