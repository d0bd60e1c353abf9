/*
 * Page handler for the inventory drill-down page, driven by the target and type request
 * parameters. prepareData builds an EcmInvBean registered only for default and puts its inventory
 * table in the request as EcmInv. getPageHeader builds a separate bean registered for HW, OS, DB,
 * IAS and OCS and returns that bean's page title.
 */
package oracle.sysman.eml.ecm.inv;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.util.Trace;

public class EcmDrillController extends PageHandler
{
  // Builds the inventory table for the drill-down page.
  protected PageForward prepareData(PageInfo pageInfo)
            throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    pageInfo.getProperties();
    String hostName = request.getParameter("target");
    String targetType = request.getParameter("type");
    // Either parameter is null if absent from the request and is passed to the bean unchanged.
    EcmInvBean bean = new EcmInvBean();
    bean.setTargetName(hostName);
    bean.setTargetType(targetType);
    bean.register("default");

    UINode invNode = bean.createInventoryTable(pageInfo);

    request.setAttribute("EcmInv", invNode);

    try
    {
      OnlineHelp.setJSPHelpTopic(pageInfo);
    }
    catch(HelpNoTopicFoundException h)
    {
      Trace.displayException(h);
    }
    
    return(super.prepareData(pageInfo));
  }

  public String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    pageInfo.getProperties();
    String hostName = request.getParameter("target");
    String targetType = request.getParameter("type");
    EcmInvBean bean = new EcmInvBean();
    bean.setTargetName(hostName);
    bean.setTargetType(targetType);
    bean.register("HW");
    bean.register("OS");
    // DB is the only registration here that passes true.
    bean.register("DB", true);
    bean.register("IAS");
    bean.register("OCS");
    String title = bean.getPageTitle(pageInfo);

    // Null is returned when the bean yields no title.
    if(title != null)
      return (title);
    else
      return (null);
  }
}
