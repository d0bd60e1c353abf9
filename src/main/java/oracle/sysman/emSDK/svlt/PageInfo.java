package oracle.sysman.emSDK.svlt;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * What a page handler knows about the page request it handles: the page path, its page
 * properties and query parameters, the servlet objects, and the file and type it renders with.
 */
public class PageInfo
{
    private String m_path;
    private Map m_properties;
    private Map m_queryParams;
    private ServletContext m_context;
    private HttpServletRequest m_request;
    private HttpServletResponse m_response;
    // The page is rendered from the file of its own path unless a handler names another one.
    private String m_fileName;
    // "jsp" pages are rendered by the page handler; "uix" pages are forwarded to the page framework.
    private String m_type = "jsp";

    /**
     * Keeps the given maps and servlet objects as they are: getProperties and getQueryParams
     * return these same maps.
     */
    public PageInfo(String path, Map properties, Map queryParams, ServletContext context,
                    HttpServletRequest request, HttpServletResponse response)
    {
        m_path = path;
        m_properties = properties;
        m_queryParams = queryParams;
        m_context = context;
        m_request = request;
        m_response = response;
        // The file starts as the page's own path, so a handler that calls setFileName renders
        // another file while getPath still gives the requested page.
        m_fileName = path;
    }

    public String getPath()
    {
        return m_path;
    }

    public Map getProperties()
    {
        return m_properties;
    }

    public Map getQueryParams()
    {
        return m_queryParams;
    }

    public ServletContext getServletContext()
    {
        return m_context;
    }

    public HttpServletRequest getServletRequest()
    {
        return m_request;
    }

    public HttpServletResponse getServletResponse()
    {
        return m_response;
    }

    public String getFileName()
    {
        return m_fileName;
    }

    public void setFileName(String fileName)
    {
        m_fileName = fileName;
    }

    public String getType()
    {
        return m_type;
    }

    /**
     * The type is not checked; any string is stored as given.
     */
    public void setType(String type)
    {
        m_type = type;
    }
}
