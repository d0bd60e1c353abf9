/*
 * Handles the console home page. handleRequest sends the "home" workflow to base-class page
 * handling, streams a release notes file for "home/releaseNotes", and returns null for any other
 * workflow. On each event, a per-session HashMap cached under "home" records the chosen target
 * type. A "search" event queries mgmt_targets and redirects either to one target's home page or to
 * a filtered target list. prepareData puts the home bean and the inventory and patch UI nodes into
 * request attributes, and getPageHeader later reads the "consoleHome" attribute, so it expects
 * prepareData to have run earlier in the same request.
 */
package oracle.sysman.eml.home;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.inv.EcmInvBean;
import oracle.sysman.eml.home.em2go.ConsoleHomeEm2go;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ConsoleHomeController extends PageHandler
{
  /**
   * Path of the Release Notes File, relative to ORACLE_HOME.
   */
  private static final String RELEASE_NOTES_URL =
    "relnotes" + File.separator + "README_EM.htm";

  /**
   * The buffer size for reading and writing the Release Notes File.
   */
  private static final int BUFFER_SIZE = 4096;

  /**
   * Logger used only to record SQL failures during a target search.
   */
  private static final Category m_log = Category.getInstance( ConsoleHomeController.class );

  public ConsoleHomeController()
  {
  }

  /**
   * Uses workflow.equals, so workflow must be non-null; an unrecognised workflow gets a null
   * forward.
   */
  public PageForward handleRequest( String workflow, Map request, Map context, ServletContext servletContext,
                                    HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse )
      throws IOException, ServletException
  {
    if ( workflow.equals( "home" ) )
    {
      return super.handleRequest( workflow, request, context, servletContext, httpServletRequest, httpServletResponse );
    }
    else if( workflow.equals( "home/releaseNotes" ) )
    {
      // A null forward from here means the release notes were written straight into the response.
      return handleReleaseNotesPage( servletContext, httpServletResponse, httpServletRequest );
    }
    else
    {
      return null;
    }
  }

  /**
   * Reads the request parameters, updates the session cache or runs a search, and then continues
   * into base-class event handling unless the search produced a redirect.
   */
  protected PageForward handleEvent( PageInfo pageInfo )
      throws ServletException, IOException
  {
    PageForward pageForward = null;

    ServletContext servletContext       = pageInfo.getServletContext();
    HttpServletRequest request            = pageInfo.getServletRequest();
    HttpServletResponse response            = pageInfo.getServletResponse();
    HttpSession  session                = request.getSession();

    String event  = Em2goUtil.getParameterFromRequest( request, "event" );

    String searchChoice = request.getParameter( "searchChoice" );
    String searchName = request.getParameter( "searchName" );
    String typeChoice = request.getParameter( "typeChoice" );

    String configChoice = request.getParameter( "configChoice" );
    String name         = request.getParameter( "value" );
    String state        = request.getParameter( "state" );
    String value        = request.getParameter( "value" );


    CacheManager         cacheMgr   = (CacheManager)ServiceUtil.getService( servletContext, CacheManager.class.getName() );

    // The cached map is null on a session's first visit, so each branch that stores it creates it
    // first.
    HashMap cacheData = (HashMap)cacheMgr.getCachedObject( session, "home" );

    // With no event, the cache entry is still created or refreshed, stored with Long.MAX_VALUE as
    // its lifetime argument.
    if ( event == null )
    {
      if ( cacheData == null )
      {
        cacheData = new HashMap();
      }
      cacheMgr.setCachedObject( session, "home", cacheData, Long.MAX_VALUE );
    }
    // Handle page events
    else if ( event.equals("search") )
    {
      // A missing search name becomes empty so the trim below cannot throw.
      if (searchName == null) {
        searchName = "";
      }
      pageForward = handleSearchEvent( servletContext, request, response, searchChoice, searchName.trim() );
      // A null forward means no target matched; the page is then rendered normally with the error
      // flag set.
      if ( pageForward != null )
      {
        return pageForward;
      }
      else
      {
        request.setAttribute("targetNotFoundError", Boolean.TRUE);
      }
    }
    else if ( event.equals("viewType") )
    {
      if ( cacheData == null )
      {
        cacheData = new HashMap();
      }
      // A missing or blank type choice stores null under "targetType", which a HashMap accepts and
      // which clears any earlier choice.
      if ( typeChoice != null && typeChoice.trim().length() > 0 )
      {
        cacheData.put("targetType", typeChoice);
      }
      else
      {
        cacheData.put("targetType", null);
      }
      cacheMgr.setCachedObject( session, "home", cacheData, Long.MAX_VALUE );
    }


    // For the mobile app, the page file is switched and image URLs are prefixed with the context
    // path; for example, context path "/em" gives "/em/images/up.gif".
    if ( EMServletUtil.isEm2goApp(request) )
    {
      pageInfo.setFileName("/em2go/home");

      // Add Em2go workflow image urls
      request.setAttribute("oraclelogo", new StringBuffer().append(request.getContextPath()).append("/").append("images/em2go/pdaOracle.gif").toString());
      request.setAttribute("upImage", new StringBuffer().append(request.getContextPath()).append("/").append("images/up.gif").toString());
      request.setAttribute("downImage", new StringBuffer().append(request.getContextPath()).append("/").append("images/down.gif").toString());
      request.setAttribute("unknownImage", new StringBuffer().append(request.getContextPath()).append("/").append("images/unknown.gif").toString());
      request.setAttribute("blackedOutImage", new StringBuffer().append(request.getContextPath()).append("/").append("images/blackout.gif").toString());
    }

    // Call base class handleEvent and return
    return super.handleEvent(pageInfo);
  }

  /**
   * Prepares the data for the Oracle Enterprise Manager Home page.
   *
   * @param pageInfo the page info of the current request.
   * @return a way to forward this request to another piece of your web application.
   * @throws ServletException if a servlet exception occurs whilst executing the workflow.
   * @throws IOException      if an I/O exception occurs whilst executing the workflow.
   */
  protected PageForward prepareData( PageInfo pageInfo )
      throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // Desktop requests get a ConsoleHome bean and mobile requests a ConsoleHomeEm2go bean, both
    // under the same "consoleHome" attribute.
    if ( !EMServletUtil.isEm2goApp(request) )
    {
      request.setAttribute( "consoleHome", new ConsoleHome( pageInfo ) );
      Help.setHelpTopic(request, "oemtop_cs_console_home_page");
    }
    else
    {
      request.setAttribute( "consoleHome", new ConsoleHomeEm2go( pageInfo ) );
    }

    Help.setHelpTopic(request, "oemtop_cs_console_home_page");

    // The inventory table and the critical patch warning come from this one bean after it is
    // registered as "default" and bound to form "refForm".
    EcmInvBean bean = new EcmInvBean();
    bean.register("default");
    bean.setFormName("refForm");

    UINode invNode = bean.createInventoryTable(pageInfo);
    request.setAttribute("EcmInv", invNode);

    UINode patchNode =  bean.getCriticalPatchWarning(pageInfo);
    request.setAttribute("EcmPatch", patchNode);

    return super.prepareData( pageInfo );
  }

  protected String getPageHeader( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Casts the attribute set in prepareData to ConsoleHome and copies its header into the
    // "header" attribute.
    ConsoleHome consoleHome = (ConsoleHome) request.getAttribute( "consoleHome" );
    String header = consoleHome.getHeader();
    request.setAttribute( "header", header );
    return header;
  }

  /**
   * Counts the targets whose upper-cased name matches the search pattern, optionally limited to
   * one type, and turns the count into a redirect: null for none, a target page for one, a target
   * list for more.
   */
  private PageForward handleSearchEvent( ServletContext servletContext, HttpServletRequest request, HttpServletResponse response,
                                         String searchChoice, String searchName )
  {
    StringBuffer sb = new StringBuffer( "" );
    // Builds the console servlet path with a trailing slash; for example, "/console" becomes
    // "/console/" and is prefixed to each generated URL.
    String servletPath = sb.append( EMServletUtil.getConsoleServletPath(servletContext) ).append( "/" ).toString();

    int targetCount = 0;
    String targetName = null;
    String targetType = null;

    String searchString = SearchUtil.getDBSearchPattern(searchName);
    // When no database pattern can be built from the name, "%" is used, so every target name
    // matches.
    if (searchString == null){
      searchString = "%";
    }

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService( servletContext, ConnectionService.class.getName());
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    boolean isMobile = EMServletUtil.isEm2goApp(request);


    try {
      conn = connSrv.getConnection( request );

      // A non-blank searchChoice adds an exact match on target_type as a second bind parameter.
      if (searchChoice != null && searchChoice.trim().length() > 0)
      {
        stmt = conn.prepareStatement( "SELECT target_name, target_type "
                                              + " FROM mgmt_targets"
                                              + " WHERE UPPER(target_name) LIKE ?"
                                              + "   AND target_type = ?" );
        stmt.setString(1, searchString);
        stmt.setString(2, searchChoice);
      }
      else
      {
        stmt = conn.prepareStatement( "SELECT target_name, target_type "
                                              + " FROM mgmt_targets"
                                              + " WHERE UPPER(target_name) LIKE ?" );
        stmt.setString(1, searchString);
      }
      result = stmt.executeQuery();

      // This will be > 1 if more than one row is found
      int target_name_idx = result.findColumn("target_name");
      int target_type_idx = result.findColumn("target_type");

      // Stops after the second row because only zero, one or many matters; targetName and
      // targetType hold the last row read and are used only when exactly one was counted.
      while (result != null && result.next())
      {
        targetName = result.getString(target_name_idx);
        targetType = result.getString(target_type_idx);
        targetCount += 1;
        if (targetCount > 1) break;
      }

    }
    catch (SQLException ex)
    {
      // A SQL failure is only logged, and the count reached before it decides the outcome; for
      // example, a failure before any row leaves 0, which shows the not-found error.
      m_log.error(ex.getMessage(), ex);
    }
    finally
    {
      // The connection, statement and result set are all released whether or not the query
      // succeeded.
      JDBCUtil.close( conn, stmt, result );
    }

    if (targetCount == 0)
    {
      return null;
    }
    else if (targetCount == 1 && (!isMobile || Em2goUtil.isTargetTypeSitemapSupported(targetType)))
    {
      IntegrationManager im = IntegrationManager.getInstance(servletContext);
      // A URL generator registered for the target type takes precedence; without one, a
      // "target/homepage" UIX URL with a "doLoad" event is built.
      URLGenerator ug = im.getTargetURLGenerator(targetType);

      String url;

      if (ug != null) {
        Map props = new HashMap(3);
        props.put("target", targetName);
        props.put("type", targetType);
        props.put("ctxType", "All Targets");
        url = ug.getURL( servletContext, request, props);
      } else {

        String workflow = "target/homepage";
        Map shutdownRequest = new HashMap(3);
        shutdownRequest.put("target", targetName);
        shutdownRequest.put("type", targetType);
        shutdownRequest.put("ctxType", "All Targets");

        Map shutdownContext = new HashMap(1);
        shutdownContext.put("event", "doLoad");

        url = new StringBuffer().append(servletPath).append( URLUtil.getUixURL(request, response, servletContext, workflow, shutdownRequest, shutdownContext) ).toString();
      }
      return new PageForward(url, true);
    }
    else
    {
      // Reached with two or more matches, or with one unsupported mobile match; the targets page
      // gets event "search" and the search name, plus the type filter only when one was chosen.
      Map props = new HashMap(2);

      if (searchChoice != null && searchChoice.trim().length() > 0)
      {
        props.put("type", searchChoice);
      }
      // Set the context
      props.put("ctxType", "All Targets");

      Map context = new HashMap(2);
      context.put( "event", "search" );
      context.put( "searchName", searchName);

      String url = "";
      // Mobile requests link to the Em2go form of the "targets" path.
      if (isMobile)
        url = new StringBuffer().append(servletPath).append( URLUtil.getUixURL(request, response, servletContext, Em2goUtil.getEm2goPathForLink("targets"), props, context) ).toString();
      else
        url = new StringBuffer().append(servletPath).append( URLUtil.getUixURL(request, response, servletContext, "targets", props, context) ).toString();

      return new PageForward(url, true);
    }

  } // end of handleSearchEvent

  /**
   * Reads the file at the ORACLE_HOME system property plus RELEASE_NOTES_URL and copies it to the
   * response as text/html.
   */
  private PageForward handleReleaseNotesPage( ServletContext servletContext, HttpServletResponse response, HttpServletRequest request )
      throws IOException
  {
    StringBuffer sb = new StringBuffer( "" );
    String servletPath = sb.append( EMServletUtil.getConsoleServletPath(servletContext) ).append( "/" ).toString();
    String url = null;

    try
    {
      // Open the file RELEASE_NOTES_URL
      String file = new StringBuffer().append( System.getProperty("ORACLE_HOME") ).append( File.separator ).append( RELEASE_NOTES_URL ).toString();
      BufferedReader in = new BufferedReader( new FileReader( file ) );
      response.setContentType("text/html");

      PrintWriter out = response.getWriter();
      char[] buff = new char[ BUFFER_SIZE ];
      int len = 0;
      // read returns -1 at end of file, and only len chars are written because the last chunk is
      // usually short; for example, a 10000-char file is copied as 4096, 4096 and 1808.
      while((len = in.read( buff, 0, BUFFER_SIZE)) != -1)
      {
        out.write(buff, 0, len);
      }
      in.close();
      out.close();
    }
    catch( FileNotFoundException ex )
    {
      // Fall back to the unimpl page when the file does not exist
      url = new StringBuffer().append(servletPath).append( URLUtil.getUixURL(request, response, servletContext, "unimpl", null, null) ).toString();
    }

    return url == null ? null : new PageForward(url, true);

  } // end handleReleaseNotesPage

  // Keep the specified set of page properties
  public Map filterPageProperties( String workflow, Map requestProperties )
    throws IllegalArgumentException
  {
    // Call the base class method first
    Map filteredRequestProperties = super.filterPageProperties(workflow, requestProperties);

    // Additional things that need to be preserved
    String [] pageProperties = {"invNavValue","invSortState","invSortValue"};

    // Use the utility method from superclass
    super.keepSpecificPageProperties( requestProperties, filteredRequestProperties, pageProperties, false );
    // The three named properties are copied from the incoming map into the map the base filter
    // returned, on top of whatever that filter kept.
    return filteredRequestProperties;
  }

}
