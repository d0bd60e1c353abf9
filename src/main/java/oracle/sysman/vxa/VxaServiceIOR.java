/*
 * CORBA struct value pairing a service name with its object reference; VxaServiceIORHelper
 * marshals both public fields, name first.
 */
package oracle.sysman.vxa;

import org.omg.CORBA.portable.IDLEntity;

public final class VxaServiceIOR implements IDLEntity
{
    //
    // INSTANCE VARIABLES
    //
    public String serviceName = null;
    public org.omg.CORBA.Object serviceIOR = null;

    //
    // CONSTRUCTORS
    //
    public VxaServiceIOR()
    {
    }

    public VxaServiceIOR(String serviceName, org.omg.CORBA.Object serviceIOR)
    {
        this.serviceName = serviceName;
        this.serviceIOR = serviceIOR;
    }

}
