/*
 * Reduces a product to a plain list of actions for a prolog or footer. Every version getter and
 * setter, every version-mapping call, the version comparison and adding a sub-product throw
 * IllegalStateException naming the product. Selection, action lists, platforms and execution still
 * work as in the base product.
 */
package oracle.sysman.vbo.vboe.repmgr;

/**
 Base class for repository prolog and footer.
 */
abstract class RepositoryPrologBase extends RepositoryProduct
{

  // Construct a new prolog
  public RepositoryPrologBase(String name)
  {
    super(name);
  }

  public void setRequiredVersion(int version)
  {
    versionNotSupported();
  }

  public int getRequiredVersion()
  {
    versionNotSupported();
    // Never reached, since versionNotSupported always throws; Java only needs the return to accept
    // the method.
    return -1;
  }

  void compareVersions(String repositoryName)
    throws OldRepositoryFoundException, LaterRepositoryFoundException
  {
    // Throws before any version is read, so the IllegalStateException catch in the three-argument
    // compareVersions never gets to swallow it.
    versionNotSupported();
  }

  public int getCurrentVersion()
  {
    versionNotSupported();
    return -1;
  }

  public void setCurrentVersion(int version)
  {
    versionNotSupported();
  }

  public void addSubProduct(String subproduct)
  {
    throw new IllegalStateException(getName() + " does not support subproducts");
  }

  public void addVersionMapping(int version, String externalVersion)
  {
    versionNotSupported();
  }

  public String getExternalVersion(int version)
    throws NoRepositoryVersionMapException
  {
    versionNotSupported();
    return null;
  }

  public int getInternalVersion(String externalVersion)
  {
    versionNotSupported();
    return -1;
  }

  public String getHighestExternalVersion()
    throws NoRepositoryVersionMapException
  {
    versionNotSupported();
    return null;
  }

  public int getHighestInternalVersion()
    throws NoRepositoryVersionMapException
  {
    versionNotSupported();
    return -1;
  }

  /**
   * Prints only actions, skipping the base dump's sub-products, version mappings and platforms.
   */
  void dump(boolean verbose, String prefix)
  {
    System.out.print(prefix + getName());
    if (verbose)
    {
      prefix += " ";
      if (isSelected())
        System.out.print(" (Selected)");
      if (isActionRequired())
        System.out.print(" (Action Required)");
    }
    System.out.println();
    if (verbose)
    {
      dumpActions(verbose, prefix);
    }
  }

  private void versionNotSupported()
  {
    throw new IllegalStateException(getName() + " does not support version numbers");
  }
}
