/*
 * Maps numeric string keys to English texts for the management server's services under the
 * standard ListResourceBundle contract: the bundle machinery calls getContents, turns the pairs
 * into a lookup table and answers getString or getObject from it. Nothing here computes anything,
 * and one static array is shared by every instance. The keys fall into numeric ranges by service,
 * and several ranges open with the service's display name, such as 750, 5750 and 7250. A key that
 * is not in the table is looked for in any parent bundle, and getString throws
 * MissingResourceException if none has it.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The messages of the management server's services (facility "Vd": events, jobs, sessions,
 * users, registry, global settings) in English, keyed by the numbers their callers pass to
 * MessageBundle("Vd").
 */
public class VdMsg extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this the first time any key is looked up and copies the pairs into
     * its own lookup table, so later lookups do not consult the array again.
     */
    public Object[][] getContents()
    {
        // The static array itself is returned on every call, so all instances of the bundle answer
        // with the same pairs.
        return contents;
    }

    /**
     * Each row is {key, text}; keys must be non-null Strings and texts non-null, or building the
     * lookup table fails with ClassCastException or NullPointerException. Lookups match the whole
     * key string, so "0255" would not find "255". If a key appeared twice the later row would win,
     * but equal texts under different keys, such as 250, 5753 and 6251, stay separate entries.
     * Placeholders come back unfilled and need not be in order: in 3002 the job list is argument
     * {0} though it prints last. 3010 to 3012 start with a space so they read after text put in
     * front, as "2" + text gives "2 active jobs could not be removed...".
     */
    static final Object[][] contents =
    {
        {"2", "An error occurred while checking the privileges of the user."},
        {"250", "The session key is not valid. Log in again."},
        {"251", "A read/write transaction is already in progress."},
        {"252", "No read/write transaction is in progress."},
        {"254", "The connection to the repository was lost."},
        {"255", "The user {0} does not exist."},
        {"271", "Could not get a transaction session on the repository."},
        {"272", "Could not get a system transaction session on the repository."},
        {"275", "You are not authorized to perform this operation."},
        {"276", "No object ID exists for this user."},
        {"277", "The class {0} could not be found: {1}"},
        {"278", "The class could not be instantiated or accessed: {0} {1}"},
        {"280", "Could not get a session on the repository: the connection was lost."},
        {"289", "Preferred credentials are not set for the following targets and nodes:"},
        {"750", "Reliability Service"},
        {"751", "A SQL error occurred while retrieving the queued operations."},
        {"752", "A SQL error occurred while processing the queued operations: {0}"},
        {"753", "The service could not run the operation, so its ownership is released: {0}"},
        {"754", "The manager of the operation was not found, so its ownership is released."},
        {"755", "Queued operations: {0}"},
        {"1001", "System"},
        {"1002", "unassigned"},
        {"1501", "Moved to history by {0}."},
        {"1502", "Assigned to {0} by {1}."},
        {"1512", "The event does not exist."},
        {"1514", "The event tests of the event libraries could not be removed."},
        {"1515", "You have no VIEW privilege on this event."},
        {"1518", "The event occurrence no longer exists."},
        {"1519", "The event occurrence is still being created and cannot be updated."},
        {"1520", "Creating objects is not supported by {0}."},
        {"1521", "Could not get a session on the repository."},
        {"1522", "An unexpected internal error occurred: the user does not exist."},
        {"1524", "Some event libraries could not be removed."},
        {"1525", "Some events could not be removed: you have insufficient privileges on them."},
        {"1526", "Cleared event occurrences cannot be assigned."},
        {"1527", "You have insufficient privileges to move these event occurrences to the history."},
        {"1528", "Some log entries could not be removed: you have insufficient privileges on them."},
        {"1530", "The event test was removed from the event."},
        {"3000", "Job"},
        {"3001", "Library Job"},
        {"3002", "The following active jobs run against target {1} of type {2}: {0}. Remove them before removing the target."},
        {"3003", "{0} (owner {1})"},
        {"3004", "Job Manager"},
        {"3005", "The job {0} does not exist."},
        {"3006", "The job output was not found."},
        {"3007", "The job output data was not found."},
        {"3008", "The job has no start information."},
        {"3009", "A library job of this name already exists for the new owner."},
        {"3010", " active jobs could not be removed: you have insufficient privileges on them."},
        {"3011", " active jobs could not be removed: you have insufficient privileges on them."},
        {"3012", " job log entries could not be removed: you have insufficient privileges on them."},
        {"3013", "The job {0} could not be initialized for removal."},
        {"3014", "The job {0} could not be removed from the repository."},
        {"3015", "The fixit job is in use by an event and cannot be removed."},
        {"3018", "The connection to the repository was lost while getting the job start information."},
        {"3019", "A SQL error occurred while getting the job start information."},
        {"4260", "A SQL error occurred while accessing the global settings: {0}"},
        {"4269", "The application server is not set."},
        {"4270", "Only a super administrator can change the global settings."},
        {"4502", "State Manager"},
        {"4566", "Data collection is active on target {0}. Stop the collection before removing the target."},
        {"5750", "Security Service"},
        {"5751", "The connection to the repository was lost."},
        {"5752", "The user name or password is not valid."},
        {"5753", "The session key is not valid."},
        {"5754", "No user is logged in with this session key."},
        {"5759", "Session pool depth: {0}"},
        {"5760", "Free sessions: {0}, sessions in use: {1}, session cache hit rate: {2}"},
        {"5761", "Open client sessions: {0}"},
        {"5762", "This user cannot log in with a temporary password."},
        {"6251", "The session key is not valid."},
        {"7000", "A SQL error occurred in the registry: {0}"},
        {"7250", "Registry Service"},
        {"7251", "Application Registry"},
        {"7252", "Agent Object Registry"},
        {"7260", "A SQL error occurred while loading the registry cache: {0}"},
    };
}
