package oracle.sysman.assistants.util.tabPanel;

import oracle.ewt.EwtContainer;
import oracle.ewt.tabPanel.TabPanelPage;

/**
 * A page of a tab panel of an assistant's wizard page: its controls are made the first time it
 * shows (onCreatePage) and filled from the attributes whenever they may have changed
 * (initializePage, after setInitNeeded); validate checks what the user entered.
 */
public abstract class TabPanelPageExt extends TabPanelPage
{
  private boolean m_bCreated = false;
  /**
   * True at the start so that the first onSetActive fills the page.
   */
  private boolean m_bInitNeeded = true;

  protected TabPanelPageExt()
  {
    super();
    setContent(new EwtContainer());
  }

  protected abstract void onCreatePage();

  protected abstract void initializePage();

  /**
   * The page shows: made the first time, filled when needed.
   */
  protected void onSetActive()
  {
    if (!m_bCreated)
    {
      // Each flag is set before its call, so an onSetActive re-entered from onCreatePage or
      // initializePage does not run that step twice.
      m_bCreated = true;
      onCreatePage();
    }
    if (m_bInitNeeded)
    {
      m_bInitNeeded = false;
      initializePage();
    }
  }

  public void setInitNeeded()
  {
    m_bInitNeeded = true;
  }

  public boolean isInitNeeded()
  {
    return m_bInitNeeded;
  }

  /**
   * The help topic of the page (its content's).
   */
  public void setHelpTopic(String topic)
  {
    // Only lightweight content can carry a help topic; any other content leaves the topic unset.
    if (getContent() instanceof oracle.ewt.lwAWT.LWComponent)
      ((oracle.ewt.lwAWT.LWComponent) getContent()).setHelpTopic(topic);
  }

  public boolean validate()
  {
    return true;
  }
}
