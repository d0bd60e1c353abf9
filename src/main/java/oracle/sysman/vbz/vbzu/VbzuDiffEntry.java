package oracle.sysman.vbz.vbzu;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.io.Serializable;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The VbzuDiffEntry class encapsulates information pertaining to a single
 * difference entry. Each entry holds information on the type of attribute that
 * has differed, the type of subobject that this attribute belongs to, the
 * identifier of the subobject, and the attribute values in both the old (from
 * the first database) and new (from the second database) environments.
 *
 */

public class VbzuDiffEntry
   extends VbzuComparableObject
   implements Serializable
{
   /**
    * Fixed so that entries serialized earlier still deserialize; changing it makes previously
    * written streams unreadable.
    */
   static final long serialVersionUID = -5213168220883161235L;

   /**
    * Perform any necessary fix-up for deserialization of old versions.
    *
    * @param in the object input stream
    */
   private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException
   {
      in.defaultReadObject();
      // Both codes are read after defaultReadObject, so the stream must hold non-null subobject
      // and attribute types or this throws.
      int iSubObjectType = m_subObjectType.getSubobjectType();
      int iAttributeType = m_attributeType.getAttributeType();
      // Older streams used separate unique, foreign and check constraint subobject types; each is
      // mapped to the single CONSTRAINT type, so no deserialized entry keeps one of them.
      if (iSubObjectType == VbzuDiffSubobject.VBZU_UNIQUE_CONSTR)
      {
         m_subObjectType = VbzuDiffSubobject.CONSTRAINT;
         // Only attribute code 6 carries values whose class changed, and only then are the old,
         // new and body values rewrapped.
         if (iAttributeType == VbzuDiffAttribute.VBZU_CONSTRAINT_DEF)
         {
            // The casts assume the stream holds column-list values here; a null value passes the
            // cast and is handed to the wrapper constructor as null.
            m_oldValue = new VbzuUniqueDiffValue((VbzuColumnListDiffValue) m_oldValue);
            m_newValue = new VbzuUniqueDiffValue((VbzuColumnListDiffValue) m_newValue);

            // Simple IDs have no body, so only a present body is rewrapped, keeping the ID's
            // string form and ordering consistent with the new values.
            if (m_subObjectId.getBody() != null)
            {
               m_subObjectId.setBody(
                  new VbzuUniqueDiffValue(
                     (VbzuColumnListDiffValue) m_subObjectId.getBody()));
            }
         }
         return;
      }
      if (iSubObjectType == VbzuDiffSubobject.VBZU_FOREIGN_CONSTR)
      {
         // Foreign constraint values need no conversion; only the subobject type is remapped.
         m_subObjectType = VbzuDiffSubobject.CONSTRAINT;
         return;
      }
      if (iSubObjectType == VbzuDiffSubobject.VBZU_CHECK_CONSTR)
      {
         m_subObjectType = VbzuDiffSubobject.CONSTRAINT;
         if (iAttributeType == VbzuDiffAttribute.VBZU_CONSTRAINT_DEF)
         {
            // Check constraint values were stored as plain strings and are rewrapped in the
            // check-specific type.
            m_oldValue = new VbzuCheckDiffValue((VbzuStringDiffValue) m_oldValue);
            m_newValue = new VbzuCheckDiffValue((VbzuStringDiffValue) m_newValue);

            if (m_subObjectId.getBody() != null)
            {
               m_subObjectId.setBody(
                  new VbzuCheckDiffValue(
                     (VbzuStringDiffValue) m_subObjectId.getBody()));
            }
         }
         return;
      }
   }  // End of readObject()

   /**
    * Wildcard ID; compareTo treats an entry holding an ID equal to this as matching any ID and
    * goes on to compare attribute types.
    */
   public static final VbzuDiffSubobjectId SUBOBJID_ANY =
      new VbzuDiffSubobjectId("SUBOBJID_ANY");

   /**
    * The type of attribute that has differed.
    */
   private VbzuDiffAttribute m_attributeType;
   /**
    * The type of the subobject within which the attribute has differed; e.g.
    * COLUMN.
    */
   private VbzuDiffSubobject m_subObjectType;

   /**
    * The identifier of the subobject within which the attribute has differed;
    * e.g. the column name. The identifier of a subobject consists of a name,
    * a position and an optional body value.
    */
   private VbzuDiffSubobjectId m_subObjectId = VbzuDiffSubobjectId.EMPTY_ID;

   /**
    * The attribute value in the first database; i.e. the old database.
    */
   private VbzuDiffValue m_oldValue;

   /**
    * The attribute value in the second database; i.e. the new database.
    */
   private VbzuDiffValue m_newValue;

   /**
    * Creates a default (empty) difference entry.
    */
   public VbzuDiffEntry()
   {
      super();
   }

   /**
    * Creates a difference entry with the specified attributes. The old
    * value gets initialized to null.
    *
    * @param attribute Attribute type.
    * @param subObject Subobject type.
    * @param sName Subobject ID name.
    * @param value The new value.
    */
   public VbzuDiffEntry(VbzuDiffAttribute attribute,
                        VbzuDiffSubobject subObject, String sName,
                        VbzuDiffValue value)
   {
      super();
      // The string name becomes a simple ID with no position (-1) and no body.
      init(attribute, subObject, new VbzuDiffSubobjectId(sName), null, value);
   }

   /**
    * Creates a difference entry with the specified attributes.
    *
    * @param attribute Attribute type.
    * @param subObject Subobject type.
    * @param sName Subobject ID name.
    * @param oldValue The old value.
    * @param newValue The new value.
    */
   public VbzuDiffEntry(VbzuDiffAttribute attribute,
                        VbzuDiffSubobject subObject, String sName,
                        VbzuDiffValue oldValue, VbzuDiffValue newValue)
   {
      super();
      init(attribute, subObject, new VbzuDiffSubobjectId(sName), oldValue, newValue);
   }

   /**
    * Creates a difference entry with a non-simple subobject ID and the
    * specified attributes. The old value gets initialized to null.
    *
    * @param attribute Attribute type.
    * @param subObject Subobject type.
    * @param id The subobject ID.
    * @param value The difference value.
    */
   public VbzuDiffEntry(VbzuDiffAttribute attribute,
                        VbzuDiffSubobject subObject, VbzuDiffSubobjectId id,
                        VbzuDiffValue value)
   {
      super();
      init(attribute, subObject, id, null, value);
   }

   /**
    * Creates a difference entry with a non-simple subobject ID and the
    * specified attributes.
    *
    * @param attribute Attribute type.
    * @param subObject Subobject type.
    * @param id The subobject ID.
    * @param oldValue The old value.
    * @param newValue The new value.
    */
   public VbzuDiffEntry(VbzuDiffAttribute attribute,
                        VbzuDiffSubobject subObject, VbzuDiffSubobjectId id,
                        VbzuDiffValue oldValue, VbzuDiffValue newValue)
   {
      super();
      init(attribute, subObject, id, oldValue, newValue);
   }

   /**
    * Initializes this DiffEntry with the specified attributes. The old value
    * gets initialized to null.
    *
    * @param attribute Attribute type.
    * @param subObject Subobject type.
    * @param id The subobject ID.
    * @param value The difference value.
    */
   public void init(VbzuDiffAttribute attribute, VbzuDiffSubobject subObject,
                    VbzuDiffSubobjectId id, VbzuDiffValue value)
   {
      init(attribute, subObject, id, null, value);
   }

   /**
    * Initializes this DiffEntry with the specified attributes.
    *
    * @param attribute Attribute type.
    * @param subObject Subobject type.
    * @param id The subobject ID.
    * @param oldValue The old value.
    * @param newValue The new value.
    */
   public void init(VbzuDiffAttribute attribute, VbzuDiffSubobject subObject,
                    VbzuDiffSubobjectId id, VbzuDiffValue oldValue,
                    VbzuDiffValue newValue)
   {
      // A null id leaves the current subobject ID unchanged, EMPTY_ID on a new entry, so the ID
      // never becomes null through init.
      setAttributeType(attribute);
      setSubObjectType(subObject);
      if (id != null)
      {
         setSubObjectId(id);
      }
      setOldValue(oldValue);
      setNewValue(newValue);
   }

   /**
    * Gets the attribute type.
    *
    * @return Attribute type
    */
   public VbzuDiffAttribute getAttributeType()
   {
      return m_attributeType;
   }

   /**
    * Sets the attribute type
    *
    * @param attributeType the attribute type
    */
   public void setAttributeType(VbzuDiffAttribute attributeType)
   {
      m_attributeType = attributeType;
   }

   /**
    * Gets the subobject type.
    *
    * @return Subobject type
    */
   public VbzuDiffSubobject getSubObjectType()
   {
      return (m_subObjectType);
   }

   /**
    * Sets the subobject type
    *
    * @param subObjectType the subobject
    */
   public void setSubObjectType(VbzuDiffSubobject subObjectType)
   {
      m_subObjectType = subObjectType;
   }

   /**
    * This is a convenience method. It obtains the ID of the difference
    * entry and returns its name.
    *
    * @return the subobject ID name.
    */
   public String getSubObjectIdName()
   {
      return m_subObjectId.getName();
   }

   /**
    * This is a convenience method. It obtains the ID of the difference
    * entry and returns its position.
    *
    * @return the subobject ID position.
    */
   public int getSubObjectIdPosition()
   {
      return m_subObjectId.getPosition();
   }

   /**
    * Sets the subobject ID from its simple textual representation. This method
    * handles non-hierarchical IDs, having no body value.
    *
    * @param subObjectId is the name for the subobject ID.
    */
   public void setSubObjectId(String subObjectId)
   {
      m_subObjectId = new VbzuDiffSubobjectId(subObjectId);
   }

   /**
    * Gets the subobject identifier.
    *
    * @return a difference subobject identifier.
    */
   public VbzuDiffSubobjectId getSubObjectId()
   {
      return m_subObjectId;
   }

   /**
    * Sets the subobject ID.
    *
    * @param subObjectId is the subobject ID object.
    */
   public void setSubObjectId(VbzuDiffSubobjectId subObjectId)
   {
      m_subObjectId = subObjectId;
   }

   /**
    * Gets the new value.
    *
    * @return difference value object.
    */
   public VbzuDiffValue getNewValue()
   {
      return m_newValue;
   }

   /**
    * Gets the old value.
    *
    * @return difference value object.
    */
   public VbzuDiffValue getOldValue()
   {
      return m_oldValue;
   }

   /**
    * Sets the new value.
    *
    * @param newValue the new value
    */
   public void setNewValue(VbzuDiffValue newValue)
   {
      m_newValue = newValue;
   }

   /**
    * Sets the old value.
    *
    * @param oldValue the old value
    */
   public void setOldValue(VbzuDiffValue oldValue)
   {
      m_oldValue = oldValue;
   }

   /**
    * Compares this difference entry with the one passed to the method. The
    * former is treated as 'less than', 'equal to', or 'greater than' the
    * second one by the number returned by the method (respectively, negative
    * number, zero, or positive number). This implementation gives
    * priority to subobject types, then to subobject IDs, and finally
    * to attribute types.
    *
    * @param diffEntry the entry with which to compare the current entry
    * @return a number indicating the result of the comparison
    */
   public int compareTo(VbzuComparableObject diffEntry)
   {
      int retval;
      // Throws ClassCastException if the argument is not a VbzuDiffEntry.
      VbzuDiffEntry input = (VbzuDiffEntry) diffEntry;

      // Ordering is subobject type, then subobject ID, then attribute type; VbzuDiffSubobject.ANY
      // compares equal to every type.
      retval = m_subObjectType.compareTo(input.m_subObjectType);
      if (retval == 0)
      {
         retval = m_subObjectId.compareTo(input.m_subObjectId);
         // When either side holds SUBOBJID_ANY, the ID result is overridden by the attribute
         // comparison, so a wildcard search key can still land on a concrete ID.
         if ((retval == 0) || m_subObjectId.equals(SUBOBJID_ANY) ||
             input.m_subObjectId.equals(SUBOBJID_ANY))
         {
            retval = m_attributeType.compareTo(input.m_attributeType);
         }
      }
      return retval;
   }

   /**
    * Returns this difference entry's representation as a string.
    *
    * @return a string representation of this difference entry
    */
   public String toString()
   {
      return (m_attributeType + ", " + m_subObjectType + ", " + m_subObjectId +
              ", " + m_oldValue + ", " + m_newValue);
   }

   /*
    * This method prints debug information about the difference entry.
    *
    */
   public void dump(String prefix)
   {
      VxxtTRACE.out(prefix + "DiffEntry: " + toString());
   }

   /*
    **************************************************************************
    * This method prints debug information about the difference entry.
    *
    * @param prefix a text prefix to prepend to the dump message
    * @param pw the PrintWriter object
    *
    **************************************************************************
    */
   public void dump(String prefix, PrintWriter pw)
   {
      pw.println(prefix + "DiffEntry: " + toString());
   }

}
