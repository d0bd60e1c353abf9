/*
 * Declares the directory operations the NNFL-based administration layer needs from a backing
 * implementation: finding naming contexts and typical attribute names, search defaults and
 * preferred options, enterprise user groups and object classes, and listing, creating and removing
 * administrator groups for databases and enterprise domains. Failures are reported through
 * AdministratorException, except addEntry, which hands an entry's DN and attributes to a supplied
 * NNFLAddObject and reports NNFLAddObjectException. Administrator lists come back as CommonNameRec
 * arrays, while each create or remove call takes a database or domain name plus a String array
 * named procs.
 */
package oracle.sysman.vd.euser.net;

import oracle.sysman.vd.euser.directory.AdministratorException;
import oracle.sysman.vd.euser.directory.Attribute;
import oracle.sysman.vd.euser.directory.AttributeIdentifier;
import oracle.sysman.vd.euser.directory.CommonNameRec;
import oracle.sysman.vd.euser.directory.Options;

public interface NNFLAdministratorAdapter {
    String[] getNamingContexts() throws AdministratorException;    
    String getTypicalNamingContext();    
    String[] getTypicalAttributeNames() throws AdministratorException;
    /**
     * Takes an abbreviated attribute name and an int selector whose meaning is left to the
     * implementation.
     */
    String getDefaultAttributeSearchValue(String attrAbbrName, int i);
    String[] getEnterpriseUserObjectClassList(boolean b);
    String getSearchUsersAndGroupsFilter() throws AdministratorException;
    Options getPreferredOptions() throws AdministratorException;
    boolean enterpriseRoleGroupLevelSupport();
    String[] getEnterpriseUserGroups(String userDNName) throws AdministratorException;
    void assignEnterpriseDomainDatabaseACLs(String databaseName, String[] userList) throws AdministratorException;
    void removeEnterpriseDomainDatabaseACLs(String databaseName, String[] userList) throws AdministratorException;
    AttributeIdentifier[] getAttributeIdentifiers() throws AdministratorException;
    String[] getUsersFromACLs(String[] acls) throws AdministratorException;
    /**
     * Overload adding the orclOnly flag; what the one-argument form assumes for it is left to the
     * implementation.
     */
    String[] getUsersFromACLs(String[] acls, boolean orclOnly) throws AdministratorException;
    CommonNameRec[] getDBSecurityAdministrators(String dbName) throws AdministratorException;
    CommonNameRec[] getDBInstallAdministrators(String dbName) throws AdministratorException;
    CommonNameRec[] getDBAdministrators(String dbName) throws AdministratorException;
    CommonNameRec[] getEnterpriseDomainAdministrators(String entDomainName) throws AdministratorException;
    void createDBSecurityAdministrators(String dbName, String[] procs) throws AdministratorException;
    void removeDBSecurityAdministrators(String dbName, String[] procs) throws AdministratorException;
    void createDBInstallAdministrators(String dbName, String[] procs) throws AdministratorException;
    void removeDBInstallAdministrators(String dbName, String[] procs) throws AdministratorException;
    void createDBAdministrators(String dbName, String[] procs) throws AdministratorException;
    void createEnterpriseDomainAdministrators(String entDomainName, String[] procs) throws AdministratorException;
    void removeDBAdministrators(String dbName, String[] procs) throws AdministratorException;
    void removeEnterpriseDomainAdministrators(String entDomainName, String[] procs) throws AdministratorException;
    void connect() throws AdministratorException;
    int getPreferredAuthType() throws AdministratorException;
    /**
     * The caller supplies the NNFLAddObject that holds the directory session, so the
     * implementation decides how to use it rather than owning its own session.
     */
    int addEntry(NNFLAddObject obj, String dn, Attribute[] attrs) throws NNFLAddObjectException;
    String getDirectoryRootSearchBase();
}
