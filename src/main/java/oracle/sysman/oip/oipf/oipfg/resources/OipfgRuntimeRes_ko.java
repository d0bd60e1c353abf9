/*
 * Supplies the Korean strings for an installer's prerequisite-check screen as a
 * ListResourceBundle. ResourceBundle.getBundle picks this class by its _ko name suffix, reads
 * getContents once, and then answers each lookup by its OIPFG key.
 */
package oracle.sysman.oip.oipf.oipfg.resources;

import java.util.ListResourceBundle;

public class OipfgRuntimeRes_ko extends ListResourceBundle {
    /**
     * Each row is a key and its value, and no key repeats. Lookup goes by key, so row order does
     * not matter. Values holding {0} are MessageFormat patterns, where ''{0}'' prints the argument
     * inside single quotes.
     */
    static final Object[][] contents = {{"OIPFG0001", "보류 중..."}, {"OIPFG0002", "진행 중..."}, {"OIPFG0003", "성공함"}, {"OIPFG0004", "오류"}, {"OIPFG0005", "사용자가 확인됨"}, {"OIPFG0006", "실행되지 않음"}, {"OIPFG0007", "경고"}, {"OIPFG0108", "자동"}, {"OIPFG0109", "수동"}, {"OIPFG0110", "검사"}, {"OIPFG0111", "유형"}, {"OIPFG0112", "상태"}, {"OIPFG0113", "제품별 필요 조건 검사"}, {"OIPFG0114", "설치 프로그램은 사용자 환경이 설치하려고 선택한 제품의 설치 및 구성에 필요한 최소 요구 사항에 만족하는지 확인합니다. 경고 플래그가 지정된 항목 및 수동 검사가 필요한 항목은 수동으로 확인해야 합니다. 이러한 검사 수행에 대한 자세한 내용을 보려면 해당 항목을 누른 다음 창 하단 상자에 표시되는 세부 정보를 검토하십시오."}, {"OIPFG0115", "도움말"}, {"OIPFG0116", "닫기"}, {"OIPFG0117", "검사 진행 중...\n"}, {"OIPFG0121", "검사 완료: {0}\n"}, {"OIPFG0119", "예상 결과: {0}\n"}, {"OIPFG0120", "실제 결과: {0}\n"}, {"OIPFG0123", "문제: {0}\n"}, {"OIPFG0122", "권장: {0}\n"}, {"OIPFG0124", "재시도"}, {"OIPFG0125", "정지"}, {"OIPFG0126", "{0} 오류, {1} 요구 사항을 확인해야 합니다."}, {"OIPFG0130", "{0} 오류, {1} 경고, {2} 요구 사항을 확인해야 합니다."}, {"OIPFG0127", "{0} 요구 사항을 확인해야 합니다."}, {"OIPFG0131", "{0} 경고, {1} 요구 사항을 확인해야 합니다."}, {"OIPFG0128", "사용자가 수동으로 ''{0}''을(를) 확인했습니다."}, {"OIPFG0129", "사용자가 ''{0}''의 수동 확인을 되돌렸습니다."}};

    public Object[][] getContents() {
        return contents;
    }
}
