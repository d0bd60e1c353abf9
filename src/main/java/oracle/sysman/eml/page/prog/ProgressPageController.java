package oracle.sysman.eml.page.prog;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * This controller class helps in performing a series of user defined steps.
 * ProgressPageController is the controller for the progress page.
 * It acts as the gate keeper for moving between the progress page
 * and the client page. Client page creates an instance of
 * <code>ProcessBean</code>, sets some values and forwards to this page.
 * This page processes the <code>ProcessBean</code> and returns it to the
 * client page. The communication happens
 * over <code>InterPageMessage</code>.
 */
public class ProgressPageController extends PageHandler
{
   /**
    * Request attribute under which the ProgressPageBean is passed to the JSP and to
    * getNavigatorPath and getPageHeader.
    */
   private static final String RENDER_DATA_KEY     = "oracle.sysman.eml.page.prog.ppb";   
   private static final String ID_PARAM_NAME  = "ipMsgID";

   /**
    * Define static final integers for status. These are used to determine
    * if the end condition is reached.
    */
   private static final int CANCELED    = 0;
   /**
    * These values must match what ProcessBean.getProcessingStatus returns. Any other value is
    * treated as still in progress.
    */
   private static final int SUCCESS     = 1;
   private static final int ERROR       = 2;

   /**
    * Class|Category instance to use within package to log information
    */
   public final static Category log = Category.getInstance("em.console");
   
   /**
    * Handles the "cancel" event by marking the cancel button of the
    * <code>ProcessBean</code> as pressed. The background processing stops
    * after the current step.
    */
   protected PageForward handleEvent(PageInfo pageInfo)
   {
      // First get what event value was used to invoke this page
      HttpServletRequest request = pageInfo.getServletRequest();
      // Every other event value is ignored, and null is returned so normal page preparation
      // continues.
      String eventValue = request.getParameter("event");

      if("cancel".equals(eventValue))
      {
         Object messageBody = getMessageBody(request);

         // This cast assumes processing has already started, because before the first load the
         // body is a ProcessBean and the cast throws ClassCastException. A missing message also
         // makes ppb null here.
         ProgressPageBean ppb = (ProgressPageBean)messageBody;

         ProcessBean pb = ppb.getProcessBean();
         // This only raises a flag. The worker stops after its current step, and the page picks up
         // the change on a later refresh.
         pb.setCancelButtonPressed(true); 
      }

      return null;
   }

   /**
    * This method is called each time the page is refreshed.
    * Note that the page is refreshed on its own periodically
    * during processing.
    * <p>
    * When the page is shown for the first time, the 
    * <code>InterPageMessage</code> contains an instance 
    * of the <code>ProcessBean</code>; a <code>ProgressPageBean</code> is
    * created for it, the processing is started and the message body is
    * replaced with the <code>ProgressPageBean</code>.
    * <p>
    * On later refreshes the message contains the
    * <code>ProgressPageBean</code>. Once the processing has succeeded,
    * failed or been canceled, the user is forwarded to the corresponding
    * URL of the <code>ProcessBean</code>, with the <code>ProcessBean</code>
    * as the body of a new <code>InterPageMessage</code>. Otherwise the page
    * is rendered again.
    */
    protected PageForward prepareData(PageInfo pageInfo) 
      throws IOException, ServletException
   {
      // We need access to the message so that we either get the
      // ProcessBean or the ProgressPageBean.
      //

      HttpServletRequest request = pageInfo.getServletRequest();
      Object messageBody  = getMessageBody(request);

      // A missing message and a message with a null body both end up here.
      if(messageBody == null)
      {
         throw new IllegalStateException(
               "No message body found");
      }

      if (messageBody instanceof ProcessBean)
      {
         // The page is being shown for the first time.
         //

         ProcessBean pb = (ProcessBean)messageBody;
         
         // The ProgressPageBean must be stored on the request before super.prepareData, because
         // the navigator path and page header read it from there.
         handleInitialLoad(pb, request);
         
         super.prepareData(pageInfo);
      }
      else if (messageBody instanceof ProgressPageBean)
      {
         // The page is being refreshed. The following method returns
         // either:
         // 1. A forward to the success, error or cancel URL once the
         //    processing has ended.
         // 2. null for a refresh in the middle of the operation, after
         //    putting the <code>ProgressPageBean</code> on a request
         //    attribute.
         //

         ProgressPageBean ppb = (ProgressPageBean)messageBody;

         PageForward pageForward = handleRefresh(ppb, request);

         if(pageForward == null)
         {
            // This is the in-progress refresh case. The following is still
            // needed to render on JSP.
            //

            super.prepareData(pageInfo);
         }

         // A non-null forward skips super.prepareData, because nothing is rendered when
         // redirecting.
         return pageForward;
      }
      else
      {
         // This only tells the program that there is a logical error in coding.
         throw new IllegalStateException(
               "Unexpected message body type");
      }

      return null;
   }

   private void handleInitialLoad(ProcessBean pb, HttpServletRequest request)
   {
      ProgressPageBean ppb = new ProgressPageBean();
      ppb.setProcessBean(pb);

      ppb.setPageHeader(pb, request);

      ppb.startProcessing(pb.isClientUpdatedStatus());

      // Used for rendering this response only; later requests find the bean through the message
      // body.
      request.setAttribute(RENDER_DATA_KEY, ppb);

      // Later refreshes find the ProgressPageBean in the message
      setMessageBody(request, ppb);
   }

   private PageForward handleRefresh(ProgressPageBean ppb,
                               HttpServletRequest request)
   {
      PageForward pageForward = null;

      ProcessBean pb = ppb.getProcessBean();

      // Status is read once, so a single refresh makes one consistent choice of outcome even while
      // the worker is still updating the bean.
      int processingStatus = pb.getProcessingStatus();

      if (processingStatus == SUCCESS)
      {
         // Processing succeeded; forward to the success URL.
         // 
         String successURL = pb.getSuccessURL();
         String successEventName = pb.getSuccessEventName();
         // The forward carries the ProcessBean itself, not the ProgressPageBean, so the client
         // page gets back the object it sent.
         pageForward = getPageForward(successURL,      
                                      successEventName, 
                                      pb, 
                                      request);
         return pageForward;
      }
      else if(processingStatus == ERROR)
      {
         // Processing failed; forward to the error URL.
         // 
         String errorURL = pb.getErrorURL();
         String errorEventName = pb.getErrorEventName();
         pageForward = getPageForward(errorURL,    
                                      errorEventName, 
                                      pb, 
                                      request);
         return pageForward;

      }
      else if(processingStatus == CANCELED)
      {
         // Processing was canceled; forward to the cancel URL.
         // 
         String cancelURL = pb.getCancelURL();
         String cancelEventName = pb.getCancelEventName();
         pageForward = getPageForward(cancelURL,      
                                      cancelEventName, 
                                      pb, 
                                      request);
         return pageForward;
      }

      // Original ProgressPageBean is needed for rendering
      // during an in-progress refresh.
      request.setAttribute(RENDER_DATA_KEY, ppb);
      return null;
   }

   /**
    * Defines the navigator path from the selected global tab or button
    * and the selected global header of the <code>ProcessBean</code>.
    */
   public Link[] getNavigatorPath(PageInfo pageInfo)
   {
      Link[] links = new Link[2];
      HttpServletRequest request = pageInfo.getServletRequest();
      // This relies on prepareData having stored the attribute; without it ppb is null and this
      // throws.
      ProgressPageBean ppb = (ProgressPageBean)
            request.getAttribute(RENDER_DATA_KEY);

      ProcessBean pb = ppb.getProcessBean();
      String selectedGlobalTabOrButton = pb.getSelectedGlobalTabOrButton();
      String selectedGlobalHeader = pb.getSelectedGlobalHeader();

      links[0] = new SelectionLink(selectedGlobalTabOrButton);
      links[1] = new SelectionLink(selectedGlobalHeader);

      return links;
   }

   /**
    * Returns the page header formatted by the <code>ProgressPageBean</code>.
    */
   protected String getPageHeader(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      ProgressPageBean ppb = (ProgressPageBean)
            request.getAttribute(RENDER_DATA_KEY);
      String pageHeader = ppb.getPageHeader();

      return pageHeader;
   }

   /**
    * Filter the user defined IP msg ID as Page Property
    */
   public Map  filterPageProperties(String path,
                                    Map candidates)
      throws IllegalArgumentException
   {
      Map newProps = super.filterPageProperties(path, candidates);
      // Keep ID_PARAM_NAME
      Object[] optKeys = new Object[]{ID_PARAM_NAME};
      // ipMsgID is kept so that refreshes of the page carry the message ID and find the same
      // message again.
      keepSpecificPageProperties(candidates, newProps, optKeys, false);
      return newProps;
   }

   /**
    * Creates a <code>PageForward</code> using the given URL, event,
    * and the inter-page message object. 
    * @param URL the URL to which the redirection request needs to be sent
    * @param eventName the event to use
    * @param message the inter-page message object to pass to the new page as body
    * @param request the servlet request object
    */
   private PageForward getPageForward(String URL, 
                                      String eventName, 
                                      Object message,
                                      HttpServletRequest request)
   {
      String eventAppendedURL = appendEventToURL(URL, eventName);

      InterPageMessage ipMessage = new InterPageMessage();
      ipMessage.setBody(message);

      MessageManager messageManager = MessageManager.getInstance(request);

      String messageAppendedURL = 
            messageManager.appendToURL(eventAppendedURL, ipMessage);

      PageForward pageForward = 
            new PageForward(messageAppendedURL, true);

      return pageForward;
   }

   /**
    * Returns a new URL by appending eventName to the URL specified.
    */
   private String appendEventToURL(String URL, String eventName)
   {
      StringBuffer retURL = new StringBuffer(URL);
      int tmpInt = URL.indexOf("?");
   
      if (tmpInt >= 0)
      {
         // A URL that ends in "?" gets no extra "&": "a?" becomes "a?event=x", "a?b=1" becomes
         // "a?b=1&event=x", and "a" becomes "a?event=x". The event name is appended without URL
         // encoding.
         if (tmpInt == URL.length()-1)
         {
            retURL.append("event=").append(eventName);
         }
         else
         {
            retURL.append("&event=").append(eventName);
         }
      }
      else
      {
         retURL.append("?event=").append(eventName);
      }

      return retURL.toString();
   }

   /**
    * 
    * Returns the inter-page message body.
    * @return the inter-page message object
    */
   private Object getMessageBody(HttpServletRequest request)
   {
      // The message is peeked rather than consumed, so it is still there on the next refresh.
      InterPageMessage interPageMessage = MessageManager.peekMessage(request);

      if (interPageMessage == null)
      {
         return null;
      }
      else
      {
         Object messageBody = interPageMessage.getBody();

         return messageBody;
      }
   }

   /**
    * Sets the inter-page message body.
    */
   private void setMessageBody(HttpServletRequest request, 
                                 ProgressPageBean ppb)
   {
      InterPageMessage interPageMessage = MessageManager.peekMessage(request);
      // This assumes a message exists, which prepareData has already checked before
      // handleInitialLoad runs.
      interPageMessage.setBody(ppb);
   }
}
