package oracle.sysman.vtt.vtti;

import java.awt.Image;

import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.ewt.painter.Painter;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.registry.Palette;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;
import oracle.sysman.vtx.VtxIndexedImagePainter;
import oracle.sysman.vxx.VxxTypeConstants;

import org.omg.CORBA.SystemException;

/**
 * Top level DataDrivenTreeProxy for the Sessions folder. The detail object is a session list panel
 * when the diagnostics pack is installed, otherwise a Multi-Column Window of session information
 * whose query and columns depend on the DB version.
 */
public class  VttiSessionsProxy extends TreeProxy
{

    private static MessageBundle m_vtoMsgBundle    = MessageBundle.getMessageBundle("Vto");
    
    /**
     * Set true if version of DB, in a connection, being represented by the VdbIDLSession is 8.1 or above.
     */
    private boolean m_bDB81OrAbove     = false;
    
    /**
     * Set true if version of DB, in a connection, being represented by the VdbIDLSession is 9.0 or above.
     */
    private boolean m_bDB90OrAbove     = false;

    static String   CPUSTAT            = "CPU used by this session";
    static String   PARSESTAT          = "parse count (hard)";
    static String   PARSE7STAT         = "parse count";
    static String   IOSTAT             = "physical reads";
    static String   LOGIOSTAT          = "session logical reads";
    static String   MEMORYSTAT         = "session pga memory";
    /**
     * Positions 1 to 5 of this table are a permutation; any code indexing with it expects each
     * value once and none above 5.
     */
    static int      MapOrder[]         ={ 1, 5, 3, 4, 2 };     

    
    /**
     * Constructor
     *
     * @param   vxxTree     Tree containing the node for which the proxy is needed.
     */
    public VttiSessionsProxy(DataDrivenTree vxxTree)
    {
        super(vxxTree);
    }

    /**
     * Returns the type of object for which this proxy is registered for the Object Navigator tree.
     *
     * @return  int value from VxxTypeConstants.
     *
     * @see     VxxTypeConstants
     */
    protected int getVxxObjectId()
    {
        return 21;
    }

    /**
     * Returns the type of VtoObject for which this proxy is registered for the Object Navigator tree.
     *
     * @return  String representing the type of VtoObject for which this proxy has been registered for the tree.
     */
    protected String getVtoObjectType()
    {
        return "oracle.sysman.vto.vtoi.VtoiSession";
    }


    /**
     * load sql query based on DB version
     * 
     * @return SQL for MCW
     */ 
    protected String getSQLforMCW() 
    {
        String sql_q="";

      // Sqls modified for MCW only.
        if(m_bDB90OrAbove)   
        {
           // Suspended sessions come from dba_resumable
           if(Palette.isPaletteInstalled("oracle_sysman_diag_pack"))
           {
               // The six empty literals after s.sid reserve the slots that the CPU, memory, I/O,
               // logical I/O and parse headers label in getMCWProperty, so the diag-pack query and
               // its header array stay column-aligned.
               sql_q = "select case when r.session_id is not NULL and r.status = 'SUSPENDED'then 'Suspended'"+                                              
                     " when max(decode(s.serial#,l.serial#,1,0)) = 1 then 'Long Operations' else 'Regular' end," +
                     " s.sid, '','','','','','',"+
                     "s.status, s.username, RTRIM(s.osuser), b.spid, s.machine, s.program, s.resource_consumer_group, r.timeout" + 
                     " from v$session s, v$session_longops l, v$process b, dba_resumable r where (s.sid = l.sid(+)) and (s.sid = r.session_id(+)) and s.paddr=b.addr" + 
                     " group by r.session_id, r.error_number, r.status, s.sid, s.status, s.username, s.osuser, b.spid, s.machine, s.program,s.resource_consumer_group, r.timeout";
           }
           else
           {
               // Without the diagnostics pack there are no statistic placeholders, so this must
               // line up with the 10-entry header array built for 9.0 or above.
               sql_q = "select case when r.session_id is not NULL and r.status = 'SUSPENDED'then 'Suspended'"+                                              
                     " when max(decode(s.serial#,l.serial#,1,0)) = 1 then 'Long Operations' else 'Regular' end," +
                     " s.sid,s.status, s.username, RTRIM(s.osuser), b.spid, s.machine, s.program, s.resource_consumer_group, r.timeout" +
                     " from v$session s, v$session_longops l, v$process b, dba_resumable r where (s.sid = l.sid(+)) and (s.sid = r.session_id(+)) and s.paddr=b.addr" + 
                     " group by r.session_id, r.error_number, r.status, s.sid, s.status, s.username, s.osuser, b.spid, s.machine, s.program,s.resource_consumer_group, r.timeout";
           }
        } 
        else 
        if(m_bDB81OrAbove)
        {
           if(Palette.isPaletteInstalled("oracle_sysman_diag_pack"))
           {
              // The unquoted first column yields 'Regular' or 'Long Operations'; getPainter
              // matches these text values against its index strings, so renaming them here breaks
              // the icons.
              sql_q = "select decode(max(decode(s.serial#,l.serial#,1,0)),0," +
                    "'Regular','Long Operations') \" \", s.sid \"Session ID\",  '','','','','','', "+
                    "s.status \"Status\", s.username \"Username\", RTRIM(s.osuser) \"OS User\"," +
                    "b.spid \"OS Process ID\",s.machine \"Machine Name\", s.program  \"Program\""+
                    ", s.resource_consumer_group from v$session s, "+
                    "v$session_longops l,v$process b where (s.sid = l.sid(+)) and s.paddr=b.addr "+
                    "group by s.sid, s.status, s.username, s.osuser,"+
                    " b.spid, s.machine, s.program, s.resource_consumer_group";
           }
           else
           {
              // Column order must match the 9-entry header array for 8.1 without the diagnostics
              // pack: type, sid, then status through resource consumer group.
              sql_q = "select decode(max(decode(s.serial#,l.serial#,1,0)),0," +
                    "'Regular','Long Operations') \" \", s.sid \"Session ID\", " +
                    "s.status \"Status\", s.username \"Username\", RTRIM(s.osuser) \"OS User\"," +
                    "b.spid \"OS Process ID\",s.machine \"Machine Name\", s.program  \"Program\""+
                    ", s.resource_consumer_group from v$session s, "+
                    "v$session_longops l,v$process b where (s.sid = l.sid(+)) and s.paddr=b.addr "+
                    "group by s.sid, s.status, s.username, s.osuser,"+
                    " b.spid, s.machine, s.program, s.resource_consumer_group"+
                    " order by s.sid ";
           }
        }
        else
        {
              // below 8.1 ,no resource_consumer_group columns! using MCW
             if(Palette.isPaletteInstalled("oracle_sysman_diag_pack"))
             {
                // Before 8.1 the session type and resource_consumer_group columns are left out, so
                // s.sid is column 0, which is why idColumns[0] is 0 in this case.
                sql_q = "SELECT s.sid \"Session ID\",'','','','','','', status \"Status\", " +
                                      "s.username \"Username\",RTRIM(osuser) \"OS User\"," +
                                      "b.spid \"OS Process ID\",machine \"Machine Name\", s.program  \"Program\" " +
                                " FROM v$session s, v$process b where s.paddr=b.addr";
             }
             else 
              sql_q = "SELECT s.sid \"Session ID\", status \"Status\", " +
                                      "s.username \"Username\", RTRIM(osuser) \"OS User\"," +
                                      "b.spid \"OS Process ID\",machine \"Machine Name\", s.program  \"Program\" " +
                                " FROM v$session s, v$process b where s.paddr=b.addr order by s.sid";
        }  
        return sql_q;
    }
    
    
    /**
     * Only the 8.1 flag is set from outside; m_bDB90OrAbove is set only in getDetailObject, so
     * getSQLforMCW and getMCWProperty see its last computed value.
     */
    public void setDBVersion(boolean bDB81OrAbove)
    {
       m_bDB81OrAbove = bDB81OrAbove;
    }
    
    public boolean getDBVersion()
    {
       return m_bDB81OrAbove;
    }

    /**
     * Returns the MCW Property to be used to display the sessions for multicolumn window. 
     */

    protected EMMCWProperty getMCWProperty()
    {
        EMMCWProperty mcwProp = new EMMCWProperty(null, null);

        int count=0;

        mcwProp.dataSourceSQL=getSQLforMCW();

        String[] MCWcolHdrs=null;
        // Header counts must equal the query's column count: with the pack it is 16 for 9.0, 15
        // for 8.1 and 13 below, for example 13 = sid + 6 placeholders + 6 session columns.
        if(Palette.isPaletteInstalled("oracle_sysman_diag_pack"))
        {
             // With the pack, the 8.1 or above branch places the "5049" header before "5050",
             // while the below 8.1 branch places it after, so the placeholder run lines up with
             // the six literals in each query.
             if(m_bDB81OrAbove)
             {
                 if(m_bDB90OrAbove) 
                     MCWcolHdrs= new String[16];
                 else MCWcolHdrs= new String[15];
                 
                 // The type header comes first, matching the unnamed type column that the painter
                 // draws at column 0.
                 MCWcolHdrs[count] = m_vtoMsgBundle.getMessage("5049",false);
                 count++;
                 MCWcolHdrs[count] = m_vtoMsgBundle.getMessage("5050",false);
             }
             else
             {   
                 // Below 8.1 the array holds sid, one "5049" header, five statistic titles and six
                 // session columns.
                 MCWcolHdrs= new String[13];
                 MCWcolHdrs[count] = m_vtoMsgBundle.getMessage("5050",false);
             }
             count++;
             MCWcolHdrs[count] = m_vtoMsgBundle.getMessage("5049",false);
             count++;
             MCWcolHdrs[count] = VttiSessionListPanel.CPUTITLE;
             count++;
             MCWcolHdrs[count] = VttiSessionListPanel.MEMORYTITLE;
             count++;
             MCWcolHdrs[count] = VttiSessionListPanel.IOTITLE;
             count++;
             MCWcolHdrs[count] = VttiSessionListPanel.LOGIOTITLE;
             count++;
             MCWcolHdrs[count] =VttiSessionListPanel.PARSETITLE;
        }
        else
        if(m_bDB81OrAbove)
        {   
            // Sizes are 10 for 9.0 or above and 9 for 8.1: type, sid, six session columns,
            // resource consumer group, and for 9.0 the timeout.
            if(m_bDB90OrAbove) 
                MCWcolHdrs = new String[10];   
            else MCWcolHdrs= new String[9];   
            
            MCWcolHdrs[count] = m_vtoMsgBundle.getMessage("5049",false);
            count++;
            MCWcolHdrs[count] = m_vtoMsgBundle.getMessage("5050",false);
        }

        // if DB version is 8.0.x
        else 
        {   
            // 8.0 gets only sid and the six session columns, matching the seven selected columns.
            MCWcolHdrs= new String[7];
            MCWcolHdrs[count] = m_vtoMsgBundle.getMessage("5050",false);
        }

        count++;
        MCWcolHdrs[count] = m_vtoMsgBundle.getMessage("5051",false);
        count++;
        MCWcolHdrs[count] = m_vtoMsgBundle.getMessage("5052",false);
        count++;
        MCWcolHdrs[count] = m_vtoMsgBundle.getMessage("5054",false);
        count++;
        MCWcolHdrs[count] = m_vtoMsgBundle.getMessage("8019",false);
        count++;
        MCWcolHdrs[count] = m_vtoMsgBundle.getMessage("5056",false);
        count++;
        MCWcolHdrs[count] = m_vtoMsgBundle.getMessage("5057",false);
        // Column headers past the common seven are appended only for the versions whose query
        // selects those columns, so the array is filled exactly to its length.
        if(m_bDB81OrAbove)
        {
           count++;
           MCWcolHdrs[count] =  m_vtoMsgBundle.getMessage("5058",false);
           if(m_bDB90OrAbove)
           {
               count++;
               MCWcolHdrs[count] = m_vtoMsgBundle.getMessage("10063",false);
           }
        }
        mcwProp.setColumnHeaders(MCWcolHdrs);

        // id column is '1' for 8.1 or above, '0' otherwise
        mcwProp.idColumns = new int[1];
        mcwProp.idPrefix = null;
        mcwProp.type = VxxTypeConstants.typeIndextoName(21);
        
        // The session id sits at column 1 behind the type column for 8.1 or above, and at column 0
        // otherwise.
        mcwProp.idColumns[0] = (m_bDB81OrAbove == true)?1:0;
        if(m_bDB81OrAbove) 
        {  
            // The painter and tooltip apply only when column 0 holds the session type text, which
            // exists from 8.1 on.
            mcwProp.addPainterForColumn(0,getPainter());
            mcwProp.setToolTipClient(VttiSessionGridToolTipClient.getToolTipClient());
        }   
        return mcwProp;
     }
    /**
     *  Painter for the session type column of the MCW, used when version >= 8.1
     */ 
    public Painter getPainter()
     {
        ImageBundle imageBundle = new ImageBundle(getTree().getImageLoader(),"Vta");

        // Images and index strings pair by position, so both arrays must keep the same order and
        // length.
        Image images[] = { imageBundle.getImage("2263"),imageBundle.getImage("2252"),imageBundle.getImage("2265")};
        String indexValues[] = { "LONG OPERATIONS","REGULAR","SUSPENDED" };

        return (new FixedAlignmentPainter(new VtxIndexedImagePainter(images, indexValues)));        
     }


    /**
     * Returns the detail object for the Sessions folder.
     *
     * @return  Object. It is a VttiSessionListPanel when the diagnostics pack is installed,
     *          otherwise an EMMCWProperty; null if the node has no usable session.
     */
    protected Object getDetailObject(TreeItem treeItem)
    {
        VdbIDLSession session     = null;
        Object        detailObj   = null;
        
        if(treeItem instanceof VtaEmTreeSQLNode)
        {
            session     = ((VtaEmTreeSQLNode)treeItem).getSession();
        
            if(null == session)
            {
                // no session for this node, alert the user
                _runAlert(m_vtoMsgBundle.getMessage("4401",false));
                return null;
            }  
            else if (!session.isRealConnection())
            {
                // An alert is shown unless the tree is a VtaEmTree that is collapsing its DB tree;
                // null is returned either way.
                boolean alert = true;
                if (getTree() instanceof VtaEmTree)
                    alert = !((VtaEmTree)getTree()).isCollapsingDBTree();
                if (alert)
                {
                    _runAlert(m_vtoMsgBundle.getMessage("4401",false));
                }
                return null;
            }
        
            try {
              // If the version check throws, the flag keeps its previous value from an earlier
              // call.
              m_bDB90OrAbove = (session.compareDatabaseProductVersionTo("9.0") >= 0);
            }
            catch (Exception ex) {} 
        

            if(Palette.isPaletteInstalled("oracle_sysman_diag_pack"))
            {
                // This container is created but never attached; the panel alone is returned.
                LWContainer container = new LWContainer();
                VttiSessionListPanel  panel = new VttiSessionListPanel(this, session);
                panel.onCreatePanel();
                detailObj = panel;
            }
            else
            {
                EMMCWProperty mcwProp = getMCWProperty();
                mcwProp.idlSession = session;
                detailObj = mcwProp;
            }
        }
        return detailObj;
    }

    /**
     * Returns the Selection to be used by ActionComponent.
     *
     * @return  Selection   Selection object containing all information needed for ActionComponent's usage.
     */
    public Selection getSelectionInfo(TreeItem treeItem)
    {
        EMSelection selection = new EMSelection(treeItem.getType(), treeItem.getID());
        setSelectionInfo(selection, treeItem);
        return selection;
    }

    /**
     * Fills in the Selection to be used by ActionComponent.
     *
     * @param   selection   Selection object to fill with the information needed for ActionComponent's usage.
     * @param   treeItem    Tree item the selection is for.
     */
    protected void setSelectionInfo(EMSelection selection, TreeItem treeItem)
    {
        try {
            selection.setNodeTypeFolder();
            selection.setVxxType(getVxxObjectId());
            selection.setVtoType(getVtoObjectType());

            // using new model.. these info comes from Database node
            if(treeItem instanceof VtaEmTreeSQLNode)
            {
                VtaEmTreeSQLNode corbaTreeNode = (VtaEmTreeSQLNode)treeItem;
                selection.setTargetSession(corbaTreeNode.getSession());
                // The target name is set only when the node has a session, but the target session
                // is set even when it is null.
                if(corbaTreeNode.getSession() != null)
                    selection.setTargetName(corbaTreeNode.getSession().getService());
                selection.setTargetType("oracle_sysman_database");
            }
        } catch (SystemException e) {
            e.printStackTrace();
        }
    }

    /////////////////// Private Helpers /////////////////////////////////////////


    /**
     * Convenience method to run standard alert
     *
     * @param   errorMessage    String containing error message to be displayed on alert box.
     */
    private void _runAlert(String errorMessage)
    {
        // The numeric arguments are passed to AppAlert as they stand.
        AppAlert alert = new AppAlert(getTree().getFrame(), 0, 4);
        alert.setMessage(errorMessage);
        alert.runAlert();
    }

}
