package oracle.sysman.vxa;

/**
 *  Manages the state and interactions between external services and Vxa. <br>
 */
public interface VxaAppServerInt
{
    /**
     *  Returns a reference to the named service.
     *
     *  @param   serviceName   The service for which a reference to is to be returned.
     *  @return  Object        The reference to the specified service if it exists, else null. For external services,
     *               this may need to be cast into Vxa.
     *
     */

    public Object getReference(java.lang.String serviceName);
}
