/*
 * Serves the "webapp/analyzeReports" page, where a user drills into end-user monitoring reports
 * one axis at a time. handleEvent hands each request to handleAnalyzeReports2. That method uses
 * the "event" query parameter to decide whether to create, fetch, change or rebuild an
 * EUMAnalyzeReportsUIData object, then publishes it as the request attribute "eumAnalyzeUIData".
 * The object is kept between requests through CacheHelper under keys built by getCacheName.
 * getPageHeader reads the same query parameters and the same cache entry to build the page
 * heading. Failures never throw to the caller: they set "nodeValue" and "errorMessage" request
 * attributes via showErrorMessage, and every handler path returns a null PageForward.
 */
package oracle.sysman.eml.webapp.eum.ctrl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.eum.data.EUMAnalyzeReportsUIData;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.chronos.ControllerUtil;

import org.apache.log4j.Category;

/**
 * Holds no instance state beyond static constants, so all state that must outlive a request is
 * kept in the CacheHelper entries and request attributes.
 */
public class EndUserAnalyzeController extends PageHandler
{
    /**
     * Every debug call below is guarded by isDebugEnabled, so the concatenated messages are only
     * built when this category logs at debug level.
     */
    private static final Category m_log = Category.getInstance("console.apm.eum");    
    
    private static final String PAGE_FORWARD_ATTR = "pageForward";  
    private static final String EVENT = "event";
    private static final String APPLY = "apply";    
    private static final String AVAILABILITY_TABLE = "availabilityTable:";              
    private static final String PARAMETER_NAME = "TblForm:";                       
    private static final String CHECKBOX = "checkBox";
    
    private static final String MESSAGE_TYPE_ERROR = "error";
    private static final String MESSAGE_TYPE_INFORMATION = "information";
	
	
		
	/*	
	**
	** Validate 
	*/
	protected PageForward validate(PageInfo pageInfo) throws IOException,
	javax.servlet.ServletException
	{					
		// Performs no checks and returns null; handleAnalyzeReports2 checks its own inputs and
		// reports problems through showErrorMessage instead.
		return null;		
	}
	
	/*	
	**
	** Get Page Header
	*/	
	protected String getPageHeader(PageInfo pageInfo){
        // Target, type and comp1 are read here as raw request parameters, while the other values
        // come from the parsed query parameters.
        String path = pageInfo.getPath();
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context=pageInfo.getServletContext();
        Map queryParams = pageInfo.getQueryParams();
        // Any path other than "webapp/analyzeReports", or any case below that sets no heading,
        // leaves the header as the empty string.
        String header = "";
        if(path.equals("webapp/analyzeReports")){       
            String reportLevelStr = (String)queryParams.get("reportingLevel");
            String reportsBy=(String)queryParams.get("reportsBy");
            String event = (String)queryParams.get("event");
            String axis1 = (String)queryParams.get("compAxis1");
            String tgtName = request.getParameter("target");               
            String tgtType = request.getParameter("type");                    
            String comp1 = request.getParameter("comp1");                    
            // A missing or non-numeric reportingLevel leaves reportLevel at 0, because the parse
            // exception is swallowed; for example "2" gives 2 and "abc" gives 0.
            int reportLevel=0;
            if(reportLevelStr != null)
            {
                try{
                    reportLevel=Integer.parseInt(reportLevelStr);
                }
                catch(Exception e)
                {
                }
            }
            
            // The heading argument defaults to the display name of compAxis1; the startAnalyze
            // branch replaces it with the display name of showAllAxis.
            String compAxis1DspName = EUMAnalyzeReportsUIData.getReportAxisDisplayName(request,axis1);
            String[] args = new String[1];
            args[0] = compAxis1DspName;
            if(event != null)
            {
                String source=(String)queryParams.get("source");
                // getCacheName returns null if target, type or compAxis1 is missing, so the lookup
                // below gets a null key in that case.
                String cacheName = EndUserAnalyzeController.getCacheName(tgtName,tgtType,axis1,comp1);
                EUMAnalyzeReportsUIData eumAnalyzeUIData = (EUMAnalyzeReportsUIData)CacheHelper.getCachedObject(context, request, cacheName);                                                   
                // startAnalyze shows the single-level heading, built from the axis that lists all
                // items.
                if(event.equals("startAnalyze"))
                {
                    String showAllAxisVal = (String)queryParams.get("showAllAxis");
                    args[0] = EUMAnalyzeReportsUIData.getReportAxisDisplayName(request,showAllAxisVal);
                    header =  WebappStr.getMessage(request,"ANALYZE_PAGE_HDR",args);
                }
                else if(event.equals("analyzeAgain") || event.equals("goBack") || event.equals("search") || event.equals("hide") || event.equals("show") || 
                        ((event.equals("sort") || event.equals("goto")) && (source!=null && source.equals("analyzeReportsTbl"))))
                {
                    // At level 1 there is no drill-down trail, so only the plain heading is shown;
                    // analyzeAgain is excluded because it is about to add a second level.
                    if( reportLevel==1 && !event.equals("analyzeAgain"))
                    {
                        header =  WebappStr.getMessage(request,"ANALYZE_PAGE_HDR",args);
                    }
                    else
                    {
                        // The heading is followed by " : " and then the drill-down trail. For
                        // example, axis data [a0, a1, a2] with reportsBy "b" gives "HDR : N(a1),
                        // N(a2), N(b)", where N is the MULTI_AXIS_REPORT_SINGLE_NAME text.
                        header =  WebappStr.getMessage(request,"ANALYZE_PAGE_HDR",args);
                        header = header + " : ";
                        if(m_log.isDebugEnabled())
                            m_log.debug("Header " + header);                    
                                
                        // If the cache entry has expired or was never created, the header ends
                        // with just " : " and no axis names.
                        if(eumAnalyzeUIData != null)
                        {
                            ArrayList axisDataList = eumAnalyzeUIData.getAxisData();
                            if(axisDataList != null && axisDataList.size() > 1)
                            {
                                // The loop starts at index 1, so the first axis-data entry is
                                // never added to the trail.
                                for(int i=1;i<axisDataList.size();i++)
                                {
                                    EUMAnalyzeReportsUIData.AxisData axisData=(EUMAnalyzeReportsUIData.AxisData)axisDataList.get(i);
                                    args = new String[1];                                        
                                    args[0] = EUMAnalyzeReportsUIData.getReportAxisDisplayName(request,axisData.getReportAxis());                                        
                                    header = header + WebappStr.getMessage(request,"MULTI_AXIS_REPORT_SINGLE_NAME", args);
                                    header = header + ", ";
                                    if(m_log.isDebugEnabled())
                                        m_log.debug("Header " + header);                    
                                }                                                    
                            }
                            // For analyzeAgain the axis being added comes from the newAxis request
                            // parameter; for other events the current axis is reportsBy.
                            String reportAxis = null;
                            if(event.equals("analyzeAgain"))                            
                                reportAxis = request.getParameter("newAxis");
                            else
                                reportAxis = reportsBy;

                            // A missing axis becomes "" so the display-name lookup still gets a
                            // non-null value; args is reused here, and its slot 0 is overwritten.
                            if(reportAxis==null)
                                reportAxis = "";
                            args[0] = EUMAnalyzeReportsUIData.getReportAxisDisplayName(request,reportAxis);                                        
                            header = header + WebappStr.getMessage(request,"MULTI_AXIS_REPORT_SINGLE_NAME", args);
                            if(m_log.isDebugEnabled())
                                m_log.debug("Header " + header);                    
                        }
                    }
                }
            }
            else
            {
                // When there is no event, only level 1 gets a heading; deeper levels keep the
                // empty string.
                if( reportLevel==1)
                {
                    header =  WebappStr.getMessage(request,"ANALYZE_PAGE_HDR",args);
                }
            }
        } 
        // The header is stored both as the "header" request attribute and as the return value.
        request.setAttribute("header",header);
        return header;
    }
	
	
	/*	
	**
	** Handle Event 
	*/						
	protected PageForward handleEvent(PageInfo pageInfo) 
		throws javax.servlet.ServletException, java.io.IOException 
	{			                  
		if(m_log.isDebugEnabled())
			m_log.debug("Inside EndUserAnalyzeController.handleEvent");
        HttpServletRequest request = pageInfo.getServletRequest();
        String param;
        String val;
        
        // The loop walks every parameter even when debug is off; only the log call inside it is
        // guarded.
        for (Enumeration en = request.getParameterNames(); en.hasMoreElements();) 
        {
                param = (String) en.nextElement();
                val = request.getParameter(param);
                if(m_log.isDebugEnabled())
                    m_log.debug(param+"="+val);    
        }            
        
		ServletContext ctx = pageInfo.getServletContext();
		PageForward pageFwd = null;		
		        
        ControllerUtil.traceParams(pageInfo);
		String path = pageInfo.getPath();
		if(m_log.isDebugEnabled())
			m_log.debug("path = " + path);
		PageForward pageForward = null;
		// Only the analyze-reports path is dispatched; any other path returns a null forward and
		// does nothing.
		if(path.equals("webapp/analyzeReports")){
            pageForward = handleAnalyzeReports2(pageInfo);
        }
		
		return pageForward;
	}
	
	
    
	/**
	 * Builds the cache key "target:type:axis1", adding ":comp1" when comp1 is given. For example,
	 * ("shop", "t", "url", null) gives "shop:t:url", and ("shop", "t", "url", "/home") gives
	 * "shop:t:url:/home". startAnalyze stores its entry under the short form, while drill-down
	 * entries use the long form.
	 */
	public static String getCacheName(String target,String type, String axis1,String comp1)
	{
        // comp1 may be null, but the other three values must not be; otherwise an error is logged
        // and null is returned, and callers pass that null on to CacheHelper.
        if(target== null || type == null || axis1== null)
        {
			m_log.error("Invalid data for EUM Analyze cache name " + target + ", " + type + ", " + axis1 + ", " + comp1);
            return null;
        }

        if(comp1 == null){
			if(m_log.isDebugEnabled())
				m_log.debug("Cache Name = " + target + ":" + type + ":" + axis1);
			return new String(target+":"+type+":"+axis1);
		}
		else{
			if(m_log.isDebugEnabled())
				m_log.debug("Cache Name = " + target + ":" + type + ":" + axis1 + ":" + comp1);
            return new String(target+":"+type+":"+axis1+":"+comp1);
		}
	}
	
    /**
     * Reads the selection state that the UIX single-selection table "analyzeReportsTbl" posted
     * with the request, and returns the "id" value of the chosen row. It returns null when no row
     * is selected.
     */
    public static String getSingleSelection(HttpServletRequest request)
    {
        ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "analyzeReportsTbl");
        int selectedItem = SingleSelectionBean.getSelectedIndex(dataSet);
        if(m_log.isDebugEnabled())
            m_log.debug("Following items is selected in previous report " + selectedItem);
        // An index of -1 means no row is selected.
        if (selectedItem == -1)
            return null;           
        String selectedItemStr = (String)dataSet.getItem(selectedItem).selectValue(null, "id");            
        return selectedItemStr;
    }

    /**
     * The checks run in a fixed order: target and type, then startAnalyze, selection and comp1,
     * table events on cached data, goBack, axis1, and finally the drill-down rebuild. Each failure
     * stops processing early with an error message.
     */
    private PageForward handleAnalyzeReports2(PageInfo pageInfo) 
    throws javax.servlet.ServletException, java.io.IOException 
    {                         
        try {
            if(m_log.isDebugEnabled())
                m_log.debug("EndUserAnalyzeController.handleAnalyzeReports2: IN");
        	                     
            HttpServletRequest request = pageInfo.getServletRequest();        
            
            // Target, type and ctxType come from the page properties, not from the query
            // parameters.
            HashMap queryParams = (HashMap)pageInfo.getQueryParams();
            HashMap properties = (HashMap)pageInfo.getProperties();  
            ServletContext context=pageInfo.getServletContext();
            String reportLevelStr = (String)queryParams.get("reportingLevel");
            
            String target=(String)properties.get("target");
            String type=(String)properties.get("type");
            String ctxType=(String)properties.get("ctxType");
            String retURL=(String)queryParams.get("returnURL");                        
            String reportsBy=(String)queryParams.get("reportsBy");                                          
            String event=(String)queryParams.get("event");        
            if(m_log.isDebugEnabled()){
                m_log.debug("target = " + target);
                m_log.debug("type = " + type);    
                m_log.debug("ctxType = " + ctxType);    
                m_log.debug("retURL = " + retURL);    
                m_log.debug("reportsBy = " + reportsBy);
                m_log.debug("reportLevelStr = " + reportLevelStr);
                m_log.debug("event = " + event);
            }
            
            // Both values are required for every event; the message names both so the missing one
            // can be seen.
            if (target == null || target.equals("") || type == null || type.equals(""))
            {     
                String[] args = new String[1];
                args[0] = "target = "+target+", type = "+type;
                String errMsg = WebappStr.getMessage(pageInfo, "INVALID_PARAMS_ERROR_MSG", args);  
                showErrorMessage(pageInfo, errMsg);
                return null;                                        
            }
            
            // startAnalyze always discards earlier state and builds a fresh level-1
            // single-selection report that lists all items by showAllAxis.
            if (event != null && event.equals("startAnalyze"))            
            {
                String showAllAxisVal = (String)queryParams.get("showAllAxis");                
                if(m_log.isDebugEnabled())
                    m_log.debug("Listing all items by " + showAllAxisVal);
                EUMAnalyzeReportsUIData eumAnalyzeUIData = new EUMAnalyzeReportsUIData(target,type,ctxType);    
                eumAnalyzeUIData.setReturnURL(retURL);
                // A missing or empty showAllAxis falls back to "url". The same value sets the
                // report axis and the comparison axis, and it also forms the cache key.
                if(showAllAxisVal == null || showAllAxisVal.equals(""))
                    showAllAxisVal = "url"; 
                eumAnalyzeUIData.setReportAxis(showAllAxisVal);
                eumAnalyzeUIData.setCompAxis1(showAllAxisVal);                                        
                eumAnalyzeUIData.setReportLevel(1);                                                            
                eumAnalyzeUIData.setReportType("tableSingleSelTypeReport");
                
                if(m_log.isDebugEnabled())
                    m_log.debug("Invoking genereate data");
                // The data is generated before it is cached, so later table events work on the
                // filled-in object. 1800000L is the lifetime argument, the same value used in the
                // level-1 store below.
                eumAnalyzeUIData.generateData(pageInfo,null);
                request.setAttribute("eumAnalyzeUIData",eumAnalyzeUIData);
                String cacheName= EndUserAnalyzeController.getCacheName(target,type,showAllAxisVal,null);
                CacheHelper.setCachedObject(context, request, cacheName, eumAnalyzeUIData, 1800000L);
                return null;
            }

            if(m_log.isDebugEnabled())
                m_log.debug("REPORTING LEVEL = " + reportLevelStr);
            // This parse works the same way as in getPageHeader: a missing or bad value gives
            // level 0.
            int reportLevel=0;
            if(reportLevelStr != null)
            {
                try{
                    reportLevel=Integer.parseInt(reportLevelStr);
                }
                catch(Exception e)
                {
                }
            }
                            
            // Get the selected information
            String selectionTableType=(String)queryParams.get("selTableType");
            // selectedIndices stays null unless the previous table allowed multiple selections;
            // that null is later passed to setSelectedItemsList.
            int[] selectedIndices = null;
            if(m_log.isDebugEnabled())
                m_log.debug("selTableType = " + selectionTableType);
            String comp1=(String)queryParams.get("comp1");
            // selTableType names the kind of table the previous page showed. A multi-select table
            // yields row indices. A single-select table yields one row id, which replaces comp1.
            if( selectionTableType != null )
            {
                if(selectionTableType.equals("tableMultiSelTypeReport"))    
                {
                    ServletRequestDataSet dataSet =
                        new ServletRequestDataSet(request, "analyzeReportsTbl");
                    selectedIndices = MultipleSelectionBean.getSelectedIndices(dataSet);
                    if(m_log.isDebugEnabled())
                        m_log.debug("Following items are selected in previous report");
                }
                else if(selectionTableType.equals("tableSingleSelTypeReport"))     
                {
                    String selectedItem = EndUserAnalyzeController.getSingleSelection(request);                    
                    if (selectedItem == null || selectedItem.equals("")) 
                    {
                        m_log.error("Not a valid selection. Select one item and analyze");
                        String errMsg = WebappStr.getMessage(pageInfo, "ANALYZE_VALID_SELECTION_ERR_MSG");
                        showErrorMessage(pageInfo, errMsg);
                        return null;
                    }                                                
                    if(m_log.isDebugEnabled())
                        m_log.debug(selectedItem);
                    // The selected row's id overrides any comp1 that came in the query parameters.
                    comp1 = selectedItem;
                }    
            }    
                                    
            // comp1 is required for every event after startAnalyze, including the table events
            // below.
            if (comp1 == null || comp1.equals(""))
            {
                m_log.error("comp1 request parameter is not valid" + comp1);
                String[] args = new String[1];
                args[0] = "comp1 = "+comp1;
                String errMsg = WebappStr.getMessage(pageInfo, "INVALID_PARAMS_ERROR_MSG", args);  
                showErrorMessage(pageInfo, errMsg);
                return null;                                        
            }

            EUMAnalyzeReportsUIData eumAnalyzeUIData = null;
            String axis1=(String)queryParams.get("compAxis1");   
                            
            String source=(String)queryParams.get("source");
            
            if(m_log.isDebugEnabled())
                m_log.debug("Goto event = goto");    
            // Table events change the cached object in place. sort and goto only count when source
            // is "analyzeReportsTbl", while search, hide and show count from any source.
            if(event != null && (((event.equals("sort") || event.equals("goto")) && (source!=null && source.equals("analyzeReportsTbl"))) || 
               ( event.equals("search") || event.equals("hide") || event.equals("show") )))
            {                    
                if(m_log.isDebugEnabled())
                    m_log.debug("Table sort/navigation/hide/show/search");                    
                String reportType=(String)queryParams.get("perfDetailReportType");                
                if(m_log.isDebugEnabled())                    
                    m_log.debug("reportTypoe = "+reportType);
                // A single-selection report lives under the short key built from reportsBy, which
                // matches the startAnalyze entry. Other reports use the axis1/comp1 key and get
                // the current multi-selection indices.
                if(reportType !=null && reportType.equals("tableSingleSelTypeReport"))                        
                    eumAnalyzeUIData=(EUMAnalyzeReportsUIData)CacheHelper.getCachedObject(context, request, EndUserAnalyzeController.getCacheName(target,type,reportsBy,null));
                else
                {
                    eumAnalyzeUIData=(EUMAnalyzeReportsUIData)CacheHelper.getCachedObject(context, request, EndUserAnalyzeController.getCacheName(target,type,axis1,comp1));
                    if(eumAnalyzeUIData != null)
                        eumAnalyzeUIData.setSelectedItemsList(selectedIndices);
                }
                
                // A null result means the entry expired or was never stored, so the user has to
                // start the analysis again.
                if(eumAnalyzeUIData==null)
                {
                    m_log.error("eumAnalyzeUIData is not available in the sessions...start analyze again");
                    String errMsg = WebappStr.getMessage(pageInfo, "NO_EUM_ANALYZE_DATA_AVIL_ERROR_MSG");  
                    showErrorMessage(pageInfo, errMsg);
                    return null;
                }
                String valueStr = (String)queryParams.get("value");                    
                String state=(String)queryParams.get("state");    
                String size=(String)queryParams.get("size");    
                String searchStr = (String)queryParams.get("searchString");
                if(m_log.isDebugEnabled())
                    m_log.debug("value = "+valueStr + ", state = "+state + ", size = "+ size + ", searchString = "+searchStr);
                // Dispatch on the event; by the test above, only goto can reach the final else
                // branch.
                if(event.equals("search"))
                {
                    if(m_log.isDebugEnabled())
                        m_log.debug("Searching for "+ searchStr);                
                    eumAnalyzeUIData.search(pageInfo,searchStr);
                }                
                else if(event.equals("hide"))
                {
                    if(m_log.isDebugEnabled())
                        m_log.debug("hide ");    
                    // hide and show pass the source parameter on to the data object.
                    eumAnalyzeUIData.hide(source);
                }
                else if(event.equals("show"))
                {
                    if(m_log.isDebugEnabled())
                        m_log.debug("show ");        
                    eumAnalyzeUIData.show(source);
                }                    
                else if(event.equals("sort"))
                {
                    if(m_log.isDebugEnabled())
                        m_log.debug("sort ");    
                    eumAnalyzeUIData.sort(valueStr,state);                    
                }
                else
                {
                    if(m_log.isDebugEnabled())
                        m_log.debug("goto ");    
                    eumAnalyzeUIData.gotoEvent(valueStr);                    
                }
                request.setAttribute("eumAnalyzeUIData",eumAnalyzeUIData);
                return null;                                
            }
            if(m_log.isDebugEnabled()){
                m_log.debug("axis1 = " + axis1);
                m_log.debug("comp1 = " + comp1);
            }
                
            // goBack is handled before the axis1 check, so a missing compAxis1 gives a null cache
            // name, which leads to the "no data" error.
            if( event != null && event.equals("goBack"))
            {
                String cacheName=EndUserAnalyzeController.getCacheName(target,type,axis1,comp1);
                if(m_log.isDebugEnabled())                
                    m_log.debug("cachename = " + cacheName);                
                if(m_log.isDebugEnabled())                
                    m_log.debug("Going back to previous reports");                
                eumAnalyzeUIData=(EUMAnalyzeReportsUIData)CacheHelper.getCachedObject(context, request, cacheName);                
                if(eumAnalyzeUIData==null)
                {
                    m_log.error("eumAnalyzeUIData is not available in the sessions...start analyze again");
                    String errMsg = WebappStr.getMessage(pageInfo, "NO_EUM_ANALYZE_DATA_AVIL_ERROR_MSG");  
                    showErrorMessage(pageInfo, errMsg);
                    return null;
                }
                // removeAxesData returns the earlier selections, which are passed back into
                // generateData. Levels above 1 rebuild as a multi-select table, and level 1 or
                // lower rebuilds as a label-field report.
                eumAnalyzeUIData.setReportLevel(reportLevel);
                ArrayList previousSelections=eumAnalyzeUIData.removeAxesData();                    
                eumAnalyzeUIData.setReportAxis(reportsBy);
                if(reportLevel > 1)
                    eumAnalyzeUIData.setReportType("tableMultiSelTypeReport");                    
                else
                    eumAnalyzeUIData.setReportType("labelFieldReport");                    
                eumAnalyzeUIData.generateData(pageInfo, previousSelections);
                request.setAttribute("eumAnalyzeUIData",eumAnalyzeUIData);
                return null;                                
            }
            
            // Every remaining path needs axis1, both for the cache key and to set the report axis.
            if(axis1 == null || axis1.equals(""))
            {
                String[] args = new String[1];
                args[0] = "axis1 = "+axis1;
                String errMsg = WebappStr.getMessage(pageInfo, "INVALID_PARAMS_ERROR_MSG", args);  
                showErrorMessage(pageInfo, errMsg);
                return null;                                        
            }

            String cacheName=EndUserAnalyzeController.getCacheName(target,type,axis1,comp1);
            // At level 1 the cached object is reused only when an event is present; a request
            // without an event always starts a new object. Either way, it is stored again under
            // the axis1/comp1 key.
            if(reportLevel==1)
            {
                eumAnalyzeUIData=(EUMAnalyzeReportsUIData)CacheHelper.getCachedObject(context, request, cacheName);                                      
                if(eumAnalyzeUIData == null || event == null)
                {
                    eumAnalyzeUIData = new EUMAnalyzeReportsUIData(target,type,ctxType);
                    eumAnalyzeUIData.setReportType("labelFieldReport");
                    eumAnalyzeUIData.setComp1(comp1);
                    eumAnalyzeUIData.setCompAxis1(axis1);
                    eumAnalyzeUIData.setReportLevel(reportLevel);
                }
                if(m_log.isDebugEnabled())
                    m_log.debug("Createing Reports object and storing it in the cache");
                CacheHelper.setCachedObject(context, request, cacheName, eumAnalyzeUIData,1800000L);
            }
            else
            {
                if(m_log.isDebugEnabled())
                    m_log.debug("Retrieveing Reports object from the cache");
                
                // Levels other than 1 never create the object here; it must already be in the
                // cache from an earlier level-1 request.
                eumAnalyzeUIData=(EUMAnalyzeReportsUIData)CacheHelper.getCachedObject(context, request, cacheName);                  
            }
            if(eumAnalyzeUIData==null){
                m_log.error("eumAnalyzeUIData is not available in the sessions...start analyze again");
                String errMsg = WebappStr.getMessage(pageInfo, "NO_EUM_ANALYZE_DATA_AVIL_ERROR_MSG");  
                showErrorMessage(pageInfo, errMsg);
                return null;
            }                
            
            // The new axis may arrive as a multi-valued parameter
            Object newAxisObj = queryParams.get("newAxis");
            String newAxis =null;
            // Only the first value of a multi-valued newAxis is used. Any type other than a String
            // or String array fails the cast and ends up in the catch block.
            if( newAxisObj instanceof String[])
            {
                if(m_log.isDebugEnabled())
                    m_log.debug("newAxis is array of params");                                

                String[] str = (String[])newAxisObj;
                newAxis = str[0];
            }
            else
            {
                newAxis = (String)newAxisObj;
            }
            if(m_log.isDebugEnabled())
                m_log.debug("New Axis = " + newAxis);

            // analyzeAgain drills down one level: the new axis becomes the report axis, reportsBy
            // is passed to setAxisData, and the level goes up by one, for example from 2 to 3.
            if( event != null && event.equals("analyzeAgain"))
            {
                eumAnalyzeUIData.setReportAxis(newAxis);        
                eumAnalyzeUIData.setSelectedItemsList(selectedIndices);
                eumAnalyzeUIData.setReportType("tableMultiSelTypeReport");
                eumAnalyzeUIData.setAxisData(reportsBy);                    
                reportLevel+=1;
                eumAnalyzeUIData.setReportLevel(reportLevel);                    
            } 
            else 
            {
                eumAnalyzeUIData.setReportLevel(reportLevel);                    
                // comp1 and axis1 were already checked non-empty above, so this test reduces to
                // reportLevel == 1.
                if (reportLevel == 1 && comp1 != null && axis1 != null)
                {
                    if(m_log.isDebugEnabled())
                        m_log.debug("Generating eport with axis1" + axis1);
                    eumAnalyzeUIData.setReportAxis(axis1);        
                    eumAnalyzeUIData.setAxisData(axis1);                                              
                }
                else
                {
                    if(m_log.isDebugEnabled())
                        m_log.debug("Generating eport with reportsby " + reportsBy);
                    eumAnalyzeUIData.setReportAxis(reportsBy);        
                }
            }
            
            // Unlike goBack, this rebuild passes no earlier selections.
            eumAnalyzeUIData.generateData(pageInfo, null);
            request.setAttribute("eumAnalyzeUIData",eumAnalyzeUIData);
            return null;
        }    
        catch (Throwable th)
        {                                    
            // Any Throwable, Errors included, is logged with its stack trace and shown on the page
            // as class name plus message; the method still returns null.
            String errMsg = "Exception: " + th.getClass().getName() +
                ": message - " + th.getMessage();
            m_log.error("Got Exception: class - " +
                        th.getClass().getName() +
                        ": message - " +
                        th.getMessage(), th);
            showErrorMessage(pageInfo, errMsg);
            return null;            
        }
    }

    /**
     * Shared error path for this controller: a null message becomes the UNEXP_INT_ERR text, and
     * the page is switched to its error node through the "nodeValue" and "errorMessage" request
     * attributes.
     */
    private void showErrorMessage(PageInfo pageInfo, String errorMsg) 
    {
        if(errorMsg == null)
            errorMsg = WebappStr.getMessage(pageInfo, "UNEXP_INT_ERR");
        pageInfo.getServletRequest().setAttribute("nodeValue", "errNode");                        
        pageInfo.getServletRequest().setAttribute("errorMessage", errorMsg);
    }       
}
