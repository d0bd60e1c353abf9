/*
 * Builds the model for the client network and browser details page. prepareData records the help
 * topics, reads the target name and up to three custom keys from the request, and uses them to
 * build and initialize a NetworkDetailsBean. It stores that bean as the request attribute
 * "networkDetailsBean" for the display page, then returns the base handler's forward.
 * getPageHeader supplies the page's localized header text.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.util.Trace;

/**
 * The page handler for this beans purpose meant to keep the business logic out
 * of the display classes.
 */
public class NetworkDetailsController extends PageHandler
{

  static Class hcResourceBundleClass;

  /**
   * Prepares the data for this page and provides it to the display classes.
   * 
   * @param pageInfo
   * @exception ServletException
   * @exception IOException
   */
  protected PageForward prepareData(PageInfo pageInfo) 
                       throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    pageInfo.getServletContext();
    request.getSession();
    
    try
    {
      Help.setHelpTopic(request, "inv_cs_client_configuration_network_and_browser_details_page");
    } catch (Exception h)
    {
      // Help lookup failures are only traced, so the page still renders without a help topic.
      Trace.displayException(h);
    }
    
    try
    {
      OnlineHelp.setJSPHelpTopic(pageInfo);
    }
    catch (HelpNoTopicFoundException h)
    {
      Trace.displayException(h);
    }

    String targetName = null;          // The target name passed from the mega-page
    targetName = request.getParameter("target");
  
    String key1 = null;
    String key2 = null;
    String key3 = null;

    key1 = request.getParameter("key1");
    key2 = request.getParameter("key2");
    key3 = request.getParameter("key3");

    // Absent parameters stay null; the bean marks a key as present only when it is non-null and
    // non-empty.
    String[] keys = { key1, key2, key3 };
    NetworkDetailsBean networkBean = new NetworkDetailsBean(targetName, keys);

    // init must run before the bean is stored, because it queries the database and fills the
    // values the page reads.
    networkBean.init(pageInfo);
    request.setAttribute("networkDetailsBean", networkBean);
        
    return super.prepareData(pageInfo);
  }
  
  public String getPageHeader(PageInfo info) {
    HttpServletRequest request = info.getServletRequest();
    request.getParameter("target"); 
    
    // The bundle class is loaded on the first call and reused from the static field after that.
    ResourceBundle hcRB = NLSUtil.getBundle((hcResourceBundleClass == null ? (hcResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.HCResourceBundle"))
        : hcResourceBundleClass).getName(), request);
    String title = hcRB.getString("HC_NETWORK_BROWSER_VIEW_HEADER");
    
    return title;
    
  }

  static Class<?> loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e)
    {
      // The checked exception becomes an Error, so callers of the lookup need no handler.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
