package oracle.sysman.vdb;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdbParamList
{

  private Vector params;
  private Vector mayNeedFix;
  
  public VdbParamList()
  {
    // The capacity increment of 0 makes the Vector double its size as it grows.
    params = new Vector(10, 0);
    // Holds one flag per entry in params at the same index, so the two vectors must always be
    // added to and cleared together.
    mayNeedFix = new Vector(10, 0);
  }
  public VdbParamList(String [] values)
  {
     this(values, true);
  }

  // Adds every value, each marked with the given needs-fix flag
  public VdbParamList(String [] values, boolean checkForAmpersand)
  {
    this();
    for (int i = 0; i < values.length; i++)
    {
      addItem(values[i], checkForAmpersand);
    }
  }

  /**
   * This returns the given list of Parameters in the format that can be
   * used in IDL.
   */
  public String [] getIDLRepresentation()
  {
    if (Vdb.VERBOSE_DEBUG)
    { VxxtTRACE.out("VdbParamList.getIDLRepresentation", 2); }
    
    // The index follows the enumeration order, so the array keeps the order in which items were
    // added.
    String [] array = new String[params.size()];
    Enumeration enumArray = params.elements();
    // could just copy the vector elements into the array instead?
    for (int index=0; enumArray.hasMoreElements(); index++)
    {
      array[index] = (String) enumArray.nextElement();
    }
    return array;
  }


  /**
   * This adds a new parameter into the list of parameters
   */
  public void addItem(String str)
  {
    // A single item added this way is marked as not needing a fix.
    addItem(str, false);
  }
  public void addItem(String str, boolean needsFix)
  {
    if (Vdb.VERBOSE_DEBUG)
    { 
      VxxtTRACE.out("VdbParamList.addItem: adding >" + str + "<", 2);
    }     
    params.addElement(str);
    mayNeedFix.addElement(new Boolean(needsFix));
  }
  
  /**
   * An index out of range throws ArrayIndexOutOfBoundsException from the Vector.
   */
  public String getItem(int index)
  {
    String retval =  (String) params.elementAt(index);
    if (Vdb.VERBOSE_DEBUG)
    { 
      VxxtTRACE.out("VdbParamList.getItem: item >" + index + "<" + 
                        "has the value >" + retval + "<", 2);
    }
    return retval;
  }
  
  /**
   * Returns whether the parameter at the given index may need fixing
   */
  public boolean needsFix(int index)
  {
    Boolean retval =  (Boolean) mayNeedFix.elementAt(index);
    if (Vdb.VERBOSE_DEBUG)
    { 
      VxxtTRACE.out("VdbParamList.needsFix: item >" + index + "<" + 
                        "has the value >" + retval + "<", 2);
    }
    // The flag is always non-null, because addItem stores a Boolean for every item.
    return retval.booleanValue();
  }
  
  /**
   * This returns the number of Parameters in this vector
   */
  public int numParams()
  {
    int val = params.size();
    if (Vdb.VERBOSE_DEBUG)
    { 
      VxxtTRACE.out("VdbParamList.numParams: returning >" + val + "<", 2);
    }
    return val;
  }
  
  /**
   * This clears all the parameters
   */
  public void clearParameters()
  {
    if (Vdb.VERBOSE_DEBUG)
    { 
      VxxtTRACE.out("VdbParamList.clearParameters", 2);
    } 
    params.removeAllElements();
    mayNeedFix.removeAllElements();
  }
  

}
