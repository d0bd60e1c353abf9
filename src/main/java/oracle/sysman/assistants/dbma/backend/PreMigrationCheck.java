/*
 * Runs pre-upgrade checks as SQL queries through a SQLEngine and turns each problem found into a
 * text from the backend message bundle. check runs four checks in order: the desupported database
 * character set, the national character set, a standard DIP user or role, and a WMSYS replication
 * table when advanced replication is on. Each check returns null when its query finds nothing.
 * check joins the non-null texts, each followed by a blank line, and returns null when none were
 * found.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

public class PreMigrationCheck 
{

    private static final String PL_SQL = "PL/SQL";
    private static final int PL_SQL_LEN = PL_SQL.length();

    public PreMigrationCheck()
    {
    }

    public String check(SQLEngine sqlEngine, String version)
                        throws SQLFatalErrorException, InterruptedException,
                               IOException
    {
        // Messages are collected in the order the checks run.
        StringBuffer errorMsg = new StringBuffer();
        String result;

        result = checkDesupportedCharSet(sqlEngine);
        if (result != null)
        {
            errorMsg.append(result + "\n\n");
        }

        result = checkNCharDatatype(sqlEngine);
        if (result != null)
        {
            errorMsg.append(result + "\n\n");
        }
        ResourceBundle msgBundle =  BackendResource.getBackendResource().getMessageResource();

        result = checkStandardRoleUser(sqlEngine, "DIP", msgBundle.getString("ROLE_USER_INSTALLED_REASON"));
        if (result != null)
        {
            errorMsg.append(result + "\n\n");
        }

        //Alert the user if advanced replication is enabled and
        //WMSYS owns a WM$REPLICATION_TABLE
        result = checkWmsysReplication(sqlEngine);
        if (result != null)
        {
            errorMsg.append(result + "\n\n");
        }

        // Returns null rather than an empty string when every check passed.
        return errorMsg.length() == 0 ? null : errorMsg.toString();
    }

    private String checkWmsysReplication(SQLEngine sqlEngine)
                 throws SQLFatalErrorException, InterruptedException,
                        IOException
    {
        // The second query runs only when this one returns a row, meaning the advanced replication
        // option is TRUE.
        String result[] = sqlEngine.executeQuery("select parameter from v$option where parameter='Advanced replication' and value='TRUE'");
        if (result == null || result.length == 0)
          return null;
        //run next query if advanced replication is enabled..
        result = sqlEngine.executeQuery("SELECT o.name FROM obj$ o, user$ u WHERE o.name = 'WM$REPLICATION_TABLE' AND u.name='WMSYS' AND u.user#=o.owner# and o.type#=2;");
        // A missing result, no rows or a blank first row all count as the table being absent.
        if (result == null || result.length == 0 || result[0].trim().length() <= 0)
          return null;
        //alert the user only if advanced replication is enabled..
        ResourceBundle msgBundle =  BackendResource.getBackendResource().getMessageResource();
        return msgBundle.getString("WMSYS_REPLICATION_PRESENT");
    }

    
//Standard ROLE and USER checks
public String checkStandardRoleUser(SQLEngine sqlEngine, String userRole, String reason)
                                throws SQLFatalErrorException, InterruptedException,
                                       IOException
    {
        StringBuffer msg = new StringBuffer();
        String[] params = new String[1];
        // This quoted copy is used only in the user-facing message and is not escaped.
        params[0] = "'" + userRole + "'" ;
        // Quotes in the name are doubled so it stays a single SQL literal
        String[] sqlParams = new String[1];
        sqlParams[0] = "'" + String.valueOf(userRole).replace("'", "''") + "'";

        // For userRole DIP the query becomes SELECT username FROM dba_users WHERE username =
        // 'DIP'.
        String[] result = sqlEngine.executeQuery(MessageFormat.format(
                         "SELECT username FROM dba_users WHERE username = {0}",
                          sqlParams));
        if (result != null && result.length > 0)
        {
            String[] msgParams = new String[1];
            msgParams[0] = params[0];
            ResourceBundle msgBundle =  BackendResource.getBackendResource().getMessageResource();
            msg.append(MessageFormat.format(msgBundle.getString("STANDARD_USER_PRESENT"), msgParams) + "\n");
        }

        // The role lookup runs whether or not a user was found, so one name can yield both
        // messages.
        result = sqlEngine.executeQuery(MessageFormat.format(
                         "SELECT role FROM dba_roles WHERE role = {0}",
                          sqlParams));

        if (result != null && result.length > 0)
        {
            String[] msgParams = new String[1];
            msgParams[0] = params[0];
            ResourceBundle msgBundle =  BackendResource.getBackendResource().getMessageResource();
            msg.append(MessageFormat.format(msgBundle.getString("STANDARD_ROLE_PRESENT"), msgParams) + "\n");
        }


        // Each found item adds a line ending in a newline; null means neither a user nor a role
        // has that name.
        return msg.length() == 0 ? null : msg.toString();
    }
    
    /**
     * Check if Database Character Set is a desupported charset.
     * Returns null if it is not in use, otherwise the error string
     */
    public String checkDesupportedCharSet(SQLEngine sqlEngine)
                                          throws SQLFatalErrorException, InterruptedException,
                                                 IOException
    {
        String[] params = new String[2];
        String obsoleteCharSet = "AL24UTFFSS";

        // Both values are wrapped in single quotes so they become SQL string literals in the
        // formatted query.
        params[0] = "'NLS_CHARACTERSET'";
        params [1] = "'" + obsoleteCharSet + "'";
        // The query returns a row only when NLS_CHARACTERSET equals AL24UTFFSS, so any row means
        // the set is in use.
        String[] result = sqlEngine.executeQuery(MessageFormat.format(
              "select value from v$nls_parameters WHERE parameter = {0} AND value = {1}",
              params));

        // The desupported character set is in use
        if (result != null && result.length > 0)
        {
            params = new String[1];
            params[0] = "'" + obsoleteCharSet + "'";
            ResourceBundle msgBundle =  BackendResource.getBackendResource().getMessageResource();
            // The charset name is passed to the message with its surrounding quotes.
            return MessageFormat.format(msgBundle.getString("DESUPPORTED_CHARSET"), params);
        }
        return null;
    }
    
    /**
     * This routine checks if national character set is AL16UTF16 or UTF8. 
     * If not, it returns an error message, otherwise null
     */
    public String checkNCharDatatype(SQLEngine sqlEngine)
                                          throws SQLFatalErrorException, InterruptedException,
                                                 IOException
    {
        final String NCHARTYPE1 = "UTF8";
        final String NCHARTYPE2 = "AL16UTF16";
        String msgs[];
       
        // Only the first returned row is examined.
        String[] result = sqlEngine.executeQuery("select value from NLS_DATABASE_PARAMETERS where parameter='NLS_NCHAR_CHARACTERSET';");
        if (result != null && result.length > 0)
        {
          // The match ignores case, so utf8 or al16utf16 also pass. Any other value is placed into
          // the NCHAR_TYPE_NOT_SUPP message.
          if (!result[0].equalsIgnoreCase(NCHARTYPE1) && !result[0].equalsIgnoreCase(NCHARTYPE2))
          {
             ResourceBundle msgBundle =  BackendResource.getBackendResource().getMessageResource();
             msgs = new String[1]; msgs[0] = result[0];
             return MessageFormat.format(msgBundle.getString("NCHAR_TYPE_NOT_SUPP"), msgs);
          }
        }
        // A query with no rows is treated as passing and also returns null.
        return null;
    }

}
