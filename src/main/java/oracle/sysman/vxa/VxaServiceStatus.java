package oracle.sysman.vxa;

import org.omg.CORBA.portable.IDLEntity;

//
// The IDL Service Status Definition
//


/**This represents an IDL Definition for the Status of a Service **/
public final class VxaServiceStatus implements IDLEntity
{
  /**The Status of a Service
  **/
  public String status = null;
  /**Generate Default constructor and an Instance of a Service status
  ** with all member variables initialized to default values
  */
  public VxaServiceStatus(){}        

  /**Generate a constructor with initialization of the status
  */
  public VxaServiceStatus(String _status)
  {
    // This single field is the only member marshalled by VxaServiceStatusHelper.
    status = _status;
  }
}
