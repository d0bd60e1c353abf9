package oracle.ops.mgmt.command.transfer;

/**
 * One chunk of a file copy passed from the TransferReader to the TransferWriters: what to do
 * (status flags), which file, and the bytes read.
 */
public class DataBuffer
{
   // file status flags; WRITE_FILE, CREATE_FILE and CLOSE_FILE may be combined
   public static final int NO_OP = 0;
   /**
    * Status values are single bits, so CREATE_FILE|WRITE_FILE|CLOSE_FILE = 14 marks one chunk that
    * creates, writes and closes.
    */
   public static final int CREATE_DIR = 1;
   public static final int CREATE_FILE = 2;
   public static final int WRITE_FILE = 4;
   public static final int CLOSE_FILE = 8;

   // file types
   public static final int ARCHIVE = 0;
   /**
    * File types are plain values 0 to 2, not combinable flags.
    */
   public static final int READ_ONLY = 1;
   public static final int HIDDEN = 2;

   /**
    * 65536 bytes; getNumBytes tells how many of them hold data.
    */
   public static final int BUFFER_SIZE = 64 * 1024;

   /**
    * getBuffer hands out this array itself, so bytes past getNumBytes may be left over from
    * earlier use.
    */
   private final byte[] m_buffer = new byte[BUFFER_SIZE];
   private String m_fileName;
   private int m_fileStatus = NO_OP;
   private int m_fileType = ARCHIVE;
   private int m_numBytes;
   private long m_lastModified;

   public byte[] getBuffer()
   {
      return m_buffer;
   }

   public String getFileName()
   {
      return m_fileName;
   }

   public void setFileName(String fileName)
   {
      m_fileName = fileName;
   }

   public int getFileStatus()
   {
      return m_fileStatus;
   }

   public void setFileStatus(int status)
   {
      m_fileStatus = status;
   }

   public int getFileType()
   {
      return m_fileType;
   }

   public void setFileType(int type)
   {
      m_fileType = type;
   }

   public int getNumBytes()
   {
      return m_numBytes;
   }

   public void setNumBytes(int n)
   {
      m_numBytes = n;
   }

   public long getLastModified()
   {
      return m_lastModified;
   }

   public void setLastModified(long t)
   {
      m_lastModified = t;
   }
}
