package oracle.sysman.emSDK;

/**
 * <p>Keys identifying page types.</p>
 */
public final class PageTypes
{
   /**
    * Each value equals its constant name, so the key string can be derived from the name. Renaming
    * a constant must keep the string unchanged.
    */
   public static final String ALL_METRICS  = "ALL_METRICS";
   public static final String METRIC_DETAILS = "METRIC_DETAILS";
   public static final String METRIC_INDEX_DETAILS = "METRIC_INDEX_DETAILS";
   public static final String AVAILABILITY  = "AVAILABILITY";
   public static final String ALERT_DETAILS = "ALERT_DETAILS";
   public static final String BLACKOUTS     = "BLACKOUTS";
   public static final String METRIC_ERRORS = "METRIC_ERRORS";
   public static final String MANAGE_THRESHOLDS  = "MANAGE_THRESHOLDS";
   public static final String TARGET_FOLDER = "TARGET_FOLDER";
   public static final String ORACLE_HOME   = "ORACLE_HOME";
   public static final String IAS_FARM      = "IAS_FARM";
   public static final String IAS_PORTS     = "IAS_PORTS";
   public static final String IAS_J2EE_APPS = "IAS_J2EE_APPS";
   public static final String TARGETS       = "TARGETS";
   public static final String PATCH_WIZARD  = "PATCH_WIZARD";
   public static final String CLONE_HOME    = "CLONE_HOME";

   /**
    * These two keys are grouped apart from the list above but follow the same name-equals-value
    * rule.
    */
   public static final String OC4J_APPLICATION = "OC4J_APPLICATION";
   public static final String OC4J_APPS_LIST  = "OC4J_APPS_LIST";

   /**
    * Page type used by Patch Advisory page, which shows the
    * conditions and actions related to an OPatch Advisory bulletin
    */
   public static final String ADVISORY  = "ADVISORY";

   /**
    * Page type used as a key by target configuration pages
    */
   public static final String TARGET_CONFIG = "TARGET_CONFIG";

   /**
    * Page type used as a key by deployment pages
    */
   public static final String DEPLOYMENTS = "DEPLOYMENTS";

   /**
    * Page type used as a key by patch cache page
    */
   public static final String PATCH_CACHE = "PATCH_CACHE";


   /**
    * Page type used as a key by missing configuration report
    */
   public static final String MISSING_CONFIG = "MISSING_CONFIG";


   /**
    * Page type used as a key by policy violation report
    */
   public static final String MANAGE_POLICY_VIOLATIONS = "MANAGE_POLICY_VIOLATIONS";
   /**
    * This key has no comment of its own and sits with the policy violation key.
    */
   public static final String MANAGE_POLICY_LIBRARY     = "MANAGE_POLICY_LIBRARY";
   /**
    * Page type used as a key by configuration search
    */
   public static final String SEARCH_CONFIGURATION           = "SEARCH_CONFIGURATION";
}
