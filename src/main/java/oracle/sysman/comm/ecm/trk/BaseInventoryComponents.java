package oracle.sysman.comm.ecm.trk;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;

/**
 * Class to hold all inventory components from all homes. This class is intended to supply the following necessary
 * operations to the application layer so as to get as much support from the data structure as necessary:
 * <ul>
 *     <li>Add a container (release specific) encountered on the system to this inventory. </li>
 *     <li>Add a component to this inventory, auto-creating the component if necessary.</li>
 *     <li>Retrieve all levels of components starting from the top level components in one operation.</li>
 *     <li>Be able to write out the XML snapshot component output for the entire inventory in one operation.</li>
 * </ul>
 */
public class BaseInventoryComponents implements SnapshotComponentExporterInterface, InventoryInterface
{
    private static final Category s_log = Category.getInstance(BaseInventoryComponents.class.getName());

    /**
     * Expected number of components in an inventory.
     */
    private static final int EXPECTED_NUMBER_OF_COMPONENTS = 150;

    /**
     * Tag name for the root element of this component.
     */
    public static final String INVENTORY = "INVENTORY";
    /**
     * Tag name for the overall component list used in the inventory.
     */
    public static final String COMPONENT_LIST = "COMP_LIST";

    public static final String HOME_LIST = "HOME_LIST";

    /**
     * Map of unique component id to BaseInventoryComponent object. The key can be constructed using BaseTrackUtilities.generateId()
     */
    private Hashtable m_components = null;

    /**
     * All homes that belong to this inventory.
     */
    protected BaseHome[] m_homes = null;


    // ******* Constructors
    public BaseInventoryComponents()
    {
        m_components = new Hashtable(199);
        m_homes = createBaseHomeArray(0);
    }

    /**
     * Get all homes of this inventory.
     * @return the homes array
     */
    public BaseHome[] getBaseHomes()
    {
        return m_homes;
    }

    public BaseHome getBaseHome(int index)
    {
        if(index >= 0 && index < m_homes.length)
            return m_homes[index];
        return null;
    }

    public BaseHome getBaseHome(String location)
    {
        for( int i = 0; i < m_homes.length; i++)
        {
            if(m_homes[i].getLocation().equals(location))
                return m_homes[i];
        }
        return null;
    }

    /**
     * Add all specified homes to the existing set of homes maintained by this object. Each added home gets its
     * index set to its position in the resulting homes array.<p>
     *
     * @param homes list of BaseHome objects to add
     * @param makeUnique whether conflicting names and locations get disambiguated
     * @throws IllegalArgumentException if can dectect that a home being added matches an existing home by either name and
     * type or location. To avoid this, the caller can set makeUnique to true so that any conflicting name and location will
     * get disambiguated by using a suffix such as "(1)"
     */
    public void addHomes(ArrayList homes, boolean makeUnique) throws IllegalArgumentException
    {
        if(homes == null)
            return;
        int addedSize = homes.size();
        if(addedSize == 0)
            return;

        int oldSize = m_homes.length;
        int newSize = oldSize + addedSize;
        BaseHome[] newHomes = createBaseHomeArray(newSize);
        for(int i = 0; i < oldSize; i++)
            newHomes[i] = m_homes[i];
        BaseHome home = null;
        /*
         * first pass over the new list to verify there's no conflicting homes. While we are looping through, we copy
         * the home record over to newHomes array
         */
        for(int i = 0; i < addedSize; i++)
        {
            home = (BaseHome)homes.get(i);
            if(home == null)
                throw new IllegalArgumentException("Internal Error: tried to add a list of homes with at least one of them being null");

            String location = home.getLocation();
            String name = home.getName();
            String type = home.getType();
            if((name == null) || (location == null) || (type == null))
                throw new IllegalArgumentException("Encountered inventory container with unknown parameters: " + home.shortObjectDescription());

            // When makeUnique is false the scan starts at 0 so each new home is checked against
            // old homes and the new homes placed before it; when true nothing is checked here,
            // and clashes are resolved by renaming in the next pass.
            int j = makeUnique ? i + oldSize : 0; // if uniquing, leave all checks to the renaming pass
            /*
             * if need to keep perfect match, then just check against both sets. Order does not matter since
             * the perfect match has a different check than the uniquing one.
             */
            for(; j < i + oldSize; j++)
            {
                // A clash is either the same location, or the same name together with the same
                // type; homes with equal names but different types may coexist.
                if(location.equals(newHomes[j].getLocation()) || (name.equals(newHomes[j].getName()) && type.equals(newHomes[j].getType())))
                    throw new IllegalArgumentException("Tried to add a container conflicting with already existing one. Container to be " +
                        "added: " + home.shortObjectDescription() + "\n" + "Conflicting container: " + newHomes[j].shortObjectDescription() +
                        "\n");

            }
            // The index is the home's final position in m_homes and is what components refer to
            // via their int home argument, so it must match the slot it is stored in.
            home.setIndex(i + oldSize);
            newHomes[i + oldSize] = home;
        }

        if(makeUnique)
        {
            int[] renamingLevelForLocation = new int[addedSize];
            int[] renamingLevelForName = new int[addedSize];
            /*
             * 2nd pass (only if branch above is triggered): loop through, and if need to rename (ensure unique),
             * we add the renaming marks and reset the loop and do the comparison from beginning again. Stop
             * only if we can go through the whole set without any changes (i.e. there is no dups).
             */
            boolean aNameChanged = false;
            for(int i = 0; i < addedSize; i++)
            {
                home = newHomes[i + oldSize];
                boolean thisHomeGotModified = renamingLevelForLocation[i] != 0 || renamingLevelForName[i] != 0;
                // An unrenamed new home is compared with the old homes and the new homes placed
                // before it; once it carries a suffix it is also compared with every other new
                // home, because its new name may now collide with any of them.
                for(int j = 0; j < oldSize + (thisHomeGotModified ? addedSize : i); j++)
                {
                    // Skip comparing the home with itself.
                    if(j == i + oldSize)
                        continue;
                    String thisNameRenamed = rename(home.getLocation(), renamingLevelForLocation[i]);
                    // Old homes keep their stored location, while other new homes are compared
                    // using their current pending suffix, since no suffix is applied until the
                    // third pass.
                    String otherNameRenamed = j < oldSize ? newHomes[j].getLocation() : rename(newHomes[j].getLocation(), renamingLevelForLocation[j-oldSize]);
                    if(thisNameRenamed.equals(otherNameRenamed))
                    {
                        aNameChanged = true;
                        renamingLevelForLocation[i]++;
                        // Decrementing i, then the loop increment, re-examines the same home with
                        // its raised level until no clash remains; for example, two new homes at
                        // "/u01" leave the second as "/u01 (1)", or "/u01 (2)" if "/u01 (1)"
                        // already exists.
                        i--; // need to redo this one.
                        break;
                    }
                    thisNameRenamed = rename(home.getName(), renamingLevelForName[i]);
                    otherNameRenamed = j < oldSize ? newHomes[j].getName() : rename(newHomes[j].getName(), renamingLevelForName[j-oldSize]);
                    // A name clash only counts when the type also matches, which is the same rule
                    // as the conflict check in the first pass.
                    if(thisNameRenamed.equals(otherNameRenamed) && home.getType().equals(newHomes[j].getType()))
                    {
                        aNameChanged = true;
                        renamingLevelForName[i]++;
                        i--; // need to redo this one.
                        break;
                    }
                }
            }
            /*
             * 3rd pass (only when needed): apply the renaming suffix.
             */
            if(aNameChanged)
            {
                for(int i = 0; i < addedSize; i++)
                {
                    // Suffixes are applied only after every level is settled, so the comparisons
                    // above always see the original names plus the pending levels.
                    newHomes[i + oldSize].setLocation(rename(newHomes[i + oldSize].getLocation(), renamingLevelForLocation[i]));
                    newHomes[i + oldSize].setName(rename(newHomes[i + oldSize].getName(), renamingLevelForName[i]));
                }
            }
        }

        // The array is replaced in one step at the end, so a conflict exception thrown during the
        // first pass leaves m_homes unchanged, although the indexes of homes already checked have
        // been set by then.
        m_homes = newHomes;
    }

    private String rename(String original, int renamingLevel)
    {
        // A level of 0 keeps the original string; for example, rename("dbhome", 2) gives "dbhome
        // (2)".
        if(renamingLevel > 0)
            return original + " (" + renamingLevel + ")";
        return original;
    }

    protected BaseHome createBaseHome()
    {
        return new BaseHome();
    }

    protected BaseHome[] createBaseHomeArray(int size)
    {
        return new BaseHome[size];
    }

    /**
     * Creates a component for this. The derived class can override this method so that any custom implementations
     * of BaseInventoryComponent can be supplied.
     * @param home
     * @param name
     * @param version
     * @return BaseInventoryComponent object.
     */
    protected BaseInventoryComponent createBaseInventoryComponent(int home, String name, String version)
    {
        return new BaseInventoryComponent(home, name, version);
    }

    /**
     * Returns null if name or version is null, or if the home does not exist.
     *
     * @param home
     * @param name
     * @param ver
     * @return The component, already added to the inventory (either as a new one or existing one).
     */
    public BaseInventoryComponent getOrCreateComponent(int home, String name, String ver)
    {
        if((name == null) || (ver == null))
            return null;

        // The key combines the home index with name and version, so the same name and version in
        // two homes are distinct components.
        String id = BaseTrackUtilities.generateId(home, name, ver);
        BaseInventoryComponent comp = (BaseInventoryComponent)m_components.get(id);
        if(comp == null)
        {
            // check if the container exists
            BaseHome baseHome = getBaseHome(home);
            // A component is never created for a home index outside the current homes array; the
            // caller gets null instead.
            if(baseHome == null)
                return null;

            comp = createBaseInventoryComponent(home, name, ver);
            m_components.put(id, comp);
            // do the opposite look up reference for every component.
            comp.setAllComponents(this);
            baseHome.addComponent(comp);
            comp.setHome(baseHome);
        }
        return comp;
    }

    /**
     * It is the caller's responsibility to ensure all components are created in the first place when
     * addDependee() gets called upon to add the dependencies.
     * @param id
     * @return The component looked up from its id.
     */
    public BaseInventoryComponent getBaseComponent(String id)
    {
        if(m_components==null)
            return null;
        return (BaseInventoryComponent)m_components.get(id);
    }

    /**
     * Add the given dependee parameters as a dependee to the component object already added to the inventory.
     * Nothing is added if the component, name or version is null.
     * @param dependent
     * @param depIdHome
     * @param depIdName
     * @param depIdVer
     */
    public void addDependee(BaseInventoryComponent dependent, int depIdHome, String depIdName, String depIdVer)
    {
        if((dependent == null) || (depIdName == null) || (depIdVer == null) )
            return;
        // The dependee is created if it is not present yet; if its home does not exist comp is
        // null and is still passed on to addDependee.
        BaseInventoryComponent comp = getOrCreateComponent(depIdHome, depIdName, depIdVer);
        dependent.addDependee(comp);
    }

    /**
     * Returns all top-level components.
     * @return null if no comps
     */
    public ArrayList getTopLevelComponents()
    {
        ArrayList topComps = new ArrayList();
        // loop through the homes
        for( int i = 0; i < m_homes.length; i++)
        {
            ArrayList comps = m_homes[i].getTopLevelComponents();
            if(comps != null)
                topComps.addAll(comps);
        }

        // Callers get null rather than an empty list when no home has top-level components.
        if(topComps.isEmpty())
            topComps = null;
        return topComps;
    }

    public ArrayList getTopLevelComponents(int homeIndex)
    {
        BaseHome bh = getBaseHome(homeIndex);
        if(bh == null)
            return null;
        return bh.getTopLevelComponents();
    }

    /**
     * Returns all components (not just top level ones).
     * @return an empty list if there is no component map.
     */
    public ArrayList getAllComponents()
    {
        if(m_components == null)
            return new ArrayList(1); // add an empty arraylist instead of null.
        Collection comps = m_components.values();
        return comps == null ? null : new ArrayList(comps);
    }

    public boolean printAsString()
    {
        return false;
    }

    public void printSnapshotComponent(XmlPrintWriter writer)
    {
        printSnapshotComponent(writer, true);
    }

    public void printSnapshotComponent(XmlPrintWriter writer, boolean normalizeOrder)
    {
        writer.printIndent();
        writer.println("<" + INVENTORY + ">");
        writer.indentIn();
        writer.printIndent();
        writer.println("<" + HOME_LIST + ">");
        writer.indentIn();
        BaseHome[] homes = m_homes;
        int[] reSortedIndexes = null;
        if(normalizeOrder)
        {
            // Sorting a clone keeps m_homes in index order, which components depend on, while the
            // XML is written in normalized order.
            homes =  m_homes.clone();
            if(homes == null)
                homes = createBaseHomeArray(0);
            Arrays.sort(homes, new GenericComparator(0));
            reSortedIndexes = new int[homes.length];
            // reSortedIndexes maps each home's stored index to its position in the sorted output;
            // for example, if the home with index 2 sorts first, reSortedIndexes[2] is 0. It stays
            // null when the order is not normalized.
            for(int i = 0; i < homes.length; i++)
                reSortedIndexes[homes[i].getIndex()] = i;
        }
        for( int i = 0; i < homes.length; i++)
            homes[i].printXML(writer, reSortedIndexes);
        writer.indentOut();
        writer.printIndent();
        writer.println("</" + HOME_LIST + ">");
        writer.printIndent();
        writer.println("<" + COMPONENT_LIST + ">");
        writer.indentIn();

        // print out the one-off patches first
        ArrayList oneOffPatches = null;
        int oneOffPatchesLen = 0;
        // One-off patches are written before components, one home at a time, following the printed
        // home order.
        for( int i = 0; i < homes.length; i++)
        {
            oneOffPatches = homes[i].getOneOffPatches();
            if(oneOffPatches == null)
                continue;
            if(normalizeOrder)
                oneOffPatches = GenericComparator.sort(oneOffPatches);
            oneOffPatchesLen = oneOffPatches.size();
            for( int j = 0; j < oneOffPatchesLen; j++)
            {
                ((BaseOneOffPatch)oneOffPatches.get(j)).printXML(writer, reSortedIndexes);
            }
        }

        if(m_components != null)
        {
            Collection comps = m_components.values();
            // The hashtable's own iteration order is not stable, so sorting is what makes the
            // output repeatable between runs.
            if(normalizeOrder)
                comps = GenericComparator.sort(comps);
            Iterator iter = comps.iterator();
            while(iter.hasNext())
            {
                ((BaseInventoryComponent)iter.next()).printXML(writer, reSortedIndexes);
            }
        }
        writer.indentOut();
        writer.printIndent();
        writer.println("</" + COMPONENT_LIST + ">");
        writer.indentOut();
        writer.printIndent();
        writer.println("</" + INVENTORY + ">");
        // The writer is flushed so the whole inventory element is written out before returning.
        writer.flush();
    }

    /**
     * 
     * @param source list of ArrayList elements, each holding name, type and location and possibly
     * the OUI platform and the clonable flag ("Y").
     * @return ArrayList containing the homes created from the elements.
     * @throws IllegalArgumentException if an element is null or too short, or if tries to add conflicting container.
     */
    public ArrayList addContainers(ArrayList source) throws IllegalArgumentException
    {
      if(source == null)
        return null;
      int sizeOfSource = source.size();
      String location;
      String name;
      String type;
      int oui;
      String isClonable;
      int index = 0;
      ArrayList homesToAdd = new ArrayList(sizeOfSource);
      for( int i = 0; i < sizeOfSource; i++)
      {
         ArrayList source_i = (ArrayList)source.get(i);
         // index is reset for each element so the optional fields are read by position: name,
         // type, location, then OUI platform, then the clonable flag.
         index = 0; // since it will be used in possibly different conditional tests, init it here so as to minimize retyping of index++.
         int len = 0;
         // An element must hold at least name, type and location.
         if(source_i == null || (len = source_i.size()) < 3)
            throw new IllegalArgumentException("Tried to add a null container.");
         BaseHome home = createBaseHome();
         name = (String)source_i.get(index++);
         type = (String)source_i.get(index++);
         location = (String)source_i.get(index++);
         home.setName(name);
         home.setType(type);
         home.setLocation(location);
         if(len > index)
         {
           Integer ouiI = (Integer)source_i.get(index++);
           // A null platform value is stored as 0.
           oui = ouiI == null ? 0 : ouiI.intValue();
        
           home.setOUIPlatform(oui);
           if(len > index)
           {
             isClonable = (String)source_i.get(index++);
             // Only the exact string "Y" marks the home as clonable; any other value, or null,
             // gives false.
             home.setIsClonable("Y".equals(isClonable));
           }
         }
         homesToAdd.add(home);
      }
      // Conflicting containers are disambiguated rather than rejected, so the returned homes may
      // carry suffixed names or locations.
      addHomes(homesToAdd, true);
      return homesToAdd;
  }

  public InventoryContainerInterface getContainer(int homeIndex)
  {
      return getBaseHome(homeIndex);
  }

  /**
   * Add a component to the given container, creating it if it does not exist yet, and initialize it.
   * @param homeInterface
   * @param id
   * @param ver
   * @param name
   * @param desc
   * @param langs
   * @param locationPath
   * @param instVer
   * @param minVer
   * @param isTopLevel
   * @param timestamp
   * @throws IllegalArgumentException if a required parameter is null or the container is not valid.
   */

  public InventoryComponentInterface addComponent(InventoryContainerInterface homeInterface, String id, String ver,
                                       String name, String desc, String langs, String locationPath, String instVer,
                                       String minVer, boolean isTopLevel, java.sql.Timestamp timestamp) throws IllegalArgumentException
                                       {
        
    if((homeInterface == null) || (id == null)  || (ver == null) || (name == null) || (langs == null) ||
      (locationPath == null))
      throw new IllegalArgumentException("Internal Error: encountered an attempt to add an invalid inventory component");
    // The component is keyed by id rather than by the display name, which is passed to init
    // separately.
    InventoryComponentInterface comp = getOrCreateComponent(((BaseHome)homeInterface).getIndex(), id, ver);
    // A null here means the container's index does not point to a home in this inventory.
    if(comp == null)
      throw new IllegalArgumentException("Internal Error: encountered an attempt to add an inventory component without valid container");
    ((BaseInventoryComponent)comp).init(locationPath,
                                    instVer,
                                    minVer,
                                    langs,
                                    isTopLevel,
                                    desc,
                                    name,
                                    BaseTrackUtilities.convertTSToString(timestamp));
    return comp;
  }

  public PatchSetInterface addPatchSet(InventoryContainerInterface container, String name, String ver,
      String externalName, String description, String instVer, String minVer, Timestamp timestamp) throws IllegalArgumentException
  {
      if((container == null) || (name == null) || (ver == null) || (externalName == null) )
          throw new IllegalArgumentException("Internal Error: encountered an attempt to add an invalid inventory patchset");
      // The patch set is looked up or created within its container, so its attributes are reset by
      // init on every call.
      PatchSetInterface patchset = ((BaseHome)container).getOrCreatePatchSet(name, ver);
      ((BasePatchSet)patchset).init(BaseTrackUtilities.convertTSToString(timestamp), externalName, description, instVer, minVer);
      return patchset;
  }

  /**
   * Get a unique component associated with the name/version content.
   * @param id
   * @param ver
   * @return null if nothing matching the descriptor is found, otherwise, the matched value
   * is returned.
   */
  public InventoryComponentInterface getComponent(int home, String id, String ver)
  {
    return (InventoryComponentInterface)getBaseComponent(BaseTrackUtilities.generateId(home, id, ver));
  }

  public PatchSetInterface getPatchSet(int home, String id, String ver)
  {
      BaseHome containerObject = (BaseHome)getContainer(home);
      if(containerObject == null)
          return null;
      return containerObject.getBasePatchSet(id, ver);
  }

    public void addComponentDependency(InventoryComponentInterface dependeeB,
                                       InventoryComponentInterface referencerA)
    {
        ((BaseInventoryComponent)referencerA).addDependee((BaseInventoryComponent)dependeeB);
    }

    public String validate() throws IllegalStateException
    {
        // Messages from every component, versioned patch, patch set and one-off patch are
        // collected, each preceded by a line separator, instead of stopping at the first failure.
        String errors = "";
        String msg = null;
        try
        {
            int size = 0;
            ArrayList comps = getAllComponents();
            if(comps != null)
            {
                size = comps.size();
                for( int i = 0; i < size; i++)
                {
                    BaseInventoryComponent comp = (BaseInventoryComponent)comps.get(i);
                    msg = comp.validate();
                    if(msg != null)
                        errors = errors + BaseTrackUtilities.getLineSeparator() + msg;
                    if(comp.getBaseVersionedPatch() != null)
                    {
                        msg = comp.getBaseVersionedPatch().validate();
                        if(msg != null)
                            errors = errors + BaseTrackUtilities.getLineSeparator() + msg;
                    }
                }
            }
            int j;
            ArrayList patchSetList;
            ArrayList oneOffList;
            if(m_homes != null)
            {
                for( int i = 0; i < m_homes.length; i++)
                {
                    patchSetList = m_homes[i].getPatchSets();
                    if(patchSetList != null)
                    {
                        size = patchSetList.size();
                        for( j = 0; j < size; j++)
                        {
                            msg = ((BasePatchSet)patchSetList.get(j)).validate();
                            if(msg != null)
                                errors = errors + BaseTrackUtilities.getLineSeparator() + msg;
                        }
                    }
                    oneOffList = m_homes[i].getOneOffPatches();
                    if(oneOffList != null)
                    {
                        size = oneOffList.size();
                        for( j = 0; j < size; j++)
                        {
                            msg = ((BaseOneOffPatch)oneOffList.get(j)).validate();
                            if(msg != null)
                                errors = errors + BaseTrackUtilities.getLineSeparator() + msg;
                        }
                    }
                }
            }
        }
        catch(IllegalStateException ise)
        {
            throw new IllegalStateException("Inventory is invalid: " + ise.getMessage());
        }
        // null means no messages were collected.
        return errors.length() == 0 ? null : errors;
    }
}
