/*
 * Job task data held in mutable fields with plain getters and setters. The script and parameter
 * strings start empty and the input-file array starts with length zero, but the attribute bytes
 * start null.
 */
package oracle.sysman.vto;

// This class acts as a container for Job tasks attributes, such
// as script, parameters, input files, etc.
public class VtoTaskAttributes {
  private byte[] m_attributes = null;
  private String[] m_inputFileData = new String[0];
  private String m_Script = "";
  private String m_parameters = "";


  public VtoTaskAttributes() {
  }

  public void setAttributes(byte[] attributes){
    m_attributes = attributes;
  }

  public byte[] getAttributes(){
    return m_attributes;
  }

  public void setScript(String script){
    m_Script = script;
  }

  public String getScript(){
    return m_Script;
  }

  /**
   * The array is stored by reference, so later changes the caller makes to it show through
   * getInputFileData.
   */
  public void setInputFileData(String[] inputFileData){
    m_inputFileData = inputFileData;
  }

  public String[] getInputFileData(){
    return m_inputFileData;
  }

  public void setParameters(String parameters){
    m_parameters = parameters;
  }

  public String getParameters(){
    return m_parameters;
  }
}
