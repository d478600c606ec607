/*
 * Base application class that injects the app's own fields in onCreate from an app-wide component.
 * componentManager is an ApplicationComponentManager with a supplier that builds
 * DaggerIHouseERPApp_HiltComponents_SingletonC around this application as its context module.
 * generatedComponent() reads the component through that manager, and hiltInternalInject() casts it
 * to IHouseERPApp_GeneratedInjector to inject this object.
 */
package com.belterel.ihouseerpa;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hand-written stand-in for what hilt-compiler 2.42 generates for @HiltAndroidApp: builds the app component and injects IHouseERPApp. */
public abstract class Hilt_IHouseERPApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerIHouseERPApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_IHouseERPApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting before super.onCreate means a subclass that calls super first already has its
    // fields set.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag makes any repeat call do nothing, so injection happens at most once.
    if (!injected) {
      injected = true;
      ((IHouseERPApp_GeneratedInjector) generatedComponent()).injectIHouseERPApp(UnsafeCasts.<IHouseERPApp>unsafeCast(this));
    }
  }
}
