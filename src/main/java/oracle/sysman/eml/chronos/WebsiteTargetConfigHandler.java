/*
 * Builds the links that the target configuration framework uses to add, edit and remove a web
 * application target. All three links point at the same websiteMain admin page under the current
 * request's context and servlet path, and they differ only in their parameters. Each method builds
 * a parameter map, copies returnUrl into it when the caller supplied one, and sets event to
 * create, edit or remove. Edit and remove also add the entries from fillSelectedTgtParams, so the
 * page opens with the named target already selected.
 */
package oracle.sysman.eml.chronos;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * Handler for target configuration management of web application targets.
 *
 */
public class WebsiteTargetConfigHandler extends TargetConfigHandler
{
    /**
     * Creates a new WebsiteTargetConfigHandler object.
     */
    public WebsiteTargetConfigHandler() {

        super(false);
    }

    /**
     * @see oracle.sysman.emSDK.tgt.TargetConfigHandler#getAddURL(javax.servlet.ServletContext, javax.servlet.ServletRequest, java.util.Map)
     */
    @Override
    public String getAddURL(ServletContext context,
                            ServletRequest request,
                            Map properties) {

        HashMap eventProps = new HashMap();

        // properties must not be null. When returnUrl is absent, the parameter is simply left out
        // rather than sent empty.
        String returnUrl = (String) properties.get("returnUrl");
        if (returnUrl != null)
        {
            eventProps.put("returnUrl", returnUrl);
        }        

        eventProps.put("event", "create");

        // The cast throws ClassCastException for a request that is not HTTP. With context path /em
        // and servlet path /console, the path handed to URLUtil.getURL is
        // /em/console/webapp/admin/websiteMain, together with eventProps.
        HttpServletRequest req = (HttpServletRequest) request;
        String url = URLUtil.getURL(req.getContextPath() + req.getServletPath() + "/" + "webapp/admin/websiteMain", null, eventProps, true);
        
        return url;
    }


    /**
     * @see oracle.sysman.emSDK.tgt.TargetConfigHandler#getModifyURL(javax.servlet.ServletContext, javax.servlet.ServletRequest, java.util.Map)
     */
    @Override
    public String getModifyURL(ServletContext context,
                               ServletRequest request,
                               Map properties) {

        HashMap eventProps = new HashMap();
        String returnUrl = (String) properties.get("returnUrl");
        if (returnUrl != null)
        {
            eventProps.put("returnUrl", returnUrl);
        }        
        // If no target property is present, no selection entries are added, and the page receives
        // event=edit with no selected row.
        fillSelectedTgtParams(eventProps, (String) properties.get("target"));
        eventProps.put("event", "edit");

        HttpServletRequest req = (HttpServletRequest) request;
        String url = URLUtil.getURL(req.getContextPath() + req.getServletPath() + "/" + "webapp/admin/websiteMain", null, eventProps, true);

        return url;
    }


    /**
     * @see oracle.sysman.emSDK.tgt.TargetConfigHandler#getDeleteURL(javax.servlet.ServletContext, javax.servlet.ServletRequest, java.util.Map)
     */
    @Override
    public String getDeleteURL(ServletContext context,
                               ServletRequest request,
                               Map properties) {


        HashMap eventProps = new HashMap();
        String returnUrl = (String) properties.get("returnUrl");
        if (returnUrl != null)
        {
            eventProps.put("returnUrl", returnUrl);
        }        
        // Uses the same selection entries as the edit link, so both actions identify the target
        // the same way.
        fillSelectedTgtParams(eventProps, (String) properties.get("target"));
        eventProps.put("event", "remove");

        HttpServletRequest req = (HttpServletRequest) request;
        String url = URLUtil.getURL(req.getContextPath() + req.getServletPath() + "/" + "webapp/admin/websiteMain", null, eventProps, true);

        return url;
    }

    /**
     * Makes the page see a one-row WebsiteTargetTable whose row 0 is selected and holds the target
     * name. For example, the target web1 yields selected=0, length=1 and
     * WebsiteTargetNameId:0=web1. A null map or name leaves everything unchanged.
     */
    private void fillSelectedTgtParams(Map props, String tgtName) {

    	if(props == null || tgtName == null) {
    		return;
    	}
    	
    	String name = "WebsiteTargetTable:selected";
    	String value = "0";
    	props.put(name, value);
    	
    	name = "WebsiteTargetTable:length";
    	value = "1";
    	props.put(name, value);
    	
    	name = "WebsiteTargetTable:WebsiteTargetNameId:0";
    	props.put(name, tgtName);
    }

}
