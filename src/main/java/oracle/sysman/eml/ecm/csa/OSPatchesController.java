/*
 * Serves the operating-system patches page: prepareData logs any help-topic failure, then builds a
 * new OSPatchesBean from the target and key1..key3 request parameters, runs its init and exposes
 * it as the request attribute "osPatchesBean". There is no session caching and no event handling,
 * so each request builds its data afresh. getPageHeader returns the same localized header key that
 * the general page uses.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.util.Trace;

public class OSPatchesController extends PageHandler
{

  /**
   * prepareData
   *
   * @param pageInfo PageInfo
   * @return PageForward
   * @throws ServletException
   * @throws IOException
   */
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    HttpSession session = request.getSession();

    //Set the page help topic
    try
    {
        // Help setup errors are traced and swallowed, so a missing topic never blocks the page.
        Help.setHelpTopic(request, "inv_cs_client_configuration_operating_system_details_patches_page");
    }
    catch (Exception e)
    {
    Trace.displayException(e);
    }

    // Set page help topic for JSP help system
    try
    {
    OnlineHelp.setJSPHelpTopic(pageInfo);
    }
    catch (HelpNoTopicFoundException e)
    {
    Trace.displayException(e);
    }

    String targetName =  request.getParameter("target");
    String key1 = request.getParameter("key1");
    String key2=  request.getParameter("key2");
    String key3=  request.getParameter("key3");
    // Array positions 0 to 2 become custom keys 1 to 3 in the bean's stored-procedure call and
    // link parameters.
    String[] targetKeys={key1,key2,key3};

    OSPatchesBean osPatchesBean = new OSPatchesBean(targetName,targetKeys);
    // init opens a database connection and calls the patches procedure; a SQLException there
    // leaves the bean with empty strings instead of failing the page.
    osPatchesBean.init(pageInfo);
    request.setAttribute("osPatchesBean",osPatchesBean);


    return super.prepareData(pageInfo);
  }

  /**
   * Returns the page header.
   *
   * @param pageInfo PageInfo
   * @return String
   */
  public String getPageHeader(PageInfo pageInfo)
  {
    // The bundle class is loaded once and kept in the static field for later calls.
    if (hcResourceBundleClass == null)
    {
      hcResourceBundleClass = classForName(
      "oracle.sysman.eml.ecm.resources.HCResourceBundle");

    }
    HttpServletRequest request = pageInfo.getServletRequest();
    String targetName =  request.getParameter("target");

    ResourceBundle hcRB = NLSUtil.getBundle(hcResourceBundleClass.getName(), request);
    String title   = hcRB.getString("HC_OS_VIEW_HEADER");
    return title;
  }

  static Class hcResourceBundleClass;

  static Class classForName(String name)
    {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
    // Wrapping the exception in an Error means a missing bundle class surfaces as an unchecked
    // failure.
    throw new NoClassDefFoundError(e.getMessage());
  }
}

}
