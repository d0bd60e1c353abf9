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
import oracle.portal.provider.v2.security.AccessControlException;
import oracle.sysman.emportlets.beans.util.PortletUtil;
import oracle.sysman.emportlets.beans.util.dataSource.NameGuidPair;

// Base customization bean -- contains constants, methods that are shared among customizations
public class BaseCustBean
{
	/**
	 * Holds shared customization form state and control names used by the portlet-specific beans;
	 * one instance serves a single request.
	 */
	private String m_strContainerTitle = "";
	private java.util.Vector m_vTimeFrameStrings = new java.util.Vector();
	private String m_strSelectedTimeframeValue = "byDay";

	// trailing target list is selected targets, leading list is the rest
	private ArrayList m_leadingTargetsAndGuids = new ArrayList();
	private ArrayList m_trailingTargetsAndGuids = new ArrayList();

	private ArrayList m_lTargetTypes = new ArrayList();
	// string to be displayed in a list.
	private ArrayList m_lDisplayTargetTypes = new ArrayList();
	private String m_strInternalTargetType = null;
	private boolean m_bAllowEMDrills = true;
	private boolean m_bShowOnlyTargetsInAlert = false;
	private boolean m_bShowLegend = true;
	private boolean m_bExpandGroups = false;
	private String m_strNumVisibleRows = "25";

	protected BaseCustBean()
	{
	}

	// per request object.
	// sets up timeframing datastructure -- needs to be re-set with proper strings for internationalization
	public BaseCustBean(ServletContext application, 
		                        HttpSession session, 
								HttpServletRequest request, 
								PageContext pageContext) throws IOException, AccessControlException
	{
		super();

		// Uses its own portletMsgClass cache, separate from the one in the subclass.
		ResourceBundle rb = PortletUtil.getBundle((portletMsgClass==null ? (portletMsgClass = loadClass("oracle.sysman.resources.emportlets.PortletMsg")) : portletMsgClass).getName(), request);

		// initialize time frame strings
		initTimeframeStrings(rb);
	}

	// lTargetsAndGuids will be a list of NameGuidPair.
	public void loadTargetLists(ArrayList lTargetsAndGuids, Vector vSelectedTargets, String strAllTargetsOfType)
	{
		// With "all targets of type" checked, every target counts as selected and the selected
		// vector is ignored.
		if (strAllTargetsOfType != null && strAllTargetsOfType.equalsIgnoreCase("on"))
		{
			// it goes all into the trailing list
			for (int i = 0; i < lTargetsAndGuids.size(); i++)
			{
				NameGuidPair ngp = (NameGuidPair)lTargetsAndGuids.get(i);
				addTrailingTarget(ngp);
			}
		}
		else  // build lists from targets that are actually selected
		{
			if (vSelectedTargets != null && vSelectedTargets.size() > 0)
			{
				for (int i = 0; i < lTargetsAndGuids.size(); i++)
				{
					NameGuidPair ngp = (NameGuidPair)lTargetsAndGuids.get(i);
					// Matches selections by name, not GUID, so two targets sharing a name are both
					// treated as selected.
					if (vSelectedTargets.contains(ngp.getName()))
					{
						addTrailingTarget(ngp);
					}
					else
					{
						addLeadingTarget(ngp);
					}
				}
			}
			else // no targets regestered as selected, put all into leading list
			{
				for (int i = 0; i < lTargetsAndGuids.size(); i++)
				{
					NameGuidPair ngp = (NameGuidPair)lTargetsAndGuids.get(i);
					addLeadingTarget(ngp);
				}
			}
		}
	}  // end loadTargetLists

	// lTargetsAndGuids will be a list of NameGuidPair.  vSelectedTargetNGPs is a vector of NameGuidPair objects for the previously selected targets.
	public void loadNGPTargetLists(ArrayList lTargetsAndGuids, Vector vSelectedTargetNGPs)
	{
		boolean selected = false;
		// Unselected targets keep the order of lTargetsAndGuids; the trailing list keeps the order
		// of the selection vector and may include selections absent from lTargetsAndGuids.
		if (vSelectedTargetNGPs != null && vSelectedTargetNGPs.size() > 0)
		{
			for (int i = 0; i < lTargetsAndGuids.size(); i++)
			{
				NameGuidPair target = (NameGuidPair)lTargetsAndGuids.get(i);
				for (int j = 0; j < vSelectedTargetNGPs.size(); j++)
				{
					NameGuidPair curSelectedTarget = (NameGuidPair)vSelectedTargetNGPs.elementAt(j);
					if (target.getGuid().equals(curSelectedTarget.getGuid()))
					{
						// mark target as selected
						selected = true;
						break;
					}
				}

				if (!selected)
				{	
					// add target to leading list as not selected
					addLeadingTarget(target);
				}
				// Reset for the next outer iteration; without it every target after the first
				// match would be skipped.
				selected = false;
			}

		    // add targets to trailing list as they are now selected
			for (int i = 0; i < vSelectedTargetNGPs.size(); i++)
			{
				NameGuidPair curSelectedTarget = (NameGuidPair)vSelectedTargetNGPs.elementAt(i);
				addTrailingTarget(curSelectedTarget);
			}
		}
		else  // no targets regestered as currently selected, put all into leading list
		{
			for (int i = 0; i < lTargetsAndGuids.size(); i++)
			{
				NameGuidPair target = (NameGuidPair)lTargetsAndGuids.get(i);
				addLeadingTarget(target);
			}
		}
	}  // end loadNGPTargetLists

	public static void saveCustomizations(ServletContext application, HttpSession session,HttpServletRequest request, BaseCustomization cust) throws AccessControlException, IOException
	{
		PortletRenderRequest portletRequest = (PortletRenderRequest)request.getAttribute("oracle.portal.PortletRenderRequest");
		PortletReference portletRef = portletRequest.getPortletReference();
		// Marked as customized before submitting so the stored copy carries the flag.
		cust.setBeenCustomized(true);
		PortletRendererUtil.submitEditData(portletRequest, cust);

		// invalidate the cached table on all apply/ok operations.
		BaseRender.removeCachedTable(application, session, PortletUtil.getReferenceSuffix(portletRef));
	}  // end saveCustomizations

	private void initTimeframeStrings(ResourceBundle rb)
	{
		// Order must line up with getTimeframeValues: index 0 is byDay, 1 is byWeek, 2 is byMonth.
		m_vTimeFrameStrings.addElement(PortletUtil.getString(rb, "LAST_24_HOURS"));
		m_vTimeFrameStrings.addElement(PortletUtil.getString(rb, "LAST_7_DAYS"));
		m_vTimeFrameStrings.addElement(PortletUtil.getString(rb, "LAST_31_DAYS"));
	}  // end initTimeframeStrings

	// - container -----------------------------------------------------

	public boolean getShowOnlyTargetsInAlert()
	{
		return m_bShowOnlyTargetsInAlert;
	}

	public void setShowOnlyTargetsInAlert(boolean b)
	{
		m_bShowOnlyTargetsInAlert = b;
	}

	public void setContainerTitle(String title)
	{
		m_strContainerTitle = title;
	}

	public String getContainerTitle()
	{
		return m_strContainerTitle;
	}

	// - TIME FRAME------------------------------------------------------------
	public Vector getTimeframeStrings()
	{
		return m_vTimeFrameStrings;
	}

	// return string corresponding to timeframe string
	public ArrayList getTimeframeValues()
	{
		// A fresh list is built on each call, so callers may modify it freely.
		ArrayList l = new ArrayList();
		l.add("byDay");
		l.add("byWeek");
		l.add("byMonth");
		return l;
	}

	// get selected timeframe value string
	public String getSelectedTimeframeValue()
	{
		// set the default if need to
		if (m_strSelectedTimeframeValue == null)
			return "byDay";
		else return m_strSelectedTimeframeValue;
	}

	// set the timeframe value string that is selected
	public void setSelectedTimeframeValue(String val)
	{
		m_strSelectedTimeframeValue = val;
	}

	// - TARGET ----------------------------------------------------------------

	public ArrayList getLeadingTargetsAndGuids()
	{
		return m_leadingTargetsAndGuids;
	}

	public void addLeadingTarget(NameGuidPair t)
	{
		m_leadingTargetsAndGuids.add(t);
	}

	public ArrayList getTrailingTargetsAndGuids()
	{
		return m_trailingTargetsAndGuids;
	}

	public void addTrailingTarget(NameGuidPair t)
	{
		m_trailingTargetsAndGuids.add(t);
	}

	// - TARGET TYPE ----------------------------------------------------------------

	public ArrayList getTargetTypeStrings()
	{
		return m_lDisplayTargetTypes;
	}

	public ArrayList getTargetTypeValues()
	{
		return m_lTargetTypes;
	}

	// get selected target type
	public String getSelectedTargetTypeValue()
	{
		return m_strInternalTargetType;
	}

	public void setSelectedTargetTypeValue(String str)
	{
		m_strInternalTargetType = str;
	}

	public boolean getAllowEMDrills()
	{
		return m_bAllowEMDrills;
	}

	public void setAllowEMDrills(boolean b)
	{
		m_bAllowEMDrills = b;
	}

	public boolean getShowLegend()
	{
		return m_bShowLegend;
	}

	public void setShowLegend(boolean b)
	{
		m_bShowLegend = b;
	}

	public boolean getExpandGroups()
	{
		return m_bExpandGroups;
	}

	public void setExpandGroups(boolean b)
	{
		m_bExpandGroups = b;
	}

	public String getNumVisibleRows()
	{
		return m_strNumVisibleRows;
	}

	public void setNumVisibleRows(String str)
	{
		m_strNumVisibleRows = str;
	}

	// Sets session variables for this portlet to null as represented by parameter sessionAttributes.
	// Used in support of Apply behavior.
	public static void clearSessionAttributes(HttpSession session, String [] attributes)
	{
		// Throws a NullPointerException if session is null.
		for (int i = 0; i < attributes.length; i++)
		{
			// setting the session attribute to null clears out the attribute
			session.setAttribute(attributes[i], null);
		}
	}

	public String getCtlTargetTypeChoice()
	{
		return "targetTypeChoice";
	}

	public String getCtlTargetChoice()
	{
		return "targetChoice";
	}

	public String getCtlMetricChoice()
	{
		return "metricChoice";
	}

	public String getCtlTxnChoice()
	{
		return "txnChoice";
	}

	public String getCtlCBAllTargetsOfType()
	{
		return "cbAllTargetsOfType";
	}

	public String getCtlCBOnlyOpenAlert()
	{    
		return "cbOnlyTargetsWOpenAlert";
	}

	public String getCtlTargetShuttle()
	{
		return "targetShuttle";
	}
	public String getCtlTargetShuttleTrailing()
	{
		// For example, "targetShuttle" gives "targetShuttle:trailing:items", the parameter
		// carrying the shuttle's selected items.
		return getCtlTargetShuttle() + ":trailing:items";
	}

	public String getCtlMetricShuttle()
	{
		return "metricShuttle";
	}

	public String getCtlMetricShuttleTrailing()
	{
		return getCtlMetricShuttle() + ":trailing:items";
	}

	public String getCtlContainerTitle()
	{
		return "textInputPortletTitle";
	}

	public String getCtlNumVisibleRows()
	{
		return "textInputNumVisibleRows";
	}

	public String getCtlShowLinksToEM()
	{
		return "cbShowLinksToEM";
	}

	public String getCtlTimeFrameChoice()
	{
		return "selTimeFrameChoice";
	}

	public String getCtlCBShowLegend()
	{
		return "cbShowLegend";
	}

	public String getCtlCBExpandGroups()
	{
		return "cbExpandGroups";
	}

	public String getCtlCBSeverity()
	{
		return "cbSeverity";
	}

	public String getCtlCBCompositeOnly()
	{
		return "cbCompositeOnly";
	}

	public String getCtlAxisChoice()
	{
		return "axisChoice";
	}

	public String getCtlMaxNumRows()
	{
		return "textInputNumRows";
	}

	// loop through controls, add portlet suffix, and return as an array
	public String[] getSessionAttributeNames(PortletReference portletRef)
	{
		// Subclasses must override getControlNames; the base version returns null, so this line
		// would throw a NullPointerException.
		String [] attributes = new String[getControlNames().length];
		for (int i = 0; i < getControlNames().length; i++)
		{
			// Each name gets the portlet reference suffix joined with " - ", keeping separate
			// portlet instances from sharing session attributes.
			attributes[i] = getControlNames()[i] + PortletUtil.getReferenceSuffix(portletRef, " - ");
		}
		return attributes;
	}

	// Subclasses return every control name used in their customization page
	// so that it can be tracked with clearSessionAttributes and thus clear itself
	// from the session when Apply is selected.
	public String[] getControlNames()
	{
		return null;
	}

	public void updateCustWithCommonCtls(BaseCustomization custObject, PortletRenderRequest portletRequest)
	{
		// The version stamp is set first, so each submitted form updates it even when no other
		// parameter is present.
		custObject.setCurrentVersion();

		String containerTitle = portletRequest.getParameter(getCtlContainerTitle());
		// Text fields and selects are updated only when present, whereas the checkboxes below are
		// always written because an unchecked box sends no parameter.
		if (containerTitle != null)
		{
			custObject.setPortletTitle(containerTitle);
		}

		String numVisibleRows = portletRequest.getParameter(getCtlNumVisibleRows());
		if (numVisibleRows != null)
		{
			custObject.setNumVisibleRows(numVisibleRows);
		}

		String showDrillsOption = portletRequest.getParameter(getCtlShowLinksToEM());
		if (showDrillsOption == null)
		{
			custObject.setAllowDrillsIntoEM("false");
		}
		else
		{
			custObject.setAllowDrillsIntoEM("true");
		}

		String showLegend = portletRequest.getParameter(getCtlCBShowLegend());
		if (showLegend == null)
		{
			custObject.setShowLegend("false");
		}
		else
		{
			custObject.setShowLegend("true");
		}

		// save target type selection
		String typeOption = portletRequest.getParameter(getCtlTargetTypeChoice());

		if (typeOption != null)
		{
			custObject.setInternalTargetType(typeOption);
		}

		String selTimeFrame = portletRequest.getParameter(getCtlTimeFrameChoice());
		if (selTimeFrame != null)
		{
			custObject.setSelectedTimeframePageType(selTimeFrame);
		}

		String expandGroups = portletRequest.getParameter(getCtlCBExpandGroups());
		if (expandGroups == null)
		{
			custObject.setExpandGroups("false");
		}
		else
		{
			custObject.setExpandGroups("true");
		}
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
	static Class 	portletMsgClass;
}
