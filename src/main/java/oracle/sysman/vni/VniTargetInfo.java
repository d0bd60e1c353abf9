/*
 * Holds a target's name, type, username, password and role as an IDL struct, which
 * VniTargetInfoHelper marshals field by field in this order.
 */
package oracle.sysman.vni;

/**
* VniTargetInfo interface definition.
*/
final public class VniTargetInfo implements org.omg.CORBA.portable.IDLEntity{
  public String name = null;
  public String type = null;
  public String username = null;
  public String password = null;
  public String role = null;

  public VniTargetInfo() {
  }

  public VniTargetInfo(String name, String type, String username, String password, String role) {
    this.name = name;
    this.type = type;
    this.username = username;
    this.password = password;
    this.role = role;
  }
}
