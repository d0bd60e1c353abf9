/*
 * A wizard step shows network configuration in a tab panel built by NetworkConfTabPanel for the
 * host. onCreatePage places that panel in the page's interactive area and registers it with the
 * base class. Each activation then adjusts whether the wizard must finish and whether the first
 * tab shows, based on the host's mode. doNext flags the database option page for rebuilding when
 * directory-service registration is selected.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.Image;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.NetworkConfTabPanel;

public class NetworkConfPage extends DBCATabPanelWizardPage
{
    // Step image
    private final Image IMAGE = ImageUtils.getImageResource(this.getClass(),
            "images/database_connection_options.gif");
            
    // tab panel object
    private NetworkConfTabPanel tabPanelObject;            

    /**
     * Constructor
     */
    public NetworkConfPage()
    {
        // Create the page to hold the wizard pages
        super();
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("NET_CONF_PAGE_TITLE"));
        setImage(IMAGE);

    }
    
    protected void onCreatePage()
    {
        UIResource.getUIResource().getResource();

        // Get the panel to hold the interactive contents of this page
        EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
        // BorderLayout with a single add gives the tab panel the whole interactive area.
        contentPanel.setLayout(new BorderLayout());
        
        tabPanelObject = new NetworkConfTabPanel(getHost(), 
                                                 "network_files", 
                                                 "dir_service");
        contentPanel.add(tabPanelObject.createTabPanel());
        
        // Registers the panel with the base class, so its page-handling works with this tab panel.
        setTabPanel(tabPanelObject);
    }
    
    public void onSetActive()
    {
        super.onSetActive();
        
        // For a non-cluster database without raw devices and outside configure-database mode, the
        // wizard is told it need not finish at this step.
        if((!getHost().isOPS()) && (!getHost().useRawDevices()) && !(getHost().isModeSet(Host.CONFIG_DATABASE_MODE)))
        {
            getWizard().setMustFinish(false);
        }
        
        // The first tab shows only outside configure and delete modes and when more than one
        // listener is to be updated. With a single listener, for example, it stays hidden.
        tabPanelObject.getPageAt(0).setVisible((!(getHost().isModeSet(Host.CONFIG_DATABASE_MODE))) 
                                                     && (!(getHost().isModeSet(Host.DELETE_DATABASE_MODE))) &&
                                                (getHost().getListenersToUpdate().length > 1));
                                                                             
    }
        
    protected void initializePage()
    {
    }
    
    public boolean doNext()
    {
        Host host = getHost();
        
        // When directory-service registration is selected, the option page for the current mode is
        // flagged for re-initialization so it reflects the choice. The step always allows moving
        // on.
        if(host.isDSRegistrationSelected())
        {
            if (host.isModeSet(Host.CONFIG_DATABASE_MODE))
            {
                ((DatabaseOptionPage)getWizard().getWizardObject().get("DatabaseCfgOptionPage")).setInitNeeded();
            }
            else
            {
                ((DatabaseOptionPage)getWizard().getWizardObject().get("DatabaseOptionPage")).setInitNeeded();
            }
        }
        
        return true;
    }
}
