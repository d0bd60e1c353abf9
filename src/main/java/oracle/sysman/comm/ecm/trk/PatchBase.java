package oracle.sysman.comm.ecm.trk;

import java.util.ArrayList;

/**
 * <code>PatchBase</code> is the base patch
 */
public class PatchBase implements ComparatorInterface
{
    /**
     * The name XML tag (stored)
     */
    public static final String NAME                           = "NAME";

    /**
     * The version XML tag (stored)
     */
    public static final String VERSION                        = "VER";

    /**
     * The location XML tag (stored)
     */
    protected static final String LOCATION                     = "INV_LOC";

    /**
     * The install version (of the installer) XML tag (stored)
     */
    protected static final String INSTALL_VERSION              = "INST_VER";

    /**
     * The minimum version of the deinstallation applets (stored)
     */
    protected static final String MIN_DEINSTALL_VERSION        = "DEINST_VER";

    /**
     * The install time (stored)
     */
    protected static final String INSTALL_TIME                 = "INSTALL_TIME";

    /**
     * The Languages (stored)
     */
    protected static final String LANGUAGES                    = "LANGS";

    /**
     * The internally used name of the patch or patchset
     */
    protected String              m_name                      = null;

    /**
     * The version of the patch or patchset
     */
    protected String              m_version                   = null;
    
    /**
     * The time when the patch/patchset was installed
     */
    protected String              m_installTime               = null;

    /**
     * The externally (possibly a marketing name) used name of the patch or patchset
     */
    protected String              m_externalName              = null;

    /**
     * The description of the patch or patchset
     */
    protected String              m_description               = null;

    /**
     * The min. de-install version (of the applets)
     */
    protected String              m_minDeinstallVersion       = null;
    
    /**
     * The install version (of the applets)
     */
    protected String              m_installVersion            = null;
 
    /**
     * Leaves name and version null; only init and the setters fill the other fields, so
     * getFullCompName would render "null null".
     */
    public PatchBase()
    {
        m_name = null;
        m_version = null;
    }
    
    /**
     * Name and version are set only here; the class has no setters for them, so they stay fixed
     * after construction.
     */
    public PatchBase(String p_name, String p_version)
    {
        m_name = p_name;
        m_version = p_version;
    }
    
    /**
     * Overwrites all five descriptive fields at once; a null argument clears the field it maps to.
     */
    public void init(String p_installTime, String p_externalName, String p_description,
                             String p_installVersion, String p_deinstallVersion)
    {
        m_installTime = p_installTime;
        m_externalName = p_externalName;
        m_description = p_description;
        m_installVersion = p_installVersion;
        m_minDeinstallVersion = p_deinstallVersion;
    }
    
    /**
     * sets the patch's external name
     *
     * @param p_name the external name
     */
    public void setExternalName(String p_name)
    {
        m_externalName = p_name;
    }
    
    /**
     * sets the patch's description
     *
     * @param p_desc the description
     */
    public void setDescription(String p_desc)
    {
        m_description = p_desc;
    }
    
    /**
     * gets the patch's description
     *
     * @return the description
     */
    public String getDescription()
    {
        return m_description;
    }
    
    /**
     * gets the patch's external name
     *
     * @return the external name
     */
    public String getExternalName()
    {
        return m_externalName;
    }
    
    /**
     * gets the patch's name
     *
     * @return the name
     */
    public String getName()
    {
        return m_name;
    }
    
    /**
     * gets the patch's version
     *
     * @return the version
     */
    public String getVersion()
    {
        return m_version;
    }
    
    public String getInstallTime()
    {
        return m_installTime;
    }

    public String getInstallerVersion()
    {
        return m_installVersion;
    }
        
    public String getMinDeinstallerVersion()
    {
        return m_minDeinstallVersion;
    }
        
    /**
     * This gets the full component name (external name and version)
     *
     * @return the full component name
     */
    public String getFullCompName()
    {            
        // A null external name or version is concatenated as the text "null", e.g. external name
        // "X" with no version gives "X null".
        return (getExternalName()+" "+getVersion());
    }
    
    /**
     * Builds a String that can be used as a key for comparison
     *
     * @param p_mode the compare mode
     * @return a string containing the comparison key for this object
     */
    public String compareKey(int p_mode)
    {
        // the mode is ignored; only one kind of comparison is supported
        return m_externalName;
    }
    
    /**
     * Returns a short, one line description of the object
     *
     * @return a string describing the object
     */
    public String shortObjectDescription()
    {
        // The prefix is chosen by the runtime type, so BaseVersionedPatch and its subclasses read
        // as versioned patches and every other object as a patchset.
        StringBuffer sbDescription = new StringBuffer(this instanceof BaseVersionedPatch ? "Versioned (OUI) patch: "
                                                                                     : "Patchset: ");
        // Null fields print as empty brackets, so the description never contains the text "null".
        sbDescription.append(new StringBuffer("internal name: <")
                                .append((m_name == null) ? "" : m_name)
                                .append(">; ").toString());
        sbDescription.append(new StringBuffer("external name: <")
                                .append((m_externalName == null) ? "" : m_externalName)
                                .append(">; ").toString());
        sbDescription.append(new StringBuffer("version: <")
                                .append((m_version == null) ? "" : m_version)
                                .append(">; ").toString());
        sbDescription.append(new StringBuffer("install time: <")
                                .append((m_installTime == null) ? "" : m_installTime)
                                .append(">; ").toString());
        // The last field has no trailing "; " so the line ends at ">".
        sbDescription.append(new StringBuffer("description: <")
                                .append((m_description == null) ? "" : m_description)
                                .append(">").toString());
        return sbDescription.toString();
    }

    /**
     * Always returns null here; callers must handle null rather than an empty list.
     */
    public ArrayList objectDescriptionLists()
    {
        return null;
    }
}
