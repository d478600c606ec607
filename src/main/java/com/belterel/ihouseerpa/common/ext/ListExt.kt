package com.belterel.ihouseerpa.common.ext

// Takes at most num items; the flag marks the last kept item only when the list was cut short.
fun <T> List<T>.firstItems(num: Int) = if (size > num) {
    // For [a,b,c] and num 2: (a,false),(b,true).
    subList(0, num).mapIndexed { index, value ->
        value to (index == num - 1)
    }
} else {
    mapIndexed { _, value ->
        value to false
    }
}
