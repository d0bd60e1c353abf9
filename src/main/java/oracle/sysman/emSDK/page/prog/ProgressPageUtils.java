package oracle.sysman.emSDK.page.prog;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;

/**

   ProgressPageUtils     

    <p>
    Utilities related to the progress page. 
*/
public class ProgressPageUtils 
{
  
  /**
   * Get a PageForward to the Progress Page with the appended URL of the ProcessBean
   */
  public static PageForward getPageForwardForProgressPage(HttpServletRequest request, ProcessBean processBean)
  {
    String appendedURL = processBean.getAppendedURL();
    // The URL is null if storeData was not called on the bean first.
    PageForward pageForward = new PageForward(appendedURL, true);
     return pageForward;
    
  }; // getPageForwardForProgressPage

  /**
   * Get an EventResult for the Progress Page for the given URL target of the ProcessBean
   */
  public static EventResult getEventResultForProgressPage(HttpServletRequest request, ProcessBean processBean)
  {
    String appendedURL = processBean.getAppendedURL();
    
     // The redirect target is the progress-page URL that storeData built with the message
     // attached.
     Page newPage = RedirectUtils.getRedirectPage(appendedURL);
     return new EventResult(newPage);
    
  }; // getEventResultForProgressPage

  /**
   * This method returns the ProcessBean set as the body of the current message.
   * This returns null if the message body is not a ProcessBean.
   * @param req
   * @return the ProcessBean or null
   * 
   * @see MessageManager#peekMessage(HttpServletRequest)
   */
  public static ProcessBean getProcessBean(HttpServletRequest req)
  {
    InterPageMessage interPageMessage =
        MessageManager.peekMessage(req);
    
    // interPageMessage is used without a null check, so a request that carries no message fails
    // here with a NullPointerException rather than returning null.
    Object messageBody = interPageMessage.getBody();
    if (messageBody instanceof ProcessBean)
      return (ProcessBean)messageBody;
    else
     return null;
  } // getProcessBean
  

}
