// A stand-in for the web page framework's WMLPatternValidater, written from its callers here.
package oracle.cabo.ui.validate;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The value must fit a WML input mask: A and a stand for an upper or lower case letter or
 * punctuation, N for a digit, X and x for an upper or lower case letter, digit or punctuation,
 * M and m for any character; "*f" means any number of f, a count "nf" up to n of them, and
 * "\c" the character c itself.
 */
public class WMLPatternValidater implements ClientValidater
{
  public WMLPatternValidater(String mask)
  {
    _mask = mask;
  }

  public String getPattern(Locale locale)
  {
    StringBuffer regex = new StringBuffer();
    String count = "";
    for (int i = 0; i < _mask.length(); i++)
    {
      char c = _mask.charAt(i);
      if (c == '*')
      {
        count = "*";
        continue;
      }
      if (Character.isDigit(c))
      {
        int j = i;
        while (j < _mask.length() && Character.isDigit(_mask.charAt(j)))
          j++;
        count = "{0," + _mask.substring(i, j) + "}";
        i = j - 1;
        continue;
      }
      if (c == '\\' && i + 1 < _mask.length())
        regex.append(Pattern.quote(String.valueOf(_mask.charAt(++i))));
      else
        regex.append(_class(c));
      regex.append(count);
      count = "";
    }
    return regex.toString();
  }

  private static String _class(char c)
  {
    switch (c)
    {
      case 'A': return "[A-Z\\p{Punct}]";
      case 'a': return "[a-z\\p{Punct}]";
      case 'N': return "[0-9]";
      case 'X': return "[A-Z0-9\\p{Punct}]";
      case 'x': return "[a-z0-9\\p{Punct}]";
      case 'M': case 'm': return ".";
      default: return Pattern.quote(String.valueOf(c));
    }
  }

  private final String _mask;
}
