package oracle.ops.mgmt.rawdevice;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * A public network interface of this host, as the cluster configuration lists it.
 */
public class NetworkInterface
{
   private final String m_name;

   /**
    * The name is not checked against this host.
    */
   public NetworkInterface(String name)
   {
      m_name = name;
   }

   public String getName()
   {
      return m_name;
   }

   /** The interfaces of this host that are up, not loopback, and carry an IPv4 address. */
   public static NetworkInterface[] getInterfaces() throws SocketException
   {
      List list = new ArrayList();
      // The enumeration may be null when the host reports no interfaces.
      for (Enumeration e = java.net.NetworkInterface.getNetworkInterfaces(); e != null && e.hasMoreElements(); )
      {
         java.net.NetworkInterface ni = (java.net.NetworkInterface)e.nextElement();
         // isUp and isLoopback may throw SocketException, which goes to the caller.
         if (!ni.isUp() || ni.isLoopback())
            continue;
         for (Enumeration a = ni.getInetAddresses(); a.hasMoreElements(); )
         {
            // One IPv4 address is enough. The break lists each interface once. IPv6-only
            // interfaces are left out.
            if (a.nextElement() instanceof java.net.Inet4Address)
            {
               list.add(new NetworkInterface(ni.getName()));
               break;
            }
         }
      }
      return (NetworkInterface[])list.toArray(new NetworkInterface[list.size()]);
   }
}
