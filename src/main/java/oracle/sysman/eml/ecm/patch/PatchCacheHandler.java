/*
 * Handles events on the patch cache table page. getSelectedPatch is the step they share: it reads
 * the whole table stored in the session under "PATCH_CacheTable" and offsets the row picked on the
 * current page by the page's "rowNum" property. The apply, delete-confirm, view-details and readme
 * handlers each resolve the selected patch and then move to another page, redirect the response,
 * or return a localized error. doSort and tableGoto only record sort and paging state on the page
 * and set "INIT" to "false", so the next render reuses the stored table.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.patch.repaccess.ParametersSql;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.eml.ecm.util.Trace;

/**
 *  Class to handle events in patch cache depot page.
 */
public class PatchCacheHandler {

  // cached PatchResourceBundle class
  static         Class patchResourceBundleClass;

  // ==========================================================================
  public static  EventResult
    applySelectedPatch(     // Action - apply selected patch to selected targets
    BajaContext context,
    Page page,
    PageEvent event)
  {
    EventResult res = null;
    // The bundle class is looked up by name once, kept in the static field and reused by every
    // handler, and its name is then used to load the bundle for the current servlet request.
    ResourceBundle patch_rb = NLSUtil.getBundle(
               (patchResourceBundleClass == null ? patchResourceBundleClass =
              classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle"):
                patchResourceBundleClass).getName(),context.getServletRequest());
    try
    {
      HttpSession httpSess = EcmSessionUtil.getHttpSession( context );
      Connection conn = EcmSessionUtil.getConnection( context );

      String pageName = "ecm/patch/patchWiz_Targets";
      Page newPage = new Page( pageName );

      // A null result means no table is stored in the session; it is reported as a lookup error
      // and the user stays on the current page.
      CachePatchData selData = getSelectedPatch( context, page, event );
      if ( selData == null  )
      {
      	  return(EcmSessionUtil.createErrorMessage(page, null,
	                  patch_rb.getString("ERRHDR_LOOKUP"),
                  	  patch_rb.getString("ERRMSG_APPLYSELECTEDPATCH"), null));
      }
      PatchWizardObject pwo = PatchWizardObject.getHandle( httpSess );

      // Recreate patch info from aru data in wizard object
      // add patch to wizard object
      String tType = null;
      long pId = selData.getProduct();
      // The target type is derived from the patch's product id; when the lookup returns null, the
      // wizard keeps whatever target type it already had.
      tType = ARUSearchCriteriaSql.getTargetType( conn, pId);
      if ( tType != null ) pwo.setPatchTargetType( tType );

      // The wizard sequence is set to "patchFirst" and the chosen ARU patch is loaded into the
      // session wizard object before the targets page is shown, so that page finds them there.
      pwo.setWizardSequence( "patchFirst");
      pwo.setARUPatchToApply( conn, selData );

      // A missing help topic is only traced, and navigation to the new page still goes ahead.
      try { OnlineHelp.setPatchHelpTopic( context, newPage ); }
      catch ( oracle.sysman.eml.ecm.HelpNoTopicFoundException h )
      { Trace.println(h.getMessage()); }

      res = new UIEventResult( newPage );

    }
    catch( Throwable t )
    {
      res = EcmSessionUtil.createErrorMessage( page, null,
		patch_rb.getString("ERRHDR_APPLYSELECTEDPATCH"),
                patch_rb.getString("ERRMSG_APPLYSELECTEDPATCH"), t );
    }

    return ( res );
  }

  // ==========================================================================
  public static  EventResult
    deletePatchConfirm(     // Action - confirm deletion of the selected patch
    BajaContext context,
    Page page,
    PageEvent event)
  {
    String S_DELETENAME     = "deleteName";
    String S_DELOBJHANDLE   = "deleteObjHandle";
    String S_DELMETHOD      = "deleteMethod";

    EventResult res = null;
    HttpSession httpSess = EcmSessionUtil.getHttpSession( context );
    ResourceBundle patch_rb = NLSUtil.getBundle(
               (patchResourceBundleClass == null ? patchResourceBundleClass =
              classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle"):
                patchResourceBundleClass).getName(),context.getServletRequest());
    try
    {
        CachePatchData selData = getSelectedPatch( context, page, event );
        if ( selData == null  )
        {
	      return(EcmSessionUtil.createErrorMessage(page, null,
	                  patch_rb.getString("ERRHDR_LOOKUP"),
                  	  patch_rb.getString("ERRMSG_APPLYSELECTEDPATCH"), null));
        }
      // The selected patch is parked in the session under "confirmSelPatch". The generic confirm
      // page receives that attribute name and the method name "deletePatch" as properties, so the
      // delete step can find the object by its handle.
      httpSess.setAttribute( "confirmSelPatch", selData );

      String pageName = "ecm/ecmConfirmDelete";
      Page newPage = new Page( pageName );

      newPage.setProperty( S_DELETENAME, Long.toString(selData.getBugNo()));
      newPage.setProperty( S_DELOBJHANDLE, "confirmSelPatch" );
      newPage.setProperty( S_DELMETHOD, "deletePatch" );

      try { OnlineHelp.setPatchHelpTopic( context, newPage ); }
      catch ( oracle.sysman.eml.ecm.HelpNoTopicFoundException h )
      { Trace.println(h.getMessage()); }

      res = new UIEventResult( newPage );

    }
    catch( Throwable t )
    {
      res = EcmSessionUtil.createErrorMessage( page, null,
		patch_rb.getString("ERRHDR_DELCONF"),
                patch_rb.getString("ERRMSG_DELCONF"), t );
    }
    return ( res );
  }


  // ==========================================================================
  public static  CachePatchData
    getSelectedPatch(     // Returns the patch selected in the cache table
    BajaContext context,
    Page page,
    PageEvent event)
  {
    // Name of the event parameter that carries the index of the selected row within the page
    // currently shown.
    String S_SELECTED       = "cacheTable:selected";

    String patchName = null;
    Vector selectedItems = new Vector();
    CachePatchData selData = null;
    UIEventResult res = null;
    HttpSession httpSess = EcmSessionUtil.getHttpSession( context );

    // Table locator
    String sessVal = "PATCH_CacheTable";
    // The full table is read from the session, where it was stored when the table was rendered;
    // when it is absent, null is returned.
    TableDOL tableDOL = (TableDOL)httpSess.getAttribute( sessVal );
    if ( tableDOL != null )
    {

      int selIdx = 0;
      // A missing or non-numeric selection leaves selIdx at 0, and a missing or bad "rowNum"
      // leaves the page-relative index unchanged. For example, row 2 selected on a page that
      // starts at row 11 gives 2 + (11 - 1) = 12.
      try
      {
        // Get the selected element
        selIdx = Integer.parseInt( event.getParameter( S_SELECTED ));
        String startRow = page.getProperty( "rowNum" );

        // tableDOL is not a paged table. It contains all the entries for this
        // table, so offset the selection by the page start row.
        int rowNum = Integer.parseInt( startRow ) - 1;
        selIdx += rowNum;
      }
      catch( Exception e )
      {
        // Ignore - keep the index obtained so far
      }

      // Each item in the stored table is a PatchCacheDataObject, so the cast holds, and the
      // wrapped cache entry is returned.
      PatchCacheDataObject dObj = ( PatchCacheDataObject )tableDOL.getItem( selIdx );
      selData = dObj.getEntry();
      patchName = Long.toString(selData.getBugNo());

    } // End for tableDOL
    return ( selData );
  }


  // ==========================================================================
  public static  EventResult doSort(
     BajaContext context,
     Page page,
     PageEvent event)
  {

    // One result object carries the new sort key and state so the table can re-sort at once on
    // this render.
    EventResult res = new EventResult( page );

    String value = event.getParameter("value");
    res.setProperty( "value", value );

    Object state = event.getParameter("state");
    // The state toggles: "ascending" becomes "descending", and anything else, including a missing
    // parameter, becomes "ascending".
    String stateVal = "ascending".equals( state ) ? "descending" : "ascending";
    res.setProperty( "state", stateVal);

    // Persist the sort attributes
    page.setProperty( "value", value );
    page.setProperty( "state", stateVal );
    // "INIT" set to "false" lets the render reuse the table stored in the session instead of
    // reading the cache again.
    page.setProperty( "INIT", "false" );

    return res;
  }

  // ==========================================================================
  public static  EventResult tableGoto( BajaContext context, Page page, PageEvent event )
  {
    UIEventResult res = null;
    ResourceBundle patch_rb = NLSUtil.getBundle(
               (patchResourceBundleClass == null ? patchResourceBundleClass =
              classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle"):
                patchResourceBundleClass).getName(),context.getServletRequest());
    try
    {
      // unless this is a goto event, start at row '1'
      String valueParam = ( event != null && "goto".equals( event.getName()))
        ? event.getParameter("value")
        : "1";

      // For a goto event the start row comes from its "value" parameter; any other event, or no
      // event, resets the table to its first row, "1".
      page.setProperty("rowNum", valueParam);
      page.setProperty("value", page.getProperty("value"));
      page.setProperty("state", page.getProperty("state"));
      res = new UIEventResult( page );

      try { OnlineHelp.setPatchHelpTopic( context, page ); }
      catch ( oracle.sysman.eml.ecm.HelpNoTopicFoundException h )
      { Trace.println(h.getMessage()); }

      // "INIT" is set to "false" so paging keeps using the table already stored in the session
      // rather than fetching it again.
      page.setProperty( "INIT", "false" );

    }
    catch( Throwable t )
    {
      res = EcmSessionUtil.createErrorMessage( page, null,
		patch_rb.getString("ERRHDR_TABLEGOTO"),
                patch_rb.getString("ERRMSG_TABLEGOTO"), t );
    }
    return ( res );
  }


  // ==========================================================================
  public static EventResult viewDetails(BajaContext context, Page page, PageEvent event)
  {
    String S_ENTRYID        = "entryId";
    String S_PATCH          = "patch";

    EventResult res = null;
    HttpServletResponse resp = EcmSessionUtil.getHttpServletResponse( context );
    HttpSession httpSess = EcmSessionUtil.getHttpSession( context );
    ResourceBundle patch_rb = NLSUtil.getBundle(
               (patchResourceBundleClass == null ? patchResourceBundleClass =
              classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle"):
                patchResourceBundleClass).getName(),context.getServletRequest());
    try
    {
      // Get the aru id for the selected patch row
      PatchWizardObject pwo = PatchWizardObject.getHandle( httpSess );

      CachePatchData selData = getSelectedPatch( context, page, event );

      if ( selData == null  )
      {
      	  return(EcmSessionUtil.createErrorMessage(page, null,
	                  patch_rb.getString("ERRHDR_LOOKUP"),
                  	  patch_rb.getString("ERRMSG_APPLYSELECTEDPATCH"), null));
      }

      // Construct a view criteria page with the opaque attribute key
      String nextPageName = "ecm/patch/patchViewCriteria";
      Page nextPage = new Page( nextPageName );

      nextPage.setProperty( S_ENTRYID, Long.toString( selData.getAruId()));
      nextPage.setProperty( S_PATCH, Long.toString( selData.getBugNo()));
      // The "caller" property is added only when the current page's name contains
      // "patchCacheTable".
      if ( page.getName().indexOf( "patchCacheTable" ) >= 0 )
      {
        nextPage.setProperty( "caller", "patchCache" );
      }

      try { OnlineHelp.setPatchHelpTopic( context, nextPage ); }
      catch ( oracle.sysman.eml.ecm.HelpNoTopicFoundException h )
      { Trace.println(h.getMessage()); }

      res = new UIEventResult( nextPage );

    }
    catch( Throwable t )
    {
      res = EcmSessionUtil.createErrorMessage( page, null,
		patch_rb.getString("ERRHDR_LOOKUP"),
                patch_rb.getString("ERRMSG_APPLYSELECTEDPATCH"), t );
    }
    return ( res );
  }


  // ==========================================================================
  public static  EventResult
    viewARUReadme(          // Action - view aru readme for the selected patch
    BajaContext context,
    Page page,
    PageEvent event)
  {

    EventResult res = null;
    HttpServletResponse resp = EcmSessionUtil.getHttpServletResponse( context );
    HttpSession httpSess = EcmSessionUtil.getHttpSession( context );
    String readmeURL = null;
    ResourceBundle patch_rb = NLSUtil.getBundle(
               (patchResourceBundleClass == null ? patchResourceBundleClass =
              classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle"):
                patchResourceBundleClass).getName(),context.getServletRequest());
    try
    {
      Connection conn = EcmSessionUtil.getConnection( context );
      // Get the aru id for the selected patch row
      PatchWizardObject pwo = PatchWizardObject.getHandle( httpSess );

      CachePatchData selData = getSelectedPatch( context, page, event );

      if ( selData == null  )
      {
      	  return(EcmSessionUtil.createErrorMessage(page, null,
	                  patch_rb.getString("ERRHDR_LOOKUP"),
                  	  patch_rb.getString("ERRMSG_APPLYSELECTEDPATCH"), null));
      }
      // A readme path that is null, or equals "undefined" in any letter case, gives a "readme
      // unavailable" error instead of a redirect.
      readmeURL = selData.getReadmeUrl();
      if ( readmeURL == null ||
	   readmeURL.equalsIgnoreCase("undefined"))
      {
          res = EcmSessionUtil.createErrorMessage(page, null,
                                patch_rb.getString("ERRHDR_GETREADME"),
                                patch_rb.getString("ERR_READMEUNAVAIL"), null);
      }
      else
      {
        // The redirect target is the configured "Patch_Search_URL" parameter with the readme path
        // appended directly. After the redirect, res stays null.
        String aruURL = ParametersSql.getParameterValue( conn ,
                                                           "Patch_Search_URL"
                                                           );
        if ( aruURL != null ) resp.sendRedirect(new StringBuffer().append(aruURL).append(readmeURL).toString());
        else
        {
          // Flag the missing search URL parameter
          page.setProperty( "configError",
                            "ERR_GETSEARCHURL" );
          // When the search URL parameter is not set, the same page is shown again with the
          // "configError" property set to "ERR_GETSEARCHURL".
          res = new UIEventResult( page );
        }
      }
    } // End try
    catch( Exception e )
    {
      // Only Exception is caught here, and the exception's message becomes the error text without
      // the exception being passed on.
      String msg = e.getMessage();
      res = EcmSessionUtil.createErrorMessage(page, null,
                                     patch_rb.getString("ERR_GETREADME"), msg, null );

    } // End catch
    return ( res );

  }

  /**
   * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError so the bundle lookup can
   * call this inside an expression.
   */
  static Class classForName(java.lang.String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


} // End class
