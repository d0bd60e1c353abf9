/*
 * Holds a task dependency list and a halt flag as a CORBA IDL struct. The no-arg constructor
 * leaves the list null.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.portable.IDLEntity;

/**
 * This class represents the VdiTaskTree
 */
public final class VdiTaskTree implements IDLEntity{
  public VdiTaskNode[] taskDependency;
  public boolean haltFlag;

  public VdiTaskTree() {
    taskDependency = null;
    haltFlag       = false;
  }

  public VdiTaskTree(VdiTaskNode[] taskDependency, boolean haltFlag) {
    this.taskDependency = taskDependency;
    this.haltFlag       = haltFlag;
  }
}
