package oracle.sysman.eml.ecm.track.hc.view;

import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.eml.ecm.EcmLinkFactory;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;

/**
 * Factory class to create links that are rendered on pages for the Viewing Hardware Configurations use case.
 */
public class HCViewLinkFactory extends BaseLinkFactory
{
    //
    // Constructor
    //
    
    /** Constructor
     */
    public HCViewLinkFactory()
    {
        this.setName( "ecm/track/hc/view" );
    }
    
    //
    // BaseLinkFactory Implementation
    //
    
    public Link[] getNavigatorPath( ServletContext servletContext, HttpServletRequest request, Link link )
    {
        Link[] path = null;
        Vector vect = new Vector();
        String linkName = link.getName();
        Link lnk = null;
        // A link with no imported file name is shown under the target's own links; one built from
        // an imported file is placed under the integrated parent links instead.
        String filename = link.getProperty( "importedFilename" );
        
        if ( filename == null )
            EcmLinkFactory.addTargetLinks( servletContext, request, link, vect );
        else
            addIntegratedParentLinks( servletContext, request, link, vect );
        
        // add the last link
        if ( linkName.endsWith( "ecm/track/hc/view/hardware" ) )
            lnk = getHardwareLink( request, link );
        else if ( linkName.indexOf( "ecm/track/hc/view/osGeneral" ) != -1 )
            lnk = getOSGeneralLink( request, link );
        else if ( linkName.indexOf( "ecm/track/hc/view/osFileSystems" ) != -1 )
            lnk = getOSFileSystemsLink( request, link );
        else if ( linkName.indexOf( "ecm/track/hc/view/osComponent" ) != -1 )
            lnk = getOSComponentsLink( request, link );
        else if ( linkName.endsWith( "ecm/track/hc/view/vendorSoftware" ) )
            lnk = _getVendorLink( request, link);
        
        // A name that matches none of the pages leaves lnk null, and that null is still appended
        // as the last crumb.
        vect.add( lnk );
        
        // Convert vector to array
        path = new Link[ vect.size() ];
        vect.copyInto( path );
        
        return( path );
    }
    
    //
    // HCViewLinkFactory Methods
    //
    
    /**
     * Creates the link to the hardware view page.
     *
     * @param request the HTTP servlet request
     * @param link the parent link
     * @return the Link
     */
    public static Link
    getHardwareLink( HttpServletRequest request, Link link )
    {
        String msg = EcmUIUtil.getResourceString( request, ((hcResourceBundleClass == null) ? (hcResourceBundleClass = _loadClass( "oracle.sysman.eml.ecm.resources.HCResourceBundle" )) : hcResourceBundleClass).getName(), "HC_HARDWARE_VIEW_HEADER", null );
        // The target, type and file name are copied so the view page reopens the same host or
        // imported file.
        String propertyNames[] = { "target", "type", "filename" };
        
        return( EcmUIUtil.getLink( request, "ecm/track/hc/view/hardware", msg, link, propertyNames, null ) );
    }
    
    /**
     * Creates the link to the general OS view page.
     *
     * @param request the HTTP servlet request
     * @param link the parent link
     * @return the Link
     */
    public static Link
    getOSGeneralLink( HttpServletRequest request, Link link )
    {
        return( _getOSLink( request, link, "ecm/track/hc/view/osGeneral" ) );
    }
    
    /**
     * Creates the link to the OS file systems view page.
     *
     * @param request the HTTP servlet request
     * @param link the parent link
     * @return the Link
     */
    public static Link
    getOSFileSystemsLink( HttpServletRequest request, Link link )
    {
        return( _getOSLink( request, link, "ecm/track/hc/view/osFileSystems" ) );
    }
    
    /**
     * Creates the link to the OS components view page.
     *
     * @param request the HTTP servlet request
     * @param link the parent link
     * @return the Link
     */
    public static Link
    getOSComponentsLink( HttpServletRequest request, Link link )
    {
        return( _getOSLink( request, link, "ecm/track/hc/view/osComponents" ) );
    }
    
    private static Link
    _getOSLink( HttpServletRequest request, Link link, String page )
    {
        Hashtable parameterTable = new Hashtable();
        parameterTable.put( "event", "doLoad" );
        // The last selected tab is kept in the session, created if absent, so returning by
        // breadcrumb restores it; it defaults to the first tab, "0".
        String indexStr = (String) request.getSession(true).getAttribute("selectedTabIndex");
        if ( indexStr == null )
            indexStr = "0";
        parameterTable.put( "selectedTabIndex", indexStr );

        String componentName = (String) request.getSession(true).getAttribute("osComponentType");
        // An empty string stands in for no chosen component type, so the parameter is always
        // present in the table.
        if (componentName == null)
            componentName = "";
        parameterTable.put("osComponentType", componentName);
        
        String msg = EcmUIUtil.getResourceString( request, ((hcResourceBundleClass == null) ? (hcResourceBundleClass = _loadClass( "oracle.sysman.eml.ecm.resources.HCResourceBundle" )) : hcResourceBundleClass).getName(), "HC_OS_VIEW_HEADER", null );
        String propertyNames[] = { "target", "type", "filename" };
        
        return( EcmUIUtil.getLink( request, page, msg, link, propertyNames, parameterTable ) );
    }
    
    //
    // Static variables
    //
    static Class hcResourceBundleClass;
    
    /**
     * Unlike the other builders this one is an instance method, because it is only called from
     * getNavigatorPath.
     */
    private Link
    _getVendorLink( HttpServletRequest request, Link link) 
    {
        String propertyNames[] = { "target", "type", "filename" };
        
        String msg = EcmUIUtil.getResourceString( request, ((hcResourceBundleClass == null) ? (hcResourceBundleClass = _loadClass( "oracle.sysman.eml.ecm.resources.HCResourceBundle" )) : hcResourceBundleClass).getName(), "HC_VENDOR_VIEW_HEADER", null );

        return( EcmUIUtil.getLink( request, "ecm/track/hc/view/vendorSoftware", msg, link, propertyNames, null ) );
    }

    //
    // Static methods
    //
    
    // Loads the specified class and throws an Error if the class could not be found.
    static Class
    _loadClass( String className)
    {
        try
        {
            return( Class.forName( className) );
        }
        catch( ClassNotFoundException e)
        {
            // A missing bundle class is rethrown as an Error keeping the original message.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }    
}
