/*
 * Carries one datafile record as a plain IDLEntity with thirteen public mutable fields and no
 * behaviour. The no-argument constructor leaves every field at its default of null, 0 or false,
 * while the full constructor sets them all in one call. Parameter names differ from the field
 * names, for example _creation goes to isNew, _fileLocation to filepath and _spaceOccupied to
 * used.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

import org.omg.CORBA.portable.IDLEntity;

public final class VbogDatafileItem
    implements IDLEntity {
    public VbogDatafileItem() {
    } // ctor

    /**
     * Assigns each argument directly, with no validation and no copying; the argument order
     * follows the field order, except that the names differ.
     */
    public VbogDatafileItem(boolean _creation, String _fileName, String _fileLocation, int _status, int _size, float _spaceOccupied, short _sizeUnit, boolean _autoExtend, String _diskGroupName, String _templateId, String _aliasName, boolean _osmMode, boolean _omfMode) {
        isNew       = _creation;
        name        = _fileName;
        filepath    = _fileLocation;
        status      = _status;
        size        = _size;
        used        = _spaceOccupied;
        sizeUnit    = _sizeUnit;
        bAutoExtend = _autoExtend;
        diskgroup   = _diskGroupName;
        template    = _templateId;
        alias       = _aliasName;
        OSMMode     = _osmMode;
        OMFMode     = _omfMode;
    } // ctor

    // instance variable declarations ..
    public boolean isNew        = false;
    public String  name         = null;
    public String  filepath     = null;
    public int     status       = 0;
    public int     size         = 0;
    /**
     * A float, unlike size, which is an int, so fractional values can be stored here.
     */
    public float   used         = 0;
    public short   sizeUnit     = 0;
    public boolean bAutoExtend  = false;
    public String  diskgroup    = null;
    public String  template     = null;
    public String  alias        = null;
    public boolean OSMMode      = false;
    public boolean OMFMode      = false;
}
