/*
 * Collects the data shown on the management-repository health pages: it builds image and page
 * URLs, loads repository, host, agent and tablespace lists through the
 * mgmt_admin_data.get_home_data procedure, and turns the current rows of one metric into a list of
 * MapDataObject rows with formatted values, metric-detail links and threshold icons. Most results
 * sit in static fields, so every instance in the class loader shares them, while pageMessage and
 * errorMessage belong to each instance and hold the latest user message or exception text. The
 * connection-taking initialize runs initializeHome before the one-time URL setup. getMetricData
 * first makes sure a repository target name is known through getTargetName, then getDirectMetrics
 * runs the metric query and getThresholds to pick icons. When the procedure gives no repository or
 * host, initNoTargetRepos and initNoTargetHost build display values from the repository connect
 * descriptor instead.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.CollationKey;
import java.text.Collator;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.health.HealthResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

/**
 * Implements both constant interfaces so their constants can be used unqualified. Because nearly
 * every field below is static, whatever one request writes during initialization or a metric query
 * is seen by every later bean instance and request.
 */
public class SystemHealthBeanBase implements Constants, HealthConstants
{
    private static final Category m_log = Category.getInstance(SystemHealthBeanBase.class);

    // Agent Variables
    protected static String m_targetName[] = null;
    protected static String m_emdURL[] = null;
    protected static String m_targetType = "oracle_emrep";
    /**
     * Kept parallel to m_repository: entry i is the database sitemap URL for repository name i, or
     * a single "" entry when initNoTargetRepos fills in the repository name.
     */
    protected static String m_dbDestination[] = new String[0];
    /**
     * Kept parallel to m_host, index for index; the entries are "" when the hosts come from the
     * connect descriptor rather than from the procedure.
     */
    protected static String m_hostDestination[] = new String[0];
    protected static String m_host[] = new String[0];
    protected static String m_emd[] = new String[0];
    protected static String m_tablespaces[] = new String[0];
    protected static String m_tablespacesDest[] = new String[0];
    /**
     * Repository target name read from output parameter 8 of get_home_data; when non-empty it
     * drives editLink, viewLink and availLink and can seed m_targetName.
     */
    protected static String m_emrep = "";
    /**
     * Read from the servlet context attribute oracle.sysman.eml.mntr.emdRepConnectDescriptor in
     * initializeHome; initNoTargetHost parses HOST entries out of it.
     */
    protected static String m_repConnectDescriptor = "";
    /**
     * Holds the same descriptor text; initNoTargetRepos breaks it into pieces of about 25
     * characters to build the single m_repository entry.
     */
    protected static String m_repositorySid = "";
    protected static String m_repository[] = new String[0];
    /**
     * Each image field is filled in by initialize as context path + "/" + image path, e.g. a
     * context path of "/em" gives "/em/images/up.gif".
     */
    protected static String upImage = null;
    protected static String downImage = null;
    protected static String metricErrorImage = null;
    protected static String gotrafficImage = null;
    protected static String stoptrafficImage = null;
    protected static String criticalImage = null;
    protected static String criticalImageNoClick = null;
    protected static String warningImage = null;
    protected static String warningImageNoClick = null;
    protected static String okImage = null;
    protected static String okImageNoClick = null;
    protected static String refreshImage = null;
    protected static String infoImage = null;
    protected static String loaderImage = null;
    protected static String loaderBacklogImage = null;
    protected static String loaderImageDest = null;
    protected static String cigarUsedImage = null;
    protected static String cigarNotUsedImage = null;
    protected static String confirmationImage = null;
    protected static String commentImage = null;
    protected static String blackoutImage = null;
    protected static String unreachableImage = null;
    /**
     * Counters read from output parameters 11 and 12 of get_home_data; the count getters turn a
     * value of 0 or less into null.
     */
    protected static int m_availability = 0;
    protected static int m_dupTargets = 0;
    protected static int m_metricErrCount = 0;
    
    /**
     * When false, the connection-taking initialize calls initializeHome before the URL setup.
     */
    protected static boolean homeInitialized = false;

    protected static ListDataObjectList omsMetric = null;
    protected static ListDataObjectList configurationMetric = null;
    protected static ListDataObjectList dbmsJobMetric = null;
    protected static ListDataObjectList jobDispatcherMetric = null;
    protected static ListDataObjectList notificationMetric = null;
    /**
     * getDirectMetrics stores its result here on every call, whatever metric was asked for, so
     * this always holds the latest metric list built by any instance.
     */
    protected static ListDataObjectList webCacheMetric = null;
    
    // Link Variables
    protected static String servicesLink;
    /**
     * Page links are built by initialize from the console servlet path; editLink, viewLink and
     * availLink are built only in initializeHome, and only when a repository target name comes
     * back.
     */
    protected static String repOpLink;
    protected static String homeLink;
    protected static String homeLinkIgnore;
    protected static String agentsLink;
    protected static String systemErrorsLink;
    protected static String dupTargetLink;
    protected static String metricErrorLink;
    protected static String editLink;
    protected static String viewLink;
    protected static String availLink;

    /**
     * Set only at the end of initialize, so an exception partway through leaves it false and the
     * next call rebuilds all the URLs.
     */
    protected static boolean initialized=false;

    // EMD Rep Java Objects
    protected TargetMetadata m_targetMetadata;
    protected Metric m_metric;
    protected MetricQuery m_metricQuery;
    protected MetricResult m_metricResult;
    protected EMDClient m_emdClient;

    // Error HTML
    protected String description;
    /**
     * Per-instance messages: pageMessage carries the NO_OEMREP_TARGET text when no repository
     * target is found, and errorMessage holds the message of the latest caught exception.
     */
    protected String pageMessage = "";
    protected String errorMessage = "";

    protected Map m_properties;

    //Faint tab row
    protected Integer faintTab = HealthConstants.OVERVIEW_TAB;

    /**
     * Public per-instance state; header is handed back by getheader.
     */
    public HttpServletRequest m_request=null;
    public String header=null;
    public int selectedTab=0;

    
    /**
     * Both constructors only log; all shared setup happens in initialize.
     */
    public SystemHealthBeanBase()
    {
        if (m_log.isInfoEnabled()) m_log.info("Entry");
    }

    public SystemHealthBeanBase(HttpServletRequest request)
    {
        if (m_log.isInfoEnabled()) m_log.info("Entry");
    }
    
    /**
     * Runs initializeHome first while homeInitialized is false, so the repository, host and link
     * data exist before the one-time URL setup in the two-argument initialize.
     */
    public void initialize(ServletContext context, HttpServletRequest request, Connection conn){
    	
    	if (!homeInitialized)
    		initializeHome(context, request, conn);
    	initialize(context,request);
    	
    }

    /**
     * Builds the shared image and page URLs once per class loader; every later call returns at
     * once because of the initialized flag.
     */
    public void initialize(ServletContext context, HttpServletRequest request)
    {
        if (initialized) return;

        // Images are placed under the web context path, and page links under the console servlet
        // path.
        String cPath = request.getContextPath();
        String sPath = EMServletUtil.getConsoleServletPath(context);
        String lPath = EMServletUtil.getConsoleServletPath(context);

        upImage = new StringBuffer().append(cPath).append("/").append("images/up.gif").toString();
        downImage = new StringBuffer().append(cPath).append("/").append("images/down.gif").toString();

        gotrafficImage = new StringBuffer().append(cPath).append("/").append("images/trafficUp.gif").toString();
        stoptrafficImage = new StringBuffer().append(cPath).append("/").append("images/trafficDown.gif").toString();

        criticalImage = new StringBuffer().append(cPath).append("/").append("images/criticalind_active.gif").toString();
        criticalImageNoClick = new StringBuffer().append(cPath).append("/").append("images/criticalind_status.gif").toString();
        warningImage = new StringBuffer().append(cPath).append("/").append("images/warningind_active.gif").toString();
        warningImageNoClick = new StringBuffer().append(cPath).append("/").append("images/warning.gif").toString();
        refreshImage = new StringBuffer().append(cPath).append("/").append("images/refresh.gif").toString();
        infoImage = new StringBuffer().append(cPath).append("/").append("images/infoicon_active.gif").toString();

        okImage = new StringBuffer().append(cPath).append("/").append("images/okind_active.gif").toString();
        okImageNoClick = new StringBuffer().append(cPath).append("/").append("images/okind_status.gif").toString();
        unreachableImage = new StringBuffer().append(cPath).append("/").append("images/unreachable.gif").toString();
        commentImage = new StringBuffer().append(cPath).append("/").append("images/smallTextDetails.gif").toString();
        blackoutImage = new StringBuffer().append(cPath).append("/").append("images/blackout.gif").toString();
        metricErrorImage = new StringBuffer().append(cPath).append("/").append("images/metricError.gif").toString();

        servicesLink = new StringBuffer().append(sPath).append("/").append("health/healthServices").toString();
        homeLink = new StringBuffer().append(sPath).append("/").append("health/healthHome").toString();
        repOpLink = new StringBuffer().append(sPath).append("/").append("health/healthRepOp").toString();
        agentsLink = new StringBuffer().append(sPath).append("/").append("admin/rep/emdList").toString();
        systemErrorsLink = new StringBuffer().append(sPath).append("/").append("health/healthSystemError").toString();
        dupTargetLink = new StringBuffer().append(sPath).append("/").append("health/healthDupTarget").toString();
        metricErrorLink = new StringBuffer().append(sPath).append("/").append("health/healthMetricError").toString();

        cigarUsedImage = new StringBuffer().append(cPath).append("/").append("images/bar1.gif").toString();
        cigarNotUsedImage = new StringBuffer().append(cPath).append("/").append("images/bar0.gif").toString();

        confirmationImage = new StringBuffer().append(cPath).append("/").append("images/confirmation.gif").toString();

        ArrayMap doEvent = new ArrayMap(1);
        ArrayMap params  = new ArrayMap(4);

        // home link that ignores the faint tab
        HashMap pageEventMap = new HashMap();
        // The home link with the ignoreFaintTab=true event and no page parameters is what
        // gethomeLinkIgnore hands out.
        HashMap pageParamMap = new HashMap();
        pageEventMap.put("ignoreFaintTab", "true");
        homeLinkIgnore = URLUtil.getURL(homeLink, pageParamMap, pageEventMap);

        // imageName=loader goes in as the variable parameters of the loader-details destination,
        // with null page parameters.
        Hashtable varParams = new Hashtable();
        varParams.put("imageName", "loader");

        loaderImageDest = PageUtil.getDestination(new StringBuffer().append(sPath).append("/").append("health/healthLoaderDetails").toString(), null, varParams);

        // Set last, so only a full pass marks the URLs as built.
        initialized = true;
    }
    
    public String getheader(){
    	if (m_log.isInfoEnabled()) m_log.info("entry");
    	return header;
    	
    }

    /**
     * Resolves the repository target name. Only when the static cache is empty does it query
     * mgmt_targets for oracle_emrep names. It then returns the first cached name and clears
     * pageMessage, or sets pageMessage to the NO_OEMREP_TARGET text and returns null.
     */
    protected String getTargetName(Connection conn, HttpServletRequest request)
    {
        if ( m_log.isInfoEnabled()) m_log.info("entry");
        String name = null;
        Statement stmt = null;
        ResultSet result = null;
        // The cache may already hold the name that initializeHome copied from m_emrep, in which
        // case no query runs.
        if (m_targetName == null || m_targetName.length == 0)
        {
            try
            {
                stmt = conn.createStatement();
                result = stmt.executeQuery("select target_name from mgmt_targets  where target_type='oracle_emrep'");
                if (result != null)
                {
                    Vector nameVector = new Vector();
                    while (result.next())
                    {
                        name = result.getString(1);
                        // Null and empty names are left out, so the array holds only usable names,
                        // in the order the query returned them.
                        if (name != null && name.length() > 0)
                        {
                            nameVector.addElement(name);
                        }
                        if ( m_log.isInfoEnabled()) m_log.info("targetname="+name);
                    }
                    // When the query returns no rows this stores an empty array, so the next call
                    // queries again.
                    m_targetName = new String[nameVector.size()];
                    nameVector.copyInto(m_targetName);
                }
            }
            catch(Exception e)
            {
                // On failure the cache is left as it was; if it is still empty the code below
                // reports NO_OEMREP_TARGET.
                m_log.error(e.getMessage(), e );
                errorMessage=e.getMessage();
            }
            finally
            {
                if (stmt!=null) JDBCUtil.close(stmt, result);
            }
        }

        // Only the first name is ever used, even when several oracle_emrep targets exist.
        if (m_targetName != null && m_targetName.length > 0 &&
            m_targetName[0].length() > 0)
        {
            pageMessage = "";
            return m_targetName[0];
        }
        else
        {
            pageMessage = NLSUtil.getBundle ( HealthResourceBundle.class.getName(), request).getString("NO_OEMREP_TARGET");
            return null;
        }

    }

    /**
     * Calls get_home_data once and spreads its output parameters over the static fields:
     * repository names with their database links, hosts with their host links, agents,
     * tablespaces, the repository target name with its metric links, and the two counts. Every
     * exception is caught and logged, and its message goes into errorMessage.
     */
    protected void initializeHome(ServletContext context, HttpServletRequest request, Connection conn) {

    
        OracleCallableStatement stmt = null;
        String host[] = new String[0];
        int col, i;
        String myDetail="";

        

        String sPath = EMServletUtil.getConsoleServletPath(context);

        // This attribute may be absent, giving null; initNoTargetRepos and initNoTargetHost both
        // check for null or empty before using it.
        m_repConnectDescriptor =
                   (String) context.getAttribute("oracle.sysman.eml.mntr.emdRepConnectDescriptor");

        m_repositorySid = m_repConnectDescriptor;
        if ( m_log.isInfoEnabled()) m_log.info("repsid="+m_repositorySid);
        String pageName;

        try
        {
            // Eighteen placeholders; the registration loops below must match this count and the
            // procedure's parameter order.
            stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_admin_data.get_home_data(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ");
            stmt.clearParameters();
            // Parameter layout driven by i: 1 is the descriptor input, 2 to 3 are integers, 4 to 7
            // are SMP_EMD_STRING_ARRAY collections, 8 to 10 are strings, 11 to 16 are integers and
            // 17 to 18 are cursors; each loop carries i on from where the previous one stopped.
            i=1;
            stmt.setString(i++, m_repConnectDescriptor);
            for (; i < 4; i++){
            	stmt.registerOutParameter(i, Types.INTEGER);
            }
            for(; i < 8; i++){
            	stmt.registerOutParameter(i, Types.ARRAY, "SMP_EMD_STRING_ARRAY");
            }
            for(; i < 11; i++){
            	stmt.registerOutParameter(i, Types.VARCHAR);
            }
            for(; i < 17; i++){
            	stmt.registerOutParameter(i, Types.INTEGER);
            }
            for(; i < 19; i++){
            	stmt.registerOutParameter(i, OracleTypes.CURSOR);
            }
            
            // Output parameters can be read only after execute; reads below use col so that each
            // array read takes the next parameter number in turn.
            stmt.execute();

            //Get the return values.
            
            col = 4;
            // col starts at the first array parameter, 4, and col++ moves through 4, 5, 6, 7 and
            // then 8 for m_emrep.
            ARRAY data = null;
            Object[] dataObj = null;
            
            // Repository Targets
            data = stmt.getARRAY(col++);
            // A null collection leaves m_repository as it was from an earlier call; null elements
            // stay null entries in the new array.
            if (data != null){
            	dataObj = (Object[]) data.getArray();
            	if (dataObj != null){
            		m_repository = new String[dataObj.length];
            		for (i=0; i < dataObj.length; i++){
            			if (dataObj[i] != null){
            				m_repository[i] = dataObj[i].toString();
            				if (m_log.isDebugEnabled())m_log.debug("m_repository["+i+"]="+m_repository[i]);
            			}
            		}
            	}
            }
	            
	            // Hosts go into a local array first; m_host and m_hostDestination are rebuilt from
	            // it further down.
	            data = stmt.getARRAY(col++);
	            if (data != null){
	            	dataObj = (Object[]) data.getArray();
	            	if (dataObj != null){
	            		host = new String[dataObj.length];
	            		for (i=0; i < dataObj.length; i++){
	            			if (dataObj[i] != null){
	            				host[i] = dataObj[i].toString();
	            				if (m_log.isDebugEnabled())m_log.debug("host["+i+"]="+host[i]);
	            			}
	            		}
	            	}
	            }
	
	
	            // Parameter 6 fills m_emd with one entry per element.
	            data = stmt.getARRAY(col++);
	            if (data != null){
	            	dataObj = (Object[]) data.getArray();
	            	if (dataObj != null){
	            		m_emd = new String[dataObj.length];
	            		for (i=0; i < dataObj.length; i++){
	            			if (dataObj[i] != null){
	            				m_emd[i] = dataObj[i].toString();
	            				if (m_log.isDebugEnabled())m_log.debug("m_emd["+i+"]="+m_emd[i]);
	            			}
	            		}
	            	}
	            }
	
	
	            // Parameter 7 fills m_tablespaces; m_tablespacesDest is not rebuilt here.
	            data = stmt.getARRAY(col++);
	            if (data != null){
	            	dataObj = (Object[]) data.getArray();
	            	if (dataObj != null){
	            		m_tablespaces = new String[dataObj.length];
	            		for (i=0; i < dataObj.length; i++){
	            			if (dataObj[i] != null){
	            				m_tablespaces[i] = dataObj[i].toString();
	            				if (m_log.isDebugEnabled())m_log.debug("m_tablespaces["+i+"]="+m_tablespaces[i]);
	            			}
	            		}
	            	}
	            }
	                                    
	            // Parameter 8, reached after col has passed the four arrays.
	            m_emrep=stmt.getString(col++);
	            	            
	            // With a null or empty name the three links keep whatever an earlier call stored,
	            // or stay null.
	            if (m_emrep != null && m_emrep.length() > 0)
	            {
	                HashMap pageEventMap = new HashMap();
	                HashMap pageParamMap = new HashMap();
	
		            // View-all-metrics link parameters name the repository target, with
		            // oracle_emrep as both type and context type.
		            pageParamMap.put("type", "oracle_emrep");
		            pageParamMap.put("target", m_emrep);
		            pageParamMap.put("ctxType", "oracle_emrep");
		
		
		            viewLink = URLUtil.getURL(new StringBuffer().append(sPath).append("/").append("metrics/allMetrics").toString(),pageParamMap, pageEventMap);
		
		            // edit metric thresholds
		
		            ArrayMap doEvent = new ArrayMap(1);
		            ArrayMap params  = new ArrayMap(4);
		
		
		            // The same doLoad event and params map feed both editLink and availLink.
		            doEvent.put("event", "doLoad");
		            params.put("target",m_emrep);
		            params.put("type","oracle_emrep");
		            params.put("ctxType", "oracle_emrep");
		            pageName = new StringBuffer().append(sPath).append("/").append("monitoring/editMetricThresholds").toString();
		
		            editLink = PageUtil.getDestination(pageName, params,  doEvent);
		
		
		            // availability
		            params.put("pageType", "byDay");
		            // params already holds target, type and ctxType, so availLink carries those
		            // three plus pageType=byDay.
		            pageName = new StringBuffer().append(sPath).append("/").append("monitoring/availOverview").toString();
		            availLink = PageUtil.getDestination(pageName, params,  doEvent);
		
		
		            // Fills the target-name cache from the procedure's repository name when
		            // getTargetName has not already filled it.
		            if (m_targetName == null || m_targetName.length < 1 || m_targetName[0].length() < 1)
		            {
		                m_targetName  = new String[1];
		                m_targetName[0]=m_emrep;
		            }
		            if ( m_log.isInfoEnabled()) m_log.info("emrep="+m_emrep);
	
		
	            }
	            // One sitemap destination per repository name, each with type oracle_database and
	            // that name as target, stored at the same index.
	            if ( m_repository != null && m_repository.length > 0)
	            {
	
	                m_dbDestination = new String[m_repository.length];
	                for (i = 0; i < m_repository.length; i++)
	                {
	
		                myDetail = new StringBuffer().append(EMServletUtil.getConsoleServletPath(context)).append("/").append("database/instance/sitemap").toString();
		                ArrayMap doEvent = new ArrayMap(1);
			            doEvent.put("event", "doLoad");
			            // Use detail ArrayMap
			            ArrayMap params  = new ArrayMap(2);
		                    params.put("type", "oracle_database");
		                    params.put("target", m_repository[i]);
		                    m_dbDestination[i] = PageUtil.getDestination(myDetail, params,  doEvent);
	
	                    if ( m_log.isInfoEnabled())
	                        m_log.info("m_repository["+i+"]="+m_repository[i]+" m_dbDestination["+i+"]="+m_dbDestination[i]);
	                }
	            }
	            else
	            {
	                // No repository names came back, so a single display entry is built from the
	                // connect descriptor.
	                initNoTargetRepos();
	            }
	
	            // m_host copies the procedure's hosts, and each gets a hostOverview destination
	            // with type host at the same index.
	            if ( host != null && host.length > 0)
	            {
	                m_host = new String[host.length];
	                m_hostDestination = new String[host.length];
	
	                for (i = 0; i < host.length; i++)
	                {
	                    m_host[i] = host[i];
	                    pageName = new StringBuffer().append(EMServletUtil.getConsoleServletPath(context)).append("/").append("monitoring/hostOverview").toString();
	                    ArrayMap doEvent = new ArrayMap(1);
		            doEvent.put("event", "doLoad");
		            // Use detail ArrayMap
		            ArrayMap params  = new ArrayMap(2);
		            params.put("type", "host");
		            params.put("target", host[i]);
		            m_hostDestination[i] = PageUtil.getDestination(pageName, params,  doEvent);
	
	                    if ( m_log.isInfoEnabled())
	                        m_log.info("host["+i+"]="+host[i]+" m_hostDestination["+i+"]="+m_hostDestination[i]);
	                }
	
	            }
	            else
	            {
	                // No hosts came back, so hosts are parsed from the connect descriptor with
	                // empty destinations.
	                initNoTargetHost();
	            }

                   // Counts come from parameters 11 and 12, the first two of the six integer
                   // outputs.
                   col = 11;
                   m_dupTargets = stmt.getInt(col++);
                   m_metricErrCount = stmt.getInt(col++);
        }
        catch (SQLException e)
        {

            // Fields assigned before the failure keep their new values, so the shared state can be
            // only partly refreshed.
            m_log.error(e.getMessage(), e );
            errorMessage=e.getMessage();
        }
        catch (Throwable tr)
        {

            m_log.error(tr.getMessage(), tr );
            errorMessage=tr.getMessage();
        }
        finally
        {

            // close JDBC resources (result sets, statements, and connections)
            if (stmt != null) {
                // Closing the statement also releases its output parameters; the connection is
                // left open for the caller.
                JDBCUtil.close(stmt);
                stmt = null;
            }
        }
    }

    /**
     * Each short overload forwards to the seven-argument version, with null key name and value and
     * refresh false where not given.
     */
    protected ListDataObjectList getMetricData(HttpServletRequest request, ServletContext context, Connection conn, String metric)
    {
        if ( m_log.isInfoEnabled()) m_log.info("Entry NEW metric="+metric+" m_targetName="+m_targetName);

        return getMetricData(request, context, conn, metric, null, null, false);
    }

    protected ListDataObjectList getMetricData(HttpServletRequest request, ServletContext context, Connection conn, String metric, boolean refresh)
    {
        if ( m_log.isInfoEnabled()) m_log.info("Entry NEW metric="+metric+" m_targetName="+m_targetName);

        return getMetricData(request, context, conn, metric, null, null, refresh);
    }

    protected ListDataObjectList getMetricData(HttpServletRequest request, ServletContext context, Connection conn, String metric, String inKeyName, String inKeyValue)
    {
        if ( m_log.isInfoEnabled()) m_log.info("Entry NEW metric="+metric+" m_targetName="+m_targetName);

        return getMetricData(request, context, conn, metric, inKeyName, inKeyValue, false);
   }

    /**
     * Makes sure a repository target name is cached before querying, since getDirectMetrics reads
     * m_targetName[0] directly.
     */
    protected ListDataObjectList getMetricData(HttpServletRequest request, ServletContext context, Connection conn, String metric, String inKeyName, String inKeyValue, boolean refresh)
    {
        if (m_targetName == null || m_targetName.length < 1 || m_targetName[0].length() < 1)
        {
            getTargetName(conn, request);
            // Checked again because getTargetName may still leave the cache empty when no
            // oracle_emrep target exists or the query fails.
            if (m_targetName == null || m_targetName.length < 1 || m_targetName[0].length() < 1)
            {
                if ( m_log.isInfoEnabled())
                    m_log.info("No repository target found");
                // An empty list, not null, lets callers iterate without a null check; pageMessage
                // then carries the no-target message.
                return new ListDataObjectList();
            }
        }

        // Goes through the six-argument getDirectMetrics, which passes refresh true on to the full
        // version.
        return getDirectMetrics(request, context, conn, metric, inKeyName, inKeyValue);
   }

    protected ListDataObjectList getDirectMetrics(HttpServletRequest request, ServletContext context, Connection conn, String metric, String inKeyName, String inKeyValue)
    {
        if ( m_log.isInfoEnabled())
            m_log.info("Entry metric="+metric);

        return getDirectMetrics(request, context, conn, metric, inKeyName, inKeyValue, true);
   }

    /**
     * Reads the current values of one metric and returns one MapDataObject per target and key
     * value. Each row maps every column name to its formatted string, plus columnName+"Label",
     * columnName+"NLSID", metric+"NLSID", "type" (the target name), columnName+"destination" for a
     * metric-detail link and columnName+"image" for a threshold icon. When inKeyName and
     * inKeyValue are given, only the row whose inKeyName column equals inKeyValue is kept.
     */
    protected ListDataObjectList getDirectMetrics(HttpServletRequest request, ServletContext context,
                                       Connection conn, String metric, String inKeyName,
                                       String inKeyValue, boolean refresh)
    {
        if ( m_log.isInfoEnabled()) m_log.info("Entry metric="+metric+" inKeyName="+inKeyName+" inKeyValue="+inKeyValue);
        long startTime = System.currentTimeMillis();

        ListDataObjectList thisDataObjectList = new ListDataObjectList();

        String pageName = null;

        // Default-locale formatters: numForm always shows two decimals, e.g. 3.14159 becomes
        // "3.14", and numFormInt shows none, e.g. 3.7 becomes "4"; grouping separators follow the
        // locale.
        NumberFormat numForm = NumberFormat.getInstance(); //gets a formatter based on default locale
        numForm.setMinimumFractionDigits(2);
        numForm.setMaximumFractionDigits(2);
        NumberFormat numFormInt = NumberFormat.getInstance(); //gets a formatter based on default locale
        numFormInt.setMinimumFractionDigits(0);
        numFormInt.setMaximumFractionDigits(0);

        boolean keyRowFound = false;
        String columnName = null;
        String columnKey = null;
        String columnKeyValue = null;
        Float columnValue = null;
        String columnString = null;
        String timeStamp = null;
        String destName = null;
        String destination = null;
        String metricNLSID = null;
        String columnLabel = null;
        String columnNLSID = null;

        // Icons start as the non-clickable variants; only the branch below switches them to the
        // clickable ones.
        String critImage = criticalImageNoClick;
        String warnImage = warningImageNoClick;
        String clearImage = okImageNoClick;
        String imageIcon = null;

        int columnType = 0;

        int tlen=0;
        int colct=0;
        String targetName = null;
        String oldTargetName = null;
        String targetType = "oracle_emrep";
        String thresholds[][] = new String[0][10];



        // Precondition: m_targetName has at least one entry, which the getMetricData path makes
        // sure of.
        String target = m_targetName[0];

        // web cache metric is read across all web cache targets
        if(metric.equals("chronos_run"))
        {
        	// chronos_run is read for every oracle_webcache target; "%" matches every name in the
        	// LIKE condition, and its rows are split into one row per target below.
        	targetType = "oracle_webcache";
            target = "%";
        }
        else
        if(metric.equals("DBMS_Job_Status") ||
           (metric.equals("Management_Servlet_Status") && (inKeyValue == null || inKeyValue.length() < 1)))  // don't show images on drill downs
        {
            // Clickable icons are used for DBMS_Job_Status, and for Management_Servlet_Status only
            // when no key value is given.
            if ( m_log.isInfoEnabled()) m_log.info("setting clickable images");
            critImage = criticalImage;
            warnImage = warningImage;
            clearImage = okImage;
        }

        // Not reached with a null target here, since target is either m_targetName[0] or "%".
        if(target == null)
            target = getTargetName(conn, request);
        // Thresholds are fetched once for the metric and target type, then checked for every
        // column value below.
        thresholds = getThresholds(metric, conn, targetType);
        tlen=thresholds.length;
        if (m_log.isInfoEnabled()) m_log.info("thresholds.length="+tlen);

        OraclePreparedStatement stmt = null;
        ResultSet result = null;

        // Bind positions: 1 target type, 2 target-name pattern, 3 metric name; query01 adds
        // position 4 for the key value.
        String query0 = "SELECT a.target_name,  "+
                                "c.metric_column, c.key_column, b.key_value, b.value,  "+
                                "b.string_value, b.collection_timestamp, c.metric_type,  "+
                                "c.metric_label_nlsid, c.column_label, c.column_label_nlsid  "+
                           "FROM mgmt_targets a, mgmt_current_metrics b, mgmt_metrics c  "+
                           "WHERE a.target_type=?  "+
                           "AND a.target_name LIKE ?  "+
                           "AND c.target_type=a.target_type  "+
                           "AND b.metric_guid=c.metric_guid  "+
                           "AND b.target_guid=a.target_guid  "+
                           "AND c.metric_name=?  ";
        String query01 = "AND b.key_value=?  ";

        // A metric's category property matches when it equals the target's or is a single blank,
        // which acts as a wildcard.
        String queryCategory = "AND c.type_meta_ver = a.type_meta_ver "+
                           "AND (c.category_prop_1 = a.category_prop_1 OR c.category_prop_1 = ' ') "+
                           "AND (c.category_prop_2 = a.category_prop_2 OR c.category_prop_2 = ' ') "+
                           "AND (c.category_prop_3 = a.category_prop_3 OR c.category_prop_3 = ' ') "+
                           "AND (c.category_prop_4 = a.category_prop_4 OR c.category_prop_4 = ' ') "+
                           "AND (c.category_prop_5 = a.category_prop_5 OR c.category_prop_5 = ' ')";

        // Only the unkeyed query is sorted by key value; the grouping below relies on rows with
        // the same key coming next to each other.
        String query02 = " ORDER BY b.key_value ";
                        
        try
        {
            // The key filter is used only when both key name and key value are non-empty;
            // otherwise all keys of the metric are returned.
            if ((inKeyName != null && inKeyName.length() >= 1 &&
                inKeyValue != null && inKeyValue.length() >= 1))
            {
                stmt = (OraclePreparedStatement) conn.prepareStatement(query0+query01+queryCategory);

                if (m_log.isInfoEnabled()) m_log.info("Executing "+query0+query01+queryCategory+ " with key "+inKeyValue);
                stmt.setString(4, inKeyValue);

            }
            else
            {
                stmt = (OraclePreparedStatement) conn.prepareStatement(query0+queryCategory+query02);
                if (m_log.isInfoEnabled()) m_log.info("Executing "+ query0+queryCategory+query02);
            }

            if (m_log.isInfoEnabled())
                m_log.info("targetType = "+targetType+" and metric = "+metric);

            // These three binds are shared by both query forms.
            stmt.setString(1,targetType);
            stmt.setString(2, target);
            stmt.setString(3, metric);
            result = stmt.executeQuery();
            if (result != null)
            {
                String thisKey = null;

                // One MapDataObject gathers all columns of the current target and key; it is added
                // to the list when either of them changes.
                MapDataObject row = new MapDataObject();
                while (result.next())
                {
                    // Cleared for each result row so a link from an earlier column is never
                    // attached to this one.
                    destName = null;
                    destination = null;
                    targetName = result.getString(1);
                    columnName = result.getString(2);
                    columnKey = result.getString(3);
                    columnKeyValue = result.getString(4);
                    columnValue = new Float(result.getFloat(5));
                    columnString = result.getString(6);
                    timeStamp = result.getString(7);
                    columnType = result.getInt(8);
                    // The metric label id is taken from the first row only and reused for every
                    // row.
                    if (metricNLSID==null) metricNLSID = result.getString(9);
                    columnLabel = result.getString(10);
                    columnNLSID = result.getString(11);

                    destName = null;
                    destination = null;

                    // Start a new row when the target name changes
                    if (targetName != null) targetName = targetName.trim();
                    // Grouping by target: rows for targets A, A, B add A's row to the list when
                    // the first B arrives and start a fresh row for B.
                    if (oldTargetName == null)
                    {
                        oldTargetName = targetName;
                    }
                    else if (!oldTargetName.equals(targetName))
                    {
                        thisDataObjectList.addItem(row);
                        oldTargetName = targetName;

                        row = new MapDataObject();
                    }

                    // The target name is stored under "type" in every row.
                    row.put("type", targetName);

                    if (columnName != null) columnName = columnName.trim();
                    if (columnKey != null) columnKey = columnKey.trim();
                    if (columnKeyValue != null) columnKeyValue = columnKeyValue.trim();
                    if (columnString != null) columnString = columnString.trim();

                    // thisKey tracks the key value of the row being filled; the first keyed result
                    // row sets it and puts the key column into the row.
                    if (thisKey == null)
                    {
                        if (columnKey != null && columnKey.length() > 0 &&
                            columnKeyValue != null && columnKeyValue.length() > 0)
                        {
                            thisKey = columnKeyValue;
                            row.put(columnKey, columnKeyValue);
                            if (m_log.isInfoEnabled())
                              m_log.info("Adding "+columnKey+" value="+columnKeyValue);
                        }
                    }
                    else if (!thisKey.equals(columnKeyValue))
                    {
                        // With a key name given, rows finished before the key row is found are
                        // dropped instead of added.
                        if (inKeyName != null && inKeyName != null && !keyRowFound)
                        {
                            if( m_log.isInfoEnabled()) m_log.info("skipping row");
                        }
                        else
                        {
                            if( m_log.isInfoEnabled()) m_log.info("adding row");
                            thisDataObjectList.addItem(row);

                            // After the key row has been added, the next change of key value ends
                            // reading.
                            if (keyRowFound)
                            {
                                // break out of while loop if second row is found with key specified
                                break;
                            }
                        }

                        // reset thisKey and row if this row has a key name
                        if (columnKey != null && columnKey.length() > 0 &&
                            columnKeyValue != null && columnKeyValue.length() > 0)
                        {
                            // Starts a new row for the new key value; an unkeyed result row keeps
                            // adding to the old row.
                            thisKey = columnKeyValue;
                            row = new MapDataObject();
                            row.put(columnKey, columnKeyValue);
                        }
                    }
                    if (m_log.isDebugEnabled())
                    {
                        m_log.debug("columnName="+columnName+" columnKey="+columnKey+
                                    " columnLabel="+columnLabel+" columnNLSID="+columnNLSID+" metricNLSID="+metricNLSID+
                                    " columnKeyValue="+columnKeyValue+" columnValue="+columnValue.toString()+
                                    " columnType="+(new Integer(columnType)).toString()+
                                    " columnString="+columnString+
                                    " timeStamp="+timeStamp);

                    }

                    // Label ids are stored under derived keys, e.g. column load_backlog gives
                    // "load_backlogLabel" and "load_backlogNLSID".
                    row.put(columnName+"Label", columnLabel);
                    row.put(columnName+"NLSID", columnNLSID);
                    row.put(metric+"NLSID", metricNLSID);
                    // Handle Columntypes
                    if (columnType == 1)
                    {
                        // Type 1 columns keep the string value; only chronos_run string columns
                        // also get a metric-detail link.
                        row.put(columnName,columnString);

                        // link web cache string columns to the metric detail page
                        if (metric.equals("chronos_run"))
                        {
                            ArrayMap doEvent = new ArrayMap(1);
                            ArrayMap params = new ArrayMap(11);

                            doEvent.put("event", "doLoad");

                            params.put("ctxType", "oracle_emrep");
                            params.put("metricColumn", columnName);
                            params.put("metric", metric);
                            params.put("type", targetType);
                            params.put("target", targetName);
                            params.put("pageType", "byDay");
                            params.put("hasInfo", "true");

                            pageName = new StringBuffer().append(EMServletUtil.getConsoleServletPath(context)).append("/").append("monitoring/metricDetail").toString();

                            destination = PageUtil.getDestination(pageName, params,  doEvent);

                            destName= columnName+"destination";
                          }

                    }
                    else if (columnType == 0)
                    {
                        // Type 0 columns are numeric: the float value is formatted and linked to
                        // its metric-detail page.
                        try
                        {
                            int intVal = columnValue.intValue ();
                            float numF = columnValue.floatValue();
                            int comp = columnValue.compareTo(new Float(0));
                            if ( m_log.isDebugEnabled())
                                m_log.debug("Compare "+columnValue.toString()+" 0 is "+comp);

                            // These metrics, and every chronos_run column except CPU_USAGE_TIME,
                            // plus the load_backlog column of Management_Servlet_Status, show
                            // whole numbers; e.g. 12.6 shows as "13" here and as "12.60"
                            // otherwise.
                            if(metric.equals("Configuration")  ||
                               metric.equals("Repository_sessions") ||
                               metric.equals("Targets_not_uploading") ||
                               metric.equals("Duplicate_targets") ||
                               (metric.equals("chronos_run") && (!columnName.equals("CPU_USAGE_TIME"))) ||
                               (metric.equals("Management_Servlet_Status") && (columnName.equals("load_backlog"))))
                            {
                                columnString = numFormInt.format(numF);
                            }
                            else
                            {
                                columnString = numForm.format(numF);
                            }
                            // Use detail ArrayMap
                            ArrayMap doEvent = new ArrayMap(1);
                            // Detail-link parameters name the metric column, metric, target type
                            // and the row's target, with pageType byDay.
                            ArrayMap params = new ArrayMap(11);
                            doEvent.put("event", "doLoad");

                            params.put("ctxType", "oracle_emrep");
                            params.put("metricColumn", columnName);
                            params.put("metric", metric);
                            params.put("type", targetType);
                            params.put("target", targetName);
                            params.put("pageType", "byDay");
                            params.put("hasInfo", "true");

                            // Keyed metrics also pass the key column name and key value, so the
                            // detail page opens on that key.
                            if (columnKey != null && columnKey.length() > 0)
                            {
                                params.put("key", columnKey);
                                params.put("keyValue", columnKeyValue);
                            }

                            pageName = new StringBuffer().append(EMServletUtil.getConsoleServletPath(context)).append("/").append("monitoring/metricDetail").toString();

                            destination = PageUtil.getDestination(pageName, params,  doEvent);

                            destName = columnName+"destination";
                         }
                        catch(Exception e2)
                        {
                            // A failure while formatting or building the link replaces the value
                            // with the METRIC_NOT_AVAILABLE text.
                            m_log.error(e2.getMessage());
                            columnString = NLSUtil.getBundle ( HealthResourceBundle.class.getName(), request).getString("METRIC_NOT_AVAILABLE");
                            errorMessage=e2.getMessage();
                        }
                    }
                    else if(columnType == 5)
                    {
                        // Type 5 columns hold numbers as strings; new Integer rejects "3.5" and
                        // null with NumberFormatException, so only whole-number strings are
                        // formatted, e.g. "42" becomes "42.00", or "42" for Configuration.
                        try
                        {
                            int intVal = new Integer(columnString).intValue ();
                            float numF = new Float(columnString).floatValue();
                            int comp = new Float(columnString).compareTo(new Float(0));
                            if( m_log.isDebugEnabled())
                                m_log.debug("Compare "+columnString+" 0 is "+comp);

                            if(metric.equals("Configuration"))
                            {
                                columnString = numFormInt.format(numF);
                            }
                            else
                            {
                                columnString = numForm.format(numF);
                            }

                            // Use detail ArrayMap
                            ArrayMap doEvent = new ArrayMap(1);
                            ArrayMap params = new ArrayMap(11);
                            doEvent.put("event", "doLoad");

                            params.put("ctxType", "oracle_emrep");
                            params.put("metricColumn", columnName);
                            params.put("metric", metric);
                            params.put("type", targetType);
                            params.put("target", targetName);
                            params.put("pageType", "byDay");
                            params.put("hasInfo", "true");

                            if (columnKey != null && columnKey.length() > 0)
                            {
                                params.put("key", columnKey);
                                params.put("keyValue", columnKeyValue);
                            }

                            pageName = new StringBuffer().append(EMServletUtil.getConsoleServletPath(context)).append("/").append("monitoring/metricDetail").toString();

                            destination = PageUtil.getDestination(pageName, params,  doEvent);

                            destName = columnName+"destination";

                        }
                        catch(java.lang.NumberFormatException e11)
                        {
                            // A string that does not parse as an integer is stored unchanged and
                            // gets no detail link.
                            row.put(columnName,columnString);
                        }
                         catch(Exception e4)
                        {
                            // Other failures store the METRIC_NOT_AVAILABLE text, taken from the
                            // default-locale bundle.
                            m_log.error(e4.getMessage());
                             columnString = ResourceBundle.getBundle(HealthResourceBundle.class.getName()).getString("METRIC_NOT_AVAILABLE");
                            errorMessage=e4.getMessage();
                        }
                    }

                    // Marks the key row once a column named inKeyName has a formatted value equal
                    // to inKeyValue.
                    if (inKeyName != null && inKeyName != null )
                    {
                        if (columnName.equals(inKeyName) && columnString.equals(inKeyValue))
                        {
                            if (m_log.isDebugEnabled())
                                m_log.debug("Found key row for key value "+columnString);
                            keyRowFound = true;
                        }
                        else
                        {
                            if (m_log.isDebugEnabled())
                                m_log.debug("Found non-key value "+columnString);
                        }
                    }

                    // Only non-null values are stored, with any link and threshold icon built for
                    // them.
                    if (columnString != null)
                    {
                        row.put(columnName, columnString);
                        if ( m_log.isInfoEnabled())
                            m_log.info("Processed item name="+columnName+" value="+columnString);

                        if (destName != null)
                        {
                            row.put(destName,destination);
                            if ( m_log.isInfoEnabled())
                                m_log.info("Processed destination="+destName+" value="+destination);
                        }

                        // add threshold images
                        imageIcon = null;

                        // Scans the thresholds in order and uses only the first one that matches
                        // this column.
                        for (colct=0; colct < tlen; colct++)
                        {
                           if (m_log.isInfoEnabled())
                            m_log.info("Checking for thresholds for "+columnName+" "+columnString);
                           // Threshold layout from getThresholds: 4 occurrences, 5 critical count,
                           // 6 warning count, 9 severity code, all decimal strings.
                           int occur = new Integer(thresholds[colct][4]).intValue();
                           String thresholdKey = thresholds[colct][1];
                           if ( m_log.isDebugEnabled())
                                m_log.debug("occur="+occur+" thresholdKey="+thresholdKey+" columnKey="+columnKey+
                                            " threshold columnName="+thresholds[colct][0]+" columnName="+columnName);
                           // A threshold matches when its column equals this column and its key
                           // entry is empty or equals columnKey.
                           if(columnName.equals(thresholds[colct][0]) &&
                               (thresholdKey == null ||
                               thresholdKey.length() < 1 ||
                               thresholdKey.equals(columnKey)))
                           {
                               if (m_log.isInfoEnabled())
                                    m_log.info("Found threshold metric column "+columnName);

                               // A matched threshold shows the OK icon unless a severity case
                               // below applies.
                               imageIcon = clearImage;
                               int severity =  new Integer(thresholds[colct][9]).intValue();
                               int critCount = new Integer(thresholds[colct][5]).intValue();
                               int warnCount = new Integer(thresholds[colct][6]).intValue();

                               // Severity 25 gives the critical icon only when the critical count
                               // reaches the occurrence count, e.g. occur 3 with 3 criticals shows
                               // critical, with 2 shows OK; 20 does the same with the warning
                               // count.
                               if (severity == 25 && critCount >= occur)
                               {
                                    imageIcon = critImage;
                               }
                               else if(severity == 20 && warnCount >= occur)
                               {
                                   imageIcon = warnImage;
                               }
                               else if (severity == 125)
                               {
                                   imageIcon = unreachableImage;
                               }
                               else if(severity == 10)
                               {
                                   imageIcon = commentImage;
                               }
                               else if(severity == 225)
                               {
                                   imageIcon = blackoutImage;
                               }
                               else if (severity == 325)
                               {
                                   imageIcon = metricErrorImage;
                               }

                               if ( m_log.isInfoEnabled())
                                    m_log.info("severity="+severity);

                               // Setting colct to tlen ends the loop after this match.
                               colct = tlen; // stop at the first matching threshold
                           }
                        }

                        // The icon is stored under columnName+"image", e.g. "load_backlogimage".
                        if (imageIcon != null && imageIcon.length() > 0)
                        {
                            if (m_log.isInfoEnabled())
                                m_log.info("Adding icon "+imageIcon+" for "+columnName);
                            row.put(new StringBuffer().append(columnName).append("image").toString(), imageIcon);
                        }
                        else if (m_log.isInfoEnabled())
                            m_log.info("Icon not added");

                      }

                }
                // Adds the row still being filled when the loop ends; with no result rows it is
                // empty and the list stays empty.
                if (row != null && row.size() > 0) thisDataObjectList.addItem(row);
            }
            else
                m_log.error("Metric data not available for "+metric+" on "+m_targetName[0]+" key="+inKeyValue);
        }
        catch(Exception e)
        {
            m_log.error(e.getMessage(), e );
            errorMessage=e.getMessage();
        }
        finally
        {
           // close JDBC resources (result sets, statements, and connections)
           if (stmt !=null) JDBCUtil.close(stmt, result);
        }

        // The result is also left in the shared webCacheMetric field.
        webCacheMetric = thisDataObjectList;
        return thisDataObjectList;
    }

    /**
     * Shortcut for thresholds of oracle_emrep targets.
     */
    private String[][] getThresholds(String metric, Connection conn)
    {
        return getThresholds(metric, conn, "oracle_emrep");
    }
    /**
     * Returns one String[10] per threshold row of the metric on targets of the given type, or an
     * empty array when none exist or the query fails.
     */
    private String[][] getThresholds(String metric, Connection conn, String type)
    {
        String[][] thresholds = new String[0][10];
        OraclePreparedStatement stmt = null;
        ResultSet result = null;
        // The outer join on mgmt_current_severity keeps thresholds that have no current severity,
        // and NVL gives them code 15, which getDirectMetrics shows with the OK icon.
        String query = "SELECT met.metric_column, thr.key_value, "+
                       "  thr.critical_threshold, thr.warning_threshold, "+
                       "  thr.num_occurences, thr.num_criticals, thr.num_warnings, "+
                       "  thr.critical_operator, thr.warning_operator, NVL(c.severity_code, 15) "+
                       "FROM mgmt_metrics met, mgmt_targets tgt, "+
                       "  mgmt_metric_thresholds thr, mgmt_current_severity c "+
                       "WHERE tgt.target_type= ? "+
                       "  AND met.metric_name = ? "+
                       "  AND tgt.target_type = met.target_type "+
                       "  AND met.metric_guid = thr.metric_guid "+
                       "  AND tgt.target_guid = thr.target_guid "+
                       "  AND c.metric_guid(+) = met.metric_guid "+
                       "  AND c.target_guid(+) = tgt.target_guid "+
                       "  AND c.key_value(+) = thr.key_value "+
                       "  AND met.type_meta_ver = tgt.type_meta_ver "+
                       "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "+
                       " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "+
                       " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "+
                       " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "+
                       " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')";
        Vector thresholdVector = new Vector();

        if(m_log.isInfoEnabled()) m_log.info("Entry with metric "+metric);
        try
        {
            long qtime = 0;
            long beginTime = System.currentTimeMillis();
            stmt = (OraclePreparedStatement) conn.prepareStatement(query);

            if(m_log.isInfoEnabled()) m_log.info("about to execute "+query);
            stmt.clearParameters();
            // A null type or metric throws here and is caught below, giving an empty array and
            // setting errorMessage.
            stmt.setString(1, type.trim());
            stmt.setString(2, metric.trim());

            result = stmt.executeQuery();
            long endTime = System.currentTimeMillis();
            qtime = endTime - beginTime;
            if (m_log.isInfoEnabled()) m_log.info("Time in threshold query="+qtime);

            if(result != null)
            {
                while(result.next())
                {
                    // Columns 1 to 4 are trimmed when present; a null value stays null.
                    String column = trimOrNull(result.getString(1));
                    String key_value = trimOrNull(result.getString(2));
                    String critical_thresh = trimOrNull(result.getString(3));
                    String warning_thresh = trimOrNull(result.getString(4));
                    int occurrences = result.getInt(5);
                    int crit_occurrences = result.getInt(6);
                    int warn_occurrences = result.getInt(7);
                    int crit_operator = result.getInt(8);
                    int warn_operator = result.getInt(9);
                    int severity = result.getInt(10);
                    // Entry order: 0 column, 1 key value, 2 critical threshold, 3 warning
                    // threshold, then occurrences, critical count, warning count, critical
                    // operator, warning operator and severity as decimal strings.
                    thresholdVector.addElement
                       (new String[] {column, key_value, critical_thresh, warning_thresh,
                                      (new Integer(occurrences)).toString(),
                                      (new Integer(crit_occurrences)).toString(),
                                      (new Integer(warn_occurrences)).toString(),
                                      (new Integer(crit_operator)).toString(),
                                      (new Integer(warn_operator)).toString(),
                                      (new Integer(severity)).toString()});
                    if (m_log.isDebugEnabled())
                        m_log.debug("adding threshold: "+column+" "+key_value+" "+critical_thresh+" "+warning_thresh+" "+occurrences+" "+crit_occurrences+" "+warn_occurrences+" "+crit_operator+" "+warn_operator+" "+severity);
                }
            }
            else if (m_log.isDebugEnabled())
                    m_log.debug("No thresholds for metric "+metric.trim());


            // Vector.copyInto replaces the preallocated inner arrays with the row arrays built
            // above.
            thresholds = new String[thresholdVector.size()][10];
            thresholdVector.copyInto(thresholds);
        }
        catch(Exception e)
        {
            m_log.error(e.getMessage(), e );
            errorMessage=e.getMessage();
        }
        finally
        {
           // close JDBC resources (result sets, statements, and connections)
           if (stmt !=null) JDBCUtil.close(stmt, result);
        }

        return thresholds;
    }

    /**
     * Used on the string columns so null values stay null rather than throwing on trim.
     */
    private static String trimOrNull(String s)
    {
        return (s == null) ? null : s.trim();
    }

    /**
     * Sets one repository entry with an empty destination, then fills the name from
     * m_repositorySid broken into pieces of about 25 characters. The pieces are cut at blanks
     * where possible, and are otherwise cut after "=(", before "(", or at the cutoff, each
     * followed by a blank. A null or empty SID leaves the entry "".
     */
    public void initNoTargetRepos()
    {
        if (m_log.isInfoEnabled()) m_log.info("Entry");
        m_repository = new String[1];
        m_repository[0] = "";
        m_dbDestination = new String[1];
        m_dbDestination[0] = "";
        int beginI = 0;
        int endI = 25;
        int eIndex = 0;
        // following count facilitates breaking up the line on blanks
        if(m_repositorySid != null && m_repositorySid.length() >= 1)
        {
            // A SID of 25 characters or fewer skips the loop and is copied whole by the last
            // statement.
            while(endI < m_repositorySid.length())
            {
                eIndex = m_repositorySid.indexOf(" ", beginI + 1);
                if (m_log.isDebugEnabled()) m_log.debug("eIndex="+eIndex+" beginI="+beginI+" endI="+endI);
                // A blank within the window cuts there and keeps the blank for the next piece,
                // e.g. 30 characters with a blank at 10 give pieces 0 to 10 and 10 to 30,
                // rebuilding the same text.
                if (eIndex <= endI && eIndex >= 0)
                {
                    endI = eIndex++;
                    m_repository[0] = ((new StringBuffer()).append(m_repository[0]).append(m_repositorySid.substring(beginI, endI)).toString());
                    beginI = endI;
                }
                else
                {

                    // if no blanks found between the beginning and cutoff, then use cutoff index
                    // but break up Oracle repos names broken lines right after the "=(" sequence

                    eIndex = m_repositorySid.indexOf("=(", beginI+1);
                    // A cut after "=(" keeps the "=" with this piece, e.g. "=(" at 12 gives
                    // characters 0 to 13 ending in "=", and the "(" starts the next piece after an
                    // added blank.
                    if(eIndex > 0 && eIndex < beginI+26)
                    {
                        if( m_log.isDebugEnabled()) m_log.debug("=( found");
                        m_repository[0] = ((new StringBuffer()).append(m_repository[0]).append(m_repositorySid.substring(beginI, ++eIndex)).toString());
                        beginI = eIndex;
                    }
                    else
                    {
                        // Otherwise the cut falls just before the next "(" inside the window.
                        eIndex = m_repositorySid.indexOf("(", beginI+1);
                        if(eIndex > 0 && eIndex < beginI+26)
                        {
                            if( m_log.isDebugEnabled()) m_log.debug("( found");
                            m_repository[0] = ((new StringBuffer()).append(m_repository[0]).append(m_repositorySid.substring(beginI, eIndex)).toString());
                            beginI = eIndex;
                        }
                        else
                        {
                            if (m_log.isDebugEnabled()) m_log.debug("=( and ( not found");
                            m_repository[0] = ((new StringBuffer()).append(m_repository[0]).append(m_repositorySid.substring(beginI, endI)).toString());
                            beginI = endI;
                        }
                    }
                    // Every piece from the non-blank cases gets a blank appended, so those cut
                    // points show as breaks.
                    m_repository[0] = ((new StringBuffer()).append(m_repository[0]).append(" ").toString());

                }
                // The next window is 25 characters from the new start; each branch moves beginI
                // forward, so the loop ends.
                endI = beginI+25;
                if(m_log.isDebugEnabled())
                {
                    m_log.debug("endI="+endI+" beginI="+beginI+" m_repository[0] = "+m_repository[0]);
                }
            }
            // Appends whatever is left after the last cut.
            m_repository[0] = ((new StringBuffer()).append(m_repository[0]).append(m_repositorySid.substring(beginI, m_repositorySid.length())).toString());
        }
    }

    /**
     * Rebuilds m_host from the HOST=value entries of the connect descriptor, without
     * case-insensitive duplicates, and gives each host an empty destination. A null or empty
     * descriptor leaves both arrays unchanged.
     */
    public void initNoTargetHost()
    {
        if (m_log.isInfoEnabled()) m_log.info("Entry");
        int i = 0;

        // connect Descriptor should look like this:
        // "(DESCRIPTION =(ADDRESS=(PROTOCOL=TCP)(HOST=dbhost.example)(PORT=1521))(CONNECT_DATA=(SID=orcl)))");
        if (m_repConnectDescriptor != null && m_repConnectDescriptor.length() >= 1)
        {
            if ( m_log.isInfoEnabled()) m_log.info("Tokenizing connectDescriptor");

            Vector hostVector = new Vector();
            String thisHost=null;
            String modHost=null;
            // Tokens are split first on "(" and then on "(=", so names such as ADDRESS or HOST
            // come out alone.
            StringTokenizer st = new StringTokenizer(m_repConnectDescriptor, "(");
            String name = null;
            while (st.hasMoreTokens())
            {
                // Passing delimiters to nextToken changes them for all later calls, which is why
                // they are set again on each pass.
                name = st.nextToken("(=");
                name = name.trim();
                if(name.equalsIgnoreCase("host"))
                {
                    // With ")" as the delimiter the "=" is part of the token, e.g. "(HOST = h1)"
                    // gives "= h1", and substring(1) plus trim leaves "h1".
                    thisHost = st.nextToken(")");
                    modHost = thisHost.substring(1, thisHost.length());
                    modHost = modHost.trim();
                    if(modHost.length() > 0)
                    {
                        // The loop ends early on a match, so i below reaching the size means the
                        // host is new.
                        for(i=0; i < hostVector.size(); i++)
                        {
                            // stop if the host is already listed
                            if (modHost.equalsIgnoreCase((String)hostVector.elementAt(i)))
                            {
                                break;
                            }
                        }
                        if (i >= hostVector.size())
                        {
                            hostVector.addElement(modHost);
                        }
                    }
                }
            }

            m_host = new String[hostVector.size()];
            m_hostDestination = new String[hostVector.size()];
            hostVector.copyInto(m_host);
            for(int m=0; m < m_host.length; m++)
            {
                if (m_log.isInfoEnabled())
                    m_log.info("m_host["+m+"]="+m_host[m]);
                // Hosts found this way have no overview links; the getters hand back "" for each.
                m_hostDestination[m]="";
            }

        }
    }

    /**
     * Returns a copy of the rows ordered by column index, in the default locale's collation and
     * reversed when ascending is false. Arrays with fewer than two rows come back as the same
     * array.
     */
    public String[][] sortArray(String[][] array, int index, boolean ascending)
    {
        if(m_log.isInfoEnabled())
        {
            m_log.info("Entry - sorting on index "+index+" ascending="+ascending+" length="+(array == null ? 0 : array.length));
        }
        if (array != null && array.length >= 2)
        {
            Collator coll = null;
            coll = Collator.getInstance(Locale.getDefault()); // returns a RuleBasedCollator

            CollationKey[] keys = new CollationKey[array.length];
            // The collation key of "" stands in for a null cell, so null values sort with empty
            // strings.
            CollationKey nullKey = coll.getCollationKey("");
            String[][] thisArray = new String[array.length][array[0].length];
            // Only the outer array is copied; the row arrays are shared with the input.
            System.arraycopy(array, 0, thisArray, 0, array.length);
           for (int i=0; i < thisArray.length; i++)
           {
              keys[i] = coll.getCollationKey(thisArray[i][index]);
              if (keys[i] == null){
                keys[i] = nullKey;
              }
           }

           // Orders keys and rows together through SortVector.quickSortItemsByCollKey.
           SortVector.quickSortItemsByCollKey(keys, thisArray);
           if (!ascending)
           {
                if( m_log.isInfoEnabled()) m_log.info("flipping the array");
                int len = thisArray.length;
                // Reverses in place by swapping ends, e.g. 5 rows swap 0 with 4 and 1 with 3, and
                // row 2 stays.
                for (int i = 0; i < len/2; i++) {
                     String[] temp = thisArray[i];
                     thisArray[i] = thisArray[len-1-i];
                     thisArray[len-1-i] = temp;
                }
           }
           else
           {
              if( m_log.isInfoEnabled()) m_log.info("Array not flipped");
           }

           return thisArray;
        }
        else {
          if( m_log.isInfoEnabled())
          {
            m_log.info("No sorting to do");
          }
        }
        return array;
    }

    public String getloaderImage()
    {
        return loaderImage;
    }
    public String getloaderBacklogImage()
    {
        return loaderBacklogImage;
    }

    public String getloaderImageDest()
    {
        return loaderImageDest;
    }

    /**
     * Entry i belongs to getrepository()[i].
     */
    public String[] getdbDestination()
    {
        return m_dbDestination;
    }

    /**
     * Entry i belongs to gethost()[i], and is "" for hosts parsed from the connect descriptor.
     */
    public String[] gethostDestination()
    {
        return m_hostDestination;
    }

    public String getemd()
    {
        return m_emdURL[0];
    }

    public String[] gethost()
    {
        return m_host;
    }

    public String[] gettablespaces()
    {
        return m_tablespaces;
    }

    public String[] gettablespacesDest()
    {
        return m_tablespacesDest;
    }

    public String getrepositorySid()
    {
        return m_repositorySid;
    }

    /**
     * Holds the procedure's repository names, or one entry built from the connect descriptor.
     */
    public String[] getrepository()
    {
        return m_repository;
    }

    public String getupImage()
    {
        return upImage;
    }

    public String getdownImage()
    {
        return downImage;
    }

    public String getgotrafficImage()
    {
        return gotrafficImage;
    }

    public String getstoptrafficImage()
    {
        return stoptrafficImage;
    }

    public String getcriticalImage()
    {
        return criticalImage;
    }

    public String getcriticalImageNoClick()
    {
        return criticalImageNoClick;
    }

    public String getwarningImage()
    {
        return warningImage;
    }

    public String getwarningImageNoClick()
    {
        return warningImageNoClick;
    }

    public String getrefreshImage()
    {
        return refreshImage;
    }

    public String getinfoImage()
    {
        return infoImage;
    }

    public String getmetricErrorImage()
    {
        return metricErrorImage;
    }

    public String getokImage()
    {
        return okImage;
    }

    public String getcigarUsedImage()
    {
        return cigarUsedImage;
    }

    public String getcigarNotUsedImage()
    {
        return cigarNotUsedImage;
    }

    public String getconfirmationImage()
    {
        return confirmationImage;
    }

    public String getokImageNoClick()
    {
        return okImageNoClick;
    }

    public String getdescription()
    {
        return description;
    }


    public String getpageMessage()
    {
        return pageMessage;
    }

    public String geterrorMessage()
    {
        return errorMessage;
    }

    public String getservicesLink()
    {
        return servicesLink;
    }
    public String getrepOpLink()
    {
        return repOpLink;
    }
    public String gethomeLink()
    {
        return homeLink;
    }
    public String gethomeLinkIgnore()
    {
        return homeLinkIgnore;
    }
    public String getagentsLink()
    {
        return agentsLink;
    }

    public String getsystemErrorsLink()
    {
        return systemErrorsLink;
    }

    public String getdupTargetLink()
    {
        return dupTargetLink;
    }

    public String getmetricErrorLink()
    {
        return metricErrorLink;
    }

    /**
     * Returns null rather than "0" when the count is 0 or less, e.g. 3 gives "3".
     */
    public String getdupTargetCount()
    {
        String res = null;

        if (m_dupTargets > 0)
        {
            res = (new Integer(m_dupTargets)).toString();
        }

        return res;
    }

    /**
     * Same rule as getdupTargetCount, applied to m_metricErrCount.
     */
    public String getmetricErrorsCount()
    {
        String res = null;

        if (m_metricErrCount > 0)
        {
            res = (new Integer(m_metricErrCount)).toString();
        }

        return res;
    }

    //Faint tab row
    public Integer getfaintTab()
    {
        return faintTab;
    }

    /**
     * Stays null until initializeHome gets a non-empty repository target name.
     */
    public String geteditMetricsThresholdsLink()
    {
        return editLink;
    }

    public String getviewAllMetricsLink()
    {
        return viewLink;
    }
}
