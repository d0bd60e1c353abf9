/*
 * Sets the request attributes a page reads to show a refresh or collection-time banner: the
 * localized message bundle, the refresh icon path, the formatted time text and a destination URL.
 * The single-timestamp setters each pass a different message key to the four-argument mainSetup.
 * setCollectedFromTo passes through to the overload that formats a start and an end date instead.
 */
package oracle.sysman.util.gui;

import java.text.DateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.servlet.ServletUtil;

///////////////////////////////////////////////////////////////////////////

//class for methods commonly used by UIs to show refresh and collection times

public class TimeUtil {

	/**
	 * Filled on first use by either mainSetup and reused afterwards; only its name is used, to
	 * look up the bundle.
	 */
	static Class sdkUiMsgClass;

	public static void mainSetup(HttpServletRequest request, Date timestamp, String strUrl, String displayCode)
	{
		ResourceBundle sdkbundle = NLSUtil.getBundle(((sdkUiMsgClass == null) ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), request);
		request.setAttribute("SDKBundle", new BundleDataObject(sdkbundle));
		request.setAttribute("refreshImage", ServletUtil.getContextPath(request, "images/refresh.gif"));
		request.setAttribute("refreshTime",DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, request.getLocale()).format(timestamp));
		request.setAttribute("refreshDest", strUrl);
		// displayCode is a bundle key, so a key absent from the bundle makes getString throw
		// MissingResourceException.
		request.setAttribute("refreshText", sdkbundle.getString(displayCode));
	}


        public static void setCollectedFromTo(HttpServletRequest request, Date startDate, Date endDate, String strUrl)
        {
		mainSetup(request, startDate, endDate, strUrl);
        }

	public static void mainSetup(HttpServletRequest request, Date startDate, Date endDate, String strUrl)
	{
		ResourceBundle sdkbundle = NLSUtil.getBundle(((sdkUiMsgClass == null) ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), request);
		request.setAttribute("SDKBundle", new BundleDataObject(sdkbundle));
		request.setAttribute("refreshImage", ServletUtil.getContextPath(request, "images/refresh.gif"));
		// Both labels come from fixed keys, unlike the single-timestamp overload, which takes its
		// key from the caller.
		request.setAttribute("fromText", sdkbundle.getString("COLLECTED_FROM"));
		request.setAttribute("toText", sdkbundle.getString("COLLECTED_TO"));
		// Each date is formatted with MEDIUM date and time style in the request's locale.
		request.setAttribute("fromDate",DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, request.getLocale()).format(startDate));
		request.setAttribute("toDate",DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, request.getLocale()).format(endDate));
		request.setAttribute("refreshDest", strUrl);
	}



	public static void setRefreshTime(HttpServletRequest request, Date timestamp, String strUrl)
	{
		mainSetup(request, timestamp, strUrl, "PAGE_REFRESHED_TIME");
	}

	public static void setCollectedFromTarget(HttpServletRequest request, Date timestamp, String strUrl)
	{
		mainSetup(request, timestamp, strUrl, "COLL_FROM_TARGET");
	}
	
	public static void setLatestFromTarget(HttpServletRequest request, Date timestamp, String strUrl)
	{
		mainSetup(request, timestamp, strUrl, "LATEST_FROM_TARGET");
	}
	
	static Class classForName(String className)
	{
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			// Wraps the checked exception in an Error, so callers need no throws clause and an
			// absent class fails the request.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
       private TimeUtil()
        {
		//do nothing
        }

}
