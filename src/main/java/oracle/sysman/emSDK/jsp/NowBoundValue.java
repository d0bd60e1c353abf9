/*
 * Bound value that, on each read, formats the current moment through NLSUtil for the servlet
 * request behind the rendering context. A single instance is shared and exposed inside a
 * one-element array.
 */
package oracle.sysman.emSDK.jsp;

import java.util.Date;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * Returns the current date/time.
 */
class NowBoundValue implements BoundValue {

  /**
   * The bean holds no state, so one instance serves every caller; each caller gets this same
   * array.
   */
  private static final NowBoundValue[]  S_NOW_ARRAY  =  { new NowBoundValue() };

  public static NowBoundValue[]  getInstanceArray()
  {
    return  S_NOW_ARRAY;
  }

  private NowBoundValue()
  {
  }

  public Object getValue(RenderingContext context)
  {
    ServletRequest  request;

    request  =  ServletRenderingContext.getServletRequest(context);

    Date            now;

    now  =  new Date();

    return  NLSUtil.getFormattedDate(null, (HttpServletRequest) request, now);
  }
}
