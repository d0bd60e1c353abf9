/*
 * Supplies the Korean-locale display strings for the health pages of a management console, as key
 * and value pairs that the standard ListResourceBundle machinery looks up by key. The keys fall
 * into families: page titles and descriptions, numbered table column headers such as
 * JOBS_TABLE_HEADER_1 to 6, unit suffixes, tips, and confirmation dialogs. Some values, such as
 * OMS_DETAILS_ERROR_LABEL and CONFIRM_HEADER_2, hold a {0} argument slot in MessageFormat syntax.
 * For example, formatting one of them with the argument "oms1" puts that text where {0} stands.
 * Unit values such as SECONDS, MINUTES, FILES and RECORDS_PER_SECOND begin with a space, so
 * appending one directly to a number such as "42" leaves a space between the number and the unit.
 */
package oracle.sysman.resources.health;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class when it is given the base name HealthResourceBundle
 * in this package and a Korean locale, because the _ko suffix follows the standard naming
 * convention. A key that is absent here is looked up in the parent bundle in the locale chain. If
 * no bundle in the chain has the key, getString throws MissingResourceException. Every value in
 * the table is a String, so getString can return any of them without a ClassCastException. A new
 * entry must keep that type, and it must use the same key as the other locale bundles for the same
 * text.
 */
public class HealthResourceBundle_ko extends ListResourceBundle
{
  // Override method in super class ListResourceBundle
  public Object [] [] getContents()
  {
    // Returns the shared static table itself, with no copy made. ListResourceBundle calls this
    // method when it first needs a key and turns the rows into its own lookup table. Because of
    // that, changes to the array elements after the first lookup do not reach an existing bundle
    // instance. The final modifier on the field only fixes the array reference, while the rows
    // inside stay mutable. Each row must be a two-element array with the key first and the value
    // second, since that is the layout ListResourceBundle reads.
    return contents;
  }

  // Any text that gets displayed by the UI is stored in items here.
  // name is the name of the item
  // value is the text that is displayed

  final static Object[][] contents =
  {
    { "OMS_AND_REP",
      "\uad00\ub9ac \uc11c\ube44\uc2a4 \ubc0f \uc800\uc7a5\uc18c" },

    { "HOME",
      "\uac1c\uc694" },

    { "REP_OP",
      "\uc800\uc7a5\uc18c \uc791\uc5c5" },

    { "MGMT_SERV",
      "\uad00\ub9ac \uc11c\ube44\uc2a4" },

    { "MGMT_SERVICE",
      "\uad00\ub9ac \uc11c\ube44\uc2a4:" },

    { "MGMT_SERVICE_LABEL",
      "\uad00\ub9ac \uc11c\ube44\uc2a4" },

    { "SYSTEM_ERROR",
      "\uc624\ub958" },

    { "AGENTS",
      "\uc5d0\uc774\uc804\ud2b8" },

    { "TAB_LABEL",
      "\uad00\ub9ac \uc2dc\uc2a4\ud15c" },
          
    { "DUP_TARGET_LABEL",
      "\uc911\ubcf5 \ub300\uc0c1" },

    { "METRIC_ERROR_LABEL",
      "\uce21\uc815 \ub2e8\uc704 \uc624\ub958" },

    { "OMS_DETAIL_LINK",
      "OMS \uc138\ubd80 \uc815\ubcf4" },

    { "OMS_DETAILS",
      "{0} OMS \uc138\ubd80 \uc815\ubcf4" },

    { "METRIC_NOT_AVAILABLE",
      "\uce21\uc815 \ub2e8\uc704\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc74c" },

    { "NO_OEMREP_TARGET",
      "\uc815\uc758\ub41c Enterprise Manager \uc800\uc7a5\uc18c \ub300\uc0c1 \uc5c6\uc74c" },

    { "HOME_DESCRIPTION",
      "\uc774 \ud398\uc774\uc9c0\uc5d0\uc11c\ub294 Enterprise Manager \uc0c1\ud0dc \uac1c\uc694\ub97c \ud45c\uc2dc\ud569\ub2c8\ub2e4." },

    { "REP_OPS_DESCRIPTION",
      "\uc774 \ud398\uc774\uc9c0\uc5d0\uc11c\ub294 \uc800\uc7a5\uc18c DBMS \uc791\uc5c5\uc758 \uc0c1\ud0dc \ubc0f \uc131\ub2a5\uc744 \ud45c\uc2dc\ud569\ub2c8\ub2e4." },

    { "SERVICES_DESCRIPTION",
      "\uc774 \ud398\uc774\uc9c0\uc5d0\uc11c\ub294 Management Server\uc640 \ud574\ub2f9 \uad6c\uc131 \uc694\uc18c\uc758 \uc0c1\ud0dc \ubc0f \uc131\ub2a5\uc744 \ud45c\uc2dc\ud569\ub2c8\ub2e4." },

    { "OMS_DETAILS_DESCRIPTION",
      "\uc774 \ud398\uc774\uc9c0\uc5d0\uc11c\ub294 \uc120\ud0dd\ub41c Management Server\uc5d0 \ub300\ud55c \uc138\ubd80 \uc815\ubcf4\ub97c \ud45c\uc2dc\ud569\ub2c8\ub2e4." },

    { "DUP_TARGET_DESCRIPTION",
      "\uc911\ubcf5 \ub300\uc0c1 \uc624\ub958\ub97c \ud574\uacb0\ud558\ub824\uba74 \ucda9\ub3cc \uc5d0\uc774\uc804\ud2b8\uc5d0\uc11c \uc911\ubcf5 \ub300\uc0c1\uc758 \uc774\ub984\uc744 \ubc14\uafb8\uc5b4\uc57c \ud569\ub2c8\ub2e4. '\ucda9\ub3cc \uc5d0\uc774\uc804\ud2b8' \ub9c1\ud06c\ub97c \uc120\ud0dd\ud558\uba74 \ud574\ub2f9 \uc5d0\uc774\uc804\ud2b8\ub85c \uc774\ub3d9\ud558\uc5ec \ud544\uc694\ud55c \ubcc0\uacbd \uc791\uc5c5\uc744 \uc218\ud589\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ucda9\ub3cc \ub300\uc0c1\uc774 \uc5d0\uc774\uc804\ud2b8\uc778 \uacbd\uc6b0 \uc911\ubcf5 \uc5d0\uc774\uc804\ud2b8\uac00 \uc11c\ub85c \ub2e4\ub978 \ud3ec\ud2b8 \ub610\ub294 \ud638\uc2a4\ud2b8 \uc774\ub984\uc744 \uc0ac\uc6a9\ud558\ub3c4\ub85d \ud3b8\uc9d1\ud574\uc57c \ud569\ub2c8\ub2e4." },

    { "OMS_DETAILS_ERROR_LABEL",
      "Management Server {0}\uc5d0 \ub300\ud55c \uc624\ub958" },

    { "REP_OP_ERROR_LABEL",
      "DBMS \uc791\uc5c5 \uc624\ub958" },

    { "HOME_ERROR_LABEL",
      "\uc624\ub958" },

    { "AVAILABILITY",
      "\uac00\uc6a9\uc131(%)" },

    { "AVAILABILITY_TIP",
      "(\ucd5c\uadfc 24\uc2dc\uac04)" },

    { "OF",
      "/" },

    { "ERROR_INVALID_NUMBER",
      "\ubd80\uc801\ud569\ud55c \uc22b\uc790 \ud615\uc2dd" },

    { "ERROR_INVALID_OMS",
      "OMS {0}\uc774(\uac00) \uc874\uc7ac\ud558\uc9c0 \uc54a\uc74c" },

    { "JOBS_TABLE_HEADER_1",
      "DBMS \uc791\uc5c5 \uc774\ub984" },

    { "JOBS_TABLE_HEADER_2",
      "\uc0c1\ud0dc" },

    { "JOBS_TABLE_HEADER_3",
      "\ub9c8\uc9c0\ub9c9 \uc624\ub958" },

    { "JOBS_TABLE_HEADER_4",
      "\ucc98\ub9ac\ub7c9" },

    { "JOBS_TABLE_HEADER_5",
      "\ucc98\ub9ac \uc2dc\uac04(%)(\ucd5c\uadfc \uc2dc\uac04)" },

    { "JOBS_TABLE_HEADER_6",
      "\ub2e4\uc74c \ubc88 \uc2e4\ud589 \uc77c\uc815" },

    { "OMS_TABLE_HEADER_1",
      "\uc774\ub984" },

    { "OMS_TABLE_HEADER_2",
      "\uc0c1\ud0dc" },

    { "OMS_TABLE_HEADER_3",
      "\ub9c8\uc9c0\ub9c9 \uc624\ub958" },

    { "OMS_TABLE_HEADER_4",
      "\ub85c\ub354 \ucc98\ub9ac\ub7c9" },

    { "OMS_TABLE_HEADER_5",
      "\ucd1d \ub85c\ub354 \ub7f0\ud0c0\uc784(\ucd5c\uadfc \uc2dc\uac04)" },

    { "OMS_TABLE_HEADER_6",
      "\ub85c\ub4dc \ubcf4\ub958 \uc911\uc778 \ud30c\uc77c" },

    { "OMS_TABLE_HEADER_7",
      "\ub85c\ub4dc \ub514\ub809\ud1a0\ub9ac" },

    { "OMS_TABLE_HEADER_8",
      "\ub85c\ub4dc\ud560 \uac00\uc7a5 \uc624\ub798\ub41c \ud30c\uc77c(\ubd84)" },

    { "HOME_ALERTS_HEADER_1",
      "\ub300\uc0c1 \uc774\ub984" },

    { "HOME_ALERTS_HEADER_2",
      "\ub300\uc0c1 \uc720\ud615" },

    { "HOME_ALERTS_HEADER_3",
      "\uce21\uc815 \ub2e8\uc704 \uc774\ub984" },

    { "HOME_ALERTS_HEADER_4",
      "\uc2ec\uac01\ub3c4" },

    { "HOME_ALERTS_HEADER_5",
      "\uacbd\ubcf4\uac00 \ud2b8\ub9ac\uac70\ub428" },

    { "HOME_ALERTS_HEADER_6",
      "\uac12" },

    { "HOME_ALERTS_HEADER_7",
      "\ucd5c\uc885 \ud655\uc778 \uc2dc\uac04" },

    { "HOME_ERRORS_HEADER_1",
      "\uad6c\uc131 \uc694\uc18c \uc720\ud615" },

    { "HOME_ERRORS_HEADER_2",
      "\uc5d0\uc774\uc804\ud2b8" },

    { "HOME_ERRORS_HEADER_3",
      "\uc2dc\uac04 \uae30\ub85d" },

    { "HOME_ERRORS_HEADER_4",
      "\ub808\ubca8" },

    { "HOME_ERRORS_HEADER_5",
      "\uc624\ub958 \ud14d\uc2a4\ud2b8" },

    { "DUP_TARGET_HEADER_1",
      "\ub0b4\ubd80 \ub300\uc0c1 \uc774\ub984" },

    { "DUP_TARGET_HEADER_2",
      "\ub0b4\ubd80 \ub300\uc0c1 \uc720\ud615" },

    { "DUP_TARGET_HEADER_3",
      "\ub300\uc0c1 \ud45c\uc2dc \uc774\ub984" },

    { "DUP_TARGET_HEADER_4",
      "\ub300\uc0c1 \ud45c\uc2dc \uc720\ud615" },

    { "DUP_TARGET_HEADER_5",
      "\ubaa8\ub2c8\ud130\ub9c1 \uc5d0\uc774\uc804\ud2b8" },

    { "DUP_TARGET_HEADER_6",
      "\ucda9\ub3cc \uc5d0\uc774\uc804\ud2b8" },

    { "DUP_TARGET_HEADER_7",
      "\uac10\uc9c0\ub41c \uc2dc\uac04" },
          
    { "DUP_TARGET_HEADER_8",
      "\ud574\uacb0\ub41c \uc2dc\uac04" },

    { "METRIC_ERRORS_HEADER_1",
      "\ub300\uc0c1" },

    { "METRIC_ERRORS_HEADER_2",
      "\uc720\ud615" },

    { "METRIC_ERRORS_HEADER_3",
      "\uce21\uc815 \ub2e8\uc704" },

    { "METRIC_ERRORS_HEADER_4",
      "\uc218\uc9d1 \uc2dc\uac04 \uae30\ub85d" },

    { "METRIC_ERRORS_HEADER_5",
      "\uba54\uc2dc\uc9c0" },

    { "OMS_DETAILS",
      "\uad00\ub9ac \uc11c\ube44\uc2a4: {0}" },

    { "UNKNOWN_OMS",
      "\uc54c \uc218 \uc5c6\ub294 \uad00\ub9ac \uc11c\ube44\uc2a4" },

    { "TOTAL_ERRORS",
      "\ucd1d \uc624\ub958" },

    { "REPOSITORY_HOST",
      "\uc800\uc7a5\uc18c \ud638\uc2a4\ud2b8" },

    { "REPOSITORY_HOSTS",
      "\uc800\uc7a5\uc18c \ud638\uc2a4\ud2b8" },

    { "HOST",
      "\ud638\uc2a4\ud2b8" },

    { "HOSTS",
      "\ud638\uc2a4\ud2b8" },

    { "REPOSITORY_SIZE",
      "\uc800\uc7a5\uc18c \ud06c\uae30" },

    { "NUMBER_OF_TARGETS",
      "\ub300\uc0c1" },

    { "NUMBER_OF_ADMINISTRATORS",
      "\uad00\ub9ac\uc790" },

    { "OUTSTANDING_ALERTS",
      "\uacbd\ubcf4" },

    { "RELATED_ALERTS",
      "\uad00\ub828 \uacbd\ubcf4" },

    { "GENERAL",
      "\uc77c\ubc18 \uc0ac\ud56d" },

    { "STATUS",
      "\uc0c1\ud0dc" },

    { "LOADER",
      "\ub85c\ub354" },

    { "LOADER_THROUGHPUT",
      "\ub85c\ub354 \ucc98\ub9ac\ub7c9(\ucd08\ub2f9 \ub808\ucf54\ub4dc)" },

    { "LOADER_PROCESSING",
      "\ub85c\ub354 \ucc98\ub9ac" },

    { "LOADER_DIRECTORY",
      "\ub85c\ub354 \ub514\ub809\ud1a0\ub9ac" },

    { "DATA_PENDING_LOAD",
      "\ub85c\ub4dc \ubcf4\ub958 \uc911\uc778 \ud30c\uc77c" },

    { "OLDEST_FILE",
      "\ub85c\ub4dc\ud560 \uac00\uc7a5 \uc624\ub798\ub41c \ud30c\uc77c" },

    { "NOTIFICATION_BACKLOG",
      "\ud3c9\uade0 \ud1b5\uc9c0 \ubc31\ub85c\uadf8" },

    { "NOTIFICATIONS_DELIVERED",
      "\uc804\ub2ec\ub41c \ud1b5\uc9c0" },

    { "NOTIFICATIONS_DELIVERED_TIP",
      "\uc9c0\ub09c 10\ubd84 \ub3d9\uc548" },

    { "AVERAGE_TIP",
      "\ucd5c\uadfc 10\ubd84\uac04 \ud3c9\uade0" },

    { "REP_OP_TIP",
      "\ucc98\ub9ac\ub7c9\uc740 \ucd5c\uadfc 10\ubd84\uac04\uc744 \uc0d8\ud50c\ub9c1\ud558\uc5ec \ud3c9\uade0\uc774 \uacc4\uc0b0\ub429\ub2c8\ub2e4. \ucc98\ub9ac \uc2dc\uac04\uc740 \ucd5c\uadfc 10\ubd84\uac04\uc744 \uc0d8\ud50c\ub9c1\ud558\uc5ec \uacc4\uc0b0\ub41c \uc791\uc5c5 \uc2e4\ud589 \uc2dc\uac04\uc785\ub2c8\ub2e4." },

    { "NOTIFICATION_DELIVERY",
      "\ud3c9\uade0 \ud1b5\uc9c0 \uc804\ub2ec \uc2dc\uac04 " },

    { "START_TIME",
      "\uc2dc\uc791 \uc2dc\uac04" },
              
    { "BACKLOG",
      "\ubc31\ub85c\uadf8" },

    { "PROCESSING",
      "\ucc98\ub9ac" },

    { "THROUGHPUT",
      "\ucd08\ub2f9 \ucc98\ub9ac\ub7c9" },

    { "FILES",
      " \ud30c\uc77c" },

    { "SECONDS",
      " \ucd08" },

    { "MINUTES",
      " \ubd84" },

    { "HOURS",
      " \uc2dc\uac04" },

    { "RECORDS_PER_SECOND",
      " \ucd08\ub2f9 \ub808\ucf54\ub4dc" },

    { "REPOSITORY_DATABASE",
      "\uc800\uc7a5\uc18c \ub370\uc774\ud130\ubca0\uc774\uc2a4" },

    { "REPOSITORY_DATABASES",
      "\uc800\uc7a5\uc18c \ub370\uc774\ud130\ubca0\uc774\uc2a4" },

    { "DATABASE",
      "\ub370\uc774\ud130\ubca0\uc774\uc2a4" },

    { "DATABASES",
      "\ub370\uc774\ud130\ubca0\uc774\uc2a4" },

    { "METRIC_NOT_AVAILABLE",
      "\ub370\uc774\ud130\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc74c" },

    { "JOB_DISPATCHER",
      "\uc791\uc5c5 \ud560\ub2f9\uc790" },

    { "STEPS_PER_SEC",
      " \ucd08\ub2f9 \ub2e8\uacc4" },

    { "STEPS",
      " \ub2e8\uacc4" },

    { "LOADER_DESCRIPTION",
      "\ub85c\ub354\ub294 Management Server\uc758 \uc77c\ubd80\ub85c, \uad00\ub9ac \uc5d0\uc774\uc804\ud2b8\uc5d0\uc11c \uc218\uc2e0\ud55c \uce21\uc815 \ub2e8\uc704 \ub370\uc774\ud130\ub97c \ucc98\ub9ac\ud558\uc5ec \uad00\ub9ac \uc800\uc7a5\uc18c\ub85c \ub85c\ub4dc\ud569\ub2c8\ub2e4." },

    { "DISPATCHER_DESCRIPTION",
      "\uc791\uc5c5 \ud560\ub2f9\uc790\ub294 \ub2e4\ub978 \uc5d0\uc774\uc804\ud2b8 \uac04\uc5d0 \uc791\uc5c5\uc744 \uc704\uc784\ud568" },

    { "HOME_ERROR_LABEL",
      "\uc624\ub958" },

    { "NO_ERRORS",
      "\uc624\ub958 \uc5c6\uc74c" },

    { "NO_ALERTS",
      "\ud604\uc7ac \uc704\uae30 \ub610\ub294 \uacbd\uace0 \uacbd\ubcf4 \uc5c6\uc74c" },

    { "FOR",
      " for " },

    { "SORT",
      "\uc815\ub82c" },

    { "REFRESH",
      "\uc0c8\ub85c \uace0\uce68 " },

    { "SEARCH",
      "\uac80\uc0c9 \ub300\uc0c1" },

    { "VIEW_ALL_METRICS",
      "\ubaa8\ub4e0 \uce21\uc815 \ub2e8\uc704 \ubcf4\uae30" },

    { "EDIT_METRIC_THRESHOLDS",
      "\uce21\uc815 \ub2e8\uc704 \uc784\uacc4\uac12 \ud3b8\uc9d1" },

    { "LOAD_DIR_TIP",
      "\ub85c\ub354 \ub514\ub809\ud1a0\ub9ac\ub97c \ubcc0\uacbd\ud558\ub824\uba74 \uad00\ub9ac \uc11c\ube44\uc2a4\ub97c \uc2e4\ud589 \uc911\uc778 \uc2dc\uc2a4\ud15c\uc758 $ORACLE_HOME/sysman/config/console.config\uc5d0\uc11c ReceiveDir \ud56d\ubaa9\uc744 \uc124\uc815\ud558\uac70\ub098 \ubcc0\uacbd\ud558\uc2ed\uc2dc\uc624." },

    { "IAS",
      "Application Server" },

    { "OC4J",
      "OC4J \uc778\uc2a4\ud134\uc2a4" },

    { "OMS_DEL_TIP",
      "\uc791\ub3d9 \uc911\uc9c0 \uc0c1\ud0dc\uc778 \uad00\ub9ac \uc11c\ube44\uc2a4\ub9cc \uc0ad\uc81c\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uad00\ub9ac \uc11c\ube44\uc2a4\ub97c \uc885\ub8cc\ud558\ub824\uba74 \uad00\ub9ac \uc11c\ube44\uc2a4\ub97c \uc2e4\ud589 \uc911\uc778 \uc2dc\uc2a4\ud15c\uc5d0 \ub85c\uadf8\uc778\ud558\uc5ec \"emctl stop oms\" \uba85\ub839\uc744 \uc0ac\uc6a9\ud558\uc2ed\uc2dc\uc624." },

    { "OOB_TIP",
      "\ud1b5\uc9c0\ub294 \ubaa8\ub4e0 \uad00\ub9ac \uc11c\ube44\uc2a4 \ub610\ub294 \uc800\uc7a5\uc18c \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc758 \uc791\ub3d9\uc774 \uc911\uc9c0\ub41c \uacbd\uc6b0\uc5d0 \uc804\uc1a1\ub429\ub2c8\ub2e4. \uae30\ubcf8\uc801\uc73c\ub85c \uc804\uc790 \uba54\uc77c\uc740 SYSMAN \uacc4\uc815\uc5d0 \ub300\ud574 \uc9c0\uc815\ub41c \uc804\uc790 \uba54\uc77c \uc8fc\uc18c\ub85c \uc804\uc1a1\ub418\uc9c0\ub9cc, \ud544\uc694\uc5d0 \ub530\ub77c \uc774 \ub3d9\uc791\uc740 \uc0ac\uc6a9\uc790\uac00 \uc815\uc758\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4." },

    { "RELATED_LINK",
      "\uad00\ub828 \ub9c1\ud06c " },

    { "TABLESPACES",
      "\ud14c\uc774\ube14\uc2a4\ud398\uc774\uc2a4" },

    { "REP_DETAILS",
      "\uc800\uc7a5\uc18c \uc138\ubd80 \uc815\ubcf4" },

    { "SPACE_USED",
      "\uc0ac\uc6a9\ub41c \uacf5\uac04" },

    { "TOTAL_SPACE",
      "\ucd1d \uacf5\uac04" },

    { "DELETE",
      "\uc0ad\uc81c" },

    { "CPU_USE",
      "CPU \uc0ac\uc6a9\ub7c9(%)" },

    { "MEMORY_USE",
      "\uba54\ubaa8\ub9ac \uc0ac\uc6a9\ub7c9(MB)" },

    { "JAVA_MEM_USE",
      "Java VM \uba54\ubaa8\ub9ac \uc0ac\uc6a9\ub7c9(MB)" },

    { "UPLOAD_SPACE",
      "\uc0ac\uc6a9 \uac00\ub2a5\ud55c \uc5c5\ub85c\ub4dc \ub514\ub809\ud1a0\ub9ac \uacf5\uac04(%)" },

    { "LOADER_PROC",
      "\ub85c\ub354 \ucc98\ub9ac(\uc9c0\ub09c \uc2dc\uac04\uc5d0 \ub300\ud55c \ucd08)" },

    { "JOB_BACKLOG",
      "\ubc31\ub85c\uadf8(\ub2e8\uacc4)" },

    { "JOB_THROUGHPUT",
      "\ucc98\ub9ac\ub7c9(\ucd08\ub2f9 \ub2e8\uacc4)" },

    { "METRIC_COL_ERR",
      "\uce21\uc815 \ub2e8\uc704 \uc218\uc9d1 \uc624\ub958" },

    { "LOADER_GRAPH_LABEL",
      "\ub85c\ub354 \ucc98\ub9ac\ub7c9(\ucd08\ub2f9 \ub808\ucf54\ub4dc)" },

    { "LOADER_GRAPH_Y_AXIS_LABEL",
      "\ucd08\ub2f9 \ub808\ucf54\ub4dc" },

    { "LOADER_BACKLOG_GRAPH_LABEL",
      "\ub85c\ub354 \ubc31\ub85c\uadf8(\ud30c\uc77c)" },

    { "LOADER_BACKLOG_GRAPH_Y_AXIS_LABEL",
      "\ud30c\uc77c" },

    { "MILLISECONDS",
      "\ubc00\ub9ac\ucd08" },

    { "RECORDS",
      "\ub808\ucf54\ub4dc" },

    { "WEBSITE_MINING",
      "\uc77c\ubc18 \uc0ac\uc6a9\uc790 \uc751\ub2f5 \uc2dc\uac04 \uc218\uc9d1" },

    { "WEB_CACHE",
      "\uc6f9 \uce90\uc2dc" },

    { "WEB_SITES",
      "\uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8" },

    { "NO_WEBSITES",
      "\uc774 \uc5d0\uc774\uc804\ud2b8\uc5d0\uc11c \ubaa8\ub2c8\ud130\ud558\ub294 \uc6f9 \uc0ac\uc774\ud2b8\uac00 \uc774 \uce90\uc2dc\ub97c \uc0ac\uc6a9\ud558\uc9c0 \uc54a\uc74c" },

    { "WEBSITE_MINING_DESC",
      "\uc774 \ub370\uc774\ud130\ub294 \uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8\uc758 \ub9ac\uc18c\uc2a4 \ud65c\uc6a9\ub960 \ubc0f \uc77c\ubc18 \uc0ac\uc6a9\uc790 \uc751\ub2f5 \uc2dc\uac04\uc744 \ub098\ud0c0\ub0c5\ub2c8\ub2e4. \ud14c\uc774\ube14\uc740 \uc774 \uc5d0\uc774\uc804\ud2b8\uc5d0\uc11c \ubaa8\ub2c8\ud130\ud558\ub294 \uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8\uc5d0 \ub300\ud574 \ub9c8\uc9c0\ub9c9\uc73c\ub85c \uc218\uc9d1\ub41c \ub370\uc774\ud130\ub97c \ud3ec\ud568\ud569\ub2c8\ub2e4." },

    { "WEBCACHE_AGENTS_TABLE_HEADER_1",
      "\uc6f9 \uce90\uc2dc" },

    { "WEBCACHE_AGENTS_TABLE_HEADER_2",
      "\uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8" },

    { "WEBCACHE_AGENTS_TABLE_HEADER_3",
      "\ub85c\uadf8 \ud589 \uc218" },

    { "WEBCACHE_AGENTS_TABLE_HEADER_4",
      "\ucd9c\ub825 \ud589 \uc218" },

    { "WEBCACHE_AGENTS_TABLE_HEADER_5",
      "\ucd9c\ub825 \ud398\uc774\uc9c0 \uc218" },

    { "WEBCACHE_AGENTS_TABLE_HEADER_6",
      "\ucd1d \ud398\uc774\uc9c0 \uc218" },

    { "WEBCACHE_AGENTS_TABLE_HEADER_7",
      "\uc2e4\ud589 \uc2dc\uc791 \uc2dc\uac04" },

    { "WEBCACHE_AGENTS_TABLE_HEADER_8",
      "\uc2e4\ud589 \uc885\ub8cc \uc2dc\uac04" },

    { "WEBCACHE_AGENTS_TABLE_HEADER_9",
      "\ub85c\uadf8 \uc2dc\uc791 \uc2dc\uac04" },

    { "WEBCACHE_AGENTS_TABLE_HEADER_10",
      "\ub85c\uadf8 \uc885\ub8cc \uc2dc\uac04" },

    { "WEBCACHE_AGENTS_TABLE_HEADER_11",
      "CPU \uc0ac\uc6a9 \uc2dc\uac04(\ucd08)" },

    { "RELATED_LINKS",
      "\uad00\ub828 \ub9c1\ud06c" },

    { "PURGE_ERRORS_BUTTON_LABEL",
      "\ubaa8\ub4e0 \uc624\ub958 \uc0ad\uc81c" },

    { "CONFIRM_HEADER_1",
      "\ubaa8\ub4e0 \uc624\ub958 \uc0ad\uc81c \ud655\uc778" },

    { "CONFIRM_MESSAGE_1",
      "\uc624\ub958 \uba54\uc2dc\uc9c0\ub97c \ubaa8\ub450 \uc0ad\uc81c\ud558\uaca0\uc2b5\ub2c8\uae4c? \uc774 \uc791\uc5c5\uc740 \ucde8\uc18c\ud560 \uc218 \uc5c6\uc73c\uba70 \uc624\ub958\ub294 \uc601\uad6c\uc801\uc73c\ub85c \uc0ad\uc81c\ub429\ub2c8\ub2e4." },

    { "CONFIRM_HEADER_2",
      "{0} \uc624\ub958 \uc0ad\uc81c \ud655\uc778" },

    { "CONFIRM_MESSAGE_2",
      "\uc774\ub7ec\ud55c \uc624\ub958 \uba54\uc2dc\uc9c0\ub97c \uc0ad\uc81c\ud558\uaca0\uc2b5\ub2c8\uae4c? \uc774 \uc791\uc5c5\uc740 \ucde8\uc18c\ud560 \uc218 \uc5c6\uc73c\uba70 \uc624\ub958\ub294 \uc601\uad6c\uc801\uc73c\ub85c \uc0ad\uc81c\ub429\ub2c8\ub2e4." },

      { "CONFIRM_HEADER_3",
      "{0} \uad00\ub9ac \uc11c\ube44\uc2a4 \uc0ad\uc81c \ud655\uc778" },

    { "CONFIRM_MESSAGE_3",
      "\uc774 \uad00\ub9ac \uc11c\ube44\uc2a4\ub97c \uc0ad\uc81c\ud558\uaca0\uc2b5\ub2c8\uae4c? \uc774 \uc791\uc5c5\uc740 \ucde8\uc18c\ud560 \uc218 \uc5c6\uc73c\uba70 \uc624\ub958\ub294 \uc601\uad6c\uc801\uc73c\ub85c \uc0ad\uc81c\ub429\ub2c8\ub2e4." },

    { "LOADER_DIR_SPACE",
      "\uc0ac\uc6a9 \uac00\ub2a5\ud55c \uc5c5\ub85c\ub4dc \ub514\ub809\ud1a0\ub9ac \uacf5\uac04(%)" },

    { "SESSION_COUNT",
      "\ud65c\uc131 \uc800\uc7a5\uc18c \uc138\uc158" },

    { "CLIENT_SESSION_COUNT",
      "\ud65c\uc131 \uad00\ub9ac \uc11c\ube44\uc2a4 \uc800\uc7a5\uc18c \uc138\uc158" },

    { "UPLOAD_PORT",
      "\uc5c5\ub85c\ub4dc \ud3ec\ud2b8" },

    { "UPLOAD_PORT_UNDEFINED",
      "\uc5c5\ub85c\ub4dc \ud3ec\ud2b8\uac00 \uc815\uc758\ub418\uc9c0 \uc54a\uc74c" },

    { "SECURE_UPLOAD_PORT",
      "\ubcf4\uc548 \uc5c5\ub85c\ub4dc \ud3ec\ud2b8" },

    { "SECURE_UPLOAD_PORT_UNDEFINED",
      "\ubcf4\uc548 \uc5c5\ub85c\ub4dc \ud3ec\ud2b8\uac00 \uc815\uc758\ub418\uc9c0 \uc54a\uc74c" },

    { "ERROR",
      "\uc624\ub958" },

    { "WARN",
      "\uacbd\uace0" },

    { "INFO",
      "\uc815\ubcf4" },

    { "DEBUG",
      "\ub514\ubc84\uae45 \uc815\ubcf4" },

    { "NA",
      "\ud574\ub2f9 \uc0ac\ud56d \uc5c6\uc74c" },

    { "RELATED_ALERT_TIP",
      "\uc774\ub7ec\ud55c \uacbd\uace0\ub294 \uad00\ub9ac \uc11c\ube44\uc2a4 \ud638\uc2a4\ud2b8, \uc800\uc7a5\uc18c\ub97c \ud3ec\ud568\ud558\ub294 \ub370\uc774\ud130\ubca0\uc774\uc2a4, \uad00\ub9ac \uc11c\ube44\uc2a4\ub97c \ud638\uc2a4\ud2b8\ud558\ub294 Application Server \ubc0f OC4J \uc778\uc2a4\ud134\uc2a4, \uc800\uc7a5\uc18c\ub97c \ubaa8\ub2c8\ud130\ud558\ub294 \uad00\ub9ac \uc5d0\uc774\uc804\ud2b8 \uc911 \ud558\ub098\ub97c \ub300\uc0c1\uc73c\ub85c \ud569\ub2c8\ub2e4." },

     { "ANALYZE",
      "\uc720\uc9c0 \uad00\ub9ac(\ubd84\uc11d)" },
     
     { "ROLLUP",
      "\ub864\uc5c5" },

     { "BCN_AVAIL",
      "\uc2e0\ud638 \uac00\uc6a9\uc131 \uacc4\uc0b0" },

     { "RTROLLUP",
      "\uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8 \uc77c\ubc18 \uc0ac\uc6a9\uc790 \ub370\uc774\ud130 \ub864\uc5c5" },

     { "EMD_COLLECTION",
      "\uc800\uc7a5\uc18c \uce21\uc815 \ub2e8\uc704" },
     
      { "JOB_PURGE",
      "\uc791\uc5c5 \uc9c0\uc6b0\uae30" },
          
      { "EMD_NOTIFICATION_SEVERITIES",
      "\ud1b5\uc9c0 \uac80\uc0ac" },
     
      { "EMD_NOTIFICATION_DELIVERY",
      "\ud1b5\uc9c0 \uc804\ub2ec" },

      { "AGENT_STATUS_MARKER",
      "\uc5d0\uc774\uc804\ud2b8 \ud551" },

     { "SQL_EVAL",
      "SQL \ud3c9\uac00" },
     
     { "SEV_EVAL",
      "\uc870\ud569 \ub300\uc0c1 \uac00\uc6a9\uc131 \uacc4\uc0b0" },
     
     { "DELETED_TARGETS_LABEL",
       "\uc0ad\uc81c\ub418\ub294 \ub300\uc0c1" },
         
     { "DELETED_TARGETS_HEADER_1",
       "\ub300\uc0c1 \uc774\ub984" },
        
     { "DELETED_TARGETS_HEADER_2",
       "\ub300\uc0c1 \uc720\ud615" },
        
     { "DELETED_TARGETS_HEADER_3",
       "\uc5d0\uc774\uc804\ud2b8 URL" },
        
     { "DELETED_TARGETS_HEADER_4",
       "\uc2dc\uac04 \uc0ad\uc81c\uac00 \uc81c\ucd9c\ub428" },
        
     { "DELETED_TARGETS_HEADER_5",
       "\uc2dc\uac04 \uc0ad\uc81c\uac00 \uc644\ub8cc\ub428" },
        
     { "DELETED_TARGETS_HEADER_6",
       "\ub9c8\uc9c0\ub9c9 \uac31\uc2e0 \uc2dc\uac04" },
        
     { "DELETED_TARGETS_DESCRIPTION",
       "\ub2e4\uc74c \ub300\uc0c1\uc740 \uc0ad\uc81c\ub418\ub294 \uc911\uc785\ub2c8\ub2e4. \uc0ad\uc81c\uac00 \uc644\ub8cc\ub418\uc5b4\uc57c \ub300\uc0c1 \uc774\ub984/\ub300\uc0c1 \uc720\ud615\uc744 \uc7ac\uc0ac\uc6a9\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4." },
        
     { "TARGETS_NOT_UPLOADING_LABEL",
       "\ub370\uc774\ud130\ub97c \uc5c5\ub85c\ub4dc\ud558\uc9c0 \uc54a\uc740 \ub300\uc0c1" },
        
     { "TARGETS_NOT_UPLOADING_HEADER_1",
       "\ub300\uc0c1 \uc774\ub984" },
        
     { "TARGETS_NOT_UPLOADING_HEADER_2",
       "\ub300\uc0c1 \uc720\ud615" },
        
     { "TARGETS_NOT_UPLOADING_HEADER_3",
       "\uc5d0\uc774\uc804\ud2b8 URL" },
        
     { "TARGETS_NOT_UPLOADING_HEADER_4",
       "\ub9c8\uc9c0\ub9c9 \uc5c5\ub85c\ub4dc \uc2dc\uac04" },
        
     { "TARGETS_NOT_UPLOADING_DESCRIPTION",
       "\ub2e4\uc74c \ub300\uc0c1\uc740 \uc801\uc5b4\ub3c4 \uc9c0\ub09c \ub450 \uc2dc\uac04 \ub3d9\uc548 \ub370\uc774\ud130\ub97c \uc5c5\ub85c\ub4dc\ud558\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4." },
        
     { "NOT_COMPLETED",
       "\uc0ad\uc81c\uac00 \uc644\ub8cc\ub418\uc9c0 \uc54a\uc74c" },
        
     { "NO_DELETED_TARGETS",
       "\ud604\uc7ac \uc0ad\uc81c \uc911\uc778 \ub300\uc0c1 \uc5c6\uc74c" },
        
     { "NO_UNRESPONSIVE_TARGETS",
       "\ud604\uc7ac \uc751\ub2f5 \uc5c6\ub294 \ub300\uc0c1 \uc5c6\uc74c" },
        
     { "INFO_NOT_AVAILABLE",
       "\uc815\ubcf4\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc74c" }

  };
}
