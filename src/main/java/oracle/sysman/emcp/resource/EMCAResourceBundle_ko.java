/*
 * Supplies a fixed table of message texts for the "ko" locale and exposes it through the standard
 * ListResourceBundle lookup, keyed by constant names. The rows in resources are returned by
 * getContents, and ListResourceBundle builds its key map from them, so getString("KEY") on a
 * loaded instance returns the matching text or falls through to a parent bundle. getResBundle is a
 * separate static entry point. It asks ResourceBundle.getBundle for the base name under the JVM
 * default locale and caches the result in ms_rbBundle, so this class takes part only when the
 * default locale's language code is ko. Values containing {0}, {1} or {2} are returned with those
 * placeholders unfilled.
 */
package oracle.sysman.emcp.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The name follows the ResourceBundle convention of base name plus a "_ko" suffix, which is how
 * getBundle finds it for locales whose language is ko. getBundle creates it by reflection, so it
 * must stay public and keep a public no-argument constructor, which here is the implicit default
 * one. Renaming the class or moving its package breaks that lookup. A key missing here is looked
 * up in the parent chain that getBundle attaches, such as a base-name bundle when one exists.
 */
public class EMCAResourceBundle_ko extends ListResourceBundle
{
  /**
   * This is the process-wide cache behind getResBundle, and because it is static every caller and
   * every instance shares it. It holds whatever bundle getBundle returned for the default locale
   * on the first successful call, and that bundle need not be an instance of this class. Null
   * means either that no call has been made yet or that every attempt so far has failed.
   */
  static ResourceBundle ms_rbBundle = null;

  static final Object[][] resources = {

    /* File Operation Strings */
    {"CREATE_DIR",                       "{0} \uB514\uB809\uD1A0\uB9AC \uC0DD\uC131"},
    {"DELETING_FILE",                    "{0} \uD30C\uC77C \uC0AD\uC81C \uC911"},
    {"COPYING_FILE",                     "{1}\uC5D0 {0} \uD30C\uC77C \uBCF5\uC0AC \uC911"},
    {"ERROR_WRITE_FILE",                 "{0} \uD30C\uC77C\uC5D0 \uC4F0\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"COMPLETE_COPYING_FILE",            "{1}\uC5D0 {0} \uD30C\uC77C \uBCF5\uC0AC \uC644\uB8CC"},
    {"FILE_NOT_EXIST",                   "{0} \uD30C\uC77C/\uB514\uB809\uD1A0\uB9AC\uAC00 \uC874\uC7AC\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {"CANNOT_READ_FILE",                 "{0} \uD30C\uC77C\uC744 \uC77D\uC744 \uC218 \uC5C6\uC74C"},
    {"DELETING_DIRECTORY",               "{0} \uB514\uB809\uD1A0\uB9AC \uC0AD\uC81C \uC911"},
    {"FILE_EXISTS_NOT_COPIED",           "{0} \uD30C\uC77C\uC774 \uC874\uC7AC\uD558\uBBC0\uB85C \uBCF5\uC0AC\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."},
    {"EXPAND_WILDCARD",                  "\uB300\uCCB4 \uBB38\uC790 \uC0AC\uC591\uC744 \uD655\uC7A5\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD: {0} "},
    {"BACKUP_ERROR",                     "{0} \uD30C\uC77C\uC744 \uBC31\uC5C5\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {"BACKUP_FILE",                      "{1}\uC5D0 \uC6D0\uBCF8 \uD30C\uC77C {0}\uC774(\uAC00) \uBCF5\uC0AC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
    {"UPDATE_FILE",                      "{0} \uD30C\uC77C \uAC31\uC2E0 \uC911..."},
    {"ERROR_READ_FILE",                  "{0} \uD30C\uC77C\uC744 \uC77D\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},

    /* Generic Strings */
    {"COMMAND",                          "\uBA85\uB839"},
    {"UPDATE_COMPLETE",                 "{0} \uD30C\uC77C\uC774 \uC131\uACF5\uC801\uC73C\uB85C \uAC31\uC2E0\uB428"},
    {"COMMAND_COMPLETE",                 "{0}\uC758 \uC2E4\uD589\uC774 \uC131\uACF5\uC801\uC73C\uB85C \uC644\uB8CC\uB428"},
    {"START_COMMAND",                    "\uC2E4\uD589 \uC2DC\uC791 \uC911: {0}"},
    {"CREATE_REPOS",                     "EM \uC800\uC7A5\uC18C \uC0DD\uC131 \uC911(\uC774 \uC791\uC5C5\uC740 \uC57D\uAC04\uC758 \uC2DC\uAC04\uC774 \uAC78\uB9B4 \uC218 \uC788\uC74C)..."},
    {"DROP_REPOS",                       "EM \uC800\uC7A5\uC18C \uC0AD\uC81C \uC911(\uC774 \uC791\uC5C5\uC740 \uC57D\uAC04\uC758 \uC2DC\uAC04\uC774 \uAC78\uB9B4 \uC218 \uC788\uC74C)..."},
    {"ERROR_GET_VERSION",                "XML\uC5D0\uC11C \uBC84\uC804\uC744 \uAC00\uC838\uC624\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD. \uAE30\uBCF8 \uBC84\uC804\uC774 \uC0AC\uC6A9\uB428"},
    {"ERROR_GET_HOSTNAME",               "\uD638\uC2A4\uD2B8 \uC774\uB984\uC744 \uAC00\uC838\uC624\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"START_OMS",                        "Database Control \uC2DC\uC791 \uC911(\uC774 \uC791\uC5C5\uC740 \uC57D\uAC04\uC758 \uC2DC\uAC04\uC774 \uAC78\uB9B4 \uC218 \uC788\uC74C)..."},
    {"DISPLAY_REPOS_URL",                ">>>>>>>>>>> Database Control URL\uC774 {0}\uC785\uB2C8\uB2E4. <<<<<<<<<<<"},
    {"DBCONTROL_URL",                    "Enterprise Manager Database Control URL - {0}:"},
    {"ERROR_CREATE_REPOS",               "\uC800\uC7A5\uC18C\uB97C \uC0DD\uC131\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"CREATE_REPOS_SUCC",                "\uC800\uC7A5\uC18C\uAC00 \uC131\uACF5\uC801\uC73C\uB85C \uC0DD\uC131\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
    {"ERROR_DROP_REPOS",                 "\uC800\uC7A5\uC18C\uB97C \uC0AD\uC81C\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"DROP_REPOS_SUCC",                  "\uC800\uC7A5\uC18C\uAC00 \uC131\uACF5\uC801\uC73C\uB85C \uC0AD\uC81C\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
    {"ERROR_SET_AUTO_BACKUP",            "\uC790\uB3D9 \uBC31\uC5C5\uC744 \uC124\uC815\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"SET_AUTO_BACKUP_SUCC",             "\uC790\uB3D9 \uBC31\uC5C5 \uC791\uC5C5\uC774 \uC131\uACF5\uC801\uC73C\uB85C \uC81C\uCD9C\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
    {"ERROR_START_OMS",                  "Database Control\uC744 \uC2DC\uC791\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"ERROR_STOP_OMS",                   "Database Control\uC744 \uC815\uC9C0\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"ERROR_CANNOT_START_OMS",           "Database Control\uC744 \uC2DC\uC791\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {"START_OMS_SUCC",                   "Database Control\uC774 \uC131\uACF5\uC801\uC73C\uB85C \uC2DC\uC791\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
    {"ERROR_DEPLOY_CLASSES",             "EM \uD074\uB798\uC2A4\uB97C \uBC30\uCE58\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD. EM \uBC30\uCE58\uB97C \uC644\uB8CC\uD560 \uC218 \uC5C6\uC74C"},
    {"DEPLOY_CLASSES_SUCC",              "EM \uBC30\uCE58\uAC00 \uC131\uACF5\uC801\uC73C\uB85C \uC644\uB8CC\uB428"},
    {"START_DEPLOY",                     "EM \uD074\uB798\uC2A4 \uBC30\uCE58 \uC911..."},
    {"ERROR_GETTING_HOSTNAME",           "\uD074\uB7EC\uC2A4\uD130 \uB178\uB4DC {0}\uC5D0 \uB300\uD55C \uD638\uC2A4\uD2B8 \uC774\uB984\uC744 \uAC00\uC838\uC624\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. \uC774 \uB178\uB4DC\uAC00 \uC62C\uBC14\uB974\uAC8C \uAD6C\uC131\uB418\uC9C0 \uC54A\uC744 \uC218 \uC788\uC2B5\uB2C8\uB2E4."},
    {"NO_NODE_LIST_FOUND",               "EM\uC5D0 \uB300\uD55C RAC \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uAD6C\uC131 \uC2DC \uD074\uB7EC\uC2A4\uD130 \uB178\uB4DC\uB97C \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {"NO_SID_FOUND",                     "\uC9C0\uC815\uB41C SID\uAC00 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {"PROPAGATE_FILES",                  "\uC6D0\uACA9 \uB178\uB4DC\uC5D0 {0} \uC804\uB2EC \uC911..."},
    {"ERROR_GETTING_LOCALNODE",          "\uD074\uB7EC\uC2A4\uD130\uC5D0 \uB300\uD55C \uB85C\uCEEC \uB178\uB4DC\uB97C \uAC80\uC0C9\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"NO_PARAM_VALUE",                   "{0} \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uB300\uD574 \uC124\uC815\uB41C \uAC12\uC774 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {"UPDATE_PROPS_NOT_SET",             "\uAC31\uC2E0\uD560 \uC18D\uC131\uC774 \uC9C0\uC815\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."},
    {"ERROR_INIT_SQLENGINE",             "SQL \uC811\uC18D\uC744 \uCD08\uAE30\uD654\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. SQL \uC791\uC5C5\uC744 \uC218\uD589\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {"ERROR_CENTRAL_SETUP",              "\uC911\uC559 \uAD00\uB9AC\uB97C \uAD6C\uC131\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. \uC774 \uB300\uC0C1\uC740 \uC911\uC559\uC5D0\uC11C \uAD00\uB9AC\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {"CENTRAL_SETUP_SUCC",               "\uC911\uC559 \uAD00\uB9AC \uAD6C\uC131\uC774 \uC131\uACF5\uC801\uC73C\uB85C \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
    {"NO_UNIQUE_DB_NAME",                "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uACE0\uC720 \uC774\uB984\uC744 \uC62C\uBC14\uB974\uAC8C \uC124\uC815\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {"ERROR_UPDATE_CONFIG_FILES",        "\uD544\uC694\uD55C EM \uAD6C\uC131 \uD30C\uC77C\uC744 \uAC31\uC2E0\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."},
    {"INCORRECT_USAGE",                  "\uBD80\uC815\uD655\uD55C \uC0AC\uC6A9\uBC95\uC785\uB2C8\uB2E4. \uC790\uC138\uD55C \uB0B4\uC6A9\uC744 \uBCF4\uB824\uBA74 'emca -help'\uB97C \uC2E4\uD589\uD558\uC2ED\uC2DC\uC624."},
    {"ERROR_GETTING_ON_NODE",            "{1} \uB178\uB4DC\uC5D0 \uB300\uD55C {0}\uC744(\uB97C) \uAC80\uC0C9\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"REMOVE_DBMS_JOBS_SUC",             "DBMS \uC791\uC5C5\uC774 \uC131\uACF5\uC801\uC73C\uB85C \uC81C\uAC70\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
    {"ERROR_REMOVE_DBMS_JOBS",           "DBMS \uC791\uC5C5\uC744 \uC81C\uAC70\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {"ERROR_INCOMPLETE_EM_CONFIG",       "{0} \uD30C\uC77C\uC5D0\uC11C \uBD88\uC644\uC804\uD55C EM \uAD6C\uC131\uC774 \uBC1C\uACAC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
    {"EM_DB_CONTROL_ALREADY_CONFIGURED", "{0} \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD55C Database Control\uC774 \uC774\uBBF8 \uAD6C\uC131\uB418\uC5B4 \uC788\uC2B5\uB2C8\uB2E4."},
    {"EM_CENTRAL_ALREADY_CONFIGURED",    "{0} \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uAC00 \uC774\uBBF8 \uC911\uC559 \uC5D0\uC774\uC804\uD2B8\uC5D0\uC11C \uBAA8\uB2C8\uD130\uB418\uACE0 \uC788\uC2B5\uB2C8\uB2E4."},
    {"EM_DB_CONTROL_CONFIG_CHOSEN",      "{0} \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uAD00\uB9AC\uB97C \uC704\uD574 Database Control\uC744 \uAD6C\uC131\uD558\uB3C4\uB85D \uC120\uD0DD\uD588\uC2B5\uB2C8\uB2E4."},
    {"EM_CENTRAL_CONFIG_CHOSEN",         "{1} \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uBAA8\uB2C8\uD130\uB97C \uC704\uD574 \uC911\uC559 \uC5D0\uC774\uC804\uD2B8 {0}\uC744(\uB97C) \uC120\uD0DD\uD588\uC2B5\uB2C8\uB2E4."},
    {"REMOVE_EXISTING_CONFIG",           "\uAE30\uC874 \uAD6C\uC131 \uBC0F \uAE30\uBCF8 \uC124\uC815\uC774 \uC81C\uAC70\uB418\uACE0 \uC0C8\uB85C\uC6B4 \uAD6C\uC131\uC774 \uC218\uD589\uB429\uB2C8\uB2E4."},
    {"DB_CONTROL_MONITOR_EXISTING_TARGETS", "Database Control\uC774 \uAE30\uC874 \uB300\uC0C1\uC744 \uBAA8\uB2C8\uD130\uD569\uB2C8\uB2E4."},
    {"CENTRAL_MONITOR_EXISTING_TARGETS", "\uC911\uC559 \uC5D0\uC774\uC804\uD2B8 {0}\uC774(\uAC00) \uAE30\uC874 \uB300\uC0C1\uC744 \uBAA8\uB2C8\uD130\uD569\uB2C8\uB2E4."},
    {"INVALID_OH",                       "\uBD80\uC801\uD569\uD55C ORACLE_HOME\uC785\uB2C8\uB2E4."},
    {"EMCA_STARTED",                     "EMCA \uC2DC\uC791 \uC2DC\uAC04"},
    {"EMCA_FINISHED",                    "EMCA \uC644\uB8CC \uC2DC\uAC04"},
    {"ERROR_LOADING_PARAM_FILE",         "\uB9E4\uAC1C\uBCC0\uC218 \uD30C\uC77C\uC744 \uB85C\uB4DC\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},

    /* Usage Strings */
    /* Headers */
    {"INTERVIEW_INTRO",                  "\uB2E4\uC74C \uC815\uBCF4 \uC785\uB825:"},
    {"PARAMS_OPTIONS",                   "\uB9E4\uAC1C\uBCC0\uC218 \uBC0F \uC635\uC158"},
    {"PARAMETERS",                       "\uB9E4\uAC1C\uBCC0\uC218"},
    {"FILENAME",                         "fileName"},
    {"PARAM_NAME_VALUE",                 "-paramName paramValue"},

    /* Parameters */
    {"DATABASE_INSTANCE_HOSTNAME",       "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC778\uC2A4\uD134\uC2A4 \uD638\uC2A4\uD2B8 \uC774\uB984"},
    {"DATABASE_HOSTNAME",                "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uD638\uC2A4\uD2B8 \uC774\uB984"},
    {"LISTENER_PORT",                    "\uB9AC\uC2A4\uB108 \uD3EC\uD2B8 \uBC88\uD638"},
    {"LISTENER_NAME",                    "\uB9AC\uC2A4\uB108 \uC774\uB984"},
    {"LISTENER_OH",                      "\uB9AC\uC2A4\uB108 ORACLE_HOME"},
    {"DATABASE_SID",                     "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 SID"},
    {"CLUSTER_NAME",                     "\uD074\uB7EC\uC2A4\uD130 \uC774\uB984"},
    {"DATABASE_NAME",                    "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC774\uB984"},
    {"DATABASE_UNIQUE_NAME",             "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uACE0\uC720 \uC774\uB984"},
    {"NODE_NAME",                        "\uB178\uB4DC \uC774\uB984"},
    {"ASM_NODE_LIST",                    "ASM \uB178\uB4DC \uBAA9\uB85D[\uCF64\uB9C8\uB85C \uAD6C\uBD84\uB428]"},
    {"ASM_SID_LIST",                     "ASM SID \uBAA9\uB85D[\uCF64\uB9C8\uB85C \uAD6C\uBD84\uB428]"},
    {"NODE_LIST",                        "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uB178\uB4DC \uBAA9\uB85D[\uCF64\uB9C8\uB85C \uAD6C\uBD84\uB428]"},
    {"SID_LIST",                         "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 SID \uBAA9\uB85D[\uCF64\uB9C8\uB85C \uAD6C\uBD84\uB428]"},
    {"SERVICE_NAME",                     "\uC11C\uBE44\uC2A4 \uC774\uB984"},
    {"DBC_NODE",                         "Database Control \uB178\uB4DC \uC774\uB984"},
    {"AGENT_SID_LIST",                   "\uC5D0\uC774\uC804\uD2B8 SID \uBAA9\uB85D[\uCF64\uB9C8\uB85C \uAD6C\uBD84\uB428]"},
    {"EMAIL_ADD",                        "\uD1B5\uC9C0\uB97C \uC704\uD55C \uC804\uC790 \uBA54\uC77C \uC8FC\uC18C"},
    {"EMAIL_GATEWAY",                    "\uD1B5\uC9C0\uB97C \uC704\uD55C \uC1A1\uC2E0 \uBA54\uC77C(SMTP) \uC11C\uBC84"},
    {"SPECIFY_BACKUP_SCHEDULE",          "\uC790\uB3D9 \uBC31\uC5C5 \uC77C\uC815(HH:MM) \uC9C0\uC815"},
    {"BACKUP_SCHEDULE",                  "\uC790\uB3D9 \uBC31\uC5C5 \uC77C\uC815(HH:MM)"},
    {"YES",                              "\uC608"},
    {"NO",                               "\uC544\uB2C8\uC624"},
    {"yes",                              "\uC608"},
    {"no",                               "\uC544\uB2C8\uC624"},
    {"BACKUP_HOST_USER",                 "\uC790\uB3D9 \uBC31\uC5C5\uC6A9 \uD638\uC2A4\uD2B8 \uC0AC\uC6A9\uC790 \uC774\uB984"},
    {"BACKUP_USER_PASSWORD",             "\uC790\uB3D9 \uBC31\uC5C5\uC6A9 \uD638\uC2A4\uD2B8 \uC0AC\uC6A9\uC790 \uC554\uD638"},
    {"ASM_ORACLE_HOME",                  "ASM ORACLE_HOME"},
    {"ASM_SID",                          "ASM SID"},
    {"ASM_PORT",                         "ASM \uD3EC\uD2B8"},
    {"ASM_USER_ROLE",                    "ASM \uC0AC\uC6A9\uC790 \uB864"},
    {"ASM_USER_NAME",                    "ASM \uC0AC\uC6A9\uC790 \uC774\uB984"},
    {"ASM_USER_PASSWORD",                "ASM \uC0AC\uC6A9\uC790 \uC554\uD638"},
    {"DBSNMP_PASSWORD",                  "DBSNMP \uC0AC\uC6A9\uC790 \uC554\uD638"},
    {"SYSMAN_PASSWORD",                  "SYSMAN \uC0AC\uC6A9\uC790 \uC554\uD638"},
    {"SYS_PASSWORD",                     "SYS \uC0AC\uC6A9\uC790 \uC554\uD638"},
    {"AGENT_REGISTRATION_PWD",           "\uC5D0\uC774\uC804\uD2B8 \uB4F1\uB85D \uC554\uD638"},
    {"DATABASE_ORACLE_HOME",             "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 ORACLE_HOME"},
    {"EM_SRC_OH",                        "\uC5C5\uADF8\uB808\uC774\uB4DC\uD560 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD55C ORACLE_HOME"},
    {"EM_RESTORE_OH",                    "\uBCF5\uC6D0\uD560 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD55C ORACLE_HOME"},
    {"DBCONTROL_HTTP_PORT",              "Database Control HTTP \uD3EC\uD2B8"},
    {"AGENT_PORT",                       "EM \uC5D0\uC774\uC804\uD2B8 \uD3EC\uD2B8"},
    {"RMI_PORT",                         "Database Control\uC5D0 \uB300\uD55C RMI \uD3EC\uD2B8"},
    {"JMS_PORT",                         "Database Control\uC5D0 \uB300\uD55C JMS \uD3EC\uD2B8"},

    /* User Questions */
    {"CONFIRMATION_INTRO",               "\uB2E4\uC74C \uC124\uC815\uC744 \uC9C0\uC815\uD588\uC2B5\uB2C8\uB2E4."},
    {"CONFIRMATION_QUESTION",            "\uACC4\uC18D\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},
    {"RECONFIGURATION_QUESTION",         "\uC9C0\uC815\uB41C \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD574 Database Control\uC744 \uC7AC\uAD6C\uC131\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},
    {"CENTRAL_RECONFIGURATION_QUESTION", "\uC774 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC758 \uC911\uC559 \uC5D0\uC774\uC804\uD2B8 \uAD00\uB9AC\uB97C \uC7AC\uAD6C\uC131\uD558\uACA0\uC2B5\uB2C8\uAE4C?"},
    {"RECONFIGURATION_READY",            "\uACC4\uC18D\uD560 \uC900\uBE44\uAC00 \uB418\uC5C8\uC73C\uBA74 <Enter>\uB97C \uB204\uB974\uC2ED\uC2DC\uC624."},

    /* Help */
    {"HELP_GENERAL_FORMAT",      "[operation] [mode] [dbType] [flags] [parameters]"},
    {"HELP_MSG",                 "\uC774 \uB3C4\uC6C0\uB9D0 \uBA54\uC2DC\uC9C0\uB97C \uCD9C\uB825\uD569\uB2C8\uB2E4."},
    {"HELP_VERSION_MSG",         "\uBC84\uC804\uC744 \uCD9C\uB825\uD569\uB2C8\uB2E4."},
    {"HELP_DBCONTROL_CONFIG",    "\uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD574 Database Control \uAD6C\uC131"},
    {"HELP_CENTRAL_AGENT_CONFIG","\uC911\uC559 \uC5D0\uC774\uC804\uD2B8 \uAD00\uB9AC \uAD6C\uC131"},
    {"HELP_DBC_CA_CONFIG",       "Database Control \uBC0F \uC911\uC559 \uC5D0\uC774\uC804\uD2B8 \uAD00\uB9AC \uBAA8\uB450 \uAD6C\uC131"},
    {"HELP_DBCONTROL_DECONFIG",  "Database Control \uAD6C\uC131 \uD574\uC81C"},
    {"HELP_CENTRAL_AGENT_DECONFIG","\uC911\uC559 \uC5D0\uC774\uC804\uD2B8 \uAD00\uB9AC \uAD6C\uC131 \uD574\uC81C"},
    {"HELP_DBC_CA_DECONFIG",     "Database Control \uBC0F \uC911\uC559 \uC5D0\uC774\uC804\uD2B8 \uAD00\uB9AC \uBAA8\uB450 \uAD6C\uC131 \uD574\uC81C"},
    {"HELP_ADD_INST",            "\uC0C8 RAC \uC778\uC2A4\uD134\uC2A4\uC5D0 \uB300\uD574 EM \uAD6C\uC131"},
    {"HELP_DEL_INST",            "\uC9C0\uC815\uB41C RAC \uC778\uC2A4\uD134\uC2A4\uC5D0 \uB300\uD574 EM \uAD6C\uC131 \uD574\uC81C"},
    {"HELP_REASSIGN_DBC_PORTS",  "\uBA85\uC2DC\uC801\uC73C\uB85C Database Control \uD3EC\uD2B8 \uC7AC\uC9C0\uC815"},
    {"HELP_DBC_DEPLOY_RAC_DB",   "RAC Database Control \uBC30\uCE58 \uC7AC\uAD6C\uC131"},
    {"HELP_UPGRADE_EM",          "\uC774\uC804 \uBC84\uC804\uC758 EM \uAD6C\uC131\uC744 \uD604\uC7AC \uBC84\uC804\uC73C\uB85C \uC5C5\uADF8\uB808\uC774\uB4DC\uD569\uB2C8\uB2E4."},
    {"HELP_RESTORE_EM",          "\uD604\uC7AC \uBC84\uC804\uC758 EM \uAD6C\uC131\uC744 \uC774\uC804 \uBC84\uC804\uC73C\uB85C \uBCF5\uC6D0\uD569\uB2C8\uB2E4."},
    {"HELP_DISPLAY_CONFIG_MODE", "RAC Database Control \uAD6C\uC131\uC5D0 \uB300\uD55C \uC815\uBCF4\uB97C \uD45C\uC2DC\uD569\uB2C8\uB2E4."},
    {"HELP_DB_OPTION",           "\uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD574 \uAD6C\uC131 \uC791\uC5C5 \uC218\uD589(ASM\uC744 \uC0AC\uC6A9\uD558\uB294 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uD3EC\uD568)"},
    {"HELP_ASM_OPTION",          "ASM \uC804\uC6A9 \uC778\uC2A4\uD134\uC2A4\uC5D0 \uB300\uD574 \uAD6C\uC131 \uC791\uC5C5 \uC218\uD589"},
    {"HELP_DB_ASM_OPTION",       "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uBC0F ASM \uC778\uC2A4\uD134\uC2A4\uC5D0 \uB300\uD55C \uC5C5\uADF8\uB808\uC774\uB4DC/\uBCF5\uC6D0 \uC791\uC5C5 \uC218\uD589"},
    {"HELP_REPOS_CREATE",        "\uC0C8 Database Control \uC800\uC7A5\uC18C \uC0DD\uC131"},
    {"HELP_REPOS_DROP",          "\uD604\uC7AC Database Control \uC800\uC7A5\uC18C \uC0AD\uC81C"},
    {"HELP_REPOS_RECREATE",      "\uD604\uC7AC Database Control \uC800\uC7A5\uC18C \uC0AD\uC81C \uBC0F \uC0C8 \uC800\uC7A5\uC18C \uC7AC\uC0DD\uC131"},
    {"HELP_CLUSTER_OPTION",      "RAC \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD574 \uAD6C\uC131 \uC791\uC5C5 \uC218\uD589"},
    {"HELP_SILENT_OPTION",       "\uB9E4\uAC1C\uBCC0\uC218 \uC785\uB825 \uD504\uB86C\uD504\uD2B8 \uC5C6\uC774 \uAD6C\uC131 \uC791\uC5C5 \uC218\uD589"},
    {"HELP_BACKUP_OPTION",   "\uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD55C \uC790\uB3D9 \uBC31\uC5C5 \uAD6C\uC131"},
    {"SINGLE_INST_PARAMS",       "\uB2E8\uC77C \uC778\uC2A4\uD134\uC2A4 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD55C \uB9E4\uAC1C\uBCC0\uC218"},
    {"CLUSTER_PARAMS",           "\uD074\uB7EC\uC2A4\uD130 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD55C \uCD94\uAC00 \uB9E4\uAC1C\uBCC0\uC218"},

    /* General Communication Strings */
    {"EM_CONFIG_SUCCESS",    "Enterprise Manager \uAD6C\uC131\uC774 \uC131\uACF5\uC801\uC73C\uB85C \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
    {"EM_CONFIG_FAILURE",    "\uAD6C\uC131\uC744 \uC644\uB8CC\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {"REFER_LOG_FILE",       "\uC790\uC138\uD55C \uB0B4\uC6A9\uC740 {0}\uC5D0 \uC788\uB294 \uB85C\uADF8 \uD30C\uC77C\uC744 \uCC38\uC870\uD558\uC2ED\uC2DC\uC624."},
    {"OPERATION_LOGGED_AT",  "\uC774 \uC791\uC5C5\uC740 {0}\uC5D0\uC11C \uAE30\uB85D\uB418\uACE0 \uC788\uC2B5\uB2C8\uB2E4."},
    {"ERROR_READING_INPUT",  "\uC785\uB825\uC744 \uC77D\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"ERROR_READING_PASSWORD","\uC554\uD638\uB97C \uC77D\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"OPTIONAL",              "\uC120\uD0DD \uC0AC\uD56D"},
    {"ERROR_INSTANTIATING_EM_CONFIG", "EM \uAD6C\uC131 \uD30C\uC77C\uC744 \uC778\uC2A4\uD134\uC2A4\uD654\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"ERROR_INSTANTIATING_OC4J_CONFIG", "OC4J \uAD6C\uC131 \uD30C\uC77C\uC744 \uC778\uC2A4\uD134\uC2A4\uD654\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"ERROR_GETTING_FREE_PORTS", "\uB2E4\uC74C \uD504\uB85C\uC138\uC2A4\uC5D0 \uB300\uD574 \uC9C0\uC815\uB41C \uBC94\uC704\uC5D0\uC11C \uD3EC\uD2B8 \uD560\uB2F9 \uC2E4\uD328: {0}"},
    {"PORT_IN_USE",          "\uC9C0\uC815\uB41C \uD3EC\uD2B8 {0}\uC774(\uAC00) \uC774\uBBF8 \uC0AC\uC6A9 \uC911\uC785\uB2C8\uB2E4."},
    {"PORTS_STILL_IN_USE",   "{0} \uD3EC\uD2B8\uAC00 \uC774\uBBF8 \uC0AC\uC6A9 \uC911\uC785\uB2C8\uB2E4."},
    {"ERROR_UPDATE",         "{0}\uC744(\uB97C) \uAC31\uC2E0\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"COPY_OC4J_FILES_START",  "{0}\uC5D0\uC11C {1}(\uC73C)\uB85C OC4J \uAD6C\uC131 \uD30C\uC77C \uBCF5\uC0AC \uC911"},
    {"COPY_OC4J_FILES_FINISH", "OC4J \uAD6C\uC131 \uD30C\uC77C \uBCF5\uC0AC \uC644\uB8CC"},
    {"ERROR_COPY_OC4J_FILES",  "{0}\uC5D0\uC11C {1}(\uC73C)\uB85C OC4J \uAD6C\uC131 \uD30C\uC77C\uC744 \uBCF5\uC0AC\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"ERROR_CREATE_OC4J_SUBIDRS",        "{0} \uC544\uB798\uC5D0 OC4J \uD558\uC704 \uB514\uB809\uD1A0\uB9AC\uB97C \uC0DD\uC131\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"ERROR_PARSE_XML",                  "XML \uD30C\uC77C {0}\uC758 \uAD6C\uBB38\uC744 \uBD84\uC11D\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"ERROR_RUNNING",                    "{0}\uC744(\uB97C) \uC2E4\uD589\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"ERROR_INVALID_NODE_SID_SPECIFIED", "\uBD80\uC801\uD569\uD55C \uB178\uB4DC({0}) \uB610\uB294 SID({1})\uAC00 \uC9C0\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
    {"ERROR_DBC_CONFIGURED_ON_NODE",     "Database Control\uC774 \uC774\uBBF8 {0} \uB178\uB4DC\uC5D0\uC11C \uC2E4\uD589 \uC911\uC785\uB2C8\uB2E4."},
    {"STOP_OMS",                         "Database Control \uC815\uC9C0 \uC911(\uC774 \uC791\uC5C5\uC740 \uC57D\uAC04\uC758 \uC2DC\uAC04\uC774 \uAC78\uB9B4 \uC218 \uC788\uC74C)..."},
    {"REGISTER_CENTRAL_AGENT",           "\uC911\uC559 \uC5D0\uC774\uC804\uD2B8\uC5D0 \uB300\uC0C1\uC744 \uB4F1\uB85D\uD558\uB294 \uC911(\uC774 \uC791\uC5C5\uC740 \uC57D\uAC04\uC758 \uC2DC\uAC04\uC774 \uAC78\uB9B4 \uC218 \uC788\uC74C)..."},
    {"UNREGISTER_CENTRAL_AGENT",         "\uC911\uC559 \uC5D0\uC774\uC804\uD2B8\uC5D0\uC11C \uB300\uC0C1 \uB4F1\uB85D\uC744 \uD574\uC81C\uD558\uB294 \uC911(\uC774 \uC791\uC5C5\uC740 \uC57D\uAC04\uC758 \uC2DC\uAC04\uC774 \uAC78\uB9B4 \uC218 \uC788\uC74C)..."},
    {"ERROR_RETRIEVING_LISTENER",        "{0}\uC5D0 \uB300\uD55C \uB9AC\uC2A4\uB108\uB97C \uAC80\uC0C9\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"ERROR_RETRIEVING_VIP",             "{0}\uC5D0 \uB300\uD55C VIP\uB97C \uAC80\uC0C9\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"CENTRAL_AGENT_HOME",               "\uC911\uC559 \uC5D0\uC774\uC804\uD2B8 \uD648"},
    {"ERROR_REPOS_EXISTS",               "\uC800\uC7A5\uC18C\uAC00 \uC874\uC7AC\uD569\uB2C8\uB2E4."},
    {"ERROR_REPOS_DOESNOT_EXIST",        "\uC800\uC7A5\uC18C\uAC00 \uC874\uC7AC\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {"ERROR_REPOS_INCORRECT_COMPS",      "\uC800\uC7A5\uC18C\uC5D0 \uBD80\uC815\uD655\uD55C \uC218\uC758 EM \uAD6C\uC131 \uC694\uC18C\uAC00 \uC788\uC2B5\uB2C8\uB2E4."},
    {"ERROR_SHARED_POOL_SIZE",           "'shared_pool_size'\uB294 80MB\uBCF4\uB2E4 \uD06C\uAC70\uB098 \uAC19\uC544\uC57C \uD569\uB2C8\uB2E4."},
    {"ERROR_JOB_QUEUE",                  "'job_queue_processes'\uB294 1\uBCF4\uB2E4 \uD06C\uAC70\uB098 \uAC19\uC544\uC57C \uD569\uB2C8\uB2E4."},
    {"ERROR_DB_RECOVERY_FILE_DEST",      "'db_recovery_file_dest'\uAC00 \uC874\uC7AC\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {"ERROR_DB_RECOVERY_FILE_SIZE",      "'db_recovery_file_dest_size'\uB294 0\uBCF4\uB2E4 \uCEE4\uC57C \uD569\uB2C8\uB2E4."},
    {"ERROR_RUN_EMCA",                   "\uC624\uB958\uB97C \uC218\uC815\uD558\uACE0 EM Configuration Assistant\uB97C \uB2E4\uC2DC \uB3C5\uB9BD \uBAA8\uB4DC\uB85C \uC2E4\uD589\uD558\uC2ED\uC2DC\uC624."},
    {"ERROR_DECONFIGURE_DB",             "{0} \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD574 EM \uAD6C\uC131\uC744 \uD574\uC81C\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."},
    {"ERROR_UPDATE_NODE",                "{0} \uB178\uB4DC\uC5D0 \uB300\uD55C EM \uAD6C\uC131\uC744 \uAC31\uC2E0\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"ERROR_EM_NOT_CONFIGURED_RAC",      "\uC774 \uD074\uB7EC\uC2A4\uD130\uC5D0 \uB300\uD55C EM\uC774 \uAD6C\uC131\uB418\uC5B4 \uC788\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. EM \uD2B9\uC815 \uC791\uC5C5\uC744 \uC218\uD589\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {"ERROR_EM_NOT_CONFIGURED",          "\uC774 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD55C EM\uC774 \uAD6C\uC131\uB418\uC5B4 \uC788\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4. EM \uD2B9\uC815 \uC791\uC5C5\uC744 \uC218\uD589\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {"ERROR_DB_CONTROL_NOT_CONFIGURED",  "\uC774 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD55C Database Control\uC774 \uAD6C\uC131\uB418\uC5B4 \uC788\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {"EM_HTTP_PORT",                     "Enterprise Manager Console HTTP \uD3EC\uD2B8({0})"},
    {"EM_AGENT_PORT",                    "Enterprise Manager \uC5D0\uC774\uC804\uD2B8 \uD3EC\uD2B8({0})"},

    /* Informational Messages */
    {"VERSION",                          "EM Configuration Assistant, \uBC84\uC804 {0} Production"},
    {"COPYRIGHT",                        "Copyright (c) {0}, {1}, Oracle.  All rights reserved.\n"},

    /* User Input Error Messages */
    {"INVALID_INPUT",                    "\uBD80\uC801\uD569\uD55C \uC785\uB825\uC785\uB2C8\uB2E4."},
    {"INVALID_PASSWORD",                 "\uC0AC\uC6A9\uC790 \uC774\uB984/\uC554\uD638\uAC00 \uBD80\uC801\uD569\uD569\uB2C8\uB2E4."},
    {"INVALID_NUMBER",                   "\uBD80\uC801\uD569\uD55C \uC22B\uC790\uC785\uB2C8\uB2E4."},
    {"INVALID_EMAIL",                    "\uBD80\uC801\uD569\uD55C \uC804\uC790 \uBA54\uC77C \uC8FC\uC18C\uC785\uB2C8\uB2E4."},
    {"INVALID_MAIL_GATEWAY",             "SMTP \uC11C\uBC84\uAC00 \uBD80\uC801\uD569\uD569\uB2C8\uB2E4."},
    {"INVALID_PORT",                     "\uBD80\uC801\uD569\uD55C \uD3EC\uD2B8\uC785\uB2C8\uB2E4."},
    {"INVALID_PARAM_VALUE",              "{1} \uB9E4\uAC1C\uBCC0\uC218\uC5D0 \uB300\uD55C {0} \uAC12\uC774 \uBD80\uC801\uD569\uD569\uB2C8\uB2E4."},
    {"DATABASE_UNAVAILABLE",             "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uC778\uC2A4\uD134\uC2A4\uB97C \uC0AC\uC6A9\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},

    /* Generic Strings */
    {"DATE",                             "\uB0A0\uC9DC"},
    {"SELECTED_DB_CONSOLE",              "\uC9C0\uC815\uB41C \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uAD00\uB9AC\uB97C \uC704\uD574 Database Control\uC744 \uAD6C\uC131\uD558\uB3C4\uB85D \uC120\uD0DD\uD588\uC2B5\uB2C8\uB2E4. \uADF8\uB7EC\uBA74 \uAE30\uC874 Enterprise Manager \uAD6C\uC131 \uC791\uC5C5\uC774 \uCDE8\uC18C\uB429\uB2C8\uB2E4."},
    {"SELECTED_CENTRAL_AGENT",           "\uC774 \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uB97C \uBAA8\uB2C8\uD130\uD558\uAE30 \uC704\uD574 \uC9C0\uC815\uB41C \uC911\uC559 \uC5D0\uC774\uC804\uD2B8\uB97C \uAD6C\uC131\uD558\uB3C4\uB85D \uC120\uD0DD\uD588\uC2B5\uB2C8\uB2E4. \uADF8\uB7EC\uBA74 \uAE30\uC874 Enterprise Manager \uAD6C\uC131 \uC791\uC5C5\uC774 \uCDE8\uC18C\uB429\uB2C8\uB2E4."},
    {"EM_DECONFIG_SUCCESS",              "Enterprise Manager \uAD6C\uC131 \uD574\uC81C\uAC00 \uC131\uACF5\uC801\uC73C\uB85C \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
    {"CENTRAL_RAC_WINDOWS_NOT_SUPPORTED","Windows\uC5D0\uC11C RAC \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD574 \uC774 \uC720\uD2F8\uB9AC\uD2F0\uB97C \uD1B5\uD55C \uC911\uC559 \uC5D0\uC774\uC804\uD2B8 \uAD6C\uC131\uC740 \uC774 \uB9B4\uB9AC\uC2A4\uC5D0\uC11C \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {"RELOAD_AGENT_ON_NODES",            "Enterprise Manager\uC5D0 \uBCC0\uACBD \uC0AC\uD56D\uC744 \uC801\uC6A9\uD558\uB824\uBA74 \uD074\uB7EC\uC2A4\uD130\uC758 \uD638\uC2A4\uD2B8\uC5D0 \uC788\uB294 \uB2E4\uC74C Oracle \uD648\uC5D0 \uC5D0\uC774\uC804\uD2B8\uB97C \uC7AC\uB85C\uB4DC\uD558\uC2ED\uC2DC\uC624:  {0}"},
    {"HOST",                             "\uD638\uC2A4\uD2B8"},
    {"UNLOCK_ACCOUNTS_FAILURE",          "\uBAA8\uB4E0 EM \uAD00\uB828 \uACC4\uC815 \uC7A0\uAE08 \uD574\uC81C\uB97C \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4."},
    {"ERROR_DETERMINING_NODELIST",       "\uD074\uB7EC\uC2A4\uD130 \uB370\uC774\uD130\uBCA0\uC774\uC2A4 {0}\uACFC(\uC640) \uC5F0\uAD00\uB41C \uB178\uB4DC\uB97C \uACB0\uC815\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"ERROR_INIT_EMCA_LOG_SETTING",      "EMCA \uB85C\uAC70 \uC124\uC815\uC744 \uCD08\uAE30\uD654\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. \uAE30\uBCF8 \uC124\uC815\uC774 \uC0AC\uC6A9\uB429\uB2C8\uB2E4."},
    {"EMCA_LOG_PROPERTY_FILE_NOT_FOUND", "EMCA \uB85C\uAC70\uB97C \uCD08\uAE30\uD654\uD558\uB294 \uB370 \uD544\uC694\uD55C \uC18D\uC131 \uD30C\uC77C {0}\uC744(\uB97C) \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uAE30\uBCF8 \uC124\uC815\uC774 \uC0AC\uC6A9\uB429\uB2C8\uB2E4."},
    {"ERROR_INVALID_LOG_DIR",            "\uBD80\uC801\uD569\uD55C \uB85C\uADF8 \uB514\uB809\uD1A0\uB9AC {0}\uC774(\uAC00) \uC9C0\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uBA54\uC2DC\uC9C0\uAC00 \uC774 \uB514\uB809\uD1A0\uB9AC\uC5D0 \uAE30\uB85D\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {"ERROR_ADDING_LOG_FILE",            "\uB85C\uADF8 \uD30C\uC77C {0} \uCD94\uAC00\uB97C \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4. \uBA54\uC2DC\uC9C0\uAC00 \uC774 \uD30C\uC77C\uC5D0 \uAE30\uB85D\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {"CANNOT_DELETE_NODE_FROM_SAME_NODE","\uC778\uC2A4\uD134\uC2A4\uAC00 \uC788\uB294 \uB3D9\uC77C\uD55C \uB178\uB4DC\uC5D0\uC11C RAC \uC778\uC2A4\uD134\uC2A4\uC5D0 \uB300\uD55C EM \uAD6C\uC131\uC744 \uD574\uC81C\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {"CANNOT_ADD_NODE_FROM_SAME_NODE",   "\uC778\uC2A4\uD134\uC2A4\uAC00 \uC788\uB294 \uB3D9\uC77C\uD55C \uB178\uB4DC\uC5D0\uC11C RAC \uC778\uC2A4\uD134\uC2A4\uC5D0 \uB300\uD55C EM\uC744 \uAD6C\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {"DBC_SHORTCUT_CREATION_SUCCESS",    "Database Control \uB2E8\uCD95\uD0A4\uAC00 \uC131\uACF5\uC801\uC73C\uB85C \uC0DD\uC131\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
    {"DBC_SHORTCUT_CREATION_FAILURE",    "Database Control \uB2E8\uCD95\uD0A4\uB97C \uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {"DBC_SHORTCUT_REMOVAL_SUCCESS",     "Database Control \uB2E8\uCD95\uD0A4\uAC00 \uC131\uACF5\uC801\uC73C\uB85C \uC81C\uAC70\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
    {"DBC_SHORTCUT_REMOVAL_FAILURE",     "Database Control \uB2E8\uCD95\uD0A4\uB97C \uC81C\uAC70\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4."},
    {"EMCA_PROP_FILE_NOT_FOUND",         "EMCA \uC18D\uC131 \uD30C\uC77C {0}\uC744(\uB97C) \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uAE30\uBCF8\uAC12\uC774 \uC0AC\uC6A9\uB429\uB2C8\uB2E4."},
    {"FAILED_TO_CREATE_SERVICE_ON_WINDOWS", "Windows\uC5D0\uC11C \uC11C\uBE44\uC2A4 \uBC0F \uB808\uC9C0\uC2A4\uD2B8\uB9AC \uD56D\uBAA9 \uC0DD\uC131\uC744 \uC2E4\uD328\uD588\uC2B5\uB2C8\uB2E4."},
    {"SET_NULL_VALUE",                   "{0}\uC744(\uB97C) \uB110 \uAC12\uC73C\uB85C \uC124\uC815\uD558\uB824\uB294 \uC911"},
    {"INVALID_DECONFIGURE_DB",           "\uAD6C\uC131\uC774 \uD574\uC81C\uB420 \uBD80\uC801\uD569\uD55C \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uAC00 \uC9C0\uC815\uB428: {0}"},
    {"INVALID_NODE",                     "\uBD80\uC801\uD569\uD55C \uB178\uB4DC\uAC00 \uC9C0\uC815\uB428: {0}"},
    {"INVALID_SID",                      "\uBD80\uC801\uD569\uD55C SID\uAC00 \uC9C0\uC815\uB428: {0}"},
    {"INVALID_DB",                       "\uBD80\uC801\uD569\uD55C \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uAC00 \uC9C0\uC815\uB428: {0}"},
    {"FLAG_NOT_SET",                     "{0} \uD50C\uB798\uADF8\uAC00 \uC124\uC815\uB418\uC9C0 \uC54A\uC558\uC2B5\uB2C8\uB2E4."},
    {"ERROR_RETRIEVE_EXISTING_PORTS",    "\uAE30\uC874 Database Control \uD3EC\uD2B8\uB97C \uAC80\uC0C9\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."},
    {"ERROR_UNREGISTER_CENTRAL_AGENT",   "\uC911\uC559 \uC5D0\uC774\uC804\uD2B8\uC5D0\uC11C \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uB300\uC0C1\uC758 \uB4F1\uB85D\uC744 \uD574\uC81C\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."},
    {"SUCCESS_UNREGISTER_CENTRAL_AGENT", "\uC911\uC559 \uC5D0\uC774\uC804\uD2B8\uC5D0\uC11C \uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uB300\uC0C1\uC758 \uB4F1\uB85D\uC744 \uC131\uACF5\uC801\uC73C\uB85C \uD574\uC81C\uD588\uC2B5\uB2C8\uB2E4."},
    {"ERROR_REGISTER_CENTRAL_AGENT",     "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uB300\uC0C1\uC744 \uC911\uC559 \uC5D0\uC774\uC804\uD2B8\uC5D0 \uB4F1\uB85D\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."},
    {"SUCCESS_REGISTER_CENTRAL_AGENT",   "\uB370\uC774\uD130\uBCA0\uC774\uC2A4 \uB300\uC0C1\uC744 \uC911\uC559 \uC5D0\uC774\uC804\uD2B8\uC5D0 \uC131\uACF5\uC801\uC73C\uB85C \uB4F1\uB85D\uD588\uC2B5\uB2C8\uB2E4."},
    {"ERROR_UPDATE_AGENT_CONFIG_FILES",  "\uC5D0\uC774\uC804\uD2B8 \uAD6C\uC131 \uD30C\uC77C\uC744 \uAC31\uC2E0\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."},
    {"ERROR_REPOSITORY_NOT_UPGRADED",    "Database Control \uC800\uC7A5\uC18C\uAC00 \uD604\uC7AC \uBC84\uC804\uC73C\uB85C \uC5C5\uADF8\uB808\uC774\uB4DC\uB418\uC9C0 \uC54A\uC74C: {0}."},
    {"ERROR_RETRIEVE_EXISTING_VALUES",   "\uAE30\uC874 EM \uAD6C\uC131 \uAC12\uC744 \uAC80\uC0C9\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."},
    {"ERROR_UPGRADE_EM_CONFIG",          "EM \uAD6C\uC131\uC744 \uCD5C\uC2E0 \uBC84\uC804\uC73C\uB85C \uC5C5\uADF8\uB808\uC774\uB4DC\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."},
    {"ERROR_UPDATE_TARGETS",             "EM \uB300\uC0C1\uC744 \uAC31\uC2E0\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."},
    {"ERROR_MERGING_FILES",              "\uAD6C\uC131 \uD30C\uC77C\uC744 \uBCD1\uD569\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."},
    {"ERROR_INPLACE_RAC_UPGRADE_NOT_SUPPORTED",  "\uC774 \uB9B4\uB9AC\uC2A4\uC5D0\uC11C\uB294 RAC \uB370\uC774\uD130\uBCA0\uC774\uC2A4\uC5D0 \uB300\uD55C Enterprise Manager \uC778\uD50C\uB808\uC774\uC2A4(in-place) \uC5C5\uADF8\uB808\uC774\uB4DC\uAC00 \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {"ERROR_INPLACE_RESTORE_NOT_SUPPORTED",      "\uC774 \uB9B4\uB9AC\uC2A4\uC5D0\uC11C\uB294 Enterprise Manager \uC778\uD50C\uB808\uC774\uC2A4(in-place) \uBCF5\uC6D0\uC774 \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4."},
    {"ERROR_RESTORE_EM_CONFIG",          "EM \uAD6C\uC131\uC744 \uC774\uC804 \uBC84\uC804\uC73C\uB85C \uBCF5\uC6D0\uD558\uB294 \uC911 \uC624\uB958\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4."},

    /* Current Configuration */
    {"CURRENT_CONFIGURATION",            "****************  \uD604\uC7AC \uAD6C\uC131  ****************"},
    {"INSTANCE",                         " INSTANCE "},
    {"NODE",                             "   NODE   "},
    {"DBCONTROL_UPLOAD_HOST",            "DBCONTROL_UPLOAD_HOST"},
    {"NOT_CONFIGURED",                   "<\uAD6C\uC131\uB418\uC9C0 \uC54A\uC74C>"},

    {"NODE_MAY_BE_DOWN", "\uB178\uB4DC\uC758 \uC791\uB3D9\uC774 \uC911\uC9C0\uB418\uC5C8\uC744 \uC218 \uC788\uC2B5\uB2C8\uB2E4. \uC815\uBCF4\uB294 \uD30C\uC77C\uC758 \uB85C\uCEEC \uBCF5\uC0AC\uBCF8\uC5D0 \uC900\uD569\uB2C8\uB2E4."},
    {"ERROR_SECURE_DBCONTROL", "Database Control \uBCF4\uC548\uC744 \uC124\uC815\uD558\uB294 \uC911 \uC624\uB958 \uBC1C\uC0DD"},
    {"SUCC_SECURE_DBCONTROL",  "Database Control \uBCF4\uC548\uC774 \uC131\uACF5\uC801\uC73C\uB85C \uC124\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4."},
    {"NODES_UNAVAILABLE",        "\uC0AC\uC6A9\uD560 \uC218 \uC5C6\uB294 \uD074\uB7EC\uC2A4\uD130 \uB178\uB4DC: {0}."},
    {"NO_PERFORM_OP_ON_INSTS",   "\uC694\uCCAD\uD55C \uC791\uC5C5\uC774 \uC218\uD589\uB418\uC9C0 \uC54A\uB294 \uC778\uC2A4\uD134\uC2A4: {0}."},
    {"EM_CONFIG_COMPLETE",                "Enterprise Manager Database Control \uAD6C\uC131\uC774 \uC644\uB8CC\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uD638\uC2A4\uD2B8\uC5D0\uC11C {0} \uBA85\uB839\uC744 \uC2E4\uD589\uD558\uC2ED\uC2DC\uC624. {1}"},
    {"SET_ENV_VARIABLE",                  "{0} \uD658\uACBD \uBCC0\uC218 {1}\uC744(\uB97C) {2}(\uC73C)\uB85C \uC124\uC815"},
    {"EXECUTE",                           "{0} {1} \uC2E4\uD589"}


  };

  /**
   * ListResourceBundle calls this method to build its key lookup. It reads the rows in order, so a
   * key listed twice keeps its later value, and a null key or value makes that load throw
   * NullPointerException. The declared type is Object[][], but getString casts the value it finds
   * to String, so a non-String value would fail there with ClassCastException. Every value in this
   * table is a String literal.
   */
  protected Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so every instance reads the same rows.
    // The final modifier fixes only the reference; writing into the array would change the rows
    // seen by any lookup built from it afterwards. The placeholders are returned verbatim, and
    // filling them is the caller's job, for example with java.text.MessageFormat. Under
    // MessageFormat a single quote starts a quoted section, so a new formatted pattern that needs
    // a literal apostrophe must double it.
    return resources;
  }

  /* Loads the base bundle for the default locale once; stays null if it cannot be loaded. */
  public static ResourceBundle getResBundle()
  {
    // Returns the cached bundle without looking at the locale again. A Locale.setDefault made
    // after the first successful call therefore has no effect: if the first load ran under en_US,
    // later calls keep that bundle even after the default becomes ko_KR. This null test cannot
    // tell "not yet loaded" apart from "loading failed", so after a failure the next call runs the
    // load again.
    if(ms_rbBundle != null )
      return ms_rbBundle;
    // Only the lookup is inside the try, so a missing bundle turns into a null result instead of
    // an exception. Every caller must therefore check for null before calling getString on the
    // value returned.
    try 
    {
      // Asks for the base name, not this class's own name. getBundle then tries candidates from
      // most to least specific for the default locale and links the more general ones it finds as
      // parents. With ko_KR as the default, it tries EMCAResourceBundle_ko_KR, then
      // EMCAResourceBundle_ko (this class), then EMCAResourceBundle. With en_US as the default,
      // this class is never among the candidates.
      ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.emcp.resource.EMCAResourceBundle", Locale.getDefault());
    }
    catch(Exception ex)
    {
      // getBundle reports a bundle family it cannot find with MissingResourceException. That
      // exception, like any other Exception thrown during the load, ends up here and leaves the
      // cache null instead of propagating. The field was already null when this path passed the
      // check above, so the assignment keeps that state explicit.
      ms_rbBundle = null; 
    }
    // Returns the field rather than a local, so the caller gets exactly what is cached: the loaded
    // bundle, or null after a failed load.
    return ms_rbBundle;
  }
}
