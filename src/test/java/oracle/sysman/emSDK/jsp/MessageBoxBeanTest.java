/*
 * Renders a MessageBoxBean through a ServletRenderingContext built on a proxy response, collects
 * the HTML in a StringWriter, and searches it for one link per error. Msg knows only "userName",
 * and only "userName" has a destination, so "port" shows both fallbacks.
 */
package oracle.sysman.emSDK.jsp;

import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.ServletRenderingContext;

import org.junit.Test;

/**
 * A page's message box: one link for each error of the error table, its text from the page's
 * bundle and its destination from the destination table, else the key itself and its anchor.
 */
public class MessageBoxBeanTest
{
    /**
     * Handed to the bean by class name; ResourceBundle can only create a bundle by name from a
     * public class with a public no-argument constructor.
     */
    public static class Msg extends ListResourceBundle
    {
        protected Object[][] getContents()
        {
            return new Object[][] { { "userName", "User Name" } };
        }
    }

    @Test
    public void errorsMissingFromTheBundleOrTheDestinationsKeepTheirKey() throws Exception
    {
        StringWriter html = new StringWriter();
        final PrintWriter out = new PrintWriter(html);
        // The proxy answers getWriter with the shared writer and returns the first argument for
        // any method whose name starts with encode, so URLs pass through unchanged; every other
        // call returns null.
        HttpServletResponse response = (HttpServletResponse)Proxy.newProxyInstance(
            HttpServletResponse.class.getClassLoader(), new Class[] { HttpServletResponse.class },
            (p, m, a) -> m.getName().equals("getWriter") ? out : m.getName().startsWith("encode") ? a[0] : null);
        Hashtable errors = new Hashtable();
        errors.put("userName", "Enter a user name.");
        errors.put("port", "The port is not a number.");
        Hashtable destinations = new Hashtable();
        destinations.put("userName", "#user");
        MessageBoxBean box = new MessageBoxBean();
        box.setLocale(Locale.US);
        box.setAttributeValue(Constants.ERROR_TABLE_ATTR, errors);
        box.setAttributeValue(Constants.ERROR_TABLE_DESTINATIONS_ATTR, destinations);
        box.setAttributeValue(Constants.RESOURCE_BUNDLE_ATTR, Msg.class.getName());
        box.render(new ServletRenderingContext(null, response, (ServletConfig)null));
        out.flush();
        String text = html.toString();
        // The bundle text "User Name" and the destination "#user" both replace the key.
        assertTrue(text, text.contains("<a href=\"#user\">User Name</a>"));
        // "port" has neither bundle text nor a destination, so its label is the key and its href
        // the anchor "#port".
        assertTrue(text, text.contains("<a href=\"#port\">port</a>"));
    }
}
