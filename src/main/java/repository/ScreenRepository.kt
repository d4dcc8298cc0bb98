package repository

import androidx.compose.runtime.mutableStateOf

/** A serial code handed to the TV screen from outside, waiting for the serial input to send it ("" for none). */
object ScreenRepository {
    @JvmField
    val value = mutableStateOf("")
}
