/*
 * Message keys for the licensing text bundle; each constant's value equals its own name.
 * LicenseMsg uses these constants as its keys, so each key is spelled in one place only.
 */
package oracle.sysman.eml.license;

/**
 * Final with a private constructor, so the class only groups constants and cannot be extended or
 * instantiated.
 */
public final class LicenseMsgID
{
    public static final String CONFIG_PACK = "CONFIG_PACK";
    
    /**
     * One description key per pack, three for database packs and two for application server packs,
     * matching the label keys below.
     */
    public static final String DB_DIAG_DESC = "DB_DIAG_DESC";
    public static final String DB_TUNING_DESC = "DB_TUNING_DESC";
    public static final String DB_CONFIG_DESC = "DB_CONFIG_DESC";
    public static final String AS_CONFIG_DESC = "AS_CONFIG_DESC";
    public static final String AS_DIAG_DESC = "AS_DIAG_DESC";
    
    public static final String DB_DIAG_LABEL = "DB_DIAG_LABEL";
    public static final String DB_TUNING_LABEL = "DB_TUNING_LABEL";
    public static final String DB_CONFIG_LABEL = "DB_CONFIG_LABEL";
    public static final String AS_DIAG_LABEL = "AS_DIAG_LABEL";
    public static final String AS_CONFIG_LABEL = "AS_CONFIG_LABEL";
    /**
     * Heading and button texts for granting and removing pack access.
     */
    public static final String MGMT_PACK_ACCESS = "MGMT_PACK_ACCESS";
    public static final String GRANT_ACCESS = "GRANT_ACCESS";
    public static final String REMOVE_ACCESS = "REMOVE_ACCESS";

    
    /**
     * Numbered feature items listed under each pack; the numbers only order the items, with
     * DB_DIAG running 1 to 9 and DB_TUNING 1 to 4.
     */
    public static final String DB_DIAG_1 = "DB_DIAG_1";
    public static final String DB_DIAG_2 = "DB_DIAG_2";
    public static final String DB_DIAG_3 = "DB_DIAG_3";
    public static final String DB_DIAG_4 = "DB_DIAG_4";
    public static final String DB_DIAG_5 = "DB_DIAG_5";
    public static final String DB_DIAG_6 = "DB_DIAG_6" ;
    public static final String DB_DIAG_7 = "DB_DIAG_7";
    public static final String DB_DIAG_8 = "DB_DIAG_8";
    public static final String DB_DIAG_9 = "DB_DIAG_9";
    
    public static final String DB_TUNING_1 = "DB_TUNING_1";
    public static final String DB_TUNING_2 = "DB_TUNING_2";
    public static final String DB_TUNING_3 = "DB_TUNING_3";
    public static final String DB_TUNING_4 = "DB_TUNING_4";
   
    public static final String DB_CONFIG_1 = "DB_CONFIG_1";
    public static final String CONFIG_2 = "CONFIG_2";
    public static final String CONFIG_3 = "CONFIG_3";
    public static final String CONFIG_4 = "CONFIG_4";
    public static final String CONFIG_5 = "CONFIG_5";
    public static final String CONFIG_6 = "CONFIG_6";
    public static final String CONFIG_7 = "CONFIG_7";
    public static final String CONFIG_8 = "CONFIG_8";     
    public static final String CONFIG_9 = "CONFIG_9";
    
    public static final String AS_DIAG_1 = "AS_DIAG_1";
    public static final String AS_DIAG_2 = "AS_DIAG_2";
    public static final String AS_DIAG_3 = "AS_DIAG_3";
    public static final String AS_DIAG_4 = "AS_DIAG_4";
    public static final String AS_DIAG_5 = "AS_DIAG_5";
    public static final String AS_DIAG_6 = "AS_DIAG_6";
    
    public static final String AS_CONFIG_1 = "AS_CONFIG_1";
    
    /**
     * The _INFO forms end in a colon and lead into a feature list, while the others ask the reader
     * to use the access buttons.
     */
    public static final String INSTR_TEXT = "INSTR_TEXT";
    public static final String INSTR_TEXT_INFO = "INSTR_TEXT_INFO";
    public static final String INSTR_TEXT_DBCONTROL = "INSTR_TEXT_DBCONTROL";
    public static final String INSTR_TEXT_DBCONTROL_INFO = "INSTR_TEXT_DBCONTROL_INFO";
    /**
     * The MULTI_ keys hold texts with two argument slots and the others one, so choose by how many
     * packs are missing.
     */
    public static final String MISSING_PACKS_TEXT = "MISSING_PACKS_TEXT";
    public static final String MULTI_MISSING_PACKS_TEXT = "MULTI_MISSING_PACKS_TEXT";
    public static final String MISSING_PACKS_INSTR = "MISSING_PACKS_INSTR";
    public static final String MULTI_MISSING_PACKS_INSTR = "MULTI_MISSING_PACKS_INSTR";
    /**
     * Closing pointers to licensing documents: the GRID form names two documents and the DB form
     * names one.
     */
    public static final String GRID_PACKS_DOC_LOC = "GRID_PACKS_DOC_LOC";

    public static final String DB_PACKS_DOC_LOC = "DB_PACKS_DOC_LOC";
    public static final String LICENSING_INFO = "LICENSING_INFO";

    
    /**
     * Agreement sentence and its short button label.
     */
    public static final String I_ACKNOWLEDGE_AND_AGREE = "I_ACKNOWLEDGE_AND_AGREE";
    public static final String I_AGREE = "I_AGREE";
    

    /**
     * Combined configuration pack label, its single feature item and a short pack name.
     */
    public static final String AS_DB_CONFIG_PACK_LABEL = "AS_DB_CONFIG_PACK_LABEL";
    public static final String AS_DB_CONFIG_PACK_1= "AS_DB_CONFIG_PACK_1";
    public static final String CONFIG_MGMT_PACK = "CONFIG_MGMT_PACK";



    private LicenseMsgID() {} 
}
