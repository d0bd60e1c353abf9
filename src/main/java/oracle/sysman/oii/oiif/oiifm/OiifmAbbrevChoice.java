package oracle.sysman.oii.oiif.oiifm;

import java.util.Vector;

/**
 * Drop-down whose entries show a shortened label while the full string is kept as the tooltip, so
 * lookups by full string go through the tooltip.
 */
public class OiifmAbbrevChoice extends OiifmToolTipChoice {

  public static final int DEFAULT_LENGTH = 10;

  private int m_maxlen = DEFAULT_LENGTH;

  /**
   * Constructor.
   */
  public OiifmAbbrevChoice()
  {
    super();
  }

  /**
   * Constructor.
   * @param items  initial items
   */
  public OiifmAbbrevChoice(
    Vector items)
  {
    this();
    add(items);
  }

  public void setMaxStrLen(
    int length)
  {
    m_maxlen = length;
  }

  /**
   * Adds multiple items to this abbreviated choice.
   *
   * @param items  the items to add
   */
  public void add(
    Vector items)
  {
    int size = items.size();
    for (int i = 0; i < size; i++) {
      add((String)items.elementAt(i));
    }
  }

  /**
   * Adds an item to this abbreviated choice.
   *
   * @param itemStr  the item to add
   */
  public void add(
    String itemStr)
  {
    // The shortened text is what appears in the list; the full string goes in as the tooltip and
    // is later returned by getSelectedItemExpandedStr.
    super.add(getDisplayString(itemStr, m_maxlen), itemStr);
  }

  /**
   * Returns a string which has been truncated if its length
   *  exceeds the specified length.
   *  If the string is truncated, ellipsis is added to the end.
   *
   *  @param str  the string which to truncate
   *  @param len  the length used to truncate the string
   *
   *  @return  the truncated string
   */
  public static String getDisplayString(
    String str,
    int len)
  {
    // A string over len keeps len-1 characters plus "...", so with len 10 a 15-character string
    // shows as 9 characters and an ellipsis, 12 in all.
    if (str.length() > len) {
      return str.substring(0, len-1) + "...";
    }

    return str;
  }

  /**
   * Selects the item having the specified expanded string.
   */
  public void selectExpandedString(
    String str)
  {
    selectToolTip(str);
  }

  /**
   * Returns the expanded string of the selected item.
   */
  public String getSelectedItemExpandedStr()
  {
    int index = getSelectedIndex();
    // -1 means nothing is selected, so null is returned rather than a tooltip.
    if (index != -1) {
      return getToolTip(index);
    }
    return null;
  }

  /**
   * Returns the display string of the selected item.
   */
  public String getSelectedItemDisplayStr()
  {
    return getSelectedItem();
  }

}
