/*
 * Serves the web application target's home page: it supplies the page model and checks two page
 * names before the standard home-page event handling. Transaction-performance events get extra
 * handling and then continue to the superclass. The redirect page is answered with its own forward
 * to the transaction-performance page, carrying target, type and pivot.
 */
package oracle.sysman.eml.webapp;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomePageHandler;
import oracle.sysman.emSDK.tgt.home.HomePageModel;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.chronos.ControllerUtil;

import org.apache.log4j.Category;

/**
  * @see oracle.sysman.emSDK.tgt.home.HomePageHandler
  */

public class WebappHomepageHandler extends HomePageHandler
{
	static Class webappHomepageHandlerClass;
    private static final Category m_log = Category.getInstance(webappHomepageHandlerClass==null ? (webappHomepageHandlerClass = loadClass("oracle.sysman.eml.webapp.WebappHomepageHandler")) : webappHomepageHandlerClass);

 /**
  * @see oracle.sysman.emSDK.tgt.home.HomePageHandler#getHomePageModel(PageInfo)
  */
    
    public HomePageModel getHomePageModel(PageInfo pageInfo)
    { 
        HomePageModel h = new WebappHomepageModel(pageInfo);
        return h;
    }

    protected PageForward handleEvent(PageInfo pageInfo)
        throws ServletException, IOException
    {
        try
        {
            pageInfo.getServletRequest();
            String pageName = pageInfo.getFileName();
    
            // The transaction page does its extra work and still falls through to
            // super.handleEvent; the redirect page returns early and skips it.
            if (pageName.equals("webapp/webappTransPerf"))
            {
                WebappAllTransactions.handleAllTransactionsEvent(pageInfo);
            }
            else if (pageName.equals("webapp/webappRedirect"))
            {
                return handleRedirect(pageInfo);
            }

        }
        catch(Throwable t)
        {
            // Any Throwable, including one from handleRedirect, is logged, and the request
            // continues to the superclass handler.
            m_log.error("Exception message: " + t.getMessage(),t);
        }

        //give the home page handler a chance
        return super.handleEvent(pageInfo);
    }

    public PageForward handleRedirect(PageInfo pageInfo)
        throws ServletException, IOException
    {
        pageInfo.getServletRequest();
        Map qparms = pageInfo.getQueryParams();
        Map props = pageInfo.getProperties();
        Hashtable pageProperties = new Hashtable();

        String pivot = (String)qparms.get("pivot");
        // Destination is the base path followed by /webapp/webappTransPerf.
        String fName = new StringBuffer().
                                append(ControllerUtil.getBasePath(pageInfo)).
                                append("/").
                                append("webapp/webappTransPerf").
                                toString();

        // Hashtable rejects null values, so a missing target, type or pivot throws
        // NullPointerException here; handleEvent catches it and falls back to super.
        pageProperties.put("target",(String)props.get("target"));
        pageProperties.put("type",(String)props.get("type"));
        pageProperties.put("pivot",pivot);

        fName =PageUtil.getDestination(fName,pageProperties,null);

        PageForward forward = new PageForward(fName,true);



        return forward;
    }
    
    /**
     * Looks a class up by name and turns a ClassNotFoundException into an unchecked
     * NoClassDefFoundError with the same message.
     */
    static Class loadClass(String className) {
        try {
            Class class1 = Class.forName(className);
            return class1;
        } catch(ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
