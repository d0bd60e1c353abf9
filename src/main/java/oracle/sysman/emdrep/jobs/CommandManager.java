/*
 * Gives one job step's command a single gateway to the repository database, the management agent,
 * and the step's own output and parameters. Connections come from the held ConnectionService;
 * methods that fetch a connection for their own work commit it and close it, while the overloads
 * that take a Connection leave commit and close to the caller. Every remote call first resolves
 * the agent URL for a target through a stored procedure, which also records the resolved target as
 * the step's target. The m_asyncOpRequested flag is shared by the async request, file-transfer and
 * step-suspend methods to block a second such request, and the error handlers set or clear it
 * while choosing retry, success or abort.
 */
package oracle.sysman.emdrep.jobs;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.emd.comm.RemoteOperationReq;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 *  Instances of this class are the concrete implementation for 
 *  <code>oracle.sysman.emSDK.job.CommandManager</code>. This is the class
 *  through which a class that implements the <code>Command</code>
 *  interface can interact with the job engine, agent, repository database, and
 *  other job steps.
 *  <p>
 *  Objects of this class maintain state for one <code>JobStep</code>.
 *
 * @see oracle.sysman.emSDK.job.Command
 * 
*/

public class CommandManager implements oracle.sysman.emSDK.job.CommandManager{

   /**
    * Becomes true once this step has handed work to an agent or suspended itself. The request
    * methods refuse a second request while it is true, and getAsyncEmdUrl returns null while it is
    * false.
    */
   private boolean m_asyncOpRequested = false;  
   /**
    * Holds the agent URL from the most recent locateEMD call, whichever operation made that call.
    */
   private String m_asyncEmdUrl = null; 
                                       
   private int m_stepId = -1;
   private String m_jobId = null;
   private String m_executionId = null;
   /**
    * When true, handleCommException treats a CommException as a lost agent and retries instead of
    * aborting.
    */
   boolean m_agentBound = false;

   ConnectionService m_connSrc = null;
   ServletContext m_ctxt = null;
   private static final int OUTPUT_BUFFER_SIZE = 16 * 1024;

   /**
    * Holds the targets recorded for this step, in call order. Each setStepTargets call appends to
    * it, including the call made by every remote lookup in getEMDUrl, so repeated calls add
    * entries instead of replacing them.
    */
   Vector m_stepTargets = new Vector();

   private String m_jobOwner = null;

   /**
    * These three texts are matched as substrings of agent error messages in
    * handleRemoteOperationErrors to choose retry or success instead of abort.
    */
   private static final String AGENT_DISCONN_ERR 
                       = "Can't run an asynchronous remoteOp while not in contact with repository";
   private static final String DUPLICATE_STEP_ERR 
                       = "Asynchronous remoteOp has duplicate step id";
   private static final String PREMATURE_EOF_ERR
                       = "Premature EOF encountered";

   /**
    *  Constructor 
    */

   CommandManager(ServletContext ctxt, ConnectionService connSrc, 
                  String jobId, String executionId, int stepId, boolean agentBound)
   {
      m_ctxt = ctxt;
      m_connSrc = connSrc;
      m_jobId = jobId;
      m_executionId = executionId;
      m_stepId = stepId;
      m_agentBound = agentBound;
   }

   /**
    * Looks up the owner once per instance, on a private connection keyed by the execution id, and
    * caches it. The connection is closed even if the lookup throws, and a null result is looked up
    * again on the next call.
    */
   private String getJobOwner() throws SQLException {
       if(m_jobOwner == null) {
           Connection conn = null;
           try {
               conn = m_connSrc.getPrivateConnectionWait();
               m_jobOwner = JobEngine.instance().getJobOwner(conn, m_executionId);
           } finally {
               JDBCUtil.close(conn);
           }
       }
       return m_jobOwner;
   }

   // javadoc comment inherited

   public Connection getConnection() throws SQLException
   {
      // Each call hands out a new private connection; the caller owns it and must close it.
      return m_connSrc.getPrivateConnectionWait();
   }

   // javadoc comment inherited

   public Connection getJobOwnerConnection() throws SQLException
   {
      // get the database user name for the job
      String jobOwner = getJobOwner();
      
      // Opens the connection as the job owner's database user instead of the default user. On
      // first use, the owner lookup itself costs one extra short-lived connection.
      return m_connSrc.getPrivateConnectionWait(jobOwner);
   }

   // javadoc comment inherited

   public ServletContext getServletContext()
   {
      return m_ctxt;
   }

   private EMDClient locateEMD(String targetName, String targetType) throws RemoteOperationException
   {
        // Storing the URL here means every remote method, synchronous ones included, changes the
        // value that getAsyncEmdUrl reports.
        m_asyncEmdUrl = getEMDUrl(targetName, targetType);

        EMDClient rc = EMDClient.createRemoteEMDClient(m_asyncEmdUrl);

        return rc;
   }

   /**
    * Calls MGMT_JOB_ENGINE.get_emd_url, which returns the URL plus the target name and type it
    * settled on, and saves that target for the step in the same transaction. SQL errors are
    * rethrown as RemoteOperationException carrying only the message.
    */
   private String getEMDUrl(String targetName, String targetType)
       throws RemoteOperationException
   {

        String SQL = "BEGIN ?:=MGMT_JOB_ENGINE.get_emd_url(?,?,?,?);END;";
        String emdUrl = null;
       Connection conn = null;
       CallableStatement stmt = null;
       // Stays false unless the commit succeeds, which tells the finally block to roll back.
       boolean done = false;

        try
        {
            conn = getConnection();
            stmt = conn.prepareCall(SQL);
            // Parameter 1 is the function result, parameters 2 and 3 are the inputs, and
            // parameters 4 and 5 return the resolved target name and type.
            stmt.registerOutParameter(1,Types.VARCHAR);
            stmt.setString(2,targetName);
            stmt.setString(3,targetType);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);

            stmt.execute();

            emdUrl = stmt.getString(1);
            // Overwrites the input name and type with the database's values, so the stored step
            // target uses the resolved values.
            targetName = stmt.getString(4);
            targetType = stmt.getString(5);
           
            if (Dispatcher.s_log.isInfoEnabled())
            {
                Dispatcher.s_log.info(new StringBuffer("getEMDURL(): emd url is ")
                                          .append(emdUrl).toString());              
            }

            // set the target name and target type for this step
            Target t = new Target(targetName, targetType);
            // Written on this same connection and made durable by the commit below; this call also
            // appends to m_stepTargets.
            setStepTargets(conn, new Target[]{t}); // write to db

            conn.commit();
            done = true;
        }
        catch(SQLException ex)
        {
            throw new RemoteOperationException(ex.getMessage());
        } finally {
           if(!done) {
               // Undoes the step-target write when the procedure call or the commit failed.
               JDBCUtil.forceTransactionRollback(conn);
           }
           JDBCUtil.close(conn,stmt);
        }

        return emdUrl;
    }

   //------------------------------------------------------------------------
   // Methods for invoking synchronous remote operations
   //------------------------------------------------------------------------

   // javadoc comment inherited

   public int executeRemoteCommand(String command, String[] params, String targetName, 
                                   String targetType, String userName, String password,
                                   String input, String[] output)
      throws RemoteOperationException, CommException {

        RemoteOperationInputStream result = null;
        // Caps the collected output, checked after each appended line with its newline counted in
        // characters. For example, a 100-character line added when the buffer holds 51150 gives
        // 51251, which is above 51200 and throws.
        int MAX_SYNC_OUTPUT = 50 * 1024;  // bytes

        try {

           EMDClient rc = locateEMD(targetName, targetType);

           ByteArrayInputStream ip = null;
           // Input is sent as UTF-8 bytes; a null input sends a null stream.
           if (input != null) ip = new ByteArrayInputStream(input.getBytes("UTF8"));

           result = rc.remoteOperation(userName, password, command, params, ip);
        
           // convert output to string
           BufferedReader br = new BufferedReader(new InputStreamReader(result, "UTF8"));
           StringBuffer s = new StringBuffer();
           String line = null;
           // Each line is re-ended with a single newline, so CRLF endings come back as LF and a
           // last line without a newline gains one.
           while ((line=br.readLine()) != null) {
              s.append(line);
              s.append("\n");
              if (s.length() > MAX_SYNC_OUTPUT) 
                 throw new RemoteOperationException("***Output too large, use asynchronous remote"
                 	+ " op instead***");
           }
           // The text is returned through the caller's array, so output must have at least one
           // slot.
           output[0] = s.toString();
           // The exit value is read only after the reply has been drained to EOF.
           return result.getExitVal();
           
        } catch (IOException e) {
           // IO failures, including an unsupported encoding, are rethrown keeping only the
           // message.
           throw new RemoteOperationException(e.getMessage());
        } finally {
            // Closes the stream on every path and ignores close errors.
            if (result != null) try { result.close(); } catch (Exception e) {;}
        }

   }
   
   // javadoc comment inherited

   public void requestRemoteCommand(String command, String[] params, InputStream input, 
                                    String targetName, String targetType, String userName,
                                    String password, String outputType)
       throws RemoteOperationException, CommException, IOException 
   {
        // Cannot request more then one async operation per command
        if (m_asyncOpRequested)
            throw new RemoteOperationException("Cannot request more then one async operation per command");

	      // outputType must not be null; only the exact value "command" turns on the
	      // command-output flag sent to the agent.
	      boolean commandOutput = outputType.equals("command");

        // The lookup happens before the try, so if it fails the flag stays unset and there is no
        // stream to close.
        EMDClient rc = locateEMD(targetName, targetType);

        RemoteOperationInputStream result = null;
           
        try {

           // This async form passes false and the step id along with the request.
           result = rc.remoteOperation(userName, password, command, params, input, false, 
                    						   m_stepId, commandOutput);
           
           // Reads one byte of the reply before closing; an exception here propagates and leaves
           // the flag unset.
           result.read();
           
           try {
              result.close();   // silently ignore errors
              // Setting it to null stops the finally block from closing the stream a second time.
              result = null;
           } catch (IOException e) { }
           
           // Set only after the request went through, so after a failure the same command can
           // request again.
           m_asyncOpRequested = true;

        } finally {
           if (result != null) try{ result.close();} catch (IOException ioe) {;}
        }
   }

   // javadoc comment inherited

   public void requestEMDFileTransfer(String sourceTargetName, 
                                      String sourceTargetType,
                                      String destTargetName, 
                                      String destTargetType, 
                                      String sourceFile,
                                      String sourceCommand,
                                      String[] sourceArgs,
                                      String sourceInput,
                                      String sourceUserName, 
                                      String sourcePassword, 
                                      String destFile,
                                      String destCommand,
                                      String[] destArgs,
                                      String destUserName, 
                                      String destPassword) 
      throws RemoteOperationException, CommException, IOException {

        // Cannot request more then one async operation per command
        if (m_asyncOpRequested)
            throw new RemoteOperationException("Cannot request more then one async operation per command");

        // The source URL is resolved without becoming the async URL, while the destination lookup
        // through locateEMD does become it. Each lookup also stores its own step target.
        String srcUrl = getEMDUrl(sourceTargetName, sourceTargetType);
        EMDClient dest = locateEMD(destTargetName, destTargetType);

        // If both file names are given, the file copy runs even when commands are also given. Both
        // commands are needed for a pipe, and any other mix throws without setting the flag.
        if ((sourceFile != null) && (destFile != null)) 
           dest.fileFromRemoteEMD(destUserName, destPassword, destFile, 
                                  srcUrl, sourceUserName, sourcePassword, sourceFile, m_stepId);
        else if ((sourceCommand != null) && (destCommand != null)) 
        {
           RemoteOperationReq srcCmd = new RemoteOperationReq(sourceUserName, 
                                                              sourcePassword, 
                                                              sourceCommand, 
                                                              sourceArgs,
                                                              sourceInput);
           // Unlike the source request, the destination request carries null input.
           RemoteOperationReq destCmd = new RemoteOperationReq(destUserName, 
                                                               destPassword, 
                                                               destCommand, 
                                                               destArgs,
                                                               null);
           dest.pipedRemoteOps(srcUrl, srcCmd, destCmd, m_stepId);
        } else {
           throw new RemoteOperationException("Currently cannot mix and match pipe and file xfer functions");
        }

        // Reached only after a transfer was handed to the destination agent.
        m_asyncOpRequested = true;
   }

   // javadoc comment inherited
   public InputStream getFile(String targetName, String targetType, 
                              String fileName, String userName, String password)
                              throws RemoteOperationException, CommException, IOException {
       EMDClient rc = locateEMD(targetName, targetType);

       // Read in the file by remote get
       RemoteOperationInputStream result = rc.remoteGet(userName, password, fileName);

       // Returns the open stream to the caller, who must read it and close it; nothing here closes
       // it.
       return result;

   }

   // javadoc comment inherited
   public int putFile(String destTargetName, String destTargetType, String sourceFile, 
                      String destFile, String emdUserName, String emdPassword) 
                      throws RemoteOperationException, CommException, IOException {

       EMDClient rc = locateEMD(destTargetName, destTargetType);

       // Do the remote put
       RemoteOperationInputStream result = rc.remotePut(emdUserName, emdPassword, sourceFile, destFile);

       try {

           int exitCode = 0;
           boolean opDone = false;

           // Drains the reply in 1 KB chunks and discards it until read returns a negative count,
           // because the exit value is read only after that.
           byte[] buf = new byte[1024];
           int nread = 0;
           while ((nread=result.read(buf)) >= 0);

           exitCode = result.getExitVal();

           return exitCode;

       } finally {
            // Closes on every path with close errors ignored, so a close failure cannot hide the
            // exit code or an earlier exception.
            if (result != null) try { result.close(); } catch (Exception e) {;}
       }

   }

   // javadoc comment inherited
   public int putFile(String destTargetName, String destTargetType, InputStream stream, 
                      long streamLength, String destFile, String emdUserName, 
                      String emdPassword) throws RemoteOperationException, CommException,
                      IOException {

       // Works like the file-name overload, but the content comes from the caller's stream with
       // its stated length. This method never closes that caller stream.
       EMDClient rc = locateEMD(destTargetName, destTargetType);

       // Do the remote put
       RemoteOperationInputStream result = rc.remotePut(emdUserName, emdPassword, stream,
                                                        streamLength, destFile);

       try {

           int exitCode = 0;
           boolean opDone = false;

           byte[] buf = new byte[1024];
           int nread = 0;
           while ((nread=result.read(buf)) >= 0);

           exitCode = result.getExitVal();

           return exitCode;

       } finally {
            if (result != null) try { result.close(); } catch (Exception e) {;}
       }

   }

   //------------------------------------------------------------------------
   // Methods for step output
   //------------------------------------------------------------------------

   // javadoc comment inherited

   public void writeOutput(String output) throws SQLException
   {
      Connection conn = null;
      try
      {
         conn = getConnection();
         // Autocommit is turned off so the write lands in one explicit commit. If the write
         // throws, the connection is closed without a commit.
         conn.setAutoCommit(false);
         writeOutput(conn, output);
         conn.commit();
      }
      finally
      {
         JDBCUtil.close(conn);
      }
   }

   // javadoc comment inherited

   public void writeOutput(Connection conn, String output) throws SQLException
   {
      // Files the output under this step's id; the caller controls the commit.
      JobEngine.instance().writeOutput(conn, m_stepId, output);
   }

   // javadoc comment inherited

   public Writer getOutputWriter(Connection conn) throws IOException, SQLException
   {
      return JobEngine.instance().getOutputWriter(conn, m_stepId);
   }

   // javadoc comment inherited

   public Writer getErrorWriter(Connection conn) throws IOException, SQLException
   {
      return JobEngine.instance().getErrorWriter(conn, m_stepId);
   }

   /**
    * Reports the flag set by the request, transfer and step-suspend methods, or by
    * setAsyncOpRequested and the error handlers.
    */
   boolean wasAsyncOpRequested()
   {
      return m_asyncOpRequested;
   }

   public int getOutputBufferSize() {
   
      // Takes the size from the job engine, not from OUTPUT_BUFFER_SIZE.
      return JobEngine.instance().getOutputBufferSize();
   }

   //------------------------------------------------------------------------
   // Methods for parameter operations
   //------------------------------------------------------------------------

   // javadoc comment inherited

   public void addJobParams(Parameter[] params) throws SQLException
   {
      Connection conn = null;
      try
      {
         conn = getConnection();
         conn.setAutoCommit(false);
         // Parameters are stored against the job and execution ids, not this step.
         JobEngine.instance().updateJobParameters(conn, m_jobId, m_executionId, params);
         conn.commit();
      }
      finally
      {
         JDBCUtil.close(conn);
      }
   }

   // javadoc comment inherited

   public void addJobParams(Connection conn, Parameter[] params) throws SQLException
   {
      // The caller commits and closes this connection.
      JobEngine.instance().updateJobParameters(conn, m_jobId, m_executionId, params);
   }

   //------------------------------------------------------------------------
   // Methods for job suspension
   //------------------------------------------------------------------------

   // javadoc comment inherited

   public void suspendJob(boolean suspendStep, int suspendTimeout) 
       throws RemoteOperationException, SQLException
   {
      // Cannot request more then one async operation per command
      if (suspendStep && m_asyncOpRequested)
         throw new RemoteOperationException("Cannot suspend a step when "+
	                                    "an async operation has been requested");
      
      Connection conn = null;
      try
      {
         conn = getConnection();
         conn.setAutoCommit(false);
         // suspendTimeout is passed straight through; the one-argument overload passes 0.
         JobEngine.instance().suspendJob(conn, m_stepId, suspendTimeout, suspendStep);
	 conn.commit();
      }
      finally
      {
         JDBCUtil.close(conn);
      }      
      // Set only after the commit, so a failed suspend leaves the step free to request remote
      // work. Suspending the step counts as its one async action, so no request can follow it.
      if (suspendStep) m_asyncOpRequested = true;
   }

   // javadoc comment inherited

   public void suspendJob(boolean suspendStep) 
       throws RemoteOperationException, SQLException
   {
      suspendJob(suspendStep, 0);
   }   

   // javadoc comment inherited

   public void suspendJob(String eventName, String[] eventParamNames, 
                          String[] eventParamValues, int suspendTimeout)
       throws RemoteOperationException, SQLException
   {
      // Waits on a named event for the whole execution, keyed by execution id instead of step id.
      // It never reads or changes the async flag.
      Connection conn = null;

      // make sure arrays are not null
      if (eventParamNames == null) eventParamNames = new String[0];
      // Null arrays become empty ones, so two nulls are accepted and only unequal lengths fail.
      // For example, two names with one value throws before any connection is opened.
      if (eventParamValues == null) eventParamValues = new String[0];
      if (eventParamNames.length != eventParamValues.length)
          throw new RemoteOperationException("The param names and param values " +
                                             "must be equal in size");
      try
      {
          conn = getConnection();
          conn.setAutoCommit(false);
          JobEngine.instance().suspendJob(conn, m_executionId, eventName, 
                                          eventParamNames, eventParamValues,
                                          suspendTimeout);
          conn.commit();
      }
      finally
      {
          JDBCUtil.close(conn);
      }      
   }

   //------------------------------------------------------------------------
   // General job info methods
   //------------------------------------------------------------------------

   // javadoc comment inherited

   public int getStepId()
   {
      return m_stepId;
   }

   // javadoc comment inherited

   public String getExecutionId()
   {
      return m_executionId;
   }

   // javadoc comment inherited

   public String getJobId()
   {
      return m_jobId;
   }

   //------------------------------------------------------------------------
   // Asynchronous remote operation methods
   //------------------------------------------------------------------------

   /**
    *  Returns the agent URL used for the requested asynchronous operation,
    *  or null if no asynchronous operation has been requested.
    */
   String getAsyncEmdUrl()
   {
      return m_asyncOpRequested ? m_asyncEmdUrl : null;
   }

   // javadoc comment inherited
   public void setAsyncOpRequested(boolean set) 
   {
      // Lets the command set or clear the flag directly, bypassing the guards in the request
      // methods.
      m_asyncOpRequested = set;
   }

   // javadoc comment inherited
   public int[] handleRemoteOperationErrors(String errorMessage) 
   {
       // Returns a status and a code, chosen by substring matching in this order. Lost repository
       // contact and a premature EOF both mean retry with the flag cleared. A duplicate step id
       // means the agent already holds the request, so it counts as success with the flag set.
       if (errorMessage.indexOf(AGENT_DISCONN_ERR) >= 0) 
       {
           if (Dispatcher.s_log.isInfoEnabled()) 
               Dispatcher.s_log.info("Agent has not yet successfully sent a startup notification; retrying");
           m_asyncOpRequested = false;
           return new int[]{CommandExecutor.COMMAND_RETRY, 0};
       } else if (errorMessage.indexOf(DUPLICATE_STEP_ERR) >= 0) {
           if (Dispatcher.s_log.isInfoEnabled()) 
               Dispatcher.s_log.info("Agent has already received this request.");
           m_asyncOpRequested = true;
           return new int[]{CommandExecutor.COMMAND_SUCCEEDED, 0};
       } else if (errorMessage.indexOf(PREMATURE_EOF_ERR) >= 0) 
       {
           if (Dispatcher.s_log.isInfoEnabled()) 
               Dispatcher.s_log.info("Received Premature EOF from agent, will retry"); 
           m_asyncOpRequested = false;
           return new int[]{CommandExecutor.COMMAND_RETRY, 0};
       }

       // If any other type of agent error, write the output and exit.
       m_asyncOpRequested = false;

       // Write out the agent error message
       try {
           // Any other message is written as step output in its own transaction. A failed write is
           // swallowed so the abort result is still returned.
           writeOutput(errorMessage);
       } catch (SQLException sqe) {}

       // Aborts with code 4; the flag was already cleared above.
       return new int[]{CommandExecutor.COMMAND_ABORTED, 4};
   }

   // javadoc comment inherited

   public int[] handleRemoteOperationException(RemoteOperationException e) 
   {
       // Matches against the agent's error text from getErrMsg, not getMessage.
       return handleRemoteOperationErrors(e.getErrMsg());
   }

   // javadoc comment inherited

   public int[] handleCommException(CommException e)
   {
       // if this is an agent bound job and we cannot contact the agent
       // retry
       if (m_agentBound) 
       { 
           // Agent-bound steps retry on any communication failure, with the flag cleared so the
           // request can be sent again.
           m_asyncOpRequested = false;
           return new int[]{CommandExecutor.COMMAND_RETRY, 0};
       }

       // for all other cases, give more information about the exception
       try {
           // Other steps record the exception message as output before aborting, and ignore a
           // failure to write it.
           writeOutput(e.getMessage());
       } catch (SQLException sq) {}
       return new int[]{CommandExecutor.COMMAND_ABORTED, CommandExecutor.REMOTE_COMM_FAILURE};
   }

   // javadoc comment inherited

   public int[] handleIOException(IOException e) {
       // IOException messages go through the same text matching as agent error messages. When
       // there is no message, the exception's string form is matched instead.
       String msg = e.getMessage();
       return handleRemoteOperationErrors(msg != null ? msg : e.toString());
   }

   //------------------------------------------------------------------------
   // High-level target methods
   //------------------------------------------------------------------------

   // javadoc comment inherited

   public void setStepTargets(Connection conn, Target[] targets)
       throws SQLException
   {
      // Writes to the repository on the caller's connection first. The in-memory list is appended
      // only if that write succeeds, and it is never cleared.
      JobEngine.instance().setStepTargets(conn, m_stepId, targets);
      for (int i=0; i < targets.length; i++) {
         m_stepTargets.addElement(targets[i]);
      }
   }

   // javadoc comment inherited

   public void setStepTargets(Target[] targets)
       throws SQLException
   {
      Connection conn = null;
      try 
      {
         conn = getConnection();
         // Commits here; if the write throws, the connection is closed without a commit.
         setStepTargets(conn, targets);
         conn.commit();
      }
      finally
      {
         JDBCUtil.close(conn);
      }      
   }

   // javadoc comment inherited

   public Target[] getStepTargets()
   {
      // Returns a copy so callers cannot change the recorded list. With no targets set, the array
      // is empty.
      Target[] tgt = new Target[m_stepTargets.size()];
      m_stepTargets.copyInto(tgt);
      return tgt;
   }
}
