package oracle.sysman.vtt.vtti;

/**
 * Command identifiers for the instance management buttons
 */
public class VttiCommand {
    /**
     * Disconnects selected sessions immediately without waiting for active
     * transactions to complete.
     */
    public static final int SESSION_DISCONNECT_IMMEDIATE = 12500;

    /**
     * Disconnects selected sessions after active transactions complete.
     */
    public static final int SESSION_DISCONNECT_POST_TRANSACTION = 12501;

    /**
     * Performs commit to end transaction.
     */
    public static final int TRANSACTION_FORCE_COMMIT = 12502;

    /**
     * Performs rollback to end transaction.
     */
    public static final int TRANSACTION_FORCE_ROLLBACK = 12503;

    /**
     * Restricts the ability for any sessions to be created to
     * those users with restricted session privilege.
     */
    public static final int SESSION_RESTRICT = 12504;

    /**
     * Allows all users to create sessions.
     */
    public static final int SESSION_ALLOW_ALL = 12505;

    /**
     * Removes a stored instance configuration.
     */
    public static final int CONFIG_REMOVE = 12506;

    /**
     * Writes a stored instance configuration to a file.
     */
    public static final int CONFIG_EXPORT_TO_FILE = 12507;

    /**
     * executes the startup command.
     */
    public static final int DATABASE_STARTUP = 12508;

    /**
     * executes the shutdown command.
     */
    public static final int DATABASE_SHUTDOWN = 12509;

    /**
     * executes the mount command.
     */
    public static final int DATABASE_MOUNT = 12510;

    /**
     * executes the open command.
     */
    public static final int DATABASE_OPEN = 12511;

    /**
     * opens ARCHIVE LOG dialog
     */
    public static final int DATABASE_ARCHIVE_LOG = 12512;

    /**
     * Executes the ARCHIVE LOG START command
     */
    public static final int DATABASE_AUTOMATIC_ARCHIVAL = 12513;

    /**
     * Executes the Archive Current command
     */
    public static final int DATABASE_MANUALLY_ARCHIVE_CURRENT = 12514;

    /**
     * Executes the Archive All command
     */
    public static final int DATABASE_MANUALLY_ARCHIVE_ALL = 12515;

    /**
     * Executes the Archive Next command
     */
    public static final int DATABASE_MANUALLY_ARCHIVE_NEXT = 12516;

    /**
     * Command codes are sequential from 12500 and each must stay unique, since handlers tell
     * commands apart only by these values.
     */
    public static final int SAVE = 12517;

    /**
     * Show grantees for resource group
     */
    public static final int RESOURCE_GROUP_SHOW_GRANTEES = 12518;

    /**
     * Switch consumer group
     */
    public static final int SWITCH_CONSUMER_GROUP = 12519;

    /**
     * Creates a new navigation item
     */
    public static final int CREATE = 12520;

    /**
     * Import spfile
     */
    public static final int DATABASE_IMPORT_SPFILE = 12521;

    /**
     * Export spfile
     */
    public static final int DATABASE_EXPORT_SPFILE = 12522;

    /**
     * Abort suspended
     */
    public static final int ABORT_SUSPENDED = 12523;
}
