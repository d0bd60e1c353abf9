/*
 * Serves the repository's catalogue of nodes, targets, groups, properties, regions and blackout
 * schedules through two ORB interfaces, reading and writing the SMP_VDN tables. Single reads go
 * through query, which opens an auto-commit session for each statement and returns its rows as
 * String[]. Statement text is assembled with format and marks, and binds are positional, so they
 * must be added in the order their placeholders appear. Multi-step writes share one read-write
 * transaction through execute and single and commit at the end. Removal consults the registered
 * removal listeners inside that transaction and calls the agent gateway only after the commit.
 */
package oracle.sysman.vdn;

import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdg.VdgAgentGatewayImpl;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiManagerImpl;
import oracle.sysman.vdiBaseComps.VdiNotificationException;
import oracle.sysman.vdiBaseComps.VdiOperation;
import oracle.sysman.vdu.VduIsSuperUserException;
import oracle.sysman.vdu.VduNoSuchPrincipalException;
import oracle.sysman.vdu.VduSQL;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaServiceStatus;
import oracle.sysman.vxa.VxaServiceStatusSeqHolder;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxNameValuePair;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.vxxo.VxxoName;
import oracle.sysman.vxx.vxxo.VxxoNameNotFoundException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxString;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.StringHolder;

/**
 * The target naming service ("vdn") of the management server: the nodes, the targets on them
 * (databases, listeners ...) and the groups of targets that the administrators work with, in the
 * SMP_VDN tables through the statements of VdnSql. An administrator sees the targets the
 * SMP_VDN_VIEW_PRIV_TARGET_LIST view grants him; a super administrator sees all. Nodes are
 * discovered through the agent gateway ("vdgGateway"); services that keep data about targets
 * register with addTargetRemovedListener and are told when a node's targets are removed. The
 * service also answers the clients' discovery interface ("VdnTargetDiscovery"): discovery, the
 * targets configured by hand, removal and the agents' ping.
 */
public class VdnTargetNamingService extends VdiManagerImpl implements VdnOperations, VdnTargetDiscoveryOperations
{
    /**
     * The type under which nodes are stored and passed. A node is also kept as a target of this
     * type on itself, so several methods skip or special-case rows of this type.
     */
    public static final String NODE_TYPE = "oracle_sysman_node";
    /**
     * A pseudo-type for groups, which are read through the group table and view rather than the
     * target statements. getTargets and getTargetsAtLocation branch on it, and group targets carry
     * names of the form owner:name.
     */
    public static final String GROUP_TYPE = "oracle_sysman_group";
    /** The state of a blackout schedule that setBlackoutPeriod removes. */
    public static final String REMOVED_STATE = "REMOVED";

    private static final String sql_nodeOfAgent = "select Name from SMP_VDN_NODE_LIST where lower(Agent) = lower(?)";
    /**
     * Lists the name and type of every target on a node, with the node matched case-insensitively.
     * It is used both to expand a node before removal and to build the permission grid, and its
     * rows can include the node's own entry.
     */
    private static final String sql_targetsOfNode = "select Name, Type from SMP_VDN_VIEW_TARGET_LIST where lower(Node) = lower(?)";
    /**
     * Binds principal, type and name in that order; sees() treats any returned row as meaning the
     * view grants the administrator the target.
     */
    private static final String sql_seesTarget = "select Name from SMP_VDN_VIEW_PRIV_TARGET_LIST where lower(principal_name) = lower(?) "
        + "and lower(Type) = lower(?) and lower(Name) = lower(?)";
    /**
     * The region reads are ordered by name, so getRegionList returns regions, node assignments and
     * server assignments sorted.
     */
    private static final String sql_regions = "select region_name from SMP_VDN_REGION_LIST order by region_name";
    private static final String sql_nodeRegions = "select node_name, region_name from SMP_VDN_NODE_REGION order by node_name";
    private static final String sql_omsRegions = "select oms_name, region_name from SMP_VDN_OMS_REGION order by oms_name";
    private static final String sql_addRegion = "insert into SMP_VDN_REGION_LIST (region_name) values (?)";
    private static final String sql_delRegion = "delete from SMP_VDN_REGION_LIST where region_name = ?";
    /**
     * The two assignment tables are emptied wholesale and refilled, so updateRegionList must be
     * given the complete node and server lists, not only the changes.
     */
    private static final String sql_delNodeRegions = "delete from SMP_VDN_NODE_REGION";
    private static final String sql_addNodeRegion = "insert into SMP_VDN_NODE_REGION (node_name, region_name) values (?, ?)";
    private static final String sql_delOmsRegions = "delete from SMP_VDN_OMS_REGION";
    private static final String sql_addOmsRegion = "insert into SMP_VDN_OMS_REGION (oms_name, region_name) values (?, ?)";
    /**
     * Drops every privilege row of one principal on the security object whose name is the bound
     * string. setTargetPermissions binds the target's numeric id as that name, the same name under
     * which it registers the object.
     */
    private static final String sql_targetPrivileges =
        "delete from SMP_VDU_PRIVILEGE_TABLE where principal_oid = ? and object_oid in " +
        "(select object_id from SMP_VDU_OBJECTS_TABLE where type = 'TARGET' and object_name = ?)";

    /** The owner under which targets are registered as objects of the security service. */
    private static final String TARGET_OBJECT_OWNER = "OEM";

    /**
     * The tie objects and the names the ORB gave them in exportServices, kept so that stopService
     * can deregister what was registered.
     */
    private _tie_Vdn m_tieObj = null;
    private VxxoName m_vxxoName = null;
    private _tie_VdnTargetDiscovery m_discoveryTie = null;
    private VxxoName m_discoveryName = null;

    /** Names of the services to tell when targets are removed (VdnTargetRemovedInterface). */
    private Vector m_targetRemovedListeners = new Vector();

    public VdnTargetNamingService()
    {
        // The collection service receives a reference to this same Vector, not a copy, while the
        // service is being constructed.
        VdnCollectionService.addTargetRemovedListener(m_targetRemovedListeners);
    }

    //------------------------------------------------------------------ service

    public boolean exportServices()
    {
        // Registers the main tie under "Vdn" and the discovery tie under "VdnTargetDiscovery". Any
        // failure is traced and reported as false; a tie registered before the failure stays
        // registered, with its name kept in the field.
        try
        {
            m_tieObj = new _tie_Vdn(this);
            m_vxxoName = VxaAppServer.ORB().register("Vdn", m_tieObj);
            m_discoveryTie = new _tie_VdnTargetDiscovery(this);
            m_discoveryName = VxaAppServer.ORB().register("VdnTargetDiscovery", m_discoveryTie);
            return true;
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
            return false;
        }
    }

    public void stopService()
    {
        super.stopService();
        // A name the ORB no longer knows is ignored so that shutdown continues. The names are
        // cleared afterwards, so a second stop finds nothing to deregister.
        try
        {
            if (m_vxxoName != null && m_tieObj != null)
                VxaAppServer.ORB().deregister(m_vxxoName, m_tieObj);
            if (m_discoveryName != null && m_discoveryTie != null)
                VxaAppServer.ORB().deregister(m_discoveryName, m_discoveryTie);
        }
        catch (VxxoNameNotFoundException e)
        {
        }
        m_vxxoName = null;
        m_discoveryName = null;
    }

    public void killService()
    {
        stopService();
    }

    public boolean status(Locale locale, VxaServiceStatusSeqHolder statuses)
    {
        // Reports no sub-service statuses, using an empty array rather than null, and always
        // succeeds.
        statuses.value = new VxaServiceStatus[0];
        return true;
    }

    public String displayableName(Locale locale)
    {
        return "Target Naming Service";
    }

    protected String getName()
    {
        return "vdn";
    }

    protected VdiAddressedNotification processNotification(VdbTransactionSession session, VdbReadWriteTransaction trans,
                                                           VdiAddressedNotification notification)
        throws VdiNotificationException, VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // Addressed notifications are handed back unchanged; this service does no work on them.
        return notification;
    }

    protected boolean processOperation(VdbTransactionSession session, VdbReadWriteTransaction trans, VdiOperation operation)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // No queued operation is handled here, and every one is reported as not processed.
        return false;
    }

    /**
     * Registers a service (by its name in the server, implementing VdnTargetRemovedInterface) to
     * be told when targets are removed.
     */
    public void addTargetRemovedListener(String serviceName)
    {
        // contains compares with String.equals, so a name that differs only in case is added as a
        // second listener, and remove then calls each entry.
        if (!m_targetRemovedListeners.contains(serviceName))
            m_targetRemovedListeners.addElement(serviceName);
    }

    //------------------------------------------------------------------ target types

    public String[] getTargetTypes(VxxOEMKey key) throws VdnException, VxxSecurityException
    {
        checkKey(key);
        // Super administrators get every type; others get only the types of targets their view
        // grants, with the username as the single bind. Both statements return two columns, and
        // the type name is read from the second.
        Vector rows = isSuperUser(key) ? query(VdnSql.s_GetTargetTypes, new Object[0], 2)
                                       : query(VdnSql.s_GetTargetTypesForUser, new Object[] { key.username }, 2);
        return column(rows, 2);
    }

    /**
     * The target types the key's administrator can submit jobs and events against: those of the
     * targets it sees that are served by an agent.
     */
    public void getSubmittableTargetTypes(VxxOEMKey key, VdnTypeOfTargetTypeSeqHolder types)
        throws VdnException, VxxSecurityException
    {
        checkKey(key);
        // Each row is a target served by an agent, with its type in the second column. Each type
        // is kept once, in order of first appearance, compared case-sensitively.
        Vector rows = query(VdnSql.s_GetAllTargetsWithAgent, new Object[] { key.username }, 2);
        Vector out = new Vector();
        for (int i = 0; i < rows.size(); i++)
        {
            String type = ((String[]) rows.elementAt(i))[1];
            if (!out.contains(type))
                out.addElement(type);
        }
        types.value = strings(out);
    }

    public String[] getTargetTypesWithTarget(VxxOEMKey key, String[] targetNames)
        throws VdnException, VxxSecurityException
    {
        return targetTypesWithTarget(key, targetNames, null);
    }

    public String[] getTargetTypesWithTargetAtLocation(VxxOEMKey key, String[] targetNames, VdnTarget location)
        throws VdnException, VxxSecurityException
    {
        return targetTypesWithTarget(key, targetNames, location);
    }

    private String[] targetTypesWithTarget(VxxOEMKey key, String[] names, VdnTarget location)
        throws VdnException, VxxSecurityException
    {
        checkKey(key);
        // Bind order follows the placeholders of the filled statement: the names first, then the
        // username for non-super administrators, then the node name when a location is given. For
        // names {"a","b"}, marks gives "lower(?), lower(?)", and nameClause becomes lower(Name) IN
        // (lower(?), lower(?)).
        Vector binds = new Vector();
        String nameClause = "lower(Name) IN (" + marks(names, binds, true) + ")";
        String sql;
        if (isSuperUser(key))
        {
            // For super administrators, replace turns lower(Name) into lower(Target.Name), and the
            // optional node clause matches the node id by name. The super-user statement's four
            // slots take "", the names, the node clause and "".
            String atNode = location == null ? "" : " AND Target.NodeId = (select Id from SMP_VDN_NODE_LIST where lower(Name) = lower(?))";
            if (location != null)
                binds.addElement(location.name);
            sql = format(VdnSql.s_GetTargetTypesWithTargetForSuperUser,
                         new String[] { "", nameClause.replace("Name", "Target.Name"), atNode, "" });
        }
        else
        {
            // The username is bound after the names here, so the non-super statement must place
            // its names slot before its username placeholder.
            binds.addElement(key.username);
            if (location != null)
                binds.addElement(location.name);
            sql = format(VdnSql.s_GetTargetTypesWithTarget,
                         new String[] { nameClause, location == null ? "" : "AND lower(Node) = lower(?)" });
        }
        return column(query(sql, binds.toArray(), 1), 1);
    }

    public String[] getTargetTypesOnNode(VxxOEMKey key, String nodeName) throws VdnException, VxxSecurityException
    {
        checkKey(key);
        // The node name is the only bind, and the types are read from the single-column result.
        return column(query(VdnSql.s_typesUnderNode, new Object[] { nodeName }, 1), 1);
    }

    //------------------------------------------------------------------ targets

    public VdnTarget[] getTargets(VxxOEMKey key, String targetType) throws VdnException, VxxSecurityException
    {
        checkKey(key);
        return getTargets(key.username, targetType);
    }

    /** The targets of the type the administrator sees. */
    public VdnTarget[] getTargets(String username, String targetType) throws VdnException
    {
        // Groups are not in the target tables, so the group type is answered by groups(). Any
        // other type fills the statement's slot with lower(?) and binds username and then type;
        // the names come back in column one.
        if (GROUP_TYPE.equals(targetType))
            return groups(username, null);
        Vector rows = query(format(VdnSql.s_GetTargetsOfType, new String[] { "lower(?)" }), new Object[] { username, targetType }, 1);
        return targets(rows, 1, targetType);
    }

    public VdnTarget[] getTargetsForMultipleTypes(VxxOEMKey key, String[] targetTypes) throws VdnException, VxxSecurityException
    {
        return targetsForTypes(key, targetTypes, null);
    }

    public VdnTarget[] getTargetsForMultipleTypesAtLocation(VxxOEMKey key, String[] targetTypes, VdnTarget location)
        throws VdnException, VxxSecurityException
    {
        return targetsForTypes(key, targetTypes, location);
    }

    private VdnTarget[] targetsForTypes(VxxOEMKey key, String[] types, VdnTarget location) throws VdnException, VxxSecurityException
    {
        checkKey(key);
        Vector binds = new Vector();
        String sql;
        // Binds follow placeholder order. For super administrators that is the types and then the
        // node name; for others it is the username, the types and then the node name.
        if (isSuperUser(key))
        {
            String typeClause = "lower(Type.Name) IN (" + marks(types, binds, true) + ")";
            String atNode = "";
            if (location != null)
            {
                atNode = " AND Target.NodeId = (select Id from SMP_VDN_NODE_LIST where lower(Name) = lower(?))";
                binds.addElement(location.name);
            }
            sql = format(VdnSql.s_GetTargetsForMultipleTypesSuperUser, new String[] { "", typeClause, atNode, "" });
        }
        else
        {
            binds.addElement(key.username);
            String typeClause = "lower(Type) IN (" + marks(types, binds, true) + ")";
            String atNode = "";
            if (location != null)
            {
                atNode = " AND lower(Node) = lower(?)";
                binds.addElement(location.name);
            }
            sql = format(VdnSql.s_GetTargetsForMultipleTypes, new String[] { typeClause, atNode });
        }
        // Both statements return the type in column one and the name in column two, hence
        // VdnTarget(r[1], r[0]), whose constructor takes name then type.
        Vector rows = query(sql, binds.toArray(), 2);
        VdnTarget[] out = new VdnTarget[rows.size()];
        for (int i = 0; i < out.length; i++)
        {
            String[] r = (String[]) rows.elementAt(i);
            out[i] = new VdnTarget(r[1], r[0]);
        }
        return out;
    }

    /** Targets of the type: the same as getTargets, as equivalent types are stored as one type. */
    public VdnTarget[] getEquivalentTargets(VxxOEMKey key, String targetType) throws VdnException, VxxSecurityException
    {
        return getTargets(key, targetType);
    }

    public VdnTarget[] getTargetsAtLocation(VxxOEMKey key, String targetType, VdnTarget location, boolean recursive)
        throws VdnException, VxxSecurityException
    {
        checkKey(key);
        return getTargetsAtLocation(key.username, targetType, location, recursive);
    }

    /**
     * The targets of the type (all types when it is null or empty) on a node, or in a group (its
     * subgroups too when recursive), or at the default location, that the administrator sees.
     */
    public VdnTarget[] getTargetsAtLocation(String username, String targetType, VdnTarget location, boolean recursive)
        throws VdnException
    {
        boolean anyType = targetType == null || targetType.length() == 0;
        // A group location is expanded through groupMembers, recursively when asked. Subgroup
        // entries are dropped, types are compared case-insensitively, and each remaining member
        // costs one sees() query unless username is null.
        if (GROUP_TYPE.equals(location.type))
        {
            Vector out = new Vector();
            groupMembers(location, recursive, out, new Vector());
            Vector visible = new Vector();
            for (int i = 0; i < out.size(); i++)
            {
                VdnTarget t = (VdnTarget) out.elementAt(i);
                if (!GROUP_TYPE.equals(t.type) && (anyType || t.type.equalsIgnoreCase(targetType)) && sees(username, t))
                    visible.addElement(t);
            }
            return targetArray(visible);
        }
        // the default location (no name, the clients' type "null"): the targets of the type that
        // the agents discovered, and those added by hand too when recursive
        if (location.name.length() == 0 && !anyType)
            return targets(query(format(recursive ? VdnSql.s_GetTargetsOfType : VdnSql.s_GetTargetsOfTypeWithAgent,
                                        new String[] { "lower(?)" }), new Object[] { username, targetType }, 1), 1, targetType);
        // Any other location resolves to a node: a node names itself, and a target is replaced by
        // the node it sits on. Asking at a database's location therefore lists the targets on that
        // database's node.
        String node = NODE_TYPE.equals(location.type) ? location.name : getNode(location).name;
        if (anyType)
        {
            // With no type filter, the statement is bound with username and node and returns a
            // name and a type per row, covering every type on the node.
            Vector rows = query(VdnSql.s_GetAllTargetsOnNode, new Object[] { username, node }, 2);
            VdnTarget[] out = new VdnTarget[rows.size()];
            for (int i = 0; i < out.length; i++)
            {
                String[] r = (String[]) rows.elementAt(i);
                out[i] = new VdnTarget(r[0], r[1]);
            }
            return out;
        }
        // Binds username, type and node in that order. The single-column result is typed with the
        // requested type as the caller spelled it.
        Vector rows = query(format(VdnSql.s_GetTargetsOfTypeOnNode, new String[] { "lower(?)" }),
                            new Object[] { username, targetType, node }, 1);
        return targets(rows, 1, targetType);
    }

    public VdnTarget[] getEquivalentTargetsAtLocation(VxxOEMKey key, String targetType, VdnTarget location, boolean recursive)
        throws VdnException, VxxSecurityException
    {
        return getTargetsAtLocation(key, targetType, location, recursive);
    }

    public VdnTarget[] getNodesWithTargetType(VxxOEMKey key, VdnTarget[] nodes, String targetType)
        throws VdnException, VxxSecurityException
    {
        checkKey(key);
        // An empty node list returns at once, because marks would otherwise put no placeholders at
        // all into the statement's node slot.
        if (nodes.length == 0)
            return new VdnTarget[0];
        Vector binds = new Vector();
        binds.addElement(key.username);
        binds.addElement(targetType);
        String[] names = new String[nodes.length];
        for (int i = 0; i < nodes.length; i++)
            names[i] = nodes[i].name;
        // Binds are username, type and then one lowercased placeholder per node. The result names
        // those given nodes that carry the type, returned as node targets.
        String sql = format(VdnSql.s_GetTargetsOfTypeOnMultipleNodes, new String[] { marks(names, binds, true) });
        return targets(query(sql, binds.toArray(), 1), 1, NODE_TYPE);
    }

    public VdnTarget[] getNodes(VxxOEMKey key, boolean flatten) throws VdnException, VxxSecurityException
    {
        checkKey(key);
        // Nodes with an agent come first, and flatten appends those configured without one, so the
        // unflattened list omits nodes added by hand.
        Vector rows = query(VdnSql.s_GetNodesWithAgent, new Object[0], 1);
        if (flatten)
            rows.addAll(query(VdnSql.s_GetNodesWithoutAgent, new Object[0], 1));
        return targets(rows, 1, NODE_TYPE);
    }

    public VdnTarget getNode(VxxOEMKey key, VdnTarget target) throws VdnException, VxxSecurityException
    {
        checkKey(key);
        return getNode(target);
    }

    /** The node the target is on (a node is on itself). */
    public VdnTarget getNode(VdnTarget target) throws VdnException
    {
        if (NODE_TYPE.equals(target.type))
            return new VdnTarget(target.name, NODE_TYPE);
        // A target that is not stored raises notFound rather than returning null; otherwise the
        // node name comes from the first row.
        Vector rows = query(VdnSql.s_GetNodeOfTargetInType, new Object[] { target.name, target.type }, 1);
        if (rows.isEmpty())
            throw notFound(target);
        return new VdnTarget(((String[]) rows.elementAt(0))[0], NODE_TYPE);
    }

    /** The node the target is on, read inside the caller's transaction. */
    public VdnTarget getNode(VdbTransactionSession session, VdbReadWriteTransaction trans, VdnTarget target)
        throws VdnException
    {
        // Performs the same lookup as getNode(VdnTarget), but in the caller's read-write
        // transaction, so it sees rows that the transaction wrote and has not yet committed.
        // Database failures become VdnException with code 0, and the statement is always closed.
        if (NODE_TYPE.equals(target.type))
            return new VdnTarget(target.name, NODE_TYPE);
        VdbStatement stmt = null;
        try
        {
            stmt = session.createStatement(VdnSql.s_GetNodeOfTargetInType);
            stmt.bindParameter(target.name);
            stmt.bindParameter(target.type);
            VdbResultSet rs = trans.executeQuery(stmt);
            if (!rs.next())
                throw notFound(target);
            return new VdnTarget(rs.getString(1), NODE_TYPE);
        }
        catch (VdbSQLException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        catch (VdbTransactionException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    public String getUserData(VxxOEMKey key, VdnTarget target) throws VdnException, VxxSecurityException
    {
        checkKey(key);
        // Index 5 of info() is the user data, which is already "" when the column is null.
        return info(target)[5];
    }

    public String getTNSAddress(VdnTarget target) throws VdnException
    {
        // Binds the name first and then the type through marks without lower(), so the type is
        // compared as given. The first column of the first row is the address, and no row means
        // the target is unknown.
        Vector binds = new Vector();
        binds.addElement(target.name);
        String sql = format(VdnSql.s_getTNSAddr, new String[] { marks(new String[] { target.type }, binds, false) });
        Vector rows = query(sql, binds.toArray(), 1);
        if (rows.isEmpty())
            throw notFound(target);
        return ((String[]) rows.elementAt(0))[0];
    }

    public String getDescription(VxxOEMKey key, VdnTarget target) throws VdnException, VxxSecurityException
    {
        checkKey(key);
        Vector rows = query(VdnSql.s_GetDescription, new Object[] { target.name, target.type }, 1);
        if (rows.isEmpty())
            throw notFound(target);
        String description = ((String[]) rows.elementAt(0))[0];
        return description == null ? "" : description;
    }

    public void setDescription(VxxOEMKey key, VdnTarget target, String description) throws VdnException, VxxSecurityException
    {
        checkKey(key);
        update(VdnSql.s_SetDescription, new Object[] { description, target.name, target.type });
    }

    public VdnTargetItem getTargetInfo(VxxOEMKey key, VdnTarget target) throws VdnException, VxxSecurityException
    {
        checkKey(key);
        // Each property row carries the id of its owner in column three. Rows owned by the
        // target's own id (info[0]) are target properties, and all others are taken as node
        // properties.
        String[] info = info(target);
        Vector props = query(VdnSql.s_getProperties, new Object[] { target.name, target.type }, 3);
        Vector targetProps = new Vector();
        Vector nodeProps = new Vector();
        for (int i = 0; i < props.size(); i++)
        {
            String[] r = (String[]) props.elementAt(i);
            (r[2].equals(info[0]) ? targetProps : nodeProps).addElement(new VxxNameValuePair(r[0], r[1]));
        }
        // info[3], info[4] and info[5] are the node, the TNS address and the user data, each
        // already turned from null into "".
        return new VdnTargetItem(target.type, target.name, info[3], info[4], info[5], pairs(targetProps), pairs(nodeProps));
    }

    public VdnTargetItem[] getTargetItemsWithProperties(VxxOEMKey key, String targetType) throws VdnException, VxxSecurityException
    {
        checkKey(key);
        Vector binds = new Vector();
        // The statement's slot takes a type filter with one bind. Visibility is left to
        // targetItems, which drops targets that a non-super administrator does not see.
        String sql = format(VdnSql.s_GetTargetsOfTypeWithAllProperties,
                            new String[] { "lower(type) = lower(?)" });
        binds.addElement(targetType);
        return targetItems(key, query(sql, binds.toArray(), 7));
    }

    public VdnTargetItem[] getTargetsAndGroupsWithAllProperties(VxxOEMKey key, String targetType)
        throws VdnException, VxxSecurityException
    {
        checkKey(key);
        // A null or empty type selects every target with its properties; otherwise this runs the
        // same typed statement as getTargetItemsWithProperties. Either way each row has seven
        // columns.
        Vector rows = (targetType == null || targetType.length() == 0)
            ? query(VdnSql.s_GetTargetsWithAllProperties, new Object[0], 7)
            : query(format(VdnSql.s_GetTargetsOfTypeWithAllProperties, new String[] { "lower(type) = lower(?)" }),
                    new Object[] { targetType }, 7);
        Vector items = new Vector();
        VdnTargetItem[] targets = targetItems(key, rows);
        for (int i = 0; i < targets.length; i++)
            items.addElement(targets[i]);
        // Groups are appended after the targets. They carry no node, address, user data or
        // properties, so those are empty strings and empty arrays.
        VdnTarget[] groups = groups(key.username, null);
        for (int i = 0; i < groups.length; i++)
            items.addElement(new VdnTargetItem(GROUP_TYPE, groups[i].name, "", "", "", new VxxNameValuePair[0], new VxxNameValuePair[0]));
        VdnTargetItem[] out = new VdnTargetItem[items.size()];
        items.copyInto(out);
        return out;
    }

    public VdnTargetItem[] getTargetsAndGroupsWithPropertyValue(VxxOEMKey key, String targetType, String propertyName,
                                                                String propertyValue)
        throws VdnException, VxxSecurityException
    {
        // Matching runs in memory on the merged list: the name matches case-insensitively, the
        // value exactly, and a null value matches any value. Groups have no properties, so they
        // never appear in this result.
        VdnTargetItem[] all = getTargetsAndGroupsWithAllProperties(key, targetType);
        Vector out = new Vector();
        for (int i = 0; i < all.length; i++)
        {
            if (hasProperty(all[i].targetProperties, propertyName, propertyValue)
                || hasProperty(all[i].nodeProperties, propertyName, propertyValue))
                out.addElement(all[i]);
        }
        VdnTargetItem[] result = new VdnTargetItem[out.size()];
        out.copyInto(result);
        return result;
    }

    public VdnTarget[] getTargetsAndGroupsWithProperties(VxxOEMKey key, String targetType, VxxNameValuePair[] targetProperties,
                                                         VxxNameValuePair[] nodeProperties)
        throws VdnException, VxxSecurityException
    {
        checkKey(key);
        Vector binds = new Vector();
        binds.addElement(key.username);
        // The clause starts from 1=1 so that every property can be appended with AND, whether or
        // not others precede it. Each property adds a name bind and a value bind, so one target
        // property and one node property give four binds after the username.
        StringBuffer props = new StringBuffer("1=1");
        for (int i = 0; targetProperties != null && i < targetProperties.length; i++)
        {
            props.append(" AND").append(VdnSql.s_targetPropExistsClause);
            binds.addElement(targetProperties[i].name);
            binds.addElement(targetProperties[i].value);
        }
        for (int i = 0; nodeProperties != null && i < nodeProperties.length; i++)
        {
            props.append(" AND").append(VdnSql.s_nodePropExistsClause);
            binds.addElement(nodeProperties[i].name);
            binds.addElement(nodeProperties[i].value);
        }
        Vector out = new Vector();
        if (targetType == null || targetType.length() == 0)
        {
            Vector rows = query(format(VdnSql.s_GetTargetsWithProperties, new String[] { props.toString() }), binds.toArray(), 1);
            for (int i = 0; i < rows.size(); i++)
                out.addElement(new VdnTarget(((String[]) rows.elementAt(i))[0], ""));
        }
        else
        {
            // The typed statement places the type before the property clause, so the binds are
            // rebuilt as username, type, and then the property binds copied from binds without its
            // leading username.
            Vector typeBinds = new Vector();
            typeBinds.addElement(key.username);
            String typeMarks = marks(new String[] { targetType }, typeBinds, true);
            typeBinds.addAll(binds.subList(1, binds.size()));
            Vector rows = query(format(VdnSql.s_GetTargetsOfTypeWithProperties, new String[] { typeMarks, props.toString() }),
                                typeBinds.toArray(), 1);
            for (int i = 0; i < rows.size(); i++)
                out.addElement(new VdnTarget(((String[]) rows.elementAt(i))[0], targetType));
        }
        // Groups are appended to every answer without being checked against the requested
        // properties.
        VdnTarget[] groups = groups(key.username, null);
        for (int i = 0; i < groups.length; i++)
            out.addElement(groups[i]);
        return targetArray(out);
    }

    //------------------------------------------------------------------ groups

    public VdbCachedResultSet getGroupsDetails(VxxOEMKey key) throws VdnException, VxxSecurityException, VxxInvalidOEMKeyException
    {
        checkKey(key);
        VdbAutoCommitSession session = null;
        try
        {
            // Super administrators read the group table with no binds; others read the group view
            // restricted by nonSuClause, with the username as its only bind. Rows are ordered by
            // owner and then name.
            session = sessionService.getAutoCommitSession();
            String[] binds = isSuperUser(key) ? new String[0] : new String[] { key.username };
            String sql = "select g.Owner, g.Name, g.Description from "
                + (isSuperUser(key) ? VdnSql.groupTable + " g" : VdnSql.groupView + " g where" + VdnSql.nonSuClause)
                + " order by g.Owner, g.Name";
            VdbCachedResultSet rs = session.executeCachedQueryWithBinds(sql, binds);
            // The cached result set is registered against the key before it is returned, and the
            // session is released in finally on every path.
            registerResource(key, rs);
            return rs;
        }
        catch (VdbSQLException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        finally
        {
            if (session != null)
                sessionService.releaseSession(session);
        }
    }

    /** The groups the administrator sees, as targets named "owner:name". */
    public VdnTarget[] getGroups(VxxOEMKey key, String groupType) throws VdnException, VxxSecurityException
    {
        checkKey(key);
        // Super administrators get every group, and others get the groups the group view grants
        // them.
        return isSuperUser(key) ? groups(null, null) : groups(key.username, null);
    }

    public VdnTarget[] getTargetsAndGroups(VxxOEMKey key, String targetType) throws VdnException, VxxSecurityException
    {
        checkKey(key);
        Vector out = new Vector();
        // A null, empty or literal "null" type means every type the administrator sees. Groups
        // come from getGroups, so a super administrator gets all of them.
        VdnTarget[] targets = (targetType == null || targetType.length() == 0 || "null".equals(targetType))
            ? allTargets(key.username) : getTargets(key.username, targetType);
        for (int i = 0; i < targets.length; i++)
            out.addElement(targets[i]);
        VdnTarget[] groups = getGroups(key, null);
        for (int i = 0; i < groups.length; i++)
            out.addElement(groups[i]);
        return targetArray(out);
    }

    public VdnTarget[] getGroupContents(VxxOEMKey key, VdnTarget group) throws VdnException, VxxSecurityException
    {
        checkKey(key);
        Vector out = new Vector();
        // Lists direct members only, subgroups included as group targets; repeated rows are kept.
        groupMembers(group, false, out, new Vector());
        return targetArray(out);
    }

    /** The targets (not groups) of a group and of its subgroups. */
    public VdnTarget[] getGroupFlattenTargets(VxxOEMKey key, VdnTarget group) throws VdnException, VxxSecurityException
    {
        checkKey(key);
        Vector all = new Vector();
        // Walks every nested group, then drops subgroup entries and keeps each target once,
        // compared case-insensitively, because a target found in two subgroups is reported once
        // for each.
        groupMembers(group, true, all, new Vector());
        Vector out = new Vector();
        for (int i = 0; i < all.size(); i++)
        {
            VdnTarget t = (VdnTarget) all.elementAt(i);
            if (!GROUP_TYPE.equals(t.type) && !contains(out, t))
                out.addElement(t);
        }
        return targetArray(out);
    }

    /**
     * The targets of the type that the list names: groups are flattened, nodes give their
     * targets of the type, other targets of the type stand for themselves.
     */
    public VdnTarget[] flattenTargetList(VxxOEMKey key, VdnTarget[] targets, String forType)
        throws VdnException, VxxSecurityException
    {
        checkKey(key);
        Vector out = new Vector();
        for (int i = 0; i < targets.length; i++)
        {
            VdnTarget t = targets[i];
            VdnTarget[] found;
            // The condition reads GROUP or (NODE and forType is not NODE). Groups are always
            // expanded, nodes are expanded to their targets of forType, and a node requested as a
            // node stands for itself. Expansion goes through getTargetsAtLocation recursively, so
            // visibility applies, and results are merged without duplicates across the whole list.
            if (GROUP_TYPE.equals(t.type) || NODE_TYPE.equals(t.type) && !NODE_TYPE.equals(forType))
                found = getTargetsAtLocation(key.username, forType, t, true);
            else
                found = t.type.equalsIgnoreCase(forType) ? new VdnTarget[] { t } : new VdnTarget[0];
            for (int j = 0; j < found.length; j++)
                if (!contains(out, found[j]))
                    out.addElement(found[j]);
        }
        return targetArray(out);
    }

    //------------------------------------------------------------------ permissions

    /**
     * Sets the permissions of administrators on targets: a non-zero permission grants the
     * administrator access to the target, zero takes it away. Super administrators have access
     * to all targets and cannot be given or refused it.
     */
    public void setTargetPermissions(VxxOEMKey key, VdnTarget[] targets, VdnAdminACL[] acls)
        throws VdnException, VdnNodeNotExistException, VxxSecurityException, VxxInvalidOEMKeyException,
               VduNoSuchPrincipalException, VduIsSuperUserException
    {
        checkKey(key);
        // Only super administrators may change permissions; anyone else gets a
        // VxxSecurityException.
        checkSuperUser(key);
        VdbTransactionSession session = sessionService.getTransactionSession();
        VdbReadWriteTransaction trans = null;
        try
        {
            // Every change happens in one transaction, so a super-user or unknown-principal
            // failure for a later administrator also undoes the grants already made for earlier
            // ones.
            trans = session.startReadWriteTransaction();
            for (int a = 0; a < acls.length; a++)
            {
                // Names are upper-cased here, matching how principalId looks principals up.
                String user = acls[a].userName.toUpperCase();
                // The first column of the super-user query is parsed as a count, and a count above
                // zero means the administrator is a super administrator and is refused.
                if (Integer.parseInt(((String[]) query(VduSQL.sql_isSuperUser, new Object[] { "OEM_USER", user }, 1).elementAt(0))[0].trim()) > 0)
                    throw new VduIsSuperUserException(user);
                int principal = principalId(session, trans, user);
                for (int t = 0; t < targets.length; t++)
                {
                    String targetId = String.valueOf(targetId(session, trans, targets[t]));
                    // The principal's existing privileges on the target are always deleted first.
                    // A zero permission therefore leaves none, and a non-zero one replaces rather
                    // than adds.
                    execute(session, trans, sql_targetPrivileges, new Object[] { new Integer(principal), targetId });
                    if (acls[a].permissions != 0)
                    {
                        // A target must be a registered security object before it can be granted.
                        // It is registered once, under TARGET_OBJECT_OWNER, with its id as its
                        // name.
                        if (objectExists(session, trans, targetId) == false)
                            execute(session, trans, VduSQL.sql_registerObject, new Object[] { "TARGET", TARGET_OBJECT_OWNER, targetId });
                        execute(session, trans, VduSQL.sql_grantPrivilege,
                                new Object[] { String.valueOf(acls[a].permissions), "OEM_USER", user, "TARGET", TARGET_OBJECT_OWNER, targetId });
                    }
                }
            }
            // trans is set to null once the commit succeeds. The finally block passes it to
            // forceTransactionRollback, which then gets null on success and the open transaction
            // on any failure.
            trans.executeCommit();
            trans = null;
        }
        catch (VdbSQLException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        catch (VdbTransactionException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        finally
        {
            Vdb.forceTransactionRollback(trans);
            sessionService.releaseSession(session);
        }
    }

    /**
     * The targets on the nodes (each node first, then its targets; nodeIndex gives the index of
     * each target's node) and, for each target and each of the administrators in turn, whether the
     * administrator has access to it (permissions 1) or not (0).
     */
    public VdnTargetInfoWithACL getTargetPermissionsOnNodes(VxxOEMKey key, String[] nodeNames, String[] userNames)
        throws VdnException, VdnNodeNotExistException, VxxSecurityException, VduIsSuperUserException, VxxInvalidOEMKeyException
    {
        checkKey(key);
        checkSuperUser(key);
        // targets, nodeIndex and ids are parallel: entry i holds a target, the position of its
        // node in targets, and its id as a string.
        Vector targets = new Vector();
        Vector nodeIndex = new Vector();
        Vector ids = new Vector();
        for (int n = 0; n < nodeNames.length; n++)
        {
            // Each named node must exist, and the first unknown name aborts the whole call.
            if (query(VdnSql.s_GetIdOfNode, new Object[] { nodeNames[n] }, 1).isEmpty())
                throw new VdnNodeNotExistException(nodeNames[n]);
            // The node is added first and its index recorded, so its own entry points to itself
            // and each following target points back to it. With nodes N1 (targets a, b) and N2
            // (target c), the list is N1, a, b, N2, c and nodeIndex is 0, 0, 0, 3, 3.
            int index = targets.size();
            targets.addElement(new VdnTarget(nodeNames[n], NODE_TYPE));
            nodeIndex.addElement(new Integer(index));
            ids.addElement(String.valueOf(targetId(new VdnTarget(nodeNames[n], NODE_TYPE))));
            Vector rows = query(sql_targetsOfNode, new Object[] { nodeNames[n] }, 2);
            for (int i = 0; i < rows.size(); i++)
            {
                String[] r = (String[]) rows.elementAt(i);
                // The node's own row from the target view is skipped, since the node was added
                // above.
                if (NODE_TYPE.equals(r[1]))
                    continue;
                VdnTarget t = new VdnTarget(r[0], r[1]);
                targets.addElement(t);
                nodeIndex.addElement(new Integer(index));
                ids.addElement(String.valueOf(targetId(t)));
            }
        }
        // All granted pairs are read in one query and keyed "targetId:principalId", the same order
        // the lookup below rebuilds, so the query's first column must be the target id.
        Vector perms = query(VdnSql.s_GetTargetPermForAllNodesAllUsers, new Object[0], 2);
        Hashtable granted = new Hashtable();
        for (int i = 0; i < perms.size(); i++)
        {
            String[] r = (String[]) perms.elementAt(i);
            granted.put(r[0] + ":" + r[1], Boolean.TRUE);
        }
        // The grid is target-major: entry t*users+u is user u on target t. With 2 users, user 1 on
        // target 3 sits at index 7. An unknown user gets principal -1 and so permission 0
        // everywhere.
        VdnAdminACL[] acls = new VdnAdminACL[targets.size() * userNames.length];
        for (int u = 0; u < userNames.length; u++)
        {
            String principal = String.valueOf(principalId(userNames[u]));
            for (int t = 0; t < targets.size(); t++)
                acls[t * userNames.length + u] = new VdnAdminACL(userNames[u],
                    (short) (granted.containsKey(ids.elementAt(t) + ":" + principal) ? 1 : 0));
        }
        int[] index = new int[nodeIndex.size()];
        for (int i = 0; i < index.length; i++)
            index[i] = ((Integer) nodeIndex.elementAt(i)).intValue();
        return new VdnTargetInfoWithACL(targetArray(targets), index, acls);
    }

    //------------------------------------------------------------------ nodes and agents

    public VdnNodeStateInfo getNodeState(VxxOEMKey key, VdnTarget target) throws VdnException, VxxSecurityException
    {
        checkKey(key);
        VdnTarget node = getNode(target);
        Vector rows = query(VdnSql.s_getNodeState, new Object[] { node.name }, 1);
        if (rows.isEmpty())
            throw notFound(node);
        String status = ((String[]) rows.elementAt(0))[0];
        // A numeric status becomes the state. A null or non-numeric status gives state 0, while
        // its text is still returned.
        int state = 0;
        try
        {
            state = status == null ? 0 : Integer.parseInt(status.trim());
        }
        catch (NumberFormatException e)
        {
        }
        return new VdnNodeStateInfo(node, state, status == null ? "" : status);
    }

    /** Whether the target was added by hand rather than discovered through an agent. */
    public boolean isTargetManuallyConfigured(VxxOEMKey key, VdnTarget target) throws VdnException, VxxSecurityException
    {
        checkKey(key);
        Vector rows = query(VdnSql.s_isWithAgent, new Object[] { target.name, target.type }, 1);
        if (rows.isEmpty())
            throw notFound(target);
        // The agent flag is "0" for a target configured by hand; any other value, null included,
        // counts as discovered.
        return "0".equals(((String[]) rows.elementAt(0))[0]);
    }

    /**
     * Whether the target's listener answers: a connection to the host and port of its TNS
     * address is attempted.
     */
    public String checkListenerStatus(VxxOEMKey key, VdnTarget target) throws VxxSecurityException, VdnException
    {
        checkKey(key);
        // HOST and PORT are cut out of the stored address, and a missing one raises VdnException
        // carrying the whole address.
        String address = getTNSAddress(target);
        String host = tnsValue(address, "HOST");
        String port = tnsValue(address, "PORT");
        if (host == null || port == null)
            throw new VdnException(0, "no listener address for " + target.name, new String[] { address });
        java.net.Socket socket = null;
        try
        {
            socket = new java.net.Socket();
            // Makes a plain TCP connect with a 10000 millisecond timeout. Any failure, a
            // non-numeric port included, comes back as "DOWN" with the exception's message rather
            // than being thrown.
            socket.connect(new java.net.InetSocketAddress(host, Integer.parseInt(port.trim())), 10000);
            return "UP";
        }
        catch (Exception e)
        {
            return "DOWN: " + e.getMessage();
        }
        finally
        {
            // Failures while closing are ignored, because the result is already decided.
            try
            {
                if (socket != null)
                    socket.close();
            }
            catch (java.io.IOException e)
            {
            }
        }
    }

    /** The time zone (offset in minutes) of the agent on the target's node. */
    public int getAgentTimeZone(VdnTarget target) throws VdnException, VniAgentException
    {
        VdnTarget node = getNode(target);
        // A node without an agent row, or with a null agent, has no agent to ask and raises
        // VdnException. Otherwise the gateway is asked by agent name.
        Vector rows = query(VdnSql.s_GetAgentOfNode, new Object[] { node.name }, 1);
        if (rows.isEmpty() || ((String[]) rows.elementAt(0))[0] == null)
            throw new VdnException(0, "no agent on " + node.name, new String[] { node.name });
        return gateway().getAgentTimeZone(((String[]) rows.elementAt(0))[0]);
    }

    /**
     * Discovers the targets of a node through its agent (the agent gateway, which also records
     * the node and its agent) and stores them as targets with an agent, those of an earlier
     * discovery updated; discoveryStatus receives the outcome and supported whether the node has
     * an agent that can be discovered.
     */
    public void discover(Locale locale, VdnTarget node, boolean force, StringHolder discoveryStatus, BooleanHolder supported)
        throws VdnException
    {
        VdnTargetItemSeqHolder results = new VdnTargetItemSeqHolder();
        VdbTransactionSession session = sessionService.getTransactionSession();
        VdbReadWriteTransaction trans = null;
        try
        {
            trans = session.startReadWriteTransaction();
            // The gateway is given this session and transaction, along with the repository user
            // and the domain as bytes. It fills results and returns the node name that every
            // lookup below uses.
            String nodeName = gateway().initiateDiscoveryEx(VxxxString.getBytes(VxaAppServer.getReposUser()),
                                                            VxxxString.getBytes(getDomain()), node.name, results,
                                                            session, trans);
            VdnTargetItem[] items = results.value == null ? new VdnTargetItem[0] : results.value;
            // The node id is looked up once. Items of an unknown type, or all items when the node
            // has no id, are skipped without error but are still counted in the status text.
            String nodeId = single(session, trans, VdnSql.s_GetIdOfNode, new Object[] { nodeName });
            for (int i = 0; i < items.length; i++)
            {
                items[i].nodeName = nodeName;
                String typeId = single(session, trans, VdnSql.s_GetIdOfType, new Object[] { items[i].targetType });
                if (typeId == null || nodeId == null)
                    continue;
                // A target already stored under this name and type is updated, with its properties
                // replaced; otherwise it is inserted. Either way it is flagged as found by its
                // agent (1).
                boolean known = single(session, trans, VdnSql.s_GetIdOfTarget,
                                       new Object[] { items[i].targetName, items[i].targetType }) != null;
                storeTarget(session, trans, items[i], typeId, nodeId, known, 1);
            }
            // The node's status is cleared only after every target is stored, within the same
            // transaction.
            execute(session, trans, VdnSql.s_clearNodeStatus, new Object[] { nodeName });
            trans.executeCommit();
            trans = null;
            supported.value = true;
            discoveryStatus.value = items.length + " targets discovered on " + nodeName;
        }
        catch (VniAgentException e)
        {
            // An agent failure reports supported false and the agent's text. Without force the
            // method then returns normally, and because trans was never committed, the finally
            // block rolls the discovery back.
            supported.value = false;
            discoveryStatus.value = e.description;
            if (force)
                throw new VdnException(0, e.description, new String[] { node.name });
        }
        catch (java.io.IOException e)
        {
            throw new VdnException(0, e.getMessage(), new String[] { node.name });
        }
        catch (VdbSQLException e)
        {
            throw new VdnException(0, e.reason, new String[] { node.name });
        }
        catch (VdbLostConnectionException e)
        {
            throw new VdnException(0, e.reason, new String[] { node.name });
        }
        catch (VdbTransactionException e)
        {
            throw new VdnException(0, e.reason, new String[] { node.name });
        }
        finally
        {
            Vdb.forceTransactionRollback(trans);
            sessionService.releaseSession(session);
        }
    }

    /**
     * Removes a node and its targets; the services that keep data about targets are told first
     * (forced, so they clean up rather than refuse).
     */
    public void forceRemoveNode(VxxOEMKey key, VdnTarget node) throws VdnException, VxxSecurityException
    {
        try
        {
            // The node is passed as a node whatever type the caller set, and force makes remove
            // proceed despite listener refusals. Checked exceptions from remove are rewrapped as
            // VdnException.
            remove(key, new VdnTarget[] { new VdnTarget(node.name, NODE_TYPE) }, true);
        }
        catch (VdnTargetRemovalException e)
        {
            throw new VdnException(0, e.getMessage(), new String[] { node.name });
        }
        catch (VdnTypeException e)
        {
            throw new VdnException(0, e.reason, new String[] { node.name });
        }
    }

    //------------------------------------------------------------------ discovery ("VdnTargetDiscovery")

    /**
     * Discovers a node through its agent. With asynch the discovery runs in a thread of its own
     * (VdnDiscoveryThread) and the call returns at once. opRef receives the node's name and
     * isTarget whether the node was known before (the discovery refreshes it). A node configured
     * by hand, without an agent, cannot be discovered; a name that does not resolve is no node.
     */
    public void discover(VxxOEMKey key, VdnTarget node, boolean asynch, StringHolder opRef, BooleanHolder isTarget)
        throws VdnException, VxxSecurityException, VdnTargetHasNoAgentException
    {
        checkKey(key);
        try
        {
            // The name must resolve through the platform's name lookup before any database work,
            // and a failure is reported with NodeNotResolvedErr.
            java.net.InetAddress.getByName(node.name);
        }
        catch (java.net.UnknownHostException e)
        {
            throw new VdnException(TargetManagerErr.NodeNotResolvedErr.value(), e.toString(), new String[] { node.name });
        }
        VdnTarget asNode = new VdnTarget(node.name, NODE_TYPE);
        Vector agent = query(VdnSql.s_GetAgentOfNode, new Object[] { node.name }, 1);
        // A row means the node is known, and a known node whose agent column is null was
        // configured by hand and is refused. An unknown node has no row yet and may be discovered.
        boolean known = !agent.isEmpty();
        if (known && ((String[]) agent.elementAt(0))[0] == null)
            throw new VdnTargetHasNoAgentException("no agent on " + node.name, node.name, NODE_TYPE, false);
        opRef.value = node.name;
        isTarget.value = known;
        // opRef and isTarget are filled before the work starts, so an asynchronous caller has them
        // at once.
        if (asynch)
        {
            new VdnDiscoveryThread(asNode, this).start();
            return;
        }
        try
        {
            // The synchronous path forces the discovery so that an agent failure is thrown. The
            // error is re-coded as not refreshed for a known node or not discovered for a new one.
            discover(oracle.sysman.vxx.VxxLocale.getLocale(key.locale), asNode, true, new StringHolder(), new BooleanHolder());
        }
        catch (VdnException e)
        {
            TargetManagerErr err = known ? TargetManagerErr.NodeNotRefreshedErr : TargetManagerErr.NodeNotDiscoveredErr;
            throw new VdnException(err.value(), e.reason, new String[] { node.name });
        }
    }

    /** Removes a node and its targets; without forceRemove a service keeping data about them may refuse. */
    public void removeNode(VxxOEMKey key, VdnTarget node, boolean forceRemove)
        throws VdnException, VdnTargetRemovalException, VxxSecurityException
    {
        try
        {
            remove(key, new VdnTarget[] { new VdnTarget(node.name, NODE_TYPE) }, forceRemove);
        }
        catch (VdnTypeException e)
        {
            throw new VdnException(0, e.reason, new String[] { node.name });
        }
    }

    public void addTarget(VxxOEMKey key, VdnTargetItem target)
        throws VdnException, VdnTypeException, VdnNodeNotExistException, VdnNotManuallyConfiguredException,
               VxxSecurityException, VdnDuplicateTargetsException
    {
        addTargetList(key, new VdnTargetItem[] { target });
    }

    /**
     * Adds targets by hand to nodes that have no agent; a target of the same name and type on
     * any node is a duplicate, and then none is added. A node item (NODE_TYPE) adds that node,
     * without an agent, for the items after it.
     */
    public void addTargetList(VxxOEMKey key, VdnTargetItem[] targets)
        throws VdnException, VdnTypeException, VxxSecurityException,
               VdnNodeNotExistException, VdnNotManuallyConfiguredException, VdnDuplicateTargetsException
    {
        checkKey(key);
        // Only super administrators may add targets.
        checkSuperUserSecurity(key);
        String[][] places = new String[targets.length][];
        StringBuffer duplicates = new StringBuffer();
        Vector newNodes = new Vector();
        for (int i = 0; i < targets.length; i++)
        {
            // A node item counts as a duplicate if the node already exists, and either way its
            // lowercase name joins newNodes so that later items may name it as their node. An item
            // that names such a node before the node's own item falls through to the database
            // lookup and fails.
            if (NODE_TYPE.equals(targets[i].targetType))
            {
                if (!query(VdnSql.s_GetIdOfNode, new Object[] { targets[i].targetName }, 1).isEmpty())
                    duplicates.append(duplicates.length() == 0 ? "" : ", ").append(targets[i].targetName).append(" (node)");
                newNodes.addElement(targets[i].targetName.toLowerCase());
            }
            // manualPlace checks the type and node now, before any write, and its ids are kept for
            // storeTargets.
            places[i] = manualPlace(targets[i], newNodes);
            Vector binds = new Vector();
            binds.addElement(targets[i].targetName);
            // Duplicates are looked up by name and by the type as given. Every existing match adds
            // "name (type) on node" to one message, so a single call reports all duplicates
            // together.
            Vector rows = query(format(VdnSql.s_CheckDuplicateTarget,
                                       new String[] { marks(new String[] { targets[i].targetType }, binds, false) }),
                                binds.toArray(), 2);
            for (int r = 0; r < rows.size(); r++)
                duplicates.append(duplicates.length() == 0 ? "" : ", ").append(targets[i].targetName).append(" (")
                          .append(((String[]) rows.elementAt(r))[1]).append(") on ").append(((String[]) rows.elementAt(r))[0]);
        }
        if (duplicates.length() > 0)
            throw new VdnDuplicateTargetsException("targets exist: " + duplicates);
        // Nothing is written until every item passes; storeTargets then writes them all in one
        // transaction.
        storeTargets(targets, places, false);
    }

    /** Changes the addresses, user data and properties of targets added by hand. */
    public void updateManualTargetList(VxxOEMKey key, VdnTargetItem[] targets)
        throws VdnException, VdnTypeException, VxxSecurityException,
               VdnNodeNotExistException, VdnNotManuallyConfiguredException, VdnTargetNotExistException
    {
        checkKey(key);
        checkSuperUserSecurity(key);
        String[][] places = new String[targets.length][];
        Vector missing = new Vector();
        for (int i = 0; i < targets.length; i++)
        {
            // No node is new in an update, so every item's node must already exist without an
            // agent.
            places[i] = manualPlace(targets[i], new Vector());
            // A missing target is collected so that all missing ones are reported together. A
            // target flagged "1" was discovered by its agent and stops the call at once.
            Vector rows = query(VdnSql.s_isWithAgent, new Object[] { targets[i].targetName, targets[i].targetType }, 1);
            if (rows.isEmpty())
                missing.addElement(new VdnTarget(targets[i].targetName, targets[i].targetType));
            else if ("1".equals(((String[]) rows.elementAt(0))[0]))
                throw new VdnNotManuallyConfiguredException(targets[i].targetName + " was discovered by its agent");
        }
        if (!missing.isEmpty())
            throw new VdnTargetNotExistException(targetArray(missing), "no such targets");
        storeTargets(targets, places, true);
    }

    public void removeTarget(VxxOEMKey key, VdnTarget target)
        throws VdnException, VdnTargetRemovalException, VdnTypeException, VxxSecurityException
    {
        remove(key, new VdnTarget[] { target }, false);
    }

    public void removeTargetList(VxxOEMKey key, VdnTarget[] targets)
        throws VdnException, VdnTargetRemovalException, VdnTypeException, VxxSecurityException
    {
        remove(key, targets, false);
    }

    /**
     * Pings the agent of the target's node; the state is 0 when it answers, else the agent
     * error's number, with its text as the message.
     */
    public VdnNodeStateInfo pingAgent(VxxOEMKey key, VdnTarget target)
        throws VdnException, VxxSecurityException, VdnTargetHasNoAgentException
    {
        checkKey(key);
        VdnTarget node = getNode(target);
        Vector rows = query(VdnSql.s_GetAgentOfNode, new Object[] { node.name }, 1);
        // A target on a node without an agent raises VdnTargetHasNoAgentException, which names the
        // target rather than the node.
        if (rows.isEmpty() || ((String[]) rows.elementAt(0))[0] == null)
            throw new VdnTargetHasNoAgentException("no agent on " + node.name, target.name, target.type, false);
        try
        {
            gateway().pingAgent(VxxxString.getBytes(getDomain()), node.name);
            return new VdnNodeStateInfo(node, 0, "");
        }
        catch (VniAgentException e)
        {
            // An agent error is returned as the state rather than thrown: its type becomes the
            // number and its description, or "" when null, the message.
            return new VdnNodeStateInfo(node, e.type, e.description == null ? "" : e.description);
        }
        catch (java.io.IOException e)
        {
            throw new VdnException(0, e.getMessage(), new String[] { node.name });
        }
    }

    /**
     * The type and node ids of a target to add by hand: a known type, on a node without an agent;
     * the node id is null for a node of newNodes (lower-case names), added in the same list.
     */
    private String[] manualPlace(VdnTargetItem item, Vector newNodes)
        throws VdnException, VdnTypeException, VdnNodeNotExistException, VdnNotManuallyConfiguredException
    {
        // The type must exist for every item, node items included.
        Vector type = query(VdnSql.s_GetIdOfType, new Object[] { item.targetType }, 1);
        if (type.isEmpty())
            throw new VdnTypeException("unknown target type " + item.targetType);
        // A node item is looked up by its own name and any other item by its node's name. If that
        // node is new in this list it has no id yet, so null is returned and storeTargets fills
        // the id in.
        if (newNodes.contains((NODE_TYPE.equals(item.targetType) ? item.targetName : item.nodeName).toLowerCase()))
            return new String[] { ((String[]) type.elementAt(0))[0], null };
        Vector node = query(VdnSql.s_GetIdOfNode, new Object[] { item.nodeName }, 1);
        if (node.isEmpty())
            throw new VdnNodeNotExistException("no such node: " + item.nodeName);
        Vector agent = query(VdnSql.s_GetAgentOfNode, new Object[] { item.nodeName }, 1);
        if (((String[]) agent.elementAt(0))[0] != null)
            throw new VdnNotManuallyConfiguredException(item.nodeName + " has an agent: its targets are discovered");
        return new String[] { ((String[]) type.elementAt(0))[0], ((String[]) node.elementAt(0))[0] };
    }

    /** Adds (or, with update, changes) targets configured by hand, in one transaction. */
    private void storeTargets(VdnTargetItem[] targets, String[][] places, boolean update) throws VdnException
    {
        VdbTransactionSession session = sessionService.getTransactionSession();
        VdbReadWriteTransaction trans = null;
        try
        {
            trans = session.startReadWriteTransaction();
            java.util.Hashtable nodeIds = new java.util.Hashtable();
            for (int i = 0; i < targets.length; i++)
            {
                if (!update && NODE_TYPE.equals(targets[i].targetType))
                {
                    // A new node, then the node as its own target. s_AddNode's columns: Id, Name,
                    // Agent (none: configured by hand), Status, Timezone.
                    String id = single(session, trans, VdnSql.s_GetNewTargetId, new Object[0]).trim();
                    execute(session, trans, VdnSql.s_AddNode,
                            new Object[] { new Integer(id), targets[i].targetName, null, null, null });
                    // New node ids are keyed by lowercase name, the same key manualPlace used, so
                    // the items after a node find its id.
                    nodeIds.put(targets[i].targetName.toLowerCase(), id);
                }
                // The node id is the one manualPlace found or, for a node new in this list, the id
                // just created. A node item thus gets its own target entry on itself, with
                // withAgent 0.
                storeTarget(session, trans, targets[i], places[i][0],
                            places[i][1] != null ? places[i][1] : (String) nodeIds.get(
                                (NODE_TYPE.equals(targets[i].targetType) ? targets[i].targetName : targets[i].nodeName).toLowerCase()),
                            update, 0);
            }
            // A failure on any item leaves trans uncommitted, so every node and target of the list
            // is rolled back together.
            trans.executeCommit();
            trans = null;
        }
        catch (VdbSQLException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        catch (VdbTransactionException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        finally
        {
            Vdb.forceTransactionRollback(trans);
            sessionService.releaseSession(session);
        }
    }

    /**
     * Adds a target to its node, or with update changes its address and user data; its
     * properties are set anew. withAgent is 1 for a target its agent discovered, 0 for one
     * configured by hand. s_AddTarget takes the target list's columns in the order Id, Name,
     * TypeId, NodeId, TNSAddr, UserData, Description, WithAgent, TotalBlackout.
     */
    private static void storeTarget(VdbTransactionSession session, VdbReadWriteTransaction trans, VdnTargetItem item,
                                    String typeId, String nodeId, boolean update, int withAgent)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // An update matches the target by name and type and rewrites its address, user data and
        // agent flag. It then deletes all properties so that the loop below re-adds the item's set
        // in full.
        if (update)
        {
            execute(session, trans, VdnSql.s_updateTarget,
                    new Object[] { item.TNSAddr, item.userData, new Integer(withAgent), item.targetName, item.targetType });
            execute(session, trans, VdnSql.s_deleteAllTargetProperties, new Object[] { item.targetName, item.targetType });
        }
        else
        {
            // An insert takes a fresh id, an empty description and total blackout 0. The id,
            // typeId and nodeId strings are trimmed before parsing.
            String id = single(session, trans, VdnSql.s_GetNewTargetId, new Object[0]);
            execute(session, trans, VdnSql.s_AddTarget,
                    new Object[] { new Integer(id.trim()), item.targetName, new Integer(typeId.trim()), new Integer(nodeId.trim()),
                                   item.TNSAddr, item.userData, "", new Integer(withAgent), new Integer(0) });
        }
        for (int p = 0; item.targetProperties != null && p < item.targetProperties.length; p++)
            execute(session, trans, VdnSql.s_addTargetProperty,
                    new Object[] { item.targetProperties[p].name, item.targetProperties[p].value, item.targetName, item.targetType });
    }

    /**
     * Removes targets (a node with the targets on it) in one transaction. The services that keep
     * data about the targets are told first; without force one that refuses keeps every target,
     * and its reasons come back in a VdnTargetRemovalException.
     */
    private void remove(VxxOEMKey key, VdnTarget[] targets, boolean force)
        throws VdnException, VdnTargetRemovalException, VdnTypeException, VxxSecurityException
    {
        checkKey(key);
        checkSuperUserSecurity(key);
        // Every non-node type is checked before the transaction opens, so an unknown type fails
        // without touching the database.
        for (int i = 0; i < targets.length; i++)
            if (!NODE_TYPE.equals(targets[i].type) && query(VdnSql.s_GetIdOfType, new Object[] { targets[i].type }, 1).isEmpty())
                throw new VdnTypeException("unknown target type " + targets[i].type);
        VdbTransactionSession session = sessionService.getTransactionSession();
        VdbReadWriteTransaction trans = null;
        Vector reasons = new Vector();
        Vector nodes = new Vector();
        try
        {
            trans = session.startReadWriteTransaction();
            // If any entry is a node, the node list is locked once, before any node is expanded.
            for (int i = 0; i < targets.length; i++)
                if (NODE_TYPE.equals(targets[i].type))
                {
                    execute(session, trans, VdnSql.s_LockTable_NodeList, new Object[0]);
                    break;
                }
            // The caller's locale is derived once and passed to every listener call.
            Locale locale = oracle.sysman.vxx.VxxLocale.getLocale(key.locale);
            Vector notifications = new Vector();
            for (int i = 0; i < targets.length; i++)
            {
                Vector removed = new Vector();
                if (NODE_TYPE.equals(targets[i].type))
                {
                    // A node is expanded into the targets stored on it, which can include the
                    // node's own entry, and the listeners hear about each of them.
                    Vector rows = query(sql_targetsOfNode, new Object[] { targets[i].name }, 2);
                    for (int r = 0; r < rows.size(); r++)
                        removed.addElement(new VdnTarget(((String[]) rows.elementAt(r))[0], ((String[]) rows.elementAt(r))[1]));
                }
                else
                    removed.addElement(targets[i]);
                // Each listener is called for each removed target with the shared transaction and
                // the force flag. A null reference from listener() is skipped, and a refusal adds
                // its reasons instead of stopping the loop.
                for (int t = 0; t < removed.size(); t++)
                    for (int l = 0; l < m_targetRemovedListeners.size(); l++)
                    {
                        VdnTargetRemovedInterface li = listener((String) m_targetRemovedListeners.elementAt(l));
                        try
                        {
                            if (li != null)
                                li.targetRemoved(locale, session, trans, (VdnTarget) removed.elementAt(t), force, notifications);
                        }
                        catch (VdnTargetRemovalException e)
                        {
                            for (int r = 0; e.reasons != null && r < e.reasons.length; r++)
                                reasons.addElement(e.reasons[r]);
                        }
                    }
                // Rows are deleted even when reasons were collected, and the throw below then
                // leaves trans uncommitted so that finally rolls everything back. A node's targets
                // are deleted before its own row.
                if (NODE_TYPE.equals(targets[i].type))
                {
                    execute(session, trans, VdnSql.s_removeTargetsOnNode, new Object[] { targets[i].name });
                    execute(session, trans, VdnSql.s_RemoveNode, new Object[] { targets[i].name });
                    nodes.addElement(targets[i].name);
                }
                else
                {
                    execute(session, trans, VdnSql.s_deleteAllTargetProperties, new Object[] { targets[i].name, targets[i].type });
                    execute(session, trans, VdnSql.s_RemoveTarget, new Object[] { targets[i].name, targets[i].type });
                }
            }
            // With force, collected reasons are dropped and the removal commits.
            if (!force && !reasons.isEmpty())
            {
                VdnTargetRemovalExceptionReason[] r = new VdnTargetRemovalExceptionReason[reasons.size()];
                reasons.copyInto(r);
                throw new VdnTargetRemovalException(r);
            }
            // Listeners may add any object to notifications. Only VdiAddressedNotification entries
            // are sent, inside the transaction and before the commit.
            for (int n = 0; n < notifications.size(); n++)
                if (notifications.elementAt(n) instanceof VdiAddressedNotification)
                    Notify(session, trans, (VdiAddressedNotification) notifications.elementAt(n));
            trans.executeCommit();
            trans = null;
        }
        catch (VdbSQLException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        catch (VdbTransactionException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        finally
        {
            Vdb.forceTransactionRollback(trans);
            sessionService.releaseSession(session);
        }
        // The gateway is told only after the commit, node by node, and its failures are traced
        // rather than thrown because the repository already reflects the removal. An exception
        // thrown above means this loop never runs.
        for (int n = 0; n < nodes.size(); n++)
        {
            try
            {
                gateway().removeNodeFromDomain(VxxxString.getBytes(getDomain()), (String) nodes.elementAt(n));
            }
            catch (Exception e)
            {
                VxxtTRACE.out("VDN: the agent gateway did not take " + nodes.elementAt(n) + " out of the domain: " + e, 2);
            }
        }
    }

    /** The first column of the first row of a query in the caller's transaction, or null. */
    private static String single(VdbTransactionSession session, VdbReadWriteTransaction trans, String sql, Object[] binds)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        VdbStatement stmt = session.createStatement(sql);
        try
        {
            bind(stmt, binds);
            VdbResultSet rs = trans.executeQuery(stmt);
            return rs.next() ? rs.getString(1) : null;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    //------------------------------------------------------------------ blackouts

    public void setTotalBlackout(VxxOEMKey key, VdnTarget target, boolean flag) throws VdnException, VxxSecurityException
    {
        checkKey(key);
        // A change count of zero means no target matched the name and type.
        if (update(VdnSql.s_updateTotalBlackout, new Object[] { new Integer(flag ? 1 : 0), target.name, target.type }) == 0)
            throw notFound(target);
    }

    public boolean underTotalBlackout(VxxOEMKey key, VdnTarget target) throws VdnException, VxxSecurityException
    {
        checkKey(key);
        Vector rows = query(VdnSql.s_isTargetTotalBlackout, new Object[] { target.name, target.type }, 2);
        if (rows.isEmpty())
            throw notFound(target);
        // The flag is in the second column, and only "1" counts as being under total blackout.
        return "1".equals(((String[]) rows.elementAt(0))[1]);
    }

    /**
     * Sets a blackout schedule of the target, named by its comment: its schedule token, state,
     * first window (startTime to endTime, milliseconds since 1970) and duration replace those
     * of the schedule of that name. A schedule set in state REMOVED_STATE is removed.
     */
    public void setBlackoutPeriod(VxxOEMKey key, VdnTarget target, BlackoutPeriodStruct period) throws VdnException, VxxSecurityException
    {
        checkKey(key);
        // The target id is looked up first, so an unknown target raises notFound before anything
        // changes.
        int id = targetId(target);
        Integer tid = new Integer(id);
        // The schedule with this comment is deleted first, and for REMOVED_STATE that is all.
        // Otherwise a new row replaces it; the delete and the insert run in separate auto-commit
        // sessions.
        update(VdnSql.s_removeSchedule, new Object[] { period.comment, tid });
        if (REMOVED_STATE.equals(period.scheduleState))
            return;
        // Null fields of the request fall back to those of a struct built by the five-argument
        // constructor for one window. The duration length comes from that struct only when units
        // is null, so when units is given the caller's length is kept.
        BlackoutPeriodStruct once = new BlackoutPeriodStruct(target.name, target.type, period.startTime, period.endTime, period.comment);
        update(VdnSql.s_insertSchedule, new Object[] { tid, period.comment, or(period.scheduleState, once.scheduleState),
                                                       or(period.schedule, once.schedule), new Timestamp(period.startTime),
                                                       new Timestamp(period.endTime),
                                                       new Integer(period.units == null ? once.durationLength : period.durationLength),
                                                       or(period.units, once.units), or(period.durationMode, once.durationMode) });
    }

    private static String or(String value, String dflt)
    {
        return value != null ? value : dflt;
    }

    public BlackoutPeriodStruct[] getBlackoutPeriod(VxxOEMKey key, VdnTarget target) throws VdnException, VxxSecurityException
    {
        checkKey(key);
        // An unknown target with no schedule yields an empty array, not an exception.
        Vector rows = schedules(target);
        // A target without a schedule has one period with no schedule, for its first blackout.
        if (rows.isEmpty() && !query(NODE_TYPE.equals(target.type) ? VdnSql.s_GetIdOfNode : VdnSql.s_GetIdOfTarget,
                                     NODE_TYPE.equals(target.type) ? new Object[] { target.name }
                                                                   : new Object[] { target.name, target.type }, 1).isEmpty())
            rows.addElement(new BlackoutPeriodStruct(target.name, target.type, 0, 0, "", "", "", 0, "", ""));
        BlackoutPeriodStruct[] out = new BlackoutPeriodStruct[rows.size()];
        rows.copyInto(out);
        return out;
    }

    /**
     * Whether the target is blacked out at the time (milliseconds since 1970, in the time zone
     * offset given in minutes): under total blackout, or within one of its blackout periods.
     */
    public boolean isBlackedOut(VxxOEMKey key, VdnTarget target, long time, int timeZone) throws VdnException, VxxSecurityException
    {
        if (underTotalBlackout(key, target))
            return true;
        // The time is brought to GMT by subtracting the offset: 3,600,000 at offset 60 gives 0.
        long gmt = time - timeZone * 60000L;
        BlackoutPeriodStruct[] periods = getBlackoutPeriod(key, target);
        // Each window is half-open, start inclusive and end exclusive, so the empty period that
        // getBlackoutPeriod adds, 0 to 0, never matches.
        for (int i = 0; i < periods.length; i++)
            if (periods[i].startTime <= gmt && gmt < periods[i].endTime)
                return true;
        return false;
    }

    //------------------------------------------------------------------ regions

    public VdnRegionList getRegionList(VxxOEMKey key) throws VdnException, VxxSecurityException, VxxInvalidOEMKeyException
    {
        checkKey(key);
        Vector regions = query(sql_regions, new Object[0], 1);
        VdnRegionInfo[] regionList = new VdnRegionInfo[regions.size()];
        for (int i = 0; i < regionList.length; i++)
            regionList[i] = new VdnRegionInfo(((String[]) regions.elementAt(i))[0], VdnRegionActionItem.NOOP2);
        Vector nodes = query(sql_nodeRegions, new Object[0], 2);
        VdnNodeRegionAssoc[] nodeList = new VdnNodeRegionAssoc[nodes.size()];
        for (int i = 0; i < nodeList.length; i++)
        {
            String[] r = (String[]) nodes.elementAt(i);
            nodeList[i] = new VdnNodeRegionAssoc(r[0], r[1]);
        }
        Vector oms = query(sql_omsRegions, new Object[0], 2);
        VdnOMSRegionAssoc[] omsList = new VdnOMSRegionAssoc[oms.size()];
        for (int i = 0; i < omsList.length; i++)
        {
            String[] r = (String[]) oms.elementAt(i);
            omsList[i] = new VdnOMSRegionAssoc(r[0], r[1]);
        }
        return new VdnRegionList(regionList, nodeList, omsList);
    }

    /**
     * Adds and deletes the regions as their actions say and replaces the node and server
     * assignments with those of the list, in one transaction.
     */
    public void updateRegionList(VxxOEMKey key, VdnRegionList list) throws VdnException, VxxSecurityException, VxxInvalidOEMKeyException
    {
        checkKey(key);
        checkSuperUserSecurity(key);
        VdbTransactionSession session = sessionService.getTransactionSession();
        VdbReadWriteTransaction trans = null;
        try
        {
            trans = session.startReadWriteTransaction();
            // Only ADD_REGION and DEL_REGION entries change the region list; other actions are
            // passed over.
            for (int i = 0; i < list.region_list.length; i++)
            {
                VdnRegionInfo r = list.region_list[i];
                if (r.action.value() == VdnRegionActionItem._ADD_REGION)
                    execute(session, trans, sql_addRegion, new Object[] { r.regionName });
                else if (r.action.value() == VdnRegionActionItem._DEL_REGION)
                    execute(session, trans, sql_delRegion, new Object[] { r.regionName });
            }
            // The assignments are replaced wholesale after the region changes, in the same
            // transaction, so a failure anywhere leaves regions and assignments as they were.
            execute(session, trans, sql_delNodeRegions, new Object[0]);
            for (int i = 0; i < list.node_list.length; i++)
                execute(session, trans, sql_addNodeRegion, new Object[] { list.node_list[i].nodeName, list.node_list[i].regionName });
            execute(session, trans, sql_delOmsRegions, new Object[0]);
            for (int i = 0; i < list.oms_list.length; i++)
                execute(session, trans, sql_addOmsRegion, new Object[] { list.oms_list[i].omsName, list.oms_list[i].regionName });
            trans.executeCommit();
            trans = null;
        }
        catch (VdbSQLException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        catch (VdbTransactionException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        finally
        {
            Vdb.forceTransactionRollback(trans);
            sessionService.releaseSession(session);
        }
    }

    //------------------------------------------------------------------ helpers

    private VdgAgentGatewayImpl gateway()
    {
        // Looked up by name from the application server on every call and cast to the
        // implementation class.
        return (VdgAgentGatewayImpl) getAppServer().getReference("vdgGateway");
    }

    private VdnTargetRemovedInterface listener(String name)
    {
        // The collection service is reached through its own static reference. Any other name is
        // resolved by the application server and must implement VdnTargetRemovedInterface, or the
        // cast fails.
        if (VdnCollectionService.COLLECTION.equals(name))
            return VdnCollectionService.getReference();
        return (VdnTargetRemovedInterface) getAppServer().getReference(name);
    }

    private boolean isSuperUser(VxxOEMKey key) throws VdnException
    {
        try
        {
            // Any failure of the security service, checked or not, becomes VdnException code 0
            // with the exception's text.
            return securityService.isSuperUser(key);
        }
        catch (Exception e)
        {
            throw new VdnException(0, e.toString(), new String[0]);
        }
    }

    private void checkSuperUser(VxxOEMKey key) throws VdnException, VxxSecurityException
    {
        checkSuperUserSecurity(key);
    }

    private void checkSuperUserSecurity(VxxOEMKey key) throws VdnException, VxxSecurityException
    {
        // The refusal's text comes from the "Vd" message bundle in the server's default locale,
        // not the caller's locale.
        if (!isSuperUser(key))
            throw new VxxSecurityException(1, MessageBundle.getMessageBundle("Vd", Locale.getDefault()).getMessage("275", true));
    }

    private VdnException notFound(VdnTarget target)
    {
        return new VdnException(0, "no such target: " + target.name + " (" + target.type + ")", new String[] { target.name, target.type });
    }

    /** Whether the administrator sees the target. */
    private boolean sees(String username, VdnTarget t) throws VdnException
    {
        // A null username stands for an unrestricted caller and sees every target without a query.
        if (username == null)
            return true;
        return !query(sql_seesTarget, new Object[] { username, t.type, t.name }, 1).isEmpty();
    }

    private VdnTarget[] allTargets(String username) throws VdnException
    {
        // The slot gets 1=1, so no extra filter is applied; the rows give name and then type.
        Vector rows = query(format(VdnSql.s_GetAllTargets, new String[] { "1=1" }), new Object[] { username }, 2);
        VdnTarget[] out = new VdnTarget[rows.size()];
        for (int i = 0; i < out.length; i++)
        {
            String[] r = (String[]) rows.elementAt(i);
            out[i] = new VdnTarget(r[0], r[1]);
        }
        return out;
    }

    /** The groups (all when username is null), named "owner:name". */
    private VdnTarget[] groups(String username, String unused) throws VdnException
    {
        // With no username, the group table is read with the super-user clause and no binds.
        // Otherwise the group view is read with the non-super clause and the username as its bind.
        String sql = username == null ? format(VdnSql.s_getViewableGroups, new String[] { VdnSql.groupTable, VdnSql.suClause })
                                      : format(VdnSql.s_getViewableGroups, new String[] { VdnSql.groupView, VdnSql.nonSuClause });
        Vector rows = query(sql, username == null ? new Object[0] : new Object[] { username }, 1);
        return targets(rows, 1, GROUP_TYPE);
    }

    /** Adds the members of a group (named "owner:name"), and of its subgroups when recursive. */
    private void groupMembers(VdnTarget group, boolean recursive, Vector out, Vector seen) throws VdnException
    {
        // seen is shared across the whole walk, so a group reached twice is expanded only once. If
        // A holds B and C and both hold D, D's members are added once, though D itself is listed
        // twice.
        if (seen.contains(group.name))
            return;
        seen.addElement(group.name);
        // The name splits at its first colon, so "ops:web" gives owner ops and name web; without a
        // colon the owner is empty.
        int colon = group.name.indexOf(':');
        String owner = colon < 0 ? "" : group.name.substring(0, colon);
        String name = colon < 0 ? group.name : group.name.substring(colon + 1);
        // Member rows give name and then type, and the statement binds the group name before the
        // owner.
        Vector rows = query(VdnSql.s_GetTargetOfGroup, new Object[] { name, owner }, 4);
        for (int i = 0; i < rows.size(); i++)
        {
            String[] r = (String[]) rows.elementAt(i);
            out.addElement(new VdnTarget(r[0], r[1]));
        }
        rows = query(VdnSql.s_GetGroupOfGroup, new Object[] { name, owner }, 4);
        for (int i = 0; i < rows.size(); i++)
        {
            String[] r = (String[]) rows.elementAt(i);
            // Subgroup rows give owner and then name, rebuilt into owner:name. Subgroups are
            // listed even when recursive is false.
            VdnTarget sub = new VdnTarget(r[0] + ":" + r[1], GROUP_TYPE);
            out.addElement(sub);
            if (recursive)
                groupMembers(sub, true, out, seen);
        }
    }

    /** Id, name, description, node, TNS address, user data and agent of a target. */
    private String[] info(VdnTarget target) throws VdnException
    {
        Vector rows = query(VdnSql.s_GetInfoOfTarget, new Object[] { target.name, target.type }, 7);
        if (rows.isEmpty())
            throw notFound(target);
        // The repository keeps '' as NULL; IDL strings take no null.
        String[] row = (String[]) rows.elementAt(0);
        for (int i = 0; i < row.length; i++)
            row[i] = row[i] == null ? "" : row[i];
        return row;
    }

    private int targetId(VdnTarget target) throws VdnException
    {
        // Nodes are looked up in the node list by name alone, and other targets by name and type.
        // The id text is trimmed before parsing.
        Vector rows = query(NODE_TYPE.equals(target.type) ? VdnSql.s_GetIdOfNode : VdnSql.s_GetIdOfTarget,
                            NODE_TYPE.equals(target.type) ? new Object[] { target.name } : new Object[] { target.name, target.type }, 1);
        if (rows.isEmpty())
            throw notFound(target);
        return Integer.parseInt(((String[]) rows.elementAt(0))[0].trim());
    }

    private int targetId(VdbTransactionSession session, VdbReadWriteTransaction trans, VdnTarget target)
        throws VdnException, VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // Delegates to targetId(VdnTarget); the session and transaction passed in are not used for
        // the read.
        return targetId(target);
    }

    private int principalId(String user) throws VdnException
    {
        // Principals are matched upper-cased under the user principal kind, and -1 means none was
        // found.
        Vector rows = query(VduSQL.sql_retreivePrincipalOID, new Object[] { "OEM_USER", user.toUpperCase() }, 1);
        return rows.isEmpty() ? -1 : Integer.parseInt(((String[]) rows.elementAt(0))[0].trim());
    }

    private int principalId(VdbTransactionSession session, VdbReadWriteTransaction trans, String user)
        throws VdnException, VduNoSuchPrincipalException
    {
        // Turns the -1 from principalId(String) into VduNoSuchPrincipalException.
        int id = principalId(user);
        if (id < 0)
            throw new VduNoSuchPrincipalException(user);
        return id;
    }

    private boolean objectExists(VdbTransactionSession session, VdbReadWriteTransaction trans, String targetId)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        VdbStatement stmt = session.createStatement(VduSQL.sql_retreiveOID);
        try
        {
            // Looks for the security object of kind TARGET and owner TARGET_OBJECT_OWNER, named by
            // the target id; any row means it is registered.
            stmt.bindParameter("TARGET");
            stmt.bindParameter(TARGET_OBJECT_OWNER);
            stmt.bindParameter(targetId);
            return trans.executeQuery(stmt).next();
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    private static boolean hasProperty(VxxNameValuePair[] props, String name, String value)
    {
        // The name is compared case-insensitively and the value exactly, and a null value accepts
        // any value.
        for (int i = 0; props != null && i < props.length; i++)
            if (props[i].name.equalsIgnoreCase(name) && (value == null || value.equals(props[i].value)))
                return true;
        return false;
    }

    /** Target items from rows of SMP_VDN_VIEW_TARG_WITH_PROP, one item per target. */
    private VdnTargetItem[] targetItems(VxxOEMKey key, Vector rows) throws VdnException
    {
        Vector items = new Vector();
        Hashtable byKey = new Hashtable();
        for (int i = 0; i < rows.size(); i++)
        {
            String[] r = (String[]) rows.elementAt(i);
            String k = r[1] + ":" + r[0];
            Vector[] props = (Vector[]) byKey.get(k);
            if (props == null)
            {
                // Visibility is checked on a target's first row. A hidden target gets no entry, so
                // each of its later rows is checked again and skipped again.
                if (!isSuperUser(key) && !sees(key.username, new VdnTarget(r[0], r[1])))
                    continue;
                props = new Vector[] { new Vector(), new Vector(), new Vector() };
                // props[2] keeps that first row, whose index 2 supplies the item's node.
                props[2].addElement(r);
                byKey.put(k, props);
                items.addElement(k);
            }
            if (r[3] != null && !hasProperty(pairs(props[0]), r[3], r[4]))
                props[0].addElement(new VxxNameValuePair(r[3], r[4]));
            if (r[5] != null && !hasProperty(pairs(props[1]), r[5], r[6]))
                props[1].addElement(new VxxNameValuePair(r[5], r[6]));
        }
        VdnTargetItem[] out = new VdnTargetItem[items.size()];
        for (int i = 0; i < out.length; i++)
        {
            Vector[] props = (Vector[]) byKey.get(items.elementAt(i));
            String[] r = (String[]) props[2].elementAt(0);
            // The address and user data come from a separate info() read for each target.
            String[] info = info(new VdnTarget(r[0], r[1]));
            out[i] = new VdnTargetItem(r[1], r[0], r[2], info[4], info[5], pairs(props[0]), pairs(props[1]));
        }
        return out;
    }

    private static VxxNameValuePair[] pairs(Vector v)
    {
        VxxNameValuePair[] out = new VxxNameValuePair[v.size()];
        v.copyInto(out);
        return out;
    }

    private static boolean contains(Vector targets, VdnTarget t)
    {
        // Name and type are both compared case-insensitively.
        for (int i = 0; i < targets.size(); i++)
        {
            VdnTarget o = (VdnTarget) targets.elementAt(i);
            if (o.name.equalsIgnoreCase(t.name) && o.type.equalsIgnoreCase(t.type))
                return true;
        }
        return false;
    }

    private static VdnTarget[] targetArray(Vector v)
    {
        VdnTarget[] out = new VdnTarget[v.size()];
        v.copyInto(out);
        return out;
    }

    private static VdnTarget[] targets(Vector rows, int col, String type)
    {
        VdnTarget[] out = new VdnTarget[rows.size()];
        // col is 1-based, as in the result sets the rows came from.
        for (int i = 0; i < out.length; i++)
            out[i] = new VdnTarget(((String[]) rows.elementAt(i))[col - 1], type);
        return out;
    }

    private static String[] column(Vector rows, int col)
    {
        String[] out = new String[rows.size()];
        // col is 1-based here as well.
        for (int i = 0; i < out.length; i++)
            out[i] = ((String[]) rows.elementAt(i))[col - 1];
        return out;
    }

    private static String[] strings(Vector v)
    {
        String[] out = new String[v.size()];
        v.copyInto(out);
        return out;
    }

    /** One placeholder per value ("lower(?)" when lower), the values added to binds. */
    private static String marks(String[] values, Vector binds, boolean lower)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < values.length; i++)
        {
            // For {"a","b"} with lower, this returns "lower(?), lower(?)" and appends "a" and "b"
            // to binds, so the caller must add its other binds in the order their placeholders
            // appear.
            sb.append(i == 0 ? "" : ", ").append(lower ? "lower(?)" : "?");
            binds.addElement(values[i]);
        }
        return sb.toString();
    }

    /** The statement with its %s slots filled in order. */
    private static String format(String sql, String[] parts)
    {
        StringBuffer sb = new StringBuffer();
        int from = 0;
        for (int i = 0; i < parts.length; i++)
        {
            // Slots are filled left to right; surplus parts are ignored and unfilled slots stay as
            // %s. format("x %s y %s", {"1"}) gives "x 1 y %s".
            int at = sql.indexOf("%s", from);
            if (at < 0)
                break;
            sb.append(sql.substring(from, at)).append(parts[i]);
            from = at + 2;
        }
        return sb.append(sql.substring(from)).toString();
    }

    private static String tnsValue(String address, String name)
    {
        // For "(HOST=h1)(PORT=5000)" and "HOST", the match is at 0; the value starts after
        // "(HOST=", at name length plus two, and runs to the next ')', giving "h1". Matching is
        // case-insensitive, and the value keeps its case.
        String upper = address.toUpperCase();
        int at = upper.indexOf("(" + name + "=");
        if (at < 0)
            return null;
        int end = address.indexOf(')', at);
        return end < 0 ? null : address.substring(at + name.length() + 2, end);
    }

    private static void bind(VdbStatement stmt, Object[] binds) throws VdbSQLException, VdbLostConnectionException
    {
        for (int i = 0; i < binds.length; i++)
        {
            Object b = binds[i];
            // Integers, longs and timestamps get typed binds. Anything else, null included, is
            // cast to String, so any other type fails the cast.
            if (b instanceof Integer)
                stmt.bindParameter(((Integer) b).intValue());
            else if (b instanceof Long)
                stmt.bindParameter(((Long) b).longValue());
            else if (b instanceof Timestamp)
                stmt.bindParameter((Timestamp) b);
            else
                stmt.bindParameter((String) b);
        }
    }

    /** The rows of a query, each a String[] of its columns. */
    private Vector query(String sql, Object[] binds, int cols) throws VdnException
    {
        VdbAutoCommitSession session = null;
        VdbStatement stmt = null;
        try
        {
            session = sessionService.getAutoCommitSession();
            stmt = session.createStatement(sql);
            bind(stmt, binds);
            VdbResultSet rs = session.executeQuery(stmt);
            Vector rows = new Vector();
            // Each row gets exactly cols entries, read as strings by 1-based index. The statement
            // and session are released in finally on every path.
            while (rs.next())
            {
                String[] row = new String[cols];
                for (int i = 0; i < cols; i++)
                    row[i] = rs.getString(i + 1);
                rows.addElement(row);
            }
            return rows;
        }
        catch (VdbSQLException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            if (session != null)
                sessionService.releaseSession(session);
        }
    }

    /** The blackout schedules of a target, as s_getSchedules reads them. */
    private Vector schedules(VdnTarget target) throws VdnException
    {
        VdbAutoCommitSession session = null;
        VdbStatement stmt = null;
        try
        {
            session = sessionService.getAutoCommitSession();
            stmt = session.createStatement(VdnSql.s_getSchedules);
            bind(stmt, new Object[] { target.name, target.type });
            VdbResultSet rs = session.executeQuery(stmt);
            Vector rows = new Vector();
            while (rs.next())
            {
                // Null timestamps become 0. The string fields are filled from columns 4, 6 and 5
                // in that order, then the duration from column 9 and two more strings from columns
                // 10 and 11.
                Timestamp start = rs.getTimestamp(7);
                Timestamp end = rs.getTimestamp(8);
                rows.addElement(new BlackoutPeriodStruct(target.name, target.type, start == null ? 0 : start.getTime(),
                                                         end == null ? 0 : end.getTime(), rs.getString(4),
                                                         rs.getString(6), rs.getString(5), rs.getInt(9),
                                                         rs.getString(10), rs.getString(11)));
            }
            return rows;
        }
        catch (VdbSQLException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            if (session != null)
                sessionService.releaseSession(session);
        }
    }

    /** Runs a DML statement in its own auto-commit session; returns the rows changed. */
    private int update(String sql, Object[] binds) throws VdnException
    {
        VdbAutoCommitSession session = null;
        VdbStatement stmt = null;
        try
        {
            session = sessionService.getAutoCommitSession();
            stmt = session.createStatement(sql);
            bind(stmt, binds);
            return session.executeDML(stmt);
        }
        catch (VdbSQLException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VdnException(0, e.reason, new String[0]);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            if (session != null)
                sessionService.releaseSession(session);
        }
    }

    private static void execute(VdbTransactionSession session, VdbReadWriteTransaction trans, String sql, Object[] binds)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        VdbStatement stmt = session.createStatement(sql);
        try
        {
            bind(stmt, binds);
            // Runs inside the caller's transaction, so nothing commits here, and the statement is
            // closed even on failure.
            trans.executeDML(stmt);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }
}
