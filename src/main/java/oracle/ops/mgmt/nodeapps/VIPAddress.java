package oracle.ops.mgmt.nodeapps;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * A virtual IP: its host name, dotted address, netmask and the interfaces it may run on.
 */
public class VIPAddress
{
   private final String m_name;
   private final InetAddress m_address;
   private final String m_netmask;
   private final String[] m_interfaces;

   /**
    * The name or the address may be left empty: the other is resolved from it. The netmask must
    * be a contiguous IPv4 mask.
    */
   public VIPAddress(String name, String address, String netmask, String[] interfaces) throws VirtualIPException
   {
      // Blank counts as missing, the same as null.
      boolean noName = name == null || name.trim().length() == 0;
      boolean noAddr = address == null || address.trim().length() == 0;
      if (noName && noAddr)
         throw new VirtualIPException("Neither the name nor the address of the VIP is given");
      // The netmask is checked before any lookup, so a bad mask fails without touching the
      // network.
      if (!isValidNetmask(netmask))
         throw new VirtualIPException("The netmask \"" + netmask + "\" is not valid");
      try
      {
         // The address wins when both are given. The name is then kept as given and not checked
         // against the address.
         m_address = InetAddress.getByName(noAddr ? name.trim() : address.trim());
      }
      catch (UnknownHostException uhe)
      {
         throw new VirtualIPException("The VIP \"" + (noAddr ? name : address) + "\" cannot be resolved");
      }
      // Reverse lookup when no name is given. InetAddress gives the dotted address itself when no
      // name is found.
      m_name = noName ? m_address.getHostName() : name.trim();
      m_netmask = netmask.trim();
      // Kept as given; null means no interfaces.
      m_interfaces = interfaces;
   }

   static boolean isValidNetmask(String netmask)
   {
      // Four dotted parts of one to three digits. Values above 255 are rejected below.
      if (netmask == null || !netmask.trim().matches("\\d{1,3}(\\.\\d{1,3}){3}"))
         return false;
      long bits = 0;
      String[] parts = netmask.trim().split("\\.");
      for (int i = 0; i < 4; i++)
      {
         int v = Integer.parseInt(parts[i]);
         if (v > 255)
            return false;
         bits = bits << 8 | v;
      }
      long inverted = ~bits & 0xffffffffL;
      return bits != 0 && (inverted & (inverted + 1)) == 0;
   }

   public String getVIPName()
   {
      return m_name;
   }

   public String getAddressAsString()
   {
      return m_address.getHostAddress();
   }

   public String getNetmask()
   {
      return m_netmask;
   }

   public String[] getInterfaces()
   {
      return m_interfaces;
   }

   /** True when the address is already in use: up on this host or answering on the network. */
   public boolean isTaken()
   {
      try
      {
         // A local interface holding the address answers first. Otherwise one probe with a
         // one-second timeout. An I/O failure counts as not taken.
         return java.net.NetworkInterface.getByInetAddress(m_address) != null || m_address.isReachable(1000);
      }
      catch (IOException ioe)
      {
         return false;
      }
   }

   /** The registry form: name/address/netmask/if1|if2. */
   public String toString()
   {
      StringBuffer ifs = new StringBuffer();
      for (int i = 0; m_interfaces != null && i < m_interfaces.length; i++)
         ifs.append(i > 0 ? "|" : "").append(m_interfaces[i]);
      // For parse to read this back, no field may contain "/" and no interface may contain "|".
      return m_name + "/" + getAddressAsString() + "/" + m_netmask + "/" + ifs;
   }

   static VIPAddress parse(String value) throws VirtualIPException
   {
      // The limit -1 keeps trailing empty fields, so an empty interface list still yields four
      // fields.
      String[] f = value.split("/", -1);
      if (f.length != 4)
         throw new VirtualIPException("Bad VIP entry \"" + value + "\"");
      // The stored address is resolved again and the stored name is kept. An empty last field
      // means no interfaces.
      return new VIPAddress(f[0], f[1], f[2], f[3].length() == 0 ? new String[0] : f[3].split("\\|"));
   }
}
