/*
 * Keeps one holder per HTTP session for a patch chosen for caching, stored under a fixed session
 * attribute. getHandle returns the stored holder or creates one through createNew, which replaces
 * any earlier holder. setARUPatchToCache then records the patch, its product's target type looked
 * up over the given connection, and the product family id.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;

import javax.servlet.http.HttpSession;

import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;

/*
 * Session state for the patch to be cached
 */
public class PatchCacheCriteriaObject {

  private String m_patchTargetType = null;

  /**
   * Stays -1 until setProductFamilyId or a non-null setARUPatchToCache assigns it.
   */
  private long m_productFamilyId = -1;

  private String m_patchDisplayTargetType = null;
  
  private CachePatchData m_ARUpatchtoCache;
  
  public static  PatchCacheCriteriaObject createNew(HttpSession httpSess)
  {
    PatchCacheCriteriaObject pco = new PatchCacheCriteriaObject();
    // This key must match the one in getHandle and cleanup, or the holder is stored where they
    // cannot find it.
    String sessVal = "PATCH_PatchCriteriaObject";
    cleanup(httpSess);
    httpSess.setAttribute(sessVal, pco);
    return pco;
  }
  
  public static  PatchCacheCriteriaObject getHandle(HttpSession httpSess)
  {
    String sessVal = "PATCH_PatchCriteriaObject";
    PatchCacheCriteriaObject pco = (PatchCacheCriteriaObject)
                                    httpSess.getAttribute(sessVal);
    if (pco == null)
    {
      // Create one if the session has none yet
      pco = createNew(httpSess);
    }
    return pco;
  }
  
  private static void cleanup(HttpSession httpSess)
  {
    String sessVal = "PATCH_PatchCriteriaObject";
    httpSess.removeAttribute(sessVal);
  }
  
  public CachePatchData getARUPatchtoCache()
  {
    return m_ARUpatchtoCache;
  }

  public void setARUPatchToCache(Connection conn, CachePatchData cachePatch, long familyId)
  {
    m_ARUpatchtoCache = cachePatch;
    ARUPatchData ad = cachePatch;
    // A null patch still replaces the stored patch, but the earlier target type and family id are
    // kept.
    if (cachePatch != null)
    {
      String tType = ARUSearchCriteriaSql.getTargetType(conn, ad.getProduct());
      setPatchTargetType(tType);
      setProductFamilyId(familyId);
      
    }
  }
  
  public String getPatchTargetType() {
    return m_patchTargetType;
  }

  public void setPatchTargetType(String pTType) {
    m_patchTargetType = pTType;
  }


  public void setProductFamilyId(long familyId) {
    m_productFamilyId = familyId;
  }  
  
  public long getProductFamilyId() {
    return m_productFamilyId;
  }
}
