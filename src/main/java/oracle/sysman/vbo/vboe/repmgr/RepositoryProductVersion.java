/*
 * Pairs a product with one of its internal version numbers. It turns that number into an external
 * version string through the product's own version mappings, which throw
 * NoRepositoryVersionMapException when nothing matches.
 */
package oracle.sysman.vbo.vboe.repmgr;

class RepositoryProductVersion
{

  public RepositoryProductVersion(RepositoryProduct product, int intVersion)
  {
    m_product = product;
    m_intVersion = intVersion;
  }

  public RepositoryProduct getProduct()
  {
    return m_product;
  }

  public int getInternalVersion()
  {
    return m_intVersion;
  }

  public String getExternalVersion()
    throws NoRepositoryVersionMapException
  {
    return getProduct().getExternalVersion(m_intVersion);
  }


  private RepositoryProduct m_product;
  private int m_intVersion;
}
