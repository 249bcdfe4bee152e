/*
 * Parses Alipay's raw result string into resultStatus and result and ignores every other key. Both
 * fields stay null when the input is null or the key is absent.
 */
package com.lib.business.data.old.model;

/**
 * 支付宝支付结果 "resultStatus={9000};memo={...};result={...}"
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        // Null input leaves both fields null.
        if (rawResult == null) {
            return;
        }
        // Split only before "key={", so a ';' inside a value stays in it.
        for (String param : rawResult.split(";(?=\\w+=\\{)")) {
            int start = param.indexOf("={");
            int end = param.lastIndexOf("}");
            // Parts with no "={" or no closing brace after it are skipped.
            if (start < 0 || end < start) {
                continue;
            }
            String key = param.substring(0, start);
            // For "resultStatus={9000}", key is resultStatus, and the value 9000 is taken from
            // after "={" up to the last "}".
            String value = param.substring(start + 2, end);
            // Other keys, such as memo, are read but not kept.
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
