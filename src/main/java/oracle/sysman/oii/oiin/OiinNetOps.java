package oracle.sysman.oii.oiin;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * This host's name and address on the network.
 */
public class OiinNetOps
{
   /**
    * Made once, when the class loads.
    */
   private static OiinNetOps s_instance = new OiinNetOps();

   public static OiinNetOps getNetOps()
   {
      return s_instance;
   }

   public String getHostName()
   {
      try
      {
         return InetAddress.getLocalHost().getHostName();
      }
      catch (UnknownHostException e)
      {
         return "localhost";
      }
   }

   public String getHostAddress()
   {
      try
      {
         return InetAddress.getLocalHost().getHostAddress();
      }
      catch (UnknownHostException e)
      {
         return "127.0.0.1";
      }
   }
}
