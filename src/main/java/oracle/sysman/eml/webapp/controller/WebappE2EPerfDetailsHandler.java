/*
 * Prepares the page of a webapp's top servlets and JSPs: after the view privilege check,
 * prepareData builds a WebappE2eOc4jTop for the webapp's time context and stores it under
 * E2E_OC4J_TOP. getPageHeader takes the header from that attribute, so it is null whenever
 * prepareData has not stored it.
 */
package oracle.sysman.eml.webapp.controller;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappUserPriv;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappE2eOc4jTop;
import oracle.sysman.eml.webapp.data.WebappTimeContext;

/**
 * The top servlets and JSPs of the web application's servlet container components (the trace deep dive into
 * the server side calls), by processing time or requests processed.
 */
public class WebappE2EPerfDetailsHandler extends PageHandler
{
  /** The request attribute of the page's data. */
  public static final String E2E_OC4J_TOP = "e2eOc4jTop";

  /**
   * Besides target and type, the page requires the compType property.
   */
  private static String[] _properties = new String[] { "target", "type", "compType" };

  protected String getPageHeader(PageInfo pageInfo)
  {
    WebappE2eOc4jTop top = (WebappE2eOc4jTop)pageInfo.getServletRequest().getAttribute(E2E_OC4J_TOP);
    return (top == null) ? null : top.getHeader();
  }

  protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
  {
    WebappUtil.validateProperties(pageInfo, _properties);
    return super.validate(pageInfo);
  }

  protected final PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    if (!WebappUserPriv.hasViewTargetPriv(pageInfo))
      return new PageForward("error");
    WebappHelpTopics.setHelpTopic(pageInfo, pageInfo.getFileName());
    Webapp webapp = Webapp.getWebapp(pageInfo);
    // The time context is resolved for this webapp and gives the range the top list covers.
    WebappTimeContext timeContext = WebappTimeContext.getTimeContext(pageInfo, webapp);
    pageInfo.getServletRequest().setAttribute(E2E_OC4J_TOP, new WebappE2eOc4jTop(pageInfo, timeContext));
    WebappUtil.setCurrentUrlAttribute(pageInfo);
    return super.prepareData(pageInfo);
  }
}
