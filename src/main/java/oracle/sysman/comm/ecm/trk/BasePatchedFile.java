package oracle.sysman.comm.ecm.trk;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

/**
 * This class contains information about a file in a home and keeps track
 * of all the oneoff patches that are performed on the file.
 */
public class BasePatchedFile implements PatchedFileInterface,
                                                  ComparatorInterface
{
    /**
     * XML tag.
     */
    public static final String TAG = "FILE";

    /**
     * XML attribute.
     */
    public static final String FILENAME = "NAME";

    /**
     * XML attribute.
     */
    public static final String PARENT_FILENAME = "PARENT_NAME";

    private BaseHome m_home = null;
    private ArrayList m_oneOffPatchedFiles = null;  // only one-offs patching file...
    private BaseOneOffPatchedFile m_latest = null;      // the latest basePatch applied to this File.
    private String m_fileName = null;

    /** 
     * The external versioned file name of the fileName.
     */
    protected String m_parentFileName = null;
    
    private ArrayList m_components = null;

    /**
     * Constructor for setting the file name for the patch.
     * @param home The home in which this file is located.
     * @param fileName The fileName.
     */
    public BasePatchedFile( BaseHome home, String fileName )
    {
        // A home and a file name are both required; a null for either throws, and the message for
        // a missing name uses the home's description.
        if ( home == null )
        {
            throw new IllegalArgumentException("Internal Error: tried to add a file (" + 
                                               fileName + ") with unknown home.");
        }
        
        if ( fileName == null )
        {
            throw new IllegalArgumentException("Encountered a file with no name in the inventory of " +
                "the following home: " + home.shortObjectDescription() );
        }
        
        m_home = home;
        m_fileName = fileName;
    }

    /**
     * Returns the BaseHome object related to this file.
     * @return The home object related to this file.
     */
    public BaseHome getBaseHome()
    {
        return m_home;
    }

    /**
     * This method returns the one-off that added lastest version of this file 
     * @return The one-off that was latest applied to this file.
     */
    public BaseOneOffPatchedFile getLatestBasePatch() 
    {
        return m_latest;
    }

    /**
     * Returns the version of the file AFTER the last one-off patch is applied to it.
     * @return The version.
     */
    public String getVersion()
    {
        return (m_latest == null)? null: m_latest.getVersion();
    }

    /**
     * Returns the checksum of the file AFTER the last one-off patch is applied to it.
     * @return The checksum.
     */
    public String getChecksum()
    {
        return (m_latest == null)? null: m_latest.getChecksum();
    }

    /**
     * Accessor for the patches that applied to this file.
     * @return The ArrayList of 1-off patches applied to the file.
     */
    public ArrayList getOneOffPatchedFiles()
    {
        return m_oneOffPatchedFiles;
    }

    /**
     * Method to add the onePatchedFile to the collection.
     * @param oneOffPatchedFile the one-off patched file that applied to the file.
     */    
    void addOneOffPatchedFile( BaseOneOffPatchedFile oneOffPatchedFile )  
    {
        BaseOneOffPatch oneOff = null;  // used by mechanism to determine the latest version applied
        
        // make sure we're passed something sensible
        if ( (oneOffPatchedFile != null)  &&
             this.equals(oneOffPatchedFile.getBaseFile()) && 
             ((oneOff = oneOffPatchedFile.getBaseOneOff()) != null))
        {
            // lazy initialization of list
            if ( m_oneOffPatchedFiles == null )
            {
                m_oneOffPatchedFiles = new ArrayList( 1 );
            }

            m_oneOffPatchedFiles.add( oneOffPatchedFile );

            // let's check if this file is to be  new latest patch
            if ( m_oneOffPatchedFiles.size() > 1 )
            {
                // with more than one entry, compare against the current latest one (if still known)
                if ( m_latest != null )
                {
                    try 
                    {
                        // determine which one is later
                        Timestamp newTimestamp = BaseTrackUtilities.convertStringToTS(oneOff.getTimestamp());
                        // For example, an old timestamp of 10:00 and a new one of 11:00 make the
                        // new entry the latest. With equal timestamps the earlier entry stays the
                        // latest.
                        Timestamp oldTimestamp = BaseTrackUtilities.convertStringToTS(
                                                     m_latest.getBaseOneOff().getTimestamp());

                        // if either is null, it means not safe to determine which one was latest...
                        if ( (oldTimestamp == null) || (newTimestamp == null) )
                        {
                            m_latest = null;
                        }
                        else
                        {
                            // if the new patch timestamp is after the old one
                            if ( oldTimestamp.before(newTimestamp) )
                            {
                                // then that's our new latest 
                                m_latest = oneOffPatchedFile;
                            }
                        }
                    }
                    catch ( ParseException pe )
                    {
                        // if an exception was caught, it is as if we didn't know at all which one applied later
                        m_latest = null;
                    }
                }
            }
            else
            {
                // the first one is considered the latest, for now...
                m_latest = oneOffPatchedFile;
            }
        }
    }

    /**
     * Accessor for the fileName of the patch.
     * @return the fileName of the patch.
     */
    public String getFileName()
    {
        return m_fileName;
    }

    /**
     * Sets the file name for this file.
     * @param fileName The new name for this file.
     */
    public void setFileName( String fileName )
    {
        // Changing the name also changes compareKey, and with it the sort order of this file and
        // of its one-off relationships.
        m_fileName = fileName;
    }
    
    /**
     * Accessor for the external versioned file name of the patch.
     * @return The external versioned file name of the patch.
     */
    public String getParentFileName()
    {
        return m_parentFileName;
    }

    /**
     * Sets the external versioned file name for this file.
     * @param parentFileName The external versioned file name for this file.
     */
    public void setParentFileName( String parentFileName )
    {
        m_parentFileName = parentFileName;
    }

    /**
     * The accessor method for the components that have this file
     * @return the ArrayList of components that have this file.
     */
    public ArrayList getComponents()
    {
        return m_components;
    }

    /**
     * Sets a component to which this file belongs to.
     * @param component The component to which this file belongs to
     */
    void addComponent( BaseInventoryComponent component)
    {
        if (component == null)
        {
            return;
        }
        
        // lazy initialization
        if ( m_components == null )
        {
            m_components = new ArrayList( 1 );
        }

        m_components.add( component );
    }


    /**
     * Method that prints out the xml representation of the BasePatchedFile object.
     * @param pw to print.
     * @param homeIndexMap used to map to new home indices.
     */
    public void printXML( XmlPrintWriter pw, 
                          int[] homeIndexMap )
    {
        pw.printIndent();
        pw.print("<" + TAG);
        pw.printAttr(FILENAME, m_fileName);
        pw.printAttr(PARENT_FILENAME, m_parentFileName);
        // Only the name and parent name are written here; version and checksum come from the
        // one-off patch's PATCHED_FILE elements.
        pw.println( "/>" );
        pw.flush();
    }
    
    /**
     * Implements the comparekey method specified in the ComparatorInterface.
     * @param mode The mode of comparison
     * @return A string that represents the key to be compared for this object.
     */
    public String compareKey( int mode )
    {
        // patched files are explicitly sorted by name
        return m_fileName;
    }

    /**
     * Implements a short description of the object.
     * @return The description string for this object.
     */
    public String shortObjectDescription()
    {
        StringBuffer result = new StringBuffer("Patched File: ");

        result.append("filename: <" + ((m_fileName == null)?"":m_fileName) + ">; ");
        if (m_home == null)
        {
            result.append(" home is unknown; ");
        }
        else
        {
            result.append("home location: <" + 
                          ((m_home.getLocation() == null)?"":m_home.getLocation()) + ">; ");
        }
        result.append("parent filename(s): <" + ((m_parentFileName == null)?"":m_parentFileName) + ">");

        return result.toString();
    }

    /**
     * Implements a detailed list of elements used to create the long description of the object.
     * @return The detailed list of elements used to create the long description of the object.
     */
    public ArrayList objectDescriptionLists()
    {
        ArrayList result = new ArrayList( 2 );

        result.add( new Object[] {"Oneoff patches", m_oneOffPatchedFiles} );
        result.add( new Object[] {"Components", m_components} );

        return result;
    }
}
