package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.TableDOL;

/**
 *  Data provider for the patch cache table.
 */
public class PatchCacheData
{

  String m_state = null;
  String m_key = null;


  // ==========================================================================
  public static DataObject
     populateCacheTable( RenderingContext rc, String namespaceURI, String name )
  {
    // Builds the row data for the patch cache table; the returned dictionary is always the one
    // from loadCache, so the local dictionary created here is not what gets returned.
    DictionaryData data = new DictionaryData();
    int rowNum = 0;
    Page page = BajaRenderingContext.getPage( rc );

    // Get wizard object
    String startRow = page.getProperty( "rowNum" );
    HttpSession httpSess = EcmSessionUtil.getHttpSession( rc );
    PatchWizardObject pwo = PatchWizardObject.getHandle( httpSess );
    // The cache-update flag is read before the wizard object is replaced so a pending refresh
    // request survives the reset; createNew would otherwise drop it and loadCache would reuse
    // stale session data.
    boolean saveUpdate = pwo.getCacheUpdate();
    // Recreate a clean PatchWizardObject
    pwo = PatchWizardObject.createNew( httpSess );
    pwo.setCacheUpdate( saveUpdate );

    // The displayed table begins with row 1
    // but the data 0. Hence decrement.
    if ( startRow != null )
    {
      try
      {
	// A "rowNum" of "11" gives a data index of 10; any text that fails to parse falls back to row
	// 0.
	rowNum = Integer.parseInt( startRow ) - 1;
      }
      catch( Exception e )
      {
	rowNum = 0;
      }
    }
    return( loadCache( rowNum, rc ));

  }

  // ==========================================================================
  public static DataObject getSortColumnHeader( RenderingContext rc, String namespaceURI, String name )
  {
      return _SORT_COLUMN_HEADER;
  }


  // ==========================================================================
  private static final DataObject _SORT_COLUMN_HEADER = new DataObject()
  {
      // Returns the sort state only for the column whose key matches the "value" of the current
      // event, so at most one column header shows a sort indicator; every other column, and any
      // request without an event result, gets null.
      public Object selectValue( RenderingContext rc, Object key )
      {
	BajaContext bc = BajaRenderingContext.getBajaContext(rc);

	EventResult er = EventResult.getEventResult( bc );
	if ( er != null &&
	     er.getProperty( "value" ) != null &&
	     key.equals( er.getProperty( "value" )))
	{
	   return( er.getProperty( "state" ));
	}
        return( null );
      }
  };


  // ==========================================================================
  private static DataObject
     loadCache( int start, RenderingContext rc )
  {
    // Returns a dictionary holding the paged table, paging attributes and a "status" of "success"
    // or "failure"; the start argument is not read, because the start row is taken again from the
    // page property below.
    DictionaryData data = new DictionaryData();
    Vector depotData = null;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext( rc );

    EventResult er = EventResult.getEventResult( bajaContext );
    Page page = BajaRenderingContext.getPage( rc );
    Connection conn = EcmSessionUtil.getConnection( rc, bajaContext );

    try
    {
      TableDOL tableDOL = new TableDOL();
      // The block size is taken from a default TableDOL because the instance is replaced right
      // after.
      int blockSize = tableDOL.getBlockSize();
      // Table locator
      HttpSession httpSess = EcmSessionUtil.getHttpSession( rc );
      String sessVal = "PATCH_CacheTable";
      PatchWizardObject pwo = PatchWizardObject.getHandle( httpSess );
      String init = page.getProperty( "INIT" );
      if ( init == null ) init = "false";
      // The full table is kept in the session under this key and is rebuilt from the database only
      // when it is absent, when the page asks for INIT "true", or when a cache update was
      // requested.
      tableDOL = (TableDOL)httpSess.getAttribute( sessVal );
      if ( tableDOL == null || init.equals( "true" ) ||
	   pwo.getCacheUpdate())
      {
        // Obtain the data into a Vector
        // This will always be a read because this is the cache.
        depotData = PatchCache.getPatchAll( conn );

        // Create a table container object
        tableDOL = new TableDOL( depotData.size());

        // Populate table container object from vector
        if ( depotData != null && depotData.size() != 0 )
        {
          for ( int i = 0; i < depotData.size(); i++ )
          {
            CachePatchData cacheEntry = ( CachePatchData ) depotData.elementAt( i );
            tableDOL.addItem( new PatchCacheDataObject( cacheEntry ));
          }
        } // If data.

      } // Init.

      // If this is event type, we have to get the column header and set it to
      // the TableDOL containing PatchCacheData
      // During non-event entry (pagination etc.) we will get the header from
      // the page property

      Object state = ( er != null ) ? er.getProperty( "state" ) : null;
      Object key   = ( er != null ) ? er.getProperty( "value" ) : null;
      // A state on the event result means a sort event just happened: the key and state are stored
      // on the page so later paging requests can restore the header, and the table is sorted in
      // place.
      if ( state != null )
      {
	page.setProperty( "value", (String)key );
	page.setProperty( "state", (String)state );
        tableDOL.sort( rc );
      }
      else
      {
	String sortKey = page.getProperty( "value" );
	state = page.getProperty( "state" );
        if ( sortKey != null )
        {
   	  // The first three characters of the key are replaced by "SORT", so a key such as "abcDate"
   	  // publishes its state under "SORTDate"; keys shorter than three characters throw and give
   	  // "failure".
   	  String sortBy=new StringBuffer().append("SORT").append(sortKey.substring(3)).toString();
          data.put( sortBy, state );
        }
      }

      // Save the table for this session, so we don't have to
      // fetch the data from the database next time. The only
      // exception is if the user wants to refresh the data.
      pwo.setCacheUpdate( false );
      // The flag is cleared before the table is stored so the next request reuses the session copy
      // unless a refresh is requested again.
      httpSess.setAttribute( sessVal, tableDOL );

      // Retrieve start row from page property and adjust so table shows correct
      // rows.
      String valueParam = page.getProperty("rowNum") != null?page.getProperty("rowNum"):"1";
      // A missing "rowNum" means the first page; "21" gives offset 20 into the full table, and the
      // shown row number is put back as value+1.
      int value = Integer.parseInt( valueParam ) - 1;
      DataObjectList table = new PagedDataObjectList( tableDOL, blockSize, value );
      data.put( "tabledata", table );
      data.put("selected","0"); // A 0 based row identifier
      data.put(UIConstants.VALUE_ATTR.getAttributeName(),Integer.toString(value+1));// Row number
      data.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(),Integer.toString(blockSize));
      data.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(),Integer.toString(tableDOL.getMax()));
      data.put( "status", "success" );
    }
    catch ( Exception e )
    {
      if( data == null)
      {
        data = new DictionaryData();
      }

      // Only the status tells the page that loading failed; the exception itself is not reported.
      e.getMessage();
      data.put( "status", "failure" );
    }

    return( data );

  }


}
