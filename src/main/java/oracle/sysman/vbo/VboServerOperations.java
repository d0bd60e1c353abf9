/*
 * Adds release, which hands a VboObject back to the factory.
 */
package oracle.sysman.vbo;

import oracle.sysman.emSDK.adminObj.server.FactoryOperations;

public interface VboServerOperations
  extends FactoryOperations
{
  public abstract void release(VboObject paramVboObject);
}
