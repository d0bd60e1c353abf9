package oracle.sysman.comm.ecm.trk;

import java.text.ParseException;
import java.util.ArrayList;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

/**
 * this class contains all the information regarding a PatchSet.
 */
public class BasePatchSet extends PatchBase implements PatchSetInterface  
{
    /**
     * XML tag.
     */
    public static final String TAG = "PATCHSET";        

    /**
     * XML tag.
     */
    public static final String EXT_NAME =  "PATCHSET_EXT_NAME";

    /**
     * XML tag.
     */
    public static final String DESC =  "PATCHSET_DESC";

    // estimate the number of patches a patchset would update
    private static final int EXPECTED_NUMBER_OF_OUI_PATCHES = 10;

    private BaseHome m_home = null;
    private ArrayList m_patches = null;

    /**
     * Creates a patch set in the given home.
     * @param home The home that contains the patch set.
     * @param name The name of the patch set.
     * @param version The version of the patch set.
     */
    public BasePatchSet( BaseHome home, String name, String version )
    {
        super( name, version );
        m_home = home;
        // This is only a starting capacity; the list grows if more patches are added.
        m_patches = new ArrayList( EXPECTED_NUMBER_OF_OUI_PATCHES );
    }

    /**
     * Returns the BasesHome that contains this patch set.
     * @return The BaseHome that contains this patch set
     */
    public BaseHome getBaseHome()
    {
        return m_home;
    }

    /**
     * Adds a reference to a patch which makes up the patch set
     * @param patch the patch that is part of the set
     */
    public void addVersionedPatch( BaseVersionedPatch patch )
    {
        if ( patch == null )
        {
            return;
        }

        m_patches.add( patch );
        // The back reference is set after the add, so each added patch points to this set.
        patch.setPatchSet( this );
    }
    
    /**
     * Returns the collection of BaseVersionedPatch's part of this patch set.
     * @return The collection of BaseVersionedPatch's part of this patch set.
     */
    public ArrayList getVersionedPatches()
    {
        return m_patches;
    }

    /**
     * Method that prints out the xml representation of the BasePatchSet object.
     * @param pw to print.
     * @param homeIndexMap used to map to new home indices.
     */
    public void printXML( XmlPrintWriter pw, 
                          int[] homeIndexMap )
    {
        pw.printIndent();
        pw.print("<" + TAG );
        pw.printAttr("NAME", m_name);
        pw.printAttr("VER", m_version);
        pw.printAttr("INST_VER", m_installVersion);
        pw.printAttr("DEINST_VER", m_minDeinstallVersion);
        pw.printAttr("INSTALL_TIME", m_installTime);
        pw.println(">");

        pw.indentIn();

        // EXT_NAME and DESC are always written, and they are empty elements when the value is
        // null, unlike the one-off patch, which leaves its description out.
        pw.printIndent();
        pw.print("<"+EXT_NAME+">");
        if (m_externalName != null)
        {
            pw.printPCData(m_externalName);
        }
        pw.println("</"+EXT_NAME+">");

        pw.printIndent();
        pw.print("<"+DESC+">");
        if (m_description != null)
        {
            pw.printPCData(m_description);
        }
        pw.println("</"+DESC+">");

        pw.indentOut();

        pw.printIndent();
        pw.println("</" + TAG + ">" );
        pw.flush();        
    }

    /**
     * Validates the contents of the object.
     * @throws IllegalStateException when contents are not valid
     * @return A string description of the issue encountered if any
     */
    String validate()
        throws IllegalStateException
    {
        String reason = null;

        // Checks run in a fixed order and only the first missing field is reported, so a patch set
        // missing both name and version reports only the name.
        if ( m_name == null )
        {
            reason = "unknown internal name";
        }
        else if ( m_name.length() == 0 )
        {
            reason = "unknown / empty internal name";
        }
        else if ( m_version == null )
        {
            reason = "unknown version";
        }
        else if ( m_version.length() == 0 )
        {
            reason = "unknown / empty version";
        }
        else if ( m_externalName == null )
        {
            reason = "unknown external name";
        }
        else if ( m_externalName.length() == 0 )
        {
            reason = "unknown / empty external name";
        }

        if ( reason != null)
        {
            throw new IllegalStateException( reason
                                             + " for the following "
                                             + "patchset"
                                             + ": "
                                             + BaseTrackUtilities.buildObjectDescription(this) );
        }

        if ( m_installTime != null )
        {
            try
            {
                oracle.sysman.comm.ecm.trk.BaseTrackUtilities.convertStringToTS(m_installTime);
            }
            catch (ParseException pe)
            {
                reason = "timestamp \"" + m_installTime + "\" is invalid for the following " +
                             "patchset" + ": " + shortObjectDescription();
                // An invalid install time is cleared and reported in the return value; it is not
                // treated as a fatal error.
                m_installTime = null;
            }
        }
        
        return reason;
    }
}
