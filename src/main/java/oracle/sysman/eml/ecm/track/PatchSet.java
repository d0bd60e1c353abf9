package oracle.sysman.eml.ecm.track;

import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.BasePatchSet;

import org.xml.sax.Attributes;

/**
 * This class represents a Patch Set that has been applied to this Oracle Home.  
 */

public class PatchSet extends BasePatchSet
{
	private RAW m_guid = null;

	public PatchSet(Home oHome, String sName, String sVersion)
	{
		super(oHome, sName, sVersion);
		
	}

 	/**
	 * Returns the instance of the home object for which the patch set is created
    */	
	
	public Home getHome()
	{
		// The cast holds when the parent Home passed to the constructor is this package's Home.
		return (Home)getBaseHome();		
	}
	
	/**
	 * initialize install of patch from XML attributes
	 */

	public void init(Attributes attList)
	{
		// Each attribute that is absent is stored as null, replacing any earlier value.
		m_installTime = attList.getValue("INSTALL_TIME");
		m_minDeinstallVersion = attList.getValue("DEINST_VER");
		m_installVersion = attList.getValue("INST_VER"); 
	}

	/**
	 * gets the guid
	 * @return RAW
	 */
	
	public RAW getGuid()
	{
		return m_guid;
	}
	
	/**
	 * sets guid
	 * @param g - guid
	 */

	public void setGuid(RAW g)
	{
		// The guid is stored by reference and is never set by init.
		m_guid = g;
	}
}
