// A stand-in for the web page framework's AgentURLEncoder, written from its callers here.
package oracle.cabo.share.url;

/**
 * Keeps a client agent that a request named with the "_agent" parameter for the URLs of the
 * pages that follow: each URL carries the parameter on.
 */
public class AgentURLEncoder implements URLEncoder
{
  public AgentURLEncoder(URLEncoder delegate, String agent)
  {
    _delegate = delegate;
    _agent = agent;
  }

  public String encodeURL(String url)
  {
    if (url == null || _agent == null || url.indexOf("_agent=") >= 0)
      return _delegate.encodeURL(url);
    StringBuffer buffer = new StringBuffer(url);
    int hash = url.indexOf('#');
    String fragment = "";
    if (hash >= 0)
    {
      fragment = url.substring(hash);
      buffer.setLength(hash);
    }
    buffer.append((url.indexOf('?') >= 0) ? '&' : '?').append("_agent=");
    EncoderUtils.appendUIXQueryParameter(buffer, _agent);
    return _delegate.encodeURL(buffer.append(fragment).toString());
  }

  public String getDefaultURL()
  {
    return _delegate.getDefaultURL();
  }

  public String encodeParameter(String key)
  {
    return _delegate.encodeParameter(key);
  }

  private final URLEncoder _delegate;
  private final String _agent;
}
