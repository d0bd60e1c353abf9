/*
 * Runs a job command that collects a live snapshot of one target and stores it in the repository,
 * reporting progress through the job manager. executeCommand reads four string parameters and
 * looks up the snapshot type. It then builds the live snapshot over the manager's connection with
 * auto-commit turned off, and captures it as current, recorded or both depending on the kind.
 * writeToLog sends each message to the log4j category and to the manager's output or error writer,
 * then commits the connection. Each outcome is reported as a two-element int array, and the
 * connection is handed to JDBCUtil.close on every path.
 */
package oracle.sysman.eml.ecm.track;

import java.io.Writer;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.jdbc.OracleConnection;
import oracle.sysman.comm.ecm.trk.SnapshotTypeInterface;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SnapshotCollectionCommand
  implements CommandExecutor, LongRunningCommand
{
  /**
   * Holds the Class object for this type, filled by classForName the first time the logger
   * initializer needs it.
   */
  static Class snapshotCollectionCommandClass;

  /**
   * The category name is "em.jobs." followed by the fully qualified class name, so this logger
   * sits under the em.jobs hierarchy.
   */
  private static final Category s_log = Category.getInstance(new StringBuffer().append("em.jobs.").append(((snapshotCollectionCommandClass == null) ? (snapshotCollectionCommandClass = classForName("oracle.sysman.eml.ecm.track.SnapshotCollectionCommand")) : snapshotCollectionCommandClass).getName()).toString());
  /**
   * Keys read from the job parameter map; the first three are required, and the kind decides how
   * the collected snapshot is captured.
   */
  static final String SNAPSHOT_TYPE_NAME_PARAM = "snapshotType";
  static final String TARGET_NAME_PARAM = "targetName";
  static final String TARGET_TYPE_PARAM = "targetType";
  static final String SNAPSHOT_KIND_PARAM = "snapshotKind";
  /**
   * These are the accepted values of the snapshotKind parameter. Any other value, including a
   * missing one, makes executeCommand return {3, 1}, but only after collection has already run.
   */
  public static final String CURRENT_SNAPSHOT = "current";
  public static final String RECORDED_SNAPSHOT = "recorded";
  public static final String CURRENT_AND_RECORDED_SNAPSHOT = "current_and_recorded";
  private static final String PREFIX_FOR_LOGGING = "snapshotCollectionCommand: ";

  /**
   * Returns {3, 1} for a missing required parameter or an unrecognised kind and {4, 2} for an
   * unknown snapshot type. Repository, remote access and SQL failures return {4, 7}, {4, 4} and
   * {3, 7}, and a finished capture returns {5, 0}.
   */
  public int[] executeCommand(String commandName, HashMap parameters, CommandManager manager)
  {
    String snapshotTypeName = (String)parameters.get("snapshotType");
    String targetName = (String)parameters.get("targetName");
    String targetType = (String)parameters.get("targetType");
    String snapshotKind = (String)parameters.get("snapshotKind");
    Writer output = null;
    OracleConnection connection = null;
    String lineSeparator = TrackUtilities.getLineSeparator();
    String message = null;
    try
    {
      // snapshotKind is not checked here; its value is validated only after the live snapshot has
      // been collected.
      if ((snapshotTypeName == null) || (targetName == null) || (targetType == null))
      {
        return new int[] { 3, 1 };
      }

      // A null result is handled below, after the connection is obtained, so the failure can still
      // be written to the manager's error writer and committed.
      SnapshotTypeInterface snapshotType = TypeRegistry.getInstance().getSnapshotType(snapshotTypeName);
      connection = (OracleConnection)manager.getConnection();
      try
      {
        // With auto-commit off, repository changes become permanent only at the commits issued by
        // writeToLog. A failure to switch it off is ignored and the connection keeps its previous
        // mode.
        connection.setAutoCommit(false);
      }
      catch (Throwable t)
      {
      }

      if (snapshotType == null)
      {
        message = "Unknown type of information: snapshot type is not found.";
        writeToLog(message, true, null, manager, connection);
        return new int[] { 4, 2 };
      }

      else
      {
        // Progress messages use isError false, so they reach the output writer and appear in the
        // log only at debug level.
        writeToLog(new StringBuffer().append("Starting collection...").append(lineSeparator).toString(), false, null, manager, connection);

        // Builds the live snapshot. Failures surface as RemoteAccessException,
        // RepositoryOperationException or SQLException and are mapped to status pairs in the catch
        // blocks below.
        Snapshot snapshot = SnapshotFactory.createLiveSnapshot(snapshotType, targetName, targetType, connection);

        message = new StringBuffer().append("Successfully collected configuration for ").append(snapshot.getDisplayTargetType()).append(" ").append(snapshot.getDisplayTargetName()).append(".").append(lineSeparator).append("Capturing collected information into repository...").append(lineSeparator).toString();
        writeToLog(message, false, null, manager, connection);
        // Kind "recorded" makes one capture call with false; "current_and_recorded" captures
        // twice, first with true and then with false.
        if ("current".equals(snapshotKind))
        {
          snapshot.captureIntoRepository(connection, true);
        }
        else if ("recorded".equals(snapshotKind))
        {
          snapshot.captureIntoRepository(connection, false);
        }
        else
        {
          if (!"current_and_recorded".equals(snapshotKind))
          {
            // At this point collection has run and been logged, but no capture call is made for an
            // unrecognised kind.
            return new int[] { 3, 1 };
          }

          snapshot.captureIntoRepository(connection, true);
          snapshot.captureIntoRepository(connection, false);
        }

        message = "Successfully recorded information into repository.";
        writeToLog(message, false, null, manager, connection);
      }
    }
    catch (RepositoryOperationException e)
    {
      // The message argument is null, so writeToLog uses only the exception text; if that is also
      // null, nothing is written or committed.
      writeToLog(null, true, e, manager, connection);
      return new int[] { 4, 7 };
    }
    catch (RemoteAccessException e)
    {
      writeToLog(null, true, e, manager, connection);
      return new int[] { 4, 4 };
    }
    catch (SQLException e)
    {
      writeToLog(null, true, e, manager, connection);
      return new int[] { 3, 7 };
    }
    finally
    {
      // This runs on every return path, including the early return for missing parameters, so
      // connection may still be null here.
      JDBCUtil.close(connection);
    }

    return new int[] { 5, 0 };
  }

  /**
   * Combines the caller's message with the throwable's message. For example, message "A" and
   * exception message "B" give "A", a line separator, then "B"; a null message leaves just "B".
   */
  private void writeToLog(String message, boolean isError, Throwable t, CommandManager manager, OracleConnection connection)
  {
    String msgFromThrowable = null;
    if ((t != null) && (t.getMessage() != null))
    {
      msgFromThrowable = t.getMessage();
    }

    // With nothing to report it returns before touching the log, the writer or the connection, so
    // no commit happens either.
    if ((message == null) && (msgFromThrowable == null))
    {
      return;
    }

    if (message != null)
    {
      if (msgFromThrowable != null)
      {
        message = new StringBuffer().append(message).append(TrackUtilities.getLineSeparator()).append(msgFromThrowable).toString();
      }
    }
    else message = msgFromThrowable;

    // Errors are always logged, with the throwable attached when present. Logging failures are
    // swallowed so they cannot stop the writer output below.
    try
    {
      if (isError)
      {
        if (t != null)
        {
          s_log.error(new StringBuffer().append("snapshotCollectionCommand: ").append(message).toString(), t);
        }
        else
        {
          s_log.error(new StringBuffer().append("snapshotCollectionCommand: ").append(message).toString());
        }
      }
      else if (s_log.isDebugEnabled())
      {
        s_log.debug(new StringBuffer().append("snapshotCollectionCommand: ").append(message).toString());
      }

    }
    catch (Throwable logThrowable)
    {
    }

    Writer writer = null;
    try
    {
      // Each call obtains a fresh writer from the manager for this connection and closes it
      // afterwards.
      writer = (isError) ? manager.getErrorWriter(connection) : manager.getOutputWriter(connection);

      writer.write(message);
    }
    catch (Throwable connThrowable)
    {
    }
    finally
    {
      try
      {
        if (writer != null)
        {
          writer.flush();
          writer.close();
        }
      }
      catch (Throwable connThrowable) {
      }
      // The commit runs after every written message, so repository work done before this point,
      // such as a capture, becomes permanent together with the message output.
      try {
        if (connection != null)
          connection.commit();
      }
      catch (Throwable connThrowable)
      {
      }
    }
  }

  /**
   * Resolves a class by name for the cached Class fields, rethrowing ClassNotFoundException as
   * NoClassDefFoundError so it can be raised from a static initializer.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
