// A stand-in for the desktop widget toolkit's TabPanelPage (one tab of a tab panel), written from its callers here.
package oracle.ewt.tabPanel;

import java.awt.Component;

/** A page made on its own (label and content set later) shows once added to a tab panel. */
public class TabPanelPage
{
  private TabPanel _panel;
  private String _label;
  private Component _content;
  private boolean _visible = true;

  public TabPanelPage()
  {
    this(null, "", null);
  }

  TabPanelPage(TabPanel panel, String label, Component content)
  {
    _panel = panel;
    _label = label;
    _content = content;
  }

  void setTabPanel(TabPanel panel)
  {
    _panel = panel;
  }

  /** The page's place in its tab panel (-1 when it is in none). */
  public int getIndex()
  {
    if (_panel == null)
      return -1;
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

  public void setLabel(String label)
  {
    _label = label;
    if (_panel != null)
      _panel.layoutTabs();
  }

  public Component getContent()
  {
    return _content;
  }

  public void setContent(Component content)
  {
    _content = content;
    if (_panel != null)
      _panel.layoutTabs();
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
      if (_panel != null)
        _panel.layoutTabs();
    }
  }
}
