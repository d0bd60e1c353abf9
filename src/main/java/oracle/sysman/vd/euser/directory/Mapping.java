package oracle.sysman.vd.euser.directory;

import java.util.Vector;

import oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage.MappingCorbaRec;

/**
*   Represents an OSM glue package (mapping) record
*/

public class
  Mapping extends CorbaConverter
{

  // members
  private String  m_baseLevelDN    = null;
  private String  m_mappingDN      = null;
  private String  m_mappingName    = null;
  private Vector  m_values         = null;
  private String  m_target         = null;
  /**
   * Starts at 0, SUBTREE_LEVEL_MAPPING; the CORBA-record constructor leaves it there.
   */
  private int     m_mappingLevel   = 0;

  // static values
  public static int SUBTREE_LEVEL_MAPPING = 0;
  public static int ENTRY_LEVEL_MAPPING   = 1;


  /**
   * Constructor - data available
   * @param target String target core user
   * @param baseLevelDN Base level DN for the mapping
   * @param values Vector of values (not used, the values start empty)
   */

  public
    Mapping(String target,
            String baseLevelDN,
            Vector   values)
  {
    super();
    // The values argument is ignored; the list always starts empty, so addValue never sees null.
    m_values = new Vector();
    m_baseLevelDN = baseLevelDN;
    m_target = target;
  }


  /**
   * Constructor - no data available
   */

  public
    Mapping(String baseLevelDN)
  {
    this(null, baseLevelDN, null);
  }


  /**
   * Constructor - from a corba record
   */

  public
    Mapping(MappingCorbaRec mr)
  {
    // locals
    Vector vc = new Vector();
    // mr must be non-null; a null values array yields an empty vector. The mapping name is not set
    // from the record.
    String [] values = mr.values;

    // init data
    if (values != null)
      for (int i = 0; i < values.length; i++)
        vc.addElement(values[i]);

    m_values = vc;
    m_mappingDN = mr.mappingDN;
    m_target = mr.target;
    m_baseLevelDN = mr.baseLevelDN;

    // set in base
    m_corbaRec = mr;
  }


  /**
   * get the base level dn for the target
   * @return String base level dn for the target core user
   */

  public String
    getBaseLevelDN()
  {
    return m_baseLevelDN;
  }


  /**
   * get the mapping dn for this
   * @return String mapping dn
   */

  public String
    getMappingDN()
  {
    return m_mappingDN;
  }


  /**
   * get the mapping level for this object
   *@return int mapping level
   */

  public int
    getMappingLevel()
  {
    return m_mappingLevel;
  }


  /**
   * get the target for this set
   * @return String target core user
   */

  public String
    getTarget()
  {
    return m_target;
  }


  /**
   * get the values for this set
   * @return Vector vector filled with the values for this mapping
   */

  public Vector
    getValues()
  {
    return m_values;
  }


  /**
   * get the mapping name for this class rec
   * @return String friendly mapping name
   */

  public String
    getMappingName()
  {
    return m_mappingName;
  }


  //*****************************************************************
  //
  // setters
  //
  //*****************************************************************

  /**
   * Set the mapping name for this mapping record
   * @param mappingName mapping name string
   */

  public void
    setMappingName(String mappingName)
  {
    m_mappingName = mappingName;
  }


  /**
   * Set the mapping dn for this mapping record
   * @param mappingDN mapping dn string
   */

  public void
    setMappingDN(String mappingDN)
  {
    m_mappingDN = mappingDN;
  }


  /**
   * set the mapping level for this object
   * @param mappingLevel integer request
   */

  public void
    setMappingLevel(int mappingLevel)
  {
    m_mappingLevel = mappingLevel;
  }


  /**
   * set the base level dn for this record
   * @param dn String containing base level dn
   */

  public void
    setDN(String dn)
  {
    // Sets the base level dn, not the mapping dn.
    m_baseLevelDN = dn;
  }


  /**
   * set the target for this record
   * @param target String containing core user / group dn
   */

  public void
    setTarget(String target)
  {
    m_target = target;
  }


  /**
   * add a value
   * @param value String contains additional element to value
   */

  public void
    addValue(String value)
  {
    m_values.addElement(value);
  }


  //*****************************************************************
  //
  // utility methods
  //
  //*****************************************************************


  /**
   * test equality
   * @param source Mapping source entry to test/sync to
   * @return boolean true if the data entry values equal
   */

  public boolean
    equals(Object source)
  {
    // locals
    boolean rv = false;
    // Compares only the first value and the target, both ignoring case, plus the mapping level;
    // other fields are ignored.
    debug("equals: enter..");

    // data
    if (source instanceof Mapping)
    {
      Mapping mp = (Mapping)source;
      String value1 = null;
      String target1 = null;
      int level1 = -1;
      String value2 = null;
      String target2 = null;
      int level2 = -1;

      // mapping (target)
      Vector vc = mp.getValues();
      // A side with no values leaves its fields null and its level -1, so the result is false.
      if (vc != null && vc.size() > 0)
      {
        value1 = (String)vc.elementAt(0);

        // target
        target1 = ((Mapping)source).getTarget();

        // level
        level1 = ((Mapping)source).getMappingLevel();

        // log
        debug("equals: test ["+value1+"] ["+target1+"]");
      }

      // mapping (target)
      vc = getValues();
      if (vc != null && vc.size() > 0)
      {
        value2 = (String)vc.elementAt(0);

        // target
        target2 = getTarget();

        // level
        level2 = getMappingLevel();

        debug("equals: test ["+value2+"] ["+target2+"]");
      }

      // check..
      if (value1 != null && target1 != null &&
          value2 != null && target2 != null &&
          level1 != -1 && level2 != -1)
      {
        // Example: value "CN=Joe" and target "cn=grp,dc=x" at level 1 equal "cn=joe" and
        // "CN=GRP,DC=X" at level 1.
        rv = (value1.equalsIgnoreCase(value2) &&
              target1.equalsIgnoreCase(target2) &&
              level1 == level2);

        debug("equals: ["+rv+"]");
      }
      else
        debug("equals: cannot test data!");
    }
    else
      debug("equals: bad object!");

    return rv;
  }

  /**
   * get the name for this mapping record
   * @return String DN for this mapping
   */
  public String
    toString()
  {
    return validString(m_mappingDN);
  }


  /**
   * get a simple implementation of the corba record
   * formed for this class.  expects contained object to
   * be a String Vector
   * @return Object instance of MappingCorbaRec [IDL]
   */

  public Object
    getCorbaRec()
  {
    // Built once and cached; later changes to values, target or dns are not reflected in the
    // returned record.
    if (m_corbaRec == null)
    {
      String [] values = null;
      if (m_values != null)
      {
        // copyInto throws ArrayStoreException if any element is not a String.
        values = new String[m_values.size()];
        m_values.copyInto(values);
      }
      // The mapping name and level are not carried into the record.
      m_corbaRec = new MappingCorbaRec(m_mappingDN, m_target, m_baseLevelDN, values);
    }

    return m_corbaRec;
  }

}
