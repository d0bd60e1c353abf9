package oracle.sysman.eml.mntr.host.em2go;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class RemoteOp
{
  /**
   * All remote-operation failures are logged to the shared "em.jobs" category, so they appear
   * alongside job output.
   */
  private static final Category m_logger = Category.getInstance("em.jobs");

  /**
   * Perl prelude a caller can prepend to a script so it can use the common db helpers; the path is
   * resolved by perl from EMDROOT on the remote host.
   */
  protected static final String DB_COMMON_PL =
    "require \"$ENV{EMDROOT}/sysman/admin/scripts/db/db_common.pl\";\n";
  /**
   * Exit values with this bit set are classed as warnings; remoteOp reports its own warnings as
   * -D_WARNING.
   */
  protected static final int D_WARNING = 2048;    // 0x0800
  /**
   * Exit values with this bit set are classed as errors, so 4101 to 4103 (4096 plus 5 to 7) count
   * as errors, while 2056 to 2060 count as warnings.
   */
  protected static final int D_ERROR = 4096;      // 0x1000
  protected static final String MSGTYPE_WARNING = "warning";
  protected static final String MSGTYPE_ERROR = "error";
  public static final String DELIMITER=":::";


  /**
   * Runs specified perl script on the remote host specified by targetName.
   * The script is to be piped in so no perl file to be executed is required
   * on the host.
   * Returns the output of the perl script along with exit value, category
   * (warning/error), and error message.  If the output is delimited by a
   * string, then the tokenized output is returned rather than one long
   * string.
   * Returns only the exit value, category and error message if an
   * argument is missing or the operation fails.
   * @param repConn     - database connection
   * @param targetName  - name of host to run perl script on
   * @param targetType  - target type of host
   * @param username    - DCMD argument
   * @param password    - DCMD argument
   * @param script      - perl script to run
   * @param arguments   - script arguments
   * @param outputDelimeter - string that delimits the output, or null if no
   *                      delimiter
   * @return ArrayList  - param(0): exit value
   *                      param(1): type of error (warning, error), or empty
   *                      param(2): error message, or empty
   *                      param(3..): output (one long string, or the
   *                        tokenized outputs if a delimiter is given)
   */
  public static ArrayList runPerlScript(Connection repConn,
                                        String targetName,
                                        String targetType,
                                        String username,
                                        String password,
                                        String script,
                                        String[] arguments,
                                        String outputDelimeter,
                                        Locale locale)
  {
    // Callers read this list by position, so the first three entries must always be exit value,
    // severity and message, even when they are empty.
    ArrayList params = new ArrayList();

    EMDClient client = null;
    RemoteOperationResult result = null;
    String stdin = null;
    String command = null;
    String[] args = null;
    String errMsg = null;
    String severity = null;
    int exitVal = 0;
    ArrayList retVals = null;

    //
    // Validate arguments and create EMDClient
    //
    if (repConn == null)
      return errBundle(D_ERROR + 1, MSGTYPE_ERROR, getMessage(locale, "ERR_NOREPCON"));

    // Only name and type are checked here; username, password and script may be null and are
    // passed through unchanged.
    if ((targetName == null) || (targetType == null))
      return errBundle(D_ERROR + 1, MSGTYPE_ERROR, getMessage(locale, "ERR_NOTARGET"));

    //
    // Execute perl script
    //
    stdin = script;

    // Always true at this point, because exitVal is still 0; every failure inside returns early
    // instead of falling out of the block.
    if (exitVal == 0)
    {
      String url = null;
      try
      {
        // A lookup that finds no row returns null rather than throwing, so that case is handled
        // below with ERR_NOURL.
        url = getEmdURL(repConn, targetName, targetType);
      }
      catch(SQLException e)
      {
        return errBundle(D_ERROR + 1, MSGTYPE_ERROR, e.getMessage());
      }

      if (url == null)
        return errBundle(D_ERROR + 1, MSGTYPE_ERROR, getMessage(locale, "ERR_NOURL"));

      client = EMDClient.createRemoteEMDClient(url);
      if (client == null)
        return errBundle(D_ERROR + 1, MSGTYPE_ERROR, getMessage(locale, "ERR_NOCLIENT"));

      // The %perlbin% token is left as is, to be resolved on the remote side; remoteOp requires a
      // path there rather than a bare "perl".
      command = "%perlbin%/perl";
      if ((arguments != null) && (arguments.length > 0)) // script args
      {
        args = new String[arguments.length + 1];
        // "-" makes perl read the program from stdin, so the script arguments follow it.
        args[0] = "-";  // since sting is "piped" to DCMD
        for (int i = 0; i < arguments.length; i++)
          args[i+1] = arguments[i];
      }
      else
        args = new String[]{""};  // since sting is "piped" to DCMD

      // remoteOp does not throw; every failure comes back as a result with a nonzero exit value.
      result = remoteOp(client, username, password, command, args, stdin, locale);

      exitVal = result.getExitVal();
      if (exitVal != 0)
      {
        // find out if the error is an 'error' or a 'warning'
        if ((Math.abs(exitVal) & D_ERROR) > 0)
          severity = MSGTYPE_ERROR;
        else
          severity = MSGTYPE_WARNING;

        // On failure the output holds the error text, not script output, so no output entries
        // follow the three header entries.
        errMsg = result.getOutput();
        return errBundle(exitVal, severity, errMsg);
      }

      retVals = new ArrayList();
      if (outputDelimeter != null)
      {
        String token = "";
        // The output is split on the whole delimiter string, and empty fields are kept so that
        // positions are preserved. For example, with ":::" the output "a:::b::c" gives "a" and
        // "b::c".
        String[] fields = result.getOutput().split(Pattern.quote(outputDelimeter), -1);
        for (int i = 0; i < fields.length; i++)
        {
          token = fields[i].trim();
          retVals.add(token);
        }
      }
      else
        retVals.add(result.getOutput());
    }

    // Return stuff
    params.add(new Integer(exitVal).toString());
    // These are always empty on this path, because every failure has already returned.
    params.add(severity == null ? "" : severity);
    params.add(errMsg == null ? "" : errMsg);
    for (int i = 0; i < retVals.size(); i++)
    {
      params.add(retVals.get(i));
    }

    return params;
  }


  /**
   * Bundles the exit val, severity, and message to return as parameters to
   * caller.
   */
  protected static ArrayList errBundle(int exitVal, String severity, String errMsg)
  {
    ArrayList params = new ArrayList();
    params.add(new Integer(exitVal).toString());
    params.add(severity == null ? "" : severity);
    params.add(errMsg == null ? "" : errMsg);

    return params;
  }


  /**
   * Runs the remote operation specified.
   * @param client  - EMDClient
   * @param username    - remote host user name
   * @param password    - remote host password
   * @param command - command to run on client; must be a full-qualified
   *                  path if the command is to be on the remote host,
   *                  e.g."/usr/bin/ls"; simply "perl" or "ls" is not enough
   * @param args        - arguments to the command above
   * @param stdin   - stdin to run args through
   * @return RemoteOperationResult - the operation's output and exit value,
   *                     or the error message and its mapped exit value
   *                     if the operation failed
   */
  public static RemoteOperationResult remoteOp(EMDClient client,
                                               String username,
                                               String password,
                                               String command,
                                               String[] args,
                                               String stdin,
                                               Locale locale)
  {
    RemoteOperationResult result = null;
    String errMsg = null;
    // This is the default for failures that do not set their own value, and it has the error bit
    // set.
    int exitVal = -D_ERROR;

    try
    {
      result = client.remoteOperation(username, password, command, args, stdin);
      // A positive exit value from the remote command is replaced with -D_ERROR, with the output
      // kept as the message, so callers see all such failures as errors.
      if (result.getExitVal() > 0)
      {
        errMsg = result.getOutput();
        m_logger.error("RemoteOp.remoteOp(): Error: "+errMsg);
        result = new RemoteOperationResult(errMsg, exitVal);
      }
    }
    catch(CommException e)
    {
      errMsg = e.getMessage();
      m_logger.error("RemoteOp.remoteOp(): CommException: "+errMsg);
      result = new RemoteOperationResult(errMsg, exitVal);
    }
    catch(RemoteOperationException e)
    {
      // The rest of this handler assumes getErrMsg() is not null.
      errMsg = e.getErrMsg().trim();
      m_logger.error("RemoteOp.remoteOp(): RemoteOperationException: "+errMsg);
      // The process status is read from the end of the message. Checks run from " 1" upward, and "
      // 1" cannot match a text ending in " 11", because that text ends in "11" preceded by a
      // digit, not a space.
      if (errMsg.startsWith("Error from external process: "))  // exitVal 1-13
      {
        if (errMsg.endsWith(" 1"))
        {
          errMsg = getMessage(locale, "ERR_EXTERNAL");
          exitVal = -D_ERROR;
        }
        else if (errMsg.endsWith(" 2"))
        {
          errMsg = getMessage(locale, "ERR_EXTERNAL");
          exitVal = -D_WARNING;
        }
        else if (errMsg.endsWith(" 3"))
        {
          errMsg = getMessage(locale, "ERR_EXTERNAL");
          exitVal = -D_WARNING;
        }
        else if (errMsg.endsWith(" 4"))
        {
          errMsg = getMessage(locale, "ERR_EXTERNAL");
          exitVal = -D_WARNING;
        }
        else if (errMsg.endsWith(" 5"))
        {
          errMsg = getMessage(locale, "ERR_NOSETUID");
          // This is D_ERROR + 5, so it is treated as an error; statuses 6 and 7 follow the same
          // pattern.
          exitVal = 4101;
        }
        else if (errMsg.endsWith(" 6"))
        {
          errMsg = getMessage(locale, "ERR_NOSUCHUSER");
          exitVal = 4102;
        }
        else if (errMsg.endsWith(" 7"))
        {
          errMsg = getMessage(locale, "ERR_BADPASSWORD");
          exitVal = 4103;
        }
        else if (errMsg.endsWith(" 8"))
        {
          errMsg = getMessage(locale, "ERR_FAILEDRUN");
          // This is D_WARNING + 8, so it is treated as a warning; statuses 9, 10 and 12 follow the
          // same pattern.
          exitVal = 2056;
        }
        else if (errMsg.endsWith(" 9"))
        {
          errMsg = getMessage(locale, "ERR_FAILEDFORK");
          exitVal = 2057;
        }
        else if (errMsg.endsWith(" 10"))
        {
          errMsg = getMessage(locale, "ERR_FAILEDEXEC");
          exitVal = 2058;
        }
        else if (errMsg.endsWith(" 11"))
        {
          errMsg = getMessage(locale, "ERR_EXTERNAL");
          exitVal = -D_WARNING;
        }
        else if (errMsg.endsWith(" 12"))
        {
          errMsg = getMessage(locale, "ERR_INTERRUPTED");
          exitVal = 2060;
        }
        else if (errMsg.endsWith(" 13"))
        {
          errMsg = getMessage(locale, "ERR_EXTERNAL");
          exitVal = -D_WARNING;
        }
      }
      else
      {
        exitVal = -D_ERROR;
      }

      // If the status matched no branch, the raw message and the default -D_ERROR are kept.
      result = new RemoteOperationResult(errMsg, exitVal);
    }
    catch(Exception e)
    {
      errMsg = e.getMessage();
      // A message is not null for most exceptions; only the no-message case gets exit value 2147,
      // and all others keep -D_ERROR.
      if (errMsg == null)
      {
        errMsg = e.toString();
        exitVal = 2147;
      }

      m_logger.error("RemoteOp.remoteOp(): Exception: "+errMsg);
      result = new RemoteOperationResult(errMsg, exitVal);
    }

    return result;
  }


  //
  // Common utilities
  //

  /**
   * Creates EMDClient given the target name and type.
   */
  public static EMDClient createRemoteEMDClient(Connection repConn,
                                                String targetName,
                                                String targetType)
    throws SQLException
  {
    // Unlike runPerlScript, a null URL or client is only logged here, and null may be passed on or
    // returned to the caller.
    String url = getEmdURL(repConn, targetName, targetType);
    if (url == null)
      m_logger.error("RemoteOp.createRemoteEMDClient(): NULL URL! Remote EMD URL not loaded!");

    EMDClient client = EMDClient.createRemoteEMDClient(url);
    if (client == null)
      m_logger.error("RemoteOp.createRemoteEMDClient(): NULL EMDClient!");

    return client;
  }

  /**
   * Retrieves the URL of EMD's HTTP daemon.
   * @return the EMD's URL, or null if the target is not found
   */
  public static String getEmdURL(Connection conn,
                                 String targetName,
                                 String targetType)
    throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;

    // Bind parameters keep the target name and type out of the SQL text. If several rows match,
    // only the first is used.
    String sql = "SELECT emd_url FROM MGMT_TARGETS "+
                "WHERE target_name = ? AND target_type = ? ";

    String emd_url = null;
    try
    {
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();
      if (rs.next())
        emd_url = rs.getString(1);
    }
    catch(SQLException e)
    {
      if (m_logger.isEnabledFor(Priority.ERROR))
        m_logger.error("RemoteOp.getEmdURL(): SQLException: "+e.getMessage());
      // The exception is rethrown after logging, so callers still decide how to report it.
      throw e;
    }
    finally
    {
      // This runs on success and on failure, so the statement and result set are always released.
      JDBCUtil.close(stmt, rs);
    }

    return emd_url;
  }

  public static void _printMesg(String mesg) {
    if (m_logger.isEnabledFor(Priority.INFO)) {
      m_logger.info(mesg);
    }
  }


  // === Internationalization support =====================================

  protected static String getMessage(Locale locale, String mesgId)
  {
    // The lookup falls back to the base RemoteOpMsg bundle for locales without their own bundle.
    // An unknown id throws MissingResourceException.
    return ResourceBundle.getBundle(RemoteOpMsg.class.getName(), locale).getString(mesgId);
  }
}
