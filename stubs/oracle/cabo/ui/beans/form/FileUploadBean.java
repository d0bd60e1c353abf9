// A stand-in for the web page framework's FileUploadBean, written from its callers here.
package oracle.cabo.ui.beans.form;

public class FileUploadBean extends FormElementBean
{
  public FileUploadBean()
  {
    super("fileUpload");
  }

  public void setColumns(int value)
  {
    setAttributeValue(COLUMNS_ATTR, Integer.valueOf(value));
  }
}
