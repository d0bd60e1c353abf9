/*
 * Requests a data transfer between two targets' agents, where the source is a file or a command
 * (with arguments and optional input) and the destination is a file or a command (with arguments),
 * each with its own username and password. executeCommand runs validateRuntimeParameters to fill
 * the instance fields, replaces special parameters in the source input, calls the manager's
 * requestEMDFileTransfer and, if that returns normally, publishes target out-parameters through
 * setTargetOutParameters. Remote, communication and IO failures are turned into a result by the
 * manager's own handlers, while SQL failures abort with SQL_ERROR. Validation failures abort with
 * code 1 for missing or conflicting inputs and 2 for status codes given without a destination
 * command.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;

import org.apache.log4j.Category;

public class FileTransfer implements CommandExecutor
{
    private static final Category s_log = Category.getInstance("em.jobs");

    /**
     * Keys read from the command parameter map; all four target keys and both pairs of credentials
     * are mandatory.
     */
    private static final String SOURCETARGETNAME_PARAM = "sourceTargetName",
                                SOURCETARGETTYPE_PARAM = "sourceTargetType",
                                DESTTARGETNAME_PARAM = "destTargetName",
                                DESTTARGETTYPE_PARAM = "destTargetType",
                                SOURCEFILE_PARAM     = "sourceFile",
                                SOURCEUSERNAME_PARAM = "sourceUsername",
                                SOURCEPASSWORD_PARAM = "sourcePassword",
                                SOURCECOMMAND_PARAM  = "sourceCommand",
                                SOURCEARGS_PARAM = "sourceArgs",
                                SOURCEINPUT_PARAM = "sourceInput",
                                DESTFILE_PARAM       = "destFile",
                                DESTUSERNAME_PARAM   = "destUsername",
                                DESTPASSWORD_PARAM   = "destPassword",
                                DESTCOMMAND_PARAM    = "destCommand",
                                DESTARGS_PARAM = "destArgs",
                                SUCCESSSTATUS_PARAM  = "successStatus",
                                FAILURESTATUS_PARAM  = "failureStatus";

    // command run-time parameters
    private String m_sourceTargetName = null,
                   m_sourceTargetType = null,
                   m_destTargetName   = null,
                   m_destTargetType   = null,
                   m_sourceFile      = null,
                   m_sourceUsername  = null,
                   m_sourcePassword  = null,
                   m_sourceCommand   = null,
                   m_sourceArgs[] = null,
                   m_sourceInput = null,
                   m_destFile        = null,
                   m_destUsername    = null,
                   m_destPassword    = null,
                   m_destCommand     = null,
                   m_destArgs[] = null,
                   m_successCodes    = null,
                   m_failureCodes    = null;

    /**
     * Reads and checks the command parameters. Returns 0 when they are
     * valid, otherwise an error code with the message in output[0].
     */
    private int validateRuntimeParameters(CommandManager manager,
                                          HashMap commandParameters, String [] output)
    {
        // target name's
        if((m_sourceTargetName = CommandHelper.getStringParam(commandParameters,
                                                              SOURCETARGETNAME_PARAM,
                                                              output)) == null)
        {
            // Required values are checked in a fixed order and the first missing one ends
            // validation, so output[0] holds whatever CommandHelper.getStringParam left for that
            // one parameter.
            return 1;
        }
        if((m_sourceTargetType = CommandHelper.getStringParam(commandParameters,
                                                              SOURCETARGETTYPE_PARAM,
                                                              output)) == null)
        {
            return 1;
        }
        if((m_destTargetName   = CommandHelper.getStringParam(commandParameters,
                                                              DESTTARGETNAME_PARAM,
                                                              output)) == null)
        {
            return 1;
        }
        if((m_destTargetType   = CommandHelper.getStringParam(commandParameters,
                                                              DESTTARGETTYPE_PARAM,
                                                              output)) == null)
        {
            return 1;
        }

        // source
        m_sourceFile = (String)commandParameters.get(SOURCEFILE_PARAM);
        m_sourceCommand = (String)commandParameters.get(SOURCECOMMAND_PARAM);
        // Arguments are read as a string array; they are only logged when a source command is also
        // present.
        m_sourceArgs = CommandHelper.getParamAsStringArray(commandParameters,
                               SOURCEARGS_PARAM);
        m_sourceInput = (String)commandParameters.get(SOURCEINPUT_PARAM);
        // At least one of the two must be present; both may be given, and both are then passed on.
        if((m_sourceCommand == null) && (m_sourceFile == null))
        {
            output[0] = "One of sourceCommand or sourceFile must be specified";
            return 1;
        }
        if((m_sourceUsername = CommandHelper.getStringParam(commandParameters, SOURCEUSERNAME_PARAM, output))
                                == null)
        {
            return 1;
        }
        if((m_sourcePassword = CommandHelper.getStringParam(commandParameters, SOURCEPASSWORD_PARAM, output))
                                == null)
        {
            return 1;
        }

        // destination
        m_destFile = (String)commandParameters.get(DESTFILE_PARAM);
        m_destCommand = (String)commandParameters.get(DESTCOMMAND_PARAM);
        m_destArgs = CommandHelper.getParamAsStringArray(commandParameters,
                               DESTARGS_PARAM);
        // Same rule for the destination: a file, a command or both.
        if((m_destCommand == null) && (m_destFile == null))
        {
            output[0] = "One of destCommand or destFile must be specified";
            return 1;
        }
        if((m_destUsername = CommandHelper.getStringParam(commandParameters, DESTUSERNAME_PARAM, output))
                                == null)
        {
            return 1;
        }
        if((m_destPassword = CommandHelper.getStringParam(commandParameters, DESTPASSWORD_PARAM, output))
                                == null)
        {
            return 1;
        }

        // optional
        m_successCodes = (String)commandParameters.get(SUCCESSSTATUS_PARAM);
        m_failureCodes = (String)commandParameters.get(FAILURESTATUS_PARAM);
        // Status codes only make sense for a destination command, so giving them without one
        // returns 2, distinct from the missing-parameter code 1; for example destFile="/tmp/a"
        // with successStatus="0" returns 2.
        if((m_destCommand == null) && ((m_successCodes != null) || (m_failureCodes != null)))
        {
            output[0] = "Success and failure codes can be provided only if destCommand is specified";
            return 2;
        }

        // All checks passed; the fields now hold this execution's values for executeCommand.
        return 0;
    }

    public int[] executeCommand(String commandName,
                                HashMap commandParameters,
                                CommandManager manager)
    {
        // The isInfoEnabled guards keep the string concatenation from running when info logging is
        // off.
        if(s_log.isInfoEnabled()) s_log.info("IN fileTransfer");
        String [] output = new String[1];
        output[0] = "";

        int errCode = validateRuntimeParameters(manager, commandParameters, output);
        if(errCode > 0)
        {
            try
            {
                // A failure to record the message is ignored; the abort result is returned either
                // way.
                manager.writeOutput(output[0]);
            }
            catch (SQLException e)
            {
            }
            if(s_log.isInfoEnabled())
                s_log.info("fileTransfer: Aborting, insufficient/invalid params");
            // errCode is 1 or 2 as returned by validation.
            return new int [] {COMMAND_ABORTED, errCode};
        }
        if(s_log.isInfoEnabled()) s_log.info("fileTransfer: validated parameters");

        try
        {
            if(s_log.isInfoEnabled())
            {
            	s_log.info("fileTransfer: source file " +  m_sourceFile);
            	s_log.info("fileTransfer: destination file " +  m_destFile);
            	s_log.info("fileTransfer: source command " +  m_sourceCommand);
            	// Argument lists are logged only alongside a command, because arguments apply to
            	// commands, not to files.
            	if (m_sourceCommand != null && m_sourceArgs != null) {
            		s_log.info("Source Args: ");
            		for (int i=0; i < m_sourceArgs.length; i++) {
            			s_log.info(m_sourceArgs[i]);
            		}
            	}
            	s_log.info("fileTransfer: destination command " +  m_destCommand);
            	if (m_destCommand != null && m_destArgs != null) {
            		s_log.info("Dest Args: ");
            		for (int i=0; i < m_destArgs.length; i++) {
            			s_log.info(m_destArgs[i]);
            		}
            	}
            }
            
            // Replace the special params in the source input with the
            // source target's name and type.
            if (m_sourceInput != null) 
            {
            m_sourceInput = CommandHelper.replaceSpecialParams(manager,
                                                   m_sourceInput,
                                                   m_sourceTargetName,
                                                   m_sourceTargetType);
            }
	   
            // Argument order follows the manager's signature: target pairs, then source file,
            // command, arguments, input and credentials, then destination file, command, arguments
            // and credentials.
            manager.requestEMDFileTransfer(m_sourceTargetName,
                                           m_sourceTargetType,
                                           m_destTargetName,
                                           m_destTargetType,
                                           m_sourceFile,
                                           m_sourceCommand,
					   m_sourceArgs,
					   m_sourceInput,
                                           m_sourceUsername,
                                           m_sourcePassword,
                                           m_destFile,
                                           m_destCommand,
					   m_destArgs,
                                           m_destUsername,
                                           m_destPassword);
            // Out-parameters are set only after the transfer request returns without an exception.
            setTargetOutParameters(manager, commandParameters);
            return new int [] {COMMAND_SUCCEEDED, 0};
        }
        catch(RemoteOperationException e)
        {
            if(s_log.isInfoEnabled())
                s_log.info("fileTransfer:", e);
            // Casting requires manager to be the repository's CommandManager implementation; its
            // handler builds the returned status array.
            return ((oracle.sysman.emdrep.jobs.CommandManager)manager).handleRemoteOperationException(e);
        }
        catch(CommException e)
        {
            if(s_log.isInfoEnabled())
                s_log.info("fileTransfer:", e);
            return manager.handleCommException(e);
        }
        catch(IOException e)
        {
            if(s_log.isInfoEnabled())
                s_log.info("fileTransfer:", e);
            return ((oracle.sysman.emdrep.jobs.CommandManager)manager).handleIOException(e);
        }
        catch(SQLException e)
        {
            if(s_log.isInfoEnabled())
                s_log.info("fileTransfer:", e);
            // Unlike the other failures, SQL errors are handled here directly: the message goes to
            // the output and the command aborts.
            CommandHelper.writeOutput(manager, e.getMessage());
            return new int [] {COMMAND_ABORTED, SQL_ERROR};
        } // catch
    } // executeCommand

    /**
     * Builds parallel two-slot arrays with slot 0 for the source and slot 1 for the destination;
     * slots whose parameter is absent stay null. For example, only destTargetNameOutParam="T1"
     * gives names {null, "T1"} and types {null, null}.
     */
    private void setTargetOutParameters(CommandManager manager, HashMap commandParameters) throws SQLException
    {
        final String SRC_TARGET_NAME_PARAM = "srcTargetNameOutParam";
        final String SRC_TARGET_TYPE_PARAM = "srcTargetTypeOutParam";
        final String DEST_TARGET_NAME_PARAM = "destTargetNameOutParam";
        final String DEST_TARGET_TYPE_PARAM = "destTargetTypeOutParam";

        final String[] targetNameParams = new String[2];
        final String[] targetTypeParams = new String[2];
        
        
        // Each of the four parameters is looked up on its own, so any combination of them may be
        // supplied.
        String srcTargetNameParam = (String)commandParameters.get(SRC_TARGET_NAME_PARAM);
        if (srcTargetNameParam != null)
        {
            targetNameParams[0] = srcTargetNameParam;
        }
        String destTargetNameParam = (String)commandParameters.get(DEST_TARGET_NAME_PARAM);;
        if (destTargetNameParam != null)
        {
            targetNameParams[1] = destTargetNameParam;
        }
        String srcTargetTypeParam = (String)commandParameters.get(SRC_TARGET_TYPE_PARAM);
        if (srcTargetTypeParam != null)
        {
            targetTypeParams[0] = srcTargetTypeParam;
        }
        String destTargetTypeParam = (String)commandParameters.get(DEST_TARGET_TYPE_PARAM);;
        if (destTargetTypeParam != null)
        {
            targetTypeParams[1] = destTargetTypeParam;
        }

        // set the target out parameters
        CommandHelper.setTargetOutParameters(manager, targetNameParams, targetTypeParams);
    }

}
