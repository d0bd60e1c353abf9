/*
 * Static data providers that give rendered pages URLs built from the servlet context path. Each
 * method gets the BajaContext from the RenderingContext and passes a relative target to
 * BajaUtil.getServletContextPath, or to getContextPath for images. It then returns the result in a
 * new DictionaryData. Most methods use the key contextPath; the search provider gives one key per
 * search page. The methods share no state and can be called in any order.
 */
package oracle.sysman.eml.ecm;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.util.cabo.BajaUtil;

/**
 * Holds no fields, so an instance carries no state; every provider is static.
 */
public class ContextPathData {

    public ContextPathData() {
    }

    /**
     * The empty target makes the result the bare servlet context path, with no page added.
     */
    public static oracle.cabo.ui.data.DataObject getContextPath(RenderingContext rc,
                                                                String namespaceURI, String name)
        {
            String S_CONTEXTPATH = "contextPath";
			BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
            oracle.cabo.ui.data.DictionaryData data = new oracle.cabo.ui.data.DictionaryData();
            Page page = BajaRenderingContext.getPage(rc);
            String pageName = page.getName();
            String redirURL = "";
			String contextPath = BajaUtil.getServletContextPath(bajaContext, redirURL);
            data.put(S_CONTEXTPATH, contextPath);
            return data;
		}

    /**
     * Builds a link that switches between the two patch cache pages. The page name decides the
     * target, and only the end of the name is tested, so any prefix on the name still matches.
     */
    public static oracle.cabo.ui.data.DataObject getPatchCacheContextPath(RenderingContext rc,
                                                                String namespaceURI, String name)
        {
            String S_CONTEXTPATH = "contextPath";
			BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
            oracle.cabo.ui.data.DictionaryData data = new oracle.cabo.ui.data.DictionaryData();
            Page page = BajaRenderingContext.getPage(rc);
            String pageName = page.getName();
            String redirURL = null; 
            // On patchCacheAdd the link goes to the table. On patchCacheTable it goes to the add
            // page with INIT=true. On any other page redirURL stays null when it is passed on.
            if(pageName.endsWith("patchCacheAdd"))
            {
                redirURL = "ecm/patch/patchCacheTable";
            }

            else if(pageName.endsWith("patchCacheTable"))
            {
                redirURL = "ecm/patch/patchCacheAdd$INIT=true";
            }
        
			String contextPath = BajaUtil.getServletContextPath(bajaContext, redirURL);
            data.put(S_CONTEXTPATH, contextPath);
            return data;
		}

    /**
     * The target is always patchWiz_Dest, whatever the current page is.
     */
    public static oracle.cabo.ui.data.DataObject getPatchDestContextPath(RenderingContext rc,
                                                                String namespaceURI, String name)
        {
            String S_CONTEXTPATH = "contextPath";
			BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
            oracle.cabo.ui.data.DictionaryData data = new oracle.cabo.ui.data.DictionaryData();
            Page page = BajaRenderingContext.getPage(rc);
            String pageName = page.getName();
            String redirURL = null; 
            redirURL = "ecm/patch/patchWiz_Dest";
			String contextPath = BajaUtil.getServletContextPath(bajaContext, redirURL);
            data.put(S_CONTEXTPATH, contextPath);
            return data;
		}
    /**
     * Looks up the base path once and adds each target page name to it. Every entry ends in
     * $INIT=true, and each key equals the page name. With a base P, searchOSPatches maps to P +
     * "ecm/search/searchOSPatches$INIT=true". There are 19 entries in all: 18 search pages and one
     * SQL destination.
     */
    public static oracle.cabo.ui.data.DataObject getSearchContextPath(RenderingContext rc, String namespaceURI, String name)
    {
            BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
            oracle.cabo.ui.data.DictionaryData data = new oracle.cabo.ui.data.DictionaryData();          
            Page page = BajaRenderingContext.getPage(rc);            
            String pageName = page.getName();                
            String contextPath = BajaUtil.getServletContextPath(bajaContext, "");
            
	    String searchOracleProducts = contextPath + "ecm/search/searchOracleProducts$INIT=true";
	    String searchOtherSWOnHosts = contextPath + "ecm/search/searchOtherSWOnHosts$INIT=true";
	    String searchPatchsetsInHomes = contextPath + "ecm/search/searchPatchsetsInHomes$INIT=true";
	    String searchIntPatchesInHomes = contextPath + "ecm/search/searchIntPatchesInHomes$INIT=true";
	    String searchOracleComponentHistory = contextPath + "ecm/search/searchOracleComponentHistory$INIT=true";
	    String searchinitoraSettings = contextPath + "ecm/search/searchinitoraSettings$INIT=true";
	    String searchOSComponents = contextPath + "ecm/search/searchOSComponents$INIT=true";
	    String searchOSPatches = contextPath + "ecm/search/searchOSPatches$INIT=true";
	    String searchKernelParamSettings = contextPath + "ecm/search/searchKernelParamSettings$INIT=true";
	    String searchKernelParamChanges = contextPath + "ecm/search/searchKernelParamChanges$INIT=true";
	    String searchOSHWSummaries = contextPath + "ecm/search/searchOSHWSummaries$INIT=true";
	    String searchConfigOnHosts = contextPath + "ecm/search/searchConfigOnHosts$INIT=true";
	    String searchFileSysOnHosts = contextPath + "ecm/search/searchFileSysOnHosts$INIT=true";
	    String searchPolicyOnDatabases = contextPath + "ecm/search/searchPolicyOnDatabases$INIT=true";
	    String searchPolicyDetailsOnDatabases = contextPath + "ecm/search/searchPolicyDetailsOnDatabases$INIT=true";
	    String searchPolicyOnHosts = contextPath + "ecm/search/searchPolicyOnHosts$INIT=true";
	    String searchPolicyDetailsOnHosts = contextPath + "ecm/search/searchPolicyDetailsOnHosts$INIT=true";
        String searchPolicyRules = contextPath + "ecm/search/searchPolicyRules$INIT=true";

	    // Lives under ecm/sql rather than ecm/search, unlike the entries above it.
	    String sqlQueryResultDestination = contextPath + "ecm/sql/sqlQueryResultDestination$INIT=true";
        
            data.put("searchOracleProducts", searchOracleProducts);
            data.put("searchOtherSWOnHosts", searchOtherSWOnHosts);
            data.put("searchPatchsetsInHomes", searchPatchsetsInHomes);
            data.put("searchIntPatchesInHomes", searchIntPatchesInHomes);
            data.put("searchOracleComponentHistory", searchOracleComponentHistory);
            data.put("searchinitoraSettings", searchinitoraSettings);
            data.put("searchOSComponents", searchOSComponents);
            data.put("searchOSPatches", searchOSPatches);
            data.put("searchKernelParamSettings", searchKernelParamSettings);
            data.put("searchKernelParamChanges", searchKernelParamChanges);
            data.put("searchOSHWSummaries", searchOSHWSummaries);
            data.put("searchConfigOnHosts", searchConfigOnHosts);
            data.put("searchFileSysOnHosts", searchFileSysOnHosts);
            data.put("searchPolicyOnDatabases", searchPolicyOnDatabases);
            data.put("searchPolicyDetailsOnDatabases", searchPolicyDetailsOnDatabases);
            data.put("searchPolicyOnHosts", searchPolicyOnHosts);
            data.put("searchPolicyDetailsOnHosts", searchPolicyDetailsOnHosts);
            data.put("searchPolicyRules", searchPolicyRules);
            data.put("sqlQueryResultDestination", sqlQueryResultDestination);
            
            return data;
    }  
    
    /**
     * Uses BajaUtil.getContextPath rather than getServletContextPath, the call every other
     * provider here uses, so imagePath may differ from contextPath. The result is stored under
     * imagePath.
     */
    public static oracle.cabo.ui.data.DataObject getImagePath(RenderingContext rc,
                                                                String namespaceURI, String name)
    {
            String S_IMAGEPATH = "imagePath";
            BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
            oracle.cabo.ui.data.DictionaryData data = new oracle.cabo.ui.data.DictionaryData();
            Page page = BajaRenderingContext.getPage(rc);
            String pageName = page.getName();
            String redirURL = ""; // $NON-NLS-1$
            String imagePath = BajaUtil.getContextPath(bajaContext, redirURL);
            data.put(S_IMAGEPATH, imagePath);
            return data;
    }
}
