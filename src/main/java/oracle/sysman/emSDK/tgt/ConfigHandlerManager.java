package oracle.sysman.emSDK.tgt;

import java.util.HashMap;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svc.ServiceUtil;

/**
 * this is the service class to manage target configuration handlers
 * per target type
 */
public class ConfigHandlerManager implements Service
{
    /**
     * This is the key under which ServiceUtil registers and looks up this service.
     */
    public static final String SERVICE_NAME = "oracle.sysman.emSDK.tgt.ConfigHandlerManager";
   


    /**
     * <pre>
     * HashMap that contains Config Handler class for each target type
     * key:   target type
     * class: ConfigHandlerClass
     * </pre>
     */
    private HashMap configHdlrClass;

    /*----------------------------*
     *  Service interface methods
     *----------------------------*/    
    public void init( ServletContext    context ) throws Exception
    {
        // The map exists only after init; setConfigHandler or getConfigHandler called before init,
        // or after destroy, would throw a NullPointerException.
        configHdlrClass = new HashMap();

    }
    public void destroy()
    {
        configHdlrClass.clear();
        configHdlrClass = null;
    }
    
    /**
     * Add Target configuration configration handler mapping for a target
     * @param targetType target type name
     * @param configHdlr configHdlr TargetConfigurationHandler
     */
    public void setConfigHandler( String targetType, TargetConfigHandler configHdlr)
    {
        // A later call for the same target type replaces the earlier handler.
        configHdlrClass.put( targetType, configHdlr);
    }
    
    /**
     * get configration handler for a target
     * @param targetType target type name
     * @return TargetConfigurationHandler
     */
    public TargetConfigHandler getConfigHandler( String targetType )
    {
        TargetConfigHandler handler = (TargetConfigHandler)configHdlrClass.get( targetType );
        if(  handler == null)
        {
            // Unregistered types get a fresh default handler each time, which is not stored, so
            // changes made to it are lost.
            handler = new TargetConfigHandler();
        }
        return( handler );
    }

    public static ConfigHandlerManager getInstance( ServletContext context )
    {
        // This is null-free only if the service has been registered in this context.
        return( (ConfigHandlerManager)ServiceUtil.getService( context, SERVICE_NAME ) );
    }

}
