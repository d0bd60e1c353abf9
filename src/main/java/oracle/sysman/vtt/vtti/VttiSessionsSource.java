package oracle.sysman.vtt.vtti;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.EmptyDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.VttSQLDataSource;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * SQL based data source for the Sessions tree folder. It creates one item per session found in
 * v$session, labelled with the session id and user name, and with an icon showing whether the
 * session is regular, running long operations or suspended, depending on the DB version.
 */
public class VttiSessionsSource extends VttSQLDataSource
{
    private static MessageBundle m_msgBundle  = new MessageBundle("Vtti");
    private String               m_backgroundString;
	
    boolean bDB81OrAbove = false;
    boolean bDB90OrAbove = false;
    
    /**
     * Constructor
     *
     * @param tree           The VxxTree to which this datasource is associated "generally" a folder.
     * @param session        Session to the database whose sessions are listed.
     */
    public VttiSessionsSource(DataDrivenTree tree, VdbIDLSession session)
    {
        super(tree, session);

        ImageBundle   imageBundle = new ImageBundle(tree.getImageLoader(),"Vta");

        // Index order: 0 regular, 1 long operations, 2 suspended; internal_getData picks by these
        // positions.
        setImageList(new Image[] { imageBundle.getImage("2252"),imageBundle.getImage("2263"),imageBundle.getImage("2265") });

        //Added for checking DB version 9i or 8i
        bDB81OrAbove = false;
        bDB90OrAbove = false;
        try{
          // Only the 9.0 check runs when it passes and it also sets the 8.1 flag, so the 8.1
          // comparison is never needed for newer versions.
          if( (session!=null) && (session.compareDatabaseProductVersionTo("9.0") >= 0))
          {
              bDB90OrAbove = true;
              bDB81OrAbove = true;
          }        
          // must do all db 8.1 version checks before 8.0.
          else
          if( (session!=null) && (session.compareDatabaseProductVersionTo("8.1") >= 0))
          {
              bDB81OrAbove = true;
          }  
        } catch (VdbLostConnectionException ep) {
                VxxtTRACE.out("VdbLostConnectionException: "+ep.reason);
                VxxtTRACE.stackTrace(ep);
        } catch (VdbSQLException esl) {
                VxxtTRACE.out("VdbSQLException: "+esl.reason);
                VxxtTRACE.stackTrace(esl);
        } 
        
        // Label for sessions without a user name
        m_backgroundString = m_msgBundle.getMessage("3038",false);

        String SQL_Query="";
        if(bDB90OrAbove)    
        {
             // 9i adds suspended sessions from dba_resumable
             SQL_Query = "select TO_CHAR(s.sid, '9999'), s.username," +
                   " case when r.session_id is not NULL and r.status = 'SUSPENDED'then 'Suspended'"+                                              
                   " when max(decode(s.serial#,l.serial#,1,0)) = 1 then 'Long Operations'" +
                   " else 'Regular' end" +
                   " from v$session s, v$session_longops l, dba_resumable r" +
                   " where (s.sid = l.sid(+)) and (s.sid = r.session_id(+)) group by r.session_id, r.error_number, r.status, s.sid, s.username";
        } 
        else if(bDB81OrAbove)
        {     
             //version 8.1
             SQL_Query = "select TO_CHAR(s.sid, '999999'),s.username, "+
                   "decode(max(decode(s.serial#,l.serial#,1,0)),0,'Regular','Long Operations')" +
                   "  from v$session s, v$session_longops l where (s.sid = l.sid(+))" +
                   " group by s.sid,s.username";
        }    
        else
        // for 8.0, no session type column
        {
            // Only two columns exist here, so internal_getData must not read column 2 when
            // bDB81OrAbove is false.
            SQL_Query="select TO_CHAR(sid, '999999'),username FROM v$session";
        }
        setSQLQuery(SQL_Query);
    }


    /**
     * Method to create the item to represent a session.
     * The item uses a VttiOneSessionProxy with an empty data source.
     *
     * @param parentNode      Parent item where this item needs to be created.
     * @param index           Index within the parent     
     * @return DTreeItem      Newly created Item.
     */ 

    protected DTreeItem internal_createItem(DTreeDeferringParent parentNode, int index)
    {
        VttiOneSessionProxy p;
        EmptyDataSource source = new EmptyDataSource(getTree());
        p = new VttiOneSessionProxy( getTree());
        // use a Database specific node with new Navigator
        return new VtaEmTreeSQLParentNode(source, p, "oracle_sysman_session", getSession());
    }


    /**
     * If database version is 8.1 or above, check the session type column
     * to pick the long operations icon, and for 9.0 or above also the
     * suspended icon. Otherwise the regular icon is used.
     *
     * @param  index    int index of detail item 
     *
     * @return Object   representing data know by this DataSource type.
     */
    protected final Object internal_getData(int index)
    {
        Image[] images = getImageList();
        Image image    = images[0];
        if(bDB81OrAbove)
        {
           // Column 2 is read as type text; a null value would throw on the comparisons below.
           String s = getResultAt( index,2 );
           // check name of long op first,
           if( s.equalsIgnoreCase("LONG OPERATIONS"))
              image = images[1];
           // for >9.0.0, check for suspended sessions
           if(bDB90OrAbove && s.equalsIgnoreCase("SUSPENDED"))
              image = images[2];
        }
       String text     = getResultAt( index );
       String longOp = getResultAt( index,1 );
       
         
       // append the user name, or the background label, to the sid
       if(longOp !=null && !longOp.equals(""))
         text=text+" - "+longOp;
       else
         text=text+" - "+ m_backgroundString;
		
       return (new TreeItemData(text, image));
    }
}
