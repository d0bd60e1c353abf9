/*
 * Builds the edit form for a portlet that lists host configurations. The constructor reads the
 * edit action parameter and the stored customization. On a submit, it writes the common controls
 * and the semicolon-separated target shuttle value into that customization and saves it. An OK
 * submit redirects to the back URL and an APPLY submit to the page URL, and in both cases the
 * constructor returns before any control is filled. Otherwise the controls are loaded from the
 * customization and from the host list that ConfigurationCustomization.getAllTargetsAndGuids
 * builds. The static clearSessionAttributes helper creates a bare instance only to compute which
 * session attribute names to remove.
 */
package oracle.sysman.emportlets.beans.monitoring;

import java.io.IOException;
import java.util.ArrayList;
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

public class ConfigurationCustBean extends BaseCustBean
{
  /**
   * The order here matches the SESS_*_IDX constants below: target shuttle 0, container title 1,
   * visible rows 2.
   */
  private final String[] m_controlNames =
                           { getCtlTargetShuttleTrailing(),
                             getCtlContainerTitle(),
                             getCtlNumVisibleRows() };
  public String[] getControlNames()
  {
    return m_controlNames;
  }

  private static int SESS_TARGET_SHUTTLE_TRAILING_IDX  = 0;
  private static int SESS_CONTAINER_TITLE_IDX          = 1;
  private static int SESS_NUM_VISIBLE_ROWS_IDX         = 2;

  /**
   * A bare instance is needed because getSessionAttributeNames is an instance method. The
   * protected constructor reads no request, so no servlet objects are required here.
   */
  public static void clearSessionAttributes(HttpSession session, PortletReference portletRef)
  {
    ConfigurationCustBean bean = new ConfigurationCustBean();
    String[] attributes        = bean.getSessionAttributeNames(portletRef);
    BaseCustBean.clearSessionAttributes(session, attributes);
  }

/**
 * Constructor 
 */
  protected ConfigurationCustBean()
  {
  }


  public ConfigurationCustBean (javax.servlet.ServletContext application, 
                           HttpSession session, 
                           HttpServletRequest request, 
                           PageContext pageContext)
     throws IOException, AccessControlException
  {	
    super(application, session, request, pageContext);

    // The render request is taken from the servlet request attribute under this name, and every
    // later portal call in this constructor goes through it.
    PortletRenderRequest portletRequest =
              (PortletRenderRequest)request.getAttribute("oracle.portal.PortletRenderRequest");

    // Passes the PortletMsg class name to PortletUtil.getBundle for this request; the returned
    // value is not kept.
    String bundle = oracle.sysman.resources.emportlets.PortletMsg.class.getName();
    PortletUtil.getBundle(bundle, request);
    
    // The portal supplies the name of the edit form's action parameter. Its value, read below, is
    // null when the form is first shown, which selects the display-only path.
    String actionParamName = PortletRendererUtil.getEditFormParameter(portletRequest);
    PortletReference portletRef  = portletRequest.getPortletReference();
    
    String action = request.getParameter(actionParamName);

    ConfigurationCustomization custObject  = null;
	// Any failure reading the stored edit data leaves custObject null, including a
	// ClassCastException when the data is not a ConfigurationCustomization. In that case a fresh
	// customization is used instead.
	try
	{
		custObject  = (ConfigurationCustomization)
						PortletRendererUtil.getEditData(portletRequest);
	}
	catch (Exception e) 
	{
	}
	if (custObject == null)
	{
		custObject = new ConfigurationCustomization();
	}

    // These are placeholders only; the display block below overwrites every one of them from the
    // customization.
    String strInternalTargetType        = "host";
    String strContainerTitle            = null;
    String strNumVisibleRows            = null;
    Vector vSelectedTargets             = new Vector();
    ArrayList lTargetsAndGuids          = null;

    String [] sessionAttrNames          = getSessionAttributeNames(portletRef);

    // action is set: store the submitted values in the customization object
    if (action != null)
    {

      // On submit, only the submitted values are applied and saved; OK and APPLY redirect away,
      // any other action has the form shown again from the saved customization below.
      updateCustWithCommonCtls(custObject, portletRequest);
      // Init targets related control value to the customization object
      String targetOptions = portletRequest.getParameter(getCtlTargetShuttleTrailing());
      // A missing shuttle parameter leaves the stored target selection unchanged. A present one is
      // split on ';' into vSelectedTargets, which then replaces the stored selection.
      if (targetOptions !=  null)
      {
    	BaseCustomization.parseTokensToVector(vSelectedTargets, targetOptions, ";");
    	custObject.setSelectedTargets(vSelectedTargets);
      }
      // The save happens before the OK/APPLY check, so every submitted action is persisted,
      // including actions that fall through to redisplay the form.
      saveCustomizations(application, session, request, custObject);
      if (action.equalsIgnoreCase("OK"))
      {
    	String url = portletRequest.getRenderContext().getBackURL();
    	HttpPortletRendererUtil.sendRedirect(portletRequest, portletRequest.getRenderContext().getBackURL());
    	return;
      }
      else if (action.equalsIgnoreCase("APPLY"))
      {
    	String pageUrl = portletRequest.getRenderContext().getPageURL();

    	// Spaces in the page URL are replaced with '+' before the redirect.
    	HttpPortletRendererUtil.sendRedirect(portletRequest, pageUrl.replace(' ','+'));
    	return;
      }
    }
    // No action, or one other than OK and APPLY: the form shows the customization (as just saved)
    {
    	// The internal target type only tags each returned pair. The host list itself comes from a
    	// fixed 'host' query and does not depend on it.
    	strInternalTargetType  = custObject.getInternalTargetType();
    	vSelectedTargets       = custObject.getSelectedTargets();
    	lTargetsAndGuids       = ConfigurationCustomization.getAllTargetsAndGuids(strInternalTargetType, 
    			application, session, request);
    	strContainerTitle      = custObject.getPortletTitle();
    	strNumVisibleRows      = custObject.getNumVisibleRows();
    }

    // Now initiate all controls with customization data
    
    // populate all targets list
    loadTargetLists(lTargetsAndGuids, vSelectedTargets,"");

    // The title and row count are passed to the controls exactly as the customization returns
    // them.
    setContainerTitle(strContainerTitle);		
    setNumVisibleRows(strNumVisibleRows);
  }
}
