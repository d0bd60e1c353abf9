package oracle.sysman.emSDK.intg;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.DynamicLink;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdk.SortVector;

/** IntegrationManager
 */
public class IntegrationManager implements Service
{    
    public static final String HOMEPAGE_POSTFIX = "_homepage";
    public static final String DEFAULT_HOMEPAGE = "default_homepage";
    
    /** Collection of page type URL generators
	 *	Key:Value = pageType:Generators
     */
    private HashMap pageURLs;

    /** Related Links
	 *	Key:Value = pageType:Links
     */
    private HashMap relatedLinks;
    
    /**
     * Folder Definitions
     * Names -> {Folder Definition}
     */
    private HashMap folderDetails;
    
    public void init(ServletContext ctx) throws Exception
    {
        // Both maps must exist before any registration; calling set or add before init throws
        // NullPointerException.
        pageURLs = new HashMap ();
        relatedLinks = new HashMap ();
    }
    
    /** Free any resources held by this service.
     */
    public void destroy()
    {
        // Only the URL map is dropped; related links and folders remain.
        pageURLs.clear();
        pageURLs = null;
    }
    
    /** For the specified target type get the target homepage URL generator.
     *
     *  @param targetType Get the URL generator for the specified target type
     *
     *  @return Returns the target URL generator for the specified type.
     */
    public URLGenerator getTargetURLGenerator (String targetType)
    {
        return getPageURLGenerator(targetType + HOMEPAGE_POSTFIX);
    }
    
    /** For the specified target type, register a target URL generator.
     *
     *  @param targetType The target type to register this URL generator to.
     *  @param urlGenerator The target URL generator for the target of the specified type.
     */
    public void setTargetURLGenerator (String targetType, URLGenerator urlGenerator)
    {
        setPageURLGenerator(targetType + HOMEPAGE_POSTFIX, urlGenerator);
    }

    /** For the specified page type get the URL generator.
     *
     *  @param pageType The type of page for which to get the URL for
     *
     *  @return Returns the URL generator for the specified page type
     */
    public URLGenerator getPageURLGenerator (String pageType)
    {
        // With no request state, conditions are skipped and only the default generator is
        // returned.
        return getPageURLGenerator(null, null, pageType, null);
    }

    /** For the specified page type get the URL generator.
     *
     *  @param context The servletContext
     *  @param request The servletRequest used to determine state info
     *         about the request (e.g. client is iPhone, mobile version
     *         of em is requested)
     *  @param pageType The type of page for which to get the URL for
     *
     *  @return Returns the URL generator for the specified page type
     */
    public URLGenerator getPageURLGenerator (ServletContext context, 
                                             ServletRequest request, 
                                             String pageType,
                                             Map properties)
    {
    	if (pageType == null) {
    		return null;
    	}
    	Generators generators = (Generators)pageURLs.get(pageType);
        if (generators == null) {
    	    return null;
    	}
        // Conditions are evaluated only when context, request and properties are all present.
        if (context == null || request == null || properties == null) {
            return generators.defaultGenerator;
        }
        Vector generatorList = generators.conditionGenerators;
        int size = generatorList.size();
        // Conditions are checked newest first, so a later registration overrides an earlier one;
        // the first satisfied condition wins.
        for (int i=0; i<size; i++) {
            ConditionGenerator conditionGenerator = (ConditionGenerator)generatorList.elementAt(i);
            if (conditionGenerator.condition.isSatisified(context,
                                                          request, 
                                                          pageType, 
                                                          properties)) {
                  return conditionGenerator.generator;
            }
        }
    
    	// May be null when only conditional generators were registered and none matched.
    	return generators.defaultGenerator;
    }

    /** For the specified page type, register a URL generator.
     *
     *  @param pageType The page type to register this URL generator to.
     *  @param urlGenerator The URL generator for the specified page type.
     */
    public void setPageURLGenerator (String pageType, URLGenerator urlGenerator)
    {
    	setPageURLGenerator(pageType, urlGenerator, null);
    }

    /** For the specified page type, register a conditional URL generator.
     *
     *  @param pageType The page type to register this URL generator to.
     *  @param urlGenerator The URL generator for the specified page type.
     */
    public void setPageURLGenerator (String pageType, URLGenerator urlGenerator, Condition condition)
    {
    	if ((pageType == null) || (urlGenerator == null)) {
    		return;
    	}
    	Generators generators = (Generators)pageURLs.get(pageType);
    	if (generators == null) {
    		generators = new Generators();
    		pageURLs.put(pageType, generators);
    	}
    	if (condition == null) {
    	    // Registering without a condition replaces any earlier default for this page type.
    	    generators.defaultGenerator = urlGenerator;
    	} else {
    	    // Maintain the condition in first in last checked order
            generators.conditionGenerators.add(0, new ConditionGenerator(urlGenerator, condition));
    	}
    }
    
    /** For a specified page type, add a related link
     *  For example, associate a link that is a url that allows
     *  the change password page to be related to an administration page.
     *  The related link is cloned before it is returned to the user.
     *
     *  @param pageType The page type for which to add a related link
     *  @param link The link to associate with a page type.
     */
    public void addRelatedLink (String pageType, Link link)
    {
    	addRelatedLink(pageType, link, null);
    }
    
    /** For a specified page type, add a related link
     * (if there is a condition then only if the condition returns true)
     *  For example, associate a link that is a url that allows
     *  the change password page to be related to an administration page.
     * 
     * @param pageType The page type for which to add a related link
     * @param link The link to associate with a page type.
     * @param condition provides a conditional mechanism for adding a related link to the collection.
     * 
     */
    public void addRelatedLink (String pageType, Link link, Condition condition)
    {
    	if ((pageType == null) || (link == null)) {
    		return;
    	}
    	List list = (List)relatedLinks.get(pageType);
        if (list == null) {
        	// Links keep registration order; duplicates are not checked.
        	list = new ArrayList (7);
        	relatedLinks.put(pageType, list);
        }
        list.add(new ConditionLink(link, condition));
    }
    
    /** Add a folder definition for the specified target types.
     * @param def The folder definition; its name is used as the folder name
     * @param targetTypes The target types available for the folder
     */
    public void addFolderDefinition (Link def, String[] targetTypes)
    {
        // Rejects a missing name or an empty type list before the map is touched.
        if ( (def == null) || (def.getName() == null) || (targetTypes == null) || (targetTypes.length == 0)) {
            throw new IllegalArgumentException("Invalid Folder Definition");
        }
        
        if (folderDetails == null)
        {
            //create new
            folderDetails = new HashMap();
        }
        else
        {
            //check if such a folder already exists.
            if (folderDetails.get(def.getName()) != null)
            {
                //exists
                throw new IllegalArgumentException("Folder Name already in use");
            }
        }
        
        // The types array is stored as given, so later changes to it by the caller show through.
        folderDetails.put (def.getName(), new FolderDefinition(def, targetTypes));
    }
    
    /** Construct the target home page URL that is accessible for this
     *  servlet. 
     *
     *  @param request The servlet request that the URLGenerator
     *         may need to generate the URL.
     *  @param targetType The target type used to find the URL generator.
     *
     *  @return The URL for the target home page. If a target URL generator
     *          is not found for that target type a default generator is used.
     */
    public static String getTargetHomepageURL(ServletContext context, ServletRequest request, String targetType, Map properties)
    {
    	String url = null;
    	IntegrationManager im = getInstance(context);
    	URLGenerator ug = im.getPageURLGenerator(context, 
                                                 request, 
                                                 targetType + HOMEPAGE_POSTFIX, 
                                                 properties);
        if (ug == null) {
            // The fallback generator is created lazily without locking, so concurrent first calls
            // may each create one; they are equivalent.
            if (defaultTargetHomepageURL == null) {
                defaultTargetHomepageURL = URLGenerator.create("target/homepage"); 
            }
            ug = defaultTargetHomepageURL;
        }
    	url = ug.getURL(context, request, properties);
    	return url;
    }
    private static URLGenerator defaultTargetHomepageURL;
    
    /** Retrieve the specified URL for the specified page type
     *
     * @param request The servlet request
     * @param pageType The type of page for which to get the registered generator and the 
     *                 URL.
     *
     * @return The URL for the page type. Null is returned if the page type is unregistered
     *         in the IntegrationManager repository or the url generator can't be found.
     */
    public static String getPageURL(ServletContext context, ServletRequest request, String pageType, Map properties)
    {
        String url = null;
        IntegrationManager im = getInstance(context);
        URLGenerator ug = im.getPageURLGenerator(context, request, pageType, properties);
        if (ug != null) {
            url = ug.getURL(context, request, properties);
        }
        return url;
    }
    
     public static String getPageURLEm2go(ServletContext context, ServletRequest request, String pageType, Map properties)
     {
          String url = null;
          IntegrationManager im = getInstance(context);
          URLGenerator ug = im.getPageURLGenerator(context, request, pageType, properties);
          if (ug != null) {
              url = ug.getURL(context, request, properties);
          }
          // The lookup result may be null here and is passed on unchanged.
          String _url = Em2goUtil.getEm2goPathForLink(url);
          return _url;
     }
    
    /** Get the available target types for a Folder
     * 
     * 
     * @return The target types of the folder, or null if the folder is unknown
     */
    public static String[] getFolderTargetTypes(ServletContext context, String folderName)
    {
        IntegrationManager im = getInstance(context);
        if ((im.folderDetails != null) && (folderName != null))
        {
            FolderDefinition fdef = (FolderDefinition) im.folderDetails.get(folderName);
            
            if (fdef != null)
            {
                return fdef.targetTypes;
            }
            else
            {
                return null;
            }
        }
        else
        {
            return null;
        }
    }
    
    /** Get the available Folder Links.
     * 
     * 
     * @return HashMap - map Folder Name->Folder Definition (Link)
     */
    public static HashMap getFolderLinks(ServletContext context)
    {
        IntegrationManager im = getInstance(context);
        
        if (im.folderDetails == null)
        {
            return null;
        }
        
        HashMap folderMap = new HashMap();
        
        FolderDefinition fdef = null;
        String id = null;
        Iterator se;
        
        se = im.folderDetails.keySet().iterator();
        while (se.hasNext())
        {
            id = (String) se.next();
            fdef = (FolderDefinition) im.folderDetails.get(id);
            
            if (fdef != null)
            {
                folderMap.put(id, fdef.folderDef);
            }
        }
        
        return folderMap;
    }
    
    /** Retrieve the related links for the specified page type. The related links
     * can be added to the navigation bar.
     *
     * @param context A reference to the servlet context
     * @param request The servlet request
     * @param pageType The type of page for which to get the related links.
     *
     * @return The related links for the page type. Null is returned if the page type is unregistered.
     */
    public static Link[] getRelatedLinks(ServletContext context, ServletRequest request, String pageType, Map properties)
    {
    	return getRelatedLinks(context, request, pageType, properties, true, null);
    }
    
    public static Link[] getRelatedLinks(ServletContext context, 
                                         ServletRequest request,
                                         String pageType,
                                         Map properties, 
                                         boolean addDefaultLinks,
                                         String[] excludedPageTypes)
    {
    	Link[] links = null;
    	Vector relatedLinks = new Vector();
    	Locale locale = NLSUtil.getClientLocale((HttpServletRequest)request);
    	
    	IntegrationManager im = getInstance(context);
        // An unknown page type yields no registered links; a null pageType causes a
        // NullPointerException further down at the equals call.
        List linkList = (List)im.relatedLinks.get(pageType);
        int size = (linkList == null) ? 0 : linkList.size();
    	for (int i = 0; i < size; i++) {
    	    ConditionLink conditionLink = (ConditionLink)linkList.get(i);
    	    Condition condition = conditionLink.condition;
    	    if ((condition == null) || condition.isSatisified(context, request, pageType, properties)) {    
    	      // Clone the link
                Link link = (Link)conditionLink.link.clone();
    	    // Set the locale
    	    link.setLocale(locale);
    	    // Can we set the URL on the link yet?
    	    String dest = link.getDestination();
    	    // Destination fallback order: the link's own value, then a DynamicLink's computed
    	    // value, then the URL registered for its "pageType" property.
    	    if (dest == null) {
                // If the link is a dynamic link the application may be able to give
                // us the destination
                if (conditionLink.link instanceof DynamicLink) {
                    dest = ((DynamicLink)conditionLink.link).getDestination(context, request, properties);
                }
                if (dest == null) {
                    // Check to see if the property contained a pageType
                    String type = link.getProperty("pageType");
                    if (type != null) {
                        // Use the pageType attribute to get the URL of the link
                        dest = getPageURL(context, request, type, properties);
                    }
                }
    	    }
    	    // Links whose destination cannot be resolved are dropped.
    	    if (dest != null) {
        	    link.setDestination(dest);
        	    // Add the link to the vector
        	    relatedLinks.add(link);
    	    }
    	  }
    	}
        // Type-specific homepages, e.g. "host_homepage", also get the "default_homepage" links;
        // the recursive call passes false so it cannot recurse further.
        if (!pageType.equals(DEFAULT_HOMEPAGE) && pageType.endsWith(HOMEPAGE_POSTFIX) && addDefaultLinks) {
            // For the specified homepage, get the links for "default_homepage" and add them to the list
            Link[] defaultLinks = getRelatedLinks(context, request, DEFAULT_HOMEPAGE, properties, false, null);
            size = (defaultLinks == null) ? 0 : defaultLinks.length;
            for (int i = 0; i < size; i++) {
            	Link defaultLink = defaultLinks[i];
            	String defaultPageType = defaultLink.getProperty("pageType");
            	boolean excluded = false;
            	// Default links lacking a "pageType" property can never be excluded.
            	if ((defaultPageType != null) && (excludedPageTypes != null)) {
            		for (int j=0; j<excludedPageTypes.length; j++) {
            			if (defaultPageType.equals(excludedPageTypes[j])) {
            		        excluded = true;
            			    break;
            			}
            		}
            	}
            	if (!excluded) {
            		relatedLinks.add(defaultLink);
                }
            }
        }
        size = relatedLinks.size();
        // An empty result is returned as null rather than a zero-length array.
        if (size > 0) {
        	links = new Link[size];
        	relatedLinks.copyInto(links);
        }
        return links;
    }

    /** Sort the related links array.
     *
     * @param context A reference to the servlet context
     * @param request The servlet request (used to determine locale)
     * @param links The related links to sort
     *
     */
    public static void sortRelatedLinks(ServletContext context, ServletRequest request, Link[] links)
    {
        if (links == null) {
        	return;
        }
        Locale locale = NLSUtil.getClientLocale((HttpServletRequest)request);
        Collator coll = Collator.getInstance(locale);
        // Keys are computed once per link so sorting compares precomputed collation keys for the
        // client's locale.
        CollationKey[] keys = new CollationKey[links.length];
        for (int i = 0; i < links.length; i++) {
            keys[i] = coll.getCollationKey(links[i].getText());
        }
        SortVector.quickSortItemsByCollKey(keys, links);
    }
    
    /** Get the integration manager service */
    public static IntegrationManager getInstance(ServletContext context)
    {
        // Looks up the attribute stored under the class name; returns null if the service is not
        // registered, and the static helpers then throw NullPointerException.
        return (IntegrationManager)context.getAttribute(IntegrationManager.class.getName());
    }
    
    class FolderDefinition
    {
        public String[] targetTypes = null;
        public Link folderDef = null;
        
        public FolderDefinition(Link folderDefn, String[] types)
        {
            this.folderDef = folderDefn;
            this.targetTypes = types;
        }
    }
    
    class ConditionLink
    {
    	public Link link = null;
    	public Condition condition = null;
    	
    	public ConditionLink (Link link, Condition condition)
    	{
    		this.link = link;
    		this.condition = condition;
    	}
    }
    
    class ConditionGenerator
    {
    	public URLGenerator generator = null;
    	public Condition condition = null;
    	
    	public ConditionGenerator (URLGenerator generator, Condition condition)
    	{
    		this.generator = generator;
    		this.condition = condition;
    	}
    }

    class Generators
    {
        public URLGenerator defaultGenerator = null;
        public Vector conditionGenerators = null;
        
        public Generators ()
        {
            conditionGenerators = new Vector ();
        }
    }
}
