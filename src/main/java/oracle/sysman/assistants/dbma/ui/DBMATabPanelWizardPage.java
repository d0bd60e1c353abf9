package oracle.sysman.assistants.dbma.ui;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelListener;
import oracle.sysman.assistants.util.tabPanel.TabPanelObject;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

/**
 * Base class for wizard pages that use a TabPanel as their interactive area.
 * Validation, initialization and activation are passed on to the tab panel,
 * and the help topic follows the selected tab page.
 */
public abstract class DBMATabPanelWizardPage extends DBMAWizardPageExt
                                             implements TabPanelListener
{
  private TabPanelObject m_tabPanel;

  /**
   * Sets the tab panel this page works on
   */
  public void setTabPanel(TabPanelObject tabPanel)
  {
    m_tabPanel = tabPanel;
    // The listener is registered before the help topic is read so that later tab changes keep the
    // help topic current.
    m_tabPanel.addTabPanelListener(this);

    // A tab page must already be selected and its content must be an LWComponent, otherwise this
    // cast or call fails.
    TabPanelPageExt page = (TabPanelPageExt)(m_tabPanel.getSelectedpage());
    setHelpTopic(((LWComponent)page.getContent()).getHelpTopic());
  }

  /**
   * No checks are made before a tab change, so every change is allowed.
   */
  public void tabPanelSelectionChanging(TabPanelEvent e){}

  public void tabPanelSelectionChanged(TabPanelEvent e)
  {
    TabPanelPageExt page = (TabPanelPageExt)(e.getPage());
    setHelpTopic(((LWComponent)page.getContent()).getHelpTopic());
  }

  /**
   * With no tab panel set, the page always passes validation.
   */
  public boolean validate()
  {
    if (m_tabPanel != null)
    {
      return m_tabPanel.validate();
    }
    return true;
  }

  public void setInitNeeded()
  {
    super.setInitNeeded();
    if (m_tabPanel != null)
    {
      m_tabPanel.setInitNeeded();
    }
  }

  public void onSetActive()
  {
    // Every activation marks this page for re-initialization before the tab panel is activated.
    super.setInitNeeded();

    if (m_tabPanel != null)
    {
      m_tabPanel.onSetActive();
    }
  }
}
