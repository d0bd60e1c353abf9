/*
 * Builds two database targets from stub requests in different locales, the German one first. It
 * then checks that each target's type name is still in its own request's language after the other
 * target has been built.
 */
package oracle.sysman.eml.creds;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

/** The preferred credentials' texts, in the language of the request each page is made for. */
public class TargetImplTest
{
    /** A page begun for a German browser keeps its German texts while a French one is begun. */
    @Test
    public void eachRequestKeepsItsLanguage()
    {
        TargetImpl german = new DatabaseTarget(request(Locale.GERMAN), "SYSMAN");
        TargetImpl french = new DatabaseTarget(request(Locale.FRENCH), "SYSMAN");
        assertEquals("Datenbank", german.getTargetType());
        assertEquals("Base de donn\u00E9es", french.getTargetType());
    }

    /** A request from a browser of this language. */
    private static HttpServletRequest request(Locale locale)
    {
        // A dynamic proxy answers getLocale with the given locale and every other method with
        // null, so the locale is the only thing the target can learn from the request.
        return (HttpServletRequest) Proxy.newProxyInstance(TargetImplTest.class.getClassLoader(),
            new Class[] { HttpServletRequest.class }, (p, m, a) -> m.getName().equals("getLocale") ? locale : null);
    }
}
