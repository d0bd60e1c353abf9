package oracle.sysman.eml.ecm.cloneHome;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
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
        TableDOL homes = new TableDOL();
        for (int i = 0; i < 40; i++)
        {
            DictionaryData row = new DictionaryData();
            row.put("locHome", "OraHome" + i);
            row.put("directory", "/u01/home" + i);
            row.put("host", "h1");
            homes.addItem(row);
        }
        HashMap selected = CloneHomeData.setSelectedHome(homes, "h1", "/u01/home25");
        assertEquals("21", selected.get("BLOCKSTART"));
        assertEquals("5", selected.get("ROWINDEX"));
    }

    /** The clone summary with the repository down shows its error message. */
    @Test
    public void summaryOfAFailedLoadShowsTheError()
    {
        ConnectionService down = new ConnectionService()
        {
            public Connection getConnection(ServletRequest request) throws SQLException
            {
                throw new SQLException("ORA-01034: ORACLE not available");
            }
        };
        InvocationHandler servlet = (proxy, method, args) -> ConnectionService.class.getName().equals(args == null ? null : args[0]) ? down : null;
        CloneSummaryBean bean = new CloneSummaryBean();
        bean.prepareData(new PageInfo("/ecm/cloneSummary", new HashMap(), null,
            (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ServletContext.class }, servlet),
            (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { HttpServletRequest.class }, servlet),
            null));
        assertEquals("failure", bean.getStatus());
        assertEquals("Failed to populate clone Oracle home summary results. ORA-01034: ORACLE not available", bean.getErrMsg());
    }
}
