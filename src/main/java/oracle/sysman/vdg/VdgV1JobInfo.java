/*
 * Carries the script, argument, argument count, input files, schedule and target name and type of
 * one job. The constructor sets them once and getters read them back. toString renders them as an
 * indented text report with the argument masked.
 */
package oracle.sysman.vdg;

class VdgV1JobInfo
{

	private String script_ = "";
	private String arg_ =  "";
	private int argCnt_;
	private String [] inputFiles_ = new String[1];
	private String schedule_ =  "";
	private String targetName_ =  "";
	private String targetType_ =  "";


	/**
	 * Each argument is stored as given, replacing the field defaults above. The files array is
	 * kept by reference, and a null passed in is stored as null.
	 */
	VdgV1JobInfo(String script, String arg, int argCnt, String [] files, String schedule, String targetName, String targetType) 
	{
		this.script_ = script;
		this.arg_ = arg;
		this.argCnt_ = argCnt;
		this.inputFiles_ = files;
		this.schedule_ = schedule;
		this.targetName_ = targetName;
		this.targetType_ = targetType;

	}


	// getters

	String getScript(){
		return script_;
	}

	String getArg(){
		return arg_;
	}

	int getArgCnt(){
		return argCnt_;
	}

	String [] getInputFiles(){
		return inputFiles_;
	}

	String getSchedule(){
		return schedule_;
	}

	public String getTargetName(){
		return targetName_;
	}


	public String getTargetType(){
		return targetType_;
	}



	public String toString()
	{

		StringBuffer sb = new StringBuffer();


		sb.append("VdgV1JobInfo \n");
		sb.append("\t Target name = ");
		sb.append(targetName_);
		sb.append("\n\t Target type = ");
		sb.append(targetType_);
		sb.append("\n\t Script = ");
		sb.append(script_);
		sb.append("\n\t Arg = ");
		
		// the argument itself is masked
		sb.append("!------------!");
		
		sb.append("\n\t Arg Cnt = ");
		sb.append(argCnt_);

		sb.append("\n\t Input Files");
		// An empty array prints a None marker. Otherwise each entry prints its index, its
		// character length and its full contents between BEGIN and END markers, for example length
		// <3> for a three-character file.
		if (inputFiles_.length == 0){
			sb.append("\n\t\t ** None **");
		}
		else
			for (int i=0; i<inputFiles_.length; i++){
			sb.append("\n\t\t Input File[" + i + "]\n");
			

			sb.append("\n\t\t length <" + inputFiles_[i].length() +  ">\n");
			
			
			sb.append("\n\t\t contents -- BEGIN\n");
			sb.append(inputFiles_[i]);
			sb.append("\n\t\t contents -- END\n");
			
			
			}

		sb.append("\n\t Schedule = ");
		sb.append(schedule_ + "\n");

		return sb.toString();
	}

}
