/*
 * Checked exception that carries a message and an optional integer error code; the code stays 0
 * unless it is passed to the constructor or set later.
 */
package oracle.sysman.vtaGallery.VtaScheduleWidget;

public final class VtaScheduleErrorException extends Exception {
  int m_ErrorCode=0;

  public VtaScheduleErrorException() { super(); }

  public VtaScheduleErrorException(String s) { super(s); }

  public VtaScheduleErrorException(String msg, int ErrorCode) {
    super(msg);
    this.m_ErrorCode = ErrorCode;
  }

  public int getErrorCode() {
    return this.m_ErrorCode;
  }

  public void setErrorCode(int ErrorCode) {
    this.m_ErrorCode = ErrorCode;
  }
}
