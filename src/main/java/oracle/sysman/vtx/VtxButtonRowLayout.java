package oracle.sysman.vtx;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays out visible children in one horizontal row; every button gets the widest preferred width
 * and the tallest preferred height found across all children.
 */
public class VtxButtonRowLayout implements LayoutManager
{
  private int gap;
  private VtxOrientation verticalOrientation, horizontalOrientation;

  private static int _defaultGap = 10;


  /**
   *  Constructs a button row layout with default vertical and
   *  horizontal alignment.
   *  Defaults:<br><ul>
   *  <li>Vertical alignment : Center</li>
   *  <li>Gap between buttons: 10</li></ul>
   */
  public VtxButtonRowLayout()
  {
      this( VtxOrientation.CENTER, VtxOrientation.CENTER, _defaultGap);
  }

  /**
   *  Constructs a button row layout with a specified gap and default
   *  vertical and horizontal alignment.
   *  @param g Gap between the buttons
   *  Defaults:<br><ul>
   *  <li>Vertical alignment : Center</li>
   */
  public VtxButtonRowLayout( int g)
  {
      this( VtxOrientation.CENTER, VtxOrientation.CENTER, g);
  }

  /**
   *  Constructs a button row layout with specified vertical and horizontal alignment.
   *  @param vertVal  Vertical alignment
   *  @param horizVal Horizontal alignment
   *  Defaults:<br><ul>
   *  <li>Gap between buttons: 10</li></ul>
   */
  public VtxButtonRowLayout( VtxOrientation horizVal, VtxOrientation vertVal)
  {
      this( horizVal, vertVal, _defaultGap);
  }

  /**
   *  Constructs a button row layout with specified vertical and horizontal alignment and
   *  gap
   *  @param vertVal  Vertical alignment
   *  @param horizVal Horizontal alignment
   *  @param g        gap between the buttons in pixels
   */
  public VtxButtonRowLayout( VtxOrientation horizVal, VtxOrientation vertVal, int g)
  {
      // Same checks as the column layout: a gap of zero or more, and an orientation that fits each
      // axis.
      VtxAssert.notFalse(( g >= 0 && (horizVal == VtxOrientation.LEFT || horizVal == VtxOrientation.CENTER ||
                                      horizVal == VtxOrientation.RIGHT) && (vertVal == VtxOrientation.TOP || vertVal == VtxOrientation.CENTER || vertVal == VtxOrientation.BOTTOM) ));

      gap = g;
      verticalOrientation = vertVal;
      horizontalOrientation = horizVal;
  }

  public void addLayoutComponent( String name, Component comp)
  {
  }

  public void removeLayoutComponent( Component comp)
  {
  }

  public Dimension preferredLayoutSize( Container parent)
  {
      return layoutSize( parent, false);
  }

  public Dimension minimumLayoutSize( Container parent)
  {
      return layoutSize( parent, true);
  }

  public void layoutContainer( Container parent)
  {
      Insets inset = parent.getInsets();

      int     buttonY = inset.top,
              buttonX = inset.left;

      int componentCount = parent.getComponentCount();

      int shownCount = 0;
      Dimension curSize = parent.getSize();

      // Count visible components.
      for (int index = 0; index < componentCount; ++index)
          if (parent.getComponent( index).isVisible() == true)
              ++shownCount;


      // Compute button width
      Dimension d = layoutSize( parent, false);

      // The width comes from the preferred layout size, not the current size, so buttons keep
      // their preferred width and do not stretch or shrink with the parent.
      int buttonWidth = shownCount == 0 ? 0 : (d.width - inset.left - inset.right -
                                               componentCount * gap) / componentCount;

      // Example: 2 shown buttons 60 wide with gap 10 give realWidth = 140, including one trailing
      // gap.
      int realWidth = (buttonWidth + gap) * shownCount;

      // Compute realHeight
      int realHeight = d.height - inset.top - inset.bottom;


      // Adjust for horizontal justification
      if (horizontalOrientation == VtxOrientation.CENTER)
          buttonX += (curSize.width - inset.left - inset.right - realWidth) / 2;
      else
          // Adjust for right justification
          if (horizontalOrientation == VtxOrientation.RIGHT)
              buttonX += curSize.width -inset.left - inset.right - realWidth;


      // Start with gap for centering.
      buttonX += gap / 2;


      // Adjust for vertical justification
      if (verticalOrientation == VtxOrientation.CENTER)
          buttonY +=  (curSize.height - inset.top - inset.bottom - realHeight) / 2;
      else
          // Adjust for bottom justification
          if (verticalOrientation == VtxOrientation.BOTTOM)
              buttonY +=  curSize.height - inset.top - inset.bottom - realHeight;


      for (int index = 0; index < componentCount; ++index)
      {
          Component curComp = parent.getComponent( index);
          if (curComp.isVisible() == true)
          {
              // Every button gets the full preferred height, even when the parent is shorter.
              curComp.setBounds( buttonX, buttonY, buttonWidth, realHeight);

              buttonX += buttonWidth + gap;
          }
      }
  }

  /**
   * This function computes the layout size based on the preferred or
   * minimum sizes of the components in it.
   * @parm parent Container to compute size over.
   * @param minimum True if minimum layout is being computed.
   * @return Computed size of the layout. Offsets of the container
   *         insets are figured in.
   */
  private Dimension layoutSize( Container parent, boolean minimum)
  {
      Insets inset = parent.getInsets();

      int componentCount = parent.getComponentCount();

      int     maxWidth = 0,
              maxHeight = 0;

      // Find the max width and height over all components.
      for (int index = 0; index < componentCount; ++index)
      {
          Component curComp = parent.getComponent( index);
          // Hidden children count here too, so hidden buttons still widen the row and add to its
          // size.
          Dimension curSize = (minimum) ? curComp.getMinimumSize() : curComp.getPreferredSize();

          maxWidth = Math.max( maxWidth, curSize.width);
          maxHeight = Math.max( maxHeight, curSize.height);
      }

      // Example: 3 children 60 wide, gap 10, insets 0 give (60 + 10) * 3 = 210.
      int totalWidth = inset.left + inset.right + (maxWidth + gap) * componentCount;  // Explicitly include gap for last component.
      int totalHeight = inset.top + inset.bottom + maxHeight;

      return new Dimension( totalWidth, totalHeight);
  }


}
