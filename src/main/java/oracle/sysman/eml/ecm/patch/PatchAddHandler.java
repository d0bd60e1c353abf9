package oracle.sysman.eml.ecm.patch;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.Trace;

/**
 *  Class handles action events upon the Patch Cache Add Entry page.
 */

public class PatchAddHandler {
  static Class patchResourceBundleClass;
  static Class ecmResourceBundleClass;

  /**
   *  Handles the Submit Job event: validates the entered values and adds the uploaded patch to the cache.
   * @param context the BajaContext for the user context
   * @param page the Page handle of the displayed page
   * @param event the handle to the PageEvent that provides event info
   * @return the event result associated with the event
   */
  public static EventResult submitJob(BajaContext context, Page page, PageEvent event) {
    final String S_PRODUCTID = "productId";
    final String S_RELEASEID = "releaseId";
    final String S_FILENAME = "patchFileName";
    final String S_README = "readmeFileName";
    final String S_PATCHNAME = "patchName";
    final String S_PATCHTYPE = "patchType";
    final String S_CREATED = "createdDate";
    final String S_DESC = "patchDesc";
    final String S_FAMILY = "product_family";
    final String S_PRODUCT = "productLov";
    final String S_RELEASE = "releaseLov";
    final String S_PLATFORM = "platform";
    final String S_LANGUAGE = "language";
    final String S_COMMENTS = "patchComments";
    final String S_INIT = "init";

    EventResult res = null;
    String readmeUrl = null;
    String patchUrl = null;
    ARUPatchData newPatch = null;

    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    Connection conn = EcmSessionUtil.getConnection(context);
    ResourceBundle rb = NLSUtil.getBundle((patchResourceBundleClass == null ? (patchResourceBundleClass = resolveClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")) : patchResourceBundleClass).getName(), context.getServletRequest());

    // Marks the page as no longer fresh, so a redisplay after an error reloads the user's entries
    // instead of resetting to defaults.
    page.setProperty(S_INIT, "false");
    File uploadedTempFile = null;
    InputStream patchStream = null;
    try {
      String existsMsg = null;
      String field = ""; // for error message processing and to identify fields in page

      Hashtable eventParams = new Hashtable();
      String tempFileDirectory = null;


      // Read the patch file upload parameters.
      // Upon return, the uploaded File is stored as a temp file. 
      EcmUtil.parseFileUploadRequest(context, eventParams, tempFileDirectory);

      // Process Uploaded File
      // extract the participating parms from the eventParams hash

      // -- Patch Name
      String patchName = (String) eventParams.get(S_PATCHNAME);
      // The -1 ids are placeholders; validateCacheEntries fills the bug number, product, platform,
      // language and date from the request.
      long bugNo = -1L;

      // -- Patch Type
      String patchType = (String) eventParams.get(S_PATCHTYPE);

      // -- Created Date
      String created = (String) eventParams.get(S_CREATED);

      // -- Patch Description
      String desc = (String) eventParams.get(S_DESC);

      // -- Product family ID
      String pFamily = (String) eventParams.get(S_FAMILY);
      long familyId = -1L;

      // -- Product ID
      String productLov = (String) eventParams.get(S_PRODUCT);
      long productId = -1L;

      // -- Release ID
      String releaseLov = (String) eventParams.get(S_RELEASE);
      long releaseId = -1L;

      // -- Platform ID
      String platform = (String) eventParams.get(S_PLATFORM);
      long platformId = -1L;

      // -- Language ID
      String language = (String) eventParams.get(S_LANGUAGE);
      long languageId = -1L;

      // -- Comments
      String comments = (String) eventParams.get(S_COMMENTS);

      // -- local variables
      long aruId = -1L;
      String status = "available";
      String release = releaseLov;
      long patchSize = 0;
      String automation = "C";
      String manuallyPosted = "Y";
      boolean fileDownloaded = true;

      // Readme and patch url are not used for uploaded patches.
      readmeUrl = "undefined";
      patchUrl = "undefined";

      String retMsg = null;

      // create the Timestamp for current time -- will be used for creation and start date
      Timestamp now = new Timestamp(new java.util.Date().getTime());


      // create instance of the CachePatchData w/ data from the page - 
      // started Date will be same as created

      // Arguments
      // aruId, status, type, patchid, product, platform, 
      // language, release, abstract , created, readmeUrl, patchUrl, comments, 
      // size, flag, postedDate, startTime, isDownloaded, 

      CachePatchData aruData = new CachePatchData(aruId, status, patchType, bugNo, productId, platformId, languageId,
                                                  release, desc, now, readmeUrl, patchUrl, comments, patchSize,
                                                  automation, manuallyPosted, now, fileDownloaded);

      // Get the Wizard Object from the Session
      PatchCacheCriteriaObject pco = PatchCacheCriteriaObject.getHandle(httpSess);

      // The patch is stored in the session before validation so an error page can redisplay the
      // entered values.
      pco.setARUPatchToCache(conn, aruData, familyId); // set aru patch object into the wizard

      // Validate the entered values
      res = validateCacheEntries(pco, aruData, context, page, eventParams);
      if (res != null)
        return res;

      // If everything is ok the patch data is ready to be used.
      // Check the uploaded file


      String patchFileName = (String) eventParams.get(S_FILENAME); // the prepended name
      uploadedTempFile = (File) eventParams.get(patchFileName); // the actual file object

      patchStream = new FileInputStream(uploadedTempFile);
      // ready() on a fresh reader is false when nothing can be read yet, which is taken as an
      // empty upload.
      if (!new InputStreamReader(patchStream).ready()) {
        // nothing can be read from the uploaded file
        field = S_FILENAME;
        String hdrMsg = rb.getString("MSGHDR_PATCHEXISTS");
        existsMsg = rb.getString("MSG_PATCHEXISTS");

        return EcmSessionUtil.createErrorMessage(page, field, hdrMsg, existsMsg, null);
      }

      // available() gives the bytes readable without blocking, used here as the patch size.
      aruData.setSize(patchStream.available());

      // Set up the unique id combining platform and bug #.
      // build the name
      String str_aruId = (new StringBuffer().append(Long.toString(aruData.getPlatform())).append(Long.toString
                                                                                                 (aruData.getBugNo()))).toString();
      aruData.setAruId(Long.parseLong(str_aruId));

      pco.setARUPatchToCache(conn, aruData, pco.getProductFamilyId()); // reset cache patch object into the wizard
      // The file name runs from after the last backslash up to the next dot, e.g.
      // "C:\\dir\\p1234.zip" gives "p1234"; with no backslash lastIndexOf returns -1 and the name
      // starts at index 0.
      int fStart = patchFileName.lastIndexOf(92); // 92 is '\\'
      int fEnd = patchFileName.indexOf('.', fStart + 1);
      if (fEnd == -1)
        fEnd = patchFileName.length();
      // file name without directory and extension
      String pName = patchFileName.substring(fStart + 1, fEnd);

      String newPatch_PatchId = pName;
      String newPatch_FileName = patchFileName;
      Timestamp newPatch_StartTime = new Timestamp(new java.util.Date().getTime());

      try {
        // Register the patch in cache using the CachePatch service
        PatchCache.postPatch(conn, aruData, true);

        // store the patch file in the cache
        PatchCache.cachePatchFile(conn, aruData.getAruId(), null, null, patchStream, null, 0L, 0L);
        patchStream.close();

        // now transfer to the table page
        String nextPageName = "ecm/patch/patchCacheTable";
        Page nextPage = new Page(nextPageName);

        // reinitialize the table page
        nextPage.setProperty(S_INIT, "true");

        // remove session objects that may be persistant
        String S_SESSIONOBJ = "PATCH_patchSQLObject"; // session attribute for search criteria object
        // Both cached session objects are dropped so the table page requeries and shows the new
        // entry.
        httpSess.removeAttribute(S_SESSIONOBJ);
        S_SESSIONOBJ = "PATCH_CacheTable"; // session attribute for Table of cached patches
        httpSess.removeAttribute(S_SESSIONOBJ);

        try {
          // A missing help topic is only traced, so it never blocks the success message.
          OnlineHelp.setPatchHelpTopic(context, nextPage);
        }
        catch (HelpNoTopicFoundException h) {
          Trace.println(h.getMessage());
        }

        // we are done, confirm successful.
        // put out message on the returned page
        Object[] args = new Object[1];
        String hdr;
        String msg;


        args[0] = patchName;

        hdr = rb.getString("MSGHDR_FILEUPLOAD");
        msg = rb.getString("MSG_FILEUPLOAD");


        retMsg = MessageFormat.format(msg, args);


        res = EcmSessionUtil.createInfoMessage(nextPage, null, hdr, retMsg, null);
      }
      catch (PatchCacheUniquenessException e) {
        retMsg = null;
        String msg = rb.getString("ERRMSG_ADDPATCHFAILED");
        String msg2 = rb.getString("ERRMSG_DUPPATCH");
        retMsg = (new StringBuffer().append(msg).append(msg2)).toString();

        res = (EventResult) EcmSessionUtil.createErrorMessage(context, page, retMsg, null);
      }
      catch (SQLException e) {
        retMsg = null;
        String msg = rb.getString("ERRMSG_ADDPATCHFAILED");

        retMsg = (new StringBuffer().append(msg).append(e.getMessage())).toString();
        res = (EventResult) EcmSessionUtil.createErrorMessage(context, page, retMsg, null);
      }
      catch (Exception e) {
        String msg = rb.getString("ERR_ADDPATCH");
        retMsg = (new StringBuffer().append(msg).append(e.getMessage())).toString();
        res = (EventResult) EcmSessionUtil.createErrorMessage(context, page, retMsg, null);
      }
    }
    catch (Throwable e) {
      String msg = rb.getString("ERR_ADDPATCH");
      String retMsg = (new StringBuffer().append(msg).append(e.getMessage())).toString();
      res = (EventResult) EcmSessionUtil.createErrorMessage(context, page, retMsg, null);

    }
    finally {
      if (patchStream != null) {
        try {
          patchStream.close();
        }
        catch (Exception ioe) {
          Trace.println(ioe.getMessage());
        }
      }
      // delete the temporary file
      if (uploadedTempFile != null)
        uploadedTempFile.delete();
    }

    return res;
  } // ---


  /**
   * Returns null when all entries are valid, otherwise the error result for the first failing
   * field, in the order patch id, date, product, family membership.
   */
  private static EventResult validateCacheEntries(PatchCacheCriteriaObject pco, CachePatchData aruData,
                                                  BajaContext context, Page page, Hashtable eventParams) {
    // Check all validation that needs to be done and return error to client if any.
    // Returns null when all entries are valid.
    EventResult res = null;
    String retMsg = null;
    String gotolbl = null;
    Connection conn = EcmSessionUtil.getConnection(context);

    Locale locale = context.getLocaleContext().getLocale();

    ResourceBundle patch_rb = NLSUtil.getBundle((patchResourceBundleClass == null ? (patchResourceBundleClass = resolveClass("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")) : patchResourceBundleClass).getName(), context.getServletRequest());
    ResourceBundle ecm_rb = NLSUtil.getBundle((ecmResourceBundleClass == null ? (ecmResourceBundleClass = resolveClass("oracle.sysman.eml.ecm.util.EcmResourceBundle")) : ecmResourceBundleClass).getName(), context.getServletRequest());

    String msgHdr = patch_rb.getString("ERRHDR_INVALIDDATA");

    // for required fields that were not filled, aggregate names
    String requiredFields = "";
    long languageId = -1L;
    long bugNo = -1L;
    long famId = -1L;
    long prodId = -1L;
    long platId = -1L;
    long relId = -1L;

    // --- validate patch id and set the bugNo from the request
    try {
      String patchName = (String) eventParams.get("patchName");
      // A missing or non-numeric patch name throws here and is reported as an invalid patch name.
      bugNo = Long.parseLong(patchName.trim());
      aruData.setBugNo(bugNo);
    }

    catch (Exception e) {
      // put out message
      retMsg = patch_rb.getString("ERRMSG_INVPATCHNAME");
      String field = "patchName";
      res = EcmSessionUtil.createErrorMessage(page, field, msgHdr, retMsg, null);
      return res;
    }

    // validate date

    String created = (String) eventParams.get("createdDate");

    try {
      res = validateDate(page, created, "createdDate", context);
      if (res != null)
        return res;


      // parse the date in the short format of the locale
      Date crtDt = (DateFormat.getDateInstance(DateFormat.SHORT, locale)).parse(created);
      aruData.setPatchDate(new Timestamp(crtDt.getTime()));
    }

    catch (Exception e) {
      gotolbl = "createdDate";
      Object[] arg = new Object[1];
      arg[0] = created;
          
      String msg = ecm_rb.getString("ERR_INVDATE");
      retMsg = MessageFormat.format(msg, arg);
      res = EcmSessionUtil.createErrorMessage(page, gotolbl, msgHdr, retMsg, null);
      return res;
    }

    // set the language from the request
    String language = (String) eventParams.get("language");
    // Language, family and platform are not caught locally; a non-numeric value propagates and
    // submitJob reports it as a general add failure.
    languageId = Long.parseLong(language);
    aruData.setLanguage(languageId);

    // validate productFamily
    // Extract string, change to long, and put into wizard object
    String product_family = (String) eventParams.get("product_family");
    famId = Long.parseLong(product_family);
    pco.setProductFamilyId(famId);

    // validate if the product entered is a product and known in our db
    String productName = (String) eventParams.get("productLov");

    // Returns the product name as stored, or null when unknown; the stored form is used for the id
    // lookup.
    String chkName = ARUSearchCriteriaSql.validateProductName(conn, productName.trim());
    if (chkName == null) {
      Object[] args;

      args = new Object[1];
      args[0] = productName;
          
      String msg;

      gotolbl = "productLov";
      msg = patch_rb.getString("ERR_PRODEXISTS");
      retMsg = MessageFormat.format(msg, args);

      res = EcmSessionUtil.createErrorMessage(page, gotolbl, msgHdr, retMsg, null);
      return res;

    }
    else
      productName = chkName; // use the name as returned by the query

    // check if have a product id. 

    prodId = ARUSearchCriteriaSql.getProductId(conn, productName.trim());
    if (prodId == -1) {
      // put out message
      gotolbl = "productLov";
      retMsg = patch_rb.getString("ERR_NOPRODUCT");
      res = EcmSessionUtil.createErrorMessage(page, gotolbl, msgHdr, retMsg, null);
      return res;
    }
    else {
      // product exists and we have its id.

      aruData.setProduct(prodId);


      // set the platform from the request
      String platform = (String) eventParams.get("platform");
      platId = Long.parseLong(platform);
      aruData.setPlatform(platId);

      // Check if entered product is part of the family
      boolean isProduct = ARUSearchCriteriaSql.isProductinProductFamily(conn, prodId, famId);
      // A product outside the chosen family sets an error result, which is returned below just
      // like the valid null result.
      if (!isProduct) {
        // the product is known, so tell them it is not in the family
        retMsg = patch_rb.getString("ERR_NOPRODUCTINFAMILY");
        gotolbl = "productLov";
        res = EcmSessionUtil.createErrorMessage(page, gotolbl, msgHdr, retMsg, null);
      }
      return res;
    }
  } // ---

  // navigate back to the caller


  public static EventResult returnToCaller(BajaContext context, Page page, PageEvent event) {
    EventResult res = null;
    // Redirects to the previous page; the Page object built from the URL is not used, and a null
    // result means the redirect already answered the request.
    String calledFromURL = EcmSessionUtil.getPreviousPage(context, page);
    Page previousPage = new Page(calledFromURL);

    try {
      HttpServletResponse resp = EcmSessionUtil.getHttpServletResponse(context);
      resp.sendRedirect(calledFromURL);
    }
    catch (Exception e) {
      res = EcmSessionUtil.showPageInvalid(context);
    }

    return res;

  }

  private static EventResult validateDate(Page page, String date, String dateFieldName, BajaContext context) {

    // Returns null if the date getes parsed OK

    EventResult res = null;
    String retMsg = null;
    String chkDate = null;
    String errHdr;

    java.util.Date dateDt = null;
    ResourceBundle ecm_rb = NLSUtil.getBundle((ecmResourceBundleClass == null ? (ecmResourceBundleClass = resolveClass("oracle.sysman.eml.ecm.util.EcmResourceBundle")) : ecmResourceBundleClass).getName(), context.getServletRequest());

    // Check that the date is valid

    String retDate = Formatter.dateOK(date, null, context, false);
    // Formatter.dateOK returns "valid" on success and otherwise the message text shown to the
    // user.
    if (!(retDate.equals("valid"))) {
 
      errHdr = ecm_rb.getString("ERRHDR_INVDATE");
      res = EcmSessionUtil.createErrorMessage(page, dateFieldName, errHdr, retDate, null);
    }
    return res;
  } // --
  static Class resolveClass(String className) { try { return Class.forName(className); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } } }
