/*
 * Identifies a grant by its type, privilege or role name, grantee, grantor, object and optional
 * column, and gives grants the order used by the sorted lists in VbzuGrants. compareTo orders by
 * type, then name, object, column, grantee and grantor. toString builds a readable form whose
 * layout depends on the grant type.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

public class VbzuGrantId implements Serializable
{
   // grant types
   final public static int VBZU_GRANT_TYPE_UNKNOWN = 0;
   final public static int VBZU_GRANT_TYPE_SYSTEM = 1;
   final public static int VBZU_GRANT_TYPE_OBJECT = 2;
   final public static int VBZU_GRANT_TYPE_ROLE = 3;

   // private data
   private int _grantType;
   private String _grantName;
   private VbzuDBObjectId _grantee;
   private VbzuDBObjectId _grantor;
   private VbzuDBObjectId _object;
   private String _columnName;

   public VbzuGrantId(int grantType, String grantName, VbzuDBObjectId grantee,
         VbzuDBObjectId grantor, VbzuDBObjectId object, String columnName)
   {
      _grantType = grantType;
      _grantName = grantName;
      _grantee = grantee;
      _grantor = grantor;
      _object = object;
      _columnName = columnName;
   }

   /**
    * Rows loaded by VbzuGrants turn a null column into an empty string, so those object grants
    * take the column branch and print empty parentheses.
    */
   public String toString()
   {
      String rtn;

      switch (_grantType)
      {
         case VBZU_GRANT_TYPE_SYSTEM:
            rtn = "<" + _grantName + " to " + _grantee + ">";
            break;
         case VBZU_GRANT_TYPE_OBJECT:
            if (_columnName == null)
               rtn = "<" + _grantName + " on " + _object + " from " + _grantor + " to " + _grantee + ">";
            else
               rtn = "<" + _grantName + " on " + _object + "(" + _columnName + ") from " +
                     _grantor + " to " + _grantee + ">";
            break;
         case VBZU_GRANT_TYPE_ROLE:
            rtn = "<" + _grantName + " from " + _grantor + " to " + _grantee + ">";
            break;
         default:
            rtn = "<unknown>";
      }

      return rtn;
   }

   /**
    * A null other sorts before this id. Example: two object grants with the same name and object
    * but columns null and "C" compare as 1, because strCompare puts null after non-null text.
    */
   public int compareTo(VbzuGrantId other)
   {
      if (other == null)
         return (1);
      if (_grantType > other._grantType)
         return (1);
      if (_grantType < other._grantType)
         return (-1);
      int cmp = strCompare(_grantName, other._grantName);
      if (cmp != 0)
         return (cmp);
      cmp = dbObjIdCompare(_object, other._object);
      if (cmp != 0)
         return (cmp);
      cmp = strCompare(_columnName, other._columnName);
      if (cmp != 0)
         return (cmp);
      cmp = dbObjIdCompare(_grantee, other._grantee);
      if (cmp != 0)
         return (cmp);

      return (dbObjIdCompare(_grantor, other._grantor));
   }

   /**
    * Two nulls are equal, and a null id compares greater than any non-null one, so null fields
    * sort last.
    */
   private int dbObjIdCompare(VbzuDBObjectId id1, VbzuDBObjectId id2)
   {
      if (id1 == null && id2 == null)
         return (0);
      if (id1 != null && id2 != null)
         return (id1.compareTo(id2));
      return (id1 == null ? 1 : -1);
   }

   private int strCompare(String str1, String str2)
   {
      if (str1 == null && str2 == null)
         return (0);
      if (str1 != null && str2 != null)
         return (str1.compareTo(str2));
      return (str1 == null ? 1 : -1);
   }

   /**
    * Any other type falls back to a message from VbzuMsgs looked up by key, with the numeric type
    * as its argument.
    */
   public static String grantTypeIndexToName(int grantType)
   {
      String rtn;

      if (grantType == VBZU_GRANT_TYPE_SYSTEM)
         rtn = "System";
      else if (grantType == VBZU_GRANT_TYPE_OBJECT)
         rtn = "Object";
      else if (grantType == VBZU_GRANT_TYPE_ROLE)
         rtn = "Role";
      else
         rtn = VbzuMsgs.getMessage("1010", Integer.toString(grantType));

      return rtn;
   }

   public int getGrantType()
   {
      return _grantType;
   }

   public String getGrantName()
   {
      return _grantName;
   }

   public VbzuDBObjectId getGrantee()
   {
      return _grantee;
   }

   public VbzuDBObjectId getGrantor()
   {
      return _grantor;
   }

   public VbzuDBObjectId getObject()
   {
      return _object;
   }

   public String getColumnName()
   {
      return _columnName;
   }

   /**
    * The column is the only mutable field, and compareTo uses it, so changing it on an id already
    * held in a sorted list changes that list's order.
    */
   public void setColumnName(String newColumnName)
   {
      _columnName = newColumnName;
   }
}
