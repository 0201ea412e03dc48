/*
 * Pulls resultStatus and result out of the raw map returned by the payment SDK. A null map leaves
 * both fields unset, so both getters return null.
 */
package cn.belrara.hbdashi.alipay;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 的返回：resultStatus 为 "9000" 表示支付成功，result 为需要校验的同步结果
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
