package oracle.sysman.vdu;

/**
 * This class contains all the SQL specific code used by the VDU
 * public classes to run queries on the VDU synonyms
 *
 **/

public final class VduSQL
{

	/**
	 *	The SQL call to register an object of a given type, owner, and name with VDU.
	 **/	
	public static final String sql_registerObject = "insert into SMP_VDU_OBJECTS_TABLE " +
													"(object_id, type, owner, object_name) " +
													"values (SMP_VDU_OBJECTS_SEQUENCE.NEXTVAL, ?, ?, ?)";
	/**
	 *	The SQL call to delete an object of a given type, owner, and	name with VDU.
	 **/
	public static final String sql_deleteObject					= "delete from SMP_VDU_OBJECTS_TABLE " +
													"where type = ? AND " +
													"owner = ? AND " +
													"object_name = ?";
	/**
	 *	The SQL call to grant a permission to principal with the name and type passed on a given object with of a give type, owner and name
	 **/
	public static final String sql_grantPrivilege		= "insert into SMP_VDU_PRIVILEGE_TABLE " +
													"(select principals.principal_id, ?, objects.object_id from smp_vdu_principals_table principals, smp_vdu_objects_table objects " +
													"where upper(principals.type) = upper(?) " +
													"AND upper(principals.principal_name) = upper(?) " +
													"and upper(objects.type) = upper(?) " +
													"AND upper(objects.owner) = upper(?) " +
													"AND objects.object_name = ?)";
	/**
	 *	The SQL call to update the permission of a principal with the name passed on a given object of a given type, owner and name
	 **/
	public static final String sql_updatePrivilege		= "update SMP_VDU_PRIVILEGE_TABLE set privilege_string = ? " +
													"where object_oid in (select object_id from smp_vdu_objects_table " +
																"where upper(type)=upper(?) and upper(owner)=upper(?) and object_name=?) " +
													"and principal_oid in (select principal_id from smp_vdu_principals_table " +
																"where upper(principal_name)=upper(?)) ";
	/**
	 *	The SQL call to revoke a permission from a principal with the name and type passed on a given object with of a give type, owner and name
	 **/
	public static final String sql_revokePrivilege		= "delete from SMP_VDU_PRIVILEGE_TABLE " +
													"where principal_oid = ? " +
													"AND privilege_string = ? " +
													"AND object_oid = ?";
	/**
	 *	The SQL call to revoke in one batch the privileges of several principals
	 *	on an object; %s takes the principal condition.
	 */			
	public static final String sql_revokePrivileges		= "delete from SMP_VDU_PRIVILEGE_TABLE " +
													"where principal_oid in (select principal_id from smp_vdu_principals_table where (%s)) " +
													"and object_oid in (select object_id from smp_vdu_objects_table " +
													"where upper(type)=upper(?) and upper(owner)=upper(?) and object_name=?) ";
	/**
	 *	The SQL call to revoke all permissions from a principal with the name and type passed on a given object with of a give type, owner and name
	 **/
	public static final String sql_revokeAllAccess		= "delete from SMP_VDU_PRIVILEGE_TABLE " +
													"where  principal_oid IN (select principal_id from smp_vdu_principals_table where principal_name = ? AND type = ?) " +
													"AND  object_oid IN (select object_id from SMP_VDU_OBJECTS_TABLE where type = ? AND owner = ? AND object_name = ?)";
	/**
	 *	The SQL call to retreive the OID of an already registered EMO from the VDU Repository using the strings representing the EMO
	 **/	
	public static final String sql_retreiveOID					= "select object_id from SMP_VDU_OBJECTS_TABLE " +
													"where type = ? AND " +
													"owner = ? AND " +
													"object_name = ?";
	/**
	 *	The SQL call to retreive the OID of a Principal of a given Type and name.
	 **/	
	public static final String sql_retreivePrincipalOID		= "select principal_id from SMP_VDU_PRINCIPALS_TABLE " +
													"where type = ? AND " +
													"principal_name = ?";
	/**
	 *	The SQL call to return the Type and Name of the all the Principals with 'accessLevel' Privilege on an EMO with 'object_id' OID
	 **/	
	public static final String sql_getPrincipalsForOID				= "select type, principal_name from smp_vdu_principals_table " +
													"where principal_id IN (" +
													"select principal_oid from smp_vdu_privilege_table " +
													"where (object_oid = ? and " +
													"privilege_string = ?) " +
													"or (privilege_string = 'IS' and " +
													"object_oid = ?))";
	/**
	 *	The SQL call to return the Type, Owner, and Name of the all the EMOs which 'accessLevel' Privilege for a Principal with 'principal_id' OID.
	 **/	
	public static final String sql_getObjectsForOID					= "select type, owner, object_name from smp_vdu_objects_table " +
													"where object_id IN (select object_oid " +
													"from smp_vdu_privilege_table " +
													"where principal_oid = ? AND " +
													"privilege_string = ?)";
	/**
	 *	The SQL call to return the Type, Owner, and Name of the all the EMOs which 'accessLevel' Privilege for a Principal with 'principal_id' OID but are not owned by 'owner'.
	 **/	
	public static final String sql_getObjectsForOIDUnowned					= "select type, owner, object_name from smp_vdu_objects_table " +
													"where owner != ? AND " +
													"object_id IN (select object_oid " +
													"from smp_vdu_privilege_table " +
													"where principal_oid = ? AND " +
													"privilege_string = ?)";
	/**
	 *	The SQL call to return the Type, Owner, and Name of all the objects which are registered with VDU
	 **/
	public static final String sql_getObjects						= "select type, owner, object_name from smp_vdu_objects_table";
	/**
	 *	Test the authorization of a user 
	 **/
	public static final String sql_checkPrivilege					= "select count(*) from smp_vdu_privilege_table " +
		"where principal_oid = ? " +
		"and privilege_string = ? " +
		"and object_oid = ?";
	/**
	 *	The SQL call to authentiate a OEM principal by retrieving his superuser, and job/event system access privileges
	 **/
	public static final String sql_authenticatePrincipal			= "begin ? := SMP_VDU.getUserDetail(?,?,?,?,?,?); end;";	
	/**
	 * Parameter positions in sql_authenticatePrincipal; index 1 is the function result and 2 to 7
	 * are the six arguments in order.
	 */
	static final int sql_authenticatePrincipal_returnIndex				= 1;
	static final int sql_authenticatePrincipal_userNameIndex			= 2;	
	static final int sql_authenticatePrincipal_suIndex					= 3;
	static final int sql_authenticatePrincipal_accessToJobIndex			= 4;
	static final int sql_authenticatePrincipal_accessToEventIndex		= 5;
	static final int sql_authenticatePrincipal_typeIndex				= 6;
	static final int sql_authenticatePrincipal_passwdIndex				= 7;
	/**
	 *	The SQL call to retrieve the superuser and job/event system access details of a principal
	 **/
	public static final String sql_getPrincipalDetails			= "begin ? := SMP_VDU.getListUserDetails(?, ?, ?, ?, ?); end;";	
	/**
	 * Positions of the out values in sql_getPrincipalDetails; 1 is the result, 3 to 5 are the
	 * flags.
	 */
	static final int sql_getPrincipalDetails_suIndex					= 3;
	static final int sql_getPrincipalDetails_accessToJobIndex			= 4;
	static final int sql_getPrincipalDetails_accessToEventIndex			= 5;
	/**
	 *	The SQL call to get JOB/EVENT specific properties for all user
	 **/
	public static final String sql_getAllUserDetails			= "begin SMP_VDU.getAllUserDetails(?,?,?,?); end;";	
	/**
	 * Parameter positions 1 to 4 in sql_getAllUserDetails, which has no function result.
	 */
	static final int sql_getAllUserDetails_userIndex					= 1;	
	static final int sql_getAllUserDetails_suIndex					= 2;
	static final int sql_getAllUserDetails_accessToJobIndex			= 3;
	static final int sql_getAllUserDetails_accessToEventIndex			= 4;
	/**
	 *	The SQL call to check if a principal_name exist in the PRINCIPAL table
	 **/
	public static final String sql_validPrincipal					= "select principal_name, type from smp_vdu_principals_table where principal_name = ?";
	/**
	 *	The SQL call to insert a princpal by taking in the type, name and password
	 **/
	public static final String sql_createPrincipal					= "insert into smp_vdu_principals_table (principal_id, type, principal_name, password) values (smp_vdu_principals_sequence.NEXTVAL, ?, ?, ?)";
	/**
	 * Lists every principal name in the principals table, with no filter.
	 */
	public static final String sql_getPrincipalNames				= "select principal_name from smp_vdu_principals_table";
	/**
	 *	The SQL call to delete a princpal taking in the name
	 **/
	public static final String sql_removePrincipal					= "delete from smp_vdu_principals_table where principal_name = ?";
	/**
	 *	The SQL call to retreive the password for a given principal.
	 **/	
	public static final String sql_getRawPassword					= "select password from smp_vdu_principals_table " +
													"where principal_name = ?";
	/**
	 *	The SQL call to know if a principal has the IS privilege on the OEM_SUPERUSER object.
	 **/	
	public static final String sql_isSuperUser					= "select count(*) from smp_vdu_privilege_table " +
													"where principal_oid in (select principal_id from SMP_VDU_PRINCIPALS_TABLE " +
													"where type = ? AND " +
													"principal_name = ?) " +
													"AND object_oid in (select object_id from SMP_VDU_OBJECTS_TABLE " +
													"where type = 'OEM_SUBSYSTEM' AND " +
													"owner = 'OEM' AND " +
													"object_name = 'OEM_SUPERUSER') " +
													"AND privilege_string = 'IS'";
	/**
	 * Like sql_getAllUsers, but it also returns each principal_id.
	 */
	public static final String sql_getAllUsersWithIDs					= "select principal_name, principal_id from smp_view_vdu_administrators where superuser=0 "; 
	/**
	 *	The SQL query to return all the ADMINISTRATORS who are not SUPERUSERS
	 **/	
	public static final String sql_getAllUsers					= "select principal_name from smp_view_vdu_administrators where superuser=0 "; 
	/**
	 *	The SQL query to return all principals holding an IS privilege
	 **/	
	public static final String sql_getAllSuperusers			= "select principal_name from SMP_VDU_PRINCIPALS_TABLE where principal_id " +
		"IN ( " +
		"select distinct(principal_oid) from SMP_VDU_PRIVILEGE_TABLE " +
		"where privilege_string = 'IS'" +
		") order by principal_name";
	/**
	 *	The SQL query to return all administrators with JOB/EVENT privileges. 
	 * returns superusers too
	 **/	
	public static final String sql_getAllJobEventUsers				= "select principal_name from smp_view_vdu_administrators where (superuser = 1) or ((job_system = 1) and (event_system = 1))"; 

	/**
	 *	The SQL call to retreive all PRIVILEGES associated with the principal (by type and name) on a given EMO (by type, owner, and name)
	 */
	public static final String sql_getPrivileges      =     "select privilege.privilege_string from smp_vdu_privilege_table privilege where "
		+ "(privilege.principal_oid = (select principal_id from smp_vdu_principals_table where type = ? AND principal_name = ?)) AND "
		+ "(privilege.object_oid = (select object_id from smp_vdu_objects_table where type = ? AND owner = ? AND object_name = ?))";
	/**
	 * The set of SQL statements uses to reassign the ownership of an object.
	 */
	public static final String sql_selectObjectsForUpdate		= "select object_id from smp_vdu_objects_table where type = ? and owner = ? and object_name = ? for update";
	/**
	 * The row is expected to be locked first through sql_selectObjectsForUpdate inside the same
	 * transaction.
	 */
	public static final String sql_updateObjectOwnership		= "update smp_vdu_objects_table set owner = ? where object_id = ?";
	/**
	 * Takes the owner first, then the type.
	 */
	public static final String sql_getOwnedObjectsOfType        = "select object_name from smp_vdu_objects_table where owner = ? and type = ?";
	/**
	 * The SQL statement to get the privileges of each principal on a given object and on the OEM subsystem.
	 */
	public static final String sql_getPrivilegeGrid = "SELECT p.PRINCIPAL_NAME, o.TYPE, o.OBJECT_NAME, v.PRIVILEGE_STRING FROM SMP_VDU_OBJECTS_TABLE o, SMP_VDU_PRINCIPALS_TABLE p, SMP_VDU_PRIVILEGE_TABLE v " +
									   "WHERE (p.PRINCIPAL_ID = v.PRINCIPAL_OID) AND (v.OBJECT_OID  = o.OBJECT_ID) AND ((o.OBJECT_ID=? AND o.OBJECT_NAME = ? AND o.TYPE = ?) OR (o.TYPE='OEM_SUBSYSTEM')) UNION "+
									   "select p.PRINCIPAL_NAME, ?, ?, 'NONE' from SMP_VDU_PRIVILEGE_TABLE v, SMP_VDU_PRINCIPALS_TABLE p where p.PRINCIPAL_ID NOT IN " +
									   "(select principal_oid from smp_vdu_privilege_table) ORDER BY PRINCIPAL_NAME";
/**
 * The SQL statements to access different views on the privilege table
 */
	public static final String sql_getObjectsForType = "SELECT type, owner, object_name from smp_vdu_objects_table where type = ? ";
	/**
	 * The %s must be filled with one marker per privilege string before the statement is prepared.
	 */
	public static final String sql_getOwnedObjectsForType = "SELECT type, owner, object_name from smp_vdu_objects_table "
	                                                      + "where type = ? AND object_id IN (select object_oid from smp_vdu_privilege_table "
						                                  + "where principal_oid = ? AND privilege_string IN (%s))";
	/**
	 * Same as sql_getOwnedObjectsForType, but objects owned by the given owner are left out;
	 * parameters are type, owner, principal id, then the %s list.
	 */
	public static final String sql_getUnOwnedObjectsForType = "SELECT type, owner, object_name from smp_vdu_objects_table "
	                                                        + "where type = ? AND owner != ? AND object_id IN (select object_oid "
						                                    + "from smp_vdu_privilege_table "
						                                    + "where principal_oid = ? AND privilege_string IN (%s))";
	/**
	 * Name of the object name column, for callers that build a filter on it.
	 */
	public static final String Object_Name_Col_Name = "object_name";
	/**
	 * This text ends in AND, so the caller must append a condition on the name column; the %s list
	 * is filled as in sql_getOwnedObjectsForType.
	 */
	public static final String sql_getObjectsForType_NameFiltered = "SELECT type, owner, object_name from smp_vdu_objects_table "
										+ "where type = ? AND object_id IN "
										+ "(SELECT object_oid FROM smp_vdu_privilege_table WHERE principal_oid = ? AND privilege_string IN (%s)) "
										+ " AND ";
}
