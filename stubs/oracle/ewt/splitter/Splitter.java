// A stand-in for the desktop widget toolkit's Splitter (two components side by side, or one over the other, with a movable divider), written from its callers here.
package oracle.ewt.splitter;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import oracle.ewt.lwAWT.LWComponent;

/**
 * The two components are the splitter's own children (first, then second: set, or added as to
 * any container), apart by a divider the mouse drags. The divider stands at the position set,
 * else at the size ratio (one half unless set); when the splitter is resized a set position
 * moves with it, keeping its share (processComponentEvent, which a subclass may override to keep
 * the position as it is).
 */
public class Splitter extends LWComponent
{
  private static final int DIVIDER = 5;

  private final boolean _vertical;
  private Component _first;
  private Component _second;
  private double _ratio = 0.5;
  private int _position = -1;
  private int _extent = -1;

  /** @param vertical the first component above the second (else beside it) */
  public Splitter(boolean vertical)
  {
    this(null, null, vertical);
  }

  public Splitter(Component first, Component second, boolean vertical)
  {
    _vertical = vertical;
    setLayout(new SplitLayout());
    setFirstComponent(first);
    setSecondComponent(second);
    MouseAdapter drag = new MouseAdapter()
    {
      // the splitter gets the mouse only over the divider (the rest is its children's)
      public void mouseEntered(MouseEvent e)
      {
        setCursor(Cursor.getPredefinedCursor(_vertical ? Cursor.N_RESIZE_CURSOR : Cursor.E_RESIZE_CURSOR));
      }

      public void mouseExited(MouseEvent e)
      {
        setCursor(null);
      }

      public void mouseDragged(MouseEvent e)
      {
        setSplitterPosition((_vertical ? e.getY() : e.getX()) - DIVIDER / 2);
      }
    };
    addMouseListener(drag);
    addMouseMotionListener(drag);
    enableEvents(java.awt.AWTEvent.COMPONENT_EVENT_MASK);
  }

  public void setFirstComponent(Component c)
  {
    if (_first != null)
      remove(_first);
    _first = c;
    if (c != null)
      add(c, 0);
    revalidate();
  }

  public void setSecondComponent(Component c)
  {
    if (_second != null)
      remove(_second);
    _second = c;
    if (c != null)
      add(c);
    revalidate();
  }

  /** The share (0 to 1) of the room the first component gets. */
  public void setSizeRatio(double ratio)
  {
    _ratio = ratio;
    _position = -1;
    revalidate();
  }

  /** Where the divider stands, in pixels from the left (top) edge. */
  public void setSplitterPosition(int position)
  {
    _position = Math.max(0, position);
    _extent = _extent();
    revalidate();
    repaint();
  }

  public int getSplitterPosition()
  {
    return _place(_extent());
  }

  private int _extent()
  {
    Insets in = getInsets();
    return _vertical ? getHeight() - in.top - in.bottom : getWidth() - in.left - in.right;
  }

  private int _place(int extent)
  {
    int room = Math.max(0, extent - DIVIDER);
    int pos = (_position >= 0) ? _position : (int)Math.round(room * _ratio);
    return Math.max(0, Math.min(pos, room));
  }

  /** A resize keeps the set position's share of the room. */
  protected void processComponentEvent(ComponentEvent e)
  {
    if (e.getID() == ComponentEvent.COMPONENT_RESIZED && _position >= 0)
    {
      int extent = _extent();
      if (_extent > 0 && extent > 0 && extent != _extent)
        _position = (int)((long)_position * extent / _extent);
      _extent = extent;
    }
    super.processComponentEvent(e);
  }

  /** The child at the index (0 the first side, 1 the second), or null. */
  private Component _child(int index)
  {
    return (index < getComponentCount()) ? getComponent(index) : null;
  }

  private class SplitLayout implements LayoutManager
  {
    public void addLayoutComponent(String name, Component c)
    {
    }

    public void removeLayoutComponent(Component c)
    {
    }

    private Dimension _size(boolean preferred)
    {
      Component _first = _child(0);
      Component _second = _child(1);
      Dimension a = (_first == null) ? new Dimension() : preferred ? _first.getPreferredSize() : _first.getMinimumSize();
      Dimension b = (_second == null) ? new Dimension() : preferred ? _second.getPreferredSize() : _second.getMinimumSize();
      Insets in = getInsets();
      if (_vertical)
        return new Dimension(Math.max(a.width, b.width) + in.left + in.right,
                             a.height + b.height + DIVIDER + in.top + in.bottom);
      return new Dimension(a.width + b.width + DIVIDER + in.left + in.right,
                           Math.max(a.height, b.height) + in.top + in.bottom);
    }

    public Dimension preferredLayoutSize(Container parent)
    {
      return _size(true);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
      return _size(false);
    }

    public void layoutContainer(Container parent)
    {
      Insets in = getInsets();
      int w = getWidth() - in.left - in.right;
      int h = getHeight() - in.top - in.bottom;
      int extent = _vertical ? h : w;
      if (_extent < 0)
        _extent = extent;
      int pos = _place(extent);
      int rest = Math.max(0, extent - pos - DIVIDER);
      Component _first = _child(0);
      Component _second = _child(1);
      if (_vertical)
      {
        if (_first != null)
          _first.setBounds(in.left, in.top, w, pos);
        if (_second != null)
          _second.setBounds(in.left, in.top + pos + DIVIDER, w, rest);
      }
      else
      {
        if (_first != null)
          _first.setBounds(in.left, in.top, pos, h);
        if (_second != null)
          _second.setBounds(in.left + pos + DIVIDER, in.top, rest, h);
      }
    }
  }
}
