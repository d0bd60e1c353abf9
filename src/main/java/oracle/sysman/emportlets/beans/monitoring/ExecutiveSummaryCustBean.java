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
import oracle.sysman.emportlets.beans.util.PortletUtil;
import oracle.sysman.resources.emportlets.PortletMsg;

public class ExecutiveSummaryCustBean extends BaseCustBean
{
    /**
     * The order here must match the SESS_*_IDX constants, because the session attribute names are
     * looked up by the same position.
     */
    final private String[] m_controlNames =
    {
            getCtlTargetTypeChoice(),
            getCtlCBOnlyOpenAlert(),
            getCtlTargetShuttleTrailing(),
            getCtlContainerTitle(),
            getCtlShowLinksToEM(),
            getCtlTimeFrameChoice(),
            getCtlCBShowLegend(),
            getCtlCBExpandGroups(),
            getCtlNumVisibleRows()
    };


    public String[] getControlNames ()
    {
        return m_controlNames;
    }

    /**
     * These indexes point into both getControlNames and the session attribute names; a change to
     * either order must change them too.
     */
    private static int SESS_TARGET_TYPE_CHOICE_IDX = 0;
    private static int SESS_OPEN_ALERTS_CB_IDX = 1;
    private static int SESS_TARGET_SHUTTLE_TRAILING_IDX = 2;
    private static int SESS_CONTAINER_TITLE_IDX = 3;
    private static int SESS_SHOW_LINKS_TO_EM_IDX = 4;
    private static int SESS_TIME_FRAME_CHOICE_IDX = 5;
    private static int SESS_SHOW_LEGEND_IDX = 6;
    private static int SESS_EXPAND_GROUPS_IDX = 7;
    private static int SESS_NUM_VISIBLE_ROWS_IDX = 8;


    public static void clearSessionAttributes (HttpSession session,
                                               PortletReference portletRef)
    {
        // A throwaway instance is used only to derive the per-portlet attribute names.
        ExecutiveSummaryCustBean bean = new ExecutiveSummaryCustBean();
        
        String[] attributes = bean.getSessionAttributeNames(portletRef);
        BaseCustBean.clearSessionAttributes(session, attributes);
    }
    
    protected ExecutiveSummaryCustBean()
    {
        
    }


    public ExecutiveSummaryCustBean (ServletContext application, HttpSession session,
                                     HttpServletRequest request, PageContext pageContext)
        throws IOException, AccessControlException
    {
        super(application, session, request, pageContext);


        PortletRenderRequest portletRequest =
              (PortletRenderRequest)request.getAttribute("oracle.portal.PortletRenderRequest");

        // load the bundles
        PortletUtil.getBundle(PortletMsg.class.getName(), request);

        // Get the name of the action parameter, to see if an action has been
        // taken.
        String actionParamName = PortletRendererUtil.getEditFormParameter(portletRequest);
        PortletReference portletRef = portletRequest.getPortletReference();

        // get the action the user submitted, if any
        String action = request.getParameter(actionParamName);

        // get the customization object we'll use to load and save it's data
        ExecutiveSummaryCustomization custObject = null;
        try
        {
            // Any failure to read the stored edit data is swallowed and replaced with a new empty
            // customization below.
            custObject = (ExecutiveSummaryCustomization)PortletRendererUtil.getEditData(portletRequest);
        }
        catch (Exception e)
        {
        }
        if (custObject == null)
            custObject = new ExecutiveSummaryCustomization();

        // these variables will hold values for the customizations
        String  strInternalType = null;
        String  strSelectedTimeFrame = null;
        Vector vSelectedTargetNGPs = new Vector();
        Vector vSelectedTargetGuids = new Vector();
        ArrayList lTargetsAndGuids = null;

        String strRenderFromSession = null;
        String strShowDrills = null;
        String strContainerTitle = null;
        String strOnlyTargetsWOpenAlerts = null;
        String strExpandGroups = null;
        String strShowLegend = null;
        String strNumVisibleRows = null;
        boolean selected = false;

        // retrieve the name of the session attribute used to hold the state of the controls
        String[] attributeNames = getSessionAttributeNames(portletRef);

        // used to determine whether to rehydrate the controls from the data in the customizations object
        // or the values stored in the current http session
        StringBuffer sbSessRenderFromSession =
                new StringBuffer("ExecSum-renderFromSession");

        // The suffix keys the flag per portlet reference, so two instances of the portlet do not
        // share the render-from-session state.
        sbSessRenderFromSession.
                    append(PortletUtil.getReferenceSuffix(portletRef, " - "));

        if (action != null)
        {
            // "Go" keeps the control values only in the session, not in the customization, and
            // then reloads the page, which renders from the session.
            if (action.equalsIgnoreCase("USER_CLICKED_GO"))
            {
                // set the flag sesssion flag to indicate that the the user has clicked the "go" button
                if (session != null)
                {
                    session.setAttribute(sbSessRenderFromSession.toString(), "true");

                    for (int i = 0; i < getControlNames().length; i++)
                    {
                        String ctlState = portletRequest.getParameter(getControlNames()[i]);

                        // Checkboxes absent from the request are off; other absent controls keep
                        // their previous session value.
                        if (ctlState != null)
                        {
                            session.setAttribute(attributeNames[i], ctlState);
                        }
                        else if (i == SESS_OPEN_ALERTS_CB_IDX || i == SESS_SHOW_LINKS_TO_EM_IDX ||
                                 i == SESS_SHOW_LEGEND_IDX || i == SESS_EXPAND_GROUPS_IDX)
                        {
                            session.removeAttribute(attributeNames[i]);
                        }
                    }
                }

                // redirect the user back to the same page
                String pageUrl = portletRequest.getRenderContext().getPageURL();
                
                // spaces in the page URL are replaced by '+' for the redirect
                HttpPortletRendererUtil.sendRedirect(portletRequest, pageUrl.replace(' ', '+'));
                
                return;
            }

            // Every other action saves the posted controls to the customization before OK or APPLY
            // is handled.
            updateCustWithCommonCtls(custObject, portletRequest);

            String onlyTargetsWOpenAlerts = portletRequest.getParameter(getCtlCBOnlyOpenAlert());
            // A checkbox sends no parameter when unchecked, so absence means off (0) and any value
            // means on (1).
            if( onlyTargetsWOpenAlerts == null )
            	custObject.setOnlyTargetsWOpenAlertFlag(0);
            else
            	custObject.setOnlyTargetsWOpenAlertFlag(1);
                
            String targetOptions = portletRequest.getParameter(getCtlTargetShuttleTrailing());

            if( targetOptions != null )
            {
                // Guids are ';'-separated; when the parameter is absent the stored target guids
                // are left as they were.
                BaseCustomization.parseTokensToVector(vSelectedTargetGuids, targetOptions, ";");
                custObject.setTargetGuids(vSelectedTargetGuids);
            }

            saveCustomizations(application, session, request, custObject);            

            if (session != null)
            {
                session.setAttribute(PortletRendererUtil.
                                     portletParameter(portletRequest, "hasChanged"),
                                     new Boolean(true));
            }

            if( action.equalsIgnoreCase("OK" ) )
            {
                // The session flag and the stored control values are cleared so the next render
                // reads the just-saved customization. A null session fails here.
                session.setAttribute(sbSessRenderFromSession.toString(), "false");
                clearSessionAttributes(session, attributeNames);
                portletRequest.getRenderContext().getBackURL();
                HttpPortletRendererUtil.sendRedirect(portletRequest, portletRequest.getRenderContext().getBackURL());
                return;
            }
            else if( action.equalsIgnoreCase("APPLY") )
            {
                session.setAttribute(sbSessRenderFromSession.toString(), "false");
                clearSessionAttributes(session, attributeNames);
                String pageUrl = portletRequest.getRenderContext().getPageURL();
                HttpPortletRendererUtil.sendRedirect(portletRequest, pageUrl.replace(' ', '+'));
                return;
            }
        }
        else
        {
            // get the flag from the session that indicates whether to
            // render the controls from the session
            if (session != null)
            {
                strRenderFromSession = (String)session.
                        getAttribute(sbSessRenderFromSession.toString());
            }

            // The session copy wins only after "Go" set the flag to "true"; OK and APPLY set it
            // back to "false".
            if (strRenderFromSession != null && strRenderFromSession.equals("true"))
            {
                // rehydrate the controls from the stored session data
                // ----------------------------------------------------
                // get the target type from the session
                strInternalType = (String)session.getAttribute(
                                      attributeNames[SESS_TARGET_TYPE_CHOICE_IDX]);
                // get the "only targets in alert" flag from the session
                strOnlyTargetsWOpenAlerts = (String)session.getAttribute(
                      attributeNames[SESS_OPEN_ALERTS_CB_IDX]);
                // get the Time Frame from the session
                strSelectedTimeFrame = (String)session.getAttribute(
                                            attributeNames[SESS_TIME_FRAME_CHOICE_IDX]);
                // get the targets (guids) from the session's shuttle control
                String strConcatTargetGUIDs = (String)session.getAttribute(
                        attributeNames[SESS_TARGET_SHUTTLE_TRAILING_IDX]);
                // concatenate the trailing guids from the session to the last preference
                vSelectedTargetNGPs = custObject.concatTargetGuidsToNGP (strConcatTargetGUIDs,
                                                                  application, session, request);
                
                // get the container title from the session
                strContainerTitle = (String)session.
                                    getAttribute(attributeNames[SESS_CONTAINER_TITLE_IDX]);
                
                // get the show drills into EM flag from the session
                strShowDrills = (String)session.
                                getAttribute(attributeNames[SESS_SHOW_LINKS_TO_EM_IDX]);
                // get the show legend flag from the session
                strShowLegend = (String)session.
                                getAttribute(attributeNames[SESS_SHOW_LEGEND_IDX]);
                // get the expand groups flag for the session
                strExpandGroups = (String)session.
                                  getAttribute(attributeNames[SESS_EXPAND_GROUPS_IDX]);
                // get the number of visible rows from the session
                strNumVisibleRows = (String)session.
                                    getAttribute(attributeNames[SESS_NUM_VISIBLE_ROWS_IDX]);
            }
            else // rehydrate the controls from data stored in the customizations
            {
                // ----------------------------------------------------------
                // set the target type and get all targets of that same type
                // ----------------------------------------------------------
                strInternalType = custObject.getInternalTargetType();

                // no target type stored yet: default to oracle_database and save it
                if (strInternalType == null)
                {
                    // The default type is also saved, so later renders read it from the
                    // customization.
                    strInternalType = "oracle_database";
                    custObject.setInternalTargetType("oracle_database");
                    saveCustomizations(application, session, request, custObject);
                }

                // ----------------------------------------------------------------
                // set the flag that determines whether only targets in alert display
                // ----------------------------------------------------------------
                strOnlyTargetsWOpenAlerts = custObject.getOnlyTargetsWOpenAlertStr();
                
                // ---------------------------------------
                // set the selected time frame
                // ---------------------------------------
                strSelectedTimeFrame = custObject.getSelectedTimeframePageType();

                // ---------------------------------------
                // set the container title
                // ---------------------------------------
                strContainerTitle = custObject.getPortletTitle();

                // ----------------------------------
                // set the number of visible rows
                // ----------------------------------
                strNumVisibleRows = custObject.getNumVisibleRows();

                //----------------------------------------
                // set the target shuttle control
                //----------------------------------------
                vSelectedTargetNGPs = custObject.getTargetGuids(application, session, request);

                // ----------------------------------------------
                // set the flag that indicates whether to
                // allow drills into the Enterprise Manager site
                // ----------------------------------------------
                strShowDrills = custObject.getAllowDrillsIntoEM();

                // -------------------------------------------------
                // set the flag that indicates whether to show the legend
                // -------------------------------------------------
                strShowLegend = custObject.getShowLegend();

                // ------------------------------------------
                // set the flag that indicates whether to
                // expand groups on render
                // ------------------------------------------
                strExpandGroups = custObject.getExpandGroups();
            }
        } // else from if( action != null )

        //////////////////////////////////////////////////////////////////
        //
        //  All variables are set, it's time to update the bean
        //
        //////////////////////////////////////////////////////////////////

        // ############################################################
        // create the list of target types for the choiceTargetType,
        // leaving out the group types
        HashMap hExcludeTypes = new HashMap<String, String>();
        // Group types are excluded from the target type choice; key and value are the same string.
        hExcludeTypes.put("host_group", "host_group");
        hExcludeTypes.put("oracle_database_group", "oracle_database_group");
        MetricTimeSeriesCustomization.getTargetTypes(application, session, request,
                hExcludeTypes, getTargetTypeValues(), getTargetTypeStrings());

        // ----------------------------------------------------------
        // update the internal target type and
        // get a list from choiceTargetType of all targets of that type
        // ----------------------------------------------------------

        this.setSelectedTargetTypeValue(strInternalType);
        // ----------------------------------------------------------
        // update the time frame from choiceTimeFrame
        // ----------------------------------------------------------
        this.setSelectedTimeframeValue(strSelectedTimeFrame);

        // This alias is not used further on.
        ExecutiveSummaryCustomization customization = custObject;

        //---------------------------------------------------------------------------
        // and then use the internal target type value from choiceTargetType
        // to build the list of target names and guids
        //---------------------------------------------------------------------------
        lTargetsAndGuids = ExecutiveSummaryCustomization.getAllTargetsAndGuids(
                                          getSelectedTargetTypeValue(), application, session, request);

        //-----------------------------------------------------------------
        // ############################################################
        // load the NGP targets vectors
        //-----------------------------------------------------------------
        loadNGPTargetLists(lTargetsAndGuids, vSelectedTargetNGPs);

        // ----------------------------------------------------------------
        // update the flag that indicates whether to display only targets
        // that are 'in alert'
        // ----------------------------------------------------------------
        if (strOnlyTargetsWOpenAlerts != null && strOnlyTargetsWOpenAlerts.equals("on"))
            this.setShowOnlyTargetsInAlert(true);
        else
            this.setShowOnlyTargetsInAlert(false);


        // ---------------------------------------
        // update the container title
        // ---------------------------------------
        this.setContainerTitle(strContainerTitle);

        // ---------------------------------------
        // update the show links back to EM switch
        // ---------------------------------------
        if (strShowDrills != null && strShowDrills.equals("true"))
            this.setAllowEMDrills(true);
        else
            this.setAllowEMDrills(false);

        // ------------------------------------
        // update the "show legend" checkbox
        // ------------------------------------
        if (strShowLegend != null && strShowLegend.equals("true"))
            this.setShowLegend(true);
        else
            this.setShowLegend(false);

        // -----------------------------------------
        // update the value of the "Expand All Rows" checkbox
        // -----------------------------------------
        if (strExpandGroups != null && strExpandGroups.equals("true"))
            this.setExpandGroups(true);
        else
            this.setExpandGroups(false);

        // ----------------------------------
        // update the number of visible rows
        // ----------------------------------
        this.setNumVisibleRows(strNumVisibleRows);
    }// ExecutiveSummaryCustBean
}// class
