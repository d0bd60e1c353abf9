/*
 * Bundles the servlet context, request and response that one image is drawn for, so that image
 * code receives a single object. The three references are fixed at construction and only read
 * afterwards.
 */
package oracle.sysman.emSDK.img;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * What an image factory draws for: the application, the image request and its response.
 */
public class DynamicImageContext
{
    private final ServletContext m_context;
    private final HttpServletRequest m_request;
    private final HttpServletResponse m_response;

    /**
     * No argument is checked, so a null passed here is returned unchanged by its getter.
     */
    public DynamicImageContext(ServletContext context, HttpServletRequest request,
                               HttpServletResponse response)
    {
        m_context = context;
        m_request = request;
        m_response = response;
    }

    public ServletContext getServletContext()
    {
        return m_context;
    }

    public HttpServletRequest getHttpServletRequest()
    {
        return m_request;
    }

    public HttpServletResponse getHttpServletResponse()
    {
        return m_response;
    }
}
