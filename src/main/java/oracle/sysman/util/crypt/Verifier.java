/*
 * Produces upper-cased MD5 digest text from joined strings, random fixed-length seed strings, and
 * a key digest built from two seeds and a password digest, plus the hex text conversions that
 * cypher and decypher wrap. generateSeedStr relies on getFixedLengthStr, while generateAgtKey and
 * main rely on getMD5String. Run with -genPassword, main prints the digest of a fresh seed.
 */
package oracle.sysman.util.crypt;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Date;

import oracle.sysman.util.jdk.StringUtil;

public class Verifier {

   public final static  int    SEED_LENGTH    = 20;

   /**
    * Elements are joined in order with no separator, so {"ab","c"} and {"a","bc"} give the same
    * digest; an empty array digests the empty string, and a null element is appended as the text
    * "null".
    */
   public static String getMD5String(String[] sourceElements) throws NoSuchAlgorithmException
   {
      String buf = "";
      int elementsLen = sourceElements.length;
      for (int i = 0; i < elementsLen; i++)
      {
         buf = new StringBuffer().append(buf).append(sourceElements[i]).toString();
      }

      MessageDigest md = MessageDigest.getInstance("MD5");

      byte[] dbytes = md.digest(buf.getBytes());
      String retVal = StringUtil.byteArrayToAsciiString(dbytes).toUpperCase();
      return retVal;
   }

   public static String generateSeedStr() {
      String szSeed = null;
      // The sum of the clock millis and a random long can wrap past Long.MAX_VALUE, so the seed
      // may be negative and its text may begin with '-'.
      long lseed = new Date().getTime() + new SecureRandom().nextLong();
      Long lSeed = new Long(lseed);
      if (lSeed != null)
      {
         szSeed = lSeed.toString();
      }
      if (szSeed != null)
      {
         szSeed = getFixedLengthStr(szSeed, SEED_LENGTH);
      }
      return szSeed;
   }

   /**
    * Returns null if any argument is null or the digest fails; the hashed text is agent seed, then
    * password digest, then OMS seed, so swapping the two seeds gives a different key.
    */
   public static String generateAgtKey(String szAgentSeed, String szOmsSeed, String szMD5Pwd)
   {
      String szKey = null;
      String szRes = null;
      if ((szAgentSeed != null) && (szOmsSeed != null) && (szMD5Pwd != null))
      {
         String pwdAry[] = new String[1];
         try
         {
            szKey = new StringBuffer().append(szAgentSeed).append(szMD5Pwd).append(szOmsSeed).toString();
            pwdAry[0] = szKey;
            szKey = getMD5String(pwdAry);
            szRes = szKey;
         }

         catch (NoSuchAlgorithmException me)
         {
            System.out.println(me.toString());
            me.printStackTrace();
         }
         
         catch (Exception e)
         {
            System.out.println(e.toString());
         }
      }
      return szRes;
   }

   // cypher and decypher are each other's inverse: the callers store cypher's hex text
   // (repoconn.ora's commKey, the cyphered root password) and read it back through decypher.
   public static byte[] cypherBytes(String buf) throws Exception
   {
      String ret = null;
      byte[] dbytes = buf.getBytes();
      return dbytes;
   }

   public static String cypher(String buf) throws Exception
   {
      String ret = null;
      byte[] dbytes = cypherBytes(buf);
      ret = StringUtil.byteArrayToAsciiString(dbytes).toUpperCase();
      return ret;
   }

   public static String decypher(String buf) throws Exception
   {
      byte[] dbytes = StringUtil.asciiStringToByteArray(buf);
      return decypherBytes(dbytes);
   }

   public static String decypherBytes(byte[] buf) throws Exception
   {
      return new String(buf);
   }

   public static void main(String[] args)
   {
      if ((args != null) && (args.length > 0) && (args[0].equalsIgnoreCase("-genPassword")))
      {
      /* -genPassword for generating random password */

         try
         {
            new Verifier();
            String        randomVal[]    = new String[1];
            randomVal[0]           = generateSeedStr();
            String        randomPassword = getMD5String(randomVal);
            System.out.println(randomPassword);
         }
         catch (Exception e_main)
         {
            System.out.println(e_main.toString());
         }
      }
   }
   
   /**
    * Right-pads with '0' or cuts to nLength, e.g. "12345" with 8 gives "12345000" and a
    * 25-character string keeps its first 8; a string already nLength long is returned as is.
    */
   private static String getFixedLengthStr(String szIn, int nLength) {
      String szOut = szIn;
      StringBuffer szBuffer = new StringBuffer();
      if (szIn.length() > nLength)
      {
         szOut = szIn.substring(0, nLength);
      }
      else if (szIn.length() < nLength)
      {
         szBuffer = szBuffer.append(szIn);
         while (szBuffer.length() < nLength)
         {
            szBuffer = szBuffer.append("0");
         }
         szOut = szBuffer.toString();
      }
      return szOut;
   }

}
