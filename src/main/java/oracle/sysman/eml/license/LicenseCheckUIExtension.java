/*
 * Hooks the license element into the UI framework. The shared renderer factory is registered under
 * LicenseConstants.NAMESPACE with the look and feel, and a new LicenseCheckParseFactory registers
 * itself with the parser manager.
 */
package oracle.sysman.eml.license;

import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.RendererFactory;
import oracle.cabo.ui.UIExtension;
import oracle.cabo.ui.laf.LookAndFeel;

public class LicenseCheckUIExtension implements UIExtension
{
    public void registerSelf(LookAndFeel laf)
    {
          // Register the render factory with the LookAndFeel 
          RendererFactory factory = LicenseCheckRendererFactory.sharedInstance();
          laf.getRendererManager().registerFactory(LicenseConstants.NAMESPACE, factory);
    }

    public void registerSelf(ParserManager manager)
    {
          // Register the parse factory with the ParserManager 
          LicenseCheckParseFactory factory = new LicenseCheckParseFactory();
          factory.registerSelf(manager);
    }
}
