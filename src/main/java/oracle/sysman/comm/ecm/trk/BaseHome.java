package oracle.sysman.comm.ecm.trk;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;

/**
 * General Purpose Home class.
 * 
 * Acts as a container class, and stores various types of information that will eventually be injected into the
 * repository.
 */
public class BaseHome implements InventoryContainerInterface, ComparatorInterface
{

  /** Log4j logger */
  private static final Category s_log = Category.getInstance(BaseHome.class.getName());

  /** Constant for unknown OUI platform */
  public static final int UNKNOWN_OUI_PLATFORM = 0;

  /** Fake index to use for creating a new index for additional components */
  private static final int FAKE_INDEX_TO_CREATE_NEW_INDEX = -1;

  /** Expected number of components in a home, initial capacity for component list */
  private static final int EXPECTED_NUMBER_OF_COMPONENTS = 10;

  /** Expected number of oneoff patches in a home */
  private static final int EXPECTED_NUMBER_OF_ONE_OFF_PATCHES = 10;

  /** Expected number of files in a home */
  private static final int EXPECTED_NUMBER_OF_FILES = 10;

  /** XML tag for home items */
  public static final String TAG = "HOME";

  // XML attributes

  /** XML attribute name for home name */
  public static final String NAME = "NAME";

  /** XML attribute name for home location */
  public static final String LOCATION = "LOC";

  /** XML attribute name for home type */
  public static final String TYPE = "TYPE";

  /** XML attribute name for home index */
  public static final String INDEX = "IDX";

  /** XML attribute name for world clonability */
  public static final String IS_CLONABLE = "CLONABLE";

  /** XML attribute name for OUI Platform */
  public static final String OUI_PLATFORM = "OUI_PLAT";

  // XML constants for <PROPERTY>

  /** XML tag for oui property items */
  public static final String PROPERTY_TAG = "PROPERTY";

  // XML attributes

  /** XML attribute name for oui property name */
  public static final String PROPERTY_NAME = "NAME";

  /** XML attribute name for oui property value */
  public static final String PROPERTY_VALUE = "VALUE";

  /** Name */
  protected String m_name = null;

  /** Location */
  protected String m_location = null;

  /** Type */
  protected String m_type = null;

  /** 
   * Home index; set it with setIndex(int) or init(), since index values
   * must not be replicated across multiple homes
   */
  protected int m_index = FAKE_INDEX_TO_CREATE_NEW_INDEX;

  /** Is clonable */
  protected boolean m_isClonable = false;

  /** OUI Platform ID */
  protected int m_ouiPlatform = UNKNOWN_OUI_PLATFORM;

  /** List of components */
  private ArrayList m_components = null;

  /** List of patchsets */
  private ArrayList m_patchSets = null;

  /** List of top-level components */
  private ArrayList m_topLevelComponents = null;

  /** Reference to parsed oneOffs */
  private HashMap m_oneOffs = null;

  /** Reference to patched files */
  private HashMap m_files = null;

  /** Reference to a java.utils.Properties instance */
  private Properties m_properties = null;

  /** 
   * Constructor
   */
  public BaseHome()
  {
    // Init Components
    m_components = new ArrayList(EXPECTED_NUMBER_OF_COMPONENTS);
  }

  /**
   * Initializes the attributes of this home.
   *
   * @param name
   * @param location
   * @param type
   * @param index
   * @param ouiPlatform
   * @param isClonable
   */
  public void init(String name, String location, String type, int index, int ouiPlatform, boolean isClonable)
  {
    m_name = name;
    m_location = location;
    m_type = type;
    m_index = index;
    m_isClonable = isClonable;
    m_ouiPlatform = ouiPlatform;
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#getName()
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#setName(java.lang.String)
   */
  public void setName(String name)
  {
    m_name = name;
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#getLocation()
   */
  public String getLocation()
  {
    return m_location;
  }

  /**
   * 
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#setLocation(java.lang.String)
   */
  public void setLocation(String location)
  {
    m_location = location;
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#getType()
   */
  public String getType()
  {
    return m_type;
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#setType(java.lang.String)
   */
  public void setType(String type)
  {
    m_type = type;
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#setIsClonable(boolean)
   */
  public void setIsClonable(boolean isClonable)
  {
    m_isClonable = isClonable;
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#getIsClonable()
   */
  public boolean getIsClonable()
  {
    return m_isClonable;
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#getIndex()
   */
  public int getIndex()
  {
    return m_index;
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#setIndex(int)
   */
  public void setIndex(int index)
  {
    m_index = index;
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#setOUIPlatform(int)
   */
  public void setOUIPlatform(int ouiPlatform)
  {
    m_ouiPlatform = ouiPlatform;
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#getOUIPlatform()
   */
  public int getOUIPlatform()
  {
    return m_ouiPlatform;
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#setProperty(java.lang.String, java.lang.String)
   */
  public String setProperty(String pName, String pValue)
  {
    if(pName == null || pValue == null)
      return null;
    // Created lazily; printXML uses a non-null map as a sign that property elements should be
    // written.
    if(m_properties == null)
      m_properties = new Properties();
    // Returns the previous value, or null if there was none; null names and values are ignored and
    // also return null.
    return (String)m_properties.setProperty(pName, pValue);
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#getProperty(java.lang.String)
   */
  public String getProperty(String pName)
  {
    if(pName == null)
      return null;
    return m_properties == null ? null : m_properties.getProperty(pName);
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#getPropertyNames()
   */
  public Enumeration getPropertyNames()
  {
    // Returns null, not an empty enumeration, when no property has been set.
    if(m_properties == null)
      return null;
    return m_properties.propertyNames();
  }

  /**
   * 
   * @param name 
   * @param version
   * @return the BasePatchSet corresponding to (name, version) descriptor, null if no such patchset exists
   */
  public BasePatchSet getBasePatchSet(String name, String version)
  {
    if(m_patchSets == null)
      return null;
    BasePatchSet ps = null;
    BasePatchSet returnPatchSet = null;
    int size = m_patchSets.size();
    for(int i = 0; i < size; i++)
    {
      ps = (BasePatchSet)m_patchSets.get(i);
      // A linear search matched on both name and version; it throws if a stored patchset has a
      // null name or version.
      if(ps.getName().equals(name) && ps.getVersion().equals(version))
      {
        returnPatchSet = ps;
        break;
      }
    }
    return returnPatchSet;
  }

  /**
   * Factory to create BaseOneOffPatch
   * @param  id
   * @return BaseOneOffPatch instance
   */
  protected BaseOneOffPatch createBaseOneOffPatch(String id)
  {
    return new BaseOneOffPatch(this, id);
  }

  /**
   * Factory to create BasePatchedFile
   * @param fileName
   * @return BasePatchedFile instance
   */
  protected BasePatchedFile createBasePatchedFile(String fileName)
  {
    return new BasePatchedFile(this, fileName);
  }

  /**
   * Factory to create BasePatchSet
   * @param name
   * @param version
   * @return BasePatchSet instance
   */
  protected BasePatchSet createBasePatchSet(String name, String version)
  {
    return new BasePatchSet(this, name, version);
  }

  /**
   * If a one off patch with the given id exists, return it
   * Otherwise create a new one and return it
   * 
   * @param  id
   * @return a BaseOneOffPatch instance corresponding to id
   *         null if id param is null
   */
  public BaseOneOffPatch getOrCreateOneOffPatch(String id)
  {
    if(id == null)
      return null;
    // The cast holds because m_oneOffs stores only patches made by the factory.
    BaseOneOffPatch patch = (BaseOneOffPatch)getPatch(id);
    if(patch == null)
    {
      patch = createBaseOneOffPatch(id);
      if(m_oneOffs == null)
      {
        // Created lazily, like m_files; getOneOffPatches returns null until the first patch is
        // added.
        m_oneOffs = new HashMap(13);
      }
      m_oneOffs.put(id, patch);
    }
    return patch;
  }

  /**
   * If a patched file with the given file name exists, return it
   * Otherwise create a new one and return it
   * 
   * @param fileName
   * @return a BasePatchedFile instance corresponding to fileName
   *         null if fileName param is null
   */
  public BasePatchedFile getOrCreateFile(String fileName)
  {
    if(fileName == null)
      return null;
    BasePatchedFile file = (BasePatchedFile)getFile(fileName);
    if(file == null)
    {
      file = createBasePatchedFile(fileName);
      if(m_files == null)
      {
        m_files = new HashMap(13);
      }
      m_files.put(fileName, file);
    }
    return file;
  }

  /**
   * If a patchset with the given name/version exists, return it
   * Otherwise create a new one and return it
   * 
   * @param name
   * @param version
   * @return a BasePatchSet instance corresponding to (name, version)
   *         null if either name or version parameter is null
   */
  public BasePatchSet getOrCreatePatchSet(String name, String version)
  {
    if(name == null || version == null)
      return null;
    BasePatchSet patchset = getBasePatchSet(name, version);
    if(patchset == null)
    {
      patchset = createBasePatchSet(name, version);
      if(m_patchSets == null)
      {
        m_patchSets = new ArrayList(1);
      }
      // New patchsets are appended, so the list keeps insertion order unless printXML sorts it.
      m_patchSets.add(patchset);
    }
    return patchset;
  }

  /**
   * Getter
   * @return ArrayList
   */
  public ArrayList getTopLevelComponents()
  {
    return m_topLevelComponents;
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#addComponent(oracle.sysman.comm.ecm.trk.BaseInventoryComponent)
   */
  public void addComponent(BaseInventoryComponent component)
  {
    if(component == null)
      return;
    m_components.add(component);
    // Only components of this home whose index equals m_index become top-level; all of them still
    // go into m_components.
    if(component.isTopLevel() && component.getHomeIndex() == m_index)
    {
      if(m_topLevelComponents == null)
        m_topLevelComponents = new ArrayList(1); // default to 1 element
      m_topLevelComponents.add(component);
    }
  }

  /**
   * Adds a promoted (i.e., top-level) component. This method is used by BaseInventory to insert site components.
   */
  void setTopLevel(BaseInventoryComponent component)
  {
    // check that the component is a real top-level component, and that it really belongs to this home
    if(component.isTopLevel() && component.getHomeIndex() == m_index)
    {
      // avoid uneccessary arraylist manipulation if the component has already been added
      if(m_topLevelComponents == null || !m_topLevelComponents.contains(component))
      {
        if(m_topLevelComponents == null)
          m_topLevelComponents = new ArrayList(1); // default to 1 element
        m_topLevelComponents.add(component);
      }
    }
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#printXML(oracle.sysman.emSDK.xml.XmlPrintWriter, int[])
   */
  public void printXML(XmlPrintWriter pw, int[] homeIndexMap)
  {
    pw.printIndent();
    pw.print("<" + TAG);
    pw.printAttr(NAME, m_name);
    pw.printAttr(LOCATION, m_location);
    pw.printAttr(TYPE, m_type);
    // homeIndexMap maps this home's index to the one to print; m_index must be a valid slot in it,
    // so the -1 default would throw.
    pw.printAttr(INDEX, homeIndexMap == null ? m_index : homeIndexMap[m_index]);
    if(m_ouiPlatform != UNKNOWN_OUI_PLATFORM)
      pw.printAttr(OUI_PLATFORM, m_ouiPlatform);
    if(m_isClonable)
      pw.printAttr(IS_CLONABLE, BaseConstants.YES);
    else
      pw.printAttr(IS_CLONABLE, BaseConstants.NO);

    // print out sub-elements, and close tag
    if((m_patchSets != null && !m_patchSets.isEmpty()) ||
       m_properties != null ||
       (m_files != null && !m_files.isEmpty()))
    {
      pw.println(">");
      pw.indentIn();
      int num = 0;
      if(m_patchSets != null)
      {
        ArrayList patchSets = m_patchSets;
        // Sorting happens only when remapping, so output without a map keeps insertion order for
        // patchsets.
        if(homeIndexMap != null) // only sort the patchset if we're permuting component indices
          patchSets = GenericComparator.sort(m_patchSets);
        num = patchSets.size();
        for(int i = 0; i < num; i++)
          ((BasePatchSet)patchSets.get(i)).printXML(pw, homeIndexMap);
      }
      if(m_properties != null)
      {
        // print out the data in the java.utils.Properties instance
        Set pNames = m_properties.keySet();
        Collection pNamesSorted = pNames;
        if(homeIndexMap != null) // only sort the namespace if we're permuting component indices
          pNamesSorted = GenericComparator.sortByNaturalOrder(pNames);
        Iterator iter = pNamesSorted.iterator();
        while(iter.hasNext())
        {
          pw.printIndent();
          pw.print("<" + PROPERTY_TAG);
          String pName = (String)iter.next();
          pw.printAttr(PROPERTY_NAME, pName);
          pw.printAttr(PROPERTY_VALUE, m_properties.getProperty(pName));
          pw.println("/>");
        }
      }
      if(m_files != null)
      {
        ArrayList files = getFiles();
        // Files always come from a HashMap, so they are always sorted to give a stable order.
        files = GenericComparator.sort(files);
        num = files.size();
        for(int i = 0; i < num; i++)
          ((BasePatchedFile)files.get(i)).printXML(pw, homeIndexMap);
      }
      pw.indentOut();
      pw.printIndent();
      pw.println("</" + TAG + ">");
    }
    else // no sub-elements, just close tag
      pw.println("/>");
    pw.flush();
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#getComponents()
   */
  public ArrayList getComponents()
  {
    return m_components;
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#getOneOffPatches()
   */
  public ArrayList getOneOffPatches()
  {
    if(m_oneOffs == null)
      return null;
    Collection collection = m_oneOffs.values();
    // Returns a new list, so adding to it does not change the map.
    return collection == null ? null : new ArrayList(collection);
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#getFiles()
   */
  public ArrayList getFiles()
  {
    if(m_files == null)
      return null;
    Collection collection = m_files.values();
    return collection == null ? null : new ArrayList(collection);
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#getPatchSets()
   */
  public ArrayList getPatchSets()
  {
    return m_patchSets;
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#getPatch(java.lang.String)
   */
  public PatchInterface getPatch(String id)
  {
    return m_oneOffs == null ? null : (BaseOneOffPatch)m_oneOffs.get(id);
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#addPatch(java.lang.String, java.sql.Timestamp, java.lang.String, boolean)
   */
  public PatchInterface addPatch(String id, Timestamp timestamp, String description, boolean canBeRolledBack)
    throws IllegalArgumentException
  {
    if(id == null)
      throw new IllegalArgumentException("Internal Error: encountered an attempt to add an invalid inventory patch");
    BaseOneOffPatch oneOffPatch = this.getOrCreateOneOffPatch(id);
    // Existing patches are reused, so a repeated id overwrites the earlier timestamp, description
    // and rollback flag.
    oneOffPatch.setTimestamp(BaseTrackUtilities.convertTSToString(timestamp));
    oneOffPatch.setDescription(description);
    oneOffPatch.setRollback(canBeRolledBack);
    return oneOffPatch;
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#getFile(java.lang.String)
   */
  public PatchedFileInterface getFile(String fileName)
  {
    return m_files == null ? null : (BasePatchedFile)m_files.get(fileName);
  }

  /**
   * @see oracle.sysman.comm.ecm.trk.InventoryContainerInterface#addFile(java.lang.String, java.lang.String)
   */
  public PatchedFileInterface addFile(String fileName, String parentFileName)
    throws IllegalArgumentException
  {
    if(fileName == null)
      throw new IllegalArgumentException("Internal Error: encountered an attempt to add an invalid file");
    BasePatchedFile file = this.getOrCreateFile(fileName);
    // The parent name is overwritten each time the same file name is added.
    file.setParentFileName(parentFileName);
    return file;
  }

  /**
   * Compare key
   * 
   * @see oracle.sysman.comm.ecm.trk.ComparatorInterface#compareKey(int)
   */
  public String compareKey(int mode)
  {
    String location = this.getLocation();
    // Homes with no location all share the key "N/A" and so compare as equal.
    return location == null ? "N/A" : location;
  }

  /*
   * @see oracle.sysman.comm.ecm.trk.ComparatorInterface#shortObjectDescription()
   */
  public String shortObjectDescription()
  {
    final String HOME_LOCATION = "home location";
    final String HOME_TYPE = "home type";
    final String HOME_NAME = "home name";
    final String HOME_INDEX = "home index";
    StringBuffer result = new StringBuffer("Home: ");
    result.append(HOME_LOCATION + ": <" + (this.getLocation() == null ? "" : this.getLocation()) + ">; ");
    result.append(HOME_TYPE + ": <" + (m_type == null ? "" : m_type) + ">; ");
    result.append(HOME_NAME + ": <" + (m_name == null ? "" : m_name) + ">; ");
    result.append(HOME_INDEX + ": <" + m_index + ">; ");
    return result.toString();
  }

  /*
   * @see oracle.sysman.comm.ecm.trk.ComparatorInterface#objectDescriptionLists()
   */
  public ArrayList objectDescriptionLists()
  {
    ArrayList result = new ArrayList(5);
    result.add(new Object[]{"Patchsets", m_patchSets});
    result.add(new Object[]{"Top level components", m_topLevelComponents});
    result.add(new Object[]{"Oneoff patches", m_oneOffs});
    result.add(new Object[]{"Patched files", m_files});
    result.add(new Object[]{"Properties", m_properties});
    return result;
  }
  
}
