package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * Holds an integer or UNLIMITED. The integer is kept while UNLIMITED is set.
 */
public class VbzuIntUnlimDiffValue extends VbzuDiffValue implements Serializable
{
  /**
   * value of unlimited property of this object
   * @serial
   */
  protected boolean m_isUnlimited;

  /**
   * value of integer attribute of this object
   * @serial
   */
  private VbzuIntegerDiffValue m_iVal;
  /**
   * Version ID for serialization. Be sure to increment this integer if any member data is changed.
   * Not updating this field will result in error InvalidClassException when this object is deserialized.
   * @serialField
   */
  static final long serialVersionUID = -5738394801941814030L;


  /**
   * Default constructor. New VbzuIntUnlimDiffValue has integer value of zero and the
   * unlimited property is true.
   */
  public VbzuIntUnlimDiffValue()
  {
    m_isUnlimited = true;
    // Zero is stored only so equals and getInteger never see null.
    m_iVal = new VbzuIntegerDiffValue(0);
  }

  /**
   * Constructor. New VbzuIntUnlimDiffValue has given integer value and unlimited
   * property false.
   * @param i Integer value that new object should have.
   */
  public VbzuIntUnlimDiffValue(int i)
  {
    m_isUnlimited = false;
    m_iVal = new VbzuIntegerDiffValue(i);
  }


  /**
   * Compare this VbzuIntUnlimDiffValue with another object for equality. Return
   * true if objects are equal; false otherwise, even if the object passed in
   * is not a VbzuIntUnlimDiffValue. The equality compares the values of the
   * unlimited and integer attributes to determine equality.
   * @param obj VbzuIntUnlimDiffValue object to compare
   * @return boolean true if equal, false otherwise
   */
  public boolean equals(Object obj)
  {
    if (obj == null)
    {
      return false;
    }
    else
    if (obj instanceof VbzuIntUnlimDiffValue)
    {
      VbzuIntUnlimDiffValue idu = (VbzuIntUnlimDiffValue)obj;
      // The stored integer counts even when UNLIMITED is set. An UNLIMITED value built with the
      // no-argument constructor only equals another whose integer is 0.
      return (m_isUnlimited == idu.isUnlimited() && m_iVal.equals(idu.getInteger()));
    }
    else
    {
      return false;
    }
  }


  /**
   * Get value of unlimited property
   */
  public boolean isUnlimited()
  {
    return m_isUnlimited;
  }

  /**
   * Set unlimited property
   */
  public void setUnlimited()
  {
    // The old integer is not reset, which affects equals as described above.
    m_isUnlimited = true;
  }

  /**
   * Get integer value
   */
  public VbzuIntegerDiffValue getInteger()
  {
    return m_iVal;
  }

  /**
   * Set integer value
   */
  public void setInteger(int i)
  {
    m_isUnlimited = false;
    // Replaces the object instead of changing it, so an object returned earlier by getInteger
    // keeps the old value.
    m_iVal = new VbzuIntegerDiffValue(i);
  }


  /**
   * Return a printable representation of this object
   */
  public String toString()
  {
    if (m_isUnlimited)
    {
      return "UNLIMITED";
    }
    else
    {
      return getInteger().toString();
    }
  }
}
