/*
 * Holds one temp file's location, tablespace, id and size, storing the location as a directory
 * part and a name part that getName joins back together.
 */
package oracle.sysman.assistants.dbca.backend;

import oracle.sysman.assistants.util.attributes.CommonAttributes;

public class CloneTempfileAttributes
{
  public String m_name;

  public String m_ID;

  public String m_filepath;

  public String m_tblSpace;

  public String m_size;
  
  public short m_sizeUnit = 4;

  public String m_tblSpaceContents;
  
  public CloneTempfileAttributes(String file, String tblSpace, String id)
  {
    this.m_ID = id;
    this.m_tblSpace = tblSpace;
    setName(file);
  }//constructor closed
  
  public CloneTempfileAttributes(String file, String tblSpace, String id, String size, String tblSpaceContents)
  {
    this.m_ID = id;
    this.m_tblSpace = tblSpace;
    setName(file);
    this.m_size = size;
    this.m_tblSpaceContents = tblSpaceContents;
  }

  public String getName()
  {
    return ((new StringBuffer()).append(m_filepath).append(m_name)).toString();
  }

  public void setName(String file)
  {
    // Splits at the last separator and keeps it on the path, so "/u01/temp01.dbf" gives path
    // "/u01/" and name "temp01.dbf".
    int index = file.lastIndexOf(CommonAttributes.FILE_SEPARATOR);
    if(index != -1)
    {
      m_filepath = file.substring(0, index + 1);
      m_name = file.substring(index + 1);
    }
    else
    {
      // Without a separator the whole string goes in m_filepath and m_name is empty, so getName
      // still returns the input unchanged.
      m_filepath =  file;
      m_name = "";
    }
  }//setName closed
  
  public String getTableSpace()
  {
    return m_tblSpace;
  }
  
  public String getTableSpaceContents()
  {
    return m_tblSpaceContents;
  }

  public long getSize()
  {
    long retVal = 0;
    if(m_size != null)
    {
      // With unit 4 the size may be fractional; it is multiplied by 1024 and truncated, so "1.5"
      // gives 1536. Other units need a whole number.
      if(m_sizeUnit == 4)
      {
        double doubleSize = (new Double(m_size)).doubleValue()*1024;
        retVal = (new Double(doubleSize)).longValue();
      }
      else
      {
        retVal = Long.parseLong(m_size);
      }
      
    }
    return retVal;
  }
  
  public short getSizeUnit()
  {
    return m_sizeUnit;
  }
  
}
