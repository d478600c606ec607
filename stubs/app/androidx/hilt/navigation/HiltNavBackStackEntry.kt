// Stand-in for androidx.hilt:hilt-navigation's one class. The served 1.2.0 calls a Hilt method that
// Hilt 2.42 (the version the app's generated Dagger code fits) lacks, and 1.0.0, which fits 2.42, is
// not served. This gives hilt-navigation-compose's hiltViewModel() the same factory through the
// 2.42 API: the saved-state owner and arguments come from the creation extras.
@file:JvmName("HiltViewModelFactory")

package androidx.hilt.navigation

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory as DaggerHiltViewModelFactory

@JvmName("create")
fun HiltViewModelFactory(context: Context, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory {
    val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
        .firstOrNull { it is ComponentActivity } as? ComponentActivity
        ?: error("Expected an activity context for creating a HiltViewModelFactory but instead found: $context")
    return object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val owner = extras[SAVED_STATE_REGISTRY_OWNER_KEY] ?: activity
            return DaggerHiltViewModelFactory.createInternal(activity, owner, extras[DEFAULT_ARGS_KEY], delegateFactory)
                .create(modelClass)
        }
    }
}
