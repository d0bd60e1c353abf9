// A stand-in for the web page framework's LocaleContext, written from its callers here.
package oracle.cabo.share.nls;

import java.util.Locale;

/**
 * The locale a page is rendered for.
 */
public class LocaleContext
{
  public LocaleContext(Locale locale)
  {
    _locale = (locale == null) ? Locale.getDefault() : locale;
  }

  public Locale getLocale()
  {
    return _locale;
  }

  private final Locale _locale;
}
