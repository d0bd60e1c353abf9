package oracle.sysman.eml.ecm.sql;

import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * A bean containing the TableUI, form elements, and all
 * other elements necessary to show the results of a query
 * and allow the user to modify the query.
 *
 */

public class SqlQueryBean {

    private SqlQueryResultUI m_sqlQueryResultUI  = null;
    private String m_sqlQueryText                = null;
    private PageInfo m_pageInfo                  = null;
    private String m_contextPath                 = null;
    /**
     * The constructor replaces these with S_TEXT_ROWS and S_TEXT_COLUMNS, so a new bean starts at
     * 10 rows by 120 columns.
     */
    private int m_textRows                       = 5;
    private int m_textColumns                    = 25;
    private ResourceBundle m_clientBundle        = null;

    // Some statics
    public static final int S_TEXT_ROWS    = 10;
    public static final int S_TEXT_COLUMNS = 120;

    /**
     * Constructs a SqlQueryBean but doesn't perform the query yet.
     */
    public SqlQueryBean() {
        setTextRows(S_TEXT_ROWS);
        setTextColumns(S_TEXT_COLUMNS);
    }


    public void setPageInfo(PageInfo pageInfo)
    {
        m_pageInfo = pageInfo;
    }

    /**
    * set ResourceBundle for the Client that generated this request
    */
    public void setClientBundle(ResourceBundle bundle)
    {
        m_clientBundle = bundle;
    }

    /**
     * Returns the SqlQueryResultUI instance associated with this bean.
     *
     * @return the ecm SqlQueryResultUI instance.
     */
    public SqlQueryResultUI getSqlQueryResult() {
        return m_sqlQueryResultUI;
    }

    /**
     * Set the SqlQueryResultUI instance associated with this bean.
     *
     * @param sqlQueryResultUI the SqlQueryResultUI instance.
     */
    public void setSqlQueryResult(SqlQueryResultUI sqlQueryResultUI) {
        m_sqlQueryResultUI = sqlQueryResultUI;
    }

    /**
     * Perform the query.
     */
    public void execQuery() {

        //Key of hashtable is an input field and value is an error code
        Hashtable errors = new Hashtable();

        //Make a new query result
        SqlQueryResult sqlQueryResult = new SqlQueryResult(m_pageInfo,
        		                                           m_sqlQueryText,
        		                                           errors,
        		                                           m_clientBundle);

        //Make a new query result UI and set the data source for it.
        SqlQueryResultUI sqlQueryResultUI = new SqlQueryResultUI(sqlQueryResult);
        // Replaces the previous result UI, so the paging and sort state of an earlier run is
        // discarded on every execution.
        m_sqlQueryResultUI = sqlQueryResultUI;

        // m_pageInfo must already be set; SqlQueryControl.getBean sets it on every request before
        // this can run.
        HttpServletRequest request = m_pageInfo.getServletRequest();
        //If there are errors add them to the request so the jsp can retrieve them later.
        if (errors != null) {
            // The JSP reads this table under "errors"; it is keyed by input field with an error
            // code as value.
            request.setAttribute("errors", errors);
        }

        //If the result has a row count show from the first row, otherwise
        //indicate that there are no rows to show.
        if (sqlQueryResult.getRowCount() >= 0) {
            // A negative row count marks no result. The resulting -1 is what
            // SqlQueryControl.onSort checks so that it does not move such a view to row 0.
            sqlQueryResultUI.setIndexOfFirstVisibleRow(0);
        } else {
            sqlQueryResultUI.setIndexOfFirstVisibleRow(-1);
        }

    }

    /**
     * Return the Sql query text.
     *
     * @return the query text.
     */
    public String getSqlQueryText() {
        return m_sqlQueryText;
    }

    /**
     * Set the Sql query text.
     *
     * @param sqlQueryText the query text.
     */
    public void setSqlQueryText(String sqlQueryText) {
        m_sqlQueryText = sqlQueryText;
    }

    /**
     * Get the context path.
     *
     * @return the context path.
     */
    public String getContextPath() {
        return m_contextPath;
    }

    /**
     * Set the context path.
     *
     * @param contextPath the context path.
     */
    public void setContextPath(String contextPath) {
        m_contextPath = contextPath;
    }

    /**
     * Get the number of textbox rows for the sql query text.
     *
     * @return the number of textbox rows for the sql query text.
     */
    public int getTextRows() {
        return m_textRows;
    }

    /**
     * Set the number of textbox rows for the sql query text.
     *
     * @param rows the number of textbox rows.
     */
    public void setTextRows(int rows) {
        m_textRows = rows;
    }

    /**
     * Get the number of textbox columns for the sql query text.
     *
     * @return the number of textbox columns for the sql query text.
     */
    public int getTextColumns() {
        return m_textColumns;
    }

    /**
     * Set the number of textbox columns for the sql query text.
     *
     * @param columns the number of textbox columns.
     */
    public void setTextColumns(int columns) {
        m_textColumns = columns;
    }

    /**
     * With the context path from SqlQueryControl, which ends in '/', "/em/console/" gives
     * "/em/console/ecm/search/export/exportSearch$searchType=searchSQLQuery".
     */
    public String getExportSearch() {
        // url to export the search results to a file

        String exportToFile = getContextPath() +
                              "ecm/search/export/exportSearch$searchType=searchSQLQuery";
        return exportToFile;
    }


}
