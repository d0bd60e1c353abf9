/*
 * Registers the resource-manager queries under name keys: plans, consumer groups, users and roles,
 * each sorted by its first column, plus the current resource_manager_plan parameter value.
 */
package oracle.sysman.vto.vtoi;

import oracle.sysman.vdb.VdbSQLList;

public class VtoiResourceSQLList extends VdbSQLList
{ 
	public VtoiResourceSQLList()
	{
		addSQLItem("plans_list","SELECT UNIQUE plan FROM sys.dba_rsrc_plans ORDER BY 1");
		addSQLItem("consumer_groups_list","SELECT UNIQUE consumer_group FROM sys.dba_rsrc_consumer_groups ORDER BY 1");
		addSQLItem("UserList","SELECT username FROM sys.dba_users ORDER BY 1");
		addSQLItem("RoleList","SELECT role FROM sys.dba_roles ORDER BY 1");
		addSQLItem("GetActivePlan","SELECT value FROM v$parameter WHERE name = 'resource_manager_plan'");
	}
	
}
