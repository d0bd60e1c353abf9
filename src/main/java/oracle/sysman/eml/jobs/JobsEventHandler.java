package oracle.sysman.eml.jobs;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
* Event Handler implementation for the Jobs application.
*/
public class JobsEventHandler
{
  // Log4j Category. This sets this class name as the name of the Category for logging purposes.
  private static final Category m_log = Category.getInstance((JobsEventHandler.jobsEventHandlerClass == null) ? (JobsEventHandler.jobsEventHandlerClass = classForName("oracle.sysman.eml.jobs.JobsEventHandler")) : JobsEventHandler.jobsEventHandlerClass);

  /**
   * Filled lazily by classForName when the log Category is initialised.
   */
  static Class jobsEventHandlerClass;

  /**
  * Event hander for the NULL event.
  * @param context The BAJA context.
  * @param page The current page.
  * @param event The inbound event.
  * @return The event result.
  */
  public static EventResult doNull(BajaContext context, Page page, PageEvent event)
  {
    // Validation comes first; if required parameters are missing, the error page is returned and
    // help and errors are not set.
    EventResult errorEventResult = checkRequiredParams(context, page);
    if (errorEventResult != null)
      return errorEventResult;

    setHelpTopic(context, page);

    UIEventResult eventResult = new UIEventResult(page);
    // Any error text stored under the errors key is shown as a single page-level message.
    String errors = page.getProperty(JobUtil.ERROR_TABLE_KEY);
    if (errors != null && errors.length() > 0)
    {
      MessageData msgData = new MessageData();
      msgData.addError(null, errors, null, null, null);
      eventResult.setDataProvider(msgData.toDataProvider());
    }
    return eventResult;
  }

  /**
  * Set the help topic for the current page.
  *
  * @param context The BAJA context.
  * @param page The current Page.
  */
  private static void setHelpTopic(BajaContext context, Page page)
  {
    // Pages with no PageData entry get no help topic and no parameter check.
    PageData data = PageData.getPageData(page.getName());
    if (data != null)
    {
      Help.setHelpTopic(context, data.m_helpTopic);
    }
  }

  /**
  * Check for any missing, invalid or unexpected parameters to the page.
  *
  * @param context The BAJA context.
  * @param page The current Page.
  * @return An event result for the error page, or null if the parameters are valid.
  */
  public static EventResult checkRequiredParams(BajaContext context, Page page)
  {
    PageData data = PageData.getPageData(page.getName());
    if (data != null)
    {
      MessageData msgData = new MessageData();
      // A true result means problems were found and recorded in msgData, which then drives the
      // error page.
      if (PageUtil.checkParams(page, data.m_requiredParams, msgData))
      {
        Page errorPage = new Page("error");
        UIEventResult eventResult = new UIEventResult(errorPage);
        eventResult.setDataProvider(msgData.toDataProvider());
        return eventResult;
      }
    }
    return null;
  }

  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch(ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

}
