package oracle.sysman.vbo.vboe.repmgr;

import java.io.File;
import java.io.FilenameFilter;

/**
 * <b>ControlFilenameFilter</b> is a filename filter used to determine if the file extension
 * is a supported file extension. The filename extension is set via the constructor
 * and shared by all instances.
 * <p>
 * By default the filter accepts .vte files.
 * <p>
 */
class ControlFilenameFilter
implements FilenameFilter
{
	/**
	 * Static, so every new instance replaces the extension for all existing filters and for
	 * getType().
	 */
	private static String m_fileType = null;

    /**
     * Constructor
     */
    public ControlFilenameFilter()
    {
        this( null );
    }

    /**
     * Constructor
     * 
     * @param type The file extension this filter will search for.
     */
    public ControlFilenameFilter( 
    		String type )
    {
        if ( type == null )
        {
            // The extension should include the leading dot and be lower case, since names are
            // lower-cased before matching.
            type = ".vte";
        }

        m_fileType = type;
    }

    /**
     * Gets true if the filename has the specified file extension
     * 
     * @param dir Directory containing the file
     * @param name Name of the file
     * @return True if the file matches, false otherwise
     */
    public boolean accept( 
    		File dir, String name )
    {
	    // Lower case the name as it should be WindowsNT safe.
	    name = name.toLowerCase();
	    
        // Matching is case-insensitive on the file name only, and dir is ignored; for example
        // "Repos.VTE" matches ".vte".
        return (name.endsWith(m_fileType));
    }
    
    /**
     * Gets the file extension(type)
     * 
     * @return The file extension(type)
     */
    public static String getType()
    {
    	// Null until the first filter has been constructed.
    	return m_fileType;
    }
}
