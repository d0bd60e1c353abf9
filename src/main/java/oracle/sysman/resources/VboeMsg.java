/*
 * Maps the repository manager's message keys to English texts by number range. 2000 to 2019 cover
 * failed connections and failed repository user, tablespace and configuration steps, 3001 to 3039
 * are progress lines naming each step's object, 4000, 4001 and 5031 to 5034 are phrases rather
 * than sentences, and the other keys from 5000 to 5104 are errors about repository state,
 * versions, privileges and the target database.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The messages of the repository manager (facility "Vboe": creating, upgrading and dropping the
 * management repository) in English, keyed by the numbers its callers pass to
 * MessageBundle("Vboe").
 */
public class VboeMsg extends ListResourceBundle
{
    /**
     * Returns the shared array, not a copy; ListResourceBundle builds its lookup from it on first
     * use, so a repeated key would keep only its last text.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Placeholders are filled in order from the arguments, as with MessageFormat. 3036 given TEMP
     * and SYSTEM reads "The temporary tablespace TEMP does not exist: using SYSTEM instead". In
     * 5003 an Integer line number is formatted with grouping, so 1234 prints as 1,234 in English.
     * In 5027 the \n puts the privilege list from {1} on its own line, and in 3013 {1} follows the
     * user name with only a space between them.
     */
    static final Object[][] contents =
    {
        {"2000", "The connection to the database failed: {0}"},
        {"2001", "The connection to the database was lost: {0}"},
        {"2006", "The repository user could not be created."},
        {"2007", "The privileges of the repository user could not be granted."},
        {"2008", "The repository user could not be dropped."},
        {"2014", "The repository could not be added to the client configuration."},
        {"2017", "The local database could not be created."},
        {"2018", "The default tablespace of the repository could not be checked or created."},
        {"2019", "No temporary tablespace could be found for the repository."},
        {"3001", "Connecting as {0}"},
        {"3002", "Disconnecting from {0}"},
        {"3003", "Loading the repository of user {0}"},
        {"3004", "Removing the repository of user {0}"},
        {"3006", "Running the script {0}"},
        {"3009", "Updating the management server configuration file"},
        {"3011", "Creating the repository user {0}"},
        {"3012", "Granting the privileges of the repository user"},
        {"3013", "Dropping the repository user {0} {1}"},
        {"3015", "Clearing the management server configuration file"},
        {"3016", "Adding the repository {0} to the client configuration"},
        {"3017", "Removing the repository {0} from the client configuration"},
        {"3018", "Connecting again as {0}"},
        {"3019", "Starting the management server service {0}"},
        {"3020", "Stopping the management server service {0}"},
        {"3021", "Upgrading the repository of user {0}"},
        {"3027", "Running the Java action {0}"},
        {"3028", "Creating the management server service {0}"},
        {"3029", "Removing the management server service {0}"},
        {"3033", "Creating the local database {0}"},
        {"3034", "Checking the tablespaces of the repository user {0}"},
        {"3035", "Creating the tablespace {0}"},
        {"3036", "The temporary tablespace {0} does not exist: using {1} instead"},
        {"3039", "Changing the password of the repository user {0}"},
        {"4000", "(unknown)"},
        {"4001", "and all its objects (CASCADE)"},
        {"5000", "A repository for {0} already exists."},
        {"5001", "No repository for {0} was found in the schema of user {1}."},
        {"5002", "No control files were found in the directory {0}."},
        {"5003", "Syntax error in the control file {0}, line {1}: {2}"},
        {"5006", "The repository for {0} in the schema of user {1} is of a later release than this software."},
        {"5007", "The repository for {0} in the schema of user {1} is of an earlier release and must be upgraded."},
        {"5008", "No base repository was found: create the repository first."},
        {"5009", "There is no repository version map for version {0} of {1}."},
        {"5010", "The product {0} was not found."},
        {"5011", "An unexpected error occurred while running a repository action: {0}"},
        {"5012", "An unexpected error occurred while validating the repository: {0}"},
        {"5013", "The repository for {0} is being updated by another operation."},
        {"5022", "The database could not be created: {0}"},
        {"5027", "The user {0} lacks the following privileges needed for the repository:\n{1}"},
        {"5029", "There is no repository version map for {0}."},
        {"5030", "The repository cannot be placed in this database (release {0}, {1}, {2})."},
        {"5031", "not Enterprise Edition"},
        {"5032", "Enterprise Edition"},
        {"5033", "with the Objects option"},
        {"5034", "without the Objects option"},
        {"5104", "Logging in to the repository failed: {0}"},
    };
}
