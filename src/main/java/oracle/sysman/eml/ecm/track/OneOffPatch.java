package oracle.sysman.eml.ecm.track;

import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.BaseBug;
import oracle.sysman.comm.ecm.trk.BaseInventoryComponent;
import oracle.sysman.comm.ecm.trk.BaseOneOffPatch;
import oracle.sysman.comm.ecm.trk.BaseOneOffPatchedFile;
import oracle.sysman.comm.ecm.trk.BasePatchedFile;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;

/**
 * This class represents a One-off patch that can be installed on this Oracle Home. 
 */
public class OneOffPatch extends BaseOneOffPatch 
{
	/**
	 * The logger is named after this class, which is loaded by name the first time and then cached
	 * in oneOffPatchClass.
	 */
	private final static Category s_log = Category.getInstance((OneOffPatch.oneOffPatchClass == null ? (OneOffPatch.oneOffPatchClass = loadClass("oracle.sysman.eml.ecm.track.OneOffPatch")) : OneOffPatch.oneOffPatchClass).getName());		
	private RAW m_guid = null;

	static Class oneOffPatchClass;

	public OneOffPatch(Home oHome, String sName) 
	{
		super(oHome, sName);
	}
	

	/**
	 * Gets this one-off patch's Oracle Home.
	 * @return The parent Oracle Home
	 */	
	public Home getHome() 
	{
		return (Home)super.getBaseHome();
	}
	
	/**
	 * initialize install of patch from XML attributes
	 */
	public void init(Attributes atts)
	{
		// INSTALL_TIME is passed through as the raw attribute string.
		setTimestamp(atts.getValue("INSTALL_TIME"));

		String iR = atts.getValue("ROLLBACKABLE");		

		// Only the exact value "Y" makes the patch rollbackable; a missing attribute or any other
		// value makes it non-rollbackable.
		if ("Y".equals(iR))
			m_isRollbackable = true;		
		else
			m_isRollbackable = false;		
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
	 * @param guid - guid
	 */
	
	public void setGuid(RAW guid)
	{
		m_guid = guid;
	}

	/**
	 * creates an instance of class Bug
	 * @param sBugId
	 * @param component
	 * @return Bug
	 */
	protected BaseBug createBaseBug(String sBugId, BaseInventoryComponent component)
	{
		// The cast assumes every component passed in is an InventoryComponent from this package;
		// any other type throws ClassCastException.
		return new Bug(this, sBugId, (InventoryComponent)component);
	}
	
	/**
	 * creates an instance of class OneOffPatchedFile
	 * @param oPatchFile
	 * @param sGlobalTimestamp
	 * @param sFileChecksum
	 * @return OneOffPatchedFile
	 */
	protected BaseOneOffPatchedFile createOneOffPatchedFile(BasePatchedFile oPatchFile, String sGlobalTimestamp, String sFileChecksum)
	{
		// The cast assumes the file is a PatchedFile from this package; any other type throws
		// ClassCastException.
		return new OneOffPatchedFile(this, (PatchedFile)oPatchFile, sGlobalTimestamp, sFileChecksum);
	}
	static  Class loadClass(String s)
	{
		try
		{
			return Class.forName(s);
		}
		 catch(ClassNotFoundException classnotfoundexception)
		{
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}
}
