/*
 * Controlfile GUI object for DBCA that chooses its property pages from the backend controlfile's
 * OMF mode and from whether the host is OPS. Only the constructor that takes a Host stores it.
 * Every other constructor leaves m_host null, so getPageAt builds the general page without a host.
 * A static initializer sets CONTROL_FILE_CLASS to the DBCA backend controlfile class when the
 * class loads. The property sheet class is given by name as DBCAVtoPropertySheet.
 */
package oracle.sysman.assistants.dbca.ui.vto.vtog;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vbog.VbogControlfile;
import oracle.sysman.vbo.vbog.VbogControlfileHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vto.vtog.VtogControlfile;
import oracle.sysman.vxx.VxxTargetCredentials;

public class DBCAVtogControlfile extends VtogControlfile
{
    /**
     * m_host is set only by the session constructor that takes a Host; it is null otherwise, which
     * getPageAt checks before use.
     */
    private Host m_host;

    public DBCAVtogControlfile(String name, VxxTargetCredentials cred, int initFlags, VboDBServer server) throws VtoCreationFailureException
    {
        super(name, cred, initFlags, server);
    }

    public DBCAVtogControlfile(String name, VdbIDLSession session, int initFlags, VboDBServer server, Host host) throws VtoCreationFailureException
    {
        super(name, session, initFlags, server);
        m_host = host;
    }

    public DBCAVtogControlfile(VxxTargetCredentials cred, VboDBServer server) throws VtoCreationFailureException
    {
        super(cred, server);
    }

    public DBCAVtogControlfile(VtoObject obj, VxxTargetCredentials cred, VboDBServer server) throws VtoCreationFailureException
    {
        super(obj, cred, server);
    }

    public DBCAVtogControlfile(String name, VdbIDLSession session, int initFlags, VboDBServer server) throws VtoCreationFailureException
    {
        super(name, session, initFlags, server);
    }

    public DBCAVtogControlfile(VdbIDLSession session, VboDBServer server) throws VtoCreationFailureException
    {
        super(session, server);
    }

    public DBCAVtogControlfile(VtoObject obj, VdbIDLSession session, VboDBServer server) throws VtoCreationFailureException
    {
        super(obj, session, server);
    }

    public int getNumBasicPages()
    //Implement getNumBasicPages of GuiObject interface
    {
        // OMF mode exposes one page, and any other mode exposes two, for both the basic and
        // advanced sheets.
        if(VbogControlfileHelper.narrow(getBackendObj()).isOMFMode())
            return 1;
        return 2;
    }

    public int getNumAdvancedPages()
    //Implement getNumAdvancedPages of GuiObject interface
    {
        if(VbogControlfileHelper.narrow(getBackendObj()).isOMFMode())
            return 1;
        return 2;
    }

    public VtoPropertyPage getPageAt(int nIndex)
    {
        VbogControlfile controlfile = VbogControlfileHelper.narrow(getBackendObj());
        if(controlfile.isOMFMode())
            nIndex = 1;

        VtoPropertyPage page;
        switch(nIndex)
        {
        case 0:
            // The host-aware general page is used only when a host is present and isOPS is true. A
            // null host falls through to the constructor that takes only the controlfile.
            if(m_host != null && m_host.isOPS())
                page = new DBCAVtogControlfileGenPage(controlfile, m_host);
            else
                page = new DBCAVtogControlfileGenPage(controlfile);
            break;
        case 1:
            page = new DBCAVtogControlfileOptionPage(controlfile);
            break;
        default:
            page = null;
            break;
        }
        return page;
    }

    static
    {
        // Assigns the inherited CONTROL_FILE_CLASS once, at class load, to the DBCA backend
        // controlfile class name.
        CONTROL_FILE_CLASS = "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile";
    }

    /**
     * get the property sheet class name
     */
    public String getPropertySheetClassName()
    //Implement getPropertySheetClassName of GuiObject interface
    {
        // The sheet named here implements DBCAPropertySheet, so its pages can reach the Host
        // through getHost.
        return "oracle.sysman.assistants.dbca.ui.vto.DBCAVtoPropertySheet";
    }
}
