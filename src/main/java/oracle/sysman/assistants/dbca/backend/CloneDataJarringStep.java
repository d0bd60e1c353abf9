package oracle.sysman.assistants.dbca.backend;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;

/**
 * @stereotype Step
 */
public final class CloneDataJarringStep extends Step
{
  /*---------------------------------------------------------------
  | We will assign 300 progress units to the jarring.
  +--------------------------------------------------------------*/
  protected static final int PROGRESS_UNIT = 300 ;
  
  /*---------------------------------------------------------------
  | the log file name
  +--------------------------------------------------------------*/
  private static final String LOG_FILE_NAME = 
                              "CloneDataGathering.log";
  
  /*---------------------------------------------------------------
  | Number of bytes read between two thread status checks
  +--------------------------------------------------------------*/
  private static int STATUS_CKPT_RD_CNT = 2048; 

  /**
   * Creates and initialize this Step object
   */
  public CloneDataJarringStep()
  {
    super( DBCAStepID.CLONE_DATA_JARRING, 
           DBCAStepID.getString( "CLONE_DATA_JARRING" ), 
           PROGRESS_UNIT ) ;
  }
  
  /**
   * Return weither or not this Step is already done successfully
   * @return boolean
   */
  public boolean done()
  {
  	// Always false, so this step runs again on every pass.
  	return false ;
  }
  
  /**
   * Execute the finite work of this Step, assuming all prerequisite conditions 
   * are satisfied. 
   * <B>
   * It does not deal with exceptional situations such as cancel and undo.
   * </B><p>
   * There is no return value indicating success or failure. In case of failure, 
   * an exception is thrown, describing the specific failure situation.
   * @param context shared data object
   * @exception StepExecutionException when the step contains execution errors
   * @exception InterruptedException when the current thread is interrupted during 
   *     the execution
   */
  protected void executeImpl( StepContext context )
  throws StepExecutionException, InterruptedException
  {
    Host host = (Host)context;
    String jarFile;
    
    try
    {
      // get information from the host
      CloneAttributes cloneAttr = host.getCloneAttributes();
      // The location is joined with no separator added, so it must end with one; variables stay
      // unexpanded until generateJar is called.
      jarFile = cloneAttr.m_jarFileLocation + cloneAttr.m_jarFileName;
      
      // When replacing is off, a failed jar check stops the step; the message names the template
      // and the still-unexpanded jar path.
      if( cloneAttr.m_bReplace == false && host.validateCloneJar() == false )
      {
        ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();        
        String args[] = {host.getTemplateName(), jarFile };
        throw new StepExecutionException( 
         MessageFormat.format( 
           rbundle.getString( "CLONE_TEMPLATE_FAILURE_JAR_EXISTS" ), 
                                args ) );        
      }
      
      // generate the jar file
      generateJar( host.getCommonAttributes().replaceVariables( jarFile ), host );
    }
    catch( IOException e )
    {
      System.out.println( e ) ;
      e.printStackTrace() ;
      throw new StepExecutionException( e.getMessage() );
    }
    catch( VariableNotFoundException e )
    {
      throw new StepExecutionException( e.getMessage() );
    }
    catch( VariableFormatException e )
    {
      throw new StepExecutionException( e.getMessage() );
    }
  }

  /**
   * Undo the changes caused by this Step's execution.
   * <B>
   * It has to undo any changes made while it was running by executeImpl(). As a 
   * safety policy, this method should only undo its own changes and not anybody 
   * else's.
   * </B>
   * @exception StepExecutionException when the step contains execution errors
   */  
  public void undo() throws StepExecutionException
  {
  	System.out.println( "CloneDataJarringStep.undo()..." ) ;
  }

  /**
   * The following method overrides one from its superclass.
   * Cancel the changes caused by this Step's execution.
   * <B>
   * It has to cancel any changes made while it was running by executeImpl().
   * As a safety policy, this method should only cancel its own changes and not 
   * anybody else's.
   * </B>
   * @param context shared data
   * @exception StepExecutionException when the step contains execution errors
   */    
  public void cancel( StepContext context )
  throws StepExecutionException
  {
  	Host host = (Host)context;
  	CloneAttributes cloneAttr = host.getCloneAttributes();

  	// The jar is deleted only when the path is not a directory, but the datafile and tempfile
  	// lists are cleared either way.
  	try
  	{
  		// deletes clone.jar file
  		if( cloneAttr.m_jarFileName != null )
  		{
  			File jarFile = new File( 
  			  host.getCommonAttributes().replaceVariables( 
  			    cloneAttr.m_jarFileLocation + cloneAttr.m_jarFileName ) );
  			if( jarFile.isDirectory() != true )
  			{
  				if( jarFile.exists() )
  				  jarFile.delete();
  			}
  		}
  		
  		// remove datafile attributes
    	cloneAttr.m_datafiles.removeAllElements();
      
      // remove tempfile attributes
    	cloneAttr.m_tempfiles.removeAllElements();
  	  	  	
    }
    catch(VariableNotFoundException e)
    {
      throw new StepExecutionException( e.getMessage() );
    }
    catch( VariableFormatException e )
    {
      throw new StepExecutionException( e.getMessage() );
    }    
 }

  /**
   * The following method overrides one from its superclass.
   * This method returns the step log file.
   */    
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;  
  }
  
  /*-------------------------------------------------------------------
  | private methods
  +-------------------------------------------------------------------*/
   
   
  /*-------------------------------------------------------------------
  | Generate the Jar file.
  +-------------------------------------------------------------------*/
  private void generateJar( String jarFileName, 
                            Host host ) throws IOException, 
                                                                  InterruptedException
  {
    Hashtable idNameMapping = null;   // <id, filename>
    boolean bOFAEnabed;
        
    // obtain the <id, name> mapping
    idNameMapping = host.getClonejarFiles() ;
    bOFAEnabed = host.isOFAInTemplateEnabed() ;
    String fileDestination = 
      host.getCommonAttributes().getDatafileFolderInVars() ;
    
    // FileOutputStream truncates any existing file at this path.
    ZipOutputStream zipStrm = new ZipOutputStream( new FileOutputStream( jarFileName ) );
  	  	
  	// Needs at least one entry, since this divides by the count. With 7 files: 300/7 = 42 units,
  	// 42*100/300 = 14 percent each, 98 in all; more than 300 files gives 0.
  	int progressPerFile = PROGRESS_UNIT/idNameMapping.size(); 
  	int percentPerFile = progressPerFile * 100/PROGRESS_UNIT;  	
  	try
  	{  	
  	  // now traverse the <id, name> pairs
  	  for( Enumeration ids = idNameMapping.keys() ; 
  		     ids.hasMoreElements() ; )
  	  {
  		  // Called before each file and during reads; these calls are the only source of
  		  // InterruptedException in this method.
  		  host.checkCurrentThreadStatus();
  		  String id = (String)ids.nextElement() ;
  	    String name = (String)idNameMapping.get( id ) ;
  		  long uncompressedSize = 
  		    new File( name ).length() ;
  		      
  		  InputStream fileInStream = new BufferedInputStream( 
  		                               new FileInputStream( name ) );

  		  name.lastIndexOf( CommonAttributes.FILE_SEPARATOR );
  		      
  		  // Entries are named by id, not by file name. Hashtable key order is unspecified, so
  		  // entry order in the jar can differ between runs.
  		  ZipEntry entry = new ZipEntry( id );
		      zipStrm.putNextEntry( entry );

		      // compute a buffer size
		      int readSize = (int)(uncompressedSize / 1024L)  ;
  		    // One thousandth of the file size, kept between 2048 and 16384: a 4,194,304-byte file
  		    // gets a 4096-byte buffer; files under 2 MB get 2048 and files over 16 MB get 16384.
  		    if( readSize < 2048 )
  		      readSize = 2048;
  		    if( readSize > 16384 )
  			  readSize = 16384;
  				
  		    byte[] byteArray = new byte[readSize] ;
    			
  		    // now read data in and writes out ...
    			int readBytes, readCntr=0 ; 
    			try
    			{
    			  while( ( readBytes = fileInStream.read( byteArray ) ) != -1 )
    			  {
    				  readCntr += readBytes;
    				  // Strictly greater than 2048, so at the smallest buffer the check runs every
    				  // second full read; with larger buffers it runs after every full read.
    				  if( readCntr > STATUS_CKPT_RD_CNT )
    				  {
    					  host.checkCurrentThreadStatus();
    					  readCntr = 0;
    				  }
    				  zipStrm.write( byteArray, 0, readBytes ) ;
    			  }
  		    }
  		    finally
  		    {
  			    // The entry is closed even when reading fails, and the exception still propagates.
  			    fileInStream.close() ;
  			    zipStrm.flush() ;
   			    zipStrm.closeEntry() ;
 		      }

          progressByPercentage(percentPerFile);
  	  }
  	  if (bOFAEnabed)
  	  {
  	  	CloneAttributes cloneAttr = host.getCloneAttributes();
  	  	Vector datafiles = cloneAttr.m_datafiles;
  	  	Vector tempfiles = cloneAttr.m_tempfiles;
  	  	CloneDatafileAttributes datafile;
  	  	CloneTempfileAttributes tempfile;
  	  	for( int i = 0; i < datafiles.size(); i++ )
  	  	{
  	  		datafile = (CloneDatafileAttributes)(datafiles.elementAt(i));
	  	  	// setName splits the joined string again at its last separator, so the folder becomes
	  	  	// m_filepath and m_name keeps the bare file name.
	  	  	datafile.setName(fileDestination + datafile.m_name);
  	  	}
  	  	for( int i = 0; i < tempfiles.size(); i++ )
  	  	{
  	  		tempfile = (CloneTempfileAttributes)(tempfiles.elementAt(i));
	  	  	tempfile.setName(fileDestination + tempfile.m_name);
  	  	}
  	  	
  	  	// handle Redo log files
  	  	VbogRedoLogGroupImpl redoLogGr;
  	  	VbogRedoLogMember[] members;
  	  	StorageAttributes storageAtributes = host.getStorageAtributes();
  			String[] redoLogGrNames = storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
  			for(int i=0; i < redoLogGrNames.length; i++)
  			{ 	  			 
  			  try
  			  {
  			    redoLogGr = (VbogRedoLogGroupImpl)host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup",redoLogGrNames[i]);
  			    members = redoLogGr.getMembers();
  		  	   
  		  	  for( int j=0; j< members.length; j++)
  		  	  {
  		  	  	// Only the folder is set on each member.
  		  	  	members[j].filepath = fileDestination;
  		  	  }
  			  }
  			  catch (VboInsufficientInitException e)
  			  {
  			    // Rethrown as IOException so that executeImpl reports it as a
  			    // StepExecutionException.
  			    throw new IOException(e.getMessage());
  			  }  			  
  			}
  	  	
  	  }
  	}
  	finally
  	{
  		zipStrm.close();
  	}
  }  
}
