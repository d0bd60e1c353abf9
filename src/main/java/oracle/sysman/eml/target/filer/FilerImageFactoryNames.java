package oracle.sysman.eml.target.filer;

/**
 * This is a public class that provides the names of Target based Image Factories. The
 * information is used for retrieving the registered Image Factories from a central location thereby
 * eliminating the exposure of Image Factory instance creation to external clients.
 */
public class FilerImageFactoryNames
{

   /**
    * This key must match the one used when registering the image factory in FilerIntegration.
    */
   public static final String FILER = "target/filer";
}
