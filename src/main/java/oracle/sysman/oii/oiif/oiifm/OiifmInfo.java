package oracle.sysman.oii.oiif.oiifm;

/**
 * A choice offered on a page (an install type, say): the name shown for it and its description.
 */
public class OiifmInfo
{
   /** The name shown for the choice. */
   public String depmode;

   /** The description of the choice, null when it has none. */
   public String desc;

   public OiifmInfo(String depmode, String desc)
   {
      this.depmode = depmode;
      this.desc = desc;
   }

   /**
    * The name shown is the public depmode field as it is, so changing the field changes what is
    * shown.
    */
   public String getDisplayName()
   {
      return depmode;
   }
}
