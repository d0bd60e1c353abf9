package oracle.sysman.eml.ecm.track;

import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.BaseInventoryComponent;
import oracle.sysman.comm.ecm.trk.BaseVersionedPatch;

import org.xml.sax.Attributes;

/**
 * Bean representing a component installed in a home.
 */
public class InventoryComponent extends BaseInventoryComponent
{
  /**************************************************************************
   * public
   *************************************************************************/

  /**
   * Applications must use this constructor when creating a Component object.
   * @param homeIndex index of the home the component belongs to.
   * @param name name of the component.
   * @param version of the component.
   */
  public InventoryComponent(int homeIndex, String name, String version)
  {
    // The home index given here identifies the owning home and should match the IDX that Home
    // reads.
    super(homeIndex, name, version);
  }

  /**
   * @param attribs attributes used to load this inventory component.
   */
  void init(Attributes attribs)
  {
    // These attributes are stored as raw strings without any checking, and each one is null when
    // the attribute is missing.
    this.m_installationLocation = attribs.getValue("INST_LOC");
    this.m_installerVersion     = attribs.getValue("ACT_INST_VER");
    this.m_minDeinstallerVersion= attribs.getValue("DEINST_VER");
    this.m_timestamp            = attribs.getValue("TIMESTAMP");
    this.m_languages            = attribs.getValue("LANGS");
    // Only the exact value "Y" makes this a top-level component. Any other value, or a missing
    // attribute, clears the flag.
    if ("Y".equals(attribs.getValue("IS_TOP_LEVEL")))
    {
      setTopLevel(true);
    }
    else
    {
      setTopLevel(false);
    }
  }

  /**
   * @return the GUID
   */
  public RAW getGuid()
  {
    return this.m_guid;
  }

  /**
   * @param guid
   */
  public void setGuid(RAW guid)
  {
    this.m_guid = guid;
  }
  
  /**
   * @return the Home on which this component is installed.
   */
  public Home getHome()
  {
    // The cast assumes that the base home was created as this package's Home. If it was not, a
    // ClassCastException is thrown.
    return (Home)super.getBaseHome();
  }

  /**
   * @return the VersionedPatch bean of this component.
   */
  public VersionedPatch getVersionedPatch()
  {
    return (VersionedPatch)super.getBaseVersionedPatch();
  }

  /**
   * @return the container holding all components.
   */
  public InventoryComponents getAllComponents()
  {
    return (InventoryComponents)super.getAllBaseComponents();
  }

  /**
   * Factory method for creating the versioned patch of this component.
   */
  protected BaseVersionedPatch createBaseVersionedPatch()
  {
    // This factory lets getVersionedPatch cast safely to VersionedPatch.
    return new VersionedPatch(this);
  }

  /**************************************************************************
   * properties
   *************************************************************************/
  /**
   * GUID of this InventoryComponent
   */
  private RAW m_guid = null;
}
