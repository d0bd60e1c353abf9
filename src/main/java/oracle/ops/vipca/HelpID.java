package oracle.ops.vipca;

/**
 * A simple class to store the help topic IDs in one place.
 *
 */

public class HelpID
{
   // Welcome page
   public static final String WELCOME = "racgvipca_welcome";
   
   // Interface selection page
   public static final String INTERFACE_PAGE = "racgvipca_interfaces";

   // VIP Entry page
   public static final String VIPENTRY_PAGE = "racgvipca_ranges";

   // Summary page
   public static final String SUMMARY = "racgvipca_summary";
   
   // Results page
   public static final String RESULTS = "racgvipca_results";

   // Also store the name of the help file to use
   public static String getHelpBookName()
   {
      // Help set file that holds the topic IDs above.
      return "racgvipca.hs";
   }
}
