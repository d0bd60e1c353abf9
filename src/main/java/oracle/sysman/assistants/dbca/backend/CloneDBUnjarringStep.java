package oracle.sysman.assistants.dbca.backend;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;

/**
 * This class unjars the contents from the jar file and writes datafiles,
 * logfiles and other contents into the respective locations.
 */
public final class CloneDBUnjarringStep extends Step 
{
  protected final static int    PROGRESS_UNIT = 300;
  private final static String   LOG_FILE_NAME = "CloneDataUnjarring.log";

  private Vector m_filesExtracted;
  private static int STATUS_CKPT_RD_CNT     = 0x800;  // checkpoint status buffer read size
  private static int MEGA_BYTE              = (0x100 * 0x1000);
  // checkpoint status URL buffer read size
  private static int STATUS_CKPT_RD_CNT_FOR_URL =  2 * MEGA_BYTE;
  
  protected static int PROGRESS_UNIT_REMAINING = PROGRESS_UNIT;

  public CloneDBUnjarringStep()
  {
    super(DBCAStepID.CLONE_DB_CREATION_UNJAR,
          DBCAStepID.getString("CLONE_DATA_UNJARRING"), PROGRESS_UNIT);

  }

  public boolean done()
  {
    // Always false, so this step never reports itself finished in advance.
    return false;
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, 
                                                         InterruptedException
  {
    try
    {
      Host host = (Host)context;
      m_filesExtracted = new Vector();

      CloneAttributes cloneAttr = host.getCloneAttributes();
      String jarFile = host.getCommonAttributes().replaceVariables (cloneAttr.m_jarFileLocation + cloneAttr.m_jarFileName);

      // if the jarfile is a URL, download it locally and validate the disk space for the files
      if (cloneAttr.isURL(jarFile))
      {
        OsUtils osUtls = OsUtilsBase.getOsUtils();
        String downloadedJar = osUtls.getUniqueFileName(host.getLoggingFolder() +
                               CommonAttributes.FILE_SEPARATOR + "downloaded.jar");
        ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
          try{
            downloadDatafile(host, jarFile,downloadedJar);
          } catch(java.net.MalformedURLException e){
             throw new StepExecutionException(e.getMessage());
          } catch(IOException e){
            Object[] values = new Object[1];
            values[0] = jarFile;
            throw new StepExecutionException(MessageFormat.format(
                 rbundle.getString("INSUFF_DISK_SPACE_TO_COPY_URL_JAR"), values));
          }
        cloneAttr.addDownloadedJar(downloadedJar);
        // Disk space is checked only after the download, since the jar now occupies local space
        // too.
        if ( !host.useRawDevices() && !host.getVerifier().validateFiles())
          throw new StepExecutionException(rbundle.getString("INSUFFICIENT_DISK_SPACE"));


        // Later steps unjar the local copy. It is removed after a successful unjar or on cancel.
        jarFile = downloadedJar;
      }
      
      unjar(jarFile, host);
      cloneAttr.removeDownloadedJars();  

    }
    catch(IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch(VariableNotFoundException e)
    {
        throw new StepExecutionException(e.getMessage());
    }
      catch(VariableFormatException e)
    {
        throw new StepExecutionException(e.getMessage());
    }

  }

   private void downloadDatafile( Host host,
                                  String remoteURL,
                                  String localLocation ) throws MalformedURLException,
                                                                IOException,
                                                                InterruptedException{

    InputStream is = null;
    FileOutputStream os = null;
    BufferedInputStream bis = null;
    BufferedOutputStream bos =null;
     try{
        URL url = new URL (remoteURL);
        is = url.openStream();
        os = new FileOutputStream(localLocation);
        int bufferSize = MEGA_BYTE / 2;
        byte buf[] = new byte[bufferSize];
        bis = new BufferedInputStream(is, bufferSize);
        bos = new BufferedOutputStream (os,bufferSize);
        int readCntr = 0,  byteRead;
        long totalBytesRead = 0;
        while ((byteRead = bis.read(buf, 0, bufferSize)) != -1){
          readCntr += byteRead;
             
          // Every 2 MB downloaded the step checks for cancellation or pause and advances progress
          // by one unit.
          if( readCntr > STATUS_CKPT_RD_CNT_FOR_URL){
               host.checkCurrentThreadStatus();
            readCntr = 0;
                                progress(1);
                                // Lowers the shared static budget so the later unjar spreads only
                                // the units left over its own ticks. Being static, the count
                                // carries across instances of this step.
                                PROGRESS_UNIT_REMAINING--;
          }

          bos.write(buf, 0, byteRead);
        }
        bos.flush();
    }
   
    finally{
      try{
        if ( is != null )
          is.close();
      } catch (IOException e){}
      try{
        if ( os != null )
          os.close();
      } catch (IOException e){}
      try{
        if (bis != null)
          bis.close();
      } catch (IOException e){}
         
      try{
        if (bos != null)
          bos.close();
     } catch (IOException e){}
    }
  }

  public void undo() throws StepExecutionException
  {
    System.out.println("CloneDBUnjarringStep.undo()...");
  }

  public void cancel(StepContext context) throws StepExecutionException
  {
    Host host = (Host)context;
    OsUtils util = OsUtilsBase.getOsUtils();
    // Null before execution and after an earlier cancel, so cancelling twice deletes nothing the
    // second time.
    if (m_filesExtracted != null)
    {
        for (int i = 0; i < m_filesExtracted.size(); i++){
            util.deleteFile((String)m_filesExtracted.elementAt(i));
        }
    }
    host.getCloneAttributes().removeDownloadedJars();
    m_filesExtracted = null;
  }

  public String getStepLogFileName(){
    return LOG_FILE_NAME;
  }

  /*
   * This method loops through all the datafiles/tempfiles/redo logs to figure out the approximate
   * total size of the files
   */
  private long getUnZippedFileSize(Host host)
  {
    CloneAttributes cloneAttr = host.getCloneAttributes();
    StorageAttributes storageAttr = host.getStorageAtributes();

    long size = 0;

    for (int i = 0; i < cloneAttr.m_datafiles.size(); i++)
    {
      size += ((CloneDatafileAttributes)cloneAttr.m_datafiles.elementAt(i)).getSize();
    }
    for (int i = 0; i < cloneAttr.m_tempfiles.size(); i++)
    {
      size += ((CloneTempfileAttributes)cloneAttr.m_tempfiles.elementAt(i)).getSize();
    }

    VboAttributesObject attrRedoObjs[];
    try
    {
      attrRedoObjs=storageAttr.getAttributeList("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
      for(int i=0; i<attrRedoObjs.length;i++)
      {
        VbogRedoLogGroupAttributes   redoAttr = (VbogRedoLogGroupAttributes) attrRedoObjs[i];

        long fileSize = redoAttr.fileSize;
        // Unit code 4 is taken as MB and scaled to KB. Any other unit is summed as KB.
        if (4 == redoAttr.fileSizeUnit )
        {
          fileSize *= 1024;
        }

        VbogRedoLogGroupImpl redoLogGr = (VbogRedoLogGroupImpl)host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoAttr.name);
        // Each group contributes its file size once per member.
        size += fileSize * redoLogGr.getMembers().length;
      }
    }
    catch(VboInsufficientInitException iie){
      // no redo group
    }
    
    // The total is an estimate used only to size progress ticks.
    return (size*1024); //size is in KB. so we calculate in bytes.
  }

  /**
  * This method is needed only for unjarring the contents on AIX. It runs the offset utility
  * from the Oracle home to retrieve the raw device block offset.
  *
  * @param dest Destination file name
  * @param host object representing the host logic
  * @return the exit status of the offset utility, used as the block offset, or -1 on failure
  */

      private  int GetRawDeviceBlockOffset ( String dest, Host host)
    {
        String orclHome      = host.getCommonAttributes().getOracleHome();
        // The command is split on spaces by exec, so paths containing spaces break it.
        String command   =  orclHome + File.separator + "bin" + File.separator + "offset"+" "+dest;
        Runtime rt = Runtime.getRuntime();

        try
         {
             Process p = rt.exec(command);
           
             // The offset is the utility's exit code, so it can express only 0 to 255.
             int status = p.waitFor();
             return status;
         }
         catch ( InterruptedException irr)
           {
              return -1;
           }
           catch ( IOException ioe )
           {
               return -1;
           }
 }


  public void unjar(String fileName, Host host) throws IOException,
                                                             StepExecutionException,
                                                             InterruptedException,
                                                             VariableNotFoundException,
                                                             VariableFormatException
    {
      Hashtable idNameMapping = null;
      idNameMapping = host.getClonejarFiles();

      long totalSize = getUnZippedFileSize(host);
      // Bytes of output per progress tick, spread over the units left after any download ticks.
      // With 300 units left and 3 GB of files, one tick is about 10 MB. The floor of 1 avoids
      // division by zero. The int cast limits this to totals below about 2 GB per unit.
      int incrementSize = (int)(totalSize / Math.max(PROGRESS_UNIT_REMAINING, 1));


      // the jar file can be greater than 2G, so a long is needed here
      long totalBytesRead = 0;

      FileOutputStream fos = null;
      BufferedOutputStream bos = null;
      BufferedInputStream bis  = null;
      ZipInputStream     zin   = null;

      OsUtils util = OsUtilsBase.getOsUtils();

      try
      {
        // read size for the jar entries; the input buffer is twice as large
        int readSize = 0x4000;
        bis = new BufferedInputStream(
                    new FileInputStream(fileName), 2 * readSize);
        zin = new ZipInputStream(bis);
        ZipEntry zen = null;
        byte buffer[] = new byte[readSize];
        while ((zen = zin.getNextEntry()) != null)
        {
          String destPath = null;

          String  dstRawDevice   = null;

          // With raw devices the entry is first extracted to a temporary file
          // in the logging folder and then copied to the raw device

          host.checkCurrentThreadStatus();

          if(host.useRawDevices())
          {
            // With raw devices the entry goes to a staging file named after the entry in the
            // logging folder. The real target is the device from the mapping.
            destPath =  host.getCommonAttributes().getLoggingFolder() + File.separator + zen.getName();
            dstRawDevice = (String) idNameMapping.get(zen.getName());

            Trace.out("temporary file name = " + destPath);

          } 
          else
          {
           // otherwise the destPath is simply the name to location
           // map built from the attributes
           destPath = (String) idNameMapping.get(zen.getName());
          }

          // Reading original jar file contents in buffer and writing into file system
    
          // If destPath is NULL then there are no attributes in the clone attributes for this file
          // so just ignore it and go forward
          if ( destPath == null )
          {
            continue;
          }

          destPath = host.getCommonAttributes().replaceVariables(destPath);
          // Both slash forms are normalised to the platform separator, so mappings written on
          // either OS resolve locally.
          destPath = destPath.replace('/', File.separatorChar);
          destPath = destPath.replace('\\', File.separatorChar);
          File f = new File(destPath);

          // The staging file named after the entry must stay inside the logging folder, so an
          // entry name with parent-folder steps is refused.
          if (host.useRawDevices() && !f.getCanonicalPath().startsWith(new File(host.getCommonAttributes().replaceVariables(
                host.getCommonAttributes().getLoggingFolder())).getCanonicalPath() + File.separator))
          {
            throw new StepExecutionException("Jar entry outside the logging folder: " + zen.getName());
          }

          // An entry whose mapped path ends in a separator has an empty name and is treated as a
          // directory to create.
          if (f.getName().length() == 0)
          {
            f.mkdirs();
          }
          else
          {
            // Parents are created before the stream is opened, as FileOutputStream fails when the
            // directory is missing.
            File pf = new File(f.getParent());
            pf.mkdirs();
            fos = new FileOutputStream(destPath);
            bos = new BufferedOutputStream(fos, 2 * readSize);
            int byteRead = 0;
            int readCntr = 0;
            try
            {
             while ((byteRead = zin.read(buffer)) != -1)
             {
              readCntr += byteRead;
              // Every 2 KB or so the thread status is checked, so a cancel takes effect during a
              // large entry rather than only between entries.
              if( readCntr > STATUS_CKPT_RD_CNT){
                host.checkCurrentThreadStatus();
                readCntr = 0;
              }

              totalBytesRead += byteRead;
              // At most one tick per read, with the excess carried over. A zero incrementSize,
              // from an empty total, makes this true on every read.
              if (totalBytesRead >= incrementSize)
              {
                progress(1);
                // Subtracting rather than resetting keeps the remainder, so ticks follow the true
                // byte count across entries.
                totalBytesRead -= incrementSize;
              }
              bos.write(buffer, 0, byteRead);
            }
           }
           catch( java.io.EOFException ee)
           {
            //do nothing
           }

            bos.flush();

            // Each entry's streams are closed here. The finally block only covers the last entry
            // if an exception cut the loop short.
            bos.close();
            fos.close();            


            // If raw devices are used to store the datafiles/logfiles etc
            
            if (host.useRawDevices())
            {
             // Need to copy from temporary file to actual destination
             String srcFile         = destPath;
             String dstFile         = dstRawDevice;
             int    ddBS            = readSize;
             String cmd             = null;

             // When no device is mapped, the staged file is still deleted below, so that entry's
             // data is dropped.
             if(dstFile != null) 
             {
              if (OsUtilsBase.isUnix())
              {
                // block size must be a multiple of 512 and at least 1M
                if( ddBS % 512 != 0)
                 ddBS = (( ddBS / 512) * 512 );
                if( ddBS < MEGA_BYTE )
                 ddBS = MEGA_BYTE;

                cmd = "dd bs=" + ddBS + " if="+ srcFile + " of=" +dstFile ;

                // On AIX the copy uses 4096-byte blocks and seeks past the device's reserved
                // offset. A failed lookup means writing from block 0.
                if (System.getProperty("os.name").equals("AIX"))
                { 
               	 int offset = GetRawDeviceBlockOffset(dstFile,host);
                    // in case the block offset lookup fails we are not seeking.
                    if (offset == -1){
                       System.out.println("Getting Raw Device offset failed");
                       offset = 0;
                   }
                   ddBS = 4096;
                   cmd = "dd bs=" + ddBS + " if="+ srcFile + " of="+dstFile+" seek="+offset;
                  
                }
              } else
              {
                String ocopy = host.getCommonAttributes().getOracleHomeObject().getOCopyCmd();
                cmd = ocopy + " " + srcFile+ " " + dstFile;
              }

              Trace.out("Trying to execute cmd=" + cmd );
              Runtime rt = Runtime.getRuntime();

              // Status stays -1 when exec or waitFor throws. Any exit code other than 0 fails
              // the step.
              int status = -1;
              try
              {
                Process p = rt.exec(cmd);
               
               status = p.waitFor();
              }
              catch ( InterruptedException ie )
              {
                Trace.out(ie);
              }
              catch ( IOException ioe )
              {
                Trace.out(ioe);
              }
              if( status == 0 )
              {
                progress(10);
              }
              else
              {
                throw new StepExecutionException("Copy to raw device failed (status " + status + "): " + cmd);
              }

              Trace.out("copied status = " + status );
             }
             util.deleteFile(srcFile);
           }

            // Recorded so cancel can delete what was written. In raw mode this is the staging
            // path, already deleted, not the device.
            m_filesExtracted.addElement(destPath);
          }

          zin.closeEntry();
        }
        zin.close();
        bis.close();
      }
      finally
      {
        try
        {
          if (bos != null)
            bos.close();
        }
        catch(Exception e)
        {
        }
        try
        {
          if (fos != null)
            fos.close();
        }
        catch(Exception e)
        {
        }
        try
        {
          if (bis != null)
            bis.close();
        }
        catch(Exception e)
        {
        }
        try
        {
          if (zin != null)
            zin.close();
        }
        catch(Exception e)
        {
        }
      }
    }


}
