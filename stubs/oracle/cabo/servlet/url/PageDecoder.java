// A stand-in for the web page framework's PageDecoder, written from its callers here.
package oracle.cabo.servlet.url;

import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;

/**
 * Reads pages and events from requests and URLs.
 */
public interface PageDecoder
{
  public Page decodeRequestedPage();

  /** The event the request sends, or null when it sends none. */
  public PageEvent decodeRequestedPageEvent();

  /** The page of a path such as "/name$key=value". */
  public Page decodePage(String path);

  /** The event of a query such as "event=sort&value=name". */
  public PageEvent decodePageEvent(String query);
}
