/*
 * Supplies the default English texts for the Vtti messages as a java.util.ListResourceBundle.
 * getContents hands the framework a table pairing each key constant from VttiMsgID with its
 * display string, and the framework builds its lookup map from that table. ResourceBundle uses
 * this class as the parent of the locale bundles, so it answers any key a locale table lacks, and
 * every key needs an entry here.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Implements VttiMsgID only to bring its String constants into scope, so the table below names
 * keys without a prefix; the interface declares no methods.
 */
public class VttiMsg extends ListResourceBundle implements VttiMsgID 
{
    /**
     * ListResourceBundle calls this when it builds its lookup; it returns the shared static table
     * itself, not a copy.
     */
    public Object [][] getContents()
    { 
	return contents;
    }

    /**
     * Each inner array is a {key, value} pair, and a trailing comma such as in {SESSION,
     * "Session",} still gives exactly two elements. Values holding {0} are MessageFormat-style
     * patterns for one argument.
     */
    static final Object [][] contents = 
    {
	{CANNOT_ACCESS_SESSION, "Cannot get a session to make the change!"},
	{SESSION_DISCONNECT, "Kill Session",},
	{SESSION_DISCONNECT_IMMEDIATE, "Immediate",},
	{SESSION_DISCONNECT_POST_TRANSACTION, "Post Transaction",},
	{TRANSACTION_FORCE_COMMIT, "Force Commit",},
	{TRANSACTION_FORCE_ROLLBACK, "Force Rollback",},
	{DATABASE, "Configuration",},
	{SESSION, "Session",},	
	{TRANSACTION, "Transaction",},
	{SESSION_RESTRICT, "Restrict",},
	{CONFIG_EXPORT_TO_FILE, "Export to File...",},	
	{DATABASE_STARTUP, "Startup...",},
	{DATABASE_SHUTDOWN, "Shutdown...",},
	{DATABASE_IMPORT_SPFILE, "Create spfile...",},
	{DATABASE_EXPORT_SPFILE, "Create pfile...",},
	{DATABASE_AUTOMATIC_ARCHIVAL, "Automatic Archival",},
	{DATABASE_MANUALLY_ARCHIVE, "Manually Archive",},
	{DATABASE_MANUALLY_ARCHIVE_CURRENT, "Current...",},
	{DATABASE_MANUALLY_ARCHIVE_ALL, "All...",},
	{DATABASE_MANUALLY_ARCHIVE_NEXT, "Next...",},
	{SESSION_RESTRICTED, "Session connections restricted.",},
	{SESSION_ALL_ALLOWED, "All session connections enabled.",},	
	{APP_NAME, "Oracle Instance Manager",},
	{STORED_CONFIG_DISPLAY_NAME, "Stored Configurations",},	
	{SESSION_DISPLAY_NAME, "Sessions",},	
	{INDOUBT_TRANS_DISPLAY_NAME, "In-Doubt Transactions",},
	{NO_PRIVILEGE_FOR_SHUTDOWN_ERROR,"You need to have the SYSDBA privilege to shut down a database.",},
	{NO_PRIVILEGE_FOR_STARTUP_ERROR,"You need to have the SYSDBA privilege to start up a database.",},
	{CATEGORY_LABEL,"Instance",},
	{INIT_PARAM_SAVE,"Save...",},
	{REMOVE_CONFIG_WARNING1,"Are you sure you want to remove the configuration ",},
	{REMOVE_CONFIG_WARNING2,"?",},
	{BACKGROUND,"Background",},
	{RESOURCE_CONSUMER_GROUPS,"Resource Consumer Groups",},
	{RESOURCE_PLANS,"Resource Plans",},
	{SHOW_GRANTEES,"Show Grantees...",},
	{SWITCH_CONSUMER_GROUP,"Switch Consumer Group...",},
	{CREATE_INSTANCE_OBJ_DIALOG_TITLE,"Create on : {0}",},
	{RESOURCE_PLAN_SCHEDULE,"Resource Plan Schedule",},	
	{LOCKS,"Locks",},       
	{NO_SUSPENDED_STATEMENTS, "The current session does not have a suspended resumable statement, nothing to abort. Refresh the list to get the latest status."},
	{ABORT_SUSPENDED_STATEMENTS, "Abort Suspended Statement..."},
	{STATEMENTS_ABORTED, "The suspended statement is aborted."},
	{ABORT_SUSPENDED_STATEMENTS_CONFIRM, "Do you want to abort the suspended statement in session {0}?"},
    };

}
