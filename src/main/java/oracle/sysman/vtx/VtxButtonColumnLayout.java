package oracle.sysman.vtx;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays out visible children as one vertical column of equal-sized buttons, each sized within the
 * min/max height and width bounds, then aligned as a block inside the parent's insets.
 */
public class VtxButtonColumnLayout implements LayoutManager
{
  /**
   * Min and max height are both 20 by default, so every button is exactly 20 pixels tall until a
   * setter changes one of them.
   */
  private int minButtonHeight = 20, maxButtonHeight = 20;
  private int minButtonWidth = 20, maxButtonWidth = 80;

  /**
   * Scratch field that preferredLayoutSize resets and refills on each call, so two threads sizing
   * through one layout at once would overwrite each other's maxima.
   */
  private Dimension  maxPref = new Dimension( 0, 0);

  private int gap;
  private static int _defaultGap = 10;
  private VtxOrientation horizontalOrientation, verticalOrientation;

  /**
   *  Constructs a button column layout with default horizontal and
   *  vertical alignment.
   *  Defaults:<br><ul>
   *  <li>Horizonal alignment : Horizontal center</li>
   *  <li>Vertical alignment : Vertical center</li>
   *  <li>Gap between buttons: 10 </li></ul>
   */
  public VtxButtonColumnLayout()
  {
      this( VtxOrientation.CENTER, VtxOrientation.CENTER, _defaultGap);
  }

  /**
   *  Constructs a button column layout with a specified gap and default
   *  horizontal and vertical alignment.
   *  @param g gap between buttons specified in pixels
   *  Defaults:<br><ul>
   *  <li>Horizonal alignment : Horizontal center</li>
   *  <li>Vertical alignment : Vertical center</li></ul>
   */
  public VtxButtonColumnLayout( int g)
  {
      this( VtxOrientation.CENTER, VtxOrientation.CENTER, g);
  }

  /**
   *  Constructs a button column layout with specified horizontal
   *  and vertical alignment and a default gap.
   *  @param horizVal Horizontal alignment
   *  @param vertVal  Vertical alignment
   *  Defaults:<br><ul>
   *  <li>Gap between buttons: 10 </li></ul>
   */
  public VtxButtonColumnLayout( VtxOrientation horizVal, VtxOrientation vertVal)
  {
      this( horizVal, vertVal, _defaultGap);
  }

  /**
   *  Constructs a button column layout with specified horizontal
   *  and vertical alignment and gap
   *  @param horizVal Horizontal alignment
   *  @param vertVal  Vertical alignment
   *  @param g        Gap between the buttons specified in pixels
   */
  public VtxButtonColumnLayout( VtxOrientation horizVal, VtxOrientation vertVal, int g)
  {
      // Rejects a negative gap and any orientation that does not fit its axis, such as TOP passed
      // as the horizontal value.
      VtxAssert.notFalse( (g >= 0 && (horizVal == VtxOrientation.LEFT || horizVal == VtxOrientation.CENTER || horizVal == VtxOrientation.RIGHT) && (vertVal == VtxOrientation.TOP || vertVal == VtxOrientation.CENTER || vertVal == VtxOrientation.BOTTOM)));

      gap = g;
      horizontalOrientation = horizVal;
      verticalOrientation = vertVal;
  }

  /**
   * Children are read straight from the parent at layout time, so nothing needs to be tracked when
   * they are added or removed.
   */
  public void addLayoutComponent( String name, Component comp)
  {
  }

  public void removeLayoutComponent( Component comp)
  {
  }

  public Dimension preferredLayoutSize( Container parent)
  {
      Insets inset = parent.getInsets();

      Dimension d = new Dimension( inset.left + inset.right, inset.top + inset.bottom);

      int componentCount = parent.getComponentCount();

      maxPref.height = 0;
      maxPref.width = 0;

      // For each visible component in the parent, find the max of all
      // of these preferred sizes.
      for (int index = 0; index < componentCount; ++index)
      {
          Component curComp = parent.getComponent( index);
          if (curComp.isVisible() == true)
          {
              Dimension curPref = curComp.getPreferredSize();

              maxPref.height = Math.max( curPref.height, maxPref.height);
              maxPref.width = Math.max( curPref.width, maxPref.width);
          }
      }

      // Pin max's to limits.
      maxPref.height = Math.min( maxPref.height, maxButtonHeight);
      // Only the maximum clamps the preferred size, so preferredSize can be smaller than
      // minimumLayoutSize when the children prefer sizes below the minimum.
      maxPref.width = Math.min( maxPref.width, maxButtonWidth);

      //Now we can compute the dimension
      d.height += (maxPref.height + gap) * componentCount;
      // The extra 8 pixels of width match the 8 taken off the available width in layoutContainer.
      d.width += maxPref.width + 8;

      return d;
  }

  public Dimension minimumLayoutSize( Container parent)
  {
      Insets inset = parent.getInsets();

      Dimension d = new Dimension( inset.left + inset.right, inset.top + inset.bottom);

      int componentCount = parent.getComponentCount();

      // Use the minimum size since we can't squash them beyond that.
      d.height += (minButtonHeight + gap) * componentCount;
      // Hidden components are counted here as well, because componentCount includes every child,
      // visible or not.
      d.width += minButtonWidth + 8;
      return d;
  }

  public void layoutContainer( Container parent)
  {
      Insets inset = parent.getInsets();

      int     buttonX = inset.left,
              buttonY = inset.top;

      int componentCount = parent.getComponentCount();

      // Only visible children get a slot, so hidden ones take no height in the layout.
      int shownCount = 0;
      Dimension curSize = parent.getSize();

      // Count the # or shown buttons.
      for (int index = 0; index < componentCount; ++index)
          if (parent.getComponent( index).isVisible() == true)
              ++shownCount;

      // Compute button height
      int buttonHeight = shownCount == 0 ? 0 : (curSize.height - inset.top - inset.bottom -
                          shownCount * gap) / shownCount;

      // Bound computed dimension
      if (buttonHeight < minButtonHeight)
          buttonHeight = minButtonHeight;
      else
          if (buttonHeight > maxButtonHeight)
              buttonHeight = maxButtonHeight;

      // Example: with 3 shown buttons of height 20 and gap 10, realHeight = (20 + 10) * 3 = 90,
      // which includes one trailing gap.
      int realHeight = (buttonHeight + gap) * shownCount;

      // Compute and bound button width.
      int buttonWidth = curSize.width - inset.left - inset.right - 8;

      // The clamp can push the width above the space actually available, so buttons may spill past
      // the right inset.
      if (buttonWidth < minButtonWidth)
          buttonWidth = minButtonWidth;
      else
          if (buttonWidth > maxButtonWidth)
              buttonWidth = maxButtonWidth;

      // Adjust for vertical justification
      if (verticalOrientation == VtxOrientation.CENTER)
          buttonY +=  (curSize.height - inset.top - inset.bottom - realHeight) / 2;
      else
          // Adjust for bottom justification
          if (verticalOrientation == VtxOrientation.BOTTOM)
              buttonY +=  curSize.height - inset.top - inset.bottom - realHeight;

      // Start with gap for centering.
      buttonY += gap / 2;

      // Adjust for horizontal justification
      if (horizontalOrientation == VtxOrientation.CENTER)
          buttonX += (curSize.width - inset.left - inset.right - buttonWidth) / 2;
      else
          // Adjust for right justification
          if (horizontalOrientation == VtxOrientation.RIGHT)
              buttonX += curSize.width -inset.left - inset.right - buttonWidth;


      // Only visible components are given bounds; hidden ones keep their old bounds.
      for (int index = 0; index < componentCount; ++index)
      {
          Component curComp = parent.getComponent( index);
          if (curComp.isVisible() == true)
          {
              curComp.setBounds( buttonX, buttonY, buttonWidth, buttonHeight);

              buttonY += buttonHeight + gap;
          }
      }
  }

  /** Retrieve the min button width */
  public int getMinButtonWidth(){ return minButtonWidth; }

  /** Set the minimum button width of the button. This will be the smallest
   *          width any of the buttons will be squished to.
   *  @param width Minimum button width in pixels.
   */
  public void setMinButtonWidth( int width){ minButtonWidth = width; }

  /** Retrieve the max button width */
  public int getMaxButtonWidth(){ return maxButtonWidth; }

  /** Set the max button width of the button. This will be the max width
   *              any button will use.
   *  @param width Max button width in pixels.
   */
  public void setMaxButtonWidth( int width){ maxButtonWidth = width; }

  /** Retrieve the min button height */
  public int getMinButtonHeight(){ return minButtonHeight; }

  /** Set the min button height of the button. This will be the small
   *            height of any button.
   *  @param height minimum button height in pixels
   */
  public void setMinButtonHeight( int height){ minButtonHeight = height; }

  /** Retrieve the max button height */
  public int getMaxButtonHeight(){ return maxButtonHeight; }

  /** Set the max button height of the button. This will be the max size of the
   *              button.
   *  @param height Max button height in pixels
   */
  public void setMaxButtonHeight( int height){ maxButtonHeight = height; }
}
