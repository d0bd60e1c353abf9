package oracle.sysman.assistants.util.attributes;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Vector;

import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;

/**
 * The storage of a database being created: its control file, tablespaces, datafiles, redo log
 * groups and rollback segments, each kept by the type of its storage object (the class name of
 * its servant, e.g. "...vbog.DBCAVbogTablespace") and its name, in the order they were added.
 */
public class StorageAttributes
{
  public static final String CONTROL_FILE_NAME = "Controlfile";

  private static final String PKG = "oracle.sysman.assistants.dbca.backend.vbo.vbog.";
  public static final String CONTROLFILE = PKG + "DBCAVbogControlfile";
  public static final String TABLESPACE = PKG + "DBCAVbogTablespace";
  public static final String DATAFILE = PKG + "DBCAVbogDatafile";
  public static final String REDO_LOG_GROUP = PKG + "DBCAVbogRedoLogGroup";
  public static final String ROLLBACK_SEGMENT = PKG + "DBCAVbogRollbackSegment";

  // type -> (name -> VboAttributesObject)
  private Hashtable m_objects = new Hashtable();
  // names of the objects that came with a clone template
  private Vector m_cloned = new Vector();
  // option step id name -> tablespace
  private Hashtable m_optionTablespaces = new Hashtable();
  // option step id name -> the step id
  private Hashtable m_optionIds = new Hashtable();

  public StorageAttributes()
  {
    initialize();
  }

  public void initialize()
  {
    m_objects.clear();
    m_cloned.removeAllElements();
    m_optionTablespaces.clear();
    m_optionIds.clear();
  }

  private LinkedHashMap of(String type)
  {
    LinkedHashMap m = (LinkedHashMap) m_objects.get(type);
    if (m == null)
      m_objects.put(type, m = new LinkedHashMap());
    return m;
  }

  public VboAttributesObject getAttribute(String type, String name)
  {
    return (VboAttributesObject) of(type).get(name);
  }

  public VboAttributesObject[] getAttributeList(String type)
  {
    LinkedHashMap m = of(type);
    return (VboAttributesObject[]) m.values().toArray(new VboAttributesObject[m.size()]);
  }

  public String[] getNames(String type)
  {
    LinkedHashMap m = of(type);
    return (String[]) m.keySet().toArray(new String[m.size()]);
  }

  private void put(String type, String name, VboAttributesObject attr)
  {
    attr.name = name;
    of(type).put(name, attr);
  }

  public void setAttribute(String type, String name, VbogControlfileAttributes attr)
  {
    put(type, name, attr);
  }

  public void setAttribute(String type, String name, VbogRedoLogGroupAttributes attr)
  {
    put(type, name, attr);
  }

  /**
   * @param bCloned whether the group came with a clone template
   */
  public void setAttribute(String type, String name, VbogRedoLogGroupAttributes attr, boolean bCloned)
  {
    put(type, name, attr);
    if (bCloned && !m_cloned.contains(type + "/" + name))
      m_cloned.addElement(type + "/" + name);
  }

  public void setAttribute(String type, String name, VbogRollbackSegmentAttributes attr)
  {
    put(type, name, attr);
  }

  public void setAttribute(String type, String name, VboAttributesObject attr)
  {
    put(type, name, attr);
  }

  // The tablespace attributes (vbog.VbogTablespaceAttributes) are read and set by their public
  // fields' names (bTemp, bDefaultTemp, bUndo, datafilesList, OMFMode ...), so that these
  // attributes don't need that class to be built.
  private static Object field(Object o, String name)
  {
    try
    {
      return o.getClass().getField(name).get(o);
    }
    catch (Exception e)
    {
      return null;
    }
  }

  private static boolean flag(Object o, String name)
  {
    return Boolean.TRUE.equals(field(o, name));
  }

  private static void setField(Object o, String name, Object value)
  {
    try
    {
      o.getClass().getField(name).set(o, value);
    }
    catch (Exception e)
    {
      // an attributes object without that field
    }
  }

  /** The datafiles list of a tablespace's attributes (made when it has none). */
  private static Vector datafiles(VboAttributesObject t)
  {
    Vector files = (Vector) field(t, "datafilesList");
    if (files == null)
      setField(t, "datafilesList", files = new Vector());
    return files;
  }

  public void removeAttribute(String type, String name)
  {
    of(type).remove(name);
    m_cloned.removeElement(type + "/" + name);
  }

  /**
   * Removes the objects that came with a clone template.
   */
  public void deleteClonedObjects()
  {
    for (int i = 0; i < m_cloned.size(); i++)
    {
      String key = (String) m_cloned.elementAt(i);
      int slash = key.lastIndexOf('/');
      of(key.substring(0, slash)).remove(key.substring(slash + 1));
    }
    m_cloned.removeAllElements();
  }

  // --- control file

  public VbogControlfileAttributes getControlfileAttributes()
  {
    VbogControlfileAttributes attr = (VbogControlfileAttributes) getAttribute(CONTROLFILE, CONTROL_FILE_NAME);
    if (attr == null)
    {
      attr = new VbogControlfileAttributes();
      put(CONTROLFILE, CONTROL_FILE_NAME, attr);
    }
    return attr;
  }

  /**
   * The control_files value: ("file1", "file2", ...).
   */
  public String getControlFiles()
  {
    VbogControlfileAttributes attr = getControlfileAttributes();
    StringBuffer sb = new StringBuffer("(");
    for (int i = 0; i < attr.images.size(); i++)
    {
      VbogControlfileImage image = attr.images.imageAtIndex(i);
      String path = (image.filepath != null && image.filepath.length() > 0) ? image.filepath : "";
      if (!path.endsWith("/") && !path.endsWith("\\") && path.length() > 0)
        path += CommonAttributes.FILE_SEPARATOR;
      sb.append(i > 0 ? ", " : "").append('"').append(path).append(image.name).append('"');
    }
    return sb.append(')').toString();
  }

  // --- tablespaces and datafiles

  /**
   * A temporary tablespace (the default one first).
   */
  public String getATempTablespace()
  {
    return getATempTablespace(false);
  }

  /**
   * @param bDefaultOnly only the default temporary tablespace
   */
  public String getATempTablespace(boolean bDefaultOnly)
  {
    String any = null;
    for (Iterator it = of(TABLESPACE).values().iterator(); it.hasNext(); )
    {
      VboAttributesObject t = (VboAttributesObject) it.next();
      if (flag(t, "bTemp") && flag(t, "bDefaultTemp"))
        return t.name;
      if (flag(t, "bTemp") && any == null)
        any = t.name;
    }
    return bDefaultOnly ? null : any;
  }

  /**
   * The undo tablespace of the instance (its name on the tablespace), or the first one.
   */
  public String getUndoTablespace(String instance)
  {
    String any = null;
    for (Iterator it = of(TABLESPACE).values().iterator(); it.hasNext(); )
    {
      VboAttributesObject t = (VboAttributesObject) it.next();
      if (!flag(t, "bUndo"))
        continue;
      if (instance != null && instance.equals(instanceOf(t)))
        return t.name;
      if (any == null)
        any = t.name;
    }
    return any;
  }

  public void removeTablespace(VboAttributesObject tablespace)
  {
    if (tablespace != null && tablespace.name != null)
      removeTablespace(tablespace.name);
  }

  public void removeTablespace(String name)
  {
    VboAttributesObject t = getAttribute(TABLESPACE, name);
    removeAttribute(TABLESPACE, name);
    String[] files = getNames(DATAFILE);
    for (int i = 0; i < files.length; i++)
    {
      VbogDatafileAttributes d = (VbogDatafileAttributes) getAttribute(DATAFILE, files[i]);
      if (d != null && name.equals(d.tablespace))
        removeAttribute(DATAFILE, files[i]);
    }
    if (t != null)
      for (Enumeration e = m_optionTablespaces.keys(); e.hasMoreElements(); )
      {
        Object key = e.nextElement();
        if (name.equals(m_optionTablespaces.get(key)))
          m_optionTablespaces.remove(key);
      }
  }

  /**
   * The instance an undo tablespace belongs to, when its attributes tell (a cluster database's
   * undo tablespaces are named per instance by the caller).
   */
  private static String instanceOf(VboAttributesObject t)
  {
    Object v = field(t, "instanceName");
    return (v != null) ? v.toString() : null;
  }

  /**
   * Adds the tablespace with its datafiles.
   */
  public void addTablespace(VboAttributesObject tablespace)
  {
    addTablespace(tablespace, true);
  }

  /**
   * Adds the tablespace (replacing one of that name). The files of its datafile list, which a
   * template names only, take the attributes of the datafiles of those names.
   *
   * @param bWithDatafiles also add the files of its datafile list as datafiles
   */
  public void addTablespace(VboAttributesObject tablespace, boolean bWithDatafiles)
  {
    put(TABLESPACE, tablespace.name, tablespace);
    Vector files = datafiles(tablespace);
    for (int i = 0; i < files.size(); i++)
    {
      VbogDatafileAttributes d = (VbogDatafileAttributes) files.elementAt(i);
      VbogDatafileAttributes known = (VbogDatafileAttributes) getAttribute(DATAFILE, fileKey(d));
      if (known != null && known != d)
        copy(known, d);
    }
    if (!bWithDatafiles)
      return;
    for (int i = 0; i < files.size(); i++)
    {
      VbogDatafileAttributes d = (VbogDatafileAttributes) files.elementAt(i);
      if (d.tablespace == null || d.tablespace.length() == 0)
        d.tablespace = tablespace.name;
      of(DATAFILE).put(fileKey(d), d);
    }
  }

  /**
   * Replaces a tablespace by its changed attributes (its name may have changed: the datafiles and
   * the option that map to it follow).
   */
  public void updateTablespaceAttr(VboAttributesObject newAttr, VboAttributesObject oldAttr)
  {
    String oldName = (oldAttr != null) ? oldAttr.name : newAttr.name;
    StepID option = (oldName != null) ? getOption(oldName) : null;
    if (oldName != null)
      removeTablespace(oldName);
    Vector files = datafiles(newAttr);
    for (int i = 0; i < files.size(); i++)
      ((VbogDatafileAttributes) files.elementAt(i)).tablespace = newAttr.name;
    addTablespace(newAttr, true);
    if (option != null)
      setOptionTablespace(option, newAttr.name);
  }

  // the file: its name, or its path and name where the name is the file's name alone
  private static String fileKey(VbogDatafileAttributes d)
  {
    String path = d.filepath;
    if (path == null || d.name.startsWith(path))
      return d.name;
    if (path.length() > 0 && !path.endsWith("/") && !path.endsWith("\\"))
      path += CommonAttributes.FILE_SEPARATOR;
    return path + d.name;
  }

  /**
   * Adds a datafile, under its path, to the files of its tablespace.
   */
  public void addDatafile(VbogDatafileAttributes datafile)
  {
    of(DATAFILE).put(fileKey(datafile), datafile);
    VboAttributesObject t = getAttribute(TABLESPACE, datafile.tablespace);
    if (t == null)
      return;
    // a tablespace lists its files as tablespace datafiles (the template's datafile list): the
    // file of that name takes these attributes
    Vector files = datafiles(t);
    for (int i = 0; i < files.size(); i++)
    {
      VbogDatafileAttributes d = (VbogDatafileAttributes) files.elementAt(i);
      if (d != datafile && fileKey(d).equals(fileKey(datafile)))
      {
        copy(datafile, d);
        return;
      }
    }
    if (datafile instanceof VbogTablespaceDatafileAttributes && !files.contains(datafile))
      files.addElement(datafile);
  }

  // the datafile's own attributes (size, reuse, autoextend ...), its name aside
  private static void copy(VbogDatafileAttributes from, VbogDatafileAttributes to)
  {
    Field[] fields = VbogDatafileAttributes.class.getDeclaredFields();
    for (int i = 0; i < fields.length; i++)
      if (!Modifier.isStatic(fields[i].getModifiers()))
        try
        {
          fields[i].set(to, fields[i].get(from));
        }
        catch (IllegalAccessException e)
        {
          // the attributes are public
        }
  }

  public void removeDatafile(VbogDatafileAttributes datafile)
  {
    of(DATAFILE).remove(fileKey(datafile));
    VboAttributesObject t = getAttribute(TABLESPACE, datafile.tablespace);
    Vector files = (t != null) ? (Vector) field(t, "datafilesList") : null;
    if (files != null)
      files.removeElement(datafile);
  }

  /**
   * Replaces a datafile by its changed attributes (its name may have changed): its tablespace
   * keeps the file in its place under the new name.
   */
  public void updateDatafileAttr(VbogDatafileAttributes newAttr, VbogDatafileAttributes oldAttr)
  {
    VboAttributesObject t = getAttribute(TABLESPACE, oldAttr.tablespace);
    Vector files = (t != null) ? datafiles(t) : new Vector();
    for (int i = 0; i < files.size(); i++)
    {
      VbogDatafileAttributes d = (VbogDatafileAttributes) files.elementAt(i);
      if (d == newAttr || !fileKey(d).equals(fileKey(oldAttr)))
        continue;
      if (newAttr instanceof VbogTablespaceDatafileAttributes)
        files.setElementAt(newAttr, i);
      else
      {
        copy(newAttr, d);
        d.name = newAttr.name;
      }
    }
    of(DATAFILE).remove(fileKey(oldAttr));
    addDatafile(newAttr);
  }

  public void updateDatafileAttr(VbogTablespaceDatafileAttributes newAttr, VbogTablespaceDatafileAttributes oldAttr)
  {
    updateDatafileAttr((VbogDatafileAttributes) newAttr, (VbogDatafileAttributes) oldAttr);
  }

  // --- redo log groups

  /**
   * The redo log groups of each thread: thread number (a string) -> group names.
   */
  public Hashtable getThreadToGroupMap()
  {
    Hashtable lists = new Hashtable();
    for (Iterator it = of(REDO_LOG_GROUP).values().iterator(); it.hasNext(); )
    {
      VbogRedoLogGroupAttributes g = (VbogRedoLogGroupAttributes) it.next();
      String thread = String.valueOf(g.threadNum);
      Vector v = (Vector) lists.get(thread);
      if (v == null)
        lists.put(thread, v = new Vector());
      v.addElement(g.name);
    }
    Hashtable map = new Hashtable();
    for (Enumeration e = lists.keys(); e.hasMoreElements(); )
    {
      String thread = (String) e.nextElement();
      Vector v = (Vector) lists.get(thread);
      String[] names = new String[v.size()];
      v.copyInto(names);
      map.put(thread, names);
    }
    return map;
  }

  // --- tablespaces of the database options

  public String getOptionTablespaceName(StepID option)
  {
    return (String) m_optionTablespaces.get(option.toString());
  }

  public void setOptionTablespace(StepID option, String tablespace)
  {
    m_optionIds.put(option.toString(), option);
    if (tablespace == null)
      m_optionTablespaces.remove(option.toString());
    else
      m_optionTablespaces.put(option.toString(), tablespace);
  }

  /**
   * Maps the option to a tablespace of its own, which is added (its datafiles are added by the
   * caller).
   */
  public void setOptionTablespace(StepID option, VboAttributesObject tablespace)
  {
    addTablespace(tablespace, false);
    setOptionTablespace(option, tablespace.name);
  }

  /**
   * Removes the option's own tablespace, with its datafiles, and the mapping.
   */
  public void removeOptionTablespace(StepID option)
  {
    String name = getOptionTablespaceName(option);
    m_optionTablespaces.remove(option.toString());
    if (name != null)
      removeTablespace(name);
  }

  /**
   * The option that the tablespace belongs to, or null.
   */
  public StepID getOption(String tablespace)
  {
    for (Enumeration e = m_optionTablespaces.keys(); e.hasMoreElements(); )
    {
      Object key = e.nextElement();
      if (tablespace != null && tablespace.equalsIgnoreCase((String) m_optionTablespaces.get(key)))
        return (StepID) m_optionIds.get(key);
    }
    return null;
  }

  /**
   * Moves the files to the storage chosen: file names managed by the database (Oracle managed
   * files or automatic storage management) or folders of the file system. With paths, the control
   * files go to them (one copy in each) and the redo log members are spread over them.
   *
   * @param storageType StepContext.FILE_SYSTEM, ASM_STORAGE or RAW_DEVICES
   * @param bOMF whether the database manages the file names
   */
  public void updateStorageAttributes(int storageType, boolean bOMF, String[] paths)
  {
    boolean bASM = (storageType == StepContext.ASM_STORAGE);
    VbogControlfileAttributes ctl = getControlfileAttributes();
    ctl.OMFMode = bOMF;
    ctl.OSMMode = bASM;
    if (paths != null && paths.length > 0)
    {
      String name = (ctl.images.size() > 0) ? ctl.images.imageAtIndex(0).name : "control01.ctl";
      ctl.images.removeAllImages();
      for (int i = 0; i < paths.length; i++)
      {
        VbogControlfileImage image = ctl.images.createAnImage();
        image.filepath = paths[i];
        image.name = bOMF ? name : "control0" + (i + 1) + ".ctl";
        if (bASM)
          image.diskgroup = paths[i];
        ctl.images.addImage(image);
      }
    }
    for (Iterator it = of(TABLESPACE).values().iterator(); it.hasNext(); )
    {
      VboAttributesObject t = (VboAttributesObject) it.next();
      setField(t, "OMFMode", Boolean.valueOf(bOMF));
      setField(t, "OSMMode", Boolean.valueOf(bASM));
      if (bASM && paths != null && paths.length > 0)
        setField(t, "defaultDiskgroup", paths[0]);
    }
    for (Iterator it = of(REDO_LOG_GROUP).values().iterator(); it.hasNext(); )
    {
      VbogRedoLogGroupAttributes g = (VbogRedoLogGroupAttributes) it.next();
      g.OMFMode = bOMF;
      g.OSMMode = bASM;
      for (int m = 0; m < g.members.size(); m++)
      {
        VbogRedoLogMember member = (VbogRedoLogMember) g.members.elementAt(m);
        member.OMFMode = bOMF;
        member.OSMMode = bASM;
        if (paths != null && paths.length > 0)
        {
          member.filepath = paths[m % paths.length];
          if (bASM)
            member.diskgroup = paths[m % paths.length];
        }
      }
    }
  }
}
