package oracle.sysman.oii.oiio.oiiof;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * This class is a convenience class and contains some routine methods to return
 * the specific instance of an OiiofFileLoader.
 *
 *
	This class is not intended to be instantiated.  This is the factory class
	to get the correct instance of an OiiofFileLoader subclass object.
 *
 * @see	oracle.sysman.oii.oiio.oiiof.OiiofFileLoader
 * @see	oracle.sysman.oii.oiio.oiiof.OiiofLocalFileLoader
 * @see	oracle.sysman.oii.oiio.oiiof.OiiofNetworkFileLoader
 *
 */
public class OiiofFileLoaderFactory
{

	/**
	* Private constructor so that this class can not be instantiated.
	*/
    private OiiofFileLoaderFactory()
	{
	}

	/**
	* returns the proper instance of an OiiofFileLoader subclass object.
	* This will return an OiiofHTTPFileLoader for http:// sources, otherwise
	* an OiiofNetworkFileLoader or an OiiofLocalFileLoader depending on
	* the configured source type.
	*
	* @param	sourceRoot	the source from which to load the files
	* @param	tempLoc		the local location for storing intermediate files
	*
	* @return	an OiiofFileLoader object
	*
	* @exception java.io.IOException if there is an error creating the file loader obj
	*/
    public static OiiofFileLoader createFileLoader (String sourceRoot, String tempLoc)
	  throws java.io.IOException
	{
		// Keeps permissions by default (bRetainPerm true).
		return createFileLoader(sourceRoot, tempLoc, true );
	}

    /**
     * bRetainPerm reaches only the local loader; the HTTP and network loaders never receive it.
     */
    public static OiiofFileLoader createFileLoader (String sourceRoot, String tempLoc, boolean bRetainPerm)
	  throws java.io.IOException
	{
		OiiofFileLoader retFL = null;

		if (sourceRoot == null)
			throw new java.io.IOException(OiixResourceBundle.getString("S_ERROR_FROMLOC"));

		if (sourceRoot.length() > 7) {
				if (sourceRoot.substring(0, 7).equalsIgnoreCase("http://")) {
						retFL = new OiiofHTTPFileLoader ( sourceRoot, tempLoc );
						return retFL;
				}
		}
		
		// The HTTP check runs first, so a URL source gets the HTTP loader whatever
		// oracle.installer.sourceType says.
		if ( OiiofFileLoaderFactory.isNetworkSource(sourceRoot) ) {

			retFL = new OiiofNetworkFileLoader ( sourceRoot, tempLoc );

		} else {

			retFL = new OiiofLocalFileLoader ( sourceRoot, tempLoc, bRetainPerm);

		}

		return retFL;
	}

	/**
	 * Decided only by the oracle.installer.sourceType system property (default "local", matched
	 * case-insensitively); sourceRoot is not consulted.
	 */
	public static boolean isNetworkSource(String sourceRoot) {
		String sourceType = System.getProperty("oracle.installer.sourceType", "local") ;
		
		boolean result = sourceType.equalsIgnoreCase("network");
		return( result ) ;
	}
	

	
	/**
	* returns a boolean indicating if a sourceRoot is writable.
	*
	* @param	sourceRoot	the source from which to load the files
	* @return	boolean - indicates if sourceRoot is writable
	*/
   public static boolean isWriteableSource(String sourceRoot) {
		boolean retVal = true;
		if (sourceRoot == null) {
			retVal = false ;
		} else {
			// URL and oraIIOP sources are reported not writable without a probe; these prefix
			// checks are case-sensitive.
			if (sourceRoot.startsWith("http://")) 
				return false;
			if (sourceRoot.startsWith("oraIIOP://")) 
				return false;	
				try {
					// Probes by creating and deleting write.tmp inside sourceRoot, so an existing
					// write.tmp there is overwritten and removed.
					java.io.File	sourceRootFile = new java.io.File (sourceRoot, "write.tmp");
					java.io.FileOutputStream fos = null;
					fos = new java.io.FileOutputStream(sourceRootFile);
					fos.close();
					sourceRootFile.delete();
				} catch (java.io.IOException ioe) {
					retVal = false;
				} catch (java.lang.NullPointerException ioe) {
					retVal = false;
				}
		}
		
		return( retVal ) ;
	}
	

   public static boolean pathExists (String path ) {
	boolean retVal=true;
	
	// path must not be null; an http path counts as existing only if the URL can be opened.
	if (path.startsWith("http://")  ) {
        /* Translate Path */
        path = OiixPathOps.getStandardForm(path);
		try {
		  	URL url = new URL(path);
		  	InputStream is = url.openStream();
			retVal = true;
		  	is.close();
		} catch (IOException ioe) {
			retVal = false;
		}
	} else if (path.startsWith("oraIIOP://")  ) {
			// oraIIOP paths are always reported as not existing.
			retVal = false;
	} else {
        java.io.File f = new java.io.File(OiixPathOps.getNativeForm(path));
        retVal = f.exists();
    }
	return retVal;
    } 


} // end class OiiofFileLoaderFactory
