package oracle.sysman.oip.oipc.oipch;

/**
 * A processor of the host and its clock speed.
 */
public class OipchCPU
{
   /**
    * In MHz; 0 until set.
    */
   private long m_speedInMhz;

   public long getSpeedInMhz()
   {
      return m_speedInMhz;
   }

   public void setSpeedInMhz(long mhz)
   {
      m_speedInMhz = mhz;
   }
}
