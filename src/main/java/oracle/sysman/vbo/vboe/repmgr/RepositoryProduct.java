package oracle.sysman.vbo.vboe.repmgr;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 Holder object which represents a "product" which has been parsed from a
 control file or cache table. A product object with sub-products is used
 to represent product groups which do not directly make up an application,
 but are instead used to group together other products for logical or
 organizational purposes


 */
class RepositoryProduct
{


  // Construct a new product
  public RepositoryProduct(String name)
  {
    // Only this constructor reads the trace property; it sets a static flag, so the last product
    // built with this constructor decides tracing for every product.
    m_name = name;
    m_traceExecution =
      Boolean.valueOf(System.getProperty("RepositoryProduct/TRACE_EXECUTION", "false")).booleanValue();
  }

  // Construct a new product and give it a parent product.
  public RepositoryProduct(String name, String parentProduct)
  {
    // This constructor leaves the trace flag untouched and stores the parent as a name string.
    m_name = name;
    m_parentProduct = parentProduct;
  }

  /**
   * Sub-products forward the version to their parent product, so only a top-level product, or one
   * whose parent is held as a name, holds a required version.
   */
  public void setRequiredVersion(int version)
  {
    // If this is a top level product, or its parent is held as a name, set the version directly.
    if (!(m_parentProduct instanceof RepositoryProduct))
    {
      m_requiredVersion = version;
    }
    // Else it's a sub-product, so pass the version up to its
    // parent product, which will be either a top level product
    // or another sub-product.
    else
    {
      ((RepositoryProduct)m_parentProduct).setRequiredVersion(version);
    }
  }

  /**
   * Returns the required version of the top-level ancestor, or 0 if it was never set.
   */
  public int getRequiredVersion()
  {
    int requiredVersion = m_requiredVersion;
    // If this is a sub-product, go to its parent to retrieve the
    // version. Remember, parents recurse until they find a top level
    // product, which always has the parent reference set to null.
    if (m_parentProduct instanceof RepositoryProduct)
    {
      // The parent reference is held as an Object and cast here only when it is a RepositoryProduct;
      // a parent held as a name string is not followed.
      requiredVersion = ((RepositoryProduct)m_parentProduct).getRequiredVersion();
    }
    return requiredVersion;
  }

  void compareVersions(String repositoryName)
    throws OldRepositoryFoundException, LaterRepositoryFoundException
  {
    // Both versions are resolved through the parent chain, so a sub-product is compared using its
    // top-level product's numbers.
    compareVersions(repositoryName, getRequiredVersion(), getCurrentVersion());
  }

  /**
   * Throws when the versions differ; equal versions return normally. With requiredVersion=3 and
   * currentVersion=2 the repository is old; with 3 and 4 it is later.
   */
  void compareVersions(String repositoryName, int requiredVersion, int currentVersion)
    throws OldRepositoryFoundException, LaterRepositoryFoundException
  {
    // Products that reject version numbers throw IllegalStateException; that is caught below, so
    // such products pass the comparison.
    try
    {
      VxxtTRACE.out(
        "Comparing versions for repository user: '" + repositoryName + "', requiredVersion=" +
        requiredVersion + ", currentVersion=" + currentVersion,
        2);

      // Old repository found if current version is less than required version
      if (requiredVersion > currentVersion)
      {
        throw new OldRepositoryFoundException(this, repositoryName);
      }
      // Later repository found if current version is greater than required version
      else if (requiredVersion < currentVersion)
      {
        throw new LaterRepositoryFoundException(this, repositoryName);
      }
    }

    // An IllegalStateException simply bypasses the version comparison
    catch (IllegalStateException e)
    {
    }
  }


  public String getName()
  {
    return m_name;
  }

  public String getUserVisibleName()
  {
    String userVisibleName = null;
    if (m_userVisibleName != null)
    {
      userVisibleName = m_userVisibleName;
    }
    else
    {
      userVisibleName = this.getName();
    }
    return userVisibleName;
  }

  public void setUserVisibleName(String name)
  {
    m_userVisibleName = name;
  }

  public boolean isSelected()
  {
    return m_selected;
  }

  /**
   * Selection cascades recursively, but only to sub-product entries that are product objects; name
   * strings are skipped.
   */
  public void setSelected(boolean value)
  {
    // Set the selection for the product's sub-products as well.
    m_selected = value;
    // Sub-product entries may be names or product objects, so each entry is type-checked.
    Enumeration subProductEnum =  m_subProducts.elements();
    while (subProductEnum.hasMoreElements())
    {
      Object subProduct = subProductEnum.nextElement();
      if (subProduct instanceof RepositoryProduct)
        ((RepositoryProduct)subProduct).setSelected(value);
    }
  }
  public boolean isActionRequired()
  {
    return m_actionRequired;
  }

  public void setActionRequired(boolean value)
  {
    m_actionRequired = value;
  }

  public int getCurrentVersion()
  {
    int currentVersion = m_currentVersion;
    // If this is a sub-product, go to its parent to retrieve the
    // version. Remember, parents recurse until they find a top level
    // product, which always has the parent reference set to null.
    if (m_parentProduct instanceof RepositoryProduct)
    {
      currentVersion = ((RepositoryProduct)m_parentProduct).getCurrentVersion();
    }
    return currentVersion;
  }

  public void setCurrentVersion(int version)
  {
    if (!(m_parentProduct instanceof RepositoryProduct))
    {
      m_currentVersion = version;
    }
    // Else it's a sub-product, so pass the version up to its
    // parent product, which will be either a top level product
    // or another sub-product.
    else
    {
      ((RepositoryProduct)m_parentProduct).setCurrentVersion(version);
    }
  }

  // Perform the specified action type. Perform the action
  // only if run is true. Otherwise just return a count of
  // the number of actions.
  public int execute(RepositoryManagerImpl repositoryManager, int actionType, boolean run)
    throws RepositoryActionException, InterruptedException
  {
    int actionCount = 0;
    try
    {
      // Tracing prints only on real runs, never for a count-only pass.
      if (m_traceExecution && run)
      {
        System.out.println("Executing " + RepositoryAction.getActionString(actionType) +
                           " actions for product '" + this.getName() + "'");
        System.out.println(" Total action count = " + this.getActionCount(actionType) );
      }
      Enumeration actionEnum = m_actions.elements();
      while (actionEnum.hasMoreElements())
      {
        RepositoryAction action = (RepositoryAction)actionEnum.nextElement();
        if (action.getActionType() == actionType)
        {
          if (run)
          {
            // Progress advances once per executed action, after it completes, so a failing action
            // does not advance it.
            action.execute(repositoryManager);
            repositoryManager.incrSubProgressStep();
          }
          actionCount ++;
        }
      }
    }
    catch (RepositoryActionException e)
    {
      // Pass action exceptions right through
      throw e;
    }
    catch (InterruptedException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      // Checked action and interrupt exceptions pass through unchanged; any other exception,
      // including runtime ones, is wrapped.
      throw new UnexpectedActionException(e);
    }
    return(actionCount);
  }

  public Vector getSubProducts()
  {
    return m_subProducts;
  }

  public Enumeration getSubProductEnum()
  {
    return m_subProducts.elements();
  }

  /**
   * Only names are added here, although other code reads entries that are product objects.
   */
  public void addSubProduct(String subProduct)
  {
    m_subProducts.addElement(subProduct);
  }

  public void addAction(RepositoryAction action)
  {
    m_actions.addElement(action);
  }

  public Vector getActions()
  {
    return m_actions;
  }

  public Enumeration getActionEnum()
  {
    return m_actions.elements();
  }

  public int getActionCount()
  {
    return(m_actions.size());
  }

  public int getActionCount(int actionType)
  {
    int actionCount = 0;
    Enumeration actionEnum = this.getActionEnum();
    while (actionEnum.hasMoreElements())
    {
      RepositoryAction action = (RepositoryAction)actionEnum.nextElement();
      if (action.getActionType() == actionType)
        actionCount ++;
    }
    return(actionCount);
  }

  public void addVersionMapping(int version, String externalVersion)
  {
    VersionMap versionMap = new VersionMap(version, externalVersion);
    m_versionMappings.addElement(versionMap);
  }

  /**
   * Returns the first mapping whose internal version matches; duplicate internal versions later in
   * the list are never reached.
   */
  public String getExternalVersion(int version)
    throws NoRepositoryVersionMapException
  {
    Enumeration versionMapsEnum = m_versionMappings.elements();
    VersionMap versionMap = null;
    while (versionMapsEnum.hasMoreElements())
    {
      versionMap = (VersionMap)versionMapsEnum.nextElement();
      if (versionMap.getVersion() == version)
      {
        return versionMap.getExternalVersion();
      }
    }
    throw new NoRepositoryVersionMapException(this, version);
  }

  /**
   * External versions are matched with a version-aware compare rather than string equality;
   * returns -1 when nothing matches.
   */
  public int getInternalVersion(String externalVersion)
  {
    int internalVersion = -1;
    Enumeration versionMapsEnum = m_versionMappings.elements();
    VersionMap versionMap = null;
    while (versionMapsEnum.hasMoreElements())
    {
      versionMap = (VersionMap)versionMapsEnum.nextElement();
      if (0 == RepositoryVersion.compareVersions(versionMap.getExternalVersion(), externalVersion))
      {
        internalVersion = versionMap.getVersion();
        break;
      }
    }
    return internalVersion;
  }

  public String getHighestExternalVersion()
    throws NoRepositoryVersionMapException
  {
    return getExternalVersion(getHighestInternalVersion());
  }

  /**
   * Mappings are unordered, so every entry is scanned. Starting from -1 means mappings at or below
   * -1 are ignored and an empty list throws.
   */
  public int getHighestInternalVersion()
    throws NoRepositoryVersionMapException
  {
    int highestInternalVersion = -1;
    Enumeration versionMapsEnum = m_versionMappings.elements();
    VersionMap versionMap = null;
    while (versionMapsEnum.hasMoreElements())
    {
      versionMap = (VersionMap)versionMapsEnum.nextElement();
      int version = versionMap.getVersion();
      if (version > highestInternalVersion)
      {
        highestInternalVersion = version;
      }
    }
    if (highestInternalVersion == -1)
    {
      throw new NoRepositoryVersionMapException(this);
    }
    return highestInternalVersion;
  }

  /**
   * actionType indexes a four-slot array, so it must be 0 to 3 or an
   * ArrayIndexOutOfBoundsException is thrown.
   */
  public void addPlatform(int actionType, String platform)
  {
    // The platform list is created on demand.
    if (m_platforms[actionType] == null)
    {
      m_platforms[actionType] = new Vector();
    }
    m_platforms[actionType].addElement(platform);
  }

  // Check to see whether the specified action can be run (or not) on the
  // platform on which the repmgr application is currently running.
  public void checkValidPlatform(int actionType)
    throws InvalidPlatformException
  {
    // A missing or empty platform list means the action may run on any platform.
    Vector platformVector = m_platforms[actionType];
    if ((platformVector != null) && (platformVector.size() != 0))
    {
      // The current platform is matched against the os.name system property with exact,
      // case-sensitive equality.
      String thisPlatform = System.getProperty("os.name");
      Enumeration platformEnum = platformVector.elements();
      String platform = null;
      boolean foundPlatform = false;
      while (platformEnum.hasMoreElements())
      {
        platform = (String)platformEnum.nextElement();
        if (platform.equals(thisPlatform))
        {
          foundPlatform = true;
          break;
        }
      }
      if (!foundPlatform)
      {
        throw new InvalidPlatformException(this, thisPlatform, platformVector);
      }
    }
  }
  void dump(boolean verbose, String prefix)
  {
    System.out.print(prefix + getName());
    if (verbose)
    {
      // The deeper prefix is built here but used only for the nested sections, not for the flags
      // on this line.
      prefix += " ";
      if (isSelected())
        System.out.print(" (Selected)");
      if (isActionRequired())
        System.out.print(" (Action Required)");
    }
    System.out.println();
    if (verbose)
    {
      dumpSubProducts(verbose, prefix);
      dumpVersionMappings(verbose, prefix);
      dumpPlatforms(verbose, prefix);
      dumpActions(verbose, prefix);
    }
  }

  void dumpSubProducts(boolean verbose, String prefix)
  {
    Enumeration subProductEnum = getSubProductEnum();
    if (subProductEnum.hasMoreElements())
    {
      System.out.println(prefix + "SubProducts:");
      prefix += " ";
    }
    while (subProductEnum.hasMoreElements())
    {
      Object subProduct = subProductEnum.nextElement();
      Object debugObject = null;
      // Sub-products are either product names (strings) or products.
      if (subProduct instanceof String)
      {
        System.out.println(prefix + (String)subProduct + " (string)");
      }
      else
      {
        ((RepositoryProduct)subProduct).dump(verbose, prefix);
      }
    }
  }

  void dumpActions(boolean verbose, String prefix)
  {
    Enumeration actionEnum = getActionEnum();
    if (actionEnum.hasMoreElements())
    {
      System.out.println(prefix + "Actions:");
      prefix += " ";
    }
    while (actionEnum.hasMoreElements())
    {
      RepositoryAction action = (RepositoryAction)actionEnum.nextElement();
      action.dump(verbose, prefix);
    }
  }

  void dumpVersionMappings(boolean verbose, String prefix)
  {
    Enumeration versionMapEnum = m_versionMappings.elements();
    if (versionMapEnum.hasMoreElements())
    {
      System.out.println(prefix + "Version mappings:");
      prefix += " ";
    }
    while (versionMapEnum.hasMoreElements())
    {
      VersionMap versionMap = (VersionMap)versionMapEnum.nextElement();
      System.out.println(prefix + "Version: " + versionMap.getVersion());
      System.out.println(prefix + "Maps to: " + versionMap.getExternalVersion());
    }
  }

  void dumpPlatforms(boolean verbose, String prefix)
  {
    int platformType;
    // Each action type adds one more level of indent to every platform section after it, because
    // the prefix is never reset.
    for (platformType = 0; platformType < m_platforms.length; ++platformType)
    {
      Vector platformVector = m_platforms[platformType];
      if ((platformVector != null) && (platformVector.size() != 0))
      {
        Enumeration platformEnum = platformVector.elements();
        if (platformEnum.hasMoreElements())
        {
          System.out.println(prefix + RepositoryAction.getActionString(platformType) + " platforms:");
          prefix += " ";
        }
        while (platformEnum.hasMoreElements())
        {
          String platform = (String)platformEnum.nextElement();
          System.out.println(prefix + "Platform: " + platform);
        }
      }
    }
  }

  class VersionMap
  {
    VersionMap(int version, String externalVersion)
    {
      m_version = version;
      m_externalVersion = externalVersion;
    }
    int getVersion()
    {
      return m_version;
    }
    String getExternalVersion()
    {
      return m_externalVersion;
    }
    private int m_version;
    private String m_externalVersion;
  }

  private String m_name = new String();
  private String m_userVisibleName = null;
  private Object m_parentProduct = null;
  private Vector m_subProducts = new Vector(10, 5);
  private int m_currentVersion = 0;
  private int m_requiredVersion = 0;
  private boolean m_selected = false;
  private boolean m_actionRequired = false;
  private Vector m_actions = new Vector(20, 4);
  private Vector m_versionMappings = new Vector();

  // Initialized on demand when platform info actually set, else null
  private Vector m_platforms[] = new Vector[4];

  private static boolean m_traceExecution = false;
}
