/*
 * Runs a portlet's edit-data round trip against an in-memory H2 database in Oracle mode, with the
 * servlet and portal objects faked by dynamic proxies that answer from maps. The first portlet
 * instance's getEditData yields a customization object, and submitEditData stores an edited value.
 * A second instance, built from the same provider, definition and instance name, reads that value
 * back as a different object. The preference table is then queried directly for the single row it
 * should hold.
 */
package oracle.sysman.emportlets.personalize;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.portal.provider.v2.render.RenderContext;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emportlets.beans.monitoring.VersionInfoCustomization;
import oracle.sysman.emportlets.provider.EMPortletDefinition;
import oracle.sysman.emportlets.provider.EMPortletInstance;
import oracle.sysman.emportlets.provider.ExternalProvider;

import org.junit.Test;

/**
 * A portlet's customization kept in the repository's MGMT_PORTLET_PREFERENCE_STORE, as the portal
 * asks the portlet instance for it: the first read stores the default customization, an edit is
 * written over it and a new instance of the portlet reads it back.
 */
public class EMPersonalizationManagerTest
{
  /**
   * DB_CLOSE_DELAY=-1 keeps the named in-memory database alive between connections, so the schema
   * loaded once and the rows written on one connection are seen by every later one; NON_KEYWORDS
   * lets KEY, VALUE and IF serve as identifiers.
   */
  private static final String DB = "jdbc:h2:mem:personalize;MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE,IF;BUILTIN_ALIAS_OVERRIDE=TRUE";

  private static Object proxy(Class type, final Map answers)
  {
    return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (p, m, a) -> {
      // The lookup key is the method name for a call without arguments, or the name, a colon and
      // the first argument; for example, getAttribute with ConnectionService's class name gives
      // "getAttribute:" plus that name.
      String key = m.getName() + (a == null || a.length == 0 ? "" : ":" + a[0]);
      // Falls back to the bare method name, so "getAttributes" answers whatever its arguments are;
      // a method with no entry returns null.
      return answers.containsKey(key) ? answers.get(key) : answers.get(m.getName());
    });
  }

  @Test
  public void storesAndReadsThePortletsCustomization() throws Exception
  {
    try (Connection c = DriverManager.getConnection(DB); Statement s = c.createStatement())
    {
      // The repository schema must exist before any portlet call touches
      // MGMT_PORTLET_PREFERENCE_STORE.
      s.execute("RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/repository.sql'");
    }
    Map ctx = new HashMap();
    // The connection service is served as a servlet-context attribute keyed by its class name;
    // each getConnection opens a new connection to the same named database.
    ctx.put("getAttribute:" + ConnectionService.class.getName(), new ConnectionService()
    {
      public Connection getConnection(ServletRequest request, HttpSession session) throws SQLException
      {
        return DriverManager.getConnection(DB);
      }
    });
    ServletContext app = (ServletContext)proxy(ServletContext.class, ctx);
    Map req = new HashMap();
    // An empty answer map makes every session method return null.
    req.put("getSession", proxy(HttpSession.class, new HashMap()));
    Map attributes = new HashMap();
    // The render context exposes the servlet context and the request through its getAttributes map
    // under these two keys.
    attributes.put("oracle.portal.ServletContext", app);
    attributes.put("oracle.portal.HttpServletRequest", proxy(HttpServletRequest.class, req));
    Map render = new HashMap();
    render.put("getAttributes", attributes);
    RenderContext rc = (RenderContext)proxy(RenderContext.class, render);
    ExternalProvider provider = new ExternalProvider();
    provider.setProviderId("em");
    EMPortletDefinition versions = new EMPortletDefinition();
    versions.setId("versions");
    EMPersonalizationManager manager = new EMPersonalizationManager();
    manager.setDataClass(VersionInfoCustomization.class);
    versions.setPersonalizationManager(manager);

    EMPortletInstance portlet = new EMPortletInstance();
    // The provider id "em", the definition id "versions" and the instance name "page1_inst"
    // together identify the stored row.
    portlet.init(provider, versions, "page1_inst", Locale.US, null);
    VersionInfoCustomization cust = (VersionInfoCustomization)portlet.getEditData(null, Locale.US, rc);
    assertNotNull(cust);
    cust.setNumVisibleRows("50");
    portlet.submitEditData(null, Locale.US, rc, cust);

    EMPortletInstance again = new EMPortletInstance();
    again.init(provider, versions, "page1_inst", Locale.US, null);
    VersionInfoCustomization read = (VersionInfoCustomization)again.getEditData(null, Locale.US, rc);
    // A different object with the edited value shows it was read back from the store, not handed
    // over from the first instance.
    assertNotSame(cust, read);
    assertEquals("50", read.getNumVisibleRows());
    try (Connection c = DriverManager.getConnection(DB); Statement s = c.createStatement();
         ResultSet rs = s.executeQuery("SELECT reference_path, data_class FROM MGMT_PORTLET_PREFERENCE_STORE"))
    {
      assertTrue(rs.next());
      // The path joins the instance name, the definition id and the provider id, as in
      // "/page1_inst/versions/em".
      assertEquals("/page1_inst/versions/em", rs.getString(1));
      assertEquals(VersionInfoCustomization.class.getName(), rs.getString(2));
      // Exactly one row: the default stored on the first read and the later edit share it.
      assertFalse(rs.next());
    }
  }
}
