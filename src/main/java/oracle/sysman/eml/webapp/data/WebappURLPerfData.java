/*
 * Collects, in one constructor call, everything a URL performance page renders. It reads the
 * target's identity from the page properties and takes the detail selection and minimum hit count
 * from the query parameters. It then builds an analyze link and links to the user-performance
 * metrics pages, and finally builds three URL tables for the same webapp, detail selection and
 * time context. The getters only return what the constructor stored.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.eum.ctrl.AnalyzeLinksController;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

public class WebappURLPerfData implements WebappConstants
{

  private static final Category s_log = Category.getInstance( WebappURLPerfData.webappURLPerfDataClass == null ? (WebappURLPerfData.webappURLPerfDataClass = classForName("oracle.sysman.eml.webapp.data.WebappURLPerfData")) : WebappURLPerfData.webappURLPerfDataClass );


  private String target;
  private String type;
  private String ctxType;
  private String renderAnalyze;
  private String analyzeLink;
  private String viewOC4JPerfLink;
  private String urlMetricsLink;
  private String domainMetricsLink;
  private String regionMetricsLink;
  private String ipMetricsLink;
  private String webserverMetricsLink;

  private WebappJ2eeUrlTable j2eeUrlTable;
  private WebappEndUserUrlTable endUserUrlTable;
  private WebappEndUserUrlTable watchListUrlTable;


  /**
   * Fallback minimum hit count, used when the request gives no value or one that is not an
   * integer.
   */
  private static final int DEFAULT_MIN_HITS = 10;


  public WebappURLPerfData( PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext, boolean refresh )
    throws ServletException, IOException
  {

    // context
    Map pageProperties = pageInfo.getProperties();
    target = (String)pageProperties.get( "target" );
    type = (String)pageProperties.get( "type" );
    ctxType = (String)pageProperties.get( "ctxType" );


    // get query param list
    Map properties = pageInfo.getQueryParams();
    // With no detailBy parameter, every table is built with the "$ALL$" token as its detail
    // selection.
    String timeBy = (String)properties.get( "detailBy" );
    if (timeBy == null) 
       timeBy = "$ALL$";

    // min hits property
    String minHitsProp = (String)properties.get("minHitsPost");
    // A posted value takes precedence: it is stored under minHits and the minHitsPost key is
    // removed from the query map, as WebappTimeContext.prepare does for timeByPost.
    if ( minHitsProp != null )
    {
      // replace token
      properties.put( "minHits", minHitsProp );
      properties.remove( "minHitsPost" );
    }
    else
    {
      minHitsProp = (String)properties.get( "minHits" );
    }



    // For example "25" gives 25, while "abc" or no value gives 10; a negative number parses and
    // passes through unchanged.
    int minHits = DEFAULT_MIN_HITS;
    if ( minHitsProp != null )
    {
      try {minHits = Integer.parseInt( minHitsProp );}
      catch( NumberFormatException nfe ) { minHits = DEFAULT_MIN_HITS; }
    }

    
    // link to analyze page
    prepareAnalyzeLink( pageInfo, timeContext );

    // links to performance metrics page
    preparePerformanceMetricsLinks( pageInfo, webapp );


    // url tables
    j2eeUrlTable = new WebappJ2eeUrlTable( pageInfo, webapp, timeBy, timeContext, minHits, false, refresh );
    // Only the J2EE table receives the minimum hit count; the two end-user tables share every
    // argument except the last flag, which is true only for the watch-list table.
    endUserUrlTable = new WebappEndUserUrlTable( pageInfo, webapp, timeBy, timeContext, false );
    watchListUrlTable = new WebappEndUserUrlTable( pageInfo, webapp, timeBy, timeContext, true );

 }



  /**
   * Get the link for the Analyze page.
   */
  private void prepareAnalyzeLink( PageInfo pageInfo, WebappTimeContext timeContext )
  {
    // link to analyze page
    ServletContext ctx = pageInfo.getServletContext();
    analyzeLink = AnalyzeLinksController.getAnalyzeLink( ctx );


    // analyze is only rendered for the by-day context
    String time = timeContext.getSelectedContext();
    // renderAnalyze stays null for the by-week and by-month contexts, since only "byDay" sets it
    // to "true".
    if ( time.equals("byDay") )
    {
      renderAnalyze = "true";
    }
  }



  /**
   * Prepare performance metrics page links.
   */
  private void preparePerformanceMetricsLinks( PageInfo pageInfo, Webapp webapp )
  {
    // monitor link for performance metrics
    HttpServletRequest req = pageInfo.getServletRequest();
    // One parameter table serves all five links: target, type, metric and pageType stay fixed,
    // while objType is overwritten before each call to PageUtil.getDestination.
    Hashtable params = new Hashtable(); 


    // params to identify the target
    params.put( "target", webapp.getName() );
    params.put( "type", webapp.getType() );


    // mode is latency
    params.put( "metric", "latency" );


    // time by day
    params.put( "pageType", "byDay" );



    // metrics page url
    String path = new StringBuffer().append(req.getContextPath()).append(req.getServletPath()).append("/").append("monitoring/userPerfBy").toString();


    
    // get parameter for page
    params.put( "objType", "byUrl" );
    // For example, this link points at the request's context path plus servlet path plus
    // /monitoring/userPerfBy, with objType set to byUrl and the four fixed parameters.
    urlMetricsLink = PageUtil.getDestination( path, params, null );


    // metrics page url for domains
    params.put( "objType", "byDom" );
    domainMetricsLink = PageUtil.getDestination( path, params, null );


    // metrics page url for regions
    params.put( "objType", "byReg" );
    regionMetricsLink = PageUtil.getDestination( path, params, null );


    // metrics page url for ips
    params.put( "objType", "byIp" );
    ipMetricsLink = PageUtil.getDestination( path, params, null );

 
    // webserver link is built without this parameter
    params.remove( "objType" );

    // page for webserver performance data
    String wsPagePath = new StringBuffer().append(req.getContextPath()).append(req.getServletPath()).append("/").append("monitoring/userPerfWebserver").toString();
    // Built after objType has been removed, so this link carries only target, type, metric and
    // pageType.
    webserverMetricsLink = PageUtil.getDestination( wsPagePath, params, null );
  }


  public String getTarget()
  {
    return target;
  }

  public String getType()
  {
    return type;
  }

  public String getCtxType()
  {
    return ctxType;
  }

  public String getRenderAnalyze()
  {
    return renderAnalyze;
  }


  public String getAnalyzeLink()
  {
    return analyzeLink;
  }

  public String getUrlMetricsLink()
  {
    return urlMetricsLink;
  }

  public String getDomainMetricsLink()
  {
    return domainMetricsLink;
  }

  public String getRegionMetricsLink()
  {
    return regionMetricsLink;
  }

  public String getIpMetricsLink()
  {
    return ipMetricsLink;
  }

  public String getWebserverMetricsLink()
  {
    return webserverMetricsLink;
  }

  public String getViewOC4JPerfLink()
  {
    return viewOC4JPerfLink;
  }

  public WebappJ2eeUrlTable getJ2eeUrlTable()
  {
    return j2eeUrlTable;
  }

  public WebappEndUserUrlTable getEndUserUrlTable()
  {
    return endUserUrlTable;
  }

  public WebappEndUserUrlTable getWatchListUrlTable()
  {
    return watchListUrlTable;
  }


  /**
   * Wraps Class.forName for the lazily filled class fields, turning a ClassNotFoundException into
   * a NoClassDefFoundError with the same message.
   */
  static Class classForName(String className) {
    try {return Class.forName(className);} 
    catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());} }

  /**
   * Assigned during class initialization by the s_log initializer; because this declaration has no
   * initializer of its own, that assignment is kept.
   */
  static Class webappURLPerfDataClass;

}
