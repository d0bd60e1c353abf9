package oracle.sysman.emSDK.util.jdk;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.cabo.servlet.Page;

import org.junit.Test;

/**
 * Page URLs: properties in the path with '$' escapes, parameters in the query string.
 */
public class URLUtilTest
{
    @Test
    public void propertiesSurviveThePagePath()
    {
        Map props = new LinkedHashMap();
        props.put("target", "db$1=a b");
        props.put("type", "oracle_database");
        Map params = new LinkedHashMap();
        params.put("event", "view");
        String url = URLUtil.getURL("jobs/jobsTable", props, params);
        assertEquals("jobs/jobsTable$target=db$$1$=a%20b$type=oracle%5Fdatabase?event=view", url);
        Page page = URLUtil.getDecodedPropertyPage(null, null, "/" + url.substring(0, url.indexOf('?')));
        assertEquals("jobs/jobsTable", page.getName());
        assertEquals("db$1=a b", page.getProperty("target"));
        assertEquals("oracle_database", page.getProperty("type"));
    }
}
