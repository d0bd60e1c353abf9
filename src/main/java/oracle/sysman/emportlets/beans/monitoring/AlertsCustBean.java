/*
 * Runs the Alerts portlet's edit form. The constructor reads the submitted action and then records
 * control states, saves the customization and redirects, or loads the values the form should show.
 * A "Go" submission only copies each control value into the session and sets a per-portlet
 * render-from-session flag, so the next render rebuilds the form from the session and not from the
 * saved customization. "OK" and "Apply" save to the AlertsCustomization, clear the flag and the
 * stored states, then redirect. Five SeverityData entries are built on each request, and each one
 * is checked when its code is among the chosen severity tokens.
 */
package oracle.sysman.emportlets.beans.monitoring;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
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
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emportlets.beans.util.PortletUtil;
import oracle.sysman.emportlets.beans.util.URLUtil;
import oracle.sysman.emportlets.beans.util.dataSource.SeverityData;

public class AlertsCustBean extends BaseCustBean 
{
   /**
    * Positions into both m_controlNames and the session attribute name array. These indexes must
    * follow the order of the control array below, because session values are stored and read by
    * matching positions.
    */
   private static int SESS_TARGET_TYPE_CHOICE_IDX = 0;
   private static int SESS_TARGET_SHUTTLE_TRAILING_IDX = 1;
   private static int SESS_SEVERITY_IDX = 2;
   private static int SESS_CONTAINER_TITLE_IDX = 3;
   private static int SESS_SHOW_LINKS_TO_EM_IDX = 4;
   private static int SESS_SHOW_LEGEND_IDX = 5;
   private static int SESS_NUM_VISIBLE_ROWS_IDX = 6;

   /**
    * This is an instance field because it calls inherited control-name getters. Its order is what
    * the SESS_ indexes refer to.
    */
   private final String[] m_controlNames =
                {getCtlTargetTypeChoice(),
                 getCtlTargetShuttleTrailing(),
                 getCtlCBSeverity(),
                 getCtlContainerTitle(),
                 getCtlShowLinksToEM(),
                 getCtlCBShowLegend(),
                 getCtlNumVisibleRows()};

	/**
	 * Filled by initSeverities on every full constructor call; a bean built with the no-argument
	 * constructor keeps it empty.
	 */
	private ArrayList m_lSeverities = new ArrayList();

	public String[] getControlNames() {
     return m_controlNames;
   }

   /**
    * Clears all of the session attributes for this AlertsCustBean
    * object.
    */
   public static void clearSessionAttributes(
                                    HttpSession session, 
                                    PortletReference portletRef) {
                                        
      // A throwaway bean is built only because the attribute names come from an instance method,
      // and its no-argument constructor does no request work.
      AlertsCustBean bean = new AlertsCustBean();
      String[] attributes = bean.getSessionAttributeNames(portletRef);
      clearSessionAttributes(session, attributes);
   }

   /**
    * Creates an empty bean, used to look up the session attribute names.
    */
   protected AlertsCustBean() {

   }

   /**
    * Constructs the customization bean of the Alerts portlet and handles
    * the actions of its edit form.
    */
   public AlertsCustBean(
			      ServletContext application,
			      HttpSession session,
			      HttpServletRequest request,
			      PageContext pageContext) 
           throws IOException, AccessControlException {

		super(application,session,request,pageContext);

      // The portal keeps the render request as a request attribute. It is read once here and then
      // used for parameters, edit data, the portlet reference and redirect URLs.
      PortletRenderRequest portletRequest =  
         (PortletRenderRequest) request.getAttribute("oracle.portal.PortletRenderRequest");
      // load the resource bundle from the messages file
      PortletUtil.getBundle((portletMsgClass == null ? (portletMsgClass = loadClass("oracle.sysman.resources.emportlets.PortletMsg")) : portletMsgClass).getName(),
                            request);

		// The action is read under the portal's edit-form parameter name. A null action means a
		// plain render with no submission.
		String actionParamName = PortletRendererUtil.getEditFormParameter(portletRequest);

		PortletReference portletRef = portletRequest.getPortletReference();

		String action         = request.getParameter(actionParamName);

		AlertsCustomization custObject  = null;

		//Make sure we have a customization object
		try {
			// Any failure while reading the edit data is swallowed and treated like missing data,
			// so the bean then works on a fresh customization with its defaults.
			custObject = (AlertsCustomization) PortletRendererUtil.getEditData(portletRequest);
		}
		catch(Exception e){}

		if(custObject == null)
			custObject = new AlertsCustomization();
			
		//add all severities
		initSeverities(request);
            
		Vector vSelectedTargetNGPs                              = new Vector();
		Vector vSelectedTargetGuids                             = new Vector();
		ArrayList lTargetsAndGuids                                    = null;

		String strInternalTargetType                            = null;
		String strSelectedSeverity                              = null;
		String strRenderFromSession               = null;
		String strShowDrills                       = null;
		String strContainerTitle                   = null;
		String strShowLegend                       = null;
		String strNumVisibleRows                   = null;
		
		String[] attributeNames = getSessionAttributeNames(portletRef);
		// The reference suffix ties the flag to one portlet reference, so two Alerts portlets in
		// the same session keep separate flags.
		StringBuffer sbSessRenderFromSession = 
		   new StringBuffer("Alerts-renderFromSession");
		sbSessRenderFromSession.append(PortletUtil.getReferenceSuffix(portletRef," - "));

		if(action != null)
		{
		   if(action.equalsIgnoreCase("USER_CLICKED_GO"))
		   {
		      if(session != null)
		      {
		         // Setting the flag makes the next render without an action take its values from
		         // the session branch further down.
		         session.setAttribute(sbSessRenderFromSession.toString(),
		                              "true");
	
		         //saves the control states in the session
		         for(int i = 0; i < getControlNames().length; i++)
		         {
		            // Checkboxes missing from the request are off; other missing controls leave
		            // their previous session value in place.
		            String ctlState = portletRequest.getParameter(getControlNames()[i]);
		            if(ctlState != null)
		               session.setAttribute(attributeNames[i],ctlState);
		            else if(i == SESS_SHOW_LINKS_TO_EM_IDX || i == SESS_SHOW_LEGEND_IDX)
		               session.removeAttribute(attributeNames[i]);
		         }
		         
		         //save the severity data in the session
		         Vector vSeverities = new Vector();
		         // Each severity checkbox is named with the severity control prefix plus a code.
		         // Every box present in the request adds its code, and the joined token string
		         // replaces whatever the loop above stored at the severity index.
		         for(int i = 0; i <  m_lSeverities.size(); i++)
		         {
		            SeverityData sd = (SeverityData)m_lSeverities.get(i);
		            String severity = portletRequest.getParameter(new StringBuffer().append(getCtlCBSeverity()).append(sd.getValue()).toString());
		            if(severity != null)
		               vSeverities.addElement(sd.getValue());
		         }
		         
		         String seletedSeverities = BaseCustomization.parseVectorToTokens(vSeverities); 
		
		         //save the severities in a session		
		         session.setAttribute(attributeNames[SESS_SEVERITY_IDX], 
		                              seletedSeverities);
		      }
			
		      String pageUrl = portletRequest.getRenderContext().getPageURL();
		
		      // Spaces in the page URL become '+' before the redirect. Returning at once keeps the
		      // rest of the constructor from running on this request.
		      HttpPortletRendererUtil.sendRedirect(portletRequest, 
		                                           pageUrl.replace(' ','+'));
		      //Refresh with the new customizations
		      return;
		   }
			
		   //Populate Vectors and hashtables from that were gathered from the form
		   updateCustWithCommonCtls(custObject, portletRequest);

			// The shuttle's trailing list arrives as one string of target GUIDs separated by ";".
			// When it is absent, the stored targets are left as they were.
			String targetOptions = portletRequest.getParameter(getCtlTargetShuttleTrailing());
			
			//Add the target Guids 
			if(targetOptions != null)
			{	
				BaseCustomization.parseTokensToVector(vSelectedTargetGuids, targetOptions, ";");
				custObject.setTargetGuids(vSelectedTargetGuids);
			}
            	          
         //Add the severities
			Vector vSeverities = new Vector();
			for(int i = 0; i <  m_lSeverities.size(); i++)
			{
				SeverityData sd = (SeverityData)m_lSeverities.get(i);
				// Checked boxes are looked up as the literal "cbSeverity" followed by the code,
				// for example "cbSeverity20".
				String severity = portletRequest.getParameter("cbSeverity"+sd.getValue());
				if(severity != null)
					vSeverities.addElement(sd.getValue());
			}
			
         //add the severities to the Customization
			String seletedSeverities = BaseCustomization.parseVectorToTokens(vSeverities); 
			
			if(seletedSeverities != null)
				custObject.setSelectedSeverityStr(seletedSeverities);
            
			//commit changes to portlets customization data
			saveCustomizations(application,session,request,custObject);
			
			// The hasChanged flag is stored under a portlet-qualified parameter name.
			if(session != null)
			session.setAttribute(PortletRendererUtil.portletParameter(portletRequest, "hasChanged"), new Boolean(true));

			// OK and Apply both reset the flag and remove the stored control states, so a later
			// render reads the saved customization. OK goes to the back URL and Apply reloads the
			// page. Any other action falls through to the rendering code below with the locals
			// still null.
			if(action.equalsIgnoreCase("OK"))
			{
		         session.setAttribute(sbSessRenderFromSession.toString(), 
		                              "false");
		         clearSessionAttributes(session, attributeNames);
		
		         String backUrl = portletRequest.getRenderContext().getBackURL();
			
					HttpPortletRendererUtil.sendRedirect(portletRequest, portletRequest.getRenderContext().getBackURL());
					return;
			}
			else if(action.equalsIgnoreCase("APPLY"))
			{
		         session.setAttribute(sbSessRenderFromSession.toString(), 
		                              "false");
		         clearSessionAttributes(session, attributeNames);
		
					String pageUrl = portletRequest.getRenderContext().getPageURL();
					
					HttpPortletRendererUtil.sendRedirect(portletRequest, pageUrl.replace(' ','+'));
			      //Refresh with the new customizations
					return;
			}
		}
		else
		{
		      if(session != null)
		         strRenderFromSession = 
		            (String) session.getAttribute(sbSessRenderFromSession.toString());
		
		      // Only the exact string "true" selects the session values. A missing flag or "false"
		      // falls back to the saved customization.
		      if(strRenderFromSession != null && strRenderFromSession.equals("true"))
		      {
		         strInternalTargetType          =  (String) session.getAttribute(attributeNames[SESS_TARGET_TYPE_CHOICE_IDX]);
		         strSelectedSeverity            =  (String) session.getAttribute(attributeNames[SESS_SEVERITY_IDX]);
		         String strConcatTargetGUIDs    =  (String) session.getAttribute(attributeNames[SESS_TARGET_SHUTTLE_TRAILING_IDX]);
		         // The session holds the targets as the joined GUID string from the shuttle, so
		         // the customization turns it back into the target list.
		         vSelectedTargetNGPs            =  custObject.concatTargetGuidsToNGP(strConcatTargetGUIDs, application, session, request);
		         strContainerTitle              =  (String) session.getAttribute(attributeNames[SESS_CONTAINER_TITLE_IDX]);
		         strShowDrills                  =  (String) session.getAttribute(attributeNames[SESS_SHOW_LINKS_TO_EM_IDX]);
		         strShowLegend                  =  (String) session.getAttribute(attributeNames[SESS_SHOW_LEGEND_IDX]);
		         strNumVisibleRows              =  (String) session.getAttribute(attributeNames[SESS_NUM_VISIBLE_ROWS_IDX]);
		      }
		      else
		      {
		         strInternalTargetType          = custObject.getInternalTargetType();
		         
		         // A missing or empty type defaults to "oracle_database" and is saved at once, so
		         // later renders find a stored type.
		         if(strInternalTargetType == null || strInternalTargetType.length() == 0)
		         {
		            strInternalTargetType = "oracle_database";
		            custObject.setInternalTargetType("oracle_database");
                // commit target type
		            saveCustomizations(application,session,request,custObject);   
		         }
		         
		         strSelectedSeverity            = custObject.getSelectedSeverityStr();
		         vSelectedTargetNGPs            = custObject.getTargetGuids(application, session, request);
		         strContainerTitle              = custObject.getPortletTitle();
		         strShowDrills                  = custObject.getAllowDrillsIntoEM();
		         strShowLegend                  = custObject.getShowLegend();
		         strNumVisibleRows              = custObject.getNumVisibleRows();
		      }
		}
		
		setSelectedTargetTypeValue(strInternalTargetType);
		
		// Group target types are left out of the type choice. Only the keys are matched, and the
		// values just repeat them.
		HashMap hExcludeTypes = new HashMap(); 
		hExcludeTypes.put("host_group", "host_group");
      hExcludeTypes.put("oracle_database_group", "oracle_database_group");
		
		// Fills the bean's target type value and label lists in place.
		custObject.getTargetTypes(application, session, request, hExcludeTypes, getTargetTypeValues(), getTargetTypeStrings());

      // Lists every target of the selected type. That list is passed with the selected targets to
      // loadNGPTargetLists.
      lTargetsAndGuids = 
         custObject.getAllTargetsAndGuids(strInternalTargetType,
                                          application,
                                          session,
                                          request);
				
		loadNGPTargetLists( lTargetsAndGuids, 
		                    vSelectedTargetNGPs);
		                                                                  
		// A checkbox counts as on only when its value equals "true"; null or any other text turns
		// the option off.
		if(strShowDrills != null && strShowDrills.equals("true"))
			setAllowEMDrills(true);
		else
			setAllowEMDrills(false);
		
		if(strShowLegend != null && strShowLegend.equals("true"))
			setShowLegend(true);
		else
			setShowLegend(false);
			
		// Each SeverityData whose code matches a stored token is checked. With the customization
		// default "25", only the entry built for code 25 starts checked, and the rest stay
		// unchecked as addSeverity left them.
		Vector vSeverities = new Vector();
		BaseCustomization.parseTokensToVector(vSeverities, strSelectedSeverity);
		if(vSeverities.size()>0)
		{
			
			for(int i = 0; i <  m_lSeverities.size(); i++)
			{
				SeverityData sd = (SeverityData)m_lSeverities.get(i);
				
				for(int y = 0; y < vSeverities.size(); y++)
				{
					if(sd.getValue().equals(vSeverities.elementAt(y)))
						sd.setState(true);
				}
			}
		}

		//set the portlet title
		setContainerTitle(strContainerTitle);

		setNumVisibleRows(strNumVisibleRows);
	}	

	/**
	 * Adds five entries in display order 25, 20, 225, 125, 325. The codes are kept as strings so
	 * they can be compared with the stored tokens.
	 */
	private void initSeverities(HttpServletRequest request)
	{
		String baseLink = URLUtil.getLink(request);

		addSeverity(request, 25, baseLink);
		addSeverity(request, 20, baseLink);
		addSeverity(request, 225, baseLink);
		addSeverity(request, 125, baseLink);
		addSeverity(request, 325, baseLink);
	}
	
	
	/**
	 * Each entry gets a label, an icon path resolved against the request's base link, its code as
	 * the value and an unchecked state.
	 */
	private void addSeverity(HttpServletRequest request, int iSeverity, String baseLink)
	{
		SeverityData sd = new SeverityData();
		String label;
		// some severity codes are labelled with an availability status
		if (iSeverity == 225)
			label = MetricUtil.getAvailabilityLabel(request, 5);
		else if (iSeverity == 125)
			label = MetricUtil.getAvailabilityLabel(request, 4);
		else if (iSeverity == 325)
			label = MetricUtil.getAvailabilityLabel(request, 2);
		else
			label = MetricUtil.getSeverityLabel(request, iSeverity);
				
		sd.setDisplayName(label);
		sd.setImage(ImageFilenames.getFilePath(MetricUtil.getSeverityIconSource(iSeverity), baseLink, ""));
		sd.setValue(String.valueOf(iSeverity));
		sd.setState(false);

		m_lSeverities.add(sd);
	}
	
	public ArrayList getSeverities()
	{
		return m_lSeverities;
	}
    
    /**
     * Loaded lazily on the first constructor call. A missing class surfaces as
     * NoClassDefFoundError and not as a checked exception.
     */
    static Class portletMsgClass;
    static Class loadClass(String className)
    {
      try 
      {
        return Class.forName(className);  
      }
      catch (ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
    
}
