/*
 * Holds Korean message patterns keyed by numeric strings and formats them with caller-supplied
 * arguments. The base class builds its lookup table from getContents, and format looks up a
 * pattern by id before substituting arguments through MessageFormat.
 */
package oracle.sysman.wbem;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class WbemResourceBundle_ko extends ListResourceBundle implements WbemResource
{

    /**
     * The pattern is looked up first and formatted afterwards. Because MessageFormat is built with
     * the pattern alone, any numbers or dates among the args follow the JVM's default format
     * locale rather than Korean.
     */
    public String format(String id, Object[] args)
    {
        MessageFormat mf = new MessageFormat(getString(id));
        return (mf.format(args));
    }

    /**
     * Returns the static array itself rather than a copy, so every instance of this bundle reads
     * the same entries.
     */
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * A pattern need not use every index in order. "1014" uses {0}, {1}, {2} and {4} but skips
     * {3}, so filling it needs a five-element array whose fourth element is ignored.
     */
    private static final Object contents[][] = {
        {"1000", "Oracle Database 소프트웨어 버전 {0} 환경에 대해 설명합니다."},
        {"1001", "Oracle Database 소프트웨어 버전 {0}"},
        {"1002", "{0}"},
        {"1003", "단일 인스턴스 Oracle Database {0}에 대해 설명합니다."},
        {"1004", "Oracle Database {0}"},
        {"1005", "Real Application Cluster 데이터베이스 {0}에 대해 설명합니다."},
        {"1006", "Oracle RAC 데이터베이스 {0}"},
        {"1007", "{0}"},
        {"1008", "Oracle Database {0}의 인스턴스인 Oracle Database 인스턴스 {1}에 대해 설명합니다."},
        {"1009", "Oracle Database {0}의 Oracle Database 인스턴스 {1}"},
        {"1010", "{1}"},
        {"1011", "{0}에 대한 현재 인스턴스 통계"},
        {"1012", "데이터베이스 인스턴스 {0}에 대한 현재 인스턴스 통계"},
        {"1013", "Oracle Database 인스턴스 {0}에 대한 현재 인스턴스 통계를 설명합니다."},
        {"1014", "{0}/{1}/{2}/{4}/경보"},
        {"1015", "{1} 유형의 {0} 대상에 대한 {3} 측정 단위의 {4} 열 경보"},
        {"1016", "{1} 유형의 Oracle Enterprise Manager 대상 {0}에 대한 {3} 측정 단위의 {4} 열 경보 레코드에 대해 설명합니다."},
        {"1017", "{0}"},
        {"1018", "컴퓨터 시스템 {0}"},
        {"1019", "데이터베이스, 응용 프로그램 시스템 또는 웹 서버와 같이 Oracle Service를 실행하는 컴퓨터 시스템 {0}에 대해 설명합니다."},

        // These are exception messages.
        {"9000", "속성 파일 로드 실패"},
        {"9001", "{0}에 대한 데이터를 검색할 수 없음\n예외 사항 {1} 발생"},
        {"9002", "{0}, {1}에 대한 데이터를 검색할 수 없음\n예외 사항 {2} 발생"},
        {"9003", "{0}, {1}, {2}에 대한 데이터를 검색할 수 없음\n예외 사항 {3} 발생"},
        {"9004", "{0} {1}에 대한 EM 저장소에 액세스할 수 없음"},
        {"9005", "저장소에 대한 접속 없음"},
        {"9006", "저장소에 접속할 수 없음"},
        {"9007", "측정 단위 열 {0}이(가) 존재하지 않음"},
        {"9008", "측정 단위가 존재하지 않음"},
        {"9009", "\"{0}\" 에이전트 접속 실패"},
    };

}
