package oracle.sysman.eml.pref;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Static helpers behind the notification rule preference pages: confirmation page data, session
 * cache access, delimited string conversion and request parsing.
 */
public class NotifRulesPref implements Constants
{

    //GET DATA CODE FOR THE CONFIRMATION PAGES

    public static DataObject getAssignDataConfData(RenderingContext context, String namespaceURI, String name)
    {
    	if(m_log.isDebugEnabled())
    		m_log.debug("NotifRulesPref.getAssignDataConfData(): IN");
    	
    	BajaContext bCtx = BajaRenderingContext.getBajaContext(context); 
        HttpServletRequest request = bCtx.getServletRequest();
        BajaRenderingContext.getPage(context);
        DictionaryData data = new DictionaryData();

	ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
        ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
                         
        data.put("title", MntrUtil.getFormattedPageTitle(request,crb.getString("CONFIRMATION")));
        data.put("header", crb.getString("CONFIRMATION"));
        data.put("confirmationMsg", nrb.getString("DATA_MODIFIED_MSG"));
        
        if(m_log.isDebugEnabled())
        	m_log.debug("NotifRulesPref.getAssignDataConfData(): OUT");
        
        return data;
    }

    /**
     * Builds confirmation page data from request attributes set earlier in the request.
     * emailAddrOnlyList may be absent, which yields empty strings.
     */
    public static DataObject getConfirmData(RenderingContext context, String namespaceURI, String name)
    {
    	if(m_log.isDebugEnabled())
    		m_log.debug("NotifRulesPref.getConfirmData(): IN");

    	BajaContext bCtx = BajaRenderingContext.getBajaContext(context); 
        HttpServletRequest request = bCtx.getServletRequest();
        BajaRenderingContext.getPage(context);
        DictionaryData data = new DictionaryData();

	ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
                         
        data.put("title", MntrUtil.getFormattedPageTitle(request,crb.getString("CONFIRMATION")));

        String emails = "";
        String emailsFormat = "";
	String emailUsed = "";
	ArrayList emailUsedList = (ArrayList)request.getAttribute("emailUsedList");
	ArrayList emailAddrOnlyList = (ArrayList)request.getAttribute("emailAddrOnlyList");

        ArrayList emailFormatList = (ArrayList)request.getAttribute("emailFormatList");
        if(m_log.isDebugEnabled())
        	m_log.debug("emailAddrOnlyList=" +emailAddrOnlyList + " emailFormatList=" + emailFormatList);

	int length = 0;
	if(emailAddrOnlyList != null)
        	length = emailAddrOnlyList.size();
        

        // Each address and its format code are appended with a trailing comma, so two entries give
        // "a,b," and "1,2,". emailFormatList must be at least as long as emailAddrOnlyList.
        for (int i = 0;i < length; i++)
        {
            emails = emails + ((String)emailAddrOnlyList.get(i)) + ",";
            emailsFormat = emailsFormat + (((Integer)emailFormatList.get(i)).intValue()) + ",";
        }

        if(m_log.isDebugEnabled())
        	m_log.debug("emails=" +emails + " emailsFormat=" + emailsFormat);

        data.put("userEmails", emails);
        data.put("userEmailsFormat", emailsFormat);

        // No null check here, unlike emailAddrOnlyList: the "emailUsedList" request attribute must
        // be set before this page renders.
        length = emailUsedList.size();
        for(int i = 0; i < length; i++)
        {
		// Used addresses are joined with ", " and no trailing separator.
		emailUsed = emailUsed + ((String) emailUsedList.get(i));
                
		if(i < length-1)
			emailUsed = emailUsed + ", ";
        }

	if(m_log.isDebugEnabled())
       		m_log.debug("emailUsed=" + emailUsed);

	data.put("emailUsed", emailUsed);

    	if(m_log.isDebugEnabled())
    		m_log.debug("NotifRulesPref.getConfirmData(): OUT");
        
        return data;
    }


    //SUPPORT CODE FOR CACHE MANAGEMENT >>
    public static Object getCachedObject(BajaContext bctx, String cacheName)
    {
    	    // Cache entries are scoped to the caller's HTTP session. getSession() creates one if
    	    // absent.
    	    CacheManager cmgr = (CacheManager) ServiceUtil.getService(bctx, "oracle.sysman.emSDK.svc.cache.CacheManager");
            String cName;
            cName = cacheName;
            HttpSession psession = bctx.getServletRequest().getSession();
            Object data = cmgr.getCachedObject(psession, cName);

            return data;
    
    }

    public static void setCachedObject(BajaContext bctx, String cacheName, Object cacheData)
    {
    	    CacheManager cmgr = (CacheManager) ServiceUtil.getService(bctx, "oracle.sysman.emSDK.svc.cache.CacheManager");
            HttpSession psession = bctx.getServletRequest().getSession();
            cmgr.setCachedObject(psession, cacheName, cacheData);
    
    }

    public static void setCachedObject(BajaContext bctx, String cacheName, Object cacheData, long maxInactiveTime)
    {
    	    CacheManager cmgr = (CacheManager) ServiceUtil.getService(bctx, "oracle.sysman.emSDK.svc.cache.CacheManager");
            HttpSession psession = bctx.getServletRequest().getSession();
            cmgr.setCachedObject(psession, cacheName, cacheData, maxInactiveTime);
    
    }

    public static void resetCachedObject(BajaContext bctx, String cacheName)
    {
    	    CacheManager cmgr = (CacheManager) ServiceUtil.getService(bctx, "oracle.sysman.emSDK.svc.cache.CacheManager");
            HttpSession psession = bctx.getServletRequest().getSession();
            cmgr.resetCachedObject(psession, cacheName);
   
    }
    //SUPPORT CODE FOR CACHE MANAGEMENT <<


    public static String[] convertStringToStringArray(String strs, String delim, boolean removeDups)
    {
        if(strs == null || strs.trim().length() == 0 || delim == null) 
		return new String[0];

        ArrayList strsList = new ArrayList();
        StringTokenizer tknz = new StringTokenizer(strs, delim); 

	if(m_log.isDebugEnabled())
		m_log.debug("delimiter: " + delim);

        while(tknz != null && tknz.hasMoreTokens())
        {
   	    String value = tknz.nextToken();
            value = value.trim();
	        
	    if(m_log.isDebugEnabled())        
            	m_log.debug("value: " + value);

            // contains() is a linear scan, so removing duplicates is quadratic in the token count.
            boolean valueExists = strsList.contains(value);
            if (removeDups && valueExists)
            {
                if(m_log.isDebugEnabled())
			m_log.debug("duplicate value: " + value + " being eliminated ...");
                continue;
            }

            strsList.add(value);
        }

        String[] strsArr = new String[strsList.size()];
        strsList.toArray(strsArr);
        return strsArr;
    }

    /**
     * Joins strArr with delim and no trailing separator. A one character delim gets a space added,
     * so {"a","b"} with "," gives "a, b". Null elements appear as "null".
     */
    public static String convertStringArrayToString(String[] strArr, String delim)
    {
        if(strArr == null || strArr.length == 0 || delim == null) 
		return "";

	String strStr = "";
        
        if (delim.length()==1)
            delim = delim + " ";
    	
  	int len = strArr.length;

	for(int i = 0; i < len; i++)
	{
		strStr = strStr + strArr[i];
                
		if(i < len-1)
			strStr = strStr + delim;
        }

	return strStr;
    }

    /**
     * Same joining rule as convertStringArrayToString, but a blank delim also returns "". Every
     * element must be a String or the cast throws ClassCastException.
     */
    public static String convertArrayListToString(ArrayList arrList, String delim)
    {
        if(arrList == null || arrList.size() == 0 || delim == null || delim.trim().length() == 0) 
		return "";

	String strStr = "";
        
        if (delim.length()==1)
            delim = delim + " ";
    	
  	int len = arrList.size();

	for(int i = 0; i < len; i++)
	{
		strStr = strStr + ((String) arrList.get(i));
                
		if(i < len-1)
			strStr = strStr + delim;
        }

	return strStr;
    }

    /**
     * Marks the page data so the view hides its contents and shows the cache loss message with a
     * link to continueDest.
     */
    public static void handleCachedDataLoss(BajaContext bctx, DictionaryData data, String continueDest)
    {
    	if(m_log.isDebugEnabled())
    		m_log.debug("NotifRulesPref.handleCachedDataLoss(): IN");
    	HttpServletRequest request = bctx.getServletRequest();
        ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
        
        data.put("cacheLossOccurred", "true");
        data.put("showContents", "false");
        data.put("errHeader", nrb.getString("CACHE_ERR_HEADER_MSG"));
        data.put("errMsg", nrb.getString("CACHE_ERR_MSG"));
        data.put("continueMsg", nrb.getString("CACHE_ERR_CONTINUE_MSG"));
        data.put("restartDest", continueDest);
        
    	if(m_log.isDebugEnabled())
    		m_log.debug("NotifRulesPref.handleCachedDataLoss(): OUT");
    }


    public static String getCurrentOwner(BajaContext bctx)
    {
    	String owner = LoginUtil.getUserName(bctx);
        return owner;
    }

    /**
     * True if any listed request attribute is Boolean.TRUE. A missing attribute counts as no
     * error. A non-Boolean attribute throws ClassCastException.
     */
    public static boolean pageErrorOccurred(HttpServletRequest request, String[] propKeyArr)
    {
    	if((request == null) || (propKeyArr==null)) return false;

    	int len = propKeyArr.length;

    	for(int i =0; i < len; i++)
    	{
    		Boolean val = (Boolean) request.getAttribute(propKeyArr[i]);

    		if(m_log.isDebugEnabled())
    			m_log.debug(propKeyArr[i] + ": " + val);

    		if(val != null && val.booleanValue() == true) return true;
    	}

    	return false;
    }

    /**
     * Maps device types 2, 3 and 4 to localized names. Any other type gives "".
     */
    public static String getDeviceTypeDisplayName(BajaContext bctx, int deviceType)
    {            
            String devTypeDispName = "";
            
            HttpServletRequest request = bctx.getServletRequest();
            ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
            if(deviceType == 2)
                return nrb.getString("OS_COMMAND_DEVICE");
            else if(deviceType == 3) 
                return nrb.getString("SNMP_DEVICE");
            else if(deviceType == 4)
                return nrb.getString("PLSQL_DEVICE");
            
            return devTypeDispName;
    }

    /**
     * Folds the submitted hgrid checkbox state back into data, row by row, over "HG:length" rows.
     * A missing or non-numeric length gives -1, so no row is processed. Sets "dataModified" to
     * "true" the first time a row's box differs from its previous value. The flag is read once
     * before the loop, so later rows never reset it.
     */
    protected static void updateCheckBoxValues(BajaContext bctx, DictionaryData data, int currentPref)
    {
        if(m_log.isDebugEnabled())
           m_log.debug("NotifRulesPref.updateCheckBoxValues(): IN");
        
        if(bctx == null || data == null)
        {            
            if(m_log.isDebugEnabled()) 
                m_log.debug("data for update check box values is null");
            if(m_log.isDebugEnabled())  
                m_log.debug("NotifRulesPref.updateCheckBoxValues(): OUT");
            
            return;
        }
        
        HttpServletRequest request = bctx.getServletRequest();
        String cbVal = "true";
        String length = "";
        int len = -1;
        
        //check whether the hgrid has already been marked as modified
        String hGridModified = (String) data.selectValue(null,"dataModified");
        if(hGridModified == null || hGridModified.trim().length() == 0)
            hGridModified = "false";
                
        length = request.getParameter("HG:length");
        
        len = getIntVal(length,-1);
        
        for (int i = 0;i < len; i++)
        {            
            if(m_log.isDebugEnabled()) 
                m_log.debug("processing for event row: " + i);
                        
            String propertyName = "HG:assignCheckbox:" + i;           
            String rName = "", rOwner = "", dName = "", dType = "";
                                    
            String tmpCbVal = request.getParameter(propertyName);
            
            //unchecked boxes are not submitted; their row is read from the 'assign' parameter instead
            if(tmpCbVal != null)
            {
                //row id fields: 1 rule name, 2 owner, 3 device name, 4 device type, 5 assign value
                rName = getRowIdValue(tmpCbVal,1);
                rOwner = getRowIdValue(tmpCbVal,2);
                dName = getRowIdValue(tmpCbVal,3);
                dType = getRowIdValue(tmpCbVal,4);
                String prevCheckBoxValue = getRowIdValue(tmpCbVal,5);

                cbVal = "true";
            
                // A box now checked whose previous value (field 5) was "false" counts as a change.
                if(hGridModified.equals("false") && prevCheckBoxValue.equals("false"))
                {
                    if(m_log.isDebugEnabled())
                        m_log.debug("\t\thgrid has been modified ...");
                    data.put("dataModified", "true");
                }
            }
            else
            {
                tmpCbVal = request.getParameter("HG:assign:" + i);
                                            
                if(tmpCbVal == null) tmpCbVal = "";
                                                
                // Rows marked "ignore", or with no assign value, are skipped and their data is
                // left as it was.
                if(tmpCbVal.equals("ignore") || tmpCbVal.trim().length() == 0)
                {
                    if(m_log.isDebugEnabled())
                         m_log.debug("cbValue is ignore or empty, so continuing ...");
                    continue;
                }
                
                rName = getRowIdValue(tmpCbVal,1);
                rOwner = getRowIdValue(tmpCbVal,2);
                dName = getRowIdValue(tmpCbVal,3);
                dType = getRowIdValue(tmpCbVal,4);
                String prevCheckBoxValue = getRowIdValue(tmpCbVal,5);
                
                //update the row with false value
                cbVal = "false";
            
                // A box now unchecked whose previous value was "true" counts as a change.
                if(hGridModified.equals("false") && prevCheckBoxValue.equals("true"))
                {
                    if(m_log.isDebugEnabled())
                        m_log.debug("\t\thgrid has been modified ...");
                    data.put("dataModified", "true");
                }
            }
            
            if(m_log.isDebugEnabled())
                m_log.debug("updating check box value for: "+ rName + " - " + rOwner + " - " + dName + " - " + dType + " - " + cbVal);
                
            //update the checkbox value into the data
            updateCheckBoxValue(rName, rOwner, dName, dType, cbVal, data, currentPref);
        }
        
        if(m_log.isDebugEnabled()) 
            m_log.debug("NotifRulesPref.updateCheckBoxValues(): OUT");
    }

    /**
     * Cache key is unique per rule name and owner. A '|' inside either value can make two keys
     * collide.
     */
    protected static String getConfigNotifRuleDevicesPageCacheName(String rName, String owner)
    {
    	return "pref/configNotifRuleDevices|" + rName + "|" + owner;
    }

    /**
     * Any parse failure, including a null strVal, returns defVal.
     */
    protected static int getIntVal(String strVal, int defVal)
    {
        int val = defVal;

        try
        {
            val = Integer.parseInt(strVal);
        }
        catch(Exception e)
        {
            val = defVal;
        }

        return val;
    }
    
    /**
     * Returns a piece of a '|' separated value after dropping everything up to the first '|'.
     * Choice 1 gives the part up to the next '|', choice 2 the part after it, any other choice "".
     * For "a|b|c", choice 1 gives "b" and choice 2 gives "c". A null or blank value gives "".
     */
    protected static String getDecodedMetricValue(String metricValue, int choice)
    {
        String retVal = "";
        int i=0, j=0;
        
        if((metricValue == null) || (metricValue.trim().length() == 0)) return "";
        
        //drop everything up to the first '|'
        i = metricValue.indexOf("|");
        j = metricValue.length();
        metricValue = metricValue.substring(i+1,j);
        
        if(choice == 1)
        {                
                //part before the next '|'
                i = 0;
                // If no second '|' is left, indexOf returns -1 and substring throws
                // StringIndexOutOfBoundsException. With "a|b", choice 2 finds no '|' at 442 and
                // returns all of "b".
                j = metricValue.indexOf("|");
                retVal = metricValue.substring(i,j);
        }
        else if(choice == 2)
        {
                //part after the next '|'
                i = metricValue.indexOf("|");
                j = metricValue.length();
                retVal = metricValue.substring(i+1,j);
        }
            
        return retVal;
    }

    /**
     * Replaces every '*' with a space and then trims, so only leading and trailing splats vanish
     * entirely. Inner ones become spaces.
     */
    protected static String removeSplats(String str)
    {
        if(str != null)
    	{                
            str = str.replace('*',' ');
            str = str.trim();
    	}
        return str;
    }
    
    /**
     * An unparsable sortColumn falls back to a page-specific default. On "pref/configNotifRules"
     * that default is 0 for unprivileged users and 1 for privileged ones.
     */
    protected static int getSortColumn(String sortColumn, BajaContext bctx,Page page)
    {
    	int defaultVal = 1;
    	if(page.getName().equals("pref/configNotifRules"))
    	{
    		if (LoginUtil.isUserPrivileged(bctx)==true)
    		{
    			defaultVal = 1;
    				
    		}
    		else
                {
                	defaultVal = 0;
                }
    	}
    	else if(page.getName().equals("pref/publicNotifRules"))
    	{
    		defaultVal = 1;
    	}
	
        int val = defaultVal;
        
        try
        {     
            val = Integer.parseInt(sortColumn);
        }
        catch(NumberFormatException e)
        {
            val = defaultVal;
        }
        
        return val;
    }
    
    /**
     * Only the exact string "ascending" gives true. Null and any other value mean descending.
     */
    protected static boolean getSortState(String sortState)
    {
        boolean asc = false;
        
        if(null==sortState) {
            return false;
        }
        
        if( "ascending".equals(sortState) ) {
            asc = true;
        }
        else {
            asc = false;
        }
        
        return asc;
        
    }
    
    /**
     * Returns a default by target type: "24" for blank, host and oracle_emd, "0" for oracle_emrep,
     * otherwise "28".
     */
    protected static String getAvailRenderDefaultValue(String targetType)
    {
        if((targetType == null) || (targetType.trim().length() == 0)) return "24";
        
        if(targetType.equals("host"))       
            return "24";
        else if(targetType.equals("oracle_emd"))
            return "24";
        else if(targetType.equals("oracle_emrep"))
            return "0";
        else
           return "28";
    }
    
    //to support the assign pages
    private static void getNotifRuleActionsData(RenderingContext rctx, DictionaryData cacheData) 
    {
            
            if(m_log.isDebugEnabled())
                    m_log.debug("NotifRulesPref.getNotifRuleActionsData(): IN");
            
            BajaContext bctx = BajaRenderingContext.getBajaContext(rctx);
            BajaRenderingContext.getPage(rctx);
            
            String userEmail = "";
            long startTime = 0, endTime = 0;

            OracleConnection epoConn = null;
            OracleCallableStatement pstmt = null;

	    ConnectionService connService = (ConnectionService)ServiceUtil.getService(bctx, ConnectionService.class.getName());

            Exception ex = null;
            ResultSet emailAddrsRepls=null, devicesRepls=null;

            ArrayList userEmailList = new ArrayList();
            
            HashMap devicesMap = new HashMap();
            ArrayList deviceList = new ArrayList();

            try
            {
                String query = "begin mgmt_preferences.get_rule_devices_data(?,?); end; ";
                
                if(m_log.isDebugEnabled())
                    m_log.debug("Query: " + query);
                   
                epoConn = (OracleConnection) connService.getConnection(bctx.getServletRequest());
                startTime = System.currentTimeMillis();
                pstmt = (OracleCallableStatement) epoConn.prepareCall(query);
                pstmt.clearParameters();
                
                pstmt.registerOutParameter(1, OracleTypes.CURSOR);
                pstmt.registerOutParameter(2, OracleTypes.CURSOR);
                
                pstmt.execute();

                emailAddrsRepls = pstmt.getCursor(1);
                devicesRepls = pstmt.getCursor(2);

		// Get column index.
		int emailAddrColIndex = emailAddrsRepls.findColumn("email_address");
		int deviceNameColIndex = devicesRepls.findColumn("device_name");
		int deviceDescColIndex = devicesRepls.findColumn("device_description");
		int deviceTypeColIndex = devicesRepls.findColumn("type");
				
                while(emailAddrsRepls != null && emailAddrsRepls.next())
                {
		    String inAddr = emailAddrsRepls.getString(emailAddrColIndex);
                                
                    if(inAddr == null) inAddr = "";
                    
		    userEmailList.add(inAddr);
		    
                }
                
                userEmail = convertArrayListToString(userEmailList,",");
                
                while(devicesRepls != null && devicesRepls.next())
                {
                    String deviceName = devicesRepls.getString(deviceNameColIndex);
                    String deviceDesc = devicesRepls.getString(deviceDescColIndex);
                    int deviceType  = devicesRepls.getInt(deviceTypeColIndex);
                    String deviceTypeDispName = getDeviceTypeDisplayName(bctx, deviceType);
                    
                    if(deviceName == null) deviceName = "";
                    if(deviceDesc == null) deviceDesc = "";
                    if(deviceTypeDispName == null) deviceTypeDispName = "";
                    
                    if(m_log.isDebugEnabled())
                           m_log.debug(deviceName + " - " + deviceDesc + " - " + deviceType + " - " + deviceTypeDispName);
                    
                    // Devices are keyed by "name|type" because names alone may repeat across
                    // types. A later row with the same key overwrites the description.
                    devicesMap.put(deviceName+"|" +deviceType, deviceDesc);
                    
                    deviceList.add(deviceName+"|" +deviceType);
                }
                endTime = System.currentTimeMillis();
                
            }
            catch (Exception e)
            {
                ex = e;
                m_log.error(e.getMessage(), e);
            }
            finally
            {
        	    // Cursors are closed before the statement and connection that produced them.
        	    JDBCUtil.close(emailAddrsRepls);
        	    JDBCUtil.close(devicesRepls);
		    JDBCUtil.close(epoConn,pstmt);
            }

            // If an exception occurred before 609, endTime stays 0 and the logged duration is
            // negative.
            if(m_log.isDebugEnabled())
                m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));

          	    
            if(m_log.isDebugEnabled())
                m_log.debug("userEmail: " + userEmail);
                    
            cacheData.put("emailAddress", userEmail);
            cacheData.put("deviceNameDescMap", devicesMap);
            cacheData.put("deviceList", deviceList);
            

            if(m_log.isDebugEnabled())
                m_log.debug("NotifRulesPref.getNotifRuleActionsData(): OUT");
    }
}
