package oracle.sysman.eml.webapp;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.admin.MetaDataException;
import oracle.sysman.eml.chronos.admin.MetaDataUtil;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds per-privilege results for one cached instance, so repeated checks within the cache
 * lifetime skip the repository query.
 */
public class WebappUserPriv {

   // -------------------------------------------------------------------------
   //                                   Data
   // -------------------------------------------------------------------------

   private HashMap privTable = new HashMap();


   /**
    * Logger for this class
    */
   private static final Category m_log = Category.getInstance (WebappUserPriv.class);

   // -------------------------------------------------------------------------
   //                                 Methods
   // -------------------------------------------------------------------------

   /**
    * check that logged user has the view target privilege
    *
    * @param pi           PageInfo for data collection.
    *
    */
   public static final boolean hasViewTargetPriv(
         PageInfo pi)
   {
      try {
         // The value 13 is passed as the privilege code; any failure of the check, including a
         // missing target or a database error, reports false rather than throwing.
         checkTargetPriv(pi, 13);
         return true;
      } catch (ServletException se) {
         return false;
      }
   }


   /**
    * check if the logged user has a specific privilege on the target.
    * The target is provided by pageInfo's properties
    *
    * @param pi           PageInfo for data collection.
    *
    */
   public static final void checkTargetPriv(
         PageInfo pi,
         int priv)
      throws ServletException
   {
      HttpServletRequest request = pi.getServletRequest();
      ServletContext context = pi.getServletContext();
      Map properties = pi.getProperties();

      String tgt = (String)properties.get("target");
      String type = (String)properties.get("type");
      // Only the target is required here; a null type is passed on to the privilege lookup
      // unchanged.
      if (tgt == null) {
         String errMsg = ControllerUtil.getString("TARGET_NOT_FOUND_MSG",
             WebsiteResourceBundle.class.getName(), pi);
         throw ControllerUtil.getPrepareDataException(pi, errMsg);
      }

      WebappUserPriv userPriv = getUserPriv(pi);
      userPriv.checkPriv(pi, priv);
   }


   /**
    * check if the logged user has a specific privilege on the current target.
    * The target is provided by pageInfo's properties
    *
    * @param pi           PageInfo for data collection.
    *
    */
   private void checkPriv(
         PageInfo pi,
         int priv)
      throws ServletException
   {
      // A cached Boolean.FALSE rethrows the denial without querying again, so a refused privilege
      // stays refused until the cached instance expires.
      Boolean bPriv = (Boolean)privTable.get(new Integer(priv));
      if (bPriv != null) {
         if (bPriv.booleanValue())
            return;
         String errMsg = ControllerUtil.getString("VIEW_PRIV_REQ_MSG",
            WebsiteResourceBundle.class.getName(), pi);
         throw ControllerUtil.getPrepareDataException(pi, errMsg);
      }
      HttpServletRequest request = pi.getServletRequest();
      ServletContext context = pi.getServletContext();
      Map properties = pi.getProperties();

      String tgt = (String)properties.get("target");
      String type = (String)properties.get("type");

      OracleConnection conn = null;
      try {
        conn = ControllerUtil.getConnection(pi);
        // Any nonzero result is treated as no privilege, and only a completed lookup is cached;
        // exceptions leave the table unchanged so the next call queries again.
        if (MetaDataUtil.getHasPrivilege(tgt, type, priv, conn) != 0) {
           privTable.put(new Integer(priv), Boolean.FALSE);
           String errMsg = ControllerUtil.getString("VIEW_PRIV_REQ_MSG",
              WebsiteResourceBundle.class.getName(), pi);
           throw ControllerUtil.getPrepareDataException(pi, errMsg);
        }
        privTable.put(new Integer(priv), Boolean.TRUE);

      } catch (MetaDataException ex) {
         ResourceBundle rb = NLSUtil.getBundle(WebsiteResourceBundle.class.getName(),
            request);
         String errMsg = null;
         // Error code 3 carries a message meant for display, with a bundle text as fallback when
         // it is null; other codes are wrapped as the exception itself.
         if (ex.getErrorCode() == 3) {
            if (ex.getMessage() != null)
               errMsg = ex.getMessage();
            else
               errMsg = rb.getString("ORACLE_ERROR_MSG");
            throw ControllerUtil.getPrepareDataException(pi, errMsg);
         } else
            throw ControllerUtil.getPrepareDataException(pi, ex);

      } catch (SQLException sqlex) {
         throw ControllerUtil.getPrepareDataException(pi, sqlex);
      } finally {
         // Runs on every path, including the thrown denial, so the connection is released whether
         // or not the privilege is granted.
         JDBCUtil.close(conn);
      }
   }


   /**
    * Get the privilege data from cache. If it can't be found, create a new
    * empty instance and put it in cache.
    *
    * @param pi           PageInfo for data collection.
    *
    */
   private static final WebappUserPriv  getUserPriv(
         PageInfo pi)
      throws ServletException
   {
      // get cached data
      String cacheKey = CacheHelper.getCachedObjectKey(pi, WebappUserPriv.class);
      WebappUserPriv data = (WebappUserPriv)CacheHelper.getCachedObject(
         pi.getServletContext(), pi.getServletRequest(), cacheKey);

      if (data == null) {
         data = new WebappUserPriv();
         // The new instance is cached before any check runs, and later calls fill its table in
         // place; it expires after 300000 ms, which is five minutes.
         CacheHelper.setCachedObject(pi.getServletContext(), pi.getServletRequest(),
            cacheKey, data, 300000L);
      }

      return data;
   }

   /**
    * Private so that instances come only from getUserPriv and share its cache.
    */
   private WebappUserPriv()
   {
   }

}
