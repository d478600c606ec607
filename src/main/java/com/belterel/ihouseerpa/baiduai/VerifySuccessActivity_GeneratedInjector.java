/*
 * Declares one method that injects dependencies into a given VerifySuccessActivity.
 */
package com.belterel.ihouseerpa.baiduai;

public interface VerifySuccessActivity_GeneratedInjector {
  void injectVerifySuccessActivity(VerifySuccessActivity verifySuccessActivity);
}
