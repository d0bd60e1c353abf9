package oracle.sysman.vde;

import oracle.sysman.vdn.VdnTarget;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Represents the VdeTargetStatus IDL struct.
 */
public final class VdeTargetStatus implements IDLEntity
{

	public VdnTarget target = null;
	public String node = null;  
  	public String regTime = null;

    public int agentStatus = 0;

	public int errorCode = 0;
	public String errorMessage = null;

    // The fields above are listed in the order in which VdeTargetStatusHelper marshals them.
   
  public VdeTargetStatus() { }

  public VdeTargetStatus(VdnTarget target, String node, String regTime, int agentStatus,
      int errorCode, String errorMessage) {
	this.target = target;
	this.node = node;
	this.regTime = regTime;
	this.agentStatus = agentStatus;
	this.errorCode = errorCode;
	this.errorMessage = errorMessage;
  }
    
}
