package oracle.sysman.vdv;

import oracle.sysman.vbo.VboObjectOperations;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotificationPref;
import oracle.sysman.vdiBaseComps.VdiPermission;
import oracle.sysman.vdm.VdmDeliveryException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduNoSuchPrincipalException;
import oracle.sysman.vdu.VduPrincipalDetails;
import oracle.sysman.vdu.VduUnAuthorizedAccessException;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxIllegalArgumentException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

/**
 * The server-side methods of VdvUser, the user-manager representation of
 * EM users.
 * @see oracle.sysman.vdv.VdvUser VdvUser
 * @see oracle.sysman.vdv.VdvUserManager VdvUserManager
 */
public interface VdvUserOperations extends VboObjectOperations {

    /*IDLNAME getUserName*/
    /**
     * Gets user name.
     * 
     * @return The name of the user.
     */
    public String getUserName();

    /*IDLNAME getDisplayName*/
    /**
     * Gets display name.
     * 
     * @param oemKey Requester credentials.
     * @return The display name for the user.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public String getDisplayName(VxxOEMKey oemKey)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME setDisplayName*/
    /**
     * Sets display name.
     * 
     * @param oemKey Requester credentials.
     * @param displayName The new display name for the user.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public void setDisplayName(VxxOEMKey oemKey, String displayName)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME setAdvancedFeatures*/
    /**
     * Sets advanced features.
     * 
     * @param oemKey Requester credentials.
     * @param advancedFeatures True to show advanced features for the user.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public void setAdvancedFeatures(VxxOEMKey oemKey, boolean advancedFeatures)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME getAdvancedFeatures*/
    /**
     * Gets advanced features.
     * 
     * @param oemKey Requester credentials.
     * @return True if advanced features view is set for the user.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public boolean getAdvancedFeatures(VxxOEMKey oemKey)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME setDescription*/
    /**
     * Sets description.
     * 
     * @param oemKey Requester credentials.
     * @param description The new description.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public void setDescription(VxxOEMKey oemKey, String description)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME getDescription*/
    /**
     * Gets description.
     * 
     * @param oemKey Requester credentials.
     * @return The description.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public String getDescription(VxxOEMKey oemKey)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME getTimeZoneID*/
    /**
     * Gets time zone ID.
     * 
     * @param oemKey Requester credentials.
     * @return The time zone ID.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public String getTimeZoneID(VxxOEMKey oemKey)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME setTimeZoneID*/
    /**
     * Sets time zone ID.
     * 
     * @param oemKey Requester credentials.
     * @param timeZoneID The new time zone ID.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public void setTimeZoneID(VxxOEMKey oemKey, String timeZoneID)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME getTimeZonePref*/
    /**
     * Gets whether the time zone preference is server local or generic.
     * 
     * @return The time zone preference.
     */
    public int getTimeZonePref();

    /*IDLNAME setTimeZonePref*/
    /**
     * Sets the time zone preference to server local or generic.
     * 
     * @param timeZonePref The new time zone preference.
     * @exception VxxIllegalArgumentException The preference value is invalid.
     */
    public void setTimeZonePref(int timeZonePref)

                  throws VxxIllegalArgumentException;


    /*IDLNAME setNotificationSchedule*/
    /**
     * Sets notification schedule.
     * 
     * @param oemKey Requester credentials.
     * @param schedule The new notification schedule.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public void setNotificationSchedule(VxxOEMKey oemKey, VdvNotificationSchedule schedule)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME getNotificationSchedule*/
    /**
     * Gets notification schedule.
     * 
     * @param oemKey Requester credentials.
     * @return The notification schedule.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public VdvNotificationSchedule getNotificationSchedule(VxxOEMKey oemKey)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME releaseNotificationSchedule*/
    /**
     * Releases notification schedule.
     * 
     * @param schedule The notification schedule.
     */
    public void releaseNotificationSchedule(VdvNotificationSchedule schedule);

    /*IDLNAME setUserLocale*/
    /**
     * Sets user's locale.
     * 
     * @param oemKey Requester credentials.
     * @param locale The new locale for the user.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public void setUserLocale(VxxOEMKey oemKey, VdvLocale locale)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME getUserLocale*/
    /**
     * Gets user's locale.
     * 
     * @param oemKey Requester credentials.
     * @return The user's locale.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public VdvLocale getUserLocale(VxxOEMKey oemKey)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME setSMTPEmailAddress*/
    /**
     * Sets SMTP email address.
     * 
     * @param oemKey Requester credentials.
     * @param address The new SMTP email address.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public void setSMTPEmailAddress(VxxOEMKey oemKey, String address)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME getSMTPEmailAddress*/
    /**
     * Gets SMTP email address.
     * 
     * @param oemKey Requester credentials.
     * @return The SMTP email address.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public String getSMTPEmailAddress(VxxOEMKey oemKey)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME setEmailSubjectPrefix*/
    /**
     * Sets email subject prefix.
     * 
     * @param prefix The new email subject prefix.
     */
    public void setEmailSubjectPrefix(String prefix) throws VdvUserManagerException; 

    /*IDLNAME getEmailSubjectPrefix*/
    /**
     * Gets email subject prefix.
     * 
     * @return The email subject prefix.
     */
    public String getEmailSubjectPrefix() throws VdvUserManagerException; 

    /*IDLNAME setEmailPreference*/
    /**
     * Sets email preference.
     * 
     * @param oemKey Requester credentials.
     * @param preference The new email preference for the user.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public void setEmailPreference(VxxOEMKey oemKey, VdvEmailPreference preference)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME getEmailPreference*/
    /**
     * Gets email preference.
     * 
     * @param oemKey Requester credentials.
     * @return The email preference.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public VdvEmailPreference getEmailPreference(VxxOEMKey oemKey)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME setPagePreference*/
    /**
     * Sets paging preference.
     * 
     * @param oemKey Requester credentials.
     * @param preference The new paging preference for the user.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public void setPagePreference(VxxOEMKey oemKey, VdvPagingPreference preference)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME getPagePreference*/
    /**
     * Gets paging preference.
     * 
     * @param oemKey Requester credentials.
     * @return The paging preference.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public VdvPagingPreference getPagePreference(VxxOEMKey oemKey)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME getSessionInfo*/
    /**
     * Gets session information.
     * 
     * @param oemKey Requester credentials.
     * @param targetName Name of the target to return session data for.
     * @param targetTypeName Name of the target type to return session data
     * for.
     * @return Session information.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public VdvSessionInfo getSessionInfo(VxxOEMKey oemKey, String targetName, String targetTypeName)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException,

                VxxCryptoException;

    /*IDLNAME getPreferredCredential*/
    /**
     * Gets preferred credential.
     * 
     * @param oemKey Requester credentials.
     * @param targetName Name of the target of the stored credential.
     * @param targetTypeName Name of the target type of the stored credential.
     * @return The preferred credential.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public VdvPreferredCredential getPreferredCredential(VxxOEMKey oemKey, String targetName, String targetTypeName)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException,

                VxxCryptoException;

    /*IDLNAME setPreferredCredential*/
    /**
     * Sets preferred credential.
     * 
     * @param oemKey Requester credentials.
     * @param preferredCredential Data for preferred credential to set.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public void setPreferredCredential(VxxOEMKey oemKey, VdvPreferredCredential preferredCredential)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException,

                VxxCryptoException;

    /*IDLNAME removePreferredCredential*/
    /**
     * Removes preferred credential.
     * 
     * @param oemKey Requester credentials.
     * @param targetName Name of the target of the stored credential.
     * @param targetTypeName Name of the target type of the stored credential.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public void removePreferredCredential(VxxOEMKey oemKey, String targetName, String targetTypeName)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME getDefaultPermissions*/
    /**
     * Gets default permissions.
     * 
     * @param oemKey Requester credentials.
     * @return List of default permissions.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public VdiPermission[] getDefaultPermissions(VxxOEMKey oemKey)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME getDefaultPermission*/
    /**
     * Gets default permission.
     * 
     * @param oemKey Requester credentials.
     * @param permissionName Name of the permission to get.
     * @return The default permission.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public VdiPermission getDefaultPermission(VxxOEMKey oemKey, String permissionName)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME setDefaultPermissions*/
    /**
     * Sets default permissions.
     * 
     * @param oemKey Requester credentials.
     * @param permissions List of default permissions.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */

    public void setDefaultPermissions(VxxOEMKey oemKey, VdiPermission[] permissions)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME setDefaultPermission*/
    /**
     * Sets default permission.
     * 
     * @param oemKey Requester credentials.
     * @param permission The default permission.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */

    public void setDefaultPermission(VxxOEMKey oemKey, VdiPermission permission)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME getDefaultNotificationPrefs*/
    /**
     * Gets default notification preferences.
     * 
     * @param oemKey Requester credentials.
     * @return List of default notification preferences.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public VdiNotificationPref[] getDefaultNotificationPrefs(VxxOEMKey oemKey)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME getDefaultNotificationPref*/
    /**
     * Gets default notification preference.
     * 
     * @param oemKey Requester credentials.
     * @param prefName Name of the default notification preference to return.
     * @return The default notification preference.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public VdiNotificationPref getDefaultNotificationPref(VxxOEMKey oemKey, String prefName)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME setDefaultNotificationPrefs*/
    /**
     * Sets default notification preferences.
     * 
     * @param oemKey Requester credentials.
     * @param notificationPrefs List of default notification preferences.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */

    public void setDefaultNotificationPrefs(
        VxxOEMKey oemKey,
        VdiNotificationPref[] notificationPrefs)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME setDefaultNotificationPref*/
    /**
     * Sets default notification preference.
     * 
     * @param oemKey Requester credentials.
     * @param pref The default notification preference to set.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */

    public void setDefaultNotificationPref(VxxOEMKey oemKey, VdiNotificationPref pref)

        throws VxxIllegalAccessException,

               VdvNoSuchUserException,

               VxxInvalidOEMKeyException;

    /*IDLNAME setDefaultNotificationFilter*/
    /**
     * Sets the default notification filter(s)
     * 
     * @param filter notification filter(s) to be set
     * @exception VdvUserManagerException
     *
     */
    public void setDefaultNotificationFilter(VdvNotificationFilter filter) 
            throws VdvUserManagerException;

    /*IDLNAME getDefaultNotificationFilter*/
    /**
     * Gets the default notification filter(s)
     * 
     * @exception VdvUserManagerException
     *
     */
    public VdvNotificationFilter getDefaultNotificationFilter() throws VdvUserManagerException;

    /*IDLNAME setNotificationFilter*/
    /**
     * Set notification filter for the user identified by oemKey.
     * 
     * @param oemKey Requester credentials.
     * @param filterType The filter type
     * @param filterValue The filter value
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public void setNotificationFilter(VxxOEMKey oemKey, int filterType, int filterValue) 
            throws VxxInvalidOEMKeyException,
            VdvNoSuchUserException,
            VxxIllegalAccessException;

    /*IDLNAME getNotificationFilter*/
    /**
     * Get notification filter for the user identified by oemKey.
     * 
     * @param oemKey Requester credentials.
     * @param filterType Receives the filter type.
     * @param filterValue Receives the filter value.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */
    public void getNotificationFilter(VxxOEMKey oemKey, IntHolder filterType, IntHolder filterValue) 
            throws VxxInvalidOEMKeyException,
            VdvNoSuchUserException,
            VxxIllegalAccessException;

    /*IDLNAME setEmailFormat*/
    /**
     * Sets email format.
     * 
     * @param oemKey Requester credentials.
     * @param bodyFormat Email format.
     * @param subjectFormat Email subject.
     * @param signatureFormat Email signature.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */

    public void setEmailFormat(
        VxxOEMKey oemKey, String bodyFormat, String subjectFormat, String signatureFormat)

        throws VxxInvalidOEMKeyException,
               VdvNoSuchUserException,

               VxxIllegalAccessException;

    /*IDLNAME getEmailFormat*/
    /**
     * Gets email format.
     * 
     * @param oemKey Requester credentials.
     * @param bodyFormat Email format.
     * @param subjectFormat Email subject.
     * @param signatureFormat Email signature.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */

    public void getEmailFormat(
        VxxOEMKey oemKey,
        StringHolder bodyFormat,
        StringHolder subjectFormat,
        StringHolder signatureFormat)

        throws VxxInvalidOEMKeyException,

               VdvNoSuchUserException,

               VxxIllegalAccessException;

    /*IDLNAME setPageFormat*/
    /**
     * Sets page format.
     * 
     * @param oemKey Requester credentials.
     * @param bodyFormat Page format.
     * @param subjectFormat Page subject.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */

    public void setPageFormat(
        VxxOEMKey oemKey, String bodyFormat, String subjectFormat)

        throws VxxInvalidOEMKeyException,

               VdvNoSuchUserException,

               VxxIllegalAccessException;

    /*IDLNAME getPageFormat*/
    /**
     * Gets page format.
     * 
     * @param oemKey Requester credentials.
     * @param bodyFormat Page format.
     * @param subjectFormat Page subject.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */

    public void getPageFormat(VxxOEMKey oemKey,
        StringHolder bodyFormat,
        StringHolder subjectFormat)

        throws VxxInvalidOEMKeyException,

               VdvNoSuchUserException,

               VxxIllegalAccessException;

    /*IDLNAME sendTestEmail*/
    /**
     * Sends test email.
     * 
     * @param oemKey Requester credentials.
     * @return True if the email was delivered successfully.
     * @exception VxxIllegalAccessException The requester does not have
     * permission to perform this operation.
     * @exception VdvNoSuchUserException No such user name exists.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
     */

    public boolean sendTestEmail(VxxOEMKey oemKey)

        throws VxxInvalidOEMKeyException,

               VdvNoSuchUserException,

               VdmDeliveryException,

               VxxIllegalAccessException;

    /*IDLNAME getAccessDetails*/
    /**
     * Gets access details.
     * 
     * @param oemKey Requester credentials.
     * @return The access details.
     * @exception VxxInvalidOEMKeyException The requester key is invalid.
    * @exception VduUnAuthorizedAccessException The requester does not have
    * permission to perform this operation.
    * @exception VduNoSuchPrincipalException No such user name exists.
    * @exception VdbLostConnectionException The management agent can not connect to the
    * repository
     * @exception VduException The access details could not be read.
     */
    public VduPrincipalDetails getAccessDetails(VxxOEMKey oemKey)

                        throws VxxInvalidOEMKeyException,
                                                          
                              VduUnAuthorizedAccessException,
                              VduNoSuchPrincipalException,
                              VdbLostConnectionException,
                                                          

                                                 VduException;

    /*IDLNAME MBSsetUserName*/
    /**
     * Sets user name.
     * 
     * @param userName The new user name.
     */
    public void MBSsetUserName(String userName);

    /*IDLNAME MBSgetUserName*/
    /**
     * Gets user name.
     * 
     * @return The user name.
     */
    public String MBSgetUserName();

    /*IDLNAME MBSgetDisplayName*/
    /**
     * Gets display name.
     * 
     * @return The display name.
     */
    public String MBSgetDisplayName();

    /*IDLNAME MBSsetDisplayName*/
    /**
     * Sets display name.
     * 
     * @param displayName The new display name.
     */
    public void MBSsetDisplayName(String displayName);

    /*IDLNAME MBSsetAdvancedFeatures*/
    /**
     * Sets advanced features.
     * 
     * @param advancedFeatures True to show advanced features for the user.
     */
    public void MBSsetAdvancedFeatures(boolean advancedFeatures);

    /*IDLNAME MBSgetAdvancedFeatures*/
    /**
     * Gets advanced features.
     * 
     * @return True if advanced features view is set for the user.
     */
    public boolean MBSgetAdvancedFeatures();

    /*IDLNAME MBSsetDescription*/
    /**
     * Sets description.
     * 
     * @param description The new description.
     */
    public void MBSsetDescription(String description);

    /*IDLNAME MBSgetDescription*/
    /**
     * Gets description.
     * 
     * @return The description.
     */
    public String MBSgetDescription();

    /*IDLNAME MBSgetTimeZoneID*/
    /**
     * Gets time zone ID.
     * 
     * @return The time zone ID.
     */
    public String MBSgetTimeZoneID();

    /*IDLNAME MBSsetTimeZoneID*/
    /**
     * Sets time zone ID.
     * 
     * @param timeZoneID The new time zone ID.
     */
    public void MBSsetTimeZoneID(String timeZoneID);

    /*IDLNAME MBSsetUserLocale*/
    /**
     * Sets user's locale.
     * 
     * @param locale The new locale for the user.
     */
    public void MBSsetUserLocale(VdvLocale locale);

    /*IDLNAME MBSgetUserLocale*/
    /**
     * Gets user's locale.
     * 
     * @return User's locale.
     */
    public VdvLocale MBSgetUserLocale();

    /*IDLNAME setNamedPreference*/
    /**
     * Sets a named preference.
     * 
     * @param path Path of the preference.
     * @param name Name of the preference.
     * @param value Value of the preference.
     */
    public void setNamedPreference(String path[], String name, String value);

    /*IDLNAME getNamedPreference*/
    /**
     * Gets a named preference.
     * 
     * @param path Path of the preference.
     * @param name Name of the preference.
     * @return The preference value.
     * @exception VdvNameNotFoundException No such preference exists.
     */
    public String getNamedPreference(String path[], String name)

        throws VdvNameNotFoundException;

    /*IDLNAME getAllNamedPreference*/
    /**
     * Gets all user preferences for a particular target type.
     * 
     * @param targetType The target type.
     * @return All user preferences for a particular target type set for the
     * user.
     */

    public VdvPreference[] getAllNamedPreference(String[] targetType);

    /*IDLNAME MBSgetPreferredCredential*/
    /**
     * Gets preferred credential.
     * 
     * @param oemKey Requester credentials.
     * @param target The target of the stored credential.
     * @return Preferred credential for the target.
     * @exception VdvNameNotFoundException No such target name is available.
     * @exception VxxCryptoException
     */
    public VdvPreferredCredential MBSgetPreferredCredential(VxxOEMKey oemKey, VdnTarget target)

        throws VdvNameNotFoundException,

                VxxCryptoException;

    /*IDLNAME getAllPreferredCredentials*/
    /**
     * Gets preferred credentials.
     * 
     * @param oemKey Requester credentials.
     * @return Preferred credential for targets set for the user.
     * @exception VxxCryptoException
     */
    public VdvPreferredCredential[] getAllPreferredCredentials(VxxOEMKey oemKey)
        throws VxxCryptoException;

    /*IDLNAME MBSsetPreferredCredential*/
    /**
     * Sets preferred credential.
     * 
     * @param oemKey Requester credentials.
     * @param prefCred Data for preferred credential to set.
     * @exception VxxCryptoException
     */
    public void MBSsetPreferredCredential(VxxOEMKey oemKey, VdvPreferredCredential prefCred)

        throws VxxCryptoException;

    /*IDLNAME MBSremovePreferredCredential*/
    /**
     * Removes preferred credential.
     * 
     * @param target The target of the stored credential.
     */

    public void MBSremovePreferredCredential(VdnTarget target) throws VdvNameNotFoundException;

    /*IDLNAME MBSgetDefaultPermissions*/
    /**
     * Gets default permissions.
     * 
     * @return Default permissions.
     */
    public VdiPermission[] MBSgetDefaultPermissions();

    /*IDLNAME MBSgetDefaultPermission*/
    /**
     * Gets default permission.
     * 
     * @param permissionName Name of the permission to get.
     * @return Default permission.
     */
    public VdiPermission MBSgetDefaultPermission(String permissionName);

    /*IDLNAME MBSsetDefaultPermissions*/
    /**
     * Sets default permissions.
     * 
     * @param permissions List of default permissions.
     */
    public void MBSsetDefaultPermissions(VdiPermission[] permissions);

    /**
     * Return user current settings for paging.
     */
    VdvPagingPreference getPagingSettings() throws VdvNoPagerPreferencesException;

    /**
     * Saves user's new paging settings.
     */
    void setPagingSettings(VdvPagingPreference settings);

    /**
     * Return the list of supported carriers. The list contains the friendly names of
     * the carriers as obtained in getCarrierAttributes("Name");
     */
    String[] getPagingCarrierList();
    
    /**
     * Returns the attributes of a given carrier.
     */
    String[] getCarrierAttributes(String carrier);
 
    /**
     * Send a page using the given attributes.
     */
    boolean sendPage(VdiNameValuePair[] attr) throws VdvPagingDeliveryException;
    
    //----------------------------------------------------------------------
    // Paging Protocol, Server and Carrier
    //----------------------------------------------------------------------

    /**
     * Return all paging protocols and their descriptions
     */
    String[] getPagingProtocols(VxxOEMKey oemKey)
        throws VdvPagingCarrierException,
               VxxInvalidOEMKeyException;
    
    /**
     * Return all paging servers
     */
    VdvPagingServerInfo[] getPagingServers(VxxOEMKey oemKey)
        throws VdvPagingCarrierException,
               VxxInvalidOEMKeyException;

    /**
     * Add a paging server
     */
    void addPagingServer(VxxOEMKey oemKey, String serverURL)
        throws VdvPagingCarrierException,
               VxxInvalidOEMKeyException;

    /**
     * Delete a paging server
     */
    void deletePagingServer(VxxOEMKey oemKey, String serverURL)
        throws VdvPagingCarrierException,
               VxxInvalidOEMKeyException;

    /**
     * Ping a URL for reachability
     */
    boolean pingPagingServer(VxxOEMKey oemKey, String serverURL)
        throws VdvPagingCarrierException,
               VxxInvalidOEMKeyException;

    /**
     * Return all carriers for a server.
     */
    VdvPagingCarrierInfo[] getPagingCarriers(VxxOEMKey oemKey,
                                             String serverURL)
        throws VdvPagingCarrierException,
               VxxInvalidOEMKeyException;

    /**
     * Return the carrier info for a given carrier. 
     */
    VdvPagingCarrierInfo getPagingCarrier(VxxOEMKey oemKey,
                                          String carrierName,
                                          String serverURL)
        throws VdvPagingCarrierException,
               VxxInvalidOEMKeyException;

    /**
     * Return the carrier info for a given carrier. 
     */
    VdvPagingCarrierInfo getPagingCarrierNEW(VxxOEMKey oemKey,
                                          String serverURL)
        throws VdvPagingCarrierException,
               VxxInvalidOEMKeyException;
    
    /**
     * Add a carrier to a server
     */
    void addPagingCarrier(VxxOEMKey oemKey, 
                          String serverURL,
                          VdvPagingCarrierInfo carrier)
        throws VdvPagingCarrierException,
               VxxInvalidOEMKeyException,
               VduUnAuthorizedAccessException;

    /**
     * Delete a carrier from a server
     */
    void deletePagingCarrier(VxxOEMKey oemKey, 
                             String serverURL,
                             VdvPagingCarrierInfo carrier)
        throws VdvPagingCarrierException,
               VxxInvalidOEMKeyException,
               VduUnAuthorizedAccessException;

    /**
     * Delete a carrier, given by name, from a server
     */
    void deletePagingCarrierNEW(VxxOEMKey oemKey, 
                                String serverURL,
                                String carrierName)
        throws VdvPagingCarrierException,
               VxxInvalidOEMKeyException,
               VduUnAuthorizedAccessException;

    /**
     * Updated a carrier info
     */
    void updatePagingCarrier(VxxOEMKey oemKey, 
                             String serverURL,
                             VdvPagingCarrierInfo newInfo)
        throws VdvPagingCarrierException,
               VxxInvalidOEMKeyException,
               VduUnAuthorizedAccessException;

    /**
     * Send a test page.
     */
    boolean sendTestPage(VxxOEMKey oemKey,
                         String recipient,
                         VdvPagingCarrierInfo payload,
                         String emailAddress)
        throws VdvPagingCarrierException,
               VdmDeliveryException,
               VxxInvalidOEMKeyException;

    /**
     * Send a test page using the saved preferences from the table.
     */
    boolean sendTestPageWithSavedPrefs(VxxOEMKey oemKey)
        throws VdvPagingCarrierException,
               VdvNoSuchUserException,
               VdmDeliveryException,
               VxxInvalidOEMKeyException,
               VxxIllegalAccessException;
}
