package oracle.sysman.eml.jobs;

import java.sql.Connection;
import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.job.dtd.DisplayInfo;
import oracle.sysman.emSDK.job.dtd.UriSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.IncludedPageHandler;
import oracle.sysman.emSDK.svlt.IncludingPageHandler;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * IncludeController - event/page controller that includes the page chosen
 * by job type and page tab.
 */
public class IncludeController extends IncludingPageHandler
{

  // -------------------  Static  Initializers ------------------------------

  private static final Category m_log  = 
    // Get the logger.
    Category.getInstance(IncludeController.class);

  // -------------------  Static  Methods  ---------------------------------


  /**
   * Builds the display information for the given job type from the data
   * source. For the OSCommand, SQLScript and RMANScript job types, default
   * schedule and create URIs are added when none is defined.
   *
   * @param pageInfo      Provides the servlet context and current request.
   * @param jobType       Name of the job type to give information for.
   * @return a DisplayInfo object containing display information for the
   *         given job type
   */
  private static DisplayInfo initDisplayInfo(PageInfo pageInfo, String jobType)
  {
    // Retrieve service objects.
    ServletContext context = pageInfo.getServletContext();
    // The connection comes from the request through the shared ConnectionService and is closed in
    // the finally block.
    HttpServletRequest request = pageInfo.getServletRequest();
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
      context, ConnectionService.class.getName());

    Connection connection = null;
    DisplayInfo displayInfo = new DisplayInfo(jobType);

    try
    {
      // Load display info.
      connection = connSrv.getConnection(request);

      // A false result is not an error; the DisplayInfo keeps its defaults and the defaulting
      // below still applies.
      if (!displayInfo.initFromDataSource(connection))
      {
        // Nothing found in the data source; the minimal DisplayInfo
        // with its defaults is used.
        if (m_log.isDebugEnabled())
        {
          m_log.debug("Defaulting DisplayInfo; none found for " + jobType);
        }
      }
     
      // supply default schedule and create URIs for these job types
      if (jobType.equals("OSCommand") || 
          jobType.equals("SQLScript")   ||
          jobType.equals("RMANScript"))
      {
          // RMANScript uses its own schedule page; OSCommand and SQLScript share the generic
          // create page.
          String createURI = "jobs/jobCreateDef";
   
	  if(jobType.equals("RMANScript"))
	    createURI = "database/rman/jobScheduleDef";

          // Defaults are only added when slot 7 is empty; slot 8 is then set to the same URI, even
          // if it already held one.
          UriSource uriSource = displayInfo.getUriSource(7);
	  if (uriSource == null)
	  {
            UriSource src = new UriSource(7, createURI, false, null);
            UriSource srcCL = new UriSource(8,   createURI, false, null);
          
	    displayInfo.setUriSource(7, src);
	    displayInfo.setUriSource(8, srcCL);
          }
      }  
  
    }
    catch (Exception e)
    {
      // If an unexpected exception has occurred, we'll catch it here
      // and continue with our minimum-config default DisplayInfo object.
      m_log.error("jobType DisplayInfo", e);
      // Errors are recorded in the request's "errors" table for display, and the possibly partial
      // DisplayInfo is still returned.
      Hashtable current = JobUtil.getHashtable(request, "errors");
      current.put("jobType DisplayInfo", JobUtil.getExceptionMessage(e));
    }
    finally
    {
      JDBCUtil.close(connection);
    }
    
    return displayInfo;

  }
  
 
    /**
     * Retrieve the display info for a given jobtype, cached in the session.
     * A cached entry for a different job type is replaced.
     * 
     * @param pageInfo The page info instance for this page.
     * @param jobType The job type name.
     * @return A DisplayInfo object for this job type. May be null if jobType is null.
     */
    protected static DisplayInfo getDisplayInfo(PageInfo pageInfo, String jobType)
    {
        // Nothing is cached or built for a missing job type.
        if (jobType == null) {
          return null;
	}

        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        String sessKey = jobType + "|" + "displayInfo";
        // The per-type key is overwritten, so one session slot holds a single job type's
        // DisplayInfo at a time.
        sessKey = "displayInfo";
        DisplayInfo displayInfo = null; 
        displayInfo = (DisplayInfo) session.getAttribute(sessKey);
        // A cached entry for another job type is discarded and rebuilt, e.g. switching from
        // OSCommand to SQLScript reloads from the database.
        if(displayInfo != null && !jobType.equals(displayInfo.getJobTypeName()))
	{
          displayInfo = null;
        }
        if(displayInfo == null)
        {
          displayInfo = initDisplayInfo(pageInfo, jobType);
          // The result is cached even after a failed load, so a defaulted DisplayInfo persists
          // until the job type changes.
          session.setAttribute(sessKey, displayInfo);          
        }
                
        return displayInfo; 
        
    }	
   
  /**
   * Retrieve the UriSource at the given index from the display info of the
   * job type.
   *
   * @param pageInfo       The pageinfo instance for this page.
   * @param jobType        The job type name.
   * @param uriSourceIndex The index of the UriSource.
   * @return the UriSource, or null if there is none
   */
  protected UriSource getUriSource(PageInfo pageInfo, String jobType, int uriSourceIndex)
  {
    
    DisplayInfo displayInfo = getDisplayInfo(pageInfo, jobType);
    if( displayInfo != null)
    { 
      UriSource src = displayInfo.getUriSource(uriSourceIndex);
      m_log.info("Display Info for urisource "+ uriSourceIndex+ " is " + ((src == null)? " null":" not null"));
      // Looked up twice; both calls read the same DisplayInfo.
      return displayInfo.getUriSource(uriSourceIndex);
    }
   
    return null; 
  }

  /** figure out which page tab we are on */

  protected int getPageTabIndex(PageInfo pageInfo)
  {

     String ctxType = JobUtil.getProperty(pageInfo, "ctxType");
              
     // Defaults to tab 0 when ctxType is missing or unrecognized.
     int whichPage = 0;
     if ("ctxSummary".equals(ctxType))
         whichPage = 1;
     else if ("ctxLogs".equals(ctxType))
         whichPage = 2;

     return whichPage;
    
  }


  // -------------------  Override  Methods  -------------------------------

  /**
   * Returns the handler of the page included for the current page tab.
   *
   * @param pageInfo       The pageInfo instance for the current request.
   * @param pageName       The name of the page.
   * @return the IncludedPageHandler for the include; null if there is none or there was a
   *         problem instantiating the includee.
   */
  protected IncludedPageHandler getIncludedPageHandler(PageInfo pageInfo, String pageName)
  {
     HttpServletRequest request = pageInfo.getServletRequest();
     UriSource pageInclude = null;
     String jobType = JobUtil.getProperty(pageInfo, "jobType");
 
     if (jobType == null)
       return null;
     
     int whichTab = getPageTabIndex( pageInfo );
     // set the correct UriSource class/page
     switch (whichTab)
          {
           // Tabs 0, 1 and 2 map to UriSource slots 1, 2 and 3 respectively.
           case 0:
             pageInclude = getUriSource(pageInfo, jobType, 1);         
             break; 
           case 1:
             pageInclude = getUriSource(pageInfo, jobType, 2);
             break;
           case 2:
             pageInclude = getUriSource(pageInfo, jobType, 3);
             break;
           default:
               break;
          }



    
    try 
    {
      if (pageInclude == null)
         return null;
      // getClassObject may throw; that is caught below, logged and reported in the request's
      // "errors" table.
      Object incObj  = pageInclude.getClassObject();
      if (incObj == null)
         return null;
      else if (incObj instanceof IncludedPageHandler)
         return (IncludedPageHandler)incObj;
      else
         return null;

    } 
    catch (Exception e)
    {
       m_log.error("include handler creation error", e);
       Hashtable current = JobUtil.getHashtable(request, "errors");
       current.put("include handler creation error", JobUtil.getExceptionMessage(e));
       return null;
    }
  }


  /*
   * Setup the attributes needed for the corresponding JSF facet.
   *
   * @param pageInfo       The pageInfo instance for the current request.
   * @param include        The facet UI info for the facet.
   * @return true if setup succeeds
   */
  public boolean setUriSourceAttributes( PageInfo pageInfo,  UriSource include )
  {
    // A null include is a failure, not a no-op.
    if ( include == null )
       return false;
    HttpServletRequest request = pageInfo.getServletRequest();
    try
      {
        Object incObj  = include.getClassObject();
        if (incObj != null) 
        {
          if ( incObj instanceof IncludedPageHandler)
          { 
            IncludedPageHandler handler = (IncludedPageHandler)incObj;
            // prepareData should setup the needed attributes for the incObj, if it fails
            // return false.
            if ( ! handler.prepareData(pageInfo) )
              return false;
          } 
          // add the facet object as an attribute
          request.setAttribute(include.getUriUse(),incObj  );
        }

    }
    catch (Exception e)
      {
       // Any exception stops setup before the ".uri" attribute is written.
       m_log.error("page include error", e);
       Hashtable current = JobUtil.getHashtable(request, "errors");
       current.put("page include error", JobUtil.getExceptionMessage(e));
       return false;
      }

     // add the facet uri as an attribute.

       request.setAttribute ( include.getUriUse() + ".uri", include.getUri());
     
     return true;
  }


  /**
   * Handling the event posted from an included JSP page
   *
   * @param pageInfo          The PageInfo instance for the current request.
   * @param parentPageForward The page forward of the parent page.
   */
  protected PageForward handleIncludedEvent(PageInfo pageInfo, PageForward parentPageForward )
  {
    PageForward pageForward = null;
   try
    {
     // Failures are logged and recorded rather than propagated, so the caller gets null in that
     // case.
     pageForward = super.handleIncludedEvent(pageInfo, parentPageForward);
    }
   catch (Exception e ) 
    {
     m_log.error("page include event error", e);
     HttpServletRequest request = pageInfo.getServletRequest();
     Hashtable current = JobUtil.getHashtable(request, "errors");
     current.put("page include event error", JobUtil.getExceptionMessage(e));
    }
   return pageForward;

  }

}
