/*
 * Wires the beacon pages into the console at startup. init registers page handlers for the beacon
 * paths, picks one of two homepage setups from the beaconHomepageVersion context parameter, and
 * then registers a config handler for oracle_beacon targets. The chosen setup points the
 * oracle_beacon target URL generator at a homepage path and writes that same path into the static
 * BEACON_HOMEPAGE field. getBeaconHomepage reads that field, so it returns the default path until
 * init has run, and the last init call decides the value for the whole class.
 */
package oracle.sysman.eml.beacon;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.eml.beacon.controller.BeaconController;
import oracle.sysman.eml.beacon.controller.BeaconHomePageController;
import oracle.sysman.eml.beacon.controller.BeaconHomepageHandler;
import oracle.sysman.eml.beacon.controller.TransactionDefinitionController;

public class BeaconIntegration extends Integration
{

    /**
     * Servlet context init parameter naming the beacon homepage version.
     */
    private static final String BEACON_HOMEPAGE_VERSION_PROPERTY = "beaconHomepageVersion";
    
    /**
     * Beacon Homepage.
     */
    public static String BEACON_HOMEPAGE = "monitoring/beacon/beaconHomePage" ; 
    
    /**
     * Beacon HomePage comes in different flavors. {@code default , em4 and 904}
     */
    private static final String WAH_VERSION_DEFAULT = "default";
    private static final String WAH_VERSION_EM4     = "em4";
    private static final String WAH_VERSION_904     = "904";
     
    
	/* (non-Javadoc)
	 * @see oracle.sysman.emSDK.intg.Integration#init(javax.servlet.ServletContext)
	 */
	public void init(ServletContext context) 
	{
		// A missing parameter gives null, which the version check below treats like any
		// unrecognized value.
		String homepageVersion = context.getInitParameter(BEACON_HOMEPAGE_VERSION_PROPERTY);
		
		LinkFactoryManager.getInstance(context);
		
		PageHandlerManager phm = PageHandlerManager.getInstance(context);
		// Each path gets its own handler instance, except the four pages further down, which share
		// one.
		phm.setPageHandler("monitoring/beacon"     , new BeaconController());
        phm.setPageHandler("monitoring/beacon/IPtransaction" , new TransactionDefinitionController());
        phm.setPageHandler("monitoring/beacon/URLtransaction", new TransactionDefinitionController());
        
        // Special handling for transaction deletion.
        phm.setPageHandler("monitoring/beacon/transactionDeletionStatus",
         new TransactionDefinitionController());
        
        // *****************************************************************************
        // Handling default version of enterprise manager.
        phm.setPageHandler("monitoring/beacon/beaconHomePage", new BeaconHomePageController());   
        
        // *****************************************************************************
        // Handling "em4" & "904" versions of enterprise manager:-
        BeaconHomepageHandler bcnHandler = new  BeaconHomepageHandler();
        // One BeaconHomepageHandler serves the homepage, performance, admin and websites pages;
        // these pages are registered whichever version is chosen, as is the default homepage
        // controller above.
        phm.setPageHandler("monitoring/beacon/beaconHomePg", bcnHandler); 
        phm.setPageHandler("monitoring/beacon/beaconPerfPage", bcnHandler);
        phm.setPageHandler("monitoring/beacon/beaconAdminPage", bcnHandler);
        phm.setPageHandler("monitoring/beacon/beaconWebsitesPage", bcnHandler);        
        
        // Choose the beacon homepage according to the "beaconHomepageVersion" parameter.
        if (!(WAH_VERSION_EM4.equals(homepageVersion) || WAH_VERSION_904.equals(homepageVersion)))
        {
            initDefault(context);
        } 
        else
            init904(context);
       
        
        ConfigHandlerManager chm = ConfigHandlerManager.getInstance(context);
        // Beacon targets get a handler that disallows configuration and sends deletion to the
        // beaconRemove page.
        chm.setConfigHandler("oracle_beacon",new BeaconTargetConfigHandler());
	}
    
    /**
     * Initializes beacon integration for the default homepage version.
     */
    private void initDefault(ServletContext context)
    {
        IntegrationManager im;
        
        im = IntegrationManager.getInstance(context);
        // Links to an oracle_beacon target are generated toward this homepage path.
        im.setTargetURLGenerator("oracle_beacon",
                                 URLGenerator.create("monitoring/beacon/beaconHomePage"));
                                
        // Record the homepage used by getBeaconHomepage.
        BEACON_HOMEPAGE = "monitoring/beacon/beaconHomePage";
    }
    
	/**
     * Initializes beacon integration for the "em4" and "904" homepage versions.
     */
    private void init904( ServletContext context)
    {
        IntegrationManager im;
        
        im = IntegrationManager.getInstance(context);
        im.setTargetURLGenerator("oracle_beacon",
                                 URLGenerator.create("monitoring/beacon/beaconHomePg"));
                                 
        // Keeps getBeaconHomepage in step with the URL generator set just above.
        BEACON_HOMEPAGE = "monitoring/beacon/beaconHomePg";
    }
    
    /**
     * Return Beacon Homepage for the passed page to meet different version needs.
     */
    public static final String getBeaconHomepage(String currentPage)
    {
        // currentPage must not be null, since equals is called on it. The ping, HTTP ping,
        // transaction data and interactive pages map to beaconPerfPage, and the two transaction
        // pages map to beaconAdminPage, whatever version was chosen. For example,
        // monitoring/beacon/IPtransaction returns beaconAdminPage even when init chose the default
        // homepage.
        if(   currentPage.equals("monitoring/beacon/beaconPing") 
           || currentPage.equals("monitoring/beacon/beaconPingHttp")
           || currentPage.equals("monitoring/website/txnDataDisplay")
           || currentPage.equals("monitoring/beacon/beaconInteractive") )
        {
            return "monitoring/beacon/beaconPerfPage"; 
        }
        else if (currentPage.equals("monitoring/beacon/IPtransaction")
            || currentPage.equals("monitoring/beacon/URLtransaction"))
        {
            return "monitoring/beacon/beaconAdminPage";
        }
        
        // return the beaconHomepage property value
        return BEACON_HOMEPAGE ;
    } 
    
}
