// A stand-in for the web page framework's PageBroker, written from its callers here.
package oracle.cabo.servlet;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

/**
 * Serves the pages of a page servlet.
 */
public interface PageBroker
{
  public void init(ServletConfig config) throws ServletException;

  /** Handles the request's event, if any, and renders the resulting page. */
  public void renderPage(BajaContext context) throws IOException, ServletException;

  public Object getService(BajaContext context, Class serviceClass, Object key);

  public void destroy();
}
