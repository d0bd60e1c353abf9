package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

public class RolePrivsData
  implements Constants,RepConstants
{
  private  static String cacheStr           =         "role_cache";

  /**
   * Builds one header entry per visible column, which is the column count minus 3. The first five
   * are fixed labels, the middle ones are the user's privilege names, and the last two are group
   * headers. For example, 12 columns give 9 headers: 0-4 fixed, 5-6 privileges, 7-8 group labels.
   */
  protected static GenDataObjectList getTargetPrivilegesHeaderList(BajaContext bajaContext, Hashtable cacheData, String cacheString)
  {
    if (m_log.isInfoEnabled()) 
      m_log.info("entry");

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());      
    int i=0;
    int j=0;
    
    int sortInt=0;

    GenDataObjectList columnList = new GenDataObjectList(false);

    String[][] selectedTargetPrivileges = (String[][]) cacheData.get("selected_target_privs");
    String[] userPrivs = (String[])cacheData.get("userPrivs");

    String ascending = (String) cacheData.get("targetPrivSortAscending");  
    int columns = getColumnSize(bajaContext,cacheData);

    // Three of the cached row's columns are not shown as table columns, so they get no header.
    columns= columns-3;

    String sortIndex = (String) cacheData.get("targetPrivSortIndex"); 
    // A missing, empty or unparsable sort index becomes -1, which matches no column, so every
    // header stays plainly sortable.
    if ((sortIndex !=null) && (sortIndex.length() >=1)) { 
      try
      {
        sortInt = Integer.parseInt(sortIndex); 
      }
      catch (NumberFormatException e) {
               String errMsg=rb.getString("ERROR_NO_OPERATION") ;        
               cacheData.put("errMsg",errMsg);
      		 // A bad sort index is reported to the page through the cached error message, not by
      		 // throwing.
      		 setCachedObject(bajaContext, cacheData, cacheString);  
               m_log.warn("errMsg=" + errMsg + " sortIndex="+sortIndex);
               sortInt = -1;
      }
    } else { 
             sortInt = -1;
    }
    int userPrivIndex=0;
    if ((selectedTargetPrivileges !=null) && (selectedTargetPrivileges.length > 0)) { 
       String[] columnGroupHeaders ={rb.getString("TARGET_PRIV_6"),rb.getString("TARGET_PRIV_7")};  
       String[] columnHeaders ={rb.getString("TARGET_NAME"),rb.getString("TARGET_TYPE"),rb.getString("TARGET_PRIV_1"),rb.getString("TARGET_PRIV_2"),rb.getString("TARGET_PRIV_5")};  
      int groupIndex =0;
      for (i=0;i<columns;i++) {
         String[] dataKeys = {
            UIConstants.TEXT_ATTR.getAttributeName(),
            UIConstants.SORTABLE_ATTR.getAttributeName()
           };
         
         ArrayMap oneCol = new ArrayMap(dataKeys.length, dataKeys.length);
         if (i < columnHeaders.length) { 
            oneCol.put(dataKeys[0], columnHeaders[i]);
         } else if (i < columns - columnGroupHeaders.length) { 
                   // If there are fewer user privileges than middle columns, the rest get a
                   // placeholder label so the header count still equals the column count.
                   if ((userPrivs!=null) && (userPrivIndex < userPrivs.length)) { 
                     oneCol.put(dataKeys[0], userPrivs[userPrivIndex++]);
                   } else { 
                     oneCol.put(dataKeys[0], "DUMMY HEADER");
                   }
         } else { 
           oneCol.put(dataKeys[0], columnGroupHeaders[groupIndex++]);
         }
         String sortState = "yes";
         if (i==sortInt) {
    	  // Only the current sort column is marked ascending or descending; the others are "yes".
    	  if ( ascending.equals("true")) { 
    	      sortState = "ascending"; 
    	  } else {  
    	          sortState = "descending"; 
    	  }
          }
         oneCol.put(dataKeys[1], sortState);
         DictionaryData colData = new DictionaryData(oneCol);
         columnList.addItem(colData);
      }        
    }
    return columnList;
    
  }
  /**
   * Gives one width and no-wrap entry per visible column, in the same order as the header list.
   */
  protected static GenDataObjectList getTargetPrivilegesFormatList(BajaContext bajaContext, Hashtable cacheData) {
    int i = 0;
    int j =0;
    GenDataObjectList columnList = new GenDataObjectList(false);
    int columns = getColumnSize(bajaContext,cacheData);

    columns= columns-3;

    // The first two columns get double width, so the shares add up to about 100. For example, 9
    // columns give 100/11 = 9, then 18 + 18 + 7*9 = 99.
    int width = 100/(columns + 2);
    String[] dataKeys = {UIConstants.WIDTH_ATTR.getAttributeName(), "cellNoWrapFormat"};
   for (i=0;i<columns;i++) {
      ArrayMap oneCol = new ArrayMap(dataKeys.length, dataKeys.length);
    if (i> 1) { 
      oneCol.put(dataKeys[0],(new Integer(width)).toString());
    } else { 
      oneCol.put(dataKeys[0],(new Integer(width*2)).toString());
    }
      oneCol.put(dataKeys[1],"false");
      DictionaryData colData = new DictionaryData(oneCol);
      columnList.addItem(colData);
   }
   return columnList;
  }
  /**
   * Lists the selected rows whose field 4 is "1" and field 1 is "composite". The label comes from
   * field 2 and the value from field 0.
   */
  protected static GenDataObjectList getGroupList(BajaContext bajaContext, Hashtable cacheData, DictionaryData data) { 
    int i=0;
    GenDataObjectList groupList = new GenDataObjectList(false);

    // get the selected target privileges from the cache
    String[][] selectedTargetPrivileges = (String[][]) cacheData.get("selected_target_privs");


    int columns = getColumnSize(bajaContext,cacheData);
    // This cached field holds "true" for the row chosen as the current group.
    int addTargetIndex = columns-2;

    int count=0;
     if (selectedTargetPrivileges!=null) {

       for (i=0;i<selectedTargetPrivileges.length; i++) { 
          if ((selectedTargetPrivileges[i][4] !=null) &&
              (selectedTargetPrivileges[i][1] !=null) &&
              (selectedTargetPrivileges[i][4].equals("1") &&
              (selectedTargetPrivileges[i][1].equals("composite")) ))  {
				     

            // A "--" entry goes in front of the first match only, so match number n sits at list
            // position n. That is why count can be used directly as the selected value.
            if (++count ==1) { 
              // add an empty row 
              ArrayMap col = new ArrayMap(2);
              col.put(UIConstants.TEXT_ATTR.getAttributeName(), "");
              col.put("value", "--");
              DictionaryData colD = new DictionaryData(col);
              groupList.addItem(colD);
            }
            ArrayMap oneCol = new ArrayMap(2);
            oneCol.put(UIConstants.TEXT_ATTR.getAttributeName(), selectedTargetPrivileges[i][2]);
            oneCol.put("value",selectedTargetPrivileges[i][0]);
            DictionaryData colData = new DictionaryData(oneCol);
            groupList.addItem(colData);
            // If several rows are flagged, the last one wins, since each match overwrites the
            // selected value.
            if (selectedTargetPrivileges[i][addTargetIndex].equals("true")) { 
              data.put(UIConstants.SELECTED_VALUE_ATTR.getAttributeName(), new Integer(count).toString());
              if (m_log.isInfoEnabled())   
                m_log.info("Selected index " + count + " " + UIConstants.SELECTED_VALUE_ATTR.getAttributeName());
            }
            if (m_log.isInfoEnabled()) 
              m_log.info("Added "+selectedTargetPrivileges[i][2]+" to group list");
         }
       }
     }
     return groupList;
  }

  private static int getSortIndex(BajaContext context, Hashtable cacheData) {
    return getSortIndex(context, cacheData, cacheStr);
  }

  /**
   * Turns the cached sort index into a table column position. Indexes 0 and 1 move up by 2; higher
   * indexes move up by 3, so 2 becomes 5. It returns -1 when the index or the sort direction is
   * missing, or the index does not parse.
   */
  public static int getSortIndex(BajaContext context, Hashtable cacheData, String cacheString) {
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());
    String sortIndex = (String) cacheData.get("targetPrivSortIndex"); 
    String ascending = (String) cacheData.get("targetPrivSortAscending");
    int sortInt=-1;
    if ( sortIndex!=null && sortIndex.length() >0 && ascending!=null) {
      try { 
       sortInt = Integer.parseInt(sortIndex); 
       // shift the sort index to the position of this column in the table
       if (sortInt < 2)
    	 sortInt+=2;
       else
    	 sortInt+=3;
      } 
      catch (NumberFormatException e) {    	
               String errMsg=rb.getString("ERROR_NO_OPERATION") ;                      
               cacheData.put("errMsg",errMsg);
      		 setCachedObject(context, cacheData, cacheString);  
               m_log.warn("errMsg=" + errMsg + " sortIndex=" + sortIndex);
      }
    }
    return sortInt; 
  }

  private static String[] getUserTargetPrivs(BajaContext bajaContext, Hashtable  cacheData)
  {
    return getUserTargetPrivs(bajaContext, cacheData, cacheStr);
  }
  
  /*
   * Gets the list of all of the target privileges for the current user
   */
  public static String[] getUserTargetPrivs(BajaContext bajaContext, Hashtable cacheData, String cacheString)
  {
      if(m_log.isInfoEnabled()) 
          m_log.info("Entry");
      
      // On a null connection or a failed call, the empty array stays as the result, so callers
      // never get null.
      String[] privsArray = new String[0];
      String priv = null;
      ARRAY privsA = null;
      Object[] privsObj = null;

      String errMsg=(String)cacheData.get("errMsg");
      if (errMsg==null) 
          errMsg="";
      Connection conn = null;
      OracleCallableStatement stmt = null;
      ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());      
      try
      {
          conn = connSrc.getConnection(bajaContext.getServletRequest());
  
          if (conn==null) 
          { 
              m_log.error("Connection is null");
              ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());
              errMsg=errMsg+rb.getString("NULL_CONNECTION");
          } 
          else  
          {
            stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_user.GET_PRIVS(1,1,?); end; ");
            stmt.clearParameters();
            // The only bind is the out array of strings; the other two procedure arguments are
            // fixed in the call text.
            stmt.registerOutParameter(1,OracleTypes.ARRAY, "SMP_EMD_STRING_ARRAY");
            stmt.execute();
            privsA = stmt.getARRAY(1);
            privsObj    = (Object[])privsA.getArray();
            privsArray = new String[privsObj.length];     
            if (m_log.isInfoEnabled())  
                m_log.info("privsArray.length = " + privsArray.length ); 
            for(int i=0;i<privsObj.length; i++)
            {
                privsArray[i] =  privsObj[i].toString(); 
                if (m_log.isDebugEnabled()) 
                    m_log.debug("privsArray["+i+"]="+privsArray[i]);
            }
          } // else
      }
      catch (Exception e)
      {
        errMsg=errMsg+ e.getMessage();
        m_log.error(e.getMessage());     
      } 
      finally
      {
        if (stmt != null)
        {
          // Only the statement is closed here; the connection comes from the connection service.
          JDBCUtil.close(stmt);
        }
      } // finally
      
      privsA = null;
      privsObj = null;
      
      if (privsArray == null)
          privsArray = new String[0];
  
      if (errMsg!=null && errMsg.length() >0) 
      { 
          cacheData.put("errMsg",errMsg);
          setCachedObject(bajaContext, cacheData, cacheString);
      }

      return privsArray;
  }

  /**
   * Sets or clears whole privilege columns for every cached row at once. The "batchClear" event
   * clears them, and any other event name sets them.
   */
  public static EventResult doGenericBatch(BajaContext context, Page page, PageEvent event, String cacheString)
  {
    String   eventName =   event.getName();
    boolean   clear =   false;
    boolean[]   privs = {false,false,false,false};
    Vector batch = new Vector();
    if(eventName.equals("batchClear")) 
      clear = true;
    if (m_log.isInfoEnabled()) 
      m_log.info("Entry event="+eventName+" clear="+clear);

      // Get the cached data for this page
      Hashtable cacheData = getCachedObject(context, cacheString);

      int columns = getColumnSize(context,cacheData);
      
      for (Enumeration  parameterNames = event.getParameterNames(); parameterNames.hasMoreElements();) 
      {
         String parm =  (String) parameterNames.nextElement();
         String val  =   event.getParameter(parm);
         if (m_log.isDebugEnabled())  
          m_log.debug("Event parameter ="+parm+" value=" + val);
         // Each submitted parameter name maps to a fixed column of the cached row: View to 5,
         // Operator to 6, Full to 7, and Manage to the last column. Other names are ignored.
         if (parm.equals("View")) 
           batch.addElement(new Integer(5));
         else if (parm.equals("Operator")) 
           batch.addElement(new Integer(6));
          else if (parm.equals("Full")) 
           batch.addElement(new Integer(7));
         else if (parm.equals("Manage")) 
           batch.addElement(new Integer(columns-1));
      }

      ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());
               
      int[] privIndex = new int[batch.size()];

      for (int i=0;i<batch.size();i++) { 
         privIndex[i] = ((Integer)(batch.elementAt(i))).intValue();
         if (m_log.isDebugEnabled())  
           m_log.debug("Index="+privIndex[i]);
      }
      // populate the cache with the selected counter items

      // get the selected target privileges from the cache
      String[][] selectedTargetPrivileges = (String[][]) cacheData.get("selected_target_privs");
      int i = 0; 
      int j = 0;
      // The cached array is changed in place. The put and setCachedObject below store it again so
      // the change is saved to the cache.
      if ((selectedTargetPrivileges !=null) && (selectedTargetPrivileges.length > 0)) { 
        for (i=0;i<selectedTargetPrivileges.length;i++) { 
           for (j=0;j<privIndex.length;j++) {
	     if (clear) {
               selectedTargetPrivileges[i][privIndex[j]] = "false";
            } else { 
	              selectedTargetPrivileges[i][privIndex[j]] = "true";
	    }
           }
        }
      }
      cacheData.put("selected_target_privs",selectedTargetPrivileges);
      setCachedObject(context, cacheData, cacheString);
      if(m_log.isInfoEnabled()) 
        m_log.info("Exit");          
     // Control goes back to the page through the default null handler.
     return doNull (context,  page, event);
  }
}
