/*
 * Carries one task node as a CORBA IDL struct of three ints and a boolean. VdiTaskNodeHelper
 * marshals the fields in declaration order.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.portable.IDLEntity;

/**
 * This class represents the VdiTaskNode
 */
public final class VdiTaskNode implements IDLEntity{
  public int id;
  public boolean flag;
  public int parentId;
  public int instanceId;

  public VdiTaskNode() {
    id = 0;
    flag   = false;
    parentId = 0;
    instanceId   = 0;
  }

  public VdiTaskNode(int id, boolean flag, int parentId, int instanceId) {
    this.id = id;
    this.flag   = flag;
    this.parentId = parentId;
    this.instanceId   = instanceId;
  }
}
