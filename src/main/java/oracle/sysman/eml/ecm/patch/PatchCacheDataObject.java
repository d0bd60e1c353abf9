/*
 * Presents one CachePatchData entry as a row of the patch cache table, which the UI framework
 * reads one cell at a time through selectValue. Each call matches the requested key by its suffix.
 * Plain fields come straight from the entry. Target type and platform names are looked up over a
 * database connection fetched again on every call. The view cell becomes a URL to the patch view
 * criteria page that carries the patch and entry ids. Any failure turns into an "Error: " text in
 * that cell rather than an exception.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.util.HashMap;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.util.cabo.BajaUtil;

/**
 *  Class to contain cache data and access methods.
 */
public class PatchCacheDataObject implements DataObject
{

  private CachePatchData m_patch;
  /**
   * Replaced on every selectValue call with the connection taken from the current session, and
   * used only for the name lookups within that call.
   */
  private Connection m_conn;

  // ==========================================================================
  public PatchCacheDataObject( CachePatchData patch )
  {
    m_patch = patch;
  }


  // ==========================================================================
  public CachePatchData getEntry(){
    return m_patch;
  }


  // ==========================================================================
  /*
   * Selects the value of the attribute specified for this row in patch
   * cache table.
   */
  public Object selectValue( RenderingContext context, Object select )
  {
    try
    {
      BajaContext bajaContext = BajaRenderingContext.getBajaContext( context );
      m_conn = EcmSessionUtil.getConnection( context, bajaContext );

      // Keys are matched with endsWith, so any prefix before the attribute name is accepted; a key
      // that matches none of the branches falls through and returns null.
      if ( select.toString().endsWith( "patchEntryDate" ))
      {
        return( m_patch.getPatchDisplayDate( bajaContext ));
      }
      else if ( select.toString().endsWith( "patchId" ))
      {
        return( Long.toString( m_patch.getBugNo()));
      }
      else if ( select.toString().endsWith( "patchType" ))
      {
        return( m_patch.getType());
      }
      else if ( select.toString().endsWith( "patchRelease" ))
      {
        return( m_patch.getRelease());
      }
      else if ( select.toString().endsWith( "patchTargetType" ))
      {
        // Stored product and platform ids are turned into display names by database lookups, so
        // these two cells cost a query each time they are rendered.
        return
            ( TargetsSql.getTargetDisplayName( m_conn, m_patch.getProduct()));
      }
      else if ( select.toString().endsWith( "patchPlatform" ))
      {
        return
           (ARUSearchCriteriaSql.getPlatformName( m_conn, m_patch.getPlatform()));
      }
      else if ( select.toString().endsWith( "patchDescription" ))
      {
        return( m_patch.getAbstract());
      }
      else if ( select.toString().endsWith( "patchStatus" ))
      {
        return( m_patch.getStatus());
      }
      else if ( select.toString().endsWith( "viewPatchAttr" ))
      {
        // Builds a framework URL to the view criteria page with the bug number, the ARU id and the
        // caller "PatchCache" as parameters.
        String contextPath = BajaUtil.getServletContextPath(bajaContext,"ecm/patch/patchViewCriteria");
        HashMap hp = new HashMap();
        hp.put( "patch",    new Long( m_patch.getBugNo()).toString());
        hp.put( "entryId",  new Long( m_patch.getAruId()).toString());
        hp.put( "caller",   "PatchCache" );
        return( URLUtil.getUixURL(bajaContext,contextPath,hp,null));
      }
    }
    catch( Throwable t )
    {
      // Throwable is caught, so even errors from a lookup show up as "Error: " followed by the
      // message in the cell, and rendering goes on.
      return( new StringBuffer().append("Error: ").append(t.getMessage()).toString());
    }
    return( null );
  }


}
