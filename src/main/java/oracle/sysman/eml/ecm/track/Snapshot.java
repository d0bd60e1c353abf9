package oracle.sysman.eml.ecm.track;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.BaseSnapshot;
import oracle.sysman.comm.ecm.trk.BaseTypeRegistry;
import oracle.sysman.comm.ecm.trk.ObjectDescriptionBuilderInterface;
import oracle.sysman.comm.ecm.trk.SnapshotTypeInterface;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;

public class Snapshot extends BaseSnapshot implements SnapshotInterface, ObjectDescriptionBuilderInterface
{
	  /**
	   * The logger category is the fully qualified class name, resolved and cached through
	   * loadClass.
	   */
	  private static final Category s_log = Category.getInstance ((Snapshot.snapshotClass==null ? Snapshot.snapshotClass = loadClass ("oracle.sysman.eml.ecm.track.Snapshot") : Snapshot.snapshotClass).getName ());


  private static final int FETCH_SIZE = 10;

  public static final int FIRST_SNAPSHOT = 0;

  public static final int SECOND_SNAPSHOT = 1;

  private RAW m_id = null;

  private String m_filename = null;

  private boolean m_isCurrent;

  // Internal snapshot status for inserting current snapshots.
  private static final String TEMPORARY_SNAPSHOT_STATUS = "T";

  Snapshot ()
  {
  }

  Snapshot (SnapshotTypeInterface type,
            String                targetName,
            String                targetType)
  {
    super (type,
           targetName,
           targetType);
  }

  public RAW getId ()
  {
    return m_id;
  }

  public void setId (RAW id)
  {
    m_id = id;
  }

  public String getFilename ()
  {
    return m_filename;
  }

  public void setFilename (String filename)
  {
    m_filename = filename;
  }

  public void setCurrent (boolean current)
  {
    m_isCurrent = current;
  }

  public SnapshotComponentInterface [] getComponents ()
  {
    // The cast succeeds only if the base array was created as a SnapshotComponentInterface array.
    return (SnapshotComponentInterface []) getBaseComponents ();
  }

  public SnapshotComponentInterface getComponent (int index)
  {
    return (SnapshotComponentInterface) getBaseComponent (index);
  }

  public void init (Attributes attribs)
  {
    // Every attribute is read without a null check; if ELAPSED_TIME is absent or not a number,
    // parseLong throws NumberFormatException.
    m_targetName          = attribs.getValue ("TARGET_NAME");
    m_targetType          = attribs.getValue ("TARGET_TYPE");
    m_generatedByProductName   = attribs.getValue ("GENERATED_BY_PRODUCT");
    m_generatedByVersion  = attribs.getValue ("GENERATED_BY_VERSION");
    m_timestamp           = attribs.getValue ("SNAPSHOT_TIMESTAMP");
    m_elapsedTime         = Long.parseLong (attribs.getValue ("ELAPSED_TIME"));
  }

  public boolean isCurrent ()
  {
    return m_isCurrent;
  }

  protected BaseTypeRegistry getTypeRegistry ()
  {
    return TypeRegistry.getInstance ();
  }

  /**
   * Deletes the snapshot object from the repository. The
   * object must exist in the repository already, i.e. it must
   * have a valid m_id. If the object does not exist in the
   * repository, this method does nothing.
   *
   * @param connection the connection to use to connect to the repository.
   *
   * @exception   RepositoryOperationException <code>connection</code> is <code>null</code>,
   *              or an exception occurs while deleting this snapshot from repository.
   */
  public void delete (OracleConnection connection)
    throws RepositoryOperationException
  {
    Vector singleSnapshot = new Vector (1);

    singleSnapshot.addElement (this);

    delete (singleSnapshot,
            connection);
  }

  /**
   * Deletes the specified snapshots from the repository. Snapshots
   * must exists in the repository already and must have a valid m_id.
   * If some snapshots in the list do not exist in the repository,
   * they are ignored.
   *
   * @param snapshots the snapshots to be deleted from repository.
   *        If <code>snapshots</code> is <code>null</code> or empty, no operation is performed.
   *        Each element in the list must be of type Snapshot (or a subclass).
   * @param connection the connection to use to connect to the repository.
   *
   * @return Total number of deleted snapshots.
   *
   * @exception   RepositoryOperationException <code>connection</code> is <code>null</code>,
   *              or an exception occurs while deleting snapshots from repository.
   */
  public static int delete (Vector         snapshots,
                            OracleConnection connection)
    throws RepositoryOperationException
  {
    // Null or empty input returns 0 before the connection is checked, so a null connection is not
    // reported here.
    if ((snapshots == null) || snapshots.isEmpty ())
    {
      return 0;
    }

    if (connection == null)
    {
      // The message argument is left empty because there is no underlying error text to pass on.
      String [] args = {""};

	    throw new RepositoryOperationException ("Cannot delete snapshots.",
                                              (trackResourceBundleClass==null ? trackResourceBundleClass = loadClass ("oracle.sysman.eml.ecm.resources.TrackResourceBundle") : trackResourceBundleClass).getName (),
                                              "CANNOT_DELETE_SNAPS",
                                              args,
                                              null);
    }

    boolean transactionDone = false;
    // Save current connection auto-commit mode, to be restored as a part of the finally clause.
    boolean prevAutoCommit  = false;
    ArrayList params        = new ArrayList ();
    int                  numberOfDeletedSnapshots = 0;

    try
    {
        // Save current connection auto-commit mode, to be restored as a part of the finally clause.
        prevAutoCommit = connection.getAutoCommit ();

        // STEP 1: Put connection in "no auto-commit" mode.
        connection.setAutoCommit (false);

        // Prepare the repository deletion.
        int num = snapshots.size ();

        for (int i = 0; i < num; i++)
        {
          // Every element must be a Snapshot or this cast throws ClassCastException, which is not
          // wrapped. Ids that match no row simply delete nothing.
          params.add (new Object [] {((Snapshot) snapshots.elementAt (i)).getId ()});
        }      
        if (!params.isEmpty ())
        {
          // Parameter type codes: 1 string, 3 number, 4 timestamp, 5 raw.
          ArrayList result = TrackUtilities.executePreparedStatement (connection,
                                                                      "DELETE FROM MGMT_ECM_SNAPSHOT WHERE snapshot_guid =  ? ",                        
                                                                      new int []{5},
                                                                      params,
                                                                      null,
                                                                      null,
                                                                      true);
          // Element 0 of the result is taken as the total number of rows deleted for the whole
          // batch.
          numberOfDeletedSnapshots = ((Integer)result.get (0)).intValue ();
        }
        connection.commit ();
        transactionDone = true;
      }
      catch (SQLException e)
      {
        String [] args = {e.getMessage ()};

	      throw new RepositoryOperationException ("Cannot delete snapshots.",
                                                (trackResourceBundleClass==null ? trackResourceBundleClass = loadClass ("oracle.sysman.eml.ecm.resources.TrackResourceBundle") : trackResourceBundleClass).getName (),
                                                "CANNOT_DELETE_SNAPS",
                                                args,
                                                null);
      }
      finally
      {
        if (!transactionDone)
        {
          // Failed to commit: roll back.
          JDBCUtil.forceTransactionRollback (connection);   // force rollback
        }

        // Put the repository connection back in the auto-commit mode it had before this
        // method was called.
        try
        {
          // Failures while restoring are ignored so they do not hide the exception already in
          // flight.
          connection.setAutoCommit (prevAutoCommit);                    
        }
        catch (Exception ignore)
        {
        }
      }

    return numberOfDeletedSnapshots;
  }

  /**
   * Writes all the information about the snapshot into the repository.
   *
   * @param connection the connection to use to connect to the repository.
   * @param current whether the snapshot is to become the current one.
   *
   * @return the id of the snapshot in the repository.
   *
   * @exception   RepositoryOperationException <code>connection</code> is <code>null</code>
   *              or an error occurred while saving the snapshot into
   *              the repository.
   */
  public RAW captureIntoRepository (OracleConnection connection,
                                    boolean             current)
    throws RepositoryOperationException
  {
    return captureIntoRepository (connection,
                                  current,
                                  null,
                                  null);
  }

  /**
   * Writes all the information about the snapshot into the repository.
   *
   * @param connection the connection to use to connect to the repository.
   * @param current whether the snapshot is to become the current one.
   * @param sessionId session id recorded with the loaded file name, if any.
   * @param filename name of the loaded file, if any.
   *
   * @return the id of the snapshot in the repository.
   *
   * @exception   RepositoryOperationException <code>connection</code> is <code>null</code>
   *              or an error occurred while saving the snapshot into
   *              the repository.
   */
  public RAW captureIntoRepository (OracleConnection connection,
                                    boolean             current,
                                    RAW                 sessionId,
                                    String              filename)
    throws RepositoryOperationException
  {

    if (s_log.isDebugEnabled ())
      s_log.debug ("ECM: " + "Starting to capture [" + shortObjectDescription () + "]" + " into repository...");

    if (connection == null)
    {
      // Cannot continue without a connection to the repository. 
      s_log.error ("ECM: " + "Cannot capture snapshot for [" + shortObjectDescription () + "]: " + "do not have repository connection.");

      String argText = EcmUIUtil.getResourceString ((HttpServletRequest) null, (trackResourceBundleClass==null ? trackResourceBundleClass = loadClass ("oracle.sysman.eml.ecm.resources.TrackResourceBundle") : trackResourceBundleClass).getName (), "NO_REPOS_CONN", null);
      String [] args = {argText};

      throw new RepositoryOperationException ("Cannot capture snapshot.",
                                              (trackResourceBundleClass==null ? trackResourceBundleClass = loadClass ("oracle.sysman.eml.ecm.resources.TrackResourceBundle") : trackResourceBundleClass).getName (),
                                              "CANNOT_CAPTURE_SNAP",
                                              args,
                                              null);
    }

    // The timestamp is required by the insert below, so this fails early, before any transaction
    // is opened.
    if (m_timestamp == null)
    {
      // Cannot proceed without having the snapshot timestamp.
      s_log.error ("ECM: " + "Cannot capture snapshot for [" + shortObjectDescription () + "]: " + "unknown snapshot timestamp.");

      String argText = EcmUIUtil.getResourceString ((HttpServletRequest) null, (trackResourceBundleClass==null ? trackResourceBundleClass = loadClass ("oracle.sysman.eml.ecm.resources.TrackResourceBundle") : trackResourceBundleClass).getName (), "NO_SNAP_TS", null);
      String [] args = {argText};

      throw new RepositoryOperationException ("Cannot capture snapshot.",
                                              (trackResourceBundleClass==null ? trackResourceBundleClass = loadClass ("oracle.sysman.eml.ecm.resources.TrackResourceBundle") : trackResourceBundleClass).getName (),
                                              "CANNOT_CAPTURE_SNAP",
                                              args,
                                              null);
    }

    String [] componentTypes = m_type.getComponentTypes ();
    int numOfComponents = componentTypes.length;
    boolean snapshotInsertDone = false;

    // Save current connection auto-commit mode, to be restored as a part of the finally clause.
    boolean prevAutoCommit  = false;

    boolean retryDueToComponentInsertionFailure = false;

    // Flags the components that have failed insertion, so that a component
    // failing a second time ends the retries instead of looping forever.
    boolean [] failedComponents = new boolean [numOfComponents];

    // Each pass is a fresh transaction. A pass that fails on a component rolls back and runs again
    // with that component marked COLLECTION_FAILED, so it is stored without its data. The loop
    // ends because a component failing a second time throws.
    do
    {
      // This is reset on every pass so that an exception in a later pass is not taken for a retry
      // in the finally block.
      retryDueToComponentInsertionFailure = false;

      try
      {
        // Save current connection auto-commit mode, to be restored as a part of the finally clause.
        prevAutoCommit = connection.getAutoCommit ();

        // STEP 1: Put connection in "no auto-commit" mode.
        connection.setAutoCommit (false);

        // For a current snapshot, replace the components whose collection
        // failed with the components of an older snapshot.
        if (current)
          replaceFailedComponents (connection);

        // STEP 2: RECORD SNAPSHOT MAIN INFORMATION (TARGET NAME, SNAPSHOT TYPE,
        // CAPTURE TIME, ETC) INTO REPOSITORY.
        try
        {
          // Status "T" marks a current snapshot as temporary until HOST_CONFIG_POSTLOAD runs after
          // the commit; every other snapshot is inserted with status "N".
          m_id =
            (RAW)TrackUtilities.executeCallableStatement (connection,
                                                          "begin ECM_CT.INSERT_SNAPSHOT_INFO(?, ?, ?, ?, ?,  ?, ?, ?, ?, ?, ?, ?); end; ",
                                                          new int [] {1, 1, 1, 1, 1, 1, 1, 4, 3, 1, 1},
                                                          new Object [] {TrackUtilities.fitIntoRepository (m_type.getInternalName (), 64, false, "internal snapshot type", this, false),
                                                                         TrackUtilities.fitIntoRepository ("1", 16, false, "internal snapshot type version", this, false),
                                                                         TrackUtilities.fitIntoRepository (m_targetName, 256, false, "internal target name", this, false),
                                                                         TrackUtilities.fitIntoRepository (m_targetType, 64, false, "internal target type", this, false),
                                                                         TrackUtilities.fitIntoRepository (m_displayTargetName, 256, true, "display target name", this, false),
                                                                         TrackUtilities.fitIntoRepository (m_displayTargetType, 128, false, "display target type", this, false),
                                                                         TrackUtilities.fitIntoRepository (m_description, 1024, true, "snapshot description", this, true),
                                                                         TrackUtilities.convertStringToTS (m_timestamp),
                                                                         new Long (m_elapsedTime),
                                                                         current ? TEMPORARY_SNAPSHOT_STATUS : "N",
                                                                         TrackUtilities.fitIntoRepository (m_collectionErrorStreamMsg, 2048, true, "snapshot collection error stream", this, true)},
                                                                         5);


        }
        catch (SQLException e)
        {
          s_log.error ("ECM: " + "Cannot record [" + shortObjectDescription () + "]: " +
                       TrackUtilities.getMessageAndStackTrace (e));

          throw e;
        }
        catch (ParseException e)
        {
          s_log.error ("ECM: " + "Cannot capture [" + shortObjectDescription () + "]: " +
                       "invalid snapshot timestamp: " + m_timestamp + ". " +
                       TrackUtilities.getMessageAndStackTrace (e));

          String [] args = {m_timestamp};
          String argText = EcmUIUtil.getResourceString ((HttpServletRequest) null, (trackResourceBundleClass==null ? trackResourceBundleClass = loadClass ("oracle.sysman.eml.ecm.resources.TrackResourceBundle") : trackResourceBundleClass).getName (), "INVALID_SNAP_TS", args);
          String [] args2 = {argText};

          throw new RepositoryOperationException ("Cannot capture snapshot.",
                                                  (trackResourceBundleClass==null ? trackResourceBundleClass = loadClass ("oracle.sysman.eml.ecm.resources.TrackResourceBundle") : trackResourceBundleClass).getName (),
                                                  "CANNOT_CAPTURE_SNAP",
                                                  args2,
                                                  null);
        }

        // Record the loaded file name and session id.
        if ((sessionId != null) && (filename != null))
        {
          // The file row is written only when both sessionId and filename are given, and in the
          // same transaction as the snapshot.
          ArrayList fileInfoParams = new ArrayList (1);

          fileInfoParams.add (new Object [] {m_id,
                                             TrackUtilities.fitIntoRepository (filename, 1024, false, "loaded file name", this, false),
                                             sessionId});

	        TrackUtilities.executePreparedStatement (connection,
                                                   "INSERT INTO MGMT_ECM_LOADED_FILES (file_contents_guid, filename, session_id)  VALUES (?, ?, ?)",
                                                   new int [] {5, 1, 5},
                                                   fileInfoParams,
                                                   null,
                                                   null,
                                                   true);
        }

        // STEP 3: RECORD THE INFORMATION OF THE SNAPSHOT COMPONENTS INTO REPOSITORY.
        retryDueToComponentInsertionFailure =
          !captureSnapshotComponentsIntoRepository (connection,
                                                    failedComponents);

        // The continue jumps to the while test, which is still true, after the finally block has
        // rolled back and restored auto-commit.
        if (retryDueToComponentInsertionFailure)
        {
          // A component failed insertion: the finally block rolls back and
          // the loop tries all over again.
          continue;
        }

        // STEP 4: Commit, and for a current snapshot run the stored procedure
        // that makes the new snapshot current.
        connection.commit ();

        // The stored procedure runs after the commit, so the snapshot rows are already durable; if
        // it throws, the finally block only rolls back the procedure's own uncommitted work.
        if (current)
        {
          if (s_log.isDebugEnabled ())
          {
            s_log.debug ("ECM: " + "Finishing loading current snapshot for [" + shortObjectDescription () + "] " +
                         "with id " + (m_id != null ? m_id.stringValue () : "null") +
                         ": about to compute history, make the snapshot current " + "" +
                         "and delete " +"" +
                         "old current snapshot... ");
          }
          Object [] args = {m_id};
          TrackUtilities.executeCallableStatement (connection,
                                                   "BEGIN ECM_CT.HOST_CONFIG_POSTLOAD(?); END;",
                                                   new int [] {5},
                                                   args,
                                                   0);
        }

        // Set up CPF for the host and run its snapshot policies.
        Object [] args = {m_targetName,m_targetName};
        // Both placeholders get the target name. This runs for every capture, current or not, and
        // nothing after it commits, so its changes are kept or not by the restored auto-commit
        // mode or by the caller.
        TrackUtilities.executeCallableStatement(connection,
                                                "BEGIN MGMT_ECM_POLICY.SETUP_CPF_FOR_NAMED_HOST(?); " +
                                                "      MGMT_ECM_POLICY.RUN_SNAPSHOT_POLICIES( 'host_configuration', 'host', ? " +
                                                "); END;",
                                                new int [] {1, 1},
                                                args,
                                                0);

        if (s_log.isDebugEnabled ())
          s_log.debug ("ECM: " + "Successfully captured [" + shortObjectDescription () + "] into repository with id " + (m_id != null ? m_id.stringValue () : "null") + ".");

          // Everything went well: set success flag to true.
          snapshotInsertDone = true;
      }
      catch (SQLException e)
      {
        s_log.error ("ECM: " + "Could not write out snapshot information for [" + shortObjectDescription () + "]: " +
                     TrackUtilities.getMessageAndStackTrace (e));

        String [] args = {e.getMessage ()};

        throw new RepositoryOperationException ("Cannot write snapshot information to repository.",
                                                (trackResourceBundleClass==null ? trackResourceBundleClass = loadClass ("oracle.sysman.eml.ecm.resources.TrackResourceBundle") : trackResourceBundleClass).getName (),
                                                "CANNOT_WRITE_SNAP_INFO",
                                                args,
                                                null);
      }
      finally
      {
        // A retry pass reaches here as well; it still rolls back, but the error is logged only
        // when no retry is pending.
        if (!snapshotInsertDone)
        {
          if (!retryDueToComponentInsertionFailure)
          {
            // Failed inserting into repository,
            s_log.error ("ECM: " + "Failed to capture [" + shortObjectDescription () + "]. " +
                         "Rolling back any changes we have made...");
          }
      
          // Attempt to rollback.
          if (connection != null)
          {
            try
            {
              connection.rollback ();
            }
            catch (Throwable rollbackThrowable)
            {
              s_log.error ("ECM: " + "Rollback failed for [" + shortObjectDescription () + "]: " +
                           TrackUtilities.getMessageAndStackTrace (rollbackThrowable));
            }
          }
        }

        // At this point auto-commit should still be off, because it is restored only in the next
        // step; this only logs, it never throws.
        checkAutoCommitIsOff (connection,
                              "capturing",
                              null);

        // Put the repository connection back in the auto-commit mode it had before this
        // method was called.
        try
        {
          // This runs on every pass, including retries; the next pass saves the restored mode
          // again, so the original mode carries through the retries.
          connection.setAutoCommit (prevAutoCommit);
        }
        catch (Throwable ignore)
        {
          // Log a severe error (nothing better we can do at the moment).
          s_log.error ("ECM: " + "Internal Error: " + "Failed to set autocommit mode back to " + prevAutoCommit + " for repository connection when " +
                       "trying to finish capturing [" + shortObjectDescription () + "]. " +
                       TrackUtilities.getMessageAndStackTrace (ignore));
        }
      }
    }
    while (retryDueToComponentInsertionFailure);

	  // Return id of newly inserted row if we are in a repository.
    return m_id;
  }

  private void checkAutoCommitIsOff (OracleConnection connection,
                                     String              action,
                                     String              componentName)
  {
    try
    {
      if (connection.getAutoCommit ())
      {
        s_log.error ("ECM: " + "Internal Error: " +
                     (action == null ? " [" + shortObjectDescription () + "]:" : action + " [" + shortObjectDescription () + "]:") + 
                     " connection auto commit mode is true. " +
                     (
                       componentName == null
                       ? ""
                       : "Component name: " + componentName
                      )
                    );
      }
    }
    catch (Throwable ignore)
    {
      // Log a severe error (nothing better we can do at the moment).
      s_log.error ("ECM: " + "Internal Error: " +
                   (action == null ? " [" + shortObjectDescription () + "]:" : action + " [" + shortObjectDescription () + "]:") + 
                   " failed to get autocommit mode for repository connection. " +
                   (
                     componentName == null
                     ? ""
                     : "Component name: " + componentName
                    ) +
                    ": " +
                    TrackUtilities.getMessageAndStackTrace (ignore)
                  );
    }
  }

 /**
  * Replaces the components of this snapshot whose collection failed with
  * the components of the most recent older snapshot of the same target,
  * if there is one. The collection messages of replaced components that
  * were collected successfully in the older snapshot are marked as stale.
  *
  * @param connection connection to the repository.
  */
  private void replaceFailedComponents (OracleConnection connection)
    throws RepositoryOperationException
  {
    // First, figure out if we have any components that need to be replaced.
    boolean foundAtLeastOne = false;
    String [] componentTypes = m_type.getComponentTypes ();
    int numOfComponents = componentTypes.length;
    boolean [] componentsToBeReplaced = new boolean [numOfComponents];

    for (int i = 0; i < numOfComponents; i++)
    {
      if ("COLLECTION_FAILED".equals (getComponentStatus (i)))
      {
        componentsToBeReplaced [i] = true;
        foundAtLeastOne = true;
      }
    }

    if (!foundAtLeastOne)
    {
      // Nothing to do if there are no components to be replaced.
      return;
    }

    // Then try to find an older snapshot (without its components) whose
    // components could replace the failed components of this snapshot.
    Snapshot oldSnapshot = null;

    try
    {

      // Any lookup failure is swallowed below, so a current snapshot with failed components is
      // then captured as is.
      Vector oldSnapshotList = SnapshotFactory.getSnapshotsWithoutComponentsFromRepository (m_targetName,
                                                                                            m_targetType,
                                                                                            m_type,
                                                                                            null,
                                                                                            null,
                                                                                            null,
                                                                                            true,
                                                                                            true,
                                                                                            connection);
      if (
           (oldSnapshotList == null)
           || oldSnapshotList.isEmpty ()
         )
      {
        // Nothing to do.
        return;
      }
      else
      {
        // Take the most recent old snapshot.
        oldSnapshot = (Snapshot)oldSnapshotList.elementAt (0);
      }
    }
    catch (RepositoryOperationException e)
    {
      // Not finding an old snapshot is not an error here.
    }

    if (oldSnapshot == null)
    {
      // We failed to find a replacement (old) snapshot, so there
      // is nothing we can replace the failed components of the current
      // snapshot with: give up here.
      return;
    }
    else
    {
      // Take over the id of the old snapshot.
      m_id = oldSnapshot.getId ();
    }

    // Go through the components of this snapshot, and for those that
    // have failed the collection process replace the failed
    // component with the old data.
    for (int i = 0; i < componentsToBeReplaced.length; i++)
    {
      if (componentsToBeReplaced [i])
      {
        // Save the collection message of the new collection.
        String newCollectionMessage = getCollectionMessage (i);

        // Read & replace this component.
        SnapshotFactory.extractSnapshotComponentFromRepository (connection,
                                                                this,
                                                                componentTypes [i]);

        // Check the replaced component now in place
        String oldStatus = getComponentStatus (i);
        String oldCollectionMessage = getCollectionMessage (i);

        // If the old component has failed as well, keep the collection
        // message of the new collection.
        if (oldStatus.equals ("COLLECTION_FAILED"))
        {
          setCollectionMessage (i,
                                newCollectionMessage);
        }
        else
        {
          // Compute the message telling that the component is stale,
          // followed by the problem of the new collection.
          String mess = EcmUIUtil.getResourceString ((HttpServletRequest) null,
                                                     (trackResourceBundleClass==null ? trackResourceBundleClass = loadClass ("oracle.sysman.eml.ecm.resources.TrackResourceBundle") : trackResourceBundleClass).getName (),
                                                     "STALE_SNAPSHOT_COMPONENT1",
                                                     null);

          String mess1 = EcmUIUtil.getResourceString ((HttpServletRequest) null,
                                                      (trackResourceBundleClass==null ? trackResourceBundleClass = loadClass ("oracle.sysman.eml.ecm.resources.TrackResourceBundle") : trackResourceBundleClass).getName (),
                                                      "STALE_SNAPSHOT_UNKNOWN_PROBLEM",
                                                      null);
          // Example: "stale: " + "disk error", or the unknown-problem text when the new collection
          // gave no message.
          String message = mess + (newCollectionMessage == null ? mess1 : newCollectionMessage);

          // Don't add the collection message of the origin snapshot if it
          // already starts with the same stale message.
          if ((oldCollectionMessage == null) || !oldCollectionMessage.startsWith (message))
          {
            String oldTimestamp = null;

            try
            {
              oldTimestamp = TrackUtilities.getTimeToLog (oldSnapshot.getTimestamp ());
            }
            catch (ParseException e)
            {
              // If the timestamp cannot be formatted, the raw stored text is shown instead.
              oldTimestamp = oldSnapshot.getTimestamp ();
            }

            String [] args = {oldTimestamp};
            message += TrackUtilities.getLineSeparator () +
                       EcmUIUtil.getResourceString ((HttpServletRequest) null,
                                                    (trackResourceBundleClass==null ? trackResourceBundleClass = loadClass ("oracle.sysman.eml.ecm.resources.TrackResourceBundle") : trackResourceBundleClass).getName (),
                                                    "STALE_SNAPSHOT_COMPONENT2",
                                                    args);

            if (oldCollectionMessage != null)
            {
              String [] args1 = {oldCollectionMessage};
              message += TrackUtilities.getLineSeparator () +
                         EcmUIUtil.getResourceString ((HttpServletRequest) null,
                                                      (trackResourceBundleClass==null ? trackResourceBundleClass = loadClass ("oracle.sysman.eml.ecm.resources.TrackResourceBundle") : trackResourceBundleClass).getName (),
                                                      "STALE_SNAPSHOT_COMPONENT3",
                                                      args1);
            }

            setCollectionMessage (i,
                                  message);
          }
        }
      }
    }
  }

  /**
   * Stores the components of this snapshot into the repository.
   * If a particular component fails insertion, this method marks it as
   * failed, rolls back and returns false. If all components are
   * stored without any problems, this method returns true.
   *
   * @param connection Connection to the repository
   * @param failedComponents flags of the components that have already failed insertion.
   *
   * @exception   RepositoryOperationException a component fails insertion
   *              for the second time, or the rollback after a failed insertion fails.
   */
  private boolean captureSnapshotComponentsIntoRepository (
    OracleConnection   connection,
    boolean [] failedComponents)
    throws SQLException, RepositoryOperationException
  {
    String []  componentTypes = m_type.getComponentTypes ();
    int        numOfComponents = componentTypes.length;
    String     status;
    String     collectionMessage;
    ArrayList  componentInfoParams = new ArrayList (1);

    for (int i = 0; i < numOfComponents; i++)
    {
      status = getComponentStatus (i);
      collectionMessage = getCollectionMessage (i);

      // Collect the basic information of this component; all of them are
      // inserted together after the loop.
      componentInfoParams.add (new Object [] {m_id, 
                                              TrackUtilities.fitIntoRepository (componentTypes [i], 64, false, "internal snapshot component name", this, false),
                                              TrackUtilities.fitIntoRepository (status, 32, false, "snapshot component collection status", this, false),
                                              TrackUtilities.fitIntoRepository (collectionMessage, 2048, true, "snapshot component collection message", this, true)});

      // Check that the connection is still not in auto commit mode.
      checkAutoCommitIsOff (connection,
                            "about to capture a component of",
                            componentTypes [i]);

      // Only COLLECTED components have data to save; failed components still get their info row.
      if (status.equals ("COLLECTED"))
      {
        try
        {
          getComponent (i).saveIntoRepository (connection,
                                               m_id);
        }
        catch (Throwable t)
        {
          String componentExternalName = null;
    
          try
          {
            componentExternalName = TypeRegistry.getInstance ().
              getSnapshotComponentType (componentTypes [i]).
              getExternalName ();
          }
          catch (Throwable ignore)
          {
            s_log.error ("ECM: " + "Internal Error: " + "Failed to get (external) name of component " + componentTypes [i] +
                         " for [" + shortObjectDescription () + "]. Assuming the internal name \"" +
                         componentTypes [i] + "\" instead."
                        );

            componentExternalName = componentTypes [i];
          }
          s_log.error ("ECM: " +
                       "Failed to insert " + componentExternalName + " component for [" + shortObjectDescription () + "]: " +
                       TrackUtilities.getMessageAndStackTrace (t)
                      );

          // The flag is set only after the first failure and survives the retries, so a second
          // failure of the same component ends the whole capture.
          if (failedComponents [i])
          {
             // Second insertion failure. Give up for good here.
            s_log.error ("ECM: " + "This is the second time we fail to insert " + componentExternalName + 
                         " component. Giving up on inserting [" + shortObjectDescription () + "]");

            String [] args = {componentExternalName, t.getMessage ()};

            throw new RepositoryOperationException ("Failed inserting snapshot component.",
                                                    (trackResourceBundleClass==null ? trackResourceBundleClass = loadClass ("oracle.sysman.eml.ecm.resources.TrackResourceBundle") : trackResourceBundleClass).getName (),
                                                    "COMP_INSERTION_FAILED",
                                                    args,
                                                    null);
          }

          // The component that failed insertion is reported failed.
          setComponentStatus (i, "COLLECTION_FAILED");
          String oldCollectionMessage = getCollectionMessage (i);
          // The insertion error comes first, and any earlier collection problem is kept after a
          // line separator.
          setCollectionMessage (i,
                                "Failed to insert component " + componentExternalName + " of [" + shortObjectDescription (false) + "] into repository: " + 
                                 (t.getMessage () == null ? t.toString () : t.getMessage ()) +
                                 (
                                   oldCollectionMessage == null
                                   ? ""
                                   : TrackUtilities.getLineSeparator () +
                                     "Collection problem(s) for failed component: " +
                                     oldCollectionMessage
                                 )
                               );
  
          // Rollback the transaction. There is no point in keeping
          // the components that have been inserted so far.
          try
          {
            connection.rollback ();
          }
          catch (Throwable t2)
          {
            s_log.error ("ECM: " + "After insertion failed for component " + componentExternalName +
                         ", rollback failed for [" + shortObjectDescription () + "]: " +
                         TrackUtilities.getMessageAndStackTrace (t2)
                        );

            String [] args = {componentExternalName, t2.getMessage ()};

            throw new RepositoryOperationException ("Unable to rollback snapshot component.",
                                                    (trackResourceBundleClass==null ? trackResourceBundleClass = loadClass ("oracle.sysman.eml.ecm.resources.TrackResourceBundle") : trackResourceBundleClass).getName (),
                                                    "COMP_ROLLBACK_FAILED",
                                                    args,
                                                    null);
          }

          // This is set only once the rollback has succeeded, so a failed rollback throws without
          // leaving the component marked.
          failedComponents [i] = true;
          // Rolled back: let the caller try all over again.
          return false;
        }

      }

      checkAutoCommitIsOff (connection,
                            "just captured a component of",
                            componentTypes [i]);                                                       

      // Debug: log the recorded component.
      if (s_log.isDebugEnabled ())
      {
        String componentExternalName = null;
    
        try
        {
          componentExternalName = TypeRegistry.getInstance ().
            getSnapshotComponentType (componentTypes [i]).
            getExternalName ();
        }
        catch (Throwable ignore)
        {
          s_log.error ("ECM: " + "Internal Error: " + "Failed to get (external) name of component " + componentTypes [i] +
                       " that was captured into repository for [" + shortObjectDescription () + "]"
                      );
        }
  
        s_log.debug ("ECM: " + "Recorded " + (componentExternalName == null ? componentTypes [i] : componentExternalName) + " component of [" + shortObjectDescription () + "] into repository. " +
                     "Snapshot ID: " + (m_id != null ? m_id.stringValue () : "null")
          );
      }
    }
    // Insert the basic info of all components in one operation.
    TrackUtilities.executePreparedStatement (connection,
                                             "INSERT INTO MGMT_ECM_SNAP_COMPONENT_INFO (snapshot_guid, component_name,  collection_status, collection_message)  VALUES (?, ?, ?, ?)",
                                             new int [] {5, 1, 1, 1},
                                             componentInfoParams,
                                             null,
                                             null,
                                             true);

    return true;
  }

  /**
   * Deletes the current snapshots for a given target and snapshot type.
   *
   * @param connection Connection to the repository.
   * @param targetName Internal target name of the snapshot to delete.
   * @param targetType Internal target type of the snapshot to delete.
   * @param snapshotType Internal snapshot type of the snapshot to delete.
   * @param snapshotVersion Internal snapshot type version of the snapshot to delete.
   *
   * @return Total number of deleted snapshots, or -1 if unknown.
   *
   * @exception   RepositoryOperationException Repository errors during deletion.
   */
  private int
    deleteSnapshots (OracleConnection connection,
                     String           targetName,
                     String           targetType,
                     String           snapshotType,
                     String           snapshotVersion)
    throws RepositoryOperationException, SQLException
  {
	  ArrayList  params = new ArrayList ();
      params.add (new Object [] {targetName,
                                 targetType,
                                 snapshotType,
                                 snapshotVersion});

    ArrayList list = TrackUtilities.executePreparedStatement (
                                                 connection,
                                                 "DELETE FROM MGMT_ECM_SNAPSHOT WHERE target_name =  ? AND target_type = ? AND snapshot_type = ? AND snapshot_type_version = ? AND is_current = 'Y' ",
                                                 new int  [] {1, 1, 1, 1},
                                                 params,
                                                  null,
						                                      null,
                                                  true);

    int  numOfUpdatedRows = 0;

    try
    {
      // The row count is read defensively; if the result is malformed, -1 is returned instead of
      // an exception.
      numOfUpdatedRows = ((Integer)list.get(0)).intValue ();
    }
    catch (Throwable t)
    {
      s_log.error ("ECM: " + "Internal Error: " + "Failed to extract number of deleted snapshots after deleting " + snapshotType +
                   " snapshots for target (internal name) " + targetName + " of type " + targetType + ": " +
                   TrackUtilities.getMessageAndStackTrace(t));

      //In case of exception, the number of deleted rows will be unknown
      // - set numOfUpdatedRows to -1 to indicate so.
      numOfUpdatedRows = -1;
    }
        
    return numOfUpdatedRows;
  }
	
  /**
   * A missing class is turned into an Error, so it is not caught by the exception handlers in this
   * class.
   */
  static Class loadClass (String className)
  {
    try
    {
      return Class.forName (className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError (e.getMessage ());
    }
  }

  // Lazily loaded classes whose names are used for logging and resource lookup.
  static Class snapshotClass;
  static Class trackResourceBundleClass;
}
