/*
 * Supplies the Simplified Chinese (zh_CN) message table for the installer runtime as a
 * ListResourceBundle. Each row pairs a plain ASCII key with a localized message whose non-ASCII
 * text is written as Unicode escapes. ResourceBundle.getBundle picks this class for the zh_CN
 * locale by its _zh_CN name suffix. The inherited lookup methods then read the rows that
 * getContents returns. Many messages carry printf-style placeholders such as %s and %d, and a few
 * carry %%. Whoever formats a message must pass arguments that match its placeholders in number,
 * order and kind.
 */
package oracle.sysman.oii.oiib;

import java.util.ListResourceBundle;

public class OiibRuntimeRes_zh_CN extends ListResourceBundle
{
    /**
     * Return content rows.
     * @return the contents
     */
    protected Object[][] getContents()
    {
        // Returns the static contents array itself, not a copy, so every call hands back the same
        // object. ListResourceBundle calls this when the first lookup on an instance happens and
        // loads each row into a map, using the first element as the key and the second as the
        // value. The map is filled row by row, so a key repeated later in the table would replace
        // the earlier value. A null key or value in any row would make that loading throw
        // NullPointerException. Because of this, row order matters only for repeated keys, and a
        // new message can be added as a new row anywhere in the array.
        return contents;
    }
    
    /**
     * Constant which holds the content rows.
     */
    static final Object contents[][] =
    {
        /*   0 */   {
        "S_OUI", "Oracle Universal Installer"
    }
    , /*   1 */   {
        "S_EROPRGKY", "\u65E0\u6CD5\u6253\u5F00\u6CE8\u518C\u8868\u952E %s\n"
    }
    , /*   2 */   {
        "S_ERGTRGVL", "\u65E0\u6CD5\u83B7\u53D6\u6CE8\u518C\u8868\u503C %s\\%s\n"
    }
    , /*   3 */   {
        "S_ERR_REG_ACCESS",
        "\u8BBF\u95EE\u7CFB\u7EDF\u6CE8\u518C\u8868\u65F6\u51FA\u73B0\u9519\u8BEF\u3002\u60A8\u53EF\u80FD"
        + "\u6CA1\u6709\u4FEE\u6539\u6CE8\u518C\u8868\u7684\u8DB3\u591F\u6743\u9650\u3002\u65E0\u6CD5\u7EE7\u7EED\u5B89\u88C5\u3002"
    }
    , /*   4 */   {
        "S_ERPERROT",
        "\n\u8BE5\u7528\u6237\u662F root \u7528\u6237\u3002\u5982\u679C\u7528\u6237\u662F root \u7528\u6237, Oracle Universal Installer \u5C06\u65E0\u6CD5\u7EE7\u7EED\u5B89\u88C5\u3002\n"
    }
    , /*   5 */   {
        "S_ERPERDSP",
        "\nDISPLAY \u5C1A\u672A\u8BBE\u7F6E\u3002\u8BF7\u8BBE\u7F6E DISPLAY \u540E\u91CD\u8BD5\u3002\n"
    }
    , /*   6 */   {
        "S_ERPERDSP_1",
        "\u6839\u636E\u6240\u4F7F\u7528\u7684 Unix Shell, \u60A8\u53EF\u4EE5\u4F7F\u7528\u4EE5\u4E0B"
        + "\u547D\u4EE4\u4F5C\u4E3A\u8BBE\u7F6E DISPLAY \u73AF\u5883\u53D8\u91CF\u7684\u793A\u4F8B:\n"
    }
    , /*   7 */   {
        "S_ERPERDSP_2", "- \u5BF9\u4E8E csh:            %% setenv DISPLAY 192.168.1.128:0.0\n"
    }
    , /*   8 */   {
        "S_ERPERDSP_3",
        "- \u5BF9\u4E8E sh, ksh \u548C bash: \t$ DISPLAY=192.168.1.128:0.0; export DISPLAY\n"
    }
    , /*   9 */   {
        "S_ERPERDSP_4",
        "\u4F7F\u7528\u4EE5\u4E0B\u547D\u4EE4\u6765\u67E5\u770B\u6240\u4F7F\u7528\u7684 shell:\n"
    }
    , /*  10 */   {
        "S_ERPERDSP_5", "       echo $SHELL\n"
    }
    , /*  11 */   {
        "S_ERPERDSP_6",
        "\u4F7F\u7528\u4EE5\u4E0B\u547D\u4EE4\u6765\u67E5\u770B DISPLAY \u73AF\u5883\u53D8\u91CF\u7684\u5F53\u524D\u8BBE\u7F6E:\n"
    }
    , /*  12 */   {
        "S_ERPERDSP_7", "       echo $DISPLAY\n"
    }
    , /*  13 */   {
        "S_ERPERDSP_8", "- \u786E\u4FDD\u5BA2\u6237\u673A\u7528\u6237\u5177\u6709\u8FDE\u63A5\u5230 X \u670D\u52A1\u5668\u7684\u6743\u9650\u3002\n"
    }
    , /*  14 */   {
        "S_ERPERDSP_9",
        "\u8981\u5141\u8BB8\u5BA2\u6237\u673A\u7528\u6237\u8BBF\u95EE X \u670D\u52A1\u5668, \u8BF7\u4EE5\u542F\u52A8\u4F1A\u8BDD\u7684\u7528\u6237\u8EAB\u4EFD"
        + "\u6253\u5F00 xterm, dtterm \u6216 xconsole, \u5E76\u952E\u5165\u4EE5\u4E0B\u547D\u4EE4:\n"
    }
    , /*  15 */   {
        "S_ERPERDSP_10", "%% xhost +\n"
    }
    , /*  16 */   {
        "S_ERPERDSP_11",
        "\u8981\u6D4B\u8BD5 DISPLAY \u73AF\u5883\u53D8\u91CF\u662F\u5426\u8BBE\u7F6E\u6B63\u786E, \u8BF7\u8FD0\u884C\u672C\u673A\u64CD\u4F5C\u7CFB\u7EDF\u81EA"
        + "\u5E26\u7684\u57FA\u4E8E X11 \u7684\u7A0B\u5E8F, \u4F8B\u5982 'xclock':\n"
    }
    , /*  17 */   {
        "S_ERPERDSP_12", "\t%% <xclock \u7684\u5B8C\u6574\u8DEF\u5F84.. \u53C2\u89C1\u4E0B\u6587>\n"
    }
    , /*  18 */   {
        "S_ERPERDSP_13",
        "\u5982\u679C\u65E0\u6CD5\u6210\u529F\u8FD0\u884C xclock, \u8BF7\u4E0E\u60A8\u7684 PC-X \u670D\u52A1\u5668"
        + "\u6216\u64CD\u4F5C\u7CFB\u7EDF\u4F9B\u5E94\u5546\u8054\u7CFB\u4EE5\u83B7\u5F97\u5E2E\u52A9\u3002\n"
    }
    , /*  19 */   {
        "S_ERPERDSPXCLOCKLOC", "xclock \u7684\u5178\u578B\u8DEF\u5F84\u4E3A: %s\n"
    }
    , /*  20 */   {
        "S_ERRINVPRM",
        "\u60A8\u6CA1\u6709\u8BBF\u95EE\u4EA7\u54C1\u6E05\u5355 '%s' \u7684\u8DB3\u591F\u6743\u9650\u3002\u65E0\u6CD5\u7EE7\u7EED\u5B89\u88C5\u3002\u786E\u4FDD\u60A8\u5BF9\u4EA7\u54C1\u6E05\u5355\u76EE\u5F55\u5177\u6709\u8BFB/\u5199\u6743\u9650, \u7136\u540E\u91CD\u65B0\u542F\u52A8\u5B89\u88C5\u7A0B\u5E8F\u3002"
    }
    , /*  21 */   {
        "S_ERRINVPATH",
        "\u65E0\u6548\u6761\u76EE '%s', \u7528\u4E8E '%s', \u4F4D\u4E8E\u6587\u4EF6 '%s' \u4E2D\u3002\u8BF7\u8F93\u5165\u4E3B\u4EA7\u54C1\u6E05\u5355\u4F4D\u7F6E\u7684\u7EDD\u5BF9\u6587\u4EF6\u8DEF\u5F84\u3002\n"
    }
    , /*  22 */   {
        "S_ERRINVCHARINPATH",
        "\u5728\u8DEF\u5F84 '%s' (\u7528\u4E8E '%s', \u4F4D\u4E8E\u6587\u4EF6 '%s' \u4E2D) \u4E2D\u53D1\u73B0\u65E0\u6548\u5B57\u7B26\u3002\u8BF7\u8F93\u5165\u4E3B\u4EA7\u54C1\u6E05\u5355\u4F4D\u7F6E\u7684\u6B63\u786E\u8DEF\u5F84\u3002"
    }
    , /*  23 */
    {
        "S_JVMLOADMSG", "\u6B63\u5728\u4ECE %s \u521D\u59CB\u5316 Java \u865A\u62DF\u673A\u3002\u8BF7\u7A0D\u5019...\n"
    }
    , /*  24 */
    {
        "S_STARTINSTALLERMSG", "\u6B63\u5728\u542F\u52A8 Oracle %s...\n"
    }
    , /*  25 */
    {
        "S_BOOTSTRAPMSG",
        "\u51C6\u5907\u4ECE\u4EE5\u4E0B\u5730\u5740\u542F\u52A8 Oracle Universal Installer"
    }
    , /*  26 */
    {
        "S_WAITMSG", "\u8BF7\u7A0D\u5019..."
    }
    , /*  27 */
    {
        "S_INSTALLER_APP_NAME", "Universal Installer"
    }
    , /*  28 */
    {
        "S_PREREQCHECKER_APP_NAME", "\u5148\u51B3\u6761\u4EF6\u68C0\u67E5\u5668"
    }
    , /*  29 */   {
        "S_ERGOSLST", "%s \u4E2D\u51FA\u9519: %d \n"
    }
    , /*  30 */   {
        "S_ERVRVLBN", "%s = %s\n"
    }
    , /*  31 */   {
        "S_ERJRENFD",
        "\u5728 %s \u4E2D\u672A\u627E\u5230 Java \u8FD0\u884C\u65F6\u73AF\u5883\u3002\u56E0\u6B64, "
        + "\u65E0\u6CD5\u8FD0\u884C Oracle Universal Installer\u3002\n"
        + "\u8BF7\u8BBF\u95EE http://www.javasoft.com \u5E76\u5B89\u88C5 JRE \u7248\u672C %s \u6216"
        + "\u66F4\u9AD8\u7248\u672C, \u7136\u540E\u91CD\u8BD5\u3002\n"
    }
    , /*  32 */   {
        "S_ERPERDIR",
        "\n\u5199\u5165\u76EE\u5F55 %s \u65F6\u51FA\u9519\u3002Oracle Universal Installer \u8981\u6C42\u60A8\u5177\u6709"
        + "\u5728\u6B64\u533A\u57DF\u4E2D\u6267\u884C\u5B89\u88C5\u7684\u6743\u9650\u3002\u65E0\u6CD5\u7EE7\u7EED\u5B89\u88C5\u3002\u8BF7\u786E"
        + "\u4FDD\u5C06 TEMP \u8BBE\u7F6E\u4E3A\u6709\u6548\u7684\u53EF\u5199\u76EE\u5F55\u3002\n"
    }
    , /*  33 */   {
        "S_ERBOOTSTRAP",
        "\n\u5199\u5165\u76EE\u5F55 %s \u65F6\u51FA\u9519\u3002\u8BF7\u786E\u4FDD\u6B64\u76EE\u5F55\u662F\u53EF\u5199\u7684, \u5E76\u4E14"
        + "\u81F3\u5C11\u6709 %d MB \u7684\u78C1\u76D8\u7A7A\u95F4\u3002\u65E0\u6CD5\u7EE7\u7EED\u5B89\u88C5\u3002\n"
    }
    , /*  34 */   {
        "S_ERBOOTSTRAP_RANGE",
        "\n\u5728 oraparam.ini \u4E2D\u6307\u5B9A\u5F15\u5BFC\u7A0B\u5E8F\u5927\u5C0F\u65F6\u51FA\u9519\u3002\u8BF7\u786E\u4FDD\u8BE5\u503C\u7684"
        + "\u8BBE\u7F6E\u4E3A\u6B63\u503C\u5E76\u4E14\u4E0D\u8D85\u8FC7 %d MB\u3002\n"
    }
    , /*  35 */   {
        "S_ERORAPARAMNFD",
        "\n\u7F3A\u5931 oraparam.ini \u6587\u4EF6, \u56E0\u6B64\u65E0\u6CD5\u8FD0\u884C Oracle Universal "
        + "Installer\u3002\u8BF7\u786E\u4FDD\u5B89\u88C5\u76EE\u5F55\u4E2D\u5B58\u5728\u6709\u6548\u7684 oraparam.ini "
        + "\u6587\u4EF6\u3002"
    }
    , /*  36 */   {
        "S_ERORAPARAMNFD_LOC", "\u5728 %s \u627E\u4E0D\u5230\u6587\u4EF6 oraparam.ini\n"
    }
    , /*  37 */
    {
        "S_ERRORUNIXCDMOUNT",
        "\u9519\u8BEF: \u56E0\u4E3A\u5F53\u524D\u5DE5\u4F5C\u76EE\u5F55\u8BBE\u7F6E\u5728 CD-ROM \u88C5\u8F7D\u70B9\u4E0A, \u6240\u4EE5\u65E0\u6CD5\u542F\u52A8 OUI\u3002"
        + "\u5982\u679C\u4ECE\u6B64\u76EE\u5F55\u542F\u52A8 OUI, \u4F1A\u9020\u6210\u5728\u4EE5\u540E\u7684\u5B89\u88C5\u8FC7\u7A0B\u4E2D\u96BE\u4EE5\u5378"
        + "\u88C5\u78C1\u76D8\u3002\u8BF7\u66F4\u6539\u5DE5\u4F5C\u76EE\u5F55, \u5E76\u91CD\u65B0\u542F\u52A8 OUI\u3002\u60A8"
        + "\u53EF\u4EE5\u901A\u8FC7\u952E\u5165 'cd' \u66F4\u6539\u5DE5\u4F5C\u76EE\u5F55 (\u4F8B\u5982: cd /home), "
        + "\u7136\u540E\u952E\u5165 'runInstaller' \u547D\u4EE4\u7684\u5B8C\u6574\u8DEF\u5F84\u6765\u6267\u884C\u8BE5"
        + "\u547D\u4EE4 (\u4F8B\u5982: /mnt/cdrom/runInstaller)"
    }
    , /*  38 */
    {
        "S_ERRORINVOKINGFROMCD",
        "\u9519\u8BEF: \u4E0D\u80FD\u4F7F\u7528\u53C2\u6570 %s \u4ECE CD \u4E0A\u8C03\u7528 Oracle Universal Installer\u3002"
        + "\u8BF7\u4ECE\u5B89\u88C5\u4F4D\u7F6E\u8C03\u7528 Oracle Universal Installer, \u4EE5\u4FBF"
        + "\u6267\u884C\u6B64\u64CD\u4F5C\u3002"
    }
    , /*  39 */
    {
        "S_ERR_PREREQ_CONFIG_LOC",
        "\u9519\u8BEF: \u5FC5\u987B\u5728 oraparam.ini \u4E2D\u6216\u547D\u4EE4\u884C\u4E0A\u6307\u5B9A PREREQ_CONFIG_LOCATION \u53C2"
        + "\u6570, \u624D\u80FD\u7EE7\u7EED\u6267\u884C Oracle \u5148\u51B3\u6761\u4EF6\u68C0\u67E5\u5668\u3002"
    }
    , /*  40 */
    {
        "S_ERR_INVALID_PREREQ_CONFIG_LOC",
        "\u4EE5\u4E0B PREREQ_CONFIG_LOCATION \u4E0D\u5B58\u5728: %s\u3002\u5FC5\u987B\u5728 oraparam.ini "
        + "\u4E2D\u6216\u547D\u4EE4\u884C\u4E0A\u6307\u5B9A PREREQ_CONFIG_LOCATION \u53C2\u6570, \u624D\u80FD"
        + "\u7EE7\u7EED\u6267\u884C Oracle \u5148\u51B3\u6761\u4EF6\u68C0\u67E5\u5668\u3002"
    }
    , /*  41 */   {
        "S_CHECKING_REQ_PREREQ", "\n\u6B63\u5728\u68C0\u67E5\u5B89\u88C5\u7A0B\u5E8F\u8981\u6C42...\n"
    }
    , /*  42 */   {
        "S_CHECKING_FOR_OS_VERSION",
        "\n\u68C0\u67E5\u64CD\u4F5C\u7CFB\u7EDF\u7248\u672C: \u5FC5\u987B\u662F"
    }
    , /*  43 */   {
        "S_CHECKING_FOR_PATCHES", "\n\u68C0\u67E5\u64CD\u4F5C\u7CFB\u7EDF\u8865\u4E01\u7A0B\u5E8F: "
    }
    , /*  44 */   {
        "S_CHECK_FOR_PATCH_FAILED", "\n    >>> \u7F3A\u5931\u8865\u4E01\u7A0B\u5E8F %s"
    }
    , /*  45 */   {
        "S_HIGHER_PATCH_FOUND",
        "\n    >>> \u53D1\u73B0\u8865\u4E01\u7A0B\u5E8F %s \u7684\u66F4\u9AD8\u7248\u672C, \u5373\u8865\u4E01\u7A0B\u5E8F %s"
    }
    , /*  46 */   {
        "S_CHECKING_FOR_PATCH", "\n\u68C0\u67E5\u8865\u4E01\u7A0B\u5E8F"
    }
    , /*  47 */   {
        "S_FOUND_PATCH", "; \u627E\u5230"
    }
    , /*  48 */   {
        "S_NOT_FOUND_PATCH", "; \u672A\u627E\u5230" + "  "
    }
    , /*  49 */   {
        "S_OBSOLETED_PATCH", "; \u627E\u5230\u8FC7\u65F6\u7684 %s"
    }
    , /*  50 */
    {
        "S_CHECKING_FOR_PACKAGES", "\n\u68C0\u67E5\u64CD\u4F5C\u7CFB\u7EDF\u7A0B\u5E8F\u5305: "
    }
    , /*  51 */
    {
        "S_CHECK_FOR_PACKAGE_FAILED", "\n    >>> \u7F3A\u5931\u7A0B\u5E8F\u5305 %s"
    }
    , /*  52 */   {
        "S_CHECKING_FOR_PROCESSOR", "\n\u68C0\u67E5 PROCESSOR: \u5FC5\u987B\u662F"
    }
    , /*  53 */   {
        "S_CHECKING_FOR_SWAP", "\n\u68C0\u67E5\u4EA4\u6362\u7A7A\u95F4: \u5FC5\u987B\u5927\u4E8E %s MB"
    }
    , /*  54 */   {
        "S_FAIL_CHECKING_FOR_SWAP",
        "\n\u68C0\u67E5\u4EA4\u6362\u7A7A\u95F4: \u53EF\u7528\u7684\u4EA4\u6362\u7A7A\u95F4\u4E3A %d MB, \u6240\u9700\u7684\u4EA4\u6362\u7A7A\u95F4\u4E3A %s MB\u3002"
    }
    , /*  55 */   {
        "S_CHECK_FOR_CPU", "\n\u68C0\u67E5 CPU \u901F\u5EA6\u662F\u5426\u5927\u4E8E %s MHz"
    }
    , /*  56 */   {
        "S_CHECK_FOR_DISP_COL",
        "\n\u68C0\u67E5\u76D1\u89C6\u5668: \u76D1\u89C6\u5668\u914D\u7F6E\u81F3\u5C11\u5FC5\u987B\u663E\u793A %s \u79CD\u989C\u8272 (y/n) [n] "
    }
    , /*  57 */   {
        "S_CHECKING_FOR_KERNEL_VERSION", "\n\u68C0\u67E5\u5185\u6838\u7248\u672C %s "
    }
    , /*  58 */   {
        "S_CHECKING_FOR_GLIBC_VERSION", "\n\u68C0\u67E5 glibc \u7248\u672C %s "
    }
    , /*  59 */   {
        "S_CHECKING_FOR_BUNDLE", "\n\u68C0\u67E5\u7ED1\u5B9A: "
    }
    , /*  60 */   {
        "S_CHECK_FOR_BUNDLE_FAILED", "\n    >>> \u7F3A\u5931\u7ED1\u5B9A %s \u7248\u672C %s"
    }
    , /*  61 */   {
        "S_CHECKING_FOR_TEMP_SPACE", "\n\u68C0\u67E5\u4E34\u65F6\u7A7A\u95F4: \u5FC5\u987B\u5927\u4E8E %s MB"
    }
    , /*  62 */   {
        "S_FAIL_CHECKING_FOR_TEMP_SPACE",
        "\n\u68C0\u67E5\u4E34\u65F6\u7A7A\u95F4: \u53EF\u7528\u7684\u4E34\u65F6\u7A7A\u95F4\u4E3A %d MB, \u6240\u9700\u7684\u4E34\u65F6\u7A7A\u95F4\u4E3A %s MB\u3002"
    }
    , /*  63 */   {
        "S_ACTUAL_TEMP_SPACE", "\u3002   \u5B9E\u9645\u4E3A %d MB"
    }
    , /*  64 */   {
        "S_CHECK_FOR_FILESET_FAILED", "\n    >>> \u7F3A\u5931\u6587\u4EF6\u96C6 %s"
    }
    , /*  65 */   {
        "S_CHECKING_FOR_FILESET", "\n\u68C0\u67E5\u6587\u4EF6\u96C6: "
    }
    , /*  66 */   {
        "S_CHECKING_FOR_SERVICE_PACK",
        "\n\u68C0\u67E5 SERVICE_PACK: \u5FC5\u987B\u4E3A"
    }
    , /*  67 */   {
        "S_CHECKING_FOR_DISP_COL",
        "\n\u68C0\u67E5\u76D1\u89C6\u5668: \u76D1\u89C6\u5668\u914D\u7F6E\u81F3\u5C11\u5FC5\u987B\u663E\u793A %s \u79CD\u989C\u8272"
    }
    , /*  68 */   {
        "S_CHECKING_FOR_CPU", "\n\u68C0\u67E5 CPU \u901F\u5EA6\u662F\u5426\u5927\u4E8E %s MHz"
    }
    , /*  69 */   {
        "S_REQUIRED_PRE_REQ", "\u5FC5\u9700"
    }
    , /*  70 */   {
        "S_OPTIONAL_PRE_REQ", "\u53EF\u9009"
    }
    , /*  71 */   {
        "S_FAILED_PRE_REQ_1",
        "\n\n\u672A\u901A\u8FC7\u67D0\u4E9B\u8981\u6C42\u68C0\u67E5\u3002\u5FC5\u987B\u5148\u6EE1\u8DB3\u8FD9\u4E9B"
    }
    , /*  72 */   {
        "S_FAILED_PRE_REQ_2", "\u8981\u6C42, \n\n\u7136\u540E\u624D\u80FD\u7EE7\u7EED\u5B89\u88C5,"
    }
    , /*  73 */   {
        "S_FAILED_PRE_REQ_3", "\u90A3\u65F6"
    }
    , /*  74 */   {
        "S_FAILED_PRE_REQ_4", "\u5C06\u91CD\u65B0\u68C0\u67E5\u8FD9\u4E9B\u8981\u6C42\u3002\n\n"
    }
    , /*  75 */   {
        "S_FAILED_PATCHES_1",
        "\n\n\u4E00\u4E2A\u6216\u591A\u4E2A\u64CD\u4F5C\u7CFB\u7EDF\u8865\u4E01\u7A0B\u5E8F\u7F3A\u5931\u6216\u4E0D\u662F\u8981\u6C42\u7684"
        + "\u7EA7\u522B\u3002\n\u6709\u5173\u8BE6\u7EC6\u4FE1\u606F\u53EF\u4EE5\u53C2\u9605 '%s'\u3002\n"
    }
    , /*  76 */   {
        "S_FAILED_PATCHES_2",
        "\u5982\u679C\u60A8\u5B89\u88C5\u4E86\u4F9B\u5E94\u5546\u8BA4\u53EF\u7684\u8865\u4E01\u7A0B\u5E8F, \u8FD9\u4E9B\u7A0B\u5E8F\u5C06\u4F7F\u7F3A\u5931\u7684\n"
        + "\u8865\u4E01\u7A0B\u5E8F\u8FC7\u65F6, \u53EF\u4EE5\u7EE7\u7EED\u5B89\u88C5\u3002\u5426\u5219, \u8BF7\u53C2\u9605\n"
        + "\u201C\u5B89\u88C5\u6307\u5357\u201D\u4EE5\u4E86\u89E3\u8BE6\u7EC6\u4FE1\u606F\u548C\u4E0B\u8F7D\u4F4D\u7F6E\u3002\n"
    }
    , /*  77 */   {
        "S_FAILED_PATCHES_SOLARIS",
        "\n\n\u63D0\u793A: \u60A8\u53EF\u4EE5\u5E94\u7528 J2SE Solaris \u5EFA\u8BAE\u7684\u8865\u4E01\u7A0B\u5E8F\u96C6\u4EE5\u6EE1\u8DB3\n"
        + "\u8865\u4E01\u7A0B\u5E8F\u5148\u51B3\u6761\u4EF6\u3002J2SE Solaris \u5EFA\u8BAE\u7684\u8865\u4E01\u7A0B\u5E8F\u96C6\u7684\n"
        + "\u4E00\u90E8\u5206\u672A\u5728\u65E5\u5FD7\u4E2D\u5217\u51FA, \u4F46\u5B83\u4EEC\u4E0D\u662F\u6B64\u5B89\u88C5\u8981\u6C42\u7684\n"
        + "\u8865\u4E01\u7A0B\u5E8F\u3002\n"
    }
    , /*  78 */   {
        "S_FAILED_OPTIONAL",
        "\n\n\u672A\u901A\u8FC7\u67D0\u4E9B\u53EF\u9009\u7684\u5148\u51B3\u6761\u4EF6\u68C0\u67E5 (\u53C2\u89C1\u4E0A\u6587)\u3002"
    }
    , /*  79 */   {
        "S_CONTINUE", "\u662F\u5426\u7EE7\u7EED? (y/n) [n] "
    }
    , /*  80 */   {
        "S_CONTINUE_YES", "\n\u7528\u6237\u9009\u62E9: \u662F\n"
    }
    , /*  81 */   {
        "S_CONTINUE_NO", "\n\u7528\u6237\u9009\u62E9: \u5426\n"
    }
    , /*  82 */   {
        "S_PRE_REQ_RETRY_REQ",
        "\n\n\u6B63\u5728\u91CD\u65B0\u68C0\u67E5\u5B89\u88C5\u7A0B\u5E8F\u8981\u6C42....\n"
    }
    , /*  83 */   {
        "S_PRE_REQREQ_PASSED",
        "\n\n\u6240\u6709\u5B89\u88C5\u7A0B\u5E8F\u8981\u6C42\u5747\u5DF2\u6EE1\u8DB3\u3002\n"
    }
    , /*  84 */   {
        "S_EXIT_CONTINUE", "\n\u8BF7\u6309 Enter \u952E\u9000\u51FA..."
    }
    , /*  85 */   {
        "S_SFAILED", "    \u672A\u901A\u8FC7 <<<<"
    }
    , /*  86 */   {
        "S_SPASSED", "    \u901A\u8FC7"
    }
    , /*  87 */   {
        "S_SPASSED_ON_NEWLINE", "\n                                      \u901A\u8FC7\n"
    }
    , /*  88 */   {
        "S_SFAILED_ON_NEWLINE", "\n                                      \u672A\u901A\u8FC7"
        + " <<<<\n"
    }
    , /*  89 */   {
        "S_ACTUAL", "\u3002    \u5B9E\u9645\u4E3A %s"
    }
    , /*  90 */   {
        "S_ACTUAL_CPU", "\u3002   \u5B9E\u9645\u4E3A %d MHz"
    }
    , /*  91 */   {
        "S_ACTUAL_SWAP", "\u3002   \u5B9E\u9645\u4E3A %d MB"
    }
    , /*  92 */   {
        "S_CERTIFIED_VERSION", "\u7ECF\u8BA4\u8BC1\u7684\u7248\u672C"
    }
    , /*  93 */   {
        "S_IGNORE_REQ_SYS_PREREQ",
        "\n\n>>> \u5FFD\u7565\u672A\u901A\u8FC7\u7684\u5FC5\u9700\u5148\u51B3\u6761\u4EF6\u3002\u7EE7\u7EED...\n"
    }
    , /*  94 */   {
        "S_IGNORE_PATCH_SYS_PREREQ",
        "\n\n>>> \u5FFD\u7565\u672A\u901A\u8FC7\u7684\u8865\u4E01\u7A0B\u5E8F\u5148\u51B3\u6761\u4EF6\u3002\u7EE7\u7EED...\n"
    }
    , /*  95 */   {
        "S_IGNORE_OPT_SYS_PREREQ",
        "\n\n>>> \u5FFD\u7565\u672A\u901A\u8FC7\u7684\u53EF\u9009\u5148\u51B3\u6761\u4EF6\u3002\u7EE7\u7EED...\n"
    }
    , /*  96 */   {
        "S_NO_PREQ_RUN",
        "\n\u5728 oraparam.ini \u4E2D\u672A\u627E\u5230\u5148\u51B3\u6761\u4EF6\u68C0\u67E5, \u4E0D\u6267\u884C\u7CFB\u7EDF\u5148\u51B3\u6761\u4EF6\u68C0\u67E5\u3002"
    }
    , /*  97 */   {
        "S_EXEC_FAILURE", "\n    >>> \u65E0\u6CD5\u6267\u884C %s"
    }
    , /*  98 */   {
        "S_AUTO_CHECK_FOR_DISPLAY_FAILED",
        "\n    >>> \u65E0\u6CD5\u4F7F\u7528\u547D\u4EE4 %s \u81EA\u52A8\u68C0\u67E5\u663E\u793A\u5668\u989C\u8272\u3002\u8BF7\u68C0\u67E5\u662F\u5426\u8BBE\u7F6E\u4E86 DISPLAY \u53D8\u91CF\u3002"
    }
    , /*  99 */   {
        "S_AUTO_CHECK_FOR_CPU_FAILED",
        "\n    >>> \u65E0\u6CD5\u4F7F\u7528\u547D\u4EE4 %s \u81EA\u52A8\u68C0\u67E5 CPU"
    }
    , /* 100 */   {
        "S_PROCESSOR_OPS_AT", "\u5904\u7406\u5668\u8FD0\u884C\u9891\u7387\u4E3A"
    }
    , /* 101 */   {
        "S_NOT_FOUND", ": \u672A\u627E\u5230"
    }
    , /* 102 */   {
        "S_CANNOT_EXECUTE", "\u65E0\u6CD5\u6267\u884C"
    }
    , /* 103 */   {
        "S_SWAP_EXEC_FAILURE",
        "\n  \u62D2\u7EDD\u5BF9 %s \u7684\u6267\u884C\u8BB8\u53EF\u3002\u65E0\u6CD5\u6267\u884C\u4EA4\u6362\u7A7A\u95F4\u68C0\u67E5"
    }
    , /* 104 */   {
        "S_EXIT_MSG",
        "\n\u6B63\u5728\u9000\u51FA Oracle Universal Installer\u3002\u60A8\u53EF\u4EE5\u5728 %s \u4E2D\u627E\u5230\u672C\u6B21\u4F1A\u8BDD\u7684\u65E5\u5FD7\n"
    }
    , /* 105 */   {
        "S_PATCH_NOT_FOUND", "\u6CA1\u6709\u4EE5\u4E0B\u5BF9\u8C61\u7684\u6570\u636E"
    }
    , /* 106 */   {
        "S_INVALID_FILESET_FORMAT",
        "\n\t>>> \u4E3A\u6587\u4EF6\u96C6 %s \u6307\u5B9A\u7684\u683C\u5F0F\u65E0\u6548\n"
    }
    , /* 107 */   {
        "S_TOTAL_SWAP_MESSAGE", "\u5206\u914D\u7684\u4EA4\u6362\u7A7A\u95F4\u603B\u91CF"
    }
    , /* 108 */   {
        "S_SWLIST_SOFTWARE_MSG", "\u8F6F\u4EF6"
    }
    , /* 109 */   {
        "S_INVALID_BUNDLE_FORMAT",
        "\n\t>>> \u4E3A\u7ED1\u5B9A %s \u6307\u5B9A\u7684\u683C\u5F0F\u65E0\u6548 \n"
    }
    , /* 110 */   {
        "S_LNXMHZ_MSG", "cpu MHz"
    }
    , /* 111 */   {
        "S_LINUX_NO_PATCH_CHECK", "\u5BF9 Linux \u4E0D\u5FC5\u8FDB\u884C\u8865\u4E01\u7A0B\u5E8F\u68C0\u67E5\n"
    }
    , /* 112 */
    {
        "S_CORRUPTED_ORAPARAM_FILE",
        "oraparam.ini \u6587\u4EF6\u4F3C\u4E4E\u5DF2\u635F\u574F\u3002\u6B63\u5728\u9000\u51FA Oracle Universal Installer\u3002\n"
    }
    , /* 113 */   {
        "S_LNX_KERNEL_FAILURE_MSG",
        "\n\u8981\u6C42\u7684 Linux \u5185\u6838\u4E3A %s \u6216\u66F4\u9AD8\u7248\u672C\u3002\u5F53\u524D\u7CFB\u7EDF\u4E0A\u7684 "
        + "Linux \u5185\u6838\u7248\u672C\u4E3A %s\u3002Oracle Corporation \u4E0D\u652F\u6301\u6B64\u7248\u672C\u3002"
    }
    , /* 114 */
    {
        "S_CHECKING_FOR_PERL_VERSION", "\n\u68C0\u67E5 Perl \u7684\u7248\u672C: \u5FC5\u987B\u4E3A %s \n"
    }
    , /* 115 */
    {
        "S_CHECKING_FOR_GMAKE_VERSION", "\n\u68C0\u67E5 Gmake \u7684\u7248\u672C: \u5FC5\u987B\u4E3A %s \n"
    }
    , /* 116 */   {
        "S_PERL_NOT_FOUND_MSG", "\u5728\u8DEF\u5F84\u4E2D\u672A\u627E\u5230 Perl\n"
    }
    , /* 117 */   {
        "S_PERL_WRONG_VERSION_MSG",
        "Perl \u7684\u7248\u672C\u4E0D\u6B63\u786E\u3002\u5B83\u5FC5\u987B\u662F %s \u4E4B\u4E00\n"
    }
    , /* 118 */   {
        "S_PERL_RIGHT_VERSION_MSG", "Perl \u7684\u7248\u672C\u4E3A %s \n"
    }
    , /* 119 */   {
        "S_GMAKE_NOT_FOUND_MSG", "\u5728\u8DEF\u5F84\u4E2D\u672A\u627E\u5230 Gmake\n"
    }
    , /* 120 */   {
        "S_GMAKE_WRONG_VERSION_MSG",
        "Gmake \u7684\u7248\u672C\u4E0D\u6B63\u786E\u3002\u5B83\u5FC5\u987B\u662F %s \u4E4B\u4E00\n"
    }
    , /* 121 */   {
        "S_GMAKE_RIGHT_VERSION_MSG", "Gmake \u7684\u7248\u672C\u4E3A %s \n"
    }
    , /* 122 */
    {
        "S_REGISTRY_KEY_TOO_LARGE", "\n\u6CE8\u518C\u8868\u952E\u592A\u5927\u3002\n"
    }
    , /* 123 */
    {
        "S_FAILED_TO_OPEN_REGISTRY", "\n\u65E0\u6CD5\u6253\u5F00\u6CE8\u518C\u8868\u952E\n"
    }
    , /* 124 */
    {
        "S_INVALID_SWAP_SPACE_REQ", "\n\u4EA4\u6362\u7A7A\u95F4\u8981\u6C42\u65E0\u6548: %s MB"
    }
    , /* 125 */   {
        "S_INVALID_INVPTRLOC_ARG",
        "\n\u547D\u4EE4\u884C\u53C2\u6570 ''%s'' \u65E0\u6548\u3002\u6B63\u786E\u7684\u7528\u6CD5\u662F ''-invPtrLoc <full path of oraInst.loc>''\n"
    }
    , /* 126 */   {
        "S_ERPERM_1", "\u9519\u8BEF (1): '%s' \u7684\u8BB8\u53EF\u8BBE\u7F6E\u5931\u8D25\u3002\n"
    }
    , /* 127 */   {
        "S_ERPERM_2", "\u9519\u8BEF (2): '%s' \u7684\u8BB8\u53EF\u8BBE\u7F6E\u5931\u8D25\u3002\n"
    }
    , /* 128 */   {
        "S_ERFILE_MISSING", "\u9519\u8BEF (3): \u6587\u4EF6 '%s' \u53EF\u80FD\u7F3A\u5931\u3002\n"
    }
    , /* 129 */
    {
        "S_ERJRE_MISSING", "\u9519\u8BEF: \u6682\u5B58\u8DEF\u5F84\u4E2D\u7F3A\u5931 JRE"
    }
    , /* 130 */
    {
        "S_EROPEN", "\n\u9519\u8BEF: \u65E0\u6CD5\u6253\u5F00 %s\n"
    }
    , /* 131 */   {
        "S_ERFINDFILE", "\u9519\u8BEF: \u627E\u4E0D\u5230\u6587\u4EF6\n"
    }
    , /* 132 */   {
        "S_ERRORRET", "\u8FD4\u56DE\u9519\u8BEF: %s:"
    }
    , /* 133 */   {
        "S_ERROR64RET", "\u8FD4\u56DE\u9519\u8BEF 64: %s:"
    }
    , /* 134 */   {
        "S_HIGHER_THAN", "\u9AD8\u4E8E %s"
    }
    , /* 135 */   {
        "S_ERMALLOC",
        "\u65E0\u6CD5\u5206\u914D malloc %d \u4E2A\u5B57\u8282, \u7CFB\u7EDF\u5185\u5B58\u4E0D\u8DB3\u3002"
        + "\u6B63\u5728\u9000\u51FA Oracle Universal Installer\n"
    }
    , /* 136 */   {
        "S_ERREGTOOLARGE", "\u6CE8\u518C\u8868\u952E\u592A\u957F\n"
    }
    , /* 137 */   {
        "S_ERREGKEY", "\u65E0\u6CD5\u6253\u5F00\u6CE8\u518C\u8868\u952E\n"
    }
    , /* 138 */   {
        "S_ERJAVA_HOME_ENV_1", "\u627E\u4E0D\u5230 JAVA_HOME \u73AF\u5883\u53D8\u91CF\u3002\n"
    }
    , /* 139 */   {
        "S_ERJAVA_HOME_ENV_2",
        "\u5728\u8C03\u7528\u5B89\u88C5\u7A0B\u5E8F\u524D\u5FC5\u987B\u8BBE\u7F6E\u6B64\u53D8\u91CF\u3002\n"
    }
    , /* 140 */   {
        "S_TOTAL_ARGS", "\u53C2\u6570\u603B\u6570: %d\n"
    }
    , /* 141 */   {
        "S_CMDLINE_ARG_ELTS", "\u547D\u4EE4\u884C\u53C2\u6570\u6570\u7EC4\u5143\u7D20...\n"
    }
    , /* 142 */   {
        "S_ERUSR_PARAMFILE_NOT_FOUND", "\u8B66\u544A: \u672A\u627E\u5230\u7528\u6237\u6307\u5B9A\u7684 paramFile: %s\n"
    }
    , /* 143 */   {
        "S_DEF_PARAMFILE", "\u4F7F\u7528\u9ED8\u8BA4\u7684 paramFile: %s\n\n"
    }
    , /* 144 */   {
        "S_USING_PARAMFILE", "\u4F7F\u7528 paramFile: %s\n\n"
    }
    , /* 145 */   {
        "S_LDLIBPATH_VAR", "\nLD_LIBRARY_PATH \u73AF\u5883\u53D8\u91CF:"
    }
    , /* 146 */   {
        "S_ERFAILED_ASSIGN_BYTES", "\u65E0\u6CD5\u5206\u914D %d \u4E2A\u5B57\u8282\n"
    }
    , /* 147 */   {
        "S_ERRNO_IS", "\u9519\u8BEF\u53F7\u4E3A %d\n"
    }
    , /* 148 */   {
        "S_ERVMOUNT_INFO", "\u65E0\u6CD5\u83B7\u53D6 vmount \u4FE1\u606F\u3002\n"
    }
    , /* 149 */   {
        "S_ERONE_INV_ENTRY", "\u6709\u4E00\u4E2A\u6761\u76EE\u65E0\u6548\n"
    }
    , /* 150 */   {
        "S_ENTER_ENTER", "\n\n\u6309 Enter \u952E\u9000\u51FA"
    }
    , /* 151 */   {
        "S_ERABS_PATH", "\u65E0\u6CD5\u83B7\u53D6 %s \u7684\u7EDD\u5BF9\u8DEF\u5F84\n"
    }
    , /* 152 */   {
        "S_FORK_RET", "\n\u884D\u751F\u5B50 JRE \u8FDB\u7A0B: \u8FD4\u56DE\u503C\u4E3A: %d\n"
    }
    , /* 153 */   {
        "S_EXECVP_ARGS",
        "\n\u5B50 JRE \u7684 Execvp: \u547D\u4EE4\u884C\u4E3A %s, \u53C2\u6570\u503C\u4E3A \n"
    }
    , /* 154 */   {
        "S_EXECVP_RET", "\n\u5B50 JRE \u7684 Execvp: \u8FD4\u56DE\u503C\u4E3A: %d\n"
    }
    , /* 155 */   {
        "S_SPECIFY_JRE_LOCATION",
        "\u8BF7\u6307\u5B9A JRE/JDK \u4F4D\u7F6E (\u4F8B\u5982 /home/jre ), <location>/bin/java \u5E94\u5B58\u5728:"
    }
    , /* 156 */   {
        "S_ERROR_JRE_LOCATION",
        "\u8F93\u5165\u7684\u4F4D\u7F6E\u4E0D\u5177\u6709\u6709\u6548\u7684 JRE/JDK (<location>/bin/java)\u3002"
    }
    , /* 157 */   {
        "S_SPECIFY_JRE_LOCATION_WIN",
        "\u8BF7\u6307\u5B9A JRE/JDK \u4F4D\u7F6E (\u4F8B\u5982 c:\\jre), <location>\\bin\\java.exe \u5E94\u5B58\u5728:"
    }
    , /* 158 */   {
        "S_ERROR_JRE_LOCATION_WIN",
        "\u8F93\u5165\u7684\u4F4D\u7F6E\u4E0D\u5177\u6709\u6709\u6548\u7684 JRE/JDK (<location>\\bin\\java.exe)\u3002"
    }
    , /* 159 */   {
        "S_SPECIFY_VALID_JRE_LOCATION",
        "\u8BF7\u6307\u5B9A\u6709\u6548\u7684 JRE \u4F4D\u7F6E:"
    }
    , /* 160 */   {
        "S_JRELOC_ERROR_NOCONSOLE_WIN",
        "JRE \u4F4D\u7F6E\u65E0\u6548\u6216\u672A\u6307\u5B9A\u3002\u8BF7\u6307\u5B9A\u6709\u6548\u7684 JRE \u4F4D\u7F6E"
    }
    , /* 161 */   {
        "S_NUMBER_OF_FILES_BOOTSTRAPPED", "\n\n\u4E3A %s \u5F15\u5BFC\u7684\u6587\u4EF6\u6570\u4E3A %d\u3002"
    }
    , /* 162 */   {
        "S_UNZIP_COMMANDLINE", "\n\u89E3\u538B\u7F29\u547D\u4EE4\u884C:\n"
    }
    };
}
