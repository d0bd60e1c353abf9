/*
 * Holds the display data for a page that shows details of missing configuration: name, problem
 * type, time and message, plus a message bundle loaded for the bean's locale. Setting the problem
 * type switches the bean between error and warning mode by comparing it with the localized warning
 * prefix, and that mode then picks the title and header keys. Links to other pages join the
 * servlet context path, which must be set first, with a page name.
 */
package oracle.sysman.eml.ecm.track;

import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class MissingConfigBean
{

	private MissingConfigResultUI m_uiDataSource = null;
	private PageInfo m_pageInfo = null;
	private String m_servletContextPath = null;

	private String m_nameDetail = null;
	private String m_problemTypeDetail = null;
	private String m_timeDetail = null;
	private String m_messageDetail = null;
	/**
	 * False means warning and true means error. The value is normally set by setProblemTypeDetail.
	 */
	private boolean m_messageType = false; // default warning
	
	
	private Locale m_locale = Locale.getDefault();
	/**
	 * Loaded on first use with whatever locale is current then. A later setLocale does not reload
	 * it.
	 */
	private ResourceBundle m_bundle = null;


	/**
	 * Localized strings are looked up once by the setters below and then reused for comparison.
	 */
	private String S_WARNING = null;
	private String S_NOT_AVAILABLE = null;


/**
 * getPageInfo.
 * @return pageInfo
 */
public PageInfo getPageInfo()
{
	return m_pageInfo;
}

/**
 * setPageInfo.
 * @param pageInfo
 */
public void setPageInfo(PageInfo pageInfo)
{
	m_pageInfo = pageInfo;
}

/**
 * getLocale.
 * @return locale
 */
public Locale getLocale()
{
	return m_locale;
}
	 
public void setLocale(Locale l)
{
	m_locale = l;
}

/**
 * getString.
 * @param MsgID
 * @return string.
 */

public String getString(String MsgID)
{
	return getBundle().getString(MsgID);
}

/**
 * getBundle.
  * @return resource bundle.
 */

private ResourceBundle getBundle()
{
	// The bundle is cached after the first call, so every getString uses the same locale from then
	// on.
	if (m_bundle == null)
		m_bundle =
			ResourceBundle.getBundle(
				"oracle.sysman.resources.eml.ecm.track.MissingConfigMsg",
				getLocale());
	return m_bundle;
}

/**
 * getMissingConfigResultUI.
 * @return missingConfigResultUI
 */
public MissingConfigResultUI getMissingConfigResultUI()
{
	return getUiDataSource();
}

/**
 * getUiDataSource.
 * @return missingConfigResultUI
 */
public MissingConfigResultUI getUiDataSource()
{
	return m_uiDataSource;
}

/**
 * setUiDataSource.
 * @param md
 */
public void setUiDataSource(MissingConfigResultUI md)
{
	m_uiDataSource = md;
}

/**
 * getServletContextPath.
 * @param filename
 * @return servletContextPath
 */
public String getServletContextPath(String filename)
{
	// m_servletContextPath must be non-null here, or the StringBuffer constructor throws. For
	// example, "/em" plus "monitoring/metricErrors" gives "/em/monitoring/metricErrors", and a
	// name that already starts with "/" is appended unchanged.
	StringBuffer strBuf = new StringBuffer(m_servletContextPath);
	if (!filename.startsWith("/"))
	{
		strBuf.append("/");
	}
	strBuf.append(filename);
	return strBuf.toString();
}

/**
 * setServletContextPath.
 * @param servletContextPath
 */
public void setServletContextPath(String servletContextPath)
{
	m_servletContextPath = servletContextPath;
}

public String getNameDetail()
{
	return m_nameDetail;
}

public void setNameDetail(String nameDetail)
{
	m_nameDetail = nameDetail;
}

public String getProblemTypeDetail()
{
	return m_problemTypeDetail;
}

public void setProblemTypeDetail(String problemType)
{
	m_problemTypeDetail = problemType;

	if (S_WARNING == null)
		S_WARNING = getString("MSG_WARNING");
	
	// A problem type that starts with the localized warning text counts as a warning; anything
	// else is an error. problemType must be non-null.
	setMessageType(!(m_problemTypeDetail.startsWith(S_WARNING)));
}

public String getTimeDetail()
{
	return m_timeDetail;
}

public void setTimeDetail(String timeDetail)
{
	if (S_NOT_AVAILABLE == null)
		S_NOT_AVAILABLE = getString("MSG_NOT_AVAILABLE");
	// The localized "not available" placeholder is stored as null, so getTimeDetail returns null
	// for it.
	if (timeDetail != null && timeDetail.equals(S_NOT_AVAILABLE))
		timeDetail = null;
	m_timeDetail = timeDetail;
}

public String getMessageDetail()
{
	return m_messageDetail;
}

public void setMessageDetail(String messageDetail)
{
	m_messageDetail = messageDetail;
}

public boolean getMessageType()
{
	return m_messageType;
}

public void setMessageType(boolean error)
{
	m_messageType = error;
}

public String getRefreshedAt()
{
	// Both this method and getRetrievedAt format the current time at the call, not a stored time.
	String output = NLSUtil.getFormattedDate(getLocale(), new Date());
	return output;
}

public String getRetrievedAt()
{
	String output = NLSUtil.getFormattedDate(getLocale(), new Date());
	return  output;
}

public String getViewTitle()
{
	// In error mode this uses the error title key; otherwise it uses the warning title key.
	String output =
		getString(	getMessageType() ? 
		               "TITLE_ERROR_DETAILS" : 
				"TITLE_WARNING_DETAILS" );
	return  output;
}

public String getViewHeader()
{
	String output =
		getString(		getMessageType() ? 
					 "HDR_ERROR_DETAILS" : 
					 "HDR_WARNING_DETAILS" );
	return output;
}


public String getLoaderErrors()
{
	// need to get ServletContext path - parameter is page name
	String output = getServletContextPath("health/healthSystemError");
	return output;
}

public String getMetricErrors()
{
	// need to get ServletContext path - parameter is page name
	String output = getServletContextPath("monitoring/metricErrors");
	return output;
}



}
