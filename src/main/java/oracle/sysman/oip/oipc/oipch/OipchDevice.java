package oracle.sysman.oip.oipc.oipch;

/**
 * A device of the host, by name.
 */
public class OipchDevice
{
   /**
    * equals is not overridden, so two devices of one name are separate objects.
    */
   private String m_name;

   public OipchDevice(String name)
   {
      m_name = name;
   }

   public String getName()
   {
      return m_name;
   }
}
