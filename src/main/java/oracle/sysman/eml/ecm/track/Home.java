package oracle.sysman.eml.ecm.track;

import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.BaseHome;
import oracle.sysman.comm.ecm.trk.BaseOneOffPatch;
import oracle.sysman.comm.ecm.trk.BasePatchSet;
import oracle.sysman.comm.ecm.trk.BasePatchedFile;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;

/**
 * Bean representing an installed Oracle home.
 */
public class Home extends BaseHome
{
  /**************************************************************************
   * public
   *************************************************************************/

  /**
   * Loads this home from the attributes of a HOME element.
   */
  public void init(Attributes attribs)
  {
    // NAME, LOC and TYPE are stored as read, and any of them may be null if the attribute is
    // absent.
    this.m_name         = attribs.getValue("NAME");
    this.m_location     = attribs.getValue("LOC");
    this.m_type         = attribs.getValue("TYPE");
    // IDX is required. If it is missing or not a number, Integer.valueOf throws
    // NumberFormatException, and that exception escapes from the SAX callback.
    // HomeXMLHandler.getHomes later uses this value as the home's position in its list.
    this.m_index        = Integer.valueOf(attribs.getValue("IDX"));
    String ouiPlatform  = attribs.getValue("OUI_PLAT");
    // When OUI_PLAT is absent the platform defaults to 0. When it is present but not numeric,
    // Integer.valueOf throws NumberFormatException.
    this.m_ouiPlatform  = ouiPlatform == null ? 0 : Integer.valueOf(ouiPlatform).intValue();

    // Only the exact value "Y" marks the home as clonable. The values "y", "YES" and a missing
    // attribute all leave it not clonable.
    if ("Y".equals(attribs.getValue("CLONABLE")))
    {
      this.m_isClonable = true;
    }
    else
    {
      this.m_isClonable = false;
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
   * @param name
   * @param version
   * @return the PatchSet with the given name and version
   */
  public PatchSet getPatchSet(String name, 
                              String version)
  {
    // The cast holds because createBasePatchSet in this class always produces PatchSet instances.
    return (PatchSet)this.getBasePatchSet(name, version);
  }

  /**
   * @param name
   * @return a OneOffPatch object.
   */
  protected BaseOneOffPatch createBaseOneOffPatch(String name)
  {
    return new OneOffPatch(this, name);
  }

  /**
   * @param name
   * @return a PatchedFile object.
   */
  protected BasePatchedFile createBasePatchedFile(String name)
  {
    return new PatchedFile(this, name);
  }

  /**
   * Factory method for creating a base patch set.
   * @param name name of the patch set.
   * @param version version of patch set.
   * @return abstract master patchset class.
   */
  protected BasePatchSet createBasePatchSet(String name,
                                            String version)
  {
    return new PatchSet(this, name, version);
  }
 
  /**
   * Returns home name/location string. Example: C:\Program Files\OracleOracle
   * DB_Home1 (OraHome1)
   */
  public String getHomeNameAndLocation()
  {
    return Home.getHomeLocationDisplayName(getName(), getLocation());
  }

  /**
   * Both parts are joined without a null check, so a null name or location prints as the text
   * "null". For example, location "/u01/db" with name "OraHome1" gives "/u01/db (OraHome1)".
   */
  public static String getHomeLocationDisplayName(String name,
                                                  String location)
  {
    return location + " " + "(" + name + ")";
  }

  /**************************************************************************
   * properties
   *************************************************************************/
  /**
   * Log4j usage
   */
  private static final Category s_log =
    Category.getInstance(Home.class.getName());

 
  /**
   * GUID of this Home
   */
  private RAW m_guid = null;
}
