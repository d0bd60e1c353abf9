/*
 * Adds a reuse flag to a scaled integer value; the flag is false unless the three-argument
 * constructor sets it.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

public class VbzuIntKOrMReuseDiffValue extends VbzuIntKOrMDiffValue implements Serializable
{
  /**
   * @serial
   */
  private boolean m_reuse;
  /**
   * version ID for serialization
   * @serialField
   */
  static final long serialVersionUID = 6468157838489264411L;





  public VbzuIntKOrMReuseDiffValue(int i)
  {
    super(i);
    m_reuse = false;
  }





  public VbzuIntKOrMReuseDiffValue(int i, int s) throws VbzuAssertionException
  {
    super(i,s);
    m_reuse = false;
  }





  public VbzuIntKOrMReuseDiffValue(int i, int s, boolean reuse) throws VbzuAssertionException
  {
    super(i,s);
    m_reuse = reuse;
  }



  public boolean equals(Object obj)
  {
    if (obj == null)
    {
      return false;
    }
    else
    if (obj instanceof VbzuIntKOrMReuseDiffValue)
    {
      VbzuIntKOrMReuseDiffValue idu = (VbzuIntKOrMReuseDiffValue)obj;
      // super.equals already checks the type and compares value and scale, so here only the reuse
      // flag is added to the match.
      return (super.equals(idu) && m_reuse == idu.isReuse());
    }
    else
    {
      return false;
    }
  }


  public boolean isReuse()
  {
    return m_reuse;
  }







  public void setReuse(boolean reuse)
  {
    m_reuse = reuse;
  }



  /**
   * Appends the flag, e.g. value 8, scale 4, reuse true prints "8 M true".
   */
  public String toString()
  {
    return (super.toString() + " " + m_reuse);
  }
}
