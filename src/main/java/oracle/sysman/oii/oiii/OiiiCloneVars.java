package oracle.sysman.oii.oiii;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oix.oixs.OixsXMLizable;
import oracle.xml.parser.v2.XMLElement;

/**
 * The OiiiCloneVars class acts as a parent class for classes that own
 * variables that may need to be persisted in a cloning XML file.
 * It follows the attribute centric approach in maintaining the "var" 
 * elements. The "var" element looks as following:
 * 
 * &lt;VAR NAME="abc" TYPE="string" VAL="abc"|SECURE="T" COMPUTE_AT_CLONE="F" USER_INPUT="F"&gt;
 *	   [&lt;DESC LANG="en"&gt;english desc&lt;/DESC&gt;
 *		 &lt;DESC LANG="es"&gt;spanish desc&lt;/DESC&gt;
 *		 .
 *		 .]
 * &lt;/VAR&gt;
 * 
 **/
public abstract class OiiiCloneVars implements OixsXMLizable
{
   /**
    * Initial capacity 10 is rounded up to 16, so with load factor 2.0 the set grows only past 32
    * entries. Adding an equal variable again leaves the set unchanged.
    */
   protected HashSet m_vars = new HashSet(10, 2.0F);  ///< all the vars that have been loaded(from XML, UI input etc.) 

   /**
    * Adds an OiisVariable to the set of vars
    * @param oVar the var to add
    */                          
   public void addVariable(OiisVariable oVar)
   {
   	m_vars.add(oVar);
   }
   

   /**
    * Getter for the hashset of vars
    * @return the hashset of vars
    */
   public HashSet getVars()
   {
   	// Returns the live set, so changes made through it affect this owner directly.
   	return m_vars;
   }
   
   /**
    * Remove a variable
    * @param var the var to be removed
    * @return true if the var was found
    *           false if a non-existing var was tried to be removed
    */
   public boolean removeVariable(OiisVariable var)
   {
		return m_vars.remove(var);  	   	
   }
   
   /**
    * Is the list of vars empty?
    * @return true if the var-list is empty
    */
   public boolean isEmpty()
   {
   	return m_vars.isEmpty();
   }
   
   /**
    * Get the iterator for the list of vars; all the vars returned
    * by this iterator are vars that have the compute-at-clone flag
    * tuned to true
    * @return the iterator for vars tuned to compute-at-clone
    */
   public Iterator iterator()
   {
   	// The iterator walks a freshly built set. Removing through it does not touch m_vars, and
   	// variables failing the filter are never visited.
   	return getComputeAtCloneVars().iterator();
   }
   

   /**
    * Get the iterator for ALL the vars
    * @return the iterator over all the vars
    */
   public Iterator iteratorForAllVars()
   {
   	return m_vars.iterator();
   } 
   
   /**
    * Get the set of all variables that have the compute-at-clone flag
    * set to true
    * @return the set of all variables that have the compute-at-clone flag
    * set to true
    */
   public HashSet getComputeAtCloneVars()
   {
		HashSet hVars = new HashSet(m_vars.size());
   	Iterator itr = iteratorForAllVars();
   	
   	while(itr.hasNext())
   	{
   		OiisVariable oVar = (OiisVariable)itr.next();
		
   		// Both the compute-at-clone flag and a value from the user or from the clone XML are
   		// required. Either alone excludes the variable.
   		if(oVar.isComputeAtClone() && 
   				(oVar.isValueSetByUser() || oVar.isValueFromCloneXML()))
   		{
   			// var has been set through interview, or was supplied as an input argument
   			hVars.add(oVar);
   		}
   	}
   	
   	return hVars;
   }   
   
   /**
    * Returns the set of variables that require the variable to be displayed
    * during clone interview. The criteria is that the variable's user-input flag
    * is set to true.
    * @return set of vars that need to be displayed during clone interview
    */
   public HashSet getInterviewVars()
   {
		HashSet hVars = new HashSet(m_vars.size());
		Iterator itr = iteratorForAllVars();
	   	
	   	while(itr.hasNext())
	   	{	
	   		OiisVariable oVar = (OiisVariable)itr.next();	   		 
	   		if(oVar.isValueSetByUser())
	   		{
	   			// var has been set through interview
	   			hVars.add(oVar);
	   		}
	   	}
	   	
	   	return hVars;
   }

   /**
    * Returns the OiisVariable with the passed in name from the vars list
	 * @param sVarName the name of the variable to search for
	 * @return the OiisVariable with the passed in name
	 */
   public OiisVariable getVariable(String sVarName)
   {
		OiisVariable retVar = null;

		Iterator itr = iteratorForAllVars();
		
		while (itr.hasNext())
		{
			OiisVariable oVar = (OiisVariable)itr.next();
			
			// The match is case-sensitive and linear. With several variables of the same name,
			// which one is returned depends on set iteration order.
			if (oVar.getName().equals(sVarName))
			{
				retVar = oVar;
				break;
			}
		}
		
		return retVar;
   }

   /**
    * Gets the OiisVariable value with the passed in name from the vars list
	 * @param sVarName the name of the variable to search for
	 * @return the Object backing the OiisVariable with the passed in name
    */
   public Object getVariableValue(String sVarName)
   {
   	OiisVariable oVar = getVariable(sVarName);
   	if (oVar == null)
   		return null;
   	
		// Null here means either no variable of that name exists or its value is null.
		return oVar.getValue();
   }      
   
   /**
    * Returns the DOM element tree that represents this object's state
    * @return the XMLElement object corresponding to this object's state
    */
	public XMLElement toXML()
	{
		return buildDOMTree();
	}

	/**
	 * Writes out the state of the XMLizable object in XML format through
	 * the writer.
	 *
	 * @param  out  The PrintWriter object
	 * @exception  IOException  IO exception
	 */
	 public void writeXML(PrintWriter out) throws IOException
	 {
		 /*
		  * Get the element tree for this object and write it out to
		  * the writer.
		  */
		XMLElement elem = toXML();
		if (elem != null)
		{
			elem.print(out);
		}
	 }
	 
	 /**
	  * A utility helper method that actually builds the element tree for this
	  * object.
	  */
	 private XMLElement buildDOMTree()
	 {
	 	// With no variables, writeXML() writes nothing at all.
	 	if (m_vars.isEmpty())
	 		return null; // nothing to do
	 		
	 		
		// If every variable is unset, the owner element is still returned, just with no VAR
		// children.
		XMLElement elemOwner = getVarOwnerElement();
		Iterator iter = m_vars.iterator();
		while (iter.hasNext())
		{
			OiisVariable oVar = (OiisVariable)iter.next();
			if (oVar.isValueSet() == false)
				continue; // var needs to be ignored

			oVar.getType();
									
			// create a new var element
			XMLElement elemVar = new XMLElement("VAR");            
			elemVar.setAttribute("NAME", oVar.getName());

			elemVar.setAttribute("TYPE", OiisVariable.getTypeString(oVar.getType()));

			// value
			if (oVar.isSecure())
				elemVar.setAttribute("SECURE", "T");
			else
			{
				// Only non-secure variables get a VAL. Secure ones carry SECURE="T" and their
				// value is never written.
				String sVal = oVar.getValueAsString();
				// String lists are wrapped in braces, so a value text x is written as {x}.
				if (oVar.getType() == OiisVariable.STRINGLIST)
				{
					// add the begin and end curly braces
					sVal = "{" + sVal + "}";
				}
				
				elemVar.setAttribute("VAL", sVal);
			}	   		

			// extra attributes
			if (oVar.isComputeAtClone())
				elemVar.setAttribute("COMPUTE_AT_CLONE", "T");
			else
				elemVar.setAttribute("COMPUTE_AT_CLONE", "F");

			if (oVar.isValueSetByUser())
				elemVar.setAttribute("USER_INPUT", "T");
			else
				elemVar.setAttribute("USER_INPUT", "F");

			// descriptions
			HashMap hmCloneDescs = oVar.getAllDescriptionTranslations();
			Iterator iterDesc = hmCloneDescs.entrySet().iterator();
			while (iterDesc.hasNext())
			{
				Map.Entry entry = (Map.Entry)iterDesc.next();
				String sDesc = (String)entry.getValue();
				// Only the language code is kept. Locales en_US and en_GB both yield LANG="en",
				// producing two DESC elements with the same LANG.
				if ((sDesc==null) || (sDesc.length() == 0))
					continue; // no need to store empty descs
				XMLElement elemDesc = new XMLElement("DESC");
				elemDesc.setAttribute("LANG", 
					((Locale)entry.getKey()).getLanguage());
				elemDesc.addText(sDesc);
				elemVar.appendChild(elemDesc);
			}

			// append it to the "Owner" element
			elemOwner.appendChild(elemVar);
		}

		return elemOwner;
	}
	
	/**
	 * Derived classes return the element corresponding to the var-owner
	 */
	protected abstract XMLElement getVarOwnerElement();
}
