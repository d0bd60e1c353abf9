package oracle.sysman.vdd;

import oracle.sysman.vdiBaseComps.VdiOperation;

//VddIllegalOperationException is thrown when an illegal operation submission is tried in Reliable mode
public final class VddIllegalOperationException extends Throwable 
{	
    public String reason = null;
    public VdiOperation operation = null;
    /**
     * Keeps the rejected operation so the caller can see which submission was refused.
     */
    public VddIllegalOperationException(String reason, VdiOperation op)
    {
    	this.reason = reason;    	
    	this.operation = op; 
    }		
}
