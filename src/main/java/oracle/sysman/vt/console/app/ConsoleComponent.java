package oracle.sysman.vt.console.app;

import java.util.Locale;

import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtaDbApp.VtaPrefRegistry;
import oracle.sysman.vtcConsole.vtcn.VtcnNavigator;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The console's application component: the database component with the navigator as its master.
 * It is the runtime's console component (EMSDK_CNSL_CMPNT_RSC), whose navigator is the runtime's
 * navigator tree (EMSDK_NAV_TREE_RSC), and it keeps the navigator's view preferences (schema
 * objects by schema or by object type, in groups or flat).
 */
public class ConsoleComponent extends VTADbComponent
{
    private VtcnNavigator m_navigator = null;
    private boolean m_showBySchema = true;
    private boolean m_showByGroup = true;

    public ConsoleComponent(WebApplication container)
    {
        super(container);
    }

    public void init()
    {
        super.init();
        VtaPrefRegistry prefs = getPrefRegistry();
        if (prefs != null)
        {
            // Preferences are strings: anything but "true", ignoring case, reads as false, and the
            // current field value is the default when none is stored.
            m_showBySchema = Boolean.valueOf(prefs.getPreference(VtaPrefRegistry.SCHEMA_COMP_SHOW_BY_SCHEMA,
                                                                 String.valueOf(m_showBySchema))).booleanValue();
            m_showByGroup = Boolean.valueOf(prefs.getPreference(VtaPrefRegistry.SCHEMA_COMP_SHOW_BY_GROUP,
                                                                String.valueOf(m_showByGroup))).booleanValue();
        }
        // Registered in init, before buildGUI, so the runtime holds the console component before
        // its navigator exists.
        getRuntime().setResource("EMSDK_CNSL_CMPNT_RSC", this);
    }

    public void buildGUI()
    {
        super.buildGUI();
        // The navigator is created only here, so getNavigator returns null until buildGUI has run.
        m_navigator = new VtcnNavigator(this);
        addMasterComponent(m_navigator);
        // The runtime gets the navigator's tree, not the navigator itself.
        getRuntime().setResource("EMSDK_NAV_TREE_RSC", m_navigator.getTree());
    }

    public VtcnNavigator getNavigator()
    {
        return m_navigator;
    }

    public boolean getShowBySchema()
    {
        return m_showBySchema;
    }

    public boolean getShowByGroup()
    {
        return m_showByGroup;
    }

    /** Keeps the view preferences and shows the navigator anew with them. */
    public void setShowBySchemaGroup(boolean bySchema, boolean byGroup)
    {
        // The fields change even without a preference registry; the choice then lasts only for
        // this run.
        m_showBySchema = bySchema;
        m_showByGroup = byGroup;
        VtaPrefRegistry prefs = getPrefRegistry();
        if (prefs != null)
        {
            prefs.setPreference(VtaPrefRegistry.SCHEMA_COMP_SHOW_BY_SCHEMA, String.valueOf(bySchema));
            prefs.setPreference(VtaPrefRegistry.SCHEMA_COMP_SHOW_BY_GROUP, String.valueOf(byGroup));
            prefs.flush();
        }
        // Before buildGUI there is no navigator to show anew.
        if (m_navigator != null)
            m_navigator.refresh();
    }

    /**
     * Connects to the database (service as host:port:SID or a net service name) with the user's
     * credentials (role NORMAL, SYSDBA or SYSOPER) and adds the session, which shows the database
     * in the navigator.
     */
    public VdbIDLSession connect(String user, String password, String service, String role) throws Exception
    {
        // The default locale is sent with the credentials as its string form, e.g. en_US.
        VxxTargetCredentials creds = new VxxTargetCredentials(user, password, service, role,
                                                              Locale.getDefault().toString());
        // A failure to get the managed session throws before anything is added to the session
        // manager.
        VdbIDLSession session = new VdbIDLSession(getObjectServer().getManagedSession(null, creds));
        getDbSessionManager().addVdbSession(session);
        return session;
    }
}
