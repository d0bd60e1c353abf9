/*
 * Lists the subnet of each IPv4 address on every active interface. It walks the JDK's interface
 * enumeration and clears each address's host bits using the prefix length. A SocketException from
 * the JDK is rethrown as OiilNativeException carrying the same message.
 */
package oracle.sysman.oii.oiip.oiipg;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import oracle.sysman.oii.oiil.OiilNativeException;

/**
 * The host's network interfaces.
 */
public class OiipgNetwork
{
   /**
    * Each interface that is up and has an IPv4 address, as "name:subnet" (the subnet address,
    * e.g. eth0:192.168.1.0).
    */
   public static String[] getNetworkInterfaceList() throws OiilNativeException
   {
      List out = new ArrayList();
      try
      {
         // The null check means a null enumeration yields an empty array rather than a failure.
         for (Enumeration e = NetworkInterface.getNetworkInterfaces(); e != null && e.hasMoreElements();)
         {
            NetworkInterface ni = (NetworkInterface) e.nextElement();
            if (!ni.isUp())
               continue;
            for (InterfaceAddress ia : ni.getInterfaceAddresses())
            {
               byte[] a = ia.getAddress().getAddress();
               // Only 4-byte addresses are kept, so each IPv6 address (16 bytes) is skipped.
               if (a.length != 4)
                  continue;
               int len = ia.getNetworkPrefixLength();
               int ip = ((a[0] & 0xff) << 24) | ((a[1] & 0xff) << 16) | ((a[2] & 0xff) << 8) | (a[3] & 0xff);
               int mask = len == 0 ? 0 : -1 << (32 - len);
               int net = ip & mask;
               // Using >>> and & 0xff prints each octet unsigned, so 192 is written as 192 and not
               // as -64.
               out.add(ni.getName() + ":" + ((net >>> 24) & 0xff) + "." + ((net >>> 16) & 0xff) + "."
                       + ((net >>> 8) & 0xff) + "." + (net & 0xff));
            }
         }
      }
      catch (SocketException se)
      {
         throw new OiilNativeException(se.getMessage());
      }
      return (String[]) out.toArray(new String[out.size()]);
   }
}
