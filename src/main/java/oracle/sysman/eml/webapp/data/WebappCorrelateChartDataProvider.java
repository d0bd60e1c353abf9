package oracle.sysman.eml.webapp.data;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * A page whose chart the correlate page can show with other metrics (the URL and URL component
 * performance pages). It registers with the correlation page handler under a name.
 */
public interface WebappCorrelateChartDataProvider
{
  /** A value that fully identifies the page's item (a URL, a component of a URL). */
  public Object getCorrelateItem(PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext);

  /** The query parameters that carry the page's item to the correlate page. */
  public String[] getCorrelateContextParameters(PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext);

  /** The page's chart for the correlate page; tsDest is where a time selection on it goes. */
  public WebappCorrelateChartData getCorrelateChartData(PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext,
                                                        String tsDest, boolean forceRefresh)
    throws ServletException, IOException;
}
