/*
 * Holds a database job's settings for Java serialization and cloning: name, description, script,
 * parameters, targets, target types, input data, commit mode and schedule token. The constructor
 * and readObject both call setDefault to set the starting values.
 */
package oracle.sysman.vbo;

import java.io.IOException;
import java.io.ObjectInputStream;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VboDBJobObjectAttributes extends VboAttributesObject implements Cloneable{	
    static final long serialVersionUID = 3177503847578233381L;
    String jobName;
    String jobDescription;
    String script;
    String parameters;
    String targets[];
    String targetTypes[];
    String[] inputData;	
    int commitMode;
	String scheduleToken;

	public VboDBJobObjectAttributes(){
		super();
		jobName = "";
		jobDescription = "";
		script = "";
		parameters = "";
		inputData= new String[0];
		scheduleToken = "";
		// This runs after the field assignments, so targets and targetTypes start as null, the
		// strings start empty and inputData is a zero-length array.
		setDefault();
	}
	
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException{
		// Defaults are set before defaultReadObject, so any field missing from the stream keeps
		// its default value.
		setDefault();
		System.out.println("in readObject  VboDBJobObjectAttributes");
		in.defaultReadObject();
    }
	
	private void setDefault(){
	   	jobName = "";
	    jobDescription = "";
	    targets = null;
		targetTypes = null;
	    commitMode = 0;
	}
	
	/**
	 * Delegates to the superclass clone. On CloneNotSupportedException it traces the error and
	 * returns null.
	 */
	public Object clone(){
		try{
			return super.clone();
		}catch(CloneNotSupportedException cnse){
			VxxtTRACE.out("In class VboDBJobObjectAttributes: CloneNotSupportedException caught.");
			return null;
		}
	}

	public void print(){
		VxxtTRACE.out("jobName: " + jobName);
		VxxtTRACE.out("jobDescription: " + jobDescription);
		VxxtTRACE.out("targets: " + targets);
		VxxtTRACE.out("commitMode: " + commitMode);
	}
}
