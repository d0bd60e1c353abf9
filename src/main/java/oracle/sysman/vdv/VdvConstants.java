/*
 * Holds the table names, paging keys, schedule sizes and SQL text for per-user settings:
 * notification schedules, locale, preferred credentials, default permissions and notify
 * preferences between pairs of users, general attributes, app preferences, and email and paging
 * preferences. Most statements identify the user by user_name and resolve it to user_id through a
 * subquery on SMP_VDV_USER, so callers bind names rather than ids. The order of the ? bind markers
 * differs from statement to statement. A few statements carry %s slots, which are not valid SQL
 * and must be replaced with text before use. FOR UPDATE variants lock rows for a read-then-write
 * inside one transaction.
 */
package oracle.sysman.vdv;

/**
 * Declared without public, so only code in this package can reach it; every field of an interface
 * is implicitly public, static and final.
 */
interface VdvConstants
{

    /**
     * new String makes these objects distinct from equal literals, so compare them with equals,
     * not ==; the CARRIER and PIN values match column aliases in s_sSelectEmailPagePrefs.
     */
    public static final String PAGING_CARRIER = new String("CARRIER");
    public static final String PAGING_PIN     = new String("PIN");
    public static final String PAGING_PHONE   = new String("NUMBER");

    /**
     * INTERVAL_SIZE equals MINUTES_IN_HOUR, and NUM_INTERVALS * INTERVAL_SIZE = 24 * 60 = 1440;
     * across NUM_DAYS_OF_WEEK that gives 7 * 24 = 168 intervals.
     */
    public static final int NUM_DAYS_OF_WEEK  = 7;
    public static final int MINUTES_IN_HOUR   = 60;
    public static final int INTERVAL_SIZE     = 60;
    public static final int NUM_INTERVALS     = (24);


// Table names
    public static final String s_sUserTable =  "SMP_VDV_USER";
    /**
     * The queries below spell table names out literally instead of using these constants, so
     * renaming a table means editing both places; the two paging tables use the SMP_VDM prefix,
     * not SMP_VDV.
     */
    public static final String s_sGeneralTable = "SMP_VDV_GENERAL";
    public static final String s_sUserLocale = "SMP_VDV_USER_LOCALE";
    public static final String s_sNotificationScheduleTable = "SMP_VDV_NOTIFICATION_SCHEDULE";
    public static final String s_sSMTPTable = "SMP_VDV_SMTP_EMAIL";
    public static final String s_sPageTable = "SMP_VDV_PAGE";
    public static final String s_sPreferredCredentials = "SMP_VDV_PREFERRED_CREDENTIALS";
    public static final String s_sDfltPerms = "SMP_VDV_DEFAULT_PERMISSIONS";
    public static final String  s_sUserPref  = "SMP_VDV_USER_PREF";
    public static final String  s_sDfltNotifyPref = "SMP_VDV_DEFAULT_NOTIFY_PREFS";
    public static final String s_sPagingServersTable  = "SMP_VDM_PAGING_SERVER_INFO";
    public static final String s_sPagingCarriersTable = "SMP_VDM_PAGING_CARRIER_INFO";

// queries
  
    public static final String  s_sDeleteInterval = " DELETE FROM SMP_VDV_NOTIFICATION_SCHEDULE WHERE user_id = ?";

  /**
   * Binds user_id itself, unlike most statements here, so a caller holding only a name needs
   * s_sUserIdQuery first; s_sDeleteInterval clears every schedule row for that id.
   */
  public static final String  s_sInsertInterval = " INSERT INTO SMP_VDV_NOTIFICATION_SCHEDULE (user_id, schedule) " + 
      " VALUES (?, ?) ";

  public static final String  s_sUserIdQuery = " SELECT user_id " + 
      " FROM SMP_VDV_USER WHERE user_name = ?";

  /**
   * With the IN subquery an unknown name yields an empty result, not an error, and SELECT *
   * returns every schedule column, so read columns by name.
   */
  public static final String  s_sGetAllIntervals = " SELECT * FROM " + 
      " SMP_VDV_NOTIFICATION_SCHEDULE WHERE user_id IN " + 
      " (SELECT user_id FROM SMP_VDV_USER WHERE user_name = ? ) ";

  /**
   * An aggregate without GROUP BY always returns one row; user_count is 0 for an unknown name.
   */
  public static final String s_sUserFound =       " SELECT COUNT(*) AS user_count FROM SMP_VDV_USER WHERE user_name = ? ";

  /**
   * Columns come back in the same language, country, variant order that VdvLocaleHelper marshals.
   */
  public static final String s_sGetLocale = 	"SELECT language, country, variant " + 
      " FROM SMP_VDV_USER_LOCALE WHERE user_id IN (" + 
      " SELECT user_id FROM SMP_VDV_USER " + 
      " WHERE user_name = ? ) ";

  /**
   * FOR UPDATE locks the matched locale rows until commit or rollback, so no other writer can
   * change them between this read and the following update.
   */
  public static final String s_sGetLocaleForUpdate = 	" SELECT * " + 
      " FROM SMP_VDV_USER_LOCALE WHERE user_id IN (" + 
      " SELECT user_id FROM SMP_VDV_USER " + 
      " WHERE user_name = ? ) " + 
      " FOR UPDATE ";

  /**
   * Bind order is user_name, language, country, variant; the name comes first here, but last in
   * s_sInsertLocaleInfo.
   */
  public static final String s_sUpdateLocaleInfo = " UPDATE SMP_VDV_USER_LOCALE" +
  " SET user_id = ( SELECT user_id FROM SMP_VDV_USER" + 
      "                 WHERE user_name = ? )," +
  "     language = ? ," +  
  "    country  = ? ," +
  "    variant  = ?  ";
  
  /**
   * The INSERT ... SELECT form inserts zero rows, with no error, when no user has the name; bind
   * order is language, country, variant, user_name.
   */
  public static final String s_sInsertLocaleInfo = 
	   " INSERT INTO SMP_VDV_USER_LOCALE (user_id, language, country, variant) " +
	   " ( SELECT user_id, ?, ?, ? FROM SMP_VDV_USER " + 
	   "   WHERE user_name = ? )";

// Preferred Credential Queries
public static final String s_sSelectPC = " SELECT user_id, service_type, service_name, credentials FROM SMP_VDV_PREFERRED_CREDENTIALS WHERE user_id =" +
                  "                  ( SELECT user_id FROM SMP_VDV_USER" +
                  "                   WHERE user_name = ? ) AND" +
                  "        (service_name = ?  OR service_name = ?) AND" +
                  "        service_type IN ( %s ) ";
/**
 * Bind order is user_name, service_type, service_name. The user_id = (subquery) form used here and
 * below matches nothing for an unknown name and fails if two users share a name, since the
 * subquery may return at most one row.
 */
public static final String s_sSelectForUpdatePC = " SELECT * FROM SMP_VDV_PREFERRED_CREDENTIALS WHERE user_id =" +
                  "                  ( SELECT user_id FROM SMP_VDV_USER" +
                  "                   WHERE user_name = ? ) AND" +
                  "        service_type = ? AND" +
                  "        service_name = ?" +
     		  "  FOR UPDATE ";
/**
 * Returns every credential row of one user, with no service filter.
 */
public static final String  s_sSelectAllPC = " SELECT user_id, service_type, service_name, credentials FROM SMP_VDV_PREFERRED_CREDENTIALS WHERE user_id =" +
                  "                  ( SELECT user_id FROM SMP_VDV_USER" +
                  "                   WHERE user_name = ? ) ";

/**
 * Bind order is credentials, user_name, service_type, service_name.
 */
public static final String  s_sUpdatePC = " UPDATE SMP_VDV_PREFERRED_CREDENTIALS SET " +
		       "     credentials    = ?  WHERE   user_id      =" +
                         "                          (SELECT user_id FROM SMP_VDV_USER" +
                         "                             WHERE user_name = ? )  AND " +
                         "         service_type = ? AND " +
                         "        service_name = ?" ;
/**
 * The three quoted %s slots are, in order, user_name, service_type and service_name, and are
 * replaced with text before preparing; credentials stays the only ? bind.
 */
public static final String s_sUpdatePC2 = " UPDATE SMP_VDV_PREFERRED_CREDENTIALS SET " +
		       "     credentials    = ?   WHERE   user_id      =" +
                         "                          (SELECT user_id FROM SMP_VDV_USER" +
                         "                             WHERE user_name = '%s' )  AND " +
                         "         service_type = '%s' AND " +
                         "        service_name = '%s' " ;
/**
 * Bind order is service_type, service_name, credentials, user_name; nothing is inserted for an
 * unknown name.
 */
public static final String s_sInsertPC = " INSERT INTO SMP_VDV_PREFERRED_CREDENTIALS" +
		  " ( user_id, service_type, service_name, credentials) " +
                  " (SELECT user_id, ?, ?, ? FROM SMP_VDV_USER " +
                  " WHERE user_name = ? )  ";
/**
 * Same as s_sInsertPC, but service_type, service_name and user_name are quoted %s text slots in
 * that order, and credentials is the only ? bind.
 */
public static final String s_sInsertPC2 = " INSERT INTO SMP_VDV_PREFERRED_CREDENTIALS" +
		  " ( user_id, service_type, service_name, credentials) " +
                  " (SELECT user_id, '%s', '%s',  ? FROM SMP_VDV_USER " +
                  " WHERE user_name = '%s' )  ";

/**
 * Bind order puts service_name before service_type, the reverse of s_sSelectForUpdatePC and
 * s_sUpdatePC.
 */
public static final String    s_sDeletePC = " DELETE FROM SMP_VDV_PREFERRED_CREDENTIALS WHERE user_id =" +
                  "                  ( SELECT user_id FROM SMP_VDV_USER" +
                  "                   WHERE user_name = ? ) AND" +
                  "        service_name = ? AND" +
		  "        service_type = ? ";
/**
 * Has no user condition, so it removes the matching service rows of every user.
 */
public static final String  s_sDeleteServicePC = " DELETE FROM SMP_VDV_PREFERRED_CREDENTIALS WHERE" +
                  		  " service_name = ? AND" +
		                  "        service_type = ? ";

// Default Permissions
public static final String s_sSelectDP = " SELECT permission FROM SMP_VDV_DEFAULT_PERMISSIONS WHERE user_id =" +
            "             ( SELECT user_id FROM SMP_VDV_USER" +
            "               WHERE user_name = ? )" +
            "  AND" +
            "        other_user_id =" +
            "             ( SELECT user_id FROM  SMP_VDV_USER" +
            "                WHERE user_name = ?) ";
/**
 * Rows are keyed by a pair of users: the first bound name is the owner (user_id) and the second is
 * the other user (other_user_id).
 */
public static final String  s_sSelectForUpdateDP = " SELECT permission FROM SMP_VDV_DEFAULT_PERMISSIONS WHERE user_id =" +
            "                  ( SELECT user_id FROM SMP_VDV_USER" +
            "                   WHERE user_name = ? )" +
            " AND" +
            "        other_user_id =" +
            "             ( SELECT user_id FROM  SMP_VDV_USER" +
            "                WHERE user_name = ?)"  + 
            "  FOR UPDATE ";
  /**
   * Bind order is permission, the owner's name, then the other user's name.
   */
  public static final String s_sUpdateDP = " UPDATE SMP_VDV_DEFAULT_PERMISSIONS SET "+
                  "     permission   = ?  WHERE   user_id      =" +
                         "                          (SELECT user_id FROM SMP_VDV_USER" +
                         "                             WHERE user_name = ? )  AND" +
                         "        other_user_id =" +
                         "             ( SELECT user_id FROM  SMP_VDV_USER" +
                         "                WHERE user_name = ?) ";
  /**
   * Joins SMP_VDV_USER twice to turn both names into ids; if either name is unknown the join is
   * empty and no row is inserted.
   */
  public static final String s_sInsertDP = " INSERT INTO SMP_VDV_DEFAULT_PERMISSIONS" +
                  " ( user_id, other_user_id, permission) " +
                  " (SELECT A.user_id, B.user_id, ? FROM SMP_VDV_USER A, SMP_VDV_USER B " +
                  " WHERE A.user_name = ? AND B.user_name = ? )  ";
  public static final String s_sDeleteDP = " DELETE FROM SMP_VDV_DEFAULT_PERMISSIONS WHERE user_id =" +
                  "                  ( SELECT user_id FROM SMP_VDV_USER" +
                  "                   WHERE user_name = ? ) AND" +
                  "        other_user_id =" +
                  "             ( SELECT user_id FROM  SMP_VDV_USER" +
                  "                WHERE user_name = ?) ";
  /**
   * Joins back on other_user_id, so each row carries the other user's name rather than an id,
   * together with the owner's permission for that user.
   */
  public static final String s_sSelectAllDfltPerms = " SELECT B.user_name, permission" +
             "         FROM SMP_VDV_DEFAULT_PERMISSIONS A ,SMP_VDV_USER B" +
             "             WHERE A.user_id = ( SELECT user_id FROM SMP_VDV_USER" +
                 "                                WHERE user_name = ?) AND" +
             "                   A.other_user_id = B.user_id " ;

// Default Notification Preferences

public static final String s_sSelectNP = " SELECT notify FROM SMP_VDV_DEFAULT_NOTIFY_PREFS WHERE user_id =" + 
            "             ( SELECT user_id FROM SMP_VDV_USER" +  
            "               WHERE user_name = ? )" + 
            "  AND" + 
            "        other_user_id =" +  
            "             ( SELECT user_id FROM  SMP_VDV_USER" +    
            "                WHERE user_name = ?) ";
/**
 * Uses the same owner-then-other pairing and bind order as the default permission statements,
 * applied to the notify column.
 */
public static final String  s_sSelectForUpdateNP = " SELECT notify FROM SMP_VDV_DEFAULT_NOTIFY_PREFS WHERE user_id =" + 
            "                  ( SELECT user_id FROM SMP_VDV_USER" +  
            "                   WHERE user_name = ? )" +
            " AND" + 
            "        other_user_id =" +  
            "             ( SELECT user_id FROM  SMP_VDV_USER" +    
            "                WHERE user_name = ?)"  + 
            "  FOR UPDATE ";
  public static final String s_sUpdateNP = " UPDATE SMP_VDV_DEFAULT_NOTIFY_PREFS SET "+
                  "     notify   = ?  WHERE   user_id      =" +
                         "                          (SELECT user_id FROM SMP_VDV_USER" +
                         "                             WHERE user_name = ? )  AND" +
                         "        other_user_id =" +
                         "             ( SELECT user_id FROM  SMP_VDV_USER" +
                         "                WHERE user_name = ?) ";
  /**
   * Zero rows are inserted when either name is unknown; bind order is notify, owner, other user.
   */
  public static final String s_sInsertNP = " INSERT INTO SMP_VDV_DEFAULT_NOTIFY_PREFS" +
                  " ( user_id, other_user_id, notify) " +
                  " (SELECT A.user_id, B.user_id, ? FROM SMP_VDV_USER A, SMP_VDV_USER B " +
                  " WHERE A.user_name = ? AND B.user_name = ? )  ";
  public static final String s_sDeleteNP = " DELETE FROM SMP_VDV_DEFAULT_NOTIFY_PREFS WHERE user_id =" +
                  "                  ( SELECT user_id FROM SMP_VDV_USER" +
                  "                   WHERE user_name = ? ) AND" +
                  "        other_user_id =" +
                  "             ( SELECT user_id FROM  SMP_VDV_USER" +
                  "                WHERE user_name = ?) ";
  /**
   * Returns the other user's name and the notify value for each pair owned by the bound user.
   */
  public static final String s_sSelectAllDfltNotifyPrefs = " SELECT B.user_name, notify" +
             "         FROM SMP_VDV_DEFAULT_NOTIFY_PREFS A ,SMP_VDV_USER B" +
             "             WHERE A.user_id = ( SELECT user_id FROM SMP_VDV_USER" +
                 "                                WHERE user_name = ?) AND" +
             "                   A.other_user_id = B.user_id " ;


// general attributes
  public static final String s_sSelectGeneralAttr =  " SELECT user_name, display_name, advanced_features, description, time_zone, time_zone_pref FROM SMP_VDV_USER A, SMP_VDV_GENERAL B" +
                  "                 WHERE user_name = ? AND" + 
                  "                    A.user_id = B.user_id ";
  /**
   * display_name is stored on SMP_VDV_USER itself, not in SMP_VDV_GENERAL, so it is updated
   * separately.
   */
  public static final String s_sUpdateDisplayName = " UPDATE SMP_VDV_USER SET display_name = ? " +
                  " WHERE user_name = ? ";
  /**
   * Locks the user's general row and reads three columns but not time_zone_pref, which
   * s_sSelectGeneralAttr does return.
   */
  public static final String  s_sSelectGeneralTable = " SELECT advanced_features, description, time_zone " +
            " FROM SMP_VDV_GENERAL WHERE user_id = ( SELECT user_id FROM SMP_VDV_USER" +
                 "                   WHERE user_name = ? ) "  + 
              " FOR UPDATE ";
  /**
   * Bind order is advanced_features, description, time_zone, time_zone_pref, then user_name.
   */
  public static final String s_sUpdateGeneralTable = " UPDATE SMP_VDV_GENERAL SET advanced_features = ?, "  + 
                  "description = ?, time_zone = ?,"  +
                  " time_zone_pref = ?  WHERE   user_id      =" +
                  "                          (SELECT user_id FROM SMP_VDV_USER" +
                  "                             WHERE user_name = ? ) ";
    /**
     * Same bind order as s_sUpdateGeneralTable, with user_name last; inserts nothing for an
     * unknown name.
     */
    public static final String s_sInsertGeneralTable =  " INSERT INTO SMP_VDV_GENERAL" +
                   " ( user_id, advanced_features, description, time_zone, time_zone_pref ) "  + 
                   " ( SELECT user_id, ?, ?, ?, ? FROM SMP_VDV_USER " +  
                   "  WHERE user_name = ? )";

  /**
   * Takes no binds; the inner join leaves out users with no schedule row and lists a user once per
   * schedule row.
   */
  public static final String s_sSelectNotifiableUsers = "SELECT user_name, schedule FROM SMP_VDV_USER A, SMP_VDV_NOTIFICATION_SCHEDULE B " +
           " WHERE A.user_id = B.user_id";

  /**
   * Bind order is app, name, value, user_name; preferences are keyed by user, app and name.
   */
  public static final String s_sInsertUserPref  = "INSERT INTO SMP_VDV_USER_PREF ( user_id, app, name, value ) " +
                  "(SELECT user_id, ?, ?, ? FROM SMP_VDV_USER " + 
                  "   WHERE user_name = ? ) ";

  /**
   * Bind order is value, app, name, user_name, which differs from s_sInsertUserPref.
   */
  public static final String s_sUpdateUserPref = " UPDATE SMP_VDV_USER_PREF" + 
                  " SET value = ? " + 
                  " WHERE app = ? AND name = ? AND "+ 
                  " user_id  =     (SELECT user_id FROM SMP_VDV_USER " + 
                  "   WHERE user_name = ? ) ";

  /**
   * Uses a join rather than a subquery; bind order is user_name, app, name, and an unknown name or
   * key gives no row.
   */
  public static final String s_sSelectUserPref = "SELECT p.value FROM SMP_VDV_USER_PREF p,  SMP_VDV_USER u WHERE u.user_name = ? AND "+ 
                                          "p.user_id = u.user_id AND p.app = ? AND p.name = ?";

  public static final String s_sSelectAllUserPref = "SELECT p.name, p.value FROM SMP_VDV_USER_PREF p,  SMP_VDV_USER u WHERE u.user_name = ? AND "+ 
                                          "p.user_id = u.user_id AND p.app = ?";

  // Email Preferences
  public static final String s_sUpdateEmailPrefs = "UPDATE SMP_VDV_SMTP_EMAIL SET email_address = ?, subject_prefix = ?, email_length = ?, " + 
                                          " email_filter = ?, subject_format = ?, body_header_format = ?, " + 
                                          " body_detail_format = ? " + 
                                          " where user_id ="  +
                                          "                          (SELECT user_id FROM SMP_VDV_USER" +
	                                 "                             WHERE user_name = ? ) ";

  /**
   * The quoted aliases fix the uppercase result labels and tell apart the same-named body format
   * columns of the two tables; the inner join returns nothing unless the user has both an email
   * row and a page row.
   */
  public static final String s_sSelectEmailPagePrefs = "SELECT EMAIL.email_address \"EMAIL_ADDRESS\", " +
		                                 " Email.subject_prefix \"EMAIL_SUBJECT_PREFIX\", " +
	                                         " Email.email_length \"EMAIL_LENGTH\", " +
		                                 " Email.email_filter \"EMAIL_FILTER\", " +
		                                 " Email.subject_format \"EMAIL_SUBJECT_FORMAT\", " +
		                                 " Email.body_header_format \"EMAIL_BODY_HEADER_FORMAT\", " +
		                                 " Email.body_detail_format \"EMAIL_BODY_DETAIL_FORMAT\", " +
		                                 " Page.is_page_to_email \"IS_PAGE_TO_EMAIL\", " +
		                                 " Page.carrier \"CARRIER\" , Page.pin \"PIN\", " +
		                                 " Page.page_email_id \"PAGE_EMAIL_ID\" , Page.page_prefix \"PAGE_PREFIX\", " +
		                                 " Page.page_data_length \"PAGE_DATA_LENGTH\", " +
		                                 " Page.page_filter \"PAGE_FILTER\", " +
		                                 " Page.body_header_format \"PAGE_BODY_HEADER_FORMAT\", " +
		                                 " Page.body_detail_format \"PAGE_BODY_DETAIL_FORMAT\" " +
						 " from SMP_VDV_SMTP_EMAIL Email, SMP_VDV_PAGE Page " + 
						 " where Email.user_id ="  +
                                         "                          (SELECT user_id FROM SMP_VDV_USER" +
		                         "                             WHERE user_name = ? ) " +
		                         " AND Email.user_id = Page.user_id ";

  // Page Preferences
  public static final String s_sUpdatePagePrefs = "UPDATE SMP_VDV_PAGE SET is_page_to_email = ?, carrier = ?, pin = ?, " +
		                                  " page_email_id = ?, page_prefix = ?, page_data_length = ?, " +
		                                  " page_filter = ?, body_header_format = ?, body_detail_format = ? " +
		                                  " where user_id ="  +
                                                  "                          (SELECT user_id FROM SMP_VDV_USER" +
	                                          "                             WHERE user_name = ? ) ";
  /**
   * As with s_sSelectEmailPagePrefs, a result comes back only when the user has rows in both
   * tables.
   */
  public static final String s_sRetrieveEmailPagingFilters = "SELECT Email.email_filter \"EMAIL_FILTER\",  Page.page_filter \"PAGE_FILTER\" " +
                    " from SMP_VDV_SMTP_EMAIL Email, SMP_VDV_PAGE Page " + 
                    " where Email.user_id ="  + 
                    "                          (SELECT user_id FROM SMP_VDV_USER" +
                    "                             WHERE user_name = ? ) " + 
                    " and Page.user_id = Email.user_id ";
 
  /**
   * Spans all users and takes no binds; DISTINCT drops repeated carrier values.
   */
  public static final String s_sGetDistinctCarriers = "SELECT DISTINCT carrier  from SMP_VDV_PAGE";

  // %s is replaced with the conditions on service type and name
  public static final String  s_getPrefCredStates = "SELECT service_type, service_name from SMP_VDV_PREFERRED_CREDENTIALS where user_id =" +
                  "                  (SELECT user_id FROM SMP_VDV_USER" +
                  "                     WHERE user_name = ? ) " +
                  " and ( %s ) ";
}
