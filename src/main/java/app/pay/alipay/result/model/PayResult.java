/*
 * Splits the raw string on semicolons and keeps the three known key={value} parts. Unknown keys
 * and parts without braces are skipped, and a null input leaves all fields null.
 */
package app.pay.alipay.result.model;

/** Alipay's answer: resultStatus={...};memo={...};result={...} */
public class PayResult {
    public String resultStatus;
    public String memo;
    public String result;

    public PayResult(String rawResult) {
        if (rawResult == null) return;
        for (String part : rawResult.split(";")) {
            int eq = part.indexOf("={");
            if (eq < 0 || !part.endsWith("}")) continue;
            // Example: for "memo={ok}", eq is 4, so value is the text between index 6 and the last
            // brace, "ok".
            String value = part.substring(eq + 2, part.length() - 1);
            switch (part.substring(0, eq)) {
                case "resultStatus": resultStatus = value; break;
                case "memo": memo = value; break;
                case "result": result = value; break;
            }
        }
    }
}
