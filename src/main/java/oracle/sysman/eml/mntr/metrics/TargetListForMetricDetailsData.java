package oracle.sysman.eml.mntr.metrics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class provides underlying data for the "Compare Targets page".
 */

public class TargetListForMetricDetailsData
{
   //Separates target name and target type in the shuttle values
   private static final String TARGET_NAME_DELIMETER = "|";

   private static final Category m_log= Category.getInstance(TargetListForMetricDetailsData.class);

   /**
    * Standard load handler. Sets the help topic and returns the current page.
    *
    * @see EventResult
    *
    * @param ctx A BajaContext representing the servlet environment in which this bean is being accessed.
    * @param page A Page object representing the page bean stored in a page (JSP or HTML).
    * @param event A PageEvent object that further indicates which event this handler is being invoked
    *        for.  Not typically relevant for result handlers.
    */
   public static EventResult doLoad(BajaContext ctx, Page page, PageEvent event)
   {
      // This topic drives the help link on the compare targets page.
      Help.setHelpTopic(ctx, "alert_cs_compare_targets_page");
      return new EventResult(page);
   }

   /**
    * Get target list, from Mgmt_targets (only compatible targets), and selected target from cache
    *
    * @param rctx A RenderingContext representing the rendering environment in which this bean is being accessed.
    * @param beanId The namespace identifier the page is using for the page bean.<p>
    * @param propertyName The name of the property being requested from the page bean.
    */
   public static DataObject getTargets(RenderingContext rctx, String beanId, String propertyName)
   {
      BajaContext baja = BajaRenderingContext.getBajaContext(rctx);
      Page page = BajaRenderingContext.getPage(rctx);
      HttpServletRequest req = baja.getServletRequest();
      ServletContext svltCtx = (ServletContext)baja.getService(ServletContext.class, null);
      HttpSession sess = req.getSession(true);
      // This must be the same cache name that CompareMetricForTargets writes to, or the cached
      // selection will not be found.
      String mdCacheName = MetricDetailDataObject.getCacheName(page, null);
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(svltCtx, "oracle.sysman.emSDK.svc.cache.CacheManager");      
      DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(sess, mdCacheName);

      //get selected metric details info
      String targetName = page.getProperty("target");
      String targetType = page.getProperty("type");
      String metricName = page.getProperty("metric");
      String metricColumnName = page.getProperty("metricColumn");
      String keyValue = page.getProperty("keyValue");
      page.getProperty("pageType");

      String targetNameList = null;
      if (cacheData != null)
      {
         // This holds the names saved by CompareMetricForTargets, which have no type suffix. It
         // stays null when nothing is cached.
         targetNameList = (String)cacheData.selectValue(null, "compareTargets");
      }

      if (m_log.isDebugEnabled())
      {
         m_log.debug("Target list : Target name = " + targetName);
         m_log.debug("Target list : Metric name = " + metricName);
         m_log.debug("Target list : Compare Targets = " + targetNameList);
      }

      // The choice of query depends on this. Without a key value, targets are matched only on
      // metric compatibility. With one, a target must also have a current value for that key.
      boolean withIndex = true;
      String keyValueList = "";
      if (keyValue == null || keyValue.trim().length() == 0)
      {
         withIndex = false;
      }

      String metric_label = metricName;
      String metric_column_label = metricColumnName;
      String key_column_label_comb = "";
      int numKeys = 0;

      ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), req);
      NLSUtil.getBundle(SDKUIMsg.class.getName(), req);

      MetricColumnMetadata metric_md = MetricDetailUtil.getMetricColumnMetadata(svltCtx, req, 
         targetName, targetType, metricName, metricColumnName);
      
      if( metric_md != null )
      {
         // If the metadata is missing, numKeys stays 0. The header built later then gets an empty
         // key value list.
         numKeys     = metric_md.getNumKeys();
         metric_label = metric_md.getMetricLabel();
         metric_column_label = metric_md.getLabel();
         StringBuffer buf = new StringBuffer();
         
         for( int i = 1; i <= numKeys; i++ )
         {
            MetricColumnMetadata metric_key_md = metric_md.getKeyColumnMetadata(i);
            if( metric_key_md != null )
            {
               if( i > 1)
               {
                  buf.append("/");
               }
               buf.append( metric_key_md.getLabel() );
            }
         }

         //Trailing space after the combined key labels
         buf.append(" ");
         key_column_label_comb = buf.toString();
      }
      else
      {
         m_log.error("Unable to obtain metric column metadata");         
      }

      /******************* OBTAIN TARGET LIST FOR COMPARISON *************************** */
      ConnectionService service = (ConnectionService)
         ServiceUtil.getService(baja, ConnectionService.class.getName());

      DictionaryData sysProp_data = new DictionaryData();
      String statement = "";
      Connection conn = null;
      PreparedStatement ps = null;
      ResultSet rs = null;
      SQLException sex = null;
      Vector targetListValue = new Vector();
      StringBuffer sb = new StringBuffer();
      String targetReturned = "";      
      ArrayList arr = new ArrayList();
      StringTokenizer st = null;
      String[] key_values = new String[5];      

      //add current target
      targetListValue.addElement(targetName);

      //add the cached compare targets
      if ( targetNameList != null )
      {
         // Cached names may be separated by ';' or ','. Empty tokens are dropped, so "a;;b," gives
         // two names.
         st = new StringTokenizer(targetNameList,";,");
      }
      
      while(st != null && st.hasMoreTokens())
      {
         targetReturned = st.nextToken();
         targetListValue.addElement(targetReturned);
      }
      
      // This builds one "?" per name, for example "(?,?,?)" for three names. The placeholder count
      // must match the number of setString calls below, or the bind indexes will shift.
      sb.append("(");

      for(int i = 0; i < targetListValue.size(); i++)
      {
         if(i != 0)
         {
            sb.append(",");
         }
         // one bind placeholder per target name
         sb.append("?");
      }

      sb.append(")");

      try
      {
         conn = service.getConnection(baja.getServletRequest());

         if (! withIndex)
         {
            // ** Initialize the SQL
            Object[] message = {sb};
            // MessageFormat treats a doubled single quote as one literal quote, so each '' ''
            // reaches SQL as ' ', a blank string. {0} becomes the "(?,?,...)" list built above.
            // Any other single quote added to this text must also be doubled, or MessageFormat
            // will drop it.
            statement = MessageFormat.format(
                  " SELECT t.target_name "
                  + "  FROM mgmt_targets t, "
                  + "       (SELECT met.type_meta_ver, met.category_prop_1, met.category_prop_2, "
                  + "               met.category_prop_3, met.category_prop_4, met.category_prop_5 "
                  + "          FROM mgmt_metrics met "
                  + "         WHERE met.target_type = ? "
                  + "           AND met.metric_name = ? "
                  + "           AND met.metric_column = ? "
                  + "       ) m "
                  + " WHERE t.target_type= ? "
                  + "   AND m.type_meta_ver = t.type_meta_ver "
                  + "   AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = '' '') "
                  + "   AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = '' '') "
                  + "   AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = '' '') "
                  + "   AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = '' '') "
                  + "   AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = '' '') "
                  + "   AND t.target_name NOT IN {0} "
                  + " ORDER BY t.target_name"
                  ,message);
                  
            ps = conn.prepareStatement(statement);
            ps.setString(1,targetType);
            ps.setString(2,metricName);
            ps.setString(3,metricColumnName);
            ps.setString(4,targetType);
            for(int i = 0; i < targetListValue.size(); i++)
            {
               // Slots 1-4 are taken by the metric subquery, so the NOT IN names start at slot 5.
               // There is one name per "?" placed in sb.
               ps.setString(5 + i, String.valueOf((String)targetListValue.elementAt(i)));
            }
            
            rs = ps.executeQuery();

            while(rs != null && rs.next())
            {
               String targetName_db = rs.getString(1);
               
               m_log.debug("targetName:" + targetName_db);
               
               ArrayMap row = new ArrayMap();
               row.put("available",targetName_db);
               // The value is encoded as "name|type". getTargetNameOnlyString strips it back to
               // the name when the selection is submitted.
               row.put("availableValue",targetName_db + TARGET_NAME_DELIMETER + targetType);
               DictionaryData data = new DictionaryData(row);
               arr.add(data);
            }
         }
         else
         {
            // ** Initialize the SQL
            Object[] message1 = {sb};
            // The bind order is 1-4 for the metric subquery, 5 for cm.key_value, 6 for
            // composite_key, then one slot per name in the NOT IN list, and a last slot for the
            // current target. With the current target and two cached names, the list uses slots
            // 7-9 and the current target goes in slot 10.
            statement = MessageFormat.format(
                  " SELECT tgts.target_name, comp.* "
                  + "  FROM (SELECT t.target_name, t.target_guid "
                  + "          FROM mgmt_targets t, "
                  + "               (SELECT met.metric_guid, met.type_meta_ver, met.category_prop_1, met.category_prop_2, "
                  + "                       met.category_prop_3, met.category_prop_4, met.category_prop_5 "
                  + "                  FROM mgmt_metrics met "
                  + "                 WHERE met.target_type = ? "
                  + "                   AND met.metric_name = ? "
                  + "                   AND met.metric_column = ? "
                  + "               ) m, "
                  + "               mgmt_current_metrics cm "
                  + "         WHERE t.target_type= ? "
                  + "           AND cm.target_guid = t.target_guid "
                  + "           AND cm.metric_guid = m.metric_guid "
                  + "           AND cm.key_value = ? "
                  + "           AND m.type_meta_ver = t.type_meta_ver "
                  + "           AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = '' '') "
                  + "           AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = '' '') "
                  + "           AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = '' '') "
                  + "           AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = '' '') "
                  + "           AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = '' '') "
                  + ") tgts, "
                  + "       (SELECT * "
                  + "          FROM mgmt_metrics_composite_keys "
                  + "         WHERE composite_key = ?) comp "
                  + " WHERE tgts.target_guid = comp.target_guid (+) "
                  + "   AND (tgts.target_name NOT IN {0} OR tgts.target_name = ?) "
                  + " ORDER BY tgts.target_name"
                  ,message1);
                  
            ps = conn.prepareStatement(statement);
            ps.setString(1,targetType);
            ps.setString(2,metricName);
            ps.setString(3,metricColumnName);
            ps.setString(4,targetType);
            ps.setString(5,keyValue);
            ps.setString(6,keyValue);
            for(int i = 0; i < targetListValue.size(); i++)
            {
               ps.setString(7 + i, String.valueOf((String)targetListValue.elementAt(i)));
            }
            // The current target is already in the NOT IN list. This OR brings it back so that its
            // composite key row can be read. The loop below then skips it, so it never shows up as
            // an available choice.
            ps.setString(7 + targetListValue.size(),targetName);
            rs = ps.executeQuery();
            
            // The column indexes are looked up once, before the first row is read. The
            // key_part1_value through key_part5_value columns come from comp.*. If the composite
            // keys table lacks any of these names, findColumn throws an SQLException and no
            // targets are listed.
            int targetName_idx = rs.findColumn("target_name");
            
            int [] key_idx = new int[5];
            
            for( int i = 0; i < 5; i++ )
            {
               key_idx[i]= rs.findColumn("key_part" + (i + 1) + "_value");               
            }
            
            while(rs != null && rs.next())
            {
               String targetName_found = rs.getString(targetName_idx);

               if( targetName_found.equals(targetName) == true )
               {
                  // For a single-key metric, the key value from the page is used as is. For
                  // multi-key metrics, the parts come from the composite row. Because that row is
                  // outer-joined, the parts can be null.
                  if( numKeys == 1 )
                  {     
                     key_values[0] = keyValue;
                  }                  
                  else if( numKeys > 1 )
                  {
                     for( int i = 0; i < 5; i++ )
                     {
                        key_values[i] = rs.getString( key_idx[i]);
                     }
                  }
                  
                  // The current target only supplies key values. It is never offered as a compare
                  // candidate.
                  continue;
               }
               
               ArrayMap targetNameRow = new ArrayMap();
               targetNameRow.put("available", targetName_found);
               targetNameRow.put("availableValue", targetName_found + TARGET_NAME_DELIMETER + targetType);
               DictionaryData targetNameData = new DictionaryData(targetNameRow);
               arr.add(targetNameData);
            }
         }

      } catch(SQLException e1)
      {
         sex = e1;
         m_log.error("SQLException getTargets: " + sex.toString());
       
      } finally
      {
         // The connection is closed whether or not the query failed. After an SQLException, only
         // the rows collected before the failure are listed, and the page still renders.
         JDBCUtil.close(conn, ps, rs);
      }

      // ** Create the row
      DataObject[] amo = new DataObject[arr.size()];
      DataObject[] dos = (DataObject[])arr.toArray(amo);
      
      sysProp_data.put("row", new ArrayDataSet(dos));

      /******************* SELECTED TARGETS *************************** */

      ArrayList arr1 = new ArrayList();
      ArrayMap row1 = new ArrayMap();
      // This starts at 1 so that the current target at index 0 is not shown as a selected compare
      // target.
      for(int i = 1; i < targetListValue.size(); i++)
      {
         targetReturned = (String)targetListValue.elementAt(i);
         row1 = new ArrayMap();
         row1.put("selected",targetReturned);
         row1.put("selectedValue",targetReturned + TARGET_NAME_DELIMETER + targetType);
         DictionaryData data = new DictionaryData(row1);
         arr1.add(data);
      }

      amo = new DataObject[arr1.size()];
      dos = (DataObject[])arr1.toArray(amo);

      sysProp_data.put("selectedrow", new ArrayDataSet(dos));

      String msg_header = null;
      
      if( withIndex )
      {
         // key_values is filled only when the current target's row was read in the indexed query.
         // The parts are joined with ';', for example "a;b" for two keys.
         for( int i = 0; i < numKeys; i++ )
         {
            if(i != 0)
            {
               keyValueList = keyValueList + ";";
            }
            
            keyValueList = keyValueList + key_values[i];
         }
         
         msg_header = 
            MessageFormat.format(
              bundle.getString("COMPARE_TARGETS_WITH_INDEX_PROMPT"),
               new Object [] { metric_column_label, keyValueList });
      }
      else
      {
         msg_header = 
            MessageFormat.format(
              bundle.getString("COMPARE_TARGETS_PROMPT"),
               new Object [] { targetName,  metric_column_label });
      }
      
      sysProp_data.put("header", msg_header );
      sysProp_data.put("title",MntrUtil.getFormattedPageTitle(req,bundle.getString("COMPARE_TARGETS")));
      return sysProp_data;
   }

   /**
   * Stores the selected compare targets in the cache and returns to the metric detail page.
   *
   * @param ctx BajaContext representing the servlet environment in which this bean is being accessed.
   * @param page A Page object representing the page bean stored in a page (JSP or HTML).<p>
   * @param evt A PageEvent object that further indicates which event this handler is being invoked for.
   *        Not typically relevant for result handlers.<p>
   * @return EventResult A result to be passed to the application navigation framework.<p>
   * @throws Throwable Which will be handled by the application navigation framework after this handler returns.
   */

   public static EventResult CompareMetricForTargets(BajaContext ctx, Page page, PageEvent evt) throws Throwable
   {
      HttpServletRequest req = ctx.getServletRequest();
      HttpSession sess = req.getSession(true);    
      String mdCacheName = MetricDetailDataObject.getCacheName(page, null);
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(ctx, "oracle.sysman.emSDK.svc.cache.CacheManager");
      //Check if selected compare targets from the "selected" box.
      String compareTargets = evt.getParameter("itemShuttle:trailing:items");
      // The shuttle sends "name|type" items. Only the names are cached, because getTargets splits
      // the cached string on ';' and ',' and treats each token as a plain target name.
      compareTargets = getTargetNameOnlyString(compareTargets);
      Map attrs=ContextUtil.getContext(page);  
      // The extra capacity covers the navigation attributes added below on top of the copied
      // context.
      ArrayMap newAttrs=new ArrayMap(9+attrs.size());  
      ContextUtil.setContext(newAttrs,attrs);     
     
      //get selected metric details info
      String targetName = page.getProperty("target");
      String targetType = page.getProperty("type");
      String metricName = page.getProperty("metric");
      String metricColumnName = page.getProperty("metricColumn");
      String keyValue = page.getProperty("keyValue");
      page.getProperty("compareKeys");
      String pageType = page.getProperty("pageType");
      
      // Always transfer parameters
      newAttrs.put("target", targetName);
      newAttrs.put("type", targetType);
      newAttrs.put("metric", metricName);
      newAttrs.put("metricColumn", metricColumnName);
      newAttrs.put("pageType", pageType);
      
      // Transfer keyValue parameter only if it is provided
      if (keyValue != null && keyValue.trim().length() > 0)
      {
         newAttrs.put("keyValue", keyValue);
      }
        
      //Keep the previously cached compare keys so they can be restored
      DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(sess, mdCacheName);
      String compareKeysFromOldCache = null;
      
      if(cacheData != null)
      {
         compareKeysFromOldCache = (String)cacheData.selectValue(null, "compareKeys");         
      }

      if( compareTargets != null && compareTargets.trim().length() > 0 )
      {
         // The selection is passed through trimSelection using ';' as the separator and a limit of
         // 5 before it is cached.
         compareTargets = MetricDetailDataObject.trimSelection(compareTargets, ";", 
           5);
           
         if (cacheData == null)
         {
            cacheData = new DictionaryData();
         }
         
         cacheData.put("compareTargets", compareTargets);
         // Long.MAX_VALUE is used as the lifetime, so the entry does not time out on its own. It
         // is replaced or reset by this handler.
         cacheMgr.setCachedObject(sess, mdCacheName, cacheData, Long.MAX_VALUE);
         newAttrs.put("compareTargets", "true");         
      }
      else
      {
         // An empty selection clears the compare targets. Any cached compareKeys are written back
         // into a fresh entry so that key comparison survives.
         if (compareKeysFromOldCache == null )
         {
            cacheMgr.resetCachedObject(sess,mdCacheName);
         }
         else
         {
            cacheData = new DictionaryData();
            cacheData.put("compareKeys", compareKeysFromOldCache);
            cacheMgr.setCachedObject(sess, mdCacheName, cacheData, Long.MAX_VALUE);
         }         
      }

      Page metricDetailsPage = new Page("monitoring/metricDetail", newAttrs);

      return new EventResult(metricDetailsPage);
   }

   /**
   * Returns to the metric detail page without changing the compare targets.
   *
   * @param ctx A BajaContext representing the servlet environment in which this bean is being accessed.
   * @param page A Page object representing the page bean stored in a page (JSP or HTML).<p>
   * @param evt A PageEvent object that further indicates which event this handler is being invoked for.
   *        Not typically relevant for result handlers.<p>
   * @return EventResult A result to be passed to the application navigation framework.<p>
   */

   public static EventResult CancelCompareMetricForTargets(BajaContext ctx, Page page, PageEvent evt)
   {
      ctx.getServletRequest().getSession(true);
      Map attrs=ContextUtil.getContext(page);  
      ArrayMap newAttrs=new ArrayMap(7 + attrs.size());  
      ContextUtil.setContext(newAttrs,attrs);  

      //get selected metric/target info
      String targetName = page.getProperty("target");
      String targetType = page.getProperty("type");
      String metricName = page.getProperty("metric");
      String metricColumnName = page.getProperty("metricColumn");
      String keyValue = page.getProperty("keyValue");
      String pageType = page.getProperty("pageType");

      // Always transfer parameters
      newAttrs.put("target", targetName);
      newAttrs.put("type", targetType);
      newAttrs.put("metric", metricName);
      newAttrs.put("metricColumn", metricColumnName);
      newAttrs.put("pageType", pageType);

      // Transfer keyValue parameter only if it is provided
      if (keyValue != null && keyValue.trim().length() > 0)
      {
         newAttrs.put("keyValue", keyValue);

         // Index based metric: keep the compareKeys flag
         String compareKeys = page.getProperty("compareKeys");
         // compareKeys is forwarded only together with a key value, and only when it is exactly
         // "true".
         if( "true".equals(compareKeys) )
         {
            newAttrs.put("compareKeys", compareKeys);       
         }
         
      }
      
      String compareTargets = page.getProperty("compareTargets");
      
      // The compare flag is kept as it was, because cancelling leaves the cached targets
      // unchanged.
      if( "true".equals(compareTargets) )
      {
         newAttrs.put("compareTargets", compareTargets);
      }
     
      Page metricDetailsPage = new Page("monitoring/metricDetail", newAttrs);
      return new EventResult(metricDetailsPage);
   }
   
   /**
    * This turns shuttle values of the form "name|type;name|type" into "name;name;". Only the text
    * before the first '|' in each token is kept. The result has a trailing ';'. A null input
    * returns null, and an empty input returns "".
    */
   private static String getTargetNameOnlyString(String targetNameAndType)
   {
      if (targetNameAndType == null)
      {
         return null;
      }
      
      StringTokenizer st = new StringTokenizer(targetNameAndType, ";");
      StringBuffer sb = new StringBuffer();
      
      while ((st != null) && (st.hasMoreTokens()))
      {
         String targetReturned = st.nextToken();
         int firstIndex = targetReturned.indexOf(TARGET_NAME_DELIMETER);
         String targetName = targetReturned;      
         
         if (firstIndex >= 0)
         {
            targetName = targetReturned.substring(0, firstIndex);
         }   
         sb.append(targetName);
         sb.append(";");      
      }
      
      return sb.toString();
   }
}
