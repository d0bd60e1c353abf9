package oracle.sysman.util.crypt;

/**
 * DES wrapper around one engine instance. The byte-array methods are synchronized because the
 * engine holds a key between setKeys and nullKeys.
 */
public class Crypt
{

  private DES desEngine;
  private static final byte ZERO_PAD = (byte) 0;
  private static final byte SPACE_PAD = (byte) 0x20;

  public Crypt()
  {
    desEngine = new DES();  
  }

  /**
   * Encrypt a string using DES
   * @param data The string to encrypt
   * @param key The encryption key
   * @return a string containing from the byte array of encrypted data obtained
   *         from the 'encryptAsByteArray' method where each byte of the data is 
   *         translated into two ASCII hexadecimal characters to form a bigger
   *         string containing "2*data.length()" characters.
   */
  public String encrypt( String data, String key )
  {
    // Null or empty data, or a null key, returns data exactly as given, without encryption.
    if( data == null || data.length() == 0 || key == null )
    {
      return data;
    }
    else
    {
      // Two hex characters per byte. A 5-character string pads to 8 bytes and becomes 16
      // characters.
      byte [] byteArr = encryptAsByteArray( data, key );
      String retVal = byteArrayToAsciiString( byteArr );
      return retVal;
    }
  }

  /**
   * A convenience method to encrypt a string from which no further manipulation
   * to convert the data to any string format is required.
   * @param data The string to encrypt
   * @param key The encryption key
   * @return A byte[] containing the encrypted data.
   */
  public byte [] encryptAsByteArray( String data, String key )
  {
    if( data == null )
    {
      return new byte[0];
    }
    else if( data.length() == 0 || key == null )
    {
      // getBytes uses the platform default charset; decrypt rebuilds the string with the default
      // charset, so both sides must share it.
      return data.getBytes();
    }
    else
    {
      return encryptAsByteArray( data.getBytes(), key.getBytes() );
    }
  }

  /**
   * Encrypt using DES
   * @param databytes - The bytes to be encrypted
   * @param keyb - The key bytes
   * @return A byte[] containing the encrypted data.
   */
  public synchronized byte[] encryptAsByteArray( byte [] databytes, byte keyb[] )
  {
    if( databytes == null )
    {
      return new byte[0];
    }
    if( databytes.length != 0 && keyb != null )
    {
      // Data is zero-padded and the key space-padded to a multiple of 8. Only the first 8 key
      // bytes are used: "abc" becomes "abc" plus five spaces, and longer keys are cut at 8.
      databytes = padBytes( databytes, ZERO_PAD );
      keyb = padBytes( keyb, SPACE_PAD );
      
      int datalength = databytes.length;
      
      byte keybytes[] = new byte[ 8 ];
      for( int i = 0; i < 8; i++ )
        keybytes[i] = keyb[i];
      
      desEngine.setKeys( keybytes );
      
      DataHolder dataHolder = new DataHolder( databytes );
      /*
       * Process each DES data block of the input data
       */
      for( int i = 0; i < datalength; i+=8 )
      {
        byte[] encryptedData = dataHolder.getSet();
        try
        {
          desEngine.desEncryption( encryptedData, 1 );
        } catch (CryptException e)
        {
          // On CryptException the message is only printed; the block is still stored and the loop
          // continues.
          System.out.println("Caught cryptException");
        }
        dataHolder.putSet( encryptedData );
      }
      
      // Keys are cleared after every call, so each call must set its own key.
      desEngine.nullKeys();
      byte [] encrypted = dataHolder.getResult();
      return encrypted;
    }
    else
    {
      return databytes;
    }
  }
  
  /**
   * Decrypt a string using DES
   * @param data The encrypted data string to be decrypted
   * @param key The key to decrypt the string
   * @return A string containing the decrypted string.  Note that it is possible
   *         that it may contain ASCII 'space' characters....
   */
  public synchronized String decrypt( String data, String key )
  {
    if( data == null || data.length() == 0 || key == null )
      return data;
    else
    {
      byte [] bytArr = asciiStringToByteArray( data );
      String decryptedString = new String( decryptAsByteArray( bytArr, key.getBytes() ) );
      return decryptedString;
    }
  }
  
  /**
   * Decrypt using DES
   * @param data - The bytes to be decrypted
   * @param keyb - The key bytes
   * @return A byte[] containing the decrypted data.  Note that all of the 
   *         elements will be decrypted, or none will.
   */
  public synchronized byte[] decryptAsByteArray( byte data[], byte keyb[] )
  {
    if( data == null )
    {
      return new byte[0];
    }
    else if( data.length != 0 && keyb != null )
    {
      // Ciphertext is not padded here; output from encryptAsByteArray is already a multiple of 8
      // bytes.
      keyb = padBytes( keyb, SPACE_PAD );
      
      int datalength = data.length;
      
      byte keybytes[] = new byte[ 8 ];
      for( int i = 0; i < 8; i++ )
        keybytes[i] = keyb[i];
      
      desEngine.setKeys( keybytes );
      
      DataHolder dataHolder = new DataHolder( data );
      for( int i = 0; i < datalength; i+=8 )
      {
        byte[] decryptedData = dataHolder.getSet();
        try
        {
          desEngine.desDecryption( decryptedData, 1 );
        } catch (CryptException e)
        {
          System.out.println("Caught cryptException");
        }
        dataHolder.putSet( decryptedData );
      }

      desEngine.nullKeys();
      byte [] decrypted = dataHolder.getResult();
      // Every trailing zero byte is removed, so plaintext that itself ended in 0x00 bytes loses
      // them on the round trip.
      return stripPadBytes( decrypted, ZERO_PAD );
    }
    else
    {
      return data;
    }
  }
  
  /**
   * Method to nullify the keys within the DES engine.  Normally the nullification
   * will happen automatically when the desEngine goes out of scope within the 
   * Java garbage collection.  Note that this method must be called before the 
   * Crypt object goes 'null' for it to have any effect.
   */
  public void close()
  {
    // After close, desEngine is null and any later encrypt or decrypt call throws
    // NullPointerException.
    desEngine.nullKeys();
    desEngine = null;
  }
  
  private byte[] stripPadBytes( byte inputBytes[], byte padByte )
  {
    int endOfArray = 0;
    
    /*
     * Work up from the end of the byte array...
     */
    for( int i=inputBytes.length-1; i>= 0; i-- )
    {
      if( inputBytes[i] != padByte )
      {
        endOfArray = i+1;
        i=-1;  // Force exit the loop
      }
    }
    
    // Returns the same array when nothing trails; an all-pad input yields an empty array. {0x41,
    // 0, 0} becomes {0x41}.
    if( endOfArray == inputBytes.length )
    {
      return inputBytes;
    }
    else if( endOfArray == 0 )
    {
      byte [] rArray = new byte[endOfArray];
      return rArray;
    }
    else
    {
      byte [] rArray = new byte[endOfArray];
      System.arraycopy( inputBytes, 0, rArray, 0, endOfArray );
      return rArray;
    }
  }
  
  private byte[] padBytes( byte inputBytes[], byte padByte )
  {
    byte[] outputBytes = null;
    int padlength = 0;
    int modulo = 0;
    int datalength = inputBytes.length;
    /*
     * Make sure that the total number of bytes is always an exact multiple 
     * of 8 bytes for use in the DES encoder.
     */
    if( datalength < 8 )
    {
      // Length 5 gets 3 pad bytes, 13 also gets 3, and 8 returns the input array itself. Empty
      // input would become 8 pad bytes, but the callers never pass it.
      padlength = 8 - datalength;
    }
    else 
    {
      modulo = ( datalength % 8 );
      if( modulo > 0 )
        padlength = 8 - modulo;
    }
    
    if( padlength == 0 )
    {
      return inputBytes;
    }
    else
    {
      outputBytes = new byte[ datalength + padlength ];
    }
    
    for( int i=0; i<datalength; i++ )
      outputBytes[i] = inputBytes[i];
    
    int totallength = datalength + padlength;
    for( int i = datalength; i<totallength; i++ )
      outputBytes[i] = padByte;
    
    return outputBytes;
  }
  
  private static char byteToAsciiLN( byte b )
  {
    return Character.forDigit( ( b & 0xF ), 16 );
  }
  
  private static char byteToAsciiHN( byte b )
  {
    return Character.forDigit( ( ( b >>> 4 ) & 0xF ), 16 );
  }
  
  private static byte nibblesToByte( char highNibble, char lowNibble )
  {
    return (byte)( ( (byte)Character.digit( highNibble, 16 ) << 4 ) | ( (byte)Character.digit( lowNibble, 16 ) & 0xF ) );
  }
  
  public static byte[] asciiStringToByteArray( String asciiString )
  {
    // Odd-length text gets a leading "0": "ABC" becomes "0ABC", which decodes to {0x0A, 0xBC}. A
    // null string throws NullPointerException.
    if( ( asciiString.length() % 2 ) != 0 )
    {
      asciiString = new StringBuffer().append("0").append(asciiString).toString();
    }
    int length = asciiString.length();
    int lengthByHalf = length / 2;
    byte [] byteArray = new byte[lengthByHalf];
    char [] asciiCharArray = new char[length];
    
    asciiString.getChars(0, length, asciiCharArray, 0 );
    
    for( int i=0; i<lengthByHalf; i++ )
    {
      byteArray[i] = nibblesToByte( asciiCharArray[i*2],asciiCharArray[(i*2)+1] );
    }
    return byteArray;
  }
  
  public static String byteArrayToAsciiString( byte [] b )
  {
    StringBuffer sb = new StringBuffer(b.length*2);
    for( int i=0; i<b.length; i++ )
    {
      // High nibble first, in lowercase digits from Character.forDigit: 0x3C becomes "3c".
      sb.append( byteToAsciiHN( b[i] ));
      sb.append( byteToAsciiLN( b[i] ));
    }
    return sb.toString();
  }

}
