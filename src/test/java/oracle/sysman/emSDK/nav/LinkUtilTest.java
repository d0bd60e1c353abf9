/*
 * Builds a ServletContext proxy backed by a HashMap, so attributes that LinkUtil, the
 * LinkFactoryManager and NavCfgHandler store through setAttribute are read back through
 * getAttribute. The context starts with the console servlet path and a LinkFactoryManager under
 * its service name, and the request proxy answers every call with null. Global links are
 * registered both in code and from a consoleConfig fragment, then read back as tabs, buttons and
 * headers.
 */
package oracle.sysman.emSDK.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.NavCfgHandler;
import oracle.sysman.emSDK.xml.ReaderFactory;

import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * The console's global navigation: the global links the integrations add are the global tabs
 * (their text from the bundle, their destination under the console servlet), the
 * simpleLinkFactory entries of consoleConfig.xml under "globalButtons" the global buttons; a page
 * under a tab selects the tab and shows the tab's sub tabs as global headers.
 */
public class LinkUtilTest
{
    @Test
    public void globalTabsButtonsAndHeaders() throws Exception
    {
        final Map attrs = new HashMap();
        attrs.put("oracle.sysman.emSDK.svlt.ConsoleServletPath", "/em/console");
        attrs.put(LinkFactoryManager.SERVICE_NAME, new LinkFactoryManager());
        ServletContext ctx = (ServletContext)Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { ServletContext.class }, (p, m, a) -> {
                // setAttribute stores into the map and getAttribute reads from it; every other
                // method returns null.
                if (m.getName().equals("setAttribute"))
                    attrs.put(a[0], a[1]);
                return m.getName().equals("getAttribute") ? attrs.get(a[0]) : null;
            });
        HttpServletRequest req = (HttpServletRequest)Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { HttpServletRequest.class }, (p, m, a) -> null);

        // The last argument orders siblings: "home", with 0, must come before "targets", with 1,
        // although it is added later. "allTargets" has "targets" as its parent rather than "/",
        // which makes it a sub tab.
        LinkUtil.addGlobalLink(ctx, "targets", SDKUIMsg.class.getName(), "6", "/targets", "/", 1);
        LinkUtil.addGlobalLink(ctx, "home", SDKUIMsg.class.getName(), "12", "/home", "/", 0);
        LinkUtil.addGlobalLink(ctx, "allTargets", SDKUIMsg.class.getName(), "8", "/targets", "targets", 0);
        XMLReader rdr = ReaderFactory.instance().getReader();
        rdr.setContentHandler(new NavCfgHandler(ctx));
        rdr.parse(new InputSource(new StringReader("<webAppConfig><simpleLinkFactory name='help'"
            + " label='Help' destination='/help' parentName='globalButtons'/></webAppConfig>")));

        // Only the two links whose parent is "/" are tabs, and a destination is the servlet path
        // "/em/console" joined to the link's own "/targets".
        Link[] tabs = LinkUtil.getGlobalTabs(ctx, req);
        assertEquals(2, tabs.length);
        assertEquals("Home", tabs[0].getText());
        assertEquals("/em/console/targets", tabs[1].getDestination());
        Link[] buttons = LinkUtil.getGlobalButtons(ctx, req, null);
        // The simpleLinkFactory under globalButtons becomes a button whose destination also lies
        // under "/em/console".
        assertEquals("/em/console/help", buttons[0].getDestination());

        Link page = new Link();
        page.setName("allTargets");
        // The page carries the sub tab's name, so the headers are the sub tabs of "targets" and
        // the one matching the page comes back selected.
        Link[] headers = LinkUtil.getGlobalHeaders(ctx, req, page);
        assertEquals(1, headers.length);
        assertEquals("All Targets", headers[0].getText());
        assertTrue(headers[0].isSelected());
        // The page's bread crumbs lead through "targets", so selectGlobalTab must select the
        // second tab and leave the first unselected.
        LinkUtil.selectGlobalTab(tabs, LinkUtil.getBreadCrumbs(ctx, req, page));
        assertTrue(tabs[1].isSelected() && !tabs[0].isSelected());
    }

    /** A factory added without an index takes one place left open by an indexed one, not all. */
    @Test
    public void aFactoryAddedAtTheEndIsListedOnce()
    {
        LinkFactoryManager lfm = new LinkFactoryManager();
        // "hosts" asks for position 2, and "databases", added without a position, takes a place
        // before it. Names come back upper-cased as DATABASES, HOSTS, with each factory listed
        // exactly once.
        lfm.addIntegratedFactory("targets", "hosts", 2);
        lfm.addIntegratedFactory("targets", "databases");
        assertEquals(java.util.Arrays.asList("DATABASES", "HOSTS"),
                     java.util.Arrays.asList(lfm.getIntegratedFactories("targets")));
    }
}
