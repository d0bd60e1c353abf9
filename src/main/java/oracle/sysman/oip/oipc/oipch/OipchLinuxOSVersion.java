package oracle.sysman.oip.oipc.oipch;

/**
 * The version of a Linux distribution (e.g. the release of /etc/os-release).
 */
public class OipchLinuxOSVersion extends OipchVersion
{
   /**
    * Comparing and showing are inherited from OipchVersion; this only marks the kind.
    */
   public OipchLinuxOSVersion(String version)
   {
      super(version);
   }
}
