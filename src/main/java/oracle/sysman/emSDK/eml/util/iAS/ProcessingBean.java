package oracle.sysman.emSDK.eml.util.iAS;

import java.util.Locale;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;

/**
 * Parent class for processing beans.  These beans should handle a long-running
 * process in a background thread and provide methods to support the 
 * ProcessingData class. <br>
 * <br>This class does the following:
 * <li> starts a thread to do work
 * <li> provides methods the ProcessingData class can call in order to 
 * get info about the process and result from it.
 * <br><br>This class is abstract as the doWork method must be implemented in
 * a subclass.
 */
public abstract class ProcessingBean 
{
  /**
   * The done flag and the result are written by the background thread and read by request threads,
   * with no synchronization or volatile.
   */
  private boolean m_isDone;
  private String m_returnURL;
  private String m_helpTopic;   
  private boolean m_isStarted;
  private EventResult m_result;
  private String m_title;
  private String m_mainMsg;
  private String m_secondMsg;
  private String m_statusMsg;
  private boolean m_areStringsInitialized;
  private Locale m_locale;  // the locale to use for getting messages from cabo resources
  
  // If system property set to true, we get the thread result directly by running rather
  // than starting, so we can get exceptions and thus more debugging info
  private static final boolean s_waitForCompletion = 
    Boolean.getBoolean("oracle.sysman.emSDK.eml.util.iAS.waitForCompletion");

  /**
   * Constructor.
   * @param returnURL - the URL to go to when complete.
   * @param locale - the locale to use for messages
   */
  protected ProcessingBean(String returnURL, Locale locale)
  {
    m_returnURL = returnURL;
    m_locale = locale;
    m_areStringsInitialized = false;
    m_isDone = false;
    m_helpTopic = null;
    m_result = null;
    m_isStarted = false;
  }

  /** 
   * Method to do the actual work done in the background thread.  
   * This is the method to be implemented in a subclass.
   * @return an EventResult - what to show after the work completes
   */
  protected abstract EventResult doWork();

  /**
   * Method to set strings for page where
   * m_title, mainMsg, secondMsg and statusMsg are set by calling
   * the abstract setXXX methods for each and then setting them
   * in the corresponding member variables.
   */
  private void initStrings()
  {
    m_title = setTitle();
    m_mainMsg = setMainMsg();
    m_secondMsg = setSecondMsg();
    m_statusMsg = setStatusMsg();
    m_areStringsInitialized = true;
  }

  /**
   * Method to set the title for the page.  This method is implemented
   * in a subclass and called only once - the result is stored in a member variable.
   * @return the title of the page
   */
  protected abstract String setTitle();

  /**
   * Method to get the title for the page.
   * @return the title of the page
   */
  protected final String getTitle()
  {
    // The strings are filled in lazily on first use, so a subclass can depend on state set after
    // this constructor. All four are set together.
    if (!m_areStringsInitialized)
    {
      initStrings();
    } 
    return m_title;
  }

  /**
   * Method to set the main message to show while the background thread runs.
   * This is the method to be implemented in a subclass and called only once wich
   * is in the initStrings() method.  The result of this method is stored in
   * mainMsg.
   * @return the main message to show while the background thread runs
   */
  protected abstract String setMainMsg();

  /** 
   * Method to get the main message to show while the background thread runs.
   * @return the mainMsg
   */
  protected final String getMainMsg()
  {
    if (!m_areStringsInitialized)
    {
      initStrings();
    }     
    return m_mainMsg;
  }

  /**
   * Method to set the second message to show while the background thread runs.
   * If we don't have one for a subclass, we can set this to an empty string - ie
   * getSecondMsg will return an empty string.  This is implemented in this class 
   * to return an empty string and called only once wich
   * is in the initStrings() method.  The result of this method is stored in
   * secondMsg.
   * @return the second message to show while the background thread runs
   */
  protected String setSecondMsg()
  {
    // Returns an empty string rather than null so the page data always holds a value for
    // secondMsg.
    return "";
  }
  
  /**
   * Method to get the second message to show while the background thread runs.
   * @return the secondMsg
   */
  protected final String getSecondMsg()
  {
    if (!m_areStringsInitialized)
    {
      initStrings();
    }     
    return m_secondMsg;
  }

  /**
   * Method to set the status message to show while the background thread runs.
   * This is the method to be implemented in a subclass and called only once wich
   * is in the initStrings() method.  The result of this method is stored in
   * statusMsg.
   * @return the status message to show while the background thread runs
   */
  protected abstract String setStatusMsg();

  /**
   * Method to get the status message to show while the background thread runs.
   * @return the statusMsg
   */
  protected final String getStatusMsg()
  {
    if (!m_areStringsInitialized)
    {
      initStrings();
    }     
    return m_statusMsg;
  }

  /**
   * Method to get the URL to go to when the work is done.
   * @return the return URL
   */
  protected String getReturnURL()
  {
    return m_returnURL;
  }

  /**
   * Method to get the result of the background work.
   * @return the result of the background work
   */
  protected final EventResult getResult()
  {
    return m_result;
  }

  /**
   * Method to see if the background work is done.
   * @return whether the background work is done
   */
  protected final boolean isDone()
  {
    return m_isDone;
  }

  /**
   * Method to get the help topic for  the page.
   * @return the help topic for the page
   */
  protected final String getHelpTopic()
  {
    return m_helpTopic;
  }

  /**
   * Method to get the locale.
   * @return the locale
   */
  protected final Locale getLocale()
  {
    return m_locale;
  }

  /**
   * Method to set the help topic for the page.
   * @param topic - the help topic for the page
   */
  public final void setHelpTopic(String topic)
  {
    m_helpTopic = topic;
  }
  
  /**
   * Starts the processing thread.
   */
  protected void startProcessing()
  {
    // The m_isStarted guard makes repeated page loads start only one thread. The check-and-set is
    // not atomic, so concurrent first calls could both start one.
    if (!m_isStarted)
    {
      Thread processingThread = new Thread(new ProcessingThread());
      if (!s_waitForCompletion)
      {
        processingThread.start();
      }
      else
      {
        // run() executes doWork on the calling thread and blocks until it ends, so the bean is
        // already done when this returns.
        processingThread.run ();
      }

      m_isStarted = true;
    }
  }

  /**
   * Allows subclasses a chance to perform operations once the processing is done.
   * Default implementation does nothing.
   * @param context the current BajaContext
   * @param page the current Page
   * @param pageEvent the current PageEvent
   */
  protected void finishedProcessing(BajaContext context, Page page, PageEvent pageEvent)
  {
  }

  //
  // Private inner class to do the actual work
  //
  private class ProcessingThread implements Runnable
  {
    public void run()
    {
      try
      {
        // doWork may return null; getProcessState later calls getResult() on it, and a null result
        // would fail there.
        m_result = doWork();
      }
      catch (Throwable t)
      {
        // catch all exceptions/errors here and translate to something we can 
        // display back in the user interface
        String msg = IASSDKStr.getMessage("INTERNAL_ERROR_DURING_OPERATION",
                                            m_locale);
        m_result = IASUtil.displayError(m_returnURL, msg, t, m_locale);
        return;
      }
      finally
      {
        // done in either an exception or normal completion case
        m_isDone = true;
      }
     }
  }
}
