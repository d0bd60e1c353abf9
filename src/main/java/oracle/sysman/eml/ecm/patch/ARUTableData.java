package oracle.sysman.eml.ecm.patch;

import oracle.sysman.eml.ecm.util.Trace;

/**
 * ARU data entity object
 */
public class ARUTableData
{
  public static final int S_ARU_PRODUCTS = 1;
  public static final int S_ARU_PLATFORMS = 2;
  public static final int S_ARU_LANGUAGES = 3;
  public static final int S_ARU_RELEASES = 4;
  public static final int S_ARU_PRODUCT_RELEASES = 5;
  public static final int S_ARU_PRODUCT_GROUPS = 6;
  public static final int S_ARU_OUI_COMPONENTS = 7;
  public static final int S_ARU_BUG_ADVISORIES = 8;

  /**
   * Each mask is a distinct power of two so setters can OR their bit into m_mask independently and
   * isValid can test several at once.
   */
  public static final int S_FAMILY_ID_MASK = 1;
  public static final int S_FAMILY_NAME_MASK = 2;
  public static final int S_LANGUAGE_ID_MASK = 4;
  public static final int S_LANGUAGE_NAME_MASK = 8;
  public static final int S_PLATFORM_ID_MASK = 16;
  public static final int S_PLATFORM_NAME_MASK = 32;
  public static final int S_PRODUCT_ID_MASK = 64;
  public static final int S_PRODUCT_NAME_MASK = 128;
  public static final int S_RELEASE_ID_MASK = 256;
  public static final int S_RELEASE_NAME_MASK = 512;
  public static final int S_OUI_COMPONENT_ID_MASK = 1024;
  public static final int S_OUI_COMPONENT_NAME_MASK = 2048;
  public static final int S_OUI_COMPONENT_RELEASE_MASK = 4096;

  private int    m_type;
  private int    m_mask;
  private int    m_familyId;
  private String m_familyName;
  private int    m_languageId;
  private String m_languageName;
  private int    m_platformId;
  private String m_platformName;
  private int    m_productId;
  private String m_productName;
  private int    m_releaseId;
  private String m_releaseName;
  private int m_ouiComponentId;
  private String m_ouiComponentName;
  private String m_ouiComponentRelease;

  /**
   * Ids start at -1 and names at null with an empty mask, so a field that was never set is told
   * apart by its mask bit rather than by its value.
   */
  public ARUTableData(int type)
  {
    m_type = type;
    m_mask = 0;
    m_familyId = -1;
    m_familyName = null;
    m_languageId = -1;
    m_languageName = null;
    m_platformId = -1;
    m_platformName = null;
    m_productId = -1;
    m_productName = null;
    m_releaseId = -1;
    m_releaseName = null;
    m_ouiComponentId = -1;
    m_ouiComponentName = null;
    m_ouiComponentRelease = null;
  }

  /**
   * get ARUTableData type
   * @return data type of that data entity object
   */
  public int getType()
  {
    return m_type;
  }

  /**
   * set ARUTableData type
   */
  public void setType(int type)
  {
    m_type = type;
  }

  /**
   * get validation mask
   * @return validation mask
   */
  public int getMask()
  {
    return m_mask;
  }

  /**
   * set validation mask
   * @param mask validation mask
   */
  public void setMask(int mask)
  {
    m_mask = mask;
  }

  /**
   * get family ID
   * @return family ID
   */
  public int getFamilyId()
  {
    return m_familyId;
  }

  /**
   * set family ID
   * @param familyId family ID for this data object 
   */
  public void setFamilyId(int familyId)
  {
    m_familyId = familyId;
    // An id setter always sets its bit, even for -1 or 0, so any explicit call counts as present.
    m_mask |= S_FAMILY_ID_MASK;
  }

  /**
   * get family name
   * @return family name
   */
  public String getFamilyName()
  {
    return m_familyName;
  }

  /**
   * set family name
   * @param familyName family name 
   */
  public void setFamilyName(String familyName)
  {
    // A null name is ignored: the field and its mask bit stay unset, so isValid can still fail on
    // it.
    if (familyName != null)
    {
      // Names are trimmed, so padding whitespace never reaches the stored value.
      m_familyName = familyName.trim();
      m_mask |= S_FAMILY_NAME_MASK;
    }
  }

  /**
   * get language ID
   * @return language ID
   */
  public int getLanguageId()
  {
    return m_languageId;
  }

  /**
   * set language ID
   * @param languageId language ID
   */
  public void setLanguageId(int languageId)
  {
    m_languageId = languageId;
    m_mask |= S_LANGUAGE_ID_MASK;
  }

  /**
   * get language name
   * @return language name
   */
  public String getLanguageName()
  {
    return m_languageName;
  }

  /**
   * set language name
   * @param languageName language name
   */
  public void setLanguageName(String languageName)
  {
    if (languageName != null)
    {
      m_languageName = languageName.trim();
      m_mask |= S_LANGUAGE_NAME_MASK;
    }
  }

  /**
   * get platform ID
   */
  public int getPlatformId()
  {
    return m_platformId;
  }

  /**
   * set platform ID
   * @param platformId platform id
   */
  public void setPlatformId(int platformId)
  {
    m_platformId = platformId;
    m_mask |= S_PLATFORM_ID_MASK;
  }

  /**
   * get platform name
   */
  public String getPlatformName()
  {
    return m_platformName;
  }

  /**
   * set platform name
   * @param platformName platform name
   */
  public void setPlatformName(String platformName)
  {
    if (platformName != null)
    {
      m_platformName = platformName.trim();
      m_mask |= S_PLATFORM_NAME_MASK;
    }
  }

  /**
   * get product ID
   * @return product ID
   */
  public int getProductId()
  {
    return m_productId;
  }

  /**
   * set product ID
   * @param productId product ID
   */
  public void setProductId(int productId)
  {
    m_productId = productId;
    m_mask |= S_PRODUCT_ID_MASK;
  }

  /**
   * get product name
   * @return product name
   */
  public String getProductName()
  {
    return m_productName;
  }

  /**
   * set product name
   * @param productName product name
   */
  public void setProductName(String productName)
  {
    if (productName != null)
    {
      m_productName = productName.trim();
      m_mask |= S_PRODUCT_NAME_MASK;
    }
  }

  /**
   * get release ID
   * @return release ID
   */
  public int getReleaseId()
  {
    return m_releaseId;
  }

  /**
   * set release ID
   * @param releaseId release ID
   */
  public void setReleaseId(int releaseId)
  {
    m_releaseId = releaseId;
    m_mask |= S_RELEASE_ID_MASK;
  }

  /**
   * get release name
   * @return release name
   */
  public String getReleaseName()
  {
    return m_releaseName;
  }

  /**
   * set release name
   * @param releaseName release name
   */
  public void setReleaseName(String releaseName)
  {
    if (releaseName != null)
    {
      m_releaseName = releaseName.trim();
      m_mask |= S_RELEASE_NAME_MASK;
    }
  }

  /**
   * get OUI component ID
   * @return OUI component ID
   */
  public int getOuiComponentId()
  {
    return m_ouiComponentId;
  }

  /**
   * set OUI component ID
   * @param componentId OUI component ID
   */
  public void setOuiComponentId(int componentId)
  {
    m_ouiComponentId = componentId;
    m_mask |= S_OUI_COMPONENT_ID_MASK;
  }

  /**
   * get OUI component name
   * @return OUI component name
   */
  public String getOuiComponentName()
  {
    return m_ouiComponentName;
  }

  /**
   * set OUI component name
   * @param componentName OUI component name
   */
  public void setOuiComponentName(String componentName)
  {
    if (componentName != null)
    {
      m_ouiComponentName = componentName.trim();
      m_mask |= S_OUI_COMPONENT_NAME_MASK;
    }
  }

  /**
   * get OUI component release
   * @return OUI component release
   */
  public String getOuiComponentRelease()
  {
    return m_ouiComponentRelease;
  }

  /**
   * set OUI component release
   * @param componentRelease OUI component release
   */
  public void setOuiComponentRelease(String componentRelease)
  {
    if (componentRelease != null)
    {
      m_ouiComponentRelease = componentRelease.trim();
      m_mask |= S_OUI_COMPONENT_RELEASE_MASK;
    }
  }

  /**
   * check for validity based on data type
   * @return true if valid; false otherwise
   */
  public boolean isValid()
  {
    int mask;

    // An unknown type, including S_ARU_BUG_ADVISORIES, leaves mask at -1 (all bits), which no
    // object can fully hold, so such objects are never valid.
    mask = -1;
    switch (getType())
    {
      case S_ARU_PRODUCTS:
        mask = S_PRODUCT_ID_MASK | S_PRODUCT_NAME_MASK;
        break;

      case S_ARU_PLATFORMS:
        mask = S_PLATFORM_ID_MASK | S_PLATFORM_NAME_MASK;
        break;

      case S_ARU_LANGUAGES:
        mask = S_LANGUAGE_ID_MASK | S_LANGUAGE_NAME_MASK;
        break;

      case S_ARU_RELEASES:
        mask = S_RELEASE_ID_MASK | S_RELEASE_NAME_MASK;
        break;

      case S_ARU_PRODUCT_RELEASES:
        // Map types need only the two ids they link; their names are not required.
        mask = S_PRODUCT_ID_MASK | S_RELEASE_ID_MASK;
        break;

      case S_ARU_PRODUCT_GROUPS:
        mask = S_FAMILY_ID_MASK | S_PRODUCT_ID_MASK;
        break;

      case S_ARU_OUI_COMPONENTS:
        mask = S_OUI_COMPONENT_ID_MASK | S_OUI_COMPONENT_NAME_MASK
             | S_OUI_COMPONENT_RELEASE_MASK;
        break;
    }

    // Extra bits in the object's mask do not matter; only the bits required by its type must all
    // be set. For example, a product with mask 64|128|1 is valid.
    return (getMask() & mask) == mask;
  }

  /**
   * dump all fields of this class in tree format for debugging purpose
   */
  public void dump()
  {
    Trace.println("<table>");
    Trace.println("  <type>" + m_type + "</type>");
    Trace.println("  <mask>" + m_mask + "</mask>");
    Trace.println("  <familyId>" + m_familyId + "</familyId>");
    Trace.println("  <familyName>" + m_familyName + "</familyName>");
    Trace.println("  <languageId>" + m_languageId + "</languageId>");
    Trace.println("  <nls_language>" + m_languageName + "</nls_language>");
    Trace.println("  <productId>" + m_productId + "</productId>");
    Trace.println("  <productName>" + m_productName + "</productName>");
    Trace.println("  <platformId>" + m_platformId + "</platformId>");
    Trace.println("  <platformName>" + m_platformName + "</platformName>");
    Trace.println("  <releaseId>" + m_releaseId + "</releaseId>");
    Trace.println("  <releaseName>" + m_releaseName + "</releaseName>");
    Trace.println("</table>");
  }
}
