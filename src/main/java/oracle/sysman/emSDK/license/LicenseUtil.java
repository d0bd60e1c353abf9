package oracle.sysman.emSDK.license;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.BaseBajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.url.DefaultPageEncoder;
import oracle.cabo.servlet.xml.UIXPageBroker;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.eml.license.License;

import org.apache.log4j.Category;

public class LicenseUtil {

    static Category s_log = Category.getInstance(LicenseUtil.class);


    /**
     *  This util method checks if the user is licensed to access  the
     *  content represented by the targetType from the given url.
     * 
     *  @param Renderingcontext    context - The Rendering context for UIX
     *  @param String url - the url in candidacy
     *  @param Vector missingPacks - out parameter. Contains the missing packs
     */
    public static boolean isLicensed(
        RenderingContext context,
        String url,
        Vector missingPacks
    ) {
        // A null url is treated as licensed.
        if(url == null) {
            return true;
        }

        // get the BajaContext from the outbound context.  If this is null we will just
        // be using the inbound servlet
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

        HttpServletRequest request = null;

        // Outside a Baja render the request comes from the servlet rendering context instead.
        if(bajaContext == null) {
            request =
                (HttpServletRequest)ServletRenderingContext.getServletRequest(context);
        } else {
            request = bajaContext.getServletRequest();
        }
        return isLicensed(request, url, missingPacks);
    }


    /**
     *  This util method checks if the user is licensed to access  the
     *  content represented by the targetType from the given url.
     * 
     *  @param HttpServletRequest request - the current request
     *  @param String url - the url in candidacy
     *  @param Vector missingPacks - out parameter. Contains the missing packs
     */
    public static boolean isLicensed(
        HttpServletRequest request,
        String url,
        Vector missingPacks
    ) {
        // Translate the url into page and properties
        String pageName = parsePageNameFromPath(request, null, url);

        HashMap paramMap = parsePropertiesFromPath(request, null, url);

        return isLicensed(request, pageName, paramMap, missingPacks);
    }


    /**
     *  Checks if the page is licensed.
     *
     *  A page that is not in the licensable pages list, or whose compare
     *  parameters don't match the given parameters, is considered to be licensed.
     *  Otherwise the page is licensed if one of the set up packs is in the
     *  page's pack list. The missing packs are added to missingPacks.
     */
    public static boolean isLicensed(
        HttpServletRequest request,
        String pageName,
        HashMap paramsMap,
        Vector missingPacks
    ) {
        ServletContext svltContext = request.getSession().getServletContext();
        // Throws NullPointerException if the manager has not been registered in the servlet
        // context.
        LicenseManager lm = LicenseManager.getInstance(svltContext);

        // If all packs are there then return true.
        if(lm.hasAllPacks(request)) {
            // This shortcut skips the page lookup and leaves missingPacks untouched.
            return true;
        }

        if(s_log.isDebugEnabled()) {
            s_log.debug("isLicensed(): pageName ..." + pageName);
            s_log.debug(
                "isLicensed(): paramsMap ..." + (paramsMap == null ? "null"
                                                                   : paramsMap.toString()));
        }

        /* If the current page is checked for licensing. Get the required licensing objects of that page.
         */
        License license = lm.getLicensablePageDetails(svltContext, pageName);

        // Pages with no license entry are always allowed.
        if(license == null) {
            return true;
        }

        // Check first whether parameters are matched which in turn depends on whether the url is for consolidated
        // licensed packs or not.
        boolean paramMatched = lm.isParamsMatched(license, paramsMap);

        // A non-matching URL means this licensed variant does not apply, so the page is allowed.
        if(paramMatched == false) {
            return true;
        }

        // Find the current page Type.
        String currentPageType =
            (String)paramsMap.get("type");

        HashMap typeMap = lm.getTypeMapDetailsMap(request);


        if(typeMap == null) {
            typeMap = new HashMap();
        }

        // With validation on, only pages whose type is a licensable target type are checked.
        if(license.hasValidation()) {
            if(currentPageType == null) {
                return true;
            } else {
                // The current page type is not a licensable type, so nothing to check.
                if(!typeMap.containsKey(currentPageType)) {
                    return true;
                }
            }
        }

        // Without a pack list the page is licensed
        String packsList = license.getPacksList();

        if((packsList == null) || "".equals(packsList)) {
            return true;
        }

        // If one of the set up packs is in the page's pack list then return true
        Vector setupMap = lm.getLicenseSetupDetails(request);

        if(setupMap == null) {
            setupMap = new Vector();
        }

        // Missing session data behaves as if no packs were set up.
        Enumeration enumeration = setupMap.elements();

        while(enumeration.hasMoreElements()) {
            String pack = (String)enumeration.nextElement();

            // In embedded DB console mode, packs whose names start with "as_" never grant access.
            if(EMServletUtil.isEmbeddedDBConsoleMode(svltContext) &&
               (pack != null) && pack.startsWith("as_")) {
                continue;
            }


            // currentPageType is non-null here whenever validation is on, because the null case
            // returned earlier.
            if(license.hasValidation() && !currentPageType.equals("host")) {
                String typeOfPack = lm.getTargeTypeOfAPack(request, pack);

                // A substring test, so a pack name that is contained in a longer listed name also
                // matches.
                if(((packsList.indexOf(pack) >= 0) &&
                   typeOfPack.equals(typeMap.get(currentPageType)))) {
                    return true;
                }
            } else {
                if(packsList.indexOf(pack) >= 0) {
                    return true;
                }
            }

        }

        Vector tmp = license.getPacksListInVector();

        for(int i = 0; i < tmp.size(); i++) {
            String type =
                lm.getTargeTypeOfAPack(request, (String)tmp.elementAt(i));
            String missingPack = (String)tmp.elementAt(i);

            if((!license.hasValidation()) ||
               type.equals(typeMap.get(currentPageType)) ||
               "host".equals(currentPageType)) {
                // In embedded DB console mode, listed packs containing "AS" are left out of the
                // missing list; note the case differs from the "as_" test above.
                if((!EMServletUtil.isEmbeddedDBConsoleMode(svltContext)) ||
                   (missingPack.indexOf("AS") < 0)) {
                    // Throws NullPointerException if missingPacks is null and any pack is added.
                    missingPacks.add(tmp.elementAt(i));
                }
            }
        }

        if(s_log.isDebugEnabled()) {
            s_log.debug("missingPacks in LicenseUtil is " +
                        missingPacks.toString());
        }


        // If every missing pack was filtered out, the page counts as licensed.
        if((missingPacks != null) && (missingPacks.size() != 0))
            return false;
        return true;
    }


    /**
     * Parse a pagename from a URL
     * 
     * @param url
     * @return
     */
    public static String parsePageNameFromPath(
        HttpServletRequest request,
        HttpServletResponse response,
        String url
    ) {
        // newUrl is the given url without the console prefix
        String newUrl = null;
        String pathInfo = null;

        pathInfo = request.getPathInfo();

        if(url != null) {
            newUrl = url;

            // Only the first 11 characters are compared, case-insensitively; "/em/console" is
            // stripped, and then "/console" if a second prefix follows.
            if("/em/console".regionMatches(true, 0, newUrl, 0, 11)) {
                newUrl = newUrl.substring(11); // /em/console
            }

            if("/console".regionMatches(true, 0, newUrl, 0, 8)) {
                newUrl = newUrl.substring(8); // /console
            }

            pathInfo = newUrl;
        }

        String pageName = null;

        if(pathInfo == null) {
            return null;
        }

        // Encoded page URLs such as "/HomePage$1.0$..." end the page name at the first '$'.
        int index = pathInfo.indexOf('$');

        if(index >= 0) {
            return pathInfo.substring(0, index);
        }

        index = pathInfo.indexOf("?");

        if(index >= 0) {
            return pathInfo.substring(0, index);
        }

        return pathInfo;
    }


    /**
             * Parse HashMap of proeprties from a URL
             * @param request
             * @param response
             * @param url
             * @return
             */
    public static HashMap parsePropertiesFromPath(
        HttpServletRequest request,
        HttpServletResponse response,
        String url
    ) {
        String pathInfo = null;

        pathInfo = request.getPathInfo();

        if(url != null) {
            pathInfo = url;
        }

        Servlet svlt =
            (Servlet)request.getAttribute("oracle.sysman.emSDK.svlt.EMServlet");
        BaseBajaContext bbctx =
            new BaseBajaContext(svlt, new UIXPageBroker(), request, response);
        // The encoder is built before the null check, so a Baja context is created even when null
        // is returned.
        DefaultPageEncoder encoder = new DefaultPageEncoder(bbctx, null);

        if(pathInfo == null) {
            return null;
        }

        int index = pathInfo.indexOf('$');

        // An encoded page path carries its properties inside the path and is decoded by the
        // encoder.
        if(index >= 0) {
            Page page = encoder.decodePage(pathInfo);

            String targetName = null;
            String targetType = null;
            HashMap map = new HashMap();
            Enumeration enumeration = page.getProperties().keys();

            while(enumeration.hasMoreElements()) {
                String key = (String)enumeration.nextElement();
                String val = (String)page.getProperty(key);

                if((key != null) && (val != null)) {
                    // Each value is cut at '?', removing a query that ends up attached to the last
                    // encoded value.
                    int i = val.indexOf("?");

                    if(i >= 0) {
                        val = val.substring(0, i);
                    }
                    map.put(key, val);
                }
            }

            return map;
        }

        // Otherwise you have to obtain the properties manually.
        String queryString = null;

        if(url != null) {
            index = pathInfo.indexOf("?");

            if(index >= 0) {
                // The substring keeps the leading '?', so the first key can start with "?"; that
                // prefix is removed below.
                queryString = pathInfo.substring(index);
            }
        } else {
            queryString = request.getQueryString();
        }

        if(queryString != null) {
            // A query with no '=' has no parameters, so an empty map is returned.
            if(queryString.indexOf("=") < 0) {
                return new HashMap(); //Return a hashMap with no key-values
            }

            PageEvent event = encoder.decodePageEvent(queryString);
            Enumeration parameterNames = event.getParameterNames();
            HashMap map = new HashMap();

            while(parameterNames.hasMoreElements()) {
                String key = (String)parameterNames.nextElement();
                String val = event.getParameter(key);

                if((key != null) && (val != null)) {
                    int i = key.indexOf("?");

                    if(i >= 0) {
                        key = key.substring(i + 1);
                    }
                    map.put(key, val);
                }
            }

            return map;
        }


        return new HashMap(); //Return a hashMap with no key-values
    }
}
