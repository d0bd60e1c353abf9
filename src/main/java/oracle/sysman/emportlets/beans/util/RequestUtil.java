package oracle.sysman.emportlets.beans.util;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emportlets.beans.util.conn.ConnectionEngine;

/**
 * Utility functions for this package
 */
public class RequestUtil {

/**
 * The init Request function is responsible for initializing certain
 * state for the duration of the servlet request. If it is required
 * that this method is invoked, then the caller must also call
 * releaseRequest() after it is finished with processing.
 *
 * @param context - servlet context
 * @param request - servlet request
 */
  public static void initRequest(ServletContext context, ServletRequest request) {
    // Must be paired with releaseRequest for the same request, otherwise state set up here is not
    // released.
    ConnectionEngine.init( request );
  }

/**
 * The release Request function is responsible for releasing the
 * state initialized in the initRequest.
 *
 * @param context - servlet context
 * @param request - servlet request
 */
  public static void releaseRequest(ServletContext context, ServletRequest request) {
    // Call after processing ends, including on failure paths, so the matching initRequest state is
    // released.
    ConnectionEngine.release( context, request );
  }
}
