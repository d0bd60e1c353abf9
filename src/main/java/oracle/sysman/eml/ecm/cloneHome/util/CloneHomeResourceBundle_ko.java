/*
 * Supplies the Korean-language text for the clone-home wizard as a list resource bundle. The
 * user-visible strings are the page header, step labels, instructions, table headers, buttons, job
 * names and error headers and messages. The single static table holds every key/value pair, and
 * getContents hands that table to the ListResourceBundle machinery. That machinery builds its own
 * key lookup from the table, so nothing else in the class is called directly. Values that hold
 * numbered placeholders such as {0}, {1} and {2} are stored unfilled, and substituting them is
 * left to whoever reads the string.
 */
package oracle.sysman.eml.ecm.cloneHome.util;

import java.util.ListResourceBundle;

/**
 * The _ko suffix ties this class to the Korean locale in ResourceBundle's naming scheme, so a
 * bundle request for that locale resolves here and keys not found here are looked up along the
 * parent bundle chain. Each row of contents must be a two-element array whose first element is the
 * String key. ListResourceBundle loads the rows into its lookup map in array order, so a key that
 * appears twice yields the value of its later row. INSTR_SELECTSOURCE, for example, is first given
 * a select-the-home sentence and later a question about the source type, and lookups return the
 * question. LBL_SRCHOST, HDR_WORKINGDIR, HDR_HOSTCRED and INSTR_UNAMEPW also appear twice, and
 * INSTR_UNAMEPW's two texts differ. Some values carry <b> tags, \n\n line breaks or a trailing
 * colon and space, and the Java escape C:\\temp yields a single backslash in the stored text.
 */
public class CloneHomeResourceBundle_ko extends ListResourceBundle {

  /*----------------+
  | Abstract Method |
  +----------------*/
  public Object[][] getContents()
  {
    // Returns the static contents field itself rather than a fresh array, so every call sees the
    // same rows. ListResourceBundle normally calls this once, on the first key lookup, and then
    // answers later lookups from the map it built. Edits to the table therefore only have effect
    // if they are made before that first lookup.
    return contents;
  } // getContents(

  /*--------------------+
  | Static Declarations |
  +--------------------*/
  static final Object[][] contents = {

    /*------------------------------------------------------------------------------------+
     | Page Headers
     |----------------------------------------------------------------------------------- */

      // PAGE_HDR_CLONEWIZARD
      {"PAGE_HDR_CLONEWIZARD", "Oracle 홈 복제"},

    /*-----------------------------------------------+
     | Step Labels
     |--------------------------------------------- */
      // STEP_PAGE_SOURCESELECT
      {"STEP_PAGE_SOURCESELECT", "소스 유형"},

      // STEP_PAGE_SOURCEHOME
      {"STEP_PAGE_SOURCEHOME", "소스 홈"},

      // STEP_PAGE_SOURCESETTINGS
      {"STEP_PAGE_SOURCESETTINGS", "소스 설정"},

      // STEP_PAGE_WORKINGDIRECTORY
      {"STEP_PAGE_WORKINGDIRECTORY", "작업 디렉토리"},

      // STEP_PAGE_DESTINATION
      {"STEP_PAGE_DESTINATION", "대상"},

      // STEP_PAGE_CUSTOMIZEPARAMS
      {"STEP_PAGE_CUSTOMIZEPARAMS", "매개변수"},

      // STEP_PAGE_SCHEDULE
      {"STEP_PAGE_SCHEDULE", "일정"},

      // STEP_PAGE_REVIEW
      {"STEP_PAGE_REVIEW", "검토"},

    /*---------------------------------------------------+
     | General Instructions
     |-------------------------------------------------- */
      // INSTR_INTRO
      {"INSTR_INTRO", "이 툴은 하나 이상의 대상에 Oracle 홈을 복제하는 과정을 단계별로 안내합니다."},

      // INSTR_SELECTSOURCE
      {"INSTR_SELECTSOURCE", "복제하려는 Oracle 홈을 선택하십시오."},

    /*-------------------------------------------------------------------------------+
     | Search and select existing sources
     |------------------------------------------------------------------------------ */

      // HDR_LOCHOME
      {"HDR_LOCHOME", "위치(Oracle 홈)"},

      // HDR_HOST
      {"HDR_HOST", "호스트"},

      // HDR_PLATFORM
      {"HDR_PLATFORM", "플랫폼"},

      // HDR_TARGETS
      {"HDR_TARGETS", "Enterprise Management 대상"},

      // HDR_PRODUCTS
      {"HDR_PRODUCTS", "제품"},

      // HDR_HOMETOCLONE
      {"HDR_HOMETOCLONE", "복제할 홈"},

      // DESC_SELHOME
      {"DESC_SELHOME", "복제할 홈 선택"},

      // TIP_CUSTPARAM
      {"TIP_CUSTPARAM", "선택된 홈에 필수 매개변수가 없으면 [매개변수] 단계를 건너 뜁니다."},

    /*-----------------------------------------------------------------------------+
     | Host credentials for an existing source host
     |---------------------------------------------------------------------------- */
      // HDR_HOSTCRED
      {"HDR_HOSTCRED", "호스트 인증서"},

      // INSTR_UNAMEPW
      {"INSTR_UNAMEPW", "복제될 소스 호스트의 사용자 이름과 암호를 제공하십시오."},

      // LBL_UNAME
      {"LBL_UNAME", "사용자 이름"},

      // LBL_PW
      {"LBL_PW", "암호"},

      // LBL_WORKINGDIR
      {"LBL_WORKINGDIR", "작업 디렉토리 위치"},

      // HDR_WORKINGDIR
      {"HDR_WORKINGDIR", "작업 디렉토리"},

      // LBL_EXCLUDEFILES
      {"LBL_EXCLUDEFILES", "제외할 파일"},

      // TIP_EXCLUDEFILES
      {"TIP_EXCLUDEFILES", "(예: *.log, *.dbf)"},

      // APP_SERVER_NAME
      {"APP_SERVER_NAME", "Application Server 이름"},

      // DB_NAME
      {"DB_NAME", "데이터베이스 이름"},

      // HOST_NAME
      {"HOST_NAME", "호스트 이름"},

      // LOCATION
      {"LOCATION", "위치"},

      // OCS_NAME
      {"OCS_NAME", "Oracle Collaboration Suite 이름"},

      // ORACLE_HOME
      {"ORACLE_HOME", "Oracle 홈"},

      // PLATFORM
      {"PLATFORM", "플랫폼"},

      // PRODUCT_NAME
      {"PRODUCT_NAME", "제품 이름"},

      // ALT_NOHOMES
      {"ALT_NOHOMES", "홈을 찾을 수 없음"},

    /*-----------------------------------------------+
     | Clone Destination
     |-----------------------------------------------*/
      // INSTR_DEST
      {"INSTR_DEST", "복제 작업의 대상을 한 개 이상 입력하십시오. 각 대상의 모든 필드는 필수입니다. 위치는 빈 디렉토리이거나 호스트에 존재하지 않는 디렉토리여야 합니다."},

      // LBL_SRCHOST
      {"LBL_SRCHOST", "소스 호스트"},

      // LBL_SRCLOC
      {"LBL_SRCLOC", "소스 위치"},

      // HDR_LOC
      {"HDR_LOC", "새 Oracle 홈 위치"},

      // HDR_HOME
      {"HDR_HOME", "새 Oracle 홈 이름"},

      // HDR_UNAME
      {"HDR_UNAME", "호스트 사용자 이름"},

      // HDR_PW
      {"HDR_PW", "호스트 암호"},

      // DESC_DIR
      {"DESC_DIR", "홈 디렉토리 입력"},

      // DESC_HOME
      {"DESC_HOME", "Oracle 홈 입력"},

      // DESC_HOST
      {"DESC_HOST", "호스트를 조회하려면 누르십시오."},

      // DESC_UNAME
      {"DESC_UNAME", "호스트 사용자 이름 입력"},

      // DESC_PW
      {"DESC_PW", "호스트 암호 입력"},

      // DESC_WORKINGDIR
      {"DESC_WORKINGDIR", "작업 디렉토리 위치 입력"},

      // ALT_NOHOST
      {"ALT_NOHOST", "호스트를 찾을 수 없음"},

      // TIP_WORKINGDIR
      {"TIP_WORKINGDIR", "임시 파일을 준비하려면 각 대상 호스트에 대한 작업 디렉토리가 필요합니다. {0}"},

    /*-------------------------------------------------------+
     | Working Directory
     |------------------------------------------------------*/
      // INSTR_WORKINGDIR
      {"INSTR_WORKINGDIR", "복제할 파일을 준비하려면 소스 호스트에 대한 작업 디렉토리가 필요합니다. {0}"},

      // MSG_CREATE_WORKINGDIR
      {"MSG_CREATE_WORKINGDIR", "디렉토리가 존재하지 않을 경우 생성됩니다. 디렉토리가 생성되면 홈 복제 작업에 의해 자동으로 삭제되지 않습니다."},

      // MSG_EXISTS_WORKINGDIR
      {"MSG_EXISTS_WORKINGDIR", "호스트의 기존 디렉토리 이름을 입력하십시오."},

    /*----------------------------------------------------+
     | Destination Parameters
     |---------------------------------------------------*/
      // INSTR_CUST
      {"INSTR_CUST", "대상 홈에 대한 매개변수 값을 지정하십시오. 각 대상 홈에 대해 동일한 값이 설정됩니다. 아래 매개변수의 초기 값은 소스 홈에 대해 설정된 기본값입니다."},

      // TIP_STRINGLIST
      {"TIP_STRINGLIST", "값 목록을 콤마로 구분하십시오."},

    /*----------------------------------------------+
     | Job Name Labels
     |---------------------------------------------*/
      // INSTR_SCHEDULE
      {"INSTR_SCHEDULE", "다음 기본 작업 이름과 설명을 가진 CloneHome 작업이 제출됩니다. 이 이름은 작업 테이블에서 참조할 수 있습니다. 선택적으로 기본값을 변경할 수 있습니다."},

      // LBL_JOBNAME
      {"LBL_JOBNAME", "작업 이름"},

      // LBL_DESC
      {"LBL_DESC", "설명"},

      // DESC_JOBNAME
      {"DESC_JOBNAME", "작업 이름 입력"},

      // DESC_DESC
      {"DESC_DESC", "작업 설명 입력"},

    /*------------------------------------------------------+
     | Job Schedule
     |-----------------------------------------------------*/
      // HDR_SCHED
      {"HDR_SCHED", "작업 일정 잡기"},

      // INSTR_SCHED
      {"INSTR_SCHED", "CloneHome 작업의 시작 시기를 지정하십시오. 지금 시작할 수도 있고 나중에 시작되도록 일정을 잡을 수도 있습니다."},

    /*------------------------------------------------------+
     | Job Schedule name and desc
     |-----------------------------------------------------*/
      // NAME_JOBNAME
      {"NAME_JOBNAME", "CloneHome {0}"},

      // NAME_JOBDESC
      {"NAME_JOBDESC", "{1} 대상에 {0} 소스 복제"},

      // NAME_HOMEONHOST
      {"NAME_HOMEONHOST", "{2}에 있는 {0}({1})"},

      // OPT_IMMED
      {"OPT_IMMED", "즉시"},

      // OPT_LATER
      {"OPT_LATER", "나중에"},

      // LBL_DATE
      {"LBL_DATE", "날짜"},

      // LBL_TIME
      {"LBL_TIME", "시간"},

      // LBL_AM
      {"LBL_AM", "오전"},

      // LBL_PM
      {"LBL_PM", "오후"},

      // LBL_TIMEZONE
      {"LBL_TIMEZONE", "시간대"},

      // TIP_DATE
      {"TIP_DATE", "(예: {0})"},

    /*------------------------------------------------------+
     | Review
     |-----------------------------------------------------*/
      // INSTR_REV
      {"INSTR_REV", "Oracle 홈 <b>{0}</b>을(를) <b>{1}</b> 호스트에서 아래 나열된 대상으로 복제하십시오."},

      // LBL_INBYTES
      {"LBL_INBYTES", "{0}바이트"},

      // LBL_INMEG
      {"LBL_INMEG", "{0} MB"},

      // LBL_ARCHSPACE
      {"LBL_ARCHSPACE", "작업 디렉토리에 필요한 예상 공간"},

      // LBL_SPACE
      {"LBL_SPACE", "새 홈에 필요한 예상 공간"},

      // HDR_USERNAME
      {"HDR_USERNAME", "사용자 이름"},

      // HDR_AVAIL
      {"HDR_AVAIL", "새 홈의 사용 가능한 공간(MB)"},

      // HDR_WDIRAVAIL
      {"HDR_WDIRAVAIL", "작업 디렉토리의 사용 가능한 공간(MB)"},

      // HDR_WARN
      {"HDR_WARN", "경고"},

      // HDR_JOB
      {"HDR_JOB", "작업"},

      // HDR_CLONE
      {"HDR_CLONE", "복제"},

      // LBL_SCHED
      {"LBL_SCHED", "일정이 잡힘"},

      // LBL_PLATFORM
      {"LBL_PLATFORM", "플랫폼"},

      // SPACE_MB
      {"SPACE_MB", "{0} MB"},

      // MSG_UNKNOWN
      {"MSG_UNKNOWN", "알 수 없음"},

    /*-----------------------------------------------+
     | Search and Select
     |----------------------------------------------*/
      // HDR_SEARCH_AND_SELECT
      {"HDR_SEARCH_AND_SELECT", "검색 및 선택: "},

      // HDR_HOSTS
      {"HDR_HOSTS", "호스트"},

      // HDR_HOMES
      {"HDR_HOMES", "Oracle 홈"},

      // HDR_ERROR
      {"HDR_ERROR", "오류"},

      // INSTR_SEARCHSELECT
      {"INSTR_SEARCHSELECT", "대상 호스트를 선택하십시오. 선택된 소스 호스트 <b>{1}</b>의 <b>{0}</b> 플랫폼과 일치하는 호스트만 결과 테이블에 나열됩니다."},

      // DESC_SEARCHHOSTNAME
      {"DESC_SEARCHHOSTNAME", "검색할 호스트 입력"},

      // HDR_SEARCH
      {"HDR_SEARCH", "검색"},

      // HDR_RESULTS
      {"HDR_RESULTS", "결과"},

    /*-----------------------------------------------+
     | Wizard Navigation Buttons
     |----------------------------------------------*/
      // BTN_BACK
      {"BTN_BACK", "뒤로"},

      // BTN_CANCEL
      {"BTN_CANCEL", "취소"},

      // BTN_NEXT
      {"BTN_NEXT", "다음"},

      // BTN_FINISH
      {"BTN_FINISH", "완료"},

      // BTN_SELECT
      {"BTN_SELECT", "선택"},

      // BTN_OK
      {"BTN_OK", "확인"},

      // BTN_GO
      {"BTN_GO", "실행"},

      // BTN_ADDROW
      {"BTN_ADDROW", "다른 행 추가"},

    /*-----------------------------------------------+
     | Error headers and messages
     |----------------------------------------------*/
      // ERRHDR_SQLERROR
      {"ERRHDR_SQLERROR", "SQL 오류"},

      // ERRHDR_INVALIDSESSION
      {"ERRHDR_INVALIDSESSION", "부적합한 세션"},

      // ERRMSG_INVALIDSESSION
      {"ERRMSG_INVALIDSESSION", "세션이 만기되었거나 부적합합니다. 데이터를 검색할 수 없습니다."},

      // ERRHDR_MISSINGDATA
      {"ERRHDR_MISSINGDATA", "누락된 데이터"},

      // ERRMSG_MISSINGDATA
      {"ERRMSG_MISSINGDATA", "{0} 행에 누락된 데이터가 있습니다. {1} 필드가 비어 있습니다. 누락된 정보를 제공하거나, 행에서 모든 데이터를 제거하십시오."},

      // ERRMSG_WORKDIRREQD
      {"ERRMSG_WORKDIRREQD", "복제 시 사용될 작업 디렉토리를 제공하십시오."},

      // ERRMSG_HOSTREQD
      {"ERRMSG_HOSTREQD", "호스트가 제공되지 않았습니다."},

      // ERRHDR_NODEST
      {"ERRHDR_NODEST", "지정된 대상 없음"},

      // ERRMSG_NODEST
      {"ERRMSG_NODEST", "복제할 대상을 한 개 이상 지정해야 합니다."},

      // ERRHDR_UNKNOWNHOST
      {"ERRHDR_UNKNOWNHOST", "알 수 없는 호스트"},

      // ERRMSG_UNKNOWNHOST
      {"ERRMSG_UNKNOWNHOST", "{0} 호스트는 적합한 호스트가 아닙니다. 적합한 호스트를 지정하십시오. 테이블에서 아이콘을 눌러 호스트를 선택할 수 있습니다."},

      // ERRHDR_INVPLATFORM
      {"ERRHDR_INVPLATFORM", "부적합한 플랫폼이 지정됨"},

      // ERRMSG_INVPLATFORM
      {"ERRMSG_INVPLATFORM", "대상 호스트 플랫폼 {0}이(가) 소스 호스트 플랫폼 {1}과(와) 일치하지 않습니다. 다른 플랫폼에 복제할 수 없습니다."},

      // ERRHDR_POPULATECLONESRCTABLE
      {"ERRHDR_POPULATECLONESRCTABLE", "소스를 로드하는 중 오류 발생"},

      // ERRMSG_POPULATECLONESRCTABLE
      {"ERRMSG_POPULATECLONESRCTABLE", "복제 소스 테이블을 로드하는 중 오류 발생: "},

      // ERRHDR_POPULATESOURCESETTINGS
      {"ERRHDR_POPULATESOURCESETTINGS", "소스 설정을 로드하는 중 오류 발생"},

      // ERRMSG_POPULATESOURCESETTINGS
      {"ERRMSG_POPULATESOURCESETTINGS", "복제 소스 설정을 로드하는 중 오류 발생:"},

      // ERRHDR_POPULATECLONEDESTTABLE
      {"ERRHDR_POPULATECLONEDESTTABLE", "대상을 로드하는 중 오류 발생"},

      // ERRMSG_POPULATECLONEDESTTABLE
      {"ERRMSG_POPULATECLONEDESTTABLE", "복제 대상 테이블을 로드하는 중 오류 발생: "},

      // ERRHDR_POPULATESCHEDULEDATA
      {"ERRHDR_POPULATESCHEDULEDATA", "일정을 로드하는 중 오류 발생"},

      // ERRMSG_POPULATEDATEDATA
      {"ERRMSG_POPULATEDATEDATA", "작업 일정 잡기 정보를 로드하는 중 오류 발생: "},

      // ERRMSG_LOADTIMEZONES
      {"ERRMSG_LOADTIMEZONES", "시간대를 로드하는 중 오류 발생: "},

      // ERRMSG_POPULATESCHEDULEDATA
      {"ERRMSG_POPULATESCHEDULEDATA", "작업 이름 정보를 로드하는 중 오류 발생: "},

      // ERRHDR_POPULATEREVIEWDATA
      {"ERRHDR_POPULATEREVIEWDATA", "검토를 로드하는 중 오류 발생"},

      // ERRMSG_POPULATEREVIEWDATA
      {"ERRMSG_POPULATEREVIEWDATA", "검토 정보를 로드하는 중 오류 발생: "},

      // ERRHDR_POPULATERESULTSDATA
      {"ERRHDR_POPULATERESULTSDATA", "결과를 로드하는 중 오류 발생"},

      // ERRMSG_POPULATERESULTSDATA
      {"ERRMSG_POPULATERESULTSDATA", "결과 테이블을 로드하는 중 오류 발생: "},

      // ERRHDR_RETURNCALLER
      {"ERRHDR_RETURNCALLER", "호출자로 돌아가는 중 오류 발생"},

      // ERRMSG_RETURNCALLER
      {"ERRMSG_RETURNCALLER", "호출자로 돌아가려는 중 오류 발생:"},

      // ERRHDR_GETTITLE
      {"ERRHDR_GETTITLE", "제목을 가져오는 중 오류 발생"},

      // ERRMSG_GETTITLE
      {"ERRMSG_GETTITLE", "페이지 제목을 설정하는 중 오류 발생: "},

      // ERRHDR_DIRPARSE
      {"ERRHDR_DIRPARSE", "디렉토리 구문 분석 오류"},

      // ERRMSG_DIRPARSEDRIVE
      {"ERRMSG_DIRPARSEDRIVE", "{0}에 대해 드라이브를 지정하지 않았습니다. (예: C:\\temp)"},

      // ERRMSG_DIRPARSESUBDIR
      {"ERRMSG_DIRPARSESUBDIR", "{0}에 대해 하위 디렉토리를 지정하지 않았습니다. (예: C:\\temp)"},

      // ERRMSG_DIRPARSEWINDEF
      {"ERRMSG_DIRPARSEWINDEF", "{0}에 대해 부적합한 디렉토리를 지정했습니다. 형식은 C:\\temp여야 합니다."},

      // ERRMSG_DIRPARSEUNIXDEF
      {"ERRMSG_DIRPARSEUNIXDEF", "{0}에 대해 지정된 디렉토리가 부적합합니다. 형식은 /tmp여야 합니다."},

      // ERRMSG_DIRPARSELOC
      {"ERRMSG_DIRPARSELOC", "{0}에 대해 부적합한 위치를 지정했습니다. (예: /tmp)"},

      // ERRHDR_SELSOURCE
      {"ERRHDR_SELSOURCE", "소스를 선택하지 않음"},

      // ERRMSG_SELSOURCE
      {"ERRMSG_SELSOURCE", "복제될 소스를 선택해야 합니다."},

      // ERRHDR_MISSINGCRED
      {"ERRHDR_MISSINGCRED", "호스트 인증서가 제공되지 않음"},

      // ERRMSG_MISSINGCRED
      {"ERRMSG_MISSINGCRED", "아래에 적합한 사용자 이름과 암호를 제공하십시오."},

      // ERRHDR_INVNUMBER
      {"ERRHDR_INVNUMBER", "부적합한 숫자"},

      // ERRMSG_INVNUMBER
      {"ERRMSG_INVNUMBER", "다음에 대한 숫자 값 입력: {0}"},

      // ERRHDR_INVDATE
      {"ERRHDR_INVDATE", "부적합한 날짜"},

      // ERRMSG_INVDATE
      {"ERRMSG_INVDATE", "적합한 날짜를 지정하십시오. 적합한 날짜를 선택하려면 달력 아이콘을 누르십시오."},

      // ERRHDR_GETCUSTOMIZEPARAMS
      {"ERRHDR_GETCUSTOMIZEPARAMS", "사용자 정의 매개변수를 가져오는 중 오류가 발생했습니다."},

      // ERRMSG_GETCUSTOMIZEPARAMS
      {"ERRMSG_GETCUSTOMIZEPARAMS", "사용자 정의 매개변수를 로드하는 중 오류가 발생했습니다. 매개변수를 표시할 수 없습니다."},

      // ERRHDR_SETCRED
      {"ERRHDR_SETCRED", "갱신 오류"},

      // ERRMSG_SETCRED
      {"ERRMSG_SETCRED", "{0}에 대한 호스트 인증서 설정 실패"},

      // ERRHDR_STEPNEXT
      {"ERRHDR_STEPNEXT", "이동하는 중 오류 발생"},

      // ERRMSG_STEPNEXT
      {"ERRMSG_STEPNEXT", "다음 단계로 이동할 수 없습니다."},

      // ERRMSG_HOMENAMEINVALID
      {"ERRMSG_HOMENAMEINVALID", "홈 이름 {0}이(가) 적합하지 않습니다. Oracle 홈 이름은 고유해야 합니다. 128자 미만이고 문숫자와 밑줄만 포함하는 이름을 지정하십시오."},

      // ERRHDR_CANTWRITE
      {"ERRHDR_CANTWRITE", "읽기/쓰기 오류"},

      // ERRMSG_CANTWRITEWDIR
      {"ERRMSG_CANTWRITEWDIR", "작업 디렉토리 {0}은(는) 읽기/쓰기 가능 디렉토리가 아닙니다. 이 호스트의 [대상 선택] 테이블에 지정된 사용자에 대해 이 디렉토리를 읽기/쓰기 가능 디렉토리로 설정해야 합니다. 사용자 이름 및 암호를 액세스 권한이 있는 사용자로 변경하거나 작업 디렉토리에 대한 액세스 권한을 갱신하십시오."},

      // ERRMSG_CANTWRITEOUI
      {"ERRMSG_CANTWRITEOUI", "{0} 호스트의 중앙 OUI 인벤토리는 읽기/쓰기 가능 인벤토리가 아닙니다. 복제 작업을 제출하기 전에 이 디렉토리를 읽기/쓰기 가능 디렉토리로 설정해야 합니다."},

      // ERRHDR_PREREQ
      {"ERRHDR_PREREQ", "호스트 검증 오류입니다."},

      // ERRMSG_PREREQ
      {"ERRMSG_PREREQ", "{0} 호스트 검증 실패: {1}"},

      // ERRHDR_DUPENTRY
      {"ERRHDR_DUPENTRY", "중복된 항목을 발견했습니다."},

      // ERRMSG_DUPENTRY
      {"ERRMSG_DUPENTRY", "{2} 호스트에 대해 동일한 홈 {0}({1})이(가) 지정되었습니다. 중복된 항목을 제거하십시오."},

      // ERRHDR_ONEHOMEPERHOST
      {"ERRHDR_ONEHOMEPERHOST", "호스트에 여러 개의 홈이 있습니다."},

      // ERRMSG_ONEHOMEPERHOST
      {"ERRMSG_ONEHOMEPERHOST", "{0} 호스트에 대해 둘 이상의 홈이 지정되었습니다. 이 작업을 수행하는 동안에는 호스트당 하나의 홈만 갱신할 수 있습니다. 호스트에 대해 둘 이상의 홈을 복제하려면 각 홈에 대해 새 작업을 제출해야 합니다. 복제 동안 오류를 방지하려면 이 작업이 완료된 후 새 작업을 실행해야 합니다. 계속하려면 {0} 호스트에 대해 지정된 홈을 하나만 제외하고 모두 제거하십시오."},

      // ERRMSG_SPACEUNKNOWN
      {"ERRMSG_SPACEUNKNOWN", "{0}의 사용 가능한 공간을 확인할 수 없음"},

      // ERRMSG_INSUFSPACE
      {"ERRMSG_INSUFSPACE", "{0}의 공간이 부족합니다. 다른 위치를 지정하거나, 일부 공간을 비우십시오."},

      // ERRHDR_FAILEDVALIDATE
      {"ERRHDR_FAILEDVALIDATE", "검증 조건"},

      // ERRMSG_WARNVALIDATE
      {"ERRMSG_WARNVALIDATE", "계속하기 전에 다음 경고를 검토하십시오. 홈 복제 작업을 제출하기 전에 아래 문제를 해결해야 합니다."},

      // ERRMSG_ERRVALIDATE
      {"ERRMSG_ERRVALIDATE", "검증하는 동안 발생한 다음 오류를 검토하십시오. 계속하기 전에 식별된 문제를 해결해야 합니다."},

    /*-----------------------------------------------+
     | Home location checks
     |----------------------------------------------*/
      // ERRHDR_HOMELOC
      {"ERRHDR_HOMELOC", "{0} ({1})"},

      // ERRMSG_IS_FILE
      {"ERRMSG_IS_FILE", "이 이름의 파일이 존재합니다. 다른 위치를 지정하십시오."},

    /*-----------------------------------------------+
     | Destination location errors
     |----------------------------------------------*/
      // ERRMSG_CANNOT_CREATE
      {"ERRMSG_CANNOT_CREATE", "새 디렉토리 생성을 실패했습니다. 이 호스트의 [대상 선택] 테이블에 지정된 사용자에 대해 상위 디렉토리를 읽기/쓰기 가능 디렉토리로 설정해야 합니다."},

      // ERRMSG_NOT_EMPTY
      {"ERRMSG_NOT_EMPTY", "기존 디렉토리가 비어 있지 않습니다. 다른 위치를 지정하십시오."},

      // ERRMSG_NOT_RW
      {"ERRMSG_NOT_RW", "기존 디렉토리에 대해 읽기/쓰기를 수행할 수 없습니다. 디렉토기 위치를 읽기/쓰기 가능 위치로 설정해야 합니다."},

      // ERRMSG_UNKNOWN
      {"ERRMSG_UNKNOWN", "대상 위치를 확인하는 중 알 수 없는 오류가 발생했습니다."},

    /*--------------------------------------------------------------+
     | Source type selection
     |--------------------------------------------------------------*/
      // INSTR_SELECTSOURCE
      {"INSTR_SELECTSOURCE", "복제 작업에 사용할 소스 유형은 무엇입니까?"},

      // OPT_HOME
      {"OPT_HOME", "기존 Oracle 홈"},

      // OPT_WORKINGDIR
      {"OPT_WORKINGDIR", "이전 복제 작업에서 저장된 작업 디렉토리"},

      // BTN_CONTINUE
      {"BTN_CONTINUE", "계속"},

    /*--------------------------------------------------------------+
     | Additional terms
     |--------------------------------------------------------------*/
      // INSTR_SELECTHOME
      {"INSTR_SELECTHOME", "복제하려는 Oracle 홈을 선택하십시오."},

      // LBL_SRCHOST
      {"LBL_SRCHOST", "소스 호스트"},

      // LBL_SRCLOCHOME
      {"LBL_SRCLOCHOME", "소스 Oracle 홈"},

      // HDR_WORKINGDIR
      {"HDR_WORKINGDIR", "작업 디렉토리"},

      // ERRHDR_DESTSAME
      {"ERRHDR_DESTSAME", "부적합한 대상"},

      // ERRMSG_DESTSAME
      {"ERRMSG_DESTSAME", "동일한 대상에 소스로 복제할 수 없습니다. {0} 호스트와 {1} 위치를 포함하는 테이블 항목을 제거하거나 변경하십시오."},

      // LBL_ESTDISKREQ
      {"LBL_ESTDISKREQ", "필요한 예상 디스크 공간(MB)"},

      // OPT_DELWDIR
      {"OPT_DELWDIR", "복제 작업 후 작업 디렉토리 삭제"},

      // OPT_RETAINWDIR
      {"OPT_RETAINWDIR", "복제 작업 후 작업 디렉토리 보존"},

      // HDR_FILESTOEXCLUDE
      {"HDR_FILESTOEXCLUDE", "제외할 파일"},

      // INSTR_FILESTOEXCLUDE
      {"INSTR_FILESTOEXCLUDE", "복제하지 않으려는 파일을 콤마로 구분하여 지정하십시오. *를 대체 문자로 사용하십시오."},

      // HDR_HOSTCRED
      {"HDR_HOSTCRED", "호스트 인증서"},

      // INSTR_UNAMEPW
      {"INSTR_UNAMEPW", "복제할 홈의 호스트 사용자 이름과 암호를 입력하십시오."},

      // INSTR_PREVWORKINGDIR
      {"INSTR_PREVWORKINGDIR", "이전 복제 작업의 호스트와 작업 디렉토리를 지정하십시오. 저장된 작업 디렉토리를 사용하여 복제 작업의 성능을 향상시킬 수 있습니다."},

      // LBL_ORACLEHOME
      {"LBL_ORACLEHOME", "Oracle 홈"},

      // LBL_STATUS
      {"LBL_STATUS", "상태"},

      // LBL_TELNET
      {"LBL_TELNET", "텔넷"},

      // SUMMARY_STAGERESULTSTABLE
      {"SUMMARY_STAGERESULTSTABLE", "이 테이블에는 복제 작업 요약 정보가 표시됩니다."},

      // ERR_OCCUR
      {"ERR_OCCUR", "오류가 발생했습니다."},

      // SUM_TBLALT
      {"SUM_TBLALT", "대상 없음"},

      // ERRMSG_POPULATESUMMARYRESULTS
      {"ERRMSG_POPULATESUMMARYRESULTS", "Oracle 홈 복제 요약 결과 채우기를 실패했습니다."},

      // ERRHDR_POPULATESUMMARYRESULTS
      {"ERRHDR_POPULATESUMMARYRESULTS", "작업 요약 데이터를 가져오는 중 오류 발생"},

      // SUM_TBLHDR
      {"SUM_TBLHDR", "Oracle 홈 복제 결과"},

      // ERRMSG_CLONERSTAGE
      {"ERRMSG_CLONERSTAGE", "이 운영 체제 시스템 플랫폼에는 이 제품을 복제하는 데 필요한 지원 파일이 설치되어 있지 않습니다.\n\nEM을 처음 설치했을 때 사용한 키트에서 추가 복제 지원 파일을 설치할 수 있습니다. 설치 키트의 릴리스 노트를 참조하십시오. 또한 사용 가능한 복제 지원 파일의 최근 버전이 있을 수도 있으므로, Oracle Metalink에서 설명에 \"복제 지원 파일\" 구문이 있는 Enterprise Manager 패치가 있는지 확인하십시오."},

      // ERRMSG_SUPPLEMENT
      {"ERRMSG_SUPPLEMENT", "추가 정보: {0}"},

      // HDR_CONFCREATE
      {"HDR_CONFCREATE", "생성 확인"},

      // MSG_CREATEFILE
      {"MSG_CREATEFILE", "{0} 파일 생성"},

      // MSG_CREATEDIR
      {"MSG_CREATEDIR", "{0} 디렉토리 생성"},

  }; // contents[]

}
