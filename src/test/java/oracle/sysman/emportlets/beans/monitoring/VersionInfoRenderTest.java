/*
 * Loads the repository script into a named in-memory database and inserts three targets, only two
 * of which have a Version property. The servlet context, session and portlet requests are proxies
 * whose answers come from maps. The context provides a CacheManager and a ConnectionService that
 * opens the same database. After generateTable the test checks the rows and their order, and that
 * a second VersionInfoRender built over the same session gets the very same table.
 */
package oracle.sysman.emportlets.beans.monitoring;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.portal.provider.v2.personalize.PortletReference;
import oracle.portal.provider.v2.render.PortletRenderRequest;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

import org.junit.Test;

/**
 * The version portlet as its page renders it: the versions of the repository's targets, read
 * through the console's connection service, sorted by target name into the portlet's table, which
 * is then kept in the session's cache for the portlet's next render.
 */
public class VersionInfoRenderTest
{
  /**
   * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the setup connection closes;
   * without it the later connections would find an empty database.
   */
  private static final String DB = "jdbc:h2:mem:versioninfo;MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE,IF;BUILTIN_ALIAS_OVERRIDE=TRUE";

  /**
   * A proxy that first looks up "method:firstArg" and then the method name alone; for example
   * getAttribute("x") tries "getAttribute:x" and then "getAttribute", and a missing key gives
   * null.
   */
  private static Object proxy(Class type, final Map answers)
  {
    return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (p, m, a) -> {
      String key = m.getName() + (a == null || a.length == 0 ? "" : ":" + a[0]);
      // setAttribute saves the value under the getAttribute key, so the session and context keep
      // what the code stores, such as the cached table.
      if (m.getName().equals("setAttribute"))
        answers.put("getAttribute:" + a[0], a[1]);
      // Identity hash codes let proxies serve as hash keys without a map entry.
      if (m.getName().equals("hashCode"))
        return System.identityHashCode(p);
      return answers.containsKey(key) ? answers.get(key) : answers.get(m.getName());
    });
  }

  @Test
  public void listsTheTargetsVersionsSortedByName() throws Exception
  {
    try (Connection c = DriverManager.getConnection(DB); Statement s = c.createStatement())
    {
      s.execute("RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/repository.sql'");
      // Host h1 gets only an OS property, so the version table should leave it out.
      s.execute("INSERT INTO mgmt_targets (target_guid, target_name, target_type, type_display_name) VALUES "
                + "(X'01', 'orcl', 'oracle_database', 'Database Instance'), "
                + "(X'02', 'h1', 'host', 'Host'), (X'03', 'LISTENER', 'oracle_listener', 'Listener')");
      s.execute("INSERT INTO mgmt_target_properties (target_guid, property_name, property_value) VALUES "
                + "(X'01', 'Version', '10.2.0.1.0'), "
                + "(X'03', 'Version', '10.2.0.1.0'), (X'02', 'OS', 'Linux')");
    }
    Map ctx = new HashMap();
    ctx.put("getAttribute:" + CacheManager.class.getName(), new CacheManager());
    // Each call opens a new connection to the shared in-memory database.
    ctx.put("getAttribute:" + ConnectionService.class.getName(), new ConnectionService()
    {
      public Connection getConnection(ServletRequest request, HttpSession session) throws SQLException
      {
        return DriverManager.getConnection(DB);
      }
    });
    ServletContext app = (ServletContext)proxy(ServletContext.class, ctx);
    Map sess = new HashMap();
    // The session hands back the context proxy, so code reaching the context through the session
    // sees the same CacheManager and ConnectionService.
    sess.put("getServletContext", app);
    sess.put("getId", "s1");
    HttpSession session = (HttpSession)proxy(HttpSession.class, sess);
    Map render = new HashMap();
    render.put("getPortletReference", new PortletReference(null, null, "versions_1", null, Locale.US, 1));
    Map req = new HashMap();
    // The portlet render request is found as a request attribute, and it supplies the portlet
    // reference.
    req.put("getAttribute:oracle.portal.PortletRenderRequest", proxy(PortletRenderRequest.class, render));
    req.put("getSession", session);
    req.put("getScheme", "http");
    req.put("getServerName", "portal.example");
    req.put("getServerPort", 7777);
    req.put("getLocale", Locale.US);
    HttpServletRequest request = (HttpServletRequest)proxy(HttpServletRequest.class, req);

    VersionInfoRender portlet = new VersionInfoRender(app, session, request);
    // Reads through the ConnectionService and fills the table that getTable returns.
    portlet.generateTable();

    TableUIDataSourceImpl table = portlet.getTable();
    // Two rows, the targets with a Version property, with LISTENER sorting before orcl.
    assertEquals(2, table.getRowCount());
    assertEquals("LISTENER", table.getDataAt(0, 0));
    assertEquals("Listener", table.getDataAt(0, 1));
    assertEquals("orcl", table.getDataAt(1, 0));
    assertEquals("10.2.0.1.0", table.getDataAt(1, 2));
    // A new render object over the same session returns the very same table object, taken from the
    // cache without calling generateTable.
    assertSame(table, new VersionInfoRender(app, session, request).getTable());
  }
}
