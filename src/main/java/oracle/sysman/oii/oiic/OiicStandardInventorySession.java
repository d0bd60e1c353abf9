package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiip.oiipg.OiipgPropertyLoader;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;

/**
 * A session on the central inventory of this host, found through oraInst.loc (the system
 * property oracle.installer.invPtrLoc, else the platform's default). A session in write mode
 * holds the inventory's lock file (locks/writer.lock) until it ends.
 */
public class OiicStandardInventorySession
{
   public static final int READ_MODE = 0;
   public static final int WRITE_MODE = 1;

   private final String m_appName;
   private final String m_appVersion;
   private OiiiInstallAreaControl m_areaControl;
   private RandomAccessFile m_lockFile;
   private FileLock m_lock;
   private boolean m_bConflictingLocks;

   public OiicStandardInventorySession(String appName, String appVersion)
   {
      m_appName = appName;
      m_appVersion = appVersion;
   }

   public void initSession(int mode)
      throws OiiiInventoryDoesNotExistException, OiitTargetLockNotAvailableException, IOException
   {
      initSession(mode, false);
   }

   /**
    * With bWaitForLock a write session waits for the lock instead of failing; an inventory file
    * that cannot be read is an IOException.
    */
   public void initSession(int mode, boolean bWaitForLock)
      throws OiiiInventoryDoesNotExistException, OiitTargetLockNotAvailableException, IOException
   {
      String invLoc;
      try
      {
         // Applies oracle.installer.invPtrLoc before the pointer is read, so the property
         // overrides the default location.
         OiipgPropertyLoader.setUnixPtrFileLocFromSysProps();
         invLoc = new OiipgPropertyLoader().getLocationFileLoc();
      }
      catch (IOException ioe)
      {
         // A pointer file that cannot be read counts as no inventory, not as an I/O error.
         throw new OiiiInventoryDoesNotExistException("Cannot read the inventory pointer: " + ioe.getMessage());
      }
      if (invLoc == null || !new File(invLoc).isDirectory())
         throw new OiiiInventoryDoesNotExistException("The inventory \"" + invLoc + "\" does not exist");
      m_areaControl = new OiiiInstallAreaControl(invLoc);
      // Registered for the process before the inventory is read, so it stays registered even when
      // the read below fails.
      OiiiInstallAreaControl.setInstallAreaControl(m_areaControl);
      try
      {
         // Reads the inventory now. A failure arrives as IllegalStateException and is passed on as
         // IOException.
         m_areaControl.getInstallInventory();
      }
      catch (IllegalStateException ise)
      {
         throw new IOException(ise.getMessage(), ise.getCause());
      }
      if (mode == WRITE_MODE)
      {
         try
         {
            // Read mode takes no lock; only write sessions exclude each other through this file.
            File lock = new File(invLoc, "locks" + File.separator + "writer.lock");
            lock.getParentFile().mkdirs();
            m_lockFile = new RandomAccessFile(lock, "rw");
            // tryLock returns null when another process holds the lock; lock() blocks until the
            // lock is free.
            m_lock = bWaitForLock ? m_lockFile.getChannel().lock() : m_lockFile.getChannel().tryLock();
         }
         catch (IOException ioe)
         {
            // Any I/O failure while locking is treated like a lock held by another session.
            m_lock = null;
         }
         if (m_lock == null)
         {
            m_bConflictingLocks = true;
            // Closes the lock file before throwing, so no handle stays open.
            endSession();
            throw new OiitTargetLockNotAvailableException("The inventory " + invLoc + " is locked by another session");
         }
      }
   }

   public boolean conflictingLocksDetected()
   {
      return m_bConflictingLocks;
   }

   public OiiiInstallAreaControl getInstallAreaControl()
   {
      return m_areaControl;
   }

   public void endSession()
   {
      try
      {
         // Releases before closing. Both fields are cleared below, so endSession may be called
         // again.
         if (m_lock != null)
            m_lock.release();
         if (m_lockFile != null)
            m_lockFile.close();
      }
      catch (IOException ioe)
      {
         // the lock goes with the file
      }
      m_lock = null;
      m_lockFile = null;
   }

   public String toString()
   {
      return m_appName + " " + m_appVersion;
   }
}
