/*
 * Wraps the Accompanist AnimatedNavHost in two composables that differ only in the transitions
 * they pass. Both forward the controller, start route, modifier and graph builder unchanged. The
 * first mixes scaling with fading, and the second slides whole screens sideways.
 */
package com.belterel.ihouseerpa.common.ui.myanimatednavhost

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import com.google.accompanist.navigation.animation.AnimatedNavHost

/**
 * Used as durationMillis for both tweens in MyAnimatedNavHost, so each scale and fade lasts 200
 * ms.
 */
const val animationSpec = 200
const val delaySpec = 300L

// 缩放加渐现的效果
@Composable
fun MyAnimatedNavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    builder: NavGraphBuilder.() -> Unit
) {
    // Scale and fade get identical 200 ms linear tweens, so when joined with plus they start and
    // finish together.
    val scaleAnimationSpec = tween<Float>(
        durationMillis = animationSpec,
        easing = LinearEasing
    )
    val fadeAnimationSpec = tween<Float>(
        durationMillis = animationSpec,
        easing = LinearEasing
    )
    // Going forward, the new screen grows from 85% to full size while fading in, and the old one
    // grows to 120% and fades out. Going back, the returning screen shrinks from 120% while fading
    // in, and the popped screen only fades out, with no scaling.
    AnimatedNavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        enterTransition = {
            scaleIn(
                animationSpec = scaleAnimationSpec,
                initialScale = 0.85f
            )
                .plus(
                    fadeIn(
                        animationSpec = fadeAnimationSpec,
                        initialAlpha = 0f
                    )
                )
        },
        exitTransition = {
            scaleOut(
                animationSpec = scaleAnimationSpec,
                targetScale = 1.2f
            )
                .plus(
                    fadeOut(
                        animationSpec = fadeAnimationSpec,
                        targetAlpha = 0f
                    )
                )
        },
        popEnterTransition = {
            scaleIn(
                animationSpec = scaleAnimationSpec,
                initialScale = 1.2f
            )
                .plus(
                    fadeIn(
                        animationSpec = fadeAnimationSpec,
                        initialAlpha = 0f
                    )
                )

        },
        popExitTransition = {
            fadeOut(
                animationSpec = fadeAnimationSpec,
                targetAlpha = 0f
            )
        },
        builder = builder
    )
}

// 从右侧滑入，向左侧滑出；返回时方向相反
@Composable
fun MyAnimatedVerticallyNavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    builder: NavGraphBuilder.() -> Unit
) {
    // The offset lambda gets the full width, and the sign picks the side. With a width of 1080 px,
    // the new screen starts at x = 1080 and slides to 0 while the old one moves to -1080. On back,
    // the directions are reversed, and every slide takes 400 ms.
    AnimatedNavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        enterTransition = { slideInHorizontally(animationSpec = tween(400)) { it } },
        exitTransition = { slideOutHorizontally(animationSpec = tween(400)) { -it } },
        popEnterTransition = { slideInHorizontally(animationSpec = tween(400)) { -it } },
        popExitTransition = { slideOutHorizontally(animationSpec = tween(400)) { it } },
        builder = builder
    )
}
