/*
 * Handles the patch search page. doSearch is the entry point, and it takes one of three paths: it
 * starts a new wizard from a preselected target, starts one from a preselected patch or critical
 * advisory, or saves and validates the user's form input. doLookup then runs the ARU query. All
 * paths share the PatchWizardObject kept in the HTTP session. The save and validate methods write
 * criteria items into it as strings, and doLookup reads them back as numeric ids, with -1 meaning
 * not chosen. A null EventResult means "no error so far", so the next step runs only while the
 * result is still null.
 */
package oracle.sysman.eml.ecm.patch;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.patch.critical.PatchAdvisorySql;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.ui.EcmUIConstants;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.cabo.PageUtil;

import org.xml.sax.SAXException;

/**
 * Handle front/main page processing search
 */
public class PatchSearchHandler
{

  //~ Cached classes for resource bundle lookup ================================
  static Class ecmResourceBundleClass;
  /**
   * Each of these static fields caches the Class used to name a resource bundle. The field is null
   * until its first lookup, when the ternary at the call site assigns it through loadClass, and
   * later lookups reuse the cached Class.
   */
  static Class patchResourceBundleClass;
  static Class ecmEngNotTransBundleClass;
  static Class ecmEnglishMessagesClass;

  /**
   * Parses the since and until fields with the locale's SHORT date format and stores each good
   * value as a Timestamp string under sinceTS or untilTS. It returns null when both dates are
   * acceptable, otherwise an error message result aimed at the offending field.
   */
  private static EventResult validateDates
    (final BajaContext context,
     final PatchWizardObject pwo,
     final Page page,
     final PageEvent event)
  {
    final String S_INIT = "init";
    final String S_SINCE = "since";
    final String S_UNTIL = "until";

    // Stays null unless a date is bad or the dates are out of order; doSearch treats null as
    // permission to go on to the lookup.
    EventResult res = null;

    Date sinceDt = null;
    Date untilDt = null;

    //get message resource bundle
    ResourceBundle rb = NLSUtil.getBundle(ecmResourceBundleClass == null ? (
    ecmResourceBundleClass = loadClass("oracle.sysman.eml.ecm.util.EcmResourceBundle")
  ).getName() : ecmResourceBundleClass.getName(), context.getServletRequest());

    // This second bundle supplies only ERR_DATESEQ; the format errors and the header come from the
    // ECM bundle above.
    ResourceBundle patch_rb = NLSUtil.getBundle(
    patchResourceBundleClass == null ? (
      patchResourceBundleClass = loadClass(
        "oracle.sysman.eml.ecm.patch.util.PatchResourceBundle"
      )
    ).getName() : patchResourceBundleClass.getName(),
    context.getServletRequest());

    Locale locale = context.getLocaleContext().getLocale();

    try
    {
      String retMsg = "";
      String chkDate = null;
      String time = null;

      //clear init in case of error
      page.setProperty(S_INIT, "");

      // Raw text as typed; a null or blank value leaves that bound unset rather than raising an
      // error.
      String since = event.getParameter(S_SINCE);
      String until = event.getParameter(S_UNTIL);
      // Old bounds are dropped first, so a field that is now blank or invalid cannot leave a stale
      // bound for doLookup to read.
      pwo.removeItemSearchCriteria("sinceTS");
      pwo.removeItemSearchCriteria("untilTS");

      // Used only inside the error text, as a hint to the user about the expected date pattern.
      String dateFormat = Formatter.getDateTip(context);
      DateFormat client_df = DateFormat.getDateInstance(DateFormat.SHORT, locale);

      // Non-lenient parsing rejects out-of-range fields, such as month 13, instead of rolling them
      // into the next year.
      client_df.setLenient(false);

      if (since != null && since.trim().length() > 0)
      {
        try
        {
          sinceDt = client_df.parse(since);
          // Timestamp.toString yields the yyyy-mm-dd hh:mm:ss.fffffffff form, which doLookup
          // converts back with Timestamp.valueOf.
          pwo.setItemSearchCriteria("sinceTS",
            new Timestamp(sinceDt.getTime()).toString());
        }
        catch (ParseException e)
        {
          Object[] args = {
            since,
            dateFormat
          };

          String msg = rb.getString("XERR_INVDATEFORMAT");
          // Messages are appended with a trailing space, so when both dates are bad the user sees
          // both errors in one message.
          retMsg = retMsg + MessageFormat.format(msg, args) + " ";
          // Names the field the error message points at; if both dates fail, the until field wins
          // because it is checked last.
          chkDate = S_SINCE;
        }
      }

      String retDate = null;

      if (until != null && until.trim().length() > 0)
      {
        try
        {
          untilDt = client_df.parse(until);
          pwo.setItemSearchCriteria("untilTS",
            new Timestamp(untilDt.getTime()).toString());
        }
        catch (ParseException e)
        {
          Object[] args = {
            until,
            dateFormat
          };

          String msg = rb.getString("XERR_INVDATEFORMAT");
          retMsg = retMsg + MessageFormat.format(msg, args) + " ";
          chkDate = S_UNTIL;
        }
      }

      // The order check runs only when both dates parsed. For example, since 5/1 and until 4/1
      // appends ERR_DATESEQ and points at until.
      if (sinceDt != null && untilDt != null)
      {
        if (sinceDt.getTime() > untilDt.getTime())
        {
          retMsg = retMsg + patch_rb.getString("ERR_DATESEQ");
          chkDate = S_UNTIL;
        }
      }

      // retMsg starts as an empty string, so a blank value after trimming means no error was
      // found.
      if (retMsg != null  &&  retMsg.trim().length() > 0)
      {
        res = EcmSessionUtil.createErrorMessage(
          page,
          chkDate,
          rb.getString("ERRHDR_INVDATE"),
          retMsg,
          null);
      }
    }
    catch (Exception e)
    {
      // Any unexpected failure shows a generic error page naming this method and linking back to
      // the previous page.
      Object[] arg = {
        "validateDates"
      };

      ResourceBundle eng_rb = NLSUtil.getBundle(ecmEngNotTransBundleClass == null ? (
      ecmEngNotTransBundleClass = loadClass("oracle.sysman.eml.ecm.EcmEngNotTransBundle")
    ).getName() : ecmEngNotTransBundleClass.getName(), context.getServletRequest());

      String msg = MessageFormat.format(eng_rb.getString("ERRMSG_UNEXPECTED"), arg);
      res = EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e,
          context.getServletRequest());
    }

    return res;
  }

  /**
   * Adds target criteria to pwo
   * @param pwo PatchWizardObject
   * @param init boolean whether initial
   */
  private static void setSelTargetInfo(Connection conn,
                                       PatchWizardObject pwo,
                                       boolean init)
  {
    // Criteria built from a target always use the advanced search form.
    final String saveSearch = "advanced";
    String productName = "";
    String familyName = "";
    String product = null;
    String platform = null;
    String family = null;
    String release = null;

    // The target was stored on the wizard by initTargetFirst; its type, platform and release drive
    // every lookup below.
    TargetsSql selTarget = pwo.getTargetToPatch();

    String releaseName = selTarget.getTargetRelease();
    String platformName = selTarget.getTargetPlatform();
    String targetName = selTarget.getTargetName();
    String targetType = selTarget.getTargetType();

    long productId = -1;
    long familyId = -1;

    pwo.getDisplayTargetType(conn, targetType);

    // The bit length is passed with the platform name so the lookup can pick the matching platform
    // id for that width.
    String bitLength = TargetsSql.getKnownTargetBitLen(conn, targetName, targetType);
    long platformId = ARUSearchCriteriaSql.getPlatformId(conn, platformName, bitLength);
    ARUSearchCriteriaSql.getPlatformName(conn, platformId);

    if (selTarget != null)
    {
      // On first entry, family and product are derived from the target type through
      // PatchSearchData; on later calls they are taken from ids already saved in the criteria.
      if (init)
      {
        familyName = PatchSearchData.getFamilyNameByTargetType(targetType);
        if (familyName != null)
        {
          familyId = ARUSearchCriteriaSql.getFamilyId(conn, familyName);
          family = Long.toString(familyId);
        }
        productName = PatchSearchData.getProductNameByTargetType(targetType);
        if (productName != null)
        {
          // productId is still resolved for the iAS case, because the release lookup below needs
          // it even though product stays null.
          productId = ARUSearchCriteriaSql.getProductId(conn, productName);
          // For the iAS product the product name is stored as 'any'
          // to allow a search for all patches
          if (productName.equals("Oracle Application Server Products (iAS)"))
            productName = "any";
          else
            product = Long.toString(productId);
        }
      }
      else
      {
        // Stored ids are strings; a non-numeric value makes Long.parseLong throw, and nothing in
        // this method catches it.
        family = pwo.getItemSearchCriteria("product_family");
        if (family != null)
        {
          familyName = ARUSearchCriteriaSql.getFamilyName(conn, Long.parseLong(family));
        }
        product = pwo.getItemSearchCriteria("product");
        if (product != null)
        {
          productId = Long.parseLong(product);
          productName = ARUSearchCriteriaSql.getProductName(conn, productId);
        }
      }

      if (platformName != null)
      {
        // The platform is resolved from the target's platform name and bit length, not from
        // anything the user selected.
        platform = Long.toString(ARUSearchCriteriaSql.getPlatformId(conn, platformName, bitLength));
      }

      if (releaseName != null)
      {
        // The release id is scoped by productId, so when no product was resolved the lookup
        // receives -1.
        release = Long.toString(ARUSearchCriteriaSql.getReleaseId(conn, releaseName, productId));
      }
    }

    // These four items are copied from the current criteria so they survive the full rewrite that
    // follows.
    String bugNo = pwo.getItemSearchCriteria("bugNo");
    String language = pwo.getItemSearchCriteria("language");
    String since = pwo.getItemSearchCriteria("since");
    String until = pwo.getItemSearchCriteria("until");
    // setSearchCriteria replaces the whole criteria set, so any item not passed here would be
    // lost.
    pwo.setSearchCriteria(saveSearch, bugNo, family,
            product, productName, platform, language, release, releaseName, since, until);
  }

  /**
   * Initialize when target is preselected
   * @param context BajaContext
   * @param page Page
   * @param conn Connection
   * @param httpSess HttpSession
   * @return Returns the new pwo
   */
  private static PatchWizardObject initTargetFirst
    (final BajaContext context,
     final Page page,
     final Connection conn,
     final HttpSession httpSess)
  {
    // Page property names read or written by the target-first setup.
    final String S_TARGETTYPE = "type";
    final String S_SELECTEDTARGET = "target";
    final String S_SEARCHTYPE = "searchType";

    // Page properties must be decoded before any getProperty call below returns readable values.
    PageUtil.decodePageProperties(page);
    PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

    String keep = null;

    PageUtil.getDecodedProperty(page, S_TARGETTYPE);
    String tType = page.getProperty(S_TARGETTYPE);
    String selTarget = page.getProperty(S_SELECTEDTARGET);

    // A fresh wizard object replaces the one in the session, so state from any earlier wizard run
    // is discarded here.
    pwo = PatchWizardObject.createNew(httpSess);
    // save where we came from
    String calledFromURL = EcmSessionUtil.getPreviousPage(context, page);
    // Records the page the user came from, so the wizard can send them back there.
    pwo.setReturnURL(calledFromURL);

    pwo.setPatchTargetType(tType);
    pwo.setWizardSequence("targetFirst");

    TargetsSql target = null;
    // Any exception while fetching or attaching the target is ignored, and setup goes on; doSearch
    // then checks the target with validateSelectedTarget.
    try
    {
      target = TargetsSql.getTargetByName(conn, selTarget);
      pwo.setTargetToPatch(conn, target);
    }
    catch (Exception e)
    {
    }

    // The search type is set both on the wizard and on the page, so the page shows the advanced
    // form.
    pwo.setSearchType("advanced");
    page.setProperty(S_SEARCHTYPE, "advanced");
    // init=true makes setSelTargetInfo derive family and product from the target type instead of
    // from saved criteria.
    setSelTargetInfo(conn, pwo, true);
    return pwo;
  }


  /**
   * Get list of hosts and directories for critical patch apply
   * @param context BajaContext
   * @param patchGuid String patch guid
   * @return ArrayList list of host/directory pairs
   */
  private static ArrayList getAffectedHostDirList(final BajaContext context,
      final String patchGuid) {
    // Keys of each row map in the returned list; initPatchFirst builds its single-host row with
    // the same keys.
    final String S_HOSTNAME = "hostName";
    final String S_DIRECTORY = "directory";

    DictionaryData data = new DictionaryData();
    ArrayList hdList = new ArrayList();

    //retrieve the host/dir pairs from the session
    data = (DictionaryData) CommonUtility.getSessionData(
        context,
        "dataHandlerResultecm/patch/critical/patchAdvisoriesCriticalPatch");

    // The session entry stores the name of its table under PAGE_TABLE_NAME; that name is then the
    // key for the table's row list.
    String sourceTableName = (String)data.selectValue(null, EcmUIConstants.PAGE_TABLE_NAME);
    SimpleDataObjectList affectedHostsTableData
        = (SimpleDataObjectList)data.selectValue(null, sourceTableName);

    // With no table in the session, the result is an empty list and the caller leaves the host
    // list unset.
    if (affectedHostsTableData != null) {

      int tSize = affectedHostsTableData.getSize();

      for(int i =0; i< tSize; i++) {

        DataObject dObj = affectedHostsTableData.getItem(i);

        String isSelected = (String)dObj.selectValue(null, "IS_SELECTED");

        // Only rows the user ticked, marked by the string "true", become host and directory pairs.
        if (isSelected != null && isSelected.equals("true")) {

              String homeLoc = (String)dObj.selectValue(null, "locHome");
              String selHost = (String)dObj.selectValue(null, "host");
              String selDir = (String)dObj.selectValue(null, "location");
              DictionaryData rowData = new DictionaryData();
              // Each selected row becomes a map with hostName and directory entries, in the
              // table's order.
              rowData.put(S_HOSTNAME, selHost);
              rowData.put(S_DIRECTORY, selDir);
              hdList.add(rowData);
        }
      }
    }

    return hdList;
  }

  /**
   * Initialize when patch is preselected
   * @param context BajaContext
   * @param page Page
   * @param httpSess HttpSession
   * @throws SQLException
   * @return Returns pwo
   */
  public static PatchWizardObject initPatchFirst
    (final BajaContext context,
     final Page page,
     final Connection conn,
     final HttpSession httpSess,
     final PageEvent event)
  throws SQLException
  {
    // Keys of the host and directory row maps, plus the page property naming the search form.
    final String S_HOSTNAME = "hostName";
    final String S_DIRECTORY = "directory";
    final String S_SEARCHTYPE = "searchType";

    String patch = null;
    String family = null;
    String product = null;
    String productName = null;
    String platform = null;
    String language = null;
    String release = null;
    String releaseName = null;
    String patchGuid = null;
    String selHost = null;
    String selDir = null;

    // Patch-first setup always uses the simple search, which is keyed by bug number.
    final String saveSearch = "simple";
    PageUtil.decodePageProperties(page);
    // Replaces any wizard already in the session, in the same way as the target-first setup.
    PatchWizardObject pwo = PatchWizardObject.createNew(httpSess);
    pwo.setWizardSequence("patchFirst");
    //set search type
    pwo.setSearchType(saveSearch);
    page.setProperty(S_SEARCHTYPE, saveSearch);

    // With an advisory guid, the bug number, platform, product and release come from the
    // advisory's stored patch parameters.
    patchGuid = page.getProperty("guid");
    if (patchGuid != null) {
      HashMap pp = PatchAdvisorySql.getPatchParams(conn, patchGuid);
      patch    = (String) pp.get("bugNo");
      language = (String) pp.get("language");
      // A missing language falls back to the string "0".
      if (language == null) language = "0";
      platform = (String) pp.get("platform");
      product  = (String) pp.get("patchProduct");
      release  = (String) pp.get("patchRelease");
    }

    //initialize host/directory lists
    selHost = page.getProperty("host");
    selDir = page.getProperty("dir");
    ArrayList hdList = new ArrayList();

    //associate the hosts and directories to apply the patch
    if (selHost != null) {
      DictionaryData rowData = new DictionaryData();
      rowData.put(S_HOSTNAME, selHost);
      rowData.put(S_DIRECTORY, selDir);
      hdList.add(rowData);
      pwo.setWizStep2("ecm/patch/patchWiz_Dest");
    } else if (patchGuid != null){
      //retrieve the selected host/dir pairs of the critical patch
      hdList = getAffectedHostDirList(context, patchGuid);
      pwo.setWizStep2("ecm/patch/patchWiz_Dest");
    }

    //set host/directory into patch wizard object
    int size = hdList.size();
    // The list is stored only when it has rows. Its row count is at least 10: 3 pairs give 10
    // rows, and 12 pairs give 12.
    if (size > 0) {
      pwo.setHostDirList(hdList);

      if (size < 10) {
        size = 10;
      }

      pwo.setHostDirRowCount(size);
    }

    // Criteria are cleared and then rebuilt; family, product name, release name and both dates
    // stay null in this path.
    pwo.clearSearchCriteria();
    //set parameters to wizard object
    pwo.setSearchCriteria(saveSearch, patch, family,
            product, productName, platform, language, release, releaseName, null, null);
    return pwo;
  }

  /**
   * This is master controller of the search
   * @param context BajaContext
   * @param page Page
   * @param event PageEvent
   * @return EventResult
   */
  public static EventResult doSearch(final BajaContext context,
                                     final Page page,
                                     final PageEvent event)
  {
    // Page property names that select the search path and carry the bug number.
    final String S_INIT = "init";
    final String S_SEARCHTYPE = "searchType";
    final String S_BUGNO = "bugNo";

    // Stays null until a step produces an error or a final page result.
    EventResult res = null;
    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
    Connection conn = EcmSessionUtil.getConnection(context);

    //get message resource bundle
    ResourceBundle rb = NLSUtil.getBundle(patchResourceBundleClass == null ? (
    patchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")
  ).getName() : patchResourceBundleClass.getName(), context.getServletRequest());

    // Page properties must be decoded before init, searchType, bugNo and guid are read.
    PageUtil.decodePageProperties(page);

    String init = page.getProperty(S_INIT);
    String searchType = page.getProperty(S_SEARCHTYPE);
    String bugNo = page.getProperty(S_BUGNO);
    String patchGuid = page.getProperty("guid");

    try
    {
      // If the init flag is null then this is a normal search and not an
      // initial advanced search from a target or an Apply using GUID
      if (init != null && init.equalsIgnoreCase("targetFirst")
          && searchType == null) {

        // On this path, doLookup runs only if the preselected target passes validation.
        pwo = initTargetFirst(context, page, conn, httpSess);
        TargetsSql target = pwo.getTargetToPatch();
        res = validateSelectedTarget(target, context, page);
      }
      else if (init != null && init.equalsIgnoreCase("patchFirst")
          &&  searchType == null
          && (bugNo != null || patchGuid != null))
      {
        // The simple search type is set even if the advisory data has left the session. In that
        // case the existing wizard and its criteria are used for the lookup.
        pwo.setSearchType("simple");
        page.setProperty(S_SEARCHTYPE, "simple");
        // Only initialize from the critical patch when its data is
        // still in the session.
        if (patchGuid != null) {
            // initPatchFirst reads this session entry through getAffectedHostDirList, so it is
            // called only while the entry exists.
            DictionaryData test = (DictionaryData)
                    CommonUtility.getSessionData(context,
                    "dataHandlerResultecm/patch/critical/patchAdvisoriesCriticalPatch");
           if (test != null) {
               pwo = initPatchFirst(context, page, conn, httpSess, event);
           }
        }
      }
      else
      {
        // A normal form submission: the raw inputs are saved, and the result is "simple" when a
        // bugNo parameter was present, otherwise "advanced".
        searchType = saveSearchSelections(conn, pwo, page, event);
        //clear cached vectors
        pwo.setARULookupPatches(null);
        pwo.setARUPatchToApply(conn, null);
        //advanced search
        if (event != null && searchType.equalsIgnoreCase("advanced"))
        {
          // the page shown again lists the chosen family's products and the chosen product's releases
          page.setProperty("familyId", event.getParameter("product_family"));
          page.setProperty("productName", event.getParameter("productLov"));
          // Dates are checked only after the other selections pass, so at most one error message
          // is shown.
          res = validateSearchSelections(pwo, context, page, event);
          if (res == null)
          {
            res = validateDates(context, pwo, page, event);
          }
        }
        // checking to see bug no is proper
        else if (event != null)
        {
          try
          {
            // The bug number must parse as a long after trimming: "12345 " passes, while "12a" or
            // an empty string gives ERRMSG_INVPATCHNAME.
            String bugchk = event.getParameter("bugNo");
            if (bugchk != null)
            {
              Long.parseLong(bugchk.trim());
            }
          }
          catch (NumberFormatException e)
          {
            String retMsg = rb.getString("ERRMSG_INVPATCHNAME");
            String gotolbl = S_BUGNO;
            String msgHdr = rb.getString("ERRHDR_INVALIDDATA");
            res = EcmSessionUtil.createErrorMessage(page, gotolbl, msgHdr, retMsg, null);
          }
        }
      }

      // The lookup runs only when no path produced an error, and every new search starts its
      // display at row 1.
      if (res == null)
      {
        //Set the start of display to the first row on new searches
        page.setProperty("rowNum", "1");
        res = doLookup(pwo, context, page);
      }

      // A null result from doLookup means results were stored with no message. The help topic is
      // set, and a missing help topic is only traced.
      if (res == null)
      {
          try{
        oracle.sysman.eml.ecm.OnlineHelp.setPatchHelpTopic(context, page);
          }catch (HelpNoTopicFoundException h){
              Trace.println(h.getMessage());
          }
        res = new UIEventResult(page);
      }

      //clear init in case of error
      page.setProperty(S_INIT, "");
    }
    catch (Throwable t)
    {
      // The catch takes Throwable, so errors raised during the lookup also end on the generic
      // error page naming doSearch.
      Object[] arg = {
        "doSearch"
      };

      ResourceBundle eng_rb = NLSUtil.getBundle(ecmEngNotTransBundleClass == null ? (
      ecmEngNotTransBundleClass = loadClass("oracle.sysman.eml.ecm.EcmEngNotTransBundle")
    ).getName() : ecmEngNotTransBundleClass.getName(), context.getServletRequest());

      String msg = MessageFormat.format(eng_rb.getString("ERRMSG_UNEXPECTED"), arg);
      res = EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), t,
          context.getServletRequest());
    }

    return res;
  }

  /**
   * Converts the saved criteria to numeric ids, with -1 meaning unset, and runs either the simple
   * or the advanced ARU query. The rows are stored in the wizard. It returns null only when rows
   * were found and there are fewer than 500 of them; otherwise it returns a page result carrying a
   * message.
   */
  private static EventResult doLookup(final PatchWizardObject pwo,
                                      final BajaContext context,
                                      final Page page)
  {
    final String S_INIT = "init";

    UIEventResult res = null;
    Connection conn = EcmSessionUtil.getConnection(context);

    //get message resource bundle
    ResourceBundle rb = NLSUtil.getBundle(patchResourceBundleClass == null ? (
    patchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")
  ).getName() : patchResourceBundleClass.getName(), context.getServletRequest());

    // This bundle supplies the SAX and parse error texts; it differs from the bundle used by the
    // unexpected-error handlers.
    ResourceBundle eng_rb = NLSUtil.getBundle(ecmEnglishMessagesClass == null ? (
    ecmEnglishMessagesClass = loadClass("oracle.sysman.eml.ecm.EcmEnglishMessages")
  ).getName() : ecmEnglishMessagesClass.getName(), context.getServletRequest());

    String errHdr = rb.getString("ERRHDR_SEARCHERR");
    String errMsg = null;

    //clear init in case of error
    page.setProperty(S_INIT, "");

    // -1 is the "not chosen" value for every id passed to the ARU connection.
    int familyId    = -1;
    int productId   = -1;
    int releaseId   = -1;
    int platformId  = -1;
    int languageId  = -1;
    int bugId       = -1;
    String sinceTS  = null;
    String untilTS  = null;
    // Stays "all" unless a release is chosen, which narrows the search to one-off patches and adds
    // a separate patchset query.
    String patch_type = "all";

    String searchType = pwo.getSearchType();
    String bugNo = pwo.getItemSearchCriteria("bugNo");
    if (bugNo != null && bugNo.trim().length() > 0)
    {
      // A stored value that is not an int makes Integer.parseInt throw here; doSearch's catch
      // turns that into the generic error page.
      bugId = Integer.parseInt(bugNo.trim());
    }

    String product_family = pwo.getItemSearchCriteria("product_family");
    if (product_family != null && product_family.trim().length() > 0)
    {
      familyId = Integer.parseInt(product_family.trim());
    }

    String product = pwo.getItemSearchCriteria("product");
    if (product != null && product.trim().length() > 0)
    {
      productId = Integer.parseInt(product.trim());
    }

    String platform = pwo.getItemSearchCriteria("platform");
    if (platform != null && platform.trim().length() > 0)
    {
      platformId = Integer.parseInt(platform.trim());
    }

    String language = pwo.getItemSearchCriteria("language");
    if (language != null && language.trim().length() > 0)
    {
      languageId = Integer.parseInt(language.trim());
    }

    String release = pwo.getItemSearchCriteria("release");
    if (release != null && release.trim().length() > 0)
    {
      releaseId = Integer.parseInt(release.trim());
    }

    // With no ARU connection, the page is shown again without running any search.
    ARUConnection aruConn = EcmSessionUtil.getARUConnection(context, conn, page);
    if (aruConn == null)
    {
      res = new UIEventResult(page);
      return res;
    }
    if (aruConn != null)
    {
      ArrayList ARUPatches = new ArrayList();

      // The simple search uses only the bug, platform, language and release ids; family, product
      // and dates are ignored.
      if (searchType.equalsIgnoreCase("simple"))
      {
        try
        {
          ARUPatches = aruConn.getPatchData(
                  bugId,
                  platformId,
                  languageId,
                  releaseId);
        }
        catch (Throwable t)
        {
          // Any failure of the simple query becomes an ERR_ARUGET error pointing at the results
          // table.
          String msg = rb.getString("ERR_ARUGET");
          res = EcmSessionUtil.createErrorMessage(page, "tabledata",
                  errHdr, msg, t);
          return res;
        }
      }
      else
      {
        try
        {
          Timestamp ts_since = null;
          Timestamp ts_until = null;

          // A missing bound is filled in. With only since, until becomes the current time; with
          // only until, since becomes the fixed start 1988-01-01 00:00:00.
          sinceTS = pwo.getItemSearchCriteria("sinceTS");
          untilTS = pwo.getItemSearchCriteria("untilTS");
          if (sinceTS != null && sinceTS.trim().length() > 0)
          {
            ts_since = Timestamp.valueOf(sinceTS);
            if (untilTS == null)
            {
              ts_until = new Timestamp(new java.util.Date().getTime());
            }
          }
          if (untilTS != null && untilTS.trim().length() > 0)
          {
            ts_until = Timestamp.valueOf(untilTS);
            if (sinceTS == null)
            {
              ts_since = Timestamp.valueOf("1988-01-01 00:00:00");
            }
          }

          ArrayList patchsetIds = null;

          // this is called if a release (version) is selected
          if (releaseId != -1)
          {
            patch_type = "patch";
            patchsetIds = ARUSearchCriteriaSql.getPatchsetIds(conn, familyId, productId, releaseId);
          }

          ArrayList ar = new ArrayList();
          // The release list always holds one entry, which is "-1" when no release was chosen.
          ar.add(Long.toString(releaseId));
          ARUPatches = aruConn.getPatchData(familyId, productId, ar,
                  platformId, languageId, patch_type, ts_since, ts_until);

          // Patchsets are fetched in a second query. When it returns rows, the patches are
          // appended after them. For example, 2 patchsets and 3 patches give 5 rows with the
          // patchsets first.
          if (patchsetIds != null && patchsetIds.size() > 0)
          {
            ArrayList ARUPatchsets = null;
            ARUPatchsets = aruConn.getPatchData(familyId, productId, patchsetIds,
                    platformId, languageId, "patchset", ts_since, ts_until);
            if (ARUPatchsets != null && ARUPatchsets.size() > 0)
            {
              if (ARUPatches != null && ARUPatches.size() > 0)
              {
                for (int i = 0; i < ARUPatches.size(); i++)
                {
                  ARUPatchsets.add(ARUPatches.get(i));
                }
              }
              ARUPatches = ARUPatchsets;
            }
          }
        }
        catch (SAXException s)
        {
          // A SAXException is reported as an error in parsing the ARU response, followed by the
          // connection's own error texts.
          errMsg = eng_rb.getString("ERRMSG_SAXERROR");
          errMsg = errMsg + getMoreErrMsg(aruConn);
          res = EcmSessionUtil.createErrorMessage(page,
                  "tabledata", errHdr, errMsg, s);
          return res;
        }
        catch (ParseException p)
        {
          errMsg = eng_rb.getString("ERRMSG_PARSEERROR");
          errMsg = errMsg + getMoreErrMsg(aruConn);
          res = EcmSessionUtil.createErrorMessage(page,
                  "tabledata", errHdr, errMsg, p);
          return res;
        }
        catch (IOException i)
        {
          // A connection failure does not raise an error box; it sets configError so the page
          // shows its configuration message instead.
          page.setProperty("configError", "ERR_ARUCONNECT");
          res = new UIEventResult(page);
          return res;
        }
        catch (Throwable t)
        {
          errMsg = rb.getString("ERR_ARUGET");
          errMsg = errMsg + getMoreErrMsg(aruConn);
          res = EcmSessionUtil.createErrorMessage(page,
                  "tabledata", errHdr, errMsg, t);
          return res;
        }
      }
      // Every failure above has already returned, so this block always runs with a null result.
      if (res == null)
      {
        if (ARUPatches != null && ARUPatches.size() > 0)
        {
          // At 500 or more rows, a warning is attached but the rows are still stored. The non-null
          // result makes doSearch return this page directly.
          if (ARUPatches.size() > 499)
          {
            String hdr = rb.getString("MAXDATA");
            String msg = rb.getString("MAXPATCHWARN");
            MessageData msgData = new MessageData();
            msgData.addWarning(hdr, msg, null);
            res = new UIEventResult(page);
            res.setDataProvider(msgData.toDataProvider());
          }

          pwo.setARULookupPatches(ARUPatches);
        }
        else
        {
          // An empty result is reported as an information message, using any detail the ARU
          // connection recorded.
          errMsg = getMoreErrMsg(aruConn);
          res = EcmSessionUtil.createInfoMessage(
                  page,
                  "tabledata",
                  rb.getString("MSG_EMPTYSEARCH"),
                  errMsg,
                  null);
        }
      }
    }
    return res;
  }

  /**
   * Get more error message information from the ARU connection's error list,
   * skipping consecutive duplicates.
   * @param aruConn ARUConnection
   * @return String
   */
  private static String getMoreErrMsg
    (final ARUConnection aruConn)
  {
    // Entries are joined with no separator. A value is added only when it differs from the one
    // before it, so [A, A, B, A] gives "ABA".
    String more = "";
    String last = "";

    if (aruConn != null)
    {
      try
      {
        ArrayList errList = aruConn.getErrorList();
        // Any failure, including a null list, is caught below, and whatever text was built so far
        // is returned.
        if (!errList.isEmpty())
        {
          for (int i = 0; i < errList.size(); i++)
          {
            if (!last.equals( (String)errList.get(i)))
            {
              last = (String)errList.get(i);
              more = more + last;
            }
          }
        }
      }
      catch (Exception e)
      {
        //don't do anything if getErrorList fails
        //just return
      }
    }
    return more;
  }

  /**
   * Validate the preselected target
   * @param target TargetsSql
   * @param context BajaContext
   * @param page Page
   * @return EventResult
   */
  private static EventResult validateSelectedTarget
    (final TargetsSql target,
     final BajaContext context,
     final Page page)
  {
    // Checks that the preselected target maps to a platform, then to a release, then that the
    // release belongs to the product derived from the target type. It returns null when every
    // check passes.
    final String S_INIT = "init";

    EventResult res = null;

    String retMsg = null;
    String gotolbl = null;
    Connection conn = EcmSessionUtil.getConnection(context);

    //get message resource bundle
    ResourceBundle rb = NLSUtil.getBundle(patchResourceBundleClass == null ? (
    patchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")
  ).getName() : patchResourceBundleClass.getName(), context.getServletRequest());

    try
    {
      //clear init in case of error
      page.setProperty(S_INIT, "");

      String targetName = target.getTargetName();
      String targetType = target.getTargetType();
      String platformName = target.getTargetPlatform();
      String releaseName = target.getTargetRelease();

      // The bit length of the known target helps pick the matching platform id.
      String bitLength = "";

      long familyId   = -1;
      long productId  = -1;
      long platformId = -1;
      long releaseId  = -1;

      String familyName = PatchSearchData.getFamilyNameByTargetType(targetType);

      bitLength = TargetsSql.getKnownTargetBitLen(conn, targetName, targetType);

      if (familyName != null)
      {
        familyId = ARUSearchCriteriaSql.getFamilyId(conn, familyName);
      }

      String productName = PatchSearchData.getProductNameByTargetType(targetType);

      if (productName != null)
      {
        productId = ARUSearchCriteriaSql.getProductId(conn, productName);
      }

      if (platformName != null)
      {
        platformId = ARUSearchCriteriaSql.getPlatformId(conn, platformName, bitLength);
      }

      // Without a platform id the target cannot be searched, so the error points the user at the
      // platform field.
      if (platformId == -1)
      {
        gotolbl = "platform";
        retMsg = rb.getString("MSG_PLATFORMREQ");
      }

      // The release lookup runs only while no earlier check has failed.
      if (retMsg  == null)
      {
        releaseId = ARUSearchCriteriaSql.getReleaseId(conn, releaseName, productId);
      }

      // A release that cannot be resolved for this product gives ERR_NORELEASE, pointing at the
      // release field.
      if (releaseId == -1)
      {
        gotolbl = "releaseLov";
        retMsg = rb.getString("ERR_NORELEASE");
      }

      if (retMsg  == null)
      {
        // A resolved release must also belong to the product, or the search is refused with
        // ERR_NORELEASEINPRODUCT.
        boolean isRelease = ARUSearchCriteriaSql.isReleaseinProduct(conn, releaseId, productId);

        if (!isRelease)
        {
          gotolbl = "releaseLov";
          retMsg = rb.getString("ERR_NORELEASEINPRODUCT");
        }
      }

      // Every failure shares the search-error header; gotolbl picks the field the message points
      // at.
      if (retMsg != null)
      {
        String errHdr = rb.getString("ERRHDR_SEARCHERR");
        res = EcmSessionUtil.createErrorMessage(page, gotolbl, errHdr, retMsg, null);
      }
    }
    catch (Exception e)
    {
      Object[] arg = {
        "validateSelectedTarget"
      };

      ResourceBundle eng_rb = NLSUtil.getBundle(ecmEngNotTransBundleClass == null ? (
      ecmEngNotTransBundleClass = loadClass("oracle.sysman.eml.ecm.EcmEngNotTransBundle")
    ).getName() : ecmEngNotTransBundleClass.getName(), context.getServletRequest());

      String msg = MessageFormat.format(eng_rb.getString("ERRMSG_UNEXPECTED"), arg);
      res = EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e,
          context.getServletRequest());
    }

    return res;
  }

  /**
   * Validate searching criteria
   * @param page Page
   * @param pwo PatchWizardObject
   * @param context BajaContext
   * @param event PageEvent
   * @return EventResult
   */
  private static EventResult validateSearchSelections(final PatchWizardObject pwo,
                                                      final BajaContext context,
                                                      final Page page,
                                                      final PageEvent event)
  {
    // Validates the advanced form's family, product, platform and release, and saves the resolved
    // ids into the wizard criteria. Simple searches skip every check and return null.
    final String S_INIT = "init";

    EventResult res = null;
    String searchType = pwo.getSearchType();
    String retMsg = null;
    String gotolbl = null;
    Connection conn = EcmSessionUtil.getConnection(context);

    //get message resource bundle
    ResourceBundle rb = NLSUtil.getBundle(patchResourceBundleClass == null ? (
    patchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")
  ).getName() : patchResourceBundleClass.getName(), context.getServletRequest());

    try
    {
      //clear init in case of error
      page.setProperty(S_INIT, "");

      long familyId   = -1;
      long productId  = -1;
      long platformId = -1;
      long releaseId  = -1;
      boolean productAny  = false;
      boolean platformAny = false;
      boolean releaseAny  = false;

      if (searchType.equalsIgnoreCase("advanced"))
      {
/////////// check product family

        String productFamily = event.getParameter("product_family");
        if (productFamily != null)
        {
          // A non-numeric family value makes parseLong throw, and the catch below shows the
          // generic error page.
          familyId = Long.parseLong(productFamily.trim());
          pwo.setItemSearchCriteria("product_family", productFamily);
        }

        // validate user input product name
        String productName = event.getParameter("productLov");
        if (productName != null)
        {
          productName = productName.trim();
          // "any" (in any case) stands for all products. productId takes the family id, so the
          // required-field check below passes, while the stored product criterion becomes "-1".
          if (productName.equalsIgnoreCase("any"))
          {
            productAny = true;
            productId = familyId;
          }
          else
          {

            // validateProductName returns the stored form of the name, or null when no such
            // product exists.
            String chkName = ARUSearchCriteriaSql.validateProductName(conn, productName);
            if (chkName == null)
            {
              Object[] args = {
                productName
              };

              String msg = rb.getString("ERR_PRODEXISTS");
              retMsg = MessageFormat.format(msg, args);
            }
            if (retMsg == null)
            {
              // The stored product name replaces the typed one before its id is looked up.
              productName = chkName;
              productId = ARUSearchCriteriaSql.getProductId(conn, productName);
              if (productId == -1)
              {
                retMsg = rb.getString("ERR_NOPRODUCT");
              }
            }
          }
        }

        if (retMsg == null)
        {
          if (productAny)
          {
            pwo.setItemSearchCriteria("product", "-1");
            pwo.setItemSearchCriteria("productName", productName);
          }
          else
          {
            pwo.setItemSearchCriteria("product", Long.toString(productId));
            pwo.setItemSearchCriteria("productName", productName);
          }

/////////// check platform

          String platform = event.getParameter("platform");
          // A platform parameter is either "any" or a numeric id. Without one, the platform is
          // resolved from targetPlatformName and its bit length.
          if (platform != null)
          {
            if (platform.equalsIgnoreCase("any"))
            {
              platformAny = true;
            }
            else
            {
              platformId = Long.parseLong(platform.trim());
            }
          }
          else
          {
            String platformName = event.getParameter("targetPlatformName");
            if (platformName != null)
            {
              String bitLength = TargetsSql.platformBitLen(conn, platformName);
              platformId = ARUSearchCriteriaSql.getPlatformId(conn, platformName, bitLength);
            }
          }

          // Only the first missing item is reported, checked in the order family, product,
          // platform.
          if (familyId == -1 || productId == -1 || (platformId == -1 && !platformAny))
          {
            if (familyId == -1)
            {
              gotolbl = "product_family";
              retMsg = rb.getString("MSG_PRODUCTFAMILYREQ");
            }
            else if (productId == -1)
            {
              gotolbl = "productLov";
              retMsg = rb.getString("MSG_PRODUCTREQ");
            }
            else if (platformId == -1)
            {
              gotolbl = "platform";
              retMsg = rb.getString("MSG_PLATFORMREQ");
            }
          }
        }

        if (retMsg == null)
        {
          // Runs for "any" products too, in which case both ids passed are the family id.
          boolean isProduct = ARUSearchCriteriaSql.isProductinProductFamily(conn, productId, familyId);

          if (!isProduct)
          {
            retMsg = rb.getString("ERR_NOPRODUCTINFAMILY");
            gotolbl = "productLov";
          }
        }

/////////// check releaseLov

        if (retMsg == null)
        {
          // The release comes from releaseLov, or from releaseLovName when that parameter is
          // absent. It is stored before trimming.
          String releaseName = event.getParameter("releaseLov");
          if (releaseName == null)
          {
            releaseName = event.getParameter("releaseLovName");
          }
          pwo.setItemSearchCriteria("releaseName", releaseName);
          // A null or empty release leaves releaseId at -1 and stores no release id here.
          if (releaseName != null && releaseName.length() > 0)
          {
            releaseName = releaseName.trim();
            if (releaseName.equalsIgnoreCase("any"))
            {
              // "any" stores a release id of -1, which doLookup treats as no release chosen.
              releaseAny = true;
              releaseId = -1;
              pwo.setItemSearchCriteria("release", Long.toString(releaseId));
            }
            else
            {
              releaseId = ARUSearchCriteriaSql.getReleaseId(conn, releaseName, productId);
              if (releaseId == -1)
              {
                retMsg = rb.getString("ERR_NORELEASE");
                gotolbl = "releaseLov";
              }
              else
              {
                pwo.setItemSearchCriteria("release", Long.toString(releaseId));
              }
            }
          }
        }

        if (retMsg == null)
        {
          // Membership is checked only for a real release; "any" or a blank release skips this
          // check.
          if (releaseId != -1)
          {
            boolean isRelease = ARUSearchCriteriaSql.isReleaseinProduct(conn, releaseId, productId);

            if (!isRelease)
            {
              retMsg = rb.getString("ERR_NORELEASEINPRODUCT");
              gotolbl = "releaseLov";
            }
          }
        }

        if (retMsg != null)
        {
          // Every failure here shares the missing-data header.
          String msgHdr = rb.getString("ERRHDR_MISSINGDATA");
          res = EcmSessionUtil.createErrorMessage(page, gotolbl, msgHdr, retMsg, null);
        }
      }
    }
    catch (Exception e)
    {
      Object[] arg = {
        "validateSearchSelections"
      };

      ResourceBundle eng_rb = NLSUtil.getBundle(ecmEngNotTransBundleClass == null ? (
      ecmEngNotTransBundleClass = loadClass("oracle.sysman.eml.ecm.EcmEngNotTransBundle")
    ).getName() : ecmEngNotTransBundleClass.getName(), context.getServletRequest());

      String msg = MessageFormat.format(eng_rb.getString("ERRMSG_UNEXPECTED"), arg);
      res = EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e,
          context.getServletRequest());
    }

    return res;
  }

  /**
   * Save all user selected search selections
   * @param pwo PatchWizardObject
   * @param page Page
   * @param event PageEvent
   * @return String
   */
  public static String saveSearchSelections
    (final Connection conn,
     final PatchWizardObject pwo,
     final Page page,
     final PageEvent event)
  {
    // Page property names used while saving the selections.
    final String S_SELECTEDTARGET = "target";
    final String S_SEARCHTYPE = "searchType";

    String bugNo = null;
    String product_family = null;
    String product = null;
    String productName = null;
    String platform = null;
    String language = null;
    String release = null;
    String releaseName = null;
    String since = null;
    String until = null;
    String saveSearch = null;

    // Paging state and cached results are reset, so a new search starts clean.
    pwo.setPatchIdx(null);
    pwo.setPatchStart(null);
    pwo.setARULookupPatches(null);
    if (pwo.getWizardSequence().equalsIgnoreCase("targetFirst"))
    {
    }

    PageUtil.decodePageProperties(page);
    page.getProperty(S_SELECTEDTARGET);

    // The form type decides below whether release parameters are read at all.
    String sType = page.getProperty(S_SEARCHTYPE);

    if (event != null)
    {

      // give priority to bugNo
      bugNo = event.getParameter("bugNo");
      product_family = event.getParameter("product_family");
      // The product id comes from the productId parameter; productLov is kept only as the display
      // name.
      product = event.getParameter("productId");
      productName = event.getParameter("productLov");
      platform = event.getParameter("platform");
      language = event.getParameter("language");
      // Release fields are read only from the advanced form.
      if (sType != null  &&  sType.equalsIgnoreCase("advanced"))
      {
        releaseName = event.getParameter("releaseLov");
        release = event.getParameter("releaseId");
      }
      since = event.getParameter("since");
      until = event.getParameter("until");

      // Any bugNo parameter, even an empty one, marks the search as simple; doSearch then rejects
      // empty or non-numeric values.
      if (bugNo != null)
      {
        saveSearch = "simple";
      }
      else
      {
        saveSearch = "advanced";
      }

      // Criteria are cleared before being rewritten from the raw request values;
      // validateSearchSelections later replaces some of them with resolved ids.
      pwo.clearSearchCriteria();
      pwo.setSearchCriteria(saveSearch, bugNo, product_family,
              product, productName, platform, language, release, releaseName,
              since, until);
    }
    else
    {
      // With no event, the search is marked advanced and the existing criteria are left as they
      // are.
      saveSearch = "advanced";
    }

    // The chosen type is written to both the page and the wizard so they agree; doSearch also uses
    // the return value.
    page.setProperty(S_SEARCHTYPE, saveSearch);
    pwo.setSearchType(saveSearch);

    return saveSearch;
  }

  /**
   * request to get the next page
   * @param context BajaContext
   * @param page Page
   * @param event PageEvent
   * @return EventResult
   */
  public static EventResult tableGoto
    (final BajaContext context,
     final Page page,
     final PageEvent event)
  {
    // Page property cleared at the start of paging.
    final String S_INIT = "init";

    EventResult res = null;

    //clear init in case of error
    page.setProperty(S_INIT, "");

    try
    {

      // The value attribute carries the first row of the page requested. Only rowNum changes; no
      // new lookup runs, so the stored results are shown from that row.
      String startStr = event.getParameter(UIConstants.VALUE_ATTR.getAttributeName());
      // set the new desired page start
      page.setProperty("rowNum", startStr);

      try{
          // A missing help topic is only traced, so paging still succeeds.
          OnlineHelp.setPatchHelpTopic(context, page);
        }catch (HelpNoTopicFoundException h){
          Trace.println(h.getMessage());
        }

      res = new UIEventResult(page);
    }
    catch (Exception e)
    {
      // Any failure while paging shows the generic error page naming tableGoto.
      Object[] arg = {
        "tableGoto"
      };

      ResourceBundle eng_rb = NLSUtil.getBundle(ecmEngNotTransBundleClass == null ? (
      ecmEngNotTransBundleClass = loadClass("oracle.sysman.eml.ecm.EcmEngNotTransBundle")
    ).getName() : ecmEngNotTransBundleClass.getName(), context.getServletRequest());

      String msg = MessageFormat.format(eng_rb.getString("ERRMSG_UNEXPECTED"), arg);
      res = EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e,
          context.getServletRequest());
    }

    return res;
  }

  /**
   * Resolves a bundle class by name. A missing class becomes NoClassDefFoundError, which is an
   * Error and so passes through the catch (Exception) handlers in this class.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
