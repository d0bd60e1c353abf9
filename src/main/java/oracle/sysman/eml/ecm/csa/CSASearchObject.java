/*
 * Keeps one list of selected client strings per HTTP session, stored under the attribute
 * CSA_csaSearchObject. getHandle returns the stored instance or makes one through createNew, which
 * removes any old attribute and then stores a new empty object. A null client clears the list, and
 * a client already in it is not added again.
 */
package oracle.sysman.eml.ecm.csa;

import java.util.Vector;

import javax.servlet.http.HttpSession;

public class CSASearchObject {


  //Selected Clients in the client search page
  private Vector m_selectedClients 		   = new Vector();

  private final static String sessVal = CSAConsts.S_CSAPREFIX + CSAConsts.S_CSASEARCHOBJECT;


  public static CSASearchObject getHandle(HttpSession httpSess) {
    CSASearchObject cso =
        (CSASearchObject) httpSess.getAttribute(sessVal);
    if (cso == null) {
      cso = createNew(httpSess);
    }
    return cso;
  }

  public static CSASearchObject createNew(HttpSession httpSess) {
    CSASearchObject cso = new CSASearchObject();
    cleanup(httpSess);
    httpSess.setAttribute(sessVal, cso);
    return cso;
  }

  public static void cleanup(HttpSession httpSess) {
    httpSess.removeAttribute(sessVal);
  }

  /**
   * Returns the live Vector itself, so a caller that changes it changes the session's selection.
   */
  public Vector getSelectedClients() {
    return m_selectedClients;
  }

  public void setSelectedClient(String client) {
    if (client == null) {
      m_selectedClients.clear();
    } else if (!m_selectedClients.contains(client)) {
        m_selectedClients.add(client);
    }
  }

  public void removeSelectedClient(String client) {
    if (m_selectedClients.contains(client)) {
      m_selectedClients.remove(client);
    }
  }
}
