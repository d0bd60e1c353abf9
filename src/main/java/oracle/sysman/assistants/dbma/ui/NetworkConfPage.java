/*
 * Wizard page that hosts the shared network configuration tab panel, built with the network files
 * and directory service help topics and registered with the base class through setTabPanel.
 * Activating the page clears the wizard's must-finish flag. initializePage is empty; all the
 * content comes from the tab panel.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.BorderLayout;
import java.awt.Image;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.sysman.assistants.util.NetworkConfTabPanel;

public class NetworkConfPage 
  extends DBMATabPanelWizardPage {
  private final Image IMAGE =
    ImageUtils.getImageResource(getClass(), "images/database_connection_options.gif");

  private NetworkConfTabPanel tabPanelObject;
  
  public NetworkConfPage() 
  {
    super();
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("NET_CONF_PAGE_TITLE"));
    setImage(IMAGE);
 
  }

  protected void onCreatePage()  
  {
    EwtComponent contentPanel = (EwtComponent)getInteractiveArea();
    contentPanel.setLayout(new BorderLayout());
    tabPanelObject = new NetworkConfTabPanel(getUICompManager(),HelpID.NETWORK_FILES,HelpID.DIR_SERVICE);
    // With no constraint given, BorderLayout places the single panel in its center, so it fills
    // the whole page.
    contentPanel.add(tabPanelObject.createTabPanel());
    
    setTabPanel(tabPanelObject);
    
  }
  
  public void onSetActive() 
  {
    super.onSetActive();
    // the wizard does not have to be finished from this page
    getWizard().setMustFinish(false);
  }
  
  protected void initializePage()
  {
  }
  
}
