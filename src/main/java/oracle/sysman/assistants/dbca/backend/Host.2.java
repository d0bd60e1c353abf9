package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;

/**
 * Abstract step context that keeps cluster state (instance and node lists) and builds the
 * per-instance undo tablespace or rollback segment setup.
 */
public abstract class Host extends StepContext
{
  private   boolean m_bOPS = false;
  private   boolean m_bOUINodeList = true;

  private              String[] m_clusterNodeNames = null;
        
  protected CloneAttributes   m_cloneAttr;
 
  private   boolean           m_bOPSDemo = false;
  private   ResourceBundle    m_msgBundle;

  private String[]  m_originalRedoLogGrNames = new String[0];

  public String[] getOriginalRedoLogGrNames ()
  {
    return m_originalRedoLogGrNames;
  }

  public void setOriginalRedoLogGrNames (String[] existingLogGrps)
  {
    m_originalRedoLogGrNames = existingLogGrps;
  }
 
  /**************************************************************************
  *	createUndoAttributes - Create Undo/Rollback Tablespace attributes 
  *                         for the instances when necessary
  **************************************************************************/
  public void createUndoAttributes()
  {
     Trace.out("CreateOPSConfig: undoMgmt=" + m_initParamAttributes.getUndoManagement());

     CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
     String[] instanceNames = opsAttr.getInstanceNames();
     int instanceCount;
      
     if( isDBCreationMode() )
     {
       instanceCount = instanceNames.length;
     }
     else
     {
       instanceCount= 1; // for add instance operation, just create the undo tablespace for the new instance
     }

     // Checked before anything is modified, so with mode 32 set the method leaves all attributes
     // untouched.
     if( isModeSet( 32 ))
     {
       Trace.out( "create template from existing template, do not need undo attributes" );
       return;
     }

     Vector undoTbsVector = new Vector( instanceCount );

     if( isModeSet( 128 ) )
     {
       CloneDatafileAttributes orig = null;

       for( int i = 0; i < m_cloneAttr.m_datafiles.size(); i++ )
       {
         CloneDatafileAttributes dfAttr = (CloneDatafileAttributes) m_cloneAttr.m_datafiles.elementAt(i);
    
         Trace.out( i + "th id=" + dfAttr.m_ID + " tbs=" + dfAttr.m_tblSpace + " file=" + dfAttr.getName() );
         if( dfAttr.m_tblSpace != null )
         {
           if( dfAttr.isUndo() )
           {
             undoTbsVector.addElement( dfAttr.m_tblSpace.toUpperCase() );
             orig = dfAttr;
           }
         }
       }

       // Get Existing Undo Tablespace list
       undoTbsVector.trimToSize();

       String[] curUndoTbsNames = new String[ undoTbsVector.size() ];
       undoTbsVector.copyInto( curUndoTbsNames );
       Trace.out( "Current undo tablespaces = " + curUndoTbsNames.length );
        
       // Create final list of undo tablespace required for full set of instance
       String[] undoTbsNames = new String[ instanceCount > curUndoTbsNames.length ? instanceCount : curUndoTbsNames.length ];
         
       // undoTbsNames holds max(instanceCount, existing) slots. Existing undo names fill the first
       // slots and new ones go from index existing-count upward. With 2 existing and 4 instances,
       // slots 2 and 3 get UNDOTBS3 and UNDOTBS4.
       for( int cur = 0; cur < curUndoTbsNames.length; cur++ )
       {
         undoTbsNames[ cur ] = curUndoTbsNames[ cur ];
       }

       Trace.out( "Total undo tablespaces required = " + instanceCount );

       Trace.out( "Extra required undo tablespaces to be created =" + (instanceCount - curUndoTbsNames.length ) );
        
       CloneDatafileAttributes dfAttr = null;

       // New IDs follow on from the datafile count: with 10 datafiles the first added undo file
       // gets ID "11".
       int currentID = m_cloneAttr.m_datafiles.size() + 1;

       for( int inst = curUndoTbsNames.length; inst < instanceCount; inst++ )
       { 
         Trace.out( "currentID=" + currentID );

         // When an undo datafile exists, the last one found is copied and only its tablespace,
         // name, ID and instance are changed. Otherwise a fresh entry of size 200 is built under
         // the datafile folder.
         if( orig != null )
         {
           String suffix = null;
           dfAttr = (CloneDatafileAttributes) orig.clone();
           dfAttr.m_tblSpace = "UNDOTBS" + ( inst + 1 );

           // standard oracle naming is undotbs01.dbf
           dfAttr.m_name = (inst < 9 ? "undotbs" + "0" + (inst + 1) : "undotbs" + (inst + 1) );
           // Names are padded to two digits: inst 0 gives undotbs01, inst 9 gives undotbs10.
           dfAttr.m_ID =  String.valueOf( currentID ); 
           // instanceNames must have at least instanceCount entries, or this throws
           // ArrayIndexOutOfBoundsException.
           dfAttr.setInstanceName( instanceNames[ inst ] );
           // Carries the original's extension (from the last '.') to the new name. If the original
           // has no '.', the new name gets none.
           int sIndex = orig.m_name.lastIndexOf( "." ); 
           if (sIndex >= 0)
           {                                                                                         
             suffix = orig.m_name.substring( sIndex );
           }
           if( suffix != null )
           {
             dfAttr.m_name += suffix;
           }

           // keep the uppercase naming of the original datafile
           if (orig.m_name.equals(orig.m_name.toUpperCase()))
           {
             Trace.out("datafile is uppercased ");
             dfAttr.m_name = dfAttr.m_name.toUpperCase();
           }

           Trace.out( "Using clone dfAttr.name=" + dfAttr.m_name );
         }
         else
         {
           String undoTbs = "UNDOTBS"+ (inst + 1);
           String undoTbsDatafile = m_commonAttr.getDatafileFolderInVars();
      
           undoTbsDatafile += (inst < 9 ? "undotbs"+ "0" + (inst + 1) : "undotbs" + (inst + 1) );
          
           undoTbsDatafile += ".dbf";
             
           String undoTbsSize = String.valueOf( 200 );

           dfAttr = new CloneDatafileAttributes( undoTbsDatafile, undoTbs, String.valueOf( currentID ), undoTbsSize, "UNDO" );
           dfAttr.setInstanceName( instanceNames[ inst ] );
           // The cloned flag lets destroyOPSConfiguration drop these entries again.
           dfAttr.setCloned( true );
         }
    
         Trace.out( "Trying to add undotbs = " + dfAttr.m_tblSpace + " df=" + dfAttr.getName() + " id=" + dfAttr.m_ID + " size=" + dfAttr.getSize() );

         m_cloneAttr.m_datafiles.addElement( dfAttr );

         undoTbsNames[ inst ] = dfAttr.m_tblSpace;
         currentID++;
	   
         Trace.out( "instance " + instanceNames[ inst ] + " gets undoTbs=" + dfAttr.m_tblSpace );
       }

       // fix up IDs of tempfiles to avoid conflicts
       for( int i = 0; i < m_cloneAttr.m_tempfiles.size(); i++ )
       {
         // Tempfile IDs are renumbered after every datafile, including the new ones. With 10
         // datafiles plus 2 added, tempfiles become 13, 14, and so on.
         CloneTempfileAttributes tempfile = (CloneTempfileAttributes) m_cloneAttr.m_tempfiles.elementAt(i);
         tempfile.m_ID = String.valueOf( currentID );
         currentID++;
       }

       m_initParamAttributes.setUndoTablespaceParams( instanceNames, undoTbsNames );

       // We won't set rollback segments for OPS
       for( int i = 0; i < instanceCount; i++ )
       {
         // Undo tablespaces replace rollback segments, so every instance's rollback segment list
         // is cleared.
         m_initParamAttributes.setRollbackSegments( instanceNames[i], null, false );
       }

       return;
     }

     try
     {
       if( m_initParamAttributes.getUndoManagement() )
       {
         String[] tablespaceNames = m_storageAtributes.getNames( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace" );
         for (int tbl=0; tbl < tablespaceNames.length; tbl++)
         {
           Trace.out( "tablespace name #"+ tbl + " = "  + tablespaceNames[tbl]);
           VbogTablespaceImpl tablespace = (VbogTablespaceImpl) getVboObjectImpl( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", tablespaceNames[tbl] ) ;
           if (tablespace.isUndo())
           {
             undoTbsVector.addElement(tablespace.getName());
           }
         }
       
         // Get Existing Undo Tablespace list
         undoTbsVector.trimToSize();

         String[] curUndoTbsNames = new String[ undoTbsVector.size() ];
         undoTbsVector.copyInto( curUndoTbsNames );
         Trace.out( "Current undo tablespaces = " + curUndoTbsNames.length );
        
         // Create final list of undo tablespace required for full set of instance
         String[] undoTbsNames = new String[ instanceCount > curUndoTbsNames.length ? instanceCount : curUndoTbsNames.length ];
         
         for( int cur = 0; cur < curUndoTbsNames.length; cur++ )
         {
           undoTbsNames[ cur ] = curUndoTbsNames[ cur ];
         }

         Trace.out( "Total undo tablespaces required = " + instanceCount );

         VbogTablespaceAttributes orig = null;

         // New undo tablespaces copy the first existing undo tablespace, or SYSTEM when none
         // exists, and are then renamed.
         if( curUndoTbsNames.length > 0)
         {
           Trace.out( "Going to clone undo tablespace=" + curUndoTbsNames[0] );
           orig = (VbogTablespaceAttributes) m_storageAtributes.getAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", curUndoTbsNames[0]);
         }
         else
         {
           Trace.out( "Going to clone undo tablespace= SYSTEM" );
           orig = (VbogTablespaceAttributes) m_storageAtributes.getAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", "SYSTEM");
         }

         Trace.out( "orig undoTBS=" + orig );
         Trace.out( "current undoTBS=" + curUndoTbsNames.length );
         Trace.out( "instance count =" + instanceCount);

         // if we're adding an instance we won't create UNDOTBS1, we will use the existing UNDOTBS1 or SYSTEM
         int currentUndo = isDBCreationMode()? curUndoTbsNames.length: 0;
         // In creation mode only the missing instances get a tablespace. Otherwise instanceCount
         // is 1 and exactly one tablespace is built for the added instance, written into slot 0.
         for( int inst = currentUndo ; inst < instanceCount; inst++ )
         {
           VbogTablespaceAttributes undoTbs = (VbogTablespaceAttributes) orig.clone();
           Trace.out( "cloned TBS=" + undoTbs );

           String datafileName;

           if (isDBCreationMode() )  //For DB creation
           {
             undoTbs.name = "UNDOTBS" + ( inst + 1 );
             undoTbs.instanceName = instanceNames[ inst ];
             // standard oracle naming is undotbs01.dbf
             datafileName = (inst < 9 ? "undotbs" + "0" + (inst + 1) : "undotbs" + (inst + 1) );
           }
           else  //for instance addition operation
           { 
             Trace.out( "ModifiedInstanceNumber=" + opsAttr.getModifiedInstanceNumber() ); 
             // The suffix is the added instance's number, or "1" when that is null. It must parse
             // as an integer, or parseInt throws NumberFormatException. "3" gives undotbs03 and
             // "12" gives undotbs12.
             String tbsSuffix = opsAttr.getModifiedInstanceNumber();
             if (tbsSuffix == null)
             {
               tbsSuffix = "" + (inst+1);
             }
             Trace.out( "Undo tablespace suffix=" + tbsSuffix ); 

             undoTbs.name = "UNDOTBS" + tbsSuffix;
             undoTbs.instanceName = opsAttr.getModifiedInstanceName();
             
             datafileName = (Integer.parseInt(tbsSuffix) < 10 ? "undotbs" + "0" + tbsSuffix : "undotbs" + tbsSuffix);
           }
           
           undoTbs.bUndo = true;
           undoTbs.bUseDefaults = true;
           
           for( int k = 0; k < undoTbs.datafilesList.size(); k++ )
           {
             VbogTablespaceDatafileAttributes dfAtr = (VbogTablespaceDatafileAttributes) undoTbs.datafilesList.elementAt(k);
             
             if (dfAtr != null)
             {
                String path;
                // The directory is kept up to and including the last separator. A name with no
                // separator, or one only at index 0, falls back to the datafile folder.
                int sIndex = dfAtr.name.lastIndexOf( File.separator );
                if ( sIndex > 0 )
                {                                                                                         
                   path = dfAtr.name.substring(0, sIndex +1);
                }
                else
                {
                   path = m_commonAttr.getDatafileFolderInVars();
                }
    
                String suffix = null;
                sIndex = dfAtr.name.lastIndexOf( "." ); 
                if (sIndex >= 0)
                {                                                                                         
                  suffix = dfAtr.name.substring( sIndex );
                }
                // keep the uppercase naming of the original datafile
                if (dfAtr.name.equals(dfAtr.name.toUpperCase()))
                {
                  Trace.out("datafile is uppercased");                                                                                                
                  // datafileName is shared across all datafiles of this tablespace. Once
                  // uppercased it stays uppercased for the later ones.
                  datafileName = datafileName.toUpperCase();
                }
                dfAtr.name = path + datafileName;
                if( suffix != null )
                {
                  dfAtr.name += suffix;
                }               
                
                dfAtr.tablespace = undoTbs.name;
                undoTbs.datafilesList.setElementAt( dfAtr, k );			  			  
             }			  			
           }

           m_storageAtributes.addTablespace( undoTbs, true );

           undoTbsNames[ inst ] = undoTbs.name;

           // With mode 4096 the template tablespace is removed, only one new tablespace is made,
           // and the undo parameters are set for the added instance alone.
           if (isModeSet( 4096 ))
           {
             // creating an aux db: the original tablespace attribute has already been
             // cloned, so remove it to avoid creating the same tablespace twice.
             Trace.out("Removing the tablespace attribute");
             m_storageAtributes.removeTablespace( orig );
           
             // we don't need to loop through all instances
             // we are done.
             instanceNames =  new String[1];
             instanceNames[0] = opsAttr.getModifiedInstanceName();
             break;           
           }
         }
        
         // A null instance list is replaced by the added instance alone.
         if (instanceNames == null)
         {
           instanceNames =  new String[1];
           instanceNames[0] = opsAttr.getModifiedInstanceName();
         }
         
         m_initParamAttributes.setUndoTablespaceParams( instanceNames, undoTbsNames );

         // We won't set rollback segments for OPS
         for( int i = 0; i < instanceCount; i++ )
         {
           m_initParamAttributes.setRollbackSegments( instanceNames[i], null, false );
         }

         return;
       }
     
       // Without automatic undo management, existing rollback segments are shared out or cloned
       // per instance.
       String[] rbsNames = m_storageAtributes.getNames( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment" );
       int rbseg_count = 0;
       // A null name list skips all rollback work and goes straight to clearing the undo
       // parameters.
       if( rbsNames != null)
       {
         rbseg_count = rbsNames.length;
        
         // With no segments (and mode 128 unset) a message is shown and the method returns before
         // the undo parameters are cleared.
         if( rbseg_count == 0 && !isModeSet( 128 ))
         {
           getMessageHandler().showMessage( m_msgBundle.getString("NO_RBS_EXISTS"));
           return;
         }
         
         // if creating an auxiliary database then just rename the ones which belong
         // to the instance whose database is being cloned. Don't create for all instances.
         if (isModeSet( 4096 ))
         {
             for( int rbseg = 0; rbseg < rbsNames.length; rbseg++ )
             {
                 VbogRollbackSegmentAttributes orig = (VbogRollbackSegmentAttributes)m_storageAtributes.getAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment",  rbsNames[rbseg]);
                 VbogRollbackSegmentAttributes rbsattr  = (VbogRollbackSegmentAttributes)orig.clone();
                 // The name is cut at the first underscore and the added instance name is
                 // appended, then uppercased: "RBS1_X" for instance "node2" becomes "RBS1_NODE2".
                 // The original attribute is removed and rbsNames is updated in place.
                 int index = rbsNames[rbseg].indexOf("_");
                 String nrb;
                 if ( index >= 0)
                 {
                     nrb = rbsNames[rbseg].substring(0, index) + "_" + opsAttr.getModifiedInstanceName();
                 }
                 else
                 {
                     nrb = rbsNames[rbseg] + "_" + opsAttr.getModifiedInstanceName();
                 }
                 
                 rbsattr.name = nrb.toUpperCase();
                 
                 rbsattr.publicOwned = false;
                 rbsattr.offLine = true;                 
                 Trace.out("Adding rollback segment "+ rbsattr.name );
                 m_storageAtributes.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment",rbsattr.name, rbsattr);
        
                 Trace.out("Removing rollback segment " + orig.name);
                 m_storageAtributes.removeAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", orig.name);
                 rbsNames[rbseg] = rbsattr.name;                 
             } // end of for 
             m_initParamAttributes.setRollbackSegments( opsAttr.getModifiedInstanceName() , rbsNames );
             return;
         } // end if
         else   // not creating aux db 
         {        
           // If RBS for each instance is less than 4 create those required by
           // starting with master list and cloning the rest from there
           // otherwise assign rbs to instances.
           if ( rbsNames.length/instanceNames.length < 4 )
           {
             // Integer division decides the branch, so instanceNames must not be empty here
             // (ArithmeticException otherwise). For example, 6 segments over 2 instances gives 3,
             // which is below 4, so segments are cloned. Instance 0 keeps the originals, and every
             // other instance gets one private, offline copy per segment named NAME_INSTANCE.
             rbseg_count = rbsNames.length;
      
             // first set list of rbs names for our replicants to clone from
             m_initParamAttributes.setRollbackSegments( instanceNames[0] , rbsNames );
         
             // mark all existing rbs as not publicly owned
             for ( int rbseg = 0; rbseg < rbsNames.length; rbseg++ )
             {
               VbogRollbackSegmentAttributes rbsattr = (VbogRollbackSegmentAttributes)m_storageAtributes.getAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment",rbsNames[rbseg] );

               rbsattr.publicOwned = false;

               m_storageAtributes.setAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", rbsattr.name, rbsattr );
             }
         
             for ( int inst = 1; inst < instanceNames.length; inst++)
             {
               String[] rbsList = new String[ rbsNames.length ];
               for ( int rbseg = 0; rbseg < rbsNames.length; rbseg++)
               {
                 VbogRollbackSegmentAttributes orig = (VbogRollbackSegmentAttributes)m_storageAtributes.getAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment",  rbsNames[rbseg]);
                 VbogRollbackSegmentAttributes rbsattr  = (VbogRollbackSegmentAttributes)orig.clone();
                 String nrb = rbsNames[rbseg]+"_"+ instanceNames[inst];
                 rbsattr.name = nrb.toUpperCase();
                 // cloned segments are private and offline
                 rbsattr.publicOwned = false;
		 rbsattr.offLine = true; 
                 Trace.out( "Adding rollback segment " + rbsattr.name );
                 m_storageAtributes.setAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", rbsattr.name, rbsattr );
             
                 rbsList[ rbseg ] = rbsattr.name;
                 rbseg_count++;
               }

               m_initParamAttributes.setRollbackSegments( instanceNames[inst], rbsList );
             }
           }
           else
           { 
             // all these asserted to be >= 4 here
             int rbsPerInstance = rbseg_count/instanceNames.length;

             // what is not evenly divisible, we'll distribute over the last instance
             int extraRbs = rbseg_count%instanceNames.length;

             // Each instance gets a contiguous run, and the remainder goes to the last instance.
             // With 10 segments and 3 instances the runs are [0,3), [3,6) and [6,10).
             Trace.out( "rbsPerInstance=" + rbsPerInstance + " extraRbs = " + extraRbs );
              
             for ( int inst = 0; inst < instanceNames.length; inst++)
             {
               int firstRbs = inst * rbsPerInstance;
               int lastRbs = firstRbs + rbsPerInstance;
               String[] rbsList; 

               if( extraRbs > 0 && inst == instanceNames.length - 1 )
               {
                 lastRbs += extraRbs;
                 rbsList = new String[ rbsPerInstance + extraRbs ];
               }
               else
               {
                 rbsList = new String[ rbsPerInstance ];     
               }

               Trace.out(  "instanceNames[" + inst + "] = " + instanceNames[inst] + " firstRbs=" + firstRbs + " lastRbs=" + lastRbs );
             
               for ( int rbs = firstRbs; rbs < lastRbs; rbs++ )
               {
                 rbsList[ rbs-firstRbs ] = rbsNames[rbs];  
                 VbogRollbackSegmentAttributes rbsattr  = (VbogRollbackSegmentAttributes)m_storageAtributes.getAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", rbsNames[rbs]);
                 // mark as not publicly owned
                 rbsattr.publicOwned = false;
                 m_storageAtributes.setAttribute( "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", rbsattr.name, rbsattr );
               }

               m_initParamAttributes.setRollbackSegments( instanceNames[inst], rbsList );
            }
            // no public attributes since all instances allocate their own...
          } // else rbs 
	} // end else
      } //end if

      // Reached only on the rollback segment path, where undo tablespace parameters are cleared.
      m_initParamAttributes.setUndoTablespaceParams( instanceNames, null, false );
    }
    catch (VboInsufficientInitException e)
    {
         // Changes made before the exception stay in place.
         Trace.out(e);
         return;
    }
  }
  
  
  //Delete all existing OPS information in ServerAttributes
  public void destroyOPSConfiguration()
  {
    // Nothing is undone unless the OPS flag is set.
    if (!m_bOPS)
    {
      return;           
    }
    if( isModeSet( 128 ) )
    {
      // fix datafile list in cloneAttr
        
      CloneAttributes cloneAttr=getCloneAttributes();
      Vector datafiles = cloneAttr.m_datafiles;

      // The list is copied, emptied and refilled with only the non-cloned entries, in their
      // original order. This drops the undo datafiles that createUndoAttributes marked as cloned.
      CloneDatafileAttributes[] dfList = new CloneDatafileAttributes[datafiles.size()];
      datafiles.copyInto(dfList);
      datafiles.removeAllElements();

      for (int i = 0;i < dfList.length; i++)
      {
        CloneDatafileAttributes dfAttr = dfList[i];
         
        Trace.out( i + " th element has m_ID=" + dfAttr.m_ID + " name =" + dfAttr.getName() );
          
        if (dfAttr.isCloned())
        {
          Trace.out( "Skipping " + i + " th element with m_ID=" + dfAttr.m_ID + " name =" + dfAttr.getName() );
          continue;
        }
        Trace.out( "Adding " + i + " th element with m_ID=" + dfAttr.m_ID + " name =" + dfAttr.getName() );
        datafiles.addElement(dfAttr);
      }
    }

    m_storageAtributes.deleteClonedObjects ();

    CommonOPSAttributes opsAttr = m_commonAttr.getOPSAttributes();
    // The instance list is reset to an empty array, not null.
    opsAttr.setInstanceNames( new String[0] );
  }
 
  public void setNodeNames(String[] nodeNames)
  {
    // nodeNames must not be null, because its length is read before the assignment.
    Trace.out("Setting nodeNames.length: " + nodeNames.length);
    // The array reference is stored as given, so later changes by the caller show through
    // getNodeNames.
    m_clusterNodeNames = nodeNames;
  }

  public boolean isOUINodeList()
  {
    return m_bOUINodeList;
  }

  public String[] getNodeNames()
  {
    return m_clusterNodeNames;
  }


  public boolean isOPSDemo()
  {
    return m_bOPSDemo; 
  }
}
