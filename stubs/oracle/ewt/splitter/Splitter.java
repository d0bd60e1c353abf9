// A stand-in for the desktop widget toolkit's Splitter (two components side by side, or one over the other, with a movable divider), written from its callers here.
package oracle.ewt.splitter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JSplitPane;

import oracle.ewt.lwAWT.LWComponent;

public class Splitter extends LWComponent
{
  private final JSplitPane _split;
  private double _ratio = -1;

  /** @param vertical the first component above the second (else beside it) */
  public Splitter(boolean vertical)
  {
    this(null, null, vertical);
  }

  public Splitter(Component first, Component second, boolean vertical)
  {
    _split = new JSplitPane(vertical ? JSplitPane.VERTICAL_SPLIT : JSplitPane.HORIZONTAL_SPLIT, true, first, second);
    _split.setBorder(null);
    setLayout(new BorderLayout());
    add(_split, BorderLayout.CENTER);
    addHierarchyListener(new HierarchyListener()
    {
      public void hierarchyChanged(HierarchyEvent e)
      {
        if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && isShowing())
          _applyRatio();
      }
    });
  }

  /** Puts the divider at the ratio once the splitter shows with its size (its first layouts may be smaller). */
  private void _applyRatio()
  {
    if (_ratio >= 0 && isShowing() && _split.getWidth() > 0 && _split.getHeight() > 0)
    {
      _split.setDividerLocation(_ratio);
      _ratio = -1;
    }
  }

  public void setFirstComponent(Component c)
  {
    _split.setLeftComponent(c);
  }

  public void setSecondComponent(Component c)
  {
    _split.setRightComponent(c);
  }

  /** The share (0 to 1) of the room the first component gets. */
  public void setSizeRatio(double ratio)
  {
    _ratio = ratio;
    _split.setResizeWeight(ratio);
    _applyRatio();
  }

  public void setSplitterPosition(int position)
  {
    _ratio = -1;
    _split.setDividerLocation(position);
  }

  public int getSplitterPosition()
  {
    return _split.getDividerLocation();
  }

  public void doLayout()
  {
    super.doLayout();
    _applyRatio();
  }
}
