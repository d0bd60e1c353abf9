package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.OutputStreamWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.RawTextBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.sysman.emSDK.img.DynamicImage;
import oracle.sysman.emSDK.img.DynamicImageContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * A chart of a page (the emChart element of the page framework's pages, the chart tag of the JSPs): its
 * attributes say what chart (chartType timeSeriesChart, timeSeriesBarChart, barChart or pieChart),
 * its size, title, colors, thresholds and legend; its data come from its data source bean (set, or
 * one of its children, with chartColumn children naming the columns). Rendering makes the chart's
 * image (EMChart) and lays it out with the title; getChartImage makes it for other users, and
 * keeps it in the chart cache under a key, where getImage (the dynamic image factory of
 * "emSDK/chart/EmChartBean") finds it again.
 */
public class EmChartBean extends BaseWebBean implements EmChartConstants
{
    /**
     * The bean's elements are matched by this namespace and their local name.
     */
    public static final String NAMESPACE = "http://emchart.us.oracle.com/ui";

    /** The format of the chart images (EmChartCacheManager takes chartImageFormat). */
    public static String CHART_FORMAT_DEFAULT = "gif";

    /**
     * Each entry pairs a child's local name with the data source bean class built from it.
     */
    private static final String[][] DATA_SOURCE_BEANS = {
        { "sqlChartDataSource", "oracle.sysman.emSDK.chart.EmChartSqlDataSourceBean" },
        { "emdChartDataSource", "oracle.sysman.emSDK.chart.EmChartEMDDataSourceBean" },
        { "rtChartDataSource", "oracle.sysman.emSDK.chart.EmChartRtDataSourceBean" },
        { "boundChartDataSource", "oracle.sysman.emSDK.chart.EmChartBoundDataSourceBean" } };

    private EmChartDataSourceBean m_dataSource = null;
    private EMChart m_chart = null;
    /**
     * Set once the chartColumn children have reached the data source. Adding a column clears it so
     * the new one is passed on too.
     */
    private boolean m_columnsAdded = false;
    private ByteArrayOutputStream m_image = null;
    private String m_dynamicUpdateMethod = null;
    private boolean m_callDynamicUpdateMethod = false;
    private String m_dynamicUpdateCtxPath = null;
    private String m_dynamicUpdateCtxQueryString = null;
    private HashMap m_dynamicUpdateCtxProperties = new HashMap();
    private HashMap m_dynamicUpdateCtxQueryParams = new HashMap();
    private HttpSession m_dynamicUpdateSession = null;

    public EmChartBean()
    {
        this("emChart");
    }

    protected EmChartBean(String localName)
    {
        super(NAMESPACE, localName, null);
    }

    // --- the data source ---

    public void setDataSource(EmChartDataSourceBean dataSource)
    {
        m_dataSource = dataSource;
        // The data source keeps a reference back to this chart. A null argument throws here.
        dataSource.setChartBean(this);
    }

    public EmChartDataSourceBean getDataSource()
    {
        return m_dataSource;
    }

    /** The chart of the last rendering (null before). */
    public EMChart getChart()
    {
        return m_chart;
    }

    // --- the attributes ---

    public void setTitle(String title) { setAttributeValue(TITLE_ATTR, title); }
    public void setSubtitle(String subtitle) { setAttributeValue(SUBTITLE_ATTR, subtitle); }
    public void setIcon(String icon) { setAttributeValue(ICON_ATTR, icon); }
    public void setChartType(String type) { setAttributeValue(CHARTTYPE_ATTR, type); }
    public void setChartFormat(String format) { setAttributeValue(CHARTFORMAT_ATTR, format); }
    public void setWidth(String width) { setAttributeValue(WIDTH_ATTR, width); }
    public void setHeight(String height) { setAttributeValue(HEIGHT_ATTR, height); }
    public void setCacheKey(String key) { setAttributeValue(CACHEKEY_ATTR, key); }
    public void setOrientation(String orientation) { setAttributeValue(ORIENTATION_ATTR, orientation); }
    public void setShortHelp(String help) { setAttributeValue(SHORTHELP_ATTR, help); }
    public void setHelpLink(String link) { setAttributeValue(HELPLINK_ATTR, link); }
    public void setTimeGranularity(String granularity) { setAttributeValue(TIMEGRANULARITY_ATTR, granularity); }
    public void setDestination(String destination) { setAttributeValue(DESTINATION_ATTR, destination); }
    public void setShortDesc(String desc) { setAttributeValue(SHORT_DESC_ATTR, desc); }
    public void setNoDataMessage(String message) { setAttributeValue(NODATAMESSAGE_ATTR, message); }
    public void setLegendVisible(String visible) { setAttributeValue(LEGENDVISIBLE_ATTR, visible); }
    public void setLegendPosition(String position) { setAttributeValue(LEGENDPOSITION_ATTR, position); }
    public void setBarLabelling(String labelling) { setAttributeValue(BARLABELLING_ATTR, labelling); }
    public void setShadowEffect(String shadow) { setAttributeValue(SHADOWEFFECT_ATTR, shadow); }
    public void setShowXAxisLabels(String show) { setAttributeValue(SHOWXAXISLABELS_ATTR, show); }
    public void setSeriesColorsAutomatic(String automatic) { setAttributeValue(SERIESCOLORSAUTOMATIC_ATTR, automatic); }
    public void setPieSlicesFromColumns(String fromColumns) { setAttributeValue(PIESLICESFROMCOLUMN_ATTR, fromColumns); }
    public void setPieValuesInLegend(String values) { setAttributeValue(PIEVALUESINLEGEND_ATTR, values); }
    public void setShowSlicePercentLabels(String show) { setAttributeValue(PIESLICESLABELPCT_ATTR, show); }
    public void setShowSliceValueLabels(String show) { setAttributeValue(PIESLICESLABELVAL_ATTR, show); }
    public void setPieSliceColors(ArrayList colors) { setAttributeValue(PIESLICECOLORS_ATTR, colors); }
    public void setColorPalette(ArrayList colors) { setAttributeValue(COLORPALETTE_ATTR, colors); }
    public void setButtonImageMapItems(EmChartImageMapItem[] items) { setAttributeValue(BUTTONIMAGEMAPITEMS_ATTR, items); }
    /** A Color, or its name or hex value. */
    public void setTitleVisible(String visible) { setAttributeValue(TITLEVISIBLE_ATTR, visible); }
    /** "cumulative" stacks the series of a time series chart (each drawn on the ones before). */
    public void setFill(String fill) { setAttributeValue(FILL_ATTR, fill); }
    /** "false": the legend names a series by its column only, not by its key. */
    public void setShowKeyInLegend(String show) { setAttributeValue(SHOWKEYINLEGEND_ATTR, show); }
    /** The height of the sub charts of the columns marked isSubChart (kept with the chart). */
    public void setSubChartHeight(String height) { setAttributeValue(SUBCHARTHEIGHT_ATTR, height); }
    /**
     * The destinations of the legend's entries (EmChartImageMapItem a series, in the legend's
     * order): the inline image gets an image map leading from each entry to its item.
     */
    public void setImageMapItems(ArrayList items) { setAttributeValue(IMAGEMAPITEMS_ATTR, items); }

    /** A column of the data (as a chartColumn child would be). */
    public void addChartColumn(EmChartColumnBean column)
    {
        addIndexedChild(column);
        m_columnsAdded = false;
    }

    public void setBackgroundColor(Object color) { setAttributeValue(BACKGROUNDCOLOR_ATTR, color); }
    public void setWarningThreshold(Double value) { setAttributeValue(WARNINGTHRESHOLD_ATTR, value); }
    public void setCriticalThreshold(Double value) { setAttributeValue(CRITICALTHRESHOLD_ATTR, value); }

    // --- the dynamic update of an SVG chart (a script the page runs with a parameter) ---

    public void setDynamicUpdateMethod(String methodBody, String methodName, String parameter)
    {
        // For example, a body, the name f and the parameter 3 give the body followed by "f(3);".
        m_dynamicUpdateMethod = methodBody + methodName + "(" + parameter + ");";
    }

    public void setCallDynamicUpdateMethod(boolean call)
    {
        m_callDynamicUpdateMethod = call;
    }

    public String getDynamicUpdateCtxPath() { return m_dynamicUpdateCtxPath; }
    public String getDynamicUpdateCtxQueryString() { return m_dynamicUpdateCtxQueryString; }
    public HashMap getDynamicUpdateCtxProperties() { return m_dynamicUpdateCtxProperties; }
    public HashMap getDynamicUpdateCtxQueryParams() { return m_dynamicUpdateCtxQueryParams; }
    public HttpSession getDynamicUpdateSession() { return m_dynamicUpdateSession; }

    /** Replaces the bound attribute values by their values in the context. */
    public void resolveAttributes(RenderingContext context) throws Exception
    {
        EmChartUtils.resolveAttributeValues(this, context);
    }

    // --- rendering ---

    /** The chart's layout: its image (with the title as its alternate text). */
    public StackLayoutBean constructLayout(RenderingContext context) throws Exception
    {
        ServletContext servletContext = EmChartUtils.getServletContext(context);
        HttpServletRequest request = EmChartUtils.getServletRequest(context);
        StackLayoutBean layout = new StackLayoutBean();
        ResourceBundle rb = ResourceBundle.getBundle(ChartMsg.class.getName(), getLocale(request));
        ByteArrayOutputStream image;
        try
        {
            // Any failure, including a missing data source or an empty chart, shows the
            // noDataMessage, or the bundle's NO_DATA text when there is none.
            image = makeChart(context, servletContext, request);
        }
        catch (Exception e)
        {
            String msg = (String)getAttributeValue(context, NODATAMESSAGE_ATTR);
            layout.addIndexedChild(new RawTextBean(msg != null ? msg : rb.getString(ChartMsgID.NO_DATA)));
            return layout;
        }
        // The image is inlined as a data URI unless the cache is used below.
        String source = "data:image/" + getFormat(context) + ";base64,"
            + Base64.getEncoder().encodeToString(image.toByteArray());
        String key = (String)getAttributeValue(context, CACHEKEY_ATTR);
        // The cache is used only with a cache key, a servlet context and a request. Without all
        // three the image stays inline.
        EmChartCacheManager manager = (key == null || servletContext == null || request == null) ? null
            : (EmChartCacheManager)ServiceUtil.getService(servletContext, EmChartCacheManager.SERVICE_NAME);
        if (manager != null)
        {
            // a chart with a cache key: kept in the chart cache (of the session), its image the image servlet's (getImage)
            String beanId = getCacheKey(request, key);
            manager.setCachedChartImage(request.getSession(), beanId, this, image, CHART_FORMAT_DEFAULT);
            source = oracle.sysman.emSDK.img.ImageUtil.getImageServletPath(servletContext, request)
                + "/emSDK/chart/EmChartBean?beanId=" + beanId;
        }
        String title = (String)getAttributeValue(context, TITLE_ATTR);
        String alt = title != null ? MessageFormat.format(rb.getString(ChartMsgID.CHART_ALT_TEXT), new Object[] { title })
                                   : rb.getString(ChartMsgID.CHART_ALT_TEXT_NO_TITLE);
        EmChartImageMapItem[] items = imageMapItems(getAttributeValue(context, IMAGEMAPITEMS_ATTR));
        // m_chart is set only by a successful makeChart, so the map is drawn only for a chart this
        // bean rendered.
        if (items != null && m_chart != null)
        {
            // the legend's entries lead to their items: the image with its map
            String map = "emChartMap" + Integer.toHexString(System.identityHashCode(this));
            layout.addIndexedChild(new RawTextBean("<img src=\"" + source + "\" alt=\"" + xml(alt)
                                                   + "\" border=\"0\" usemap=\"#" + map + "\">"
                                                   + m_chart.getLegendImageMap(map, items)));
            return layout;
        }
        ImageBean img = new ImageBean();
        img.setSource(source);
        img.setShortDesc(alt);
        String destination = (String)getAttributeValue(context, DESTINATION_ATTR);
        if (destination != null)
            img.setDestination(destination);
        layout.addIndexedChild(img);
        return layout;
    }

    /**
     * Makes the chart's image; when a key is given it is kept in the chart cache under it, where
     * getImage finds it. The image map bean, when given, gets the image.
     */
    public static ByteArrayOutputStream getChartImage(EmChartBean bean, EmChartImageMapBean imageMap,
                                                      String key, ServletContext context,
                                                      HttpServletRequest request) throws Exception
    {
        ByteArrayOutputStream image = bean.makeChart(null, context, request);
        if (imageMap != null)
            imageMap.setChartImage(image);
        EmChartCacheManager manager = (context == null) ? null
            : (EmChartCacheManager)ServiceUtil.getService(context, EmChartCacheManager.SERVICE_NAME);
        // Unlike constructLayout, this stores under the key exactly as given, without the session
        // digest.
        if (key != null && manager != null && request != null)
            manager.setCachedChartImage(request.getSession(), key, bean, image, CHART_FORMAT_DEFAULT);
        return image;
    }

    public static ByteArrayOutputStream getChartImage(EmChartBean bean, EmChartImageMapBean imageMap,
                                                      ServletContext context, HttpServletRequest request)
        throws Exception
    {
        return getChartImage(bean, imageMap, (String)bean.getAttributeValue(CACHEKEY_ATTR), context, request);
    }

    /** The image kept in the chart cache under the property beanId. */
    public static DynamicImage getImage(DynamicImageContext context, java.util.Properties properties)
        throws Exception
    {
        EmChartCacheManager manager = (EmChartCacheManager)ServiceUtil.getService(
            context.getServletContext(), EmChartCacheManager.SERVICE_NAME);
        // For example, beanId ab12 is looked up as "ab12.gif". Without a beanId the lookup is
        // "null.gif".
        return new DynamicImage(manager.getCachedChart(properties.getProperty("beanId") + "." + CHART_FORMAT_DEFAULT),
                                "image/" + CHART_FORMAT_DEFAULT);
    }

    private static EmChartImageMapItem[] imageMapItems(Object value)
    {
        // Both an array and a List of items are accepted. Any other value yields null, and then no
        // image map is drawn.
        if (value instanceof EmChartImageMapItem[])
            return (EmChartImageMapItem[])value;
        if (value instanceof java.util.List)
            return (EmChartImageMapItem[])((java.util.List)value).toArray(new EmChartImageMapItem[0]);
        return null;
    }

    /** A key for a chart of the request's session, unique for the name. */
    public static String getCacheKey(HttpServletRequest request, String name)
    {
        return EmChartUtils.digestMessage(request.getSession().getId() + ":" + name);
    }

    private String getFormat(RenderingContext context)
    {
        String format = (String)getAttributeValue(context, CHARTFORMAT_ATTR);
        // An absent format or svg falls back to the default format.
        return (format == null || "svg".equals(format)) ? CHART_FORMAT_DEFAULT : format;
    }

    private static Locale getLocale(HttpServletRequest request)
    {
        // Without a request, the JVM's default locale is used.
        return (request == null) ? Locale.getDefault() : NLSUtil.getClientLocale(request);
    }

    /** The data source bean of the chart, resolved in the context, with its columns. */
    private EmChartDataSourceBean resolveDataSource(RenderingContext context) throws Exception
    {
        if (m_dataSource != null)
        {
            // A bound data source that already has its chart data source is not initialized again.
            // Without a rendering context, nothing is initialized.
            boolean init = context != null && !(m_dataSource instanceof EmChartBoundDataSourceBean
                                                && m_dataSource.getChartDataSource() != null);
            if (init)
                m_dataSource.initDataSource(context);
            // the chartColumn children go to the data source once, and again after each init
            if (init || !m_columnsAdded)
            {
                addColumns(context, m_dataSource);
                m_columnsAdded = true;
            }
            return m_dataSource;
        }
        EmChartDataSourceBean ds = null;
        int n = getIndexedChildCount(context);
        // The first child that is a data source bean, or whose local name is in DATA_SOURCE_BEANS,
        // wins. A named child is copied into a new bean of the listed class.
        for (int i = 0; i < n && ds == null; i++)
        {
            UINode child = getIndexedChild(context, i);
            if (child instanceof EmChartDataSourceBean)
                ds = (EmChartDataSourceBean)child;
            for (int j = 0; j < DATA_SOURCE_BEANS.length && ds == null; j++)
                if (DATA_SOURCE_BEANS[j][0].equals(child.getLocalName()))
                    ds = (EmChartDataSourceBean)EmChartUtils.copyUINodeToBean(DATA_SOURCE_BEANS[j][1], child, context);
        }
        if (ds == null)
            throw new IllegalStateException("The chart has no data source");
        ds.setChartBean(this);
        ds.initDataSource(context);
        addColumns(context, ds);
        return ds;
    }

    private void addColumns(RenderingContext context, EmChartDataSourceBean ds)
    {
        int n = getIndexedChildCount(context);
        for (int i = 0; i < n; i++)
        {
            UINode child = getIndexedChild(context, i);
            // Only a rendered attribute equal to "false" skips a column. An absent attribute reads
            // as "null", so the column is kept.
            if ("chartColumn".equals(child.getLocalName())
                && !"false".equals(String.valueOf(child.getAttributeValue(context, oracle.cabo.ui.UIConstants.RENDERED_ATTR))))
                ds.addColumn(context, child);
        }
    }

    private static int granularity(String name)
    {
        if ("SECOND".equalsIgnoreCase(name)) return Calendar.SECOND;
        if ("HOUR".equalsIgnoreCase(name)) return Calendar.HOUR;
        if ("DAY".equalsIgnoreCase(name)) return Calendar.DAY_OF_MONTH;
        if ("MONTH".equalsIgnoreCase(name)) return Calendar.MONTH;
        if ("YEAR".equalsIgnoreCase(name)) return Calendar.YEAR;
        // A null or unknown name means minutes.
        return Calendar.MINUTE;
    }

    private static Color color(Object value)
    {
        // Any value that is neither a Color nor a String throws ClassCastException.
        return (value instanceof Color) ? (Color)value : ChartColorTable.getColorFromString((String)value);
    }

    private int size(RenderingContext context, oracle.cabo.ui.AttributeKey key, int dflt)
    {
        Object v = getAttributeValue(context, key);
        try
        {
            // Surrounding whitespace is dropped. Missing or non-numeric text gives the default.
            return (v == null) ? dflt : Integer.parseInt(v.toString().trim());
        }
        catch (NumberFormatException e)
        {
            return dflt;
        }
    }

    /** Builds the chart of the attributes and the data, and its image. */
    ByteArrayOutputStream makeChart(RenderingContext context, ServletContext servletContext,
                                    HttpServletRequest request) throws Exception
    {
        EmChartDataSourceBean dsBean = resolveDataSource(context);
        ChartDataSource ds = dsBean.getChartDataSource();
        // read (and kept) with the console's context: a repository data source needs its connection service
        ds.getData(servletContext, request);
        String type = (String)getAttributeValue(context, CHARTTYPE_ATTR);
        ResourceBundle rb = ResourceBundle.getBundle(ChartMsg.class.getName(), getLocale(request));
        EMChart chart;
        if ("pieChart".equals(type))
        {
            EMPieChart pie = new EMPieChart(ds);
            // Slice colors take precedence, then the palette. Entries may be Colors or color
            // names.
            ArrayList colors = (ArrayList)getAttributeValue(context, PIESLICECOLORS_ATTR);
            if (colors == null)
                colors = (ArrayList)getAttributeValue(context, COLORPALETTE_ATTR);
            for (int i = 0; colors != null && i < colors.size(); i++)
                pie.setSliceColor(i, color(colors.get(i)));
            chart = pie;
        }
        else if ("barChart".equals(type))
            chart = new EMBarChart(ds);
        else
        {
            EMTimeSeriesChart ts = new EMTimeSeriesChart(ds, granularity((String)getAttributeValue(context, TIMEGRANULARITY_ATTR)));
            ts.setChartType(type);
            if ("horizontal".equals(getAttributeValue(context, ORIENTATION_ATTR)))
                ts.setOrientation(1);
            ts.setFill((String)getAttributeValue(context, FILL_ATTR));
            ts.setLocale(getLocale(request));
            Double warning = (Double)getAttributeValue(context, WARNINGTHRESHOLD_ATTR);
            // Only time series charts draw thresholds. Pie and bar charts leave them out.
            if (warning != null)
                ts.addThresholdLine(rb.getString(ChartMsgID.WARNING), warning.doubleValue(), Color.yellow, 2);
            Double critical = (Double)getAttributeValue(context, CRITICALTHRESHOLD_ATTR);
            if (critical != null)
                ts.addThresholdLine(rb.getString(ChartMsgID.CRITICAL), critical.doubleValue(), Color.red, 2);
            chart = ts;
        }
        // The size defaults to 400 by 200.
        chart.setSize(size(context, WIDTH_ATTR, 400), size(context, HEIGHT_ATTR, 200));
        chart.setTitle((String)getAttributeValue(context, TITLE_ATTR),
                       !"false".equalsIgnoreCase((String)getAttributeValue(context, TITLEVISIBLE_ATTR)));
        Object background = getAttributeValue(context, BACKGROUNDCOLOR_ATTR);
        if (background != null)
            chart.setBackgroundColor(color(background));
        if ("false".equalsIgnoreCase((String)getAttributeValue(context, LEGENDVISIBLE_ATTR)))
            chart.setDisableLegend();
        if ("false".equalsIgnoreCase((String)getAttributeValue(context, SERIESCOLORSAUTOMATIC_ATTR)))
            chart.setSeriesColorsAutomatic(false);
        if ("false".equalsIgnoreCase((String)getAttributeValue(context, SHOWKEYINLEGEND_ATTR)))
            chart.setShowKeyInLegend(false);
        // The chart's data must be read before isEmpty can decide.
        chart.getData();
        // a bean's chart without values is no image: its callers show their no-data message
        // (constructLayout the noDataMessage, the portlets theirs on this NullPointerException)
        if (chart.isEmpty())
            throw new NullPointerException("The chart has no data");
        // A failure leaves the previous chart and image in place.
        m_chart = chart;
        m_image = chart.getRenderer(null).getChartGIF();
        return m_image;
    }

    /**
     * Writes the chart's description for its text view (EmChartBeanContentHandler reads it): its
     * properties, the column headers, a row a key (or a key's time), and the thresholds.
     */
    public void getDetailedChartDescription(EMChart chart, OutputStream out) throws Exception
    {
        // The writer is flushed but not closed, so the caller still owns the stream.
        PrintWriter pw = new PrintWriter(new OutputStreamWriter(out, "UTF-8"));
        ChartDataSource ds = chart.getDataSource();
        Vector data = ds.getData();
        pw.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        pw.println("<emChart title=\"" + xml((String)getAttributeValue(TITLE_ATTR))
                   + "\" subtitle=\"" + xml((String)getAttributeValue(SUBTITLE_ATTR))
                   + "\" chartType=\"" + xml(String.valueOf(getAttributeValue(CHARTTYPE_ATTR)))
                   + "\" orientation=\"" + xml(String.valueOf(getAttributeValue(ORIENTATION_ATTR)))
                   + "\" dataAvailable=\"" + (data != null && data.size() > 0) + "\">");
        // The first header is empty because it heads the column of keys or times.
        pw.println("<columnHeader displayLabel=\"\"/>");
        for (int c = 0; c < ds.getColumnCount(); c++)
            pw.println("<columnHeader displayLabel=\"" + xml(ds.getColumn(c).getName()) + "\"/>");
        for (int k = 0; data != null && k < data.size(); k++)
        {
            ChartDataByKey byKey = (ChartDataByKey)data.elementAt(k);
            ArrayList rows = byKey.getTimeRows();
            // A key without time rows gives one row of its data. Otherwise there is one row per
            // time, labelled with the key and the time.
            if (rows == null || rows.isEmpty())
                row(pw, String.valueOf(byKey.getKey()), byKey.getData());
            for (int r = 0; rows != null && r < rows.size(); r++)
            {
                ChartTimeRow tr = (ChartTimeRow)rows.get(r);
                row(pw, byKey.getKey() + " " + tr.getTime(), tr.getData());
            }
        }
        Object warning = getAttributeValue(WARNINGTHRESHOLD_ATTR);
        // These labels are fixed English text, unlike the localized names on the drawn lines.
        if (warning != null)
            pw.println("<threshold displayLabel=\"WARNING\" value=\"" + warning + "\"/>");
        Object critical = getAttributeValue(CRITICALTHRESHOLD_ATTR);
        if (critical != null)
            pw.println("<threshold displayLabel=\"CRITICAL\" value=\"" + critical + "\"/>");
        pw.println("</emChart>");
        pw.flush();
    }

    private static void row(PrintWriter pw, String first, Object[] values)
    {
        pw.println("<rowData><columnData value=\"" + xml(first) + "\"/>");
        for (int i = 0; values != null && i < values.length; i++)
            pw.println("<columnData value=\"" + xml(values[i] == null ? "" : values[i].toString()) + "\"/>");
        pw.println("</rowData>");
    }

    private static String xml(String s)
    {
        if (s == null)
            return "";
        // The ampersand is replaced first so the other entities are not escaped twice. For
        // example, a<"b" becomes a&lt;&quot;b&quot;.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
