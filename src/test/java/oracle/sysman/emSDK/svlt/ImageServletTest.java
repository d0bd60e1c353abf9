/*
 * Runs ImageServlet.init and doGet against dynamic proxies of ServletConfig, ServletContext,
 * HttpServletRequest and HttpServletResponse, each built from a map of canned answers. The context
 * hands out an ImageFactoryManager holding a factory named chart, plus a ConfigManager. The
 * request has path /chart and one parameter, id=7. The factory records the Properties it receives
 * and returns a 20000-byte GIF. The test checks that id reached the factory, that the response
 * type was set to GIF and that the body holds every byte.
 */
package oracle.sysman.emSDK.svlt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.img.DynamicImage;
import oracle.sysman.emSDK.img.DynamicImageContext;
import oracle.sysman.emSDK.img.ImageFactory;
import oracle.sysman.emSDK.img.ImageFactoryManager;

import org.junit.Test;

/**
 * The dynamic image servlet: "/chart?id=7" asks the image factory "chart" of the image factory
 * manager service for its image with the request's parameters, and streams it with its type.
 */
public class ImageServletTest
{
    /**
     * Answers a call from the map by method name plus ':' and the first argument, and falls back
     * to the method name alone. For example, getAttribute(SERVICE_NAME) looks up "getAttribute:" +
     * that name. A two-argument setter stores its value under that same key so a later getter can
     * read it, and missing keys give null.
     */
    private static Object proxy(Class type, final Map answers)
    {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (p, m, a) -> {
            String key = m.getName() + (a == null ? "" : ":" + a[0]);
            if (m.getName().startsWith("set") && a != null && a.length == 2)
                answers.put(m.getName() + ":" + a[0], a[1]);
            return answers.containsKey(key) ? answers.get(key) : answers.get(m.getName());
        });
    }

    @Test
    public void streamsTheImageOfTheFactory() throws Exception
    {
        // Byte values cycle with the index, so a dropped or reordered byte changes the array.
        final byte[] gif = new byte[20000];
        for (int i = 0; i < gif.length; i++)
            gif[i] = (byte)i;
        final Properties[] asked = new Properties[1];
        ImageFactoryManager images = new ImageFactoryManager();
        images.addImageFactory("chart", new ImageFactory()
        {
            public DynamicImage getImage(DynamicImageContext c, Properties props)
            {
                asked[0] = props;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(gif, 0, gif.length);
                return new DynamicImage(out, DynamicImage.MIME_TYPE_IMAGE_GIF);
            }

            public String getName()
            {
                return "chart";
            }
        });
        Map ctx = new HashMap();
        ctx.put("getAttribute:" + ImageFactoryManager.SERVICE_NAME, images);
        ctx.put("getAttribute:" + ConfigManager.class.getName(), new ConfigManager());
        Map cfg = new HashMap();
        cfg.put("getServletContext", proxy(ServletContext.class, ctx));
        Map req = new HashMap();
        req.put("getPathInfo", "/chart");
        req.put("getRequestURL", new StringBuffer("http://h/em/dynamicImage/chart"));
        // Collections.enumeration is read through once; a second getParameterNames call gets the
        // same, already used enumeration.
        req.put("getParameterNames", Collections.enumeration(Collections.singletonList("id")));
        req.put("getParameter:id", "7");
        // isSecure returns a primitive boolean, so it needs an answer: a null from the proxy could
        // not be unboxed.
        req.put("isSecure", Boolean.FALSE);
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        Map resp = new HashMap();
        resp.put("getOutputStream", new ServletOutputStream()
        {
            public void write(int b)
            {
                body.write(b);
            }
        });
        // The response proxy stores setContentType's argument under "type" and answers every other
        // call from resp by name, so getOutputStream returns the collecting stream.
        Map[] seen = { resp };
        HttpServletResponse response = (HttpServletResponse)Proxy.newProxyInstance(
            HttpServletResponse.class.getClassLoader(), new Class[] { HttpServletResponse.class }, (p, m, a) -> {
                if (m.getName().equals("setContentType"))
                    seen[0].put("type", a[0]);
                return seen[0].get(m.getName());
            });

        ImageServlet servlet = new ImageServlet();
        servlet.init((ServletConfig)proxy(ServletConfig.class, cfg));
        servlet.doGet((HttpServletRequest)proxy(HttpServletRequest.class, req), response);

        // The factory's properties carry the request parameter id with its value.
        assertEquals("7", asked[0].getProperty("id"));
        assertEquals(DynamicImage.MIME_TYPE_IMAGE_GIF, resp.get("type"));
        assertArrayEquals(gif, body.toByteArray());
    }
}
