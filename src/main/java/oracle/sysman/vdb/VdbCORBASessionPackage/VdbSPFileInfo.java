/*
 * A CORBA struct value with two boolean flags and a location string. VdbSPFileInfoHelper reads and
 * writes its fields in the order they are declared here.
 */
package oracle.sysman.vdb.VdbCORBASessionPackage;

public final class VdbSPFileInfo implements org.omg.CORBA.portable.IDLEntity
{
	public boolean isSupported = false;
	public String location = null;
	public boolean isDefault = false;

	public VdbSPFileInfo(){};
	public VdbSPFileInfo(boolean _isSupported, java.lang.String _location, boolean _isDefault)
	{
		isSupported = _isSupported;
		location = _location;
		isDefault = _isDefault;
	}
}
