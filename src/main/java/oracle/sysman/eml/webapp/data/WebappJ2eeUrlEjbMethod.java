/*
 * Models an EJB method component, fixing its type to "ejb" and exposing the node attribute and id
 * under other names.
 */
package oracle.sysman.eml.webapp.data;

 public class WebappJ2eeUrlEjbMethod extends WebappJ2eeUrlComponent {

	public WebappJ2eeUrlEjbMethod(String k, String i, String a, WebappJ2eeUrl u)
	{
		super(k,i,"ejb",a,u);

	}


	public String getLongName(){
		return super.getNodeAttribute();
	}

	public String getShortId(){
		return super.getId();
	}



}
