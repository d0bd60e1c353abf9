/*
 * Prepares the URL configuration page around a WebappE2EConfig built for the current webapp. After
 * the view privilege check, prepareData stores it as a request attribute, and getPageHeader reads
 * the header back from that attribute, so the header is null until prepareData has stored it for
 * the request.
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
import oracle.sysman.eml.webapp.data.WebappE2EConfig;

/**
 * The URL configuration page: which components of the web application collect their logged
 * (end to end) performance data, read from and applied to their agents by WebappE2EConfig.
 */
public class WebappE2EConfigHandler extends PageHandler
{
  /**
   * Besides target and type, the page requires the compType property.
   */
  private static String[] _properties = new String[] { "target", "type", "compType" };

  protected String getPageHeader(PageInfo pageInfo)
  {
    // A missing attribute, as on the privilege error forward, gives a null header instead of an
    // exception.
    WebappE2EConfig config = (WebappE2EConfig)pageInfo.getServletRequest().getAttribute(WebappE2EConfig.E2E_CONFIG);
    return (config == null) ? null : config.getHeader();
  }

  protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
  {
    WebappUtil.validateProperties(pageInfo, _properties);
    return super.validate(pageInfo);
  }

  protected final PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    // Without view privilege nothing is loaded and the error page is forwarded to.
    if (!WebappUserPriv.hasViewTargetPriv(pageInfo))
      return new PageForward("error");
    WebappHelpTopics.setHelpTopic(pageInfo, pageInfo.getFileName());
    pageInfo.getServletRequest().setAttribute(WebappE2EConfig.E2E_CONFIG,
                                              new WebappE2EConfig(pageInfo, Webapp.getWebapp(pageInfo)));
    WebappUtil.setCurrentUrlAttribute(pageInfo);
    return super.prepareData(pageInfo);
  }
}
