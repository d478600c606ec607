/*
 * Shows the combined login or sign-up screen and decides where to go once it reports completion.
 * showBack and isLogin default to true when absent.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.loginin.ui.LoginInOrSignUpScreen

class LoginInDestination(private val navController: NavHostController){
    @Composable
    fun AnimatedVisibilityScope.invoke(backStackEntry: NavBackStackEntry) {
        // donePath stays nullable. Both null and empty mean that the screen should simply return
        // to the previous one.
        val donePath = backStackEntry.arguments?.getString("donePath")
        val showBack = backStackEntry.arguments?.getBoolean("showBack") ?:true
        val isLogin = backStackEntry.arguments?.getBoolean("isLogin") ?:true

        LoginInOrSignUpScreen(
            navController = navController,
            showBack = showBack,
            isLogin = isLogin, done = {
            //要注意 donePath=null.isNullOrEmpty()=true
            if(donePath.isNullOrEmpty()){
                navController.popBackStack()
            } else {
                // The popUpTo string has to match the login route pattern exactly as it was
                // registered. Because inclusive is true, the login entry is removed as well, so
                // pressing back from donePath does not reopen login.
                navController.navigate(donePath) {
                    popUpTo("loginInScreenRoute/?showBack={showBack}&isLogin={isLogin}") {
                        inclusive = true
                    }
                }
            }
        })
    }

}
