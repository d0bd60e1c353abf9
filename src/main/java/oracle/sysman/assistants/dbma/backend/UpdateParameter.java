package oracle.sysman.assistants.dbma.backend;

/**
 * A parameter with a target value and a rule for when an existing value must change: at least the
 * target, or exactly the target.
 */
public class UpdateParameter
{
  // This value should be set atleast
  public static final int ATLEAST   = 0;
  public static final int SET_THIS  = 1;

  private int m_updateType;

  // Value type
  public static final int NUMBER_TYPE   = 0;
  public static final int STRING_TYPE   = 1;
  public static final int VERSION_TYPE  = 2;

  private int    m_valueType;

  private String m_name;
  private String m_value;

  public UpdateParameter(String name, String value, int valueType, int updateType)
                        throws IllegalArgumentException
  {
    if(name == null || value == null)
    {
      throw  new IllegalArgumentException();
    }

    m_name   = name;
    m_value  = value;

    // Update Type
    if(updateType == ATLEAST || updateType == SET_THIS)
    {
      m_updateType = updateType;
    }
    else
    {
      throw  new IllegalArgumentException();
    }

    // Value Type
    if((valueType == NUMBER_TYPE) 
      || (valueType == STRING_TYPE) 
      || (valueType == VERSION_TYPE))
    {
      m_valueType  = valueType;
    }
    else if(updateType != SET_THIS)
    {
      // If parameter value type is not specified, that means a case of
      // updating only a particular value. Then there is no need to
      // know the value type
      throw  new IllegalArgumentException();
    }
  }

  public String getValue()
  {
    return  m_value;
  }

  public String getName()
  {
    return  m_name;
  }

  public int  getValueType()
  {
    return  m_valueType;
  }

  /**
   * Tells whether the parameter needs to be updated, given its existing value
   */
  public boolean needsUpdate(String existingValue)
  {
    switch(m_updateType)
    {
      case ATLEAST :
           {
            switch(m_valueType)
            {
              case NUMBER_TYPE :
                   {
                    // Both values must parse as longs or a NumberFormatException is thrown.
                    if(Long.valueOf(existingValue).longValue() >=
                       Long.valueOf(m_value).longValue())
                    {
                      return  false;
                    }
                    else
                    {
                    	return  true;
                    }
                   }

              case STRING_TYPE :
                   {
                    // Compared lexically, so "9" counts as above "10".
                    if(existingValue.compareTo(m_value) >= 0)
                    {
                    	return  false;
                    }
                    else
                    {
                    	return  true;
                    }
                   }

              case VERSION_TYPE :
                   {
                    // Needs to be updated if the existing value is
                    // lower than m_value
                    if(OracleDBVersion.compareVersion(existingValue,
                                             m_value) >= 0)
                    {
                      return  false;
                    }
                    else
                    {
                    	return  true;
                    }
                   }
            }

           }
           break;

      case SET_THIS :
           {
            // If the value is not exactly equal to the requested value
            // need to be updated
            if(existingValue.equals(m_value))
            {
              return  false;
            }
            else
            {
            	return  true;
            }
           }
    }

      // Reached only for a value type with no case, which makes the update always needed.
      return true;
  }
}
