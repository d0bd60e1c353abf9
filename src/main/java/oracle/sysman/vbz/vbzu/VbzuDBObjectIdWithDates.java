/*
 * Pairs a VbzuDBObjectId with creation and last-modified date strings and orders itself by that id
 * alone. Two values that differ only in their dates therefore compare equal, and the dates never
 * affect the hash. The getters and setters for type, schema, name and qualifier pass through to
 * the wrapped id.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

public class VbzuDBObjectIdWithDates extends VbzuComparableObject
  implements Serializable
{
   private  VbzuDBObjectId m_dbObjId;
   /**
    * Every constructor overwrites these initializers, and the constructors that take no dates set
    * both dates to null.
    */
   private  String         m_strLastModified = "";
   private  String         m_strCreateDate = "";

   public VbzuDBObjectIdWithDates(int      type,
                                  String   schema,
                                  String   name)
   {
      // The wrapped id's constructor stores an empty schema as null.
      m_dbObjId         = new VbzuDBObjectId(type, schema, name);
      m_strCreateDate   = null;
      m_strLastModified = null;
   }
   
   public VbzuDBObjectIdWithDates(int      type,
                                  String   schema,
                                  String   name,
                                  String   strCreateDate,
                                  String   strLastModified )
   {
      m_dbObjId         = new VbzuDBObjectId(type, schema, name);
      m_strCreateDate   = strCreateDate;
      m_strLastModified = strLastModified;
   }

   public VbzuDBObjectIdWithDates(int type, String name)
   {
      m_dbObjId = new VbzuDBObjectId(type, name);
      m_strCreateDate   = null;
      m_strLastModified = null;
   }

   public VbzuDBObjectIdWithDates(VbzuDBObjectIdWithDates objectId)
   {
      // m_other is copied as well, so the copy compares equal to the original.
      m_dbObjId         = new VbzuDBObjectId(
                                objectId.getDbObjId().getType(),
                                objectId.getDbObjId().getSchema(),
                                objectId.getDbObjId().getName());
      m_dbObjId.setOther(objectId.getDbObjId().getOther());
      m_strCreateDate   = objectId.getCreateDate();
      m_strLastModified = objectId.getLastModified();
   }

   public int compareTo(VbzuComparableObject other)
   {
      // The cast means the argument must be another VbzuDBObjectIdWithDates; ANY_TYPE and
      // ANY_STRING in either id still match anything, as in VbzuDBObjectId.
      VbzuDBObjectIdWithDates otherId = (VbzuDBObjectIdWithDates)other;
      
      return m_dbObjId.compareTo(otherId.getDbObjId());
   }

   /*
    ** We need to override this since compareTo is overridden
    */
   public int hashCode()
   {
      // Uses the id's text, which leaves out both dates.
      return this.toString().hashCode();
   }
   
   public String toString()
   {
      return m_dbObjId.toString();
   }
   
   public String getQualifiedName()
   {
      return m_dbObjId.getQualifiedName();
   }

   public int getType()
   {
      return m_dbObjId.getType();
   }
   
   public String getSchema()
   {
      return m_dbObjId.getSchema();
   }
   
   public String getName()
   {
      return m_dbObjId.getName();
   }

   public String getOther()
   {
      return m_dbObjId.getOther();
   }

   public String getCreateDate()
   {
      return m_strCreateDate;
   }

   public String getLastModified()
   {
      return m_strLastModified;
   }

   public VbzuDBObjectId getDbObjId()
   {
      // Returns the wrapped id itself, not a copy, so changing it changes this object.
      return m_dbObjId;
   }

   public void setName(String name)
   {
      // The setters change the wrapped id in place, which also moves this value's position in
      // compareTo ordering.
      m_dbObjId.setName(name);
   }

   public void setSchema(String schema)
   {
      m_dbObjId.setSchema(schema);
   }

   public void setOther(String other)
   {
      m_dbObjId.setOther(other);
   }

}
