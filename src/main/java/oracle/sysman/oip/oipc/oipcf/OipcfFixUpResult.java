package oracle.sysman.oip.oipc.oipcf;

import java.util.List;

/**
 * What a fix-up rule did: GENERATED its files, or FAILED (with why).
 */
public class OipcfFixUpResult
{
   public static final int GENERATED = 1;
   public static final int FAILED = 2;

   private final int m_status;
   private final Exception m_exception;
   private final List m_files;

   public OipcfFixUpResult(int status, Exception exception, List files)
   {
      m_status = status;
      m_exception = exception;
      m_files = files;
   }

   public int getStatus()
   {
      return m_status;
   }

   public Exception getException()
   {
      return m_exception;
   }

   /** The fix-up files (full paths). */
   public List getFiles()
   {
      return m_files;
   }

   public String toString()
   {
      // Any status but GENERATED prints as failed; null files print as "generated null".
      return (m_status == GENERATED ? "generated " + m_files : "failed: " + (m_exception == null ? "" : m_exception.getMessage()));
   }
}
