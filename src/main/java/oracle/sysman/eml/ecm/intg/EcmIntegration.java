/*
 * Registers the configuration management pages with the console framework when init is called with
 * the servlet context. It adds three link factories to the LinkFactoryManager and ties two of them
 * to page paths as integrated factories. It maps twelve page paths to new page handler instances
 * in the PageHandlerManager. It also registers named URL generators in the IntegrationManager so
 * other pages can build these URLs by key.
 */
package oracle.sysman.eml.ecm.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.LinkFactory;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.eml.ecm.EcmLinkFactory;
import oracle.sysman.eml.ecm.csa.CSAClientController;
import oracle.sysman.eml.ecm.csa.HardwareDetailsController;
import oracle.sysman.eml.ecm.csa.NetworkDetailsController;
import oracle.sysman.eml.ecm.csa.OSFileSystemsController;
import oracle.sysman.eml.ecm.csa.OSGeneralController;
import oracle.sysman.eml.ecm.csa.OSPatchesController;
import oracle.sysman.eml.ecm.inv.EcmDrillController;
import oracle.sysman.eml.ecm.policy.PolicyController;
import oracle.sysman.eml.ecm.search.ExportSearchController;
import oracle.sysman.eml.ecm.sql.SqlQueryControl;
import oracle.sysman.eml.ecm.track.ExportInventoryController;
import oracle.sysman.eml.ecm.track.MissingConfigController;
import oracle.sysman.eml.ecm.track.hc.compare.HCCompareLinkFactory;
import oracle.sysman.eml.ecm.track.hc.view.HCViewLinkFactory;

public class EcmIntegration extends Integration
{

  public void init(ServletContext context)
  {
    // Each manager is obtained for this servlet context, so every registration below applies to
    // that context.
    LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);
    LinkFactory lf = new EcmLinkFactory();
    // The general link factory is added without an integrated page path.
    lfm.addLinkFactory(lf);

    // Host Config View link factory
    lf = new HCViewLinkFactory();
    lfm.addLinkFactory(lf);
    // The integrated factory is referenced by name, so lf.getName() is read only after lf has been
    // reassigned and added just above.
    lfm.addIntegratedFactory("ecm/track/view/hostConfigSummary", lf.getName());

    // Snapshot Comparison link factory
    lf = new HCCompareLinkFactory();
    lfm.addLinkFactory(lf);
    lfm.addIntegratedFactory("ecm/track/snapshotComparisonSummaryPage", lf.getName());

    PageHandlerManager phm = PageHandlerManager.getInstance(context);
    // One handler instance is created for each path at registration time.
    phm.setPageHandler("ecm/track/export", new ExportInventoryController());
    phm.setPageHandler("ecm/sql", new SqlQueryControl());
    phm.setPageHandler("ecm/track/missingConfig", new MissingConfigController());
    phm.setPageHandler("ecm/search/export", new ExportSearchController());
    phm.setPageHandler("ecm/inv/EcmDrillControll", new EcmDrillController());
    phm.setPageHandler("ecm/policy", new PolicyController());

    phm.setPageHandler("ecm/csa/CSAClient", new CSAClientController());
    phm.setPageHandler("ecm/csa/hardwareDetails", new HardwareDetailsController());
    phm.setPageHandler("ecm/csa/networkBrowserDetails", new NetworkDetailsController());
    phm.setPageHandler("ecm/csa/osGeneral", new OSGeneralController());
    phm.setPageHandler("ecm/csa/osFileSystems", new OSFileSystemsController());
    phm.setPageHandler("ecm/csa/osPatches", new OSPatchesController());

    //IntegrationManager - allows pages to use the Integration Interface to talk to each other's PageUrl's programmatically
    IntegrationManager im = IntegrationManager.getInstance(context);
    // The second argument selects the URL style; every page here uses PATHINFO except the two
    // policy pages, which use REQUEST_PARAMETER.
    im.setPageURLGenerator("ORACLE_HOME",       URLGenerator.create("ecm/track/view/oracleHome",  "PATHINFO"));
    im.setPageURLGenerator("PATCH_WIZARD",      URLGenerator.create("ecm/patch/patchWiz_Patch",   "PATHINFO"));
    im.setPageURLGenerator("CLONE_HOME",        URLGenerator.create("ecm/cloneHome/cloneWiz_SourceHome",  "PATHINFO"));
    // DEPLOYMENTS points at the top-level functions page rather than an ecm path.
    im.setPageURLGenerator("DEPLOYMENTS",       URLGenerator.create("functions",                  "PATHINFO"));
    im.setPageURLGenerator("PATCH_CACHE",       URLGenerator.create("ecm/patch/patchCacheTable",  "PATHINFO"));
    im.setPageURLGenerator("MISSING_CONFIG",    URLGenerator.create("ecm/track/missingConfig",  "PATHINFO"));
    im.setPageURLGenerator("MANAGE_POLICY_LIBRARY", URLGenerator.create("ecm/policy",
                                                     "REQUEST_PARAMETER"));
    im.setPageURLGenerator("MANAGE_POLICY_VIOLATIONS", URLGenerator.create("ecm/search/managePolicyViolations",
                                                     "REQUEST_PARAMETER"));
    im.setPageURLGenerator("SEARCH_CONFIGURATION", URLGenerator.create("ecm/search/searchConfiguration",
                                                     "PATHINFO"));
  }

  /**
   * Nothing registered in init is removed here.
   */
  public void cleanUp(ServletContext context)
  {
  }
}
