package oracle.sysman.eml.ecm.util;

import java.net.URLEncoder;

/** 
 * The Text class provides a set of static functions and constants for
 * manipulation of strings.
 *
 * @see oracle.sysman.eml.ecm.util.Trace
 * @see oracle.sysman.eml.ecm.util.Util
 */
public class Text
{
  /**
   * Padding sources are 40 characters long, so the fill methods can pad to at most 40 characters
   * beyond the value.
   */
  public static final String ZEROFILL = "0000000000000000000000000000000000000000";
  public static final String SPACEPAD = "                                        ";
  public static final String DOTPAD   = " .......................................";
  
  private Text()
  {
  }
  
  /**
   * Pads the given value with spaces so that it will span at least the given
   * length. If the value spans a length greater than the given length, no
   * truncation will be performed.
   *   
   * @param  value The value to pad.
   * @param  amount The minimum length of the string after padding.
   * @return The value padded with spaces on the right. 
   */
  public static String pad(String value, int amount)
  {
    return pad(value, amount, SPACEPAD);
  }
  
  /**
   * Pads the given value with the given padding string, so that it will span
   * at least the given length. If the value spans a length greater than the
   * given length, no truncation will be performed. Also, the padding will
   * be truncated to fit exactly into the given length, if necessary.
   *   
   * @param  value The value to pad.
   * @param  amount The minimum length of the string after padding.
   * @param  padding The string containing characters to pad the value with.
   * @return The value padded with the given string on the right. 
   */
  public static String pad(String value, int amount, String padding)
  {
    if (value == null)
    {
      value = "";
    }
    String newvalue = value + padding;
    // Example: pad("ab", 5) gives "ab   ". An amount larger than value plus padding throws
    // StringIndexOutOfBoundsException.
    return newvalue.substring(0, Math.max(amount, value.length()));
  }  

  /**
   * Pads the given value with zeros so that it will span at least the given
   * length. If the value spans a length greater than the given length, no
   * truncation will be performed. Note that the padding characters are placed
   * on the left of the value.
   *   
   * @param  value The value to pad. It will be used as a long value in
   *               order to be converted to a string.
   * @param  len The minimum length of the string after padding.
   * @return The value padded with zeros on the left. 
   */
  public static String zeroFill(long value, int len)
  {
    String newvalue = String.valueOf(value);
    String newValue = ZEROFILL.concat(newvalue);
    // Takes the rightmost max(len, digits) characters. Example: zeroFill(42, 5) gives "00042". For
    // negatives the sign stays inside the zeros: -5 with len 4 gives "00-5".
    return newValue.substring(newValue.length() - Math.max(len, newvalue.length()));
  }  


  /**
   * Pads the given value with spaces so that it will span at least the given
   * length. If the value spans a length greater than the given length, no
   * truncation will be performed. Note that the padding characters are placed
   * on the left of the value.
   *   
   * @param  value The value to pad. It will be used as a long value in
   *               order to be converted to a string.
   * @param  len The minimum length of the string after padding.
   * @return The value padded with spaces on the left. 
   */
  public static String spaceFill(long value, int len)
  {
    String newvalue = String.valueOf(value);
    String newValue = SPACEPAD.concat(newvalue);
    // Same scheme with spaces. Example: spaceFill(7, 3) gives "  7".
    return newValue.substring(newValue.length() - Math.max(len, newvalue.length()));
  }  

  /**
   * Surrounds the given value with double quotes if it is empty or
   * contains at least one space character.
   * 
   * @param  s The string to which quotes may be added.
   * @return The string enclosed by quotes if quotes are necessary.
   */
  public static String addQuotes(String s)
  {
    if (s == null)
    {
      s = "";
    }
    // Only the space character triggers quoting. Tabs and embedded double quotes are left as they
    // are.
    if (s.length() > 0 && s.indexOf(' ') == -1)
    {
      return s;
    }
    return '"' + s + '"';
  }
  
  /**
   * Escapes single quotes by individually repeating them.
   * @param  s The string in which the escapes should occur.
   * @return The string with escaped single quotes (if any).
   */
  public static String  escapeQuotes(String s)
  {
    // A null s throws here.
    if (s.indexOf('\'') == -1)
    {
      return s;
    }
    StringBuffer buf = new StringBuffer();
    int len = s.length();
    for (int i = 0; i < len; i++)
    {
      char c = s.charAt(i);
      buf.append(c);
      if (c == '\'')
      {
        buf.append('\'');
      }
    }
    return buf.toString();
  }
  
  /**
   * Extracts the beginning portion of the string located before the first
   * occurrence of any character in the given separators string.
   * 
   * @param   str  the source string that should be searched for occurrences of
   *          any character in the separators string.
   * @param   separators the characters that should be searched from the source
   *          string. The string will be broken when the first occurrence of any
   *          character in this string is found in the source string.
   * @param   index the index of the source string from which operations
   *          should occur.
   * @return  The string contained between the given index until the the first
   *          occurrence of any character in the given separators string. or the
   *          string itself if none of the separator characters are found in the
   *          source string.
   */
  public static String left(String str, String separators, int index)
  {
    if (str == null || str.length() == 0)
    {
      return "";
    }
    int sep = -1;
    int pos = -1;
    // Keeps the lowest position at which any of the separator characters is found, searching from
    // index.
    for (int i = 0; i < separators.length(); i++)
    {
      pos = str.indexOf(separators.charAt(i), index);
      if (pos != -1 && (sep == -1 || pos < sep))
      {
        sep = pos;
      }
    }
    if (sep == -1)
    {
      // With no separator found, the whole string is returned, including any part before index,
      // and it is not trimmed.
      return str;
    }
    // Example: left("a = b", "=", 0) gives "a".
    return str.substring(index, sep).trim();
  }
  
  /**
   * Extracts the ending portion of the string located after the first
   * occurrence of any character in the given separators string.
   * 
   * @param   str  the source string that should be searched for occurrences of
   *          any character in the separators string.
   * @param   separators the characters that should be searched from the source
   *          string. The string will be broken when the first occurrence of any
   *          character in this string is found in the source string.
   * @param   index the index of the source string from which the search
   *          should start.
   * @return  The string following the first occurrence of any character in the
   *          given separators string, or the string itself if none of the
   *          separator characters are found in the source string.
   */
  public static String right(String str, String separators, int index)
  {
    if (str == null || str.length() == 0)
    {
      return "";
    }
    int sep = -1;
    int pos = -1;
    for (int i = 0; i < separators.length(); i++)
    {
      pos = str.indexOf(separators.charAt(i), index);
      if (pos != -1 && (sep == -1 || pos < sep))
      {
        sep = pos;
      }
    }
    if (sep == -1)
    {
      return str;
    }
    // Ignores index when cutting, so everything after the separator comes back. Example: right("a
    // = b", "=", 0) gives "b".
    return str.substring(sep + 1).trim();
  }
  
  /**
   * Returns a new string resulting from replacing all occurrences of the given
   * find string in this string with the given replace string. 
   * 
   * @param   str  the source string that should be operated on.
   * @param   find the string which should be searched for in the source string.
   *          When found, the string should be replaced in the source string
   *          and a new string should be created.
   * @param   replace the string by which operations should be performed on the
   *          source string.
   * @return  The new string resulting from replacing all occurrences of the
   *          given find string in the source string with the given replace
   *          string.  
   */
  public static String replace(String str, String find, String replace)
  {
    if (str == null || str.length() == 0)
    {
      return "";
    }
    String newStr = "";
    int startPos = 0;
    // An empty find string makes this loop never end, because startPos never moves.
    int subPos = str.indexOf(find, startPos);
    while (subPos != -1)
    {
      newStr += str.substring(startPos, subPos) + replace;
      startPos = subPos + find.length();
      subPos = str.indexOf(find, startPos);
    }
    newStr += str.substring(startPos);
    return newStr;
  }
  
  /**
   * Returns a new string resulting from replacing the first occurrence of the
   * given find string in this string with the given replace string. 
   * 
   * @param   str  the source string that should be operated on.
   * @param   find the string which should be searched for in the source string.
   *          When found, the string should be replaced in the source string.
   * @param   replace the string by which operations should be performed on the
   *          source string.
   * @return  The new string resulting from replacing the first occurrence of
   *          the find string in the source string with the given replace
   *          string.  
   */
  public static String replaceFirst(String str, String find, String replace)
  {
    if (str == null || str.length() == 0)
    {
      return "";
    }
    String newStr = "";
    int startPos = 0;
    int subPos = str.indexOf(find);
    if (subPos != -1)
    {
      newStr = str.substring(startPos, subPos) + replace;
      startPos = subPos + find.length();
    }
    newStr += str.substring(startPos);
    return newStr;
  }
  
  /**
   * Returns a new string resulting from replacing the last occurrence of the
   * given find string in this string with the given replace string. 
   * 
   * @param   str  the source string that should be operated on.
   * @param   find the string which should be searched for in the source string.
   *          When found, the string should be replaced in the source string.
   * @param   replace the string by which operations should be performed on the
   *          source string.
   * @return  The new string resulting from replacing the last occurrence of
   *          the find string in the source string with the given replace
   *          string.  
   */
  public static String replaceLast(String str, String find, String replace)
  {
    if (str == null || str.length() == 0)
    {
      return "";
    }
    String newStr = "";
    int startPos = 0;
    int subPos = str.lastIndexOf(find);
    if (subPos != -1)
    {
      newStr = str.substring(startPos, subPos) + replace;
      startPos = subPos + find.length();
    }
    newStr += str.substring(startPos);
    return newStr;
  }
  
  /**
   * Returns a page parameter string resulting from URL encoding the given value
   * and associating it to the given parameter name.
   * 
   * @param   name  the name of the parameter.
   * @param   value the value to be associated with the given parameter name.
   *          The value will be URL encoded in the resulting string.
   * @return  The page parameter string resulting from URL encoding the given
   *          value and associating it to the given parameter name. 
   */
  public static String pageParameter(String name, String value)
  {
    if (name == null || name.length() == 0 || value == null)
    {
      return "";
    }
    // Output has the form "$name=value". This uses the platform-default encoding form of
    // URLEncoder.encode.
    return ( "$" + name + "=" + URLEncoder.encode(value) );
  }

  /**
   * Returns a page parameter string resulting from converting to String
   * the given value and associating it to the given parameter name.
   * 
   * @param   name  the name of the parameter.
   * @param   value the value to be associated with the given parameter name.
   * @return  The page parameter string resulting from converting to String
   *          the given value and associating it to the given parameter 
   *          name. 
   */
  public static String pageParameter(String name, long value)
  {
    if (name == null || name.length() == 0)
    {
      return "";
    }
    return ( "$" + name + "=" + (new Long(value)).toString() );
  }

  /**
   * Returns the query string fragment selecting the given page event.
   * 
   * @param   name  the name of the event.
   * @return  The string "?event=" followed by the given event name, or an
   *          empty string if no name is given.
   */
  public static String pageEvent(String name)
  {
    if (name == null || name.length() == 0)
    {
      return "";
    }
    return ( "?event=" + name );
  }
  
}
