/*
 * Holds a setting that is either NULL or a scaled integer, wrapping a VbzuIntKOrMDiffValue that
 * exists only when the null flag is false. Both equals and toString branch on the flag before
 * touching the wrapped value.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

public class VbzuIntKMOrNullDiffValue extends VbzuDiffValue implements Serializable
{
  /**
   * @serial
   */
  private boolean m_isNull = true;

  /**
   * @serial
   */
  private VbzuIntKOrMDiffValue m_ikom = null;
  /*
   * version ID for serialization
   * @serialField
   */
  static final long serialVersionUID = 7966043343886585125L;
  


  /**
   * Leaves m_ikom null, so toString prints NULL and equals matches only another NULL value.
   */
  VbzuIntKMOrNullDiffValue()
  {
    m_isNull = true;
  }


  VbzuIntKMOrNullDiffValue(int i)
  {
    m_isNull = false;
    m_ikom = new VbzuIntKOrMDiffValue(i);
  }



  /**
   * Throws VbzuAssertionException from VbzuIntKOrMDiffValue.setScale when s is not 1, 2 or 4.
   */
  VbzuIntKMOrNullDiffValue(int i, int s) throws VbzuAssertionException
  {
    m_isNull = false;
    m_ikom = new VbzuIntKOrMDiffValue(i,s);
  }






  public boolean equals(Object obj)
  {
    if (obj == null)
    {
      return false;
    }
    else
    if (obj instanceof VbzuIntKMOrNullDiffValue)
    {
      VbzuIntKMOrNullDiffValue idu = (VbzuIntKMOrNullDiffValue)obj;
      // a NULL value has no m_ikom
      return (m_isNull == idu.isNull() &&
              (m_ikom == null ? idu.getIKOM() == null : m_ikom.equals(idu.getIKOM())));
    }
    else
    {
      return false;
    }
  }












  public boolean isNull()
  {
    return m_isNull;
  }


















  protected VbzuIntKOrMDiffValue getIKOM()
  {
    return m_ikom;
  }








  public String toString()
  {
    String retval;
    if (m_isNull)
    {
      retval = "NULL";
    }
    else
    {
      retval = m_ikom.toString();
    }
    return retval;
  }
}
