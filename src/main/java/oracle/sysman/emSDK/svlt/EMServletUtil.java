/*
 * Static helpers for console settings. Each mode check reads the ConsoleMode property through
 * ConfigManager on every call and compares it to a fixed value. The path helpers read the context
 * attributes that EMServlet.initialize stores and fall back to values built from the container's
 * context path.
 */
package oracle.sysman.emSDK.svlt;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.util.http.UserAgentUtil;

public class EMServletUtil {
	public static boolean isSingleNodeMode(ServletContext context)
	{
	    // default is not single node mode.
	    boolean isSN = false;
	    ConfigManager cm = ConfigManager.getInstance(context);
	    String mode = cm.getProperty("oracle.sysman.emSDK.svlt.ConsoleMode");
	    // Only the exact, case-sensitive value "singleNode" selects single node mode.
	    if (mode != null && mode.equals("singleNode"))
	        isSN = true;
		return isSN;
	}
	
	public static boolean isEnterpriseMode(ServletContext context)
	{
	    // default is enterprise manager mode
	    boolean isEM = true;
	    ConfigManager cm = ConfigManager.getInstance(context);
	    String mode = cm.getProperty("oracle.sysman.emSDK.svlt.ConsoleMode");
	    // An unset mode counts as enterprise, and any other value turns it off; "standalone" gives
	    // false here and true from isEmbeddedDBConsoleMode, while unset gives true here and false
	    // from the other checks.
	    if (mode != null && !mode.equals("enterprise"))
	        isEM = false;
		return isEM;
	}
	
    public static boolean isDBStandaloneMode(ServletContext context)
    {
        boolean bIsDBStandalone = false;

        ConfigManager cm = ConfigManager.getInstance(context);
        String mode = cm.getProperty("oracle.sysman.emSDK.svlt.ConsoleMode");
        // "dbStandalone" and "standalone" are separate modes, each matched by only one of these
        // methods.
        if (mode != null && mode.equals("dbStandalone"))
            bIsDBStandalone = true;
        return bIsDBStandalone;
    }
        
    public static boolean isEmbeddedDBConsoleMode(ServletContext context)
    {
        boolean bIsEmbeddedDBConsole = false;

        ConfigManager cm = ConfigManager.getInstance(context);
        String mode = cm.getProperty("oracle.sysman.emSDK.svlt.ConsoleMode");
        if (mode != null && mode.equals("standalone"))
            bIsEmbeddedDBConsole = true;
        return bIsEmbeddedDBConsole;
    }
    
    public static String getConsoleServletPath(ServletContext context)
    {
        String servletPath = (String)context.getAttribute("oracle.sysman.emSDK.svlt.ConsoleServletPath");
        // Before initialize stores the attribute, context path "/em" still gives "/em/console".
        if (servletPath == null)
            servletPath = EMServletUtil.getContextPath(context) + "/console";
        return servletPath;
    }

    public static String getContextPath(ServletContext context)
    {
        String contextPath = (String)context.getAttribute("oracle.sysman.emSDK.svlt.ContextPath");
        // before the console servlet stores it (the integrations start first): the container's
        if (contextPath == null)
            contextPath = context.getContextPath();
        return contextPath;
    }
    
    public static boolean isEm2goApp(HttpServletRequest request)
    {
    	// A Windows CE user agent is what marks an em2go request.
    	return UserAgentUtil.isUserAgentWindowsCE(request);
    }
    
    public static String getIsqlplusURL(ServletContext context) {
		ConfigManager cm = ConfigManager.getInstance(context);
		// Both URL getters return the configured property as ConfigManager gives it.
		return cm.getProperty("oracle.sysman.db.isqlplusUrl");
	}
    
    public static String getIsqlplusDBAURL(ServletContext context) {
		ConfigManager cm = ConfigManager.getInstance(context);
		return cm.getProperty("oracle.sysman.db.isqlplusWebDBAUrl");
	}
    
	
}
