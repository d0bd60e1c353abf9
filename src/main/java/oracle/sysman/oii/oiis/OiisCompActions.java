package oracle.sysman.oii.oiis;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstallTimeSession;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiio.oiiol.OiiolActionLogEntry;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

/**
 * The actions of a component in an install session. An action is a public static method of its
 * library's class (OiiiLibraryID.getName()) taking the Vector of its inputs
 * (OiilActionInputElement) and answering the Vector of its log objects; with the input
 * registerOnly set to TRUE the action is only recorded, not run.
 */
public abstract class OiisCompActions
{
   protected OiicInstallTimeSession m_session;

   public void init(OiicInstallTimeSession instSession)
   {
      m_session = instSession;
   }

   /** The actions to run when the component's install state changes. */
   public abstract void stateChangeActions()
      throws OiilActionException, OiifbCancelException, OiisVarSettingException;

   /**
    * Runs the action of the library with the inputs and, with bLog, records it in the session's
    * action log with its log objects and backup objects, to be used on install and/or deinstall as
    * the flags say. Returns the action's log objects.
    */
   protected Vector doActionImpl(OiiiLibraryID lid, String actionName, Vector inputs, Vector backupObjects,
                                 boolean bLog, boolean bInstallFlag, boolean bDeinstallFlag)
      throws OiilActionException, OiifbCancelException
   {
      // A register-only action, or one that answers null, is logged with an empty Vector of log
      // objects.
      Vector logObjects = new Vector();
      if (!isRegisterOnly(inputs))
      {
         OiiolTextLogger.appendText("Running the action " + actionName + " of " + lid + " " + inputs,
                                    OiiolTextLogger.LOG_DETAILED);
         try
         {
            // The method must be public and take exactly one Vector; it is invoked as static (null
            // target).
            Method m = Class.forName(lid.getName()).getMethod(actionName, new Class[] { Vector.class });
            Vector out = (Vector) m.invoke(null, new Object[] { inputs });
            if (out != null)
               logObjects = out;
         }
         catch (InvocationTargetException ite)
         {
            // The action's own OiilActionException and OiifbCancelException pass through
            // unwrapped, so callers can tell a cancel from a failure. Anything else becomes an
            // OiilActionException.
            Throwable t = ite.getTargetException();
            if (t instanceof OiilActionException)
               throw (OiilActionException) t;
            if (t instanceof OiifbCancelException)
               throw (OiifbCancelException) t;
            throw new OiilActionException("The action " + actionName + " of " + lid + " failed: " + t, t);
         }
         catch (ReflectiveOperationException e)
         {
            // Must follow the InvocationTargetException catch, since that is a subclass. Covers a
            // missing class or method and denied access.
            throw new OiilActionException("The action " + actionName + " of " + lid + " is not found", e);
         }
      }
      // Logging does not depend on whether the action ran, so register-only actions are still
      // recorded. Without a session nothing is logged.
      if (bLog && m_session != null)
         m_session.logAction(new OiiolActionLogEntry(lid, actionName, inputs, logObjects,
                                                     backupObjects == null ? new Vector() : backupObjects,
                                                     bInstallFlag, bDeinstallFlag));
      return logObjects;
   }

   /**
    * Only the first implicit input decides. Any value but Boolean.TRUE, or no implicit input at
    * all, lets the action run.
    */
   private static boolean isRegisterOnly(Vector inputs)
   {
      for (int i = 0; inputs != null && i < inputs.size(); i++)
      {
         OiilActionInputElement e = (OiilActionInputElement) inputs.elementAt(i);
         if (e.isImplicit())
            return Boolean.TRUE.equals(e.getObject());
      }
      return false;
   }
}
