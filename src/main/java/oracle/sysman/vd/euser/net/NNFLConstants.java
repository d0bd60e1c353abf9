package oracle.sysman.vd.euser.net;

/**
 * The directory object classes the directory user tool checks entries against.
 */
public interface NNFLConstants
{
    /**
     * Entries are checked against these exact names, so changing a value changes which entries the
     * tool accepts.
     */
    String LDAP_OBJECT_CLASS_PERSON = "person";
    String LDAP_OBJECT_CLASS_ENTERPRISE_DOMAIN = "orclDBEnterpriseDomain";
    String LDAP_OBJECT_CLASS_ENTERPRISE_DATABASE = "orclDBServer";
    String LDAP_OBJECT_CLASS_ENTRY_LEVEL_MAPPING = "orclDBEntryLevelMapping";
    String LDAP_OBJECT_CLASS_SUBTREE_LEVEL_MAPPING = "orclDBSubtreeLevelMapping";
}
