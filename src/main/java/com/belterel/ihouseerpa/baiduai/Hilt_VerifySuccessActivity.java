/*
 * Base activity that gives VerifySuccessActivity its injected fields and a ViewModel factory
 * backed by the Hilt component. A listener added in the constructor calls inject() once the
 * context is attached. inject() obtains the activity component from the lazily built
 * ActivityComponentManager, casts it to VerifySuccessActivity_GeneratedInjector and injects this
 * activity, guarded by the injected flag.
 */
package com.belterel.ihouseerpa.baiduai;

import android.content.Context;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hand-written stand-in for what hilt-compiler 2.42 generates for @AndroidEntryPoint VerifySuccessActivity: injects it and gives it the Hilt ViewModel factory. */
public abstract class Hilt_VerifySuccessActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_VerifySuccessActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Built on first use under the lock; the volatile field makes a finished manager visible to
    // other threads without locking again.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((VerifySuccessActivity_GeneratedInjector) this.generatedComponent()).injectVerifySuccessActivity(UnsafeCasts.<VerifySuccessActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the activity's default factory, so the component builds the ViewModels it knows and
    // any other ViewModel falls back to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
