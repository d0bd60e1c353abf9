/*
 * Sends content to a file on a target through CommandManager.putFile. The content comes from one
 * of four sources: a file path on the mid-tier, inline text from the parameters, a BLOB or CLOB
 * returned by caller-supplied SQL, or a large job parameter. validateRuntimeParameters fills the
 * fields for the chosen source plus the destination and credentials; executeCommand then branches
 * on m_sourceType, builds a stream and its length where needed, and returns the manager's exit
 * code. Text sources are encoded as UTF8 before sending, and BLOBs are streamed as stored. Errors
 * become COMMAND_ABORTED with a category code, except target communication errors, whose result
 * comes from manager.handleCommException.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Command to put a file to the target, but obtain the file 
 * from an arbitrary location (vs putFile which assumes the file to be put is local to the mid-tier) 
 */
public class PutFile implements CommandExecutor, LongRunningCommand
{

    /** Logging category */
    private static final Category s_log = Category.getInstance("em.jobs");

    /**
     * Keys looked up in the job's parameter map.
     */
    private static final String SOURCETYPE_PARAM = "sourceType";
    private static final String TARGETNAME_PARAM = "targetName";
    private static final String TARGETTYPE_PARAM = "targetType";
    private static final String SOURCEFILE_PARAM = "sourceFile";
    private static final String SQLTYPE_PARAM = "sqlType";
    private static final String ACCESSSQL_PARAM = "accessSql";
    private static final String DESTFILE_PARAM = "destFile";
    private static final String USERNAME_PARAM = "username";
    private static final String PASSWORD_PARAM = "password";
    private static final String CONTENTS_PARAM = "contents";
    private static final String SOURCEPARAM_PARAM = "sourceParam";

    /**
     * Set by validateRuntimeParameters on each run; only the fields for the chosen source type are
     * filled.
     */
    private String m_sourceType = null;
    private String m_targetName = null;
    private String m_targetType = null;
    private String m_sourceFile = null;
    private String m_sqlType = null;
    private String m_accessSql = null;
    private String m_destFile = null;
    private String m_userName = null;
    private String m_password = null;
    private String m_contents = null;
    private String m_sourceParam = null;

    /**
     * Accepted sourceType values; any other value makes validation return 2.
     */
    public static final String SOURCETYPE_FILE = "file";
    public static final String SOURCETYPE_SQL = "sql";
    public static final String SOURCETYPE_INLINE = "inline";
    public static final String SOURCETYPE_LARGE_PARAM = "largeParam";

    /**
     * Accepted sqlType values, compared after lowercasing.
     */
    public static final String SQLTYPE_BLOB = "blob";
    public static final String SQLTYPE_CLOB = "clob";

    /**
     * Validate the runtime parameters 
     * @param manager The command manager instance
     * @param commandParameters Parameters from the job
     * @return int Error code to return from executeCommand
     */
    private int validateRuntimeParameters(CommandManager manager, HashMap commandParameters, String[] output)
    {
        //
        //  Target name
        //
        m_targetName = CommandHelper.getStringParam(commandParameters, TARGETNAME_PARAM, output);
        if (m_targetName == null)
            return 1;

        //
        //  Target type
        //
        m_targetType = CommandHelper.getStringParam(commandParameters, TARGETTYPE_PARAM, output);
        if (m_targetType == null)
            return 1;

        //
        //  Source type
        //
        m_sourceType = CommandHelper.getStringParam(commandParameters, SOURCETYPE_PARAM, output);
        // The source type is checked before the destination and credentials, so an invalid source
        // type is reported even when those are also missing.
        if (m_sourceType == null)
            return 1;
        else if (m_sourceType.equals(SOURCETYPE_SQL) == true)
        {
            //
            //  Source location -- a JDBC compatible SQL statement
            //
            m_sqlType = CommandHelper.getStringParam(commandParameters, SQLTYPE_PARAM, output);
            if (m_sqlType == null)
                return 1;

            // Lowercasing lets values such as "BLOB" or "Clob" pass the check below.
            m_sqlType = m_sqlType.toLowerCase();
            if ( m_sqlType.equals(SQLTYPE_CLOB) == false &&
                 m_sqlType.equals(SQLTYPE_BLOB) == false )
            {
                //
                //  Invalid datatype for the output SQL parameter
                //
                output[0] ="Invalid value for sqlType";
                // Unlike a missing parameter, an invalid sqlType returns 2 with the message set
                // here.
                return 2;
            }

            m_accessSql = CommandHelper.getStringParam(commandParameters, ACCESSSQL_PARAM, output);
            if (m_accessSql == null)
                return 1;

        }
        else if (m_sourceType.equals(SOURCETYPE_FILE) == true)
        {
            //
            //  Source location -- a file on the mid-tier
            //
            m_sourceFile = CommandHelper.getStringParam(commandParameters, SOURCEFILE_PARAM, output);
            if (m_sourceFile == null)
                return 1;

        }
        else if (m_sourceType.equals(SOURCETYPE_INLINE) == true)
        {
            //
            //  Inline file contents
            //
            m_contents = CommandHelper.getStringParam(commandParameters, CONTENTS_PARAM, output);
            if (m_contents == null)
                return 1;

        }
        else if (m_sourceType.equals(SOURCETYPE_LARGE_PARAM) == true)
        {
            //
            //  Input from a large parameter
            //
            m_sourceParam = CommandHelper.getStringParam(commandParameters, SOURCEPARAM_PARAM, output);
            if (m_sourceParam == null)
                return 1;

        }
        else
        {
            //  Invalid source type
            output[0] ="Invalid type for source type";
            // An unknown source type also returns 2, before any destination parameter is read.
            return 2;
        }

        //
        //  Destination file
        //
        m_destFile = CommandHelper.getStringParam(commandParameters, DESTFILE_PARAM, output);
        // Destination and credentials are required for every source type.
        if (m_destFile == null)
            return 1;

        //
        //  User name
        //
        m_userName = CommandHelper.getStringParam(commandParameters, USERNAME_PARAM, output);
        if (m_userName == null)
            return 1;

        //
        //  Password
        //
        m_password = CommandHelper.getStringParam(commandParameters, PASSWORD_PARAM, output);
        if (m_password == null)
            return 1;

        return 0;

    }// End of validateRuntimeParameters()


    /**
     * This method is called by the mid-tier when there is a request to execute
     * the remoteCommandOperation.
     * @param commandName The command name
     * @param commandParameters The command parameters represented as a HashMap
     * @param manager The command manager to use for output, logging 
     * @return int[] An array containing the status code and an optional exit code. 
     */
    public int [] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
    {
    	if(s_log.isInfoEnabled( ) == true)
    	  s_log.info("remoteOp: IN putFile");

        String[] output = new String[1];
        output[0] = "";
        int errCode = this.validateRuntimeParameters(manager, commandParameters, output);
        if (errCode > 0)
        {
            //
            // Some parameters are malformed
            //
            try
            {
                manager.writeOutput(output[0]);
            }
            catch (SQLException e)
            {
            }
  
            if(s_log.isInfoEnabled( ) == true)
              s_log.info("putFile: Aborting, insufficient/invalid params");

            return new int []{COMMAND_ABORTED, errCode};
        }
        if(s_log.isInfoEnabled( ) == true)
          s_log.info("putFile: validated parameters");

        try
        {
        	if (s_log.isInfoEnabled( ) == true)
        	{
              s_log.info("putFile: sourceType " + m_sourceType);
              s_log.info("putFile: destination file " + m_destFile);
        	}

            // Validation guarantees that exactly one branch below runs and assigns this value.
            int exitCode = -1;

            if ( m_sourceType.equals(SOURCETYPE_FILE) == true)
            {
                //
                //  Put file from the mid-tier
                //
                exitCode = manager.putFile(m_targetName, m_targetType, m_sourceFile, m_destFile, m_userName, m_password);

            }
            else if ( m_sourceType.equals(SOURCETYPE_INLINE) == true )
            {
                //
                //  Stream the inline contents from memory
                //
                ByteArrayInputStream is = null;

                try
                {
                    is = new ByteArrayInputStream(m_contents.getBytes("UTF8"));
                    // available() on a new ByteArrayInputStream equals the encoded size, so the
                    // length counts UTF8 bytes, not characters; for example, "é" counts as 2.
                    exitCode = manager.putFile(m_targetName, m_targetType, is, is.available(), m_destFile, m_userName, m_password);

                }
                finally
                {
                    try
                    {
                        if (is != null)
                            is.close();
                    }
                    catch (IOException e)
                    {
                    }
                }
            }
            else if ( m_sourceType.equals(SOURCETYPE_SQL) == true)
            {
                //
                //  Copy the file from the LOB returned by the access SQL
                //
                CallableStatement stmt = null;
                Connection conn = null;
                OracleResultSet rs = null;
                InputStream is = null;

                try
                {
                    // Logged at debug level only.
                    s_log.debug("putfile: access sql is " + m_accessSql);

                    conn = manager.getConnection();

                    stmt = conn.prepareCall( m_accessSql );

                    // Only column 1 of the first row is used.
                    rs = (OracleResultSet) stmt.executeQuery();

                    if ( rs.next() == true)
                    {
                        long len = 0;
                        // A CLOB is turned into bytes in memory so that its UTF8 byte length can
                        // be sent. A BLOB is streamed, with its length taken from the BLOB itself.
                        if ( m_sqlType.equalsIgnoreCase(SQLTYPE_CLOB) == true)
                        {
                            CLOB clob = rs.getCLOB(1);
                            byte[] bytes = clob.stringValue().getBytes("UTF8");
                            is = new ByteArrayInputStream(bytes);
                            len = bytes.length;
                        }
                        else
                        {
                            BLOB blob = rs.getBLOB(1);
                            is = blob.getBinaryStream();
                            len = blob.length();
                        }

                        exitCode = manager.putFile(m_targetName, m_targetType, is, len, m_destFile, m_userName, m_password);
                    }
                    else
                    {
                        //  No rows returned
                        manager.writeOutput("SQL query returned no rows");
                        // A query with no rows returns COMMAND_FAILED with code 1 and sends
                        // nothing. If writing the message fails, the outer SQLException handler
                        // runs instead.
                        return new int []{COMMAND_FAILED, 1};
                    }
                }
                finally
                {
                    // The connection, statement and result set are closed on every path out of
                    // this branch, including the early return.
                    JDBCUtil.close(conn, stmt, rs);
                    try
                    {
                        if (is != null)
                            is.close();
                    }
                    catch (IOException e)
                    {
                    }
                }
            }
            else if ( m_sourceType.equals(SOURCETYPE_LARGE_PARAM) == true)
            {
                //
                //  Copy the file from a large parameter
                //
                Connection conn = null;
                LargeInputStream lis = null;
                try
                {
                    conn = manager.getConnection();

                    //
                    //  Get the large parameter
                    //
                    CLOB clb = JobManager.instance().getLargeParameter(conn, manager.getJobId(), manager.getExecutionId(), m_sourceParam);
                    // A missing large parameter aborts with code 2 before any data is sent.
                    if (clb == null)
                    {
                        JDBCUtil.close(conn);
                        manager.writeOutput("Large parameter " + m_sourceParam + " not found");
                        return new int [] {COMMAND_ABORTED, 2};
                    }

                    if (s_log.isDebugEnabled() == true)
                    	s_log.debug("putFile: streaming large param " + m_sourceParam);

                    // No string is passed, so the stream carries only the CLOB text, and
                    // available() gives its total UTF8 byte count as the length.
                    lis = new LargeInputStream(null, clb);

                    //
                    //  Send the file to the destination
                    //
                    exitCode = manager.putFile(m_targetName, m_targetType, lis, lis.available(), m_destFile, m_userName, m_password);

                }
                finally
                {
                    // The stream is closed before the connection it was read through.
                    if (lis != null)
                        lis.close();
                    JDBCUtil.close(conn);
                }
            }

            //
            //  Set output parameters
            //
            CommandHelper.setTargetOutParameters(manager, commandParameters);

            if (s_log.isInfoEnabled( ) == true)
              s_log.info("PutFile: exit code " + exitCode );

            //
            //  A non-zero exit code from the put is reported as a failed status
            //
            return new int []{exitCode == 0 ? 5 : 4,
            				  exitCode};

        }
        catch (RemoteOperationException e)
        {
        	if(s_log.isInfoEnabled( ) == true)
        	  s_log.info("putfile:", e);
        	
            // No database transaction is open in this class, so the error handlers only log, write
            // the message and return a status.
            CommandHelper.writeOutput(manager,  e.toString());
            return new int [] {COMMAND_ABORTED, REMOTE_COMMAND_FAILED};

        }
        catch ( CommException e)
        {
        	if(s_log.isInfoEnabled( ) == true)
        	  s_log.info("putfile:", e);

        	//
            //  Target currently down
            //
            return manager.handleCommException(e);

        }
        catch ( SQLException e)
        {
        	if(s_log.isInfoEnabled( ) == true)
        	  s_log.info("putfile:", e);

        	CommandHelper.writeOutput(manager, e.toString());
            return new int [] {
            					COMMAND_ABORTED, SQL_ERROR
            					};

        }
        catch ( IOException e)
        {
        	if(s_log.isInfoEnabled( ) == true)
        	  s_log.info("putfile:", e);

        	CommandHelper.writeOutput(manager, e.toString());
            return new int [] {
            					COMMAND_ABORTED, IO_ERROR
            					};

        }

    }// End of executeCommand()

}// End of PutFile
