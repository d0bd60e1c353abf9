/*
 * Wizard page that wraps a DatabaseConnectionPanel: it creates the panel in onCreatePage, calls
 * its initialize each time the page is initialized, and returns its saveAttributes result from
 * validate, so the panel alone decides whether validation passes.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.Image;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;

public class DatabaseConnectionPage extends DBCAWizardPageExt
{

  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/database_connection_options.gif");
  private DatabaseConnectionPanel m_dbConnectionPanel;
  
  public DatabaseConnectionPage()
  {
    super();
    this.setImage(IMAGE);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    this.setLabel(rbundle.getString("DB_CONN_PAGE_TITLE"));
    
  }
  
  protected void onCreatePage()
  {
    UIResource.getUIResource().getResource();
    EwtComponent contentPanel = (EwtComponent)this.getInteractiveArea();
    this.setHelpTopic("db_configuration");
    contentPanel.setLayout(new BorderLayout());
    
    // the actual db connection panel
    m_dbConnectionPanel = new DatabaseConnectionPanel(this.getHost());
    // NORTH gives the panel its preferred height at the top of the content area.
    contentPanel.add(m_dbConnectionPanel, BorderLayout.NORTH);
  }
  
  
  protected void initializePage(){
      m_dbConnectionPanel.initialize();
  }
  
  public boolean validate(){
     // The panel saves its settings and reports success in one call.
     return m_dbConnectionPanel.saveAttributes();
    
  }

  

}
