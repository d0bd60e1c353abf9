/*
 * Wraps a VdiMasAgentObject, the back-end job or event record, and exposes its name, description,
 * targets, properties, permissions, notification settings, schedule and tasks to client code.
 * Back-end exceptions become client exceptions, with VxxSecurityException mapped to
 * AuthorizationException. One constructor asks the VdiMasServer for a new object and the other
 * loads an existing one by ID and owner; the m_bModify flag set there locks some setters. Setters
 * change m_obj, and commit then writes it under the submit and save-to-library modes chosen
 * earlier or defaulted. release hands m_obj back, and finalize queues unreleased instances on
 * VxxAuxFinalizer.
 */
package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.common.target.NodeProperty;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.emSDK.common.target.TargetInfo;
import oracle.sysman.emSDK.common.target.TargetProperty;
import oracle.sysman.emSDK.common.tasks.Task;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdiBaseComps.VdiMasAgentObject;
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectHelper;
import oracle.sysman.vdiBaseComps.VdiMasServer;
import oracle.sysman.vdiBaseComps.VdiNotificationPref;
import oracle.sysman.vdiBaseComps.VdiPermission;
import oracle.sysman.vdiBaseComps.VdiTaskTree;
import oracle.sysman.vdn.VdnException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetItem;
import oracle.sysman.vdu.VduNoSuchPrincipalException;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vxx.VxxAuxFinalizeable;
import oracle.sysman.vxx.VxxAuxFinalizer;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxValidationException;
import oracle.sysman.vxx.vxxd.VxxdClientCryptoContext;
import oracle.sysman.vxx.vxxd.VxxdCryptoSessionException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public abstract class JobAndEventBase implements VxxAuxFinalizeable
{

    /**
     * Server that supplied m_obj; release returns the object to it and checks it for null first.
     */
    private VdiMasServer m_server;
    /**
     * The back-end object that almost every accessor reads or writes; release sets it to null,
     * after which accessors that use it throw NullPointerException.
     */
    private VdiMasAgentObject m_obj;
    /**
     * Identity of the object, taken from the ID given to the loading constructor or read back by
     * commit when m_bModify is false.
     */
    private ObjectID m_id;
    /**
     * True only for an object loaded from the data source that is not a library object. While
     * true, setName and setTargetType are refused, and setSchedule, setTasks and
     * setTaskDependencies are refused unless the object type equals EVENT ignoring case.
     */
    private boolean m_bModify;
    /**
     * Becomes true once setCommitMode, setSubmitMode or setSaveMode succeeds; while it is false,
     * commit applies setCommitMode(true) before writing.
     */
    private boolean m_bModeSet = false ;
    /**
     * Session key passed to the back end when the object is created or loaded, and used again by
     * setTasks to get the client crypto context.
     */
    private VxxOEMKey m_key;

    /**
     * Values for getNotificationFilter and setNotificationFilter, which pass the int to and from
     * m_obj unchanged.
     */
    public static final int NOTIFICATION_FILTER_NONE = 0 ;
    public static final int NOTIFICATION_FILTER_ALL = -1;
    
    /**
     * Next-link required by the VxxAuxFinalizeable contract; this class only stores and returns
     * it.
     */
    private VxxAuxFinalizeable m_f = null;

    /**
     * Builds a new ObjectID on each call from the back-end ID and owner rather than returning
     * m_id, so it reflects the object's current state.
     */
    public ObjectID getID()
    {
        ObjectID id = null;
        id = new ObjectID(m_obj.getID(),m_obj.getOwner());
        return id;
    }

    public NameID getNameID()
    {
        NameID nameid = null;
        nameid = new NameID(m_obj.getDisplayName(), m_obj.getOwner());
        return nameid;
    }

    public String getName()
    {
        return m_obj.getDisplayName();
    }

    public NodeProperty[] getNodeProperties()
    {
        return NodeProperty.nodePropsFromVdn(m_obj.getNodeProperties());
    }

    public TargetProperty[] getTargetProperties()
    {
        return TargetProperty.targetPropsFromVdn(m_obj.getTargetProperties());
    }

    /**
     * Both arrays are converted to back-end form before the call; a security refusal surfaces as
     * AuthorizationException carrying the back-end reason, as in the other setters.
     */
    public void addProperties(NodeProperty[] nodeProperties,
                              TargetProperty[] targetProperties) throws AuthorizationException
    {
        try {
            m_obj.addProperties(NodeProperty.toVdn(nodeProperties),
                                TargetProperty.toVdn(targetProperties));
        }
        catch(VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        }
    }

    /**
     * Properties are removed by name, with node and target property names passed in separate
     * arrays.
     */
    public void removeProperties(String[] nodePropertyNames,
                                 String[] targetPropertyNames) throws
        AuthorizationException
    {
        try {
            m_obj.removeProperties(nodePropertyNames, targetPropertyNames);
        }
        catch(VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        }
    }

    /**
     * Fetches every target the back end reports together with its properties and wraps each in a
     * TargetInfo, keeping order and length.
     */
    public TargetInfo[] getAvailableTargetsWithProperties() throws
        AuthorizationException
    {
        TargetInfo[] objInfo = null;
        VdnTargetItem[] targetItem = null;
        try {
            targetItem = m_obj.getAllTargetsWithProperties();
        }
        catch(VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        }
        // The array is only built after the fetch succeeded; an empty back-end result gives an
        // empty array.
        objInfo = new TargetInfo[targetItem.length];
        for(int i = 0; i < targetItem.length; i++)
            objInfo[i] = new TargetInfo(targetItem[i]);

        return objInfo;
    }

    public String getOwner()
    {
        return m_obj.getOwner();
    }

    public void setName(String s) throws AttrNotModifyableException,
        AuthorizationException
    {
        // Rejected before anything reaches the back end when m_bModify is set.
        if(m_bModify)
            throw new AttrNotModifyableException();
        try {
            m_obj.setDisplayName(s);
        }
        catch(VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        }
    }

    public String getDescription()
    {
        return m_obj.getDescription();
    }

    public void setDescription(String s) throws AuthorizationException
    {
        try {
            m_obj.setDescription(s);
        }
        catch(VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        }
    }

    public String getTargetType()
    {
        return m_obj.getTargetType();
    }

    public void setTargetType(String s) throws AttrNotModifyableException,
        AuthorizationException
    {
        // Same guard as setName.
        if(m_bModify)
            throw new AttrNotModifyableException();
        try {
            m_obj.setTargetType(s);
        }
        catch(VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        }
    }

    public Target[] getTargets()
    {
        // Target.toVtkArray converts the back-end target list to SDK Target objects.
        VdnTarget avt[] = m_obj.getTargetList();
        return Target.toVtkArray(avt);
    }

    public void setTargets(Target[] atarget) throws AuthorizationException,
        NotYetSupportedException
    {
        try {
            // The whole target list is converted and sent in a single call.
            VdnTarget avt[] = Target.toVdnArray(atarget);
            m_obj.setTargetList(avt);
        }
        catch(VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        }
    }

   /**
    * ******************************************
    * Get  permissions of a job/event
    * @return array of permissions
    * @exception   AuthorizationException
    *
    */
    public Permission[] getPermissions() throws AuthorizationException
    {
        VdiPermission avt[] = null;
        try {
            avt = m_obj.getPermissions();
            return Permission.toPermissions(avt);
        }

        catch(VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        }
    }

    /**
     **************************************************************************************************
     * Get a single Permission
     * @param principal name of principal
     * @return a single permission
     * @exception AuthorizationException
     * @exception BadParameterException
     *
     */
    public Permission getSinglePermission(String principal) throws
        AuthorizationException, BadParameterException
    {

        VdiPermission vdiP = null;

        try {
            // The principal name goes straight to the back end and the result is wrapped in a new
            // Permission.
            vdiP = m_obj.getPermission(principal);
            Permission p = new Permission(vdiP);
            return p;
        }
        catch(VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        }

    }

    /**
     * **********************************************************************************
     * Set the permissions for a job/event
     * @param      pmarray    array of permissions to be set
     * @exception  AuthorizationException
     * @exception  BadParameterException
     *
     */
    public void setPermissions(Permission[] pmarray) throws
        AuthorizationException, BadParameterException
    {
        try
        {
            // The full array is converted and sent to the back end in one call.
            m_obj.setPermissions(Permission.toUserPerms(pmarray));
        }
        catch(VxxSecurityException e)
        {
            throw new AuthorizationException(e.reason);
        }
    }

    /**
     **************************************************************************************
     * Get  notify permissions of a job/event
     *
     * @return array of notification permissions
     * @exception   AuthorizationException
     *
     */
    public NotifyPermission[] getNotifyPermissions() throws
        AuthorizationException
    {
        VdiNotificationPref avt[] = null;
        // No exception is caught here; the back-end preferences are converted as returned.
        avt = m_obj.getNotificationPrefs();

        return NotifyPermission.toPermissions(avt);
    }

    /**
     * *******************************************************************************************
     * Get a single Notification Permission
     * @param principal name of principal
     * @return a single notification permission
     * @exception AuthorizationException
     * @exception BadParameterException
     *
     */
    public NotifyPermission getSingleNotifyPermission(String principal) throws
        AuthorizationException, BadParameterException
    {

        VdiNotificationPref vdiP = null;

        try {
            // A principal unknown to the back end becomes BadParameterException with client
            // message 2026.
            vdiP = m_obj.getNotificationPref(principal);
            NotifyPermission p = new NotifyPermission(vdiP);
            return (p);
        } catch(VduNoSuchPrincipalException e) {
            throw new BadParameterException(Client.m_msgBundle.getMessage("2026",
                                                                  false));
        }
    }

    /**
     * *****************************************************************************
     * Set the notification  permissions for a job/event
     * @param      pmarray    array of notification permissions to be set
     * @exception  AuthorizationException
     * @exception  BadParameterException
     *
     */
    public void setNotifyPermissions(NotifyPermission[] pmarray) throws
        AuthorizationException, BadParameterException
    {
        try {
            // Conversion and the back-end write share one try, so an unknown principal from either
            // step is reported as BadParameterException with message 2026.
            m_obj.setNotificationPrefs(NotifyPermission.toUserPerms(pmarray));
        } catch(VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        } catch(VduNoSuchPrincipalException e) {
            throw new BadParameterException(Client.m_msgBundle.getMessage("2026",
                                                                  false));
        }
    }

    public Schedule getSchedule()
    {
        String vdiScheduleStr = null;
        // The schedule is held by the back end as a string and parsed into a new Schedule; if
        // parsing throws InternalException or BadParameterException, null is returned.
        vdiScheduleStr = m_obj.getSchedule();
        Schedule schedule = null;
        try {
            schedule = new Schedule(vdiScheduleStr);
        } catch(InternalException _ex) {}
        catch(BadParameterException _ex) {}
        return schedule;
    }

    public void setSchedule(Schedule schedule) throws AuthorizationException,
        NotYetSupportedException
    {

        // A locked object may change its schedule only when its type is EVENT; other types get
        // NotYetSupportedException with message 2030.
        if(m_bModify && !m_obj.getObjType().equalsIgnoreCase("EVENT"))
            throw new NotYetSupportedException(Client.m_msgBundle.getMessage("2030",
                                                                     false));


        String scheduleStr = "";
        try {
            // If the schedule cannot give its token, the BadParameterException is caught below and
            // m_obj is not updated.
            scheduleStr = schedule.getScheduleToken();
            m_obj.setSchedule(scheduleStr);
        } catch(VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        } catch(BadParameterException bpe) {}

    }

    /**
     * How tasks are read back is left to each subclass.
     */
    public abstract Task[] getTasks() throws InternalException,
        SecureCommException;

    public void setTasks(Task[] atask) throws AttrNotModifyableException,
        AuthorizationException, SecureCommException
    {
        // Same guard as setSchedule, but reported as AttrNotModifyableException.
        if(m_bModify && !m_obj.getObjType().equalsIgnoreCase("EVENT"))
            throw new AttrNotModifyableException();


        // One VniTaskInfo per task, in the same order as the input array.
        VniTaskInfo ati[] = new VniTaskInfo[atask.length];

        // Encrypt each task parameter with the client crypto context.

        VxxdClientCryptoContext cryptoContext = Client.
            getClientCryptoContext(m_key);

        // Every parameter is encrypted before any task is sent, so a crypto session failure on any
        // task throws SecureCommException with message 1100 and m_obj receives nothing.
        for(int i = 0; i < atask.length; i++) {
            ati[i] = atask[i].getTaskInfo();
            try {
                ati[i].parameter = cryptoContext.encrypt(ati[i].parameter);
            } catch(VxxdCryptoSessionException exp) {
                VxxtTRACE.out(exp.toString());
                String msg = Client.m_msgBundle.getMessage("1100", true);
                throw new SecureCommException(msg);
            }
        }
        try {
            // Back-end crypto errors are traced and reported as SecureCommException with the
            // back-end reason.
            m_obj.setTasks(ati);
        } catch(VxxCryptoException e) {
            VxxtTRACE.out(e);
            throw new SecureCommException(e.reason);
        } catch(VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        }
    }

    public void setTaskDependencies(TaskDependencies taskdep) throws
        AttrNotModifyableException, AuthorizationException,
        BadParameterException
    {
        // Same guard as setTasks.
        if(m_bModify && !m_obj.getObjType().equalsIgnoreCase("EVENT"))
            throw new AttrNotModifyableException();
        try {
            // The back end validates the dependency tree; a validation failure becomes
            // BadParameterException with message 2027.
            VdiTaskTree vtt = taskdep.getTaskTree();
            m_obj.setTaskTree(vtt);
        }
        catch(VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        }
        catch(VxxValidationException e) {
            throw new BadParameterException(Client.m_msgBundle.getMessage("2027",
                                                                   false));
        }
    }

    public TaskDependencies getTaskDependencies()
    {
        // Wraps the back-end task tree in a new TaskDependencies on each call.
        VdiTaskTree vdiTaskTree = m_obj.getTaskTree();
        TaskDependencies taskDependencies = new TaskDependencies(vdiTaskTree);
        return taskDependencies;
    }

    public boolean isFromLibrary()
    {
        return m_obj.getIsLib();
    }

    public String getLastModifiedBy()
    {
        return m_obj.getLastModifiedBy();
    }

    public Target[] getAvailableTargets() throws InternalException
    {
        Target ptarget[] = null;
        VdnTarget avt[] = null;

        try {
            // Back-end VdnException is reported as InternalException with its reason.
            avt = m_obj.getAllTargets();
        } catch(VdnException e) {
            throw new InternalException(e.reason);
        }

        ptarget = Target.toVtkArray(avt);
        return ptarget;
    }

    public int getNotificationFilter()
    {
        return m_obj.getNotificationFilter();
    }

    public void setNotificationFilter(int filter) throws AuthorizationException
    {
        try {
            m_obj.setNotificationFilter(filter);
        }
        catch(VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        }
    }

    public abstract String[] getAvailableTargetTypes();

    /** Reverts the underlying object.
     *
     */
    public void revert()
    {
        // Only m_obj is reverted; m_bModeSet, m_bModify and m_id keep their values.
        m_obj.revert();
    }

    /**
     * atomic true means submit without saving to the library; false means save to the library
     * without submitting. m_bModeSet is set only after both calls succeed, so if either is refused
     * commit will apply the default again.
     */
    public void setCommitMode(boolean atomic) throws AuthorizationException
    {
        try {
            m_obj.setSaveToLib(!atomic);
            m_obj.setToSubmit(atomic);
        } catch(VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        }
        m_bModeSet = true;
    }

    /**
     * Changes only the submit flag, leaving the save-to-library flag as it was, and marks the mode
     * as chosen.
     */
    public void setSubmitMode(boolean mode) throws AuthorizationException
    {
        try {
            m_obj.setToSubmit(mode);
        }
        catch(VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        }
	m_bModeSet = true ;
    }

    /**
     * Changes only the save-to-library flag and marks the mode as chosen.
     */
    public void setSaveMode(boolean mode) throws AuthorizationException
    {
        try {
            m_obj.setSaveToLib(mode);
        }
        catch(VxxSecurityException e) {
            throw new AuthorizationException(e.reason);
        }
	m_bModeSet = true ;
    }


    public void commit() throws InternalException, AuthorizationException, BadAttributeException , PreferredCredentialsNotSetException
    {
        // Without an earlier mode call the object is written as setCommitMode(true): submitted and
        // not saved to the library.
        if (!m_bModeSet)
            setCommitMode(true) ;
        try
        {
            m_obj.updateDataSource(true);
        }
        catch(VboValidateException e)
        {
            VxxtTRACE.out(e);
            // Validation error code 1 is reported as PreferredCredentialsNotSetException carrying
            // the exception's data; any other code becomes BadAttributeException.
            if (e.errorCode ==1) throw new PreferredCredentialsNotSetException(e.reason, e.data);
            throw new BadAttributeException(e.reason);
        }
        catch(VboDataSourceUpdateException e)
        {
            VxxtTRACE.out(e);
            // A data value of INSUFFICIENT_PRIVILEGES maps to AuthorizationException; any other
            // update failure becomes InternalException prefixed with the exception class name.
            if (e.data.equals("INSUFFICIENT_PRIVILEGES")) throw new AuthorizationException(e.reason);
            throw new InternalException("VboDataSourceUpdateException: " + e.reason);
        }
        catch(VboInsufficientInitException e)
        {
            VxxtTRACE.out(e);
            throw new InternalException("VboInsufficientInitException: missing " + e.necessaryInit);
        }
        // When m_bModify is false, which covers new objects and loaded library objects, m_id is
        // refreshed from the object after the write; other loaded objects keep the constructor's
        // ID.
        if(!m_bModify)
            m_id = getID();
    }

    public void release()
    {
        // The null check makes repeated calls do nothing after the first.
        if(m_obj != null)
        {
            if(m_server != null)
                m_server.release(m_obj);
            m_obj = null;
        }
    }

    /**
     * Creates a fresh back-end object of the given target type under the session key. Class,
     * instantiation, access, SQL and init failures are printed and rethrown as InternalException
     * with their reason, and a security refusal becomes AuthorizationException. m_id stays null
     * until commit.
     */
    JobAndEventBase(VdiMasServer server, VxxOEMKey key, String targetType)
        throws InternalException, AuthorizationException
    {
        construct(server);
        m_key = key;

        try
        {
            // If the class is not found, the exception is printed and reported as an
            // InternalException.
            m_obj = VdiMasAgentObjectHelper.narrow(
                server.getObjectForCreate(targetType, key));
        }

        catch(VxxClassNotFoundException classnotfoundexception)
        {
            classnotfoundexception.printStackTrace();
            throw new InternalException(classnotfoundexception.reason);
        }
        catch(VxxInstantiationException instantiationexception)
        {
            instantiationexception.printStackTrace();
            throw new InternalException(instantiationexception.reason);
        }
        catch(VxxIllegalAccessException illegalaccessexception)
        {
            illegalaccessexception.printStackTrace();
            throw new InternalException(illegalaccessexception.reason);
        }
        catch(VdbSQLException sqlexception)
        {
            sqlexception.printStackTrace();
            throw new InternalException(sqlexception.reason);
        }
        catch(VboInitFailureException vbofailexception)
        {
            vbofailexception.printStackTrace();
            throw new InternalException(vbofailexception.reason);
        }

        catch(VxxSecurityException secexception)
        {
            throw new AuthorizationException(secexception.reason);
        }
        // Newly created objects accept every setter.
        m_bModify = false;
    }

    /**
     * Loads an existing object of type s, passing the ID as a decimal string together with its
     * owner, and maps exceptions exactly as the creating constructor does.
     */
    JobAndEventBase(VdiMasServer server, VxxOEMKey key, String s, ObjectID id)
        throws InternalException, AuthorizationException
    {
        construct(server);
        this.m_key = key;

        try
        {
            m_obj = VdiMasAgentObjectHelper.narrow(
                server.getExistingObject(s, key, String.valueOf(id.getID()),
                                         3, id.getOwner()));
        }
        catch(VxxClassNotFoundException classnotfoundexception)
        {
            classnotfoundexception.printStackTrace();
            throw new InternalException(classnotfoundexception.reason);
        }
        catch(VxxInstantiationException instantiationexception)
        {
            instantiationexception.printStackTrace();
            throw new InternalException(instantiationexception.reason);
        }
        catch(VxxIllegalAccessException illegalaccessexception)
        {
            illegalaccessexception.printStackTrace();
            throw new InternalException(illegalaccessexception.reason);
        }
        catch(VdbSQLException sqlexception)
        {
            sqlexception.printStackTrace();
            throw new InternalException(sqlexception.reason);
        }
        catch(VboInitFailureException vbofailexception)
        {
            vbofailexception.printStackTrace();
            throw new InternalException(vbofailexception.reason);
        }
        catch(VxxSecurityException secexception)
        {
            throw new AuthorizationException(secexception.reason);
        }
        // m_obj is non-null here, because every lookup failure throws above.
        m_bModify = !m_obj.getIsLib();
        // The caller's ID is kept as given rather than rebuilt from m_obj.
        m_id = id;
    }

    /**
     * Returns false only on VboDataSourceUpdateException; m_obj is still held afterwards and needs
     * release.
     */
    boolean delete() throws AuthorizationException
    {
        boolean removed = true;
        try
        {
            m_obj.removeFromDataSource();
        }
        catch(VboDataSourceUpdateException dsupdateexception)
        {
            removed = false;
        }
        return removed;
    }

    VdiMasAgentObject getObject()
    {
        return m_obj;
    }

    boolean isModify()
    {
        return m_bModify;
    }

    protected void finalize()
    {
        // An already released object needs no further work.
        if(m_obj == null)
            return;
        // The instance is queued on VxxAuxFinalizer rather than releasing inside finalize.
        VxxAuxFinalizer.addFinalizeable(this);
    }

    public void doFinalization()
    {
        // Finalization step of the VxxAuxFinalizeable contract; it simply runs release.
        release();
    }

    public void setNextFinalizeable(VxxAuxFinalizeable f)
    {
        m_f = f;
    }

    public VxxAuxFinalizeable getNextFinalizeable()
    {
        return m_f;
    }

    /**
     * Stores the server; each constructor calls it before anything else.
     */
    private void construct(VdiMasServer server)
    {
        m_server = server;
    }

}
