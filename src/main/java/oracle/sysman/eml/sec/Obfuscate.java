/*
 * Exposes the Verifier cypher and decypher calls as instance methods and as a command-line tool
 * that takes an option and one value. With -storekey the cyphered value is written as a single
 * commKey line to repoconn.ora in the directory named by the emdWalletDest system property. Cypher
 * and decypher results go to standard output before the process exits.
 */
package oracle.sysman.eml.sec;

import java.io.FileOutputStream;
import java.io.PrintWriter;

public class Obfuscate
  implements SecConstants
{

  public Obfuscate()
  {
  }
  
  public String cypher(String buf) throws Exception
  {
    return oracle.sysman.util.crypt.Verifier.cypher(buf);
  }
  
  public String decypher(String buf) throws Exception
  {
    return oracle.sysman.util.crypt.Verifier.decypher(buf);
  }

  public static boolean storeObfuscatedKey(String szFile, String szKey) throws Exception
  {
    boolean    ok = false;

    if (szFile != null)
    {
      // Opening the stream overwrites any existing file; a null path throws rather than returning
      // false, so a normal return is always true.
      PrintWriter  pw = new PrintWriter(new FileOutputStream(szFile));
      String       encryptedKey = oracle.sysman.util.crypt.Verifier.cypher(szKey);
      pw.println("commKey" + "=" + encryptedKey);
      pw.close();
      
      ok = true;
    }
    else
      throw new Exception("storeAgentKey: no key store location.");

    return ok;
  }
  
  // exit codes: 0 ok, 1 bad usage, 2 unknown option
  public static void main(String[] args) 
    throws Exception
  {
    int ret = 0;
    String opt = null;
    String buf = null;
    String outString = null;

    // Any argument count other than two exits with status 1 and prints nothing.
    if ((args != null) && (args.length == 2))
    {
      opt = args[0];
      buf = args[1];

      Obfuscate obj = new Obfuscate();

      if (opt.equalsIgnoreCase("-cypher"))
      {
        outString = obj.cypher(buf);
      }
      else if (opt.equalsIgnoreCase("-decypher"))
      {
        outString = obj.decypher(buf);
      }
      else if ( opt.equalsIgnoreCase("-storekey"))
      {
        String walletDest = System.getProperty("emdWalletDest");
        // A successful store prints nothing, since outString stays null.
        if ( walletDest != null)
        {
          String szFile = walletDest + "/repoconn.ora";
          storeObfuscatedKey(szFile,buf);
        }
        else
        {
          System.out.println("Obfuscate: missing emdWalletDest");
          ret = 1;
        }
      }
      else
      {
        ret = 2;
      }
    }
    else
    {
      ret = 1;
    }
    
    if (outString != null)
      System.out.println(outString);
    System.exit(ret);
  }
  
  public void debug(String s)
  { 
    System.out.println("Obfuscate: " + s); 
  }  
}
