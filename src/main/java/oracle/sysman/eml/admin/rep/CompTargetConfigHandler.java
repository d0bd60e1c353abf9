/*
 * Produces the URLs for creating, editing and removing group targets. All three point at the same
 * compTargetMain page under the request's context and servlet path. Each method writes an "event"
 * value into the caller's contextProperties map, which is then encoded into the URL, so the map is
 * modified in place. Create also derives display settings from the group type.
 */
package oracle.sysman.eml.admin.rep;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.emdConfig.TargetConfigUtil;

public class CompTargetConfigHandler extends TargetConfigHandler
{
    /**
     * Relative page path appended after the context and servlet path in every URL.
     */
    private static String CONFIG_PAGE = "admin/rep/compTargetMain";

    private static String GROUP_TYPE    = "composite";
    private static String DB_GROUP_TYPE = "oracle_database_group";
    private static String HOST_GROUP_TYPE = "host_group";
    


    public CompTargetConfigHandler(boolean useHomePage)
    {
        super(useHomePage);
    }

    /**
     * The "type" property must be present, since it is compared without a null check. Host groups
     * and database groups get their member display type, the group type as itemType, and edit set
     * to "false". Any other type, for example "composite", only gets dispType set to "composite".
     */
    public String getAddURL(ServletContext context,
                            ServletRequest request,
                            Map contextProperties)
    {
        contextProperties.put("event", "Create");
        String type = (String)contextProperties.get("type");

        HttpServletRequest req = (HttpServletRequest)request;

        TargetConfigUtil.getGroupTypeMap(req);
        if (type.equals(HOST_GROUP_TYPE)) {
            contextProperties.put("dispType", "host");
            contextProperties.put("itemType", type);
            contextProperties.put("edit", "false");
        } else if (type.equals(DB_GROUP_TYPE)) {
            contextProperties.put("dispType", "oracle_database");
            contextProperties.put("itemType", type);
            contextProperties.put("edit", "false");
        } else {
            contextProperties.put("dispType", GROUP_TYPE);
        }
        return URLUtil.getURL(req.getContextPath() + req.getServletPath() + "/" + CONFIG_PAGE,
                              contextProperties, null, true);

    }

    public String getModifyURL(ServletContext context,
                               ServletRequest request,
                               Map contextProperties)
    {
        // Only the event differs from the add URL; the other properties passed in are encoded as
        // they are.
        contextProperties.put("event", "Edit");
        HttpServletRequest req = (HttpServletRequest)request;
        return URLUtil.getURL(req.getContextPath() + req.getServletPath() + "/" + CONFIG_PAGE,
                              contextProperties, null, true);
    }

    public String getDeleteURL(ServletContext context,
                               ServletRequest request,
                               Map contextProperties)
    {
        // Same page and encoding as the modify URL, with the event set to "Remove".
        contextProperties.put("event", "Remove");
        HttpServletRequest req = (HttpServletRequest)request;
        return URLUtil.getURL(req.getContextPath() + req.getServletPath() + "/" + CONFIG_PAGE,
                              contextProperties, null, true);
    }

}
