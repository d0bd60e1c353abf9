package oracle.sysman.emportlets.beans.monitoring;

import java.io.IOException;
import java.util.ArrayList;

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
import oracle.sysman.emportlets.beans.util.dataSource.NameGuidPair;

/**
 * Customization bean for the availability timeline portlet: fills the edit form from saved
 * customization data, or on OK/Apply stores the form values and redirects.
 */
public class AvailTimelineCustBean extends BaseCustBean 
{

	/**
	 * Order must match the SESS_*_IDX constants below; these names, with the portlet suffix added,
	 * are the session attributes that clearSessionAttributes wipes.
	 */
	private final String[] m_controlNames = {getCtlTargetChoice(), getCtlTimeFrameChoice(), getCtlContainerTitle(), getCtlCBCompositeOnly(), getCtlCBShowLegend()};
    private static	int SESS_TARGET_CHOICE_IDX = 0;
    private static int SESS_TIME_FRAME_CHOICE_IDX = 1;
    private static int SESS_CONTAINER_TITLE_IDX = 2;
	private static int SESS_ONLY_COMPOSITES_IDX = 3;
	private static int SESS_SHOW_LEGEND_IDX = 4;
	
	private String m_strSelectedTargetValue = null;
	private boolean m_bShowCompositeOnly = false;

	public String[] getControlNames()
	{
		return m_controlNames;
	}

	/* Sets all session variables that this portlet uses to null to clear out any places where
	 * OK or Apply were pressed.
	 */
	public static void clearSessionAttributes(HttpSession session, PortletReference portletRef)
	{
		// A bare instance is built only so the overridden getControlNames() picks this portlet's
		// control list; the no-arg constructor skips the request-dependent setup.
		AvailTimelineCustBean bean = new AvailTimelineCustBean();
		String [] attributes = bean.getSessionAttributeNames(portletRef);
		BaseCustBean.clearSessionAttributes(session, attributes);
	}

	protected AvailTimelineCustBean()
	{
		super();
	}

	// created per request

	public AvailTimelineCustBean(ServletContext application, 
		                        HttpSession session, 
								HttpServletRequest request, 
								PageContext pageContext) 
								throws IOException, AccessControlException 
	{

		super(application, session, request, pageContext);

		// Assumes the portal put the render request under this attribute; if it is missing, the
		// later getPortletReference() call throws a NullPointerException.
		PortletRenderRequest portletRequest = (PortletRenderRequest)request.getAttribute("oracle.portal.PortletRenderRequest");

		// make sure the portlet message bundle is loaded
		PortletUtil.getBundle((portletMsgClass==null ? (portletMsgClass = loadClass("oracle.sysman.resources.emportlets.PortletMsg")) : portletMsgClass).getName(), request);

		PortletReference portletRef = portletRequest.getPortletReference();
		// decide if someone clicked OK or Apply
		String actionParamName = PortletRendererUtil.getEditFormParameter(portletRequest);
	    String action = request.getParameter(actionParamName);

		// get our customization object
		AvailTimelineCustomization custObject = null;
		// Any failure reading or casting the stored edit data is swallowed, so a broken or foreign
		// customization falls back to a fresh default object.
		try
		{
			custObject = (AvailTimelineCustomization)PortletRendererUtil.getEditData(portletRequest);
		}
		catch (Exception e)
		{
		}
		if (custObject == null)
		{
			custObject = new AvailTimelineCustomization();
		}

		String strSelectedTimeFrame = null;
		ArrayList lTargetsAndGuids = null;
		String strOnlyComposites = null;
		String strContainerTitle = null;

		String strSelectedTargetGuid = null;
		String strShowLegend = null;

		// Computed but unused in this constructor.
		String [] sessionAttributeNames = getSessionAttributeNames(portletRef);

		final String NAME_GUID_PAIR_KEY = "NAME_GUID_PAIR_KEY";

		// if not null, then either user hit OK or Apply
		if (action != null)
		{
			// put form data input into custom object -- common values first

			updateCustWithCommonCtls(custObject, portletRequest);

			// now put customization data that is portlet specific into custom object
			strSelectedTargetGuid = portletRequest.getParameter(getCtlTargetChoice());

			// A missing target parameter leaves the stored target untouched rather than clearing
			// it.
			if (strSelectedTargetGuid != null)
			{
				custObject.setCompositeGuidTypeTarget(strSelectedTargetGuid, application, session, request);
			}

			strOnlyComposites = portletRequest.getParameter(getCtlCBCompositeOnly());
			// Checkbox semantics: browsers omit unchecked boxes, so absence means 0 and any value
			// means 1.
			if (strOnlyComposites == null)
			{
				custObject.setCompositeOnly(0);
			}
			else
			{
				custObject.setCompositeOnly(1);
			}

			// save customizations away
			saveCustomizations(application, session, request, custObject);

			// Flags the change for this portlet instance only, because the attribute name is
			// scoped by portletParameter.
			if (session != null)
			{
				// set session attribute to indicate a change was made in the customization panel
				session.setAttribute(PortletRendererUtil.portletParameter(portletRequest, "hasChanged"), new Boolean(true));
			}

			// if OK, redirect to return page
			if (action.equalsIgnoreCase("OK"))
			{
				String strURL = portletRequest.getRenderContext().getBackURL();
				// Returning right after the redirect is required; otherwise rendering would
				// continue on a committed response.
				HttpPortletRendererUtil.sendRedirect(portletRequest, portletRequest.getRenderContext().getBackURL());
				return;
			}
			else if (action.equalsIgnoreCase("APPLY"))
			{
				// if APPLY, redirect to current page
				String pageUrl = portletRequest.getRenderContext().getPageURL();
				// A "+" is translated into a SPACE. This breaks our URLs. I don't know why we store the URL with
				// the "+" in it but it seems that if we don't get rid of the "+"s then we break our links
				HttpPortletRendererUtil.sendRedirect(portletRequest, pageUrl.replace(' ', '+'));
				// On Apply, spaces in the page URL are turned back into '+' before redirecting so
				// the portal links stay intact.
				return;
			}
		}
		else  // if we are entering customization, populate form appropriately
		{
			// Only this branch fills lTargetsAndGuids; an action that is neither OK nor APPLY
			// falls through with it still null, and the loop below then adds no targets.
			strSelectedTargetGuid = custObject.getTargetGuid();

			AvailTimelineCustomization cust = custObject;
			lTargetsAndGuids = AvailTimelineCustomization.getAllCompositeTargets(application, session, request);
			strSelectedTimeFrame = custObject.getSelectedTimeframePageType();
			strContainerTitle = custObject.getPortletTitle();

			strOnlyComposites = custObject.getOnlyCompositesStr();
			
			/*
			* add support for showing the legend
			*/
			strShowLegend = custObject.getShowLegend();
		}

		// set up data
		for (int i = 0; lTargetsAndGuids != null && i < lTargetsAndGuids.size(); i++)
		{
			// Every composite target goes into the trailing list, so the form offers them all as
			// candidates regardless of which one is selected.
			NameGuidPair ngp = (NameGuidPair)lTargetsAndGuids.get(i);
			addTrailingTarget(ngp);
		}

		// "on" is exactly what getOnlyCompositesStr returns when the stored flag is nonzero; null
		// means off.
		if (strOnlyComposites != null && strOnlyComposites.equals("on"))
		{
			m_bShowCompositeOnly = true;
		}
		else
		{
			m_bShowCompositeOnly = false;
		}

		setSelectedTargetValue(strSelectedTargetGuid);
		setSelectedTimeframeValue(strSelectedTimeFrame);
		setContainerTitle(strContainerTitle);
		/*
		 * add support for showing the legend
		 */
		if (strShowLegend != null && strShowLegend.equals("true")) {
			setShowLegend(true);
		} else {
			setShowLegend(false);
		}
	} // end constructor

	public boolean getShowCompositeOnly()
	{
		return m_bShowCompositeOnly;
	}

	public String getSelectedTargetValue()
	{
		return m_strSelectedTargetValue;
	}

	public void setSelectedTargetValue(String val)
	{
		m_strSelectedTargetValue = val;
	}
	

	// looks up a class by name, failing with an error if it is missing
	static Class 	loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// re-throw
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Cached lazily by the constructor on first use; concurrent first calls may each load it,
	 * which is harmless since the result is the same.
	 */
	static Class 	portletMsgClass;

} // end AvailTimelineCustBean
