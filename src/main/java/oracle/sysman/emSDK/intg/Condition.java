package oracle.sysman.emSDK.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

/** Condition
 *  This interface is used to provide a condition or selection capability
 *  based on the state of the client. 
 *
 *  When a user calls the method getPageURLGenerator or getPageURL then
 *  the URL generators are browsed (based on binding the generators to a
 *  page type) for a conditional URL generator. The most recently added
 *  condition is evaluated first.
 */
public interface Condition 
{
    /** Determine if the condition is satisfied.
     *
     *  @param context The servletContext
     *  @param request The servletRequest used to determine state info
     *         about the request (e.g. client is iPhone, mobile version
     *         of em is requested)
     *
     *  @return Returns true if the condition is satisfied based on the state information that resides in the servlet request parameter
     */
    public boolean isSatisified (ServletContext context, 
                                 ServletRequest request, 
                                 String pageType, 
                                 Map properties);
}
