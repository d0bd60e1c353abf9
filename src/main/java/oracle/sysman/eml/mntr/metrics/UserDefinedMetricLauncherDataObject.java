/*
 * Builds the data for a page that creates, copies, edits or views a user-defined metric on a
 * monitored target, and handles that page's load and OK events. State moves between the methods as
 * servlet request attributes: the render methods store target, type, mode and page,
 * getUserDefinedMetricData reads a stored metric from the target's agent into named attributes,
 * and setData turns those attributes into the DictionaryData the page renders. On OK, handleOk
 * copies the submitted form into the same attribute names, and getErrors validates them. It then
 * either calls registerMetricWithEMD, which builds a CollectionItem and sends it to the agent, or
 * returns the launcher page in an error mode with tip flags that displayErrors turns into
 * messages. Database targets use a SQL statement and database credentials in an "SQLUDM"
 * collection; every other target type uses an OS command and OS credentials in a "UDM" collection.
 */
package oracle.sysman.eml.mntr.metrics;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.DaySchedule;
import oracle.sysman.emSDK.emd.dtd.FixitJob;
import oracle.sysman.emSDK.emd.dtd.InstanceProperty;
import oracle.sysman.emSDK.emd.dtd.IntervalSchedule;
import oracle.sysman.emSDK.emd.dtd.ItemProperty;
import oracle.sysman.emSDK.emd.dtd.KeyColumn;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.MonthSchedule;
import oracle.sysman.emSDK.emd.dtd.Property;
import oracle.sysman.emSDK.emd.dtd.Schedule;
import oracle.sysman.emSDK.emd.dtd.Scheduleable;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.emd.dtd.WeekSchedule;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

public class UserDefinedMetricLauncherDataObject implements Constants 
{

	/**
	 * Defaults used when the form or a stored metric gives no value. Several are also choice
	 * values that later code compares with equals, such as "immediateType" and "intervalType" in
	 * handleOk and setData and "intervalHours" in registerMetricWithEMD, so a changed default must
	 * still match those literals.
	 */
	private static String DEFAULT_METRIC_TYPE = "NUMBER";
	private static String DEFAULT_OPERATOR = "EQ"; // = 
	private static String DEFAULT_OCCURRENCES = "1";
	private static String DEFAULT_SCRIPT_ERROR = "scriptErrorWarning"; // warning
	private static String DEFAULT_REGISTRATION_TYPE = "immediateType";
	private static String DEFAULT_HOURS = "12";
	private static String DEFAULT_MINUTES = "00";
	private static String DEFAULT_AM_PM = "am";
	private static String DEFAULT_FREQUENCY_TYPE = "intervalType";
	private static String DEFAULT_INTERVAL = "1";
	private static String DEFAULT_INTERVAL_UNIT = "intervalHours";
	/**
	 * Flags travel to the page and between methods as the strings "true" and "false", not as
	 * booleans, and are tested with equals against these two constants.
	 */
	private static String TRUE_VALUE = "true";
	private static String FALSE_VALUE = "false";

	/**
	 * Debug calls in this class check isDebugEnabled first, so their message strings are only
	 * built when debug logging is on.
	 */
	private static final Category m_log = 
		Category.getInstance(UserDefinedMetricLauncherDataObject.class);


	/**
	 * onload method
	 * @param context
	 * @param page
	 * @param event
	 * @return result
	 * @throws Throwable
	 */
	public static EventResult doLoad(BajaContext context, Page page,  PageEvent event) throws Throwable 
	{
		EventResult result = null;
		String[] params = null;

		//Make sure that there are Mode and target properties 
		params = new String[] {"mode","target","type" };
		// PageUtil.checkParams looks at the page properties named in params and returns true on an
		// error, leaving the messages in msgData. The "error" page is then shown instead of the
		// launcher, with msgData as its data provider.
		MessageData msgData = new MessageData();
		boolean error = PageUtil.checkParams(page, params, msgData);
		if(error)
		{
			m_log.error( "Error occured in initial message page property validation " );

			Page errorPage = new Page("error");
			UIEventResult errResult = new UIEventResult(errorPage);
			errResult.setDataProvider(msgData.toDataProvider());
			result = errResult;
		}
		else
		{
			if (m_log.isDebugEnabled())
				m_log.debug( "No error occured in initial message page property validation" );
			result = new EventResult(page);
		}

		// Runs for both outcomes above, so the help topic is set even when the error page is
		// returned. The type property is compared with equals, so it has to be present; database
		// targets get the SQL help topic and all other types the general one.
		HttpServletRequest request = context.getServletRequest();  
		String targetType = page.getProperty("type");
		if ( targetType.equals("oracle_database") )
		{
			Help.setHelpTopic(request,"udm_cs_metric_sql");
		}
		else
		{
			Help.setHelpTopic(request,"udm_cs_metric");
		}
		return result;
	}

	/**
	 * get the User defined Metric in Edit, View or Restricted Mode
	 * @param context
	 * @param namespaceURI
	 * @param name
	 * @return
	 */
	public static DataObject getUserDefinedMetricLauncherData(RenderingContext context,
			String namespaceURI, String name) 
	{
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.getUserDefinedMetricLauncherData(): IN" );

		// Render callback for the launcher page. A page whose "restricted" property is "true" only
		// shows an information message built by getRestrictedModeData. Any other page gets the
		// full form from setData for its mode, plus a Cancel link back to the metrics list.
		String targetName = "";
		String targetType = "";
		String mode = "";
		Page page = BajaRenderingContext.getPage( context );
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		DictionaryData data = new DictionaryData();

		String restrictedMode = "";
		String cancelButtonDestination = "";

		targetName = page.getProperty("target");
		targetType = page.getProperty("type");
		mode = page.getProperty("mode");
		restrictedMode = page.getProperty("restricted");

		if (m_log.isDebugEnabled())
		{
			m_log.debug( "targetName="+targetName);
			m_log.debug( "targetType="+targetType);
			m_log.debug( "LAUNCHER MODE IS : "+mode);
		}

		data.put("restricted",restrictedMode);
		// The helpers called below take their inputs from these request attributes rather than
		// from parameters, so the setAttribute calls must come before getRestrictedModeData or
		// setData. "metricName" is not stored here; those helpers read it from the page where they
		// need it.
		data.put("targetType",targetType);
		// Set target name, target type, mode and page in the request for further reference
		request.setAttribute ( "targetName", targetName );
		request.setAttribute ( "targetType", targetType );
		request.setAttribute ( "mode", mode);
		request.setAttribute ("page", page);

		// Information Page for create/delete/edit operation.
		if ( restrictedMode.equals( TRUE_VALUE ) )
		{
			// Only the exact string "true" picks the information path, and "restricted" is
			// compared with equals, so the page must carry that property.
			getRestrictedModeData( bajaContext, page, data );
		} // end if info page
		else
		{
			// Cancel goes back to the metrics list for this target; "required" is handed to the
			// page unchanged.
			cancelButtonDestination = getButtonDestination( bajaContext );
			data.put("cancelButtonDestination", cancelButtonDestination);
			data.put("required","uiOnly");
			setData( bajaContext, data, mode );
		}

		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.getUserDefinedMetricLauncherData(): OUT" );

		return data;
	} // getUserDefinedMetricLauncherData

	/**
	 * method to get the User Defined Metric View Data 
	 * @param context
	 * @param namespaceURI
	 * @param name
	 * @return data
	 */
	public static DataObject getUserDefinedMetricViewerData(RenderingContext context,
			String namespaceURI, String name) 
	{
		if (m_log.isDebugEnabled())
		{
			m_log.debug( "UserDefinedMetricLauncherDataObject.getUserDefinedMetricViewerData(): IN" );
		}

		// Viewer render callback. It fills the same data as the launcher, but with the mode fixed
		// to "view", so setData loads the stored metric from the agent, shows the operator as a
		// symbol and masks both passwords.
		Page page = BajaRenderingContext.getPage( context );
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		DictionaryData data = new DictionaryData();
		String okButtonDestination = "";
		// Retrieve target properties
		String targetName = page.getProperty("target");
		String targetType = page.getProperty("type");
		String metricName = page.getProperty("metric");

		// Set target name, target type, metric name and page in the request for further reference
		request.setAttribute("targetName", targetName);
		// No "mode" attribute is stored here because setData receives "view" as an argument;
		// setData takes the metric name from the page property "metric" through the "page"
		// attribute set just below.
		request.setAttribute("targetType", targetType);
		request.setAttribute("metricName", metricName);
		request.setAttribute("page", page );

		// Put the target type in the data object
		data.put("targetType",targetType);
		setData( bajaContext, data, "view" );
		setPageTitleAndHeader( request, data, metricName, "view" );
		// OK on the viewer returns to the metrics list for this target; getButtonDestination
		// builds that link from the target attributes stored above.
		okButtonDestination = getButtonDestination( bajaContext );
		data.put("okButtonDestination", okButtonDestination);

		if (m_log.isDebugEnabled())
		{
			m_log.debug( "UserDefinedMetricLauncherDataObject.getUserDefinedMetricViewerData(): OUT" );
		}
		return data;
	} // getUserDefinedMetricViewerData



	/**
	 * Get the Restricted Mode Data
	 * @param bajaContext
	 * @param page
	 * @param data
	 */
	public static void getRestrictedModeData( BajaContext bajaContext, Page page, DictionaryData data ) 
	{
		if (m_log.isDebugEnabled())
		{
			m_log.debug( "UserDefinedMetricLauncherDataObject.getRestrictedModeData(): IN" );
		}

		// Reads the attributes stored by getUserDefinedMetricLauncherData; mode must be present
		// because each branch below compares it with equals.
		HttpServletRequest request = bajaContext.getServletRequest();
		String targetName = ( String ) request.getAttribute( "targetName" );
		String targetType = (String ) request.getAttribute( "targetType" );
		String mode = ( String ) request.getAttribute( "mode" );
		// The launcher does not store "metricName", so this is normally null; for every mode
		// except create, the name is then taken from the page property "metric".
		String metricName = ( String ) request.getAttribute( "metricName" );
		ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		String authorizedUser = FALSE_VALUE;
		String statusCode = "";
		String operation = "";
		String message = "";
		String okButtonDestination = "";

		// Get the metric name from page unless in create mode
		if ( ! mode.equals( "create" ) )
		{
			metricName = page.getProperty("metric");
		}
		// Get the authorized flag from page
		authorizedUser = page.getProperty("authorizedUser");
		if (m_log.isDebugEnabled())
		{
			m_log.debug( "authorizedUser = " + authorizedUser);
		}
		// Get the operation using the mode
		if ( mode.equals( "createLike" ) )
		{
			// Maps the mode to a localized operation word used in the confirmation messages.
			// Create and any unlisted mode leave it empty, and the create messages below do not
			// use it.
			operation = mrb.getString( "CREATE_LIKE" );
		} // end if
		else if ( mode.equals( "edit" ) )
		{
			operation = mrb.getString( "EDIT" );
		} // end if
		else if ( mode.equals( "delete" ) )
		{
			operation = mrb.getString( "DELETE" );
		} // end if

		// Prepare messages
		// Get the message for information page from resource bundle
		if ( authorizedUser.equals( FALSE_VALUE ) )
		{
			// authorizedUser is read from the page and compared with equals, so it must be
			// present. "false" gives a privileges message: in create mode it is formatted with the
			// target name only, otherwise with target, operation and metric as {0}, {1} and {2}. A
			// value other than "true" or "false" leaves the message empty.
			if ( mode.equals( "create" ) )
			{
				message = MessageFormat.format( mrb.getString( "PRIVILEGES_CREATE_INFORMATION_MESSAGE" ), new 
						Object[] { targetName } );
			} // end if
			else
			{
				message = MessageFormat.format( mrb.getString( "PRIVILEGES_INFORMATION_MESSAGE_CONFIRM" ), new 
						Object[] { targetName, operation, metricName } );
			} // end else
		} // end if
		// Check the status code if user is authorized
		else if ( authorizedUser.equals( TRUE_VALUE ) )
		{
			// Get the status code from page
			statusCode = page.getProperty( "hostStatus" );
			// For an authorized user a message appears only when hostStatus is "hostDown"; any
			// other status leaves informationMessage empty. hostStatus must be present because it
			// is compared with equals.
			if (m_log.isDebugEnabled())
			{
				m_log.debug( "status code = "+statusCode);
			}
			if ( statusCode.equals( "hostDown" ) )
			{
				if ( mode.equals( "create" ) )
				{
					message = MessageFormat.format( mrb.getString( 
					"HOST_DOWN_CREATE_INFORMATION_MESSAGE" ), new Object[] { targetName } );
				} // end if
				else
				{
					// The argument order differs from the privileges message: operation, metric
					// and target fill {0}, {1} and {2}, so the bundle text must use its
					// placeholders in that order.
					message = MessageFormat.format( mrb.getString(
					"HOST_DOWN_INFORMATION_MESSAGE_CONFIRM" ), new Object[] { operation, metricName, 
							targetName } );
				} // end else
			} // end if

		} // end if message page

		// Put the data in the data object
		data.put( "informationMessage", message );
		// The header uses the title for the mode. A mode such as "delete" matches none of the
		// title branches in setPageTitleAndHeader and gets an empty title.
		setPageTitleAndHeader( request, data, metricName, mode );
		okButtonDestination = getButtonDestination( bajaContext );
		data.put( "okButtonDestination", okButtonDestination );
		if (m_log.isDebugEnabled())
		{	
			m_log.debug( "UserDefinedMetricLauncherDataObject.getRestrictedModeData(): OUT" );
		}
	} //getRestrictedModeData


	/**
	 * Set all the data required for the Launcher Page
	 * @param bajaContext
	 * @param data
	 * @param mode
	 */
	private static void setData( BajaContext bajaContext, DictionaryData data, String mode ) 
	{
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.setData(): IN" );

		// Two paths fill data. Every mode except create mirrors metric attributes from the request
		// into data: for createLike, edit and view they are loaded below by
		// getUserDefinedMetricData, and the error modes expect the attributes handleOk stored
		// before getErrors returned the launcher. Create mode instead fills defaults and asks the
		// agent only for instance properties and its version.
		HttpServletRequest request = bajaContext.getServletRequest();
		String targetName = ( String ) request.getAttribute( "targetName" );
		String targetType = ( String ) request.getAttribute( "targetType" );
		Page page = ( Page ) request.getAttribute( "page" );

		String metricName = ( String ) request.getAttribute( "metricName" );
		String userName;
		String userPassword; 
		String script;
		String scriptArguments; 
		String metricType;
		// instProps comes from the request. In create mode it is replaced by the agent's list when
		// that call succeeds, and getAvailableProperties accepts null.
		Vector instProps = ( Vector ) request.getAttribute( "instProps" );
		String dbUser;
		String dbPassword;
		String operator;
		String warningThreshold;
		boolean hasWarningThreshold;
		String criticalThreshold;  
		boolean hasCriticalThreshold;
		String occurrences;
		String responseAction;
		String scriptError;  
		String version40;
		String registrationType;
		String startDate;
		String startTime;
		String hours;
		String minutes;
		String ampm;
		String frequencyType;
		String intervalValue;
		String intervalUnit;
		String mondayChecked;
		String tuesdayChecked;  
		String wednesdayChecked;
		String thursdayChecked;
		String fridayChecked;
		String saturdayChecked;
		String sundayChecked;
		String daysOfWeek;
		String daysOfMonth;
		ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

		// "disabled" starts false and is switched to true only for edit and editError, where the
		// metric name is locked because handleOk takes it from the page instead of the form.
		data.put("disabled",FALSE_VALUE);

		if ( ! mode.equals( "create" ) )
		{ // edit / create like / view / error modes
			/*
			 * Edit, Create Like or View Mode 
			 */
			if ( mode.equals( "createLike" ) || mode.equals( "edit" ) || mode.equals( "view" ) ) 
			{
				// The metric name comes from the page and is stored on the request first, because
				// getUserDefinedMetricData reads it from there.
				metricName = page.getProperty( "metric" );
				// get user defined metric and set as attributes on request
				request.setAttribute( "metricName", metricName );
				getUserDefinedMetricData( bajaContext );
				if ( mode.equals( "edit" ) )
				{
					// Set Metric Name as disabled
					data.put("disabled",TRUE_VALUE);
				} //end if
			} // edit or create like mode
			/* 
			 * Error Mode : Edit /Create/Create Like
			 */
			if ( mode.equals( "createError" ) || mode.equals( "createLikeError" ) ||
					mode.equals( "editError" ) )
			{
				// set the error messages
				displayErrors( bajaContext, data );

				// editError also locks the name and restores it from the page. createError and
				// createLikeError keep the "metricName" attribute handleOk stored from the form,
				// so the typed name is shown again.
				if (mode.equals( "editError" ) )
				{
					data.put("disabled",TRUE_VALUE);
					metricName = page.getProperty( "metric" );
					request.setAttribute( "metricName", metricName );
				}

			} // End Error Mode : Edit
			// Set metric name in the data object
			if ( ! mode.equals( "createLike" ) )
			{
				// createLike puts no name into data, so a copy starts with an empty name field;
				// getErrors rejects a blank or duplicate name for it.
				data.put("metricName",metricName);
			}
			// Read the metric attributes from the request
			userName = ( String ) request.getAttribute( "userName" );
			// Every value below is cast from a request attribute, and several are later
			// dereferenced: metricType, registrationType, frequencyType and intervalUnit through
			// equals, and the two Boolean flags through booleanValue. Whichever step filled the
			// request must therefore have set all of them.
			userPassword = ( String ) request.getAttribute( "userPassword" ); 
			script = ( String ) request.getAttribute( "script" );
			scriptArguments = ( String ) request.getAttribute( "scriptArguments" ); 
			metricType = ( String ) request.getAttribute( "metricType" );
			dbUser=""; dbPassword="";
			// Database credentials are read only for database targets; other types keep the empty
			// strings set just above.
			if ( targetType.equals( "oracle_database" ) )
			{
				dbUser = ( String ) request.getAttribute( "dbUser" );
				dbPassword = ( String ) request.getAttribute( "dbPassword" ); 
			}
			operator = ( String ) request.getAttribute( "operator" );
			warningThreshold = ( String ) request.getAttribute( "warningThreshold" );
			hasWarningThreshold = ( ( Boolean ) request.getAttribute( "hasWarningThreshold" )
					).booleanValue();
			criticalThreshold = ( String ) request.getAttribute( "criticalThreshold" ); 
			hasCriticalThreshold = ( ( Boolean ) request.getAttribute( "hasCriticalThreshold" )
					).booleanValue();
			occurrences = ( String ) request.getAttribute( "occurrences" );
			responseAction = ( String ) request.getAttribute( "responseAction" ); 
			scriptError = ( String ) request.getAttribute( "scriptError" ); 
			version40 = ( String ) request.getAttribute( "version40" ); 
			registrationType = ( String ) request.getAttribute( "registrationType" );
			startDate = ( String ) request.getAttribute( "startDate" ); 
			startTime = ( String ) request.getAttribute( "startTime" );
			hours = ( String ) request.getAttribute( "hours" ); 
			minutes = ( String ) request.getAttribute( "minutes" ); 
			ampm = ( String ) request.getAttribute( "ampm" );
			frequencyType = ( String ) request.getAttribute( "frequencyType" );
			intervalValue = ( String ) request.getAttribute( "intervalValue" ); 
			intervalUnit = ( String ) request.getAttribute( "intervalUnit" );
			mondayChecked = ( String ) request.getAttribute( "mondayChecked" );
			tuesdayChecked = ( String ) request.getAttribute( "tuesdayChecked" ); 	
			wednesdayChecked = ( String ) request.getAttribute( "wednesdayChecked" );
			thursdayChecked = ( String ) request.getAttribute( "thursdayChecked" ); 
			fridayChecked = ( String ) request.getAttribute( "fridayChecked" );
			saturdayChecked = ( String ) request.getAttribute( "saturdayChecked" ); 
			sundayChecked = ( String ) request.getAttribute( "sundayChecked" ); 
			daysOfWeek = ( String ) request.getAttribute( "daysOfWeek" );
			daysOfMonth = ( String ) request.getAttribute( "daysOfMonth" );

			// Set the current attribute values in the data object
			data.put("script",script);
			data.put("scriptArguments",scriptArguments);
			// Builds the list of variables offered for script arguments from instProps; a null
			// list gives only the common entries.
			getAvailableProperties( data, instProps, mrb );

			if ( mode.equals( "createLike" ) )
			{
				// A copy starts with empty user names; edit, view and the error modes show the
				// stored or submitted names.
				data.put("userName","");
				data.put("dbUser","");
			} // end if create like mode
			else
			{
				// In edit/view/error modes
				data.put("userName",userName);
				data.put("dbUser",dbUser);
			}

			// Stored passwords are never put into data: view shows a fixed mask and every other
			// mode an empty field. A password must therefore be entered again on each save, and
			// getErrors rejects a blank one.
			if ( mode.equals( "view" ) )
			{
				data.put("userPassword","**********");
				data.put("dbPassword","**********");
			}
			else
			{
				data.put("userPassword","");
				data.put("dbPassword","");
			}

			// Retrieve the cache manager
			CacheManager cacheMgr = ( CacheManager ) ((ServiceUtil.getService(bajaContext,
			"oracle.sysman.emSDK.svc.cache.CacheManager"
			)));
			// Retrieve the session
			request.getSession();
			// Only "NUMBER" and "STRING" set the type radio buttons; any other value leaves both
			// flags unset, though the raw type is still passed on below.
			if ( metricType.equals( "NUMBER" ) )
			{
				data.put("valueSelected",TRUE_VALUE);
				data.put("stringSelected",FALSE_VALUE);
			} // end if
			else if ( metricType.equals( "STRING" ) )
			{
				data.put("valueSelected",FALSE_VALUE);
				data.put("stringSelected",TRUE_VALUE);
			} // end else if
			data.put("metricType",metricType);
			
			// Builds the operator choice list with the current operator selected; a null or blank
			// operator selects EQ.
			getOperatorChoices(data, operator);

			if ( mode.equals( "view" ) )
			{
				// View shows a read-only symbol, such as ">=" for "GE"; the other modes keep the
				// code so it matches a choice value.
				data.put("operator",getSymbol( operator ));
			} // end if
			else
			{
				data.put("operator",operator);
			} // end else
			data.put("warningThreshold",warningThreshold);
			data.put("criticalThreshold",criticalThreshold);
			data.put("occurrences",occurrences);
			data.put("responseAction", responseAction);

			// Users without privilege get the response action field grayed; handleOk also discards
			// their submitted response action and keeps the stored one.
			if (LoginUtil.isUserPrivileged(request))
			{
				data.put("grayResponse", FALSE_VALUE);
			} // end if
			else
			{
				data.put("grayResponse", TRUE_VALUE);
			} // end else

			// An absent scriptError parameter reaches here from handleOk as null and is shown as
			// an empty field.
			if ( scriptError == null )
			{
				scriptError = "";
			} // end if
			data.put("scriptError", scriptError);
			data.put("version40",version40);
			// The date hint is the DATE_INPUT_TIP_CUSTOM bundle text formatted with
			// MntrUtil.getStandardNLSDate for this request; create mode below builds the same
			// hint.
			String exampleString =
				MessageFormat.format(srb.getString("DATE_INPUT_TIP_CUSTOM"),
						MntrUtil.getStandardNLSDate(request));
			data.put("dateFormat", exampleString);

			// An immediate registration shows the default hours, minutes and am. A start date
			// shows the stored or submitted date, time and its pieces. Any other registration type
			// sets neither radio button.
			if ( registrationType.equals( "immediateType" ) )
			{
				data.put("registrationType","immediateType");
				data.put("immediateSelected",TRUE_VALUE);
				data.put("startDateSelected",FALSE_VALUE);
				getStartTimeChoices(data, DEFAULT_HOURS, DEFAULT_MINUTES, DEFAULT_AM_PM);

			} // end if immediateType
			else if ( registrationType.equals( "startDateType" ) )
			{
				data.put("registrationType","startDateType");
				data.put("immediateSelected",FALSE_VALUE);
				data.put("startDateSelected",TRUE_VALUE);
				data.put("startDate",startDate);
				data.put("startTime",startTime);
				getStartTimeChoices(data, hours, minutes, ampm);
			} // end else if startDate
			// Exactly one of the three frequency flags is set true for "intervalType",
			// "weeklyType" or "monthlyType"; an unknown value sets none and builds no interval
			// unit list.
			if ( frequencyType.equals( "intervalType" ) )
			{
				data.put("intervalSelected",TRUE_VALUE);
				getIntervalUnitChoices(request, data, intervalUnit);
				data.put("weeklySelected",FALSE_VALUE);
				data.put("monthlySelected",FALSE_VALUE);
				data.put("frequencyType","intervalType");
				data.put("interval",intervalValue);
				data.put("intervalUnit",intervalUnit);
				// "intervalMinutes" lower-cases to a string starting with "i", so the second test
				// is needed for the form value, while the first test matches units that start with
				// "m", such as "Min" written by registerMetricWithEMD. For example, "15" with
				// "Min" gives "15 " plus the MINUTES text; "Hr" or "intervalHours" falls to HOURS.
				if ( intervalUnit.toLowerCase().startsWith( "m" ) || intervalUnit.equals("intervalMinutes") )
				{
					// minutes
					data.put("intervalString",intervalValue + " " + mrb.getString( "MINUTES" ) );
				} // end if
				else
				{
					// hours
					data.put("intervalString",intervalValue + " " + mrb.getString( "HOURS" ));
				} // end else
				if (m_log.isDebugEnabled())
				{
					m_log.debug( "^^^^^^^ interval type ^^^^^" );
				}
			} // end if intervalType
			else if ( frequencyType.equals( "weeklyType" ) )
			{
				data.put("intervalSelected",FALSE_VALUE);
				// The interval unit list is still filled for weekly and monthly schedules, with
				// the default hours unit selected.
				getIntervalUnitChoices(request, data,DEFAULT_INTERVAL_UNIT);
				data.put("weeklySelected",TRUE_VALUE);
				data.put("monthlySelected",FALSE_VALUE);
				data.put("mondayCheckbox",mondayChecked);
				data.put("tuesdayCheckbox",tuesdayChecked);
				data.put("wednesdayCheckbox",wednesdayChecked);
				data.put("thursdayCheckbox",thursdayChecked);
				data.put("fridayCheckbox",fridayChecked);
				data.put("saturdayCheckbox",saturdayChecked);
				data.put("sundayCheckbox",sundayChecked);
				data.put("frequencyType","weeklyType");
				data.put("daysOfWeek",daysOfWeek);
				if (m_log.isDebugEnabled())
				{
					m_log.debug( "^^^^^^^ weekly type ^^^^^" );
				}
			} // end else if weeklyType
			else if ( frequencyType.equals( "monthlyType" ) )
			{
				data.put("frequencyType","monthlyType");
				data.put("intervalSelected",FALSE_VALUE);
				getIntervalUnitChoices(request, data,DEFAULT_INTERVAL_UNIT);
				data.put("weeklySelected",FALSE_VALUE);
				data.put("monthlySelected",TRUE_VALUE);
				data.put("daysOfMonth",daysOfMonth);
				data.put("frequencyType","monthlyType");
				if (m_log.isDebugEnabled())
				{
					m_log.debug( "^^^^^^^ monthly type ^^^^^" );
				}
			} // end else if monthlyType
		} // end else edit / create like / view modes
		else	// Create Mode
		{
			// Create mode: every field starts from the defaults above, with a numeric metric type,
			// operator EQ, one occurrence, warning as the script error level, immediate
			// registration and an interval of one hour.
			data.put("disabled",FALSE_VALUE);
			data.put("valueSelected",TRUE_VALUE);
			data.put("stringSelected",FALSE_VALUE);
			getOperatorChoices(data, DEFAULT_OPERATOR);
			data.put("occurrences",DEFAULT_OCCURRENCES);
			data.put("scriptErrorWarningSelected",TRUE_VALUE);
			data.put("scriptErrorCriticalSelected",FALSE_VALUE);
			if (LoginUtil.isUserPrivileged(request))
			{
				data.put("grayResponse", FALSE_VALUE);
			} // end if
			else
			{
				data.put("grayResponse", TRUE_VALUE);
			} // end else

			// The agent that serves this target is located and asked for the target's instance
			// properties, which feed the argument variable list, and for its version.
			String emd = EMDLocator.locateEMD(bajaContext, targetName, targetType);	
			if (m_log.isDebugEnabled())
			{
				m_log.debug("Using EMD: " + emd);
			}
			EMDClient emdClient = EMDClient.createRemoteEMDClient(emd);
			version40 = FALSE_VALUE;
			// A failed agent call is only logged. Create continues with version40 "false" and
			// instProps as the request held it, so the page still renders.
			try
			{	
				TargetMetadata tm = emdClient.getTargetMetadata(targetType, targetName);
				instProps = tm.getInstanceProperties();
				String version =emdClient.getAgentVersion();
				// Only a version string that begins with "4.0" counts: "4.0.1" sets the flag and
				// "14.0" does not, because indexOf must return 0. version40 decides whether
				// getErrors validates the script error value and whether registerMetricWithEMD
				// stores it.
				if(version.indexOf("4.0") == 0 )
				{
					version40 = TRUE_VALUE;
				}
			} // end try
			catch(Exception exp)
			{
				m_log.error(exp);
			} // end catch

			data.put("version40",version40);

			String exampleString =
				MessageFormat.format(srb.getString("DATE_INPUT_TIP_CUSTOM"),
						MntrUtil.getStandardNLSDate(request));
			data.put("dateFormat", exampleString);
			getAvailableProperties( data, instProps, mrb );
			data.put("immediateSelected",TRUE_VALUE);
			data.put("startDateSelected",FALSE_VALUE);
			getStartTimeChoices(data, DEFAULT_HOURS, DEFAULT_MINUTES, DEFAULT_AM_PM);
			data.put("intervalSelected",TRUE_VALUE);
			getIntervalUnitChoices(request, data, DEFAULT_INTERVAL_UNIT);
			data.put("interval",DEFAULT_INTERVAL);
			data.put("weeklySelected",FALSE_VALUE);
			data.put("monthlySelected",FALSE_VALUE);
		} // end else create mode
		// Title for every mode; in create mode the name is null, but the create title does not use
		// it.
		setPageTitleAndHeader( request, data, metricName, mode );
		if (m_log.isDebugEnabled())
		{
			m_log.debug( "UserDefinedMetricLauncherDataObject.setData(): OUT" );
		}
	} // setData

	/** 
	 * Get the User Defined metric data based on the Metric Name
	 * @param bajaContext
	 */
	private static void getUserDefinedMetricData( BajaContext bajaContext ) 
	{
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.getUserDefinedMetricData(): IN" );  

		// Reads the metric named by the "metricName" attribute from the target's agent and writes
		// its settings back as request attributes for setData and handleOk. Every value starts at
		// a default, so each attribute is set even when the agent call fails or no collection
		// matches.
		HttpServletRequest request = bajaContext.getServletRequest();
		String targetName = (String) request.getAttribute("targetName");
		String targetType = (String) request.getAttribute("targetType");
		Page page = (Page) request.getAttribute( "page" );
		String metricName = (String) request.getAttribute( "metricName" );
		String userName="";
		String userPassword="";
		String dbUser = "";
		String dbPassword = "";
		String script=""; 
		String scriptArguments=""; 
		// These defaults equal the create-mode defaults in setData, so fields that cannot be read
		// show the same values as a new metric.
		String metricType=DEFAULT_METRIC_TYPE;
		Vector instProps=null; 
		String operator = DEFAULT_OPERATOR;
		String warningThreshold=""; 
		boolean hasWarningThreshold = false;
		String criticalThreshold=""; 
		boolean hasCriticalThreshold= false;
		String occurrences = DEFAULT_OCCURRENCES;
		String responseAction="";  
		String scriptError = "";
		String version40 = FALSE_VALUE;
		String registrationType = DEFAULT_REGISTRATION_TYPE;
		String startDate=""; 
		String startTime=""; 
		String hours=DEFAULT_HOURS; 
		String minutes = DEFAULT_MINUTES; 
		String ampm = DEFAULT_AM_PM ;
		String frequencyType= DEFAULT_FREQUENCY_TYPE;
		String intervalValue= DEFAULT_INTERVAL; 
		String intervalUnit= DEFAULT_INTERVAL_UNIT; 
		String mondayChecked=""; 
		String tuesdayChecked="";  
		String wednesdayChecked="";
		String thursdayChecked="";
		String fridayChecked="";
		String saturdayChecked="";
		String sundayChecked="";
		String daysOfWeek = ""; 
		String daysOfMonth = "";
		// Get the user defined metric collection set
		collectionSearch:
		try
		{ // try
			ArrayMap eventParams = new ArrayMap(1);
			eventParams.put("event", "doLoad");
			String emd = EMDLocator.locateEMD(bajaContext, targetName, targetType);
			if (m_log.isDebugEnabled())
			{
				m_log.debug( "Using EMD: " + emd);
			}
			EMDClient emdClient = EMDClient.createRemoteEMDClient(emd);
			// Target metadata is fetched here but used only after a match, for its instance
			// properties.
			TargetMetadata tm = emdClient.getTargetMetadata(targetType, targetName);
			String version =emdClient.getAgentVersion();
			System.out.println("Agent version is "+version);
			// Same "4.0" prefix test as in setData's create path.
			if(version.indexOf("4.0") == 0 )
			{
				version40 = TRUE_VALUE;
			}
			// Scans the active collections for the first item whose name equals the metric name
			// and that holds a collection of the kind for this target type: "SQLUDM" for databases
			// and "UDM" otherwise. isDuplicate uses the same test.
			TargetCollection atc = emdClient.getActiveTargetCollection(targetType, targetName);
			Enumeration coll_enum = atc.getCollections();
			CollectionItem coll_item = null;
			// find the userdefinedmetric set
			while ( coll_enum.hasMoreElements() )
			{ // coll enum
				coll_item = ( CollectionItem )coll_enum.nextElement(); 
				if ( coll_item.getCollName().equals( metricName ) && ( ( targetType.equals( "oracle_database" ) && coll_item.getMetricColl( "SQLUDM" ) != null ) || ( !targetType.equals( "oracle_database" ) && ( coll_item.getMetricColl( "UDM" ) != null )) ) ) 
				{ // if name
					MetricColl mc = null;
					if ( targetType.equals("oracle_database") )
					{
						mc = coll_item.getMetricColl("SQLUDM");
					}
					else
					{
						mc = coll_item.getMetricColl("UDM");
					} 
					// Only "args" and "scriptErrorValue" are checked for null. If any other
					// property read here is missing, the exception is caught below; values
					// assigned before it keep what was read, and the rest keep their defaults.
					metricType = mc.getItemProperty("valuetype").getValue(); 
					if ( targetType.equals("oracle_database") )
					{
						script = mc.getItemProperty("sqlstmt").getValue();
					}
					else
					{
						script = mc.getItemProperty("command").getValue();
					}
					// Arguments are stored as brace-wrapped pairs, the form getErrors builds.
					// Dropping the outer braces and splitting on "}" and "{" gives the pairs,
					// which are joined with single spaces. For example, "{a=1}{b=%scriptsDir%}"
					// becomes "a=1}{b=%scriptsDir%", then the tokens "a=1" and "b=%scriptsDir%",
					// then "a=1 b=%scriptsDir%" once the trailing space is cut.
					if(mc.getItemProperty("args")!=null)
					{
						String tempArgs = mc.getItemProperty("args").getValue();
						tempArgs = tempArgs.substring(1,tempArgs.length()-1);
						StringTokenizer st = new StringTokenizer(tempArgs, "}{");
						while(st.hasMoreElements())
						{
							scriptArguments = scriptArguments+st.nextToken() + " ";
						}
						scriptArguments = scriptArguments.substring(0,scriptArguments.length()-1);
					}
					// OS credentials are stored under "username" and database credentials under
					// "UserName"; both names match what registerMetricWithEMD writes. Passwords
					// use "password" in both cases.
					if ( ! targetType.equals( "oracle_database" ) )
					{
						userName = mc.getItemProperty("username").getValue(); 
						userPassword = mc.getItemProperty("password").getValue(); 	
					}
					if ( targetType.equals( "oracle_database" ) )
					{
						dbUser = mc.getItemProperty("UserName").getValue();
						dbPassword = mc.getItemProperty("password").getValue(); 	
					}
					if ( mc.getItemProperty("scriptErrorValue") != null )
					{
						scriptError = mc.getItemProperty("scriptErrorValue").getValue();  
					}
					// Instance properties are taken only when a matching item is found; otherwise
					// "instProps" is set to null below.
					instProps = tm.getInstanceProperties();
					Vector condVec = mc.getConditions();
					conditionSearch:
					if(condVec != null && condVec.size() > 0)
					{ // condition size
						// Only the first condition is read. Its operator index is turned into a
						// code through Condition.OPERATORS; a missing warning or critical value
						// leaves its flag false and its text empty.
						Condition cond = (Condition)condVec.get(0); 
						operator = Condition.OPERATORS[cond.getOperator()];
						if(cond.getWarning() != null)
						{
							hasWarningThreshold=true;
							warningThreshold = cond.getWarning(); 
						} // end if warning
						if(cond.getCritical() != null)
						{
							hasCriticalThreshold=true;
							criticalThreshold = cond.getCritical();  
						} // end if critical
						occurrences = Integer.toString(cond.getOccurrence());   
						// The response action is the contents of the first fixit property named
						// "command" in any letter case, which matches the "COMMAND" property
						// registerMetricWithEMD writes. The labelled break only leaves the
						// condition block, so the schedule below is still read.
						FixitJob fj = cond.getFixitJob();
						if(fj != null)
						{ 
							Enumeration prop_enum = fj.getProperties(); 
							while(prop_enum.hasMoreElements())
							{
								Property p = (Property)prop_enum.nextElement(); 
								if(p.getName().equalsIgnoreCase("command"))
								{ // if prop.
									responseAction = p.getContents(); 
									break conditionSearch;
								} // end if properties name
							} // end while
						} // end if fixitjob
					} // end conditionSearch
					// The schedule stores its start date as "yyyy-MM-dd" and its time as
					// "HH:mm:ss"; no start date means an immediate registration.
					Schedule sched = coll_item.getSchedule();
					if(sched != null)
					{ //schedule 
						startDate = sched.getStartDateStr();   
						startTime = sched.getStartTimeStr();
						if (startDate == null || startDate.length() == 0)
						{ 
							registrationType = "immediateType";
						}
						else 
						{
							// The stored date is shown in the client's medium date format, the
							// form that getErrors and registerMetricWithEMD parse back. A date
							// that does not parse throws ParseException, which is caught below.
							SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
							SimpleDateFormat timeFormat  = new SimpleDateFormat("HH:mm:ss");

							Date day = dateFormat.parse(startDate);
							DateFormat nlsDF = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(request));
							startDate = nlsDF.format(day);
							Date d = timeFormat.parse(startTime);
							Calendar calendar = new GregorianCalendar();
							calendar.setTime(d);

							// Calendar.HOUR is the 12-hour field and gives "0" for noon and midnight,
							// so that is shown as "12" to match the 1 to 12 hour list built by
							// getStartTimeChoices; minutes also lose their leading zero, e.g.
							// 09:05:00 gives hours "9", minutes "5", ampm "am".
							hours = Integer.toString(calendar.get (Calendar.HOUR) == 0 ? 12 : calendar.get (Calendar.HOUR)) + ""; 
							minutes = Integer.toString((calendar.get(Calendar.MINUTE)))+ "" ;
							// AM_PM is 0 for Calendar.AM. For "14:30:00", HOUR is 2, MINUTE is 30
							// and AM_PM is 1, giving hours "2", minutes "30" and "pm";
							// registerMetricWithEMD turns these back into "14:30:00".
							if((calendar.get(Calendar.AM_PM)) == 0)
								ampm = "am";
							else ampm = "pm";
							registrationType = "startDateType";
						}
						// The schedule kind picks the frequency. An interval keeps its length and
						// stored unit; a weekly schedule sets one flag per day plus its day list
						// text; a monthly schedule sets its day list text. A schedule of none of
						// these kinds leaves the interval defaults.
						Scheduleable freq = sched.getScheduleable(); 
						if(freq instanceof IntervalSchedule)
						{ // interval 
							frequencyType = "intervalType"; 
							intervalValue = Integer.toString(((IntervalSchedule)freq).getTimeLength());
							intervalUnit = ((IntervalSchedule)freq).getTimeUnit();
						} // end if IntervalSchedule i
						else if(freq instanceof WeekSchedule)
						{ // week schedule
							frequencyType = "weeklyType"; 

							// isScheduleOnDay is asked with the Calendar day constants, one call
							// per day, so each checked flag becomes "true" and the rest stay
							// empty.
							if( ((WeekSchedule)freq).isScheduleOnDay(Calendar.MONDAY))
							{ // monday
								mondayChecked = TRUE_VALUE; 
							} // end if monday
							if( ((WeekSchedule)freq).isScheduleOnDay(Calendar.TUESDAY))
							{ // tuesday
								tuesdayChecked = TRUE_VALUE; 
							} // end if tuesday
							if( ((WeekSchedule)freq).isScheduleOnDay(Calendar.WEDNESDAY))
							{ // wednesday
								wednesdayChecked = TRUE_VALUE; 
							} // end if wednesday
							if( ((WeekSchedule)freq).isScheduleOnDay(Calendar.THURSDAY))
							{ // thursday
								thursdayChecked = TRUE_VALUE; 
							} // end if thursday
							if( ((WeekSchedule)freq).isScheduleOnDay(Calendar.FRIDAY))
							{ // friday 
								fridayChecked = TRUE_VALUE;
							} // end if friday
							if( ((WeekSchedule)freq).isScheduleOnDay(Calendar.SATURDAY))
							{ // sat
								saturdayChecked = TRUE_VALUE;
							} // end if  sat
							if( ((WeekSchedule)freq).isScheduleOnDay(Calendar.SUNDAY))
							{ // sunday
								sundayChecked = TRUE_VALUE;
							} // end if sunday
							daysOfWeek = ((WeekSchedule)freq).daysToString();  
						} // end else if WeekSchedule w
						else if(freq instanceof MonthSchedule)
						{ // month schedule
							frequencyType = "monthlyType";
							daysOfMonth = ((MonthSchedule)freq).daysToString(); 	
						} // end if monthschedule
					} // end schedule
					// The label is on the try block, so this break ends the search after the first
					// match and skips the remaining collections.
					break collectionSearch;
				} // end if name
			} // end while	
		} // end try
		catch(Exception e)
		{
			// Any failure, from locating the agent to parsing the schedule, is only logged; the
			// attributes below are still written.
			m_log.error(e);
		}
		// set all the attributes in the request
		request.setAttribute( "userName", userName );
		request.setAttribute( "userPassword", userPassword );
		request.setAttribute( "script", script );
		request.setAttribute( "scriptArguments", scriptArguments );
		request.setAttribute( "metricType", metricType );
		request.setAttribute( "instProps", instProps );
		request.setAttribute( "dbUser", dbUser );
		request.setAttribute( "dbPassword", dbPassword);
		request.setAttribute( "operator", operator );
		request.setAttribute( "warningThreshold", warningThreshold );
		request.setAttribute( "hasWarningThreshold", new Boolean( hasWarningThreshold ) );
		request.setAttribute( "criticalThreshold", criticalThreshold);
		request.setAttribute( "hasCriticalThreshold", new Boolean( hasCriticalThreshold) );
		request.setAttribute( "occurrences", occurrences );
		request.setAttribute( "responseAction", responseAction);
		request.setAttribute( "scriptError", scriptError);
		request.setAttribute( "version40", version40);
		request.setAttribute( "registrationType", registrationType );
		request.setAttribute( "startDate", startDate );
		request.setAttribute( "startTime", startTime );
		request.setAttribute( "hours", hours);
		request.setAttribute( "minutes", minutes);
		request.setAttribute( "ampm", ampm );
		request.setAttribute( "frequencyType", frequencyType );
		request.setAttribute( "intervalValue", intervalValue );
		request.setAttribute( "intervalUnit", intervalUnit);
		request.setAttribute( "mondayChecked", mondayChecked );
		request.setAttribute( "tuesdayChecked", tuesdayChecked );  
		request.setAttribute( "wednesdayChecked", wednesdayChecked );
		request.setAttribute( "thursdayChecked", thursdayChecked );
		request.setAttribute( "fridayChecked", fridayChecked );
		request.setAttribute( "saturdayChecked", saturdayChecked );
		request.setAttribute( "sundayChecked", sundayChecked );
		request.setAttribute( "daysOfWeek", daysOfWeek );
		request.setAttribute( "daysOfMonth", daysOfMonth );
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.getUserDefinedMetricData(): OUT" );
	} //getUserDefinedMetricData

	/**
	 * onclick handler method for the Ok button of the Launcher
	 * @param context
	 * @param page
	 * @param event
	 * @return
	 */
	public static EventResult handleOk( BajaContext context, Page page, PageEvent event ) 
	{
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.handleOk(): IN" );

		// Collects the submitted form into request attributes with the same names
		// getUserDefinedMetricData uses; getErrors then either registers the metric or returns the
		// launcher page in an error mode. Event parameters are null for fields the form did not
		// send.
		EventResult eventResult = null;
		HttpServletRequest request = context.getServletRequest(); 
		String targetName = page.getProperty( "target" );
		String targetType = page.getProperty( "type" );
		String mode = page.getProperty( "mode");

		if (m_log.isDebugEnabled())
		{
			m_log.debug( "handleOk: targetName = "+targetName);
			m_log.debug( "handleOk: targetType = "+targetType);
			m_log.debug( "handleOk: mode = "+mode);
		}
		String metricName = "";
		// In edit modes the name is locked on the page, so it comes from the page property
		// "metric"; every other mode uses the submitted "metricName" field.
		if ( mode.equals( "edit" ) || mode.equals( "editError" ) )
		{
			metricName = page.getProperty( "metric" );
		}
		else
		{
			metricName = event.getParameter( "metricName" );
		}
		// Set appropriate help topic depending upon the target type
		if ( targetType.equals( "oracle_database" ) )
		{
			Help.setHelpTopic( request, "udm_cs_metric_sql" );
		} // end if
		else
		{
			Help.setHelpTopic( request, "udm_cs_metric" );
		}
		String userName = "";
		String userPassword = "";
		String script = "";
		String scriptArguments = "";
		// These defaults survive only where no branch below assigns the field, such as the start
		// date for an immediate registration or the interval for a weekly schedule; fields read
		// with getParameter become null when absent.
		String metricType = DEFAULT_METRIC_TYPE;
		Vector instProps=null; 
		String dbUser = "";
		String dbPassword = "";
		String operator = DEFAULT_OPERATOR;
		String warningThreshold = "";
		boolean hasWarningThreshold = false;
		String criticalThreshold =""; 
		boolean hasCriticalThreshold = false;
		String occurrences = DEFAULT_OCCURRENCES;
		String responseAction ="";  
		String scriptError = "";
		String version40 = FALSE_VALUE;
		String registrationType = DEFAULT_REGISTRATION_TYPE;
		String startDate =""; 
		String startTime =""; 
		String hours = DEFAULT_HOURS; 
		String minutes = DEFAULT_MINUTES; 
		String ampm = DEFAULT_AM_PM;
		String frequencyType = DEFAULT_FREQUENCY_TYPE;
		String intervalValue = DEFAULT_INTERVAL; 
		String intervalUnit = DEFAULT_INTERVAL_UNIT; 
		String mondayChecked =""; 
		String tuesdayChecked="";  
		String wednesdayChecked="";
		String thursdayChecked="";
		String fridayChecked="";
		String saturdayChecked="";
		String sundayChecked="";
		String daysOfWeek = ""; 
		String daysOfMonth = "";
		userName = event.getParameter( "userName" );
		userPassword = event.getParameter( "userPassword" ); 
		script = event.getParameter( "script" ); 
		scriptArguments = event.getParameter( "scriptArguments" );
		metricType = event.getParameter( "selectMetricType" );
		// The target's instance properties are fetched so getErrors can check argument variables.
		// If the call fails, instProps stays null, and getErrors then rejects every
		// percent-wrapped argument value other than %scriptsDir% and %perlBin%.
		try
		{
			String emd = EMDLocator.locateEMD(context, targetName, targetType);
			EMDClient emdClient = EMDClient.createRemoteEMDClient(emd);
			instProps = emdClient.getTargetMetadata(targetType, targetName).getInstanceProperties();
		}
		catch(Exception exp)
		{
			m_log.error(exp);
		}

		// Only database targets read the database credential fields; other types pass empty
		// strings on.
		if ( targetType.equals( "oracle_database" ) )
		{
			dbUser = event.getParameter( "dbUser" );
			dbPassword = event.getParameter( "dbPassword" );
		} // end if
		operator = event.getParameter( "operator" ); 
		warningThreshold = event.getParameter( "warningThreshold" );
		criticalThreshold = event.getParameter( "criticalThreshold" ); 
		occurrences = event.getParameter( "occurrences" ); 
		responseAction = event.getParameter( "responseAction" ); 
		// fall back to the previous response action when the field is absent
		if(responseAction == null)
		{
			responseAction = event.getParameter( "oldResponseAction" ); 
		} 
		// After the two lookups responseAction is never null, so the privileged path can store it
		// directly.
		if(responseAction ==null)
			responseAction = "";
		// the response action can only be changed by privileged users, others keep the stored one
		if (!LoginUtil.isUserPrivileged(request))
		{
			responseAction = "";
			// For a stored metric, the response action is reloaded from the agent.
			// getUserDefinedMetricData overwrites every metric attribute on the request, but all
			// of them are set again from the form below, so only the reloaded responseAction is
			// kept. In create and createError, or with no stored name, an unprivileged user's
			// response action is empty.
			String storedMetricName = page.getProperty( "metric" );
			if ( ( storedMetricName != null ) && ( storedMetricName.length() > 0 ) &&
					! mode.equals( "create" ) && ! mode.equals( "createError" ) )
			{
				request.setAttribute( "targetName", targetName );
				request.setAttribute( "targetType", targetType );
				request.setAttribute( "metricName", storedMetricName );
				getUserDefinedMetricData( context );
				String storedResponseAction = ( String ) request.getAttribute( "responseAction" );
				if ( storedResponseAction != null )
				{
					responseAction = storedResponseAction;
				}
			}
		}
		// scriptError may be null; version40 comes back from the form, and getErrors compares it
		// with equals.
		scriptError  = event.getParameter( "scriptError"); 
		version40 = event.getParameter( "version40"); 

		// A threshold counts only when it is non-blank after trimming, so "  " is treated as
		// absent.
		if ( ( warningThreshold != null ) && ( warningThreshold.trim().length() > 0 ) )
		{
			hasWarningThreshold = true;
		} // end if
		if ( ( criticalThreshold != null ) && ( criticalThreshold.trim().length() > 0 ) )
		{
			hasCriticalThreshold = true;
		} // end if

		// A missing registration choice means immediate. Only a start-date registration reads the
		// date, hours and minutes; startTime stays "" because registerMetricWithEMD builds it from
		// hours, minutes and ampm.
		registrationType = event.getParameter( "selectRegistration" );
		if ( registrationType == null )
		{
			registrationType = "immediateType";
		} // end if
		if ( registrationType.equals( "startDateType" ) )
		{
			startDate = event.getParameter( "startDate" );
			hours = event.getParameter( "hours" );
			minutes = event.getParameter( "minutes" );
		} // end if
		// ampm is read for every registration type, but registerMetricWithEMD uses it only for a
		// start date.
		ampm = event.getParameter( "selectampm" );
		frequencyType = event.getParameter( "selectFrequency" );
		if ( frequencyType == null )
		{
			frequencyType = "intervalType";
		} // end if
		if ( frequencyType.equals( "intervalType" ) )
		{
			intervalValue = event.getParameter( "interval" );
			intervalUnit = event.getParameter( "intervalUnit" );
		} // end if
		else if ( frequencyType.equals( "weeklyType" ) )
		{
			// A checkbox counts as checked when its parameter is present at all, whatever its
			// value. The checked days are joined with commas in Monday-to-Sunday order; Tuesday
			// and Friday, for example, give "TUE,FRI", the text that
			// WeekSchedule.setScheduleOnDays later receives.
			StringBuffer checkedDays = new StringBuffer();
			mondayChecked = event.getParameter( "mondayCheckbox" );
			if ( mondayChecked == null )
			{
				mondayChecked = FALSE_VALUE;
			} // end if
			else
			{
				mondayChecked = TRUE_VALUE;
				checkedDays.append("MON");
			} // end else
			tuesdayChecked = event.getParameter( "tuesdayCheckbox" );
			if ( tuesdayChecked == null )
			{
				tuesdayChecked = FALSE_VALUE;
			} // end if
			else
			{
				tuesdayChecked = TRUE_VALUE;
				// A comma is added only when a day is already in the buffer, so the list never
				// starts with a comma.
				if(checkedDays.length() > 0)
				{
					checkedDays.append(","); 
				}
				checkedDays.append("TUE");
			} // end else
			wednesdayChecked = event.getParameter( "wednesdayCheckbox" );
			if ( wednesdayChecked == null )
			{
				wednesdayChecked = FALSE_VALUE;
			} // end if
			else
			{
				wednesdayChecked = TRUE_VALUE;
				if(checkedDays.length() > 0)
				{
					checkedDays.append(","); // comma as separator.
				}
				checkedDays.append("WED");
			} // end else
			thursdayChecked = event.getParameter( "thursdayCheckbox" );
			if ( thursdayChecked == null )
			{
				thursdayChecked = FALSE_VALUE;
			} // end if
			else
			{
				thursdayChecked = TRUE_VALUE;
				if(checkedDays.length() > 0)
				{
					checkedDays.append(",");
				} 
				checkedDays.append("THU");
			}
			fridayChecked = event.getParameter( "fridayCheckbox" );
			if ( fridayChecked== null )
			{
				fridayChecked = FALSE_VALUE;
			} // end if
			else
			{
				fridayChecked = TRUE_VALUE;
				if(checkedDays.length() > 0)
				{
					checkedDays.append(","); 
				}
				checkedDays.append("FRI");
			} // end else

			saturdayChecked = event.getParameter("saturdayCheckbox");
			if ( saturdayChecked== null )
			{
				saturdayChecked = FALSE_VALUE;
			} // end if
			else
			{
				saturdayChecked = TRUE_VALUE;
				if(checkedDays.length() > 0)
				{
					checkedDays.append(","); 
				}
				checkedDays.append("SAT");
			} // end else
			sundayChecked = event.getParameter("sundayCheckbox");
			if ( sundayChecked== null )
			{
				sundayChecked = FALSE_VALUE;
			} // end if
			else
			{
				sundayChecked = TRUE_VALUE;
				if(checkedDays.length() > 0)
				{
					checkedDays.append(","); 
				}
				checkedDays.append("SUN");
			} // end else
			daysOfWeek = checkedDays.toString();
		} // end else if
		else if ( frequencyType.equals( "monthlyType" ) )
		{
			// Monthly days are passed on as typed; getErrors only checks that the text is
			// non-blank.
			daysOfMonth = event.getParameter( "daysOfMonth" );
		}

		// Every field is stored under its attribute name, because getErrors and
		// registerMetricWithEMD read them back from the request rather than taking parameters.
		request.setAttribute( "targetName", targetName);
		request.setAttribute( "targetType", targetType );
		request.setAttribute( "metricName", metricName);
		request.setAttribute( "mode", mode );
		request.setAttribute( "userName", userName );
		request.setAttribute( "userPassword", userPassword );
		request.setAttribute( "script", script );
		request.setAttribute( "scriptArguments", scriptArguments );
		request.setAttribute( "metricType", metricType );
		request.setAttribute( "instProps", instProps ); 
		request.setAttribute( "dbUser", dbUser );
		request.setAttribute( "dbPassword", dbPassword );
		request.setAttribute( "operator", operator );
		request.setAttribute( "warningThreshold", warningThreshold);
		request.setAttribute( "hasWarningThreshold", new Boolean( hasWarningThreshold ) );
		request.setAttribute( "criticalThreshold", criticalThreshold);  
		request.setAttribute( "hasCriticalThreshold", new Boolean( hasCriticalThreshold) );
		request.setAttribute( "occurrences", occurrences );
		request.setAttribute( "responseAction", responseAction);
		request.setAttribute( "scriptError", scriptError);
		request.setAttribute( "version40", version40);
		request.setAttribute( "registrationType", registrationType );
		request.setAttribute( "startDate", startDate );
		request.setAttribute( "startTime", startTime );
		request.setAttribute( "hours", hours);
		request.setAttribute( "minutes", minutes);
		request.setAttribute( "ampm", ampm );
		request.setAttribute( "frequencyType", frequencyType );
		request.setAttribute( "intervalValue", intervalValue );
		request.setAttribute( "intervalUnit", intervalUnit);
		request.setAttribute( "mondayChecked", mondayChecked );
		request.setAttribute( "tuesdayChecked", tuesdayChecked );  
		request.setAttribute( "wednesdayChecked", wednesdayChecked);
		request.setAttribute( "thursdayChecked", thursdayChecked );
		request.setAttribute( "fridayChecked", fridayChecked );
		request.setAttribute( "saturdayChecked", saturdayChecked );
		request.setAttribute( "sundayChecked", sundayChecked );
		request.setAttribute( "daysOfWeek", daysOfWeek );
		request.setAttribute( "daysOfMonth", daysOfMonth );
		// getErrors decides between registration and redisplay and returns the page to show.
		eventResult = getErrors( context );
		
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.handleOk(): OUT" );
		return eventResult;
	} // handleOk

	/**
	 * get the errors
	 * @param bajaContext
	 * @return
	 */
	private static EventResult getErrors( BajaContext bajaContext ) 
	{
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.getErrors(): IN" );

		// Each check below sets a flag. Registration runs only when every flag is clear and every
		// required field for the target type, registration and frequency is non-blank. Otherwise
		// the launcher page is returned in an error mode, with each problem marked by a
		// Boolean.TRUE request attribute whose name is one of the keys displayErrors lists.
		HttpServletRequest request = bajaContext.getServletRequest();
		String targetName = ( String ) request.getAttribute( "targetName" );
		String targetType = ( String ) request.getAttribute( "targetType" );
		Page page = ( Page ) request.getAttribute( "page" );
		String metricName = (String) request.getAttribute( "metricName" );
		String mode = ( String ) request.getAttribute( "mode" );
		String userName = ( String ) request.getAttribute( "userName" );
		String userPassword = ( String ) request.getAttribute( "userPassword" ); 
		String script = ( String ) request.getAttribute( "script" );
		String scriptArguments = ( String ) request.getAttribute( "scriptArguments" ); 
		String metricType = ( String ) request.getAttribute( "metricType" );
		Vector instProps  = ( Vector ) request.getAttribute( "instProps" );   
		String dbUser = "";
		String dbPassword = "";

		if ( targetType.equals( "oracle_database" ) )
		{
			dbUser = ( String ) request.getAttribute( "dbUser" );
			dbPassword = ( String ) request.getAttribute( "dbPassword" ); 
		}
		String operator = ( String ) request.getAttribute( "operator" );
		String warningThreshold = ( String ) request.getAttribute( "warningThreshold" );
		boolean hasWarningThreshold = ( ( Boolean ) request.getAttribute( "hasWarningThreshold" )
				).booleanValue();
		String criticalThreshold = ( String ) request.getAttribute( "criticalThreshold" ); 
		boolean hasCriticalThreshold = ( ( Boolean ) request.getAttribute( "hasCriticalThreshold" )
				).booleanValue();
		String occurrences = ( String ) request.getAttribute( "occurrences" ); 
		String responseAction = ( String ) request.getAttribute( "responseAction" ); 
		String scriptError = ( String ) request.getAttribute( "scriptError" );  
		String version40 = ( String ) request.getAttribute( "version40" );  
		String registrationType = ( String ) request.getAttribute( "registrationType" );
		String startDate = ( String ) request.getAttribute( "startDate" );
		String startTime = ( String ) request.getAttribute( "startTime" ); 
		String hours = ( String ) request.getAttribute( "hours" );
		String minutes = ( String ) request.getAttribute( "minutes" );
		String ampm = ( String ) request.getAttribute( "ampm" );
		String frequencyType = ( String ) request.getAttribute( "frequencyType" );
		String intervalValue = ( String ) request.getAttribute( "intervalValue" ); 
		String intervalUnit = ( String ) request.getAttribute( "intervalUnit" );
		String mondayChecked = ( String ) request.getAttribute( "mondayChecked" ); 
		String tuesdayChecked = ( String ) request.getAttribute( "tuesdayChecked" );  
		String wednesdayChecked = ( String ) request.getAttribute( "wednesdayChecked" );
		String thursdayChecked = ( String ) request.getAttribute( "thursdayChecked" ); 
		String fridayChecked = ( String ) request.getAttribute( "fridayChecked" );
		String saturdayChecked = ( String ) request.getAttribute( "saturdayChecked" ); 
		String sundayChecked = ( String ) request.getAttribute( "sundayChecked" );
		String daysOfWeek = ( String ) request.getAttribute( "daysOfWeek" );
		String daysOfMonth = ( String ) request.getAttribute( "daysOfMonth" );
		Page newPage = null;
		boolean weekDaysSelected = false;
		boolean duplicateMetricName = false;
		boolean operatorMismatch = false;
		boolean badOccurrence = false;
		boolean argumentError = false;
		String badArgument = "";
		boolean formatError = false;
		boolean noThresholds = false;
		boolean badScriptError = false;
		double warnVal = 0;
		double critVal = 0;
		boolean warnValid = false;
		boolean critValid = false;
		boolean shortInterval = false;
		boolean badInterval = false;
		boolean badStartDate = false;


		// Day flags are "true" or "false" for a weekly schedule and "" otherwise, never null; the
		// result matters only for weekly schedules.
		if ( mondayChecked.equals( TRUE_VALUE ) || tuesdayChecked.equals( TRUE_VALUE ) || 
				wednesdayChecked.equals( TRUE_VALUE ) || thursdayChecked.equals( TRUE_VALUE ) || 
				fridayChecked.equals( TRUE_VALUE ) || saturdayChecked.equals( TRUE_VALUE ) ||
				sundayChecked.equals( TRUE_VALUE ) )
		{
			weekDaysSelected = true;
		}
		
		// Edit modes keep the existing metric name, so only the other modes check for duplicates
		if ( ! mode.equals( "edit" ) && !mode.equals( "editError" ) && isDuplicate( bajaContext, metricName ) )
		{
			duplicateMetricName = true;
		}

		
		// With no threshold at all, the operator, threshold-value and occurrences checks are
		// skipped; registration still fails because noThresholds is set.
		if ( ( !hasWarningThreshold ) && ( !hasCriticalThreshold ) )
		{
			noThresholds = true;
		}
		else { // threshold exist

			// threshold type must correspond to operator string/numeric
			// operator of CONTAINS or MATCH means string type, otherwise numeric type
			if ( operator.equals( "CONTAINS" ) || operator.equals( "MATCH" ) )
			{
				// Operators CONTAINS and MATCH need a STRING metric, and all others need NUMBER.
				// For example, GT with STRING or MATCH with NUMBER sets operatorMismatch.
				if ( metricType.equals( "NUMBER" ) )
				{
					operatorMismatch = true;
				}
			} // end if
			else
			{  
				if ( metricType.equals( "STRING" ) )
				{ 
					operatorMismatch = true;
				}
			}
			// get threshold values
			if ( hasWarningThreshold && metricType.equals( "NUMBER" ) )
			{
				// Numeric thresholds must parse as doubles. A value such as "high" sets
				// operatorMismatch rather than a flag of its own, so it shows the same threshold
				// tip. warnVal and critVal are kept for the script error check below.
				try
				{
					warnVal = Double.parseDouble(warningThreshold);
					warnValid = true;
				}
				catch ( Exception e) 
				{
					operatorMismatch = true;
				}
			}

			if ( hasCriticalThreshold && metricType.equals( "NUMBER" ) )
			{
				try
				{
					critVal = Double.parseDouble(criticalThreshold);
					critValid = true;
				}
				catch ( Exception e) 
				{
					operatorMismatch = true;
				}
			}

			// Occurrences must parse as an int of at least 1: "3" passes, while "0", "-1", "1.5"
			// and null fail.
			try
			{
				int num = Integer.parseInt(occurrences);

				if ( num < 1 )
				{
					badOccurrence = true;
				}
			}
			catch ( Exception e )
			{
				badOccurrence = true;
			}

		}


		// Script arguments are whitespace-separated name=value pairs, rewritten into brace-wrapped
		// pairs on success. For example, "a=1 dir=%scriptsDir%" becomes "{a=1}{dir=%scriptsDir%}",
		// the form getUserDefinedMetricData unwraps. The first bad pair stops the scan.
		if( (scriptArguments != null) && (scriptArguments.length() > 0))
		{ 
			// validate the name=value pairs of the script arguments
			String newArgs = "";
			StringTokenizer st = new StringTokenizer(scriptArguments);
			while(st.hasMoreTokens())
			{
				String nvPair = st.nextToken();
				// should have name=value format
				int eqIndex = nvPair.indexOf('=');
				// if there is no = or = is at ends, then format is incorrect
				if((eqIndex == -1) ||
						(eqIndex == 0) ||
						(eqIndex == (nvPair.length() - 1)))
				{
					formatError = true;
					break;
				}
				// A token with no "=", or with "=" first or last, was rejected above. Only the
				// first "=" splits, so "a=b=c" gives name "a" and value "b=c".
				String name = nvPair.substring(0, eqIndex).trim();
				String value = nvPair.substring(eqIndex + 1).trim();

				if((name.length() == 0) ||
						(value.length() == 0))
				{
					// name or value string is empty.
					formatError = true;
					break;
				}
				// A value wrapped in percent signs is a variable. %scriptsDir% and %perlBin% are
				// always accepted; any other must equal "%" plus the name of one of the target's
				// instance properties. Plain values are accepted as they are.
				if((!value.equals("%scriptsDir%")) && (!value.equals("%perlBin%")) && 
						(value.startsWith("%") && value.endsWith("%")))
				{
					// only inst props allowed
					if(instProps != null)
					{
						// look for inst prop value
						boolean propFound = false;
						DictionaryData entry;
						Enumeration e = instProps.elements();
						while(e.hasMoreElements())
						{
							entry = new DictionaryData();
							InstanceProperty ip= (InstanceProperty)e.nextElement(); 
							// The wrapped value, percent signs included, is compared with the
							// property name wrapped the same way.
							if(value.equals("%" + ip.getName() + "%"))
							{
								newArgs = newArgs + "{" + name + "=" + value + "}";
								propFound = true;
								break;
							}
						}
						// A found property has already been appended, so continue skips the append
						// at the bottom of the loop.
						if(propFound)
							continue;
						else
						{
							// invalid inst prop
							badArgument = value;
							argumentError = true;
							break;
						}
					}
					else
					{
						// no inst props
						badArgument = value;
						argumentError = true;
						break;
					}
				}
				// plain value or common variable
				newArgs = newArgs + "{" + name + "=" + value + "}";    
			} // while

			// The rewritten text replaces scriptArguments only when no error was found; on error
			// the request keeps the text as typed, so the form can show it again.
			if((argumentError == false) &&
					(formatError == false)) 
			{
				scriptArguments =  newArgs;
			}
		}

		// Script error checks apply only to agents whose version starts with "4.0". With no
		// threshold or a type mismatch, the value's content is not checked, but the blank test at
		// the end of this block still applies.
		if ( version40.equals( TRUE_VALUE ) )
		{ // version40
			// scriptError should follow threshold schema
			if ( noThresholds || operatorMismatch )
			{
				// thresholds not required, set script error to be valid
				badScriptError = false;
			} // end if
			else
			{
				if ( (scriptError != null) && (scriptError.length() > 0)  && 
						(!badScriptError))
				{
					if ( metricType.equals( "NUMBER" ) )
					{
						try
						{

							// A numeric script error value must trip the condition: it is compared
							// with the critical threshold first and then the warning one, under
							// the chosen operator. With GT, critical 90 and warning 80, the values
							// 95 and 85 pass and 70 fails; a value that does not parse fails.
							double errVal = Double.parseDouble(scriptError);

							// use critical, if exists
							if ( operator.equals( "EQ" ) )
							{
								// EQ needs the value to equal a valid threshold exactly; for
								// example, 90 passes with critical 90, and 80 passes through the
								// warning.
								if ( critValid && ( critVal == errVal ) )
								{
									badScriptError = false;
								}
								else if ( warnValid && ( warnVal == errVal ) )
								{
									badScriptError = false;
								}
								else
								{
									badScriptError = true;
								}

							}
							else if ( operator.equals( "GT" ) )
							{

								if ( critValid && ( errVal > critVal ) )
								{
									badScriptError = false;
								}
								else if ( warnValid && ( errVal > warnVal ) )
								{
									badScriptError = false;
								}
								else
								{
									badScriptError = true;
								}
							}
							else if ( operator.equals( "LT" ) )
							{
								if ( critValid && ( errVal < critVal ) )
								{
									badScriptError = false;
								}
								else if ( warnValid && ( errVal < warnVal ) )
								{
									badScriptError = false;
								}
								else
								{
									badScriptError = true;
								}
							}
							else if ( operator.equals( "GE" ) )
							{
								if ( critValid && ( errVal >= critVal ) )
								{
									badScriptError = false;
								}
								else if ( warnValid && ( errVal >= warnVal ) )
								{
									badScriptError = false;
								}
								else
								{
									badScriptError = true;
								}
							}
							else if ( operator.equals( "LE" ) )
							{
								if ( critValid && ( errVal <= critVal ) )
								{
									badScriptError = false;
								}
								else if ( warnValid && ( errVal <= warnVal ) )
								{
									badScriptError = false;
								}
								else
								{
									badScriptError = true;
								}
							}
							else
							{
								// An operator outside the five numeric codes fails here.
								badScriptError = true;
							}

						}
						catch (Exception e )
						{
							badScriptError = true;
						}
					}
					else if ( metricType.equals( "STRING" ) )
					{ // string error
						String errVal = scriptError;
						// For a STRING metric, CONTAINS needs the error value to contain a
						// threshold's text and MATCH needs it to equal that text. With CONTAINS
						// and critical "ERR", "ERR42" passes, and "OK" fails unless it contains
						// the warning text.
						if ( operator.equals( "CONTAINS" ) )
						{
							if ( hasCriticalThreshold && ( errVal.indexOf( criticalThreshold ) >= 0 ) )
							{
								badScriptError = false;
							}
							else if ( hasWarningThreshold && ( errVal.indexOf( warningThreshold ) >= 0 ) )
							{
								badScriptError = false;
							}
							else
							{
								badScriptError = true;
							}
						}
						else if ( operator.equals( "MATCH" ) )
						{
							if ( hasCriticalThreshold && ( errVal.equals( criticalThreshold ) ) )
							{
								badScriptError = false;
							}
							else if ( hasWarningThreshold && ( errVal.equals( warningThreshold ) ) )
							{
								badScriptError = false;
							}
							else
							{
								badScriptError = true;
							}
						}
						else
						{
							badScriptError = true;
						}
					} // string error
				} // scriptError should follow schema
			}


			// On a 4.0 agent a blank or missing script error value is an error, even when no
			// threshold is set.
			if ( ( scriptError == null )  || ( scriptError.equals( "" ) ) )
			{
				badScriptError = true;
			}


		}
		// check interval
		if(  (frequencyType.equals("intervalType")) && 
				(intervalValue != null))
		{
			// A null interval skips this parse, and the required-field test below reports it
			// instead. Only interval frequencies are checked.
			try
			{
				int intervalValueInt = Integer.parseInt(intervalValue);

				// Minute intervals below 5 are refused; a non-numeric value is refused for
				// any unit.
				if((intervalUnit.equals("intervalMinutes")) && (intervalValueInt < 5))
				{
					shortInterval = true;
				}
			}
			catch(Exception e)
			{ 
				badInterval = true;
			}     
		}
		// check start date
		if ( registrationType.equals( "startDateType" ) && ( startDate != null ) && ( startDate.trim().length() != 0 ) )
		{
			// Only a non-blank start date is parsed, in the client's medium date format; a blank
			// one is caught by the required-field test. registerMetricWithEMD parses it the same
			// way.
			try
			{
				DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(request)).parse(startDate);
			}
			catch(ParseException pe)
			{
				badStartDate = true;
			}
		}


		// Each "(X || Y && Z)" group reads as X or (Y and Z). OS user and password are required
		// unless the target is a database, and the database user and password only for a database.
		// The script is required always, a start date only for start-date registration, an
		// interval value only for interval frequency, a checked day only for weekly, and day text
		// only for monthly.
		if ( ( !duplicateMetricName ) && ( !operatorMismatch ) && (!badOccurrence) && 
				(!formatError) && (!argumentError) && (!noThresholds) && (!badScriptError) && 
				(!shortInterval) && (!badInterval) && (!badStartDate) &&
				( metricName != null ) && ( metricName.trim().length() != 0 ) &&
				( ( targetType.equals( "oracle_database" ) ) || ( userName != null ) &&
						( userName.trim().length() != 0 ) ) && ( ( targetType.equals( "oracle_database" ) ) ||
								( userPassword != null ) && ( userPassword.trim().length() != 0 ) ) &&
								( ( ! targetType.equals( "oracle_database" ) ) || ( dbUser != null ) && ( dbUser.trim().length() != 0 ) ) &&
								( ( ! targetType.equals( "oracle_database" ) ) || ( dbPassword != null ) && ( dbPassword.trim().length() != 0
										) ) && ( script != null ) && ( script.trim().length() != 0 ) &&
				( ( ! registrationType.equals( "startDateType" ) ) || ( startDate != null ) &&
					( startDate.trim().length() != 0 ) ) && ( ( !frequencyType.equals( "intervalType" ) ) ||
							( intervalValue != null ) && ( intervalValue.trim().length() != 0 ) ) && ( ( ! frequencyType.equals(
									"weeklyType" ) ) || weekDaysSelected ) && ( ( ! frequencyType.equals( "monthlyType" ) ) || 
									( daysOfMonth != null ) && ( daysOfMonth.trim().length() != 0 ) ) ) 
		{
			// The brace-wrapped arguments are stored before registering, because
			// registerMetricWithEMD reads them from the request.
			request.setAttribute("scriptArguments",scriptArguments);
			newPage = registerMetricWithEMD(bajaContext);
		}
		else
		{ // registration errors

			// The launcher is shown again with the submitted target and type; setData then reads
			// the form values from the request attributes that handleOk set.
			newPage = new Page( "monitoring/userDefinedMetricLauncher" );
			newPage.setProperty("restricted", FALSE_VALUE);
			newPage.setProperty("target", targetName);
			newPage.setProperty("type", targetType);

			// Error modes map as create to createError, createLike to createLikeError and edit to
			// editError; an error mode keeps its own mode. Only the edit modes carry the metric
			// name as a page property, which setData reads for them.
			if ( mode.equals( "create" ) )
			{
				newPage.setProperty("mode", "createError");
			} // end if
			else if ( mode.equals( "createLike" ) )
			{
				newPage.setProperty("mode", "createLikeError");
			} // end else
			else	
			{ // edit 
				if ( mode.equals( "edit" ) ) 
				{
					newPage.setProperty("mode", "editError");
					newPage.setProperty("metric", metricName);
				} 
				else
				{
					newPage.setProperty("mode", mode);
					if ( mode.equals( "editError" ) ) 
					{
						newPage.setProperty("metric", metricName);
					} 

				}		
			} // end else edit

			// A duplicate name takes priority over the blank-name tip, so at most one name tip is
			// set.
			if ( duplicateMetricName )
			{
				request.setAttribute("enterNonDuplicateMetricNameTip",Boolean.TRUE);
			} // end if
			else if ( ( metricName == null ) || ( metricName.trim().length() == 0 ) ) 
			{
				request.setAttribute("enterMetricNameTip",Boolean.TRUE);
			} // end else if
			// Only the credential pair for the target's type is checked, matching the
			// required-field test above.
			if ( ( targetType.equals( "oracle_database" ) == false ) )
			{ // osUserName & Password check
				if ( ( userName == null ) || ( userName.trim().length() == 0 ) ) 
				{
					request.setAttribute("enterUserNameTip",Boolean.TRUE);
				} // end if
				if ( ( userPassword == null ) || ( userPassword.trim().length() == 0 ) ) 
				{
					request.setAttribute("enterUserPasswordTip",Boolean.TRUE);
				} // end if
			} // end if
			else if ( targetType.equals( "oracle_database" ) == true )
			{
				if ( ( dbUser == null ) || ( dbUser.trim().length() == 0 ) ) 
				{
					request.setAttribute("enterDbUserNameTip",Boolean.TRUE);
				} // end if
				if ( ( dbPassword == null ) || ( dbPassword.trim().length() == 0 ) ) 
				{
					request.setAttribute("enterDbPasswordTip",Boolean.TRUE);
				} // end if
			}
			if ( ( script == null ) || ( script.trim().length() == 0 ) ) 
			{
				request.setAttribute("enterScriptTip",Boolean.TRUE);
			} // end if
			if ( registrationType.equals( "startDateType" ) ) 
			{
				if ( ( startDate == null ) || ( startDate.trim().length() == 0 ) || badStartDate ) 
				{
					request.setAttribute("enterStartDateTip",Boolean.TRUE);
				} // end inner if
			} // end outer if
			if ( frequencyType.equals( "intervalType" ) ) 
			{
				if ( ( intervalValue == null ) || ( intervalValue.trim().length() == 0 ) || badInterval ) 
				{
					request.setAttribute("enterIntervalTip",Boolean.TRUE);
				} // end if
			} // end else if
			if ( ! weekDaysSelected && frequencyType.equals( "weeklyType" ) ) 
			{
				request.setAttribute("checkWeekDaysTip",Boolean.TRUE);
			} // end if
			if ( frequencyType.equals( "monthlyType" ) ) 
			{
				if ( ( daysOfMonth == null ) || ( daysOfMonth.trim().length() == 0 ) ) 
				{
					request.setAttribute("enterDaysOfMonthTip",Boolean.TRUE);
				} // end if
			} // end else if

			if(noThresholds)
			{
				request.setAttribute("enterThresholdTipProperty", Boolean.TRUE);
			}
			if(operatorMismatch)
			{
				request.setAttribute("enterThresholdInfoTip", Boolean.TRUE);
			}
			// Only one argument tip is set, because the scan stops at the first bad pair;
			// badArgument carries the rejected value into displayErrors.
			if(formatError == true)
			{
				request.setAttribute("enterFormatTip", Boolean.TRUE);
			}
			else if(argumentError == true)
			{
				request.setAttribute("badArgument", badArgument);
				request.setAttribute("enterArgTipProperty", Boolean.TRUE);
			}
			if(badOccurrence == true)
			{
				request.setAttribute("enterOccurrencesTipProperty", Boolean.TRUE);
			}
			if(badScriptError == true)
			{
				request.setAttribute("enterScriptErrorTipProperty", Boolean.TRUE);
			}
			if(shortInterval == true)
			{
				request.setAttribute("enterLongerIntervalTip", Boolean.TRUE);
			}
		} // end else registration errors
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.getErrors(): OUT" );
		// Success returns the redirect page from registerMetricWithEMD; errors return the launcher
		// page directly.
		return new EventResult( newPage );
	} // getErrors


	/**
	 * Create/edit the user defined metric
	 * @param bajaContext
	 * @return
	 */    
	private static Page registerMetricWithEMD( BajaContext bajaContext )
	{
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.registerMetricWithEMD(): IN" );

		EMDClient emdClient = null;
		CollectionItem collectionItem = null;
		MetricColl metricCollection = null;
		ItemProperty itemProperty = null;
		Scheduleable scheduleable = null;
		Schedule schedule = null;
		Condition condition = null; 
		Exception exception = null;
		CommException commException = null;
		Page newPage = null;
		boolean metricCollectionAdded = false; 
		// Builds a CollectionItem from the request attributes getErrors checked and sends it to
		// the target's agent with setCollectionItem; the same call is made for create, copy and
		// edit. Whatever the outcome, it redirects to the metrics list, and failures are only
		// logged.
		HttpServletRequest request = bajaContext.getServletRequest();
		String targetName = ( String ) request.getAttribute( "targetName" );
		String targetType = ( String ) request.getAttribute( "targetType" );
		String metricName = ( String ) request.getAttribute( "metricName" );
		String mode = ( String ) request.getAttribute( "mode" );
		String userName = ( String ) request.getAttribute( "userName" );
		String userPassword = ( String ) request.getAttribute( "userPassword" ); 
		String script = ( String ) request.getAttribute( "script" );
		String scriptArguments = ( String ) request.getAttribute( "scriptArguments" ); 
		String metricType = ( String ) request.getAttribute( "metricType" );
		Vector instProps  = ( Vector ) request.getAttribute( "instProps" );   
		String dbUser = "";
		String dbPassword = "";

		if ( targetType.equals( "oracle_database" ) )
		{
			dbUser = ( String ) request.getAttribute( "dbUser" );
			dbPassword = ( String ) request.getAttribute( "dbPassword" ); 
		}
		String operator = ( String ) request.getAttribute( "operator" );
		String warningThreshold = ( String ) request.getAttribute( "warningThreshold" );
		boolean hasWarningThreshold = ( ( Boolean ) request.getAttribute( "hasWarningThreshold" )
				).booleanValue();
		String criticalThreshold = ( String ) request.getAttribute( "criticalThreshold" ); 
		boolean hasCriticalThreshold = ( ( Boolean ) request.getAttribute( "hasCriticalThreshold" )
				).booleanValue();
		String occurrences = ( String ) request.getAttribute( "occurrences" ); 
		String responseAction = ( String ) request.getAttribute( "responseAction" ); 
		String scriptError = ( String ) request.getAttribute( "scriptError" );  
		String version40 = ( String ) request.getAttribute( "version40" );  
		String registrationType = ( String ) request.getAttribute( "registrationType" );
		String startDate = ( String ) request.getAttribute( "startDate" );
		String startTime = ( String ) request.getAttribute( "startTime" ); 
		String hours = ( String ) request.getAttribute( "hours" );
		String minutes = ( String ) request.getAttribute( "minutes" );
		String ampm = ( String ) request.getAttribute( "ampm" );
		String frequencyType = ( String ) request.getAttribute( "frequencyType" );
		String intervalValue = ( String ) request.getAttribute( "intervalValue" ); 
		String intervalUnit = ( String ) request.getAttribute( "intervalUnit" );
		String mondayChecked = ( String ) request.getAttribute( "mondayChecked" ); 
		String tuesdayChecked = ( String ) request.getAttribute( "tuesdayChecked" );  
		String wednesdayChecked = ( String ) request.getAttribute( "wednesdayChecked" );
		String thursdayChecked = ( String ) request.getAttribute( "thursdayChecked" ); 
		String fridayChecked = ( String ) request.getAttribute( "fridayChecked" );
		String saturdayChecked = ( String ) request.getAttribute( "saturdayChecked" ); 
		String sundayChecked = ( String ) request.getAttribute( "sundayChecked" );
		String daysOfWeek = ( String ) request.getAttribute( "daysOfWeek" );
		String daysOfMonth = ( String ) request.getAttribute( "daysOfMonth" );
		String emd;

		// handleOk stores "immediateType" when no choice was sent, so on the OK path
		// registrationType is set.
		if ( registrationType == null )
		{ // empty page
			return null;     
		} // end if
		if ( registrationType.equals( "immediateType"  ) )
		{ // immediate
			startDate = "";
			startTime = "";
		} // end if immediate
		else if ( registrationType.equals( "startDateType" ) )
		{ // startDate
			StringBuffer startTimeString = new StringBuffer("");

			// Converts the 12-hour form values to 24-hour text: 12 am becomes "00", 3 pm becomes
			// "15" and 12 pm stays "12"; am hours other than 12 keep their form text.
			if ( ampm.equals ( "am" ) && hours.equals ( "12") )
			{
				hours = "00";
			}
			if ( ampm.equals ( "pm" ) && !hours.equals ( "12") )
			{
				int hoursToInt = Integer.parseInt ( hours );
				hoursToInt += 12;
				hours = (new Integer ( hoursToInt )).toString();
			}

			// With hours "3", minutes "05" and "pm", this gives "15:05:00"; minutes are used as
			// the form sends them.
			startTimeString.append(hours).append(":").append(minutes).append(":").append("00");
			startTime = startTimeString.toString();
		}// end else if

		collectionItem = new CollectionItem( targetType, metricName );


		try {// frequency try

			if ( frequencyType.equals( "intervalType" ) )
			{ // interval type
				// Form units become the agent's "Hr" and "Min"; any other unit text is passed on
				// unchanged. setData and getIntervalUnitChoices accept both forms when reading
				// back.
				if ( intervalUnit.equals( "intervalHours" ) )
				{ // hours
					intervalUnit = "Hr";
				} // end if
				else if ( intervalUnit.equals( "intervalMinutes" ) )
				{ // minutes
					intervalUnit = "Min";
				} // end else if
				// getErrors has refused a non-numeric interval before this point.
				int intervalValueInteger = Integer.parseInt( intervalValue );
				scheduleable = new IntervalSchedule();
				((IntervalSchedule)scheduleable).setTimeLength(intervalValueInteger);
				((IntervalSchedule)scheduleable).setTimeUnit(intervalUnit); 

			} // end if interval schedule
			else if ( frequencyType.equals( "weeklyType" ) )
			{ // weekly type
				// Weekly schedules get the day list text from handleOk, such as "MON,WED"; monthly
				// schedules get the typed text.
				scheduleable = new WeekSchedule();
				((DaySchedule)scheduleable).setScheduleOnDays(daysOfWeek);
			} // end else if weekly schedule
			else if ( frequencyType.equals( "monthlyType"  ) ) 
			{ // monthly schedule
				scheduleable = new MonthSchedule();
				((DaySchedule)scheduleable).setScheduleOnDays(daysOfMonth); 
			} // end else if monthly schedule

		}catch(Exception e){
			// A failure here is only logged, and the schedule is still built with whatever
			// scheduleable holds.
			m_log.error(e);
		}

		schedule = new Schedule();
		schedule.setScheduleable(scheduleable); 

		try //schedule try- start date time
		{ 
			// Without both a start date and a start time, no start date and time are set on the
			// schedule.
			if( ( startDate != null ) && (startTime != null ) && 
					( startDate.length() != 0 ) && (  startTime.length() > 0) )
			{ // start date time not null
				DateFormat nlsDF = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(request));
				// The start date arrives in the client's medium date format, which getErrors has
				// checked, and is converted to yyyy-MM-dd.
				Date sd = nlsDF.parse(startDate);
				SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
				startDate = sdf2.format(sd);
				schedule.setStartDateTime(startDate, startTime);
			} // end if

			// Reached only when the date parses; a ParseException skips setSchedule and is only
			// logged.
			collectionItem.setSchedule(schedule); 	
		} // end schedule try

		catch(ParseException parseException)
		{
			m_log.error( parseException.getMessage() );
		}    

		// The collection kind and the property names below must match what
		// getUserDefinedMetricData and isDuplicate look for.
		if ( targetType.equals("oracle_database")  )
		{
			metricCollection = new MetricColl( targetType, metricName, "SQLUDM" );
		} // end if
		else
		{
			metricCollection = new MetricColl( targetType, metricName,  "UDM" );
		}

		try
		{
			if ( hasWarningThreshold || hasCriticalThreshold )
			{
				// A condition is built only when a threshold exists, which getErrors requires. Its
				// key column uses the metric name as the ID value.
				condition = new Condition();
				// set threshold values

				if ( hasWarningThreshold )
				{
					condition.setWarning(warningThreshold);
				} // end if
				if ( hasCriticalThreshold )
				{
					condition.setCritical(criticalThreshold);
				} // end if

				condition.setMessage("%Message%");
				KeyColumn kcol = new KeyColumn();
				kcol.setName("ID");
				kcol.setValue(metricName);
				condition.addKeyColumn(kcol);
				condition.setOperator(operator);
				condition.setOccurrence(occurrences);
				// String metrics test the "StrValue" column with column type 1; number metrics
				// test "NumValue" with type 0.
				if ( metricType.equals( "STRING" ) )
				{ 
					condition.setColumnName( "StrValue" );
					condition.setCondColumnType( 1 );
				} // end if
				else
				{
					condition.setColumnName("NumValue"); 
					condition.setCondColumnType( 0 );
				} 

				// The response action becomes an OS command fixit job whose "COMMAND" property
				// holds it; getUserDefinedMetricData reads it back through a case-insensitive name
				// match.
				if ( (responseAction != null) && ( responseAction.length() > 0 ) )
				{ // responseAction is not null
					FixitJob fj = new FixitJob("OSCommand");
					Property commandProp = new Property("COMMAND",0);
					commandProp.setContents(responseAction);
					fj.addProperty(commandProp);
					condition.setFixitJob(fj);  
				} // end if
				metricCollection.addCondition(condition);
			}

			// Item properties carry the metric's settings under the names getUserDefinedMetricData
			// reads: "ID", "command" or "sqlstmt", "username" or "UserName", "password",
			// "valuetype", "args" and "scriptErrorValue".
			itemProperty = new ItemProperty();
			itemProperty.setName( "ID" );
			itemProperty.setValue( metricName );   			
			metricCollection.addItemProperty( itemProperty );

			if ( ! targetType.equals( "oracle_database" ) )
			{ // osuserName & Password
				itemProperty = new ItemProperty();
				itemProperty.setName( "command" );
				itemProperty.setValue( script );              
				metricCollection.addItemProperty( itemProperty );

				itemProperty = new ItemProperty();
				itemProperty.setName( "username" );
				itemProperty.setValue( userName );          
				metricCollection.addItemProperty( itemProperty );

				itemProperty = new ItemProperty();
				// Both password properties are marked encrypted before they are added.
				itemProperty.setEncrypted( true );
				itemProperty.setName( "password" );
				itemProperty.setValue( userPassword );    
				metricCollection.addItemProperty( itemProperty );
			} // end if

			if ( targetType.equals( "oracle_database"  ) )
			{ // DB useName & Password
				itemProperty = new ItemProperty();
				itemProperty.setName( "sqlstmt" );
				itemProperty.setValue( script );   
				metricCollection.addItemProperty( itemProperty );

				itemProperty = new ItemProperty();
				itemProperty.setName( "UserName" );
				itemProperty.setValue( dbUser );         
				metricCollection.addItemProperty( itemProperty );

				itemProperty = new ItemProperty();
				itemProperty.setEncrypted( true );
				itemProperty.setName( "password" );
				itemProperty.setValue( dbPassword );    
				metricCollection.addItemProperty( itemProperty );
			} // end if

			itemProperty = new ItemProperty();
			itemProperty.setName( "valuetype" );
			itemProperty.setValue( metricType );     
			metricCollection.addItemProperty( itemProperty );

			if((scriptArguments != null) && (scriptArguments.length() > 0))
			{ // scriptArguments
				itemProperty = new ItemProperty();
				itemProperty.setName( "args" );
				itemProperty.setValue( scriptArguments ); 
				metricCollection.addItemProperty( itemProperty );
			} // end if
			// The script error value is stored only for a 4.0 agent, and only when it is
			// non-empty.
			if((version40.equals( TRUE_VALUE )) && (scriptError!=null) && (scriptError.length()>0))
			{  
				itemProperty = new ItemProperty();
				itemProperty.setName("scriptErrorValue");
				itemProperty.setValue( scriptError );
				metricCollection.addItemProperty( itemProperty );
			} // end if scriptError

		} // end metric collection
		catch(SAXException saxException)
		{
			m_log.error(saxException);
		}

		// If the collection cannot be added to the item, nothing is sent to the agent, and the
		// user is still redirected to the list.
		metricCollectionAdded = collectionItem.addMetricColl(metricCollection);

		if( metricCollectionAdded )
		{
			emd = null;
			try
			{
				emd = EMDLocator.locateEMD(bajaContext, targetName, targetType);
				if (m_log.isDebugEnabled())
				{
					m_log.debug("Using EMD: " + emd);
				}
				emdClient = EMDClient.createRemoteEMDClient(emd);
				emdClient.setCollectionItem(targetType, targetName, collectionItem);  
			} // end try for emd client setCollection
			catch(CommException commEx)
			{
				// A CommException, or any other exception, is kept so that the cache below is left
				// alone; a SetCollectionException is only logged.
				m_log.error("Unable to set Collection Item" );
				commException = commEx;
			}
			catch(SetCollectionException scx)
			{
				m_log.error("SetCollectionException: ItemName=" + scx.getItemName());
				m_log.error("Error message: " + scx.getMessage()); 		
			} // end catch
			catch ( Exception ex )
			{
				if(ex.getMessage() != null)
					m_log.error("message: " + ex.getMessage());
				else m_log.error("no error message"); 

				m_log.error("Unable to obtain the EMD URL for target: "+ targetName);
				exception = ex;
			}
			if ( ( commException == null )) 
			{ // success	
				if ( exception == null )
				{// null
					CacheManager cacheMgr = (CacheManager)((ServiceUtil.getService(bajaContext,
					"oracle.sysman.emSDK.svc.cache.CacheManager")));
					HttpSession session = request.getSession();
					// On success, the cached object for this target's metrics list page is
					// removed, under the name that UserDefinedMetricsDataObject.getCacheName
					// builds.
					cacheMgr.removeCachedObject(session, UserDefinedMetricsDataObject.getCacheName("monitoring/userDefinedMetrics", targetName, targetType));	
				} // end null

			} // end success
		} 
		else
		{
			m_log.error( "Problem with adding metric collection object!" );
		} 
		newPage = new Page( "monitoring/userDefinedMetrics" );
		newPage.setProperty("target", targetName);
		newPage.setProperty("type", targetType);   


		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.registerMetricWithEMD(): OUT");
		// The list page is returned through RedirectUtils.getRedirectPage rather than directly.
		Page redirectPage = 
			RedirectUtils.getRedirectPage(bajaContext, newPage);
		return redirectPage;
	} // registerMetricWithEMD 

	/**
	 * displayErrors
	 * @param bajaContext
	 * @param data
	 */
	private static void displayErrors( BajaContext bajaContext, DictionaryData data ) 
	{
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.displayErrors(): IN" );

		if ( ( bajaContext == null ) || (data == null) ) 
		{
			return;
		} // end if

		// Pairs tips with messages by position. errorPropertyKeyArray[i] is the name of a request
		// attribute that getErrors sets, and errorDataObj[i] holds that field's label,
		// description, anchor and inline message. Both arrays go to ErrorUtil.getErrorData with
		// the request, which fills "errorData" and "errorOccurred" in data.
		HttpServletRequest request = bajaContext.getServletRequest();
		String metricType = ( String ) request.getAttribute( "metricType" );
		String badArgument = (String) request.getAttribute("badArgument");
		String version40  = (String) request.getAttribute( "version40"); 
		String targetType = ( String ) request.getAttribute( "targetType" );  
		ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		ResourceBundle mdrb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
		ResourceBundle jrb = NLSUtil.getBundle(JobsResource.class.getName(), request);
		ResourceBundle searchRb = NLSUtil.getBundle(SearchResourceBundle.class.getName(), request);
		ErrorData[] errorDataObj;

		// A 4.0 agent adds the script error entry, giving 18 entries instead of 17. Both arrays
		// must keep the same length and order, so a new check needs its key and its ErrorData at
		// the same index in both.
		if ( version40.equals( TRUE_VALUE ) )
		{
			errorDataObj = new ErrorData[18];
		} 
		else
		{
			errorDataObj  = new ErrorData[17];
		} 

		String[] errorPropertyKeyArray = null;
		if ( version40.equals( TRUE_VALUE ) )
		{
			errorPropertyKeyArray = new String[] {"enterMetricNameTip", 
					"enterNonDuplicateMetricNameTip", "enterScriptTip", "enterUserNameTip", 
					"enterUserPasswordTip", "enterStartDateTip", "enterIntervalTip", 
					"checkWeekDaysTip", "enterDaysOfMonthTip", "enterThresholdInfoTip",
					"enterFormatTip",  "enterArgTipProperty",
					"enterOccurrencesTipProperty", "enterThresholdTipProperty","enterDbUserNameTip",
					"enterDbPasswordTip", "enterLongerIntervalTip",
					"enterScriptErrorTipProperty"
			};
		} // end if
		else
		{
			errorPropertyKeyArray = new String[] {"enterMetricNameTip", 
					"enterNonDuplicateMetricNameTip", "enterScriptTip", "enterUserNameTip", 
					"enterUserPasswordTip", "enterStartDateTip", "enterIntervalTip", 
					"checkWeekDaysTip", "enterDaysOfMonthTip", "enterThresholdInfoTip",
					"enterFormatTip", "enterArgTipProperty",
					"enterOccurrencesTipProperty", "enterThresholdTipProperty", "enterDbUserNameTip",
					"enterDbPasswordTip", "enterLongerIntervalTip"
			};
		} // end else

		// Using the property names
		String name = mrb.getString( "METRIC_NAME" );
		String errorDescription = mrb.getString( "NO_METRIC_NAME_ENTERED" );    
		String inlineMessage = mrb.getString( "ENTER_VALID_METRIC_NAME" );
		errorDataObj[0] = new ErrorData( false, name, errorDescription, "metricNameAnchor" , 
				"metricname", "metricNameInlineMessage", inlineMessage, "metricNameMessageType"
		);
		errorDescription = mrb.getString( "DUPLICATE_METRIC_NAME_ENTERED" ); 
		errorDataObj[1] = new ErrorData( false, name, errorDescription , "metricNameAnchor", 
				"metricname2", "metricNameInlineMessage", inlineMessage, "metricNameMessageType"
		);
		String script;
		// The script field label depends on the target type: a SQL query header for databases and
		// the script label otherwise.
		if ( targetType.equals( "oracle_database" ) )
		{
			script = searchRb.getString("HDR_SQLQUERY");
		} 
		else
		{
			script = mrb.getString( "SCRIPT" );
		} // end else
		errorDescription = mrb.getString( "NO_SCRIPT_ENTERED" );    
		inlineMessage = mrb.getString( "ENTER_VALID_SCRIPT" );
		errorDataObj[2] = new ErrorData( false, script, errorDescription, "scriptAnchor",
				"script", "scriptInlineMessage", inlineMessage, "scriptMessageType"
		);
		String osCredentials = mrb.getString( "OS_CREDENTIALS" );
		errorDescription = mrb.getString( "NO_USER_NAME_ENTERED" );    
		inlineMessage = mrb.getString( "ENTER_VALID_USER_NAME" );
		errorDataObj[3] = new ErrorData( false, osCredentials, errorDescription, "userNameAnchor",
				"username", "userNameInlineMessage", inlineMessage, "userNameMessageType"
		);
		errorDescription = mrb.getString( "NO_USER_PASSWORD_ENTERED" );    
		inlineMessage = mrb.getString( "ENTER_VALID_USER_PASSWORD" );
		errorDataObj[4] = new ErrorData( false, osCredentials, errorDescription, "userPasswordAnchor",
				"userpassword", "userPasswordInlineMessage", inlineMessage, "userPasswordMessageType"
		);
		String startDate = mrb.getString( "DATE" );
		errorDescription = mrb.getString( "NO_DATE_ENTERED" );    
		inlineMessage = mrb.getString( "ENTER_VALID_DATE" );
		errorDataObj[5] = new ErrorData( false, startDate, errorDescription, "startDateAnchor",
				"startdate", "startDateInlineMessage", inlineMessage, "startDateMessageType"
		);
		String interval = mrb.getString( "INTERVAL" );
		errorDescription = mrb.getString( "NO_INTERVAL_ENTERED" );    
		inlineMessage = mrb.getString( "ENTER_VALID_INTERVAL" );
		errorDataObj[6] = new ErrorData( false, interval, errorDescription, "intervalAnchor", 
				"interval", "intervalInlineMessage", inlineMessage, "intervalMessageType"
		);
		String daysOfWeek = mrb.getString( "DAYS_OF_WEEK" );
		errorDescription = mrb.getString( "NO_WEEK_DAYS_CHECKED" );    
		inlineMessage = mrb.getString( "CHECK_WEEK_DAYS" );
		errorDataObj[7] =  new ErrorData( false, daysOfWeek, errorDescription, "daysOfWeekAnchor", 
				"daysofweek", "daysOfWeekInlineMessage", inlineMessage, "daysOfWeekMessageType"
		);
		String daysOfMonth = mrb.getString( "DAYS_OF_MONTH" );
		errorDescription = mrb.getString( "NO_DAYS_OF_MONTH_ENTERED" );    
		inlineMessage = mrb.getString( "ENTER_DAYS_OF_MONTH" );
		errorDataObj[8] = new ErrorData( false, daysOfMonth, errorDescription, "daysOfMonthAnchor", 
				"daysofmonth", "daysOfMonthInlineMessage", inlineMessage, "daysOfMonthMessageType"
		);
		String comparisonOperator = mrb.getString( "COMPARISON_OPERATOR" );
		errorDescription = mrb.getString( "OPERATOR_THRESHOLD_MISMATCH" );    
		inlineMessage = mrb.getString( "ENTER_THRESHOLD_INFO" );
		errorDataObj[9] = new ErrorData( false, comparisonOperator, errorDescription, "operatorAnchor",
				"comparisonoperator", "operatorInlineMessage", inlineMessage, "operatorMessageType"
		);
		String scriptArguments = mrb.getString( "SCRIPT_ARGUMENTS" );
		errorDescription = mrb.getString( "ARGUMENT_FORMAT_ERROR" );    
		inlineMessage = mrb.getString( "ENTER_CORRECT_FORMAT" );
		errorDataObj[10] = new ErrorData( false, scriptArguments, errorDescription, "scriptArgumentsAnchor",
				"scriptarguments", "scriptArgumentsInlineMessage", inlineMessage, "scriptArgumentsMessageType"
		);

		// The description ends with the rejected argument value stored by getErrors.
		errorDescription = mrb.getString( "ARGUMENT_NOT_AVAILABLE")+badArgument;    
		inlineMessage = mrb.getString( "ENTER_AVAILABLE_ARGUMENT");
		errorDataObj[11] = new ErrorData( false, scriptArguments, errorDescription, "scriptArgumentsAnchor",
				"scriptarguments", "scriptArgumentsInlineMessage", inlineMessage, "scriptArgumentsMessageType"
		);

		String occurrences = mrb.getString("OCCURRENCES");
		errorDescription = mrb.getString("INVALID_OCCURRENCES");
		inlineMessage = mrb.getString("ENTER_VALID_OCCURRENCES");
		errorDataObj[12] = new ErrorData( false, occurrences, errorDescription, "occurrencesAnchor",
				"occurrences", "occurrencesInlineMessage", inlineMessage, "occurrencesMessageType"
		);

		String thresholds = mrb.getString("THRESHOLDS");
		errorDescription = mrb.getString("NO_THRESHOLD");
		inlineMessage = mrb.getString("ENTER_THRESHOLD");
		errorDataObj[13] = new ErrorData( false, thresholds, errorDescription, "thresholdAnchor",
				"thresholds", "thresholdInlineMessage", inlineMessage, "thresholdMessageType"
		);

		String dbCredentials = jrb.getString( "CREATE_JOB_DB_CREDENTIALS");
		errorDescription = mrb.getString( "NO_USER_NAME_ENTERED");
		inlineMessage = jrb.getString("INVALID_DB_CREDS_USERNAME");
		errorDataObj[14] = new ErrorData( false, dbCredentials, errorDescription, "dbUserNameAnchor",
				"dbUser", "dbUserNameInlineMessage", inlineMessage, "dbUserNameMessageType"
		);
		errorDescription = mrb.getString( "NO_USER_PASSWORD_ENTERED");
		inlineMessage = jrb.getString("INVALID_DB_CREDS_PASSWORD");
		errorDataObj[15] = new ErrorData( false, dbCredentials, errorDescription, "dbUserPasswordAnchor",
				"dbPassword", "dbUserPasswordInlineMessage", inlineMessage, "dbUserPasswordMessageType"
		);

		errorDescription = "Interval must be at least 5 minutes.";
		inlineMessage = mrb.getString( "ENTER_VALID_INTERVAL");
		// The short-interval entry shares the interval field's label, anchor and inline message
		// with entry 6, so both tips point at the same field.
		errorDataObj[16] = new ErrorData( false, interval, errorDescription, "intervalAnchor",
				"interval", "intervalInlineMessage", inlineMessage, "intervalMessageType"
		);
		// Entry 17 exists only in the 18-entry arrays built for a 4.0 agent.
		if ( version40.equals( TRUE_VALUE ) )
		{ // script error value
			String scriptErrorValue = mrb.getString( "SCRIPT_ERROR_VALUE" );
			errorDescription = mrb.getString( "SCRIPT_ERROR_VALUE_TYPE_MISMATCH" );    
			inlineMessage = mrb.getString( "ENTER_VALID_SCRIPT_ERROR_VALUE" );
			errorDataObj[17] = new ErrorData( false, scriptErrorValue, errorDescription, "scriptErrorAnchor", 
					"scripterror", "scriptErrorInlineMessage", inlineMessage, "scriptErrorMessageType"
			);
		}

		// Prepare the error data
		ErrorUtil.getErrorData( data, request, errorPropertyKeyArray, errorDataObj, 
				"errorData", "errorOccurred" );
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.displayErrors(): OUT" );
	} // end method displayErrors  

	/**
	 * isDuplicate
	 * @param bajaContext
	 * @param metricName
	 * @return
	 */
	private static boolean isDuplicate( BajaContext bajaContext, String metricName ) 
	{
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.isDuplicate(): IN" );

		// Reports true when the target's agent already has an active collection with this name, of
		// the kind for the target type. Agent failures are logged and treated as no duplicate, so
		// validation then passes this check.
		HttpServletRequest request = bajaContext.getServletRequest();
		String targetName = ( String ) request.getAttribute( "targetName" );
		String targetType = ( String ) request.getAttribute( "targetType" );
		collectionSearch:
			try
			{
				String emd = EMDLocator.locateEMD(bajaContext, targetName, targetType);
				if (m_log.isDebugEnabled())
				{
					m_log.debug( "Using EMD: "+emd);
				}
				EMDClient emdClient = EMDClient.createRemoteEMDClient(emd);
				TargetCollection atc = emdClient.getActiveTargetCollection(targetType, targetName);
				Enumeration coll_enum = atc.getCollections();
				CollectionItem coll_item = null;
				// The test matches the one in getUserDefinedMetricData: "SQLUDM" for database
				// targets and "UDM" for all others.
				while ( coll_enum.hasMoreElements() )
				{
					coll_item = ( CollectionItem )coll_enum.nextElement(); 
					if ( coll_item.getCollName().equals( metricName ) && 
							( ( ( targetType.equals( "oracle_database" ) && ( coll_item.getMetricColl( "SQLUDM" ) != null ) ) ) || 
									((!targetType.equals(  "oracle_database" ) && ( coll_item.getMetricColl( "UDM" ) != null )))))
					{
						return true;
					} // end if
				} // end while     
			} //  end try
			catch(Exception e)
			{
				m_log.error(e);
			}

		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.isDuplicate(): OUT" );
		return false;
	} //isDuplicate

	/**
	 * Get the URL for the button destination
	 * @param bajaContext
	 * @return
	 */
	private static String getButtonDestination( BajaContext bajaContext ) 
	{
		HttpServletRequest request = bajaContext.getServletRequest();
		String targetName = ( String ) request.getAttribute( "targetName" );
		String targetType = ( String ) request.getAttribute( "targetType" );
		// Builds the URL of the metrics list page for this target, with target and type as
		// parameters; it is used for the launcher's Cancel and for the OK button of the viewer and
		// the information page.
		String buttonUrl = "";
		ArrayMap buttonMap = new ArrayMap( 2 );

		buttonMap.put("target", targetName);
		buttonMap.put("type", targetType);

		String pageName = BajaUtil.getServletContextPath( bajaContext, 
				"monitoring/userDefinedMetrics" );
		buttonUrl = PageUtil.getDestination( pageName, buttonMap, null );
		return buttonUrl;
	} // getButtonDestination

	/* This methods gets available properties of target includes Common Variables and
	 * Instance Properties.
	 */
	public static void getAvailableProperties(DictionaryData data, Vector props,
			ResourceBundle mrb) 
	{
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.getAvailableProperties(): IN" );

		// The list starts with six fixed entries, the two script variables %perlBin% and
		// %scriptsDir% and four target variables. One entry follows per instance property, named
		// "%" plus its name plus "%", with its display label as the text. getErrors matches
		// argument values against this same percent-wrapped form.
		GenDataObjectList listProps = new GenDataObjectList(false);
		// first enter common available properties.
		DictionaryData perlEntry = new DictionaryData();
		perlEntry.put("propName", "%perlBin%");
		perlEntry.put("propDisplay", mrb.getString("PERL_BIN_DESC"));
		listProps.addItem(perlEntry);

		DictionaryData scriptsEntry = new DictionaryData();
		scriptsEntry.put("propName", "%scriptsDir%");
		scriptsEntry.put("propDisplay", mrb.getString("SCRIPTS_DIR_DESC"));
		listProps.addItem(scriptsEntry);

		DictionaryData entry = new DictionaryData();
		entry.put("propName", "%NAME%");
		entry.put("propDisplay", mrb.getString("TARGET_INSTANCE_DESC"));
		listProps.addItem(entry);

		entry = new DictionaryData();
		entry.put("propName", "%TYPE%");
		entry.put("propDisplay", mrb.getString("TARGET_TYPE_DESC"));
		listProps.addItem(entry);

		entry = new DictionaryData();
		entry.put("propName", "%DISPLAY_NAME%");
		entry.put("propDisplay", mrb.getString("INSTANCE_DISPLAY_DESC"));
		listProps.addItem(entry);
		entry = new DictionaryData();
		entry.put("propName", "%TYPE_DISPLAY_NAME%");
		entry.put("propDisplay", mrb.getString("TYPE_DISPLAY_DESC"));
		listProps.addItem(entry);

		if(props != null)
		{
			Enumeration e = props.elements();
			while(e.hasMoreElements())
			{
				entry = new DictionaryData();
				InstanceProperty ip= (InstanceProperty)e.nextElement(); 
				entry.put("propName", "%" + ip.getName() + "%");
				entry.put("propDisplay", ip.getDisplayLabel());
				listProps.addItem(entry);
			}
		}
		data.put("availableProperties", listProps);
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.getAvailableProperties(): OUT" );
	} // getAvailableProperties

	/**
	 * getOperatorChoices
	 * @param data
	 * @param operator
	 */
	private static void getOperatorChoices(DictionaryData data, String operator) 
	{
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.getOperatorChoices(): IN" );

		// Seven choices in fixed order, each with the shown symbol as name and the stored operator
		// code as value. A null or blank operator selects EQ, and an unknown code selects none.
		GenDataObjectList choiceList = new GenDataObjectList(false);
		DictionaryData choiceData = null;
		if( operator == null ||  operator.trim().length() == 0)
		{
			operator = DEFAULT_OPERATOR;
		}
		choiceData = new DictionaryData();
		choiceData.put("name", "=");
		choiceData.put("value", "EQ");

		if ("EQ".equals(operator))
			choiceData.put("selected", TRUE_VALUE);
		else
			choiceData.put("selected", FALSE_VALUE);
		choiceList.addItem(choiceData);

		choiceData = new DictionaryData();
		choiceData.put("name", ">");
		choiceData.put("value", "GT");
		if ("GT".equals(operator))
			choiceData.put("selected", TRUE_VALUE);
		else
			choiceData.put("selected", FALSE_VALUE);
		choiceList.addItem(choiceData);

		choiceData = new DictionaryData();
		choiceData.put("name", "<");
		choiceData.put("value", "LT");
		if ("LT".equals(operator))
			choiceData.put("selected", TRUE_VALUE);
		else
			choiceData.put("selected", FALSE_VALUE);
		choiceList.addItem(choiceData);

		choiceData = new DictionaryData();
		choiceData.put("name", ">=");
		choiceData.put("value", "GE");
		if ("GE".equals(operator))
			choiceData.put("selected", TRUE_VALUE);
		else
			choiceData.put("selected", FALSE_VALUE);
		choiceList.addItem(choiceData);

		choiceData = new DictionaryData();
		choiceData.put("name", "<=");
		choiceData.put("value", "LE");
		if ("LE".equals(operator))
			choiceData.put("selected", TRUE_VALUE);
		else
			choiceData.put("selected", FALSE_VALUE);
		choiceList.addItem(choiceData);

		choiceData = new DictionaryData();
		choiceData.put("name", "CONTAINS");
		choiceData.put("value", "CONTAINS");
		if ("CONTAINS".equals(operator))
			choiceData.put("selected", TRUE_VALUE);
		else
			choiceData.put("selected", FALSE_VALUE);
		choiceList.addItem(choiceData);

		choiceData = new DictionaryData();
		choiceData.put("name", "MATCH");
		choiceData.put("value", "MATCH");
		if ("MATCH".equals(operator))
			choiceData.put("selected", TRUE_VALUE);
		else
			choiceData.put("selected", FALSE_VALUE);
		choiceList.addItem(choiceData);
		data.put("operators", choiceList);
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.getOperatorChoices(): OUT" );
	} // getOperatorChoices

	/**
	 * getSymbol
	 * @param operator
	 * @return
	 */
	private static String getSymbol( String operator ) 
	{
		// Turns an operator code into the symbol shown in view mode. Blank maps to "=", and
		// CONTAINS, MATCH and unknown codes come back unchanged.
		if (( operator == null ) || ( operator.trim().length() == 0 ))
		{
			return "=";
		} // end if
		else
		{
			if ( operator.equals( "EQ" ) )
			{
				return "=";
			} // end if
			else if ( operator.equals( "GT" ) )
			{
				return ">";
			} // end else-if
			else if ( operator.equals( "LT" ) )
			{
				return "<";
			} // end else
			else if ( operator.equals( "GE" ) )
			{
				return ">=";
			} // end else
			else if ( operator.equals( "LE" ) )
			{
				return "<=";
			} // end else
			else
			{
				return operator;
			} // end else
		} // end else
	} // getSymbol

	/**
	 * getStartTimeChoices
	 * @param data
	 * @param hours
	 * @param minutes
	 * @param ampm
	 */
	private static void getStartTimeChoices(DictionaryData data, String hours,
			String minutes, String ampm) 
	{
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.getStartTimeChoices(): IN ");

		GenDataObjectList hoursChoiceList = new GenDataObjectList(false);
		GenDataObjectList minutesChoiceList = new GenDataObjectList(false);
		DictionaryData choiceData = null;
		// Blank hours or minutes fall back to "12" and "00".
		if(hours == null || hours.trim().length() == 0)
		{
			hours = DEFAULT_HOURS;
		}
		if( minutes == null || minutes.trim().length() == 0)
		{
			minutes = DEFAULT_MINUTES;        	
		}

		// Hours run from 1 to 12 with unpadded values, so a 24-hour value never matches;
		// registerMetricWithEMD does the 12-to-24 conversion.
		for(int index=1; index<=12; index++)
		{
			String indexToString = Integer.toString(index);
			choiceData = new DictionaryData();
			if (indexToString.equals(hours)) 
				choiceData.put("selected", TRUE_VALUE);
			else
				choiceData.put("selected", FALSE_VALUE);
			choiceData.put("name", indexToString);
			choiceData.put("value", indexToString);
			hoursChoiceList.addItem(choiceData);
		}
		data.put("hours", hoursChoiceList);

		for(int index=0; index<=59; index++)
		{
			String indexToString = Integer.toString(index);
			choiceData = new DictionaryData();
			// The selected flag is set before padding, so minutes is compared with the unpadded
			// number; "7", for example, selects the entry shown as "07". Names and values are then
			// padded to two digits.
			if (indexToString.equals(minutes)) 
				choiceData.put("selected", TRUE_VALUE);
			else
				choiceData.put("selected", FALSE_VALUE);
			if(indexToString.length()==1)
				indexToString = "0" + indexToString;
			choiceData.put("name", indexToString);
			choiceData.put("value", indexToString);
			minutesChoiceList.addItem(choiceData);
		}
		data.put("minutes", minutesChoiceList);

		// ampm must be non-null; a value other than "am" or "pm" sets neither flag.
		if ( ampm.equals( "am" ) )
		{ // select am
			data.put("amSelected",TRUE_VALUE);
			data.put("pmSelected",FALSE_VALUE);
		} // end if
		else if(ampm.equals("pm")){
			data.put("amSelected",FALSE_VALUE);
			data.put("pmSelected",TRUE_VALUE);                	

		}
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.getStartTimeChoices(): OUT ");
	} // getStartTimeChoices

	/**
	 * getIntervalUnitChoices
	 * @param request
	 * @param data
	 * @param intervalUnit
	 */
	private static void getIntervalUnitChoices(HttpServletRequest request,
			DictionaryData data, String intervalUnit) 
	{
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.getIntervalUnitChoices(): IN ");

		ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		GenDataObjectList choiceList = new GenDataObjectList(false);
		DictionaryData choiceData = null;
		// A blank unit falls back to hours.
		if( intervalUnit == null || intervalUnit.trim().length() == 0)
		{
			intervalUnit = "intervalHours";
		}
		choiceData = new DictionaryData();
		choiceData.put("name", mrb.getString( "MINUTES" ) );
		choiceData.put("value", "intervalMinutes");
		// The same two tests as in setData: "Min" or "intervalMinutes" selects minutes, and "Hr"
		// or "intervalHours" selects hours, since "intervalHours" lower-cased starts with "i".
		if (intervalUnit.toLowerCase().startsWith( "m" ) || "intervalMinutes".equals(intervalUnit))
			choiceData.put("selected", TRUE_VALUE);
		else
			choiceData.put("selected", FALSE_VALUE);
		choiceList.addItem(choiceData);

		choiceData = new DictionaryData();
		choiceData.put("name", mrb.getString( "HOURS" ) );
		choiceData.put("value", "intervalHours");
		if (intervalUnit.toLowerCase().startsWith( "h" ) || "intervalHours".equals(intervalUnit))
			choiceData.put("selected", TRUE_VALUE);
		else
			choiceData.put("selected", FALSE_VALUE);
		choiceList.addItem(choiceData);

		data.put("intervalUnits", choiceList);
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.getIntervalUnitChoices(): OUT ");
	} // getIntervalUnitChoices

	/**
	 * setPageTitleAndHeader
	 * @param request
	 * @param data
	 * @param metricName
	 * @param mode
	 */
	private static void setPageTitleAndHeader( HttpServletRequest request, DictionaryData data, 
			String metricName, String mode ) 
	{
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.setPageTitleAndHeader(): IN ");

		String modeTitle = "";
		ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		// The title is chosen by mode family: error modes share their base mode's title, and any
		// other mode gets an empty title. Create titles take no metric name.
		if ( mode.equals( "create" ) || mode.equals( "createError" ) )
		{ // create mode
			modeTitle = mrb.getString( "CREATE_USER_DEFINED_METRIC" );
		} // end if
		else if ( mode.equals( "createLike" ) || mode.equals( "createLikeError" ) )
		{ // create like mode
			modeTitle = MessageFormat.format( mrb.getString( "CREATE_LIKE_USER_DEFINED_METRIC" ), new 
					Object[] { metricName } );
		} // end else if
		else if ( mode.equals( "edit" ) || mode.equals( "editError" ) )
		{ // edit mode
			modeTitle = MessageFormat.format( mrb.getString( "EDIT_USER_DEFINED_METRIC" ), new
			Object[] { metricName } );
		} // end else if
		else if ( mode.equals( "view" ) )
		{ // view mode
			modeTitle = MessageFormat.format( mrb.getString( "VIEW_USER_DEFINED_METRIC" ), new 
					Object[] { metricName } );
		} // end else if view
		// The browser title is the mode title passed through MntrUtil.getFormattedPageTitle; the
		// header shows the mode title unchanged.
		data.put("browserTitle", oracle.sysman.eml.mntr.util.MntrUtil.getFormattedPageTitle(request,modeTitle));
		data.put("header", modeTitle);
		if (m_log.isDebugEnabled())
			m_log.debug( "UserDefinedMetricLauncherDataObject.setPageTitleAndHeader(): OUT ");
	} // setPageTitleAndHeader

} // end class UserDefinedMetricLauncherDataObject
