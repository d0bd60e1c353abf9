package oracle.sysman.eml.mntr.client;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.servlet.ServletUtil;

public class ClientUtil
{
  /**
   * Default used when the context supplies no timeout init parameter: 15 * 60 * 1000 = 900000 ms.
   */
  private static final int CACHE_TIMEOUT_MS = 15 * 60 * 1000; // 15 minutes

  /**
   * Get the resource bundle being used by the jsp's for Management Services
   */
  public static java.util.ResourceBundle getBundle(HttpServletRequest request)
  {
    return NLSUtil.getBundle("oracle.sysman.resources.eml.mntr.client.ClientResource", request);
  }

  /**
   * Gets the link to a page handler, carrying over the context parameters
   * and the named page parameters of the page.
   * 
   * @param pageName
   * 
   * @return The link to the page.
   */
  public static String getPageLink (String pageName, PageInfo pageInfo)
  {
    String[] pageParams = JSPController.getPageParams(pageName, pageInfo);
    return getPageLink(pageName, pageInfo, pageParams);
  }

  /**
   * Gets the link to a page handler, carrying over the context parameters
   * and the given page parameters.
   * 
   * @param pageName
   * 
   * @return The link to the page.
   */
  public static String getPageLink (String pageName,
                                    PageInfo pageInfo,
                                    String[] pageParams)
  {

    // Context parameters are always carried; page parameters are added only when present in the
    // current query.
    Map props = pageInfo.getQueryParams();
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageLink = ServletUtil.getServletContextPath(request, pageName);

    Map map = ContextUtil.getContext(props);
    Map params = new HashMap(map);

    if (pageParams != null)
    {
      // If they specified additional parameters, add those
      for (int i = 0; i < pageParams.length; i++)
      {
        // Names absent from the current query are skipped, so the link never contains empty page
        // parameters.
        if (props.get(pageParams[i]) != null)
        {
          params.put(pageParams[i], (String)props.get(pageParams[i]));
        }
      }
    }

    return URLUtil.getURL(pageLink, params);
  }

  /**
   * Constructs a full path to a page handler, including the URL prefix of
   * the request and the web application's path. For example, a page defined by somegroup/somename
   * will be http://host:port/em/console/somegroup/somename
   * 
   * @param pageName
   * 
   * @return The full path to the page.
   */
  public static String getFullPath (HttpServletRequest req, String pageName)
  {
    String strLink = LoginUtil.getUrlPrefix(req);
    String pageLink = strLink + req.getContextPath() + "/console/" + pageName;
    return (pageLink);
  }

  /**
   * Returns a "clean" version of a filename. Characters other than letters,
   * digits and dots are replaced by underscores.
   * 
   * @param strText The orginal, possibly-dirty filename
   * 
   * @return the cleaned filename.
   */
  public static String getCleanFilename(String strText)
  {
    // Throws NullPointerException on null input; empty input returns an empty string, and the
    // output length always equals the input length.
    int nLen = strText.length();
    char c[] = new char[nLen];
    strText.getChars(0, nLen, c, 0);
    StringBuffer dest = new StringBuffer(nLen);

    for (int i = 0; i < nLen; i++)
    {
      if (Character.isLetterOrDigit(c[i]) || (c[i] == '.'))
      {
        // Include any character that is a .,  digit or letter
        dest.append(c[i]);
      }
      else
      {
        // If any illegal characters exist, replace with _
        dest.append("_");
      }
    }
    return (dest.toString());
  } 

  /**
   *  Retrieve the selected application from the page parameters.
   *
   *  The method returns the label for the All Applicaitons
   *  option if this parameter is not found.
   */
  public static String getSelectedApplication(HttpServletRequest request)
  {
    String strRet = getBundle(request).getString("ALL_APPLICATIONS");

    String val = request.getParameter("application");
    // An empty "application" parameter is treated like a missing one and falls back to the
    // localized all-applications label.
    if ((val != null) && (val.length() > 0))
      strRet = val;
    return strRet;
  }

  /**
   *  Retrieve the cache timeout in milliseconds from the context init
   *  parameters.
   *
   *  The method returns the default timeout if this parameter is not found.
   */
  public static long getCacheTimeoutMS(ServletContext context)
  {
    long timeout = CACHE_TIMEOUT_MS; // default

    if (context != null)
    {
      String strTimeout = context.getInitParameter("oracle.sysman.eml.mntr.client.CacheTimeoutMS");
      if (strTimeout != null)
      {
        // A non-numeric init parameter throws NumberFormatException here instead of falling back
        // to the default.
        timeout = Long.parseLong(strTimeout);
      }
    }
 
    return timeout;
  }

  public static void setPropsFromParams(PageInfo pageInfo, Map propMap)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Get the named page parameters
    String[] pageParams = JSPController.getPageParams(pageInfo.getPath(), pageInfo);
    // Assumes getPageParams never returns null for this path; parameters missing from the request
    // leave existing map entries untouched.
    for (int i = 0; i < pageParams.length; i++)
    {
      String val = request.getParameter(pageParams[i]);
      if (val != null)
      {
        propMap.put(pageParams[i], val);
      }
    }
  }
}
