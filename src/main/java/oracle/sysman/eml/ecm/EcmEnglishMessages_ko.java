/*
 * Supplies Korean text for the ecm message keys as fixed key/value pairs, which
 * java.util.ResourceBundle selects when the requested locale is Korean. getContents hands the
 * static table to ListResourceBundle, which builds its lookup table from it on first use. A key
 * not listed here is looked up in the parent bundles of the family chain.
 */
package oracle.sysman.eml.ecm;

import java.util.ListResourceBundle;

/**
 * The _ko suffix is what ResourceBundle.getBundle matches against the locale. Renaming the class
 * or moving its package detaches it from lookups for the base name
 * oracle.sysman.eml.ecm.EcmEnglishMessages.
 */
public class EcmEnglishMessages_ko
  extends ListResourceBundle
{
  /**
   * Each row is {key, text}. The key must be a non-null String and the text non-null, or the base
   * class throws NullPointerException when it builds its table; if a key repeats, the later row
   * wins. Braced numbers are positional arguments. For ERRMSG_HOMENOTREADABLE formatted with
   * java.text.MessageFormat and the arguments ("oracle", "/u01/app"), every {1} becomes /u01/app,
   * which yields /u01/app/inventory.
   */
  static final Object[][] contents = { 
  
  { "ERRMSG_HOMENOTREADABLE", 
    "다음 디렉토리 및 파일을 스캔하여 {0} 사용자에게 Oracle 홈({1}, {1}/inventory, {1}/install.platform)에 대한 읽기 액세스 권한이 있는지 확인합니다. 이 중 적어도 하나의 디렉토리는 읽을 수 없습니다. Oracle 홈에 복제될 모든 파일은 읽기 가능해야 합니다." }, 
  
  { "INSTR_ONEDEST", 
    "RAC 홈에서의 복제는 하나의 대상으로 제한됩니다. 두 개 이상의 대상에 복제하려면 여러 개의 작업을 제출해야 합니다. 대상에 대한 모든 필드는 필수입니다. 위치는 빈 디렉토리이거나 호스트에 존재하지 않는 디렉토리여야 합니다." }, 
  
  { "ERRMSG_SEARCHHOMETIP", 
    "기본 버전은 제품 설치 시의 제품 버전 번호입니다." }, 
  
  { "LBL_BASEVERSION", 
    "기본 버전" }, 
  
  { "LBL_SOURCE", 
    "소스" }, 
  
  { "ERRMSG_SKIPTARGETS", 
    "적합한 인증서만 저장됩니다. [뒤로]를 눌러 누락되거나 부적합한 인증서를 수정한 후 다시 검증하십시오. 아래에 나열된 대상을 제외시키려면 [확인]을 누르십시오." }, 
  
  { "ERRMSG_ALLCREDSFAILED", 
    "모든 인증서의 검증을 실패했습니다. 계속하려면 적어도 하나의 적합한 인증서 집합을 제공해야 합니다. Caps Lock이 설정되어 있지 않은지 확인하고 모든 인증서를 다시 입력하십시오." }, 
  
  { "WARNMSG_CONTCREDSSAVE", 
    "추가되었으나 검증되지 않은 새 인증서는 삭제됩니다. 계속하겠습니까?" }, 
  
  { "ERRMSG_SAXERROR", 
    "Oracle MetaLink에서 반환된 데이터가 부적합합니다. Oracle MetaLink 사이트가 일시적으로 작동 중지 상태일 수 있습니다." }, 
  
  { "ERRMSG_PARSEERROR", 
    "Oracle MetaLink에서 반환된 데이터 구문의 분석을 실패했습니다." }, 
  
  { "ERR_GETSEARCHURL", 
    "패치 검색 URL이 누락되었거나 부적합합니다. 패치 작업 설정에 패치 검색 URL 및 Oracle MetaLink 인증서가 올바르게 정의되어 있는지 확인하십시오." }, 
  
  { "ERR_MISSINGCREDS", 
    "Oracle MetaLink 인증서를 설정하지 않았습니다. [패치 작업 설정]을 누르고 누락된 인증서를 제공하십시오." }, 
  
  { "ERRMSG_ARUCONNECTSETUP", 
    "Oracle MetaLink와의 통신을 실패했습니다. 패치 검색 URL 및 Oracle MetaLink 인증서가 정확한지 확인하십시오. Oracle MetaLink 사이트가 일시적으로 작동 중지 상태일 수 있습니다." }, 
  
  { "ERRMSG_SEARCHURL", 
    "패치 검색 URL을 설정하지 않았습니다. 이 URL은 MetaLink에서 패치를 다운로드하는 데 필요합니다." }, 
  
  { "LIBRARY_HEADER", 
    "정책 라이브러리 관리" }, 
  
  { "DISABLE", 
    "비활성화" }, 
  
  { "DISABLED_BY", 
    "비활성화 설정자" }, 
  
  { "POLICY_RULE_ID", 
    "정책 규칙 ID" }, 
  
  { "IGNORED_CT_INDICATOR", 
    "({0}이(가) 무시됨)" }, 
  
  { "MISSING_CREDENTIALS", 
    "패치 권고 사항 정보가 오래되었을 수 있습니다. Oracle MetaLink 인증서가 구성되지 않았습니다." }, 
  
  { "NO_CURRENT_JOB", 
    "패치 권고 사항 정보가 오래되었을 수 있습니다. Oracle MetaLink 새로 고침 작업이 72시간 내에 실행되지 않았습니다." }, 
  
  { "CPA_CRED_LBL", 
    "Oracle MetaLink 인증서" }, 
  
  { "CPA_CRED_NOT_CONFIGURED", 
    "구성되지 않음" }, 
  
  { "CPA_JOB_LBL", 
    "작업" }, 
  
  { "CPA_JOB_LINK", 
    "RefreshFromMetalink" }, 
  
  { "FUNC_POLICY_HDR", 
    "정책" }, 
  
  { "MANAGE_POLICY_VIOLATIONS_HDR", 
    "정책 위반 관리" }, 
  
  { "VIOLATION_NAME", 
    "위반 이름" }, 
  
  { "VIOLATION_VALUE", 
    "위반 값" }, 
  
  { "GROUP_HINT_FOR_ANY_TARGETTYPE", 
    "대상을 포함하는 그룹 지정" }, 
  
  { "INCLUDE_IGNORED_VIOLATIONS", 
    "무시된 위반 포함" }, 
  
  { "MARK_ALL_IGNORED", 
    "무시된 항목 모두 표시" }, 
  
  { "UNMARK_ALL_IGNORED", 
    "무시된 항목 모두 지우기" }, 
  
  { "MANAGE_POLICY_VIOLATIONSPAGE_HELP", 
    "이 페이지는 엔터프라이즈의 기존 정책 위반을 보여줍니다. 기존 정책 위반을 무시하여 위반 수를 표시하는 요약 페이지에 포함되지 않도록 설정할 수 있습니다. 기존 정책 위반을 무시한다고 해서 다른 대상에 대해 이후의 위반이 발생하지 않는 것은 아닙니다. {0} 페이지에서 정책을 완전히 비활성화할 수 있습니다." }, 
  
  { "MANAGE_POLICY_VIOLATIONSRESULTS_HELP", 
    "정책 위반을 무시하려면 [무시]를 선택한 다음 [적용]을 누르십시오. [무시된 항목 모두 표시] 및 [무시된 항목 모두 지우기]를 사용하여 검색 결과 테이블에서 모든 위반에 대해 [무시]를 선택하거나 [무시] 선택을 해제할 수 있습니다." }, 
  
  { "FUNC_INVENTORY_HOSTS_REFRESHED", 
    "모두 {0}개의 호스트가 포함되었습니다." }, 
  
  { "INSTANCES_PAGE", 
    "이 테이블은 <b>{0}</b>의 대상 인스턴스를 나열합니다." }, 
  
  { "INSTALLATION_PAGE", 
    "이 테이블은 <b>{0}</b>의 설치를 나열합니다." }, 
  
  { "OCS_LABEL", 
    "Collaboration Suite 구성 요소 설치" }, 
  
  { "DB_TYPE_LABEL", 
    "데이터베이스 설치" }, 
  
  { "IAS_LABEL", 
    "애플리케이션 서버 설치" }, 
  
  { "TARGETS_NOT_INCL", 
    "소프트웨어 인벤토리가 없는 대상:" }, 
  
  { "OS_DETAILS", 
    "운영 체제 세부 정보" }, 
  
  { "HW_DETAILS", 
    "하드웨어 세부 정보" }
  
 };

  /**
   * Returns the shared array itself, not a copy. The base class reads it once into its lookup
   * table, so editing the array after the first lookup does not change what lookups return.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
