package oracle.sysman.vdv;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotificationPref;
import oracle.sysman.vdiBaseComps.VdiPermission;
import oracle.sysman.vdm.VdmDeliveryException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduNoSuchPrincipalException;
import oracle.sysman.vdu.VduUnAuthorizedAccessException;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxIllegalArgumentException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;

/**
 * The implement skeleton class of the interface VdvUserOperations
 */

public class _tie_VdvUser extends _VdvUserImplBase
{

    /**
     * The delegate that every method forwards to. This class holds no other state, so each call's
     * result and any checked exception come only from this object, unchanged and uncaught.
     */
    private VdvUserOperations _impl;

/**
 * a default constructor
 */
    public _tie_VdvUser()
    {}

/**
 * a constructor using the implement operations
 * 
 * @param delegate
 *            the implement operations
 */
    public _tie_VdvUser(VdvUserOperations delegate)
    {
        // Stored as given and never checked here. A null delegate makes every forwarding method
        // throw NullPointerException on first use, as the no-argument constructor does until a
        // delegate is supplied.
        _impl = delegate;
    }

/**
 * user name accessor
 * 
 * @return user name
 */
    public String getUserName()
    {
        // Takes no OEMKey, unlike getDisplayName and the other keyed accessors, so this wrapper
        // performs no access check before returning the name.
        return _impl.getUserName();
    }

/**
 * display name accessor (retrieves to user view)
 * 
 * @param oper
 *            OEMKey object of an admin performing the method
 * @return display name
 */
    public String getDisplayName(oracle.sysman.vxx.VxxOEMKey oper)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        // The OEMKey is passed through untouched. Deciding whether oper may read this user, and
        // raising VxxIllegalAccessException or VxxInvalidOEMKeyException, is left entirely to the
        // delegate.
        return _impl.getDisplayName(oper);
    } // end of getDisplayName()

/**
 * display name mutator (only admin can use)
 * 
 * @param oper
 *            OEMKey object of an admin performing the method
 * @param displayName
 *            display name
 */
    public void setDisplayName(VxxOEMKey oper, java.lang.String displayName)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        // A failed key or permission check surfaces as the delegate's exception. Nothing here
        // rolls back or retries.
        _impl.setDisplayName(oper, displayName);
    } // end of setDisplayName()

/**
 * Enable use of advanced features
 * 
 * @param oper
 *            OEMKey object of an admin performing the method
 * @param enabled
 *            true - if the user can access advanced features.
 */
    public void setAdvancedFeatures(VxxOEMKey oper, boolean enabled)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        _impl.setAdvancedFeatures(oper, enabled);
    }

/**
 * Check use of advanced features
 * 
 * @param oper
 *            OEMKey object of an admin performing the method
 */
    public boolean getAdvancedFeatures(VxxOEMKey oper)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        return _impl.getAdvancedFeatures(oper);
    }

/**
 * description mutator (retrieves from user view)
 * 
 * @param oper
 *            OEMKey object of an admin or the user(self)
 * @param description
 *            description
 */
    public void setDescription(VxxOEMKey oper, java.lang.String description)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        _impl.setDescription(oper, description);
    } // end of setDescription()

/**
 * description accessor (retrieves from admin
 * 
 * @param oper
 *            OEMKey object of an admin or the user(self)
 * @return description
 */
    public java.lang.String getDescription(VxxOEMKey oper)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        return _impl.getDescription(oper);
    } // end of getDescription()

/**
 * Timezone accessor method - Returns the current DB Sessions Timezone value
 * 
 * @param oper
 *            OEMKey object of an admin or user(self)
 * @return the current Timezone vallue of a particular userName
 */
    public java.lang.String getTimeZoneID(VxxOEMKey oper)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        return _impl.getTimeZoneID(oper);
    } // end of getTimeZoneID() method

/**
 * Sets the timezone preference for the user
 * 
 * @param oper
 *            OEMKey object of an admin or user(self)
 * @param timeZoneID
 *            new timezone value
 */
    public void setTimeZoneID(VxxOEMKey oper, java.lang.String timeZoneID)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        _impl.setTimeZoneID(oper, timeZoneID);
    } // end of setTimeZoneID()

/**
 * Retrieves the timezone preference of a particular user -> Util.GMT, Util.LDT, Util.LOCAL_TIME, Util.EM_DB
 * 
 * @return The timezone preference in integer format
 */
    public int getTimeZonePref()
    {
        // The int is passed back unchecked. This class adds no mapping to the Util preference
        // constants named in the comment above.
        return _impl.getTimeZonePref();
    } // end of getTimeZonePref()

/**
 * sets the timezone preference of a particular user
 * 
 * @param timezonePref
 *            The timezonePref of a user in integer format (Util.GMT, Util.LDT, Util.LOCAL_TIME, Util.EM_DB)
 * @exception VxxIllegalArgumentException
 *                thrown when input argument doesn't match the valid values
 */
    public void setTimeZonePref(int timezonePref)
         throws VxxIllegalArgumentException
    {
        // Any value outside the accepted set is rejected only by the delegate, through
        // VxxIllegalArgumentException. No range check happens here.
        _impl.setTimeZonePref(timezonePref);
    } // end of setTimeZonePref()

/**
 * notification schedule mutator (retrieves from user view)
 * 
 * @param oper
 *            OEMKey object of an admin or the user(self)
 * @param notSchedule
 *            the notification schedule
 */
    public void setNotificationSchedule(VxxOEMKey oper, VdvNotificationSchedule notSchedule)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        _impl.setNotificationSchedule(oper, notSchedule);
    } // end of setNotificationSchedule()

/**
 * notification schedule accessor (retrieves from admin)
 * 
 * @param oper
 *            OEMKey object of an admin or the user(self)
 * @return schedule the notification schedule of a particular userName
 */
    public VdvNotificationSchedule getNotificationSchedule(VxxOEMKey oper)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        return _impl.getNotificationSchedule(oper);
    } // end of getNotificationSchedule()

/**
 * notification release accessor
 * 
 * @param schedule
 *            the notification schedule
 */
    public void releaseNotificationSchedule(VdvNotificationSchedule schedule)
    {
        // Forwarded with no key, so no access check applies here. What release means for the
        // schedule is decided by the delegate.
        _impl.releaseNotificationSchedule(schedule);
    } // end of releaseNotificationSchedule()

/**
 * Sets the user Locale of a particular user
 * 
 * @param oper
 *            OEMKey object of an admin or user(self)
 * @param locale
 *            The actual locale of user from 'vdvLocale' of 'vdvLocaleCommon'
 */
    public void setUserLocale(VxxOEMKey oper, VdvLocale locale)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        _impl.setUserLocale(oper, locale);
    } // end of setUserLocale method

/**
 * Returns Locale of a particular user
 * 
 * @param oper
 *            OEMKey object of an admin or user(self)
 * @return the actual locale value of a particular userName
 */
    public VdvLocale getUserLocale(VxxOEMKey oper)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        return _impl.getUserLocale(oper);
    } // end of getUserLocale() method

/**
 * SMTP email mutator (retrieves from user view)
 * 
 * @param oper
 *            OEMKey object of an admin or the user(self)
 * @param emailAddress
 *            SMTP email
 */
    public void setSMTPEmailAddress(VxxOEMKey oper, java.lang.String emailAddress)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        _impl.setSMTPEmailAddress(oper, emailAddress);
    } // end of setSMTPEmailAddress()

/**
 * SMTP email accessor (retrieves from user view)
 * 
 * @param oper
 *            OEMKey object of an admin or the user(self)
 * @return emailAddress SMTP email
 */
    public java.lang.String getSMTPEmailAddress(VxxOEMKey oper)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        return _impl.getSMTPEmailAddress(oper);
    } // end of getSMTPEmailAddress()

/**
 * Set the email subject prefix.
 * 
 * @param emailSubjectPrefix
 *            The email subject prefix
 * 
 */
    public void setEmailSubjectPrefix(java.lang.String emailSubjectPrefix)
         throws VdvUserManagerException
    {
        // Unlike the keyed mutators, this takes no OEMKey. Failures arrive as
        // VdvUserManagerException rather than as access exceptions.
        _impl.setEmailSubjectPrefix(emailSubjectPrefix);
    } // end of setEmailSubjectPrefix()

/**
 * Get the email subject prefix.
 * 
 * @return The email subject prefix.
 */
    public java.lang.String getEmailSubjectPrefix()
         throws VdvUserManagerException
    {
        return _impl.getEmailSubjectPrefix();
    } // end of getEmailSubjectPrefix()

/**
 * set email preference (retrieves from user view)
 * 
 * @param oper
 *            OEMKey object of an admin or the user(self)
 * @param pref
 *            contains email address and format of the user(s) and the email format code
 */
    public void setEmailPreference(VxxOEMKey oper, VdvEmailPreference pref)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        _impl.setEmailPreference(oper, pref);
    } // end of setEmailPreference()

/**
 * get email preference (retrieves from admin view)
 * 
 * @param oper
 *            OEMKey object of an admin or the user(self)
 * @return pref contains email address and format of the user(s) and the email format code
 */
    public VdvEmailPreference getEmailPreference(VxxOEMKey oper)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        return _impl.getEmailPreference(oper);
    } // end of getEmailPreference()

/**
 * set paging preference (retrieves from user view)
 * 
 * @param oper
 *            OEMKey object for admin performing the method
 * @param pref
 *            contains email address and format of the user(s) and the paging format code
 */
    public void setPagePreference(VxxOEMKey oper, VdvPagingPreference pref)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        _impl.setPagePreference(oper, pref);
    } // end of setPagePreference()

/**
 * get paging preference(retrieves from admin view)
 * 
 * @param oper
 *            OEMKey object for admin performing the method
 * @return pref contains provider, carrier, email address and format of the user(s) and the email format code
 */
    public VdvPagingPreference getPagePreference(VxxOEMKey oper)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        return _impl.getPagePreference(oper);
    } // end of getPagePreference()

/**
 * Get the session information
 * 
 * @param oper
 *            OEMKey object for admin performing the method
 * @param target
 *            the target name
 * @param targetType
 *            the target type
 * @return SessionInfo object containing the session information
 */
    public VdvSessionInfo getSessionInfo(VxxOEMKey oper, java.lang.String target,
            java.lang.String targetType)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException, VxxCryptoException
    {
        // VxxCryptoException is declared here and on the other credential calls, because
        // credential data may need encrypting or decrypting in the delegate.
        return _impl.getSessionInfo(oper, target, targetType);
    } // end of getSessionInfo()

/**
 * Get the preferred credential information
 * 
 * @param oper
 *            OEMKey object for admin performing the method
 * @param targetName
 *            the target name
 * @param targetType
 *            the target type
 * @return the preferred credential object containing the credential information
 */
    public VdvPreferredCredential getPreferredCredential(VxxOEMKey oper, java.lang.String targetName,
            java.lang.String targetType)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException, VxxCryptoException
    {
        return _impl.getPreferredCredential(oper, targetName, targetType);
    } // end of getPreferredCredential()

/**
 * Set the preferred credential information
 * 
 * @param oper
 *            OEMKey object of an admin or the user(self)
 * @param pCred
 *            object containing the credential information
 */
    public void setPreferredCredential(VxxOEMKey oper, VdvPreferredCredential pCred)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException, VxxCryptoException
    {
        // The credential object is handed to the delegate as-is. This method neither copies it nor
        // clears it afterwards.
        _impl.setPreferredCredential(oper, pCred);
    } // end of setPreferredCredential()

/**
 * Clear the preferred credential information
 * 
 * @param oper
 *            OEMKey object of an admin or the user(self)
 * @param targetType
 *            object containing the target type
 * @param credType
 *            object containing the credential type
 */
    public void removePreferredCredential(VxxOEMKey oper, java.lang.String targetType, java.lang.String credType)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        // Unlike the get and set credential calls, this one does not declare VxxCryptoException.
        // Callers only need to handle the key, user and access exceptions.
        _impl.removePreferredCredential(oper, targetType, credType);
    } // end of removePreferredCredential()

/**
 * Get the default permissions (retrieves from user view)
 * 
 * @param oper
 *            OEMKey object of an admin or the user(self)
 * @return permissions a list of permission objects
 */
    public VdiPermission[] getDefaultPermissions(VxxOEMKey oper)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        return _impl.getDefaultPermissions(oper);
    } // end of getDefaultPermissions()

/**
 * Get the permission for a target name (retrieves from user view)
 * 
 * @param oper
 *            OEMKey object of an admin or the user(self)
 * @param targetType
 *            target type for which permission is to be
 * @return perm the permission object
 */
    public VdiPermission getDefaultPermission(VxxOEMKey oper, java.lang.String targetType)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        return _impl.getDefaultPermission(oper, targetType);
    } // end of getDefaultPermission()

/**
 * Sets the default permissions (retrieves from user view)
 * 
 * @param oper
 *            OEMKey object of an admin or the user(self)
 * @param defaultPermissions
 *            a list of permission objects
 */
    public void setDefaultPermissions(VxxOEMKey oper, VdiPermission[] defaultPermissions)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        // The array reference is passed straight through. Null or empty arrays, and duplicate
        // target types, are handled only by the delegate.
        _impl.setDefaultPermissions(oper, defaultPermissions);
    } // end of setDefaultPermissions()

/**
 * Sets the default permissions for a particular target name (retrieves from user view)
 * 
 * @param oper
 *            OEMKey object of an admin or the user(self)
 * @param defaultPermission
 *            permission object which contain the target name and corresponding permission setting
 */
    public void setDefaultPermission(VxxOEMKey oper, VdiPermission defaultPermission)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        _impl.setDefaultPermission(oper, defaultPermission);
    } // end of setDefaultPermission()

/**
 * Get the notification preferences (retrieves from user view)
 * 
 * @return pref a list of notification preference objects containing the target type and notification methods
 */
    public VdiNotificationPref[] getDefaultNotificationPrefs(VxxOEMKey oper)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        return _impl.getDefaultNotificationPrefs(oper);
    }

/**
 * Get the default notification preference of a particular target type (retrieves from user view)
 * 
 * @param targetType
 *            the targetType of the test
 * @return notificationPref an object which contains the notification method of a particular target Type
 */
    public VdiNotificationPref getDefaultNotificationPref(VxxOEMKey oper, java.lang.String targetType)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        return _impl.getDefaultNotificationPref(oper, targetType);
    } // end of getDefaultNotificationPref()

/**
 * Set the notification preferences (retrieves from user view)
 * 
 * @param oper
 *            OEMKey object of an admin or the user(self)
 * @param defaultNotificationPrefs
 *            an array of notification preference objects containing the notification methods for each target type
 */
    public void setDefaultNotificationPrefs(VxxOEMKey oper, VdiNotificationPref[] defaultNotificationPrefs)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        // The array reference is passed straight through. Null or empty arrays, and duplicate
        // target types, are handled only by the delegate.
        _impl.setDefaultNotificationPrefs(oper, defaultNotificationPrefs);
    } // end of setDefaultNotificationPrefs()

/**
 * Sets the notification preference of a particular target type (retrieves from user view)
 * 
 * @param oper
 *            OEMKey object of an admin or the user(self)
 * @param defaultNotificationPref
 *            object which contain the notification method preference for a particular target Type
 */
    public void setDefaultNotificationPref(VxxOEMKey oper, VdiNotificationPref defaultNotificationPref)
         throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        _impl.setDefaultNotificationPref(oper, defaultNotificationPref);
    } // end of setDefaultNotificationPref()

/**
 * Gets the default notification filter for the user
 * 
 * @exception VdvUserManagerException
 *                thrown when manager level operation fails.
 */
    public VdvNotificationFilter getDefaultNotificationFilter()
         throws VdvUserManagerException
    {
        return _impl.getDefaultNotificationFilter();
    } // end of getDefaultNotificationFilter()

/**
 * Sets the default notification filter for the user
 * 
 * @param defaultNotificationFilter
 *            object for setting it as a default.
 */
    public void setDefaultNotificationFilter(VdvNotificationFilter defaultNotificationFilter)
         throws VdvUserManagerException
    {
        _impl.setDefaultNotificationFilter(defaultNotificationFilter);
    } // end of setDefaultNotificationFilter()

/**
 * Sets the notification filter for the user
 * 
 * @param oper
 *            OEMKey object of the user
 * @param notificationFilterLE
 *            Notification filter, Low & Emergency
 * @param notificationFilterME
 *            Notification filter, Medium & Emergency
 */
    public void setNotificationFilter(VxxOEMKey oper, int notificationFilterLE, int notificationFilterME)
         throws VxxInvalidOEMKeyException, VdvNoSuchUserException, VxxIllegalAccessException
    {
        // The two filter ints reach the delegate unchecked. This wrapper has no rule on their
        // range.
        _impl.setNotificationFilter(oper, notificationFilterLE, notificationFilterME);
    } // end of setNotificationFilter()

/**
 * Gets the notification filter for the user
 * 
 * @param oper
 *            OEMKey object of the user
 * @param notificationFilterLE
 *            Poulated object with the values set for Low & Emergency filter
 * @param notificationFilterME
 *            Poulated object with the values set for Medium & Emergency filter
 */
    public void getNotificationFilter(VxxOEMKey oper, org.omg.CORBA.IntHolder notificationFilterLE,
            org.omg.CORBA.IntHolder notificationFilterME)
         throws VxxInvalidOEMKeyException, VdvNoSuchUserException, VxxIllegalAccessException
    {
        // Returns void. Both filter values come back through the value fields of the IntHolder
        // arguments, following the CORBA out-parameter convention, so callers must pass holder
        // objects and read them afterwards.
        _impl.getNotificationFilter(oper, notificationFilterLE, notificationFilterME);
    } // end of getNotificationFilter()

/**
 * Sets the email format for the user
 * 
 * @param oper
 *            OEMKey object of the user
 * @param notifType
 *            Notification type e.g Low & Emergency
 * @param formatType
 *            Format Type e.g HTML
 * @param formatName
 *            Format Name e.g Long,Short,VendorSpecific
 */
    public void setEmailFormat(VxxOEMKey oper, java.lang.String notifType, java.lang.String formatType,
            java.lang.String formatName)
         throws VxxInvalidOEMKeyException, VdvNoSuchUserException, VxxIllegalAccessException
    {
        _impl.setEmailFormat(oper, notifType, formatType, formatName);
    } // end of setEmailFormat()

/**
 * Gets the email format for the user
 * 
 * @param oper
 *            OEMKey object of the user
 * @param notifType
 *            Notification type e.g Low & Emergency
 * @param formatType
 *            Format Type e.g HTML
 * @param formatName
 *            Format Name e.g Long,Short,VendorSpecific
 */
    public void getEmailFormat(VxxOEMKey oper, org.omg.CORBA.StringHolder notifType, org.omg.CORBA.StringHolder formatType,
            org.omg.CORBA.StringHolder formatName)
         throws VxxInvalidOEMKeyException, VdvNoSuchUserException, VxxIllegalAccessException
    {
        // All three results come back through the StringHolder value fields, not a return value.
        // Callers read notifType, formatType and formatName from the holders after the call.
        _impl.getEmailFormat(oper, notifType, formatType, formatName);
    } // end of getEmailFormat()

/**
 * Sets the pager format for the user
 * 
 * @param oper
 *            OEMKey object of the user
 * @param notifType
 *            Notification type e.g Low & Emergency
 * @param formatType
 *            Format Type e.g Short & VendorSpecific
 */
    public void setPageFormat(VxxOEMKey oper, java.lang.String notifType, java.lang.String formatType)
         throws VxxInvalidOEMKeyException, VdvNoSuchUserException, VxxIllegalAccessException
    {
        _impl.setPageFormat(oper, notifType, formatType);
    } // end of setPageFormat()

/**
 * Gets the pager format for the user
 * 
 * @param oper
 *            OEMKey object of the user
 * @param notifType
 *            Notification type e.g Low & Emergency
 * @param formatType
 *            Format Type e.g Short & VendorSpecific
 */
    public void getPageFormat(VxxOEMKey oper, org.omg.CORBA.StringHolder notifType, org.omg.CORBA.StringHolder formatType)
         throws VxxInvalidOEMKeyException, VdvNoSuchUserException, VxxIllegalAccessException
    {
        // Results come back in the two StringHolder arguments, the same way as getEmailFormat.
        _impl.getPageFormat(oper, notifType, formatType);
    } // end of getPageFormat()

/**
 * Sends a test email.
 * 
 * @return the status of the test email sent
 * @param oper
 *            OEMKey object of the user
 */
    public boolean sendTestEmail(VxxOEMKey oper)
         throws VxxInvalidOEMKeyException, VdvNoSuchUserException, VdmDeliveryException, VxxIllegalAccessException
    {
        // A delivery failure can arrive either as a false result or as VdmDeliveryException,
        // depending on the delegate. Callers should handle both.
        return _impl.sendTestEmail(oper);
    } // end of sendTestEmail()

/**
 * Retrieves the access details of the user
 * 
 * @return the principal details
 * @param oper
 *            oper the OEMKey of the user
 * @exception oracle.sysman.vdu.VduNoSuchPrincipalException
 *                thrown if there as no matching principal found
 * @exception oracle.sysman.vdb.VdbLostConnectionException
 *                thrown if the connection is already gone
 * @exception oracle.sysman.vdu.VduException
 *                thrown if runtime exception encountered during an operation
 */
    public oracle.sysman.vdu.VduPrincipalDetails getAccessDetails(VxxOEMKey oper)
         throws VxxInvalidOEMKeyException, VduUnAuthorizedAccessException, VduNoSuchPrincipalException,
            VdbLostConnectionException, VduException
    {
        // This method uses the vdu exception family, including VdbLostConnectionException, instead
        // of the VdvNoSuchUserException and VxxIllegalAccessException pair used by the other keyed
        // calls.
        return _impl.getAccessDetails(oper);
    }

/**
 * Set the user name for this server object. The caller knows what it is doing, no validations are performed here. This is used only during object creation
 * 
 * @param userName
 *            name to be set
 */
    public void MBSsetUserName(java.lang.String userName)
    {
        // The MBS-prefixed methods take no OEMKey, so no caller identity reaches the delegate from
        // this wrapper. Per the comment above, this setter is meant for object creation only.
        _impl.MBSsetUserName(userName);
    } // end of MBSsetUserName()

/**
 * returns the name of the user (key)
 * 
 * @return user name
 */
    public java.lang.String MBSgetUserName()
    {
        return _impl.MBSgetUserName();
    } // end of MBSgetUserName()

/**
 * returns the display name of the user
 * 
 * @return displayName
 */
    public java.lang.String MBSgetDisplayName()
    {
        return _impl.MBSgetDisplayName();
    } // end of MBSgetDisplayName()

/**
 * set the display name of the user
 * 
 * @param displayName
 *            to be used
 */
    public void MBSsetDisplayName(java.lang.String displayName)
    {
        _impl.MBSsetDisplayName(displayName);
    } // end of MBSsetDisplayName()

// advanced features Set, Get methods
/**
 * Enable use of advanced features for the user
 * 
 * @param flag
 *            true - if the user can access advanced features.
 */
    public void MBSsetAdvancedFeatures(boolean flag)
    {
        // The keyless counterpart of setAdvancedFeatures(oper, enabled). Both forward to separate
        // delegate methods, so their checks can differ.
        _impl.MBSsetAdvancedFeatures(flag);
    }

/**
 * Check use of advanced features
 */
    public boolean MBSgetAdvancedFeatures()
    {
        return _impl.MBSgetAdvancedFeatures();
    }

/**
 * set the description of the user
 * 
 * @param description
 *            to be used
 */
    public void MBSsetDescription(java.lang.String description)
    {
        _impl.MBSsetDescription(description);
    } // end of MBSsetDescription()

/**
 * returns the description of the user
 * 
 * @return note
 */
    public java.lang.String MBSgetDescription()
    {
        return _impl.MBSgetDescription();
    } // end of MBSgetDescription()

/**
 * Returns the current DB Sessions Timezone value
 * 
 * @return the current Timezone value of a particular userName
 */
    public java.lang.String MBSgetTimeZoneID()
    {
        return _impl.MBSgetTimeZoneID();
    } // end of MBSgetTimeZoneID() method

/**
 * Sets the timezone preference for the user
 * 
 * @param timeZoneID
 *            new timezone value
 */
    public void MBSsetTimeZoneID(java.lang.String timeZoneID)
    {
        _impl.MBSsetTimeZoneID(timeZoneID);
    } // end of MBSsetTimeZoneID() method

/**
 * Sets the user Locale of a particular user
 * 
 * @param locale
 *            The actual locale of user from 'vdvLocale' of 'vdvLocaleCommon'
 */
    public void MBSsetUserLocale(VdvLocale locale)
    {
        _impl.MBSsetUserLocale(locale);
    } // end of MBSsetUserLocale method

/**
 * Returns the Actual Locale of a particular user
 * 
 * @return the actual locale value of a particular userName
 */
    public VdvLocale MBSgetUserLocale()
    {
        return _impl.MBSgetUserLocale();
    } // end of MBSgetUserLocale() method

/**
 * set the preferences of the user
 * 
 * @param namePath
 *            List of names that describe the path to a particular preference
 * @param name
 *            Name of the particular preference to be set
 * @param value
 *            The new value of the preference
 */
    public void setNamedPreference(java.lang.String[] namePath, java.lang.String name, java.lang.String value)
    {
        // namePath and name are forwarded as given. Path resolution, and the case of an empty or
        // null path, belong to the delegate.
        _impl.setNamedPreference(namePath, name, value);
    } // end of setNamedPreference() method

/**
 * get the preferences of the user
 * 
 * @param namePath
 *            List of names that describe the path to a particular preference
 * @param name
 *            Name of the particular preference to be set
 * @return the preference value of the user
 */
    public java.lang.String getNamedPreference(java.lang.String[] namePath, java.lang.String name)
         throws VdvNameNotFoundException
    {
        // A missing preference is reported as VdvNameNotFoundException, not as a null return,
        // because that is the only exception this method declares.
        return _impl.getNamedPreference(namePath, name);
    } // end of getNamedPreference() method

/**
 * get all the preferences of the user
 * 
 * @param namePath
 *            List of names that describe the path to a particular preference
 * @return all the preference of the user
 */
    public VdvPreference[] getAllNamedPreference(java.lang.String[] namePath)
    {
        // Declares no exception. An unknown path must therefore be reported by the delegate
        // through its return value, not by VdvNameNotFoundException.
        return _impl.getAllNamedPreference(namePath);
    } // end of getAllNamedPreference() method

/**
 * Gets the user preferred credential
 * 
 * @param oper
 *            the OEMKey of the user for which handle
 * @param target
 *            VdnTarget with the target information for that credential
 * @return Preferred Credential
 * @exception oracle.sysman.vxx.VxxCryptoException
 *                if credentials can't be decrypted
 */
    public VdvPreferredCredential MBSgetPreferredCredential(VxxOEMKey oper, VdnTarget target)
         throws VdvNameNotFoundException, VxxCryptoException
    {
        // Takes a VdnTarget instead of the name and type strings used by getPreferredCredential.
        // The key is still forwarded, for decryption.
        return _impl.MBSgetPreferredCredential(oper, target);
    } // end of MBSgetPreferredCredential()

/**
 * Get all the user's preferred credentials
 * 
 * @param oper
 *            OEMKey of the user to handle
 * @return Array of all preferred credentials that the user has set
 * @exception oracle.sysman.vxx.VxxCryptoException
 *                if credentials can't be decrypted
 */
    public VdvPreferredCredential[] getAllPreferredCredentials(VxxOEMKey oper)
         throws VxxCryptoException
    {
        return _impl.getAllPreferredCredentials(oper);
    } // end of getAllPreferredCredentials()

/**
 * Sets the user preferred credential
 * 
 * @param oper
 *            the OEMKey of the user for which handle
 * @param pCred
 *            with creds to be set
 * @exception oracle.sysman.vxx.VxxCryptoException
 *                if credentials can't be encrypted
 */
    public void MBSsetPreferredCredential(VxxOEMKey oper, VdvPreferredCredential pCred)
         throws VxxCryptoException
    {
        _impl.MBSsetPreferredCredential(oper, pCred);
    } // end of MBSsetPreferredCredential()

/**
 * Removes a preferred credential.
 * 
 * @param target
 *            a target
 * @exception oracle.sysman.vdv.VdvNameNotFoundException
 *                thrown if there as no matching name found
 */
    public void MBSremovePreferredCredential(VdnTarget target)
         throws VdvNameNotFoundException
    {
        // This takes no OEMKey, unlike removePreferredCredential. It also identifies the
        // credential by a VdnTarget rather than by target type and credential type.
        _impl.MBSremovePreferredCredential(target);
    } // end of MBSremovePreferredCredential()

/**
 * Retrieves the default permissions for the user
 */

    public VdiPermission[] MBSgetDefaultPermissions()
    {
        return _impl.MBSgetDefaultPermissions();
    } // end of MBSgetDefaultPermissions()

/**
 * Retrieves the default permissions for the user for targetType
 * 
 * @param targetType
 *            the targetType for which the default permission is requested
 */

    public VdiPermission MBSgetDefaultPermission(java.lang.String targetType)
    {
        return _impl.MBSgetDefaultPermission(targetType);
    } // end of MBSgetDefaultPermission(targetType)

/**
 * Adds permissions to the user
 * 
 * @param perms
 *            the new permissions
 */

    public void MBSsetDefaultPermissions(VdiPermission[] perms)
    {
        _impl.MBSsetDefaultPermissions(perms);
    } // end of MBSsetDefaultPermissions()

    /**
     * Reports a user with no paging setup through VdvNoPagerPreferencesException, which is
     * separate from the keyed getPagePreference path.
     */
    public VdvPagingPreference getPagingSettings() throws VdvNoPagerPreferencesException
    {
        return _impl.getPagingSettings();
    } // end of getPagingSettings()

    public void setPagingSettings(VdvPagingPreference pref)
    {
        _impl.setPagingSettings(pref);
    } // end of setPagingSettings()

    public java.lang.String[] getPagingCarrierList()
    {
        return _impl.getPagingCarrierList();
    } // end of getPagingCarrierList()

    public java.lang.String[] getCarrierAttributes(java.lang.String carrier)
    {
        return _impl.getCarrierAttributes(carrier);
    } // end of getCarrierAttributes()

    /**
     * The name/value pairs are forwarded unchanged. Their meaning and validation belong to the
     * delegate.
     */
    public boolean sendPage(VdiNameValuePair[] pageValues) throws VdvPagingDeliveryException
    {
        return _impl.sendPage(pageValues);
    } // end of sendPage()

    public java.lang.String[] getPagingProtocols(VxxOEMKey oper)
         throws VdvPagingCarrierException, VxxInvalidOEMKeyException
    {
        return _impl.getPagingProtocols(oper);
    } // end of getPagingProtocols()

    public VdvPagingServerInfo[] getPagingServers(VxxOEMKey oper)
         throws VdvPagingCarrierException, VxxInvalidOEMKeyException
    {
        return _impl.getPagingServers(oper);
    } // end of getPagingServers()

    public void addPagingServer(VxxOEMKey oper, java.lang.String serverName)
         throws VdvPagingCarrierException, VxxInvalidOEMKeyException
    {
        _impl.addPagingServer(oper, serverName);
    } // end of addPagingServer()

    public void deletePagingServer(VxxOEMKey oper, java.lang.String serverName)
         throws VdvPagingCarrierException, VxxInvalidOEMKeyException
    {
        _impl.deletePagingServer(oper, serverName);
    } // end of deletePagingServer()

    public boolean pingPagingServer(VxxOEMKey oper, java.lang.String serverName)
         throws VdvPagingCarrierException, VxxInvalidOEMKeyException
    {
        return _impl.pingPagingServer(oper, serverName);
    } // end of pingPagingServer()

    public VdvPagingCarrierInfo[] getPagingCarriers(VxxOEMKey oper, java.lang.String serverName)
         throws VdvPagingCarrierException, VxxInvalidOEMKeyException
    {
        return _impl.getPagingCarriers(oper, serverName);
    } // end of getPagingCarriers()

    /**
     * Identifies the carrier by server and name. The NEW variant below identifies it by name
     * alone, and both forward to distinct delegate methods.
     */
    public VdvPagingCarrierInfo getPagingCarrier(VxxOEMKey oper, java.lang.String serverName,
            java.lang.String carrierName)
         throws VdvPagingCarrierException, VxxInvalidOEMKeyException
    {
        return _impl.getPagingCarrier(oper, serverName, carrierName);
    } // end of getPagingCarrier()

    public VdvPagingCarrierInfo getPagingCarrierNEW(VxxOEMKey oper, java.lang.String carrierName)
         throws VdvPagingCarrierException, VxxInvalidOEMKeyException
    {
        return _impl.getPagingCarrierNEW(oper, carrierName);
    } // end of getPagingCarrierNEW()

    /**
     * Carrier administration calls declare VduUnAuthorizedAccessException in addition to the key
     * exception. The delegate may refuse them based on oper's rights.
     */
    public void addPagingCarrier(VxxOEMKey oper, java.lang.String serverName, VdvPagingCarrierInfo carrier)
         throws VdvPagingCarrierException, VxxInvalidOEMKeyException, VduUnAuthorizedAccessException
    {
        _impl.addPagingCarrier(oper, serverName, carrier);
    } // end of addPagingCarrier()

    public void deletePagingCarrier(VxxOEMKey oper, java.lang.String serverName, VdvPagingCarrierInfo carrier)
         throws VdvPagingCarrierException, VxxInvalidOEMKeyException, VduUnAuthorizedAccessException
    {
        _impl.deletePagingCarrier(oper, serverName, carrier);
    } // end of deletePagingCarrier()

    public void deletePagingCarrierNEW(VxxOEMKey oper, java.lang.String serverName, java.lang.String carrierName)
         throws VdvPagingCarrierException, VxxInvalidOEMKeyException, VduUnAuthorizedAccessException
    {
        _impl.deletePagingCarrierNEW(oper, serverName, carrierName);
    } // end of deletePagingCarrierNEW()

    public void updatePagingCarrier(VxxOEMKey oper, java.lang.String serverName, VdvPagingCarrierInfo carrier)
         throws VdvPagingCarrierException, VxxInvalidOEMKeyException, VduUnAuthorizedAccessException
    {
        _impl.updatePagingCarrier(oper, serverName, carrier);
    } // end of updatePagingCarrier()

    /**
     * The pin is forwarded as given. As with sendTestEmail, failure may surface either as false or
     * as VdmDeliveryException.
     */
    public boolean sendTestPage(VxxOEMKey oper, java.lang.String serverName, VdvPagingCarrierInfo carrier,
            java.lang.String pin)
         throws VdvPagingCarrierException, VdmDeliveryException, VxxInvalidOEMKeyException
    {
        return _impl.sendTestPage(oper, serverName, carrier, pin);
    } // end of sendTestPage()

    public boolean sendTestPageWithSavedPrefs(VxxOEMKey oper)
         throws VdvPagingCarrierException, VdvNoSuchUserException, VdmDeliveryException, VxxInvalidOEMKeyException,
            VxxIllegalAccessException
    {
        return _impl.sendTestPageWithSavedPrefs(oper);
    } // end of sendTestPageWithSavedPrefs()

    /**
     * The methods from init through applyDiffs form the Vbo object lifecycle. The delegate alone
     * defines what each flag bit means.
     */
    public void init(int flags) throws VboInitFailureException
    {
        _impl.init(flags);
    } // end of init()

    public void reinit() throws VboInitFailureException
    {
        _impl.reinit();
    } // end of reinit()

    /**
     * With validateOnly true, the delegate is expected only to validate and not to write. This
     * wrapper forwards the flag without acting on it.
     */
    public void updateDataSource(boolean validateOnly) throws VboValidateException, VboDataSourceUpdateException,
            VboInsufficientInitException
    {
        _impl.updateDataSource(validateOnly);
    } // end of updateDataSource()

    public void removeFromDataSource() throws VboDataSourceUpdateException
    {
        _impl.removeFromDataSource();
    } // end of removeFromDataSource()

    public boolean sameBaseObject(VboObject object)
    {
        return _impl.sameBaseObject(object);
    } // end of sameBaseObject()

    public void useSimpleDiff(boolean enabled)
    {
        _impl.useSimpleDiff(enabled);
    } // end of useSimpleDiff()

    public byte[] getObjectMods()
    {
        return _impl.getObjectMods();
    } // end of getObjectMods()

    /**
     * Byte arrays pass through in both directions without copying, so the caller and the delegate
     * share the same array instances.
     */
    public byte[] applyDiffs(byte[] diffs) throws VboInsufficientInitException
    {
        return _impl.applyDiffs(diffs);
    } // end of applyDiffs()

    /**
     * The methods from initialize through cleanUp form the separate emSDK ServerObject lifecycle.
     * Each forwards on its own, and this class does not map these calls onto init,
     * updateDataSource or removeFromDataSource.
     */
    public void initialize(int flags) throws InitFailureException
    {
        _impl.initialize(flags);
    } // end of initialize()

    public void reinitialize() throws InitFailureException
    {
        _impl.reinitialize();
    } // end of reinitialize()

    public void revert()
    {
        _impl.revert();
    } // end of revert()

    /**
     * Forwards the validate-only flag like updateDataSource, but through the emSDK exception
     * types.
     */
    public void commit(boolean validateOnly) throws ValidateException, DataSourceUpdateException, InsufficientInitException
    {
        _impl.commit(validateOnly);
    } // end of commit()

    public void remove() throws DataSourceUpdateException
    {
        _impl.remove();
    } // end of remove()

    public java.lang.String getRemoveWarning()
    {
        return _impl.getRemoveWarning();
    } // end of getRemoveWarning()

    public boolean isCreating()
    {
        return _impl.isCreating();
    } // end of isCreating()

    public boolean isModified()
    {
        return _impl.isModified();
    } // end of isModified()

    public void setName(java.lang.String name)
    {
        _impl.setName(name);
    } // end of setName()

    public java.lang.String getName()
    {
        return _impl.getName();
    } // end of getName()

    public boolean sameDataSourceObject(ServerObject object)
    {
        return _impl.sameDataSourceObject(object);
    } // end of sameDataSourceObject()

    public void cleanUp()
    {
        _impl.cleanUp();
    } // end of cleanUp()

    /**
     * Returns the same delegate reference that every method here uses. It is null if the
     * no-argument constructor was used.
     */
    public VdvUserOperations _delegate()
    {
        return _impl;
    }
} // end of class _tie_VdvUser
