package oracle.sysman.assistants.util.tabPanel;

import oracle.ewt.tabPanel.TabPanel;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelListener;
import oracle.ewt.tabPanel.TabPanelPage;

/**
 * The pages of a tab panel of an assistant's wizard page: createTabPanel makes the panel of them;
 * the wizard page hands its validation, activation and re-initialization on to them.
 */
public abstract class TabPanelObject implements TabPanelListener
{
  protected TabPanel m_tabPanel;
  /**
   * Starts empty so that validate and setInitNeeded do nothing before createTabPanel has run.
   */
  private TabPanelPageExt[] m_pages = new TabPanelPageExt[0];

  public abstract int getNumPages();

  public abstract TabPanelPageExt getPageAt(int index);

  public TabPanel createTabPanel()
  {
    m_tabPanel = new TabPanel();
    int n = getNumPages();
    m_pages = new TabPanelPageExt[n];
    for (int i = 0; i < n; i++)
    {
      // getPageAt may give null. That index is left out of the panel and is skipped by validate
      // and setInitNeeded.
      m_pages[i] = getPageAt(i);
      if (m_pages[i] != null)
        m_tabPanel.addPage(m_pages[i]);
    }
    // The object listens to its own panel so that selecting a tab runs that page's onSetActive.
    m_tabPanel.addTabPanelListener(this);
    return m_tabPanel;
  }

  public void addTabPanelListener(TabPanelListener listener)
  {
    m_tabPanel.addTabPanelListener(listener);
  }

  public TabPanelPage getSelectedpage()
  {
    return m_tabPanel.getSelectedPage();
  }

  /**
   * Validates each page that was shown; the first that fails is selected.
   */
  public boolean validate()
  {
    for (int i = 0; i < m_pages.length; i++)
    {
      // A page still needing init has not been filled since the last setInitNeeded, so it is not
      // checked. Pages are checked in index order, so the first failing page in that order is the
      // one selected.
      if (m_pages[i] != null && !m_pages[i].isInitNeeded() && !m_pages[i].validate())
      {
        m_tabPanel.setSelectedPage(m_pages[i]);
        return false;
      }
    }
    return true;
  }

  public void setInitNeeded()
  {
    for (int i = 0; i < m_pages.length; i++)
      if (m_pages[i] != null)
        m_pages[i].setInitNeeded();
  }

  public void onSetActive()
  {
    TabPanelPage page = getSelectedpage();
    if (page instanceof TabPanelPageExt)
      ((TabPanelPageExt) page).onSetActive();
  }

  public void tabPanelSelectionChanging(TabPanelEvent event)
  {
  }

  public void tabPanelSelectionChanged(TabPanelEvent event)
  {
    if (event.getPage() instanceof TabPanelPageExt)
      ((TabPanelPageExt) event.getPage()).onSetActive();
  }
}
