package oracle.sysman.oii.oiis;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Vector;

import oracle.sysman.oii.oiiv.OiivVerIndCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;

/**
 * Disk size needs for one platform and install type (depmode), kept in version-independent form so
 * it can be saved and reloaded.
 */
public class OiisSingleSize implements Serializable, OiivVerIndCapable
{
  static final long serialVersionUID = 3680346486784692890L;

  private Long    m_nSize;
  private Integer m_nPlat;
  private Vector  m_oLang;
  private Integer m_nDepMode;
  private String  m_sDepMode;
  private long[]  m_alSizes;

  //The transient keyword tells the serialization that
  //these member variables shouldn't be serialized.
  private transient boolean m_bWasCreated;


  /**
   * Largest file group jar size seen; updateLargestFileGroupJarSize only ever raises it.
   */
  private Long    m_lFileGrpJarSz;

  private static final String S_PLATFORM               = "platform";
  private static final String S_LANGUAGES               = "languages";
  private static final String S_SIZE                    = "size";
  private static final String S_INSTALLTYPE            = "installtype";
  private static final String S_INSTALLTYPEID        = "installtypeIntName";
  private static final String S_SIZES                 = "sizes";
  private static final String S_FILEGRPJARSZ  = "filegrpjarsz";

  /**
   * Creates a new OiisSingleSize entry
   * for a given Platform, Language and Size
   *
   */
  public OiisSingleSize(
    Integer nPlat,
    Vector  oLang,
    Long    nSize
  )
  {
    m_nPlat   = nPlat;
    m_oLang   = oLang;
    m_nSize   = nSize;
    m_lFileGrpJarSz = new Long(0);
    m_bWasCreated = true;
  }


  /**
   * Creates a new OiisSingleSize entry
   * for a given Platform, Language, DepMode and SingleSize
   *
   */
  public OiisSingleSize(
    Integer nPlat,
    Vector  oLang,
    Integer nDepMode,
    Long nSize
  )
  {
    m_nPlat   = nPlat;
    m_oLang   = oLang;
    m_nSize   = nSize;
    m_nDepMode = nDepMode;
    m_bWasCreated = true;

  }

  /**
   * Creates a new OiisSingleSize entry
   * for a given Platform, Language, DepModeName and SingleSize
   *
   */
  public OiisSingleSize(
    Integer nPlat,
    Vector  oLang,
	String sDepMode,
    Long    nSize
  )
  {
    m_nPlat   = nPlat;
    m_oLang   = oLang;
    m_nSize   = nSize;
	m_sDepMode = sDepMode;
	// The ID is set to 0 when only the name is given; equals compares by name.
	m_nDepMode = new Integer(0);
    m_bWasCreated = true;
  }


  /**
   * Creates a new OiisSingleSize entry
   * for a given Platform,DepModeName and ArrayOfSizes
   *
   */
  public OiisSingleSize(
    Integer nPlat,
	String sDepMode,
    long[] alSizes
  )
  {
    m_nPlat   = nPlat;
	m_sDepMode = sDepMode;
    m_alSizes   = alSizes;
    m_lFileGrpJarSz = new Long( 0 );
    m_oLang   = null;
    m_nSize   = null;
    m_nDepMode = null;

    m_bWasCreated = true;
  }

  /**
   * Constructor using the OiivVerIndObjectRep object.
   */
  public OiisSingleSize( OiivVerIndObjectRep vIndObj )
  {
    //now use the method getObjectForName on the passed in OiivVerIndObjectRep
    //object to get all the member variables.
    m_nPlat =           (Integer) vIndObj.getObjectForName(S_PLATFORM);
    m_oLang =           (Vector)  vIndObj.getObjectForName(S_LANGUAGES);
    m_nSize =           (Long)    vIndObj.getObjectForName(S_SIZE);
    m_alSizes =         (long[])  vIndObj.getObjectForName(S_SIZES);
    m_nDepMode = (Integer ) vIndObj.getObjectForName(S_INSTALLTYPE);
    m_sDepMode = (String ) vIndObj.getObjectForName(S_INSTALLTYPEID);
    if(m_sDepMode == null)
    {
        //derive the depmode name from its ID.
        m_sDepMode = OiisDepMode.getInternalNameForID(m_nDepMode);
    }
    m_lFileGrpJarSz =   (Long) vIndObj.getObjectForName(S_FILEGRPJARSZ);

    //indicate that this object was not created in this session.
    m_bWasCreated = false;
  }

  /**
   * Methods to implement the OiivVerIndCapable interface.
   */
  public OiivVerIndObjectRep getVerIndRep()
  {
    OiivVerIndObjectRep retRep = new OiivVerIndObjectRep();

    //need to return a OiivVerIndObjectRep
    //for this OiisSingleSize object.

    //just create a OiivVerIndObjectRep object and
    //set it with the member variable of this class.
    retRep.setClassName(this.getClass().getName()); //set this classes name. This will allow the de-serializer
                                                    //to re-create this object.

    retRep.addNVPair(S_PLATFORM,  m_nPlat);
    
    if (m_oLang != null)
    {
      retRep.addNVPair(S_LANGUAGES, m_oLang);
    }

    
    // Optional fields are added only when they are non-null, which matches the null checks in the
    // restoring constructor.
    if(m_nDepMode != null) 
    {
        retRep.addNVPair(S_INSTALLTYPE, m_nDepMode);
    }
    retRep.addNVPair(S_INSTALLTYPEID, m_sDepMode);
    
    if( m_nSize != null )
    {
      retRep.addNVPair(S_SIZE, m_nSize);
    }
    
    if( m_alSizes != null )
    {
      retRep.addNVPair(S_SIZES,     m_alSizes);
    }
    
    retRep.addNVPair(S_FILEGRPJARSZ, m_lFileGrpJarSz);

    return retRep;
  }

  public boolean wasCreatedInThisSession()
  {
    return m_bWasCreated;
  }

  /**
   * This method allows for the ability to compare
   * the passed in NVPair to our own inner data structure.
   */
  public boolean compareKeyValue(String key, Object value)
  {
    if(key.equals(S_PLATFORM))
    {
      //test for the same platform entry.
      return m_nPlat.equals(value);          
    }
    else if(key.equals(S_INSTALLTYPE))
    {
      //need to make sure that we can have the same platform entry,
      //if the DepModes differentiate us.
      return m_nDepMode == null ? value == null : m_nDepMode.equals(value);
    }
    else if( key.equals(S_INSTALLTYPEID))
    {
      //work with the internal name of the depmode for comparison.
      return m_sDepMode.equals(value);
    }
    return false;
  }
  
  public void setSize( Long nSize )
  {
    m_nSize = nSize;
  }

  public long getLargestFileGroupJarSize()
  {
    if( m_lFileGrpJarSz == null )
      return 0;
    else
      return m_lFileGrpJarSz.longValue();
  }
  
  public void updateLargestFileGroupJarSize( long lSz )
  {
    if( lSz > getLargestFileGroupJarSize() )
    {
      m_lFileGrpJarSz = new Long(lSz);
    }

  }

  
  /**
   * Adds alSizes element by element. The last slot is treated as special and stays the last slot
   * when the array grows. For example, [5,7] plus [1,1,1] gives [6,1,8].
   */
  public void updateSize( long[] alSizes )
  {
    long[] alTmpSizes = m_alSizes;
    
    if( m_alSizes == null )
    {
      m_alSizes = new long[ alSizes.length ];
      for( int i = 0; i < m_alSizes.length; i++)
      {
        m_alSizes[i] = 0;
      }
    } 
    else if( alSizes.length > m_alSizes.length )
    {
      /**
       * Grow the array: keep the leading entries, zero the new middle
       * entries and move the last entry to the new end.
       */
      m_alSizes = new long[ alSizes.length ];
      for(int i = 0; i < alTmpSizes.length-1; i++ )
      {
        m_alSizes[i] = alTmpSizes[i];
      }

      for(int i = alTmpSizes.length-1; i < m_alSizes.length-1; i++ )
      {
        m_alSizes[i] = 0;
      }
      m_alSizes[ m_alSizes.length - 1 ] = alTmpSizes[ alTmpSizes.length - 1 ];
    }

    for (int i = 0; i < alSizes.length; i++)
    {
      m_alSizes[i] += alSizes[i]; 
    }
    
  }
  
  /**
   * An explicit size wins; otherwise this returns the sum of the per-slot sizes, or 0 if neither
   * is set.
   */
  public Long getSize()
  {
    
    if( m_nSize != null )
      return m_nSize;
    else {
      if( m_alSizes != null )
      {
        long lSize = 0;
        for( int i = 0; i < m_alSizes.length; i++ )
        {
          lSize += m_alSizes[i];
        }
        return new Long(lSize);
      }
    }

    return new Long(0);
  }

  public long[] getSizes()
  {
    return m_alSizes;
  }
  
  public Vector getLanguages()
  {
    return m_oLang;
  }

  public Integer getPlatform()
  {
    return m_nPlat;
  }

  public Integer getDepMode()
  {
    return m_nDepMode;
  }
  
  public String getDepModeName()
  {
      if(m_sDepMode == null)
      {
          //derive the depmode name from its ID.
          m_sDepMode = OiisDepMode.getInternalNameForID(m_nDepMode);
      }
      return m_sDepMode;      
  }

  
  /**
   * Two entries are equal when platform and depmode name match, even if their sizes differ. No
   * hashCode is defined to match.
   */
  public boolean equals(Object o)
  {
    //check if the object that is being compared is this object
    if(o == this)
      return true;
    //check to see that we aren't comparing against a null object
    if(o != null )
    {
        //now check if the type of o matches our own (OiisSingleSize)
        if(o instanceof OiisSingleSize)
        {
            OiisSingleSize other = (OiisSingleSize)o;
            if(other.getPlatform().equals(m_nPlat) &&
               other.getDepModeName().equals(this.getDepModeName()))
                return true;
            
            
        }
        //revert back to the default comparison
        return super.equals(o);
    }

    return false;
  }
    
  public String toString()
  {
    // The depmode ID may be null, as it is for the platform/name/sizes constructor.
    return String.valueOf(m_nDepMode) + " : " + m_nPlat.toString() + ": " + Arrays.toString(m_alSizes);
  }
}
