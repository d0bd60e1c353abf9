/*
 * Receives session events when a session is added or removed, or when one replaces another, with
 * the replaced one's service name also passed.
 */
package oracle.sysman.vtaGallery.dbConnect;

import java.util.EventListener;

@SuppressWarnings({ "UseOfSystemOutOrSystemErr" })
//@formatter:off
// For localization - NLS_ENABLED
//@formatter:on
public interface VtaDbSessionListener extends EventListener
{

  void addVdbSession(VtaDbSessionEvent evt);

  void removeVdbSession(VtaDbSessionEvent evt);

  void replaceVdbSession(VtaDbSessionEvent evt, String oldService);

}
