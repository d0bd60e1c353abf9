/*
 * Builds the breadcrumb trail for configuration-tracking, search, comparison and patching pages by
 * testing which suffix the requested link's name ends with. getNavigatorPath first puts a leading
 * prefix into one shared Vector: either selection and target links for a host's tracking pages, or
 * the path returned by the "functions" link factory. It then appends one or more crumbs for the
 * page itself through private helpers. Each helper builds a Link with a destination URL, a name
 * and localized text, and appends it to that Vector, so the order of the calls is the order of the
 * trail. Some helpers read session attributes such as "home", "compDisplayName" and the search
 * caller values, and the search helper also resets them.
 */
package oracle.sysman.eml.ecm;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactory;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.eml.ecm.patch.PatchWizardObject;
import oracle.sysman.eml.ecm.track.hc.view.HCViewLinkFactory;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.track.view.CompDetailsEventHandler;
import oracle.sysman.eml.ecm.track.view.ComponentEventHandler;
import oracle.sysman.eml.ecm.track.view.OneOffEventHandler;
import oracle.sysman.eml.ecm.track.view.OracleHomeEventHandler;
import oracle.sysman.eml.ecm.track.view.PatchSetEventHandler;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * Link factory whose getNavigatorPath turns one page link into a breadcrumb array. Every other
 * member is a static helper that appends to the Vector it is given.
 */
public class EcmLinkFactory extends BaseLinkFactory
{
  /**
   * Caches the Class looked up by classForName for the tracking resource bundle.
   * addCompareInventoriesLink fills it on first use and reuses it afterwards.
   */
  static Class trackResourceBundleClass;

  public EcmLinkFactory()
  {
    super();
    // Gives this factory the name "ecm" through the base class.
    setName("ecm");

  }

  /**
   * Works in two stages: it picks a prefix from the link name and the importedFilename property,
   * then runs two separate suffix chains that append page crumbs. The result is the Vector copied
   * into an array. For example, "ecm/track/view/oracleHome" with no imported file gets the target
   * prefix plus a host inventory crumb, then an Oracle home crumb. With an imported file, the same
   * page falls through to the function prefix, then gets the saved-configuration, host inventory
   * and Oracle home crumbs.
   */
  public Link[] getNavigatorPath(ServletContext ctx, javax.servlet.http.HttpServletRequest request, Link link)
  {
    Link[] path = null;
    java.util.Vector vect = new java.util.Vector();
    String linkName = link.getName();
    // A non-null importedFilename marks a view of saved configuration data rather than a live
    // host. Many of the branches below test it.
    String filename = link.getProperty("importedFilename");

    // Tracking view and history pages of a live host (no imported file) start with the target
    // trail. The 4-argument addTargetLinks also appends the host inventory crumb.
    if ((filename == null) && (linkName.endsWith("ecm/track/view/oracleHome") || linkName.endsWith("ecm/track/view/oneoffDetails") || linkName.endsWith("ecm/track/view/oracleComp") || linkName.endsWith("ecm/track/view/patchsetpatches") || linkName.endsWith("ecm/track/view/oraclecompDetails") || linkName.endsWith("ecm/track/history/historyFileSystems") || linkName.endsWith("ecm/track/history/historyHostConfig") || linkName.endsWith("ecm/track/history/historyOSKernel") || linkName.endsWith("ecm/track/history/historyOSPatches") || linkName.endsWith("ecm/track/history/historyOSComponents") || linkName.endsWith("ecm/track/history/historyOracleSoftware") || linkName.endsWith("ecm/track/history/historyOracleHardware") || linkName.endsWith("ecm/track/history/historyOracleOther")))
    {
      addTargetLinks(ctx, request, link, vect);
    }
    else if ((filename == null) && linkName.endsWith("ecm/track/view/hostConfigSummary") || linkName.endsWith("ecm/track/view/hostConfigSummary".toUpperCase()))
    {
      // Same prefix, but without the host inventory crumb. Because of operator precedence, a name
      // ending in the upper-case suffix reaches this branch even when importedFilename is set.
      addTargetLinks(ctx, request, link, vect, false);
    }
    else if (!linkName.endsWith("ecm/patch/patchConfigParams"))
    {
      // Every remaining name gets the functions prefix, apart from "ecm/patch/patchConfigParams".
      // That name matches no branch below either, so it yields an empty array.
      addFunctionLinks(ctx, request, link, vect);
    }

    // First suffix chain. Only the first matching branch in it runs, and it is independent of the
    // second chain, which starts with the separate if further down.
    if (linkName.endsWith("osPatchesInventory"))
    {
      addOSPatchesInventoryLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("ecm/track/view/oracleHome"))
    {
      if (filename != null)
      {
        addViewSavedHostConfigLink(ctx, request, link, vect);
        addHostInventoryLink(ctx, request, link, vect);
      }

      // The Oracle home crumb is appended after the saved-configuration crumbs, so for imported
      // data it sits below the host inventory crumb.
      addOracleHomeLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("hostConfigSummary") || linkName.endsWith("hostConfigSummary".toUpperCase()))
    {
      // hostConfigSummary adds crumbs only for imported data. For a live host, the prefix already
      // ended with the host inventory crumb.
      if (filename != null)
      {
        addViewSavedHostConfigLink(ctx, request, link, vect);
        addHostInventoryLink(ctx, request, link, vect);
      }
    }
    else if (linkName.endsWith("ecm/track/view/oracleComp"))
    {
      if (filename != null)
      {
        addViewSavedHostConfigLink(ctx, request, link, vect);
        addHostInventoryLink(ctx, request, link, vect);
      }

      addOracleHomeLink(ctx, request, link, vect);
      // A component page is shown beneath its Oracle home, so the home crumb comes first and the
      // component crumb second.
      addOracleComponentLink(ctx, request, link, vect);
    }

    // Second suffix chain. It is a new if rather than an else-if, so it is tested whatever the
    // first chain matched.
    if (linkName.endsWith("ecm/track/view/oraclecompDetails"))
    {
      if (filename != null)
      {
        addViewSavedHostConfigLink(ctx, request, link, vect);
        addHostInventoryLink(ctx, request, link, vect);
      }

      addOracleHomeLink(ctx, request, link, vect);
      // The component properties crumb follows the home crumb and may show a patch set version
      // instead of the component version.
      addOracleCompPropsLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("ecm/track/view/patchsetpatches"))
    {
      if (filename != null)
      {
        addViewSavedHostConfigLink(ctx, request, link, vect);
        addHostInventoryLink(ctx, request, link, vect);
      }

      addOracleHomeLink(ctx, request, link, vect);
      // The patch set crumb is placed under the Oracle home crumb, like the component pages.
      addOraclePatchsetPatchesLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("ecm/track/view/oneoffDetails"))
    {
      if (filename != null)
      {
        addViewSavedHostConfigLink(ctx, request, link, vect);
        addHostInventoryLink(ctx, request, link, vect);
      }

      addOracleHomeLink(ctx, request, link, vect);
      // The interim (one-off) patch crumb is placed under the Oracle home crumb.
      addOneOffLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("historyHostConfig"))
    {
      // Host configuration history is the only history page here that never adds the
      // saved-configuration crumbs.
      addhistoryHostConfigLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("historyOSComponents"))
    {
      if (filename != null)
      {
        addViewSavedHostConfigLink(ctx, request, link, vect);
        addHostInventoryLink(ctx, request, link, vect);
      }

      /**************************************************************
       **************Add OS COmponent Link***************************
       **************************************************************/
      Link lnk = null;
      // The OS components tab link from HCViewLinkFactory goes before the history crumb, so
      // history is shown under that tab.
      lnk = HCViewLinkFactory.getOSComponentsLink(request, link);
      vect.add(lnk);
      addhistoryOSCompLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("historyOSKernel"))
    {
      if (filename != null)
      {
        addViewSavedHostConfigLink(ctx, request, link, vect);
        addHostInventoryLink(ctx, request, link, vect);
      }

      /**************************************************************
       **************Add OS TabLink***********************************
       **************************************************************/
      Link lnk = null;
      // Kernel history is placed under the OS general tab link.
      lnk = HCViewLinkFactory.getOSGeneralLink(request, link);
      vect.add(lnk);
      addhistoryOSKernelLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("historyOSPatches"))
    {
      if (filename != null)
      {
        addViewSavedHostConfigLink(ctx, request, link, vect);
        addHostInventoryLink(ctx, request, link, vect);
      }

      /**************************************************************
       **************Add OS COmponent Link***************************
       **************************************************************/
      Link lnk = null;
      // OS patch history is also placed under the OS components tab link, not a separate patches
      // tab.
      lnk = HCViewLinkFactory.getOSComponentsLink(request, link);
      vect.add(lnk);
      addhistoryOSPatchLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("historyFileSystems"))
    {
      if (filename != null)
      {
        addViewSavedHostConfigLink(ctx, request, link, vect);
        addHostInventoryLink(ctx, request, link, vect);
      }

      /**************************************************************
       **************Add OS TabLink***********************************
       **************************************************************/
      Link lnk = null;
      // File system history is placed under the file systems tab link.
      lnk = HCViewLinkFactory.getOSFileSystemsLink(request, link);
      vect.add(lnk);
      addhistoryFileSystemsLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("historyOracleHardware"))
    {
      if (filename != null)
      {
        addViewSavedHostConfigLink(ctx, request, link, vect);
        addHostInventoryLink(ctx, request, link, vect);
      }

      Link lnk = null;
      // Hardware history is placed under the hardware tab link obtained from the same class.
      lnk = HCViewLinkFactory.getHardwareLink(request, link);
      vect.add(lnk);
      addhistoryOracleHardwareLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("historyOracleSoftware"))
    {
      if (filename != null)
      {
        addViewSavedHostConfigLink(ctx, request, link, vect);
        addHostInventoryLink(ctx, request, link, vect);
      }

      // Oracle software history has no tab crumb, only the history crumb after any
      // saved-configuration crumbs.
      addhistoryOracleSoftwareLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("historyOracleOther"))
    {
      if (filename != null)
      {
        addViewSavedHostConfigLink(ctx, request, link, vect);
        addHostInventoryLink(ctx, request, link, vect);
      }

      addhistoryOtherSoftwareLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("searchinitoraSettings"))
    {
      // For each search page, dest is the page name under "ecm/search/" and topic is the key of
      // its title in the search resource bundle. addSearchTopicLink puts both under the search
      // configuration crumb.
      String dest = "searchinitoraSettings";
      String topic = "TITLE_SEARCHINITORASETTINGS";
      addSearchTopicLink(ctx, request, link, vect, dest, topic);
    }
    else if (linkName.endsWith("searchKernelParamChanges"))
    {
      String dest = "searchKernelParamChanges";
      String topic = "TITLE_SEARCHKERNELPARAMCHANGES";
      addSearchTopicLink(ctx, request, link, vect, dest, topic);
    }
    else if (linkName.endsWith("searchKernelParamSettings"))
    {
      String dest = "searchKernelParamSettings";
      String topic = "TITLE_SEARCHKERNELPARAMSETTINGS";
      addSearchTopicLink(ctx, request, link, vect, dest, topic);
    }
    else if (linkName.endsWith("searchOneOffPatches"))
    {
      String dest = "searchOneOffPatches";
      String topic = "TITLE_SEARCHONEOFFPATCHES";
      addSearchTopicLink(ctx, request, link, vect, dest, topic);
    }
    else if (linkName.endsWith("searchOracleProducts"))
    {
      String dest = "searchOracleProducts";
      String topic = "TITLE_SEARCHORACLEPRODUCTS";
      addSearchTopicLink(ctx, request, link, vect, dest, topic);
    }
    else if (linkName.endsWith("searchOracleComponentHistory"))
    {
      String dest = "searchOracleComponentHistory";
      String topic = "TITLE_SEARCHORACLECOMPONENTHISTORY";
      addSearchTopicLink(ctx, request, link, vect, dest, topic);
    }
    else if (linkName.endsWith("searchOSComponents"))
    {
      String dest = "searchOSComponents";
      String topic = "TITLE_SEARCHOSCOMPONENTS";
      addSearchTopicLink(ctx, request, link, vect, dest, topic);
    }
    else if (linkName.endsWith("searchOSPatches"))
    {
      String dest = "searchOSPatches";
      String topic = "TITLE_SEARCHOSPATCHES";
      addSearchTopicLink(ctx, request, link, vect, dest, topic);
    }
    else if (linkName.endsWith("searchOtherSWOnHosts"))
    {
      String dest = "searchOtherSWOnHosts";
      String topic = "TITLE_SEARCHOTHERSWONHOSTS";
      addSearchTopicLink(ctx, request, link, vect, dest, topic);
    }
    else if (linkName.endsWith("searchPatchsetsInHomes"))
    {
      String dest = "searchPatchsetsInHomes";
      String topic = "TITLE_SEARCHPATCHSETSINHOMES";
      addSearchTopicLink(ctx, request, link, vect, dest, topic);
    }
    else if (linkName.endsWith("searchIntPatchesInHomes"))
    {
      String dest = "searchIntPatchesInHomes";
      String topic = "TITLE_SEARCHINTPATCHSETSINHOMES";
      addSearchTopicLink(ctx, request, link, vect, dest, topic);
    }
    else if (linkName.endsWith("searchOSHWSummaries"))
    {
      String dest = "searchOSHWSummaries";
      String topic = "TITLE_SEARCHOSHWSUMMARIES";
      addSearchTopicLink(ctx, request, link, vect, dest, topic);
    }
    else if (linkName.endsWith("searchConfigOnHosts"))
    {
      String dest = "searchConfigOnHosts";
      String topic = "TITLE_SEARCHCONFIGONHOSTS";
      addSearchTopicLink(ctx, request, link, vect, dest, topic);
    }
    else if (linkName.endsWith("searchFileSysOnHosts"))
    {
      String dest = "searchFileSysOnHosts";
      String topic = "TITLE_SEARCHFILESYSONHOSTS";
      addSearchTopicLink(ctx, request, link, vect, dest, topic);
    }
    else if (linkName.endsWith("searchPolicyOnDatabases"))
    {
      String dest = "searchPolicyOnDatabases";
      String topic = "TITLE_SEARCHPOLICYONDATABASES";
      addSearchTopicLink(ctx, request, link, vect, dest, topic);
    }
    else if (linkName.endsWith("searchPolicyDetailsOnDatabases"))
    {
      String dest = "searchPolicyDetailsOnDatabases";
      String topic = "TITLE_SEARCHPOLICYDETAILSONDATABASES";
      addSearchTopicLink(ctx, request, link, vect, dest, topic);
    }
    else if (linkName.endsWith("searchPolicyOnHosts"))
    {
      String dest = "searchPolicyOnHosts";
      String topic = "TITLE_SEARCHPOLICYONHOSTS";
      addSearchTopicLink(ctx, request, link, vect, dest, topic);
    }
    else if (linkName.endsWith("searchPolicyDetailsOnHosts"))
    {
      String dest = "searchPolicyDetailsOnHosts";
      String topic = "TITLE_SEARCHPOLICYDETAILSONHOSTS";
      addSearchTopicLink(ctx, request, link, vect, dest, topic);
    }
    else if (linkName.endsWith("searchPolicyRules"))
    {
      String dest = "searchPolicyRules";
      String topic = "TITLE_SEARCHPOLICYRULES";
      addSearchTopicLink(ctx, request, link, vect, dest, topic);
    }
    else if ((linkName.endsWith("sqlQueryResultDestination") || linkName.endsWith("sqlQuery")))
    {
      String init = link.getProperty("INIT");

      // When the link carries an INIT property, the SEARCH_SQLCALLER session attribute is set to
      // an empty string before the SQL query crumbs are built.
      if (link.getProperty("INIT") != null)
      {
        request.getSession().setAttribute("SEARCH_SQLCALLER", "");
      }

      // Adds the search configuration crumb, then an SQL search crumb that has text only.
      addSqlQueryLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("impInventory"))
    {
      addImportInventoryLink(ctx, request, link, vect);
    }
    else if ((linkName.endsWith("snapshotComparisonSummaryPage")) || (linkName.endsWith("SNAPSHOTCOMPARISONSUMMARYPAGE")))
    {
      // The comparison summary page is matched in both its mixed-case and upper-case spelling.
      addCompareInventoriesLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("compareOracleProducts"))
    {
      // Comparison pages nest: summary, then Oracle products, then (for the detail page below) the
      // inventory detail crumb.
      addCompareInventoriesLink(ctx, request, link, vect);
      addCompareOracleProductsLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("compareWiz_SelectFTarget"))
    {
      addCompareSelectFirstTargetLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("updateWiz_Targets"))
    {
      addRefreshHostInventoriesLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("compareWiz_SelectSTarget"))
    {
      addCompareSelectSecondTargetLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("inventoryComparisonDetailPage"))
    {
      addCompareInventoriesLink(ctx, request, link, vect);
      addCompareOracleProductsLink(ctx, request, link, vect);
      addOracleInventoryComparisonDetailsLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("updateResults"))
    {
      addUpdateInventoryResultsLink(ctx, request, link, vect);
    }
    else if ((linkName.endsWith("compareWiz_")) || (linkName.endsWith("updateWiz_")))
    {
      // Only names ending exactly in "compareWiz_" or "updateWiz_" reach this branch. The named
      // wizard steps above have their own headings.
      addCompareWizardLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("missingConfig"))
    {
      addErrorDetailsLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("InstalledComponent"))
    {
      addInventoryInstallLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("InstancesPerComponent"))
    {
      addInstancesPerComponentLink(ctx, request, link, vect);
    }
    else if (linkName.indexOf("cloneWiz_") > -1)
    {
      // Unlike the other tests, this matches "cloneWiz_" anywhere in the name, so every clone
      // wizard step gets a crumb pointing at its own page.
      addCloneWizardLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("patchCacheAdd"))
    {
      addCacheTableLink(ctx, request, link, vect);
      // The patch cache table crumb comes before the add crumb, so the add page is shown beneath
      // the cache.
      addCacheAddLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("patchViewCriteria"))
    {
      addViewCriteriaLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("patchReadme"))
    {
      addPatchReadmeLink(ctx, request, link, vect);
    }
    else if (linkName.endsWith("patchAdvisoriesCriticalPatch"))
    {
      addPatchAdvisoriesCriticalPatchLink(ctx, request, link, vect);
    }

    // The array has exactly as many elements as crumbs collected. If nothing was added, it has
    // length zero.
    path = new Link[vect.size()];
    vect.copyInto(path);

    return path;
  }

  /**
   * Builds the functions prefix. It asks the factory registered for "functions" for its own path,
   * falls back to a single "/" link, and then appends a "functions" selection link for most pages.
   */
  public static void addFunctionLinks(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    Link[] parentPath = null;
    String linkName = link.getName();
    // Gets the shared LinkFactoryManager service from the servlet context to find another factory
    // by link name.
    LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.getService(ctx, "oracle.sysman.emSDK.nav.LinkFactoryManager");
    Link tmpLink = null;
    String prntLinkName = ServletUtil.getServletContextPath(request, "functions");
    prntLinkName = "functions";

    LinkFactory prntFctry = lfm.getLinkFactoryOfLink(prntLinkName);

    // If no factory is registered for "functions", parentPath stays null and the "/" fallback
    // below is used.
    if (prntFctry != null)
    {
      // The parent factory gets a clone of this link renamed to "functions", so it builds its path
      // for the functions page rather than for this one.
      Link parentLink = (Link)link.clone();
      parentLink.setName(prntLinkName);
      parentPath = prntFctry.getNavigatorPath(ctx, request, parentLink);
    }

    // A missing or empty parent path becomes a single link named "/" so that the trail still has a
    // root.
    if ((parentPath == null) || (parentPath.length == 0))
    {
      tmpLink = new Link();
      tmpLink.setName("/");
      vect.addElement(tmpLink);
    }
    else
    {
      for (int i = 0; i < parentPath.length; i++)
        vect.addElement(parentPath[i]);
    }

    // SQL query pages and the missing-configuration page do not get the "functions" selection
    // link. They rely on their own crumbs instead.
    if (!linkName.endsWith("sqlQueryResultDestination") && !linkName.endsWith("sqlQuery") && !linkName.endsWith("missingConfig"))
    {
      vect.addElement(new SelectionLink("functions"));
    }
  }

  /**
   * The destination is built from the link's own name, so the crumb points back at the current
   * wizard step. No text is set on it.
   */
  private static void addCloneWizardLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String dest = EcmUIUtil.constructURLWithPageProperties(request, linkName, null, null);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    vect.addElement(tmpLink);
  }

  /**
   * Builds the installation crumb for a component. Its text is INSTALLATION_PAGE_LBL formatted
   * with "name version".
   */
  private static void addInventoryInstallLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String dest =
      EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/InstalledComponent", null, null);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    // A request parameter takes precedence over the link property of the same name, for both
    // component and version.
    String nameStr = request.getParameter("component");
    if (nameStr == null)
      nameStr = link.getProperty("component");

    String versionStr = request.getParameter("version");
    if (versionStr == null)
      versionStr = link.getProperty("version");

    // Plain string concatenation, so component "X" and version "1.0" give "X 1.0". If both values
    // are missing, the result is "null null".
    String nameVersionStr = nameStr + " " + versionStr;

    String[] args = new String[] {nameVersionStr};

    ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
    String msg = rb.getString("INSTALLATION_PAGE_LBL");
    String headerStr = EcmUtil.formatMessage(msg, args);
    tmpLink.setText(headerStr);
    vect.addElement(tmpLink);
  }

  /**
   * Same header logic as addInventoryInstallLink, including the INSTALLATION_PAGE_LBL key, but the
   * destination is the instances-per-component page.
   */
  private static void addInstancesPerComponentLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String dest =
      EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/InstancesPerComponent", null, null);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    String nameStr = request.getParameter("component");
    if (nameStr == null)
      nameStr = link.getProperty("component");

    String versionStr = request.getParameter("version");
    if (versionStr == null)
      versionStr = link.getProperty("version");

    String nameVersionStr = nameStr + " " + versionStr;

    String[] args = new String[] {nameVersionStr};

    ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
    String msg = rb.getString("INSTALLATION_PAGE_LBL");
    String headerStr = EcmUtil.formatMessage(msg, args);
    tmpLink.setText(headerStr);
    vect.addElement(tmpLink);
  }

  /**
   * Crumb for the critical patch advisories page. Its title comes from the tracking message
   * bundle.
   */
  private static void addPatchAdvisoriesLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String dest =
      EcmUIUtil.constructURLWithPageProperties(request, "ecm/patch/critical/patchAdvisories", null, null);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
    tmpLink.setText(rb.getString("CRITICAL_PATCHES_HDR"));

    vect.addElement(tmpLink);
  }

  /**
   * Always adds the advisories crumb. When the patchName property is present, it then adds a crumb
   * whose text is CRITICAL_PATCH formatted with that name; this second crumb gets no destination
   * or name.
   */
  private static void addPatchAdvisoriesCriticalPatchLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String patch = link.getProperty("patchName");
    addPatchAdvisoriesLink(ctx, request, link, vect);
    if (patch != null)
    {
      // Add the patch link
      Object[] args = new Object[] {patch};
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
      tmpLink.setText(java.text.MessageFormat.format(rb.getString("CRITICAL_PATCH"), args));
      vect.addElement(tmpLink);
    }
  }

  /**
   * Crumb for the patch cache table, shared by the cache add, view criteria and readme pages.
   */
  private static void addCacheTableLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/patch/patchCacheTable", null, null);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getEcmResourceBundle(request);
    tmpLink.setText(rb.getString("ECM_PATCHCACHE"));
    vect.addElement(tmpLink);
  }

  /**
   * Crumb for the patch cache add page, appended after the cache table crumb.
   */
  private static void addCacheAddLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/patch/patchCacheAdd", null, null);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getEcmResourceBundle(request);
    tmpLink.setText(rb.getString("ECM_PATCHCACHEADD"));
    vect.addElement(tmpLink);
  }

  /**
   * Crumb back to the patch wizard's patch step. The optional searchType is packed into the page
   * name before the URL is built.
   */
  private static void addStagePatchLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String searchType = link.getProperty("searchType");
    String append = "";
    // For example, searchType "1" gives "ecm/patch/patchWiz_Patch$searchType=1#RESULTS". Without
    // it, the name is "ecm/patch/patchWiz_Patch#RESULTS".
    if (searchType != null)
    {
      append = "$searchType=" + searchType + "#RESULTS";
    }
    else
    {
      append = "#RESULTS";
    }
    String dest =
      EcmUIUtil.constructURLWithPageProperties(request, "ecm/patch/patchWiz_Patch" + append, null, null);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getEcmResourceBundle(request);
    tmpLink.setText(rb.getString("FUNC_PATCHING_APPLY"));

    vect.addElement(tmpLink);
  }

  /**
   * The parent crumb depends on how the page was reached: a caller property means the patch cache,
   * otherwise the patch wizard step.
   */
  private static void addViewCriteriaLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String patch = link.getProperty("patch");
    if (link.getProperty("caller") != null)
    {
      addCacheTableLink(ctx, request, link, vect);
    }
    else
    {
      addStagePatchLink(ctx, request, link, vect);
    }
    // The patch crumb has only text, ECM_VIEWPATCHDETAILS formatted with the patch value, so it is
    // shown as the current page.
    if (patch != null)
    {
      // Add the patch link
      Object[] args = new Object[] {patch};
      ResourceBundle rb = EcmUtil.getEcmResourceBundle(request);
      tmpLink.setText(java.text.MessageFormat.format(rb.getString("ECM_VIEWPATCHDETAILS"), args));
      vect.addElement(tmpLink);
    }
  }

  private static void addPatchReadmeLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String patchName = link.getProperty("patchName");
    // Crumbs are added only when a PatchWizardObject is found in the session. Otherwise the readme
    // page keeps just the functions prefix.
    PatchWizardObject pwo =
      PatchWizardObject.getHandle(request.getSession());
    if (pwo != null)
    {
      addCacheTableLink(ctx, request, link, vect);
      HashMap params = new HashMap();
      // The patch name is passed as a page property so that the crumb reopens the readme of that
      // same patch.
      params.put("patchName", patchName);
      String dest =
        EcmUIUtil.constructURLWithPageProperties(request, "ecm/patch/patchReadme", params, null);
      tmpLink.setDestination(dest);
      tmpLink.setName(linkName);
      ResourceBundle rb = EcmUtil.getEcmResourceBundle(request);
      tmpLink.setText(rb.getString("ECM_PATCHREADME"));
      vect.addElement(tmpLink);
    }
  }

  /**
   * Crumb that leads to the import inventory page. Its text is IMPORT_SNAPSHOT, and it does not
   * depend on which file was imported.
   */
  private static void addViewSavedHostConfigLink(ServletContext ctx, HttpServletRequest request, Link link, java.util.Vector vect)
  {
    String filenameStr = null;
    String filename = link.getProperty("importedFilename");
    String linkName = link.getName();
    Link tmpLink = new Link();
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
    String viewSavedConfig = rb.getString("IMPORT_SNAPSHOT");
    String dest =
      EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/impInventory", null, null);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    tmpLink.setText(viewSavedConfig);
    vect.addElement(tmpLink);
  }
  /**
   * Host inventory crumb. The target name is formatted into either the imported-from label or the
   * host label, and the destination is the snapshot summary page.
   */
  private static void addHostInventoryLink(ServletContext ctx, HttpServletRequest request, Link link, java.util.Vector vect)
  {
    String name = link.getProperty("target");
    String type = link.getProperty("type");
    String filename = link.getProperty("importedFilename");
    Object args[] = new Object[]{name};
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
    String msg = "";
    // Only a non-null, non-empty importedFilename selects the IMPORTED_FROM label. A null or ""
    // filename selects HOSTN.
    if (filename != null && !filename.equals(""))
      msg = rb.getString("IMPORTED_FROM");
    else
      msg = rb.getString("HOSTN");
    String filenameStr = EcmUtil.formatMessage(msg, args);
    String linkName = link.getName();
    Link tmpLink = new Link();
    String sguid = link.getProperty("snapshotguid");
    // The summary URL is built from the target, type, snapshot guid and filename taken from the
    // link properties.
    String dest = SnapshotUrls.getSummaryPageURL(request, name, type, sguid, filename);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    tmpLink.setText(filenameStr);
    vect.addElement(tmpLink);
  }

  /**
   * Crumb for the host configuration history page, titled from the ECM resource bundle.
   */
  private static void addhistoryHostConfigLink(ServletContext ctx, HttpServletRequest request, Link link, java.util.Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/history/historyHostConfig", null, null);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getEcmResourceBundle(request);
    tmpLink.setText(rb.getString("ECM_HISTORYHOSTCONFIG"));
    vect.addElement(tmpLink);
  }

  /**
   * OS component history crumb. Its label depends on the searchLbl property, but its destination
   * is always the OS components history page.
   */
  private static void addhistoryOSCompLink(ServletContext ctx, HttpServletRequest request, Link link, java.util.Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();

    String compType = link.getProperty("searchLbl");
    String br = null;
    ResourceBundle rb = EcmUtil.getEcmResourceBundle(request);
    // Only the exact value "Patch" selects the OS patches label. Null or any other value selects
    // the OS components label.
    if (((compType != null)) && (compType.equals("Patch")))
    {
      br = rb.getString("ECM_HISTORYOSPATCHES");
    }
    else
    {
      br = rb.getString("ECM_HISTORYOSCOMP");
    }

    String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/history/historyOSComponents", null, null);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    tmpLink.setText(br);
    vect.addElement(tmpLink);
  }
  /**
   * Crumb for kernel history, appended after the OS general tab link.
   */
  private static void addhistoryOSKernelLink(ServletContext ctx, HttpServletRequest request, Link link, java.util.Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/history/historyOSKernel", null, null);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getEcmResourceBundle(request);
    tmpLink.setText(rb.getString("ECM_HISTORYOSKERNEL"));
    vect.addElement(tmpLink);
  }
  /**
   * Crumb for OS patch history, appended after the OS components tab link.
   */
  private static void addhistoryOSPatchLink(ServletContext ctx, HttpServletRequest request, Link link, java.util.Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/history/historyOSPatches", null, null);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getEcmResourceBundle(request);
    tmpLink.setText(rb.getString("ECM_HISTORYOSPATCHES"));
    vect.addElement(tmpLink);
  }
  /**
   * Crumb for file system history, appended after the file systems tab link.
   */
  private static void addhistoryFileSystemsLink(ServletContext ctx, HttpServletRequest request, Link link, java.util.Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/history/historyFileSystems", null, null);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getEcmResourceBundle(request);
    tmpLink.setText(rb.getString("ECM_HISTORYFILESYSTEMS"));
    vect.addElement(tmpLink);
  }
  /**
   * The Oracle hardware, software and other history crumbs take their titles from the history
   * tracking bundle, not the ECM bundle used for the OS history crumbs.
   */
  private static void addhistoryOracleHardwareLink(ServletContext ctx, HttpServletRequest request, Link link, java.util.Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/history/historyOracleHardware", null, null);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getHistoryTrackResourceBundle(request);
    tmpLink.setText(rb.getString("LH_ORACLEHARDWAREHIST"));

    vect.addElement(tmpLink);
  }

  private static void addhistoryOracleSoftwareLink(ServletContext ctx, HttpServletRequest request, Link link, java.util.Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/history/historyOracleSoftware", null, null);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getHistoryTrackResourceBundle(request);
    tmpLink.setText(rb.getString("LH_ORACLESOFTWAREHIST"));

    vect.addElement(tmpLink);
  }
  private static void addhistoryOtherSoftwareLink(ServletContext ctx, HttpServletRequest request, Link link, java.util.Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/history/historyOracleOther", null, null);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getHistoryTrackResourceBundle(request);
    tmpLink.setText(rb.getString("LH_ORACLEOTHERHIST"));

    vect.addElement(tmpLink);
  }

  /**
   * Root crumb for every search page and for the SQL query page, pointing at the search
   * configuration page.
   */
  private static void addSearchConfigurationLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/search/searchConfiguration", null, null);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getSearchResourceBundle(request);
    tmpLink.setText(rb.getString("TITLE_SEARCHCONFIGURATIONS"));
    vect.addElement(tmpLink);
  }
  /**
   * Adds the search configuration crumb, then a crumb for the given search page that carries the
   * caller's INIT and row number, and finally clears those two session values.
   */
  private static void addSearchTopicLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect, String dest, String topic)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();

    // dest arrives as a bare page name, such as "searchOSPatches", and becomes
    // "ecm/search/searchOSPatches".
    dest = "ecm/search/" + dest;
    // These session values are set elsewhere by the page that started the search. Only non-null
    // values become URL properties.
    String init = ((String)request.getSession().getAttribute("SEARCH_SQLCALLERINIT"));
    String rownum = ((String)request.getSession().getAttribute("SEARCH_SQLCALLERROWNUM"));
    // The parent crumb is appended first so that it comes before the topic crumb in the trail.
    addSearchConfigurationLink(ctx, request, link, vect);
    java.util.HashMap params = new java.util.HashMap();

    if (init != null)
    {
      params.put("INIT", init);
    }
    if (rownum != null)
    {
      params.put("rowNum", rownum);
    }
    if (topic != null)
    {
      // When neither session value was present, null is passed instead of an empty map.
      dest = EcmUIUtil.constructURLWithPageProperties(request, dest, (((params == null) || (params.size() <= 0)) ? null : params), null);
      tmpLink.setDestination(dest);
      ResourceBundle rb = EcmUtil.getSearchResourceBundle(request);
      tmpLink.setText(rb.getString(topic));
      vect.addElement(tmpLink);
    }

    // Both attributes are reset to "" rather than removed. A later call therefore finds "" instead
    // of null and puts INIT and rowNum with empty values into the URL properties.
    request.getSession().setAttribute("SEARCH_SQLCALLERINIT", "");
    request.getSession().setAttribute("SEARCH_SQLCALLERROWNUM", "");
  }

  /**
   * SQL query crumb. It is placed under search configuration and has only text, HDR_SQLSEARCH,
   * with no destination.
   */
  private static void addSqlQueryLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    addSearchConfigurationLink(ctx, request, link, vect);
    ResourceBundle rb = EcmUtil.getSearchResourceBundle(request);
    tmpLink.setText(rb.getString("HDR_SQLSEARCH"));
    vect.addElement(tmpLink);
  }
  /**
   * Builds an OS details crumb from the snapshot properties, with its URL from SnapshotUrls and
   * its title LH_OSDETAILS.
   */
  private static void addOSDetailsLink(ServletContext ctx, HttpServletRequest request, Link link, java.util.Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String name = link.getProperty("target");
    String type = link.getProperty("type");
    String sguid = link.getProperty("snapshotguid");
    String filename = link.getProperty("importedFilename");
    String destination = SnapshotUrls.getOSPageURL(request, name, type, sguid, filename);
    tmpLink.setDestination(destination);
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getHistoryTrackResourceBundle(request);
    tmpLink.setText(rb.getString("LH_OSDETAILS"));
    vect.addElement(tmpLink);
  }

  /**
   * Builds a hardware details crumb in the same way, using the hardware page URL and the
   * LH_HWDETAILS title.
   */
  private static void addHardwareDetailsLink(ServletContext ctx, HttpServletRequest request, Link link, java.util.Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String name = link.getProperty("target");
    String type = link.getProperty("type");
    String sguid = link.getProperty("snapshotguid");
    String filename = link.getProperty("importedFilename");
    String destination = SnapshotUrls.getHardwarePageURL(request, name, type, sguid, filename);
    tmpLink.setDestination(destination);
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getHistoryTrackResourceBundle(request);
    tmpLink.setText(rb.getString("LH_HWDETAILS"));
    vect.addElement(tmpLink);
  }

  /**
   * Oracle home crumb. The URL comes from the snapshot properties and the location, and the header
   * text comes from OracleHomeEventHandler.
   */
  private static void addOracleHomeLink(ServletContext ctx, HttpServletRequest request, Link link, java.util.Vector vect)
  {
    String linkName = link.getName();
    String name = link.getProperty("target");
    String type = link.getProperty("type");
    // The home's display name is read from the "home" session attribute rather than from the link,
    // so it must already have been stored there.
    String containerName = (String)request.getSession().getAttribute("home");
    String location = link.getProperty("location");
    String filename = link.getProperty("importedFilename");
    String sguid = link.getProperty("snapshotguid");
    Link tmpLink = new Link();
    String destination = SnapshotUrls.getOracleHomePageURL(request, name, type, sguid, filename, location);
    String hdrTxt = OracleHomeEventHandler.getHomeHeader(request, containerName, location);
    tmpLink.setDestination(destination);
    tmpLink.setName(linkName);
    tmpLink.setText(hdrTxt);
    vect.addElement(tmpLink);
  }

  /**
   * Component crumb under an Oracle home. It links to the component page for the given name,
   * version and location.
   */
  private static void addOracleComponentLink(ServletContext ctx, HttpServletRequest request, Link link, java.util.Vector vect)
  {
    String linkName = link.getName();
    String name = link.getProperty("target");
    String type = link.getProperty("type");
    String location = link.getProperty("location");
    String compName = link.getProperty("compName");
    String compVersion = link.getProperty("compVersion");
    // The component's display name comes from the "compDisplayName" session attribute, while the
    // version comes from the link.
    String compExtName = (String)request.getSession().getAttribute("compDisplayName");
    String filename = link.getProperty("importedFilename");
    String sguid = link.getProperty("snapshotguid");
    Link tmpLink = new Link();
    String destination = SnapshotUrls.getOracleCompPageURL(request, name, type, sguid, filename, compName, compVersion, location);
    tmpLink.setDestination(destination);
    tmpLink.setName(linkName);
    tmpLink.setText(ComponentEventHandler.getHeader(request, compExtName, compVersion));
    vect.addElement(tmpLink);
  }
  /**
   * Crumb for the component details page. It links to the same component page URL as
   * addOracleComponentLink but may show a different version.
   */
  private static void addOracleCompPropsLink(ServletContext ctx, HttpServletRequest request, Link link, java.util.Vector vect)
  {
    String linkName = link.getName();
    String name = link.getProperty("target");
    String type = link.getProperty("type");
    String location = link.getProperty("location");
    String compName = link.getProperty("compName");
    String compVersion = link.getProperty("compVersion");
    String compExtName = (String)request.getSession().getAttribute("compDisplayName");
    String filename = link.getProperty("importedFilename");
    String patchSetName = link.getProperty("patchName");
    String patchSetVersion = link.getProperty("patchVersion");
    String version = "";
    // A patch set view shows the patch set version in the header. For example, patchName set with
    // patchVersion "2" and compVersion "1" gives header version "2".
    if (patchSetName != null)
      version = patchSetVersion;
    else
      version = compVersion;
    String sguid = link.getProperty("snapshotguid");
    Link tmpLink = new Link();
    // The destination always uses compVersion, even when the header shows the patch set version.
    String destination = SnapshotUrls.getOracleCompPageURL(request, name, type, sguid, filename, compName, compVersion, location);
    tmpLink.setDestination(destination);
    tmpLink.setName(linkName);
    tmpLink.setText(CompDetailsEventHandler.getHeader(request, compExtName, version));
    vect.addElement(tmpLink);
  }

  /**
   * Crumb for an interim patch. Its URL and header both use the oneoffpatchName property.
   */
  private static void addOneOffLink(ServletContext ctx, HttpServletRequest request, Link link, java.util.Vector vect)
  {
    String linkName = link.getName();
    String name = link.getProperty("target");
    String type = link.getProperty("type");
    String location = link.getProperty("location");
    String oneOffName = link.getProperty("oneoffpatchName");

    String filename = link.getProperty("importedFilename");
    String sguid = link.getProperty("snapshotguid");
    Link tmpLink = new Link();
    String destination = SnapshotUrls.getOracleInterimPatchPageURL(request, name, type, sguid, filename, oneOffName, location);
    tmpLink.setDestination(destination);
    tmpLink.setName(linkName);
    tmpLink.setText(OneOffEventHandler.getHeader(request, oneOffName));
    vect.addElement(tmpLink);
  }

  /**
   * Builds the target-side prefix and, for live data only, adds the target links from TargetUtil.
   */
  private static void addTargetLinks(ServletContext ctx, HttpServletRequest request, Link link, Vector vect, boolean showTargetLinks)
  {
    Link[] parentPath = null;
    LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.getService(ctx, "oracle.sysman.emSDK.nav.LinkFactoryManager");
    Link tmpLink = null;
    // parentPath is null at this point, so the prefix is always the three selection links "/",
    // "targets" and "pref".
    if ((parentPath == null) || (parentPath.length == 0))
    {
      vect.addElement(new SelectionLink("/"));
      vect.addElement(new SelectionLink("targets"));
      vect.addElement(new SelectionLink("pref"));
    }
    else
    {
      for (int i = 0; i < parentPath.length; i++)
        vect.addElement(parentPath[i]);
    }

    // For imported data (non-empty importedFilename), no TargetUtil target links are added. The
    // caller then adds its own saved-configuration crumbs.
    String filename = link.getProperty("importedFilename");
    if (filename != null && !filename.equals(""))
      return;
    // showTargetLinks is passed on to TargetUtil unchanged. Both calls in this class pass false.
    TargetUtil.addTargetLinks(ctx, request, link, vect, showTargetLinks);
  }

  /**
   * Public form used by getNavigatorPath for live host pages. It adds the target prefix and then
   * the host inventory crumb.
   */
  public static void addTargetLinks(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    addTargetLinks(ctx, request, link, vect, false);
    // The inventory crumb is added even for imported data. In getNavigatorPath this form is only
    // reached when importedFilename is null, so the HOSTN label applies there.
    addHostInventoryLink(ctx, request, link, vect);
  }

  /**
   * Crumb for a compare or update wizard page. Like the clone wizard crumb, its destination is
   * built from the link's own name and it has no text.
   */
  private static void addCompareWizardLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String dest = EcmUIUtil.constructURLWithPageProperties(request, linkName, null, null);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    vect.addElement(tmpLink);
  }

  /**
   * Import inventory crumb. Its destination is empty and its text is IMPORT_SNAPSHOT, marking the
   * current page.
   */
  private static void addImportInventoryLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    Hashtable parameterTable = new Hashtable();
    tmpLink.setDestination("");
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
    String msg = rb.getString("IMPORT_SNAPSHOT");
    tmpLink.setText(msg);
    vect.addElement(tmpLink);
  }

  /**
   * Crumb for the Oracle products comparison. It carries the two targets, their types and their
   * files into the URL, so the page can reopen the same comparison.
   */
  private static void addCompareOracleProductsLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    HashMap eventParams = new HashMap();
    String ftarget = link.getProperty("firstCompareTarget");
    String ftype = link.getProperty("firstCompareType");
    String starget = link.getProperty("secondCompareTarget");
    String stype = link.getProperty("secondCompareType");
    String ffile = link.getProperty("firstCompareFile");
    String sfile = link.getProperty("secondCompareFile");

    // Only properties present on the link are put into params. Null ones are left out rather than
    // sent as empty values.
    HashMap params = new HashMap();
    if (ftarget != null)
      params.put("firstCompareTarget", ftarget);
    if (ftype != null)
      params.put("firstCompareType", ftype);
    if (starget != null)
      params.put("secondCompareTarget", starget);
    if (stype != null)
      params.put("secondCompareType", stype);
    if (ffile != null)
      params.put("firstCompareFile", ffile);
    if (sfile != null)
      params.put("secondCompareFile", sfile);
    // An empty event-parameter map is passed, so the URL carries no event.
    String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/compareOracleProducts", params, eventParams);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
    String msg = rb.getString("COMPARE_ORACLE_PRODUCTS_HDR");
    tmpLink.setText(msg);
    vect.addElement(tmpLink);
  }

  /**
   * Crumb for the comparison summary page. It carries the compare event and the listed link
   * properties.
   */
  private static void addCompareInventoriesLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    Hashtable parameterTable = new Hashtable();
    parameterTable.put("event", "compareSnapshots");
    // The bundle name is taken from the cached Class. On the first call, classForName loads it and
    // stores it in trackResourceBundleClass.
    String msg = EcmUIUtil.getResourceString(request,
                                             (trackResourceBundleClass != null ? trackResourceBundleClass : (trackResourceBundleClass = classForName("oracle.sysman.eml.ecm.resources.TrackResourceBundle"))).getName(),
                                             "COMPARISON_RESULTS_SUMMARY", null);
    String[] propertyNames =
    { "firstCompareTarget","secondCompareTarget","firstCompareFile","secondCompareFile","fguid","sguid","compGUID"};
    // EcmUIUtil.getLink receives the page, the title, the current link, the property names to use
    // and the event table.
    Link lnk = EcmUIUtil.getLink(request, "ecm/track/compare/snapshotComparisonSummaryPage", msg, link, propertyNames, parameterTable);
    vect.addElement(lnk);
  }

  /**
   * The compare wizard's first-target step. Its crumb has an empty destination and uses the step
   * heading as text.
   */
  private static void addCompareSelectFirstTargetLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    tmpLink.setDestination("");
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
    String msg = rb.getString("COW_SELECTFIRSTTARGET_HEADING");
    tmpLink.setText(msg);
    vect.addElement(tmpLink);
  }

  /**
   * The second-target step. Its crumb has an empty destination and a heading key for the second
   * target.
   */
  private static void addCompareSelectSecondTargetLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    tmpLink.setDestination("");
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
    String msg = rb.getString("COW_SELECTSECONDTARGET_HEADING");
    tmpLink.setText(msg);
    vect.addElement(tmpLink);
  }

  /**
   * The update wizard's target selection step. Its crumb has an empty destination and text
   * UW_SEL_TARGETS_HDR.
   */
  private static void addRefreshHostInventoriesLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    tmpLink.setDestination("");
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
    String msg = rb.getString("UW_SEL_TARGETS_HDR");
    tmpLink.setText(msg);
    vect.addElement(tmpLink);
  }

  /**
   * Detail comparison crumb, appended after the summary and Oracle products crumbs.
   */
  private static void addOracleInventoryComparisonDetailsLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/inventoryComparisonDetailPage", null, null);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
    String msg = rb.getString("COMPARISON_RESULTS_DETAIL");
    tmpLink.setText(msg);
    vect.addElement(tmpLink);
  }

  /**
   * Crumb for the inventory refresh results page, titled REFRESH_RESULTS_HEADER.
   */
  private static void addUpdateInventoryResultsLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String linkName = link.getName();
    Link tmpLink = new Link();
    String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/update/updateResults", null, null);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
    String msg = rb.getString("REFRESH_RESULTS_HEADER");
    tmpLink.setText(msg);
    vect.addElement(tmpLink);
  }

  /**
   * Parent crumb for error details. It points at the missing-configuration page's context path
   * with the COLLECTION_STATUS label.
   */
  private static void addCollectionStatusLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String nextPage = ServletUtil.getServletContextPath(request, "ecm/track/missingConfig");
    String linkName = link.getName();
    Link tmpLink = new Link();
    tmpLink.setDestination(nextPage);
    tmpLink.setName(linkName);
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
    String msg = rb.getString("COLLECTION_STATUS");
    tmpLink.setText(msg);
    vect.addElement(tmpLink);
  }

  /**
   * Adds the collection status crumb and a detail crumb only when the link carries detailRow.
   * Without detailRow, the missing-configuration page gets only its functions prefix.
   */
  private static void addErrorDetailsLink(ServletContext ctx, HttpServletRequest request, Link link, Vector vect)
  {
    String nextPage = ServletUtil.getServletContextPath(request, "ecm/track/missingConfig");
    String linkName = link.getName();
    String rowIndex = link.getProperty("detailRow");
    String isError = link.getProperty("isError");
    Link tmpLink = new Link();
    if (rowIndex != null)
    {
      addCollectionStatusLink(ctx, request, link, vect);
      // detailRow must parse as an integer, otherwise NumberFormatException is thrown. For
      // example, "07" with isError "true" appends "$detailRow=7$isError=true?event=viewDetail".
      nextPage += "$detailRow=" + new Integer(rowIndex).toString() + "$isError=" + isError + "?event=viewDetail";
      tmpLink.setDestination(nextPage);
      tmpLink.setName(linkName);
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
      // isError is dereferenced here, so it is expected whenever detailRow is set. "true" in any
      // letter case selects the error label, and any other value selects the warning label.
      if (isError.equalsIgnoreCase("true"))
      {
        tmpLink.setText(rb.getString("COLLECTION_STATUS_ERROR_DETAILS"));
      }
      else
      {
        tmpLink.setText(rb.getString("COLLECTION_STATUS_WARNING_DETAILS"));
      }
      vect.addElement(tmpLink);
    }
  }

  /**
   * Patch set crumb. It links to the patch set page for the given name, version and location, with
   * its header from PatchSetEventHandler.
   */
  private static void addOraclePatchsetPatchesLink(ServletContext ctx, HttpServletRequest request, Link link, java.util.Vector vect)
  {
    String linkName = link.getName();
    String name = link.getProperty("target");
    String type = link.getProperty("type");
    String containerName = (String)request.getSession().getAttribute("home");
    String location = link.getProperty("location");
    String filename = link.getProperty("importedFilename");
    String pName = link.getProperty("patchName");
    String pVersion = link.getProperty("patchVersion");
    // The display name comes from the same "compDisplayName" session attribute that the component
    // crumbs use.
    String pExtName = (String)request.getSession().getAttribute("compDisplayName");
    String sguid = link.getProperty("snapshotguid");
    Link tmpLink = new Link();
    String destination = SnapshotUrls.getOraclePatchsetPageURL(request, name, type, sguid, filename, pName, pVersion, location);
    String hdrTxt = PatchSetEventHandler.getHeader(request, pExtName, pVersion);
    tmpLink.setDestination(destination);
    tmpLink.setName(linkName);
    tmpLink.setText(hdrTxt);
    vect.addElement(tmpLink);
  }

  /**
   * OS patch inventory crumb. Its text and URL both carry the OS name, version and patch level
   * from the link.
   */
  public static void addOSPatchesInventoryLink(ServletContext ctx, HttpServletRequest request, Link link, java.util.Vector vect)
  {
    String linkName = link.getName();

    // display link
    Link tmpLink = new Link();
    String osName = link.getProperty("os");
    String osVersion = link.getProperty("osVersion");
    String osPatchLevel = link.getProperty("patchlevel");
    // The three values are joined with spaces, for example "A 5 2", before being passed to the
    // installation header builder.
    String linkStr = FunctionsData.getInstallationHdr(osName + " " + osVersion + " " + osPatchLevel, request);
    tmpLink.setText(linkStr);
    // The same three values are sent as page properties so that the crumb reopens the inventory
    // for that exact OS level.
    HashMap params = new HashMap();
    params.put("os", osName);
    params.put("osVersion", osVersion);
    params.put("patchlevel", osPatchLevel);
    HashMap eventParams = new HashMap();
    String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/osPatchesInventory", params, eventParams);
    tmpLink.setDestination(dest);
    tmpLink.setName(linkName);
    vect.addElement(tmpLink);
  }

  /**
   * Loads a class by name for the lazily filled trackResourceBundleClass field.
   */
  static Class classForName(String className)
  {
    try
    {
      return (Class.forName(className));
    }
    catch (ClassNotFoundException e)
    {
      // ClassNotFoundException is rethrown as NoClassDefFoundError, an unchecked Error, so callers
      // need no catch clause.
      throw (new NoClassDefFoundError(e.getMessage()));
    }
  }
}
