package oracle.sysman.eml.ecm.track;

import oracle.sysman.comm.ecm.trk.BaseVersionedPatch;

import org.xml.sax.Attributes;

/**
 * Versioned patch of an inventory component.
 */
public class VersionedPatch extends BaseVersionedPatch
{
	/**
	 * Constructor for class <code>VersionedPatch</code>.
	 * @param component the component this patch belongs to
	 */
	public VersionedPatch(InventoryComponent component)
	{
		super(component);
	}
	
	/**
	 * Returns the component as a strongly typed reference.
	 */
	public InventoryComponent getComponent()
	{
		return (InventoryComponent)super.getBaseComponent();
	}

	/**
	 * Returns the patch set as a strongly typed reference.
	 */
	public PatchSet getPatchSet()
	{
		return (PatchSet)super.getBasePatchSet();
	}
		
	/**
	 * Initializes this patch from XML attributes.
	 * @param attribs an instance of the object implementing the <code>Attributes</code> interface
	 */
	public void init(Attributes attribs)
	{
	   // Attributes missing from the element leave the field null.
	   m_name   		= attribs.getValue("NAME");					
	   m_version		= attribs.getValue("VER");					
	   m_location       = attribs.getValue("INV_LOC"); 				
	   m_languages      = attribs.getValue("LANGS");
	   m_installTime    = attribs.getValue("INSTALL_TIME");
	   m_minDeinstallVersion = attribs.getValue("DEINST_VER");
	   m_installVersion = attribs.getValue("INST_VER");
	}
}
