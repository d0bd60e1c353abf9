/*
 * Holds one snapshot of the current initialization-parameter configuration on top of the
 * allParameterList inherited from VboiInitParametersAttributes. It adds five category lists, two
 * state integers and several descriptive strings. The constructor and readObject both reset every
 * one of these fields through setDefault, and readObject does this before the stream fills in the
 * stored values. clone rebuilds four of the category lists from the copy's allParameterList and
 * fills the XDB list with the original's own elements.
 */
package oracle.sysman.vbo.vboi;

import java.io.IOException;
import java.io.ObjectInputStream;

import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VboiInitParamCurConfigAttributes extends VboiInitParametersAttributes implements Cloneable
{

    /**
     * Changing this value makes streams written with the old value fail to deserialize with
     * InvalidClassException.
     */
    static final long serialVersionUID = -2591225723003026766L; // identifies serial version

    VboiInitParametersList    basicTuningParameterList = new VboiInitParametersList();
    VboiInitParametersList    instanceSpecificParameterList = new VboiInitParametersList();
    VboiInitParametersList    advancedTuningParameterList = new VboiInitParametersList();
    VboiInitParametersList    derivedParameterList = new VboiInitParametersList();
    /**
     * Unlike the other four lists, clone copies this one element by element without a lookup, so a
     * copy shares these parameter objects with the original.
     */
    VboiInitParametersList    m_XDBParameterList = new VboiInitParametersList();

    int              dbState = 0;
    /**
     * Starts at -1, while dbState starts at 0; setDefault restores both values.
     */
    int              todbState = -1;

    /**
     * The descriptive strings all start as empty strings rather than null, both here and in
     * setDefault.
     */
    String           hostName = "";
    String           databaseName = "";
    String           instanceName = "";
    String           instanceStartTime = "";
    String           restrictedMode = "";
    String           archiveLogMode = "";
    String            archiverWaiting="";
    String            automaticArchival="";


    public VboiInitParamCurConfigAttributes()
    {
        super();
        // Runs after the superclass constructor and the field initializers, so the values it
        // assigns are the ones a new object starts with.
        setDefault();
    }








    //Set up default state without side effects. Needed for the manual serialization mechanism (see readObject below)
    private void setDefault()
    {
        // Each list is replaced by a new empty one rather than cleared, so a list reference taken
        // before the call keeps its old contents.
        basicTuningParameterList = new VboiInitParametersList();
        instanceSpecificParameterList = new VboiInitParametersList();
        advancedTuningParameterList   = new VboiInitParametersList();
        derivedParameterList          = new VboiInitParametersList();
        m_XDBParameterList              = new VboiInitParametersList();

        dbState = 0;
        todbState = -1;

        hostName = "";
        databaseName = "";
        instanceName = "";
        instanceStartTime = "";
        restrictedMode = "";
        archiveLogMode = "";
         archiverWaiting="";
         automaticArchival="";
    }

    // Interface for manual serialization: no side effects allowed.
    private void readObject( ObjectInputStream stream )
                      throws ClassNotFoundException, IOException
    {
        // Deserialization skips this class's constructor and field initializers, so without this
        // call a field missing from an older stream would stay null or 0. defaultReadObject then
        // overwrites every field that the stream does contain.
        setDefault();

        stream.defaultReadObject();
    }








   // The category lists of the copy refer to the entries of the copy's own allParameterList.
   public Object clone()
    {
        // Whatever the superclass clone copied for the five category lists is replaced below;
        // allParameterList and the remaining fields keep what it produced.
        VboiInitParamCurConfigAttributes c = (VboiInitParamCurConfigAttributes)super.clone();
        if(c!=null) {
            c.basicTuningParameterList = new VboiInitParametersList();
            int originalSize = basicTuningParameterList.size();

            for(int i=0; i <originalSize;i++)
            {
               VboiParameter param = (VboiParameter)basicTuningParameterList.elementAt(i);
               // search looks up the original's entry in the copy's list. A negative index means
               // no match, and in that case the entry is dropped with only a trace line, so the
               // copy's list can be shorter: three original entries with one unmatched leave two.
               int index = c.allParameterList.search(param);
               if(index >= 0)
               {
                   c.basicTuningParameterList.addElement(c.allParameterList.elementAt(index));
               }
               else
               {
                   VxxtTRACE.out("Error in cloning basic tuning parameter list.");
               }
            }

            c.instanceSpecificParameterList = new VboiInitParametersList();
            originalSize = instanceSpecificParameterList.size();

            for(int i=0; i <originalSize;i++)
            {
               VboiParameter param = (VboiParameter)instanceSpecificParameterList.elementAt(i);
               int index = c.allParameterList.search(param);
               if(index >= 0)
               {
                   c.instanceSpecificParameterList.addElement(c.allParameterList.elementAt(index));
               }
               else
               {
                   VxxtTRACE.out("Error in cloning instance specific parameter list.");
               }
            }
            c.derivedParameterList = new VboiInitParametersList();
            originalSize = derivedParameterList.size();

            for(int i=0; i <originalSize;i++)
            {
               VboiParameter param = (VboiParameter)derivedParameterList.elementAt(i);
               int index = c.allParameterList.search(param);
               if(index >= 0)
               {
                   c.derivedParameterList.addElement(c.allParameterList.elementAt(index));
               }
               else
               {
                   VxxtTRACE.out("Error in cloning derived parameter list.");
               }
            }
            c.advancedTuningParameterList = new VboiInitParametersList();
            originalSize = advancedTuningParameterList.size();

            for(int i=0; i <originalSize;i++)
            {
               VboiParameter param = (VboiParameter)advancedTuningParameterList.elementAt(i);
               int index = c.allParameterList.search(param);
               if(index >= 0)
               {
                   c.advancedTuningParameterList.addElement(c.allParameterList.elementAt(index));
               }
               else
               {
                   VxxtTRACE.out("Error in cloning advanced tuning parameter list.");
               }
            }
            c.m_XDBParameterList = new VboiInitParametersList();
            originalSize = m_XDBParameterList.size();

            for(int i=0; i <originalSize;i++)
            {
               VboiParameter param = (VboiParameter)m_XDBParameterList.elementAt(i);
               // The original's objects themselves are added here, so any change to one of them
               // shows in both the original and the copy.
               c.m_XDBParameterList.addElement(param);
            }
        }
        return c;
    }
}
