/*
 * Mutable IDL struct that holds one threshold setting: three ints, three strings and a closing
 * int, all public. The no-argument constructor leaves the ints at zero and the strings null, and
 * the other constructor assigns every field.
 */
package oracle.sysman.vde;

final public class VdeDiagThreshold implements org.omg.CORBA.portable.IDLEntity
{

    public int nState = 0;
    public int nEventID = 0;
    public int nEventTestID = 0;
    public String strEventOwner = null;
    public String nAlert = null;
    public String nWarning = null;
    public int nOperator = 0;

    public VdeDiagThreshold() {}

    public VdeDiagThreshold(int nState,
			    int nEventID,
			    int nEventTestID,
			    String strEventOwner,
			    String nAlert,
			    String nWarning,
			    int nOperator)
    {
	this.nState = nState;
	this.nEventID = nEventID;
	this.nEventTestID = nEventTestID;
	this.strEventOwner = strEventOwner;
	this.nAlert = nAlert;
	this.nWarning = nWarning;
	this.nOperator = nOperator;
    }

} // VdeDiagThreshold
