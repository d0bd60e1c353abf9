/*
 * Drives the emChart tag family and RawTextTag by hand, as a JSP container would, with no servlet
 * container. Page is a PageContext that keeps only request-scope attributes in a map and returns
 * null or throws for everything else. A dynamic proxy implements HttpServletResponse and returns a
 * shared PrintWriter from getWriter. Each tag gets its page and parent before doStartTag, and the
 * child tags end before their parent. The chart test then extracts the base64 GIF from the written
 * img tag and decodes it to check its size.
 */
package oracle.sysman.emSDK.jsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.el.ELContext;
import javax.imageio.ImageIO;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.el.ExpressionEvaluator;
import javax.servlet.jsp.el.VariableResolver;
import javax.servlet.jsp.tagext.Tag;

import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.laf.LookAndFeelManager;
import oracle.sysman.emSDK.eml.jsp.tag.RawTextTag;
import oracle.sysman.emSDK.chart.EmChartUIExtension;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;

import org.junit.Test;

/**
 * A JSP chart page: the emChart tag with its data source and column tags draws the data in the
 * chart type and size of its attributes, as an image in the page, with the title as its text.
 */
public class EmChartTagTest
{
    /** The page: its request-scope attributes (the rendering context of the page's page framework tags). */
    private static class Page extends PageContext
    {
        /**
         * The only stored attributes; set calls for other scopes are dropped, and reads from other
         * scopes return null.
         */
        final Map<String, Object> request = new HashMap<String, Object>();

        public Object getAttribute(String name, int scope) { return scope == REQUEST_SCOPE ? request.get(name) : null; }
        public void setAttribute(String name, Object value, int scope) { if (scope == REQUEST_SCOPE) request.put(name, value); }
        public void initialize(Servlet s, ServletRequest q, ServletResponse r, String e, boolean b, int i, boolean f) { }
        public void release() { }
        public HttpSession getSession() { return null; }
        public Object getPage() { return null; }
        public ServletRequest getRequest() { return null; }
        public ServletResponse getResponse() { return null; }
        public Exception getException() { return null; }
        public ServletConfig getServletConfig() { return null; }
        public ServletContext getServletContext() { return null; }
        public void forward(String url) { throw new UnsupportedOperationException(); }
        public void include(String url) { throw new UnsupportedOperationException(); }
        public void include(String url, boolean flush) { throw new UnsupportedOperationException(); }
        public void handlePageException(Exception e) { throw new UnsupportedOperationException(); }
        public void handlePageException(Throwable t) { throw new UnsupportedOperationException(); }
        /**
         * Page-scope calls go to the scoped overloads, so they are ignored or return null.
         */
        public void setAttribute(String name, Object value) { setAttribute(name, value, PAGE_SCOPE); }
        public Object getAttribute(String name) { return getAttribute(name, PAGE_SCOPE); }
        /**
         * findAttribute searches only request scope, where the rendering context is kept.
         */
        public Object findAttribute(String name) { return getAttribute(name, REQUEST_SCOPE); }
        public void removeAttribute(String name) { }
        public void removeAttribute(String name, int scope) { }
        public int getAttributesScope(String name) { return 0; }
        public Enumeration<String> getAttributeNamesInScope(int scope) { return null; }
        public JspWriter getOut() { throw new UnsupportedOperationException(); }
        public ExpressionEvaluator getExpressionEvaluator() { return null; }
        public VariableResolver getVariableResolver() { return null; }
        public ELContext getELContext() { return null; }
    }

    /**
     * Sets the page and the enclosing tag first, as a container does, and then calls doStartTag;
     * the data source and column tags get the chart as their parent.
     */
    private static void start(Tag tag, PageContext page, Tag parent) throws Exception
    {
        tag.setPageContext(page);
        tag.setParent(parent);
        tag.doStartTag();
    }

    @Test
    public void drawsTheChartIntoThePage() throws Exception
    {
        StringWriter html = new StringWriter();
        final PrintWriter out = new PrintWriter(html);
        // The proxy answers getWriter with the shared writer, any encode method with its first
        // argument unchanged, and every other call with null.
        HttpServletResponse response = (HttpServletResponse)Proxy.newProxyInstance(
            HttpServletResponse.class.getClassLoader(), new Class[] { HttpServletResponse.class },
            (p, m, a) -> m.getName().equals("getWriter") ? out : m.getName().startsWith("encode") ? a[0] : null);
        // as the console's chart cache service does when it starts
        LookAndFeelManager.getDefaultLookAndFeelManager().registerUIExtension(new EmChartUIExtension());
        Page page = new Page();
        // The rendering context goes into request scope under __uixRenderingContext, where the
        // chart tag's rendering finds it.
        page.setAttribute("__uixRenderingContext", new ServletRenderingContext(null, response, (ServletConfig)null),
                          PageContext.REQUEST_SCOPE);
        // Two rows of target name and value: column 0 is the key and column 1 is the plotted
        // value.
        SimpleChartDataSource data = new SimpleChartDataSource(new Object[][] { { "db1", "4" }, { "db2", "6" } });

        EmChartTag chart = new EmChartTag();
        start(chart, page, null);
        // The attributes are set after doStartTag, so the chart can read them no earlier than its
        // doEndTag.
        chart.setChartType("barChart");
        chart.setTitle("Sessions");
        chart.setWidth("240");
        chart.setHeight("110");
        EmChartBoundDataSourceTag source = new EmChartBoundDataSourceTag();
        start(source, page, chart);
        source.setChartDataSource(data);
        source.doEndTag();
        EmChartColumnTag key = new EmChartColumnTag();
        start(key, page, chart);
        key.setIsKey("true");
        key.setSourceIndex("0");
        key.setDisplayLabel("Target");
        key.doEndTag();
        EmChartColumnTag value = new EmChartColumnTag();
        start(value, page, chart);
        value.setSourceIndex("1");
        value.setDisplayLabel("Sessions");
        value.doEndTag();
        // Ending the chart last, after its data source and both columns have ended, renders it
        // into the response writer.
        chart.doEndTag();

        out.flush();
        String text = html.toString();
        // The output must contain an img whose src is a base64 GIF data URI and whose alt text
        // contains the title Sessions.
        assertTrue(text, text.matches("(?s).*<img [^>]*src=\"data:image/gif;base64,[^\"]+\"[^>]*alt=\"[^\"]*Sessions[^\"]*\".*"));
        // Keeps only the base64 text captured from the src attribute.
        String gif = text.replaceAll("(?s).*src=\"data:image/gif;base64,([^\"]+)\".*", "$1");
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(gif)));
        // The decoded image has the width and height given as attributes, 240 by 110.
        assertEquals(240, image.getWidth());
        assertEquals(110, image.getHeight());
    }

    @Test
    public void rawTextTagWithOnlyItsAttributesShowsTheText() throws Exception
    {
        StringWriter html = new StringWriter();
        final PrintWriter out = new PrintWriter(html);
        HttpServletResponse response = (HttpServletResponse)Proxy.newProxyInstance(
            HttpServletResponse.class.getClassLoader(), new Class[] { HttpServletResponse.class },
            (p, m, a) -> m.getName().equals("getWriter") ? out : null);
        // Returned by the overriding getAttribute for cabo_context in any scope; that override
        // returns null for every other name.
        final ServletRenderingContext context = new ServletRenderingContext(null, response, (ServletConfig)null);
        Page page = new Page()
        {
            public Object getAttribute(String name, int scope) { return "cabo_context".equals(name) ? context : null; }
        };
        RawTextTag tag = new RawTextTag();
        start(tag, page, null);
        tag.setPreText("[");
        tag.setText("Hello");
        tag.setPostText("]");
        // With no body, doEndTag writes the pre-text, text and post-text in that order to the
        // response writer.
        tag.doEndTag();
        out.flush();
        // Exact equality means nothing else, not even markup around the text, is written.
        assertEquals("[Hello]", html.toString());
    }
}
