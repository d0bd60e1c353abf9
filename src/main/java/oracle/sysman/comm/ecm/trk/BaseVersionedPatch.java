/*
 * Models a versioned patch that belongs to an inventory component, may be part of a patch set, and
 * can be written out as XML. A patch is filled by init after construction, linked to its patch set
 * through setPatchSet, checked by validate, then printed by printXML. validate may clear an
 * install time it cannot parse, so calling it first changes the install time that printXML later
 * writes.
 */
package oracle.sysman.comm.ecm.trk;

import java.text.ParseException;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

public class BaseVersionedPatch extends PatchBase
{
    public static final String  TAG                 = "VERSIONED_PATCH";
    public static final String  EXT_NAME            = "PATCH_EXT_NAME";
    public static final String  DESC                = "PATCH_DESC";
    public static final String  IN_PATCHSET_TAG     = "IN_PATCHSET";
    public static final String  PATCHSET_NAME       = "NAME";
    public static final String  PATCHSET_VERSION    = "VERSION";
    public static final String  PATCHSET_HOME_IDX   = "HOME_IDX";

    private BaseInventoryComponent         m_component = null;                 // the container component object

    protected String                m_location  = null;                 // installation location of patch
    protected String                m_languages = null;                 // languages (e.g. "en de")

    /**
     * Stays null until setPatchSet is called; printXML writes an IN_PATCHSET element only when it
     * is set.
     */
    private BasePatchSet       m_patchset  = null; // patchset containing patch

    public BaseVersionedPatch(BaseInventoryComponent component)
    {
        m_component = component;
    }

    public BaseInventoryComponent getBaseComponent()
    {
        return m_component;
    }

    /**
     * Returns the BasePatchSet, which contains this patch,
     * or null if the patch is not part of a patch set.
     */
    public BasePatchSet getBasePatchSet()
    {
        return m_patchset;
    }

    public void init(String name, String version, String location, String installTime,
                     String externalName, String description, String languages,
                     String installVersion, String deinstallVersion)
    {
        // Install time, external name, description and install/deinstall versions go to the base
        // class first; name, version, location and languages are then set here.
        super.init(installTime, externalName, description, installVersion, deinstallVersion);

        m_name = name;
        m_version = version;

        m_location = location;
        m_languages = languages;
    }

    public String getLanguages()
    {
        return m_languages;
    }

    public String getLocation()
    {
        return m_location;
    }

    /**
     * Package-private, so only code in this package links a patch to its patch set; passing null
     * unlinks it.
     */
    void setPatchSet(BasePatchSet patchset)
    {
        m_patchset = patchset;
    }

    /**
     * Writes one VERSIONED_PATCH element: the scalar fields become attributes, and the external
     * name, description and optional patch set reference become child elements. The writer is
     * flushed at the end.
     */
    public void printXML( XmlPrintWriter pw, int[] homeIndexMap )
    {
        pw.printIndent();
        pw.print("<"+TAG);
        pw.printAttr("NAME", m_name);
        pw.printAttr("VER", m_version);
        pw.printAttr("LANGS", m_languages);
        pw.printAttr("INV_LOC", m_location);
        pw.printAttr("INST_VER", m_installVersion);
        pw.printAttr("DEINST_VER", m_minDeinstallVersion);
        pw.printAttr("INSTALL_TIME", m_installTime);
        pw.println(">");

        pw.indentIn();
        pw.printIndent();
        pw.print("<" + EXT_NAME + ">");
        pw.printPCData(m_externalName);
        pw.println("</" + EXT_NAME + ">");
        pw.printIndent();
        pw.print("<" + DESC + ">");
        pw.printPCData(m_description);
        pw.println("</" + DESC + ">");

        if (m_patchset != null) {
            pw.printIndent();
            pw.print("<" + IN_PATCHSET_TAG);
            pw.printAttr(PATCHSET_NAME, m_patchset.getName());
            pw.printAttr(PATCHSET_VERSION, m_patchset.getVersion());
            // The home index is remapped through homeIndexMap when one is given, so a patch set
            // home with index 2 and a map {0, 5, 3} is written as HOME_IDX 3; with no map the
            // index 2 is written unchanged.
            pw.printAttr(PATCHSET_HOME_IDX, (homeIndexMap == null) ? m_patchset.getBaseHome().getIndex() : homeIndexMap[m_patchset.getBaseHome().getIndex()]);
            pw.println("/>");
        }

        pw.indentOut();

        pw.printIndent();
        pw.println("</" + TAG + ">");

        pw.flush();
    }

    /**
     * Returns null when the patch is valid. It throws IllegalStateException for a missing or empty
     * name, version or external name, and otherwise returns a comma-joined list of non-fatal
     * problems.
     */
    String validate() throws IllegalStateException {
        String reason = null;
        if (m_name == null) {
            reason = "unknown internal name";
        }
        else if (m_name.length() == 0) {
            reason = "unknown / empty internal name";
        }
        else if (m_version == null) {
            reason = "unknown version";
        }
        else if (m_version.length() == 0) {
            reason = "unknown / empty version";
        }
        else if (m_externalName == null) {
            reason = "unknown external name";
        }
        else if (m_externalName.length() == 0) {
            reason = "unknown / empty external name";
        }
        // Only the first fatal problem is reported, because the checks above form an else-if
        // chain.
        if (reason != null)
          throw new IllegalStateException (reason + " for the following versioned (OUI) patch: " +
                                           BaseTrackUtilities.buildObjectDescription(this));

        // from here on the reasons/error IS NON FATAL
        if (m_languages == null) {
            reason = "unknown languages";
        }
        else {
            if (m_languages.length() == 0)
              reason = "unknown / empty languages";
        }
        // Later problems are appended after a comma, so empty languages plus a null location yield
        // "unknown / empty languages, unknown installation location".
        if (m_location == null) {
            reason = ((reason == null) ? "" : (reason+", ")) + "unknown installation location";
        }
        else {
            if (m_location.length() == 0)
              reason = ((reason == null) ? "" : (reason+", ")) + "unknown / empty installation location";
        }

         // an unparsable timestamp is reported and dropped
         if (m_installTime != null) {
             // convertStringToTS is called without a time zone, so a string that does not match
             // TIMESTAMP_PATTERN is rejected; an empty string skips parsing and is kept.
             try {
                  BaseTrackUtilities.convertStringToTS(m_installTime);
             }
             catch (ParseException e) {
                reason = ((reason == null) ? "" : (reason+", ")) +
                         "timestamp \"" + m_installTime + "\" is invalid";
                // The bad value is dropped here so it is no longer held once it has been reported.
                m_installTime = null;
             }
         }
        return (reason == null)
                ? null
                : (reason + " for the following versioned (OUI) patch: " +
                   this.shortObjectDescription());
    }

} // class BaseVersionedPatch
