package oracle.sysman.oii.oiio.oiiof;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Properties;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**  
 * 
 * This class provides an abstract layer to retrieve files from a location
 * that's accessed using URLs
 *
 */
public class OiiofHTTPFileLoader extends OiiofFileLoader  {

	/**
	 * Root location of the location from which to fetch files
	*/
    private String m_sourceRoot = null;

	private static final boolean s_debug = false;     // false = no debug messages
    private static final int s_debugCategory = 32768;

	/**
	 * Constructor.
	 *
	 * @param sourceRoot	absolute path to the location from which to fetch files
	 *
	 * @param tempRoot	local location for storing intermediate files
	 *
	 */
    public OiiofHTTPFileLoader (String sourceRoot,
								 String tempRoot ) {
		super( true, tempRoot );

		// Runs before any fetch, so the JVM-wide proxy settings are in place when a URL is first
		// opened.
		setupProxyProperties();
		this.m_sourceRoot = sourceRoot;
	}

	/*
	 * Setup the proxy settings
	 */
	private void setupProxyProperties() {
		String proxyHost = System.getProperty("oracle.installer.proxyHost");
		String proxyPort = System.getProperty("oracle.installer.proxyPort");
		
		if ( proxyHost != null ) {
			Properties sysProps = System.getProperties();
			String curProxyHost = sysProps.getProperty( "http.proxyHost");
			if (curProxyHost == null) {
				sysProps.put("http.proxyHost", proxyHost);
				if (proxyPort != null) {
					sysProps.put("http.proxyPort", proxyPort);
				}
				System.setProperties(sysProps);
			}
		}
	}

	/**
	 * Gets a local copy of the file requested by the class loader.
	 * 
	 * @param remoteLoc java.lang.String the remote location of the file
	 * @param localLoc java.lang.String local destination location of the file (can be null, if null getTempLoc() is used
	 * 
	 */
	public String fetchImpl(String remoteLoc, String localLoc) 
	throws IOException, OiifbCancelException{
		
	  	String retLoc = localLoc;
		
		if ( localLoc == null )
			retLoc = getTempLoc();

		// remoteLoc is relative to the source root; it is brought to standard form and appended to
		// m_sourceRoot.
		String sFullPath = calcSrcPath ( remoteLoc );
				
		httpFetch(sFullPath, retLoc);

		return( retLoc );
	}
	
	private void httpFetch(String remoteURL, String localLoc) 
	throws IOException, OiifbCancelException{

		try {

			java.io.File fLocal = new java.io.File( localLoc );
			if (!fLocal.exists()) {
				// Make sure that parent directories exists *BEFORE FILE IS CREATED*
				java.io.File fParent = fLocal.getParentFile();
				// Parent directories must exist before FileOutputStream opens the file, or it
				// throws FileNotFoundException.
				if (fParent != null && !fParent.exists()) {
						OiixFileOps.mkdirs(fParent);
				}
			}

		  	URL url = new URL(remoteURL);
		  	InputStream is = url.openStream();
			FileOutputStream os = new FileOutputStream(localLoc);
			OiixFileOps.copyStream(is, os, localLoc);
		  	is.close();
			os.close();
		} catch (UnknownHostException me) {
			String[] sArgs = new String[1];
			sArgs[0] = me.getMessage();
			// Reports the unresolved host name through a localized message.
			throw new IOException(OiixResourceBundle.getString("S_ERROR_HOSTNAME", sArgs));
		} catch (MalformedURLException me) {
			throw new IOException (me.getMessage());
		} catch (FileNotFoundException fe) {
			// Passed through unchanged; opening an http URL that answers 404 raises this.
			throw fe;
		} catch (Exception me) {
			// Other IOExceptions pass through as they are; any other exception is printed and
			// rewrapped with only its message.
			if (me instanceof IOException)
		  		throw (IOException)me;
			me.printStackTrace();
			throw new IOException (me.getMessage());
		}
	}

	private String calcSrcPath(String relPath) {
		// Get a common form for the directory spec
		//
		return OiixPathOps.concatPath( this.m_sourceRoot,
							OiixPathOps.getStandardForm(relPath) );
	}

	public String getSourceRoot() {
		return this.m_sourceRoot;
	}

	/* override the default fetchDll routine */
	public String fetchDllFile( String sourceDir, String dllFile )
				throws IOException, OiifbCancelException { 

		String sourceLoc = OiixPathOps.concatPath(sourceDir, dllFile);

		return getLocalCopyToDest (sourceLoc, null);
	
	}

	public static void main (String [] args) {
        if (args.length != 2) {
            System.out.println("Usage :: java oracle.sysman.oii.oiio.oiiof.OiiofHTTPFileLoader <URL loc> <localLoc>");
        } else {
            try {
                String urlLoc   = args[0];
                String localLoc = args[1];

                URL url = new URL (urlLoc);
                String urlRoot = new StringBuffer().append("http://").append(url.getHost()).toString();
                // Strips the leading slash so the file is relative to urlRoot.
                String urlFile = url.getFile().substring(1);

                OiiofHTTPFileLoader hfl = new OiiofHTTPFileLoader (urlRoot, "/tmp");

				hfl.getLocalCopyToDest ( urlFile, localLoc );

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
