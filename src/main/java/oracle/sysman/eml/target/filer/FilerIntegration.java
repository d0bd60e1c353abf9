package oracle.sysman.eml.target.filer;

import java.util.HashMap;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.img.ImageFactoryManager;
import oracle.sysman.emSDK.img.MethodImageFactory;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;

/**
 * Registers the filer link factory, image factory, page handler, URL generators and navigation
 * folder for the given servlet context.
 */
public class FilerIntegration extends Integration
{

    static Class filerImageFactoryClass;
    static Class filerResourceBundleClass;

    /**
     * Registering twice on the same context would repeat every add call below.
     */
    public void init(ServletContext context)
    {

        // Registering an instance of FilerMntrLinkFactory with the
        // LinkFactoryManager.

        // We obtain the instance of LinkFactoryManager passing it the
        // ServletContext.

        LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);

        // Let us create an instance of FilerMntrLinkFactory.

        FilerMntrLinkFactory linkFactory = new FilerMntrLinkFactory();

        // Now we register this factory with the LinkFactoryManager.

        lfm.addLinkFactory(linkFactory);

        // Register an instance of MethodImageFactory with the
        // ImageFactoryManager. This will allow images to be created
        // via the current integration.

        // We obtain the instance of ImageFactoryManager passing it
        // the ServletContext.

        ImageFactoryManager ifm = ImageFactoryManager.getInstance(context);

        // Now let us create an instance of MethodImageFactory.

        MethodImageFactory imageFactory =
              new MethodImageFactory(
                                     FilerImageFactoryNames.FILER,
                                     (filerImageFactoryClass == null ? (filerImageFactoryClass = classForName("oracle.sysman.eml.target.filer.FilerImageFactory")) : filerImageFactoryClass).getName(),
                                     "getImage");

        // And then it needs to be registered with the
        // ImageFactoryManager.

        ifm.addImageFactory(FilerImageFactoryNames.FILER, imageFactory);

        // Register a instance of the FilerGroupHomePageHandler with
        // the PageHandlerManager

        PageHandlerManager phm = PageHandlerManager.getInstance(context);
        // The path must match the one given to the group URL generator further down.
        phm.setPageHandler("target/filer/filerGroupHomepage", new FilerGroupHomePageHandler());

        // Instantiate an IntegrationManager instance with the
        // ServletContext.

        IntegrationManager im = IntegrationManager.getInstance(context);

        // set the URL generator to be used for netapp filer.

        URLGenerator ug = URLGenerator.create("target/filer/filerOverview", "PATHINFO");

        // Follows are some of the params thats must be passed
        // to the generated URL so that the target overview page
        // is rendered.

        ug.addRequestParam("event", "doLoad");

        // The target type string must match the type the repository uses for filer targets.
        im.setTargetURLGenerator("netapp_filer", ug);

        // Set a URL generator for the LHSLink for the
        // GroupHome page

        ug = URLGenerator.create("target/filer/filerGroupHomepage");

        // set the URL generator to be used for the netapp filer group.

        im.setTargetURLGenerator("netapp_filer_group", ug);

        // Let us now associate the target type with the folder that
        // is expected to be displayed on the LHS

        Link fDef = new Link();

        // Request params for the folder URL.
        HashMap props = new HashMap();

        // Get a instance of urlgenerator for the folder creation.
        URLGenerator urlg = im.getPageURLGenerator("TARGET_FOLDER");
        // Replaces the Link created above, so the first instance is never used.
        fDef = new Link();

        // Name the new folder as "<target_type>", for
        // example - netapp_filer
        fDef.setName("netapp_filer");

        // Set up the Resource bundle for the target to be added
        // under the folder
        fDef.setProperty("bundleClass", (filerResourceBundleClass == null ? (filerResourceBundleClass = classForName("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle")) : filerResourceBundleClass).getName());
        // This value is used as the resource key passed along with bundleClass.
        fDef.setProperty("textKey", "NetApp Filers");

        // Now set the target type as a req param for props
        props.put("ctxType", "netapp_filer");
        // With ctxType set, the folder URL lists only netapp_filer targets.
        fDef.setDestination(urlg.getURL(context, null, props));

        // Associate the folder with the target type.
        im.addFolderDefinition(fDef, new String[] { "netapp_filer" });
    }

    /**
     * Same lazy class lookup as in FilerImageFactory. A missing class raises NoClassDefFoundError.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
