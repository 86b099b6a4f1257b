package com.belvelio.alipay;

public class PayResult {
    private String resultStatus;
    private String memo;
    private String result;

    /** Reads the answer of Alipay's PayTask.pay: "resultStatus={..};memo={..};result={..}". */
    public PayResult(String rawResult) {
        if (rawResult == null) return;
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) resultStatus = valueOf(part, "resultStatus");
            else if (part.startsWith("memo")) memo = valueOf(part, "memo");
            else if (part.startsWith("result")) result = valueOf(part, "result");
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int end = part.lastIndexOf("}");
        return part.startsWith(prefix) && end >= prefix.length() ? part.substring(prefix.length(), end) : "";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    /**
     * Only "9000" counts as success. "8000", whose tip reads as still processing, returns false.
     */
    public static boolean isSuccess(String resultStatus) {
        if ("9000".equals(resultStatus))
            return true;
        else
            return false;
    }

    /**
     * Any other code, null included, gets the same tip as "4000".
     */
    public static String getPayResultTip(String resultStatus) {
        if ("9000".equals(resultStatus))
            return "支付成功";
        else if ("8000".equals(resultStatus))
            return "正在处理中";
        else if ("4000".equals(resultStatus))
            return "支付失败";
        else if ("5000".equals(resultStatus))
            return "重复请求";
        else if ("6001".equals(resultStatus))
            return "支付取消";
        else if ("6002".equals(resultStatus))
            return "网络异常";
        else
            return "支付失败";

    }
}
