package oracle.sysman.eml.ecm.util;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.share.util.MultipartFormHandler;
import oracle.cabo.share.util.MultipartFormItem;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.comm.ecm.trk.NLSException;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.cloneHome.repaccess.CloneHomeSql;
import oracle.sysman.eml.ecm.patch.repaccess.ParametersSql;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.util.cabo.BajaUtil;

import org.apache.log4j.Category;

/**
 * This class contains some of the common methods useful for all the pages of ECM
 * 
 * There are methods useful for Exception Display, creation of DataObject for UI
 * display, etc
 * 
 */

public class EcmUtil 
{
	public static final String ECM_IMAGE_RESOURCE = "ORACLE.SYSMAN.EML.ECM.ECM_IMAGE_RESOURCE";

	private static final Category s_log = Category.getInstance(EcmUtil.class.getName());

	public static final String CONFIRM_SESSION_PARAMETER = "confirmSessionKey";
	/**
	 * Shared by every request and overwritten by each rendering or event method with that
	 * request's locale, so displayError and displayInformation pick the OK label in whatever
	 * locale was stored last.
	 */
	private static Locale m_locale = Locale.getDefault();

	public static final String s_alertType							= "ALERT_TYPE";
	public static final String s_alertTypeError						= "error";
	public static final String s_alertTypeWarning					= "warning";
	public static final String s_alertTypeConfirmation				= "confirmation";

	public static final String s_alertTitle							= "ALERT_TITLE";
	public static final String s_alertIcon							= "ALERT_ICON";
	public static final String s_alertIconError						= "/ecm/images/error.gif";
	public static final String s_alertIconWarning					= "/ecm/images/warning.gif";
	public static final String s_alertIconConfirmation				= "/ecm/images/confirmation.gif";

	public static final String s_alertMessage						= "ALERT_MESSAGE";
	public static final String s_alertMessage2						= "ALERT_MESSAGE2";

	public static final String s_alertHeader						= "ALERT_HEADER";
	public static final String s_alertOptionButtonText				= "ALERT_OPTION_BUTTON_TEXT";
	public static final String s_alertYesButtonText					= "ALERT_YES_BUTTON_TEXT";
	public static final String s_alertNoButtonText					= "ALERT_NO_BUTTON_TEXT";
	public static final String s_alertOptionButtonDestination		= "ALERT_OPTION_BUTTON_DEST";
	public static final String s_alertYesButtonDestination			= "ALERT_YES_BUTTON_DEST";
	public static final String s_alertNoButtonDestination			= "ALERT_NO_BUTTON_DEST";
	public static final String s_showYesButton						= "SHOW_YES_BUTTON";
	public static final String s_showOptionButton					= "SHOW_OPTION_BUTTON";

	public static final String s_helpTopic							= "HELP_TOPIC";


    /**
     * The bundle classes are looked up by name and only their names are used, so each getter below
     * passes a fully qualified class name to the bundle loader.
     */
    final static Class patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle");
    final static Class commonResourceBundleClass = classForName("oracle.sysman.resources.CommonResourceBundle");
    final static Class trackResourceBundleClass = classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle");
    final static Class ecmResourceBundleClass = classForName("oracle.sysman.eml.ecm.util.EcmResourceBundle");
    final static Class ecmEnglishMessagesClass = classForName("oracle.sysman.eml.ecm.EcmEnglishMessages");
    final static Class historyTrackResourceBundleClass = classForName("oracle.sysman.eml.ecm.track.HistoryTrackResourceBundle");
    final static Class searchResourceBundleClass = classForName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
    final static Class servletContextClass = classForName("javax.servlet.ServletContext");


	/** 
	 * This method displays the exception in a precise manner so that, easy
	 * debugging can be done. This accepts the exception as an object.
	 * @param throwable  the object that was thrown
	 */
	public static void displayException(Throwable throwable) 
	{
        Trace.displayException(throwable);
	}

	/**
	 * Falls back to toString when the message is null, so the result is never null; a null
	 * throwable throws NullPointerException.
	 */
	public static String getThrowableMsgString(Throwable throwable)
	{
		String error = throwable.getMessage();
		if(error==null)
		{
			error =throwable.toString();
		}
		return error;
	}

	public static EventResult showError(String title,String header,String destination,String error,Page page) 
	{
		return EcmSessionUtil.createErrorMessage(page, title, header, error, null);
  	}

	public static DictionaryData createErrorDataObject(Exception ex) 
	{
		DictionaryData errorData = new DictionaryData();
		errorData.put("node","errorNode");
		errorData.put("destination","backPageURL");
		// A NullPointerException usually carries no message, so its toString (the class name at
		// least) is shown instead of null.
		if(ex instanceof NullPointerException)
		{
			errorData.put("ERROR_MESSAGE",ex.toString());
		}
		else
		{
			errorData.put("ERROR_MESSAGE",ex.getMessage());
		}
		return errorData;
		
	}

    public static DataObject getImageResource(RenderingContext rc, String namespaceURI, String localName) {
		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		BajaRenderingContext.getPage(rc);
		// Page lookup result is discarded; the call is kept only for its side effects, if any.
		m_locale = context.getLocaleContext().getLocale();
		HttpSession httpSess = context.getServletRequest().getSession(false);
		DictionaryData data = null;
		// Without a session nothing is cached, and the image paths are rebuilt on every call.
		if (null != httpSess)
			data = (DictionaryData)httpSess.getAttribute(ECM_IMAGE_RESOURCE);
		
		// The map is built once per session and then reused, so a change to these paths takes
		// effect only in new sessions.
		if( null == data )
		{
			data = new DictionaryData();

			data.put("ERROR_IMAGE",BajaUtil.getContextPath(context,"/ecm/images/error.gif"));
			data.put("WARNING_IMAGE",BajaUtil.getContextPath(context,"/ecm/images/warning.gif"));
			data.put("CONFIRMATION_IMAGE",BajaUtil.getContextPath(context,"/ecm/images/confirmation.gif"));
			data.put("OEM_BANNER_IMAGE",BajaUtil.getContextPath(context,"/ecm/images/bannerOemLight.gif"));
			data.put("LOGOUT_IMAGE",BajaUtil.getContextPath(context,"/ecm/images/globallogout.gif"));
			data.put("HELP_IMAGE",BajaUtil.getContextPath(context,"/ecm/images/globalhelp.gif"));
			data.put("INFO_IMAGE",BajaUtil.getContextPath(context,"/ecm/images/info.gif"));
			data.put("DETAIL_IMAGE",BajaUtil.getContextPath(context,"/ecm/images/detail.gif"));
			data.put("SERVICE_IMAGE",BajaUtil.getContextPath(context,"/ecm/images/service.gif"));
			data.put("EMPLOYEE_IMAGE",BajaUtil.getContextPath(context,"/ecm/images/emp.gif"));
			data.put("CATEGORY_IMAGE",BajaUtil.getContextPath(context,"/ecm/images/folder.gif"));
			if (null != httpSess)
				httpSess.setAttribute(ECM_IMAGE_RESOURCE, data);
		}

		return data;
	}

 	/** 
	 * This method returns an errorpage to be displayed to the user, when an
	 * exception occurs
     * 
	 * @param header the java.lang.String containing the title of the page header
	 * @param destination the java.lang.String containing the destination of the button
     * @param ex the exception that occured
     * @return EventResult the event result object which contains
     * 						page information to display
	 */
	public static EventResult displayError(String header, String destination, Exception ex )
	{
        String error = "";
		// Same rule as createErrorDataObject: NullPointerException shows toString, any other
		// exception shows getMessage, which may be null.
		if(ex instanceof NullPointerException)
		{
			error = ex.toString();
		}
		else
		{
			error = ex.getMessage();
		}
		return displayError(header, destination, error);
 	}
	
	public static EventResult displayErrorWithStackTrace(String header, String destination, Exception ex )
	{
        StringBuffer error = new StringBuffer();
		if(ex instanceof NullPointerException)
		{
			error.append(ex.toString());
		}
		else
		{
			error.append(ex.getMessage());
		}
		// The stack trace is appended only when debug logging is on for this class, so users see
		// the short message by default.
		if(s_log.isDebugEnabled())
		{
			// in debug mode, create a string with the stack trace
			 StringWriter sw = new StringWriter();
			 PrintWriter pw = new PrintWriter(sw);
			 ex.printStackTrace(pw);
			 error.append("\n" + sw.toString());
		}
        
        return displayError(header, destination, error.toString());
 	}

	public static EventResult displayError(String header, String destination, String error)
	{
	    return displayError(header, destination, error, null, null);
	}
	
	public static EventResult displayError(String header, String destination, String error, String error2, String btnLabel)
	{		
		// A null label falls back to BTN_OK from the patch bundle in the shared m_locale, not the
		// request's locale.
		if (btnLabel == null)
			btnLabel = ResourceBundle.getBundle(patchResourceBundleClass.getName(), m_locale).getString("BTN_OK");
        Page alertPage = new Page("ecm/ecmConfirm");
		alertPage.setProperty(EcmUtil.s_alertType, EcmUtil.s_alertTypeError);
        alertPage.setProperty(EcmUtil.s_alertTitle, header);
        alertPage.setProperty(EcmUtil.s_alertNoButtonText, btnLabel);
        alertPage.setProperty(EcmUtil.s_alertNoButtonDestination, destination);
        alertPage.setProperty(EcmUtil.s_alertMessage, error);
        // The second message is set only when given, so the page property stays unset rather than
        // holding null.
        if (error2 != null)
            alertPage.setProperty(EcmUtil.s_alertMessage2, error2);		
        return new UIEventResult(alertPage);
	}
    
    public static EventResult displayError(String header, String destination, String error, String error2)
    {
        return displayError(header, destination, error, error2, null);
    }

	public static EventResult displayInformation(String header, String destination, String info, String btnLabel)
	{
		if (btnLabel == null)
			btnLabel = ResourceBundle.getBundle(patchResourceBundleClass.getName(), m_locale).getString("BTN_OK");
        Page alertPage = new Page("ecm/ecmConfirm");
		// Same page as displayError, but with the confirmation type, so getAlertData picks the
		// confirmation icon and header.
		alertPage.setProperty(EcmUtil.s_alertType, EcmUtil.s_alertTypeConfirmation);
        alertPage.setProperty(EcmUtil.s_alertTitle, header);
        alertPage.setProperty(EcmUtil.s_alertNoButtonText, btnLabel);
        alertPage.setProperty(EcmUtil.s_alertNoButtonDestination, destination);
        alertPage.setProperty(EcmUtil.s_alertMessage, info);
		
        return new UIEventResult(alertPage);

 	}

	public static EventResult displayInformation(String header, String destination, String info)
	{
        return displayInformation(header, destination, info, null);
	}
    
    /**
     * Must match the page name used in displayError and displayInformation.
     */
    public static final String getConfirmURI()
    {
        return "ecm/ecmConfirm";
    }

    public static final String getConfirmURIEm2go()
    {
        return "ecm/em2go/ecmConfirm";
    }
    
    /** 
    * This method builds the meta data for a page asking the user for a
    * yes or no confirmation (labels to use, message to ask) as a DictionaryData
    * object, stores it in the session under the given key and returns it.
    * 
    * The confirm page finds this data through its page property
    * CONFIRM_SESSION_PARAMETER.
    * 
    * @param httpSess The Http session object of the current session
    * @param uniqueSessionKey This is the key that will be used to get to the data object of the session
    * @param header the java.lang.String containing the title of the page header
    * @param helpTopic The help topic to be used for this page
    * @param optionLabel the java.lang.String containing the label for the option link button
    * @param optionDest the java.lang.String containing the destination from the option link button
    * @param yesLabel the java.lang.String containing the label for the yes button
    * @param yesDest the java.lang.String containing the destination from the yes button
    * @param noLabel the java.lang.String containing the label for the no button
    * @param noDest the java.lang.String containing the destination from the no button
    * @param ask the java.lang.String containing the message asked on the page
    * @param askInfo is the message for more information (this can be null)
    * 
    * @return the DictionaryData stored in the session
    */
	public static DictionaryData confirm(HttpSession httpSess, String uniqueSessionKey, String header, 
				String helpTopic, String optionLabel, String optionDest, 
				String yesLabel, String yesDest, String noLabel, String noDest, 
				String ask, String askInfo)
	{
		DictionaryData pageParam = new DictionaryData();
		// Always a warning, so getAlertData shows the warning icon and header for this dialog.
		pageParam.put(s_alertType, s_alertTypeWarning);
		pageParam.put(s_alertTitle, header);
		if(yesLabel != null)
			pageParam.put(s_alertYesButtonText, yesLabel);
		if(noLabel != null)
			pageParam.put(s_alertNoButtonText, noLabel);		
		// Destinations are stored even when null; a null yes destination also hides the yes button
		// below.
		pageParam.put(s_alertYesButtonDestination, yesDest);
		pageParam.put(s_alertNoButtonDestination, noDest);
		pageParam.put(s_alertMessage, ask);
		if( askInfo!=null) pageParam.put(s_alertMessage2, askInfo);
		// The option button is shown only when both its label and destination are given; otherwise
		// it is explicitly marked hidden.
		if( optionLabel != null && optionDest != null )
		{
			pageParam.put(s_alertOptionButtonText, optionLabel);
			pageParam.put(s_alertOptionButtonDestination, optionDest);
			pageParam.put(s_showOptionButton, "true");
		}
		else
		{
			pageParam.put(s_showOptionButton, "false");
		}
		pageParam.put(s_showYesButton, ( yesDest!=null ? "true":"false") );
		if( helpTopic!=null ) pageParam.put(s_helpTopic, helpTopic);
		// The caller must put uniqueSessionKey into the confirm page's CONFIRM_SESSION_PARAMETER
		// property, or getAlertData will not find this data.
		httpSess.setAttribute(uniqueSessionKey, pageParam);

		return pageParam;
  	}

    /**
     * This method returns the dictionary object for the meta data 
     * for the confirm data
     * 
     * @param rc RenderingContext
     * @param uri namespaceURI
     * @param data local name
     * 
     * @return DataObject
     */
	public static DataObject getAlertData(RenderingContext rc, String uri, String data)
	{
		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		Page page = BajaRenderingContext.getPage(rc);

		m_locale = context.getLocaleContext().getLocale();

        ResourceBundle rb = getEcmResourceBundle(context.getServletRequest());
		ResourceBundle trackrb = getTrkMsgBundle(context.getServletRequest());
		ResourceBundle searchrb = getSearchResourceBundle(context.getServletRequest());

		// Never null, since getPagePropertyString turns a missing property into an empty string.
		String uniqueSessionKey = getPagePropertyString(page, CONFIRM_SESSION_PARAMETER);
		DictionaryData data1 = null;

		// The data stored by confirm takes priority; page properties are used only when no key is
		// given or the session holds nothing under it.
		if(uniqueSessionKey.length() > 0)
		{
			HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
			data1 = (DictionaryData)httpSess.getAttribute(uniqueSessionKey);
		}
		if(data1 != null)
		{
			// need to combine the key for the dictionary with the data from the page context
			// first get the Icon info based on the type - error is the default

			Object alertType = data1.selectValue(rc, EcmUtil.s_alertType);
			// Error is the default: any type other than warning or confirmation gets the error
			// icon and the ERROR header.
			String iconString = s_alertIconError;
			String headerString = trackrb.getString("ERROR");
			if( alertType.equals(s_alertTypeWarning) )
			{
				iconString = s_alertIconWarning;
				headerString = searchrb.getString("OPT_WARNING");
			}
			else if( alertType.equals(s_alertTypeConfirmation) )
			{
				iconString = s_alertIconConfirmation;
				headerString = rb.getString("HDR_CONFIRMATION");
			}
			
			data1.put(s_alertIcon,BajaUtil.getContextPath(context, iconString));
			data1.put(s_alertHeader,headerString);
			
			Object yesLabel = data1.selectValue(rc, EcmUtil.s_alertYesButtonText);
			Object noLabel = data1.selectValue(rc, EcmUtil.s_alertNoButtonText);
			Object yesDest = data1.selectValue(rc, EcmUtil.s_alertYesButtonDestination);
			Object noDest = data1.selectValue(rc, EcmUtil.s_alertNoButtonDestination);

			// A default Yes or No label is supplied only when that button has a destination, so a
			// button without one stays unlabeled.
			if( (yesLabel==null) && (yesDest!=null) )
			{
				yesLabel = rb.getString("ECM_YES");
				data1.put(s_alertYesButtonText, yesLabel);
			}
			if( (noLabel==null) && (noDest!=null) )
			{
				noLabel = rb.getString("ECM_NO");
				data1.put(s_alertNoButtonText, noLabel);
			}
		}
		else
		{
			// first gather the page context variables
			data1 = new DictionaryData();
			data1.put(s_alertTitle, getPagePropertyString(page,EcmUtil.s_alertTitle));
			// Never null, so the equals checks below cannot throw; a missing type means error.
			String alertType = getPagePropertyString(page,EcmUtil.s_alertType);
			data1.put(s_alertType, alertType );
			String helpTopic = getPagePropertyString(page,EcmUtil.s_helpTopic);
			// Always true, because getPagePropertyString never returns null; an empty topic is
			// passed on too.
			if( helpTopic != null ) Help.setHelpTopic(context, helpTopic);

			String iconString = s_alertIconError;
			String headerString = trackrb.getString("ERROR");
			if( alertType.equals(s_alertTypeWarning) )
			{
				iconString = s_alertIconWarning;
				headerString = searchrb.getString("OPT_WARNING");
			}
			else if( alertType.equals(s_alertTypeConfirmation) )
			{
				iconString = s_alertIconConfirmation;
				headerString = rb.getString("HDR_CONFIRMATION");
			}
			String yesLabel = getPagePropertyString(page,EcmUtil.s_alertYesButtonText);
			String noLabel  = getPagePropertyString(page,EcmUtil.s_alertNoButtonText);
			String yesDest = getPagePropertyString(page,EcmUtil.s_alertYesButtonDestination);
			String noDest = getPagePropertyString(page,EcmUtil.s_alertNoButtonDestination);
			// Here labels come from page properties, which are empty rather than null when
			// missing, hence the length check.
			if( ((yesLabel==null) || (yesLabel.length()==0)) && (yesDest!=null) )
			{
				yesLabel = rb.getString("ECM_YES");
			}
			if( ((noLabel==null) || (noLabel.length()==0)) && (noDest!=null) )
			{
				noLabel = rb.getString("ECM_NO");
			}
			data1.put(s_alertIcon,BajaUtil.getContextPath(context, iconString));
			data1.put(s_alertHeader,headerString);
			data1.put(s_alertOptionButtonText, getPagePropertyString(page,EcmUtil.s_alertOptionButtonText));
			data1.put(s_alertYesButtonText, yesLabel);
			data1.put(s_alertNoButtonText, noLabel);
			data1.put(s_alertOptionButtonDestination, getPagePropertyString(page,EcmUtil.s_alertOptionButtonDestination));
			data1.put(s_alertYesButtonDestination, yesDest);
			data1.put(s_alertNoButtonDestination, noDest);
			
			data1.put(s_alertMessage, getPagePropertyString(page,EcmUtil.s_alertMessage));
			data1.put(s_alertMessage2, getPagePropertyString(page,EcmUtil.s_alertMessage2));
			data1.put(s_showYesButton, getPagePropertyString(page,EcmUtil.s_showYesButton));
			data1.put(s_showOptionButton, getPagePropertyString(page,EcmUtil.s_showOptionButton));
			
			
		}
        return data1;
	}


    /**
     * This method returns the alert title, formatted together with the user name
     * 
     * @param rc RenderingContext
     * @param uri namespaceURI
     * @param data local name
     * 
     * @return DataObject
     */

	public static DataObject getAlertTitle(RenderingContext rc, String uri, String data)
	{
		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		Page page = BajaRenderingContext.getPage(rc);

		m_locale = context.getLocaleContext().getLocale();

		DictionaryData data1 = new DictionaryData();
        ResourceBundle bundle = 
            NLSUtil.getBundle(commonResourceBundleClass.getName(),
			                              context.getServletRequest());
		
		Object alertTitle = getPagePropertyString(page,EcmUtil.s_alertTitle);
		// An empty page title means the title comes from the session data stored by confirm, when
		// there is any.
		if( alertTitle.equals("") )
		{
			String uniqueSessionKey = getPagePropertyString(page, CONFIRM_SESSION_PARAMETER);
			if( uniqueSessionKey.length()>0)
			{
				DictionaryData sessData = null;

				HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
				sessData = (DictionaryData)httpSess.getAttribute(uniqueSessionKey);
				if(sessData != null)
				{
					alertTitle = sessData.selectValue(rc, EcmUtil.s_alertTitle);
				}
			}
		}
		// TITLE_WITH_USER takes the user name as argument 0 and the alert title as argument 1.
		Object[] args = 
		{
			LoginUtil.getUserName(rc),
			alertTitle
		};

		String title = bundle.getString( "TITLE_WITH_USER" );
		title        = MessageFormat.format( title , args );		
		data1.put(s_alertTitle, title );

		return data1;
	}

    /**
     * This method sets the help topic of the page and returns the page
     * 
     * @param context BajaContext
     * @param page Page
     * @param event PageEvent
     * 
     * @return EventResult
     */
	public static EventResult doNull(BajaContext context, Page page, PageEvent event)
	{
		m_locale = context.getLocaleContext().getLocale();
		String helpTopic = getPagePropertyString(page,EcmUtil.s_helpTopic);
		// Always true for the same reason as in getAlertData; an empty topic is still passed to
		// Help.
		if( helpTopic != null ) Help.setHelpTopic(context, helpTopic);
		return new EventResult(page);
	}

    /**
     * This method get property of string
     * 
     * @param page Page
     * @param propertyName property name in the page
     * 
     * @return property
     */
	public static String getPagePropertyString(Page page, String propertyName)
    {
		String property = page.getProperty(propertyName);
		if (property == null) property = "";
		return property;
	}

   /**
    * This method get event parameter of string
    * 
    * @param event PageEvent
    * @param parameterName parameter name in the page event
    * 
    * @return parameter
    */
	public static String getEventParameterString(PageEvent event, String parameterName)
	{
		String parameter = event.getParameter(parameterName);
		if (parameter == null)
			parameter = "";

		return parameter;
	}

    /**
     * This method get event parameter of int
     * 
     * @param event PageEvent
     * @param parameterName parameter name in the page event
     * 
     * @return parameter
     */
   	public static int getEventParameterAsInt(PageEvent event, String parameterName) throws Exception

	{
		String eventParameterValueAsStr = null;
		int eventParameterValue = 0;

        // The returned bundle is unused; the lookup with a null request happens only for its side
        // effects, if any.
        getTrkMsgBundle(null);

		eventParameterValueAsStr = getEventParameterString(event,parameterName);

		// A missing parameter becomes "" and fails here with NumberFormatException; use the
		// zero-default variant when absence is allowed.
		eventParameterValue = Integer.parseInt(eventParameterValueAsStr);
		return eventParameterValue;
 	}
    
    /**
     * This method get event parameter of int
     * If the parameter can't be found then a zero is return.
     * @param event PageEvent
     * @param parameterName parameter name in the page event
     * 
     * @return parameter
     */
    public static int getEventParameterAsIntWithZeroAsDefault(PageEvent event, String parameterName) throws Exception
	{
		String eventParameterValueAsStr = null;

		eventParameterValueAsStr = getEventParameterString(event,parameterName);
        
        // The null test never holds, since getEventParameterString returns "" for a missing value;
        // only the empty case applies. Non-numeric text still throws NumberFormatException.
        if (eventParameterValueAsStr == null || eventParameterValueAsStr.equals(""))
        {
            eventParameterValueAsStr = "0";
        }

		return Integer.parseInt(eventParameterValueAsStr);
 	}
	public static InputStream processFileUploadEvent(BajaContext context, Hashtable parameters)
												 throws IOException
	{
		InputStream inputStream = null;
		MultipartFormItem item;
		HttpServletRequest httpRequest = context.getServletRequest();
		// The encoding is set before the form is read, so field values decode as UTF-8.
		httpRequest.setCharacterEncoding("UTF-8");

		if (!MultipartFormHandler.isMultipartRequest(httpRequest))
		{
			return inputStream;
		}

		// Process the uploaded file and parameters
		MultipartFormHandler mfh = new MultipartFormHandler(httpRequest);
		mfh.setCharacterEncoding("UTF-8");
		
		// Plain fields go into parameters by name; a file field maps its name to the uploaded file
		// name.
		while ((item = mfh.getNextPart()) != null)
		{
			String name = item.getName();
			if(item.getFilename() == null) // Normal field name=value
            {
                parameters.put(name, item.getValue());
            }
            else // Process it as file
            {
                // An empty file name means the file input was left blank, and the part is skipped.
                if (item.getFilename().length() > 0)
                {
       			    // Only the last non-empty file is returned, since each one replaces the stream
       			    // before it.
       			    inputStream = readFileInputStream(item);
                    name.toString();
                    parameters.put(name, item.getFilename());
					
                }
            }
        }

		return inputStream;
   	}

	public static Hashtable processMultipleFileUploadEvent(BajaContext context, Hashtable parameters)
												 throws IOException
	{
		InputStream inputStream = null;
		MultipartFormItem item;
		Hashtable streams = new Hashtable();
 	
		HttpServletRequest httpRequest = context.getServletRequest();
		httpRequest.setCharacterEncoding("UTF-8");

		if (! MultipartFormHandler.isMultipartRequest(httpRequest))
		{
			// For a non-multipart request no stream is read, so the table is returned empty.
			return streams;
		}

		// Process the uploaded file and parameters
		MultipartFormHandler mfh = new MultipartFormHandler(httpRequest);
		mfh.setCharacterEncoding("UTF-8");

		while ((item = mfh.getNextPart()) != null)
		{
			String name = item.getName();
			if(item.getFilename() == null) // Normal field name=value
            {
                parameters.put(name, item.getValue());
            }
            else // Process it as file
            {	
                if (item.getFilename().length() > 0)
                {
					inputStream = readFileInputStream(item);
					// Streams are keyed by file name, so two uploads with the same file name keep
					// only the later one.
					streams.put(item.getFilename(),inputStream);
					name.toString();
					parameters.put(name, item.getFilename());
                }
            }
        }
		return streams;

    }

	private static InputStream readFileInputStream(MultipartFormItem item) throws IOException
	{
		// The whole file is buffered in memory, so memory use grows with upload size; the stream
		// returned can be read after the request ends.
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		item.writeFile(outStream);
		ByteArrayInputStream stream = new ByteArrayInputStream(outStream.toByteArray());
		outStream.close();
		return stream;
	}
	 
	/**
	 * This method parses a multipart upload request. Normal fields are put into
	 * the parameters; each uploaded file is written to a temporary file, and the
	 * parameters map the field name to the file name and the file name to the
	 * temporary file.
	 * 
	 * @param context BajaContext
	 * @param parameters 
	 * @param tempFileDirectory
	 */
	public static void parseFileUploadRequest(BajaContext context, Hashtable parameters, String tempFileDirectory)
												throws IOException, Exception
	{
		InputStream inputStream = null;
		MultipartFormItem item;
		HttpServletRequest httpRequest = context.getServletRequest();
		ResourceBundle ecmRB = getEcmResourceBundle(httpRequest);
		httpRequest.setCharacterEncoding("UTF-8");
 	
		if (! MultipartFormHandler.isMultipartRequest(httpRequest))
		{
			return;
		}

		// Process the uploaded file and parameters
		MultipartFormHandler mfh = new MultipartFormHandler(httpRequest);
		mfh.setCharacterEncoding("UTF-8");

		MultipartFormItem fileItem = null;
		String fileItemName 	   = null;

		while ((item = mfh.getNextPart()) != null)
		{
			String name = item.getName();
			if(item.getFilename() == null) // Normal field name=value
			{
				parameters.put(name, item.getValue());
			}
			else // Process it as file
			{	
				if (item.getFilename().length() > 0)
				{
					File tempDir = null;
					// A null or empty directory leaves tempDir null, which makes createTempFile
					// use the default temporary directory.
					if(tempFileDirectory == null || tempFileDirectory.length() == 0)
					{
						//if the temp directory is not provided, create the temp file in the default temp directory 
					}
					else
					{
						tempDir = new File(tempFileDirectory);

						// A given directory that does not exist is reported with the localized
						// ERRMSG_INVALIDDIR message instead of an IOException from createTempFile.
						if(!tempDir.exists())
						{
							throw new java.lang.Exception(ecmRB.getString("ERRMSG_INVALIDDIR"));
						}						
					}
	
					// Names look like upload<random>tmp; the suffix has no leading dot.
					File tempFile = File.createTempFile("upload","tmp",tempDir);

					if(!tempFile.exists())
					{
						throw new java.lang.Exception(ecmRB.getString("ERRMSG_NOTEMPFILE"));
					}

					FileOutputStream fos = new FileOutputStream(tempFile);
					BufferedOutputStream bos = new BufferedOutputStream(fos);
					InputStream is = item.getInputStream();
					// Copies in chunks of up to 100000 bytes, so the file is never held in memory
					// all at once.
					byte[] bytes = new byte[100000];
		
					int bytesRead = is.read(bytes);
					while(bytesRead != -1)
					{
						bos.write(bytes,0,bytesRead);
						bytesRead = is.read(bytes);
					}
					bos.flush();
					// Closing fos after flushing bos writes every buffered byte to the file.
					fos.close();
			
					parameters.put(name, item.getFilename());
					// The file name maps to the temp File, so the caller finds it as
					// parameters.get(parameters.get(fieldName)); the caller owns the temp file and
					// must delete it.
					parameters.put(item.getFilename(),tempFile);

				}
			}
		}
	}

 	public static EventResult returnToCaller(BajaContext context, Page page, PageEvent event, String nextPage )
	{
		EventResult res = null;
		
		m_locale = context.getLocaleContext().getLocale();

		// An empty next page counts as missing and sends the user back to the functions page.
		if( nextPage != null && !nextPage.equals("")  )
		{
			Page newPage = RedirectUtils.getRedirectPage(nextPage);
			res = new UIEventResult(newPage);
		}
		else
		{
            res = returnToFunctions(context, page);
		}
		return res;
	}

    public static UIEventResult returnToFunctions(BajaContext context, Page page)
    {
        m_locale = context.getLocaleContext().getLocale();
        String rettoPage = EcmSessionUtil.getFunctionsPage(context);
		// The functions page from the session is turned into a full UIX URL before the redirect.
		String redirTo = URLUtil.getUixURL(context, rettoPage, null, null);

		Page newPage = RedirectUtils.getRedirectPage(redirTo);
		return new UIEventResult(newPage);
    }


	public static ResourceBundle getTrkMsgBundle(HttpServletRequest request)
	{
		return getResourceBundle(trackResourceBundleClass.getName(), request);
	}

	public static ResourceBundle getEcmResourceBundle(HttpServletRequest request)
	{
		return getResourceBundle(ecmResourceBundleClass.getName(), request);
	}
    
    public static ResourceBundle getEcmEnglishMsgBundle(HttpServletRequest request)
    {
        return getResourceBundle(ecmEnglishMessagesClass.getName(), request);
    }
    
    public static ResourceBundle getPatchResourceBundle(HttpServletRequest request)
    {
        return getResourceBundle(patchResourceBundleClass.getName(), request);
    }
    
    public static ResourceBundle getHistoryTrackResourceBundle(HttpServletRequest request)
    {
        return getResourceBundle(historyTrackResourceBundleClass.getName(), request);
    }

	public static ResourceBundle getSearchResourceBundle(HttpServletRequest request)
	{
		return getResourceBundle(searchResourceBundleClass.getName(), request);
	}
    

	/**
	 * All bundle getters go through here, so they all resolve the locale from the request.
	 */
	public static ResourceBundle getResourceBundle(String bundle, HttpServletRequest request)
	{
		return NLSUtil.getBundle(bundle, request);
	}

	public static String formatMessage(String msg, Object[] args)
	{
		String formattedMsg = null;
		formattedMsg = BaseTrackUtilities.formatMessage(msg,args);
		return formattedMsg;
	}

	/**
	 * This method gets a parameter value from the repository
	 * 
	 * @param   repConn  Repository database connection object.
     * @param   parameterName  The name of the parameter to retrieve.
     * @param   defaultValue  Default value to return if no parameter value exists
     *                        or an error occurs retrieving it.
	 * 
     * @return  The parameter value.
	 */
    public static String getParameterValue(Connection repConn, String parameterName,
                                           String defaultValue)
    {
        String parameterValue = null;
        try
        {
            // A SQL error is treated the same as a missing value: the default is returned and the
            // exception is dropped.
            parameterValue = ParametersSql.getParameterValue(repConn, parameterName);
        }
        catch (SQLException e)
        {
        }
        
        if (parameterValue == null)
        {
            parameterValue = defaultValue;
        }
        return parameterValue;
	}

    /**
	 * This method gets METALINK credentials.
	 * 
	 * @param   repConn  Repository database connection object.
     * @param   defaultValue  Default value to return if no metalink credentials
     *                        exist or an error occurs retrieving them.
	 * 
     * @return  The metalink credentials.
	 */
    public static String[] getMetalinkCredentials(Connection repConn, String[] defaultValue)
    {
        String[] credentials = null;
        try
        {
            // As with getParameterValue, a SQL failure or missing credentials both yield the
            // default.
            credentials = TargetsSql.getMetalinkCredentials(repConn);
        }
        catch (SQLException e)
        {
        }
        
        if (credentials == null)
        {
            credentials = defaultValue;
        }
        return credentials;
	}
 
	public static EventResult displayError(String header, String destination, Throwable throwable, HttpServletRequest request)
	{
		Locale aLocale = NLSUtil.getClientLocale(request);
		return displayError(header, destination, throwable, aLocale);
	}

	public static EventResult displayError(String header, String destination, Throwable throwable, Locale aLocale)
	{
		String throwableMessage = getWhy(throwable, aLocale);
		// The stack trace is added only in debug mode, and only when there is a message to add it
		// to.
		if(s_log.isDebugEnabled()) 
		{
            if (null != throwableMessage)
            {
                StringBuffer error = new StringBuffer();
                error.append(throwableMessage);
    			 // in debug mode, create a string with the stack trace
     			 StringWriter sw = new StringWriter();
    			 PrintWriter pw = new PrintWriter(sw);
    			 throwable.printStackTrace(pw);
    			 error.append("\n" + sw.toString());
				 throwableMessage = error.toString();
			}
		}

		return displayError(header, destination, throwableMessage);
	}

	public static String getWhy(Throwable t, HttpServletRequest request) 
	{
		Locale aLocale = NLSUtil.getClientLocale(request);
		return getWhy(t, aLocale);
	}

	public static String getWhy(Throwable t, Locale aLocale) 
    {
        // A null throwable gives an empty string, never null.
        if (null == t)
        {
            return "";
        }
		// Fallback order: the type-specific text, then the localized message, then the message,
		// then toString, each used only if non-empty.
		String msg = getWhyOrNull(t, aLocale);
        if (null != msg && msg.length() > 0)
            return msg;

        msg = t.getLocalizedMessage();
        if (null != msg && msg.length() > 0)
            return msg;

        msg = t.getMessage();
        if (null != msg && msg.length() > 0)
            return msg;

        return t.toString();
    }

	public static String getWhyOrNull(Throwable t, HttpServletRequest request) 
	{
		Locale aLocale = NLSUtil.getClientLocale(request);
		return getWhyOrNull(t, aLocale);
	}

	public static String getWhyOrNull(Throwable t, Locale aLocale) 
    {
		// Messages from NLSException and EMException are built recursively from their cause chain;
		// the cause != t check stops a throwable that is its own cause.
		if (t instanceof NLSException) 
		{
			NLSException nlse = (NLSException) t;
			String primaryMsg = nlse.getCustomerString(aLocale);
			String secondaryMsg = null;
			Throwable cause = nlse.getCause ();
			if (cause != null && cause != t) 
			{
				secondaryMsg = getWhyOrNull(cause,aLocale);
			}
			// When neither level gives text the result is null, so getWhy falls through to the
			// plain message.
			if( (null == secondaryMsg) && (null == primaryMsg)) 
			{
				return null;
			}
			else if( (null != primaryMsg)  && (null == secondaryMsg)) 
			{
				String [] args = {primaryMsg};
                return EcmUIUtil.getResourceString(aLocale,
							  trackResourceBundleClass.getName(),
							  "ERROR_MSG_FORMAT1",
							  args);
			}
			
			String [] args = {primaryMsg, secondaryMsg};
            return EcmUIUtil.getResourceString(aLocale,
			                  trackResourceBundleClass.getName(),
							  "ERROR_MSG_FORMAT",
							  args);
		} 
		else if (t instanceof EMException) 
		{
			EMException eme = (EMException)t;
			String primaryMsg = eme.getCustomerString();
			String secondaryMsg = null;
			Throwable cause = eme.getCause ();
			if (cause != null && cause != t) 
			{
				secondaryMsg = getWhyOrNull(cause, aLocale);
			}
		
			// Unlike the NLSException case, both arguments are always passed, so a null primary or
			// cause message is formatted as is.
			String [] args = {primaryMsg, secondaryMsg};
            return EcmUIUtil.getResourceString(aLocale,
			                  trackResourceBundleClass.getName(),
							  "ERROR_MSG_FORMAT",
							  args);
		}
		else if (t instanceof java.lang.ExceptionInInitializerError) 
		{
			java.lang.ExceptionInInitializerError eiie = (java.lang.ExceptionInInitializerError)t;
			// Shows the message of the exception raised in the initializer, not the wrapper; with
			// no cause it falls through to return null.
			Throwable cause = eiie.getException ();
			if (cause != null && cause != t) 
			{
				return getWhyOrNull(cause, aLocale);
			}
		}
        else if (t instanceof CommException) 
        {
			// Agent communication and metric errors show a fixed localized message and hide the
			// exception's own text.
			return EcmUIUtil.getResourceString(aLocale,
			                  trackResourceBundleClass.getName(),
                              "COMMEXCEPTION_MSG",
							  null);
		}
        else if (t instanceof MetricGetException)
        {
            return EcmUIUtil.getResourceString(aLocale,
			                  trackResourceBundleClass.getName(),
                              "METRICGETEXCEPTION_MSG",
							  null);
        }     
        else if (t instanceof NoSuchMetricException)
        {

        	return EcmUIUtil.getResourceString(aLocale,
			                  trackResourceBundleClass.getName(),
                              "NOSUCHMETRICEXCEPTION_MSG",
							  null);
        }      
        else if (t instanceof NoSuchTargetException)
        {
            return EcmUIUtil.getResourceString(aLocale,
			                  trackResourceBundleClass.getName(),
                              "NOSUCHTARGETEXCEPTION_MSG",
							  null);
        }
        else
        {
            // Always true at this point for a non-null argument; a null t reaches the final return
            // null.
            if (null != t)
            {
                String msg = t.getMessage();
                if (null != msg && msg.length() > 0)
                    return msg;
                
                return t.toString();
            }
        }
		
		return null;
	}
    
    /**
     * Doubles single quotes for SQL string literals; for example O'Brien becomes O''Brien. With
     * ifLikeClause, %, _ and # get a # prefix, so 50%_a becomes 50#%#_a, which requires the query
     * to declare ESCAPE '#'.
     */
    public static String getStringWithEscapeChars (String sql, boolean ifLikeClause) {

         if (sql == null)
             return null;

         StringBuffer buff = new StringBuffer();
         int index = 0;
         int remaining = sql.length ();

         try {
            while (remaining-- > 0) {
                char character = sql.charAt(index++);
                switch (character)
                {
                case '\'':
                    buff.append("\'\'");
                    break;

                    // in a LIKE clause the wildcards and the escape character
                    // itself are escaped with '#'
                case '%':
                // The escape character is escaped too, so a literal # in the data is not read as
                // an escape.
                case '#':
                case '_':
                    if (!ifLikeClause)
                        buff.append(character);
                    else
                        buff.append ("#" + character);
                    break;

                default:
                    buff.append(character);
                }
            }
         }
         // catch any exception thrown in case bad data is
         // passed in, and then just return the passed in value.
         catch (Exception e)
         {
             return sql;
         }
         return buff.toString ();
    }

    /**
     * Returns data about the target, such as whether the home is clonable
     * and the destination for cloning it.
     * 
     * @param rc render context
     * @param namespaceURI namespace URI
     * @param className local name
     * 
     * @return DataObject containing the target data
     */
    public static DataObject getLinkInfo(RenderingContext rc,
                                      String namespaceURI,
                                      String className)
    {
        BajaContext context = BajaRenderingContext.getBajaContext(rc);
        Page page = BajaRenderingContext.getPage(rc);
        m_locale = context.getLocaleContext().getLocale();
        
        HttpServletRequest request = context.getServletRequest();
        ServletContext servletContext =
                (ServletContext)context.getService(servletContextClass,
                                                   null);
        
        DictionaryData data = new DictionaryData();
        String homeLocation = null;
        String hostName = null;
        boolean isClonable = false;
        
        try
        {
            Connection conn = EcmSessionUtil.getConnection(context);
            homeLocation = page.getProperty("location");
            hostName = page.getProperty("target");
            // Cloning is checked only when the page supplies both the home location and the target
            // host.
            if (homeLocation != null && hostName != null) 
            {
                isClonable = CloneHomeSql.isHomeClonable(conn, homeLocation, hostName);
            }
        }
        catch (Exception oe) {}
        
        // Stored as the text "true" or "false" for the UI to bind to.
        data.put("isClonableHome", new Boolean(isClonable).toString());
        if (isClonable) 
        {
            HashMap props = new HashMap();
            props.put("hostName", hostName);
            props.put("searchType", "HOME_LOCATION");
            props.put("searchValue", homeLocation);
            props.put("init", "srcFirst");
            // The clone link opens the CLONE_HOME page with the search event, preselected to this
            // host and home location.
            data.put("cloneHomeDest",
                     IntegrationManager.getPageURL(servletContext,request,
                                                   "CLONE_HOME",
                                                   props) +
                     "?event=" + "search");
        }        
        return data;
    }
    /**
     * Resolves a class by name once, during static initialisation; a missing class becomes
     * NoClassDefFoundError, so the whole EcmUtil class then fails to load rather than failing
     * later at first use of a bundle.
     */
    static Class classForName(String className){
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
