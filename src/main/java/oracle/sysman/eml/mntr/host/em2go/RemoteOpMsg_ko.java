/*
 * Supplies Korean text for the remote-operation error keys through ResourceBundle, which picks
 * this class for a Korean locale by the _ko suffix on its name. ListResourceBundle calls
 * getContents the first time a key is requested, copies the pairs into its own lookup table and
 * answers later getString calls from it. Keys not listed here fall through to the parent bundle.
 */
package oracle.sysman.eml.mntr.host.em2go;

import java.util.ListResourceBundle;

public class RemoteOpMsg_ko extends ListResourceBundle 
{
  /**
   * Returns the shared static array itself, not a copy. Every key must be a non-null String and
   * every value non-null, or building the lookup table throws NullPointerException.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    { "ERR_NOREPCON",     "저장소 접속 인수가 설정되지 않았습니다." },
    { "ERR_NOTARGET",     "대상 이름 또는 대상 유형 인수가 설정되지 않았습니다." },
    { "ERR_NOCREDENTIALS","인증서 인수가 설정되지 않았습니다." },
    { "ERR_NOFILE",       "파일 이름 인수가 설정되지 않았습니다." },
    { "ERR_NODIR",        "디렉토리 이름 인수가 설정되지 않았습니다." },
    { "ERR_NOURL",        "저장소에서 URL을 검색할 수 없습니다. 지정된 대상 이름과 해당 대상 유형을 확인하십시오. 가능한 다른 원인: 원격 EMD가 웹 서버를 가리키고 있지 않거나 원격 대상 정보가 로드되지 않았습니다." },
    { "ERR_NOCLIENT",     "원격 EMD 클라이언트를 생성할 수 없습니다." },
    { "ERR_REMOTEOPS",    "원격 작업을 실패했습니다. 가능한 원인: 원격 Perl 스크립트 실행을 실패했습니다." },
    { "ERR_COMMEXCEPTION","원격 작업으로 인해 예외 사항이 발생했습니다. 가능한 원인: 원격 EMD에 액세스할 수 없습니다." },
    { "ERR_EXTERNAL",     "외부 프로세스에서 오류가 발생했습니다." },
    { "ERR_NON_EXTERNAL", "내부 프로세스에서 오류가 발생했습니다." },
    { "ERR_NOSETUID",     "명령 프로세스의 UID가 루트로 설정되지 않았습니다." },
    { "ERR_NOSUCHUSER",   "지정된 사용자가 이 시스템에 존재하지 않습니다." },
    { "ERR_BADPASSWORD",  "사용자 이름과 암호가 정확한지 확인하십시오." },
    { "ERR_FAILEDRUN",    "호스트에 대해 적합한 사용자 이름과 암호를 지정했지만 알 수 없는 이유로 인해 로그인 프로세스를 실패했습니다." },
    { "ERR_FAILEDFORK",   "원격 호스트에서 명령을 실행하는 데 사용할 수 있는 프로세스가 부족합니다." },
    { "ERR_FAILEDEXEC",   "원격 호스트에서 명령을 실행하는 데 사용할 수 있는 프로세스가 부족합니다." },
    { "ERR_INTERRUPTED",  "사용자 개입 등의 이유로 원격 명령이 원격 시스템에서 완료되기 전에 정지되었습니다." },
    { "ERR_CONNUNKNOWN",  "알 수 없는 이유로 인해 원격 작업을 실패했습니다." },
    { "ERR_ARCHIVE_DIR_ACCESS",
                          "RAC 데이터베이스를 복제하려면 모든 스레드가 로컬에 아카이브된 단일 로그 대상을 공유하거나, 각 스레드의 로컬에 아카이브된 로그 대상을 모든 인스턴스에서 액세스할 수 있어야 합니다.\n\n마법사를 종료하고 이 요구 사항을 만족하도록 데이터베이스를 재구성한 다음 복제 작업을 재시도하십시오." },
  };
}
