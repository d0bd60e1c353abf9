// A stand-in for the web page framework's RegExpValidater, written from its callers here.
package oracle.cabo.ui.validate;

import java.util.Locale;

/**
 * The value must match a regular expression.
 */
public class RegExpValidater implements ClientValidater
{
  public RegExpValidater(String pattern)
  {
    _pattern = pattern;
  }

  public String getPattern(Locale locale)
  {
    return _pattern;
  }

  private final String _pattern;
}
