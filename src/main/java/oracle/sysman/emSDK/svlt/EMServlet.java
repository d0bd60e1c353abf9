/*
 * Handles console GET requests by first trying page handlers and, when none takes the request,
 * passing it to the base UIX servlet. doGet names the thread after the request, sets UTF-8
 * decoding and stores the servlet as a request attribute before calling myDoGet. myDoGet turns the
 * path into a handler path plus property and query maps, picks a PageHandler from the
 * PageHandlerManager service or the dummy handler, and follows the chain of PageForward results.
 * initialize stores the context path and console path as context attributes, loads the log4j
 * configuration and registers a help provider with locale-specific paths. createBajaContext wraps
 * the UIX page encoder in an EMPageEncoder.
 */
package oracle.sysman.emSDK.svlt;

import com.evermind.server.http.HttpApplication;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.BaseBajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.UIXServlet;
import oracle.cabo.servlet.url.PageEncoder;
import oracle.cabo.servlet.xml.UIXPageBroker;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.config.ConfigurationImpl;
import oracle.cabo.ui.data.help.OracleHelpProvider;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.performance.PerformanceLog;

import org.apache.log4j.Category;
import org.apache.log4j.PropertyConfigurator;

/**
 * Top level servlet for EM Console.
 */
public class EMServlet extends UIXServlet {

	// holding application logs.
	public static final Category log = Category.getInstance("em.console");
	// holding some dummy page handlers.
	private DummyPageHandler dummyHandler = null;

	//----------------------------------------------------------------------------------------
	//Performance Info
	//----------------------------------------------------------------------------------------
    private static PerformanceLog pLog = (PerformanceLog) PerformanceLog.getInstance("em.performance");
	/**
	 * Shared format for the time part of thread names; 14:05:09 is written as "14_05_09".
	 */
	private static SimpleDateFormat thread_df = new SimpleDateFormat("HH_mm_ss");
	
	public static boolean isSingleNodeMode(ServletContext context)
	{
		return EMServletUtil.isSingleNodeMode(context);
	}
	/**
	 * Handles the "GET" request. 
	 * Delegates to PageHandlerManager to process the request.
	 * If PageHandler is not found, or it doesn't process the action, the request is passed on to the UIX servlet.
	 */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
	//--------------------------------------------------------------------------------
	//Setup the thread name with our time stamp
	//--------------------------------------------------------------------------------
    String prevThreadName = Thread.currentThread().getName();
	// The finally block puts the old thread name back, so the thread keeps the request-specific
	// name only for the length of this call, even when handling throws.
	try {

		// For servlet path "/console" and path info "/home" at 14:05:09 this gives
		// "EMUI_14_05_09_/console/home"; a null path info is appended as the text "null".
		String threadName = "EMUI_" + thread_df.format(new Date()) + "_" + request.getServletPath() + request.getPathInfo();
		Thread.currentThread().setName(threadName);
		
		if (log.isDebugEnabled())
			log.debug("Start process");
		
		pLog.info("BEGIN EMServlet: " + request.getRequestURL());
		
		try {
			// Must run before any parameter is read, because the request encoding only affects
			// parameters that have not been parsed yet.
			request.setCharacterEncoding("UTF-8");
		} catch (UnsupportedEncodingException e) {
			log.error("UnsupportedEncodingException message: " + e.getMessage(), e);
		}
		// Lets handlers and pages that run during this request reach this servlet instance.
		request.setAttribute("oracle.sysman.emSDK.svlt.EMServlet", this);

		//Get initial timestamp
		long t0 = System.currentTimeMillis();

		ServletContext context = this.getServletContext();
		long tmpTime = 0l;

		//handle the EM request in this servlet. 
		boolean handled = false;
		try
		{
			// True means a page handler wrote, redirected or forwarded the response, so UIX must
			// not render it again.
			handled = myDoGet(request, response);
		} catch (ServletException se)
		{
			// A ServletException is logged with its root cause and rethrown unchanged, while any
			// other Throwable, Errors included, is logged and wrapped in a new ServletException.
			log.error(se, se);
			Throwable rootCause = se.getRootCause();
			if (rootCause != null)
			{
				log.error("Root Cause of the ServletException is : ");
				log.error(rootCause, rootCause);
			}
			throw se;
		} catch (Throwable t)
		{
			log.error(t, t);
			throw new ServletException(t);
		}
		
		// The END performance line below is written only when handling completes; if an exception
		// propagates, only the BEGIN line appears.
		if (!handled)
		{
			//not handled, let baja to deal with it. 
			super.doGet(request, response);
		}

		//Get final timestamp
		long t1 = System.currentTimeMillis();

		//Print out perf info
		pLog.log(t0, t1, "END EMServlet: ", 0);

	} finally
	{
		//----------------------------------------------------------------------------------------
		//Restore previous thread name
		//----------------------------------------------------------------------------------------
		if (log.isDebugEnabled())
			log.debug("End process");

		// Runs on both normal and exceptional exit.
		Thread.currentThread().setName(prevThreadName);
	}
    }

    /**
     * super.init runs first so the servlet context is available, and the dummy handler is created
     * here so its pages are served even if initialize is never run.
     */
    public void init(ServletConfig config) throws ServletException
    {
        super.init(config);
        // The JSP pages of the web app are served also when no subclass runs initialize.
        dummyHandler = new DummyPageHandler(config.getServletContext());
    }

    /**
     * Throws ServletException from the logging setup when neither EMSTATE nor ORACLE_HOME is set
     * or the logging file is missing, and in that case the help provider is never registered.
     */
    protected void initialize(ServletConfig config, String loggingPropertyFileName) throws ServletException
    {
        ServletContext context = this.getServletContext();
        // Reads the context path through the container's HttpApplication type; a null context path
        // is stored as the empty string.
        String contextPath = ((HttpApplication) context).getContextPath(); 
        if (contextPath == null)
            contextPath = "";
        // EMServletUtil.getContextPath and getConsoleServletPath read these two attributes;
        // context path "/em" gives console path "/em/console".
        context.setAttribute("oracle.sysman.emSDK.svlt.ContextPath", contextPath);

        String consoleServletPath = contextPath + "/console";
        context.setAttribute("oracle.sysman.emSDK.svlt.ConsoleServletPath", consoleServletPath);

        // Replaces the dummy handler built in init with one built on this context.
        dummyHandler = new DummyPageHandler(context);

        initLoggingSystem(context, loggingPropertyFileName);

        pLog.info("start EM console ...");

        String rpath = context.getRealPath("/");

        // With context path "/em" the default help location becomes "/em/console/help/".
        String loc="/console/help/";

//      Set up OHW provider

        UIXPageBroker pbroker = (UIXPageBroker)getPageBroker();     
        // The Configuration class is loaded once and cached in configurationClass; the service is
        // cast to ConfigurationImpl because only that type offers putProperty.
        ConfigurationImpl cfg = (ConfigurationImpl)pbroker.getService(null, (configurationClass == null) ? (configurationClass = loadClass("oracle.cabo.share.config.Configuration")) : configurationClass, null);
        OracleHelpProvider provider = new OracleHelpProvider(contextPath + loc);

        // Locale specific help paths
        provider.registerLocaleSpecificServlet(new Locale("de",""),contextPath + loc + "de/");
        // Each locale gets its own subdirectory; Locale("pt","BR") maps to
        // "/em/console/help/pt_BR/", and locales not listed use the default help path.
        provider.registerLocaleSpecificServlet(new Locale("es",""),contextPath + loc + "es/");
        provider.registerLocaleSpecificServlet(new Locale("fr",""),contextPath + loc + "fr/");
        provider.registerLocaleSpecificServlet(new Locale("it",""),contextPath + loc + "it/");
        provider.registerLocaleSpecificServlet(new Locale("ja",""),contextPath + loc + "ja/");
        provider.registerLocaleSpecificServlet(new Locale("ko",""),contextPath + loc + "ko/");
        provider.registerLocaleSpecificServlet(new Locale("pt","BR"),contextPath + loc + "pt_BR/");
        provider.registerLocaleSpecificServlet(new Locale("zh","CN"),contextPath + loc + "zh_CN/");
        provider.registerLocaleSpecificServlet(new Locale("zh","TW"),contextPath + loc + "zh_TW/");  
      
        cfg.putProperty(Configuration.HELP_PROVIDER,provider);
        // The configuration holding the help provider is published to the whole web application
        // under this attribute name.
        context.setAttribute("ORACLE_HELP",cfg);

        // Title and version only feed the startup log line.
        String title = VersionUtil.getTitle("oracle.sysman.eml.app");
        String version = VersionUtil.getVersion("oracle.sysman.eml.app");

        log.info("Console initialized: " + title + ", " + version);
    }

    private static void initLoggingSystem(ServletContext context, String loggingPropertyFileName) throws ServletException
    {
        //------------------------------------------------------------------------------
        // setup log4j configuration
        //------------------------------------------------------------------------------
        String loggingDir = System.getProperty("EMSTATE", null);
        // An empty EMSTATE counts as unset.
        if(loggingDir == null || loggingDir.length()<=0)
        	loggingDir = System.getProperty("ORACLE_HOME");

        String logFile = null;
        if (loggingDir != null) {
            logFile = new StringBuffer().append(loggingDir).append(File.separator).append("sysman").append(File.separator).append(
                    "config").append(File.separator).append(loggingPropertyFileName).toString();
        } else {
            throw new ServletException("ORACLE_HOME property not defined");
        }
        File logConfigFile = (logFile == null) ? null : new File(logFile);
        if (logConfigFile == null || ! logConfigFile.exists()) {
            throw new ServletException("Cannot find logging configuration file: " + logFile);
        } else {
            // log4j is configured from the properties file at its absolute path, replacing
            // whatever configuration log4j had before.
            PropertyConfigurator.configure(logConfigFile.getAbsolutePath());
            log.info("log4j configuration file: " + logFile);

    		// The perfLogStackTraceLevel init parameter sets the static stack trace mode shared by
    		// all PerformanceLog users; "2" gives 2, while a missing or non-numeric value leaves
    		// 0.
    		String s = context.getInitParameter("perfLogStackTraceLevel");
    		int stackTraceLevel = 0;
    		if (s != null) {
    			try {
                    stackTraceLevel = Integer.parseInt(s);
                } catch (Exception e) {
                    // use default
                }
            }
            // configure the stack trace level of the performance log
            PerformanceLog.currentStackTraceMode = stackTraceLevel;
        }
    }

    /**
     * Empty body, so no cleanup happens when the servlet is taken out of service.
     */
    public void destroy() {
    
}

	/**
	 * handle the "GET" request.
	 */
	// Returns true if the request was handled by a page handler.
	private boolean myDoGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
	{
	    ServletContext context = this.getServletContext();
	    String pathInfo = request.getPathInfo();
	    // A null or empty path info is treated as the root path "/".
	    if (pathInfo == null || pathInfo.length() == 0)
	        pathInfo = "/";
	    
	    // The hook sees the whole path info, including any '$' section, before it is split.
	    this.preprocessProperties(pathInfo);

        // if the request has parameters in $ format, we need to convert all
        // the parameters to a map and pass it to page handler.
        String path = null;
        // properties holds page properties from the '$' section or from filtered parameters, while
        // queryParams holds the remaining request parameters.
        HashMap properties = new HashMap(7);
        HashMap queryParams = new HashMap(23);
        // Text from the first '$' on carries encoded page properties; "/target/home$x" gives path
        // "/target/home", and the properties are copied from the page URLUtil decodes.
        int index = pathInfo.indexOf('$');
        if (index >= 0)
        {
            path = pathInfo.substring(0, index);
            Page pg = URLUtil.getDecodedPropertyPage(request, response, pathInfo);
            // we have the encoded property page, which doesn't have any url properties.
            Enumeration p = pg.getProperties().keys();
            if (p != null)
            {
                while (p.hasMoreElements())
                {
                    String key = (String)p.nextElement();
                    String val = pg.getProperty(key);
                    properties.put(key, val);
                }
            }
        } else
            path = pathInfo;

        if (path == null)
            return false;
        
        // Handler paths carry no leading slash: "/target/home" becomes "target/home" and "/"
        // becomes "".
        if(path.startsWith("/")) {
            path = path.substring(1);
        }
        // Without this service no handler can run, so the request goes to UIX.
        PageHandlerManager lfm = (PageHandlerManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svlt.PageHandlerManager");
        if (lfm == null)
            return false; // no page handler manager available. exit here. 
        PageHandler ph = null;
        // The empty root path is looked up under the key "/".
        if(path!=null && !path.equals("") && !path.equals("/"))
            ph = lfm.getPageHandler(path);
        else ph = lfm.getPageHandler("/");
        // Pages of a UIXPageHandler are rendered by the UIX servlet, not here.
        if (ph instanceof UIXPageHandler)
            return false;
        // The dummy handler is consulted only when the manager has no handler for the path.
        if (ph == null && dummyHandler.canHandle(path))
        	ph = dummyHandler;
        if (ph == null)
            return false;

        //Iterate the query parms in the request 
        Enumeration names = request.getParameterNames();
        if (names != null)
        {
            while (names.hasMoreElements())
            {
                String name = (String)names.nextElement();
                String[] values = request.getParameterValues(name);
                // A parameter with one value is stored as a String and one with several as a
                // String[], so handlers must check the type; parameters without values are
                // skipped.
                if (values != null && values.length != 0)
                {
                    if (values.length == 1)
                        queryParams.put(name, values[0]);
                    else
                        queryParams.put(name, values);
                 }
            }
        }

        // allows properties can be set using normal url parameters
        Map props = ph.filterPageProperties(path, queryParams);
        // Each property the handler claims moves from queryParams into properties, so a key sits
        // in only one map; for ?target=db1&event=go with {target=db1} returned, event stays a
        // query parameter.
        if (props != null)
        {
            Iterator iter = props.entrySet().iterator();
            while (iter.hasNext())
            {
                Map.Entry entry = (Map.Entry)iter.next();
                String key = (String)entry.getKey();
                properties.put(key, entry.getValue());
                queryParams.remove(key);
            }
        }

        // now allows more than one page handler to do the job
        // the page handler to process the events 
        PageForward forward = ph.handleRequest(path, properties, queryParams, context, request, response);
        // A "uix" forward from the first handler hands rendering back to the UIX servlet.
        if (forward != null && forward.type.equals("uix"))
        {
            return false;
        }
        // Records every path visited in this forward chain; reaching a path a second time ends the
        // request with a ServletException.
        HashSet handledPaths = new HashSet();
        handledPaths.add(path);
        
        // Each step takes path and both maps from the forward, so forwards must supply HashMap
        // instances or the casts fail.
        while (forward != null && !forward.isHandled())
        {
            path = forward.getPath();
            properties = (HashMap)forward.getForwardProperties();
            queryParams = (HashMap)forward.getForwardQueryParams();
            //If redirect was indicated, handle using the response object.
            if (forward.isRedirect())
            {
                // The redirect check comes before the loop check, so a redirect to an already
                // visited path is still sent.
                response.sendRedirect(response.encodeRedirectURL(path));
                return true;
            }
            else if (handledPaths.contains(path))
            {
                //May be a page forwarding infinite loop.
                throw new ServletException("Internal error. Possible infinite loop.");
            }
                
            handledPaths.add(path);
            // Unlike the first lookup, a handler found here is called directly whatever its type,
            // and a "uix" forward is not sent back to UIX.
            ph = lfm.getPageHandler(path);
            if (ph != null)
            {
                forward = ph.handleRequest(path, properties, queryParams, context, request, response);
            }
            else if (dummyHandler.canHandle(path))
            {
                forward = dummyHandler.handleRequest(path, properties, queryParams, context, request, response);
            }
            else 
            {
                // With no handler at all, the path is forwarded through the container; if no
                // dispatcher exists, the client gets a 500 error.
                RequestDispatcher rd = context.getRequestDispatcher(path);
                if (rd != null)
                    rd.forward(request, response);
                else
                    response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Cannot forward to path: " + path);
                return true;
            }
        }

        // Reached when the chain ends with a null forward or with one marked handled.
        return true;
	}
	
	/**
	 * Pages rendered through UIX for this request use the EMPageEncoder, which gets the request's
	 * context path and delegates to the original encoder.
	 */
	protected BajaContext createBajaContext(
            HttpServletRequest httpRequest,
            HttpServletResponse httpResponse)
  {
  BaseBajaContext bbc = (BaseBajaContext)super.createBajaContext(
                                              httpRequest, httpResponse);
  PageEncoder pd = bbc.getPageEncoder();
  EMPageEncoder epe = new EMPageEncoder(
                      httpRequest.getContextPath(), pd);
  bbc.setPageEncoder(epe);
  return bbc;
  }
	
	/**
	 * Hook for subclasses to preprocess the url string. The default implementation does nothing.
	 * @param url
	 */
	protected void preprocessProperties(String url) {
	    
	}

	/**
	 * Cached Class object, filled on first use by initialize.
	 */
	static Class configurationClass;	    

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so the method can be
	 * called inside an expression.
	 */
	static Class loadClass(String className)
	{
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
