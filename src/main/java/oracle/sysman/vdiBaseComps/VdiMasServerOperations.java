/*
 * Declares four operations, on top of those inherited from VboServerOperations, that each take a
 * type string and a VxxOEMKey and return a VdiMasObject. Every one declares the same six checked
 * exceptions, so a caller must handle or pass on class-lookup, instantiation, access, SQL, init
 * and security failures at every call.
 */
package oracle.sysman.vdiBaseComps;

import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboServerOperations;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;

public interface VdiMasServerOperations extends VboServerOperations
{

  VdiMasObject getObjectForCreate(String type, VxxOEMKey key)
      throws VxxClassNotFoundException, VxxInstantiationException,
      VxxIllegalAccessException, VdbSQLException, VboInitFailureException,
      VxxSecurityException;

  VdiMasObject getObjectForCreateLikeBasedOnID(String type, String firstId, String secondId,
      VxxOEMKey key)
      throws VxxClassNotFoundException, VxxInstantiationException,
      VxxIllegalAccessException, VdbSQLException, VboInitFailureException,
      VxxSecurityException;

  /**
   * Unlike the ID-based variant above, this one takes an existing VdiMasObject rather than two
   * identifier strings.
   */
  VdiMasObject getObjectForCreateLike(String type, VdiMasObject source,
      VxxOEMKey key)
      throws VxxClassNotFoundException, VxxInstantiationException,
      VxxIllegalAccessException, VdbSQLException, VboInitFailureException,
      VxxSecurityException;

  VdiMasObject getExistingObject(String type, VxxOEMKey key, String firstArg,
      int number, String secondArg)
      throws VxxClassNotFoundException, VxxInstantiationException,
      VxxIllegalAccessException, VdbSQLException, VboInitFailureException,
      VxxSecurityException;
}
