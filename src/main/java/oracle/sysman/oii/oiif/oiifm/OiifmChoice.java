package oracle.sysman.oii.oiif.oiifm;

import java.util.Vector;

import oracle.ewt.lwAWT.LWChoice;

/**
 * Choice that shows shortened labels and keeps the full strings in a parallel vector in the same
 * order as the list entries.
 */
public class OiifmChoice extends LWChoice
{
  public static final int DEFAULT_LENGTH = 5;
  private Vector m_items;
  private int m_maxlen = DEFAULT_LENGTH;

  /**
   * Constructor.
   */
  public OiifmChoice()
  {
    super();
  }

  /**
   * Constructor.
   * @param items  initial items
   */
  public OiifmChoice(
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
    // Built lazily because removeAll resets it to null.
    if (m_items == null) {
      m_items = new Vector();
    }
    // Must stay index-aligned with the entries in the list, which is why the full string is stored
    // before the display entry is added.
    m_items.addElement(itemStr);
    
    super.add(getDisplayString(itemStr, m_maxlen));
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
    // With the default length of 5, "installer" shows as "inst...", four characters plus the
    // ellipsis.
    if (str.length() > len) {
      return str.substring(0, len-1) + "...";
    }

    return str;
  }

  /**
   * Returns the expanded string of the selected item.
   */
  public String getSelectedItemExpandedStr()
  {
    int index = getSelectedIndex();
    if (index != -1) {
      // The selected index is used directly on m_items, which depends on every entry having been
      // added through add(String).
      return (String)m_items.elementAt(index);
    }
    return null;
  }

  public void removeAll()
  {
    // Cleared along with the list so the full strings stay aligned with an empty choice.
    m_items = null;
    super.removeAll();
  }

  /**
   * Returns the display string of the selected item.
   */
  public String getSelectedItemDisplayStr()
  {
    return getSelectedItem();
  }

}
