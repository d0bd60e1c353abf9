package oracle.sysman.eml.ecm.track;

import oracle.sysman.comm.ecm.trk.BasePatchedFile;

import org.xml.sax.Attributes;

/**
 * This class represents a file that has been updated by a OneOffPatch.
 */

public class PatchedFile extends BasePatchedFile
{
	/**
	 * Constructor.
	 *
	 * @param   oHome           parent Home
	 * @param   sFileName       file name (relative to Oracle Home)
	 */

	public PatchedFile(Home oHome, String sFileName)
	{
		super(oHome, sFileName);
	}
	
	/**
	 * initialize install of patch from XML attributes
	 */
	
	public void init(Attributes atts)
	{
		// If PARENT_NAME is absent, m_parentFileName is set to null.
		m_parentFileName = atts.getValue("PARENT_NAME");
	}
	
	public Home getHome()
	{
		return (Home)super.getBaseHome();
	}

	public OneOffPatchedFile getLatest()
	{
		// The cast holds only if every patch recorded for this file is a OneOffPatchedFile.
		return (OneOffPatchedFile)super.getLatestBasePatch();		
	}
	
	
}
