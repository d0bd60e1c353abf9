/*
 * Builds and parses colon-separated names of the form prefix:part1:...:partN, where each subclass
 * fixes the number of slots. Slot 0 of parts stands for the prefix: encode never reads it and
 * writes the prefix field in its place, while decode fills it and checks it against the prefix.
 * Setting parts and calling encode produces name, and setName stores a name and splits it back
 * into parts, throwing CIM_ERR_NOT_FOUND when the prefix or part count does not match.
 * encodeDefault and decodeDefault do the same for a single value under the fixed prefix Oracle.
 */
package oracle.sysman.wbem.util;

import javax.wbem.cim.CIMException;

public abstract class BaseNaming {

  public static final String DEFAULT_PREFIX = "Oracle";
  public static final int DEFAULT_PREFIX_LENGTH = DEFAULT_PREFIX.length();

  private static final char SEPARATOR = ':';
  protected String prefix = null;
  protected String[] parts = null;
  protected String name = null;

  /**
   * numParts counts the prefix slot, so a name with one value after the prefix needs numParts 2.
   */
  protected BaseNaming(String prefix, int numParts)
  {
    this.prefix = prefix;
    parts = new String[numParts];
    name = null;

  }

  /**
   * With prefix Oracle and parts {x, db1}, the name becomes Oracle:db1. A null part is appended as
   * the text null.
   */
  protected final void encode()
  {
    StringBuffer result = new StringBuffer(prefix);
    for (int i = 1; i < parts.length; i++)
    {
      result.append(SEPARATOR).append(parts[i]);
    }
    name = new String(result);
  }

  protected final void decode() throws CIMException
  {
    int numParts = parts.length;
    if (numParts >= 2)
    {
      int i = 0;
      int pos1 = 0;
      while (i < numParts)
      {
        int pos2 = name.indexOf(SEPARATOR, pos1);
        // The last slot takes the rest of the string, so it may contain colons: with two slots,
        // Oracle:a:b gives {Oracle, a:b}.
        if (pos2 < 0 || i == numParts - 1)
        {
          parts[i++] = name.substring(pos1);
          break;
        }
        else
        {
          parts[i++] = name.substring(pos1,pos2);
          pos1 = pos2+1;
        }
      }
      // If there are fewer separators than slots, the loop ends early. For example, the name
      // Oracle with two slots stops at i = 1 and is rejected.
      if (i != numParts || !prefix.equals(parts[0]))
      {
        throw new CIMException("CIM_ERR_NOT_FOUND");
      }
    }
    else
    {
      // With fewer than two slots, the whole name must equal the prefix.
      if (!name.equals(prefix))
      {
        throw new CIMException("CIM_ERR_NOT_FOUND");
      }
    }
  }

  /**
   * name is assigned before decoding, so when decode throws, name keeps the rejected value.
   */
  public final void setName(String name) throws CIMException
  {
    this.name = name;
    decode();
  }

  public final String getName()
  {
    return name;
  }

  public static String encodeDefault(String name)
  {
    StringBuffer result = new StringBuffer(DEFAULT_PREFIX);
    result.append(SEPARATOR).append(name);
    return new String(result);
  }

  /**
   * The first colon must come right after Oracle. Oracle:db1 gives db1, and a name with no colon
   * gives pos -1 and fails.
   */
  public static String decodeDefault(String name) throws CIMException
  {
     int pos = name.indexOf(SEPARATOR);
     if (pos != DEFAULT_PREFIX_LENGTH || !name.startsWith(DEFAULT_PREFIX))
     {
        throw new CIMException("CIM_ERR_NOT_FOUND");
     }
     return name.substring(pos+1);
  }

}
