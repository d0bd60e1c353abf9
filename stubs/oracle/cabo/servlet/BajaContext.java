// A stand-in for the web page framework's BajaContext, written from its callers here.
package oracle.cabo.servlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.state.StateManager;
import oracle.cabo.servlet.url.PageDecoder;
import oracle.cabo.servlet.url.PageEncoder;
import oracle.cabo.share.nls.LocaleContext;

/**
 * The context of one request to the page servlet: the request and response, the servlet's
 * services, how pages are named in URLs, and properties that live as long as the request.
 */
public interface BajaContext
{
  /** The namespace of the framework's own properties. */
  public static final String BAJA_NAMESPACE = "http://xmlns.oracle.com/uix/servlet";

  public HttpServletRequest getServletRequest();

  public HttpServletResponse getServletResponse();

  /**
   * A service of the servlet by its class: the ServletContext, ServletConfig, Servlet, the
   * request or response, or what the page broker offers (such as the Configuration).
   */
  public Object getService(Class serviceClass, Object key);

  public Object getProperty(String namespaceURI, Object key);

  public void setProperty(String namespaceURI, Object key, Object value);

  public LocaleContext getLocaleContext();

  public PageEncoder getPageEncoder();

  public PageDecoder getPageDecoder();

  public StateManager getStateManager(boolean create);
}
