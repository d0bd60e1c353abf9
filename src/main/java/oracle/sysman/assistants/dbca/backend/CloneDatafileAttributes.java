package oracle.sysman.assistants.dbca.backend;

import oracle.sysman.assistants.util.attributes.CommonAttributes;

/*
 * @stereotype Attribute 
 */
public class CloneDatafileAttributes implements Cloneable
{
  // Datafile attributes
  // SIZE is in Kbytes
  
  // The datafile name (without the path)
  public String m_name ;
  // Datafile identifier
  public String m_ID ;
  // The directory of the data file
  public String m_filepath ;
  // The file size
  public String m_size ;
  // The block size for that datafile
  public String m_blocksize ;
  // The size unit
  public short m_sizeUnit = 4;
  // The tablespace it belongs to.
  public String m_tblSpace ;
  // The contents of tablespace, for ex, PERMANENT, TEMPORARY, UNDO
  public String m_tblSpaceContents ;
  // The UNDO tablespace constant
  public static final String UNDO_TABLESPACE = "UNDO";
  // The Undo Instance name
  private String m_instanceName;
  // flag for output file -- clone specific
  private boolean m_bCloned ;
  // the autoextensible flag
  public boolean m_autoextend;
  // original flag -- clone specific
  private boolean m_bOriginal ;
  
  /**
   * Constructor. Creates a CloneDatafileAttribute object.
   * @param datafilename the datafile name
   * @param id id of Datafile
   *
   */
  public CloneDatafileAttributes( String datafilename, String id )
  {
  	m_ID = id ;
  	m_bCloned = false ;
    setName( datafilename );
  }
  /**
   * Constructor. Creates a CloneDatafileAttribute object.
   * @param datafilename the datafile name
   * @param tblSpaceName  tablespace name to which datafile belongs
   * @param id the id of datafile
   * @param size the size of datafile
   * @param tblSpaceContent contents of tablespace 
   * 
   */
  public CloneDatafileAttributes( String datafilename, String tblSpaceName, 
  	                              String id, String size, String tblSpaceContent )
  {
  	this( datafilename, tblSpaceName, id, size, tblSpaceContent, 
  	      false, null );
  }
  
  /**
   * Constructor. Creates a CloneDatafileAttribute object.
   * @param datafilename the datafile name
   * @param tblSpaceName  tablespace name to which datafile belongs
   * @param id the id of datafile
   * @param size the size of datafile
   * @param tblSpaceContent contents of tablespace 
   * @param autoextendable autoextensible flag
   * @param blocksize blocksize to for the datafile
   * 
   */
  public CloneDatafileAttributes( String datafilename, String tblSpaceName,
    						                    String id, String size, String tblSpaceContent,
  							                  boolean autoextendable, String blocksize )
  {
  	// Runs first, so the name is split and m_bCloned is false before the remaining fields are set.
  	this( datafilename, id );
  	m_tblSpace = tblSpaceName ;
  	m_size = size ;
  	m_tblSpaceContents = tblSpaceContent ;
  	m_autoextend = autoextendable;
  	m_blocksize = blocksize;
  }
  
  /**
   * Returns the datafile full name
   * @return String filename
   */
  public String getName()
  {
    // Joins the two halves made by setName, so this returns the string last passed to setName.
    return( m_filepath + m_name );
  }
  
  /**
   * Sets the name of the datafile
   * @param datafilename the datafile name
   * 
   */
  public void setName( String datafilename )
  {
    // "/u01/oradata/users01.dbf" gives path "/u01/oradata/" and name "users01.dbf". A trailing
    // separator leaves the name empty. A null argument throws NullPointerException.
    int index = datafilename.lastIndexOf( CommonAttributes.FILE_SEPARATOR );
    if( index != -1)
    {
      m_filepath = datafilename.substring( 0, index + 1 );
      m_name = datafilename.substring( index + 1 );
    }
    else
    {
      // With no separator the whole string becomes the path and the name is empty, so getName
      // still returns the input.
      m_filepath = datafilename;
      m_name = "";
    }
  }
  
  /**
   * Returns the size of the datafile 
   * @return long size of datafile
   */
  public long getSize()
  {
    long retVal = 0;
    if(m_size != null)
    {
    	// Unit 4 is the default and means m_size holds kilobytes, possibly fractional: "1.5" gives
    	// 1536 bytes. Any other unit is parsed as a whole number with no scaling. Null gives 0,
    	// and non-numeric text throws NumberFormatException.
    	if( m_sizeUnit == 4 )
    	{
        double doubleSize = ((new Double(m_size)).doubleValue() * 1024); 
        retVal = (long)doubleSize;
    	}
    	else
    	{
    		retVal = (Long.parseLong(m_size));
    	}
    }
    return retVal;
  }
  
  /**
   * Returns the size unit of the datafile 
   * @return short size unit
   */
  public short getSizeUnit()
  {
    return m_sizeUnit;
  }  
  
  /**
   * Returns true if the datafile belongs to the UNDO tablespace
   * otherwise returns false
   */
  public boolean isUndo()
  {
    // Case is ignored, and null contents count as not undo.
    if( UNDO_TABLESPACE.equalsIgnoreCase(m_tblSpaceContents ) )
    {
      return true;
    }
    return false;
  }
  
  /**
   * Sets the name of the undo instance
   * @param instName Name of the undo instance
   */
  public void setInstanceName( String instName )
  {
    // Ignored unless the tablespace contents are already UNDO. The two-argument constructor leaves
    // them null, so the name is dropped there.
    if(isUndo())
    {
      m_instanceName = instName;
    }  
  }
  
  /**
   * Gets the name of the undo instance
   * @return String Name of the undo instance
   */
  public String getInstanceName()
  {
    if(isUndo())
    {
      return m_instanceName;
    }
    return null;
  }
  
  /**
   * Modifier methods for cloning support 
   */  
  public void setCloned( boolean bCloned )
  {
  	m_bCloned = bCloned ;
  }
  
  /**
   * Modifier methods for cloning support 
   */    
  public boolean isCloned()
  {
  	return m_bCloned ;
  }

  /**
   * @return true if this is marked as an original file.
   */
  public boolean isOriginalFile()
  {
    return m_bOriginal ;
  }
  
  /**
   * Marks whether this is an original file.
   */
  public void setIsOriginalFile( boolean original )
  {
    m_bOriginal = original ;  
  }  
  
  /**
   * This method overrides one from its superclass.
   * Returns a clone of this CloneDatafileAttributes
   */
  public Object clone()
  {
    CloneDatafileAttributes dfAttrs;

    try
    {
      // Shallow copy; the instance name is carried over by super.clone().
      dfAttrs = (CloneDatafileAttributes)super.clone();

      dfAttrs.m_name = m_name;
      dfAttrs.m_ID = m_ID;
      dfAttrs.m_filepath = m_filepath;
      dfAttrs.m_size = m_size;
      dfAttrs.m_sizeUnit = m_sizeUnit;
      dfAttrs.m_tblSpace = m_tblSpace ;
      dfAttrs.m_tblSpaceContents = m_tblSpaceContents ;
      // the copy is always marked as cloned
      dfAttrs.m_bCloned =
  	    true ;
      dfAttrs.m_autoextend = m_autoextend;
      dfAttrs.m_blocksize = m_blocksize;
      dfAttrs.m_bOriginal = false ;
    }
    catch( CloneNotSupportedException e )
    {
      // Cloneable is implemented, so super.clone() does not throw and this branch does not run.
      dfAttrs = null;
    }
    return dfAttrs;
  }
}
