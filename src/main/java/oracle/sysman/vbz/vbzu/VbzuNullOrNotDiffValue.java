/*
 * Two shared constants record whether null is allowed; the private constructor keeps callers to
 * these two instances.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

public class VbzuNullOrNotDiffValue extends VbzuDiffValue implements Serializable
{
  public static final int VBZU_NULL_ALLOWED = 1;
  public static final int VBZU_NULL_NOT_ALLOWED = 2;
  public static final VbzuNullOrNotDiffValue NULL_ALLOWED =
    new VbzuNullOrNotDiffValue(VBZU_NULL_ALLOWED);
  public static final VbzuNullOrNotDiffValue NULL_NOT_ALLOWED =
    new VbzuNullOrNotDiffValue(VBZU_NULL_NOT_ALLOWED);
   /**
    * @serial
    */
   private int m_nullAllowed;
/*
 * Serialization Version ID.
 */
  static final long serialVersionUID = 8074024297044125067L;
/**
 * Constructor.  Creates new VbzuNullOrNotDiffValue with given int value.
 * <b>Constructor is private for only predefined values need be used.</b>
 */
private VbzuNullOrNotDiffValue(int val)
{
    m_nullAllowed = val;
}
  /**
   * Compares the int codes, so instances with the same code are equal even when not the same
   * object.
   */
  public boolean equals(Object obj)
{
    if (obj == null)
    {
	return false;
    }
    else
    if (obj instanceof VbzuNullOrNotDiffValue)
    {
        return (m_nullAllowed == ((VbzuNullOrNotDiffValue)obj).getNullAllowed());
    }
    else
    {
	return false;
    }
}
  public int getNullAllowed()
{
    return m_nullAllowed;
}
  /**
   * Any code other than VBZU_NULL_ALLOWED prints NOT NULL, so only code 1 yields NULL.
   */
  public String toString()
{
    if (m_nullAllowed == VBZU_NULL_ALLOWED)
    {
	return "NULL";
    }
    else
    {
      return "NOT NULL";
    }
}
}
