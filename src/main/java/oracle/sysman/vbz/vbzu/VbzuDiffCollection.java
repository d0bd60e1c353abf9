package oracle.sysman.vbz.vbzu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * A collection of VbzuDiffEntry objects. This collection is designed to
 * store the result of a difference operation between two version objects
 * as a de-referenced collection of all object attributes.
 * This collection itself is backed by a VbzuBtree sorted collection.
 */
public class VbzuDiffCollection implements Serializable
{
    /**
     * Fixed so byte arrays produced by toByteArray stay readable by fromByteArray.
     */
    static final long serialVersionUID = 6974441036160127714L;

    /**
     *  Specifies a default find behavior of scalar and non-scalar object attribute entries
     * @see getScalarSubObjectAttribute(VbzuDiffSubobject subobjectAttribute,VbzuDiffSubobjectId subobjectId, VbzuDiffAttribute objectAttribute, int nameOrBody)
     */
    public static final int SUBOBJECT_FIND_DEFAULT = 1;

    /**
     *  Specifies a find behavior of scalar and non-scalar object attribute entries by unique name
     * @see getScalarSubObjectAttribute(VbzuDiffSubobject subobjectAttribute,VbzuDiffSubobjectId subobjectId, VbzuDiffAttribute objectAttribute, int nameOrBody)
     */
    public static final int SUBOBJECT_FIND_BY_NAME = 2;

    /**
     *   Specifies a find behavior of scalar and non-scalar object attribute entries by body
     * @see getScalarSubObjectAttribute(VbzuDiffSubobject subobjectAttribute,VbzuDiffSubobjectId subobjectId, VbzuDiffAttribute objectAttribute, int nameOrBody)
     */
    public static final int SUBOBJECT_FIND_BY_BODY = 3;

    //the actual sorted collection of VbzuDiffEntry objects
    private VbzuBtree m_btree;

    /**
     * Constructor that creates and initializes an empty collection of attributes.
     */
    public VbzuDiffCollection()
    {
        init();
    }

    /**
     * Also called by removeAll, which replaces the tree instead of emptying it, so uniqueness
     * returns to false even after setUnique(true).
     */
    private void init()
    {
        // create the empty Btree collection
        m_btree = new VbzuBtree();
        // non-unique - in effect in the collection
        m_btree.setUnique(false);

    }

    /**
     * Modifies the uniqueness of the collection of VbzuDiffEntry objects
     * @param unique a boolean to indicate whether the collection is unique or not
     */
    public void setUnique(boolean unique)
    {
        m_btree.setUnique(unique);
    }

    /**
     * Retrieves whether the collection is currently unique or not. By default
     * VbzuDiffCollection is non-unique
     * @return the current uniqueness of the collection
     */
    public boolean getUnique()
    {
        return m_btree.getUnique();
    }

    /**
     * Retrieves the number of VbzuDiffEntry objects contained in the VbzuDiffCollection
     * @return the size of the collection
     */
    public int getSize()
    {
        return m_btree.count();
    }

    /**
     * Returns true if the collection is empty, false if there are elements
     * @return true if the collection is empty
     */
    public boolean isEmpty()
    {
        return m_btree.isEmpty();
    }

    /**
     * Inserts the specified VbzuDiffEntry object in the collection. If the
     * collection is unique and an identical object is already present in the
     * collection a VbzuUniquenessException will be thrown.
     * @param element the collectionEntry
     * @throws VbzuUniquenessException
     */
    public void insert(VbzuDiffEntry element)
    throws VbzuUniquenessException
    {
        // The entry is both key and value, so a lookup with a probe entry returns the stored entry
        // rather than the probe.
        m_btree.put(element, element);
    }

    /**
     * Retrieves the specified element in the collection.
     * @param element the VbzuDiffEntry to be retrieved
     */
    public VbzuDiffEntry get(VbzuDiffEntry element)
    {
        return (VbzuDiffEntry)m_btree.get(element);
    }

    /**
     * Removes the specified element from the collection. The collection returns a
     * null VbzuDiffEntry object if the element was not found.
     * @param element the VbzuDiffEntry to be removed
     */
    public VbzuDiffEntry remove(VbzuDiffEntry element)
    {
        return (VbzuDiffEntry)m_btree.remove(element);
    }

    /**
     * Creates an enumeration of the elements in the collection.
     * @return a VbzuDiffEntryEnum.
     *
     */
    public VbzuDiffEntryEnum elements()
    {
        return new VbzuDiffEntryEnum(m_btree);
    }

    //-------------------------------------------------------------------------
    //-----------------------------------------= SCALAR VALUES ONLY
    //-------------------------------------------------------------------------
    /**
     * Static convenience method to retrieve a scalar entry from a collection of
     * scalar and non-scalar entries.
     * @param  collection A VbzuDiffCollection collection of objects
     * @param  objectAttribute The object attribute to search for
     * @return The VbzuDiffEntry found or null
     * @see getScalarDiffEntry(VbzuDiffAttribute objectAttribute)
     */
    public static VbzuDiffEntry
    getScalarDiffEntry(VbzuDiffCollection collection, VbzuDiffAttribute objectAttribute)
    {
        // The static forms return null for a null collection instead of throwing; the same holds
        // for every static wrapper below.
        return collection == null ? null : collection.getScalarDiffEntry(objectAttribute);
    }

    /**
     * Retrieves a scalar entry from a collection of scalar and non-scalar entries.
     * @param  objectAttribute The object attribute to search for
     * @return The VbzuDiffEntry found or null
     */
    public VbzuDiffEntry
    getScalarDiffEntry(VbzuDiffAttribute objectAttribute)
    {
        VbzuDiffEntry de;
        // A probe with subobject NONE, an empty id and null values, used only as a search key;
        // insertScalarEntry builds its entry with a null id through another constructor, so
        // lookups here rely on both forms sorting to the same key.
        de = new VbzuDiffEntry(objectAttribute, VbzuDiffSubobject.NONE, "", null, null);
        return (VbzuDiffEntry)m_btree.get(de);
    }

    /**
     * Static convenience method to retreive  scalar values from a collection of
     * scalar and non-scalar entries.
     * @param  collection A VbzuDiffCollection collection of objects
     * @param  objectAttribute The object attribute to search for
     * @return A VbzuDiffValue representative of the type and value found or null
     * @see getScalarAttribute(VbzuDiffAttribute objectAttribute)
     */
    public static VbzuDiffValue
    getScalarAttribute(VbzuDiffCollection collection, VbzuDiffAttribute objectAttribute)
    {
        return collection == null ? null : collection.getScalarAttribute(objectAttribute);
    }

    /**
     * Retreives a scalar entry from a collection of scalar and non-scalar entries.
     * @param  objectAttribute The object attribute to search for
     * @return A VbzuDiffValue representative of the type and value found or null
     */
    public VbzuDiffValue
    getScalarAttribute(VbzuDiffAttribute objectAttribute)
    {
        VbzuDiffEntry de = getScalarDiffEntry(objectAttribute);
        // Only the new value is returned; the result is null both when no entry exists and when
        // the entry's new value is null.
        return de != null ? de.getNewValue() : null;
    }

    public void
    insertScalarEntry(VbzuDiffAttribute objectAttribute, VbzuDiffValue oldV, VbzuDiffValue newV)
    {
        // Both old and new values are kept when the entry is first inserted.
        VbzuDiffEntry de = new VbzuDiffEntry(objectAttribute, VbzuDiffSubobject.NONE, (VbzuDiffSubobjectId)null, oldV, newV);
        try
        {
            insert(de);
        }
        catch (VbzuUniquenessException e)
        {
            // in this case this object has already been added
            // therefore this will overwrite the value
            de = getScalarDiffEntry(objectAttribute);
            de.setNewValue(newV);
        }
    }

    public void
    insertNonScalarEntry(VbzuDiffAttribute objectAttribute, VbzuDiffSubobject subObjectAttribute, VbzuDiffSubobjectId subObjectId, VbzuDiffValue oldV, VbzuDiffValue newV)
    {
        VbzuDiffEntry de = new VbzuDiffEntry(objectAttribute, subObjectAttribute, subObjectId, oldV, newV);
        try
        {
            insert(de);
        }
        catch (VbzuUniquenessException e)
        {
            // in this case this object has already been added
            // therefore this will overwrite the value
            de = get(de);
            de.setNewValue(newV);
        }
    }

    public VbzuDiffEntryEnum
    getScalarAttributeEnum()
    {
        // With ANY as the attribute, the enumeration covers scalar entries of every attribute.
        VbzuDiffEntry de = new VbzuDiffEntry(VbzuDiffAttribute.ANY, VbzuDiffSubobject.NONE, "", null, null);
        return new VbzuDiffEntryEnum(m_btree, de);
    }

    //-------------------------------------------------------------------------
    //-------------------------------------------------------= SIB VALUES ONLY
    //-------------------------------------------------------------------------
    /**
     * Static convenience method to retrieve a sib object enumeration from a collection of
     * scalar and non-scalar entries.
     * @param  collection A VbzuDiffCollection collection of objects
     * @param  subobjectAttribute The object attribute to search for
     * @param  subobjectId The object attribute value to search for
     * @return A VbzuDiffEntryEnum representative of all sib entries for the given sub-object
     * @see getScalarSubObjectAttributeEnum(VbzuDiffSubobject subobjectAttribute,VbzuDiffSubobjectId subobjectId)
     */
    public static VbzuDiffEntryEnum
    getScalarSubObjectAttributeEnum(VbzuDiffCollection collection, VbzuDiffSubobject subobjectAttribute, VbzuDiffSubobjectId subobjectId)
    {
        return collection == null ? null : collection.getScalarSubObjectAttributeEnum(subobjectAttribute, subobjectId);
    }

    /**
     * Retrieves a sib object enumeration from a collection of scalar and non-scalar entries.
     * @param  subobjectAttribute The object attribute to search for
     * @param  subobjectId The object attribute value to search for
     * @return A VbzuDiffEntryEnum representative of all sib entries for the given sub-object
     */
    public VbzuDiffEntryEnum
    getScalarSubObjectAttributeEnum(VbzuDiffSubobject subobjectAttribute, VbzuDiffSubobjectId subobjectId)
    {
        VbzuDiffEntry de;
        de = new VbzuDiffEntry(VbzuDiffAttribute.ANY, subobjectAttribute, subobjectId, null, null);
        return new VbzuDiffEntryEnum(m_btree, de);
    }

    //-------------------------------------------------------------------------
    //----------------------------------------------------= GET SIB VALUES ONLY
    //-------------------------------------------------------------------------
    /**
     * Static convenience method to retrieve the newvalue of a scalar entry that is a member
     * of a sib composite object.
     * @param  collection A VbzuDiffCollection collection of objects
     * @param  subobjectAttribute The object attribute to search for
     * @param  subobjectId The object attribute value to search for
     * @param  objectAttribute The sib object attribute value to search for
     * @return A VbzuDiffValue representative of the type and values found or null
     * @see getScalarSubObjectAttribute(VbzuDiffSubobject subobjectAttribute,VbzuDiffSubobjectId subobjectId, VbzuDiffAttribute objectAttribute)
     */
    public static VbzuDiffValue
    getScalarSubObjectAttribute(VbzuDiffCollection collection, VbzuDiffSubobject subobjectAttribute, VbzuDiffSubobjectId subobjectId, VbzuDiffAttribute objectAttribute)
    {
        // SUBOBJECT_FIND_DEFAULT selects the keyed tree lookup rather than a scan of all entries.
        return getScalarSubObjectAttribute(collection, subobjectAttribute, subobjectId, objectAttribute, SUBOBJECT_FIND_DEFAULT);
    }

    /**
     * Static convenience method to retrieve the newvalue of a scalar entry that is a member
     * of a sib composite object.
     * @param  collection A VbzuDiffCollection collection of objects
     * @param  subobjectAttribute The object attribute to search for
     * @param  subobjectId The object attribute value to search for
     * @param  objectAttribute The sib object attribute value to search for
     * @param nameOrBody indicates whether to use the unique name or object body to find the sib
     * @return A VbzuDiffValue representative of the type and values found or null
     * @see getScalarSubObjectAttribute(VbzuDiffSubobject subobjectAttribute,VbzuDiffSubobjectId subobjectId, VbzuDiffAttribute objectAttribute, int nameOrBody)
     */
    public static VbzuDiffValue
    getScalarSubObjectAttribute(VbzuDiffCollection collection, VbzuDiffSubobject subobjectAttribute, VbzuDiffSubobjectId subobjectId, VbzuDiffAttribute objectAttribute, int nameOrBody)
    {
        return collection == null ? null : collection.getScalarSubObjectAttribute(subobjectAttribute, subobjectId, objectAttribute, nameOrBody);
    }

    /**
     * Retreives a sibling object entry from a collection of scalar and non-scalar entries.
     * @param  subobjectAttribute The object attribute to search for
     * @param  subobjectId The object attribute value to search for
     * @param  objectAttribute The sib object attribute value to search for
     * @return A VbzuDiffValue representative of the type and values found or null
     * @see getScalarSubObjectAttribute(VbzuDiffSubobject subobjectAttribute,VbzuDiffSubobjectId subobjectId, VbzuDiffAttribute objectAttribute, int nameOrBody)
     */
    public VbzuDiffValue
    getScalarSubObjectAttribute(VbzuDiffSubobject subobjectAttribute, VbzuDiffSubobjectId subobjectId, VbzuDiffAttribute objectAttribute)
    {
        return getScalarSubObjectAttribute(subobjectAttribute, subobjectId, objectAttribute, SUBOBJECT_FIND_DEFAULT);
    }

    /**
     * Retreives a sibling object entry from a collection of scalar and non-scalar entries.
     * The parameter nameOrBody acts as an additional mechanism to retrieve sub-object entries. In some cases, the searching by the unique name
     * is necessary, but in certain cases this name is unavailable so searching by body is required. In most cases, these
     * two are equivalent.
     * @param  subobjectAttribute The object attribute to search for
     * @param  subobjectId The object attribute value to search for
     * @param  objectAttribute The sib object attribute value to search for
     * @param nameOrBody indicates whether to use the unique name or object body to find the sib
     * @return A VbzuDiffValue representative of the type and values found or null
     */
    public VbzuDiffValue
    getScalarSubObjectAttribute(VbzuDiffSubobject subobjectAttribute, VbzuDiffSubobjectId subobjectId, VbzuDiffAttribute objectAttribute, int nameOrBody)
    {
        VbzuDiffEntry de = getScalarSubObjectEntry(subobjectAttribute, subobjectId, objectAttribute, nameOrBody);
        return de != null ? de.getNewValue() : null;
    }

    /**
     * Static convenience method to retrieve a scalar entry that is a member
     * of a sib composite object.
     * @param  collection A VbzuDiffCollection collection of objects
     * @param  subobjectAttribute The object attribute to search for
     * @param  subobjectId The object attribute value to search for
     * @param  objectAttribute The sib object attribute value to search for
     * @return A VbzuDiffEntry from the collection or null
     * @see getScalarSubObjectEntry(VbzuDiffSubobject subobjectAttribute, VbzuDiffSubobjectId subobjectId,VbzuDiffAttribute objectAttribute)
     */
    public static VbzuDiffEntry
    getScalarSubObjectEntry(VbzuDiffCollection collection, VbzuDiffSubobject subobjectAttribute, VbzuDiffSubobjectId subobjectId, VbzuDiffAttribute objectAttribute)
    {
        return getScalarSubObjectEntry(collection, subobjectAttribute, subobjectId, objectAttribute, SUBOBJECT_FIND_DEFAULT);
    }

    /**
     * Static convenience method to retrieve a scalar entry that is a member
     * of a sib composite object.
     * @param  collection A VbzuDiffCollection collection of objects
     * @param  subobjectAttribute The object attribute to search for
     * @param  subobjectId The object attribute value to search for
     * @param  objectAttribute The sib object attribute value to search for
     * @param nameOrBody indicates whether to use the unique name or object body to find the sib
     * @return A VbzuDiffEntry from the collection or null
     * @see getScalarSubObjectEntry(VbzuDiffSubobject subobjectAttribute, VbzuDiffSubobjectId subobjectId,VbzuDiffAttribute objectAttribute,int nameOrBody)
     */
    public static VbzuDiffEntry
    getScalarSubObjectEntry(VbzuDiffCollection collection, VbzuDiffSubobject subobjectAttribute, VbzuDiffSubobjectId subobjectId, VbzuDiffAttribute objectAttribute, int nameOrBody)
    {
        return collection == null ? null : collection.getScalarSubObjectEntry(subobjectAttribute, subobjectId, objectAttribute, nameOrBody);
    }

    /**
     * Retreives a sibling object entry from a collection of scalar and non-scalar entries.
     * @param  subobjectAttribute The object attribute to search for
     * @param  subobjectId The object attribute value to search for
     * @param  objectAttribute The sib object attribute value to search for
     * @return A VbzuDiffEntry from the collection or null
     * @see getScalarSubObjectEntry(VbzuDiffSubobject subobjectAttribute, VbzuDiffSubobjectId subobjectId,VbzuDiffAttribute objectAttribute,int nameOrBody)
     */
    public VbzuDiffEntry
    getScalarSubObjectEntry(VbzuDiffSubobject subobjectAttribute, VbzuDiffSubobjectId subobjectId, VbzuDiffAttribute objectAttribute)
    {
        return getScalarSubObjectEntry(subobjectAttribute, subobjectId, objectAttribute, SUBOBJECT_FIND_DEFAULT);
    }

    /**
     * Retreives a sibling object entry from a collection of scalar and non-scalar entries.
     * The parameter nameOrBody acts as an additional mechanism to retrieve sub-object entries. In some cases, the searching by the unique name
     * is necessary, but in certain cases this name is unavailable so searching by body is required. In most cases, these
     * two are equivalent.
     * @param  subobjectAttribute The object attribute to search for. For example, sub-objects of type column only
     * @param  subobjectId The object attribute value to search for. For example, sub-object for the column named EMPNO
     * @param  objectAttribute The sib object attribute value to search for. For example, the default sib attribute
     * @param nameOrBody indicates whether to use the unique name or object body to find the sib
     * @return A VbzuDiffEntry from the collection or null
     */
    public VbzuDiffEntry
    getScalarSubObjectEntry(VbzuDiffSubobject subobjectAttribute, VbzuDiffSubobjectId subobjectId, VbzuDiffAttribute objectAttribute, int nameOrBody)
    {
        VbzuDiffEntry de = null;
        // The default mode is a direct keyed lookup; the name and body modes below visit every
        // entry, so their cost grows with the collection size.
        if (nameOrBody == SUBOBJECT_FIND_DEFAULT)
        {
            de = new VbzuDiffEntry(objectAttribute, subobjectAttribute, subobjectId, null, null);
            de = (VbzuDiffEntry)m_btree.get(de);
        }
        else
        {
            // now determine the unique id
            String name = null;

            // if the name or body was given for the sib object to find
            if ((nameOrBody == SUBOBJECT_FIND_BY_NAME && (name = subobjectId.getName()) != null) || (nameOrBody == SUBOBJECT_FIND_BY_BODY && (name = subobjectId.getBody().toString()) != null))
            {
                VbzuDiffEntry next_entry;
                // The first matching entry in tree order wins; in a non-unique collection later
                // entries with the same name or body are never returned.
                for (VbzuDiffEntryEnum vbzudiffentryenum = elements(); (next_entry = vbzudiffentryenum.nextEntry()) != null;)
                {
                    // for objects only of type sib
                    VbzuDiffSubobjectId next_subobjectId = next_entry.getSubObjectId();
                    // Entries with EMPTY_ID are scalar entries and are skipped; the subobject type
                    // and the attribute must both compare equal.
                    if (next_subobjectId.compareTo(VbzuDiffSubobjectId.EMPTY_ID) != 0 && next_entry.getSubObjectType().compareTo(subobjectAttribute) == 0 && next_entry.getAttributeType().compareTo(objectAttribute) == 0)
                    {
                        // The candidate is read the same way as the search key, name against name
                        // or body text against body text.
                        String next_matchable_name = nameOrBody == SUBOBJECT_FIND_BY_NAME ? next_subobjectId.getName() : next_subobjectId.getBody().toString();
                        if (name.equals(next_matchable_name))
                        {
                            de = next_entry;
                            break;
                        }
                    }
                }
            }

        }
        return de;
    }

    public static VbzuDiffEntryEnum
    getSubObjectEnumeration(VbzuDiffCollection collection, VbzuDiffSubobject subobjectAttribute, VbzuDiffSubobjectId subobjectId)
    {
        return collection == null ? null : collection.getSubObjectEnumeration(subobjectAttribute, subobjectId);
    }

    public VbzuDiffEntryEnum
    getSubObjectEnumeration(VbzuDiffSubobject subobjectAttribute, VbzuDiffSubobjectId subobjectId)
    {
        VbzuDiffEntry de;
        de = new VbzuDiffEntry(VbzuDiffAttribute.ANY, subobjectAttribute, subobjectId, null, null);
        return new VbzuDiffEntryEnum(m_btree, de);
    }

    //-------------------------------------------------------------------------
    //-------------------------------------------------------= GET UNIQUE SIB OBJ IDS
    //-------------------------------------------------------------------------
    /**
     * Static convenience method to retrieve a sib object enumeration from a collection of
     * scalar and non-scalar entries.
     * @param  collection A VbzuDiffCollection collection of objects
     * @param  subobjectAttribute The object attribute to search for
     * @return A VbzuDiffEntryEnum representative of all sib entries for the given sub-object type
     * @see getSubObjectIdEnumeration(VbzuDiffSubobject subobjectAttribute)
     */
    public static VbzuDiffEntryEnum
    getSubObjectIdEnumeration(VbzuDiffCollection collection, VbzuDiffSubobject subobjectAttribute)
    {
        return collection == null ? null : collection.getSubObjectIdEnumeration(subobjectAttribute);
    }

    public VbzuDiffEntryEnum
    getSubObjectIdEnumeration(VbzuDiffSubobject subobjectAttribute)
    {
        VbzuDiffEntry de;
        // Every sub-object of the given type is enumerated, with the enumeration told to use
        // SUBOBJECT_FIND_BY_NAME.
        de = new VbzuDiffEntry(VbzuDiffAttribute.ANY, subobjectAttribute, VbzuDiffEntry.SUBOBJID_ANY, null, null);
        return new VbzuDiffEntryEnum(m_btree, de, VbzuDiffCollection.SUBOBJECT_FIND_BY_NAME);
    }

    public void
    removeAll()
    {
        // A fresh non-unique tree replaces the current one.
        init();
    }

    // for debugging
    public void dump(String prefix)
    {
        VbzuDiffEntryEnum e = elements();
        for (VbzuDiffEntry de = e.nextEntry(); de != null; de = e.nextEntry())
        {
            de.dump(prefix);
        }
    }

    // for debugging
    public void dump(String prefix, PrintWriter pw)
    {
        VbzuDiffEntryEnum e = elements();
        for (VbzuDiffEntry de = e.nextEntry(); de != null; de = e.nextEntry())
        {
            de.dump(prefix, pw);
        }
    }


    // ----- CONVENIENCE METHODS

    /**
     * Converts this VbzuDiffCollection to a byte array using java serialization.
     * @return a byte array representation of this VbzuDiffCollection
     */
    public byte[] toByteArray()
    {
        // Null is returned after an IOException is traced, so callers must handle null; every
        // entry and value in the tree is written too, and a non-serializable one raises
        // NotSerializableException, an IOException, which leads to that null.
        byte[] intValue = null;
        try
        {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);

            objectStream.writeObject(this);
            objectStream.flush();
            objectStream.close();

            intValue = byteStream.toByteArray();
        }
        catch (IOException e)
        {
            VxxtTRACE.stackTrace(e);
        }
        return intValue;
    }

    /**
     * Returns a VbzuDiffCollection class from the supplied byte array (using java serialization)
     * @param objectAsBytes the byte array representation of the VbzuDiffCollection
     * @return a VbzuDiffCollection class
     */
    public static VbzuDiffCollection fromByteArray(byte[] objectAsBytes)
    {
        // Null is returned for a null or empty array and after any failure, which is traced rather
        // than thrown.
        VbzuDiffCollection object = null;
        try
        {
            if (objectAsBytes != null)
            {
                ByteArrayInputStream bis = new ByteArrayInputStream(objectAsBytes);
                // For an empty array available() is 0 and no ObjectInputStream is created, since
                // its constructor must read a stream header.
                if (bis.available() > 0)
                {
                    ObjectInputStream ois = new ObjectInputStream(bis);
                    ois.close();

                    // Bytes holding another class make this cast throw ClassCastException, which
                    // the catch below turns into a null result.
                    object = (VbzuDiffCollection)ois.readObject();
                }
            }
        }
        catch (Exception e)
        {
            VxxtTRACE.out("An unexpected Deserialization Exception has Occurred: " + e);
            VxxtTRACE.stackTrace(e);
        }
        return object;
    }

}
