/*
 * Loads a database's control file details into one attributes object, `_current`, and hands them
 * out through getters. `initFromDataSource` reads a bit mask and runs `initGeneral` (image list
 * and, from version 8.0 on, database-level control file fields) and/or `initRecSec` (record
 * section rows, each given a built description). Each init marks its flag with `setInit`, and the
 * matching getters call `checkInit` with that flag before reading `_current`. The limit setters
 * and the OMF/OSM flags only change `_current`. `doSQL`, `validate`, `setCurrent`, `setOriginal`,
 * `internalCompare`, `applyDiff` and the image add/remove methods return without doing anything,
 * so nothing written here reaches the database.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDiffNotAppliedException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileRecSecTuple;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VbogControlfileImpl
  extends  VboDBObjectImpl
  implements VbogControlfileOperations
{
    // Private static constants
    private static String[] typeArray      = { "DATABASE",     "CKPT PROGRESS",  "REDO THREAD", "REDO LOG",
                                               "DATAFILE",     "FILENAME",       "TABLESPACE",  "LOG HISTORY" };
    /**
     * Parallel to `typeArray`: entry i gives the parameter name for the record section type at
     * index i, and "" means the type has no parameter. For example, index 3 pairs "REDO LOG" with
     * "MAXLOGFILES". `_getControlfileParameter` depends on both arrays keeping the same length and
     * order.
     */
    private static String[] parameterArray = { "",             "MAXINSTANCES",   "MAXINSTANCES","MAXLOGFILES",
                                               "MAXDATAFILES", "",               "MAXDATAFILES","MAXLOGHISTORY" };

    // The current attributes of the Controlfile.
    protected VbogControlfileAttributes _current = new VbogControlfileAttributes();

    /* Methods implemented and inherited from VboObjectImpl */
    public VboObject getTieObject()
    {
        // Each call returns a new tie object wrapping this implementation.
        return new _tie_VbogControlfile( this );
    }


    /* Methods implemented and inherited from VboDBObjectImpl */
    public VboAttributesObject getCurrent()
    {
        return _current;
    }


    /* Methods implemented and inherited from VboDBObjectImpl */
    protected VboAttributesObject getOriginal()
    {
        // No original snapshot is kept; only `_current` holds state.
        return null;
    }


    /* Methods implemented and inherited from VboDBObjectImpl */
    protected void setCurrent( VboAttributesObject attributes )
    {
        // The passed attributes are discarded, so `_current` changes only through the init methods
        // and the setters.
        return;
    }


    /* Methods implemented and inherited from VboDBObjectImpl */
    protected void setOriginal( VboAttributesObject attributes )
    {
        // Discards the argument, consistent with `getOriginal` always returning null.
        return;
    }


    /* Methods implemented and inherited from VboDBObjectImpl */
    protected void validate()
      throws VboValidateException
    {
        // No checks are made, so any limit or mode values set on `_current` pass.
        return;
    }


    /* Methods implemented and inherited from VboDBObjectImpl */
     protected void doSQL(short when)
          throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
      {
          // Issues no SQL for any `when` value, so the limit and mode setters never reach the
          // database.
          return;
      }
    
    
    /* Methods implemented and inherited from VboDBObjectImpl */
    protected void initFromDataSource(int type)
      throws VboInitFailureException
    {
        // bit 1: general information, bit 2: record sections
        if ((type & VbogControlfile.GENERAL_INIT) > 0)
        {
            initGeneral();
        }

        // The two flags are tested separately, so GENERAL_INIT | RECSEC_INIT runs both, general
        // first and record sections second.
        if ((type & VbogControlfile.RECSEC_INIT) > 0)
        {
            initRecSec();
        }
    }


    // Reads the controlfile images and the general controlfile information.
    protected final void initGeneral()
      throws VboInitFailureException
    {
        try
        {
            VdbStatement stmt1 = null;
            VdbResultSet rs1 = null;
    
            // Use v$controlfile to get info about control file images
            stmt1 = createStatement( VbogControlfileSQLList.sqlList.getSQLItem( "ControlfileImagesInfo" ));
            // If this returns null, the existing image list is left as it was rather than cleared.
            rs1 = executeQuery( stmt1 );
    
            if ( rs1 != null )
            {
                // Empty the vector where you are going to be placing the new images
                _current.images.removeAllImages();
                String imageName = "";
    
                while ( rs1.next() )
                {
                    VbogControlfileImage anImage = VbogControlfileImagesList.createAnImage();
    
                    anImage.name = rs1.getString( 1 );
                    // A name with no separator keeps its full text as the name, with an empty
                    // path.
                    anImage.filepath = "";
    
                    // A null or empty status column is stored as "VALID".
                    if ( rs1.getString( 2 ) != null && !rs1.getString( 2 ).equals( "" )) {
                      anImage.status = rs1.getString( 2 );
                    }
                    else {
                      anImage.status = "VALID";
                    }
    
                    String delim;
    
                    // Uses '/' if the name contains one, otherwise a backslash. For example,
                    // "/u01/db/control01.ctl" splits into filepath "/u01/db/" and name
                    // "control01.ctl", and "C:\db\ctl1.ctl" splits into "C:\db\" and "ctl1.ctl".
                    if (anImage.name.length() > 0 && anImage.name.indexOf("/") != -1)
                      delim = "/";
                    else delim = "\\";
    
                    int index = anImage.name.lastIndexOf(delim);
    
                    // `lastIndexOf` gives -1 when the separator is absent, and the name then stays
                    // whole.
                    if (index >= 0) {
                      anImage.filepath = anImage.name.substring( 0, index + 1 );
                      anImage.name = anImage.name.substring( index + 1 );
                    }
    
                    _current.images.addImage(anImage);
    
                }
            }
            stmt1.close ();
    
            // Only databases at version 8.0 or later are queried. On older versions DBID, type,
            // dates and numbers keep whatever values `_current` already held.
            if ( compareDBVersionTo( "8.0" ) >= 0 )
            {
                // Use v$database to get controlfile related info for 80
                VdbStatement stmt2 = createStatement( VbogControlfileSQLList.sqlList.getSQLItem( "ControlfileInfo80" ));
                VdbResultSet rs2 = executeQuery( stmt2 );
    
                // Only the first row is read.
                if ( rs2 != null && rs2.next() )
                {
                    _current.DBID = rs2.getString( 1 );
                    _current.type = rs2.getString( 2 );
                    _current.date_created = rs2.getString( 3 );
                    _current.seq_num = rs2.getString( 4 );
                    // Null change number and backup time become "", while the other four columns
                    // may stay null.
                    _current.change_num = rs2.getString( 5 ) == null ? "" : rs2.getString( 5 );
                    _current.last_backup_time = rs2.getString( 6 ) == null ? "" : rs2.getString( 6 );
                }
    
                stmt2.close();
            }
    
            // Reached on every successful path, including versions below 8.0, which lets the
            // GENERAL_INIT getters pass `checkInit`.
            setInit( VbogControlfile.GENERAL_INIT );
        }
        catch ( VdbLostConnectionException lcExp )
        {

            VxxtTRACE.out( "Failed to initialize general information." + " Caught VdbLostConnectionException. " + lcExp.reason );
            VxxtTRACE.stackTrace();

            // Both database exceptions become a `VboInitFailureException` made of bundle message
            // "1508" followed by the reason. The flag is left unset, so the getters keep failing
            // `checkInit`.
            throw new VboInitFailureException( 0, vboMsgBundle.getMessage( "1508", true ) +
				               lcExp.reason, new String[0] );
        }
        catch ( VdbSQLException sqlExp )
        {
            VxxtTRACE.out( "Failed to initialize general information." + " Caught VdbSQLException. " + sqlExp.reason );
            VxxtTRACE.stackTrace();

            throw new VboInitFailureException( 0, vboMsgBundle.getMessage( "1508", true ) +
                           sqlExp.reason, new String[0] );
        }
    }


    // Reads the controlfile record sections.
    protected final void initRecSec()
      throws VboInitFailureException
    {
        try
        {
            // Below 8.0 no rows are read, yet RECSEC_INIT is still set, so
            // `getControlfileRecSecTuples` returns whatever list was already held.
            if ( compareDBVersionTo( "8.0" ) >= 0 )
            {
                // Use v$controlfile_record_section to get info about controlfile section
                VdbStatement stmt1 = null;
                VdbResultSet rs1 = null;
    
                stmt1 = createStatement( VbogControlfileSQLList.sqlList.getSQLItem( "ControlfileRecSecInfo80" ));
                rs1 = executeQuery( stmt1 );
    
                if ( rs1 != null )
                {
                    // The list is cleared only when a result set came back, so a null result keeps
                    // the old tuples.
                    _current.recsecTuples.removeAllTuples();
    
                    while ( rs1 != null && rs1.next() )
                    {
                        VbogControlfileRecSecTuple aTuple = VbogControlfileRecSecTupleList.createATuple();
                        // The columns follow the ControlfileRecSecInfo80 select order: type,
                        // record size, records total, records used. All are kept as strings and
                        // parsed later in `_buildRecSecDescription`.
                        aTuple.type = rs1.getString( 1 );
                        aTuple.size = rs1.getString( 2 );
                        aTuple.total = rs1.getString( 3 );
                        aTuple.used = rs1.getString( 4 );

                        _current.recsecTuples.addTuple(aTuple);
                    }
                }
    
                stmt1.close();
    
                // Build the description of each tuple
                _buildRecSecDescription();
            }
    
            // Marks record sections as loaded after the rows are stored and their descriptions
            // built.
            setInit( VbogControlfile.RECSEC_INIT );
        }
        catch ( VdbLostConnectionException lcExp )
        {
            VxxtTRACE.out( "Failed to initialize general information." + " Caught VdbLostConnectionException. " + lcExp.reason );
            VxxtTRACE.stackTrace();
    
            // Same conversion as in `initGeneral`: bundle message "1508" plus the reason, with
            // RECSEC_INIT left unset.
            throw new VboInitFailureException( 0, vboMsgBundle.getMessage( "1508", true ) +
                           lcExp.reason, new String[0] );
    
        }
        catch ( VdbSQLException sqlExp )
        {
            VxxtTRACE.out( "Failed to initialize general information." + " Caught VdbSQLException. " + sqlExp.reason );
            VxxtTRACE.stackTrace();
    
            throw new VboInitFailureException( 0, vboMsgBundle.getMessage( "1508", true ) +
                           sqlExp.reason, new String[0] );
        }
    }


    // Private methods for use within the class.
    private void _buildRecSecDescription()
    {
        String description;
        // Five slots joined at the end. Slots 0, 1 and 3 are always empty, slot 2 holds the space
        // line, and slot 4 holds the parameter text. Empty slots are skipped when joining.
        String aTupleDescription[] = new String[5];
        VbogControlfileRecSecTuple aTuple;
        int space = 0;

        for (int i = 0; i < _current.recsecTuples.size(); i++)
        {
            aTuple = _current.recsecTuples.tupleAtIndex(i);
            aTupleDescription[0] = "";
            aTupleDescription[1] = "";
            aTupleDescription[2] = vboMsgBundle.getMessage( "2511" , false, new Object[] {aTuple.type} );

            int size    = 0;
            int used    = 0;


            try
            {
              // If `size` fails to parse, both stay 0. If only `used` fails, it stays 0. Either
              // way the space becomes 0.
              size = Integer.valueOf( aTuple.size ).intValue();
              used = Integer.valueOf( aTuple.used ).intValue();

            } catch (NumberFormatException nbFormatExp) {}

            // Record size times records used. For example, size 780 and used 3 give 2340, which is
            // appended to message "2511" formatted with the type.
            space = size * used;

            aTupleDescription[2] = aTupleDescription[2] + space + "";
            aTupleDescription[3] = "";

            String param = _getControlfileParameter( aTuple.type );

            // Types missing from `typeArray`, or mapped to "" (such as "DATABASE" and "FILENAME"),
            // get no parameter line.
            if ( param.equals("") )
            {
                aTupleDescription[4] = "";

            }
            else if ( aTuple.type.equalsIgnoreCase("REDO LOG") )
            {
                // REDO LOG shows an estimated member count instead of the plain parameter message.
                // The count starts at 1 and stays 1 if any total fails to parse.
                int filenameTotal = 0;
                int datafileTotal = 0;
                int num_Of_members = 1;
                
                try
                {
                  // Scans every tuple; if a type appears more than once, the last one's total
                  // wins.
                  for (int j = 0; j < _current.recsecTuples.size(); j ++)
                  {
                    if ( _current.recsecTuples.tupleAtIndex(j).type.equalsIgnoreCase("FILENAME") )
                      filenameTotal = Integer.valueOf( _current.recsecTuples.tupleAtIndex(j).total ).intValue();

                    if ( _current.recsecTuples.tupleAtIndex(j).type.equalsIgnoreCase("DATAFILE") )
                      datafileTotal = Integer.valueOf( _current.recsecTuples.tupleAtIndex(j).total ).intValue();
                  }
    
                  // Integer division. For example, a FILENAME total of 3000, a DATAFILE total of
                  // 1000 and a REDO LOG total of 32 give (3000-1-1000)/32 = 1999/32 = 62.
                  num_Of_members = (filenameTotal - 1 - datafileTotal) / Integer.valueOf( aTuple.total ).intValue();
                }
                catch (NumberFormatException nbFormatExp) {}
                
                aTupleDescription[4] = vboMsgBundle.getMessage( "2514", false );
                // Joins message "2514" with the redo log total, "2515" with the member count, and
                // "2516", separated by newlines.
                aTupleDescription[4] = aTupleDescription[4] + aTuple.total + "\n" +
                                       vboMsgBundle.getMessage( "2515", false ) + num_Of_members + "\n" +
                                       vboMsgBundle.getMessage( "2516", false );
            }
            else
            {
                // Message "2513" is formatted with the type and its parameter name, for example
                // "DATAFILE" and "MAXDATAFILES".
                aTupleDescription[4] = vboMsgBundle.getMessage( "2513" , false, new Object[] {aTuple.type, param} );
            }

            // build the description string
            description = "";
            // Each non-empty slot is followed by a newline. With slots 2 and 4 filled, the result
            // is "<slot2>\n<slot4>\n".
            for (int k = 0; k < 5; k++)
            {
                if ( !aTupleDescription[k].equals("") )
                    description += aTupleDescription[k] + "\n";
            }
            // Written onto the tuple object held in `_current`.
            // `VbogControlfileRecSecTupleList.clone` copies only type, size, total and used, so a
            // cloned list has no description.
            aTuple.description = description;
        }
    }

    private String _getControlfileParameter( String type )
    {
        // Case-insensitive linear search: "redo log" returns "MAXLOGFILES", and an unknown type
        // falls through to "".
        for ( int i = 0; i < typeArray.length; i++ )
        {
            if ( type.equalsIgnoreCase( typeArray[i] ) )
            {
                return parameterArray[i];
            }
        }

        return "";
    }

    protected void saveSelectiveState( int type )
    {
        // Adds nothing to the superclass behaviour.
        super.saveSelectiveState( type );
    }


    /* Methods implemented and inherited from VboDBObjectImpl */
    public void removeFromDataSource()
      throws VboDataSourceUpdateException
    {
        // Nothing is removed from the database.
        return;
    }


    /* Methods implemented and inherited from VbogControlfileOperations */
    public boolean isOSMMode() { return _current.OSMMode; }
    /**
     * The OSM and OMF flags live only in `_current`, need no init check, and are not filled by
     * either init method.
     */
    public void setOSMMode(boolean OSMMode){ _current.OSMMode = OSMMode; return;}


    /* Methods implemented and inherited from VbogControlfileOperations */
    public boolean isOMFMode() { return _current.OMFMode; }
    public void setOMFMode(boolean OMFMode){ _current.OMFMode = OMFMode; return;}


    /* Methods implemented and inherited from VbogControlfileOperations */
    public VbogControlfileImage[] getControlfileImages()
        throws VboInsufficientInitException
    {
        // Returns the array of image
        // from the collection of images in the current attributes
        checkInit( VbogControlfile.GENERAL_INIT );

        // A new array is built each call, but it holds the same image objects as `_current`.
        // Changing an element changes the cached state.
        VbogControlfileImage[] images = new VbogControlfileImage[_current.images.size()];

        for (int i = 0; i < images.length; i++) {
            images[i] = (VbogControlfileImage)_current.images.elementAt(i);
        }

        return images;
    }


    /* Methods implemented and inherited from VbogControlfileOperations */
    public VbogControlfileRecSecTuple[] getControlfileRecSecTuples()
        throws VboInsufficientInitException
    {
        // Returns the array of RecSec tuples
        // from the collection of tuples in the current attributes
        checkInit( VbogControlfile.RECSEC_INIT );

        // Like `getControlfileImages`: a fresh array that shares the tuple objects, including
        // their descriptions.
        VbogControlfileRecSecTuple[] tuples = new VbogControlfileRecSecTuple[_current.recsecTuples.size()];

        for (int i = 0; i < tuples.length; i++) {
            tuples[i] = (VbogControlfileRecSecTuple)_current.recsecTuples.elementAt(i);
        }

        return tuples;
    }


    /* Methods implemented and inherited from VbogControlfileOperations */
    public String getDBID()
        throws VboInsufficientInitException
    {
        // Returns the database id read from v$database.
        checkInit( VbogControlfile.GENERAL_INIT );
        // Every general-field getter checks GENERAL_INIT first, so it throws instead of returning
        // unloaded values.
        return _current.DBID;
    }

  /* Methods implemented and inherited from VbogControlfileOperations */
    public String getType()
        throws VboInsufficientInitException
    {
        checkInit( VbogControlfile.GENERAL_INIT );
        return _current.type;
    }

    /* Methods implemented and inherited from VbogControlfileOperations */
    public String getDateCreated()
        throws VboInsufficientInitException
    {
        checkInit( VbogControlfile.GENERAL_INIT );
        return _current.date_created;
    }

    /* Methods implemented and inherited from VbogControlfileOperations */
    public String getSeqNum()
        throws VboInsufficientInitException
    {
        checkInit( VbogControlfile.GENERAL_INIT );
        return _current.seq_num;
    }

    /* Methods implemented and inherited from VbogControlfileOperations */
    public String getChangeNum()
        throws VboInsufficientInitException
    {
        checkInit( VbogControlfile.GENERAL_INIT );
        // Holds "" rather than null when the database column was null.
        return _current.change_num;
    }

    /* Methods implemented and inherited from VbogControlfileOperations */
    public String getLastBackupTime()
        throws VboInsufficientInitException
    {
        checkInit( VbogControlfile.GENERAL_INIT );
        return _current.last_backup_time;
    }


    /* Methods implemented and inherited from VbogControlfileOperations */
    public void addControlfileImage( VbogControlfileImage that )
        throws VboInsufficientInitException
    {
        // Ignores the image; the list changes only when `initGeneral` reloads it.
        return;
    }


    /* Methods implemented and inherited from VbogControlfileOperations */
    public void removeControlfileImage( short index )
        throws VboInsufficientInitException
    {
        // No image is removed for any index.
        return;
    }


    /* Methods implemented and inherited from VbogControlfileOperations */
    public short getMaxDatafiles()
        throws VboInsufficientInitException
    {
        // The limit getters skip `checkInit`. No init method here sets these values, so they are
        // the attribute defaults or whatever a setter stored.
        return _current.maxDatafiles;
    }

    /* Methods implemented and inherited from VbogControlfileOperations */
    public void setMaxDatafiles( short maxDatafiles )
        throws VboInsufficientInitException
    {
        // Stored in memory only; `doSQL` issues no statement, so the database limit is unchanged.
        _current.maxDatafiles = maxDatafiles;
        return;
    }

    /* Methods implemented and inherited from VbogControlfileOperations */
    public short getMaxLogfiles()
        throws VboInsufficientInitException
    {
        return _current.maxLogfiles;
    }

    /* Methods implemented and inherited from VbogControlfileOperations */
    public void setMaxLogfiles( short maxLogfiles )
        throws VboInsufficientInitException
    {
        _current.maxLogfiles = maxLogfiles;
        return;
    }

    /* Methods implemented and inherited from VbogControlfileOperations */
    public short getMaxLogMembers()
        throws VboInsufficientInitException
    {
        return _current.maxLogMembers;
    }

    /* Methods implemented and inherited from VbogControlfileOperations */
    public void setMaxLogMembers( short maxLogMembers )
        throws VboInsufficientInitException
    {
        _current.maxLogMembers = maxLogMembers;
        return;
    }

  /* Methods implemented and inherited from VbogControlfileOperations */
    public short getMaxLogHistory()
        throws VboInsufficientInitException
    {
        return _current.maxLogHistory;
    }

    /* Methods implemented and inherited from VbogControlfileOperations */
    public void setMaxLogHistory( short maxLogHistory )
        throws VboInsufficientInitException
    {
        _current.maxLogHistory = maxLogHistory;
        return;
    }

  /* Methods implemented and inherited from VbogControlfileOperations */
    public short getMaxInstances()
        throws VboInsufficientInitException
    {
        return _current.maxInstances;
    }

    /* Methods implemented and inherited from VbogControlfileOperations */
    public void setMaxInstances( short maxInstances )
        throws VboInsufficientInitException
    {
        _current.maxInstances = maxInstances;
        return;
    }


    /* Methods implemented and inherited from VboDBObjectImpl */
    protected void internalCompare( VboAttributesObject origWrapper,
                                    VboAttributesObject currWrapper,
                                    VbzuDiffCollection   diffColl )

    {
        // Records no differences into `diffColl`.
        return;
    }


    /* Methods implemented and inherited from VboDBObjectImpl */
    public boolean applyDiff( VbzuDiffEntry diffEntry )
      throws VboDiffNotAppliedException,
             VboInsufficientInitException
    {
        // Reports success without changing any state.
        return true;
    }
}
