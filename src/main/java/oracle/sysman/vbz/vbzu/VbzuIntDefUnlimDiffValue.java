package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * Holds an integer that may instead be marked DEFAULT or UNLIMITED. The setters keep at most one
 * of the two flags true, and toString checks DEFAULT first.
 */
public class VbzuIntDefUnlimDiffValue extends VbzuDiffValue implements Serializable
{
  /**
   * value of default property of this object
   * @serial
   */
  protected boolean m_isDefault;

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
  static final long serialVersionUID = -1689224272618417718L;


  /**
   * Default constructor. New VbzuIntDefUnlimDiffValue has integer value of zero,
   * the default property set to true and the unlimited property set to false.
   */
  public VbzuIntDefUnlimDiffValue()
  {
    m_isDefault = true;
    m_isUnlimited = false;
    // The integer is kept even when DEFAULT is set, so equals still compares it. Two DEFAULT
    // values with different stale integers are not equal.
    m_iVal = new VbzuIntegerDiffValue(0);
  }

  /**
   * Constructor. New VbzuIntDefUnlimDiffValue has given integer value and default and
   * unlimited attributes set to false by default.
   * @param i Integer value that new object should have.
   */
  public VbzuIntDefUnlimDiffValue(int i)
  {
    m_isDefault = false;
    m_isUnlimited = false;
    m_iVal = new VbzuIntegerDiffValue(i);
  }


  /**
   * Compare this VbzuIntDefUnlimDiffValue with another object for equality. Return
   * true if objects are equal; false otherwise, even if the object passed in
   * is not a VbzuIntDefUnlimDiffValue. The equality compares the values of the
   * default, unlimited and integer attributes to determine equality.
   * @param obj VbzuIntDefUnlimDiffValue object to compare
   * @return boolean true if equal, false otherwise
   */
  public boolean equals(Object obj)
  {
    if (obj == null)
    {
      return false;
    }
    else
    if (obj instanceof VbzuIntDefUnlimDiffValue)
    {
      VbzuIntDefUnlimDiffValue idu = (VbzuIntDefUnlimDiffValue)obj;
      // All three parts must match. There is no hashCode override, so hash-based collections will
      // not use this equality.
      return (m_isDefault == idu.isDefault() && m_isUnlimited == idu.isUnlimited() &&
	      m_iVal.equals(idu.getInteger()));
    }
    else
    {
      return false;
    }
  }

  /**
   * Get value of default property
   */
  public boolean isDefault()
  {
    return m_isDefault;
  }

  /**
   * Get value of unlimited property
   */
  public boolean isUnlimited()
  {
    return m_isUnlimited;
  }

  /**
   * Set default property
   */
  public void setDefault()
  {
    m_isDefault = true;
    // Only the flags change here. The old integer stays and still takes part in equals.
    m_isUnlimited = false;
  }

  /**
   * Set unlimited property
   */
  public void setUnlimited()
  {
    // The integer is left unchanged, as in setDefault.
    m_isDefault = false;
    m_isUnlimited = true;
  }

  /**
   * Set integer value
   */
  public void setInteger(int i)
  {
    m_isDefault = false;
    m_isUnlimited = false;
    m_iVal = new VbzuIntegerDiffValue(i);
  }

  /**
   * Get integer value
   */
  protected VbzuIntegerDiffValue getInteger()
  {
    return m_iVal;
  }

  /**
   * Return a printable representation of this object
   */
  public String toString()
  {
    if (m_isDefault)
    {
      return "DEFAULT";
    }
    else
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
