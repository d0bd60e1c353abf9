package oracle.sysman.eml.ecm.snap;

import java.io.File;
import java.io.InputStream;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.jdbc.OracleConnection;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.XMLUtilities;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SnapshotFactory
{


  // -----------------------------------------------------------------------------------------------
  // Import operations
  // -----------------------------------------------------------------------------------------------

  /**
   * Imports a snapshot from the given XML file into the ECM repository. 
   * 
   * <p>Importing a snapshot does not make it current.</p>
   * 
   * @param filename The name and path of the XML file from which the snapshot shall be read.
   * @param connection Connection object from which current schema is used.
   * @return Snapshot instance corresponding to the given XML file.
   * @throws RepositoryOperationException If the call fails, it is either due to parsing errors, 
   * I/O exceptions, or problems occurring during storing the snapshot in the repository.
   */
  static Snapshot importSnapshotFrom(String filename,
                                     OracleConnection connection)
    throws SAXException, RepositoryOperationException
  {
    // Passing true makes importSnapshot cast the object to File.
    return (importSnapshot(new File(filename), true, connection));  // true: import snapshot from file
  }

  /**
   * Imports a snapshot from the given input stream into the ECM repository. The input stream must
   * be an XML stream with a structure as defined by the Snapshot class.
   * 
   * <p>Importing a snapshot does not make it current.</p>
   * 
   * @param inputStream Input stream of the XML file from which the snapshot shall be read.
   * @param connection Connection object from which current schema is used.
   * @return Snapshot instance corresponding to the given XML file.
   * @throws RepositoryOperationException If the call fails, it is either due to parsing errors, 
   * I/O exceptions, or problems occurring during storing the snapshot in the repository.
   */
  public static Snapshot importSnapshotFrom(InputStream inputStream,
                                            OracleConnection connection)
    throws SAXException, RepositoryOperationException
  {
    // Passing false makes importSnapshot cast the object to InputStream.
    return (importSnapshot(inputStream, false, connection));  // false: import snapshot from input stream
  }



  // Imports a snapshot from either a file or input stream (depending on the value specified
  // for boolean argument fromFile) into the ECM repository. The file specified by the caller
  // must be an XML file with a structure as defined by the Snapshot class.

  // CAUTION: This method performs full parsing and storing the snapshot into the ECM DB
  // repository schema. To do so it resets the auto-commit state of the connection,
  // maintains different transaction states, and restores the old state of the connection
  // afterwards.
 
  private static Snapshot importSnapshot(Object objectToImport, 
                                  boolean fromFile, 
                                  OracleConnection connection)
    throws SAXException, RepositoryOperationException
  {
    // The handler is given the connection and keeps the snapshot header and metadata read so far.
    // Both are used on success and on failure.
    SnapshotXMLHandler handler = new SnapshotXMLHandler(connection); 

    Snapshot retVal = null;

    // Change connection auto-commit state to false - we need to keep a transaction open throughout
    // the import process of the snapshot - if any irrecoverable error occurs (in which case the entire
    // import of the snapshot fails), all work must be rolled back.

    boolean prevAutocommitState = false;
    try
    {
      // Saved before the change so the outer finally can restore it. If this block fails, the
      // method exits before the try whose finally restores the mode and deletes data, which is
      // harmless because nothing has been written yet.
      prevAutocommitState = connection.getAutoCommit();
      connection.setAutoCommit(false);
    }
    catch (SQLException e) // We could not change associated transaction state to the required one
    {
      // The full stack trace goes only to the log. The thrown exception carries just the message.
      final String errmsg = "ECM: Import failed: Failed to change auto-commit mode of the transaction: " + 
                            TrackUtilities.getMessageAndStackTrace(e);
      s_log.error(errmsg);
      throw new RepositoryOperationException("Import failed: Failed to change auto-commit mode of the transaction: " + e.getMessage());
    }

    // Starts true and is cleared only after parsing and the IS_CURRENT update both succeed. Any
    // exception thrown in between therefore makes the finally block delete the snapshot that was
    // stored so far, along with orphans. This includes runtime exceptions and the
    // RepositoryOperationException from the update.
    boolean error = true;
    try 
    {
      // fromFile decides which cast is valid. A value that does not match the object's type throws
      // ClassCastException, which leads to cleanup through the error flag.
      if (fromFile)
        XMLUtilities.parseXMLFile((File)objectToImport, handler);   // conditional cast to "File"
      else
        XMLUtilities.parseInputStream((InputStream)objectToImport, handler);   // conditional cast to "InputStream"

      // The handler builds the snapshot while parsing. After a failure it may hold a partial
      // snapshot, which is reused below for message details and for deletion.
      retVal = handler.getSnapshot();

      // Mark the newly imported snapshot as not current in the repository.
      // Nothing is updated if no snapshot ID is available.

      String snapshotGuid = (retVal == null ? null : retVal.getId());

      // With no ID there is nothing to update. The import still counts as successful and retVal
      // may be null.
      if (snapshotGuid != null)
      {
        // If the update or commit throws, this flag stays false, so the inner finally rolls back
        // first. The outer finally then deletes the snapshot.
        boolean updateCommitted = false;
        try
        {
          // One parameter row holding the snapshot GUID in hex, bound with type code 1 and
          // converted by HEXTORAW.
          ArrayList ArrayListofInParams = new ArrayList();
          ArrayListofInParams.add(new Object[]{snapshotGuid});

          TrackUtilities.executePreparedStatement(connection, 
                                                  "UPDATE MGMT_ECM_GEN_SNAPSHOT SET IS_CURRENT = 'N' "+
                                                  " WHERE SNAPSHOT_GUID = HEXTORAW(?) ",
                                                  new int[]{1},
                                                  ArrayListofInParams,
                                                  null,
                                                  null, 
                                                  true);
          // This is the only commit in the method. The snapshot rows written during parsing and
          // the IS_CURRENT = 'N' flag become durable together here.
          connection.commit();

          updateCommitted = true;
        }
        catch(Exception e)
        {
          final String errmsg = "ECM: Failed to insert snapshot information into repository at the end of import: " + 
                                TrackUtilities.getMessageAndStackTrace(e);
          s_log.error(errmsg);

          throw new RepositoryOperationException("Failed to insert snapshot information into repository at the end of import: " + e.getMessage());
        }
        finally
        {
          // Roll back the update transaction if it was not committed
          if (!updateCommitted)
            JDBCUtil.forceTransactionRollback(connection);
        }
      }
      // We successfully completed the import and update the repository with that
      error = false; 
    } 
    catch (SAXException e)
    {          
      boolean getMessageFromInnerCause = false;
      String sInitialMsg = e.getMessage();
      Exception innerException = e.getException(); 
      // A RepositoryOperationException raised inside the handler arrives wrapped in the
      // SAXException. Its message replaces the SAX one so the caller sees the repository cause.
      if (innerException != null && innerException instanceof RepositoryOperationException)
      {
        // Use the message of the inner repository exception and rethrow it as a repository exception.
        getMessageFromInnerCause = true;
        sInitialMsg = innerException.getMessage();
      }

      // Get whatever snapshot header was retrieved before failure  
      retVal = handler.getSnapshot();

      // Prefix the exception message with some details about the snapshot, if available
      String sAdditionalInfo = null;   // until after we check for availability

      Metadata metadataImported = handler.getMetadata();

      // The detailed prefix is used only when all four display values are present. Otherwise the
      // generic "Import failed: " is used.
      if ((retVal != null) &&  
          (retVal.getDisplayTargetName() != null) &&
          (retVal.getDisplayTargetType() != null) &&
          (metadataImported != null) && 
          (metadataImported.getDisplaySnapshotType() != null))
        sAdditionalInfo = "Import failed for snapshot type \"" + metadataImported.getDisplaySnapshotType() +
                          "\" for target \"" +                                                               
                          retVal.getDisplayTargetName() + "\" of type \"" + retVal.getDisplayTargetType() + "\": ";
      else 
        sAdditionalInfo = "Import failed: ";

      sInitialMsg = sAdditionalInfo + sInitialMsg;

      // Appended after the target prefix, for example "Import failed: <msg> (Problem is discovered
      // when parsing line 12, column 5)".
      if (e instanceof SAXParseException)
        sInitialMsg += " (Problem is discovered when parsing line " + ((SAXParseException)e).getLineNumber() +
                        ", column " + ((SAXParseException)e).getColumnNumber() + ")";

      // When an inner exception exists, its trace is logged as well, because the outer
      // SAXException trace alone would not show the repository cause.
      String sInitialExtendedMsg = "ECM: " + sInitialMsg + BaseTrackUtilities.getLineSeparator() +
                                   (innerException == null ? BaseTrackUtilities.getStackTrace(e) :
                                    BaseTrackUtilities.getMessageAndStackTrace(e) + BaseTrackUtilities.getLineSeparator() +
                                    "Inner exception trace: " + BaseTrackUtilities.getMessageAndStackTrace(innerException));
      s_log.error(sInitialExtendedMsg);

      // Wrapped repository failures are rethrown as RepositoryOperationException. All other
      // failures stay SAX exceptions.
      if (getMessageFromInnerCause)
        throw new RepositoryOperationException(sInitialMsg);
      else 
        if (e instanceof SAXParseException)
        {
          // Rebuilt with the original public ID, system ID, line and column so callers can still
          // locate the parse error. Only the message changes.
          throw new SAXParseException(sInitialMsg, ((SAXParseException)e).getPublicId(),
                                ((SAXParseException)e).getSystemId(), ((SAXParseException)e).getLineNumber(),
                                ((SAXParseException)e).getColumnNumber());
        }
        else
          throw new SAXException(sInitialMsg); 
    }
    finally
    {
      // If the import failed, delete the snapshot and any orphan snapshots
      if (error) 
        deleteSnapshotAndOrphans(handler.getSnapshot(), connection, 
                                 "Snapshot deletion failed after import: ");

      // Restore the autocommit state of the connection
      try {
        // Exceptions here are swallowed so they cannot replace the exception already propagating
        // from the try block.
        connection.setAutoCommit(prevAutocommitState);
      } 
      catch (Throwable e) {}
    }

    return retVal;
  }




  // -----------------------------------------------------------------------------------------------
  // Snapshot retrieval (from ECM repository into snapshot object)
  // -----------------------------------------------------------------------------------------------

  /**
   * Retrieves into a Snapshot object the header information of the snapshot with the specified ID from 
   * the ECM repository.
   * 
   * @param connection Connection object from which current schema is used.
   * @param snapshotID The ID that uniquely identifies the snapshot within the ECM repository.
   * @return Snapshot object corresponding to specified ID, or null if none was found or its
   * current flag is neither 'Y' nor 'N'. 
   * @throws RepositoryOperationException If the connection or the ID is missing, or the query fails.
   */
  public static Snapshot retrieveSnapshot(OracleConnection connection, 
                                          String snapshotID)
    throws RepositoryOperationException
  {

    // Both arguments are checked before any statement is prepared, so a null fails with a
    // repository error rather than deeper in JDBC.
    if (connection == null)
      throw new RepositoryOperationException(
        "Cannot retrieve snapshot: repository connection missing.");

    if (snapshotID == null)
      throw new RepositoryOperationException(
        "Cannot retrieve snapshot: unknown snapshot ID.");

    ArrayList ArrayListofParams = new ArrayList(1);
    ArrayListofParams.add(new Object[]{snapshotID});

    // One entry per SELECT column, in SELECT order. The row below is read by position in the same
    // order, so adding or reordering a column means changing the query, both arrays and the reads
    // together.
    int[] extractionTypes = 
    {
      1,    // snapshot type
      1,    // target name
      1,    // target type
      1,    // target guid
      1,    // Display target name
      1,    // Display target type
      1,    // snapshot description
      4,    // start timestamp
      3,    // elapsed time  
      1,    // snapshot is current ('Y' or 'N')
      1,    // snapshot status
      1,    // snapshot message
      1,    // creator 
      4     // saved timestamp
    };

    // These sizes must align index by index with extractionTypes. The timestamp and elapsed-time
    // columns use 0.
    int[] extractionSizes = 
    {
      64,                                      // snapshot_type MGMT_ECM_GEN_SNAPSHOT.snapshot_type%TYPE,
      256,                                     // target_name MGMT_ECM_GEN_SNAPSHOT.target_name%TYPE,
      64,                                      // target_type MGMT_ECM_GEN_SNAPSHOT.target_type%TYPE,
      32,                                      // target_guid MGMT_ECM_GEN_SNAPSHOT.target_guid%TYPE,
      256,                                     // display_target_name MGMT_ECM_GEN_SNAPSHOT.display_target_name%TYPE,
      128,                                     // display_target_type MGMT_ECM_GEN_SNAPSHOT.display_target_type%TYPE,
      4000,                                    // description MGMT_ECM_GEN_SNAPSHOT.description%TYPE,
      0,                                       // start_timestamp MGMT_ECM_GEN_SNAPSHOT.start_timestamp%TYPE,
      0,                                       // elapsed_time MGMT_ECM_GEN_SNAPSHOT.elapsed_time%TYPE,
      1,                                       // is_current MGMT_ECM_GEN_SNAPSHOT.is_current%TYPE,              
      1,                                       // status MGMT_ECM_GEN_SNAPSHOT.status%TYPE,
      4000,                                    // message MGMT_ECM_GEN_SNAPSHOT.message%TYPE,              
      256,                                     // creator MGMT_ECM_GEN_SNAPSHOT.creator%TYPE,
      0                                        // saved_timestamp MGMT_ECM_GEN_SNAPSHOT.saved_timestamp%TYPE
    };

    // Executes the query for the snapshot with specified guid 
    // and puts the result into resultsList
    ArrayList resultsList = null;
    try
    {
      resultsList = TrackUtilities.executePreparedStatement(connection, 
                                                            " SELECT s.snapshot_type, s.target_name, s.target_type, "+
                                                            " RAWTOHEX(s.target_guid), s.display_target_name, s.display_target_type, "+
                                                            " s.description, s.start_timestamp, s.elapsed_time, s.is_current, "+
                                                            " s.status, s.message, "+
                                                            " s.creator, s.saved_timestamp "+   
                                                            " FROM MGMT_ECM_GEN_SNAPSHOT s "+
                                                            " WHERE SNAPSHOT_GUID = HEXTORAW(?) ",
                                                            new int[]{1},
                                                            ArrayListofParams,
                                                            extractionTypes, 
                                                            extractionSizes, 
                                                            false);
    } 
    catch (SQLException e)
    {
      // Any SQLException we catch back here is thrown from function executePreparedStatement
      throw new RepositoryOperationException("Cannot retrieve snapshot: " + e.getMessage());
    }
    catch (RepositoryOperationException e)
    {
      // Any RepositoryOperationException we catch back here is thrown from function executePreparedStatement
      throw new RepositoryOperationException("Cannot retrieve snapshot: " + e.getMessage());
    }

    Snapshot requestedSnapshot = null;

    // Only the first row is read. A missing row leaves the result null rather than throwing.
    if ((resultsList != null) && (!resultsList.isEmpty()))
    {
      int columnIndex = 0;
      Object[] row = (Object[])resultsList.get(0);

      String snapTypeExtracted = (String)row[columnIndex++];
      String targetNameExtracted = (String)row[columnIndex++];
      String targetTypeExtracted = (String)row[columnIndex++];
      requestedSnapshot = new Snapshot(snapTypeExtracted, targetNameExtracted, targetTypeExtracted);

      requestedSnapshot.setTargetId((String)row[columnIndex++]);
      requestedSnapshot.setDisplayTargetName((String)row[columnIndex++]);
      requestedSnapshot.setDisplayTargetType((String)row[columnIndex++]);
      requestedSnapshot.setDescription((String)row[columnIndex++]);
      requestedSnapshot.setTimestamp(TrackUtilities.convertTSToString((Timestamp)row[columnIndex++])); 
      // The elapsed-time column arrives as a Long. This depends on extraction type 3 in
      // extractionTypes.
      requestedSnapshot.setElapsedTime((Long)row[columnIndex++]);
      String isCurrentValue = (String)row[columnIndex++];
      // Any flag other than 'Y' or 'N' returns null even though a row exists. Callers cannot tell
      // that case apart from "not found".
      if ("Y".equals(isCurrentValue))
        requestedSnapshot.setCurrent(true);
      else if ("N".equals(isCurrentValue))
        requestedSnapshot.setCurrent(false);
      else
        return null;  // Unknown IS_CURRENT value

      requestedSnapshot.setStatusFromRepString((String)row[columnIndex++]);
      requestedSnapshot.setMessage((String)row[columnIndex++]);
      requestedSnapshot.setCreator((String)row[columnIndex++]); 
      requestedSnapshot.setCreationTimestamp(TrackUtilities.convertTSToString((Timestamp)row[columnIndex++])); 

      // Set up the snapshot ID of the snapshot
      requestedSnapshot.setId(snapshotID);
    }
    return requestedSnapshot;
  }


  // -----------------------------------------------------------------------------------------------
  // Other snapshot operations
  // -----------------------------------------------------------------------------------------------

  /**
   * Deletes orphaned ECM snapshots from the repository by calling ECM_CT.DELETE_ORPHAN_SNAPSHOTS.
   * 
   * @param connection Connection object from which current schema is used. 
   * @throws RepositoryOperationException If the deletion of orphan snapshots fails.
   */

  public static void deleteOrphanSnapshots(OracleConnection connection)
    throws RepositoryOperationException
  {
    try
    {
      // Runs the stored procedure with no parameters. Every failure, checked or not, is logged
      // with its trace and rethrown as RepositoryOperationException carrying only the message.
      TrackUtilities.executeCallableStatement(connection, 
        "begin ECM_CT.DELETE_ORPHAN_SNAPSHOTS; end; ", 
        null, 
        null, 
        0);
    }
    catch (Exception e)
    {
      final String errmsg = "ECM: Orphan snapshot deletion failed: " + TrackUtilities.getMessageAndStackTrace(e);
      s_log.error(errmsg);

      throw new RepositoryOperationException("Orphan snapshot deletion failed: " + e.getMessage()); 
    }

  }

  // Deletes the given snapshot (if any) and then any orphan snapshots; failures are only logged.
  static void deleteSnapshotAndOrphans(Snapshot deletedSnap,
                                       OracleConnection conn,
                                       String errmsg)
  {
    // Delete the snapshot
    if (deletedSnap != null)
    {
      try {
        // This call has its own catch, so orphan deletion below still runs when it fails. Nothing
        // is thrown from this method, which lets it be called from a finally block without masking
        // the original exception.
        deletedSnap.delete(conn);
      }
      catch (Throwable t)
      {
        // RepositoryOperationException messages are logged without a trace. Any other Throwable is
        // logged with its full stack trace.
        s_log.error("ECM: "+
                    (errmsg == null ? "" : errmsg) +
                    " Failed to remove snapshot with id <" +
                    (deletedSnap.getId() != null ? deletedSnap.getId() : "unknown")  + ">: " +
                    (t instanceof RepositoryOperationException ? t.getMessage() : TrackUtilities.getMessageAndStackTrace(t)));  
      }                    
    }
    
    // Delete any newly created orphan snapshots
    try {  
      // Runs even when no snapshot was given, so orphans from a failed import are removed either
      // way.
      deleteOrphanSnapshots(conn);
    }
    catch (Throwable t)
    {
      s_log.error("ECM: "+
                  (errmsg == null ? "" : errmsg) +
                  " Failed to remove orphan snapshots: "+
                  (t instanceof RepositoryOperationException ? t.getMessage() : TrackUtilities.getMessageAndStackTrace(t)));
    }       
  

  }

  
  // Log4j definition for class-based logging
  
  private final static Category s_log = Category.getInstance(loadClass("oracle.sysman.eml.ecm.snap.SnapshotFactory").getName());


  /**
   * Turns ClassNotFoundException into NoClassDefFoundError so it can be used in the static logger
   * initializer, which cannot throw checked exceptions.
   */
  static Class loadClass(String name)
  {
    try {
      return  Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


}
