/*
 * Turns a request for the "webapp/analyze" path into a forward to "webapp/analyzeReports", copying
 * the target, type and ctxType properties and deriving report query parameters from the table row
 * the user selected. prepareData checks the path, then populatePageForward fills the forward and
 * calls getComponentAxis to pick the reporting axis; other paths fall through to the parent
 * handler. getAnalyzeLink builds the console URL that reaches the handled path.
 */
package oracle.sysman.eml.webapp.eum.ctrl;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

public class AnalyzeLinksController extends PageHandler {
  private static final Category m_log = Category.getInstance("console.apm.eum");
  /**
   * prepareData sets the request attribute using the same literal string as this constant.
   */
  public static final String ORIGINAL_HANDLER = "originalPageHandler";

  public PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException {
    return super.handleEvent(pageInfo);
  }

  public PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {
    HttpServletRequest request = pageInfo.getServletRequest();
    String path = pageInfo.getPath();
    PageForward ret;
    // Only the exact path "webapp/analyze" is handled here; anything else gets the parent's
    // default data preparation.
    if (!path.equals("webapp/analyze"))
    {
      return super.prepareData(pageInfo);
    }
    ret = new PageForward();
    populatePageForward(pageInfo, ret);
    // Records this class name in the request after the forward is built.
    request.setAttribute("originalPageHandler", AnalyzeLinksController.class.getName());
    return ret;
  }

  private void populatePageForward(PageInfo pageInfo, PageForward pageForward)
  {
    pageForward.setPath("webapp/analyzeReports");

    Map params = pageInfo.getQueryParams();
    Map props = pageInfo.getProperties();

    if (props.get("target") != null)
    {
      pageForward.setForwardProperty("target", (String)props.get("target"));
    }
    if (props.get("type") != null)
    {
      pageForward.setForwardProperty("type", (String)props.get("type"));
    }
    if (props.get("ctxType") != null)
    {
      pageForward.setForwardProperty("ctxType", (String)props.get("ctxType"));
    }

    if (params.get("returnURL") != null)
    {
      pageForward.setForwardQueryParam("returnURL", (String)params.get("returnURL"));
    }
    else
    {
      // returnURL is always forwarded, as an empty string when the request lacks it.
      pageForward.setForwardQueryParam("returnURL", "");
    }

    pageForward.setForwardQueryParam("reportingLevel", "1");

    // Find the first "<prefix>:selected" parameter to get the selected row index and key prefix
    Set keySet = params.keySet();
    Object[] keys = keySet.toArray();
    String selectedIndex = null;
    String keysPrefix = null;
    // The first key ending in ":selected" wins, and which one is first depends on the map's
    // iteration order. For example, "tbl:selected" with value "3" gives prefix "tbl" and index
    // "3". With no such key, both stay null and the composed keys begin with "null:".
    for (int i = 0; i < keys.length; i++)
    {
      String key = (String)keys[i];
      if (!key.endsWith(":selected"))
        continue;
      selectedIndex = (String)params.get(key);
      keysPrefix = key.substring(0, key.lastIndexOf(":selected"));
      break;
    }

    // With prefix "tbl" and index "3" this looks up "tbl:comp1:3".
    String compKey = new StringBuffer().append(keysPrefix).append(":").append("comp1").append(":").append(selectedIndex).toString();
    if (params.get(compKey) != null)
    {
      pageForward.setForwardQueryParam("comp1", (String)params.get(compKey));
    }
    String componentAxis = getComponentAxis(params, keysPrefix, selectedIndex);
    if (componentAxis != null)
    {
      pageForward.setForwardQueryParam("compAxis1", componentAxis);
      // The same axis value is sent under both names.
      pageForward.setForwardQueryParam("reportsBy", componentAxis);
    }
  }

  /**
   * Precedence is the row-specific axis key, then a plain compAxis1 parameter, then an objType
   * code mapped to an axis name. An unknown or absent objType returns null, so no axis parameters
   * are forwarded.
   */
  private String getComponentAxis(Map params, String keysPrefix, String selectedIndex) {
    String compAxisKey = new StringBuffer().append(keysPrefix).append(":").append("compAxis1").append(":").append(selectedIndex).toString();
    if (params.get(compAxisKey) != null)
      return (String)params.get(compAxisKey);
    if (params.get("compAxis1") != null)
    {
      return (String)params.get("compAxis1");
    }
    if (params.get("objType") != null)
    {
      String objType = (String)params.get("objType");
      if (objType.equals("byUrl"))
        return "url";
      if (objType.equals("byDom"))
        return "domain";
      if (objType.equals("byIp"))
        return "visitor";
      if (objType.equals("byReg"))
        return "region";
      if (objType.equals("byWebserver"))
      {
        return "webcache";
      }
    }
    return null;
  }

  public static String getAnalyzeLink(ServletContext ctx)
  {
    // If the console servlet path is P, the link is "P/webapp/analyze", which prepareData
    // recognises.
    return new StringBuffer().append(EMServletUtil.getConsoleServletPath(ctx)).append("/").append("webapp/analyze").toString();
  }
}
