// A stand-in for the web page framework's PartialPageEventUtils, written from its callers here.
package oracle.cabo.servlet.ui.partial;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * Partial page requests: a request with the "partial" parameter asks for the nodes named in
 * "partialTargets" only. Pages here are always rendered whole; the targets are kept for the
 * request.
 */
public class PartialPageEventUtils
{
  public static final String PARTIAL_TARGETS_ATTRIBUTE = PartialPageEventUtils.class.getName();

  /** The ids of the nodes the request asks for, or null for a whole page. */
  public static Set createPartialPageContext(HttpServletRequest request)
  {
    if (request.getParameter("partial") == null)
      return null;
    Set targets = new LinkedHashSet();
    String list = request.getParameter("partialTargets");
    if (list != null)
    {
      String[] ids = list.split("[, ]+");
      for (int i = 0; i < ids.length; i++)
        if (ids[i].length() > 0)
          targets.add(ids[i]);
    }
    request.setAttribute(PARTIAL_TARGETS_ATTRIBUTE, targets);
    return targets;
  }

  private PartialPageEventUtils()
  {
  }
}
