package oracle.sysman.emSDK.eml.util.iAS;

import java.util.Locale;
import java.util.Vector;

import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.jdk.EMException;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This is a utility class providing utilities to the iAS Application Server UIX and OPDB Flows.
 * This class uses Apache's log4j to log messages.
 */

public class IASUtil
{
  // for log messages
  private static final Category s_log =
        Category.getInstance("emSDK.eml.util.iAS");

  /**
   * Get a property value for a particular target instance.
   *
   * @param emdClient The EMDClient to use to communicate with the EM Daemon.
   * @param targetName The internal name for the target
   * @param targetType The type of the target like "oracle_ias"
   * @param propertyName The name of the property to get
   * @return The property value, or null if the target is not found
   * @exception EMException if we have an problem communicating with the EM Daemon
   */
  public static String getInstanceProperty(
     EMDClient emdClient,
     String targetName,
     String targetType,
     String propertyName)
     throws EMException

  {
    // A NoSuchTargetException gives a null result, while a communication failure is rethrown as
    // EMException; callers must handle both.
    TargetInstance targetInstance = null;

    try
    {
      targetInstance = emdClient.getTarget(targetType, targetName);
    }
    catch (NoSuchTargetException e)
    {
      s_log.error("Could not find target " + targetName + ". Error = " + e.getMessage());

      return null;
    }

    catch(CommException ce)
    {
      String nlsMsg = null;

       // No translated message is available, so the NLS text passed to EMException is null.
       throw new EMException ("couldn't find target " + targetType + ":" + targetName,
                             nlsMsg,
                             ce);
    } // end catch


    // The property may still be null when the target exists but does not define it.
    return getInstanceProperty (targetInstance, propertyName);
    }

  /**
   * Get a property value for a particular target instance.
   *
   * @param targetInstance A TargetInstance object.
   * @param propertyName The name of the property to get
   * @return The property value
   */
  public static String getInstanceProperty(
     TargetInstance targetInstance,
     String propertyName)
     throws EMException
  {
     return targetInstance.getProperty (propertyName);
  }

  /**
   * Get the internal name of the IAS server the given target belongs to.
   * This is found by looking through the target's composite memberships for
   * a target of type "oracle_ias".
   *
   * @param emdClient a proxy to the EM Daemon
   * @param internalName the internal name of the target
   * @param type the type of the target
   * @return the IAS server name, or null if none is found
   */
  public static String getIASName(EMDClient emdClient, String internalName, String type)
  {
    TargetInstance instance;

    try
    {
      // get the TargetInstance
      instance = emdClient.getTarget (type, internalName);
    }
    catch (NoSuchTargetException ex)
    {
      s_log.error ("Could not find target " + internalName + ". Error = " + ex.getMessage());
      return null;
    }
    catch (CommException ex)
    {
      s_log.error ("Could not communicate with EMD.  Error = " + ex.getMessage());
      return null;
    }

    return getIASName (emdClient, instance);
  }

  /**
   * Get the internal name of the IAS server the given target belongs to.
   * This is found by looking through the target's composite memberships for
   * a target of type "oracle_ias", then recursively through the memberships
   * of those composites.
   *
   * @param emdClient a proxy to the EM Daemon
   * @param instance An EMDClient TargetInstance that probably has memberships
   * into an oracle_ias key.
   * @return the IAS server name, or null if none is found
   */
  public static String getIASName (EMDClient emdClient, TargetInstance instance)
  {
    // Try to find the IAS server this belongs to; try to find the composite target
    // that is a k:oracle_ias. Note that for an OHS, there will be k:oracle_ias key,
    // but it may be a grandparent instead. So we'll look for a grandparent if we
    // don't find a parent.

    String name = null;
    // The memberships Vector may be null; both loops treat null as zero entries.
    Vector memberships = instance.getMemberships ();
    // First pass: a direct parent of type oracle_ias wins before any recursion, so the nearest IAS
    // composite is chosen over a more distant one.
    for (int i = 0, num = (memberships == null) ? 0 : memberships.size(); i < num; i++)
    {
      CompositeTarget composite = (CompositeTarget) memberships.elementAt (i);

      if (composite.getType().equals ("oracle_ias"))
        return (composite.getName());
    }

    // Second pass: search each composite's own memberships in turn, in Vector order, and return
    // the first hit. This covers an OHS whose IAS is a grandparent.
    for (int i = 0, num = (memberships == null) ? 0 : memberships.size(); i < num; i++)
    {
      CompositeTarget composite = (CompositeTarget) memberships.elementAt (i);
      
      // Each recursive step fetches the composite again from the EM Daemon. Lookup failures give
      // null and the search moves on to the next membership. A membership cycle would recurse
      // without limit.
      name = IASUtil.getIASName (emdClient, composite.getName(), composite.getType());
      
      if (name != null)
        return name;
    }

    // Didn't find it
    return null;
  }
  
  /**
   * Get the internal name of the IAS server that has the given ORACLE_HOME.
   * @return the IAS server name, or null if none is found
   */
   public static String getIASName(String oracleHome)
   {
      if (oracleHome == null)
        return (null);

      EMDClient client = EMDClient.getLocalInstance ();
      try 
      {
        TargetInstance[] iases = client.getTargetInstances (
                                               "oracle_ias");
        // The first oracle_ias target whose OracleHome matches exactly (case-sensitive) is
        // returned; later matches are ignored.
        for (int i = 0, num = iases.length; i < num; i++)
        {
          TargetInstance ias = iases [i];
          String home = ias.getProperty ("OracleHome");

          // An oracle_ias target with no OracleHome property would throw NullPointerException
          // here, which is not caught.
          if (home.equals (oracleHome))
            return (ias.getName());
        }
      }
      catch (CommException ex)
      {
        s_log.error ("Could not communicate with EMD.  Error = " + ex.getMessage());
      }
      // Didn't find it or cell isn't available
      return null;
   }

  /**
   * Convert strings that contain characters that will cause problem
   * with HTML.
   * @param msg the message whose html characters are to be escaped.
   * @return the converted message.  Returns null if the input string is null.
   */
  public static String processHTML(String msg)
  {
  	if (msg == null)
  		return null;
  	
  	StringBuffer convertedMsg = new StringBuffer(msg);  
  	  
    // Make all newline characters "<br>" so they will be displayed properly
    // in the HTML page, and make "<" and ">" show up properly in HTML using &lt; &gt;
  	for(int i = 0; i < convertedMsg.length(); i++)
  	{
  		char c = convertedMsg.charAt(i);
  		
  		if(c == '\n')
  		{
  			convertedMsg.replace(i, i+1, "<br>");
  			// "<br>" is 4 chars replacing 1; adding 3 plus the loop's ++ moves i just past it, so
  			// the inserted '<' and '>' are not escaped again.
  			i+=3;
  		}
  		else if(c == '<')
  		{
  			char beforeChar = i > 0 ? convertedMsg.charAt(i - 1) : '\0';
  			s_log.debug("char is <, beforeCh is " + beforeChar);
  			// A backslash before '<' is removed and the '<' is kept raw. This is how displayError
  			// embeds a real link tag into otherwise escaped text.
  			if(beforeChar == '\\')
  			{
  				// A "<" escaped by a \ is kept as a tag character
  				// instead of being converted.
  				convertedMsg.replace(i - 1, i+1, "<");
  			}
  			else
  			{
  				convertedMsg.replace(i, i+1, "&lt;");
  				// "&lt;" is 4 chars replacing 1, so i skips the rest of the entity.
  				i+=3;
  			}
  		}
  		else if(c == '>')
  		{
  			char beforeChar = i > 0 ? convertedMsg.charAt(i-1) : '\0';
  			// Same rule as for '<': a "\>" pair becomes a raw '>'.
  			if(beforeChar == '\\')
  			{
  				// A ">" escaped by a \ is kept as a tag character
  				// instead of being converted.
  				convertedMsg.replace(i - 1, i+1, ">");
  			}
  			else
  			{
  				convertedMsg.replace(i, i+1, "&gt;");
  				// "&gt;" is 4 chars replacing 1, so i skips the rest of the entity.
  				i+=3;
  			}
  		}
  	}	
  	
  	return convertedMsg.toString();
  }

  /**
   * Display a confirmation message
   * @param destination the "OK" button's destination
   * @param msg The message to display, already translated
   * @return an EventResult for displaying the given confirmation message
   */
  public static EventResult displayConfirmation(
      String destination,
      String msg)
  {

    // -- create the "alert" page with appropriate "OK" button destination and properties
    Page alertPage = new Page("emSDK/ias/error");

    // -- set the destination value
    alertPage.setProperty("ALERT_BUTTON_DEST", destination );

    // -- set the alert type property (UIX jsp handles presentation)
    alertPage.setProperty("ALERT_TYPE", "ALERT_TYPE_CONFIRMATION");

    // error message statement
    alertPage.setProperty("ALERT_MESSAGE",msg);

    // return the event result
    return new UIEventResult(alertPage);
   }

  /**
   * Display an error message
   * @param destination the "OK" button's destination
   * @param msg The message to display, already localized
   * @return an EventResult for displaying the given error
   */
  public static EventResult displayError(
      String destination,
      String msg)
  {

    // -- create the "alert" page with appropriate "OK" button destination and properties
    Page alertPage = new Page("emSDK/ias/error");

    // -- set the destination value
    alertPage.setProperty("ALERT_BUTTON_DEST", destination );

    // -- set the alert type property (UIX jsp handles presentation)
    alertPage.setProperty("ALERT_TYPE", "ALERT_TYPE_ERROR");

    // error message statement
    alertPage.setProperty("ALERT_MESSAGE",msg);

    // return the event result
    return new UIEventResult(alertPage);
   }

  /**
   * Display an error message
   * @param destination the "OK" button's destination.
   * @param msg The message to display.
   * @param t The Throwable that is causing the error.
   * @param locale The appropriate locale to use for the error.
   * @return an EventResult for displaying the given error
   */
  public static EventResult displayError(
      String destination,
      String msg,
      Throwable t,
      Locale locale)
  {
    return displayError(destination, msg, t, locale, null);
  }


  /**
   * Display an error message
   * @param destination the "OK" button's destination.
   * @param msg The message to display.
   * @param t The Throwable that is causing the error.
   * @param locale The appropriate locale to use for the error.
   * @param errorLogsUrl URL to error logs for user's extra reference.
   * @return an EventResult for displaying the given error
   */
  public static EventResult displayError(
      String destination,
      String msg,
      Throwable t,
      Locale locale,
      String errorLogsUrl)
  {
    // display error to log file
    if (s_log.isEnabledFor(Priority.ERROR))
    {
      // The original message and Throwable are logged before the page text is wrapped and
      // translated.
      s_log.error (msg, t);
    }

    // -- create the "alert" page with appropriate "OK" button destination and properties
    Page alertPage = new Page("emSDK/ias/error");

    // -- set the destination value
    alertPage.setProperty("ALERT_BUTTON_DEST", destination );

    // -- set the alert type property (UIX jsp handles presentation)
    alertPage.setProperty("ALERT_TYPE", "ALERT_TYPE_ERROR");

    // May be null when t is null or when an EMException chain carries no customer strings.
    String throwableMsg = getWhy(t, locale);

    String tMsg;
    Object[] args = {msg, throwableMsg};

    tMsg = IASSDKStr.getMessage("ERROR_MSG_WITH_NEWLINES",
                                args, locale);

    // The link markup below uses backslash-escaped angle brackets so that processHTML keeps the
    // <a> tag while escaping everything else in the message.
    if(errorLogsUrl != null && ! errorLogsUrl.equals(""))
    {
      String errorMsg = IASSDKStr.getMessage("ERROR_LOGS_HINT",
                                         locale) + "\n" +
                    IASSDKStr.getMessage("RELATED_LINK_HEADER",
                                         locale) + "\\<a href=" + errorLogsUrl + "\\>" +
                    IASSDKStr.getMessage("ERROR_LOGS_LINK",
                                         locale) + "\\</a\\>";

      Object[] args1 = {tMsg, errorMsg};
      // The log hint is wrapped in a second ERROR_MSG_WITH_NEWLINES, placing the combined error
      // text first and the link section after it.
      tMsg = IASSDKStr.getMessage("ERROR_MSG_WITH_NEWLINES",
                                         args1, locale);
    }

    // error message statement
    alertPage.setProperty("ALERT_MESSAGE", tMsg);

    // return the event result
    return new UIEventResult(alertPage);
   }


  /**
   * Utility method to get the message to display as the "why" for this
   * Throwable. This is needed since only EMException has the method getCustomerString.
   * @param t The Throwable to examine
   * @param locale Locale to use
   */
  private static String getWhy(Throwable t, Locale locale)
  {
    String why = null;

    if (t instanceof EMException)
    {
      EMException eme = (EMException) t;

      // -- construct error msg for the message
      String primaryMsg = eme.getCustomerString();

      String secondaryMsg = null;
      Throwable cause = eme.getCause();
      // The cause == t check stops a self-referencing cause from recursing forever; longer cycles
      // are not guarded.
      if (cause != null && cause != t)
        secondaryMsg = getWhy (cause, locale);

      {
        // Messages are merged: one null gives the other; equal strings are not repeated; otherwise
        // "A. B".
        if (primaryMsg == null)
          why = secondaryMsg;
        else if (secondaryMsg == null)
          why = primaryMsg;
        else if (primaryMsg.equals(secondaryMsg))
          why = primaryMsg;
        else
          why = primaryMsg + ". " +  secondaryMsg;
      }
    }
    else if (null != t)
    {
      String msg = t.getMessage ();

      // Falls back to toString() when the message is null or empty, so a non-null Throwable always
      // gives some text.
      if (null != msg && msg.length() > 0)
        why = msg;
      else
        why = t.toString();
    }

    return why;
  }

}
