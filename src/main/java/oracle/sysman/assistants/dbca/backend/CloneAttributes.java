package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepContext;

/**
 * This class serves as the encapsulated container for various user-settable clone 
 * attributes.
 * 
 */
public class CloneAttributes
{
    //
    //  Data - public
    /**
     * the Vector of info for all the datafiles
     */
    public Vector m_datafiles;

    /**
     * the Vector of info for all the controlfiles
     */
    public Vector m_controlfiles;

    /**
     * the Vector of info for all the tempfiles
     */
    public Vector m_tempfiles;

    /**
     * the Vector of info for all the Redolog Files
     */
    public Vector m_redoLogGrps;

     /**
     * the Vector of info for all the  Transportable Datafiles
     */
    public Vector m_transportableDatafiles;
    
    /**
     * the newline character
     */
    static final String EOL = "\n";

    /**
     * Defaults are set in the constructor: 100 datafiles, 8 instances, log history 1, 16 log
     * files, 3 members per log file.
     */
    public short   m_maxdatafiles,       m_maxinstances,         m_maxloghistory,
              m_maxlogfiles,       m_maxlogmembers;

    /**
     * Appended directly to m_jarFileLocation in getBackupControlfileName, so it holds a bare file
     * name.
     */
    public String  m_jarFileName = "";  // for example - cloneGeneral.dfb

    public Vector m_downloadedJarFiles = null;

    /**
     * Replace the database?
     */
    public boolean m_bReplace;
    
    /**
     * The SID of the DB to be cloned
     */
    public String m_sourceDB_SID;
    
    /**
     * User name for sys
     */
    public String m_sysUserName;
    
    /**
     * Password for sys
     */
    public String m_sysPassword;
   
    /**
     * Location of jar file, where compressed clone files are copied
     */
     public String m_jarFileLocation;
     
     /**
      * Clone from
      */
     public String m_sourceDBName;
     
     /**
      * Distinct bits so callers can combine them with OR. VALIDATE_ALL is 7; VALIDATE_ALL_DBA_USER
      * is 5 and skips the user name and password check.
      */
     public static int VALIDATE_SID = 1;
     public static int VALIDATE_USER_NAME_PASSWORD = 2;
     public static int VALIDATE_DATAFILE_LOC = 4;
     public static int VALIDATE_ALL = VALIDATE_SID |  VALIDATE_USER_NAME_PASSWORD |
                                        VALIDATE_DATAFILE_LOC;
     public static int VALIDATE_ALL_DBA_USER = VALIDATE_SID |  VALIDATE_DATAFILE_LOC;
     /**
      * Install mode flag of the clone
      */                                    
     public boolean m_bInstall;
     
     //
     //  Constructor(s)

    /**
     * Default Constructor.  Instantiates vectors.
     */
    public CloneAttributes()
    {
        m_datafiles = new Vector();
        m_controlfiles = new Vector();
        m_tempfiles = new Vector();
        m_redoLogGrps = new Vector();
        m_transportableDatafiles = new Vector();
        m_downloadedJarFiles  = new Vector(2);

        m_maxdatafiles = 100;
        m_maxinstances = 8;
        m_maxloghistory = 1;
        m_maxlogfiles = 16;
        m_maxlogmembers = 3;
        
        // The "{ORACLE_HOME}" marker is kept as literal text here. The trailing separator lets a
        // bare jar file name be appended to it.
        m_jarFileLocation = (new StringBuffer()).append("{ORACLE_HOME}").
                                                 append(CommonAttributes.FILE_SEPARATOR).
                                                 append(TemplateManager.TEMPLATES_FOLDER).
                                                 append(CommonAttributes.FILE_SEPARATOR).toString();
    }

    //  Methods
    public static String getJarFileName( String templateName )
    {
        // Convert the template name to a file name
        return (new StringBuffer()).append(templateName.replace( ' ', '_' )).append(".dfb").toString();
    }



    //--------------------------------------------------------------------------------
    public boolean validate( MessageHandler erroHandler )
    {
        return validate( VALIDATE_ALL, erroHandler );
    }
    
    //--------------------------------------------------------------------------------
    public boolean validate( int items, MessageHandler erroHandler )
    {
        // Each check returns "" when it passes. Separators alone trim to nothing, so the message
        // is shown only if at least one check added text.
        StringBuffer msg =  new StringBuffer();
        
        if( checkItemIncluded( items, VALIDATE_SID ) )
        {
            msg.append((new StringBuffer()).append(validateSID()).append(EOL).toString());
        }
        
        if( checkItemIncluded( items, VALIDATE_USER_NAME_PASSWORD ) )
        {
               msg.append((new StringBuffer()).append(validateCrediantials( erroHandler )).append(EOL).toString());
        }
        if( checkItemIncluded( items, VALIDATE_DATAFILE_LOC ) )
            {
                msg.append((new StringBuffer()).append(validateDatafileLoc()).append(EOL).toString());                
            }
        if( msg.toString().trim().length() != 0)
        {
            // All failing checks are reported together in a single message.
            erroHandler.showMessage( msg.toString() );
            return false;
        }
        return true; 
    }
    //---------------------------------------------------------------------------------------------------
    private boolean checkItemIncluded( int allItems, int item )
    {
        // Works because every flag is positive. A zero item never counts as included.
        return( ( allItems & item ) > 0 );
    }
    //---------------------------------------------------------------------------------------------------
    private String validateCrediantials( MessageHandler erroHandler )
    {
        ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();

        // Only the first failure is returned. A name made only of spaces counts as empty.
        if ( ( m_sysUserName == null ) || ( m_sysUserName.trim().equals( "" ) ) )
        {
           return rbundle.getString( "USER_NAME_EMPTY" );
        }

        if ( ( m_sysPassword == null ) || ( m_sysPassword.trim().equals( "" ) ) )
        {
            return rbundle.getString( "PASSWORD_EMPTY" );
        }
        return "";
    }
    //---------------------------------------------------------------------------------------------------
    private String validateDatafileLoc()
    {
                   
        if (  ( m_jarFileLocation == null ) || ( m_jarFileLocation.trim().equals( "" ) ) )
        {
            ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();

            return rbundle.getString( "CLONE_JAR_LOCATION_EMPTY" );
        }        
        return "";
    }
    //---------------------------------------------------------------------------------------------------
    private String validateSID()
    {
        ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();

        // The empty check runs on every platform. A SID made only of spaces counts as empty.
        if ( ( m_sourceDB_SID == null ) || ( m_sourceDB_SID.trim().equals( "" ) ) )
        {
               return rbundle.getString( "SID_EMPTY" );
        }

        
        try
        {
            // Existence is checked only on Windows, against the instance entries of the home named
            // by the ORACLE_HOME system property. Other platforms pass once the SID is not empty.
            if( OsUtilsBase.isWindows() )
            {
                InstanceEntryManipulator insanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(System.getProperty("ORACLE_HOME"));
                boolean bExists = insanceEntryObj.isSIDPresent( m_sourceDB_SID );
                if(!bExists)
                {
                    // The SID fills placeholder {0} of the message.
                    return MessageFormat.format( rbundle.getString( "SID_DOES_NOT_EXIST" ) , new String[]{m_sourceDB_SID} );
                }
            }else
            {
               return "";
            }
        }
        catch(InstanceAccessException e)
        {
            // If the instance entries cannot be read, the SID check reports no error.
            return "";
        }
        return "";
    }
    //---------------------------------------------------------------------------------------------------
    /**
     * check for a url resource
     */
    public static boolean isURL(String file) 
    {
      try 
      {
          // True only if java.net.URL can parse it. A plain path with no scheme throws
          // MalformedURLException and gives false.
          new URL( file );
          return true;
      } 
      catch (MalformedURLException ex) 
      {
          return false;
      }
    }
    
   
   /**
    * A resource that reports no content length (-1) counts as missing, even if it can be reached.
    * Any failure while connecting also gives false.
    */
   public static boolean doesURLResouceExist( String resource )
   {
          try 
          {
              
              URL url = new URL( resource );
              URLConnection conn = url.openConnection();
              int contentLength = conn.getContentLength();
              if(contentLength != -1)
                  return true;
              else
                  return false;  
          }catch(Exception ex)
          {
              // resource not reachable
              return false;
          }
              
   }
   
   /**
    * Jars recorded here are deleted by removeDownloadedJars.
    */
   public void addDownloadedJar(String jarFile)
   {
       m_downloadedJarFiles.addElement( jarFile );
   }
    /**
     * Remove the downloaded jars
     */
   public void removeDownloadedJars() 
   {
        if( m_downloadedJarFiles == null ) return;
        
      for ( int i = 0; i < m_downloadedJarFiles.size(); i++ ) 
      {
            // Entries must be String paths, or the cast fails.
            File file = new File( (String)m_downloadedJarFiles.elementAt( i ) );

             if ( file.exists() ) 
            
                file.delete();
      } // End of for
      // The list is cleared even if a delete failed, so such files are no longer tracked.
      m_downloadedJarFiles.clear();
   } // End of remove downloadedjar files


   
    /**
     * Get the list of tablespace names.
     */
    public String[] getTablespaceNames()
    {
        // Names keep the order of first appearance. The duplicate test is case-sensitive, so
        // "USERS" and "users" are both listed, while getDatafileAttributes matches either name
        // without regard to case.
        Vector tbsVec   = new Vector( m_datafiles.size() );

        for ( int i = 0; i < m_datafiles.size(); i++ )
        {
            CloneDatafileAttributes dfAttr = (CloneDatafileAttributes) m_datafiles.elementAt( i );
            if ( !tbsVec.contains( dfAttr.m_tblSpace ) )
            {
                tbsVec.addElement( dfAttr.m_tblSpace );
            }
        }
        Trace.out("TBS names="+tbsVec.toString());

        String[] tbsNames   = new String[ tbsVec.size() ];
        tbsVec.copyInto( tbsNames );

        return tbsNames;
    }


    
    /**
     * Get an array of Datafile Attributes for datafiles belonging to a 
     * table space.
     * 
     * @param   tbsName     The table space name.
     * @return  Array of Datafile Attributes.
     */
    public CloneDatafileAttributes[] getDatafileAttributes( String tbsName )
    {
        Vector  dfAttrVec   = new Vector( m_datafiles.size() );

        for ( int i = 0; i < m_datafiles.size(); i++ )
        {
            CloneDatafileAttributes dfAttr = (CloneDatafileAttributes) m_datafiles.elementAt( i );

            // Case-insensitive match. A null tbsName throws; entries with a null tablespace never
            // match. No match gives an empty array.
            if ( tbsName.equalsIgnoreCase( dfAttr.m_tblSpace ) )
            {
                dfAttrVec.addElement( dfAttr );
            }
        }

        CloneDatafileAttributes[] attrs = new CloneDatafileAttributes[ dfAttrVec.size() ];
        dfAttrVec.copyInto( attrs );

        return attrs;
    }
    
    /**
     * Get the Datafile Attributes for the datafile with the specified id.
     * <br>
     * <br>
     * <b>Returns:</b>
     * The Datafile Attributes if found; otherwise, <code>null</code>
     * 
     * @return  The Datafile Attributes if found.
     * @param   id    The id of the datafile.
     */
    public CloneDatafileAttributes getDatafileAttributesById( String id )
    {
        for ( int i = 0; i < m_datafiles.size(); i++ )
        {
            CloneDatafileAttributes dfAttr = (CloneDatafileAttributes) m_datafiles.elementAt( i );

            // Case-insensitive; the first match wins.
            if ( id.equalsIgnoreCase( dfAttr.m_ID ) )
            {
                return dfAttr;
            }
        }

        return null;
    }
    
    /**
     * Update the attributes for one data file.
     * 
     * @param   dfAttr  The Datafile Attributes of the datafile which attributes are being updated.
     */
    public void setDatafileAttributes( CloneDatafileAttributes dfAttr )
    {
        for ( int i = 0; i < m_datafiles.size(); i++ )
        {
            CloneDatafileAttributes attr = (CloneDatafileAttributes) m_datafiles.elementAt( i );

            // Case-sensitive match on both tablespace and ID. Every matching entry is replaced.
            // With no match nothing changes, and dfAttr is not appended.
            if ( ( attr.m_tblSpace.equals( dfAttr.m_tblSpace ) ) && ( attr.m_ID.equals( dfAttr.m_ID ) ) )
            {
                m_datafiles.setElementAt( dfAttr, i );
            }
        }
    }

    
    
    /**
     * Get the list of temp tablespace names.
     */
    public String[] getTempTablespaceNames()
    {
        // Same ordering and case rules as getTablespaceNames.
        Vector tbsVec   = new Vector( m_tempfiles.size() );

        for ( int i = 0; i < m_tempfiles.size(); i++ )
        {
            CloneTempfileAttributes tfAttr = (CloneTempfileAttributes) m_tempfiles.elementAt( i );
            if ( !tbsVec.contains( tfAttr.m_tblSpace ) )
            {
                tbsVec.addElement( tfAttr.m_tblSpace );
            }
        }
        Trace.out("TBS names="+tbsVec.toString());

        String[] tbsNames   = new String[ tbsVec.size() ];
        tbsVec.copyInto( tbsNames );

        return tbsNames;
    }

    
    /**
     * Get an array of TempfileAttributes for Tempfile belonging to a 
     * table space.
     * 
     * @param   tbsName     The table space name.
     * @return  Array of Tempfile Attributes.
     */
    public CloneTempfileAttributes[] getTempfileAttributes( String tbsName )
    {
        Vector  tfAttrVec   = new Vector( m_tempfiles.size() );

        for ( int i = 0; i < m_tempfiles.size(); i++ )
        {
            CloneTempfileAttributes tfAttr = (CloneTempfileAttributes) m_tempfiles.elementAt( i );

            if ( tbsName.equalsIgnoreCase( tfAttr.m_tblSpace ) )
            {
                tfAttrVec.addElement( tfAttr );
            }
        }

        CloneTempfileAttributes[] attrs = new CloneTempfileAttributes[ tfAttrVec.size() ];
        tfAttrVec.copyInto( attrs );

        return attrs;
    }

    
    /**
     * Update the attributes for one tempfile.
     * 
     * @param   tfAttr  The Tempfile Attributes of the tempfile which attributes are being updated.
     */
    public void setTempfileAttributes( CloneTempfileAttributes tfAttr )
    {
        for ( int i = 0; i < m_tempfiles.size(); i++ )
        {
            CloneTempfileAttributes attr = (CloneTempfileAttributes) m_tempfiles.elementAt( i );

            // Same matching rules as setDatafileAttributes.
            if ( ( attr.m_tblSpace.equals( tfAttr.m_tblSpace ) ) && ( attr.m_ID.equals( tfAttr.m_ID ) ) )
            {
                m_tempfiles.setElementAt( tfAttr, i );
            }
        }
    }
    
    /**
     * Get the list of "transportable datafiles" tablespace names.
     */
    public String[] getTransportableTablespaceNames()
    {
        // Same ordering and case rules as getTablespaceNames.
        Vector tbsVec   = new Vector( m_transportableDatafiles.size() );

        for ( int i = 0; i < m_transportableDatafiles.size(); i++ )
        {
            CloneDatafileAttributes dfAttr = (CloneDatafileAttributes) m_transportableDatafiles.elementAt( i );
            if ( !tbsVec.contains( dfAttr.m_tblSpace ) )
            {
                tbsVec.addElement( dfAttr.m_tblSpace );
            }
        }
        Trace.out("TBS names="+tbsVec.toString());

        String[] tbsNames   = new String[ tbsVec.size() ];
        tbsVec.copyInto( tbsNames );

        return tbsNames;
    }

    
       /**
     * Get an array of Transportable datafile Attributes for datafiles belonging to a 
     * table space.
     * 
     * @param   tbsName     The table space name.
     * @return  Array of Datafile Attributes.
     */
    public CloneDatafileAttributes[] getTransportableDatafileAttributes( String tbsName )
    {
        Vector  dfAttrVec   = new Vector( m_transportableDatafiles.size() );

        for ( int i = 0; i < m_transportableDatafiles.size(); i++ )
        {
            CloneDatafileAttributes dfAttr = (CloneDatafileAttributes) m_transportableDatafiles.elementAt( i );

            if ( tbsName.equalsIgnoreCase( dfAttr.m_tblSpace ) )
            {
                dfAttrVec.addElement( dfAttr );
            }
        }
        CloneDatafileAttributes[] attrs = new CloneDatafileAttributes[ dfAttrVec.size() ];
        dfAttrVec.copyInto( attrs );

        return attrs;
    }    

    
    /**
     * Update the attributes for one data file.
     * 
     * @param   dfAttr  The Datafile Attributes of the datafile which attributes are being updated.
     */
    public void setTransportableDatafileAttributes( CloneDatafileAttributes dfAttr )
    {
        for ( int i = 0; i < m_transportableDatafiles.size(); i++ )
        {
            CloneDatafileAttributes attr = (CloneDatafileAttributes) m_transportableDatafiles.elementAt( i );

            // Same matching rules as setDatafileAttributes.
            if ( ( attr.m_tblSpace.equals( dfAttr.m_tblSpace ) ) && ( attr.m_ID.equals( dfAttr.m_ID ) ) )
            {
                m_transportableDatafiles.setElementAt( dfAttr, i );
            }
        }
    }

    /**
     * Get the table space name for the specified file name.
     * 
     * @param   datafile    The name of the datafile or tempfile.
     * @return  String      The table space name if found; otherwise, <code>null</code>
     */
    public String getTablespaceName( String datafile )
    {
        // Datafiles are searched before tempfiles, with exact case-sensitive names. Transportable
        // datafiles are not searched.
        for ( int i = 0; i < m_datafiles.size(); i++ )
        {
            CloneDatafileAttributes attr = (CloneDatafileAttributes) m_datafiles.elementAt( i );

            if ( attr.getName().equals( datafile ) )
            {
                return attr.m_tblSpace;
            }
        }

        for ( int i = 0; i < m_tempfiles.size(); i++ )
        {
            CloneTempfileAttributes attr = (CloneTempfileAttributes) m_tempfiles.elementAt( i );

            if ( attr.getName().equals( datafile ) )
            {
                return attr.m_tblSpace;
            }
        }

        return null;
    }
    
    /**
     * Update the Clone Attributes with the appropriate Storage Mechanism
     * and the storage base directory. Should be used only when the storage
     * type is file sytem or ASM.
     * 
     * @param storageType File system or ASM.
     * @param filepath    ASM Disk group name or File location.
     */
    public void updateCloneAttributes( int storageType, String filepath )
    {
        for ( int i = 0; i < m_datafiles.size(); i++ )
        {
            CloneDatafileAttributes datafile = (CloneDatafileAttributes) m_datafiles.elementAt( i );
            // The path is replaced for every file, including files that already have a name.
            datafile.m_filepath = filepath;

            // Type 1 adds the DB_NAME marker as a subdirectory. Any other type uses filepath as
            // given.
            if ( storageType == StepContext.ASM_STORAGE )
            {
                datafile.m_filepath = datafile.m_filepath + "/" + CommonAttributes.getVariableWithMarkers( "DB_NAME" ) + "/";
            }
                      
            //
            // Default the file name when none is set.
            //
            if ((datafile.m_name == null) || (datafile.m_name.trim().length() == 0))
                datafile.m_name = datafile.m_tblSpace + "0" + (i + 1) + ".dbf";
        }

        for ( int i = 0; i < m_tempfiles.size(); i++ )
        {
            CloneTempfileAttributes tempfile = (CloneTempfileAttributes) m_tempfiles.elementAt( i );

            tempfile.m_filepath = filepath;
            if ( storageType == StepContext.ASM_STORAGE )
            {
                tempfile.m_filepath = tempfile.m_filepath + "/" + CommonAttributes.getVariableWithMarkers( "DB_NAME" ) + "/";
            }
            
            //
            // Default the file name when none is set.
            //
            if ((tempfile.m_name == null) || (tempfile.m_name.trim().length() == 0))
                tempfile.m_name = tempfile.m_tblSpace + "0" + (i + 1) + ".dbf";
        }
        Trace.out("See for any transportable datafiles");
        for ( int i = 0; i < m_transportableDatafiles.size(); i++ )
        {
            Trace.out("***there are some transp datafiles.");
            CloneDatafileAttributes datafile = (CloneDatafileAttributes) m_transportableDatafiles.elementAt( i );
            datafile.m_filepath = filepath;

            if ( storageType == StepContext.ASM_STORAGE )
            {
                datafile.m_filepath = datafile.m_filepath + "/" + CommonAttributes.getVariableWithMarkers( "DB_NAME" ) + "/";
            }
                      
            //
            // Default the file name when none is set.
            //
            if ((datafile.m_name == null) || (datafile.m_name.trim().length() == 0))
                datafile.m_name = datafile.m_tblSpace + "0" + (i + 1) + ".dbf";
            Trace.out( "transprotable df:="+datafile.m_filepath + datafile.m_name);
        }// 
    }
    
    /**
     * Get the Compressed file name
     *
     * @param filename        File name provided in compressed jar
     * @param bSize           Block size of the file
     * @param host            Host object
     */
    public static String getCompressedFileName( String filename, int bSize,Host host)
    {
        // A file at the default block size keeps its own name.
        if( bSize == host.getInitParamAttributes().getDefaultBlockSize())
            return filename;

        // A filename with no dot makes lastIndexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        String compressFileName = filename.substring(0,filename.lastIndexOf("."));
        // Block size in whole KB goes before the extension. For example, "system.dfb" at 16384
        // gives "system_16k.dfb". Sizes under 1024 give "_0k".
        compressFileName = compressFileName + "_"+(bSize/1024) + "k"+ filename.substring(filename.lastIndexOf("."));
        return compressFileName;

    }// 

    
    /**
     * return absolute control file name backup
     */
    public String getBackupControlfileName()
    {
        String ctlName = (new StringBuffer()).append(m_jarFileLocation).append(m_jarFileName).toString();
        // The last dot is searched in the whole path. For example, a jar name "General.dfb" ends
        // as "General.ctl". If the jar name has no dot, a dot in the location is cut at instead.
        int idx = ctlName.lastIndexOf(".");
        if(idx >0)
            ctlName = ctlName.substring(0,idx);
        ctlName = ctlName + ".ctl";
        return ctlName;
        
    }// 
    
    /**
     * Prints doesURLResouceExist results for two sample URLs.
     */
    public static void main( String[] args )
    {
        System.out.println("Exsist = http://templates-host.example/templates/Basic_DSS_DatabaseNT.dfj = " +CloneAttributes.doesURLResouceExist("http://templates-host.example/templates/Basic_DSS_DatabaseNT.dfj"));
        System.out.println("Exsist = http://templates-host.example/templates/Basic_DSS_Database.dfj = " +CloneAttributes.doesURLResouceExist("http://templates-host.example/templates/Basic_DSS_Database.dfj"));
        
    }// 

    
}
