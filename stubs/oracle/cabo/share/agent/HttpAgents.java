// A stand-in for the web page framework's HttpAgents, written from its callers here.
package oracle.cabo.share.agent;

import javax.servlet.http.HttpServletRequest;

/**
 * Tells which client agent a request comes from.
 */
public class HttpAgents
{
  /** The agent a request names with "_agent", else its User-Agent header. */
  public static String getAgent(HttpServletRequest request)
  {
    String agent = request.getParameter("_agent");
    return (agent != null) ? agent : request.getHeader("User-Agent");
  }

  private HttpAgents()
  {
  }
}
