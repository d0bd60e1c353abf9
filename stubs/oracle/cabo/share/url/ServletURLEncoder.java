// A stand-in for the web page framework's ServletURLEncoder, written from its callers here.
package oracle.cabo.share.url;

import javax.servlet.http.HttpServletResponse;

/**
 * URLs encoded by the servlet response (which adds the session id when cookies are off).
 */
public class ServletURLEncoder implements URLEncoder
{
  public ServletURLEncoder(HttpServletResponse response, String defaultURL)
  {
    _response = response;
    _defaultURL = defaultURL;
  }

  public String encodeURL(String url)
  {
    if (url == null || _response == null)
      return url;
    return _response.encodeURL(url);
  }

  public String getDefaultURL()
  {
    return _defaultURL;
  }

  public String encodeParameter(String key)
  {
    return key;
  }

  private final HttpServletResponse _response;
  private final String _defaultURL;
}
