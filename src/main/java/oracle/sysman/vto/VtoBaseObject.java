/*
 * Declares an object's type, backend object, preference registry and selection context.
 */
package oracle.sysman.vto;

import oracle.sysman.vbo.VboObject;
import oracle.sysman.vtaDbApp.VtaPrefRegistry;

/**
 * Provides base object APIs for VTO
 */
public interface VtoBaseObject
{
  String getType();

  /**
   * Admin-object events take their object name from this; null leaves that name unset.
   */
  VboObject getBackendObj();

  void setPrefRegistry(VtaPrefRegistry prefReg);

  VtaPrefRegistry getPrefRegistry();

  void setSelectionContext(VtoSelectionContext selectionContext);
}
