/*
 * Sends the same plain-text subject and body to each address in a comma-separated list, through
 * the SMTP gateway configured in the repository table mgmt_notify_email_gateway. executeCommand
 * first calls validateRuntimeParameters, which fills the instance fields from the parameter map; a
 * "disable" value of true ends the command as succeeded without any database access or mail.
 * Otherwise it reads the gateway host and sender address, opens one SMTPSession per recipient and
 * writes a success or failure line for each one to the manager's output writer. The result is a
 * two-element array of status and error code, and a failed recipient does not stop the remaining
 * ones.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.util.email.SMTPSession;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class Email implements CommandExecutor, LongRunningCommand
{
    private static final Category s_log = Category.getInstance("em.jobs");
    
    // command parameter names
    private static final String TO_PARAM        = "to",
                                FROM_PARAM      = "from",
                                SENDER_PARAM    = "sender",    // no longer used
                                SUBJECT_PARAM   = "subject",
                                BODY_PARAM      = "body",
                                DISABLE_PARAM   = "disable";  // run-time

    // run-time params
    private String m_emailAddresses = null,
                   m_from = null,
                   m_subject = null,
                   m_body = null;
    /**
     * Set by validateRuntimeParameters and tested again in executeCommand to choose the
     * early-success path.
     */
    private boolean m_disable = false;

    private static final int CHUNK_SIZE = 16384;

    /**
     * Returns 0 when the command is disabled or the parameters are usable, and 1 when "to" is
     * missing; the caller writes output[0] as the message in the error case.
     */
    private int validateRuntimeParameters(HashMap commandParameters, String [] output)
    {
        String disable = (String)commandParameters.get(DISABLE_PARAM);
        // If disable is specified and is 'true' - no need to check for other parameters.
        if((disable != null) && (disable.equalsIgnoreCase("true")))
        {
            m_disable = true;
        }
        // Tested before the mandatory check, so a disabled command needs no "to" parameter at all.
        if(m_disable)
        {
            return 0;
        }

        // mandatory
        if((m_emailAddresses = CommandHelper.getStringParam(commandParameters, TO_PARAM, output))
                    == null )
        {
            return 1;
        }

        // optional
        m_from = (String)commandParameters.get(FROM_PARAM);
        m_subject = (String)commandParameters.get(SUBJECT_PARAM);
        m_body = (String)commandParameters.get(BODY_PARAM);
        // Absent subject and body become empty strings so the SMTPSession below is always given
        // non-null text.
        if(m_subject == null)
        {
            m_subject = "";
        }
        if(m_body == null)
        {
            m_body = "";
        }

        return 0;
    } // validateRuntimeParameters

    public int[] executeCommand(String commandName,
                                HashMap commandParameters,
                                CommandManager manager)
    {
        s_log.info("emailCommand: IN");
        // One-element array used as an out-parameter for the validation message; it starts empty
        // so writeOutput never gets null from here.
        String [] output = new String[1];
        output[0] = "";

        // verify parameters.
        int errCode = validateRuntimeParameters(commandParameters, output);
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
            s_log.info("email: Aborting, insufficient/invalid params");
            return new int [] {COMMAND_ABORTED, errCode};
        }
        s_log.info("email: validated parameters");
        // Disabled: reports success with error code 0 and sends nothing.
        if(m_disable)
        {
            try
            {
                manager.writeOutput("Email was disabled");
            }
            catch (SQLException e)
            {
            }
            return new int [] {COMMAND_SUCCEEDED,
                               0};
        }

        Connection conn = null;
        PreparedStatement stmt = null;
        Writer ow = null;

        try
        {
            conn = manager.getConnection();
            // With auto-commit off, the output lines written through the connection-bound writer
            // only persist at the commit below; the finally block rolls back anything left
            // uncommitted on early return or error.
            conn.setAutoCommit(false);
            // check for email gateway configuration
            stmt = conn.prepareStatement("select mail_host, email_address, email_name from mgmt_notify_email_gateway");
            ResultSet rs = stmt.executeQuery();
            String gateway = null,
                   senderEmail = null,
                   senderName = null;

            // No gateway row means no mail host, so the command aborts with error code 1.
            if (!rs.next())
            {
                try
                {
                    manager.writeOutput("Cannot send email: SMTP gateway not set!");
                }
                catch (SQLException e)
                {
                }
                return new int [] {COMMAND_ABORTED,
                                   1};
            }
            else
            {
                // Only the first row of the gateway table is used; email_name is read but not
                // passed to the session.
                gateway = rs.getString(1);
                senderEmail = rs.getString(2);
                senderName = rs.getString(3);
                // A "from" parameter replaces the gateway's configured sender address.
                if(m_from != null)
                {
                    senderEmail = m_from;
                }
            }
            StringTokenizer stok = new StringTokenizer(m_emailAddresses, ",");

            String nextAddress = null;
            ow = manager.getOutputWriter(conn);

            boolean success = true;
            // iterate over email addresses
            while(stok.hasMoreTokens())
            {
                nextAddress     = stok.nextToken();
                s_log.info("emailCommand: sending email to " + nextAddress);
                SMTPSession s = null;

                try
                {
                    // A separate session per recipient, so one bad address cannot affect the
                    // delivery to the others.
                    s = new SMTPSession(Locale.getDefault(),
                                        gateway,
                                        nextAddress,
                                        senderEmail,
                                        null,
                                        m_subject,
                                        new String[] {m_body},
                                        null,
                                        -1);
                    s.sendMessage();
                    ow.write("Successfully sent email to " + nextAddress+ "\n");
                    ow.flush();
                }
                catch(IOException e)
                {
                    // A send failure is reported for that address and the loop moves on; success
                    // becomes false and the final status is COMMAND_FAILED.
                    ow.write("Could not send email to " + nextAddress + ":" +
                             e.getMessage() + "\n");
                    success = false;
                }
                finally
                {
                    try
                    {
                        // Close errors are swallowed so the loop continues.
                        if(s != null) s.close();
                    }
                    catch (IOException e) {}
                }
            } // while

            conn.commit();

            // Example: three addresses with one failing gives {COMMAND_FAILED, 0}; all three sent
            // gives {COMMAND_SUCCEEDED, 0}.
            return new int [] {success ? COMMAND_SUCCEEDED : COMMAND_FAILED,
                               0};
        }
        catch(SQLException e)
        {
            // Database errors, including from the gateway query, abort with SQL_ERROR.
            s_log.info("email:", e);
            return new int [] {COMMAND_ABORTED,
                               SQL_ERROR};
        }
        catch(IOException e)
        {
            // Reached when writing to the output writer fails, since per-recipient send errors are
            // caught inside the loop.
            s_log.info("email:", e);
            return new int [] {COMMAND_ABORTED,
                               IO_ERROR};
        } // catch
        finally
        {
            try
            {
                if(ow != null) ow.close();
            }
            catch (IOException e) {}

            // After a successful commit there is nothing left to roll back; on every other path
            // this discards the uncommitted output.
            JDBCUtil.forceTransactionRollback(conn);
            JDBCUtil.close(conn);
        }
    } // executeCommand

	
}
