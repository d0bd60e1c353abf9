package oracle.sysman.emSDK.util.help;

import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.help.OracleHelpProvider;

/**
 *
 * Help, a helper for developers to set the help topics for the dynamic content in
 * Enterprise Manager Help Systems.  It is recommended to use this to set help topics
 * rather than direct interactions with the HttpServletRequest's attributes.
 *
 */

public class Help{

  public static final String HELP_TOPIC = "helpTopic";

  /**
   * Null arguments are ignored without error.
   */
  public static void setHelpTopic(BajaContext context, String helpTopic) {
   if (context == null || helpTopic == null)
       return;
   HttpServletRequest request = context.getServletRequest();
   setHelpTopic(request,helpTopic);
  }

  public static String getHelpTopic(BajaContext context) {
   if (context == null)
       return null;
   HttpServletRequest request = context.getServletRequest();
   return getHelpTopic(request);
  }   

  public static void setHelpTopic(HttpServletRequest request,String helpTopic) {
   if (request == null || helpTopic == null)
       return;
      
   request.setAttribute(HELP_TOPIC,helpTopic);
  }     

  public static String getHelpTopic(HttpServletRequest request) {
   // Returns null for a null request; a stored value that is not a String makes the cast throw.
   return (request == null?null:(String)request.getAttribute(HELP_TOPIC));
  }   
  
  /**
   * Returns value from ORACLE_HELP application scope (attr). Returns null if no
   * help provider is configured.
   *
   * @param context ServletContext
   * @param eventName String
   * @return String
   */
  public static String selectHelpTopicsValue(ServletContext context, String eventName) {
    // Expects a Configuration under ORACLE_HELP; when that attribute is missing, config is null
    // and null is returned.
    Configuration config = (Configuration)context.getAttribute("ORACLE_HELP");
    OracleHelpProvider provider = (config == null) ? null :
      (OracleHelpProvider)config.getProperty(Configuration.HELP_PROVIDER);

    //if help wasn't setup, then provider is null and then we drop out.
    String value = (provider != null) ?
      (String)provider.selectHelpTopicsValue(null, eventName):
        null;

    return value;
  }

  public static String selectHelpTopicsValue(HttpServletRequest req, HttpServletResponse resp, String eventName) {

    // rendering context for the current request
    Servlet svlt = (Servlet)req.getAttribute("oracle.sysman.emSDK.svlt.EMServlet");
    ServletRenderingContext ctx = new ServletRenderingContext(req,resp,svlt.getServletConfig());

    // getSession() creates a session if none exists, only in order to reach the servlet context.
    ServletContext context = req.getSession().getServletContext();
    Configuration config = (Configuration)context.getAttribute("ORACLE_HELP");
    OracleHelpProvider provider = (config == null) ? null :
      (OracleHelpProvider)config.getProperty(Configuration.HELP_PROVIDER);

    //if help wasn't setup, then provider is null and then we drop out.
    String value = (provider != null) ?
      (String)provider.selectHelpTopicsValue(ctx, eventName):
        null;

    return value;
  }

	/**
	 * Returns the help system's front-page value, or null when no help provider is configured.
	 */
	public static String selectHelpSystemValue(ServletContext context){
  	
  	Configuration config = (Configuration)context.getAttribute("ORACLE_HELP");
  	OracleHelpProvider provider = (config == null) ? null : (OracleHelpProvider)config.
  			getProperty(Configuration.HELP_PROVIDER);

  	//if help wasn't setup, then provider is null and then we drop out.
  	String value = (provider != null) ?
  			(String)provider.selectHelpSystemValue(null, "frontPage"):
            null;

  	return value;
	}
	
}
