package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.util.Date;

/**
 * The class that represents an item in a timeband.
 *
 */
public class EmChartTimebandItem 
{
  /**
   * Constructor.
   *
   * @param start Start date
   * @param end   End date
   */
  public EmChartTimebandItem(Date start, Date end)
  {
    // Leaves color and icon unset and the item unselected; the alignment keeps its "alignCenter"
    // default.
    this(start, end, null, null, false, false);
  }

  /**
   * Constructor.
   *
   * @param start Start date
   * @param end   End date
   * @param iconFilename Icon filename
   * @param bUseImagesDirectory Whether to use images directory
   */
  public EmChartTimebandItem(Date start, Date end, String iconFilename, 
                      boolean bUseImagesDirectory)
  {
    // No color is set here, and the item starts unselected.
    this(start, end, null, iconFilename, bUseImagesDirectory, false);
  }

  /**
   * Protected constructor.  This is where a number of timeband item
   * attributes can be set.
   *
   * @param start Start date
   * @param end   End date
   * @param color The color for this item
   * @param iconFilename The icon filename
   * @param bUseImagesDirectory Whether to use images directory
   * @param bSelected Whether this item should be selected
   */
  protected EmChartTimebandItem(Date start, Date end, Color color, String iconFilename,
                     boolean bUseImagesDirectory, boolean bSelected)
  {
    // The dates are stored as given, with no check that start precedes end and no null check.
    m_start = start;
    m_end = end;
    m_color = color;
    m_iconFilename = iconFilename;
    m_bUseImagesDirectory = bUseImagesDirectory;
    m_bSelected = bSelected;
  }

  /**
   * Returns the start Date for this timeband item.
   *
   * @return Start date
   */
  public Date getStartDate()
  {
    return m_start;
  }

  /**
   * Returns the end Date for this timeband item.
   *
   * @return End date
   */
  public Date getEndDate()
  {
    return m_end;
  }

  /**
   * Sets the icon filename to use and whether or not it's in the
   * images directory.
   *
   * @param s Icon filename
   * @param bUseImagesDirectory Whether or not it's in the images directory
   */
  public void setIconFilename(String s, boolean bUseImagesDirectory)
  {
    // Both values are replaced together, so a later call resets the images-directory flag as well.
    m_iconFilename = s;
    m_bUseImagesDirectory = bUseImagesDirectory;
  }

  /**
   * Sets the icon filename to use in this item.  Assumes
   * that it's not in the images directory.
   *
   * @param s Icon filename
   */
  public void setIconFilename(String s)
  {
    // This overload always clears the images-directory flag, even if an earlier call set it.
    setIconFilename(s, false);
  }

  /**
   * Returns the icon filename.
   *
   * @return Icon filename
   */
  public String getIconFilename()
  {
    return m_iconFilename;
  }

  /**
   * Returns whether the icon file is in the images directory or not
   *
   * @return Whether to use the images directory
   */
  public boolean useImagesDirectory()
  {
    return m_bUseImagesDirectory;
  }

  /**
   * Sets whether this item is selected
   *
   * @param b If true, this item is selected
   *          If false, this item is not selected
   */
  public void setSelected(boolean b)
  {
    // Only this setter and the protected constructor change the selected state; nothing else in
    // this class depends on it.
    m_bSelected = b;
  }

  /**
   * Gets whether this item is selected
   *
   * @return If true, this item is selected
   *         If false, this item is not selected
   */
  public boolean getSelected()
  {
    return m_bSelected;
  }

  /**
   * Sets the alignment for the image included as part of the
   * timeband item.
   *
   * @param s Alignment string
   */
  public void setAlignment(String s)
  {
    m_alignment = s;
  }

  /**
   * Gets the alignment for the image included as part of the
   * timeband item.
   *
   * @return Alignment string
   */
  public String getAlignment()
  {
    return m_alignment;
  }

  /**
   * Sets the destination when this time band item is clicked.
   *
   * @param s String containing destination specification.
   */
  public void setSelectionDest(String s)
  {
    m_selectionDest = s;
  }

  /**
   * Gets the destination when this time band item is clicked.
   *
   * @return String containing the destination specification.
   */
  public String getSelectionDest()
  {
    return m_selectionDest;
  }

  /**
   * Sets the type of the destination when this time band item
   * is clicked.
   *
   * @param s The destination type
   */
  public void setSelectionDestType(String s)
  {
    m_selectionDestType = s;
  }

  /**
   * Gets the type of the destination when this time band item
   * is clicked.
   *
   * @return Destination type
   */
  public String getSelectionDestType()
  {
    return m_selectionDestType;
  }

  /**
   * Sets the string value for optional parameters of the destination.
   *
   * @param s String containing optional parameters
   */
  public void setSelectionDestOptParam(String s)
  {
    m_selectionDestOptParam = s;
  }

  /**
   * Gets the string value for optional parameters of the destination.
   *
   * @return String containing optional parameters
   */
  public String getSelectionDestOptParam()
  {
    return m_selectionDestOptParam;
  }

  /**
   * Sets the alt text for this timeband item.
   *
   * @param s String containing alt text.
   */
  public void setSelectionAltText(String s)
  {
    m_selectionAltText = s;
  }

  /**
   * Gets the alt text for this timeband item.
   *
   * @return String containing the alt text.
   */
  public String getSelectionAltText()
  {
    return m_selectionAltText;
  }

  private boolean m_bSelected = false;
  /**
   * The color can only be set through the protected constructor and has no getter here.
   */
  private Color m_color = null;
  private String m_iconFilename = null;
  private boolean m_bUseImagesDirectory = false;
  private Date m_start = null;
  private Date m_end = null;
  /**
   * Alignment is the only attribute with a non-null default, so items that never call setAlignment
   * report "alignCenter".
   */
  private String m_alignment = "alignCenter";
  private String m_selectionDest = null;
  private String m_selectionDestType = null;
  private String m_selectionDestOptParam = null;
  private String m_selectionAltText = null;
}
