/*
 * Stores and reads two global SMTP settings, the server and the sender e-mail address, as rows of
 * SMP_VDM_GLOBAL_INFO keyed by service type, service name and property name. The methods that take
 * a VxxOEMKey resolve the caller's locale, run a super-user check through the "vdu" reference and
 * then delegate to the Locale overloads that do the database work. Reads use an auto-commit
 * session from the "vds" reference. Writes lock the row with SELECT ... FOR UPDATE inside a
 * read-write transaction, then update or insert and commit. Each caught database exception is
 * rethrown as a VdmGlobalInfoException carrying a localized message from the "Vd" bundle.
 */
package oracle.sysman.vdm;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduImpl;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdmGlobalInfoImpl
    implements VdmDBConstants, VdmGlobalInfoOperations
{

    /**
     * Application server handle, used to look up the "vds" and "vdu" services by name.
     */
    private VxaAppServer m_appServer;
    /**
     * Data service that hands out the auto-commit and system transaction sessions; it is fetched
     * once in the constructor and shared by all database methods.
     */
    private VdsImpl m_vds;
    // service_type, service_name, property_name keys of the SMTP rows
    private static String smtpServerBindParams[] = {
        "Email", "SMTP", "SMTP_SERVER"
    };
    /**
     * Same three key columns as smtpServerBindParams; only the property name differs, so each
     * setting occupies its own row.
     */
    private static String smtpEmailBindParams[] = {
        "Email", "SMTP", "SMTP_EMAIL"
    };

    /**
     * Rejects a null server with a localized IllegalStateException, because every method later
     * dereferences m_appServer or the m_vds taken from it.
     */
    VdmGlobalInfoImpl(VxaAppServer appServer)
    {
        if (appServer == null)
        {
            MessageBundle bundle = MessageBundle.getMessageBundle("Vd", Locale.getDefault());
            throw new IllegalStateException(bundle.getMessage("4269", false));
        } else
        {
            m_appServer = appServer;
            m_vds = (VdsImpl)m_appServer.getReference("vds");
            return;
        }
    }

    /**
     * Only callers that vdu reports as super users may change the server; the key's locale is used
     * both for the denial message and for the database error messages.
     */
    public void setSMTPServer(VxxOEMKey key, String server)
        throws VxxIllegalAccessException, VxxInvalidOEMKeyException, VdmGlobalInfoException
    {
        Locale locale = VxxLocale.getLocale(key.locale);
        VduImpl vdu = (VduImpl)m_appServer.getReference("vdu");
        boolean superUser = false;
        try
        {
            superUser = vdu.isSuperUser(key);
        }
        catch(VdbLostConnectionException e)
        {
            // A lost connection during the check is traced but not rethrown, so superUser keeps
            // its false default and the call ends in VxxIllegalAccessException.
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            e.printStackTrace();
        }
        catch(VduException e)
        {
            // A VduException is traced at level 16 and escapes as an unchecked RuntimeException
            // that carries only its reason.
            VxxtTRACE.out((new StringBuffer()).append("VDM : VduException caught :").append(e.reason).toString(), 16);
            e.printStackTrace();
            throw new RuntimeException(e.reason);
        }
        if (!superUser)
        {
            MessageBundle bundle = MessageBundle.getMessageBundle("Vd", locale);
            throw new VxxIllegalAccessException(bundle.getMessage("4270", false));
        } else
        {
            setSMTPServer(server, locale);
            return;
        }
    }

    /**
     * Unlike the setter, the check's boolean result is not stored; both failure types become a
     * VdmGlobalInfoException with a localized message.
     */
    public String getSMTPServer(VxxOEMKey key)
        throws VxxInvalidOEMKeyException, VdmGlobalInfoException
    {
        Locale locale = VxxLocale.getLocale(key.locale);
        VduImpl vdu = (VduImpl)m_appServer.getReference("vdu");
        boolean checked = false;
        try
        {
            vdu.isSuperUser(key);
            checked = true;
        }
        catch(VdbLostConnectionException e)
        {
            MessageBundle bundle = MessageBundle.getMessageBundle("Vd", locale);
            throw new VdmGlobalInfoException(bundle.getMessage("254", false));
        }
        catch(VduException e)
        {
            VxxtTRACE.out((new StringBuffer()).append("VDM : VduException caught :").append(e.reason).toString());
            MessageBundle bundle = MessageBundle.getMessageBundle("Vd", locale);
            throw new VdmGlobalInfoException(bundle.getMessage("2", false));
        }
        // checked is set only after isSuperUser returns without throwing, and either exception
        // leaves the method first, so the read runs whenever the check completes.
        if (checked)
            return getSMTPServer(locale);
        else
            return new String("");
    }

    /**
     * Same access rule and failure handling as the server setter, applied to the e-mail row.
     */
    public void setSMTPEmail(VxxOEMKey key, String email)
        throws VxxIllegalAccessException, VxxInvalidOEMKeyException, VdmGlobalInfoException
    {
        Locale locale = VxxLocale.getLocale(key.locale);
        VduImpl vdu = (VduImpl)m_appServer.getReference("vdu");
        boolean superUser = false;
        try
        {
            superUser = vdu.isSuperUser(key);
        }
        catch(VdbLostConnectionException e)
        {
            VxxtTRACE.out(e);
            VxxtTRACE.out(e.toString(), 16);
            e.printStackTrace();
        }
        catch(VduException e)
        {
            VxxtTRACE.out((new StringBuffer()).append("VDM : VduException caught :").append(e.reason).toString(), 16);
            e.printStackTrace();
            throw new RuntimeException(e.reason);
        }
        if (!superUser)
        {
            MessageBundle bundle = MessageBundle.getMessageBundle("Vd", locale);
            throw new VxxIllegalAccessException(bundle.getMessage("4270", false));
        } else
        {
            setSMTPEmail(email, locale);
            return;
        }
    }

    /**
     * Same check-then-read flow as the server getter, applied to the e-mail row.
     */
    public String getSMTPEmail(VxxOEMKey key)
        throws VxxInvalidOEMKeyException, VdmGlobalInfoException
    {
        Locale locale = VxxLocale.getLocale(key.locale);
        VduImpl vdu = (VduImpl)m_appServer.getReference("vdu");
        boolean checked = false;
        try
        {
            vdu.isSuperUser(key);
            checked = true;
        }
        catch(VdbLostConnectionException e)
        {
            MessageBundle bundle = MessageBundle.getMessageBundle("Vd", locale);
            throw new VdmGlobalInfoException(bundle.getMessage("254", false));
        }
        catch(VduException e)
        {
            VxxtTRACE.out((new StringBuffer()).append("VDM : VduException caught :").append(e.reason).toString());
            MessageBundle bundle = MessageBundle.getMessageBundle("Vd", locale);
            throw new VdmGlobalInfoException(bundle.getMessage("2", false));
        }
        if (checked)
            return getSMTPEmail(locale);
        else
            return new String("");
    }

    /**
     * Returns the stored server value, or "" when no row matches the three keys.
     */
    public String getSMTPServer(Locale locale)
        throws VdmGlobalInfoException
    {
        String value = "";
        VdbStatement statement = null;
        Object result = null;
        VdbAutoCommitSession session;
        try
        {
            // The session is taken in its own try so the finally below runs only once a session
            // exists; a lost connection here becomes a VdmGlobalInfoException built from a new
            // MessageBundle.
            session = m_vds.getAutoCommitSession();
        }
        catch(VdbLostConnectionException e)
        {
            MessageBundle bundle = new MessageBundle("Vd", locale);
            throw new VdmGlobalInfoException(bundle.getMessage("280", true));
        }
        try
        {
            statement = session.createStatement("SELECT property_value FROM SMP_VDM_GLOBAL_INFO WHERE service_type = ?  AND service_name = ?  AND property_name = ?");
            // The three keys are bound in array order, matching the placeholders for service_type,
            // service_name and property_name.
            bindParameters(statement, smtpServerBindParams);
            VdbResultSet resultSet = session.executeQuery(statement);
            // Only the first row is read; with no row, value keeps its "" default.
            if (resultSet.next())
                value = resultSet.getString(resultSet.findColumn("PROPERTY_VALUE"));
        }
        catch(VdbLostConnectionException e)
        {
            MessageBundle bundle = MessageBundle.getMessageBundle("Vd", locale);
            throw new VdmGlobalInfoException(bundle.getMessage("254", false));
        }
        catch(VdbSQLException e)
        {
            MessageBundle bundle = MessageBundle.getMessageBundle("Vd", locale);
            Object args[] = {
                e.reason
            };
            throw new VdmGlobalInfoException(bundle.getMessage("4260", false, args));
        }
        finally
        {
            // Runs on success and on every exception, so the statement is closed and the session
            // goes back to m_vds.
            Vdb.forceStatementClose(statement);
            m_vds.releaseSession(session);
        }
        return value;
    }

    /**
     * Upserts the server row: if it exists its value is updated, otherwise a new row is inserted,
     * and both paths commit in one transaction.
     */
    public void setSMTPServer(String server, Locale locale)
        throws VdmGlobalInfoException
    {
        VdbStatement selectStatement = null;
        VdbStatement updateStatement = null;
        VdbStatement insertStatement = null;
        Object result = null;
        // The null check below covers the case where no system transaction session is available.
        VdbTransactionSession session = m_vds.getSystemTransactionSession(true);
        if (session == null)
        {
            MessageBundle bundle = new MessageBundle("Vd", locale);
            throw new VdmGlobalInfoException(bundle.getMessage("272", true));
        }
        try
        {
            // FOR UPDATE locks any matching row until the commit, so the choice between update and
            // insert holds while the transaction runs.
            selectStatement = session.createStatement("SELECT property_value FROM SMP_VDM_GLOBAL_INFO WHERE service_type = ?  AND service_name = ?  AND property_name = ? FOR UPDATE");
            bindParameters(selectStatement, smtpServerBindParams);
            VdbReadWriteTransaction transaction = session.startReadWriteTransaction();
            VdbResultSet resultSet = transaction.executeQuery(selectStatement);
            if (resultSet.next())
            {
                VxxtTRACE.out((new StringBuffer()).append("GlobalInfo: updating server name to ").append(server).toString());
                updateStatement = session.createStatement("UPDATE SMP_VDM_GLOBAL_INFO SET property_value = ? WHERE service_type = ?  AND service_name = ? AND property_name = ?");
                // Bind order follows the placeholders: the new value for SET first, then the three
                // keys for WHERE, giving server, "Email", "SMTP", "SMTP_SERVER".
                updateStatement.bindParameter(server);
                bindParameters(updateStatement, smtpServerBindParams);
                transaction.executeDML(updateStatement);
            } else
            {
                VxxtTRACE.out((new StringBuffer()).append("GlobalInfo::inserting server name ").append(server).toString());
                insertStatement = session.createStatement("INSERT INTO SMP_VDM_GLOBAL_INFO (service_type, service_name, property_name, property_value ) VALUES ( ?, ?, ?, ?) ");
                // Here the keys are bound first and the value last, matching the INSERT column
                // list: "Email", "SMTP", "SMTP_SERVER", server.
                bindParameters(insertStatement, smtpServerBindParams);
                insertStatement.bindParameter(server);
                transaction.executeDML(insertStatement);
            }
            // The commit is the last step in the try; if an earlier step throws, control goes to
            // the matching catch and this line does not run.
            transaction.executeCommit();
        }
        catch(VdbTransactionException e)
        {
            MessageBundle bundle = MessageBundle.getMessageBundle("Vd", locale);
            Object args[] = {
                e.reason
            };
            throw new VdmGlobalInfoException(bundle.getMessage("4260", false, args));
        }
        catch(VdbLostConnectionException e)
        {
            MessageBundle bundle = MessageBundle.getMessageBundle("Vd", locale);
            throw new VdmGlobalInfoException(bundle.getMessage("254", false));
        }
        catch(VdbSQLException e)
        {
            MessageBundle bundle = MessageBundle.getMessageBundle("Vd", locale);
            Object args[] = {
                e.reason
            };
            throw new VdmGlobalInfoException(bundle.getMessage("4260", false, args));
        }
        finally
        {
            // All three statements are declared before the try so they can be closed here
            // whichever branch ran; the session is released after them.
            Vdb.forceStatementClose(selectStatement);
            Vdb.forceStatementClose(updateStatement);
            Vdb.forceStatementClose(insertStatement);
            m_vds.releaseSession(session);
        }
    }

    /**
     * Returns the stored sender e-mail address, or "" when no matching row exists, using the same
     * session and error handling as the server getter.
     */
    public String getSMTPEmail(Locale locale)
        throws VdmGlobalInfoException
    {
        String value = "";
        VdbStatement statement = null;
        Object result = null;
        VdbAutoCommitSession session;
        try
        {
            session = m_vds.getAutoCommitSession();
        }
        catch(VdbLostConnectionException e)
        {
            MessageBundle bundle = new MessageBundle("Vd", locale);
            throw new VdmGlobalInfoException(bundle.getMessage("280", true));
        }
        try
        {
            statement = session.createStatement("SELECT property_value FROM SMP_VDM_GLOBAL_INFO WHERE service_type = ?  AND service_name = ?  AND property_name = ?");
            bindParameters(statement, smtpEmailBindParams);
            VdbResultSet resultSet = session.executeQuery(statement);
            if (resultSet.next())
                value = resultSet.getString(resultSet.findColumn("PROPERTY_VALUE"));
        }
        catch(VdbLostConnectionException e)
        {
            MessageBundle bundle = MessageBundle.getMessageBundle("Vd", locale);
            throw new VdmGlobalInfoException(bundle.getMessage("254", false));
        }
        catch(VdbSQLException e)
        {
            MessageBundle bundle = MessageBundle.getMessageBundle("Vd", locale);
            Object args[] = {
                e.reason
            };
            throw new VdmGlobalInfoException(bundle.getMessage("4260", false, args));
        }
        finally
        {
            Vdb.forceStatementClose(statement);
            m_vds.releaseSession(session);
        }
        return value;
    }

    /**
     * Upserts the e-mail row with the same lock, update-or-insert and commit steps as the server
     * setter; only the key array and the traced text differ.
     */
    public void setSMTPEmail(String email, Locale locale)
        throws VdmGlobalInfoException
    {
        VdbStatement selectStatement = null;
        VdbStatement updateStatement = null;
        VdbStatement insertStatement = null;
        Object result = null;
        VdbTransactionSession session = m_vds.getSystemTransactionSession(true);
        if (session == null)
        {
            MessageBundle bundle = new MessageBundle("Vd", locale);
            throw new VdmGlobalInfoException(bundle.getMessage("272", true));
        }
        try
        {
            selectStatement = session.createStatement("SELECT property_value FROM SMP_VDM_GLOBAL_INFO WHERE service_type = ?  AND service_name = ?  AND property_name = ? FOR UPDATE");
            bindParameters(selectStatement, smtpEmailBindParams);
            VdbReadWriteTransaction transaction = session.startReadWriteTransaction();
            VdbResultSet resultSet = transaction.executeQuery(selectStatement);
            if (resultSet.next())
            {
                VxxtTRACE.out((new StringBuffer()).append("GlobalInfo: updating email addr ").append(email).toString());
                updateStatement = session.createStatement("UPDATE SMP_VDM_GLOBAL_INFO SET property_value = ? WHERE service_type = ?  AND service_name = ? AND property_name = ?");
                updateStatement.bindParameter(email);
                bindParameters(updateStatement, smtpEmailBindParams);
                transaction.executeDML(updateStatement);
            } else
            {
                VxxtTRACE.out((new StringBuffer()).append("GlobalInfo::inserting email addr ").append(email).toString());
                insertStatement = session.createStatement("INSERT INTO SMP_VDM_GLOBAL_INFO (service_type, service_name, property_name, property_value ) VALUES ( ?, ?, ?, ?) ");
                bindParameters(insertStatement, smtpEmailBindParams);
                insertStatement.bindParameter(email);
                transaction.executeDML(insertStatement);
            }
            transaction.executeCommit();
        }
        catch(VdbTransactionException e)
        {
            MessageBundle bundle = MessageBundle.getMessageBundle("Vd", locale);
            Object args[] = {
                e.reason
            };
            throw new VdmGlobalInfoException(bundle.getMessage("4260", false, args));
        }
        catch(VdbLostConnectionException e)
        {
            MessageBundle bundle = MessageBundle.getMessageBundle("Vd", locale);
            throw new VdmGlobalInfoException(bundle.getMessage("254", false));
        }
        catch(VdbSQLException e)
        {
            MessageBundle bundle = MessageBundle.getMessageBundle("Vd", locale);
            Object args[] = {
                e.reason
            };
            throw new VdmGlobalInfoException(bundle.getMessage("4260", false, args));
        }
        finally
        {
            Vdb.forceStatementClose(selectStatement);
            Vdb.forceStatementClose(updateStatement);
            Vdb.forceStatementClose(insertStatement);
            m_vds.releaseSession(session);
        }
    }

    /**
     * Binds each value in array order after any parameters already bound, which is why callers
     * bind the SET value before or after it to match their SQL.
     */
    private void bindParameters(VdbStatement statement, String values[])
        throws VdbLostConnectionException, VdbSQLException
    {
        for (int i = 0; i < values.length; i++)
            statement.bindParameter(values[i]);

    }

}
