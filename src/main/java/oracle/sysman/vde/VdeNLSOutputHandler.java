/*
 * Turns an agent task's result code and details into text for a locale. It finds the task's test
 * definition in the registry, creates the descriptor class that definition names by reflection,
 * and initializes it with the descriptor data and this handler's locale. It then asks the
 * descriptor for a result string or a display name. Any exception along the way is printed and
 * replaced by fallback text.
 */
package oracle.sysman.vde;

import java.util.Locale;

import oracle.sysman.emSDK.client.consoleIntegration.EventTestDescriptor;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.registry.TestDefinition;
import oracle.sysman.vdrRegistry.VdrAgentObjectRegistryImpl;
import oracle.sysman.vni.VniTaskName;

public class VdeNLSOutputHandler {

    private Locale locale = null;
    private VdrAgentObjectRegistryImpl registry=null;
    public VdeNLSOutputHandler(Locale locale, VdrAgentObjectRegistryImpl registry) {
	// A null locale is replaced by the JVM default, so descriptors always receive a locale.
	if (locale == null)
	    this.locale = Locale.getDefault();
	else
	    this.locale = locale;
	this.registry = registry;
    }

    public String getResultString(VniTaskName theName, int theResultCode, String [] theDetails) {
	String taskName = theName.company + "/" + theName.organization + "/" + theName.product + "/" + theName.fileName;
	TestDefinition testDefinition=null;
	try {
	    // For dgmetric and emdmetric tasks, the test name comes from the first detail. Other tasks
	    // look up their definition by the company/organization/product/fileName path, for example
	    // a/b/c/d.
	    if(theName.fileName.equalsIgnoreCase("dgmetric") || theName.fileName.equalsIgnoreCase("emdmetric")) {
		testDefinition = registry.getTestDefn(theDetails[0]);
	    } else
		testDefinition = registry.getAgentTestDefn(taskName);

	    // The descriptor class needs a public no-argument constructor. init must run before
	    // setLocale and the result call.
	    EventTestDescriptor eventTestDescriptor = (EventTestDescriptor) Class.forName(testDefinition.getDescriptorClass()).newInstance();
	    eventTestDescriptor.init(testDefinition.getDescriptorData());
	    eventTestDescriptor.setLocale(locale);
	    return eventTestDescriptor.getResultString(theResultCode, theDetails);
	} catch (Exception e) {
	    e.printStackTrace();
	    MessageBundle msgBundle = MessageBundle.getMessageBundle("Vde");
	    // The fallback joins message 2000, the task path and every detail, each followed by a
	    // space.
	    String result = new String(msgBundle.getMessage("2000", false) + " " + taskName + " ");
	    for (int i = 0; i < theDetails.length; ++i) {
		result += (theDetails[i]) + " ";
	    }
	    return result;
	}
    }

    public String getDisplayName(VniTaskName theName, String [] theDetails) {
	String taskName = theName.company + "/" + theName.organization + "/" + theName.product + "/" + theName.fileName;
	TestDefinition testDefinition=null;
	try {
	    if(theName.fileName.equalsIgnoreCase("dgmetric") || theName.fileName.equalsIgnoreCase("emdmetric"))
		testDefinition = registry.getTestDefn(theDetails[0]);
	    else
		testDefinition = registry.getAgentTestDefn(taskName);

	    EventTestDescriptor eventTestDescriptor = (EventTestDescriptor) Class.forName(testDefinition.getDescriptorClass()).newInstance();
	    eventTestDescriptor.init(testDefinition.getDescriptorData());
	    eventTestDescriptor.setLocale(locale);
	    return eventTestDescriptor.getDisplayName();
	} catch (Exception e) {
	    e.printStackTrace();
	    MessageBundle.getMessageBundle("Vde");
	    return new String("No Event Name found");
	}
    }
}
