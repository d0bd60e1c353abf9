/*
 * Declares the administrative operations a directory client offers on top of the Client lookups it
 * extends: managing enterprise domains, roles, databases, wallets, mappings and the administrator
 * groups of a context. Most methods report failure through AdministratorException, which extends
 * ClientException, so callers holding an Administrator can catch the narrower type while inherited
 * Client methods still throw ClientException. A few query methods declare no checked exception at
 * all.
 */
package oracle.sysman.vd.euser.directory;

public interface Administrator extends Client
{
    /**
     * Both session identifier accessors may fail with AdministratorException, unlike the version
     * and flag queries.
     */
    String getSessionIdentifier() throws AdministratorException;

    void setSessionIdentifier(String sessionID) throws AdministratorException;

    /**
     * This and the other flag queries here declare no checked exception, so an implementation
     * cannot report a failure from them through AdministratorException.
     */
    boolean isESMVersion10();

    int getSchemaVersion(Attribute[] instances);

    CommonNameRec[] getAuthorizedUsers(String attributeType) throws AdministratorException;

    String getUserWalletIssuedDN() throws AdministratorException;

    String getUserSubjectDN() throws AdministratorException;

    Wallet getWallet(String folder) throws AdministratorException;

    /**
     * The three-argument form omits the passwords string that the four-argument overload below
     * takes.
     */
    void createUserWallet(String protection, String dn, String folder) throws AdministratorException;

    void createUserWallet(String protection, String dn, String folder, String passwords) throws AdministratorException;

    boolean getUseRACA();

    boolean getLocalRootCAWRLs();

    void createEnterpriseDomainEnterpriseUsers(String rootCAs, String localWRLs[]) throws AdministratorException;

    String getEnterpriseUsersEnterpriseRole() throws AdministratorException;

    void createEnterpriseDomain(EnterpriseDomain wallets) throws AdministratorException;

    void removeEnterpriseDomain(String serialNumber) throws AdministratorException;

    void setEnterpriseDomainTrust(String rootCAs, boolean rootCAWRL) throws AdministratorException;

    void setEnterpriseDomainDBAuth(String serialNumber, String value[]) throws AdministratorException;

    void createEnterpriseRole(EnterpriseRole wallets) throws AdministratorException;

    void removeEnterpriseRole(String role) throws AdministratorException;

    void assignEnterpriseRoleEnterpriseUsers(String attribute, String role[]) throws AdministratorException;

    void revokeEnterpriseRoleEnterpriseUsers(String role, String users[]) throws AdministratorException;

    /**
     * Same parameter types as getEnterpriseUserGlobalRoles in Client, so this overrides it and
     * narrows its throws clause to AdministratorException.
     */
    GlobalRole[] getEnterpriseUserGlobalRoles(String psdoneUpdateService, String serialNumber) throws AdministratorException;

    void createEnterpriseRoleGlobalRoles(String role, GlobalRole globalRoles[]) throws AdministratorException;

    void removeEnterpriseRoleGlobalRoles(String role, GlobalRole globalRoles[]) throws AdministratorException;

    void createEnterpriseDatabase(EnterpriseDatabase wallets) throws AdministratorException;

    void removeEnterpriseDatabase(String database) throws AdministratorException;

    void createEnterpriseDomainEnterpriseDatabases(String serialNumber, String databases[]) throws AdministratorException;

    void removeEnterpriseDomainEnterpriseDatabases(String serialNumber, String databases[]) throws AdministratorException;

    /**
     * Unlike the other create methods, this one returns a result, as a byte array.
     */
    byte[] createLocalWallet(String rootCAs, String dn, int walletSize, String password, String containerName) throws AdministratorException;

    void setDatabaseEncryptedWallet(String value, String dn, Wallet password, String containerName) throws AdministratorException;

    /**
     * createMapping and alterMapping take a whole Mapping object, while the value and target
     * setters below address a mapping by its name string.
     */
    void createMapping(Mapping mapping) throws AdministratorException;

    void alterMapping(Mapping mapping) throws AdministratorException;

    void removeMapping(String mappingName) throws AdministratorException;

    void setMappingValue(String value, String mappingName) throws AdministratorException;

    void removeMappingValue(String value, String mappingName) throws AdministratorException;

    void setMappingTarget(String mappingName, String target) throws AdministratorException;

    void updateMappings(MappingSet mapping) throws AdministratorException;

    /**
     * Each administrator group from here on has a create and a remove method with the same
     * arguments, a context name and an array of user names; the matching list queries are the get
     * methods of Client that take a context name.
     */
    void createFullContextAdministrators(String oracleContext, String users[]) throws AdministratorException;

    void removeFullContextAdministrators(String oracleContext, String users[]) throws AdministratorException;

    void createUserAdministrators(String oracleContext, String users[]) throws AdministratorException;

    void removeUserAdministrators(String oracleContext, String users[]) throws AdministratorException;

    void createNetAdministrators(String oracleContext, String users[]) throws AdministratorException;

    void removeNetAdministrators(String oracleContext, String users[]) throws AdministratorException;

    void createDBSecurityAdministrators(String oracleContext, String users[]) throws AdministratorException;

    void removeDBSecurityAdministrators(String oracleContext, String users[]) throws AdministratorException;

    void createDBInstallAdministrators(String oracleContext, String users[]) throws AdministratorException;

    void removeDBInstallAdministrators(String oracleContext, String users[]) throws AdministratorException;

    void createDBAdministrators(String oracleContext, String users[]) throws AdministratorException;

    void removeDBAdministrators(String oracleContext, String users[]) throws AdministratorException;

    void createEnterpriseDomainAdministrators(String oracleContext, String users[]) throws AdministratorException;

    void removeEnterpriseDomainAdministrators(String oracleContext, String users[]) throws AdministratorException;

    /**
     * Accessible domains follow the same create and remove pattern, with domain names in place of
     * user names.
     */
    void createContextAccessableDomains(String oracleContext, String domains[]) throws AdministratorException;

    void removeContextAccessableDomains(String oracleContext, String domains[]) throws AdministratorException;

    /**
     * Takes a context name and a boolean, matching the context name argument and boolean result of
     * passwordRestrictedUsers in Client.
     */
    void setPasswordRestrictedUsers(String oracleContext, boolean value) throws AdministratorException;

    boolean isContextVersion9Plus(String oracleContext);

    void setOracleContext(OracleContext context, String value) throws AdministratorException;

    void setContextUserID(String value1, String value2) throws AdministratorException;

    boolean checkObjTypeSelection(String path, String name) throws AdministratorException;
}
