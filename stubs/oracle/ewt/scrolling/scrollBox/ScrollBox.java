// A stand-in for the desktop widget toolkit's ScrollBox (scroll bars around a component, on a Swing scroll pane), written from its callers here.
package oracle.ewt.scrolling.scrollBox;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.table.SpreadTable;

/**
 * Bar policies: 0 as needed, 1 always, 2 never. A spread table scrolls itself: the box then sets
 * its bar policies.
 */
public class ScrollBox extends LWComponent
{
  public static final int BAR_AS_NEEDED = 0;
  public static final int BAR_ALWAYS = 1;
  public static final int BAR_NEVER = 2;

  private JScrollPane _scroll;
  private Component _content;

  public ScrollBox()
  {
    this(null, BAR_AS_NEEDED, BAR_AS_NEEDED);
  }

  public ScrollBox(Component content)
  {
    this(content, BAR_AS_NEEDED, BAR_AS_NEEDED);
  }

  public ScrollBox(Component content, int hPolicy, int vPolicy)
  {
    setLayout(new BorderLayout());
    setContent(content);
    setHDisplayPolicy(hPolicy);
    setVDisplayPolicy(vPolicy);
  }

  /** The scroll pane doing the work (the spread table's own for a spread table). */
  protected JScrollPane getScrollPane()
  {
    return _scroll;
  }

  public Component getContent()
  {
    return _content;
  }

  public void setContent(Component content)
  {
    removeAll();
    _content = content;
    if (content instanceof SpreadTable)
    {
      _scroll = ((SpreadTable)content).getScrollPane();
      add(content, BorderLayout.CENTER);
    }
    else
    {
      int h = (_scroll == null) ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED : _scroll.getHorizontalScrollBarPolicy();
      int v = (_scroll == null) ? ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED : _scroll.getVerticalScrollBarPolicy();
      _scroll = new JScrollPane(content, v, h);
      add(_scroll, BorderLayout.CENTER);
    }
    revalidate();
  }

  public void setHDisplayPolicy(int policy)
  {
    _scroll.setHorizontalScrollBarPolicy((policy == BAR_ALWAYS) ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS
                                         : (policy == BAR_NEVER) ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER
                                         : ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
  }

  public void setVDisplayPolicy(int policy)
  {
    _scroll.setVerticalScrollBarPolicy((policy == BAR_ALWAYS) ? ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS
                                       : (policy == BAR_NEVER) ? ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER
                                       : ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
  }
}
