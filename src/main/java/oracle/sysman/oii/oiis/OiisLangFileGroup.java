package oracle.sysman.oii.oiis;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * This class provides a mechanism for supporting multiple "localized" groups of
 * the same "parent" file groups through a structure of form: <P>
 *
 * ParentFileGroup( SubGroup1, SubGroup2... SubGroupN)
 */

public class OiisLangFileGroup implements Serializable
{
  /**
   * Serial version UID
   * Please update this if any changes to class which may affect serialization and deserialization.
   */
  static final long serialVersionUID = 9128965890055009955L;

    /**
     * Cached length of m_name plus the "." separator, or -1 until first needed. For the name
     * "core" it is 5, the offset where the locale part of "core.fr_CA" starts.
     */
    private int           namelen = -1;
    private String        m_name;
    private Vector        m_fGroups;
    /**
     * Not serialized, so after deserialization this is null until setFileMapRef is called again.
     */
    private transient OiisFileMap m_fileMapRef;

    /** Set the FileMap parent reference for this pushing it down to our children */
    public void setFileMapRef(OiisFileMap fileMapRef)
    {
        // Stored before pushing down so that sub-groups added later by addFileGroup get the same
        // reference.
        m_fileMapRef = fileMapRef;
        // OK, now we must in_turn set the FileMap ref for each of our sub-file-groups
        int numGps = m_fGroups.size();
        for (int i = 0; i < numGps; i++) {
            OiisFileGroup fg = (OiisFileGroup)m_fGroups.elementAt(i);
            fg.setFileMapRef(fileMapRef);
        }
    }

    /**
     * Creates a OiisLangFileGroup with the specified name.
     */
    public OiisLangFileGroup(String name)
    {
        m_name    = name;
        m_fGroups = new Vector();
        m_fileMapRef = null;
    }

    /**
     * Creates a OiisLangFileGroup with the specified name and particular
     * sub-group names.
     */
    public OiisLangFileGroup(String name, Locale[] groupNames)
    {
        this(name);

        for (int i=0; i<groupNames.length; i++)
             addFileGroup(groupNames[i]);
    }

    /**
     * Adds the specified file group based on the language
     *
     * Note: we don't check for duplicate arguments and this can mess things
     *       up badly if you get it wrong (Caveat Emptor!).
     * @return OiisFileGroup the created sub-file group.
     */
    public OiisFileGroup addFileGroup(Locale locale)
    {
        // Sub-group names have the form "<name>.<locale>", for example "core.fr_CA".
        String subgp = concoctSubGpName(locale);
        OiisFileGroup fg = null;
        if (m_fGroups.indexOf(subgp) == -1) {
            // This subgroup does not available so we allow this call to set it up
            fg = new OiisFileGroup(subgp);
            m_fGroups.addElement(fg);
            // A new sub-group inherits the current reference, which is still null if setFileMapRef
            // has not been called yet.
            fg.setFileMapRef(m_fileMapRef);
        }
        // Null when the branch above was not taken.
        return fg;
    }

    /**
     * Gets the file group for the specified locale.
     */
    public OiisFileGroup getFileGroup(Locale locale)
    {
        OiisFileGroup retGp = null;
        String subgp = concoctSubGpName(locale);

        // Run through each filegroup name looking for the required one.
        for (int pos = 0; pos < m_fGroups.size(); pos++)
        {
            retGp = (OiisFileGroup) m_fGroups.elementAt(pos);
            // Matching is on the full sub-group name, so country and variant must match exactly,
            // not just the language.
            if (retGp.getName().equals(subgp))
                return retGp;
        }
        return null;
    }

    /** Return the file groups that make up this langfile group.
     */
    public Vector getFileGroups()
    {
        return m_fGroups;
    }

    /**
     * This is a very important method in order to determine the internationalized size of a file group.
     * It is important to note that even if a subgroup is not included in the file group size, it should
     * still be copied in order to store and maintain copy state. In other words, file state for all file
     * groups must be maintained in any case even if they are not selected.
     */
    public int getSize(Vector langs)
    {
        int size = 0;
        for (int i=0; i<m_fGroups.size(); i++)
        {
            OiisFileGroup fg = (OiisFileGroup) m_fGroups.elementAt(i);
            // For a name with no "_" after the prefix, such as "core.fr", this is a
            // language-only locale.
            Locale locale = extractSubGpLocale(fg.getName());

            // If this fileGroup's language is in the list of selected langs or the list is null
            if (langs == null || langs.contains(locale))
                size += fg.getSize();
        }
        return size;
    }

    /** Determine if this sub-group name matches the specified name.
     *
     *  NB: For exact searches, name should be specified if the country
     *      locale is for a fileGroup you want to check.
     */
    public boolean equals(String name)
    {
        return (m_name.equals(name));
    }

    /** Determine if this OiisLangFileGroup matches the specified OiisLangFileGroup. */
    public boolean equals(OiisLangFileGroup lgroup)
    {
        if ((lgroup != null) && m_name.equals(lgroup.getName()))
            return OiixVectorOps.vectorsEqual(m_fGroups, lgroup.getFileGroups());
        else
            return false;
    }

    /** Returns the name of the OiisLangFileGroup */
    public String getName()
    {
        return m_name;
    }

    /** Returns a list of the sub file groups. */
    public Enumeration getSubGroupNames()
    {
        Vector names = new Vector();
        Enumeration enumeration = m_fGroups.elements();

        // Obtain the sub group names from all the file groups.
        for ( ; enumeration.hasMoreElements();)
        {
            String subGp = ((OiisFileGroup) enumeration.nextElement()).getName();
            names.addElement(extractSubGpName(subGp));
        }
        return names.elements();
    }

    /** Returns a list of the locales of the sub file groups. */
    public Enumeration getSubGroupLocales()
    {
        Vector locales = new Vector();
        Enumeration enumeration = m_fGroups.elements();

        // Obtain the sub group locales from all the file groups.
        for ( ; enumeration.hasMoreElements();)
        {
            String subGp = ((OiisFileGroup) enumeration.nextElement()).getName();
            locales.addElement(extractSubGpLocale(subGp));
        }
        return locales.elements();
    }

    /** Extract the local sub-group name from the full unique one */
    private String extractSubGpName(String gpname)
    {
        if (namelen == -1) {
            // With m_name "core" this is 5, so "core.fr_CA".substring(5) gives "fr_CA".
            namelen = new String(m_name + ".").length();
        }
        return gpname.substring(namelen);
    }

    /** Extract the local sub-group locale from the full unique one */
    private Locale extractSubGpLocale(String gpname)
    {
        if (namelen == -1) {
            namelen = new String(m_name + ".").length();
        }

        // Find the first _ to sort out the language and the rest
        int cindex = gpname.indexOf("_", namelen);
        if (cindex > -1) {
            String lang;
            lang = gpname.substring(namelen, cindex);

            // Now see if we have any more _'s to signify variants
            int vindex = gpname.indexOf("_", cindex+1);
            if (vindex > -1) {
                String country = gpname.substring(cindex + 1, vindex);
                String variant = gpname.substring(vindex + 1);
                // For example "core.en_US_POSIX" gives language en, country US and variant POSIX.
                return new Locale(lang, country, variant); // <lang>_<country>_<variant>
            }
            else {
                String country = gpname.substring(cindex + 1);
                return new Locale(lang, country);          // <lang>_<country>
            }
        }
        // A language-only sub-group such as "core.fr" yields a language-only locale.
        return new Locale(gpname.substring(namelen));
    }

    /** Creates Sub-group name from specified locale
     *  Format will be: <parent-file-group-name>.<country locale>
     */
    private String concoctSubGpName(Locale locale)
    {
        // Locale.toString gives lang_COUNTRY_variant, which is the form extractSubGpLocale parses
        // back.
        return (m_name + "." + locale.toString());
    }

    /** Return a string representation of this language-sensitive file group in the form required
     *  by the object/file-set to file-set-mappings file format.
     */
    public String toString(){
        StringBuffer sbuf = new StringBuffer();
        // Go through each of the sub-groups
        for (Enumeration fgs = getSubGroupLocales(); fgs.hasMoreElements(); ) {
            Locale fgName = (Locale)fgs.nextElement();
            OiisFileGroup fg = getFileGroup(fgName);
            sbuf.append("[ \"" + fgName + "\" -> " + fg.toString() + " ]");
        }
        return sbuf.toString();
    }
} // End class OiisLangFileGroup
