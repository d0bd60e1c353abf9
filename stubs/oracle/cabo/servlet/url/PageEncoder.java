// A stand-in for the web page framework's PageEncoder, written from its callers here.
package oracle.cabo.servlet.url;

import java.util.Dictionary;

import oracle.cabo.servlet.Page;
import oracle.cabo.share.url.URLEncoder;

/**
 * Writes the URLs of pages and of events sent to them.
 */
public interface PageEncoder extends URLEncoder
{
  /** The URL of the page. */
  public String encodePageURL(Page page);

  /** The URL of the page, encoded for the response (session id). */
  public String encodePage(Page page);

  /** The URL that sends an event with parameters to the response page. */
  public String encodeEventURL(String eventName, Dictionary parameters);

  /** The page's URL (or only its query part, unless includeBase) with an event. */
  public String encodePageAndEvent(boolean includeBase, Page page, String eventName,
                                   Dictionary parameters);

  /** The page's URL under another servlet URL, with an event. */
  public String encodePageAndEvent(String baseURL, Page page, String eventName,
                                   Dictionary parameters);

  /** The URL of the page being rendered. */
  public String encodeResponsePage();

  public void setResponsePage(Page page);
}
