/*
 * Tests two pieces of the clone-home code: a static helper that finds which page and row of a
 * paged table hold a given home, and the summary bean's prepareData run against a stubbed
 * connection service. The servlet context and request are dynamic proxies sharing one handler,
 * which returns the stub service only when a call's first argument is the ConnectionService class
 * name and null otherwise. The second and third tests differ only in the service: one fails with
 * an SQLException, the other returns a connection proxy whose every query yields one row. Each
 * test reads the result back through the bean's getters.
 */
package oracle.sysman.eml.ecm.cloneHome;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.cloneHome.summary.CloneSummaryBean;
import oracle.sysman.eml.ecm.util.TableDOL;

import org.junit.Test;

/** The Clone Oracle Home wizard's source table opened on a given home, and the clone summary. */
public class CloneHomeDataTest
{
    /**
     * The home asked for, the 26th of 40, shows on the page of rows 21 to 30 (the table shows 10 a
     * page), selected as the page's 6th row.
     */
    @Test
    public void preselectedHomeShowsOnItsPage()
    {
        // Every row is on host h1, so only the directory tells the wanted home apart from the
        // other 39.
        TableDOL homes = new TableDOL();
        for (int i = 0; i < 40; i++)
        {
            DictionaryData row = new DictionaryData();
            row.put("locHome", "OraHome" + i);
            row.put("directory", "/u01/home" + i);
            row.put("host", "h1");
            homes.addItem(row);
        }
        // Worked example: /u01/home25 is index 25. With 10 rows a page, its page starts at 25 / 10
        // * 10 + 1 = 21 (one-based), and its place on that page is 25 - 20 = 5.
        HashMap selected = CloneHomeData.setSelectedHome(homes, "h1", "/u01/home25");
        assertEquals("21", selected.get("BLOCKSTART"));
        // ROWINDEX counts from zero while BLOCKSTART counts from one, so 5 is the sixth row of the
        // page that starts at 21.
        assertEquals("5", selected.get("ROWINDEX"));
    }

    /** The clone summary with the repository down shows its error message. */
    @Test
    public void summaryOfAFailedLoadShowsTheError()
    {
        // The failure comes from getConnection itself, so the bean must turn a connection error
        // into its own status and message rather than let it escape.
        ConnectionService down = new ConnectionService()
        {
            public Connection getConnection(ServletRequest request) throws SQLException
            {
                throw new SQLException("ORA-01034: ORACLE not available");
            }
        };
        // A lookup such as getAttribute with the service's class name gets the stub, and any other
        // call gets null. The null check on args covers methods that take no parameters.
        InvocationHandler servlet = (proxy, method, args) -> ConnectionService.class.getName().equals(args == null ? null : args[0]) ? down : null;
        CloneSummaryBean bean = new CloneSummaryBean();
        bean.prepareData(new PageInfo("/ecm/cloneSummary", new HashMap(), null,
            (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ServletContext.class }, servlet),
            (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { HttpServletRequest.class }, servlet),
            null));
        assertEquals("failure", bean.getStatus());
        // The bean's message is a fixed prefix followed by the SQLException's own text.
        assertEquals("Failed to populate clone Oracle home summary results. ORA-01034: ORACLE not available", bean.getErrMsg());
    }

    /** The clone summary of a job with one destination: its location column is headed as the location, its host column as the host. */
    @Test
    public void summaryHeadsEachColumnByItsValues()
    {
        ClassLoader loader = getClass().getClassLoader();
        // This is a one-element array so the lambda can refer to itself: statements and result
        // sets are built with the same handler.
        InvocationHandler[] db = new InvocationHandler[1];
        // every query of the job answers one row: parameter type 1 (a scalar), each text /u01/clone
        db[0] = (proxy, method, args) -> {
            switch (method.getName())
            {
                // Statements are proxies on this same handler, so their executeQuery reaches the
                // case below.
                case "prepareStatement": return Proxy.newProxyInstance(loader, new Class[] { PreparedStatement.class }, db[0]);
                case "executeQuery":
                    // Each result set gets its own counter. next answers true once and then false,
                    // so every query yields exactly one row.
                    int[] read = { 0 };
                    return Proxy.newProxyInstance(loader, new Class[] { ResultSet.class },
                                                  (p, m, a) -> m.getName().equals("next") ? read[0]++ == 0 : db[0].invoke(p, m, a));
                case "getInt": return 1;
                case "getString": return "/u01/clone";
                // Methods that return boolean answer true, and every other unhandled method
                // answers null.
                default: return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
            }
        };
        ConnectionService up = new ConnectionService()
        {
            public Connection getConnection(ServletRequest request)
            {
                return (Connection) Proxy.newProxyInstance(loader, new Class[] { OracleConnection.class }, db[0]);
            }
        };
        InvocationHandler servlet = (proxy, method, args) -> ConnectionService.class.getName().equals(args == null ? null : args[0]) ? up : null;
        CloneSummaryBean bean = new CloneSummaryBean();
        // The job and execution ids are copied into a mutable HashMap as the page parameters.
        bean.prepareData(new PageInfo("/ecm/cloneSummary", new HashMap(java.util.Map.of("jobId", "J1", "execId", "E1")), null,
            (ServletContext) Proxy.newProxyInstance(loader, new Class[] { ServletContext.class }, servlet),
            (HttpServletRequest) Proxy.newProxyInstance(loader, new Class[] { HttpServletRequest.class }, servlet),
            null));
        // The error message is passed as the assertion's message, so a failed load shows why.
        assertEquals(bean.getErrMsg(), "success", bean.getStatus());
        DataObject location = bean.getColumnHeaders().getItem(0), host = bean.getColumnHeaders().getItem(1);
        // The first row's cell is read under the id of the first column header. The same string
        // appears twice, once as the value and once in parentheses.
        assertEquals("/u01/clone(/u01/clone)", bean.getTableResultsData().getItem(0).selectValue(null, location.selectValue(null, "id")));
        assertEquals("Location (Oracle Home)", location.selectValue(null, "text"));
        assertEquals("Host", host.selectValue(null, "text"));
    }
}
