/*
 * Receives remote requests for a user object over CORBA and passes each one to an abstract VdvUser
 * method that a subclass supplies. _invoke turns the operation name into an index through the
 * static _methods table. It then reads the arguments from the request stream in the order the
 * caller wrote them and calls the method. Finally it builds either a normal reply holding the
 * result and any out values, or an exception reply written by that exception's helper. _ids lists
 * the three repository ids this object answers to, and each index in _methods must keep matching
 * the case label that handles that name.
 */
package oracle.sysman.vdv;

import java.util.Hashtable;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectHelper;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInitFailureExceptionHelper;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboInsufficientInitExceptionHelper;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboObjectPackage.byteArrayHelper;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.VboValidateExceptionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotificationPref;
import oracle.sysman.vdiBaseComps.VdiNotificationPrefHelper;
import oracle.sysman.vdiBaseComps.VdiNotificationPrefSeqHelper;
import oracle.sysman.vdiBaseComps.VdiPermission;
import oracle.sysman.vdiBaseComps.VdiPermissionHelper;
import oracle.sysman.vdiBaseComps.VdiPermissionSeqHelper;
import oracle.sysman.vdm.VdmDeliveryException;
import oracle.sysman.vdm.VdmDeliveryExceptionHelper;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetHelper;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduExceptionHelper;
import oracle.sysman.vdu.VduNoSuchPrincipalException;
import oracle.sysman.vdu.VduNoSuchPrincipalExceptionHelper;
import oracle.sysman.vdu.VduPrincipalDetails;
import oracle.sysman.vdu.VduPrincipalDetailsHelper;
import oracle.sysman.vdu.VduUnAuthorizedAccessException;
import oracle.sysman.vdu.VduUnAuthorizedAccessExceptionHelper;
import oracle.sysman.vxx.VxxApplicationNameHelper;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxCryptoExceptionHelper;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxIllegalAccessExceptionHelper;
import oracle.sysman.vxx.VxxIllegalArgumentException;
import oracle.sysman.vxx.VxxIllegalArgumentExceptionHelper;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * ObjectImpl supplies the object-reference plumbing, and InvokeHandler is the hook through which
 * the ORB hands each incoming request to _invoke. No VdvUser operation has a body in this class,
 * so a concrete subclass has to provide them before any request can run.
 */
public abstract class _VdvUserImplBase extends ObjectImpl implements VdvUser, InvokeHandler
{

    /**
     * Nothing to set up here, because __ids and _methods are static and are filled when the class
     * initializes, which happens before any instance can be built.
     */
    public _VdvUserImplBase()
    {
    }

    /**
     * Handles one request. operation is the name the client called, input holds its marshalled
     * arguments, and handler creates the reply stream. Every returning path creates and returns
     * exactly one reply stream. Checked exceptions listed in a case become exception replies.
     * Anything unchecked, such as a failure while unmarshalling a malformed argument, is not
     * caught here and leaves this method for the ORB to deal with.
     */
    public OutputStream _invoke(String operation, InputStream input, ResponseHandler handler)
    {
        Object unusedResult = null;
        // The name must match a key exactly, since Hashtable compares String keys with equals. For
        // example, a call to "setDisplayName" finds Integer 2 and runs case 2 below, while
        // "setdisplayname" finds nothing and falls into the null branch.
        Integer index = (Integer)_methods.get(operation);
        OutputStream out;
        // An unknown name stops here, before any argument is read and before any implementation
        // method runs.
        if(index == null)
        {
            // The minor code is 0, and COMPLETED_MAYBE is the completion status carried back to
            // the client with this system exception.
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }
        // Declared once outside the switch so every keyed case can assign it. Because it is a
        // local, each request reads its own key from input and no value survives from one call to
        // the next.
        VxxOEMKey key;
        // The labels 0 to 106 pair one for one with the 107 entries put into _methods. Each case
        // reads its arguments, calls the matching method, and only then asks handler for a reply
        // stream.
        switch(index.intValue())
        {
        // getUserName takes no arguments and declares no exceptions, so nothing is read from input
        // and there is no catch block.
        case 0:
            {
                Object unused = null;
                String userName = getUserName();
                out = handler.createReply();
                // write_wstring sends the value as an IDL wide string, so the client stub must
                // read it back with read_wstring to stay aligned.
                out.write_wstring(userName);
                return out;
            }

        case 1:
            try
            {
                // Every keyed operation reads the VxxOEMKey first. The request stream is strictly
                // sequential, so a key read in any other position would shift every argument after
                // it.
                key = VxxOEMKeyHelper.read(input);
                Object unused = null;
                String displayName = getDisplayName(key);
                // The reply is created only after getDisplayName returns. If the method throws, no
                // half-written normal reply exists, and the catch blocks can start an exception
                // reply instead.
                out = handler.createReply();
                out.write_wstring(displayName);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                // createExceptionReply marks the reply as a user exception. The helper then writes
                // the exception's repository id and fields, which lets the client stub rebuild the
                // same exception type.
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                // This trio of catches recurs in most keyed cases below. Each exception goes back
                // under its own type, so the client can tell which of the three was raised.
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Arguments arrive as the key, then the display name. The setter returns nothing, so on
        // success the reply carries no body, only the normal-completion status.
        case 2:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String displayName = input.read_wstring();
                setDisplayName(key, displayName);
                out = handler.createReply();
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // The flag is read with read_boolean, a single octet in CDR, and is passed on unchanged to
        // setAdvancedFeatures.
        case 3:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                boolean advancedFeatures = input.read_boolean();
                setAdvancedFeatures(key, advancedFeatures);
                out = handler.createReply();
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Reads only the key. The boolean result is written into the reply after the call
        // succeeds, so a failed lookup sends no boolean at all.
        case 4:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                int unused = 0;
                boolean advancedFeatures = getAdvancedFeatures(key);
                out = handler.createReply();
                out.write_boolean(advancedFeatures);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Same shape as setDisplayName: the key, then one wide string for the description. On
        // success the reply is empty.
        case 5:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String description = input.read_wstring();
                setDescription(key, description);
                out = handler.createReply();
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Reads the key and returns the description as a wide string. Any of the three key or user
        // exceptions replaces the normal reply entirely.
        case 6:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                Object unused = null;
                String description = getDescription(key);
                out = handler.createReply();
                out.write_wstring(description);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Getter for the time zone id. It takes only the key and writes one wide string back.
        case 7:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                Object unused = null;
                String timeZoneID = getTimeZoneID(key);
                out = handler.createReply();
                out.write_wstring(timeZoneID);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Setter for the time zone id. It reads the key, then the id string, in that order, and
        // replies with an empty body on success.
        case 8:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String timeZoneID = input.read_wstring();
                setTimeZoneID(key, timeZoneID);
                out = handler.createReply();
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // No key and no declared exception. The preference is sent as an IDL long, which maps to a
        // 32-bit Java int, so the full int range passes through unchanged.
        case 9:
            {
                int unused = 0;
                int timeZonePref = getTimeZonePref();
                out = handler.createReply();
                out.write_long(timeZonePref);
                return out;
            }

        // The int is handed to setTimeZonePref exactly as read. Whatever the setter rejects comes
        // back to the client as VxxIllegalArgumentException, the only exception this case reports.
        case 10:
            try
            {
                int timeZonePref = input.read_long();
                setTimeZonePref(timeZonePref);
                out = handler.createReply();
                return out;
            }
            catch(VxxIllegalArgumentException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalArgumentExceptionHelper.write(out, e);
                return out;
            }

        // The schedule is unmarshalled by VdvNotificationScheduleHelper right after the key. The
        // client must write the two in the same order.
        case 11:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                VdvNotificationSchedule schedule = VdvNotificationScheduleHelper.read(input);
                setNotificationSchedule(key, schedule);
                out = handler.createReply();
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Returns the whole schedule structure. VdvNotificationScheduleHelper writes it into the
        // reply only after the lookup has succeeded.
        case 12:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                Object unused = null;
                VdvNotificationSchedule schedule = getNotificationSchedule(key);
                out = handler.createReply();
                VdvNotificationScheduleHelper.write(out, schedule);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // releaseNotificationSchedule takes only a schedule, with no key, and declares no
        // exceptions. A schedule is unmarshalled and passed on, and an empty reply follows.
        case 13:
            {
                VdvNotificationSchedule schedule = VdvNotificationScheduleHelper.read(input);
                releaseNotificationSchedule(schedule);
                out = handler.createReply();
                return out;
            }

        // Stores a locale for the user named by the key. VdvLocaleHelper reads the locale
        // structure after the key.
        case 14:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                VdvLocale locale = VdvLocaleHelper.read(input);
                setUserLocale(key, locale);
                out = handler.createReply();
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Returns the locale structure for the keyed user. The three key or user exceptions are
        // reported in place of the reply body.
        case 15:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                Object unused = null;
                VdvLocale locale = getUserLocale(key);
                out = handler.createReply();
                VdvLocaleHelper.write(out, locale);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Reads the key and then the address as a wide string. The address is passed as read, and
        // the reply is empty on success.
        case 16:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String emailAddress = input.read_wstring();
                setSMTPEmailAddress(key, emailAddress);
                out = handler.createReply();
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Returns the stored address as a wide string. The value is written only after
        // getSMTPEmailAddress returns normally.
        case 17:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                Object unused = null;
                String emailAddress = getSMTPEmailAddress(key);
                out = handler.createReply();
                out.write_wstring(emailAddress);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // No key is read here. Failures come back as VdvUserManagerException rather than as the
        // key and user exceptions used by the per-user cases.
        case 18:
            try
            {
                String subjectPrefix = input.read_wstring();
                setEmailSubjectPrefix(subjectPrefix);
                out = handler.createReply();
                return out;
            }
            catch(VdvUserManagerException e)
            {
                out = handler.createExceptionReply();
                VdvUserManagerExceptionHelper.write(out, e);
                return out;
            }

        // Getter matching case 18. It takes no arguments and reports failure only as
        // VdvUserManagerException.
        case 19:
            try
            {
                Object unused = null;
                String subjectPrefix = getEmailSubjectPrefix();
                out = handler.createReply();
                out.write_wstring(subjectPrefix);
                return out;
            }
            catch(VdvUserManagerException e)
            {
                out = handler.createExceptionReply();
                VdvUserManagerExceptionHelper.write(out, e);
                return out;
            }

        // The preference structure follows the key on the wire and is unmarshalled whole by
        // VdvEmailPreferenceHelper.
        case 20:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                VdvEmailPreference emailPreference = VdvEmailPreferenceHelper.read(input);
                setEmailPreference(key, emailPreference);
                out = handler.createReply();
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Returns the email preference structure for the keyed user through
        // VdvEmailPreferenceHelper.
        case 21:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                Object unused = null;
                VdvEmailPreference emailPreference = getEmailPreference(key);
                out = handler.createReply();
                VdvEmailPreferenceHelper.write(out, emailPreference);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Reads the key, then a VdvPagingPreference. The setter is named setPagePreference, and
        // the dispatch name in _methods matches it.
        case 22:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                VdvPagingPreference pagePreference = VdvPagingPreferenceHelper.read(input);
                setPagePreference(key, pagePreference);
                out = handler.createReply();
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Returns the user's VdvPagingPreference. It is written only if getPagePreference returns
        // without throwing.
        case 23:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                Object unused = null;
                VdvPagingPreference pagePreference = getPagePreference(key);
                out = handler.createReply();
                VdvPagingPreferenceHelper.write(out, pagePreference);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Reads the key, then two wide strings, and passes them to getSessionInfo in that order.
        // Swapping the reads would hand each string to the other parameter. This case adds
        // VxxCryptoException to the usual three.
        case 24:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String first = input.read_wstring();
                String second = input.read_wstring();
                Object unused = null;
                VdvSessionInfo sessionInfo = getSessionInfo(key, first, second);
                out = handler.createReply();
                VdvSessionInfoHelper.write(out, sessionInfo);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxCryptoException e)
            {
                out = handler.createExceptionReply();
                VxxCryptoExceptionHelper.write(out, e);
                return out;
            }

        // Takes the same inputs as getSessionInfo: key, first string, second string. It also
        // reports VxxCryptoException, and the credential goes back through
        // VdvPreferredCredentialHelper.
        case 25:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String first = input.read_wstring();
                String second = input.read_wstring();
                Object unused = null;
                VdvPreferredCredential credential = getPreferredCredential(key, first, second);
                out = handler.createReply();
                VdvPreferredCredentialHelper.write(out, credential);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxCryptoException e)
            {
                out = handler.createExceptionReply();
                VxxCryptoExceptionHelper.write(out, e);
                return out;
            }

        // Receives a whole VdvPreferredCredential structure after the key. Like the getter, it can
        // report VxxCryptoException.
        case 26:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                VdvPreferredCredential credential = VdvPreferredCredentialHelper.read(input);
                setPreferredCredential(key, credential);
                out = handler.createReply();
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxCryptoException e)
            {
                out = handler.createExceptionReply();
                VxxCryptoExceptionHelper.write(out, e);
                return out;
            }

        // Takes the same two strings as getPreferredCredential but declares no crypto exception.
        // Only the usual three are caught, and the reply is empty on success.
        case 27:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String first = input.read_wstring();
                String second = input.read_wstring();
                removePreferredCredential(key, first, second);
                out = handler.createReply();
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // The permission array is written by VdiPermissionSeqHelper as a CDR sequence: a length,
        // then each element. An empty array is sent as a length of zero with no elements.
        case 28:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                Object unused = null;
                VdiPermission permissions[] = getDefaultPermissions(key);
                out = handler.createReply();
                VdiPermissionSeqHelper.write(out, permissions);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Reads the key and one permission name, then returns a single VdiPermission through
        // VdiPermissionHelper rather than the sequence helper.
        case 29:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String name = input.read_wstring();
                Object unused = null;
                VdiPermission permission = getDefaultPermission(key, name);
                out = handler.createReply();
                VdiPermissionHelper.write(out, permission);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Replaces the defaults with a whole array read as a sequence. A zero-length sequence
        // arrives as an empty array and is passed on as such.
        case 30:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                VdiPermission permissions[] = VdiPermissionSeqHelper.read(input);
                setDefaultPermissions(key, permissions);
                out = handler.createReply();
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Sets one default permission from a single structure. This differs from case 30, which
        // reads an entire sequence.
        case 31:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                VdiPermission permission = VdiPermissionHelper.read(input);
                setDefaultPermission(key, permission);
                out = handler.createReply();
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Returns the default notification preferences as a sequence through
        // VdiNotificationPrefSeqHelper. Its length prefix tells the client how many follow.
        case 32:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                Object unused = null;
                VdiNotificationPref notificationPrefs[] = getDefaultNotificationPrefs(key);
                out = handler.createReply();
                VdiNotificationPrefSeqHelper.write(out, notificationPrefs);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Looks up one default notification preference by name after the key and writes that
        // single structure back.
        case 33:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String name = input.read_wstring();
                Object unused = null;
                VdiNotificationPref notificationPref = getDefaultNotificationPref(key, name);
                out = handler.createReply();
                VdiNotificationPrefHelper.write(out, notificationPref);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Reads a whole sequence of notification preferences after the key and hands the array to
        // setDefaultNotificationPrefs.
        case 34:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                VdiNotificationPref notificationPrefs[] = VdiNotificationPrefSeqHelper.read(input);
                setDefaultNotificationPrefs(key, notificationPrefs);
                out = handler.createReply();
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Single-element counterpart of case 34. One VdiNotificationPref structure follows the
        // key.
        case 35:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                VdiNotificationPref notificationPref = VdiNotificationPrefHelper.read(input);
                setDefaultNotificationPref(key, notificationPref);
                out = handler.createReply();
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // No key. A VdvNotificationFilter is unmarshalled and stored, and failures come back as
        // VdvUserManagerException.
        case 36:
            try
            {
                VdvNotificationFilter filter = VdvNotificationFilterHelper.read(input);
                setDefaultNotificationFilter(filter);
                out = handler.createReply();
                return out;
            }
            catch(VdvUserManagerException e)
            {
                out = handler.createExceptionReply();
                VdvUserManagerExceptionHelper.write(out, e);
                return out;
            }

        // Returns the VdvNotificationFilter with no arguments. Failure is reported only as
        // VdvUserManagerException.
        case 37:
            try
            {
                Object unused = null;
                VdvNotificationFilter filter = getDefaultNotificationFilter();
                out = handler.createReply();
                VdvNotificationFilterHelper.write(out, filter);
                return out;
            }
            catch(VdvUserManagerException e)
            {
                out = handler.createExceptionReply();
                VdvUserManagerExceptionHelper.write(out, e);
                return out;
            }

        // After the key come two IDL longs, read into Java ints in order. The catch blocks list
        // the same three exceptions as earlier cases, only in a different order.
        case 38:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                int first = input.read_long();
                int second = input.read_long();
                setNotificationFilter(key, first, second);
                out = handler.createReply();
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }

        // The two ints are out parameters. The call fills the IntHolder objects, and their values
        // are written in order afterwards. A holder the implementation never sets still holds its
        // default of 0, so the client would receive 0 for it.
        case 39:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                IntHolder first = new IntHolder();
                IntHolder second = new IntHolder();
                getNotificationFilter(key, first, second);
                out = handler.createReply();
                // first.value is written before second.value, matching the order in which the
                // client stub reads the two out longs.
                out.write_long(first.value);
                out.write_long(second.value);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }

        // Key, then three wide strings, read and passed to setEmailFormat in that order. The reply
        // is empty on success.
        case 40:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String first = input.read_wstring();
                String second = input.read_wstring();
                String third = input.read_wstring();
                setEmailFormat(key, first, second, third);
                out = handler.createReply();
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }

        // Out parameters again. Each StringHolder starts with a null value and is expected to be
        // filled by getEmailFormat before the three values are written in order.
        case 41:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                StringHolder first = new StringHolder();
                StringHolder second = new StringHolder();
                StringHolder third = new StringHolder();
                getEmailFormat(key, first, second, third);
                out = handler.createReply();
                out.write_wstring(first.value);
                out.write_wstring(second.value);
                out.write_wstring(third.value);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }

        // Paging counterpart of setEmailFormat, with two strings after the key instead of three.
        case 42:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String first = input.read_wstring();
                String second = input.read_wstring();
                setPageFormat(key, first, second);
                out = handler.createReply();
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }

        // Two StringHolder out parameters are filled by getPageFormat and then written first, then
        // second, into the reply.
        case 43:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                StringHolder first = new StringHolder();
                StringHolder second = new StringHolder();
                getPageFormat(key, first, second);
                out = handler.createReply();
                out.write_wstring(first.value);
                out.write_wstring(second.value);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }

        // Returns the boolean from sendTestEmail. Delivery failures come back as
        // VdmDeliveryException, alongside the usual key, user and access exceptions.
        case 44:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                int unused = 0;
                boolean sent = sendTestEmail(key);
                out = handler.createReply();
                out.write_boolean(sent);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VdmDeliveryException e)
            {
                out = handler.createExceptionReply();
                VdmDeliveryExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }

        // This case uses a different exception set from the others. VduException is caught last,
        // so any earlier type that extends it is still written with its own more specific helper.
        case 45:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                Object unused = null;
                VduPrincipalDetails accessDetails = getAccessDetails(key);
                out = handler.createReply();
                VduPrincipalDetailsHelper.write(out, accessDetails);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }
            catch(VduUnAuthorizedAccessException e)
            {
                out = handler.createExceptionReply();
                VduUnAuthorizedAccessExceptionHelper.write(out, e);
                return out;
            }
            catch(VduNoSuchPrincipalException e)
            {
                out = handler.createExceptionReply();
                VduNoSuchPrincipalExceptionHelper.write(out, e);
                return out;
            }
            catch(VdbLostConnectionException e)
            {
                out = handler.createExceptionReply();
                VdbLostConnectionExceptionHelper.write(out, e);
                return out;
            }
            catch(VduException e)
            {
                out = handler.createExceptionReply();
                VduExceptionHelper.write(out, e);
                return out;
            }

        // From here through case 57 the MBS-prefixed operations read no key and declare no
        // exceptions, so no catch blocks are needed. This one reads a user name and stores it.
        case 46:
            {
                String userName = input.read_wstring();
                MBSsetUserName(userName);
                out = handler.createReply();
                return out;
            }

        // Returns the value from MBSgetUserName as a wide string. No arguments are read.
        case 47:
            {
                Object unused = null;
                String userName = MBSgetUserName();
                out = handler.createReply();
                out.write_wstring(userName);
                return out;
            }

        // Returns the value from MBSgetDisplayName. Like the other MBS getters, it reads nothing
        // from input.
        case 48:
            {
                Object unused = null;
                String displayName = MBSgetDisplayName();
                out = handler.createReply();
                out.write_wstring(displayName);
                return out;
            }

        // Reads one wide string and passes it to MBSsetDisplayName. The reply is empty.
        case 49:
            {
                String displayName = input.read_wstring();
                MBSsetDisplayName(displayName);
                out = handler.createReply();
                return out;
            }

        // Reads a single boolean and passes it to MBSsetAdvancedFeatures.
        case 50:
            {
                boolean advancedFeatures = input.read_boolean();
                MBSsetAdvancedFeatures(advancedFeatures);
                out = handler.createReply();
                return out;
            }

        // Returns the boolean from MBSgetAdvancedFeatures. There is no key, unlike case 4.
        case 51:
            {
                int unused = 0;
                boolean advancedFeatures = MBSgetAdvancedFeatures();
                out = handler.createReply();
                out.write_boolean(advancedFeatures);
                return out;
            }

        // Keyless description setter. Exactly one wide string is read.
        case 52:
            {
                String description = input.read_wstring();
                MBSsetDescription(description);
                out = handler.createReply();
                return out;
            }

        // Keyless description getter. It writes one wide string back.
        case 53:
            {
                Object unused = null;
                String description = MBSgetDescription();
                out = handler.createReply();
                out.write_wstring(description);
                return out;
            }

        // Returns the time zone id from MBSgetTimeZoneID without reading any arguments.
        case 54:
            {
                Object unused = null;
                String timeZoneID = MBSgetTimeZoneID();
                out = handler.createReply();
                out.write_wstring(timeZoneID);
                return out;
            }

        // Reads a time zone id string and passes it to MBSsetTimeZoneID.
        case 55:
            {
                String timeZoneID = input.read_wstring();
                MBSsetTimeZoneID(timeZoneID);
                out = handler.createReply();
                return out;
            }

        // Reads a VdvLocale structure and passes it to MBSsetUserLocale. Unlike case 14, no key
        // comes first.
        case 56:
            {
                VdvLocale locale = VdvLocaleHelper.read(input);
                MBSsetUserLocale(locale);
                out = handler.createReply();
                return out;
            }

        // Returns the VdvLocale from MBSgetUserLocale through VdvLocaleHelper.
        case 57:
            {
                Object unused = null;
                VdvLocale locale = MBSgetUserLocale();
                out = handler.createReply();
                VdvLocaleHelper.write(out, locale);
                return out;
            }

        case 58:
            {
                // The application name arrives as a string array through VxxApplicationNameHelper.
                // A name and a value string follow it, and the three are passed to
                // setNamedPreference in that order.
                String applicationName[] = VxxApplicationNameHelper.read(input);
                String name = input.read_wstring();
                String value = input.read_wstring();
                setNamedPreference(applicationName, name, value);
                out = handler.createReply();
                return out;
            }

        // Reads the application name and preference name. If no value is found,
        // VdvNameNotFoundException is sent instead of a string.
        case 59:
            try
            {
                String applicationName[] = VxxApplicationNameHelper.read(input);
                String name = input.read_wstring();
                Object unused = null;
                String value = getNamedPreference(applicationName, name);
                out = handler.createReply();
                out.write_wstring(value);
                return out;
            }
            catch(VdvNameNotFoundException e)
            {
                out = handler.createExceptionReply();
                VdvNameNotFoundExceptionHelper.write(out, e);
                return out;
            }

        // Returns every preference for the application name as a VdvPreference array, marshalled
        // by VdvPreferencesHelper.
        case 60:
            {
                String applicationName[] = VxxApplicationNameHelper.read(input);
                Object unused = null;
                VdvPreference preferences[] = getAllNamedPreference(applicationName);
                out = handler.createReply();
                VdvPreferencesHelper.write(out, preferences);
                return out;
            }

        // Reads a key, then a VdnTarget. Only VdvNameNotFoundException and VxxCryptoException are
        // caught here; there are no key or user exceptions.
        case 61:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                VdnTarget target = VdnTargetHelper.read(input);
                Object unused = null;
                VdvPreferredCredential credential = MBSgetPreferredCredential(key, target);
                out = handler.createReply();
                VdvPreferredCredentialHelper.write(out, credential);
                return out;
            }
            catch(VdvNameNotFoundException e)
            {
                out = handler.createExceptionReply();
                VdvNameNotFoundExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxCryptoException e)
            {
                out = handler.createExceptionReply();
                VxxCryptoExceptionHelper.write(out, e);
                return out;
            }

        // Returns all preferred credentials for the key as a sequence. VxxCryptoException is the
        // only exception reported.
        case 62:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                Object unused = null;
                VdvPreferredCredential credentials[] = getAllPreferredCredentials(key);
                out = handler.createReply();
                VdvPreferredCredentialSeqHelper.write(out, credentials);
                return out;
            }
            catch(VxxCryptoException e)
            {
                out = handler.createExceptionReply();
                VxxCryptoExceptionHelper.write(out, e);
                return out;
            }

        // Reads a key and a full credential structure. Only VxxCryptoException is caught.
        case 63:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                VdvPreferredCredential credential = VdvPreferredCredentialHelper.read(input);
                MBSsetPreferredCredential(key, credential);
                out = handler.createReply();
                return out;
            }
            catch(VxxCryptoException e)
            {
                out = handler.createExceptionReply();
                VxxCryptoExceptionHelper.write(out, e);
                return out;
            }

        // Reads only a VdnTarget, with no key. A missing entry is reported as
        // VdvNameNotFoundException.
        case 64:
            try
            {
                VdnTarget target = VdnTargetHelper.read(input);
                MBSremovePreferredCredential(target);
                out = handler.createReply();
                return out;
            }
            catch(VdvNameNotFoundException e)
            {
                out = handler.createExceptionReply();
                VdvNameNotFoundExceptionHelper.write(out, e);
                return out;
            }

        // Keyless form of getDefaultPermissions. It writes the whole permission sequence.
        case 65:
            {
                Object unused = null;
                VdiPermission permissions[] = MBSgetDefaultPermissions();
                out = handler.createReply();
                VdiPermissionSeqHelper.write(out, permissions);
                return out;
            }

        // Keyless single-permission lookup by name, written back with VdiPermissionHelper.
        case 66:
            {
                String name = input.read_wstring();
                Object unused = null;
                VdiPermission permission = MBSgetDefaultPermission(name);
                out = handler.createReply();
                VdiPermissionHelper.write(out, permission);
                return out;
            }

        // Keyless replacement of the default permissions from a sequence read off the stream.
        case 67:
            {
                VdiPermission permissions[] = VdiPermissionSeqHelper.read(input);
                MBSsetDefaultPermissions(permissions);
                out = handler.createReply();
                return out;
            }

        // Takes no arguments. When no pager preferences are stored, the implementation can throw
        // VdvNoPagerPreferencesException, and that goes back instead of a VdvPagingPreference.
        case 68:
            try
            {
                Object unused = null;
                VdvPagingPreference pagingSettings = getPagingSettings();
                out = handler.createReply();
                VdvPagingPreferenceHelper.write(out, pagingSettings);
                return out;
            }
            catch(VdvNoPagerPreferencesException e)
            {
                out = handler.createExceptionReply();
                VdvNoPagerPreferencesExceptionHelper.write(out, e);
                return out;
            }

        // Stores a VdvPagingPreference read from input. No exception is declared, so there is no
        // catch.
        case 69:
            {
                VdvPagingPreference pagingSettings = VdvPagingPreferenceHelper.read(input);
                setPagingSettings(pagingSettings);
                out = handler.createReply();
                return out;
            }

        // Returns a string array of carriers written with carrierListHelper. The client must use
        // the same helper to read it.
        case 70:
            {
                Object unused = null;
                String carrierList[] = getPagingCarrierList();
                out = handler.createReply();
                carrierListHelper.write(out, carrierList);
                return out;
            }

        // Reads a carrier string and returns its attributes as a string array through
        // carrierAttribsHelper.
        case 71:
            {
                String carrier = input.read_wstring();
                Object unused = null;
                String carrierAttributes[] = getCarrierAttributes(carrier);
                out = handler.createReply();
                carrierAttribsHelper.write(out, carrierAttributes);
                return out;
            }

        // Reads a list of name-value pairs through VdvNameValueListHelper and reports whether
        // sendPage succeeded. Failures come back as VdvPagingDeliveryException.
        case 72:
            try
            {
                VdiNameValuePair pairs[] = VdvNameValueListHelper.read(input);
                int unused = 0;
                boolean sent = sendPage(pairs);
                out = handler.createReply();
                out.write_boolean(sent);
                return out;
            }
            catch(VdvPagingDeliveryException e)
            {
                out = handler.createExceptionReply();
                VdvPagingDeliveryExceptionHelper.write(out, e);
                return out;
            }

        // The paging-server cases, 73 through 86, report VdvPagingCarrierException and, where a
        // key is read, VxxInvalidOEMKeyException. This one returns the protocol names as a string
        // array.
        case 73:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                Object unused = null;
                String protocols[] = getPagingProtocols(key);
                out = handler.createReply();
                VdvPagingProtocolListHelper.write(out, protocols);
                return out;
            }
            catch(VdvPagingCarrierException e)
            {
                out = handler.createExceptionReply();
                VdvPagingCarrierExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Returns the paging servers for the key as a VdvPagingServerInfo array through
        // VdvPagingServerInfoListHelper.
        case 74:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                Object unused = null;
                VdvPagingServerInfo servers[] = getPagingServers(key);
                out = handler.createReply();
                VdvPagingServerInfoListHelper.write(out, servers);
                return out;
            }
            catch(VdvPagingCarrierException e)
            {
                out = handler.createExceptionReply();
                VdvPagingCarrierExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Reads the key and a server string, then asks addPagingServer to add it. The reply is
        // empty on success.
        case 75:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String server = input.read_wstring();
                addPagingServer(key, server);
                out = handler.createReply();
                return out;
            }
            catch(VdvPagingCarrierException e)
            {
                out = handler.createExceptionReply();
                VdvPagingCarrierExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Removal counterpart of case 75, with the same arguments in the same order.
        case 76:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String server = input.read_wstring();
                deletePagingServer(key, server);
                out = handler.createReply();
                return out;
            }
            catch(VdvPagingCarrierException e)
            {
                out = handler.createExceptionReply();
                VdvPagingCarrierExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Returns the boolean from pingPagingServer for the named server. The value is written
        // only when the call completes without an exception.
        case 77:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String server = input.read_wstring();
                int unused = 0;
                boolean reachable = pingPagingServer(key, server);
                out = handler.createReply();
                out.write_boolean(reachable);
                return out;
            }
            catch(VdvPagingCarrierException e)
            {
                out = handler.createExceptionReply();
                VdvPagingCarrierExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Reads the key and a server string, then returns that server's carriers as an array
        // through VdvPagingCarrierInfoListHelper.
        case 78:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String server = input.read_wstring();
                Object unused = null;
                VdvPagingCarrierInfo carriers[] = getPagingCarriers(key, server);
                out = handler.createReply();
                VdvPagingCarrierInfoListHelper.write(out, carriers);
                return out;
            }
            catch(VdvPagingCarrierException e)
            {
                out = handler.createExceptionReply();
                VdvPagingCarrierExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Looks up a single carrier from two strings after the key, passed in wire order, and
        // returns one VdvPagingCarrierInfo.
        case 79:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String first = input.read_wstring();
                String second = input.read_wstring();
                Object unused = null;
                VdvPagingCarrierInfo carrier = getPagingCarrier(key, first, second);
                out = handler.createReply();
                VdvPagingCarrierInfoHelper.write(out, carrier);
                return out;
            }
            catch(VdvPagingCarrierException e)
            {
                out = handler.createExceptionReply();
                VdvPagingCarrierExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Single carrier lookup from one name string after the key. The result goes back through
        // VdvPagingCarrierInfoHelper.
        case 80:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String name = input.read_wstring();
                Object unused = null;
                VdvPagingCarrierInfo carrier = getPagingCarrierNEW(key, name);
                out = handler.createReply();
                VdvPagingCarrierInfoHelper.write(out, carrier);
                return out;
            }
            catch(VdvPagingCarrierException e)
            {
                out = handler.createExceptionReply();
                VdvPagingCarrierExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Reads the key, a server string and a carrier structure, in that order. This case adds
        // VduUnAuthorizedAccessException to the two paging exceptions.
        case 81:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String server = input.read_wstring();
                VdvPagingCarrierInfo carrier = VdvPagingCarrierInfoHelper.read(input);
                addPagingCarrier(key, server, carrier);
                out = handler.createReply();
                return out;
            }
            catch(VdvPagingCarrierException e)
            {
                out = handler.createExceptionReply();
                VdvPagingCarrierExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }
            catch(VduUnAuthorizedAccessException e)
            {
                out = handler.createExceptionReply();
                VduUnAuthorizedAccessExceptionHelper.write(out, e);
                return out;
            }

        // Same arguments and exceptions as addPagingCarrier, but passed to deletePagingCarrier.
        case 82:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String server = input.read_wstring();
                VdvPagingCarrierInfo carrier = VdvPagingCarrierInfoHelper.read(input);
                deletePagingCarrier(key, server, carrier);
                out = handler.createReply();
                return out;
            }
            catch(VdvPagingCarrierException e)
            {
                out = handler.createExceptionReply();
                VdvPagingCarrierExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }
            catch(VduUnAuthorizedAccessException e)
            {
                out = handler.createExceptionReply();
                VduUnAuthorizedAccessExceptionHelper.write(out, e);
                return out;
            }

        // Deletes a carrier named by two strings rather than by a carrier structure. It shares the
        // three-exception set of case 82.
        case 83:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String first = input.read_wstring();
                String second = input.read_wstring();
                deletePagingCarrierNEW(key, first, second);
                out = handler.createReply();
                return out;
            }
            catch(VdvPagingCarrierException e)
            {
                out = handler.createExceptionReply();
                VdvPagingCarrierExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }
            catch(VduUnAuthorizedAccessException e)
            {
                out = handler.createExceptionReply();
                VduUnAuthorizedAccessExceptionHelper.write(out, e);
                return out;
            }

        // Reads the key, server and carrier structure as in case 81 and passes them to
        // updatePagingCarrier.
        case 84:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String server = input.read_wstring();
                VdvPagingCarrierInfo carrier = VdvPagingCarrierInfoHelper.read(input);
                updatePagingCarrier(key, server, carrier);
                out = handler.createReply();
                return out;
            }
            catch(VdvPagingCarrierException e)
            {
                out = handler.createExceptionReply();
                VdvPagingCarrierExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }
            catch(VduUnAuthorizedAccessException e)
            {
                out = handler.createExceptionReply();
                VduUnAuthorizedAccessExceptionHelper.write(out, e);
                return out;
            }

        // Four arguments in wire order: key, server string, carrier structure, then a pager id
        // string. The boolean from sendTestPage is written back on success, and delivery failure
        // is reported as VdmDeliveryException.
        case 85:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                String server = input.read_wstring();
                VdvPagingCarrierInfo carrier = VdvPagingCarrierInfoHelper.read(input);
                String pagerId = input.read_wstring();
                int unused = 0;
                boolean sent = sendTestPage(key, server, carrier, pagerId);
                out = handler.createReply();
                out.write_boolean(sent);
                return out;
            }
            catch(VdvPagingCarrierException e)
            {
                out = handler.createExceptionReply();
                VdvPagingCarrierExceptionHelper.write(out, e);
                return out;
            }
            catch(VdmDeliveryException e)
            {
                out = handler.createExceptionReply();
                VdmDeliveryExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }

        // Only the key is read, and the other settings come from whatever
        // sendTestPageWithSavedPrefs looks up. This case catches five exception types, more than
        // any other paging case.
        case 86:
            try
            {
                key = VxxOEMKeyHelper.read(input);
                int unused = 0;
                boolean sent = sendTestPageWithSavedPrefs(key);
                out = handler.createReply();
                out.write_boolean(sent);
                return out;
            }
            catch(VdvPagingCarrierException e)
            {
                out = handler.createExceptionReply();
                VdvPagingCarrierExceptionHelper.write(out, e);
                return out;
            }
            catch(VdvNoSuchUserException e)
            {
                out = handler.createExceptionReply();
                VdvNoSuchUserExceptionHelper.write(out, e);
                return out;
            }
            catch(VdmDeliveryException e)
            {
                out = handler.createExceptionReply();
                VdmDeliveryExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxInvalidOEMKeyException e)
            {
                out = handler.createExceptionReply();
                VxxInvalidOEMKeyExceptionHelper.write(out, e);
                return out;
            }
            catch(VxxIllegalAccessException e)
            {
                out = handler.createExceptionReply();
                VxxIllegalAccessExceptionHelper.write(out, e);
                return out;
            }

        // From here to case 94 the exceptions come from the vbo package. init receives one IDL
        // long as a Java int and can report VboInitFailureException.
        case 87:
            try
            {
                int flags = input.read_long();
                init(flags);
                out = handler.createReply();
                return out;
            }
            catch(VboInitFailureException e)
            {
                out = handler.createExceptionReply();
                VboInitFailureExceptionHelper.write(out, e);
                return out;
            }

        // No arguments. reinit reports failure through the same VboInitFailureException as init.
        case 88:
            try
            {
                reinit();
                out = handler.createReply();
                return out;
            }
            catch(VboInitFailureException e)
            {
                out = handler.createExceptionReply();
                VboInitFailureExceptionHelper.write(out, e);
                return out;
            }

        // Reads one boolean for updateDataSource. Any of the three vbo exceptions replaces the
        // normal reply.
        case 89:
            try
            {
                boolean flag = input.read_boolean();
                updateDataSource(flag);
                out = handler.createReply();
                return out;
            }
            catch(VboValidateException e)
            {
                out = handler.createExceptionReply();
                VboValidateExceptionHelper.write(out, e);
                return out;
            }
            catch(VboDataSourceUpdateException e)
            {
                out = handler.createExceptionReply();
                VboDataSourceUpdateExceptionHelper.write(out, e);
                return out;
            }
            catch(VboInsufficientInitException e)
            {
                out = handler.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, e);
                return out;
            }

        // No arguments. Only VboDataSourceUpdateException is reported.
        case 90:
            try
            {
                removeFromDataSource();
                out = handler.createReply();
                return out;
            }
            catch(VboDataSourceUpdateException e)
            {
                out = handler.createExceptionReply();
                VboDataSourceUpdateExceptionHelper.write(out, e);
                return out;
            }

        // Reads another object reference through VboObjectHelper and returns the boolean from
        // sameBaseObject.
        case 91:
            {
                VboObject other = VboObjectHelper.read(input);
                int unused = 0;
                boolean same = sameBaseObject(other);
                out = handler.createReply();
                out.write_boolean(same);
                return out;
            }

        // Reads one boolean and passes it to useSimpleDiff. Nothing is returned.
        case 92:
            {
                boolean simpleDiff = input.read_boolean();
                useSimpleDiff(simpleDiff);
                out = handler.createReply();
                return out;
            }

        case 93:
            {
                // Returns the byte array from getObjectMods through byteArrayHelper. An empty
                // array goes out as a zero-length sequence.
                Object unused = null;
                byte objectMods[] = getObjectMods();
                out = handler.createReply();
                byteArrayHelper.write(out, objectMods);
                return out;
            }

        // Reads a byte array of diffs and returns the byte array produced by applyDiffs.
        // VboInsufficientInitException is sent instead when it is raised.
        case 94:
            try
            {
                byte diffs[] = byteArrayHelper.read(input);
                Object unused = null;
                byte result[] = applyDiffs(diffs);
                out = handler.createReply();
                byteArrayHelper.write(out, result);
                return out;
            }
            catch(VboInsufficientInitException e)
            {
                out = handler.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, e);
                return out;
            }

        // From here to the end the exceptions come from the server package. initialize reads one
        // int and reports InitFailureException.
        case 95:
            try
            {
                int flags = input.read_long();
                initialize(flags);
                out = handler.createReply();
                return out;
            }
            catch(InitFailureException e)
            {
                out = handler.createExceptionReply();
                InitFailureExceptionHelper.write(out, e);
                return out;
            }

        // No arguments. reinitialize shares InitFailureException with initialize.
        case 96:
            try
            {
                reinitialize();
                out = handler.createReply();
                return out;
            }
            catch(InitFailureException e)
            {
                out = handler.createExceptionReply();
                InitFailureExceptionHelper.write(out, e);
                return out;
            }

        // revert declares no exception, so it needs no try block: it runs, and an empty reply is
        // returned.
        case 97:
            revert();
            out = handler.createReply();
            return out;

        // Reads one boolean for commit. Validation, data-source and insufficient-initialization
        // failures each come back under their own server-package type.
        case 98:
            try
            {
                boolean flag = input.read_boolean();
                commit(flag);
                out = handler.createReply();
                return out;
            }
            catch(ValidateException e)
            {
                out = handler.createExceptionReply();
                ValidateExceptionHelper.write(out, e);
                return out;
            }
            catch(DataSourceUpdateException e)
            {
                out = handler.createExceptionReply();
                DataSourceUpdateExceptionHelper.write(out, e);
                return out;
            }
            catch(InsufficientInitException e)
            {
                out = handler.createExceptionReply();
                InsufficientInitExceptionHelper.write(out, e);
                return out;
            }

        // No arguments. Only DataSourceUpdateException is reported.
        case 99:
            try
            {
                remove();
                out = handler.createReply();
                return out;
            }
            catch(DataSourceUpdateException e)
            {
                out = handler.createExceptionReply();
                DataSourceUpdateExceptionHelper.write(out, e);
                return out;
            }

        // Returns the string from getRemoveWarning. Nothing is read from input.
        case 100:
            {
                Object unused = null;
                String removeWarning = getRemoveWarning();
                out = handler.createReply();
                out.write_wstring(removeWarning);
                return out;
            }

        // Returns the boolean from isCreating without reading anything.
        case 101:
            {
                int unused = 0;
                boolean creating = isCreating();
                out = handler.createReply();
                out.write_boolean(creating);
                return out;
            }

        // Returns the boolean from isModified without reading anything.
        case 102:
            {
                int unused = 0;
                boolean modified = isModified();
                out = handler.createReply();
                out.write_boolean(modified);
                return out;
            }

        // Reads one wide string and passes it to setName. The reply is empty.
        case 103:
            {
                String name = input.read_wstring();
                setName(name);
                out = handler.createReply();
                return out;
            }

        // Returns the string from getName as a wide string.
        case 104:
            {
                Object unused = null;
                String name = getName();
                out = handler.createReply();
                out.write_wstring(name);
                return out;
            }

        // Reads another object reference through ServerObjectHelper and returns the boolean from
        // sameDataSourceObject.
        case 105:
            {
                ServerObject other = ServerObjectHelper.read(input);
                int unused = 0;
                boolean same = sameDataSourceObject(other);
                out = handler.createReply();
                out.write_boolean(same);
                return out;
            }

        // Like revert, cleanUp declares no exception and gets an empty reply.
        case 106:
            cleanUp();
            out = handler.createReply();
            return out;
        }
        // Every case above returns on all of its paths. This line is reached only when _methods
        // yields an index that has no case label.
        throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
    }

    /**
     * Returns the repository ids this object reports to the ORB, most specific first.
     */
    public String[] _ids()
    {
        // clone hands back a new array, so a caller that changes the returned elements leaves the
        // shared static __ids untouched.
        return (String[])__ids.clone();
    }

    /**
     * One id for VdvUser itself, then one each for VboObject and ServerObject. This matches the
     * three groups of operations that _invoke dispatches.
     */
    private static String __ids[] = {
        "IDL:oracle/sysman/vdv/VdvUser:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
    };


    // Maps each operation name to its dispatch index in _invoke.
    private static Hashtable _methods = new Hashtable();
    /**
     * Runs once when the class initializes. Each name and its index must match the case label in
     * _invoke that handles it: a name put here without a case reaches the final BAD_OPERATION, and
     * a case whose number is never put here can never run.
     */
    static
    {
        _methods.put("getUserName", new Integer(0));
        _methods.put("getDisplayName", new Integer(1));
        _methods.put("setDisplayName", new Integer(2));
        _methods.put("setAdvancedFeatures", new Integer(3));
        _methods.put("getAdvancedFeatures", new Integer(4));
        _methods.put("setDescription", new Integer(5));
        _methods.put("getDescription", new Integer(6));
        _methods.put("getTimeZoneID", new Integer(7));
        _methods.put("setTimeZoneID", new Integer(8));
        _methods.put("getTimeZonePref", new Integer(9));
        _methods.put("setTimeZonePref", new Integer(10));
        _methods.put("setNotificationSchedule", new Integer(11));
        _methods.put("getNotificationSchedule", new Integer(12));
        _methods.put("releaseNotificationSchedule", new Integer(13));
        _methods.put("setUserLocale", new Integer(14));
        _methods.put("getUserLocale", new Integer(15));
        _methods.put("setSMTPEmailAddress", new Integer(16));
        _methods.put("getSMTPEmailAddress", new Integer(17));
        _methods.put("setEmailSubjectPrefix", new Integer(18));
        _methods.put("getEmailSubjectPrefix", new Integer(19));
        _methods.put("setEmailPreference", new Integer(20));
        _methods.put("getEmailPreference", new Integer(21));
        _methods.put("setPagePreference", new Integer(22));
        _methods.put("getPagePreference", new Integer(23));
        _methods.put("getSessionInfo", new Integer(24));
        _methods.put("getPreferredCredential", new Integer(25));
        _methods.put("setPreferredCredential", new Integer(26));
        _methods.put("removePreferredCredential", new Integer(27));
        _methods.put("getDefaultPermissions", new Integer(28));
        _methods.put("getDefaultPermission", new Integer(29));
        _methods.put("setDefaultPermissions", new Integer(30));
        _methods.put("setDefaultPermission", new Integer(31));
        _methods.put("getDefaultNotificationPrefs", new Integer(32));
        _methods.put("getDefaultNotificationPref", new Integer(33));
        _methods.put("setDefaultNotificationPrefs", new Integer(34));
        _methods.put("setDefaultNotificationPref", new Integer(35));
        _methods.put("setDefaultNotificationFilter", new Integer(36));
        _methods.put("getDefaultNotificationFilter", new Integer(37));
        _methods.put("setNotificationFilter", new Integer(38));
        _methods.put("getNotificationFilter", new Integer(39));
        _methods.put("setEmailFormat", new Integer(40));
        _methods.put("getEmailFormat", new Integer(41));
        _methods.put("setPageFormat", new Integer(42));
        _methods.put("getPageFormat", new Integer(43));
        _methods.put("sendTestEmail", new Integer(44));
        _methods.put("getAccessDetails", new Integer(45));
        _methods.put("MBSsetUserName", new Integer(46));
        _methods.put("MBSgetUserName", new Integer(47));
        _methods.put("MBSgetDisplayName", new Integer(48));
        _methods.put("MBSsetDisplayName", new Integer(49));
        _methods.put("MBSsetAdvancedFeatures", new Integer(50));
        _methods.put("MBSgetAdvancedFeatures", new Integer(51));
        _methods.put("MBSsetDescription", new Integer(52));
        _methods.put("MBSgetDescription", new Integer(53));
        _methods.put("MBSgetTimeZoneID", new Integer(54));
        _methods.put("MBSsetTimeZoneID", new Integer(55));
        _methods.put("MBSsetUserLocale", new Integer(56));
        _methods.put("MBSgetUserLocale", new Integer(57));
        _methods.put("setNamedPreference", new Integer(58));
        _methods.put("getNamedPreference", new Integer(59));
        _methods.put("getAllNamedPreference", new Integer(60));
        _methods.put("MBSgetPreferredCredential", new Integer(61));
        _methods.put("getAllPreferredCredentials", new Integer(62));
        _methods.put("MBSsetPreferredCredential", new Integer(63));
        _methods.put("MBSremovePreferredCredential", new Integer(64));
        _methods.put("MBSgetDefaultPermissions", new Integer(65));
        _methods.put("MBSgetDefaultPermission", new Integer(66));
        _methods.put("MBSsetDefaultPermissions", new Integer(67));
        _methods.put("getPagingSettings", new Integer(68));
        _methods.put("setPagingSettings", new Integer(69));
        _methods.put("getPagingCarrierList", new Integer(70));
        _methods.put("getCarrierAttributes", new Integer(71));
        _methods.put("sendPage", new Integer(72));
        _methods.put("getPagingProtocols", new Integer(73));
        _methods.put("getPagingServers", new Integer(74));
        _methods.put("addPagingServer", new Integer(75));
        _methods.put("deletePagingServer", new Integer(76));
        _methods.put("pingPagingServer", new Integer(77));
        _methods.put("getPagingCarriers", new Integer(78));
        _methods.put("getPagingCarrier", new Integer(79));
        _methods.put("getPagingCarrierNEW", new Integer(80));
        _methods.put("addPagingCarrier", new Integer(81));
        _methods.put("deletePagingCarrier", new Integer(82));
        _methods.put("deletePagingCarrierNEW", new Integer(83));
        _methods.put("updatePagingCarrier", new Integer(84));
        _methods.put("sendTestPage", new Integer(85));
        _methods.put("sendTestPageWithSavedPrefs", new Integer(86));
        _methods.put("init", new Integer(87));
        _methods.put("reinit", new Integer(88));
        _methods.put("updateDataSource", new Integer(89));
        _methods.put("removeFromDataSource", new Integer(90));
        _methods.put("sameBaseObject", new Integer(91));
        _methods.put("useSimpleDiff", new Integer(92));
        _methods.put("getObjectMods", new Integer(93));
        _methods.put("applyDiffs", new Integer(94));
        _methods.put("initialize", new Integer(95));
        _methods.put("reinitialize", new Integer(96));
        _methods.put("revert", new Integer(97));
        _methods.put("commit", new Integer(98));
        _methods.put("remove", new Integer(99));
        _methods.put("getRemoveWarning", new Integer(100));
        _methods.put("isCreating", new Integer(101));
        _methods.put("isModified", new Integer(102));
        _methods.put("setName", new Integer(103));
        _methods.put("getName", new Integer(104));
        _methods.put("sameDataSourceObject", new Integer(105));
        _methods.put("cleanUp", new Integer(106));
    }
}
