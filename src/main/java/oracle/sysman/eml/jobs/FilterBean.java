package oracle.sysman.eml.jobs;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * Basic Filter bean used to define general filters
 * 
 */
public class FilterBean
{
  private static final Category m_log           = Category.getInstance(FilterBean.class);
  public static final String    BEAN_NAME       = "jobFilterBean";

  private String                m_advSearch     = null;
  private String                m_filterName    = null;
  private String                m_filterStatus  = null;
  private String                m_filterTgtName = null;

  /**
   * Tells the filter bean whether the filter region should be shown or not
   * 
   * @param request HttpServletRequest
   * @param show whether the default search filters are shown
   */
  public void showFilters(HttpServletRequest request, boolean show)
  {
    // initially set both to false
    if (m_advSearch == null)
    {
      request.setAttribute("showAdvSearch", Boolean.FALSE);
      request.setAttribute("showDefSearch", new Boolean(show));
    }
  }

  /**
   * Prepares data to render later at render time. Reads the filter settings
   * from the request and stores them back as request attributes.
   * 
   * @param pageInfo is the PageInfo object
   * @return boolean always true
   */
  public boolean prepareData(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    m_advSearch = JobUtil.getProperty(pageInfo, "showAdvSearch");
    m_filterName = JobUtil.getProperty(pageInfo, "filterName");
    // A filterStatus request attribute set earlier takes precedence over the page property.
    m_filterStatus = (String) request
        .getAttribute("filterStatus");

    if (m_filterStatus == null || m_filterStatus.length() == 0)
    {
      m_filterStatus = JobUtil.getProperty(pageInfo, "filterStatus");
    }
    m_filterTgtName = JobUtil
        .getRequestParam(pageInfo, "filterTgtName");

    // After this point none of the three filters is null, so callers may call length() on them.
    if (m_filterName == null)
    {
      m_filterName = "";
    }

    if (m_filterStatus == null)
    {
      m_filterStatus = "";
    }
    if (m_filterTgtName == null)
    {
      m_filterTgtName = "";
    }
    pageInfo.getServletContext();
    // add attributes to use in JSP's
    request.setAttribute("filterName", m_filterName);
    request.setAttribute("filterStatus", m_filterStatus);
    request.setAttribute("filterTgtName", m_filterTgtName);

    // A filter that is already set keeps the default filter region open even when no toggle was
    // given.
    if ((m_advSearch == null)
        && ((m_filterName.length() > 0) || (m_filterStatus.length() > 0) || (m_filterTgtName
            .length() > 0)))
    {
      m_advSearch = "false";
    }
    // show advanced or default filters?
    if (m_advSearch == null)
    {
      // showDefSearch is left unset in this branch.
      request.setAttribute("showAdvSearch", Boolean.FALSE);
    }
    else
    {
      // showDefSearch is used to toggle filters
      Boolean isAdv = new Boolean(m_advSearch);
      Boolean isDef = isAdv.booleanValue() ? Boolean.FALSE : Boolean.TRUE;
      request.setAttribute("showAdvSearch", isAdv);
      request.setAttribute("showDefSearch", isDef);
    }
    request.setAttribute(BEAN_NAME, this);
    return true;
  }

  /**
   * handler; does nothing.
   * 
   * @param pageInfo is the PageInfo object
   * @param parentPageForward forward to return to
   */
  public PageForward handleEvent(PageInfo pageInfo,
      PageForward parentPageForward)
  {
    return null;
  }

  /**
   * Returns the property value if Advanced Search
   * 
   * @return String the value of the Advanced Search property.
   */
  public String getAdvancedSearch()
  {
    return m_advSearch;
  }

  /**
   * Returns the property value of Name Filter.
   * 
   * @return String the value of property.
   */
  public String getNameFilter()
  {
    return m_filterName;
  }

  /**
   * Returns the property value of Status Filter.
   * 
   * @return String the value of property.
   */
  public String getStatusFilter()
  {
    return m_filterStatus;
  }

  /**
   * Returns the property value of Target Name Filter.
   * 
   * @return String the value of property.
   */
  public String getTargetNameFilter()
  {
    return m_filterTgtName;
  }
}
