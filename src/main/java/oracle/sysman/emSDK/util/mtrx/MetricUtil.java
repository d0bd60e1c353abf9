package oracle.sysman.emSDK.util.mtrx;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.SqlConstants;
import oracle.sysman.emSDK.emd.GUIDGen;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

public class MetricUtil {
	
	static Class metricUtilClass;
	/**
	 * The class literal is resolved lazily through loadClass and cached in metricUtilClass. A
	 * missing class surfaces as NoClassDefFoundError during class initialisation.
	 */
	private static final Category m_log = Category.getInstance (metricUtilClass == null ? (metricUtilClass = loadClass ("oracle.sysman.emSDK.util.mtrx.MetricUtil")) : metricUtilClass);

	private static String COMP_KEY_SEPERATOR = ";";
	
	static Class sdkUIMsgClass;

	/**
	 * Gets the appropriate label to indicate availability state.
	 *
	 * @param req request
	 * @param state availability state
	 *
	 * @return label
	 */
	public static String getAvailabilityLabel (HttpServletRequest req, int state)
	{
		// The bundle's base name comes from the class name, so the class must be loadable; the
		// bundle is resolved from the request's locale by NLSUtil.
		ResourceBundle bundle = 
			NLSUtil.getBundle ((sdkUIMsgClass == null ? (sdkUIMsgClass = loadClass ("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), req);
		return getAvailabilityLabel (bundle, state);
	}

	/**
	 * Gets the appropriate label to indicate availability state.
	 *
	 * @param loc locale
	 * @param state availability state
	 *
	 * @return label
	 */
	public static String getAvailabilityLabel (Locale loc, int state)
	{
		// Same bundle as the request variant, but resolved directly for the given locale. A
		// missing bundle makes ResourceBundle.getBundle throw MissingResourceException.
		ResourceBundle bundle = 
			ResourceBundle.getBundle ((sdkUIMsgClass == null ? (sdkUIMsgClass = loadClass ("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), loc);
		return getAvailabilityLabel (bundle, state);
	}

	/**
	 * Gets the appropriate label to indicate availability state.
	 *
	 * @param bundle bundle to use for NLS translation
	 * @param state availability state
	 *
	 * @return label
	 */
	public static String getAvailabilityLabel (ResourceBundle bundle, int state)
	{
		// Availability states run from 0 to 6; anything else is rejected. A key missing from the
		// bundle throws MissingResourceException.
		if (state == 0) {
			return bundle.getString("AVAIL_DOWN");
		}
		else if (state == 1) {
			return bundle.getString ("AVAIL_UP");
		}
		else if (state == 2) {
			return bundle.getString ("AVAIL_ERROR");
		}
		else if (state == 3) {
			return bundle.getString ("AVAIL_AGENT_DOWN");
		}
		else if (state == 4) {
			return bundle.getString ("AVAIL_UNREACHABLE");
		}
		else if (state == 5) {
			return bundle.getString ("AVAIL_BLACKOUT");
		}
		else if (state == 6) {
			return bundle.getString ("AVAIL_UNKNOWN");
		}
		else {
			throw new IllegalArgumentException ("Invalid Availability State");
		}
	}
	
	/**
	 * returns the relative location of the icon to represent the particular availability state
	 * The file path is specified relative to the URL context root.
	 *
	 * @param state availability state
	 *
	 * @return relative location
	 */
	public static String getAvailShortIconSource (int state)
	{
		String imageName = null;
		// Covers the same 0..6 range as the label method. Branch order does not matter because
		// every test is an exact match.
		if (state == 0) {
			imageName = "images/down.gif";
		}
		else if (state == 1 ) {
			imageName = "images/up.gif";
		}
		else if (state ==2) {
			imageName = "images/metricError.gif";
		}
		else if (state ==4) {
			imageName = "images/unreachable.gif";
		}
		else if (state ==5) {
			imageName = "images/blackout.gif" ;
		}
		else if(state == 3) {
			imageName = "images/agentDown.gif"   ;			
		}
		else if (state ==6) {
			imageName = "images/unknown.gif";
		}
		else {
			throw new IllegalArgumentException ("Invalid Availability State");
		}
		// The result always begins with "/", so the Dest methods can append it directly to the
		// context path.
		return "/" + imageName;	
	}

	/**
	 * returns the location of the icon that represents the specified availability state  
	 * relative to the application's url context root
	 *
	 * @param req request
	 * @param state availability state
	 *
	 * @return location relative to application's url context root
	 */
	public static String getAvailShortIconDest (HttpServletRequest req, int state) 
	{
		// prepend the contextPath so that path is relative to app's url context root.
		return new StringBuffer()
			.append (req.getContextPath())
			.append(getAvailShortIconSource(state))
			.toString();
	}

	/**
	 * returns the relative location of the clickable icon to represent the particular availability state
	 * The file path is specified relative to the URL context root.
	 *
	 * @param state availability state
	 *
	 * @return relative location
	 */
	public static String getAvailClickableShortIconSource (int state)
	{
		String imageName = null;
		if (state == 0) {
			imageName = "images/down_active.gif";
		}
		else if (state == 1 ) {
			imageName = "images/up_active.gif";
		}
		else if (state ==2) {
			imageName = "images/metriccollectionerror_active.gif";
		}
		else if (state ==4) {
			imageName = "images/agentunreachable_active.gif";
		}
		else if (state ==5) {
			imageName = "images/blackout_active.gif" ;
		}
		else if(state == 3) {
			imageName = "images/agentdown_active.gif"   ;			
		}
		else if (state ==6) {
			imageName = "images/statuspending_active.gif";
		}
		else {
			// Any state outside 0..6 falls through to the non-clickable lookup, which throws
			// IllegalArgumentException, so this branch never returns. The fallback result already
			// starts with "/", so the prefix added below would double it if that lookup ever
			// returned.
			imageName = getAvailShortIconSource(state);
		}
		return "/" + imageName;	
	}

	/**
	 * returns the location of the clickable icon that represents the specified availability state  
	 * relative to the application's url context root
	 *
	 * @param req request
	 * @param state availability state
	 *
	 * @return location relative to application's url context root
	 */
	public static String getAvailClickableShortIconDest (HttpServletRequest req, int state) 
	{
		// prepend the contextPath so that path is relative to app's url context root.
		return new StringBuffer()
			.append (req.getContextPath())
			.append(getAvailClickableShortIconSource(state))
			.toString();
	}

	/**
	 * Returns the relative location of the icon to represent the particular availability state to be
	 * used in traffic icons.
	 * The file path is specified relative to the URL context root of the application.
	 *
	 * @param state availability state
	 *
	 * @return relative location
	 */
	public static String getAvailTrafficIconSource (int state)
	{
		String imageName = null;
		// Traffic icons cover the same 0..6 states and also throw for anything else, instead of
		// falling back.
		if (state == 0) {
			imageName = "images/trafficDown.gif";
		}
		else if (state == 1 ) {
			imageName = "images/trafficUp.gif";
		}
		else if (state ==2) {
			imageName = "images/trafficError.gif";
		}
		else if (state ==4) {
			imageName = "images/trafficUnreachable.gif";
		}
		else if (state ==5) {
			imageName = "images/trafficBlack_out.gif" ;
		}
		else if(state == 3) {
			imageName = "images/trafficAgentDown.gif"   ;			
		}
		else if (state ==6) {
			imageName = "images/trafficProcessing.gif";
		}
		else {
			throw new IllegalArgumentException ("Invalid Availability State");
		}
		return "/" + imageName;	
	}

	/**
	 * Returns the location relative to application's url context root of the icon to represent the
	 * particular availability state to be used in traffic icons.
	 *
	 * @param req request
	 * @param state availability state
	 *
	 * @return relative location
	 */
	public static String getAvailTrafficIconDest (HttpServletRequest req, int state) 
	{
		// prepend the contextPath so that path is relative to app's url context root.
		return new StringBuffer()
			.append (req.getContextPath())
			.append(getAvailTrafficIconSource(state))
			.toString();
	}

	/**
	 * Gets the appropriate label to indicate severity state.
	 *
	 * @param req request
	 * @param state severity state
	 *
	 * @return label
	 */
	public static String getSeverityLabel (HttpServletRequest req, int state)
	{
		// The request locale selects the bundle before the state is checked, so an invalid state
		// still loads it.
		ResourceBundle bundle = 
			NLSUtil.getBundle ((sdkUIMsgClass == null ? (sdkUIMsgClass = loadClass ("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), req);
		// Severity codes are sparse: 10, 15, 20 and 25 are the basic levels, and the hundreds
		// digit 1..5 marks a family where xx15 is a clear and xx25 a start. 115 and 415 share one
		// label, and 125, 425 and 515 share another.
		if (state == SqlConstants.SEV_COMMENT) {
			return bundle.getString ("SEV_COMMENT");
		}
		else if (state == SqlConstants.SEV_CLEAR) {
			return bundle.getString ("SEV_CLEAR");
		}
		else if (state == SqlConstants.SEV_WARNING) {
			return bundle.getString ("SEV_WARNING");
		}
		else if (state == SqlConstants.SEV_CRITICAL) {
			return bundle.getString ("SEV_CRITICAL");
		}
		else if (state == SqlConstants.SEV_UNREACHABLE_CLEAR) {
			return bundle.getString ("SEV_UNREACHABLE_CLEAR");
		}
		else if (state == SqlConstants.SEV_UNREACHABLE_START) {
			return bundle.getString ("SEV_UNREACHABLE_START");
		}
		else if (state ==SqlConstants.SEV_BLACKOUT_END) {
			return bundle.getString ("SEV_BLACKOUT_END");
		}
		else if (state ==SqlConstants.SEV_BLACKOUT_START) {
			return bundle.getString ("SEV_BLACKOUT_START");
		}
		else if (state ==SqlConstants.SEV_ERROR_END) {
			return bundle.getString ("SEV_METRIC_ERROR_CLEAR");
		}
		else if (state ==SqlConstants.SEV_ERROR_START) {
			return bundle.getString ("SEV_METRIC_ERROR_START");
		}
		else if (state == 415) {
			return bundle.getString ("SEV_UNREACHABLE_CLEAR");
		}
		else if (state == 425) {
			return bundle.getString ("SEV_UNREACHABLE_START");
		}
		else if (state == 515) {
			return bundle.getString ("SEV_UNREACHABLE_START");
		}
		else {
			throw new IllegalArgumentException ("Invalid Severity State");
		}
	}	
	
	/**
	 * returns the relative location of the icon to represent the particular severity state
	 * The file path is specified relative to the URL context root.
	 *
	 * @param state severity state
	 *
	 * @return relative location
	 */
	public static String getSeverityIconSource (int state)
	{
		String imageName = null;
		// The valid codes must match getSeverityLabel's list, or a code could have a label but no
		// icon, or the reverse.
		if (state == SqlConstants.SEV_COMMENT) {
			imageName = "images/smallTextDetails.gif" ;
		}
		else if (state == SqlConstants.SEV_CLEAR) {
			imageName = "images/ok.gif" ;
		}
		else if (state == SqlConstants.SEV_WARNING) {
			imageName = "images/warning.gif" ;
		}
		else if (state == SqlConstants.SEV_CRITICAL) {
			imageName = "images/critical.gif" ;
		}
		else if (state == SqlConstants.SEV_UNREACHABLE_CLEAR) {
			imageName = "images/ok.gif" ;
		}
		else if (state == SqlConstants.SEV_UNREACHABLE_START) {
			imageName = "images/unreachable.gif" ;
		}
		else if (state ==SqlConstants.SEV_BLACKOUT_END) {
			imageName = "images/ok.gif"   ;			
		}
		else if (state ==SqlConstants.SEV_BLACKOUT_START) {
			imageName = "images/blackout.gif"   ;			
		}
		else if (state ==SqlConstants.SEV_ERROR_END) {
			imageName = "images/ok.gif"   ;			
		}
		else if (state ==SqlConstants.SEV_ERROR_START) {
			imageName = "images/metricError.gif"   ;			
		}
		else if (state == 415) {
			imageName = "images/ok.gif"   ;			
		}
		else if (state == 425) {
			imageName = "images/unreachable.gif"   ;			
		}
		else if (state ==515) {
			imageName = "images/unreachable.gif"   ;			
		}
		else {
			// The message says Availability although this method checks severity codes.
			throw new IllegalArgumentException ("Invalid Availability State");
		}
		return "/" + imageName;	
	}
	


	/**
	 * returns the relative location of the clickable icon to represent the particular severity state
	 * The file path is specified relative to the URL context root.
	 *
	 * @param state severity state
	 *
	 * @return relative location
	 */
	public static String getSeverityClickableIconSource (int state)
	{
		String imageName = null;
		// Code 10 has no clickable icon, so it falls to the else branch and returns the
		// non-clickable smallTextDetails icon.
		if (state == SqlConstants.SEV_CLEAR) {
			imageName = "images/okind_active.gif" ;
		}
		else if (state == SqlConstants.SEV_WARNING) {
			imageName = "images/warningind_active.gif" ;
		}
		else if (state == SqlConstants.SEV_CRITICAL) {
			imageName = "images/criticalind_active.gif" ;
		}
		else if (state == SqlConstants.SEV_UNREACHABLE_CLEAR) {
			imageName = "images/okind_active.gif" ;
		}
		else if (state == SqlConstants.SEV_UNREACHABLE_START) {
			imageName = "images/agentunreachable_active.gif" ;
		}
		else if (state ==SqlConstants.SEV_BLACKOUT_END) {
			imageName = "images/okind_active.gif"   ;			
		}
		else if (state ==SqlConstants.SEV_BLACKOUT_START) {
			imageName = "images/blackout_active.gif"   ;			
		}
		else if (state == SqlConstants.SEV_ERROR_END) {
			imageName = "images/okind_active.gif";
		}
		else if (state == SqlConstants.SEV_ERROR_START) {
			imageName = "images/metriccollectionerror_active.gif"   ;			
		}
		else if (state == 415) {
			imageName = "images/okind_active.gif"   ;			
		}
		else if (state == 425) {
			imageName = "images/agentunreachable_active.gif"   ;			
		}
		else if (state ==515) {
			imageName = "images/agentunreachable_active.gif"   ;			
		}
		else {
			// the non-clickable source already starts with "/"
			return getSeverityIconSource(state) ;
		}
		return "/" + imageName;	
	}

	/**
	 * returns the location of the icon that represents the specified severity state  
	 * relative to the application's url context root
	 *
	 * @param req request
	 * @param state severity state
	 *
	 * @return location relative to application's url context root
	 */
	public static String getSeverityIconDest (HttpServletRequest req, int state) 
	{
		// prepend the contextPath so that path is relative to app's url context root.
		return new StringBuffer()
			.append (req.getContextPath())
			.append(getSeverityIconSource(state))
			.toString();
	}
	/**
	 * returns the location relative to application's url context root of the clickable icon to represent the
	 * particular severity state.
	 *
	 * @param req request
	 * @param state severity state
	 *
	 * @return relative location
	 */
	public static String getSeverityClickableIconDest (HttpServletRequest req, int state) 
	{
		// prepend the contextPath so that path is relative to app's url context root.
		return new StringBuffer()
			.append (req.getContextPath())
			.append(getSeverityClickableIconSource(state))
			.toString();
	}

	
	/**
	 * Generates a GUID from the key parts joined by the separator; trailing empty parts are dropped.
	 *
	 * @param keyParts key part values
	 *
	 * @return composite key guid
	 */
	 public static String getCompositeKeyGuid (String [] keyParts ) {
		if(keyParts == null) {
			throw new IllegalArgumentException ("Null array of key part values");
		}
		// Starts at 0, so when every part is null or blank the loop below still emits keyParts[0]
		// as an empty string. The key hashed is then "" rather than nothing, and an empty array
		// throws ArrayIndexOutOfBoundsException here.
		int lastNotNull = 0;
		String compKeyGuid = "";
		StringBuffer buf = new StringBuffer();
		for(int i=0; i < keyParts.length; i++) {
			// A part that is only whitespace counts as empty, the same as null, so it never
			// extends the key.
			if(keyParts[i] != null && keyParts[i].trim().length() > 0) {
				lastNotNull = i;
			}
		}
		// Parts after the last non-blank one are dropped, while blank parts before it stay as
		// empty slots. For example {"a", null, "b", " "} becomes "a;;b" and {"a", null} becomes
		// "a", which keeps the separator positions stable for the parts that remain.
		for(int i=0; i <= lastNotNull; i++) {
			String keyPart = "" ;
			if(keyParts[i] == null || keyParts[i].trim().length() == 0) {
				keyPart = "";
			}
			else {
				// Non-blank parts are appended untrimmed, so " a" and "a" give different GUIDs.
				keyPart = keyParts[i] ;
			}
			//add separator for all parts except the first one
			if(i != 0) {
				buf.append(COMP_KEY_SEPERATOR);
			}
			buf.append(keyPart);
		}
		if (m_log.isDebugEnabled()) {
			m_log.debug ("generating guid for: " + buf.toString());
		}

		// The GUID depends only on this joined string, so equal joined strings always give the
		// same GUID.
		compKeyGuid =GUIDGen.generateGUID(buf.toString());
		return compKeyGuid ;		
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked error so it can be used inside
	 * static initialisers and expressions.
	 */
	static Class loadClass (String name)
	{
		try {
			return Class.forName (name);
		}
		catch (ClassNotFoundException x) {
			throw new NoClassDefFoundError (x.getMessage());
		}
	}
}
