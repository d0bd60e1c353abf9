// A stand-in for the desktop widget toolkit's NamelessCardLayout (shows the first visible child of a container, filling it), written from its callers here.
package oracle.ewt.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/** The children need no names: the one shown is the first visible one. */
public class NamelessCardLayout implements LayoutManager
{
  private static final NamelessCardLayout _INSTANCE = new NamelessCardLayout();

  private NamelessCardLayout()
  {
  }

  public static LayoutManager getLayoutManager()
  {
    return _INSTANCE;
  }

  public void addLayoutComponent(String name, Component c)
  {
  }

  public void removeLayoutComponent(Component c)
  {
  }

  private static Dimension _size(Container parent, boolean preferred)
  {
    int w = 0;
    int h = 0;
    for (Component c : parent.getComponents())
    {
      Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
      w = Math.max(w, d.width);
      h = Math.max(h, d.height);
    }
    Insets in = parent.getInsets();
    return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    return _size(parent, true);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return _size(parent, false);
  }

  public void layoutContainer(Container parent)
  {
    Insets in = parent.getInsets();
    for (Component c : parent.getComponents())
    {
      if (c.isVisible())
      {
        c.setBounds(in.left, in.top, parent.getWidth() - in.left - in.right, parent.getHeight() - in.top - in.bottom);
        return;
      }
    }
  }
}
