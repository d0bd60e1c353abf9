// A stand-in for the desktop widget toolkit's TabPanel (pages behind tabs, on a Swing tabbed pane), written from its callers here.
package oracle.ewt.tabPanel;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultSingleSelectionModel;
import javax.swing.JTabbedPane;

import oracle.bali.share.nls.StringUtils;
import oracle.ewt.lwAWT.LWComponent;

/** Moving to another tab asks the listeners first; one may keep the page shown. */
public class TabPanel extends LWComponent
{
  private final JTabbedPane _tabs = new JTabbedPane();
  private final List _pages = new ArrayList();
  private boolean _laying;

  public TabPanel()
  {
    setDelegate(_tabs);
    _tabs.setModel(new DefaultSingleSelectionModel()
    {
      public void setSelectedIndex(int index)
      {
        if (index == getSelectedIndex())
          return;
        TabPanelPage page = _shown(index);
        if (!_laying && page != null && _fire(TabPanelEvent.SELECTION_CHANGING, page))
          return;
        super.setSelectedIndex(index);
        if (!_laying && page != null)
          _fire(TabPanelEvent.SELECTION_CHANGED, page);
      }
    });
  }

  private TabPanelPage _shown(int tab)
  {
    int n = -1;
    for (int i = 0; i < _pages.size(); i++)
    {
      TabPanelPage p = (TabPanelPage)_pages.get(i);
      if (p.isVisible() && ++n == tab)
        return p;
    }
    return null;
  }

  private boolean _fire(int id, TabPanelPage page)
  {
    TabPanelEvent e = new TabPanelEvent(this, id, page);
    for (TabPanelListener l : listenerList.getListeners(TabPanelListener.class))
    {
      if (id == TabPanelEvent.SELECTION_CHANGING)
        l.tabPanelSelectionChanging(e);
      else
        l.tabPanelSelectionChanged(e);
    }
    return e.isCanceled();
  }

  /** Rebuilds the tabs for the visible pages, keeping the shown page. */
  void layoutTabs()
  {
    TabPanelPage shown = getSelectedPage();
    _laying = true;
    try
    {
      _tabs.removeAll();
      for (int i = 0; i < _pages.size(); i++)
      {
        TabPanelPage p = (TabPanelPage)_pages.get(i);
        if (p.isVisible())
          _addTab(p);
      }
      if (shown != null && shown.isVisible())
        _tabs.setSelectedComponent(shown.getContent());
    }
    finally
    {
      _laying = false;
    }
  }

  /** The page's tab: its label shown without the mnemonic marker ("&General": "General", G the mnemonic). */
  private void _addTab(TabPanelPage page)
  {
    String label = (page.getLabel() == null) ? "" : page.getLabel();
    String text = StringUtils.stripMnemonic(label);
    int m = StringUtils.getMnemonicIndex(label);
    _tabs.addTab(text, page.getContent());
    if (m >= 0 && m < text.length())
    {
      int tab = _tabs.getTabCount() - 1;
      _tabs.setMnemonicAt(tab, java.awt.event.KeyEvent.getExtendedKeyCodeForChar(text.charAt(m)));
      _tabs.setDisplayedMnemonicIndexAt(tab, m);
    }
  }

  public TabPanelPage addPage(String label, Component content)
  {
    TabPanelPage p = new TabPanelPage(this, label, content);
    addPage(p);
    return p;
  }

  /** Adds the page (its label and content) as the last tab. */
  public void addPage(TabPanelPage page)
  {
    page.setTabPanel(this);
    _pages.add(page);
    if (page.isVisible())
    {
      _laying = true;
      try
      {
        _addTab(page);
      }
      finally
      {
        _laying = false;
      }
    }
  }

  public int getPageCount()
  {
    return _pages.size();
  }

  public TabPanelPage getPage(int index)
  {
    return (TabPanelPage)_pages.get(index);
  }

  public TabPanelPage getSelectedPage()
  {
    return _shown(_tabs.getSelectedIndex());
  }

  public void setSelectedPage(TabPanelPage page)
  {
    if (page.isVisible())
      _tabs.setSelectedComponent(page.getContent());
  }

  public void removeAllPages()
  {
    _pages.clear();
    _laying = true;
    try
    {
      _tabs.removeAll();
    }
    finally
    {
      _laying = false;
    }
  }

  public void addTabPanelListener(TabPanelListener l)
  {
    listenerList.add(TabPanelListener.class, l);
  }

  public void removeTabPanelListener(TabPanelListener l)
  {
    listenerList.remove(TabPanelListener.class, l);
  }
}
