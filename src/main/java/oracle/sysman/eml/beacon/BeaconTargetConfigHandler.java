package oracle.sysman.eml.beacon;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * Implementation of TargetConfigHandler class for beacon targets.
 * Beacons are deleted through the beaconRemove page rather than the
 * target configuration page.
 */
public class BeaconTargetConfigHandler extends TargetConfigHandler 
{

    
    private static final Category m_log = 
                Category.getInstance("console.csm.beacon");

    
    public BeaconTargetConfigHandler()
    {
        /*
         * We are not configuring beacons using the target 's configuration 
         * page. Hence set 'allowConfigure ' to false.  
         */
        super(false);
    }

    /* (non-Javadoc)
     * @see 
     * oracle.sysman.emSDK.tgt.TargetConfigHandler#getDeleteURL(javax.servlet.ServletContext,
     *  javax.servlet.ServletRequest, java.util.Map)
     */
    public String getDeleteURL(ServletContext servletContext,
            ServletRequest servletRequest, Map properties) 
    {
        // properties must not be null; both this line and the copy below dereference it.
        m_log.debug("Remove me (retUrl): "+
                (String)properties.get("returnUrl"));
        HttpServletRequest req = (HttpServletRequest) servletRequest;
        String ctxPath = req.getContextPath();
        String svltPath = req.getServletPath();
        // The properties are copied into a fresh map so the caller's map is not changed when they
        // become URL parameters.
        HashMap eventProps = new HashMap(properties);
        // Deletion goes to the beaconRemove page under this servlet; the final true is passed
        // through to URLUtil unchanged.
        return URLUtil
                .getURL(ctxPath + svltPath + "/"
                        + "monitoring/beacon/beaconRemove", null, eventProps,
                        true);
    }

}
