/*
 * Lays out a container without moving its children: layoutContainer only resizes each component to
 * its preferred size and keeps whatever location it already has. Both size queries return the
 * bounding box of each component's location plus its preferred size, with the container insets
 * added.
 */
package oracle.sysman.vtx;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;

/**
 * Layout that leaves components at their current locations and sizes them
 * to their preferred sizes.
 */
public class VtxAbsoluteLayout implements LayoutManager
{

  /**
   * Nothing is registered here; every method reads the container's child list directly.
   */
  public void addLayoutComponent(String name, Component comp)
  {
  }


  public void removeLayoutComponent(Component comp)
  {
  }

  /**
   * For example, children at (10,20) sized 50x30 and at (0,0) sized 40x60 give 60x60 before
   * insets, and an empty container gives just its insets.
   */
  public Dimension preferredLayoutSize(Container parent)
  {
    Insets insets = parent.getInsets();
    int ncomponents = parent.getComponentCount();
    int w = 0;
    int h = 0;

    for (int i = 0 ; i < ncomponents ; i++) {
      Component comp = parent.getComponent(i);
      Dimension d = comp.getPreferredSize();
      Point p = comp.getLocation();
      if (p.x + d.width > w) {
        w = p.x + d.width;
      }
      if (p.y + d.height > h) {
        h = p.y + d.height;
      }
    }
    return new Dimension(insets.left + insets.right + w,
                         insets.top + insets.bottom + h);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    Insets insets = parent.getInsets();
    int ncomponents = parent.getComponentCount();
    int w = 0;
    int h = 0;

    // Preferred sizes are used here as well, so the minimum size equals the preferred size.
    for (int i = 0 ; i < ncomponents ; i++) {
      Component comp = parent.getComponent(i);
      Dimension d = comp.getPreferredSize();
      Point p = comp.getLocation();
      if (p.x + d.width > w) {
        w = p.x + d.width;
      }
      if (p.y + d.height > h) {
        h = p.y + d.height;
      }
    }
    return new Dimension(insets.left + insets.right + w,
                         insets.top + insets.bottom + h);
  }

  public void layoutContainer(Container parent)
  {
    int ncomponents = parent.getComponentCount();
    for (int i = 0 ; i < ncomponents ; i++) {
      Component comp = parent.getComponent(i);
      Dimension d = comp.getPreferredSize();

      // The location is left untouched, so each component stays wherever it was placed.
      comp.setSize(d.width, d.height);
    }

  }
}
