/*
 * Exposes this client properties registry as a CORBA object: the constructor wraps it in a tie
 * object and registers that under the name VxaThinClientRegistry on the given ORB, and destroy
 * deregisters the same name and tie.
 */
package oracle.sysman.vxa;

import java.io.IOException;

import oracle.sysman.emSDK.common.registry.ClientPropertiesRegistry;
import oracle.sysman.emSDK.common.registry._tie_RegistryImplementation;
import oracle.sysman.vxx.vxxo.VxxoEMORB;
import oracle.sysman.vxx.vxxo.VxxoName;
import oracle.sysman.vxx.vxxo.VxxoNameNotFoundException;
import oracle.sysman.vxx.vxxo.VxxoNullParameterException;

import org.omg.CosNaming.NamingContextPackage.CannotProceed;

public class VxaThinClientRegistry extends ClientPropertiesRegistry
{

    private VxxoEMORB             m_orb;
    private VxxoName              m_vxxoName;
    private _tie_RegistryImplementation m_tieObj;
   
    public VxaThinClientRegistry(VxxoEMORB orb)
        throws IOException
    {
        this.m_orb = orb;
        m_tieObj = new _tie_RegistryImplementation(this);
        try
        {
            // The returned name is kept for destroy; if registration throws one of the two caught
            // exceptions, m_vxxoName stays null and construction still completes.
            this.m_vxxoName = m_orb.register("VxaThinClientRegistry", m_tieObj);
        }
        catch(VxxoNullParameterException e)
        {    
            // registration failure is ignored
        }
        catch(CannotProceed e)
        {    
            // registration failure is ignored
        }
    }

    public void destroy()
    {
        try
        {
            m_orb.deregister( m_vxxoName, m_tieObj );
        }
        catch( VxxoNameNotFoundException e )
        {
            // nothing to deregister
        }
    }
}
