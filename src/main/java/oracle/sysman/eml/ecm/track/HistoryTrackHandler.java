/*
 * Page event handlers for the history pages. Each one records the user's choice as page properties
 * that HistoryTrackData.loadHistory reads on the next render. doSort reverses the sort direction,
 * and tableGoto records the requested start row; both set "init" to "false" so the cached table is
 * reused. filterWithDate sets "init" to "true" and resets "rowNum" to "1", so the query runs again
 * with the new date filter from the first row. The paging and filter handlers also refresh the
 * online help topic, and on an exception they show a localized unexpected-error message that names
 * the handler.
 */
package oracle.sysman.eml.ecm.track;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.UIConstants;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Trace;

/**
 * Handles the sort, paging and date filter events of the history pages.
 */
public class HistoryTrackHandler {

  /**
   * The new state is the opposite of the incoming "state". "ascending" gives "descending", and any
   * other value, including a missing parameter, gives "ascending". The event result and the page
   * get the same column and state.
   */
  public static EventResult doSort(BajaContext context, Page page, PageEvent event)
  {
    // return an event result with "state" and "value" properties set as follows:
    EventResult res = new EventResult(page);
    String value = event.getParameter("value");
    res.setProperty("value", value);
    Object state = event.getParameter("state");
    String stateVal = "ascending".equals(state) ? "descending" : "ascending";
    res.setProperty("state", stateVal);
    page.setProperty("value", value);
    page.setProperty("state", stateVal);
    page.setProperty("init","false");
    return res;
  }

  /**
   * Resolved on first use by either error path and then shared by both.
   */
  static Class ecmEngNotTransBundleClass;
  
  public static EventResult tableGoto(BajaContext context, Page page, PageEvent event)
  {
    UIEventResult   res             = null;
    try{
      // The one-based start row sent by the table navigation is stored unparsed. loadHistory
      // parses it later.
      String startStr = event.getParameter(UIConstants.VALUE_ATTR.getAttributeName());
      page.setProperty("rowNum", startStr);
      page.setProperty("init","false");

      // If there is an ecm online help link, get the help topic 
      try {
        OnlineHelp.setHistoryHelpTopic(context, page);
      }
      catch(HelpNoTopicFoundException  h) {
        // A missing help topic is only traced and does not stop the event.
        Trace.println(h.getMessage()); 
      }

      res = new UIEventResult(page);
      return res;
    }
    catch(Exception e){
      Object arg[] = {"tableGoto"};
      ResourceBundle eng_rb = NLSUtil.getBundle((ecmEngNotTransBundleClass == null ? (ecmEngNotTransBundleClass=classForName("oracle.sysman.eml.ecm.EcmEngNotTransBundle")) : ecmEngNotTransBundleClass).getName(), context.getServletRequest());
      // The handler name is passed as the first message argument, so the message says which event
      // failed.
      String msg = MessageFormat.format(eng_rb.getString("ERRMSG_UNEXPECTED"), arg);
      return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e,  context.getServletRequest());
    }
  }

  public static EventResult filterWithDate(BajaContext context, Page page, PageEvent event)
  {
    UIEventResult res = null;
    try
    {
      // The value is one of the choices built by putFilterData ("7", "31" or "all"), and it is
      // passed to the host configuration query.
      String filterValue = event.getParameter("dateFilter");
      page.setProperty("filterValue", filterValue);
      page.setProperty("init","true");
      page.setProperty("rowNum","1");

      // If there is an ecm online help link, get the help topic 
      try {
        OnlineHelp.setHistoryHelpTopic(context, page);
      }
      catch(HelpNoTopicFoundException  h) {
        Trace.println(h.getMessage()); 
      }

      res = new UIEventResult(page);
      return res;
    }
    catch(Exception e)
    {
      Object arg[] = {"filterWithDate"};
      ResourceBundle eng_rb = NLSUtil.getBundle((ecmEngNotTransBundleClass == null ? (ecmEngNotTransBundleClass=classForName("oracle.sysman.eml.ecm.EcmEngNotTransBundle")) : ecmEngNotTransBundleClass).getName(), context.getServletRequest());
      String msg = MessageFormat.format(eng_rb.getString("ERRMSG_UNEXPECTED"), arg);
      return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e,  context.getServletRequest());
    }
  
  }
  
  /**
   * Same lookup as in HistoryTrackData. A missing class becomes NoClassDefFoundError.
   */
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    } catch (java.lang.ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
