/*
 * Asks one agent to discard stored state for a list of targets, as a job command. executeCommand
 * first has validateRuntimeParameters load the agent URL, the parallel name and type arrays and an
 * optional timestamp into fields, then discardState sends one request per target through a single
 * remote client. OperationExceptions other than code 7 are held back so the remaining targets are
 * still tried, and the last one is thrown after the loop. Any other exception stops the loop at
 * once. Every failure becomes an aborted result with its message written to the output.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.SQLException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;

import org.apache.log4j.Category;

public class DiscardState implements CommandExecutor
{
	private static final Category s_log = Category.getInstance("em.jobs.commands.DiscardState");
	private static final String   EMDURL_PARAM     = "emdUrl";
	private static final String   TARGETNAMES_PARAM = "targetNames";
	private static final String   TARGETTYPES_PARAM = "targetTypes";
	private static final String TIMESTAMP_PARAM = "timestamp";

	private String                m_emdUrl          = null;
	private String[]              m_targetNames     = null;
	private String[]              m_targetTypes     = null;
                /**
                 * Stays null when no timestamp parameter is given, and is passed to the agent as
                 * it is.
                 */
                private Date                  m_ts              = null;

	private void discardState() throws Exception
	{
          try {
		if ( s_log.isInfoEnabled() )
		{
			s_log.info("discardState: contacting emd " + m_emdUrl + " for the following targets: ");
			// Both loops are bounded by the names array and index the types array in step, so
			// targetTypes must be at least as long as targetNames.
			for ( int i=0; i < m_targetNames.length; i++ )
			{
				s_log.info(m_targetNames[i] + ":" + m_targetTypes[i]);
			}
		}
		EMDClient clnt = EMDClient.createRemoteEMDClient(m_emdUrl);
                OperationException lastException = null;
		
		for ( int i=0; i < m_targetNames.length; i++ )
		{
                       try
                       {
			    clnt.discardState(m_targetTypes[i], m_targetNames[i], true, m_ts);
                       } catch (Exception ex) {
                             if (s_log.isInfoEnabled()) s_log.info(ex);
                             if (ex instanceof OperationException) {
                                 int errCode = ((OperationException)ex).getErrCode();
                                 // Code 7 is ignored entirely. Other codes are remembered, but
                                 // only the latest is kept. Example: failures on the first and
                                 // third targets mean the third target's exception is thrown once
                                 // all targets have been tried.
                                 if (errCode != 7)
                                     lastException = (OperationException)ex;
                             } else {
                               throw ex;
                             }
                       }
		}
                if (lastException != null) throw lastException;
       } catch (Exception ex) {
              // Logs every failure once more before passing it to executeCommand.
              if (s_log.isInfoEnabled()) s_log.info(ex);
              throw ex;
       }
	}

	private int validateRuntimeParameters(
		HashMap commandParameters,
		String[] output)
	{
		if ((m_emdUrl = CommandHelper.getStringParam(commandParameters, EMDURL_PARAM, output)) == null)
		{
			if (s_log.isInfoEnabled())
				s_log.info("discardState: emdUrl not found");;
			return 1;
		}
		// get an array of strings
		if ((m_targetNames = (String[])commandParameters.get(TARGETNAMES_PARAM)) == null)
		{
			// The parameter value must be a String array. Any other type throws
			// ClassCastException, which is not caught in executeCommand.
			output[0] = "parameter " + TARGETNAMES_PARAM + " not specified";
			if (s_log.isInfoEnabled())
				s_log.info("discardState: " + output[0]);
			return 1;
		}
		// get an array of strings
		if ((m_targetTypes = (String[])commandParameters.get(TARGETTYPES_PARAM)) == null)
		{
			output[0] = "parameter " + TARGETTYPES_PARAM + " not specified";
			if (s_log.isInfoEnabled())
				s_log.info("discardState: " + output[0]);
			return 1;
                }
                String tsString = null;
                // The timestamp is optional. When it is absent, validation succeeds and m_ts stays
                // null.
                if ((tsString = (String)commandParameters.get(TIMESTAMP_PARAM)) != null)
                {
                     // Parse the string
                     // MM/dd/yyyy hh:mm:ss a
                     SimpleDateFormat df = new SimpleDateFormat ("MM/dd/yyyy hh:mm:ss a");
                     try {
                         // The parse with a ParsePosition returns null rather than throwing on bad
                         // input, so a malformed timestamp is rejected below. Example of a
                         // valid value: "03/15/2024 02:30:00 PM".
                         m_ts = df.parse (tsString, new ParsePosition(0));
                         if (m_ts == null)
                         {
                             output[0] = "parameter " + TIMESTAMP_PARAM + " incorrectly formatted: " + tsString;
                             s_log.warn("discardState: " + output[0]);
                             return 1;
                         }
                     } catch (Exception ex){
                         // If parsing throws, only a warning is logged. The method still returns 0
                         // with m_ts unchanged, so the command goes ahead.
                         s_log.warn ("discardState: Incorrectly formatted string: ", ex);
                     }
                }
		return 0;
	}

	/**
	 * Returns a pair of status and detail code. Bad parameters give COMMAND_ABORTED with 1, and a
	 * failure to write that message is ignored.
	 */
	public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
	{
		if ( s_log.isInfoEnabled())
			s_log.info("discardState: IN executeCommand");

		String[] paramOutput = new String[1];
		int retVal = validateRuntimeParameters(commandParameters, paramOutput);
		if ( retVal > 0 )
		{
			try
			{
				manager.writeOutput(paramOutput[0]);
			}
			catch (SQLException sqe)
			{
			}
			if ( s_log.isInfoEnabled() )
				s_log.info("discardState: Aborting, insufficient params");
			return new int[]{ COMMAND_ABORTED, retVal };
		}
		if (s_log.isInfoEnabled())
			s_log.info("discardState: validated parameters");

		try
		{
			discardState( );
		}
                catch (Exception ex) {
                  // return failed
		  try
		  {
			manager.writeOutput(ex.getMessage());
		  }
		  catch (SQLException sqe)
		  {
		  }
		  // Any failure from discardState, including a held-back OperationException, gives
		  // COMMAND_ABORTED with 1 after its message is written.
		  return new int[]{ COMMAND_ABORTED, 1 };
                }

                // return succeeded
                return new int[]{ COMMAND_SUCCEEDED, 0 };
	}
}
