// A stand-in for the web page framework's RedirectUtils, written from its callers here.
package oracle.cabo.servlet.util;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;

/**
 * Pages that the servlet answers with an HTTP redirect, so that the browser's next request
 * (and its reload) fetches the target without repeating the event.
 */
public class RedirectUtils
{
  /** A page that redirects to the URL. */
  public static Page getRedirectPage(String url)
  {
    return new RedirectPage(url);
  }

  /** A page that redirects to the URL of another page (a redirect page: to its URL). */
  public static Page getRedirectPage(BajaContext context, Page page)
  {
    return (page instanceof RedirectPage) ? page : new RedirectPage(context.getPageEncoder().encodePage(page));
  }

  /** The URL a redirect page leads to, or null when the page is no redirect. */
  public static String getRedirectURL(Page page)
  {
    return (page instanceof RedirectPage) ? ((RedirectPage) page)._url : null;
  }

  private static final class RedirectPage extends Page
  {
    RedirectPage(String url)
    {
      super(REDIRECT_PAGE_NAME);
      _url = url;
    }

    private final String _url;
  }

  private static final String REDIRECT_PAGE_NAME = "_redirect";

  private RedirectUtils()
  {
  }
}
