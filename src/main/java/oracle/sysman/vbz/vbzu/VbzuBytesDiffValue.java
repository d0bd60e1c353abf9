/*
 * Wraps a byte array as a diff value that compares by content, byte by byte, and prints as text.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * Class representing encoded byte array diff values
 */
public class VbzuBytesDiffValue extends VbzuDiffValue implements Serializable
{
    static final long serialVersionUID = -9109321115994346353L;
   private byte[] m_value = null; // located here instead of base class

   public VbzuBytesDiffValue(byte[] value)
   {
      m_value = value;
   }

   public byte[] bytesValue()
   {
      return m_value;
   }

   /**
    * Equal only to another VbzuBytesDiffValue of the same length with the same byte at each index;
    * any other type gives false.
    */
   public boolean equals(Object byteDiffVal)
   {
      boolean rc = true;
      if (byteDiffVal instanceof VbzuBytesDiffValue)
      {
         byte[] inBytes = ((VbzuBytesDiffValue) byteDiffVal).bytesValue();
         if (inBytes.length != m_value.length)
            rc = false;
         else
            for (int i = 0; i < m_value.length; i++)
            {
               if (inBytes[i] != m_value[i])
               {
                  rc = false;
                  break;
               }
            }

      }
      else
         rc = false;
      return rc;
   }

   public String toString()
   {
      if (m_value == null)
         return "";
      // Decodes with the platform default charset, so the printed text can differ between
      // platforms.
      String result = new String(m_value);
      return result;
   }
}
