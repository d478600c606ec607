package com.belterel.ihouseerpa;

/**
 * Called with the application object so its fields get injected.
 */
public interface IHouseERPApp_GeneratedInjector {
  /**
   * Injects dependencies into the given instance.
   */
  void injectIHouseERPApp(IHouseERPApp app);
}
