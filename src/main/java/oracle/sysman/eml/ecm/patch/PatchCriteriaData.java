/*
 * Turns one ARU patch record into the name/value dictionary the View Criteria details page reads,
 * and builds that page's title. populatePatchData finds the record by the page's entryId property.
 * It looks first among the lookup patches held by the session's PatchWizardObject and, when that
 * list is empty, in the patch cache, then hands the record to setData. setData turns product,
 * platform and language ids into names through the given database connection. getPageTitle builds
 * the heading from the page's patch property.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.util.ArrayList;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;

/**
 *
 * This class provides the DataObject implementation to populate the View Criteria
 * details page.
 *
 */

public class PatchCriteriaData {

  /**
   * Only keys whose source value is set go into the dictionary: numeric fields count as set when
   * zero or more, text and date fields when not null. Product, platform and language each cost one
   * lookup on conn.
   */
  public static DictionaryData setData(BajaContext context, 
                                       Connection conn,
                                       ARUPatchData item) {

    final String S_PATCH          = "patch";
    final String S_DT             = "dt";
    final String S_ABS            = "abs";
    final String S_TYPE           = "type";
    final String S_PROD           = "prod";
    final String S_PLAT           = "plat";
    final String S_LANG           = "lang";
    final String S_REL            = "rel";
    final String S_ENTRYID        = "entryId";
    final String S_PSTAT          = "pstat";
    final String S_COMMENTS       = "comments";
    final String S_FILEDOWNLOADED = "fileDownloaded";
    final String S_LASTREFERENCED = "lastReferenced";
    final String S_MANUALLYPOSTED = "manuallyPosted";

    DictionaryData data = new DictionaryData();

    if (item.getBugNo() >= 0)
      data.put(S_PATCH, Long.toString(item.getBugNo()));
    if(item.getPatchDate() != null)
      data.put(S_DT, item.getPatchDisplayDate(context));
    if(item.getAbstract() != null)
      data.put(S_ABS, item.getAbstract());
    if(item.getType() != null)
      data.put(S_TYPE, item.getType());
    if(item.getProduct() >= 0)
      data.put(S_PROD, ARUSearchCriteriaSql.getProductName(conn, item.getProduct()));
    if(item.getPlatform() >= 0)
      data.put(S_PLAT, ARUSearchCriteriaSql.getPlatformName(conn, item.getPlatform()));
    if(item.getLanguage() >= 0)
      data.put(S_LANG, ARUSearchCriteriaSql.getLanguageName(conn, item.getLanguage()));
    if(item.getRelease() != null)
      data.put(S_REL, item.getRelease());
    if(item.getAruId() >= 0)
      data.put(S_ENTRYID, Long.toString(item.getAruId()));
    if(item.getStatus() != null)
      data.put(S_PSTAT, item.getStatus());
    if(item.getComments() != null)
      data.put(S_COMMENTS, item.getComments());
    // Unlike the fields above, fileDownloaded is always present, as "Yes" or "No".
    boolean isDownloaded = item.getFileDownloaded();
    String val;
    if (isDownloaded) {
      val = "Yes";
    }
    else {
      val = "No";
    }
    data.put(S_FILEDOWNLOADED, val);
    // Last referenced is added only when it and the patch date are both non-null and the two
    // getters return different objects; != compares the references, not the date values.
    if(item.getLastReferenced() != null && item.getPatchDate() != null && 
       item.getLastReferenced() != item.getPatchDate()) {
      data.put(S_LASTREFERENCED, item.getLastReferencedDisplayDate(context));
    }
    // "Y" or "y" gives "Yes" and anything else gives "No", but the key is written only for a
    // non-null value. So null leaves it absent, while "N" gives "No".
    String posted = item.getManuallyPosted();
    if ("Y".equalsIgnoreCase(posted)) {
      val = "Yes";
    }
    else {
      val = "No";
    }
    if(item.getManuallyPosted() != null) {
      data.put(S_MANUALLYPOSTED, val);
    }

    return data;
  }

  /**
   * Returns either the patch fields plus status "success", or, on any Throwable, the error
   * dictionary built from the localized GETCRITERIA header and message.
   */
  public static DataObject populatePatchData(RenderingContext rc, 
                                             String namespaceURI, 
                                             String name) throws Exception {
    final String S_ENTRYID = "entryId";
    final String S_PATCH   = "patch";

    DictionaryData data=new DictionaryData();

    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    Page page = BajaRenderingContext.getPage(rc);

    PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    Connection conn = EcmSessionUtil.getConnection(rc,context);

    try {
      // entryId holds the ARU id as decimal text, and ids are compared as strings, so an item with
      // ARU id 12345 matches only the property "12345".
      String pARUId = page.getProperty(S_ENTRYID);
      page.getProperty(S_PATCH);


      ArrayList patchData = pwo.getARULookupPatches();
      ARUPatchData item = null;

      int i=0;
      // The first matching item wins. If the list is non-empty and nothing matches, data stays an
      // empty dictionary and still gets status "success".
      for(i=0; i < patchData.size(); i++) {
        item = (ARUPatchData) patchData.get(i);

        String getARUId = Long.toString(item.getAruId());
       
        if (getARUId.equals(pARUId)) {
          data = setData(context, conn, item);
          break;
        }
      }

      // no looked-up patches: fetch the patch from the cache by its ARU id
      if (patchData.size() == 0) {
        // When entryId is missing or not numeric, Long.parseLong throws NumberFormatException,
        // which the catch below turns into the error dictionary.
        item = PatchCache.getCachePatchData(conn, Long.parseLong(pARUId));
        
        data = setData(context, conn, item);
      }

      data.put("status","success");
    } catch (Throwable t) {
      data = EcmSessionUtil.createErrorMessage(NLSUtil.getBundle(PatchResourceBundle.class.getName(), context.getServletRequest()).getString("ERRHDR_GETCRITERIA"),
                                               NLSUtil.getBundle(PatchResourceBundle.class.getName(), context.getServletRequest()).getString("ERRMSG_GETCRITERIA"), t);
    }

    return data;
  }


  /**
   * The title is the localized PDR_VIEWPATCH text, then ": ", then the patch property, so patch
   * "123" yields that text followed by ": 123".
   */
  public static DataObject getPageTitle(RenderingContext rc, 
                                        String namespaceURI, 
                                        String name) {
    final String S_PAGETITLE = "pageTitle";
    final String S_EVENT     = "event";
    final String S_PATCH     = "patch";

    DictionaryData data = new DictionaryData();
    EcmSessionUtil.getHttpSession(rc);

    Page page = BajaRenderingContext.getPage(rc);

    page.getProperty(S_EVENT);

    String setTitle = "";
    
    String patchName = page.getProperty(S_PATCH);

    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    setTitle = NLSUtil.getBundle(PatchResourceBundle.class.getName(), context.getServletRequest()).getString("PDR_VIEWPATCH") + ": " + patchName;

    data.put(S_PAGETITLE,setTitle);
    return data;
  }

}
