// A stand-in for the web page framework's DateValidater, written from its callers here.
package oracle.cabo.ui.validate;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The value must be written in a date format: a SimpleDateFormat pattern, a time style, or a
 * time and a date style of the user's locale.
 */
public class DateValidater implements ClientValidater
{
  public DateValidater(String pattern)
  {
    _pattern = pattern;
  }

  public DateValidater(int timeStyle)
  {
    _timeStyle = timeStyle;
  }

  public DateValidater(int timeStyle, int dateStyle)
  {
    _timeStyle = timeStyle;
    _dateStyle = dateStyle;
  }

  public String getPattern(Locale locale)
  {
    String pattern = _pattern;
    if (pattern == null)
    {
      DateFormat format = (_dateStyle < 0) ? DateFormat.getTimeInstance(_timeStyle, locale)
                          : DateFormat.getDateTimeInstance(_dateStyle, _timeStyle, locale);
      pattern = (format instanceof SimpleDateFormat) ? ((SimpleDateFormat) format).toPattern()
                                                     : "";
    }
    return _toRegex(pattern);
  }

  /** Letters stand for fields (digits, or words for text fields); quoted text stands as is. */
  private static String _toRegex(String pattern)
  {
    StringBuffer regex = new StringBuffer();
    for (int i = 0; i < pattern.length(); i++)
    {
      char c = pattern.charAt(i);
      if (c == '\'')
      {
        int end = pattern.indexOf('\'', i + 1);
        if (end < 0)
          end = pattern.length();
        String literal = pattern.substring(i + 1, end);
        regex.append(Pattern.quote(literal.length() == 0 ? "'" : literal));
        i = end;
      }
      else if (Character.isLetter(c))
      {
        int j = i;
        while (j < pattern.length() && pattern.charAt(j) == c)
          j++;
        boolean text = (c == 'E' || c == 'a' || c == 'z' || c == 'G' ||
                        (c == 'M' && j - i >= 3));
        regex.append(text ? "\\S+" : ("[0-9]{1," + Math.max(2, j - i) + "}"));
        i = j - 1;
      }
      else if (Character.isWhitespace(c))
        regex.append("\\s+");
      else
        regex.append(Pattern.quote(String.valueOf(c)));
    }
    return regex.toString();
  }

  private String _pattern;
  private int _timeStyle = DateFormat.SHORT;
  private int _dateStyle = -1;
}
