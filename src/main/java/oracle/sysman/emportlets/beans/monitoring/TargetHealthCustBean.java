/*
 * Builds the state for a target health portlet's customization form, and its constructor also
 * handles whatever action the form posted. A USER_CLICKED_GO post copies each posted control into
 * session attributes, sets a per-portlet flag to render from session, and redirects to the page.
 * OK and APPLY posts write the controls into a TargetHealthCustomization, save it, clear the
 * session copy and redirect. Any other visit reads its values from the session when the flag is
 * "true", and otherwise from the saved customization. It then loads target lists, splits the
 * available metrics into leading and trailing lists, and sets the display flags that the getters
 * expose.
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
import oracle.sysman.emportlets.beans.util.dataSource.MetricColumnData;

public class TargetHealthCustBean extends BaseCustBean{

	/**
	 * Order matters here: the posted value of control i is stored under attributeNames[i], and the
	 * SESS_*_IDX constants below name those positions. Adding a control therefore means adding it
	 * here and giving it a matching index.
	 */
	private final String [] m_controlNames = new String[] {
		getCtlTargetTypeChoice(),getCtlCBOnlyOpenAlert(),getCtlCBAllTargetsOfType(),
                getCtlTargetShuttleTrailing(), getCtlMetricShuttleTrailing(), getCtlContainerTitle(),getCtlShowLinksToEM(), getCtlCBShowLegend(), getCtlNumVisibleRows()};

	private static int SESS_TARGET_TYPE_CHOICE_IDX = 0;
	private static int SESS_OPEN_ALERTS_CB_IDX = 1;
	private static int SESS_ALL_TARGETS_OF_TYPE_IDX = 2;
	private static int SESS_TARGET_SHUTTLE_TRAILING_IDX = 3;
	private static int SESS_METRIC_SHUTTLE_TRAILING_IDX = 4;
	private static int SESS_CONTAINER_TITLE_IDX = 5;
	private static int SESS_SHOW_LINKS_TO_EM_IDX = 6;
	private static int SESS_SHOW_LEGEND_IDX = 7;
	private static int SESS_NUM_VISIBLE_ROWS_IDX = 8;

	/**
	 * True only when the all-targets value being rendered is exactly "on"; callers read it through
	 * getShowAllTargetsOfType.
	 */
	private boolean m_bShowAllTargetsOfType;
	/**
	 * These lists are filled during construction. Leading holds the available metrics that are not
	 * selected, trailing holds the selected ones, and each internal-key vector lines up by index
	 * with its display vector.
	 */
	private Vector m_leadingMetrics = new Vector();
	private Vector m_leadingMetricsDisplay = new Vector();
	private Vector m_trailingMetrics = new Vector();
	private Vector m_trailingMetricsDisplay = new Vector();

	public String[] getControlNames(){
		return m_controlNames;
	}

	/**
	 * Only the attribute names for the portlet reference are needed, so a bare instance from the
	 * protected constructor is enough and no request is processed.
	 */
	public static void clearSessionAttributes(HttpSession session, PortletReference pr){
		TargetHealthCustBean bean = new TargetHealthCustBean();
		String [] attributes = bean.getSessionAttributeNames(pr);
		BaseCustBean.clearSessionAttributes(session,attributes);
	}
	
	protected TargetHealthCustBean(){
		// this is the default ctor, which exists only for clearSessionAttributes()
		// this should NOT be called by anyone else
	}

        /**
         * All the work happens here. On a redirecting action the constructor returns early,
         * leaving the metric lists empty and the flags unset.
         */
        public TargetHealthCustBean(ServletContext application, HttpSession session,
                                HttpServletRequest request,PageContext pageContext)
                                throws IOException, AccessControlException {

        super(application,session,request,pageContext);
        PortletRenderRequest portletRequest = (PortletRenderRequest)
                request.getAttribute("oracle.portal.PortletRenderRequest");

	// Loads the message bundle named by the PortletMsg class, resolving that class only once and
	// caching it in portletMsgClass.
	PortletUtil.getBundle((portletMsgClass == null ? (portletMsgClass = classForName("oracle.sysman.resources.emportlets.PortletMsg")) : portletMsgClass).getName(), request);

	// Edit Request should contain the name of the form parameter.
        String actionParamName =
                PortletRendererUtil.getEditFormParameter(portletRequest);

        // PortletReference object retrieved for each request.
        PortletReference portletRef = portletRequest.getPortletReference();

	// Retrieve the name of the action in the request.
        String action =request.getParameter(actionParamName);

	// Retrieve the customization object
	TargetHealthCustomization custObject = null;
        // Any failure to read the edit data is swallowed; with no data a fresh customization is
        // used, so the form still renders with its defaults.
        try{custObject = (TargetHealthCustomization)PortletRendererUtil.getEditData(portletRequest);}
        catch(Exception couldNotRetrieve)	{}
	if (custObject==null)
	    custObject = new TargetHealthCustomization();
	
	String [] attributeNames = getSessionAttributeNames(portletRef);
	String strInternalType = null;
	String strAllTargetsOfType = null;
	String strOnlyTargetsInAlert = null;
	String strShowDrills = null;
	String strContainerTitle = null;
	Vector vSelectedTargets = new Vector();
	ArrayList lTargetsAndGuids = null;
	Vector vSelectedMetrics = new Vector();
	Vector vAvailMetrics = new Vector();
	boolean all_targets_of_type = false;
	String strShowLegend = null;
	String strNumVisibleRows = null;	
	
	String strRenderFromSession = null;
	// This session key for the render-from-session flag is suffixed with the portlet reference, so
	// two instances on one page keep separate flags.
	StringBuffer sbSessRenderFromSession = new StringBuffer("THC-renderFromSession");
	sbSessRenderFromSession.append(PortletUtil.getReferenceSuffix(portletRef," - "));


	if (action != null) {

		if (action.equalsIgnoreCase("USER_CLICKED_GO")) {

			if (session!=null)
			{
				session.setAttribute(sbSessRenderFromSession.toString(), "true");
				// Controls are copied by position; for example, the value of control 0, the target
				// type choice, goes to attributeNames[0].
				for (int i=0; i < getControlNames().length; i++) {
					String ctlState = portletRequest.getParameter(getControlNames()[i]);
					// Checkboxes missing from the post are off; other missing controls leave their
					// previous session value in place.
					if (ctlState != null)
						session.setAttribute(attributeNames[i], ctlState);
					else if (i == SESS_OPEN_ALERTS_CB_IDX || i == SESS_ALL_TARGETS_OF_TYPE_IDX ||
							 i == SESS_SHOW_LINKS_TO_EM_IDX || i == SESS_SHOW_LEGEND_IDX)
						session.removeAttribute(attributeNames[i]);
				}
			}
		        String pageUrl = portletRequest.getRenderContext().getPageURL();
			// Spaces in the page URL become '+' before the redirect, and the return skips all
			// saving and rendering for this request.
			HttpPortletRendererUtil.sendRedirect(portletRequest, pageUrl.replace(' ', '+'));
			return;

		} 

		// Reached for OK, APPLY and any other action name, and every one of them saves the posted
		// values below.
		updateCustWithCommonCtls(custObject, portletRequest);

		// unchecked check boxes send no parameter
		String onlyTargetsInAlert = portletRequest.getParameter(getCtlCBOnlyOpenAlert());
		// Any value that is present counts as checked and sets flag 1, whereas all_targets_of_type
		// below needs the value to be "on", ignoring case.
		if (onlyTargetsInAlert == null)
			custObject.setOnlyTargetsInAlertFlag(0);
		else
			custObject.setOnlyTargetsInAlertFlag(1);

		String allTargetsOfType = portletRequest.getParameter(getCtlCBAllTargetsOfType());
		if (allTargetsOfType == null)
		   custObject.setUseAllTargetsFlag(0);
		else
		   custObject.setUseAllTargetsFlag(1);
			
		// check to see if all the targets within this type are to be added 
		if (allTargetsOfType != null && allTargetsOfType.equalsIgnoreCase("on")) {
			all_targets_of_type = true;

			// the selected targets are cleared only when OK is clicked
			if (action.equalsIgnoreCase("APPLY")) {

			}

			// With all targets chosen, OK empties the stored target list; other actions keep the
			// previous selection.
			if (action.equalsIgnoreCase("OK"))
			{
				vSelectedTargets.removeAllElements();
				custObject.setSelectedTargets(vSelectedTargets);
			}
			
		}

		// the shuttle targets are used only if "All Targets" is not checked
		String targetOptions = portletRequest.getParameter("targetShuttle" + ":trailing:items");
		if (targetOptions != null && !all_targets_of_type) {
			// The trailing shuttle posts its items joined by ';', and they are parsed on that
			// separator before being stored.
			BaseCustomization.parseTokensToVector(vSelectedTargets,targetOptions,";");
			custObject.setSelectedTargets(vSelectedTargets);
		}

		String metricOptions = portletRequest.getParameter(getCtlMetricShuttleTrailing());
		if (metricOptions != null ) {
			BaseCustomization.parseTokensToVector(vSelectedMetrics,metricOptions,";");
			custObject.setSelectedMetrics(vSelectedMetrics);
		}
		

		saveCustomizations(application,session,request,custObject);
		// OK and APPLY both reset the flag to "false" and drop the session copy, so the next
		// render reads the customization just saved. OK then returns to the back URL, while APPLY
		// reloads the page.
		if (action.equalsIgnoreCase("OK"))
		{
			session.setAttribute(sbSessRenderFromSession.toString(), "false");
			clearSessionAttributes(session, attributeNames);
							
			portletRequest.getRenderContext().getBackURL();
		        HttpPortletRendererUtil.sendRedirect(portletRequest, 
				portletRequest.getRenderContext().getBackURL());
			return;
		}
		if (action.equalsIgnoreCase("APPLY")) {
			session.setAttribute(sbSessRenderFromSession.toString(), "false");
			clearSessionAttributes(session, attributeNames);
		        String pageUrl = portletRequest.getRenderContext().getPageURL();
			HttpPortletRendererUtil.sendRedirect(portletRequest, pageUrl.replace(' ', '+'));
			return;
		}

	} // end action != null
	// No action, or one other than OK and APPLY: load from session, or the customization (as just saved)
	{
		// Session values are used only after a USER_CLICKED_GO post has set the flag to "true".
		// Without a session the flag stays null and the customization branch runs.
		if (session!=null)
					strRenderFromSession = (String)
							session.getAttribute(sbSessRenderFromSession.toString());

		if ((strRenderFromSession != null) &&
			(strRenderFromSession.equals("true"))){
			strInternalType = (String)session.getAttribute(
				attributeNames[SESS_TARGET_TYPE_CHOICE_IDX]);
			strAllTargetsOfType = (String)session.getAttribute(
				  attributeNames[SESS_ALL_TARGETS_OF_TYPE_IDX]);
			strOnlyTargetsInAlert = (String)session.getAttribute(
				  attributeNames[SESS_OPEN_ALERTS_CB_IDX]);

			String strConcatTargets = (String)session.getAttribute(
				  attributeNames[SESS_TARGET_SHUTTLE_TRAILING_IDX]);
			vSelectedTargets = custObject.getTargetsFromSession(strConcatTargets);

			// Session values are the raw shuttle posts, so the metrics are split on ';' here,
			// while the customization stores them split on '&'.
			String strConcatMetrics = (String)session.getAttribute(
				  attributeNames[SESS_METRIC_SHUTTLE_TRAILING_IDX]);
			vSelectedMetrics = custObject.getMetricsFromSession(strConcatMetrics);


			strContainerTitle = (String)session.getAttribute(
				  attributeNames[SESS_CONTAINER_TITLE_IDX]);
			strShowDrills = (String)session.getAttribute(
				  attributeNames[SESS_SHOW_LINKS_TO_EM_IDX]);
			strShowLegend = (String)session.getAttribute(
				  attributeNames[SESS_SHOW_LEGEND_IDX]);
			strNumVisibleRows = (String)session.getAttribute(
				  attributeNames[SESS_NUM_VISIBLE_ROWS_IDX]);
		}else{
			String strInternalTargetType = custObject.getInternalTargetType();
			// A customization with no stored type renders as the default database type.
			if(strInternalTargetType == null)
				strInternalTargetType = "oracle_database";
			strInternalType = strInternalTargetType;
			strAllTargetsOfType =
				custObject.getUseAllTargetsStr();
			strOnlyTargetsInAlert =
				custObject.getOnlyTargetsInAlertStr();
			vSelectedTargets =
				custObject.getSelectedTargets();
			vSelectedMetrics =
				custObject.getSelectedMetrics();
			strContainerTitle =
				custObject.getPortletTitle();
			strShowDrills =
				custObject.getAllowDrillsIntoEM();
			strShowLegend =
					custObject.getShowLegend();
			strNumVisibleRows = 
					custObject.getNumVisibleRows();
		}
		// The choices offered in both shuttles depend on the chosen target type, so these lookups
		// run only once that type is known.
		lTargetsAndGuids = custObject.
					getAllTargetsAndGuids
					(strInternalType, application,
					 session, request);
		vAvailMetrics = custObject.
					getAllMetrics(strInternalType,
						  application, session,
						  request);
	 }

	 // Now, take the renderable information from above and process it
	 setSelectedTargetTypeValue(strInternalType);
	 // fall back to the default target type
	 if (getSelectedTargetTypeValue()==null) 
	 {
	   setSelectedTargetTypeValue("oracle_database");
	   custObject.setInternalTargetType("oracle_database");
	   saveCustomizations(application,session,request,custObject);

	 }

	 // Clears the target type value and label lists used by the type choice and refills them with
	 // the types that have summary metrics. The count it returns is ignored.
	 custObject.getIsForSummaryTargetTypes
		(application,
		 session,
		 request,
		 getTargetTypeValues(),
		 getTargetTypeStrings());

	 if (strAllTargetsOfType == null ||
		 !strAllTargetsOfType.equals("on"))
	  m_bShowAllTargetsOfType=false;

	 else
	    m_bShowAllTargetsOfType=true;

	 loadTargetLists(lTargetsAndGuids, vSelectedTargets, strAllTargetsOfType);
	
	 // now handle metrics
	 if ( vSelectedMetrics != null && vSelectedMetrics.size() > 0 ) {
	 	MetricColumnData mcd = null;
	 	// Each available metric lands in exactly one list: trailing if its internal key, built the
	 	// same way as in loadMetric, is among the selected keys, and leading otherwise. Selected
	 	// keys with no matching available metric are dropped.
	 	for (int i=0; i<vAvailMetrics.size(); i++) {

			mcd = (MetricColumnData)vAvailMetrics.elementAt(i);
			String metric = BaseCustomization.getMetricDisplay(mcd.getMetricName(),mcd.getName());
			if ( vSelectedMetrics.contains(metric) ) {
		 		loadMetric(m_trailingMetrics,m_trailingMetricsDisplay,mcd);
			} else {
				loadMetric(m_leadingMetrics,m_leadingMetricsDisplay,mcd);
			}
			mcd = null;
		}
	 } else {
	 	// When nothing is selected, every available metric is offered in the leading list.
	 	loadLeadingMetrics(vAvailMetrics);
	 }
		
	// set the container title
	setContainerTitle(strContainerTitle);
	
	// and the cb
	if ( strOnlyTargetsInAlert != null && strOnlyTargetsInAlert.equals("on")) {
			setShowOnlyTargetsInAlert(true);
	} else {
			setShowOnlyTargetsInAlert(false);
	}
	
        if ( strShowDrills != null && strShowDrills.equals("true") ) {
                        setAllowEMDrills(true);
        } else {
                        setAllowEMDrills(false);
        }
	     
        if ( strShowLegend != null && strShowLegend.equals("true") ) {
                        setShowLegend(true);
        } else {
                        setShowLegend(false);
        }
	
	setNumVisibleRows(strNumVisibleRows);	
  }


   	/**
   	 * Appends the internal key to metrics and the display label to displayMetrics together,
   	 * keeping both vectors aligned by index.
   	 */
   	public void loadMetric(Vector metrics, Vector displayMetrics, MetricColumnData mcd){
		String display = BaseCustomization.getMetricDisplay(mcd.getMetricDisplayName(),mcd.getDisplayName());
		String internal = BaseCustomization.getMetricDisplay(mcd.getMetricName(),mcd.getName());
		metrics.addElement(internal);
		displayMetrics.addElement(display);
   	}


   	public void loadLeadingMetrics(Vector metrics) {
		for (int i=0; i<metrics.size(); i++) {
			MetricColumnData mcd = (MetricColumnData)metrics.elementAt(i);
			loadMetric(m_leadingMetrics,m_leadingMetricsDisplay,mcd);
		}	
	}

   	public Vector getLeadingMetrics() {
  		return m_leadingMetrics;
   	}

   	public Vector getLeadingMetricsDisplay() {
  		return m_leadingMetricsDisplay;
   	}

   	public  Vector getTrailingMetrics() {
  		return m_trailingMetrics;
   	}

   	public  Vector getTrailingMetricsDisplay() {
  		return m_trailingMetricsDisplay;
   	}

	public boolean getShowAllTargetsOfType() {
		return m_bShowAllTargetsOfType;
	}

	// cached PortletMsg class, resolved on first use
	static Class portletMsgClass;

	/**
	 * Turns a missing class into NoClassDefFoundError, so callers need no checked exception
	 * handling.
	 */
	static Class classForName(String strClassName)
	{
		try{return Class.forName(strClassName);}
		catch(ClassNotFoundException cnfe)
		{throw new NoClassDefFoundError(cnfe.getMessage());}
	}

}
