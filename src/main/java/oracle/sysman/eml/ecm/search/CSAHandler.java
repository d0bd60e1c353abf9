/*
 * Handles the client search page events: showing or hiding the criteria, recording which result
 * rows are checked, building a confirmation page before a delete, and purging the chosen clients
 * through a database package call. Shared state lives in the HTTP session, reached through
 * SearchObject and CSASearchObject handles, so each event handler re-reads it from the session. A
 * delete takes two requests: doDeleteConfirm stores the checked rows, turns internal names into
 * display names and builds a confirm page whose yes button carries event=doDelete; doDeleteClient
 * then re-reads the selection, purges each client, clears the selection and reruns the lookup.
 * getWhereInterval builds a SQL time-window condition from a unit option and a count.
 */
package oracle.sysman.eml.ecm.search;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.csa.CSASearchObject;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.jdbc.JDBCUtil;

public class CSAHandler
{
  /**
   * Option codes that getWhereInterval compares against the filter option to choose a unit
   * conversion; any other option leaves the value in days.
   */
  protected static final String s_strDays = "OPT_DAYS";
  protected static final String s_strMinutes = "OPT_MINS";
  protected static final String s_strHours = "OPT_HOURS";

    /**
     * Handles a Show or a Hide Criteria button.
     * @param context the Baja context
     * @param page the Baja page
     * @param event the Baja page event
     * @return an event result
     */
  public static EventResult doHideShow(BajaContext context, Page page,
				PageEvent event)
    {
        EventResult res = new EventResult(page);

    	String hideShow = event.getName();


    	// Only an event named "hide" turns the criteria off, so any other event name, including
    	// "show", leaves doShow at "true".
    	String doShow = "true";
    	if(hideShow.equals("hide"))
    	  {
    	    HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    	    // Before the criteria collapse, the current selections are saved into the session
    	    // SearchObject so they are still there when the criteria are shown again.
    	    SearchObject sObj = SearchObject.getHandle(httpSess);

    	    // Save the criteria data as well
    	       res = SearchHandler.saveSearchSelections(context, sObj, event,
                                                      page);

    	    doShow = "false";
    	  }

    	// set the doShow property
    	page.setProperty("doShow", doShow);
    	// create an OK UIEvent with this page as the destination page
    	res = new UIEventResult(page);
    	
    	// A missing help topic is only traced, so the page result is returned either way.
    	try
       	  {
       	    OnlineHelp.setSearchHelpTopic(context, page);
       	  }
       	catch(HelpNoTopicFoundException h)
       	  {
       	    Trace.println(h.getMessage());
       	  }

    	return res;
    }

   /**
    * Merges the current page's table selections into the session CSASearchObject; callers read the
    * combined selection from that object afterwards, not from a return value.
    */
   public static void saveMultiClientSelections(BajaContext context, Page page, PageEvent event)
    {
      HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
      CSASearchObject cso = CSASearchObject.getHandle(httpSess);
      getSelectedClientsOnPage(event, cso);
    }

  /**
   * Walks the "resultsTable" rows of the event and, for each row with a non-empty REMOVE_KEY, adds
   * the name to cso if the row's "selected" value is present and removes it otherwise; names
   * chosen on other result pages stay in cso. Example: three rows with A checked, B unchecked and
   * C's key empty give sel=[A], cso gains A, loses B, and C is ignored.
   */
  private static Vector getSelectedClientsOnPage(PageEvent event, CSASearchObject cso)
    {
      Vector sel = new Vector();

        // The selected client names are under the REMOVE_KEY node.
      PageEventFlattenedDataSet dataSet =
                           new PageEventFlattenedDataSet(event, "resultsTable");
      DataObject rowData;
      String selected;
      String isSel;

      SelectionUtils.getSelectedIndices(dataSet);

      // The row count comes from the "resultsTable:length" parameter; if it is absent the loop
      // runs zero times, and a non-numeric value throws NumberFormatException.
      String sLen = event.getParameter("resultsTable:length");

      int len = 0;
      if (sLen != null)
        len = Integer.parseInt(sLen);

      int index;
      for(index = 0; index < len; ++index)
      {
        rowData = dataSet.getItem(index);

        // Retrieve the selected client name
        selected = (String)rowData.selectValue(null, "REMOVE_KEY");
        isSel = (String)rowData.selectValue(null, "selected");
        if(selected != null && (selected.length() > 0))
        {
          if (isSel != null)
          {
            sel.addElement(selected);
            cso.setSelectedClient(selected);
          }
          else
            cso.removeSelectedClient(selected);
        }
      }
      return sel;

    }
    
/**
 * Purges every client in the session selection and then reruns the lookup, so the page shows
 * results without the removed clients; any failure becomes a localized error page.
 */
public static EventResult doDeleteClient(BajaContext context, Page page,
				PageEvent event)
    {

        EventResult res = null;
    	HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
    	Connection conn = EcmSessionUtil.getConnection(context);
      try
          {
      	    OnlineHelp.setSearchHelpTopic(context, page);
      	  }
      	catch(HelpNoTopicFoundException h)
      	  {
      	    Trace.println(h.getMessage());
      	  }

    	try
    	  {
    	    SearchObject sObj = SearchObject.getHandle(httpSess);
            CSASearchObject cso = CSASearchObject.getHandle(httpSess);
    	    sObj.getLookupResults();
    	    // Save the criteria data as well
              saveMultiClientSelections(context, page, event);

            Vector selectedClients = cso.getSelectedClients();
            // Clients are purged one by one; an exception on any of them jumps to the catch, so
            // later clients are not purged and the session selection is not cleared.
            for (int d = 0; d < selectedClients.size(); d++)
            {
              String clientToRemove = (String)selectedClients.get(d);
              removeClient(conn,clientToRemove);
            }

            // The selection is dropped once the purge finishes so deleted names do not stay
            // selected when doLookup rebuilds the results.
            CSASearchObject.cleanup(httpSess);

            res = SearchHandler.doLookup(context, conn, sObj, page);
           
        }
    	catch (Throwable t)
    	  {
    	    t.getMessage();
    	    // The bundle Class is loaded on first use and cached in the static
    	    // searchResourceBundleClass; a missing class surfaces as NoClassDefFoundError from
    	    // loadClass.
    	    ResourceBundle search_rb =
                                NLSUtil.getBundle(
                                              (searchResourceBundleClass == 
                                               null ? 
                                               (searchResourceBundleClass = 
                                                loadClass("oracle.sysman.eml.ecm.search.util.SearchResourceBundle")) 
                                               : searchResourceBundleClass).getName(), 
                                              context.getServletRequest());
    	    String msg = search_rb.getString("ERRMSG_REMOVECLIENT");
    	    res = EcmSessionUtil.createErrorMessage(page, "",
    	                                            search_rb.getString("ERRHDR_REMOVECLIENT"), msg, t);
    	  }

        return res;
      }

 /**
  * Builds the "ecm/ecmConfirm" page listing the display names of the selected clients; No goes
  * back to the previous page and Yes goes to the delete URL. An empty selection gives an error
  * page instead.
  */
 public static EventResult doDeleteConfirm(BajaContext context, Page page,
				PageEvent event)
    {

        EventResult res = null;
	HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        ResourceBundle search_rb =
                                                 
                                NLSUtil.getBundle(
                                              (searchResourceBundleClass == 
                                               null ? 
                                               (searchResourceBundleClass = 
                                                loadClass("oracle.sysman.eml.ecm.search.util.SearchResourceBundle")) 
                                               : searchResourceBundleClass).getName(), 
                                              context.getServletRequest());

        Connection conn = EcmSessionUtil.getConnection(context);

        String  clientsToRemove = "";


        try
    	   {
    	    SearchObject sObj = SearchObject.getHandle(httpSess);
            CSASearchObject cso = CSASearchObject.getHandle(httpSess);
    	    sObj.getLookupResults();
    	    // Save the criteria data as well
              saveMultiClientSelections(context, page, event);
             Vector selectedClients = cso.getSelectedClients();
             // Names are resolved before the emptiness check; with an empty vector getClientNames
             // returns "" and that value is not used.
             clientsToRemove = getClientNames(conn, selectedClients);
             if (selectedClients.size() == 0)
    	      {
    	       return EcmSessionUtil.createErrorMessage(page, null,
                                                 search_rb.getString("ERRHDR_NOCLIENTSSELECTED"),
                                                 search_rb.getString("ERRMSG_NOCLIENTSSELECTED"), null);
    	      }
    	     //set ALERT_YES_BUTTON_DEST to the delete URL
    	     String searchType = page.getProperty("searchType");
             Page confirmPage = new Page("ecm/ecmConfirm");
	     confirmPage.setProperty("ALERT_TYPE",
                                      "confirmation");
             confirmPage.setProperty("ALERT_TITLE",
                                      search_rb.getString("MSG_CONFIRMDELCLIENTS"));
             confirmPage.setProperty("ALERT_NO_BUTTON_TEXT",
                                       search_rb.getString("BTN_NO"));

             // The No button returns to the page the request came from.
             String backURL = EcmSessionUtil.prevPageURL(context.getServletRequest(), "");
             confirmPage.setProperty("ALERT_NO_BUTTON_DEST",backURL);


             confirmPage.setProperty("SHOW_YES_BUTTON", "true");
             confirmPage.setProperty("ALERT_YES_BUTTON_TEXT",
                                      search_rb.getString("BTN_YES"));
             // The Yes button target ends with event=doDelete, which sends the second request of
             // the delete.
             String deleteURL = setDeleteURL (context, searchType);
             confirmPage.setProperty("ALERT_YES_BUTTON_DEST",
                                     deleteURL);

            // The comma-separated display names are substituted into the MSG_DELCLIENTS pattern to
            // form the alert text.
            Object[] arg = new Object[] {clientsToRemove};
            String msg = search_rb.getString("MSG_DELCLIENTS");
            confirmPage.setProperty("ALERT_MESSAGE",
                                      MessageFormat.format(msg,arg));
            // set help topic for this page
            try
              {
                OnlineHelp.setSearchHelpTopic(context, page);
              }
            catch(HelpNoTopicFoundException h)
              {
                Trace.println(h.getMessage());
              }

            res = new UIEventResult(confirmPage);  

        }
    	   catch (Throwable t)
    	     {
    	      t.getMessage();
    	     String msg = search_rb.getString("ERRMSG_REMOVECLIENT");
      	    res = EcmSessionUtil.createErrorMessage(page, "",
    	                                            search_rb.getString("ERRHDR_REMOVECLIENT"), msg, t);

    	     }
    return res;

      }

/**
 * Replaces the first "INIT=true" in the URL with "INIT=false" and returns the URL unchanged if
 * there is none. Example: "p?INIT=true&x=1" becomes "p?INIT=false&x=1". A null argument throws
 * NullPointerException.
 */
private static String setInitParamFalse(String backURL)
  {
    String initParamTrue = "INIT=true";
    String initParamFalse = "INIT=false";
    int idx_currParam;

    String delURL = "";

    // Replace the INIT=true parameter of the given URL with INIT=false.
    idx_currParam = backURL.indexOf(initParamTrue);
    if (idx_currParam != -1)
    {
      // Strip out the old INIT=true param from the given URL
      delURL = backURL.substring(0, idx_currParam);
      delURL += initParamFalse;
      delURL += backURL.substring((idx_currParam + initParamTrue.length()));
    }
    else
    {
      delURL = backURL;
    }
    return delURL;
  }

  /**
   * Builds the UIX URL for "ecm/search/searchCSAClients" with INIT=false, rowNum=1 and the
   * optional searchType, resolves it against the servlet context path, then appends the blockStart
   * and event=doDelete query text.
   */
  private static String setDeleteURL(BajaContext context, String searchType)
  {
    String delURL = null;
    HashMap new_hp = new HashMap();

    // set the search type
    if(searchType != null)
      new_hp.put("searchType", searchType);

    // set the URL parameters
    new_hp.put("INIT","false");

    new_hp.put("rowNum","1");

    // Retrieve the base URL
    delURL = URLUtil.getUixURL(context, "ecm/search/searchCSAClients", new_hp, null);
    delURL = EcmSessionUtil.getServletContextPath(context, delURL);
    delURL += "?blockStart=&event=doDelete";
    
    return delURL;
  }

  private static final String sql_removeClient =
                    "DECLARE cnt number; BEGIN cnt := MGMT_ECM_CSA_PKG.PURGE(0,"+
                             " null, ?); END; ";
  /**
   * Runs an anonymous PL/SQL block that calls MGMT_ECM_CSA_PKG.PURGE with the internal client name
   * bound as its third argument; the count it returns stays in the block's local variable. The
   * statement and result set are closed in finally even if execution throws.
   */
  public static void removeClient( Connection conn,
                                              String intClient )
                                              throws SQLException
  {
   
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sql = sql_removeClient;
    // Execute query
    String count = null;
    try
      {

         stmt = conn.prepareStatement(sql);
	stmt.setString(1, intClient);
	

	rs = stmt.executeQuery();
          
      }
    finally
      {
        JDBCUtil.close(stmt, rs);
    }
    
   
  }

  private static final String sql_getClientName =
   "SELECT UNIQUE display_target_name " +
   "FROM mgmt$csa_clients " +
   "WHERE (internal_target_name = ?)";
  /**
   * Looks up the display name for each internal name with one query per name and joins the names
   * with ", ". Example: ["a","b"] resolving to X and Y gives "X, Y". A name with no matching row
   * adds nothing, and only the first row of each result is used.
   */
  public static String getClientNames( Connection conn,  Vector intTargetNames )
                                              throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sql = sql_getClientName;
    // Execute query
    String retVal = null;
    String intName;
    StringBuffer clientNamesList = new StringBuffer();
    try
      {

      for (int i = 0; i < intTargetNames.size(); i++)
      {
      	JDBCUtil.close(stmt, rs);
      	rs = null; 
        stmt = null;

        intName = (String)intTargetNames.get(i);

	// A new statement is prepared on every pass; the previous one is closed first, and the last one in finally.
	stmt = conn.prepareStatement(sql);
	stmt.setString(1, intName);
	

	rs = stmt.executeQuery();
          // Get name (there should only be one row)
          if(rs != null && rs.next())
          {
            clientNamesList.append(rs.getString(1));
            if(i < (intTargetNames.size()-1))
              clientNamesList.append(", ");
          }

        
      	}   
      }
    finally
      {
        JDBCUtil.close(stmt, rs);
    }
    if(clientNamesList != null)
        retVal = clientNamesList.toString();
    return retVal;
  }
  /**
   * Returns the WHERE clause for interval and interval units
   * @param filterOpt
   * @param filterVal
   */
  public static String getWhereInterval(String filterOpt, String filterVal)
    {
      // filterVal must be an integer string or NumberFormatException is thrown; it is then
      // converted to days. Example: OPT_HOURS with "36" gives 1.5, and OPT_MINS with "2880" gives
      // 2.0. The condition keeps rows whose collect date, shifted by the timezone delta in minutes
      // converted to days, is later than the UTC time now minus that many days.
      double intVal = Integer.parseInt(filterVal);
    	if(filterOpt.equals(s_strHours))
    	  intVal = intVal / 24; // convert to days
    	else if(filterOpt.equals(s_strMinutes))
    	  intVal = intVal / 1440; // convert to days

    	String whereInt =
"LBL_COLLECTDATE + NVL(LBL_TIMEZONEDELTA,0) / 1440 > "+
"(SYS_EXTRACT_UTC(SYSTIMESTAMP) - " + intVal +")";
        return whereInt;
    }

    /**
     * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError so the inline
     * lazy bundle lookups need no try blocks.
     */
    static Class loadClass(String className)
    {
	    try
	        {
	            return Class.forName(className);
            }
        catch (ClassNotFoundException e)
            {
    		    throw new NoClassDefFoundError(e.getMessage());
    	    }
    }

    static Class searchResourceBundleClass;
    	
}
