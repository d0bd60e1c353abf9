/*
 * Shared constants for the blackout administration code: a date format, operation names, message
 * keys for validation errors, privilege flags, numeric error codes, state codes for blackouts and
 * their jobs, database type names, time zone modes and schedule frequency codes. Fields in an
 * interface are implicitly public, static and final, so every implementing class shares the same
 * values, including the one SimpleDateFormat instance.
 */
package oracle.sysman.eml.admin.rep.blackout;

import java.text.SimpleDateFormat;

public interface BlackoutConstants  {
	/**
	 * The hh field is the 12-hour clock, 01 to 12, and "a" is the AM/PM marker, so a quarter past
	 * two in the afternoon formats as "02:15 PM" after the date. Parsing text in 24-hour form such
	 * as "14:15" does not fit this pattern.
	 */
	static public final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
	
    /**
     * Operation names; CREATE_LIKE_OP is the only one in mixed case.
     */
    static public final String CREATE_OP             = "add";
    static public final String CREATE_LIKE_OP        = "createLike";
    static public final String EDIT_OP               = "edit";
    static public final String STOP_OP               = "stop";
    static public final String DELETE_OP             = "delete";
 
    /**
     * String keys that name validation and processing errors; each constant's value is the key
     * itself, not the message text.
     */
    static public final String BLK_NO_NAME_ERR                      = "blkNoNameErr";
    static public final String BLK_NAME_LEN_ERR                     = "blkInvNameLengthErr";
    static public final String BLK_NAME_INV_ERR                     = "blkInvNameErr";
    static public final String BLK_DESC_INV_ERR                     = "blkInvDescErr";
    static public final String BLK_DESC_LEN_ERR                     = "blkInvDescErr";
    static public final String BLK_NO_REASON_ERR                    = "blkNoReasonErr";
    static public final String BLK_NO_NEW_REASON_ERR                = "blkNoNewReasonErr";
    static public final String BLK_REASON_INV_ERR                   = "blkInvReasonErr";
    static public final String BLK_REASON_DUP_ERR                   = "blkDupReasonErr";
    static public final String BLK_NO_TGTS_SEL_ERR                  = "blkNoTgtsSelErr";
    static public final String BLK_NO_TZ_SEL_ERR                    = "blkNoTZSelErr";
    static public final String BLK_INV_START_DATE_ERR               = "blkInvStartErr";
    static public final String BLK_START_DATE_AFTER_NOW_ERR         = "blkStartAfterEndErr";
    static public final String BLK_INV_DURATION_ERR                 = "blkInvDurationErr";
    static public final String BLK_INV_END_DATE_ERR                 = "blkInvEndDateErr";
    static public final String BLK_END_BEFORE_START_ERR             = "blkEndBeforeStartErr";
    static public final String BLK_DUP_NAME_ERR                     = "blkDupNameErr";
    static public final String BLK_NO_PRIVS_ERR                     = "blkNoPrivsErr";
    static public final String BLK_CACHE_EXPIRED_ERR                = "blkCacheExpiredErr";
    static public final String BLK_INTERNAL_ERR                     = "blkInternalErr";
    static public final String BLK_END_IS_NOT_EXTENDED_ERR          = "blkEndIsNotExtendedErr";
    static public final String BLK_DUR_IS_NOT_EXTENDED_ERR          = "blkDurIsNotExtendedErr";
    
    /**
     * Keys for errors in repeating schedules, covering the end date, interval and duration, and
     * the day-of-week and day-of-month choices.
     */
    static public final String BLK_INV_REPEAT_END_DATE_ERR          = "blkInvRepEndDateErr";
    static public final String BLK_REPEAT_DUR_IN_HRS_AND_MIN_ERR    = "blkRepeatingDurInHrsAndMinErr";
    static public final String BLK_REPEAT_END_BEFORE_START_ERR      = "blkRepEndBeforeStartErr";
    static public final String BLK_INV_REPEAT_INTERVAL_DURATION_ERR = "blkInvRepIntervalDurationErr";
    static public final String BLK_REPEAT_INTERVAL_LESS_THAN_DURATION_ERR = "blkRepIntrvlLessThanDurationErr";
    static public final String BLK_INV_HRS_MIN_RPT_INTRVL_ERR       = "blkHrsMinInvRepIntervalDurationErr";
    static public final String BLK_HRS_MIN_RPT_INTRVL__LESS_THAN_DURATION_ERR = "blkHrsMinRepIntrvlLessThanDurationErr";
    static public final String BLK_NO_DAYS_OF_WEEK_SEL_ERR          = "blkRepDayOfWeekNotSelErr";
    static public final String BLK_DAYS_OF_WEEK_SEP_LESS_THAN_DUR_ERR = "blkRepDayOfWeekSepLessThanDurErr";
    static public final String BLK_NO_DAYS_OF_MONTH_SEL_ERR         = "blkRepDayOfMonthNotSelErr";
    static public final String BLK_DAYS_OF_MONTH_SEP_LESS_THAN_DUR_ERR = "blkRepDayOfMonthSepLessThanDurErr";
    
    /**
     * Keys for the day-of-year choices of a yearly schedule: none chosen, duplicates, days closer
     * together than the duration, and days outside the start and end dates.
     */
    static public final String BLK_NO_DAYS_IN_YEAR_ERR                          = "blkNoDaysInYearErr";
    static public final String BLK_DUP_DAYS_IN_YEAR_ERR                         = "blkDupDaysInYearErr";
    static public final String BLK_DAYS_IN_YEAR_SEP_LESS_THAN_DUR_ERR           = "blkDaysInYearSepLessThanDurErr";
    static public final String BLK_DAYS_IN_YEAR_NOT_BETWEEN_SEL_DATES_ERR       = "blkDaysInYearNotBtwnStarAndEndErr";
    /**
     * Opposite signs, so a caller can test for a privilege with a positive or negative check as
     * well as by equality.
     */
    static public final int HAS_PRIV           = 1;
    static public final int NO_PRIV            = -1;
    /**
     * Numeric error codes; all of them lie between 20703 and 20716.
     */
    static public final int AGENT_STARTED_BLACKOUT =  20710;
    static public final int NOT_CREATED_BY = 20709;
    static public final int NO_SUCH_BLACKOUT       = 20703;
    static public final int INVALID_STATE_FOR_MODIFY         = 20711;
    static public final int INVALID_STATE_FOR_DELETE         = 20712;
    static public final int INVALID_STATE_FOR_STOP           = 20713;
    static public final int NO_PRIVS_ON_SELECTED_TARGETS     = 20714;
    static public final int NO_OP_PRIVS_ON_HOST_TARGETS      = 20715;
    static public final int BLACKOUT_ALREADY_EXISTS          = 20716;
    /**
     * One and zero, so the value can be read as a yes/no flag for whether a target is in a
     * blackout.
     */
    static public final int TARGET_IN_BLKOUT                 = 1;
    static public final int TARGET_NOT_IN_BLKOUT             = 0;
    /**
     * Three distinct sources for how long a blackout lasts: an end date, an interval, or no end.
     */
    static public final int DURATION_SOURCE_END_DATE         = 1;
    static public final int DURATION_SOURCE_INTERVAL         = 2;
    static public final int DURATION_SOURCE_INDEFINITE       = 3;
   
    /**
     * Blackout states numbered 0 to 13, each once, with no gaps.
     */
    static public final int START_PENDING                    = 0;
    static public final int START_PROCESSING                 = 1;
    static public final int START_PARTIAL                    = 2;
    static public final int START_FAILED                     = 3;
    static public final int STARTED                          = 4;
    static public final int STOP_PENDING                     = 5;
    static public final int STOP_FAILED                      = 6;
    static public final int STOP_PARTIAL                     = 7;
    static public final int EDIT_FAILED                      = 8;
    static public final int EDIT_PARTIAL                     = 9;
    static public final int STOPPED                          = 10;
    static public final int ENDED                            = 11;
    static public final int END_PARTIAL                      = 12;
    static public final int MODIFY_PENDING                   = 13;

    /**
     * Job states use their own numbering from 0 to 5, so the same number means different things in
     * the two sets. For example, 2 is JOB_STATUS_STARTED here but START_PARTIAL among the blackout
     * states.
     */
    static public final int JOB_STATUS_START_PROCESSING           = 0;
    static public final int JOB_STATUS_START_FAILED               = 1;
    static public final int JOB_STATUS_STARTED                    = 2;
    static public final int JOB_STATUS_STOP_PROCESSING            = 3;
    static public final int JOB_STATUS_STOP_FAILED                = 4;
    static public final int JOB_STATUS_STOPPED                    = 5;
  
    /**
     * Each value is the constant's own name, spelled exactly.
     */
    static public final String MGMT_BLACKOUT_SCHEDULE_RECORD = "MGMT_BLACKOUT_SCHEDULE_RECORD";
    static public final String MGMT_BLACKOUT_TARGET_LIST = "MGMT_BLACKOUT_TARGET_LIST";
    static public final String MGMT_JOB_INT_ARRAY = "MGMT_JOB_INT_ARRAY";
    
    /**
     * Only the values 1 and 3 are defined; no constant here uses 2.
     */
    static public final int TZ_REPOSITORY = 1;
    static public final int TZ_SPECIFIED  = 3;

    /**
     * Schedule frequency codes from 1 for one time up to 6 for yearly, each distinct and in order.
     */
    static public final int ONE_TIME_FREQUENCY_CODE = 1;
    static public final int INTERVAL_FREQUENCY_CODE = 2;
    static public final int DAILY_FREQUENCY_CODE = 3;
    static public final int WEEKLY_FREQUENCY_CODE = 4;
    static public final int MONTHLY_FREQUENCY_CODE = 5;
    static public final int YEARLY_FREQUENCY_CODE = 6;

}
