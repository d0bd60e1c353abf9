// A stand-in for the web page framework's PageRenderer, written from its callers here.
package oracle.cabo.servlet;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Writes a page to the response.
 */
public interface PageRenderer
{
  public void renderPage(BajaContext context, Page page) throws IOException, ServletException;
}
