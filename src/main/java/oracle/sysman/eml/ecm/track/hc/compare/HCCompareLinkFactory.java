package oracle.sysman.eml.ecm.track.hc.compare;

import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;

/**
 * Factory class to create links that are rendered on pages for the
 * Comparing Hardware Configurations use case.
 */
public class HCCompareLinkFactory extends BaseLinkFactory
{
    //
    // Constants
    //
    protected static final String  EVENT = "event";
    
    //
    // Constructor
    //
    
    /** Constructor
     */
    public HCCompareLinkFactory()
    {
        this.setName( "ecm/track/hc/compare" );
    }
    
    //
    // BaseLinkFactory Implementation
    //
    
    public Link[]
    getNavigatorPath( ServletContext servletContext, HttpServletRequest request, Link link )
    {
        // The returned path always ends with one entry for the page itself, added after the parent
        // links, so its length is the parent count plus one, or plus two on the
        // selected-components page.
        Link[] path = null;
        Vector vect = new Vector();
        String linkName = link.getName();
        Link lnk = null;
        
        // Parent links go in first so the breadcrumb reads from the outermost page down to the
        // current one.
        addIntegratedParentLinks( servletContext, request, link, vect );
        
        // add the last link
        if ( linkName.endsWith( "ecm/track/hc/compare/hardware" ) )
            lnk = _getHardwareLink( request, link );
        else if ( linkName.indexOf( "ecm/track/hc/compare/osGeneral" ) != -1 )
            lnk = _getOSGeneralLink( request, link );
        else if ( linkName.indexOf( "ecm/track/hc/compare/osFileSystems" ) != -1 )
            lnk = _getOSFileSystemsLink( request, link );
        else if ( linkName.indexOf( "ecm/track/hc/compare/osComponent" ) != -1 )
            lnk = _getOSComponentsLink( request, link );
        
        else if ( linkName.indexOf("ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison") != -1)
            lnk = _getListOfOracleProductsOnBothHostLink( servletContext, request, link, vect);
        else if ( linkName.indexOf("ecm/track/hc/compare/selectedOracleComponentsComparisonDetails") != -1)
        {
            // The details page sits under the product list page, so the list link is appended as
            // an extra crumb before the details link replaces lnk.
            lnk = _getListOfOracleProductsOnBothHostLink( servletContext, request, link, vect);
            vect.add(lnk);
            lnk = _getSelectedOracleComponentsCompareDetailsLink( servletContext, request, link, vect);
        }
        else if ( linkName.endsWith( "ecm/track/hc/compare/vendorSoftware" ) )
        {
        }
        // When no page name matches, including vendorSoftware whose branch is empty, lnk is still
        // null and a null entry ends up last in the path.
        vect.add( lnk );
        
        // Convert vector to array
        path = new Link[ vect.size() ];
        vect.copyInto( path );
        
        return( path );
    }
    
    //
    // HCCompareLinkFactory Methods
    //
    
    /**
     * Creates the link to the hardware comparison page.
     *
     * @param request the HTTP servlet request
     * @param link the parent link
     * @return the Link
     */
    public static Link
    _getHardwareLink( HttpServletRequest request, Link link )
    {
        // The bundle class is loaded on first use and cached in a static field; a race only loads
        // it twice and stores the same class.
        String msg = EcmUIUtil.getResourceString( request,
            ((hcResourceBundleClass == null) ? (hcResourceBundleClass = _loadClass( "oracle.sysman.eml.ecm.resources.HCResourceBundle" )) : hcResourceBundleClass).getName(),
            "HC_HARDWARE_COMPARE_HEADER", null );
        // These request properties carry both hosts and their files and ids onto the link, so the
        // target page can rebuild the same comparison.
        String propertyNames[] = { "firstCompareTarget", "secondCompareTarget", "firstCompareFile", "secondCompareFile", "fguid", "sguid" };
        
        return( EcmUIUtil.getLink( request, "ecm/track/hc/compare/hardware", msg, link, propertyNames, null ) );
    }
    
    /**
     * Creates the link to the general OS comparison page.
     *
     * @param request the HTTP servlet request
     * @param link the parent link
     * @return the Link
     */
    public static Link
    _getOSGeneralLink( HttpServletRequest request, Link link )
    {
        // The general and file system pages share one event, showing the static tab details; only
        // the components page uses the sub-tab event.
        return( _getOSLink( request, link, "ecm/track/hc/compare/osGeneral", "showOSComparisonStaticTabDetails" ) );
    }
    
    /**
     * Creates the link to the OS file systems comparison page.
     *
     * @param request the HTTP servlet request
     * @param link the parent link
     * @return the Link
     */
    public static Link
    _getOSFileSystemsLink( HttpServletRequest request, Link link )
    {
        return( _getOSLink( request, link, "ecm/track/hc/compare/osFileSystems", "showOSComparisonStaticTabDetails" ) );
    }
    
    /**
     * Creates the link to the OS components comparison page.
     *
     * @param request the HTTP servlet request
     * @param link the parent link
     * @return the Link
     */
    public static Link
    _getOSComponentsLink( HttpServletRequest request, Link link )
    {
        // The page name here is osComponents, which still contains the osComponent text matched in
        // getNavigatorPath.
        return( _getOSLink( request, link, "ecm/track/hc/compare/osComponents", "showOSComparisonComponentsSubTabDetails" ) );
    }
    
    /**
     * Shared builder for the three OS comparison pages; they differ only in page name and event
     * and all use the OS compare header.
     */
    private static Link
    _getOSLink( HttpServletRequest request, Link link, String page, String eventName )
    {
        Hashtable parameterTable = new Hashtable();
        parameterTable.put( EVENT, eventName );
        
        String msg = EcmUIUtil.getResourceString( request,
            ((hcResourceBundleClass == null) ? (hcResourceBundleClass = _loadClass( "oracle.sysman.eml.ecm.resources.HCResourceBundle" )) : hcResourceBundleClass).getName(),
            "HC_OS_COMPARE_HEADER", null );
        String propertyNames[] = { "firstCompareTarget", "secondCompareTarget", "firstCompareFile", "secondCompareFile", "fguid", "sguid" };
        
        return( EcmUIUtil.getLink( request, page, msg, link, propertyNames, parameterTable ) );
    }
    
    /**
     * The servletContext and vect parameters are not read; the link also carries compGUID besides
     * the host properties.
     */
    private static Link
    _getListOfOracleProductsOnBothHostLink( ServletContext servletContext, HttpServletRequest request, Link link, Vector vect )
    {
        String msg = EcmUIUtil.getResourceString( request,
            ((trackResourceBundleClass == null) ? (trackResourceBundleClass = _loadClass( "oracle.sysman.eml.ecm.resources.TrackResourceBundle" )) : trackResourceBundleClass).getName(),
            "COMPARE_ORACLE_PRODUCTS_HDR", null );
        String propertyNames[] = { "firstCompareTarget", "secondCompareTarget", "firstCompareFile", "secondCompareFile",
                                   "fguid", "sguid", "compGUID" };
        Hashtable parameterTable = new Hashtable();
        // The event asks the target page to load the Oracle products of both compared hosts.
        parameterTable.put("event", "getOracleProductsForBothHostsBeingCompared");
        
        return( EcmUIUtil.getLink( request, "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison", msg, link, propertyNames, parameterTable ) );
    }

    private static Link
    _getSelectedOracleComponentsCompareDetailsLink( ServletContext servletContext, HttpServletRequest request, Link link, Vector vect )
    {
        String msg = EcmUIUtil.getResourceString( request,
            ((trackResourceBundleClass == null) ? (trackResourceBundleClass = _loadClass( "oracle.sysman.eml.ecm.resources.TrackResourceBundle" )) : trackResourceBundleClass).getName(),
            "COMPARISON_RESULTS_DETAIL", null );
        String propertyNames[] = { "firstCompareTarget", "secondCompareTarget", "firstCompareFile", "secondCompareFile",
                                   "fguid", "sguid", "compGUID" };
        
        // No event parameter is passed, unlike the product list link.
        return( EcmUIUtil.getLink( request, "ecm/track/hc/compare/selectedOracleComponentsComparisonDetails", msg, link, propertyNames, null ) );
    }

    //
    // Static variables
    //
    static Class hcResourceBundleClass;
    static Class trackResourceBundleClass;
    
    //
    // Static methods
    //
    
    // Loads the specified class and throws an Error if the class could not be found.
    static Class
    _loadClass( String className )
    {
        try
        {
            return( Class.forName( className ) );
        }
        catch( ClassNotFoundException e )
        {
            // A missing resource bundle class becomes an Error rather than a checked exception, so
            // callers need no throws clause.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
