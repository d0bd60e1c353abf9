package oracle.sysman.assistants.util.attributes;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * An initialization parameter of the database (or of one instance of a cluster database): its
 * value, the unit of a size (none, bytes, K, M, G), and whether it goes into the parameter file.
 */
public class DBParameter implements Cloneable
{
  // units of a size value
  public static final short UNIT_NONE = -1;
  /**
   * No parsed value gets UNIT_BYTES. A value without a suffix is UNIT_NONE, which getValueInMB
   * also reads as bytes.
   */
  public static final short UNIT_BYTES = 1;
  public static final short UNIT_KB = 2;
  public static final short UNIT_MB = 4;
  public static final short UNIT_GB = 8;

  private String m_name;
  private String m_value;
  private short m_unit = UNIT_NONE;
  private boolean m_bInclude;
  private boolean m_bBasic = false;
  private String m_category;
  private String m_instance;

  public DBParameter(String name, String value, boolean include)
  {
    m_name = name;
    m_value = value;
    m_bInclude = include;
  }

  public String getName()
  {
    return m_name;
  }

  public boolean isInclude()
  {
    return m_bInclude;
  }

  public void setInclude(boolean include)
  {
    m_bInclude = include;
  }

  public boolean isBasic()
  {
    return m_bBasic;
  }

  public void setBasic(boolean basic)
  {
    m_bBasic = basic;
  }

  public String getCategory()
  {
    return m_category;
  }

  public void setCategory(String category)
  {
    m_category = category;
  }

  /**
   * The instance the parameter is for (SID-specific parameters of a cluster database), or null.
   */
  public String getInstance()
  {
    return m_instance;
  }

  public void setInstance(String instance)
  {
    m_instance = instance;
  }

  /**
   * A parameter whose value starts with '#' is written commented out.
   */
  public boolean isCommented()
  {
    // createInitFile leaves such parameters out, but updateInitFile doesn't check for them.
    return m_value != null && m_value.trim().startsWith("#");
  }

  public short getUnit()
  {
    return m_unit;
  }

  public void setUnit(short unit)
  {
    m_unit = unit;
  }

  public void setValue(String value)
  {
    m_value = value;
  }

  public void setValue(String value, boolean include)
  {
    m_value = value;
    m_bInclude = include;
  }

  public void setValue(int value)
  {
    m_value = String.valueOf(value);
  }

  public void setValue(int value, boolean include)
  {
    setValue(String.valueOf(value), include);
  }

  public void setValue(long value)
  {
    m_value = String.valueOf(value);
  }

  public void setValue(long value, boolean include)
  {
    setValue(String.valueOf(value), include);
  }

  public void setValue(boolean value)
  {
    m_value = value ? "TRUE" : "FALSE";
  }

  public String getStringValue()
  {
    return m_value;
  }

  /**
   * A size beyond an int (bytes, as a database gives a large SGA) is first set in the largest unit
   * up to M that holds it whole, the units the pages show.
   * @return 0 for an empty value (a parameter a template leaves empty)
   * @throws NumberFormatException when the value is no whole number, or beyond an int still
   */
  public int getIntValue()
  {
    long v = getLongValue();
    if (v > Integer.MAX_VALUE)
    {
      // Only UNIT_NONE or UNIT_BYTES values step down to KB and then MB, and each step needs an
      // exact multiple of 1024. For example, 4294967296 bytes gives 4194304 K, then 4096 M. The
      // value and unit are changed in place.
      for (; m_unit < UNIT_MB && v % 1024 == 0; v /= 1024)
        m_unit = (m_unit == UNIT_KB) ? UNIT_MB : UNIT_KB;
      m_value = String.valueOf(v);
    }
    // This parses m_value, not v, so the scaled value is what is read. A value still too large, or
    // not divisible on the way, throws.
    return m_value.trim().length() == 0 ? 0 : Integer.parseInt(m_value.trim());
  }

  /**
   * @return 0 for an empty value (a parameter a template leaves empty)
   * @throws NumberFormatException when the value is no whole number
   */
  public long getLongValue()
  {
    // The value must not be null; a null from the constructor throws here.
    return m_value.trim().length() == 0 ? 0 : Long.parseLong(m_value.trim());
  }

  public boolean getBooleanValue()
  {
    return m_value != null && m_value.trim().equalsIgnoreCase("TRUE");
  }

  /**
   * The value with its unit, as the parameter file has it (e.g. 64M).
   */
  public String getFullValue()
  {
    if (m_value == null)
      return "";
    return m_value + getUnitSuffix(m_unit);
  }

  /**
   * The full value, a text value in single quotes (each item of a list quoted).
   */
  public String getFullQuotedValue()
  {
    String v = getFullValue().trim();
    // The number test looks at the bare value, so 64 with unit M is written 64M, unquoted.
    if (v.length() == 0 || isNumber(m_value) || v.equalsIgnoreCase("TRUE") || v.equalsIgnoreCase("FALSE"))
      return v;
    String[] items = getValueInArray();
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < items.length; i++)
    {
      if (i > 0)
        buf.append(", ");
      // For example, a, b gives 'a', 'b', and ("x", 'y') gives 'x', 'y'.
      buf.append('\'').append(items[i]).append('\'');
    }
    return buf.toString();
  }

  /**
   * The items of a list value (a, b or ("a", "b")), without quotes.
   */
  public String[] getValueInArray()
  {
    Vector items = new Vector();
    String v = (m_value == null) ? "" : m_value.trim();
    if (v.startsWith("(") && v.endsWith(")"))
      v = v.substring(1, v.length() - 1);
    StringTokenizer st = new StringTokenizer(v, ",");
    while (st.hasMoreTokens())
    {
      String item = st.nextToken().trim();
      // A quote is stripped only when the item ends in the same quote it starts with.
      if (item.length() > 1 && (item.startsWith("'") || item.startsWith("\"")) && item.charAt(item.length() - 1) == item.charAt(0))
        item = item.substring(1, item.length() - 1);
      if (item.length() > 0)
        items.addElement(item);
    }
    String[] res = new String[items.size()];
    items.copyInto(res);
    return res;
  }

  /**
   * The size in megabytes, from the value and its unit.
   */
  public long getValueInMB()
  {
    long v = getLongValue();
    switch (m_unit)
    {
      case UNIT_GB:
        return v * 1024;
      case UNIT_MB:
        return v;
      case UNIT_KB:
        return v / 1024;
      default:
        // UNIT_NONE and UNIT_BYTES both count as bytes: 67108864 gives 64, 524288 K gives 512, and
        // 2 G gives 2048. Any remainder under 1 MB is dropped.
        return v / (1024 * 1024);
    }
  }

  /**
   * Takes a value as the parameter file writes it: a number with a K, M or G suffix sets the value
   * and its unit, anything else is the value as it is. The parameter is then included (the
   * callers' parameters are those the database or the file sets).
   */
  public void parseNsetValue(String value)
  {
    String v = (value == null) ? "" : value.trim();
    m_unit = UNIT_NONE;
    // The parameter is included even when the value is empty.
    m_bInclude = true;
    // A single character is never a suffix, so "M" stays the value "M".
    if (v.length() > 1)
    {
      char last = Character.toUpperCase(v.charAt(v.length() - 1));
      String num = v.substring(0, v.length() - 1);
      // 0 marks no suffix; it is none of the unit constants. For example, 64m gives 64 with
      // UNIT_MB, while 1.5G is no number and stays "1.5G" with no unit.
      short unit = (last == 'K') ? UNIT_KB : (last == 'M') ? UNIT_MB : (last == 'G') ? UNIT_GB : 0;
      if (unit != 0 && isNumber(num))
      {
        m_value = num;
        m_unit = unit;
        return;
      }
    }
    m_value = v;
  }

  /**
   * Takes the value, unit, include and basic flags of another parameter (not its name).
   */
  public void copyAttributesFrom(DBParameter other)
  {
    m_value = other.m_value;
    m_unit = other.m_unit;
    m_bInclude = other.m_bInclude;
    m_bBasic = other.m_bBasic;
    // Category and instance are kept when the other parameter has none.
    if (other.m_category != null)
      m_category = other.m_category;
    if (other.m_instance != null)
      m_instance = other.m_instance;
  }

  public static String getUnitSuffix(short unit)
  {
    switch (unit)
    {
      case UNIT_KB:
        return "K";
      case UNIT_MB:
        return "M";
      case UNIT_GB:
        return "G";
      default:
        return "";
    }
  }

  private static boolean isNumber(String s)
  {
    if (s == null || s.trim().length() == 0)
      return false;
    String t = s.trim();
    // Only digits, with one leading minus, count: -5 is a number, while - and 1.5 are not.
    for (int i = 0; i < t.length(); i++)
      if (!Character.isDigit(t.charAt(i)) && !(i == 0 && t.charAt(i) == '-' && t.length() > 1))
        return false;
    return true;
  }

  public String toString()
  {
    return m_name + "=" + getFullValue();
  }

  /**
   * A copy of the parameter (its own name, value, unit and flags).
   */
  public Object clone()
  {
    try
    {
      // The fields are strings and primitives, so the shallow copy shares nothing that can change.
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      throw new InternalError(e.getMessage());
    }
  }
}
