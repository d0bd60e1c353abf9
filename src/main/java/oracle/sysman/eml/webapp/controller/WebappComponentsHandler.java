/*
 * Prepares the web application components page. prepareData stores component details under
 * "componentData", then fills the performance and then the availability request data through their
 * singleton handlers. Both handlers are passed true, so with no memType, memHost or memTypeList
 * they default to the host type.
 */
package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.Date;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappComponentData;
import oracle.sysman.eml.webapp.data.WebappTimeContext;

import org.apache.log4j.Category;

/**
 * This class displays the web application component details.
 */
public class WebappComponentsHandler extends     PageHandler
                                    implements WebappConstants
{

  private final static Category s_log = Category.getInstance(WebappComponentsHandler.class);

  protected String getPageHeader(PageInfo pageInfo)
  {
    return "Web Application Components";
  }

  protected PageForward handleEvent(PageInfo pageInfo)
           throws ServletException, IOException
  {
    String eventType = pageInfo.getServletRequest().getParameter("event");

    return super.handleEvent(pageInfo);
  }

  /**
   * Unlike the J2EE URLs page, no target or type properties are checked here.
   */
  protected PageForward validate(PageInfo pageInfo)
          throws IOException, ServletException
  {
    return super.validate(pageInfo);
  }

  public final PageForward prepareData(PageInfo pageInfo)
          throws ServletException, IOException
  {
    Webapp webapp = Webapp.getWebapp(pageInfo);

    WebappTimeContext timeContext = WebappTimeContext.getTimeContext(pageInfo, webapp);

    pageInfo.getServletRequest().setAttribute("componentData",
                                              new WebappComponentData(pageInfo, webapp));
    // Runs before the availability handler; when the webapp has no host component, it writes the
    // first distinct type into the query-parameter map as memType.
    WebappComponentPerfHandler.getHandler().prepareComponentPerformanceData(pageInfo, webapp,
                                                                                    timeContext,true);

    WebappComponentAvailHandler.getHandler().prepareComponentAvailabilityData(pageInfo, webapp,timeContext,true);

    // The refresh state is stamped with the current time.
    timeContext.setRefreshState(pageInfo, new Date(),false,true);

    return super.prepareData(pageInfo);
  }

  public final static PageForward preparePage(PageInfo pageInfo)
          throws ServletException, IOException
  {
    // Returns no forward and does no preparation.
    return null;
  }

}
