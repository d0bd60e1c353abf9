package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * Holds a K/M-scaled integer or UNLIMITED. In an UNLIMITED value m_ikom is null.
 */
public class VbzuIntKMOrUnlmDiffValue extends VbzuDiffValue implements Serializable
{
  /**
   * @serial
   */
  private boolean m_isUnlimited = true;

  /**
   * @serial
   */
  private VbzuIntKOrMDiffValue m_ikom = null;

  /**
   * Version ID for serialization. Be sure to increment this integer if any
   * member data is changed. Not updating this field will result in error
   * InvalidClassException when this object is deserialized.
   * @serialField
   */
  static final long serialVersionUID = 5764790562604219006L;


  /**
   * Creates an UNLIMITED value.
   */
  public VbzuIntKMOrUnlmDiffValue()
  {
    // m_ikom stays null. intValue and getScale dereference it without a check, so call them only
    // when isUnlimited() is false.
    m_isUnlimited = true;
  }

  /**
   * Creates a value with the given integer and scale 1.
   * @param i
   */
  public VbzuIntKMOrUnlmDiffValue(int i)
  {
    m_isUnlimited = false;
    m_ikom = new VbzuIntKOrMDiffValue(i);
  }


  /**
   * Creates a value with the given integer and scale.
   * @param i
   * @param s
   * @throws VbzuAssertionException
   */
  public VbzuIntKMOrUnlmDiffValue(int i, int s) throws VbzuAssertionException
  {
    m_isUnlimited = false;
    // Throws VbzuAssertionException unless s is 1, 2 or 4.
    m_ikom = new VbzuIntKOrMDiffValue(i, s);
  }

  /**
   *
   * @param obj
   * @return boolean
   */
  public boolean equals(Object obj)
  {
    if (obj == null)
    {
      return false;
    }
    else
    if (obj instanceof VbzuIntKMOrUnlmDiffValue)
    {
      VbzuIntKMOrUnlmDiffValue idu = (VbzuIntKMOrUnlmDiffValue)obj;
      // an UNLIMITED value has no m_ikom
      return (m_isUnlimited == idu.isUnlimited() &&
              (m_ikom == null ? idu.getIKOM() == null : m_ikom.equals(idu.getIKOM())));
    }
    else
    {
      return false;
    }
  }


  /**
   * getIKOM
   *
   * @return VbzuIntKOrMDiffValue
   */
  public VbzuIntKOrMDiffValue getIKOM()
  {
    return m_ikom;
  }


  /**
   * isUnlimited
   *
   * @return boolean
   */
  public boolean isUnlimited()
  {
    return m_isUnlimited;
  }


  /**
   * intValue
   *
   * @return int
   */
  public int intValue()
  {
    // Throws NullPointerException for an UNLIMITED value.
    return m_ikom.intValue();
  }


  /**
   * getScale
   *
   * @return int
   */
  public int getScale()
  {
    // Throws NullPointerException for an UNLIMITED value.
    return m_ikom.getScale();
  }


  /**
   * toString
   *
   * @return String
   */
  public String toString()
  {
    String retval;
    if (m_isUnlimited)
    {
      retval = "UNLIMITED";
    }
    else
    {
      retval = m_ikom.toString();
    }
    return retval;
  }
}
