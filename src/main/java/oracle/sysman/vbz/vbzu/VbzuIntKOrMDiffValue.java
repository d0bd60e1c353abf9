/*
 * Extends the plain integer difference value with a scale of 1, 2 or 4, printed as a blank, K or M
 * suffix. setScale is the only place the scale is checked, and equality needs both the inherited
 * integer and the scale to match.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

public class VbzuIntKOrMDiffValue extends VbzuIntegerDiffValue implements Serializable
{
  /**
   * @serial
   */
  private int m_scale;
  /**
   * version ID for serialization
   * @serialField
   */
  static final long serialVersionUID = 3099648695959716694L;






  public VbzuIntKOrMDiffValue(int i)
  {
    super(i);
    m_scale = 1;
  }



  public VbzuIntKOrMDiffValue(int i, int s) throws VbzuAssertionException
  {
    super(i);
    setScale(s);
  }


  /**
   * True when the inherited integer is -1, the same value VbzuIntegerDiffValue.toString prints as
   * a localized message.
   */
  public boolean doesNotExist()
  {
    return intValue() == -1;
  }


  public boolean equals(Object obj)
  {
    if (obj == null)
    {
      return false;
    }
    else
    if (obj instanceof VbzuIntKOrMDiffValue)
    {
      VbzuIntKOrMDiffValue idu = (VbzuIntKOrMDiffValue)obj;
      return (super.equals(idu) && m_scale == idu.getScale());
    }
    else
    {
      return false;
    }
  }






  public int getScale()
  {
    return m_scale;
  }






  public void setScale(int scale) throws VbzuAssertionException
  {
    if (scale != 1 && scale != 2 && scale != 4)
    {
      throw new VbzuAssertionException(VbzuMsgs.getMessage("1011",
							   Integer.toString(scale),
							   "VbzuIntKOrMDiffValue.setScale()"));
    }
    else
    {
      m_scale = scale;
    }
  }



  /**
   * Appends a space and the suffix to the inherited text, e.g. value 8 with scale 2 prints "8 K",
   * while scale 1 prints "8" followed by two spaces.
   */
  public String toString()
  {
    int scaleInt;
    switch (m_scale)
    {
    case 1:
      {
	scaleInt = (int)' ';
	break;
      }
    case 2:
      {
	scaleInt = (int)'K';
	break;
      }
    case 4:
      {
	scaleInt = (int)'M';
	break;
      }
    default:
      {
	scaleInt = (int)'?';
	break;
      }
    }
    return (super.toString() + " " + ((char)scaleInt));
      
  }
}
