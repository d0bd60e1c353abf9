package oracle.sysman.comm.ecm.trk;

import java.util.ArrayList;

/**
 * Represents a relationship between a oneoff patch and a file that was affected by that one off patch.
 * The "version" attribute contains the file version AFTER having applied the one off patch to which the
 * current file is related to.
 */
public class BaseOneOffPatchedFile implements ComparatorInterface
{
    private BaseOneOffPatch m_oneOff = null;
    private BasePatchedFile m_file = null;
    private String m_version = null;
    private String m_checksum = null;
    
    /**
     * Constructor for a link between a file and the oneoff patch that was applied onto it.
     * @param patch The one-off patch.
     * @param file The file being patched.
     * @param version The version of the file AFTER the patch has been applied (see class description).
     * @param checksum The checksum of the file AFTER the patch has been applied (see class description).
     */
    public BaseOneOffPatchedFile( BaseOneOffPatch patch, 
                                  BasePatchedFile file, 
                                  String version, 
                                  String checksum )
    {
        // Both ends of the link are mandatory, and a null for either one throws; version and
        // checksum may still be null.
        if ( (patch != null ) && (file != null) )
        {
            m_oneOff = patch;
            m_file = file;
            m_version = version;
            m_checksum = checksum;
        }
        else
        {
            throw new IllegalArgumentException( "Internal Error: tried to create a relationship between " +
                "a patch and a file with one of them being null." );
        }
    }

    /**
     * Returns the BaseOneOffPatch object related to this file.
     * @return The patch object related to this file.
     */
    public BaseOneOffPatch getBaseOneOff()
    {
        return m_oneOff;
    }

    /**
     * Returns the file of this patch.
     * @return The file of this patch.
     */
    public BasePatchedFile getBaseFile()
    {
        return m_file;
    }

    /**
     * Returns the version of the file object AFTER the one-off patch is applied.
     * (see class description).
     * @return The version of the updated file relative to the patch.
     */
    public String getVersion()
    {
        return m_version;
    }

    /**
     * Returns the checksum of the file object AFTER the one-off patch is applied.
     * (see class description).
     * @return The checksum of the updated file relative to the patch.
     */
    public String getChecksum()
    {
        return m_checksum;
    }

    /**
     * Implements the comparekey method specified in the ComparatorInterface.
     * @param mode The mode of comparison
     * @return A string that represents the key to be compared for this object.
     */
    public String compareKey( int mode )
    {
        // patched files are explicitly sorted by name
        return m_file.getFileName();
    }

    /**
     * Implements a short description of the object.
     * @return The description string for this object.
     */
    public String shortObjectDescription()
    {
        StringBuffer result = new StringBuffer("Oneoff patched file: ");

        result.append("version: <" + ((m_version == null)?"":m_version) + ">; ");
        result.append("checksum: <" + ((m_checksum == null)?"":m_checksum) + ">; ");
        // m_file and m_oneOff can't be null after construction, so these null checks always take
        // the non-null branch.
        result.append("file: {" + ((m_file == null)?"":m_file.shortObjectDescription()) + "}; ");
        result.append("patch: {" + ((m_oneOff == null)?"":m_oneOff.shortObjectDescription()) + "}");

        return result.toString();
    }


    /**
     * Implements a detailed list of elements used to create the long description of the object.
     * @return The detailed list of elements used to create the long description of the object.
     */
    public ArrayList objectDescriptionLists()
    {
        // for this class of objects, nothing needs to be done
        return null;
    }
}
