/*
 * A sorted list of column privileges keyed on privilege, schema, object and column, with grantable
 * left out of the key. compareWithMask walks those fields in a fixed order, and the mask chooses
 * which of them count. getName writes an entry as "PRIV (COL) ON SCHEMA.OBJECT" and createUseName
 * parses that form back into a probe entry. findByName joins the two: it parses the name and then
 * searches the list for the probe. clone builds new entry objects, so the copy and the original
 * never share an element.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv;
import oracle.sysman.vxx.VxxSortedList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Contains a list of column privileges.
 * elements = VboyColumnPriv
 * Equality: <privilege>, <schemaName>, <objectName>, <columnName>
 * 
 */
public class VboyColumnPrivList extends VxxSortedList implements Cloneable
{
  static final long serialVersionUID = 6768603970146758494L ;

  /**
   * Bit flags that can be OR-ed together; compareWithMask tests them in the order privilege,
   * schema, object, column, grantable.
   */
  public static final int PRIVILEGE_MASK = 0x01;
  public static final int SCHEMANAME_MASK = 0x02;
  public static final int OBJECTNAME_MASK = 0x04;
  public static final int COLUMNNAME_MASK = 0x08;
  public static final int GRANTABLE_MASK = 0x10;
  
  public VboyColumnPrivList()
  {
    // GRANTABLE_MASK is left out of this mask, so two entries that differ only in isGrantable
    // compare as equal under it.
    super(PRIVILEGE_MASK | SCHEMANAME_MASK | OBJECTNAME_MASK | COLUMNNAME_MASK);
  }

  /**
   * A field is compared only while every earlier selected field is equal, so the result is the
   * first nonzero compareTo. With mask 0x03, "SELECT" against "UPDATE" is negative and the schema
   * is never read. A ClassCastException is traced and 0 is returned. A null field is not caught
   * here.
   */
  public int compareWithMask(Object object1,Object object2,int mask)
  {
    int compare = 0;
    try {
      VboyColumnPriv columnPriv1 = (VboyColumnPriv)object1;
      VboyColumnPriv columnPriv2 = (VboyColumnPriv)object2;
      
      if ((compare == 0) && (( mask & PRIVILEGE_MASK ) > 0))
      {
        compare = columnPriv1.privilege.compareTo(columnPriv2.privilege);
      }
      if ((compare == 0) && (( mask & SCHEMANAME_MASK ) > 0))
      {
        compare = columnPriv1.schemaName.compareTo(columnPriv2.schemaName);
      }
      if ((compare == 0) && (( mask & OBJECTNAME_MASK ) > 0))
      {
        compare = columnPriv1.objectName.compareTo(columnPriv2.objectName);
      }
      if ((compare == 0) && (( mask & COLUMNNAME_MASK ) > 0))
      {
        compare = columnPriv1.columnName.compareTo(columnPriv2.columnName);
      }
      if ((compare == 0) && (( mask & GRANTABLE_MASK ) > 0))
      {
        compare = compareBool(columnPriv1.isGrantable,columnPriv2.isGrantable);
      }
    } catch (ClassCastException cc) { VxxtTRACE.out("VboyColumnPrivList.java: compareWithMask(): ClassCastException: "+cc.getMessage()); VxxtTRACE.stackTrace();}
    
    return compare;
  }

  /**
   * Throws ClassCastException if the object is not a VboyColumnPriv.
   * 
   */
  public void checkInstanceOf(Object object) throws ClassCastException {
    // The cast is kept only for its exception, and the value is discarded.
    VboyColumnPriv columnPriv = (VboyColumnPriv)object;
  }

  /**
   * getName and createUseName share these separators, so a name written by one parses with the
   * other.
   */
  static private String LEFTBRACKET = " (";
  static private String RIGHTBRACKET_ON = ") ON ";

  public static String getName(VboyColumnPriv columnPriv)
  {
    // Privilege "UPDATE", column "SAL", schema "SCOTT" and object "EMP" give "UPDATE (SAL) ON
    // SCOTT.EMP".
    return ""+columnPriv.privilege+LEFTBRACKET+columnPriv.columnName+RIGHTBRACKET_ON+columnPriv.schemaName+"."+columnPriv.objectName;
  }

  /**
   * Returns null when a separator is missing or out of order. Tracing "UPDATE (SAL) ON SCOTT.EMP":
   * leftIndex 6 gives "UPDATE", rightIndex 11 gives "SAL" from 8 to 11, and dotIndex 21 gives
   * "SCOTT" from 16 to 21 and then "EMP".
   */
  public static VboyColumnPriv createUseName(String name)
  {
    VboyColumnPriv value = null;
    
    int leftIndex = name.indexOf(LEFTBRACKET);
    if (leftIndex < 0)
      return value;
    
    String priv = name.substring(0,leftIndex);
    
    int rightIndex = name.indexOf(RIGHTBRACKET_ON);
    // A missing ") ON " gives -1, which this check also rejects.
    if (rightIndex < leftIndex)
      return value;
    
    String col = name.substring(leftIndex+LEFTBRACKET.length(),rightIndex);
    
    // This finds the first dot anywhere in the name, so a dot inside the privilege or the column
    // makes dotIndex < rightIndex and the name is rejected.
    int dotIndex = name.indexOf(".");
    if (dotIndex < rightIndex)
      return value;
    
    String schema = name.substring(rightIndex+RIGHTBRACKET_ON.length(),dotIndex);
    
    String object = name.substring(dotIndex+1);
    
    // The name carries no grantable flag, so the probe uses false; the default mask ignores that
    // field when searching.
    value = new VboyColumnPriv(priv,schema,object,col,false);

    return value;    
  }
  
  public VboyColumnPriv findByName(String name)
  {
    // A null name throws inside createUseName at indexOf.
    VboyColumnPriv object = VboyColumnPrivList.createUseName(name);
    if (object == null)
      return null;
      
    int index = search(object);
    if (index < 0)
      return null;
      
    // Returns the stored element and not the probe, so isGrantable reflects the real grant.
    return (VboyColumnPriv)(elementData[index]);
  }

  /**
   * @see java.lang.Object#clone()
   */
  public Object clone()
  {
    // Field values are assigned to fresh objects, so changing a field on a cloned entry leaves the
    // original untouched.
    VboyColumnPrivList cloned = new VboyColumnPrivList();
    for (int i=0; i<this.size(); i++)
    {   
      VboyColumnPriv item = new VboyColumnPriv();
      VboyColumnPriv curItem = (VboyColumnPriv)(this.elementAt(i));
      item.privilege = curItem.privilege;
      item.schemaName = curItem.schemaName;
      item.objectName = curItem.objectName;
      item.columnName = curItem.columnName;
      item.isGrantable = curItem.isGrantable;     
      cloned.addElement(item);
    }
    return cloned;
  }

  /**
   * Writes the list contents to the trace, for debugging.
   */
  public void print() 
  {
    // Reads the base fields elementCount and elementData directly, and a bad element is traced
    // without stopping the loop.
    VxxtTRACE.out("elementCount = "+elementCount);
    for (int i=0; i<elementCount; i++) 
    {
      try 
      {
        VboyColumnPriv curItem = (VboyColumnPriv)(elementData[i]);
        VxxtTRACE.out("\tprivilege: "+curItem.privilege
          +"\tschemaName: "+curItem.schemaName
          +"\tobjectName: "+curItem.objectName
          +"\tcolumnName: "+curItem.columnName
          +"\tisGrantable: "+curItem.isGrantable);
      } catch (ClassCastException cc) { VxxtTRACE.out("VboyColumnPrivList.java: print(): ClassCastException: "+cc.getMessage()); VxxtTRACE.stackTrace();}
      
    }
  }


}
