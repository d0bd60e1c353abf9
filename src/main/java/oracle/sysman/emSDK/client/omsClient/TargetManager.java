/*
 * Wraps the backend target services (Vdn, VdnTargetDiscovery and VdnStateManager) behind a client
 * API for listing targets, groups and types, reading availability and event states, managing
 * permissions and manual targets, running discovery and removal, and handling blackouts and
 * management regions. Each backend-facing method takes the session key from the owning Client and
 * calls one backend method. It then converts Vdn types into client types such as Target,
 * TargetState and TargetInfo, and maps backend exceptions onto the client's exception classes. The
 * constructor binds the backend services only for a normal login, so those fields must be set
 * before any backend-calling method runs. Some read methods swallow security exceptions and return
 * null, zero or empty results, while others turn them into AuthorizationException or
 * InternalException.
 */
package oracle.sysman.emSDK.client.omsClient;

import java.util.Vector;

import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.emSDK.common.target.TargetInfo;
import oracle.sysman.vdiBaseComps.VdiMasServer;
import oracle.sysman.vdn.BlackoutPeriodStruct;
import oracle.sysman.vdn.TargetManagerErr;
import oracle.sysman.vdn.Vdn;
import oracle.sysman.vdn.VdnAdminACL;
import oracle.sysman.vdn.VdnDuplicateTargetsException;
import oracle.sysman.vdn.VdnException;
import oracle.sysman.vdn.VdnNodeNotExistException;
import oracle.sysman.vdn.VdnNodeStateInfo;
import oracle.sysman.vdn.VdnNotFoundException;
import oracle.sysman.vdn.VdnNotManuallyConfiguredException;
import oracle.sysman.vdn.VdnRegionList;
import oracle.sysman.vdn.VdnStateManager;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetDiscovery;
import oracle.sysman.vdn.VdnTargetHasNoAgentException;
import oracle.sysman.vdn.VdnTargetInfoWithACL;
import oracle.sysman.vdn.VdnTargetItem;
import oracle.sysman.vdn.VdnTargetNotExistException;
import oracle.sysman.vdn.VdnTargetRemovalException;
import oracle.sysman.vdn.VdnTargetState;
import oracle.sysman.vdn.VdnTypeException;
import oracle.sysman.vdu.VduIsSuperUserException;
import oracle.sysman.vdu.VduNoSuchPrincipalException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxNameValuePair;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.StringHolder;

/**
 * This class provides several methods to enumerate or obtain targets and
 * groups, and metadata associated with them. It also allows for obtaining
 * availability and event state information associated with targets in the
 * system.
 */
public class TargetManager {    
    /**
     * Returns the type names the backend reports for this session. A security exception is printed
     * and swallowed, so the result stays null; any other VdnException becomes InternalException
     * carrying its reason.
     */
    public String[] getTargetTypes() throws InternalException {

        String[] targetTypes = null;
        try {
            targetTypes = m_vdn.getTargetTypes(m_client.getSessionKey());

        } catch (VxxSecurityException se) {
            se.printStackTrace();
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        }

        return targetTypes;
    }

    /**
     * Picks the backend call from the type string. The group type lists groups, the literal "null"
     * lists targets and groups together, and any other value lists targets of that type.
     * TargetType must be non-null because equals is called on it.
     */
    public Target[] getTargets(String TargetType) throws InternalException {
        VdnTarget[] targets = null;

        try {

            if (TargetType.equals("oracle_sysman_group")) {
                targets = m_vdn.getGroups(m_client.getSessionKey(), "null");
            } else if (TargetType.equals("null")) {
                targets = m_vdn.getTargetsAndGroups(m_client.getSessionKey(),
                        "null");
            } else
                targets = m_vdn.getTargets(m_client.getSessionKey(), TargetType);

        } catch (VxxSecurityException se) {
            se.printStackTrace();
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        }
        // After a swallowed security exception, targets is still null when it is handed to
        // Target.toVtkArray.
        return Target.toVtkArray(targets);
    }

    // Group types are fetched separately and placed in front of the
    // targets of the remaining types.
    public Target[] getTargets(String[] TargetType) throws InternalException {
        // A null or empty array is rejected before any backend call is made.
        if (TargetType == null || TargetType.length == 0) {
            throw new IllegalArgumentException("Empty TargetType list.");
        }

        Target[] targets = null;

        try {
            // A single type goes through getTargets(String), which also covers the group and
            // "null" cases; security exceptions on that path are swallowed rather than rethrown as
            // they are below.
            if (TargetType.length == 1)
                return getTargets(TargetType[0]);

            Target[] targGroups = null;

            boolean isGroup = false;
            // The scan only records whether the group type appears and stops at the first match.
            for (int i = 0; i < TargetType.length; i++)
                if (TargetType[i].equals("oracle_sysman_group")) {
                    isGroup = true;
                    break;
                }

            if (isGroup) {
                // Rebuilds the type array without any group entries. Example: {db,
                // oracle_sysman_group, listener} becomes {db, listener}; if the group type was the
                // only entry, repeated or not, the array becomes empty.
                Vector vTargetTypes = new Vector();
                for (int i = 0; i < TargetType.length; i++)
                    if (!TargetType[i].equals("oracle_sysman_group"))
                        vTargetTypes.addElement(TargetType[i]);

                TargetType = new String[vTargetTypes.size()];
                vTargetTypes.copyInto(TargetType);
            }

            // After filtering, one remaining type is fetched on its own and two or more go in one
            // multi-type call; zero types leave targets null.
            if (TargetType.length == 1)
                targets = getTargets(TargetType[0]);
            else if (TargetType.length > 0) {
                targets = Target.toVtkArray(m_vdn.getTargetsForMultipleTypes(
                        m_client.getSessionKey(), TargetType));
            }

            if (isGroup) {
                // When only groups were requested, targets is null and the group array is returned
                // unchanged.
                targGroups = getTargets("oracle_sysman_group");
                if (targets == null)
                    return targGroups;

                // Example: 2 groups and 3 targets give a 5-element array, with the groups at
                // indexes 0-1 and the targets at 2-4.
                Target[] targSum = new Target[targets.length
                        + targGroups.length];
                System.arraycopy(targGroups, 0, targSum, 0, targGroups.length);
                System.arraycopy(targets, 0, targSum, targGroups.length,
                        targets.length);
                return targSum;
            } else
                return targets;

        }
        catch (VxxSecurityException se) {
            // Unlike the single-type overload, security failures here surface as
            // InternalException.
            throw new InternalException(se.reason);
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        }
    }

    /**
     * Both the types and the location are required. A single type delegates to the location
     * overload with flatten false, while several types go to the backend in one call at the
     * location.
     */
    public Target[] getTargets(String[] TargetTypes, Target location)
            throws InternalException {
        Target[] targets = null;
        if (TargetTypes == null || TargetTypes.length == 0) {
            throw new IllegalArgumentException("Empty TargetType list.");
        }
        if (location == null) {
            throw new IllegalArgumentException("Location cannot be null.");
        }

        VdnTarget[] vdnTargets = null;

        if (TargetTypes.length == 1)
            return getTargets(TargetTypes[0], location, false);

        try {
            vdnTargets = m_vdn.getTargetsForMultipleTypesAtLocation(m_client
                    .getSessionKey(), TargetTypes, location.toVdn());
        } catch (VxxSecurityException se) {
            throw new InternalException(se.reason);
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        }

        targets = Target.toVtkArray(vdnTargets);
        return targets;
    }

    /**
     * Uses the same type dispatch as getTargets(String), except that ordinary types go to the
     * backend's equivalent-targets query instead of the plain type query.
     */
    private Target[] getEquivalentTargets(String TargetType)
            throws InternalException {

        VdnTarget[] Targets = null;
        try {

            if (TargetType.equals("oracle_sysman_group")) {
                Targets = m_vdn.getGroups(m_client.getSessionKey(), "null");
            } else if (TargetType.equals("null")) {
                Targets = m_vdn.getTargetsAndGroups(m_client.getSessionKey(),
                        "null");
            } else
                Targets = m_vdn.getEquivalentTargets(m_client.getSessionKey(),
                        TargetType);

        } catch (VxxSecurityException se) {
            se.printStackTrace();
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        }
        return Target.toVtkArray(Targets);
    }

    /**
     * Sends the given type names to the backend and returns the type names it reports for them.
     * Null or empty input is rejected, and both security and backend errors become
     * InternalException.
     */
    public String[] getTargetTypesWithTarget(String[] Targets)
            throws InternalException {

        String[] resultTargetTypes = null;

        if (Targets == null || Targets.length == 0)
            throw new IllegalArgumentException("Empty target type list.");

        try {
            resultTargetTypes = m_vdn.getTargetTypesWithTarget(m_client
                    .getSessionKey(), Targets);
        } catch (VxxSecurityException se) {
            throw new InternalException(se.reason);
        } catch (VdnException que) {
            throw new InternalException(que.reason);
        }

        return resultTargetTypes;
    }

    /**
     * Location-restricted form of getTargetTypesWithTarget. The location must be non-null because
     * it is converted with toVdn.
     */
    public String[] getTargetTypesWithTargetAtLocation(String[] targetTypes,
            Target location) throws InternalException {

        String[] resultTargetTypes = null;
        if (targetTypes == null || targetTypes.length == 0)
            throw new IllegalArgumentException("Empty target type list.");

        if (location == null)
            throw new IllegalArgumentException("Location cannot be null.");

        try {
            resultTargetTypes = m_vdn.getTargetTypesWithTargetAtLocation(
                    m_client.getSessionKey(), targetTypes, location.toVdn());
        } catch (VxxSecurityException se) {
            throw new InternalException(se.reason);
        } catch (VdnException que) {
            throw new InternalException(que.reason);
        }
        return resultTargetTypes;
    }

    /**
     * Fetches targets of one type under a location and passes flatten through to the backend.
     */
    public Target[] getTargets(String TargetType, Target location,
            boolean flatten) throws InternalException {
        VdnTarget[] targets = null;

        // default location (as opposed to the empty string) is passed in
        if (location == null)
            location = new Target("", "null");
        // The node branch runs for any location with an empty name and type "null", whether that
        // location was built here or passed in, and only for the node type; that call sends just
        // flatten.
        try {
            // nodes at the default location are fetched with getNodes()
            if (location.name.length() == 0 && location.type.equals("null")
                    && TargetType.equals("oracle_sysman_node"))
                targets = m_vdn.getNodes(m_client.getSessionKey(), flatten);
            else
                targets = m_vdn.getTargetsAtLocation(m_client.getSessionKey(),
                        TargetType, location.toVdn(), flatten);
        } catch (VxxSecurityException se) {
            se.printStackTrace();
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        }

        // A swallowed security exception leaves targets null for the conversion.
        return Target.toVtkArray(targets);
    }

    /**
     * A null list is sent as an empty array. Each entry is converted with toVdn and passed with
     * targetType2 to the backend's getNodesWithTargetType.
     */
    public Target[] getNodesWithTargetType(Target[] targetList,
            String targetType2) throws InternalException {
        VdnTarget[] targets = null;

        if (targetList == null)
            targetList = new Target[0];
        try {
            VdnTarget[] targList = new VdnTarget[targetList.length];
            for (int i = 0; i < targetList.length; i++)
                targList[i] = targetList[i].toVdn();

            targets = m_vdn.getNodesWithTargetType(m_client.getSessionKey(),
                    targList, targetType2);
        } catch (VxxSecurityException se) {
            se.printStackTrace();
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        }
        return Target.toVtkArray(targets);
    }

    /**
     * Location form of getEquivalentTargets. A null location becomes the same default Target that
     * getTargets uses, and isLocal is passed to the backend unchanged.
     */
    private Target[] getEquivalentTargets(String TargetType, Target location,
            boolean isLocal) throws InternalException {
        VdnTarget[] Targets = null;

        if (location == null)
            location = new Target("", "null");

        try {
            Targets = m_vdn.getEquivalentTargetsAtLocation(m_client
                    .getSessionKey(), TargetType, location.toVdn(), isLocal);
        } catch (VxxSecurityException se) {
            se.printStackTrace();
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        }

        return Target.toVtkArray(Targets);
    }

    /**
     * Sends targets and ACL entries to the backend in one call and translates each failure. A
     * missing node becomes NodeNotExistException, security or invalid-key errors become
     * AuthorizationException, an unknown principal becomes BadParameterException, a superuser
     * becomes UserIsSuperUserException, and any other VdnException becomes InternalException.
     */
    public void setTargetPermissions(VdnTarget[] targets,
            VdnAdminACL[] targetPermissions) throws AuthorizationException,
            NodeNotExistException, InternalException,
            UserIsSuperUserException, BadParameterException {
        try {
            m_vdn.setTargetPermissions(m_client.getSessionKey(), targets,
                    targetPermissions);
        } catch (VdnNodeNotExistException ne) {
            throw NodeNotExistException.fromVdn(ne);
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        } catch (VxxSecurityException se) {
            throw new AuthorizationException(se.reason);
        } catch (VxxInvalidOEMKeyException ve) {
            throw new AuthorizationException(ve.reason);
        } catch (VduNoSuchPrincipalException ue) {
            throw new BadParameterException(ue.reason);
        } catch (VduIsSuperUserException sue) {
            throw new UserIsSuperUserException(sue.reason);
        }
    }

    /**
     * Calls the same backend query as the node and user variants, with empty arrays for both the
     * node and user lists. In the superuser case it throws UserIsSuperUserException without the
     * backend reason.
     */
    public VdnTargetInfoWithACL getAllTargetPermissions()
            throws AuthorizationException, UserIsSuperUserException,
            InternalException, NodeNotExistException {
        VdnTargetInfoWithACL result = null;
        try {
            result = m_vdn.getTargetPermissionsOnNodes(m_client
                    .getSessionKey(), new String[0], new String[0]);
        } catch (VxxSecurityException se) {
            throw new AuthorizationException(se.reason);
        } catch (VduIsSuperUserException sue) {
            throw new UserIsSuperUserException();
        } catch (VxxInvalidOEMKeyException ve) {
            throw new AuthorizationException(ve.reason);
        }

        catch (VdnNodeNotExistException ne) {
            throw NodeNotExistException.fromVdn(ne);
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        }
        return result;
    }

    /**
     * Passes the node names with an empty user list. Apart from which list is filled, it behaves
     * like getTargetPermissionsForUsers.
     */
    public VdnTargetInfoWithACL getTargetPermissionsOnNodes(String[] nodeNames)
            throws NodeNotExistException, AuthorizationException,
            UserIsSuperUserException, InternalException {
        VdnTargetInfoWithACL result = null;
        // A null or empty list is rejected.
        if (nodeNames == null || nodeNames.length == 0) {
            throw new IllegalArgumentException("Can not accept empty node list.");
        }
        try {
            result = m_vdn.getTargetPermissionsOnNodes(m_client.getSessionKey(),
                    nodeNames, new String[0]);
        } catch (VxxSecurityException se) {
            throw new AuthorizationException(se.reason);
        } catch (VduIsSuperUserException sue) {
            throw new UserIsSuperUserException();
        } catch (VxxInvalidOEMKeyException ve) {
            throw new AuthorizationException(ve.reason);
        } catch (VdnNodeNotExistException ne) {
            throw NodeNotExistException.fromVdn(ne);
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        }
        return result;
    }

    /**
     * Passes an empty node list and the given user names to the same backend query used for nodes.
     */
    public VdnTargetInfoWithACL getTargetPermissionsForUsers(String[] userNames)
            throws NodeNotExistException, AuthorizationException,
            UserIsSuperUserException, InternalException {
        VdnTargetInfoWithACL result = null;
        // A null or empty list is rejected.
        if (userNames == null || userNames.length == 0) {
            throw new IllegalArgumentException("Can not accept empty user list.");
        }
        try {
            result = m_vdn.getTargetPermissionsOnNodes(m_client.getSessionKey(),
                    new String[0], userNames);
        } catch (VxxSecurityException se) {
            throw new AuthorizationException(se.reason);
        } catch (VduIsSuperUserException sue) {
            throw new UserIsSuperUserException();
        } catch (VxxInvalidOEMKeyException ve) {
            throw new AuthorizationException(ve.reason);
        }

        catch (VdnNodeNotExistException ne) {
            throw NodeNotExistException.fromVdn(ne);
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        }
        return result;
    }

    /**
     * Each call builds a new Group bound to this manager; nothing is cached here.
     */
    public final Group createNewGroup() throws InternalException,
    AuthorizationException {
        return new Group(this);
    }

    /**
     * Turns the name and owner pair into an ObjectID through getID, then binds a new Group to it.
     */
    public final Group getExistingGroup(NameID nameID)
            throws InternalException, AuthorizationException {
        return new Group(this, getID(nameID));
    }

    /**
     * The release in finally runs whether delete returns or throws. If getID or the Group
     * constructor throws, g stays null and nothing is released.
     */
    public final boolean deleteGroup(NameID nameID) throws InternalException,
            AuthorizationException {
        Group g = null;
        try {
            g = new Group(this, getID(nameID));
            return g.delete();
        } finally {
            if (g != null)
                g.release();
        }
    }

    /**
     * A null GroupType is sent as the literal "null". Security errors are printed and leave the
     * result null.
     */
    public Target[] getGroups(String GroupType) throws InternalException {

        VdnTarget[] Groups = null;
        if (GroupType == null)
            GroupType = "null";
        try {
            Groups = m_vdn.getGroups(m_client.getSessionKey(), GroupType);

        } catch (VxxSecurityException se) {
            se.printStackTrace();
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        }

        return Target.toVtkArray(Groups);
    }

    /**
     * Unlike getGroups, a null GroupType is passed through to the backend unchanged.
     */
    public Target[] getTargetsAndGroups(String GroupType)
            throws InternalException {
        VdnTarget[] Groups = null;
        try {
            Groups = m_vdn.getTargetsAndGroups(m_client.getSessionKey(),
                    GroupType);
        } catch (VxxSecurityException se) {
            se.printStackTrace();
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        }

        return Target.toVtkArray(Groups);
    }

    /**
     * Returns the group contents from getGroupContents, while getGroupTargets uses the backend's
     * flattened query.
     */
    public Target[] getGroupContents(Target targ) throws InternalException {

        VdnTarget[] Contents = null;
        try {
            Contents = m_vdn.getGroupContents(m_client.getSessionKey(), targ
                    .toVdn());

        } catch (VxxSecurityException se) {
            se.printStackTrace();
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        }

        return Target.toVtkArray(Contents);
    }

    /**
     * Uses getGroupFlattenTargets on the backend rather than getGroupContents.
     */
    public Target[] getGroupTargets(Target targ) throws InternalException {

        VdnTarget[] Targets = null;
        try {
            Targets = m_vdn.getGroupFlattenTargets(m_client.getSessionKey(),
                    targ.toVdn());
        } catch (VxxSecurityException se) {
            se.printStackTrace();
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        }

        return Target.toVtkArray(Targets);
    }

    /**
     * Wraps the backend node in a new Target. After a swallowed security exception, node is still
     * null when it is passed to the Target constructor.
     */
    public Target getNode(Target member) throws InternalException {

        VdnTarget node = null;
        try {
            node = m_vdn.getNode(m_client.getSessionKey(), member.toVdn());
        } catch (VxxSecurityException se) {
            se.printStackTrace();
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        }

        return new Target(node);
    }

    // used to get user data of targets
    public String getUserData(Target target) throws InternalException {

        // Stays null when a security exception is swallowed.
        String userData = null;
        try {
            userData = m_vdn.getUserData(m_client.getSessionKey(), target.toVdn());
        } catch (VxxSecurityException svx) {
            svx.printStackTrace();
        } catch (VdnException vn) {
            throw new InternalException(vn.reason);
        }

        return userData;
    }

    /**
     * Calls the backend without a session key, so only VdnException can arise, and it is mapped to
     * InternalException.
     */
    public String getTNSAddress(Target target) throws InternalException {
        String retval = null;
        try {
            retval = m_vdn.getTNSAddress(target.toVdn());
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        }
        return retval;
    }

    /**
     * The session key comes from getSessionKey, which reads it from the Client. Security errors
     * become AuthorizationException and backend errors become InternalException.
     */
    public NodeStatusDetails getNodeState(Target target)
            throws AuthorizationException, InternalException {
        VdnNodeStateInfo vdnNodeStat = null;

        NodeStatusDetails nodeStatDetails = null;

        VxxOEMKey sessionKey2 = null;

        sessionKey2 = getSessionKey();
        try {
            vdnNodeStat = m_vdn.getNodeState(sessionKey2, target.toVdn());
            nodeStatDetails = new NodeStatusDetails(vdnNodeStat);
        } catch (VdnException vex) {
            throw new InternalException(vex.reason);
        } catch (VxxSecurityException svex) {
            throw new AuthorizationException(svex.reason);
        }
        return nodeStatDetails;
    }

    /**
     * Returns the backend availability state as an int, or zero when a security error is ignored.
     * A missing target becomes NotFoundException with a message taken from Client.m_msgBundle.
     */
    public int getTargetState(Target target) throws NotFoundException {
        int state = 0;
        VdnTarget vTarget = target.toVdn();
        try {
            state = m_vdnState.getTargetState(m_client.getSessionKey(), vTarget);
        } catch (VxxSecurityException svx) {
            // security errors are ignored; the default state is returned
        } catch (VdnNotFoundException vtex) {
            throw new NotFoundException(Client.m_msgBundle.getMessage(
                    "2031",
                    false));
        }

        return state;
    }

    /**
     * Starts from an empty array, so an ignored security error still passes an empty, non-null
     * array to TargetState.toVtk. An unknown type becomes NotFoundException.
     */
    public TargetState[] getTargetStates(String targetType)
            throws NotFoundException {
        VdnTargetState[] targetStates = new VdnTargetState[0];
        try {
            targetStates = m_vdnState.getTargetStatesByType(m_client
                    .getSessionKey(), targetType);

        } catch (VxxSecurityException svx) {
            // security errors are ignored; an empty list is returned
        } catch (VdnTypeException vtex) {
            throw new NotFoundException(Client.m_msgBundle.getMessage(
                    "2032",
                    false));
        }

        return TargetState.toVtk(targetStates);
    }

    /**
     * Builds the VdnTarget directly from the location's name and type, so location must be
     * non-null. Type errors and not-found errors both become NotFoundException, each with its own
     * bundle message.
     */
    public TargetState[] getTargetStates(String targetType, Target location,
            boolean flatten) throws NotFoundException {
        VdnTargetState[] targetStates = new VdnTargetState[0];
        VdnTarget vTarget = new VdnTarget(location.name, location.type);
        try {
            targetStates = m_vdnState.getTargetStatesByLocation(m_client
                    .getSessionKey(), targetType, vTarget, flatten);

        } catch (VxxSecurityException svx) {
            // security errors are ignored; an empty list is returned
        } catch (VdnTypeException vtex) {
            throw new NotFoundException(Client.m_msgBundle.getMessage(
                    "2032",
                    false));
        } catch (VdnNotFoundException vtex) {
            throw new NotFoundException(Client.m_msgBundle.getMessage(
                    "2031",
                    false));
        }

        return TargetState.toVtk(targetStates);
    }

    /**
     * Event-state counterpart of getTargetState, with the same zero default and the same not-found
     * mapping.
     */
    public int getTargetEventState(Target target) throws NotFoundException {
        int state = 0;
        VdnTarget vTarget = target.toVdn();
        try {
            state = m_vdnState.getTargetEventState(m_client.getSessionKey(),
                    vTarget);
        } catch (VxxSecurityException svx) {
            // security errors are ignored; the default state is returned
        } catch (VdnNotFoundException vtex) {
            throw new NotFoundException(Client.m_msgBundle.getMessage(
                    "2031",
                    false));
        }

        return state;
    }

    /**
     * Event-state counterpart of getTargetStates by type, with the same empty default.
     */
    public TargetState[] getTargetEventStates(String targetType)
            throws NotFoundException {
        VdnTargetState[] targetStates = new VdnTargetState[0];
        try {
            targetStates = m_vdnState.getTargetEventStatesByType(m_client
                    .getSessionKey(), targetType);

        } catch (VxxSecurityException svx) {
            // security errors are ignored; an empty list is returned
        } catch (VdnTypeException vtex) {
            throw new NotFoundException(Client.m_msgBundle.getMessage(
                    "2032",
                    false));
        }

        return TargetState.toVtk(targetStates);
    }

    /**
     * Event-state counterpart of getTargetStates by location, with the same error mapping;
     * location must be non-null.
     */
    public TargetState[] getTargetEventStates(String targetType,
            Target location, boolean flatten) throws NotFoundException {
        VdnTargetState[] targetStates = new VdnTargetState[0];
        VdnTarget vTarget = new VdnTarget(location.name, location.type);
        try {
            targetStates = m_vdnState.getTargetEventStatesByLocation(m_client
                    .getSessionKey(), targetType, vTarget, flatten);

        } catch (VxxSecurityException svx) {
            // security errors are ignored; an empty list is returned
        } catch (VdnTypeException vtex) {
            throw new NotFoundException(Client.m_msgBundle.getMessage(
                    "2032",
                    false));
        } catch (VdnNotFoundException vtex) {
            throw new NotFoundException(Client.m_msgBundle.getMessage(
                    "2031",
                    false));
        }

        return TargetState.toVtk(targetStates);
    }

    // Returns null on any error.
    public TargetInfo getTargetInfo(Target target) {
        VdnTargetItem vdnOut = null;
        TargetInfo vOut = null;

        try {
            // The backend key is built from the target's name and type alone, not through toVdn.
            vdnOut = m_vdn.getTargetInfo(getSessionKey(),
                    new VdnTarget(target.name, target.type));
            vOut = new TargetInfo(vdnOut);
        } catch (VxxSecurityException sec) {
            return null;
        } catch (VdnException vtex) {
            return null;
        }
        return vOut;
    }

    // An extension to getTargetInfo()
    // that reports errors instead of returning null
    public TargetInfo getTargetInfoEx(Target target) throws OmsClientException {
        VdnTargetItem vdnOut = null;
        TargetInfo vOut = null;

        try {
            // Same lookup as getTargetInfo; the two methods differ only in how they report
            // failure.
            vdnOut = m_vdn.getTargetInfo(getSessionKey(),
                    new VdnTarget(target.name, target.type));
            vOut = new TargetInfo(vdnOut);
        } catch (VxxSecurityException sec) {
            // Both security and backend failures become OmsClientException carrying the backend
            // reason.
            throw new OmsClientException(sec.reason);
        } catch (VdnException vtex) {
            throw new OmsClientException(vtex.reason);
        }

        return vOut;
    }

    /**
     * Matches entries by name and type using equals. A null list or no match gives false, and the
     * target must have a non-null name and type.
     */
    private boolean isTargetInList(Target target, Target[] list) {
        if (list != null)
            for (int i = 0; i < list.length; i++)
                if (target.name.equals(list[i].name)
                        && target.type.equals(list[i].type))
                    return true;
        return false;
    }
    
    /**
     * Takes the flattened targets at the default location away from all targets of the type. The
     * result length is the difference of the two counts. Example: 5 targets overall and 2 at the
     * default location, both also in the full list, give 3 slots filled with the other 3 in
     * full-list order.
     */
    public Target[] getManualTargets(String targetType) throws InternalException {
        Target[] ManualNodes = getTargets(targetType, null, true);
        Target[] allNodes = getTargets(targetType);        
        Target[] retval = new Target[allNodes.length - ManualNodes.length];
        
        int k = 0;
        // The k bound stops writes at retval's length when more entries are missing from the
        // location list than the size difference allows.
        for (int i = 0; i < allNodes.length && k < retval.length; i++) {
            if (!isTargetInList(allNodes[i], ManualNodes))
                retval[k++] = allNodes[i];
        }

        return retval;
    }

    /**
     * Converts the TargetInfo entries to VdnTargetItem and sends them in one discovery call.
     * Duplicates become TargetAlreadyExistException, and a missing node or a target that is not
     * manually configured maps to its client counterpart.
     */
    public void addManualTargets(TargetInfo[] targetList)
            throws InternalException, 
            TargetAlreadyExistException,
            NodeNotExistException, 
            NotManuallyConfiguredException, 
            AuthorizationException {
        VdnTargetItem[] vdnItems = toVdnTargetItem(targetList);
        try {
            this.m_vdnTargetDiscovery.addTargetList(this.m_client
                    .getSessionKey(), vdnItems);
        } catch (VdnNodeNotExistException ve) {
            throw NodeNotExistException.fromVdn(ve);
        } catch (VdnNotManuallyConfiguredException ve) {
            throw NotManuallyConfiguredException.fromVdn(ve);
        } catch (VdnDuplicateTargetsException ve) {
            throw TargetAlreadyExistException.fromVdn(ve);
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        } catch (VdnTypeException ve) {
            throw new InternalException(ve.reason);
        } catch (VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        }
    }

    /**
     * Same conversion as addManualTargets but uses the update call. VdnException is caught before
     * the specific exceptions here, which Java allows only because they are not its subclasses, so
     * each clause maps its own type.
     */
    public void updateManualTargets(TargetInfo[] targetList)
            throws InternalException,
            TargetNotExistException, 
            NodeNotExistException,
            NotManuallyConfiguredException, 
            AuthorizationException {
        VdnTargetItem[] vdnItems = toVdnTargetItem(targetList);
        try {
            this.m_vdnTargetDiscovery.updateManualTargetList(this.m_client
                    .getSessionKey(), vdnItems);
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        } catch (VdnTypeException ve) {
            throw new InternalException(ve.reason);
        } catch (VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        } catch (VdnNotManuallyConfiguredException ve) {
            throw NotManuallyConfiguredException.fromVdn(ve);
        } catch (VdnTargetNotExistException e) {
            throw TargetNotExistException.fromVdn(e);
        } catch (VdnNodeNotExistException e) {
            throw NodeNotExistException.fromVdn(e);
        }
    }

    /**
     * Runs discovery with two CORBA holders as out parameters. The backend fills in a refreshed
     * node name and a discovered flag, and both are copied into a DiscoveryResult. A target with
     * no agent becomes ManuallyConfiguredException.
     */
    public DiscoveryResult discoverNode(Target targ2discover, boolean doRefresh)
            throws InternalException, NodeNotResolvedException,
            ManuallyConfiguredException, DiscoveryRefreshException,
            DiscoveryException, AuthorizationException {
        DiscoveryResult discRes = null;
        try {
            VdnTarget vdnTarg = targ2discover.toVdn();
            StringHolder aRefreshedNode = new StringHolder();
            BooleanHolder aDiscovered = new BooleanHolder();
            m_vdnTargetDiscovery.discover(m_client.getSessionKey(), vdnTarg,
                    doRefresh, aRefreshedNode, aDiscovered);
            discRes = new DiscoveryResult(aRefreshedNode.value,
                    aDiscovered.value);
        } catch (VdnTargetHasNoAgentException ve) {
            throw new ManuallyConfiguredException(ve.reason, ve.target,
                    ve.hasAgent);
        } catch (VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        } catch (VdnException ve) {
            // parseVdnException always throws, so discRes is returned only after a successful
            // discover.
            parseVdnException(ve);
        }
        return (discRes);
    }

    /**
     * Maps exceptionId to a client exception. Node-not-resolved is checked first and needs no
     * data. The discovery and refresh cases need at least one data entry, whose first element is
     * passed on. Any other id, or those two ids with empty data, becomes InternalException.
     */
    private void parseVdnException(VdnException ve) throws InternalException,
            NodeNotResolvedException, DiscoveryException,
            DiscoveryRefreshException {
        if (ve.exceptionId == TargetManagerErr.NodeNotResolvedErr.value())
            throw new NodeNotResolvedException(ve.reason);
        if (ve.data.length > 0) {
            if (ve.exceptionId == TargetManagerErr.NodeNotDiscoveredErr.value())
                throw new DiscoveryException(ve.reason, ve.data[0]);
            if (ve.exceptionId == TargetManagerErr.NodeNotRefreshedErr.value())
                throw new DiscoveryRefreshException(ve.reason, ve.data[0]);
        }
        throw new InternalException(ve.reason);
    }

    /**
     * Uses the same backend removeTarget call and the same exception mapping as removeTarget. A
     * removal failure wraps the whole backend exception, not just its reason.
     */
    public void removeNode(Target targ2remove) throws InternalException,
            TargetRemovalException, AuthorizationException {
        try {
            VdnTarget vdnTarg = targ2remove.toVdn();
            this.m_vdnTargetDiscovery.removeTarget(this.m_client
                    .getSessionKey(), vdnTarg);
        } catch (VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        } catch (VdnTypeException ve) {
            throw new InternalException(ve.reason);
        } catch (VdnTargetRemovalException ve) {
            throw new TargetRemovalException(ve);
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        }
    }

    public void removeTarget(Target targ2remove) throws InternalException,
            TargetRemovalException, AuthorizationException {
        try {
            VdnTarget vdnTarg = targ2remove.toVdn();
            this.m_vdnTargetDiscovery.removeTarget(this.m_client
                    .getSessionKey(), vdnTarg);
        } catch (VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        } catch (VdnTypeException ve) {
            throw new InternalException(ve.reason);
        } catch (VdnTargetRemovalException e) {
            throw new TargetRemovalException(e);
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        }
    }

    /**
     * Converts the whole array with Target.toVdnArray and removes every target in one backend
     * call.
     */
    public void removeTargets(Target[] targets2remove)
            throws InternalException, TargetNotExistException,
            TargetRemovalException, AuthorizationException {
        try {
            this.m_vdnTargetDiscovery.removeTargetList(this.m_client
                    .getSessionKey(), Target.toVdnArray(targets2remove));
        } catch (VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        } catch (VdnTypeException ve) {
            throw new InternalException(ve.reason);
        } catch (VdnTargetRemovalException ve) {
            throw new TargetRemovalException(ve);
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        }
    }

    /**
     * Pings the agent through the discovery service. Security errors are printed and rethrown as
     * AuthorizationException, and a target with no agent becomes TargetHasNoAgentException.
     */
    public NodeStatusDetails pingAgent(Target agentTarget)
            throws AuthorizationException, InternalException,
            TargetHasNoAgentException {
        VdnNodeStateInfo vdnNodeStat = null;
        NodeStatusDetails nodeStatDetails = null;
        VxxOEMKey sessionKey2 = null;
        sessionKey2 = getSessionKey();
        try {
            vdnNodeStat = m_vdnTargetDiscovery.pingAgent(m_client
                    .getSessionKey(), agentTarget.toVdn());
            nodeStatDetails = new NodeStatusDetails(vdnNodeStat);
        } catch (VxxSecurityException e) {
            e.printStackTrace();
            throw new AuthorizationException(e.reason);
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        } catch (VdnTargetHasNoAgentException e) {
            throw new TargetHasNoAgentException(e.reason);
        }
        return nodeStatDetails;
    }

    /**
     * Returns the status text from the backend, starting from an empty string. Security errors
     * become InternalException and backend errors become OperationFailedException.
     */
    public String listenerStatus(Target theTarget) throws InternalException,
            OperationFailedException {
        String listenerStatText = "";
        VxxOEMKey sessionKey2 = null;
        sessionKey2 = getSessionKey();

        try {
            listenerStatText = m_vdn.checkListenerStatus(m_client
                    .getSessionKey(), theTarget.toVdn());
        } catch (VxxSecurityException e) {
            e.printStackTrace();
            throw new InternalException(e.reason);
        } catch (VdnException ve) {
            throw new OperationFailedException(ve.reason);
        }
        return listenerStatText;
    }

    /**
     * Builds a new ObjectID from the NameID's name and owner on each call.
     */
    public ObjectID getID(NameID nid) {
        ObjectID retval = new ObjectID(nid.getName(), nid.getOwner());
        return retval;
    }

    /**
     * Package-private. Sends the blackout's struct for the target, and the backend exceptionId
     * picks the error. Target-not-exists becomes NotFoundException, a lost update becomes
     * UpdateFailException with its data appended, and every other id becomes InternalException. A
     * BadParameterException from building the struct is wrapped as InternalException.
     */
    void setBlackoutPeriod(Target target, BlackoutPeriod blackout)
            throws NotFoundException, AuthorizationException,
            UpdateFailException, InternalException {
        try {
            m_vdn.setBlackoutPeriod(getSessionKey(), target.toVdn(), blackout
                    .getBlackoutPeriodStruct());
        } catch (VdnException ve) {
            if (ve.exceptionId == TargetManagerErr.TargetNotExistsErr.value()) {
                throw new NotFoundException(ve.reason);
            } else if (ve.exceptionId == TargetManagerErr.LostUpdateErr.value()) {
                // Create meaningful message for LostUpdate
                String lostStr = ve.reason;
                // Appends the data after the reason, with a space before the first item and commas
                // between later ones. Example: reason R with data {a, b} gives "R a,b"; empty data
                // leaves R unchanged.
                for (int i = 0; i < ve.data.length; i++) {
                    if (i == 0) {
                        lostStr = lostStr.concat(" " + ve.data[i]);
                    } else {
                        lostStr = lostStr.concat("," + ve.data[i]);
                    }
                }
                throw new UpdateFailException(lostStr);
            }

            else if (ve.exceptionId == TargetManagerErr.SessionUnAvlErr.value()
                    || ve.exceptionId == TargetManagerErr.TransactionErr.value()
                    || ve.exceptionId == TargetManagerErr.SqlErr.value()
                    || ve.exceptionId == TargetManagerErr.LostConnectionErr
                            .value()) {
                throw new InternalException(ve.reason);
            } else { // internal
                throw new InternalException(ve.reason);
            }
        } catch (VxxSecurityException sec) {
            throw new AuthorizationException(sec.reason);
        } catch (BadParameterException vb) {
            throw new InternalException(vb.getMessage());
        }
    }

    /**
     * Sets or clears total blackout for the target according to flag. Only target-not-exists gets
     * its own NotFoundException; every other backend id becomes InternalException.
     */
    public void setTotalBlackout(Target targ, boolean flag)
            throws NotFoundException, AuthorizationException,
            InternalException {
        VxxOEMKey sessionKey = getSessionKey();
        try {
            m_vdn.setTotalBlackout(sessionKey, targ.toVdn(), flag);
        } catch (VdnException ve) {
            if (ve.exceptionId == TargetManagerErr.TargetNotExistsErr.value()) {
                throw new NotFoundException(ve.reason);
            } else if (ve.exceptionId == TargetManagerErr.SessionUnAvlErr
                    .value()
                    || ve.exceptionId == TargetManagerErr.TransactionErr.value()
                    || ve.exceptionId == TargetManagerErr.SqlErr.value()
                    || ve.exceptionId == TargetManagerErr.LostConnectionErr
                            .value())
                throw new InternalException(ve.reason);
            else
                throw new InternalException(ve.reason);
        } catch (VxxSecurityException sec) {
            throw new AuthorizationException(sec.reason);
        }
    }

    /**
     * Asks the backend whether the target is under total blackout. A security error is printed and
     * swallowed, so false is returned in that case.
     */
    public boolean isTotalBlackout(Target targ) throws NotFoundException,
            InternalException {
        VxxOEMKey sessionKey = getSessionKey();
        boolean result = false;
        try {
            result = m_vdn.underTotalBlackout(sessionKey, targ.toVdn());
        } catch (VdnException ve) {
            if (ve.exceptionId == TargetManagerErr.TargetNotExistsErr.value()) {
                throw new NotFoundException(ve.reason);
            } else if (ve.exceptionId == TargetManagerErr.SessionUnAvlErr
                    .value()
                    || ve.exceptionId == TargetManagerErr.TransactionErr.value()
                    || ve.exceptionId == TargetManagerErr.SqlErr.value()
                    || ve.exceptionId == TargetManagerErr.LostConnectionErr
                            .value()) {
                throw new InternalException(ve.reason);
            } else {
                throw new InternalException(ve.reason);
            }
        } catch (VxxSecurityException se) {
            se.printStackTrace();
        }
        return result;
    }

    /**
     * Requires a non-null, non-blank name and type, then returns the first period from
     * getBlackoutPeriod. If the backend returns no periods, indexing [0] throws
     * ArrayIndexOutOfBoundsException.
     */
    public BlackoutPeriod createBlackoutPeriod(Target target)
            throws NotFoundException, AuthorizationException,
            InternalException, BadParameterException {
        if (target.name == null || target.name.trim().length() == 0 || target.type == null|| target.type.trim().length() == 0)
        {
            throw new BadParameterException();
        }
        return getBlackoutPeriod (target)[0];
    }

    /**
     * The caller's Target is changed in place: a null or empty name is set to "null", and a null
     * or blank type is set to "null". The name check does not trim, but the type check does.
     */
    public BlackoutPeriod[] getBlackoutPeriod(Target target)
            throws NotFoundException, AuthorizationException,
            InternalException {
        BlackoutPeriod[] blackout = null;
        BlackoutPeriodStruct[] blackoutStructs = null;
        if (target.name == null || target.name.length() == 0) {
            target.name = "null";
        }
        if (target.type == null || target.type.trim().length() == 0) {
            target.type = "null";
        }
        VxxOEMKey sessionKey = getSessionKey();
        try {
            blackoutStructs = m_vdn
                    .getBlackoutPeriod(sessionKey, target.toVdn());
            // Each returned struct is wrapped in a BlackoutPeriod bound to this manager, keeping
            // the backend's order.
            blackout = new BlackoutPeriod[blackoutStructs.length];
            for (int i = 0; i < blackoutStructs.length; i++) {
                blackout[i] = new BlackoutPeriod(this, blackoutStructs[i]);
            }
        } catch (VdnException ve) {
            if (ve.exceptionId == TargetManagerErr.TargetNotExistsErr.value()) {
                throw new NotFoundException(ve.reason);
            } else if (ve.exceptionId == TargetManagerErr.SessionUnAvlErr
                    .value()
                    || ve.exceptionId == TargetManagerErr.TransactionErr.value()
                    || ve.exceptionId == TargetManagerErr.SqlErr.value()
                    || ve.exceptionId == TargetManagerErr.LostConnectionErr
                            .value()) {
                throw new InternalException(ve.reason);
            } else { // internal
                throw new InternalException(ve.reason);
            }
        } catch (VxxSecurityException se) {
            throw new AuthorizationException(se.reason);
        }
        return blackout;
    }
    
    /**
     * Returns the management regions known to the OMS.
     * 
     * @throws InternalException
     * @throws AuthorizationException
     */
    public ManagementRegions getRegionList()
        throws AuthorizationException,
               InternalException {
        VxxOEMKey sessionKey = null;
        VdnRegionList retval = null;
        ManagementRegions mr = null;
        sessionKey = getSessionKey();
        // Invalid-key and security errors both become AuthorizationException; other backend errors
        // become InternalException.
        try {
             retval = m_vdn.getRegionList(sessionKey);
             mr = new ManagementRegions(retval);
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        } catch (VxxSecurityException sec) {
            throw new AuthorizationException(sec.reason);
        } catch (VxxInvalidOEMKeyException vik) {
            throw new AuthorizationException(vik.reason);
        }
        return mr;
    }
    
    /**
     * Updates the management region information in the OMS.
     * 
     * @param mgmtRegion
     * @throws InternalException
     * @throws AuthorizationException
     */
    public void updateRegionList(ManagementRegions mgmtRegion)
        throws AuthorizationException,
               InternalException {
        VxxOEMKey sessionKey = null;
        sessionKey = getSessionKey();
        // The region list is converted with toVdn before the backend call, so mgmtRegion must be
        // non-null.
        try {
             VdnRegionList retval = mgmtRegion.toVdn();
             m_vdn.updateRegionList(sessionKey, retval);
        } catch (VdnException ve) {
            throw new InternalException(ve.reason);
        } catch (VxxSecurityException sec) {
            throw new AuthorizationException(sec.reason);
        } catch (VxxInvalidOEMKeyException vik) {
            throw new AuthorizationException(vik.reason);
        }
    }

    // init VDN backend services
    protected TargetManager(Client client) {
        // The client is kept for every later lookup of the session key, application name and user
        // name. The backend services come from Client's static accessors only when the login was
        // not alternate; otherwise the four backend fields stay null, so methods that use them
        // need a normal login. The MAS server is requested from the Vdn service under the name
        // GROUP.
        m_client = client;
        if (m_client.wasAlternateLogin() == false) {
            m_vdn = Client.getBackendTargetService(); 
            m_vdnTargetDiscovery = Client.getBackendTargetDiscovery();
            m_vdnState = Client.getBackendTargetStateManager();
            m_server = m_vdn.getMasObjectServer("GROUP");
        }
    }

    // return vdn group server
    VdiMasServer getMasServer() {
        // Null when the manager was built for an alternate login.
        return m_server;
    }

    // Session Key
    VxxOEMKey getSessionKey() {
        // Read from the Client on each call rather than cached here.
        return m_client.getSessionKey();
    }

    // Application Name
    ApplicationName getAppName() {
        return m_client.getAppName();
    }

    // Session user
    String getSessionUsername() {
        return m_client.getSessionUsername();
    }
    
    /**
     * Copies type, name, nodeName, address and userData, in that order, into each VdnTargetItem,
     * with empty name-value arrays as the last two arguments. ti must be non-null.
     */
    private VdnTargetItem[] toVdnTargetItem(TargetInfo[] ti) {
        VdnTargetItem[] retvalItem = new VdnTargetItem[ti.length];
        for (int i = 0; i < ti.length; i++) {
            retvalItem[i] = new VdnTargetItem(
                ti[i].type,
                ti[i].name,
                ti[i].nodeName,
                ti[i].address,
                ti[i].userData,
                new VxxNameValuePair[0],
                new VxxNameValuePair[0]);
        }
        return retvalItem;
    }
    // get instance of target manager
    public static TargetManager getInstance(ClientRuntime runtime) {
        // Looks the manager up in the runtime's resource table under a fixed key and casts it. The
        // cast fails if that resource is of another type.
        return (TargetManager)runtime.getResource("EMSDK_TGT_MGR_RSC");
    }

    // Private Class Data
    private Vdn m_vdn = null;

    /**
     * Discovery service used for manual target lists, discovery, removal and agent pings.
     */
    private VdnTargetDiscovery m_vdnTargetDiscovery = null;

    /**
     * State service used for the availability and event-state queries.
     */
    private VdnStateManager m_vdnState = null;

    // The MAS Server.
    private VdiMasServer m_server;

    /**
     * Owning client; supplies the session key, application name and user name.
     */
    private Client m_client;

    /**
     * These values match the string literals used in the methods above; for example, TYPE_GROUP
     * equals the group type string that getTargets checks, and TYPE_NULL equals the literal "null"
     * passed to the backend.
     */
    public static final String TYPE_GROUP     = "oracle_sysman_group";
    public static final String TYPE_NODE      = "oracle_sysman_node"; 
    public static final String TYPE_DATABASE  = "oracle_sysman_database";
    public static final String TYPE_LISTENER  = "oracle_sysman_listener";
    public static final String TYPE_PAGING    = "oracle_sysman_paging";
    public static final String TYPE_NULL      = "null";

}
