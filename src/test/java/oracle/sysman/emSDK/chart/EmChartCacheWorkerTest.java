/*
 * The cache worker runs as its own thread. It writes a chart's image and XML description under the
 * manager's cache directory and records work elements in a session attribute. The test polls that
 * attribute until the description's element appears. It then ends the session by calling
 * valueUnbound directly and expects both files to be deleted.
 */
package oracle.sysman.emSDK.chart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;

import org.junit.Test;

/**
 * The chart cache's worker: the files it writes for a session go when the session ends.
 */
public class EmChartCacheWorkerTest
{
    @Test
    public void theSessionsEndRemovesTheImageAndTheDescriptionOfAChart() throws Exception
    {
        final File dir = Files.createTempDirectory("chartCache").toFile();
        // The cache directory is redirected to the temporary folder so the files land there.
        EmChartCacheManager manager = new EmChartCacheManager()
        {
            protected String getCacheDirectory() { return dir.getPath(); }
        };
        final Map<String, Object> attributes = new HashMap<String, Object>();
        // A map-backed session proxy: only setAttribute and getAttribute act on the map, and every
        // other method returns null.
        HttpSession session = (HttpSession)Proxy.newProxyInstance(
            HttpSession.class.getClassLoader(), new Class[] { HttpSession.class },
            (p, m, a) -> m.getName().equals("setAttribute") ? attributes.put((String)a[0], a[1])
                       : m.getName().equals("getAttribute") ? attributes.get(a[0]) : null);
        // The description is a fixed minimal XML, so writing it needs no chart data.
        EmChartBean bean = new EmChartBean()
        {
            public void getDetailedChartDescription(EMChart chart, OutputStream out) throws IOException
            {
                out.write("<emChart/>".getBytes());
            }
        };
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // A single byte is enough as image content, because only the file's existence is checked.
        image.write(71);
        EmChartCacheWorker worker = new EmChartCacheWorker(manager);
        // As a daemon thread, the worker cannot keep the JVM alive after the test ends.
        worker.setDaemon(true);
        worker.start();
        worker.setCachedChart(session, "k", bean, null, image, true, "gif");

        // the description is queued after the image: wait until it is in the session
        EmChartCacheSessionElements elements = null;
        boolean described = false;
        // Polls at most 200 times 25 ms, about 5 seconds. The description's element is recognized
        // by its null _format, while the image was queued with format "gif".
        for (int i = 0; i < 200 && !described; i++)
        {
            Thread.sleep(25);
            synchronized (session)
            {
                elements = (EmChartCacheSessionElements)attributes.get(EmChartCacheManager.SESSION_ELEMENTS_NAME);
                described = elements != null && elements._workElements.values().stream()
                    .anyMatch(e -> ((EmChartWorkElement)e)._format == null);
            }
        }
        File gif = new File(manager.getCacheChartFilename("k", ".gif"));
        File desc = new File(manager.getCacheChartFilename("k", "_desc.xml"));
        assertTrue(gif.exists() && desc.exists());
        // Calls the unbinding hook directly, as a servlet container would when the attribute
        // leaves an ending session.
        elements.valueUnbound(new HttpSessionBindingEvent(session, EmChartCacheManager.SESSION_ELEMENTS_NAME));
        assertFalse(desc.exists());
        assertFalse(gif.exists());
        // File.delete only removes an empty directory, so this works only once both files are
        // gone.
        dir.delete();
    }
}
