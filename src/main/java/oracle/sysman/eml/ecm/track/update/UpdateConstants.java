/*
 * Holds the string keys and the page list shared by the update-inventory wizard; the list names a
 * single page, so S_MAX_WIZARDPAGES is 1.
 */
package oracle.sysman.eml.ecm.track.update;

public class UpdateConstants
{
    public static final String TRACK_WIZARD_TYPE             = "track_wizard_type";
    public static final String S_UPDATE_WIZARD              = "UpdateInventoryCacheWizard";

    public final static String S_UPDATE_DATAOBJINFO_NAME     = "oracle.sysman.eml.ecm.track.update.updateDatainfo";
    public final static String S_TYPEUPDATE                           = "Update";
    public final static String S_TRAIN_INDEX                 = "trainIndex";
    public final static String S_STEPOF_INDEX                 = "stepOfIndex";
    public final static String S_TRAIN_INFO                  = "trainLinks";
    public final static String S_UPDATEPREFIX                         = "UPDATE_";
    public final static String S_RETURNURL                    = "returnURL";

    static public final String   S_TABLEUPDATEDATA           = "tableUpdateData";
    static public final String[] S_WIZARDPAGES_LIST   = {"ecm/track/update/updateWiz_Targets"};
    /**
     * S_WIZARDPAGES is not final and refers to the same array as S_WIZARDPAGES_LIST, and
     * S_MAX_WIZARDPAGES is taken from its length once, when the class initializes, so assigning a
     * new array later does not change the count.
     */
    static                       public String[] S_WIZARDPAGES = S_WIZARDPAGES_LIST;
    static                       public int      S_MAX_WIZARDPAGES = S_WIZARDPAGES.length;
}
