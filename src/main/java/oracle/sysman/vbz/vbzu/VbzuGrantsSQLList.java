/*
 * Registers, under fixed names, the SQL text for reading privilege grants, either live from a
 * database's data dictionary or from saved plan tables keyed by a cp_id and version_no. The
 * constructor does all the work by passing each name and query string to the inherited addSQLItem,
 * so the list is complete once an instance exists. Every query returns the same eleven columns in
 * the same order: privilege or granted role, grantee, grantor, object schema, object name,
 * subobject or column name, grant or admin option, default flag, grantee type, grantor type and
 * object type. That shared shape lets callers read results from any entry the same way.
 * genOraToOEMMapper supplies the SQL that turns dictionary object type codes into the values of
 * the last column.
 */
package oracle.sysman.vbz.vbzu;

import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Each statement uses ? placeholders, and the count and order of binds differ per entry. Entries
 * with a UNION or a max(version_no) subquery repeat their keys, so a caller binds the same values
 * twice: object name, owner, object name, owner for DBObjectGrants, and cp_id, id, cp_id, id for
 * each Plan entry except EveryPlanGrant. Entries ending in V7 mirror their unsuffixed partners but
 * read columns named type instead of type#. The V7 AsGrantee and AsGrantor forms also lack the
 * o.type# <> 48 filter on the whole-object branch.
 */
public class VbzuGrantsSQLList extends VdbSQLList
{
	/**
	 * Fixed serialization id, so serialized instances stay compatible only while this value is
	 * unchanged.
	 */
	static final long serialVersionUID = 493574265883695439L;


/**
 * Object-grant entries union two branches. Rows with a null oa.col# put '' in the subobject
 * column, and rows joined to sys.col$ on column and object number put the column name there. UNION
 * also drops duplicate rows. Grantee and grantor types come from
 * decode(type#,1,obj_user,obj_role), so a user$ row with type# 1 yields 16 and any other value
 * yields 9. The AsGrantee and AsGrantor forms exclude o.type# 48 from whole-object rows and
 * o.type# 11 from column rows.
 */
public VbzuGrantsSQLList()
	{
		// Value written to the grantee or grantor type column when the dictionary row is a user.
		// That is the case when the user$ type# is 1, or, for role and system grants, when the
		// outer join to dba_roles finds no role of that name. It is concatenated into the SQL as
		// literal text, so the query returns the number 16 directly.
		final int obj_user   = 16;
		// Value for a grantee or grantor that is not a user: a user$ type# other than 1, or a
		// grantee that matches a row in dba_roles. Only the dictionary queries use it; Plan
		// entries take these types from db_obj_type.
		final int obj_role   = 9;
		// Filler for type columns that have no subject in role and system grants. It fills both
		// the grantor and object type of a role grant, and the grantor type of a system grant.
		// Plan entries write the same -1 as literal text rather than through this constant.
		final int obj_other  = -1;
		// Object-type value that marks a row as a system privilege grant, placed in the last
		// column of DBSystemGrants. PlanSystemGrants and the system branch of EveryPlanGrant write
		// -2 literally, so changing this constant alone does not change them.
		final int obj_system = -2;

		VxxTypeConstants.generateDecodeString("object_type");

		// Object grants
		addSQLItem("DBObjectGrants",
			"SELECT tpm.name, ue.name, ur.name, u.name, o.name, '', " + 
				"decode(oa.option$, 1, 'YES', 'NO'), 'NO'," +
			      "       decode(ue.type#,1," + obj_user + "," + obj_role + "), " + 
				"       decode(ur.type#,1," + obj_user + "," + obj_role + "), " +
				"       " + genOraToOEMMapper("o.type#") +  " " +
			"FROM  sys.objauth$ oa, sys.obj$ o, sys.user$ u, sys.user$ ur, "+
				"sys.user$ ue, sys.table_privilege_map tpm " +
			"WHERE o.name=? and u.name=?  " + 
				"  and oa.obj# = o.obj# and o.owner# = u.user# " +
				"  and oa.grantor# = ur.user# and oa.grantee# = ue.user# " +
				"  and oa.col# is null and oa.privilege# = tpm.privilege " +
		  "UNION " +
			"SELECT tpm.name, ue.name, ur.name, u.name, o.name, c.name, " + 
				"decode(oa.option$, 1, 'YES', 'NO'), 'NO'," +
			      "       decode(ue.type#,1," + obj_user + "," + obj_role + "), " + 
				"       decode(ur.type#,1," + obj_user + "," + obj_role + "), " +
				"       " + genOraToOEMMapper("o.type#") +  " " +
			"FROM  sys.objauth$ oa, sys.obj$ o, sys.user$ u, sys.user$ ur, "+
				"sys.user$ ue, sys.table_privilege_map tpm " +
				"     ,sys.col$ c " +
			"WHERE o.name=? and u.name=?  " + 
				"  and oa.obj# = o.obj# and o.owner# = u.user# " +
				"  and oa.grantor# = ur.user# and oa.grantee# = ue.user# " +
        			"  and oa.privilege# = tpm.privilege " +
				"  and oa.col# = c.col# AND oa.obj# = c.obj# ");

		// Object grants Oracle7
		addSQLItem("DBObjectGrantsV7",
			"SELECT tpm.name, ue.name, ur.name, u.name, o.name, '', " + 
				"decode(oa.option$, 1, 'YES', 'NO'), 'NO'," +
			      "       decode(ue.type,1," + obj_user + "," + obj_role + "), " + 
				"       decode(ur.type,1," + obj_user + "," + obj_role + "), " +
				"       " + genOraToOEMMapper("o.type") +  " " +
			"FROM  sys.objauth$ oa, sys.obj$ o, sys.user$ u, sys.user$ ur, "+
				"sys.user$ ue, sys.table_privilege_map tpm " +
			"WHERE o.name=? and u.name=?  " + 
				"  and oa.obj# = o.obj# and o.owner# = u.user# " +
				"  and oa.grantor# = ur.user# and oa.grantee# = ue.user# " +
				"  and oa.col# is null and oa.privilege# = tpm.privilege " +
		  "UNION " +
			"SELECT tpm.name, ue.name, ur.name, u.name, o.name, c.name, " + 
				"decode(oa.option$, 1, 'YES', 'NO'), 'NO'," +
			      "       decode(ue.type,1," + obj_user + "," + obj_role + "), " + 
				"       decode(ur.type,1," + obj_user + "," + obj_role + "), " +
				"       " + genOraToOEMMapper("o.type") +  " " +
			"FROM  sys.objauth$ oa, sys.obj$ o, sys.user$ u, sys.user$ ur, "+
				"sys.user$ ue, sys.table_privilege_map tpm " +
				"     ,sys.col$ c " +
			"WHERE o.name=? and u.name=?  " + 
				"  and oa.obj# = o.obj# and o.owner# = u.user# " +
				"  and oa.grantor# = ur.user# and oa.grantee# = ue.user# " +
        			"  and oa.privilege# = tpm.privilege " +
				"  and oa.col# = c.col# AND oa.obj# = c.obj# ");

		// Object grants to the grantee
		addSQLItem("DBObjectGrantsAsGrantee",
			"SELECT tpm.name, ue.name, ur.name, u.name, o.name, '', " + 
				"decode(oa.option$, 1, 'YES', 'NO'), 'NO'," +
			      "       decode(ue.type#,1," + obj_user + "," + obj_role + "), " + 
				"       decode(ur.type#,1," + obj_user + "," + obj_role + "), " +
				"       " + genOraToOEMMapper("o.type#") +  " " +
			"FROM  sys.objauth$ oa, sys.obj$ o, sys.user$ u, sys.user$ ur, "+
				"sys.user$ ue, sys.table_privilege_map tpm " +
			"WHERE ue.name=?  " + 
				"  and oa.obj# = o.obj# and o.owner# = u.user# " +
				"  and oa.grantor# = ur.user# and oa.grantee# = ue.user# " +
				"  and oa.col# is null and oa.privilege# = tpm.privilege " +
			        "  and o.type# <> 48 " +
		  "UNION " +
			"SELECT tpm.name, ue.name, ur.name, u.name, o.name, c.name, " + 
				"decode(oa.option$, 1, 'YES', 'NO'), 'NO'," +
			      "       decode(ue.type#,1," + obj_user + "," + obj_role + "), " + 
				"       decode(ur.type#,1," + obj_user + "," + obj_role + "), " +
				"       " + genOraToOEMMapper("o.type#") +  " " +
			"FROM  sys.objauth$ oa, sys.obj$ o, sys.user$ u, sys.user$ ur, "+
				"sys.user$ ue, sys.table_privilege_map tpm " +
				"     ,sys.col$ c " +
			"WHERE ue.name=?  " + 
				"  and oa.obj# = o.obj# and o.owner# = u.user# " +
				"  and oa.grantor# = ur.user# and oa.grantee# = ue.user# " +
        			"  and oa.privilege# = tpm.privilege " +
				"  and oa.col# = c.col# AND oa.obj# = c.obj# "
					 +  "  and o.type# <> 11 ");

		// Object grants to the grantee Oracle7
		addSQLItem("DBObjectGrantsAsGranteeV7",
			"SELECT tpm.name, ue.name, ur.name, u.name, o.name, '', " + 
				"decode(oa.option$, 1, 'YES', 'NO'), 'NO'," +
			      "       decode(ue.type,1," + obj_user + "," + obj_role + "), " + 
				"       decode(ur.type,1," + obj_user + "," + obj_role + "), " +
				"       " + genOraToOEMMapper("o.type") +  " " +
			"FROM  sys.objauth$ oa, sys.obj$ o, sys.user$ u, sys.user$ ur, "+
				"sys.user$ ue, sys.table_privilege_map tpm " +
			"WHERE ue.name=?  " + 
				"  and oa.obj# = o.obj# and o.owner# = u.user# " +
				"  and oa.grantor# = ur.user# and oa.grantee# = ue.user# " +
				"  and oa.col# is null and oa.privilege# = tpm.privilege " +
		  "UNION " +
			"SELECT tpm.name, ue.name, ur.name, u.name, o.name, c.name, " + 
				"decode(oa.option$, 1, 'YES', 'NO'), 'NO'," +
			      "       decode(ue.type,1," + obj_user + "," + obj_role + "), " + 
				"       decode(ur.type,1," + obj_user + "," + obj_role + "), " +
				"       " + genOraToOEMMapper("o.type") +  " " +
			"FROM  sys.objauth$ oa, sys.obj$ o, sys.user$ u, sys.user$ ur, "+
				"sys.user$ ue, sys.table_privilege_map tpm " +
				"     ,sys.col$ c " +
			"WHERE ue.name=?  " + 
				"  and oa.obj# = o.obj# and o.owner# = u.user# " +
				"  and oa.grantor# = ur.user# and oa.grantee# = ue.user# " +
        			"  and oa.privilege# = tpm.privilege " +
				"  and oa.col# = c.col# AND oa.obj# = c.obj# "
					 +  "  and o.type <> 11 ");

		// Object grants made by the grantor
		addSQLItem("DBObjectGrantsAsGrantor",
			"SELECT tpm.name, ue.name, ur.name, u.name, o.name, '', " + 
				"decode(oa.option$, 1, 'YES', 'NO'), 'NO'," +
			      "       decode(ue.type#,1," + obj_user + "," + obj_role + "), " + 
				"       decode(ur.type#,1," + obj_user + "," + obj_role + "), " +
				"       " + genOraToOEMMapper("o.type#") +  " " +
			"FROM  sys.objauth$ oa, sys.obj$ o, sys.user$ u, sys.user$ ur, "+
				"sys.user$ ue, sys.table_privilege_map tpm " +
			"WHERE ur.name=?  " + 
				"  and oa.obj# = o.obj# and o.owner# = u.user# " +
				"  and oa.grantor# = ur.user# and oa.grantee# = ue.user# " +
				"  and oa.col# is null and oa.privilege# = tpm.privilege " +
			        "  and o.type# <> 48 " +
		  "UNION " +
			"SELECT tpm.name, ue.name, ur.name, u.name, o.name, c.name, " + 
				"decode(oa.option$, 1, 'YES', 'NO'), 'NO'," +
			      "       decode(ue.type#,1," + obj_user + "," + obj_role + "), " + 
				"       decode(ur.type#,1," + obj_user + "," + obj_role + "), " +
				"       " + genOraToOEMMapper("o.type#") +  " " +
			"FROM  sys.objauth$ oa, sys.obj$ o, sys.user$ u, sys.user$ ur, "+
				"sys.user$ ue, sys.table_privilege_map tpm " +
				"     ,sys.col$ c " +
			"WHERE ur.name=?  " + 
				"  and oa.obj# = o.obj# and o.owner# = u.user# " +
				"  and oa.grantor# = ur.user# and oa.grantee# = ue.user# " +
        			"  and oa.privilege# = tpm.privilege " +
				"  and oa.col# = c.col# AND oa.obj# = c.obj# "
					 +  "  and o.type# <> 11 ");

		// Object grants made by the grantor Oracle7
		addSQLItem("DBObjectGrantsAsGrantorV7",
			"SELECT tpm.name, ue.name, ur.name, u.name, o.name, '', " + 
				"decode(oa.option$, 1, 'YES', 'NO'), 'NO'," +
			      "       decode(ue.type,1," + obj_user + "," + obj_role + "), " + 
				"       decode(ur.type,1," + obj_user + "," + obj_role + "), " +
				"       " + genOraToOEMMapper("o.type") +  " " +
			"FROM  sys.objauth$ oa, sys.obj$ o, sys.user$ u, sys.user$ ur, "+
				"sys.user$ ue, sys.table_privilege_map tpm " +
			"WHERE ur.name=?  " + 
				"  and oa.obj# = o.obj# and o.owner# = u.user# " +
				"  and oa.grantor# = ur.user# and oa.grantee# = ue.user# " +
				"  and oa.col# is null and oa.privilege# = tpm.privilege " +
		  "UNION " +
			"SELECT tpm.name, ue.name, ur.name, u.name, o.name, c.name, " + 
				"decode(oa.option$, 1, 'YES', 'NO'), 'NO'," +
			      "       decode(ue.type,1," + obj_user + "," + obj_role + "), " + 
				"       decode(ur.type,1," + obj_user + "," + obj_role + "), " +
				"       " + genOraToOEMMapper("o.type") +  " " +
			"FROM  sys.objauth$ oa, sys.obj$ o, sys.user$ u, sys.user$ ur, "+
				"sys.user$ ue, sys.table_privilege_map tpm " +
				"     ,sys.col$ c " +
			"WHERE ur.name=?  " + 
				"  and oa.obj# = o.obj# and o.owner# = u.user# " +
				"  and oa.grantor# = ur.user# and oa.grantee# = ue.user# " +
        			"  and oa.privilege# = tpm.privilege " +
				"  and oa.col# = c.col# AND oa.obj# = c.obj# "
					 +  "  and o.type <> 11 ");

		// Role grants to the grantee
		addSQLItem("DBRoleGrantsAsGrantee",
			"SELECT granted_role,grantee,'','','','',admin_option,default_role, " + 
			       "       decode(gee.role,NULL," + obj_user + "," + obj_role + ")," +
                               obj_other + "," + obj_other + 
			" FROM sys.dba_role_privs, sys.dba_roles gee WHERE grantee=? and grantee=gee.role(+) ");

		// Role grants of the granted role
		addSQLItem("DBRoleGrantsAsGrantor",
			"SELECT granted_role,grantee,'','','','',admin_option,default_role, " + 
			       "       decode(gee.role,NULL," + obj_user + "," + obj_role + ")," +
                               obj_other + "," + obj_other + 
			" FROM sys.dba_role_privs, sys.dba_roles gee WHERE granted_role=? and grantee=gee.role(+)");

		// System grants
		addSQLItem("DBSystemGrants",
			"SELECT privilege,grantee,'','','','',admin_option,'NO', " + 
			       "       decode(role,NULL," + obj_user + "," + obj_role + ")," +
                               obj_other + "," + obj_system + 
			" FROM sys.dba_sys_privs, sys.dba_roles WHERE grantee=? and grantee=role(+)");

// ------ Plan Grants -----------------------

		// PlanObjectGrants
		addSQLItem("PlanObjectGrants", 
			"SELECT privilege, gee.db_obj_name, gor.db_obj_name, " +
			"       o.db_obj_schema,o.db_obj_name,subobject_name,with_grant_opt,'No', " +
			"       gee.db_obj_type,gor.db_obj_type,o.db_obj_type " +
			"FROM vbz$object_grants g, vbz$db_obj_names o, " +
			"vbz$db_obj_names gee, vbz$db_obj_names gor " +
			"WHERE g.cp_id=? AND g.target_obj_id=? AND " +
			"      g.cp_id=o.cp_id   AND g.target_obj_id=o.db_obj_id AND " +
			"      g.cp_id=gee.cp_id AND g.grantee_obj_id=gee.db_obj_id AND " +
			"      g.cp_id=gor.cp_id AND g.grantor_obj_id=gor.db_obj_id " +
			"    AND version_no =  " +
			"    (select max(version_no) from vbz$object_grants  " +
			"      WHERE cp_id=? AND target_obj_id=? AND  " +
			"      g.grantee_obj_id=grantee_obj_id AND  " +
			"      g.grantor_obj_id=grantor_obj_id ) " );

		// PlanObjectGrantsAsGrantee
		addSQLItem("PlanObjectGrantsAsGrantee", 
			"SELECT privilege, gee.db_obj_name, gor.db_obj_name, " +
			"       o.db_obj_schema,o.db_obj_name,subobject_name,with_grant_opt,'No', " +
			"       gee.db_obj_type,gor.db_obj_type,o.db_obj_type " +
			"FROM vbz$object_grants g, vbz$db_obj_names o, " +
			"vbz$db_obj_names gee, vbz$db_obj_names gor " +
			"WHERE g.cp_id=? AND g.grantee_obj_id=? AND " +
			"      g.cp_id=o.cp_id   AND g.target_obj_id=o.db_obj_id AND " +
			"      g.cp_id=gee.cp_id AND g.grantee_obj_id=gee.db_obj_id AND " +
			"      g.cp_id=gor.cp_id AND g.grantor_obj_id=gor.db_obj_id " +
			"    AND version_no =  " +
			"    (select max(version_no) from vbz$object_grants  " +
			"      WHERE cp_id=? AND grantee_obj_id=? AND  " +
			"      g.target_obj_id=target_obj_id AND  " +
			"      g.grantor_obj_id=grantor_obj_id ) " );

		// PlanObjectGrantsAsGrantor
		addSQLItem("PlanObjectGrantsAsGrantor", 
			"SELECT privilege, gee.db_obj_name, gor.db_obj_name, " +
			"       o.db_obj_schema,o.db_obj_name,subobject_name,with_grant_opt,'No', " +
			"       gee.db_obj_type,gor.db_obj_type,o.db_obj_type " +
			"FROM vbz$object_grants g, vbz$db_obj_names o, " +
			"vbz$db_obj_names gee, vbz$db_obj_names gor " +
			"WHERE g.cp_id=? AND g.grantor_obj_id=? AND " +
			"      g.cp_id=o.cp_id   AND g.target_obj_id=o.db_obj_id AND " +
			"      g.cp_id=gee.cp_id AND g.grantee_obj_id=gee.db_obj_id AND " +
			"      g.cp_id=gor.cp_id AND g.grantor_obj_id=gor.db_obj_id " +
			"   AND version_no =  " +
			"    (select max(version_no) from vbz$object_grants  " +
			"      WHERE cp_id=? AND grantor_obj_id=? AND  " +
			"      g.target_obj_id=target_obj_id AND  " +
			"      g.grantee_obj_id=grantee_obj_id ) " );

		// PlanRoleGrantsAsGrantee
		addSQLItem("PlanRoleGrantsAsGrantee", 
			"SELECT r.db_obj_name, gee.db_obj_name,'','','','',with_admin_opt,default_flag, " +
			"       gee.db_obj_type,-1,-1 " +
			"FROM vbz$role_grants g, vbz$db_obj_names r, " +
			"vbz$db_obj_names gee " +
			"WHERE g.cp_id=? AND g.grantee_obj_id=? AND " +
			"      g.cp_id=r.cp_id   AND g.role_obj_id=r.db_obj_id AND " +
			"      g.cp_id=gee.cp_id AND g.grantee_obj_id=gee.db_obj_id " +
			"   AND version_no =  " +
			"    (select max(version_no) from vbz$role_grants  " +
			"      WHERE cp_id=? AND grantee_obj_id=? AND  " +
			"      g.role_obj_id=role_obj_id ) " );

		// PlanRoleGrantsAsGrantor
		addSQLItem("PlanRoleGrantsAsGrantor", 
			"SELECT r.db_obj_name, gee.db_obj_name,'','','','',with_admin_opt,default_flag, " +
			"       gee.db_obj_type,-1,-1 " +
			"FROM vbz$role_grants g, vbz$db_obj_names r, " +
			"vbz$db_obj_names gee " +
			"WHERE g.cp_id=? AND g.role_obj_id=? AND " +
			"      g.cp_id=r.cp_id   AND g.role_obj_id=r.db_obj_id AND " +
			"      g.cp_id=gee.cp_id AND g.grantee_obj_id=gee.db_obj_id " +
			"   AND version_no =  " +
			"    (select max(version_no) from vbz$role_grants  " +
			"      WHERE cp_id=? AND role_obj_id=? AND  " +
			"      g.grantee_obj_id=grantee_obj_id ) " );

		// PlanSystemGrants
		addSQLItem("PlanSystemGrants", 
			"SELECT privilege, db_obj_name grantee,'','','','',with_admin_opt,'No', " +
			"       o.db_obj_type,-1,-2 " +
			"FROM vbz$sys_priv_grants g, vbz$db_obj_names o " +
			"WHERE g.cp_id=? AND g.grantee_obj_id=? AND " +
			"      g.cp_id=o.cp_id AND g.grantee_obj_id=o.db_obj_id " +
			"   AND version_no =  " +
			"    (select max(version_no) from vbz$sys_priv_grants  " +
			"      WHERE cp_id=? AND grantee_obj_id=? ) " );

		// Object, system privilege and role grants of all plans are unioned in an inline view,
		// each reduced to its latest version_no per key by a subquery correlated on g.cp_id. The
		// outer WHERE CP_ID=? then keeps one plan, so this entry takes a single bind. Aliases in
		// the first branch name the columns, and later branches line up by position, putting '' in
		// grantor, schema, object and subobject. Role grants put the role name in the privilege
		// column, with -1 as both grantor and object type. System grants carry -1 and -2 in those
		// two columns.
		addSQLItem("EveryPlanGrant", 
			"SELECT privilege, grantee, grantor, schema, obj_name, subobject_name, " +
			"       wgo,default_flag, gee_type, gor_type, obj_type " +
			"FROM ( SELECT g.cp_id, privilege, gee.db_obj_name grantee, gor.db_obj_name grantor, " + 
			"        o.db_obj_schema schema, o.db_obj_name obj_name, subobject_name, " +
			"       with_grant_opt wgo,'No' default_flag, " + 
			"        gee.db_obj_type gee_type, gor.db_obj_type gor_type, o.db_obj_type obj_type " +
			"FROM vbz$object_grants g, vbz$db_obj_names o, " + 
			"vbz$db_obj_names gee, vbz$db_obj_names gor " + 
			" WHERE g.cp_id=o.cp_id   AND g.target_obj_id=o.db_obj_id AND " +
			"       g.cp_id=gee.cp_id AND g.grantee_obj_id=gee.db_obj_id AND " +
			"       g.cp_id=gor.cp_id AND g.grantor_obj_id=gor.db_obj_id " +
			"    AND version_no =  " +
			"    (select max(version_no) from vbz$object_grants  " +
			"      WHERE cp_id=g.cp_id AND grantee_obj_id=g.grantee_obj_id AND  " +
			"      g.target_obj_id=target_obj_id AND  " +
			"      g.grantor_obj_id=grantor_obj_id ) " +
			"UNION SELECT g.cp_id, privilege, db_obj_name grantee,'' grantor, " + 
			"       '' schema, '' obj_name, '' subobject_name, " +
			"       with_admin_opt wgo,'No' default_flag, " +
			"        o.db_obj_type gee_type, -1 gor_type, -2 obj_type  " +
			"FROM vbz$sys_priv_grants g, vbz$db_obj_names o  " +
			"WHERE g.cp_id=o.cp_id AND g.grantee_obj_id=o.db_obj_id " +
			"     AND version_no =  " +
			"    (select max(version_no) from vbz$sys_priv_grants  " +
			"      WHERE cp_id=g.cp_id AND grantee_obj_id=g.grantee_obj_id ) " + 
			"UNION SELECT g.cp_id, r.db_obj_name privilege, gee.db_obj_name grantee,'' grantor, " + 
			"       '' schema, '' obj_name, '' subobject_name, " +
			"        with_admin_opt wgo, default_flag, " +
			"        gee.db_obj_type gee_type, -1 gor_type, -1 obj_type  " +
			"FROM vbz$role_grants g, vbz$db_obj_names r, vbz$db_obj_names gee  " +
			"WHERE g.cp_id=r.cp_id   AND g.role_obj_id=r.db_obj_id AND " +
			"       g.cp_id=gee.cp_id AND g.grantee_obj_id=gee.db_obj_id " + 
			"    AND version_no =  " +
			"    (select max(version_no) from vbz$role_grants  " +
			"      WHERE cp_id=g.cp_id AND grantee_obj_id=g.grantee_obj_id AND  " +
			"      g.role_obj_id=role_obj_id ) " + 
			") WHERE CP_ID=? " );

	}  // End Constructor

      /**
       * Returns a SQL DECODE expression over the given column name, which is pasted in unchanged,
       * so it must be a valid column reference in the caller's query, such as "o.type#" or
       * "o.type". For "o.type#" the result is
       * DECODE(o.type#,1,4,2,13,3,0,4,17,5,12,6,11,7,7,8,3,9,5,0): a row with type 2 gets 13,
       * while type 3 and type 10 both get 0. The text has no surrounding spaces, so callers add
       * their own.
       */
      public static String genOraToOEMMapper( String ora_type_str)
      {
	       // Maps Oracle object type codes 1..9 to OEM type codes, everything else to 0
	       String decode_str = 
		     "DECODE(" + ora_type_str
			+ ",1," + 4
			+ ",2," + 13
			+ ",3," + 0
			+ ",4," + 17
			+ ",5," + 12
			+ ",6," + 11
			+ ",7," + 7
			+ ",8," + 3
			+ ",9," + 5
			+ ",0)";
	    // The constructor calls this once per SELECT branch that reads dictionary objects, so
	    // changing the mapping here changes the object type column of all those entries together.
	    return decode_str;
      }
}
