/*
 * Holds one shared renderer factory that maps the "license" element name to LicenseCheckRenderer
 * by class name.
 */
package oracle.sysman.eml.license;

import oracle.cabo.ui.RendererFactory;
import oracle.cabo.ui.RendererFactoryImpl;

public class LicenseCheckRendererFactory extends RendererFactoryImpl
{
    public static RendererFactory sharedInstance() 
    {
        return _sInstance;
    }

    public LicenseCheckRendererFactory() 
    {
        registerRenderer("license", "oracle.sysman.eml.license.LicenseCheckRenderer");
    }

    /**
     * Created during class initialisation, before sharedInstance can be called.
     */
    private static final RendererFactory _sInstance = new LicenseCheckRendererFactory();
}
