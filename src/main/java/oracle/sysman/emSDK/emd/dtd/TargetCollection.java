package oracle.sysman.emSDK.emd.dtd;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.util.jdk.ObjUtil;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The collections of one target type (a default collection file) or of one target (an instance
 * collection file): <code>&lt;TargetCollection TYPE=".." NAME=".."&gt;</code> with an optional
 * CollectionLevel and its CollectionItems, kept in file order and found by name.
 */
public class TargetCollection implements XmlPrintable, XmlParseable
{
    public static final String TAGNAME = "TargetCollection";
    private static final String ATTR_TYPE = "TYPE";
    private static final String ATTR_NAME = "NAME";

    private File m_file;
    /**
     * True until init says otherwise. A parser calling init(Attributes) on a fresh object
     * therefore requires only TYPE.
     */
    private boolean m_isDefault = true;
    private String m_targetType;
    private String m_targetName;
    private CollectionLevel m_level;
    /**
     * Must hold the same items as m_itemsByName. getColls hands out this vector itself, so a
     * caller who edits it bypasses the name table.
     */
    private Vector m_items = new Vector();
    private Hashtable m_itemsByName = new Hashtable();

    public TargetCollection()
    {
    }

    /**
     * A collection read from the file.
     */
    public TargetCollection(File file)
    {
        m_file = file;
    }

    public void init(Attributes attribs) throws SAXException
    {
        // Uses the current default flag, so NAME stays optional unless an earlier call marked this
        // an instance collection.
        init(attribs, m_isDefault);
    }

    /**
     * Takes the attributes: a default collection names its target type, an instance collection its
     * target type and name.
     */
    public void init(Attributes attribs, boolean isDefault) throws SAXException
    {
        m_isDefault = isDefault;
        m_targetType = attribs.getValue(ATTR_TYPE);
        m_targetName = attribs.getValue(ATTR_NAME);
        // An empty TYPE fails the same way as a missing one. NAME is checked only for an instance
        // collection.
        if (m_targetType == null || m_targetType.length() == 0)
            throw new SAXException("TargetCollection given null attribute value for " + ATTR_TYPE);
        if (!isDefault && (m_targetName == null || m_targetName.length() == 0))
            throw new SAXException("TargetCollection given null attribute value for " + ATTR_NAME);
    }

    public File getFile()
    {
        return m_file;
    }

    public boolean isDefaultCollection()
    {
        return m_isDefault;
    }

    public String getTargetType()
    {
        return m_targetType;
    }

    public String getTargetName()
    {
        return m_targetName;
    }

    public void addCollectionLevel(CollectionLevel level)
    {
        m_level = level;
    }

    /**
     * The name of the collection level, or null when the collection has none.
     */
    public String getLevelName()
    {
        return m_level == null ? null : m_level.getName();
    }

    /**
     * Adds the item, in place of an item of the same name.
     */
    public void addCollectionItem(CollectionItem item)
    {
        // put returns the old item of the same name, and the new item takes its slot, so file
        // order holds. A null name throws, since Hashtable takes no null keys.
        CollectionItem old = (CollectionItem)m_itemsByName.put(item.getCollName(), item);
        if (old != null)
            m_items.setElementAt(item, m_items.indexOf(old));
        else
            m_items.addElement(item);
    }

    public CollectionItem getCollectionItem(String name)
    {
        // A null name gives null rather than reaching the Hashtable, which rejects null keys.
        return name == null ? null : (CollectionItem)m_itemsByName.get(name);
    }

    public void removeCollectionItem(String name)
    {
        // An unknown name changes nothing.
        CollectionItem item = (CollectionItem)m_itemsByName.remove(name);
        if (item != null)
            m_items.removeElement(item);
    }

    /**
     * The items, in order.
     */
    public Enumeration getCollections()
    {
        return m_items.elements();
    }

    /**
     * The items, in order (the collection's own vector).
     */
    public Vector getColls()
    {
        return m_items;
    }

    /**
     * Brings this instance collection to the given level of the default collection: each item
     * of that level in the default collection takes the place of this collection's item of the
     * same name (the replaced item goes to editedColls when it differs), and the items of this
     * collection that the level does not hold are removed (into removedColls).
     */
    public void mergeToDefaultLevel(TargetCollection defaultColl, String level,
                                    Vector removedColls, Vector editedColls)
    {
        // Example: default items A (level X), B (level Y), C (no level); this collection holds A'
        // and D; level X. D is removed, A' is replaced by A (reported as edited when it differs),
        // C is added, and B is left out.
        Vector levelItems = new Vector();
        for (Enumeration e = defaultColl.getCollections(); e.hasMoreElements();)
        {
            CollectionItem item = (CollectionItem)e.nextElement();
            // A null level takes every default item. An item with no level belongs to every level.
            if (level == null || item.getLevel() == null || level.equals(item.getLevel()))
                levelItems.addElement(item);
        }
        // Walks a copy because removeCollectionItem changes m_items during the loop.
        Vector mine = new Vector(m_items);
        for (int i = 0; i < mine.size(); i++)
        {
            CollectionItem item = (CollectionItem)mine.elementAt(i);
            boolean kept = false;
            // Items match by name only. Their contents are compared further down.
            for (int j = 0; j < levelItems.size() && !kept; j++)
                kept = ObjUtil.equals(item.getCollName(),
                                      ((CollectionItem)levelItems.elementAt(j)).getCollName());
            if (!kept)
            {
                removeCollectionItem(item.getCollName());
                removedColls.addElement(item);
            }
        }
        // The default's item objects themselves are put in, not copies. New names go to the end,
        // and existing names keep their position.
        for (int j = 0; j < levelItems.size(); j++)
        {
            CollectionItem item = (CollectionItem)levelItems.elementAt(j);
            CollectionItem old = getCollectionItem(item.getCollName());
            if (old != null && !old.equals(item))
                editedColls.addElement(old);
            addCollectionItem(item);
        }
        // A null level keeps the current level element.
        if (level != null)
        {
            CollectionLevel cl = new CollectionLevel();
            try
            {
                cl.setName(level);
                m_level = cl;
            }
            catch (SAXException e)
            {
                // an empty level name leaves the level as it was
            }
        }
    }

    public void printXml(XmlPrintWriter pw)
    {
        // Writes this collection's own items and its own level.
        printXml(pw, null, m_items);
    }

    /**
     * Writes the collection with the given items and the named level (null: its own level).
     */
    public void printXml(XmlPrintWriter pw, String levelName, Vector items)
    {
        pw.printIndent();
        pw.print('<');
        pw.print(TAGNAME);
        pw.printAttr(ATTR_TYPE, m_targetType);
        pw.printAttr(ATTR_NAME, m_targetName);
        pw.println(">");
        pw.indentIn();
        // A given level name overrides the collection's own. With neither, no CollectionLevel
        // element is written.
        String lvl = levelName != null ? levelName : getLevelName();
        if (lvl != null)
        {
            pw.printIndent();
            pw.print('<');
            pw.print(CollectionLevel.TAGNAME);
            pw.printAttr("NAME", lvl);
            pw.println("/>");
        }
        // Null items writes the element with only the level inside.
        if (items != null)
            pw.printXml(items);
        pw.indentOut();
        pw.printIndent();
        pw.endTag(TAGNAME);
    }
}
