/*
 * Declares what can be read and changed on an agent object: its ID, state, display name, target
 * type, schedule, notification filter, node and target properties, target lists, tasks and task
 * tree, library and submit flags, edit and modification details, application sharing list and
 * per-user notification preferences. ACL operations come from the extended interface. Each setter
 * here, and addProperties and removeProperties, declares VxxSecurityException.
 */
package oracle.sysman.vdiBaseComps;

import oracle.sysman.vdn.VdnException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetItem;
import oracle.sysman.vdu.VduNoSuchPrincipalException;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxNameValuePair;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxValidationException;

/**
  Interface definition : VdiMasAgentObjectOperations
 
 */
public interface VdiMasAgentObjectOperations extends VdiMasObjectWithACLOperations
{
    int getID () ;
    VdiMasAgentObjectState getState () ;
    void setState (VdiMasAgentObjectState state) throws VxxSecurityException;
    void setDisplayName (String name) throws VxxSecurityException;
    String getDisplayName () ;
    void setTargetType (String targetType) throws VxxSecurityException;
    String getTargetType () ;
    void setSchedule (String schedule) throws VxxSecurityException;
    String getSchedule () ;
    void setNotificationFilter (int filter) throws VxxSecurityException;
    int getNotificationFilter () ;
    /**
     * Node and target properties are passed as two separate arrays of name-value pairs, and
     * removeProperties takes only the names for each of the two sets.
     */
    void addProperties (VxxNameValuePair[] node, VxxNameValuePair[] target) throws VxxSecurityException;
    void removeProperties (String[] node, String[] target) throws VxxSecurityException;
    /**
     * Unlike getTargetListWithProperties, these two lookups declare VxxSecurityException.
     */
    VdnTargetItem[] getAllTargetsWithProperties () throws VxxSecurityException;
    VdnTargetItem[] getAllTargetsWithAgentVersion () throws VxxSecurityException;
    VdnTargetItem[] getTargetListWithProperties () ;
    void setTargetListWithProperties (VdnTargetItem[] targetList) throws VxxSecurityException;
    VxxNameValuePair[] getNodeProperties () ;
    VxxNameValuePair[] getTargetProperties () ;
    boolean getIsLib () ;
    void setIsLib (boolean booleanV) throws VxxSecurityException;
    boolean getSaveToLib () ;
    void setSaveToLib (boolean booleanVtoLib) throws VxxSecurityException;
    boolean getToSubmit () ;
    void setToSubmit (boolean booleanVtoSubmit) throws VxxSecurityException;
    int getObjEditableState () ;
    String getSubmitTime () ;
    String getLastModifiedBy () ;
    String getLastModificationTime () ;
    void setTargetList (VdnTarget[] targets) throws VxxSecurityException;
    VdnTarget[] getTargetList () ;
    VdnTarget[] getAllTargets () throws VdnException;
    /**
     * Task access also declares VxxCryptoException, and setTasks declares it together with the
     * security exception.
     */
    VniTaskInfo[] getTasks () throws VxxCryptoException;
    void setTasks (VniTaskInfo[] tasks) throws VxxSecurityException, VxxCryptoException;
    VdiTaskTree getTaskTree () ;
    /**
     * setTaskTree can also fail with VxxValidationException in addition to the security exception.
     */
    void setTaskTree (VdiTaskTree value) throws VxxSecurityException, VxxValidationException;
    void setOpStatusIncomplete (int e) throws VxxSecurityException;
    int getOpStatusIncomplete () ;
    void setApplicationSharingList (String[][] keyNames) throws VxxSecurityException;
    String[][] getApplicationSharingList () ;
    VdiNotificationPref[] getNotificationPrefs () ;
    /**
     * The single-user lookup declares VduNoSuchPrincipalException, and so does
     * setNotificationPrefs.
     */
    VdiNotificationPref getNotificationPref (String userName) throws VduNoSuchPrincipalException;
    void setNotificationPrefs (VdiNotificationPref[] prefs) throws VxxSecurityException, VduNoSuchPrincipalException;
} // interface VdiMasAgentObjectOperations
