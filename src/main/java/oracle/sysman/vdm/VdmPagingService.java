/*
 * Sends pages through a remote paging server reached over CORBA, and checks whether such a server
 * answers. Both public methods first call getServerRef, which resolves the host to a canonical
 * name, reads the paging-server port and the OEM domain property, builds an ORB, binds the name
 * "PagingServer" and narrows the result to a VnnPageManager. If that lookup yields null (an
 * unknown host or a failed bind), sendPage and pingPagingServer both return false without a remote
 * call. No state is kept between calls, so each call builds a fresh ORB and binding.
 */
package oracle.sysman.vdm;

import java.net.InetAddress;
import java.net.UnknownHostException;

import oracle.sysman.vdv.VdvLocale;
import oracle.sysman.vdv.VdvPagingCarrierInfo;
import oracle.sysman.vnn.VnnCarrierInfo;
import oracle.sysman.vnn.VnnInvalidPinException;
import oracle.sysman.vnn.VnnPageManager;
import oracle.sysman.vnn.VnnPageManagerHelper;
import oracle.sysman.vnn.VnnPagerEnum;
import oracle.sysman.vnn.VnnPhoneLineBusyException;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxHost;
import oracle.sysman.vxx.VxxPortComputer;
import oracle.sysman.vxx.vxxo.VxxoEMORB;
import oracle.sysman.vxx.vxxo.VxxoLooseName;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdmPagingService
{

	public VdmPagingService()
	{
	}

	/**
	 * Returns true only when the server's page result has retVal 0; any other retVal, or no server
	 * reference, gives false. Busy-line and invalid-PIN exceptions are rethrown unchanged, so
	 * callers can tell them apart from a plain false.
	 */
	public boolean sendPage(VdvLocale oLoc, String sPagingServer, VdvPagingCarrierInfo pci, String sPagePIN, String sMessage)
		throws VnnPhoneLineBusyException, VnnInvalidPinException
	{

		boolean bPageSentResult = false;

		VnnCarrierInfo ci = null;
		VnnPageManager oPSRemoteRef = null;
		VxxtTRACE.out("VdmPagingService::sendPage() : Enter");
		
		try
		{ 
			oPSRemoteRef = getServerRef(sPagingServer);
			if(oPSRemoteRef != null)
			{
				// Dialing details come from the stored carrier record; the pager type is carried
				// across by its integer value, while the PIN and message come from the arguments.
				ci = new VnnCarrierInfo(
					VnnPagerEnum.from_int(pci.type.value()),
					pci.timeout,
					pci.countryCode,
					pci.areaCode,
					pci.phoneNumber,
					pci.suffix,
					pci.connectDelay,
					pci.protocol,
					sPagePIN,
					sMessage);
				if(oPSRemoteRef.page(ci).retVal == 0)
					bPageSentResult = true;
			}
		}
		catch(VnnPhoneLineBusyException busyExp)
		{
			throw busyExp;
		}
		catch(VnnInvalidPinException pinExp)
		{
			throw pinExp;
		}
		VxxtTRACE.out("VdmPagingService::sendPage() : Normal Exit");
		return bPageSentResult;
	}
	/**
	 * Any exception from the lookup or the ping is printed and swallowed, so a failure reads the
	 * same as an unreachable server: false.
	 */
	public boolean pingPagingServer(String oServer)
	{

	boolean bSuccess = false;
	VnnPageManager oRemoteRef = null;
	VxxtTRACE.out("VdmPagingService::pingPagingServer() : Enter");
	try
	{
		oRemoteRef = getServerRef(oServer);
		if(oRemoteRef != null)
		{
			bSuccess = oRemoteRef.pingPagingServer();

			VxxtTRACE.out("Ping Operation completed with retVal = " + bSuccess);
		}
	}
	catch(Exception pingExp)
	{
		VxxtTRACE.out(pingExp.getMessage());
		pingExp.printStackTrace();
	}
	VxxtTRACE.out("VdmPagingService::pingPagingServer() : Normal Exit");
	return bSuccess;

	}

	
	private VnnPageManager getServerRef(String oServer)
	{

	VnnPageManager oPSRemoteRef = null;
	VxxoEMORB oORB = null;
	org.omg.CORBA.Object oPagingServerObject = null;
	VxxoLooseName vxxoname = null;

	// resolve the canonical host name of the paging server
	InetAddress ia=null;
	String sHost;
	try
	{
		// An unknown host ends the method with null, which both callers treat as server
		// unavailable.
		ia = InetAddress.getByName(oServer);
		sHost = VxxHost.GetCanonicalHostName(ia.getHostAddress());
	}
	catch (UnknownHostException e)
	{
		e.printStackTrace();
		return null;
	}
	
	VxxtTRACE.out("VdmPagingService.getServerRef() : HOST = " + sHost);
	String sPort = java.lang.Integer.toString(VxxPortComputer.getPagingServerPort());
	VxxtTRACE.out("VdmPagingService.getServerRef() : PORT = " + sPort);
	// "OEM" is passed as the default domain for when the OMS property is absent.
	String sDomain = VxaAppServer.getOMSproperty("OEM.DOMAIN.NAME", "OEM");
	VxxtTRACE.out("VdmPagingService.getServerRef() : DOMAIN = " + sDomain);
	try
	{
		oORB = new VxxoEMORB(true, false, null, sDomain, sHost, sHost, sPort);
		VxxtTRACE.out("VdmPagingService.getServerRef() : Got ORB..");
		vxxoname = new VxxoLooseName("PagingServer");
		VxxtTRACE.out("VdmPagingService.getServerRef() : Got vxxoName..");
		// Failures while binding or narrowing are caught below and leave the returned reference
		// null.
		oPagingServerObject = oORB.bind(vxxoname);
		VxxtTRACE.out("VdmPagingService.getServerRef() : Got bound Object.." + oPagingServerObject);
		oPSRemoteRef = VnnPageManagerHelper.narrow(oPagingServerObject);
		VxxtTRACE.out("VdmPagingService.getServerRef() : Got Paging Server Ref.." + oPSRemoteRef);
	}
	catch(Exception gsrExp)
	{
		System.out.println("Could NOT BIND to the Paging Server... " + gsrExp);
		gsrExp.printStackTrace();
	}
	
	return oPSRemoteRef;	
	}
}
