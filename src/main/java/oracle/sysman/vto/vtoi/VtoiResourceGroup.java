/*
 * Wraps a database resource consumer group as a VtoDBObject whose property sheet shows a general
 * page, a users page and a roles page. Each constructor except the last passes the backend class
 * name to the superclass. With it goes either target credentials or an IDL session, and optionally
 * a name and init level or an existing object to start from. The last constructor attaches an
 * already built backend object directly. getPageAt narrows that backend object and builds the page
 * for the requested index around it.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Dimension;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroup;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroupHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObject;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vxx.VxxTargetCredentials;

public class VtoiResourceGroup extends VtoDBObject
{
  private static MessageBundle msgBundle = new MessageBundle("Vtoi");

  public VtoiResourceGroup()
  {
    super();
  }

  public VtoiResourceGroup(String name, VxxTargetCredentials loginCreds, int initLevel, VboDBServer server)
    throws VtoCreationFailureException
  {
    super("oracle.sysman.vbo.vboi.VboiResourceConsumerGroup", name, loginCreds, initLevel, server);
  }

    public VtoiResourceGroup(VxxTargetCredentials loginCreds, VboDBServer server)
      throws VtoCreationFailureException
    {
      super("oracle.sysman.vbo.vboi.VboiResourceConsumerGroup", loginCreds, server);
    }

    public VtoiResourceGroup(VtoObject object, VxxTargetCredentials loginCreds, VboDBServer server)
      throws VtoCreationFailureException
    {
      super("oracle.sysman.vbo.vboi.VboiResourceConsumerGroup", object, loginCreds, server);
    }

    public VtoiResourceGroup(String name, VdbIDLSession session, int initLevel, VboDBServer server)
    throws VtoCreationFailureException
    {
      super("oracle.sysman.vbo.vboi.VboiResourceConsumerGroup", name, session, initLevel, server);
    }

    public VtoiResourceGroup(VdbIDLSession session, VboDBServer server)
    throws VtoCreationFailureException
    {
      super("oracle.sysman.vbo.vboi.VboiResourceConsumerGroup", session, server);
    }

    public VtoiResourceGroup(VtoObject object, VdbIDLSession session, VboDBServer server)
    throws VtoCreationFailureException
    {
      super("oracle.sysman.vbo.vboi.VboiResourceConsumerGroup", object, session, server);
    }

    public VtoiResourceGroup(VboiResourceConsumerGroup obj)
    {
      // This constructor skips the class-name constructors, so only the implicit no-argument
      // superclass constructor runs before the backend object is set.
      setBackendObj(obj);
    }

    public String getType()
    {
        // Type key for this kind of object; it differs from the key used by the grantees wrapper
        // of the same backend class.
        return "oracle_sysman_rsrc_group";
    }

    public int getNumBasicPages()
    {
        return 2;
    }

    public int getNumAdvancedPages(){

	// Matches the three indexes, 0 to 2, that getPageAt can build.
	return 3;
    }

    public String getDisplayName(){

	return msgBundle.getMessage("4041",false);
    }

    public boolean isModifiable()
    {
         return true;
    }

    public boolean arePagesResizable()
    {
        return true;
    }

    public Dimension getPreferredPageSize()
    {
        return  new Dimension(380,450);
    }

    public Dimension getMinimumPageSize()
    {
        return new Dimension(350, 350);
    }

    public VtoPropertyPage getPageAt(int index){
	// Every page gets the same narrowed backend object, so a change made on one page is seen by
	// the others.
	VboiResourceConsumerGroup rsrcGrp =
	    VboiResourceConsumerGroupHelper.narrow(getBackendObj());

	switch(index){
	    case 0 : return new VtoiResourceGroupGenPage(rsrcGrp);
	    case 1 : return new VtoiResourceGroupUsersPage(rsrcGrp);
	    case 2 : return new VtoiResourceGroupRolesPage(rsrcGrp);
	    // Any index outside 0 to 2 yields no page.
	    default: return null;
	}
    }
}
