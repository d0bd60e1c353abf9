package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This contains all of the profile attributes.
 */
public class VboyProfileAttributes extends VboAttributesObject implements Cloneable
{
  /** Needed by java.io.Serializable */
  static final long serialVersionUID = 4910407925326011221L;

  // attrLimit contains the literals of the limits for each of the 16 Oracle resources.
  String[] attrLimit = new String[16];

  /**
   * Construct a blank VboyProfileAttributes.  Initialize it with all default limits.
   */
  public VboyProfileAttributes()
  {
    // Every resource starts as the literal "DEFAULT" rather than null, so an untouched limit never
    // reads as null.
    for (int i = 0; i < attrLimit.length; ++i) attrLimit[i] = "DEFAULT";
  }  // VboyProfileAttributes()

  /**
   * Return a (deep) clone of this object.
   * @return The cloned object
   */
  public Object clone()
  {
    VboyProfileAttributes copy = null;
    try
    {
      copy = (VboyProfileAttributes) super.clone();

      // The array is copied so changing a limit on the clone does not change the original; the
      // strings themselves are shared, which is fine as they are immutable.
      copy.attrLimit = attrLimit.clone();
    }   // try
    catch (CloneNotSupportedException e)
    {
      VxxtTRACE.out(e.getMessage());
      VxxtTRACE.stackTrace();
    }   // catch

    // Returns null if cloning is refused, after tracing the error.
    return copy;
  }   // clone()

  /**
   * Print the attributes via VxxtTRACE
   */
  public void print()
  {
    for (int i = 0; i < attrLimit.length; ++i)
    {
      VxxtTRACE.out("attrLimit[" + i + "] = " + attrLimit[i]);
    }  // for
  }  // print()
}  // VboyProfileAttributes
