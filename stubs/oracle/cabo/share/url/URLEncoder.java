// A stand-in for the web page framework's URLEncoder, written from its callers here.
package oracle.cabo.share.url;

/**
 * How a page writes URLs: session encoding of a URL, the default URL (where forms and events
 * go), and the name under which a parameter is sent.
 */
public interface URLEncoder
{
  public String encodeURL(String url);

  public String getDefaultURL();

  public String encodeParameter(String key);
}
