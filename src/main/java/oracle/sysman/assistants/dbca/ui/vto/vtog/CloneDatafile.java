package oracle.sysman.assistants.dbca.ui.vto.vtog;

import java.util.ResourceBundle;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.emSDK.adminObj.client.GuiObject;
import oracle.sysman.emSDK.adminObj.client.PropertyPage;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * This class represents the Datafile GuiObject for the VTO GUI framework
 */

public class CloneDatafile extends GuiObject
{
    /**
     * Shared by all instances; message "3006" below supplies the display name.
     */
    private static MessageBundle m_msgBundle = new MessageBundle("Vtog");
    private Host m_host;

    /**
     * Constructor
     */
    public CloneDatafile(Host host)
    {
        super();
        m_host = host;
    }

    /**
     * get the number of property pages to be displayed in the basic property sheet
     */
    public int getNumBasicPages()
    //Implement getNumBasicPages of GuiObject interface
    {
        // Basic and advanced sheets both show the single location page.
        return 1;
    }

    /**
     * get the number of property pages to be displayed in the advanced property sheet
     */
    public int getNumAdvancedPages()
    //Implement getNumAdvancedPages of GuiObject interface
    {
        return 1;
    }

    /**
     * get the property pages by index
     */
    public PropertyPage getPageAt(int nIndex)
    //Implement getPageAt of GuiObject interface
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        PropertyPage page;
        switch(nIndex)
        {
        // Only index 0 has a page; any other index yields null.
        case 0:
            page = new CloneDatafileGenPage(rbundle.getString("DATAFILE_LOC"), m_host);
            break;
        default:
            page = null;
            break;
        }
        return page;
    }

    /**
     * create the property pages by index
     */
    public PropertyPage createPageAt(int nIndex)
    //Implement createPageAt of GuiObject interface
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        PropertyPage page;
        switch(nIndex)
        {
        case 0:
            // Builds a new page on every call, same as getPageAt.
            page = new CloneDatafileGenPage(rbundle.getString("DATAFILE_LOC"), m_host);
            break;
        default:
            page = null;
            break;
        }
        return page;

    }

    /**
     * get the object type
     */
    public String getDisplayName()
    //Implement getDisplayName of GuiObject interface
    {
        return m_msgBundle.getMessage("3006", false);
    }

    /**
     * get the property sheet class name
     */
    public String getPropertySheetClassName()
    //Implement getPropertySheetClassName of GuiObject interface
    {
        // The framework uses this name to build the sheet, so it must match the
        // DBCAVtoPropertySheet class name.
        return "oracle.sysman.assistants.dbca.ui.vto.DBCAVtoPropertySheet";
    }
}
