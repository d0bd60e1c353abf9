/*
 * Drives the edit form of a metric time-series portlet: the constructor reads the submitted edit
 * action and either stashes control values in the session, saves them into the portlet's
 * customization, or rebuilds the form from stored state. On "USER_CLICKED_GO" each submitted
 * control is copied into a per-portlet session attribute, a render-from-session flag is set to
 * "true" and the browser is sent back to the page; on any other action the values are saved into
 * the customization, and OK or APPLY also reset the flag and the stashed values before
 * redirecting. When no redirect happens, the choice lists and selections are filled from the
 * session attributes while the flag is "true", otherwise from the saved customization. The page
 * then reads the populated lists and selections through the getters.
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
import oracle.sysman.resources.emportlets.PortletMsg;

public class MetricTimeSeriesCustBean extends BaseCustBean
{
    /**
     * Order matters: the session attribute names are indexed in parallel with this array, so
     * position i here is the attribute the constructor's GO loop writes for control i.
     */
    private final String[] m_controlNames = new String[]
    {
        getCtlTargetTypeChoice(),
        getCtlTargetShuttleTrailing(),
        getCtlMetricChoice(),
        getCtlTxnChoice(),
        getCtlTargetChoice(),
        getCtlTimeFrameChoice(),
        getCtlContainerTitle() };
        
    public String [] getControlNames()
        { return m_controlNames; }

    // These must agree with the indices in m_controlNames
    private static int SESS_TARGET_TYPE_CHOICE_IDX = 0;
    private static int SESS_TARGET_SHUTTLE_TRAILING_IDX = 1;
    private static int SESS_METRIC_CHOICE_IDX = 2;
    private static int SESS_TXN_CHOICE_IDX = 3;
    private static int SESS_TARGET_CHOICE_IDX = 4;
    private static int SESS_TIME_FRAME_CHOICE_IDX = 5;
    private static int SESS_CONTAINER_TITLE_IDX = 6;

    /**
     * Filled together with m_vAvailMetrics by loadMetrics, so the same index pairs a display
     * string with its internal metric/column value.
     */
    private Vector m_vAvailMetricsDisplay = new Vector(); // All metrics to display
    private Vector m_vAvailMetrics = new Vector(); // All metrics, metric/column syntax

    /**
     * Starts as an empty string, and setSelectedMetricValue ignores null, so
     * getSelectedMetricValue never yields null.
     */
    private String m_strMetricAndColumn = ""; // Selected metric, metric/column syntax
    
    /**
     * Replaced only when the target type is website or oracle_beacon; for other types it stays an
     * empty list.
     */
    private ArrayList m_vAvailTxns = new ArrayList(); // All transactions
    
    /**
     * Null means no transaction is selected; getSelectedTransactionValue reports that as an empty
     * string.
     */
    private String m_strTxn = null; // Selected transactions


    /**
     * Builds a throwaway instance through the no-argument constructor only to compute the
     * per-portlet session attribute names, then hands them to the base class to remove.
     */
    public static void clearSessionAttributes(HttpSession session, PortletReference portletRef)
    {
        MetricTimeSeriesCustBean bean = new MetricTimeSeriesCustBean();

        String[] attributes = bean.getSessionAttributeNames(portletRef);
        BaseCustBean.clearSessionAttributes(session, attributes);
    }

    /**
     * Skips all base-class initialization; clearSessionAttributes uses it to reach
     * getSessionAttributeNames without a request.
     */
    protected MetricTimeSeriesCustBean() { }

    public MetricTimeSeriesCustBean(
        ServletContext        application, 
        HttpSession           session,
        HttpServletRequest    request,
        PageContext           pageContext)
        throws IOException, AccessControlException
    {
        // initialize base class
        super(application, session, request, pageContext);

        // get required items from the request 
        PortletRenderRequest portletRequest = (PortletRenderRequest)request.getAttribute("oracle.portal.PortletRenderRequest");
        PortletUtil.getBundle(PortletMsg.class.getName(),request);
        // Name of the request parameter that carries the form action, such as GO, OK or APPLY.
        String actionParamName = PortletRendererUtil.getEditFormParameter(portletRequest);                
        PortletReference portletRef = portletRequest.getPortletReference();

        String action = request.getParameter(actionParamName);//user Event            
        MetricTimeSeriesCustomization custObject = null;
            // Any failure reading the stored edit data is swallowed, leaving custObject null so
            // the next check falls back to an empty customization.
            try { custObject = (MetricTimeSeriesCustomization)PortletRendererUtil.getEditData(portletRequest);} 
            catch (Exception e) {}
        
        if (custObject == null) 
            { custObject = new MetricTimeSeriesCustomization(); }            

        // initialize data collections
        ArrayList lTargetsAndGuids = null;
        
        String strSelectedTxn = null;
        String strInternalType = null;
        String strSelectedTimeFrame = null;
        Vector vSelectedTargets = new Vector();
        
        Vector vMetrics = new Vector();
        String strSelectedMetricAndColumn = ""; // Selected metric, metric/column syntax
        
        String strContainerTitle = null;
        
        String strRenderFromSession = null;
        
        // Indexed in parallel with getControlNames(), as the GO loop and the SESS_*_IDX reads
        // below rely on.
        String[] attributeNames = getSessionAttributeNames(portletRef);
        // The flag key gets the portlet reference suffix so separate portlet instances keep
        // separate render-from-session flags.
        StringBuffer sbSessRenderFromSession = new StringBuffer("MTS-renderFromSession");
        sbSessRenderFromSession.append(PortletUtil.getReferenceSuffix(portletRef, " - "));
            
        // A null action means a plain render of the edit form; only the stored-state loading below
        // runs.
        if (action != null)
        {
            // User clicked go
            if (action.equalsIgnoreCase("USER_CLICKED_GO"))
            {
                // Without a session nothing is stashed, but the redirect still happens.
                if (session != null)
                {
                    // When "Go" is clicked, controls shall be in the submitted values
                    session.setAttribute(sbSessRenderFromSession.toString(), "true"); // rendering in progress
                                        
                    for (int i = 0; i < getControlNames().length; i++)
                    {
                        // Only parameters actually present are stored, so a control missing from
                        // the submission keeps its earlier session value.
                        String ctlState = portletRequest.getParameter(getControlNames()[i]);
                        if (ctlState != null)
                            session.setAttribute(attributeNames[i],ctlState);
                    }
                }
                String pageUrl = portletRequest.getRenderContext().getPageURL();
                // Spaces in the page URL become '+' before redirecting; the return stops
                // construction, so the bean's lists stay unpopulated for this request.
                HttpPortletRendererUtil.sendRedirect(portletRequest, pageUrl.replace(' ', '+'));
                return;
            }
             else
            // Update common controls
            updateCustWithCommonCtls(custObject,portletRequest);
            
            // Read target type
            String typeOption = portletRequest.getParameter(getCtlTargetTypeChoice());
            // The target type changes only when the form submitted one; otherwise the saved type
            // stays.
            if (typeOption != null)
            {
                custObject.setInternalTargetType(typeOption);
            }
                        
            // Website and oracle_beacon types take a single target from the target choice and
            // always overwrite the selection, possibly with an empty vector; other types take the
            // ';'-separated shuttle value and change the selection only when it was submitted.
            if (typeOption != null && getShowTxns(typeOption).equals("true")) 
            //type is web site or beacon
            {   
                // We can only select one website
                String selTarget = portletRequest.getParameter(getCtlTargetChoice());
                if (selTarget != null)
                    vSelectedTargets.addElement(selTarget);
                custObject.setSelectedTargets(vSelectedTargets);
            } else {
                // Otherwise, read the selected targets from the shuttle
                String targetOptions = portletRequest.getParameter(getCtlTargetShuttleTrailing());
                if (targetOptions != null)
                {
                    BaseCustomization.parseTokensToVector(vSelectedTargets, targetOptions, ";");
                    custObject.setSelectedTargets(vSelectedTargets);
                }
            }
            
            // Read the Selected transaction value
            String txnName = portletRequest.getParameter(getCtlTxnChoice());
            if (txnName != null)
                custObject.setSelectedTransaction(txnName); 
            
            // Read the Selected metrics, syntax <internal metric name>/<internal column name>;<display metric name>/<display column name>
            String metricOptions = portletRequest.getParameter(getCtlMetricChoice());
            if (metricOptions != null) 
            {
                // Stored exactly as submitted; no splitting of the metric/column syntax happens
                // here.
                String metric = metricOptions;
                custObject.setSelectedMetric(metric);
            }
            
            // Saved for every non-GO action, including ones other than OK and APPLY, which then
            // fall through to render from the just-saved customization.
            saveCustomizations(application, session, request, custObject);
            // OK returns to the back URL while APPLY reloads the page; both reset the flag to
            // "false" and drop the stashed control values so the next render reads the saved
            // customization.
            if (action.equalsIgnoreCase("OK"))
            {
                session.setAttribute(sbSessRenderFromSession.toString(), "false"); 
                
                clearSessionAttributes(session, attributeNames);
                
                String backURL = portletRequest.getRenderContext().getBackURL();
                HttpPortletRendererUtil.sendRedirect(portletRequest, portletRequest.getRenderContext().getBackURL());
                return;
            }else if (action.equalsIgnoreCase("APPLY")){
                session.setAttribute(sbSessRenderFromSession.toString(), "false"); 
                clearSessionAttributes(session, attributeNames);
                String pageUrl = portletRequest.getRenderContext().getPageURL();
                HttpPortletRendererUtil.sendRedirect(portletRequest, pageUrl.replace(' ', '+'));
                return;
            }
        }
         // No action, or one other than OK and APPLY: load from session, or the customization (as just saved)
         {
            // The flag is "true" only between a GO click and a later OK or APPLY.
            if (session!=null)
            strRenderFromSession = (String)session.getAttribute(sbSessRenderFromSession.toString());
             
             if (strRenderFromSession != null && strRenderFromSession.equals("true"))
             {
                 strSelectedTimeFrame = (String)session.getAttribute(attributeNames[SESS_TIME_FRAME_CHOICE_IDX]);
                 strInternalType = (String)session.getAttribute(attributeNames[SESS_TARGET_TYPE_CHOICE_IDX]);
                 
                 // Defaulting to an empty string lets getAllTransactions receive a non-null target
                 // and lets the emptiness check below work.
                 String tgt = (String)session.getAttribute(attributeNames[SESS_TARGET_CHOICE_IDX]);
                 if (tgt == null)
                 {
                     tgt = "";
                 }
                 if (getShowTxns(strInternalType).equals("true"))
                 {
                     // Transactions are listed only for website or beacon targets, scoped to the
                     // one target chosen.
                     m_vAvailTxns = MetricTimeSeriesCustomization.getAllTransactions(strInternalType,tgt, application,session,request);
                     strSelectedTxn = (String)session.getAttribute(attributeNames[SESS_TXN_CHOICE_IDX]);
                 }
    
                 lTargetsAndGuids = MetricTimeSeriesCustomization.getAllTargetsAndGuids(strInternalType,application,session,request);
                 // Outside website/beacon types, the selected targets are restored from the stored
                 // shuttle value on this path.
                 vSelectedTargets = null;
                 if (getShowTxns(strInternalType).equals("true"))
                 {
                     if (!tgt.equals(""))
                     {
                         vSelectedTargets = new Vector();
                         vSelectedTargets.addElement(tgt);
                     }
                 }
                 else
                 {
                     String targetOptions = (String)session.getAttribute(attributeNames[SESS_TARGET_SHUTTLE_TRAILING_IDX]);
                     if (targetOptions != null)
                     {
                         vSelectedTargets = new Vector();
                         BaseCustomization.parseTokensToVector(vSelectedTargets, targetOptions, ";");
                     }
                 }
                 
                 // Metric choices depend only on the target type read from the session.
                 vMetrics = MetricTimeSeriesCustomization.getAllMetrics(strInternalType, application, session, request);
                 
                 strSelectedMetricAndColumn = (String)session.getAttribute(attributeNames[SESS_METRIC_CHOICE_IDX]);
                 
                 strContainerTitle = (String)session.getAttribute(attributeNames[SESS_CONTAINER_TITLE_IDX]);

             }
              else
            {
                strInternalType = custObject.getInternalTargetType();
                // A missing type falls back to oracle_database and is saved at once, so later
                // renders read a stored type.
                if (strInternalType == null || strInternalType.length()==0)
                {
                    strInternalType = "oracle_database";
                    custObject.setInternalTargetType(strInternalType);
                    this.saveCustomizations(application, session, request, custObject);
                }
                // CHECK not null ?
                vSelectedTargets = custObject.getSelectedTargets();
                
                if (getShowTxns(strInternalType).equals("true")) // WebSite or beacon
                {
                    String tgt = "";
                    // For website or beacon types only the first selected target is used; with
                    // none selected an empty string is passed.
                    if (vSelectedTargets.size() >= 1)
                    {
                        tgt = (String)vSelectedTargets.elementAt(0);
                    }
                    m_vAvailTxns = MetricTimeSeriesCustomization.getAllTransactions(strInternalType,tgt, application,session,request);
                }
                
                strSelectedTxn = custObject.getSelectedTransaction();
                
                lTargetsAndGuids = MetricTimeSeriesCustomization.getAllTargetsAndGuids(strInternalType,application,session,request);
                                
                // Built with the same helper loadMetrics uses for internal values, so the
                // selection can be matched against getMetricValues entries.
                strSelectedMetricAndColumn = BaseCustomization.getMetricDisplay(custObject.getSelectedMetric(),custObject.getSelectedMetricColumn());
                vMetrics = MetricTimeSeriesCustomization.getAllMetrics(strInternalType, application, session, request);                    
                
                strSelectedTimeFrame = custObject.getSelectedTimeframePageType();
                
                strContainerTitle = custObject.getPortletTitle();
            }
        }
        
        // Now initialize the displays
        
        MetricTimeSeriesCustomization.getTargetTypes(application,session,request,null,getTargetTypeValues(),getTargetTypeStrings());
        
        // Loads the target choices and selections gathered by whichever branch ran above.
        this.loadTargetLists(lTargetsAndGuids,vSelectedTargets,"");            
        this.loadMetrics(vMetrics);
        // A null selection from the session is ignored by the setter, keeping the empty-string
        // default.
        this.setSelectedMetricValue(strSelectedMetricAndColumn);

        m_strTxn = strSelectedTxn;
        
        // Must run before the page calls the no-argument getShowTxns, which reads this selected
        // type.
        this.setSelectedTargetTypeValue(strInternalType); 
        
        this.setSelectedTimeframeValue(strSelectedTimeFrame);       
        
        setContainerTitle(strContainerTitle);
    }    

    
    /**
     * Appends one internal/display pair per MetricColumnData; nothing is cleared first, so calling
     * it twice duplicates entries.
     */
    public void loadMetrics(Vector metrics)
    {
        for (int i=0; i<metrics.size(); i++)
        {
            MetricColumnData mcd = (MetricColumnData) metrics.elementAt(i);
            String display = BaseCustomization.getMetricDisplay(mcd.getMetricDisplayName(),mcd.getDisplayName());
            String internal = BaseCustomization.getMetricDisplay(mcd.getMetricName(),mcd.getName());
            m_vAvailMetrics.addElement(internal);
            m_vAvailMetricsDisplay.addElement(display);
        }
    }

    public Vector getMetricStrings()
        { return m_vAvailMetricsDisplay; }

    public Vector getMetricValues()
        { return m_vAvailMetrics; }

    public String getSelectedMetricValue()
        { return m_strMetricAndColumn.toString(); }

    public void setSelectedMetricValue(String value)
    {
        if (value != null)
            m_strMetricAndColumn = value;
    }

    public ArrayList getTransactionValues()
        { return m_vAvailTxns; }

   
    /**
     * Maps an absent selection to an empty string so the page never gets null.
     */
    public String getSelectedTransactionValue()
        {
            if (m_strTxn == null)
                return "";
            return m_strTxn.toString(); 
        }

       
     /**
      * Returns the strings "true" or "false" for use by the page, based on the type set during
      * construction; a null type gives "false".
      */
     public String getShowTxns()
         {
     	String ttype = this.getSelectedTargetTypeValue();
         if (ttype == null)
             return "false";
         else
         {
             if (ttype.equals("website") || ttype.equals("oracle_beacon"))
                 return "true";
             else
                 return "false";
         }
         }
     
     /**
      * Null-safe form used with types read from the session or customization; for example
      * "oracle_beacon" gives "true", while "oracle_database" or null gives "false".
      */
     public String getShowTxns(String ttype)
         {
         if (ttype == null)
             return "false";
         else
         {
             if (ttype.equals("website") || ttype.equals("oracle_beacon"))
                 return "true";
             else
                 return "false";
         }
         }      
     
}
