/*
 * Backs the license agreement page with static callbacks: getLicenseData and getHelpLink fill
 * DictionaryData for rendering, and doIAgree handles the agree event. Agreement state lives in the
 * HTTP session: doIAgree sets VIEWED_LICENSE_AGMNT, which makes later getLicenseData calls return
 * a view-only layout with a Back button, and a CHECKBOX_ERROR flag placed in the session is shown
 * on one render and then removed. On agreement, setUserLicenseInfo stores the user's acceptance
 * and the packs picked by getAdminSelection through a repository stored procedure, and the user is
 * then redirected to the saved URL or to the home URL.
 */
package oracle.sysman.emSDK.sec.auth;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.help.OracleHelpProvider;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.license.LicenseManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class LicenseData {
  private static final Category m_log = Category.getInstance(LicenseData.class);

  public static final String CHECKBOX_ERROR = "checkBoxError";

  /* Session variable to indicate that viewed the license agreement. 
   * It gets set when user agrees the license agreement.
   */
  public final static String VIEWED_LICENSE_AGMNT = "EM_licenseAgmnt";

  // value to indicate if is the initial page load
  public final static String FIRST_VISIT = "firstVisit";

  // hit counter used to determine the first page load
  public static int numHits = 0;

  /**
   * Private so that callers use only the static members.
   */
  private LicenseData() {}

  /**
   * Callback function used when user agrees the license terms.
   */
  public static EventResult doIAgree(BajaContext ctx, Page page, PageEvent event) throws Throwable {
    ServletContext servletCtx = (ServletContext)ctx.getService(ServletContext.class, null);
    HttpServletRequest request = ctx.getServletRequest();
    HttpSession session = request.getSession();
    ctx.getServletResponse();
    // Read before the license update runs; null when no page stored a target, in which case the
    // login adapter's home URL is used below.
    String redirectURL = (String)session.getAttribute("EM_redirectURL");
    // SQL errors are logged inside setUserLicenseInfo rather than thrown, so a failed update still
    // reaches the session flag and the redirect below.
    setUserLicenseInfo(ctx, event);
    EMBaseLoginAdapterImpl ladapter = (EMBaseLoginAdapterImpl)EMBaseLoginAdapterImpl.instance();
    if (redirectURL == null)
      redirectURL = ladapter.getHomeUrl(request);

      // Marks the agreement for this session so getLicenseData switches to the view-only layout on
      // later renders.
      session.setAttribute(VIEWED_LICENSE_AGMNT, "true");
      session.removeAttribute(FIRST_VISIT);
      // Removed so a stale target is not reused by a later agreement in the same session.
      session.removeAttribute("EM_redirectURL"); 
      return new EventResult(RedirectUtils.getRedirectPage(redirectURL));      
   }


  /////////////////////////////////////////////////////////////////////////////////////////////////////////////
  /*
   * 
   * Callback function supplying the license page data
   * 
   */
  public static DataObject getLicenseData(RenderingContext ctx, String ns, String element)
  {
    BajaContext baja = BajaRenderingContext.getBajaContext(ctx);
    ServletContext servletCtx = (ServletContext)baja.getService(ServletContext.class, null);
    HttpServletRequest request = baja.getServletRequest();
    HttpSession session = request.getSession();
    // Read before the removal below, so an error flagged by the previous submit appears on this
    // render only.
    Boolean haveCheckBoxError = (Boolean)session.getAttribute(CHECKBOX_ERROR);
    String viewedLicenseAgmnt = (String)session.getAttribute(VIEWED_LICENSE_AGMNT);
    DictionaryData ddata = new DictionaryData();

    // Exactly one of enterpriseMode or dbConsoleMode is put, letting the page pick its
    // mode-specific content.
    boolean isEnterpriseMode = EMServletUtil.isEnterpriseMode(servletCtx);
    if (isEnterpriseMode){
        ddata.put("enterpriseMode", Boolean.TRUE);
    }else {
        ddata.put("dbConsoleMode", Boolean.TRUE);
    }
    
    // Once agreed in this session, the page is read-only with a Back button and no Agree button,
    // and the checkbox flag is left in place on this path.
    if (viewedLicenseAgmnt != null && "true".equals(viewedLicenseAgmnt)) {
        ddata.put("viewOnly", Boolean.TRUE);
        ddata.put("allowChange", Boolean.FALSE);
        ddata.put("showAgreeBtn", Boolean.FALSE);
        ddata.put("showBackBtn", Boolean.TRUE);
        return ddata;
    }else {
        // Only the user named SYSMAN may change the pack selections; every other user sees them
        // read-only but still gets the Agree button.
        if (LoginUtil.getUserName(baja).equals("SYSMAN")) {
          ddata.put("allowChange", Boolean.TRUE);
          ddata.put("viewOnly", Boolean.FALSE);
        } else {
          ddata.put("viewOnly", Boolean.TRUE);
          ddata.put("allowChange", Boolean.FALSE);
        }
        ddata.put("showAgreeBtn", Boolean.TRUE);
        ddata.put("showBackBtn", Boolean.FALSE);
    
        session.removeAttribute(CHECKBOX_ERROR);
    
        //save # of page hits to determine first page load
        session.setAttribute(FIRST_VISIT, ++numHits >0 ? "false" : "true");
    
        if (m_log.isDebugEnabled()) {
          m_log.debug("checkBoxError: " + haveCheckBoxError);
          }
    
        // Error text is added only for a Boolean TRUE flag; null or FALSE adds nothing.
        if (haveCheckBoxError != null && haveCheckBoxError.booleanValue()) {
            ddata.put(CHECKBOX_ERROR, Boolean.TRUE);
            ddata.put("checkBoxErrorText",
              "You must accept this licensing agreement before using Enterprise Manager."); }
    
        return ddata;
    }
  }

  /**
   * Records acceptance by calling emd_mntr.UPDATE_USER_LICENSE with the user name, the checkbox
   * value and the selected packs, and returns the checkbox value, which is "YES" on every path.
   */
  private static String setUserLicenseInfo(BajaContext baja, PageEvent event) {
    ServletContext servletCtx = (ServletContext)baja.getService(ServletContext.class, null);
    HttpServletRequest request = baja.getServletRequest();
    HttpSession session = request.getSession();
    String userName = LoginUtil.getUserName(baja);
    String viewedLicenseAgmnt = (String)session.getAttribute(VIEWED_LICENSE_AGMNT);

    OracleConnection conn = null;
    OracleCallableStatement st = null;
    ResultSet rs = null;

    String q1 = "begin emd_mntr.UPDATE_USER_LICENSE(?,?,?); end; ";

    boolean tranDone = false;

    String checkBoxValue = "YES";
    
  

      if (m_log.isDebugEnabled())
      {
        m_log.debug("set license infor for user-" + userName + ", checkDontShow-"
        + checkBoxValue);
      }

      // Gathered before the connection is opened; null means the event carried none of the pack
      // parameters.
      Vector vect = getAdminSelection(request, event);
    try {
    // Get a connection to the repository
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
             servletCtx, 
             ConnectionService.class.getName());
        // The connection comes from the ConnectionService looked up in the servlet context, opened
        // for this request.
        conn = (OracleConnection)connSrv.getConnection(request);

      // prepare the statement
      st = (OracleCallableStatement)conn.prepareCall(q1);
      
      st.clearParameters();

      
      int count = 1;
      st.setString(count++, userName);
      st.setString(count++, checkBoxValue);
            // Packs are bound as an Oracle collection of type SMP_EMD_STRING_ARRAY, e.g. two
            // selected packs give a two-element ARRAY; with no selection the third bind is a typed
            // SQL NULL, so the procedure gets three binds either way.
            if (vect != null){
                Object[] objArr = new Object[vect.size()];
                for (int vCount = 0; vCount < objArr.length; vCount++ ){
                    objArr[vCount] =  vect.elementAt(vCount);
                }
                ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
                ARRAY  setup = new ARRAY(desc, conn, objArr);
                st.setARRAY(count++, setup);   
            }else {
                st.setNull(count++, Types.ARRAY, "SMP_EMD_STRING_ARRAY");  
            }
      // execute query!
      st.execute();
      
      conn.commit();
      // Set only after the commit succeeds; any earlier failure leaves it false so the finally
      // block rolls the transaction back.
      tranDone = true;

    } catch (SQLException ex) {
      // The failure is logged and not rethrown, so the caller still receives "YES".
      m_log.error("Could not set user license information.", ex);
    } finally {
        // correctly close the connection
        if (!tranDone) {
            JDBCUtil.forceTransactionRollback(conn);
          }
          // Closes the connection and statement on every path, after any rollback.
          JDBCUtil.close(conn, st);
    }

    return checkBoxValue;

  }

  /* Supplies the location of the help front page */
  public static DataObject getHelpLink(RenderingContext ctx, String ns, String element)
  {
    // Assumes the context is a BajaRenderingContext and that the servlet context holds an
    // ORACLE_HELP Configuration with a help provider.
    BajaRenderingContext brctx = (BajaRenderingContext)ctx;
    BajaContext baja = BajaRenderingContext.getBajaContext(ctx);
    ServletContext servletCtx = brctx.getServletContext();
    Configuration config = (Configuration)servletCtx.getAttribute("ORACLE_HELP");
    OracleHelpProvider provider = (OracleHelpProvider)config.getProperty(Configuration.HELP_PROVIDER);
    String theUrl = null;
    // The provider resolves the help system's "frontPage" value, which becomes helpDest for the
    // page's help link.
    theUrl = (String)provider.selectHelpSystemValue(ctx, "frontPage");
    DictionaryData ddata = new DictionaryData();
    /* put the url of where help will be found */
    ddata.put("helpDest", theUrl);
    return ddata;
  }

  /**
   * Returns null when none of pack1 to pack5 is present; otherwise it empties the vector from
   * LicenseManager and adds each present value not starting with "no", in the order pack1, pack2,
   * pack3, pack5, pack4. For example pack1="x" and pack2="no_y" with the rest absent give ["x"],
   * while five values all starting with "no" give an empty vector, not null.
   */
  private static Vector getAdminSelection(HttpServletRequest request, PageEvent event){
    ServletContext servletContext = request.getSession().getServletContext();
    String  dbDiagvalue = null;
    String  dbConfg = null;
    String dbTunev = null; 
    String asDiagv = null; 
    String asConfv = null; 
    dbDiagvalue = event.getParameter("pack1");    
    dbConfg = event.getParameter("pack2");   
    dbTunev = event.getParameter("pack3");    
    asDiagv = event.getParameter("pack5");
    asConfv = event.getParameter("pack4");
    if (dbDiagvalue == null && dbConfg == null && dbTunev == null && asDiagv == null && asConfv == null)
          return null;
    LicenseManager lm = LicenseManager.getInstance(servletContext);
    Vector vect = lm.getLicenseSetupDetails(request); 
    vect.clear();

    if(dbDiagvalue != null && !dbDiagvalue.startsWith("no") ){
        vect.add(dbDiagvalue); 
    }
    if(dbConfg != null && !dbConfg.startsWith("no") ){
        vect.add(dbConfg); 
    }
    if(dbTunev != null && !dbTunev.startsWith("no") ){
        vect.add(dbTunev); 
    }
    if(asDiagv != null && !asDiagv.startsWith("no") ){
        vect.add(asDiagv); 
    }
    if(asConfv != null && !asConfv.startsWith("no") ){
        vect.add(asConfv); 
    }
    return vect;
  }	
}
