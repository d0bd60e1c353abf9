/*
 * Confirms, as a job command, whether the EMD at a given URL can still be reached, and records the
 * outcome in the repository. executeCommand first validates the emd_url parameter into m_emd_url.
 * It then reverse pings the EMD through EMDClient for up to m_max_retries attempts. If every
 * attempt fails, pingHost runs an OS ping against the URL's host, which only selects the wording
 * of the error message. updateEMDStatus then stores the ping status, error code and message in one
 * committed transaction. The ping command line is parsed once per class into static fields that
 * all instances share.
 */
package oracle.sysman.emdrep.ping;

import HTTPClient.ProtocolNotSuppException;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.StringTokenizer;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class is responsible for
 *   - receiving the emd url input parameter
 *   - reverse pinging the EMD
 *   - pinging the HOST if the EMD could not be reverse pinged
 *   - updating the status of the EMD in the repository
 */
public class PingFailureCfm implements CommandExecutor
{
  private static final Category s_log = Category
    .getInstance("em.jobs.pingCfmEMDDown");

  /**
   * Required job parameter naming the EMD URL; its absence makes executeCommand return 3 without
   * pinging anything.
   */
  private static final String EMDURL_PARAM  = "emd_url";
  
  // the configured ping command may contain <hostname>, which gets substituted
  // by the host of the EMD URL
  private static final String PINGCMD_PROP_KEY    = "emdrep.ping.pingCommand";
  private static final String HOSTNAME_LITERAL    = "<hostname>";
  /**
   * This key and PINGHOST_TIMEOUT_PROP_KEY hold timeouts in seconds; both default to PING_TIMEOUT
   * and are multiplied by 1000 before use, so the default is 40000 ms.
   */
  private static final String PINGAGENT_TIMEOUT_PROP_KEY = 
                                         "emdrep.ping.pingAgentTimeout";
  private static final String PINGHOST_TIMEOUT_PROP_KEY  = 
                                         "emdrep.ping.pingHostTimeout";
  
  //In seconds
  private static final int    PING_TIMEOUT       = 40; 
  
  /**
   * Set by validateRuntimeParameters and read by the later steps and the final log, so an instance
   * holds one command's URL at a time.
   */
  private String              m_emd_url          = null;
  /**
   * Counts total attempts, not extra retries after the first: with 2, pingEMDURL tries the EMD
   * twice before returning -1.
   */
  private int                 m_max_retries      = 2;

  /**
   * Used when the property is unset, empty or whitespace-only; the host lands at index 1, matching
   * the initial m_hostnameIndex.
   */
  private static final String[] DEFAULT_PING_COMMAND = 
                                         {"ping", HOSTNAME_LITERAL};
  
  // lazy initialize, should be set at the first call only
  private static String[]     m_basePingCmd      = null;
  /**
   * Holds the index of the last <hostname> token found in the configured command, and starts at 1.
   */
  private static int          m_hostnameIndex    = 1; 

  
  /**
   * Get the command line to ping a host. Lazy initialize to read ping command
   * from repository and set up the m_basePingCmd and m_hostnameIndex for 
   * future use.
   * @param cm ConfigManager to read property from repository
   * @param hostname Host to be pinged with ping command
   * @return Final ping command including hostname to be pinged
   */
  private static String[] getPingCommand(ConfigManager cm, String hostname)
  {
    // The outer check skips locking once the command is built, and the inner check stops a second
    // waiting thread from parsing the property again.
    if (m_basePingCmd == null)
    {
      synchronized (PingFailureCfm.class)
      {
        if (m_basePingCmd == null)
        {
          // Read only on the first call for the whole class, so later changes to the property are
          // not picked up.
          final String pingCmdStr = cm.getProperty(PINGCMD_PROP_KEY);
          if (pingCmdStr != null && pingCmdStr.length() != 0)
          {
            if (s_log.isInfoEnabled())
              s_log.info("getPingCommand: ping command = " + pingCmdStr);
            // Splits on whitespace, so "ping -c 3 <hostname>" gives four tokens with the host
            // index set to 3.
            StringTokenizer tokenizer = new StringTokenizer(pingCmdStr);
            int tokenCount = tokenizer.countTokens();
            // Reached when the property holds only whitespace, since it is non-empty but yields no
            // tokens.
            if (tokenCount == 0)
            {
              m_basePingCmd = DEFAULT_PING_COMMAND;
            }
            else
            {
              m_basePingCmd = new String[tokenCount];
              for (int i = 0; i < tokenCount ; i++)
              {
                m_basePingCmd[i] = tokenizer.nextToken();
                if (HOSTNAME_LITERAL.equals(m_basePingCmd[i]))
                {
                  m_hostnameIndex = i;
                }
              }
            }
          }
          else
          {
            if (s_log.isInfoEnabled())
              s_log.info("getPingCommand: using default ping command");
            m_basePingCmd = DEFAULT_PING_COMMAND;
          }
        }
      }
    }

    // to be thread-safe, need to return a copy instead of m_basePingCmd
    String[] pingCmd = new String[m_basePingCmd.length];
    // The copy keeps the host substitution below from writing into the shared base array that
    // other calls and threads reuse.
    System.arraycopy(m_basePingCmd, 0, pingCmd, 0, m_basePingCmd.length);
    pingCmd[m_hostnameIndex] = hostname;
    return pingCmd;
  }

  /**
   * Returns 1 when CommandHelper yields null for emd_url and 0 otherwise; the message array is
   * passed through so executeCommand can write the helper's text to job output.
   */
  private int validateRuntimeParameters(HashMap commandParameters,
     java.lang.String[] errorMessageFromValidation)
  {
    int commandResult = 0;

    if ((m_emd_url = CommandHelper.getStringParam(commandParameters,
        EMDURL_PARAM, errorMessageFromValidation)) == null)
    {
      return 1;
    }

    return commandResult;
  }

  /**
   * SQLException from the job output is swallowed so that failing to write a message never aborts
   * the command.
   */
  private void writeOutput(CommandManager manager, String s)
  {
    try
    {      
      manager.writeOutput(s);        
    }
    catch (SQLException e)
    {
    }
  }

  public int[] executeCommand(String commandName,
    HashMap commandParameters, CommandManager manager)
  {
    // Starts at 4 so any failure, including a caught Throwable, reports 4; only an update result
    // of 0 or more turns it into 5.
    int commandResult = 4;
    int[] ret_code_details = new int[2];
    ret_code_details[1] = 0;
    int validationResult = 0;
    if (s_log.isInfoEnabled())
    {
      s_log.info("pingCfmEMDDown: IN executeCommand");
    }

    long startTime = System.currentTimeMillis();
    try
    {
      String[] output = new String[1];
      validationResult = validateRuntimeParameters(commandParameters, output);
      if (validationResult > 0)
      {
        s_log.warn("pingCfmEMDDown: Aborting, insufficient params");
        writeOutput(manager, output[0]);
        // Validation failure returns 3 in slot 0 and the validation code in slot 1, skipping the
        // pings and the repository update.
        ret_code_details[0] = 3;
        ret_code_details[1] = validationResult;
        return ret_code_details;
      }

      if (s_log.isInfoEnabled())
      {
        s_log.info("pingCfmEMDDown: validated parameters");
      }

      // == Ping the agent ==
      int[] l_err_code = new int[1];
      String[] l_err_msg = new String[1];
      // Stays empty when the reverse ping succeeds, so the update then receives an empty message.
      String errorMsg = new String("");
      
      // Returns 0 or -1; on failure the arrays hold the code and message of the last failed
      // attempt, while on success l_err_code[0] keeps its default of 0.
      int ping_status = pingEMDURL(manager, m_emd_url, l_err_code, l_err_msg);
      if(ping_status == -1)
      {
        // Failed to reverse ping the EMD - Let's try to Reachability Test to the HOST where EMD Resides
        int[] ping_host_l_err_code = new int[1];
        String[] ping_host_l_err_msg = new String[1];
          
        // This instance will indicate if the EMD is UNREACHABLE or DOWN
        int ping_host_status = pingHost(manager, m_emd_url, ping_host_l_err_code, ping_host_l_err_msg);
        // The host result only changes the message text: ping_status stays -1 and the error code
        // passed on is still the EMD's.
        if(ping_host_status == 0)
        {
          // Could not reverse ping the Agent - But could ping the host - EMD is UNREACHABLE
          errorMsg = "Agent is Unreachable (REASON = " + l_err_msg[0] + ") but the host is UP";
        }
        else
        {
          // Could NOT reach EITHER agent OR the HOST - Hence EMD_STATUS = DOWN
          errorMsg = "Agent is Unreachable (REASON = " + l_err_msg[0] + "). Host is unreachable (REASON = "+ ping_host_l_err_msg[0] +")";
        }
      }
  
      // == Update the EMD StATUS
      int updateStatus = updateEMDStatus(manager, m_emd_url, ping_status, l_err_code[0], errorMsg);
      if (updateStatus >= 0)
      {
        commandResult = 5;
      }
    }

    catch (Throwable e)
    {
      // Catching Throwable makes the command report 4 instead of propagating, with the finally
      // block still logging the elapsed time.
      s_log.error("pingCfmEMDDown: Throwable caught " + e.getMessage());
      if (s_log.isInfoEnabled())
      {
        s_log.info(e, e);
      }
    }
    finally
    {
      if (s_log.isInfoEnabled())
      {
        StringBuffer iMsg = new StringBuffer("Ping Failure Confirmation for EMD = ");
        iMsg.append(m_emd_url).append(" DONE. Time taken = ");
        iMsg.append(System.currentTimeMillis() - startTime).append(" ms");
        s_log.info(iMsg.toString());
      }
    }
    // Slot 1 stays 0 on every path except a validation failure.
    ret_code_details[0] = commandResult;
    return ret_code_details;
  }

  /**
   * Reverse pings the EMD, retrying on failure up to m_max_retries times.
   * @return 0 if the EMD answered, -1 otherwise
   */
  private int pingEMDURL(CommandManager manager, String emd_url, int[] l_err_code, String[] l_err_msg)
  {
    EMDClient emd_ping_test = null;
    
    ConfigManager cm = null;
    int timeout = PING_TIMEOUT * 1000;
    cm = ConfigManager.getInstance(manager.getServletContext());
    // Without a ConfigManager the 40000 ms default is kept.
    if (cm != null)
    {
      timeout = cm.getIntProperty(PINGAGENT_TIMEOUT_PROP_KEY, 
                                    PING_TIMEOUT) * 1000;
    }

    int  ping_retry_count = 0;
    // A success returns from inside the loop, and a CommException moves to the next attempt. If
    // both attempts fail with the default of 2, two info messages are logged and the loop ends
    // with -1. Other exceptions leave the method and reach executeCommand's Throwable catch.
    for(ping_retry_count = 1; ping_retry_count <= m_max_retries; ping_retry_count++)
    {
      int ping_return_value = -1;
      
      long startTime = System.currentTimeMillis();
      // A fresh client is created on each attempt.
      emd_ping_test = EMDClient.createRemoteEMDClient(emd_url);

      // == Ping The Target EMD && GET time taken ==
      try
      {
        emd_ping_test.ping(timeout);

        // == Successfully Reverse Ping The Target EMD == 
        ping_return_value = 0;
      }
      catch(CommException ce)
      {
        // == Failed to Reverse Ping The Target EMD ==
        ping_return_value = -1;
        l_err_code[0] = ce.getErrorCode();
        l_err_msg[0] = ce.getMessage();
        
        if (s_log.isInfoEnabled())
        {
          StringBuffer iMsg = new StringBuffer();
          iMsg.append("pingCfmEMDDown: pingEMDURL : Failed to reverse ping.");
          iMsg.append(" Try = (").append(ping_retry_count);
          iMsg.append("/").append(m_max_retries).append(")");
          iMsg.append(" EMD = ").append(emd_url);
          iMsg.append(" status code = ").append(ce.getErrorCode());
          iMsg.append(" status message = ").append(ce.getMessage());
          s_log.info(iMsg.toString());
        }
        // The finally block still runs before the next attempt, so the debug log covers both
        // failed and successful tries.
        continue;
      }
      finally
      {
        if (s_log.isDebugEnabled())
        {
          StringBuffer iMsg = new StringBuffer();
          iMsg.append("Reverse ping for EMD = ").append(m_emd_url);
          iMsg.append(" Try = (").append(ping_retry_count);
          iMsg.append("/").append(m_max_retries).append(")");
          iMsg.append(" (timeout = ").append(timeout);
          iMsg.append(") DONE. (retVal = ").append(ping_return_value).append(") Time taken = ");
          iMsg.append(System.currentTimeMillis() - startTime).append(" ms");
          s_log.debug(iMsg.toString());
        }
      }
      
      return ping_return_value;
      
      
    }
    //return -1 since we could not reverse ping the target agent    
    return -1;
    
  }
  
  /**
   * Returns 0 when the OS ping exits with 0, else -1. The exception handlers below set the error
   * code to -1 and a message, so the exceptions they catch never leave the method.
   */
  private int pingHost(CommandManager manager, String l_emd_url, int[] l_err_code, String[] l_err_msg)
  {
    int ping_host_retVal = -1;
    EMDClient emdClient = null;
    ConfigManager cm = null;
    int timeout = PING_TIMEOUT * 1000;
    final ProcessExecutor executor = new ProcessExecutor();
    ProcessExecutor.ProcessExecutionResult result = null;
    String[] cmdArray = null;
    
    long startTime = System.currentTimeMillis();
    try
    {
      
      // The client is only used to extract the host from the URL; URL problems it reports end in
      // the MalformedURLException or ProtocolNotSuppException handlers.
      emdClient = EMDClient.createRemoteEMDClient(l_emd_url);
      
      cm = ConfigManager.getInstance(manager.getServletContext());
      // setting up the command line, now hostname is being copied to it
      cmdArray = getPingCommand(cm, emdClient.getHost());
      // Converted to milliseconds before being passed to the process executor, which raises
      // ProcessTimeoutException when the ping runs too long.
      timeout = cm.getIntProperty(PINGHOST_TIMEOUT_PROP_KEY, 
                                    PING_TIMEOUT) * 1000;
      result = executor.execute(cmdArray, null, timeout);
      // A nonzero exit code is stored as the error code, with the process's error output as the
      // message.
      if(result.m_retCode==0)
      {
        ping_host_retVal = 0;
        l_err_code[0] = 0;
      }
      else
      {
        ping_host_retVal = -1;
        l_err_code[0] = result.m_retCode;
        l_err_msg[0] = "ERROR = " + new String(result.m_error);
      }
    }
    catch(MalformedURLException mfue)
    {
      l_err_code[0] = -1;
      l_err_msg[0] = "Bad URL " 
             + l_emd_url + "." + mfue.getMessage();
      s_log.error(l_err_msg[0]);
    }
    catch(ProtocolNotSuppException pnse)
    {
      l_err_code[0] = -1;
      l_err_msg[0] = "Bad Protocol for URL " 
            + l_emd_url + "." + pnse.getMessage();
      s_log.error(l_err_msg[0]);
    }
    catch(ProcessTimeoutException pte)
    {
      l_err_code[0] = -1;
      l_err_msg[0] = "Timed out pinging the host for EMD URL"
             + l_emd_url + "." + pte.getMessage();
      s_log.error("TimeoutException caught pinging the host for EMD URL "
                                                + l_emd_url);
    }
    catch (ProcessExecutionException pee)
    {
      l_err_code[0] = -1;
      l_err_msg[0] = "Internal Error pinging the host for EMD_URL "
             + l_emd_url + "." + pee.getMessage();
      s_log.error("ExecutionException caught while pinging the host for URL " 
                                                + l_emd_url);
    }
    catch(Exception e)
    {
      l_err_code[0] = -1;
      l_err_msg[0] = "Unknown Error pinging the host of URL "
                 + l_emd_url + "." + e.getMessage();
      s_log.error("Exception caught while pinging the host of URL " 
                                                    + l_emd_url 
                                                        + " msg = " + e.getMessage());
    }
    finally
    {
      if (s_log.isDebugEnabled())
      {
        StringBuffer iMsg = new StringBuffer();
        iMsg.append("Pinging Host of URL = ").append(l_emd_url);
        iMsg.append(" using pingCommand = (");
        // cmdArray is still null when the failure happened before the command line was built.
        if (cmdArray != null)
        {
          for (int i = 0; i < cmdArray.length; i++)
            iMsg.append(cmdArray[i] + " ");
        }
        iMsg.append(") (timeout = ").append(timeout);
        iMsg.append(") DONE. (retVal = ").append(ping_host_retVal).append("). Time taken = ");
        iMsg.append(System.currentTimeMillis() - startTime).append(" ms");
        s_log.debug(iMsg.toString());
      }
    }
    
    return ping_host_retVal;
  }
  
  
  /**
   * Calls EM_PING.update_emd_status with the URL, ping status (0 or -1), error code and message,
   * and returns 0 on success or -1 on SQLException.
   */
  private int updateEMDStatus(CommandManager manager, String emd_url,
    int pingStatus, int errorCode, String errorMsg)
  {
    int retVal = 0;
    String sqlUpdateEMDStat = "BEGIN EM_PING.update_emd_status(?,?,?,?); END;";
    
    Connection conn = null;
    OracleCallableStatement stmt = null;

    long startTime = System.currentTimeMillis();
    try
    {
      conn = manager.getConnection();
      // Auto-commit is off, so the procedure's changes take effect only at the explicit commit
      // after execute.
      conn.setAutoCommit(false);
      if (s_log.isDebugEnabled())
      {
        s_log.debug("pingCfmEMDDown: IN updateEMDStatus.. Got connection..");
      }
      
      stmt = (OracleCallableStatement) conn.prepareCall(sqlUpdateEMDStat);      
      stmt.setString(1, emd_url);
      stmt.setInt(2, pingStatus);
      stmt.setInt(3, errorCode);
      stmt.setString(4, errorMsg);

      stmt.execute();

      conn.commit();
    }
    catch (SQLException e)
    {
      s_log.error(new StringBuffer()
        .append("pingCfmEMDDown: IN updateEMDStatus..  ")
        .append("SQLException caught while updating the status for  EMDURL = ")
        .append(emd_url).append(" Message = ").append(e.toString()).toString());

      writeOutput(manager, new StringBuffer().append("Could not execute query: ")
        .append(e.toString())
        .toString());

      // Returning here still runs the finally block, which closes the resources and logs retVal as
      // -1.
      retVal = -1;
      return retVal;
    }
    finally
    {
      // Runs on both the success and the failure path, so the connection and statement are
      // released either way.
      JDBCUtil.close(conn, stmt);
      if (s_log.isInfoEnabled())
      {
        StringBuffer iMsg = new StringBuffer();
        iMsg.append("Updating Status for EMD = ").append(emd_url);
        iMsg.append(" DONE. (retVal = ").append(retVal).append("). Time taken = ");
        iMsg.append(System.currentTimeMillis() - startTime).append(" ms");
        s_log.info(iMsg.toString());
      }

    }

    return retVal;

  }

}
