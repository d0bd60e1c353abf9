/*
 * Shows a DatabaseConnectionPanel at the top of the tab and hands the page lifecycle to it.
 * initializePage calls the panel's initialize, and validate returns the panel's saveAttributes
 * result, so the page counts as valid only when saving succeeds.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

// Step Page Class for Initialization Parameters connection tabpage.
public class InitParamsDBConnectionTabPage extends TabPanelPageExt
{
          	  private    DatabaseConnectionPanel m_dbConnectionPanel;
          	  private    Host m_host;
          	
    public InitParamsDBConnectionTabPage(Host host)
    {
    	  m_host =host;
    	  ResourceBundle rbundle=UIResource.getUIResource().getResource();
    	  setLabel(rbundle.getString("DB_CONN_PAGE_TITLE"));
    }
    
    protected void onCreatePage()
    {
                 

    	EwtComponent contentPanel=(EwtComponent)getContent();
    	// The panel is created here, so initializePage and validate must not run before
    	// onCreatePage.
    	m_dbConnectionPanel=new DatabaseConnectionPanel(m_host);
    	        setHelpTopic ("db_configuration");
    	// add it.
    	contentPanel.setLayout(new BorderLayout());
    	contentPanel.add(m_dbConnectionPanel,BorderLayout.NORTH);
    }
    
    protected void initializePage()
    {
    	m_dbConnectionPanel.initialize();
    }
    
    public boolean validate()
    {
    	return m_dbConnectionPanel.saveAttributes();
    }
    

}
