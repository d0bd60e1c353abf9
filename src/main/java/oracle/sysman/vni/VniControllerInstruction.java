/*
 * IDL struct for one controller instruction: an op code, an operands string, and two int ids,
 * successId and failureId, which default to 0.
 */
package oracle.sysman.vni;

import org.omg.CORBA.portable.IDLEntity;

public final class VniControllerInstruction
	implements IDLEntity
{
	public VniOpCode opCode = null;
	public String operands = null;
	public int successId = (int)0;
	public int failureId = (int)0;

	public VniControllerInstruction()
	{
	}

	public VniControllerInstruction(
		VniOpCode opCode,
		String operands,
		int successId,
		int failureId)
	{
		this.opCode = opCode;
		this.operands = operands;
		this.successId = successId;
		this.failureId = failureId;
	}
}
