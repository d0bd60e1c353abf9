/*
 * Adds a stored parameter list to the inherited attributes and makes clone copy that list in
 * depth. Each entry is rebuilt as a new VboiParameter, so a clone can be edited without touching
 * the original.
 */
package oracle.sysman.vbo.vboi;

import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter;

public class VboiInitParamStoConfigAttributes extends VboiInitParametersAttributes
    implements Cloneable
{
    VboiInitParametersList storedParameterList;

    // Constructor
    public VboiInitParamStoConfigAttributes()
    {
        storedParameterList = new VboiInitParametersList();
    }

    public Object clone() {
         VboiInitParamStoConfigAttributes v = (VboiInitParamStoConfigAttributes)super.clone();

         // The copy from super.clone still refers to this object's list, so it gets a fresh one;
         // otherwise both objects would share and change the same entries.
         v.storedParameterList = new VboiInitParametersList();

         for (int i = 0;
                  i < storedParameterList.size();
                  i++) {
             // Every element must be a VboiParameter, or this cast throws ClassCastException.
             VboiParameter parameter = (VboiParameter)storedParameterList.elementAt(i);
             VboiParameter newParameter = new VboiParameter();

             // All eight fields are assigned one by one, so a field added to VboiParameter later
             // needs a matching line here.
             newParameter.name = parameter.name;
             newParameter.type = parameter.type;
             newParameter.value = parameter.value;
             newParameter.isDefault = parameter.isDefault;
             newParameter.isQuoted = parameter.isQuoted;
             newParameter.isDynamic = parameter.isDynamic;
             newParameter.description = parameter.description;
             newParameter.category = parameter.category;

             v.storedParameterList.addElement(newParameter);
         }

         return v;
     }
}
