package oracle.sysman.emportlets.beans.monitoring;

import java.io.IOException;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

import oracle.portal.provider.v2.personalize.PortletReference;
import oracle.portal.provider.v2.render.PortletRenderRequest;
import oracle.portal.provider.v2.render.PortletRendererUtil;
import oracle.portal.provider.v2.render.http.HttpPortletRendererUtil;
import oracle.portal.provider.v2.security.AccessControlException;
import oracle.sysman.emportlets.beans.util.PortletUtil;

public class WebsiteTop25CustBean extends BaseCustBean
{

  /**
   * The order here must match the SESS_*_IDX constants below; for example index 3 is the max-rows
   * control.
   */
  private final String[] m_controlNames =
  {
   getCtlTimeFrameChoice()
   , getCtlAxisChoice()
   , getCtlTargetShuttleTrailing()
   , getCtlMaxNumRows()
      ,getCtlContainerTitle()
      ,getCtlNumVisibleRows()
  };
  private static int SESS_TIME_FRAME_CHOICE_IDX = 0;
  private static int SESS_AXIS_CHOICE_IDX = 1;
  private static int SESS_TARGET_SHUTTLE_TRAILING_IDX = 2;
  private static int SESS_MAX_ROWS_IDX = 3;
  private static int SESS_CONTAINER_TITLE_IDX = 4;
  private static int SESS_NUM_VISIBLE_ROWS_IDX = 5;

  private String m_strSelectedNum = "25";
  private ArrayList m_vAxisStrings = new ArrayList();
  private String m_strSelectedAxisValue = "showAvg";

  public String[] getControlNames()
  {
    return m_controlNames;
  }

  public static void clearSessionAttributes(HttpSession session, PortletReference portletRef)
  {
    // A throwaway bean is made only to compute the session attribute names for this portlet.
    WebsiteTop25CustBean bean = new WebsiteTop25CustBean();
    String[] attributes = bean.getSessionAttributeNames(portletRef);
    BaseCustBean.clearSessionAttributes(session, attributes);
  }
  protected WebsiteTop25CustBean()
  {
  }

  public WebsiteTop25CustBean(ServletContext application, HttpSession session, HttpServletRequest request, PageContext pageContext)
    throws IOException, AccessControlException
  {
    super(application, session, request, pageContext);

    // Get the portlet request from the request object.
    PortletRenderRequest portletRequest = (PortletRenderRequest) request.getAttribute(
      "oracle.portal.PortletRenderRequest");

		// The message class is loaded once and kept in portletMsgClass; its name selects the
		// resource bundle.
		ResourceBundle rb = PortletUtil.getBundle((portletMsgClass == null ? (portletMsgClass = 
			classForName( "oracle.sysman.resources.emportlets.PortletMsg" )) : portletMsgClass).getName(),
			request);

    PortletReference portletRef = portletRequest.getPortletReference();
    String actionParamName = PortletRendererUtil.getEditFormParameter(portletRequest);
    String action = request.getParameter(actionParamName);

    // Get the customization object (if we're currently configuring)
    WebsiteTop25Customization custObject = null;
    try
    {
      // A failure reading edit data is ignored, and a default customization is used instead.
      custObject = (WebsiteTop25Customization) PortletRendererUtil.getEditData(portletRequest);
    }
    catch (Exception e)
    {
    }
    if (custObject == null)
    {
      // Create a new customization object with the default values.
      custObject = new WebsiteTop25Customization();
    }

    // Local fields to hold the customization values:
    String strInternalTargetType = null;
    String strSelectedNum = null;
    String strSelectedAxis = null;
    String strSelectedTimeframe = null;
    String strContainerTitle = null;
    String strNumVisibleRows = null;
    Vector vSelectedTargets = new Vector();
    ArrayList lTargetsAndGuids = null;

    // The returned names are discarded; only the call itself is kept.
    getSessionAttributeNames(portletRef);

    // A non-null action means the edit form was submitted: values are saved, then the user is
    // redirected. Any action other than OK or APPLY has the form shown again from the saved
    // customization below.
    if (action != null)
    {
      // The user must have clicked OK or Apply. Set the customization values and return:

      // Save common controls to the customization object
      updateCustWithCommonCtls(custObject, portletRequest);

      String numURLs = portletRequest.getParameter(getCtlMaxNumRows());
      // Controls missing from the form leave the stored value unchanged.
      if (numURLs != null)
      {
        custObject.setNumRowsDisplay(numURLs);
      }

      String axis = portletRequest.getParameter(getCtlAxisChoice());
      if (axis != null)
      {
        custObject.setSelectedColumn(axis);
      }

      String targetOptions = portletRequest.getParameter(getCtlTargetShuttleTrailing());
      // The shuttle value is a semicolon-separated list; the selection is always replaced, even
      // when the parameter is missing.
      BaseCustomization.parseTokensToVector(vSelectedTargets, targetOptions, ";");
      custObject.setSelectedTargets(vSelectedTargets);

      // Save the customization object to the user's preferences
      saveCustomizations(application, session, request, custObject);

      // Redirect to the page's URL or return URL:
      if (action.equalsIgnoreCase("OK"))
      {
        // This result is unused; the redirect below fetches the back URL again.
        portletRequest.getRenderContext().getBackURL();
        HttpPortletRendererUtil.sendRedirect(portletRequest, portletRequest.getRenderContext().
          getBackURL());
        return;
      }
      else if (action.equalsIgnoreCase("APPLY"))
      {
        String pageUrl = portletRequest.getRenderContext().getPageURL();
        // Spaces in the page URL are turned into '+' before redirecting.
        HttpPortletRendererUtil.sendRedirect(portletRequest, pageUrl.replace(' ', '+'));
        return;
      }

    }
    // No action, or one other than OK and APPLY: the form shows the customization (as just saved)
    {
      // Get the customization data from the customization object.
      strInternalTargetType = custObject.getInternalTargetType();
      // With no stored type, targets are loaded for the "website" type, and the timeframe defaults
      // to "byDay".
      if (strInternalTargetType == null)
      {
        strInternalTargetType = "website";
      }

      strSelectedNum = custObject.getNumRowsDisplay();
      strSelectedAxis = custObject.getSelectedColumn();
      strSelectedTimeframe = custObject.getSelectedTimeframePageType();
      if (strSelectedTimeframe == null)
      {
        strSelectedTimeframe = "byDay";
      }

      vSelectedTargets = custObject.getSelectedTargets();
      lTargetsAndGuids = WebsiteTop25Customization.getAllTargetsAndGuids(strInternalTargetType, application, session, request);
      strContainerTitle = custObject.getPortletTitle();
      strNumVisibleRows = custObject.getNumVisibleRows();
    }

    // Load the target lists:
    loadTargetLists(lTargetsAndGuids, vSelectedTargets, null);

    // Initialize GUI vars:
    initAxisStrings(rb);
    setSelectedAxisValue(strSelectedAxis);
    setSelectedTimeframeValue(strSelectedTimeframe);
    setSelectedNum(strSelectedNum);
    setContainerTitle(strContainerTitle);
    setNumVisibleRows(strNumVisibleRows);    
  }

  private void initAxisStrings(ResourceBundle rb)
  {
    // The order must match getAxisValues: index 0 pairs with showAvg, 1 with showTotalTime, and 2
    // with showMostHits.
    m_vAxisStrings.add(PortletUtil.getString(rb, "SLOWEST_AVG_RESPONSE_TIME"));
    m_vAxisStrings.add(PortletUtil.getString(rb, "MOST_TOTAL_USAGE_TIME"));
    m_vAxisStrings.add(PortletUtil.getString(rb, "MOST_HITS"));
  }

  public ArrayList getAxisStrings()
  {
    return m_vAxisStrings;
  }

  public ArrayList getAxisValues()
  {
    ArrayList l = new ArrayList();
    l.add("showAvg");
    l.add("showTotalTime");
    l.add("showMostHits");
    return l;
  }

  public String getSelectedAxisValue()
  {
    return m_strSelectedAxisValue;
  }

  public void setSelectedAxisValue(String val)
  {
    m_strSelectedAxisValue = val;
  }

  public void setSelectedNum(String str)
  {
    m_strSelectedNum = str;
  }

  public String getSelectedNum()
  {
    return m_strSelectedNum;
  }

	/**
	 * Get the class object of the class whose name is target.
	 *
	 * @param target the name of the class to load.
	 * @return the class object.
	 */
	static Class	classForName(String target)
	{
		try
		{
			return (Class.forName( target ));
		}
		catch (ClassNotFoundException e)
		{
			// A missing class is rethrown as an Error, so the caller need not catch a checked
			// exception.
			throw new NoClassDefFoundError( e.getMessage( ) );
		}
	}

	/** The Class object for the <code>oracle.sysman.resources.emportlets.PortletMsg</code> class.
	     Use the <code>classForName()</code> method to get the Class object.
	*/
	static private Class	portletMsgClass;
  
}
