package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This class contains all the attributes associated with a
 * VbogArchiveLog Object
 * 
 */

public class VbogArchiveLogAttributes extends VboAttributesObject implements Cloneable
{
	int threadNum = 1;
	String seqNum = "";
	int sizeInKbytes = 0;
	String archivalTime = "";
	String firstChangeNum = "";
	String firstChangeTime = "";
	String lastChangeNum = "";
	String lastChangeTime = "";

	/**
	 * Clones this object
	 * @return A clone of this object
	 */
	public Object clone()
	{
		VbogArchiveLogAttributes cpy = null;
		try
		{
			// Shallow copy, which is enough here because every field is either a primitive or an
			// immutable String.
			cpy = (VbogArchiveLogAttributes)super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			// On failure the trace is written and null is returned, so callers must handle a null
			// clone.
			VxxtTRACE.out("In class VbogArchiveLogAttributes: catched CloneNotSupportedException");
			VxxtTRACE.stackTrace();
		}
		
		return cpy;				
	}
}
