// A stand-in for the desktop widget toolkit's TabPanelPage (one tab of a tab panel), written from its callers here.
package oracle.ewt.tabPanel;

import java.awt.Component;

public class TabPanelPage
{
  private final TabPanel _panel;
  private final String _label;
  private final Component _content;
  private boolean _visible = true;

  TabPanelPage(TabPanel panel, String label, Component content)
  {
    _panel = panel;
    _label = label;
    _content = content;
  }

  /** The page's place in its tab panel. */
  public int getIndex()
  {
    for (int i = 0; i < _panel.getPageCount(); i++)
    {
      if (_panel.getPage(i) == this)
        return i;
    }
    return -1;
  }

  public String getLabel()
  {
    return _label;
  }

  public Component getContent()
  {
    return _content;
  }

  public boolean isVisible()
  {
    return _visible;
  }

  /** A hidden page has no tab. */
  public void setVisible(boolean visible)
  {
    if (visible != _visible)
    {
      _visible = visible;
      _panel.layoutTabs();
    }
  }
}
