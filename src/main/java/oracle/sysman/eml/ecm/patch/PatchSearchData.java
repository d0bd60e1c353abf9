/*
 * Supplies the data objects that the patch search and patch result pages bind to. Each public page
 * method takes a rendering context, decodes the page properties and reads the saved search state
 * from the session's PatchWizardObject. It runs catalog lookups through ARUSearchCriteriaSql on
 * the session connection and returns a DictionaryData with a "status" key plus lists, messages or
 * paging values. Where a catalog query returns nothing or a step throws, the returned object is
 * replaced by an error message built by EcmSessionUtil. Localized text comes from a resource
 * bundle whose class is resolved once and cached in a static field.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.util.cabo.PageUtil;

/**
 *
 * <P><STRONG>PATCH SEARCH DATA</STRONG></P>
 *
 * This class contains methods to provide data/errors to the JSP pages.
 *
 */
public class PatchSearchData
{
   /**
    * Column positions within each row of S_KNOWN_TARGET_TYPES: target type, family name, family
    * id, product name and product id, in that order.
    */
   public static final int S_TTYPE_INDEX = 0;
   public static final int S_FNAME_INDEX = 1;
   public static final int S_FID_INDEX = 2;
   public static final int S_PNAME_INDEX = 3;
   public static final int S_PID_INDEX = 4;

   /**
    * Each row is indexed by the S_*_INDEX constants above; getIndexByTargetType matches only on
    * column 0, so the target type strings must stay unique across rows.
    */
   public static final String S_KNOWN_TARGET_TYPES[][] = {
      {"oracle_database", "Oracle Database", "9480", "RDBMS Server", "9481"},
      {"oracle_emd", "Oracle System Management Products", "9800", "Intelligent Agent", "9801"},
      {"oracle_ias",
       "Oracle Application Server Products (iAS)",
       "10120",
       "Oracle Application Server Products (iAS)",
       "10120"}
   };

   /**
    * Marker for "no specific family or product id"; the load methods compare against it to choose
    * the query across all families or products instead of one filtered by id.
    */
   public static final String S_ALL_VALUES = "-1";

   /**
    * Lazily filled by the first bundle lookup and reused afterwards; the classForName call throws
    * NoClassDefFoundError if the resource bundle class cannot be loaded.
    */
   static Class patchResourceBundleClass;

   /**
    * This will populate the table in the result of the query.
    *
    * @param rc page renderingcontext.
    * @return DataObject patch search page helping data.
    */
   public static DataObject populateResultsTable(RenderingContext rc,
                                                 String namespaceURI,
                                                 String name)
   {
      final String S_BLOCKSTART = "blockStart";
      final String S_INIT = "init";
      final String S_ANCHOR = "anchor";
      final String S_ANCHOR_VAL = "displayResults";

      // Every path returns this object; the outer catch only adds a failure status to it, so the
      // keys already put before an error stay in it.
      DictionaryData data = new DictionaryData();
      int rowNum = 0;

      try
      {
         ArrayList patchData = null;
         BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
         Page page = BajaRenderingContext.getPage(rc);


         // Determine what state the page is in. Are we coming in fresh
         // from the search page, or a subsequent visit?
         HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
         // The wizard object held in the HTTP session carries the lookup results, the selected
         // patch and the saved start row between requests.
         PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);


         EcmSessionUtil.getConnection(rc, bajaContext);

         // Change the block size here to affect how much can be
         // displayed at once
         int blockSize = 10;
         TableDOL tableDOL = new TableDOL(blockSize);

         // The table's navigation sends "rowNum" as a 1-based row number; when it is absent the
         // saved patchStart, which is already 0-based, is used instead.
         String startRow = page.getProperty("rowNum");
         int start = 0;

         pwo.getPatchTargetType();

         String selStart = null;
         String selIdx = null;
         ARUPatchData applyPatch = null;

         // An empty list means no lookup has filled the wizard yet; a non-empty list means the
         // user is paging through or returning to earlier results.
         patchData = pwo.getARULookupPatches();

         // If we're in the initial state, display the search results.
         if(patchData.size() == 0)
         {
            // Check if there was a selection propagated from the
            // previous page.
            ARUPatchData selPatch = pwo.getARUPatchToApply();
            // A bug number of 0 counts as "no selection", so only a real patch carried over from
            // the previous page is shown as the single row.
            if(selPatch != null && selPatch.getBugNo() != 0)
            {
               // We got a patch selection carried over from the last
               // page. This means that we have to preserve it.
               patchData.add(selPatch);
            }

         }
         else
         {
            // The saved start is only consulted when results exist, so a fresh visit always opens
            // on the first block.
            selStart = pwo.getPatchStart();

            // Just in case the user clicked Details, the lookupPatch method will
            // give us the patchToApply value.
            applyPatch = pwo.getARUPatchToApply();
         }

         // Determine where the block should start
         try
         {
            if(startRow != null)
            {
               // Converts the 1-based row to a 0-based list index; for example "rowNum" = "21"
               // gives start = 20.
               start = Integer.parseInt(startRow) - 1;
            }
            // Check if there's a patchStart property set.
            else if(selStart != null)
            {
               // No adjustment here because patchStart is stored as a 0-based index.
               start = Integer.parseInt(selStart);
            }
            else
            {
               selIdx = "0";
            }
         }
         catch(Exception e)
         {
            // A non-numeric row value falls back to the first block with its first row selected
            // rather than failing the whole page.
            start = 0;
            selIdx = "0";
         }

         // Sent back so the page can keep track of where the displayed block begins.
         data.put(S_BLOCKSTART, String.valueOf(start));

         int rdcCount = 0;
         // Caps the block at the list end; with 23 patches and start = 20, end = min(30, 23) = 23,
         // so rows 20 to 22 are shown.
         int end = Math.min((start + blockSize), patchData.size());


         if(patchData != null && patchData.size() != 0 )
         {
            // Each row in the block is wrapped in a PatchARUDataObject and added to the table
            // data.
            for(int i = start; i < end; i++)
            {
               ARUPatchData patch = (ARUPatchData)patchData.get(i);

               Boolean isSelected = Boolean.FALSE;
               if(applyPatch != null)
               {
                  // Patches are matched by ARU id, and the index stored is relative to the block;
                  // for example a match at list index 22 with start = 20 gives selIdx "2".
                  if(patch.getAruId() == applyPatch.getAruId())
                  {
                     selIdx = Integer.toString(i - start);
                  }
               }

               tableDOL.addItem(new PatchARUDataObject(patch, isSelected));
            }

            data.put(S_ANCHOR, S_ANCHOR_VAL);
            data.put("tabledata", tableDOL);

            // The navigation bar gets the 1-based first row, the block size and the total count;
            // for the example above these are "21", "10" and "23".
            data.put(UIConstants.VALUE_ATTR.getAttributeName(),
                     Integer.toString(start + 1));
            data.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(),
                     Integer.toString(blockSize));
            data.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(),
                     Integer.toString(patchData.size()));

            data.put("status", "success");


            int selCount = 0;

            // When neither the start parsing nor the ARU id match set an index, the first row of
            // the block is selected.
            if(selIdx != null)
            {
               data.put("selected", selIdx);
            }
            else
            {
               data.put("selected", "0");
            }

         }
         else
         {
            data.put("status", "success");
         }
      }

      catch(Throwable t)
      {
         if(data == null)
         {
            data = new DictionaryData();
         }

         // Any error, including a missing session object or an out-of-range list index, yields
         // "failure" instead of propagating to the page.
         data.put("status", "failure");
      }

      return data;
   }


   /**
    * Chooses the search mode (simple or advanced) for the search page and supplies the localized
    * text shown when there is no internet connection.
    */
   public static DataObject getSearchType(RenderingContext rc,
                                          String namespaceURI,
                                          String name)
   {
      final String S_INIT = "init";
      final String S_SEARCHTYPE = "searchType";
      final String S_AND = "and";
      final String S_NOCONN = "noInternetConn";

      DictionaryData data = new DictionaryData();
      int rowNum = 0;
      Page page = BajaRenderingContext.getPage(rc);
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
      EcmSessionUtil.getConnection(rc, bajaContext);

      HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
      PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

      PageUtil.decodePageProperties(page);

      page.getProperty(S_INIT);
      // The page property takes precedence, then the mode saved in the wizard, then "simple" as
      // the default.
      String searchType = page.getProperty(S_SEARCHTYPE);

      // We must be coming back from the result page.
      if(searchType == null)
      {
         searchType = pwo.getSearchType();
      }

      // Check if we have to reset the search type
      if(searchType == null)
      {
         searchType = "simple";
      }
      else
      {
         // "and" is set to "true" only when the mode came from the page or the session, never when
         // it fell back to the "simple" default.
         data.put("and", "true");
      }

      data.put(S_SEARCHTYPE, searchType);

      // The quotes are part of the argument, so the formatted message shows the table name wrapped
      // in double quotes.
      String val = "\"patchCacheTable\"";
      Object[] p_args =
      {
         val
      };

      // The bundle is resolved for the request's locale; its class is loaded at most once and
      // cached in patchResourceBundleClass.
      ResourceBundle rb =
      NLSUtil.getBundle((patchResourceBundleClass ==
                         null ? patchResourceBundleClass =
                                classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")
                         : patchResourceBundleClass).getName(),
                        bajaContext.getServletRequest());
      String msg = rb.getString("PW_NOICONN");

      String argMsg = MessageFormat.format(msg, p_args);

      data.put(S_NOCONN, argMsg);

      return data;
   }


   /**
    * Builds the release list for the release chooser, limited to the typed product (or to the
    * family when the product is "any"), and optionally filtered to releases whose name contains
    * the typed release text.
    */
   public static DataObject loadReleases(RenderingContext rc,
                                         String namespaceURI,
                                         String name)
   {
      final String S_PRODUCTID = "productId";
      final String S_FAMILYID = "familyId";
      final String S_PRODUCTNAME = "productName";
      final String S_RELEASENAME = "releaseName";
      final String S_CHOOSERELEASE = "chooseRelease";
      final String S_RELEASELIST = "releaseList";
      final String S_ISCACHE = "isCache";
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
      DictionaryData data = new DictionaryData();
      int rowNum = 0;
      Page page = BajaRenderingContext.getPage(rc);

      Connection conn = EcmSessionUtil.getConnection(rc, bajaContext);
      ResourceBundle rb =
      NLSUtil.getBundle((patchResourceBundleClass ==
                         null ? patchResourceBundleClass =
                                classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")
                         : patchResourceBundleClass).getName(),
                        bajaContext.getServletRequest());

      boolean isValid = true;
      boolean isFiltered = false;

      PageUtil.decodePageProperties(page);
      data.put("status", "success");
      try
      {
         String p = S_ALL_VALUES;
         String pf = page.getProperty(S_FAMILYID);
         String pName = page.getProperty(S_PRODUCTNAME);
         String rName = page.getProperty(S_RELEASENAME);
         String isCache = page.getProperty(S_ISCACHE);

         // A blank product field stops processing here; the returned object is the error message,
         // not the partially filled data.
         if(pName == null || pName.trim().length() == 0)
         {
            // Must have valid product
            data.put("status", "failure");
            String hdr = rb.getString("ERRHDR_MISSINGDATA");
            String msg = rb.getString("MSG_PRODUCTREQ");
            data = EcmSessionUtil.createErrorMessage(hdr, msg, null);

            isValid = false;
         }
         else
         {
            // Replace carets in the product name with spaces.
            String productName = delimCaretToSpace(pName).trim();
            // Returns null for an unknown product; the comparison below treats "any" typed by the
            // user as a valid wildcard rather than an error.
            pName = ARUSearchCriteriaSql.validateProductName(conn, productName);

            // For example "Foo^Bar" becomes "Foo Bar"; if the catalog does not know it and it is
            // not "any", an invalid-data error is returned.
            if(pName == null && !productName.equalsIgnoreCase("any"))
            {
               // Must be valid product name
               data.put("status", "failure");
               Object[] arg1 = {pName};
               String hdr = rb.getString("ERRHDR_INVALIDDATA");
               String msg = rb.getString("ERR_NOPRODUCT");
               data = EcmSessionUtil.createErrorMessage(hdr, msg, null);

               isValid = false;
            }
            else if(pName != null && !pName.equalsIgnoreCase("any"))
            {
               // A known product name is turned into its numeric id for the per-product release
               // query.
               p = Long.toString(ARUSearchCriteriaSql.getProductId(conn, pName));
            }
            else
            {
               // product name = all, use the family instead.
               p = pf;
            }

         }

         // Release lookup runs only when the product check above passed; otherwise the error
         // object is returned as is.
         if(isValid) {
         if(rName != null && rName.trim().length() > 0)
         {
            rName = delimCaretToSpace(rName).trim();
         }

         String msg = rb.getString("CHOOSE_RELEASE");

         // For a wildcard product the heading names the family instead; this needs a numeric
         // familyId, and a missing or non-numeric one throws and ends in the load-releases error.
         if(pName == null || pName.equalsIgnoreCase("any"))
         {
            pName = ARUSearchCriteriaSql.getFamilyName(conn, Long.parseLong(pf));
            msg = rb.getString("CHOOSE_PF_RELEASE");
         }

         Object arg[] = {pName};
         String rmsg = MessageFormat.format(msg, arg);

         VectorDOL rfChoiceDOL = new VectorDOL();
         VectorDOL rfsubChoiceDOL = new VectorDOL();
         boolean any = true;

         // The mere presence of isCache, whatever its value, switches the queries to any = false.
         if(isCache != null)
         {
            any = false;
         }

         // A concrete id selects releases of that product; the "-1" marker selects releases across
         // all products.
         if(!p.equals(S_ALL_VALUES))
         {
            rfChoiceDOL = ARUSearchCriteriaSql.getReleases_Product(conn,
                                                                   Integer.parseInt(p),
                                                                   any);
         }
         else
         {
            rfChoiceDOL = ARUSearchCriteriaSql.getReleasesAll(conn, any);
         }

         // Filtering is skipped for an empty or "any" release text, so the full list is returned
         // in that case.
         if(rName != null && rName.trim().length() > 0 && !rName.equalsIgnoreCase("any"))
         {
            for(int i = 0; i < rfChoiceDOL.getLength(); i++)
            {
               DataObject dObj = rfChoiceDOL.getItem(i);
               String getRelease =
               (String)dObj.selectValue(rc, S_RELEASENAME);
               if(getRelease.toLowerCase().indexOf(rName.toLowerCase()) >= 0)
               {
                  rfsubChoiceDOL.addItem(dObj);
                  isFiltered = true;
               }
            }

            // No release matched, so an error naming the typed text is returned in place of the
            // list.
            if(!isFiltered)
            {
               data.put("status", "failure");
               Object arg1[] = {rName};
               String hdr = rb.getString("ERRHDR_NOMATCH");
               msg = rb.getString("ERRMSG_NORELEASEFOUND");
               String argMsg = MessageFormat.format(msg, arg1);
               data = EcmSessionUtil.createErrorMessage(hdr, argMsg, null);
            }
            else
            {
               Object[] args = {pName, rName};
               msg = rb.getString("CHOOSE_RELEASECONTAINING");
               rmsg = MessageFormat.format(msg, args);
            }

         }

         // The filtered list is sent only when at least one release matched; otherwise the
         // unfiltered list is sent.
         data.put(S_CHOOSERELEASE, rmsg);
         if(isFiltered)
            data.put(S_RELEASELIST, rfsubChoiceDOL);
         else
            data.put(S_RELEASELIST, rfChoiceDOL);
         }

      }
      catch(Throwable t)
      {
         // Catches failures such as a bad id or a query error and returns a localized load error
         // that carries the throwable.
         data.put("status", "failure");
         Trace.println(t.getMessage());
         String hdr = rb.getString("ERRHDR_LOADRELEASES");
         String msg = rb.getString("ERRMSG_LOADRELEASES");
         data = EcmSessionUtil.createErrorMessage(hdr, msg, t);
      }

      return data;
   }


   /**
    * Builds the product list for the product chooser, limited to a family when a family id is
    * given, and optionally filtered to products whose name contains the typed product text.
    */
   public static DataObject loadProducts(RenderingContext rc,
                                         String namespaceURI,
                                         String name)
   {
      final String S_FAMILYID = "familyId";
      final String S_FAMILYNAME = "familyName";
      final String S_PRODUCTNAME = "productName";
      final String S_CHOOSEPRODUCT = "chooseProduct";
      final String S_PRODUCTLIST = "productList";
      final String S_ISCACHE = "isCache";
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
      DictionaryData data = new DictionaryData();
      int rowNum = 0;
      Page page = BajaRenderingContext.getPage(rc);

      Connection conn = EcmSessionUtil.getConnection(rc, bajaContext);
      ResourceBundle rb =
      NLSUtil.getBundle((patchResourceBundleClass ==
                         null ? patchResourceBundleClass =
                                classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")
                         : patchResourceBundleClass).getName(),
                        bajaContext.getServletRequest());
      boolean isFiltered = false;

      PageUtil.decodePageProperties(page);
      data.put("status", "success");
      try
      {
         String pf = page.getProperty(S_FAMILYID);
         String pfName = page.getProperty(S_FAMILYNAME);
         String pName = page.getProperty(S_PRODUCTNAME);
         String isCache = page.getProperty(S_ISCACHE);

         // Both names may arrive with carets in place of spaces, so they are converted before
         // display and comparison.
         if(pfName != null)
         {
            pfName = delimCaretToSpace(pfName).trim();
         }


         if(pName != null)
         {
            pName = delimCaretToSpace(pName).trim();
         }

         // A blank family id means all families, which selects the unfiltered product query below.
         if(pf == null || pf.trim().length() == 0)
            pf = S_ALL_VALUES;

         Object arg[] = {pfName};
         String msg = rb.getString("CHOOSE_PRODUCT");
         String pMsg = MessageFormat.format(msg, arg);

         VectorDOL pChoiceDOL = new VectorDOL();
         VectorDOL psubChoiceDOL = new VectorDOL();
         boolean any = true;

         if(isCache != null)
         {
            any = false;
         }

         // A family id that is not numeric throws here and ends in the load-products error.
         if(!pf.equals(S_ALL_VALUES))
         {
            pChoiceDOL = ARUSearchCriteriaSql.getProducts_ProductFamily(conn,
                                                                        Integer.parseInt(pf),
                                                                        any);
         }
         else
         {
            pChoiceDOL = ARUSearchCriteriaSql.getProductsAll(conn, any);
         }
         // Filtering is skipped for an empty or "any" product text, so the whole list is shown.
         if((pName != null) && (pName.trim().length() > 0) && !pName.equalsIgnoreCase("any"))
         {
            for(int i = 0; i < pChoiceDOL.getLength(); i++)
            {
               DataObject dObj = pChoiceDOL.getItem(i);
               String getProduct = (String)dObj.selectValue(rc, S_PRODUCTNAME);

               // Case-insensitive substring match on the product name; for example "server"
               // matches "RDBMS Server".
               if(getProduct.toLowerCase().indexOf(pName.toLowerCase()) >= 0)
               {
                  psubChoiceDOL.addItem(dObj);
                  isFiltered = true;
               }
            }

            // No product matched, so an error naming the typed text replaces the result.
            if(!isFiltered)
            {
               data.put("status", "failure");
               Object arg1[] = {pName};
               String hdr = rb.getString("ERRHDR_NOMATCH");
               msg = rb.getString("ERRMSG_NOPRODUCTFOUND");
               String argMsg = MessageFormat.format(msg, arg1);
               data = EcmSessionUtil.createErrorMessage(hdr, argMsg, null);
            }
            else
            {
               Object[] args = {pfName, pName};
               msg = rb.getString("CHOOSE_PRODUCTCONTAINING");
               pMsg = MessageFormat.format(msg, args);
            }
         }

         // The heading is always set; the list is the filtered one only when something matched.
         data.put(S_CHOOSEPRODUCT, pMsg);

         if(isFiltered)
            data.put(S_PRODUCTLIST, psubChoiceDOL);
         else
            data.put(S_PRODUCTLIST, pChoiceDOL);
      }


      catch(Exception e)
      {
         // Only Exception is caught here, so an Error raised during the lookup is not turned into
         // an error message.
         data.put("status", "failure");
         Trace.println(e.getMessage());
         String hdr = rb.getString("ERRHDR_LOADPRODUCTS");
         String msg = rb.getString("ERRMSG_LOADPRODUCTS");
         data = EcmSessionUtil.createErrorMessage(hdr, msg, e);
      }

      return data;
   }


   /**
    * Replaces each caret with a single space and keeps every other character in place; a string
    * with no caret comes back unchanged.
    */
   private static String delimCaretToSpace(String chkStr)
   {
      String newStr = "";
      String cmpStr = "";
      int strBegLoc = 0;
      // The first search is in the whole string; later searches run on the remainder after the
      // last caret, so crtLoc is relative to strBegLoc.
      int crtLoc = chkStr.indexOf("^");
      while(crtLoc > -1)
      {
         newStr = newStr + chkStr.substring(strBegLoc, (strBegLoc + crtLoc)) + " ";
         cmpStr = chkStr.substring(strBegLoc + crtLoc + 1);
         crtLoc = cmpStr.indexOf("^");
         // Because each caret becomes exactly one space, the built string's length equals the
         // position just past the last caret; for "ab^cd^ef" this is 3 after the first pass and 6
         // after the second, giving "ab cd ef".
         strBegLoc = newStr.length();
      }

      if(cmpStr.length() > 0)
      {
         newStr = newStr + cmpStr;
      }

      // An empty result only happens when no caret was found, in which case the input is returned
      // as is; a trailing caret leaves a trailing space that callers trim.
      if(newStr.length() > 0)
         return newStr;

      return chkStr;
   }

   /*
    * This private method resets search criteria parameters
    * back to its previous values.
    */
   private static void resetParams(Connection conn,
                                   PatchWizardObject pwo,
                                   DictionaryData data,
                                   String searchType)
   {
      // Copies the criteria saved in the wizard into the page data under the form's field names,
      // so the search form reappears with its last values.
      final String S_BUGNO = "bugNo";
      final String S_FAMILYIDSEL = "familyIdSel";
      final String S_PRODUCTID = "productId";
      final String S_PRODUCTLOVNAME = "productLovName";
      final String S_PLATFORMIDSEL = "platformIdSel";
      final String S_LANGUAGEIDSEL = "languageIdSel";
      final String S_RELEASEID = "releaseId";
      final String S_RELEASELOVNAME = "releaseLovName";
      final String S_SINCE = "since";
      final String S_UNTIL = "until";

      String languageName = "any";
      // Read the saved search criteria from the patch wizard object.
      String bugNo = pwo.getItemSearchCriteria("bugNo");

      String productFamily = pwo.getItemSearchCriteria("product_family");
      String productId = pwo.getItemSearchCriteria("product");
      String productName = pwo.getItemSearchCriteria("productName");

      String platform = pwo.getItemSearchCriteria("platform");

      String language = pwo.getItemSearchCriteria("language");

      // Defaults used only in advanced mode when nothing was saved; the family default equals the
      // family id of the database row in S_KNOWN_TARGET_TYPES.
      String def_pfID = "9480";
      String def_pID = "453";

      // The saved language id must be numeric, since it is parsed before the name lookup.
      if(language != null)
      {
         languageName = ARUSearchCriteriaSql.getLanguageName(conn, Long.parseLong(language));
      }

      String release = pwo.getItemSearchCriteria("release");
      String releaseName = pwo.getItemSearchCriteria("releaseName");

      String since = pwo.getItemSearchCriteria("since");
      String until = pwo.getItemSearchCriteria("until");


      if(bugNo != null)
      {
         data.put(S_BUGNO, bugNo);
      }

      // A saved family wins; without one, simple mode leaves the selection unset while advanced
      // mode gets the default family.
      if(productFamily != null)
      {
         data.put(S_FAMILYIDSEL, productFamily);
      }
      else if(searchType != null)
      {
         if(searchType.equalsIgnoreCase("advanced"))
         {
            data.put(S_FAMILYIDSEL, def_pfID);
         }

      }

      if(productId != null)
      {
         data.put(S_PRODUCTID, productId);
      }

      // The product and release LOV name fields fall back to "any" rather than being left empty.
      if(productName != null)
      {
         data.put(S_PRODUCTLOVNAME, productName);
      }
      else
         data.put(S_PRODUCTLOVNAME, "any");


      // Platform follows the same rule as family: saved value first, then the default only in
      // advanced mode.
      if(platform != null)
         data.put(S_PLATFORMIDSEL, platform);
      else if(searchType != null)
      {
         if(searchType.equalsIgnoreCase("advanced"))
            data.put(S_PLATFORMIDSEL, def_pID);
      }


      if(language != null)
         data.put(S_LANGUAGEIDSEL, language);


      if(release != null)
         data.put(S_RELEASEID, release);

      if(releaseName != null)
         data.put(S_RELEASELOVNAME, releaseName);
      else
         data.put(S_RELEASELOVNAME, "any");


      // Date fields.
      if(since != null)
         data.put(S_SINCE, since);

      if(until != null)
         data.put(S_UNTIL, until);
   }

   /**
    * This will populate the drop down lists for the advance criteria.
    *
    * @param rc page renderingcontext.
    * @return DataObject patch search page helping data.
    */
   public static DataObject populateSearchAdvanced(RenderingContext rc,
                                                   String namespaceURI,
                                                   String name)
   {
      final String S_PFAMILYLIST = "product_familyList";
      final String S_PFAMILYSEL = "familyIdSel";
      final String S_PLATFORMLIST = "platformList";
      final String S_PLATFORMSEL = "platformIdSel";
      final String S_LANGUAGELIST = "languageList";
      final String S_SEARCHTYPE = "searchType";
      final String S_DATETIP = "dateTip";

      BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
      DictionaryData data = new DictionaryData();
      int rowNum = 0;
      Page page = BajaRenderingContext.getPage(rc);

      Connection conn = EcmSessionUtil.getConnection(rc, bajaContext);

      HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
      PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);

      VectorDOL plChoiceDOL;
      VectorDOL pfChoiceDOL;
      VectorDOL lChoiceDOL;

      PageUtil.decodePageProperties(page);

      // A missing search type is treated as simple mode when the platform list is built.
      String searchType = page.getProperty(S_SEARCHTYPE);
      data.put(S_DATETIP, Formatter.getDateTip(bajaContext));

      // Fill the product family, platform and language lists.
      try
      {
         pfChoiceDOL = pwo.getProductFamilyAll(conn);
         data.put(S_PFAMILYLIST, pfChoiceDOL);

         // Simple mode (also the default) asks for the platform list
         // with any set; advanced mode without it.
         boolean any = false;

         // Simple mode (also the default) asks for the platform list with any set; advanced mode
         // without it.
         if(searchType == null)
         {
            any = true;
         }
         else if(searchType.equalsIgnoreCase("simple"))
         {
            any = true;
         }
         // else we are advanced.

         plChoiceDOL = pwo.getPlatformsAll(conn, any);
         data.put(S_PLATFORMLIST, plChoiceDOL);

         // The language list is always requested with true, whatever the search mode.
         lChoiceDOL = pwo.getLanguagesAll(conn, true);
         data.put(S_LANGUAGELIST, lChoiceDOL);

         // Runs after the lists are filled, so the saved selections are added to the same data
         // object.
         resetParams(conn, pwo, data, searchType);

      }
      catch(Exception e)
      {
         // On failure only the trace is written; the data is returned with whatever keys were
         // already set, including the date tip.
         Trace.println(e.getMessage());
      }

      return data;
   }


   /**
    * Looks up the family name for a known target type; for example "oracle_emd" gives "Oracle
    * System Management Products", and an unknown type gives null.
    */
   public static String getFamilyNameByTargetType(String targetType)
   {
      String familyName = null;
      int index = -1;

      index = getIndexByTargetType(targetType);
      if(index != -1)
      {
         familyName = S_KNOWN_TARGET_TYPES[index][S_FNAME_INDEX];
      }

      return familyName;
   }


   /**
    * Returns the product name column for a known target type, or null when the type is not in the
    * table.
    */
   public static String getProductNameByTargetType(String targetType)
   {
      String productName = null;
      int index = -1;

      index = getIndexByTargetType(targetType);
      if(index != -1)
      {
         productName = S_KNOWN_TARGET_TYPES[index][S_PNAME_INDEX];
      }

      return productName;
   }


   /**
    * Linear search for the first row whose column 0 equals targetType; returns -1 when none does.
    * targetType must not be null, since equals is called on it.
    */
   public static int getIndexByTargetType(String targetType)
   {
      int index = -1;

      for(int i = 0; i < S_KNOWN_TARGET_TYPES.length; i++)
      {
         if(targetType.equals(S_KNOWN_TARGET_TYPES[i][S_TTYPE_INDEX]))
         {
            index = i;
            break;
         }
      }

      return index;
   }

   /**
    * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
    * message, so callers can use it inside expressions.
    */
   static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
