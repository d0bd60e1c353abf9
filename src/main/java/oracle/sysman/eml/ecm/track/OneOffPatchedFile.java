package oracle.sysman.eml.ecm.track;

import oracle.sysman.comm.ecm.trk.BaseOneOffPatchedFile;

/**
 * This class represents either an active and inactive updated instance of
 * a single PatchedFile within a single OneOffPatch.
 *
 */
public class OneOffPatchedFile extends BaseOneOffPatchedFile
{
 	/**
	 * Constructor.
	 *
	 * @param   oOneOff     parent BaseOneOffPatch
	 * @param   oFile       parent PatchedFile
    */

	public OneOffPatchedFile(OneOffPatch oOneOff, PatchedFile oFile, String sGlobalTimestamp, String sFileChecksum)
	{
		// Both parents are handed to the superclass, which keeps the references that the getters
		// below cast back to their types.
		super(oOneOff, oFile, sGlobalTimestamp, sFileChecksum);		
	}

 	/**
	 * Returns the BaseOneOffPatch instance for which the BaseOneOffPatchedFile object is created
    */
	
	public OneOffPatch getOneOff()
	{
		// The cast holds only when the parent is a OneOffPatch, which the constructor ensures.
		return (OneOffPatch)super.getBaseOneOff();		
	}

 	/**
	 * Returns the instance of the BasePatchedFile instance for which the BaseOneOffPatchedFile object is created
    */	
	
	public PatchedFile getFile()
	{
		// The cast holds only when the parent is a PatchedFile, which the constructor ensures.
		return (PatchedFile)super.getBaseFile();		
	}
}
