package oracle.sysman.emSDK.client.omsClient;

import java.util.Locale;
import java.util.TimeZone;

import oracle.sysman.emSDK.common.notification.EmailFormat;
import oracle.sysman.emSDK.common.notification.EnhancedNotificationFilter;
import oracle.sysman.emSDK.common.notification.EnhancedNotificationFmtException;
import oracle.sysman.emSDK.common.notification.PageFormat;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdiBaseComps.VdiNotificationPref;
import oracle.sysman.vdiBaseComps.VdiPermission;
import oracle.sysman.vdm.VdmDeliveryException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduNoSuchPrincipalException;
import oracle.sysman.vdu.VduUnAuthorizedAccessException;
import oracle.sysman.vdv.VdvLocale;
import oracle.sysman.vdv.VdvNameNotFoundException;
import oracle.sysman.vdv.VdvNoSuchUserException;
import oracle.sysman.vdv.VdvPagingCarrierException;
import oracle.sysman.vdv.VdvPagingCarrierInfo;
import oracle.sysman.vdv.VdvPagingServerInfo;
import oracle.sysman.vdv.VdvPreferredCredential;
import oracle.sysman.vdv.VdvUser;
import oracle.sysman.vxx.VxxAuxFinalizeable;
import oracle.sysman.vxx.VxxAuxFinalizer;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxd.VxxdClientCryptoContext;
import oracle.sysman.vxx.vxxd.VxxdCryptoSessionException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

/**
 * <CODE>User</CODE> class is part of SDK Client Interface 
 * and represents security entities in Enterprise Manager, having privileges 
 * to access/manage various resources in Enterprise Manager.
 */


public class User implements VxxAuxFinalizeable {
    /**
     * <CODE>UserManager</CODE> object reference to get the <CODE>User</CODE>.
     */
   private UserManager m_mngr; 
    /**
     * <CODE>VdvUser</CODE> object reference.
     */
   private VdvUser m_userObj;

    /**
     * Flag denoting whether this object represents a modifiable interface to VdvUser.
     */
   private boolean m_bModify;

    /**
     * <CODE>VxxdClientCryptoContext</CODE> object reference.
     */
   private VxxdClientCryptoContext m_cryptoContext = null;
   /**
    * User name.
    */
   private String m_userName;

    /**
     * Used to set the <CODE>VxxAuxFinalizeable</CODE> object.
     */
   private VxxAuxFinalizeable m_f = null; 

    /**
     * Retrieves the time zone of this <CODE>User</CODE>.
     * @return user's timezone
     */
   public TimeZone getTimeZone() {
    // An unknown zone ID yields GMT under the TimeZone.getTimeZone rules, not an exception.
    return TimeZone.getTimeZone(m_userObj.MBSgetTimeZoneID());
   }

    /**
     * Retrieves the locale of this user.
     * @return user's locale
     */
   public Locale getLocale() {
      VdvLocale loc = m_userObj.MBSgetUserLocale();
      // The backend locale fields map one to one onto the Locale constructor; setLocale performs
      // the reverse mapping.
      return new Locale(loc.language, loc.country, loc.variant);
   }

    /**
     * Creates a name/value preference association.
     * @param name The name of the preference pair as a <CODE>String</CODE>.
     * @param value The value of the preference pair as a <CODE>String</CODE>.
     */
   public void setNamedPreference(String name, String value) {
      // Preferences are keyed by the manager's application name, so the same preference name under
      // another application is a separate entry.
      String[] appVec = m_mngr.getAppName().getStringArray();
      m_userObj.setNamedPreference(appVec, name, value);
   }

    /**
     * Retrieves a name/value preference association for this user.
     * @param name Name of the desired preference.
     * @return The preference for the <CODE>name</CODE> as a <CODE>String</CODE>
     * @exception BadParameterException
     */
   public String getNamedPreference(String name) throws BadParameterException {
      String[] appVec = m_mngr.getAppName().getStringArray();
      String outStr = null;
      try {
        // A missing preference becomes a BadParameterException carrying the backend's reason,
        // rather than a null return.
        outStr = m_userObj.getNamedPreference(appVec, name);
        return outStr;
      } catch(VdvNameNotFoundException e) {
        throw new BadParameterException( e.reason );
      }
   }

    /**
     * Creates a name/value preference association for Enterprise Manager system.
     * @param name The name of the preference pair as a <CODE>String</CODE>.
     * @param value The value of the preference pair as a <CODE>String</CODE>.
     */
   public void setNamedSystemPreference(String name, String value) {
      EMApplicationName appName = null;
      try {
          // The literal "EMSystem" is a fixed name, so the BadParameterException is treated as
          // unreachable. If it were thrown, appName would stay null and the next line would throw
          // NullPointerException.
          appName = new EMApplicationName("EMSystem");
      } catch (BadParameterException e) {}  // the system application name is a fixed value
      String[] appVec = appName.getStringArray();
      m_userObj.setNamedPreference(appVec, name, value);
   }

    /**
     * Retrieves a name/value preference association for Enterprise Manager system.
     * @param name Name of the desired preference.
     * @return The preference for the <CODE>name</CODE> as a <CODE>String</CODE>
     * @exception BadParameterException
     */
   public String getNamedSystemPreference(String name) throws BadParameterException {
      String outStr = null;
      EMApplicationName appName;
      // Same fixed application name as in setNamedSystemPreference, but any BadParameterException
      // from building it is passed to the caller here.
      appName = new EMApplicationName("EMSystem");
      String[] appVec = appName.getStringArray();
      try {
        outStr = m_userObj.getNamedPreference(appVec, name);
        return outStr;
      } catch(VdvNameNotFoundException e) {
        throw new BadParameterException( e.reason );
      }
   }

    /**
     * Retrieves the <CODE>PreferredCredential</CODE> of this <CODE>User</CODE> for a 
     * particular <CODE>Target</CODE>.
     * @param target
     * @return <CODE>PreferredCredential</CODE> object for the preferred credential
     * @exception SecureCommException 
     * @exception BadParameterException 
     */
   public PreferredCredential getPreferredCredential(Target target)
            throws BadParameterException, SecureCommException {
      VdvPreferredCredential pCredential = null;
      VdnTarget vdnTarget = target.toVdn();
      try {
        pCredential = m_userObj.MBSgetPreferredCredential
                            ( m_mngr.getSessionKey(), vdnTarget );
        // The backend hands back the credential encrypted; it is decrypted in place on the
        // returned object before wrapping. A failed session is reported with the generic message
        // bundle text, and any other crypto failure with its own reason.
        pCredential.credential = m_cryptoContext.decrypt(pCredential.credential);
      } catch(VdvNameNotFoundException e) {
         throw new BadParameterException(
                           Client.m_msgBundle.getMessage("2031", false));
      } catch(VxxdCryptoSessionException cse) {
        VxxtTRACE.out(cse);
        String errMsg = Client.m_msgBundle.getMessage("1100", true);
        throw new SecureCommException( errMsg );
      } catch(VxxCryptoException ce) {
        VxxtTRACE.out(ce);
        throw new SecureCommException( ce.reason );
      }
      return new PreferredCredential(pCredential);
   }

    /**
     * Associates a preferred credential to a target for this user.
     * @param cred PreferredCredential object containing the preferred credential.
     * @exception SecureCommException 
     */
   public void setPreferredCredential(PreferredCredential cred)
          throws SecureCommException {
      VdvPreferredCredential pCred = null;
      try {
        pCred = cred.toVdv();
        // The credential is encrypted on the converted copy before it leaves the client, so the
        // backend only ever receives ciphertext. This relies on m_cryptoContext, which is set only
        // by the two-argument constructor.
        pCred.credential = m_cryptoContext.encrypt(pCred.credential);
        m_userObj.MBSsetPreferredCredential( m_mngr.getSessionKey(), pCred );
      } catch(VxxdCryptoSessionException cse) {
        VxxtTRACE.out(cse);
        String errMsg = Client.m_msgBundle.getMessage("1100", true);
        throw new SecureCommException( errMsg );
      } catch(VxxCryptoException ce) {
        VxxtTRACE.out(ce);
        throw new SecureCommException( ce.reason );
      }
   }

    /**
     * Removes the association of <CODE>PreferredCredential</CODE> for a 
     * particular <CODE>Target</CODE>.
     * @param target Object representing the target for which the association is removed 
     * @exception BadParameterException 
     */
   public void removePreferredCredential(Target target) throws BadParameterException {
      VdnTarget vdnTarget = target.toVdn();
      try {
        m_userObj.MBSremovePreferredCredential( vdnTarget );
      } catch(VdvNameNotFoundException e) {
         throw new BadParameterException(
                           Client.m_msgBundle.getMessage("2031", false));
      }
   }

    /**
     * Returns the default permissions represented by this <CODE>User</CODE> object. 
     * These are the desired permissions when a new target is added.
     * @return A unmodifiable array of <CODE>Permission</CODE> object which represents 
     *         this user's default permissions.
     * @exception AuthorizationException 
     */
   public Permission[] getDefaultPermissions() throws AuthorizationException {
      try {
        return Permission.toPermissions
           (m_userObj.getDefaultPermissions(m_mngr.getSessionKey()));
      } catch (VxxIllegalAccessException ex) {
        throw new AuthorizationException(ex.reason);
      } catch (VdvNoSuchUserException ex) {
        throw new RuntimeException(ex.reason);
      } catch (VxxInvalidOEMKeyException ioke) {
        throw new RuntimeException(ioke.reason);
      }
   }

    /**
     * Returns the default permission for a <CODE>User</CODE> object as specified by the
     * <CODE>targetName</CODE>. This is the desired permission when a new target is added.
     * @param targetName Name of the target for which the default permission is queried.
     * @return The default permission as a <CODE>Permission</CODE> object.
     * @exception BadParameterException 
     * @exception AuthorizationException 
     */
   public Permission getDefaultPermission(String targetName)
          throws BadParameterException, AuthorizationException {

      try {
        VdiPermission p = m_userObj.getDefaultPermission(
                            m_mngr.getSessionKey(), targetName);
        return new Permission(p);
      } catch (VxxIllegalAccessException ex) {
        throw new AuthorizationException(ex.reason);
      } catch (VdvNoSuchUserException ex) {
        // Here a missing user is reported as a bad parameter named after the target. The plural
        // getter instead treats the same exception as a RuntimeException.
        throw new BadParameterException(targetName);
      } catch (VxxInvalidOEMKeyException ioke) {
        throw new RuntimeException(ioke.reason);
      }
   }

    /**
     * Returns the default notification privileges represented by this
     * <CODE>User</CODE> object. These are the desired notifications
     * when a new target is added.
     * @return NotifyPermission[] 
     * @exception AuthorizationException 
     */
   public NotifyPermission[] getDefaultNotificationPrefs() throws AuthorizationException {
      try {
        return NotifyPermission.toPermissions(
                    m_userObj.getDefaultNotificationPrefs(m_mngr.getSessionKey()));
      } catch (VxxIllegalAccessException ex) {
        throw new AuthorizationException(ex.reason);
      } catch (VdvNoSuchUserException ex) {
        throw new RuntimeException(ex.reason);
      } catch (VxxInvalidOEMKeyException ioke) {
        throw new RuntimeException(ioke.reason);
      }
   }

    /**
     * Returns the default notification privilege for a <CODE>User</CODE> object 
     * as specified by the <CODE>targetName</CODE>. This is the desired notification
     * when a new target is added.
     * @param targetName Name of the target for which the default notification prefernce is
     *        queried.
     * @return The default notification preference as a <CODE>NotifyPermission</CODE> object.
     * @exception BadParameterException 
     * @exception AuthorizationException 
     */
   public NotifyPermission getDefaultNotificationPref(String targetName)
          throws BadParameterException, AuthorizationException {

      try {
        VdiNotificationPref p = m_userObj.getDefaultNotificationPref(
                               m_mngr.getSessionKey(), targetName);
        return new NotifyPermission(p);
      } catch (VxxIllegalAccessException ex) {
        throw new AuthorizationException(ex.reason);
      } catch (VdvNoSuchUserException ex) {
        throw new BadParameterException(targetName);
      } catch (VxxInvalidOEMKeyException ioke) {
        throw new RuntimeException(ioke.reason);
      }

   }

    /**
     * Sets the default notification privileges for a <CODE>User</CODE> object. These are the
     * desired notification privileges when a new target is added.
     * @param perms An unmodifiable array of <CODE>NotifyPermission</CODE>
     */
   public void setDefaultNotificationPrefs(NotifyPermission[] perms)
           throws AuthorizationException, BadParameterException {

      try {
        m_userObj.setDefaultNotificationPrefs( m_mngr.getSessionKey(),
                                               NotifyPermission.toUserPerms(perms));
      } catch (VxxIllegalAccessException ex) {
        throw new AuthorizationException(ex.reason);
      } catch (VdvNoSuchUserException ex) {
        throw new BadParameterException( );
      } catch (VxxInvalidOEMKeyException ioke) {
        throw new RuntimeException(ioke.reason);
      }
   }
    /**
     * Sets the default notification privilege for a <CODE>User</CODE> object. This is the
     * desired notification privilege when a new target is added.
     * @param perm A NotifyPermission object that describes the 
     *              desired notification privileges for a target.
     * @exception AuthorizationException 
     * @exception BadParameterException 
     */
   public void setDefaultNotificationPref(NotifyPermission perm)
          throws AuthorizationException, BadParameterException {

      try {
        m_userObj.setDefaultNotificationPref( m_mngr.getSessionKey(),
                                              perm.getUserPerm());
      } catch (VxxIllegalAccessException ex) {
        throw new AuthorizationException(ex.reason);
      } catch (VdvNoSuchUserException ex) {
        // The bad-parameter message carries the user name stored on the permission object.
        throw new BadParameterException(perm.username);
      } catch (VxxInvalidOEMKeyException ioke) {
        throw new RuntimeException(ioke.reason);
      }
   }

    /**
     * Sets the default privileges for a <CODE>User</CODE> object. These are the desired
     * privileges when a new target is added.
     * @param perms An unmodifiable array of <CODE>Permission</CODE> objects.
     * @exception AuthorizationException 
     * @exception BadParameterException 
     */
   public void setDefaultPermissions(Permission[] perms)
          throws AuthorizationException, BadParameterException {

      try {
        m_userObj.setDefaultPermissions( m_mngr.getSessionKey(),
                                        Permission.toUserPerms(perms));
      } catch (VxxIllegalAccessException ex) {
        throw new AuthorizationException(ex.reason);
      } catch (VdvNoSuchUserException ex) {
        throw new BadParameterException( );
      } catch (VxxInvalidOEMKeyException ioke) {
        throw new RuntimeException(ioke.reason);
      }
   }

    /**
     * Sets the default privilege for a <CODE>User</CODE> object. This is the desired
     * privilege when a new target is added.
     * @param perm An unmodifiable <CODE>Permission</CODE> object.
     * @exception AuthorizationException 
     * @exception BadParameterException 
     */
   public void setDefaultPermission(Permission perm)
          throws AuthorizationException, BadParameterException {

      try {
        m_userObj.setDefaultPermission( m_mngr.getSessionKey(),
                                        perm.getUserPerm());
      } catch (VxxIllegalAccessException ex) {
        throw new AuthorizationException(ex.reason);
      } catch (VdvNoSuchUserException ex) {
        throw new BadParameterException(perm.username);
      } catch (VxxInvalidOEMKeyException ioke) {
        throw new RuntimeException(ioke.reason);
      }
   }

    /**
     * Retrieve access details about this user object.
     * @return <CODE>UserAccessDetails</CODE> object with the user's access details
     * @exception AuthorizationException 
     */
   public UserAccessDetails getAccessDetails() throws AuthorizationException {
      try {
        return new UserAccessDetails(m_userObj.getAccessDetails(m_mngr.getSessionKey()));
      } catch (VduUnAuthorizedAccessException ex) {
        throw new AuthorizationException(ex.reason);
      } catch (VduNoSuchPrincipalException ex) {
        throw new RuntimeException(ex.reason);
      } catch (VduException ex) {
        throw new RuntimeException(ex.reason);
      } catch (VxxInvalidOEMKeyException ioke) {
        throw new RuntimeException(ioke.reason);
      } catch (VdbLostConnectionException lce) {
        throw new RuntimeException(lce.reason);
      }
   }

    /**
     *Retrieves the name of this User.
     * @return User name
     */
   public String getUserName() {
      // Lazy cache: the backend is asked only when no name was set. The two-argument constructor
      // always sets an upper-cased name, so this branch runs only for objects made by the default
      // constructor.
      if (m_userName == null) {
        m_userName = m_userObj.getUserName();
      }
      return m_userName;
   }

    /**
     * Sets the user locale.
     * @param loc User locale of type <CODE>Locale</CODE>
     * @exception AuthorizationException 
     */
   public void setLocale(Locale loc) throws AuthorizationException {
      try {
        m_userObj.setUserLocale( m_mngr.getSessionKey(), 
                                 new VdvLocale(loc.getLanguage(),
                                               loc.getCountry(),
                                               loc.getVariant()));
      } catch (VxxIllegalAccessException iae) {
        throw new AuthorizationException(iae.reason);
      } catch (VdvNoSuchUserException nsue) {
        throw new RuntimeException(nsue.reason);
      } catch (VxxInvalidOEMKeyException e) {
        throw new RuntimeException(e.reason);
      }
   }

    /**
     * Sends a test e-mail message to the <CODE>User</CODE> using the saved e-mail
     * address and e-mail delivery preference.
     * @return true if success
     * @exception AuthorizationException 
     * @exception DeliveryException 
     */
   public boolean sendTestEmail() 
             throws  AuthorizationException, DeliveryException {
      try {
        return m_userObj.sendTestEmail( m_mngr.getSessionKey());
      } catch (VdmDeliveryException vde) {
        throw new DeliveryException(vde.reason);
      } catch (VxxIllegalAccessException vixiae) {
         throw new AuthorizationException(vixiae.reason);
      } catch (VdvNoSuchUserException vinsue) {
         throw new RuntimeException(vinsue.reason);
      } catch (VxxInvalidOEMKeyException ioke) {
        throw new RuntimeException(ioke.reason);
      }
   }

    /**
     * Assigns an e-mail preference for the current user.
     * @param pref <CODE>EmailPreference</CODE> object that receives the default email preference object
     * @exception AuthorizationException 
     */
   public void setEmailPreference(EmailPreference pref) 
              throws AuthorizationException {
     try {
       m_userObj.setEmailPreference(m_mngr.getSessionKey(),
                                    pref.toVdv());
     } catch( VxxIllegalAccessException ex) {
        throw new AuthorizationException(ex.reason);
     } catch( VdvNoSuchUserException ex)  { // user doesn't exist 
        throw new RuntimeException(ex.reason);  
     } catch (VxxInvalidOEMKeyException ioke) {
        throw new RuntimeException(ioke.reason);
     }
   }

    /**
     * Returns the default e-mail preference for the current user.
     * @return <CODE>EmailPreference</CODE> object that receives the default email preference object
     * @exception AuthorizationException 
     */
   public EmailPreference getEmailPreference()
            throws AuthorizationException {
     try {
        return new EmailPreference(m_userObj.getEmailPreference( m_mngr.getSessionKey()));
     } catch( VxxIllegalAccessException ex) {
        throw new AuthorizationException(ex.reason);
     } catch( VdvNoSuchUserException ex)  { //user doesn't exist 
        throw new RuntimeException(ex.reason);  
     } catch (VxxInvalidOEMKeyException ioke) {
        throw new RuntimeException(ioke.reason);
     }
   }
   
    /**
     * Assigns a Page preference for the current user.
     * @param pref <CODE>PagePreference</CODE> object that receives the 
     * default page preference object
     * @exception AuthorizationException 
     */
   public void setPagePreference(PagePreference pref) 
              throws AuthorizationException {
     try {
       m_userObj.setPagePreference(m_mngr.getSessionKey(),
                                    pref.toVdv());
     } catch( VxxIllegalAccessException ex) {
        throw new AuthorizationException(ex.reason);
     } catch( VdvNoSuchUserException ex)  { // user doesn't exist 
        throw new RuntimeException(ex.reason);  
     } catch (VxxInvalidOEMKeyException ioke) {
        throw new RuntimeException(ioke.reason);
     }
   }

    /**
     * Returns the default page preference for the current user.
     * @return <CODE>PagePreference</CODE> object that receives the default page preference object
     * @exception AuthorizationException 
     */
   public PagePreference getPagePreference()
            throws AuthorizationException {
     try {
        return new PagePreference(m_userObj.getPagePreference( m_mngr.getSessionKey()));
     } catch( VxxIllegalAccessException ex) {
        throw new AuthorizationException(ex.reason);
     } catch( VdvNoSuchUserException ex)  { //user doesn't exist 
        throw new RuntimeException(ex.reason);  
     } catch (VxxInvalidOEMKeyException ioke) {
        throw new RuntimeException(ioke.reason);
     }
   }

    /**
     * Assigns an Enhanced Notification Filter preference for the current user.
     * @param filter1 <CODE>EnhancedNotificationFilter</CODE> object that receives the first filter.
     * @param filter2 <CODE>EnhancemedNotificationFilter</CODE> object that receives the second filter.
     * @exception AuthorizationException 
     */
   public void setEnhancedNotificationFilter(EnhancedNotificationFilter filter1, EnhancedNotificationFilter filter2) 
              throws AuthorizationException {
     try {
       m_userObj.setNotificationFilter(m_mngr.getSessionKey(),
	                                   filter1.getMask(),
                                       filter2.getMask());
     } catch (VxxInvalidOEMKeyException ioke) {
        throw new RuntimeException(ioke.reason);
     } catch( VdvNoSuchUserException ex)  { // user doesn't exist 
        throw new RuntimeException(ex.reason);  
     } catch( VxxIllegalAccessException ex) {
        throw new AuthorizationException(ex.reason);
     }
   }

    /**
     * Returns the Enhanced Notification Filter preference for the current user.
     * @return Array of <CODE>EnhanceNotificationFilter</CODE> object.
     * @exception AuthorizationException 
     */
   public EnhancedNotificationFilter[] getEnhancedNotificationFilters() throws AuthorizationException {

     // Always has two slots, and they are filled in the order of the two out-holders: the first
     // mask goes to index 0 and the second to index 1. The array is returned only when both are
     // set.
     EnhancedNotificationFilter[] filters = new EnhancedNotificationFilter[2];
     try {
       IntHolder intHolder1 = new IntHolder();
       IntHolder intHolder2 = new IntHolder();
       m_userObj.getNotificationFilter(m_mngr.getSessionKey(),
	                                   intHolder1, intHolder2);
       EnhancedNotificationFilter filter1 = new EnhancedNotificationFilter();
       filter1.setMask(intHolder1.value);
       filters[0]=filter1;

       EnhancedNotificationFilter filter2 = new EnhancedNotificationFilter();
       filter2.setMask(intHolder2.value);
       filters[1] = filter2;
     } catch (VxxInvalidOEMKeyException ioke) {
        throw new RuntimeException(ioke.reason);
     } catch( VdvNoSuchUserException ex)  { // user doesn't exist 
        throw new RuntimeException(ex.reason);  
     } catch( VxxIllegalAccessException ex) {
        throw new AuthorizationException(ex.reason);
     }

     return filters;
   }

    /**
     * Assigns Email format for the current user.
     * @param OEMFormat <CODE>EMailFormat</CODE> object including EM property
     * @param FaultFormat <CODE>EMailFormat</CODE> object including Fault property
     * @param DefFormat <CODE>EMailFormat</CODE> object including Default properties  
     * @exception AuthorizationException 
     */
   public void setEmailFormat(
		                          EmailFormat OEMFormat, 
                              EmailFormat FaultFormat,
                              EmailFormat DefFormat
                             ) 
              throws AuthorizationException {

     try {
       m_userObj.setEmailFormat(m_mngr.getSessionKey(),
	                                   OEMFormat.getFmtStr(), 
                                     FaultFormat.getFmtStr(),
                                     DefFormat.getFmtStr());
     } catch (VxxInvalidOEMKeyException ioke) {
        throw new RuntimeException(ioke.reason);
     } catch( VdvNoSuchUserException ex)  { // user doesn't exist 
        throw new RuntimeException(ex.reason);  
     } catch( VxxIllegalAccessException ex) {
        throw new AuthorizationException(ex.reason);
     }

   }

    /**
     * Reterives Email formats for the current user in an array of the following order.
     * [0] OMSformat  [1] FaultFormat [2] DEFAULT format
     * @param fs array of EMailFormat - EMailFormat[3] as OUT parameter 
     * @exception AuthorizationException 
     */
   public void getEmailFormat(EmailFormat[] fs) 
              throws AuthorizationException {

     try {
       StringHolder OEMFormatHolder   = new StringHolder();
       StringHolder FaultFormatHolder = new StringHolder();
       StringHolder DefFormatHolder   = new StringHolder();
       m_userObj.getEmailFormat(m_mngr.getSessionKey(),
	                                   OEMFormatHolder, 
                                     FaultFormatHolder,
                                     DefFormatHolder);
       try {
         // The format codes 1, 2 and 3 give the slot order OEM, Fault, Default. The caller must
         // pass an array of length 3 or more, or an ArrayIndexOutOfBoundsException is thrown after
         // the backend call has already run.
         fs[0] = new EmailFormat(1,OEMFormatHolder.value);
         fs[1] = new EmailFormat(2,FaultFormatHolder.value);
         fs[2] = new EmailFormat(3,DefFormatHolder.value);
       }
       catch (EnhancedNotificationFmtException ex){
         // A malformed stored format is printed and then rethrown unchecked, so the caller sees a
         // RuntimeException and not an AuthorizationException. Slots already filled before the
         // failure stay set.
         ex.printStackTrace();
         throw new RuntimeException(ex.getMessage());
       }

     } catch (VxxInvalidOEMKeyException ioke) {
        throw new RuntimeException(ioke.reason);
     } catch( VdvNoSuchUserException ex)  { // user doesn't exist 
        throw new RuntimeException(ex.reason);  
     } catch( VxxIllegalAccessException ex) {
        throw new AuthorizationException(ex.reason);
     }

   }

    /**
     * Assigns Page format for the current user.
     * @param OEMPageFormat <CODE>PageFormat</CODE> object including EM property
     * @param FaultPageFormat <CODE>PageFormat</CODE> object including Fault property
     * @exception AuthorizationException 
     */
   public void setPageFormat(
		                         PageFormat OEMPageFormat, 
                             PageFormat FaultPageFormat
                            ) 
              throws AuthorizationException {

     try {
       m_userObj.setPageFormat(m_mngr.getSessionKey(),
	                                   OEMPageFormat.getFmtStr(), 
                                     FaultPageFormat.getFmtStr());
     } catch (VxxInvalidOEMKeyException ioke) {
        throw new RuntimeException(ioke.reason);
     } catch( VdvNoSuchUserException ex)  { // user doesn't exist 
        throw new RuntimeException(ex.reason);  
     } catch( VxxIllegalAccessException ex) {
        throw new AuthorizationException(ex.reason);
     }

   }

    /**
     * Reterives Page formats for the current user in an array of the following order.
     * [0] OMSformat  [1] FaultFormat 
     * @param fs array of PageFormat - PageFormat[2] as OUT parameter 
     * @exception AuthorizationException 
     */
   public void getPageFormat(PageFormat[] fs) 
              throws AuthorizationException {

     try {
       StringHolder OEMPageFormatHolder   = new StringHolder();
       StringHolder FaultPageFormatHolder = new StringHolder();
       m_userObj.getPageFormat(m_mngr.getSessionKey(),
	                                   OEMPageFormatHolder, 
                                     FaultPageFormatHolder
                                    );
       try {
         // Codes 1 and 2 give the slot order OEM, Fault. The array needs length 2 or more.
         fs[0] = new PageFormat(1,OEMPageFormatHolder.value);
         fs[1] = new PageFormat(2,FaultPageFormatHolder.value);
       }
       catch (EnhancedNotificationFmtException ex){
         ex.printStackTrace();
         throw new RuntimeException(ex.toString());
       }

     } catch (VxxInvalidOEMKeyException ioke) {
        throw new RuntimeException(ioke.reason);
     } catch( VdvNoSuchUserException ex)  { // user doesn't exist 
        throw new RuntimeException(ex.reason);  
     } catch( VxxIllegalAccessException ex) {
        throw new AuthorizationException(ex.reason);
     }

   }

   /**
     * Retrieves the paging protocols that are available in Enterprise Manager.
     * @return A list of strings representing available paging protocols
     * @exception AuthorizationException 
     */
    public String[] getPagingProtocols() throws AuthorizationException {

        VxxtTRACE.out("User.getPagingProtocols() : Entered.");
        String[] protocols = null;
        
        try {
            // Any paging carrier failure is surfaced as an AuthorizationException, whatever its
            // cause.
            protocols = m_userObj.getPagingProtocols(m_mngr.getSessionKey());
        } catch(VdvPagingCarrierException ex) {
           throw new AuthorizationException(ex.reason);
        } catch( VxxInvalidOEMKeyException ioke) {
           throw new RuntimeException(ioke.reason);
        }
        return protocols;
            
    }

   /**
    * Retrieves information about all the paging servers in Enterprise Manager.
    * @return An unmodifiable array of <CODE>PagingServerInfo</CODE> objects consisting of the paging servers available in Enterprise Manager. 
    * @exception AuthorizationException 
    */
    public PagingServerInfo[] getPagingServers() throws AuthorizationException {

        VxxtTRACE.out("User.getPagingServers() : Entered");
        PagingServerInfo[] servers = null;
        
        try {
            VdvPagingServerInfo[] serversVdv = m_userObj.getPagingServers(m_mngr.getSessionKey());
            
            // A null or empty backend result gives a null return, not an empty array, so callers
            // must check for null.
            if(serversVdv != null && serversVdv.length > 0){
                servers = new PagingServerInfo[serversVdv.length];
                for(int i=0;i < serversVdv.length; i++){
                    servers[i] = new PagingServerInfo(serversVdv[i]);
                }
            }
        } catch(VdvPagingCarrierException ex) {
           throw new AuthorizationException(ex.reason);
        } catch( VxxInvalidOEMKeyException ioke) {
           throw new RuntimeException(ioke.reason);
        }
        return servers;
            
    }


   /**
    * Adds a new paging server to Enterprise Manager.
    * @param serverName Name of the new paging server. This is a required parameter.
    * @exception AuthorizationException 
    */
    public void addPagingServer(String serverName) throws AuthorizationException{

        VxxtTRACE.out("User.addPagingServer() :Entered.");

        if(serverName == null)
            throw new IllegalArgumentException();

        try {
            m_userObj.addPagingServer(m_mngr.getSessionKey(), serverName); 
        } catch(VdvPagingCarrierException ex) {
           throw new AuthorizationException(ex.reason);
        } catch( VxxInvalidOEMKeyException ioke) {
           throw new RuntimeException(ioke.reason);
        }
    }

   /**
    * Deletes an existing paging server from Enterprise Manager.
    * @param serverName Name of the paging server to be deleted.
    * @exception AuthorizationException 
    */
    public void deletePagingServer(String serverName) throws AuthorizationException {
        VxxtTRACE.out("User.deletePagingServer() Entered.");
       
        if(serverName == null)
            throw new IllegalArgumentException();    
        
        try {
            m_userObj.deletePagingServer(m_mngr.getSessionKey(), serverName);
        } catch(VdvPagingCarrierException ex) {
           throw new AuthorizationException(ex.reason);
        } catch( VxxInvalidOEMKeyException ioke) {
           throw new RuntimeException(ioke.reason);
        }
    }
   
    /**
     * Checks whether the specified paging server is up or not.
     * @param serverName Name of the paging server that needs to be pinged.
     * @return true, if the specified paging server is up and running.
     *         false otherwise.
     * @exception AuthorizationException 
     */
    public boolean pingPagingServer(String serverName)
        throws AuthorizationException {
        // The result stays false only if the backend call does not complete; any exception escapes
        // as translated.
        boolean rc=false;

	VxxtTRACE.out("User.pingPagingServer() not implemented");
        
        if(serverName == null)
            throw new IllegalArgumentException();    
        
        try {
            rc = m_userObj.pingPagingServer(m_mngr.getSessionKey(), serverName); 
        } catch(VdvPagingCarrierException ex) {
           throw new AuthorizationException(ex.reason);
        } catch( VxxInvalidOEMKeyException ioke) {
           throw new RuntimeException(ioke.reason);
        }

        return rc;
    }

   /**
    * Gets information about all the carriers that support the 
    * specified paging server. If no server is specified, an empty
    * server name is passed on.
    * @param serverName
    * @return An unmodifiable array of <code>PagingCarrierInfo</code> objects.
    * @exception AuthorizationException 
    */
    public PagingCarrierInfo[] getPagingCarriers(String serverName) 
           throws AuthorizationException {
        VxxtTRACE.out("User.getPagingCarriers() : Entered.");
        PagingCarrierInfo[] carriers = null;
        VdvPagingCarrierInfo[] carriersVdv = null;
        
        try {
            // A null server name becomes the empty string, which asks for carriers across servers,
            // as the method documentation describes. A null or empty result again gives null.
            if(serverName == null)
                serverName = new String("");
            
            carriersVdv = m_userObj.getPagingCarriers(
                            m_mngr.getSessionKey(), serverName);
            
            if(carriersVdv != null && carriersVdv.length > 0){
                carriers = new PagingCarrierInfo[carriersVdv.length];
                for(int i=0;i < carriersVdv.length; i++){
                    carriers[i] = new PagingCarrierInfo(carriersVdv[i]);
                }
            }
            
        } catch(VdvPagingCarrierException ex) {
           throw new AuthorizationException(ex.reason);
        } catch( VxxInvalidOEMKeyException ioke) {
           throw new RuntimeException(ioke.reason);
        }
        return carriers;
    }
  
   /**
    * Gets the information about the specified carrier.
    * @param serverName
    * @param carrierName
    * @return A <code>PagingCarrierInfo</code> object comprising the specified carrier.
    * @exception AuthorizationException 
    */
    public PagingCarrierInfo getPagingCarrier(String serverName,
                                              String carrierName) 
           throws AuthorizationException {
        VxxtTRACE.out("User.getPagingCarrier() : Entered.");
        VdvPagingCarrierInfo carrierVdv = null;

        if (serverName == null || carrierName == null)
          throw new IllegalArgumentException();
          
        try {
            carrierVdv = m_userObj.getPagingCarrier(
                            m_mngr.getSessionKey(), serverName, carrierName);
        } catch(VdvPagingCarrierException ex) {
           throw new AuthorizationException(ex.reason);
        } catch( VxxInvalidOEMKeyException ioke) {
           throw new RuntimeException(ioke.reason);
        }


        // If the backend returned null, that null is passed to the PagingCarrierInfo constructor
        // unchanged.
        return new PagingCarrierInfo(carrierVdv);
   }

    /**
    * Gets the information about the specified carrier.
    * @param carrierId
    * @return A <code>PagingCarrierInfo</code> object comprising the specified carrier.
    * @exception AuthorizationException 
    */
    public PagingCarrierInfo getPagingCarrier(String carrierId) 
           throws AuthorizationException {
        VxxtTRACE.out("User.getPagingCarrier() : Entered.");
        VdvPagingCarrierInfo carrierVdv = null;

        if (carrierId == null)
          throw new IllegalArgumentException();
          
        try {
            // A lookup by carrier ID uses a separate backend call from the lookup by server and
            // carrier name.
            carrierVdv = m_userObj.getPagingCarrierNEW(
                            m_mngr.getSessionKey(), carrierId);
        } catch(VdvPagingCarrierException ex) {
           throw new AuthorizationException(ex.reason);
        } catch( VxxInvalidOEMKeyException ioke) {
           throw new RuntimeException(ioke.reason);
        }


        return new PagingCarrierInfo(carrierVdv);
   }


   /**
    * Adds a new paging carrier to Enterprise Manager.
    * @param serverName Name of the paging server, which supports the new carrier.
    * @param pci
    */
    public void addPagingCarrier(String serverName,
                                 PagingCarrierInfo pci) throws AuthorizationException {
        VxxtTRACE.out("User.addPagingCarrier() : Entered.");

        if(serverName == null)
            throw new IllegalArgumentException();   
        
        try {
            // An unauthorized-access failure here becomes unchecked, while a carrier failure is
            // reported as an AuthorizationException. A null pci throws NullPointerException inside
            // this try block.
            m_userObj.addPagingCarrier(
                m_mngr.getSessionKey(), serverName, pci.toVdv());
        } catch(VdvPagingCarrierException ex) {
           throw new AuthorizationException(ex.reason);
        } catch( VxxInvalidOEMKeyException ioke) {
           throw new RuntimeException(ioke.reason);
        } catch(VduUnAuthorizedAccessException ex){
           throw new RuntimeException(ex.reason);
        }

    }

   /**
    * Deletes an existing paging carrier. 
    * @param serverName 
      Name of the paging server, which supports the carrier that is being deleted.
    * @param pci
    */
    public void deletePagingCarrier(String serverName,
                                    PagingCarrierInfo pci)
        throws AuthorizationException {
        VxxtTRACE.out("User.deletePagingCarrier() : Entered.");

        if(serverName == null)
            throw new IllegalArgumentException();   
        
        try {
            m_userObj.deletePagingCarrier(
                m_mngr.getSessionKey(), serverName, pci.toVdv());
        } catch(VdvPagingCarrierException ex) {
           throw new AuthorizationException(ex.reason);
        } catch( VxxInvalidOEMKeyException ioke) {
           throw new RuntimeException(ioke.reason);
        } catch(VduUnAuthorizedAccessException ex){
           throw new RuntimeException(ex.reason);
        }
    }

   /**
    * Deletes an existing paging carrier. 
    * @param serverName
    * @param carrierName
    */
    public void deletePagingCarrier(String serverName, String carrierName)
            throws AuthorizationException {
        VxxtTRACE.out("User.deletePagingCarrier() : Entered.");

        if (serverName == null || carrierName == null)
            throw new IllegalArgumentException();   
        
        try {
            m_userObj.deletePagingCarrierNEW(m_mngr.getSessionKey(),
					     serverName, carrierName);
        } catch(VdvPagingCarrierException ex) {
           throw new AuthorizationException(ex.reason);
        } catch( VxxInvalidOEMKeyException ioke) {
           throw new RuntimeException(ioke.reason);
        } catch(VduUnAuthorizedAccessException ex){
           throw new RuntimeException(ex.reason);
        }
    }

   /**
    * Updates an existing paging carrier.
    * @param serverName 
      Name of the paging server that supports the carrier being updated. 
      This is a required parameter with no default value.
    * @param pci
    */
    public void updatePagingCarrier(String serverName,
                                    PagingCarrierInfo pci)
          throws AuthorizationException {
        VxxtTRACE.out("User.updatePagingCarrier() : Entered.");

        if(serverName == null)
            throw new IllegalArgumentException();   
        
        try {
            m_userObj.updatePagingCarrier(
                m_mngr.getSessionKey(), serverName, pci.toVdv());
        } catch(VdvPagingCarrierException ex) {
           throw new AuthorizationException(ex.reason);
        } catch( VxxInvalidOEMKeyException ioke) {
           throw new RuntimeException(ioke.reason);
        } catch(VduUnAuthorizedAccessException ex){
           throw new RuntimeException(ex.reason);
        }
    }

   /**
    * Sends a test page to the specified page address.
    * @param pageAddress
    * @param pci
    * @param testMsg Test message to be sent to the page address.
    * @return true, if the test page was sent successfully to the recipient.
    * @exception DeliveryException in case of a delivery failure.
    * @exception AuthorizationException 
    */
    public boolean sendTestPage(String pageAddress, PagingCarrierInfo pci, 
                                String testMsg) 
        throws AuthorizationException, DeliveryException {
        boolean rc=false;

        VxxtTRACE.out("User.sendTestPage() : Entered.");
        
        if (pageAddress == null || pci == null){
           throw new IllegalArgumentException();
        }

        // A null message is sent as an empty message. Address and carrier are required.
        if (testMsg == null) testMsg = "";
        
        try {
            rc = m_userObj.sendTestPage(m_mngr.getSessionKey(),
                        pageAddress, pci.toVdv(), testMsg); 
        } catch(VdmDeliveryException vde) {
           throw new DeliveryException(vde.reason);
        } catch(VdvPagingCarrierException vpce){
           throw new AuthorizationException(vpce.reason);
        } catch(VxxInvalidOEMKeyException vioke){
           throw new RuntimeException(vioke.reason); 
        }

        return rc;
    } 

    /**
    * Sends a test page to the current <CODE>User</CODE> using the 
    * saved page address and page delivery preference.
    * @return <CODE>true</CODE>, if the test page was sent successfully 
    * to the recipient, <CODE>false</CODE> otherwise
    * @exception DeliveryException in case of a delivery failure.
    * @exception AuthorizationException 
    */
    public boolean sendTestPage() 
        throws AuthorizationException, DeliveryException {
        boolean rc=false;

        VxxtTRACE.out("User.sendTestPage() : Entered.");
        
        try {
            // Uses the address and carrier stored for this user. An access failure here becomes
            // unchecked, not an AuthorizationException.
            rc = m_userObj.sendTestPageWithSavedPrefs(m_mngr.getSessionKey()); 
        } catch(VdmDeliveryException vde) {
           throw new DeliveryException(vde.reason);
        } catch(VdvPagingCarrierException vpce){
           throw new AuthorizationException(vpce.reason);
        } catch(VdvNoSuchUserException vinsue){
           throw new RuntimeException(vinsue.reason); 
        } catch( VxxInvalidOEMKeyException ioke) {
           throw new RuntimeException(ioke.reason);
        } catch(VxxIllegalAccessException ex){
           throw new RuntimeException(ex.reason);	
        }

        return rc;
    }

    /**
     * Resets the state of this object to that which was in effect
     * at the time of retrieval from the data source, or when last
     * saved. Modifications to this object made after construction but
     * before the call to <code>commit()</code> (if any) are obliterated.
     */
    public void revert() {
        // Discards uncommitted changes on the backend object only; the cached m_userName is not
        // reset.
        m_userObj.revert();
    }

    /**
     * Commit updates to this object back to the data source.
     * <p>
     * This is a general method that:
     * <p><ol>
     * <li>Creates, if it doesn't exist, and updates this <CODE>User</CODE> instance
     * in the data source from which it was obtained.</li>
     * </ol>
     * @exception AuthorizationException insufficient security permissions
     * @exception BadAttributeException thrown if validation fails for attribute
     * @exception InternalException if some other error occurs
     */
    public void commit()
             throws InternalException, AuthorizationException, BadAttributeException {

      try {
        // The true argument is passed straight to the data source update; commit reports
        // validation failures as BadAttributeException before any privilege check is translated.
        m_userObj.updateDataSource( true);
      } catch(VboValidateException exp) {
        VxxtTRACE.out(exp);
        throw new BadAttributeException ( exp.reason);

      } catch(VboDataSourceUpdateException exp) {
        /**
         * Translate some VBO data source update exceptions into other
         * OMS exceptions.
         */
        VxxtTRACE.out(exp);
        // Only the data value "INSUFFICIENT_PRIVILEGES" becomes an AuthorizationException; every
        // other update failure becomes an InternalException. If exp.data is null, this comparison
        // throws NullPointerException in place of either.
        if ( exp.data.equals( "INSUFFICIENT_PRIVILEGES" ))
          throw new AuthorizationException( exp.reason);
        else
          throw new InternalException( "VboDataSourceUpdateException: " + exp.reason);

      } catch(VboInsufficientInitException exp) {
        VxxtTRACE.out(exp);
        throw new InternalException( "VboInsufficientInitException: missing "
                                     + exp.necessaryInit);
      }

    }

    /**
     * This method releases the resource held by this object.
     */
    public void release() {
        // Releasing twice is harmless because m_userObj is cleared after the first release. The
        // server may be null, in which case the reference is dropped without being handed back.
        if (m_userObj != null) {
            if (m_mngr.getServer() != null) {
                m_mngr.getServer().release(m_userObj);
            }
            m_userObj = null;
        }

    }
    /**
     * Default Constructor 
     */
   User() {}

    /**
     * Constructs a <CODE> User<CODE> object. 
     * @param userMgr <CODE>UserManager</CODE> this <CODE>User</CODE> belongs to
     * @param name name of the <CODE>User<CODE>
     * @exception AuthorizationException insufficient security permissions 
     * @exception BadParameterException if no such user exists
     */
   User(UserManager userMgr, String name) throws BadParameterException,
                                                                    AuthorizationException {
      // The session key is read before the backend lookup and reused for the crypto context, so
      // both belong to the same session. A VxxInvalidOEMKeyException is swallowed below, which
      // leaves m_userObj null; every later call that goes through m_userObj then fails with a
      // NullPointerException rather than a checked exception.
      VxxOEMKey sessionKey = userMgr.getSessionKey();
      try {
         this.m_userObj = Client.getBackendUserManager().getUser(sessionKey, name);
      } catch(VdvNoSuchUserException uex) {
          throw new BadParameterException( Client.m_msgBundle
                                              .getMessage("2026", false));
      } catch(VxxIllegalAccessException pex) {
          throw new AuthorizationException( Client.m_msgBundle
                                               .getMessage("2033", false, new Object[] {name}));
      } catch (VxxInvalidOEMKeyException ioke) {
        // ignored; the user object stays unset
      }
      // These assignments run only when the lookup succeeded or the key was rejected.
      // VdvNoSuchUserException and VxxIllegalAccessException leave the constructor before m_mngr
      // and m_cryptoContext are set.
      this.m_mngr = userMgr;
      this.m_bModify = true;
      m_cryptoContext = Client.getClientCryptoContext(sessionKey);
      // The cached name is upper-cased here, so getUserName returns this form and never asks
      // m_userObj while the cache is set. A null name throws NullPointerException at this point,
      // after the backend lookup has already run.
      this.m_userName = name.toUpperCase();
   }

    /**
     * Returns the <CODE>VdvUser</CODE> object.
     * @return vdvUser
     */
    public VdvUser getVdvUser() {
      return m_userObj;
    }

    /**
     * Returns the <CODE>VdvUser</CODE> object.
     * @return vdvuser
     */
    protected VdvUser getUserObj() {
      return m_userObj;
    }

    /**
     * Returns the bModify flag. (<CODE>true</CODE> if object is modifiable, 
     * <CODE>false</CODE> otherwise).
     * @return the status of the object
     */
    protected boolean isModify() {
      return m_bModify;
    }

    /**
     * Used to free system resources when this object has been garbage collected
     */
    protected void finalize() {
      // Nothing is released on the finalizer thread itself; the object is queued on
      // VxxAuxFinalizer, which later calls doFinalization. Objects already released are not queued
      // again.
      if(m_userObj != null){
        VxxAuxFinalizer.addFinalizeable(this);
      }
    }

    /**
     * Used to release <CODE>VdvUser</CODE> reference.
     */
    public void doFinalization() {
       // Runs from the auxiliary finalizer queue, so release must tolerate m_userObj already being
       // null.
       release();
    }

    /**
     * Sets the <CODE>VxxAuxFinalizeable</CODE> object.
     * @param f <CODE>VxxAuxFinalizeable</CODE> object.
     */
    public void setNextFinalizeable(VxxAuxFinalizeable f) {
       // Link for the finalizer's singly linked queue; this class only stores and returns it.
       m_f = f;
    }

    /**
     * Returns the <CODE>VxxAuxFinalizeable</CODE> object reference.
     * @return <CODE>VxxAuxFinalizeable</CODE> object reference
     */
    public VxxAuxFinalizeable getNextFinalizeable() {
       return m_f;
    }
}
