/*
 * Collects, as package-level string constants, the SQL queries, DML statements and
 * stored-procedure calls run against the SMP_VDN target, node, group, property and
 * blackout-schedule tables and views, plus four helpers that end transactions and close statements
 * and sessions. The `?` markers are JDBC-style bind parameters. Many strings also hold `%s`
 * markers, which must be replaced with SQL text before the statement can be parsed; that text is a
 * type list, a property clause, a group table or privilege view, or a principal filter. Queries on
 * the privilege views bind a principal name so results are limited to what that principal may see,
 * while the superuser variants read the base tables. `stopTransaction` commits or rolls back and
 * turns database failures into `VdnException`, whereas `closeStatement` and `closeSession` only
 * trace such failures and return normally.
 */
package oracle.sysman.vdn;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadOnlyTransaction;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

//
// Class: VdnSql
//
// Category: oracle.sysman.vdn
//
// Purpose:
//   For database related static information like sql statements.

final class VdnSql {

  /**
   * Takes an exclusive lock on the whole node table, held until the enclosing transaction commits
   * or rolls back, so concurrent writers to that table wait until then.
   */
  public static final String s_LockTable_NodeList = new String
    (
     "lock table SMP_VDN_NODE_LIST in exclusive mode"
    );

  /**
   * Each execution advances the sequence and returns a fresh number, so an id read here can serve
   * as the key of a new type row even if the insert later fails and the number is lost.
   */
  static
  String  s_GetNewTargetTypeId = new String
  (
    "select SMP_VDN_TARGET_TYPE_DEFN_SEQ.NEXTVAL from dual"
  );

  /**
   * Same sequence pattern as the type id, giving one new target id per execution.
   */
  static
  String  s_GetNewTargetId = new String
  (
    "select SMP_VDN_TARGET_LIST_SEQ.NEXTVAL from dual"
  );

  /**
   * Same sequence pattern, giving one new group id per execution.
   */
  static
  String  s_GetNewGroupId = new String
  (
    "select SMP_VDN_GROUP_LIST_SEQ.NEXTVAL from dual"
  );

  /**
   * Lists every defined target type with no privilege filter, sorted by name.
   */
  static final String s_GetTargetTypes = new String
    (
      "select   Id,   Name " +
      "from SMP_VDN_TARGET_TYPE_DEFN " +
      "order by Name "
    );

  /**
   * Returns each type at most once if the principal can view at least one target of it; the
   * principal name is matched case-insensitively and, with no ORDER BY, the row order is
   * unspecified.
   */
  static final String s_GetTargetTypesForUser = new String
    (
     "select typeTable.id, typeTable.name " +
     "from SMP_VDN_TARGET_TYPE_DEFN typeTable " +
     "WHERE EXISTS " +
     "  (select type from " +
     "SMP_VDN_VIEW_PRIV_TARGET_LIST " +
     "where " +
     "   lower(principal_name)=lower(?) " +
     "AND typeTable.id=typeId)"
    );

  /**
   * Four `%s` fragments are spliced in: the first goes after the FROM list, so extra tables can be
   * joined; the second must be a complete condition, because it is followed by the fixed `AND
   * Type.Id = Target.typeId` join; the last two must either be empty or start with a connector
   * such as AND.
   */
  final static String s_GetTargetTypesWithTargetForSuperUser = new String
    (
      "select unique  Type.Name as ttype " +
      "from SMP_VDN_TARGET_TYPE_DEFN Type,  SMP_VDN_TARGET_LIST Target " +
      " %s " +
      " where  %s " +
      " %s " +
      " %s " +
      "AND  Type.Id = Target.typeId " +
      "order by ttype"
    );


  /**
   * The first `%s` is a complete condition that comes before the principal bind, so any binds
   * inside it are set before the principal name; the second `%s` must be empty or begin with a
   * connector.
   */
  final static String s_GetTargetTypesWithTarget = new String
    (
     "select unique  Type as ttype from SMP_VDN_VIEW_PRIV_TARGET_LIST  " +
     "where  %s " +
     "AND  lower(principal_name) = lower(?) " +
     " %s " +
     "order by ttype"
    );

  /**
   * Superuser form with no principal bind; it returns type/target name pairs sorted by type and
   * then by name, and the fragments follow the same placement rules as the superuser type query
   * above.
   */
  static final String s_GetTargetsForMultipleTypesSuperUser = new String
   (
     "select " +
     " Type.name as ttype, "+
     "Target.name as tname "+
     "from SMP_VDN_TARGET_LIST Target, " +
     "SMP_VDN_TARGET_TYPE_DEFN Type " +
     " %s " +
     "where " +
     " %s " +
     " %s " +
     " %s " +
     " AND Type.Id = Target.typeId "+
     "order by ttype, tname "
   );

  /**
   * The principal is bind 1, so any binds inside the two `%s` fragments come after it; the first
   * fragment must be a complete condition following the fixed AND.
   */
  static final String s_GetTargetsForMultipleTypes = new String
   (
    "select  " +
    " Type as ttype, "+
    "Name as tname "+
    "from SMP_VDN_VIEW_PRIV_TARGET_LIST " +
    "where " +
    " lower(principal_name) = lower(?) " +
    "AND " +
     " %s "+
     " %s "+
    "order by ttype, tname "
   );


  /**
   * Name matching is case-insensitive, so a type name given as `Foo` finds a row stored as `foo`.
   */
  static final String s_GetIdOfType = new String
    (
      "select " +
	"  Id " +
	"from SMP_VDN_TARGET_TYPE_DEFN " +
	"where lower(Name) = lower(?) "
    );

  /**
   * The reverse lookup, by exact numeric id.
   */
  static final String s_GetTypeOfId = new String
    (
      "select " +
	"  Name " +
	"from SMP_VDN_TARGET_TYPE_DEFN " +
	"where Id = ? "
    );

  /**
   * Bind 1 is the target name and bind 2 is the type name; both are compared in lower case.
   */
  static final String s_GetIdOfTarget = new String
    (
      "select " +
	"  Id  " +
        "from SMP_VDN_VIEW_TARGET_LIST " +
	"where " +
	"  lower(Name) = lower(?) and " +
	"  lower(Type) = lower(?) "
    );

  /**
   * Bind order is target name and then target type. The view also carries a totalblackout column,
   * so a single query yields each schedule and the target-wide flag, sorted by schedule name.
   */
  static final String s_getSchedules = new String
  (
   " select targetid, target_name, target_type, schedulename, " +
   " schedulestate, schedule, start_time, "+
   " end_time, duration_length, units, duration_mode, totalblackout "+
   " FROM SMP_VDN_VIEW_BLACKOUTSCHEDULES " + //view contains the
					     // total_blackout_flag info
   " where lower(target_name) = lower(?) " +
   "AND lower(target_type) = lower(?) "+
   "ORDER BY schedulename"
  );

  /**
   * Bind order is state, target name and type. The inner subquery is compared with `=`, so it must
   * match at most one target row, or the database raises an error.
   */
  static final String s_getActiveSchedules = new String
  (
   " select schedulename, schedulestate, schedule, start_time, "+
   " end_time, duration_length, units, duration_mode "+
   " FROM SMP_VDN_BLACKOUTSCHEDULE " +
   " where schedulestate = ? and targetid = (select id from "+
   " SMP_VDN_VIEW_TARGET_LIST where lower(name) = lower(?) and "+
   " lower(type) = lower(?))"
  );

  /**
   * The quoted alias fixes the result column label as WITHAGENT, so it can be read by that exact
   * name.
   */
  static final String s_isWithAgent = new String
  (
    "select   target.withAgent \"WITHAGENT\" " +
    " from SMP_VDN_TARGET_LIST target, SMP_VDN_TARGET_TYPE_DEFN type " +
    " where " +
    " lower(target.name) = lower(?) AND "+
    " lower(type.name) = lower(?) AND "+
    " type.id = target.typeid "
  );

  /**
   * The type subquery is used with `=`, so one type name must map to at most one type row. The id
   * is returned together with the flag so that a caller can use it later, for example as the
   * targetid key of the schedule statements.
   */
  static final String s_isTargetTotalBlackout = new String
  (
    "select " +
    "  id, totalblackout " +
    " from SMP_VDN_TARGET_LIST where " +
    "  lower(Name) = lower(?) and " +
    "  TypeId =  " +
    "(select id from SMP_VDN_TARGET_TYPE_DEFN " +
    " where  " +
    "lower(Name) = lower(?)) "
  );


  /**
   * Returns the host node of a target; binds are name and then type.
   */
  static final String s_GetHostOfTarget = new String
    (
      "select " +
	"  Node  " +
  	"from SMP_VDN_VIEW_TARGET_LIST " +
	"where " +
	"  lower(Name) = lower(?) and " +
	"  lower(Type) = lower(?) "
    );

  /**
   * A group is identified by name and owner together; two owners may each have a group with the
   * same name.
   */
  static final String s_GetIdOfGroup = new String
    (
      "select " +
	"  Id  " +
	"from SMP_VDN_GROUP_LIST " +
	"where " +
	"  lower(Name) = lower(?) and " +
	"  lower(Owner) = lower(?) "
    );

  // Query parts used for searching targets with properties
  static final String s_targetPropExistsClause = new String
  (
   " EXISTS (select targetId from smp_vdn_target_properties " +
   " where targetId=target.id and lower(name)=lower(?) and value=?)"
  );

  /**
   * Same as the target property clause, but it tests properties stored against the target's node.
   * Each clause adds two binds, name (matched case-insensitively) and value (matched exactly), and
   * it relies on an outer row aliased `target` with a nodeid column.
   */
  static final String s_nodePropExistsClause = new String
  (
   " EXISTS (select targetId from smp_vdn_target_properties " +
   " where targetId=target.nodeid and lower(name)=lower(?) and value=?)"
  );

  // The first %s is the list of target types,
  // the second %s is the property clause.
  static final String s_GetTargetsOfTypeWithProperties = new String
  (
   "SELECT unique target.name \"NAME\" FROM " +
   " smp_vdn_view_priv_target_list target " +
   " WHERE " +
   " target.principal_name = ? AND " +
   " target.WithAgent=1 AND " +
   " lower(target.type) IN (%s) AND " +
   " (%s) " +
   " order by Name "
  );

  /**
   * The principal name is bind 1 and is matched exactly here, not in lower case. The `%s` is the
   * property clause, so its binds follow the principal. For example, two property clauses joined
   * inside the parentheses add four binds in order: name, value, name, value.
   */
  static final String s_GetTargetsWithProperties = new String
  (
   "SELECT unique target.name \"NAME\" FROM " +
   " smp_vdn_view_priv_target_list target " +
   " WHERE " +
   " target.principal_name = ? AND " +
   " target.WithAgent=1 AND " +
   " (%s) " +
   " order by Name "
  );

  /**
   * Returns one row per property combination of every agent-managed target, so a target with
   * several properties shows up on several rows that a reader must merge; sorting by type and then
   * target keeps those rows together.
   */
  static final String s_GetTargetsWithAllProperties = new String
  (
    "select " +
    "  Target, " +
    "  Type, " +
    "  Node, " +
    "  target_property_name, " +
    "  target_property_value, " +
    "  node_property_name, " +
    "  node_property_value   " +
    "from SMP_VDN_VIEW_TARG_WITH_PROP where id in " +
    "    (select id from SMP_VDN_TARGET_LIST where withagent = 1)" +
    " order by type, target"
  );

  /**
   * Same as the all-properties query, but the `%s` must be a complete condition, since it follows
   * a fixed `and`, and it has no principal filter.
   */
  static final String s_GetTargetsOfTypeWithAllProperties = new String
  (
    "select " +
    "  Target, " +
    "  Type, " +
    "  Node, " +
    "  target_property_name, " +
    "  target_property_value, " +
    "  node_property_name, " +
    "  node_property_value   " +
    "from SMP_VDN_VIEW_TARG_WITH_PROP where id in " +
    "    (select id from SMP_VDN_TARGET_LIST where withagent = 1) " +
    "    and %s" +" order by type, target"
  );

  /**
   * The type list is compared with `lower(Type)`, so entries must be lower-case quoted literals;
   * for example, `IN ('a','b')` matches type `A`, but `IN ('A')` matches nothing.
   */
  static final String s_GetTargetsOfType = new String
    (
      "select   unique Name " +
      "from SMP_VDN_VIEW_PRIV_TARGET_LIST " +
      "where  lower(principal_name) = lower(?) AND " +
      " lower(Type) IN (%s) " +
      "order by Name "
    );

  /**
   * Adds the WithAgent=1 filter to the typed target query; the ORDER BY uses the selected name
   * column.
   */
  static final String s_GetTargetsOfTypeWithAgent = new String
    (
      "select   unique target.name " +
      "from SMP_VDN_VIEW_PRIV_TARGET_LIST target " +
      "where  lower(principal_name) = lower(?) AND " +
      " target.WithAgent=1 AND " +
      " lower(target.type) IN (%s) " +
      "order by Name "
    );

  /**
   * Unlike its sibling without the agent filter, this query compares the principal name exactly.
   * Bind order is principal and then node, with the lower-case type list spliced in between.
   */
  static final String s_GetTargetsOfTypeOnNodeWithAgent = new String
    (
      "select   unique Name " +
      "from SMP_VDN_VIEW_PRIV_TARGET_LIST " +
      "where  principal_name = ? AND " +
      "  lower(Type) IN (%s) and " +
      "  lower(Node) = lower(?) and " +
      "  Agent is not null " +
      "order by Name "
    );

  /**
   * Bind order is principal and then node; any binds in the type list fall between them.
   */
  static final String s_GetTargetsOfTypeOnNode = new String
  (
    "select   unique Name " +
    "from SMP_VDN_VIEW_PRIV_TARGET_LIST " +
    "where   lower(principal_name) = lower(?) AND " +
    "  lower(Type) IN (%s) and  " +
    " lower(Node) = lower(?) " +
    "order by Name "
  );

  /**
   * Returns the distinct nodes, among those listed, that host a target of the given type; the node
   * list must hold lower-case quoted names.
   */
  static final String s_GetTargetsOfTypeOnMultipleNodes = new String
    (
      "select unique Node " +
      "from SMP_VDN_VIEW_PRIV_TARGET_LIST " +
      "where   lower(principal_name) = lower(?) AND " +
      "  lower(Type) =  lower(?) and " +
      "  lower(Node) IN (%s) " +
      "order by Node "
    );

  /**
   * Compares the principal exactly and keeps only rows with a non-null agent; results are sorted
   * by type and then by name.
   */
  static final String s_GetAllTargetsOnNodeWithAgent = new String
    (
      "select   unique Name,   Type " +
      "from SMP_VDN_VIEW_PRIV_TARGET_LIST " +
      "where   principal_name = ? AND " +
      "  lower(Node) = lower(?) and " +
      " Agent is not null " +
      "order by Type, Name "
    );

  /**
   * Lists every visible target on a node together with its type; the principal and the node are
   * both matched case-insensitively.
   */
  static final String s_GetAllTargetsOnNode = new String
    (
      "select   unique Name,   Type " +
      "from SMP_VDN_VIEW_PRIV_TARGET_LIST " +
      "where   lower(principal_name) = lower(?) AND " +
      "  lower(Node) = lower(?) " +
      "order by Type, Name "
    );

  /**
   * Matches on the user data column as well; binds are principal, type, user data, and only rows
   * with an agent are returned.
   */
  static final String s_GetTargetOfTypeAndUserDataWithAgent = new String
    (
      "select   unique Name " +
      "from SMP_VDN_VIEW_PRIV_TARGET_LIST " +
      "where   lower(principal_name) = lower(?) AND " +
      "  lower(Type) = lower(?) and " +
      "  lower(UserData) = lower(?) and " +
      "  Agent is not NULL " +
      "order by Name "
    );

  /**
   * Same three binds as the agent variant above, but with no agent filter.
   */
  static final String s_GetTargetOfTypeAndUserData = new String
  (
    "select   unique Name " +
    "from SMP_VDN_VIEW_PRIV_TARGET_LIST " +
    "where   lower(principal_name) = lower(?) AND " +
    "  lower(Type) = lower(?) and " +
    "  lower(UserData) = lower(?) " +
    "order by Name "
  );

  static final String s_GetAllGroupsOfOwner = new String
    (
      "select " +
	"  Name " +
	"from SMP_VDN_GROUP_LIST " +
	"where lower(Owner) = lower(?) " +
	"order by Name "
    );

  /**
   * Returns one row per privilege grant on a TARGET object, as the object name and the principal
   * oid, with no node or user filter.
   */
  static final String s_GetTargetPermForAllNodesAllUsers = new String
    (
     "SELECT   object_name, " +
     "  priv.principal_oid " +
     " FROM smp_vdu_objects_table objs, smp_vdu_privilege_table priv " +
     " WHERE  objs.type='TARGET' AND " +
     " priv.object_oid=objs.object_id " +
     " order by principal_oid, object_name "
    );

  /**
   * In this schema the object name holds the target id, and a node is itself a row of the target
   * list. The `%s` must therefore be a condition on target-list rows that selects nodes, and the
   * query returns grants on every target whose node matches it.
   */
  static final String s_GetTargetPermissionsOnNodes = new String
  (
    "SELECT object_name, priv.principal_oid " +
    " FROM smp_vdu_objects_table objs, " +
    " smp_vdu_privilege_table priv, " +
    " smp_vdn_target_list target " +
    " WHERE " +
    " objs.type='TARGET' AND " +
    " priv.object_oid=objs.object_id AND " +
    " objs.object_name=target.id AND " +
    " target.nodeid in " +
    " ( SELECT id FROM smp_vdn_target_list WHERE (%s) ) " +
    " order by principal_oid, object_name "
  );

  /**
   * Joins the principals table so that the `%s` condition can filter on principal columns; rows
   * are sorted by principal oid so the grants of each user come out together.
   */
  static final String s_GetTargetPermissionsForUsers = new String
  (
    "SELECT object_name, priv.principal_oid " +
    " FROM smp_vdu_objects_table objs, " +
    " smp_vdu_privilege_table priv, " +
    " smp_vdu_principals_table principal " +
    " WHERE " +
    " objs.type='TARGET' AND " +
    " priv.object_oid=objs.object_id AND " +
    " principal.principal_id=priv.principal_oid AND " +
    " (%s) " +
    " order by principal_oid, object_name "
  );

  /**
   * The type fragment comes before the principal bind, so its binds are set first and the
   * principal name is bound last.
   */
  static final String s_GetAllTargets = new String
    (
    "SELECT   unique Name,   Type " +
    " FROM SMP_VDN_VIEW_PRIV_TARGET_LIST " +
    " WHERE " +
    " (%s) " +  //fragment to get list of types
    "AND " +
    " lower(principal_name) = lower(?) " +
    " order by Type, Name "
    );

  /**
   * No principal filter and no binds outside the fragment; it returns name, type, node and id for
   * the targets that match the `%s` condition.
   */
  static final String s_GetAllTargetsAndNodeName = new String
    (
      "select " +
	"  Name,   Type,   Node,   Id  " +
	" from SMP_VDN_VIEW_TARGET_LIST " +
	" where  (%s) order by Type, Name "
    );

  /**
   * Lists all targets with their ids, with no filter.
   */
  static final String s_GetAllTargetsAndIDs = new String
    (
      "select   Id,   Name,   Type " +
      "from SMP_VDN_VIEW_TARGET_LIST " +
      "order by Type, Name "
    );

  static final String s_GetAllTargetsWithAgent = new String
  (
    "select   unique name, " +
    "  type   " +
    "from SMP_VDN_VIEW_PRIV_TARGET_LIST " +
    " where withagent=1 " +
    "AND  lower(principal_name) = lower(?) " +
    "order by type,name "
  );

  /**
   * Looks a node up by case-insensitive name; the result is empty if the node is not registered.
   */
  static final String s_GetIdOfNode = new String
    (
      "select " +
	"  Id  " +
	"from SMP_VDN_NODE_LIST " +
	"where " +
	"  lower(Name) = lower(?) "
    );

  /**
   * Returns the node of a named target within one type; binds are name and then type.
   */
  static final String s_GetNodeOfTargetInType = new String
    (
     "select   Node from SMP_VDN_VIEW_TARGET_LIST " +
     "where " +
     "  lower(Name) = lower(?) and " +
     "  lower(Type) = lower(?) "
     );

  /**
   * Name and owner together identify the group; the id is returned with the display attributes so
   * that later statements keyed by GroupId can be bound.
   */
  static final String s_GetGroupInfoOfName = new String
    (
      "select " +
	"  Id,  " +
	"  Description, " +
	"  BackgroundFileURL, " +
	"  IconSize " +
	"from SMP_VDN_GROUP_LIST " +
	"where lower(Name) = lower(?) and       " +
	"lower(Owner) = lower(?) "
    );


  /**
   * Looks a target up by id alone; the type comes back as a name from the view.
   */
  static final String s_GetTargetInfoOfId = new String
    (
      "select " +
	"  Type, " +
	"  Name, " +
	"  Node, " +
	"  TNSAddr, " +
	"  UserData, " +
	"  Agent " +
	"from SMP_VDN_VIEW_TARGET_LIST " +
	"where Id = ? "
    );

  /**
   * Returns member targets with their X/Y positions, sorted by type and then by name; binds are
   * the parent group name and then its owner.
   */
  static final String s_GetTargetOfGroup = new String
    (
      "select " +
	"  TargetName,  " +
	" TargetType,  " +
	" X,  " +
	" Y " +
	"from SMP_VDN_VIEW_GROUP_TARGET " +
	"where   lower(ParentGrpName) = lower(?) and " +
	"  lower(ParentGrpOwner) = lower(?) " +
	"order by TargetType, TargetName "
    );

  // fixed order in the following argument list!
  static final String s_flattenTargetList =
    "begin ? := smp_vdn.flattenTargetList(?,?,?,?,?,?," +
    "?,?,?,?); end; ";

  /**
   * A UNION ALL of direct target members, tagged TYPE 2, and nested groups, tagged TYPE 1; sorting
   * by type puts the nested groups first. A nested group owned by bob named web appears as
   * TARGETNAME `bob:web` of type `oracle_sysman_group`. Binds are parent name, owner, parent name,
   * owner. The `%s` after `like` must be a complete SQL expression, such as a quoted pattern.
   */
  static final String s_GetTargetsOfGroup_SuperUser = new String
    (
     "select * from " +
     "(select  " +
     "Target.Name \"TARGETNAME\", " +
     " Type.Name \"TARGETTYPE\",  " +
     " gt.X \"X\", " +
     " gt.Y \"Y\", " +
     // owner is empty for target members
     " '' \"OWNER\", " +
     // obj_type: Member = 2,  nested group = 1
     " 2 \"TYPE\" " +
     " FROM " +
     " smp_vdn_group_Target gt, " +
     " smp_vdn_Target_list Target, " +
     " smp_vdn_Target_Type_defn Type, " +
     " smp_vdn_group_list ParentGrp " +
     " WHERE " +
     "  lower(ParentGrp.Name) = lower(?) AND " +
     "  lower(ParentGrp.Owner) = lower(?) AND " +
     " Target.Id = gt.TargetId AND " +
     " ParentGrp.Id = gt.GroupId AND " +
     " Type.Id = Target.TypeId AND " +
     " Type.name like %s " +
     " union all " +
     "select   MemberGrpOwner || \':\' || MemberGrpName \"TARGETNAME\", " +
     "\'oracle_sysman_group\' \"TARGETTYPE\",  " +
     " X \"X\", " +
     " Y \"Y\", " +
     " MemberGrpOwner \"OWNER\", " +
     // obj_type: Member = 2,  nested group = 1
     " 1 \"TYPE\" " +
     "from SMP_VDN_VIEW_GROUP_GROUP " +
     "where " +
     "  lower(ParentGrpName) = lower(?) and " +
     "  lower(ParentGrpOwner) = lower(?) " +
     " ) " +
     "order by type, targettype, owner, targetname "
    );

  /**
   * Same shape as the superuser form, but nested groups are kept only when the privilege view
   * lists them for the principal, which is bind 5 after the two name/owner pairs. Direct target
   * members are not filtered by principal.
   */
  static final String s_GetTargetsOfGroup_NonSuperUser = new String
    (
     "select * from " +
     "(select  " +
     "Target.Name \"TARGETNAME\", " +
     " Type.Name \"TARGETTYPE\",  " +
     " gt.X \"X\", " +
     " gt.Y \"Y\", " +
     // owner is empty for target members
     " '' \"OWNER\", " +
     // obj_type: Member = 2,  nested group = 1
     " 2 \"TYPE\" " +
     " FROM " +
     " smp_vdn_group_Target gt, " +
     " smp_vdn_Target_list Target, " +
     " smp_vdn_Target_Type_defn Type, " +
     " smp_vdn_group_list ParentGrp " +
     " WHERE " +
     "  lower(ParentGrp.Name) = lower(?) AND " +
     "  lower(ParentGrp.Owner) = lower(?) AND " +
     " Target.Id = gt.TargetId AND " +
     " ParentGrp.Id = gt.GroupId AND " +
     " Type.Id = Target.TypeId AND " +
     " Type.name like %s " +
     " union all " +
     "select   MemberGrpOwner || \':\' || MemberGrpName \"TARGETNAME\", " +
     "\'oracle_sysman_group\' \"TARGETTYPE\",  " +
     " X \"X\", " +
     " Y \"Y\", " +
     " MemberGrpOwner \"OWNER\", " +
     // obj_type: Member = 2,  nested group = 1
     " 1 \"TYPE\" " +
     "from SMP_VDN_VIEW_GROUP_GROUP gg, SMP_VIEW_VDN_PRIV_GROUP_LIST vg where " +
     "  lower(ParentGrpName) = lower(?) and " +
     "  lower(ParentGrpOwner) = lower(?) and " +
     "  lower(MemberGrpName) = lower(vg.name) and " +
     " lower(MemberGrpOwner) = lower(vg.owner) and " + 
     " lower(vg.principal_name) = lower(?) " +
     " ) " +
     "order by type, targettype, owner, targetname "
    );


  /**
   * Returns the nested member groups of a parent group, with positions, sorted by owner and then
   * by name.
   */
  static final String s_GetGroupOfGroup = new String
    (
      "select   MemberGrpOwner,   MemberGrpName,   X,   Y " +
      "from SMP_VDN_VIEW_GROUP_GROUP " +
      "where   lower(ParentGrpName) = lower(?) and " +
      "  lower(ParentGrpOwner) = lower(?) " +
      "order by MemberGrpOwner, MemberGrpName "
    );

  /**
   * Returns the agent column of one node; binds are the node name only.
   */
  static final String s_GetAgentOfNode = new String
    (
      "select   Agent " +
      "from SMP_VDN_NODE_LIST where " +
      "  lower(Name) = lower(?) "
      );

  /**
   * Base group table, used as the `%s` source for superusers.
   */
  static final String groupTable = "SMP_VDN_GROUP_LIST";
  /**
   * Privilege view of groups; it carries a principal_name column, so it pairs with the principal
   * clause.
   */
  static final String groupView = "SMP_VIEW_VDN_PRIV_GROUP_LIST";
  /**
   * Refers to alias `g` and adds one bind, so it is valid only where the group source is aliased
   * `g`, as in the group tree and viewable-group queries.
   */
  static final String nonSuClause = " lower(g.principal_name) = lower(?) ";
  /**
   * Adds no bind, so choosing it leaves the principal bind out of the count and order.
   */
  static final String suClause = "1=1"; // a clause that's true for anyone

  /**
   * Finds every group that holds a target of the bound type directly or through nested groups. The
   * hierarchical walk starts at group_group rows whose member is a direct holder and climbs to
   * parents. For example, if A contains B and B holds target T, the direct set is {B}, the walk
   * yields A, and the union returns both as `owner:name`. The six `%s` markers are group source,
   * inner source, inner condition, union source, union condition and principal clause; the type is
   * bound twice.
   */
  static final String s_GetGroupTreeWithTargetType = new String
  (
  "select g.owner || ':' || g.Name "+
  "\"group\" " +
  "from %s g " + // group table or privilege view
  "where  g.id in ( " +
     "( select groupid from smp_vdn_group_group gg " +
       " start with membergroupid in (select gt.groupid from %s g, smp_vdn_group_target "+
                                    "gt, smp_vdn_target_list target, smp_vdn_target_type_defn ttd where "+
                                    "g.id = gt.groupid and gt.targetid = target.id and target.typeid " +
                                    "= ttd.id and lower(ttd.name) = lower(?) and (%s)) " +
       "connect by prior groupid = membergroupid) " +
       "union (select gt.groupid from %s g, smp_vdn_group_target gt, smp_vdn_target_list " +
    	        "target, smp_vdn_target_type_defn ttd where g.id = gt.groupid and "+
                "gt.targetid = target.id and target.typeid = ttd.id and " +
                "lower(ttd.name) = lower(?) and (%s))  " +
    ") " +
    "AND (%s)  " +  // super user clause or principal name clause
    "order by 1"
      
  );


  /**
   * Same climb as the typed tree query, with one more condition after each type test, giving eight
   * `%s` markers. The binds follow text order: the type, then the binds of the two inner
   * conditions, then the type again, the two union conditions, and last the principal clause.
   */
  static final String s_GetGroupTreeWithTargetTypeAndProperties = new String
    (
  "select g.owner || ':' || g.Name "+
  "\"GROUP\" " +
  "from %s g " + // group table or privilege view
  "where  g.id in ( " +
               "( select groupid from smp_vdn_group_group gg " +
       " start with membergroupid in (select gt.groupid from %s g, smp_vdn_group_target "+
        "gt, smp_vdn_target_list target, smp_vdn_target_type_defn ttd where "+
        "g.id = gt.groupid and gt.targetid = target.id and target.typeid " +
        "= ttd.id and lower(ttd.name) = lower(?) and (%s)  AND (%s)) " +
                 "connect by prior groupid = membergroupid) " +
               "union (select gt.groupid from %s g, smp_vdn_group_target gt, smp_vdn_target_list " +
                      "target, smp_vdn_target_type_defn ttd where g.id = gt.groupid and "+
                      "gt.targetid = target.id and target.typeid = ttd.id and " +
                      "lower(ttd.name) = lower(?) and (%s)  AND (%s))  " +
              ") " +
    "AND (%s)  order by 1"  // super user clause or principal name clause
      );


  /**
   * Like the typed tree query but with no type join or type binds, so its only binds come from the
   * `%s` conditions and the principal clause.
   */
  static final String s_GetGroupTreeWithProperties = new String
    (
  "select g.owner || ':' || g.Name "+
  "\"GROUP\" " +
  "from %s g " + // group table or privilege view
  "where  g.id in ( " +
               "( select groupid from smp_vdn_group_group gg " +
       " start with membergroupid in (select gt.groupid from %s g, smp_vdn_group_target "+
        "gt, smp_vdn_target_list target where "+
        "g.id = gt.groupid and gt.targetid = target.id and (%s)  AND (%s)) " +
                 "connect by prior groupid = membergroupid) " +
               "union (select gt.groupid from %s g, smp_vdn_group_target gt, smp_vdn_target_list " +
                      "target where g.id = gt.groupid and "+
                      "gt.targetid = target.id and (%s)  AND (%s))  " +
              ") " +
       "AND (%s)  order by 1"  // super user clause or principal name clause
      );


  // first parameter: privilege view or actual table,
  // second parameter: clause that is true for the super user, or a clause that
  //                   limits it to a particular principal (uses argument ?)
  static final String s_getViewableGroups = new String
      (
        "select g.owner || ':' || g.Name \"GROUP\" " +
        "from %s g " + 
        "where (%s) " +
        "order by g.owner, g.name "
      );



  /**
   * Returns agent and node for a target name in any of the listed types; the list must be
   * lower-case quoted literals.
   */
  static final String s_GetNodeAndAgentOfTarget = new String
    (
      "select   Agent,   Node  " +
      "from SMP_VDN_VIEW_TARGET_LIST " +
      "where   lower(Name) = lower(?) and " +
      "  lower(Type) IN ( %s ) "
      );

  /**
   * Returns a row only if the target has an agent, so an empty result can mean either no such
   * target or no agent.
   */
  static final String s_GetAgentOfTarget = new String
    (
     "select " +
     "  Agent " +
     "from SMP_VDN_VIEW_TARGET_LIST " +
     "where " +
     "  lower(Name) = lower(?) and " +
     "  lower(Type) = lower(?) "+
     "and Agent is not null"
     );

  /**
   * Returns id, name, description, node, TNS address, user data and agent for one target named by
   * name and type.
   */
  static final String s_GetInfoOfTarget = new String
    (
      "select " +
      " " +
      " Id, " +
      " Name, " +
	"  Description, " +
	"  Node, " +
	"  TNSaddr, " +
	"  UserData, " +
	"  Agent " +
	"from SMP_VDN_VIEW_TARGET_LIST " +
	"where " +
	"  lower(Name) = lower(?) and " +
	"  lower(Type) = lower(?) "
    );

  /**
   * Returns only the description, using the same name and type lookup.
   */
  static final String s_GetDescription = new String
    (
     "select " +
     "  Description " +
     "from SMP_VDN_VIEW_TARGET_LIST " +
     "where " +
     "  lower(Name) = lower(?) and " +
     "  lower(Type) = lower(?) "
     );

  /**
   * Unlike most lookups here, the type is matched exactly, with no lower-casing.
   */
  static final String s_GetTargetStates = new String
    (
      "select  target_name, state " +
	" from SMP_VDN_STATE " +
	" where target_type = ? "
    );

  /**
   * Together with the next query, this splits all nodes by whether the agent column is null.
   */
  static final String s_GetNodesWithAgent = new String
    (
      "select " +
	"  Name from SMP_VDN_NODE_LIST " +
	"where " +
	"  agent is not NULL order by Name "
    );

  /**
   * Nodes with no agent recorded, sorted by name.
   */
  static final String s_GetNodesWithoutAgent = new String
    (
      "select " +
	"  Name from SMP_VDN_NODE_LIST " +
	"where " +
	"  agent is NULL order by Name "
    );

  /**
   * The type names in `%s` are compared exactly, not in lower case, unlike other IN lists here.
   */
  static final String s_getTNSAddr = new String
    (
      "select TNSAddr " +
      "from smp_vdn_target_list " +
      "where lower(name) = lower(?) " +
      "and typeid in " +
      "(select id from SMP_VDN_TARGET_TYPE_DEFN where name in ( %s ))"
    );

  /**
   * Sets the flag on every target of the node at once; binds are the flag value and then the node
   * name.
   */
  static final String s_updateWithAgent = new String
    (
      "update smp_vdn_target_list set withAgent = ? " +
      "where nodeid = (select id from smp_vdn_node_list where lower(name) = lower(?))"
      );

  /**
   * Binds are the agent value and then the node name.
   */
  static final String s_updateAgentAddr = new String
    (
      "update smp_vdn_node_list set agent = ? where lower(name) = lower(?)"
      );

  /**
   * Binds are the status value and then the node name.
   */
  static final String s_updateNodeState = new String
    (
      "update smp_vdn_node_list set status = ? where lower(name) = lower(?)"
      );


  /**
   * Returns the stored status of one node.
   */
  static final String s_getNodeState = new String
    (
       "select status from smp_vdn_node_list where lower(name) = lower(?)"
       );

  /**
   * Joins target to type and node to find the status of the node that hosts the named target;
   * binds are target name and then type name.
   */
  static final String s_getNodeStateOfTarget = new String
    (
     "select status " +
     " from smp_vdn_node_list Node,  smp_vdn_target_list Target,  smp_vdn_target_type_defn Type " +
     " where lower(Target.name) = lower(?) AND " +
     " lower(Type.Name) = lower(?) AND " +
     " Type.Id = Target.TypeId AND " +
     " Node.Id = Target.NodeId "
     );


  /**
   * count(*) always returns exactly one row, giving 0 when no target has the type.
   */
  static final String s_getTargetCountOfType = new String
    (
      "select count(*) " +
      "from   SMP_VDN_VIEW_TARGET_LIST " +
      "where " +
      "  lower(type) = lower(?) "
      );

  /**
   * Removes every target whose node has the given name; the subquery must match at most one node.
   */
  static final String s_removeTargetsOnNode = new String
  (
   "delete from smp_vdn_target_list where nodeid = "+
   "(select id from smp_vdn_node_list where lower(name) = lower(?))"
  );

  /**
   * Binds are the schedule name and then the numeric target id.
   */
  static final String s_removeSchedule = new String
  (
   " delete from SMP_VDN_BLACKOUTSCHEDULE " +
   " where schedulename = ? and targetid = ?"
  );

  /**
   * An anonymous block: the first `?` receives the function result and must be registered as an
   * output parameter, while the remaining markers are the inputs in declaration order.
   */
  static final String s_createGroup = new String
    (
      "begin ? := SMP_VDN.createGroup(?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;"
    );

  /**
   * Same block form as group creation: the first marker is the returned value and the inputs
   * follow in the procedure's own parameter order.
   */
  static final String s_modifyGroup = new String
    (
      "begin ? := SMP_VDN.modifyGroup(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;"
    );

  /**
   * Same return-value-first block form, calling the member-modification routine.
   */
  static final String s_modifyGroupMembers = new String
    (
      "begin ? := SMP_VDN.modifyGroupMembers(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;"
    );

  /**
   * No column list, so the three binds must follow the table's column order.
   */
  static final String s_AddTargetType = new String
    (
      "insert into SMP_VDN_TARGET_TYPE_DEFN values( " +
	"?, " +
	"?, " +
	"? )"
    );

  /**
   * No column list, so the five binds must follow the node table's column order.
   */
  static final String s_AddNode = new String
    (
      "insert into SMP_VDN_NODE_LIST values( " +
	"?, " +
	"?, " +
	"?, " +
	"?, " +
	"? ) "
    );

  /**
   * No column list, so the nine binds must follow the target table's column order exactly.
   */
  static final String s_AddTarget = new String
    (
      "insert into SMP_VDN_TARGET_LIST values( " +
	"?, " +
	"?, " +
	"?, " +
	"?, " +
	"?, " +
	"?, " +
	"?, " +
	"?, " +
	"? ) "
    );

  /**
   * No column list, so the six binds must follow the group table's column order.
   */
  static final String s_AddGroup = new String
    (
      "insert into SMP_VDN_GROUP_LIST values( " +
	"?, " +
	"?, " +
	"?, " +
	"?, " +
	"?, " +
	"? ) "
    );

  /**
   * Four positional values without a column list.
   */
  static final String s_AddGroupToGroup = new String
    (
      "insert into SMP_VDN_GROUP_GROUP values( " +
	"?, " +
	"?, " +
	"?, " +
	"? )"
    );

  /**
   * Four positional values without a column list.
   */
  static final String s_AddTargetToGroup = new String
    (
      "insert into SMP_VDN_GROUP_TARGET values( " +
	"?, " +
	"?, " +
	"?, " +
	"? )"
    );

  /**
   * Nine positional values without a column list, in the schedule table's column order.
   */
  static final String s_insertSchedule = new String
    (
     "insert into SMP_VDN_BLACKOUTSCHEDULE values(?, ?, ?, ?, ?, ?, ?, ?, ?)"
     );

  /**
   * The type subquery is compared with `=`, so at most one type may share the lowered name; if no
   * row matches, nothing is deleted and no error is raised.
   */
  static final String s_RemoveTarget = new String
    (
      " delete from SMP_VDN_TARGET_LIST " +
      " where " +
      "   lower(Name) = lower(?) and " +
      "   TypeId = " +
      "    ( select " +
      "        Id " +
      "       from SMP_VDN_TARGET_TYPE_DEFN " +
      "      where " +
      "        lower(Name) = lower(?) ) "
    );

  /**
   * Removes a node by case-insensitive name.
   */
  static final String s_RemoveNode = new String
    (
      "delete from SMP_VDN_NODE_LIST where lower(Name) = lower(?)"
    );

  /**
   * Removes a group by name and owner.
   */
  static final String s_RemoveGroup = new String
    (
      "delete from SMP_VDN_GROUP_LIST " +
      "where lower(Name) = lower(?) and " +
	"      lower(Owner) = lower(?)"
    );

  /**
   * Keyed by numeric ids, so the group ids must be looked up first.
   */
  static final String s_RemoveGroupFromGroup = new String
    (
      "delete from SMP_VDN_GROUP_GROUP " +
      "where   GroupId = ? and " +
      "  MemberGroupId = ? "
    );

  /**
   * Keyed by numeric group and target ids.
   */
  static final String s_RemoveTargetFromGroup = new String
    (
      "delete from SMP_VDN_GROUP_TARGET " +
      "where   GroupId = ? and " +
      "  TargetId = ? "
    );

  /**
   * Removes a type by case-insensitive name.
   */
  static final String s_RemoveTargetType = new String
    (
      "delete from SMP_VDN_TARGET_TYPE_DEFN " +
      "where   lower(Name) = lower(?) "
    );

  /**
   * Reads name and owner for a group id.
   */
  static final String s_RowLockGroupList = new String
    (
      "select   Name,   Owner from SMP_VDN_GROUP_LIST " +
      "where  Id = ? "
    );

  /**
   * The id is the last bind, after the four new values.
   */
  static final String s_UpdateGroupInfo = new String
    (
      "update SMP_VDN_GROUP_LIST set " +
	"  Owner = ?, " +
	"  Description = ?, " +
	"  BackgroundFileURL = ?, " +
	"  IconSize = ? " +
	"where  Id = ? "
    );

  /**
   * Binds are x, y, then the parent and member group ids.
   */
  static final String s_UpdateGroupGroup = new String
    (
      "update SMP_VDN_GROUP_GROUP set " +
	"  x = ?, " +
	"  y = ? " +
	"where " +
	"  GroupId = ? and " +
	"  MemberGroupId = ? "
    );

  /**
   * Binds are x, y, then the group id and the target id.
   */
  static final String s_UpdateGroupTarget = new String
    (
      "update SMP_VDN_GROUP_TARGET set " +
      "  x = ?, " +
      "  y = ? " +
      "where " +
      "  GroupId = ? and " +
      "  TargetId = ? "
      );

  /**
   * Binds are the new description, then name and type.
   */
  static final String s_SetDescription = new String
    (
      "update SMP_VDN_VIEW_TARGET_LIST set " +
      "  Description = ? " +
      "where " +
      "  lower(Name) = lower(?) and " +
      "  lower(Type) = lower(?) "
      );

  /**
   * Sets status to SQL null rather than storing a value.
   */
  static final String s_clearNodeStatus = new String
    (
      "update smp_vdn_node_list set status = null where lower(name) = lower(?)"
      );

  // target types on a node, without the node type itself
  static final String s_typesUnderNode = new String
    (
      "select name from SMP_VDN_TARGET_TYPE_DEFN where " +
      " lower(name) != lower('oracle_sysman_node') and id in " +
      "(select unique(typeid) from SMP_VDN_TARGET_LIST where " +
      " nodeid = (select id from SMP_VDN_NODE_LIST where name = ?)) " +
      "order by 1"
      );

  /**
   * Binds are TNS address, user data, agent flag, then name and type; the type subquery must match
   * at most one row.
   */
  static final String s_updateTarget = new String
    (
      "update smp_vdn_target_list set tnsaddr = ?, " +
      "userData = ?, WithAgent = ? " +
      " where lower(name)  = lower(?) " +
      " and typeid =  " +
      "(select id from smp_vdn_target_type_defn where lower(name) = lower(?))"
      );

  /**
   * Binds are the flag, then name and type.
   */
  static final String s_updateTotalBlackout = new String
  (
   " update smp_vdn_target_list set totalblackout = ? " +
   " where lower(name) = lower(?) and typeid =  "+
   " (select id from smp_vdn_target_type_defn where lower(name) = lower(?))"
  );

  /**
   * FOR UPDATE locks the matched schedule row until the transaction ends, so a following update of
   * that row in the same transaction cannot be interleaved with another writer.
   */
  static final String s_lockScheduleForUpdate = new String
  (
   " select schedulename from SMP_VDN_BLACKOUTSCHEDULE " +
   " where schedulename = ? and targetid = ? for update "
  );

  /**
   * The seven new values come first and the key comes last, as the numbered markers show.
   */
  static final String s_updateSchedule = new String
  (
   " update SMP_VDN_BLACKOUTSCHEDULE set " +
   " schedulestate      = ?, " +     //1
   "schedule           = ?, " +      //2
   "start_time         = ?, " +      //3
   "end_time           = ?, " +      //4
   "duration_length    = ?, " +      //5
   "units              = ?, " +      //6
   "duration_mode      = ? " +       //7
   "where schedulename = ? and targetid = ?" //8, 9
   );

  /**
   * Returns node and type for each existing target with the same name in any listed type; type
   * names are compared exactly.
   */
  static final String s_CheckDuplicateTarget = new String
    (
      "select node,type from SMP_VDN_VIEW_TARGET_LIST where " +
      " lower(name) = lower(?) AND type in (%s)"
      );

  /**
   * An INSERT…SELECT whose binds are property name (stored lower-cased), value, target name and
   * type. If no target matches, it inserts zero rows without error.
   */
  static final String s_addTargetProperty = new String
  (
    " insert into SMP_VDN_TARGET_PROPERTIES (targetId, name, value) " +
     " select id, lower(?), ? from smp_vdn_target_list List where lower(List.name)=lower(?) " +
     "and " +
     "          List.typeId=(select id from SMP_VDN_TARGET_TYPE_DEFN Defn where " +
     "                   lower(Defn.name)=lower(?)) "
    );

  /**
   * Deletes only the properties stored against the target id itself, not those of its node.
   */
  static final String s_deleteAllTargetProperties = new String
  (
   " delete from SMP_VDN_TARGET_PROPERTIES where  targetId = " + 
    "     (select ID from SMP_VDN_TARGET_LIST List where " +
     "        lower(List.Name) = lower(?) AND "+
     "        List.typeId=(select id from SMP_VDN_TARGET_TYPE_DEFN Defn where " +
     "                 lower(Defn.name)=lower(?))) "
   );

  /** returns name, value and target id rows.
   *  Bind variables#1: Target name, #2: Target type
  */
   final static String s_getProperties = new String
   ("select " +
    "tprops.name, tprops.value, tprops.targetId from SMP_VDN_TARGET_PROPERTIES tprops, " +
    " SMP_VDN_TARGET_LIST target WHERE " +
    " (tprops.targetid=target.id OR tprops.targetid=target.nodeid) AND " +
    " lower(target.Name) = lower(?) AND " +
    " target.typeId=(select id from SMP_VDN_TARGET_TYPE_DEFN Defn where" +
    "                lower(Defn.name)= lower(?)) "
    );

  // Column indices for the getProperties query.
  final static int s_getPropertiesNameIndex = 1;
  /**
   * Matches the second selected column, value.
   */
  final static int s_getPropertiesValueIndex = 2;
  /**
   * Matches the third column, which may be the target's own id or its node's id, because the query
   * also returns node properties.
   */
  final static int s_getPropertiesIdIndex = 3; //id of the node or the target

  /** Package scope method closing a statement and ignoring any exception being thrown from the close() method.
  * @param csStmt the statement
  */
  static void  closeStatement(VdbStatement csStmt)
  {
    // Both database exceptions are traced and swallowed, so cleanup code can call this without
    // hiding an earlier error; runtime exceptions still propagate.
    try
      {
	// A null statement is a no-op.
	if(csStmt != null)
	{
	  csStmt.close();
	  csStmt = null;
	}
      }
    catch(VdbSQLException closeSQLEx_1)
      {
	VxxtTRACE.out("Caught VdbSQLException" + closeSQLEx_1.toString());
      }
    catch(VdbLostConnectionException closeSQLEx_2)
      {
	VxxtTRACE.out("Caught VdbLostConnectionException" + closeSQLEx_2.toString());
      }
  }
  /**
   * Ends a read-only transaction by committing it. A null transaction does nothing.
   */
  static void stopTransaction(VdbReadOnlyTransaction csTrans)
    throws VdnException
  {
    // Each of the three failure types is traced and then rethrown as a VdnException with code 0,
    // no message arguments, and text naming the original exception.
    try
      {
	if(csTrans != null)
	{
	  csTrans.executeCommit();
	  csTrans = null;
	}
      }
    catch(VdbSQLException csExn)
      {
	VxxtTRACE.out("Caught VdbSQLException" + csExn.toString());
	throw new VdnException(0, "VDN: VdbSQLException: " + csExn.toString(), new String[0]);
      }
    catch(VdbTransactionException csTr)
      {
	VxxtTRACE.out("Caught VdbTransactionException: " + csTr.toString());
	throw new VdnException(0, "VDN: VdbTransactionException: " + csTr.toString(), new String[0]);
      }
    catch(VdbLostConnectionException csLc)
      {
	VxxtTRACE.out("Caught VdbLostConnectionException" + csLc.toString());
	throw new VdnException(0, "VDN: VdbLostConnectionException: " + csLc.toString(), new String[0]);
      }
  }
  /**
   * Commits when success is true and rolls back otherwise. A null transaction does nothing, and
   * failures are wrapped exactly as in the read-only form.
   */
  static void stopTransaction(VdbReadWriteTransaction csTrans,boolean success)
    throws VdnException
  {
    try
      {
	if(csTrans != null)
	{
	  if(success)
	    csTrans.executeCommit();
	  else
	    csTrans.executeRollback();

	  csTrans = null;
	}
      }
    catch(VdbSQLException csExn)
      {
	VxxtTRACE.out("Caught VdbSQLException" + csExn.toString());
	throw new VdnException(0, "VDN: VdbSQLException: " + csExn.toString(), new String[0]);
      }
    catch(VdbTransactionException csTr)
      {
	VxxtTRACE.out("Caught VdbTransactionException: " + csTr.toString());
	throw new VdnException(0, "VDN: VdbTransactionException: " + csTr.toString(), new String[0]);
      }
    catch(VdbLostConnectionException csLc)
      {
	VxxtTRACE.out("Caught VdbLostConnectionException" + csLc.toString());
	throw new VdnException(0, "VDN: VdbLostConnectionException: " + csLc.toString(), new String[0]);
      }
  }
  /** Package scope method closing a session and ignoring any
   * exception being thrown from the close() method.  @param
   * csSess the session
   */
  static void  closeSession(VdbSession csSess)
  {
    // Same swallow-and-trace handling as closeStatement, so closing a session never throws these
    // database exceptions.
    try
      {
	// A null session is a no-op.
	if(csSess != null)
	{
	  csSess.close();
	  csSess = null;
	}
      }
    catch(VdbSQLException csqex)
      {
	VxxtTRACE.out("Caught VdbSQLException" + csqex.toString());
      }
    catch(VdbLostConnectionException csqrx)
      {
	VxxtTRACE.out("Caught VdbLostConnectionException" + csqrx.toString());
      }
  }
}
