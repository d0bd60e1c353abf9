/*
 * Lays out a container's visible components in one row or column, each at its preferred size along
 * the axis. After every preferred size is taken out of the available length, the rest is split
 * evenly among components whose constraint contains "Fill". Constraints are kept as strings per
 * component and matched by substring. Preferred and minimum sizes both sum the components along
 * the axis, take the largest across it and add the insets. Nothing is cached between calls.
 */
package oracle.sysman.oii.oiif.oiifb;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Stacks the components of a container one under the other (or side by side), each at its
 * preferred height (width) unless its constraint holds "Fill", which spreads the space left over
 * among the filling ones; "Left" or "Right" and "Top" or "Bottom" place a component that is not
 * stretched across. The orientation is VERTICAL (1) or HORIZONTAL (0).
 */
public class OiifbStackLayout implements LayoutManager2
{
   public static final int HORIZONTAL = 0;
   public static final int VERTICAL = 1;

   private final int m_orientation;
   /**
    * Maps each added component to its constraint text; a null constraint is stored as the empty
    * string.
    */
   private final Map m_constraints = new HashMap();

   public OiifbStackLayout(int orientation)
   {
      m_orientation = orientation;
   }

   public void addLayoutComponent(Component c, Object constraints)
   {
      // Any constraint object works through toString. Matching is by substring, so "Fill Right"
      // counts as both Fill and Right.
      m_constraints.put(c, constraints == null ? "" : constraints.toString());
   }

   public void addLayoutComponent(String name, Component c)
   {
      // For the name-based form of add, the name string serves as the constraint.
      addLayoutComponent(c, name);
   }

   public void removeLayoutComponent(Component c)
   {
      m_constraints.remove(c);
   }

   /**
    * A component added without this layout's add methods has no entry, so it is treated as having
    * the empty constraint.
    */
   private String constraint(Component c)
   {
      String s = (String) m_constraints.get(c);
      return s == null ? "" : s;
   }

   private boolean vertical()
   {
      return m_orientation == VERTICAL;
   }

   /**
    * Invisible components add nothing. For example, vertical with visible components of 100x20 and
    * 80x30 and insets of 5 on each side gives 110 wide (100+10) by 60 high (20+30+10).
    */
   private Dimension size(Container parent, boolean bPreferred)
   {
      int along = 0, across = 0;
      Component[] cs = parent.getComponents();
      for (int i = 0; i < cs.length; i++)
      {
         if (!cs[i].isVisible())
            continue;
         Dimension d = bPreferred ? cs[i].getPreferredSize() : cs[i].getMinimumSize();
         along += vertical() ? d.height : d.width;
         across = Math.max(across, vertical() ? d.width : d.height);
      }
      Insets in = parent.getInsets();
      return vertical() ? new Dimension(across + in.left + in.right, along + in.top + in.bottom)
                        : new Dimension(along + in.left + in.right, across + in.top + in.bottom);
   }

   public Dimension preferredLayoutSize(Container parent)
   {
      return size(parent, true);
   }

   public Dimension minimumLayoutSize(Container parent)
   {
      return size(parent, false);
   }

   public Dimension maximumLayoutSize(Container parent)
   {
      return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
   }

   public void layoutContainer(Container parent)
   {
      Insets in = parent.getInsets();
      int width = parent.getWidth() - in.left - in.right;
      int height = parent.getHeight() - in.top - in.bottom;
      // Room starts as the inner length along the axis and ends as what is left after all visible
      // preferred sizes.
      int room = vertical() ? height : width;
      int fills = 0;
      Component[] cs = parent.getComponents();
      for (int i = 0; i < cs.length; i++)
      {
         if (!cs[i].isVisible())
            continue;
         Dimension d = cs[i].getPreferredSize();
         room -= vertical() ? d.height : d.width;
         if (constraint(cs[i]).indexOf("Fill") >= 0)
            fills++;
      }
      // Integer division leaves the remainder unused. For example, 100 pixels left among 3 fill
      // components gives 33 each, with 1 pixel blank. If the preferred sizes already exceed the
      // space, room is not positive, so nothing grows and components may run past the edge.
      int extra = (fills > 0 && room > 0) ? room / fills : 0;
      int pos = vertical() ? in.top : in.left;
      for (int i = 0; i < cs.length; i++)
      {
         if (!cs[i].isVisible())
            continue;
         String c = constraint(cs[i]);
         boolean fill = c.indexOf("Fill") >= 0;
         Dimension d = cs[i].getPreferredSize();
         if (vertical())
         {
            int h = d.height + (fill ? extra : 0);
            // A fill component stretches to the full inner width. The others keep their preferred
            // width, capped at the inner width, and sit on the left unless their constraint
            // contains "Right".
            int w = fill ? width : Math.min(d.width, width);
            int x = in.left + (c.indexOf("Right") >= 0 ? width - w : 0);
            cs[i].setBounds(x, pos, w, h);
            // Each component starts where the previous one ended, with no gap between them.
            pos += h;
         }
         else
         {
            int w = d.width + (fill ? extra : 0);
            // In horizontal mode, only "Bottom" moves a component that is not stretched; otherwise
            // it sits at the top.
            int h = fill ? height : Math.min(d.height, height);
            int y = in.top + (c.indexOf("Bottom") >= 0 ? height - h : 0);
            cs[i].setBounds(pos, y, w, h);
            pos += w;
         }
      }
   }

   public float getLayoutAlignmentX(Container target)
   {
      return 0f;
   }

   public float getLayoutAlignmentY(Container target)
   {
      return 0f;
   }

   /**
    * Sizes are read from the components on each call, so there is no cached state to clear.
    */
   public void invalidateLayout(Container target)
   {
   }
}
