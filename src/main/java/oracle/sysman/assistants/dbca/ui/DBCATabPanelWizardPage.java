package oracle.sysman.assistants.dbca.ui;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelListener;
import oracle.sysman.assistants.util.tabPanel.TabPanelObject;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

/**
 * Wizard page holding a tab panel; it forwards validation, re-initialisation and activation to
 * that panel and keeps the help topic in step with the selected tab.
 */
public abstract class DBCATabPanelWizardPage extends DBCAWizardPageExt implements TabPanelListener
{

  private TabPanelObject m_tabPanel;
  
  public void setTabPanel(TabPanelObject tabPanel)
  {
    m_tabPanel = tabPanel;
    // Registers for tab changes, then takes the help topic from the tab that is already selected,
    // since no change event has fired yet.
    m_tabPanel.addTabPanelListener(this);
    
    TabPanelPageExt page = (TabPanelPageExt) m_tabPanel.getSelectedpage();
    setHelpTopic(((LWComponent) page.getContent()).getHelpTopic());
  
  }
  
  /** 
   * Called when the user presses the "Next" or "Finish" button of the wizard
   * Returns false to prohibit the wizard from leaving this page
   */
  public boolean validate()
  {
    // With no tab panel set, the page never blocks leaving it.
    if (m_tabPanel != null)
      return m_tabPanel.validate();
    else 
      return true;
  }

  /**
   * A new initialize is required for this page
   */
  public void setInitNeeded()
  {
    super.setInitNeeded();
    
    if (m_tabPanel != null)
      m_tabPanel.setInitNeeded();
  }

  /**
   * This Wizard Page has just been activated. 
   */
  public void onSetActive()
  {
    super.onSetActive();
    
    if (m_tabPanel != null)
      m_tabPanel.onSetActive();
  }
  
  
  // TabPanelListener methods
  public void tabPanelSelectionChanging(TabPanelEvent tabPanelEvent)
  {
    
  }
  
  public void tabPanelSelectionChanged(TabPanelEvent tabPanelEvent)
  {
    TabPanelPageExt page = (TabPanelPageExt) tabPanelEvent.getPage();
    
    setHelpTopic(((LWComponent) page.getContent()).getHelpTopic());
   
  }
  
}
