/*
 * Wraps a resource consumer group as a second VtoDBObject, whose property sheet shows only the
 * users and roles pages for the group's grantees. Its constructors mirror those of the general
 * group wrapper: each passes the same backend class name to the superclass along with credentials
 * or an IDL session, or attaches a ready backend object directly. getPageAt narrows the backend
 * object and returns the users page for index 0 and the roles page for index 1.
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

public class VtoiResourceGroupGrantees extends VtoDBObject
{
  private static MessageBundle msgBundle = new MessageBundle("Vtoi");

  public VtoiResourceGroupGrantees()
  {
    super();
  }

  public VtoiResourceGroupGrantees(String name, VxxTargetCredentials loginCreds, int initLevel, VboDBServer server)
    throws VtoCreationFailureException
  {
    super("oracle.sysman.vbo.vboi.VboiResourceConsumerGroup", name, loginCreds, initLevel, server);
  }

    public VtoiResourceGroupGrantees(VxxTargetCredentials loginCreds, VboDBServer server)
      throws VtoCreationFailureException
    {
      super("oracle.sysman.vbo.vboi.VboiResourceConsumerGroup", loginCreds, server);
    }

    public VtoiResourceGroupGrantees(VtoObject object, VxxTargetCredentials loginCreds, VboDBServer server)
      throws VtoCreationFailureException
    {
      super("oracle.sysman.vbo.vboi.VboiResourceConsumerGroup", object, loginCreds, server);
    }

    public VtoiResourceGroupGrantees(String name, VdbIDLSession session, int initLevel, VboDBServer server)
    throws VtoCreationFailureException
    {
      super("oracle.sysman.vbo.vboi.VboiResourceConsumerGroup", name, session, initLevel, server);
    }

    public VtoiResourceGroupGrantees(VdbIDLSession session, VboDBServer server)
    throws VtoCreationFailureException
    {
      super("oracle.sysman.vbo.vboi.VboiResourceConsumerGroup", session, server);
    }

    public VtoiResourceGroupGrantees(VtoObject object, VdbIDLSession session, VboDBServer server)
    throws VtoCreationFailureException
    {
      super("oracle.sysman.vbo.vboi.VboiResourceConsumerGroup", object, session, server);
    }

    public VtoiResourceGroupGrantees(VboiResourceConsumerGroup obj)
    {
      // Sets the backend object directly; only the implicit no-argument superclass constructor
      // runs first.
      setBackendObj(obj);
    }

    public String getType()
    {
        // A separate type key, so this wrapper is told apart from the general resource group even
        // though both wrap the same backend class.
        return "oracle_sysman_rsrcgrp_grantees";
    }

    public int getNumBasicPages()
    {
        return 2;
    }

    public int getNumAdvancedPages(){

	// Equals the two indexes getPageAt can build; any other index returns null.
	return 2;
    }

    public String getDisplayName(){

	// Uses the same display-name message as the general resource group wrapper.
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
	// Both pages receive the same narrowed object, so a change made on one page is seen by the
	// other.
	VboiResourceConsumerGroup rsrcGrp =
	    VboiResourceConsumerGroupHelper.narrow(getBackendObj());

	switch(index){
	    case 0 : return new VtoiResourceGroupGranteesUsersPage(rsrcGrp);
	    case 1 : return new VtoiResourceGroupGranteesRolesPage(rsrcGrp);
	    default: return null;
	}
    }
}
