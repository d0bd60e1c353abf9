package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This class represents some of the settable/gettable properties of a VbogRollbackSegment.
 * It contains some properties that are not in the IDL value blob 
 * so that we can more easily store back-end-persistent information here.
 * @see oracle.sysman.vbo.VboAttributesObject
 */
public class VbogRollbackSegmentAttributes extends VboAttributesObject implements Cloneable
{
	/** 
	 * members 
	 */
    static final long serialVersionUID = 698925795694671009L;
	public boolean publicOwned = false;

	public   String  tablespace = "";

    public   boolean offLine                  = false;
    /**
     * Holds one of the status constants below. offLine is a separate field and is not derived from
     * it.
     */
    public   int status                       = ONLINE;
    public   int iniExtent					  = -1;
    public   short iniExtentUnit			  = 2;
    public   int nextExtent					  = -1;
    public   short nextExtentUnit			  = 2;
	public   int optimalExtent				  = -1;
	public   short optimalExtentUnit		  = 2;
	public   int minExtent                    = -1;
	public   boolean maxExtentUnlimited	      = false;
	public   int maxExtent					  = -1;

	

	/** Rollback segment status values.
	 */
	public final static int ONLINE                = 0;
    public final static int OFFLINE               = 1;
	public final static int NEEDS_RECOVERY        = 2;
	public final static int PARTLY_AVAILABLE      = 3;
	public final static int INVALID               = 4;


	/**
	 * Returns a field-by-field copy of this RollbackSegmentAttributes object.
	 */
	public Object clone()
	{
		Object newAtts = null;
		try
		{
			// A shallow copy is enough because every field is a primitive or a String.
			newAtts = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			VxxtTRACE.out("In class VbogRollbackSegmentAttributes: catched CloneNotSupportedException");
			VxxtTRACE.stackTrace();
			// Callers receive null when cloning fails.
			return null;
		}
		return newAtts;
	}
}
