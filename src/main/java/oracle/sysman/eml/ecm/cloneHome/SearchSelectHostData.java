package oracle.sysman.eml.ecm.cloneHome;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SearchSelectHostData 
{
    /**
     * Both queries bind the platform as parameter 1; the search variant also binds the host-name
     * fragment as parameter 2, so the parameter order here must match the setString calls in
     * getHostList.
     */
    private static final String qGetHosts =    "SELECT HOST_NAME, HOME_INFO FROM EM$ECM_HOST_HOME_INFO WHERE OS_NAME = ?";
    
    /**
     * The fragment is bound, not concatenated, and wrapped in '%' on the database side, so a
     * search of "db" matches any host name containing "db" (case as the database compares it).
     */
    private static final String qFindHosts =   "SELECT HOST_NAME, HOME_INFO FROM EM$ECM_HOST_HOME_INFO "
                                              +"WHERE OS_NAME = ?"
                                              +"AND (HOST_NAME like '%' || ? || '%')" ;
    
    //
    // Data represents each host from which an Oracle Home may be used as the source for a clone reference gold image.
    //
    private static class HostTableObj  implements DataObject
    {   private String _hostName;
        private String _homeList;
        private String _id;
        
        /**
         * The host name doubles as the row id, so two rows for the same host would share one id in
         * the table.
         */
        public HostTableObj(String hostName, String homeList)
        {
            _hostName = hostName;
            _homeList = homeList;
            _id = hostName;
        }

        static final String S_HOSTNAME = "hostName";
        static final String S_LOCHOME = "locHome";
        static final String S_ID = "id";

         /**
          * Returns null for any key other than the three S_ constants, so the table shows nothing
          * for unknown columns.
          */
         public Object selectValue(RenderingContext context, Object select)
         {
             BajaContext bc = BajaRenderingContext.getBajaContext(context);
             Page page = BajaRenderingContext.getPage(context);
             Object ret ;
             try
             {
                if(select.equals(S_HOSTNAME))
                {   // Host Name
                    return _hostName;
                }
                else if(select.equals(S_LOCHOME))
                {   // String of Homes for this host
                    return _homeList;
                }
                else if(select.equals(S_ID))
                {   // Host Name
                    return _id;
                }
                else 
                {   return null;
                }
            } catch(Throwable t)
            { ret = "Error: "+ t.getMessage();
            }
            return ret;
         }
    }
   
    /**
     * Cached lazily on first use; the check-then-assign is unsynchronized, so concurrent first
     * calls may each load the class, which yields the same Class either way.
     */
    static Class cloneHomeResourceBundleClass;

    /**
     * Builds the data for the host search/select table: one page of matching hosts, paging
     * attributes, any pending sort, and the instruction text. On any failure it returns an error
     * DataObject instead of the table data.
     */
    public static DataObject populateResultsTable(RenderingContext rc, final String namespaceURI, final String name)
    {   BajaContext bc = BajaRenderingContext.getBajaContext(rc);
        final EventResult er = EventResult.getEventResult(bc);
        HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
        
        final ResourceBundle rb =
            NLSUtil.getBundle(
                    (cloneHomeResourceBundleClass ==null?
                     (cloneHomeResourceBundleClass= classForName("oracle.sysman.eml.ecm.cloneHome.util.CloneHomeResourceBundle"))
                    : cloneHomeResourceBundleClass).
                    getName(),
                    bc.getServletRequest());
       
        final String S_BLOCKSTART     = "blockStart";
        final String S_INSTR          = "searchInstr";
        final String S_HOSTNAMELOOKUP = "hostNameLookup";
                
        final DictionaryData data = new DictionaryData(); 
        
        int rowNum=0;
        
        try 
        { 
            String S_SEARCHHOSTNAME         = "searchHostName";
            String S_TABLEDATA              = "tableData";
            
            CloneHomeObject   cho = CloneHomeObject.getHandle(httpSess);
            ArrayList   hostData = null;   // list of available homes
            
            BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
            Page page = BajaRenderingContext.getPage(rc);
            Connection         conn = EcmSessionUtil.getConnection(rc, bajaContext);

            // Rows per page; also published as the table's block size below.
            int blockSize = 10;
            TableDOL tableDOL = new TableDOL();
   
            // Set by SearchSelectHostHandler.doGo; null or empty means list every host of the
            // platform.
            String searchName = (String)page.getProperty(S_SEARCHHOSTNAME);
            
            // Get source platform and host name for display
            CloneFromObject cfo = cho.getCloneFrom();
            String platform = cfo.getPlatform();
            String host = cfo.getHost();
            
            // A null result (query error) or an empty list both leave tableDOL empty, so the table
            // still renders with zero rows.
            hostData = getHostList(rc, platform, searchName);
            
            if (hostData != null) 
            {
                if (hostData.size() != 0) 
                {
                    tableDOL = new TableDOL (hostData.size());
                    for (int i = 0; i < hostData.size(); i++) 
                    {
                        HostTableObj hostObj = (HostTableObj)hostData.get(i);
                        tableDOL.addItem(hostObj);
                    }
                }
            }
                
            // Sort state is kept on the page so a sort chosen by clicking a column header survives
            // later events from other components.
            if(er != null)
            {   Object state = er.getProperty("state");
                Object key   = er.getProperty("value");
                
                if(state != null)
                {   // events are coming directly from a clicked column header, so we don't
                    // need to look for them in parameters
                    page.setProperty("value", (String) key);
                    page.setProperty("state", (String) state);
                    tableDOL.sort(rc);
                }
                else
                {   // events are coming from other components, so our logic needs to look for
                    // any pending sorting
                    String sortKey = (String)page.getProperty("value");
                    state = (Object)page.getProperty("state");
                    
                    if (sortKey != null)
                    {   String sortBy = new StringBuffer().append("SORT_").append(sortKey).toString();
                        data.put(sortBy, state);
                    }
                } 

            }
            // rowNum is 1-based; with no rowNum the table starts at the first row. A non-numeric
            // value makes parseInt throw and the whole table falls into the failure branch.
            String valueParam = (page.getProperty("rowNum") != null) ? (String)page.getProperty("rowNum") : "1";
            // Converted to the 0-based start index PagedDataObjectList takes; e.g. rowNum "11"
            // gives 10, the first row of the second page of 10.
            int value = Integer.parseInt(valueParam) - 1;

            DataObjectList tableData = (DataObjectList) new PagedDataObjectList (tableDOL, blockSize, value);
            data.put("tableData",tableData);
            data.put("selected", "0");
            data.put(UIConstants.VALUE_ATTR.getAttributeName(), Integer.toString(value+1));
            data.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), Integer.toString(blockSize));
            // The total row count, so the paging control can compute the number of pages.
            data.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), Integer.toString(tableDOL.getMax()));
            data.put("status", "success");
            data.put(S_HOSTNAMELOOKUP,
                     searchName);
            // Set message indicating which host platform and name to display
            Object[] arg = {platform, 
                            host};
            String instr = rb.getString("INSTR_SEARCHSELECT");
            // The bundle text takes {0} as the source platform and {1} as the source host.
            String msg = MessageFormat.format(instr,arg);
            data.put(S_INSTR, msg);
            data.put("status", "success");
            
        } catch(Throwable t)
        { 
            data.put("status", "failure");
            // The error header and message come from the same resource bundle as the instruction
            // text.
            DataObject errData = EcmSessionUtil.createErrorMessage(
                    rb.getString("ERRHDR_POPULATERESULTSDATA"),    // Error msg header
                    rb.getString("ERRMSG_POPULATERESULTSDATA"),    // "Please try again or ..." 
                    t);
            return errData; 
        }
        return data;
    }
   
    /*
     * getHostList looks up the hosts of the given platform recorded in the EM repository,
     * together with their Oracle Homes.
     * 
     * When a search string is given, only hosts whose name contains it are returned.
     * 
     * May find no results if there are no target hosts registered in the repository or the user
     * has specified some search string that can't be matched.  
     * 
     * @param      RenderingContext 
     * @return     ArrayList of HostTableObj objects (empty array list if no matches found, null on a query error)
     * @exception  SQLException a database error occurred
     */
    public static ArrayList getHostList(RenderingContext rc,
                                        String platVendor,
                                        String searchName) 
        throws SQLException 
    {
        Page page = BajaRenderingContext.getPage(rc);

        ArrayList hostList  = new ArrayList();
        PreparedStatement   stmt = null;
        ResultSet             rs = null;
        String              sql  = null;
        
        BajaContext bc = BajaRenderingContext.getBajaContext(rc);
        Connection conn = EcmSessionUtil.getConnection(rc, bc);
         
        String hostName = searchName;
        String homes = null;        
        //
        // EM$ECM_HOST_HOME_INFO should contain all the known target hosts of the
        // type selected by the user
        //
        if (hostName != null && hostName.length() > 0)
        {
            // A null or empty search string selects the unfiltered query, which has only one bind
            // parameter.
            sql = SearchSelectHostData.qFindHosts;
        }
        else 
        {
            sql = SearchSelectHostData.qGetHosts;
        }
        try
        {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, platVendor);
            if (hostName != null && hostName.length() > 0) 
            {
                stmt.setString(2, hostName);
            }
            
            rs = stmt.executeQuery();
            while (null != rs && rs.next()) 
            {
                // Reuses hostName, which held the search string; the search value is not needed
                // after binding.
                hostName = rs.getString(1);
                homes = rs.getString(2);                
                hostList.add(new HostTableObj(hostName, homes));
            }
        }
        catch(SQLException e)
        {
            // on a query error return null; the caller then shows an empty table
            hostList = null;
         // Returning here still runs the finally block, so the statement and result set are closed
         // on the error path too.
         return(hostList);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return(hostList);
    }

    /**
     * Unchecked wrapper so a missing class surfaces as NoClassDefFoundError rather than a checked
     * exception the static field initializer cannot throw.
     */
    static Class classForName(String className)
    {
        Class clazz;
        try
        { clazz = Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return clazz;
    }
}
