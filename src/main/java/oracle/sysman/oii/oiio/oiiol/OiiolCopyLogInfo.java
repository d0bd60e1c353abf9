package oracle.sysman.oii.oiio.oiiol;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Where a session's log is kept when the session ends: the inventory's logs directory and the
 * product home's cfgtoollogs/oui directory, the copies named after the session's time stamp (and
 * the node that started the session, for a remote one).
 */
public class OiiolCopyLogInfo
{
   private String m_invLoc;
   private String m_homeLoc;
   private String m_timestamp;
   private String m_node;

   public OiiolCopyLogInfo(String invLoc, String homeLoc, String timestamp, String node)
   {
      m_invLoc = invLoc;
      m_homeLoc = homeLoc;
      m_timestamp = timestamp;
      m_node = node;
   }

   private String name()
   {
      // Timestamp T and node n give installActionsT.n.log; with no node the name is
      // installActionsT.log.
      return "installActions" + m_timestamp + (m_node != null ? "." + m_node : "") + ".log";
   }

   /** Copies the log into both places; a place that cannot be written is left out. */
   void copyLog(String logFile)
   {
      if (logFile == null)
         return;
      File src = new File(logFile);
      File[] dirs = { new File(m_invLoc, "logs"), new File(m_homeLoc, "cfgtoollogs" + File.separator + "oui") };
      for (int i = 0; i < dirs.length; i++)
      {
         File dest = new File(dirs[i], name());
         // The place the log is already in is skipped, since the copy would otherwise be of the
         // file onto itself.
         if (dest.getAbsoluteFile().equals(src.getAbsoluteFile()))
            continue;
         try
         {
            // The result of mkdirs is not checked; a directory that could not be made shows up as
            // the copy's IOException.
            dirs[i].mkdirs();
            Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
         }
         catch (IOException e)
         {
            // the other place may still take it
         }
      }
   }
}
