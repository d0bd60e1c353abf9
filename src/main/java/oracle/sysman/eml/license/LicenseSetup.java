/*
 * Backs the license pack setup page. getLicenseSetupData builds the render-time dictionary from
 * the LicenseManager's current pack list. doOK handles a submission: it collects the checked
 * packs, saves them through a PL/SQL call and stores the list in the session under
 * licenseSetupDetails. getAdminSelection clears and refills the Vector returned by
 * LicenseManager.getLicenseSetupDetails, and doOK calls it before the save.
 */
package oracle.sysman.eml.license;

import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.license.LicenseManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class LicenseSetup
{
  private static final Category m_log     = Category.getInstance(LicenseSetup.class);


  /**
   * Holds only static handlers, so no instances are made.
   */
  private LicenseSetup()
  {
  }

  /**
   * Saves before setting the session attribute. saveLicenseSetupData logs SQLException instead of
   * throwing, so the session still receives the new selection when the database save fails.
   * Returns a result for the same page, so that page is rendered again.
   */
  public static EventResult doOK(BajaContext context, Page page,
			  PageEvent event) throws Throwable
  {
    // Get servlet context.
    ServletContext servletContext =
      (ServletContext) context.getService(ServletContext.class, null);
    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();
    context.getServletResponse();
    Vector vect = getAdminSelection(request, event);
    saveLicenseSetupData(request, vect);
    session.setAttribute("licenseSetupDetails",vect);
   
    EventResult result = new EventResult(page);   
    return result;
  }

  public static DataObject getLicenseSetupData(RenderingContext context, String namespaceURI,
					    String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class,
     null);
    HttpServletRequest request = bajaContext.getServletRequest();
    request.getSession();
    LicenseManager lm = LicenseManager.getInstance(servletContext);

    // If refreshing from the repository fails, the error is logged and the details fetched below
    // are used as they stand; the log message says these are the previous query's licensing info.
    try
    {
       lm.initRepositoryData(request);
    }
    catch(Exception e)
    {
      m_log.error("ignore any exception here and use the licensing info from last query");
    }

    Vector vect =  lm.getLicenseSetupDetails(request);
    if (m_log.isDebugEnabled()) m_log.debug ("vect=" + vect);
    DictionaryData data = new DictionaryData();
    ResourceBundle bundle = NLSUtil.getBundle(LicenseMsg.class.getName(), request);
    Object[] packArray;
    if (vect != null)
    {
       packArray = vect.toArray();
       for(int i = 0; i <packArray.length; i++)
       {
         // For a pack value X this stores XSelected -> X and noXSelected -> FALSE. For example,
         // the value diag yields diagSelected=diag and nodiagSelected=FALSE.
         data.put(packArray[i]+"Selected", packArray[i]);
         data.put("no"+packArray[i]+"Selected", Boolean.FALSE);
       }
    }

    //Change the Text for db Controls
    data.put("instrText", bundle.getString("INSTR_TEXT"));
    // These are the grid-mode defaults for both texts. Embedded DB console mode overwrites them
    // below and also sets ASPacks to FALSE.
    data.put("bottomInstrText", bundle.getString("GRID_PACKS_DOC_LOC"));
    if (EMServletUtil.isEmbeddedDBConsoleMode(servletContext))
    {
      data.put("ASPacks", Boolean.FALSE);
      data.put("instrText", bundle.getString("INSTR_TEXT_DBCONTROL"));
      data.put("bottomInstrText", bundle.getString("DB_PACKS_DOC_LOC"));
    }
    // Disable the whole page if the user is not privileged.
    if (! LoginUtil.isUserPrivileged(bajaContext))
    {
      // The flag is the string "true", not a Boolean.
      data.put("disabled", "true");
    }
    return data;
  }

  /**
   * Keeps each of the five parameters only if it is present and does not start with "no". For
   * example, pack1=diag, pack2=noconf and no pack3 give [diag]. Result order is pack1, pack2,
   * pack3, pack5, pack4. getLicenseSetupDetails must return a non-null Vector here.
   */
  public static Vector getAdminSelection(HttpServletRequest request, PageEvent event)
  { 
    ServletContext servletContext = request.getSession().getServletContext();
    String dbDiag = event.getParameter("pack1");
    String dbConf = event.getParameter("pack2");
    String dbTune = event.getParameter("pack3");
    String asDiag = event.getParameter("pack5");
    String asConf = event.getParameter("pack4");
    LicenseManager lm = LicenseManager.getInstance(servletContext);
    Vector vect = lm.getLicenseSetupDetails(request); 
    // Clearing first drops packs that were unchecked in this submission.
    vect.clear();
    if ((dbDiag != null) && (!dbDiag.startsWith("no")))
       vect.add(dbDiag); 
    if ((dbConf != null) && (!dbConf.startsWith("no")))
       vect.add(dbConf);
   if ((dbTune != null) && (!dbTune.startsWith("no")))
       vect.add(dbTune);
    if ((asDiag != null) && (!asDiag.startsWith("no")))
       vect.add(asDiag);
    if ((asConf != null) && (!asConf.startsWith("no")))
       vect.add(asConf); 
    return vect;
  }

  /**
   * Copies the vector into an Object[], wraps it as an Oracle ARRAY of the SQL collection type
   * SMP_EMD_STRING_ARRAY and passes it to mgmt_license.save_setup_data. An empty vector sends an
   * empty collection. SQLException is only logged, and the connection and statement are closed in
   * finally in every case.
   */
  private static void saveLicenseSetupData(HttpServletRequest request, Vector setupVect)
  {
    request.getSession();
    ServletContext svltContext = request.getSession().getServletContext();
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(svltContext,
	 ConnectionService.class.getName());

    Object[] setupArray = new Object[setupVect.size()];

    try
    {
      conn = (OracleConnection) connSrv.getConnection(request);
      for(int i = 0 ; i<setupArray.length; i++)
      {
         setupArray[i] = setupVect.elementAt(i);
      }
      ArrayDescriptor setupDesc;
      // The descriptor is looked up through the open connection, so this must come after
      // getConnection.
      setupDesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
      ARRAY setup = new ARRAY(setupDesc, conn, setupArray);
      String sql = "begin mgmt_license.save_setup_data(?); end; ";
      stmt = (OracleCallableStatement)conn.prepareCall(sql);
      stmt.clearParameters();
      stmt.setARRAY(1, setup);
      stmt.execute();
    }
    catch(SQLException e)
    {
      m_log.error(e.getMessage());
    }
    finally
    {
         JDBCUtil.close(conn, stmt);
    }

  }

}
