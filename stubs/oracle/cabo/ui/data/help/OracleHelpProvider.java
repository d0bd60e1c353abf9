// A stand-in for the web page framework's OracleHelpProvider, written from its callers here.
package oracle.cabo.ui.data.help;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.cabo.ui.RenderingContext;

/**
 * Gives the links of the online help: the help system's front page and the page of a topic, at
 * the help servlet of the client's locale when one is registered, else at the base one.
 */
public class OracleHelpProvider
{
  public OracleHelpProvider(String servletURL)
  {
    _servletURL = servletURL;
  }

  public void registerLocaleSpecificServlet(Locale locale, String servletURL)
  {
    _localeURLs.put(locale, servletURL);
  }

  /** The link of a help system value; "frontPage" is the help's front page. */
  public Object selectHelpSystemValue(RenderingContext context, Object select)
  {
    if ("frontPage".equals(select))
      return _getServletURL(context);
    return null;
  }

  /** The link of the help topic with this id. */
  public Object selectHelpTopicsValue(RenderingContext context, Object topic)
  {
    if (topic == null)
      return null;
    try
    {
      return _getServletURL(context) + "?topic=" + URLEncoder.encode(topic.toString(), "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e.toString());
    }
  }

  private String _getServletURL(RenderingContext context)
  {
    if (context != null && context.getLocaleContext() != null)
    {
      Locale locale = context.getLocaleContext().getLocale();
      Object url = _localeURLs.get(locale);
      if (url == null)
        url = _localeURLs.get(new Locale(locale.getLanguage(), ""));
      if (url != null)
        return (String) url;
    }
    return _servletURL;
  }

  private final String _servletURL;
  private final Map _localeURLs = new HashMap();
}
