package oracle.sysman.vbz.vbzu;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This class implements a container of VbzuOwnedDBObjId objects using a B
 * tree as the container structure.  Since objects are sorted within the
 * structure, the quickest way to locate an object is using its id,
 * as can be done using the <code>getObject()</code> method.
 */
public class VbzuNames
{
    /**
     * B tree structure for containing VbzuOwnedDBObjId objects.
     */
    private VbzuBtree m_btree;


   /**
    * Constructor.  Creates a new VbzuNames container and initializes it.
    */
   public VbzuNames()
   {
      super();
      init();
   }

   /**
    * Initializes the VbzuBtree member variable.
    */
   private void init()
   {
      m_btree = new VbzuBtree();
   }

   /**
    * @see VbzuBtree#setUnique()
    */
   public void setUnique(boolean unique)
   {
      m_btree.setUnique(unique);
   }

   /**
    * @see VbzuBtree#getUnique()
    */
   public boolean getUnique()
   {
      return m_btree.getUnique();
   }

   /**
    * Return number of elements in this VbzuNames.
    */
   public int getSize()
   {
      return m_btree.count();
   }

   /**
    * Return true if this VbzuNames is empty, i.e. size == 0.
    */
   public boolean isEmpty()
   {
      return m_btree.isEmpty();
   }

   /**
    * insert
    * @param VbzuOwnedDBObjId inObj to add
    */
   public void insert(VbzuOwnedDBObjId inObj)
      throws VbzuUniquenessException
   {
      // The object is both key and value, so a lookup returns the stored instance. This throws
      // VbzuUniquenessException on a duplicate when uniqueness is set.
      m_btree.put(inObj, inObj);
   }


   /**
    * remove
    * @param VbzuOwnedDBObjId inId to be removed
    * @return VbzuOwnedDBObjId that was removed
    */
   public VbzuOwnedDBObjId remove(VbzuOwnedDBObjId inId)
   {
      // The removal is matched through compareTo, which includes the owner unless either side is
      // ANY_OWNER.
      return (VbzuOwnedDBObjId)m_btree.remove(inId);
   }


   /**
    * Return enumeration of all elements in this container.
    */
   public VbzuDBObjectIdEnum elements()
   {
      return new VbzuDBObjectIdEnum(m_btree);
   }

    /**
     * Return object.
     */
    public VbzuOwnedDBObjId getObject(VbzuOwnedDBObjId inId)
    {
      //
      // Clone the passed id into a new object and insert ANY OWNER
      // into the new obj id.  This effectively treats all objects the
      // same, regardless of the owner id.
      //
      VbzuOwnedDBObjId cloneObj =
          new VbzuOwnedDBObjId(inId.getType(), inId.getSchema(), inId.getName(),
                               inId.getOther(), VbzuOwnedDBObjId.ANY_OWNER);
        // With ANY_OWNER on the probe, VbzuOwnedDBObjId.compareTo skips the owner, so any stored
        // entry that matches on type, schema, name and other is returned. When uniqueness is off
        // and several owners share them, which one comes back depends on the tree.
        return (VbzuOwnedDBObjId)m_btree.get(cloneObj);
    }

    /**
     * Return schema object.
     */
    public VbzuOwnedDBObjId getSchemaObject(String theSchema, String theName)
    {
      VbzuOwnedDBObjId lookfor =
         new VbzuOwnedDBObjId(-1, theSchema, theName,
			       VbzuOwnedDBObjId.ANY_OWNER);
        // A type of -1 and no "other" together act as wildcards only as far as
        // VbzuDBObjectId.compareTo treats them so. This lookup relies on that.
        return (VbzuOwnedDBObjId)m_btree.get(lookfor);
    }

    /**
     * Return non-schema object.
     */
    public VbzuOwnedDBObjId getNonSchemaObject(String theName)
    {
      VbzuOwnedDBObjId lookfor =
        new VbzuOwnedDBObjId(-1, theName,
			      VbzuOwnedDBObjId.ANY_OWNER);
        return (VbzuOwnedDBObjId)m_btree.get(lookfor);
    }


   /**
    * Return enumeration of all elements with the same type as the
    * VbzuDBObjectType "type" passed in.
    */
   public VbzuDBObjectIdEnum getTypedEnum(int type)
   {
      VbzuOwnedDBObjId findObj =
      new VbzuOwnedDBObjId(type, "ANY STRING", "ANY STRING", "ANY STRING",
			VbzuOwnedDBObjId.ANY_OWNER);
      // The "ANY STRING" fields mark which parts of findObj the enumeration does not match on. The
      // owner is ANY_OWNER so it is never compared.
      return new VbzuDBObjectIdEnum(m_btree, findObj);
   }



   /**
    * Return enumeration of all elements with the same schema as the
    * "theSchema" passed in.
    */
   public VbzuDBObjectIdEnum getSchemaEnum(String theSchema)
   {
      VbzuOwnedDBObjId findObj =
        new VbzuOwnedDBObjId(-1, theSchema, "ANY STRING", "ANY STRING",
			      VbzuOwnedDBObjId.ANY_OWNER);
      // Type -1 leaves the type unconstrained, so only the schema filters the entries.
      return new VbzuDBObjectIdEnum(m_btree, findObj);
   }


   /**
    * Return enumeration of all elements with the same type
    * and schema as the passed in attributes
    */
   public VbzuDBObjectIdEnum getSchemaTypedEnum(int type, String theSchema)
   {
      VbzuOwnedDBObjId findObj =
        new VbzuOwnedDBObjId(type, theSchema, "ANY STRING", "ANY STRING",
			      VbzuOwnedDBObjId.ANY_OWNER);
      return new VbzuDBObjectIdEnum(m_btree, findObj);
   }



   /**
    * Removes all elements from this VbzuNames container.
    */
   public void removeAll()
   {
      // A new empty tree replaces the old one, which drops the uniqueness setting back to
      // VbzuBtree's default. Call setUnique again after this if it is needed.
      init();
   }

   /**
    * Traces all the objects in this VbzuNames, one per trace line,
    * each prefixed with the given string.
    * @param whoCalled prefix for each traced object
    */
   public void dump(String whoCalled)
   {
      VbzuDBObjectIdEnum eObjects = elements();
      VbzuDBObjectId itemObj = eObjects.nextEntry();
      while (itemObj != null)
      {
			  // Example: with whoCalled "X: " each line reads "X: <id> owned by <owner>".
			  VxxtTRACE.out(whoCalled + itemObj);
	 itemObj = eObjects.nextEntry();
      }
   }

}
