package oracle.sysman.oip.oipc.oipch;

/**
 * A network interface of the host and its subnet.
 */
public class OipchNIC
{
   private String m_name;
   /**
    * Name and subnet are free text, both null until set.
    */
   private String m_subnet;

   public String getName()
   {
      return m_name;
   }

   public void setName(String name)
   {
      m_name = name;
   }

   public String getSubnet()
   {
      return m_subnet;
   }

   public void setSubnet(String subnet)
   {
      m_subnet = subnet;
   }
}
