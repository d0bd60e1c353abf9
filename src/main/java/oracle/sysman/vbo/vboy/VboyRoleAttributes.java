package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.vboy.VboyRolePackage.AuthenticationType;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This module contains the attributes of an Oracle role.
 */
public class VboyRoleAttributes extends VboyGranteeAttributes implements Cloneable
{
  /** Needed by java.io.Serializable */
  static final long serialVersionUID = -4385850316555652299L;

  // role-specific attributes
  int authenticationType = AuthenticationType.NONE.value();
  /**
   * The password holds a masked placeholder by default, and print never writes the stored value.
   */
  String password = "********";
  /**
   * Defaults to confirmed.
   */
  boolean bConfirmed = true;
  
  /**
   * Print the attributes via VxxtTRACE
   */
  public void print()
  {
    VxxtTRACE.out("\tauthenticationType = " + authenticationType);
    VxxtTRACE.out("\tpassword = ********");
  }  // print()

  /**
   * Return a clone of this object.
   * @return The cloned object
   */
  public Object clone()
  {
    // The shallow clone is enough since these fields are primitives or an immutable string.
    return (VboyRoleAttributes) super.clone();
  }   // clone()
}  // VboyRoleAttributes
