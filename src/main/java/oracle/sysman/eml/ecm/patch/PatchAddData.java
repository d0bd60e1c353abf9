package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.VectorDOL;

/**
 *  Class returns a data objecs used by the JSP page UIX decorators to display the initial values 
 *  on the Add Entry Page of the Patch Cache task.
 */

public class PatchAddData {
  /**
   * Class handles are resolved by name on first use and cached in these fields; the unsynchronized
   * check can resolve twice under concurrency, which is harmless since the same class results.
   */
  static Class patchResourceBundleClass;
  static Class ecmResourceBundleClass;

  /**
   *  Returns the DataObject containing the initial selection values appropriate for the 
   *  component of the page, depending on the root path selected.
   * @param rc the RenderingContext
   * @param namespaceURI the namespace
   * @param name the name
   * @return the DataObject appropriate for the component
   */
  public static DataObject populateAddData(RenderingContext rc, String namespaceURI, String name) {

    final String S_PFAMILYLIST = "product_familyList";
    final String S_PLATFORMLIST = "platformList";
    final String S_LANGUAGELIST = "languageList";
    final String S_SEARCHTYPE = "searchType";
    final String S_INIT = "init";

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
    DictionaryData data = new DictionaryData();

    int rowNum = 0;

    Page page = BajaRenderingContext.getPage(rc);
    Connection conn = EcmSessionUtil.getConnection(rc, bajaContext);
    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
    ResourceBundle patch_rb = NLSUtil.getBundle((patchResourceBundleClass == null ? (patchResourceBundleClass = resolveClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")) : patchResourceBundleClass).getName(), bajaContext.getServletRequest());

    try {

      // Check for SuperUser Privilege

      if (EcmSessionUtil.isSuperUser(conn, bajaContext)) {

        // Populate DataObject with the List of Dispay Values for Product Family
        VectorDOL pfChoiceDOL = pwo.getProductFamilyAll(conn);
        data.put(S_PFAMILYLIST, pfChoiceDOL);

        // Populate DataObject with the List of Dispay Values for Platform
        VectorDOL plChoiceDOL = pwo.getPlatformsAll(conn, false);
        data.put(S_PLATFORMLIST, plChoiceDOL);

        // Populate DataObject with the List of Dispay Values for Language
        VectorDOL lChoiceDOL = pwo.getLanguagesAll(conn, false);
        data.put(S_LANGUAGELIST, lChoiceDOL);

        // Set up Defaults or previously selected Values
        String init = (String) page.getProperty(S_INIT);

        // Only an explicit "true" starts fresh; a missing init property falls through to reloading
        // the selections kept in the session.
        if (init != null && init.equals("true")) {
          // fresh start
          PatchCacheCriteriaObject.createNew(httpSess);

          // Default family, platform and language ids selected on a fresh page; loadSelections
          // falls back to the same family and platform ids.
          String def_pfID = new String("9480");
          data.put("familyIdSel", def_pfID);

          String def_pID = new String("453");
          data.put("platformIdSel", def_pID);

          String def_lID = new String("0");
          data.put("languageIdSel", def_lID);

          data.put("createdDate", Formatter.getLocaleDate(rc));
        }
        else {
          loadSelections(rc, conn, data);
        }
      } // -- if superuser
      else {
        String hdr = patch_rb.getString("ERRHDR_NOPRIVFOROP");
        String msg = patch_rb.getString("ERRMSG_NOPRIVFOROP");

        data = EcmSessionUtil.createErrorMessage(hdr, msg, null);
      }
    }
    catch (Throwable t) {
      String hdr;
      String msg;

      hdr = patch_rb.getString("ERRHDR_FAILEDUPLOAD");
      msg = patch_rb.getString("ERRMSG_FAILEDUPLOAD");

      data = EcmSessionUtil.createErrorMessage(hdr, msg, t);
    }

    return data;

  } // --


  /**
   * Refills the form from the patch kept in the session criteria object; with no stored patch only
   * the created date is set.
   */
  public static void loadSelections(RenderingContext rc, Connection conn, DictionaryData data) {

    String pfID;
    String pID;

    // Get Selected Items from Wizard object
    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    PatchCacheCriteriaObject pco = PatchCacheCriteriaObject.getHandle(httpSess);
    CachePatchData aruData = pco.getARUPatchtoCache();
    if (aruData != null) {
      // -- if not fresh, load fields
      if ((aruData.getBugNo()) != -1)
        data.put("patchName", new Long(aruData.getBugNo()).toString());

      data.put("patchType", aruData.getType());
      // This formatted patch date is never put into the data; the created date below is always
      // today.
      String dt = Formatter.getLocaleDate(rc, aruData.getPatchDate());
      data.put("patchDesc", aruData.getAbstract());

      // strings to get selected pulldown items
      // -- for product family to get default
      String def_pfID = new String("9480");
      pfID = Long.toString(pco.getProductFamilyId()); // retrieved from wizard
      // Long.toString never returns null, so only a zero id triggers the default here.
      if (pfID == null || "0".equals(pfID)) {
        pfID = def_pfID; // use the default

        // Set the value in the DataObject
      }
      data.put("familyIdSel", pfID);
      // -- for product
      if (aruData.getProduct() != -1)
        data.put("productLovName", ARUSearchCriteriaSql.getProductName(conn, aruData.getProduct()));

      // -- for release
      data.put("releaseLovName", aruData.getRelease());

      // -- for platform to get default
      String def_pID = new String("453");
      pID = Long.toString(aruData.getPlatform()); // retrieved from wizard
      if (pID == null || "0".equals(pID)) {
        pID = def_pID; // use the default

        // Set the value in the DataObject
      }
      data.put("platformIdSel", pID);

      // -- for language
      data.put("languageIdSel", Long.toString(aruData.getLanguage()));

      data.put("patchComments", aruData.getComments());
    }

    // for created date, set to current date
    data.put("createdDate", Formatter.getLocaleDate(rc));

  }



  /**
   * Returns the page title for the cache table or add page, and the patch bundle's "UNDEF" text
   * for any other page.
   */
  public static DataObject getPageTitle(RenderingContext rc, String namespaceURI, String name) {
    // This method returns a DataObject containing the name/value pair for the page title
    // of the current page.
    //
    // The following gets the bundled resource data in the appropriate language

    DictionaryData data = new DictionaryData();
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
    ResourceBundle rb = NLSUtil.getBundle((ecmResourceBundleClass == null ? (ecmResourceBundleClass = resolveClass("oracle.sysman.eml.ecm.util.EcmResourceBundle")) : ecmResourceBundleClass).getName(), bajaContext.getServletRequest());

    Page page = BajaRenderingContext.getPage(rc);
    String pageOn = page.getName();

    String pageName = NLSUtil.getBundle((patchResourceBundleClass == null ? (patchResourceBundleClass = resolveClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")) : patchResourceBundleClass).getName(), bajaContext.getServletRequest()).getString("UNDEF");
    if (pageOn.equals("ecm/patch/patchCacheTable"))
      pageName = rb.getString("ECM_PATCHCACHE");
    else
      if (pageOn.equals("ecm/patch/patchCacheAdd"))
        pageName = rb.getString("ECM_PATCHCACHEADD");

    data.put("pageTitle", pageName);

    return data;
  } // ---
  /**
   * Turns a missing resource bundle class into NoClassDefFoundError, so a packaging problem
   * surfaces as an error instead of a checked exception.
   */
  static Class resolveClass(String className) { try { return Class.forName(className); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } } }
