package oracle.sysman.vxx.vxxx;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.sysman.util.jdk.StringUtil;

/**
 * String helpers of the management server: lists packed in one property value, quoted SQL
 * lists, and property values with %NAME% tokens.
 */
public final class VxxxUtility
{
  private VxxxUtility()
  {
  }

  /** Splits a comma separated list; entries are trimmed, empty ones dropped. */
  public static String[] unpackList(String list)
  {
    return unpackList(list, ",");
  }

  public static String[] unpackList(String list, String delimiters)
  {
    // A null list gives an empty array, never null.
    if (list == null)
      return new String[0];
    // Every character of delimiters separates tokens; " a, ,b" gives {"a", "b"}.
    StringTokenizer st = new StringTokenizer(list, delimiters);
    java.util.Vector v = new java.util.Vector();
    while (st.hasMoreTokens())
    {
      String s = st.nextToken().trim();
      if (s.length() > 0)
        v.addElement(s);
    }
    String[] out = new String[v.size()];
    v.copyInto(out);
    return out;
  }

  /** The elements of the vector as text, separated by ", ". */
  public static String commaSeparate(java.util.Vector values)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < values.size(); i++)
    {
      if (i > 0)
        sb.append(", ");
      sb.append(values.elementAt(i));
    }
    return sb.toString();
  }

  /** 'a','b','c': each value quoted for SQL (quotes doubled), comma separated. */
  public static String quoteCommaSeparate(String[] values)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < values.length; i++)
    {
      if (i > 0)
        sb.append(',');
      sb.append('\'');
      String v = values[i];
      for (int j = 0; j < v.length(); j++)
      {
        char c = v.charAt(j);
        // Doubling the quote keeps each value one SQL literal: it's becomes 'it''s'. An empty
        // array gives an empty string.
        if (c == '\'')
          sb.append('\'');
        sb.append(c);
      }
      sb.append('\'');
    }
    return sb.toString();
  }

  /** value with each %NAME% token replaced by the entry NAME of values. */
  public static String substitutePropertyValues(String value, Hashtable values)
  {
    // The Hashtable is copied into a HashMap for StringUtil, so the caller's table is left
    // unchanged.
    return StringUtil.substituteValues(value, new HashMap(values));
  }
}
