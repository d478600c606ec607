/*
 * Shows one level of an organization tree as a tappable list and lets the user drill down until a
 * leaf is picked. An item with children navigates to a new instance of this same screen, with
 * those children passed as JSON in the route, so each level is its own back-stack entry. A leaf is
 * serialized with Gson and handed back towards the "bindOrganizationScreenRoute" screen under the
 * key "ChooseOrganization".
 */
package com.belterel.ihouseerpa.bind.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.google.gson.Gson
import com.belterel.ihouseerpa.bind.model.OrganizationItem
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.goBackRouteWithParams
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.navigation.getChooseOrganizationScreenRoute
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayEC

@Composable
fun ChooseOrganizationScreen(
    navController: NavController,
    organizations: List<OrganizationItem>
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .padding(horizontal = customPadingLeft)
            .statusBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Back pops a single entry, so from the third level it returns to the second, not to the
        // binding screen.
        MyTopBar(
            title = "所属公司",
            showBack = true,
            elevation = 0.dp,
            onBack = {
                navController.popBackStack()
            }
        )

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = 20.aDp, bottom = 20.aDp)
        ) {

            items(organizations) { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.aDp)
                        .clickAlpha {
                            // Children decide the path. For company A with departments B and C,
                            // tapping A pushes a screen listing B and C, while tapping leaf B
                            // returns B itself.
                            if (!item.children.isNullOrEmpty()) {
                                navController.navigate(getChooseOrganizationScreenRoute(Gson().toJson(item.children)))
                            } else {
                                // The whole item is serialized, children included (null or empty
                                // here), so the receiving screen gets every field of the chosen
                                // item.
                                val json = Gson().toJson(item)
                                // Both the target and the pop route name the binding screen, so
                                // every drill-down level pushed above it is skipped in one step.
                                navController.goBackRouteWithParams(
                                    "bindOrganizationScreenRoute",
                                    popRoute = "bindOrganizationScreenRoute",
                                    callback = {
                                        it.putString("ChooseOrganization", json)
                                    }
                                )
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A missing department name shows "/" rather than an empty row.
                    Text(text = item.departName?:"/", fontSize = 14.aSp)
                    SpacerWeight()
                    // The arrow appears under the same condition as the drill-down branch above,
                    // so it marks exactly the rows that open another level.
                    if (!item.children.isNullOrEmpty()) {
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowRight,
                            contentDescription = null,
                            modifier = Modifier.size(15.aDp),
                            tint = grayAA
                        )
                    }
                }
                // Drawn after every row, including the last.
                Divider(color = grayEC)
            }

        }


    }
}
