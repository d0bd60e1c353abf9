package oracle.sysman.emSDK.common.registry;

/**
 * This object context describes the elements of the registry path leading
 * up to the actual object. An object context starts with the ROOT of the
 * registry and traverses downward. Each element is capable of expressing
 * a hierarchy.
 */
public class ObjectContext
{
  private String m_ctxt;

  /**
   * The first element of the context will always be the
   * Company. Each element of the context is prefixed with a
   * separator ('/') character.
   */
  public final static String[] COMPANY_ORACLE = { "com", "oracle" };

  /**
   * The second element of the context is the group
   * which is responsible for a product.
   */
  public final static String[] ORG_SMP = { "sysman" };

  /**
   * The third element of the context is the product
   * being referenced. Products can be hierarchical
   * in their definition.
   *
   */
  public final static String[] PRODUCT_OEM_SYSTEM = { "em", "system" };
  public final static String[] PRODUCT_OEM_CONSOLE = { "em", "console" };
  public final static String[] PRODUCT_OEM = { "em" };

  /**
   * Context for the system entries:
   *    /com/oracle/sysman/em/system
   */
  public final static ObjectContext CONTEXT_OEM_SYSTEM =
          new ObjectContext(COMPANY_ORACLE, ORG_SMP, PRODUCT_OEM_SYSTEM);

  /**
   * Context for the console entries:
   *    /com/oracle/sysman/em/console
   */
  public final static ObjectContext CONTEXT_OEM_CONSOLE =
          new ObjectContext(COMPANY_ORACLE, ORG_SMP, PRODUCT_OEM_CONSOLE);


  /**
   * Context for the EM product as a whole:
   *    /com/oracle/sysman/em
   */
  public final static ObjectContext CONTEXT_OEM =
          new ObjectContext(COMPANY_ORACLE, ORG_SMP, PRODUCT_OEM);


  /**
   * Creates an object context against which
   * a path object can be built.
   * @param 	company
   			A string array, one element per element
   			in the company hierarchy. Must not be null or empty.
   * @param 	org
   			A string array, one element per element
   			in the group hierarchy. May be null.
   * @param 	product
   			A string array, one element per element
   			in the product hierarchy. Must not be null or empty.
   */
  public ObjectContext(String[] company, String[] org, String[] product)
  {
    // Company and product must be non-empty; the org part may be null, and then it is skipped.
    if (company == null || company.length < 1)
      throw new IllegalArgumentException("Company name must be at least one element long.");
    if (product == null || product.length < 1)
      throw new IllegalArgumentException("Company name must be at least one element long.");

    // Each element is written with a leading '/', so {"com","oracle"}, {"sysman"}, {"em","system"}
    // gives "/com/oracle/sysman/em/system". The path never ends with a separator.
    m_ctxt = new String();

    for (int i = 0; i < company.length; i++)
      m_ctxt = m_ctxt + "/" + company[i];
    if (org != null)
      for (int j = 0; j < org.length; j++)
        m_ctxt = m_ctxt + "/" + org[j];
    for (int j = 0; j < product.length; j++)
      m_ctxt = m_ctxt + "/" + product[j];
  }


  // package-private constructor to allow creation of ObjectContext objects
  // from an already built context path
  ObjectContext(String ctxt)
  {
    // Takes the path as given, without the checks or separator handling of the public constructor.
    m_ctxt = ctxt;
  }


  /**
   * Callers add "/" + type (+ "/" + name) to this path, so it must not end with a separator.
   */
  String getContext()
  {
    return m_ctxt;
  }
}
