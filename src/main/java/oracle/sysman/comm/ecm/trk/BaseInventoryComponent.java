/*
 * Holds one installed inventory component: its home index, name and unpatched version are set at
 * construction, its install details by init, and its links to a home, a versioned patch, one-off
 * patches, patched files, bugs and dependees by the add and set methods. addDependee, addPatch and
 * addPatchedFile also pass this component to the other object's addReferencer or addComponent, so
 * each link is entered on both ends. printXML writes the component as a COMP element with nested
 * external name, description, dependee list, patch and file entries, optionally remapping home
 * indexes and sorting the children. validate is meant to run after all data is set: it throws for
 * a missing identity field and returns a message for lesser problems.
 */
package oracle.sysman.comm.ecm.trk;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

/**
 * Base data holder of the information encoded in the "COMP" XML tag.
 * <p>
 * Several fields may hold null (e.g., versioned patch, one-off patches, patched files).
 */

public class BaseInventoryComponent implements InventoryComponentInterface, ComparatorInterface
{
  // ************* Constants ******************
  public static final String TAG = "COMP";
  /**
   * These are the element and attribute names printXML writes; NAME, DEPENDEE_NAME and
   * PATCHED_FILENAME share one value, as do the three HOME_IDX constants, because they label
   * attributes of different elements.
   */
  public static final String NAME = "NAME";
  public static final String VERSION = "VER";
  public static final String INSTALLATION_LOCATION = "INST_LOC";
  public static final String INSTALLER_VERSION = "ACT_INST_VER";
  public static final String MIN_DEINSTALLER_VER = "DEINST_VER";
  public static final String TIMESTAMP = "TIMESTAMP";
  public static final String LANGUAGES = "LANGS";
  public static final String IS_TOP_LEVEL = "IS_TOP_LEVEL";
  public static final String HOME_INDEX = "HOME_IDX";
  public static final String DEPENDEE_TAG = "DEP";
  public static final String DEPENDEE_NAME = "NAME";
  public static final String DEPENDEE_VERSION = "VER";
  public static final String DEPENDEE_HOME_INDEX = "HOME_IDX";
  public static final String DEPENDEE_LIST = "DEP_LIST";
  public static final String ONE_OFF_PATCH_TAG = "PATCHED_BY_ONE_OFF";
  public static final String ONE_OFF_PATCH_ID = "ID";
  public static final String ONE_OFF_PATCH_HOME_IDX = "HOME_IDX";
  public static final String PATCHED_FILE_TAG = "COMP_FILE";
  public static final String PATCHED_FILENAME = "NAME";
  public static final String EXTERNAL_NAME = "EXT_NAME";
  public static final String DESCRIPTION = "DESC";

  // ************* Member Data *****************
  // the values for the following fields are set by the constructor
  protected String m_name = null;
  /**
   * getPatchedVersion returns the versioned patch's version instead once one is attached, while
   * printXML, compareKey and dependee entries keep using this unpatched value.
   */
  protected String m_version = null; // the unpatched version

  // the values for the following fields are set by init()
  protected String m_installationLocation = null;
  protected String m_installerVersion = null;
  protected String m_minDeinstallerVersion = null;
  protected String m_timestamp = null;
  protected String m_languages = null;
  protected String m_externalName = null;
  protected String m_description = null;

  // initialization values
  protected int m_homeIndex = -1;   // initialization value = -1 (value for an uninitialized field)
  /**
   * Created by the first addDependee, so getDependees returns null rather than an empty list for a
   * component without dependees.
   */
  private ArrayList m_dependees = null; // DEP
  /**
   * Filled only when another component calls addDependee with this one, never directly by callers.
   */
  private ArrayList m_referencers = null; // components depending on this one
  protected boolean m_isTopLevel = false;   // initialization value = false

  /**
   * setTopLevel tells the home only if the home is already set, so calling setHome before init
   * decides whether a top-level component is reported to its home.
   */
  private BaseHome m_home = null;  // the component home
  private BaseVersionedPatch m_versionedPatch = null; // created on demand
  private ArrayList m_oneOffPatches = null; // lazy initialization
  private ArrayList m_patchedFiles = null; // lazy initialization
  /**
   * Only accepts bugs whose getBaseComponent is this same object; see addBug.
   */
  private ArrayList m_bugs = null; // the bugs fixed by this component
  private BaseInventoryComponents m_allComponents = null;

  // ************* Member Methods *****************

  public BaseInventoryComponent
    (
      int at_homeIndex,
      String at_name, String at_version
    )
  {
    // When printXML is given a home index map, this index is used to look up that array, so it
    // must then lie within the map; -1 marks an index never set.
    m_homeIndex = at_homeIndex;
    m_name = at_name;
    m_version = at_version;
  }

  public void init
    (
      String at_installationLocation,
      String at_installerVersion,
      String at_minDeinstallerVersion,
      String at_languages, boolean at_isTopLevel,
      String at_description, String at_externalName, String at_timestamp
    )
  {
    m_installationLocation = at_installationLocation;
    m_installerVersion = at_installerVersion;
    m_minDeinstallerVersion = at_minDeinstallerVersion;
    m_languages = at_languages;
    m_timestamp = at_timestamp;
    // Both branches go through setTopLevel, so a true flag reaches an already set home; a false
    // flag is stored but never reported to the home.
    if (at_isTopLevel)
    {
      setTopLevel(true);
    }
    else
    {
      setTopLevel(false);
    }
    // Routing through the setters means an override of them in a subclass also applies during
    // init.
    setDescription(at_description);
    setExternalName(at_externalName);
  }

  public void addDependee(BaseInventoryComponent at_dependee)
  {
    // handle null
    if (at_dependee == null)
    {
      return;
    }
    // handle dependee
    if (m_dependees == null)
    {
      m_dependees = new ArrayList(1);
    }
    // Duplicates are not checked: adding the same dependee twice lists it twice here and adds this
    // component twice to its referencers.
    m_dependees.add(at_dependee);
    // handle referencer
    at_dependee.addReferencer(this);
  }

  private void addReferencer(BaseInventoryComponent at_referencer)
  {
    if (m_referencers == null)
    {
      m_referencers = new ArrayList(1);
    }
    m_referencers.add(at_referencer);
  }

  // *********** get/set methods **************

  public String getName()
  {
    return m_name;
  }

  public String getPatchedVersion()
  {
    if (m_versionedPatch != null)
    {
      return m_versionedPatch.getVersion();
    }
    else
    {
      return m_version;
    }
  }

  public String getVersion()
  {
    return m_version;
  }

  public String getInstallationLocation()
  {
    return m_installationLocation;
  }

  public String getInstallerVersion()
  {
    return m_installerVersion;
  }

  public String getMinDeinstallerVersion()
  {
    return m_minDeinstallerVersion;
  }

  public String getTimestamp()
  {
    return m_timestamp;
  }

  public String getLanguages()
  {
    return m_languages;
  }

  public String getExternalName()
  {
    return m_externalName;
  }

  public void setExternalName(String at_externalName)
  {
    m_externalName = at_externalName;
  }

  public String getDescription()
  {
    return m_description;
  }

  public void setDescription(String at_description)
  {
    m_description = at_description;
  }

  public int getHomeIndex()
  {
    return m_homeIndex;
  }

  public ArrayList getDependees()
  {
    return m_dependees;
  }

  public ArrayList getReferencers()
  {
    return m_referencers;
  }

  public boolean isTopLevel()
  {
    return m_isTopLevel;
  }

  public void setTopLevel(boolean at_isTopLevel)
  {
    m_isTopLevel = at_isTopLevel;
    // Switching to false or setting the home later never notifies the home, so the home hears only
    // about true values set while it is attached.
    if (m_home != null && at_isTopLevel)
    {
      m_home.setTopLevel(this);
    }
  }

  public BaseHome getBaseHome()
  {
    return m_home;
  }

  public void setHome(BaseHome at_home)
  {
    m_home = at_home;
  }

  public BaseVersionedPatch getBaseVersionedPatch()
  {
    return m_versionedPatch;
  }

  public void setVersionedPatch(BaseVersionedPatch at_versionedPatch)
  {
    m_versionedPatch = at_versionedPatch;
  }

  void addBug(BaseBug at_bug)
  {
    // The class declares no superclass and no equals, so this is an identity test: a bug whose
    // component is a different but equal-looking object is dropped, as is a null bug.
    if (at_bug == null || !equals(at_bug.getBaseComponent()))
    {
      return;
    }
    if (m_bugs == null)
    {
      m_bugs = new ArrayList(1);
    }
    m_bugs.add(at_bug);
  }

  public ArrayList getBugs()
  {
    return m_bugs;
  }

  /**
   * With a null map, home indexes are written as stored and children in insertion order; with a
   * map, each index is translated through it and dependees, one-off patches and patched files are
   * sorted with GenericComparator first. Example: m_homeIndex 2 with map {0, 3, 1} writes
   * HOME_IDX="1".
   */
  public void printXML
    (
      XmlPrintWriter at_pw, int[] at_homeIndexMap
    )
  {
    at_pw.printIndent();
    at_pw.print("<" + TAG);
    at_pw.printAttr(NAME, m_name);
    at_pw.printAttr(VERSION, m_version);
    at_pw.printAttr(INSTALLATION_LOCATION, m_installationLocation);
    at_pw.printAttr(INSTALLER_VERSION, m_installerVersion);
    at_pw.printAttr(MIN_DEINSTALLER_VER, m_minDeinstallerVersion);
    at_pw.printAttr(TIMESTAMP, m_timestamp);
    at_pw.printAttr(LANGUAGES, m_languages);
    at_pw.printAttr(HOME_INDEX, at_homeIndexMap == null ? m_homeIndex : at_homeIndexMap[m_homeIndex]);
    if (isTopLevel())
    {
      at_pw.printAttr(IS_TOP_LEVEL, "Y");
    }
    else
    {
      at_pw.printAttr(IS_TOP_LEVEL, "N");
    }
    at_pw.println(">");
    // The matching indentOut comes just before the closing COMP tag, so the children are indented
    // one level deeper.
    at_pw.indentIn();
    at_pw.printIndent();
    at_pw.print("<" + EXTERNAL_NAME + ">");
    at_pw.printPCData(m_externalName);
    at_pw.println("</" + EXTERNAL_NAME + ">");
    at_pw.printIndent();
    at_pw.print("<" + DESCRIPTION + ">");
    at_pw.printPCData(m_description);
    at_pw.println("</" + DESCRIPTION + ">");

    int ai_num = 0;
    BaseInventoryComponent aBaseInventoryComponent = null;

    // write dependees list
    at_pw.printIndent();
    // The DEP_LIST element is written even with no dependees; indentation changes only when there
    // are entries inside it.
    at_pw.println("<" + DEPENDEE_LIST + ">");
    if (m_dependees != null)
    {
      at_pw.indentIn();

      ArrayList aArrayList = m_dependees;
      if (at_homeIndexMap != null)
      {
        // The sorted list is used only for writing the entries below; the dependees are read
        // through the local variable from here on.
        aArrayList = GenericComparator.sort(m_dependees);
      }
      aBaseInventoryComponent = null;
      ai_num = aArrayList.size();

      for (int i = 0; i < ai_num; i++)
      {
        aBaseInventoryComponent = (BaseInventoryComponent) aArrayList.get(i);

        at_pw.printIndent();
        at_pw.print("<" + DEPENDEE_TAG);
        at_pw.printAttr(DEPENDEE_NAME, aBaseInventoryComponent.getName());
        at_pw.printAttr(DEPENDEE_VERSION, aBaseInventoryComponent.getVersion());
        at_pw.printAttr(DEPENDEE_HOME_INDEX, at_homeIndexMap == null ? aBaseInventoryComponent.getHomeIndex() : at_homeIndexMap[aBaseInventoryComponent.getHomeIndex()]);
        at_pw.println("/>");
      }

      at_pw.indentOut();
    }
    at_pw.printIndent();
    at_pw.println("</" + DEPENDEE_LIST + ">");


    // write patch info
    if (m_versionedPatch != null)
    {
      // The versioned patch writes its own element with the same home index map.
      m_versionedPatch.printXML(at_pw, at_homeIndexMap);
    }

    // write one-off patches
    if (m_oneOffPatches != null)
    {
      ArrayList aArrayList = m_oneOffPatches;
      if (at_homeIndexMap != null)
      {
        aArrayList = GenericComparator.sort(m_oneOffPatches);
      }
      ai_num = aArrayList.size();
      BaseOneOffPatch aBaseOneOffPatch = null;
      for (int i = 0; i < ai_num; i++)
      {
        aBaseOneOffPatch = (BaseOneOffPatch) aArrayList.get(i);
        at_pw.printIndent();
        at_pw.print("<" + ONE_OFF_PATCH_TAG);
        at_pw.printAttr(ONE_OFF_PATCH_ID, aBaseOneOffPatch.getId());
        // The home index written is that of the patch's own home, not this component's, and it is
        // translated through the same map.
        at_pw.printAttr(ONE_OFF_PATCH_HOME_IDX, at_homeIndexMap == null ? aBaseOneOffPatch.getBaseHome().getIndex() : at_homeIndexMap[aBaseOneOffPatch.getBaseHome().getIndex()]);
        at_pw.println("/>");
      }
    }

    // write patched files
    if (m_patchedFiles != null)
    {
      ArrayList aArrayList = m_patchedFiles;
      if (at_homeIndexMap != null)
      {
        aArrayList = GenericComparator.sort(m_patchedFiles);
      }
      ai_num = aArrayList.size();
      for (int i = 0; i < ai_num; i++)
      {
        at_pw.printIndent();
        at_pw.print("<" + PATCHED_FILE_TAG);
        at_pw.printAttr(PATCHED_FILENAME, ((BasePatchedFile) aArrayList.get(i)).getFileName());
        at_pw.println("/>");
      }
    }

    at_pw.indentOut();
    at_pw.printIndent();
    at_pw.println("</" + TAG + ">" );
    // Flushed after every component, so a failure in a later component leaves this one's output
    // written.
    at_pw.flush();
  }

  public BaseInventoryComponents getAllBaseComponents()
  {
    return m_allComponents;
  }

  void setAllComponents(BaseInventoryComponents at_allComponents)
  {
    m_allComponents = at_allComponents;
  }

  /**
   * addVersionedPatch creates its patch only through this method, so a subclass can override it to
   * attach its own versioned patch type.
   */
  protected BaseVersionedPatch createBaseVersionedPatch()
  {
    return new BaseVersionedPatch(this);
  }

  public BaseVersionedPatch addVersionedPatch
    (
      String at_name, String at_patchedVersion,
      String at_patchName, String at_description, String at_languages,
      String at_installationPath, String at_installerVersion,
      String at_minDeinstallerVersion, Timestamp at_timestamp
    )
    throws IllegalArgumentException
  {
    // Name, patched version, patch name, languages and installation path are required;
    // description, installer versions and timestamp may be null. An existing patch object is
    // reused and re-initialized rather than replaced.
    if (at_name != null && at_patchedVersion != null &&
      at_patchName != null && at_languages != null &&
      at_installationPath != null)
    {
      if (m_versionedPatch == null)
      {
        m_versionedPatch = createBaseVersionedPatch();
      }
      // The Timestamp is stored in its string form, converted by BaseTrackUtilities.
      m_versionedPatch.init(at_name, at_patchedVersion, at_installationPath, BaseTrackUtilities.convertTSToString(at_timestamp), at_patchName, at_description, at_languages, at_installerVersion, at_minDeinstallerVersion);
      return m_versionedPatch;
    }
    else
    {
      throw new IllegalArgumentException(
        "Internal Error: encountered an attempt to add an invalid inventory versioned (OUI) patch");
    }
  }

  public ArrayList getOneOffPatches()
  {
    return m_oneOffPatches;
  }

  public ArrayList getPatchedFiles()
  {
    return m_patchedFiles;
  }

  // ***********************************
  // ******* ComparatorInterface *******
  // ***********************************

  public String compareKey
    (
      int at_mode
    )
  {
    // The mode is ignored; the key is external name, version and home location joined by single
    // spaces, and any null part appears as the text "null" because StringBuffer appends null
    // strings that way. Example: "Server 10.1 /u01/home".
    return new StringBuffer().append(m_externalName).append(" ").append(m_version).append(" ").append(m_home == null ? null : m_home.getLocation()).toString();
  }

  /**
   * Returns a short string describing this object. The returned string is the values
   * of all fields, except member lists.
   *
   */
  public String shortObjectDescription()
  {
    // Null fields are shown as empty angle brackets so the description never contains the text
    // "null".
    StringBuffer result = new StringBuffer("Inventory Component: ");
    result.append("internal name: <" + ((m_name == null) ? "" : m_name) + ">; ");
    result.append("version: <" + ((m_version == null) ? "" : m_version) + ">; ");
    BaseHome home = getBaseHome();
    if (home == null)
    {
      result.append("component home is unknown; ");
    }
    else
    {
      result.append("component home location: <" + ((home.getLocation() == null) ? "" : home.getLocation()) + ">; ");
    }
    result.append("external name: <" + ((m_externalName == null) ? "" : m_externalName) + ">; ");
    result.append("timestamp: <" + ((m_timestamp == null) ? "" : m_timestamp) + ">; ");
    result.append("is top level?: <" + m_isTopLevel + ">; ");
    result.append("description: <" + ((m_description == null) ? "" : m_description) + ">");
    return result.toString();
  }

  /**
   * Returns an ArrayList used for building informative toString() descriptions of this object.  Each element of the
   * list is an array of objects and contains two items: The name of the String describing the contents, and an object
   * containing the data for this string.
   *
   */
  public ArrayList objectDescriptionLists()
  {
    // Each entry pairs a label with the raw list, which may be null when nothing was ever added.
    ArrayList result = new ArrayList(7);
    result.add(new Object[] { "Dependees", m_dependees });
    result.add(new Object[] { "Referencers", m_referencers });
    result.add(new Object[] { "Oneoff patches", m_oneOffPatches });
    result.add(new Object[]{"Patched files", m_patchedFiles});
    result.add(new Object[] { "Bugs", m_bugs });
    return result;
  }

  public void addPatch(PatchInterface at_patch)
  {
    if (at_patch != null)
    {
      if (m_oneOffPatches == null)
      {
        m_oneOffPatches = new ArrayList(1);
      }
      // The cast fails with ClassCastException for any PatchInterface that is not a
      // BaseOneOffPatch; that happens before the add, so the list is left unchanged. Duplicates
      // are not checked.
      m_oneOffPatches.add((BaseOneOffPatch) at_patch);
      ((BaseOneOffPatch) at_patch).addComponent(this);
    }
  }

  public void addPatchedFile(PatchedFileInterface at_patchedFile)
  {
    if (at_patchedFile != null)
    {
      if (m_patchedFiles == null)
      {
        m_patchedFiles = new ArrayList(1);
      }
      // Same rules as addPatch: a non-BasePatchedFile argument throws ClassCastException before
      // anything is added, and duplicates are kept.
      m_patchedFiles.add((BasePatchedFile) at_patchedFile);
      ((BasePatchedFile) at_patchedFile).addComponent(this);
    }
  }

  /**
   * The container is the home, so this returns null until setHome is called.
   */
  public InventoryContainerInterface getContainer()
  {
    return getBaseHome();
  }

  /**
   * Check this object for validity.  <code>validate()</code> must be called after this object's data is completely set.
   * @return a description of the non-fatal problems found, or null if there are none
   * @throws IllegalStateException if the internal name, version or external name is missing or empty
   */
  String validate()
    throws IllegalStateException
  {
    // The first phase checks name, version and external name in that order and throws for the
    // first one that is null or empty, with the full description from buildObjectDescription;
    // nothing after it runs then.
    String reason = null;
    if (m_name == null)
    {
      reason = "unknown internal name";
    }
    else if (m_name.length() == 0)
    {
      reason = "unknown / empty internal name";
    }
    else if (m_version == null)
    {
      reason = "unknown version";
    }
    else if (m_version.length() == 0)
    {
      reason = "unknown / empty version";
    }
    else if (m_externalName == null)
    {
      reason = "unknown external name";
    }
    else if (m_externalName.length() == 0)
    {
      reason = "unknown / empty external name";
    }

    if (reason != null)
    {
      throw new IllegalStateException(
        reason + " for the following component: " + BaseTrackUtilities.buildObjectDescription(this));
    }

    // Language problems start the message, since the fatal checks above left the reason null.
    if (m_languages == null)
    {
      reason = "unknown languages";
    }
    else if (m_languages.length() == 0)
    {
      reason = "unknown / empty languages";
    }

    if (m_installationLocation == null)
    {
      // Non-fatal reasons are joined with ", "; for example, null languages and an empty location
      // give "unknown languages, unknown / empty installation location".
      reason = (reason == null ? "" : reason + ", ") +
        "unknown installation location";
    }
    else if (m_installationLocation.length() == 0)
    {
      reason = (reason == null ? "" : reason + ", ") +
        "unknown / empty installation location";
    }

    // A null timestamp is accepted without comment; only a present one is checked by parsing it.
    if (m_timestamp != null)
    {
      try
      {
        BaseTrackUtilities.convertStringToTS(m_timestamp);
      }
      catch (ParseException pe)
      {
        reason = (reason == null ? "" : reason + ", ") +
          "timestamp \"" + m_timestamp + "\" is invalid";
        // An unparsable timestamp is reported and then cleared, so getTimestamp and printXML see
        // null from then on.
        m_timestamp = null;
      }
    }

    // A null return means every non-fatal check passed; otherwise the reasons are followed by the
    // short description of this component.
    return (reason == null ? null : reason + " for the following component: " + shortObjectDescription());
  }
}
