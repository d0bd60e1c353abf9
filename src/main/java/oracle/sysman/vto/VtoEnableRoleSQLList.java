package oracle.sysman.vto;

import oracle.sysman.vdb.VdbSQLList;

/**
 * 	Collection of SQL statements used to query and set the session's roles.
 */
public class VtoEnableRoleSQLList extends VdbSQLList
{
	public VtoEnableRoleSQLList()
	{
		/* Role specific SQL */

		addSQLItem("SetRoles",
					"SET ROLE %s");

		// Sorted by role so enabledRoles comes back in a stable order; the granted-roles query
		// below has no ordering.
		addSQLItem("EnabledRoles",
					"SELECT role FROM session_roles order by role");

		addSQLItem("GrantedRoles",
					"SELECT granted_role FROM user_role_privs");
	}
}
