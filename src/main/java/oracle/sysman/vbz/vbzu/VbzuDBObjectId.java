package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

import oracle.sysman.vxx.VxxTypeConstants;

/**
 * The Vbzu DB Object ID Class (Comparable)
 */

public class VbzuDBObjectId extends VbzuComparableObject
  implements Serializable
{
   static final long serialVersionUID = 7820393105585416067L;
   
   // Matches any object type when comparing
   public static final int ANY_TYPE = -1; 
   // Matches any schema, name or qualifier when comparing
   public static final String ANY_STRING = "ANY STRING";
   public static final int CONSTRAINT = 35;
   public static final int GRANT = 36;
   public static final int BITMAP = 37;
   public static final int UNIQUE_COL_LIST = 38;

   public static final String EXISTING_CONSTRAINT = " EXISTING";
   public static final String ADDED_CONSTRAINT = " ADDED";
   
   private   int        m_type;
   private   String     m_schema;
   private   String     m_name;
   private   String     m_other = null;        // For any qualifier needed, such as anything to qualify a constraint name
                                               // or column name to qualify a privilege grant
   
   public VbzuDBObjectId(int      type,
                         String schema, String name)
   {
      m_type        = type;

      // An empty schema is stored as null, so "" and null compare equal.
      if ( schema != null && schema.length() != 0)
      {
         m_schema = schema;
      }
      else
      {
         m_schema = null;
      }
         
      m_name        = name;
      m_other       = null;
   }

     
   public VbzuDBObjectId(int type, String name)
   {
      m_type        = type;
      m_schema      = null;
      m_name        = name;
      m_other       = null;
   }

   public VbzuDBObjectId(VbzuDBObjectId objectId)
   {
      m_type        = objectId.getType();
      m_schema      = objectId.getSchema();
      m_name        = objectId.getName();
      m_other       = objectId.getOther();
   }
   
   public boolean isSchemaObject()
   {
      return VxxTypeConstants.isSchemaType(m_type);
   }
   
   public int compareTo(VbzuComparableObject otherId)
   {
      VbzuDBObjectId id = (VbzuDBObjectId)otherId;
      int result;

      if ( id == null )
      {
         // The known object is greater than the null comparison.
         result = 1;
      }
      else
      {
         // if the types don't match and none of them are ANY_TYPE, 
         // then we don't really care about string comparisons
         // otherwise compare the two VbzuDBObjectId by object type first

         if ( m_type != ANY_TYPE && id.m_type != ANY_TYPE && m_type != id.m_type)
         {
            // Ordering is by type first. Subtracting the two types gives the sign, for example 35
            // - 36 = -1.
            result = m_type - id.m_type;
         }
         
         // Types match to the point where we should compare 
         // schemas and names if any are specified.

         else
         {
            // Compare schemas
            result = strCompare(m_schema,id.m_schema);

            // Compare names
            if ( result == 0 )
            {
               result = strCompare(m_name, id.m_name);

               // compare "other" qualifying names if both m_schema and m_name compare equal
               if ( result == 0 )
               {
                  // m_other is compared last, after schema and name.
                  result = strCompare(m_other, id.m_other);
               }
            }
         }
      }
      return result;
   }

   /*
    ** This method contains logic for comparing VbzuDBObjectIds which treates ANY_STRING
    ** as a "don't care" consistently for normal names and schema names.
    */

   protected int strCompare(String myStr, String otherStr)
   {

      // The test is by reference, so only the ANY_STRING constant itself matches as a wildcard,
      // not an equal string built elsewhere.
      if (myStr == ANY_STRING || otherStr == ANY_STRING)
      {
         // ANY_STRING on either side matches anything
         return 0;
      }

      if ((myStr == null) && (otherStr == null))
      {
         return 0;
      }
      else if ((myStr != null) && (otherStr != null))
      {
         return myStr.compareTo(otherStr);
      }
      else if (myStr == null)
      {
         // A null sorts after any non-null string.
         return 1;
      }
      else
      {
         return -1;
      }
   }

   /*
    ** We need to override this since compareTo is overridden
    */
   public int hashCode()
   {
      // Wildcard ids can compare equal while having different hash codes.
      return this.toString().hashCode();
   }

   public String toString()
   {
      String type = VxxTypeConstants.typeIndextoDisplayName(m_type);

      String other = "";
      if (m_other != null)
      {
         other = " " + m_other;
      }

      if (m_type == CONSTRAINT)
      {
         type = "CONSTRAINT";
      }
      else if (m_type == GRANT)
      {
         type = "GRANT";
      }
      else if (m_type == BITMAP)
      {
         type = "BITMAP";
      }
      else if (m_type == UNIQUE_COL_LIST)
      {
         type = "UNIQUE_COL_LIST";
      }

      // For example, a CONSTRAINT on schema S, name N, other " ADDED" gives "CONSTRAINT S.N
      // ADDED".
      String qualified_name = type + " " + getQualifiedName() + other;
      return qualified_name;
   }
  

   public String getQualifiedName()
   {
      String name = "";
      if (m_schema != null && m_schema.length() > 0)
      {
         name = m_schema + ".";
      }
      name += m_name;
      return name;
   }

   /*
    ** For a user object with a mapped schema, returns an id for the
    ** schema name alone; otherwise returns this id.
    */
   public VbzuDBObjectId getUnmappedObjId()
   {
      VbzuDBObjectId result = this;
      if (m_type == VxxTypeConstants.VXX_TYPE_USER)
      {
         if ((m_schema != null) && !m_schema.equals("")) 
            result = new VbzuDBObjectId(m_type, m_schema);
      }
      return result;
   }

   /*
    ** Map user objects from one name to another.  Only applies to ids
    ** of the user object type.
    */
   public void mapUserObjId(String schema, String name)
   {
      // Calls on ids of any other type are ignored.
      if (m_type == VxxTypeConstants.VXX_TYPE_USER)
      {
         m_schema = schema;
         m_name = name;
      }
   }

   public int getType()
   {
      return m_type;
   }
   
   public String getSchema()
   {
      return m_schema;
   }
   
   public String getName()
   {
      return m_name;
   }

   public String getOther()
   {
      return m_other;
   }

   public void setName(String name)
   {
      m_name = name;
   }

   public void setSchema(String schema)
   {
      m_schema = schema;
   }

   public void setOther(String other)
   {
      m_other = other;
   }

}
