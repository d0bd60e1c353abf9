package oracle.sysman.vxa;

/** 
  * Any application implementing CORBA 2.0 OMG IDL interfaces has a 
  * "tie" class. A tie is a wrapper around the implementation interface
  * Operations.
  * Having the methods (that are part of the interface being extended) defined
  * in its own interface type Operations, allows users to create implementation 
  * classes that need not extend the Servant/ImplBase class. 
  * A tie passes all the work on to the method-implementation class.
 */
public class _tie_Vxa extends _VxaImplBase
{
    /**
     * Set only by the one-argument constructor. After the no-argument constructor, every
     * delegating method below throws NullPointerException until a delegate exists.
     */
    private VxaOperations _impl;
    
    public _tie_Vxa()
    {
    }
    
    /**
     * Stores the given reference as is. All remote calls on this tie are then forwarded to it.
     */
    public _tie_Vxa(VxaOperations impl_arg)
    {
        _impl = impl_arg;
    }

    /**
     * Enables the boot service to return information on the available VXX services  
     * 
     * @return array of structures that identify available services. segment_name, orb_name, service_ior
     * 
     * @exception VxaIncompleteInitException - thrown if boot service cannot return information
     */
    public VxaServiceIOR[] getServiceIORs() throws VxaIncompleteInitException
    {
        return  _impl.getServiceIORs();
    }
    
    /**
     * passes boot service information on a successfully registered service,
     * assumes that the other service is guaranteed to have been created  
     * 
     * @param service_name - name by which the service was registered with the naming service
     * @param service_ref - the registered service
     */    
    public void extServiceInitSuccess(java.lang.String service_name,org.omg.CORBA.Object service_ref)
    {
        _impl.extServiceInitSuccess(service_name,service_ref);
    }
    
   /**
     * passes boot service information on a service whose registration failed
     * 
     * @param service_name - name by which the service was supposed to be registered with the naming service
     */  
    public void extServiceInitFailure(java.lang.String service_name)
    {
        _impl.extServiceInitFailure(service_name);
    }
    
    /**
     * Status of all of the services
     *@param key oem key
     *@return incompleteServices indicates wether any of the service has not completed initialization.
     *@return serviceStatSeq.ServiceStatus [] returns complete status of all the registered services.
     */
    public boolean status(oracle.sysman.vxx.VxxOEMKey key,oracle.sysman.vxa.VxaServiceStatusSeqHolder serviceStatSeq)
        throws oracle.sysman.vxx.VxxInvalidOEMKeyException
    {
        return _impl.status(key,serviceStatSeq);
    }
    
    /**
     * stops all the services and the VXA4J program.
     */
    public void exit(oracle.sysman.vxx.VxxOEMKey key)
        throws oracle.sysman.vxx.VxxInvalidOEMKeyException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vdu.VduUnAuthorizedAccessException
    {
        _impl.exit(key);
    }


     /**
     * to check if the VXA object is alive.
     * @return 1 for successful execution
     */
    
    public int ping()
    {
        return _impl.ping();
    }

     /**
     * to check if the VXA object is alive.
     * @return 1 for successful execution and the pid in the ping_param holder
     */

    public int pingWithId(org.omg.CORBA.IntHolder ping_param)  
    {
        return _impl.pingWithId(ping_param);
    }

      /**
     * to check if the VXA or other VXX service objects are alive.
     * @return true if the named object is alive
     */
    public boolean isAlive(java.lang.String objname)
    {
        return _impl.isAlive(objname);
    }

    /**
     * To dump core of self and all VXX services
     * 
     * @exception VxaInvalidStateException could not dump debug info for a VXX service
     */  
    public void dumpState() throws VxaInvalidStateException
    {
        _impl.dumpState();
    }

    /**
     * Plain pass-through. The delegate's result and exceptions reach the caller unchanged, as in
     * every method here.
     */
    public java.lang.String getOMSVersion()
    {
        return _impl.getOMSVersion();
    }

    /**
     * Key and property name go to the delegate unchanged. Key validation and lookup happen there,
     * and their declared exceptions propagate as is.
     */
    public java.lang.String getOmsSystemProperty(oracle.sysman.vxx.VxxOEMKey oemKey,java.lang.String propName)
                throws oracle.sysman.vxx.VxxInvalidOEMKeyException,oracle.sysman.vdb.VdbSQLException,
                   oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vdv.VdvNameNotFoundException
    {
        return _impl.getOmsSystemProperty(oemKey,propName);
    }
    
    /**
     * Forwards the key, name and value unchanged. Declared exceptions from the delegate propagate.
     */
    public void setOmsSystemProperty(oracle.sysman.vxx.VxxOEMKey oemKey,java.lang.String propName,java.lang.String propValue)
                throws oracle.sysman.vxx.VxxInvalidOEMKeyException,oracle.sysman.vdb.VdbSQLException,
               oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vdu.VduUnAuthorizedAccessException,
               oracle.sysman.vdu.VduException
    {
        _impl.setOmsSystemProperty(oemKey, propName, propValue);
    }

    /**
     * Forwards the key and name unchanged. Declared exceptions from the delegate propagate.
     */
    public void removeOmsSystemProperty(oracle.sysman.vxx.VxxOEMKey oemKey,java.lang.String propName)
                throws oracle.sysman.vxx.VxxInvalidOEMKeyException,oracle.sysman.vdb.VdbSQLException,
               oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vdu.VduUnAuthorizedAccessException,
                   oracle.sysman.vdv.VdvNameNotFoundException,oracle.sysman.vdu.VduException
    {
        _impl.removeOmsSystemProperty(oemKey, propName);
    }
    
    /**
     * Returns the held reference itself, not a copy. It is null if the no-argument constructor was
     * used.
     */
    public VxaOperations _delegate() 
    {
        return _impl;
    }
}
