package oracle.sysman.eml.ecm.search;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Class:        CSAData 
 * Description:  Populates the data for the CSA client search page
 */
public class CSAData
{
  protected static final String s_strDays = "OPT_DAYS";
  protected static final String s_strMinutes = "OPT_MINUTES";
  protected static final String s_strHours = "OPT_HOURS";

/**
 * Builds the data for the CSA client search page. Any Throwable in the body is caught, and the
 * result then carries "status" = "failure" next to whatever keys were already put.
 */
public static DataObject populateCSAData(RenderingContext rc, 
                                         String namespaceURI, String name)
{
   BajaContext   context  = BajaRenderingContext.getBajaContext(rc);
   Connection    conn     = EcmSessionUtil.getConnection(rc, context, true);
   DictionaryData data  = new DictionaryData();
   Page page              = BajaRenderingContext.getPage(rc);
   
   
   try
     {

 	// get the search criteria values from the page
        String searchType, showCriteria,totalClients;
   	String S_SEARCHTYPE="searchType";
	String S_TOTALCLIENTS="totalClients";
	String S_DOSHOW="doShow";
	String S_SHOWCRITERIA="showCriteria";
	String S_ADV="advSearchDest";
	String S_SIMPLE="simpleSearchDest";
	
	PageUtil.decodePageProperties(page);

        // Handle the searchType. If searchType exists in the page then use it,
    	// otherwise default it to the search page (e.g. simple).
    	searchType = page.getProperty(S_SEARCHTYPE);
    	// A page with no searchType property gets "simple", the same value the simple search URL
    	// below passes.
    	if(searchType == null)
    	  searchType = "simple";
    	// Handle the doShow - since we always show the search criteria, just
    	// default it to true
    	showCriteria = page.getProperty(S_DOSHOW);
    	// The criteria are shown unless the page says otherwise, so a missing doShow counts as
    	// "true".
    	if(showCriteria == null)
    	  showCriteria = "true";
      
        // get the total client count
        totalClients = getClientCount(conn);
        // getClientCount returns null when the count query gives no row, so an empty result shows
        // as "0" and not as a missing value.
        if (totalClients == null)
          {
            totalClients = "0";
          }
    
        // store the data
        data.put(S_SEARCHTYPE, searchType);
    	data.put(S_TOTALCLIENTS, totalClients);
       	data.put(S_SHOWCRITERIA, showCriteria);
        // Both destinations are built every time, so the page can switch between simple and
        // advanced search without another round trip.
        data.put(S_SIMPLE, setSearchURL(context, "simple"));
        data.put(S_ADV, setSearchURL(context, "advanced"));
      }
    catch (Throwable t)
      {
	// data is set before the try and never reassigned, so in practice this branch only adds the
	// failure status to the existing object.
	if (data==null)
        	data = new DictionaryData();
        data.put("status","failure");
      }
    return data;
  }

  /**
   * Sets the URL used to search
   * @param context        the Baja context
   * @param searchType     the search type, may be null
   * 
   * @return String the URL for performing the search
   */
  private static String setSearchURL(BajaContext context, String searchType)
  {
    // Builds a link back to the CSA client search page with INIT and doSearch set to "false". A
    // null searchType leaves that parameter out.
    String searchURL = null;
    HashMap new_hp = new HashMap();

    // set the search type
    if(searchType != null)
      new_hp.put("searchType", searchType);

    // set the URL parameters to false
    new_hp.put("INIT","false");
    new_hp.put("doSearch","false");

    // Retrieve the base URL
    searchURL = URLUtil.getUixURL(context, "ecm/search/searchCSAClients", new_hp, null);
    // Turns the UIX URL into one relative to the servlet context path.
    searchURL = EcmSessionUtil.getServletContextPath(context, searchURL);
    return searchURL;
  }
  private static final String sql_getClientCount =
  "SELECT count(*) FROM mgmt$csa_clients";
  /**
   * Returns the first column of the first row as a string, or null when there is no row. Statement
   * and result set are closed even when the query throws.
   */
  private static String getClientCount( Connection conn)
    throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sql = sql_getClientCount;
    // Execute query
    String count = null;
    try
      {
	
         stmt = conn.prepareStatement(sql);
	 rs = stmt.executeQuery();

          // Get count of clients
          if(rs != null && rs.next())
          count = rs.getString(1);
       
         
         
      }
    finally
      {
        JDBCUtil.close(stmt, rs);
    }
    return count;
      }
}
