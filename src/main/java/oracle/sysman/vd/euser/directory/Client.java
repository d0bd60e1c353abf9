package oracle.sysman.vd.euser.directory;

import java.util.Vector;

/**
 * A client object that can perform some single operation.
 *
 */
public interface Client
{

    /**
     * Attribute type constants
     */
    int ATTRIBUTE_TYPE_ADMIN_CONTEXT = 0;
    /**
     * Values passed as the type argument of the attribute identifier lookups.
     */
    int ATTRIBUTE_TYPE_USER_SEARCH_BASE = 1;

    /**
     * Directory type constants
     */
    int DIRECTORY_TYPE_OID = 0;
    /**
     * Returned by getDirectoryType; -1 means the type could not be determined.
     */
    int DIRECTORY_TYPE_AD = 1;
    int DIRECTORY_TYPE_NETSCAPE = 2;
    int DIRECTORY_TYPE_NDS = 3;
    int DIRECTORY_TYPE_UNKNOWN = -1;

    /**
     * Password type constants
     */
    int PASSWORD_DIRECTORY = 0;
    /**
     * Password type codes; PASSWORD_DIR_O3L is a combination of the other two.
     */
    int PASSWORD_O3LOGON = 1;
    int PASSWORD_DIR_O3L = 2;

    /**
     * returns the verion of the directory Context
     */
    int contextVersion();

    /**
     * Authenticate to a directory server.
     *
     * @param login the users login to connect with.
     * @exception ClientException if the login attempt failed.
     */
    void initializeDirectory(Login login) throws ClientException;


    /**
     * Set the options for the current directory context, so that the
     * GetDefault methods return the correct information.
     */
    void resetOptions(Options newOptions) throws ClientException;


    /**
     * get the preferred options for the logged on directory context.
     */
    Options getPreferredOptions() throws ClientException;


    /**
     * get the current options for the logged on directory context.
     */
    Options getCurrentOptions() throws ClientException;


    /**
     * returns the default location of the local wallet directory.
     */
    String getDefaultWalletLocation() throws ClientException;


    /**
     * get the type of directory service being used.
     */
    int getDirectoryType() throws ClientException;


    /**
     * get a list of the directory server being used.
     */
    String[] getDirectoryServers() throws ClientException;


    /**
     * get the default Oracle administration context for user.
     */
    String getDefaultOracleAdministrationContext() throws ClientException;


    /**
     * get the current Oracle administration context.
     */
    String getCurrentOracleAdministrationContext() throws ClientException;


    /**
     * set the current Oracle administration context.
     */
    void setOracleAdministrationContext(String context) throws ClientException;


    /**
     * get the list of Oracle contexts in the directory.  For example,
     * cn=products,cn=oraclecontext,dc=example,dc=com
     */
    Vector getOracleContexts() throws ClientException;


    /**
     * get an Oracle context based on the oracle context name.
     *
     * @param  context is the name of the oracle context
     * @return Instance of OracleContext
     */
    OracleContext getOracleContext(String context) throws ClientException;


    /**
     * get the search bases for a particular USER context
     *
     * @param usercontextName is the name of the User Context
     */
    Vector getContextUserSearchBases(String usercontextName) throws ClientException;


    /**
     * returns authorization type information about the authenticated user.
     *
     */
    public Login getLoginAuthorization() throws ClientException;


    /**
     * Disconnect from the directory.
     */
    void disconnect() throws ClientException;


    /**
     * Create a user on the directory server.
     *
     * @exception ClientException if an attempt to create a user fails.
     */
    void createEnterpriseUser(User user) throws ClientException;


    /**
     * Remove a user from the directory server.
     *
     * @param user
     *            user to remove.
     * @exception ClientException
     *                if an attempt to remove a user fails.
     */
    void removeEnterpriseUser(String user) throws ClientException;


    /**
     * resets the details of an enterprise user
     *
     */
    void resetEnterpriseUser(User user) throws ClientException;


    /**
     * get all users from the directory server.
     *
     * @param accountsOnly
     *            return user accounts
     * @param attrIdentifiers
     *            attributes of user to return
     */
    Vector getEnterpriseUsers(boolean accountsOnly, boolean attrIdentifiers, String aliases[]) throws ClientException;

    /**
     * get all users from the directory server.
     *
     * @param accountsOnly
     *            return user accounts
     * @param attrIdentifiers
     *            attributes of user to return
     */
    Vector getEnterpriseUsers(boolean accountsOnly, boolean attrIdentifiers) throws ClientException;


    /**
     * get all details of a single user from the directory server.
     */
    User getEnterpriseUserDetails(String user) throws ClientException;


    /**
     * get a users encrypted wallet from the directory server.
     */
    Wallet getEnterpriseUserEncryptedWallet(String user) throws ClientException;


    /**
     * get a users password reminder from the directory server.
     */
    String getEnterpriseUserPasswordReminder(String user) throws ClientException;


    /**
     * update a users encrypted wallet in the directory server.
     */
    void setEnterpriseUserEncryptedWallet(String user, Wallet wallet) throws ClientException;


    /**
     * set a users password in the directory server.
     */
    void setEnterpriseUserPassword(String arg1, String arg2, String arg3, String arg4, int arg5) throws ClientException;


    /**
     * gets the attributes of the enterprise users assigned to an
     * enterprise role.
     */
    CommonNameRec[] getEnterpriseRoleEnterpriseUsers(String role) throws ClientException;


    /**
     * get the base of the directory subtree that will be used to
     * search for enterprise users.
     */
    String getEnterpriseUserSearchBase() throws ClientException;


    /**
     * sets the directory subtree search level on the current context
     * @exception ClientException
     * if a bad enterprise user search level is set.
     */
    void setEnterpriseUserSearchLevel(int searchLevel) throws ClientException;


    /**
     * sets the enterprise user search base on the current context
     * @exception ClientException
     * if a bad enterprise user search base is set.
     */
    void setEnterpriseUserSearchBase(String searchBase) throws ClientException;


    /**
     * get enterprise domains from the directory server.
     */
    EnterpriseDomain[] getEnterpriseDomains(String contextName) throws ClientException;


    /**
     * Lists the enterprise domains that include the given database in the named context.
     */
    EnterpriseDomain[] getEnterpriseDatabaseEnterpriseDomains(String database, String contextName) throws ClientException;

    /**
     * True when the domain trusts the configured root certificate authorities.
     */
    boolean getEnterpriseDomainTrust(String domain) throws ClientException;

    /**
     * Returns the database authentication types set for the domain.
     */
    String[] getEnterpriseDomainDBAuth(String domain) throws ClientException;

    /**
     * get all roles from the directory server.
     */
    EnterpriseRole[] getEnterpriseRoles(String contextName) throws ClientException;


    /**
     * get all of the roles assigned to a user from the directory server.
     */
    EnterpriseRole[] getEnterpriseUserEnterpriseRoles(String user, String contextName) throws ClientException;


    /**
     * get all of the roles assigned to a database from the directory server.
     */
    EnterpriseRole[] getEnterpriseDatabaseEnterpriseRoles(String database, String contextName) throws ClientException;


    /**
     * get all of the global roles assigned to a role from the directory server.
     */
    GlobalRole[] getEnterpriseRoleGlobalRoles(String role) throws ClientException;


    /**
     * Returns the global roles a user receives through enterprise roles in the named context.
     */
    GlobalRole[] getEnterpriseUserGlobalRoles(String user, String contextName) throws ClientException;

    /**
     * get enterprise databases from the directory server.
     */
    EnterpriseDatabase[] getEnterpriseDatabases(String contextName) throws ClientException;


    /**
     * get all of the databases assigned to a domain from the directory server.
     */
    EnterpriseDatabase[] getEnterpriseDomainEnterpriseDatabases(String domain) throws ClientException;


    /**
     * get all mappings from the directory server.
     */
    Mapping[] getMappings(String contextName) throws ClientException;

    /**
     * get a list of naming contexts for the directory server.
     */
    String[] getNamingContexts() throws ClientException;


    /**
     * get the list of all the attribute identifiers.
     */
    AttributeIdentifier[] getAttributeIdentifiers() throws ClientException;

    /**
     * get the list of user-defined attribute identifiers.
     */
    AttributeIdentifier[] getCustomAttributeIdentifiers(int type) throws ClientException;


    /**
     * Get the search value for a given attribute identifer.
     */
    String getDefaultAttributeSearchValue(String identifier, int type) throws ClientException;


    /**
     * Given a base DN and an attribute filter, retrieve the DNs of all
     * objects refered to by the filter.
     */
    String[] getAllObjectDNs(String baseDN, Attribute filter[], boolean flag1, boolean flag2) throws ClientException;


    /**
     * Given a DN, return all the attributes of the object (normally
     * used with getAllObjectDNs()).
     */
    Attribute[] getObjectAttributes(String dn) throws ClientException;


    /**
     * collect all information about a given set of common names from
     * the directory server.
     */
    CommonNameRec[] getCommonNameRecs(String names[]) throws ClientException;


    /**
     * determine if only users with passwords can be logged on.
     */
    boolean passwordRestrictedUsers(String contextName) throws ClientException;


    /**
     * lists the Oracle Domains whose wallets can be managed.
     */
    CommonNameRec[] getContextAccessableDomains(String contextName) throws ClientException;


    /**
     * lists users with complete administration rights.
     */
    CommonNameRec[] getFullContextAdministrators(String contextName) throws ClientException;


    /**
     * lists users with administration rights for creating, removing and
     * managing users.
     */
    CommonNameRec[] getUserAdministrators(String contextName) throws ClientException;


    /**
     * lists users with administration rights for creating, restoring and
     * managing naming methods.  These users may also associate/dis-assoiate
     * databases and enterprise roles, and create, remove and manage service
     * names, net service aliases and local names.
     */
    CommonNameRec[] getNetAdministrators(String contextName) throws ClientException;


    /**
     * lists users with administration rights for creating, removing and
     * managing wallets.  These users may also administer globle roles.
     */
    CommonNameRec[] getDBSecurityAdministrators(String contextName) throws ClientException;


    /**
     * lists users with administration rights for creating, removing and
     * managing databases.  These users may also associate/dis-assoiate
     * wallets, enterprise roles and manage subscriptions.
     */
    CommonNameRec[] getDBInstallAdministrators(String contextName) throws ClientException;


    /**
     * lists users with administration rights for creating, removing and
     * managing enterprise roles.  These users may also associate/dis-assoiate
     * wallets, global roles, subscriptions and databases.
     */
    CommonNameRec[] getDBAdministrators(String contextName) throws ClientException;


    /**
     * lists users with administration rights for creating, removing and
     * managing enterprise domains.
     */
    CommonNameRec[] getEnterpriseDomainAdministrators(String contextName) throws ClientException;


    /**
     * get the error message for an error in the directory.
     */
    String getErrorMessage(int errorCode);
}
