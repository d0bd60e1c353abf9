/*
 * Renders a license element so that its first child keeps its destination only when LicenseUtil
 * reports it licensed. renderContent finds the servlet request and asks LicenseManager whether
 * license data exists and whether every pack is held; in either case it renders unchanged.
 * Otherwise a String destination is checked at once and cleared when unlicensed. A bound
 * destination is wrapped in DestBoundValue so the check runs each time the value is read. These
 * changes stay on the child node for later renders.
 */
package oracle.sysman.eml.license;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.BaseRenderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.sysman.emSDK.license.LicenseManager;
import oracle.sysman.emSDK.license.LicenseUtil;

import org.apache.log4j.Category;

public class LicenseCheckRenderer extends BaseRenderer 
{
    static Category s_log = Category.getInstance(LicenseCheckRenderer.class);
    
    public LicenseCheckRenderer() 
    {
    }
    
    protected void renderContent(RenderingContext context, UINode node) throws IOException
    {
        HttpServletRequest request = null;
        // Baja pages carry the request in their BajaContext; any other context is treated as a
        // servlet rendering context.
        if (context instanceof BajaRenderingContext)
        {
            BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
            request = bajaContext.getServletRequest();
        }
        else
        {
            request = (HttpServletRequest) ServletRenderingContext.getServletRequest(context);
        }
        
        ServletContext svltContext = (request.getSession()).getServletContext();
        
        LicenseManager lm = LicenseManager.getInstance(svltContext);
        
        // render unchanged when license data is missing or all packs are licensed
        if (lm != null && (lm.getLicenseSetupDetails(request) == null || 
                lm.getTypeMapDetailsMap(request) == null || 
                lm.getPackDefinitions(request) == null))
        {
            super.renderContent(context, node);
            return;
        }
        else if (lm != null && lm.hasAllPacks(request))
        {
            super.renderContent(context, node);
            return;
        }
        
        // The first child must be a BaseMutableUINode, or this cast throws ClassCastException.
        BaseMutableUINode child = (BaseMutableUINode) node.getIndexedChild(context, 0);
        
        Object destObj = child.getAttributeValue(UIConstants.DESTINATION_ATTR);
        
        if (destObj instanceof String)
        {
            if (s_log.isDebugEnabled())
                s_log.debug("child dest is a STRING : " + (String) destObj);
            if (!LicenseUtil.isLicensed(context, (String) destObj, new Vector()))
            {
                child.setAttributeValue(UIConstants.DESTINATION_ATTR, null);
            }
        }
        else if (destObj instanceof DestBoundValue)
        {
            if (s_log.isDebugEnabled())
                s_log.debug("child dest is a DestBoundValue : " + destObj);
            super.renderContent(context, node);
            return;
        }
        else if (destObj instanceof BoundValue)
        {
            if (s_log.isDebugEnabled())
                s_log.debug("child dest is a BoundValue : " + destObj);
            // Replaces the bound value on the child itself, so the next render takes the
            // DestBoundValue branch.
            child.setAttributeValue(UIConstants.DESTINATION_ATTR, new DestBoundValue(destObj));
        }
        
        super.renderContent(context, node);
    }
    
    /**
     * Inner class that delegates to the wrapped BoundValue and returns null in its place when
     * LicenseUtil reports the destination unlicensed. getValue needs the one-argument constructor,
     * since oldObject otherwise stays null.
     */
    public class DestBoundValue implements BoundValue
    {
        Object oldObject = null;
        
        public DestBoundValue()
        {
        }
        
        public DestBoundValue(Object old)
        {
            oldObject = old;
        }
        
        public Object getValue(RenderingContext context)
        {  
            Vector missingPacks = new Vector();
            
            if (s_log.isDebugEnabled())
                s_log.debug("DestBoundValue ... " + (String) ((BoundValue)oldObject).getValue(context));
            
            if (!LicenseUtil.isLicensed(context, (String) ((BoundValue)oldObject).getValue(context), missingPacks))
            {
                if (s_log.isDebugEnabled())
                    s_log.debug("DestBoundValue ... not licensed");
                return null;
            }        
            
            if (s_log.isDebugEnabled())
                s_log.debug("DestBoundValue ... licensed");
            // The wrapped value is evaluated again here rather than reused from the check above.
            return ((BoundValue)oldObject).getValue(context);
        }   
    }
}
