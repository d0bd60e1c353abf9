/*
 * Offers four mode values, NORMAL, TEMPORARY, IMMEDIATE and FOR RECOVER, each as a shared constant
 * since the constructor is private. equals looks only at the int code, so a deserialized copy
 * still equals its constant.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

public class VbzuNrmTmpImdDiffValue extends VbzuDiffValue implements Serializable
{
  public static final int VBZU_NORMAL = 1;
  public static final int VBZU_TEMPORARY = 2;
  public static final int VBZU_IMMEDIATE = 3;
  public static final int VBZU_FORRECOVER = 4;
  public static final VbzuNrmTmpImdDiffValue NORMAL =
    new VbzuNrmTmpImdDiffValue(VBZU_NORMAL);
  public static final VbzuNrmTmpImdDiffValue TEMPORARY =
    new VbzuNrmTmpImdDiffValue(VBZU_TEMPORARY);
  public static final VbzuNrmTmpImdDiffValue IMMEDIATE =
    new VbzuNrmTmpImdDiffValue(VBZU_IMMEDIATE);
  public static final VbzuNrmTmpImdDiffValue FORRECOVER =
      new VbzuNrmTmpImdDiffValue(VBZU_FORRECOVER);
   /**
    * @serial
    */
   private int m_value;
/*
 * Serialization Version ID.
 */
  static final long serialVersionUID = 2693463482163175043L;
/**
 * Constructor.  Creates new VbzuNrmTmpImdDiffValue with given int value.
 * <b>Constructor is private for only predefined values need be used.</b>
 */
private VbzuNrmTmpImdDiffValue(int val)
{
    m_value = val;
}
  /**
   * Compares the int codes, so two separate instances with the same code count as equal.
   */
  public boolean equals(Object obj)
{
    if (obj == null)
    {
	return false;
    }
    else
    if (obj instanceof VbzuNrmTmpImdDiffValue)
    {
        return (m_value == ((VbzuNrmTmpImdDiffValue)obj).getValue());
    }
    else
    {
	return false;
    }
}
  public int getValue()
{
    return m_value;
}
  /**
   * Maps each code to its text; FORRECOVER prints with a space as "FOR RECOVER", and any code
   * outside 1 to 4 gets the unrecognized marker.
   */
  public String toString()
{
    String retval;
    switch (m_value)
    {
    case VBZU_NORMAL:
	retval = "NORMAL";
	break;
    case VBZU_TEMPORARY:
	retval = "TEMPORARY";
	break;

    case VBZU_IMMEDIATE:
	retval = "IMMEDIATE";
	break;

    case VBZU_FORRECOVER:
	retval = "FOR RECOVER";
	break;

    default:
	retval = "***UNRECOGNIZED NormalTempImmediate VALUE***";
	break;
    }
    return retval;
}
}
