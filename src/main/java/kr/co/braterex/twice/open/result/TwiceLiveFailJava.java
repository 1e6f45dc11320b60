/*
 * Callback interface receiving a live result code and a message.
 */
package kr.co.braterex.twice.open.result;

public interface TwiceLiveFailJava {
    void liveFail(TwiceLiveResultJava twiceLiveResult, String msg);
}
