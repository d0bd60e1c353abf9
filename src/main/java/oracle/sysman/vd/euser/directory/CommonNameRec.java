package oracle.sysman.vd.euser.directory;

import oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage.CommonNameCorbaRec;
import oracle.sysman.vt.euser.util.AdminStringUtil;

/**
*   Represents a common name record
*/

public class
  CommonNameRec extends CorbaConverter
{

  // members
  protected String m_entryDN = null;
  /**
   * After setName this holds exactly one element equal to m_entryName; setMultiName replaces it
   * without touching m_entryName.
   */
  protected String [] m_entryMultiName = null;
  protected String m_entryName = null;
  /**
   * Set by the no-arg constructor, which every constructor reaches through this() or super(), so
   * it is non-null after construction.
   */
  private AdminStringUtil m_util = null;


  /**
   * Constructor
   */
  public
    CommonNameRec()
  {
    super();
    m_util = new AdminStringUtil();
  }


  /**
   * Constructor - init with all data
   */
  public
    CommonNameRec(String dn,
                  String name)
  {
    this();
    m_entryDN = dn;
    // Unlike the dn-only constructor, the name is taken as given rather than derived from the dn.
    setName(name);
  }


  /**
   * Constructor - init with dn data
   */
  public
    CommonNameRec(String dn)
  {
    // this() must run first: setDN parses the dn through m_util to derive the name.
    this();
    setDN(dn);
  }


  /**
   * Constructor - init with corba rec
   */
  public
    CommonNameRec(CommonNameCorbaRec rec)
  {
    // rec must be non-null; its fields seed the dn and the name.
    this(rec.entryDn,
         rec.entryName);

    // Keeping the incoming record makes getCorbaRec return it instead of building a new one.
    m_corbaRec = rec;
  }


  /**
   * get the first name in the vector for the common name
   * @return String with the first common name, or the dn if no name is set
   */

  public String
    getName()
  {
    String name = m_entryName;

    // With no name set, a stack trace is printed and the dn is returned instead, which may itself
    // be null.
    if (name == null)
    {
      try
      {
        throw new Exception("getName: null!");
      }
      catch (Exception e)
      {
        e.printStackTrace();
        name = m_entryDN;
      }
    }

    return name;
  }


  /**
   * get the full vector for the common name
   * @return String [] with all names
   */

  public String[]
    getMultiName()
  {
    return m_entryMultiName;
  }


  /**
   * get the dn for the common name
   * @return String with the dn
   */

  public String
    getDN()
  {
    return m_entryDN;
  }


  /**
   * get the parent dn for the argument dn
   * @param dn String with dn to get parent from
   * @return String with the parent dn
   */

  public String
    getParentDN(String dn)
  {
    String parentDN = null;

    // Never returns null: a null dn, a parse failure or an empty result all yield "".
    if (m_util != null && dn != null)
    {
      try
      {
        parentDN = m_util.getRHS(dn, ",");
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    else
      debug("getParentDN: not initialized!");

    if (parentDN == null || parentDN.length() <= 0)
      parentDN = "";

    return parentDN;
  }

  /**
   * get the parent dn for the common name
   * @return String with the parent dn
   */

  public String
    getParentDN()
  {
    return getParentDN(m_entryDN);
  }

  /**
   * get the the first attribute of the dn
   * @param dn String with dn to get first attribute from
   * @param getWithPrefix Should we return the value with the prefix such has cn=value
   * @return String with the first attribute's value
   */

  public String
    getDNFirstAttribute(String dn, boolean getWithPrefix)
  {
    String attr = null;
    String value = null;

    if (m_util != null && dn != null)
    {
      try
      {
        // get the attribute
        attr   = m_util.getLHS(dn, ",", false);

        // A null result from getLHS means the whole dn is used as the first attribute.
        if (attr == null)
          attr = dn;

        // keep the prefix or extract the value
        if (getWithPrefix)
          value = attr;
        else
          value = m_util.getRHS(attr, "=");

      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    else
      debug("getDNDNFirstAttribute: not initialized!");

    // On a parse failure or an empty value the dn itself is returned, so a null dn gives null.
    if (value == null || value.length() <= 0)
      value = dn;

    return value;
  }

  /**
   * get the value of the first attribute of the dn
   * @param dn String with dn to get first attribute from
   * @return String with the first attribute's value
   */

  public String
    getDNFirstAttribute(String dn)
  {
    return getDNFirstAttribute(dn, false);
  }

  /**
   * get the value of the first attribute of the configured dn
   * @return String with the first attribute's value
   */

  public String
    getDNFirstAttribute()
  {
    return getDNFirstAttribute(m_entryDN);
  }


  /**
   * set the name for this common name
   * @param name String with the name
   */

  public void
    setName(String name)
  {
    // Replaces any array set by setMultiName with a one-element array.
    m_entryMultiName = new String[1];
    m_entryMultiName[0] = name;

    m_entryName = name;
  }


  /**
   * set the names for this common name
   * @param names String [] names for this common name
   */

  public void
    setMultiName(String[] names)
  {
    m_entryMultiName = names;
  }


  /**
   * set the dn for this common name
   * @param dn String with the new dn
   */

  public void
    setDN(String dn)
  {
    m_entryDN = dn;
    // The name is derived from the dn's first attribute value, overwriting any earlier name and
    // multi-name.
    String name = getDNFirstAttribute(dn);
    setName(name);
  }


  /**
   * set the dn for this common name
   * @param parent String with the parent dn
   * @param name String with the common name
   * @param names String [] with all names
   */

  public void
    setDN(String parent,
          String name,
          String [] names)
  {
    // A null parent is only logged with a stack trace; the dn is still built.
    if (parent == null)
      try
      {
        throw new Exception("setDN null!");
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }

    m_entryName = name;
    // For name Sales and parent dc=acme this gives cn=Sales,dc=acme; setDN(dn) then derives name
    // from it again, and the given names are kept as the multi-name.
    String dn = "cn=" + name + "," + parent;
    setDN(dn);
    m_entryMultiName = names;
  }


  /**
   * set the dn of the common name from the parent dn
   * and the first of the names
   *
   * @param parent String with parent's dn
   * @param names String [] with the names
   */
  public void
    setDN(String parent,
          String [] names)
  {
    // names must be non-null with at least one element, otherwise names[0] throws.
    setDN(parent, names[0], names);
  }


  /**
   * set the dn for the common name
   * @param parent Sring with parent's dn
   * @param name String with common name itself
   */

  public void
    setDN(String parent,
          String name)
  {
    String names [] = new String[1];
    names[0] = name;

    setDN(parent, names);
  }


  /**
   * get the dn for this common name
   * @return String dn
   */
  public String
    toString()
  {
    return validString(m_entryDN);
  }


  /**
   * get a simple implementation of the corba record
   * formed for this class
   * @return Object instance of CommonNameCorbaRec [IDL]
   */

  public Object
    getCorbaRec()
  {
    // update the name [multi array could have changed]
    String name = m_entryMultiName[0];

    // create the object
    if (m_corbaRec == null)
      m_corbaRec = new CommonNameCorbaRec(m_entryDN, name);
    else
    {
      ((CommonNameCorbaRec) m_corbaRec).entryDn = m_entryDN;
      ((CommonNameCorbaRec) m_corbaRec).entryName = name;
    }

    // return
    return m_corbaRec;
  }


  /**
   * get the common name from the given dn
   * @return String containing the common name
   */

  private String
    getCommonName(String dn)
  {
    String uid = null;

    if (m_util != null)
      uid = m_util.getAttr(dn, ",", "cn");

    return uid;
  }

}
