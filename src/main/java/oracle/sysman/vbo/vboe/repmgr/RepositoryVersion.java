package oracle.sysman.vbo.vboe.repmgr;

import java.util.Vector;

/**
 * This class defines a single repository version that may consist
 * of multiple products; its versions and all other informations.
 */
public class RepositoryVersion
{
    /**
     * Constructor.
     *
     * @param schemaName        Name of the schema.
     * @param applicable        value defining if it applies to this repository.
     * @param isStandAlone      Is repository in stand-alone mode.
     */
    public RepositoryVersion(String                      schemaName, 
                             int                         applicable, 
                             boolean                     isStandAlone)
    {
        // With this constructor the product list starts empty, and products are added with
        // addProduct.
        this(schemaName, new Vector(), applicable, isStandAlone);
    }

    /**
     * Secondary Constructor.
     *
     * @param schemaName        Name of the schema.
     * @param products          RepositoryProductStatus instances defining the product
     *                          statuses in this version of the schema (repository).
     * @param applicable        value defining if it applies to this repository.
     * @param isStandAlone      Is repository in stand-alone mode.
     */
    public RepositoryVersion(String                      schemaName, 
                             RepositoryProductStatus[]   products, 
                             int                         applicable,
                             boolean                     isStandAlone)
    {
        this(schemaName, createVectorFromArray(products), applicable, isStandAlone);
    }

    /**
     * Secondary Constructor
     *
     * @param schemaName        Name of the schema.
     * @param products          Vector of RepositoryProductStatus instances.
     * @param applicable        value defining if it applies to this repository.
     * @param isStandAlone      Is repository in stand-alone mode.
     */
    public RepositoryVersion(String   schemaName, 
                             Vector   products, 
                             int      applicable,
                             boolean  isStandAlone)
    {
        m_schemaName  = schemaName;
        m_products    = products;
        m_applicable  = applicable;
        m_isStandalone = isStandAlone;
    }

    /**
     * To add a product.
     */
    public void addProduct(RepositoryProductStatus product)
    {
        m_products.addElement(product);
        // Adding a product clears the cached version and validity so that both are computed again.
        m_version = null;
        m_isValid = null;
    }
    
    /**
     * The name of the version. This name is defined in the
     * control.xml file.
     */
    public String   getName()
    {
        return m_schemaName;
    }
    
    /**
     * Applicability.
     */
    public int      getApplicable()
    {
        return m_applicable;
    }
    
    /**
     * Stand alone repository.
     */
    public boolean  isStandalone()
    {
        return m_isStandalone;
    }
    
    /**
     * Get version
     */
    public String   getVersion()
    {
        // The result is cached, but a null result (inconsistent or failed) is computed again on
        // every call.
        if ( m_version == null )
        {
            try
            {
                ControlFileParser   controlFile = ControlFileParser.getControlFileParser();
                int                 len         = this.getProductCount();
                String              high        = null;
                RepositoryProductVersion[] products = new
                                    RepositoryProductVersion[len];
                //extreme test
                boolean             extreme  = false;
                // Finds the highest external version among the known products. Products missing
                // from the control file are skipped.
                for ( int i = 0; i < len; i++ )
                {
                    try
                    {
                        RepositoryProduct product = controlFile.getProduct (getProductAt(i).getName());
                        RepositoryProductVersion   prodVersion = new RepositoryProductVersion(product,
                                                                       getProductAt(i).getCurrentVersion());
                        products[i] =  prodVersion;
                        String  prodExtVersion = prodVersion.getExternalVersion();
                        if ( high == null || RepositoryVersion.compareVersions(prodExtVersion, high) > 0 )
                            high = prodExtVersion;
                    }
                    catch ( ProductNotFoundException ex ) { }
                }
                // If any product's internal version for the highest external version is below its
                // current internal version, the products disagree, so no version is returned. A
                // value of -1 means the product has no mapping, and that product is skipped.
                for ( int i = 0; i < len; i++ )
                {
                    RepositoryProductVersion   prodVersion = products[i];
                    if ( prodVersion == null )
                        continue;
                    RepositoryProduct  product = products[i].getProduct();
                    int    interVer = product.getInternalVersion(high);
                    if ( interVer == -1 )
                        continue;
                    if (interVer < products[i].getInternalVersion())
                    {
                        extreme = true;
                        break;
                    }
                        
                }
                if (! extreme)
                    m_version = high;
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        return m_version;
    }

    public boolean  isValid()
    {
        // The repository is valid only when no product has an update in progress. An empty product
        // list counts as valid.
        if ( m_isValid == null )
        {
            int len = getProductCount();
            int val = 0;
            for ( int i = 0; i < len; i++ )
            {
                if ( getProductAt(i).isUpdateInProgress() )
                    val++;
            }
            m_isValid = new Boolean(val == 0 ? true: false);
        }
        return m_isValid.booleanValue();
    }

    private static Vector  createVectorFromArray(RepositoryProductStatus[] products)
    {
        Vector    v = null;

        // A null array yields a null Vector, not an empty one.
        if ( products != null )
        {
            v = new Vector();

            for (int i = 0; i < products.length; i++)
                v.addElement(products[i]);
        }
        return v;
    }

    /**
     * Get the product count.
     */
    private int  getProductCount()
    {
        return m_products.size();
    }

    /**
     * Get the product status at the index.
     */
    private RepositoryProductStatus  getProductAt(int index)
    {
        return (RepositoryProductStatus)m_products.elementAt(index);
    }
    
    /**
     * compare versions.
     */
    public static int compareVersions(String   ver_0,
                                      String   ver_1)
    throws java.lang.NumberFormatException
    {
        ver_0 = ver_0.trim();
        ver_1 = ver_1.trim();

        int  dot_count_0 = 0;
        int  pos         = 0;
        String  rest     = ver_0;
        while ( (pos = rest.indexOf('.')) != -1 )
        {
            dot_count_0++;
            rest = rest.substring(pos + 1);
        }

        int  dot_count_1 = 0;
        rest = ver_1;
        while ( (pos = rest.indexOf('.')) != -1 )
        {
            dot_count_1++;
            rest = rest.substring(pos + 1);
        }
        
        if ( dot_count_0 > dot_count_1 )
            ver_1 = padVersion(ver_1, dot_count_0 - dot_count_1);
        else
        if ( dot_count_0 < dot_count_1 )
            ver_0 = padVersion(ver_0, dot_count_1 - dot_count_0);

        return doCompareVersions(ver_0, ver_1);
    }
    
    /**
     * pad dots to the version.
     */
    private static String padVersion(String version_string,
                                     int    dotCount)
    {
        for ( int i = 0; i < dotCount; i++ )
            version_string += (".0");
        return version_string;
    }
    
    /**
     * do the version compare.
     */
    private static int doCompareVersions(String   ver_0,
                                         String   ver_1)
    {
        // An empty remainder sorts lower, but after padding both strings normally run out at the
        // same time.
        if ( ver_0.length() == 0 && ver_1.length() == 0 )
            return 0;
        else
        if ( ver_0.length() == 0 )
            return -1;
        else
        if ( ver_1.length() == 0 )
            return 1;

        int  pos0 = ver_0.indexOf('.');
        String  str_0 = (pos0 == -1) ? ver_0 : ver_0.substring(0, pos0);
        int     val_0 = Integer.parseInt(str_0);

        int  pos1 = ver_1.indexOf('.');
        String  str_1 = (pos1 == -1) ? ver_1 : ver_1.substring(0, pos1);
        int     val_1 = Integer.parseInt(str_1);

        if ( val_0 < val_1 )
            return -1;
        else
        if ( val_0 > val_1 )
            return 1;

        // Compares the next parts by calling compareVersions again, which pads the remainders once
        // more.
        ver_0 = (pos0 != -1) ? ver_0.substring(pos0 + 1) : "";
        ver_1 = (pos1 != -1) ? ver_1.substring(pos1 + 1) : "";
        return compareVersions(ver_0, ver_1);
    }
    
/**
 * Prints sample comparisons. The last one gives ">" because 2 > 1 in the first part.
 */
public static void main (String[] args)
{
    mainWork("1.1.3", "2.4.5.6");
    mainWork("1.2", "1.2");
    mainWork("1.2", "1.2.0");
    mainWork("2.1.3.1.0", "1.1.3.1");
}
private static void mainWork (String v1, String v2)
{
    try 
  {
      int compare_result = compareVersions(v1, v2);
      if (compare_result < 0)
          System.out.println(v1 + " < " + v2);
      else 
          if (compare_result == 0)
          System.out.println(v1 + " == " + v2);
      else 
          System.out.println(v1 + " > " + v2);
  } 
    catch (Exception ex) 
  {
      ex.printStackTrace();
  }
  }
    
    private String                 m_schemaName;
    private boolean                m_isStandalone;
    private Vector                 m_products;
    private String                 m_version;
    private Boolean                m_isValid;
    private int                    m_applicable;
}
