package oracle.sysman.emSDK.svlt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * The PageHandler is an utility to handle the url to a page request.
 * It does the following things in a single class:
 * <ol>
 *  <li> 	says whether the current parameters are valid. </li>
 *  <li> 	handles the event for the page.</li>
 *	<li> 	prepares the properties for a page and render the page.</li>
 *  <li> 	Uses PageInfo for passing information among methods. The idea is,
 *  if there is information that the page needs to have, that needs to
 *      be added to the PageInfo so as to pass across the classes.
 *      The properties would be within the PageInfo.
 *  </li>
 * </ol>
 *
 *
 */
public class PageHandler
{

  static Class pageInfoClass;
  static Class sdkUIMsgClass;
  static Class urlEncoderClass;
  
    /**
     *
     * @param path - the page path.
     * @param properties - the properties to be filtered.
     * @return - the filtered properties
     */
    public Map filterPageProperties(String path, Map properties)
        throws IllegalArgumentException
    {
        // Only keys starting with "ctxType" or "ctxName" pass through unconditionally; "target"
        // and "type" pass only as a pair, so one without the other is dropped.
        HashMap newProps = new HashMap(23);
        Map.Entry targetTypeEntry = null;
        Map.Entry targetNameEntry = null;
        
        Iterator iter = properties.entrySet().iterator();
        while (iter.hasNext())
        {            
            Map.Entry entry = (Map.Entry)iter.next();
            String key = (String) entry.getKey();
            
            // keep it if it starts with "ctxType" or "ctxName"
            if (key.startsWith("ctxType") || key.startsWith("ctxName"))
            {
                newProps.put(key, entry.getValue());
            }
            
            if (key.equals("target"))
            {
                targetTypeEntry = entry;
            }
            
            if (key.equals("type"))
            {
                targetNameEntry = entry;
            }       
        }
        
        if (targetTypeEntry != null && targetNameEntry != null)
        {
            newProps.put(targetTypeEntry.getKey(), targetTypeEntry.getValue());
            newProps.put(targetNameEntry.getKey(), targetNameEntry.getValue());
        }              
       
        return newProps;
    }

    /**
    *
    * @param properties - the properties to be filtered.
    * @param newProps - the map receiving the kept properties.
    * @param keepKeys - the keepKeys Array.
    * @param areRequired - Are the keepKeys required or not
    * @exception - IllegalArgumentException if a key is required and no
    *                      value is provided for it in the properties
    *
    */
    public static final void keepSpecificPageProperties(Map properties,
                                                        Map newProps,
                                        Object[] keepKeys, boolean areRequired)
      throws IllegalArgumentException
    {
        // Keys are copied in array order, so when a required key is missing, the keys before it
        // have already been put into newProps before the exception.
        if (keepKeys != null)
        {
            for (int i = 0; i < keepKeys.length; i ++)
            {
                Object value = properties.get(keepKeys[i]);
                if (value != null)
                    newProps.put(keepKeys[i], value);
                else if (areRequired)
                {
                    throw new IllegalArgumentException(keepKeys[i].toString());
                }
            }
        }
    }

    /**
     *
     * @param path the path.
     * @param parameters the parameters map.
     * @return url
     */
    public String buildURL(String path, Map parameters)
    {
        Map props = filterPageProperties(path, parameters);
        return URLUtil.getURL(path, props);
    }


    /**
     * Decodes the values of the given map in place.
     *
     * @param props the properties.
     */
    protected void decodeValues(Map props)
    {
        Iterator iterator = props.entrySet().iterator();
        while (iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            Object value = entry.getValue();
            // A one-element String array is collapsed to a plain String, so readers of the map
            // must accept either form.
            if (value instanceof String)
            {
                entry.setValue(URLUtil.decode((String)value));
            }
            else if (value instanceof String[])
            {
                String values[] = (String[])value;
                String decodedValues[] = new String[values.length];
                for (int i = 0; i < values.length; i++)
                {
                    decodedValues[i] = URLUtil.decode(values[i]);
                }
                if (decodedValues.length == 1)
                {
                    entry.setValue(decodedValues[0]);
                }
                else
                {
                    entry.setValue(decodedValues);
                }
            }
        }
    }

    /**
     * Validates, handles the event, prepares the data and renders the page,
     * stopping at the first step that returns a forward.
     *
     * @throws IOException
     * @throws ServletException
     */
    public PageForward handleRequest(String pagePath, Map properties,
                                     Map queryParams, ServletContext ctx,
                                     HttpServletRequest req,
                                     HttpServletResponse resp)
        throws IOException, ServletException
    {
        // Each stage runs only while no earlier stage has produced a forward; cleanup runs in the
        // finally block even when a stage throws.
        long tmpTime = 0;
        PageForward pageForward = null;
        PageInfo pageInfo = new PageInfo(pagePath, properties, queryParams,
                                ctx, req, resp);
        try
        {
            tmpTime = System.currentTimeMillis();
            pageForward = validate(pageInfo);
            long validateTime = System.currentTimeMillis() - tmpTime;

            if (pageForward == null)
            {
                tmpTime = System.currentTimeMillis();
                pageForward = handleEvent(pageInfo);
                long handleEventTime = System.currentTimeMillis() - tmpTime;
                // For "uix" pages the event result is discarded and replaced with a forward to the
                // page path, so prepareData and render are skipped for them.
                if( pageInfo.getType().equals("uix") )
                {
                    pageForward = new PageForward(pageInfo.getPath(), false);
		    pageForward.type = "uix";
                }
            }
            
            if (pageForward == null)
            {
                tmpTime = System.currentTimeMillis();
                pageForward = prepareData(pageInfo);
                long prepareDataTime = System.currentTimeMillis() - tmpTime;
            }
            
            if (pageForward == null)
            {
                tmpTime = System.currentTimeMillis();
                render(pageInfo);
                long renderTime = System.currentTimeMillis() - tmpTime;
            }
        }
        finally
        {

            tmpTime = System.currentTimeMillis();
            cleanup(pageInfo);
            long cleanupTime = System.currentTimeMillis() - tmpTime;
        }
        return pageForward;
    }

    protected PageForward validate(PageInfo pageInfo)
        throws IOException, ServletException
    {
        return validateParameters(pageInfo);
    }

    /**
     * @param pageInfo
     * @throws IOException
     * @throws ServletException
     */
    protected PageForward validateParameters(PageInfo pageInfo)
        throws IOException, ServletException
    {
        return null;
    }


    /**
     *
     * @param pageInfo
     * @throws IOException
     * @throws ServletException
     */
    protected PageForward handleEvent(PageInfo pageInfo)
        throws IOException, ServletException
    {
        return null;
    }


    /**
     * The sole responsibility of this method is to figure out the basic
     * needs that of the productBranding, breadCrumbs and other global
     * elements. This method is invoked by the prepareData() method.
     * Yet, the developers are given the liberty to
     * override this method, if necessary.
     *
     * @param linkName the name of the link and its properties.
     * @param properties the properties for the page.
     * @param ctx the servlet context.
     * @param req the servlet request.
     * @param resp the servlet response.
     *
     */

    protected static final void prepareSDKData(String linkName,
                                               Map properties,
                                               ServletContext ctx,
                                               HttpServletRequest req,
                                               HttpServletResponse resp)
    {
        Link link = new Link();
        link.setName(linkName);

        if (properties != null)
        {
            Iterator iter = properties.keySet().iterator();
            while (iter.hasNext())
            {
                String name = (String)iter.next();
                Object value = properties.get(name);

                if (value instanceof String)
                {
                    link.setProperty(name, (String)value);
                }
            }
        }

        LinkUtil.getProductBranding(ctx, req);
        LinkUtil.getGlobalButtons(ctx, req, resp);
        LinkUtil.getBreadCrumbs(ctx, req, link);
        LinkUtil.getGlobalHeaders(ctx, req, link);
        LinkUtil.getGlobalTabs(ctx, req);
        LinkUtil.getAboutApplication(ctx, req);
    }

    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        Link[] links = new Link[0];
        return links;
    }

    /**
     * The main purpose of this method is to prepare all the data that
     * is needed by the page that is in action: the page info, the
     * bread crumbs, the page title and the global page elements.
     *
     * @param pageInfo the PageInfo object
     * @return - the pageForward, null if not to be redirected or forwarded.
     * @throws IOException the IOException
     * @throws ServletException the servlet exception.
     */
    protected PageForward prepareData(PageInfo pageInfo)
        throws IOException, ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        // The class is loaded lazily and cached in a static field, so the attribute key is the
        // class name "oracle.sysman.emSDK.svlt.PageInfo".
        request.setAttribute(
                              (pageInfoClass == null ? pageInfoClass = loadClass(
                                                                               "oracle.sysman.emSDK.svlt.PageInfo")
                                                     : pageInfoClass).getName(),
                              pageInfo);

		Link [] navPath = getNavigatorPath(pageInfo);
        // hide the leading bread crumbs (at most three) up to the first selection link
        if( navPath != null )
		{
			for( int i=0; i < navPath.length && i < 3; i++ )
			{
				if( !( navPath[i] instanceof SelectionLink) )
					navPath[i].setRendered(false );
				else
					break;
			}
            // In the em2go app the last crumb is also hidden.
            if( navPath != null && navPath.length > 0 && EMServletUtil.isEm2goApp(request))
            {
                Link lastElement = navPath[navPath.length-1];
                if(  lastElement != null  )
                {
                    lastElement.setRendered(false);
                }
            }
            request.setAttribute("oracle_sysman_emSDK_eml_nav_PageBreadCrumbs", navPath);
		}
            
	if( EMServletUtil.isEm2goApp(request))
        {
             request.setAttribute("em2go_logout","/console/logon/em2go/logoff?event=load");
        }
        
        ResourceBundle rb = NLSUtil.getBundle((sdkUIMsgClass == null ? sdkUIMsgClass = loadClass(
                                                                                      "oracle.sysman.emSDK.eml.SDKUIMsg")
                                                                                    : sdkUIMsgClass).getName(),
                                               request);

        // Throws if the bundle has no "0" key; the user name is added only in enterprise,
        // standalone DB or embedded DB console mode.
        StringBuffer title = new StringBuffer(rb.getString("0"));
        if (EMServletUtil.isEnterpriseMode(pageInfo.getServletContext()) ||
            EMServletUtil.isDBStandaloneMode(pageInfo.getServletContext()) ||
            EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
        {
            title.append(" (").append(LoginUtil.getUserName(request)).append(")");
        }
        String tmpStr =  getPageHeader(pageInfo);
        if( tmpStr != null )
          title.append(" - ").append(tmpStr);
          
        request.setAttribute("_emSDK_PageTitle",title);
        request.setAttribute((sdkUIMsgClass == null ? sdkUIMsgClass = loadClass(
                                                                              "oracle.sysman.emSDK.eml.SDKUIMsg")
                                                    : sdkUIMsgClass).getName(),
                              rb);

        // The branding, tabs and crumbs from prepareSDKData are skipped for em2go, which sets its
        // own logout attribute above.
        if (!EMServletUtil.isEm2goApp(request))
        {
            prepareSDKData(pageInfo.getPath(), pageInfo.getProperties(),
                        pageInfo.getServletContext(), pageInfo.getServletRequest(),
                        pageInfo.getServletResponse());

        }
        return null;
    }

    protected String getPageHeader(PageInfo pageInfo)
    {
        return null;
    }

    /**
     *
     * @param pageInfo
     */
    protected final void addIntegratedRelatedLinks(PageInfo pageInfo,
                                     String pageType)
    {
        this.addIntegratedRelatedLinks(pageInfo, pageType, true, null);
    }


    /**
     *
     * @param pageInfo
     * @param pageType
     * @param excludePageTypes page types to be excluded from the href links, could be null.
     */
    protected final void addIntegratedRelatedLinks(PageInfo pageInfo,
                                                   String pageType,
                                                   boolean useDefaultFactory,
                                                   String[] excludePageTypes)
    {
        ServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        if (pageType != null)
        {
            // Query parameters are copied over the properties, so a query value wins on a shared
            // key.
            HashMap map = new HashMap(pageInfo.getProperties());
            map.putAll(pageInfo.getQueryParams());
            Link[] links = IntegrationManager.getRelatedLinks(context,
                                        request, pageType, map, useDefaultFactory, excludePageTypes);
            if (links != null)
            {
                for (int i = 0; i < links.length; i++)
                {
                    addRelatedLink(pageInfo, links[i]);
                }
            }
        }
    }

    protected final void addRelatedLink(PageInfo pageInfo, Link relatedLink)
    {
        ServletRequest request = pageInfo.getServletRequest();
        // The list is created on first use and shared across all calls for the same request, so
        // links accumulate in call order.
        ArrayList links = (ArrayList)request.getAttribute("oracle.sysman.emSDK.svlt.RelatedLinks");
        if (links == null)
        {
            links = new ArrayList(3);
            request.setAttribute("oracle.sysman.emSDK.svlt.RelatedLinks", links);
        }
        links.add(relatedLink);
    }

    /**
     * Forwards the request to the JSP page of the page info.
     *
     * @param pageInfo the PageInfo object.
     * @throws IOException            IOException.
     * @throws ServletException       ServletException.
     */
    protected void render(PageInfo pageInfo)
        throws IOException, ServletException
    {
        HttpServletRequest req = pageInfo.getServletRequest();
        HttpServletResponse resp = pageInfo.getServletResponse();
        String defaultURL = new StringBuffer().append(req.getContextPath()).
                     append(req.getServletPath()).append("/").append(
                                                                             URLUtil.getURL(
                                                                                             pageInfo.getPath(),
                                                                                             pageInfo.getProperties())).
                     toString();
   
        EMURLEncoder emURLEncoder = new EMURLEncoder(req, resp);
        emURLEncoder.setDefaultURL(defaultURL);
        
        pageInfo.getServletRequest().setAttribute((urlEncoderClass == null ? urlEncoderClass = loadClass("oracle.cabo.share.url.URLEncoder")
                                                                           : urlEncoderClass).getName(),
                                                   emURLEncoder);  

        // A ".jsp" suffix is added unless present, and a leading slash is added if missing,
        // because getRequestDispatcher needs a context-relative path: "home" becomes "/home.jsp".
        String fn = pageInfo.getFileName();
        String jspPageName = null;
        if(fn.endsWith(".jsp"))
        {
          if(fn.startsWith("/"))
              jspPageName = fn;
          else
              jspPageName = new StringBuffer().append("/").append(fn).toString();
        }else
        {
           if(fn.startsWith("/"))
              jspPageName = new StringBuffer().append(fn).append(".jsp").toString();
            else
              jspPageName = new StringBuffer().append("/").append(fn).append(".jsp").toString();
        
        }
         RequestDispatcher dispatcher = pageInfo.getServletContext().
        getRequestDispatcher(jspPageName);
         dispatcher.forward(req,resp);
    }

    /**
     * Clean up the objects in the page info.
     *
     * @param pageInfo the PageInfo object.
     */
    protected void cleanup(PageInfo pageInfo)
    {
        //do nothing.
    }
    
    /**
     * A missing class is rethrown as an Error, not a checked exception, so callers need no try
     * block.
     */
    static Class loadClass(String classname)
    {	
       try
	    {
	      return Class.forName(classname);
	    }
	    catch (ClassNotFoundException e)
	    {
	      throw new NoClassDefFoundError(e.getMessage());
	    }
    }
}
