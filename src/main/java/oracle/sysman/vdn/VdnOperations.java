package oracle.sysman.vdn;

import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdu.VduIsSuperUserException;
import oracle.sysman.vdu.VduNoSuchPrincipalException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;

/**
 * The interface for Target Discovery Operations. 
 *
 */
public interface VdnOperations extends oracle.sysman.vdiBaseComps.VdiManagerOperations
{	
	/**
	 * Retrieve the list of supported target types from the
	 * Target Discovery repository. These are the types that
	 * can be searched by the Target Discovery server, but not
	 * necessarily the ones that can be submitted.
	 * @see getSubmittableTargetTypes
	 *
	 * @param key The OEM key.
	 * @return The list of supported target types.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityExcpetion If perrmission error occurs.
	 */
	public java.lang.String[] getTargetTypes(VxxOEMKey key)
		throws VdnException, VxxSecurityException;

	/**
	 * Retrieve the list of submittable target types -- those that
	 * can be successfully submitted to the OMS. In this list,
	 * each type is associated with a flag indicating whether it
	 * is manually submitted or not. Viewable and manageable types
	 * are subsets of the submittable list.
	 * @see getTargetTypes
	 *
	 * @param key The OEM key.
	 * @param typesHolder The type sequence holder.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityExcpetion If perrmission error occurs.
	 */
	public void getSubmittableTargetTypes(
		VxxOEMKey key, VdnTypeOfTargetTypeSeqHolder typesHolder)
		throws VdnException, VxxSecurityException;

	/**
	 * Retrieve the list of all targets for a given target type.
	 *
	 * @param key The OEM key.
	 * @param targetType The target type.
	 * @return The target list.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityExcpetion If permission error occurs.
	 */
	public VdnTarget[] getTargets(VxxOEMKey key, String targetType)
		throws VdnException, VxxSecurityException;

	/**
	 * Retrieve the list of all targets for a number of target types.
	 *
	 * @param key The OEM key.
	 * @param targetTypes The target types.
	 * @return The target list.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityExcpetion If permission error occurs.
	 */
	public VdnTarget[] getTargetsForMultipleTypes(
		VxxOEMKey key, String[] targetTypes)
		throws VdnException, VxxSecurityException;

	/**
	 * Retrieve the list of all targets for a number of target types
	 * at a given location in the Target Discovery repository.
	 * If location is None,
	 * that means all targets in the repository are to be searched.
	 *
	 * @param key The OEM key.
	 * @param targetTypes The target types.
	 * @param location The target location.
	 * @return The target list.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityExcpetion If permission error occurs.
	 */
	public VdnTarget[] getTargetsForMultipleTypesAtLocation(
		VxxOEMKey key, String[] targetTypes, VdnTarget location)
		throws VdnException, VxxSecurityException;

	/**
	 * Given a list of target names, retrieve all the target types
	 * they may be associated with. A target may be associated
	 * with several target types. If no target names are given,
	 * all targets of all target types are retrieved.
	 *
	 * @param key The OEM key.
	 * @param targetNames The target names.
	 * @return The target type list.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityExcpetion If permission error occurs.
	 */
	public String[] getTargetTypesWithTarget(
		VxxOEMKey key, String[] targetNames)
		throws VdnException, VxxSecurityException;

	/**
	 * Given a list of target names, retrieve all the target types
	 * they may be associated with. A target may be associated
	 * with several target types. If no target names are given,
	 * all targets of all target types are retrieved.
	 *
	 * @param key The OEM key.
	 * @param targetNames The target names.
	 * @param location The target location.
	 * @return The target type list.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityExcpetion If permission error occurs.
	 */
	public String[] getTargetTypesWithTargetAtLocation(
		VxxOEMKey key, String[] targetNames, VdnTarget location)
		throws VdnException, VxxSecurityException;

	/**
	 * Retrieve the list of all targets equivalent to a particular
	 * target, in the Target Discovery repository.
	 *
	 * @param key The OEM key.
	 * @param targetName The target name.
	 * @return The target list.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityExcpetion If permission error occurs.
	 */
	public VdnTarget[] getEquivalentTargets(VxxOEMKey key, String targetName)
		throws VdnException, VxxSecurityException;

	/**
	 * Retrieve the list of all targets of a particular target type
	 * at a given location in the Target Discovery repository.
	 * If the location is an empty target,
	 * that means all targets in the repository are to be searched.
	 *
	 * @param key The OEM key.
	 * @param targetType The target type.
	 * @param location The target location.
	 * @param recursive The recursive flag.
	 * @return The target list.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityExcpetion If permission error occurs.
	 */
	public VdnTarget[] getTargetsAtLocation(
		VxxOEMKey key, String targetType,VdnTarget location,boolean recursive)
		throws VdnException, VxxSecurityException;

	/**
	 * Retrieve the list of all nodes associated with a target type.
	 *
	 * @param key The OEM key.
	 * @param nodes The nodes.
	 * @param targetType The target type.
	 * @return The node list.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityExcpetion If permission error occurs.
	 */
	public VdnTarget[] getNodesWithTargetType(
		VxxOEMKey key,VdnTarget[] nodes, String targetType)
		throws VdnException, VxxSecurityException;

	/**
	 * Retrieve the list of all targets equivalent to a particular
	 * target, at a given location in the Target Discovery repository.
	 * If the recursive flag is set, targets equivalent to the given
	 * node are also returned, along with the node itself.
	 *
	 * @param key The OEM key.
	 * @param targetName The target name.
	 * @param location Location of the target name.
	 * @param recursive Recursive flag.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityExcpetion If permission error occurs.
	 */
	public VdnTarget[] getEquivalentTargetsAtLocation(
		VxxOEMKey key, String targetName, VdnTarget location,
		boolean recursive)
		throws VdnException, VxxSecurityException;

	/**
	 * Return the list of all groups in the Target Discovery repository.
	 *
	 * @param key The OEM key.
	 * @return The groups list. Each group is represented by a 
	 * VdbCachedResultSeq with fields for
	 * GroupName, TargetType, GroupType, and TargetName. GroupName contains
	 * the name of the group. The other fields contains the attributes of 
	 * the targets in the group.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityException If permission error occurs.
	 * @exception VxxInvalidOEMKeyException If the key is null or invalid.
	 */
	public VdbCachedResultSet getGroupsDetails(VxxOEMKey key)
		throws VdnException, VxxSecurityException, VxxInvalidOEMKeyException;

	/**
	 * Retrieve the list of all groups whose names match the search
	 * parameters.
	 *
	 * @param key The OEM key.
	 * @param groupNameFilter The name filter.
	 * @return The target list of the group.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityExcpetion If the permission error occurs.
	 */
	public VdnTarget[] getGroups(VxxOEMKey key, String groupNameFilter)
		throws VdnException, VxxSecurityException;

	/**
	 * Retrieve the list of all targets and groups
	 * of a particular target type in the repository, including targets in
	 * groups; the target type is specified by a filter which controls
	 * which type(s) of targets are returned.
	 *
	 * @param key The OEM key.
	 * @param targetTypeFilter The target type filter. The "*" means
	 * all types; "%" means all SDK types.
	 * @return The target list.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityExcpetion If permission error occurs.
	 */
	public VdnTarget[] getTargetsAndGroups(
		VxxOEMKey key, String targetTypeFilter)
		throws VdnException, VxxSecurityException;

	/**
	 * Retrieve the list of all targets and groups by
	 * their properties. The type may be "*" or "%" to indicate
	 * all types or SDK types. Properties and filters are name/value
	 * lists to which targets and groups must belong. For example,
	 * an administrator might want to look for all UNIX nodes or
	 * UNIX targets (filter="*" or "%") managed by Blackout Manager
	 * (filter=[("oracle.sysman.vdn", "SDK")]).
	 *
	 * @param key The OEM key.
	 * @param targetType The target type.
	 * @param properties The filter properties. 
	 * @param filter The filter.
	 * @return The target list.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityExcpetion If getting the permission error occurs.
	 */
	public VdnTarget[] getTargetsAndGroupsWithProperties(
		VxxOEMKey key, String targetType,
		oracle.sysman.vxx.VxxNameValuePair[] properties,
		oracle.sysman.vxx.VxxNameValuePair[] filter)
		throws VdnException, VxxSecurityException;

	/**
	 * Retrieve the list of all target types on a given node,
	 * including target types equivalent to the node.
	 * If the node name is null, all target types
	 * in the repository are retrieved.
	 *
	 * @param key The OEM key.
	 * @param nodeName The node Name.
	 * @return The target type list.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityExcpetion If permission error occurs.
	 */
	public String[] getTargetTypesOnNode(
		VxxOEMKey key,String nodeName)
		throws VdnException, VxxSecurityException;

	/**
	 * Retrieve the list of all target members of a given group.
	 * For this operation, the group is taken as a virtual target,
	 * so target names refer to group names, and group members
	 * are returned as targets.
	 *
	 * @param key The OEM key.
	 * @param group The group.
	 * @return The target list.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityExcpetion If permission error occurs.
	 */
	public VdnTarget[] getGroupContents(VxxOEMKey key,VdnTarget group)
		throws VdnException, VxxSecurityException;

	/**
	 * Return the full contents of a group, hierarchically, including
	 * all targets and groups within it. Each nested group is replaced
	 * by the list of its contents (recursive) and each target is
	 * returned exactly once.
	 * (The target are identical in each call).
	 *
	 * @param key The OEM key.
	 * @param group The group.
	 * @return The targets list.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityExcpetion If permission error occurs.
	 */
	public VdnTarget[] getGroupFlattenTargets(VxxOEMKey key,VdnTarget group)
		throws VdnException, VxxSecurityException;

	/**
	 * Return all the targets in a particular target type, within
	 * a given set of groups or nodes. In particular, all targets
	 * belonging to the given group or node are returned with the
	 * given target type. Useful when the set of groups and nodes
	 * is unknown, e.g. it uses the members of a group of groups
	 * as input.
	 *
	 * @param key The OEM key.
	 * @param nodes The nodes.
	 * @param targetType The target type.
	 * @return The target list.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityExcpetion If permission error occurs.
	 */
	public VdnTarget[] flattenTargetList(
		VxxOEMKey key,VdnTarget[] nodes,String targetType)
		throws VdnException, VxxSecurityException;

	/**
	 * Set the permission access permissions (ACL) on a list of
	 * targets using a set of special targets representing the
	 * associated principal user account names. The security administrator
	 * is allowed to use a set of special targets representing
	 * user accounts whose types are in oracle.sysman.vdu.VduNameSpace::PrincipalNamespace.
	 *
	 * @param key The OEM key.
	 * @param targets The target list.
	 * @param acls The ACL's.
	 * @exception VdnException If any processing error occurs.
	 * @exception VdnNodeNotExistException If the node does not exist.
	 * @exception VxxSecurityException If permission error occurs.
	 * @exception VxxInvalidOEMKeyException If the key is invalid or null.
	 * @exception VduNoSuchPrincipalException If the principal doesnot exist.
	 * @exception VduIsSuperUserException If the targets belong to super user
	 * but user is not administrator or super user.
	 */
	public void setTargetPermissions(
		VxxOEMKey key, VdnTarget[] targets, VdnAdminACL[] acls)
		throws VdnException, VdnNodeNotExistException,
		VxxSecurityException, VxxInvalidOEMKeyException,
		VduNoSuchPrincipalException, VduIsSuperUserException;


	/**
	   Get the full permission information associated with each
	   target in a list of nodes.		
	* @param key The OEM key.  
	* @param nodeNames The node names.  
	* @param targetTypes The target types.  
	* @return Target information for each target.
	* @exception VdnException If any processing error occurs.
	* @exception VdnNodeNotExistException If the nodes does not exist.
	* @exception VxxSecurityException If permission error occurs.
	* @exception VxxInvalidOEMKeyException If the key is invalid or null.
	* @exception VduIsSuperUserException If targets belong to HOST named
	* "SUPER_USER" and user is either administrator or super user.
	*/
	public VdnTargetInfoWithACL getTargetPermissionsOnNodes(
		VxxOEMKey key, String[] nodeNames, String[] targetTypes)
		throws VdnException, VdnNodeNotExistException, 
		VxxSecurityException, VduIsSuperUserException, VxxInvalidOEMKeyException;

	/**
	 * Return the Target interface given the name and type of target.
	 *
	 * @param key The OEM key.
	 * @param target The target.
	 * @return The target object.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityExcpetion If permission error occurs.
	 */
	public VdnTarget getNode(VxxOEMKey key,VdnTarget target)
		throws VdnException, VxxSecurityException;
    
	/**
	 * Retrieve the custom user data string for the specified target.
	 *
	 * @param key The OEM key.
	 * @param target The target.
	 * @return The data string.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityExcpetion If security error occurs.
	 */
	public String getUserData(
		VxxOEMKey key,VdnTarget target)
		throws VdnException, VxxSecurityException;

	/**
	 * Retrieve the list of all targets of a particular target type
	 * in the repository.
	 * Target properties are returned as separate
	 * name and value fields of the <CODE>VtrTargetItemSeq</CODE> target structure. 
	 * Property names are retrieved from TARGET_PROP table,
	 * and values from EM_TARGET_TYPE_DEF_PROPS_E and
	 * EM_TARGET_PROPS_E views, so all properties
	 * should be retrieved regardless of whether targets are manual
	 * or Blackout Manager.
	 *
	 * @param key The OEM key.
	 * @param targetTypeFilter The target type filter. Types "*" and "%" may both be used.
	 * @return The target list.
	 * @exception VdnException If any processing error occurs.
     * @exception VxxSecurityException If permission error occurs.
	 */
	public VdnTargetItem[] getTargetItemsWithProperties(
		VxxOEMKey key,String targetTypeFilter)
		throws VdnException, VxxSecurityException;




	/**
	 * Retrieve the list of all target and groups of a particular target
	 * type in the repository.
	 * The target type may be "*" to retrieve all targets, or "%"
	 * to retrieve all (non-manually configured) SDK targets and all groups.
	 * For this operation, the group is taken as a virtual target,
	 * so target names refer to group names, and group members represent
	 * the list of all targets in the group.
	 * If you cannot handle very long group lists, please check the length of
	 * the flattened child target list and only retrieve do the flattening if
	 * it does not exceed some fixed length (e.g. 255 bytes). Very long member lists
	 * leads to memory allocation problems. If the member list is empty,
	 * please check the targets type to determine whether it is a group type.
	 *
	 * @param key The OEM key.
	 * @param targetTypeFilter The target type filter. The "*" and "%" both may be used.
	 * @return The taregt list.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityException If any permission error occurs.
	 */
	public VdnTargetItem[] getTargetsAndGroupsWithAllProperties(
		VxxOEMKey key,String targetTypeFilter)
		throws VdnException, VxxSecurityException;


	/**
	 * Retrieve the list of all targets and groups of a particular target
	 * type in the repository. The target type may be "*" or "%".
	 * Targets to be retrieved have to have a given property name
	 * and matching value (% wildcard notation).
	 * The delimiter character used to separate the names of simultaneous
	 * group members is ',' = 0x2c = 44.
	 *
	 * @param key The OEM key.
	 * @param targetTypeFilter The target type filter. The "*" and "%" both may be used.
	 * @param propertyName The property name.
	 * @param propertyValue the property value. The value pattern Contains % for wildcard or
	 * Comma-separated list, e.g. "value11%, value12%, value21%, value22%,..."
	 * @return The target list.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityException If permission error occurs.
	 */
	public VdnTargetItem[] getTargetsAndGroupsWithPropertyValue(
		VxxOEMKey key,String targetTypeFilter,
		String propertyName,String propertyValue)
		throws VdnException, VxxSecurityException;

	/**
	 * Return a list of all target data (properties) associated with a
	 * given target.
	 *
	 * @param key The OEM key.
	 * @param target The target.
	 * @return The target infomation.
	 * @exception VdnException If any processing error occurs,
	 * @exception VxxSecurityException If permission error occurs.
	 */
	public VdnTargetItem getTargetInfo(VxxOEMKey key,VdnTarget target)
		throws VdnException, VxxSecurityException;

	/**
	 * Get optional description text associated with a target.
	 *
	 * @param key The OEM key.
	 * @param target The target.
	 * @return The description.
	 * @exception VdnException If any pocessing error occurs.
	 * @exception VxxSecurityException If permission error occurs.
	 */
	public java.lang.String getDescription(VxxOEMKey key,VdnTarget target)
		throws VdnException, VxxSecurityException;

	/**
	 * Set an optional description text to annotate a target.
	 *
	 * @param key The OEM key.
	 * @param target The target.
	 * @param description The description.
	 * @exception VdnException If any pocessing error occurs.
	 * @exception VxxSecurityException If permission error occurs.
	 */
	public void setDescription(
		VxxOEMKey key,VdnTarget target,java.lang.String description)
		throws VdnException, VxxSecurityException;

	/**
	 * This call returns the list of all targets of type host in the
	 * repository. If the recursive flag is set, this returns both directly
	 * managed hosts and hosts under direct managed virtual hosts, for
	 * example.
	 *
	 * @param key The OEM key.
	 * @param recursive Recursive flag.
	 * @return The target list.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityException If permission error occurs.
	 */
	public VdnTarget[] getNodes(VxxOEMKey key, boolean recursive)
		throws VdnException, VxxSecurityException;

	/**
	 * For SDK target types (oracle_database, oracle_listener,
	 * oracle_dbsys, oracle_emd) use the SDK listener_status
	 * procedure to check if a listener is up or down. This operation
	 * forces an immediate check of the listener status (up or down)
	 * and updates the repository. If any other types are supplied,
	 * please return an error.
	 *
	 * @param key The OEM key.
	 * @param t The target.
	 * @exception VxxSecurityException If permission error occurs.
	 * @return status The status of the agent.
	 * @exception VdnException If any processing error occurs.
	 */
	public String checkListenerStatus(VxxOEMKey key,VdnTarget t)
		throws VxxSecurityException, VdnException;

	/**
	 * This call can be used to construct TNS addresses for
	 * remote connectivity to a given target. Once the target has
	 * been created, it should be possible to use this information
	 * to determine the ip address of the remote machine. The ip
	 * address is currently determined by the agent and then stored
	 * in the gindex.
	 * @param target The target.
	 * @return The address.
	 * @exception VdnException If any processing error occurs.
	 */
	public String getTNSAddress(VdnTarget target) throws VdnException;

	/**
	 * Forcibly remove a node from the repository, even if it has
	 * not yet been converted to tempNode status. This should
	 * be used only when the node to be removed is unreachable
	 * due to host down, network failure, or other failure.
	 *
	 * @param key The OEM key.
	 * @param target The target.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityException If permission error occurs.
	 */
	public void forceRemoveNode(VxxOEMKey key,VdnTarget target)
		throws VdnException, VxxSecurityException;


	/**
	 * Activate/deactivate (true/false) a total blackout.
	 *
	 * @param key The OEM key.
	 * @param target The target.
	 * @param bActivate The boolean value.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityException If permission error occurs.
	 */
	public void setTotalBlackout(
		VxxOEMKey key,VdnTarget target,boolean bActivate)
		throws VdnException, VxxSecurityException;

	/**
	 * Return true if the target is under a total blackout.
	 *
	 * @param key The OEM key.
	 * @param target The target.
	 * @return The boolean value.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityException If permission error occurs.
	 */
	public boolean underTotalBlackout(VxxOEMKey key,VdnTarget target)
		throws VdnException, VxxSecurityException;

	/**
	 * Set a given blackout mode for the target.
	 *
	 * @param key The OEM key.
	 * @param target The target.
	 * @param p Blackout period.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityException If permission error occurs.
	 */
	public void setBlackoutPeriod(
		VxxOEMKey key, VdnTarget target, 
		oracle.sysman.vdn.BlackoutPeriodStruct p)
		throws VdnException, VxxSecurityException;

	/**
	 * Get a list of all blackout periods for the target.
	 * Each period is a (from-date, duration) pair for an
	 * individual blackout.
	 *
	 * @param key The OEM key.
	 * @param target The target.
	 * @return The array of blackout periods.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityException If permission error occurs.
	 */
	public oracle.sysman.vdn.BlackoutPeriodStruct[] getBlackoutPeriod(
		VxxOEMKey key, VdnTarget target)
		throws VdnException, VxxSecurityException;

	/**
	 *  Returns true if the target is blacked out
	 *  at date/time t within the next minute.
	 *
	 * @param key The OEM key.
	 * @param target The target.
	 * @param startTime The start date/time.
	 * @param duration The duration.
	 * @return The boolean value.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityException If permission error occurs.
	 */
	public boolean isBlackedOut
		(VxxOEMKey key,VdnTarget target,long startTime, int duration)
		throws VdnException, VxxSecurityException;

	/**
	 * Retrieve contact status information for a node...
	 * we expect this to return the same information
	 * as "emctl status agent".
	 * The result structure contains a parameter that lets the
	 * user find out what this state actually means.
	 * The value of this parameter will be displayed by the
	 * Agent Status Popup when the mouse is moved over the
	 * Agent Contact Status column.
	 *
	 * The possible values are:
	 *  0 = Agent/Target detected as Running (UP).
	 *  1 = Agent/Target detected as Stopped (DOWN).
	 *  2 = Agent/Target down due to a blackout.
	 *  3 = Agent is suspended.
	 *  4 = Agent/Target is not reachable
	 *      (e.g. Agent is already in the process of stopping).
	 *  5 = Agent is in suspending mode. This state exists when user requested to suspend
	 *      but agent is still running some jobs.
	 *
	 * @param key The OEM key.
	 * @param target The target.
	 * @return The node state information.
	 * @exception VdnException If any processing error occurs.
	 * @exception VxxSecurityException If permission error occurs.
	 */
	public VdnNodeStateInfo getNodeState(VxxOEMKey key,VdnTarget target)
			throws VdnException, VxxSecurityException;

	/**
 	 * Retrieve the region information from EM_REGIONS table and the
 	 * region association information from EM_MANAGEABLE_ENTITIES table.
 	 * Request region association information from EM_ENABLE_REGIONS table for
 	 * each node and OMS listed in EM_REGIONS table.
 	 * Regions which are not associated with nodes and/or OMSes are not returned.
	 *
 	 * @param key An OEM key for any authorization-required operation.
 	 * @return The retrieved VdnRegionList.
 	 * @exception VdnException If the operation doesn't succeed.
 	 * @exception VxxSecurityException If the client is not authorized.
	 * @exception VxxInvalidOEMKeyException If an invalid OEM key is presented.
 	 * @see VdnRegionList
 	 */
	public VdnRegionList getRegionList(VxxOEMKey key)
		throws VdnException, VxxSecurityException, VxxInvalidOEMKeyException;
	
	
	/**
	 * For the input region list, 1. insert into EM_REGIONS all the new regions;
	 * 2. update EM_MANAGEABLE_ENTITIES to add new association relationship between nodes
	 * and both regions and OMSes for added regions that are associated with some nodes and OMSes;
	 * 3. update EM_MANAGEABLE_ENTITIES to remove association relationship between nodes and both
	 * OMSes and regions for regions that are to be deleted.
	 *
	 * @param key An OEM key for any authorization-required operation.
	 * @param regionList The region list info to be updated.
	 * @exception VdnException if the operation doesn't succeed.
	 * @exception VxxSecurityException if the client is not authorized. 
	 * @exception VxxInvalidOEMKeyException if an invalid OEM key is presented.
	 */
	public void updateRegionList(
			VxxOEMKey key,VdnRegionList regionList)
		throws VdnException, VxxSecurityException, VxxInvalidOEMKeyException;

	/**
	 * Checks if the target is manually configured or not. Its logic is :
	 * If the target is not in EM_PROCESSED_TARGET_TYPES then target is manually 
	 * configured. If the target is there in EM_PROCESSED_TARGET_TYPES and
	 * MOVED_TO_E has a non null value then target is a non manually configured target.
	 * If the target is there in EM_PROCESSED_TARGET_TYPES but
	 * MOVED_TO_E has a null value then target is   manually configured.
	 * @param key An OEM Key
	 * @param name Name of Target
	 * @exception VdnException if the operation cannot be executed.
	 * @exception VxxSecurityException if the client is not authorized to perform the operation. 
	 */
    public boolean isTargetManuallyConfigured(
		VxxOEMKey key, VdnTarget name)
	throws VdnException, VxxSecurityException;

}//interface
